package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class Game_Gostop implements GameInterface {
    static String[] DRAWRESULT_SCORE_STR;

    public long m_DefMoney;
    public long m_TurnScore;
    public long m_TurnRealMoney;
    /**
     * Indices 4 and 7 are read when scoring.
     */
    public int[] m_Mission = new int[13];
    /**
     * All three entries are summed by GetPenaltyMoney.
     */
    public int[] m_GameResultMoneyArr = new int[3];
    public int m_CurPlayer;
    public int m_Winner;
    public int m_BeforeWinner;
    /**
     * Index 0 is the hero, whose results go to def.defaultHeroData.
     */
    public GamePlayer[] m_Player = new GamePlayer[2];
    public int g_EndFlag;
    private int thema = 0;
    public int m_NogameCnt;
    public int m_PushCnt;
    public long g_MaxMoney;
    public long g_MaxScore;
    public int m_StraightWin;
    public int straightLose;
    public int pushMaxNum;
    public int pushPerMulty;
    public int gameResult_ex;

    /**
     * Draws the total score and the money won at y and y + 50. When gameResult_ex is 1, it then
     * lists the score and multiplier breakdown from y + 130.
     */
    public void DrawResultSimple(final int x, int y) {
        final GamePlayer pc = this.m_Player[this.m_Winner];
        Applet.tempString = String.format("총 %d점 (%d점X%d배) X 점%s=", this.m_TurnScore, pc.m_Score, pc.m_Mul, Applet.ConvertMoneyString(this.m_DefMoney, 1));
        Applet.DrawOutlineString(x, y, 1, 1, -256L, -16777216L, Applet.tempString, 2, 4);
        Applet.tempString = Applet.ConvertMoneyString(this.m_TurnRealMoney, 1);
        Applet.DrawOutlineString(x, y + 50, 1, 1, -256L, -16777216L, Applet.tempString, 2, 5);
        if (this.gameResult_ex == 1) {
            Applet.tempString = "";
            y += 130;
            int j = 0;
            // With three or more of these, a single fixed line replaces the whole breakdown.
            if (pc.m_PeeCnt >= 3) {
                Applet.tempString = "3뻑 20점";
                Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
            } else {
                // score breakdown, up to four entries per line
                for (int i = 0; i < 10; ++i) {
                    int cnt = 0;
                    switch (i) {
                        case 0: {
                            cnt = pc.GetScore(1);
                            // A `continue` inside this switch skips to the next i. The entry is
                            // never appended and does not count toward the four per line.
                            if (cnt < 2) {
                                continue;
                            }
                            break;
                        }
                        case 1: {
                            cnt = pc.GetScore(8);
                            if (cnt == 0) {
                                continue;
                            }
                            break;
                        }
                        case 2: {
                            if (pc.GetCardCount(6) >= 5) {
                                // Only cards past the fourth score: 5 cards give 1 point and 7
                                // cards give 3.
                                cnt = pc.GetCardCount(6) - 4;
                                break;
                            }
                            continue;
                        }
                        case 3: {
                            if (pc.GetCardCount(7) >= 5) {
                                cnt = pc.GetCardCount(7) - 4;
                                break;
                            }
                            continue;
                        }
                        case 4: {
                            // Slot 2 of m_MkCk is worth a fixed 5. Slots 3, 4 and 5 are worth 3
                            // each.
                            if (pc.m_MkCk[2] >= 3) {
                                cnt = 5;
                                break;
                            }
                            continue;
                        }
                        case 5: {
                            if (pc.m_MkCk[5] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 6: {
                            if (pc.m_MkCk[4] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 7: {
                            if (pc.m_MkCk[3] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 8: {
                            if (pc.m_GoCnt > 0) {
                                cnt = pc.m_GoCnt;
                                break;
                            }
                            continue;
                        }
                        case 9: {
                            if (pc.m_itemScore > 0) {
                                cnt = pc.m_itemScore;
                                break;
                            }
                            continue;
                        }
                    }
                    if (cnt > 0) {
                        if (i == 8) {
                            Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(cnt).toString();
                        }
                        else if (i == 0) {
                            // Entry 0 puts a word before the label; the count must be 2 or more to
                            // get this far.
                            if (cnt == 2) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("비삼").toString();
                            }
                            if (cnt == 3) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("삼").toString();
                            }
                            else if (cnt == 4) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("사").toString();
                            }
                            else if (cnt == 5) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("오").toString();
                            }
                        }
                        // The label comes from DRAWRESULT_SCORE_STR[i], so that array needs an
                        // entry for each i from 0 to 9.
                        Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(String.format("%s%d점, ", Game_Gostop.DRAWRESULT_SCORE_STR[i], cnt)).toString();
                        // j counts the entries on the current line. The fourth entry flushes the
                        // line and resets j.
                        if (++j > 3) {
                            Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                            y += 50;
                            Applet.tempString = "";
                            j = 0;
                        }
                    }
                }
                // Flushes the last partial line. Resetting j makes the multiplier list start on a
                // new line.
                if (j > 0) {
                    Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                    y += 50;
                    j = 0;
                }
                Applet.tempString = "";
                // multiplier breakdown, up to four entries per line
                for (int i = 0; i < 11; ++i) {
                    // Every multiplier starts at 1, and only values above 1 are listed.
                    int cnt = 1;
                    switch (i) {
                        case 0: {
                            if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 1: {
                            if (pc.m_MungFlag != 0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 2: {
                            if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 3: {
                            if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 4: {
                            if (pc.m_GoCnt >= 3) {
                                // Only the go count above 2 feeds the doubling, so 3 goes pass 1.
                                cnt = ClbUtil.GetDoubleCnt(pc.m_GoCnt - 2, 1);
                                break;
                            }
                            continue;
                        }
                        case 5: {
                            if (pc.m_ShakeCnt > 0) {
                                cnt = ClbUtil.GetDoubleCnt(pc.m_ShakeCnt, 1);
                                break;
                            }
                            continue;
                        }
                        case 6: {
                            // Applies only when m_Mission[7] holds the winner's index. The factor
                            // is read from m_Mission[4].
                            if (this.m_Mission[7] == this.m_Winner) {
                                cnt = this.m_Mission[4];
                                break;
                            }
                            continue;
                        }
                        case 7: {
                            if (this.m_PushCnt > 0) {
                                cnt = ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1);
                                break;
                            }
                            // Cases 7 to 9 set 1 in place of `continue`. The cnt > 1 check hides
                            // them just the same.
                            cnt = 1;
                            break;
                        }
                        case 8: {
                            if (pc.m_itemMulty > 1) {
                                cnt = pc.m_itemMulty;
                                break;
                            }
                            cnt = 1;
                            break;
                        }
                        case 9: {
                            if (Applet.itemBox.GetBoosterCheck(0) > 0) {
                                cnt = this.CheckBoosterJocboMulty(this.m_Winner);
                                break;
                            }
                            cnt = 1;
                            break;
                        }
                        case 10: {
                            cnt = this.CheckCurPlayerSkillMulty(this.m_Winner);
                            if (cnt < 2) {
                                continue;
                            }
                            break;
                        }
                    }
                    if (cnt > 1) {
                        // For the go entry, the go count is written before the label.
                        if (i == 4) {
                            Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(pc.m_GoCnt).toString();
                        }
                        // DRAWRESULT_MULT_STR is indexed by i from 0 to 10, so it needs eleven
                        // entries.
                        Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(String.format("%sx%d, ", Game_Gostop.DRAWRESULT_MULT_STR[i], cnt)).toString();
                        if (++j > 3) {
                            Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                            y += 50;
                            Applet.tempString = "";
                            j = 0;
                        }
                    }
                }
                if (j > 0) {
                    Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                }
            }
        }
    }

    public long GetPenaltyMoney() {
        int nogame = 0;
        for (int j = 0; j < 3; ++j) {
            nogame += this.m_GameResultMoneyArr[j];
        }
        // An empty, zero or negative sum counts as 1, so the base term stays at least one stake.
        if (nogame <= 0) {
            nogame = 1;
        }
        int n = 0;
        // A push count below 0 or above pushMaxNum adds no push factor, because n stays 0.
        if (this.m_PushCnt < 0 || this.m_PushCnt > this.pushMaxNum) {
            n = 0;
        }
        else {
            n = this.m_PushCnt;
        }
        // No-game counts outside 0..7 are treated as 0.
        int nogameCnt = (this.m_NogameCnt >= 0 && this.m_NogameCnt < 8) ? this.m_NogameCnt : 0;
        // Three factors multiply into the base: the summed result money, GetDoubleCnt of the
        // no-game count and GetDoubleXXCnt of the push count. For example, a sum of 2 with both
        // factors at 1 gives 2.
        long money = nogame * (1 * ClbUtil.GetDoubleCnt(nogameCnt, 1) * ClbUtil.GetDoubleXXCnt(n, this.pushPerMulty, 1));
        // Adds a fixed 500 units of the stake on top. With a stake of 6 and a base of 2, that is
        // 6*2 + 500*6 = 3012.
        money = this.m_DefMoney * money + 500 * this.m_DefMoney;
        // Uses integer division, so stakes of 4 and 5 multiply by 1 and a stake of 6 doubles the
        // result. With the example above, 3012 becomes 6024.
        if (this.m_DefMoney > 3) {
            money *= this.m_DefMoney / 3;
        }
        // capped at 30% of the hero's money
        long limit = def.defaultHeroData.GetMoney() * 30L / 100L;
        if (money > limit) {
            money = limit;
        }
        return money;
    }

    /**
     * Scores the hand again for the current m_Winner and moves money. It leaves the streaks,
     * records and NPC attacks alone.
     */
    public void ReCalcGameResult() {
        final GamePlayer pc = this.m_Player[this.m_Winner];
        if (this.g_EndFlag == 0) {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        else {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        this.PY_SubtractMoney(pc.m_TotalScore * this.m_DefMoney);
        // Player 0 is recorded through def.defaultHeroData and player 1 through its own gameData.
        def.defaultHeroData.Set((this.m_Winner == 0) ? 1 : 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameData.Set((this.m_Winner == 1) ? 1 : 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        GameMain.SaveCharacterGameResult();
    }

    /**
     * Makes the current player the winner and keeps the previous winner. It then updates streaks,
     * scores the hand, moves money and saves.
     */
    public void CalcGameResult() {
        GamePlayer pc = this.m_Player[this.m_CurPlayer];
        this.m_BeforeWinner = this.m_Winner;
        this.m_Winner = this.m_CurPlayer;
        // A win by player 0 extends the win streak and clears the lose streak; any other winner
        // does the reverse.
        if (this.m_CurPlayer == 0) {
            ++this.m_StraightWin;
            this.straightLose = 0;
        }
        else {
            ++this.straightLose;
            this.m_StraightWin = 0;
        }
        if (this.g_EndFlag == 0) {
            // The score multiplier is the product of the no-game, push, item, skill and booster
            // factors.
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        else {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        // Money moved is total score times the stake: 7 points at a stake of 100 is 700.
        this.PY_SubtractMoney(pc.m_TotalScore * this.m_DefMoney);
        // Records 1 for a win by player 0, else 0. It runs after PY_SubtractMoney, so the turn
        // totals recorded are those present after it.
        def.defaultHeroData.Set((this.m_Winner == 0) ? 1 : 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameData.Set((this.m_Winner == 1) ? 1 : 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        // Records and NPC attacks apply only when player 0 wins.
        if (this.m_CurPlayer == 0) {
            if (this.g_MaxScore < pc.m_TotalScore) {
                this.g_MaxScore = pc.m_TotalScore;
            }
            // Reads player 0's money after the Set above, so this hand's result is included.
            if (this.g_MaxMoney < this.m_Player[0].gameData.GetMoney()) {
                this.g_MaxMoney = this.m_Player[0].gameData.GetMoney();
            }
            // thema picks the NPC controller. Values other than 0, 1, 3 and 4 add no attacks.
            if (this.thema == 1) {
                // Each end condition maps to one attack id. Flag 0x10 gives 13, 0x1 gives 14,
                // 0x100 gives 15 and a mung win gives 16.
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_det.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_det.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_det.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_det.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == 0) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_star.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_star.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_star.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_star.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == 3) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_inf.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_inf.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_inf.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_inf.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == 4) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_sp.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_sp.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_sp.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_sp.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
        }
        // Saving happens for every winner, not only player 0.
        GameMain.SaveCharacterGameResult();
    }

    /**
     * Returns true only when a script was active and ran during this call.
     */
    public boolean UpdateScript() {
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Run();
            return true;
        }
        return false;
    }

    /**
     * Returns the lowest index from 0 to 9 whose bit is set in powerItemUseArr. It returns -1 when
     * none is set, including when only higher bits are set.
     */
    public int PowerItemUseCheck() {
        if (Applet.itemBox.powerItemUseArr == 0) {
            return -1;
        }
        int val = Applet.itemBox.powerItemUseArr;
        for (int i = 0; i < 10; ++i) {
            if (cons.BIT_CHECK(val, i) == 1) {
                return i;
            }
        }
        return -1;
    }

    static {
        // Ten labels in the same order as the score entries 0 to 9 in DrawResultSimple.
        Game_Gostop.DRAWRESULT_SCORE_STR = new String[] { "\uad11", "\ud53c", "10\ub057", "\ub760", "\uace0\ub3c4\ub9ac", "\uccad\ub2e8", "\ud64d\ub2e8", "\ucd08\ub2e8", "\uace0", "\uc544\uc774\ud15c" };
    }
}
