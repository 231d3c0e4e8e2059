/*
 * Basic entity of kind 19 with an action index driven by its own keyed list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Container_Simp extends AniKeyObj_Simp{
	public byte action_index;
	public AniList_Scalar list_action;
	public AniKeyObj_Container_Simp(){
		obj_kind = 19;
	}
}
