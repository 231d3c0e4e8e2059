package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public class Game_Gostop implements GameInterface {
	// blanket range x
	public static short BLANKET_RANGE_X = 720;

	private static short[] EAT_CARD_OFF_X = { 10, 185, 185, 470 };
	private static short[] EAT_CARD_OFF_WIDTH = { 150, 275, 275, 200 };

	// 처음 카드 묶음들간 거리
	private static short[] EAT_CARD_INIT_GAP_X = { 50, 50, 50, 50 };
	// 이거 넘으면 해당 묶음 카드 간격을 줄여감
	private static short[] EAT_CARD_SHRINK_CNT = { 2, 4, 4, 8 };

	// 한 카드 뭉치속에서 카드들과의 경계선
	private static short CARD_GAP_X = 1;
	public static short CARD_START_X = 10;
	public static short EAT_CARD_GAP_Y = 85;

	public int dumy_x;
	public int dumy_y;
	public int machine_y;
	public int cardSendMoveState;
	public byte throwCardCount;

	public byte[] m_GameCard = new byte[52];
	public int m_CardCur;
	public int m_CurPlayer;
	public long m_DefMoney;
	public int m_PushCnt;
	public int pushPerMulty;
	public int m_NogameCnt;
	public int m_PickupCount;

	public int[] m_Mission = new int[13];
	public int[] QY = new int[30];
	public byte[] throwCardBuf = new byte[10];
	public GameEvtAction gameEvent = new GameEvtAction();
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD m_BCard[] = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();
	public GamePlayer pPy;
	public long storeScore;

	public int m_PlayState;
	public int hasCardPosX;
	public int hasCardPosY;
	public int m_SoundIndex;

	public int EatedCardByIndex_x(int who, int kind, int order) {
		int nX = EAT_CARD_OFF_X[kind];
		GamePlayer pPy = m_Player[who];

		if (kind == 0) {
			int tcount = pPy.GetSpecialCardCount(0);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[0];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[0] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[0])
				over_x = EAT_CARD_OFF_WIDTH[0] / (tcount + 1);

			// The step is 72 - 50 = 22 px until the count passes EAT_CARD_SHRINK_CNT. After that
			// it is the width divided by (count + 1), e.g. 3 gwang gives 150 / 4 = 37.
			return nX + order * over_x;
		} else if (kind == 1) {
			int tcount = pPy.GetCardCount(6);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[1];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[1] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[1])
				over_x = EAT_CARD_OFF_WIDTH[1] / (tcount + 1);
			return nX + order * over_x;
		} else if (kind == 2) {
			int tcount = pPy.GetCardCount(7);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[2];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[2] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[2])
				over_x = EAT_CARD_OFF_WIDTH[2] / (tcount + 1);
			return nX + order * over_x;
		} else {
			int tcount = pPy.GetPeeCardCount();
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[3];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[3] 넘으면 카드를 줄이기 시작
			// 피는 두 줄로 놓으므로 순서를 반으로 나눔
			if (tcount > EAT_CARD_SHRINK_CNT[3]) {
				// Pee lies in two rows, so each column holds two cards and order is halved. For
				// example, with 10 pee the step is 200 / 6 = 33, and order 7 lands in column 3 at
				// 470 + 99 = 569.
				over_x = EAT_CARD_OFF_WIDTH[3] / ((tcount >> 1) + 1);
				order = order >> 1;
			} else
				order = order >> 1;
			return nX + order * over_x;
		}
	}

	public int EatedCardByIndex_y(int who, int kind, int order) {
		int ny = 5;
		if (kind == 0)
			ny = 59;
		else if (kind == 2)
			ny += EAT_CARD_GAP_Y;
		else if (kind == 3) {
			int tcount = pPy.GetPeeCardCount();

			if (tcount <= EAT_CARD_SHRINK_CNT[3]) {
				// With few pee, the second row starts at order 4 (8 >> 1). Otherwise it starts at
				// half the count.
				if (order >= EAT_CARD_SHRINK_CNT[3] >> 1)
					ny += EAT_CARD_GAP_Y;
			} else {
				if (order >= tcount >> 1)
					ny += EAT_CARD_GAP_Y;
			}
		}

		if (who == 0) {
			// QY[7] is used for who 0 and QY[6] otherwise. The extra offset is 52 for who 0 and 92
			// for the other player.
			return machine_y + QY[who != 0 ? 6 : 7] + ny + 52;
		} else
			return machine_y + QY[who != 0 ? 6 : 7] + ny + 92;
	}

	public int CheckInThrowCard(int c) {
		if (c >= 52)
			return -1;

		// Only the first throwCardCount entries are searched. The index of the first match is
		// returned.
		for (int i = 0; i < throwCardCount; i++)
			if (throwCardBuf[i] == c)
				return i;

		return -1;
	}

	public int CheckMissionCard(int c) {
		int r = 0; // 일반이면 0 미션먹은 녀석이면 2 
		// m_Mission[8] holds how many mission cards are stored in the slots before it. The method
		// returns 2 on a match and 0 otherwise.
		for (int i = 0; i < m_Mission[8]; i++)
			if (m_Mission[i] == c) {
				r = 2;
				break;
			}
		return r;
	}

	public long CheckScoreMoney(int safe_flag) {

		GamePlayer aPy = m_Player[m_CurPlayer];	
		long score = aPy.m_VScore;

		long sum = aPy.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
				* ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1) * aPy.m_itemMulty
				* CheckCurPlayerSkillMulty(m_CurPlayer) * CheckBoosterJocboMulty(m_CurPlayer), score, safe_flag);

		// The score is stored before CheckMissionModeState runs, so that call sees the new
		// storeScore.
		storeScore = sum*m_DefMoney;

		CheckMissionModeState();
		return storeScore;
	}

	public void SetAniEvent(int type, int sub, int parm, int parm2, int who) {
		// A sub of -1 ends the running event instead of starting a new one.
		if (sub != -1) {
			gameEvent.Set(type, sub, parm, parm2, who, 0, 0, 0, 0);
			TouchSetting(1, 0);
		} else
			gameEvent.ForceExit();
	}

	public boolean EVE_Control() {

		if (!gameEvent.Run())
			return true;

		// Results are checked in order: daily quest, then step quest, then state 60. This happens
		// only in play states 81 and 82.
		if (m_PlayState == 82 || m_PlayState == 81) {
			if (Applet.dayQuest.UpdateResult() > 0) {
				ChangeProcessState(52);
				return true;
			}

			if (Applet.stepQuest.CheckQuestScore() > 0) {
				ChangeProcessState(53);
				return true;
			}

			ChangeProcessState(60);
		}
		return true;
	}

	public void EVE_Draw() {
		if (!gameEvent.bAction)
			return;
		gameEvent.Draw();
	}

	public void SetBigCard_Move(int card_index, int who, int who_card_index, int order, int from_order) {
		int dest_x = 0;
		int dest_y = 0;
		if (who == 2) {
			// The pile origin depends on m_CardCur, e.g. 20 drawn gives off = (60 - 20) / 2 = 20.
			int off = (60 - m_CardCur) / 2;
			dest_x = dumy_x - off;
			dest_y = machine_y + dumy_y - off;
		} else if (who == 3) {
			dest_x = m_BCard[order].x;
			dest_y = machine_y + m_BCard[order].y;
		} else if (who == 1) {
			dest_x = CARD_START_X + 58;
			int gap_x = CARD_GAP_X + 116;
			if (m_Player[who].m_CardCount > 7)
				gap_x = (BLANKET_RANGE_X - 40) / pPy.m_CardCount;
			dest_x += gap_x * order;
			if (who == 0)
				dest_y = machine_y + QY[3] + 87;
			else if (who == 1)
				dest_y = machine_y + QY[0] - 87;
		} else {
			dest_x = hasCardPosX + 58;
			dest_y = hasCardPosY + 87;
			int gap_x = CARD_GAP_X + 116;
			// Orders 0 to 5 run right in steps of 117. Order 6 and up go on a row 174 px higher,
			// running left from column 5. For example, order 8 gives 5 * 117 - 2 * 117 = 351.
			if (order < 6)
				dest_x += gap_x * order;
			else {
				dest_x += gap_x * 5 - (order - 6) * gap_x;
				dest_y -= 174;
			}
		}

		int s_x = 0;
		int s_y = 0;
		if (who_card_index == 2) {
			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;
		} else if (who_card_index == 3) {
			s_x = m_BCard[from_order].x;
			s_y = machine_y + m_BCard[from_order].y;
		} else if (who_card_index == 1) {
			s_x = CARD_START_X + 58;
			int gap_x = CARD_GAP_X + 116;
			if (m_Player[who_card_index].m_CardCount > 7)
				gap_x = (BLANKET_RANGE_X - 40) / pPy.m_CardCount;
			s_x += gap_x * from_order;
			if (who_card_index == 0)
				s_y = machine_y + QY[3] + 87;
			else if (who_card_index == 1)
				s_y = machine_y + QY[0] - 87;
		} else {
			s_x = hasCardPosX + 58;
			s_y = hasCardPosY + 87;
			int gap_x = CARD_GAP_X + 116;
			if (order < 6)
				s_x += gap_x * order;
			else {
				s_x += gap_x * 5 - (order - 6) * gap_x;
				s_y -= 174;
			}
		}
		m_BigCard
				.SetCard(dest_x, dest_y, card_index, who == 0 ? cardImgIdx[card_index] : cardImgIdx[53], -1, s_x, s_y, 512, m_CurPlayer, who);
	}

	public void SetBigCard(int card_index, int back_index, int flag, int eff_kind) {
		// max  card count 5

		if (m_BigCard.mCnt >= 5)
			return;

		GamePlayer pPy_big_card_adder = null;
		// A flag of 0 or 1 selects a player. A flag of 2 means the center pile, which has no
		// player object.
		if (flag < 2)
			pPy_big_card_adder = m_Player[flag];
		else
			pPy_big_card_adder = null;

		int s_x = 0, s_y = 0, dest_x = 0, dest_y = 0;

		// 중간에서 손패 위치로 이동하는 것 
		if (eff_kind == 128) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			int gap_x = 116 + CARD_GAP_X;

			if (flag == 1) {
				dest_x = CARD_START_X + 58 + ((m_Player[flag].m_CardCount > 7) ? (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount : gap_x) * back_index;

				if (flag == 0)
					dest_y = machine_y + QY[3] + 87;
				else if (flag == 1)
					dest_y = machine_y + QY[0] - 87;
			} else {
				dest_x = hasCardPosX + 58;
				dest_y = hasCardPosY + 87;

				if (back_index < 6) {
					dest_x += gap_x * back_index;
				} else {
					dest_x += gap_x * 5 - (back_index - 6) * gap_x;
					dest_y -= 174;
				}
			}

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, dest_x, dest_y, eff_kind, m_CurPlayer, 2);

			return;
		}
		// 중간에서 놓는 것 
		else if (eff_kind == 64) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, 0, 0, eff_kind, m_CurPlayer,	2);

			return;
		}
		// 중간에서 바닥 패 또는 손패 위치로 보내는 것 
		else if (eff_kind == 256) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			if (flag == 2)
			{
				dest_x = m_BCard[back_index].x;
				dest_y = machine_y + m_BCard[back_index].y;
			}
			else if (flag == 1) {
				dest_x = CARD_START_X + 58;
				int gap_x = 116 + CARD_GAP_X;
				dest_x += ((m_Player[flag].m_CardCount > 7) ? (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount : gap_x) * back_index;

				if (flag == 0)
					dest_y = machine_y + QY[3] + 87;
				else if (flag == 1)
					dest_y = machine_y + QY[0] - 87;
			} 
			else {
				dest_x = hasCardPosX + 58;
				dest_y = hasCardPosY + 87;

				int gap_x = 116 + CARD_GAP_X;

				if (m_Player[flag].m_CardCount > 7)
					gap_x = (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount;

				dest_x = gap_x * back_index + dest_x;
			}

			// 상대(flag 1)의 카드는 뒷면으로 보임
			m_BigCard.SetCard(s_x, s_y, card_index, flag != 1 ? cardImgIdx[card_index] : cardImgIdx[53], back_index, dest_x, dest_y, eff_kind, flag,	flag);

			return;
		}
		// 일반: 중간 또는 손패에서 내는 것 
		else {
			if (flag == 2) {
				int off = (60 - m_CardCur) / 2;
				s_x = dumy_x - off;
				s_y = machine_y + dumy_y - off;
			} else {
				if (flag == 1) {
					s_x = CARD_START_X + 58;
					int gap_x = CARD_GAP_X + 116;
					if (m_Player[flag].m_CardCount > 7)
						gap_x = (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount;
					s_x += gap_x * pPy_big_card_adder.GetCardOrder(card_index);
					if (flag == 0)
						s_y = machine_y + QY[3] + 87;
					else if (flag == 1)
						s_y = machine_y + QY[0] + 10;
				} else {
					s_x = hasCardPosX + 58;
					s_y = hasCardPosY + 87;
					int gap_x = CARD_GAP_X + 116;
					int order = pPy_big_card_adder.GetCardOrder(card_index);
					if (order < 6)
						s_x += gap_x * order;
					else {
						s_x += gap_x * 5 - (order - 6) * gap_x;
						s_y -= 174;
					}
				}
				// The throw is recorded only for cards leaving a hand, not for cards from the
				// pile.
				pPy_big_card_adder.SetThrowCard(card_index);
			}
		}

		if (back_index >= 0) {
			// A card value of 100 marks an empty slot. Cards landing on an occupied slot get an
			// offset of Rand(10) - 5 on each axis so the stack stays visible.
			if (flag != 2 && m_BCard[back_index].backCard[0].card != 100) {
				// 이미 카드가 있는 자리면 조금 어긋나게 놓음
				dest_x = m_BCard[back_index].x + ClbUtil.Rand(10) - 5;
				dest_y = machine_y + m_BCard[back_index].y + ClbUtil.Rand(10) - 5;
			} else {
				dest_x = m_BCard[back_index].x;
				dest_y = machine_y + m_BCard[back_index].y;
			}
			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, dest_x, dest_y, eff_kind, m_CurPlayer, flag);
		} else if (back_index == -1) {
			//집패 
			if (card_index < CardValue.length) {
				int group = GetCardGroup(CardValue[card_index]);
				dest_x = EatedCardByIndex_x(m_CurPlayer, group, pPy_big_card_adder.GetGroupCardCount(group));
				dest_y = machine_y + ((m_CurPlayer == 0) ? QY[7] : QY[1]);
			}

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index],-1, dest_x, dest_y, eff_kind, m_CurPlayer, flag);
		}
	}

	//떨어지는 카드 쌓여 있음 
	public void DrawThrowCard() {
		if (m_BigCard.mCnt <= 0)
			return;

		m_BigCard.Draw(m_CurPlayer);
	}

	public void DrawPickupCard() {
		GamePlayer pPy = m_Player[m_CurPlayer];
		int target_y = m_CurPlayer == 0 ? QY[7] - 48 : QY[6] + 48;
		int s_x, s_y, dest_x, dest_y, pic_x, pic_y;

		// The loop includes m_PickupCount. Entries equal to 100 are empty and are skipped.
		for (int c = 0; c <= m_PickupCount; c++) {
			if (pPy.m_PicCard[c] == 100)
				continue;

			if (pPy.m_PicCard_back_index[c] >= 0) {
				BACKCARD_PART pp = m_BCard[pPy.m_PicCard_back_index[c]].backCard[pPy.m_PicCard_back_stack[c]];
				s_x = m_BCard[pPy.m_PicCard_back_index[c]].x + pp.off_x;
				s_y = m_BCard[pPy.m_PicCard_back_index[c]].y + pp.off_y;
				int group = GetCardGroup(CardValue[pPy.m_PicCard[c]]);
				dest_x = EatedCardByIndex_x(m_CurPlayer, group, pPy.GetGroupCardCount(group));
				dest_y = EatedCardByIndex_y(m_CurPlayer, group, pPy.GetGroupCardCount(group));
				// Linear move from the board slot to the captured pile. It reaches dest_x and
				// dest_y when m_PicCard_Count equals 2 * gameSpeedDownRate + 3. For example, with
				// a rate of 1 the divisor is 5, so at count 5 the card sits at its destination.
				pic_x = s_x + (dest_x - s_x) * pPy.m_PicCard_Count[c] / (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 3);
				pic_y = s_y + (dest_y - s_y) * pPy.m_PicCard_Count[c] / (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 3);

				int angle_t = 0;
				if (pPy.m_PicCard_Count[c] < 2)
					angle_t = pp.angle >> pPy.m_PicCard_Count[c];
				if (angle_t == 0)
					DrawBackCard(pic_x - pPy.m_PicCard_back_stack[c] * 3, pic_y
							- pPy.m_PicCard_back_stack[c] * 3, 0, pPy.m_PicCard[c],
							0, 0, 0L, 0L, true);
				else
					DrawBackCard(pic_x, pic_y, angle_t, pPy.m_PicCard[c], 0, 0, 0L, 0L, true);

				continue;
			}
			// 바닥 패가 아닌 카드는 시작 좌표가 x(하위 16비트), y(상위 16비트)로 묶여 있음
			int px = pPy.m_PicCard_back_stack[c] & 0xFFFF;
			int py = pPy.m_PicCard_back_stack[c] >> 16 & 0xFFFF;

			// The division runs before the multiply, so the step is truncated first. For example,
			// with rate 1, count 2 and 140 px left: 140 / 14 = 10, times 2 gives 20.
			py+=(target_y - py)
			/ (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + (pPy.m_PicCard_Count[c] >= 4?8:12)) * pPy.m_PicCard_Count[c];

			// Scale starts above 100 and drops 5 per count. With rate 0, count 0 gives 130, and
			// the scale reaches 100 at count 6.
			int iw = 100 + (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 6 - pPy.m_PicCard_Count[c]) 
			* 5;
			int ih = 100 + (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 6 - pPy.m_PicCard_Count[c]) 
			* 5;

			Graph.DrawImageScalePart(Applet.imgBoardCard, px, py,
					95, 143, cardImgIdx[pPy.m_PicCard[c]] % 8 * 96,
					cardImgIdx[pPy.m_PicCard[c]] / 8 * 144, 0, 0, 0, iw, ih, 1 , 1, 0, 0, null);
		}
	}

	public byte PY_GetTurnupCard() {
		byte rcard;

		// The slot is set to 100 once drawn, so m_CardCur must be below 52 before the call.
		rcard = m_GameCard[m_CardCur++];
		m_GameCard[m_CardCur - 1] = 100;
		return rcard;
	}

	public void PY_ChoiceSendBack(int index_card, int batch_card) {

		// This is set before any search, even when no slot matches.
		cardSendMoveState = 1;

		// A value of 100 places batch_card in the first empty board slot. If no slot is empty, the
		// general search below runs.
		if (index_card == 100) {
			for (int y = 0; y < 12; y++) {
				if (m_BCard[y].backCard[0].card == 100) {
					m_BCard[y].backCard[0].card = batch_card;

					m_SoundIndex = 10;
					SetEGXY(y);
					return;
				}
			}
		}
		for (int y = 0; y < 12; y++) 
			for (int x = 0; x < 8; x++) 
				if (m_BCard[y].backCard[x].card == index_card) 
				{
					if (index_card == 100) {
						m_BCard[y].backCard[x].card = batch_card;
						m_SoundIndex = 10;
						return;
					}
					// The card goes into the first empty stack level from 1 to 7. If all levels
					// are full it is not placed, but sound 8 is still set.
					int stack = 1;
					for (; stack < 8; stack++) 
						if (m_BCard[y].backCard[stack].card == 100) {
							m_BCard[y].backCard[stack].card = batch_card;
							break;
						}
					m_SoundIndex = 8;
					SetEGXY(y);
					return;
				}
	}	
}
