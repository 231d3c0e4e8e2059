/*
 * Camera entity of kind 37 that adds a z position and clip size to the full entity, each driven by
 * its own keyed list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Camera extends AniKeyObj{
	public int pos_z;
	public short clip_width;
	public short clip_height;
	public AniList_Scalar list_zPos;
	public AniList_Pos list_clip_wh;
	public AniKeyObj_Camera(){
		obj_kind = 37;
	}
}
