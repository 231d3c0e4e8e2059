/*
 * Basic-entity text of kind 18 with strings, a z position, pixel-operation values and a keyed
 * start-character index.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Text_Simp extends AniKeyObj_Simp{
	public int pos_z;
	public byte textIndex;
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public String[] strList;
	public AniList_Scalar list_textIndex;
	public AniKeyObj_Text_Simp(){
		obj_kind = 18;
	}
}
