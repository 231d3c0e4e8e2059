package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

/**
 * Shared static scratch state for every paint call. AniLinkApply refills link_data_count and the
 * two lists, and the paint methods read them straight after. A nested or concurrent apply would
 * overwrite one caller's link data with another's.
 */
public class KeyAniManager {
    static int b;
    static int link_data_count;
    /**
     * Both lists hold at most 30 link entries per AniLinkApply call. AddLinkDataList writes
     * without a bound check, so a 31st entry throws ArrayIndexOutOfBoundsException.
     */
    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

    public static void Paint_OP_Text_Base (AniKeyObj_Text_Base opBObj, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        // A key_end of 0 or below means the key never ends. Otherwise the key is drawn for ticks
        // key_start up to, but not including, key_end.
        if (tick < opBObj.key_start) return;

        if (tick >= opBObj.key_end && opBObj.key_end > 0) return;

        int render_pos_x = opBObj.pos_x;
        int render_pos_y = opBObj.pos_y;
        int render_pos_z = pos_z;
        long render_color = opBObj.pixelop_color;
        int render_anchor_x = opBObj.anchor_x;
        int render_anchor_y = opBObj.anchor_y;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;
        int render_str_index = 0;

        // Link data is used only when every started link was still in range. If AniLinkApply
        // returns 0, the base values are drawn with no link adjustments at all.
        if (opBObj.aniLinkCount > 0)
            if (AniLinkApply(opBObj, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            // x in the low half, y in the high half
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            // Both scales are percentages, and each byte multiplies the current
                            // scale. For example, scale 200 with a low byte of 50 gives 200 * 50 /
                            // 100 = 100.
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            // The int is widened with sign extension, so a negative value sets the
                            // upper 32 bits before the alpha mask below.
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 10:
                            render_pos_z += opBObj.pos_z;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        // The offset follows the scale. At scale 150, an offset of 30 becomes 30 * 150 / 100 = 45.
        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            // FlipMoveApply hands its result back through cons.wrapInt_x and cons.wrapInt_y. Read
            // them before anything else calls it.
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            int x_tmp = render_pos_z + opBObj.pos_z;
            // CameraFrustum returns its result through last_frustum_x and last_frustum_y on the
            // same view.
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, x_tmp);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }

        if (opBObj.strList != null)
            if (render_str_index >= 0)
                if (render_str_index < opBObj.strList.length) {
                    // This forces the alpha byte and every higher bit on, so keyed colours are
                    // always drawn opaque. For example, 0x336699 becomes 0xFFFFFFFFFF336699.
                    long tmp_color = render_color | 0xffffffffff000000L;
                    Graph.SetColor(tmp_color);
                    ClbTextData.DrawString(opBObj.strList[render_str_index], render_x, render_y, render_anchor_x, render_anchor_y, 0, -1, -1);
                }
    }

    public static void Paint_OP_Text_Simple (AniKeyObj_Text_Simp opBSObj, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        if (tick < opBSObj.key_start) return;

        if (tick >= opBSObj.key_end && opBSObj.key_end > 0) return;

        int render_pos_x = 0;
        int render_pos_y = 0;
        int render_pos_z = pos_z;
        long render_color = opBSObj.pixelop_color;
        int render_anchor_x = opBSObj.anchor_x;
        int render_anchor_y = opBSObj.anchor_y;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;
        // The string index comes from keyed attribute 42 at this tick. A link entry of attribute
        // 32 can still replace it below.
        int render_str_index = getValue_KeyValueAttr(opBSObj, tick, 42);
        int render_set_font_style = 0;
        int render_set_font_size = 0;
        int render_set_offset_x = 0;
        // The default for offset y is -1. It stays -1 unless a link entry of attribute 26 supplies
        // both offsets.
        int render_set_offset_y = -1;
        render_pos_x = getValue_KeyValueAttr(opBSObj, tick, 0);
        render_pos_y = getValue_KeyValueAttr(opBSObj, tick, 1);
        if (opBSObj.aniLinkCount > 0)
            if (AniLinkApply(opBSObj, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 7:
                            render_anchor_x = link_data_value_list[i0];
                            break;
                        case 8:
                            render_anchor_y = link_data_value_list[i0];
                            break;
                        case 10:
                            render_pos_z += opBSObj.pos_z;
                            break;
                        case 17:
                            render_set_font_size = link_data_value_list[i0];
                            break;
                        case 18:
                            render_set_font_style = link_data_value_list[i0];
                            break;
                        case 26:
                            // Each offset keeps only 8 bits, so only values 0 to 255 come through
                            // unchanged.
                            render_set_offset_x = link_data_value_list[i0] & 255;
                            render_set_offset_y = link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            int x_tmp = render_pos_z + opBSObj.pos_z;
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, x_tmp);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }

        ClbTextData.SetFont(render_str_index);
        ClbTextData.SetFontStyle(render_set_font_style);
        ClbTextData.SetFontSize(render_set_font_size);

        long tmp_color = render_color | 0xffffffffff000000L;
        Graph.SetColor(tmp_color);
        ClbTextData.DrawString(opBSObj.strList[render_str_index], render_x, render_y, render_anchor_x, render_anchor_y, render_set_offset_x, render_set_offset_y, -1);
    }

    public static void Paint_OP_Text (AniKeyObj opBase, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        if (tick < opBase.key_start) return;

        if (tick >= opBase.key_end && opBase.key_end > 0) return;

        // A keyed attribute 7 of 0 hides the object at this tick, and nothing is drawn.
        if (getValue_KeyValueAttr(opBase, tick, 7) == 0) return;

        int render_pos_x = 0;
        int render_pos_y = 0;
        int render_pos_z = pos_z;
        long render_color = 0;
        int render_anchor_x = 0;
        int render_anchor_y = 0;
        int render_str_index = 0;
        int render_set_offset_x = 0;
        int render_set_offset_y = 0;
        String render_str = null;
        int render_font_size = 0;
        int render_font_style = 0;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;

        // Bit 1 of aniCalcBit chooses keyed position values over the static pos_x and pos_y.
        if ((opBase.aniCalcBit & 1) == 0) {
            render_pos_x = opBase.pos_x;
            render_pos_y = opBase.pos_y;
        } else {
            render_pos_x = getValue_KeyValueAttr(opBase, tick, 0);
            render_pos_y = getValue_KeyValueAttr(opBase, tick, 1);
        }

        // Bit 64 of aniCalcBit chooses keyed anchor values over the static anchor fields.
        if ((opBase.aniCalcBit & 64) == 0) {
            render_anchor_x = opBase.anchor_x;
            render_anchor_y = opBase.anchor_y;
        } else {
            render_anchor_x = getValue_KeyValueAttr(opBase, tick, 11);
            render_anchor_y = getValue_KeyValueAttr(opBase, tick, 12);
        }

        render_color = getValue_KeyValueAttr(opBase, tick, 10);
        // obj_kind decides which subclass the object is cast to. Kind 33 takes its font from fixed
        // fields, while kind 34 keys its font and offsets per tick. For any other kind, render_str
        // stays null.
        if (opBase.obj_kind == 33) {
            AniKeyObj_Text opBObj = (AniKeyObj_Text) opBase;
            render_str_index = getValue_KeyValueAttr(opBase, tick, 42);
            render_font_size = opBObj.fontHeight;
            render_font_style = opBObj.fontStyle;
            render_str = opBObj.strList[render_str_index];
        } else if (opBase.obj_kind == 34) {
            AniKeyObj_Text_Ex opBEObj = (AniKeyObj_Text_Ex) opBase;
            render_str_index = getValue_KeyValueAttr(opBase, tick, 42);
            render_font_size = getValue_KeyValueAttr(opBase, tick, 19);
            render_font_style = getValue_KeyValueAttr(opBase, tick, 20);
            render_set_offset_x = getValue_KeyValueAttr(opBase, tick, 30);
            render_set_offset_y = getValue_KeyValueAttr(opBase, tick, 31);
            render_str = opBEObj.strList[render_str_index];
        }

        if (opBase.aniLinkCount > 0)
            if (AniLinkApply(opBase, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 7:
                            render_anchor_x = link_data_value_list[i0];
                            break;
                        case 8:
                            render_anchor_y = link_data_value_list[i0];
                            break;
                        case 10:
                            // Here the link value itself is added to the depth. The other two
                            // paint methods add the object's pos_z instead.
                            render_pos_z += link_data_value_list[i0];
                            break;
                        case 17:
                            render_font_size = link_data_value_list[i0];
                            break;
                        case 18:
                            render_font_style = link_data_value_list[i0];
                            break;
                        case 26:
                            render_set_offset_x = link_data_value_list[i0] & 255;
                            render_set_offset_y = link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            // The camera depth is the linked depth plus keyed attribute 2 at this tick.
            int x_tmp = render_pos_z + getValue_KeyValueAttr(opBase, tick, 2);
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, x_tmp);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }
        ClbTextData.SetFont(render_str_index);
        ClbTextData.SetFontStyle(render_font_style);
        ClbTextData.SetFontSize(render_font_size);

        long tmp_color = render_color | 0xffffffffff000000L;
        Graph.SetColor(tmp_color);
        ClbTextData.DrawString(render_str, render_x, render_y, render_anchor_x, render_anchor_y, render_set_offset_x, render_set_offset_y, -1);
    }

    /**
     * Returns 1 when every started link contributed its entries, and 0 to make the caller drop all
     * link data for this tick.
     */
    public static int AniLinkApply (AniKeyObj_Base obj, int tick) {
        // The count is reset on every call, so entries never build up across ticks or objects.
        link_data_count = 0;
        for (int i0 = 0; i0 < obj.aniLinkCount; i0++) {
            AniLinkBase opLink = obj.aniLinkList[i0];
            // Links that have not started yet are skipped and do not cancel the apply.
            if (opLink.time_start > tick) continue;

            // The end is inclusive. With time_start 10 and time_len 5, ticks 10 to 15 are live,
            // and at tick 16 the whole apply returns 0.
            if (opLink.time_start + opLink.time_len < tick) return 0;

            // Link animations are evaluated in time relative to the link's own start.
            int link_tick = tick - opLink.time_start;
            if (opLink.link_kind == 0) {
                AniListPack aniListPack = ((AniPackLink) opLink).aniListPack;
                for (int i1 = 0; i1 < aniListPack.listCount; i1++)
                    if (AddLinkDataList(aniListPack.aniList[i1], link_tick, aniListPack.aniList[i1].aniKind) == 0) return 0;
            } else if (opLink.link_kind == 1) {
                AniLinkFreedom freedom = (AniLinkFreedom) opLink;
                if (AddLinkDataList(freedom.aniSrc, link_tick, freedom.attr) == 0) return 0;
            } else if (opLink.link_kind == 2) {
                AniFramePack framePack = (AniFramePack) opLink;
                AniListPack listPack = framePack.listPack;
                for (int i1 = 0; i1 < listPack.listCount; i1++)
                    if (link_tick >= framePack.list_frame_offset_arr[i0]
                            && AddLinkDataList(listPack.aniList[i1], link_tick - framePack.list_frame_offset_arr[i0], listPack.aniList[i1].aniKind) == 0) return 0;
            }
        }
        return 1;
    }

    /**
     * Appends one entry: the value taken from aniSrc at this tick, tagged with attr. Returns 0
     * without appending only when a kind-3 source is 0 at this tick.
     */
    public static int AddLinkDataList (AniList aniSrc, int tick, int attr) {
        switch (aniSrc.aniKind) {
            case 0:
                // x in the low half, y shifted into the high half
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 0) | getValue_AniList(aniSrc, tick, 1) << 16;
                break;
            case 1:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 3) | getValue_AniList(aniSrc, tick, 4) << 16;
                break;
            case 2:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 6);
                break;
            case 3:
                // A zero here stops the whole apply, so the caller draws without link adjustments.
                if (getValue_AniList(aniSrc, tick, 7) == 0) return 0;

                break;
            case 4:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 8);
                break;
            case 5:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 9);
                break;
            case 6:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 10);
                break;
            case 7:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 11);
                break;
            case 8:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 12);
        }

        // The tag is stored as a byte, so attr values above 127 wrap to negative and match no case
        // in the paint switches.
        link_data_attr_list[link_data_count++] = (byte) attr;
        return 1;
    }

    /**
     * Combines an existing flip with a further one. A 0 on either side leaves the other flip
     * unchanged. Order can matter, and pairs not in the table give 0. For example, 1 then 1 gives
     * 0, while 3 then 3 gives 4.
     */
    public static int FlipToFlipChange (int flip_orig, int flip_in) {
        if (flip_in == 0) return flip_orig;

        if (flip_orig == 0) return flip_in;

        switch (flip_orig) {
            case 1:
                if (flip_in == 2) return 6;

                if (flip_in == 4) return 2;
                break;
            case 2:
                if (flip_in == 1) return 6;

                if (flip_in == 4) return 1;
                break;
            case 3:
                if (flip_in == 3) return 4;

                if (flip_in == 4) return 5;
                break;
            case 4:
                if (flip_in == 1) return 2;

                if (flip_in == 2) return 1;

                if (flip_in == 3) return 5;

                if (flip_in == 5) return 3;
                break;
            case 5:
                if (flip_in == 4) return 3;

                if (flip_in == 5) return 4;
                break;
        }
        return 0;
    }

    /**
     * Returns 1 for the listed types and 0 for all others.
     */
    public static int getAniListKind (int type) {
        switch (type) {
            case 0:
            case 1:
            case 19:
            case 20:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 34:
            case 35:
                return 1;
            default:
                return 0;
        }
    }
}
