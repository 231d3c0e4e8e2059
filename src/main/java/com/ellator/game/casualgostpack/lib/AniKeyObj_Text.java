/*
 * Full-entity text of kind 33 with font settings, a string list, and a keyed z position and
 * start-character index.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Text extends AniKeyObj{
	public int pos_z;
	public byte fontHeight;//指定字体大小
	public byte fontStyle;//文本样式
	public byte textIndex;//指定从那个字符开始
	public String[] strList;
	public AniList_Scalar list_zPos;
	public AniList_Scalar list_textIndex;
	
	public AniKeyObj_Text(){
		obj_kind = 33;
	}
}
