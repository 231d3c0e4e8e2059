/*
 * Basic entity of kind 20 that adds keyed action and camera indexes, a script instance and a keyed
 * script list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Container_Simp_Ex extends AniKeyObj_Simp{
	public byte action_index;
	public byte camera_index;
	public AniList_Scalar list_action;
	public AniList_Scalar list_camera;
	public ScriptInstance scriptInst;
	public AniList_Pos list_script;
	public AniKeyObj_Container_Simp_Ex(){
		obj_kind = 20;
	}
}
