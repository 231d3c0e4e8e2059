package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop implements GameInterface {
    /**
     * Five card indices used to pick the first-player cards; Rand(5) in state 2 relies on exactly
     * five entries.
     */
    public static byte GwangCardIndex[]={0,8,28,40,44};

    public int missionViewTick, tick;
    public int m_StrikePower;
    public int heroMultyChangeTick, skillDefenceTick, missionSuccessTick;
    public boolean checkStageSkill;
    public int jocboSkillTick;
    public int viewEatCard;
    public boolean viewResultQuest;
    public boolean bViewBoard;

    public int[] checkMissionModeSuccess = new int[10];
    public int gameResult_ex;
    public int result_step;
    public int m_CurPlayer;    //    0은 나 1은 적
    public int missionModePopupTick = 0;
    public int stageMulty;

    public GameEvtAction gameEvent = new GameEvtAction();

    public GamePlayer m_Player[] = new GamePlayer[2];

    /**
     * 게임 중의 카드 리스트
     */
    public BACKCARD m_BCard[] = new BACKCARD[12];

    private int thema = 0;
    public int m_BeforePro, m_CurrentPro, m_step, m_SoundIndex;
    public int m_pro_tick, m_Pro_runState, m_NextPro;
    public int m_GameFocus, m_GameFocus_tick, m_GameFocus_delay, m_NextGameFocus, m_GameFocus_runState;
    public int m_delay_state_out, m_delay_state_in, m_NextState;

    public int EQX, EQY;
    public int m_CardFlashTick;
    public myImage imgTemp_play[] = new myImage[25];
    public AniContainer aniTemp_play[] = new AniContainer[3];

    public void PaintGame() {

        int cen_x = Graph.lcd_cw, cen_y = 0;

        switch (m_CurrentPro) {
            case 1:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);

                break;
            case 41:
                DrawMainLoop(cen_x, cen_y);
                if (!bViewBoard)
                    PaintStageInfo(cen_x, Graph.lcd_ch - 40, imgTemp_play, m_Pro_runState, m_pro_tick);
                break;
            case 40:
                PaintCardGive(cen_x, cen_y);
                break;
            case 2:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);
                PaintSelectFirst(cen_x, Graph.lcd_ch - 60);

                break;
            case 45:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);
                GameMain.DrawPayoutTable(cen_x, cen_y + Graph.lcd_h, m_Pro_runState, m_pro_tick);

                break;
            case 60:
                DrawPlayLoop(cen_x, cen_y);
                PaintPlayResult(cen_x, cen_y);
                break;
            case 50:
                DrawPlayLoop(cen_x, cen_y);
                // The mission popup is drawn only for thema 0 to 4, and only once its tick has
                // started.
                if (thema == 2 || thema == 1 || thema == 0 || thema == 3
                        || thema == 4) {
                    if (missionModePopupTick != 0)
                        DrawMisionModePopup(0, true);
                }
                break;
            case 51:
                DrawPlayLoop(cen_x, cen_y);
                PaintStageMissionSuccess_Star();
                break;
            case 52:
                DrawPlayLoop(cen_x, cen_y);
                PaintDayQuestSuccess();
                break;
            case 53:
                DrawPlayLoop(cen_x, cen_y);
                PaintStepQuestSuccess();
                break;
            case 54:
                DrawPlayLoop(cen_x, cen_y);
                PaintStepQuestAllClear();
                break;
        }

        if (Applet.gameScript.scriptMode > 0)
            Applet.gameScript.Draw();
    }


    public int UpdateGame() {
        tick++;
        m_Player[0].Update();
        m_Player[1].Update();

        // A running script takes the whole frame unless an event action is in progress; returning
        // early also stops every countdown below.
        if (gameEvent.bAction == false)
            if (UpdateScript()) return 0;

        if (skillDefenceTick > 0)
            skillDefenceTick--;

        if (missionSuccessTick > 0)
            missionSuccessTick--;

        if (heroMultyChangeTick > 0)
            heroMultyChangeTick--;

        // Runs once every 30 Applet ticks, not every frame.
        if (Applet.tick % 30 == 0)
            CheckUpdateHeroMulty();


        // Zero means no popup; once started, the tick counts up every frame.
        if (missionModePopupTick != 0) {
            missionModePopupTick++;
        }

        int focusTick = ++m_pro_tick;
        // Cleared every frame, so the eaten-card view lasts only while the touch holds.
        viewEatCard = 0;

        // Push transition: five ticks after runState 2 is set, the queued m_NextPro becomes
        // current. The tick is set to 1 after ChangeProcessState reset it to 0, so the fade-in
        // below ends after five more ticks.
        if (m_Pro_runState == 2 && focusTick > 5) {   //push
            ChangeProcessState(m_NextPro);
            m_pro_tick = 1;
        }

        if (m_Pro_runState == 1 && m_pro_tick > 5)
            m_Pro_runState = 0;



        switch (m_CurrentPro) {
            case 40:
                UpdateCardGive();
                break;

            case 60:
                UpdatePlayResult();
                break;

            case 41:
                UpdateStageInfo();
                break;
            case 45:
                if (m_Pro_runState == 2 && m_pro_tick > 5) {
                    GameMain.TempImageDeleteAll();
                    ChangeProcessState(50);
                }
                break;

            case 2:

                UpdateSelctFirst();
                break;

            case 1:
                // The intro state lasts ten ticks before dealing begins in state 40.
                if (m_pro_tick > 10) {
                    ChangeProcessState(40);// 시작
                    Applet.MakeBackImage(1, 0, 0);
                }
                break;


            case 50:
                m_GameFocus_tick++;
                missionViewTick++;
                // Focus changes only when the delay reaches exactly zero, so a delay of 0 means no
                // change is pending.
                if (m_GameFocus_delay > 0) {
                    m_GameFocus_delay--;
                    if (m_GameFocus_delay == 0) ChangeGameFocus(m_NextGameFocus);
                }

                // Play input and events run only while focus is 0.
                if (m_GameFocus == 0) {

                    if (!gameEvent.bGamePause)
                        GOSTOP_PlayControl();

                    if (gameEvent.bAction) EVE_Control();

                    if (TouchScreen.bTouch && TouchScreen.clk_value == 10) {
                        viewEatCard = 1;
                    }
                }
                break;

        }
        // -1 means no effect is queued. A pending strike forces effect 9, and both are cleared so
        // only one effect plays per frame.
        if (m_SoundIndex >= 0) {
            if (m_StrikePower > 0) m_SoundIndex = 9;
            Sound.SetEf(m_SoundIndex, 1);
            m_SoundIndex = -1;
            m_StrikePower = 0;
        }

        // Mission counters advance only for these thema and playMode pairs; every other pair
        // returns here.
        if ((thema == 2 && Applet.playMode == 1))
            ;
        else if ((thema == 1 && Applet.playMode == 2))
            ;
        else if ((thema == 0 && Applet.playMode == 2))
            ;
        else if ((thema == 3 && Applet.playMode == 1))
            ;
        else if (thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3))
            ;
        else
            return 0;

        // 0 and -1 leave a counter untouched; any other value counts up and stops at 100.
        for (int i = 0; i < 10; i++) {
            if (checkMissionModeSuccess[i] != 0 && checkMissionModeSuccess[i] != -1 && checkMissionModeSuccess[i] < 100)
                checkMissionModeSuccess[i]++;
        }
        return 0;
    }

    public void StartGamePlay() {
        ChangeProcessState(1);// 시작
    }

    public void TempImageDeleteAll() {
        int i;

        // Loop bounds match the sizes of imgTemp_play (25) and aniTemp_play (3).
        for (i = 0; i < 25; i++) {
            cons.SAFE_DELETE_IMAGE(imgTemp_play[i]);
            imgTemp_play[i] = null;
        }

        for (i = 0; i < 3; i++) {
            cons.SAFE_DELETE_ANICONTAINER(aniTemp_play[i]);
            aniTemp_play[i] = null;
        }
    }

    public void TempImageDelete(int index) {


        cons.SAFE_DELETE_IMAGE(imgTemp_play[index]);
        imgTemp_play[index] = null;

    }

    public void UserChangeCard() {
        m_CardFlashTick = -1;
    }

    /**
     * num must be a valid m_BCard index, 0 to 11.
     */
    public void SetEGXY(int num) {
        EQX = m_BCard[num].x;
        EQY = m_BCard[num].y;
    }

    public void DelayState_Out(int state, int tick) {
        m_delay_state_out = tick;
        m_NextState = state;
    }

    public void DelayState_In(int state, int tick) {
        m_delay_state_in = tick;
        m_NextState = state;
    }

    /**
     * Starting a focus transition frees all temp images; the caller must reload any it still
     * draws.
     */
    public void DelayGameFocus_Out(int state, int tick) {
        m_GameFocus_delay = tick;
        m_NextGameFocus = state;
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 2;
        TempImageDeleteAll();
    }

    public void DelayGameFocus_In(int state, int tick) {
        m_GameFocus_delay = tick;
        m_NextGameFocus = state;
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 1;
        TempImageDeleteAll();
    }

    /**
     * Touch areas are reset on every focus change; each focus must set its own again.
     */
    public void ChangeGameFocus(int state) {
        m_GameFocus = state;
        m_GameFocus_tick = 0;

        // 실제 자기들이 지정해줘야 하는 것 
        TouchSetting(0, 0);
    }

    public void ChangeProState_RunState(int state) {
        m_Pro_runState = state;
        m_pro_tick = 0;

    }

    public void ChangeNextProPush(int state) {
        m_NextPro = state;
        ChangeProState_RunState(2);   //푸쉬
    }

    /**
     * Leaving result state 60 hides the banner that state 60 showed on entry. Temp images are
     * freed before the switch, so images loaded by the new state survive; swapping the order would
     * free them at once.
     */
    public void ChangeProcessState(int num) {
        if (m_CurrentPro == 60) {
            Applet.netManager.adControl.HideBannerAd();
        }

        m_BeforePro = m_CurrentPro;
        m_CurrentPro = num;
        m_step = 0;
        ChangeProState_RunState(1);
        TempImageDeleteAll();

        switch (m_CurrentPro) {
            case 1:
                GOSTOP_StageInit();
                break;
            case 2:
                GOSTOP_StageInit();
                // 광 카드 하나를 골라 선 정하기 카드 두 장에 섞어 놓는다
                int gwangIndex = ClbUtil.Rand(5);
                if (ClbUtil.Rand(100) < 50) {
                    m_Player[0].m_ChoCard[0] = GwangCardIndex[gwangIndex];
                    m_Player[0].m_ChoCard[1] = GwangCardIndex[gwangIndex] + 3;
                } else {
                    m_Player[0].m_ChoCard[1] = GwangCardIndex[gwangIndex];
                    m_Player[0].m_ChoCard[0] = GwangCardIndex[gwangIndex] + 3;
                }
                imgTemp_play[0] = ClbLoader.CreateImage(804, 15, 0);
                imgTemp_play[1] = ClbLoader.CreateImage(896, 15, 0);
                break;

            case 41:
                bViewBoard = false;
                checkStageSkill = false;
                jocboSkillTick = 0;

                if (thema == 2) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                } else if (thema == 1) {
                    imgTemp_play[0] = ClbLoader.CreateImage(924, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                    imgTemp_play[2] = ClbLoader.CreateImage(923, 15, 0);
                    imgTemp_play[3] = ClbLoader.CreateImage(921, 15, 0);
                } else if (thema == 0) {
                    imgTemp_play[0] = ClbLoader.CreateImage(929, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                    imgTemp_play[2] = ClbLoader.CreateImage(930, 0, 0);
                } else if (thema == 3) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                } else if (thema == 4) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                }

                Sound.SetEf(4, 0);
                break;

            case 40:
                GameMain.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style, 64, stageMulty, 0, 0);
                break;

            case 45:
                GameMain.SetPayoutTable(1);
                break;

            case 60:
                // Only when player 1 ends the round with GetCardCount(8) of at least 10. The other
                // player, index (1 + 1) % 2 = 0, then has card 32 moved out of kind 6 and re-added
                // through SetGetCard, but only if their own kind-8 count is 1 to 7.
                if (m_CurPlayer == 1 && m_Player[m_CurPlayer].GetCardCount(8) >= 10)
                    if (m_Player[(m_CurPlayer + 1) % 2].GetCardRelativeIndex(6, 32) > -1) {
                        int eatMungCount = m_Player[(m_CurPlayer + 1) % 2].GetCardCount(8);

                        if (eatMungCount > 0 && eatMungCount < 8) {
                            m_Player[(m_CurPlayer + 1) % 2].SetGetCard(32, 1);
                            m_Player[(m_CurPlayer + 1) % 2].CardDelete_Kind(6, 32);

                        }
                    }
                // Result entry clears the result fields before CalcGameResult fills them.
                Applet.netManager.adControl.ShowBannerAll();
                Applet.bPlaying = false;
                Applet.itemBox.StageEnd();
                bViewBoard = false;
                viewResultQuest = false;
                gameResult_ex = 0;
                result_step = 0;
                CalcGameResult();
                EnemyAllinResult();
                break;

            case 51:
                Sound.SetEf(19, 0);
                def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                break;

            case 52:
            case 53:
            case 54:
                Sound.SetEf(19, 0);
                // Thema 4 gets no face change here, and def_inf takes one fewer argument than the
                // others.
                if (thema == 2) {
                    def.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == 1) {
                    def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == 0) {
                    def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == 3) {
                    def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, 0);
                }
                break;
        }
        // Every state change clears touch areas, after the state's own setup.
        TouchSetting(0, 0);
    }

}
