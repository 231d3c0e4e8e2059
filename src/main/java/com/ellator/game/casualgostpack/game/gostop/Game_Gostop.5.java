package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.GameCharInfo;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Result handling for a two-player go-stop round. m_Player[0] is the local side and m_Player[1]
 * the opponent, as the gameData reads at the start of EnemyAllinResult show. thema selects which
 * of the five result paths runs.
 */
public class Game_Gostop implements GameInterface {
    private int thema = 0;
    /**
     * Index 0 is the local player (gameCharMe) and index 1 the opponent (gameCharEnemy).
     */
    public GamePlayer m_Player[] = new GamePlayer[2];
    /**
     * Slots 1 to 3 take the result title images; slots 8 and 9 take the pick banner, loaded only
     * when a pick exists.
     */
    public myImage imgTemp_play[] = new myImage[25];
    public byte m_GameForceStop;
    public int m_Winner;
    public int m_PlayState;
    public int m_CurPlayer;
    public int bCheckMissionSuccess;
    /**
     * A value above 2, meaning three or more losses in a row, makes code 23 eligible in the pick
     * loop.
     */
    public int straightLose;
    public boolean bForceResult = false;
    /**
     * Called once a round ends. Each theme branch settles a mission reward when the play mode is a
     * mission, and chooses at most one shop pick in skillBox.specialBuy: -1 means none and 0 to 3
     * is a pick. It also handles an opponent with no money left, sets the end faces and loads the
     * result images. bCheckMissionSuccess is written only in mission modes and keeps its old value
     * otherwise. A thema outside 0 to 4 only plays the closing sound.
     */
    public void EnemyAllinResult() {
        GameCharInfo gameCharMe = m_Player[0].gameData;
        GameCharInfo gameCharEnemy = m_Player[1].gameData;
        if (thema == 2) {
            byte indexDifficult;
            if (Applet.playMode == 1) {
                // bForceResult grants the reward without running the mission check.
                if (bForceResult || Applet.inviteData_jc.CheckMissionClear(Applet.inviteData_jc.curInviteData) > 0) {
                    Applet.inviteData_jc.AddClearTotalCnt(1);
                    Applet.inviteData_jc.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_jc.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    // Difficulty is clamped to 0..4 because the table holds three values per
                    // difficulty. Difficulty 2 reads entries 6, 7 and 8, and anything out of range
                    // falls back to entries 0 to 2.
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        // Pick 3 is set only while fewer than 20 items are held.
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(23, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                // An opponent at zero money clears codes 21 to 23, so each of the three picks can
                // be offered again in later rounds.
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    // The loop picks at most one code. Codes already marked 1 are skipped. The
                    // first code whose condition holds sets specialBuy and is marked 1, and the
                    // check at the top of the next pass ends the loop. Example: 21 is marked, 22
                    // fails and 23 holds, so specialBuy becomes 2.
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            // Needs a win by player 0 with a total of at least 1000.
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            // Needs a win by player 0 with flag bit 0x10 set, m_MkCk[2] at least 3
                            // and GetScore(8) above zero. m_Winner is 0 by then, so
                            // m_Player[m_Winner] is player 0.
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            // Holds when the local money is zero or after three or more straight
                            // losses, whether or not this round was won.
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }

            // With the opponent broke, EnemyAllinApply forces pick 3 and clears the codes again;
            // otherwise the banners are shown.
            if(gameCharEnemy.GetMoney() <= 0){
                EnemyAllinApply();
            }else{
                //마지막 쯔음엔 반드시 화면 광고 배너를 날린다.
                if((m_Player[m_Winner].m_PEndFlag1 & 0x100)==0) {
                    // Without flag bit 0x100 the ment is set only when the winner's total is above
                    // 10. With the bit it is always set, and the fourth argument is 1.
                    if (m_Player[m_Winner].m_TotalScore > 10) {//일단, 높은 점수를 선언하기 위해서, 임의 수치로 처리함
                        def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetMent(3
                                , ((m_Winner == 0) ? 0 : 1), m_Player[m_Winner].m_TotalScore,0, 0);
                    }
                } else {
                    def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetMent(3
                            , ((m_Winner == 0) ? 0 : 1), m_Player[m_Winner].m_TotalScore,1, 0);
                }

                Applet.netManager.adControl.ShowBannerAll();
            }
            // Cleared in themes 2, 1 and 0; themes 3 and 4 leave m_GameForceStop as it is.
            m_GameForceStop = 0;

            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            // Order matters here. The opponent's money is checked before the local player's money
            // and before the winner, so if both sides are at zero the opponent case decides the
            // faces.
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 7;
                def.character[m_Player[0].gameCha.cha_kind].charControl_jc.ChangeCharClothInstant(m_Player[0].gameCha.cha_kind, 1, 5000);
                faceIndex2 = 3;
                def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if(gameCharMe.GetMoney() <= 0){
                faceIndex1 = 3;
                faceIndex2 = 6;
            } else if (m_Winner == 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
            } else {
                faceIndex1 = 2;
                faceIndex2 = 1;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            // Only picks 0 to 3 have a banner. The second image is 914 plus the pick, so 914 to
            // 917, and -1 loads nothing.
            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(913);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == 1) {
            byte indexDifficult;
            if (Applet.playMode == 2) {
                if (bForceResult || Applet.inviteData_det.CheckMissionClear(Applet.inviteData_det.curInviteData) > 0) {
                    Applet.inviteData_det.AddClearTotalCnt(1);
                    Applet.inviteData_det.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_det.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            InviteBox_Det.compensation_allin[indexDifficult * 3],
                            InviteBox_Det.compensation_allin[indexDifficult * 3 + 1],
                            InviteBox_Det.compensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(24, 0, 0);
                    // The invite data at curSelect is saved along with file 24.
                    Applet.inviteData_det.SaveInviteData(Applet.inviteData_det.curSelect);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }
            //특별한 도전
            Applet.skillBox.specialBuy = -1;
            // specialBuy was reset to -1 just above, after the mission block. In this theme,
            // therefore, only the all-in result or the loop below sets the pick.
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                // The opponent's gauge is refilled to its maximum after the all-in.
                Applet.npcControl_det.enemy.SetCurGage(Applet.npcControl_det.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }
            //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
            if (Applet.skillBox.specialBuy == -1) {
                for (int i = 21; i <= 23; i++) {
                    if (Applet.GetCDataIndex(i) != 0) continue;
                    if (Applet.skillBox.specialBuy != -1) break;
                    switch (i) {
                        case 21:
                            //승리할때, 1000점 이상 획득시 + 체력 물약
                            if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                Applet.skillBox.specialBuy = 0;
                                Applet.SetCDataIndex(21, 1);
                            }
                            break;
                        case 22:
                            //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                            if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                    m_Player[m_Winner].GetScore(8) > 0) {
                                Applet.skillBox.specialBuy = 1;
                                Applet.SetCDataIndex(22, 1);
                            }
                            break;
                        case 23:
                            // 3번이상 연패시 + 황금 코인팩
                            //?! 패배시라면.
                            if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                Applet.skillBox.specialBuy = 2;
                                Applet.SetCDataIndex(23, 1);
                            }
                            break;
                    }
                }
            }

            m_GameForceStop = 0;
            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 2;
                faceIndex2 = 5;
                def_det.charControlEne.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 5;
                faceIndex2 = 2;
            } else if (m_Winner == 0) {
                faceIndex1 = 1;
                faceIndex2 = 4;
            } else {
                faceIndex1 = 4;
                faceIndex2 = 1;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            // In this theme and in theme 0, a pick also triggers SaveFile(2).
            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                Applet.SaveFile(2,0,0);
                imgTemp_play[8] = ClbLoader.CreateImage(925);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == 0) {
            // Quest scores for the current stage are checked before anything else in theme 0.
            EventQuest_Star.CheckQuestScoreByCurStage(this);
            //특별한 도전
            Applet.skillBox.specialBuy = -1;
            // In this theme the all-in is handled before the mission block. The loop below runs
            // only if neither of them sets a pick.
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_star.enemy.SetCurGage(Applet.npcControl_star.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            if (Applet.playMode == 2){
                if(bForceResult || Applet.mmode_star.CheckMissionClear(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true) > 0){
                    Applet.mmode_star.AddClearCnt(Applet.mmode_star.GetStage(), (byte) 1);
                    // The reward row is the mission position times three; position 4 reads entries
                    // 12 to 14. GetMissionPos must stay within the table, as no clamp is applied
                    // here.
                    int index = Applet.mmode_star.GetMissionPos();
                    Applet.tempCompensation.Set(
                            View_MissionMode_Star.compensation[index * 3],
                            View_MissionMode_Star.compensation[index * 3 + 1],
                            View_MissionMode_Star.compensation[index * 3 + 2]);
                    Applet.tempCompensation.Apply(false,true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(16, 0, 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }

            //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
            if (Applet.skillBox.specialBuy == -1) {
                for (int i = 21; i <= 23; i++) {
                    if (Applet.GetCDataIndex(i) != 0) continue;
                    if (Applet.skillBox.specialBuy != -1) break;
                    switch (i) {
                        case 21:
                            //승리할때, 1000점 이상 획득시 + 체력 물약
                            if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                Applet.skillBox.specialBuy = 0;
                                Applet.SetCDataIndex(21, 1);
                            }
                            break;
                        case 22:
                            //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                            if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                    m_Player[m_Winner].GetScore(8) > 0) {
                                Applet.skillBox.specialBuy = 1;
                                Applet.SetCDataIndex(22, 1);
                            }
                            break;
                        case 23:
                            // 3번이상 연패시 + 황금 코인팩
                            //?! 패배시라면.
                            if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                Applet.skillBox.specialBuy = 2;
                                Applet.SetCDataIndex(23, 1);
                            }
                            break;
                    }
                }
            }

            m_GameForceStop = 0;
            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
                def_star.charControlEne.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 3;
                faceIndex2 = 1;
            } else if (m_Winner != 0) {
                faceIndex1 = 3;
                faceIndex2 = 1;
            } else {
                faceIndex1 = 1;
                faceIndex2 = 2;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                Applet.SaveFile(2,0,0);
                imgTemp_play[8] = ClbLoader.CreateImage(932);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == 3) {
            byte indexDifficult;
            if (Applet.playMode == 1) {
                if (bForceResult || Applet.inviteData_inf.CheckMissionClear(Applet.inviteData_inf.curInviteData) > 0) {
                    Applet.inviteData_inf.AddClearTotalCnt(1);
                    Applet.inviteData_inf.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_inf.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(33, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_inf.enemy.SetCurGage(Applet.npcControl_inf.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 2;
                faceIndex2 = 1;
            } else if (m_Winner != 0) {
                faceIndex1 = 2;
                faceIndex2 = 1;
            } else {
                faceIndex1 = 1;
                faceIndex2 = 2;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, 0);
            def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(946);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == 4) {
            byte indexDifficult;
            int pos;
            if (Applet.playMode == 1) {
                if (bForceResult || Applet.inviteData_sp.CheckMissionClear(Applet.inviteData_sp.curInviteData) > 0) {
                    Applet.inviteData_sp.AddClearTotalCnt(1);
                    Applet.inviteData_sp.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_sp.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(36, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }else if(Applet.playMode == 2){
                if(bForceResult || Applet.mmode_sp.CheckMissionClear(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos(), true) > 0){
                    Applet.themaManager.themaSp.AddModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), (byte) 1);
                    // Same layout as the other tables: three entries per mission position, with no
                    // clamp on pos.
                    pos = Applet.mmode_sp.GetMissionPos();
                    Applet.tempCompensation.Set(
                            View_MissionMode_Sp.compensation[pos * 3],
                            View_MissionMode_Sp.compensation[pos * 3 + 1],
                            View_MissionMode_Sp.compensation[pos * 3 + 2]);
                    Applet.tempCompensation.Apply(false,true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(30, 4, 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }else if(Applet.playMode == 3){
                if(bForceResult || Applet.athleteData_sp.CheckMissionClear(Applet.athleteData_sp.curAthleteData) > 0){
                    byte star3Round = Applet.athleteData_sp.curAthleteData.GetStar3Round();
                    int rewardStarCnt;
                    // Stars follow the rounds used: up to star3Round gives 3, up to twice that
                    // gives 2, and anything more gives 1. With star3Round 4, round 3 earns 3
                    // stars, round 7 earns 2 and round 9 earns 1.
                    if (Applet.athleteData_sp.GetRound() <= star3Round) {
                        rewardStarCnt = 3;
                    } else if (Applet.athleteData_sp.GetRound() <= star3Round * 2) {
                        rewardStarCnt = 2;
                    } else {
                        rewardStarCnt = 1;
                    }
                    // The step only rises, so a weaker replay never lowers the best star count.
                    if(rewardStarCnt > Applet.athleteData_sp.curAthleteData.GetStep()){
                        Applet.athleteData_sp.curAthleteData.SetStep((byte) rewardStarCnt);
                    }
                    Applet.athleteData_sp.curAthleteData.SetSuccess((short) 1);
                    // The difficulty reward is granted only for a 3-star clear.
                    if(rewardStarCnt == 3) {
                        //이거, 언젠가 설정해야함
                        indexDifficult = Applet.athleteData_sp.curAthleteData.GetDifficult();
                        //오류대응
                        if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                        Applet.tempCompensation.Set(
                                def.dayjcCompensation_allin[indexDifficult * 3],
                                def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                                def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                        Applet.tempCompensation.Apply(false, true);
                        Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                        Applet.AddNoticeString(Applet.tempString, 4);
                    }
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    // SaveFile receives the current train boss as its second argument.
                    Applet.SaveFile(37, Applet.themaManager.themaSp.GetCurTrainBoss(), 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_sp.enemy.SetCurGage(Applet.npcControl_sp.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            Applet.SaveFile(9, 0, 0);

            // (m_CurPlayer + 1) % 2 names the other player from the current one: 0 gives 1 and 1
            // gives 0. Theme 4 sets no faces.
            if (gameCharEnemy.GetMoney() <= 0) {
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            }
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(947);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        }
        // Runs after every theme branch, including a thema that matches none of them.
        Sound.SetEf(2, 0);
    }
    /**
     * Applies the stage clear, then forces pick 3 and clears codes 21 to 23, so later rounds can
     * offer each code again.
     */
    public void EnemyAllinApply(){
        GameMain.StageClearApply();
        Applet.skillBox.specialBuy = 3;
        Applet.SetCDataIndex(21, 0);
        Applet.SetCDataIndex(22, 0);
        Applet.SetCDataIndex(23, 0);
    }
    /**
     * Negative states are ignored. ChangePlayState runs only when the state actually differs, so
     * repeating the current state does nothing.
     */
    public void ChangePlayState_Check(int playstate) {
        if (playstate < 0) return;
        if(playstate != m_PlayState) {
            ChangePlayState(playstate);
        }
    }
}
