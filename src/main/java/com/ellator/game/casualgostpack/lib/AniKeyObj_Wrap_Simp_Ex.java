/*
 * Groups sub-keys under a kind-10 AniKeyObj_Simp with sound, script and speech lists, and starts
 * with no ScriptInstance.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Wrap_Simp_Ex extends AniKeyObj_Simp {
    public byte flip;
    public byte partListCount;
    public AniKeyObj_Base[] partList;

    public AniList_Pos list_sound;
    public AniList_Pos list_script;
    public AniList_Pos list_speech;

    public ScriptInstance scriptInst;

    public AniKeyObj_Wrap_Simp_Ex() {
        obj_kind = 10;
        scriptInst = null;
    }
}
