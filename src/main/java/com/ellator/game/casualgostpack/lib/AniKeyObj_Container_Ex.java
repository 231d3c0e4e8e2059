/*
 * Full entity of kind 36 with keyed action and camera indexes, a script instance that is null at
 * construction, and a keyed script list.
 */
package com.ellator.game.casualgostpack.lib;

//----------------------动画--------------------
public class AniKeyObj_Container_Ex extends AniKeyObj{//在基础实体动画上加动作切换
	public byte action_index;
	public byte camera_index;
	public AniList_Scalar list_action;
	public AniList_Scalar list_camera;
	public ScriptInstance scriptInst;
	public AniList_Pos list_script;
	public AniKeyObj_Container_Ex(){
		obj_kind = 36;
		scriptInst = null;
	}
}
