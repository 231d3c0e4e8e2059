/*
 * Holds one player's state in a two-player Go-Stop round and the computer player's card choice.
 * That state is the hand, the captured piles sorted by kind, a queue of cards being picked up, and
 * the score and multiplier fields. Card slots hold card indices, with 100 marking an empty slot;
 * the family of a card is its index divided by 4. StageInit resets a round and MyOrderInit resets
 * each turn. SetGetCard files captured cards, and SetTakeCard, TakeCard and GetBloodCard move
 * cards through OtherPlayer into the pickup queue. GetScore and SetScore turn the piles into
 * points. GetComPlayCard ranks hand cards through SetStrategy, CheckBestCard,
 * CheckCardValue_BringMe and CheckThrowCardMerit, so OtherPlayer, CardValue and gameData must be
 * set before those calls.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GameChar;
import com.ellator.game.casualgostpack.data.GameCharInfo;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GamePlayer {

	/**
	 * Indices into uiNumberChange and eatCardNum_kind; NUM_CH_MAXNUM sizes both arrays.
	 */
	public static  final int NUM_CH_SCORE = 0;
	public static  final int NUM_CH_BBAK = 1;
	public static  final int NUM_CH_SHAKE = 2;
	public static  final int NUM_CH_EATCARD_GWANG = 3;
	public static  final int NUM_CH_EATCARD_10 = 4;
	public static  final int NUM_CH_EATCARD_TTI = 5;
	public static  final int NUM_CH_EATCARD_PEE = 6;
	public static  final int NUM_CH_MAXNUM = 7;
	
	public GameChar gameCha;
	
	/**
	 * Hand of up to ten card indices. 100 is an empty slot and 52 is the placeholder that
	 * BombCardDelete inserts. MyCardSort keeps the hand ascending, so real cards come first,
	 * placeholders next and empty slots last.
	 */
	public byte[] m_MyCard = new byte[10];
	/**
	 * Throw flags parallel to m_MyCard, where 1 marks a slot chosen by SetThrowCard or
	 * BombCardCheck; MyCardSort clears every flag.
	 */
	public byte[] m_TFCard = new byte[10];
    public int m_JokerTakeCnt;

	public int  m_ComOrPeople;
	/**
	 * Count of non-empty hand slots, placeholders included, recomputed after every deletion;
	 * AutoSelectCur and CheckEatCardAtBackcard scan only this many slots.
	 */
	public int m_CardCount;
	
	public int  m_MyOrder;
	/**
	 * Opponent; transfers, contested-set checks and AI scoring read and modify its piles directly.
	 */
	public GamePlayer OtherPlayer;

	/**
	 * Selected hand slot; 10 means nothing is selected.
	 */
	public int m_SelC;
	
	public int 	m_PlayState_Choice;
	public int 	m_PlayState_Turnup;
	public int  m_GoPoint;
	public int  m_GoCnt;
	public int m_Face;
	public int  m_MungFlag;//멍받
	public int m_PEndFlag1;//피박(1), 광박(0x10), 독박(0x100)
	public int m_EqualFlag;//뻑 
	public int m_ThreeFlag;
	public int m_KissFlag;
	public int m_BombFlag;
	public int m_BombCnt;
	public int m_AllFlag;
	public int m_BonusFlag;
	public int m_SelfThreeFlag;
	public int m_SpecialPeeTakeFlag;
	public int m_EatNineCard;
	
	/**
	 * Card index chosen to play; BombCardCheck and BombCardDelete compare hand cards with it by
	 * family.
	 */
	public int  m_SelCard;
	public int  m_TurCard;	
	public int  m_PickupCheckTick;
	public int  m_ShakeCnt;
	/**
	 * Grows through IncreaseBBakCnt; once it reaches 3, SetScore skips every multiplier and
	 * go-point bonus.
	 */
	public int  m_PeeCnt;
	/**
	 * Turn of the last IncreaseBBakCnt call; StageInit sets -100 so that it lies far before any
	 * real turn.
	 */
	public int m_Bbak_LastTurn;
	public byte[] CardValue;
	
	/**
	 * Slots 0 to 2 hold values whose family CheckMyPeeCard matches against, and slot 3 becomes 1
	 * on a match; StageInit fills slots 0 to 2 with 100 so they match no card family.
	 */
	public int[]  m_PeeBuf = new int[4];
	/**
	 * Timers: Update advances each nonzero entry every tick, so writing 1 starts a count that runs
	 * until it is cleared.
	 */
	public int[]  m_Emergency = new int[5];
	
	/**
	 * Check4Card writes the four card indices of a complete family here.
	 */
	public int  m_ChoCard[] = new int[8];
	public int   m_NotChoBack1;
	public int   m_NotChoBack2;
	
	/**
	 * Pickup queue of 16 slots with parallel back-stack, position, angle and tick arrays.
	 * SetPickupCard fills it front-first, and CheckPickupCard and GetPickupCardCount rely on it
	 * staying packed.
	 */
	public int[] m_PicCard = new int[16];
	public int[] m_PicCard_back_index = new int[16];
	public int[] m_PicCard_back_stack = new int[16];
	public int[] m_PicCard_Count = new int[16];
	public int[] m_PicCard_Angle = new int[16];
	public int[] m_PicCard_Offset_x = new int[16];
	public int[] m_PicCard_Offset_y = new int[16];	
	
	/**
	 * Cards filed by SetGetCard during the current turn; MyOrderInit clears it.
	 */
	public int[]  m_BeforePicCard = new int[16];
	public int  m_BeforePicCardCount;
	
	/**
	 * Captured piles by kind. Each slot holds a card index or 100, and MyCardTableSort packs
	 * entries to the front after removals.
	 */
	public byte m_GetCard_gwang[] = new byte[5];
	public byte m_GetCard_10[] = new byte[9];
	public byte m_GetCard_tti[] = new byte[10];
	public byte m_GetCard_pee[] = new byte[28];
	
	/**
	 * Scratch copies of the captured piles for what-if scoring: Copy_TestEatCard fills them,
	 * SetGetCard_TestEatCard adds to them and GetScore_TestEatCard reads them.
	 */
	public byte m_GetCard_gwang_test[] = new byte[5];
	public byte m_GetCard_10_test[] = new byte[9];
	public byte m_GetCard_tti_test[] = new byte[10];
	public byte m_GetCard_pee_test[] = new byte[28];
	
	/**
	 * Display orderings built by SortSpecailCard; the real piles stay in insertion order.
	 */
	public byte m_Sort_GetCard_10[] = new byte[9];
	public byte m_Sort_GetCard_tti[] = new byte[10];
	public int[] m_MkCk = new int[7];//0-광,1-미션,2-고도리,3-초단,4-청단,5-홍단
	/**
	 * CheckGodolee and CheckDan set a negative entry when both players hold cards of a set. A
	 * negative entry makes CheckCardValue_BringMe, CheckThrowCardMerit and SetStrategy ignore that
	 * set.
	 */
	public int[] m_MkCkFlg = new int[7];
	
	/**
	 * Per-slot AI scores filled by GetComPlayCard_Simple or CheckBestCard and sorted by
	 * GetComPlayCard. Check4Card also reuses the first 12 entries as family counters.
	 */
	public int[] temp = new int[20];
	
	/**
	 * m_VScore is the last score passed to RecordScore, and the AI reads it as that player's
	 * current standing.
	 */
	public long m_Mul, m_Score, m_TotalScore,m_VScore;
	public long m_ScoreOld;
	public int m_itemMulty;
	public int m_itemScore;
	/**
	 * Results of the last SetScore call, stored whatever bFinal is, unlike m_Mul, m_Score and
	 * m_TotalScore.
	 */
	public long storeMul;
	public long storeScore;
	public long storeMoney;
	public int itemMulty_cloth;
	public int itemMulty_go;
	public int itemMulty_gwang;
	public int itemMulty_Special;
	public int itemMulty_etc;
	public int itemMulty_act;
	
	/**
	 * Highlight countdowns: a change sets an entry to 5 or 4, and Update lowers it by one per tick
	 * down to zero.
	 */
	public byte uiNumberChange[] = new byte[NUM_CH_MAXNUM];//0-score,1-bbak,2-shake
	public byte eatCardNum_kind[] = new byte[NUM_CH_MAXNUM];//3-광, 4-열끗, 5-띠, 6-피
	public int kissCnt;
	public int equalCnt;
	public int clearAllCnt;
	
	public int m_PlayerNum;
	public int m_SelBackIndex;
	
	/**
	 * Per-card counters filled by MyCardStateSet, with each family's four entries holding one
	 * shared value.
	 */
	public byte[] CheckCard = new byte[48];
    /**
     * Per hand slot, MyCardStateSet stores 4 when all four cards of that family are out of the
     * deck and the opponent's hand, 1 when exactly one other visible card remains, and otherwise
     * 0.
     */
    public byte[] NumCard = new byte[10];
    public short[] PriorityNumCard = new short[10];
	
	Game_Gostop pPlayCanvas;
	
	public boolean bAsk_10_pee;
	
	/**
	 * Per-kind AI bonuses rebuilt by SetStrategy: entries 0 to 3 for the special sets, 5 for gwang
	 * and 8 for pee.
	 */
	public int strategyCardKind[] = new int[9];
	public int strategyMission;
	public GameCharInfo gameData;
	public int trend_fool;	// 전술 ai 멍청   (정세판단 ai)
	public int trend_danger;	// 전술 ai 위험점검   (정세판단 ai)
	public int trend_eat_pee;	// 전술 ai 피 먹기  (정세판단 ai)
	public int trend_eat_gwang;	// 전술 ai 광 먹기  (정세판단 ai)
	public int trend_eat_special;	// 전술 ai 열끗, 띠     (정세판단 ai)
	public int trend_quick; // 전술 ai 고스톱       (정세판단 ai)
	public int trend_mission; // 전술 ai 미션       (정세판단 ai)
	
	public int aiFoolTotal;
	public int aiFoolCnt;
	public int foolDegree;	// 멍청 정도

	/**
	 * Stores the canvas, the CardValue table, the character and the player number. For a computer
	 * player (pNo > 0) it clears the trend weights and draws foolDegree from the level, and it
	 * draws a starting aiFoolTotal only below level 50. It calls gameData.GetLevel(), so
	 * Set_GameData must run first.
	 */
	public void init(Game_Gostop pCan,byte []pCard,GameChar pCha,int pNo)
    {
    	pPlayCanvas=pCan;
    	CardValue=pCard;
    	gameCha=pCha;
    	m_PlayerNum=pNo;
    	
    	aiFoolCnt = 0;
    	aiFoolTotal = 0;
    	foolDegree = 0;
    	trend_fool = 0;
    	
    	if(pNo > 0)
    	{
    		trend_danger = 0;
    		trend_eat_pee = 0;
    		trend_eat_gwang = 0;
    		trend_eat_special = 0;
    		trend_quick = 0;
    		trend_mission = 0;
    		
    		foolDegree = ClbUtil.Rand_2(gameData.GetLevel(),(gameData.GetLevel()*2)+1);
    		if(gameData.GetLevel() < 50)
    		{
    			aiFoolTotal = ClbUtil.Rand_2(0, (gameData.GetLevel()/2) + 1);
    		}
    	}
    }

	/**
	 * Per-tick update: advances the started m_Emergency timers and counts the highlight timers
	 * down toward zero.
	 */
	public void Update()
	{
		int i;
		int j;
		for(i=0;i<5;i++)
		{
			if(m_Emergency[i]!=0)
				m_Emergency[i]++;
		}		
		
		for(j=0;j<NUM_CH_MAXNUM;j++)
			if(uiNumberChange[j]>0)
				uiNumberChange[j]--;
	}
	
	/**
	 * Adds to m_PeeCnt, notes the turn and starts the bbak highlight.
	 */
	public void IncreaseBBakCnt(int pCnt,int pTurn){
		m_PeeCnt+=pCnt;
		m_Bbak_LastTurn=pTurn;
		uiNumberChange[NUM_CH_BBAK]=5;
	}
	
	public void IncreaseShakeCnt(int pCnt){
		m_ShakeCnt+=pCnt;
		uiNumberChange[NUM_CH_SHAKE]=5;
	}
	
	/**
	 * Restarts the score highlight only when the value actually changes, so recording the same
	 * score each frame does not flash it.
	 */
	public void RecordScore(long score){
		if(score!=m_VScore)
			uiNumberChange[NUM_CH_SCORE]=5;
		m_VScore=score;
	}
	
	/**
	 * Uses GetCardCount(8), which counts a double pee as two, so the shown number is the weighted
	 * pee total and not the number of cards.
	 */
	public void RecordEatCard(){
		
		int count=GetCardCount(8);
		
		if(count!=eatCardNum_kind[NUM_CH_EATCARD_PEE])
		{
			eatCardNum_kind[NUM_CH_EATCARD_PEE]=(byte)count;
			uiNumberChange[NUM_CH_EATCARD_PEE]=4;
		}
		
	}
	
	/**
	 * Clears everything left from the previous round: hand, captured piles, set caches,
	 * multipliers and flags. It then returns cardcur unchanged. Item multipliers start at 1 and
	 * scores at 0, so a round with no items leaves products unchanged.
	 */
	public int StageInit(int gostop,byte[] backcard,int cardcur){

		int i;

		m_ComOrPeople = 0;

		m_MyOrder = 0;
		m_CardCount = 10;

		//전판 받기 정보들 삭제
		m_ShakeCnt=0;
		m_PeeCnt=0;
		m_BombFlag=0;
		m_Bbak_LastTurn=-100;
		m_PeeBuf[0] = 100;
		m_PeeBuf[1] = 100;
		m_PeeBuf[2] = 100;
		m_PeeBuf[3] = 0;

		m_GoPoint = 0;
		m_GoCnt = 0;

		m_MungFlag=0;//멍받
		clearAllCnt=0;
		kissCnt=0;
		equalCnt=0;

		// Also resets turn flags and empties both pickup queues.
		MyOrderInit();
		for(i=0;i< 10;i++)
			m_MyCard[i]=100;
		for(i=0; i < 10; i++)
			m_TFCard[i]=0;

		//죽은 정보 삭제
		m_BeforePicCardCount=0;
		for(i=0;i<16;i++)
			m_BeforePicCard[i]=100;

		for(i=0;i<5;i++)
			m_GetCard_gwang[i]=100;
		for(i=0;i<9;i++)
			m_GetCard_10[i]=100;
		for(i=0;i<10;i++)
			m_GetCard_tti[i]=100;
		for(i=0;i<28;i++)
			m_GetCard_pee[i]=100;
		for(i=0;i<9;i++)
			m_Sort_GetCard_10[i]=100;
		for(i=0;i<10;i++)
			m_Sort_GetCard_tti[i]=100;

		for(i=0;i<7;i++)
		{
			m_MkCk[i] = 0;
			m_MkCkFlg[i] = 0;
		}

		for(i=0;i<NUM_CH_MAXNUM;i++)
		{
			uiNumberChange[i]=0;
			eatCardNum_kind[i]=0;
		}
		
		ClbUtil.memset(m_Emergency, 0, 0, 5);
		ClbUtil.memset(strategyCardKind, 0, 0, 9);
		strategyMission = 0;

		m_Score=0;
		m_TotalScore=0;
		m_VScore=0;
		m_itemScore=0;
		storeMul=1;
		storeScore=0;
		storeMoney=0;

		m_itemMulty=1;
		itemMulty_cloth=1;
		itemMulty_go=1;
		itemMulty_gwang=1;
		itemMulty_Special=1;
		itemMulty_etc=1;
		itemMulty_act=1;

		m_PEndFlag1=0;
		m_EatNineCard=0;

		m_SelBackIndex=-1;
		
		bAsk_10_pee = false;

		return cardcur;
	}	

	/**
	 * Per-turn reset: clears selection, event flags and chosen cards, sets m_Mul back to 1 and
	 * empties the pickup queue and the captured-this-turn record.
	 */
	public void MyOrderInit()
	{
		m_SelC = 10;
		m_BombFlag=0;
		m_ThreeFlag=0;
		m_SelfThreeFlag=0;
		m_KissFlag=0;
		m_EqualFlag=0;
		m_AllFlag=0;
		m_BonusFlag=0;
		m_SpecialPeeTakeFlag=0;
		
		m_Mul = 1;
		m_SelCard = 100;
		m_TurCard = 100;

		m_NotChoBack1 = 100;
		m_NotChoBack2 = 100;

		for (int i=0;i<8;i++)
			m_ChoCard[i] = 100;
		InitPicCards();
		InitBeforePicCards();
	}

	/**
	 * Exchange sort of all ten slots in ascending order. Because 100 exceeds every card index,
	 * empties sink to the end, for example [100,5,3] becomes [3,5,100]. It clears every throw
	 * flag, so the flags have to be set again after a sort.
	 */
	public void MyCardSort()
	{
		int i, j;
		byte temp;

		for (i = 0; i < 10; i++)
		{
			for (j = i + 1; j < 10; j++)
			{
				if (m_MyCard[i] > m_MyCard[j])
				{
					temp = m_MyCard[i];
					m_MyCard[i] = m_MyCard[j];
					m_MyCard[j] = temp;
				}
			}
			m_TFCard[i] = 0;
		}
	}

	/**
	 * Packs non-100 entries to the front and keeps their relative order without sorting by value.
	 * Example: [7,100,9,100,2] becomes [7,9,100,100,2] at i=2 and [7,9,2,100,100] at i=4.
	 */
	public void MyCardTableSort(byte[] CT, int ct_len)
	{
		int i, k;

		for (i = 1; i < ct_len; i++)
		{
			if (CT[i] != 100)
			{
				for (k = 0; k < i; k++)
				{
					if (CT[k] == 100)
					{
						CT[k] = CT[i];
						CT[i] = 100;
						break;
					}
				}
			}
		}
	}

	/**
	 * Works out how many cards of each hand card's family are visible outside this hand. Deck
	 * cards from cardcur onward and the opponent's hand are marked unseen, and each family's seen
	 * count is summed into all four of its entries. While a family is short of 4, every hand card
	 * of it subtracts one. Example: two in hand, one on the table, one in the deck gives a sum of
	 * 3, then 2, then 1, so both slots get NumCard 1. It requires OtherPlayer.
	 */
	public void MyCardStateSet(byte[] backcard, int backcard_len, int cardcur)
	{
		int i;
		byte temp;

		for (i = 0; i < 48; i++)
		{
			CheckCard[i] = 1;
		}

		// Only cards below 48 are counted, so bonus cards and the 100 empties never index the
		// 48-entry table.
		for (i = cardcur; i < backcard_len; i++)
		{
			temp = backcard[i];
			if (temp < 48)
				CheckCard[temp] = 0;
		}

		for (i = 0; i < 10; i++)
		{
			temp = OtherPlayer.m_MyCard[i];
			if (temp < 48)
				CheckCard[temp] = 0;
		}

		//갯수 세기
		for (i = 0; i < 48; i += 4)
		{
			temp = (byte) (CheckCard[i] + CheckCard[i + 1] + CheckCard[i + 2] + CheckCard[i + 3]);
			CheckCard[i] = temp;
			CheckCard[i + 1] = temp;
			CheckCard[i + 2] = temp;
			CheckCard[i + 3] = temp;
		}

		for (i = 0; i < 10; i++) {
			temp = m_MyCard[i];
			if (temp < 48) {
				// Leaves a complete family at 4, so NumCard can report that all four are out.
				if (CheckCard[temp] < 4) {
					temp /= 4;
					temp *= 4;
					CheckCard[temp]--;
					CheckCard[temp + 1]--;
					CheckCard[temp + 2]--;
					CheckCard[temp + 3]--;
				}
			}
		}

		for (i = 0; i < 10; i++)
		{
			NumCard[i] = 0;
			if (m_MyCard[i] < 48)
			{
				temp = CheckCard[m_MyCard[i]];
				if (temp == 4 || temp == 1)
					NumCard[i] = temp;
			}
		}
	}

	/**
	 * Moves the listed cards from the opponent's piles into this player's pickup queue, passing
	 * each card's slot in the opponent's pile as its stack index. Cards the opponent does not hold
	 * are skipped. It returns -1 for an empty list and otherwise 1.
	 */
	public int SetTakeCardsAtEated(int[] EatedCard, int EatedCard_len)
	{
		int i;
		int k;
		int card;
		GamePlayer EatPly = OtherPlayer;
		if (EatedCard_len <= 0)
			return -1;

		for (k = 0; k < EatedCard_len; k++)
		{
			card = EatPly.CheckGroupKindEatedCard(EatedCard[k]);
			if (card >= 0)
			{
				// The slot has to be found before the blanking below, or the card would no longer
				// be found.
				i = EatPly.CheckCardEatedCard(EatedCard[k]);
				switch (card)
				{
				case 8:
					SetTakeCard((byte) EatedCard[k], i);
					EatPly.m_GetCard_pee[i] = 100;
					break;
				case 7:
					SetTakeCard((byte) EatedCard[k], i);
					EatPly.m_GetCard_tti[i] = 100;
					break;
				case 6:
					SetTakeCard((byte) EatedCard[k], i);
					EatPly.m_GetCard_10[i] = 100;
					break;
				case 5:
					SetTakeCard((byte) EatedCard[k], i);
					EatPly.m_GetCard_gwang[i] = 100;
					break;
				}
			}			
		}

		// Blanking leaves holes, so every pile is packed again and both players' display orderings
		// are rebuilt.
		MyCardTableSort(EatPly.m_GetCard_gwang, EatPly.m_GetCard_gwang.length);
		MyCardTableSort(EatPly.m_GetCard_10, EatPly.m_GetCard_10.length);
		MyCardTableSort(EatPly.m_GetCard_tti, EatPly.m_GetCard_tti.length);
		MyCardTableSort(EatPly.m_GetCard_pee, EatPly.m_GetCard_pee.length);

		SortSpecailCard(6);
		EatPly.SortSpecailCard(6);
		SortSpecailCard(7);
		EatPly.SortSpecailCard(7);

		return (1);
	}

	public void SetTakeCard(byte take_card, int backcard_stack)
	{
		SetPickupCard(take_card, -1, backcard_stack, 0, 0, 0);
	}

	/**
	 * Takes one card of the requested category from the opponent, scanning each pile from its last
	 * slot so the most recently filed match goes first. The index codes follow
	 * GetCardRelativeIndex, except that 8 takes only value-1 pee and 6 or 7 take any card of that
	 * pile. It returns 1 when a card moved and 0 when the opponent has none.
	 */
	public int TakeCard(int index)
	{
		int i;
		byte cardNum;
		GamePlayer EatPly = OtherPlayer;
		if (index == 1)
		{
			for (i = 9; i >= 0; i--)
			{
				if (EatPly.m_GetCard_tti[i] == 21 || EatPly.m_GetCard_tti[i] == 33 || EatPly.m_GetCard_tti[i] == 37)
				{
					cardNum = EatPly.m_GetCard_tti[i];
					// The relative index is computed while the card is still in the opponent's
					// pile.
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(1, cardNum));
					EatPly.m_GetCard_tti[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_tti, EatPly.m_GetCard_tti.length);
					SortSpecailCard(7);
					EatPly.SortSpecailCard(7);
					return (1);
				}
			}
		}
		else if (index == 2)
		{
			for (i = 9; i >= 0; i--)
			{
				if (EatPly.m_GetCard_tti[i] == 1 || EatPly.m_GetCard_tti[i] == 5 || EatPly.m_GetCard_tti[i] == 9)
				{
					cardNum = EatPly.m_GetCard_tti[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(2, cardNum));
					EatPly.m_GetCard_tti[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_tti, EatPly.m_GetCard_tti.length);
					SortSpecailCard(7);
					EatPly.SortSpecailCard(7);
					return (1);
				}
			}
		}
		else if (index == 3)
		{
			for (i = 9; i >= 0; i--)
			{
				if (EatPly.m_GetCard_tti[i] == 13 || EatPly.m_GetCard_tti[i] == 17 || EatPly.m_GetCard_tti[i] == 25)
				{
					cardNum = EatPly.m_GetCard_tti[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(3, cardNum));
					EatPly.m_GetCard_tti[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_tti, EatPly.m_GetCard_tti.length);
					SortSpecailCard(7);
					EatPly.SortSpecailCard(7);
					return (1);
				}
			}
		}
		else if (index == 4)
		{
			for (i = 27; i >= 0; i--)
			{
				if (EatPly.m_GetCard_pee[i] == 32 || EatPly.m_GetCard_pee[i] == 41 || (EatPly.m_GetCard_pee[i]>=47 && EatPly.m_GetCard_pee[i]<52))
				{
					cardNum = EatPly.m_GetCard_pee[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(8, cardNum));
					EatPly.m_GetCard_pee[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_pee, EatPly.m_GetCard_pee.length);
					return (1);
				}
			}

		}
		else if (index == 0)
		{
			for (i = 8; i >= 0; i--)
			{
				if (EatPly.m_GetCard_10[i] == 4 || EatPly.m_GetCard_10[i] == 12 || EatPly.m_GetCard_10[i] == 29)
				{
					cardNum = EatPly.m_GetCard_10[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(0, cardNum));
					EatPly.m_GetCard_10[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_10, EatPly.m_GetCard_10.length);
					SortSpecailCard(6);
					EatPly.SortSpecailCard(6);
					return (1);
				}
			}
		}
		else if (index == 5)
		{
			for (i = 4; i >= 0; i--)
			{
				if (EatPly.m_GetCard_gwang[i] != 100)
				{
					if(CardValue[EatPly.m_GetCard_gwang[i]] > 100)
					{
						cardNum = EatPly.m_GetCard_gwang[i];
						SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(5, cardNum));
						EatPly.m_GetCard_gwang[i] = 100;
						MyCardTableSort(EatPly.m_GetCard_gwang, EatPly.m_GetCard_gwang.length);
						return (1);
					}
				}
			}
		}
		else if (index == 8)
		{
			for (i = 27; i >= 0; i--)
			{
				if (EatPly.m_GetCard_pee[i] != 100)
				{
					if(CardValue[EatPly.m_GetCard_pee[i]] == 1)
					{
						cardNum = EatPly.m_GetCard_pee[i];
						SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(8, cardNum));
						EatPly.m_GetCard_pee[i] = 100;
						MyCardTableSort(EatPly.m_GetCard_pee, EatPly.m_GetCard_pee.length);
						return (1);
					}
				}
			}
		}
		else if (index == 7)
		{
			for (i = 9; i >= 0; i--)
			{
				if (EatPly.m_GetCard_tti[i] != 100)
				{
					cardNum = EatPly.m_GetCard_tti[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(7, cardNum));
					EatPly.m_GetCard_tti[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_tti, EatPly.m_GetCard_tti.length);
					SortSpecailCard(7);
					EatPly.SortSpecailCard(7);
					return (1);
				}
			}
		}
		else if (index == 6)
		{
			for (i = 8; i >= 0; i--)
			{
				if (EatPly.m_GetCard_10[i] != 100)
				{
					cardNum = EatPly.m_GetCard_10[i];
					SetTakeCard(cardNum, EatPly.GetCardRelativeIndex(6, cardNum));
					EatPly.m_GetCard_10[i] = 100;
					MyCardTableSort(EatPly.m_GetCard_10, EatPly.m_GetCard_10.length);
					SortSpecailCard(6);
					EatPly.SortSpecailCard(6);
					return (1);
				}
			}
		}

		return (0);
	}

	/**
	 * Returns the card's position counted only among cards of the given group in this player's
	 * piles, or -1. Example: with a pee pile of [41,20,32], kind 4 skips card 20 and gives card 32
	 * position 1. Kinds 5 and 8 count every slot, so their result equals the raw slot index.
	 */
	public int GetCardRelativeIndex(int card_kind, int cardNum)
	{
		int i;
		int cnt = -1;
		switch (card_kind)
		{
		case 0: // 고도리
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == 4 || m_GetCard_10[i] == 12 || m_GetCard_10[i] == 29)
				{
					cnt++;
					if (m_GetCard_10[i] == cardNum) return (cnt);
				}
			}
			break;
		case 1: // 홍단
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == 21 || m_GetCard_tti[i] == 33 || m_GetCard_tti[i] == 37)
				{
					cnt++;
					if (m_GetCard_tti[i] == cardNum) return (cnt);
				}
			}
			break;
		case 2: // 청단
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == 1 || m_GetCard_tti[i] == 5 || m_GetCard_tti[i] == 9)
				{
					cnt++;
					if (m_GetCard_tti[i] == cardNum) return (cnt);
				}
			}
			break;
		case 3: // 초단
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == 13 || m_GetCard_tti[i] == 17 || m_GetCard_tti[i] == 25)
				{
					cnt++;
					if (m_GetCard_tti[i] == cardNum) return (cnt);
				}
			}
			break;
		case 4: // 쌍피
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || (m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] <= 49))
				{
					cnt++;
					if (m_GetCard_pee[i] == cardNum) return (cnt);
				}
			}
			break;
		case 5: // 광
			for(i = 0; i < 5; i++)
			{
				cnt++;
				if (m_GetCard_gwang[i] == cardNum) return (cnt);
			}
			break;
		case 6: // 고도리 외 열끗
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] != 100 && CardValue[m_GetCard_10[i]] != 11)
				{
					cnt++;
					if (m_GetCard_10[i] == cardNum) return (cnt);
				}
			}
			break;
		case 7:
			for(i = 0; i < 10; i++)
			{
				// Kind 7 ignores cardNum: it returns 0 whenever the tti pile holds card index 5
				// and -1 otherwise.
				if (m_GetCard_tti[i] == 5) return 0;
			}
			break;
		case 8: // 피
			for(i = 0; i < 28; i++)
			{
				cnt++;
				if (m_GetCard_pee[i] == cardNum) return (cnt);
			}
			break;
		default:
			break;
		}
		return (-1);
	}

	/**
	 * Rebuilds the display copy of one pile. Kind 6 moves value-11 cards to the end of the tens.
	 * Kind 7 groups value 8 first, then 7, then 6, then the rest. The source pile must be packed,
	 * since any 100 inside the occupied range would be used as a CardValue index.
	 */
	public void SortSpecailCard(int card_kind)
	{
		int i, j, k;
		byte tempCard;

		if(card_kind==6)
		{
			System.arraycopy(m_GetCard_10, 0, m_Sort_GetCard_10, 0, m_GetCard_10.length);
			byte[] sort=m_Sort_GetCard_10;
			// Finds the last occupied slot; an empty pile leaves i at 0, so the swap loop does not
			// run.
			i = 8;
			while(i > 0)
			{
				if(sort[i] == 100) i--;
				else break;
			}
			for(j = i-1; j >= 0; j--)
			{
				if (CardValue[sort[j]] == 11)
				{
					for(k = i; k > j; k--)
					{
						if (CardValue[sort[k]] != 11)
						{
							tempCard = sort[k];
							sort[k] = sort[j];
							sort[j] = tempCard;
							break;
						}
					}
				}
			}
		}
		else if(card_kind==7)
		{
			System.arraycopy(m_GetCard_tti, 0, m_Sort_GetCard_tti, 0, m_GetCard_tti.length);
			byte[] sort=m_Sort_GetCard_tti;
			for(i = 1; i < 10; i++)
			{
				if(sort[i] == 100) break;					
				if (CardValue[sort[i]] == 8)
				{
					for(j = 0; j < i; j++)
					{
						if (CardValue[sort[j]] != 8)
						{
							tempCard = sort[j];
							sort[j] = sort[i];
							sort[i] = tempCard;
							break;
						}
					}
				}
			}	
			// k counts the leading value-8 cards, so the value-7 pass starts after them; the pass
			// at 813 then extends k over the value-7 run before the value-6 pass.
			k = 0;
			for(i = 0; i < 10; i++)
			{
				if(sort[i] == 100) break;					
				if (CardValue[sort[i]] == 8) 
					k++;
				else break;
			}
			for(j = k + 1; j < 10; j++)
			{
				if(sort[j] == 100) break;
				if (CardValue[sort[j]] == 7)
				{
					for(i = k; i < j; i++)
					{
						if (CardValue[sort[i]] != 7)
						{
							tempCard = sort[i];
							sort[i] = sort[j];
							sort[j] = tempCard;
							break;
						}
					}
				}
			}
			for(i = k; i < 10; i++) 
			{
				if(sort[i] == 100) break;					
				if (CardValue[sort[i]] == 7)
					k++;
				else break;
			}
			for(j = k + 1; j < 10; j++)
			{
				if(sort[j] == 100) break;
				if (CardValue[sort[j]] == 6)
				{
					for(i = k; i < j; i++)
					{
						if (CardValue[sort[i]] != 6)
						{
							tempCard = sort[i];
							sort[i] = sort[j];
							sort[j] = tempCard;
							break;
						}
					}
				}
			}
		}
	}	

	/**
	 * Files a captured card, sending card 32 to the pee pile through my_eat = 1.
	 */
	public void TakeCard_Send_MyEatCard(int cardnum)
	{
		int index;
		int card;

		card = cardnum;
		index = 0;
		if(card == 32) index = 1;

		SetGetCard(card, index);
	}

	/**
	 * Files one captured card by its CardValue band: 100 or more goes to gwang, 10 or more to
	 * tens, 5 or more to tti, and the rest to pee. It takes the first empty slot, and a card that
	 * finds its pile full is left out of the piles but still recorded. Tens and tti refresh their
	 * display ordering.
	 */
	public void SetGetCard(int CardIdx, int my_eat)
	{
		int i;

		byte card;

		card = CardValue[CardIdx];
		if (my_eat == 1)
		{
			// Card 32 normally falls in the tens band; with my_eat set it is forced into the pee
			// band.
			if (CardIdx == 32) card = 1;
			// 피로 분류 
		}
		if( card >= 100)
		{
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] == 100)
				{
					m_GetCard_gwang[i] = (byte)CardIdx;
					break;
				}	
			}
		}	
		else if( card >= 10)
		{
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == 100)
				{
					m_GetCard_10[i] = (byte)CardIdx;
					break;
				}
			}	
			SortSpecailCard(6);
		}	
		else if( card >= 5)
		{
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == 100)
				{
					m_GetCard_tti[i] = (byte)CardIdx;
					break;
				}
			}
			SortSpecailCard(7);
		}
		else
		{
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == 100)
				{
					m_GetCard_pee[i] = (byte)CardIdx;
					break;
				}
			}
		}

		// 획득카드 기록 
		if (m_BeforePicCardCount < m_BeforePicCard.length)
		{
			m_BeforePicCard[m_BeforePicCardCount++] = CardIdx;
		}
	}

	/**
	 * Marks every hand slot holding this card for throwing; indices 52 and above are ignored.
	 */
	public void SetThrowCard(int CardIdx)
	{
		if(CardIdx >= 52) return;

		int i;
		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == CardIdx)
			{
				m_TFCard[i] = 1;
			}	
		}
	}

	/**
	 * Returns the hand slot holding the card, or -1; indices 52 and above always give -1.
	 */
	public int CheckInThrowCard(int cardnum)
	{
		if(cardnum >= 52) return -1;
		for(int i = 0; i < 10; i++)
		{
			if(m_MyCard[i] == cardnum) return i;
		}

		return (-1);
	}

	public void InitBeforePicCards()
	{
		int i;

		m_BeforePicCardCount = 0;

		for (i = 0; i < m_BeforePicCard.length; i++)
		{
			m_BeforePicCard[i] = 100;
		}
	}

	/**
	 * Only card ids are reset; the parallel arrays are overwritten when SetPickupCard reuses a
	 * slot.
	 */
	public void InitPicCards()
	{
		int i;

		for (i = 0; i < m_PicCard.length; i++)
		{
			m_PicCard[i] = 100;
		}
	}

	/**
	 * Appends to the first empty queue slot with its tick counter at 0; when all 16 slots are used
	 * the card is not queued.
	 */
	public void SetPickupCard(int CardIdx, int back_index, int backcard_stack, int offset_x, int offset_y, int angle)
	{
		int i;

		for (i = 0; i < 16; i++)
		{
			if (m_PicCard[i] == 100)
			{
				m_PicCard[i] = CardIdx;
				m_PicCard_back_index[i] = back_index;
				m_PicCard_back_stack[i] = backcard_stack;

				m_PicCard_Offset_x[i] = offset_x;
				m_PicCard_Offset_y[i] = offset_y;
				m_PicCard_Angle[i] = angle;

				m_PicCard_Count[i] = 0;
				break;
			}
		}
	}

	/**
	 * Counts occupied slots and returns one less, which is the last occupied index of a packed
	 * queue, so an empty queue gives -1. It also resets m_PickupCheckTick.
	 */
	public int GetPickupCardCount()
	{
		byte j;
		byte i;

		m_PickupCheckTick = 0;

		for (i = 0, j = 0; i < 16; i++)
		{
			if (m_PicCard[i] != 100)
			{
				j++;
			}
		}
		j--;
		return (j);
	}

	/**
	 * Stops at the first empty slot, so it finds only cards in the packed front of the queue.
	 */
	public boolean CheckPickupCard(int cardCurrent)
	{
		int i;

		for (i = 0; i < 16; i++)
		{
			if (m_PicCard[i] == cardCurrent) return true;
			if (m_PicCard[i] == 100) break;
		}

		return false;
	}

	/**
	 * Puts the queue in the order of CardArr by swapping each listed card, with its parallel data,
	 * into slot j, then reverses the occupied part. Example: queue [A,B,C] with CardArr [C,A]
	 * becomes [C,B,A], then [C,A,B], and after reversal [B,A,C].
	 */
	public void SortPickupCard(byte[] CardArr, int CardArr_len)
	{
		int j, i;
		int count;

		int savedCard;
		int savedBackIndex;
		int savedBackStack;
		int savedOffsetX;
		int savedOffsetY;
		int savedAngle;

		for (j=0; j < CardArr_len; j++)
		{
			for (i = 0; i < 16; i++)
			{
				if (m_PicCard[i] == 100) break;

				if (CardArr[j] == m_PicCard[i])
				{
					if (j == i)continue;

					savedCard=m_PicCard[j];
					savedBackIndex=m_PicCard_back_index[j];
					savedBackStack=m_PicCard_back_stack[j];
					savedOffsetX=m_PicCard_Offset_x[j];
					savedOffsetY=m_PicCard_Offset_y[j];
					savedAngle=m_PicCard_Angle[j];

					m_PicCard[j]=m_PicCard[i];
					m_PicCard_back_index[j]=m_PicCard_back_index[i];
					m_PicCard_back_stack[j]=m_PicCard_back_stack[i];
					m_PicCard_Offset_x[j]=m_PicCard_Offset_x[i];
					m_PicCard_Offset_y[j]=m_PicCard_Offset_y[i];
					m_PicCard_Angle[j]=m_PicCard_Angle[i];

					m_PicCard[i]=savedCard;
					m_PicCard_back_index[i]=savedBackIndex;
					m_PicCard_back_stack[i]=savedBackStack;
					m_PicCard_Offset_x[i]=savedOffsetX;
					m_PicCard_Offset_y[i]=savedOffsetY;
					m_PicCard_Angle[i]=savedAngle;

					break;
				}
			}
		}

		// GetPickupCardCount returns the last index, so adding 1 gives the number of occupied
		// slots.
		count = GetPickupCardCount() + 1;

		for (j = 0; j < (count >> 1); j++)
		{
			i = (count - j) - 1;

			savedCard=m_PicCard[j];
			savedBackIndex=m_PicCard_back_index[j];
			savedBackStack=m_PicCard_back_stack[j];
			savedOffsetX=m_PicCard_Offset_x[j];
			savedOffsetY=m_PicCard_Offset_y[j];
			savedAngle=m_PicCard_Angle[j];

			m_PicCard[j]=m_PicCard[i];
			m_PicCard_back_index[j]=m_PicCard_back_index[i];
			m_PicCard_back_stack[j]=m_PicCard_back_stack[i];
			m_PicCard_Offset_x[j]=m_PicCard_Offset_x[i];
			m_PicCard_Offset_y[j]=m_PicCard_Offset_y[i];
			m_PicCard_Angle[j]=m_PicCard_Angle[i];

			m_PicCard[i]=savedCard;
			m_PicCard_back_index[i]=savedBackIndex;
			m_PicCard_back_stack[i]=savedBackStack;
			m_PicCard_Offset_x[i]=savedOffsetX;
			m_PicCard_Offset_y[i]=savedOffsetY;
			m_PicCard_Angle[i]=savedAngle;
		}		
	}

	/**
	 * Returns the hand slot of the card, or 0 when it is absent, which looks the same as a match
	 * in slot 0.
	 */
	public int GetCardOrder(int CardIdx)
	{
		int o = 0;
		int i;
		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == CardIdx)
			{
				o = i;
				break;
			}
		}		
		return (o);
	}	

	/**
	 * Moves every card of table stack pCard except CurFlag into the pickup queue after its last
	 * used slot, recording the stack's back_index and each card's position j. It blanks those
	 * positions and then shifts the remaining cards down toward slot 0.
	 */
	public void PickupBackCard(BACKCARD pCard, int CurFlag)
	{
		int i,j;

		for (i = 0; i < 16; i++)
		{
			if (m_PicCard[i] == 100) break;
		}
		for (j = 0; j < 8; j++)
		{
			if ( pCard.backCard[j].card!= 100)
			{
				if ( pCard.backCard[j].card != CurFlag)
				{
					m_PicCard[i] = pCard.backCard[j].card;
					m_PicCard_back_index[i] = pCard.back_index;
					m_PicCard_back_stack[i] = j;
					m_PicCard_Count[i] = 0;
					pCard.backCard[j].card = 100;
					i++;
				}
			}
		}
		for (i = 7; i >= 1; i--)
		{
			if (pCard.backCard[i].card != 100)
			{
				for (j = i - 1; j >= 0; j--)
				{
					if (pCard.backCard[j].card == 100)
					{
						pCard.backCard[j].card = pCard.backCard[i].card;
						pCard.backCard[i].card = 100;
					}
				}
			}
		}
	}

	/**
	 * Marks every hand slot in the same family as m_SelCard for throwing.
	 */
	public void BombCardCheck()
	{
		int i;

		for (i = 0; i < 10; i++)
		{
			if((m_MyCard[i]/4) == (m_SelCard/4))
			{
				m_TFCard[i] = 1;
			}				
		}
	}

	/**
	 * Removes every hand card in m_SelCard's family, packs the hand and inserts placeholder 52
	 * cards: two when bomb_count is 3 and one when it is 2. Example: eight cards with three of one
	 * family leave five, so slots 5 and 6 get 52 and m_CardCount becomes 7. The closing sort
	 * places the placeholders after the real cards.
	 */
	public void BombCardDelete(int bomb_count)
	{
		int i;

		for (i = 0; i < 10; i++)
		{
			if ((m_MyCard[i]/4) == (m_SelCard/4))
			{
				m_MyCard[i] = 100;
			}
			m_TFCard[i] = 0;
		}

		for (i = 1; i < 10; i++)
		{
			if (m_MyCard[i] != 100)
			{
				for (int j = 0; j < i; j++)
				{
					if (m_MyCard[j] == 100)
					{
						m_MyCard[j] = m_MyCard[i];
						m_MyCard[i] = 100;
						break;
					}
				}
			}
		}

		if (bomb_count == 3)
		{
			for (i = 0; i < 10; i++)
			{
				if (m_MyCard[i] == 100)
				{
					m_MyCard[i+1] = 52;
					m_MyCard[i] = 52;
					break;
				}
			}
		}
		else if (bomb_count == 2)
		{
			for (i = 0; i < 10; i++)
			{
				if (m_MyCard[i] == 100)
				{
					m_MyCard[i] = 52;
					break;
				}
			}
		}

		m_CardCount = 0;

		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] != 100) m_CardCount++;
		}	
		m_SelC = 10;
		MyCardSort();
	}	

	/**
	 * Puts CurSelCard on the table stack whose bottom card equals CurFlag. CurFlag 100 selects an
	 * empty stack and starts it, returning 1. Otherwise the card goes into the first free of slots
	 * 1 to 3 and 2 is returned. It returns 0 when no stack matches, and only the first matching
	 * stack is used.
	 */
	public int ChoiceSendBack(int CurFlag, int CurSelCard, BACKCARD[] pCard, int pCard_len)
	{
		int k;
		int i = 0;

		for (k = 0; k < pCard_len; k++)
		{
			if ( pCard[k].backCard[0].card == CurFlag)
			{
				if (CurFlag == 100)
				{
					pCard[k].backCard[0].card = CurSelCard;
					i = 1;
				}
				else
				{
					if (pCard[k].backCard[1].card == 100)
					{
						pCard[k].backCard[1].card = CurSelCard;
					}
					else if (pCard[k].backCard[2].card == 100)
					{
						pCard[k].backCard[2].card = CurSelCard;
					}
					else if (pCard[k].backCard[3].card == 100)
					{
						pCard[k].backCard[3].card = CurSelCard;
					}
					i = 2;
				}
				break;
			}
		}
		return (i);
	}

	/**
	 * Removes the first slot holding m_SelCard, then recounts, clears the selection and sorts so
	 * the hand stays packed.
	 */
	public void ChoiceCardDelete()
	{
		int i;

		for (i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == m_SelCard)
			{
				m_MyCard[i] = 100;
				m_TFCard[i] = 0;
				break;
			}
		}

		m_CardCount = 0;

		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] != 100) m_CardCount++;
		}	
		m_SelC = 10;
		MyCardSort();
	}

	/**
	 * Clears one slot by index and repacks the hand the same way as ChoiceCardDelete.
	 */
	public void CardDelete_Index(int idx)
	{
		m_MyCard[idx] = 100;
		m_TFCard[idx] = 0;
		m_CardCount = 0;

		for(int i = 0; i < 10; i++)
		{
			if (m_MyCard[i] != 100) m_CardCount++;
		}	
		m_SelC = 10;
		MyCardSort();
	}	

	/**
	 * Removes one card from the pile chosen by kind code: 0 or 6 for tens, 1 to 3 or 7 for tti, 4
	 * or 8 for pee, 5 for gwang. It repacks the pile and its display order only when something was
	 * removed, and returns whether it was.
	 */
	public boolean CardDelete_Kind(int kind, int cardnum)
	{
		int i;
		boolean rc = false;

		if(kind==0 || kind==6)
		{	
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == cardnum)
				{	
					m_GetCard_10[i] = 100;
					rc = true;
					break;
				}
			}
			if(rc) 
			{
				MyCardTableSort(m_GetCard_10, m_GetCard_10.length);
				SortSpecailCard(6);	
			}
		}
		else if(kind>=1 && kind<=3 || kind==7)
		{	
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == cardnum)
				{	
					m_GetCard_tti[i] = 100;
					rc = true;
					break;
				}
			}
			if(rc) 
			{
				MyCardTableSort(m_GetCard_tti, m_GetCard_tti.length);
				SortSpecailCard(7);	
			}
		}
		else if(kind==4 || kind==8)
		{	
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == cardnum)
				{	
					m_GetCard_pee[i] = 100;
					rc = true;
					break;
				}
			}
			if(rc) 
			{
				MyCardTableSort(m_GetCard_pee, m_GetCard_pee.length);			
			}					
		}
		else if(kind==5)
		{	
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] == cardnum)
				{	
					m_GetCard_gwang[i] = 100;
					rc = true;
					break;
				}
			}
			if(rc) 
			{
				MyCardTableSort(m_GetCard_gwang, m_GetCard_gwang.length);				
			}					
		}

		return rc;
	}	

	/**
	 * Matches the card's family against the three m_PeeBuf entries. On a match it consumes that
	 * entry, sets m_PeeBuf[3], raises m_ThreeFlag and marks m_SelfThreeFlag, then returns 1;
	 * otherwise it returns 0.
	 */
	public int CheckMyPeeCard(int cardnum)
	{
		int i;

		for (i = 0; i < 3; i++)
		{
			if (m_PeeBuf[i] / 4 == cardnum / 4)
			{
				m_PeeBuf[i] = 100;
				m_PeeBuf[3] = 1;
				m_ThreeFlag++;
				m_SelfThreeFlag=1;
				return (1);
			}
		}
		return (0);
	}

	/**
	 * Looks at the first hand card in the same family: 1 if its NumCard is 4, 0 otherwise, and -1
	 * when none is held. It depends on MyCardStateSet having run and stops at the first empty
	 * slot.
	 */
	public int CheckEatState_MyCard(int cardnum)
	{
		int i;
		int card_num = cardnum; 
		for (i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == 100)
				break;

			if ((m_MyCard[i] >> 2) == (card_num >> 2))
			{
				if (NumCard[i] == 4)
				{
					return (1);
				}
				else
				{
					return (0);
				}
			}
		}
		return (-1);
	}

	/**
	 * Mission array as used here: entries 0 to 3 are mission cards (100 unused), 4 is the score
	 * multiplier, 7 is the owner (-1 while open) and 8 is the required count. It returns 2 if this
	 * player already owned the mission, 1 if it owns it after the check, and 0 otherwise. The
	 * first player to reach the count claims it, because entry 7 then stops being -1.
	 */
	public int CheckMissionSuccess(int[] Mission)
	{
		int i,k;
		if (Mission[7] == m_PlayerNum)
			return 2;

		int num;

		if (Mission[7] == -1)
		{		
			m_MkCk[1] = 0;
			for(i = 0; i < 4; i++)
			{
				if(Mission[i] == 100) continue;

				num = CardValue[Mission[i]];
				// Card 32 can be filed as a ten or as pee, so the tens are searched first and the
				// pee pile only if the loop ran to 9 without a break.
				if (Mission[i] == 32)
				{
					for (k = 0; k < 9; k++)
					{
						if (m_GetCard_10[k] == Mission[i])
						{
							m_MkCk[1] = m_MkCk[1] + 1;
							break;
						}
					}

					if (k >= 9)
					{
						for (k = 0; k < 28; k++)
						{
							if (m_GetCard_pee[k] == Mission[i])
							{
								m_MkCk[1] = m_MkCk[1] + 1;
								break;
							}	
						}

					}
				}
				else if(num < 5)
				{
					for (k = 0; k < 28; k++)
					{
						if (m_GetCard_pee[k] == Mission[i])
						{
							m_MkCk[1] = m_MkCk[1] + 1;
							break;
						}	
					}
				}
				else if(num < 10)
				{
					for (k = 0; k < 10; k++)
					{
						if (m_GetCard_tti[k] == Mission[i])
						{
							m_MkCk[1] = m_MkCk[1] + 1;
							break;
						}	
					}
				}
				else if(num < 100)
				{
					for (k = 0; k < 9; k++)
					{
						if (m_GetCard_10[k] == Mission[i])
						{
							m_MkCk[1] = m_MkCk[1] + 1;
							break;
						}	
					}
				}
				else
				{
					for (k = 0; k < 5; k++)
					{
						if (m_GetCard_gwang[k] == Mission[i])
						{
							m_MkCk[1] = m_MkCk[1] + 1;
							break;
						}	
					}
				}
			}

			// Example: with Mission[8] = 2 and two listed cards captured, m_MkCk[1] is 2, so this
			// player becomes owner and the success display timer starts.
			if (m_MkCk[1] == Mission[8])
			{
				Mission[7] = m_PlayerNum;
				GameMain.gameGostop.missionSuccessTick=10;
			}
		}

		if (Mission[7] == m_PlayerNum) // 미션달성 
			return 1;
		else 
			return 0;
	}

	/**
	 * Returns 1 when the current chance condition is met and 0 when it is not or when the chance
	 * result is already decided. Case 2 uses the weighted pee count.
	 */
	public int CheckMissionChance(int mission, int CanDiff)
	{
		if (pPlayCanvas.bChanceSuccess >= 0)
			return 0;
		
		switch(mission)
		{
		case 0:
			if (m_GoCnt >= 6) return 1;//6고 이상
			break;
		case 1:
			if((m_PEndFlag1&1)!=0 && (m_PEndFlag1&0x10)!=0) return 1;//피박, 광박
			break;
		case 2:
			if (GetCardCount(8) >= 25) return 1;//피 25장 이상
			break;
		case 3:
			if (GetCardCount(6) >= 8) return 1;//열끗 8장 이상
			break;
		case 4:
			if (GetCardCount(7) >= 9) return 1;//띠 9장 이상
			break;
		case 5:
			if(GetCardCount(5) >= 5 && GetCardCount(0) >= 3) return 1;//5광, 고도리
			break;
		case 6:
			if(GetCardCount(1) >= 3 && GetCardCount(2) >= 3 && GetCardCount(3) >= 3) return 1;//홍,청,초단 3장씩 먹음
			break;
		}

		return (0);
	}

	/**
	 * Returns the code of the pile that holds the card (8 pee, 7 tti, 6 tens, 5 gwang) or -1. The
	 * pile is chosen with the same CardValue bands as SetGetCard, and card 32 is looked for in the
	 * tens and then in the pee.
	 */
	public int CheckGroupKindEatedCard(int cardnum)
	{
		int i;
		byte card_value;
		if (cardnum >= 52)
			return (-1);

		card_value = CardValue[cardnum];
		if (cardnum == 32)
		{
			for (i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == cardnum)
				{
					return (6);
				}	
			}

			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == cardnum)
				{
					return (8);
				}	
			}
		}
		else if( card_value < 5)
		{
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == cardnum)
				{
					return (8);
				}	
			}
		}
		else if( card_value < 10)
		{
			for (i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == cardnum)
				{
					return (7);
				}	
			}
		}
		else if( card_value < 100)
		{
			for (i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == cardnum)
				{
					return (6);
				}	
			}
		}
		else
		{
			for (i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] == cardnum)
				{
					return (5);
				}	
			}
		}
		// 먹은카드에 등록 안된카드
		return (-1);
	}

	/**
	 * Same lookup as CheckGroupKindEatedCard but returns the slot index, so the caller must
	 * already know which pile it refers to.
	 */
	public int CheckCardEatedCard(int cardnum)
	{
		int i;
		byte card_value;
		if (cardnum >= 52)
			return (-1);

		card_value = CardValue[cardnum];
		if (cardnum == 32)
		{
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == cardnum)
				{
					return (i);
				}
			}
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == cardnum)
				{
					return (i);
				}		
			}
		}
		else if (card_value < 5) 
		{
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == cardnum)
				{
					return (i);
				}		
			}
		}
		else if( card_value < 10) 
		{
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == cardnum)
				{
					return (i);
				}	
			}
		}
		else if( card_value < 100)
		{
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == cardnum)
				{
					return (i);
				}	
			}
		}
		else
		{
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] == cardnum)
				{
					return (i);
				}
			}
		}
		// 먹은카드에 등록 안된카드
		return (-1);
	}

	/**
	 * Returns the hand slot or -1, stopping at the first empty slot, so the hand must be sorted.
	 */
	public int CheckCardMyCard(int cardnum)
	{
		int i;
		if (cardnum >= 52)
			return (-1);

		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == 100)
				return (-1);

			if (m_MyCard[i] == cardnum)
				return (i);
		}

		return (-1);	
	}	

	/**
	 * Counts captured cards in the card's family across all four piles; indices 52 and above give
	 * 0.
	 */
	public int CountFamilyCardEatedCard(int cardnum)
	{
		int i, family;
		int count;

		if (cardnum >= 52)
			return 0;

		family = cardnum >> 2;
		count = 0;

		for(i = 0; i < 28; i++)
		{
			if (m_GetCard_pee[i] != 100)
			{
				if ((m_GetCard_pee[i] >> 2) == family)
				{
					count++;
				}		
			}	
		}
		for(i = 0; i < 10; i++)
		{
			if (m_GetCard_tti[i] != 100)
			{
				if ((m_GetCard_tti[i] >> 2) == family)
				{
					count++;
				}	
			}
		}
		for(i = 0; i < 9; i++)
		{
			if (m_GetCard_10[i] != 100)
			{
				if ((m_GetCard_10[i] >> 2) == family)
				{
					count++;
				}	
			}
		}
		for(i = 0; i < 5; i++)
		{
			if (m_GetCard_gwang[i] != 100)
			{
				if ((m_GetCard_gwang[i] >> 2) == family)
				{
					count++;
				}	
			}
		}
		return (count);
	}

	/**
	 * Counts hand cards of the same family up to the first empty slot.
	 */
	public int CountFamilyCardMyCard(int cardnum)
	{
		int i, family;
		int count;

		if (cardnum >= 52)
			return 0;

		family = cardnum >> 2;
		count = 0;

		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == 100)
				break;

			if ((m_MyCard[i] >> 2) == family)
			{
				count++;
			}
		}
		return (count);
	}

	/**
	 * Returns the hand slot of the oder-th card (counting from 0) in the card's family, or -1.
	 * Empty slots hold 100, whose family lies beyond every real card's family, so they never
	 * match.
	 */
	public int IndexFamilyCardMyCard(int cardnum, int oder)
	{
		int i, family;
		int count;
		int myndx;

		family = cardnum >> 2;
		count = 0;
		myndx = -1;
		for(i = 0; i < 10; i++)
		{
			if ((m_MyCard[i] >> 2) == family)
			{
				if (count == oder)
					return (i);
				count++;
			}
		}
		return (myndx);
	}

	/**
	 * Finds the oder-th hand card of a group (0 godori, 1 to 3 the dan sets, 4 double pee, 5
	 * gwang, 6 tens, 7 tti, 8 pee, 9 any). It returns the card index when cardnum is nonzero and
	 * the slot otherwise, or -1. Group 9 skips only empty slots, so placeholders count.
	 */
	public int IndexSpecialCardMyCard(int group,int oder, int cardnum)
	{
		int i;
		int count;
		int myndx;

		count = 0;
		myndx = -1;
		if (group == 0) // 고도리
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] == 11)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 1) // 홍단
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] == 8)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 2) // 청단
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] == 7)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 3) // 초단
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] == 6)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 4) // 쌍피
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] == 32 || m_MyCard[i] == 41 || (m_MyCard[i] >= 47 && m_MyCard[i] <= 49))
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 5) // 광
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] > 100)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 6) // 열끗
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] >= 10 && CardValue[m_MyCard[i]] < 100)
				{
					if(count == oder) 
					{
						if(cardnum != 0) 
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 7) // 띠
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] >= 5 && CardValue[m_MyCard[i]] < 10)
				{
					if(count == oder) 
					{
						if(cardnum != 0)
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 8) // 피
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] >= 52)
					continue;

				if (CardValue[m_MyCard[i]] < 5)
				{
					if(count == oder) 
					{
						if(cardnum != 0) 
						{
							return m_MyCard[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
		}
		else if (group == 9) // 모든 카드
		{
			for(i = 0; i < 10; i++) 
			{
				if (m_MyCard[i] == 100)
					continue;

				if(count == oder) 
				{
					if(cardnum != 0)
					{
						return m_MyCard[i];
					}
					else
					{
						return (i);
					}
				}
				count++;
			}
		}
		return (myndx);
	}

	/**
	 * Same search as IndexSpecialCardMyCard over the captured piles, for groups 0 to 8; any other
	 * group returns -1. Groups 1 to 3 only set the tti value to match and fall through to the
	 * shared loop at the end.
	 */
	public int IndexSpecialCardByEated(int group, int oder, int cardnum)
	{
		int i;
		int kind;
		int count;
		int myndx;

		count = 0;
		myndx = -1;
		if (group == 0) // 고도리
		{
			for (i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == 100)
					continue;

				if (CardValue[m_GetCard_10[i]] == 11)
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_10[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		if (group == 1)
		{
			kind = 8;
		}
		else if (group == 2)
		{
			kind = 7;
		}
		else if (group == 3)
		{
			kind = 6;
		}
		else if (group == 4)
		{
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == 100)
					continue;

				if (m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || (m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] <= 49))
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_pee[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		else if (group == 5)
		{
			for (i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] == 100)
					continue;

				if (CardValue[m_GetCard_gwang[i]] > 100)
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_gwang[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		else if (group == 6) // 열끗
		{
			for (i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] == 100)
					continue;

				if(CardValue[m_GetCard_10[i]] >= 10 && CardValue[m_GetCard_10[i]] < 100)
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_10[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		else if (group == 7) // 띠
		{
			for (i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] == 100)
					continue;

				if(CardValue[m_GetCard_tti[i]] >= 5 && CardValue[m_GetCard_tti[i]] < 10)
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_tti[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		else if (group == 8)
		{
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] == 100)
					continue;

				if (CardValue[m_GetCard_pee[i]] < 5)
				{
					if (oder == count)
					{
						if (cardnum != 0)
						{
							return m_GetCard_pee[i];
						}
						else
						{
							return (i);
						}
					}
					count++;
				}
			}
			return (myndx);
		}
		else
		{
			return (myndx);
		}
		for (i = 0; i < 10; i++)
		{
			if (m_GetCard_tti[i] == 100)
				continue;

			if (CardValue[m_GetCard_tti[i]] == kind)
			{
				if (oder == count)
				{
					if (cardnum != 0)
					{
						return m_GetCard_tti[i];
					}
					else
					{
						return (i);
					}

				}
				count++;
			}
		}
		return (myndx);
	}

	/**
	 * Returns 1 when one of the first m_CardCount hand cards shares a family with the bottom card
	 * of some table stack. Failing that it returns 0 when a card from 48 to 52 is held,
	 * placeholder included, and -1 otherwise.
	 */
	public int CheckEatCardAtBackcard(BACKCARD[] BackCard, int BackCard_len)
	{
		int i,k,family;
		for (i = 0; i < m_CardCount; i++)
		{
			family = m_MyCard[i] >> 2;
			for (k = 0; k < BackCard_len; k++)
			{
				if (BackCard[k].backCard[0].card >> 2 == family)
					return (1);
			}
		}

		for (i = 0; i < m_CardCount; i++)
		{
			if (m_MyCard[i] >= 48 && m_MyCard[i] <= 52)
			{
				return (0);
			}
		}
		return (-1);
	}

	/**
	 * Counts cards per family on the table stacks' first four positions (flag 0) or in the hand
	 * (any other flag). At the first family with all four, it writes their indices to m_ChoCard
	 * and returns true. It overwrites temp[0..11], so it must not run between AI scoring and the
	 * sort in GetComPlayCard.
	 */
	public boolean Check4Card(BACKCARD[] BackCard, int BackCard_len, int flag)
	{
		int i,k,family;		
		for (i = 0; i < 12; i++) temp[i] = 0;
		
		if (flag == 0)
		{
			for (i = 0; i < BackCard_len; i++)
			{
				for (k = 0; k < 4; k++)
				{
					if (BackCard[i].backCard[k].card < 48)
					{
						family = BackCard[i].backCard[k].card / 4;
						temp[family] = temp[family] + 1;
					}
				}
			}
		}
		else
		{
			for (i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 48)
				{
					family = m_MyCard[i] / 4;	
					temp[family] = temp[family] + 1;
				}
			}
		}	

		for (i = 0; i < 12; i++)
		{
			if (temp[i] == 4)
			{
				m_ChoCard[0] = i * 4;
				m_ChoCard[1] = i * 4 + 1;
				m_ChoCard[2] = i * 4 + 2;
				m_ChoCard[3] = i * 4 + 3;
				return (true);
			}
		}
		return (false);		
	}

	/**
	 * Returns the gwang count only when it differs from the value cached in m_MkCk[0], and
	 * otherwise 0, so a repeat call with no change reports 0.
	 */
	public int CheckGwang()
	{
		byte i,count;

		count = 0;
		for(i = 0; i < 5; i++)
		{
			if (m_GetCard_gwang[i] != 100) count++;
		}
		if(count != m_MkCk[0])
		{
			m_MkCk[0] = count;
			return (count);
		}
		return 0;
	}

	/**
	 * Counts value-11 tens and acts only when the count changed. If the opponent holds none, this
	 * player's flag takes the count and the count is returned. If both hold some, the set is
	 * contested: this player's flag becomes -1 and the opponent's becomes -count, or -5 when it
	 * holds 2 against this player's 1. That path returns 0.
	 */
	public int CheckGodolee()
	{
		byte i, count;

		count = 0;
		for(i = 0; i < 9; i++)
		{
			if (m_GetCard_10[i] != 100 && CardValue[m_GetCard_10[i]] == 11) count++;
		}
		if((int)count != m_MkCk[2])
		{

			GamePlayer player=OtherPlayer;
			m_MkCk[2] = count;
			byte specialCardCount=(byte) player.GetCardCount(0);

			if( specialCardCount== 0)
			{
				player.m_MkCk[2] = 0;
				m_MkCkFlg[2] = count;
				return m_MkCk[2];
			}
			else if(specialCardCount == 2 && count == 1)
			{
				player.m_MkCk[2] = specialCardCount;
				player.m_MkCkFlg[2] =-5;
				m_MkCkFlg[2] = -1;	
			}
			else
			{
				player.m_MkCk[2] = specialCardCount;
				player.m_MkCkFlg[2] = -specialCardCount;
				m_MkCkFlg[2] = -1;
			}
		}
		return 0;
	}

	/**
	 * Dan variant of CheckGodolee: tan_kind 3 counts value-6 tti into m_MkCk[3] against the
	 * opponent's GetCardCount(3), 4 counts value 7 against GetCardCount(2), and 5 counts value 8
	 * against GetCardCount(1). Any other kind returns 0.
	 */
	public int CheckDan(int tan_kind)
	{
		int i, k, you_kind;
		byte count;

		k = 3;
		i = 5;
		if(tan_kind == 3)
		{
			you_kind = 6;
			k = 3;i= 3;
		}
		else if(tan_kind == 4)
		{
			you_kind = 7;
			k = 2;i= 4;
		}
		else if(tan_kind == 5)
		{
			you_kind = 8;
			k = 1;i= 5;
		}
		else return 0;

		count = 0;
		for(int j = 0; j < 10; j++)
		{
			if (m_GetCard_tti[j] != 100 && (int)CardValue[m_GetCard_tti[j]] == you_kind) count++;
		}
		if((int)count != m_MkCk[i])
		{
			GamePlayer player=OtherPlayer;
			m_MkCk[i] = (int)count;
			byte Count=(byte) player.GetCardCount(k);
			if( Count == 0)
			{
				player.m_MkCk[i] = 0;
				m_MkCkFlg[i] = count;
				return m_MkCk[i];
			}
			else if(Count == 2 && count == 1)
			{
				player.m_MkCk[i] = Count;
				player.m_MkCkFlg[i] =-5;
				m_MkCkFlg[i] = -1;	
			}
			else
			{
				player.m_MkCk[i] = Count;
				player.m_MkCkFlg[i] = -Count;
				m_MkCkFlg[i] = -1;
			}
		}
		return 0;
	}

	/**
	 * In the sorted hand, looks for three consecutive slots in one family starting at slots 0 to 6
	 * and returns the BombIndex-th such start (counting from 0), or -1. It stops at the first card
	 * of 48 or more. Four of a family give two starts: [4,5,6,7,...] qualifies at 0 and at 1.
	 */
	public int CheckHasBomb(int BombIndex)
	{
		int i,j,family,count2;

		count2 = 0;
		for(i=0;i< 10;i++)
		{
			if (i > 6 || m_MyCard[i] >= 48) break;					
			family = m_MyCard[i] >> 2;
			for( j=0;j< 3;j++)
			{
				if (family != (m_MyCard[i+j] >> 2)) break; 					
			}
			if (j == 3) 
			{
				if(count2 == BombIndex) 
				{
					return (i);
				}
				count2++;
			}				
		}
		return (-1);
	}

	/**
	 * Sums this player's holding value (ImHave 0) of the three bomb cards, or returns -1 when
	 * there is no such bomb.
	 */
	public int CheckMeritHasBomb(int BombIndex)
	{
		int idx;
		int value = 0;

		idx = CheckHasBomb(BombIndex);
		if(idx < 0) return (-1);

		value = CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[idx], 0) + CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[idx+1], 0) + CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[idx+2], 0);
		return value;
	}

	/**
	 * Clears the set caches first so every check below sees a change and reports counts and
	 * contested flags from scratch.
	 */
	public void CheckSpecialCardCount(int[] mission)
	{
		for(int i = 0; i < 7; i++)
		{
			m_MkCk[i] = 0;
			m_MkCkFlg[i] = 0;
		}

		CheckMissionSuccess(mission);
		CheckGwang();
		CheckGodolee();
		CheckDan(5);
		CheckDan(4);
		CheckDan(3);
	}

	public int GetSpecialCardCount(int flag)
	{
		if(flag < 0 || flag > 5) 
			return 0;
		return (m_MkCk[flag]);
	}

	/**
	 * Raw card counts per pile: 0 gwang, 1 tens, 2 tti, 3 pee; other flags give 0.
	 */
	public int GetGroupCardCount(int flag)
	{
		int i;
		int num;

		num = 0;
		if(flag < 0 || flag >= 4) return 0;

		switch(flag)
		{
		case 0:// 광
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] != 100)
				{
					num++;
				}
			}	
			break;
		case 1: // 10끗
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] != 100)
				{
					num++;
				}
			}	
			break;
		case 2: // 띠
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] != 100)
				{
					num++;
				}	
			}
			break;
		case 3: // 피
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] != 100)
				{
					num++;
				}		
			}
			break;
		default:
			return 0;
		}
		return (num);
	}

	/**
	 * Count by group code. 0 counts value-11 tens, 1 to 3 count tti of value 8, 7 and 6, 4 counts
	 * the listed double-pee ids, and 5, 6 and 7 count whole piles. 8 is the weighted pee total,
	 * where card 32 counts 2 and others their CardValue; for example a value-1, card 32 and a
	 * value-2 card give 5. 9 adds gwang, tens, tti and weighted pee together.
	 */
	public int GetCardCount(int flag)
	{
		int i;
		int license;

		license = 0;
		if(flag < 0 || flag > 9) return 0;
		if(flag == 5 || flag == 9) 
		{
			for(i = 0; i < 5; i++) // 광
			{
				if (m_GetCard_gwang[i] != 100)
				{
					license++;
				}
			}	
		}
		if(flag == 0 || flag == 6 || flag == 9) 
		{
			for(i = 0; i < 9; i++)  // 열끗 
			{
				if (m_GetCard_10[i] != 100)
				{
					if(flag == 0)// 고도리
					{
						if(CardValue[m_GetCard_10[i]] == 11)
						{
							license++;
						}
					}
					else // 모든 열끗
					{
						license++;
					}
				}
			}	
		}
		if(flag == 1 || flag == 2 || flag == 3 || flag == 7 || flag == 9) 
		{
			if(flag == 1)
			{
				for(i = 0; i < 10; i++) // 홍단
				{
					if (m_GetCard_tti[i] != 100 && CardValue[m_GetCard_tti[i]] == 8)
					{
						license++;
					}
				}	
			}
			else if(flag == 2)
			{
				for(i = 0; i < 10; i++) // 청단
				{
					if (m_GetCard_tti[i] != 100 && CardValue[m_GetCard_tti[i]] == 7)
					{
						license++;
					}
				}	
			}
			else if(flag == 3)
			{
				for(i = 0; i < 10; i++) // 초단
				{
					if (m_GetCard_tti[i] != 100 && CardValue[m_GetCard_tti[i]] == 6)
					{
						license++;
					}
				}	
			}
			else // 모든 띠
			{
				for(i = 0; i < 10; i++)   
				{
					if (m_GetCard_tti[i] != 100)
					{
						license++;
					}
				}	
			}
		}
		if(flag == 4 || flag == 8 || flag == 9)
		{
			if(flag == 4) // 쌍피
			{
				for(i = 0; i < 28; i++) 
				{
					if (m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || (m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] < 52))
					{
						license++;
					}
				}	
			}
			else
			{
				for(i = 0; i < 28; i++) // 피 
				{
					if (m_GetCard_pee[i] != 100)
					{
						if(m_GetCard_pee[i] == 32)
						{
							license += 2;
						}
						else license += CardValue[m_GetCard_pee[i]];
					}
				}	
			}
		}

		return (license);
	}

	/**
	 * Counts hand cards by the same group codes as GetCardCount, skipping 52 and empties. Code 9
	 * counts every non-empty slot, placeholders included; any other code gives 0.
	 */
	public int GetCardCount_MyCard(int flag)
	{
		int i;
		int license;

		license = 0;

		switch(flag)
		{
		case 5: // 광
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] > 100)
					license++;
			}
			break;
		case 8: // 피
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] < 5)
					license++;
			}
			break;
		case 0: // 고도리
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] == 11)
					license++;
			}
			break;
		case 6: // 열끗
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] >= 10 && CardValue[m_MyCard[i]] < 100)
					license++;
			}
			break;
		case 1: // 홍단
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] == 8)
					license++;
			}
			break;	
		case 2: // 청단
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] == 7)
					license++;
			}
			break;	
		case 3: // 초단
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] == 6)
					license++;
			}
			break;	
		case 4: // 쌍피
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && (m_MyCard[i] == 32 || m_MyCard[i] == 41 || (m_MyCard[i] >= 47 && m_MyCard[i] < 52)))
					license++;
			}
			break;
		case 7: // 띠
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52 && CardValue[m_MyCard[i]] >= 5 && CardValue[m_MyCard[i]] < 10)
					license++;
			}
			break;
		case 9: // 모든 카드
			for(i = 0; i < 10; i++)
			{
				if (m_MyCard[i] != 100)
					license++;
			}
			break;
		}

		return (license);
	}

	/**
	 * Counts hand cards that are among the first Mission[8] mission cards; any group other than 0
	 * returns 0.
	 */
	public int GetMissionCardCount_MyCard(int group)
	{
		int i,k;
		k = 0;
		if(group != 0) return 0;
		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] >= 52)					
				continue;
			for (int id = 0; id < pPlayCanvas.m_Mission[8]; id++)
			{
				if (m_MyCard[i] == pPlayCanvas.m_Mission[id])
				{
					k++;									
					break;	
				}
			}
		}
		return (k);
	}

	/**
	 * Counts captured pee with indices 48 to 51 (val_mode 0) or sums their CardValue.
	 */
	public int GetServiceCardCount(int val_mode)
	{
		int i;
		int license;

		license = 0;
		for(i = 0; i < 28; i++)
		{
			if (m_GetCard_pee[i] >= 48 && m_GetCard_pee[i] < 52)
			{
				if(val_mode == 0)
				{
					license++;
				}
				else
				{
					license += CardValue[m_GetCard_pee[i]];
				}
			}
		}

		return (license);
	}

	public int GetServiceCardCount_MyCard(int val_mode)
	{
		int i;
		int license;

		license = 0;
		for(i = 0; i < 10; i++)
		{
			if (m_MyCard[i] >= 52)
				continue;

			if (m_MyCard[i] >= 48 && m_MyCard[i] < 52)
			{
				if (val_mode == 0)
				{
					license++;
				}
				else
				{
					license += CardValue[m_MyCard[i]];
				}
			}
		}

		return (license);
	}	

	/**
	 * Flag 0 counts non-empty slots including placeholders; any other flag counts real cards below
	 * 52.
	 */
	public int GetMyCardCount(int flag)
	{
		int i;
		int license;

		license = 0;
		if (flag == 0)
		{
			for (i = 0; i < 10; i++)
			{
				if (m_MyCard[i] != 100)
				{
					license++;
				}
			}
		}
		else
		{
			for (i = 0; i < 10; i++)
			{
				if (m_MyCard[i] < 52)
				{
					license++;
				}
			}
		}
		return (license);
	}

	public int GetPeeCardCount()
	{
		int i;
		int license;

		license = 0;
		for(i = 0; i < 28; i++)
		{
			if (m_GetCard_pee[i] != 100)
				license++;
		}

		return (license);
	}	

	/**
	 * 8 counts value-1 pee, 4 counts the double-pee ids, 9 counts every pee card; other groups
	 * give 0.
	 */
	public int GetPeeCardCount(int group)
	{
		int i;
		int license;

		license = 0;
		if(group == 8) // 한장 피
		{
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] != 100)
				{
					if (CardValue[m_GetCard_pee[i]] == 1)
						license++;
				}		
			}
		}
		else if(group == 4) // 쌍피 
		{
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] != 100)
				{
					if (m_GetCard_pee[i] == 32 || m_GetCard_pee[i] == 41 || 
							(m_GetCard_pee[i] >= 47 && m_GetCard_pee[i] < 52))
						license++;
				}		
			}
		}
		else if(group == 9) // 모든 피
		{
			license = GetPeeCardCount();
		}	

		return (license);
	}	

	public int GetThrowCardCount()
	{
		int i;
		int num = 0;

		for(i = 0; i < 10; i++)
		{
			if(m_TFCard[i] == 1) num++;				
		}	

		return (num);
	}

	/**
	 * Sets m_SelC to the first of the first m_CardCount hand slots that meets a rule, tried in
	 * order. The rules are: matches a table stack's family, is a card from 48 to 51, is the 52
	 * placeholder, has NumCard 4. If none applies it falls back to slot 0.
	 */
	public void AutoSelectCur(BACKCARD[] BackCard, int BackCard_len)
	{
		int i;
		int k,family;
		for (i = 0; i < m_CardCount; i++)
		{
			family = m_MyCard[i] / 4;
			for (k = 0; k < BackCard_len; k++)
			{
				if (BackCard[k].backCard[0].card / 4 == family)
				{
					m_SelC = i;
					return;
				}
			}
		}

		for (i = 0; i < m_CardCount; i++) // 내카드에서 보너스 카드 확인
		{
			if (m_MyCard[i] >= 48 && m_MyCard[i] < 52)
			{
				m_SelC = i;
				return;
			}
		}

		for (i = 0; i < m_CardCount; i++)
		{
			if (m_MyCard[i] == 52)
			{
				m_SelC = i;
				return;
			}
		}

		for (i = 0; i < m_CardCount; i++)
		{
			if (NumCard[i] == 4)
			{		
				m_SelC = i;
				return;
			}
		}		
		m_SelC = 0;
	}

	/**
	 * Scoring for low-level computers: fills this.temp per hand slot with placeholders at 1 and
	 * cards 48 to 51 at 2 plus random extras. Cards matching a table family are scored by that
	 * stack's contents. It returns how many slot-and-stack matches were found; a card matching
	 * several stacks counts each time.
	 */
	public int GetComPlayCard_Simple(GamePlayer computer, GamePlayer user, BACKCARD[] BackCard, int BackCard_len)
	{
		int i,k;
		int num;

		for (i = 0; i < 10; i++)  // 내 카드에 임의의 가치부여 
		{
			temp[i] = 0;
		}
		int oppEatCard=user.GetCardCount(8); // 상대방이 먹은 피 
		int count=0;
		for (i = 0; i < 10; i++)
		{
			if (m_MyCard[i] == 100)
				break;

			if ( m_MyCard[i] == 52)
			{
				count++;
				temp[i] = 1;
				continue;
			}
			if ( m_MyCard[i] >= 48 && m_MyCard[i] <52)
			{
				count++;
				temp[i] = 2;
				temp[i] += ClbUtil.Rand(21);
				if(oppEatCard>0 && ClbUtil.Rand(100)<20)
					temp[i] += ClbUtil.Rand_2(5,15);
				continue;
			}

			for (k = 0; k < BackCard_len; k++)
			{
				if (BackCard[k].backCard[0].card >> 2== m_MyCard[i] >> 2)
				{
					count++;
					// A third card on the stack means playing here takes the whole stack, so the
					// weight is larger when the opponent has captured pee.
					if (BackCard[k].backCard[2].card != 100)
					{
						if(oppEatCard!=0)
							temp[i] += ClbUtil.Rand_2(10, 16); 
						else
							temp[i] += ClbUtil.Rand_2(2, 4); 
					}
					else if (BackCard[k].backCard[1].card != 100)
					{
						int cardScore[] = new int[2];
						int j;
						for (j = 0; j < 2; j++)
						{
							num = CardValue[BackCard[k].backCard[j].card];
							if (num >= 100)//광
							{
								cardScore[j] += 10;
							}
							else if (num > 10)
							{
								cardScore[j] += ClbUtil.Rand_2(6, 8);
							}
							else if (num == 10)
							{
								cardScore[j] += ClbUtil.Rand_2(3, 6);
							}
							else if (num > 5) // 홍,청,초단
							{
								cardScore[j] += ClbUtil.Rand_2(6, 8);
							}
							else if (num == 5)
							{
								cardScore[j] += ClbUtil.Rand_2(3, 6);
							}
							else 
							{	
								if(num==1)
									cardScore[j] += ClbUtil.Rand_2(2, 4);
								else
									cardScore[j] += ClbUtil.Rand_2(4, 9);
							}
						}
						// With two cards on the stack this replaces the slot's score with the
						// better of the two randomized card scores instead of adding.
						temp[i] = cardScore[0] > cardScore[1] ? cardScore[0] : cardScore[1];
					}
					else
					{
						num = CardValue[BackCard[k].backCard[0].card];
						if (num > 100)//광
						{
							temp[i] += 10;
						}
						else if (num > 10)
						{
							temp[i] += ClbUtil.Rand_2(6, 8);
						}
						else if (num == 10)
						{
							temp[i] += ClbUtil.Rand_2(3, 6);
						}
						else if (num > 5) // 홍,청,초단
						{
							temp[i] += ClbUtil.Rand_2(6, 8);
						}
						else if (num == 5)
						{
							temp[i] += ClbUtil.Rand_2(3, 6);
						}
						else 
						{
							if(num==1)
								temp[i] += ClbUtil.Rand_2(2, 4);
							else
								temp[i] += ClbUtil.Rand_2(4, 9);
						}
					}
				}
			}
		}
		return count;
	}

	/**
	 * Main AI scoring into computer.temp, called from GetComPlayCard with computer == this.
	 * Placeholders get +1, and cards 48 to 51 get value, strategy and trend weights plus
	 * level-based extras. Cards matching a table stack are scored by stack size through
	 * CheckCardValue_BringMe. Only the first matching stack counts for each card. It returns the
	 * number of scored cards.
	 */
	public int CheckBestCard(GamePlayer computer, GamePlayer user, BACKCARD[] BackCard, int BackCard_len)
	{
		int i, k;

		for (i = 0; i < 10; i++)  // 내 카드에 임의의 가치부여 
		{
			computer.temp[i] = 0;
		}

		int count = 0;
		for (i = 0; i < 10; i++)
		{
			if (computer.m_MyCard[i] == 100)
				continue;

			if (computer.m_MyCard[i] == 52)
			{
				computer.temp[i]++;
				count++;
				continue;
			}

			if ( computer.m_MyCard[i] >= 48 && computer.m_MyCard[i] <52)
			{
				computer.temp[i] += CardValue[computer.m_MyCard[i]]+ ClbUtil.Rand(2);
				computer.temp[i] += strategyCardKind[8];				
				computer.temp[i] += computer.trend_quick;
				count++;
				
				if(computer.gameData.GetLevel() > 0)
				{
					int oppEat_pi= user.GetCardCount(8);
					int myEat_ten= user.GetCardCount(4);
					if(m_PlayerNum == 0 || gameData.GetLevel() > 50)
					{
						if(oppEat_pi > 0)
						{
							if(oppEat_pi == myEat_ten)
							{
								computer.temp[i] += ClbUtil.Rand_2((computer.gameData.GetLevel() >> 1), computer.gameData.GetLevel() + 1);
							}
						}
					}
					else// 피 많이 먹은 상대방에게 피버리기
					{
						if(oppEat_pi== myEat_ten)
						{
							computer.temp[i] += ClbUtil.Rand_2((computer.gameData.GetLevel() >> 1), computer.gameData.GetLevel() + 1);
						}	
					}
					// 피 쓰리빠 방지
					if(m_PlayerNum!=0)
					{
						if(computer.gameData.GetLevel() < 100) 
						{
							if(ClbUtil.Rand(100) < 50)
							{
								if(oppEat_pi > 1)
								{
									if(ClbUtil.Rand(8) < oppEat_pi)
									{
										computer.temp[i]+=ClbUtil.Rand(50 - (computer.gameData.GetLevel() >> 1));
									}	
								}
							}
						}
					}
					else if(user.m_VScore>0)
					{
						if(ClbUtil.Rand(100) < 20*user.m_VScore)
						{
							computer.temp[i]+=(CardValue[computer.m_MyCard[i]]*15+ClbUtil.Rand((int)user.m_VScore*10))  ;
						}
					}
				}
			}
			else
			{
				// The break after scoring keeps each hand card to one stack, unlike the simple
				// version.
				for (k = 0; k < BackCard_len; k++)
				{
					if (BackCard[k].backCard[0].card >> 2 == computer.m_MyCard[i] >> 2)
					{
						if (BackCard[k].backCard[2].card != 100)
						{
							computer.temp[i] += ClbUtil.Rand(3) + 2;
							
							if(user.GetCardCount(8)>0)
							{
								computer.temp[i] += ClbUtil.Rand(3) + 1;
								computer.temp[i] += computer.trend_quick;
							}
							// Taking a three-card stack is worth more when the opponent's recorded
							// score is above 1, and most when the opponent leads.
							long myScore = user.m_VScore;
							if(myScore > 1)
							{
								if(myScore > computer.m_VScore)
								{
									computer.temp[i] += ClbUtil.Rand(11) + 60;
								}
								else
								{
									computer.temp[i] += ClbUtil.Rand((int)(myScore * 4)) + 20;
								}
							}
							
							int oppEat_pi= user.GetCardCount(8);
							int myEat_ten= user.GetCardCount(4);
							if(m_PlayerNum == 0 || gameData.GetLevel() > 50)
							{
								if(oppEat_pi> 0)
								{
									if(oppEat_pi == myEat_ten) computer.temp[i] += ClbUtil.Rand_2(20,31);
								}	
							}
							else// 피 많이 먹은 상대방에게 피버리기
							{
								if(oppEat_pi == myEat_ten)
									computer.temp[i] += ClbUtil.Rand_2(20,31);
							}

							// 피 쓰리빠 방지
							if(m_PlayerNum!=0 && computer.gameData.GetLevel() < 100) 
							{
								if(ClbUtil.Rand(100) > computer.gameData.GetLevel())
								{
									if(oppEat_pi > 1)
									{
										computer.temp[i] += ClbUtil.Rand_2(10,21);
									}	
								}
							}
						}
						else if (BackCard[k].backCard[1].card != 100)
						{
							// The score is my best gain from the two stacked cards, plus my own
							// card's holding value, plus the opponent's best gain as a denial
							// value.
							int myValue=CheckCardValue_BringMe(computer,user,BackCard[k].backCard[0].card,1);
							int myValue2=CheckCardValue_BringMe(computer,user,BackCard[k].backCard[1].card,1);
							computer.temp[i]+=myValue>myValue2?myValue:myValue2;
							
							computer.temp[i]+=CheckCardValue_BringMe(computer,user,computer.m_MyCard[i],0);
							int oppValue=CheckCardValue_BringMe(user,computer,BackCard[k].backCard[0].card,1);
							int oppValue2=CheckCardValue_BringMe(user,computer,BackCard[k].backCard[1].card,1);
							computer.temp[i]+=oppValue>oppValue2?oppValue:oppValue2;
						}
						else 
						{
							// With all four of the family visible only a small random amount is
							// added, unless the opponent's score exceeds 2.
							if(computer.NumCard[i]==4)
							{								
								computer.temp[i]+=ClbUtil.Rand(4)+2;
								if(user.m_VScore>2)
								{
									computer.temp[i]+=CheckCardValue_BringMe(computer,user,BackCard[k].backCard[0].card,1);
									computer.temp[i]+=CheckCardValue_BringMe(computer,user,computer.m_MyCard[i],0);									
								}
							}							
							else
							{
								computer.temp[i]+= CheckCardValue_BringMe(computer,user,BackCard[k].backCard[0].card,1); 
								
								computer.temp[i]+= CheckCardValue_BringMe(computer,user,computer.m_MyCard[i],0);
								
								computer.temp[i]+= CheckCardValue_BringMe(user,computer,BackCard[k].backCard[0].card,1); 								
							}
						}
						
						count++;	
						break;
					}
				}			
			}
		}

		// 폭탄 가능 카드의 가치 보정
		if(count > 0)
		{
			// Adjusts the first bomb's cards. When every pee card the opponent holds is a listed
			// double, the bomb start gains weight. When the opponent's score is low and more than
			// three cards scored, every card of that family loses weight instead. The floor of 2
			// keeps them nonzero, so GetComPlayCard still counts them as playable.
			int bomb = CheckHasBomb(0);
			if(bomb >= 0 && computer.temp[bomb] > 0)
			{
				int oppPee = OtherPlayer.GetGroupCardCount(3);
				int oppDouble = OtherPlayer.GetCardCount(4);
				if(oppPee > 0 && oppPee == oppDouble)
				{
					computer.temp[bomb] += ClbUtil.Rand_2(15, 31);
				}
				else if(user.m_VScore < ClbUtil.Rand_2(1, 5) && count > 3)
				{
					byte bombCard = computer.m_MyCard[bomb];
					for(i = 0; i < 10; i++)
					{
						if(computer.m_MyCard[i] != 100 && computer.m_MyCard[i] >> 2 == bombCard >> 2)
						{
							computer.temp[i] -= ClbUtil.Rand_2(30, 50);
							if(computer.temp[i] < 2) computer.temp[i] = 2;
						}
					}
				}
			}
		}

		return (count);
	}

	/**
	 * Returns the hand slot the computer plays. Players below level 15 use the simple scoring; the
	 * others build strategy bonuses and use CheckBestCard. With scored cards, the top of the
	 * sorted order is chosen, and sometimes a random playable one. Otherwise it prefers NumCard-4
	 * cards, then the bomb card with the lowest value to the opponent, then a merit ranking.
	 */
	public int GetComPlayCard(GamePlayer user, BACKCARD[] BackCard, int BackCard_len)
	{
		int i, k, num;
		int count;
		if(m_PlayerNum != 0 && gameData.GetLevel() < 15) 
		{
			count = GetComPlayCard_Simple(this, user, BackCard, BackCard_len);
		}
		else
		{
			SetStrategy();
			count = CheckBestCard(this, user, BackCard, BackCard_len);
		}
		if (count > 0)
		{
			int tgIndex[]=new int[10];
			for (int j=0;j< 10;j++)
			{
				tgIndex[j]=j;				
			}
			// Sorts only the first m_CardCount scores and carries the original slot numbers in
			// tgIndex, so the result still names a hand slot.
			ClbUtil.SimpleSortFBAndIndex(temp, tgIndex, 0, m_CardCount);
			int cardCnt=0;
			for (int j=0;j< 10;j++)
			{
				if (temp[j]!= 0)
					cardCnt++;
				else
					break;
			}
			int index = tgIndex[0]; 
			//고스톱 치는 모습 AI
			if(foolDegree > 0)
			{
				aiFoolTotal += ClbUtil.Rand_2(10, 20);
				
				if(aiFoolTotal > foolDegree)
				{
					index = tgIndex[ClbUtil.Rand(cardCnt)];
					aiFoolTotal = 0;
				}
			}
			return ( index );
		}
		else
		{
			// This local temp replaces the field inside this branch, so the scores above are not
			// disturbed.
			int temp[] = new int[10];
			int tgIndex[] = new int[10];
			int limitCnt = 0;

			for (i = 0; i < 10; i++)  // 내 카드에 2장 깔린 확인
			{
				// 200 fills slots that are not NumCard 4, so the sort separates them from the
				// scored ones.
				temp[i] = 200;
				if (NumCard[i] == 4) 
				{
					temp[i] = CheckCardValue_BringMe(this, user, m_MyCard[i], 1);
					limitCnt++;
				}
			}
			if(limitCnt > 1)
			{
				for (i = 0; i < 10; i++) 
				{
					tgIndex[i] = i;
				}
				ClbUtil.SimpleSortFSAndIndex(temp, tgIndex, 0, 10);
				return (tgIndex[0]);
			}
			int index=CheckHasBomb(0);
			// 그중 가장 안전한 카드 빼기 
			if(index >= 0)
			{
				int tcard = 1000;

				// Among the three bomb cards, keeps the one whose value to the opponent is lowest.
				k = index;// bomb 시작위치 
				for(i = 0; i < 3; i++)
				{
					num = CheckCardValue_BringMe(user, this, m_MyCard[index + i], 1);
					if(num < tcard)
					{
						tcard = num;
						k = index + i;
					}
				}
				return (k);
			}
			ClbUtil.memset(temp, 0, 0, 10);

			for(i = 0; i < 10; i++)
			{
				// Empty slots get 200 and NumCard-4 cards lose 100. Each real card adds the
				// opponent's gain from it and CheckThrowCardMerit, and loses 10 to 15 when another
				// card of its family is still in hand.
				if (m_MyCard[i] == 100)
					temp[i] = 200;
				else
				{
					temp[i] = 0;
					if (NumCard[i] == 4)
					{
						temp[i] -= 100;				
					}
					num = CheckCardValue_BringMe(user, this, m_MyCard[i], 1);
					temp[i] += num;
					num = CheckThrowCardMerit(this, user, m_MyCard[i], i);
					temp[i] += num;
					if(CountFamilyCardMyCard(m_MyCard[i]) > 1) temp[i] -= ClbUtil.Rand_2(10, 16); // 같은 가족 카드가 손에 더 있으면 그 카드는 뒤로 미룬다
				}
			}
			int cardCnt = GetCardCount_MyCard(9);
			for (i = 0; i < 10; i++)
			{
				tgIndex[i] = i;
			}

			ClbUtil.SimpleSortFSAndIndex(temp, tgIndex, 0, cardCnt);
			return (tgIndex[0]);
		}
	}

	// ImHave = 1 : 가지고 있다 0:가지고 있지 않다 
	public int CheckCardValue_BringMe(GamePlayer computer, GamePlayer user, int cardnum , int ImHave)
	{
		int m_Merit=0;
		if(cardnum>=52) return m_Merit;
		int carval=CardValue[cardnum];
		
		if (carval > 100)//광
		{
			int myGwangs=computer.GetCardCount(5);
			int youGwangs=user.GetCardCount(5);	
			if (ImHave==1) 
			{						
				m_Merit=ClbUtil.Rand_2(20,31);
				// Gwang bonus depends on both counts. Example: with ImHave 1, computer holding
				// none and user holding 3, it adds (3-1)*10+10 = 30 on top of the base.
				if (myGwangs== 4)
					m_Merit+=40;
				else if (myGwangs== 3 || myGwangs== 2)
				{
					if (youGwangs>0)
						m_Merit+=5;
					else
						m_Merit+=20;
				}
				else if (myGwangs== 0)
				{
					if (youGwangs>1)
						m_Merit+=(youGwangs-1)*10+10;
				}
				m_Merit+=computer.trend_eat_gwang;
			}
			else                                                               
			{
				m_Merit=ClbUtil.Rand(6)+5;
				if (myGwangs== 4)
				{     
					m_Merit+=30;                      	
				}
				else if (myGwangs== 3 || myGwangs== 2)
				{    
					if(youGwangs== 0)
					{
						m_Merit+=ClbUtil.Rand_2(5,11);
					}
					else
					{
						m_Merit+=ClbUtil.Rand(6);
					}
				}
				else if (myGwangs==0 )  
				{
					if(youGwangs>2)	
					{
						m_Merit+=(youGwangs-2)*10+20;
					}
				}          
			}
			// Every gwang also gets the strategy bonus and a flat 20, so gwang always outrank the
			// base of the other kinds.
			m_Merit+=strategyCardKind[5]; 
			m_Merit+=20;
		}	
		else if(carval >= 10)  // 열끗
		{
			m_Merit=ClbUtil.Rand(5)+2;
			
			if(cardnum == 32)
			{
				m_Merit += ClbUtil.Rand(5);
				if(ImHave == 1)
				{
					m_Merit += ClbUtil.Rand_2(15, 21) + computer.trend_eat_pee;
				}
				// Catch-up bonus: when user has more than 4 points and leads, a computer with 1 to
				// 7 weighted pee gains (8-n)*2+10, so n = 3 adds 20.
				if(user.m_VScore > 4)
				{
					if(user.m_VScore > computer.m_VScore) 
					{
						if(computer.GetCardCount(8) > 0)
						{
							if(computer.GetCardCount(8) < 8) m_Merit += (8 - computer.GetCardCount(8)) * 2 + 10;
						}
					}
				}
			}
			else if (carval >10 && computer.m_MkCkFlg[2]>=0)  // 고도리
			{					
				if(ImHave==1)
				{
					m_Merit+=5;
					// A set already at 2 for either side adds 50. Otherwise it adds a smaller
					// bonus when either side has exactly 1.
					if(computer.m_MkCk[2]!=2 && user.m_MkCk[2]!=2)
					{
						if(computer.m_MkCk[2]==1 || user.m_MkCk[2]==1 )
						{	
							m_Merit+=ClbUtil.Rand(6) + 10;
						}
					}
					else
					{
						m_Merit += 50;
					}
					m_Merit+=computer.trend_eat_special;
				}
				else
				{	
					if(computer.m_MkCk[2]!=2 && user.m_MkCk[2]!=2)
					{
						if(computer.m_MkCk[2]==1 || user.m_MkCk[2]==1 ) 
						{
							m_Merit+=ClbUtil.Rand(6)+5;
						}								
					}	
					else 
					{
						m_Merit+=ClbUtil.Rand(6)+15;	
						if(user.m_VScore> 1) 
						{
							if(user.m_VScore>computer.m_VScore)
								m_Merit+=20;
							else
								m_Merit+=10;
						}								
					}
				}
				m_Merit += strategyCardKind[0];
			}

			// When one side has more than 7 tens and the other has none, each ten beyond 7 adds 15
			// (ImHave 1) or 5.
			int oppG =computer.GetCardCount(6);
			int myG =user.GetCardCount(6);
			if(oppG > 7 && myG == 0)
			{
				if(ImHave == 1)
				{
					m_Merit += (oppG - 7) * 15;
				}
				else
				{
					m_Merit += (oppG - 7) * 5;
				}
			}
			else if(myG > 7 && oppG == 0)
			{
				if(ImHave == 1)
					m_Merit += (myG - 7) * 15;
				else
					m_Merit += (myG - 7) * 5;
			}
			
		}	
		else if(carval < 5) // 피
		{	
			m_Merit=ClbUtil.Rand(4)+2;
			// CardValue above 1 marks a multi-count pee, which gains much more when it would be
			// taken.
			if(carval > 1) 	// 쌍피 이상
			{
				if(ImHave==1)
				{
					m_Merit+=ClbUtil.Rand_2(20,31);
				}
				m_Merit += strategyCardKind[8];
			}

			if(user.m_VScore > 4)
			{
				if(user.m_VScore > computer.m_VScore) 
				{
					if(computer.GetCardCount(8) > 0)
					{
						if(computer.GetCardCount(8) < 8) m_Merit += (8 - computer.GetCardCount(8)) * 2 + 10;
					}
				}
			}	

			if(ImHave == 1)
				m_Merit += computer.trend_eat_pee;
		}
		else // 띠
		{ 	
			m_Merit=ClbUtil.Rand(5)+2;
			
			if(carval > 5)
			{
				// Tti values 6 to 8 map to idx 0 to 2, so the set cache read is m_MkCk[3 + idx].
				int idx = carval - 6;
				if(computer.m_MkCkFlg[3 + idx] >= 0)
				{
					if(ImHave==1)
					{
						m_Merit += 5;
						if(computer.m_MkCk[3 + idx]!=2 && user.m_MkCk[3 + idx]!=2)
						{
							if(computer.m_MkCk[3 + idx]==1 || user.m_MkCk[3 + idx]==1 )
							{	
								m_Merit+=ClbUtil.Rand(6)+5;
							}
						}
						else
						{
							m_Merit+=45;		
						}							
						m_Merit+=computer.trend_eat_special;
					}
					else
					{							
						if(computer.m_MkCk[3 + idx]!=2 && user.m_MkCk[3 + idx]!=2)
						{
							if(computer.m_MkCk[3 + idx]==1 || user.m_MkCk[3 + idx]==1 ) 
							{
								m_Merit+=ClbUtil.Rand(6)+5;
							}								
						}	
						else 
						{
							m_Merit+=ClbUtil.Rand(6)+10;							
							if(user.m_VScore>1) 
							{
								if(user.m_VScore>computer.m_VScore)
									m_Merit+=20;
								else
									m_Merit+=10;
							}								
						}	
					}
					m_Merit+= strategyCardKind[1 + idx];
				}
			}
		}		
		// Only an open mission (owner -1) adds the bonus, for each mission entry equal to this
		// card.
		if(pPlayCanvas.m_Mission[7] == -1)
		{
			for (int id = 0; id < pPlayCanvas.m_Mission[8]; id++)
			{
				if (cardnum == pPlayCanvas.m_Mission[id])
				{
					if(ImHave == 1)
					{
						m_Merit += ClbUtil.Rand_2(10, 21) + strategyMission + computer.trend_mission;
					}
					else
					{
						m_Merit += ClbUtil.Rand_2(2, 6) + (strategyMission >> 1) + (computer.trend_mission >> 1);
					}
				}
			}
		}
		return m_Merit;
	}

	/**
	 * Scores how good it is to throw this card. The base is 20 for gwang, 1 for tti above 5 or
	 * single pee, and 5 otherwise. Bonuses are added for uncaptured set or gwang cards in the
	 * card's family. A penalty of 5 or 10 applies when such a card is still in hand with NumCard 4
	 * or lies on the table, where throwing could give it up.
	 */
	public int CheckThrowCardMerit(GamePlayer computer, GamePlayer user, int cardnum , int index)
	{
		int m_Merit=0;
		int i, k, idx;
		int k_Temp, k_MyCard, k_OpCard;
		int family = cardnum >> 2;
		int carval = CardValue[cardnum];
		if (carval > 100)//광
		{
			m_Merit =  20;			
		}	
		else if(carval > 5 || carval <= 1)
		{	
			m_Merit = 1;
		}
		else
		{ 	
			m_Merit = 5;
		}	

		for(i = 0; i < 4; i++)
		{
			if(computer.m_MkCkFlg[2 + i] >= 0)
			{
				if(computer.m_MkCk[2 + i] != 3 && user.m_MkCk[2 + i] != 3)
				{
					for(k = 0; k < 3; k++)
					{
						if (Game_Gostop.SpecialCardIndex[i][k] >> 2 != family) continue;
						if(computer.CheckCardEatedCard(Game_Gostop.SpecialCardIndex[i][k]) >= 0) continue;
						if(user.CheckCardEatedCard(Game_Gostop.SpecialCardIndex[i][k]) >= 0) continue;

						idx = i;
						// Example: if the cards of this set across hand and both piles total 2 and
						// the thrown card is the set card, the bonus is 2*10+5 = 25. A set card of
						// the family that is neither held nor on the table gives 2*5+2 = 12
						// instead.
						k_Temp = computer.GetCardCount_MyCard(idx) + computer.GetCardCount(idx) + user.GetCardCount(idx);
						if(cardnum == Game_Gostop.SpecialCardIndex[i][k])						
						{
							k_Temp *= 10;
							k_Temp += 5;
						}
						else
						{
							if(computer.CheckCardMyCard(Game_Gostop.SpecialCardIndex[i][k]) >= 0)
							{
								if(computer.NumCard[index] == 4)
								{
									m_Merit  -= 5;
									continue;
								}
								k_Temp += 1;
							}
							else
							{
								if(pPlayCanvas.CheckCardBackCard(Game_Gostop.SpecialCardIndex[i][k]) >= 0)
								{
									m_Merit  -= 5;
									continue;
								}
								k_Temp *= 5;
								k_Temp += 2;
							}
						}
						m_Merit  += k_Temp; // 다 버렸음 이득 
					}
				}				
			}
		}

		k_MyCard = computer.GetCardCount(5);
		k_OpCard = user.GetCardCount(5);
		computer.GetCardCount_MyCard(5);
		// The gwang pass runs only while fewer than five gwang are captured between both players.
		if((k_MyCard + k_OpCard) < 5)
		{
			for(k = 0; k < 5; k++)
			{
				if (Game_Gostop.GwangCardIndex[k] >> 2 != family) continue;
				if(computer.CheckCardEatedCard(Game_Gostop.GwangCardIndex[k]) >= 0) continue; // 내가 이미 획득
				if(user.CheckCardEatedCard(Game_Gostop.GwangCardIndex[k]) >= 0) continue; // 상대가 이미 획득

				if(cardnum == Game_Gostop.GwangCardIndex[k])						
				{
					// A throw of the gwang itself scores only in lopsided states, where one side
					// has more than 2 and the other none; the bonus is ten times the difference.
					if(k_MyCard > 2 && k_OpCard == 0 || k_OpCard > 2 && k_MyCard == 0)
					{
						k_Temp = cons.ABS(k_MyCard - k_OpCard) * 10;
					}
					else continue;
				}
				else
				{
					if(computer.CheckCardMyCard(Game_Gostop.GwangCardIndex[k]) >= 0) // 내 손에 있는 광
					{
						if(computer.NumCard[index] == 4)
						{
							m_Merit  -= 10;
							continue;
						}
						
						if(k_MyCard > 2 && k_OpCard == 0 || k_OpCard > 2 && k_MyCard == 0)
						{
							k_Temp = cons.ABS(k_MyCard - k_OpCard) * 2;
						}
						else continue;
					}
					else
					{
						if(pPlayCanvas.CheckCardBackCard(Game_Gostop.GwangCardIndex[k]) >= 0)
						{
							m_Merit  -= 5;
							continue;
						}
						
						if(k_MyCard > 2 && k_OpCard == 0 || k_OpCard > 2 && k_MyCard == 0)
						{
							k_Temp = cons.ABS(k_MyCard - k_OpCard) * 5;
						}
						else k_Temp = ClbUtil.Rand_2(5, 11);
					}
				}

				m_Merit+= k_Temp; // 다 버렸음 이득 
			}
		}

		// An open mission close to completion (hand, pile and canvas counts above 2) adds a small
		// random bonus.
		if(pPlayCanvas.m_Mission[7] == -1)
		{
			k_OpCard = GetMissionCardCount_MyCard(0);
			k_MyCard = pPlayCanvas.MissionCardCount_HasGroup(1, 0);
			if(m_MkCk[1] + k_OpCard + k_MyCard > 2 || user.m_MkCk[1] + k_MyCard > 2)
			m_Merit+= ClbUtil.Rand_2(2, 5);
		}
		
		return m_Merit;
	}

	/**
	 * Rebuilds strategyCardKind and strategyMission before CheckBestCard scores cards.
	 * Uncontested, unfinished sets whose canvas count is positive get 10 when the counts reach
	 * three, or 5 at an uncontested two. Gwang get 25 or 15 in the listed states. Pee get (4 -
	 * hand count) * 2 when fewer than 4 cards remain.
	 */
	public void SetStrategy()
	{
		int i;
		int myCards, oppCount, ipgs;
		int k_Temp, k_MyCard, k_OpCard, k_FamCard;
		ClbUtil.memset(strategyCardKind, 0, 0, 9);
		strategyMission = 0;
		
		for(i = 0; i < 4; i++)
		{
			if(m_MkCkFlg[2 + i] < 0) continue;
			if(m_MkCk[2 + i] == 3) continue;
			if(OtherPlayer.m_MkCk[2 + i] == 3) continue; // 삼족구 끝난 것
			ipgs = pPlayCanvas.SpecialCardCount_HasGroup(1, 0 + i) ;
			myCards = GetCardCount_MyCard(0 + i);
			k_Temp = GetCardCount(0 + i);
			oppCount = OtherPlayer.GetCardCount(0 + i); // 상대방이 먹은 수치
			
			if(ipgs > 0)
			{
				if((k_Temp + myCards + ipgs > 2) || (myCards == 0 && oppCount + ipgs > 2))
				{
					strategyCardKind[0 + i] = 10;
				}
				else if((k_Temp + myCards == 2) && (oppCount== 0) || (oppCount== 2) && (myCards == 0))
				{
					strategyCardKind[0 + i] = 5;
				}
			}
		}

		ipgs = pPlayCanvas.SpecialCardCount_HasGroup(1, 5);
		myCards = GetCardCount_MyCard(5);
		k_Temp = GetCardCount(5);
		oppCount = OtherPlayer.GetCardCount(5);
		// Example: with 2 gwang captured, 1 in hand, a canvas count of 2 and none for the
		// opponent, total is 5, so the gwang bonus is 25.
		if(k_Temp + oppCount < 5 && ipgs > 0)
		{
			k_Temp = k_Temp + myCards;
			int total = k_Temp + ipgs;
			if(total == 5 && oppCount == 0)
			{
				strategyCardKind[5] = 25;
			}
			else if(ipgs + oppCount > 3 && k_Temp == 0)
			{
				strategyCardKind[5] = 25;				
			}
			else if((total == 4) && (oppCount== 0) || (ipgs + oppCount > 2) && (k_Temp == 0))
			{
				strategyCardKind[5] = 15;
			}
		}

		k_MyCard = GetCardCount_MyCard(8);
		myCards = GetCardCount_MyCard(4);
		ipgs = pPlayCanvas.SpecialCardCount_HasGroup(1, 4); 
		k_OpCard = GetCardCount(8);
		k_FamCard = OtherPlayer.GetCardCount(8); 
		k_Temp = m_CardCount; // 마이카드카운트
		// Example: two cards left in hand while either side has under 7 weighted pee adds (4-2)<<1
		// = 4 to the pee bonus.
		if(k_Temp < 4) 
			if(k_OpCard < 7 || k_FamCard < 7) 
				strategyCardKind[8] += ((4 - k_Temp) << 1);

		if(pPlayCanvas.m_Mission[7] == -1)
		{
			k_OpCard = GetMissionCardCount_MyCard(0);
			k_MyCard = pPlayCanvas.MissionCardCount_HasGroup(1, 0);
			if(m_MkCk[1] + k_OpCard + k_MyCard > 2 || OtherPlayer.m_MkCk[1] + k_MyCard > 2)
			strategyMission = ClbUtil.Rand_2(2, 6);
		}
	}

	/**
	 * Returns whichever card is worth more to this player against mine; a tie returns card1.
	 */
	public int ComSelectCardByTwo(GamePlayer mine, int card1,int card2)
	{
		int i = CheckCardValue_BringMe(this, mine, card1,1);
		int k = CheckCardValue_BringMe(this, mine, card2,1);

		if(i < k) return card2;
		return card1;
	}	

	/**
	 * Moves PackCard worth of pee from this player to other, scanning from the pile's end with
	 * singles worth 1, doubles (value 2 or card 32) worth 2 and others 3. If singles alone cover
	 * the amount, only singles are taken. Cards that would overshoot are skipped, but the first
	 * skipped double and triple are remembered. A shortfall is covered by dropping chosen cards
	 * and adding a remembered one. The chosen cards go to other's pickup queue and this pile is
	 * packed.
	 */
	public void GetBloodCard(int PackCard,GamePlayer other)
	{
		int i,k;
		int m_TempCount;

		k = 0;
		int bloodIndex[] = new int[4];
		int bloodKind[] = new int[4];
		int reducedCard[] = new int[2];

		for(i = 0; i < 4; i++)
		{
			bloodIndex[i] = 100;
			bloodKind[i] = 0;
		}

		reducedCard[0] = 100;
		reducedCard[1] = 100;

		m_TempCount = 0;

		if(GetPeeCardCount(8) >= PackCard) // 한장피, 먹은 카드
		{
			for(i = 27; i >= 0; i--) 
			{
				if (m_GetCard_pee[i] != 100)
				{
					if (CardValue[m_GetCard_pee[i]] == 1)
					{
						bloodIndex[m_TempCount] = i;
						bloodKind[m_TempCount] = 1;
						m_TempCount++;
						k++;
						if(k >= PackCard ) break;
					}
				}
			}
		}	
		else
		{
			for(i = 27; i >= 0; i--) 
			{
				if (m_GetCard_pee[i] != 100)
				{
					if (CardValue[m_GetCard_pee[i]] == 1) // 한장피
					{	
						bloodIndex[m_TempCount] = i;
						bloodKind[m_TempCount] = 1;
						m_TempCount++;
						k++;
						if(k >= PackCard ) break;
					}
					else if (CardValue[m_GetCard_pee[i]] == 2 || m_GetCard_pee[i] == 32) // 쌍피
					{
						if(k + 2 > PackCard)
						{
							if(reducedCard[0] == 100) reducedCard[0] = i;
							continue;
						}	
						bloodIndex[m_TempCount] = i;
						bloodKind[m_TempCount] = 2;
						m_TempCount++;
						k += 2;
						if(k >= PackCard ) break;
					}
					else // 3장피
					{
						if(k + 3 > PackCard) 
						{
							if(reducedCard[1] == 100) reducedCard[1] = i;
							continue;
						}

						bloodIndex[m_TempCount] = i;
						bloodKind[m_TempCount] = 3;
						m_TempCount++;
						k += 3;
						if(k >= PackCard ) break;
					}
				}
			}
		}

		// Example: PackCard 2 with a single then a double scanned leaves k at 1 and the double
		// remembered. cntAmount is 2+1-2 = 1, so the single is dropped and the double is added,
		// exactly 2.
		if(k < PackCard)
		{
			for(i = 0; i < 2; i++)
			{
				if(reducedCard[i] < 100)
				{
					int cntAmount = (i + 2) + k - PackCard;

					// An overshoot of exactly 2 is removed by dropping the last chosen double
					// first.
					if(cntAmount == 2) // 쌍피 하나를 빼면 맞는 경우
					{
						for(k = m_TempCount - 1; k >= 0; k--)
						{
							if(bloodKind[k] == 2)
							{
								if(k < (m_TempCount - 1))
								{
									int chIdx = k + 1;

									int kndCnt = m_TempCount - k - 1;
									System.arraycopy(bloodKind,chIdx, bloodKind,k,kndCnt);
									System.arraycopy(bloodIndex, chIdx, bloodIndex,k,kndCnt);
								}
								m_TempCount--;
								cntAmount -= 2;
								break;
							}
						}
					}

					if(cntAmount > 0)
					{
						for(k = m_TempCount - 1; k >= 0; k--)
						{
							if(bloodKind[k] == 1) // 한장피의 종류를 뺀다 
							{
								if(k < (m_TempCount-1))
								{
									int chIdx = k + 1;

									int kndCnt = m_TempCount - k - 1;
									System.arraycopy(bloodKind,chIdx, bloodKind,k,kndCnt);
									System.arraycopy(bloodIndex, chIdx, bloodIndex,k,kndCnt);
								}

								m_TempCount--;
								if(--cntAmount== 0) break;
							}
						}
					}

					bloodIndex[m_TempCount] = reducedCard[i];
					bloodKind[m_TempCount] = i + 2; m_TempCount++;
					break;
				}
				
			}				
		}

		for(i = 0; i < m_TempCount; i++)
		{
			// The pee slot index is passed as the stack position, read before the slot is blanked.
			other.SetTakeCard(m_GetCard_pee[bloodIndex[i]], bloodIndex[i]);
			m_GetCard_pee[bloodIndex[i]] = 100;
		}
		for(i = 1; i < 28; i++)
		{
			if(m_GetCard_pee[i] == 100) continue;
			for(k = 0; k < i; k++)
			{
				if(m_GetCard_pee[k] == 100)
				{
					m_GetCard_pee[k] = m_GetCard_pee[i];
					m_GetCard_pee[i] = 100;
					break;
				}		

			}			
		}
	}

	/**
	 * Points from the piles, with mideck bits 1 gwang, 2 tens, 4 tti and 8 pee. Only 255 adds
	 * m_itemScore and records the result, so partial masks return raw pile points.
	 */
	public int GetScore(int mideck)
	{
		int i;
		int sum;
		int go_point;

		go_point = 0;

		if((mideck & 1) != 0) //광 따지기 
		{
			sum = 0;
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang[i] != 100)
				{
					sum += CardValue[m_GetCard_gwang[i]] % 100;
				}
			}
			// Gwang points come from the sum of CardValue % 100 per card, matched against fixed
			// totals; a sum not listed adds nothing.
			if(sum == 45) 
			{
				go_point += 15;
			}	
			else if(sum == 35||sum == 40) 
			{
				go_point += 4;
			}	
			else if(sum == 30)
			{
				go_point += 3;
			}	
			else if(sum == 25) 
			{
				go_point += 2;
			}	
		}
		if((mideck & 2) != 0) 
		{
			sum = 0;
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] != 100)
				{
					sum += CardValue[m_GetCard_10[i]] % 100;
				}
			}
			// Example: three value-11 tens plus two value-10 tens give 53, so the units digit 3
			// adds 5 and 53/10-4 adds 1, total 6.
			if(sum % 10 == 3) go_point += 5;
			if(sum >= 50)
			{
				go_point += (sum / 10) - 4;
			}	
		}	
		if((mideck & 4) != 0) 
		{
			sum = 0;
			int tcount = 0;
			int ccount = 0;
			int hcount = 0;

			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti[i] != 100)
				{
					if (CardValue[m_GetCard_tti[i]] == 8)
					{
						tcount++;
					}
					else if (CardValue[m_GetCard_tti[i]] == 7)
					{
						ccount++;
					}
					else if (CardValue[m_GetCard_tti[i]] == 6)
					{
						hcount++;
					}	
					sum++;
				}	
			}

			// Example: six tti including all three value-8 cards give 6-4 = 2 plus 3, total 5;
			// fewer than five tti score only completed sets.
			if(sum >= 5) 
			{
				sum -= 4;
			}	
			else sum = 0;

			if(tcount == 3) sum += 3;
			if(ccount == 3) sum += 3;
			if(hcount == 3) sum += 3;
			go_point += sum;
		}
		if((mideck & 8) != 0) 
		{
			sum = 0;
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee[i] != 100)
				{
					if(m_GetCard_pee[i] == 32) sum += 2; // 쌍피일경우 
					else sum += CardValue[m_GetCard_pee[i]];
				}
			}
			// Weighted pee of 10 or more scores sum - 9, so 12 gives 3.
			if(sum >= 10) 
			{
				go_point += sum - 9;
			}	
		}

		if(mideck != 255) 
		{
			return go_point;
		}

		go_point += m_itemScore;
	
		RecordScore(go_point);
		return go_point;
	}

	/**
	 * Turns points into the payout. The m_GoPoint parameter hides the field, so the go bonus added
	 * here changes only the local value. While m_PeeCnt is below 3 the multiplier doubles for each
	 * go from the third, each shake, 7+ tens, the pee, gwang and go conditions against the
	 * opponent. It is then multiplied by m_Multy, the mission multiplier and the chance
	 * multiplier. Flags and m_Mul/m_Score/m_TotalScore update only when bFinal is 0.
	 */
	public long SetScore(int[] mission, long m_Multy, long m_GoPoint, int bFinal)
	{
		GamePlayer mPlayer=OtherPlayer;
		long multy=1;
		long totPoint;

		if (m_PeeCnt<3){
			if(m_GoCnt >= 3)
			{
				// Example: 3 go gives one doubling and 4 go gives two, so multy is 4.
				for(int i = 3; i <= m_GoCnt; i++) 
					multy <<= 1;  // 3고부터 고마다 2배
			}

			if(m_GoCnt > 0)
			{
				m_GoPoint += m_GoCnt;
			}

			for(int i = 0; i < m_ShakeCnt; i++) 
				multy <<= 1;  // 흔들일경우에 2 지수승 

			int peeCnt = 0;
			for(int i = 0; i < 9; i++)
			{
				if (m_GetCard_10[i] != 100)
					peeCnt++;
			}
			if(peeCnt >= 7) // 멍박 
			{
				if(bFinal == 0) 
					m_MungFlag = 1;
				multy <<= 1; 
			}

			// Pee doubling needs 10+ weighted pee here and 1 to 7 for the opponent; an opponent
			// with 0 does not trigger it.
			if(GetCardCount(8) >= 10) // 피박 
			{	
				int sum = mPlayer.GetCardCount(8);
				if(sum > 0 && sum < 8)						
				{
					if(bFinal == 0)
						m_PEndFlag1 |= 1;  // 피박 
					multy <<= 1; 
				}	
			}

			if(GetCardCount(5) >= 3 && mPlayer.GetCardCount(5) == 0) // 광박 
			{
				if(bFinal == 0)
					m_PEndFlag1 |= 0x10;  // 광박 
				multy <<= 1; 
			}

			if(mPlayer.m_GoCnt != 0) // 독박 
			{
				if(bFinal == 0)
					m_PEndFlag1 |= 0x100;  // 독박 
				multy <<= 1; 
			}

			if(m_GoPoint > 1)
				multy *= m_Multy;					

			// This call may claim the mission as a side effect when the count is reached.
			if(CheckMissionSuccess(mission) != 0) // 미션달성시 곱하기 
				multy *= mission[4];

			if(m_PlayerNum == 0) // 내가 human player일 경우 
			{
				if(pPlayCanvas.bChanceSuccess >= 0) 
				{
					if(pPlayCanvas.chanceMissionMulty > 1) 
						multy *= pPlayCanvas.chanceMissionMulty;
				}
			}		
		}

		// Example: 5 points, 3 go and one shake with m_Multy 1 give points 8 and multy 4, a payout
		// of 32.
		totPoint = m_GoPoint;
		totPoint *= multy;

		storeScore = m_GoPoint;
		storeMul = multy;
		storeMoney = totPoint;

		if(bFinal == 0) 
		{
			m_Mul = multy;
			m_Score = m_GoPoint;
			m_TotalScore = totPoint;
		}
		return totPoint;
	}

	/**
	 * Snapshots the real piles so what-if cards can be added without touching them.
	 */
	public void Copy_TestEatCard()
	{
		System.arraycopy(m_GetCard_gwang,0, m_GetCard_gwang_test,0, m_GetCard_gwang.length);
		System.arraycopy(m_GetCard_10,0, m_GetCard_10_test,0, m_GetCard_10.length);
		System.arraycopy(m_GetCard_tti,0, m_GetCard_tti_test,0, m_GetCard_tti.length);
		System.arraycopy(m_GetCard_pee,0, m_GetCard_pee_test,0, m_GetCard_pee.length);
	}

	/**
	 * Same band filing as SetGetCard on the scratch piles, without display sorting or the
	 * captured-this-turn record; a full pile drops the card.
	 */
	public void SetGetCard_TestEatCard(int CardIdx,int my_eat)
	{
		int i;

		byte card;

		card = CardValue[CardIdx];
		if (my_eat == 1)
		{
			if (CardIdx == 32) card = 1;
			// 피로 분류 
		}
		if( card >= 100)
		{
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang_test[i] == 100)
				{
					m_GetCard_gwang_test[i] = (byte)CardIdx;
					return;
				}	
			}
		}	
		else if( card >= 10)
		{
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10_test[i] == 100)
				{
					m_GetCard_10_test[i] = (byte)CardIdx;
					return;
				}	
			}
		}	
		else if( card >= 5)
		{
			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti_test[i] == 100)
				{
					m_GetCard_tti_test[i] = (byte)CardIdx;
					return;
				}	
			}
		}
		else
		{
			for(i = 0; i < 28; i++)
			{
				if (m_GetCard_pee_test[i] == 100)
				{
					m_GetCard_pee_test[i] = (byte)CardIdx;
					return;
				}	
			}
		}
	}

	/**
	 * GetScore applied to the scratch piles; it always adds m_itemScore and never calls
	 * RecordScore, so the displayed score is unaffected.
	 */
	public int GetScore_TestEatCard(int mideck)
	{
		int i;
		int sum;
		int go_point;

		go_point = 0;

		if((mideck & 1) != 0) //광 따지기 
		{
			sum = 0;
			for(i = 0; i < 5; i++)
			{
				if (m_GetCard_gwang_test[i] != 100)
				{
					sum += CardValue[m_GetCard_gwang_test[i]] % 100;
				}
			}
			if(sum == 45) 
			{
				go_point += 15;
			}	
			else if(sum == 35||sum == 40) 
			{
				go_point += 4;
			}	
			else if(sum == 30) 
			{
				go_point += 3;
			}	
			else if(sum == 25) 
			{
				go_point += 2;
			}	
		}
		if((mideck & 2) != 0) 
		{
			sum = 0;
			for(i = 0; i < 9; i++)
			{
				if (m_GetCard_10_test[i] != 100)
				{
					sum += CardValue[m_GetCard_10_test[i]] % 100;
				}
			}
			if(sum % 10 == 3) go_point += 5;
			if(sum >= 50)
			{
				go_point += (sum / 10) - 4;
			}	
		}	
		if((mideck & 4) != 0) 
		{
			sum = 0;
			int tcount = 0;
			int ccount = 0;
			int hcount = 0;

			for(i = 0; i < 10; i++)
			{
				if (m_GetCard_tti_test[i] != 100)
				{
					if (CardValue[m_GetCard_tti_test[i]] == 8)
					{
						tcount++;
					}
					else if (CardValue[m_GetCard_tti_test[i]] == 7)
					{
						ccount++;
					}
					else if (CardValue[m_GetCard_tti_test[i]] == 6)
					{
						hcount++;
					}	
					sum++;
				}	
			}

			if(sum >= 5) 
			{
				sum -= 4;
			}	
			else sum = 0;

			if(tcount == 3) sum += 3;
			if(ccount == 3) sum += 3;
			if(hcount == 3) sum += 3;
			go_point += sum;
		}
		if((mideck & 8) != 0) 
		{
			sum = 0;
			for (i = 0; i < 28; i++)
			{
				if (m_GetCard_pee_test[i] != 100)
				{
					if(m_GetCard_pee_test[i] == 32) sum += 2; // 쌍피일경우 
					else sum += CardValue[m_GetCard_pee_test[i]];
				}
			}
			if(sum >= 10) 
			{
				go_point += sum - 9;
			}	
		}
		go_point += m_itemScore;
		return go_point;
	}
	
	public void Set_GameCharacter(GameChar ch)
	{
		gameCha=ch;
	}
	
	public GameChar Get_GameCharacter()
	{
		return gameCha;
	}
	
	/**
	 * Must be called before init for a computer player, since init reads the level from gameData.
	 */
	public void Set_GameData(GameCharInfo gC)
	{
		gameData=gC;
	}
	
	public GameCharInfo Get_GameData()
	{
		return gameData;
	}

}
