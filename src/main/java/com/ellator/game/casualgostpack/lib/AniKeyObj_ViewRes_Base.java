/*
 * Holds one animation key's view data: image, palette, action, flip and part-image indices plus a
 * z position, with obj_kind set to 1.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Base extends AniKeyObj_Base {
    public byte img_index;         // [ -128~127 ]
    public byte pal_index;         // [ -128~127 ]
    public byte action_index;      // [ -128~127 ]
    public byte flip;              // [ -127~127 ]
    public short partImg_index;    // [ -32768~32767 ]
    public int pos_z;

    public AniKeyObj_ViewRes_Base() {
        obj_kind = 1;
    }
}
