/*
 * Keeps mission records for 18 athletes with 20 missions each, held as inner AthleteData objects,
 * and saves each athlete to its own ClbRms store named "snad_" plus the athlete index. Each record
 * keeps its fields in packed form through ClbUtil with Applet.testValue, so getters and setters
 * unpack or pack on every access, while SaveData, LoadData and Copy move the packed values
 * unchanged. LoadAthleteData reads an athlete's store, or, when it can't be opened, builds records
 * with MakeAthleteData and saves them at once. Mission counts, kinds and value bounds come from
 * GosMission, and the Check helpers total step values across one athlete or all of them.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class AthleteData_Sp 
{
	
	/**
	 * Mission slots per athlete; MakeAthleteData fills slots 0 to 19 in five difficulty groups of
	 * four.
	 */
	public final static int MISSION_LIST_MAXNUM = 20;
	/**
	 * Base store name; SaveAthleteData and LoadAthleteData append "_" and the athlete index.
	 */
	public static final String fileName = "snad";
	public static final int FILE_SIZE = 500;
	
	
	/**
	 * One mission record; every field below is stored packed, so read and write it through the
	 * matching Get and Set methods rather than directly.
	 */
	public class AthleteData
	{
		private int[]	diffValues	= new int[3];
		private short	success;
		private byte	star3Round;
		private byte	step;
		
		private byte	difficult;
		private byte	diffIndex;
		
		/**
		 * Resets every field through its setter, so each stored zero is a packed value and not a
		 * raw 0.
		 */
		public void init()
		{
			SetDifficult((byte) 0);
			SetDiffIndex((byte) 0);
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, diffValues, 0, 0, diffValues.length);
			SetSuccess((short) 0);
			SetStar3Round((byte) 0);
			SetStep((byte) 0);
		}
		public AthleteData()
		{
		}
		
		/**
		 * Calls init first so success and step go back to zero; the setters then clamp difficulty
		 * to 0..4 and index to 0..11.
		 */
		public void Set(int _difficult, int _diffIndex, int _v1, int _v2, int _v3, int _star3)
		{
			init();
			
			SetDifficult((byte) _difficult);
			SetDiffIndex((byte) _diffIndex);
			SetDiffValues(0, _v1);
			SetDiffValues(1, _v2);
			SetDiffValues(2, _v3);
			SetStar3Round((byte) _star3);
			
			return ;
		}
		
		/**
		 * Writes byte, byte, int array, short, byte, byte in this fixed order; LoadData must read
		 * the same order and widths or every later field shifts.
		 */
		public boolean SaveData()
		{
			ClbRms.writeByte((byte) difficult);
			ClbRms.writeByte((byte) diffIndex);
			ClbRms.writeIntArray(diffValues, 0, diffValues.length);
			ClbRms.writeShort((short) success);
			ClbRms.writeByte((byte) star3Round);
			ClbRms.writeByte((byte) step);
			
			return true;
		}
		/**
		 * Reads the packed values straight into the fields, bypassing the setters' clamps; the
		 * clamping in GetDifficult and GetDiffIndex still applies on read.
		 */
		public boolean LoadData()
		{
			difficult = (byte) ClbRms.readByte();
			diffIndex = (byte) ClbRms.readByte();
			ClbRms.readIntArray(diffValues, 0, diffValues.length);
			success = (short) ClbRms.readShort();
			star3Round = (byte) ClbRms.readByte();
			step = (byte) ClbRms.readByte();
			
			return true;
		}
		
		/**
		 * Copies packed values field by field, and the mission values into this record's own
		 * array, so the two records don't share it.
		 */
		public void Copy(AthleteData obj)
		{
			this.difficult = obj.difficult;
			this.diffIndex = obj.diffIndex;
			System.arraycopy(obj.diffValues, 0, this.diffValues, 0, this.diffValues.length);
			this.success = obj.success;
			this.star3Round = obj.star3Round;
			this.step = obj.step;
		}
		
		public int CheckSuccess()
		{
			return	GetSuccess() > 0? 1: 0;
		}
		
		/**
		 * Clamps the unpacked value to 0..4, so a stored value outside that range reads as the
		 * nearest bound.
		 */
		public byte GetDifficult() { byte ret = ClbUtil.GetUnpackValueCipher(Applet.testValue, this.difficult); if(ret < 0) ret = 0; else if(ret >= 5) ret = 5-1; return ret; }
		public void SetDifficult(byte _cnt) { if(_cnt < 0) _cnt = 0; else if(_cnt >= 5) _cnt = 5-1; this.difficult = (byte) ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
		
		public byte GetDiffIndex() { byte ret = ClbUtil.GetUnpackValueCipher(Applet.testValue, this.diffIndex); if(ret < 0) ret = 0; else if(ret >= 12) ret = 12-1; return ret; }
		public void SetDiffIndex(byte _cnt) { if(_cnt < 0) _cnt = 0; else if(_cnt >= 12) _cnt = 12-1; this.diffIndex = (byte) ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
		
		
		public int  GetDiffValues(int index) { return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, diffValues, index); }
		public void SetDiffValues(int _index, int _value) { ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, diffValues, _index, _value); } 
		
		public short GetSuccess() { return (short) ClbUtil.GetUnpackValueCipher(Applet.testValue, this.success); }
		public void SetSuccess(short _cnt) { this.success = (short) ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
		
		public byte GetStar3Round() { return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, this.star3Round); }
		public void SetStar3Round(byte _cnt) { this.star3Round = (byte) ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
		
		public byte GetStep() { return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, this.step); }
		public void SetStep(byte _cnt) { this.step = (byte) ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
		/**
		 * Read, add, write back; the sum is cast to byte before it is packed.
		 */
		public void AddStep(byte _cnt) { SetStep((byte) (GetStep()+_cnt) ); } 
		
	}
	
	
	
	
	public AthleteData curAthleteData;
	public AthleteData tempAthleteData;
	/**
	 * Indexed [athlete 0..17][mission slot 0..MISSION_LIST_MAXNUM-1].
	 */
	public AthleteData[][] athleteData;

	/**
	 * Init sets both to -1, which is outside any athlete or mission index.
	 */
	public int curSelAthlete;
	public int curSelMission;
	
	private int round;

	public int GetRound() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.round); }
	public void SetRound(int _cnt) { this.round = ClbUtil.PackValueCipher(Applet.testValue, _cnt); } 
	public void AddRound(int _cnt) { SetRound( GetRound()+_cnt ); } 
	
	
	
	/**
	 * Allocates all 18 x 20 records up front, so later loads and generation fill existing objects.
	 */
	public AthleteData_Sp()
	{
		curAthleteData = new AthleteData();
		tempAthleteData = new AthleteData();
		
		if( athleteData == null )
		{
			athleteData = new AthleteData[18][];
			for( int i = 0; i < 18; i++ )
			{
				athleteData[i] = new AthleteData[MISSION_LIST_MAXNUM];
				for( int j = 0; j < MISSION_LIST_MAXNUM; j++ )
				{
					athleteData[i][j] = new AthleteData();
				}	
			}
		}
	}
	
	
	public void Init()
	{
		curSelAthlete = -1;
		curSelMission = -1;
	}
	
	public boolean SaveAthleteDataAll()
	{
		int i;
		for( i = 0; i < 18; i++ )
		{
			SaveAthleteData(i);
		}
		return true;
	}
	
	public boolean LoadAthleteDataAll()
	{
		int i;
		for( i = 0; i < 18; i++ )
		{
			LoadAthleteData(i);
		}
		return true;		
	}
	
	public boolean SaveAthleteData(int _playerIdx)
	{
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return false;
		
		// ClbRms calls take no handle and act on the store opened here; close runs whether or not
		// the open succeeded.
		if( ClbRms.open(fileName+"_"+_playerIdx, true, FILE_SIZE) )
		{
			for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
			{
				athleteData[_playerIdx][i].SaveData();
			}
		}
		ClbRms.close();
		
		return true;
	}
	
	public boolean LoadAthleteData(int _playerIdx)
	{
		boolean	bMakeData = false;
		
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return false;
		
		if( ClbRms.open(fileName+"_"+_playerIdx, false, FILE_SIZE) )
		{
			for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
			{
				athleteData[_playerIdx][i].LoadData();
			}
		}else{
			for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
			{
				MakeAthleteData(_playerIdx);
			}
			bMakeData = true;
		}
		// Must close before SaveAthleteData opens the same store again to write the generated
		// records.
		ClbRms.close();
		
		if( bMakeData == true )
		{
			//	initial
			SaveAthleteData(_playerIdx);
		}
		
		return true;
	}
	
	//	number of missions with at least one star
	public int CheckSuccessAll()
	{
		int result = 0;
		int i;
		for( i = 0; i < 18; i++ )
		{
			result += CheckSuccessAll(i);
		}
		return result;
	}
	
	public int CheckSuccessAll(int _playerIdx)
	{
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return 0;
		
		int result = 0;
		for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
		{
			if( athleteData[_playerIdx][i].GetStep() > 0 )
				result++;
		}
		return result;
	}
	
	public int CheckStarAll()
	{
		int result = 0;
		for( int i = 0; i < 18; i++ )
		{
			result += CheckStarAll(i);
		}

		return result;
	}
	/**
	 * Sums step values, counting only steps 1 to 3; zero, negative or larger steps add nothing.
	 */
	public int CheckStarAll(int _playerIdx)
	{
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return 0;
		
		int result = 0;
		for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
		{
			byte cnt = (byte) athleteData[_playerIdx][i].GetStep();
			if( cnt > 0 && cnt <= 3 )
				result += cnt;
		}
		return result;
	}
	
	
	public int CheckStarCntByNumber(int _starCnt)
	{
		int result = 0;
		for( int i = 0; i < 18; i++ )
		{
			result += CheckStarCntByNumber(i,_starCnt);
		}
		
		return result;
	}
	
	/**
	 * Counts missions whose step equals _starCnt exactly.
	 */
	public int CheckStarCntByNumber(int _playerIdx, int _starCnt)
	{
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return 0;

		int result = 0;
		for( int i = 0; i < MISSION_LIST_MAXNUM; i++ )
		{
			if( athleteData[_playerIdx][i].GetStep() == _starCnt )
				result++;
		}
		return result;	
	}
	
	
	
	/**
	 * Fills slots in groups of four, with difficulty 0..4 per group and a mission index that
	 * rotates with the athlete; for athlete 5, slot 2 gets difficulty 0, index (5+2)%12 = 7 and a
	 * value of 3 for the star3 field.
	 */
	public boolean MakeAthleteData(int _playerIdx)
	{
		if( _playerIdx < 0 || _playerIdx >= 18 )
			return false;
			
		int i, diff;
			
		for( i = 0; i < 4; i++ )
		{
			diff = (_playerIdx+i+0) % 12;
			MakeAthleteData(athleteData[_playerIdx][i], 0, diff, 3);
		}

		for( i = 0; i < 4; i++ )
		{
			// The added _playerIdx/12 is 1 for athletes 12..17; athlete 13, i=0 gives 14%12 + 1 =
			// 3, and a result of 12 is clamped to 11 by SetDiffIndex.
			diff = (_playerIdx+i+1) % 12 + (_playerIdx/12);
			MakeAthleteData(athleteData[_playerIdx][i+4], 1, diff, 3);
		}
		
		for( i = 0; i < 4; i++ )
		{
			diff = (_playerIdx+i+2) % 12;
			MakeAthleteData(athleteData[_playerIdx][i+8], 2, diff, 4);
		}

		for( i = 0; i < 4; i++ )
		{
			diff = (_playerIdx+i+3) % 12 + (_playerIdx/12);
			MakeAthleteData(athleteData[_playerIdx][i+12], 3, diff, 4);
		}
		
		for( i = 0; i < 4; i++ )
		{
			diff = (_playerIdx+i+4) % 12;
			MakeAthleteData(athleteData[_playerIdx][i+16], 4, diff, 5);
		}
		

		
		return true;		
	}

	public boolean MakeAthleteData(AthleteData _data, int _difficult, int _diffIndex, int _star3Rand)
	{
		if( _data == null )
			return false;
		
		int		cnt;
		// Entries at or past the mission count stay 0.
		int[]	missionValues = {0,0,0};
		
		cnt = GosMission.GetMissionCnt(_difficult, _diffIndex);
		
		for( int i = 0; i < cnt; i++ )
		{
			missionValues[i] = GetMissionValue(_difficult, _diffIndex, i);
		}
		
		_data.Set(_difficult, _diffIndex, missionValues[0], missionValues[1], missionValues[2], _star3Rand);		
		return true;
	}
	
	//	return 1: success 
	//	return 0: fail
	public int CheckMissionClear(AthleteData _data)
	{
		if( _data == null )
			return 0;
	
		if( CheckSuccessCount(_data) == GetMissionCnt(_data) )	return 1;
		else													return 0;
	} 
	
	/**
	 * Counts the missions whose stored value GosMission.CheckSuccess reports as positive.
	 */
	public int CheckSuccessCount(AthleteData _data)
	{
		if( _data == null )
			return 0;
		
		byte	difficult = _data.GetDifficult();
		byte	diffIndex = _data.GetDiffIndex();
		if( difficult < 0 || difficult >= 5 || diffIndex < 0 || diffIndex >= 12 )
			return 0;
		
		int result = 0;
		int i, mission;
		int cnt = GosMission.GetMissionCnt(difficult,diffIndex);
		for( i = 0; i < cnt; i++ )
		{
			mission = GosMission.GetMissionKind(difficult,diffIndex, i);
			int ret = GosMission.CheckSuccess(mission, _data.GetDiffValues(i));
			if( ret > 0 )
				result++;
		}
		
		return result;
	}
	
	
	//	return >0: success
	//	return  0: not cleared yet
	//	return -1: fail (only when _jump is set)
	public int CheckSuccess(AthleteData _data, int _curMission, boolean _jump)
	{
		if( _data == null )
			return 0;

		byte	difficult = _data.GetDifficult();
		byte	diffIndex = _data.GetDiffIndex();
		if( difficult < 0 || difficult >= 5 || diffIndex < 0 || diffIndex >= 12 )
			return 0;

		// A mission index at or past the mission count is reported as not cleared.
		if( _curMission >= GosMission.GetMissionCnt(difficult,diffIndex) )
		{
			return 0;
		}

		int mission = GosMission.GetMissionKind(difficult,diffIndex, _curMission);
		int ret = GosMission.CheckSuccess(mission, _data.GetDiffValues(_curMission));
		if( ret == 0 )
		{
			if( _jump == true )
			{
				//	fail	
				ret = -1;
			}
		}		
		return ret;
	}
	

	public int GetMissionCnt(AthleteData _data)
	{
		if( _data == null )
			return 0;
		
		byte	difficult = _data.GetDifficult();
		byte	diffIndex = _data.GetDiffIndex();
		if( difficult < 0 || difficult >= 5 || diffIndex < 0 || diffIndex >= 12 )
			return 0;
		
		return GosMission.GetMissionCnt(difficult, diffIndex);		
	}
	

	public int GetMissionValue(int _difficult, int _diffIndex, int _missionIdx)
	{		
		if( _difficult < 0 || _difficult >= 5 || _diffIndex < 0 || _diffIndex >= 12 )
			return 0;
		
		int cnt = GosMission.GetMissionCnt(_difficult, _diffIndex);

		// An out-of-range index falls back to the last mission.
		if( _missionIdx < 0 || _missionIdx >= cnt )
			_missionIdx = cnt-1;
		
		// Each mission takes three entries in missionCondition; offsets +1 and +2 hold the two
		// bounds, so mission 1 reads entries 4 and 5.
		int	start = GosMission.missionCondition[_difficult][_diffIndex][_missionIdx*3+1];
		int end = GosMission.missionCondition[_difficult][_diffIndex][_missionIdx*3+2];
		return 	GetMissionValueByDiff(start, end);	
	}
	
	public String GetMissionStringByOrder(AthleteData _data,int _order,boolean _master)
	{
		if( _data == null )
			return "";
		
		byte	difficult = _data.GetDifficult();
		byte	diffIndex = _data.GetDiffIndex();
		
		if( difficult < 0 || difficult >= 5 || diffIndex < 0 || diffIndex >= 12 )
			return "";
		
		int cnt = GosMission.GetMissionCnt(difficult,diffIndex);
		// An out-of-range order falls back to the last mission.
		if( _order < 0 || _order >= cnt )
			_order = cnt-1;

		int mission = GosMission.GetMissionKind(difficult,diffIndex, _order);
		
		return GosMission.GetMissionStringByOrder(mission, _data.GetDiffValues(_order),_master);
	}
	
	/**
	 * Argument order doesn't matter: the value starts at the lower bound and adds
	 * ClbUtil.Rand(diff+1).
	 */
	public int GetMissionValueByDiff(int _difficult_easy, int _difficult_hard)
	{
		if( _difficult_easy == _difficult_hard )
			return _difficult_easy;

		int diff;
		int value;
		if( _difficult_easy < _difficult_hard ) {	diff = (_difficult_hard - _difficult_easy);	value = _difficult_easy; }
		else								{	diff = (_difficult_easy - _difficult_hard);	value = _difficult_hard; }
		
		if( diff >= 1 )	
		{
			value += ClbUtil.Rand(diff+1);
		}

		// Caps the result at the higher bound; for bounds 10 and 4, the value is 4 + Rand(7) and
		// never exceeds 10.
		if( _difficult_easy < _difficult_hard )
		{
			if( value > _difficult_hard )	return	_difficult_hard;
		}else{
			if( value > _difficult_easy )	return	_difficult_easy;
		}	
		return value;
	}
}
