/*
 * Holds one category of at most five incidents, taken from a supplied list, together with its id,
 * modify number, week count and two date strings. Set fills a fresh category and Replace updates
 * an existing one in place. SaveData and LoadData stream the fields through ClbRms in one fixed
 * order, so a ClbRms record must already be open. The id and modify number stay in the packed form
 * from ClbUtil.PackValueCipher in memory, on disk and in Copy, and only their getters unpack them.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

import java.util.ArrayList;

public class NewListCat
{
	public ArrayList <NewListIncident> incidents = new ArrayList<NewListIncident>();
	public String regDate, endDate;
	/**
	 * Packed value; read it through GetUniqueNum, because the raw field is what SaveData writes
	 * and Copy transfers.
	 */
	private int uniqueNum;
	public byte weekCnt;
	private int modifyNum;
	
	public NewListCat(){
		regDate = "";
		endDate = "";
	}
	
	public int GetUniqueNum() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, uniqueNum);
	}
	public void SetUniqueNum(int cnt) {
		uniqueNum = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public int GetModifyNum() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, modifyNum);
	}
	public void SetModifyNum(int cnt) {
		modifyNum = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	
	public void NewListIncident() {
	}
	
	/**
	 * Appends rather than clears, so it suits a fresh category; a null or empty list leaves every
	 * field untouched. With seven incoming incidents only the first five are added.
	 */
	public void Set(int _num, int _modNum, String _regDate, String _endDate, int _week, ArrayList <NewListIncident> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		
		int max = list.size(); // at most 5 incidents per category
		if (max > 5) {
			max = 5;
		}
		for (int i = 0; i < max; i++) {
			incidents.add(list.get(i));
		}
		SetUniqueNum(_num);
		SetModifyNum(_modNum);
		regDate = _regDate;
		endDate = _endDate;
		weekCnt = (byte)_week;
	}
	
	/**
	 * Stored incidents are overwritten through their own Replace and any further ones are
	 * appended; with three stored and five incoming, indexes 0–2 are replaced and 3–4 added.
	 */
	public void Replace(int _num, int _modNum, String _regDate, String _endDate, int _week, ArrayList <NewListIncident> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		
		int listMax = incidents.size();
		int max = list.size(); // at most 5 incidents per category
		if (max > 5) {
			max = 5;
		}
		for (int i = 0; i < max; i++) {
			if (i < listMax) {
				incidents.get(i).Replace(list.get(i));
			} else {
				incidents.add(list.get(i));
			}
		}
		SetUniqueNum(_num);
		SetModifyNum(_modNum);
		regDate = _regDate;
		endDate = _endDate;
		weekCnt = (byte)_week;
	}
	
	/**
	 * Record layout: packed id, packed modify number, week byte, then each date as a one-byte
	 * length followed by its default-charset bytes, then an incident count byte and each
	 * incident's own record.
	 */
	public void SaveData() {
		ClbRms.writeInt(uniqueNum);
		ClbRms.writeInt(modifyNum);
		ClbRms.writeByte(weekCnt);
		
		byte bytes[] = regDate.getBytes();
		ClbRms.writeByte((byte)bytes.length);
		ClbRms.writeByteArray(bytes, 0, bytes.length);
		
		bytes = endDate.getBytes();
		ClbRms.writeByte((byte)bytes.length);
		ClbRms.writeByteArray(bytes, 0, bytes.length);

		int max = incidents.size();
		ClbRms.writeByte((byte)max);
		for (int i = 0; i < max; i++) {
			incidents.get(i).SaveData();
		}
	}
	
	/**
	 * Must read in exactly the order SaveData writes; the packed values are kept as read, so the
	 * getters unpack them.
	 */
	public void LoadData() {
		incidents.clear();
		uniqueNum = ClbRms.readInt();
		modifyNum = ClbRms.readInt();
		weekCnt = (byte)ClbRms.readByte();
		int len;
		len = ClbRms.readByte();
		byte []dateBytes = new byte[len];
		ClbRms.readByteArray(dateBytes, 0, len);
		regDate = new String(dateBytes);
		
		len = ClbRms.readByte();
		dateBytes = new byte[len];
		ClbRms.readByteArray(dateBytes, 0, len);
		endDate = new String(dateBytes);
		
		byte max = (byte)ClbRms.readByte();
		for (int i = 0; i < max; i++) {
			NewListIncident incident = new NewListIncident();
			incident.LoadData();
			incidents.add(incident);
		}
	}

	/**
	 * The incident objects are shared with obj, not duplicated, so changes to one category's
	 * incidents show in the other.
	 */
	public void Copy(NewListCat obj)
	{
		incidents.clear();
		uniqueNum = obj.uniqueNum;
		modifyNum = obj.modifyNum;
		weekCnt = obj.weekCnt;
		regDate = obj.regDate;
		endDate = obj.endDate;
		
		int max = obj.incidents.size();
		for (int i = 0; i < max; i++) {
			incidents.add(obj.incidents.get(i));
		}
	}
	/**
	 * A negative GetProcess value marks an incident as counted; with processes -1, 2 and -1 the
	 * result is 2.
	 */
	public int GetNewIncidentCnt()
	{
		int cnt = 0;
		if (incidents == null || incidents.size() == 0) {
			return cnt;
		}
		
		int doorMax = incidents.size();
		if (doorMax > 5) { // only the first 5 doors count
			doorMax = 5;
		}
		
		for (int i = 0; i < doorMax; i++) {
			int process = incidents.get(i).GetProcess();
			if (process < 0) {
				cnt++;
			}
		}
		
		return cnt;
	}
}
