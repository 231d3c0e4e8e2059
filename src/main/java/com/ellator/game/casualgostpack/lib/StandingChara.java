/*
 * Holds the selection, position and resource state of one layered standing character and paints it
 * part by part through KeyAniManager.Paint_OP_Wrap_Ani. When built with a non-negative resource
 * id, the constructor attaches the instance to a GameChar taken from one of three definition
 * tables, chosen by the current character theme, and replaces any earlier instance there.
 * Paint_StandCharacter walks layer_kind_array up to layer_kind_count. For each slot, the layer
 * kind decides which parts of wrapList[curMotion][slot] are drawn, using its cur and cnt fields,
 * and which of the three resource sets feeds them. The static layerPixelConfig arrays are shared
 * by all instances and swap in other pixel settings per layer slot.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GameChar;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_star;

public class StandingChara extends myViewRes {
    /**
     * Shared by every instance and indexed by layer slot (0 to 6). For multi-part layers the value
     * is a bitmask of the parts that take the override pixel settings. For single-part layers any
     * positive value applies them to the drawn part.
     */
    public static int[] layerPixelConfig_layerKind = new int[7];
    /**
     * Override pixel kind, value and colour per layer slot, used in place of the caller's pixel
     * arguments wherever layerPixelConfig_layerKind selects a part.
     */
    public static int[] layerPixelConfig_pixelKind = new int[7];
    public static int[] layerPixelConfig_pixelVal = new int[7];
    public static long[] layerPixelConfig_pixelColor = new long[7];
    public short cha_index;
    /**
     * cnt_Base, cnt_Between, cnt_AfterFace and cnt_accesory bound the part loops when painting, so
     * a zero count hides that layer; the constructor starts every count at zero.
     */
    public byte cnt_AfterFace;
    public byte cnt_Base;
    public byte cnt_Between;
    public byte cnt_accesory;
    public byte cnt_cloth;
    public byte cnt_effect;
    public byte cnt_face;
    public byte cnt_motion;
    /**
     * Bitmask of accessory parts to draw, bit ix for part ix; unlike the base-style masks, zero
     * draws nothing, and initData sets 1 so only part 0 shows.
     */
    public int curAccesory;
    /**
     * curAfterFace, curBase and curBetween are part masks in which 0 is replaced by 65535 at paint
     * time, selecting every part.
     */
    public short curAfterFace;
    public short curBase;
    public short curBetween;
    /**
     * curCloth, curFace and curEffect each pick a single part index of their layer; a negative
     * value skips the layer, which is why curEffect starts at -1.
     */
    public byte curCloth;
    public byte curEffect;
    public byte curFace;
    /**
     * First index into wrapList for every layer painted.
     */
    public byte curMotion;
    /**
     * A nonzero value is merged with the caller's flip through KeyAniManager.FlipToFlipChange;
     * zero passes the caller's flip through unchanged.
     */
    public byte flip;
    public byte layer_kind_count;
    /**
     * Layer kind per slot, painted in slot order: 0 uses curBase, 1 curCloth, 2 curBetween, 3
     * curFace, 4 curAfterFace, 5 curAccesory, 6 curEffect; only the first layer_kind_count entries
     * are read.
     */
    public byte[] layer_kind_array;
    /**
     * Move and offset are both added to the caller's base position, so painting at base_x 100 with
     * move_x 4 and offset_x -2 draws at x 102.
     */
    public int move_x;
    public int move_y;
    public int offset_x;
    public int offset_y;
    public short[] resCount;
    public short[][] res_end_frame;
    public short[][] res_id_List;
    public short[][] res_use_idx;
    /**
     * Resource slot 0 feeds layer kinds 0 to 4, slot 1 accessories and slot 2 effects; res_id_List
     * and res_use_idx are passed with the same slot index.
     */
    public myViewRes[][] resList;
    public int tick;
    /**
     * Indexed [motion][layer slot][part]; the constructor leaves it null, so it must be filled
     * before any layer is painted.
     */
    public AniKeyObj_Base[][][] wrapList;
    /**
     * Stamped with Applet.tick on every paint call; -1 means not painted since construction or the
     * last initData.
     */
    public int last_draw_tick = -1;

    /**
     * Casts the wrap object at wrapList[a][b][c] by obj_kind to reach its partList: kinds 0, 9,
     * 10, 22 and 23 map to the five wrapper classes, and any other kind gives null. The entry
     * itself must be non-null, because obj_kind is read without a check.
     */
    public static AniKeyObj_Base[] getPartLists_byIndex(StandingChara sChara, int a_index, int b_index, int c_index) {
        AniKeyObj_Base target_obj = sChara.wrapList[a_index][b_index][c_index];
        switch (target_obj.obj_kind) {
            case 0:
                return ((AniKeyObj_Wrap_Base) target_obj).partList;
            case 9:
                return ((AniKeyObj_Wrap_Simp) target_obj).partList;
            case 10:
                return ((AniKeyObj_Wrap_Simp_Ex) target_obj).partList;
            case 22:
                return ((AniKeyObj_Wrap) target_obj).partList;
            case 23:
                return ((AniKeyObj_Wrap_Ex) target_obj).partList;
            default:
                return null;
        }
    }

    /**
     * Uses the same kind dispatch as getPartLists_byIndex, then returns element index of that
     * list; unknown kinds yield null, while index must lie inside the list.
     */
    public static AniKeyObj_Base getPartObj_byIndex(StandingChara sChara, int a_index, int b_index, int c_index, int index) {
        AniKeyObj_Base[] arr = null;
        AniKeyObj_Base target_obj = sChara.wrapList[a_index][b_index][c_index];
        switch (target_obj.obj_kind) {
            case 0:
                arr = ((AniKeyObj_Wrap_Base) target_obj).partList;
                break;
            case 9:
                arr = ((AniKeyObj_Wrap_Simp) target_obj).partList;
                break;
            case 10:
                arr = ((AniKeyObj_Wrap_Simp_Ex) target_obj).partList;
                break;
            case 22:
                arr = ((AniKeyObj_Wrap) target_obj).partList;
                break;
            case 23:
                arr = ((AniKeyObj_Wrap_Ex) target_obj).partList;
                break;
        }
        if (arr != null) {
            return arr[index];
        }
        return null;
    }

    /**
     * Resets selection, flip, position and the draw stamp; counts, resources and wrapList are left
     * as they are, so a loaded character can be reset without reloading.
     */
    public void initData() {
        this.curMotion = (byte) 0;
        this.curCloth = (byte) 0;
        this.curFace = (byte) 0;
        this.curEffect = (byte) -1;
        this.curAccesory = 1;
        this.curBase = (short) 0;
        this.curBetween = (short) 0;
        this.curAfterFace = (short) 0;
        this.flip = (byte) 0;
        this.move_y = 0;
        this.move_x = 0;
        this.offset_y = 0;
        this.offset_x = 0;
        this.last_draw_tick = -1;
    }

    /**
     * A non-negative char_res_id registers this instance on a GameChar; a negative one skips
     * registration and leaves cha_index at 0.
     */
    public StandingChara(int char_kind, int char_res_id) {
        GameChar gObj;
        if (char_res_id >= 0) {
            int theme = Applet.themaManager.GetCharacterThema();
            // Theme 2 looks the character up by kind and resource id, themes 1 and 0 by kind only;
            // any other theme yields no GameChar and leaves cha_index at 0.
            if (theme == 2) {
                gObj = def.GetGameCharByIndex(char_kind, char_res_id);
            } else if (theme == 1) {
                gObj = def_det.GetGameCharByIndex(char_kind);
            } else if (theme == 0) {
                gObj = def_star.GetGameCharByIndex(char_kind);
            } else {
                gObj = null;
            }
            if (gObj != null) {
                // The previous StandingChara is released through cons.SAFE_DELETE_STANDINGCHARA
                // before it is replaced, so the GameChar points only at the newest instance.
                if (gObj.charData != null) {
                    cons.SAFE_DELETE_STANDINGCHARA(gObj.charData);
                    gObj.charData = null;
                }
                gObj.charData = this;
                gObj.char_res_id = (short) char_res_id;
            }
            theme = Applet.themaManager.GetCharacterThema();
            if (theme == 2) {
                this.cha_index = (short) def.GetBaseCharIndex(char_kind);
            } else if (theme == 1) {
                this.cha_index = (short) def_det.GetBaseCharIndex(char_kind);
            } else if (theme == 0) {
                this.cha_index = (short) def_star.GetBaseCharIndex(char_kind);
            }
        }
        // Three resource slots and seven layer slots; seven matches the size of the static
        // layerPixelConfig arrays.
        this.resList = new myViewRes[3][];
        this.res_id_List = new short[3][];
        this.res_end_frame = new short[3][];
        this.res_use_idx = new short[3][];
        this.resCount = new short[3];
        this.layer_kind_array = new byte[7];
        this.wrapList = null;
        this.last_draw_tick = -1;
        this.tick = 0;
        // initData resets the selection state; the part counts are zeroed separately because
        // initData leaves them alone.
        initData();
        this.cnt_motion = (byte) 0;
        this.cnt_cloth = (byte) 0;
        this.cnt_face = (byte) 0;
        this.cnt_accesory = (byte) 0;
        this.cnt_effect = (byte) 0;
        this.cnt_Base = (byte) 0;
        this.cnt_Between = (byte) 0;
        this.cnt_AfterFace = (byte) 0;
    }

    /**
     * Draws every listed layer with the caller's transform, adding this character's own position
     * and flip. pixel_kind, pixel_val and pixel_color are the defaults, replaced per part where
     * layerPixelConfig selects it.
     */
    public void Paint_StandCharacter(int cpg, int base_x, int base_y, int base_z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color) {
        this.last_draw_tick = Applet.tick;
        int m_x = base_x + (this.move_x + this.offset_x);
        int m_y = base_y + (this.move_y + this.offset_y);
        int m_flip = flip;
        if (this.flip != (byte) 0) {
            m_flip = KeyAniManager.FlipToFlipChange(flip, this.flip);
        }
        // The draw stamp is already set by this point, so a character with no layer array still
        // counts as drawn this tick.
        if (this.layer_kind_array == null) {
            return;
        }
        for (int layer_idx = 0; layer_idx < this.layer_kind_count; layer_idx++) {
            switch (this.layer_kind_array[layer_idx]) {
                case (byte) 0: {
                    // a zero mask selects every part
                    int mask = this.curBase == 0 ? 65535 : this.curBase;
                    for (int ix = 0; ix < this.cnt_Base; ix++) {
                        if (cons.BIT_CHECK(mask, ix) != 0) {
                            // The override applies only when this slot's config is positive and
                            // also passes the bit check for this part; other selected parts use
                            // the caller's pixel arguments.
                            if (layerPixelConfig_layerKind[layer_idx] > 0 && cons.BIT_CHECK(layerPixelConfig_layerKind[layer_idx], ix) != 0) {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            } else {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                            }
                        }
                    }
                    break;
                }
                case (byte) 1: {
                    int cloth = this.curCloth;
                    if (cloth >= 0) {
                        // Any positive config value overrides the single drawn part, and the break
                        // leaves the switch so the part is not drawn a second time with the
                        // caller's settings.
                        if (layerPixelConfig_layerKind[layer_idx] > 0) {
                            KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][cloth], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            break;
                        }
                        KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][cloth], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                    }
                    break;
                }
                case (byte) 2: {
                    // Same mask and override rules as the base layer, bounded by cnt_Between.
                    int mask = this.curBetween == 0 ? 65535 : this.curBetween;
                    for (int ix = 0; ix < this.cnt_Between; ix++) {
                        if (cons.BIT_CHECK(mask, ix) != 0) {
                            if (layerPixelConfig_layerKind[layer_idx] > 0 && cons.BIT_CHECK(layerPixelConfig_layerKind[layer_idx], ix) != 0) {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            } else {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                            }
                        }
                    }
                    break;
                }
                case (byte) 3: {
                    int face = this.curFace;
                    if (face >= 0) {
                        if (layerPixelConfig_layerKind[layer_idx] > 0) {
                            KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][face], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            break;
                        }
                        KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][face], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                    }
                    break;
                }
                case (byte) 4: {
                    // Same mask and override rules as the base layer, bounded by cnt_AfterFace.
                    int mask = this.curAfterFace == 0 ? 65535 : this.curAfterFace;
                    for (int ix = 0; ix < this.cnt_AfterFace; ix++) {
                        if (cons.BIT_CHECK(mask, ix) != 0) {
                            if (layerPixelConfig_layerKind[layer_idx] > 0 && cons.BIT_CHECK(layerPixelConfig_layerKind[layer_idx], ix) != 0) {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            } else {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[0], this.res_id_List[0], this.res_use_idx[0], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                            }
                        }
                    }
                    break;
                }
                case (byte) 5:
                    // With curAccesory 5 (binary 101) and cnt_accesory 3, parts 0 and 2 are drawn;
                    // if this slot's config is 4, part 2 gets the override pixel settings and part
                    // 0 the caller's. Accessories draw from resource slot 1.
                    for (int ix = 0; ix < this.cnt_accesory; ix++) {
                        int bit = 1 << ix;
                        if ((this.curAccesory & bit) != 0) {
                            if (layerPixelConfig_layerKind[layer_idx] > 0 && (layerPixelConfig_layerKind[layer_idx] & bit) != 0) {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[1], this.res_id_List[1], this.res_use_idx[1], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            } else {
                                KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][ix], this.resList[1], this.res_id_List[1], this.res_use_idx[1], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                            }
                        }
                    }
                    break;
                case (byte) 6: {
                    int effect = this.curEffect;
                    // Effects draw from resource slot 2; curEffect -1, the initData value, hides
                    // them.
                    if (effect >= 0) {
                        if (layerPixelConfig_layerKind[layer_idx] > 0) {
                            KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][effect], this.resList[2], this.res_id_List[2], this.res_use_idx[2], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, layerPixelConfig_pixelKind[layer_idx], layerPixelConfig_pixelVal[layer_idx], layerPixelConfig_pixelColor[layer_idx]);
                            break;
                        }
                        KeyAniManager.Paint_OP_Wrap_Ani(this.wrapList[this.curMotion][layer_idx][effect], this.resList[2], this.res_id_List[2], this.res_use_idx[2], cpg, m_x, m_y, base_z, scale_x, scale_y, rotate, m_flip, pixel_kind, pixel_val, pixel_color);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
