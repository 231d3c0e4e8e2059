/*
 * Rectangular touch target. SetButton places and activates it, CheckButton maps a touch point to
 * its return code, and Draw outlines the rectangle while it is active.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.Graph;

public class TouchButton {

    public byte mActive;        // 0일 때 작동하지 않음
    public int mRet;            // 버튼의 하는일
    public byte mCheck;            // 바로 직전에 눌렸는지를 체크

    public int x, y, width, height;    // Button의 위치, 크기
    public int anc_x, anc_y;

    public int param_1, param_2;

    public TouchButton() {
        init();
    }

    /**
     * Leaves param_1 and param_2 untouched.
     */
    public void init() {
        mActive = 0;
        mRet = 0;
        mCheck = 0;

        x = y = 0;
        width = height = 0;
        anc_x = anc_y = 0;
    }

    public void copy(TouchButton _src) {
        mRet = _src.mRet;
        mActive = _src.mActive;
        mCheck = _src.mCheck;
        x = _src.x;
        y = _src.y;
        width = _src.width;
        height = _src.height;
        anc_x = _src.anc_x;
        anc_y = _src.anc_y;

        param_1 = _src.param_1;
        param_2 = _src.param_2;
    }

    /**
     * Only deactivates; position, size, anchor and return code stay as they were set.
     */
    public void reset() {
        mActive = 0;
    }

    public void SetButton(int _ret, int _x, int _y, int _w, int _h, int _ax, int _ay, int _p1, int _p2) {
        mRet = _ret;
        x = _x;
        y = _y;
        width = _w;
        height = _h;

        param_1 = _p1;
        param_2 = _p2;

        anc_x = _ax;
        anc_y = _ay;

        mActive = 1;
        mCheck = 0;
    }

    public int CheckButton(int pixel_x, int pixel_y) {
        // Returns -1 when the button is inactive or the point misses it, otherwise mRet.
        if (mActive == 0) return -1;

        // The rectangle's origin is read from cons.wrapInt_x and cons.wrapInt_y right after
        // MoveAnchor applies the anchor, so MoveAnchor must run first. The hit box spans width by
        // height from that origin.
        Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
        if (ClbMath.Collision_rect2point(
                cons.wrapInt_x, cons.wrapInt_y, cons.wrapInt_x + width, cons.wrapInt_y + height,
                pixel_x, pixel_y)) {
            return mRet;
        }

        return -1;
    }

    public void Draw() {
        if (mActive == 0) return;

        Graph.SetColor(0x00ff0000);
        Graph.DrawRect(x, y, width, height, anc_x, anc_y);
    }
}
