/*
 * Holds a player profile record in an older layout. Money, refill money, all-in count, current
 * hero, per-stage star and mission arrays, hero skill flags, coins and other progress values sit
 * in packed private fields. Win, loss, streak, maximum and event counters are plain public fields.
 * LoadData fills the fields from the ClbRms stream in one fixed order, copying packed values as
 * stored, and Initialize resets them to defaults. Getters and setters pack and unpack with ClbUtil
 * and Applet.testValue, and array entries are packed one index at a time.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GameCharInfo_Before_Hero 
{

	private long     m_money;
	private short     m_AllInCnt;
	public short     m_Level;	
	private long	 m_refillMoney;
	
	 /**
	  * Per-stage arrays take their length from ThemaManager.StageMax[0] when the object is built.
	  * LoadData reads exactly that many entries, so the stored record must have been written with
	  * the same stage count.
	  */
	 private byte[] star_story = new byte[ThemaManager.StageMax[0]];	
	 private byte[] stageMissionStep = new byte[ThemaManager.StageMax[0]];
	 private byte curHero;	
	 private int   coinCnt;
	 private int   coinSubCnt;
     private byte womanVisual;
     private short challengeStageIndex;
     private long autoPlayTime;
     private int curStageStory;
     private int   touchmeCoinCnt;
 
     // 9 skill slots for each of the 2 heroes
     private byte[] heroSkillActive = new byte[18];
     
     private short[] stageMissionCnt = new short[ThemaManager.StageMax[0]];
     private short[] stageMissionParam = new short[ThemaManager.StageMax[0]];

	/**
	 * From here on, fields are plain values, read and assigned without packing.
	 */
	public int m_win;
	public int m_loss;
	public long m_AddMoney;
	
	public short straightWinLose;
	public short straightWinLose_today;

	public short m_swin;
	public short m_slose;
	
	public int m_MaxMult;
	public int m_MaxScore;
	public int m_MaxMultScore;

	public long m_MaxMoney;
	
	/**
	 * The _today fields mirror the all-time statistics and add Lose variants of the maxima; each
	 * has its own slot in the record.
	 */
	public int m_win_today;
	public int m_lose_today;

	public short m_swin_today;
	public short m_slose_today;
	
	public int m_MaxMult_today;
	public int m_MaxScore_today;
	public int m_MaxMultScore_today;

	public long m_MaxMoney_today;
	public int m_MaxMultLose_today;
	public int m_MaxScoreLose_today;
	public int m_MaxMultScoreLose_today;
	public long m_MaxMoneyLose_today;
	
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
	
	public int count_go_3_over;
	public int count_gwang_pak;
	public int count_mung_pak;
	public int count_pee_pak;
	public int count_go_pak;
	public int count_day_mission;
	public int count_push;

	public int count_score_10000_over;
	public short count_score_auk_over;
	public int count_bet_success;
	public short count_turn_2;
	
	public short count_all_10;
	public short count_all_tti;
	public short count_all_pak;
	public short count_go_7_over;

	public short count_5gwang_in_5turn;
	
	
	/**
	 * Packed fields are reset through their setters and the ClbUtil Memset helpers, so each stores
	 * whatever packing its default yields. Plain counters are assigned directly, and the level
	 * starts at 1.
	 */
	public void Initialize( )
	{
		SetMoney( 0 );
		SetRefillMoneyCount( 0 );
		SetAllinCnt( (short)0 );
		this.SetCurHero( (byte)0 );

		ClbUtil.PackCipherArrayMemset( Applet.testValue, star_story, (byte)0,  0, star_story.length  );
		ClbUtil.PackCipherArrayMemset( Applet.testValue, stageMissionStep, (byte)0,  0, stageMissionStep.length  );
		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, stageMissionCnt, (short)0,  0, stageMissionCnt.length  );
		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, stageMissionParam, (short)0,  0, stageMissionParam.length  );
		ClbUtil.PackCipherArrayMemset( Applet.testValue, heroSkillActive, (byte)0,  0, heroSkillActive.length  );
		
		// Unlike the other packed values, this one starts at -1; the woman visual starts at 1.
		this.SetChallengeStageindex((short) -1);
		
		this.SetCoinCnt(0);
		this.SetCoinSubCnt(0);
		this.SetTouchmeCoinCnt(0);
		this.SetWomanVisual((byte)1);
		
		SetAutoPlayTime(0);
		SetCurStageStory(0);

		
		m_win = 0; 
		m_loss = 0;  
		m_Level = 1;
		m_AddMoney = 0;
		
		straightWinLose = 0;
		straightWinLose_today = 0;

		m_swin = 0;
		m_slose = 0;
		
		m_MaxMult = 0;
		m_MaxScore = 0;
		m_MaxMultScore = 0;
		
		m_MaxMoney = 0;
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
		m_MaxMoneyLose_today= 0;
		
		count_Chungdan= 0;
		count_Hongdan= 0;
		count_chodan=0;
		count_godory=0;
		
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
		count_go_3_over = 0;
		count_gwang_pak = 0;
		count_mung_pak = 0;
		count_pee_pak = 0;
		count_go_pak = 0;
		count_day_mission = 0;
		count_push = 0;


		count_score_10000_over=0;
		count_score_auk_over=0;
		count_bet_success = 0;
		count_turn_2 = 0;		
		count_all_10 = 0;
		count_all_tti = 0;
		count_all_pak = 0;
		count_go_7_over = 0;

	}

	

	/**
	 * Reads the whole record in the exact order below, so adding, dropping or resizing any read
	 * shifts every later field. Packed fields take their stored bytes directly without going
	 * through the setters, so the record must already hold packed values. Always returns 1.
	 */
	public int LoadData( )
	{
		m_money =  ClbRms.readLong( ) ;
		m_refillMoney =  ClbRms.readLong( ) ;
		// readShort's int result is narrowed to a short here and in the other short reads.
		m_AllInCnt = (short)ClbRms.readShort( ) ;
		
		curHero =  (byte)ClbRms.readByte( ) ;
		// The arrays are filled in place in the buffers made at construction. star_story,
		// stageMissionStep and heroSkillActive take one byte per entry, and the two mission arrays
		// take one short each.
		ClbRms.readByteArray(star_story, 0, star_story.length);
		ClbRms.readByteArray(stageMissionStep, 0, stageMissionStep.length);		
		ClbRms.readShortArray(stageMissionCnt, 0, stageMissionCnt.length);
		ClbRms.readShortArray(stageMissionParam, 0, stageMissionParam.length);
		ClbRms.readByteArray( heroSkillActive,  0, heroSkillActive.length );
		challengeStageIndex= (short)ClbRms.readShort( ) ;
		coinCnt = ClbRms.readInt();
		coinSubCnt = ClbRms.readInt();
		womanVisual = (byte)ClbRms.readByte();
		autoPlayTime = ClbRms.readLong();
		touchmeCoinCnt = ClbRms.readInt();
		
		
		m_win =  ClbRms.readInt();
		m_loss =  ClbRms.readInt(); 
		m_Level = (short) ClbRms.readShort();
		m_AddMoney =  ClbRms.readLong( ) ;
		
		straightWinLose =  (short)ClbRms.readShort( ) ;
		straightWinLose_today =  (short)ClbRms.readShort( ) ;
		
		m_swin =  (short)ClbRms.readShort( ) ;
		m_slose =  (short)ClbRms.readShort( ) ;
		
		m_MaxMult =  ClbRms.readInt();
		m_MaxScore =  ClbRms.readInt();
		m_MaxMultScore =  ClbRms.readInt();
		
		m_MaxMoney =  ClbRms.readLong( ) ;
		m_win_today =  ClbRms.readInt();
		m_lose_today =  ClbRms.readInt();

		m_swin_today =  (short)ClbRms.readShort( ) ;
		m_slose_today =  (short)ClbRms.readShort( ) ;
		
		m_MaxMult_today =  ClbRms.readInt();
		m_MaxScore_today =  ClbRms.readInt();
		m_MaxMultScore_today =  ClbRms.readInt();

		m_MaxMoney_today =  ClbRms.readLong( ) ;
		m_MaxMultLose_today =  ClbRms.readInt();
		m_MaxScoreLose_today =  ClbRms.readInt();
		m_MaxMultScoreLose_today =  ClbRms.readInt();
		m_MaxMoneyLose_today=  ClbRms.readLong( ) ;
		
		count_Chungdan=  ClbRms.readInt();
		count_Hongdan=  ClbRms.readInt();
		count_chodan=ClbRms.readInt();
		count_godory=ClbRms.readInt();

		count_gwang_5 = ClbRms.readInt();
		count_eat_all= ClbRms.readInt();
		count_eat_bbak= ClbRms.readInt();
		count_bomb= ClbRms.readInt();
		count_eat_self= ClbRms.readInt();
		count_eat_two= ClbRms.readInt();

		count_go= ClbRms.readInt();
		count_shake= ClbRms.readInt();
		
		count_mission_main = ClbRms.readInt();
		count_mission_chance = ClbRms.readInt();
		
		count_go_3_over  = ClbRms.readInt();
		count_gwang_pak  = ClbRms.readInt();	
		count_mung_pak  = ClbRms.readInt();
		count_pee_pak  = ClbRms.readInt();
		count_go_pak  = ClbRms.readInt();
		count_day_mission  = ClbRms.readInt();
		count_push  = ClbRms.readInt();
		count_score_10000_over  = ClbRms.readInt();
		count_score_auk_over = (short)ClbRms.readShort( ) ;
		count_bet_success =  ClbRms.readInt();

		count_turn_2 = (short)ClbRms.readShort( ) ;
		count_all_10 = (short)ClbRms.readShort( ) ;
		count_all_tti = (short)ClbRms.readShort( ) ;
		count_all_pak = (short)ClbRms.readShort( ) ;
		count_go_7_over = (short)ClbRms.readShort( ) ;
		
		// A stored money value that unpacks negative is replaced with packed 0; a raw 0 skips the
		// unpack.
		if ( m_money != 0 && GetMoney( ) < 0 ){
			SetMoney( 0 );
		}
		return 1;
	}
	public long GetMoney( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_money );
	}
	/**
	 * Unlike GameCharInfo.SetMoney, this sets no change tick.
	 */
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

	
	public byte GetCurHero( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, curHero );
	}
	public void SetCurHero( byte _cnt )
	{
		curHero = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	
	
	
	/**
	 * The index must lie from 0 to ThemaManager.StageMax[0]-1, the array length; this method does
	 * no range check of its own, and the other per-stage accessors follow the same rule.
	 */
	public byte GetStarStory( int index )
	{
		return ClbUtil.GetUnpackCipherByArrayIndex( Applet.testValue, star_story, index );
	}
	public void SetStarStory( int index, byte _cnt )
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, star_story, index, _cnt );
	}

	public byte GetStageMissionStep( int index )
	{
		return ClbUtil.GetUnpackCipherByArrayIndex( Applet.testValue, stageMissionStep, index);
	}
	public void SetStageMissionStep( int index, byte _cnt )
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, stageMissionStep, index, _cnt );
	}

	
	/**
	 * Coin counts are packed ints like the money fields.
	 */
	public int GetCoinCnt( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, coinCnt );
	}
	public void SetCoinCnt( int _cnt )
	{
		coinCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}


	public int  GetCoinSubCnt() {
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, coinSubCnt );
	}
	public void SetCoinSubCnt( int _cnt) {
		coinSubCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	
	public byte GetWomanVisual( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, womanVisual );
	}
	public void SetWomanVisual( byte _cnt )
	{
		womanVisual = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	
	/**
	 * The packed long is read as one value between womanVisual and touchmeCoinCnt in the record.
	 */
	public long GetAutoPlayTime( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, autoPlayTime );
	}
	public void SetAutoPlayTime( long _cnt )
	{
		autoPlayTime = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}

	/**
	 * Short arrays use the short variants of the per-index pack helpers.
	 */
	public short GetStageMissionCnt( int index )
	{
		return ClbUtil.GetUnpackCipherByShortArrayIndex( Applet.testValue, stageMissionCnt, index);
	}
	public void SetStageMissionCnt( int index, short _cnt )
	{
		ClbUtil.SetPackCipherByShortArrayIndex( Applet.testValue, stageMissionCnt, index, _cnt);
	}


	public short GetStageMissionParam( int index )
	{
		return ClbUtil.GetUnpackCipherByShortArrayIndex( Applet.testValue, stageMissionParam, index);
	}
	public void SetStageMissionParam( int index, short _cnt )
	{
		ClbUtil.SetPackCipherByShortArrayIndex( Applet.testValue, stageMissionParam, index, _cnt);
	}

	
	/**
	 * Slots are laid out hero by hero, nine per hero, so hero 1, skill 3 maps to 1*9+3 = 12. A
	 * hero outside 0..1 or a skill outside 0..8 returns 0 without reading the array.
	 */
	public byte GetHeroSkillActive( int skillIndex, int heroIndex)
	{
		if ( heroIndex >= 0  && heroIndex < 2 && skillIndex >= 0 && skillIndex < 9 ){
			return ClbUtil.GetUnpackCipherByArrayIndex( Applet.testValue, heroSkillActive, heroIndex * 9 + skillIndex);
		}
		return 0;
	}
	/**
	 * Uses the same mapping as GetHeroSkillActive, with the value placed between the skill and
	 * hero indices. Out-of-range indices make the call do nothing.
	 */
	public void SetHeroSkillActive(int skillIndex, byte _cnt, int heroIndex)
	{
		if ( heroIndex >= 0  && heroIndex < 2 && skillIndex >= 0 && skillIndex < 9 ){
			ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroSkillActive, heroIndex * 9 + skillIndex, _cnt );
		}
	}
	
	public short GetChallengeStageindex( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, challengeStageIndex );
	}
	public void SetChallengeStageindex( short _cnt )
	{
		challengeStageIndex =  ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}

	public int GetCurStageStory( )
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, curStageStory );
	}
	public void SetCurStageStory( int _cnt )
	{
		curStageStory = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}
	
	/**
	 * touchmeCoinCnt is the last packed value in the record and is read just before the win count.
	 */
	public int  GetTouchmeCoinCnt() {
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, touchmeCoinCnt );
	}
	public void SetTouchmeCoinCnt( int _exp) {
		touchmeCoinCnt = ClbUtil.PackValueCipher( Applet.testValue, _exp );
	}
	
	
	
	
}
