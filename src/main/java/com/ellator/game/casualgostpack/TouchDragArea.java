/*
 * Scrollable drag region with inertia. SetTouchDragArea places and activates it, and CheckDragArea
 * hit-tests a touch. Once per frame, Update decays the glide vector touchDragVec and clamps
 * touchDragMove into minmax_width and minmax_height, where x holds the lower bound and y the
 * upper. It copies the clamped value into curDrag, the position actually used. ReturnPosInit eases
 * curDrag back to zero, and DrawScrollBar places thumbs by curDrag relative to the lower bounds.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class TouchDragArea {
    public byte mActive;        // 0일 때 작동하지 않음
    public int mRet;            // 버튼의 하는일
    public byte mCheck;            // 바로 직전에 눌렸는지를 체크

    public int x, y, width, height;    // Button의 위치, 크기
    public int anc_x, anc_y;

    public int param_1, param_2;

    public stVector2 touchClick;    // 클릭한 위치(화면상 위치이므로 Graph.화면 좌표이다)
    public stVector2 touchDragBefore;    // 클릭하고 드래그 시작한 위치
    public stVector2 touchDragMove;        // 드래그한 현재 위치
    public stVector2 touchDragVec;        // 드래그 후 실제로 이동하는 벡터

    public stVector2 minmax_width, minmax_height;        // X와 Y, 각 축별 최대, 최소값

    public stVector2 curDrag;            // 벽에 닿았을수도 있다고 가정하고 실제로 위치한 드래그 된 위치
                                                            // 이것이 실제로 사용하는 Drag 위치. touchDragMove = 터치한 위치
    public stVector2 curDragMove;        // cons.wrapInt_x 스크롤 적용한 드래그 된 위치
                                            // 한쪽 축만 드래그 할 때, Angle이 한쪽 축을 가리키도록 계산할 용도

    public stVector2 storeDragPos;    // 드래그를 취소할 때 원래 위치를 저장

    public TouchDragArea() {
        touchClick = new stVector2();
        touchDragBefore = new stVector2();
        touchDragMove = new stVector2();
        touchDragVec = new stVector2();
        minmax_width = new stVector2();
        minmax_height = new stVector2();
        curDrag = new stVector2();
        curDragMove = new stVector2();
        storeDragPos = new stVector2();

        init();
    }

    /**
     * Resets flags, geometry and the drag vectors but keeps the minmax ranges, curDrag,
     * storeDragPos and the anchor, so the bounds survive re-initialisation.
     */
    public void init() {
        mActive = 0;
        mRet = 0;
        mCheck = 0;

        x = y = 0;
        width = height = 0;

        touchClick.init();
        touchDragBefore.init();
        touchDragMove.init();
        touchDragVec.init();
        curDragMove.init();
    }

    /**
     * Same vector reset as init, leaving flags and geometry alone.
     */
    public void initVector() {
        touchClick.init();
        touchDragBefore.init();
        touchDragMove.init();
        touchDragVec.init();
        curDragMove.init();
    }

    public void copy(TouchDragArea _src) {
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

        touchClick.copy(_src.touchClick);
        touchDragBefore.copy(_src.touchDragBefore);
        touchDragMove.copy(_src.touchDragMove);
        touchDragVec.copy(_src.touchDragVec);

        minmax_width.copy(_src.minmax_width);
        minmax_height.copy(_src.minmax_height);

        curDrag.copy(_src.curDrag);
        curDragMove.copy(_src.curDragMove);
        storeDragPos.copy(_src.storeDragPos);
    }

    /**
     * Copies only the vector state; this area keeps its own flags, geometry and params.
     */
    public void copyStruct(TouchDragArea _src) {
        touchClick.copy(_src.touchClick);
        touchDragBefore.copy(_src.touchDragBefore);
        touchDragMove.copy(_src.touchDragMove);
        touchDragVec.copy(_src.touchDragVec);

        minmax_width.copy(_src.minmax_width);
        minmax_height.copy(_src.minmax_height);

        curDrag.copy(_src.curDrag);
        curDragMove.copy(_src.curDragMove);
        storeDragPos.copy(_src.storeDragPos);
    }

    /**
     * Only deactivates; all drag state is kept.
     */
    public void reset() {
        mActive = 0;
    }

    public void SetTouchDragArea(int _ret, int _x, int _y, int _w, int _h, int _ax, int _ay, int _p1, int _p2) {
        mRet = _ret;
        x = _x;
        y = _y;
        width = _w;
        height = _h;

        anc_x = _ax;
        anc_y = _ay;

        param_1 = _p1;
        param_2 = _p2;

        mActive = 1;
        mCheck = 0;
    }

    public int CheckDragArea(int pixel_x, int pixel_y) {
        // Returns -1 when the area is inactive or missed, otherwise mRet. The origin comes from
        // cons.wrapInt_x and cons.wrapInt_y right after MoveAnchor.
        if (mActive == 0) return -1;

        Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
        if (ClbMath.Collision_rect2point(cons.wrapInt_x, cons.wrapInt_y, cons.wrapInt_x + width,
                cons.wrapInt_y + height, pixel_x, pixel_y)) {
            return mRet;
        }
        return -1;
    }

    public void Update() {
        // Each call halves the vector, zeroes it below 65536, and divides it by a further 32 below
        // 655360. Example: 2,000,000 becomes 1,000,000 and is kept; the next call gives 500,000,
        // then 15,625; the one after gives 7,812, then 0, so the glide stops within a few frames.
        if (touchDragVec.x != 0) {
            touchDragVec.x >>= 1;

            if (cons.ABS(touchDragVec.x) < 65536) {        // 드래그 속도가 너무 느릴 때에는 아예 0으로 만듬
                touchDragVec.x = 0;
            } else if (cons.ABS(touchDragVec.x) < 655360) {    // 즉, 버벅 거리는 것을 막음
                touchDragVec.x >>= 5;
            }
        }
        if (touchDragVec.y != 0) {
            touchDragVec.y >>= 1;

            if (cons.ABS(touchDragVec.y) < 65536) {        // 드래그 속도가 너무 느릴 때에는 아예 0으로 만듬
                touchDragVec.y = 0;
            } else if (cons.ABS(touchDragVec.y) < 655360) {    // 즉, 버벅 거리는 것을 막음
                touchDragVec.y >>= 5;
            }
        }

        // Keeps touchDragMove inside [minmax_width.x, minmax_width.y], and curDrag gets the same
        // clamped value. Example: with range [-400, 0], a move to 30 gives 0 for both.
        if (touchDragMove.x > minmax_width.y) {    // 벽에 닿음
            curDrag.x = minmax_width.y;
            touchDragMove.x = minmax_width.y;
        } else if (touchDragMove.x < minmax_width.x) {
            curDrag.x = minmax_width.x;
            touchDragMove.x = minmax_width.x;
        } else {
            curDrag.x = touchDragMove.x;    // 벽에 닿지 않았을 때만 perspective를 변형해준다
            touchDragMove.x = touchDragMove.x;        // curDrag와 touchDragMove를 보정
        }

        if (touchDragMove.y > minmax_height.y) {
            curDrag.y = minmax_height.y;
            touchDragMove.y = minmax_height.y;
        } else if (touchDragMove.y < minmax_height.x) {
            curDrag.y = minmax_height.x;
            touchDragMove.y = minmax_height.x;
        } else {
            curDrag.y = touchDragMove.y;
            touchDragMove.y = touchDragMove.y;
        }

        // The glide is added only while no finger is down, and only after the clamp, so an
        // overshoot is pulled back by the clamp on the next call.
        if (TouchScreen.bTouch == false) {
            touchDragMove.x += cons.UNFIX(touchDragVec.x);
            touchDragMove.y += cons.UNFIX(touchDragVec.y);
        }
    }

    // 두 축이 모두 0에 도달했을 때만 true
    public boolean ReturnPosInit() {
        // Each call scales a nonzero axis by 2/3 with integer truncation, e.g. 9 → 6 → 4 → 2 → 1 →
        // 0. True is returned only on a call where both axes were already zero on entry, so
        // callers repeat until then.
        boolean result = false;
        boolean xDone;
        if (curDrag.x != 0) {
            curDrag.x = curDrag.x * 2 / 3;
            xDone = false;
        } else xDone = true;

        if (curDrag.y != 0) {
            curDrag.y = curDrag.y * 2 / 3;
        } else result = xDone;

        return result;
    }

    public void DrawScrollBar(
            int bar_x, int bar_y,
            int _dir, boolean bFillBack, boolean bTimeAlapa) {    // _dir: 0 가로, 1 세로, 2 둘 다
        // gPixelOp starts at 120, so the background fill uses that value whenever the branches
        // below leave it unchanged.
        PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);

        boolean use_transalpha = true;
        // Without time alpha the thumb is drawn with no pixel op. With it, dragTime 1–9 scales
        // both ops (5 gives 60 and 130), 10–40 draws the thumb without an op, and above 40 uses
        // 120 and Graph.ALPHA_MAX. A dragTime of zero or less draws nothing.
        if (bTimeAlapa == false)
            use_transalpha = false;
        else if (TouchScreen.dragTime > 0) {
            if (TouchScreen.dragTime < 10) {
                PixelOp.set(Applet.gPixelOp, 1, TouchScreen.dragTime * 12, -16777216L);
                PixelOp.set(Applet.gPixelOp_2, 1, TouchScreen.dragTime * 26, -16777216L);
            } else if (TouchScreen.dragTime <= 40)
                use_transalpha = false;
            else {
                PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
                PixelOp.set(Applet.gPixelOp_2, 1, Graph.ALPHA_MAX, -16777216L);
            }
        } else
            return;

        Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
        if (_dir == 0 || _dir == 2) {    // 옆으로 움직이는 것을 나타내는 니모(nemo)
            // A zero lower bound means there is no horizontal range to scroll, and it also keeps
            // that bound from being a divisor below.
            if (minmax_width.x != 0)    // 스크롤이 되는 부분에만 그려준다
            {
                if ( bFillBack == true )
                    Graph.FillRect_Ex(cons.wrapInt_x, cons.wrapInt_y + height + bar_y, width, 16, 0, 2, 0, Applet.gPixelOp);
                int term = width - 80;
                // The thumb travels over width minus 80 pixels, starting 40 from the left.
                // Example: width 300 gives 220, and curDrag.x at half of minmax_width.x gives 110.
                int dragged = term * curDrag.x / minmax_width.x;

                Graph.DrawImageRotate(Applet.imgScrollBar_virt, 40 + dragged + cons.wrapInt_x, height + bar_y - 8 + cons.wrapInt_y, 0, 0, 0, 1, 1, 90, 0, 0, use_transalpha ? Applet.gPixelOp_2 : null);
            }
        }
        if (_dir == 1 || _dir == 2) {    // 밑으로 움직이는 것을 나타내는 바(bar)
            if (minmax_height.x != 0)    // 스크롤이 되는 부분에만 그려준다
            {
                if ( bFillBack == true)
                    Graph.FillRect_Ex(cons.wrapInt_x + width + bar_x, cons.wrapInt_y, 16, height, 2, 0, 0, Applet.gPixelOp);
                int term = height - 80;
                // Vertical counterpart: the thumb moves over height minus 80, starting 40 below
                // the top, on the right edge shifted by bar_x.
                int dragged = term * curDrag.y / minmax_height.x;

                Graph.DrawImage(Applet.imgScrollBar_virt, cons.wrapInt_x + width + bar_x - 8, cons.wrapInt_y + 40 + dragged, 0, 0, 0, 1, 1, 0, use_transalpha ? Applet.gPixelOp_2 : null);
            }
        }
    }

    /**
     * Outlines the area only while it is active.
     */
    public void Draw() {
        if (mActive == 0) return;

        Graph.SetColor(0xff00ff00);
        Graph.DrawRect(x, y, width, height, anc_x, anc_y);
    }
}
