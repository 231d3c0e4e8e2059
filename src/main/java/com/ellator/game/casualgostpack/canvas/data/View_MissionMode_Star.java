/*
 * Runs the mission-mode stage popup. It keeps a clear count for each of 192 stages, draws the
 * level board with three mission tabs, and turns the selected mission's table rows into text,
 * values and success checks. Stage, mission position and selection are held in packed form through
 * ClbUtil helpers keyed by Applet.testValue, so every read and write must go through the
 * getter/setter pairs. The caller runs init, then InputKey, Update and Paint each frame; Update
 * frees the images and returns -1 after the close slide or 1 after the start fade. Mission rows
 * come from GosMission.missionCondition, with the row chosen by GetDiffByStage, the column by
 * stage % 12, and three ints per mission: kind, then two bounds that GetMissionValueByDiff scales
 * by stage.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_MissionMode_Star
{
    public static int[] compensation = new int[]{6,0,5,6,0,10,6,0,30,6,0,30};
    public static final int STAGE_MISSION_MAX = 3;
    // 보상 (미션 position *3 부터 3개 값)

    private byte[] clearCnt = new byte[192];
    /**
     * One packed entry per stage 0..191; the 192 bound is repeated in the range checks and the
     * total loop below, so those must change together.
     */
    public byte GetClearCnt(int stage) {return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, clearCnt, stage); }
    public void SetClearCnt(int stage, byte cnt) { ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, clearCnt, stage, cnt); }
    /**
     * The sum is cast to byte, so it wraps past 127; after storing it, works_star.UpdateResult(2)
     * is told of the change.
     */
    public void AddClearCnt(int stage, byte cnt) { SetClearCnt(stage, (byte)(GetClearCnt(stage)+cnt)); Applet.works_star.UpdateResult(2); }

    // 미션모드 미션 객체
    private int curStage;						// 미션모드 현재 스테이지
    public int GetStage() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, curStage); }
    public void SetStage(int cnt) { curStage = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

    private int curMissionPos;					// 미션모드 현재 미션 position (기본, 난수, 마지막)
    public int GetMissionPos() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, curMissionPos); }
    public void SetMissionPos(int cnt) { curMissionPos = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

    private int selectMission;					// 현재 경기전 선택한 미션 position (기본, 난수, 마지막)
    public int GetSelectMission() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, selectMission); }
    public void SetSelectMission(int cnt) { selectMission = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

    public static final int
            STATE_START = 0,		// 시작
            STATE_RUN	= 1,		// 실행
            STATE_BACK	= 3,		// 뒤로
            STATE_GO	= 4;		// 게임시작

    public int[] DIFF_START_POS = {0,5,10,3,8};

    /**
     * Example: a stage with clear count 1 preselects tab 1 (the next uncleared mission); a count
     * of 3 or more selects tab 2, and a negative count selects tab 0.
     */
    public void init(int stage)
    {
        SetStage(stage);
        byte diff = GetClearCnt(stage);
        if(diff < 0) diff = 0;
        else		 if(diff>=STAGE_MISSION_MAX) diff = STAGE_MISSION_MAX-1;
        SetSelectMission(diff);

        // Entering STATE_START resets tick and loads the three images, which Paint needs.
        changeRunState(STATE_START);

        // The NPC motion and draw_state are reset only for NPC indices 2 through 193.
        if(def_star.curNpcIndex>=2 && def_star.curNpcIndex<194)
        {
            def_star.ChangeMotion(def_star.curNpcIndex, 0, 0);
            def_star.GetGameCharByIndex(def_star.curNpcIndex).draw_state = 0;
        }
    }

    // 데이터 초기화
    public void Initialize() { ClbUtil.PackCipherArrayMemset(Applet.testValue, clearCnt, 0, 0, clearCnt.length); }

    public int SaveData()
    {
        // The bytes are saved and restored exactly as held in memory, so the packed form is what
        // persists.
        ClbRms.writeByteArray(clearCnt, 0, clearCnt.length);
        return 1;
    }

    public int LoadData()
    {
        ClbRms.readByteArray(clearCnt, 0, clearCnt.length);
        return 1;
    }

    public int runState;
    public int tick;
    public myImage imgBoard, imgGage, imgTab;

    public void Load()
    {
        // Only imgBoard is tested, so the three images are loaded and freed together; a second
        // Load before Free does nothing.
        if(imgBoard == null)
        {
            imgBoard = ClbLoader.CreateImage(660, 0, 0);
            imgGage = ClbLoader.CreateImage(604, 15, 0);
            imgTab = ClbLoader.CreateImage(676, 15, 0);
            ClbUtil.SystemGC();
        }
    }

    public void Free()
    {
        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;

        cons.SAFE_DELETE_IMAGE(imgGage);
        imgGage = null;

        cons.SAFE_DELETE_IMAGE(imgTab);
        imgTab = null;

        ClbUtil.SystemGC();
    }

    /**
     * Button positions match those drawn in Paint: close (17) at +240, start (16) centred, and
     * three tabs (12) spaced 150 apart that carry their index as the param.
     */
    public void TouchSetting(int stage, int clearCount)
    {
        TouchScreen.initTouch();
        Applet.SetTouchMenuPay_Star(0);

        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+240, Graph.lcd_ch-535+970, 80, 80, 1, 1, 0, 0);
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-535+970, 280, 80, 1, 1, 0, 0);

        for(int i=0; i<STAGE_MISSION_MAX; i++) TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw-170+(150*i), Graph.lcd_ch-535+573, 150, 60, 1, 0, 0, i);
    }

    public void InputKey(int keyCode)
    {
        if(keyCode == 0) return;
        // Keys are taken only while the board is at rest, not during the slide-in or the exit
        // animations.
        if(runState != STATE_RUN) return;

        if(!Applet.CheckTouchMenuPay_Star())
        {
            if(Applet.KeyPressCheck(17))
            {
                TouchScreen.DeleteClrBtn();
                changeRunState(STATE_BACK);
                Applet.ChangeMoveTick(-5, 17);
            }
            else if(Applet.KeyPressCheck(16))
            {
                // The mission played is the next uncleared one (the clear count), not the tab
                // being viewed; if all three are cleared, only a message and sound are given and
                // the state stays RUN.
                Applet.ChangeMoveTick(-5, 16, 0, false);

                if(GetClearCnt(GetStage()) >= STAGE_MISSION_MAX)	// 모든미션을 클리어했을경우
                {
                    Applet.AddLineString(LanguageGlobal.STR_SRC_CODE[57], Graph.lcd_cw, 130, 4);
                    Sound.SetEf(35);
                }
                else
                {
                    SetMissionPos(GetClearCnt(GetStage()));

                    TouchScreen.DeleteClrBtn();
                    changeRunState(STATE_GO);
                    Sound.SetEf(1);
                    GameMain.SetVoiceSound(def_star.pChar_npc.m_style, 7, 0, 0, 0, 0);
                }
            }
            else if(Applet.KeyPressCheck(12) && TouchScreen.paramStore != GetSelectMission())
            {
                Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore);
                SetSelectMission(TouchScreen.paramStore);
            }
        }
        // The press is consumed whenever the key gets past the two early returns, even if no
        // button matched.
        Applet.KeyPressReset();
    }


    /**
     * Returns 0 while running; after more than 15 ticks in BACK or GO it calls Free and returns -1
     * for BACK or 1 for GO, so Paint must not run after that without a new init.
     */
    public int Update()
    {
        tick++;
        switch(runState)
        {
            case STATE_START:
            {
                // tick is 16 on the first frame this passes, because changeRunState reset it to 0
                // and each Update adds 1 first.
                if(tick > 15)
                    changeRunState(STATE_RUN);
            }
            break;
            case STATE_BACK:
            case STATE_GO:
            {
                if(tick > 15)
                {
                    Free();
                    if(runState==STATE_BACK) return -1;
                    return 1;
                }
            }
            break;
        }
        return 0;
    }

    public void changeRunState(int state)
    {
        // tick restarts at 0 on every change; the slide and fade animations in Paint count from
        // here.
        tick = 0;
        runState = state;
        switch(state)
        {
            case STATE_START:
            {
                Load();
            }
            break;
            case STATE_RUN: Applet.TouchSetting(0,0); break;
        }
    }

    // 최소값/최대값(난이도가 높을때가 최대값) 최대값/최소값(난이도가 낮을때가 최대값) 주의
    public int GetMissionValueByDiff(int stage, int pos, int minValue, int maxValue)
    {
        // The range is divided by 10 in integer math before the float assignment, so a span under
        // 10 gives a step of 0 and the result stays at the smaller bound.
        if(minValue==maxValue) return minValue;

        float multiVal = 0;
        int minVal = 0;
        if(minValue < maxValue)
        {
            // Example: min 2, max 12, stage 50, pos 1 gives step 1 and factor (50-40)/5 = 2, so
            // the result is 4.
            multiVal = (maxValue-minValue)/10;			// 값이 높을수록 어려워지는 경우는 maxValue가 10이 되었을때 전체적으로 값이 최대가 되어야 한다.
            minVal = minValue;
        }
        else
        {
            // Here the result also starts from the smaller number (maxValue) and rises with stage,
            // capped at minValue below.
            multiVal = (minValue-maxValue)/10;			// 값이 낮을수록 어려워지는 경우는 minValue가 0이 되었을때 전체적으로 값이 최대가 되어야 한다.
            minVal = maxValue;
        }

        // The stage factor uses the same breakpoints as GetDiffByStage (30, 40, 60, 96). For stage
        // 96 or more, pos 2 always uses (stage-40)/5; e.g. stage 100 gives 12.
        int retval = minVal + (int)(multiVal*(stage>=96 ? (
                (pos == 0) ? stage/9 :
                        (pos == 1) ? stage/9 :
                                (stage < 40 ? stage/4 : (stage-40)/5) ) :
                ( (pos == 0) ? stage/9: (pos == 1) ? (stage < 40 ? stage/4 : (stage-40)/5) :
                        (stage < 30 ? stage/3 : (stage < 60 ? (stage-30)/3 : (stage-60)/3) )
        )));

        // Only the upper side is capped: e.g. min 1, max 31, stage 100, pos 2 gives 1 + 3*12 = 37,
        // cut to 31.
        if(minValue < maxValue)	// 최대값/최소값
        {
            if(retval > maxValue) retval = maxValue;
        }
        else					// 최소값/최대값
        {
            if(retval > minValue) retval = minValue;
        }

        return retval;
    }

    /**
     * @description 미션 모드 전체 스테이지의 미션 클리어 횟수 합계 리턴
     */
    public int GetMissionClearTotalCnt()
    {
        int retval = 0;
        for(int i=0; i<192; i++)
        {
            // Entries that are negative or above 3 are left out of the sum rather than capped.
            if(GetClearCnt(i) > 0 && GetClearCnt(i) <= STAGE_MISSION_MAX)
                retval += GetClearCnt(i);
        }
        return retval;
    }

    /**
     * 스테이지와 Pos에 따른 미션 개수 리턴
     * @param pos : 0~2
     */
    public int GetMissionCnt(int stage, int pos)
    {
        // Returns 0 for an out-of-range stage, which also makes the check methods below treat
        // every order as invalid.
        if(stage < 0 || stage >= 192) return 0;
        // 방어코드: 잘못된 pos가 넘어올 경우 마지막 position으로 처리함
        if(pos < 0 || pos >= 3) pos = STAGE_MISSION_MAX-1;

        int diff = GetDiffByStage(stage, pos);
        int col = stage % 12;
        // Each mission takes three ints in the row (kind, first bound, second bound), so a row of
        // 9 ints is 3 missions.
        return GosMission.missionCondition[diff][col].length/3;
    }

    /**
     * @description 해당 스테이지(stage) && 해당 위치(Pos)에 해당하는 해당하는 번호(order)의 미션 내용의 종류를 리턴한다.
     */
    public int GetMissionKind(int stage, int pos, int order)
    {
        if(stage < 0 || stage >= 192) return 0;
        // 방어코드: 잘못된 pos가 넘어올 경우 마지막 position으로 처리함
        if(pos < 0 || pos >= 3) pos = STAGE_MISSION_MAX-1;

        int missionCnt = GetMissionCnt(stage, pos);
        // 방어코드: 범위를 초과한 order값이 올 경우 마지막 미션으로 대체한다.
        if(order < 0 || order >= missionCnt) order = missionCnt-1;

        int diff = GetDiffByStage(stage, pos), col = stage%12;
        return GosMission.missionCondition[diff][col][order*3];
    }

    /**
     * @description 해당스테이지(stage)에 해당하는 위치(pos)에 저장된 미션 order번째 미션의 값을 리턴
     * 미션은 stage에 따라 난이도가 높아진다.
     * @return mission[value]
     */
    public int GetMissionValue(int stage, int pos, int order)
    {
        if(stage < 0 || stage >= 192) return 0;
        // 방어코드: 잘못된 pos가 넘어올 경우 마지막 position으로 처리함
        if(pos < 0 || pos >= 3) pos = STAGE_MISSION_MAX-1;

        int missionCnt = GetMissionCnt(stage, pos);
        // 방어코드: 범위를 초과한 order값이 올 경우 마지막 미션으로 대체한다.
        if(order < 0 || order >= missionCnt) order = missionCnt-1;

        int diff = GetDiffByStage(stage, pos), col = stage%12;
        // The bounds at order*3+1 and order*3+2 are the minValue and maxValue arguments; which is
        // larger decides the direction in GetMissionValueByDiff.
        return GetMissionValueByDiff(stage, pos, GosMission.missionCondition[diff][col][order*3+1], GosMission.missionCondition[diff][col][order*3+2]);
    }

    /**
     * @description 해당스테이지(stage)에 해당하는 위치(pos)에 저장된 미션이 해당 순서(order)에 해당하는 미션을 달성하였는지 체크해준다.
     * @return
     * 1 : 미션 달성
     * 0 : 미달성(진행중)
     * -1 : 미션 실패 또는 잘못된 order
     */
    public int CheckMissionSuccess(int stage, int pos, int order, boolean end)
    {
        // An order outside 0..count-1, or a stage out of range (count 0), gives -1 without asking
        // GosMission.
        int missionCnt = GetMissionCnt(stage, pos);
        if(order >= 0 && order < missionCnt) return CheckSuccess(stage, pos, order, end);
        return -1;
    }

    /**
     * 해당스테이지(stage)에 해당하는 위치(pos)에 저장된 해당순서의(order) 미션이 성공했는지 체크해준다.
     * @param end 고스톱 경기가 게임중 / 종료 일때 bool값
     */
    public int CheckSuccess(int stage, int pos, int order, boolean end)
    {
        int retval = 0;
        retval = GosMission.CheckSuccess( GetMissionKind(stage, pos, order), GetMissionValue(stage, pos, order) );
        // A 0 (not yet met) becomes -1 (failed) once the game has ended; any other result from
        // GosMission passes through unchanged.
        if(retval == 0)	retval = (end) ? -1 : 0;
        return retval;
    }

    /**
     * @description 해당 스테이지(stage)에 해당하는 위치(pos)에 해당하는 미션을 모두 달성했는지 체크해준다.
     * @param end 고스톱 경기가 게임중 / 종료 일때 bool값
     * @return
     * 1 : 미션 달성
     * 0 : 미션 달성x
     */
    public int CheckMissionClear(int stage, int pos, boolean end)
    {
        int retval = 0;
        int missionCnt = GetMissionCnt(stage, pos);

        Game_Gostop gosGame = GameMain.gameGostop;
        if(stage < 0 || stage >= 192) return retval;
        // Any non-zero m_Winner gives 0 here, whatever the missions report.
        if(gosGame.m_Winner != 0) return retval;	// m_Winner가 0이 아니면 미달성 처리.

        int clearCnt = 0;
        for(int i=0; i<missionCnt; i++)
            if(CheckSuccess(stage, pos, i, end) > 0) clearCnt++;

        // All missions of the position must report a result above 0; one -1 or 0 makes the whole
        // position uncleared.
        if(clearCnt == missionCnt) retval = 1;
        return retval;
    }

    // 스테이지와 미션 position에 따른 난이도 인덱스 리턴
    public int GetDiffByStage(int stage, int pos)
    {
        int diff = 0;
        // Example: stage 25 gives rows 0, 1, 2 for positions 0, 1, 2; stage 70 gives 0, 2, 4;
        // stage 120 gives 1, 2, 4.
        if(stage < 96)
        {
            if(pos == 0) diff = 0;
            else if(pos == 1) { if(stage < 40)	diff = 1; else diff = 2; }
            else {	if(stage < 30) diff = 2;
                else if(stage < 60) diff = 3;
                else diff = 4;
            }
        }
        else
        {
            if(pos == 0) diff = 1;
            else if(pos == 1) diff = 2;
            else { if(stage < 40) diff = 3; else diff = 4; }
        }

        return diff;
    }

    /**
     * @description 해당하는 인덱스의 미션에 대한 스트링을 리턴한다.
     * @param playGame 게임중인지 아닌지 결정. (경기전에는 고정값을 표시해준다)
     */
    public String GetMissionStringByOrder(int stage, int pos, int order, boolean playGame)
    {
        String retval = "";
        if(stage < 0 || stage >= 192) return retval;

        int missionCnt = GetMissionCnt(stage, pos);
        if(order < 0 || order >= missionCnt) return retval;

        int missionKind = GetMissionKind(stage, pos, order);
        int missionValue = GetMissionValue(stage, pos, order);
        // Kinds 0-7 use their string as is, 8-19 have the computed value formatted in, and any
        // other kind leaves the result empty.
        switch(missionKind)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:		retval = GosMission.MISSION_STR[missionKind];	break;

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
            case 19:		retval = String.format(GosMission.MISSION_STR[missionKind], missionValue);	break;
        }

        // During play the player's current progress is appended for kinds 8-15. Kind 8 is added
        // only once a go has been called, and kinds 14 and 15 show the larger of storeMoney and
        // m_VScore for player 0 or player 1.
        if(playGame)
        {
            GamePlayer[] player = GameMain.gameGostop.m_Player;
            switch(missionKind)
            {
                case 8:		if(player[0].m_GoCnt > 0) retval += "$y(현재"+player[0].m_GoCnt+"고)";	break;
                case 9:		retval += "$y(현재"+player[0].GetCardCount(5)+"개)";			break;
                case 10:		retval += "$y(현재"+player[0].GetScore(8)+"점)";	break;
                case 11:		retval += "$y(현재"+player[0].GetScore(2)+"점)";		break;
                case 12:		retval += "$y(현재"+player[0].GetScore(4)+"점)";	break;
                case 13:		retval += "$y(현재"+player[0].GetScore(1)+"점)";		break;
                case 14:		retval += "$y(현재"+((player[0].storeMoney>player[0].m_VScore) ? player[0].storeMoney : player[0].m_VScore)+"점)";break;
                case 15:	retval += "$y(현재"+((player[1].storeMoney>player[1].m_VScore) ? player[1].storeMoney : player[1].m_VScore)+"점)";break;
            }
        }

        return retval;
    }

    public void Paint()
    {
        // The board is placed relative to the screen centre; every element below is offset from
        // pos_x/pos_y, so the slide offset moves them all together.
        int pos_x = Graph.lcd_cw, pos_y = Graph.lcd_ch-535;
        int stage = GetStage(), clearCnt = GetClearCnt(stage), modePos = GetSelectMission();

        switch(runState)
        {
            case STATE_START: pos_x += Applet.PopupMoveTick(75, 15, tick, 1); break;
            case STATE_BACK: pos_x += Applet.PopupMoveTick(75, 15, tick, 2); break;
        }

        Graph.DrawImage(imgBoard, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);

        Graph.DrawImage(Applet.imgTitleBand, pos_x, pos_y+35, 0, 0, 0, 1, 1, 0, null);
        // The stage is zero-based, so the title shows stage+1.
        Applet.tempString = (stage+1)+" 레벨";
        Applet.DrawOutlineString(pos_x+30, pos_y+35, 1, 1, 0xFFE1CEB2, 0xFF0C0203, Applet.tempString, 2, 5);

        // The NPC strip is drawn 750 below the top but clipped to a 488x400 window, so only its
        // upper part shows inside the board.
        Graph.SetClip(pos_x-3, pos_y+433, 488, 400, 1, 2);
        {
            def_star.DrawStrip(def_star.curNpcIndex, pos_x, pos_y+750, 100, -1, 3, true, null);
        }
        Graph.ResetClip();

        Graph.DrawImage(Applet.imgCommGage, pos_x, pos_y+455, 0, 1, 0, 1, 1, 0, null);
        Applet.tempString = "$y"+LanguageGlobal.STR_SRC_ETC_2[53]+": $w"+Applet.ConvertMoneyString(def_star.npcData.GetMoney(), 1);
        ClbTextData.DrawString(Applet.tempString, pos_x, pos_y+458, 1, 1, 0, -1, 0);

        for(int i=0; i<STAGE_MISSION_MAX; i++)
        {
            if(i == GetSelectMission())
            {
                Graph.DrawImage(imgTab, pos_x-170+(150*i), pos_y+573, 0, 1, 0, 1, 0, 0, null);
                Applet.DrawOutlineString(pos_x-170+(150*i), pos_y+573+32, 1, 1, 0xFF9FF9FF, 0xFF062C38, LanguageGlobal.STR_SRC_ETC_2[30]+(i+1), 2, 4);
            }
            else
            {
                Graph.DrawImage(imgTab, pos_x-170+(150*i), pos_y+573, 0, 0, 0, 1, 0, 0, null);
                Applet.DrawOutlineString(pos_x-170+(150*i), pos_y+573+32, 1, 1, 0xFFA6FAFF, 0xFF004260, LanguageGlobal.STR_SRC_ETC_2[30]+(i+1), 2, 4);
            }

            Graph.DrawImage(Applet.imgMissionHole, pos_x-170+(150*i)+55, pos_y+573+18, 0, 0, 0, 1, 1, 0, null);
            // The mark for tab i is filled when i is below the clear count, since missions are
            // cleared in order 0, 1, 2.
            if(i < clearCnt) Graph.DrawImage(Applet.imgMissionHole, pos_x-170+(150*i)+56, pos_y+573+18, 0, 1, 0, 1, 1, 0, null);
            else			 Graph.DrawImage(Applet.imgMissionHole, pos_x-170+(150*i)+56, pos_y+573+18, 0, 2, 0, 1, 1, 0, null);
        }

        // The popup shows fixed mission values (playGame false) and the reward for the tab being
        // viewed.
        if(modePos >= 0 && modePos < STAGE_MISSION_MAX) DrawMisionModePopup(pos_x-270, pos_y+820, stage, GetSelectMission(), false, true);

        // The start button is replaced by a text button once all three missions of the stage are
        // cleared, matching the refusal in InputKey.
        if(GetClearCnt(stage) < STAGE_MISSION_MAX)
        {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, pos_x, pos_y+970, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, pos_x, pos_y+970, 1, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        }
        else Applet.DrawBtnCommString(pos_x, pos_y+970, 3, "미션도전완료", 16, 0, Applet.moveParam);

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, pos_x+240, pos_y+970, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 26, 0);

        if(runState == STATE_GO)
        {
            // During STATE_GO the whole screen is covered in black with a parameter of tick*50,
            // e.g. 250 at tick 5, until Update ends the screen after tick 15.
            PixelOp.set(Applet.gPixelOp, 1, tick*50, 0xFF000000);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
    }

    /**
     * @description 해당하는 인덱스의 미션 보드를 표시한다.
     * @param pos_x : 그릴 Position X,Y
     * @param stage : 대상 스테이지
     * @param pos : 해당 위치
     * @param drawPopup : 팝업 배경 표시
     * @param drawCompen : 보상 표시
     */
    public void DrawMisionModePopup(int pos_x, int pos_y, int stage, int pos, boolean drawPopup, boolean drawCompen)
    {
        int missionCnt = GetMissionCnt(stage, pos);

        int height = 160;	// 미션 1개
        // Height is 160 for one or two missions and grows by 40 per further mission, e.g. 200 for
        // three.
        if(missionCnt > 2) height += 40*(missionCnt-2);
        int nextY = pos_y-(height>>1)+3;
        // The extra shift works out to (count-1)*20, e.g. three missions start at pos_y-137; rows
        // then step 40 apart.
        if(missionCnt > 1) nextY -= (missionCnt-1)/2*40 + (((missionCnt-1)%2) *20);

        if(drawPopup)
            Applet.DrawCommonPopup(pos_x, pos_y, 380, height, 0, 2, 0, -1, -1, 1, null, null);

        for(int i=0; i<missionCnt; i++)
        {
            Applet.DrawOutlineString(pos_x+50, nextY, 0, 1, 0xFFFFFFFF, 0xFF000000, GetMissionStringByOrder(stage, pos, i, false), 1);
            // A divider is drawn 25 above each row after the first, so it sits between rows.
            if(i > 0) Applet.DrawDivideLine_Horz(pos_x+30, nextY-25, 320, 0xFF022439, 0xFF054E7B);
            nextY += 40;
        }

        if(drawCompen)
        {
            Applet.DrawCompensationIcon(pos_x+490, pos_y+15, compensation[pos*3+0], compensation[pos*3+1], compensation[pos*3+2]);
            // The check icon is shown for a position below the clear count, i.e. one already
            // cleared.
            if(pos < GetClearCnt(stage)) Graph.DrawImageScale(Applet.imgMissionCheckIcon, pos_x+485, pos_y-35, 0, 4, 0, 60, 60, 1, 1, 0, 0, null);
        }
    }

    /**
     * Returns true for exactly the kinds 8-19 that GetMissionStringByOrder formats with a value;
     * the two switches must stay in step.
     */
    public boolean CheckNeedMissionValueByKind(int missionKind)
    {
        boolean retval = false;
        switch(missionKind)
        {
            // 값이 필요한 미션 종류
            case 8:		case 9:		case 10:
            case 11:		case 12:
            case 13:		case 14:
            case 15:			case 16:
            case 17:				case 18:		case 19:		retval = true;
        }
        return retval;
    }
}
