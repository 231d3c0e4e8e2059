/*
 * Keeps one GameCharInfo_Npc for each main-list character, up to 110, and mirrors each one to its
 * own ClbRms record named "mld_" plus the index. LoadData reads the record if it opens. Otherwise
 * it seeds the entry from the def tables and writes it back through SaveData. init loads indices 0
 * through themaJc.GetMainProc() inclusive. It then runs Prepare on the indices below that value
 * whose money is zero or less, so those characters get their default chips again.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;

@SuppressWarnings("all")
public class MainListData
{
	public GameCharInfo_Npc[] npcData = new GameCharInfo_Npc[110];
	
	/**
	 * Fills every slot up front, so the index-checked methods never meet a null entry.
	 */
	public MainListData()
	{
		for(int i = 0; i < npcData.length; i++) {
			npcData[i] = new GameCharInfo_Npc();
		}
	}
	
	public void init()
	{
		int maxIndex = Applet.themaManager.themaJc.GetMainProc();
		for(int i = 0; i <= maxIndex; i++) {
			LoadData(i);
		}
		
		for(int i = 0; i < maxIndex; i++) {
			if(npcData[i].GetMoney() <= 0 ) {
				Prepare(i); 		//チップが無かったらデフォルトで加える
			}
		}
	}
	
	public void LoadDataAll()
	{
		int max = Applet.themaManager.themaJc.GetMainProc();
		
		for(int i = 0; i < max; i++) {
			LoadData(i);
		}
	}
	
	public void LoadData(int char_idx)
	{
		if(char_idx < 0 || char_idx >= 110) return ;
		
		String mld_idx = fileName + "_" + char_idx;
		boolean bSave = false;
		if(ClbRms.open(mld_idx, false, 100) == true)
		{
			npcData[char_idx].LoadData();
		}
		else
		{
			npcData[char_idx].Initialize();
			long chargingMoney = def.mainjcChargingMoney[char_idx];
			int scoreMoney = def.mainjcScoreMoney[char_idx];
			int level = def.mainjcCharacterLevel[char_idx];
			
			npcData[char_idx].Init(chargingMoney, scoreMoney, (short)level, true);
			bSave = true;
		}
		// Closed before SaveData runs, because SaveData opens the same record again for writing.
		ClbRms.close();
		
		if(bSave == true) {
			SaveData(char_idx);
		}
	}
	
	public void SaveData(int char_idx)
	{
		if(char_idx < 0 || char_idx >= 110) return;
		String mso_idx = fileName + "_" + char_idx;
		
		if(ClbRms.open(mso_idx, true, 100) == true)
		{
			npcData[char_idx].SaveData();
		}
		ClbRms.close();
	}
	
	public void Prepare(int char_idx)
	{
		if(char_idx < 0 || char_idx >= 110) return ;
		
		LoadData(char_idx);
		// A balance above five times the default charge is reset before the money check. For
		// example, with a charge of 1000, anything over 5000 triggers Initialize.
		if(npcData[char_idx].GetMoney() > (def.mainjcChargingMoney[char_idx]* 5L)) {
			npcData[char_idx].Initialize();
		}
		
		long money = npcData[char_idx].GetMoney();
		long initChip = 0;
		int initScore = 0;
		short initLevel = 0;
		if(money <= 0)
		{
			initChip = def.mainjcChargingMoney[char_idx];
			initScore = def.mainjcScoreMoney[char_idx];
			initLevel = (short)def.mainjcCharacterLevel[char_idx];
		}
		
		if(initChip > 0)
		{
			npcData[char_idx].Init(initChip, initScore, initLevel, true);
			SaveData(char_idx);
		}
	}
	
	public static final String fileName = "mld";	 //Main List Data
}
