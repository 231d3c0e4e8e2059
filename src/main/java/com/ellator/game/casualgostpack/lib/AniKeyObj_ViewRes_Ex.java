/*
 * Holds view indices, alpha, z position and shear and perspective values for a kind-26 AniKeyObj,
 * each with a matching scalar list.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Ex extends AniKeyObj {
    public byte img_index;           // [ -128~127 ]
    public byte pal_index;           // [ -128~127 ]
    public byte action_index;        // [ -128~127 ]
    public byte flip;                // [ -127~127 ]
    public byte alpha_index;         // [ -127~127 ]
    public short partImg_index;      // [ -32768~32767 ]
    public int pos_z;
    public short shear_x;
    public short shear_y;
    public short perspect_h;
    public short perspect_v;

    /**
     * Each list pairs with the field of the same stem, from img_index down to perspect_v, one list
     * per field; an AniList_Scalar built with count n holds n AniBase_Scalar entries.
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

    public AniKeyObj_ViewRes_Ex() {
        obj_kind = 26;
    }
}
