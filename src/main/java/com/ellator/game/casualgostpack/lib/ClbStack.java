/*
 * Fixed-capacity stack of objects. topIndex is -1 when empty, and Push silently drops items once
 * itemMaxNum is reached. Pop and Peek return null when the stack is empty.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbStack
{
	public Object[] items;
	public int topIndex;
	public int itemMaxNum;

	public ClbStack( int maxNum )
	{
		itemMaxNum  = maxNum;
		topIndex    = -1;
		items       = new Object[ maxNum ];
	}
	
	public void Push( Object pData )
	{
		if( topIndex + 1 == itemMaxNum ) return;
		items[ ++topIndex ] = pData;
	}
	
	public Object Pop()
	{
		if( topIndex < 0 ) return null;
		return items[ topIndex-- ];
	}
	
	public Object Peek()
	{
		if( topIndex < 0 ) return null;
		return items[ topIndex ];
	}

	public Object PeekIndex( int index )
	{
		// Indexes above the top give null; valid indexes run from 0 up to topIndex.
		if( index <= topIndex ) return items[ index ];
		return null;
	}
	
	public int GetCount()
	{
		return topIndex + 1;
	}
	
	public boolean Empty()
	{
		if( topIndex < 0 ) return true;
		return false;
	}
	
	public boolean Full()
	{
		if( topIndex + 1 == itemMaxNum ) return true;
		return false;
	}
}
