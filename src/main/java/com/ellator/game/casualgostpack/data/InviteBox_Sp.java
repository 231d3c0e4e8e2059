/*
 * Keeps a daily list of up to 15 invite missions and a 15-slot queue of waiting player numbers
 * that feeds it. Start calls AddDaily when fewer than three entries remain; AddDaily discards the
 * list, builds one entry for each of the first three queued players (queue position sets the
 * difficulty tier), shifts the queue forward and refills its tail with random numbers. Each entry
 * names a difficulty (0..4) and a mission column (0..11), and all mission counts, kinds, bounds
 * and checks come from GosMission for that pair. Counters and entry fields are held in packed form
 * through ClbUtil with Applet.testValue, and SaveData/LoadData move that packed form unchanged.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class InviteBox_Sp {
	public static final byte INVITE_LIST_MAXNUM=15;
	public static final byte WAIT_LIST_MAXNUM=15;
	
	private int inviteListCnt;
	public int curSelect;
	private int clearTotalCnt;
	/**
	 * Initialize fills this with 0..14; AddDaily consumes slots 0..2 and refills slots 12..14.
	 */
	public byte[] waitPlayerList=new byte[WAIT_LIST_MAXNUM];
		
	//draw
	public int store_list_pos_y;
	public int list_start_y;
	public int list_contents_height;
	
	
	/**
	 * Holds one invite mission; every field is kept packed, so read and write it only through the
	 * Get/Set pairs, while SaveData, LoadData and Copy handle the packed form directly.
	 */
	public static class InviteData{ 
		private byte difficult;
		private byte diffIndex;
		private int[] diffValues=new int[3];
		private short success;	//0:대기중	1:성공  -1:실패
		private byte reward;
		private short charIndex;
		
		
		/**
		 * Goes through the setters so each field holds the packed form of zero rather than a raw
		 * zero.
		 */
		public void init() {
			SetDifficult((byte) 0);
			SetDiffIndex((byte)0);
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, diffValues, 0, 0, diffValues.length);
			SetSuccess((short)0);
			SetReward((byte)0);
			SetCharIndex((short)0);
		}
		
		/**
		 * Calling init first also resets status and reward to zero; the casts keep only the low
		 * byte or short of each argument.
		 */
		public void Set(int _charIdx, int _difficult, int _diffIndex, int _v1, int _v2, int _v3) {
			init();
			SetCharIndex((short) _charIdx);
			SetDifficult((byte) _difficult);
			SetDiffIndex((byte) _diffIndex);
			SetDiffValues(0, _v1);
			SetDiffValues(1, _v2);
			SetDiffValues(2, _v3);
		}
		
		/**
		 * The write order here must match the read order in LoadData byte for byte.
		 */
		public boolean SaveData() {
			ClbRms.writeByte(difficult);
			ClbRms.writeByte(diffIndex);
			ClbRms.writeIntArray(diffValues, 0, diffValues.length);
			ClbRms.writeShort(success);
			ClbRms.writeByte(reward);
			ClbRms.writeShort(charIndex);
			return true;
		}
		
		public boolean LoadData() {
			difficult=(byte)ClbRms.readByte();
			diffIndex=(byte)ClbRms.readByte();
			ClbRms.readIntArray(diffValues, 0, diffValues.length);
			success=(short)ClbRms.readShort();
			reward=(byte)ClbRms.readByte();
			charIndex=(short) ClbRms.readShort();
			return true;
		}
		
		/**
		 * Copies the packed values as they are, so no unpack or repack is needed; the value array
		 * is copied, so the two entries never share it.
		 */
		public void Copy(InviteData obj) {
			this.difficult=obj.difficult;
			this.diffIndex=obj.diffIndex;
			System.arraycopy(obj.diffValues,0, this.diffValues, 0, this.diffValues.length);
			this.success=obj.success;
			this.reward=obj.reward;
			this.charIndex=obj.charIndex;
		}
		
		/**
		 * Only status 1 counts; pending (0) and failed (-1) both give 0.
		 */
		public int CheckSuccess() {
			if(GetSuccess()!=1) return 0;
			return 1;
		}
		
		public byte GetDifficult() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, difficult);};			public void SetDifficult(byte _cnt) {difficult=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};
		public byte GetDiffIndex() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, diffIndex);};			public void SetDiffIndex(byte _cnt) {diffIndex=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};
		public int GetDiffValues(int index) {return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, diffValues, index);};			public void SetDiffValues(int _index, int _value) {ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, diffValues, _index, _value);}
		public short GetSuccess() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, success);};				public void SetSuccess(short _cnt) {success=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};
		public byte GetReward() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, reward);};				public void SetReward(byte _cnt) {reward=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};
		public short GetCharIndex() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, charIndex);};			public void SetCharIndex(short _cnt) {charIndex=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};
		
	}
	
	/**
	 * Only slots below the list count are guaranteed non-null; AddInviteData and LoadData create
	 * them on demand.
	 */
	public InviteData[] inviteData=new InviteData[INVITE_LIST_MAXNUM];
	public InviteData curInviteData=new InviteData();
	
	//temp
	public InviteData tempInviteData=new InviteData();
	
	public int GetInviteListCnt() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, inviteListCnt);};						public void SetInviteListCnt(int _cnt) {inviteListCnt=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};			public void AddInviteListCnt(int _cnt) {SetInviteListCnt(GetInviteListCnt()+_cnt);};
	/**
	 * Every change to the clear count also calls Applet.works_jc.UpdateResult(6).
	 */
	public int GetClearTotalCnt() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, clearTotalCnt);};							public void SetClearTotalCnt(int _cnt) {clearTotalCnt=ClbUtil.PackValueCipher(Applet.testValue, _cnt);};			public void AddClearTotalCnt(int _cnt) {SetClearTotalCnt(GetClearTotalCnt()+_cnt);Applet.works_jc.UpdateResult(6);};
	
	
	public void Initialize() {
		int i;

		SetInviteListCnt(0);
		SetClearTotalCnt(0);
		for(i=0;i<INVITE_LIST_MAXNUM;i++) inviteData[i]=null;
		for(i=0;i<WAIT_LIST_MAXNUM;i++) waitPlayerList[i]=(byte) i;
		
		
	}
	
	/**
	 * Resets the selection to -1 and the list scroll position to 0.
	 */
	public void init() {
		curSelect=-1;
		store_list_pos_y=0;
	}
	
	public void Start() {
		init();
		
		// AddDaily resets the count to zero, so any entries left here are dropped and replaced by
		// three new ones.
		if(GetInviteListCnt()<3) {
			AddDaily();
		}
	}
	
	/**
	 * Layout is the two packed counters, the 15 queue bytes, then only the first list-count
	 * entries; LoadData reads the same layout.
	 */
	public boolean SaveData() {
		int i;
		int size=GetInviteListCnt();
		
		ClbRms.writeInt(inviteListCnt);
		ClbRms.writeInt(clearTotalCnt);
		ClbRms.writeByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);
		
		for(i=0;i<size;i++) {
			inviteData[i].SaveData();
		}
		
		return true;
	}
	
	public boolean LoadData() {
		int i;
		
		// The counters are read in packed form straight into the fields, and the count is unpacked
		// only afterwards to size the loop.
		inviteListCnt=ClbRms.readInt();
		clearTotalCnt=ClbRms.readInt();
		ClbRms.readByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);
		int size=GetInviteListCnt();
		for(i=0;i<size;i++) {
			if(inviteData[i]==null) {
				inviteData[i]=new InviteData();
				inviteData[i].init();
			}
			inviteData[i].LoadData();
		}
		
		
		return true;
	}
	
	public int CheckSuccessAll() { //완료된 초대리스트 총갯수
		int i;
		int cnt=GetInviteListCnt();
		int ret=0;
		for(i=0;i<cnt;i++) {
			if(inviteData[i].CheckSuccess()>0) ret++;
		}
		
		return ret;
	}
	
	/**
	 * Counts entries whose status is still 0, the pending ones.
	 */
	public int CheckValidListCnt() { //수행가능한 리스트 카운트
		int i;
		int cnt=GetInviteListCnt();
		int ret=0;
		for(i=0;i<cnt;i++) {
			if(inviteData[i].GetSuccess()==0) ret++;
		}
		return ret;
	}
	
	/**
	 * Example from a fresh Initialize: entries are made for players 0, 1 and 2 at tiers 0, 1 and
	 * 2; memcpy is given offset 3 to offset 0 for 12 bytes, and the refill then writes slots 12,
	 * 13 and 14.
	 */
	public void AddDaily() {
		int cnt=0;
		int i,k,tries;
		
		SetInviteListCnt(0);

		for(i=0;i<3;i++)	//버려지는 3명 추가
			AddFreeInviteData(waitPlayerList[i], i);

		ClbUtil.memcpy(waitPlayerList, 3, waitPlayerList, 0, WAIT_LIST_MAXNUM-3);
		
		for(i=0;i<3;i++) {	//재충전
			// Each candidate is Rand(18)+1 and is compared with slots 0 to 11+i, that is the
			// shifted values plus those already refilled; if all 30 tries collide, the last
			// candidate is stored anyway.
			for(tries=0;tries<30;tries++) {
				cnt=ClbUtil.Rand(INVITE_LIST_MAXNUM+3)+1;
				for(k=0;k<i+WAIT_LIST_MAXNUM-3;k++) {
					if(cnt==waitPlayerList[k]) break;
				}
				// k only reaches the bound when the inner loop found no match, so this ends the
				// retries with a fresh number.
				if(k>=i+WAIT_LIST_MAXNUM-3) break;	
			}
			waitPlayerList[i+WAIT_LIST_MAXNUM-3]=(byte) cnt;
		}

		Applet.SaveFile(36, 0, 0);
	}
	
	public void Free() {
		
	}
	
	
	public boolean DeleteInviteData(int index) {
		int i;

		// An index at or past the current count is rejected, as is a negative one.
		if(index<0 || index>=GetInviteListCnt()) return false;
		
		AddInviteListCnt(-1);
		
		// shift the following entries down by one
		for(i=index,index=GetInviteListCnt();i<index;i++) {
			inviteData[i].Copy(inviteData[i+1]);
		}
		
		Applet.SaveFile(36, 0, 0);
		
		return true;
	}
	

	public boolean AddFreeInviteData(int _playerIdx,int _index) { //난이도 인덱스를 전달함
		int difficult=0, clmnIndex=0;
		int i;
		int cnt;
		
		// The column is random in the range Rand(12) gives, and values for missions past the
		// column's count stay 0 in the new array.
		difficult=GetDifficultByIndex(_index);
		clmnIndex=ClbUtil.Rand(12);
		cnt=GosMission.GetMissionCnt(difficult, clmnIndex);
			
		int[] diffValues=new int[3];
			for(i=0;i<cnt;i++) {
				diffValues[i]=GetMissionValue(difficult,clmnIndex,i);
			}
		
		InviteData inviteData_=new InviteData();
		inviteData_.Set(_playerIdx, difficult, clmnIndex, diffValues[0], diffValues[1], diffValues[2]);
		
		// Fails only when AddInviteData finds the list full.
		if(AddInviteData(inviteData_)) return true; //성공
		return false;	//실패
	}
	
	public boolean AddInviteData(InviteData data) {
		int index;
		if(GetInviteListCnt()>=INVITE_LIST_MAXNUM)	return false;

		index=GetInviteListCnt();
		
		// Stores the passed object itself, not a copy, in the next free slot.
		inviteData[index]=data;
		
		AddInviteListCnt(1);
		
		return true;
	}
	
	public int CheckMissionClear(InviteData checkInviteData) {
		int ret=0;
		
		if(checkInviteData==null) return 0;
		
		if(CheckSuccessCount(checkInviteData)==GetMissionCnt(checkInviteData))
			ret=1;
		
		return ret;
	}

	public int CheckSuccessCount(InviteData checkInviteData) {	//달성한 미션카운트가 리턴됨
		byte difficult;
		byte diffIndex;
		int cnt,i;
		int ret=0;
		
		if(checkInviteData==null)	return 0;
		
		difficult=checkInviteData.GetDifficult();
		diffIndex=checkInviteData.GetDiffIndex();
		
		// These bounds keep the GosMission table lookups within five difficulties and twelve
		// columns.
		if(difficult<0 || difficult>=5)	return 0;
		if(diffIndex<0 || diffIndex>=12) return 0;

		cnt=GosMission.GetMissionCnt(difficult, diffIndex);
		
		for(i=0;i<cnt;i++) {
			if(GosMission.CheckSuccess(GosMission.GetMissionKind(difficult, diffIndex, i),checkInviteData.GetDiffValues(i))>0)
				ret++;
		}
		
		return ret;
	}
	
	
	public int CheckSuccess(InviteData checkInviteData,int index, boolean bEnd) {
		byte difficult;
		byte diffIndex;
		int ret;
		int value;
		
		if(checkInviteData==null)	return 0;
		
	
		difficult=checkInviteData.GetDifficult();
		diffIndex=checkInviteData.GetDiffIndex();
		
		if(difficult<0 || difficult>=5)	return 0;
		if(diffIndex<0 || diffIndex>=12) return 0;
		
		if(index>=GosMission.GetMissionCnt(difficult, diffIndex)) return 0;
		
		
		ret=GosMission.CheckSuccess(GosMission.GetMissionKind(difficult, diffIndex, index),checkInviteData.GetDiffValues(index));
		
		// An unmet mission reports -1 once bEnd is true and 0 otherwise, matching InviteData's
		// 0/1/-1 status convention.
		if(ret==0) {
			if(bEnd)	value=-1;
			else	value=0;
		}else {
			value=ret;
		}
		
		return value;
	}
	
	public int GetMissionCnt(InviteData checkInviteData) {
		byte difficult;
		byte diffIndex;
		int ret=0;
		if(checkInviteData==null)	return 0;
		
		difficult=checkInviteData.GetDifficult();
		diffIndex=checkInviteData.GetDiffIndex();
		
		if(difficult<0 || difficult>=5)	return 0;
		if(diffIndex<0 || diffIndex>=12) return 0;
		
		ret=GosMission.GetMissionCnt(difficult, diffIndex);
		
		
		return ret;
	}
	
	/**
	 * Tier 0 gives difficulty 0 or 1 and tier 1 gives 2 or 3, each by a Rand(100) below-50 test;
	 * any other tier gives 4.
	 */
	public int GetDifficultByIndex(int index) {
		int ret;
		//EASY = 0x00,		NORMAL, 	MIDDLE,		HARD,		HELL,	MAXNUMBER
		if(index==0) {
			if(ClbUtil.Rand(100)<50) ret=0;
			else ret=1;
		}else if(index==1) {
			if(ClbUtil.Rand(100)<50) ret=2;
			else ret=3;
		}else {
			ret=4;
		}
		return ret;
	}
	
	public int GetMissionValue(int difficult, int diffIndex, int index) {
		int cnt;
		int ret=0;
		
		if(difficult<0 || difficult>=5)	return 0;
		if(diffIndex<0 || diffIndex>=12) return 0;
		
		cnt=GosMission.GetMissionCnt(difficult, diffIndex);
		
		// An out-of-range mission index falls back to the last mission of the column.
		if(index<0 || index>=cnt)
			index=cnt-1;
		
		// Each mission takes three table slots, and slots index*3+1 and index*3+2 are the value
		// bounds; mission 1, for example, reads slots 4 and 5.
		ret=GetMissionValueByDiff(GosMission.missionCondition[difficult][diffIndex][index*3+1], GosMission.missionCondition[difficult][diffIndex][index*3+2]);
		
		return ret;
	}
	
	public String GetMissionStringByOrder(InviteData checkInviteData, int order, boolean bChar) {
		byte difficult;
		byte diffIndex;
		int cnt;
		String ret="";
		
		if(checkInviteData==null)	return "";
		
		difficult=checkInviteData.GetDifficult();
		diffIndex=checkInviteData.GetDiffIndex();
		
		if(difficult<0 || difficult>=5)	return "";
		if(diffIndex<0 || diffIndex>=12) return "";

		cnt=GosMission.GetMissionCnt(difficult, diffIndex);
		
		if(order<0 || order>=cnt)
			order=cnt-1;
		
		ret=GosMission.GetMissionStringByOrder(GosMission.GetMissionKind(difficult,diffIndex,order),checkInviteData.GetDiffValues(order), bChar);
		
		return ret;
	}
	
	
	/**
	 * Picks a random value between the two bounds whichever is larger. Example (10, 4): small 4,
	 * big 10, diff 6, so the result is 4 plus Rand(7), and anything above 10 is clamped back to
	 * 10.
	 */
	public int GetMissionValueByDiff(int val1, int val2) {
		int ret=0;
		int diff;
		int small, big;
		
		if(val1==val2) ret=val1;
		else {
			if(val1<val2) {small=val1;big=val2;}else {small=val2;big=val1;}
			
			diff=big-small;
			ret=small;
			
			if(diff>=1)
				ret+=ClbUtil.Rand(diff+1);
			
			if (val1 < val2) {
				if(ret>val2) ret=val2;
			} else {
				if(ret>val1) ret=val1;
			}

			
		}

		
		return ret;
	}

	
}
