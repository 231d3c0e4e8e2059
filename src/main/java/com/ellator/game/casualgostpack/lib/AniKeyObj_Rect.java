/*
 * Full-entity rectangle of kind 28 that adds depth, corner rounding and a second pixel operation;
 * the z position, depth and rounding are keyed.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Rect extends AniKeyObj{
	public int pos_z;
	public byte depth;
	public byte cornerRound;
	public byte pixel2_kind;
	public byte pixel2_value;
	public int pixel2_color;
	
	public AniList_Scalar list_zPos;
	public AniList_Scalar list_depth;
	public AniList_Scalar list_cRound;
	public AniKeyObj_Rect(){
		obj_kind = 28;
	}
}
