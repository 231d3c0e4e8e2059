/*
 * Holds the kind-11 view and pixel-operation fields on a kind-13 AniKeyObj_Simp and adds scalar
 * lists for the view indices and alpha.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Simp_Ex extends AniKeyObj_Simp {
    public byte img_index;         // [ -128~127 ]
    public byte pal_index;         // [ -128~127 ]
    public byte action_index;      // [ -128~127 ]
    public byte flip;              // [ -127~127 ]
    public short partImg_index;    // [ -32768~32767 ]
    public int pos_z;
    public byte alpha_index;
    public byte pixel_kind;
    public byte pixel_value;
    public int pixel_color;

    /**
     * Scalar lists for image, palette, action, flip, part-image and alpha indices; pos_z has no
     * list of its own in this kind.
     */
    public AniList_Scalar list_imgIndex;
    public AniList_Scalar list_paletteIndex;
    public AniList_Scalar list_actionIndex;
    public AniList_Scalar list_flip;
    public AniList_Scalar list_imgPartIndex;
    public AniList_Scalar list_alphaIndex;

    /**
     * Pixel-operation lists, one each for the kind, value and color fields.
     */
    public AniList_Scalar list_pixelOp_kind;
    public AniList_Scalar list_pixelOp_value;
    public AniList_Scalar list_pixelOp_color;

    public AniKeyObj_ViewRes_Simp_Ex() {
        obj_kind = 13;
    }
}
