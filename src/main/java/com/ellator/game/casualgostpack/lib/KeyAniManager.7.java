package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

/**
 * Draws keyed rectangle animations. All scratch objects are static and are overwritten on every
 * paint call, so nothing may keep them across calls or paint from two threads at once.
 */
public class KeyAniManager {

    static int b;
    static int link_data_count;

    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();

    static Deform_RSP staticDeform = new Deform_RSP();
    static stVector3[] screenVec3 = new stVector3[4];
    static stVector3[] calcVec3 = new stVector3[4];
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    /**
     * These hold attribute ids and values filled by AniLinkApply. Only the first link_data_count
     * entries are read, and the capacity is 30.
     */
    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

    public static void Paint_OP_Rect_Simple(AniKeyObj_Rect_Simp opObj, int keyFrame,
            int x, int y, int z, int scale_x, int scale_y,
            int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color) {

        // The object is drawn from key_start inclusive to key_end exclusive. A key_end of 0 or
        // less means it never ends.
        if (keyFrame < opObj.key_start)
            return;
        if (keyFrame >= opObj.key_end && opObj.key_end > 0)
            return;

        short anchor_x = opObj.anchor_x;
        short anchor_y = opObj.anchor_y;
        int keyScale_x = getValue_KeyValueAttr(opObj, keyFrame, 3);
        int keyScale_y = getValue_KeyValueAttr(opObj, keyFrame, 4);
        int keyPos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
        int keyPos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
        // A pixel_kind of 0 takes kind and value from the keys. Any other value overrides both,
        // but color still comes from attribute 10.
        if (pixel_kind == 0) {
            staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
            staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
            staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
        } else {
            staticPixelOp.kind = pixel_kind;
            staticPixelOp.value = pixel_val;
            staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
        }

        int depth = 0;
        int cornerRound = 0;
        // The && skips AniLinkApply when there are no links. Only a return of 1 means
        // link_data_attr_list and link_data_value_list hold fresh entries for this frame.
        if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1) {
            // apply the values collected from the linked animation
            for (int i = 0; i < link_data_count; i++) {
                switch (link_data_attr_list[i]) {
                    // position: x in the low byte, y in bits 16..23
                    case 0:
                        // Each axis takes only an unsigned 0..255 byte, so a link can only move
                        // right or down. For example, 0x00140005 gives x += 5 and y += 20.
                        keyPos_x += (link_data_value_list[i] & 0xff);
                        keyPos_y += ((link_data_value_list[i] >> 16) & 0xff);
                        break;
                    // scale in percent: x in the low byte, y in bits 16..23
                    case 1:
                        // The link scale changes the caller's scale before the key offsets are
                        // scaled below, so it shrinks the position offset as well as the size. For
                        // example, scale_x 100 with a low byte of 50 gives 50.
                        scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
                        scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
                        break;
                    case 2:
                        rotate += link_data_value_list[i];
                        break;
                    case 4:
                        // A forced caller kind wins over the link kind. Link value and color are
                        // not guarded this way.
                        if (pixel_kind == 0)
                            staticPixelOp.kind = link_data_value_list[i];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[i];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[i];
                        break;
                    case 9:
                        flip = FlipToFlipChange(flip, link_data_value_list[i]);
                        break;
                    case 10:
                        z += link_data_value_list[i];
                        break;
                    case 21:
                        depth = link_data_value_list[i];
                        break;
                    case 22:
                        cornerRound = link_data_value_list[i];
                        break;
                }
            }
        }

        // Integer division truncates toward zero. For example, an offset of 40 at scale 150
        // becomes 60, and an offset of 7 at scale 50 becomes 3.
        if (keyPos_x != 0)
            keyPos_x = keyPos_x * scale_x / 100;
        if (keyPos_y != 0)
            keyPos_y = keyPos_y * scale_y / 100;

        int real_x = x, real_y = y;
        if (flip == 0) {
            real_x += keyPos_x;
            real_y += keyPos_y;
        } else {
            // FlipMoveApply returns its result through cons.wrapInt_x and cons.wrapInt_y, so read
            // them immediately, before any other call can overwrite them.
            FlipMoveApply(x, y, keyPos_x, keyPos_y, flip);
            real_x = cons.wrapInt_x;
            real_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            int point_z = z + opObj.pos_z;
            Applet.curCameraView.CameraFrustum(real_x, real_y, scale_x, scale_y, point_z);
            real_x = Applet.curCameraView.last_frustum_x;
            real_y = Applet.curCameraView.last_frustum_y;
        }

        // Setting bits 24..63 forces the alpha byte to 0xff, so a color from a key or a link can
        // never make the shape translucent. This also touches staticPixelOp_2 even when this call
        // never set it.
        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;

        // Any multiple of 360, negative ones included, counts as unrotated. Only this branch draws
        // ellipses and uses cornerRound and depth. The rotated branch draws only rect_kind 0 and
        // 1.
        if (rotate % 360 == 0) {
            // Key sizes are in unscaled units. For example, 80 at scale 150 gives 120 pixels.
            int scrWidth = (keyScale_x * scale_x / 100);
            int scrHeight = (keyScale_y * scale_y / 100);
            switch (opObj.rect_kind) {
                case 0:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    break;
                case 1:
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                    break;
                case 3:
                case 5:
                    Graph.DrawEllipse_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y);
                    break;
            }
        } else {
            ClbMath.RotateVertexRect(screenVert, keyScale_x, keyScale_y, scale_x, scale_y, anchor_x, anchor_y, rotate);
            if(opObj.rect_kind == 0)
                Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(opObj.rect_kind == 1)
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
        }
    }

    public static void Paint_OP_Rect(AniKeyObj opBase, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_value, long pixel_color) {
        
        if(keyFrame < opBase.key_start)
            return;
        if(keyFrame >= opBase.key_end && opBase.key_end > 0)
            return;

        // Attribute 7 acts as a visibility flag, and 0 hides the object for this frame.
        int key_visible = getValue_KeyValueAttr(opBase, keyFrame, 7);
        if(key_visible == 0)
            return;

        int calc_pos_x = 0, calc_pos_y = 0, calc_rotate = 0, calc_scale_x = 0, calc_scale_y = 0;
        int anchor_x = 0, anchor_y = 0, depth = 0, cornerRound = 0;

        // each aniCalcBit flag selects the animated key value over the stored one
        if((opBase.aniCalcBit & 1) == 0)
            { calc_pos_x = opBase.pos_x;
              calc_pos_y = opBase.pos_y; }
        else
            { calc_pos_x = getValue_KeyValueAttr(opBase, keyFrame, 0);
              calc_pos_y = getValue_KeyValueAttr(opBase, keyFrame, 1); }
        
        if((opBase.aniCalcBit & 2) == 0)
            calc_rotate = (int)opBase.rotate;
        else
            calc_rotate = getValue_KeyValueAttr(opBase, keyFrame, 6);
        // The caller rotation is added on top of whichever source was chosen above.
        calc_rotate += rotate;
        
        if((opBase.aniCalcBit & 4) == 0)
            { calc_scale_x = opBase.scale_x;
              calc_scale_y = opBase.scale_y; }
        else
            { calc_scale_x = getValue_KeyValueAttr(opBase, keyFrame, 3);
              calc_scale_y = getValue_KeyValueAttr(opBase, keyFrame, 4); }

        if((opBase.aniCalcBit & 0x40) == 0)
            { anchor_x = opBase.anchor_x;
              anchor_y = opBase.anchor_y; }
        else
            { anchor_x = getValue_KeyValueAttr(opBase, keyFrame, 11);
              anchor_y = getValue_KeyValueAttr(opBase, keyFrame, 12); }

        if((opBase.aniCalcBit & 0x20) == 0)
        {   if(pixel_kind == 0)
                { staticPixelOp.kind = opBase.pixelop_kind;
                  staticPixelOp.value = opBase.pixelop_value; }
            else
                { staticPixelOp.kind = pixel_kind;
                  staticPixelOp.value = pixel_value; }
            staticPixelOp.color = opBase.pixelop_color;
        }
        else
        {   if(pixel_kind == 0)
                { staticPixelOp.kind = getValue_KeyValueAttr(opBase, keyFrame, 8);
                  staticPixelOp.value = getValue_KeyValueAttr(opBase, keyFrame, 9); }
            else
                { staticPixelOp.kind = pixel_kind;
                  staticPixelOp.value = pixel_value; }
            staticPixelOp.color = getValue_KeyValueAttr(opBase, keyFrame, 10);
        }

        int res_kind = 0, shear_x = 0, shear_y = 0;
        int perspect_h = 0, perspect_v = 0;
        // The obj_kind must match the subclass: 28 is AniKeyObj_Rect and 29 is AniKeyObj_Rect_Ex,
        // otherwise the cast throws. Other kinds keep res_kind 0, which means a plain fill.
        if(opBase.obj_kind == 28)
        {   AniKeyObj_Rect rect = (AniKeyObj_Rect)opBase;
            res_kind = rect.res_kind;
            if((opBase.aniCalcBit & 0x1000) == 0)
                depth = rect.depth;
            else
                depth = getValue_KeyValueAttr(opBase, keyFrame, 25);
            if((opBase.aniCalcBit & 0x2000) == 0)
                cornerRound = rect.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(opBase, keyFrame, 26);
        }
        else if(opBase.obj_kind == 29)
        {   AniKeyObj_Rect_Ex rect = (AniKeyObj_Rect_Ex)opBase;
            res_kind = rect.res_kind;
            if((opBase.aniCalcBit & 0x1000) == 0)
                depth = rect.depth;
            else
                depth = getValue_KeyValueAttr(opBase, keyFrame, 25);
            if((opBase.aniCalcBit & 0x2000) == 0)
                cornerRound = rect.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(opBase, keyFrame, 26);
            if((opBase.aniCalcBit & 0x100) == 0)
                { shear_x = rect.shear_x;
                  shear_y = rect.shear_y; }
            else
                { shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
                  shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14); }
            if((opBase.aniCalcBit & 0x200) == 0)
                { perspect_h = rect.perspect_h;
                  perspect_v = rect.perspect_v; }
            else
                { perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
                  perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16); }
        }
        // kinds that draw with a second pixel operation
        if(res_kind == 2
                || (res_kind >= 5
                    && res_kind <= 7))
        {   if (pixel_kind == 0)
                { staticPixelOp_2.kind = getValue_KeyValueAttr(opBase, keyFrame, 27);
                  staticPixelOp_2.value = getValue_KeyValueAttr(opBase, keyFrame, 28); }
            else
                { staticPixelOp_2.kind = pixel_kind;
                  staticPixelOp_2.value = pixel_value; }
            staticPixelOp_2.color = getValue_KeyValueAttr(opBase, keyFrame, 29);
        }

        // Link values are applied after the aniCalcBit choice, so they add to or replace whichever
        // source was picked.
        if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
            // apply the values collected from the linked animation
            for (int i = 0; i < link_data_count; i++) {
                switch (link_data_attr_list[i]) {
                    // position: x in the low byte, y in bits 16..23
                    case 0:
                        calc_pos_x += (link_data_value_list[i] & 0xff);
                        calc_pos_y += ((link_data_value_list[i] >> 16) & 0xff);
                        break;
                    // scale in percent: x in the low byte, y in bits 16..23
                    case 1:
                        scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
                        scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
                        break;
                    case 2:
                        calc_rotate += link_data_value_list[i];
                        break;
                    case 4:
                        if (pixel_kind == 0)
                            staticPixelOp.kind = link_data_value_list[i];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[i];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[i];
                        break;
                    case 9:
                        flip = FlipToFlipChange(flip, link_data_value_list[i]);
                        break;
                    case 10:
                        z += link_data_value_list[i];
                        break;
                    case 21:
                        depth = link_data_value_list[i];
                        break;
                    case 22:
                        cornerRound = link_data_value_list[i];
                        break;
                    // Cases 23..25 change the second pixel operation and exist only in this
                    // method.
                    case 23:
                        staticPixelOp_2.kind = link_data_value_list[i];
                        break;
                    case 24:
                        staticPixelOp_2.value = link_data_value_list[i];
                        break;
                    case 25:
                        staticPixelOp_2.color = link_data_value_list[i];
                        break;
                }
            }
        }

        if (calc_pos_x != 0)
            calc_pos_x = calc_pos_x * scale_x / 100;
        if (calc_pos_y != 0)
            calc_pos_y = calc_pos_y * scale_y / 100;

        int real_x = x, real_y = y;
        if (flip == 0) {
            real_x += calc_pos_x;
            real_y += calc_pos_y;
        } else {
            FlipMoveApply(x, y, calc_pos_x, calc_pos_y, flip);
            real_x = cons.wrapInt_x;
            real_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            // Here the depth comes from key attribute 10, not from a stored pos_z.
            int point_z = z + getValue_KeyValueAttr(opBase, keyFrame, 10);
            Applet.curCameraView.CameraFrustum(real_x, real_y, scale_x, scale_y, point_z);
            real_x = Applet.curCameraView.last_frustum_x;
            real_y = Applet.curCameraView.last_frustum_y;
        }
        
        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;
        
        // Any nonzero shear or perspective takes this path ahead of the rotation test. Only
        // obj_kind 29 can set them, and only res_kind 0..2 draw here.
        if(shear_x != 0 || shear_y != 0 || perspect_h != 0 || perspect_v != 0)
        {
            // shear or perspective: draw through the deformed vertices
            staticDeform.init();
            staticDeform.shear_x = shear_x;
            staticDeform.shear_y = shear_y;
            staticDeform.perspect_h = perspect_h;
            staticDeform.perspect_v = perspect_v;
            staticDeform.rotate = calc_rotate;
            staticDeform.scale_x = scale_x;
            staticDeform.scale_y = scale_y;
            // The short cast truncates anchors outside -32768..32767.
            staticDeform.anchor_x = (short)anchor_x;
            staticDeform.anchor_y = (short)anchor_y;
            staticDeform.deform = 1;

            // The vertices are built from the shape size and caller scale, then moved through the
            // camera matrix. Flip is applied after that transform.
            ClbMath.VertexDeform_Rspc(screenVec3, calc_scale_x, calc_scale_y, staticDeform);

            for(int pp = 0; pp < 4; pp++)
                ClbMath.MultVector3_Matrix44(calcVec3[pp], screenVec3[pp], ClbMath.gCamera.matrix.mat);

            if(flip != 0)
                ClbMath.FlipVertex_vector3(calcVec3, 4, flip);

            if(res_kind == 0)
                Graph.FillRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
            else if(res_kind == 1)
                Graph.DrawRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
            else if(res_kind == 2)
            {   Graph.FillRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
                Graph.DrawRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp_2);
            }
        }
        else if (calc_rotate % 360 == 0) {
            int scrWidth = calc_scale_x * scale_x / 100;
            int scrHeight = calc_scale_y * scale_y / 100;
            switch (res_kind) {
                case 0:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    break;
                case 1:
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                    break;
                case 2:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp_2);
                    break;
                // Ellipses take no pixel operation.
                case 4:
                case 5:
                    Graph.DrawEllipse_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y);
                    break;
                case 6:
                    Graph.DrawGradient_Horz_Ex(real_x, real_y, scrWidth, scrHeight, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                    break;
                case 7:
                    Graph.DrawGradient_Virt_Ex(real_x, real_y, scrWidth, scrHeight, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                    break;
            }
        } else {
            ClbMath.RotateVertexRect(screenVert, calc_scale_x, calc_scale_y, scale_x, scale_y, anchor_x, anchor_y, calc_rotate);
            // Flip is applied to the rotated vertices themselves. Position was already flipped
            // through FlipMoveApply.
            if(flip != 0)
                ClbMath.FlipVertex(screenVert, 4, flip);

            if(res_kind == 0)
                Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(res_kind == 1)
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(res_kind == 2)
            {   Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp_2);
            }
        }
    }
}
