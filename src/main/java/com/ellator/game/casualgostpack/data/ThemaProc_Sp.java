/*
 * Keeps the special-mode save state: per-mode progress, stage selection and paging, per-stage
 * mission counts, hero skill flags, the current mode and train boss, and two coin counters.
 * LoadData and SaveData open the TMA_SP record through ClbRms and stream every field in one fixed
 * order, or reset all of them through Initialize when the record is missing. Every stored value
 * goes through ClbUtil pack and unpack calls keyed by Applet.testValue, so the fields hold packed
 * values. Getters and setters clamp most values against the def_sp tables. Some setters also
 * notify Applet.works_sp or the NPC control.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaProc_Sp extends ThemaProc {
	
	private static final String FILE_NAME = "TMA_SP";
	/**
	 * Size passed to ClbRms.open for both reading and writing.
	 */
	private static final int FILE_SIZE = 2000;
	
	/**
	 * One packed flag per hero skill, nine entries; a value of 1 marks the skill as owned.
	 */
	private byte[] heroSkillCheck;
	
	/**
	 * Each array holds one packed entry per mode, five modes, indexed by mode number.
	 */
	private int [] mode_pos, mode_step, mode_param, modeSelect, modePage;
	/**
	 * Per mode, one packed count per stage, up to MISSION_ARR_LEN stages.
	 */
	private short[][] modeMissionCnt;
	private int curMode;
	private int curTrainBoss;
	private int coinCnt, coinSubCnt;
	
	public static final int MISSION_ARR_LEN = 50;
	public ThemaProc_Sp(int _index) {
		super(_index);
		
		heroSkillCheck = new byte [9];
		mode_pos = new int[5];
		mode_step = new int[5];
		mode_param = new int[5];
		modeSelect = new int[5];
		modePage = new int[5];
		modeMissionCnt = new short[5][];
		for (int i = 0; i < 5; i++) {
			modeMissionCnt[i] = new short[MISSION_ARR_LEN];
		}
	}
	
	@Override
	public boolean LoadData(int _index) {
		
		boolean done = false;
		// The false argument is passed when loading, where SaveData passes true; when open reports
		// no record, the fields are reset instead and false is returned. Close runs on both paths.
		boolean exist = ClbRms.open(FILE_NAME, false, FILE_SIZE);
		if (exist) {
			LoadFile(); done = true; 
		} else { Initialize(); }
		
		ClbRms.close();
		return done;
	}
	@Override
	public boolean SaveData(int _index) {
		
		boolean done = true;
		boolean exist = ClbRms.open(FILE_NAME, true, FILE_SIZE);
		if (exist) { SaveFile(); }
		else { done = false; }
		
		ClbRms.close();
		return done;
	}
	/**
	 * Resets every field to a packed zero, so later getters return 0 rather than unpacking raw
	 * zero bytes; it also resets the inherited data buffer and the current stage.
	 */
	private void Initialize() {
		ClbUtil.PackCipherArrayMemset(Applet.testValue, data, 0, 0, data.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, heroSkillCheck, 0, 0, heroSkillCheck.length);

		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, mode_pos, 0, 0, mode_pos.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, mode_step, 0, 0, mode_step.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, mode_param, 0, 0, mode_param.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, modeSelect, 0, 0, modeSelect.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, modePage, 0, 0, modePage.length);

		for (int i = 0; i < 5; i++) {
			ClbUtil.PackCipherShortArrayMemset(Applet.testValue, modeMissionCnt[i], 0, 0, modeMissionCnt[i].length);
		}

		SetCurMode(0);
		SetCurTrainBoss(0);
		SetCoinCnt(0);
		SetCoinSubCnt(0);
		
		SetCurStage(0);
	}
	
	/**
	 * The read order must match SaveFile exactly, field by field, because the record holds no
	 * markers; adding a field means adding it at the same position in both methods.
	 */
	private void LoadFile() {
		ClbRms.readByteArray(data, 0, data.length);
		ClbRms.readByteArray(heroSkillCheck, 0, heroSkillCheck.length);
		
		ClbRms.readIntArray(mode_pos, 0, mode_pos.length);
		ClbRms.readIntArray(mode_step, 0, mode_step.length);
		ClbRms.readIntArray(mode_param, 0, mode_param.length);
		ClbRms.readIntArray(modeSelect, 0, modeSelect.length);
		ClbRms.readIntArray(modePage, 0, modePage.length);
		
		for (int i = 0; i < 5; i++) {
			ClbRms.readShortArray(modeMissionCnt[i], 0, modeMissionCnt[i].length);
		}
		
		curMode = ClbRms.readInt();
		curTrainBoss = ClbRms.readInt();
		coinCnt = ClbRms.readInt();
		coinSubCnt = ClbRms.readInt();
	}
	private void SaveFile() {
		ClbRms.writeByteArray(data, 0, data.length);
		ClbRms.writeByteArray(heroSkillCheck, 0, heroSkillCheck.length);
		
		ClbRms.writeIntArray(mode_pos, 0, mode_pos.length);
		ClbRms.writeIntArray(mode_step, 0, mode_step.length);
		ClbRms.writeIntArray(mode_param, 0, mode_param.length);
		ClbRms.writeIntArray(modeSelect, 0, modeSelect.length);
		ClbRms.writeIntArray(modePage, 0, modePage.length);
		
		for (int i = 0; i < 5; i++) {
			ClbRms.writeShortArray(modeMissionCnt[i], 0, modeMissionCnt[i].length);
		}
		
		ClbRms.writeInt(curMode);
		ClbRms.writeInt(curTrainBoss);
		ClbRms.writeInt(coinCnt);
		ClbRms.writeInt(coinSubCnt);
	}
	
	/**
	 * Kinds 0 to 17 index the def_sp coin table; any other kind yields 1.
	 */
	public int GetGosRecordValue(int _kind) {
		if (_kind >= 0 && _kind <= 17) {
			return def_sp.gosRecordStepCoin[_kind];
		}
		return 1;
	}
	
	public int GetHeroSkillCntAll() {
		int returnCnt = 0;
		for (int i = 0; i < 9; i++) {
			if (GetHeroSkillCheck(i) == 1) {
				returnCnt++;
			}
		}
		return returnCnt;
	}
	
	/**
	 * Returns 0 for an out-of-range kind, the def_sp multiplier when the skill flag is 1, and 1
	 * otherwise.
	 */
	public int GetHeroSkillMultyByKind(int _kind) {
		if (!(_kind >= 0 && _kind < 9)) {
			return 0;
		}
		
		return GetHeroSkillCheck(_kind) == 1 ?
				def_sp.HERO_SKILL_MULTY[_kind] * 1 : 1;
	}
	
	public int GetStagePosAll() {
		int total = 0;
		for (int i = 0; i < 5; i++) {
			total += GetStagePos(i);
		}
		return total;
	}
	
	public int GetStagePos() {
		return GetStagePos(GetCurMode());
	}
	
	/**
	 * Clamps the stored progress to the mode's stage count. With a maximum of 10 and a stored 12,
	 * the result is 10.
	 */
	public int GetStagePos(int _mode) {
		if (!(_mode >= 0 && _mode < 5)) {
			return 0;
		}
		
		int stagePos = GetModePos(_mode);
		if (stagePos > def_sp.modeStageMaxnum[_mode]) {
			stagePos = def_sp.modeStageMaxnum[_mode];
		}
		return stagePos;
	}
	
	public int GetStageMissionClearCntAll() {
		int total = 0;
		for (int i = 0; i < 5; i++) {
			total += GetStageMissionClearCntAll(i);
		}
		return total;
	}
	
	/**
	 * Sums only counts from 1 to 3 over the mode's stages; zero, negative and larger values are
	 * skipped. Counts 2, 0, 5, 3 give 5.
	 */
	public int GetStageMissionClearCntAll(int _mode) {
		if (!(_mode >= 0 && _mode < 5)) {
			return 0;
		}
		
		byte maxStage = def_sp.modeStageMaxnum[_mode];
		int clearCnt = 0;
		for (int j = 0; j < maxStage; j++) {
			int missionCnt = GetModeMissionCnt(_mode, j);
			if (missionCnt > 0 && missionCnt <= 3) {
				clearCnt += missionCnt;
			}
		}
		return clearCnt;
	}
	
	/**
	 * Mode 0 is always open, and values 5 or above never are. Mode n opens once mode n-1's stored
	 * position reaches that mode's stage maximum.
	 */
	public boolean CheckActiveMode(int _value) {
		if (_value == 0) {
			return true;
		}
		
		if (_value >= 5) {
			return false;
		}
		
		return GetModePos(_value - 1) >= def_sp.modeStageMaxnum[_value - 1];
	}
	
	public byte GetHeroSkillCheck(int index) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, heroSkillCheck, index);
	}
	
	public void SetHeroSkillCheck(int index, byte cnt) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroSkillCheck, index, cnt);
		// Any change to a skill flag triggers result update 4.
		Applet.works_sp.UpdateResult(4);
	}
	
	public int GetModePos() {
		return GetModePos(GetCurMode());
	}
	
	public int GetModePos(int index) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, mode_pos, index);
	}
	
	public void SetModePos(int index, int cnt) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, mode_pos, index, cnt);
	}
	
	/**
	 * The Add methods read, add and write back through the packed accessors, with no clamping for
	 * pos, step and param.
	 */
	public void AddModePos(int index, byte cnt) {
		SetModePos(index, GetModePos(index) + cnt);
	}
	
	public int GetModeStep() {
		return GetModeStep(GetCurMode());
	}
	
	public int GetModeStep(int index) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, mode_step, index);
	}
	
	public void SetModeStep(int index, int cnt) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, mode_step, index, cnt);
	}
	
	public void AddModeStep(int index, byte cnt) {
		SetModeStep(index, GetModeStep(index) + cnt);
	}
	
	public int GetModeParam() {
		return GetModeParam(GetCurMode());
	}
	
	public int GetModeParam(int index) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, mode_param, index);
	}
	
	public void SetModeParam(int index, int cnt) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, mode_param, index, cnt);
	}
	
	public void AddModeParam(int index, byte cnt) {
		SetModeParam(index, GetModeParam(index) + cnt);
	}
	
	public int GetModeSelect() {
		return GetModeSelect(GetCurMode());
	}
	
	/**
	 * Clamps the value to 0 through stage maximum minus one. With 10 stages, a stored 10 reads as
	 * 9.
	 */
	public int GetModeSelect(int index) {
		int getCnt = ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, modeSelect, index);
		if (getCnt < 0) { getCnt = 0; }
		else if (getCnt >= def_sp.modeStageMaxnum[index]) { getCnt = def_sp.modeStageMaxnum[index] - 1; }
		return getCnt;
	}
	
	public void SetModeSelect(int index, int cnt) {
		// The set is clamped the same way, so AddModeSelect cannot push the selection past either
		// end.
		if (cnt < 0) { cnt = 0; }
		else if (cnt >= def_sp.modeStageMaxnum[index]) { cnt = def_sp.modeStageMaxnum[index] - 1; }
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, modeSelect, index, cnt);
	}
	
	public void AddModeSelect(int index, int cnt) {
		SetModeSelect(index, GetModeSelect(index) + cnt);
	}
	
	public int GetModePage() {
		return GetModePage(GetCurMode());
	}
	
	/**
	 * Pages are limited to half the stage maximum: with 10 stages the valid pages are 0 to 4, so a
	 * stored 7 reads as 4.
	 */
	public int GetModePage(int index) {
		int getCnt = ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, modePage, index);
		if (getCnt < 0) { getCnt = 0; }
		else if (getCnt >= def_sp.modeStageMaxnum[index] / 2) { getCnt = def_sp.modeStageMaxnum[index] / 2 - 1; }
		return getCnt;
	}
	
	/**
	 * Uses the current mode as the index; the overload below takes an explicit mode.
	 */
	public void SetModePage(int cnt) {
		int mode = GetCurMode();
		if (cnt < 0) { cnt = 0; }
		else if (cnt >= def_sp.modeStageMaxnum[mode] / 2) { cnt = def_sp.modeStageMaxnum[mode] / 2 - 1; }
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, modePage, mode, cnt);
	}
	
	public void SetModePage(int index, int cnt) {
		if (cnt < 0) { cnt = 0; }
		else if (cnt >= def_sp.modeStageMaxnum[index] / 2) { cnt = def_sp.modeStageMaxnum[index] / 2 - 1; }
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, modePage, index, cnt);
	}
	
	public void AddModePage(int index, int cnt) {
		SetModePage(index, GetModePage(index) + cnt);
	}
	
	public void AddModePage(int cnt) {
		SetModePage(GetModePage() + cnt);
	}
	
	public int GetModeMissionCnt(int index) {
		return GetModeMissionCnt(GetCurMode(), index);
	}
	
	public int GetModeMissionCnt(int mode, int index) {
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, modeMissionCnt[mode], index);
	}
	
	public void SetModeMissionCnt(int mode, int index, int cnt) {
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, modeMissionCnt[mode], index, cnt);
	}
	
	/**
	 * The sum is cast to short before storing, then result update 2 is triggered.
	 */
	public void AddModeMissionCnt(int mode, int index, byte cnt) {
		SetModeMissionCnt(
				mode, index, (short)(GetModeMissionCnt(mode, index) + cnt));
		Applet.works_sp.UpdateResult(2);
	}
	
	public int GetCurMode() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curMode);
	}
	
	public void SetCurMode(int _cnt) {
		curMode = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	public int GetCurTrainBoss() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curTrainBoss);
	}
	
	public void SetCurTrainBoss(int _cnt) {
		curTrainBoss = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	/**
	 * Clamps to 0 through 17, the same range GetGosRecordValue accepts.
	 */
	public void AddCurTrainBoss(int _cnt) {
		int getCnt = GetCurTrainBoss() + _cnt;
		if ( getCnt < 0 ) { getCnt = 0; }
		else if ( getCnt >= 18 ) { getCnt = 17; }
		SetCurTrainBoss(getCnt);
	}
	
	public int GetCoinCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinCnt);
	}
	
	public void SetCoinCnt(int _cnt) {
		coinCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	/**
	 * Stored coins never drop below 0, but the unclamped delta is forwarded. With 5 coins and -8,
	 * 0 is stored while -8 goes to AddBattleGainCoin. The tick set to 10 marks the change on the
	 * default hero data.
	 */
	public void AddCoinCnt(int _cnt) {
		int getCnt = GetCoinCnt() + _cnt;
		SetCoinCnt(getCnt < 0 ? 0 : getCnt);
		def.defaultHeroData.coin_change_tick = 10;
		Applet.npcControl_sp.AddBattleGainCoin(_cnt);
	}
	
	public int GetCoinSubCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinSubCnt);
	}
	
	public void SetCoinSubCnt(int _cnt) {
		coinSubCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	/**
	 * There is no floor here, unlike AddCoinCnt; only the sub tick is set to 10.
	 */
	public void AddCoinSubCnt(int _cnt) {
		SetCoinSubCnt(GetCoinSubCnt() + _cnt);
		def.defaultHeroData.coinSub_change_tick = 10;
	}
}
