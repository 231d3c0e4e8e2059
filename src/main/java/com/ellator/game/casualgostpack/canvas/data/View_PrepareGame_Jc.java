/*
 * Runs the pre-battle popup for two play modes: Applet.playMode 0 reads main-stage tables indexed
 * by the current stage, and mode 2 reads the current new-list incident. init prepares that mode's
 * data, picks two taunt lines and enters STATE_START, which loads the popup image and enemy
 * resources. The caller then calls Update repeatedly: START turns into RUN after 15 ticks, GO
 * returns 1 after 150 ticks and END returns -1 after 15 ticks, each calling Free first. In RUN,
 * InputKey matches the button ids registered by TouchSetting to cancel, start, open screen 18 or
 * 19, or poke the NPC. Paint draws the popup, slides it during START and END, and overlays the
 * battle animation and taunts during GO.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * One instance holds at most one popup image and one battle animation at a time; both are owned
 * from their creation until Free releases them.
 */
public class View_PrepareGame_Jc {
    /**
     * Counts Update calls since the last ChangeState, which resets it to 0; it gates input and
     * sets every timed step of each state.
     */
    public int tick = 0;
    /**
     * Holds one of the STATE_* values; ChangeState is also called with the bare literals 0, 2 and
     * 3, which equal START, GO and END.
     */
    public int state = 0;
    /**
     * Loaded only while null, so calling Load again keeps the existing image; Free nulls it so the
     * next Load reloads it.
     */
    myImage imgPopup;
    /**
     * Chosen in init from MENT_VS; Paint draws it only during GO and only when it is longer than 2
     * characters.
     */
    public String enemyMent = "";
    public String heroMent = "";

    public int runState = 0;
    /**
     * Update returns 0 while the popup stays open, 1 after GO completes and -1 after END
     * completes.
     */
    public static final int STATE_START = 0, STATE_RUN = 1, STATE_GO = 2, STATE_END = 3;
    /**
     * Created when OK is pressed, painted during GO with tick as its time, and released in Free or
     * before it is replaced.
     */
    AniContainer aniBattle;

    /**
     * In mode 0 the current main stage prepares mainData; in mode 2 the current uniq id is
     * resolved to a list index and used with the current door to prepare newData. Any other mode
     * skips preparation but still picks taunts and enters START.
     */
    public void init() {
        if (Applet.playMode == 0) {
            int _stage = Applet.themaManager.themaJc.GetCurStageMain();
            def.mainData.Prepare(_stage);
            def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind);
        } else if (Applet.playMode == 2) {
            int newUniqId = Applet.themaManager.themaJc.GetCurUniqNew();
            int _index = def.newData.GetIndexByUniqId(newUniqId);
            byte _door = Applet.themaManager.themaJc.GetCurDoorNew();
            def.newData.Prepare(_index, _door);
            def.characterBig[def.curNpcKind].charControl_jc.Init(def.curNpcKind);
        }


        // MENT_VS is used in blocks of five: the hero draws from the block at 0, and the enemy
        // from the block at m_style*5. For example, m_style 3 gives index 15 + Rand(5).
        heroMent = def.MENT_VS[ClbUtil.Rand(5)];
        if ((def.characterBig[def.curNpcKind].m_style >= 1) && (def.characterBig[def.curNpcKind].m_style < 7)) {
            enemyMent = def.MENT_VS[(def.characterBig[def.curNpcKind].m_style * 5) + ClbUtil.Rand(5)];
        } else {
            enemyMent = def.MENT_VS[(1 * 5) + ClbUtil.Rand(5)];
        }

        // Entering START resets tick and calls Load, so init has to run before the first Update or
        // Paint.
        ChangeState(0);
    }

    /**
     * Both play modes make the same enemy-resource call. Any other mode loads only the popup
     * image.
     */
    public void Load() {
        if (null == imgPopup) {
            imgPopup = ClbLoader.CreateImage(612);

            if (Applet.playMode == 0) {
                def.LoadEnemyResource(def.curNpcKind, 1);
            } else if (Applet.playMode == 2) {
                def.LoadEnemyResource(def.curNpcKind, 1);
            }

            // Runs only when something was actually loaded, because the whole body is guarded by
            // the null check.
            ClbUtil.SystemGC();
        }
    }

    /**
     * Update calls this before it returns 1 or -1, so the owner must not call Paint again after a
     * nonzero result without first calling init or Load. Nulling the fields lets a later Load
     * start fresh.
     */
    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgPopup);
        imgPopup = null;

        cons.SAFE_DELETE_ANICONTAINER(aniBattle);
        aniBattle = null;

        if (Applet.playMode == 0) {
            def.FreeCharData(def.curNpcKind, 1);
        } else if (Applet.playMode == 2) {
            def.FreeCharData(def.curNpcKind, 1);
        }

        ClbUtil.SystemGC();
    }

    /**
     * Clears the registered buttons and registers new ones. In RUN the five rectangles sit at the
     * same offsets from the screen centre that Paint uses for the back button, OK button, two
     * doors and NPC. These offsets line up because the popup is not slid in RUN.
     */
    public void TouchSetting(int xScroll, int yScroll) {
        TouchScreen.initTouch(false);

        if (state == STATE_RUN) {
            Applet.SetTouchMenuPay_Jc(0);

            // Button 17 is cancel; InputKey checks it first, so it wins over any overlapping
            // button.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 290, Graph.lcd_ch + 260, 90, 90, 1, 1, 0, 0); //Cancel
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 120, Graph.lcd_ch + 170, 180, 80, 1, 1, 0, 0); //Ok

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw - 65, Graph.lcd_ch + 12, 45, 50, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw - 55, Graph.lcd_ch + 220, 55, 55, 1, 1, 0, 0);

            // This rectangle spans 140x330 around the spot where the NPC is drawn at _x - 160. A
            // press on it triggers the poke reaction in InputKey.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 160, Graph.lcd_ch + 20, 140, 330, 1, 2, 0, 0); //Npc

        } else {
            // Reached only from ChangeState(GO): a full-screen button 17 turns any tap into input,
            // and InputKey uses that input in GO to skip ahead.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0); //Cancel
        }

    }

    /**
     * Presses with keyCode 0, or during the first 5 ticks of a state, return before KeyPressReset.
     * A press made right after a state change therefore does not trigger the new state's handlers.
     */
    public void InputKey(int keyCode) {
        if (keyCode == 0)
            return;
        if (tick < 5)
            return;

        if (state == STATE_RUN) {
            // The popup's own buttons are handled only while CheckTouchMenuPay_Jc returns false.
            if (!Applet.CheckTouchMenuPay_Jc()) {
                if (Applet.KeyPressCheck(17)) {
                    // END does not rebuild buttons in ChangeState, so they are cleared here; the
                    // popup then slides out and Update returns -1 after 15 ticks.
                    TouchScreen.DeleteClrBtn();
                    ChangeState(3);

                    // Pairs with CheckChangeMove(id, …) in Paint, which adds move_tick << 1 to the
                    // matching element's vertical offset.
                    Applet.ChangeMoveTick(-5, 17);

                } else if (Applet.KeyPressCheck(16)) {
                    Applet.ChangeMoveTick(-5, 16);

                    if (Applet.playMode == 0) {
                        int _stage = Applet.themaManager.themaJc.GetCurStageMain();

                        // GO also installs the full-screen skip button through TouchSetting before
                        // the animation is built.
                        ChangeState(2);
                        if (aniBattle != null) cons.SAFE_DELETE_ANICONTAINER(aniBattle);
                        aniBattle = ClbLoader.CreateAniContainer(10000);
                        if (aniBattle != null) {
                            // mainjcCharacterType is indexed by stage, so slot 0 is overridden
                            // only for stages 0..110. Outside that range the container keeps the
                            // resource id it was created with. For example, stage 5 gives 200 +
                            // mainjcCharacterType[5].
                            if ((_stage >= 0) && (_stage <= 110)) {
                                aniBattle.res_id_List[0] = (short) (200 + def.mainjcCharacterType[_stage]);
                            }

                            // Slot 1 is replaced only when the hero's skill gives a resource index
                            // above 0.
                            if (def.GetHeroResourceIndexBySkill() > 0) {
                                aniBattle.res_id_List[1] = (short) (20000 + def.CheckMotionChangeResource(0, 0, 1));
                            }
                        }


                    } else if (Applet.playMode == 2) {

                        ChangeState(2);
                        if (aniBattle != null) cons.SAFE_DELETE_ANICONTAINER(aniBattle);
                        aniBattle = ClbLoader.CreateAniContainer(10000);
                        if (aniBattle != null) {
                            aniBattle.res_id_List[0] = (short) (20000 + def.CheckMotionChangeResource(0, def.curNpcKind, 1));
                        }

                        int newUniqId = Applet.themaManager.themaJc.GetCurUniqNew();
                        int _index = def.newData.GetIndexByUniqId(newUniqId);
                        byte _door = Applet.themaManager.themaJc.GetCurDoorNew();

                        // GetIndexByUniqId may return an index outside the list, and the door may
                        // not exist. In either case no progress is recorded or saved, but the
                        // battle still starts.
                        if ((_index >= 0) && (_index < def.newData.newList.size())
                                && (_door >= 0) && (_door < def.newData.newList.get(_index).incidents.size())) {
                            // Adds 1 to this incident's progress and then saves that list entry
                            // right away, before the battle has run.
                            def.newData.newList.get(_index).incidents.get(_door).AddProcess(1);
                            def.newData.SaveData(_index);
                        }
                    }

                } else if (Applet.KeyPressCheck(10)) {
                    if (Applet.playMode == 0) {
                        int _stage = Applet.themaManager.themaJc.GetCurStageMain();

                        Applet.ChangeMoveTick(-5, 10);
                        // Mode 0 passes the stage number to screen 18; screen 19 below receives
                        // the same value.
                        Applet.changeNextScreenDirect(18, 1, 0, _stage, false);

                    } else if (Applet.playMode == 2) {
                        int newUniqId = Applet.themaManager.themaJc.GetCurUniqNew();
                        int _index = def.newData.GetIndexByUniqId(newUniqId);
                        byte _door = Applet.themaManager.themaJc.GetCurDoorNew();

                        Applet.ChangeMoveTick(-5, 10);
                        // Mode 2 packs index and door into one int as index*10 + door + 10000. For
                        // example, index 3 and door 2 give 10032. This stays unique only while the
                        // door is below 10, and it is kept above mode 0's stage numbers by the
                        // 10000 base.
                        Applet.changeNextScreenDirect(18, 1, 0, (_index * 10) + _door + 10000, false);
                    }
                } else if (Applet.KeyPressCheck(12)) {
                    if (Applet.playMode == 0) {
                        int _stage = Applet.themaManager.themaJc.GetCurStageMain();

                        Applet.ChangeMoveTick(-5, 12);
                        Applet.changeNextScreenDirect(19, 1, 0, _stage, false);
                    }

                    // This is a separate if rather than else-if, but playMode can match only one
                    // branch, so at most one screen change runs.
                    if (Applet.playMode == 2) {
                        int newUniqId = Applet.themaManager.themaJc.GetCurUniqNew();
                        int _index = def.newData.GetIndexByUniqId(newUniqId);
                        byte _door = Applet.themaManager.themaJc.GetCurDoorNew();

                        Applet.ChangeMoveTick(-5, 12);
                        Applet.changeNextScreenDirect(19, 1, 0, (_index * 10) + _door + 10000, false);
                    }
                } else if (Applet.KeyPressCheck(13)) {

                    // Every poke shakes the NPC's scale, and NPC kinds 8 and above also change
                    // cloth instantly. Then, with Rand(100) < 80, the NPC gets face 2, effect 10
                    // at the touch point and AddDamage; otherwise it gets face 3, a positional
                    // shake, effect 11 at a randomised spot near the figure's upper part and
                    // AddScreamDamage.
                    def.characterBig[def.curNpcKind].charControl_jc.SetScaleShake(90, 90, 5);
                    if (def.curNpcKind >= 8) {
                        def.characterBig[def.curNpcKind].charControl_jc.ChangeCharClothInstant(def.curNpcKind, 1, 5);
                    }

                    if (ClbUtil.Rand(100) < 80) {
                        def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 2, 15, false, false);
                        Applet.AddEffectList(10, TouchScreen.pointerX, TouchScreen.pointerY, 1, 0, 0);
                        def.characterBig[def.curNpcKind].charControl_jc.AddDamage();

                    } else {
                        def.characterBig[def.curNpcKind].charControl_jc.ChangeCharFace(def.curNpcKind, 3, 15, false, false);

                        def.characterBig[def.curNpcKind].charControl_jc.SetShake(20, 0, 1, 10);
                        Applet.AddEffectList(11, Graph.lcd_cw - 130 + ClbUtil.Rand(30), Graph.lcd_ch - 240 + ClbUtil.Rand(80), 0, 0, 0);
                        def.characterBig[def.curNpcKind].charControl_jc.AddScreamDamage();
                    }
                }
            }

        } else if (state == STATE_GO) {
            // A tap after tick 20 jumps tick to 120, so the popup closes about 30 Update calls
            // later. Both sound cues at ticks 5 and 20 have already fired, and taps at tick 20 or
            // earlier are ignored.
            if (tick > 20) {
                if (tick < 120) {
                    tick = 120;
                }
            }
        }

        // Reached for every accepted key in any state, so the same press is not handled again on
        // the next call.
        Applet.KeyPressReset();
    }

    /**
     * Always resets tick. START loads resources, and RUN and GO rebuild the touch buttons. END
     * keeps whatever buttons are left, which InputKey clears before switching.
     */
    public void ChangeState(int _state) {
        state = _state;
        tick = 0;
        switch (_state) {
            case STATE_START:
                Load();
                break;
            case STATE_RUN:
            case STATE_GO:
                TouchSetting(0, 0);
                break;
        }
    }

    /**
     * The NPC's character control advances on every call in every state, so shakes and face
     * changes started by a poke keep animating.
     */
    public int Update() {
        tick++;
        def.characterBig[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);

        switch (state) {
            case STATE_START:
                // START lasts until tick reaches 16, which is also the span over which Paint
                // slides the popup in.
                if (tick > 15) {
                    ChangeState(STATE_RUN);
                }
                break;
            case STATE_GO:
                // Sound 2 plays at tick 5 and sound 30 at tick 20, and the popup finishes once
                // tick passes 150. The taunts drawn in Paint stop at tick 149, just before the
                // end.
                if (tick == 5) {
                    Sound.SetEf(2);
                } else if (tick == 20) {
                    Sound.SetEf(30);
                } else if (tick > 150) {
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
     * Nothing here changes state. The slide offset applies to all popup content, while the GO
     * overlay is placed from the true screen centre.
     */
    public void Paint() {
        int _x = Graph.lcd_cw;
        int _y = Graph.lcd_ch;

        if (state == STATE_START) {
            // Only START and END add the PopupMoveTick offset, in modes 1 and 2. RUN and GO keep
            // the popup centred, matching the fixed touch rectangles.
            _x += Applet.PopupMoveTick(75, 15, tick, 1);
        } else if (state == STATE_END) {
            _x += Applet.PopupMoveTick(75, 15, tick, 2);
        }

        //Bg
        PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
        // Darkens the whole screen behind the popup with a black fill through the shared gPixelOp.
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

        //----------BG------------
        Graph.DrawImage(imgPopup, _x, _y, 0, 0, 0, 1, 1, 0, null);

        if (Applet.playMode == 0) {
            int _stage = Applet.themaManager.themaJc.GetCurStageMain();
            int _round = def.npcData.GetRound();
            byte _star = Applet.themaManager.themaJc.GetStarMain(_stage);

            //----------Stage Number-----------
            Graph.DrawImage(Applet.imgNumber_Lv_Yellow, 10 + _x + 5, 5 + _y - 125, 16, 0, 0, 2, 1, 0, null);
            // The stage index is drawn 1-based, so stage 0 shows as 1.
            Graph.DrawNum(Applet.imgNumber_Lv_Yellow, 11 + _x + 5, 5 + _y - 125, 0, _stage + 1, 0, 1, -2, false);

            // The character is drawn only for kinds 1..140; any other kind leaves that area empty.
            if ((def.curNpcKind > 0) && (def.curNpcKind < 141)) {
                def.Draw_direct_scale(def.curNpcKind, 1, _x - 160 + def.characterBig[def.curNpcKind].charControl_jc.shake_x, _y + 25 + def.characterBig[def.curNpcKind].charControl_jc.shake_y, def.characterBig[def.curNpcKind].charControl_jc.scale_shake_x, def.characterBig[def.curNpcKind].charControl_jc.scale_shake_y);
            }

            // A stage that already has stars and whose round counter is 0 shows the earned stars
            // and a crime string with the round-set count. Otherwise the current round is compared
            // with the star limits.
            if ((_star > 0) && (_round == 0)) {
                short _roundSet = Applet.themaManager.themaJc.GetRoundMain(_stage);

                Applet.DrawIcon2TypeStarsReverse(_x - 155 - 100, _y + 67, 0, 1, 100, -18, 3, _star, 1, 0, Applet.imgStarIcon);

                Applet.tempString = def.GetMainCrimeStringByRound(_stage, _roundSet, _star);
                Applet.tempString += " (" + _roundSet + "판)";
                Applet.DrawOutlineString(_x - 155 + 32, _y + 67, 1, 1, 0xfffff8e5, 0xff261905, Applet.tempString, 2, 2);
            } else {

                int xx = _x - 155 - 10;
                int yy = _y + 67;

                int targetScore;
                // mainjcStarLimit holds two limits per stage: [stage*2] is shown on the two-star
                // row and [stage*2+1] on the three-star row. For example, with limits 10 and 6,
                // round 12 shows just 12. Round 8 shows 8, frame 13 and 10, and round 4 shows 4
                // against 6.
                if (_round > def.mainjcStarLimit[(_stage * 2)]) {
                    targetScore = _round;
                    int _w = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, targetScore, -1, false);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx, yy, 0, targetScore, 1, 1, -1, false);
                    // Frame 17 is placed half the number's width to the right of xx, after the
                    // lone number.
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, (xx + (_w >> 1)) + 1, yy - 1, 17, 0, 0, 0, 1, 0, null);
                } else {
                    if (_round > def.mainjcStarLimit[(_stage * 2) + 1]) {
                        targetScore = def.mainjcStarLimit[(_stage * 2) + 0];
                    } else {
                        targetScore = def.mainjcStarLimit[(_stage * 2) + 1];
                    }
                    int _w = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, targetScore, -1, false);
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xx, yy, 13, 0, 0, 1, 1, 0, null);
                    // The current round is drawn to the left of the frame-13 glyph and the target
                    // to its right. Frame 17 follows the target, so its width is measured first.
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx - 8, yy, 0, _round, 2, 1, -1, false);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx + 10, yy, 0, targetScore, 0, 1, -1, false);
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, (xx + 10 + _w), yy - 1, 17, 0, 0, 0, 1, 0, null);
                }
            }

            Graph.SetColor(0xffffffff);
            ClbTextData.SetFont(2);

            int width = 80;
            int tempXX = _x - 260;
            int tempYY = _y + 140;
            // Rows go from three stars down to one, 25 pixels apart. The three-star row shows the
            // limit at index stage*2+1, the two-star row the limit at stage*2, and the one-star
            // row text 35 with no number.
            for (int i = 0; i < 3; i++) {
                Applet.DrawIcon2TypeStars(tempXX, tempYY, 0, 1, 100, 0, 3, 3 - i, 1, 0, Applet.imgIconStar);
                if (i == 2) {
                    Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[35];
                } else {
                    Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[33], def.mainjcStarLimit[(_stage * 2) + 1 - i]);
                }

                Graph.DRAWSTRING(tempXX + width, tempYY, 0, 1, Applet.tempString);
                tempYY += 25;
            }

            ClbTextData.SetFont(3);

            //----------Name-----------
            Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[28] + ": $y" + def.MAINJC_NAME[_stage];
            ClbTextData.DrawString(Applet.tempString, _x - 30, _y - 80, 0, 1, 0, -1, 0);

            //----------Event Title-----------
            Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[37] + ": $o" + def.MAINJC_INCIDENT_NAME[_stage];
            ClbTextData.DrawMultiLineString(Applet.tempString, _x - 30, _y - 42, 0, 1, _x + 200, 2, 0, -1, 0, 0);

            //----------Money-----------
            Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[38] + ": $y" + Applet.ConvertMoneyString(def.npcData.GetMoney(), 1);
            ClbTextData.DrawString(Applet.tempString, _x - 30, _y + 28, 0, 1, 0, -1, 0);

            int tmpX = _x + 220;
            int tmpY = _y - 190;
            // The three-star reward panel is shown when three stars were already earned with round
            // 0, or while the round has not passed the three-star limit. The reward comes from
            // mainjcComp_3star, three values per stage, and the success sign appears only in the
            // first case.
            if (((_star == 3) && (_round == 0)) || (_round <= def.mainjcStarLimit[(_stage * 2) + 1])) {
                Graph.DrawImage(Applet.imgUi3star, tmpX, tmpY, 0, 0, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(tmpX, tmpY + 48, 1, 1, 0xffdcffff, 0xff011f06, "3stars", 1, 3);

                Applet.DrawCompensationIcon(tmpX, tmpY - 5, def.mainjcComp_3star[(_stage * 3) + 0], def.mainjcComp_3star[(_stage * 3) + 1], def.mainjcComp_3star[(_stage * 3) + 2]);

                if ((_star == 3) && (_round == 0))
                    Graph.DrawImage(Applet.imgSignSuccess, tmpX + 50, tmpY + 48, 0, 0, 0, 1, 1, 0, null);
            }

            tmpX = _x - 65;
            tmpY = _y + 12;
            // ABS(10 - tick % 20) runs 10..0..10 over 20 ticks, and subtracting 5 makes it run
            // 5..-5..5. For example, Applet.tick 25 gives 25 % 20 = 5, then 5, then 0. The second
            // door skips the -5, so the two doors bob at different heights.
            int yOff = cons.ABS(10 - (Applet.tick % 20)) - 5;
            // While button 10 is in its press animation, the door moves down by twice move_tick.
            if (Applet.CheckChangeMove(10, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }

            Graph.DrawImage(Applet.imgDoorObj2, tmpX, tmpY + yOff, 0, 0, 0, 1, 1, 0, null);

            tmpX = _x - 55;
            tmpY = _y + 220;
            yOff = cons.ABS(10 - (Applet.tick % 20));
            if (Applet.CheckChangeMove(12, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }
            Graph.DrawImage(Applet.imgDoorObj2, tmpX, tmpY + yOff, 1, 0, 0, 1, 1, 0, null);

            yOff = 0;
            if (Applet.CheckChangeMove(16, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }

            int xx = _x + 120;
            int yy = _y + 170 + yOff;
            // Starred entries with round 0 or less show frame 3 and text 15, shifted 10 pixels
            // right. All others show frame 1 and text 14.
            if ((_star != 0) && (_round <= 0)) {
                Graph.DrawImage(Applet.imgBtnComm, xx + 10, yy, 0, 3, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(xx + 10, yy, 1, 1, 0xffffffff, 0xff5d1400, LanguageGlobal.STR_SRC_ETC_2[15], 2, 5);
            } else {
                Graph.DrawImage(Applet.imgBtnComm, xx, yy, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(xx, yy, 1, 1, 0xffffffff, 0xff5d1400, LanguageGlobal.STR_SRC_ETC_2[14], 2, 5);
            }

            // The back button's press scaling is driven by button id 17, the same id InputKey uses
            // for cancel.
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, _x + 290, _y + 260, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 14, 0);

        } else if (Applet.playMode == 2) {
            // Mode 2 reads stars, round, limits, names and reward from the current incident
            // instead of the per-stage tables. No stage number is drawn, and text rows move up to
            // make room for the extra score-money row.
            NewListIncident incident = def.newData.GetIncident();
            byte _star = incident.GetStarCnt();
            int _round = incident.info.GetRound();

            if ((def.curNpcKind > 0) && (def.curNpcKind < 141)) {
                def.Draw_direct_scale(def.curNpcKind, 1, _x - 160 + def.characterBig[def.curNpcKind].charControl_jc.shake_x, _y + 25 + def.characterBig[def.curNpcKind].charControl_jc.shake_y, def.characterBig[def.curNpcKind].charControl_jc.scale_shake_x, def.characterBig[def.curNpcKind].charControl_jc.scale_shake_y);
            }

            if ((_star > 0) && (_round == 0)) {
                int _roundSet = incident.GetRoundCnt();
                Applet.DrawIcon2TypeStarsReverse(_x - 155 - 100, _y + 67, 0, 1, 100, -18, 3, _star, 1, 0, Applet.imgStarIcon);

                // The crime string is built from the round set and both star limits, where mode 0
                // looks it up by stage.
                Applet.tempString = def.GetCrimeString(_roundSet, _star, incident.GetStar3AllinCnt(), incident.GetStar2AllinCnt());
                Applet.tempString += " (" + _roundSet + "판)";
                Applet.DrawOutlineString(_x - 155 + 32, _y + 67, 1, 1, 0xfffff8e5, 0xff261905, Applet.tempString, 2, 2);
            } else {
                int xx = _x - 155 - 10;
                int yy = _y + 67;

                int targetScore;
                // Same three-way choice as mode 0: GetStar2AllinCnt plays the role of the stage*2
                // limit and GetStar3AllinCnt the role of the stage*2+1 limit.
                if (_round > incident.GetStar2AllinCnt()) {
                    targetScore = _round;
                    int _w = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, targetScore, -1, false);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx, yy, 0, targetScore, 1, 1, -1, false);
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, (xx + (_w >> 1)) + 1, yy - 1, 17, 0, 0, 0, 1, 0, null);
                } else {
                    if (_round > incident.GetStar3AllinCnt()) {
                        targetScore = incident.GetStar2AllinCnt();
                    } else {
                        targetScore = incident.GetStar3AllinCnt();
                    }
                    int _w = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, targetScore, -1, false);
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xx, yy, 13, 0, 0, 1, 1, 0, null);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx - 8, yy, 0, _round, 2, 1, -1, false);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xx + 10, yy, 0, targetScore, 0, 1, -1, false);
                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, (xx + 10 + _w), yy - 1, 17, 0, 0, 0, 1, 0, null);
                }
            }

            Graph.SetColor(0xffffffff);
            ClbTextData.SetFont(2);

            int width = 80;
            int tempXX = _x - 260;
            int tempYY = _y + 140;
            for (int i = 0; i < 3; i++) {
                Applet.DrawIcon2TypeStars(tempXX, tempYY, 0, 1, 100, 0, 3, 3 - i, 1, 0, Applet.imgIconStar);

                if (i == 2) {
                    Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[35];
                } else if (i == 1) {
                    Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[33], incident.GetStar2AllinCnt());
                } else if (i == 0) {
                    Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[33], incident.GetStar3AllinCnt());
                }

                Graph.DRAWSTRING(tempXX + width, tempYY, 0, 1, Applet.tempString);
                tempYY += 25;
            }

            ClbTextData.SetFont(3);

            // The character name and job replace mode 0's name-table row and sit higher on the
            // popup.
            Applet.tempString = "$w" + incident.charName + " $y(" + incident.jobName + ")";
            ClbTextData.DrawString(Applet.tempString, _x - 30, _y - 115, 0, 1, 0, -1, 0);

            Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[37] + ": $o" + incident.incidentTitle;
            ClbTextData.DrawMultiLineString(Applet.tempString, _x - 30, _y - 77, 0, 1, _x + 200, 2, 0, -1, 0, 0);

            //----------Money-----------
            Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[38] + ": $y" + Applet.ConvertMoneyString(incident.info.GetMoney(), 1);
            ClbTextData.DrawString(Applet.tempString, _x - 30, _y - 5, 0, 1, 0, -1, 0);

            //----------Score Money-----------
            Applet.tempString = "$w점당머니: $y" + Applet.ConvertMoneyString(incident.info.GetScoreMoney(), 1);
            ClbTextData.DrawString(Applet.tempString, _x - 30, _y + 32, 0, 1, 0, -1, 0);

            int tmpX = _x + 220;
            int tmpY = _y - 190;
            // The reward shown comes from the incident's compensation kind, param and value, not
            // from a stage table.
            if (((_star == 3) && (_round == 0)) || (_round <= incident.GetStar3AllinCnt())) {
                Graph.DrawImage(Applet.imgUi3star, tmpX, tmpY, 0, 0, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(tmpX, tmpY + 48, 1, 1, 0xffdcffff, 0xff011f06, "3stars", 1, 3);

                Applet.DrawCompensationIcon(tmpX, tmpY - 5, incident.compensation.GetKind(), incident.compensation.GetParam(), incident.compensation.GetValue());

                if ((_star == 3) && (_round == 0))
                    Graph.DrawImage(Applet.imgSignSuccess, tmpX + 50, tmpY + 48, 0, 0, 0, 1, 1, 0, null);
            }

            tmpX = _x - 65;
            tmpY = _y + 12;
            // Same bobbing offsets as in mode 0, so both modes animate their doors identically.
            int yOff = cons.ABS(10 - (Applet.tick % 20)) - 5;
            if (Applet.CheckChangeMove(10, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }

            Graph.DrawImage(Applet.imgDoorObj2, tmpX, tmpY + yOff, 0, 0, 0, 1, 1, 0, null);

            tmpX = _x - 55;
            tmpY = _y + 220;
            yOff = cons.ABS(10 - (Applet.tick % 20));
            if (Applet.CheckChangeMove(12, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }
            Graph.DrawImage(Applet.imgDoorObj2, tmpX, tmpY + yOff, 1, 0, 0, 1, 1, 0, null);

            yOff = 0;
            if (Applet.CheckChangeMove(16, 0, 14)) {
                yOff += (Applet.move_tick << 1);
            }

            int xx = _x + 120;
            int yy = _y + 170 + yOff;
            if ((_star != 0) && (_round <= 0)) {
                Graph.DrawImage(Applet.imgBtnComm, xx + 10, yy, 0, 3, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(xx + 10, yy, 1, 1, 0xffffffff, 0xff5d1400, LanguageGlobal.STR_SRC_ETC_2[15], 2, 5);
            } else {
                Graph.DrawImage(Applet.imgBtnComm, xx, yy, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(xx, yy, 1, 1, 0xffffffff, 0xff5d1400, LanguageGlobal.STR_SRC_ETC_2[14], 2, 5);
            }

            Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, _x + 290, _y + 260, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 14, 0);
        }

        if (state == STATE_GO) {
            // The battle animation uses tick as its time, so skipping to tick 120 also jumps the
            // animation forward.
            KeyAniManager.Paint_OP_Container_Ani(aniBattle, tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000);

            // Names and taunts wait until tick 11. The hero line then shows from tick 21 and the
            // enemy line from tick 31, both until tick 149.
            if (tick > 10) {
                //--------ment---------
                if (heroMent != null) {
                    if (heroMent.length() > 2) {
                        if ((tick > 20) && (tick < 150)) {
                            Applet.DrawMentFrame(Graph.lcd_cw - 180, Graph.lcd_ch - 320, 240, 60, 1, 1, 2, 0, 0, heroMent, 3, 0xff000000, null);
                        }
                    }
                }

                if (enemyMent != null) {
                    if (enemyMent.length() > 2) {
                        if ((tick > 30) && (tick < 150)) {
                            Applet.DrawMentFrame(Graph.lcd_cw + 180, Graph.lcd_ch - 320, 240, 60, 1, 1, 2, 0, 0, enemyMent, 3, 0xff000000, null);
                        }
                    }
                }

                int xx = Graph.lcd_cw - 345;
                int yy = Graph.lcd_ch + 180;

                Applet.tempString = "$w" + def.HERO_NAME;
                // The name rows use font 4, and font 3 is restored at the end so later drawing
                // starts from the font used for popup text.
                ClbTextData.SetFont(4);
                ClbTextData.DrawString(Applet.tempString, xx, yy, 0, 1, 0, -1, 0);

                Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[40] + ": $y" + def.HERO_EXPLAIN;
                ClbTextData.DrawMultiLineString(Applet.tempString, xx, yy + 40, 0, 1, Graph.lcd_cw - 50, 3, 0, -1, cons.TEXT_GAP_LARGY + 2, 0);

                //----------Name-----------
                if (Applet.playMode == 0) {
                    // Mode 0 again indexes the name tables by the current stage, so GO shows the
                    // same opponent as the popup behind it.
                    int _stage = Applet.themaManager.themaJc.GetCurStageMain();
                    Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[28] + ": $o" + def.MAINJC_NAME[_stage];
                    ClbTextData.DrawString(Applet.tempString, xx + 365, yy, 0, 1, 0, -1, 0);

                    //----------Event Title-----------
                    Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[37] + ": $o" + def.MAINJC_INCIDENT_NAME[_stage];
                    ClbTextData.DrawMultiLineString(Applet.tempString, xx + 365, yy + 40, 0, 1, Graph.lcd_w - 50, 3, 0, -1, cons.TEXT_GAP_LARGY + 2, 0);
                } else if (Applet.playMode == 2) {
                    NewListIncident incident = def.newData.GetIncident();

                    Applet.tempString = "$w" + incident.charName + " $o(" + incident.jobName + ")";
                    ClbTextData.DrawString(Applet.tempString, xx + 365, yy, 0, 1, 0, -1, 0);

                    //----------Event Title-----------
                    Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[37] + ": $o" + incident.incidentTitle;
                    ClbTextData.DrawMultiLineString(Applet.tempString, xx + 365, yy + 40, 0, 1, Graph.lcd_w - 50, 3, 0, -1, cons.TEXT_GAP_LARGY + 2, 0);
                }

                ClbTextData.SetFont(3);
            }
        }
    }
}
