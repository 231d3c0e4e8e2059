/*
 * Holds one female character's money, level, win and loss counts, clothing step and all-in date
 * for the dating-sim mode, on top of the fields inherited from GameCharInfo. Initialize resets
 * everything, Init replaces money, score money and level, and Set counts one win or loss per
 * finished game. SaveData and LoadData stream the fields through ClbRms in one fixed order, so a
 * read must follow the write field for field. The clothing step passes through ClbUtil only in its
 * getter and setter; saving, loading and copy move the packed byte as is.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * ギャルゲーモード時の、女キャラクタ情報
 * 
 * 
 */
public class GameCharInfo_Woman extends GameCharInfo {

	/**
	 * Stored packed with Applet.testValue, so read and write it only through GetStripStep and
	 * SetStripStep.
	 */
	private byte _m_stripStep;	// 服のステップ（暗号化して保持）
	public byte clothState;		// 衣装変化状態フラグ
	public byte param;
	
	public short allin_year;	// オールインした年
	public byte allin_month;	// オールインした月
	public byte allin_day;	    // オールインした日
	
	
	
	/**
	 * 服のステップ（脱がし具合）を取得
	 * 
	 * 
	 * @return	現在のステップ値
	 */
	public byte GetStripStep() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, _m_stripStep);
	}
	
	public void SetStripStep(byte step) {
		_m_stripStep = ClbUtil.PackValueCipher(Applet.testValue, step);
	}
	
	/**
	 * Unpacks, adds, casts back to byte and repacks, so the sum wraps: 127 plus 1 becomes -128.
	 */
	public void AddStripStep(int step) {
		SetStripStep((byte) (GetStripStep() + step));
	}
	
	
	/**
	 * 初期化処理
	 * 
	 * 
	 */
	@Override
	public void Initialize()
	{
		SetMoney(0);
		
		// ポケットマネーの初期化
		SetScoreMoney(1);	// スコア
		
		// Lv、賭け達成回数
		SetLevel((short) 1);
		SetAllinCnt((short) 0);
		
		// 勝ち、負け回数
		SetWinCnt(0);
		SetLoseCnt(0);

		// リフィル回数の初期化
		SetRefillMoneyCount(0);	
		
		SetStripStep((byte) 0);	// 服のステップ
		clothState = 0;	// 衣装の変化なし
		param = 0;
		
		allin_year = 0;
		allin_month = 0;
		allin_day = 0;
	}
	
	
	/**
	 * 情報の設定
	 * 
	 * 
	 * @param	money			[in] 所持金
	 * @param	scoreMoney		[in] ポケットマネー（確率計算に使う値）
	 * @param	level			[in] キャラクタレベル（経験値）
	 * @param	bInfoInit		[in] 勝ち、負け回数を初期化する場合はtrueを指定。
	 */
	@Override
	public void Init(long money, long scoreMoney, int level,  
			boolean bInfoInit)
	{
		// Passing false keeps the running win and loss counts while money, score money and level
		// are replaced.
		if (bInfoInit) {
			SetWinCnt(0);
			SetLoseCnt(0);
		}
		SetMoney(money);
		SetScoreMoney(scoreMoney);
		SetLevel((short) level);
	}
	
	
	
	/*
	 * ゲーム終了時の勝敗設定（1で勝ち、それ以外は負け）
	 * 
	 */
	@Override
	public void Set(int _winloss, 
					long _maxScore, 
					long _maxMult,
					long _maxMoney
					)
	{
		// Only 1 counts as a win; 0, 2 or any other value adds a loss, and the max score,
		// multiplier and money arguments are not used.
		if(_winloss == 1){
			AddWinCnt(1);
		}else{
			AddLoseCnt(1);
		}
	}
	
	
	/*
	 * データセーブ
	 * 
	 */
	@Override
	public int SaveData()
	{
		// Write order is long, long, short, short, int, int, long, three bytes, short, two bytes;
		// LoadData reads the same sequence.
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_scoreMoney);
		ClbRms.writeShort(m_level);
		ClbRms.writeShort(m_allinCnt);
		ClbRms.writeInt(m_winCnt);
		ClbRms.writeInt(m_loseCnt);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeByte(_m_stripStep);
		ClbRms.writeByte(clothState);
		ClbRms.writeByte(param);
		ClbRms.writeShort(allin_year);
		ClbRms.writeByte(allin_month);
		ClbRms.writeByte(allin_day);
		
		return(1);
	}
	
	
	/*
	 * データロード
	 * 
	 */
	@Override
	public int LoadData()
	{
		// Fields are assigned directly, bypassing the setters, so the strip step goes back into
		// its packed field exactly as SaveData wrote it.
		m_money = ClbRms.readLong();
		m_scoreMoney = ClbRms.readLong();
		m_level = (short)ClbRms.readShort();
		m_allinCnt = (short)ClbRms.readShort();
		m_winCnt = ClbRms.readInt();
		m_loseCnt = ClbRms.readInt();
		m_refillMoney = ClbRms.readLong();
		// byteで１byteで保存
		_m_stripStep = (byte)ClbRms.readByte();
		clothState = (byte)ClbRms.readByte();
		param = (byte)ClbRms.readByte();
		allin_year= (short)ClbRms.readShort();
		allin_month= (byte)ClbRms.readByte();
		allin_day = (byte)ClbRms.readByte();

		// データを読み込んで、読み込んだ値がマイナスの場合は0で初期化する
		if(GetMoney() < 0){
			SetMoney(0);
		}
		
		return (1);
	}

	
	
	@Override
	public void copy(GameCharInfo st) {
		// The cast throws ClassCastException when st is any other GameCharInfo subclass; the strip
		// step is copied in packed form without unpacking.
		GameCharInfo_Woman copyData = (GameCharInfo_Woman)st;
		
		this.m_money = copyData.m_money;
		this.m_scoreMoney = copyData.m_scoreMoney;
		this.m_level = copyData.m_level;
		this.m_allinCnt = copyData.m_allinCnt;
		this.m_winCnt = copyData.m_winCnt;
		this.m_loseCnt = copyData.m_loseCnt;
		this.m_refillMoney = copyData.m_refillMoney;
		this._m_stripStep = copyData._m_stripStep;
		this.clothState = copyData.clothState;
		this.param = copyData.param;
		this.allin_year = copyData.allin_year;
		this.allin_month = copyData.allin_month;
		this.allin_day = copyData.allin_day;
	}


	// 表示用お金の増減カウントを進める
	public void Update() {
		
		// Counts down one step per call and stops at 0.
		if(money_change_tick > 0){
			money_change_tick--;
		}
	}
}
