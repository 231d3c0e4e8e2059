/*
 * Basic-entity rectangle of kind 15 with a rectangle kind, scale, z position and pixel-operation
 * values; the scale pair and each pixel-operation value have keyed lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Rect_Simp extends AniKeyObj_Simp{
	public int pos_z;
	public byte rect_kind;
	public short scale_x;
	public short scale_y;
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public AniList_Pos list_scale;
	public AniList_Scalar list_pixelOp_kind;
	public AniList_Scalar list_pixelOp_value;
	public AniList_Scalar list_pixelOp_color;
	public AniKeyObj_Rect_Simp(){
		obj_kind = 15;
	}
}
