/*
 * A myImage with bitmaps plus per-part short data.
 */
package com.ellator.game.casualgostpack.lib;

import android.graphics.Bitmap;

public class ImgDataPack extends myImage 
{
	public short partCount;
	public short partData[];
	
	public byte imgCnt;
	public  Bitmap imgs[];
	
	public ImgDataPack(int cnt)
	{
		partCount = (short)cnt;
		// Four shorts per part, so 3 parts allocate 12.
		partData = new short[cnt<<2];
		
	}
}
