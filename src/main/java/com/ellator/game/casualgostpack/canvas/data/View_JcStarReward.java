/*
 * Shows a star-reward popup that slides in, waits for the close button, then slides out and
 * signals completion. init picks the data source: main-stage tables indexed by listIndex, or the
 * current incident for indices of 10000 and up. Update increments tick and moves STATE_START to
 * STATE_RUN after 15 ticks, then returns 1 once STATE_END has lasted more than 15 ticks.
 * ChangeState resets tick and calls Applet.TouchSetting on entering STATE_RUN, and InputKey is the
 * only path from STATE_RUN to STATE_END. Paint uses state and tick each frame to offset the popup
 * horizontally.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.Graph;

public class View_JcStarReward {

    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 2;

    public int state;
    public int tick;
    public int playMode;
    public int listIndex;

    public int runState;

    public void init(int _index)
    {
        ChangeState(STATE_START);

        // Indices below 10000 read the main tables and are capped at 109, so an index of 150 reads
        // row 109. Row 109 uses mainjcStarLimit entries 218 and 219.
        if(_index>=10000) {
            playMode = 2;
            listIndex = _index;
        }else{
            playMode = 0;
            listIndex = _index;
            
            if(_index >= 110) {
                listIndex = 109;
            }
        }
    }

    public void TouchSetting(int param, int param2) {
        TouchScreen.initTouch(false);
        int popupX = Graph.lcd_cw + 160;
        // Paint's drawcy gets the same 540 added (180, then three rows of 110, then 30), so this
        // touch area lines up with the drawn close button.
        int popupY = Graph.lcd_ch-300+540;
        // Button id 17 is the key that InputKey checks to close the popup.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, popupX, popupY, 90, 90, 1, 1, 0, 0);
    }

    /**
     * Every touch area falls to the default case, so this always returns false.
     */
    public boolean TouchClick(int point_x, int point_y) {
        switch (TouchScreen.touchArea_value) {
            default:
                break;
        }
        return false;
    }

    /**
     * Button 0 means no input; it returns without resetting key state.
     */
    public void InputKey(int button) {
        if (button == 0) {
            return;
        }

        // Presses in the first 5 ticks of a state are discarded, which stops a press that opened
        // the popup from closing it at once.
        if (tick < 5) {
            Applet.KeyPressReset();
            return;
        }

        // Only STATE_RUN reacts; the clear button is removed before switching to STATE_END.
        if (state == STATE_RUN) {
            if (Applet.KeyPressCheck(17)) {
                Applet.ChangeMoveTick(-5, 17);
                TouchScreen.DeleteClrBtn();
                ChangeState(STATE_END);
            }
        }
        Applet.KeyPressReset();
    }

    public int Update() {
        tick++;

        int result = 0;
        switch (state) {
            case STATE_START:
                // tick is incremented before this test, so the 16th Update after entering a state
                // makes the switch.
                if (tick > 15) {
                    ChangeState(STATE_RUN);
                }
                break;

            case STATE_RUN:
                break;

            case STATE_END:
                // state is not changed here, so every later Update while still in STATE_END calls
                // Free again and returns 1.
                if (tick > 15) {
                    Free();
                    result = 1;
                }
                break;
        }

        return result;
    }

    public void ChangeState(int _state) {
        state = _state;
        // Resetting tick makes the 15-tick timings, the 5-tick input guard and the slide animation
        // count from the moment a state is entered.
        tick = 0;

        switch (state) {
            case STATE_START:
                Load();
                break;
            case STATE_RUN:
                Applet.TouchSetting(0, 0);
                break;
            case STATE_END:
                break;
        }
    }

    public void Load() {
    }

    public void Paint() {
        int drawcx = Graph.lcd_cw;
        int drawcy = Graph.lcd_ch - 300;


        if (state == STATE_START) {
            // Mode 1 gives the entering slide and mode 2 the leaving slide; STATE_RUN adds no
            // offset.
            int cal_result = Applet.PopupMoveTick(75, 15, tick, 1);
            drawcx += cal_result;
        }
        else if (state == STATE_END) {
            int cal_result = Applet.PopupMoveTick(75, 15, tick, 2);
            drawcx += cal_result;
        }

        int popup_width = 600;
        Applet.DrawWoodCommonPopupSmall(drawcx, drawcy, popup_width, 1, 0, 1);

        Applet.DrawTitleBandString(drawcx, drawcy+50, 1, LanguageGlobal.STR_SRC_ETC_2[52]);
        
        drawcy+=180;
        if( playMode == 0 )
        {
            // Row i shows 3-i stars, so the rows show three, two and one star.
            for( int i = 0; i < 3; ++i, drawcy += 110 )
            {
                Applet.DrawIcon2TypeStarsReverse(drawcx-180, drawcy, 0, 1, 100, -18, 3, 3-i, 1, 0, Applet.imgStarIcon);

                //need star
                if(i < 2) {
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 20, drawcy, 17, 0, 0, 1, 1, 0, null);
                    // Row 0 shows entry listIndex*2+1 and row 1 shows entry listIndex*2. For
                    // listIndex 4 these are entries 9 and 8.
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, drawcx - 38, drawcy, 0, i == 0 ? def.mainjcStarLimit[listIndex * 2 + 1] : def.mainjcStarLimit[listIndex * 2 + 0], 2, 1, -1, false);
                    if ((i == 0) ) {
                        int stageNum = Applet.themaManager.themaJc.GetCurStageMain();
                        int roundNum = def.npcData.GetRound();

                        //star
                        int StarMainCnt = def.GetMainStarCntByRound(stageNum, roundNum);

                        // The reward slot appears while the stage has fewer than 3 stars or the
                        // current round is below the stage's main round count.
                        if ((StarMainCnt < 3 || roundNum < Applet.themaManager.themaJc.GetRoundMain(stageNum))) {

                            Graph.DrawImageScale(Applet.imgItemRectFrame, drawcx + 100, drawcy, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);

                            //reward

                            Applet.DrawCompensationIcon(drawcx + 100, drawcy, def.mainjcComp_3star[listIndex * 3 + 0], def.mainjcComp_3star[listIndex * 3 + 1], def.mainjcComp_3star[listIndex * 3 + 2]);
                            // With 3 stars already earned, the round count is also drawn 230 to
                            // the right, but only when it is below 100.
                            if(StarMainCnt >= 3 && Applet.themaManager.themaJc.GetRoundMain(stageNum)<100) {
                                Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 20 + 230, drawcy, 17, 0, 0, 1, 1, 0, null);
                                Graph.DrawNum(Applet.imgNumber_Lv_Yellow, drawcx - 38 + 230, drawcy, 0, Applet.themaManager.themaJc.GetRoundMain(stageNum), 2, 1, -1, false);
                            }
                        }
                    }

                } else {
                    // The one-star row draws image frame 18 instead of a required count.
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 30, drawcy, 18, 0, 0, 1, 1, 0, null);
                }

                //line
                if(i < 2)
                    Graph.DrawImage(Applet.imgLightLineHorz, drawcx, drawcy + 55, 0, 1, 0, 1, 1, 0, null);
            }
        }
        else
        {
            // Incident mode takes the same layout from the current incident. Row 0 shows
            // GetStar3AllinCnt and row 1 shows GetStar2AllinCnt.
            NewListIncident Incident = def.newData.GetIncident();
            for (int i = 0; i < 3; ++i, drawcy += 110) {
                Applet.DrawIcon2TypeStarsReverse( drawcx-180, drawcy, 0, 1, 100, -18, 3, 3 - i, 1, 0, Applet.imgStarIcon);

                //need star
                if(i < 2) {
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 20, drawcy, 17, 0, 0, 1, 1, 0, null);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, drawcx - 38, drawcy, 0, i == 0 ? Incident.GetStar3AllinCnt() : Incident.GetStar2AllinCnt(), 2, 1, -1, false);

                    if (i == 0 ) {
                        int StarMainCnt, NowTryCnt;
                        NowTryCnt = Incident.info.GetRound();
                        StarMainCnt = Incident.GetStarCnt();

                        // This applies the same visibility rule as main mode, using the incident's
                        // round and round count.
                        if ((StarMainCnt < 3 || NowTryCnt < Incident.GetRoundCnt()))
                        {
                            Graph.DrawImageScale(Applet.imgItemRectFrame, drawcx + 100, drawcy, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);

                            //reward
                            Applet.DrawCompensationIcon(drawcx + 100, drawcy, Incident.compensation.GetKind(), Incident.compensation.GetParam(), Incident.compensation.GetValue());
                            if(StarMainCnt >= 3 && Incident.GetRoundCnt()<100)
                            {
                                Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 20 + 230, drawcy, 17, 0, 0, 1, 1, 0, null);
                                Graph.DrawNum(Applet.imgNumber_Lv_Yellow, drawcx - 38 + 230, drawcy, 0, Incident.GetRoundCnt(), 2, 1, -1, false);
                            }
                        }
                    }
                }
                else {
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, drawcx - 30, drawcy, 18, 0, 0, 1, 1, 0, null);
                }

                //line
                if(i < 2)
                    Graph.DrawImage(Applet.imgLightLineHorz, drawcx, drawcy + 55, 0, 1, 0, 1, 1, 0, null);
            }
        }

        // close button sits 540 below the popup top
        drawcy+=30;
        // In STATE_RUN drawcx has no slide offset, so drawcx+160 equals the x that TouchSetting
        // registers.
        Applet.DrawImageScaleByMoveTick( Applet.imgBtnClr_2, drawcx+160, drawcy , 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 19, 0);
    }


    /**
     * Update calls this once STATE_END has run its 15 ticks.
     */
    public void Free() {
    }
}
