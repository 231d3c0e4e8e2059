/*
 * Full entity of kind 35 whose action index is driven by a keyed list.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Container extends AniKeyObj{
	public byte action_index;
	public AniList_Scalar list_action;
	public AniKeyObj_Container(){
		obj_kind = 35;
	}
}
