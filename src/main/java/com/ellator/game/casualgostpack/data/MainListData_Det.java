/*
 * Uses the same load, seed and save scheme as the main list, for up to 510 characters kept in
 * ClbRms records named "mcid_" plus the index. init loads every index from 0 through themaDet's
 * DATA_POS value. Indices below 30 take their seeds from the story tables. From 30 on, seeds come
 * from the day-based def_det calculations. Prepare rewrites and saves an entry whenever the charge
 * it picks is positive.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;

@SuppressWarnings("all")
public class MainListData_Det {
	public GameCharInfo_Npc[] npcData = new GameCharInfo_Npc[510];
	
	public MainListData_Det()
	{
		for(int i = 0; i < npcData.length; i++) {
			npcData[i] = new GameCharInfo_Npc();
		}
	}
	
	public void init()
	{
		LoadDataAll();
	}
	
	public void LoadDataAll()
	{
		int stagePos = Applet.themaManager.themaDet.GetData(ThemaManager.DATA_POS);
		
		// Inclusive bound: loads indices 0 through GetData(DATA_POS).
		for(int i = 0; i <= stagePos; i++) {
			LoadData(i);
		}
		
	}
	
	public void LoadData(int char_idx)
	{
		if(char_idx < 0 || char_idx >= 510) return ;
		
		String mld_idx = fileName + "_" + char_idx;
		boolean bSave = false;
		if(ClbRms.open(mld_idx, false, 100) == true) 
		{
			npcData[char_idx].LoadData();
		}
		else
		{
			npcData[char_idx].Initialize();
			long chargingMoney = def_det.chargingMoney_story[0];
			long scoreMoney = def_det.scoreMoney_story[0];
			int level = 50;
			
			// Indices 30 and up use computed seeds, with a level of twice the index; for example,
			// index 40 gets level 80.
			if(char_idx < 30)
			{
				chargingMoney = def_det.chargingMoney_story[char_idx];
				scoreMoney = def_det.scoreMoney_story[char_idx];
				level = def_det.level_story[char_idx];
			}
			else
			{
				chargingMoney = def_det.CharingMoneyByDay(char_idx);
				scoreMoney = def_det.GetDefMoneyByDay(char_idx);
				level = char_idx*2;
			}
			
			
			npcData[char_idx].Init(chargingMoney, scoreMoney, level, true);
			bSave = true;
		}
		// Closed before SaveData, which reopens the record for writing.
		ClbRms.close();
		
		if(bSave == true) {
			SaveData(char_idx);
		}
	}
	
	public void SaveData(int char_idx)
	{
		if(char_idx < 0 || char_idx >= 510) return ;
		String mso_idx = fileName + "_" + char_idx;
		
		if(ClbRms.open(mso_idx, true, 100) == true)
		{
			npcData[char_idx].SaveData();
		}
		ClbRms.close();
	}
	
	public void Prepare(int char_idx)
	{
		long initChip = def_det.chargingMoney_story[0];
		long initScore = def_det.scoreMoney_story[0];
		int initLevel = 50;
		
		if(char_idx < 0 || char_idx >= 510) return;

		LoadData(char_idx);			//ロードしてから調べる
		// A positive balance falls through with the story entry 0 values set above (level 50), so
		// Init rewrites the record with those. A balance of zero or less takes the per-index seed
		// instead.
		if(npcData[char_idx].GetMoney() > 0)
		{
			//1以上を持っていたら，デフォルトを復帰する
		}
		else
		{
			if(char_idx < 30)
			{
				initChip = def_det.chargingMoney_story[char_idx];
				initScore = def_det.scoreMoney_story[char_idx];
				initLevel = def_det.level_story[char_idx];
			}
			else
			{
				initChip = def_det.CharingMoneyByDay(char_idx);
				initScore = def_det.GetDefMoneyByDay(char_idx);
				initLevel = char_idx*2;
			}
			
			
		}
		
		// A seed charge of zero or less leaves the record unwritten.
		if(initChip > 0)
		{
			npcData[char_idx].Init(initChip, initScore, initLevel, true);
			SaveData(char_idx);
		}
	}
	
	
	public static final String fileName = "mcid";	 //Main Character ID
}
