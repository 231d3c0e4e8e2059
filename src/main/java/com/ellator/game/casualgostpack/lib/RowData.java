/*
 * A myImage with size, pitch, short pixel data, palette converters and alpha channels.
 */
package com.ellator.game.casualgostpack.lib;

public class RowData extends myImage 
{
	public short width,height;
	public short pitch;
	public byte palCount;
	public PaletteCvt  palCvt_mid2[];
   	public short data_mid[];
	
	public byte alphaCount;
	public short alphaCh_mid2[][];
}
