package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * ===========================================================================
 * 게임 플레이의 전반적인 진행을 담당하는 부분
 * [ 카드 초기화 / 카드 배분 / 게임 규칙 설정 / 플레이어 움직임 / 연산 / 아이템 / 룰 등등 ]
 * ===========================================================================
 */
public class Game_Gostop implements GameInterface {
    /**
     * This is static, so the value is shared by every instance.
     */
    public static short CARD_START_X = 10;
    public byte[] m_GameCard = new byte[52];
    public byte[] store_GameCard = new byte[52];

    public int m_GameFocus;
    public int m_CurPlayer;
    public int m_tick_state;
    public int m_PlayState;

    public int ST_BNx;
    public int ST_BNy;
    public int cardSendMoveState;

    public int dumy_x;
    public int dumy_y;
    public int EQX;
    public int EQY;

    public int[] QY = new int[30];

    public int m_CardCur; //전체 카드 중... 가르키고 있는 위치
    public int m_Winner;

    public GamePlayer[] m_Player = new GamePlayer[2];
    public BACKCARD[] m_BCard = new BACKCARD[12];

    private int thema = 0;

    public int hasCardPosX;
    public int hasCardPosY;

    public int m_PlayCount;

    public int g_EndFlag;

    public int m_SoundIndex;

    public long m_TurnMoney;
    public long m_TurnScore;

    public int m_PushCnt;

    public boolean bTakeCardMode;
    public byte m_GameForceStop;
    public int gameProStep;

    public int m_StrikePower;
    public int m_CardStrikePower;

    public int m_TurnupCard;

    public int myCardBottomOffset;

    public int gameResult_ex;
    public boolean viewResultQuest;

    public int cardStrikeState = -1;
    public int userSleepTick;

    /**
     * This must not exceed the 52 entries of m_GameCard and store_GameCard.
     */
    public int cardMaxCount = 52; //전체 카드 개수
    public int STAGEGAGE_DEGREE_CNT = 10;

    public int serviceTurnupTakeCardStep;
    public int bServiceTurnupTakeCard;

    public int itemUse_tick;
    public int itemUse_Step;
    public int powerItemApply;

    public byte sceneVisual = 1;

    public GameEvtAction gameEvent = new GameEvtAction();

    //퀘스트 - 히어로 배수
    public int m_Mission[] = new int[13];
    public int stageMulty;
    public int heroMultyChangeTick;
    public int enemyTakeMyCardCnt;
    public int skillDefenceTick;
    public int missionViewTick;
    public int missionSuccessTick;
    public int missionModePopupTick = 0;
    public boolean bForceResult = false;
    public int[] checkMissionModeSuccess = new int[10];


    public void GOSTOP_SetBoardStyle() {
        // QY[3] and QY[5] are read after this call, so it has to come first. All 12 m_BCard
        // entries must already be allocated, since every slot is dereferenced below.
        SetBoardPosition();

        ST_BNx = Graph.lcd_cw;
        hasCardPosX = CARD_START_X;
        hasCardPosY = QY[3];//내 카드 배경 y값

        if (thema == 2) {
            // thema 2 centres the board at QY[5] + 5 and ignores sceneVisual. The other themes end
            // up at QY[5] + 8 and mirror this layout, with slots 0 and 1 on the right.
            ST_BNy = QY[5] + 5;

            m_BCard[0].x = ST_BNx - 140;
            m_BCard[1].x = ST_BNx - 140;
            m_BCard[2].x = ST_BNx + 140;
            m_BCard[3].x = ST_BNx + 140;
            m_BCard[0].y = ST_BNy - 90;
            m_BCard[1].y = ST_BNy + 90;
            m_BCard[2].y = ST_BNy - 90;
            m_BCard[3].y = ST_BNy + 90;

            m_BCard[4].x = ST_BNx - 280;
            m_BCard[5].x = ST_BNx + 280;
            m_BCard[4].y = ST_BNy;
            m_BCard[5].y = ST_BNy;

            m_BCard[6].x = ST_BNx - 280;
            m_BCard[7].x = ST_BNx + 280;
            m_BCard[6].y = ST_BNy + 180;
            m_BCard[7].y = ST_BNy + 180;

            m_BCard[8].x = ST_BNx + 280;
            m_BCard[9].x = ST_BNx - 280;
            m_BCard[8].y = ST_BNy - 180;
            m_BCard[9].y = ST_BNy - 180;

            m_BCard[10].x = ST_BNx;
            m_BCard[11].x = ST_BNx;
            m_BCard[10].y = ST_BNy - 190;
            m_BCard[11].y = ST_BNy + 195;

        } else if (thema == 1) {
            ST_BNy = QY[5] + 5;
            // With sceneVisual 0, the outer columns at ±280 hold three rows at -180, 0 and +180.
            // Otherwise the outer slots sit at ±90 rows, and slots 8 to 11 line the centre row at
            // ±210 and ±350.
            if (sceneVisual == 0) {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                // Left-side slots get small rightward nudges (+8 and the like) that the right side
                // does not, so the two sides are not exact mirrors.
                m_BCard[2].x = ST_BNx - 140 + 8;
                m_BCard[3].x = ST_BNx - 140 + 8;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx - 280 + 8;
                m_BCard[4].y = ST_BNy;
                m_BCard[5].y = ST_BNy;

                m_BCard[6].x = ST_BNx + 280;
                m_BCard[7].x = ST_BNx - 280 + 8;
                m_BCard[6].y = ST_BNy + 180;
                m_BCard[7].y = ST_BNy + 180;

                m_BCard[8].x = ST_BNx + 280;
                m_BCard[9].x = ST_BNx - 280 + 8;
                m_BCard[8].y = ST_BNy - 180;
                m_BCard[9].y = ST_BNy - 180;

                m_BCard[10].x = ST_BNx;
                m_BCard[11].x = ST_BNx;
                m_BCard[10].y = ST_BNy - 190;
                m_BCard[11].y = ST_BNy + 195;
            } else {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8;
                m_BCard[3].x = ST_BNx - 140 + 8;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx + 280;
                m_BCard[6].x = ST_BNx - 280 + 8;
                m_BCard[7].x = ST_BNx - 280 + 8;
                m_BCard[4].y = ST_BNy - 90;
                m_BCard[5].y = ST_BNy + 90;
                m_BCard[6].y = ST_BNy + 90;
                m_BCard[7].y = ST_BNy - 90;

                m_BCard[8].x = ST_BNx + 140 + 70;
                m_BCard[9].x = ST_BNx - 140 - 70 + 8;
                m_BCard[8].y = ST_BNy;
                m_BCard[9].y = ST_BNy;

                m_BCard[10].x = ST_BNx + 280 + 70;
                m_BCard[11].x = ST_BNx - 280 + 8 - 70;
                m_BCard[10].y = ST_BNy;
                m_BCard[11].y = ST_BNy;
            }

        } else if (thema == 0 || thema == 3 || thema == 4) {
            ST_BNy = QY[5] + 5;
            if (sceneVisual == 0) {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8 + 2;
                m_BCard[3].x = ST_BNx - 140 + 8 + 2;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[4].y = ST_BNy;
                m_BCard[5].y = ST_BNy;

                m_BCard[6].x = ST_BNx + 280;
                m_BCard[7].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[6].y = ST_BNy + 180;
                m_BCard[7].y = ST_BNy + 180;

                m_BCard[8].x = ST_BNx + 280;
                m_BCard[9].x = ST_BNx - 280 + 8 + 1 + 6;
                m_BCard[8].y = ST_BNy - 180;
                m_BCard[9].y = ST_BNy - 180;

                m_BCard[10].x = ST_BNx;
                m_BCard[11].x = ST_BNx;
                m_BCard[10].y = ST_BNy - 190;
                m_BCard[11].y = ST_BNy + 195;
            } else {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8 + 2;
                m_BCard[3].x = ST_BNx - 140 + 8 + 2;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx + 280;
                m_BCard[6].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[7].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[4].y = ST_BNy - 90;
                m_BCard[5].y = ST_BNy + 90;
                m_BCard[6].y = ST_BNy + 90;
                m_BCard[7].y = ST_BNy - 90;

                m_BCard[8].x = ST_BNx + 140 + 70;
                m_BCard[9].x = ST_BNx - 140 - 70 + 15;
                m_BCard[8].y = ST_BNy;
                m_BCard[9].y = ST_BNy;

                m_BCard[10].x = ST_BNx + 280 + 70;
                m_BCard[11].x = ST_BNx - 280 + 8 - 70 + 6 + 1;
                m_BCard[10].y = ST_BNy;
                m_BCard[11].y = ST_BNy;
            }
        }

        dumy_x = EQX = ST_BNx;
        // The effect anchors sit 20 above the board centre.
        dumy_y = EQY = ST_BNy - 20;


        for (int i = 0; i < 12; i++) {
            // Each slot's back_index always equals its array position.
            m_BCard[i].back_index = i;
        }
    }

    public void GOSTOP_InitCard() {
        ClbUtil.MixArray_Byte(m_GameCard, 0, cardMaxCount);
        ClbUtil.MixArray_Byte_NoInit(m_GameCard, 0, cardMaxCount, 2);

        // The saved copy is taken before the last-slot swap below, so a replay restores this order
        // and its last slot can hold a card of 48 or more.
        ClbUtil.memcpy(m_GameCard, 0, store_GameCard, 0, m_GameCard.length);

        PY_LuckyStageInit(-1);
        m_CardCur = 0;

        int bRand;
        int i, j;

        // Each of the 12 board slots holds 8 card records. The replay branch of GOSTOP_StageInit
        // repeats this same reset, so both must change together.
        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                m_BCard[i].backCard[j].card = 100;
                m_BCard[i].backCard[j].scale = 100;
                m_BCard[i].backCard[j].angle = 0;
                m_BCard[i].backCard[j].forceAngle = 0;
                m_BCard[i].backCard[j].forceVec.x = m_BCard[i].backCard[j].forceVec.y = 0;

                m_BCard[i].backCard[j].off_x = 0;
                m_BCard[i].backCard[j].off_y = 0;
            }
        }
        // swap a special card (>= 48) out of the last slot until a normal card is there
        for (i = cardMaxCount - 1; i >= cardMaxCount - 2; i--) {
            if (m_GameCard[i] < 48) {
                break;
            }
            bRand = ClbUtil.Rand_2(30, cardMaxCount - 2);
            byte iTmp = m_GameCard[bRand];
            m_GameCard[bRand] = m_GameCard[i];
            m_GameCard[i] = iTmp;
            i++;
        }
    }

    public void GOSTOP_InitMission() {
        int i;

        for (i = 0; i < 13; i++)
            m_Mission[i] = 0;

        int ranKing = 7;
        m_Mission[7] = -1;
        int xMode = ClbUtil.Rand(6);

        // The checks run in order: above 270 gives 7, below 40 gives 6, above 220 gives 5, below
        // 100 gives 4. Anything left, from 100 to 220, takes a second Rand(100) draw where below
        // 40 gives 3 and otherwise 2.
        int rand = ClbUtil.Rand(200) + ClbUtil.Rand(100);
        if (rand > 270)
            ranKing = 7;
        else if (rand < 40)
            ranKing = 6;
        else if (rand > 220)
            ranKing = 5;
        else {
            if (rand < 100)
                ranKing = 4;
            else {
                rand = ClbUtil.Rand(100);
                if (rand < 40) {
                    ranKing = 3;
                } else {
                    ranKing = 2;
                }
            }
        }

        // for high ranks, prefer a mission whose item the player doesn't have yet
        if (ranKing > 4) {
            // The search starts at a random item slot and wraps modulo 5, so each slot is equally
            // likely to be tried first. The first slot with GetItemContents <= 0 wins.
            int xPreferenceStart = ClbUtil.Rand(5);

            for (i = 0; i < 5; i++) {
                int xPreference = (xPreferenceStart + i) % 5;
                boolean xPreferenceChoose = false;

                // Item slots map to modes as 0→4, 1→3, 2→0, 3→1, 4→2. Mode 5 is never chosen here,
                // and if every item is held, xMode keeps its Rand(6) draw.
                switch (xPreference) {
                    case 0: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 4;
                        }
                        break;
                    }
                    case 1: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 3;
                        }
                        break;
                    }
                    case 2: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 0;
                        }
                        break;
                    }
                    case 3: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 1;
                        }
                        break;
                    }
                    case 4: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 2;
                        }
                        break;
                    }
                }

                if (xPreferenceChoose) {
                    break;
                }
            }
        }

        m_Mission[6] = xMode;
        m_Mission[4] = ranKing;
        m_Mission[8] = 3;

        // Each mode fills m_Mission[0..2] with three values. Any xMode outside 0..5 leaves them at
        // 0 from the clear above.
        switch (xMode) {
            case 1: {
                m_Mission[0] = 1;
                m_Mission[1] = 5;
                m_Mission[2] = 9;
                break;
            }
            case 4: {
                m_Mission[0] = 0;
                m_Mission[1] = 8;
                m_Mission[2] = 28;
                break;
            }
            case 3: {
                m_Mission[0] = 4;
                m_Mission[1] = 12;
                m_Mission[2] = 29;
                break;
            }
            case 5: {
                m_Mission[0] = 32;
                m_Mission[1] = 41;
                m_Mission[2] = 47;
                break;
            }
            case 2: {
                m_Mission[0] = 13;
                m_Mission[1] = 17;
                m_Mission[2] = 25;
                break;
            }
            case 0: {
                m_Mission[0] = 21;
                m_Mission[1] = 33;
                m_Mission[2] = 37;
                break;
            }
        }


        m_Mission[3] = 100;
    }

    public void GOSTOP_InitPlayer() {
        int i;
        for (i = 0; i < 2; i++) {
            // StageInit returns the advanced deck cursor, so player 1 is dealt from where player 0
            // stopped. The deck must already be in m_GameCard with m_CardCur at 0.
            m_CardCur = m_Player[i].StageInit(2, m_GameCard, m_CardCur);
        }

        m_Player[0].MyCardSort();
        m_Player[0].m_ComOrPeople = 1;
        // m_Winner must be set before this runs. It is forced to 0 on replay and otherwise kept
        // from the previous round.
        m_Player[m_Winner].m_MyOrder = 1;
    }

    public void GOSTOP_StageInit() {
        Applet.bPlaying = true;
        Applet.bGostopPlayStarted = true;

        // A replay reuses the saved deck and keeps the previous mission, clearing only
        // m_Mission[7] and m_Mission[9]. It also spends one replay and records an item use before
        // saving.
        if (Applet.itemBox.GetCheckItemReplay() != 1) {
            GOSTOP_InitCard();
            GOSTOP_InitMission();
        } else {
            m_Winner = 0;
            Applet.itemBox.SetCntBeforeReplay(2);
            Applet.itemBox.AddReplayCnt((short) -1);
            Applet.itemBox.AddResItemUseCnt(1);
            Applet.SaveFile(9, 0, 0);

            ClbUtil.memcpy(store_GameCard, 0, m_GameCard, 0, m_GameCard.length);


            m_CardCur = 0;

            int i, j;
            for (i = 0; i < 12; i++) {
                for (j = 0; j < 8; j++) {
                    m_BCard[i].backCard[j].card = 100;
                    m_BCard[i].backCard[j].scale = 100;
                    m_BCard[i].backCard[j].angle = 0;
                    m_BCard[i].backCard[j].forceAngle = 0;
                    m_BCard[i].backCard[j].forceVec.x = m_BCard[i].backCard[j].forceVec.y = 0;

                    m_BCard[i].backCard[j].off_x = 0;
                    m_BCard[i].backCard[j].off_y = 0;
                }
            }
            m_Mission[7] = -1;
            m_Mission[9] = 0;
        }

        // This must follow the deck setup above, because dealing reads m_GameCard from m_CardCur.
        GOSTOP_InitPlayer();

        m_GameFocus = 0;

        m_PlayCount = 0;
        // The player in m_Winner starts the round; InitPlayer has already given that player
        // m_MyOrder = 1.
        m_CurPlayer = m_Winner;

        m_tick_state = 0;
        m_PlayState = 13;
        m_TurnupCard = 100;
        m_SoundIndex = -1;

        InitCardGive();

        m_StrikePower = 0;
        m_CardStrikePower = 0;
        cardSendMoveState = 0;
        gameEvent.bAction = false;
        g_EndFlag = 0;
        m_TurnMoney = 0;
        m_TurnScore = 0;

        bTakeCardMode = false;

        m_GameForceStop = 0;
        gameProStep = 0;

        myCardBottomOffset = 0;

        gameResult_ex = 0;
        viewResultQuest = false;

        cardStrikeState = -1;
        userSleepTick = 0;
        STAGEGAGE_DEGREE_CNT = 10;

        bServiceTurnupTakeCard = 0;
        serviceTurnupTakeCardStep = 0;

        // Only negative counts are cleared; a positive m_PushCnt carries into the new stage.
        if (m_PushCnt < 0) {
            m_PushCnt = 0;
        }

        Applet.itemBox.StageInit();

        powerItemApply = -1;
        itemUse_Step = 1;
        itemUse_tick = 0;

        stageMulty = 1;
        SetHeroMulty(stageMulty);
        heroMultyChangeTick = 0;
        enemyTakeMyCardCnt = 0;
        skillDefenceTick = 0;
        missionViewTick = 0;
        missionSuccessTick = 0;
        missionModePopupTick = 0;
        ClbUtil.memset(checkMissionModeSuccess, 0, 0, checkMissionModeSuccess.length);
        m_GameForceStop = 0;
        m_GameForceStop = 1;

        // Only a positive specialChance is cleared to -1; zero or negative values are left as they
        // are.
        if (Applet.itemBox.specialChance > 0) {
            Applet.itemBox.specialChance = -1;
            Applet.itemBox.specialChanceParam = 0;
        }
        if (Applet.skillBox.specialBuy != -1) {
            Applet.skillBox.specialBuy = -1;
            Applet.skillBox.specialBuyParam = 0;
        }

        // thema 4 resets no faces; it only adds a round when playMode is 3.
        if (thema == 2) {
            def.character[m_Player[0].gameCha.cha_kind].charControl_jc.ChangeCharFace(m_Player[0].gameCha.cha_kind, def.character[m_Player[0].gameCha.cha_kind].charControl_jc.baseFace, 0, false, true);
            def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace(m_Player[1].gameCha.cha_kind, def.character[m_Player[1].gameCha.cha_kind].charControl_jc.baseFace, 0, false, true);
        } else if (thema == 1) {
            def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, true, 0);
            def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, true, 1);
        } else if (thema == 0) {
            def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, true, 0);
            def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, true, 1);
        } else if (thema == 3) {
            def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, 0);
            def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, 1);
        } else if (thema == 4) {
            if (Applet.playMode == 3) {
                Applet.athleteData_sp.AddRound(1);
            }
        }


        gameEvent.FreeAll();

        //배경음 바꾸기
        if (Sound.getCurPlayingIndex(16) != 54) {
            Sound.play(54, 0, true, 16);
        }


        if (Applet.netManager.adControl.CheckBannerVisible()) {
            Applet.netManager.adControl.HideBannerAd();
        }


        bForceResult = false;
    }

}
