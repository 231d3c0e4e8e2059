/*
 * Extends the kind-11 field set with a fixed clip rectangle on a kind-12 AniKeyObj_Simp.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Simp_Clip extends AniKeyObj_Simp {
    public byte img_index;                  // [ -128~127 ]
    public byte pal_index;                  // [ -128~127 ]
    public byte action_index;               // [ -128~127 ]
    public byte flip;                       // [ -127~127 ]
    public short partImg_index;             // [ -32768~32767 ]
    public int pos_z;
    public byte alpha_index;
    public byte pixel_kind;
    public byte pixel_value;
    public int pixel_color;
    public short clip_x;
    public short clip_y;
    public short clip_width;
    public short clip_height;

    /**
     * Keyed lists exist only for the pixel operation; the clip rectangle, like the view indices,
     * has no list and stays fixed for the key.
     */
    public AniList_Scalar list_pixelOp_kind;
    public AniList_Scalar list_pixelOp_value;
    public AniList_Scalar list_pixelOp_color;

    public AniKeyObj_ViewRes_Simp_Clip() {
        obj_kind = 12;
    }
}
