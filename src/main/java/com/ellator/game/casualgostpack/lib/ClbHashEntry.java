/*
 * Bucket item holding a hash value, a reference count and data.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbHashEntry {

	public int key;
	public int count;
	public Object data;

	public ClbHashEntry( int _key, Object _data )
	{
		count = 0;
		key = _key;
		data = _data;
	}
}
