package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;
import com.ellator.game.casualgostpack.cons;

/**
 * Paints keyframed objects using static scratch state. staticPixelOp is shared by every call, so
 * its kind, value and color are set again on each image draw before use. The link_data_* arrays
 * are read only after AniLinkApply returns 1.
 */
public class KeyAniManager {
    static int b;
    static int link_data_count;
    static byte[] link_data_attr_list;
    static int[] link_data_value_list;
    static PixelOp staticPixelOp;

    static {
        staticPixelOp = new PixelOp();
        // Link buffers hold at most 30 entries, so link_data_count must not exceed 30.
        link_data_attr_list = new byte[30];
        link_data_value_list = new int[30];
    }

    /**
     * Draws a simple keyframed object; the drawing path depends on the kind of
     * the view resource selected by attribute 17 (image, container animation or
     * standing character).
     */
    static public int Paint_OP_ViewRes_Simple(AniKeyObj_Simp opBase,
                                              myViewRes[] ref_list_myViewRes,
                                              short[] ref_list_res, short[] useList, int keyFrame,
                                              int base_x, int base_y, int base_z, int base_scale_x,
                                              int base_scale_y, int base_rotate, int base_flip,
                                              int pixel_kind, int pixel_val, long pixel_color) {
        // Returns 1 only when keyFrame has passed a positive key_end. It returns 0 before
        // key_start, when the resource cannot be created, and after anything has been drawn. A
        // key_end of 0 or less means the object never ends.
        if (keyFrame >= opBase.key_start) {
            if ((keyFrame < opBase.key_end) || (opBase.key_end <= 0)) {
                int Trans_x = 0;
                int Trans_y = 0;
                int New_X = 0;
                int New_Y = 0;
                int mLocal_x = 0;
                int mLocal_y = 0;
                int mWidth = 0;
                int mHeight = 0;
                int img_index;
                int pal_index;
                int al_index;
                int img_flip;
                int value;
                Trans_x = getValue_KeyValueAttr(opBase, keyFrame, 0);
                Trans_y = getValue_KeyValueAttr(opBase, keyFrame, 1);
                // A pixel_kind of 0 means the caller gives no override, so kind and value come
                // from keyed attributes 8 and 9. Color always comes from attribute 10. These
                // staticPixelOp settings are used only by the image path (res_kind 0).
                if (pixel_kind == 0) {
                    staticPixelOp.kind = getValue_KeyValueAttr(opBase, keyFrame, 8);
                    staticPixelOp.value = getValue_KeyValueAttr(opBase, keyFrame, 9);
                } else {
                    staticPixelOp.kind = pixel_kind;
                    staticPixelOp.value = pixel_val;
                }
                staticPixelOp.color = getValue_KeyValueAttr(opBase, keyFrame, 10);
                value = getValue_KeyValueAttr(opBase, keyFrame, 17);
                // The resource is created on first use and cached in ref_list_myViewRes. The same
                // index selects its id in ref_list_res. If creation fails, nothing is drawn and 0
                // is returned; the next call tries again.
                if (ref_list_myViewRes[value] == null) {
                    ref_list_myViewRes[value] = ClbLoader.CreateMyViewResource(ref_list_res[value],
                            ResourceManager.imgResHashTable, -1, 0);
                    if (ref_list_myViewRes[value] == null) {
                        return 0;
                    }
                }
                // The casts below tie res_kind 0 to myImage, 1 to AniContainer and 2 to
                // StandingChara.
                int res_kind = ref_list_myViewRes[value].res_kind;
                if (res_kind == 0) {
                    // Kinds 11 and 12 take image, palette, alpha and flip from fixed fields, and
                    // 12 adds a fixed clip rectangle. Other kinds read attributes 18, 19, 20 and 5
                    // per frame, and only kind 14 reads a keyed clip (21-24). Otherwise the clip
                    // stays 0.
                    if (opBase.obj_kind == 11) {
                        AniKeyObj_ViewRes_Simp ref = (AniKeyObj_ViewRes_Simp) opBase;
                        img_index = ref.partImg_index;
                        pal_index = ref.pal_index;
                        al_index = ref.alpha_index;
                        img_flip = FlipToFlipChange(base_flip, ref.flip);
                    } else {
                        if (opBase.obj_kind == 12) {
                            AniKeyObj_ViewRes_Simp_Clip ref2 = (AniKeyObj_ViewRes_Simp_Clip) opBase;
                            img_index = ref2.partImg_index;
                            pal_index = ref2.pal_index;
                            al_index = ref2.alpha_index;
                            img_flip = FlipToFlipChange(base_flip, ref2.flip);
                            mLocal_x = ref2.clip_x;
                            mLocal_y = ref2.clip_y;
                            mWidth = ref2.clip_width;
                            mHeight = ref2.clip_height;
                        } else {
                            img_index = getValue_KeyValueAttr(opBase, keyFrame, 18);
                            pal_index = getValue_KeyValueAttr(opBase, keyFrame, 19);
                            al_index = getValue_KeyValueAttr(opBase, keyFrame, 20);
                            img_flip = FlipToFlipChange(base_flip, getValue_KeyValueAttr(opBase, keyFrame, 5));
                            if (opBase.obj_kind == 14) {
                                mLocal_x = getValue_KeyValueAttr(opBase, keyFrame, 21);
                                mLocal_y = getValue_KeyValueAttr(opBase, keyFrame, 22);
                                mWidth = getValue_KeyValueAttr(opBase, keyFrame, 23);
                                mHeight = getValue_KeyValueAttr(opBase, keyFrame, 24);
                            }
                        }
                    }
                    // AniLinkApply is called only when links exist. Its data is applied only when
                    // it returns 1.
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                case 0: {
                                    // Link values pack x in bits 0-7 and y in bits 16-23. Both are
                                    // read unsigned (0-255), so a link offset can only add. For
                                    // example, 0x00050003 adds 3 to x and 5 to y. The shift binds
                                    // tighter than the mask.
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    // Link scale is a percentage applied to the current scale with
                                    // integer division. A base of 100 and a link of 0x00320032
                                    // give 50 on both axes. A 0 byte collapses that axis to 0.
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    staticPixelOp.kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    staticPixelOp.value = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    staticPixelOp.color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                                // Codes 16-20 override the image, palette and alpha indices or
                                // shift the clip. Any code not listed is ignored.
                                default: {
                                    switch (link_data_attr_list[i]) {
                                        case 16: {
                                            img_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 17: {
                                            pal_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 18: {
                                            al_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 19: {
                                            mLocal_x += (link_data_value_list[i] & 0xff);
                                            mLocal_y += (link_data_value_list[i] >> 16 & 0xff);
                                            break;
                                        }
                                        case 20: {
                                            mWidth += (link_data_value_list[i] & 0xff);
                                            mHeight += (link_data_value_list[i] >> 16 & 0xff);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Offsets are scaled after the link step, so link offsets are scaled too. At
                    // scale 200, Trans_x 10 becomes 20. Integer division truncates, so at scale
                    // 50, Trans_x 3 becomes 1.
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    // With a flip, FlipMoveApply leaves its result in cons.wrapInt_x/y. Those must
                    // be read straight after the call, before anything else writes them.
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    // Depth here is keyed attribute 2 plus base_z, and base_z itself is left
                    // unchanged.
                    if (Applet.curCameraView.visible > 0) {
                        int New_Z = getValue_KeyValueAttr(opBase, keyFrame, 2) + base_z;
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, New_Z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    // Sets bits 24-63 of the color and keeps bits 0-23. The top byte of the 32-bit
                    // color is therefore always 0xff.
                    staticPixelOp.color |= 0xffffffffff000000L;
                    // Kinds 11 and 13 draw the whole image. Every other kind uses the part
                    // variants with the clip rectangle.
                    if (opBase.obj_kind != 11 && opBase.obj_kind != 13) {
                        // Any multiple of 360, negative ones included, counts as no rotation.
                        if ((base_rotate % 360) != 0) {
                            // Scaled variants are chosen only when both axes differ from 100. If
                            // just one axis differs, the unscaled call is used.
                            if (base_scale_x != 100 && base_scale_y != 100) {
                                Graph.DrawImageRotateZoomPart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index,
                                        al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                        base_rotate, img_flip, 0, staticPixelOp);
                            } else {
                                Graph.DrawImageRotatePart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index, al_index,
                                        opBase.anchor_x, opBase.anchor_y, base_rotate, img_flip, 0, staticPixelOp);
                            }
                        } else {
                            if (base_scale_x != 100 && base_scale_y != 100) {
                                Graph.DrawImageScalePart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index,
                                        al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                        img_flip, 0, staticPixelOp);
                            } else {
                                Graph.DrawImagePart((myImage) ref_list_myViewRes[value], New_X, New_Y,
                                        mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index, al_index,
                                        opBase.anchor_x, opBase.anchor_y, img_flip, staticPixelOp);
                            }
                        }
                    } else if ((base_rotate % 360) != 0) {
                        if (base_scale_x != 100 && base_scale_y != 100) {
                            Graph.DrawImageRotateZoom((myImage) ref_list_myViewRes[value], New_X, New_Y,
                                    img_index, pal_index, al_index, base_scale_x, base_scale_y, opBase.anchor_x,
                                    opBase.anchor_y, base_rotate, img_flip, 0, staticPixelOp);
                        } else {
                            Graph.DrawImageRotate((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                    pal_index, al_index, opBase.anchor_x, opBase.anchor_y, base_rotate, img_flip, 0,
                                    staticPixelOp);
                        }
                    } else if (base_scale_x != 100 && base_scale_y != 100) {
                        Graph.DrawImageScale((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                pal_index, al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                img_flip, 0, staticPixelOp);
                    } else {
                        Graph.DrawImage((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                pal_index, al_index, opBase.anchor_x, opBase.anchor_y, img_flip, staticPixelOp);
                    }
                } else if (res_kind == 1) {
                    AniContainer container = (AniContainer) ref_list_myViewRes[value];
                    // The container is updated before its frame is chosen. Its wrap index comes
                    // from attribute 42, and link code 32 can replace it.
                    AniContainer.Update(container);
                    value = getValue_KeyValueAttr(opBase, keyFrame, 5);
                    img_flip = FlipToFlipChange(base_flip, value);
                    // The cast keeps only the low 8 bits of the keyed value.
                    container.curWrapIndex = (byte) getValue_KeyValueAttr(opBase, keyFrame, 42);
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                // In this path, links change the pixel_* parameters passed down
                                // rather than staticPixelOp. Codes 16-20 are not handled.
                                case 0: {
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    pixel_kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    pixel_val = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    pixel_color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                                case 32: {
                                    container.curWrapIndex = (byte) link_data_value_list[i];
                                    break;
                                }
                            }
                        }
                    }
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0) {
                        // base_z itself is increased here, so the keyed depth is carried into the
                        // container's own painting.
                        base_z += getValue_KeyValueAttr(opBase, keyFrame, 2);
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, base_z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    pixel_color |= 0xffffffffff000000L;
                    // The container's frame is offset by its own tick.
                    Paint_OP_Container_Ani(container, keyFrame + container.tick, New_X, New_Y, base_z, base_scale_x,
                            base_scale_y, base_rotate, img_flip, pixel_kind, pixel_val, pixel_color);
                } else if (res_kind == 2) {
                    int y_axis_angleRotate;
                    StandingChara mStandingChara = (StandingChara) ref_list_myViewRes[value];
                    value = getValue_KeyValueAttr(opBase, keyFrame, 5);
                    img_flip = FlipToFlipChange(base_flip, value);
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                case 0: {
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    pixel_kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    pixel_val = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    pixel_color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                            }
                        }
                    }
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0) {
                        // As in the container path, base_z absorbs the keyed depth before
                        // painting.
                        base_z += getValue_KeyValueAttr(opBase, keyFrame, 2);
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, base_z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    // Fixed motion, face and cloth indices are applied only on the start frame.
                    // Later frames change them only for kind 13, through its keyed lists.
                    if (keyFrame == opBase.key_start) {
                        byte standAni;
                        byte clothIdx;
                        byte colorIdx;
                        if (opBase.obj_kind == 11) {
                            AniKeyObj_ViewRes_Simp keyObj = (AniKeyObj_ViewRes_Simp)opBase;
                            standAni  = keyObj.action_index;
                            clothIdx = keyObj.pal_index;
                            colorIdx = keyObj.alpha_index;
                        } else if (opBase.obj_kind == 13) {
                            AniKeyObj_ViewRes_Simp_Ex keyObj = (AniKeyObj_ViewRes_Simp_Ex)opBase;
                            standAni = keyObj.action_index;
                            clothIdx = keyObj.pal_index;
                            colorIdx = keyObj.alpha_index;
                        } else {
                            // Other kinds have no fixed indices and fall back to -1.
                            standAni = -1;
                            clothIdx = -1;
                            colorIdx = -1;
                        }
                        // (byte)0xFF and (byte)0xFFFFFFFF are both -1, so a -1 index becomes 0.
                        // Kinds other than 11 and 13 therefore reset motion, face and cloth to 0
                        // on the start frame. Only other negative values reach the >= 0 checks
                        // below and leave the character unchanged.
                        if(standAni == (byte)0xFF || standAni == (byte)0xFFFFFFFF)standAni = 0;
                        if(clothIdx  == (byte)0xFF || clothIdx  == (byte)0xFFFFFFFF)clothIdx  = 0;
                        if(colorIdx  == (byte)0xFF || colorIdx  == (byte)0xFFFFFFFF)colorIdx  = 0;
                        if(standAni >= 0){
                            mStandingChara.curMotion = standAni;
                        }
                        if(clothIdx >= 0){
                            mStandingChara.curFace = clothIdx;
                        }
                        if(colorIdx >= 0){
                            mStandingChara.curCloth = colorIdx;
                        }
                    } else {
                        if (opBase.obj_kind == 13) {
                            AniKeyObj_ViewRes_Simp_Ex ViewRes = (AniKeyObj_ViewRes_Simp_Ex)opBase;
                            if(ViewRes.list_actionIndex != null){
                                // A negative result leaves the current motion unchanged. The same
                                // rule applies to the face below.
                                y_axis_angleRotate = getValue_precision(ViewRes.list_actionIndex, keyFrame, 42);
                                if(y_axis_angleRotate >= 0){
                                    mStandingChara.curMotion = (byte)y_axis_angleRotate;
                                }
                            }
                            if(ViewRes.list_paletteIndex != null){
                                y_axis_angleRotate = getValue_precision(ViewRes.list_paletteIndex, keyFrame, 19);
                                if(y_axis_angleRotate >= 0){
                                    mStandingChara.curFace = (byte)y_axis_angleRotate;
                                }
                            }
                        }
                    }
                    pixel_color |= 0xffffffffff000000L;
                    // The character is painted at its own tick, not at keyFrame.
                    mStandingChara.Paint_StandCharacter(mStandingChara.tick, New_X, New_Y, base_z,
                            base_scale_x,  base_scale_y, base_rotate,  img_flip,
                            pixel_kind, pixel_val, pixel_color);
                }
            } else {
                // The object's range has ended.
                return  1;
            }
        } else {
            return 0;
        }
        return 0;
    }
}
