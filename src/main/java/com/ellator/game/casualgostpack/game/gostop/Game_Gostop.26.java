package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Index 0 of m_Player is drawn as the hero and index 1 as the opponent throughout the UI.
 */
public class Game_Gostop implements GameInterface {
    public int dumy_x, dumy_y;
    public int heroMultyChangeTick;
    public int heroMultyNum;
    public myImage imgHeroSkillIcon;
    public myImage imgIconGsb;
    public myImage imgNumGsb;
    public myImage imgNumScore;
    public myImage imgNumUerMulty;
    public myImage imgScoreFrame;
    public int m_CurrentPro;
    public int m_Pro_runState;
    public int m_Winner;
    /**
     * The UI reads QY[7] for the hero side and QY[6] and QY[1] for the opponent side as vertical
     * offsets added to pos_y.
     */
    public int[] QY = new int[30];
    public GamePlayer[] m_Player = new GamePlayer[2];
    public int m_pro_tick;
    private int thema = 0;

    // Draws the in-game user interface: hero portraits, skill icons with their multipliers, booster, money and score.
    public void BC_DrawUi(int pos_x, int pos_y) {

        // The hero multiplier is only shown when above 1.
        if (heroMultyNum > 1) {
            // kind is reset to 0 on every call. PixelOp.set is only reached while
            // heroMultyChangeTick is positive, so at tick 0 the multiplier is drawn with kind 0.
            Applet.gPixelOp.kind = 0;
            if (heroMultyChangeTick > 0) {
                if (heroMultyChangeTick > 10) {
                    PixelOp.set(Applet.gPixelOp, 4, 200, -1L);
                } else {
                    // From tick 10 down, the value follows the tick at 20 per tick, so tick 5
                    // gives 100. Above 10 it holds at 200.
                    PixelOp.set(Applet.gPixelOp, 4, heroMultyChangeTick * 20, -1L);
                }
            }
            // Numbers of 10 or more start 10 pixels further left, at dumy_x - 16 instead of dumy_x
            // - 6.
            if (heroMultyNum < 10) {
                Graph.DrawImage(imgNumUerMulty, (dumy_x - 6), (pos_y + dumy_y) - 100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
                Graph.DrawNum_Ex(imgNumUerMulty, (dumy_x - 6), (pos_y + dumy_y) - 100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
            } else {
                Graph.DrawImage(imgNumUerMulty, (dumy_x - 16), (pos_y + dumy_y) - 100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
                Graph.DrawNum_Ex(imgNumUerMulty, (dumy_x - 16), (pos_y + dumy_y) - 100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
            }
        }

        //玩家头像
        if (thema == 2) {
            // The progress tick is passed only while m_CurrentPro is 60 and m_Pro_runState is not
            // 2, otherwise 0. The argument before it is 0 for the winning side and 1 for the
            // other.
            Applet.DrawPictureShrink(2, pos_x - 275, pos_y + QY[7] + 62, 0, (def.character[m_Player[0].gameCha.cha_kind].charControl_jc.charX + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.offsetX) + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.shake_x, (def.character[m_Player[0].gameCha.cha_kind].charControl_jc.charY + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.offsetY) + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
            Applet.DrawPictureShrink(2, pos_x - 275, pos_y + QY[6] + 65, def.curNpcKind, (def.character[m_Player[1].gameCha.cha_kind].charControl_jc.charX + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.offsetX) + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.shake_x, (def.character[m_Player[1].gameCha.cha_kind].charControl_jc.charY + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.offsetY) + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

            if (Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() > 0) {
                int max_pos;
                int stepy;
                int currenty;
                int currentx = pos_x - 333;
                // Both branches keep max_pos at 5 and differ only in spacing. Fewer than 5 open
                // skills step 23 pixels from +105, otherwise 22 pixels from +106.
                if (Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() < 5) {
                    max_pos = 5;
                    stepy = 23;
                    currenty = (pos_y + QY[7]) + 105;
                } else {
                    max_pos = 5;
                    stepy = 22;
                    currenty = (pos_y + QY[7]) + 106;
                }
                for (int i = 0; i < max_pos; i++) {
                    if (Applet.themaManager.themaJc.GetHeroOpenCheck(i) == 1) {
                        if (CheckCurPlayerSkillMulty_Jc(i, 0) < 2) {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                        } else {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                            // The digit comes from def.HERO_SKILL_MULTY[i], not from the value
                            // returned by CheckCurPlayerSkillMulty_Jc. That value only decides
                            // whether a number is drawn at all.
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, def.HERO_SKILL_MULTY[i], 0, 0, 0, 1, 0, null);
                        }
                        // Icons stack upward, and only opened slots use a step, so gaps in the
                        // open set leave no empty rows.
                        currenty -= stepy;
                    }
                }
            }
        } else if (thema == 1) {
            Applet.DrawPictureShrink(1, pos_x - 275, pos_y + QY[7] + 62, (Applet.playMode != 1 ) ? 0 : (def_det.curWomanIndex + 1), (def_det.charControlHero.charX + def_det.charControlHero.offsetX) + def_det.charControlHero.shake_x, (def_det.charControlHero.charY + def_det.charControlHero.offsetY) + def_det.charControlHero.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
            Applet.DrawPictureShrink(1, pos_x - 275, pos_y + QY[6] + 65, def_det.curNpcFigure, (def_det.charControlEne.charX + def_det.charControlEne.offsetX) + def_det.charControlEne.shake_x, (def_det.charControlEne.charY + def_det.charControlEne.offsetY) + def_det.charControlEne.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

            if (Applet.themaManager.themaDet.CountCostumeBuyWoman() > 0) {
                int max_pos;
                int stepy;
                int currenty;
                int currentx = pos_x - 333;
                // The same rule with a limit of 6: below 6 the icons step 23 pixels from +105, at
                // 6 or more 22 pixels from +117.
                if (Applet.themaManager.themaDet.CountCostumeBuyWoman() < 6) {
                    max_pos = 6;
                    stepy = 23;
                    currenty = (pos_y + QY[7]) + 105;
                } else {
                    max_pos = 6;
                    stepy = 22;
                    currenty = (pos_y + QY[7]) + 117;
                }
                for (int i = 0; i < max_pos; i++) {
                    int skill_cur_order = Applet.themaManager.themaDet.GetCostumeOrder(i);

                    if (skill_cur_order > 0) {
                        if (CheckCurPlayerSkillMulty_Det(i, 0) < 2) {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                        } else {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                            // Orders of 6 or more all read entry 6 of def_det.WOMAN_SKILL_MULTY.
                            // The digit sits 2 pixels left of the glyph drawn just above.
                            Graph.DrawImage(Applet.imgHeroSkillNumber, (currentx + 23) - 2, currenty, def_det.WOMAN_SKILL_MULTY[skill_cur_order >= 6 ? 6 : skill_cur_order], 0, 0, 0, 1, 0, null);
                        }
                        currenty -= stepy;
                    }
                }
            }
        } else {
            if (thema == 0) {
                Applet.DrawPictureShrink(0, pos_x - 275, pos_y + QY[7] + 62, Applet.themaManager.themaStar.GetCurHero(), (def_star.charControlHero.charX + def_star.charControlHero.offsetX) + def_star.charControlHero.shake_x, (def_star.charControlHero.charY + def_star.charControlHero.offsetY) + def_star.charControlHero.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
                Applet.DrawPictureShrink(0, pos_x - 275, pos_y + QY[6] + 65, def_star.curNpcIndex, (def_star.charControlEne.charX + def_star.charControlEne.offsetX) + def_star.charControlEne.shake_x, (def_star.charControlEne.charY + def_star.charControlEne.offsetY) + def_star.charControlEne.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

                if (Applet.themaManager.themaStar.GetHeroSkillTotalCnt() > 0) {
                    // Unlike the _Jc and _Det branches, these icons start at pos_x - 342 and step
                    // a fixed 23 pixels. The number shown is the multiplier returned by the check.
                    int currentx = pos_x - 342;

                    int currenty = (pos_y + QY[7]) - 75;

                    for (int i = 0; i < 7; i++) {
                        if (Applet.themaManager.themaStar.GetHeroSkillCatActive(i) > 0) {

                            int multy = CheckCurPlayerSkillMulty_Star(i, 0);
                            if (multy < 2) {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                            } else {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                                Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                            }
                            currenty -= 23;
                        }
                    }
                }
            } else if (thema == 3) {
                // This thema passes the fixed index 50 for the hero and adds no shake offsets to
                // either portrait.
                Applet.DrawPictureShrink(3, pos_x - 275, pos_y + QY[7] + 62, 50, def_inf.charControlHero.charX + def_inf.charControlHero.offsetX, def_inf.charControlHero.charY + def_inf.charControlHero.offsetY, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
                Applet.DrawPictureShrink(3, pos_x - 275, pos_y + QY[6] + 65, def_inf.curNpcIndex, def_inf.charControlEne.charX + def_inf.charControlEne.offsetX, def_inf.charControlEne.charY + def_inf.charControlEne.offsetY, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

                if (Applet.themaManager.themaInf.GetHeroOpenCntAll() > 1) {
                    int currentx = pos_x - 342;

                    int currenty = (pos_y + QY[7]) - 75;

                    // Slot 0 is skipped and icon frames are i - 1, so slot 1 draws frame 0. The
                    // block needs more than one open hero to appear.
                    for (int i = 1; i < 10; i++) {
                        if (Applet.themaManager.themaInf.GetHeroOpenCheck(i) > 0) {
                            int multy = CheckCurPlayerSkillMulty_Inf(i, 0);
                            if (multy < 2) {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i - 1, 1, 0, 1, 1, 0, null);
                            } else {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i - 1, 0, 0, 1, 1, 0, null);
                                Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                            }
                            currenty -= 23;
                        }
                    }
                }
            } else {
                // For thema 4 no portraits are drawn here, only the skill icons.
                if (thema == 4) {
                    if (Applet.themaManager.themaSp.GetHeroSkillCntAll() > 0) {
                        int currentx = pos_x - 342;

                        int currenty = (pos_y + QY[7]) - 75;

                        for (int i = 0; i < 9; i++) {
                            if (Applet.themaManager.themaSp.GetHeroSkillCheck(i) > 0) {
                                int multy = CheckCurPlayerSkillMulty_Sp(i, 0);
                                if (multy < 2) {
                                    Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                                } else {
                                    Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                                    Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                    Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                                }
                                currenty -= 23;
                            }
                        }
                    }
                }
            }
        }
        // Starting at 1 keeps the badge below hidden unless a booster check returns more than 1.
        int local_getjocbo = 1;
        // High_channel is reused as the row y for each block below and is reassigned before each
        // one.
        int High_channel = (pos_y + QY[7]) - 22;
        int Lower_channel = 0;
        int jocbo_booster_kind = Applet.itemBox.GetBoosterCheck(0);

        if (jocbo_booster_kind > 0) {
            // Only booster kinds 1 to 5 are drawn. Any other positive kind shows nothing and
            // leaves local_getjocbo at 1.
            if (jocbo_booster_kind < 6) {
                Graph.DrawImage(Applet.imgMarkSkin, pos_x - 300, High_channel, Lower_channel, 1, 0, 1, 1, 0, null);
                // Lower_channel served as image index 0 above. From here it is a 1-pixel y offset
                // for the name and the success sign.
                Lower_channel += 1;
                Applet.DrawOutlineString((pos_x - 350) - 5, High_channel + Lower_channel, 0, 1, -1L, -16777216L, ItemBox.JOCBO_SKILL_NAME[jocbo_booster_kind], 2, 3);
                local_getjocbo = CheckBoosterJocboSuccess(jocbo_booster_kind, 0);
                if (local_getjocbo > 1) {
                    Graph.DrawImage(Applet.imgSignSuccess, (pos_x - 350) + 110, High_channel + Lower_channel, 0, 0, 0, 1, 1, 0, null);
                }

            }
        }
        if (local_getjocbo > 1) {
            Graph.DrawImage(Applet.imgNumber_Aura, (pos_x - 350) + 150, (pos_y + QY[7]) - 20, 12, 0, 0, 2, 1, 0, null);
            Graph.DrawNum(Applet.imgNumber_Aura, (pos_x - 350) + 150, (pos_y + QY[7]) - 20, 0, local_getjocbo, 0, 1, -5, false);
        }

        High_channel = pos_y + QY[7] + 18;
        Lower_channel = 0;
        // The hero's money is read from def.defaultHeroData, while the opponent's comes from
        // m_Player[1].gameData.
        Applet.tempString = Applet.ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        // The text slides left by money_change_tick. Strings of 18 or more characters get 3
        // instead of 4 as the last argument.
        Applet.DrawOutlineString((pos_x + 330) - m_Player[0].gameData.money_change_tick, High_channel + 4, 2, 1, -4853008L, -16777216L, Applet.tempString, 2, (Applet.tempString.length() < 18 ? 4 : 3));

        if (m_Player[0].m_ShakeCnt > 0) {
            // The count itself is the glyph index in imgNumGsb, and it is drawn only when
            // positive.
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 190, High_channel + Lower_channel, 1, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 223, High_channel + Lower_channel, m_Player[0].m_ShakeCnt, 0, 0, 1, 1, 0, null);
        }
        if (m_Player[0].m_PeeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 232, High_channel + Lower_channel, 2, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 268, High_channel + Lower_channel, m_Player[0].m_PeeCnt, 0, 0, 1, 1, 0, null);
        }

        High_channel = pos_y + QY[6] + 20;
        Lower_channel = 0;

        Applet.tempString = Applet.ConvertMoneyString(m_Player[1].gameData.GetMoney(), 1);
        Applet.DrawOutlineString((pos_x + 330) - m_Player[1].gameData.money_change_tick, High_channel + 4, 2, 1, -4853008L, -16777216L, Applet.tempString, 2, (Applet.tempString.length() < 18 ? 4 : 3));
        if (m_Player[1].m_ShakeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 190, High_channel + Lower_channel, 1, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 223, High_channel + Lower_channel, m_Player[1].m_ShakeCnt, 0, 0, 1, 1, 0, null);
        }
        if (m_Player[1].m_PeeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 232, High_channel + Lower_channel, 2, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 268, High_channel + Lower_channel, m_Player[1].m_PeeCnt, 0, 0, 1, 1, 0, null);
        }
        /* 이긴스코어 */
        if (m_Player[0].m_VScore > 0 || (m_Player[0].m_GoCnt > 0)) {
            // The frame appears once the player has a positive score or at least one go. (pos_x +
            // 295) - 302 puts the go icon at pos_x - 7.
            High_channel = (pos_y + QY[7]) - 23;
            Graph.DrawImage(imgScoreFrame, pos_x, High_channel, 0, 0, 0, 1, 1, 0, null);
            if (m_Player[0].m_GoCnt > 0) {
                Graph.DrawImage(imgIconGsb, (pos_x + 295) - 302, High_channel, 0, 0, 0, 2, 1, 0, null);
                Graph.DrawImage(imgNumGsb, (pos_x + 261) - 302, High_channel, m_Player[0].m_GoCnt, 0, 0, 1, 1, 0, null);
            }
            Graph.DrawImage(imgNumScore, (pos_x + 332) - 302 + 0, High_channel, 10, 0, 0, 0, 1, 0, null);
            // The score rises 8 pixels per unit of uiNumberChange[0], because the value is shifted
            // left by 3. A value of 2 lifts it 16 pixels.
            Graph.DrawNum(imgNumScore, (pos_x + 330) - 302, High_channel - (m_Player[0].uiNumberChange[0] << 3), 0, m_Player[0].m_VScore, 2, 1, 0, false);
        }
        if (m_Player[1].m_VScore > 0 || (m_Player[1].m_GoCnt > 0)) {

            // The opponent's score row follows QY[1] and uses frame row 1, while its portrait and
            // money follow QY[6].
            High_channel = pos_y + QY[1] + 18;
            Graph.DrawImage(imgScoreFrame, pos_x, High_channel, 0, 1, 0, 1, 1, 0, null);
            if (m_Player[1].m_GoCnt > 0) {
                Graph.DrawImage(imgIconGsb, (pos_x + 295) - 302, High_channel, 0, 0, 0, 2, 1, 0, null);
                Graph.DrawImage(imgNumGsb, (pos_x + 261) - 302, High_channel, m_Player[1].m_GoCnt, 0, 0, 1, 1, 0, null);
            }
            Graph.DrawImage(imgNumScore, (pos_x + 332) - 302 + 0, High_channel, 10, 0, 0, 0, 1, 0, null);
            Graph.DrawNum(imgNumScore, (pos_x + 330) - 302, High_channel - (m_Player[1].uiNumberChange[0] << 3), 0, m_Player[1].m_VScore, 2, 1, 0, false);
        }

    }

}
