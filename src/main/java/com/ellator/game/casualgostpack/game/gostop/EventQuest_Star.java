/*
 * Rates and rewards the per-stage star quest, where even stages are "all in" quests and odd stages
 * are win-rate quests (the stage number modulo EVT_QUEST_MAXNUM). GetScore gives the target for
 * each of three steps, and GetCompensationKind and GetCompensationValue look up that step's
 * reward. CheckQuestScore runs after each game and adds to the stage's mission counters.
 * ResultQuestScoreByCurStage then compares those counters with the targets and pays the highest
 * step reached through ApplyMissionSccess. The draw methods read the same counters and step to
 * render the quest text, reward icons, stars and targets.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public class EventQuest_Star
{
	//ALL_IN, WIN_LOSE 총2가지
	public static final byte EVT_QUEST_ALLIN	= 0;
	public static final byte EVT_QUEST_WINLOSE	= 1;
	
	/**
	 * Divisor that turns a stage number into a quest type: 0 for even stages, 1 for odd ones.
	 */
	public static final byte EVT_QUEST_MAXNUM = 2;
	
	/*************************************************************
	 * 스테이지별 보상 설정.
	 */
	
	private static int[] compensation_allin_kind=
	{
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4
	};
	
	/**
	 * Like the all-in table, this has 36 entries laid out as 12 groups of 3 steps, indexed by
	 * (stage / 30) * 3 + step.
	 */
	private static int[] compensation_winlose_kind=
	{
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4,
		6, 6, 4, 6, 6, 4
	};
	
	private static int[] compensation_allin_value=
	{
		10, 20, 1, 10, 20, 1,
		10, 20, 2, 10, 20, 2,
		10, 30, 3, 10, 30, 3,
		10, 30, 4, 10, 40, 4,
		10, 40, 4, 10, 50, 5,
		10, 50, 5, 10, 50, 5
	};
	
	private static int[] compensation_winlose_value=
	{
		10, 20, 1, 10, 20, 1,
		10, 20, 1, 10, 20, 2,
		10, 20, 2, 10, 20, 2,
		10, 30, 3, 10, 30, 3,
		10, 30, 4, 10, 30, 4,
		10, 40, 5, 10, 40, 5
	};
	
	
	//스테이지별 successStep에 따른 보상.
	public static int GetCompensationValue(int stage, int step)	//step 0~2
	{
		// For example, stage 65 gives type_id 2; 65 is odd, so this is a win-lose stage, and step
		// 1 reads index 7, which is 20.
		int retVal = 0;
		int type_id = 0;
		
		// Step 3 passes this check and is treated as 2 below; a stage or step out of range returns
		// 0.
		if(stage < 0 || stage >= ThemaManager.StageMax[0] || step < 0 || step > 3)
			return retVal;
		
		if(step > 2)
			step = 2;

		type_id = stage / 30;	//30개인터벌로 12배열을 3Step씩 관리.
		// Capping at 11 keeps the index type_id * 3 + step within the 36 table entries, whatever
		// StageMax is.
		if(type_id > 11)
			type_id = 11;
		
		
		if(stage % EVT_QUEST_MAXNUM == EVT_QUEST_ALLIN)
		{
			retVal = compensation_allin_value[type_id * 3 + step];
		}
		else
		{
			retVal = compensation_winlose_value[type_id * 3 + step];
		}
		
		return retVal;
	}
	
	public static int GetCompensationKind(int stage, int step)
	{
		int retVal = 0;
		int type_id = 0;
		
		// Uses the same range checks, clamping and indexing as GetCompensationValue, so the kind
		// and the count always come from the same table slot.
		if(stage < 0 || stage >= ThemaManager.StageMax[0] || step < 0 || step > 3)
			return retVal;
		
		if(step > 2)
			step = 2;
		
		type_id = stage / 30;
		if(type_id > 11)
			type_id = 11;
		
		if(stage % EVT_QUEST_MAXNUM == EVT_QUEST_ALLIN)
		{
			retVal = compensation_allin_kind[type_id * 3 + step];
		}
		else
		{
			retVal = compensation_winlose_kind[type_id * 3 + step];
		}
		
		return retVal;
	}
	
	public static int GetScore(int stage, int step)
	{
		int score = 0;
		
		// Unlike the reward lookups, only steps 0 to 2 are accepted here.
		if(stage < 0 || stage >= ThemaManager.StageMax[0] || step < 0 || step > 2)
			return score;
		
		int scoreAllIn = (int)(def_star.chargingMoney[stage] / def_star.scoreMoney[stage]);
		
		int score1 = ClbUtil.FirstNumber(scoreAllIn);
		int score2 = ClbUtil.NumberCount(scoreAllIn);
		
		if(score2 < 2)	score2 = 1;
		
		// The money ratio is divided by the NumberCount result squared (counted as 1 below 2) plus
		// half the FirstNumber result, and the outcome is then raised to at least 200.
		scoreAllIn = scoreAllIn / (score2 * score2 + (score1/2));
		
		if(scoreAllIn < 200)
			scoreAllIn = 200; 
		
		
		// This is a 10-stage interval, unlike the 30-stage one for rewards. It is capped only on
		// the win-rate branch.
		int type_id = stage / 10;
		
		if(stage % EVT_QUEST_MAXNUM == EVT_QUEST_ALLIN)
		{
			//만세이하 Quest
			if(step == 0)
			{
				// Later steps use larger divisors, so each step's maximum count is lower. For
				// example, at stage 20 with a base of 200, step 0 gives 200 / 12 = 16, and that is
				// then divided by 4 below, giving 4.
				score = scoreAllIn / (1 * type_id + 10);
			}
			else if(step == 1)
			{
				score = scoreAllIn / (5 * type_id + 50);
				
			}
			else
			{
				score = scoreAllIn / (20 * type_id + 200);
			}
			
			// From stage 10 on, the target is divided again by stage / 5.
			int hp_reduce = stage / 5;
			
			if(hp_reduce > 1)
			{
				score /= hp_reduce;
			}
		}
		else
		{
			//win rate Quest
			if(type_id > 11) 
				type_id = 11;
			
			if(step == 0)
			{
				// The result is a win percentage. Because type_id is capped at 11, step 0 ranges
				// from 50 to 60 and step 1 from 70 to 80. For example, stage 45 gives 55, 75 and
				// 90.
				score = 50 + type_id/4 * 5;
				
				
			}
			else if(step == 1)
			{
				score = 70 + type_id/4 * 5;
				
			}
			else
			{
				score = 90;
			}
		}
		
		// A valid request never returns 0, so a zero result always means invalid input.
		if(score == 0)	score = 1;
		
		return score;
	}
	
	
	
	public static boolean ApplyMissionSccess(int stage, int param)
	{
		//param quest success
		
		if(stage < 0 || stage >= ThemaManager.StageMax[0])
			return false;
		
		if(param < 1 || param > 3)	//param: 1~3
			return false;
		
		
		int type_id = 0;
		int value = 0;
		// Quest steps passed in are 1 to 3, while table steps are 0 to 2.
		int stage_id = param - 1;
		
		type_id = GetCompensationKind(stage, stage_id);
		value = GetCompensationValue(stage, stage_id);
		
		Applet.tempCompensation.Set(type_id, 0, value);
		Applet.tempCompensation.Apply();
		
		// Records the step that was reached. DrawMissionitemStar compares this value with each
		// star index.
		Applet.themaManager.themaStar.SetStageMissionStep(stage, (byte)(param));
		
		Applet.SaveFile(17, 0, 0);
		
		return true;
	}


	public static int ResultQuestScoreByCurStage()
	{
		int stage = Applet.themaManager.themaStar.GetCurStage();
		
		return ResultQuestScoreByCurStage(stage);
	}
	
	public static int ResultQuestScoreByCurStage(int stage)
	{
		//수행이 완료된 퀘스트인가 체크 후, step을 반환한다.
		
		int curStep = Applet.themaManager.themaStar.GetStageMissionCnt(stage);
		
		// Checking from step 2 down pays only the highest step reached and returns its 1-based
		// number, or 0 if no step is reached.
		for(int i = 2; i >= 0; --i )
		{
			int type = stage % EVT_QUEST_MAXNUM;
		
			if(type == EVT_QUEST_ALLIN)
			{
				// All-in succeeds when the count is at or below the target.
				if(curStep <= GetScore(stage, i))
				{
					int num = i + 1;	// step은 1이상부터 시작, 하지만 GetScore i는 0부터 시작.
					if(ApplyMissionSccess(stage, num))
					{
						return num;
					}
				}
			}
			else if(type == EVT_QUEST_WINLOSE)
			{
				//param cnt도 반영 시켜준다.
				int param = Applet.themaManager.themaStar.GetStageMissionParam(stage) + curStep;
				
				// param is the game total. For example, 7 wins and 3 losses give 70%, which at
				// stage 45 reaches only step 0. The param > 0 check avoids dividing by zero.
				if(param > 0 && curStep * 100 / param >= GetScore(stage, i))
				{
					int num = i + 1;
					
					if(ApplyMissionSccess(stage, num))
					{
						return num;
					}
				}
			}
		}
		
		
		return 0;
	}
	
	
	public static int CheckQuestScoreByCurStage(Game_Gostop pCan)
	{
		int stage = Applet.themaManager.themaStar.GetCurStage();
		
		return CheckQuestScoreByIndex(pCan, stage);
	}

	
	public static int CheckQuestScoreByIndex(Game_Gostop pCan, int stage)
	{
		if(stage < 0 || stage >= ThemaManager.StageMax[0])
			return 0;
		
		int score = CheckQuestScore(pCan, stage % EVT_QUEST_MAXNUM, stage);
		
		return score;
	}


	/**
	 * Adds one finished game to the stage's counters and saves them. Types other than the two
	 * quests leave everything unchanged and return 0.
	 */
	private static int CheckQuestScore(Game_Gostop pCan, int type, int stage)
	{
		//현재 유저의 상태 점검해서 수행했는지 확인.
																			
		int result = 0;
		
		GamePlayer player = pCan.m_Player[0];
		
		switch(type)
		{
		case EVT_QUEST_ALLIN:
			{
				result = 1;
				
				// 점수 1 더해줌.
				Applet.themaManager.themaStar.AddStageMissionCnt(stage, (short)1);
			}
			break;
		case EVT_QUEST_WINLOSE:
			{
				result = 1;
				
				// Player 0 as the current player counts as a win. Any other player adds to the
				// loss counter kept in the mission param.
				if(pCan.m_CurPlayer == 0)
				{
					//이기면 점수 1점 준다.
					Applet.themaManager.themaStar.AddStageMissionCnt(stage, (short)1);
				}
				else
				{
					// 지면 패배시 param 1더해서 카운트해준다.
					Applet.themaManager.themaStar.AddStageMissionParam(stage, (short)1);
				}
			}
			break;
		}

		if(result > 0)
		{
			Applet.SaveFile(17, 0, 0);
		}
		
		return result;
	}
	
	public static void DrawMissionStringHorz(int x, int y, int mission_index, int lanscape)
	{
		DrawMissionStringHorz(x, y, mission_index, lanscape, 3);
	}
	public static void DrawMissionStringHorz(int x, int y, int mission_index, int lanscape, int font)
	{
		int stage = mission_index;
		int mission = mission_index % EVT_QUEST_MAXNUM;
		
		String targetStr = "";
		
		if(lanscape == 0)
		{
			targetStr = LanguageGlobal.STR_SRC_QUEST[9];
		}
		else
		{
			targetStr = LanguageGlobal.STR_SRC_QUEST[10];
		}
		
		// The "$w" and "$y" prefixes are passed as part of the text to ClbTextData.DrawString.
		String questStr = "$w" + LanguageGlobal.STR_SRC_QUEST[mission + 7];
		
		switch(mission)
		{
		case EVT_QUEST_ALLIN:
			{
				short score = Applet.themaManager.themaStar.GetStageMissionCnt(stage);
				
				questStr += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[15], targetStr, score);
			}
			break;
		case EVT_QUEST_WINLOSE:
			{
				short win = Applet.themaManager.themaStar.GetStageMissionCnt(stage);
				
				short lose = Applet.themaManager.themaStar.GetStageMissionParam(stage);
				
				int combo = win + lose;
				
				// With no games played yet, a separate string without a percentage is used, which
				// avoids dividing by zero.
				if(combo > 0)
				{
					int score = win * 100 / combo;
					
					questStr += String.format(" - " + LanguageGlobal.STR_SRC_QUEST[18], win, lose);
					questStr += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[16], targetStr, score);
				}
				else
				{
					//아직 전적이 없을 때.
					questStr += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[17], targetStr);
				}
			}
			break;
		}
		
		Applet.tempString = questStr;
		
		ClbTextData.SetFont(font);
		ClbTextData.DrawString(Applet.tempString, x, y, 1, 1, 0, -1, 0);
		// Resets the font to 3, the default the overloads pass.
		ClbTextData.SetFont(3);
	}
	
	
	//landscape == 0 or 1
	//align_type: 보상 아이콘 사이의 가로 간격.
	public static void DrawMissionitemStar(int pos_x, int pos_y, int mission_index, int landscape, int align_type, int str_pos_dy)
	{
		DrawMissionitemStar(pos_x, pos_y, mission_index, landscape, align_type, str_pos_dy, 3);
	}
	
	public static void DrawMissionitemStar(int pos_x, int pos_y, int mission_index, int landscape, int align_type, int str_pos_dy, int font)
	{
		byte oldStep = Applet.themaManager.themaStar.GetStageMissionStep(mission_index);	// 1이상때 값이 존재.
		
		// The y offsets are written relative to a base of 235, so the text line sits above the
		// icon row.
		DrawMissionStringHorz(pos_x, pos_y + 139 - 235 + str_pos_dy, mission_index, landscape, font);

		// Starting one spacing to the left puts the middle icon of the three at pos_x.
		pos_x -= align_type;
		
		for(int i = 0; i < 3; ++i)
		{
			int compensation_type = GetCompensationKind(mission_index, i);
			int compensation_cnt = GetCompensationValue(mission_index, i);
			
			Applet.DrawCompensationIcon(pos_x, pos_y + 235 - 235, compensation_type, 0, compensation_cnt);
		
			// oldStep is 1 to 3 once a step is reached. For example, with oldStep 2, stars 1 and 2
			// get flag 0 and star 3 gets flag 1.
			Applet.DrawIconStars(pos_x + 5, pos_y + 295 - 235, 1 , 1, 100, -20, i+1, i >= oldStep ? 1 : 0, Applet.imgStarIcon);
			
			//말풍선 붙이고.
			Graph.DrawImage(Applet.imgSmallBalloon, pos_x + 60, pos_y + 195 - 235, 0, 0, 0, 1, 1, 0, null);
			
			// Shows each step's target in the balloon next to its reward icon.
			Graph.DrawNum(Applet.imgNumber_Micro, pos_x + 60, pos_y + 190 - 235, 0, GetScore(mission_index, i), 1, 1, -1, false);
			
			pos_x += align_type;
		}	
	}
	
}
