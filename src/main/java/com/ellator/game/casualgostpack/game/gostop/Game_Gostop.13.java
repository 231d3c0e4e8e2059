package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.stCoordinate;

public class Game_Gostop implements GameInterface {
    public byte[] m_GameCard = new byte[52];
    public int m_CardCur;
    public int m_CardStrikePower;

    public GamePlayer[] m_Player = new GamePlayer[2];
    public int m_CurPlayer;
    public byte[] throwCardBuf_tick = new byte[10];
    public byte[] throwCardBuf_depth = new byte[10];
    public byte[] throwCardBuf_index = new byte[10];
    public byte[] throwCardBuf = new byte[10];
    public byte throwCardCount;
    public int m_PushCnt;
    public int pushMaxNum;
    public int m_SoundIndex;
    public int m_GameFocus;
    public int m_CurrentPro;
    public int EQX;
    public int EQY;
    public int cardMaxCount = 52;
    public BACKCARD[] m_BCard = new BACKCARD[12];

    /**
     * Throws a card onto table pile ptr.mBackLay_index and sets up its scatter motion;
     * cardSendMoveState is set to 1 even when there is no pile to land on.
     */
    public void PY_SendBack_BigCard(BIG_CARD_PART ptr) {
        this.cardSendMoveState = 1;
        this.cardSendMoveState_tick = 0;
        // -1 means no pile, so nothing is placed and no throw is recorded.
        if (ptr.mBackLay_index == -1) {
            return;
        }
        BACKCARD backcard = this.m_BCard[ptr.mBackLay_index];
        // Card value 100 marks an empty slot, so an empty bottom slot means the pile is empty and
        // the card is laid flat with no motion.
        if (backcard.backCard[0].card == 100) {
            backcard.backCard[0].Reset();
            backcard.backCard[0].card = ptr.mCard_index;
            // Scale 90 is raised to 100 by the next Update_CardSendMove, which counts as one frame
            // of movement.
            backcard.backCard[0].scale = 90;
            SetEGXY(ptr.mBackLay_index);
            if (this.m_CurrentPro == 50 && this.m_GameFocus == 0) {
                Applet.AddEffectList(6, this.EQX, this.EQY, 0, 0L, 0L);
                this.m_SoundIndex = 10;
            }
        } else {
            // The card goes into the first empty slot of eight. If all eight are taken, nothing is
            // placed or recorded.
            for (int card_stack = 0; card_stack < 8; card_stack++) {
                if (backcard.backCard[card_stack].card == 100) {
                    backcard.backCard[card_stack].card = ptr.mCard_index;
                    // Base push is one fifteenth of the travel, e.g. start 0, dest 300 gives 20.
                    int gap_x = (ptr.mDest_x - ptr.mStart_x) / 15;
                    int gap_y = (ptr.mDest_y - ptr.mStart_y) / 15;
                    // The strike power is used by one throw only, since it is cleared here.
                    if (this.m_CardStrikePower > 0) {
                        this.m_CardStrikePower = 0;
                        // Random extra is added away from zero so the push keeps its direction. A
                        // zero axis gets jitter on both sides instead.
                        if (gap_x > 0) {
                            gap_x += ClbUtil.Rand(36);
                        } else if (gap_x < 0) {
                            gap_x -= ClbUtil.Rand(36);
                        } else {
                            gap_x += ClbUtil.Rand(36) - 18;
                        }
                        if (gap_y > 0) {
                            gap_y += ClbUtil.Rand(36);
                        } else if (gap_y < 0) {
                            gap_y -= ClbUtil.Rand(36);
                        } else {
                            gap_y += ClbUtil.Rand(36) - 18;
                        }
                        // Strong pushes are clamped to ±48 per axis.
                        if (gap_x > 48) {
                            gap_x = 48;
                        } else if (gap_x < -48) {
                            gap_x = -48;
                        }
                        if (gap_y > 48) {
                            gap_y = 48;
                        } else if (gap_y < -48) {
                            gap_y = -48;
                        }
                        backcard.backCard[card_stack].forceVec.x = cons.FIX(gap_x);
                        backcard.backCard[card_stack].forceVec.y = cons.FIX(gap_y);
                        int r = ClbMath.Distance2D(0, 0, gap_x, gap_y) >> 1;
                        // Spin sign is the opposite of the horizontal push, so rightward throws
                        // get a negative forceAngle.
                        if (gap_x > 0) {
                            backcard.backCard[card_stack].forceAngle = -(ClbUtil.Rand_2(0, 1 + r) + ClbUtil.Rand_2(0, 10));
                        } else {
                            backcard.backCard[card_stack].forceAngle = ClbUtil.Rand_2(0, 1 + r) + ClbUtil.Rand_2(0, 10);
                        }
                    } else {
                        // The weak throw uses half the random range of the strong one.
                        if (gap_x > 0) {
                            gap_x += ClbUtil.Rand(18);
                        } else if (gap_x < 0) {
                            gap_x -= ClbUtil.Rand(18);
                        } else {
                            gap_x += ClbUtil.Rand(18) - 9;
                        }
                        if (gap_y > 0) {
                            gap_y += ClbUtil.Rand(18);
                        } else if (gap_y < 0) {
                            gap_y -= ClbUtil.Rand(18);
                        } else {
                            gap_y += ClbUtil.Rand(18) - 9;
                        }
                        // Scales to about three quarters with shifts, e.g. 20 gives 10 + 5 = 15.
                        // Negative values round down, so -3 stays -3.
                        gap_x = (gap_x >> 1) + (gap_x >> 2);
                        gap_y = (gap_y >> 1) + (gap_y >> 2);
                        backcard.backCard[card_stack].forceVec.x = cons.FIX(gap_x);
                        backcard.backCard[card_stack].forceVec.y = cons.FIX(gap_y);
                        int r2 = ClbMath.Distance2D(0, 0, gap_x, gap_y) >> 1;
                        if (gap_x > 0) {
                            backcard.backCard[card_stack].forceAngle = -(ClbUtil.Rand_2(0, 1 + r2) + ClbUtil.Rand_2(0, 5));
                        } else {
                            backcard.backCard[card_stack].forceAngle = ClbUtil.Rand_2(0, 1 + r2) + ClbUtil.Rand_2(0, 5);
                        }
                    }
                    backcard.backCard[card_stack].off_x = backcard.backCard[card_stack].off_y = 0;
                    for (int i = 0; i < 4; i++) {
                        stCoordinate.copy(backcard.backCard[card_stack].coord[i], ptr.quadObj.coord[i]);
                    }
                    // Landing on one card overwrites the bottom card's force with half of the new
                    // card's force.
                    if (card_stack == 1) {
                        backcard.backCard[0].forceVec.x = backcard.backCard[1].forceVec.x >> 1;
                        backcard.backCard[0].forceVec.y = backcard.backCard[1].forceVec.y >> 1;
                    } else if (card_stack == 2) {
                        backcard.backCard[1].forceVec.x += backcard.backCard[2].forceVec.x >> 1;
                        backcard.backCard[1].forceVec.y += backcard.backCard[2].forceVec.y >> 1;
                        if (! (backcard.backCard[0].angle == 0 && backcard.backCard[1].angle == 0)) {
                            // r3 is measured from forceVec after cons.FIX, not from gap_x and
                            // gap_y.
                            int r3 = ClbMath.Distance2D(0, 0, backcard.backCard[card_stack].forceVec.x, backcard.backCard[card_stack].forceVec.y);
                            backcard.backCard[1].forceVec.x += ClbUtil.Rand(r3) - (r3 >> 1);
                            backcard.backCard[1].forceVec.y += ClbUtil.Rand(r3) - (r3 >> 1);
                            backcard.backCard[1].forceAngle = ClbUtil.Rand(20) - 10;
                        }
                    } else if (card_stack >= 3) {
                        int r4 = ClbMath.Distance2D(0, 0, backcard.backCard[card_stack].forceVec.x, backcard.backCard[card_stack].forceVec.y);
                        if (backcard.backCard[1].angle == 0 && backcard.backCard[2].angle == 0) {
                            for (int i2 = card_stack - 1; i2 > 0; i2--) {
                                int xx = backcard.backCard[card_stack].forceVec.x / (card_stack - i2);
                                int yy = backcard.backCard[card_stack].forceVec.y / (card_stack - i2);
                                backcard.backCard[i2].forceVec.x += ClbUtil.Rand_2(xx >> 1, xx);
                                backcard.backCard[i2].forceVec.y += ClbUtil.Rand_2(yy >> 1, yy);
                                backcard.backCard[i2].forceVec.x += ClbUtil.Rand(r4) - (r4 >> 1);
                                backcard.backCard[i2].forceVec.y += ClbUtil.Rand(r4) - (r4 >> 1);
                                backcard.backCard[i2].forceAngle = ClbUtil.Rand(90) - 45;
                            }
                        } else {
                            // When the lower cards are already rotated, only slots 1 to 4 are
                            // disturbed. Their spin is added to, not replaced.
                            for (int i3 = card_stack - 1; i3 > 0; i3--) {
                                if (i3 <= 4) {
                                    int xx2 = backcard.backCard[card_stack].forceVec.x / (card_stack - i3);
                                    int yy2 = backcard.backCard[card_stack].forceVec.y / (card_stack - i3);
                                    backcard.backCard[i3].forceVec.x += ClbUtil.Rand_2(xx2 >> 1, xx2);
                                    backcard.backCard[i3].forceVec.y += ClbUtil.Rand_2(yy2 >> 1, yy2);
                                    backcard.backCard[i3].forceVec.x += ClbUtil.Rand(r4 >> 1) - (r4 >> 2);
                                    backcard.backCard[i3].forceVec.y += ClbUtil.Rand(r4 >> 1) - (r4 >> 2);
                                    backcard.backCard[i3].forceAngle += ClbUtil.Rand(i3 * 10) - ((i3 * 10) >> 1);
                                }
                            }
                        }
                    }
                    // The first movement step is applied at once, in the same frame as the
                    // landing.
                    Update_CardSendMove();
                    this.m_SoundIndex = 8;
                    SetEGXY(ptr.mBackLay_index);
                    if (this.m_CurrentPro == 50 && this.m_GameFocus == 0) {
                        Applet.AddEffectList(7, this.EQX, this.EQY, 0, 0L, 0L);
                    }
                    // The four throw buffers hold ten entries, so throwCardCount must be below 10
                    // on entry.
                    this.throwCardBuf_index[this.throwCardCount] = (byte) ptr.mBackLay_index;
                    this.throwCardBuf_depth[this.throwCardCount] = (byte) card_stack;
                    this.throwCardBuf_tick[this.throwCardCount] = 0;
                    byte[] bArr = this.throwCardBuf;
                    byte b = this.throwCardCount;
                    this.throwCardCount = (byte) (b + 1);
                    bArr[b] = (byte) ptr.mCard_index;
                    return;
                }
            }
        }
    }

    public int cardSendMoveState;
    public int cardSendMoveState_tick;

    /**
     * Advances one frame of pile motion and returns how many changes were made. Zero means
     * everything has settled, and cardSendMoveState becomes 2.
     */
    public int Update_CardSendMove() {
        int cardMoveCheck = 0;
        for (int i = 0; i < 12; i++) {
            for (int k = 0; k < 8; k++) {
                BACKCARD_PART ptr = this.m_BCard[i].backCard[k];
                // A pile is scanned only up to its first empty slot, so cards above a gap never
                // move.
                if (ptr.card == 100) {
                    break;
                }
                if (ptr.forceAngle != 0) {
                    ptr.angle = cons.ROTATE_RESULT(ptr.angle, ptr.forceAngle);
                    // Spin decays to a third each frame, e.g. 9, 3, 1. A remaining ±1 is zeroed so
                    // spin stops one frame sooner.
                    ptr.forceAngle /= 3;
                    if (ptr.forceAngle == -1 || ptr.forceAngle == 1) {
                        ptr.forceAngle = 0;
                    }
                    cardMoveCheck++;
                }
                // Force is applied only while its magnitude is above 30000. Halving then stops it,
                // and the leftover below the threshold is never applied.
                if (ptr.forceVec.x < -30000 || ptr.forceVec.x > 30000) {
                    ptr.off_x += cons.UNFIX(ptr.forceVec.x);
                    ptr.forceVec.x /= 2;
                    cardMoveCheck++;
                }
                if (ptr.forceVec.y < -30000 || ptr.forceVec.y > 30000) {
                    ptr.off_y += cons.UNFIX(ptr.forceVec.y);
                    ptr.forceVec.y /= 2;
                    cardMoveCheck++;
                }
                if (ptr.scale == 90) {
                    ptr.scale = 100;
                    cardMoveCheck++;
                }
            }
        }
        if (cardMoveCheck == 0) {
            this.cardSendMoveState = 2;
        }
        return cardMoveCheck;
    }

    public int PY_SetGetCardX(int card, int flag) {
        this.m_Player[this.m_CurPlayer].SetGetCard(card, flag);
        return 0;
    }

    public boolean PY_Check4Card(int idx, int flag) {
        return this.m_Player[idx].Check4Card(this.m_BCard, 12, flag);
    }

    public int PY_GetCardCount(int idx, int flag) {
        return this.m_Player[idx].GetCardCount(flag);
    }

    public int PY_GetScore(int user, int flag) {
        return this.m_Player[user].GetScore(flag);
    }

    /**
     * The player's card state must be refreshed from the deck before the automatic choice is made.
     */
    public void PY_AutoSelectCur() {
        this.m_Player[this.m_CurPlayer].MyCardStateSet(this.m_GameCard, this.cardMaxCount, (byte) this.m_CardCur);
        this.m_Player[this.m_CurPlayer].AutoSelectCur(this.m_BCard, 12);
    }

    /**
     * Returns 1 if player 1 pushes, 0 if not. The answer is always 0 once m_PushCnt reaches
     * pushMaxNum.
     */
    public int PY_GetComPush() {
        int rand;
        if (this.m_PushCnt >= this.pushMaxNum) {
            return 0;
        }
        // Below 30 points player 1 always pushes.
        if (this.m_Player[1].m_TotalScore < 30) {
            return 1;
        }
        // The limit is random between rand/2 and rand. For example, with m_PushCnt 1, trend_danger
        // 0 and Rand(100) giving 50, rand is 120, so the limit lies between 60 and 120.
        if (this.m_Player[1].m_TotalScore < ClbUtil.Rand_2((rand = ((3 - this.m_PushCnt) * 20) + (this.m_Player[1].trend_danger * 20) + 30 + ClbUtil.Rand(100)) >> 1, rand)) {
            return 1;
        }
        return 0;
    }

    public int PY_GetComPlayCard() {
        GamePlayer[] gamePlayerArr = this.m_Player;
        // Player 1 chooses its card while seeing player 0's state.
        return gamePlayerArr[1].GetComPlayCard(gamePlayerArr[0], this.m_BCard, 12);
    }

    // group_kind: 0 stack, 1 table, 2/3 hand of player 0/1, 4/5 cards taken by player 0/1
    public int CardFamilyCount_HasGroup(int group_kind, int card_idx) {
        switch (group_kind) {
            case 0:
                return CountFamilyCardStackCard(card_idx);
            case 1:
                return CountFamilyCardBackCard(card_idx);
            case 2:
                return this.m_Player[0].CountFamilyCardMyCard(card_idx);
            case 3:
                return this.m_Player[1].CountFamilyCardMyCard(card_idx);
            case 4:
                return this.m_Player[0].CountFamilyCardEatedCard(card_idx);
            case 5:
                return this.m_Player[1].CountFamilyCardEatedCard(card_idx);
            default:
                return 0;
        }
    }

    public int SpecialCardCount_HasGroup(int group_kind, int special_kind) {
        switch (group_kind) {
            case 0:
                return CountSpecialCardStackCard(special_kind);
            case 1:
                return CountSpecialCardBackCard(special_kind);
            case 2:
                return this.m_Player[0].GetCardCount_MyCard(special_kind);
            case 3:
                return this.m_Player[1].GetCardCount_MyCard(special_kind);
            case 4:
                return this.m_Player[0].GetCardCount(special_kind);
            case 5:
                return this.m_Player[1].GetCardCount(special_kind);
            default:
                return 0;
        }
    }

    /**
     * Groups 4 and 5 answer only flag 0, from m_MkCk[1]. Any other flag, or an unknown group,
     * gives 0.
     */
    public int MissionCardCount_HasGroup(int group_kind, int flag) {
        if (group_kind == 0) {
            return CountMissionCardStackCard(flag);
        }
        if (group_kind == 1) {
            return CountMissionCardBackCard(flag);
        }
        if (group_kind != 2) {
            if (group_kind != 3) {
                if (group_kind != 4) {
                    if (group_kind != 5 || flag != 0) {
                        return 0;
                    }
                    return this.m_Player[1].m_MkCk[1];
                } else if (flag != 0) {
                    return 0;
                } else {
                    return this.m_Player[0].m_MkCk[1];
                }
            }
            return this.m_Player[1].GetMissionCardCount_MyCard(flag);
        }
        return this.m_Player[0].GetMissionCardCount_MyCard(flag);
    }

    /**
     * Player 1's groups are checked before player 0's. A card found nowhere else is reported as
     * table (1) without looking at the table, including for ids that are in no group.
     */
    public int WhatHasGroupCard(int card_idx) {
        if (CheckCardStackCard(card_idx) != -1) {
            return 0;
        }
        if (this.m_Player[1].CheckCardMyCard(card_idx) != -1) {
            return 3;
        }
        if (this.m_Player[1].CheckCardEatedCard(card_idx) != -1) {
            return 5;
        }
        if (this.m_Player[0].CheckCardMyCard(card_idx) != -1) {
            return 2;
        }
        if (this.m_Player[0].CheckCardEatedCard(card_idx) != -1) {
            return 4;
        }
        return 1;
    }

    public int IndexSpecialCard(int group_kind, int special_group, int order, int _flg) {
        switch (group_kind) {
            case 0:
                return IndexSpecialCardStackCard(special_group, order, _flg);
            case 1:
                return IndexSpecialCard_BackCard(special_group, order, _flg);
            case 2:
                return this.m_Player[0].IndexSpecialCardMyCard(special_group, order, _flg);
            case 3:
                return this.m_Player[1].IndexSpecialCardMyCard(special_group, order, _flg);
            case 4:
                return this.m_Player[0].IndexSpecialCardByEated(special_group, order, _flg);
            case 5:
                return this.m_Player[1].IndexSpecialCardByEated(special_group, order, _flg);
            default:
                return -1;
        }
    }

    /**
     * Only the undrawn part of the deck, from m_CardCur to cardMaxCount, is searched. The result
     * is a deck position and ids of 52 or more give -1.
     */
    public int CheckCardStackCard(int card_idx) {
        if (card_idx >= 52) {
            return -1;
        }
        for (int card_stack = this.m_CardCur; card_stack < this.cardMaxCount; card_stack++) {
            if (this.m_GameCard[card_stack] == card_idx) {
                return card_stack;
            }
        }
        return -1;
    }

    /**
     * Returns the pile index, not the slot within the pile.
     */
    public int CheckCardBackCard(int card_idx) {
        if (card_idx >= 52) {
            return -1;
        }
        for (int i = 0; i < 12; i++) {
            for (int k = 0; k < 8 && this.m_BCard[i].backCard[k].card != 100; k++) {
                if (this.m_BCard[i].backCard[k].card == card_idx) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Both bounds are inclusive.
     */
    public int IndexGameCardRange(int st_index, int ed_index, int card_idx) {
        while (st_index <= ed_index) {
            if (this.m_GameCard[st_index] == card_idx) {
                return st_index;
            }
            st_index++;
        }
        return -1;
    }

    /**
     * A family is four consecutive ids sharing id >> 2, e.g. 8 to 11 form family 2. The order is
     * counted from 0.
     */
    public int IndexFamilyGameCardRange(int st_index, int ed_index, int family_idx, int order) {
        int family2 = family_idx >> 2;
        if (family_idx >= 52) {
            return -1;
        }
        int count = 0;
        while (st_index <= ed_index) {
            if ((this.m_GameCard[st_index] >> 2) == family2) {
                if (order == count) {
                    return st_index;
                }
                count++;
            }
            st_index++;
        }
        return -1;
    }

    // Returns the position of the order-th card of the given special group within [st_index, ed_index].
    public int IndexSpecialGameCardRange(int st_index, int ed_index, int special_group, int order) {
        int value = 11;
        int count = 0;
        switch (special_group) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (special_group == 1) {
                    value = 8;
                } else if (special_group == 2) {
                    value = 7;
                } else if (special_group == 3) {
                    value = 6;
                }
                // Groups 0 to 3 match one exact CardValue: 11, 8, 7 and 6 respectively.
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] == value) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 4:
                for (; st_index <= ed_index; st_index++) {
                    byte card = this.m_GameCard[st_index];
                    if (card == 32 || card == 41 || card >= 47 && card < 52) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 5:
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] > 100) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 6:
                for (; st_index <= ed_index; st_index++) {
                    byte card_value = CardValue[this.m_GameCard[st_index]];
                    if (card_value == 10 || card_value == 11) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 7:
                for (; st_index <= ed_index; st_index++) {
                    byte card_value = CardValue[this.m_GameCard[st_index]];
                    if (card_value >= 5 && card_value < 10) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 8:
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] < 5) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 9:
                // Group 9 matches every card, so the result is st_index + order when that is
                // within range.
                for (; st_index <= ed_index; st_index++) {
                    if (order == count) {
                        return st_index;
                    }
                    count++;
                }
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * This rejects family ids of 48 or more, not 52 like the other lookups. Only the undrawn part
     * of the deck is searched.
     */
    public int IndexFamilyCardStackCard(int family_idx, int order) {
        int family2 = family_idx >> 2;
        if (family_idx >= 48) {
            return -1;
        }
        int count = 0;
        for (int card_stack = this.m_CardCur; card_stack < this.cardMaxCount; card_stack++) {
            if ((this.m_GameCard[card_stack] >> 2) == family2) {
                if (order == count) {
                    return card_stack;
                }
                count++;
            }
        }
        return -1;
    }
}
