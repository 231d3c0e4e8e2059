package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * Player record: the base money and level fields plus all-time, daily and per-event statistics.
 * Every stored field must appear in Initialize, SaveData, LoadData and copy, and SaveData and
 * LoadData must keep the same order and widths.
 */
public class GameCharInfo_Hero extends GameCharInfo
{
	/**
	 * Held in packed form. Read and write it through GetLastThema and SetLastThema, not directly.
	 */
	private int	lastThema;
	public long	m_AddMoney;

	/**
	 * Signed run counter. A positive value is the current winning run, a negative value the
	 * current losing run, and 0 follows a change of direction.
	 */
	public short straightWinLose;
	public short straightWinLose_today;
	public short m_swin;				/// 연승 기록
	/**
	 * Kept as a negative number: the lowest value straightWinLose has reached, e.g. -4 after four
	 * losses in a row.
	 */
	public short m_slose;				/// 연패 기록
	public int	 m_MaxMult;				/// 최대 가산점수 기록
	public long	 m_MaxScore;			/// 최대 점수
	public long	 m_MaxMultScore;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
	public long	 m_MaxMoney;			/// 획득하는 최대 금액

	public int	 m_win_today;
	public int	 m_lose_today;
	public short m_swin_today;				/// 연승 기록
	public short m_slose_today;			/// 연패 기록
	public int	 m_MaxMult_today;				/// 최대 가산점수 기록
	public long	 m_MaxScore_today;			/// 최대 점수
	public long	 m_MaxMultScore_today;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
	public long	 m_MaxMoney_today;			/// 획득하는 최대 금액

	public int	 m_MaxMultLose_today;				/// 최대 가산점수 기록
	public long	 m_MaxScoreLose_today;			/// 최대 점수
	public long	 m_MaxMultScoreLose_today;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
	public long	 m_MaxMoneyLose_today;			/// 획득하는 최대 금액


	public int count_Chungdan;
	public int count_Hongdan;
	public int count_chodan;
	public int count_godory;
	public int count_gwang_5;
	public int count_eat_all;
	public int count_eat_bbak;
	public int count_bomb;
	public int count_eat_self;
	public int count_eat_two;
	public int count_go;
	public int count_shake;
	public int count_mission_main;
	public int count_mission_chance;
	public int count_go_3_over;// 3고 이상
	public int count_gwang_pak;// 쌍삼광
	public int count_mung_pak;// 멍미
	public int count_pee_pak;// 피박
	public int count_go_pak;// 고박
	public int count_push;	// 푸시
	public int count_score_7_over;	// 광박시 7점 이상
	public short count_score_auk_over;	// 광당 10억 이상 잰 경우 카운트
	public int count_bet_success; // 따닥, 싸닥, 뻑회수
	public short count_turn_2;	// 1턴에 2장 모두 배치 갯수 *ssadak tti, bbuck도 포함
	public short count_all_10;	// 10점 이상 점수 만들기 경우 카운트
	public short count_all_tti;	// 모두 띠 만들기 경우 카운트
	public short count_all_pak;	// 모두 피 만들기 경우 카운트
	public short count_go_7_over;	// 7고 이상 짓기 경우 카운트
	public short count_5gwang_in_5turn;	// 5턴 내 광팔 경우 카운트


	/**
	 * Held in packed form like lastThema, so use the accessors. Values set through
	 * AddTouchmeCoinCnt stay within 0..1200.
	 */
	private int	 touchmeCoinCnt;
	/**
	 * These countdown ticks are neither saved nor copied. Update lowers each by one per call, down
	 * to 0.
	 */
	public int touchmeAdsViewTick;
	public int coin_change_tick;
	public int	coinSub_change_tick;			// 코인 변경 표시 제거 시간

	/**
	 * Full reset to the starting state. The touch-me coin count starts at 1200, the same cap
	 * AddTouchmeCoinCnt enforces, and lastThema starts at -1.
	 */
	public void Initialize()
	{
		SetMoney(0);
		SetScoreMoney(1);
		SetLevel((short)1);
		SetAllinCnt((short)0);
		SetWinCnt(0);
		SetLoseCnt(0);
		SetRefillMoneyCount(0);
		SetLastThema(-1);
		SetTouchmeCoinCnt(1200);

		coin_change_tick = 0;
		coinSub_change_tick = 0;

		m_AddMoney = 0;
		straightWinLose = 0;
		straightWinLose_today = 0;
		m_swin = 0;				/// 연승 기록
		m_slose = 0;				/// 연패 기록
		m_MaxMult = 0;				/// 최대 가산점수 기록
		m_MaxScore = 0;			/// 최대 점수
		m_MaxMultScore = 0;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney = 0;			/// 획득하는 최대 금액
		m_win_today = 0;
		m_lose_today = 0;
		m_swin_today = 0;				/// 연승 기록
		m_slose_today = 0;			/// 연패 기록
		m_MaxMult_today = 0;				/// 최대 가산점수 기록
		m_MaxScore_today = 0;			/// 최대 점수
		m_MaxMultScore_today = 0;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney_today = 0;			/// 획득하는 최대 금액

		m_MaxMultLose_today = 0;				/// 최대 가산점수 기록
		m_MaxScoreLose_today = 0;			/// 최대 점수
		m_MaxMultScoreLose_today = 0;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoneyLose_today = 0;

		count_Chungdan = 0;
		count_Hongdan = 0;
		count_chodan = 0;
		count_godory = 0;
		count_gwang_5 = 0;
		count_eat_all = 0;
		count_eat_bbak = 0;
		count_bomb = 0;
		count_eat_self = 0;
		count_eat_two = 0;
		count_go = 0;
		count_shake = 0;
		count_mission_main = 0;
		count_mission_chance = 0;
		count_go_3_over = 0;// 3고 이상
		count_gwang_pak = 0;// 쌍삼광
		count_mung_pak = 0;// 멍미
		count_pee_pak = 0;// 피박
		count_go_pak = 0;// 고박
		count_push = 0;	// 푸쉬
		count_score_7_over = 0;	// 광박시 7점 이상
		count_score_auk_over = 0;	// 광당 10억 이상 잰 경우 카운트
		count_bet_success = 0;
		count_turn_2 = 0;
		count_all_10 = 0;
		count_all_tti = 0;
		count_all_pak = 0;
		count_go_7_over = 0;
		count_5gwang_in_5turn = 0;
	}

	/**
	 * Sets money, score money and level. With _bInfoInit false, all win/loss statistics are kept;
	 * with true, they are zeroed. The count_ fields and touchmeCoinCnt are never touched here.
	 */
	public void Init(long _money, long _scoreMoney, int _level, boolean _bInfoInit)
	{
		if( _bInfoInit )
		{
			SetWinCnt(0);
			SetLoseCnt(0);
			straightWinLose = 0;
			straightWinLose_today = 0;
			m_swin = 0;
			m_slose = 0;
			m_MaxScore = 0;
			m_MaxMoney = 0;
			m_MaxMultScore = 0;
			m_MaxMult = 0;

			m_win_today = 0;
			m_lose_today = 0;
			m_swin_today = 0;
			m_slose_today = 0;
			m_MaxScore_today = 0;
			m_MaxMoney_today = 0;
			m_MaxMultScore_today = 0;
			m_MaxMult_today = 0;
			m_MaxMultLose_today = 0;
			m_MaxScoreLose_today = 0;
			m_MaxMultScoreLose_today = 0;
			m_MaxMoneyLose_today = 0;
		}
		
		SetMoney(_money);
		SetScoreMoney(_scoreMoney);
		SetLevel((short)_level);
	}

	/**
	 * Records one game result. winloss 1 is a win and any other value is a loss. MaxMoney is the
	 * amount won or lost, stored signed in m_AddMoney.
	 */
	public void Set(int winloss, long MaxScore, long MaxMult, long MaxMoney)
	{
		if( winloss == 1 )
		{
			AddWinCnt(1);
			m_AddMoney = MaxMoney;

			// MaxMult arrives as long but is narrowed to int when stored.
			if( m_MaxMult < MaxMult )
				m_MaxMult = (int)MaxMult;

			if( m_MaxScore < MaxScore )
				m_MaxScore = MaxScore;

			// The product uses this game's values, not the stored maxima. Score 7 with mult 4
			// gives 28, even if m_MaxScore is larger.
			if( m_MaxMultScore < MaxScore * MaxMult)
				m_MaxMultScore = MaxScore * MaxMult;

			if( m_MaxMoney < MaxMoney )
				m_MaxMoney = MaxMoney;

			m_win_today++;
			if( m_MaxMult_today < MaxMult )
				m_MaxMult_today = (int)MaxMult;

			if( m_MaxScore_today < MaxScore )
				m_MaxScore_today = MaxScore;

			if( m_MaxMultScore_today < MaxScore * MaxMult)
				m_MaxMultScore_today = MaxScore * MaxMult;

			if( m_MaxMoney_today < MaxMoney )
				m_MaxMoney_today = MaxMoney;

			// A win after a losing run only resets the counter to 0, so the winning run counts
			// from the next win: -3, then a win gives 0, then another win gives 1.
			if( straightWinLose >= 0 )
			{
				straightWinLose++;
				if( straightWinLose > m_swin )
				{
					m_swin = straightWinLose;
				}
			}
			else
				straightWinLose = 0;

			if( straightWinLose_today >= 0 )
			{
				straightWinLose_today++;
				if( straightWinLose_today > m_swin_today )
				{
					m_swin_today = straightWinLose_today;
				}
			}
			else
				straightWinLose_today = 0;

			// Only wins notify these two; losses do not.
			Applet.works_jc.UpdateResult(0);
			Applet.works_det.UpdateResult(0);
		}
		else
		{
			// Losses update only the daily loss maxima. The all-time maxima above are updated by
			// wins only.
			AddLoseCnt(1);
			m_AddMoney = -MaxMoney;

			m_lose_today++;
			if( m_MaxMultLose_today < MaxMult )
				m_MaxMultLose_today = (int)MaxMult;

			if( m_MaxScoreLose_today < MaxScore )
				m_MaxScoreLose_today = MaxScore;

			if( m_MaxMultScoreLose_today < MaxScore * MaxMult)
				m_MaxMultScoreLose_today = MaxScore * MaxMult;

			if( m_MaxMoneyLose_today < MaxMoney )
				m_MaxMoneyLose_today = MaxMoney;

			// Mirror of the win case. A loss ending a winning run sets 0, and the losing run
			// counts from the next loss: 2, loss gives 0, loss again gives -1.
			if( straightWinLose <= 0 )
			{
				straightWinLose--;
				if( straightWinLose < m_slose )
				{
					m_slose = straightWinLose;
				}
			}
			else
			{
				straightWinLose = 0;
			}

			if( straightWinLose_today <= 0 )
			{
				straightWinLose_today--;
				if( straightWinLose_today < m_slose_today )
				{
					m_slose_today = straightWinLose_today;
				}
			}
			else
			{
				straightWinLose_today = 0;
			}
		}
	}

	/**
	 * The field order and types here define the stored record, and LoadData reads the same
	 * sequence. Packed fields are written as held, not unpacked. Always returns 1.
	 */
	public int SaveData()
	{
		ClbRms.writeLong(m_money);						// money
		ClbRms.writeLong(m_scoreMoney);	// score money
		ClbRms.writeShort(m_level);					// level
		ClbRms.writeShort(m_allinCnt);				// allin count
		ClbRms.writeInt(m_winCnt);					// win count
		ClbRms.writeInt(m_loseCnt);					// lose count
		ClbRms.writeLong(m_refillMoney);			// refill money
		ClbRms.writeInt(lastThema);
		ClbRms.writeInt(touchmeCoinCnt);

		ClbRms.writeLong(m_AddMoney);
		ClbRms.writeShort(straightWinLose);
		ClbRms.writeShort(straightWinLose_today);
		ClbRms.writeShort(m_swin);				/// 연승 기록
		ClbRms.writeShort(m_slose);				/// 연패 기록
		ClbRms.writeInt(m_MaxMult);				/// 최대 가산점수 기록
		ClbRms.writeLong(m_MaxScore);			/// 최대 점수
		ClbRms.writeLong(m_MaxMultScore);		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		ClbRms.writeLong(m_MaxMoney);			/// 획득하는 최대 금액

		ClbRms.writeInt(m_win_today);
		ClbRms.writeInt(m_lose_today);
		ClbRms.writeShort(m_swin_today);				/// 연승 기록
		ClbRms.writeShort(m_slose_today);			/// 연패 기록
		ClbRms.writeInt(m_MaxMult_today);				/// 최대 가산점수 기록
		ClbRms.writeLong(m_MaxScore_today);			/// 최대 점수
		ClbRms.writeLong(m_MaxMultScore_today);		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		ClbRms.writeLong(m_MaxMoney_today);			/// 획득하는 최대 금액

		ClbRms.writeInt(m_MaxMultLose_today);				/// 최대 가산점수 기록
		ClbRms.writeLong(m_MaxScoreLose_today);			/// 최대 점수
		ClbRms.writeLong(m_MaxMultScoreLose_today);		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		ClbRms.writeLong(m_MaxMoneyLose_today);

		ClbRms.writeInt(count_Chungdan);
		ClbRms.writeInt(count_Hongdan);
		ClbRms.writeInt(count_chodan);
		ClbRms.writeInt(count_godory);
		ClbRms.writeInt(count_gwang_5);
		ClbRms.writeInt(count_eat_all);
		ClbRms.writeInt(count_eat_bbak);
		ClbRms.writeInt(count_bomb);
		ClbRms.writeInt(count_eat_self);
		ClbRms.writeInt(count_eat_two);
		ClbRms.writeInt(count_go);
		ClbRms.writeInt(count_shake);
		ClbRms.writeInt(count_mission_main);
		ClbRms.writeInt(count_mission_chance);
		ClbRms.writeInt(count_go_3_over);
		ClbRms.writeInt(count_gwang_pak);
		ClbRms.writeInt(count_mung_pak);
		ClbRms.writeInt(count_pee_pak);
		ClbRms.writeInt(count_go_pak);
		ClbRms.writeInt(count_push);
		ClbRms.writeInt(count_score_7_over);
		ClbRms.writeShort(count_score_auk_over);
		ClbRms.writeInt(count_bet_success);
		ClbRms.writeShort(count_turn_2);
		ClbRms.writeShort(count_all_10);
		ClbRms.writeShort(count_all_tti);
		ClbRms.writeShort(count_all_pak);
		ClbRms.writeShort(count_go_7_over);
		ClbRms.writeShort(count_5gwang_in_5turn);

		return 1;
	}

	/**
	 * Must read exactly what SaveData wrote, in order and width, or every later field shifts.
	 * Packed fields are restored as read, without packing again.
	 */
	public int LoadData()
	{
		// hero's money data
		m_money = ClbRms.readLong();
		m_scoreMoney = ClbRms.readLong();
		m_level = (short)ClbRms.readShort();
		m_allinCnt = (short)ClbRms.readShort();
		m_winCnt = ClbRms.readInt();
		m_loseCnt = ClbRms.readInt();
		m_refillMoney = ClbRms.readLong();
		lastThema = ClbRms.readInt();
		touchmeCoinCnt = ClbRms.readInt();

		m_AddMoney = ClbRms.readLong();
		straightWinLose = (short)ClbRms.readShort();
		straightWinLose_today = (short)ClbRms.readShort();
		m_swin = (short)ClbRms.readShort();				/// 연승 기록
		m_slose = (short)ClbRms.readShort();				/// 연패 기록
		m_MaxMult = ClbRms.readInt();				/// 최대 가산점수 기록
		m_MaxScore = ClbRms.readLong();			/// 최대 점수
		m_MaxMultScore = ClbRms.readLong();		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney = ClbRms.readLong();			/// 획득하는 최대 금액

		m_win_today = ClbRms.readInt();
		m_lose_today = ClbRms.readInt();
		m_swin_today = (short)ClbRms.readShort();				/// 연승 기록
		m_slose_today = (short)ClbRms.readShort();			/// 연패 기록
		m_MaxMult_today = ClbRms.readInt();				/// 최대 가산점수 기록
		m_MaxScore_today = ClbRms.readLong();			/// 최대 점수
		m_MaxMultScore_today = ClbRms.readLong();		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney_today = ClbRms.readLong();			/// 획득하는 최대 금액

		m_MaxMultLose_today = ClbRms.readInt();				/// 최대 가산점수 기록
		m_MaxScoreLose_today = ClbRms.readLong();			/// 최대 점수
		m_MaxMultScoreLose_today = ClbRms.readLong();		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoneyLose_today = ClbRms.readLong();

		count_Chungdan = ClbRms.readInt();
		count_Hongdan = ClbRms.readInt();
		count_chodan = ClbRms.readInt();
		count_godory = ClbRms.readInt();
		count_gwang_5 = ClbRms.readInt();
		count_eat_all = ClbRms.readInt();
		count_eat_bbak = ClbRms.readInt();
		count_bomb = ClbRms.readInt();
		count_eat_self = ClbRms.readInt();
		count_eat_two = ClbRms.readInt();
		count_go = ClbRms.readInt();
		count_shake = ClbRms.readInt();
		count_mission_main = ClbRms.readInt();
		count_mission_chance = ClbRms.readInt();
		count_go_3_over = ClbRms.readInt();
		count_gwang_pak = ClbRms.readInt();
		count_mung_pak = ClbRms.readInt();
		count_pee_pak = ClbRms.readInt();
		count_go_pak = ClbRms.readInt();
		count_push = ClbRms.readInt();
		count_score_7_over = ClbRms.readInt();
		count_score_auk_over = (short)ClbRms.readShort();
		count_bet_success = ClbRms.readInt();
		count_turn_2 = (short)ClbRms.readShort();
		count_all_10 = (short)ClbRms.readShort();
		count_all_tti = (short)ClbRms.readShort();
		count_all_pak = (short)ClbRms.readShort();
		count_go_7_over = (short)ClbRms.readShort();
		count_5gwang_in_5turn = (short)ClbRms.readShort();

		// Negative stored money is clamped to 0 on load.
		if( GetMoney() < 0 )
			SetMoney(0);

		return 1;
	}

	/**
	 * Field-by-field copy. hsrc must be a GameCharInfo_Hero or the cast throws ClassCastException.
	 * Packed fields are copied as held, so no unpacking is needed. Countdown ticks are not copied.
	 */
	public void copy( GameCharInfo hsrc )
	{
		GameCharInfo_Hero src = (GameCharInfo_Hero)hsrc;

		m_money = src.m_money;		//기존 자금
		m_scoreMoney = src.m_scoreMoney;	// 점수 1점당 얻는 금액
		m_level = src.m_level;			// 레벨
		m_allinCnt = src.m_allinCnt;		// 올인 회수
		m_winCnt = src.m_winCnt;		// 승수
		m_loseCnt = src.m_loseCnt;		// 패수
		m_refillMoney = src.m_refillMoney;
		lastThema = src.lastThema;
		touchmeCoinCnt = src.touchmeCoinCnt;

		m_AddMoney = src.m_AddMoney;
		straightWinLose = src.straightWinLose;
		straightWinLose_today = src.straightWinLose_today;
		m_swin = src.m_swin;				/// 연승 기록
		m_slose = src.m_slose;				/// 연패 기록
		m_MaxMult = src.m_MaxMult;				/// 최대 가산점수 기록
		m_MaxScore = src.m_MaxScore;			/// 최대 점수
		m_MaxMultScore = src.m_MaxMultScore;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney = src.m_MaxMoney;			/// 획득하는 최대 금액

		m_win_today = src.m_win_today;
		m_lose_today = src.m_lose_today;
		m_swin_today = src.m_swin_today;				/// 연승 기록
		m_slose_today = src.m_slose_today;				/// 연패 기록
		m_MaxMult_today = src.m_MaxMult_today;				/// 최대 가산점수 기록
		m_MaxScore_today = src.m_MaxScore_today;			/// 최대 점수
		m_MaxMultScore_today = src.m_MaxMultScore_today;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoney_today = src.m_MaxMoney_today;			/// 획득하는 최대 금액

		m_MaxMultLose_today = src.m_MaxMultLose_today;				/// 최대 가산점수 기록
		m_MaxScoreLose_today = src.m_MaxScoreLose_today;			/// 최대 점수
		m_MaxMultScoreLose_today = src.m_MaxMultScoreLose_today;		/// 최대 배수점수 기록 	( m_MaxScore * m_MaxMult )
		m_MaxMoneyLose_today =	src.m_MaxMoneyLose_today;

		count_Chungdan = src.count_Chungdan;
		count_Hongdan = src.count_Hongdan;
		count_chodan = src.count_chodan;
		count_godory = src.count_godory;
		count_gwang_5 = src.count_gwang_5;
		count_eat_all = src.count_eat_all;
		count_eat_bbak = src.count_eat_bbak;
		count_bomb = src.count_bomb;
		count_eat_self = src.count_eat_self;
		count_eat_two = src.count_eat_two;
		count_go = src.count_go;
		count_shake = src.count_shake;
		count_mission_main = src.count_mission_main;
		count_mission_chance = src.count_mission_chance;
		count_go_3_over = src.count_go_3_over;// 3고 이상
		count_gwang_pak = src.count_gwang_pak;// 쌍삼광
		count_mung_pak = src.count_mung_pak;// 멍미
		count_pee_pak = src.count_pee_pak;// 피박
		count_go_pak = src.count_go_pak;// 고박
		count_push = src.count_push;	// 푸쉬
		count_score_7_over = src.count_score_7_over;	// 광박시 7점 이상
		count_score_auk_over = src.count_score_auk_over;	// 광당 10억 이상 잰 경우 카운트
		count_bet_success = src.count_bet_success;
		count_turn_2 = src.count_turn_2;
		count_all_10 = src.count_all_10;
		count_all_tti = src.count_all_tti;
		count_all_pak = src.count_all_pak;
		count_go_7_over = src.count_go_7_over;
		count_5gwang_in_5turn = src.count_5gwang_in_5turn;

	}

	/**
	 * Daily reset: clears only the _today fields and leaves the all-time records and the count_
	 * fields.
	 */
	public void	InitToday()
	{
		straightWinLose_today = 0;
		m_win_today = 0;
		m_lose_today = 0;
		m_swin_today = 0;
		m_slose_today = 0;
		m_MaxMult_today = 0;
		m_MaxScore_today = 0;
		m_MaxMultScore_today = 0;
		m_MaxMoney_today = 0;
		m_MaxMultLose_today = 0;
		m_MaxScoreLose_today = 0;
		m_MaxMultScoreLose_today = 0;
		m_MaxMoneyLose_today = 0;
	}

	public int GetTouchmeCoinCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, touchmeCoinCnt);
	}

	public void SetTouchmeCoinCnt(int _exp)
	{
		touchmeCoinCnt = ClbUtil.PackValueCipher(Applet.testValue, _exp);
	}

	/**
	 * Adds, then clamps the result to 0..1200: 1150 + 100 gives 1200, and 30 - 50 gives 0.
	 */
	public void AddTouchmeCoinCnt(int _add)
	{
		int cnt = GetTouchmeCoinCnt();
		cnt += _add;
		if( cnt < 0 )
		{
			cnt = 0;
		}

		if( cnt > 1200 )
		{
			cnt = 1200;
		}

		SetTouchmeCoinCnt(cnt);
	}

	public int GetLastThema()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, lastThema);
	}

	public void SetLastThema(int _exp)
	{
		lastThema = ClbUtil.PackValueCipher(Applet.testValue, _exp);
	}

	/**
	 * Counts each timer down by one per call, stopping at 0. While touchmeAdsViewTick is above 0,
	 * Applet.TouchSetting(0, 0) is called on every call.
	 */
	public void Update()
	{
		if( money_change_tick > 0 )
			money_change_tick--;

		if( touchmeAdsViewTick > 0 )
		{
			touchmeAdsViewTick--;
			Applet.TouchSetting(0, 0);
		}

		if( coin_change_tick > 0 )
			coin_change_tick--;

		if( coinSub_change_tick > 0 )
			coinSub_change_tick--;
	}
	
}
