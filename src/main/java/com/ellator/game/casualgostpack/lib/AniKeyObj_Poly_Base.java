/*
 * Minimal polygon of kind 4 holding a polygon kind, a vertex count, eight vertex shorts, a z
 * position and pixel-operation values, none of them keyed.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Poly_Base extends AniKeyObj_Base{
	public byte poly_kind;
	public byte vertex_num;
	public short[] vertex = new short[8];
	
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	
	public int pos_z;
	public AniKeyObj_Poly_Base(){
		obj_kind = 4;
	}
}
