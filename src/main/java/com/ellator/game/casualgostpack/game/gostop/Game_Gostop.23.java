package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class Game_Gostop implements GameInterface
{

	// Draws the mission popup for invite data: the mission list with check marks,
	// the difficulty compensation icon and, for checkFlag > 10, the clear animation.
	public void DrawMisionModePopup_Inf(int pos_x, int pos_y, int checkFlag, boolean isReverseCheck)
	{
		byte difficulty	= Applet.inviteData_inf.curInviteData.GetDifficult();
		int missionCnt	= Applet.inviteData_inf.GetMissionCnt(Applet.inviteData_inf.curInviteData);
		int boxHeight = 160;
		// Two missions fit the base 160 px box. Each further mission adds one 44 px row, so 4
		// missions give 248.
		if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
		int boxX = pos_x;
		int boxY = pos_y;

		// This is the box centre moved 3 px down. The rows and the clear stamp are placed around
		// it.
		int mainY = boxY + (boxHeight >> 1) + 3;

		int missionY;
		// The first row starts above the centre so that the rows, 44 px apart, sit centred on
		// mainY. With 3 missions it starts 44 px up; with 4, 66 px up.
		if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
		else missionY = mainY;

		Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

		int color = 0xffc3fcff;
		int outlineColor = 0xff004260;
		Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "한판미션 도전", 2, 2);

		for (int i = 0; i < missionCnt; i++)
		{
			// A divider sits above every row except the first.
			if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(Applet.inviteData_inf.GetMissionStringByOrder(Applet.inviteData_inf.curInviteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

			// A negative checkFlag shows no marks. A checkFlag of 0 asks CheckSuccess with false;
			// any other value asks with true.
			if(checkFlag >= 0)
			{
				int ret = Applet.inviteData_inf.CheckSuccess(Applet.inviteData_inf.curInviteData, i, checkFlag!=0);
				// Frame 0 marks a success and frame 1 a failure. A result of 0 leaves the row
				// unmarked.
				if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
				else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
			}
			missionY += 44;
		}

		// The compensation table holds three values per difficulty, so difficulty 2 reads entries
		// 6, 7 and 8.
		Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);


		if(checkFlag > 10)
		{
			// gPixelOp belongs to Applet and is used elsewhere, so kind is reset before it is set
			// up for this stamp.
			Applet.gPixelOp.kind = 0;
			int zoomRate;
			// Frames 11 to 19 fade the stamp in while shrinking it. At 11 the alpha is 25 and the
			// zoom 235%; at 19 the alpha is 225 and the zoom 115%. From 20 on the zoom stays at
			// 100%.
			if(checkFlag < 20)
			{
				PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
				zoomRate = 100 + (20-checkFlag)*15;
			}
			else zoomRate = 100;

			if(Applet.inviteData_inf.CheckMissionClear(Applet.inviteData_inf.curInviteData) > 0)
			{
				// Frame 4 is the cleared stamp and frame 5 the failed one.
				Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				// The sounds and the effect fire only on the exact values 19 and 20, so checkFlag
				// has to pass through them for these to play.
				if(checkFlag == 19) Sound.SetEf(10);
				else if(checkFlag == 20)
				{
					Sound.SetEf(39);
					Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
				}
			}
			else
			{
				Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
	}

	// Draws the mission popup for the current play mode (1: invite, 2: mission mode, 3: athlete).
	public void DrawMisionModePopup_Sp(int pos_x, int pos_y, int checkFlag, boolean isReverseCheck)
	{
		// This base popup is drawn in every mode. Modes 1 to 3 then draw over it at their own
		// height; any other mode shows only this empty 160 px box.
		Applet.DrawCommonPopup(pos_x, pos_y, 700, 160, 1, 0, 0, -1, -1, 1, null, null);

		if(Applet.playMode == 1)
		{

			// Same layout as DrawMisionModePopup_Inf, but reading inviteData_sp.
			byte difficulty = Applet.inviteData_sp.curInviteData.GetDifficult();
			int missionCnt = Applet.inviteData_sp.GetMissionCnt(Applet.inviteData_sp.curInviteData);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "한판미션 도전", 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.inviteData_sp.GetMissionStringByOrder(Applet.inviteData_sp.curInviteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.inviteData_sp.CheckSuccess(Applet.inviteData_sp.curInviteData, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);


			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				if(Applet.inviteData_sp.CheckMissionClear(Applet.inviteData_sp.curInviteData) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
		}
		else if(Applet.playMode == 2)
		{
			int round = Applet.mmode_sp.GetMode();
			int section	= Applet.mmode_sp.GetStagePos();
			int stage = Applet.mmode_sp.GetMissionPos();
			int missionCnt = Applet.mmode_sp.GetMissionCnt(round, section, stage);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			// The stage index is zero-based, so the title shows stage + 1.
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, String.format(LanguageGlobal.STR_SRC_CODE[62], stage +1), 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.mmode_sp.GetMissionStringByOrder(round, section, stage, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.mmode_sp.CheckSuccess(round, section, stage, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			// Here the reward depends on the stage rather than a difficulty, with three table
			// entries per stage.
			Applet.DrawCompensationMiddleIcon(boxX + 290, pos_y + 95, View_MissionMode_Sp.compensation[stage*3], View_MissionMode_Sp.compensation[stage*3+1], View_MissionMode_Sp.compensation[stage*3+2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);

			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				// This mode passes true to CheckMissionClear.
				if(Applet.mmode_sp.CheckMissionClear(round, section, stage, true) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
		}
		else if(Applet.playMode == 3)
		{
			byte difficulty = Applet.athleteData_sp.curAthleteData.GetDifficult();
			int missionCnt = Applet.athleteData_sp.GetMissionCnt(Applet.athleteData_sp.curAthleteData);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "대표선수 미션 도전", 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.athleteData_sp.GetMissionStringByOrder(Applet.athleteData_sp.curAthleteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.athleteData_sp.CheckSuccess(Applet.athleteData_sp.curAthleteData, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			// The reward icon shows only while the current round has not passed the round given by
			// GetStar3Round.
			if(Applet.athleteData_sp.GetRound() <= Applet.athleteData_sp.curAthleteData.GetStar3Round()) Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);

			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				if(Applet.athleteData_sp.CheckMissionClear(Applet.athleteData_sp.curAthleteData) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
	}

}
