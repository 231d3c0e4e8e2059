package com.ellator.game.casualgostpack.game.gostop;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.def;

public class Game_Gostop implements GameInterface {
	public byte[] m_GameCard = new byte[52];//카드를 저장합니다. 
	public int m_CurPlayer;					//현재 누구의 차례인가를 저장합니다. 
	public long m_TurnMoney;				//해당 턴의 소모금을 저장합니다.
	public long m_TurnRealMoney;			//해당 턴에 요청된 소모금을 저장합니다.
	public long m_TurnScore;				//해당 턴 현재 플레이어의 총점수입니다. 
	public int m_CardCur;					//힙에서 아직 뽑지 않은 첫 카드의 위치를 의미합니다. 
	public int[] m_Mission = new int[13];	//미션 정보를 담을변수입니다. 8번째 값은 미션카드의 수입니다. 
	public int cardMaxCount = 52;	//힙 카드의 최대 장수입니다. 
	public byte sceneVisual = 1;	// 0 일경우 시각효과를 사용하지 않는경우입니다. 1일경우 시각효과를 사용합니다.
	public int m_TakePeeCnt;				// PY_GetBloodCard로 가져가려고 한 피의 장수입니다.
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];	// 바닥카드를 저장합니다.
	private int thema;

	/**
	 * Scans only undrawn heap cards, from m_CardCur up to cardMaxCount. order is zero-based among
	 * matching cards; -1 means too few matches or an unknown group.
	 */
	public int IndexSpecialCardStackCard(int special_group, int order, int _flg) 	// int order 은 힙(쌓인패)에서 같은카드의 위치가 order번째 인것. int _flg 는 order번째 카드의 인덱스를 출력할것이냐, 카드값을 출력하냐를 결정한다. 0은 인덱스, 그외는 카드 값
	{
		int i;
		int idx=0;
		int pickvalue=11;

		switch (special_group)
		{
		// Group 9 matches every card, so this returns the order-th undrawn card; order 0 gives
		// m_CardCur itself.
		case 9:
			for (i=m_CardCur; i<cardMaxCount; i++)
			{
				if(idx == order)
				{
					if (_flg != 0) return m_GameCard[i];	// 카드값 뽑고 끝
					else return i;					// 카드 인덱스 뽑고 끝(디폴트)
				}
				idx++;
			}
			break;

		case 4: //광
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (m_GameCard[i] == 32 ||m_GameCard[i] == 41 || (m_GameCard[i] >= 47 && m_GameCard[i] < 52)) 
				{
					if(idx == order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == pickvalue) 
				{
					if(idx == order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 7: //7끗
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10) 
				{
					if(idx==order) 
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}
			break;

		case 8: //피

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5 )
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 5: //국진

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] > 100) 
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 6:	//9,10인 쌍피입니다.
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11) 
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		}
		return -1; //못찾음.
	}

	/**
	 * 특정 카드 한장을 인자로 받으면 그 카드와 같은 패한장을 바닥에서 찾아 배열의 인덱스로 반환합니다.
	 * 만일 해당 패가 없으면 -1을 반환합니다. 
	 * @param card_idx 특정 카드번호 한장
	 * @return 바닥 더미의 인덱스, 없으면 -1
	 */
	public int IndexFamilyCard_BackCard(int card_idx) 
	{
		int i;
		// Only slot 0 of each pile is compared, and the first matching pile in 0..11 wins.
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.

		if (card_idx >= 48) return -1; //에러
		for (i = 0; i<12; i++)//바닥 열두보드
		{
			if (m_BCard[i].backCard[0].card != 100)		// 제일 앞에 패가 있는 카드더미만 찾아.
			{
				if ((m_BCard[i].backCard[0].card >> 2) == card_kind) return i;
			}
		}
		return -1; //못찾음.
	}

	/**
	 * 바닥 열두보드에서 지정한 종류의 특수한패 중 order번째 카드를 찾습니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @param order 찾을 카드의 순번
	 * @param _flg 값이 0이면 바닥카드 배열의 인덱스를 리턴합니다. 그외는 해당위치의 패번호 리턴
	 * @return 찾은 인덱스나 패번호, 없으면 -1
	 */
	public int IndexSpecialCard_BackCard(int special_group, int order, int _flg) 
	{
		int i,j;
		int idx = 0;
		int pickvalue=11;
		BACKCARD[] m_Bcard = m_BCard;

		switch (special_group)
		{
		case 9:

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					// Slots are read as packed from slot 0: the first 100 ends the scan of this
					// pile.
					if (m_Bcard[i].backCard[j].card == 100) break;

					if(idx==order) // 같지않으면 다음배열로 넘어가자.
					{ 
						if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
						else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
					}
					idx++;
				}

			}

			break;

		case 4: //광


			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (m_Bcard[i].backCard[j].card == 32 ||m_Bcard[i].backCard[j].card == 41 || (m_Bcard[i].backCard[j].card >= 47 && m_Bcard[i].backCard[j].card < 52)) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card==100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] == pickvalue) 
					{
						if(idx==order)
						{//idx 가 같아지는 순간을 찾을때까지 continue
							if (_flg != 0) return m_Bcard[i].backCard[j].card;
							else return i;
						}
						idx++;
					}
				}
			}
			break;

		case 7://7끗

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] >= 5 && CardValue[m_Bcard[i].backCard[j].card] < 10) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}

				}
			}
			break;

		case 8: //피

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] < 5 ) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;

		case 5: //국진

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] > 100) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;

		case 6://쌍피

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] == 10 || CardValue[m_Bcard[i].backCard[j].card] == 11) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;
		}

		return -1; //못찾음.
	}

	/**
	 * "힙(쌓인카드)"에서 지정한 카드가 총 몇장존재하는가를 셉니다.
	 * @param card_idx 카드번호
	 * @return 카드가 가지는 갯수
	 */
	public int CountFamilyCardStackCard(int card_idx) 
	{
		int i;	
		int idx=0;
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.

		if (card_idx >= 48) return -1; //에러

		for (i=m_CardCur; i<cardMaxCount; i++)
			if ((m_GameCard[i]>>2) == card_kind) 
				idx++;

		return idx;
	}
	/**
	 * 바닥에 지정한 카드가 총 몇장존재하는가를 셉니다.
	 * @param card_idx 카드번호
	 * @return 카드가 가지는 갯수
	 */
	public int CountFamilyCardBackCard(int card_idx)
	{		
		int i,j;
		int idx=0;
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.
		BACKCARD[] m_Bcard = m_BCard;

		if (card_idx >= 48) return -1; //에러

		for (i=0; i<12; i++) 
			for(j = 0; j<8 ;j++)
			{
				if(m_Bcard[i].backCard[j].card == 100) break;

				if ((m_Bcard[i].backCard[j].card >> 2) == card_kind) //같은종류면.
					idx++;
			}

		return idx;

	}

	/**
	 * 상황에 따라 다양한 특수카드(예 쌍피, 비.. )가 몇장존재하는가를 셉니다.
	 * 단 범위를 정하지 않으면 전체 힙의 카드를 검사합니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardStackCard(int special_group)
	{
		// The default range is the whole undrawn heap.
		return CountSpecialCardStackCard(special_group, m_CardCur, cardMaxCount);
	}

	/**
	 * "힙(쌓인카드)"에서 상황에 따라 다양한 특수카드(예 쌍피, 비.. )가 몇장존재하는가를 셉니다.
	 * 단 범위를 지정하여 어디서부터 어디미만의 배열의 인덱스 범위를 지정합니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @param st_idx 시작할 지점입니다.(이 위치를 셉니다.)
	 * @param end_idx 끝 지점입니다.(이 위치는 안셉니다.) 
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardStackCard(int special_group, int st_idx, int end_idx)
	{
		int i;	// 시작지점		
		int idx=0; // 수량
		int pickvalue=11;

		switch (special_group)
		{
		case 9:
			idx = end_idx - 1 - st_idx;
			break;

		case 4: //광

			for (i=st_idx; i<end_idx; i++)
				if (m_GameCard[i] == 32 ||m_GameCard[i] == 41 || (m_GameCard[i] >= 47 && m_GameCard[i] < 52)) 
					idx++;

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] == pickvalue) 
					idx++;

			break;

		case 7: //7끗

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10 ) 
					idx++;

			break;

		case 8: //피

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] < 5 ) 
					idx++;

			break;

		case 5: //국진

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] > 100) 
					idx++;

			break;

		case 6://쌍피

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11) 
					idx++;

			break;		

		}
		return idx;
	}

	/**
	 * 바닥에서 특수카드가 몇장존재하는가를 셉니다.(예:광, 쌍피, 피 등)
	 * @param special_group 특수카드 그룹(0~9)
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardBackCard(int special_group)	//문양의 카드 수량
	{		
		int i,j;
		int idx=0;
		int pickvalue=11;
		BACKCARD[] m_Bcard = m_BCard;

		switch (special_group)
		{
		case 9:

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					else idx++;
				}

			break;

		case 4: //광


			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (m_Bcard[i].backCard[j].card == 32 ||
							m_Bcard[i].backCard[j].card == 41 ||
							(m_Bcard[i].backCard[j].card >= 47 && 
							m_Bcard[i].backCard[j].card < 52))
						idx++;
				}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] == pickvalue)
						idx++;
				}

			break;

		case 7: //7끗

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] >= 5 && CardValue[m_Bcard[i].backCard[j].card] < 10  )
						idx++;
				}

			break;

		case 8: //피

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(  m_Bcard[i].backCard[j].card  == 100 ) break;

					if (CardValue[m_Bcard[i].backCard[j].card]< 5  ) idx++;
				}

			break;

		case 5: //국진

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if( m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] > 100)
						idx++;
				}

			break;

		case 6://쌍피

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] == 10 || CardValue[m_Bcard[i].backCard[j].card] == 11)
						idx++;
				}

			break;
		}


		return idx;

	}

	/**
	 * 바닥 더미 중 세번째 칸까지 카드가 쌓인(뻑) 더미가 몇개인지 반환합니다.
	 * IndexBBak_BackCard()와 짝을 이루어 사용됩니다.
	 * @return 뻑 더미의 수
	 */
	public int CountBBak()
	{
		int i;
		int idx=0;

		for (i=0; i<12; i++)
			if (m_BCard[i].backCard[2].card != 100) 
				idx++;

		return idx;
	}

	/**
	 * 바닥에 존재하는 카드들 중 미션카드가 총 몇장이 존재하는가를 셉니다.
	 * @param flag 값이 0이면 카드미션을 셉니다. 그외 값이면 0을 반환합니다.
	 * @return 미션카드의 장수
	 */
	public int CountMissionCardBackCard(int flag) 
	{
		int i,j,k;
		int idx=0;

		//바닥에서, 미션이 몇장 있는가를 판단합니다.

		if(flag==0)	// 카드미션
		{
			for (i=0; i<12; i++) 
				for(j=0; j<8; j++) 
					for(k=0; k<m_Mission[8]; k++) 
						if(m_BCard[i].backCard[j].card == m_Mission[k]) {idx++; break;}

		}
		return idx;

	}

	/**
	 * 힙(Stack, 쌓인 카드뭉치를 의미합니다) 중 미션카드가 총 몇장이 존재하는가를 셉니다.
	 * @param flag 값이 0이면 카드미션을 셉니다. 그외 값이면 0을 반환합니다.
	 * @return 미션카드의 장수
	 */
	public int CountMissionCardStackCard(int flag) 
	{
		int i,j;
		int idx=0;

		//힙에서, 미션이 몇장 있는가를 판단합니다.

		if(flag==0)	// 카드미션
		{
			for (i = m_CardCur; i<cardMaxCount; i++)
				for(j=0; j<m_Mission[8]; j++) 
					if(m_GameCard[i] == m_Mission[j]) {idx++; break; }

		}
		return idx;

	}
	/**
	 * 바닥 더미 중 order번째 뻑 더미(세번째 칸까지 카드가 쌓인 더미)의 위치를 반환합니다.
	 * CountBBak()과 짝을 이루어 사용됩니다.
	 * @param order 찾을 뻑 더미의 순번
	 * @return 더미의 인덱스, 없으면 -1
	 */
	public int IndexBBak_BackCard(int order)
	{
		int i;
		int idx=0;

		for (i=0; i<12; i++)
		{
			if (m_BCard[i].backCard[2].card != 100) 
			{
				if(idx == order) return i;
				idx++;
			}
		}

		return -1;
	}

	/**
	 * 힙 배열에서 두 카드의 위치를 바꿉니다.
	 * 두 인덱스 모두 m_CardCur 이상 cardMaxCount 미만이어야 합니다.
	 * @param index_1 배열1의 index
	 * @param index_2 배열2의 index
	 * @return 바꿨으면 1, 아니면 0
	 */
	public int ChangeStackCardIndex(int index_1, int index_2)
	{
		int temp;

		// Only undrawn positions can be swapped; cards before m_CardCur stay where they are.
		if ( (index_1 < m_CardCur) || index_1 >= cardMaxCount ) return 0;
		if ( (index_2 < m_CardCur) || index_2 >= cardMaxCount ) return 0;

		temp = m_GameCard[index_1];
		m_GameCard[index_1] = m_GameCard[index_2];
		// temp holds the byte widened to int, so casting back restores the same card.
		m_GameCard[index_2] = (byte) temp;

		return 1;
	}

	/**
	 * 현재 플레이어가 상대에게서 피를 ct장 가져옵니다.
	 * 한번에 최대 4장씩 나누어 가져옵니다.
	 * @param ct 가져갈 장수
	 * @return 마지막으로 가져간 장수
	 */
	public int PY_GetBloodCard(int ct)
	{

		int cr=0;

		m_TakePeeCnt = ct;
		while(ct>0) {
			cr = 4;
			if(ct < 4) cr = ct;

			// The opponent's GetBloodCard is called with the current player as the receiver.
			if(m_CurPlayer == 0) m_Player[1].GetBloodCard(cr, m_Player[0]);
			else m_Player[0].GetBloodCard(cr, m_Player[1]);

			ct -= cr;
		}

		// Returns only the size of the last chunk: ct = 10 takes 4, 4, then 2 and returns 2. With
		// ct <= 0 nothing moves and 0 is returned, but m_TakePeeCnt still records ct.
		return cr;
	}
	public int PY_TakeCard(int flag)
	{
		return m_Player[m_CurPlayer].TakeCard(flag);
	}

	public void PY_AddMoney(int user, long money)
	{
		// User 0 is the local hero, whose money lives in def.defaultHeroData; other users use
		// their GamePlayer's gameData.
		if(user == 0) {// 0이면 나입니다.
			def.defaultHeroData.AddMoney(money);	
		} else {
			m_Player[user].gameData.AddMoney(money);
		}
	}

	public boolean PY_SubMoney(int user, long money)
	{
		if(user == 0) {// 0이면 나입니다.
			// Subtraction is adding the negated amount; the result is whatever AddMoney reports
			// for it.
			return def.defaultHeroData.AddMoney(-money);	
		} else {
			return m_Player[user].gameData.AddMoney(-money);
		}		
	}

	/**
	 * 상대에게서 money만큼 빼서 현재 플레이어에게 줍니다.
	 * 빼기에 실패하면 상대가 가지고 있던 금액만큼을 줍니다.
	 */
	public void PY_SubtractMoney(long money) 
	{
		long m=0;

		if(m_CurPlayer == 0) m = m_Player[1].gameData.GetMoney(); //낸사람(에게서 뺏은 금액)
		else m = def.defaultHeroData.GetMoney();	

		if(PY_SubMoney( ((m_CurPlayer==0)?1:0) ,money) == true)
		{
			PY_AddMoney(m_CurPlayer , money);
			m_TurnMoney = money;
			m_TurnRealMoney = money;
		}
		else
		{
			PY_AddMoney(m_CurPlayer , m); // 뺐는돈 다갖는다.
			m_TurnMoney = m; 	//낸사람의 잔여(뺏은 금액)금액을 설정한다.
			// m_TurnRealMoney always keeps the requested amount, while m_TurnMoney holds what was
			// actually moved.
			m_TurnRealMoney = money;
		}

		// The score is taken after the money moves, from the current player's total.
		m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
	}

	public void PY_PushSubtractMoney(long money) {
		//현재 플레이어가 무조건 상대에게 지불한다.
		PY_SubMoney(m_CurPlayer, money);
		PY_AddMoney(m_CurPlayer==0 ? 1 : 0, money);
	}

	public void BC_UiCardMoveSort()//움직이면서 소팅
	{
		//뒤쪽 더미에 카드가 있으면 앞쪽(0~6)의 빈 더미로 옮긴다.

		int from,to;

		switch(thema)
		{
		case 0:
		case 1:
		case 3:
		case 4:
			// With visual effects on, piles 7..11 are moved into empty piles among 0..6; otherwise
			// only piles 9..11 move.
			if(sceneVisual==1)//시각효과를 쓰는 경우
			{
				// Walks from the last pile downward, so higher piles are moved first.
				for(from=12-1; from>=7; from--)
					if(m_BCard[from].backCard[0].card != 100) 
						for(to=0; to<7; to++)	//비어있는 위치를 앞에서부터 찾는다.
							if(m_BCard[to].backCard[0].card == 100) 	
							{
								for(int j=0; j<8; j++) 
								{
									// All 8 slots are copied, then each source slot is marked
									// empty with 100.
									m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
									m_BCard[from].backCard[j].card=100;
								}
							}
			} else {	//시각효과 안주는 경우
				for(from=12-1; from>=9; from--)
					if(m_BCard[from].backCard[0].card != 100) 
						for(to=0; to<7; to++)			//비어있는 위치를 앞에서부터 찾는다.
							if(m_BCard[to].backCard[0].card == 100) 	
							{
								for(int j=0; j<8; j++) 
								{
									m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
									m_BCard[from].backCard[j].card=100;
								}
							}
			}
			break;
		case 2:
		default:
			for(from=12-1; from>=9; from--)
				if(m_BCard[from].backCard[0].card != 100) 
					for(to=0; to<7; to++)			//비어있는 위치를 앞에서부터 찾는다.
						if(m_BCard[to].backCard[0].card == 100) 	
						{
							//to에 from을 copy. from을 비운다고 보면된다.
							for(int j=0; j<8; j++) 
							{
								m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
								m_BCard[from].backCard[j].card=100;
							}
						}
				break;
		}
	}

	/**
	 * 바닥카드(백카드개념: 카드깔린것을 의미함) 중 같은 월의 패를 한 더미로 모아 정렬합니다.
	 * 같은 월의 패는 앞쪽 더미의 1~3칸으로 옮기고, 원래 더미는 비웁니다.
	 */
	public void BC_BackCardLineup()
	{
		int i;
		int first_same=0;	// 1번째로 같은종류의 카드
		int second_same=0;// 2번째로 같은종류의 카드
		int third_same=0;	// 3번째로 같은종류의 카드
		for(i=0;i<12;i++)	//모든 바닥 더미를 돌며 깔린 카드(48 미만)만.
		{
			// Only piles whose slot 0 holds a month card (below 48) act as a base for grouping.
			if(m_BCard[i].backCard[0].card < 48) 
			{
				//최대 3장 이므로
				first_same  = 0;	// 카드 더미 [] 위치
				second_same = 0;
				third_same  = 0;

				for(int j = i+1; j<12; j++)	//i+1부터 순서대로 가면서
				{
					//끝까지 같은 것을 찾자. 또 배열 위치를 얻어낸다.
					if( (m_BCard[i].backCard[0].card / 4) == (m_BCard[j].backCard[0].card / 4))
					{
						// Zero can serve as the "not found" mark because j starts at i+1, so a
						// real match is never pile 0.
						if(first_same==0) { first_same = j; continue;}
						if(second_same==0){ second_same= j; continue;}
						third_same = j;
					}
				}

				if(first_same != 0)		// i의 다른 패가 존재
				{
					// Matches fill slots 1..3 of pile i in pile order, and each source pile's slot
					// 0 is cleared.
					m_BCard[i].backCard[1].card = m_BCard[first_same].backCard[0].card;
					m_BCard[first_same].backCard[0].card = 100;		// 없앤다.
				}
				if(second_same != 0)
				{
					m_BCard[i].backCard[2].card = m_BCard[second_same].backCard[0].card;
					m_BCard[second_same].backCard[0].card = 100;		// 없앤다.
				}
				if(third_same != 0)
				{
					m_BCard[i].backCard[3].card = m_BCard[third_same].backCard[0].card;
					m_BCard[third_same].backCard[0].card = 100;		// 없앤다.
				}
			}
		}
	}
}
