/*
 * Runs a daily challenge popup: it shows a scrollable list of invite entries, each with a large
 * character image, its mission lines, a reward and a start button for entries not yet cleared.
 * ChangeState sets the state, resets tick and opens a 10-tick transition, while Update counts
 * ticks, moves START to RUN after 15 ticks and lets GO and END run 15 ticks before freeing images
 * and returning 1 or -1 (otherwise 0). TouchSetting and TouchClick share drag area 1 with Paint,
 * whose curDrag.y scrolls the list. store_list_pos_y keeps that scroll offset across a leave and
 * return.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_DayEvent_Inf {
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_GO = 3;
    public static final int STATE_END = 4;
    /**
     * One of the STATE_ constants; runState is a separate transition phase (0 idle, 1 entering, 2
     * waiting before a pushed state change).
     */
    public int state;
    public int tick;
    public int runState;
    public int runState_tick;
    public int pushState;

    public int list_start_y;
    public int list_contents_height;
    myImage[] imgChar = new myImage[3];
    myImage imgListBar;
    /**
     * Scroll offset saved when an entry is started; nonzero means a position is waiting to be
     * restored, and Paint uses it in place of the live drag.
     */
    public int store_list_pos_y;

    public void init() {
        ChangeState(STATE_START);

        list_contents_height = 305;
        list_start_y = Graph.lcd_ch - 275;

        // Restores the scroll saved by TouchClick so the list reopens where the player left it,
        // then clears it so it is applied once.
        if (store_list_pos_y != 0) {
            TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
            store_list_pos_y = 0;
        }
    }

    public void Load() {
        // The null check on imgListBar stops repeated ChangeState(STATE_START) calls from loading
        // images twice; Free sets it back to null.
        if (imgListBar == null) {
            int i;
            imgListBar = ClbLoader.CreateImage(610, 0, 0);

            short charImgIdx;
            for (i = 0; i < 3; i++) {
                //커다란 캐릭터.
                charImgIdx = Applet.inviteData_inf.inviteData[i].GetCharIndex();
                imgChar[i] = ClbLoader.CreateImage(4351 + charImgIdx);
            }
            ClbUtil.SystemGC();

        }
    }

    public void Free() {
        int i;
        cons.SAFE_DELETE_IMAGE(imgListBar);
        imgListBar = null;

        for (i = 0; i < 3; i++) {
            cons.SAFE_DELETE_IMAGE(imgChar[i]);
            imgChar[i] = null;
        }
        ClbUtil.SystemGC();
    }

    public void TouchSetting(int max, int cur) {

        TouchScreen.initTouch();
        // In RUN a back button (id 17) and a drag area matching Paint's clip rectangle are
        // registered; every other state gets one full-screen button (id 16) that absorbs touches,
        // so the list cannot be tapped during the intro or fade.
        if (state == STATE_RUN) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 240, Graph.lcd_ch + 560, 90, 90, 1, 1, 0, 0);

            TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch - 430, 630, 924, 1, 0, 0, 0);
            TouchScreen.dragTime = 50;
            TouchScreen.touchArea_count = 2;

            int inviteCnt = Applet.inviteData_inf.GetInviteListCnt();
            // Sets how far up the list may scroll: with 5 entries, (5 - 3) * 305 + 300 = 910, so
            // the drag runs from -910 to 0; fewer than 3 entries gives 0 and no scrolling.
            int dif = (inviteCnt < 3) ? 0 : ((inviteCnt - 3) * list_contents_height + 300);
            TouchScreen.mTouchArea[1].minmax_height.x = -dif;

            TouchScreen.mTouchArea[1].minmax_height.y = 0;

            if (store_list_pos_y != 0) {
                TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
                store_list_pos_y = 0;
            }

        } else {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
        }
    }

    public boolean TouchClick(int x, int y) {
        int x2 = x;
        int y2 = y;

        //RUN
        if (TouchScreen.touchArea_value == 1) {

            // Finds the tapped row by measuring from half a row above the first row's centre, then
            // dividing by the 305-pixel row height; with no scroll, a tap 200 pixels below
            // list_start_y gives (200 + 152) / 305 = 1.
            int listSelect = (y2 - (list_start_y - (list_contents_height >> 1) + TouchScreen.mTouchArea[1].curDrag.y)) / list_contents_height;

            int cnt = Applet.inviteData_inf.GetInviteListCnt();
            if (listSelect < 0 || listSelect >= cnt) {
                //리스트 범위 밖.
            } else {

                if (x2 > Graph.lcd_cw - 90 && x2 < Graph.lcd_cw + 90) {

                    //실행 버튼이 눌려졌나?
                    y2 = y - (list_contents_height) * listSelect - (list_start_y + TouchScreen.mTouchArea[1].curDrag.y);
                    if (y2 > 65 && y2 < 145) {

                        // Only entries not yet cleared start a game, but a tap on a cleared
                        // entry's button area still returns true and is consumed.
                        if (Applet.inviteData_inf.inviteData[listSelect].GetSuccess() == 0) {
                            // Starts the press animation that Paint applies to this row's button
                            // through moveValue 16 and moveParam.
                            Applet.ChangeMoveTick(-5, 16, listSelect);

                            Applet.inviteData_inf.curInviteData = Applet.inviteData_inf.inviteData[listSelect];
                            Applet.inviteData_inf.curSelect = listSelect;
                            //go..
                            store_list_pos_y = TouchScreen.mTouchArea[1].curDrag.y;

                            short charIndex = Applet.inviteData_inf.curInviteData.GetCharIndex();

                            // Play mode, mission enemy and a save are set before STATE_GO so the
                            // game launched when Update returns 1 uses this entry's character.
                            Applet.playMode = 1;
                            def_inf.SetMissionEnemy(51, charIndex);
                            Applet.SaveFile(33, 0, 0); //gos pack game save
                            ChangeState(STATE_GO);

                        }
                        Applet.KeyPressReset();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void InputKey(int key) {

        if (key == 0) {
            return;
        }
        // Keys are ignored during the first 5 ticks of each state, so a press carried over from
        // the previous screen does not act at once.
        if (tick < 5) {
            return;
        }

        switch (state) {
            case STATE_START:
                break;

            case STATE_RUN:
                if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    ChangeState(STATE_END);
                }
                break;
        }
        Applet.KeyPressReset();
    }

    public void ChangeState(int s) {
        state = s;
        tick = 0;
        // Every state change opens runState 1, which Update clears after 10 ticks.
        ChangeRunState(1);

        switch (state) {
            case STATE_START:
                Applet.inviteData_inf.Start();
                Load();
                break;

            case STATE_RUN:
            case STATE_GO:
                // In STATE_GO this call registers the full-screen blocker, since state is no
                // longer RUN.
                TouchSetting(0, 0);
                break;
        }
    }

    public void ChangeRunState(int s) {
        runState = s;
        runState_tick = 0;
    }

    public void PushState(int s) {
        pushState = s;
        ChangeRunState(2);
    }

    public int Update() {
        tick++;
        runState_tick++;

        switch (runState) {
            case 1:
                if (runState_tick > 10) {
                    runState = 0;
                }
                break;
            case 2:
                // After PushState, the pushed state is entered only once the 10-tick phase has
                // passed.
                if (runState_tick > 10) {
                    ChangeState(pushState);
                }
        }

        switch (state) {
            case STATE_START:
                if (tick > 15) {
                    ChangeState(STATE_RUN);
                }
                break;

            case STATE_RUN:
                break;

            case STATE_GO:
                // The sound effect plays at tick 10, partway through the 15-tick fade Paint draws
                // in STATE_GO.
                if (tick == 10) {
                    Sound.SetEf(2);
                } else if (tick > 15) {
                    // Both the invite data and this screen's images are released before returning,
                    // so Load must run again via STATE_START before Paint is used.
                    Applet.inviteData_inf.Free();
                    Free();
                    return 1;
                }
                break;

            case STATE_END:
                if (tick > 15) {
                    Applet.inviteData_inf.Free();
                    Free();
                    return -1;
                }
                break;
        }
        return 0;
    }

    public void Paint() {

        int i = 0;
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 40;
        int inviteCnt = Applet.inviteData_inf.GetInviteListCnt();
        int list_y = 0;

        switch (state) {
            case STATE_START:
                // The popup slides horizontally while opening or closing, using an offset computed
                // from the current tick over 15 ticks.
                x += Applet.PopupMoveTick(75, 15, tick, 1);
                break;

            case STATE_END:
                x += Applet.PopupMoveTick(75, 15, tick, 2);
                break;
        }

        list_y = (store_list_pos_y == 0) ? list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y : list_start_y + store_list_pos_y;

        Applet.DrawWoodCommonPopup(x, y, 1160, 1, 1, 0);
        Graph.DrawImage(Applet.imgTitleBand, x, y - 525, 0, 2, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y - 522, 1, 1, -2951L, Applet.color_titleBand_outline, "일일도전 ★한판미션★", 3, 5);
        Applet.DrawRoundTextRectHorz(x - 80, y + 520, 440, 1, 1, null);

        // Time left until midnight: if field 3 returns 14 and field 4 returns 20, this shows 9 and
        // 40; a value of 0 for field 4 gives 60, which is folded into one more hour and 0 minutes.
        int leftTime = (23 - ClbUtil.GetCurrentDayTime(3));
        int leftMinute = (60 - ClbUtil.GetCurrentDayTime(4));
        if (leftMinute == 60) { leftTime++; leftMinute = 0; }
        Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[31] + ":$y";
        // The hours part is left out when none remain, showing minutes only.
        if (leftTime > 0) {
            //남은시간
            Applet.tempString += leftTime + LanguageGlobal.STR_SRC_WORD[17];
        }
        Applet.tempString += leftMinute + LanguageGlobal.STR_SRC_WORD[18];

        if (Applet.inviteData_inf.GetClearTotalCnt() > 0) {
            Applet.tempString += "   $w성공:$s" + Applet.inviteData_inf.GetClearTotalCnt() + "회";
        }

        ClbTextData.DrawString(Applet.tempString, x - 80, y + 520, 1, 1, 0, -1, 0);

        Applet.DrawRoundTextRectHorz(x, y + 410, 500, 1, 1, null);
        Applet.DrawOutlineString(x, y + 410, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_ETC_2[50], 1, 3);

        // The clip matches drag area 1 (y - 470 equals lcd_ch - 430), so rows scrolled outside the
        // panel are cut off.
        Graph.SetClip(x, y - 470, 630, 924, 1, 0);

        for (i = 0; i < inviteCnt; i++) {

            Graph.DrawImage(imgListBar, x, list_y, 0, 0, 0, 1, 1, 0, null);

            byte difficult = 0;
            byte diffIndex = 0;

            Applet.inviteData_inf.inviteData[i].GetCharIndex();

            difficult = Applet.inviteData_inf.inviteData[i].GetDifficult();
            diffIndex = Applet.inviteData_inf.inviteData[i].GetDiffIndex();

            //범위를 벗어나면 첫번째 값으로.
            if (difficult < 0 || difficult >= 5) difficult = 0;
            if (diffIndex < 0 || diffIndex >= 12) diffIndex = 0;

            //캐릭터 아이콘
            if (imgChar[i] != null) {
                Graph.DrawImageScale(imgChar[i], x - 185, list_y + 109, 0, 0, 0, 50, 50, 1, 2, 0, 0, null);
            }

            //미션 명령어
            ClbTextData.SetFont(3);
            Graph.SetColor(0xFF00DEFF);
            int missionCount = GosMission.GetMissionCnt(difficult, diffIndex);
            int mIdx, missionOrder;
            for (mIdx = 0; mIdx < missionCount; mIdx++) {
                missionOrder = GosMission.GetMissionKind(difficult, diffIndex, mIdx);

                Applet.tempString = GosMission.GetMissionStringByOrder(missionOrder, Applet.inviteData_inf.inviteData[i].GetDiffValues(mIdx), false);
                // Centres the mission lines, 34 pixels apart, around the row: with 2 missions they
                // are drawn at list_y - 55 and list_y - 21.
                Graph.DRAWSTRING(x - 70, list_y - 25 - (missionCount * 15) + (mIdx * 34), 0, 1, Applet.tempString);
            }
            //보상
            ClbTextData.SetFont(3);
            Graph.DrawImage(Applet.imgUi3star, x + 240, list_y + 75, 0, 0, 0, 1, 1, 0, null);
            // Rewards are stored as three values per difficulty, so difficulty 2 reads indices 6,
            // 7 and 8.
            Applet.DrawCompensationIcon(x + 240, list_y + 67, def.dayjcCompensation_allin[(difficult * 3)], def.dayjcCompensation_allin[(difficult * 3) + 1], def.dayjcCompensation_allin[(difficult * 3) + 2]);

            Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[30] + " " + LanguageGlobal.STR_SRC_ETC_2[34];
            Applet.DrawOutlineString(x + 240, list_y + 123, 1, 1, -2293761L, -16703738L, Applet.tempString, 1, 2);

            if (Applet.inviteData_inf.inviteData[i].GetSuccess() > 0) {
                //성공 체크.
                Graph.DrawImage(Applet.imgSignSuccess, x + 188, list_y + 123, 0, 0, 0, 1, 1, 0, null);
                Graph.DrawImage(Applet.imgMissionCheckIcon, x - 80, list_y + 83, 0, 4, 0, 1, 1, 0, null);
            }

            if (Applet.inviteData_inf.inviteData[i].GetSuccess() == 0) {
                int _y = 0;
                // Only the row being started gets the press offset, twice move_tick, so a tick of
                // -5 lifts its button by 10 pixels.
                if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
                    _y = (Applet.move_tick << 1) + 0;
                }
                //실행버튼
                Graph.DrawImage(Applet.imgBtnComm, x + 40, list_y + 100 + _y, 0, 4, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(x + 40, list_y + 102 + _y, 1, 1, -1L, -10677248L, LanguageGlobal.STR_SRC_ETC_2[14], 2, 5);
            }

            list_y += list_contents_height;
        }
        Graph.ResetClip();

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, x + 240, y + 520, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
        if (state == STATE_GO) {
            // The black overlay's alpha grows by one fifteenth of the maximum per tick, reaching
            // full darkness at tick 15 just before Update returns 1.
            PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / 15) * tick, -16777216L);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
    }
}
