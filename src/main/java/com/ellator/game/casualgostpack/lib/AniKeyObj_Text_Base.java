/*
 * Minimal text object of kind 6 with strings, a z position and pixel-operation values, and no
 * keyed lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Text_Base extends AniKeyObj_Base{
	public String[] strList;
	public int pos_z;
	public byte pixelop_kind;
	public byte pixelop_value;
	public int pixelop_color;
	public AniKeyObj_Text_Base(){
		obj_kind = 6;
	}
}
