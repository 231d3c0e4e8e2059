/*
 * Keeps fixed view indices, an alpha index, a clip rectangle and a z position on a kind-25
 * AniKeyObj.
 */
package com.ellator.game.casualgostpack.lib;

public class AniKeyObj_ViewRes_Clip extends AniKeyObj {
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

    /**
     * Only the action index and z position have keyed lists here; each AniList_Scalar is built
     * filled with fresh AniBase_Scalar entries.
     */
    public AniList_Scalar list_actionIndex;
    public AniList_Scalar list_zPos;

    public AniKeyObj_ViewRes_Clip() {
        obj_kind = 25;
    }
}
