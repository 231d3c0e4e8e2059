/*
 * Palette conversion table of colorNum ints.
 */
package com.ellator.game.casualgostpack.lib;

public class PaletteCvt 
{	
	public short colorNum;
	public int data_memid[];
	public PaletteCvt() {}
	/**
	 * Copies the first colorNum entries into a new array; a null source or a colorNum of 0 or less
	 * leaves 0 and null.
	 */
	public PaletteCvt(PaletteCvt obj)
	{
		if(obj != null && obj.colorNum > 0 )
		{
			
			colorNum = obj.colorNum;
			
			data_memid = new int[colorNum];
			
			System.arraycopy(obj.data_memid,0,data_memid,0,colorNum);
		}

	}

}
