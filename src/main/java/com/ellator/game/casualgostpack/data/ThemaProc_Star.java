/*
 * Keeps a player's progress for the star theme and stores it in the ClbRms record TMA_STAR. That
 * progress is the star count and mission state of each stage, which hero skills are active, the
 * current hero, two coin counts and a challenge stage index. Values are held in packed form
 * through ClbUtil's cipher helpers keyed by Applet.testValue, so callers go through the Get, Set
 * and Add methods while LoadFile and SaveFile copy the packed fields as they are. LoadData either
 * reads the record or, when it cannot be opened, resets everything through Initialize. Skill
 * queries build upward: GetHeroSkillActive feeds the per-kind multipliers, those feed seven
 * categories, and the categories feed the category count.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaProc_Star extends ThemaProc {
	private final static String FILE_NAME = "TMA_STAR";
	private final static int FILE_SIZE = 2000;

	/**
	 * Stars earned per stage, one entry for each stage up to ThemaManager.StageMax[0];
	 * GetStageStarCntAll sums these.
	 */
	public byte[] star_story;
	/**
	 * This and the next two arrays hold the mission step, count and parameter of each stage, sized
	 * like star_story and indexed by stage number.
	 */
	public byte[] stageMissionStep;
	public short[] stageMissionCnt;
	public short[] stageMissionParam;
	/**
	 * The scalar fields below hold packed values; read them only through their getters, since
	 * LoadFile and SaveFile move the raw packed form.
	 */
	private byte curHero;
	private int coinCnt;
	private int coinSubCnt;
	private byte womanVisual;
	/**
	 * Initialize sets this to -1.
	 */
	private short challengeStageIndex;
	/**
	 * Flat table of active flags at hero (woman) times 9 plus skill kind; for example hero 1, kind
	 * 3 sits at entry 12.
	 */
	public byte[] heroSkillActive;

	public ThemaProc_Star(int _index) {
		super(_index);
		star_story = new byte[ThemaManager.StageMax[0]];
		stageMissionStep = new byte[ThemaManager.StageMax[0]];
		stageMissionCnt = new short[ThemaManager.StageMax[0]];
		stageMissionParam = new short[ThemaManager.StageMax[0]];
		// 9 skill kinds for each of the 2 heroes
		heroSkillActive = new byte[18];
	}

	@Override
	public boolean LoadData(int _mode) {
		// Returns true only when the record opened and was read; a failed open resets to defaults
		// and returns false, and close runs on both paths.
		boolean load = false;
		if (ClbRms.open(FILE_NAME, false, FILE_SIZE) == true) {
			LoadFile();
			load = true;
		} else {
			Initialize();
		}
		ClbRms.close();
		return load;
	}

	@Override
	public boolean SaveData(int _mode) {
		// Reports false only when the record cannot be opened for writing; close is called either
		// way.
		boolean save = true;

		if (ClbRms.open(FILE_NAME, true, FILE_SIZE) == true) {
			SaveFile();
		}
		else {
			save = false;
		}
		ClbRms.close();
		return save;
	}

	private void Initialize() {
		// Arrays are reset through ClbUtil's cipher memset so their contents stay in the packed
		// form the getters expect.
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.data,0, 0, this.data.length );
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.star_story,0, 0, this.star_story.length );
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.stageMissionStep, 0, 0, this.stageMissionStep.length);
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, this.stageMissionCnt, 0, 0, this.stageMissionCnt.length);
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, this.stageMissionParam, 0, 0, this.stageMissionParam.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.heroSkillActive, 0, 0, this.heroSkillActive.length );
		SetCurHero((byte) 0);
		SetChallengeStageindex((short) -1);
		SetCoinCnt(0);
		SetCoinSubCnt(0);
		SetWomanVisual((byte) 0x01);
		SetCurStage(0);
	}

	private void LoadFile() {
		// Read order must match SaveFile field for field; a new field has to go in at the same
		// position in both, or every field after it is misread.
		ClbRms.readByteArray(this.data, 0, this.data.length);
		ClbRms.readByteArray(this.star_story, 0, this.star_story.length);
		ClbRms.readByteArray(this.stageMissionStep, 0, this.stageMissionStep.length);
		ClbRms.readShortArray(this.stageMissionCnt, 0, this.stageMissionCnt.length);
		ClbRms.readShortArray(this.stageMissionParam, 0, this.stageMissionParam.length);
		ClbRms.readByteArray(this.heroSkillActive, 0, this.heroSkillActive.length);
		curHero = (byte) ClbRms.readByte();
		challengeStageIndex = (short) ClbRms.readShort();
		coinCnt = ClbRms.readInt();
		coinSubCnt = ClbRms.readInt();
		womanVisual = (byte) ClbRms.readByte();
	}

	private void SaveFile() {
		// Writes the packed field values without unpacking them, so the stored record holds the
		// same form that LoadFile restores.
		ClbRms.writeByteArray(this.data, 0, this.data.length);
		ClbRms.writeByteArray(this.star_story, 0, this.star_story.length);
		ClbRms.writeByteArray(this.stageMissionStep, 0, this.stageMissionStep.length);
		ClbRms.writeShortArray(this.stageMissionCnt, 0, this.stageMissionCnt.length);
		ClbRms.writeShortArray(this.stageMissionParam, 0, this.stageMissionParam.length);
		ClbRms.writeByteArray(this.heroSkillActive, 0, this.heroSkillActive.length);
		ClbRms.writeByte(curHero);
		ClbRms.writeShort(challengeStageIndex);
		ClbRms.writeInt(coinCnt);
		ClbRms.writeInt(coinSubCnt);
		ClbRms.writeByte(womanVisual);
	}
	
	/**
	 * Kinds 0 through 17 index def_star.gosRecordStepCoin; any other kind yields 1.
	 */
	public int GetGosRecordValue(int _kind) {
		if (0 <= _kind && _kind <= 17) {
			return def_star.gosRecordStepCoin[_kind];
		}
		else {
			return 1;
		}
	}

	/**
	 * Sums the unpacked star counts over every stage; with no stars earned it returns 0.
	 */
	public int GetStageStarCntAll() {
		int cntAll = 0;
		for (int i = 0; i < ThemaManager.StageMax[0]; i++) {
			cntAll += GetStarStory(i);
		}
		return cntAll;
	}
	
	public int GetHeroSkillTotalCnt() {
		int totalCnt = 0;
		for (int i = 0; i < 2; i++) {
			totalCnt += GetHeroSkillTotalCnt(i);
		}
		return totalCnt;
	}
	
	/**
	 * Counts the 9 skill kinds whose flag is exactly 1 for this hero; any other stored value
	 * counts as inactive, and an out-of-range hero yields 0.
	 */
	public int GetHeroSkillTotalCnt(int _woman) {
		if (0 <= _woman && _woman < 2) {
			int totalCnt = 0;
			for (int i = 0; i < 9; i++) {
				if (GetHeroSkillActive(i, _woman) == 1) {
					totalCnt += 1;
				}
			}
			return totalCnt;
		}
		else {
			return 0;
		}
	}

	/**
	 * Multiplies in def_star.HERO_SKILL_MULTY[_kind] once for each hero that has the kind active,
	 * so the result is 1, M or M squared; if M is 2 and both heroes have it, the result is 4.
	 * Out-of-range kinds return 1.
	 */
	public int GetHeroSkillMultyByKind(int _kind) {
		if (0 <= _kind && _kind < 9) {
			int heroSkillMulty = 1;
			for (int i = 0; i < 2; i++) {
				if (GetHeroSkillActive(_kind, i) == 1) {
					heroSkillMulty *= def_star.HERO_SKILL_MULTY[_kind];
				}
			}
			return heroSkillMulty;
		}
		else {
			return 1;
		}
	}
	
	/**
	 * Counts how many of the 7 categories are active, giving 0 to 7.
	 */
	public int GetHeroSkillCatActiveCnt() {
		int cnt = 0;
		for (int i = 0; i < 7; i++) {
			cnt += GetHeroSkillCatActive(i);
		}
		return cnt;
	}

	/**
	 * Maps 7 categories onto the 9 skill kinds: categories 0 to 3 use kinds 0 to 3, category 4
	 * uses kind 4 or 5, category 5 uses kind 6, and category 6 uses kind 7 or 8. A category counts
	 * only when a multiplier exceeds 1, so an active skill whose table factor is 1 does not count;
	 * unknown categories yield 0.
	 */
	public int GetHeroSkillCatActive(int cat) {
		switch (cat) {
		case 0:
			if (GetHeroSkillMultyByKind(0) > 1) {
				return 1;
			}
			break;
		case 1:
			if (GetHeroSkillMultyByKind(1) > 1) {
				return 1;
			}
			break;
		case 2:
			if (GetHeroSkillMultyByKind(2) > 1) {
				return 1;
			}
			break;
		case 3:
			if (GetHeroSkillMultyByKind(3) > 1) {
				return 1;
			}
			break;
		case 4:
			if (GetHeroSkillMultyByKind(4) > 1 || GetHeroSkillMultyByKind(5) > 1) {
				return 1;
			}
			break;
		case 5:
			if (GetHeroSkillMultyByKind(6) > 1) {
				return 1;
			}
			break;
		case 6:
			if (GetHeroSkillMultyByKind(7) > 1 || GetHeroSkillMultyByKind(8) > 1) {
				return 1;
			}
			break;
		}
		return 0;
	}
	
	/**
	 * Uses the same category mapping as GetHeroSkillCatActive and multiplies the two kinds for
	 * categories 4 and 6; unknown categories yield 1.
	 */
	public int GetHeroSkillCatMulty(int cat) {
		int skillMulty = 1;
		switch (cat) {
		case 0:
			skillMulty = GetHeroSkillMultyByKind(0);
			break;
		case 1:
			skillMulty = GetHeroSkillMultyByKind(1);
			break;
		case 2:
			skillMulty = GetHeroSkillMultyByKind(2);
			break;
		case 3:
			skillMulty = GetHeroSkillMultyByKind(3);
			break;
		case 4:
			skillMulty = GetHeroSkillMultyByKind(4) * GetHeroSkillMultyByKind(5);
			break;
		case 5:
			skillMulty = GetHeroSkillMultyByKind(6);
			break;
		case 6:
			skillMulty = GetHeroSkillMultyByKind(7) * GetHeroSkillMultyByKind(8);
			break;
		}
		return skillMulty;
	}

	public byte GetCurHero() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curHero);
	}

	public void SetCurHero(byte _cnt) {
		curHero = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}	

	/**
	 * Index is a stage number from 0 to StageMax[0] - 1.
	 */
	public byte GetStarStory(int index) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.star_story, index);
	}

	public void SetStarStory(int index, byte cnt) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.star_story, index, cnt);
	}

	/**
	 * The sum is cast to byte, so it wraps past 127; after storing,
	 * Applet.works_star.UpdateResult(1) is called.
	 */
	public void AddStarStory(int index, byte cnt) {
		SetStarStory(index, (byte) (GetStarStory(index)  + cnt));
		Applet.works_star.UpdateResult(1);
	}
	
	public byte GetStageMissionStep(int index) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.stageMissionStep, index);
	}

	public void SetStageMissionStep(int index, byte cnt) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.stageMissionStep, index, cnt);
	}

	/**
	 * Same byte wrap as AddStarStory, but without the result update.
	 */
	public void AddStageMissionStep(int index, byte cnt) {
		SetStageMissionStep(index, (byte) (GetStageMissionStep(index)  + cnt));
	}

	public int GetCoinCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.coinCnt);
	}

	public void SetCoinCnt(int _cnt) {
		coinCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	/**
	 * Clamps the total at 0; for example, 5 coins plus -8 stores 0, yet AddBattleGainCoin still
	 * receives the full -8. Every call sets coin_change_tick to 10.
	 */
	public void AddCoinCnt(int _cnt) {
		int coin = (GetCoinCnt() + _cnt);
		SetCoinCnt(coin < 0 ? 0 : coin);
		def.defaultHeroData.coin_change_tick = 10;
		Applet.npcControl_star.AddBattleGainCoin(_cnt);
	}

	public int GetCoinSubCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.coinSubCnt);
	}

	public void SetCoinSubCnt(int _cnt) {
		coinSubCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}
	
	/**
	 * Unlike AddCoinCnt this does not clamp, so the total can go negative; it sets
	 * coinSub_change_tick to 10.
	 */
	public void AddCoinSubCnt(int _cnt) {
		SetCoinSubCnt(GetCoinSubCnt() + _cnt);
		def.defaultHeroData.coinSub_change_tick = 10;
	}

	public byte GetWomanVisual() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.womanVisual);
	}

	public void SetWomanVisual(byte _cnt) {
		womanVisual = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	}	

	public short GetStageMissionCnt(int index) {
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, this.stageMissionCnt, index);
	}

	public void SetStageMissionCnt(int index, short cnt) {
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, this.stageMissionCnt, index, cnt);
	}

	/**
	 * The sum is cast to short and wraps past 32767.
	 */
	public void AddStageMissionCnt(int index, short cnt) {
		SetStageMissionCnt(index, (short) (GetStageMissionCnt(index)  + cnt));
	}

	public short GetStageMissionParam(int index) {
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, this.stageMissionParam, index);
	}

	public void SetStageMissionParam(int index, short cnt) {
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, this.stageMissionParam, index, cnt);
	}

	public void AddStageMissionParam(int index, short cnt) {
		SetStageMissionParam(index, (short) (GetStageMissionParam(index)  + cnt));
	}
	
	/**
	 * Flags live at woman * 9 + index; an out-of-range hero or kind reads as 0.
	 */
	public byte GetHeroSkillActive(int index, int woman) {
		if (0 <= woman && woman < 2 && 0 <= index && index < 9) {
			return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.heroSkillActive, woman * 9 + index);
		}
		else {
			return 0;
		}
	}

	/**
	 * An out-of-range hero or kind is ignored and leaves the table unchanged.
	 */
	public void SetHeroSkillActive(int index, byte cnt, int woman) {
		if (0 <= woman && woman < 2 && 0 <= index && index < 9) {
			ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.heroSkillActive, woman * 9 + index, cnt);
		}
	}

	public short GetChallengeStageindex() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.challengeStageIndex);
	}

	public void SetChallengeStageindex(short cnt) {
		challengeStageIndex = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}	
}
