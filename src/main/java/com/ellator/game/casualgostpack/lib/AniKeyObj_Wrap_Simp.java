/*
 * Groups sub-keys under a kind-9 AniKeyObj_Simp with a sound list but no flip list.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Wrap_Simp extends AniKeyObj_Simp {
    public byte flip;
    public byte partListCount;
    public AniKeyObj_Base[] partList;

    public AniList_Pos list_sound;

    public AniKeyObj_Wrap_Simp() {
        obj_kind = 9;
    }
}
