package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class Game_Gostop implements GameInterface
{

	public byte[] m_GameCard = new byte[52];
	public int cardMaxCount = 52; // 남은 수량
	public GamePlayer[] m_Player = new GamePlayer[2];
	public GamePlayer pPy;
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();
	
	public int m_TurnupCard;
	public int m_CardFlashTick = 0; // 카드 플래쉬를 위한 것
	
	public int m_CurPlayer;

	// 상태관련

	public int m_PlayState; // 놀이상태
	public int m_StoreState; // 놀이상태
	public int m_NextState; // 다음 놀이상태

	public int g_EndFlag;
	public int m_CardCur;
	public int m_TakeCardKind;
	public int m_TakeCardCount;
	public int m_PushCnt;
	public int m_NogameCnt;
	public int g_BackEqualCard;

	public boolean bCardSelectPrepareOk;
	public boolean bTakeCardMode;
	public int pushPerMulty;
	public byte throwCardCount;

	public byte[] stageSkillUse = new byte[3];
	public int stageMulty;
	public int cardStrikeState = -1; // 1: 카드 튕기기
	
	public int selectCardEat;

	/**
	 * 게임 시작
	 * @return
	 */
	public int GOSTOP_ControlStart()
	{

		int i;


		pPy = m_Player[m_CurPlayer];
		switch( m_PlayState )
		{
		case 0: // 조커 체크
		{
			pPy.m_Temp = 0;
			// Cards 48 to 51 are jokers. Each joker on the floor goes to the current player, its
			// slot is marked 100 and it is counted in m_Temp. Any count sends play to state 2 to
			// refill before the rest of this case runs.
			for( i = 0; i < 12; i++ )
			{
				// 바닥에 깔린 조커는 현재 플레이어가 가져간다.
				if( m_BCard[i].backCard[0].card >= 48 && m_BCard[i].backCard[0].card < 52 )
				{
					pPy.SetGetCard( m_BCard[i].backCard[0].card, 0 );

					m_BCard[i].backCard[0].card = 100;
					pPy.m_Temp++;
					Sound.SetEf( 11, 1 );
				}
			}
			if( pPy.m_Temp != 0 )
			{
				return 2;
			}

			Applet.noticeStringCount = 0;

			BC_BackCardLineup();
			BC_UiCardMoveSort();

			// Each active booster loses one use, never going below zero, and the item box is saved
			// once after all three.
			if( Applet.itemBox.CntBoosterCheckAll() > 0 ) // 적용된 부스터가 존재하면
			{
				for( i = 0; i < 3; i++ )
				{
					if( Applet.itemBox.GetBoosterCheck( i ) > 0 )
					{
						Applet.itemBox.AddBoostContents( i, (short) -1 ); // 부스터를 -
						if( Applet.itemBox.GetBoostContents( i ) < 0 )
						{
							Applet.itemBox.SetBoostContents( i, (short) 0 );
						}
						Applet.itemBox.AddBoosterUseCnt( 1 );
					}
				}
				Applet.SaveFile( 9, 0, 0 );
			}

			ClbUtil.memset( stageSkillUse, 0, 0, stageSkillUse.length ); // 초기화

			for( i = 0; i < 3; i++ )
			{
				if( Applet.itemBox.GetBoosterCheck( i ) > 0 ) stageSkillUse[i] = 1;
			}
			// These skill boosts apply only to player 0.
			if( stageSkillUse[1] > 0 ) // 스코어 3점 추가
			{
				m_Player[0].m_itemScore += 3;
				m_Player[0].GetScore( 0xff );
			}
			if( stageSkillUse[2] > 0 ) // 배수 3배
			{
				m_Player[0].m_itemMulty *= 3;
			}
			byte firstSkill = this.stageSkillUse[0];

			// stageMulty is the product of the push factor, the no-game factor and both item
			// multipliers. For example, if the first two are 1, an m_itemMulty tripled to 3 and an
			// itemMulty_act of 1 give 3.
			stageMulty = 1;
			stageMulty *= ClbUtil.GetDoubleXXCnt( m_PushCnt, pushPerMulty, 1 ); //추가 비율
			stageMulty *= ClbUtil.GetDoubleCnt( m_NogameCnt, 1 ); //추가비율
			stageMulty *= (m_Player[0].m_itemMulty * m_Player[0].itemMulty_act);

			SetHeroMulty( stageMulty );

			return 15;
		}
		case 1:
			// m_Mul is reset to 1 both before recording and after settling.
			pPy.m_Mul = 1L;
			pPy.RecordScore( 7L );
			CheckScoreMoney( 1 );
			pPy.m_Mul = 1L;
			g_EndFlag = 1;
			ChangePlayState( 82 );
			break;
		case 2: // 조커를 가져간 자리를 턴업 카드로 채운다.
			for( i = 0; i < 12; i++ )
			{
				// Slots emptied by the joker check hold 100. Each gets a fresh turnup card until
				// m_Temp, the count of jokers taken, runs out. Returning 0 reruns the joker check,
				// so a refill that is itself a joker is taken the same way.
				if( m_BCard[i].backCard[0].card == 100 )
				{
					m_BCard[i].backCard[0].card = PY_GetTurnupCard();
					pPy.m_Temp--;
					if( pPy.m_Temp <= 0 )
					{
						return 0;
					}
				}
			}
			return 0;
		}
		return m_PlayState;
	}

	/**
	 * 턴업처리
	 */
	public void ServiceTurnupTakeCard_Start()
	{
		bServiceTurnupTakeCard = 1;
		serviceTurnupTakeCardStep = 0;
	}

	public int bServiceTurnupTakeCard;
	public int serviceTurnupTakeCardStep;

	public void ServiceTurnupTakeCard()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		switch( serviceTurnupTakeCardStep )
		{
		case 0:
			pPY.m_TurCard = PY_GetTurnupCard();
			m_TurnupCard = pPY.m_TurCard;
			SetBigCard( pPY.m_TurCard, pPY.m_SelC, pPY.m_PlayerNum, 0x80 );
			serviceTurnupTakeCardStep = 1;
			m_BigCard.StartAni( 0 );
			break;
		case 1:

			// Update returns 0 when the move ends. Only then does the turnup card replace the hand
			// card at m_SelC, and the hand is resorted.
			if( m_BigCard.Update( m_CurPlayer ) == 0 ) // 이동애니메이션 종료
			{
				pPY.m_MyCard[pPY.m_SelC] = (byte) pPY.m_TurCard;
				// 10 is past the last hand slot (0..9).
				pPY.m_SelC = 10;
				pPY.MyCardSort();

				bServiceTurnupTakeCard = 0;
			}
			break;
		}

	}

	/**
	 * 피 정산
	 * @return
	 */
	public int GOSTOP_ControlTakePee()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		int cardCnt;
		int otherCnt;

		switch( m_PlayState )
		{
		case 3:
		{
			// Each flag raised this turn owes one card. When the opponent has fewer than owed,
			// state 5 still goes on to taking.
			cardCnt = pPY.m_BombFlag + pPY.m_ThreeFlag + pPY.m_KissFlag
					+ pPY.m_EqualFlag + pPY.m_AllFlag + pPY.m_BonusFlag
					+ pPY.m_SpecialPeeTakeFlag;

			otherCnt = pPY.OtherPlayer.GetCardCount( 8 );
			if( otherCnt == 0 )
			{
				return 4; // 가져올 피가 없다면
			}
			else if( otherCnt < cardCnt )
			{
				return 5;
			}
			else
			{
				return 6; // 충분한 피가 있다.
			}
		}
		case 4:
			// With nothing to take, all flags are cleared, m_SelfThreeFlag too though it is not in
			// the count.
			pPY.m_BombFlag = 0;
			pPY.m_ThreeFlag = 0;
			pPY.m_KissFlag = 0;
			pPY.m_EqualFlag = 0;
			pPY.m_AllFlag = 0;
			pPY.m_BonusFlag = 0;
			pPY.m_SelfThreeFlag = 0;
			pPY.m_SpecialPeeTakeFlag = 0;

			return m_NextState;
		case 5:
			return 6;
		case 6:
			// ControlCardTake is called every frame until it returns a negative value.
			if( ControlCardTake() < 0 )
			{
				return 7;
			}
			break;
		case 7:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			return m_NextState;
		case 94:
			return 95;
		case 95:
			if( ControlCardTake() < 0 )
			{
				return 96;
			}
			break;
		case 96:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			return 44;
		case 103:
			return 104;
		case 104:
			if( ControlCardTake() < 0 )
			{
				return 105;
			}
			break;
		case 105:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			ServiceTurnupTakeCard_Start();
			return 15;
		}

		return m_PlayState;

	}

	/**
	 * 카드선택제어
	 * @return
	 */
	public int GOSTOP_ControlTakeCard()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		switch( m_PlayState )
		{
		case 8:
		{
			if( pPY.OtherPlayer.GetCardCount( m_TakeCardKind ) > 0 )
			{
				return 10;
			}
			// A missing two-value card is replaced by a single one if the opponent has one. A
			// missing single is replaced by one two-value card, with count and kind switched to 2
			// and 4.
			if( m_TakeCardKind == 4 )
			{ // 2개를 받아야할것이 없다면 하나짜리라도 받아야할 때

				if( pPY.OtherPlayer.GetCardCount( 8 ) > 0 )
				{
					return 10;
				}

			}
			else if( m_TakeCardKind == 8 )
			{ // 하나를 받아야할것이 없다면 더블이라도 받아야할 때

				if( pPY.OtherPlayer.GetCardCount( 4 ) > 0 )
				{
					m_TakeCardCount = 2;
					m_TakeCardKind = 4;
					return 10;
				}
			}

			return 9; // 받을 피가 없다.

		}
		case 9:
			// Stored state 13 resumes at 15, and 27 resumes without a turnup take; any other state
			// starts a turnup take first.
			if( m_StoreState == 13 )
			{
				m_StoreState = 15;
			}
			else if( m_StoreState != 27 )
			{
				ServiceTurnupTakeCard_Start();
			}
			return m_StoreState;
		case 10:
			if( ControlCardTake() < 0 )
			{
				bTakeCardMode = true;
				return 11;

			}
			break;
		case 11:
		{

			int result = GOSTOP_ControlCalculation( 1 );
			// Any result other than 12 leaves at once, with bTakeCardMode still true.
			if( result != 12 ) return result;
			bTakeCardMode = true;
			return 12;

		}

		case 12:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			if( m_StoreState == 13 )
			{
				m_StoreState = 15;
			}
			else if( m_StoreState != 27 )
			{
				ServiceTurnupTakeCard_Start();
			}
			bTakeCardMode = false;
			return m_StoreState;
		}
		return m_PlayState;
	}

	public void GOSTOP_CheckBeforeSelect(int index)
	{
		int i;
		int j;
		int oneCard;
		GamePlayer pPY = m_Player[m_CurPlayer];
		bCardSelectPrepareOk = false;
		selectCardEat = 1;

		pPY.m_SelCard = pPY.m_MyCard[index]; // 선택된 내 카드

		if( pPY.m_SelCard >= 48 && pPY.m_SelCard < 52 )
		{
			ChangePlayState( 17 ); // 조커
		}
		else if( pPY.m_SelCard == 52 )
		{
			ChangePlayState( 18 );
		}
		else
		{
			j = 0;
			// The month is card >> 2, with four cards per month, and the count includes the
			// selected card itself. An empty slot holds 100, whose month 25 never matches a real
			// card.
			for( i = 0; i < 10; i++ )
				if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) ) j++;

			// With three or more of a month in hand, ChoCard[1..3] hold the hand cards. If that
			// month is on the floor, ChoCard[0] holds the floor card (state 19); otherwise the set
			// is a bomb on an empty slot (state 21).
			if( j >= 3 )
			{
				j = 1;
				for( i = 0; i < 10; i++ )
				{
					if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[j] = pPY.m_MyCard[i];
						j++;
						if( j == 4 ) break; // 최대 4개
					}
				}
				for( i = 0; i < 12; i++ )
				{
					if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_SelBackIndex = i;
						pPY.m_BombFlag = 1;
						pPY.m_BombCnt++;

						SetEGXY( i );

						ChangePlayState( 19 );

						return;

					}
				}

				ChangePlayState( 21 ); // 폭탄!
				return;
			}
			// A hand pair only counts when one floor slot has two of that month in its first two
			// places. Otherwise the selected card falls through to the normal single-card match.
			if( j == 2 )
			{
				j = 2;
				for( i = 0; i < 10; i++ )
				{
					if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[j] = pPY.m_MyCard[i];
						j++;
						if( j == 4 ) break; // 최대 4개
					}
				}
				for( i = 0; i < 12; i++ )
				{
					if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) && (m_BCard[i].backCard[1].card
							>> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
						pPY.m_SelBackIndex = i;
						pPY.m_BombFlag = 1;
						pPY.m_BombCnt++;

						SetEGXY( i );

						ChangePlayState( 20 );

						return;

					}
				}

			}

			oneCard = 100; // 한 장만 깔린 같은 월의 카드
			for( i = 0; i < 12; i++ )
			{
				if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) )
				{
					pPY.m_SelBackIndex = i;
					// A third card in the slot means all four of the month are taken at once. If
					// the month was recorded in m_PeeBuf, its entry is cleared and m_ThreeFlag is
					// raised.
					if( m_BCard[i].backCard[2].card != 100 )
					{
						SetEGXY( i );
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
						pPY.m_ChoCard[2] = m_BCard[i].backCard[2].card;
						pPY.m_ChoCard[3] = pPY.m_SelCard;

						for( j = 0; j < 3; j++ )
							if( (pPY.m_PeeBuf[j] >> 2) == (pPY.m_SelCard >> 2) )
							{
								pPY.m_PeeBuf[j] = 100;
								pPY.m_PeeBuf[3] = 1;
								pPY.m_ThreeFlag++;
								break;
							}
						ChangePlayState( 22 );
						return;
					}
					else if( m_BCard[i].backCard[1].card != 100 )
					{

						// Two cards of equal value leave nothing to decide, so the second is taken
						// without asking.
						if( CardValue[m_BCard[i].backCard[0].card] == CardValue[m_BCard[i].backCard[1].card] )
						{
							pPY.m_ChoCard[0] = m_BCard[i].backCard[1].card;
							ChangePlayState( 24 );
						}
						else
						{

							if( pPY.m_ComOrPeople == 0 )
							{
								pPY.m_ChoCard[0] = pPY.ComSelectCardByTwo( m_Player[0], m_BCard[i].backCard[0].card,
																		   m_BCard[i].backCard[1].card );
								pPY.m_NotChoBack1 = (pPY.m_ChoCard[0] == m_BCard[i].backCard[0].card) ? m_BCard[i].backCard[1].card
										: m_BCard[i].backCard[0].card;
								ChangePlayState( 24 ); // 컴퓨터의 경우에는 카드 선택이 필요없기 때문에 그냥 선택한다.
							}
							else
							{ // 사람의 경우에는 두 장 중에서 선택하도록 한다.

								pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
								pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
								int card = m_BCard[i].backCard[0].card;
								pPY.m_SelBackIndex = i;
								ChangePlayState( 23 );
							}

						}
						return;
					}
					// There is no early exit here, so the last slot holding a single card of the
					// month wins. State 25 with selectCardEat 0 means the card is just laid down.
					oneCard = m_BCard[i].backCard[0].card;
					pPY.m_SelBackIndex = i;
				}
			}

			if( oneCard != 100 )
			{
				pPY.m_ChoCard[0] = oneCard;
				ChangePlayState( 24 );
			}
			else
			{
				selectCardEat = 0;
				ChangePlayState( 25 );
			}

		}
	}

	/**
	 * 카드 선택 초이스처리
	 * @return
	 */
	public int GOSTOP_ControlCardSelect()
	{
		GamePlayer pPY;
		int i;
		pPY = pPy = m_Player[m_CurPlayer];
		if( m_CurPlayer == 0 )
		{
			// An index outside the hand falls back to an automatic pick. The m_SelC of 10 set
			// after a turnup take lands here whenever m_CardCount is 10 or less.
			if( pPY.m_SelC >= pPY.m_CardCount || pPY.m_SelC < 0 )
			{
				PY_AutoSelectCur();
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}
			else
			{
				for( i = 0; i < 12; i++ )
				{
					if( GetBackCount( i ) == 2 )
					{ // 2장이 깔린 곳은 번갈아 보여준다.
						// Every 40 ticks the two stacked cards swap places so both stay visible.
						if( m_CardFlashTick % 40 == 29 )
						{
							int card = m_BCard[i].backCard[0].card;
							m_BCard[i].backCard[0].card = m_BCard[i].backCard[1].card;
							m_BCard[i].backCard[1].card = card;
						}

					}
				}
			}
			if( TouchScreen.clk_value >= 0 && TouchScreen.clk_value <= 9 )
			{ // 내가 카드영역안에 클릭 했다면
				if( TouchScreen.bTouch )
				{
					if( TouchScreen.dragLength > 15 )
					{
						if( TouchScreen.dragAngle > 30 && TouchScreen.dragAngle < 150 )
						{

							// A drag longer than 15 at an angle between 30 and 150 degrees throws
							// the card.
							cardStrikeState = 1; // 버리기 동작연출
							Applet.postSendEvent( 100, 16, 0, 0, 0, null );
						}
					}

				}
			}

		}
		else if( m_CurPlayer == 1 )
		{ // 컴퓨터 선택
			m_Player[1].MyCardStateSet( m_GameCard, cardMaxCount, (byte) m_CardCur );

			pPy.m_SelC = PY_GetComPlayCard();
			GOSTOP_CheckBeforeSelect( pPy.m_SelC );
		}
		throwCardCount = 0;
		return m_PlayState;

	}

	/**
	 * 카드선택처리
	 * @return
	 */
	public int GOSTOP_ControlChoice()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];

		switch( m_PlayState )
		{
		case 17: // 조커
			PushDrawGageIncrease( 1 );

			SetBigCard( pPY.m_SelCard, -1, pPY.m_PlayerNum, 0x02 );

			return 26;
		case 18:
			SetBigCard( pPY.m_SelCard, -1, pPY.m_PlayerNum, 0x10 );

			return 26;
		case 19:
		case 20:
			pPY.IncreaseShakeCnt( 1 );

			PushDrawGageIncrease( 3 );

			return 26;

		case 21: // 폭탄
			pPY.IncreaseShakeCnt( 1 );
			pPY.m_SelBackIndex = GetBackFirstEmptyIndex();

			PushDrawGageIncrease( 2 );

			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		case 22:
			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x05 );

			return 26;
		case 23:
			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		case 24:

			if( CardValue[pPY.m_ChoCard[0]] > 5
					&& CardValue[pPY.m_ChoCard[0]] > 100
					&& pPY.GetCardCount( 5 ) >= 2
					|| CardValue[pPY.m_ChoCard[0]] == 11
					&& pPY.GetCardCount( 0 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 8
					&& pPY.GetCardCount( 1 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 7
					&& pPY.GetCardCount( 2 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 6
					&& pPY.GetCardCount( 3 ) == 2
					)
			{
				SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x05 );
			}
			else
			{
				SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );
			}
			return 26;
		case 25: // 같은 월의 카드가 없다.
			pPY.m_SelBackIndex = GetBackFirstEmptyIndex();

			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		}

		return m_PlayState;
	}
}
