/*
 * Runs the mission-selection popup for one mode and stage, and answers mission queries for the
 * gostop game. init records the mode and stage, picks the starting tab and enters the START state.
 * Update then advances a tick-driven state machine: START, then RUN, then BACK or GO. It returns
 * -1 or 1 when the popup closes and 0 while it is open. InputKey only acts in RUN, and Paint draws
 * whichever state is current. The lookup helpers read GosMission.missionCondition, where each
 * mission is a triple of kind, easy value and hard value, to give counts, kinds, scaled targets,
 * success checks and display strings.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Mode, stage, mission position and selected tab live only in packed form behind the accessor
 * pairs below, while runState and tick are stored plainly.
 */
public class View_MissionMode_Sp {
    public static final int STAGE_MISSION_MAX = 3;
    public static final int STATE_BACK = 2;
    public static final int STATE_GO = 3;
    public static final int STATE_RUN = 1;
    public static final int STATE_START = 0;
    /**
     * Read three at a time by DrawMisionModePopup at index missionPos*3; for example, missionPos 1
     * passes 9, 0 and 10 to DrawCompensationIcon.
     */
    public static int[] compensation = new int[]{9, 0, 5, 9, 0, 10, 9, 0, 30, 9, 0, 30};
    private int curMissionPos;
    private int curMode;
    private int curStagePos;
    public myImage imgBoard;
    public myImage imgGage;
    public myImage imgTab;
    /**
     * Holds one of the STATE_ constants; tick counts the Update calls since the last
     * changeRunState, which resets it to 0.
     */
    public int runState;
    private int selectMission;
    public int tick;

    // Values below are kept packed with a cipher to hinder memory tampering.
    public int GetMode() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curMode);
    }

    /**
     * Writes must go through these setters, because the getters unpack whatever is stored; a raw
     * value assigned to the field would read back wrong.
     */
    public void SetMode(int cnt) {
        this.curMode = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public int GetStagePos() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curStagePos);
    }

    public void SetStagePos(int cnt) {
        this.curStagePos = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public int GetMissionPos() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curMissionPos);
    }

    public void SetMissionPos(int cnt) {
        this.curMissionPos = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    public int GetSelectMission() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.selectMission);
    }

    public void SetSelectMission(int cnt) {
        this.selectMission = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }

    /**
     * The starting tab is the number of tiers already cleared for this stage, clamped to 0..2, so
     * 3 cleared tiers still opens tab 2. Entering START also loads the images.
     */
    public void init(int mode, int stage) {
        int mission_cnt = 0;
        SetMode(mode);
        SetStagePos(stage);
        // This count of cleared tiers also blocks the go button in InputKey and decides which hole
        // icons Paint fills.
        mission_cnt = Applet.themaManager.themaSp.GetModeMissionCnt(mode, stage);
        if (mission_cnt < 0) {
            mission_cnt = 0;
        } else if (mission_cnt >= 3) {
            mission_cnt = 2;
        }
        SetSelectMission(mission_cnt);
        changeRunState(STATE_START);
        // NPC motion and draw_state are reset only for indices 1 to 93.
        if (def_sp.curNpcIndex >= 1 && def_sp.curNpcIndex < 94) {
            def_sp.ChangeMotion(def_sp.curNpcIndex, 0, 0);
            def_sp.GetGameCharByIndex(def_sp.curNpcIndex).draw_state = 0;
        }
    }

    /**
     * Only imgBoard is tested, so the three images are created and freed as one set. Free nulls
     * all three so the next START can load them again.
     */
    public void Load() {
        if (this.imgBoard == null) {
            this.imgBoard = ClbLoader.CreateImage(660, 0, 0);
            this.imgGage = ClbLoader.CreateImage(604, 15, 0);
            this.imgTab = ClbLoader.CreateImage(676, 15, 0);
            ClbUtil.SystemGC();
        }
    }

    public void Free() {
        cons.SAFE_DELETE_IMAGE(this.imgBoard);
        this.imgBoard = null;
        cons.SAFE_DELETE_IMAGE(this.imgGage);
        this.imgGage = null;
        cons.SAFE_DELETE_IMAGE(this.imgTab);
        this.imgTab = null;
        ClbUtil.SystemGC();
    }

    /**
     * Button ids 17 (close), 16 (go) and 12 (tab) are the keys InputKey tests, and the tab index i
     * is the button's last argument. The positions match Paint's layout: the anchor lcd_ch-535,
     * tabs 150 apart from lcd_cw-170, and buttons at y+970.
     */
    public void TouchSetting(int para, int para2) {
        int i;
        // The button list is cleared first; each SetButton writes at button_count, which is then
        // incremented so the next button does not overwrite it.
        TouchScreen.initTouch();
        Applet.SetTouchMenuPay_Sp(0);
        TouchScreen.mButton[TouchScreen.button_count].SetButton(17, Graph.lcd_cw + 240, (Graph.lcd_ch - 535) + 970, 80, 80, 1, 1, 0, 0);
        TouchScreen.button_count++;
        TouchScreen.mButton[TouchScreen.button_count].SetButton(16, Graph.lcd_cw, (Graph.lcd_ch - 535) + 970, 280, 80, 1, 1, 0, 0);
        TouchScreen.button_count++;
        for (i = 0; i < 3; i++) {
            TouchScreen.mButton[TouchScreen.button_count].SetButton(12, (Graph.lcd_cw - 170) + (i * 150), (Graph.lcd_ch - 535) + 573, 150, 60, 1, 0, 0, i);
            TouchScreen.button_count++;
        }
    }

    /**
     * Keys count only in RUN and only while the pay touch menu is not active. Every handled path
     * ends with KeyPressReset, including the early return for a blocked go.
     */
    public void InputKey(int keyCode) {
        if (keyCode != 0) {
            if (this.runState != STATE_RUN) {
                return;
            }
            if (!Applet.CheckTouchMenuPay_Sp()) {
                if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    changeRunState(STATE_BACK);
                } else if (Applet.KeyPressCheck(16)) {
                    Applet.ChangeMoveTick(-5, 16, 0, false);
                    // When all three tiers are cleared, a message is shown, an effect sound plays
                    // and the popup stays in RUN.
                    if (Applet.themaManager.themaSp.GetModeMissionCnt(GetMode(), GetStagePos()) >= 3) {
                        Applet.AddLineString(LanguageGlobal.STR_SRC_CODE[57], Graph.lcd_cw, 130, 4);
                        Sound.SetEf(3);
                        Applet.KeyPressReset();
                        return;
                    }
                    // The tier played is the next uncleared one, not the selected tab; with 1 tier
                    // cleared, missionPos becomes 1 even if tab 0 is showing.
                    SetMissionPos(Applet.themaManager.themaSp.GetModeMissionCnt(GetMode(), GetStagePos()));
                    TouchScreen.DeleteClrBtn();
                    changeRunState(STATE_GO);
                    Sound.SetEf(1);
                    GameMain.SetVoiceSound(def_sp.pChar_npc.m_style, 7, 0, 0, 0, 0);
                    Applet.SaveFile(30, 4, 0);
                } else if (Applet.KeyPressCheck(12)) {
                    // Tapping the tab that is already selected does nothing. paramStore holds the
                    // tab index given when the button was registered.
                    if (TouchScreen.paramStore != GetSelectMission()) {
                        Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore);
                        SetSelectMission(TouchScreen.paramStore);
                    }
                }
            }
            Applet.KeyPressReset();
        }
    }

    /**
     * START lasts 16 calls: tick is raised before the test, so tick > 15 first holds on the 16th
     * call. BACK and GO also wait 16 calls, then free the images and return -1 or 1 respectively.
     * Every other case returns 0.
     */
    public int Update() {
        this.tick++;
        switch (this.runState) {
            case STATE_START:
                if (this.tick > 15) {
                    changeRunState(STATE_RUN);
                    break;
                }
                break;
            case STATE_BACK:
            case STATE_GO:
                if (this.tick > 15) {
                    Free();
                    if (this.runState == STATE_BACK) {
                        return -1;
                    }
                    return 1;
                }
                break;
        }
        return 0;
    }

    /**
     * Every transition restarts tick at 0. START loads the images and RUN hands touch setup to
     * Applet.TouchSetting. BACK and GO only reset the tick.
     */
    public void changeRunState(int state) {
        this.tick = 0;
        this.runState = state;
        switch (this.runState) {
            case STATE_START:
                Load();
                return;
            case STATE_RUN:
                Applet.TouchSetting(0, 0);
                return;
            default:
                return;
        }
    }

    // Scales the mission target between the two table values according to stage position and mission tier.
    public int GetMissionValueByDiff(int mode, int pos, int missionPos, int valueEasy, int valueHard) {
        // Equal endpoints need no scaling.
        if (valueEasy == valueHard) {
            return valueEasy;
        }
        float increase;
        int base;
        // The step is the gap between the two values divided by the stage count of the mode. For
        // easy 10, hard 30 and 5 stages, the step is 20 / 5 = 4.
        if (valueEasy < valueHard) {
            increase = (float) ((valueHard - valueEasy) / def_sp.modeStageMaxnum[mode]);
            base = valueEasy;
        } else {
            increase = (float) ((valueEasy - valueHard) / def_sp.modeStageMaxnum[mode]);
            base = valueHard;
        }
        // An invalid mode or stage gets the smaller of the two values.
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return base;
        }
        // The step is multiplied by the stage position and then by 1, 2 or 3 for tiers 0, 1 and
        // any other. With step 4, pos 2 and tier 1, this gives 4*2*2 = 16, so the result is 10 +
        // 16 = 26.
        if (missionPos == 0) {
            increase *= (float) pos;
        } else if (missionPos == 1) {
            increase *= (float) pos;
            increase *= 2.0f;
        } else {
            increase *= (float) pos;
            increase *= 3.0f;
        }
        base += (int) increase;
        // The result always grows from the smaller value toward the larger one, whichever is
        // labelled easy, and is capped at the larger. With pos 4 and tier 2 the raw result is 10 +
        // 48 = 58, which is capped to 30.
        if (valueEasy < valueHard) {
            if (base > valueHard) {
                return valueHard;
            }
            return base;
        } else if (base > valueEasy) {
            return valueEasy;
        } else {
            return base;
        }
    }

    /**
     * Picks the row of missionCondition. In modes 0 and 1, tier 0 gives row 0; tier 1 gives row 1
     * in mode 0 and row 2 in mode 1; later tiers give row 2 in mode 0 and row 3 in mode 1. In
     * modes 2 to 4, tiers 0, 1 and later give rows 1, 2 and 4. An invalid mode or stage gives row
     * 0.
     */
    public int GetDiffByStage(int mode, int pos, int missionPos) {
        int normal = 0;
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return 0;
        }
        if (mode < 2) {
            if (missionPos == 0) {
                return 0;
            }
            if (missionPos == 1) {
                if (mode != 0) {
                    normal = 2;
                } else {
                    normal = 1;
                }
            } else if (mode == 0) {
                normal = 2;
            } else {
                normal = 3;
            }
        } else if (missionPos == 0) {
            normal = 1;
        } else if (missionPos == 1) {
            normal = 2;
        } else if (mode != 0) {
            normal = 4;
        } else {
            normal = 3;
        }
        return normal;
    }

    /**
     * A tier outside 0..2 is treated as tier 2. The column is pos % 12, so stage 13 reuses column
     * 1. An invalid mode or stage reports 0 missions.
     */
    public int GetMissionCnt(int mode, int pos, int missionPos) {
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return 0;
        }
        if (missionPos < 0 || missionPos >= 3) {
            missionPos = 2;
        }
        int diff = GetDiffByStage(mode, pos, missionPos);
        int col = pos % 12;
        // Each mission entry is stored as a triple: kind, easy value, hard value.
        return GosMission.missionCondition[diff][col].length / 3;
    }

    /**
     * An out-of-range mission index is clamped to the last entry, and the kind is the first number
     * of that triple.
     */
    public int GetMissionKind(int mode, int pos, int missionPos, int missionIndex) {
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return 0;
        }
        if (missionPos < 0 || missionPos >= 3) {
            missionPos = 2;
        }
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        if (missionIndex < 0 || missionIndex >= mission_cnt) {
            missionIndex = mission_cnt - 1;
        }
        int diff = GetDiffByStage(mode, pos, missionPos);
        int col = pos % 12;
        return GosMission.missionCondition[diff][col][missionIndex * 3];
    }

    /**
     * The easy and hard values at offsets +1 and +2 of the triple are passed to
     * GetMissionValueByDiff, so the target grows with stage and tier.
     */
    public int GetMissionValue(int mode, int pos, int missionPos, int missionIndex) {
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return 0;
        }
        if (missionPos < 0 || missionPos >= 3) {
            missionPos = 2;
        }
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        if (missionIndex < 0 || missionIndex >= mission_cnt) {
            missionIndex = mission_cnt - 1;
        }
        int diff = GetDiffByStage(mode, pos, missionPos);
        int col = pos % 12;
        return GetMissionValueByDiff(mode, pos, missionPos, GosMission.missionCondition[diff][col][(missionIndex * 3) + 1], GosMission.missionCondition[diff][col][(missionIndex * 3) + 2]);
    }

    /**
     * Returns -1 for an index outside the tier's missions. This includes every index when
     * GetMissionCnt returns 0 for an invalid mode or stage.
     */
    public int CheckMissionSuccess(int mode, int pos, int missionPos, int missionIndex, boolean bEnd) {
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        if (missionIndex < 0 || missionIndex >= mission_cnt) {
            return -1;
        }
        return CheckSuccess(mode, pos, missionPos, missionIndex, bEnd);
    }

    /**
     * Returns 1 only when every mission of the tier gives a positive CheckSuccess; a tier with an
     * empty row passes, since 0 successes equal 0 missions.
     */
    public int CheckMissionClear(int mode, int pos, int missionPos, boolean bEnd) {
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        int mission_success_cnt = 0;
        Game_Gostop pGame = GameMain.gameGostop;
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return 0;
        }
        // Any nonzero m_Winner makes the result 0 before any mission is checked.
        if (pGame.m_Winner != 0) {
            return 0;
        }
        for (int i = 0; i < mission_cnt; i++) {
            if (CheckSuccess(mode, pos, missionPos, i, bEnd) > 0) {
                mission_success_cnt++;
            }
        }
        if (mission_success_cnt == mission_cnt) {
            return 1;
        }
        return 0;
    }

    /**
     * CheckMissionClear counts only positive results as successes; bEnd decides whether a 0 result
     * from GosMission is passed through or turned into -1.
     */
    public int CheckSuccess(int mode, int pos, int missionPos, int missionIndex, boolean bEnd) {
        int kind = GetMissionKind(mode, pos, missionPos, missionIndex);
        int value = GetMissionValue(mode, pos, missionPos, missionIndex);
        int result = GosMission.CheckSuccess(kind, value);
        if (result != 0 || !bEnd) {
            return result;
        }
        // An undecided mission counts as failed once the game has ended.
        return -1;
    }

    /**
     * Returns an empty string for an invalid mode, stage or index, or for a kind outside 0..19.
     * With bPlay set, kinds 8 to 15 append live progress read from players 0 and 1.
     */
    public String GetMissionStringByOrder(int mode, int pos, int missionPos, int missionIndex, boolean bPlay) {
        String str = "";
        if (mode < 0 || mode >= 5 || pos < 0 || pos >= def_sp.modeStageMaxnum[mode]) {
            return str;
        }
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        if (missionIndex < 0 || missionIndex >= mission_cnt) {
            return str;
        }
        int kind = GetMissionKind(mode, pos, missionPos, missionIndex);
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                str = GosMission.MISSION_STR[kind];
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Kinds 8 to 19 have a format slot filled with the scaled target from
                // GetMissionValue.
                str = String.format(GosMission.MISSION_STR[kind], new Object[]{Integer.valueOf(GetMissionValue(mode, pos, missionPos, missionIndex))});
                break;
        }
        if (!bPlay) {
            return str;
        }
        Game_Gostop pGame = GameMain.gameGostop;
        GamePlayer player_1 = pGame.m_Player[0];
        GamePlayer player_2 = pGame.m_Player[1];
        switch (kind) {
            case 8:
                // The go count is appended only after at least one go.
                if (player_1.m_GoCnt <= 0) {
                    return str;
                }
                return str + "$y(현재" + player_1.m_GoCnt + "고)";
            case 9:
                return str + "$y(현재" + player_1.GetCardCount(5) + "개)";
            case 10:
                return str + "$y(현재" + player_1.GetScore(8) + "점)";
            case 11:
                return str + "$y(현재" + player_1.GetScore(2) + "점)";
            case 12:
                return str + "$y(현재" + player_1.GetScore(4) + "점)";
            case 13:
                return str + "$y(현재" + player_1.GetScore(1) + "점)";
            case 14:
                // Shows the larger of storeMoney and m_VScore; the same rule applies to player 2
                // below.
                long player1Score = player_1.storeMoney;
                if (player1Score <= player_1.m_VScore) {
                    player1Score = player_1.m_VScore;
                }
                return str + "$y(현재" + player1Score + "점)";
            case 15:
                long player2Score = player_2.storeMoney;
                if (player2Score <= player_2.m_VScore) {
                    player2Score = player_2.m_VScore;
                }
                return str + "$y(현재" + player2Score + "점)";
            default:
                return str;
        }
    }

    /**
     * The layout is anchored at (lcd_cw, lcd_ch-535) and slides horizontally by PopupMoveTick
     * during START and BACK. It draws the board, the level, the NPC and money, the three tabs, the
     * selected tier's missions and the buttons. In GO it adds a darkening overlay.
     */
    public void Paint() {
        int pos_x = Graph.lcd_cw;
        int pos_y = Graph.lcd_ch - 535;
        int mode = GetMode();
        int pos = GetStagePos();
        int mission_cnt = Applet.themaManager.themaSp.GetModeMissionCnt(mode, pos);
        int mission_cur = GetSelectMission();
        if (this.runState == STATE_START) {
            pos_x += Applet.PopupMoveTick(75, 15, this.tick, 1);
        } else if (this.runState == STATE_BACK) {
            pos_x += Applet.PopupMoveTick(75, 15, this.tick, 2);
        }
        Graph.DrawImage(this.imgBoard, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);
        Graph.DrawImage(Applet.imgTitleBand, pos_x, pos_y + 35, 0, 0, 0, 1, 1, 0, null);
        Applet.tempString = (pos + 1) + " 레벨";
        Applet.DrawOutlineString(pos_x + 30, pos_y + 35, 1, 1, -1978702, -15990269, Applet.tempString, 2, 5);
        // The clip keeps the NPC drawing inside the board window.
        Graph.SetClip(pos_x - 3, pos_y + 433, 488, 400, 1, 2);
        def_sp.Draw_direct(def_sp.curNpcIndex, pos_x, pos_y + 470);
        Graph.ResetClip();
        Graph.DrawImage(Applet.imgCommGage, pos_x, pos_y + 455, 0, 1, 0, 1, 1, 0, null);
        Applet.tempString = "$y" + LanguageGlobal.STR_SRC_ETC_2[53] + ": $w" + Applet.ConvertMoneyString(def_sp.npcData.GetMoney(), 1);
        ClbTextData.DrawString(Applet.tempString, pos_x, pos_y + 458, 1, 1, 0, -1, 0);
        int temp_x = pos_x - 170;
        int temp_y = pos_y + 573;
        for (int i = 0; i < 3; i++) {
            if (i == GetSelectMission()) {
                Graph.DrawImage(this.imgTab, temp_x, temp_y, 0, 1, 0, 1, 0, 0, null);
                Applet.DrawOutlineString(temp_x, temp_y + 32, 1, 1, -6292993, -16372680, LanguageGlobal.STR_SRC_ETC_2[30] + (i + 1), 2, 4);
            } else {
                Graph.DrawImage(this.imgTab, temp_x, temp_y, 0, 0, 0, 1, 0, 0, null);
                Applet.DrawOutlineString(temp_x, temp_y + 32, 1, 1, -5833985, -16760224, LanguageGlobal.STR_SRC_ETC_2[30] + (i + 1), 2, 4);
            }
            Graph.DrawImage(Applet.imgMissionHole, temp_x + 55, temp_y + 18, 0, 0, 0, 1, 1, 0, null);
            // Tiers below the cleared count get filled hole frame 1, and the rest get frame 2.
            if (i < mission_cnt) {
                Graph.DrawImage(Applet.imgMissionHole, temp_x + 56, temp_y + 18, 0, 1, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(Applet.imgMissionHole, temp_x + 56, temp_y + 18, 0, 2, 0, 1, 1, 0, null);
            }
            temp_x += 150;
        }
        if (mission_cur >= 0 && mission_cur < 3) {
            DrawMisionModePopup((pos_x - 270) + 0, (pos_y + 820) + 0, mode, pos, GetSelectMission(), false, true);
        }
        // This uses the same three-tier limit as InputKey: at 3 cleared, the go button is replaced
        // by a completion label.
        if (mission_cnt < 3) {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, pos_x, pos_y + 970, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, pos_x, pos_y + 970, 1, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        } else {
            Applet.DrawBtnCommString(pos_x, (pos_y + 970) + 0, 3, "미션도전완료", 16, 0, Applet.moveParam);
        }
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, pos_x + 240, pos_y + 970, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 28, 0);
        if (this.runState == STATE_GO) {
            // The overlay's alpha parameter is tick*50, so the screen darkens further on each
            // frame of GO.
            PixelOp.set(Applet.gPixelOp, 1, this.tick * 50, -16777216);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
    }

    /**
     * The box height is 160 for up to two missions plus 40 for each extra one, so 4 missions give
     * 240. The first row starts at pos_y-h/2+3 and moves up 40 per two extra rows, plus 20 more
     * when the extra count is odd. For 4 missions that is pos_y-117-40-20 = pos_y-177, with rows
     * spaced 40 apart. From the second row on, a divider is drawn 25 above each row.
     */
    public void DrawMisionModePopup(int pos_x, int pos_y, int mode, int pos, int missionPos, boolean bPopup, boolean bReward) {
        int h;
        int mission_cnt = GetMissionCnt(mode, pos, missionPos);
        if (mission_cnt > 2) {
            h = ((mission_cnt - 2) * 40) + 160;
        } else {
            h = 160;
        }
        int y = (pos_y - (h >> 1)) + 3;
        if (mission_cnt > 1) {
            y -= ((mission_cnt - 1) / 2) * 40;
            if ((mission_cnt - 1) % 2 == 1) {
                y -= 20;
            }
        }
        if (bPopup) {
            Applet.DrawCommonPopup(pos_x, pos_y, 380, h, 0, 2, 0, -1, -1, 1, null, null);
        }
        for (int i = 0; i < mission_cnt; i++) {
            Applet.DrawOutlineString(pos_x + 50, y, 0, 1, -1, -16777216, GetMissionStringByOrder(mode, pos, missionPos, i, false), 1);
            if (i > 0) {
                Applet.DrawDivideLine_Horz(pos_x + 30, y - 25, 320, -16636871, -16429445);
            }
            y += 40;
        }
        if (bReward) {
            // The check icon is drawn only when this tier is below the cleared count, that is,
            // already done.
            Applet.DrawCompensationIcon(pos_x + 490, pos_y + 15, compensation[missionPos * 3], compensation[(missionPos * 3) + 1], compensation[(missionPos * 3) + 2]);
            if (missionPos < Applet.themaManager.themaSp.GetModeMissionCnt(mode, pos)) {
                Graph.DrawImageScale(Applet.imgMissionCheckIcon, pos_x + 485, pos_y - 35, 0, 4, 0, 60, 60, 1, 1, 0, 0, null);
            }
        }
    }

    /**
     * Returns true for kinds 8 to 19, the same set GetMissionStringByOrder formats with a target
     * value.
     */
    public boolean CheckNeedMissionValueByKind(int kind) {
        switch (kind) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }
}
