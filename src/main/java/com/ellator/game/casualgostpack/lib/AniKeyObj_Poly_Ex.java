/*
 * Full-entity polygon of kind 31 that adds shear, perspective, flip and a second pixel operation
 * to the polygon fields. Each of these values is paired with its own keyed scalar list, and the
 * eight vertex shorts are matched by four keyed point lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Poly_Ex extends AniKeyObj{
	public byte vertex_num;
	public short[] vertex = new short[8];
	public short shear_x;
	public short shear_y;
	public short perspect_h;
	public short perspect_v;
	public byte flip; 
	public byte pixel2_kind;
	public byte pixel2_value;
	public int pixel2_color;
	public int pos_z;
	
	public AniList_Scalar list_zPos;
	public AniList_Scalar list_shear_x;
	public AniList_Scalar list_shear_y;
	public AniList_Scalar list_perspect_h;
	public AniList_Scalar list_perspect_v;
	public AniList_Scalar list_flip;
	public AniList_Scalar list_pixel2_kind;
	public AniList_Scalar list_pixel2_value;
	public AniList_Scalar list_pixel2_color;
	public AniList_Pos[] list_vertex = new AniList_Pos[4];
	public AniKeyObj_Poly_Ex(){
		obj_kind = 31;
	}
}
