/*
 * Holds a smaller older-layout profile record. Money, refill money, all-in count and strip step
 * are packed private fields, while level, wins, losses, added money, cloth state, param and an
 * all-in date are plain. LoadData reads them from ClbRms in one fixed order, copying packed values
 * as stored, and Initialize resets them with level 1.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GameCharInfo_Before_Woman 
{

	private long			m_money;
	private short			m_AllInCnt;
	public	short			m_Level;	
	public	int				m_win;
	public	int				m_loss;
	public	long			m_AddMoney;
	private long			m_refillMoney;
	private byte			_m_stripStep;
	
	public byte				clothState;
	public byte				param;
	public byte				allin_day;
	public byte				allin_month;
	public short			allin_year;

	public void Initialize( )
	{
		SetMoney( 0 );
		SetRefillMoneyCount( 0 );
		SetAllinCnt( (short)0 );
		m_win			= 0; 
		m_loss			= 0;  
		m_Level			= 1;
		m_AddMoney		= 0;

		this.SetStripStep((byte) 0);
		clothState = 0;
		param = 0;
		allin_year = 0;
		allin_month =0;
		allin_day =0;
	}

	/**
	 * The record runs money, refill money, all-in count, win, loss, level, added money, strip
	 * step, cloth state, param, then the date as a short year, a byte month and a byte day. This
	 * differs from the declaration order. Always returns 1.
	 */
	public int LoadData( )
	{
		m_money				=  ClbRms.readLong( ) ;
		m_refillMoney		=  ClbRms.readLong( ) ;
		m_AllInCnt			= (short)ClbRms.readShort( ) ;
		
		m_win				=  ClbRms.readInt();
		m_loss				=  ClbRms.readInt(); 
		m_Level				= (short) ClbRms.readShort();
		m_AddMoney			=  ClbRms.readLong( ) ;
		_m_stripStep		=  (byte)ClbRms.readByte();
		
		clothState			=  (byte)ClbRms.readByte();
		param				=  (byte)ClbRms.readByte();
		allin_year			= (short)ClbRms.readShort( );
		allin_month			=  (byte)ClbRms.readByte();
		allin_day			=  (byte)ClbRms.readByte();
		

		return 1;
	}
	
	public long GetMoney( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_money );
	}
	
	public void SetMoney( long _money )
	{
		m_money = ClbUtil.PackValueCipher( Applet.testValue, _money );
	}
	
	public short GetAllinCnt( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_AllInCnt );
	}
	public void SetAllinCnt( short money )
	{
		m_AllInCnt = ClbUtil.PackValueCipher( Applet.testValue, money );
	}
	
	public long GetRefillMoneyCount()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_refillMoney );
	}
	public void SetRefillMoneyCount( long money )
	{
		m_refillMoney =  ClbUtil.PackValueCipher( Applet.testValue, money );
	}

	/**
	 * The byte strip step goes through the byte overloads of the pack helpers.
	 */
	public byte GetStripStep()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, _m_stripStep );
	}
	public void SetStripStep( byte step )
	{
		_m_stripStep =  ClbUtil.PackValueCipher( Applet.testValue, step );
	}

}
