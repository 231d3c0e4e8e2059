/*
 * Minimal rectangle of kind 3 holding a rectangle kind, scale, z position and pixel-operation
 * values, with no keyed lists.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Rect_Base extends AniKeyObj_Base{
	public int pos_z;
	public byte rect_kind;
	public short scale_x;
	public short scale_y;
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public AniKeyObj_Rect_Base(){
		obj_kind = 3;
	}
}
