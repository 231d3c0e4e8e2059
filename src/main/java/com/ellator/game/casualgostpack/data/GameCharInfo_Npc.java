package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * Opponent record: the base money and level fields plus a running total of winnings and a
 * three-part allin date. Its stored record differs from the hero's, so the two layouts are not
 * interchangeable.
 */
public class GameCharInfo_Npc extends GameCharInfo
{
	public long	m_AddMoney;

	/**
	 * Packed. AddWinMoneyTotal unpacks, adds and repacks, so change it only through the accessors.
	 */
	private long	winMoneyTotal;					/// 획득한 금액 합계 - 레벨 산출용으로 사용
	public long GetWinMoneyTotal() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, winMoneyTotal); }		/// 획득한 금액 합계 - 레벨 산출용으로 사용
	public void SetWinMoneyTotal(long _cnt) { winMoneyTotal = ClbUtil.PackValueCipher(Applet.testValue, _cnt); }
	public void AddWinMoneyTotal(long _value) { SetWinMoneyTotal(GetWinMoneyTotal() + _value); }

	/**
	 * Saved as one short and two bytes. Initialize sets all three to 0.
	 */
	public short allin_year;
	public byte allin_month;
	public byte allin_day;

	public void Initialize()
	{
		SetMoney(0);
		SetScoreMoney(1);
		SetLevel((short)1);
		SetAllinCnt((short)0);
		SetWinCnt(0);
		SetLoseCnt(0);
		SetRefillMoneyCount(0);
		SetWinMoneyTotal(0);

		m_AddMoney = 0;
		allin_year = 0;
		allin_month = 0;
		allin_day = 0;
	}

	/**
	 * With _bInfoInit true, the win and loss counts and the winnings total are zeroed. The allin
	 * date is never touched here.
	 */
	public void Init(long _money, long _scoreMoney, int _level, boolean _bInfoInit)
	{
		if( _bInfoInit )
		{
			SetWinCnt(0);
			SetLoseCnt(0);
			SetWinMoneyTotal(0);
		}

		SetMoney(_money);
		SetScoreMoney(_scoreMoney);
		SetLevel((short)_level);
	}

	/**
	 * Only wins add to the winnings total. A loss just stores the negative amount in m_AddMoney.
	 */
	public void Set(int winloss, long MaxScore, long MaxMult, long MaxMoney)
	{
		if( winloss == 1 )
		{
			AddWinCnt(1);
			m_AddMoney = MaxMoney;
			AddWinMoneyTotal(MaxMoney);
		}
		else
		{
			AddLoseCnt(1);
			m_AddMoney = -MaxMoney;
		}
	}

	/**
	 * LoadData must read the same order and widths. winMoneyTotal is written in packed form.
	 * Always returns 1.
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

		ClbRms.writeLong(m_AddMoney);
		ClbRms.writeLong(winMoneyTotal);			/// 획득한 금액 합계 - 레벨 산출용으로 사용

		ClbRms.writeShort(allin_year);		// allin year
		ClbRms.writeByte(allin_month);		// allin month
		ClbRms.writeByte(allin_day);		// allin day

		return 1;
	}

	public int LoadData()
	{
		// npc's money data
		m_money = ClbRms.readLong();
		m_scoreMoney = ClbRms.readLong();
		m_level = (short)ClbRms.readShort();
		m_allinCnt = (short)ClbRms.readShort();
		m_winCnt = ClbRms.readInt();
		m_loseCnt = ClbRms.readInt();
		m_refillMoney = ClbRms.readLong();

		m_AddMoney = ClbRms.readLong();
		winMoneyTotal = ClbRms.readLong();			/// 획득한 금액 합계 - 레벨 산출용으로 사용

		allin_year = (short)ClbRms.readShort();	// allin year
		allin_month = (byte)ClbRms.readByte();		// allin month
		allin_day = (byte)ClbRms.readByte();		// allin day

		// Negative stored money is clamped to 0 on load.
		if( GetMoney() < 0 )
			SetMoney(0);

		return 1;
	}

	/**
	 * hsrc must be a GameCharInfo_Npc or the cast throws ClassCastException. The packed total is
	 * copied as held.
	 */
	public void copy( GameCharInfo hsrc )
	{
		GameCharInfo_Npc src = (GameCharInfo_Npc)hsrc;

		m_money = src.m_money;						// 기존 자금
		m_scoreMoney = src.m_scoreMoney;	// 점수 1점당 얻는 금액
		m_level = src.m_level;					// 레벨
		m_allinCnt = src.m_allinCnt;			// 올인 회수
		m_winCnt = src.m_winCnt;				// 승수
		m_loseCnt = src.m_loseCnt;				// 패수
		m_refillMoney = src.m_refillMoney;

		m_AddMoney = src.m_AddMoney;
		winMoneyTotal = src.winMoneyTotal;			/// 획득한 금액 합계 - 레벨 산출용으로 사용

		allin_year = src.allin_year;		// allin year
		allin_month = src.allin_month;		// allin month
		allin_day = src.allin_day;		// allin day
	}

	/**
	 * Only the money tick counts down here, stopping at 0.
	 */
	public void Update()
	{
		if( money_change_tick > 0 )
			money_change_tick--;

	}
}
