/*
 * Minimal object of kind 7 holding only a current action index.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Container_Base extends AniKeyObj_Base{
	public byte action_index;
	public AniKeyObj_Container_Base(){
		obj_kind = 7;
	}
}
