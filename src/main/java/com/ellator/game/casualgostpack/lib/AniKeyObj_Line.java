/*
 * Full entity of kind 32 describing a segment from (sx, sy) to (ex, ey) with depth and z position,
 * each keyed by its own list.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Line extends AniKeyObj{
	public int pos_z;
	public short sx;
	public short sy;
	public short ex;
	public short ey;
	public byte depth;
	public AniList_Scalar list_zPos;
	public AniList_Pos list_point_1;
	public AniList_Pos list_point_2;
	public AniList_Scalar list_depth;
	public AniKeyObj_Line(){
		obj_kind = 32;
	}
}
