/*
 * Keeps a list of mission invites: up to 15 InviteData entries, each linking a player index from
 * the wait list to a difficulty, a mission index within that difficulty and up to three target
 * values. All of these are stored in ClbUtil packed form using Applet.testValue. Start resets the
 * selection state and, when fewer than three entries remain, AddDaily rebuilds the list from the
 * head of waitPlayerList and refills its tail with random picks. The Check and Get methods resolve
 * each entry against the GosMission tables to count or describe satisfied missions. SaveData and
 * LoadData must keep the same field order, because LoadData reads back exactly the sequence
 * SaveData writes.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

//──────────────────────────────────────────────────────
//　招待リストクラス
//──────────────────────────────────────────────────────
public class InviteBox_Jc
{
	public static final byte WAIT_LIST_MAXNUM = 15;  //受け付けリストの最大数
	public static final byte INVITE_LIST_MAXNUM = 15; //招待リストの最大数
	
	/**
	 * Holds player indices in queue order. AddDaily takes slots 0 to 2 for new invites and refills
	 * slots 12 to 14.
	 */
	public byte[]		waitPlayerList = new byte[WAIT_LIST_MAXNUM];		//待ち状態プレイヤーリスト
		
	/**
	 * One invite entry. Every field holds the packed value produced by ClbUtil.PackValueCipher, so
	 * it must be read and written through the Get/Set pairs, never assigned a plain number.
	 */
	public static class InviteData 
	{		
		private byte		difficult;						// 任務難易度
		private byte		diffIndex;						// 難易度内のインデックス
		/**
		 * One target value per sub-mission, indexed by mission order 0 to 2, and packed per
		 * element.
		 */
		private int[]		diffValues = new int[3];
		private short		success;						// 任務の成功状態
		private byte		reward;							// 任務の報酬(成功時)
		private short		charIndex;						// 引き受けたプレイヤーのインデックス
		

		public void init() 
		{ 
			SetDifficult((byte)0); 
			SetDiffIndex((byte)0); 
			// Resets all three packed diffValues entries to zero, using the same Applet.testValue
			// as the scalar setters.
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue,diffValues,0,0,diffValues.length); 
			SetSuccess((short)0); 
			SetReward((byte)0); 
			SetCharIndex((short)0); 
		}
		
		public void Set(int _charIdx,int _difficult,int _diffIndex,int _v1,int _v2,int _v3)
		{
			// Calling init first clears success and reward, so a newly set entry always starts as
			// not succeeded with no reward.
			init();
			SetCharIndex((short) _charIdx);
			SetDifficult((byte) _difficult);
			SetDiffIndex((byte) _diffIndex);
			SetDiffValues(0, _v1);
			SetDiffValues(1, _v2);
			SetDiffValues(2, _v3);
		}
		
		public boolean SaveData()
		{
			// Writes the raw packed fields with no unpacking. LoadData therefore restores them
			// directly, and both methods must keep this exact order: byte, byte, three ints,
			// short, byte, short.
			ClbRms.writeByte(difficult);
			ClbRms.writeByte(diffIndex);
			ClbRms.writeIntArray(diffValues,0,diffValues.length);
			ClbRms.writeShort(success);
			ClbRms.writeByte(reward);
			ClbRms.writeShort(charIndex);
			return true;
		}
		public boolean LoadData()
		{
			difficult = (byte) ClbRms.readByte();
			diffIndex = (byte) ClbRms.readByte();
			ClbRms.readIntArray(diffValues,0,diffValues.length);
			success		= (short) ClbRms.readShort();
			reward		= (byte) ClbRms.readByte();
			charIndex	= (short) ClbRms.readShort();

			return true;
		}
		/**
		 * Copies the field values into this existing object rather than sharing the source's
		 * array, so later changes to the source do not show here.
		 */
		public void Copy(InviteData _data)
		{
			difficult		= _data.difficult;
			diffIndex		= _data.diffIndex;
			System.arraycopy(_data.diffValues,0,diffValues,0,diffValues.length);
			success			= _data.success;
			reward			= _data.reward;
			charIndex		= _data.charIndex;
		}
		
		// 任務が成功しているかチェックします
		// return 0:失敗、成功していれば1
		public int CheckSuccess()
		{
			// Only an unpacked success of exactly 1 counts as success; 0 or any other value
			// returns 0.
			if (GetSuccess() != 1)
			{
				return 0;
			}
			return 1;
		}
		
		public byte GetDifficult()   { return ClbUtil.GetUnpackValueCipher(Applet.testValue,difficult);}
		public void SetDifficult(byte _cnt) { difficult = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
		
		public byte GetDiffIndex()   { return ClbUtil.GetUnpackValueCipher(Applet.testValue,diffIndex);}
		public void SetDiffIndex(byte _cnt) { diffIndex = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
		
		public int GetDiffValues(int index)   { return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue,diffValues,index);}
		public void SetDiffValues(int _index,int _value) { ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue,diffValues,_index,_value);}
	
		public short GetSuccess()    { return ClbUtil.GetUnpackValueCipher(Applet.testValue,success);}
		public void SetSuccess(short _cnt) { success = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
		
		public byte GetReward()   { return ClbUtil.GetUnpackValueCipher(Applet.testValue,reward);}
		public void SetReward(byte _cnt) { reward = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
		
		public short GetCharIndex()    { return ClbUtil.GetUnpackValueCipher(Applet.testValue,charIndex);}
		public void SetCharIndex(short _cnt) { charIndex = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
	}
	
	/**
	 * Packed count of live entries; slots from this index upward are not read by the counting or
	 * saving loops.
	 */
	private int			inviteListCnt;				//引き受けリスト数
	public InviteData[] inviteData = new InviteData[INVITE_LIST_MAXNUM];
	/**
	 * Entry currently being prepared.
	 */
	public InviteData	curInviteData = new InviteData();		//現在準備しているデータ
	/**
	 * Entry held as a provisional prepared copy.
	 */
	public InviteData	tempInviteData = new InviteData();		//仮の準備データ
	
	private int			clearTotalCnt;				//被害数をクリアしたエージェントの合計

	public int			curSelect;					//現在選択中のインデックス
	public int			list_start_y;				//リスト初期表示座標
	public int			list_contents_height;		//リストの幅座標
	public int			store_list_pos_y;			//リストのタッチした時のY座標
	
	public int GetInviteListCnt()   					{ return ClbUtil.GetUnpackValueCipher(Applet.testValue,inviteListCnt);}
	public void SetInviteListCnt(int _cnt)  			{ inviteListCnt = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
	public void AddInviteListCnt(int _cnt)			{ this.SetInviteListCnt(this.GetInviteListCnt() + _cnt);}
	public int GetClearTotalCnt()   					{ return ClbUtil.GetUnpackValueCipher(Applet.testValue,clearTotalCnt);}
	public void SetClearTotalCnt(int _cnt)  			{ clearTotalCnt = ClbUtil.PackValueCipher(Applet.testValue,_cnt);}
	/**
	 * Each increase also calls Applet.works_jc.UpdateResult(6) after the packed total is stored.
	 */
	public void AddClearTotalCnt(int _cnt)
	{ 
		this.SetClearTotalCnt(this.GetClearTotalCnt() + _cnt);
		Applet.works_jc.UpdateResult(6);
	}

	/**
	 * Resets the persistent data. Both counters go to 0, every invite slot is cleared to null, and
	 * the wait list becomes 0, 1, ..., 14.
	 */
	public void Initialize()
    {
    	SetInviteListCnt(0);					//引き受けリスト数

    	SetClearTotalCnt(0);				//被害数をクリアしたエージェントの合計
    	
    	for ( int i = 0;i < INVITE_LIST_MAXNUM;i++ )
    	{
    		inviteData[i] = null;
    	}
    	
    	for(int i = 0;i < WAIT_LIST_MAXNUM;i++)
    	{
    		waitPlayerList[i] = (byte) i;
    	}
    }

    /**
     * Resets only the on-screen selection state (-1 means nothing is selected) and leaves the list
     * data alone.
     */
    public void init()
    {
    	curSelect = -1;				//現在選択中のインデックス
    	store_list_pos_y = 0;				//リストのタッチした時のY座標
    	
    } 

    //──────────────────────────────────────────────────────
    // スタート処理
    //──────────────────────────────────────────────────────	
    public void Start()
    {	
    	init();
    	
    	// 招待リストが3件未満ならデイリー分を補充する
    	if(GetInviteListCnt() < 3)
    	{
    		// AddDaily sets the count back to 0 and adds three new entries, so a list holding two
    		// entries is replaced rather than topped up.
    		AddDaily();
    	}
    }
	
	//──────────────────────────────────────────────────────
	// セーブ処理
	//──────────────────────────────────────────────────────	
    public boolean SaveData()
	{
    	// The loop bound uses the unpacked count, while the counters themselves are written in
    	// their packed form.
    	int cnt = GetInviteListCnt();
		ClbRms.writeInt(inviteListCnt);
		ClbRms.writeInt(clearTotalCnt);
		ClbRms.writeByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);
		for(int i = 0;i < cnt;i++)
		{
			inviteData[i].SaveData();
		}
		return true;
	}
    
	//──────────────────────────────────────────────────────
	// ロード処理
	//──────────────────────────────────────────────────────	
	public boolean LoadData()
	{
		inviteListCnt	        = ClbRms.readInt();
		clearTotalCnt	        = ClbRms.readInt();
		ClbRms.readByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);

		int cnt = GetInviteListCnt();
		for(int i = 0;i < cnt;i++)
		{
			// Slots are allocated on demand, so loading over a list that was just initialized to
			// null still has objects to fill.
			if(null == inviteData[i])
			{
				inviteData[i] = new InviteData();
				inviteData[i].init();
			}

			inviteData[i].LoadData();
		}
		return true;
	}

    //──────────────────────────────────────────────────────
    //リストの中で任務が成功している数を取得
    //──────────────────────────────────────────────────────
	public int CheckSuccessAll()
    {
		int retCnt = 0;
		
		int liveMax = GetInviteListCnt();
		for(int i = 0;i < liveMax;i++)
		{	
			int success = inviteData[i].CheckSuccess();
			// Counts entries whose success flag is exactly 1.
			if(success > 0)
			{
				retCnt++;
			}
		}
    	return retCnt;
    }
    
    //──────────────────────────────────────────────────────
    //リストの中で選択できるキャラクターカウント
    //──────────────────────────────────────────────────────
	public int CheckValidListCnt()
    {
		int retCnt = 0;
		
		int liveMax = GetInviteListCnt();
		for(int i = 0;i < liveMax;i++)
		{	
			int success = inviteData[i].GetSuccess();
			// Counts entries whose success flag is exactly 0, so an entry with any other flag
			// value is counted by neither this method nor CheckSuccessAll.
			if(success == 0)
			{
				retCnt++;
			}
		}
    	return retCnt;
    }
    
	
    //──────────────────────────────────────────────────────
    //無料リストの補充(デイリー)
    //──────────────────────────────────────────────────────
	public void AddDaily()
	{	
		int revMem[] = new int[3];

		// Existing entries are not cleared here; AddInviteData overwrites slots 0 to 2 with new
		// objects.
		SetInviteListCnt(0);
		
		//待ちリストの先頭3人を新規クエストで使う
		for(int i = 0;i < 3;i++)
		{
			// The slot position i decides the difficulty through GetDifficultByIndex: slot 0 gets
			// 0 or 1, slot 1 gets 2 or 3, and slot 2 gets 4.
			AddFreeInviteData(waitPlayerList[i],i);
		}
			
		//選択したエージェントを使い済みにする
		ClbUtil.memcpy(waitPlayerList, 3, waitPlayerList, 0, 12);
	
		//新しく取得した次更新キャラが待ちリスト内で重複しないようにチェック
		//12〜14番目が次の任務になる
		revMem[0] = 0;
		// Each of the three new tail picks is compared against the first 12 + i entries, so it
		// also avoids picks already made in this loop. For example, the pick for slot 13 is
		// checked against slots 0 to 12.
		for(int i = 0;i < 3;i++)
		{
			int findCnt = 0;
			//待ちリストのキャラと次表示するキャラが重複しないようにする(最大30回)
			while(findCnt < 30)
			{
				// Draws a candidate up to 30 times. If every draw collides, the last draw is kept
				// anyway, so a duplicate is still possible.
				revMem[i] = ClbUtil.Rand(30);
				
				//選択したエージェントが他のキャラと重複しないかチェック
				int j = 0;
				boolean findFlag = false;
				for(j = 0;j < (12 + i);j++)
				{
					if(revMem[i] == waitPlayerList[j])
					{
						//次選択されるキャラが重複
						findFlag = true;
						break;
					}
				}
				findCnt++;
				if(findFlag != true)
				{	//選択したキャラが選択メンバーに重複していないので抜ける
					break;
				}
			}
			waitPlayerList[12 + i] = (byte) revMem[i];
		}
		
		// The rebuilt list and wait queue are saved straight away through Applet.SaveFile.
		Applet.SaveFile(23,0,0);
	}

    //──────────────────────────────────────────────────────
    //招待データを消す
    //──────────────────────────────────────────────────────
	public boolean DeleteInviteData(int _index)
	{
		int cnt = GetInviteListCnt();
		// An index outside 0 to count-1 changes nothing and returns false.
		if(_index < 0 || _index >= cnt)
		{
			return false;
		}
		
		//リスト数を減らす
		this.AddInviteListCnt(-1);
		
		// After the decrement, the loop copies each later entry one slot down. For example, with
		// count 3 and index 0, slot 0 takes slot 1 and slot 1 takes slot 2. Slot 2 keeps its old
		// object but now lies beyond the count.
		cnt = GetInviteListCnt();
		//後ろのデータを前に詰める
		for(int i = _index;i < cnt;i++)
		{
			inviteData[i].Copy(inviteData[i + 1]);
		}
		Applet.SaveFile(23,0,0);
		return true;
	}	
	
    //──────────────────────────────────────────────────────
    //無料招待データを追加
    //──────────────────────────────────────────────────────
	public boolean AddFreeInviteData(int _playerIdx,int _index)
	{
		int difficult = GetDifficultByIndex(_index);

		//ミッションをランダムで選ぶ
		int diffIndex = ClbUtil.Rand(12);
		// The mission count from GosMission decides how many of the three v entries are filled;
		// the rest stay 0.
		int maxCnt = GosMission.GetMissionCnt(difficult,diffIndex);
		
		int v[] =  new int[3];
		for(int i = 0;i < maxCnt;i++)
		{
			v[i] = GetMissionValue(difficult, diffIndex, i);
		}

		InviteData invData = new InviteData();
		invData.Set(_playerIdx,difficult,diffIndex,v[0],v[1],v[2]);
		return AddInviteData(invData);
	}
	
    //──────────────────────────────────────────────────────
    //招待データを追加
    //──────────────────────────────────────────────────────
	public boolean AddInviteData(InviteData _data)
	{
		int retCnt = GetInviteListCnt();
		// A full list of 15 entries rejects the new entry and returns false.
		if(retCnt >= INVITE_LIST_MAXNUM)
		{
			return false;
		}
		
		retCnt = GetInviteListCnt();
		// Stores the reference itself, so later changes made through the caller's object show up
		// in the list.
		inviteData[retCnt] = _data;
		
		this.AddInviteListCnt(1);
		return true;
	}
	
    //──────────────────────────────────────────────────────
    //目的の任務数を達成しているか
    //──────────────────────────────────────────────────────
	public int CheckMissionClear(InviteData _iData)
	{
		if(_iData == null)
		{
			return 0;
		}
		int sCnt = CheckSuccessCount(_iData);
		int mCnt = GetMissionCnt(_iData);
		// An entry with an out-of-range difficulty or index makes both helpers return 0, so this
		// comparison is 0 == 0 and the method reports 1.
		if(sCnt == mCnt)
		{
			return 1;
		}
		return 0;
	}
	
    //──────────────────────────────────────────────────────
    //任務に対する任務成功数の取得
    //──────────────────────────────────────────────────────
	public int CheckSuccessCount(InviteData _iData)
	{
		if(_iData == null)
		{
			return 0;
		}
		byte difficult = _iData.GetDifficult();
		byte diffIndex = _iData.GetDiffIndex();
		
		// Difficulty must be 0 to 4 and the mission index 0 to 11 before the GosMission tables are
		// read; anything else counts as no successes.
		if(difficult < 0 || difficult >= 5)
			return 0;
		
		if(diffIndex < 0 || diffIndex >= 12)
			return 0;
			
		int maxCnt = GosMission.GetMissionCnt(difficult,diffIndex);
		int i;
		int retCnt = 0;
		for(i = 0;i < maxCnt;i++)
		{
			int missionKind = GosMission.GetMissionKind(difficult, diffIndex, i);
			int missionCount = _iData.GetDiffValues(i);
			
			// Each sub-mission's stored target is checked against its mission kind, and each
			// positive result adds one.
			int success = GosMission.CheckSuccess(missionKind, missionCount);
			if(success > 0)
			{
				retCnt++;
			}
		}
		return retCnt;
	}
	
    //──────────────────────────────────────────────────────
    //指定した任務の成功状態の取得
    //──────────────────────────────────────────────────────
	public int CheckSuccess(InviteData _iData,int diffKind,boolean _bLast)
	{
		if(_iData == null)
		{
			return 0;
		}
		byte difficult = _iData.GetDifficult();
		byte diffIndex = _iData.GetDiffIndex();
		
		if(difficult < 0 || difficult >= 5)
			return 0;
		
		if(diffIndex < 0 || diffIndex >= 12)
			return 0;
			
		int maxCnt = GosMission.GetMissionCnt(difficult,diffIndex);
		// A mission order past the last sub-mission returns 0 before any table lookup.
		if(diffKind >= maxCnt )
			return 0;

		int missionKind = GosMission.GetMissionKind(difficult, diffIndex, diffKind);
		int missionCount = _iData.GetDiffValues(diffKind);
		
		int success = GosMission.CheckSuccess(missionKind, missionCount);
		if(success == 0)
		{
			// When _bLast is true, a plain 0 (not succeeded) turns into -1 so callers can tell a
			// final failure apart; positive results pass through unchanged.
			if(_bLast == true)
			{	//失敗ステータスを返す
				success = -1;
			}
			
		}
		return success;
	}
	
    //──────────────────────────────────────────────────────
    //任務に対する任務の合計の取得
    //──────────────────────────────────────────────────────
	public int GetMissionCnt(InviteData _iData)
	{
		if(_iData == null)
		{
			return 0;
		}
		byte difficult = _iData.GetDifficult();
		byte diffIndex = _iData.GetDiffIndex();
		
		if(difficult < 0 || difficult >= 5)
			return 0;
		
		if(diffIndex < 0 || diffIndex >= 12)
			return 0;
			
		int maxCnt = GosMission.GetMissionCnt(difficult,diffIndex);
		return maxCnt;
	}
	
	
	
    //──────────────────────────────────────────────────────
    //難易値の取得
    //──────────────────────────────────────────────────────
	public int GetDifficultByIndex(int _index)
	{
		// Any index other than 0 or 1 gets difficulty 4. Index 0 picks 0 or 1, and index 1 picks 2
		// or 3, each on a Rand(100) < 50 test.
		int retIndex = 1;
		if(_index == 0)
		{
			if(ClbUtil.Rand(100) < 50)
			{
				retIndex = 0;
			}
			else
			{
				retIndex = 1;
			}
		}
		else if(_index == 1)
		{
			if(ClbUtil.Rand(100) < 50)
			{
				retIndex = 2;
			}
			else
			{
				retIndex = 3;
			}
		}
		else
		{
			retIndex = 4;
		}
		return retIndex;
	}

    //──────────────────────────────────────────────────────
    //目的の任務数値を取得
    //　引数：任務の内容番号
    //──────────────────────────────────────────────────────
	public int GetMissionValue(int _difficult,int _diffIndex,int _missionOrder)
	{
		if(_difficult < 0 || _difficult >= 5)
			return 0;
		
		if(_diffIndex < 0 || _diffIndex >= 12)
			return 0;
			
		int maxCnt = GosMission.GetMissionCnt(_difficult,_diffIndex);
		int selectOrdrer = _missionOrder;
		if(_missionOrder < 0 || _missionOrder >= maxCnt)
		{
			// An out-of-range order falls back to the last sub-mission rather than failing.
			selectOrdrer = maxCnt-1;
		}

		// Each sub-mission takes three table entries, with the minimum at offset 1 and the maximum
		// at offset 2. For example, order 2 reads entries 7 and 8.
		int iMinNumb = GosMission.missionCondition[_difficult][_diffIndex][selectOrdrer*3+1];
		int iMaxNumb = GosMission.missionCondition[_difficult][_diffIndex][selectOrdrer*3+2];
		
		iMinNumb = GetMissionValueByDiff(iMinNumb,iMaxNumb);
		
		return iMinNumb;
	}

    //──────────────────────────────────────────────────────
    //任務の文字列を取得
    //──────────────────────────────────────────────────────
	public String GetMissionStringByOrder(InviteData _iData,int order,boolean _bSub)
	{
		if(_iData == null)
		{
			return "";
		}
		byte difficult = _iData.GetDifficult();
		byte diffIndex = _iData.GetDiffIndex();
		
		if(difficult < 0 || difficult >= 5)
			return "";
		
		if(diffIndex < 0 || diffIndex >= 12)
			return "";
			
		int maxCnt = GosMission.GetMissionCnt(difficult,diffIndex);
		if(order < 0 || order >= maxCnt)
		{
			// As in GetMissionValue, an invalid order shows the last sub-mission's text.
			order =  maxCnt-1;
		}

		int mKind = GosMission.GetMissionKind(difficult, diffIndex, order);
		int mValue = _iData.GetDiffValues(order);
		
		String missionStr = GosMission.GetMissionStringByOrder(mKind,mValue,_bSub);
		return missionStr;
	}
	
    //──────────────────────────────────────────────────────
    //2つの値の範囲内からランダムな値を取得
    //──────────────────────────────────────────────────────
	public  int GetMissionValueByDiff(int num1,int num2)
	{
		// Equal bounds skip the random draw entirely.
		if(num1 == num2)
			return num1;
		
		int minNumb = num1,maxNumb= num2,iBuf;
		if(minNumb < maxNumb) 
		{
			minNumb  = num1;
			maxNumb  = num2;
		}
		else
		{
			minNumb  = num2;
			maxNumb  = num1;
		}
		// Works on the ordered pair. For example, (9, 5) becomes min 5 and max 9, iBuf is 4, and
		// the result is 5 plus Rand(5).
		iBuf =  (maxNumb-minNumb);
		if(iBuf >= 1) 
		{
			minNumb = minNumb + ClbUtil.Rand(iBuf+1);
		}
		// Clamps the result so it never goes above the larger of the two inputs, whichever
		// argument position it came from.
		if(num1 < num2)
		{
			if(minNumb > num2) minNumb = num2;
		}
		else
		{
			if(minNumb > num1) minNumb = num1;
		}
		return minNumb;
	}

    //──────────────────────────────────────────────────────
    //リソース破棄
    //──────────────────────────────────────────────────────
	public void Free()
	{
	}
}
