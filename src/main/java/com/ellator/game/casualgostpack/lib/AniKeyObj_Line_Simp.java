/*
 * Basic-entity line of kind 17 with endpoints, a z position and pixel-operation settings; only the
 * two endpoints have keyed lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Line_Simp extends AniKeyObj_Simp{
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public int pos_z;
	public short sx;
	public short sy;
	public short ex;
	public short ey;
	public AniList_Pos list_point_1;
	public AniList_Pos list_point_2;
	public AniKeyObj_Line_Simp(){
		obj_kind = 17;
	}
}
