/*
 * Full-entity rectangle of kind 29 with depth, shear, perspective, flip, corner rounding, z
 * position and a second pixel operation. Each of these values is paired with a scalar list that
 * keys it over time.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Rect_Ex extends AniKeyObj{
	public int pos_z;
	public short shear_x;
	public short shear_y;
	public short perspect_h;
	public short perspect_v;
	public byte cornerRound;
	public byte flip;
	public byte depth;
	public byte pixel2_kind;
	public byte pixel2_value;
	public int pixel2_color;
	public AniList_Scalar list_zPos;
	public AniList_Scalar list_shear_x;
	public AniList_Scalar list_shear_y;
	public AniList_Scalar list_perspect_h;
	public AniList_Scalar list_perspect_v;
	public AniList_Scalar list_flip;
	public AniList_Scalar list_depth;
	public AniList_Scalar list_cRound;
	public AniList_Scalar list_pixel2_kind;
	public AniList_Scalar list_pixel2_value;
	public AniList_Scalar list_pixel2_color;
	public AniKeyObj_Rect_Ex(){
		obj_kind = 29;
	}
}
