/*
 * Runs the hero selection popup, a scrolling list of ten heroes that slides in, lets the player
 * pick an owned hero or unlock a locked one with money or coins, then slides out. init records the
 * current hero and enters STATE_START, which loads the images. Update moves the page to STATE_RUN
 * after 15 ticks, and that state sets up the touch areas. The close button (id 17) sends InputKey
 * to STATE_END, which reloads hero resources and saves only if the hero changed since init; 15
 * ticks later Update frees the images and returns 1. TouchClick and Paint share list_start_y,
 * list_contents_height and the drag offset, so hit-tests line up with drawn rows.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_HeroPage_Inf {
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 7;

    public int state, tick;
    /**
     * Holds the hero that was current when init ran, packed with PackValueCipher and
     * Applet.testValue. Read it only through GetWomanIndex, because the raw field is not the plain
     * index.
     */
    private int _womanIndex;
    public int GetWomanIndex() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, _womanIndex); }
    public void SetWomanIndex(int _cnt) {
        _womanIndex = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }
    public int runState;

    public int list_contents_height, list_start_y;

    public void init() {
        ChangeState(STATE_START);
        // Each row is 180 px tall and row 0's centre sits at y 180. TouchSetting sets both values
        // again.
        list_contents_height = 180;
        list_start_y = list_contents_height;

        // STATE_END compares this stored value with the current hero to decide whether to reload
        // resources.
        SetWomanIndex(Applet.themaManager.themaInf.GetCurHero());
    }

    myImage imgListBar;
    myImage imgBtnBuy;
    myImage imgBack;
    myImage[] imgChar;
    public void Load(){
        // imgListBar doubles as the loaded flag: Load does nothing while it is set, and Free
        // clears it so the next STATE_START reloads everything.
        if( imgListBar == null){
            imgListBar = ClbLoader.CreateImage(1471, 0, 0);
            imgBtnBuy = ClbLoader.CreateImage(1012, 15, 0);
            imgBack = ClbLoader.CreateImage(1424, 0, 0);

            // One portrait per hero, matching the ten rows that TouchClick and Paint loop over.
            imgChar = new myImage[10];
            // 캐릭 사진 로딩
            for(int i=0; i<10; i++)
                imgChar[i] = ClbLoader.CreateImage(4330+i, 0, 0);
            ClbUtil.SystemGC();
        }
    }
    public void Free(){
        cons.SAFE_DELETE_IMAGE(imgListBar);
        imgListBar = null;
        cons.SAFE_DELETE_IMAGE(imgBtnBuy);
        imgBtnBuy = null;
        cons.SAFE_DELETE_IMAGE(imgBack);
        imgBack = null;
        // imgChar is dropped as a whole, so Load must run again before the next Paint.
        for(int i=0; i<10; i++) cons.SAFE_DELETE_IMAGE(imgChar[i]);
        imgChar = null;
        ClbUtil.SystemGC();
    }

    public void TouchSetting(int mode, int param1) {
        TouchScreen.initTouch();

        // Button id 17 is the key that InputKey checks, drawn by Paint at the same position.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+310, 48, 90, 90, 1, 1, 0, 0);

        // Area 1 is the scrolling list below the 95 px title band; its drag offset shifts every
        // row.
        TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, 95, Graph.lcd_w, Graph.lcd_h-95, 1, 0, 0, 0);
        TouchScreen.dragTime = 50;
        TouchScreen.touchArea_count = 2;
        list_contents_height = 180;
        list_start_y = list_contents_height;
        // Restores a saved scroll position once, then clears it so later setups start at the top.
        if( store_list_pos_y != 0 ){
            TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
            store_list_pos_y =0;
        }
        // The drag range of -1000..0 lets the list scroll up by at most 1000 px and never down
        // past row 0.
        TouchScreen.mTouchArea[1].minmax_height.x = -1000;
        TouchScreen.mTouchArea[1].minmax_height.y = 0;
    }

    public boolean TouchClick(int point_x, int point_y) {
        if(TouchScreen.touchArea_value == 1 ) {
            // Row i is centred at list_start_y + i*180 + drag. Example with drag 0 and point_y
            // 300: (300 - 90) / 180 = 1, so the tap hits row 1, which spans 270..450.
            int index = (point_y - (list_start_y - (list_contents_height>>1) +TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDrag.y ))/list_contents_height;
            if(index >= 0 && index < 10 ) {
                // Accepts only the button column, 245 ± 90 px right of centre, which matches Paint
                // because offset_x equals lcd_cw in STATE_RUN.
                if(point_x > Graph.lcd_cw + 245 - 90 && point_x < Graph.lcd_cw + 245 + 90 ){
                    // ey is the offset from the row centre. In the example, 300 - 180 - 180 = -60.
                    // The ±80 test also rejects points above row 0, which integer division
                    // truncates to index 0.
                    int ey = point_y - (list_contents_height*(index) ) - (list_start_y + TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDrag.y);
                    if(ey > -80 && ey < 80){
                        // Tapping the hero already in use only plays the press animation.
                        if( index == Applet.themaManager.themaInf.GetCurHero() ){
                            Applet.ChangeMoveTick(-5, 16, index);
                        }
                        else if( Applet.themaManager.themaInf.GetHeroOpenCheck(index) == 0 ){
                            // The upper half hits the money button drawn at sy-40 (tick id 12);
                            // the lower half hits the coin button at sy+40 (id 13).
                            if( ey < 0 ){
                                Applet.ChangeMoveTick(-5, 12, index);
                                Applet.gameNet.payCount = 0;
                                Applet.gameNet.BuyLink(12, 0, index);
                            } else {
                                Applet.ChangeMoveTick(-5, 13, index);
                                if( Applet.themaManager.themaInf.GetCoinCnt() >= SkillBox.CASH_HERO_OPEN_COIN_INF[index] ){
                                    Applet.gameNet.payCount = 0;
                                    Applet.gameNet.CashBuyApply(13, 0, index);
                                } else {
                                    Sound.SetEf( 3 );
                                    // A notice is added only when none is pending, so repeated
                                    // taps do not stack messages.
                                    if( Applet.noticeStringCount == 0 )
                                        Applet.AddNoticeString("코인이 부족합니다.");
                                }
                            }
                        } else {
                            Applet.ChangeMoveTick(-5, 16, index);
                            // Only the selection is stored here; the hero's resources are reloaded
                            // when the page reaches STATE_END.
                            Applet.themaManager.themaInf.SetCurHero((byte)index);
                        }
                        Applet.KeyPressReset();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void InputKey(int keyCode) {
        if( keyCode == 0 ) return;
        // Keys are ignored for the first 5 ticks of each state.
        if(tick < 5) return;

        if(state == STATE_RUN) {
            if(Applet.KeyPressCheck(17)){
                TouchScreen.DeleteClrBtn();
                ChangeState(STATE_END);
                Sound.SetEf( 0, 0 );
            }
        }
        Applet.KeyPressReset();
    }

    public void ChangeState(int _state) {
        state = _state;
        tick = 0;
        switch(_state) {
            case STATE_START:
                Load();
                break;
            case STATE_RUN:
                Applet.TouchSetting(0,0);
                break;
            case STATE_END:
                // Reloads, saves and rebuilds the on-screen hero only when the selection differs
                // from the one recorded at init.
                if( Applet.themaManager.themaInf.GetCurHero() < 10 ){
                    if( Applet.themaManager.themaInf.GetCurHero() != GetWomanIndex() ){
                        def_inf.LoadHeroResource();
                        Applet.SaveFile(30, 3, 0);

                        if( Applet.npcControl_inf.hero != null ){

                            Applet.npcControl_inf.hero.FreeResource();
                            Applet.npcControl_inf.hero.LoadResource(50, Applet.themaManager.themaInf.GetCurHero());
                            // Places the rebuilt hero 250 px to the left.
                            Applet.npcControl_inf.hero.moveOffsetX = -250;
                        }
                    }
                }
                break;
        }
    }

    public int Update() {
        tick++;
        switch(state){
            case STATE_START:
                // tick is incremented before this test, so STATE_START lasts 16 updates.
                if(tick > 15) ChangeState(STATE_RUN);
                break;
            case STATE_END:
                if(tick > 15) {
                    // The images are freed before returning 1, so the page cannot be painted again
                    // until Load runs.
                    Free();
                    return 1;
                }
        }
        return 0;
    }
    public int store_list_pos_y;
    public void Paint() {
        int offset_x = Graph.lcd_cw;
        switch(state) {
            case STATE_START:
                // Slides the page during entry and exit. STATE_RUN leaves offset_x at lcd_cw,
                // which TouchClick's fixed button column relies on.
                offset_x += Applet.PopupMoveTick(75, 15, tick, 1);
                break;
            case STATE_RUN:
                break;
            case STATE_END:
                offset_x += Applet.PopupMoveTick(75, 15, tick, 2);
                break;
        }

        Graph.DrawImage(imgBack, offset_x, 0, 0, 0, 0, 1, 0, 0, null);
        Graph.SetColor(-11301684);
        // Draws 4 px borders on the left, right and top edges.
        Graph.FillRect(offset_x - Graph.lcd_cw, 0, 4, Graph.lcd_h, 0, 0 );
        Graph.FillRect(offset_x + Graph.lcd_cw - 4, 0, 4, Graph.lcd_h, 0, 0 );
        Graph.FillRect(0, 0, Graph.lcd_w, 4, 0, 0 );

        Applet.DrawOutlineString(offset_x, 45, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
                "주인공 선택", 2, 5);

        Applet.DrawButtonPlus_Coin_Inf(offset_x - 160, 45);

        int sy = 0;
        // sy is the centre of row 0: the live drag offset, or the stored position while one is
        // pending.
        if( store_list_pos_y == 0 )
            sy = list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
        else
            sy = (list_start_y + sy) + store_list_pos_y;

        // Rows are clipped to the area below the title band, which is the same area as touch area
        // 1.
        Graph.SetClip(offset_x, 95, Graph.lcd_w-16, Graph.lcd_h-95, 1, 0);
        PixelOp.set( Applet.gPixelOp_2, 4, 50, 0xff0000ff );
        for( int i=0; i<10; i++ ) {
            // Rows 1 to 4 are drawn with gPixelOp_2, configured just before the loop.
            Graph.DrawImage(imgListBar, offset_x, sy, 0, 0, 0, 1, 1, 0, i> 0 && i < 5 ? Applet.gPixelOp_2:null );
            if( imgChar[i] == null ) continue;

            // Row 1's portrait is shifted a further 30 px left.
            Graph.DrawImage(imgChar[i], offset_x-230-(i==1?30:0), sy+80, 0, 0, 0, 1, 2, 0, null);
            Applet.tempString = "$y스킬: $w";
            Applet.tempString += def_inf.charSkillName[i];
            ClbTextData.SetFont(3);
            // For rows after 0 the skill name is raised 22 px so the explanation fits at sy+18;
            // row 0 has no explanation.
            ClbTextData.DrawString(Applet.tempString, offset_x, sy-(i>0?22:0), 1, 1, 0, -1, 0);
            ClbTextData.SetFont(3);

            if( i > 0 ){
                Applet.tempString = "$w";
                Applet.tempString += def_inf.charSkillExplain[i];
                ClbTextData.SetFont(3);
                ClbTextData.DrawString(Applet.tempString, offset_x-5, sy+18, 1, 1, 0, -1, 0);
                ClbTextData.SetFont(3);
            }

            if( Applet.themaManager.themaInf.GetCurHero() == i ){
                PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
                // Tick ids 16, 12 and 13 match TouchClick's ChangeMoveTick calls, so the tapped
                // button plays its press animation.
                Applet.DrawImageScaleByMoveTick(imgBtnBuy, offset_x+245, sy-(0), 0, 0, 0, 1, 1, 0, Applet.gPixelOp, 16, Applet.moveParam, i, 0);
                Applet.DrawOutlineString(offset_x+245, sy-(0), 1, 1, -1118482L, 0xff000000, "사용중", 2, 4);
            } else {
                if( Applet.themaManager.themaInf.GetHeroOpenCheck(i) == 0 ){

                    Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, offset_x+245, sy-40, 0, 4, 0, 1, 1, 0, null, 12, Applet.moveParam, i, 0);
                    Applet.DrawNumberDotSplit( SkillBox.CASH_HERO_OPEN_MONEY_INF[i], offset_x+245, sy-40,
                            1, 1, 0xffff, -2, Applet.imgNumber_Money_Mid, 13);

                    Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, offset_x+245, sy+40, 0, 1, 0, 1, 1, 0, null, 13, Applet.moveParam, i, 0);
                    Graph.DrawImage(Applet.imgIconPlusShop, offset_x+200, sy+40, 0, 1, 0, 1, 1, 0, null );
                    Applet.DrawNumberDotSplit( SkillBox.CASH_HERO_OPEN_COIN_INF[i], offset_x+245+20, sy+40,
                            1, 1, 0xffff, -1, Applet.imgNumber_Lv_Yellow, 14);

                } else {
                    Applet.DrawImageScaleByMoveTick(imgBtnBuy, offset_x+245, sy, 0, 1, 0, 1, 1, 0, null, 16, Applet.moveParam, i, 0);
                    Applet.DrawOutlineString(offset_x+245, sy, 1, 1, -1118482L, 0xff000000, "선택하기", 2, 4);
                }
            }

            // Advances by the same 180 px step that TouchClick divides by.
            sy += list_contents_height;
        }
        Graph.ResetClip();
        // The close button is drawn after ResetClip so it appears over the title band, at button
        // 17's position.
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, offset_x + 310, 48, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 18+1, 0);
    }
}
