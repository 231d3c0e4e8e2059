/*
 * Basic-entity polygon of kind 16 with a polygon kind, vertex count, eight vertex shorts, z
 * position and pixel-operation values. Four point lists key the vertices, and three scalar lists
 * key the pixel operation.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Poly_Simp extends AniKeyObj_Simp{
	public byte poly_kind;
	public byte vertex_num;
	public short[] vertex = new short[8];
	
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public int pos_z;
	public AniList_Pos[] list_vertex = new AniList_Pos[4];
	public AniList_Scalar list_pixelOp_kind;
	public AniList_Scalar list_pixelOp_value;
	public AniList_Scalar list_pixelOp_color;
	public AniKeyObj_Poly_Simp(){
		obj_kind = 16;
	}
}
