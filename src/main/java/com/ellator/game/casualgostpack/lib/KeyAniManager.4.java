package com.ellator.game.casualgostpack.lib;

// Stores a numeric attribute into an animation key object, selecting the target field by the
// object's kind and the attribute code.
public class KeyAniManager {

    /**
     * Writes one value into exactly one field of the key object, chosen by obj_kind and the
     * attribute code, then returns. A code means different things in different kinds. For example
     * 42 is action_index on image and container kinds but textIndex on text kinds, and 19 is
     * pal_index on image kinds but fontHeight on kind 33. Callers must therefore pair codes with
     * the kind they target. A code a kind does not handle, or a kind with no case, is ignored with
     * no error. A mistyped code changes nothing rather than failing. A null object throws
     * NullPointerException on the obj_kind read.
     */
    public static void setValue_KeyValueAttr(AniKeyObj_Base keyObj_base, int key, int par01_keyValue) {
        // Kinds 0 to 21 use the table in this branch, and every kind from 22 up goes to the else
        // branch, which first casts the object to AniKeyObj. A class given a kind of 22 or more
        // must therefore extend AniKeyObj, or every call throws ClassCastException whatever the
        // code is. Moving a kind across 22 switches it to a different code table.
        if (keyObj_base.obj_kind < 22) {
            // Codes 0, 1, 11 and 12 are answered here for every kind under 22 before the per-kind
            // switch runs. A per-kind case for one of them would never be reached. Unlike the
            // branch for kinds 22 and up, scale, rotate, visible and pixelop codes are not shared
            // here and only work where a kind lists them.
            switch (key) {
                case 0:
                    // Positions are stored as the full int with no cast, so they keep the whole
                    // 32-bit range, unlike the anchor fields just below.
                    keyObj_base.pos_x = par01_keyValue;
                    return;
                case 1:
                    keyObj_base.pos_y = par01_keyValue;
                    return;
                case 11:
                    // The anchor is cut to 16 bits, for example 70000 becomes 4464, while pos_x
                    // and pos_y above are not.
                    keyObj_base.anchor_x = (short) par01_keyValue;
                    return;
                case 12:
                    keyObj_base.anchor_y = (short) par01_keyValue;
                    return;
                default:
                    // Most cases cast to the class that matches their kind before looking at the
                    // code. A kind number that does not match the real class throws
                    // ClassCastException even when the code would be ignored. Kinds with no case
                    // fall to the default and nothing is written.
                    switch (keyObj_base.obj_kind) {
                        case 0:
                            // The cast sits inside the code test, so a mismatched class for kind 0
                            // only throws when code 5 is actually sent. Kinds 7, 9, 10, 19, 22, 23
                            // and 35 follow the same pattern.
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Base) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 1:
                            // Here the cast runs before any code is checked, so a mismatched class
                            // throws for every code that reaches the per-kind switch, ignored
                            // codes included.
                            AniKeyObj_ViewRes_Base aniKeyObj_ViewRes_Base = (AniKeyObj_ViewRes_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            // A byte cast keeps only the low 8 bits: 300 is stored
                                            // as 44 and 200 as -56. Index values above 127
                                            // therefore read back as negative numbers, so callers
                                            // must keep byte-sized attributes in -128..127.
                                            aniKeyObj_ViewRes_Base.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            // A short cast keeps the low 16 bits: 40000 is stored
                                            // as -25536. Values must stay within -32768..32767 to
                                            // survive unchanged.
                                            aniKeyObj_ViewRes_Base.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Base.pal_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Base.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Base.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 2:
                            // Kind 2 accepts the same codes as kind 1, plus codes 21 to 24 for the
                            // clip rectangle.
                            AniKeyObj_ViewRes_Base_Clip aniKeyObj_ViewRes_Base_Clip = (AniKeyObj_ViewRes_Base_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Base_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes_Base_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Base_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Base_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            // Clip codes run 21 = clip_x, 22 = clip_y, 23 =
                                            // clip_width, 24 = clip_height. Each is cut to 16
                                            // bits.
                                            switch (key) {
                                                case 21:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Base_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Base_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 3:
                            // In the branch for kinds under 22, only kinds 3 and 15 accept codes 3
                            // and 4 for scale. Sending a scale code to any other kind below 22
                            // writes nothing.
                            AniKeyObj_Rect_Base aniKeyObj_Rect_Base = (AniKeyObj_Rect_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key == 3) {
                                // Scale is cut to 16 bits, so 40000 is stored as -25536.
                                aniKeyObj_Rect_Base.scale_x = (short) par01_keyValue;
                                return;
                            } else if (key == 4) {
                                aniKeyObj_Rect_Base.scale_y = (short) par01_keyValue;
                                return;
                            } else {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Rect_Base.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Rect_Base.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        // The colour is stored as the full int, so all 32 bits
                                        // survive, unlike the kind and value fields beside it,
                                        // which are cut to one byte.
                                        aniKeyObj_Rect_Base.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            }
                        case 4:
                            // Kind 4 takes code 2, codes 8 to 10 for pixelop_, and codes 34 to 41
                            // for the vertex slots. Kind 16 below uses the same table.
                            AniKeyObj_Poly_Base aniKeyObj_Poly_Base = (AniKeyObj_Poly_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Poly_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Poly_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Poly_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            // Codes 34 to 41 map in order onto vertex[0] to
                                            // vertex[7]. For example, code 34 writes vertex[0] and
                                            // code 41 writes vertex[7]. The array needs at least
                                            // eight entries, or the higher codes throw
                                            // ArrayIndexOutOfBoundsException. Each value is cut to
                                            // 16 bits.
                                            aniKeyObj_Poly_Base.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 5:
                            // Kind 5 takes code 2, codes 8 to 10 for pixelop_, and codes 30 to 33
                            // for the two end points. Kind 17 below uses the same table.
                            AniKeyObj_Line_Base aniKeyObj_Line_Base = (AniKeyObj_Line_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Line_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Line_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Line_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 30:
                                            // The end points are cut to 16 bits each. For example
                                            // 33000 becomes -32536.
                                            aniKeyObj_Line_Base.sx = (short) par01_keyValue;
                                            return;
                                        case 31:
                                            aniKeyObj_Line_Base.sy = (short) par01_keyValue;
                                            return;
                                        case 32:
                                            aniKeyObj_Line_Base.ex = (short) par01_keyValue;
                                            return;
                                        case 33:
                                            aniKeyObj_Line_Base.ey = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 6:
                            // Kind 6 takes only code 2 and codes 8 to 10. Every other code is
                            // ignored.
                            AniKeyObj_Text_Base aniKeyObj_Text_Base = (AniKeyObj_Text_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Text_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Text_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Text_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    return;
                            }
                        case 7:
                            if (key == 42) {
                                ((AniKeyObj_Container_Base) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 8:
                            // Kind 8 answers only code 2 and code 7 (visible).
                            AniKeyObj_Camera_Base aniKeyObj_Camera_Base = (AniKeyObj_Camera_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Camera_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key != 7) {
                                return;
                            } else {
                                // visible is kept as one byte, so only the low 8 bits of the value
                                // count: 256 is stored as 0.
                                aniKeyObj_Camera_Base.visible = (byte) par01_keyValue;
                                return;
                            }
                        case 9:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Simp) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 10:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Simp_Ex) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 11:
                            // Kinds 11 to 14 add code 20 (alpha_index) and codes 8 to 10 to the
                            // kind 1 table. Kinds 12 and 14 also take the clip codes 21 to 24.
                            AniKeyObj_ViewRes_Simp aniKeyObj_ViewRes_Simp = (AniKeyObj_ViewRes_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            // The simple image kinds 11 to 14 put codes 8 to 10
                                            // into pixel_kind, pixel_value and pixel_color. The
                                            // rect, poly, line and text kinds use the pixelop_
                                            // fields for the same codes, so the two field sets are
                                            // not interchangeable.
                                            aniKeyObj_ViewRes_Simp.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            // The colour keeps all 32 bits because no cast is
                                            // applied.
                                            aniKeyObj_ViewRes_Simp.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp.pal_index = (byte) par01_keyValue;
                                                    return;
                                                // Code 20 reaches alpha_index only in kinds 11 to 14
                                                // and 24 to 27. Kinds 1 and 2 ignore it.
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 12:
                            // Kind 12 combines the kind 11 codes with the clip codes 21 to 24.
                            AniKeyObj_ViewRes_Simp_Clip aniKeyObj_ViewRes_Simp_Clip = (AniKeyObj_ViewRes_Simp_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Clip.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Clip.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Clip.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Clip.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                case 21:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 13:
                            AniKeyObj_ViewRes_Simp_Ex aniKeyObj_ViewRes_Simp_Ex = (AniKeyObj_ViewRes_Simp_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Ex.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Ex.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Ex.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Ex.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 14:
                            // Kind 14 accepts the same codes as kind 12.
                            AniKeyObj_ViewRes_Simp_Ex_Clip aniKeyObj_ViewRes_Simp_Ex_Clip = (AniKeyObj_ViewRes_Simp_Ex_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Ex_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                case 21:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Ex_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Ex_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 15:
                            // Kind 15 accepts the same codes as kind 3.
                            AniKeyObj_Rect_Simp aniKeyObj_Rect_Simp = (AniKeyObj_Rect_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key == 3) {
                                aniKeyObj_Rect_Simp.scale_x = (short) par01_keyValue;
                                return;
                            } else if (key == 4) {
                                aniKeyObj_Rect_Simp.scale_y = (short) par01_keyValue;
                                return;
                            } else {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Rect_Simp.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Rect_Simp.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        aniKeyObj_Rect_Simp.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            }
                        case 16:
                            AniKeyObj_Poly_Simp aniKeyObj_Poly_Simp = (AniKeyObj_Poly_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Simp.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Poly_Simp.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Poly_Simp.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Poly_Simp.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            aniKeyObj_Poly_Simp.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 17:
                            // Kind 17 accepts the same codes as kind 5.
                            AniKeyObj_Line_Simp aniKeyObj_Line_Simp = (AniKeyObj_Line_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line_Simp.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Line_Simp.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Line_Simp.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Line_Simp.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 30:
                                            aniKeyObj_Line_Simp.sx = (short) par01_keyValue;
                                            return;
                                        case 31:
                                            aniKeyObj_Line_Simp.sy = (short) par01_keyValue;
                                            return;
                                        case 32:
                                            aniKeyObj_Line_Simp.ex = (short) par01_keyValue;
                                            return;
                                        case 33:
                                            aniKeyObj_Line_Simp.ey = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 18:
                            // Kind 18 is the only kind under 22 that maps code 42 to textIndex.
                            AniKeyObj_Text_Simp aniKeyObj_Text_Simp = (AniKeyObj_Text_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key != 42) {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Text_Simp.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Text_Simp.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        aniKeyObj_Text_Simp.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            } else {
                                // In text kinds code 42 sets textIndex, while in image and
                                // container kinds the same code sets action_index. Text_Base (kind
                                // 6) has no case for 42, so the code is ignored there.
                                aniKeyObj_Text_Simp.textIndex = (byte) par01_keyValue;
                                return;
                            }
                        case 19:
                            if (key == 42) {
                                ((AniKeyObj_Container_Simp) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 20:
                            AniKeyObj_Container_Simp_Ex aniKeyObj_Container_Simp_Ex = (AniKeyObj_Container_Simp_Ex) keyObj_base;
                            // Code 26 sets camera_index for this container kind. The rect kinds 28
                            // and 29 use the same code for cornerRound.
                            if (key != 26) {
                                if (key == 42) {
                                    aniKeyObj_Container_Simp_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                                return;
                            }
                            // The camera index is cut to one byte, so values must stay within
                            // -128..127.
                            aniKeyObj_Container_Simp_Ex.camera_index = (byte) par01_keyValue;
                            return;
                        case 21:
                            AniKeyObj_Camera_Simp aniKeyObj_Camera_Simp = (AniKeyObj_Camera_Simp) keyObj_base;
                            // Kind 21 in this branch answers codes 2, 7, 23 and 24 only. Codes 23
                            // and 24 are the codes the clip kinds use for clip_width and
                            // clip_height, and there is no case for clip_x or clip_y (21 and 22).
                            if (key != 2) {
                                if (key != 7) {
                                    if (key != 23) {
                                        if (key == 24) {
                                            // Cut to 16 bits like the other clip sizes, so 70000
                                            // becomes 4464.
                                            aniKeyObj_Camera_Simp.clip_height = (short) par01_keyValue;
                                            return;
                                        }
                                        return;
                                    }
                                    aniKeyObj_Camera_Simp.clip_width = (short) par01_keyValue;
                                    return;
                                }
                                aniKeyObj_Camera_Simp.visible = (byte) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Camera_Simp.pos_z = par01_keyValue;
                            return;
                        // A kind with no case here is silently ignored, with nothing written.
                        default:
                            return;
                    }
            }
        } else {
            // This cast runs before any code is checked. A kind-22-or-higher object that is not an
            // AniKeyObj throws even for codes that would later be ignored.
            AniKeyObj aniKeyObj = (AniKeyObj) keyObj_base;
            // Codes 0, 1, 3, 4 and 6 to 12 are settled here for every kind from 22 up, before the
            // per-kind switch. Codes 8 to 10 therefore always write the shared pixelop_ fields,
            // and a per-kind case for any of these codes would never be reached. Codes 2 (pos_z)
            // and 5 (flip) are left to the per-kind cases below.
            switch (key) {
                case 0:
                    aniKeyObj.pos_x = par01_keyValue;
                    return;
                case 1:
                    aniKeyObj.pos_y = par01_keyValue;
                    return;
                case 3:
                    // Scale and rotate are cut to 16 bits for every kind from 22 up. A rotate of
                    // 70000 is stored as 4464.
                    aniKeyObj.scale_x = (short) par01_keyValue;
                    return;
                case 4:
                    aniKeyObj.scale_y = (short) par01_keyValue;
                    return;
                case 6:
                    aniKeyObj.rotate = (short) par01_keyValue;
                    return;
                case 7:
                    // Any kind from 22 up can be hidden through code 7, because this case is
                    // shared by all of them.
                    aniKeyObj.visible = (byte) par01_keyValue;
                    return;
                case 8:
                    aniKeyObj.pixelop_kind = (byte) par01_keyValue;
                    return;
                case 9:
                    aniKeyObj.pixelop_value = (byte) par01_keyValue;
                    return;
                case 10:
                    // The colour keeps all 32 bits here too.
                    aniKeyObj.pixelop_color = par01_keyValue;
                    return;
                case 11:
                    aniKeyObj.anchor_x = (short) par01_keyValue;
                    return;
                case 12:
                    aniKeyObj.anchor_y = (short) par01_keyValue;
                    return;
                default:
                    // Only codes not handled by the shared block above reach this switch.
                    switch (keyObj_base.obj_kind) {
                        case 21:
                            AniKeyObj_Camera aniKeyObj_Camera = (AniKeyObj_Camera) keyObj_base;
                            if (key != 2) {
                                if (key != 23) {
                                    if (key == 24) {
                                        aniKeyObj_Camera.clip_height = (short) par01_keyValue;
                                        return;
                                    }
                                    return;
                                }
                                aniKeyObj_Camera.clip_width = (short) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Camera.pos_z = par01_keyValue;
                            return;
                        case 22:
                            if (key == 5) {
                                ((AniKeyObj_Wrap) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 23:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Ex) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 24:
                            // Kinds 24 and 25 take 5 as flip, 42 as action_index and 17 to 20 for
                            // the image fields. Kind 25 also takes the clip codes 21 to 24.
                            AniKeyObj_ViewRes aniKeyObj_ViewRes = (AniKeyObj_ViewRes) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes.alpha_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 25:
                            // Kind 25 is kind 24 plus the clip rectangle. Both sets of codes are
                            // cut to their field widths.
                            AniKeyObj_ViewRes_Clip aniKeyObj_ViewRes_Clip = (AniKeyObj_ViewRes_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Clip.alpha_index = (byte) par01_keyValue;
                                            return;
                                        case 21:
                                            aniKeyObj_ViewRes_Clip.clip_x = (short) par01_keyValue;
                                            return;
                                        case 22:
                                            aniKeyObj_ViewRes_Clip.clip_y = (short) par01_keyValue;
                                            return;
                                        case 23:
                                            aniKeyObj_ViewRes_Clip.clip_width = (short) par01_keyValue;
                                            return;
                                        case 24:
                                            aniKeyObj_ViewRes_Clip.clip_height = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 26:
                            // Kinds 26 and 27 add codes 13 to 16 for shear and perspective to the
                            // kind 24 table. Kinds 29 and 31 use the same codes for the same
                            // fields.
                            AniKeyObj_ViewRes_Ex aniKeyObj_ViewRes_Ex = (AniKeyObj_ViewRes_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 13:
                                            // Shear and perspective are cut to 16 bits, so 32768
                                            // is stored as -32768.
                                            aniKeyObj_ViewRes_Ex.shear_x = (short) par01_keyValue;
                                            return;
                                        case 14:
                                            aniKeyObj_ViewRes_Ex.shear_y = (short) par01_keyValue;
                                            return;
                                        case 15:
                                            aniKeyObj_ViewRes_Ex.perspect_h = (short) par01_keyValue;
                                            return;
                                        case 16:
                                            aniKeyObj_ViewRes_Ex.perspect_v = (short) par01_keyValue;
                                            return;
                                        case 17:
                                            aniKeyObj_ViewRes_Ex.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Ex.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Ex.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Ex.alpha_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 27:
                            // Kind 27 accepts every code from kind 26 plus the clip codes 21 to
                            // 24.
                            AniKeyObj_ViewRes_Ex_Clip aniKeyObj_ViewRes_Ex_Clip = (AniKeyObj_ViewRes_Ex_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Ex_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 13:
                                            aniKeyObj_ViewRes_Ex_Clip.shear_x = (short) par01_keyValue;
                                            return;
                                        case 14:
                                            aniKeyObj_ViewRes_Ex_Clip.shear_y = (short) par01_keyValue;
                                            return;
                                        case 15:
                                            aniKeyObj_ViewRes_Ex_Clip.perspect_h = (short) par01_keyValue;
                                            return;
                                        case 16:
                                            aniKeyObj_ViewRes_Ex_Clip.perspect_v = (short) par01_keyValue;
                                            return;
                                        case 17:
                                            aniKeyObj_ViewRes_Ex_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Ex_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Ex_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Ex_Clip.alpha_index = (byte) par01_keyValue;
                                            return;
                                        case 21:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_x = (short) par01_keyValue;
                                            return;
                                        case 22:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_y = (short) par01_keyValue;
                                            return;
                                        case 23:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_width = (short) par01_keyValue;
                                            return;
                                        case 24:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_height = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Ex_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Ex_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 28:
                            // Kind 28 has no case for code 5. A flip sent to a plain rect is
                            // ignored, while kind 29 accepts it.
                            AniKeyObj_Rect aniKeyObj_Rect = (AniKeyObj_Rect) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                // Codes 27 to 29 write a second pixel operation, pixel2_. This is
                                // separate from the pixelop_ fields that codes 8 to 10 already set
                                // in the shared block above.
                                case 25:
                                    aniKeyObj_Rect.depth = (byte) par01_keyValue;
                                    return;
                                case 26:
                                    // cornerRound and depth are one byte each, so values above 127
                                    // read back negative.
                                    aniKeyObj_Rect.cornerRound = (byte) par01_keyValue;
                                    return;
                                case 27:
                                    aniKeyObj_Rect.pixel2_kind = (byte) par01_keyValue;
                                    return;
                                case 28:
                                    aniKeyObj_Rect.pixel2_value = (byte) par01_keyValue;
                                    return;
                                case 29:
                                    // pixel2_color keeps the full 32-bit value.
                                    aniKeyObj_Rect.pixel2_color = par01_keyValue;
                                    return;
                                default:
                                    return;
                            }
                        case 29:
                            // Kind 29 accepts the kind 28 codes plus 5 (flip) and codes 13 to 16
                            // for shear and perspective.
                            AniKeyObj_Rect_Ex aniKeyObj_Rect_Ex = (AniKeyObj_Rect_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                switch (key) {
                                    case 13:
                                        aniKeyObj_Rect_Ex.shear_x = (short) par01_keyValue;
                                        return;
                                    case 14:
                                        aniKeyObj_Rect_Ex.shear_y = (short) par01_keyValue;
                                        return;
                                    case 15:
                                        aniKeyObj_Rect_Ex.perspect_h = (short) par01_keyValue;
                                        return;
                                    case 16:
                                        aniKeyObj_Rect_Ex.perspect_v = (short) par01_keyValue;
                                        return;
                                    default:
                                        switch (key) {
                                            case 25:
                                                aniKeyObj_Rect_Ex.depth = (byte) par01_keyValue;
                                                return;
                                            case 26:
                                                aniKeyObj_Rect_Ex.cornerRound = (byte) par01_keyValue;
                                                return;
                                            case 27:
                                                aniKeyObj_Rect_Ex.pixel2_kind = (byte) par01_keyValue;
                                                return;
                                            case 28:
                                                aniKeyObj_Rect_Ex.pixel2_value = (byte) par01_keyValue;
                                                return;
                                            case 29:
                                                aniKeyObj_Rect_Ex.pixel2_color = par01_keyValue;
                                                return;
                                            default:
                                                return;
                                        }
                                }
                            } else {
                                aniKeyObj_Rect_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 30:
                            // Kind 30 takes code 2, codes 27 to 29 for pixel2_, and codes 34 to 41
                            // for the vertex slots. It has no flip, unlike kind 31.
                            AniKeyObj_Poly aniKeyObj_Poly = (AniKeyObj_Poly) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 27:
                                    aniKeyObj_Poly.pixel2_kind = (byte) par01_keyValue;
                                    return;
                                case 28:
                                    aniKeyObj_Poly.pixel2_value = (byte) par01_keyValue;
                                    return;
                                case 29:
                                    aniKeyObj_Poly.pixel2_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            aniKeyObj_Poly.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 31:
                            // Kind 31 accepts the kind 30 codes plus flip and codes 13 to 16 for
                            // shear and perspective.
                            AniKeyObj_Poly_Ex aniKeyObj_Poly_Ex = (AniKeyObj_Poly_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                switch (key) {
                                    case 13:
                                        aniKeyObj_Poly_Ex.shear_x = (short) par01_keyValue;
                                        return;
                                    case 14:
                                        aniKeyObj_Poly_Ex.shear_y = (short) par01_keyValue;
                                        return;
                                    case 15:
                                        aniKeyObj_Poly_Ex.perspect_h = (short) par01_keyValue;
                                        return;
                                    case 16:
                                        aniKeyObj_Poly_Ex.perspect_v = (short) par01_keyValue;
                                        return;
                                    default:
                                        switch (key) {
                                            case 27:
                                                aniKeyObj_Poly_Ex.pixel2_kind = (byte) par01_keyValue;
                                                return;
                                            case 28:
                                                aniKeyObj_Poly_Ex.pixel2_value = (byte) par01_keyValue;
                                                return;
                                            case 29:
                                                aniKeyObj_Poly_Ex.pixel2_color = par01_keyValue;
                                                return;
                                            default:
                                                switch (key) {
                                                    case 34:
                                                    case 35:
                                                    case 36:
                                                    case 37:
                                                    case 38:
                                                    case 39:
                                                    case 40:
                                                    case 41:
                                                        // The same mapping applies as in kind 30: code 40,
                                                        // for example, writes vertex[6].
                                                        aniKeyObj_Poly_Ex.vertex[key - 34] = (short) par01_keyValue;
                                                        return;
                                                    default:
                                                        return;
                                                }
                                        }
                                }
                            } else {
                                aniKeyObj_Poly_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 32:
                            // Kind 32 takes code 25 as depth and codes 30 to 33 as end points. The
                            // pixel operation codes 8 to 10 were already handled in the shared
                            // block.
                            AniKeyObj_Line aniKeyObj_Line = (AniKeyObj_Line) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line.pos_z = par01_keyValue;
                                return;
                            } else if (key != 25) {
                                switch (key) {
                                    case 30:
                                        aniKeyObj_Line.sx = (short) par01_keyValue;
                                        return;
                                    case 31:
                                        aniKeyObj_Line.sy = (short) par01_keyValue;
                                        return;
                                    case 32:
                                        aniKeyObj_Line.ex = (short) par01_keyValue;
                                        return;
                                    case 33:
                                        aniKeyObj_Line.ey = (short) par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            } else {
                                // depth is cut to one byte, for example 260 becomes 4.
                                aniKeyObj_Line.depth = (byte) par01_keyValue;
                                return;
                            }
                        case 33:
                            AniKeyObj_Text aniKeyObj_Text = (AniKeyObj_Text) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text.pos_z = par01_keyValue;
                                return;
                            } else if (key != 19) {
                                if (key == 20) {
                                    aniKeyObj_Text.fontStyle = (byte) par01_keyValue;
                                    return;
                                } else if (key == 42) {
                                    aniKeyObj_Text.textIndex = (byte) par01_keyValue;
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                // fontHeight is one byte, so a height of 200 is stored as -56.
                                aniKeyObj_Text.fontHeight = (byte) par01_keyValue;
                                return;
                            }
                        case 34:
                            // Kind 34 accepts the kind 33 codes plus 30 and 31 for the word range.
                            AniKeyObj_Text_Ex aniKeyObj_Text_Ex = (AniKeyObj_Text_Ex) keyObj_base;
                            if (key != 2) {
                                if (key != 19) {
                                    if (key != 20) {
                                        // Codes 30 and 31 set wordStart and wordLen here. In the
                                        // line kinds the same codes set the start point sx and sy.
                                        if (key != 30) {
                                            if (key != 31) {
                                                if (key == 42) {
                                                    aniKeyObj_Text_Ex.textIndex = (byte) par01_keyValue;
                                                    return;
                                                }
                                                return;
                                            }
                                            // wordLen and wordStart are cut to 16 bits, so a value
                                            // of 65536 is stored as 0.
                                            aniKeyObj_Text_Ex.wordLen = (short) par01_keyValue;
                                            return;
                                        }
                                        aniKeyObj_Text_Ex.wordStart = (short) par01_keyValue;
                                        return;
                                    }
                                    aniKeyObj_Text_Ex.fontStyle = (byte) par01_keyValue;
                                    return;
                                }
                                aniKeyObj_Text_Ex.fontHeight = (byte) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Text_Ex.pos_z = par01_keyValue;
                            return;
                        case 35:
                            if (key == 42) {
                                ((AniKeyObj_Container) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 36:
                            AniKeyObj_Container_Ex aniKeyObj_Container_Ex = (AniKeyObj_Container_Ex) keyObj_base;
                            // As with kind 20, code 26 sets camera_index here, and code 42 sets
                            // action_index. Every other code is ignored.
                            if (key != 26) {
                                if (key == 42) {
                                    aniKeyObj_Container_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                                return;
                            }
                            aniKeyObj_Container_Ex.camera_index = (byte) par01_keyValue;
                            return;
                        // Kinds above 36, and kind numbers that fall outside the handled cases,
                        // are ignored with nothing written.
                        default:
                            return;
                    }
            }
        }
    }

}
