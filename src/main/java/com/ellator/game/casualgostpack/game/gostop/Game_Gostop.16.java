package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

/**
 * Gostop play screen: chooses who goes first, deals the opening cards, and draws the result and
 * quest popups.
 */
public class Game_Gostop implements GameInterface
{
    public              int  playCnt                                  = 0;
    //////////////////////////////
    public              int  m_step;
    public              int  m_CardCur;
    public              int  m_Winner;

    public GamePlayer                           m_Player[]     = new GamePlayer[2];
    public              BIG_CARD                m_BigCard      = new BIG_CARD();
    public              int                     m_pro_tick;
    public              int                     m_Pro_runState = 0;

    public int g_startCardCnt;
    public int g_startFlg;
    public int g_startIndex;
    public int g_startGiveCnt;
    public int g_StartCnt;

    private int thema = 0;

    public int tick, keyStore, cardSendMoveState, jocboSkillTick;
///////////////////////////////////////////////

    public void UpdateSelctFirst() {
        // Step 1 plays the reaction voice at tick 15 and moves to step 2 once the tick passes 80.
        // Step 2 settles the winner after 10 more ticks.
        if(m_step == 1) {
            if(m_pro_tick > 80) {
                m_step = 2;
                m_pro_tick = 0;
            } else if(m_pro_tick == 15) {
                // Key 14 bets that the first chosen card has the higher CardValue and key 15 bets
                // on the second. Equal values match neither, so the voice is the losing one.
                if((keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]])
                        || (keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]])) {
                    // The second voice argument is 2 for a correct guess and 1 for a wrong one.
                    if(thema == 2)
                        GameMain.SetVoiceSound(def.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == 1)
                        GameMain.SetVoiceSound(def_det.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == 1)
                        GameMain.SetVoiceSound(def_star.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == 3)
                        GameMain.SetVoiceSound(def_inf.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == 4)
                        GameMain.SetVoiceSound(def_sp.pChar_hero.m_style, 2, 3, 0, 0);
                } else {
                    if(thema == 2)
                        GameMain.SetVoiceSound(def.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == 1)
                        GameMain.SetVoiceSound(def_det.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == 1)
                        GameMain.SetVoiceSound(def_star.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == 3)
                        GameMain.SetVoiceSound(def_inf.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == 4)
                        GameMain.SetVoiceSound(def_sp.pChar_hero.m_style, 1, 3, 0, 0);
                }
            }
        } else if(m_step == 2) {
            if(m_pro_tick > 10) {
                // Same test as the voice choice, so the voice always agrees with the winner. A tie
                // gives the first turn to player 1.
                if((keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]])
                        || (keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]))
                    m_Winner = 0;
                else
                    m_Winner = 1;

                ChangeProcessState(1);
            }
        }
    }

    public void UpdateStageInfo() {
        if(Applet.itemBox.tick_clickCat > 0)
            Applet.itemBox.tick_clickCat--;

        if(jocboSkillTick != 0 && jocboSkillTick < 10) {
            jocboSkillTick++;
            if(0 == jocboSkillTick) {
                TouchSetting(0, 0);
            }
        }
    }


    /**
     * The deal opens on target 2 with 4 cards. UpdateCardGive then cycles the targets.
     */
    public void InitCardGive() {
        g_startFlg = 2;
        g_startIndex = 0;
        g_startGiveCnt = 0;
        ////////////////////////////////////////////////
        g_StartCnt = 0;
        g_startCardCnt = 4;
    }

    public void UpdateCardGive() {
        // A new card is started only on even frames, so each card starts 2 frames after the
        // previous one, until this batch's count is reached.
        if(g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
            // The slot is g_startIndex * g_startCardCnt + g_startGiveCnt. For target 2 on its
            // second pass (index 1, 4 cards) that gives slots 4 to 7.
            SetBigCard(PY_GetTurnupCard(), g_startIndex * g_startCardCnt + g_startGiveCnt, g_startFlg, 256);
            m_BigCard.StartAni(m_BigCard.mCnt - 1);
            g_startGiveCnt++;
        }

        g_StartCnt++;

        // -1 means no card has landed. Otherwise cards 0 through p_send are placed now.
        int p_send = m_BigCard.Update(0);
        int ii;
        if(p_send != -1) {
            for(ii = 0; ii <= p_send; ii++) {
                // User 2 is not a player slot, so its card is handed to PY_SendBack_BigCard
                // instead of m_MyCard.
                if(m_BigCard.bigCard[ii].mUser == 2)
                    PY_SendBack_BigCard(m_BigCard.bigCard[ii]);
                else
                    m_Player[m_BigCard.bigCard[ii].mUser].m_MyCard[m_BigCard.bigCard[ii].mBackLay_index] =
                            (byte) m_BigCard.bigCard[ii].mCard_index;
            }
        }

        // The next batch waits until at least two cards were started and no big card is still
        // moving.
        if(g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
            cardSendMoveState = 0;

            // At 28 the deal is over. The card list is emptied before the next process state runs.
            if(m_CardCur == 28) {
                ChangeProcessState(50);
                m_BigCard.mCnt = 0;
            } else {
                // cycle the give target through 0, 1, 2
                g_startFlg = ++g_startFlg % 3;

                g_startGiveCnt = 0;
                g_StartCnt = 0;
                // Targets 0 and 1 get 5 cards and target 2 gets 4. The slot index moves on only
                // after target 2, so 0 and 1 keep index 0 until target 2 has had its second batch.
                if(g_startFlg == 2) {
                    g_startIndex++;
                    g_startCardCnt = 4;
                } else
                    g_startCardCnt = 5;
            }
        }
    }

    public void UpdatePlayResult() {
        if(Applet.itemBox.tick_clickCat > 0)
            Applet.itemBox.tick_clickCat--;

        // A tick of -1 in step 1 ends the result input wait and clears the touch setting.
        if(m_step == 1 && tick == -1) {
            m_step = 0;
            TouchSetting(0, 0);
        }

        if(m_Pro_runState == 1) {
            // Runs once per result, at tick 5, so each play is counted a single time.
            if(m_pro_tick == 5) {
                playCnt++;
                Applet.gamePlayCnt++;
                // a full-screen ad is shown once every RATE_CNT plays, RATE_CNT kept within 5..7
                int RATE_CNT = fbrconfig.getFULL_ADS_RATE_CNT();
                if(RATE_CNT < 5)
                    RATE_CNT = 5;
                else if(RATE_CNT > 7)
                    RATE_CNT = 7;

                // Ads fall on plays 1, 6, 11... when RATE_CNT is 5, and 1, 8, 15... when it is 7.
                if(playCnt % RATE_CNT == 1) {
                    // The second argument is 1 only for the first ad ever shown. gameData[26]
                    // counts shown ads and is saved right away.
                    Applet.netManager.adControl.ShowFullAd(1, Applet.gameData[26] == 0 ? 1 : 0, 0);
                    Applet.gameData[26]++;
                    Applet.SaveFile(1, 0, 0);
                }
            }
        }
    }

    public void PaintStageMissionSuccess_Star() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 240;

        int totalStage = Applet.themaManager.themaStar.GetCurStage();
        byte starKind = Applet.themaManager.themaStar.GetStageMissionStep(totalStage);

        int pw = 0; //이동량.

        // Run state 2 slides the popup out over 10 ticks. The first 15 ticks slide it in.
        // Otherwise it stays centred.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 720, 1, 2, 0);
        Applet.DrawTitleBandString(x, y - 665, 0, String.format(LanguageGlobal.STR_SRC_CODE[59], Integer.valueOf(starKind)));

        Applet.DrawRoundTextRectHorz(x, y - 550, 560, 1, 1, null);
        EventQuest_Star.DrawMissionitemStar(x, y - 450, totalStage, 1, 150, 0);

        // Only star steps 1 to 3 have a reward. Reward tables are indexed from 0, hence starKind -
        // 1.
        if(starKind > 0 && starKind <= 3) {
            PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
            Graph.FillRect_Ex(x + 1, y - 240, 630, 170, 1, 1, 0, Applet.gPixelOp);

            Graph.DrawImage(Applet.imgLightLineHorz, x, y - 325, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, x, y - 155, 0, 1, 0, 1, 1, 0, null);

            Applet.DrawCompensationRect(x, y - 240, EventQuest_Star.GetCompensationKind(totalStage, starKind - 1), 0,
                    EventQuest_Star.GetCompensationValue(totalStage, starKind - 1) , true, null);

            Applet.DrawStampString(x - 150, y - 240, LanguageGlobal.STR_SRC_WORD[7]);
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_WORD[30], 2, 5);
    }

    public void PaintDayQuestSuccess() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 180;

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);

        Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 2, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y - 472, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
                "일일퀘스트 성공", 1, 5);

        int questCount = 0;
        for(int i = 0; i < 3; i++) {
            if(Applet.dayQuest.quest[i].GetSuccess() == 1)
                questCount++;
        }

        // questCount is reused as the first row's offset. A single success starts lower (-270)
        // than two or three (-330). Rows are 140 apart.
        questCount = (questCount == 1 ? -270 : -330);

        int posY = y + questCount;
        int flag = 0;

        for(int i = 0; i < 3; i++) {
            if(Applet.dayQuest.quest[i].GetSuccess() == 1) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 75, 0, 1, 0, 1, 1, 0, null);

                byte kind = Applet.dayQuest.quest[i].GetKind();
                byte lv = Applet.dayQuest.quest[i].GetLevel();

                // dayQuest_comp holds 3 values per entry, 8 kinds per level. Values outside 8
                // kinds or 3 levels would read outside the table. Example: level 1, kind 2 reads
                // entries (8 + 2) * 3 = 30, 31 and 32.
                if(kind < 0 || kind >= 8 || lv < 0 || lv >= 3)
                    continue;

                Applet.DrawCompensationRect(x - 220, posY, DayQuest.dayQuest_comp[(lv * 8 + kind) * 3],
                        DayQuest.dayQuest_comp[(lv * 8 + kind) * 3 + 1],
                        DayQuest.dayQuest_comp[(lv * 8 + kind) * 3 + 2], true, null);

                Applet.dayQuest.DrawMissionHorz(i, x + 70, posY - 45, false, 4, true);
                flag++;
                posY += 140;

            }
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, "확인", 2, 5);

    }

    public void PaintStepQuestSuccess() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 180;

        int stage = Applet.stepQuest.GetStepLevel();

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);

        Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 2, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y - 472, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
                "단계퀘스트 성공", 1, 5);

        int questCount = 0;
        for(int i = 0; i < 3; i++) {
            if(Applet.stepQuest.quest[i].GetSuccess() == 1)
                questCount++;
        }

        questCount = (questCount == 1 ? -270 : -330);
        // Caps the row index at 49 for both step quest tables.
        if(stage >= 50)
            stage = 49;

        int posY = y + questCount;
        int flag = 0;

        for(int i = 0; i < 3; i++) {
            if(Applet.stepQuest.quest[i].GetSuccess() == 1) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 75, 0, 1, 0, 1, 1, 0, null);

                byte kind = StepQuest.stepQuest_kind[stage][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage][i * 3],
                        StepQuest.stepQuest_comp[stage][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(i, x + 70, posY - 45, false, 4);
                flag++;
                posY += 140;

            }
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, "확인", 2, 5);

    }

    public void PaintStepQuestAllClear() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch;

        int stage = Applet.stepQuest.GetStepLevel();

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 800, 1, 1, 0);

        if(m_step == 0) {
            // The title shows the level before clamping. The rows use stage - 1, so stage is kept
            // within 1..49 to give rows 0..48, the level just completed.
            Applet.DrawTitleBandString(x, y - 345, 2, (stage) + " 단계퀘스트 모두달성!");
            if(stage >= 50)
                stage = 49;
            else if(stage < 1)
                stage = 1;

            int posY = y - 160;

            int flag = 0;
            for(int i = 0; i < 3; i++) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 80, 0, 1, 0, 1, 1, 0, null);
                byte kind = StepQuest.stepQuest_kind[stage - 1][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage - 1][i * 3],
                        StepQuest.stepQuest_comp[stage - 1][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage - 1][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(stage - 1, i, x + 70, posY - 30, false, 4, false);
                flag++;
                posY += 150;
            }
        } else {
            // Shows the next level. Row stage (0-based) is the level after the one just completed.
            Applet.DrawTitleBandString(x, y - 345, 2, (stage + 1) + " 단계퀘스트 오픈!");
            if(stage >= 50)
                stage = 49;

            int posY = y - 160;

            int flag = 0;
            for(int i = 0; i < 3; i++) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 80, 0, 1, 0, 1, 1, 0, null);
                byte kind = StepQuest.stepQuest_kind[stage][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage][i * 3],
                        StepQuest.stepQuest_comp[stage][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(i, x + 70, posY - 40, false, 4);
                flag++;
                posY += 150;
            }
        }

        Applet.DrawBtnCommString(x, y + 180 + 160, 0, 3, 16, 0, 0);
    }

}
