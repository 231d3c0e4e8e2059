/*
 * Keeps the list of categories and stores each one as its own ClbRms record named "nld_" plus the
 * category id, with a main record "nld" holding the highest id saved so far. LoadDataAll uses that
 * highest id to rebuild the list, and SaveData(NewListCat) raises it whenever a larger id is
 * written, so only ids from 1 to the stored maximum are reloaded. Lookups find categories by id
 * with linear scans, and the no-argument accessors resolve the incident from the current category
 * id and door held by Applet.themaManager.themaJc.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbFile;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

import java.util.ArrayList;

public class NewListData
{
	public ArrayList <NewListCat> newList = new ArrayList<NewListCat>();

	public static final String fileName = "nld";
	public static final int fileSize_main = 20;
	/**
	 * Size argument passed to ClbRms.open for each category record; fileSize_main is used for the
	 * main record.
	 */
	public static final int fileSize_obj = 500*4; 
	/**
	 * Packed with ClbUtil.PackValueCipher like the category ids; LoadDataAll and SaveData move
	 * this raw packed value to and from the main record.
	 */
	private int lastSaveUniqId;
	private int lastIndexByUniqId;
	public NewListData(){
		
	}
	
	public int GetLastSaveUniqId() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, lastSaveUniqId);
	}
	public void SetLastSaveUniqId(int cnt) {
		lastSaveUniqId = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public int GetLastIndexByUniqId() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, lastIndexByUniqId);
	}
	public void SetLastIndexByUniqId(int cnt) {
		lastIndexByUniqId = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	/**
	 * Creates and saves a category only when no record for that id exists yet, so a repeated id is
	 * ignored; the new category is written to storage but not added to newList.
	 */
	public void Set(int _id, int _modifyNum, String _regDate, String _endDate, int _week, ArrayList <NewListIncident> list) {
		if (isFile(_id)) {
			return;
		}

		NewListCat cat = new NewListCat();
		cat.Set(_id, _modifyNum, _regDate, _endDate, _week, list);
		SaveData(cat);
		return;
	}
	
	public Boolean isFile(int _num) {
		return ClbFile.Exist(fileName + "_" + _num);
	}
	
	public void LoadDataAll() {
		boolean init = false;
		// The main record stores the packed maximum id, so it is read straight into the field.
		if (ClbRms.open(fileName, false, fileSize_main)) {
			lastSaveUniqId = ClbRms.readInt();
		} else {
			init = true;
			SetLastSaveUniqId(0);
		}
		ClbRms.close();
		if (init) { // no main file yet: create it
			if (ClbRms.open(fileName, true, fileSize_main)) {
				ClbRms.writeInt(lastSaveUniqId);
			}
			ClbRms.close();
		} else {
			newList.clear();
			int max = GetLastSaveUniqId();
			if (max > 500) {
				max = 500; // at most 500 categories are loaded
			}
			// Ids start at 1 and missing records are skipped, so with a stored maximum of 4 and
			// records 1, 2 and 4 present, the list holds three categories.
			for (int i = 1; i <= max; i++) {
				NewListCat cat = LoadData(i);
				if (cat != null) {
					newList.add(cat);
				}
			}
		}
	}
	
	public NewListCat LoadData(int index) {
		NewListCat cat = null;
		// Only indexes 0 to 500 are read; any other value returns null without opening storage.
		if (index < 0 || index > 500) {
			return cat;
		}
		// ClbRms.close runs whether or not open succeeds; every record access in this class
		// follows that pattern.
		if (ClbRms.open(fileName + "_" + index, false, fileSize_obj)) {
			cat = new NewListCat();
			cat.LoadData();
		}
		ClbRms.close();
		return cat;
	}
	
	/**
	 * The argument is a position in newList, not a category id; positions at or past the end do
	 * nothing.
	 */
	public void SaveData(int listCat) {
		if (listCat >= newList.size()) {
			return;
		}
		NewListCat cat = newList.get(listCat);
		SaveData(cat);
	}
	
	public void SaveData(NewListCat obj) {
		if (obj == null) {
			return;
		}
		if (ClbRms.open(fileName + "_" + obj.GetUniqueNum(), true, fileSize_obj)) {
			obj.SaveData();
		}
		ClbRms.close();
		
		// Only a larger id rewrites the main record, so saving older categories leaves the stored
		// maximum unchanged.
		if (obj.GetUniqueNum() > GetLastSaveUniqId()) {
			SetLastSaveUniqId(obj.GetUniqueNum());
			
			if (ClbRms.open(fileName, true, fileSize_main)) {
				ClbRms.writeInt(lastSaveUniqId);
			}
			ClbRms.close();
		}
	}
	
	public void Prepare(int _cat, int _index)
	{
		if (_cat < 0 || _cat >= newList.size() || _index < 0 || _index >= newList.get(_cat).incidents.size()) {
			return;
		}

		LoadData(_cat);
		NewListIncident incident = newList.get(_cat).incidents.get(_index);
		long initMoney = 0;
		long initScoreMoney = 0;
		short initLevel = 0;
		
	    // Only an incident whose current money is zero or less is reset, using its initial money
	    // and the info's present score money and level.
	    if (incident.info.GetMoney() <= 0) {
	    	initMoney = incident.GetInitMoney();
	    	initScoreMoney = incident.info.GetScoreMoney();
	    	initLevel = incident.info.GetLevel();
	    }
	    
	    // Reset and save happen only when the initial money is positive; the category is saved by
	    // its list position _cat.
	    if (initMoney > 0) {
	      incident.info.Init(initMoney, initScoreMoney, initLevel, true);
	      SaveData(_cat);
	    }
	}
	
	/**
	 * Bubble sort by unpacked id in ascending order; a pass with no swap ends the loop, so an
	 * already sorted list takes one pass.
	 */
	public void SortById() {
		if (newList != null && newList.size() >= 2) {
			int size = newList.size();
			boolean isReplace = true;
			
	        for (int i = size - 1; i != 0 && isReplace; i--) {
	        	int cnt = 0;
	            isReplace = false;
	            
	            for (int k = 0; k < size - 1; k++) {
	                if (newList.get(k).GetUniqueNum() > newList.get(k + 1).GetUniqueNum()) {
	                	NewListCat cat = newList.get(k);
	                	newList.set(k, newList.get(k + 1));
	                	newList.set(k + 1, cat);
	                	cnt++;
	                }
	            }
	            
	            if (cnt > 0) {
	            	isReplace = true;
	            }
	        }
		}
	}
	
	/**
	 * Returns the first position holding a larger id, which is where id belongs in a list sorted
	 * by SortById; for ids 2, 5 and 9 and id 6 it returns 2, and -1 means no stored id is larger,
	 * so it goes at the end.
	 */
	public int GetInsertIndexById(int id) {
		int ret = -1;
		int size = newList.size();
		for (int i = 0; i < size; i++) {
			if (newList.get(i).GetUniqueNum() > id) {
				ret = i;
				break;
			}
		}
		return ret;
	}
	
	public int CheckIndexByUniqId(int id) {
		int ret = -1;
		int size = newList.size();
		for (int i = 0; i < size; i++) {
			int nid = newList.get(i).GetUniqueNum();
			if (nid == id) {
				ret = i;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Same scan as CheckIndexByUniqId but also stores the found position in lastIndexByUniqId; a
	 * miss leaves that stored value unchanged.
	 */
	public int GetIndexByUniqId(int id) {
		int ret = -1;
		int size = newList.size();
		for (int i = 0; i < size; i++) {
			int nid = newList.get(i).GetUniqueNum();
			if (nid == id) {
				ret = i;
				SetLastIndexByUniqId(ret);
				break;
			}
		}
		return ret;
	}
	
	public int GetDoorTotalCnt() {
		int cnt = 0;
		int catSize = newList.size();
		for (int i = 0; i < catSize; i++) {
			cnt += newList.get(i).incidents.size();
		}
		return cnt;
	}
	
	public int GetDoorClearCnt() {
		int cnt = 0;
		int catSize = newList.size();
		for (int i = 0; i < catSize; i++) {
			for (int j = 0; j < newList.get(i).incidents.size(); j++) {
				// A door counts as cleared when its star count is 1 to 3; zero or anything above 3
				// is not counted.
				if (newList.get(i).incidents.get(j).GetStarCnt() > 0 && newList.get(i).incidents.get(j).GetStarCnt() <= 3) {
					cnt++;
				}
			}
		}
		return cnt;
	}
	
	public int GetNewIncidentTotal()
	{
		int cnt = 0;
		if (newList == null || newList.size() == 0) {
			return cnt;
		}
		
		int max = newList.size();
		for (int i = 0; i < max; i++) {
			cnt += newList.get(i).GetNewIncidentCnt();
		}
		
		return cnt;
	}
	
	/**
	 * Each no-argument accessor below resolves through this id and door pair, so they all share
	 * the fallbacks of GetIncident(int, int).
	 */
	public NewListIncident GetIncident() {
		return GetIncident(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	/**
	 * An unknown id falls back to the first category and a door at or past the end falls back to
	 * door 0, so newList must hold at least one category with an incident or get throws
	 * IndexOutOfBoundsException.
	 */
	public NewListIncident GetIncident(int id, int door) {
		int index = GetIndexByUniqId(id);
		if (index < 0) {
			index = 0;
		}
		if (door >= newList.get(index).incidents.size()) {
			door = 0;
		}
		return newList.get(index).incidents.get(door);
	}
	
	public int GetDataCharType() {
		return GetDataCharType(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public int GetDataCharType(int id, int door) {
		return GetIncident(id, door).GetCharType();
	}
	
	public long GetDataInfoMoney() {
		return GetDataInfoMoney(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	public long GetDataInfoMoney(int id, int door) {
		return GetIncident(id, door).info.GetMoney();
	}
	
	public long GetDataInfoScoreMoney() {
		return GetDataInfoScoreMoney(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	public long GetDataInfoScoreMoney(int id, int door) {
		return GetIncident(id, door).info.GetScoreMoney();
	}
	
	public int GetDataInfoLevel() {
		return GetDataInfoLevel(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	public int GetDataInfoLevel(int id, int door) {
		return GetIncident(id, door).info.GetLevel();
	}
	
	public int GetDataInfoRound() {
		return GetDataInfoRound(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public int GetDataInfoRound(int id, int door) {
		return GetIncident(id, door).info.GetRound();
	}
	
	public String GetDataCharName() {
		return GetDataCharName(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	public String GetDataCharName(int id, int door) {
		return GetIncident(id, door).charName;
	}
	
	public String GetDataJobName() {
		return GetDataJobName(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public String GetDataJobName(int id, int door) {
		return GetIncident(id, door).jobName;
	}

	public String GetDataIncidentTitle() {
		return GetDataIncidentTitle(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public String GetDataIncidentTitle(int id, int door) {
		return GetIncident(id, door).incidentTitle;
	}
	
	public String GetDataIncidentExplain() {
		return GetDataIncidentExplain(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public String GetDataIncidentExplain(int id, int door) {
		return GetIncident(id, door).incidentExplain;
	}
	
	public M_Compensation GetDataCompensaion() {
		return GetDataCompensaion(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	public M_Compensation GetDataCompensaion(int id, int door) {
		return GetIncident(id, door).compensation;
	}
	
	public M_Compensation GetDataSpecialComp() {
		return GetDataSpecialComp(Applet.themaManager.themaJc.GetCurUniqNew(), Applet.themaManager.themaJc.GetCurDoorNew());
	}
	
	public M_Compensation GetDataSpecialComp(int id, int door) {
		return GetIncident(id, door).specialComp;
	}
}
