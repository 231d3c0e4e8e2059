/*
 * Groups sub-keys like kind 22, adds script and speech position lists, and holds a ScriptInstance.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Wrap_Ex extends AniKeyObj {
    public byte flip;
    public byte partListCount;
    public AniKeyObj_Base[] partList;

    public AniList_Scalar list_flip;
    public AniList_Pos list_sound;
    public AniList_Pos list_script;
    public AniList_Pos list_speech;

    public ScriptInstance scriptInst;

    public AniKeyObj_Wrap_Ex() {
        obj_kind = 23;
        // Starts with no script instance until one is assigned.
        scriptInst = null;
    }
}
