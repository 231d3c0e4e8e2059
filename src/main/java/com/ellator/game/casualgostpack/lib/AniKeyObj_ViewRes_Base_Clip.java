/*
 * Holds the same view indices and z position as the kind-1 key, plus a clip rectangle of four
 * shorts (x, y, width, height), with obj_kind set to 2.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Base_Clip extends AniKeyObj_Base {
    public byte img_index;         // [ -128~127 ]
    public byte pal_index;         // [ -128~127 ]
    public byte action_index;      // [ -128~127 ]
    public byte flip;              // [ -127~127 ]
    public short partImg_index;    // [ -32768~32767 ]
    public short clip_x;
    public short clip_y;
    public short clip_width;
    public short clip_height;
    public int pos_z;

    public AniKeyObj_ViewRes_Base_Clip() {
        obj_kind = 2;
    }
}
