/*
 * Holds the mission catalogue for a two-player card game: integer mission kinds, a
 * difficulty-by-level table of which missions apply, a check of each mission against the live
 * game, and the mission's display text. GetMissionCnt and GetMissionKind read the packed
 * missionCondition table. CheckSuccess and GetMissionStringByOrder take a kind plus a target
 * value. When they read the live game, they use player 0 as the one whose progress counts and
 * player 1 as the opponent, both from the shared GameMain.gameGostop. That game must exist with at
 * least two players before those reads happen.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;

public class GosMission {
    /**
     * Kinds run from 0 to 19, so MISSION_MAXNUM is their count; the constants below are not
     * declared in numeric order (MISSION_10_SCORE is 11, MISSION_GWANG_SCORE is 13).
     */
    public static final int MISSION_MAXNUM = 20;
    public static final int MISSION_CHUNGDAN = 0;
    public static final int MISSION_HONGDAN = 1;
    public static final int MISSION_CHODAN = 2;
    public static final int MISSION_GODORY = 3;
    public static final int MISSION_PEEBAK = 4;
    public static final int MISSION_GWANGBAK = 5;
    public static final int MISSION_GOBAK = 6;
    public static final int MISSION_MUNGBAK = 7;
    public static final int MISSION_GO_CNT = 8;
    public static final int MISSION_GWANG_CNT = 9;
    public static final int MISSION_PEE_SCORE = 10;
    public static final int MISSION_TTI_SCORE = 12;
    public static final int MISSION_SCORE = 14;
    public static final int MISSION_GWANG_SCORE = 13;
    public static final int MISSION_ENEMY_SCORE_INNER = 15;
    public static final int MISSION_10_SCORE = 11;
    public static final int MISSION_TTI_JOCBO_ALL = 16;
    public static final int MISSION_TTI_CHUNG_HONG = 17;
    public static final int MISSION_TTI_CHO_HONG = 18;
    public static final int MISSION_TTI_CHO_CHUNG = 19;
    /**
     * DIFFICULT_LOOP_MAX is the level count per difficulty, DIFF_MAX is the difficulty count, and
     * DIFF_MISSION_CNT_MAX matches the longest table entries, which hold nine ints, three
     * missions.
     */
    public static final int DIFFICULT_LOOP_MAX = 12;
    public static final int DIFF_LOW = 0;
    public static final int DIFF_ML = 1;
    public static final int DIFF_MIDDLE = 2;
    public static final int DIFF_MH = 3;
    public static final int DIFF_HIGH = 4;
    public static final int DIFF_MAX = 5;
    public static final int DIFF_MISSION_CNT_MAX = 3;
    /**
     * Indexed [difficulty 0..4][level 0..11]; each entry is a run of {kind, a, b} triplets, e.g.
     * [2][0] = {3,0,0,8,4,5} is two missions, kind 3 and kind 8 with 4 and 5, while kinds needing
     * no target carry 0, 0.
     */
    public static int[][][] missionCondition = new int[][][]{new int[][]{new int[]{0, 0, 0}, new int[]{1, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{4, 0, 0}, new int[]{5, 0, 0}, new int[]{8, 3, 5}, new int[]{9, 4, 5}, new int[]{10, 18, 22}, new int[]{11, 1, 2}, new int[]{12, 1, 3}, new int[]{14, 100, 300}}, new int[][]{new int[]{8, 4, 5}, new int[]{9, 5, 5}, new int[]{10, 20, 25}, new int[]{11, 2, 4}, new int[]{12, 2, 4}, new int[]{14, 600, 1000}, new int[]{0, 0, 0}, new int[]{1, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{14, 300, 600}, new int[]{13, 15, 15}}, new int[][]{new int[]{3, 0, 0, 8, 4, 5}, new int[]{6, 0, 0}, new int[]{15, 3, 3, 14, 1000, 2000}, new int[]{8, 4, 5, 9, 5, 5}, new int[]{9, 5, 5, 4, 0, 0}, new int[]{10, 20, 25, 11, 2, 4}, new int[]{0, 0, 0, 4, 0, 0}, new int[]{1, 0, 0, 5, 0, 0}, new int[]{2, 0, 0, 14, 1000, 2000}, new int[]{11, 2, 4, 12, 2, 4}, new int[]{12, 2, 4, 3, 0, 0}, new int[]{7, 0, 0}}, new int[][]{new int[]{3, 0, 0, 9, 5, 5}, new int[]{6, 0, 0}, new int[]{15, 2, 2, 14, 2000, 4000}, new int[]{11, 3, 5, 4, 0, 0}, new int[]{12, 3, 5, 5, 0, 0}, new int[]{7, 0, 0, 3, 0, 0}, new int[]{0, 0, 0, 1, 0, 0}, new int[]{1, 0, 0, 2, 0, 0}, new int[]{2, 0, 0, 14, 2000, 4000}, new int[]{8, 5, 6, 5, 0, 0}, new int[]{9, 5, 5, 0, 0, 0}, new int[]{10, 22, 26, 1, 0, 0}}, new int[][]{new int[]{11, 1, 4, 0, 0, 0, 1, 0, 0}, new int[]{12, 3, 5, 4, 0, 0, 5, 0, 0}, new int[]{7, 0, 0, 4, 0, 0, 5, 0, 0}, new int[]{0, 0, 0, 1, 0, 0, 4, 0, 0}, new int[]{1, 0, 0, 2, 0, 0, 5, 0, 0}, new int[]{2, 0, 0, 0, 0, 0, 4, 0, 0}, new int[]{8, 5, 6, 9, 5, 5}, new int[]{13, 15, 15, 4, 0, 0, 3, 0, 0}, new int[]{10, 22, 26, 13, 15, 15}, new int[]{3, 0, 0, 12, 1, 3, 5, 0, 0}, new int[]{4, 0, 0, 5, 0, 0, 8, 3, 5}, new int[]{15, 1, 1, 14, 5000, 10000}}};
    /**
     * Static and unset here; it must be filled, with an entry for each kind passed in, before
     * GetMissionStringByOrder runs, or that call throws.
     */
    public static String[] MISSION_STR;

    /**
     * Returns 1 once the mission is met, -1 once it can no longer be met, and 0 while undecided or
     * for an unknown kind; kinds 6 to 14 and 16 to 19 never return -1, and kind 15 never returns
     * 0.
     */
    public static int CheckSuccess(int mission, int values) {
        Game_Gostop gameGostop = GameMain.gameGostop;
        GamePlayer gamePlayer_g = gameGostop.m_Player[0];
        GamePlayer gamePlayer_s = gameGostop.m_Player[1];
        switch (mission) {
            // Kinds 0 to 3 read m_MkCk at indexes 5, 4, 3 and 2: player 0 succeeds at three or
            // more, and fails once player 1 has any; player 0 is tested first, so success wins if
            // both hold.
            case 0:
                if (gamePlayer_g.m_MkCk[5] >= 3) {
                    return 1;
                }
                if (gamePlayer_s.m_MkCk[5] <= 0) {
                    break;
                }
                return -1;
            case 1:
                if (gamePlayer_g.m_MkCk[4] >= 3) {
                    return 1;
                }
                if (gamePlayer_s.m_MkCk[4] <= 0) {
                    break;
                }
                return -1;
            case 2:
                if (gamePlayer_g.m_MkCk[3] >= 3) {
                    return 1;
                }
                if (gamePlayer_s.m_MkCk[3] <= 0) {
                    break;
                }
                return -1;
            case 3:
                if (gamePlayer_g.m_MkCk[2] >= 3) {
                    return 1;
                }
                if (gamePlayer_s.m_MkCk[2] <= 0) {
                    break;
                }
                return -1;
            case 4:
                int myPee = gamePlayer_g.GetCardCount(8);
                int otherPee = gamePlayer_s.GetCardCount(8);
                // Traced: myPee 10 and otherPee 3 gives 1; otherPee 8 gives -1; otherPee 0 gives 0
                // if the opponent's GetMyCardCount(0) is at least 9, else -1.
                if (myPee >= 10 && otherPee > 0 && otherPee < 8) {
                    return 1;
                }
                if ((otherPee != 0 || gamePlayer_s.GetMyCardCount(0) >= 9) && otherPee < 8) {
                    break;
                }
                return -1;
            case 5:
                // Success needs three or more of count kind 5 for player 0 and none for the
                // opponent, so any opponent card of that kind ends the mission as -1.
                if (gamePlayer_g.GetCardCount(5) >= 3 && gamePlayer_s.GetCardCount(5) == 0) {
                    return 1;
                }
                if (gamePlayer_s.GetCardCount(5) <= 0) {
                    break;
                }
                return -1;
            case 6:
                // Only bit 256 of m_PEndFlag1 is tested; there is no failure path.
                if ((gamePlayer_g.m_PEndFlag1 & 256) != 0) {
                    return 1;
                }
                break;
            case MISSION_MUNGBAK:
                if (gamePlayer_g.GetCardCount(6) < 7) {
                    break;
                }
                return 1;
            case MISSION_GO_CNT:
                // Kinds 8 to 13 pass once the counted or scored value reaches values, e.g. m_GoCnt
                // 4 with values 4 gives 1, and 3 gives 0.
                if (gamePlayer_g.m_GoCnt < values) {
                    break;
                }
                return 1;
            case MISSION_GWANG_CNT:
                if (gamePlayer_g.GetCardCount(5) < values) {
                    break;
                }
                return 1;
            case MISSION_PEE_SCORE:
                if (gamePlayer_g.GetScore(8) < values) {
                    break;
                }
                return 1;
            case MISSION_10_SCORE:
                if (gamePlayer_g.GetScore(2) < values) {
                    break;
                }
                return 1;
            case MISSION_TTI_SCORE:
                if (gamePlayer_g.GetScore(4) < values) {
                    break;
                }
                return 1;
            case MISSION_GWANG_SCORE:
                if (gamePlayer_g.GetScore(1) < values) {
                    break;
                }
                return 1;
            case MISSION_SCORE:
                // Takes the larger of storeMoney and m_VScore, so a target of 300 is met when
                // either reaches 300.
                long myScore = gamePlayer_g.storeMoney > gamePlayer_g.m_VScore ? gamePlayer_g.storeMoney : gamePlayer_g.m_VScore;
                if (myScore < values) {
                    break;
                }
                return 1;
            case MISSION_ENEMY_SCORE_INNER:
                // Compares only the opponent's m_VScore and decides on every call: with values 3,
                // m_VScore 2 gives 1 and 4 gives -1.
                if (gamePlayer_s.m_VScore <= values) {
                    return 1;
                }
                return -1;
            case MISSION_TTI_JOCBO_ALL:
                // Kinds 16 to 19 need every listed m_MkCk counter to reach values; unlike kinds 0
                // to 3, the opponent cannot make them fail.
                if (gamePlayer_g.m_MkCk[5] >= values && gamePlayer_g.m_MkCk[4] >= values && gamePlayer_g.m_MkCk[3] >= values) {
                    return 1;
                }
                break;
            case MISSION_TTI_CHUNG_HONG:
                if (gamePlayer_g.m_MkCk[5] >= values && gamePlayer_g.m_MkCk[4] >= values) {
                    return 1;
                }
                break;
            case MISSION_TTI_CHO_HONG:
                if (gamePlayer_g.m_MkCk[4] >= values && gamePlayer_g.m_MkCk[3] >= values) {
                    return 1;
                }
                break;
            case MISSION_TTI_CHO_CHUNG:
                if (gamePlayer_g.m_MkCk[5] >= values && gamePlayer_g.m_MkCk[3] >= values) {
                    return 1;
                }
                break;
        }
        return 0;
    }

    public static int GetMissionCnt(int difficult, int level) {
        // The bounds 5 and 12 match DIFF_MAX and DIFFICULT_LOOP_MAX; anything outside returns 0.
        if (difficult < 0 || difficult >= 5 || level < 0 || level >= 12) {
            return 0;
        }
        // Each mission takes three ints, so a nine-int entry gives 3 and a three-int entry gives
        // 1.
        return missionCondition[difficult][level].length / 3;
    }

    public static int GetMissionKind(int difficult, int level, int order) {
        if (difficult < 0 || difficult >= 5 || level < 0 || level >= 12) {
            return 0;
        }
        int cnt_t = GetMissionCnt(difficult, level);
        // An out-of-range order is clamped to the last mission: order 5 on [2][0] becomes 1,
        // reading index 3, kind 8.
        if (order < 0 || order >= cnt_t) {
            order = cnt_t - 1;
        }
        return missionCondition[difficult][level][order * 3];
    }

    public static String GetMissionStringByOrder(int mission, int values, boolean isPlay) {
        // An unknown kind leaves this empty, and no progress text is added for it.
        String m_Str = "";
        switch (mission) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case MISSION_MUNGBAK:
                // Kinds 0 to 7 take no target, so their text is used without formatting.
                m_Str = MISSION_STR[mission];
                break;
            case MISSION_GO_CNT:
            case MISSION_GWANG_CNT:
            case MISSION_PEE_SCORE:
            case MISSION_10_SCORE:
            case MISSION_TTI_SCORE:
            case MISSION_GWANG_SCORE:
            case MISSION_SCORE:
            case MISSION_ENEMY_SCORE_INNER:
            case MISSION_TTI_JOCBO_ALL:
            case MISSION_TTI_CHUNG_HONG:
            case MISSION_TTI_CHO_HONG:
            case MISSION_TTI_CHO_CHUNG:
                // String.format inserts values, so these entries need a specifier that accepts an
                // int, or none.
                m_Str = String.format(MISSION_STR[mission], values);
                break;
        }
        // In play, kinds 8 to 15 get a "$y"-prefixed suffix showing the live value measured the
        // same way as in CheckSuccess, except where noted.
        if (isPlay) {
            Game_Gostop gameGostop = GameMain.gameGostop;
            GamePlayer gamePlayer_g = gameGostop.m_Player[0];
            GamePlayer gamePlayer_s = gameGostop.m_Player[1];
            switch (mission) {
                case MISSION_GO_CNT:
                    // The go count is appended only once it is above zero.
                    if (gamePlayer_g.m_GoCnt > 0) {
                        m_Str = m_Str + "$y(현재" + gamePlayer_g.m_GoCnt + "고)";
                        break;
                    }
                    break;
                case MISSION_GWANG_CNT:
                    m_Str = m_Str + "$y(현재" + gamePlayer_g.GetCardCount(5) + "개)";
                    break;
                case MISSION_PEE_SCORE:
                    m_Str = m_Str + "$y(현재" + gamePlayer_g.GetScore(8) + "점)";
                    break;
                case MISSION_10_SCORE:
                    m_Str = m_Str + "$y(현재" + gamePlayer_g.GetScore(2) + "점)";
                    break;
                case MISSION_TTI_SCORE:
                    m_Str = m_Str + "$y(현재" + gamePlayer_g.GetScore(4) + "점)";
                    break;
                case MISSION_GWANG_SCORE:
                    m_Str = m_Str + "$y(현재" + gamePlayer_g.GetScore(1) + "점)";
                    break;
                case MISSION_SCORE:
                    m_Str = m_Str + "$y(현재" + (gamePlayer_g.storeMoney > gamePlayer_g.m_VScore ? gamePlayer_g.storeMoney : gamePlayer_g.m_VScore) + "점)";
                    break;
                case MISSION_ENEMY_SCORE_INNER:
                    // For kind 15 this shows the larger of the opponent's storeMoney and m_VScore,
                    // whereas CheckSuccess compares m_VScore alone.
                    m_Str = m_Str + "$y(현재" + (gamePlayer_s.storeMoney > gamePlayer_s.m_VScore ? gamePlayer_s.storeMoney : gamePlayer_s.m_VScore) + "점)";
                    break;
            }
        }
        return m_Str;
    }
}
