/*
 * Keeps the player-wide record stored under "TMA_INF": the selected hero, ten hero unlock flags,
 * the coin count, the coin reduction count, the newest unlocked stage and the inherited data
 * array. LoadData reads these fields in a fixed order, or resets them to defaults when the store
 * does not open. SaveData writes them back in that same order. Each field holds a value packed by
 * ClbUtil with Applet.testValue, and the getters unpack it. Changing an unlock flag or the coin
 * count also updates other components.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaProc_Inf extends ThemaProc
{
	private static final String FILE_NAME = "TMA_INF";
	private static final int FILE_SIZE = 2000;
	
	private byte curHero;//現在選択中の自機

	private byte[] heroOpenCheck = new byte[10];//解放チェック
	
	private int coinCnt;//所持コイン枚数
	private int coinSubCnt;//所持コイン目減り分
	
	private int lastStage;//解放済み最新ステージ
	
	public ThemaProc_Inf(int _index){
		super(_index);
	}
	
	@Override
	public boolean LoadData(int mode){
		boolean res = false;
		// When the store opens, the packed bytes are read as they are; otherwise only the
		// in-memory defaults are set and false is returned. close runs in both branches.
		if(ClbRms.open(FILE_NAME, false, FILE_SIZE)){
			LoadFile();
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
		// The result shows only whether the store opened for writing; SaveFile itself reports
		// nothing.
		if(ClbRms.open(FILE_NAME, true, FILE_SIZE)){
			SaveFile();
		}
		else{
			res = false;
		}
		ClbRms.close();
		return res;
	}
	
	private void Initialize(){
		// Defaults: the data array is cleared, hero 0 is selected, and only slot 0 is marked
		// unlocked. Because of that, SetHeroOpenCheck also calls works_inf.UpdateResult(2) during
		// initialization.
		ClbUtil.PackCipherArrayMemset(Applet.testValue, data, 0, 0, data.length);
		SetCurHero((byte) 0);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, heroOpenCheck, 0, 0, heroOpenCheck.length);
		SetHeroOpenCheck(0, (byte) 1);
		SetCoinCnt(0);
		SetCoinSubCnt(0);
		SetLastStage(0);
		SetCurStage(0);
	
	}
	
	private void LoadFile(){
		// Fields receive their packed values directly, so this order must match SaveFile exactly:
		// the data array, one byte for the hero, ten flag bytes, then three ints.
		ClbRms.readByteArray(data, 0, data.length);
		curHero = (byte) ClbRms.readByte();
		ClbRms.readByteArray(heroOpenCheck, 0, heroOpenCheck.length);
		coinCnt = ClbRms.readInt();
		coinSubCnt = ClbRms.readInt();
		lastStage = ClbRms.readInt();
	}

	private void SaveFile(){
		ClbRms.writeByteArray(data, 0, data.length);
		ClbRms.writeByte(curHero);
		ClbRms.writeByteArray(heroOpenCheck, 0, heroOpenCheck.length);
		ClbRms.writeInt(coinCnt);
		ClbRms.writeInt(coinSubCnt);
		ClbRms.writeInt(lastStage);
	}
	
	//種別ごとの記録コイン値（範囲外は1）
	public int GetGosRecordValue(int _kind){
		// Valid kinds are 0 to 17; for example, kind 18 or -1 returns 1 without indexing the
		// table.
		if(_kind < 0 || _kind > 17){
			return 1;
		}
		return def_inf.gosRecordStepCoin[_kind];
	}
	
	public int GetHeroOpenCntAll(){
		int cnt = 0;
		
		// Counts every slot whose flag is 1, slot 0 included, so freshly initialized data gives 1.
		for(int i = 0;i < 10;i++){
			if(GetHeroOpenCheck(i) == 1){
				cnt += 1;
			}
		}
		return cnt;
	}
	
	//解放済み自機のスキル倍率（未解放・範囲外は1）
	public int GetHeroSkillMultyByKind(int _kind){
		// Slot 0, slots outside 1 to 9 and locked heroes all give 1; for example, an unlocked kind
		// 3 returns HERO_SKILL_MULTY[3].
		if(_kind < 1 || _kind >= 10 || GetHeroOpenCheck(_kind) != 1){
			return 1;
		}
		return (def_inf.HERO_SKILL_MULTY[_kind] * 1);
	}
	
	public byte GetCurHero(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curHero);
	}
	
	public void SetCurHero(byte _cnt){
		curHero = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public byte GetHeroOpenCheck(int index){
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, heroOpenCheck, index);
	}
	
	public void SetHeroOpenCheck(int index, byte cnt){
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroOpenCheck, index, cnt);
		Applet.works_inf.UpdateResult(2);
	}
	
	public int GetCoinCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinCnt);
	}
	
	public void SetCoinCnt(int _cnt){
		coinCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public void AddCoinCnt(int _cnt){
		// The sum is clamped at zero, so 5 coins plus -8 stores 0. The tick is then set to 10, and
		// AddBattleGainCoin receives the raw _cnt rather than the clamped change.
		int last = GetCoinCnt() + _cnt;
		if(last < 0){
			last = 0;
		}
		SetCoinCnt(last);
		def.defaultHeroData.coin_change_tick = 10;
		Applet.npcControl_inf.AddBattleGainCoin(_cnt);
	}
	
	public int GetCoinSubCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinSubCnt);
	}
	
	public void SetCoinSubCnt(int _cnt){
		coinSubCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public void AddCoinSubCnt(int _cnt){
		// Unlike AddCoinCnt, this sum is not clamped, so the stored count can go negative.
		SetCoinSubCnt(GetCoinSubCnt() + _cnt);
		def.defaultHeroData.coinSub_change_tick = 10;
	}
	
	public int GetLastStage(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, lastStage);
	}
	
	public void SetLastStage(int _cnt){
		lastStage = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}

}
