/*
 * Combines the kind-26 view fields, each with a scalar list, with a clip rectangle on a kind-27
 * AniKeyObj.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Ex_Clip extends AniKeyObj {
    public byte img_index;           // [ -128~127 ]
    public byte pal_index;           // [ -128~127 ]
    public byte action_index;        // [ -128~127 ]
    public byte flip;                // [ -127~127 ]
    public byte alpha_index;         // [ -127~127 ]
    public short partImg_index;      // [ -32768~32767 ]
    public short clip_x;
    public short clip_y;
    public short clip_width;
    public short clip_height;
    public int pos_z;
    public short shear_x;
    public short shear_y;
    public short perspect_h;
    public short perspect_v;

    /**
     * Scalar lists, one for each view field of the same stem; an AniList_Scalar built with count n
     * starts with n AniBase_Scalar entries.
     */
    public AniList_Scalar list_imgIndex;
    public AniList_Scalar list_paletteIndex;
    public AniList_Scalar list_actionIndex;
    public AniList_Scalar list_flip;
    public AniList_Scalar list_imgPartIndex;
    public AniList_Scalar list_alphaIndex;
    public AniList_Scalar list_zPos;
    public AniList_Scalar list_shear_x;
    public AniList_Scalar list_shear_y;
    public AniList_Scalar list_perspect_h;
    public AniList_Scalar list_perspect_v;

    /**
     * The clip origin and size are keyed as two AniList_Pos lists, one for x with y and one for
     * width with height, not as four scalar lists.
     */
    public AniList_Pos list_clip_xy;
    public AniList_Pos list_clip_wh;

    public AniKeyObj_ViewRes_Ex_Clip() {
        obj_kind = 27;
    }
}
