/*
 * Holds the state of one card animation: view, start, destination and current coordinates, tick
 * and scale counters, card and frame indices, and a quad object for drawing. copy loads all of
 * this from another instance.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.lib.Object3d_Quad;

public class BIG_CARD_PART {
    public int mCount,mMaxTick,mView_x,mView_y,mStart_x,mStart_y,mDest_x,mDest_y,mCur_x,mCur_y,mCard_index,mBackLay_index,mEffect,mDelete,mCnt_index,mIndex;
    public int mUser,mStartFlg,mScaleTick,mFrame_index,mCurScale;
    public Object3d_Quad quadObj;
    /**
     * Each new instance gets its own quad. After copy, this object uses the source's quad instead.
     */
    public BIG_CARD_PART(){
        quadObj=new Object3d_Quad();
    }
    public void copy(BIG_CARD_PART obj){
        mCount=obj.mCount;
        mMaxTick=obj.mMaxTick;
        mView_x=obj.mView_x;
        mView_y=obj.mView_y;
        mStart_x=obj.mStart_x;
        mStart_y=obj.mStart_y;
        mDest_x=obj.mDest_x;
        mDest_y=obj.mDest_y;
        mCur_x=obj.mCur_x;
        mCur_y=obj.mCur_y;
        mCard_index=obj.mCard_index;
        mBackLay_index=obj.mBackLay_index;
        mEffect=obj.mEffect;
        mDelete=obj.mDelete;
        mCnt_index=obj.mCnt_index;
        mUser=obj.mUser;
        mStartFlg=obj.mStartFlg;
        mScaleTick=obj.mScaleTick;
        mFrame_index=obj.mFrame_index;
        mCurScale=obj.mCurScale;
        mIndex=obj.mIndex;
        // This assigns the reference, so both objects then share and draw through the same quad.
        quadObj=obj.quadObj;
    }
}
