/*
 * Full-entity text of kind 34 that extends the plain text fields with a word start and length
 * keyed together as one pair, plus keyed font height and style.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Text_Ex extends AniKeyObj{
	public int pos_z;
	public byte fontHeight;//指定字体大小
	public byte fontStyle;//文本样式
	public byte textIndex;//指定从那个字符开始
	public short wordStart;
	public short wordLen;
	public String[] strList;
	public AniList_Scalar list_zPos;
	public AniList_Scalar list_textIndex;
	public AniList_Pos list_wordRange;
	
	public AniList_Scalar list_fontHeight;
	public AniList_Scalar list_fontStyle;
	
	public AniKeyObj_Text_Ex(){
		obj_kind = 34;
	}
}
