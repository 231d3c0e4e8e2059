/*
 * Holds one incident for a minigame: the client's name, job and NPC info, a normal and a special
 * reward, text and URL strings, star thresholds and progress counters. Every numeric field is kept
 * in the packed form made by ClbUtil.PackValueCipher with Applet.testValue and is read and written
 * through its Get and Set methods. Set builds a fresh incident and resets its progress. Replace
 * updates the definition but keeps the progress. SaveData and LoadData move all state through
 * ClbRms in one fixed order, and Copy duplicates it field by field.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

//-----------------------------------------------------------------
// ネイリスト幾何ミニゲームデータ
// 今まで戦った幾何を記憶
//-----------------------------------------------------------------
public class NewListIncident {

	/**
	 * The reward is filled from the kind, param and value arguments of Set and Replace;
	 * specialComp below is filled the same way from the special arguments.
	 */
	public M_Compensation compensation = new M_Compensation();	//報酬
	public M_Compensation specialComp  = new M_Compensation();	//報酬(特殊)

	/**
	 * Set initializes this NPC info from money, score money and level, while Replace changes only
	 * its score money and level.
	 */
	public GameCharInfo_Npc info = new GameCharInfo_Npc();
	public String charName = "";	//幾何依頼人の名前
	public String jobName  = "";	//幾何依頼人の職業
	public String incidentTitle = "";
	public String incidentExplain = "";

	public String incidentUrl = "";

	/**
	 * The int, byte and long fields from here on hold packed values, so read and write them
	 * through their Get and Set methods; only SaveData, LoadData and Copy move the packed form as
	 * it is.
	 */
	private int  charType;			//幾何依頼人のパターン
	private int  specialAllinCnt;	//特殊報酬をもらうクリア回数
	private int  star3AllinCnt;		//星3をもらう競り勝ち回数
	private int  star2AllinCnt;		//星2をもらう競り勝ち回数
	private byte starCnt;			//クリア評価(★の数) (0:未クリア)
	/**
	 * Set starts this at 10000.
	 */
	private int  roundCnt;			//クリアまでのラウンド回数

	private long initMoney;
	/**
	 * Set starts this at -1.
	 */
	private int  process; 					//進行度

	public NewListIncident(){
	}

	public int GetCharType(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, charType); }
	public void SetCharType(int cnt){ charType = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

	public int GetSpecialAllinCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, specialAllinCnt); }
	public void SetSpecialAllinCnt( int cnt ) {  specialAllinCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);  }

	public int GetStar3AllinCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, star3AllinCnt); }
	public void SetStar3AllinCnt(int cnt){  star3AllinCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);  }

	public int GetStar2AllinCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, star2AllinCnt); }
	public void SetStar2AllinCnt(int cnt){  star2AllinCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);  }

	public byte GetStarCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, starCnt); }
	public void SetStarCnt(byte cnt){ starCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

	public int GetRoundCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, roundCnt); }
	public void SetRoundCnt(int cnt){ roundCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

	public long GetInitMoney(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, initMoney); }
	public void SetInitMoney( long cnt ){ initMoney = ClbUtil.PackValueCipher(Applet.testValue, cnt); }

	public int GetProcess(){  return ClbUtil.GetUnpackValueCipher(Applet.testValue, process);  }
	public void SetProcess(int cnt){   process = ClbUtil.PackValueCipher(Applet.testValue, cnt);  }
	/**
	 * Unpacks, adds and packs again, so the field never holds a plain value.
	 */
	public void AddProcess(int cnt){  SetProcess( GetProcess() + cnt );  }



	/**
	 * Fully initializes the incident from raw definition values: counters, rewards, NPC info and
	 * strings. It then resets progress to zero stars, 10000 rounds and process -1. Use Replace
	 * instead to change an incident without losing its progress.
	 */
	public void Set(int _charType, long _money, long _scoreMoney, int _level,
					int _specialCnt, int _3starCnt, int _2starCnt,
					int _compKind,int _compParam,long _compValue,
					int _specialCompKind,int _specialCompParam,long _specialCompValue,
					String _charName,String _charJob,String _incidentTitle,
					String _incidentExplain,
					String _incidentUrl){

		SetCharType(_charType);

		SetSpecialAllinCnt(_specialCnt);
		SetStar3AllinCnt(_3starCnt);
		SetStar2AllinCnt(_2starCnt);
		SetInitMoney(_money);

		compensation.Set(_compKind, _compParam, _compValue);
		specialComp.Set(_specialCompKind,_specialCompParam,_specialCompValue);
		SetInitMoney( _money );
		info.Init(_money,_scoreMoney,_level,true);
		charName = _charName;
		jobName = _charJob;
		incidentTitle = _incidentTitle;
		incidentExplain = _incidentExplain;

		incidentUrl = _incidentUrl;

		//星0
		SetStarCnt((byte)0);
		//クリアまでの回数
		SetRoundCnt(10000);
		SetProcess(-1);

		//NULLチェック
		if(charName==null){  charName = "";  }
		// These null checks run after the fields are assigned, so any null string ends up empty;
		// SaveData calls getBytes on every string and would throw NullPointerException on a null.
		if(jobName==null){  jobName = "";  }
		if(incidentTitle==null){  incidentTitle = "";  }
		if(incidentExplain==null){  incidentExplain = "";  }
		if(incidentUrl==null){  incidentUrl = "";  }

	}

	/**
	 * Reads another incident through its unpacking getters and passes the values to Replace, which
	 * packs them again; a null argument does nothing. The other incident's info money goes only
	 * into initMoney, not into this info.
	 */
	public void Replace(NewListIncident obj){
		if(obj==null){ return; }
		Replace(obj.GetCharType()
				,obj.info.GetMoney(),obj.info.GetScoreMoney(),obj.info.GetLevel()
				,obj.GetSpecialAllinCnt(),obj.GetStar3AllinCnt(),obj.GetStar2AllinCnt()
				,obj.compensation.GetKind(),obj.compensation.GetParam(),obj.compensation.GetValue()
				,obj.specialComp.GetKind(),obj.specialComp.GetParam(),obj.specialComp.GetValue()
				,obj.charName,obj.jobName,obj.incidentTitle,obj.incidentExplain,obj.incidentUrl);
	}

	/**
	 * Updates the definition like Set but leaves starCnt, roundCnt and process unchanged, and in
	 * info changes only score money and level, with level narrowed to short.
	 */
	public void Replace(int _charType, long _money, long _scoreMoney, int _level,
					int _specialCnt, int _3starCnt, int _2starCnt,
					int _compKind, int _compParam, long _compValue,
					int _specialCompKind, int _specialCompParam, long _specialCompValue,
					String _charName, String _charJob, String _incidentTitle, String _incidentExplain,
					String _incidentUrl){

		SetCharType(_charType);

		SetSpecialAllinCnt(_specialCnt);
		SetStar3AllinCnt(_3starCnt);
		SetStar2AllinCnt(_2starCnt);
		SetInitMoney(_money);

		compensation.Set(_compKind, _compParam, _compValue);
		specialComp.Set(_specialCompKind,_specialCompParam,_specialCompValue);
		SetInitMoney( _money );
		info.SetScoreMoney(_scoreMoney);
		info.SetLevel((short)_level);
		charName = _charName;
		jobName = _charJob;
		incidentTitle = _incidentTitle;
		incidentExplain = _incidentExplain;

		incidentUrl = _incidentUrl;

		//NULLチェック
		if(_charName==null){  charName = "";  }
		if(_charJob==null){  jobName = "";  }
		if(_incidentTitle==null){  incidentTitle = "";  }
		if(_incidentExplain==null){  incidentExplain = "";  }
		if(_incidentUrl==null){  incidentUrl = "";  }

	}



	/**
	 * Maps a round count to a star rating, testing the three-star threshold first. Example: with
	 * star3AllinCnt 5 and star2AllinCnt 8, round 4 gives 3, round 7 gives 2 and round 9 gives 1.
	 */
	public int GetStarCntByRound( int _round ){
		if( _round <= GetStar3AllinCnt() ){
			return 3;
		}
		if( _round <= GetStar2AllinCnt() ){
			return 2;
		}
		return 1;
	}

	/**
	 * Writes the packed numeric fields, then the two rewards and info, then the five strings, each
	 * as a short byte count followed by its bytes; LoadData must read in exactly this order.
	 */
	public void SaveData(){
		ClbRms.writeInt( charType );

		ClbRms.writeInt( specialAllinCnt );
		ClbRms.writeInt( star3AllinCnt );
		ClbRms.writeInt( star2AllinCnt );
		ClbRms.writeByte( starCnt );
		ClbRms.writeInt( roundCnt );

		ClbRms.writeLong( initMoney );
		ClbRms.writeInt(process);
		compensation.SaveData();
		specialComp.SaveData();
		info.SaveData();

		// getBytes uses the platform default charset and LoadData decodes with new String in the
		// same default, so save and load must run with the same charset.
		byte charNameBuff[] = charName.getBytes();
		ClbRms.writeShort(charNameBuff.length);			//データ数
		ClbRms.writeByteArray(charNameBuff,0,charNameBuff.length);		//データ

		byte charJobBuff[] = jobName.getBytes();
		ClbRms.writeShort(charJobBuff.length);			//データ数
		ClbRms.writeByteArray(charJobBuff,0,charJobBuff.length);		//データ

		//幾何名を格納
		byte incidentTitleBuff[] = incidentTitle.getBytes();
		ClbRms.writeShort(incidentTitleBuff.length);			//データ数
		ClbRms.writeByteArray(incidentTitleBuff,0,incidentTitleBuff.length);		//データ

		//依頼内容を格納
		byte incidentExplainBuff[] = incidentExplain.getBytes();
		ClbRms.writeShort(incidentExplainBuff.length);			//データ数
		ClbRms.writeByteArray(incidentExplainBuff,0,incidentExplainBuff.length);		//データ

		byte incidentUrlBuff[] = incidentUrl.getBytes();
		ClbRms.writeShort(incidentUrlBuff.length);			//データ数
		ClbRms.writeByteArray(incidentUrlBuff,0,incidentUrlBuff.length);		//データ

	}

	public void LoadData(){
		// The fields take the stored packed values directly, not through the setters, because
		// SaveData wrote them already packed.
		charType = ClbRms.readInt();

		specialAllinCnt = ClbRms.readInt();
		star3AllinCnt = ClbRms.readInt();
		star2AllinCnt = ClbRms.readInt();
		starCnt = (byte)ClbRms.readByte();
		roundCnt = ClbRms.readInt();

		initMoney = ClbRms.readLong();
		process = ClbRms.readInt();

		compensation.LoadData();
		specialComp.LoadData();
		info.LoadData();

		// Each string is read back as the short length SaveData wrote, then that many bytes.
		int buffInt = ClbRms.readShort();
		byte charNameBuff[] = new byte[buffInt];
		ClbRms.readByteArray(charNameBuff,0,buffInt);
		charName = new String(charNameBuff);

		buffInt = ClbRms.readShort();
		byte charJobBuff[] = new byte[buffInt];
		ClbRms.readByteArray(charJobBuff,0,buffInt);
		jobName = new String(charJobBuff);

		//幾何の名前を取り出す
		buffInt = ClbRms.readShort();
		byte incidentTitleBuff[] = new byte[buffInt];
		ClbRms.readByteArray(incidentTitleBuff,0,buffInt);
		incidentTitle = new String(incidentTitleBuff);

		//依頼内容を取り出す
		buffInt = ClbRms.readShort();
		byte incidentExplainBuff[] = new byte[buffInt];
		ClbRms.readByteArray(incidentExplainBuff,0,buffInt);
		incidentExplain = new String(incidentExplainBuff);

		buffInt = ClbRms.readShort();
		byte incidentUrlBuff[] = new byte[buffInt];
		ClbRms.readByteArray(incidentUrlBuff,0,buffInt);
		incidentUrl = new String(incidentUrlBuff);


	}

	/**
	 * Copies the packed fields as they are, with no unpacking, and hands the rewards and info to
	 * their own copy methods. The string references are shared, since Java strings are immutable.
	 */
	public void Copy(NewListIncident obj){
		this.charType = obj.charType;

		this.specialAllinCnt = obj.specialAllinCnt;
		this.star3AllinCnt = obj.star3AllinCnt;
		this.star2AllinCnt = obj.star2AllinCnt;
		this.starCnt = obj.starCnt;
		this.roundCnt = obj.roundCnt;

		this.initMoney = obj.initMoney;

		this.process = obj.process;

		this.compensation.Copy(obj.compensation);
		this.specialComp.Copy(obj.specialComp);
		this.info.copy(obj.info);

		this.charName = obj.charName;
		this.jobName = obj.jobName;
		this.incidentTitle = obj.incidentTitle;
		this.incidentExplain = obj.incidentExplain;

		this.incidentUrl = obj.incidentUrl;

	}



}
