/*
 * Keeps main-story progress under the "TMA_JC" record: three progress counters (proc, step,
 * param), the current stage, uniq and door values, six skill-open flags, and three per-stage
 * arrays covering 110 stages (stars, rounds, proc counts). LoadData and SaveData follow the same
 * pattern as the other records: open the store, transfer the fields in one fixed order, then
 * close. When mode is 1, the default hero data is also loaded or saved while the store is still
 * open. Scalars and array elements are kept packed with Applet.testValue, and each accessor
 * unpacks or packs through ClbUtil.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaProc_Jc extends ThemaProc
{
	private static final String FILE_NAME = "TMA_JC";
	private static final int FILE_SIZE = 1000;
	
	/**
	 * Each of these scalars holds a packed value, so read it through its getter rather than
	 * directly.
	 */
	private int mainProc;
	private int mainStep;
	private int mainParam;
	private int curStageMain;
	private int curUniqNew;
	private byte curDoorNew;
	
	public byte heroSkillOpen[]	    = new byte[6];	//自機別解放チェック

	/**
	 * All three per-stage arrays are indexed by stage from 0 to 109 and hold packed elements.
	 */
	public byte      star_main[]	= new byte[110];	//本編　ステージごとのスター獲得数
	public short      round_main[]	= new short[110];	//本編　ステージごとの周回数
	public byte  proc_main[]	= new byte[110];	//本編　ステージごとの攻略推奨カウント
	
	public ThemaProc_Jc(int _index){
		super(_index);
	}
	
	@Override
	public boolean LoadData(int mode){
		// A failed open resets only this record; Initialize does not touch def.defaultHeroData.
		boolean res = false;
		if(ClbRms.open(FILE_NAME, false, FILE_SIZE)){
			LoadFile(mode);
			res = true;
		}
		else{
			Initialize();
		}
		ClbRms.close();
		return res;
	}
	
	@Override
	public boolean SaveData(int mode){
		boolean res = true;
		if(ClbRms.open(FILE_NAME, true, FILE_SIZE)){
			SaveFile(mode);
		}
		else{
			res = false;
		}
		ClbRms.close();
		return res;
	}
	
	private void Initialize(){
		ClbUtil.PackCipherArrayMemset(Applet.testValue, data, 0, 0, data.length);
		SetMainProc(0);
		SetMainStep(0);
		SetMainParam(0);
		SetCurStageMain(0);
		SetCurUniqNew(0);
		SetCurDoorNew((byte) 0);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, heroSkillOpen, 0, 0, heroSkillOpen.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, star_main, 0, 0, star_main.length);
		// Unlike the other arrays, round_main is filled with 10000 instead of 0, so each stage's
		// round count starts at 10000.
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, round_main, 10000, 0, round_main.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, proc_main, 0, 0, proc_main.length);
		SetCurStage(0);
	
	}
	
	private void LoadFile(int mode){
		// The read order must stay in step with SaveFile: the data array, five ints, one byte,
		// then the flag, star, round and proc arrays.
		ClbRms.readByteArray(data, 0, data.length);
		mainProc = ClbRms.readInt();
		mainStep = ClbRms.readInt();
		mainParam = ClbRms.readInt();
		curStageMain = ClbRms.readInt();
		curUniqNew = ClbRms.readInt();
		curDoorNew = (byte) ClbRms.readByte();
		ClbRms.readByteArray(heroSkillOpen, 0, heroSkillOpen.length);
		ClbRms.readByteArray(star_main, 0, star_main.length);
		ClbRms.readShortArray(round_main, 0, round_main.length);
		ClbRms.readByteArray(proc_main, 0, proc_main.length);
		
		// Mode 1 also loads the default hero data, after this record's fields, and only if that
		// object exists; every other mode skips it.
		if(mode == 1){
			if(def.defaultHeroData != null){
				def.defaultHeroData.LoadData();
			}
		}

	}

	private void SaveFile(int mode){
		ClbRms.writeByteArray(data, 0, data.length);
		ClbRms.writeInt(mainProc);
		ClbRms.writeInt(mainStep);
		ClbRms.writeInt(mainParam);
		ClbRms.writeInt(curStageMain);
		ClbRms.writeInt(curUniqNew);
		ClbRms.writeByte(curDoorNew);
		ClbRms.writeByteArray(heroSkillOpen, 0, heroSkillOpen.length);
		ClbRms.writeByteArray(star_main, 0, star_main.length);
		ClbRms.writeShortArray(round_main, 0, round_main.length);
		ClbRms.writeByteArray(proc_main, 0, proc_main.length);
		
		// This mirrors LoadFile: mode 1 saves the default hero data after this record's fields,
		// before the caller closes the store.
		if(mode == 1){
			if(def.defaultHeroData != null){
				def.defaultHeroData.SaveData();
			}
		}

	}
	
	public int GetHeroSkillOpenCntAll(){
		int cnt = 0;
		
		// Only slots 0 to 4 are checked, and a slot counts only when its flag is exactly 1.
		for(int i = 0;i < 5;i++){
			if(GetHeroOpenCheck(i) == 1){
				cnt += 1;
			}
		}
		return cnt;
	}
	
	public int GetMainStarCntTotal(){
		int total = 0;
		
		// Sums the unpacked star counts over all 110 stages; for example, stages holding 3 and 2
		// stars with the rest at 0 total 5.
		for(int i = 0;i < 110;i++){
			total += GetStarMain(i);
		}
		
		return total;
	}
	
	public int GetStarCntTotal(int starCnt){
		int total = 0;
		
		// Counts stages holding exactly starCnt stars; passing 0 counts every stage still at its
		// initial value.
		for(int i = 0;i < 110;i++){
			if(GetStarMain(i) == starCnt){
				total += 1;
			}
		}
		
		return total;
	}
	
	public int GetMainProc(){
		int res = ClbUtil.GetUnpackValueCipher(Applet.testValue, mainProc);
		
		// Reads are capped at 109, but the stored value is not. A stored 115 reads as 109, so
		// AddMainProc(1) then stores 110.
		if(res >= 110){
			res = 110 - 1;
		}
		
		return res;
		
	}
	
	public void SetMainProc(int cnt){
		mainProc = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public void AddMainProc(int cnt){
		// The new value is clamped at zero, and the same rule holds in AddMainStep and
		// AddMainParam.
		int last = GetMainProc() + cnt;
		if(last < 0){
			last = 0;
		}
		SetMainProc(last);
	}
	
	public int GetMainStep(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mainStep);
	}
	
	public void SetMainStep(int cnt){
		mainStep = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public void AddMainStep(int cnt){
		int last = GetMainStep() + cnt;
		if(last < 0){
			last = 0;
		}
		SetMainStep(last);
	}  
	
	public int GetMainParam(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mainParam);
	}
	
	public void SetMainParam(int cnt){
		mainParam = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public void AddMainParam(int cnt){
		int last = GetMainParam() + cnt;
		if(last < 0){
			last = 0;
		}
		SetMainParam(last);
	}
	public byte GetHeroOpenCheck(int index){
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, heroSkillOpen, index);
	}
	
	public void SetHeroOpenCheck(int index, byte cnt){
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroSkillOpen, index, cnt);
		// Changing a flag also calls works_jc.UpdateResult(5).
		Applet.works_jc.UpdateResult(5);
	}

	public byte GetStarMain(int index){
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, star_main, index);
	}
	
	public void SetStarMain(int index, byte cnt){
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, star_main, index, cnt);
	}
	
	public void AddStarMain(int index, byte cnt){
		// The sum is cast to byte without clamping, so 127 + 1 wraps to -128.
		byte last = (byte) (GetStarMain(index) + cnt);
		SetStarMain(index, last);
	}
	
	public short GetRoundMain(int index){
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, round_main, index);
	}
	
	public void SetRoundMain(int index, short cnt){
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, round_main, index, cnt);
	}
	
	public void AddRoundMain(int index, short cnt){
		// The short cast wraps the same way, counting up from the initial 10000.
		short last = (short) (GetRoundMain(index) + cnt);
		SetRoundMain(index, last);
	}
	
	public byte GetProcMain(int index){
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, proc_main, index);
	}
	
	public void SetProcMain(int index, byte cnt){
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, proc_main, index, cnt);
	}
	
	public void AddProcMain(int index, byte cnt){
		// Adds without clamping, like AddStarMain, and the byte cast can wrap.
		byte last = (byte) (GetProcMain(index) + cnt);
		SetProcMain(index, last);
	}
	
	public int GetCurStageMain(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curStageMain);
	}
	
	public void SetCurStageMain(int cnt){
		curStageMain = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public int GetCurUniqNew(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curUniqNew);
	}
	
	public void SetCurUniqNew(int cnt){
		curUniqNew = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public byte GetCurDoorNew(){
		// Unpacks the door byte with the same Applet.testValue used when it was stored.
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curDoorNew);
	}
	
	public void SetCurDoorNew(byte cnt){
		curDoorNew = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
}
