package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * Card-dealing AI for one Go-Stop game. Every rearrangement swaps two entries of m_GameCard, so
 * the deck keeps each card exactly once.
 */
public class Game_Gostop implements GameInterface {
	public byte[]	m_GameCard	            = new byte[52];
	public int	cardMaxCount	        = 52;	
	
	public GamePlayer[]     m_Player        = new GamePlayer[2];
	public int		    	m_CurPlayer;
	public BACKCARD	            m_BCard[]       = new BACKCARD[12];
	private int 			thema           = 0;
	public GamePlayer pPy;

	public int	        straightLose;

	public int	m_CardCur;		// 남은 패 처리번호
	public int  ai_userBakSkipStage;
	public int	m_Winner;	
	public int uluck_max;
	public int ai_comBeforeTurnCard;
	public int ai_comKissCnt;
	public int ai_comServiceChangeCnt;		
	
	/**
	 * Returns 0 when the replay item is set or the section is 3; otherwise rearranges the deck and
	 * returns 1. A negative aiLevel is derived from theme progress. For example, thema 2 at main
	 * stage 55 gives 55*100/110 = 50, which is section 3.
	 */
	public int PY_LuckyStageInit(int aiLevel) 
	{
		if( Applet.itemBox.GetCheckItemReplay() == 1 )
		return 0;
		else
		{
		 //		 카드스텍 재조정
		GamePlayer user = m_Player[0];
		GamePlayer com = m_Player[1];		
		int section;
		int cnt_comUserPukStage = 0;
		int cnt_comUserPukCardS = 0;		
				
	//		0~9 : 매우 약함 : class 0
	//		10~19 : 약함: class 1
	//		20~29 : 강함: class 2
	//		30~ : 매우 강함: class 3
		if( aiLevel < 0 )
		{
			// 테마별 진행도로 레벨을 정함
			if( thema == 2 )
			{
				aiLevel = Applet.themaManager.themaJc.GetCurStageMain()*100/110;
			}else if( thema == 1 )
			{
				aiLevel = Applet.themaManager.themaDet.GetData(0)*100 /510;
			}else if( thema == 0 )
			{
				aiLevel = Applet.themaManager.themaStar.GetCurStage()*100 /ThemaManager.StageMax[0];
			}else if( thema == 3 )
			{
				aiLevel = Applet.themaManager.themaDet.GetData(0)*100 /ThemaManager.StageMax[3];
			}else if( thema == 4 )
			{
				aiLevel = Applet.themaManager.themaSp.GetStagePosAll() *100 /ThemaManager.StageMax[4];
			}
		}
		if (aiLevel < 10)  { section = 0 ; }
		else if (aiLevel < 20) { section = 1; }
		else  if (aiLevel < 30){ section = 2; }
		else { section = 3; }
		
		
		 // Level, section and stage AI state are stored before the section-3 early return, so a
		 // very strong level still gets them, just with no swaps.
		 SetAiLevel( aiLevel ); 
		 SetAiSection( section );
		 InitAiStage();
		 if (section == 3)
		 return 0 ;		

		if (section == 0) 
		{
				cnt_comUserPukCardS += ClbUtil.Rand_2(1,4);
			}
		else
			{
				cnt_comUserPukCardS += ClbUtil.Rand(3);		
			}
			if( section == 0 )
			{
				cnt_comUserPukStage +=1;
			}
			
			// 연패 수만큼 교환 횟수 추가
			if( straightLose > 1 )
			{
				// The bound is min(straightLose-1, 3-section)+1. For example, straightLose 5 in
				// section 1 gives min(4, 2)+1, so Rand(3) is called. This runs only after two or
				// more straight losses.
				cnt_comUserPukStage += ClbUtil.Rand( ((straightLose-1<3-section)?straightLose-1:3-section)+1 );
			}
		
			// 9~13, 23~27 위치의 48~51 카드를 스택 카드와 교환
			if( cnt_comUserPukCardS > 0 )
			{
				// Only positions 9-13 and 23-27 pass the filter. Stack cards are searched in
				// 29..cardMaxCount-2. When the search returns -1, the counter is left as it is and
				// the next position is tried.
				for( int xy = 9; xy <= 27; xy++ )
				{
					if( !((xy>=9 && xy<=13) ||(xy>=23 && xy<=27)) )				continue;
					if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))			continue;
													
					int index;					
					if(ClbUtil.Rand(100) < 80 )
					{
						int maxStack = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(maxStack) );
					}else
					{
						int maxStack = CountSpecialCardStackCard(6, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 6, ClbUtil.Rand(maxStack) );
					}
					if( index != -1 )
					{
						cnt_comUserPukCardS--;
			            byte sw = m_GameCard[index];
			            m_GameCard[index] = m_GameCard[xy];
			            m_GameCard[xy] = sw;			
					}
					if( cnt_comUserPukCardS == 0 )
					{
						break;
					}	
				}	
			}
						
			// 4~8, 18~22 위치의 CardValue 1 카드를 스택 카드와 교환
			 if( cnt_comUserPukStage > 0 )
			{
				for( int xy = 4; xy <= 27; xy++ )
				{
					if( !((xy>=4 && xy<=8) ||(xy>=18 && xy<=22)) )					continue;
					if( CardValue[m_GameCard[xy]] != 1 )		continue;
													
					int index;				
					if (ClbUtil.Rand(100) < 60 )
					{
						int maxStack = CountSpecialCardStackCard(4, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 4, ClbUtil.Rand(maxStack) );
					}
					else 
					{
						int maxStack = CountSpecialCardStackCard(5, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 5, ClbUtil.Rand( maxStack ));
					}			
					if( index != -1 )
					{
						cnt_comUserPukStage--;
			            byte sw = m_GameCard[index];
			            m_GameCard[index] = m_GameCard[xy];
			            m_GameCard[xy] = sw;			
					}			
					if( cnt_comUserPukStage == 0 )
					{
						break;
					}				
				}
			 }		
			
			// 0~3, 14~17 위치의 48~51 카드를 스택 카드와 교환
			if( m_Winner == 1 )
			{
				int cnt_card = 0;		
				for( int xy = 0; xy< 18; xy++ )
				{
					if( !((xy>=0 && xy<=3) ||(xy>=14 && xy<=17)) )					continue;
					if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))				continue;
					cnt_card++; 			
				}

				// Leftovers from the two loops above carry over. With several qualifying cards,
				// cnt_card-1 is added and the total is capped at cnt_card. For example, leftovers
				// 0 and 3 cards give 2 swaps; leftovers 2 and 3 cards give 4, capped to 3.
				int cnt_pukCard = cnt_comUserPukCardS + cnt_comUserPukStage;
				if( cnt_card > 1 )
				{
					cnt_pukCard += cnt_card-1;

					if( cnt_pukCard > cnt_card )	{	cnt_pukCard	= cnt_card;		}
				}

				if( cnt_pukCard > 0 )
				{
					for( int xy = 0; xy< 18; xy++ )
					{
						if( !( (xy >=0 && xy <=3) ||(xy>=14 && xy<=17)) )		continue;
						if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))		continue;
														
		// 카드 스택 내가 뽑을 카드를 제외하고 엎어진 카드중에 특수카드를 찾음			
					      int cNum = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));	
					      cNum = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(cNum) );			
					      if( cNum != -1 )
					      {		            	
					            byte sw = m_GameCard[cNum];
					            	m_GameCard[cNum] = m_GameCard[xy];
					            m_GameCard[xy] = sw;                         
					            cnt_pukCard--;
					      }

					      if( cnt_pukCard <= 0 )
					      {
					            break;
					      }                               
					}
				}
			}					
			
			// 현재 플레이어의 4장 카드와 같은 월의 카드를 스택 카드와 교환
					if( PY_Check4Card(m_CurPlayer, 0 ) )
					{
						// card/4 puts cards in groups of four; for example, card 13 is in group 3.
						int cardGroup = (int)(m_Player[m_CurPlayer].m_ChoCard[0]/4);	 			
						// There is no swap counter here, so every matching card in 0-3 or 14-17 is
						// swapped while a stack card is found.
						for( int xy = 0; xy< 18; xy++ )
						{
							if( !( (xy >=0 && xy <=3) ||(xy>=14 && xy<=17)) )				continue;
							int index = m_GameCard[xy]/4;
							if(index != cardGroup )			continue;

			// 카드 스택 내가 뽑을 카드를 제외하고 엎어진 카드중에 특수카드를 찾음			
							int cNum = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));	
							cNum = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(cNum) );			
							if( cNum != -1 )
							{	            	
						    	byte sw = m_GameCard[cNum];
						    	m_GameCard[cNum] = m_GameCard[xy];
						            m_GameCard[xy] = sw;											
							}											
						}						
						
					}						
			return 1;
		}
	}


	/**
	 * Returns 1 when the card at m_CardCur was moved, otherwise -1. It skips when 3 or fewer cards
	 * follow m_CardCur, which keeps m_CardCur+1 and the range m_CardCur+1..cardMaxCount-2 inside
	 * the deck.
	 */
	public int PY_DifficultyTurnMix()
	{
		if( Applet.itemBox.stackCardTurnView > 0 )
			return -1;
		if( m_CardCur > cardMaxCount-4 )
			return -1;
		
		int section = GetAiSection();
		GamePlayer com = m_Player[1];
		int isMix = 0;
		
		// 컴퓨터 차례에 뒤집을 카드가 48~51 카드인 경우
		if( m_CurPlayer != 0 && m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52 )
		{
			// With the record kept at every exit, this keeps the computer from turning cards 48-51
			// on consecutive turns whenever this method runs each turn.
			if( ai_comBeforeTurnCard >= 48 && ai_comBeforeTurnCard < 52 )
			{
				// 이전에도 48~51 카드였으면 뒤쪽 카드와 교환
				int target = ClbUtil.Rand_2( m_CardCur+1, cardMaxCount-2 );
				ChangeStackCardIndex( m_CardCur, target );
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;
			}
			// This branch fires only while ai_comServiceChangeCnt is 0, and it raises the counter.
			// At level 30, Rand(200) must exceed 80.
			if( ai_comServiceChangeCnt == 0
				&& com.GetServiceCardCount_MyCard(0) + com.GetServiceCardCount(0) > section
				&& ClbUtil.Rand(200) > GetAiLevel()+50 )
			{
				ChangeStackCardIndex( m_CardCur, m_CardCur+1 );
				ai_comServiceChangeCnt++;
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;
			}
			ai_comBeforeTurnCard = m_GameCard[m_CardCur];
			return -1;
		}
		
		int backIdx = IndexFamilyCard_BackCard( m_GameCard[m_CardCur] );
		if( backIdx != -1 )
		{
			// After a swap, ai_userBakSkipStage is set to section+1; while it stays positive, this
			// swap is not repeated.
			if( ai_userBakSkipStage <= 0 )
			{
				if( GetBackCount(backIdx) == 3 && (m_BCard[backIdx].backCard[0].card >> 2) != (pPy.m_SelCard >> 2) )
				{
					int pp;
					// pp ends at 3 only if none of the first three m_PeeBuf cards shares a group
					// with com.m_TurCard.
					for( pp = 0; pp < 3 && (com.m_PeeBuf[pp] >> 2) != (com.m_TurCard >> 2); pp++ ) {}
					isMix = (pp == 3) ? 1 : 0;
				}
				if( isMix == 1 )
				{
					ChangeStackCardIndex( m_CardCur, m_CardCur+1 );
					ai_userBakSkipStage = section+1;
				}
			}
			
			// This checks for one more card after m_CardCur than the guard at the top of the
			// method does.
			if( isMix == 0 && ai_comKissCnt <= 0 && m_CardCur < cardMaxCount-4 && GetBackCount(backIdx) == 1
				&& (m_BCard[backIdx].backCard[0].card >> 2) == (pPy.m_SelCard >> 2)
				&& (com.m_SelCard >> 2) == (m_GameCard[m_CardCur] >> 2) )
			{
				int target = ClbUtil.Rand_2( m_CardCur+1, cardMaxCount-2 );
				ChangeStackCardIndex( m_CardCur, target );
				ai_comKissCnt = section+1;
				isMix = 1;
			}
		}
		ai_comBeforeTurnCard = m_GameCard[m_CardCur];
		return (isMix != 0) ? 1 : -1;
	}

	
	/**
	 * Here com is m_Player[0] and user is m_Player[1], the reverse of PY_LuckyStageInit. Returns 1
	 * or 0.
	 */
	public int PY_GetComGoStop()
	{
		int		isGo			= 0;
		int    score,mScore,chekCardPee;
		int cntComFm,userCnt;						
		int		dGo = 0,dood;						
		int goStopGod;	
		GamePlayer com = m_Player[0];
		GamePlayer user = m_Player[1];
		
		score = PY_GetScore(0, 31);
		mScore		= PY_GetScore(1, 31);
		
		

		cntComFm = com.GetCardCount( 8 );
		userCnt  = user.GetCardCount( 8 );
		
		goStopGod	= GetAiLevel();
		if( goStopGod < 80 )
		{
			// For example, at level 40 the threshold is 4 go calls. With 5 go calls there is a 30%
			// chance of returning 1; otherwise score gains 3-2 = 1.
			if( user.m_GoCnt > (goStopGod/20)+2 )
			{		
				if( ClbUtil.Rand(100) < 30 )	{ return 1; }
				score += (3-goStopGod/20);
			}else if( user.m_GoCnt > (goStopGod/20)+4 )
			{
				return 1;				
			}
		}
		
		if( score >= 6 )
		{
			return 1;		
		}

					
		dGo 		= 0;
		dood		= 0;
		int dGoCc 		= 0;
		int dood_Cc		= 0;					
		

		for( int xx=0; xx < 4; xx++ )
		{
			if( com.m_MkCkFlg[xx+2] < 0 )		continue;
			if( com.m_MkCk[xx+2] == 3 )	continue;

		 	if( user.m_MkCk[xx+2] == 3 )	continue;
			
			int aa 			= xx;
			int specialCard = SpecialCardCount_HasGroup( 1, aa );		
			chekCardPee 	= user.m_MkCk[xx+2];

			int gCard = user.GetCardCount_MyCard( aa ); 		
		
			int gTotal = gCard+chekCardPee+specialCard;		

			if( gTotal > 2 && ((chekCardPee > 0 && specialCard == 0)||specialCard == 1) )
			{
					if( specialCard == 1 )
					{
						int target = IndexSpecialCard( 1, aa ,0, 1 );		
						if( target >= 0 )
						{
							target = user.IndexFamilyCardMyCard(target, 0);				
							if( target < 0 || user.NumCard[target] != 4 )
							{continue;}
						}
					}

					// Group 0 counts 5 and the other groups count 3.
					isGo = (xx == 0) ? 5 : 3;
					dGo += isGo;			// 단조 빼고 3이란 소리
					dGoCc++;					
			}
			
			if( (com.m_MkCk[xx+2] == 2) && (gCard == 0) )		
			{
				if( specialCard ==1  )
				{			
					int target = IndexSpecialCard( 1, aa ,0, 1 );		
					if( target >= 0 )
					{
						target = user.IndexFamilyCardMyCard(target, 0);											
						if( target < 0 || user.NumCard[target] != 4 )
						{continue;}
					}
				}								

					isGo = (xx == 0) ? 5 : 3;
					dood += isGo;			// 단조 빼고 3이란 소리.
					dood_Cc++;				
			}	
		}
		
		int Gp5 = SpecialCardCount_HasGroup( 1, 5 );		

		int gGp5 = user.GetCardCount_MyCard(5);
		int gOthe = user.GetSpecialCardCount(0);

		int gMeTh = com.GetSpecialCardCount(0);
		if(gOthe+gMeTh < 5 )
		{
			int gTotal = gOthe+gGp5;
			gTotal += Gp5;
			if( gTotal > 2 )
			{
				if( gOthe == 2 )
				{
					if( gGp5 != 0 )
					{
						isGo = 3;
					}else
					{
						int target = IndexSpecialCard( 1, 5 ,0, 1 );		
						if( target >= 0 )	
						{
							target = user.IndexFamilyCardMyCard(target, 0);				

							if( target < 0 || user.NumCard[target] != 4 )
							{
								isGo = 0;
							}else
							{
								isGo = 3;
							}
						}
						else
						{
							isGo = 0;
						}
					}
					if( isGo > 0 )
					{
						dGo += isGo;

						dGoCc++;
					}
				}else if( gMeTh == 0 )
				{
					if( gTotal == 5 )
					{
						if( gOthe > 2 )
						{
							if( Gp5 == 0 || Gp5 == 1) 
							{
								isGo =  ClbUtil.Rand_2(5,11);						
								if( Gp5 == 1 )
								{
									int target = IndexSpecialCard( 1, 5 ,0, 1 );		
									if( target >= 0 )	
									{
										target = user.IndexFamilyCardMyCard(target, 0);				
										if( target < 0 || user.NumCard[target] != 4 )
										{
											isGo = 0;
										}
									}
									else
									{
										isGo = 0;
									}
								}
								if( isGo > 0 )
								{
									dGo += isGo;

									dGoCc++;
								}
							}
						}
					}
				}
			}
			if( (Gp5+gMeTh) >= 2 )
			{
				if( gMeTh == 2 )
				{
					dood += 3;
					dood_Cc++;
				}else if( (gOthe+gGp5) == 0 && gMeTh >= 3 )
				{
					isGo = 15;
					if( gMeTh != 4 )	
					{
						isGo = ClbUtil.Rand_2(1,6);					
					}
					dood += isGo;
					dood_Cc++;					
				}
			}			
		}
		
		// 뻑 카드를 먹었을 때의 점수 변화를 합산
		if( CountBBak() > 0 )
		{
			for( int bb = 0; bb < 12; bb++ )
			{
				if( m_BCard[bb].backCard[2].card == 100 )	continue;
				
				boolean toUser = CardFamilyCount_HasGroup( 3, m_BCard[bb].backCard[0].card ) > 0;
				GamePlayer eater = toUser ? user : com;
				int fmCnt = toUser ? userCnt : cntComFm;
				
				eater.Copy_TestEatCard();
				// The pile ends at the first entry of 52 or more, or after 8 entries.
				for( int cc = 0; cc < 8 && m_BCard[bb].backCard[cc].card < 52; cc++ )
				{
					eater.SetGetCard_TestEatCard( m_BCard[bb].backCard[cc].card, 1 );
				}
				
				int bakPee = 1;
				for( int cc = 0; cc < 3; cc++ )
				{
					if( (eater.m_PeeBuf[cc] >> 2) == (m_BCard[bb].backCard[0].card >> 2) )
					{
						bakPee = 2;
						break;
					}
				}
				
				int testScore = eater.GetScore_TestEatCard( 255 );
				// Below 10 cards, only the part of the total above 9 scores. For example, fmCnt 8
				// with bakPee 2 gives 10, so the score rises by 1.
				if( fmCnt < 10 )
				{
					bakPee += fmCnt;
					if( bakPee >= 10 )
					{
						testScore += bakPee - 9;
					}
				}
				else
				{
					testScore += bakPee;
				}
				
				if( toUser )
				{
					// This difference can be negative, so dGo can end up below zero.
					dGo += testScore - mScore;
					dGoCc++;
				}
				else
				{
					dood += testScore - score;
					dood_Cc++;
				}
			}
		}
		
		// 카드 32 를 먹은 상태에 따른 피 점수
		int peeIdx = com.CheckCardEatedCard( 32 );
		int peeBonus;
		if( peeIdx >= 0 && com.m_GetCard_pee[peeIdx] != 32 && cntComFm > 8 )
		{
			peeBonus = (cntComFm == 9) ? 1 : 2;
		}
		else
		{
			peeBonus = 0;
		}
		
		// 서비스 카드가 남아 있으면 피 점수를 더 기대함
		int svcMy = user.GetServiceCardCount_MyCard(0);
		int svcCnt = user.GetServiceCardCount(0) + com.GetServiceCardCount(0) + svcMy;
		if( svcCnt < 4 )
		{
			int remain = 10 - ( user.GetServiceCardCount_MyCard(1) + user.GetServiceCardCount(1) + com.GetServiceCardCount(1) );
			// For example, svcCnt 1 with remain 7 gives Rand_2(3, 5+3+1) = Rand_2(3, 9).
			int svcAdd = ClbUtil.Rand_2( 3, ((remain > 5) ? 5 : remain) + (4 - svcCnt) + 1 );
			int peeTotal = cntComFm + peeBonus;
			if( peeTotal <= 8 )
			{
				// Only the part that pushes the total above 9 counts. For example, peeTotal 7 with
				// svcAdd 4 keeps 2.
				svcAdd = (peeTotal + svcAdd > 9) ? (peeTotal + svcAdd - 9) : 0;
			}
			peeBonus += svcAdd;
		}
		
		int gCc9Char = SpecialCardCount_HasGroup( 1, 9 );		
		int gCc4Char = SpecialCardCount_HasGroup( 1, 4 );
		int gCc8Char = SpecialCardCount_HasGroup( 1, 8 );
		// Several contributions are averaged so that many small sources do not add up past one
		// strong one.
		if( dood > 2 && dood_Cc > 1 )		dood /= dood_Cc;
		if( gCc8Char+gCc4Char > 0 )
		{
			isGo = ClbUtil.Rand_2(2,4);		
			if( cntComFm > 9 )
			{
				dood += isGo;	
			}else
			{
				if( cntComFm+isGo > 9 )
				{	dood +=	(cntComFm+isGo)-9;		}						
			}			
		}
		
		if( dood < 4 )
		{
			if( com.GetCardCount(7) >= 4 )
			{	
				if( SpecialCardCount_HasGroup(1,7) > 0 )
				{	dood ++;		}
			}
			
			if( com.GetCardCount(6) >= 4 )
			{
				if( SpecialCardCount_HasGroup(1,6) > 0 )
				{	dood ++;		}

			}						
		} 				
		if( dGo > 2 && dGoCc > 1 )	dGo /= dGoCc;
				
		// >>1 halves dGo; for a negative dGo it rounds toward minus infinity, so -3 becomes -2.
		isGo = peeBonus + dood - ((dGo)>>1);

		// A higher user.trend_danger raises the sum needed to reach 7.
		if( (score > 1) && (score+isGo+(1-user.trend_danger) >= 7) )
		{
			return 1;
		}
		if( goStopGod < 100 &&  m_Player[1].m_GoCnt > 1 && uluck_max > 10 )
		{			
			isGo += ClbUtil.Rand( (uluck_max/5) );
			if( score > 1 && (score+isGo >= 6) )
			{
				// Each use lowers uluck_max by 10, so this path stops once uluck_max is 10 or
				// below.
				uluck_max -= 10;
				return 1;
			}
		}	
		return 0;		
		
	}	
	
	/**
	 * The remaining GameInterface members do nothing and return fixed values.
	 */
	public int PY_UserHelpAfter(){ return -1;}
	public int	GetStepState(){ return 0; }
	public void SetStepState( int _StepState, int _ProcState, int proc ){};	
	public boolean FreePlayerHand(){ return true; }
	public boolean LoadPlayerHand(int index){ return true; }
	public void DrawTutorial( int _tutorialStep, int _smallProcStepState, int procParam ){};
	private void PushDrawGageIncrease(int add_g){};
	public void UpdateProcState( ){};
	public void DrawEffect( ){};	
	public void ChangeProcState( int _Next ){};
	public void GameStart( ){};	
	public void ApplyBettingUp(){};
	public int GetCardGroup( int card )	{ if( card < 5 ) return 3; if( card < 10 ) return 2; if( card < 100 ) return 1; return 0; }	
	public long GetCurChip_Game(){ return 0; }	
	public void SetCurChip_Game(long _curChip){};	
	public void AddCurChip_Game(long _addChip){};	
	public long GetChipCount_Game(){ return 0; }	
	public void SetChipCount_Game( long _chipCount ){};	
	public void AddChipCount_Game(long _addChip){};	
	public void ApplyAddChipCount(){};	
	public int	GetMissionGageCnt_Game(){ return 0; }
	public int	GetMissionGageMaxCnt_Game(){ return 0; }
	public void	AddMissionGageCnt_Game( int _addChip ){};
	
	public void SetMissionGageCnt_Game( short _cnt ){};	
	
	public boolean TouchRelease(int sx, int sy)	{ return true; }
	public boolean TouchClick(int sx, int sy)	{ return true; }
	public boolean TouchDrag(int sx, int sy)	{ return true; }
}
