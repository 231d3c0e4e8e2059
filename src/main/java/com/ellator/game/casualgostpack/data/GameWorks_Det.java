/*
 * Tracks, for nine kinds of player progress, how many of three thresholds each kind has reached,
 * and hands out a gift reward when one more is reached. init loads the saved steps, then
 * UpdateResult() copies the live counters from other game objects into workCurCnt, and
 * UpdateString builds one display line per kind from them. UpdateResult(int) advances a single
 * kind by at most one step, saves, and posts notices. SaveData and LoadData move worksStep and
 * clearDate to and from storage through ClbRms.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GameWorks_Det {
	
	

	
	/**
	 * Equals WORKS_KIND_MAXNUM times CHK_STEP_MAXNUM (9 × 3); the arrays in this class are sized
	 * by WORKS_KIND_MAXNUM instead.
	 */
	public static final int WORKS_TOTAL_MAXNUM = 27;
	/**
	 * A stored step counts the thresholds already reached, so it runs from 0 to 3; at 3
	 * UpdateResult(int) returns false for that kind from then on.
	 */
	public static final int CHK_STEP_MAXNUM = 3;

	// 잡고 있어야 하는 정보.
	public byte[] worksStep;			// 달성 칸수
	private long[] clearDate;		// 달성 일자
	
	
	// 업데이트 정보 경과 혹은 결과
	public static final int WORKS_KIND_VICTORY = 0;	// 승리횟수
	public static final int WORKS_KIND_STAGE = 1;	// 스테이지 클리어 개수
	public static final int WORKS_KIND_COSTUME = 2;	// 휙득한 코스튬 개수
	public static final int WORKS_KIND_DAY_QUEST = 3;	// 연속 접속 수
	public static final int WORKS_KIND_STEP_QUEST = 4;	// 단계 업
	public static final int WORKS_KIND_DATE_CLEAR = 5;
	public static final int WORKS_KIND_INCIDENT_CLEAR = 6;	// 돌발 클리어 회수
	public static final int WORKS_KIND_ITEM_USE = 7;		// 아이템 사용 회수
	public static final int WORKS_KIND_AD = 8;		
	public static final int WORKS_KIND_MAXNUM = 9;
	
	/**
	 * Filled by UpdateResult() and read by UpdateString, so it holds nothing useful until init has
	 * run.
	 */
	public int[] workCurCnt;
	public String[] workString;
	
	/**
	 * Three shorts (group, item, count) per kind and step, read at kind*9 + (step-1)*3; e.g. kind
	 * 1 reaching step 2 reads entries 12..14, which are 4, 0, 2.
	 */
	public static short[]	compensationWorks = 
	{
		// 1
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 2
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 3
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 4
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 5
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 6
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 7
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 8
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
		// 9
		4, 0, 1,
		4, 0, 2,
		4, 0, 3,
	};

	/**
	 * Read at kind*3 + step, where step is the number already reached; e.g. victory (kind 0) at
	 * step 1 reads index 1, so 500 wins are needed for step 2.
	 */
	public static int[] workSuccessCount =
		{
				// 승리 횟수
				30, 500, 2000, 
				// 스테이지 클리어
				5, 50, 150,
				// 코스튬 개수
				1, 5, 20,
				// 연속 접속 수
				3, 20, 50,
				// 단계 업
				1, 5, 9,
				// 데이트 클리어
				5, 40, 120,
				// 돌발 클리어 개수
				5, 20, 80,
				// 아이템 사용 개수
				10, 50, 200,
				// 광고
				10, 100, 300,
		};
	
	/**
	 * Static and not assigned in this class; both arrays must be filled before UpdateString or
	 * UpdateResult(int) runs, since both index them by kind.
	 */
	public static String[] worksQuestName;		// 문자열이 저장될 자리. 
	public static String[] worksQuestNumberName;		// 문자열이 저장될 자리. 
	
	
	public int list_start_y;		// 리스트 시작 y 좌표
	public int list_contents_height;		// 리스트 아이템의 높이.
	public int store_list_pos_y;		// 내부에서 이동하는 좌표.
	
	/**
	 * All four arrays get one slot per kind, starting at zero or null.
	 */
	public GameWorks_Det() 
	{
		worksStep = new byte[WORKS_KIND_MAXNUM];
		clearDate = new long[WORKS_KIND_MAXNUM];
		
		workCurCnt = new int[WORKS_KIND_MAXNUM];
		workString = new String[WORKS_KIND_MAXNUM];
	}

	/**
	 * Every read and write of worksStep in this class goes through this pair of ClbUtil helpers
	 * keyed by Applet.testValue, so other code should use them rather than index the field.
	 */
	public byte GetWorksStep(int index) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, index);
	}

	
	public void SetWorksStep(int index, byte cnt) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, index, cnt);
	}

	public void AddWorksStep(int index, byte cnt) {
		// The byte cast wraps, so 127 + 1 becomes -128, a value UpdateResult(int) rejects as out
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
		// Zeroes both arrays through the same helpers, so later reads go through the same path.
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
		// Saved steps are loaded first, so the strings built below show the stored progress.
		Applet.LoadFile(22, 0, 0);

		// 현재 결과 업데이트 
		UpdateResult();		
		// Must come after UpdateResult(), because it formats the counts that call writes into
		// workCurCnt.
		UpdateString();
		
		// 스크롤 정보 초기화.
		store_list_pos_y = 0;
	}
	
	public int SaveData() {
		// 모아 뒀던 정보를 저장하자.

		ClbRms.writeByteArray(worksStep, 0, worksStep.length);
		// The write order (byte array, then long array) must match LoadData, and both lengths
		// follow WORKS_KIND_MAXNUM, so changing the kind count changes the stored layout.
		ClbRms.writeLongArray(clearDate, 0, clearDate.length);

		return 1;
	}
	

	public int LoadData() {
		
		ClbRms.readByteArray(worksStep, 0, worksStep.length);
		ClbRms.readLongArray(clearDate, 0, clearDate.length);
		
		return 1;
	}
	
	/**
	 * Returns true only when the live counter for kind meets the next threshold; in that case it
	 * raises the stored step by one, adds the reward gift, saves and posts two notices. A player
	 * past two thresholds needs two calls.
	 */
	public boolean UpdateResult(int kind) 
	{
		byte step = GetWorksStep(kind);
		// Negative steps and finished kinds (step 3) give no reward.
		if ( !(step >= 0 && step < CHK_STEP_MAXNUM) ) return false;
		
		switch(kind)
		{
			case WORKS_KIND_VICTORY:
				// 승리 횟수를 체크.
				if( def.defaultHeroData.GetWinCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_STAGE:
				if( Applet.themaManager.themaDet.GetData(ThemaManager.DATA_POS) < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_COSTUME:
				if( Applet.themaManager.themaDet.CountCostumeOpenAll() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_DAY_QUEST:
				if( Applet.dayQuest.GetSuccessCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_STEP_QUEST:
				if( Applet.stepQuest.GetStepLevel() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_DATE_CLEAR:
				if( Applet.themaManager.themaDet.GetWomanStageClearAll() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_INCIDENT_CLEAR:
				if( Applet.inviteData_det.GetClearTotalCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_ITEM_USE:
				// Item use counts the sum of three separate counters in itemBox.
				if( Applet.itemBox.GetGameItemUseCnt() + Applet.itemBox.GetBoosterUseCnt() + Applet.itemBox.GetResItemUseCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
			case WORKS_KIND_AD:
				if( Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step] ) return false;
				break;
		}
		
		// The new step is stored before the reward is paid, so a repeated call checks the next
		// threshold instead of paying the same one again.
		step++;
		
		// 해당 항목 달성율 업.
		SetWorksStep(kind, step);
		
		
		// 보상 지급.
		int index = (step-1) * 3;
		short group = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 0];
		short item = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 1];
		short count = compensationWorks[kind*(CHK_STEP_MAXNUM*3) + index + 2];
		// Passing GetListCnt as the position appends the gift after the existing entries; only
		// group and count go into the notice below.
		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), 
				group, item, 
				count, 5, ""); 
		Applet.messageBox.gift.RefreshOrder();
		Applet.SaveFile(12, 0, 0);
		
		// The first notice joins the quest name with STR_SRC_ETC_2[9] formatted with the new step.
		Applet.infoString = worksQuestName[kind];
		Applet.infoString += String.format(LanguageGlobal.STR_SRC_ETC_2[9], step);
		
		Applet.tempCompensation.Set(group, 0, count);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[11], Applet.tempCompensation.ToString(0) );
		Applet.AddNoticeString(Applet.infoString, 4);
		Applet.AddNoticeString(Applet.tempString, 4);
		
		// Saves under the same number that init loads from, so the raised step persists.
		Applet.SaveFile(22, 0, 0);
		return true;
	}

	// 현재 결과치 업데이트.
	// 페이지에서 쓰일 현재 달성 데이터를 계산한다.
	public boolean UpdateResult() 
	{
		// 단계 체크 업그레시 임시로 담는 공간.
		int[] chkStep = new int[WORKS_KIND_MAXNUM];

		// Refreshes workCurCnt for every kind; the local step increments are never written back,
		// so stored steps stay as they were.
		for( int i=0; i<WORKS_KIND_MAXNUM; i++ )
		{
			byte step = GetWorksStep(i);
			
			switch(i)
			{
			case WORKS_KIND_VICTORY:
				// 승리 횟수를 체크.
				workCurCnt[i] = def.defaultHeroData.GetWinCnt();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_STAGE:
				// 클리어한 개수를 체크.
				workCurCnt[i] = Applet.themaManager.themaDet.GetData(ThemaManager.DATA_POS);
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_COSTUME:
				workCurCnt[i] = Applet.themaManager.themaDet.CountCostumeOpenAll();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_DAY_QUEST:
				workCurCnt[i] = Applet.dayQuest.GetSuccessCnt();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_STEP_QUEST:
				workCurCnt[i] = Applet.stepQuest.GetStepLevel();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_DATE_CLEAR:
				workCurCnt[i] = Applet.themaManager.themaDet.GetWomanStageClearAll();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;
			case WORKS_KIND_INCIDENT_CLEAR:
				workCurCnt[i] = Applet.inviteData_det.GetClearTotalCnt();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;	
			case WORKS_KIND_ITEM_USE:
				workCurCnt[i] = Applet.itemBox.GetGameItemUseCnt() + Applet.itemBox.GetBoosterUseCnt() + Applet.itemBox.GetResItemUseCnt();
				if( step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ) {
					step++;
					chkStep[i] = step;
				}
				break;				
			case WORKS_KIND_AD:				
				workCurCnt[i] = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();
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
		// Each line is the quest name, a space, the count formatted with that kind's pattern, and
		// then a suffix with the step, added only when at least one step has been reached.
		for( int i=0; i<WORKS_KIND_MAXNUM; i++ ) {
			// 현재 업적 진행 상황을 알아오자.
			byte step = GetWorksStep(i);
			workString[i] = worksQuestName[i];
			workString[i] += " " + String.format(worksQuestNumberName[i], workCurCnt[i] );
			if(step > 0) workString[i] += String.format(LanguageGlobal.STR_SRC_ETC_2[10], step);
		}
	}
}
