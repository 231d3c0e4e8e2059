/*
 * Base for a player's saved profile. Money, all-in count, score money, level, win and loss counts
 * and refill money are kept only in fields set from ClbUtil.PackValueCipher with Applet.testValue.
 * Every getter passes its field to GetUnpackValueCipher with the same key. The Add methods read
 * through the getter, add, and store through the setter, so callers never touch the packed fields.
 * Subclasses supply loading, saving, reset and copying.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public abstract class GameCharInfo
{
	//Money는 0보다 작을 수 없다.
	protected long		m_money;
	protected short	m_allinCnt;
	protected long 	m_scoreMoney;
	protected short 		m_level;
	protected int			m_winCnt;
	protected int			m_loseCnt;
	protected long  	m_refillMoney;
	
	/**
	 * Reset to 10 by each SetMoney call.
	 */
	public int money_change_tick ;
	
	/**Method*/
	public boolean	HasMoney( )  {	return GetMoney( ) > 0L; }
	/**
	 * Both counts are unpacked before adding; 7 wins and 3 losses give 10.
	 */
	public int		GetRound( )   { return GetWinCnt( ) + GetLoseCnt( ); }
	
	public long GetMoney( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_money );
	}
	public void SetMoney( long _money )
	{
		m_money = ClbUtil.PackValueCipher( Applet.testValue, _money );
		money_change_tick = 10;
	}
	/**
	 * Adds a signed amount and returns whether money stays above zero. If a non-negative amount
	 * wraps the long sum negative, money is left unchanged and true is returned. Otherwise the sum
	 * is capped at 7999999999999999999 or floored at 0, then stored. For example, 100 plus -150
	 * gives -50, which is stored as 0 and returns false.
	 */
	public boolean AddMoney( long _money )
	{
		long real_money = GetMoney();
		real_money += _money;
		
		if ( _money >= 0 && real_money < 0 ){
			return true;
		} else if ( real_money > 7999999999999999999l ){
			real_money = 7999999999999999999l;
		} else if ( real_money <= 0 ){
			real_money = 0;
		}
		SetMoney( real_money );
		return real_money > 0;
	}
	public short GetAllinCnt( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_allinCnt );
	}
	public void SetAllinCnt( short _cnt )
	{
		m_allinCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	/**
	 * The short cast wraps on overflow, so 32767 plus 1 becomes -32768; AddLevel behaves the same.
	 */
	public void AddAllinCnt( short _value )
	{
		SetAllinCnt( (short)( GetAllinCnt( ) + _value ) );
	}
	
	public long GetScoreMoney( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_scoreMoney );
	}
	public void SetScoreMoney( long _cnt )
	{
		m_scoreMoney = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	
	
	public short GetLevel( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_level );
	}
	public void SetLevel( short _cnt )
	{
		m_level = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	public void AddLevel( short _value )
	{
		SetLevel( (short)( GetLevel( ) + _value ) );
	}
	public int GetWinCnt( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_winCnt );
	}
	public void SetWinCnt( int _cnt )
	{
		m_winCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	public void AddWinCnt( int _value )
	{
		SetWinCnt( GetWinCnt( ) + _value );
	}
	public int GetLoseCnt( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_loseCnt );
	}
	public void SetLoseCnt( int _cnt )
	{
		m_loseCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	public void AddLoseCnt( int _value )
	{
		SetLoseCnt( GetLoseCnt( ) + _value );
	}
	public long GetRefillMoneyCount()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_refillMoney );
	}
	public void SetRefillMoneyCount( long money )
	{
		m_refillMoney =  ClbUtil.PackValueCipher( Applet.testValue, money );
	}
	
	public abstract int 	LoadData( )  ;
	public abstract int 	SaveData( ) ;
	public abstract void 	Initialize( );
	public abstract void 	copy( GameCharInfo _source );
	public abstract void 	Set( int _win, long _scoreMoney, long _money, long _refillMoney );
	public abstract void 	Init( long _money, long _refillMoney, int _keyPadOption, boolean _isInit);
}
