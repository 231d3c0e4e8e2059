/*
 * Drives a mission-list screen for one of 18 selectable bosses, with 20 mission rows per boss.
 * Update advances a start, run, go and end state machine. TouchClick and InputKey handle input,
 * and Paint draws the screen. ChangeState(STATE_START) resets athlete data and loads the images
 * and the current boss's resources. After 15 ticks the screen enters STATE_RUN, where TouchSetting
 * registers the back, previous and next buttons and a vertical drag area. A first tap highlights a
 * row, and a second tap on that row records the mission in Applet.athleteData_sp, saves, and
 * enters STATE_GO, after which Update returns 1. The back button leads to STATE_END, after which
 * Update returns -1.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.AthleteData_Sp;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_Athlete_Sp {

    /**
     * Phase values kept in state; no constant uses 2.
     */
    public static final int		STATE_START		= 0;
    public static final int		STATE_RUN		= 1;
    public static final int		STATE_GO		= 3;
    public static final int		STATE_END		= 4;

    public int				state;
    /**
     * 1 is an entry transition cleared after 10 ticks; 2 is a pending switch to pushState after 10
     * ticks.
     */
    public int				runState;
    public int				runState_tick;
    public int				pushState;
    /**
     * Frames since the last ChangeState; InputKey ignores keys until it reaches 5, and Update and
     * Paint time transitions and the fade from it.
     */
    public int				tick;
    myImage					imgListBar;
    myImage					imgPopup;

    /**
     * Boss index whose resources are loaded; -1 forces the next LoadCharacter to reload.
     */
    public int				lastLoadCharacter;
    public int				curSelectList;
    /**
     * Row pitch in pixels, shared by Paint's layout, TouchClick's hit test and the scroll limit in
     * TouchSetting.
     */
    public int				list_contents_height;
    public int				list_start_y;
    /**
     * Drag offset saved when a mission starts so the scroll position comes back on return; zero
     * means nothing saved.
     */
    public int				store_list_pos_y;

    /**
     * lastLoadCharacter is reset before ChangeState(STATE_START) so that Load reloads the boss
     * resources even if the same boss was shown last time. list_start_y puts the first row's
     * centre 20 px above the screen centre.
     */
    public void init(int state) {
        lastLoadCharacter = -1;
        curSelectList = -1;
        list_contents_height = 120;
        list_start_y = Graph.lcd_ch - 20;
        ChangeState(STATE_START);
        if (store_list_pos_y != 0) {
            TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
            store_list_pos_y = 0;
        }
    }

    /**
     * Both images are created together here and freed together in Free, so a null imgListBar alone
     * marks the screen as unloaded.
     */
    public void Load() {
        if (imgListBar == null) {
            imgPopup = ClbLoader.CreateImage(692);
            imgListBar = ClbLoader.CreateImage(694);
            
            LoadCharacter(Applet.themaManager.themaSp.GetCurTrainBoss());
        }
    }

    /**
     * Accepts only boss indices 0 to 17 and returns false for anything else without changing
     * state. The boss index goes through boss_order, offset by 1 into chara_res_id, to get the
     * character index, the same mapping Paint and TouchClick use. Afterwards any of the boss's 20
     * missions whose step lies outside 0..3 is reset to step 0 with success 0; for example, step 5
     * becomes 0.
     */
    public boolean LoadCharacter(int which) {
        if (which >= 0 && which < 18) {
            if (which == lastLoadCharacter) {
                return true;
            }
            def_sp.LoadEnemyResource(def_sp.CharacterIndexByResourceId(def_sp.chara_res_id[def_sp.boss_order[which]+1]));
            lastLoadCharacter = which;

            for (int i = 0; i < 20; ++i) {
                if (Applet.athleteData_sp.athleteData[which][i].GetStep() < 0 || Applet.athleteData_sp.athleteData[which][i].GetStep() > 3) {
                    Applet.athleteData_sp.athleteData[which][i].SetStep((byte) 0);
                    Applet.athleteData_sp.athleteData[which][i].SetSuccess((short) 0);
                }
            }
            ClbUtil.SystemGC();

            return true;
        }

        return false;
    }

    /**
     * Setting the fields to null lets the next Load recreate the images.
     */
    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgListBar);
        imgListBar = null;
        cons.SAFE_DELETE_IMAGE(imgPopup);
        imgPopup = null;
        ClbUtil.SystemGC();
    }

    /**
     * In STATE_RUN it registers button ids 17, 14 and 15, which InputKey reads as back, previous
     * boss and next boss. Every other state gets a single full-screen button with id 16.
     */
    public void TouchSetting(int initTouch, int touchParam) {
        TouchScreen.initTouch();
        if (state == STATE_RUN) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 300, Graph.lcd_ch - 490, 90, 90, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw - 260, Graph.lcd_ch - 260, 80, 80, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 260, Graph.lcd_ch - 260, 80, 80, 1, 1, 0, 0);

            // The drag area starts at lcd_ch - 84 and is 638 px tall, matching the clip rectangle
            // Paint uses for the list.
            TouchScreen.mTouchArea[1].SetTouchDragArea(1, 0, Graph.lcd_ch - 84, Graph.lcd_w, 638, 0, 0, 0, 0);
            TouchScreen.dragTime = 50;
            // A count of 2 covers touch area indices 0 and 1, so drag area 1 is active.
            TouchScreen.touchArea_count = 2;

            // The scroll range runs from -(120 * 15) = -1800 to 0, so the list can move up by at
            // most 15 rows.
            TouchScreen.mTouchArea[1].minmax_height.x = -(list_contents_height * 15);
            TouchScreen.mTouchArea[1].minmax_height.y = 0;
            if (store_list_pos_y != 0) {
                TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
                store_list_pos_y = 0;
            }
        } else {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
        }
    }

    /**
     * Handles taps only when touch area 1 reported the touch. The row index is the distance from
     * the first row's top edge, list_start_y minus half a row plus the drag offset, divided by
     * 120. For example, with list_start_y 620 and drag 0 the top edge is 560, so a touch at y 700
     * gives (700 - 560) / 120 = row 1. Taps must also lie within 300 px of the horizontal centre.
     */
    public boolean TouchClick(int touchX, int touchY) {
        if (TouchScreen.touchArea_value == 1) {
                int sel = (touchY - (list_start_y - (list_contents_height >> 1) + TouchScreen.mTouchArea[1].curDrag.y)) / list_contents_height;
                
                if (sel >= 0 && sel < 20 && touchX > Graph.lcd_cw - 300 && touchX < Graph.lcd_cw + 300) {
                    // A second tap on the highlighted row starts that mission; a tap on any other
                    // row only highlights it.
                    if (sel == curSelectList) {
                        int boss = Applet.themaManager.themaSp.GetCurTrainBoss();
                        // A mission at step 3 is refused with sound effect 3, and a notice is
                        // added only if none is already queued.
                        if (Applet.athleteData_sp.athleteData[boss][sel].GetStep() != 3) {
                            Applet.ChangeMoveTick(-6+1, 16, sel);
                            Applet.athleteData_sp.curAthleteData = Applet.athleteData_sp.athleteData[boss][sel];
                            Applet.athleteData_sp.curSelAthlete = boss;
                            Applet.athleteData_sp.curSelMission = sel;
                            Applet.athleteData_sp.SetRound(-1);
                            Applet.athleteData_sp.curAthleteData.SetSuccess((short) (0));
                            // Saved so init, TouchSetting and Paint restore this scroll position
                            // when the screen is shown again.
                            store_list_pos_y = TouchScreen.mTouchArea[1].curDrag.y;
                            Applet.playMode = 3;
                            // Uses the same boss-to-character mapping as LoadCharacter, so the
                            // mission enemy matches the portrait shown.
                            def_sp.SetMissionEnemy(def_sp.CharacterIndexByResourceId(def_sp.chara_res_id[def_sp.boss_order[boss]+1]));
                            ChangeState(STATE_GO);

                            Applet.SaveFile(30, 4, 0);
                        } else {
                            Applet.ChangeMoveTick(-6+1, 16, sel, false);
                            Sound.SetEf(3);
                            
                            if(Applet.noticeStringCount == 0)
                                Applet.AddNoticeString("이미 별3개로 클리어한 미션입니다.");
                        }
                    } else {
                        Applet.ChangeMoveTick(-6+1, 16, sel);
                        curSelectList = sel;
                    }

                    // Returning true tells the caller the tap was consumed.
                    Applet.KeyPressReset();
                    return true;
                }
        }

        return false;
    }

    /**
     * Key 0 and any key during the first 5 ticks of a state are ignored. Moving to the next boss
     * is allowed only while the index is below 17 and below GetModePos(0)/2-1; for example, with
     * GetModePos(0) at 10 the limit is 4, so the last reachable boss is index 4.
     */
    public void InputKey(int key) {
        if (key == 0) {
            return;
        }
        if (tick < 5) {
            return;
        }

        if (state == STATE_RUN) {
            if (Applet.KeyPressCheck(17)) {
                Applet.ChangeMoveTick(-6+1, 17);
                ChangeState(STATE_END);
            }
            else if(Applet.KeyPressCheck(14)) {
                if(Applet.themaManager.themaSp.GetCurTrainBoss() > 0) {
                    Applet.ChangeMoveTick(-6+1, 14);
                    Applet.themaManager.themaSp.AddCurTrainBoss(-1);
                    LoadCharacter(Applet.themaManager.themaSp.GetCurTrainBoss());
                }
            }
            else if(Applet.KeyPressCheck(15)) {
                if(Applet.themaManager.themaSp.GetCurTrainBoss() < 17 &&
                   Applet.themaManager.themaSp.GetCurTrainBoss() < Applet.themaManager.themaSp.GetModePos(0)/2-1) {
                    Applet.ChangeMoveTick(-6+1, 15);
                    Applet.themaManager.themaSp.AddCurTrainBoss(1);
                    LoadCharacter(Applet.themaManager.themaSp.GetCurTrainBoss());
                }
               
            }
        }

        Applet.KeyPressReset();
    }

    /**
     * Every change resets tick and starts the runState 1 entry transition. STATE_RUN and STATE_GO
     * rebuild the touch layout; in STATE_GO it becomes the full-screen button.
     */
    public void ChangeState(int what) {
        state = what;

        tick = 0;
        ChangeRunState(1);

        switch (state) {
        case STATE_START:
            Applet.athleteData_sp.Init();
            Load();
            break;

        case STATE_RUN:
        case STATE_GO:
            TouchSetting(0, 0);
            break;
        }
    }

    public void ChangeRunState(int what) {
        runState = what;
        runState_tick = 0;
    }

    /**
     * Defers a state change: Update calls ChangeState(pushState) once runState_tick passes 10.
     */
    public void PushState(int what) {
        pushState = what;
        ChangeRunState(2);
    }

    /**
     * Returns 0 to keep the screen, 1 once STATE_GO has run past tick 15, and -1 once STATE_END
     * has. Free is called before either nonzero return. STATE_START moves on to STATE_RUN at tick
     * 16, and STATE_GO plays sound effect 2 at tick 10.
     */
    public int Update() {
        ++tick;
        ++runState_tick;

        switch (runState) {
        case 1:
            if (runState_tick > 10) {
                runState = 0;
            }
            break;
        case 2:
            if (runState_tick > 10) {
                ChangeState(pushState);
            }
            break;
        }

        switch (state) {
        case STATE_START:
            if (tick > 15) {
                ChangeState(STATE_RUN);
            }
            break;

        case STATE_GO:
            if (tick == 10) {
                Sound.SetEf(2);
            }
            else if (tick > 15) {
                Free();
                return 1;
            }
            break;

        case STATE_END:
            if (tick > 15) {
                Free();
                return -1;
            }
            break;
        }
        return 0;
    }

    /**
     * Draws a popup panel centred at (lcd_cw, lcd_ch + 40) that slides in during STATE_START and
     * out during STATE_END. It shows the boss portrait, name and position, the star total, the
     * boss arrows under the same limits InputKey uses, the clipped mission list, the back button
     * and the STATE_GO fade.
     */
    public void Paint() {
        int posX = Graph.lcd_cw;
        int posY = Graph.lcd_ch + 40;

        int boss = Applet.themaManager.themaSp.GetCurTrainBoss();
        int ch = def_sp.CharacterIndexByResourceId(def_sp.chara_res_id[def_sp.boss_order[boss]+1]);

        int listStart;
        if (state == STATE_START) {
            posX += Applet.PopupMoveTick(75, 15, tick, 1);
        } else if(state == STATE_END) {
            posX += Applet.PopupMoveTick(75, 15, tick, 2);
        }

        // While an offset is saved, the list is placed from it; otherwise it follows the live drag
        // offset.
        if (store_list_pos_y == 0) {
            listStart = list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
        } else {
            listStart = store_list_pos_y + list_start_y;
        }

        Graph.DrawImage(imgPopup, posX, posY, 0, 0, 0, 1, 1, 0, null);
        def_sp.Draw_direct(ch, posX, posY - 195);

        Applet.DrawRoundTextRectHorz_Star(posX, posY - 185, 660, 1, 1, null);

        // The boss index is shown 1-based, so boss 0 reads "(1/18)".
        Applet.tempString = def_sp.chara_name[def_sp.boss_order[boss]+1] + " (" + (boss + 1) + "/18)";
        Applet.DrawOutlineString(posX, posY - 185, 1, 1, 0xffcaf6ff, 0xff0a385b, Applet.tempString, 2, 3);

        Applet.DrawOutlineString(posX - 245, posY - 185, 1, 1, 0xffcaf6ff, 0xff0a385b, ("3별보상"), 2, 3);

        // The star icon and number are drawn only when the total is positive.
        if(Applet.athleteData_sp.CheckStarAll() > 0) {
            Graph.DrawImage(Applet.imgStarIcon, posX + 220, posY - 188, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawNum(Applet.imgNumber_Lv_Yellow, posX + 245, posY - 185, 0, Applet.athleteData_sp.CheckStarAll(), 0, 1, -1, false);
        }

        if(boss > 0) Applet.DrawMoveArrow(4, posX - 260, posY - 300, 2);
        if(boss < 17 && boss < Applet.themaManager.themaSp.GetModePos(0)/2-1) Applet.DrawMoveArrow(3, posX + 260, posY - 300, 2);

        // posY - 124 equals lcd_ch - 84, so the clip matches the drag area registered in
        // TouchSetting.
        Graph.SetClip(posX - 310, posY - 124, 620, 638, 0, 0);
        // gPixelOp_2 tints the selected row's bar, and gPixelOp_3 is applied to reward icons of
        // missions whose step is below 3.
        PixelOp.set(Applet.gPixelOp_2, 4, 120, 0xffff0000);
        PixelOp.set(Applet.gPixelOp_3, 6, Graph.ALPHA_MAX, 0xff000000);

        for (int i = 0; i < 20; ++i) {
            int x = posX;
            // Slides only the row that TouchClick passed to ChangeMoveTick with move value 16,
            // shifting it by twice move_tick.
            if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
                x += (Applet.move_tick << 1);
            }
            AthleteData_Sp.AthleteData data = Applet.athleteData_sp.athleteData[boss][i];
            byte difficult = data.GetDifficult();
            byte missionIndex = data.GetDiffIndex();
                       
            if(i == curSelectList) {
                Graph.DrawImage(imgListBar, x, listStart, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_2);
                Applet.DrawMoveArrow(4, x + 290, listStart, 1);
            } else {
                Graph.DrawImage(imgListBar, x, listStart, 0, 0, 0, 1, 1, 0, null);
            }
            Graph.DrawImageScale(Applet.imgItemRectFrame, x - 245, listStart, 0, 0, 0, 88, 88, 1, 1, 0, 0, null);
            // Rewards are stored as kind, param and value triples, so difficulty 2 reads indices
            // 6, 7 and 8.
            Applet.DrawCompensationIcon(x - 245, listStart, def.dayjcCompensation_allin[difficult*3], def.dayjcCompensation_allin[difficult*3+1], def.dayjcCompensation_allin[difficult*3+2], -2, 0, 1, 1, -2, Applet.imgNumber_itemPack, (data.GetStep() >= 3 ? null:Applet.gPixelOp_3));
            
            //컨디션
            Graph.SetColor(0xff00deff);
            // Condition lines are 30 px apart and centred on the row; with cnt 3 they sit at
            // offsets -30, 0 and +30.
            int cnt = GosMission.GetMissionCnt(difficult, missionIndex);
            for(int j=0;j<cnt;++j) {
                Applet.tempString = GosMission.GetMissionStringByOrder(GosMission.GetMissionKind(difficult, missionIndex, j), Applet.athleteData_sp.athleteData[boss][i].GetDiffValues(j), false);
                Applet.DrawOutlineString(x - 160, listStart - ((cnt-1)*15) + j*30, 0, 1, 0xff6cf3ff, 0xff041625, Applet.tempString, 2);
            }
            Graph.SetColor(0xffffffff);
            
            ClbTextData.SetFont(2);
            x += 150;
            
            int rowY = listStart - 25;
            for(int j=0;j<3;++j) {
                Applet.DrawIcon2TypeStarsReverse(x, rowY, 0, 1, 100, -10, 3, 3-j, 1, 0, Applet.imgIconStar);         
                
                if(j == 2) {
                    Applet.tempString = "미션성공";
                } else if(j == 1) {
                    Applet.tempString = String.format("%d판이내", (data.GetStar3Round()*2));
                } else if(j == 0) {
                    Applet.tempString = String.format("%d판이내", (data.GetStar3Round()));
                }
                Applet.DrawOutlineString(x + 45, rowY, 0, 1, 0xffffffeb, 0xff323232, Applet.tempString, 1, 2);
                
                rowY += 25;
            }
            ClbTextData.SetFont(3);
            
            // Steps 1 to 3 place a dot at listStart + 27 - (step - 1) * 25, i.e. +27, +2 or -23,
            // beside the star lines. Frame 1 is used only for step 3.
            byte step = data.GetStep();
            if(step > 0 && step <= 3)
                Graph.DrawImage(Applet.imgOrderDot, x - 12, listStart+27 - (step-1)*25, 0, step < 3 ? 0 : 1, 0, 1, 1, 0, null);
            
            listStart += list_contents_height;
        }

        Graph.ResetClip();

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, posX + 300, posY - 530, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);

        // State 3 is STATE_GO. Alpha grows by ALPHA_MAX / 15 per tick, so the screen is nearly
        // opaque by tick 15, just before Update frees the screen and returns 1.
        if (state == 3) {
            PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / 15) * tick, 0xff000000);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
    }
}
