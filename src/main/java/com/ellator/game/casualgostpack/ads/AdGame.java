/*
 * Tracks rewarded-video state for the game: which reward screen and kind are on offer, which one a
 * finished video should pay out, and two view counters. A screen calls CheckAvailRvBtn to set the
 * current kind. SetRvCompScreen then copies it into the apply fields, SetVideoCompData fills
 * compensation from them, and ResetRvCompScreen clears them. Both counters are held packed through
 * ClbUtil with Applet.testValue, so every read and write goes through their Get and Set methods.
 */
package com.ellator.game.casualgostpack.ads;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.canvas.data.View_RewardBox;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class AdGame {

	/**
	 * Item count per reward kind, indexed by the COMP_TYPE values; the reward-box kind takes its
	 * amounts from View_RewardBox instead.
	 */
	public static final short[] compCnt =
	{
			1,		// 오늘의 선물 보급 박스
			1,		// 상점내 카드 한장 제공
			1,		// 터치미
	};

	public static final int COMP_TYPE_REWARD_BOX = 0;		// 매일매일 제공되는 보급박스
	public static final int COMP_TYPE_ITEM_RAND = 1;		// 상점내 카드 한장 제공
	public static final int COMP_TYPE_TOUCH_ME = 2;		// 터치미
	public static final int COMP_TYPE_MAX = 3;

	public static final int RV_SCREEN_NONE = 0;
	public static final int RV_SCREEN_REWARD_BOX = 1;	// 매일매일 제공되는 보급박스
	public static final int RV_SCREEN_ITEM_RAND = 2;  // 상점내 카드 한장 제공
	public static final int RV_SCREEN_TOUCH_ME = 3;  // 터치미
	public static final int RV_SCREEN_MAX = 4;

	/**
	 * Length of the reward-box cycle: the box reward list repeats every 20 views, and the day
	 * counter is cleared once it reaches 20.
	 */
	public static final int VIDEO_DAY_BONUS_CNT = 20;

	public M_Compensation compensation = new M_Compensation();

	public int curCompKind;
	public int curScreen;

	public int applyCompKind;
	public int applyScreen;

	public int limit_stagePlayCnt;

	/**
	 * Both hold packed values, so read them only through their getters.
	 */
	private int videoRewardTotalCnt;
	private int videoDayRewardCnt;


	/**
	 * Goes through the setters so the stored zero is packed like any other value.
	 */
	public void Initialize()
	{
		SetVideoRewardTotalCnt(0);
		SetVideoDayRewardCnt(0);
	}

	public void Init()
	{
		curScreen = -1;
		curCompKind = -1;
		limit_stagePlayCnt = 0;
	}

	public void StageStart()
	{
	}

	public void StageClear()
	{
	}

	public void ResetDay()
	{
	}

	public void Update()
	{
	}

	/**
	 * Adds to the total, and to the day count only while the reward box is on offer, then saves
	 * and updates the Applet.works_det and Applet.works_star results. Call it before
	 * SetVideoCompData so the box offset counts this view.
	 */
	public void IncreaseVideoRewardCnt(int val)
	{
		AddVideoRewardTotalCnt(val);
		if(curCompKind == COMP_TYPE_REWARD_BOX)
		{
			AddVideoDayRewardCnt(val);
		}

		Applet.SaveFile(14, 0, 0);
		Applet.works_det.UpdateResult(8);
		Applet.works_star.UpdateResult(7);
	}

	/**
	 * The write order must match LoadData: total first, then day count, both still packed.
	 */
	public void SaveData()
	{
		ClbRms.writeInt(videoRewardTotalCnt);
		ClbRms.writeInt(videoDayRewardCnt);
	}

	public void LoadData()
	{
		videoRewardTotalCnt = ClbRms.readInt();
		videoDayRewardCnt = ClbRms.readInt();
	}


	/**
	 * Rejects a kind or screen outside its range, including the -1 left by ResetRvCompScreen.
	 */
	public boolean SetVideoCompData()
	{
		if (applyCompKind < 0 || applyCompKind >= COMP_TYPE_MAX) return false;
		if (applyScreen < 0 || applyScreen >= RV_SCREEN_MAX) return false;

		return SetVideoCompData(applyCompKind);
	}


	public boolean SetVideoCompData(int comp)
	{
		if (comp < 0 || comp >= COMP_TYPE_MAX)
		{
			return false;
		}

		switch (comp)
		{
			case COMP_TYPE_REWARD_BOX:
				{
					// Each box entry takes three ints. A total of 1 gives offset 0, a total of 5
					// gives 12, and a total of 21 wraps back to 0. This expects the total to be at
					// least 1.
					int listOffset = ((GetVideoRewardTotalCnt() - 1) % VIDEO_DAY_BONUS_CNT) * 3;
					compensation.Set(View_RewardBox.compensationVideo[listOffset],
							View_RewardBox.compensationVideo[listOffset + 1], View_RewardBox.compensationVideo[listOffset + 2]);
				}
				break;
			case COMP_TYPE_ITEM_RAND:
				{
					compensation.Set(4, 0, compCnt[comp]);
				}
				break;
			case COMP_TYPE_TOUCH_ME:
				{
					compensation.Set(10, 0, compCnt[comp]);
				}
				break;
		}

		return true;
	}

	public void SetRvCompScreen()
	{
		applyCompKind = curCompKind;
		applyScreen = curScreen;
	}

	public void ResetRvCompScreen()
	{
		// The day count is cleared only after a full cycle of 20 views has been counted.
		if (GetVideoDayRewardCnt() >= VIDEO_DAY_BONUS_CNT)
		{
			// 오늘 제공량 초기화
			SetVideoDayRewardCnt(0);
		}

		applyScreen = -1;
		applyCompKind = -1;
	}


	/**
	 * Returns true once the counter reaches 5 and restarts it at 0, so each true uses up the
	 * count.
	 */
	public boolean CheckPlay_StagePlay()
	{
		if (limit_stagePlayCnt >= 5)
		{
			limit_stagePlayCnt = 0;
			return true;
		}

		return false;
	}



	/**
	 * Only the three known screens set a kind and return true. Any other screen leaves curCompKind
	 * at -1 and returns false, though curScreen still takes the given value; _gameid and _stage
	 * are not read.
	 */
	public boolean CheckAvailRvBtn(int _screen, int _gameid, int _stage)
	{
		boolean result = false;
		curCompKind = -1;
		curScreen = _screen;
		switch (_screen)
		{
			case RV_SCREEN_REWARD_BOX:
				curCompKind = COMP_TYPE_REWARD_BOX;
				result = true;
				break;
			case RV_SCREEN_ITEM_RAND:
				curCompKind = COMP_TYPE_ITEM_RAND;
				result = true;
				break;
			case RV_SCREEN_TOUCH_ME:
				curCompKind = COMP_TYPE_TOUCH_ME;
				result = true;
				break;
		}
		return result;
	}

	public void DrawRvBtn(int x, int y, int key, int comp_1, int comp_2, PixelOp poCommon)
	{
		DrawRvBtn(x, y, key, comp_1, comp_2, curCompKind, poCommon);
	}

	public void DrawRvBtn(int x, int y, int key, int comp_1, int comp_2, int comp, PixelOp poCommon)
	{
		// Press offset: while Applet.move_tick is negative, Applet.moveValue equals key and comp_1
		// equals comp_2, y shifts by twice the tick, so a tick of -2 moves the button up 4.
		y += ((Applet.move_tick < 0 && (Applet.moveValue == key) && (comp_1 == comp_2)) ? 2 * Applet.move_tick : 0);
		PixelOp po = poCommon;
		// All three kinds draw the same image; any other kind, such as -1, draws nothing.
		switch(comp)
		{
			case COMP_TYPE_REWARD_BOX:
				{
					Graph.DrawImage(Applet.imgBtnReward, x, y, 0, 1,0, 1, 1, 0, po);
				}
				break;
			case COMP_TYPE_ITEM_RAND:
				{
					Graph.DrawImage(Applet.imgBtnReward, x, y, 0, 1,0, 1, 1, 0, po);
				}
				break;
			case COMP_TYPE_TOUCH_ME:
				{
					Graph.DrawImage(Applet.imgBtnReward, x, y, 0, 1,0, 1, 1, 0, po);
				}
				break;
		}
	}

	public int GetVideoRewardTotalCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoRewardTotalCnt);	// 암호화된 값을 복원
	}

	public void SetVideoRewardTotalCnt(int val)
	{
		videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, val);		// 현재 값 조사 수치를 암호화 해서 백업
	}

	public void AddVideoRewardTotalCnt(int val)
	{
		SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + val);
	}

	public int GetVideoDayRewardCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoDayRewardCnt);	// 암호화된 값을 복원
	}

	public void SetVideoDayRewardCnt(int val)
	{
		videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, val);		// 현재 값 조사 수치를 암호화 해서 백업
	}

	public void AddVideoDayRewardCnt(int val)
	{
		SetVideoDayRewardCnt(GetVideoDayRewardCnt() + val);
	}
}
