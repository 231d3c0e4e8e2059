/*
 * Tracks the player's achievement steps across eight kinds of progress and grants a reward gift
 * each time one kind clears its next threshold. Each kind has three steps, whose targets sit in
 * workSuccessCount and whose rewards sit in compensationWorks, both indexed by kind and step. Step
 * values and clear dates live in packed, ciphered arrays that are read and written only through
 * the ClbUtil accessors keyed by Applet.testValue, and are persisted by SaveData/LoadData in a
 * fixed order. init loads saved data, then refreshes the current counts before the display
 * strings, because UpdateString formats the counts that UpdateResult fills in.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GameWorks_Star 
{
	public static final int WORKS_KIND_STAGE		= 0;
	public static final int WORKS_KIND_STAR			= 1;
	public static final int WORKS_KIND_MISSION		= 2;
	public static final int WORKS_KIND_SKILL_OPEN	= 3;
	public static final int WORKS_KIND_DAY_QUEST	= 4;
	public static final int WORKS_KIND_STEP_QUEST	= 5;
	public static final int WORKS_KIND_ITEM_USE		= 6;
	public static final int WORKS_KIND_AD			= 7;
	public static final int WORKS_KIND_MAXNUM		= 8; 
	public static final int CHK_STEP_MAXNUM			= 3;
	public static final int WORKS_TOTAL_MAXNUM		= WORKS_KIND_MAXNUM * CHK_STEP_MAXNUM;
	
	/**
	 * Holds one packed step per kind, from 0 up to CHK_STEP_MAXNUM. Always go through
	 * GetWorksStep/SetWorksStep, because the raw bytes are ciphered with Applet.testValue.
	 */
	public byte[] worksStep = new byte[8];
	public byte GetWorksStep(int index)			{ return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, index); }
	public void SetWorksStep(int index,byte cnt){ ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, index,cnt); }
	public void AddWorksStep(int index,byte cnt){ SetWorksStep(index,(byte)(GetWorksStep(index)+cnt)); } 
	
	/**
	 * Packed per-kind clear times, ciphered the same way as worksStep; they are reset together in
	 * Initialize and saved alongside it.
	 */
	private long[] clearDate = new long[8];
	public long GetWorksClearDate(int index)			{ return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, clearDate, index); }
	public void SetWorksClearDate(int index,long date)	{ ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, clearDate, index,date); } 
	 
	/**
	 * Holds the latest measured progress per kind; UpdateResult fills it and UpdateString reads
	 * it.
	 */
	public int[] workCurCnt		= new int[WORKS_KIND_MAXNUM]; 
	public String[] workString  = new String[WORKS_KIND_MAXNUM]; 
	public int store_list_pos_y,list_contents_height,list_start_y;
	
	/**
	 * Resets every step and clear date to 0 through the cipher helpers, so the stored form stays
	 * consistent with the key.
	 */
	public void Initialize()
	{
		ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep, 0, 0, worksStep.length);
		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate, 0, 0, clearDate.length);
	}
    public void Free(){} 
	public void Load(){} 
	/**
	 * UpdateResult must run before UpdateString, otherwise the strings would show stale counts in
	 * workCurCnt.
	 */
	public void init()
	{
		Applet.LoadFile(6, 0, 0); 
		UpdateResult();
		UpdateString();
		store_list_pos_y = 0;
	}

	/**
	 * The write order (steps, then dates) must match LoadData exactly, because the stream carries
	 * no field markers.
	 */
	public int SaveData() 
	{
		ClbRms.writeByteArray(worksStep,0,worksStep.length);
		ClbRms.writeLongArray(clearDate,0,clearDate.length);
		return 1;
	}
	public int LoadData() 
	{
		ClbRms.readByteArray(worksStep,0,worksStep.length);
		ClbRms.readLongArray(clearDate,0,clearDate.length);
		return 1;
	}	

	// 종류마다 단계별 달성 목표 (CHK_STEP_MAXNUM 개씩)
	public static int[] workSuccessCount =
	{
		5, 50, 150,   // 0.스테이지 클리어  
		15,100,500,   // 1.스테이지 별 수집
		15,100,500,   // 2.미션 클리어
		
		1,  5, 12,  // 3.스킬 오픈
		3, 20, 50,   // 4.데일리퀘스트 클리어
		
		1, 5, 9,  // 5.스텝퀘스트 완료
		10, 50, 200,    // 6.아이템 사용
		
		10,100,300,   // 7.광고
	};
	
	public static String[] worksQuestName;
	
	public static String[] worksQuestNumberName;

	// 종류마다 단계별 보상 (kind, index, cnt)
	public static short[] compensationWorks =
	{
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
		4	,0,1			,4	,0,2		,4	,0			,4			,	
	};
	
	/**
	 * Builds each kind's label as its name, a space and its count formatted with that kind's
	 * pattern. A completed-step suffix is added only once at least one step is done.
	 */
	public void UpdateString()
	{
		byte step;
		for(int ii=0;ii<WORKS_KIND_MAXNUM;++ii)
		{
			step = GetWorksStep(ii);
			workString[ii] = worksQuestName[ii];
			workString[ii] += ' ';
			workString[ii] += String.format(worksQuestNumberName[ii], workCurCnt[ii]);
			if(step>0)workString[ii] += String.format(LanguageGlobal.STR_SRC_ETC_2[10], (int)step);
		}
	}
	
	/**
	 * Refreshes workCurCnt for every kind from its source counter. The threshold for the next step
	 * is workSuccessCount[kind*3+step]; for example, a star kind at step 1 reads index 4, whose
	 * target is 100. No step or reward is stored here.
	 */
	public boolean UpdateResult()
	{
		byte step;
		int[] addStep = new int[WORKS_KIND_MAXNUM];
		
		for(int ii=0;ii<WORKS_KIND_MAXNUM;++ii)
		{
			step = GetWorksStep(ii);
			switch(ii)
			{
			case WORKS_KIND_STAGE:
				workCurCnt[ii]  = Applet.themaManager.themaStar.GetData(ThemaManager.DATA_POS);
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			case WORKS_KIND_STAR:
				workCurCnt[ii]  = Applet.themaManager.themaStar.GetStageStarCntAll();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step; 
				}
				break;
			case WORKS_KIND_MISSION:
				workCurCnt[ii]  = Applet.mmode_star.GetMissionClearTotalCnt();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			case WORKS_KIND_SKILL_OPEN:
				workCurCnt[ii]  = Applet.themaManager.themaStar.GetHeroSkillTotalCnt();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
				
			case WORKS_KIND_DAY_QUEST:
				workCurCnt[ii]  = Applet.dayQuest.GetSuccessCnt();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			case WORKS_KIND_STEP_QUEST:
				workCurCnt[ii]  = Applet.stepQuest.GetStepLevel();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			case WORKS_KIND_ITEM_USE:
				// Item use counts game items, boosters and res items together against a single
				// target.
				workCurCnt[ii]  = Applet.itemBox.GetGameItemUseCnt() + Applet.itemBox.GetBoosterUseCnt() + Applet.itemBox.GetResItemUseCnt();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			case WORKS_KIND_AD:
				workCurCnt[ii]  = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();
				if(step < CHK_STEP_MAXNUM && workCurCnt[ii] >= workSuccessCount[(ii*CHK_STEP_MAXNUM + step)])
				{
					addStep[ii] = ++step;
				}
				break;
			}
		}
		
		return true;
	}
	
	/**
	 * Advances one kind by at most one step when its live counter meets that step's target, then
	 * grants the reward, saves, and posts two notices. It returns false, with no changes, when the
	 * kind is already at the top step or still short of the target.
	 */
	public boolean UpdateResult(int kind)
	{
		byte step;
		int addStep = 0;
		
		// The do/while(false) acts as a breakable block. An out-of-range step breaks out with
		// addStep still 0, which the check below turns into false.
		do
		{
			step = GetWorksStep(kind);
			
			// A step of 3 or more means every step for this kind is already done.
			if(step < 0 || step >= CHK_STEP_MAXNUM)break;
			
			switch(kind)
			{
			case WORKS_KIND_STAGE:
				if(Applet.themaManager.themaStar.GetData(ThemaManager.DATA_POS) < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			case WORKS_KIND_STAR:
				if(Applet.themaManager.themaStar.GetStageStarCntAll() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			case WORKS_KIND_MISSION:
				if(Applet.mmode_star.GetMissionClearTotalCnt() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			case WORKS_KIND_SKILL_OPEN:
				if(Applet.themaManager.themaStar.GetHeroSkillTotalCnt() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
				
			case WORKS_KIND_DAY_QUEST:
				if(Applet.dayQuest.GetSuccessCnt() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			case WORKS_KIND_STEP_QUEST:
				if(Applet.stepQuest.GetStepLevel() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			case WORKS_KIND_ITEM_USE:
				if((Applet.itemBox.GetGameItemUseCnt()+Applet.itemBox.GetBoosterUseCnt()+Applet.itemBox.GetResItemUseCnt()) 
						< workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
				
			case WORKS_KIND_AD:
				if(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() < workSuccessCount[(kind*CHK_STEP_MAXNUM + step)])return false;
				break;
			}
			// addStep is the new step, from 1 to 3; only one step is granted per call, even if the
			// count already passes later targets.
			addStep = ++step;
		}while(false);
	
		if(addStep <= 0)return false;
		
		SetWorksStep(kind, (byte)addStep);
		
		short[] compensationWorks = GameWorks_Star.compensationWorks;
		// Each kind owns 9 reward entries, laid out as three (kind, index, cnt) triples. For
		// example, kind 2 reaching step 3 gives 2*9 + 2*3 = 24, so entries 24 to 26 are used.
		int curStep = ((kind*CHK_STEP_MAXNUM*3) + (addStep-1)*3);
		
		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(),
				compensationWorks[curStep],compensationWorks[curStep+1],(int)compensationWorks[curStep+2],5,"");
		// The gift list is reordered right after the append, before the save that follows.
		Applet.messageBox.gift.RefreshOrder();
		
		Applet.SaveFile(12, 0, 0); 
		
		
		Applet.infoString = worksQuestName[kind];
		
		Applet.infoString += String.format(LanguageGlobal.STR_SRC_ETC_2[9], addStep);
		Applet.tempCompensation.Set(compensationWorks[curStep],0,(int)compensationWorks[curStep+2]);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[11], Applet.tempCompensation.ToString(0));
		
		Applet.AddNoticeString(Applet.infoString,4);
		Applet.AddNoticeString(Applet.tempString,4);
		
		Applet.SaveFile(6, 0, 0); 
		
		return true;
	}
}
