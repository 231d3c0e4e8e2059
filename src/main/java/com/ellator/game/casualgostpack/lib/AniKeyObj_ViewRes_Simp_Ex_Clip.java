/*
 * Carries every kind-13 field and list on a kind-14 AniKeyObj_Simp and adds a clip rectangle that
 * is also keyed.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Simp_Ex_Clip extends AniKeyObj_Simp {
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
     * Scalar lists for the view indices and alpha; pos_z has none here.
     */
    public AniList_Scalar list_imgIndex;
    public AniList_Scalar list_paletteIndex;
    public AniList_Scalar list_actionIndex;
    public AniList_Scalar list_flip;
    public AniList_Scalar list_imgPartIndex;
    public AniList_Scalar list_alphaIndex;

    public AniList_Scalar list_pixelOp_kind;
    public AniList_Scalar list_pixelOp_value;
    public AniList_Scalar list_pixelOp_color;

    /**
     * The clip rectangle is keyed as two position lists: x with y, and width with height.
     */
    public AniList_Pos list_clip_xy;
    public AniList_Pos list_clip_wh;

    public AniKeyObj_ViewRes_Simp_Ex_Clip() {
        obj_kind = 14;
    }
}
