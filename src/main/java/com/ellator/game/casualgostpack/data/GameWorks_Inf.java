/*
 * Tracks three kinds of progress (stage count, event clears, opened characters), each with three
 * thresholds, and pays a gift reward as each one is reached. init loads the saved steps,
 * UpdateResult() reads the live counters into workCurCnt, and UpdateString turns them into display
 * lines. UpdateResult(int) advances one kind by at most one step, then saves and posts notices.
 * SaveData and LoadData store worksStep and clearDate through ClbRms.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GameWorks_Inf {

	/**
	 * Equals three kinds times three steps; the arrays are sized by WORKS_KIND_MAXNUM.
	 */
	public static final int WORKS_TOTAL_MAXNUM = 9;
	public static final int CHK_STEP_MAXNUM = 3;

	// 잡고 있어야 하는 정보.
	public byte[] worksStep;			// 달성 칸수
	private long[] clearDate;		// 달성 일자
	
	
	// 업데이트 정보 경과 혹은 결과
	public static final int WORKS_KIND_STAGE = 0;		// 스테이지 클리어 개수
	public static final int WORKS_KIND_EVENT = 1;	// 이벤트 클리어 개수
	public static final int WORKS_KIND_CHAR_OPEN = 2;	// 오픈한 캐릭터 개수
	public static final int WORKS_KIND_MAXNUM = 3;
	
	public int[] workCurCnt;
	public String[] workString;

	/**
	 * Entries are (group, item, count) at kind*9 + (step-1)*3; e.g. character opening (kind 2)
	 * reaching step 1 reads entries 18..20, which are 4, 0, 3.
	 */
	public static short[]	compensationWorks = 
	{
		       // 1
					4, 0, 2,
					4, 0, 5,
					4, 0, 15,
					// 2
					4, 0, 2,
					4, 0, 5,
					4, 0, 15,
					// 3
					4, 0, 3,
					4, 0, 10,
					4, 0, 20,
	};

	/**
	 * Read at kind*3 + step; e.g. character opening at step 0 reads index 6, so one opened
	 * character earns step 1.
	 */
	public static int[] workSuccessCount =
		{
				// 스테이지 클리어
				5, 20, 45, 
				// 이벤트 클리어
				5, 30, 90,
				// 캐릭터 오픈 개수
				1, 3, 8,
		};
	
	/**
	 * Static and not set here; must be filled before UpdateString or UpdateResult(int) indexes
	 * them by kind.
	 */
	public static String[] worksQuestName;		// 문자열이 저장될 자리. 
	public static String[] worksQuestNumberName;		// 문자열이 저장될 자리. 
	
	
	public int list_start_y;		// 리스트 시작 y 좌표
	public int list_contents_height;		// 리스트 아이템의 높이.
	public int store_list_pos_y;		// 내부에서 이동하는 좌표.
	
	public GameWorks_Inf() 
	{
		worksStep = new byte[WORKS_KIND_MAXNUM];
		clearDate = new long[WORKS_KIND_MAXNUM];
		
		workCurCnt = new int[WORKS_KIND_MAXNUM];
		workString = new String[WORKS_KIND_MAXNUM];
	}

	/**
	 * All access to worksStep in this class goes through these ClbUtil helpers keyed by
	 * Applet.testValue.
	 */
	public byte GetWorksStep(int index) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, index);
	}

	
	public void SetWorksStep(int index, byte cnt) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, index, cnt);
	}

	public void AddWorksStep(int index, byte cnt) {
		// The byte cast wraps past 127 to negative values, which UpdateResult(int) treats as out
		// of range.
		SetWorksStep(index, (byte) (GetWorksStep(index) + cnt));
	}


	public long GetWorksClearDate(int index) {
		return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, clearDate, index);
	}
	
	public void SetWorksClearDate(int index, long date) {
		ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, clearDate, index, date);
	}
		
	
	public void Initialize()
	{
		ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep, 0, 0, worksStep.length);
		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate, 0, 0, clearDate.length);
	}
	
	public void Load() {
		
	}

	public void Free() {
		
	}

	
	// 초기화.
	public void init()
	{		
		// Loads the saved steps before recomputing counts and strings; UpdateString needs
		// UpdateResult() to have filled workCurCnt first.
		Applet.LoadFile(32, 0, 0);

		// 현재 결과 업데이트 
		UpdateResult();		
		UpdateString();
		
		// 스크롤 정보 초기화.
		store_list_pos_y = 0;
	}
	
	public int SaveData() {
		// 모아 뒀던 정보를 저장하자.

		ClbRms.writeByteArray(worksStep, 0, worksStep.length);
		// LoadData must read in this same order, and the lengths depend on WORKS_KIND_MAXNUM.
		ClbRms.writeLongArray(clearDate, 0, clearDate.length);

		return 1;
	}
	

	public int LoadData() {
		
		ClbRms.readByteArray(worksStep, 0, worksStep.length);
		ClbRms.readLongArray(clearDate, 0, clearDate.length);
		
		return 1;
	}
	
	/**
	 * Returns false when the step is outside 0..2 or the live count is below the next threshold;
	 * otherwise it stores step + 1 before paying, so repeated calls move through the thresholds
	 * one at a time.
	 */
	public boolean UpdateResult(int kind) 
	{
		byte step = GetWorksStep(kind);
		if ( !(step >= 0 && step < CHK_STEP_MAXNUM) ) return false;
		
		
		switch(kind)
		{
			case WORKS_KIND_STAGE:
				if( Applet.themaManager.themaInf.GetData(ThemaManager.DATA_POS) < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_EVENT:
				if( Applet.inviteData_inf.GetClearTotalCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_CHAR_OPEN:
				if( def_inf.GetHeroOpenCntAll() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
		}
		
		step++;
		
		// 해당 항목 달성율 업.
		SetWorksStep(kind, step);
		
		
		// 보상 지급.
		int index = (step-1) * 3;
		short group = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 0];
		short item = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 1];
		short count = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 2];
		// Appends the gift at the end of the list and saves it before the notices are built.
		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), 
				group, item, 
				count, 5, ""); 
		Applet.messageBox.gift.RefreshOrder();
		Applet.SaveFile(12, 0, 0);
		
		Applet.infoString = worksQuestName[kind];
		Applet.infoString += String.format(LanguageGlobal.STR_SRC_ETC_2[9], step);
		
		Applet.tempCompensation.Set(group, 0, count);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[11], Applet.tempCompensation.ToString(0) );
		Applet.AddNoticeString(Applet.infoString, 4);
		Applet.AddNoticeString(Applet.tempString, 4);
		
		// Saves under the number init loads from, so the new step persists.
		Applet.SaveFile(32, 0, 0);
		return true;
	}

	// 현재 결과치 업데이트.
	// 페이지에서 쓰일 현재 달성 데이터를 계산한다.
	public boolean UpdateResult() 
	{
		// 단계 체크 업그레시 임시로 담는 공간.
		int[] chkStep = new int[WORKS_KIND_MAXNUM];

		// Only workCurCnt changes here; the incremented local step is not stored.
		for( int i=0; i<WORKS_KIND_MAXNUM; i++ )
		{
			byte step = GetWorksStep(i);
			
			switch(i)
			{
			case WORKS_KIND_STAGE:
				// 클리어한 개수를 체크.
				workCurCnt[i] = Applet.themaManager.themaInf.GetData(ThemaManager.DATA_POS);
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_EVENT:
				// 클리어한 개수를 체크.
				workCurCnt[i] = Applet.inviteData_inf.GetClearTotalCnt();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_CHAR_OPEN:
				workCurCnt[i] = def_inf.GetHeroOpenCntAll();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			}
			
		}
		
		return true;
	}
	

	// 문자열을 업데이트 한다.
	public void UpdateString() 
	{
		for( int i=0; i<WORKS_KIND_MAXNUM; i++ ) {
			// 현재 업적 진행 상황을 알아오자.
			byte step = GetWorksStep(i);
			workString[i] = worksQuestName[i];
			workString[i] += " " + String.format(worksQuestNumberName[i], workCurCnt[i] );
			// The step suffix is added only after at least one threshold has been reached.
			if(step > 0) workString[i] += String.format(LanguageGlobal.STR_SRC_ETC_2[10], step);
		}
	}
}
