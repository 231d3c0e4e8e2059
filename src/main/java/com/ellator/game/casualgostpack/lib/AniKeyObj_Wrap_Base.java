/*
 * Groups partListCount sub-keys in partList with one flip value, with obj_kind 0.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_Wrap_Base extends AniKeyObj_Base {
    public byte flip;
    public byte partListCount;
    public AniKeyObj_Base[] partList;

    public AniKeyObj_Wrap_Base() {
        obj_kind = 0;
    }
}
