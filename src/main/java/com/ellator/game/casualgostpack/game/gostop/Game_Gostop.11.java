package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * Drives one two-player hand as a state machine; the control methods take the current state and
 * return the next one, and card value 100 marks an empty slot throughout.
 */
public class Game_Gostop implements GameInterface
{
	
	public int[] m_Mission = new int[13];//B체크용
	 
	public byte throwCardCount;// 던진 카드 수
	public byte[] throwCardBuf = new byte[10];// 던진 카드 버퍼

	public int m_tick_state;//단위 스텝당 카운트
	public int m_NextState;//토탈에서 다음 스탭 결정
	public boolean m_bForceNextState;//강제로 다음스탭으로여부
	
	public boolean bTakeCardMode;

	public int playTurnMaxCount = 18;
	public int m_PlayCount;//플레이턴 카운트
	
	public int m_PickupCount;	// index of the last card being picked up (-1 when none)
	public int m_CurPlayer;
	public int m_PlayState;

	public int gameProStep;

	public long m_DefMoney;//기본 금액
	
	public int m_TurnupState;

	public int g_EndFlag;

	public int skillDefenceTick;
	public int storeVal;
	public int ai_comKissCnt;
	public int m_TakeCardKind;
	public int enemyTakeMyCardCnt;
	
	public GamePlayer pPy;

	public GamePlayer []  m_Player = new GamePlayer[2];
	
	public BACKCARD [] m_BCard = new BACKCARD[12];

	private int thema = 0;

	public int GOSTOP_ControlTurnup_End()
	{
		switch (m_TurnupState)
		{
			default:
				return 40;
			case 32: // fall through
			case 31: // fall through
			case 35: // fall through
			case 36: // fall through
			case 37: // fall through
			case 38: // fall through
			case 39: 
			{
				GamePlayer temp = m_Player[m_CurPlayer];

				{
					if(m_TurnupState == 32)
						PushDrawGageIncrease(3);
					else
						PushDrawGageIncrease(2);
					
					if(m_TurnupState == 37){//고
						PY_SubtractMoney(m_DefMoney * 5);
					}
					
					else if(m_TurnupState == 38){//돌아
						PY_SubtractMoney(m_DefMoney * 10);
					}
					else if(m_TurnupState == 39){//승리
						temp.RecordScore(20);
						CheckScoreMoney(1);
						g_EndFlag = 2;
						return 82;
					}
				}
				
				return 40;
			}
				
		}

	}

	public void GOSTOP_CheckPickup()
	{
		GamePlayer temp = m_Player[m_CurPlayer];
		pPy = temp;
		int i;
		int j;
		int lay;

		// These states take no cards and only reset the offsets of piles that have a third card.
		if( m_TurnupState == 36||//따닥
				m_TurnupState == 37||//고
				m_TurnupState == 38)//돌아
		{
			temp.m_MkCk[6] = 1;
			for(i = 0 ; i < 12 ; i++ )
			{
				if(m_BCard[i].backCard[2].card != 100)
				{
					for(j=0;j<8;j++)
					{
						m_BCard[i].backCard[j].off_y  = 0;
						m_BCard[i].backCard[j].off_x  = 0;
						m_BCard[i].backCard[j].angle   = 0;
					}
				}
			}
		}
		else
		{
			//단순 뒤짐 인상 카드 체크
			for(i = 0 ; i < 12 ; i++ )
			{
				// Any card from 48 to 51 lying first in a pile goes to the pickup list and leaves
				// its slot empty.
				if(m_BCard[i].backCard[0].card >= (byte)48 &&
						m_BCard[i].backCard[0].card < (byte)52 )//폭탄 체크
				{

					temp.SetPickupCard(
							m_BCard[i].backCard[0].card,  i,  0,
							m_BCard[i].backCard[0].off_x,
							m_BCard[i].backCard[0].off_y,
							m_BCard[i].backCard[0].angle);
					m_BCard[i].backCard[0].card =100;
				}
			}
			//폭탄 체크
			if(temp.m_SelCard != 100)
			{

				for(i = 0 ; i < 12 ; i++ )
				{
					if(m_BCard[i].backCard[0].card /4  == temp.m_SelCard /4 )
					{
						lay = GetBackCount(i);
						if(lay == 4 || lay ==  2)
						{
							// A four-card pile counts as a three-flag only when its third card is
							// not the one just played and no bomb is set.
							if(lay == 4 && m_BCard[i].backCard[2].card != temp.m_SelCard && temp.m_BombFlag == 0)
								temp.m_ThreeFlag++;
							for(j=0;j<8;j++)
							{
								temp.SetPickupCard(
										m_BCard[i].backCard[j].card,  i,  j,
										m_BCard[i].backCard[j].off_x,
										m_BCard[i].backCard[j].off_y,
										m_BCard[i].backCard[j].angle);
								m_BCard[i].backCard[j].card = 100;
							}
						}
						else if(lay == 3 )//패카드가(직전에 선택된 카드)온경우 선택은안한다!!!얘네는 따닥에 포함안된다!!
						{
							if(temp.m_NotChoBack1 != 100)
							{
								temp.PickupBackCard( m_BCard[i], temp.m_NotChoBack1);
							}
							else
							{
								temp.PickupBackCard( m_BCard[i], m_BCard[i].backCard[0].card);
							}
						}
					}
				}
			}
			// State 34 ends after the played card's pile, with no turned-card pickup and no kiss
			// or equal counting.
			if(m_TurnupState == 34)
			{
				m_PickupCount = temp.GetPickupCardCount();
				temp.SortPickupCard(throwCardBuf,throwCardCount);
				return;
			}
			//빵빠레 카드 체크
			if(temp.m_TurCard != 100) 
			{
				for(i = 0 ; i < 12 ; i++ )
				{
					if(m_BCard[i].backCard[0].card /4  == temp.m_TurCard /4 )
					{
						lay = GetBackCount(i);
						if(lay == 4 || lay ==  2)
						{
							if(lay == 4)
								temp.m_ThreeFlag++;
							for(j=0;j<8;j++)
							{
								temp.SetPickupCard(
										m_BCard[i].backCard[j].card,  i,  j,
										m_BCard[i].backCard[j].off_x,
										m_BCard[i].backCard[j].off_y,
										m_BCard[i].backCard[j].angle);
								m_BCard[i].backCard[j].card = 100;
							}

						}
						else if(lay == 3 )//패카드가(직전에 선택된 카드)온경우 선택은안한다!!!얘네는 따닥에 포함안된다!!
						{
							if(temp.m_NotChoBack2 != 100)
							{
								temp.PickupBackCard( m_BCard[i], temp.m_NotChoBack2);
							}
							else
							{
								temp.PickupBackCard( m_BCard[i], m_BCard[i].backCard[0].card);
							}
						}
					}
				}
			}
			//선 따닥 뻑 판정(카드를 2개 ready한다!!)


			if (temp.GetCardCount_MyCard(9) > 0)
			{
				if(m_TurnupState == 31)
				{
					temp.m_EqualFlag = 1;
					temp.equalCnt++;
				}

				if (m_TurnupState == 35)
				{
					temp.m_KissFlag = 1;
					temp.kissCnt++;

					if (m_CurPlayer == 1)
						ai_comKissCnt++;
				}
			}


			m_PickupCount = temp.GetPickupCardCount();
			temp.SortPickupCard(throwCardBuf,throwCardCount);
		}
	}

	public int GOSTOP_ControlPickup()
	{
		GamePlayer temp = m_Player[m_CurPlayer];

		switch (m_PlayState)
		{
			default:
				break;
			case 40:
				return 41;
		}

		int pick_result = ControlCardPicup();
		if(pick_result < 0){//카드들 먹기 끝이라면.....
			if(m_PlayState != 42)
			{
				// When the floor is cleared while the player holds a kind-9 card, state 42 runs
				// first, and eating is recorded only on the next pass.
				if(temp.GetCardCount_MyCard(9) > 0
						&& GetBackCardLayCount() == 0)
					return 42;
			}
			else if(m_PlayCount < playTurnMaxCount)
			{
				// Clearing the floor adds 2 to the gauge, but only before the last turn.
				PushDrawGageIncrease(2);
			}
			m_Player[0].RecordEatCard();
			m_Player[1].RecordEatCard();

			throwCardCount = 0;
			return 43;
		}

		return m_PlayState;
	}

	public int GOSTOP_ControlCalculation(int calc_mode)
	{
		int i, j, temp_val;

		GamePlayer pPy = m_Player[m_CurPlayer];
		this.pPy = pPy;

		// Each call reports at most one event, checked in this order: gwang, godolee, then dan 5,
		// 4 and 3.
		temp_val = pPy.CheckGwang();
		if(temp_val == 3) return 58;
		if(temp_val == 4) return 59;
		if(temp_val == 5) return 60;
		
		temp_val = pPy.CheckGodolee();
		if(temp_val == 3) return 65;
		if(temp_val == 2) return 69;
		
		temp_val = pPy.CheckDan(5);
		if(temp_val == 3) return 66;
		if(temp_val == 2) return 70;
		
		temp_val = pPy.CheckDan(4);
		if(temp_val == 3) return 67;
		if(temp_val == 2) return 71;
		
		temp_val = pPy.CheckDan(3);
		if(temp_val == 3) return 68;
		if(temp_val == 2) return 72;
		
		for(i = 0 ; i < 4 ; i++ ){

			for(j = 0 ; j < 2 ; j++ )
			{
				// A flag below -3 is reset to minus the opponent's count of that kind; storeVal
				// keeps which player triggered it.
				if(m_Player[j].m_MkCkFlg[2+i] < -3){
					m_Player[j].m_MkCkFlg[2+i] = -m_Player[(j+1)%2].GetCardCount(i+0);
					storeVal = j;
					return i + 74;
				}
			}
		}
		
		if(calc_mode == 0){
			if(pPy.m_BombFlag != 0 ||
					pPy.m_ThreeFlag != 0 ||
					pPy.m_KissFlag != 0 ||
					pPy.m_EqualFlag != 0 ||
					pPy.m_AllFlag != 0 ||
					pPy.m_BonusFlag != 0 ||
					pPy.m_SpecialPeeTakeFlag != 0)
			{
				
				if(pPy.m_SelfThreeFlag == 1)
					pPy.m_SelfThreeFlag = 0;
				
				if(m_CurPlayer == 1)
				{
					// first take by the enemy is cancelled once all hero skills are open
					if(++enemyTakeMyCardCnt == 1 &&
							thema == 2){
						
						if(Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() == 5){
							pPy.m_BombFlag = 0;
							pPy.m_ThreeFlag = 0;
							pPy.m_KissFlag = 0;
							pPy.m_EqualFlag = 0;
							pPy.m_AllFlag = 0;
							pPy.m_BonusFlag = 0;
							pPy.m_SelfThreeFlag = 0;
							// All take flags are cleared, so this take gives no bonus, and the
							// defence effect runs for 40 ticks.
							skillDefenceTick = 40;
							return 79;
						}
					}
							
				}
				
				m_NextState = 44;
				return 3;
			}
		}
	
		if(pPy.CheckMissionSuccess(m_Mission) == 1)
			return 62;

		if(calc_mode == 1 || bTakeCardMode)
		{
			return 12;
		}
		else if(pPy.m_GoCnt == 0)
		{
			int score = PY_GetScore(m_CurPlayer, 0xff);
			if(score >= 7){
				// At 7 or more points without card 32 in kind 6, the state goes straight to 55.
				if(pPy.GetCardRelativeIndex(6,32) == -1)
					return 55;
				if(pPy.bAsk_10_pee != true)
				{
					// bAsk_10_pee makes sure each player is asked about card 32 only once; the
					// human gets 53 and the computer gets 56.
					pPy.bAsk_10_pee = true;
					if(m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}else if(pPy.GetCardRelativeIndex(6,32) != -1){
				// Counts card 32 as an extra point, 1 if kind 6 already has 5 or more cards and 2
				// otherwise; for example 5 + 2 = 7 reaches the threshold.
				score += pPy.GetCardCount(6) >= 5 ? 1 : 2;
				if(score >= 7){
					if(pPy.bAsk_10_pee != true)
					{
						pPy.bAsk_10_pee = true;
						if(m_CurPlayer == 0)
							return 53;
						else
							return 56;
					}
				}
			}
		}
		else
		{
			if(pPy.GetCardRelativeIndex(6,32) >= 0 && bTakeCardMode == false)//따음 칠공질문
			{
				if(pPy.bAsk_10_pee != true)
				{
					pPy.bAsk_10_pee = true;
					if(m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}
		}


		CheckMissionModeState();
		return 79;
	}

	public int GOSTOP_ControlGoOrStop()
	{
		GamePlayer pPy = m_Player[m_CurPlayer];
		this.pPy = pPy;
		switch (m_PlayState)
		{
			default:
				return m_PlayState;
			case 79:
				int score = 0;
				score = PY_GetScore((m_CurPlayer == 0? 1 :0), 0xff);
				if(pPy.m_GoCnt == 0)
				{
					score = PY_GetScore(m_CurPlayer, 0xff);
					pPy.m_ScoreOld = pPy.m_VScore;
					if(pPy.m_VScore >= 7)
					{
						if(pPy.m_PlayerNum == 0)
							return 50;
						else
							return 57;
					}
				}
				else
				{
					score = PY_GetScore(m_CurPlayer, 0xff);

					// After a go, the choice is offered again only when the score rises above the
					// one stored at the last offer.
					if(pPy.m_VScore > pPy.m_ScoreOld)
					{
						pPy.m_ScoreOld = pPy.m_VScore;
						if(pPy.m_PlayerNum == 0)
							return 50;
						else
							return 57;
					}
				}
				return 14;
				
			case 57: 
				
				int bAutoGo; 

				{
					// bAutoGo 0 means go; once the turn limit is reached the computer always
					// stops.
					if(m_PlayCount >= playTurnMaxCount) // from the last turn on, always stop
						bAutoGo = 1;
					else
						bAutoGo = PY_GetComGoStop();
				}
				
				if(bAutoGo == 0) // 고
				{
					pPy.m_GoPoint = m_PlayCount; 
					pPy.m_GoCnt++;
					return 80;
				}
				return 81; // 계산
		}
	}

	public boolean GOSTOP_ControlNagary()
	{
		// Ends the draw once it is forced or after more than 50 ticks.
		return m_bForceNextState || m_tick_state > 50;
	}


	public int GOSTOP_ControlEvent()
	{
		GamePlayer pPy = m_Player[m_CurPlayer];

		switch (m_PlayState)
		{
			default:
				return m_PlayState;

			case 58:
			case 59:
			case 60: // fall through
				// This adds 2, 3 or 4 to the gauge for states 58, 59 and 60.
				PushDrawGageIncrease(m_PlayState - 58 + 2);
				return 44;

			case 61: //연박관련
				m_Mission[9] = 1;
				gameProStep = 1;
				return 0;

			case 67: // fall through
			case 68: // fall through
			case 65: // fall through
			case 66: // fall through
				// Falls through, so these states add 3 to the gauge and then also return 44.
				PushDrawGageIncrease(3);

			case 70: // fall through
			case 71: // fall through
			case 69: // fall through
			case 72: // fall through
			case 73:
				return 44;

			case 62://미션

				return 44;


			case 55:
				// The face and voice effect plays only when the current player has not gone and
				// the opponent has; 79 is returned either way.
				if (m_Player[m_CurPlayer].m_GoCnt == 0)
					if (m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0)
					{
						this.SetAniEvent(m_CurPlayer, 67, 0, 0, 0);
						if( thema == 2)
							def.character[m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, 4, 80, false, true); 
						else if( thema == 1)
							def_det.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind, 3, 80 , false, true, (m_CurPlayer + 1)%2);
						else if(thema == 0)
							def_star.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind , ((m_CurPlayer + 1)%2 == 0 ? 3 : 2), 80, false, true, (m_CurPlayer + 1)%2); 
						else if(thema == 3) 
							def_inf.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind , 2, 80, false,  (m_CurPlayer + 1)%2); 

						GameMain.SetVoiceSound( m_Player[ (m_CurPlayer+1)%2].gameCha.m_style, 1, 0, 0, 0);

						if( m_CurPlayer == 0)
							Applet.AddEffectList(11, Graph.lcd_cw -270, 75, 2, 0, 0);
					}
				return 79; 
			case 56://치4됨 질문
				// Moves card 32 out of kind 6 before play goes on.
				pPy.SetGetCard((byte) 32,(char) 1);
				pPy.CardDelete_Kind((byte) 6, (byte) 32);
				return 44;
			case 80:
				return 14;
			case 81://결과내기
			case 82://종료
				return 45;

			case 86:  //움직이는 카드 이팩트 종료
			case 87:
			case 88:
			case 89:
			case 91:
				return 28;

			case 90://시작알림
				return 1;

			case 83://치4됨 다깔기
				TouchSetting(0, 0);
				return 54;
		}
	}
	public int GOSTOP_ControlMessage()
	{
		return m_PlayState;
	}


	public int GetBackIndexByOrder(int n)
	{
		int i, lay_cnt = n;

		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card != 100)
			{
				// n is zero-based: 0 returns the first occupied pile, and -1 means fewer than n+1
				// piles are occupied.
				if(lay_cnt <= 0)
					return i;
				lay_cnt--;
			}
		}
		return -1;
	}

	public int GetBackCount(int num)
	{
		int lay_cnt = 0;
		int j;
		for(j = 0 ; j < 8 ; j++ )
		{
			// Only cards below 48 are counted, so empty slots and cards 48 to 51 do not add to the
			// pile size.
			if(m_BCard[num].backCard[j].card < 48  )
				lay_cnt++;
		}
		return lay_cnt;
	}

	public int GetBackCardLayCount()
	{
		int i,lay_cnt = 0;

		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card != 100)
				lay_cnt++;
		}
		return lay_cnt;
	}
	public int GetBackFirstEmptyIndex()
	{
		int i;
		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card == 100)
			{
				break;
			}
		}
		// Returns 12 when every pile is occupied, so callers must check the range before indexing.
		return i;
	}

	public int GetBackCardLayIndexByCard(int card)
	{
		int i,j;


		for(i = 0 ; i < 12 ; i++ )
		{
			for(j=0;j<8;j++)
			{
				if(m_BCard[i].backCard[j].card == card)
				{
					return i;
				}
			}
		}
		// A card that is not on the floor falls back to the first empty pile, which may be 12.
		return GetBackFirstEmptyIndex();
	}

	// Advances the pickup animation; returns the remaining pickup index (-1 when done).

	public int ControlCardPicup()
	{
		int j;
		GamePlayer temp = m_Player[m_CurPlayer];//현재 플레이컴포넌트


		if(m_PickupCount >= 0)
		{
			for(j = m_PickupCount;j >= 0;j--)
			{
				if(temp.m_PicCard[j] == 100)
					continue;
				temp.m_PicCard_Count[j]++;
				// A card stays until its counter passes rate*2+2; with a rate of 3 it leaves on
				// the 9th tick.
				if(temp.m_PicCard_Count[j] > cons.gameSpeedDownRate[Applet.refreshIndex]*2+2)
				{

					PY_SetGetCardX(temp.m_PicCard[j],0);
					temp.m_PicCard[j] = 100;
					m_PickupCount--;
				}
			}
			// The count reaches -1 only once slot 0 is empty, because cards are cleared from the
			// highest index down.
			if(temp.m_PicCard[0] == 100)
				m_PickupCount = -1;
			else
			{
				// The eating sound plays only on the first tick of a pickup.
				if(temp.m_PickupCheckTick == 0)
					Sound.SetEf(11,1);//먹는소리
			}
			temp.m_PickupCheckTick++;
		}
		if(m_PickupCount < 0)
		{
			temp.InitPicCards();
		}

		return m_PickupCount;
	}

	// ControlCardTake() - Handles the actual distributing of cards.
	public int ControlCardTake()
	{
		int j;
		GamePlayer temp = m_Player[m_CurPlayer];


		if(m_PickupCount >= 0)
		{
			for(j = m_PickupCount;j >= 0;j--)
			{
				if(temp.m_PicCard[j] == 100)
					continue;
				temp.m_PicCard_Count[j]++;
				// Uses +6 rather than +2, so taken cards stay four ticks longer than picked-up
				// cards at the same speed.
				if(temp.m_PicCard_Count[j] > cons.gameSpeedDownRate[Applet.refreshIndex]*2+6)
				{
					temp.TakeCard_Send_MyEatCard(temp.m_PicCard[j]);
					temp.m_PicCard[j] = 100;
					m_PickupCount--;
				}
			}
			if(temp.m_PicCard[0] == 100)
				m_PickupCount = -1;
			else
			{
				if(temp.m_PickupCheckTick == 0){
					Sound.SetEf(11,1);//먹는소리
				}
				
			}
			temp.m_PickupCheckTick++;

		}
		if(m_PickupCount < 0)
			temp.InitPicCards();

		return m_PickupCount;
	}

	// Sets the initial positions of picked cards (animation start)
	public void SetTakeCardInitPosition(GamePlayer setPlayer, int mode)
	{
		GamePlayer entityPlayer = setPlayer.OtherPlayer;

		int j;

		int kind = 0;
		int ref_y = 54;
		int ref_x = 36;
		if(mode == 0)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;
			for(j=0;j<=m_PickupCount;j++)
			{
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, 3, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, 3, entityPlayer.m_PicCard_back_index[j]);
				// Packs the target as x in the low 16 bits and y in the high bits; for example x
				// 84+36=120 and y 146+54=200 give (200<<16)|120 = 0x00C80078.
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				// The destination is read from the other player's index, but the reset to -1 goes
				// to setPlayer's own index.
				setPlayer.m_PicCard_back_index[j] = -1;
				// The bounds check has to come before the CardValue lookup; only cards below 52
				// with a value over 1 count toward the gauge.
				if(entityPlayer.m_PicCard[j] < 13*4&& CardValue[entityPlayer.m_PicCard[j]] > 1)
					st_kissCnt1++;
			}
			kind = st_kissCnt1;
		}
		else if(mode == 1)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;
			int group = 0;

			ref_x = 36 + 48;
			ref_y = 72;
			for(j=0;j<=m_PickupCount;j++)
			{
				switch (m_TakeCardKind)
				{
					case 0:
					case 6:
						group = 1;
						break;
					case 1:
					case 2:
					case 3:
					case 7:
						group = 2;
						break;
					case 4:
					case 8:
						group = 3;
						break;
					case 5:
						group = 0;
						break;
					// An unknown kind keeps the group from the previous card, and the first card
					// gets 0.
					default:
						break;
				}
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				setPlayer.m_PicCard_back_index[j] = -1;
				if(m_TakeCardKind == 5 || m_TakeCardKind == 4)
				{
					st_kissCnt1++;
				}
			}
			kind = st_kissCnt1;

		}
		else if(mode == 2)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;

			ref_x = 36 + 48;
			ref_y = 72;
			for(j=0;j<=m_PickupCount;j++)
			{
				int group = GetCardGroup(CardValue[setPlayer.m_PicCard[j]]);
				if(group == 0 || (group == 3 && CardValue[setPlayer.m_PicCard[j]] > 1))
					st_kissCnt1++;
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				setPlayer.m_PicCard_back_index[j] = -1;
			}
			kind = st_kissCnt1;
		}
		
		// The gauge grows by the number of counted cards, and nothing changes when none were
		// counted.
		if(kind > 0)
			PushDrawGageIncrease(kind);

	}


}
