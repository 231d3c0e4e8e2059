/*
 * Minimal line object of kind 5 with two endpoints, a z position and pixel-operation settings, but
 * no keyed lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Line_Base extends AniKeyObj_Base{
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	
	public int pos_z;
	public short sx;
	public short sy;
	public short ex;
	public short ey;
	public AniKeyObj_Line_Base(){
		obj_kind = 5;
	}
}
