/*
 * Camera of kind 21 built on the basic entity, with visibility, z position, clip size and a keyed
 * z-position list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Camera_Simp extends AniKeyObj_Simp{
	public byte visible;
	public int pos_z;
	public short clip_width;
	public short clip_height;
	public AniList_Scalar list_zPos;
	public AniKeyObj_Camera_Simp(){
		obj_kind = 21;
	}
}
