/*
 * Minimal camera object of kind 8 with only a z position and a visibility flag.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Camera_Base extends AniKeyObj_Base{
	public int pos_z;
	public byte visible;
	public AniKeyObj_Camera_Base(){
		obj_kind = 8;
	}
}
