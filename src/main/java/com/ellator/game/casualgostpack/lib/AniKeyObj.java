/*
 * Full animated entity that adds visibility, scale, rotation, anchor and pixel-operation state,
 * each with its own keyed list. Scale starts at 100 on both axes and visibility starts at 1.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj extends AniKeyObj_Simp{//实体动画对象
	public byte visible = 1;
	public short scale_y = 100;
	public short scale_x = 100;
	public AniList_Scalar list_visible;
	public AniList_Pos list_scale;
	
	public short rotate;
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public AniList_Scalar list_rotate;
	public AniList_Scalar list_anchor_x;
	public AniList_Scalar list_anchor_y;
	public AniList_Scalar list_pixelOp_kind;
	public AniList_Scalar list_pixelOp_value;
	public AniList_Scalar list_pixelOp_color;
}
