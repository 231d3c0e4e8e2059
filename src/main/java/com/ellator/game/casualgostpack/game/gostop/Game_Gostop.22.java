package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class Game_Gostop implements GameInterface {
	/*
	============================================================
		멤버 변수 모음
	============================================================
	 */

	public int missionModePopupTick = 0;
	/**
	 * One slot per mission: positive is the latched success value, -10 is a failure, 0 is
	 * undecided.
	 */
	public int[] checkMissionModeSuccess = new int[10];

	private int thema = 0;

	/**
	 * Latches each mission's status into checkMissionModeSuccess, indexed by mission order. Only
	 * the thema/playMode pairs below are read; any other pair leaves the array untouched.
	 * missionCnt must not exceed 10, the array's length.
	 */
	public void CheckMissionModeState() {
		int missionCnt;
		int i, result;
		if (thema == 2) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_jc
						.GetMissionCnt(Applet.inviteData_jc.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_jc.CheckSuccess(
							Applet.inviteData_jc.curInviteData, i, false);
					// A positive result is stored only over a non-positive entry, so the first
					// success value sticks until a zero result clears it.
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						// A failure is written as -10 only when the entry is not already negative.
						// An existing negative value is kept, and a positive one is overwritten.
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						// Zero means undecided and always clears the latch, whatever was stored
						// before.
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == 1) {
			if (Applet.playMode == 2) {
				missionCnt = Applet.inviteData_det
						.GetMissionCnt(Applet.inviteData_det.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_det.CheckSuccess(
							Applet.inviteData_det.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == 0) {
			if (Applet.playMode == 2) {
				int stage = Applet.mmode_star.GetStage();
				int mPos = Applet.mmode_star.GetMissionPos();

				missionCnt = Applet.mmode_star.GetMissionCnt(stage, mPos);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.mmode_star.CheckSuccess(stage, mPos, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == 3) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_inf
						.GetMissionCnt(Applet.inviteData_inf.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_inf.CheckSuccess(
							Applet.inviteData_inf.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == 4) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_sp
						.GetMissionCnt(Applet.inviteData_sp.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_sp.CheckSuccess(
							Applet.inviteData_sp.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			} else if (Applet.playMode == 2) {
				int mode = Applet.mmode_sp.GetMode();
				int stage = Applet.mmode_sp.GetStagePos();
				int mPos = Applet.mmode_sp.GetMissionPos();

				missionCnt = Applet.mmode_sp.GetMissionCnt(mode, stage, mPos);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.mmode_sp.CheckSuccess(mode, stage, mPos, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			} else if (Applet.playMode == 3) {
				missionCnt = Applet.athleteData_sp
						.GetMissionCnt(Applet.athleteData_sp.curAthleteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.athleteData_sp.CheckSuccess(
							Applet.athleteData_sp.curAthleteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		}
	}

	public void DrawMisionModePopup(int state, boolean lock) {

		// A tick of 0 means no popup is shown.
		if (missionModePopupTick == 0)
			return;

		int add_x = 0;

		// Negative ticks run the leaving slide (tick + 15 maps -15..-1 onto 0..14). Ticks 1..14
		// run the entering slide. From 15 on, the popup rests with no offset.
		if (missionModePopupTick < 0) {
			add_x -= Applet.PopupMoveTick(35, 15, missionModePopupTick + 15, 2);
		} else if (missionModePopupTick < 15) {
			add_x -= Applet.PopupMoveTick(35, 15, missionModePopupTick, 1);
		}

		// The popup is centred horizontally on the screen, and the slide offset moves it only
		// vertically.
		DrawMisionModePopup(Graph.lcd_cw, add_x, state, lock);

	}

	public void DrawMisionModePopup(int pos_x, int pos_y, int state, boolean lock) {
		if (thema == 2) {
			DrawMisionModePopup_Jc(pos_x, pos_y, state, lock);
		} else if (thema == 1) {
			DrawMisionModePopup_Det(pos_x, pos_y, state, lock);
		} else if (thema == 0) {
			DrawMisionModePopup_Star(
					Applet.mmode_star.GetStage(),
					Applet.mmode_star.GetMissionPos(),
					pos_x,
					pos_y,
					state,
					lock);
		} else if (thema == 3) {
			DrawMisionModePopup_Inf(pos_x, pos_y, state, lock);
		} else if (thema == 4) {
			DrawMisionModePopup_Sp(pos_x, pos_y, state, lock);
		}
	}

	public void DrawMisionModePopup_Jc(int pos_x, int pos_y, int state, boolean lock) {
		int i;

		byte difficult = Applet.inviteData_jc.curInviteData.GetDifficult();
		int missionCnt = Applet.inviteData_jc
				.GetMissionCnt(Applet.inviteData_jc.curInviteData);

		// Two or fewer missions use the base height of 160, and each extra row adds 44. For
		// example, 4 missions give 160 + 2 * 44 = 248.
		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			// This equals (missionCnt - 1) * 22, which centres the rows on centerY at a 44 pitch.
			// With 3 missions the rows sit at centerY - 44, centerY and centerY + 44.
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				"한판미션 도전",
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(
					Applet.inviteData_jc.GetMissionStringByOrder(Applet.inviteData_jc.curInviteData, i,
							lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			// A negative state hides the check marks. A state of 0 queries CheckSuccess with
			// false, and any other state queries it with true.
			if (state >= 0) {
				int ret = Applet.inviteData_jc.CheckSuccess(Applet.inviteData_jc.curInviteData, i,
						state != 0);
				if (ret > 0) {
					// Frame 0 marks success and frame 1 marks failure. An undecided mission (ret
					// == 0) gets no icon.
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationIcon(
				pos_x + 288,
				pos_y + 88,
				def.dayjcCompensation_allin[difficult * 3],
				def.dayjcCompensation_allin[difficult * 3 + 1],
				def.dayjcCompensation_allin[difficult * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		// The stamp appears after state 10. For 11..19, alpha is (state - 10) * 25 and scale is
		// 100 + (20 - state) * 15. For example, state 11 gives alpha 25 at 235%, and state 19
		// gives alpha 225 at 115%. From 20 on, it is drawn at 100%.
		if (state > 10) {
			int mScale = 100;

			// gPixelOp is shared through Applet, so its kind is reset on every call. Otherwise a
			// blend set on an earlier frame or by another drawer would carry over into states 20
			// and up.
			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			if (Applet.inviteData_jc.CheckMissionClear(Applet.inviteData_jc.curInviteData) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				// The sound and the effect fire on every call made with state 19 or 20. The caller
				// must pass each of those states for only one frame, or they repeat.
				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				// Frame 4 is the clear stamp and frame 5 is the not-cleared stamp. Both use the
				// same fade-and-shrink animation.
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

	/**
	 * This is the same layout and stamp animation as the Jc popup, but it reads from
	 * inviteData_det and the InviteBox_Det reward table.
	 */
	public void DrawMisionModePopup_Det(int pos_x, int pos_y, int state, boolean lock) {
		int i;

		byte difficult = Applet.inviteData_det.curInviteData.GetDifficult();
		int missionCnt = Applet.inviteData_det
				.GetMissionCnt(Applet.inviteData_det.curInviteData);

		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				"한판미션 도전",
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(
					Applet.inviteData_det.GetMissionStringByOrder(Applet.inviteData_det.curInviteData, i,
							lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			if (state >= 0) {
				int ret = Applet.inviteData_det.CheckSuccess(Applet.inviteData_det.curInviteData, i,
						state != 0);
				if (ret > 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationIcon(
				pos_x + 288,
				pos_y + 88,
				InviteBox_Det.compensation_allin[difficult * 3],
				InviteBox_Det.compensation_allin[difficult * 3 + 1],
				InviteBox_Det.compensation_allin[difficult * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		if (state > 10) {
			int mScale = 100;

			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			if (Applet.inviteData_det.CheckMissionClear(Applet.inviteData_det.curInviteData) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

	/**
	 * Unlike the other variants, this one takes stage and missionPos explicitly. Rewards are
	 * indexed by missionPos rather than difficulty, three entries per mission position.
	 */
	public void DrawMisionModePopup_Star(
			int stage, int missionPos, int pos_x, int pos_y, int state, boolean lock) {
		int i;

		int missionCnt = Applet.mmode_star.GetMissionCnt(stage, missionPos);

		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				String.format(LanguageGlobal.STR_SRC_CODE[62], missionPos + 1),
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);

			ClbTextData.DrawString(
					Applet.mmode_star.GetMissionStringByOrder(stage, missionPos, i, lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			if (state >= 0) {
				int ret = Applet.mmode_star.CheckSuccess(stage, missionPos, i, state != 0);
				if (ret > 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationMiddleIcon(
				pos_x + 290,
				pos_y + 95,
				View_MissionMode_Star.compensation[missionPos * 3],
				View_MissionMode_Star.compensation[missionPos * 3 + 1],
				View_MissionMode_Star.compensation[missionPos * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		if (state > 10) {
			int mScale = 100;

			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			// Unlike the invite variants, this clear check is called with true as its extra flag.
			if (Applet.mmode_star.CheckMissionClear(stage, missionPos, true) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

}
