/*
 * Holds view indices, z position, alpha index and a pixel operation (kind, value, color) on a
 * kind-11 AniKeyObj_Simp.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Simp extends AniKeyObj_Simp {
    public byte img_index;         // [ -128~127 ]
    public byte pal_index;         // [ -128~127 ]
    public byte action_index;      // [ -128~127 ]
    public byte flip;              // [ -127~127 ]
    public short partImg_index;    // [ -32768~32767 ]
    public int pos_z;
    public byte pixel_kind;
    public byte pixel_value;
    public int pixel_color;
    public byte alpha_index;

    /**
     * Only the three pixel-operation fields have keyed lists; the image, palette, action, flip,
     * part and z fields stay fixed for the key.
     */
    public AniList_Scalar list_pixelOp_kind;
    public AniList_Scalar list_pixelOp_value;
    public AniList_Scalar list_pixelOp_color;

    public AniKeyObj_ViewRes_Simp() {
        obj_kind = 11;
    }
}
