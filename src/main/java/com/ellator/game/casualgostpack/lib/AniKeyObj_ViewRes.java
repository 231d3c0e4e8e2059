/*
 * Full entity of kind 24 with action, palette, image, part image and alpha indexes, a flip and a z
 * position; only the action index and z position are keyed.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_ViewRes extends AniKeyObj{
	public int pos_z;
	public byte action_index;
	public byte pal_index;
	public byte img_index;
	public short partImg_index;
	public byte alpha_index;
	public byte flip;
	public AniList_Scalar list_actionIndex;
	public AniList_Scalar list_zPos;
	public AniKeyObj_ViewRes(){
		obj_kind = 24;
	}
}
