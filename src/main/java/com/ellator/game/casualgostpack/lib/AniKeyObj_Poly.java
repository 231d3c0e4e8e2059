/*
 * Full-entity polygon of kind 30 with a vertex count, eight vertex shorts matched by four keyed
 * point lists, a second pixel operation and a keyed z position.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Poly extends AniKeyObj{
	public byte vertex_num;
	public short[] vertex = new short[8];
	
	public byte pixel2_kind;
	public byte pixel2_value;
	public int pixel2_color;
	
	public int pos_z;
	public AniList_Scalar list_zPos;
	public AniList_Pos[] list_vertex = new AniList_Pos[4];
	public AniKeyObj_Poly(){
		obj_kind = 30;
	}
}
