/*
 * Keeps a weekly list of up to 20 invite entries, each holding an enemy index, a difficulty tier,
 * a mission row and up to three mission target values, and handles list scrolling and selection by
 * touch. CheckEndWeek rebuilds the list through PrepareInitList, AddFreeInviteData and
 * AddInviteData whenever the stored month and week change, then saves it. Every stored field goes
 * through ClbUtil's PackValueCipher with Applet.testValue on write and GetUnpackValueCipher on
 * read, so callers must use the getters and setters. Save and load methods copy the packed values
 * as they are, in a fixed order, through the open ClbRms record.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public class InviteBox_Det
{
	public static final String fileName		= "icd";
	
	public static int[] compensation_allin = {4, 0, 1, 4, 0, 1, 4, 0, 1, 4, 0, 2, 4, 0, 2};
	
	public static final byte INVITE_LIST_MAXNUM = 20;		// 초대장을 20개까지 활성화 시킨다.

	public static final byte	WAIT_LIST_MAXNUM	= 20;
	
	private int	inviteListCnt;		// 초대장 갯수
	private int	clearTotalCnt;		// 플레이어가 계약한 총 클리어 한 횟수
	/**
	 * Together with last_week, the month and week of the last rebuild, compared in CheckEndWeek.
	 */
	private byte	last_month;
	private byte	last_week;
	/**
	 * Reset to zero each time CheckEndWeek rebuilds the list.
	 */
	private byte	requestInit;
	private short	requestRunWeek;
	
	public int		bGameOk;
	public int		curSelect;			// 현재 선택된 위치(스크롤 때문에 글로벌하게)
	
	public int		store_list_pos_y;
	
	/**
	 * Initialize fills this with 0..19 in order; saved and loaded as a raw 20-byte block.
	 */
	public byte[] waitPlayerList		= new byte[WAIT_LIST_MAXNUM];
	
	
	
//------------------------- 유저식별 -------------------------------------------------
	
	public class InviteData																	// 개인 정보 리스트
	{
		private short enemyIndex;		// 상대의 인덱스 + 이름 인덱스

		private byte	difficult;	// 난이도
		private byte	diffIndex;								// 난이도 인덱스
	
		/**
		 * One packed target value per mission, indexed by mission order; Copy and the save and
		 * load methods move all three.
		 */
		private int[] 	diffValues	= new int[3];				// 난이도 값
		/**
		 * CheckSuccess counts only the value 1 as passed, and CheckValidListCnt counts only 0 as
		 * still open.
		 */
		private short	success;								// 조건 성공
		
		private byte	reward;									// 보상
		
		//====================================================================================

		public void init()
		{
			// Each setter packs zero, so a reset slot reads back as all zeros through the getters.
			SetEnemyIndex( (short) 0 );
			SetDifficult( (byte) 0 );
			SetDiffIndex( (byte) 0 );
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, diffValues, 0, 0, diffValues.length);
			SetSuccess( (short) 0 );
			SetReward( (byte) 0 );
		}

		public void Set( int _charIdx , int _difficult , int _diffIdx, int _diffValue0, int _diffValue1, int _diffValue2 )
		{
			// Calling init first also zeroes success and reward, which Set does not take as
			// arguments.
			init();
			
			SetEnemyIndex((short) _charIdx);
			SetDifficult( (byte) _difficult ); 
			SetDiffIndex( (byte) _diffIdx );
			SetDiffValues(0, _diffValue0);
			SetDiffValues(1, _diffValue1);
			SetDiffValues(2, _diffValue2);
		}

		
		/**
		 * Writes the packed values in the order short, byte, byte, three ints, short, byte;
		 * LoadData must read them back in the same order and widths.
		 */
		public boolean SaveData()
		{
			ClbRms.writeShort( enemyIndex );
			
			ClbRms.writeByte( difficult );
			ClbRms.writeByte( diffIndex );
			ClbRms.writeIntArray( diffValues, 0, diffValues.length );
			ClbRms.writeShort( success );
			ClbRms.writeByte( reward );
			
			return true;
		}

		/**
		 * Reads straight into the packed fields without unpacking, which matches how SaveData
		 * wrote them.
		 */
		public boolean LoadData()
		{
			enemyIndex = (short) ClbRms.readShort();
			
			difficult = (byte) ClbRms.readByte();
			diffIndex = (byte) ClbRms.readByte();
			ClbRms.readIntArray( diffValues, 0, diffValues.length );
			success = (short) ClbRms.readShort();
			reward = (byte) ClbRms.readByte();
		
			return true;
		}
		
		/**
		 * Copies the packed fields as they are, so no unpack and repack is needed;
		 * DeleteInviteData uses this to shift entries down.
		 */
		public void Copy(InviteData obj)
		{
			this.enemyIndex   = obj.enemyIndex;
			this.difficult    = obj.difficult;
			this.diffIndex    = obj.diffIndex;
			System.arraycopy( obj.diffValues, 0, this.diffValues, 0, this.diffValues.length );
			this.success      = obj.success;
			this.reward		  = obj.reward;
		}
		
		
		/**
		 * Returns 1 only when the unpacked success value is exactly 1; any other value, including
		 * 0, gives 0.
		 */
		public int CheckSuccess()
		{
			if( GetSuccess()!=1 )
				return 0;
			else
				return 1;
		}
		
		//====================================================================================
		
		public short GetEnemyIndex()							{	return (short) ClbUtil.GetUnpackValueCipher(Applet.testValue, enemyIndex);	}
		public void SetEnemyIndex(short _cnt)					{	enemyIndex = (short)ClbUtil.PackValueCipher(Applet.testValue, _cnt);	}
		public byte GetDifficult()								{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, difficult);	}
		public void SetDifficult(byte _cnt)						{	difficult = (byte)ClbUtil.PackValueCipher(Applet.testValue, _cnt);	}
		public byte GetDiffIndex()								{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, diffIndex);	}
		public void SetDiffIndex(byte _cnt)						{	diffIndex = (byte)ClbUtil.PackValueCipher(Applet.testValue, _cnt);	}
		public int GetDiffValues(int idx)						{	return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, diffValues, idx);	}
		public void SetDiffValues(int _idx, int _cnt)			{	ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, diffValues, _idx, _cnt);	}	
		public short GetSuccess()								{	return (short) ClbUtil.GetUnpackValueCipher(Applet.testValue, success);	}
		public void SetSuccess(short _cnt)						{	success = (short)ClbUtil.PackValueCipher(Applet.testValue, _cnt);	}
		public byte GetReward()									{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, reward);	}
		public void SetReward(byte _cnt)						{	reward = (byte)ClbUtil.PackValueCipher(Applet.testValue, _cnt);	}

		
	}
	/**
	 * TouchClick points this at a list slot, so it shares that object with inviteData rather than
	 * holding a copy.
	 */
	public InviteData	curInviteData = new InviteData();
	public InviteData	tempInviteData = new InviteData();
	public InviteData[]	inviteData;
	
	
	//------------------ 초기화 ----------------------------------
	
	public InviteBox_Det()
	{
		// Allocates the 20 slots once, each with its own InviteData, so later code can call
		// methods on any slot without a null check.
		if(inviteData == null)
		{
			inviteData = new InviteData[INVITE_LIST_MAXNUM];
			for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
			{
				inviteData[i] = new InviteData();
			}
		}
	}

	//========================================

	public int		GetInviteListCnt()						{	return ClbUtil.GetUnpackValueCipher(Applet.testValue, inviteListCnt);	}
	public void	SetInviteListCnt(int cnt)				{	inviteListCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public void	AddInviteListCnt(int cnt)				{	SetInviteListCnt(GetInviteListCnt() + cnt);	}

	public int		GetClearTotalCnt()						{	return ClbUtil.GetUnpackValueCipher(Applet.testValue, clearTotalCnt);	}
	public void	SetClearTotalCnt(int cnt)				{	clearTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	/**
	 * Every change to the total also calls Applet.works_det.UpdateResult(6).
	 */
	public void 	AddClearTotalCnt(int cnt)				{	SetClearTotalCnt(GetClearTotalCnt() + cnt);	Applet.works_det.UpdateResult( 6 );	}

	public byte	GetLastMonth()							{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month);	}
	public void	SetLastMonth(byte cnt)					{	last_month = (byte) ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public byte	GetLastWeek()							{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, last_week);	}
	public void	SetLastWeek(byte cnt)					{	last_week = (byte) ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public byte	GetRequestInit()						{	return (byte) ClbUtil.GetUnpackValueCipher(Applet.testValue, requestInit);	}
	public void	SetRequestInit(byte cnt)				{	requestInit = (byte) ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public short	GetRequestRunWeek()						{	return (short) ClbUtil.GetUnpackValueCipher(Applet.testValue, requestRunWeek);	}
	public void	SetRequestRunWeek(short cnt)			{	requestRunWeek = (short) ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public void	AddRequestRunWeek(short cnt)			{	SetRequestRunWeek((short) (GetRequestRunWeek() +cnt) );	}

	//========================================
	
	public void Initialize()
	{
		// Resets the counters and dates, clears every slot through Init, then sets the wait list
		// back to 0..19.
		SetInviteListCnt( 0 );
		SetClearTotalCnt( 0 );
		SetLastMonth( (byte) 0 );
		SetLastWeek( (byte) 0 );
		SetRequestInit( (byte) 0 );
		SetRequestRunWeek( (short) 0 );
		
		this.Init();
		
		for(int i = 0; i < WAIT_LIST_MAXNUM; ++i)
		{
			waitPlayerList[i] = (byte) i;
		}
	}
	
	
	/**
	 * Resets each existing slot and then the selection and scroll state through Start.
	 */
	public void Init()
	{	
		if(inviteData != null)
		{
			for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
			{
				if(inviteData[i] != null)
					inviteData[i].init();
			}
		}
		
		Start();
	}
	
//------------------------ 게임 초기화 ---------------------------------------------------------------------
	
	public void Start()
	{
		// curSelect of -1 means no row is picked, so the first tap in TouchClick only selects and
		// never confirms.
		bGameOk		= 0;
		curSelect	= -1;
		store_list_pos_y = 0;
	}
	
//------------------ 초대 데이타 ----------------------------------
	

	public void PrepareInitList()		// 매주 매달 한번씩 초기화 할때 실행
	{
		// Entry i gets enemy index i*8 plus a random 0..7 and tier index i/8, so entries 0-7 use
		// tier 0, 8-15 tier 1 and 16-19 tier 2; for example i = 9 gives an enemy index from 72 to
		// 79 and tier 1.
		SetInviteListCnt(0);
		for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
		{
			AddFreeInviteData( (i*8 + ClbUtil.Rand(8)) ,  i/8 , i );	
		}
	}
	
	public boolean CheckEndWeek(int _month, int _week)
	{
		// Returns false with nothing changed while the month and week match the stored ones, so
		// the list is rebuilt at most once per new week.
		if( GetLastMonth() == _month && GetLastWeek() == _week )
			return false;
		
		// The new month and week are stored before the save calls below, so they are in memory
		// when those calls run.
		SetLastMonth((byte) _month);
		SetLastWeek((byte) _week);
		
		PrepareInitList();
		SetRequestInit((byte) 0);
		Applet.SaveFile(24, 0, 0);
		
		SaveInviteDataAll();
		
		return true;
	}
	
	//-----------------메뉴별 ----------------------------------------------------------------
	
	public boolean SaveDataAll()
	{
		// Writes the packed fields as raw values in the order int, int, byte, byte, byte, short,
		// then 20 bytes; LoadDataAll reads in the same order.
		ClbRms.writeInt(inviteListCnt);
		ClbRms.writeInt(clearTotalCnt);
		ClbRms.writeByte( last_month );
		ClbRms.writeByte( last_week );
		ClbRms.writeByte( requestInit );
		ClbRms.writeShort( requestRunWeek );
		ClbRms.writeByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);			
		
	    return true;
	}
	
	public boolean LoadDataAll()
	{
		inviteListCnt = ClbRms.readInt();		
		clearTotalCnt = ClbRms.readInt();
		last_month = (byte) ClbRms.readByte();
		last_week = (byte) ClbRms.readByte();
		requestInit = (byte) ClbRms.readByte();
		requestRunWeek = (short) ClbRms.readShort();
		ClbRms.readByteArray(waitPlayerList, 0, WAIT_LIST_MAXNUM);
		
      return true;
	}
	
	public boolean SaveInviteDataAll()
	{
		for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
		{
			SaveInviteData(i);
		}
		
		return true;
	}
	
	public boolean LoadInviteDataAll()
	{
		for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
		{
			LoadInviteData(i);
		}
		
		return true;
	}
	
	/**
	 * Each entry goes in its own record named fileName, an underscore and the slot number, so one
	 * entry can be saved without rewriting the others.
	 */
	public boolean SaveInviteData(int index )										// 게임 중 RS 세이브
	{
		if( index < 0 || index >= INVITE_LIST_MAXNUM )
			return false;
		
		String fName = fileName+"_"+index;

		boolean bOpen = ClbRms.open( fName, true, 100 );
		
		// The record is closed even when opening fails, and the method still returns true; only an
		// out-of-range index gives false.
		if( bOpen )
			inviteData[index].SaveData();
		
		ClbRms.close();
		
		return true;
	}
	
	public boolean LoadInviteData( int index )
	{
		if( index < 0 || index >= INVITE_LIST_MAXNUM )
			return false;
		
		String fName = fileName + "_" + index;				
		// Opened with false here where SaveInviteData passes true; a slot whose record does not
		// open keeps what it held before.
		boolean bOpen = ClbRms.open( fName , false , 100 );

		if( bOpen )
			inviteData[index].LoadData();
		
		ClbRms.close();
			
		return true;
	}  
	
	
	
//------------------ 게임 처리---------------------------------------------------------
	
	public void Free()
	{
		
	}
	
	public int  Update()
	{
		return 0;
	}

	//==================================== Touch Move ==========================================
	
	public int	list_start_y, list_contents_height;
	
	public void TouchSetting( int x , int y )
	{
		// The drag area is 670 wide, starting 335 left of the screen center so it is centered
		// horizontally, and 828 tall.
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea( 0, Graph.lcd_cw - 335, Graph.lcd_ch - 392, 670, 828, 0, 0, 0, 0 );
		TouchScreen.dragTime = 50;
		
		// The first five rows fit without scrolling, so the scroll limit only covers rows beyond
		// five; for example 8 entries give sub 3 and a lower limit of -142*3 = -426.
		int sub = GetInviteListCnt() - 5;
		if( sub < 0 ) sub = 0;
		
		list_contents_height = 142;
		list_start_y = Graph.lcd_ch - 320;
		
		TouchScreen.mTouchArea[0].minmax_height.x = -list_contents_height * sub;
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		// A saved scroll position is applied once and then cleared, so the next TouchSetting call
		// starts at the top.
		if( store_list_pos_y!=0 )
		{
			TouchScreen.mTouchArea[0].touchDragMove.y =	TouchScreen.mTouchArea[0].curDrag.y = store_list_pos_y;
			store_list_pos_y=0;
		}
	}

	public boolean TouchClick( int point_x , int point_y )
	{
		if( TouchScreen.touchArea_value==0 )											// 초대권
		{
			// Turns the screen y into an offset from the top edge of the first row, which lies
			// half a row above list_start_y, while allowing for the current drag; with
			// list_start_y 400, no drag and a tap at 500, the offset is 500 - 329 = 171, and
			// 171/142 gives row 1.
			point_y -= list_start_y - (list_contents_height>>1) + TouchScreen.mTouchArea[0].curDrag.y;
			
			int index = point_y/list_contents_height;
	
			if( index>=0 && index<GetInviteListCnt() )
			{
				// A second tap on the row already selected confirms it and returns true; a tap on
				// a different row only moves the selection and plays a sound.
				if( curSelect==index )
				{
					curInviteData = inviteData[curSelect];
					
					Applet.KeyPressReset();
					return true;																	// 버튼을 누름
				}
				
				curSelect = index;
				Sound.SetEf( 1 );
			}
		}
		return false;
	}
	
	//====================================== Key ===============================
	
	public void InputKey( int keyCode )
	{
		// Plays effect 2 only when key 17 is pressed, and clears the key state in either case.
		if( keyCode==0 ) return;
		
		if( Applet.KeyPressCheck( 17 ) )
		{
			Sound.SetEf( 2 );
		}
		
		Applet.KeyPressReset();
	}
	
	//====================================== Mission Data ==========================================
	
	public int CheckSuccessAll()
	{
		// Counts only the first GetInviteListCnt slots, since slots past that count are not part
		// of the list.
		int cnt = 0;
		
		int size = GetInviteListCnt();
		
		for( int i=0; i<size; ++i )
			if( inviteData[i].CheckSuccess()>0 )
				cnt++;
		
		return cnt;	
	}
	
	public int CheckValidListCnt()
	{
		int cnt = 0;
		int size = GetInviteListCnt();
		
		for( int i=0; i<size; ++i )
			if( inviteData[i].GetSuccess()==0 )
				cnt++;
		
		return cnt;
	}
	
	public boolean DeleteInviteData(int idx)
	{
		// Indices at or past the current count are rejected, so only live entries can be removed.
		if( idx<0 || idx>= GetInviteListCnt() ) return false;
			
		AddInviteListCnt(-1);
			
		int size = GetInviteListCnt();
		// Shifts each later entry down one place by value; the old last slot keeps its data but
		// now lies past the count.
		for(int i=idx; i<size; ++i)
		{
			inviteData[i].Copy( inviteData[i+1] );
		}
		
		Applet.SaveFile(24, 0, 0);
		return true;
	}
	
	//-------------------------------------------------------------------------------------------------
	
	public boolean AddFreeInviteData(int _playerIdx, int _index, int _order)
	{
		int difficult			= -1;

		// 이미수집된 인덱스면 일단 그 인덱스부터 아니면 일단 랜덤일단
		int CheckedIdx			= _playerIdx;
		
		int missionValue[]		= new int[] {0, 0, 0};
		
		difficult = Applet.themaManager.themaDet.GetData(ThemaManager.DATA_POS);
		
		if( difficult<10 )
			difficult = 10;
		else if( difficult>100 )
			difficult = 100;
		
		int minLevel = difficult - 100;
		if( minLevel < 0 ) minLevel = 0;
		// The value this returns is not kept.
		ClbUtil.Rand_2( minLevel, difficult+1 );		

		// invite list 초기화시 랜덤일수도 있다.
		// 맵에서 수집한 Index성공일 때 확이 안하고 추가한다.
		if( CheckedIdx < 0 || CheckedIdx >= 480 )
			CheckedIdx = ClbUtil.Rand(480);
		
		if( _index<0 ) _index = 0;
		else if( _index>2 ) _index = 2;
		
		// The tier comes from GetDifficultByIndex on the clamped index, not from the theme value
		// worked out above.
		difficult = GetDifficultByIndex(_index);
		
		int selected_level = ClbUtil.Rand( 12 );
		
		// missionValue has three slots, matching the three diffValues each entry stores.
		int missionCnt = GosMission.GetMissionCnt( difficult, selected_level );
		
		for( int i=0; i<missionCnt; ++i )
		{
			missionValue[i] = GetMissionValue( difficult, selected_level, i );
		}

		
		InviteData new_invite_data = new InviteData();
		new_invite_data.Set(CheckedIdx, difficult, selected_level, missionValue[0], missionValue[1], missionValue[2]);
		
		return AddInviteData(new_invite_data);
	}
	
	public boolean AddInviteData( InviteData set_data )
	{
		if(GetInviteListCnt() < INVITE_LIST_MAXNUM)
		{
			int index = GetInviteListCnt();
			// Stores the given object itself in the next free slot, replacing the one allocated
			// there; returns false and stores nothing once 20 entries exist.
			inviteData[index] = set_data;
			AddInviteListCnt(1);
			
			return true;
		}
		return false;
	}
	
	//==========================================================================================================================================
	
	public int CheckMissionClear(InviteData invite_data)
	{
		// Returns 1 when the passed-mission count equals the mission count; an entry whose
		// difficulty or index is out of range gives 0 for both and so also returns 1.
		if( invite_data==null ) 
			return 0;
		
		int ret = 0;
		if(CheckSuccessCount( invite_data ) == GetMissionCnt(invite_data))
			ret = 1;
		
		return ret;
	}
	
	public int CheckSuccessCount(InviteData invite_data)
	{
		if(invite_data == null)
			return 0;
		
		int ret = 0;
		
		byte difficult	= invite_data.GetDifficult();
		byte diff_idx	= invite_data.GetDiffIndex();
	
		// Valid entries have a difficulty from 0 to 4 and a mission row from 0 to 11; anything
		// else counts as no passed missions.
		if( difficult<0 || difficult>=5 
			|| diff_idx<0 || diff_idx>=12 )
			return 0;
		
		int missionCnt = GosMission.GetMissionCnt( difficult, diff_idx );
		
		for( int i=0; i<missionCnt; ++i )
		{
			int mkind = GosMission.GetMissionKind(difficult, diff_idx, i);
			if( GosMission.CheckSuccess( mkind, invite_data.GetDiffValues(i) ) > 0 )
				ret += 1; 
		}
		
		return ret;
	}
	
	public int CheckSuccess(InviteData invite_data, int order, boolean bEnd)
	{
		if( invite_data==null ) 
			return 0;
		
		int ret = 0;
		
		byte difficult	= invite_data.GetDifficult();
		byte diff_idx	= invite_data.GetDiffIndex();
	
		if( difficult<0 || difficult>=5 
			|| diff_idx<0 || diff_idx>=12 )
			return 0;
	
		
		int missionCnt = GosMission.GetMissionCnt( difficult, diff_idx );
		
		// An order past the last mission gives 0 instead of reading another mission's value.
		if( order>=missionCnt )
			return 0;
		
		int mkind = GosMission.GetMissionKind(difficult, diff_idx, order);
		ret =  GosMission.CheckSuccess( mkind, invite_data.GetDiffValues(order) );
		
		if( ret==0 && bEnd )			// 플레이 준비가능상태와, 이미클리어한 상태 와 완전 실패와 구별하기 위해 -1을 return 한다
			ret = -1;
		
		return ret;
	}
	
	
	public int GetMissionCnt(InviteData invite_data)
	{
		if( invite_data==null ) 
			return 0;
		
		byte difficult	= invite_data.GetDifficult();
		byte diff_idx	= invite_data.GetDiffIndex();
	
		if( difficult<0 || difficult>=5 
			|| diff_idx<0 || diff_idx>=12 )
			return 0;
		
		return GosMission.GetMissionCnt( difficult, diff_idx );
	}
	
	
	public int GetDifficultByIndex(int index)
	{
		int result = 1;
		
		// Index 0 gives tier 0 or 1, index 1 gives tier 2 or 3, each picked by whether Rand(100)
		// is below 50, and any other index gives tier 4.
		if(index == 0)
		{
			result = 1;
			if(ClbUtil.Rand(100) < 50)
				result = 0;
		}
		
		else if(index == 1)
		{
			result = 3;
			if(ClbUtil.Rand(100) < 50)
				result = 2;
		}
		
		else
		{
			result = 4;
		}
		
		return result;
	}
	
	public int GetMissionValue(int difficult, int diff_idx, int order)
	{
		int missionValue = 0;

		if( difficult<0 || difficult>=5 
			|| diff_idx<0 || diff_idx>=12 )
			return 0;
		
		int mCnt = GosMission.GetMissionCnt( difficult, diff_idx );
		
		// An out-of-range order falls back to the last mission in the row.
		if( order<0 || order>=mCnt )
			order = mCnt-1;
		
		int[] c = GosMission.missionCondition[difficult][diff_idx];
		
		// Each mission takes three ints in its condition row; the second and third hold the bounds
		// passed to GetMissionValueByDiff.
		int sIdx = order * 3;
		
		missionValue = GetMissionValueByDiff( c[sIdx + 1], c[sIdx + 2] );
		
		return missionValue;
	}
	
	//==============================================================================================================
	
	public String GetMissionStringByOrder(InviteData invite_data, int order, boolean bPlay)
	{
		if( invite_data==null ) 
			return "";
		
		byte difficult	= invite_data.GetDifficult();
		byte diff_idx	= invite_data.GetDiffIndex();
	
		if( difficult<0 || difficult>=5 
			|| diff_idx<0 || diff_idx>=12 )
			return "";
		
		int mCnt = GosMission.GetMissionCnt( difficult, diff_idx );
		
		// Out-of-range orders are clamped to the last mission, as in GetMissionValue.
		if( order<0 || order>=mCnt )
			order = mCnt-1;
		
		int mKind = GosMission.GetMissionKind(difficult, diff_idx, order);
		return GosMission.GetMissionStringByOrder( mKind , invite_data.GetDiffValues(order), bPlay );
	}

	//=========================================================================================================

	public int GetMissionValueByDiff(int minNum, int maxNum)
	{
		// Bounds may come in either order: Rand(randScale+1) is added to the smaller bound and the
		// sum is capped at the larger; for (5, 10) or (10, 5) the scale is 5, so the result is 5
		// plus Rand(6), never above 10.
		int result = maxNum;
			
		if(minNum == maxNum)
			return minNum;
		
		int randScale = 0;

		if( minNum < maxNum )
		{
			randScale = maxNum - minNum;
			result = minNum;
		}
		else
		{
			randScale = minNum - maxNum;
			result = maxNum;
		}
		
		if( randScale>=1 )
			result += ClbUtil.Rand( randScale+1 );
		
		if( minNum < maxNum )
		{
			if( result > maxNum )
				return maxNum;
		}
		else
		{
			if( result > minNum )
				return minNum;
		}
		
		return result;	
	}
	
	
}
