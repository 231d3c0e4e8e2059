/*
 * Keeps NPC records for 6 women × 40 stages and stores each one in its own ClbRms store named
 * "dcid" + womanIdx + "_" + stage_idx. Loading reads a store when it opens; otherwise the record
 * is rebuilt from the def_det tables for that stage and saved at once. Valid indices are bounded
 * by Applet.themaManager.themaDet: women up to GetWomanOpenOrder and stages up to that woman's
 * GetWomanCurStage, both inclusive.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;

public class DateListData_Det {
	// "dcid" + womanIdx + "_" + stage_idx
	public GameCharInfo_Npc[][] npcData	= new GameCharInfo_Npc[6][];
	public static final String fileName	= "dcid";

	/**
	 * Fills every slot up front, so npcData entries are never null.
	 */
	public DateListData_Det() {
		for(int i = 0; i < 6; i++) {
			npcData[i] = new GameCharInfo_Npc[40];

			for(int j = 0; j < 40; j++)
				npcData[i][j] = new GameCharInfo_Npc();
		}
	}

	public void init() {
		for(int i = 0; i < 6; i++)
			init(i);
	}

	/**
	 * Loads stages 0 through curStage inclusive, with curStage capped at 39 to stay inside the
	 * 40-slot row.
	 */
	public void init(int womanIdx) {
		if(womanIdx < 0 || womanIdx > Applet.themaManager.themaDet.GetWomanOpenOrder()) return;

		byte curStage = Applet.themaManager.themaDet.GetWomanCurStage(womanIdx);

		if(curStage >= 40) curStage = 39;

		for(int i = 0; i <= curStage; i++)
			LoadData(womanIdx, i);
	}

	public void LoadDataAll() {
		for(int i = 0; i < 6; i++)
			init(i);
	}

	/**
	 * Loads only the stages strictly below curStage and applies no cap.
	 */
	public void LoadData(int womanIdx) {
		if(womanIdx < 0 || womanIdx > Applet.themaManager.themaDet.GetWomanOpenOrder()) return;

		byte curStage = Applet.themaManager.themaDet.GetWomanCurStage(womanIdx);

		for(int i = 0; i < curStage; i++)
			LoadData(womanIdx, i);
	}

	public void LoadData(int womanIdx, int stage_idx) {
		if(womanIdx < 0 || womanIdx > Applet.themaManager.themaDet.GetWomanOpenOrder()) return;
		if(stage_idx < 0 || stage_idx > Applet.themaManager.themaDet.GetWomanCurStage(womanIdx)) return;

		String rmsName = fileName + womanIdx + "_" + stage_idx;
		boolean bInit = false;

		// If the store opens, the record reads itself; otherwise defaults are built. close runs in
		// both cases.
		if(ClbRms.open(rmsName, false, 100))
		{
			npcData[womanIdx][stage_idx].LoadData();
		}
		else
		{
			npcData[womanIdx][stage_idx].Initialize();

			// The default tables are indexed by stage alone, so every woman starts a given stage
			// with the same money, score and level.
			long money	= def_det.chargingMoney_date[stage_idx];
			int score	= def_det.scoreMoney_date[stage_idx];
			int nLevel	= def_det.level_date[stage_idx];

			npcData[womanIdx][stage_idx].Init(money, score, nLevel, true);
			bInit	= true;
		}

		ClbRms.close();

		// The save happens after close because SaveData opens its own store.
		if(bInit == true) SaveData(womanIdx, stage_idx);
	}

	public void SaveData(int womanIdx, int stage_idx) {
		if(womanIdx < 0 || womanIdx > Applet.themaManager.themaDet.GetWomanOpenOrder()) return;
		if(stage_idx < 0 || stage_idx > Applet.themaManager.themaDet.GetWomanCurStage(womanIdx)) return;

		String rmsName = fileName + womanIdx + "_" + stage_idx;

		if(ClbRms.open(rmsName, true, 100))
		{
			npcData[womanIdx][stage_idx].SaveData();
		}
		ClbRms.close();
	}

	/**
	 * Reloads the record, and if its money is 0 or less refills it from the stage defaults and
	 * saves it. A default charging amount of 0 leaves the record unchanged.
	 */
	public void Prepare(int womanIdx, int stage_idx) {
		if(womanIdx < 0 || womanIdx > Applet.themaManager.themaDet.GetWomanOpenOrder())
			return;
		if(stage_idx < 0 || stage_idx > Applet.themaManager.themaDet.GetWomanCurStage(womanIdx))
			return;

		LoadData(womanIdx, stage_idx);
		long money			= npcData[womanIdx][stage_idx].GetMoney();
		long chargingMoney	= 0;
		int scoreMoney		= 0;
		int nLevel			= 0;

		if(money <= 0)
		{
			chargingMoney	= def_det.chargingMoney_date[stage_idx];
			scoreMoney		= def_det.scoreMoney_date[stage_idx];
			nLevel			= def_det.level_date[stage_idx];
		}

		if(chargingMoney > 0)
		{
			npcData[womanIdx][stage_idx].Init(chargingMoney, scoreMoney, nLevel, true);
			SaveData(womanIdx, stage_idx);
		}
	}
}
