/*
 * Groups partListCount sub-keys in partList under one kind-22 key, with keyed flip and sound
 * lists.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Wrap extends AniKeyObj {
    public byte flip;
    public byte partListCount;
    public AniKeyObj_Base[] partList;

    public AniList_Scalar list_flip;
    public AniList_Pos list_sound;

    public AniKeyObj_Wrap() {
        obj_kind = 22;
    }
}
