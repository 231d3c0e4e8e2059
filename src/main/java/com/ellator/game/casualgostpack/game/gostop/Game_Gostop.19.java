package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop implements GameInterface
{
	public int bCheckMissionSuccess;
	public boolean bViewBoard;
	public int gameResult_ex;
	public myImage imgBtnViewBack;
	public int m_Pro_runState;
	public int m_PushCnt;
	public int m_Winner;
	public int m_pro_tick;
	public int m_step;
	public int pushMaxNum;
	public int pushPerMulty;
	public int tick;
	public boolean viewResultQuest;
	public int[] QY = new int[30];
	public GamePlayer[] m_Player = new GamePlayer[2];
	private int thema = 0;
	public myImage[] imgTemp_play = new myImage[25];

	/**
	 * Draws the end-of-round result screen for one frame. While m_Pro_runState is not 2, the parts
	 * slide in as m_pro_tick rises; when it is 2, they slide out.
	 */
	public void PaintPlayResult(int pos_x, int pos_y)
	{
		GamePlayer pl = m_Player[m_Winner];
		int missionSuccess;
		// Any thema outside 0..4 forces missionSuccess to 0, which disables every mission button
		// below.
		if (thema == 2) {
			def.character[m_Player[1].gameCha.cha_kind].charControl_jc.DrawMentDirectFitFrame((pos_x - 275) + 60, QY[6] + 60, 300, 1, 0, 0, 0, 1, 3);
			missionSuccess = bCheckMissionSuccess;
		}
		else if (thema == 0 || thema == 1 || thema == 3 || thema == 4) {
			missionSuccess = bCheckMissionSuccess;
		}
		else {
			missionSuccess = 0;
		}
		// horizontal slide of the result panel
		int QX;
		if (m_Pro_runState != 2) {
			QX = pos_x - Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
		}
		else {
			// The exit tick is clamped at -5 and shifted by 5, so it starts at 0. For example,
			// tick -8 gives 0 and tick 3 gives 8.
			QX = pos_x + Applet.PopupMoveTick(150, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
		}
		int baseY = pos_y + (Graph.lcd_ch - 60 - 120);

		// One angle per card slot. m_CardCount must not exceed 10, or ang[i3] runs past the array.
		int[] ang = { 355, 0, 355, 5, 350, 20, 355, 15, 0, 10 };
		int cardOffsetY;
		// Cards drop in from above. Tick 0 gives -350, tick 4 gives -70, and from tick 5 on they
		// are in place.
		if (m_Pro_runState != 2 && m_pro_tick < 5) {
			cardOffsetY = -((5 - m_pro_tick) * 70);
		}
		else {
			cardOffsetY = 0;
		}
		for (int i3 = 0; i3 < m_Player[1].m_CardCount; i3++) {
			// Slots holding 100 are skipped and leave a gap in the fan.
			if (m_Player[1].m_MyCard[i3] != 100) {
				DrawBigCard(Graph.lcd_w - 60 - (i3 * 80), QY[1] + 70 + (i3 * 10) + cardOffsetY, ang[i3], m_Player[1].m_MyCard[i3], 0, 0, 0L, 0L, false);
			}
		}
		// A specialBuy of 0..3 draws only the special panel and returns at once. The board, the
		// buttons, the push popups and the item notice are then skipped for that frame.
		if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
			int specialY = Graph.lcd_ch + 350;
			Graph.DrawImage(imgTemp_play[8], QX - 20, specialY, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgTemp_play[9], QX, specialY - 175, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, QX + 300, specialY - 550, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[8], QX, specialY - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
			return;
		}
		if (thema == 0 && Applet.themaManager.themaStar.GetWomanVisual() == 1) {
			int charX = Graph.lcd_cw;
			if (m_Pro_runState != 2) {
				charX -= Applet.PopupMoveTick(75, 15, m_pro_tick - 5, 1);
			}
			else {
				charX += Applet.PopupMoveTick(200, 15, (m_pro_tick < -3 ? -3 : m_pro_tick) + 3, 2);
			}
			int charY = QY[2] - 4 - 50;
			Graph.DrawImageScale(Applet.imgLightLineHorz, charX, charY + 1, 0, 1, 0, 150, 150, 1, 1, 0, 0, null);
			int tempStarIndex = def_star.GetBaseCharIndex(m_Player[1].gameCha.cha_kind);
			charY -= def_star.NPC_Y_OFFSET[tempStarIndex];
			GameMain.sceneChar.Draw(null, charX, charY);
		}
		int btnY = (Graph.lcd_h - 90 - 120);
		if (!bViewBoard) {
			if (viewResultQuest) {
				int questY = baseY - 242;
				Applet.DrawCommonPopup(QX + 40, questY - 15, 560, 172, 1, 0, 1, -1, -1, 240, null, null);
				ClbTextData.SetFont(4);
				Applet.DrawOutlineString(QX - 200, questY + 50, 0, 1, -1L, 0L, LanguageGlobal.STR_SRC_CODE[23], 1);
				Applet.DrawOutlineString(QX - 200, questY + 100, 0, 1, -1L, 0L, (Applet.stepQuest.GetStepLevel() + 1) + LanguageGlobal.STR_SRC_CODE[24], 1);
				for (int j = 0; j < 3; j++) {
					byte kind = Applet.dayQuest.quest[j].GetKind();
					Graph.DrawImage(Applet.imgQuestIcon, QX - 80 + (j * 130), questY + 47, kind, 0, 0, 1, 1, 0, null);
					Applet.tempString = Applet.dayQuest.quest[j].GetCurCnt() + "/" + Applet.dayQuest.quest[j].GetGoalCnt();
					Applet.DrawOutlineString(QX - 60 + (j * 130), questY + 50, 0, 1, Applet.dayQuest.quest[j].GetSuccess() <= 1 ? -1L : -12714497L, 0L, Applet.tempString, 1);
					int level = Applet.stepQuest.GetStepLevel();
					byte stepKind = StepQuest.stepQuest_kind[level][j];
					int goal = StepQuest.stepQuest_goal[level][j];
					Graph.DrawImage(Applet.imgQuestIcon, QX - 80 + (j * 130), questY + 97, stepKind, 0, 0, 1, 1, 0, null);
					Applet.tempString = Applet.stepQuest.quest[j].GetCurCnt() + "/" + goal;
					Applet.DrawOutlineString(QX - 60 + (j * 130), questY + 100, 0, 1, Applet.stepQuest.quest[j].GetSuccess() <= 1 ? -1L : -12714497L, 0L, Applet.tempString, 1);
				}
				ClbTextData.SetFont(3);
				Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 300, questY + 5, 0, 2, 0, 1, 1, 0, null, 1, 0, 0, 0);
			}
			long money;
			if (thema == 2) {
				money = def.npcData.GetMoney();
			}
			else {
				if (thema == 1) {
					money = def_det.npcData.GetMoney();
				}
				else {
					if (thema == 0) {
						money = def_star.npcData.GetMoney();
					}
					else {
						if (thema == 3) {
							money = def_inf.npcData.GetMoney();
						}
						else {
							if (thema == 4) {
								money = def_sp.npcData.GetMoney();
							}
							else {
								money = 0L;
							}
						}
					}
				}
			}
			// If either side has no money, a single button replaces the whole row. Its label
			// depends only on whether the NPC still has money.
			if (def.defaultHeroData.GetMoney() <= 0L || money <= 0L) {
				Applet.DrawBtnCommString(QX, btnY - 5, 0, money > 0L ? LanguageGlobal.STR_SRC_CODE[25] : LanguageGlobal.STR_SRC_CODE[26], 17, 0, 0);
			}
			else {
				int btnX = Graph.lcd_cw;
				if (m_Pro_runState != 2) {
					btnX += Applet.PopupMoveTick(25, 15, m_pro_tick, 1);
				}
				else {
					btnX += Applet.PopupMoveTick(50, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
				}
				if (thema == 2 && Applet.playMode == 1 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == 3 && Applet.playMode == 1 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == 1 && Applet.playMode == 2 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == 0 && Applet.playMode == 2 && missionSuccess > 0) {
					// With fewer than 3 clears on this stage, two buttons are shown side by side.
					// Otherwise a single centred one is shown.
					if (Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) < 3) {
						Applet.DrawBtnCommString(btnX + 160, btnY + (Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[60], 16, 0, 0);
						Applet.DrawBtnCommString(btnX - 160, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 3, LanguageGlobal.STR_SRC_CODE[29], 16, 0, 0);
					}
					else {
						Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
					}
				}
				else if (thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) && missionSuccess > 0) {
					if (Applet.playMode == 2 && Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) < 3) {
						Applet.DrawBtnCommString(btnX + 160, btnY + (Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[60], 16, 0, 0);
						Applet.DrawBtnCommString(btnX - 160, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 3, LanguageGlobal.STR_SRC_CODE[29], 16, 0, 0);
					}
					else {
						Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
					}
				}
				else {
					// replay button
					int replayMove = Applet.CheckChangeMove(15, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					// gPixelOp is shared, so its kind is cleared here. The replay button is then
					// drawn plain unless a count before replay is pending.
					Applet.gPixelOp.kind = 0;
					if (Applet.itemBox.GetCntBeforeReplay() > 0) {
						PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
					}
					if (Applet.itemBox.GetCheckItemReplay() != 1) {
						Graph.DrawImage(Applet.imgBtnComm, btnX - 260, btnY + replayMove, 0, 1, 0, 1, 1, 0, Applet.gPixelOp);
					}
					else {
						Graph.DrawImage(Applet.imgBtnComm, btnX - 260, btnY + replayMove, 0, 4, 0, 1, 1, 0, Applet.gPixelOp);
						Graph.DrawImage(Applet.imgItemCheckCircle, btnX - 190, (btnY - 35) + replayMove, 0, 0, 0, 1, 1, 0, null);
						Graph.DrawImage(Applet.imgNumber_itemCheck, btnX - 189, (btnY - 34) + replayMove, 11, 0, 0, 1, 1, 0, null);
					}
					Applet.DrawOutlineString(btnX - 260, btnY + 3 + replayMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "다시치기", 2, 4);
					Applet.DrawItemCheckNum(btnX - 335, (btnY - 30) + replayMove, Applet.itemBox.GetReplayCnt());
					// push button, only for the winning player while pushes remain
					if (m_Winner == 0 && m_PushCnt < pushMaxNum && tick > -20) {
						int pushMove = Applet.CheckChangeMove(14, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
						Graph.DrawImage(Applet.imgBtnComm, btnX - 85, btnY + pushMove, 0, 1, 0, 1, 1, 0, null);
						Applet.tempString = "밀기";
						// Below step 2, the label shows the multiplier one push ahead (m_PushCnt +
						// 1). From step 2 on, it shows m_PushCnt as it is.
						if (m_step < 2) {
							Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt + 1, pushPerMulty, 1);
						}
						else {
							Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
						}
						Applet.DrawOutlineString(btnX - 85, btnY + 3 + pushMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, Applet.tempString, 2, 4);
					}
					int nextMove = Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgBtnComm, btnX + 90, btnY + nextMove, 0, 1, 0, 1, 1, 0, null);
					Applet.DrawOutlineString(btnX + 90, btnY + 3 + nextMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "다음판", 2, 4);
					int exitMove = Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgBtnComm, btnX + 265, btnY + exitMove, 0, 1, 0, 1, 1, 0, null);
					Applet.DrawOutlineString(btnX + 265, btnY + 3 + exitMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "나가기", 2, 4);
				}
			}
			// This mirrors the thema/playMode pairs of the mission button branches above. Keep
			// both in step when adding a mode.
			if ((thema == 2 && Applet.playMode == 1)
					|| (thema == 3 && Applet.playMode == 1)
					|| (thema == 1 && Applet.playMode == 2)
					|| (thema == 0 && Applet.playMode == 2)
					|| (thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3))) {
				int popupMove;
				if (m_Pro_runState != 2) {
					popupMove = Applet.PopupMoveTick(25, 15, m_pro_tick, 1);
				}
				else {
					popupMove = Applet.PopupMoveTick(50, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
				}
				// While sliding out, 100 is passed in place of m_pro_tick.
				DrawMisionModePopup(Graph.lcd_cw, 5 - popupMove, m_Pro_runState != 2 ? m_pro_tick : 100, true);
			}
			int boardY = baseY - 70;
			int exHeight;
			// The ex result adds 240 px to the board height. Both fills, the lower light line and
			// the frame grow with it.
			if (gameResult_ex == 1) {
				exHeight = 240;
			}
			else {
				exHeight = 0;
			}
			// gPixelOp is set again before each fill, because the same object carries the colour
			// for both rectangles.
			PixelOp.set(Applet.gPixelOp, 1, 180, -16760065L);
			Graph.FillRect_Ex(QX, boardY, 640, exHeight + 260, 1, 0, 0, Applet.gPixelOp);
			PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
			Graph.FillRect_Ex(QX, boardY + 60, 650, exHeight + 140, 1, 0, 0, Applet.gPixelOp);
			Graph.DrawImage(Applet.imgLightLineHorz, QX, boardY + 60, 0, 1, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgLightLineHorz, QX, boardY + 200 + exHeight, 0, 1, 0, 1, 1, 0, null);
			Applet.DrawCommonPopup(QX, boardY - 15, 670, exHeight + 285, 1, 0, 0, -1, -1, -1, null, null);
			// win title animation: x shift, scale and flash
			int shiftX = 0;
			int scale = 100;
			// Cleared every frame so the flash only shows during the winner's animation ticks.
			Applet.gPixelOp_2.kind = 0;
			if (m_Winner == 0 && m_Pro_runState != 2) {
				// Ticks 16-19 grow scale by 10 per tick (tick 19 gives 140). Ticks 20-22 hold 150
				// with a 50 px shift. Ticks 23-24 shrink by 20 per tick (tick 24 gives 120). The
				// flash alpha is (tick-20)*40, for example 160 at tick 24.
				if (m_pro_tick > 15 && m_pro_tick < 25 && m_Winner == 0) {
					if (m_pro_tick < 20) {
						scale = 100 + ((m_pro_tick - 15) * 10);
						shiftX = 0 + ((m_pro_tick - 15) * 10);
					}
					else if (m_pro_tick > 22) {
						scale = 100 + ((25 - m_pro_tick) * 20);
						shiftX = 0 + ((25 - m_pro_tick) * 20);
					}
					else {
						scale = 150;
						shiftX = 50;
					}
					if (m_pro_tick > 20) {
						PixelOp.set(Applet.gPixelOp_2, 4, (m_pro_tick - 20) * 40, -256L);
					}
				}
				// The bounce runs 25-27 down to 88, 28-32 up to 108, then 33-34 back to 100.
				if (m_pro_tick >= 25 && m_pro_tick < 28) {
					scale = 100 - ((m_pro_tick - 24) * 4);
				}
				else if (m_pro_tick >= 28 && m_pro_tick < 33) {
					scale = 88 + ((m_pro_tick - 27) * 4);
				}
				else if (m_pro_tick >= 33 && m_pro_tick < 35) {
					scale = 108 - ((m_pro_tick - 32) * 4);
				}
				if (m_pro_tick >= 25 && m_pro_tick < 30) {
					PixelOp.set(Applet.gPixelOp_2, 4, 200, -256L);
				}
				// The flash holds at 200 for ticks 25-29, then fades from 220 at tick 30 to 22 at
				// tick 39.
				if (m_pro_tick >= 30 && m_pro_tick < 40) {
					PixelOp.set(Applet.gPixelOp_2, 4, (40 - m_pro_tick) * 22, -256L);
				}
			}
			// Frame 0 of the title is used when player 0 won, frame 1 otherwise.
			Graph.DrawImageScale(imgTemp_play[1], (QX - 220) + shiftX, boardY, 0, m_Winner == 0 ? 0 : 1, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp_2);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 220, boardY, 0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);
			Applet.DrawOutlineString(QX + 220, boardY + 3, 1, 1, -1L, -12841721L, gameResult_ex == 0 ? LanguageGlobal.STR_SRC_CODE[30] : LanguageGlobal.STR_SRC_CODE[31], 2, 4);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 75, boardY, 0, 1, 0, 1, 1, 0, null, 12, 0, 0, 0);
			Applet.DrawOutlineString(QX + 75, boardY + 3, 1, 1, -1L, -12841721L, !viewResultQuest ? LanguageGlobal.STR_SRC_CODE[32] : LanguageGlobal.STR_SRC_CODE[33], 2, 4);
			DrawResultSimple(QX, boardY + 110);
			int viewX;
			if (thema == 0) {
				viewX = Graph.lcd_cw + 160;
			}
			else {
				viewX = Graph.lcd_cw + 280;
			}
			// Entering, the view button starts 250 px to the right at tick 0 and settles at tick
			// 5. Leaving, it moves 50 px per tick from tick 0 on.
			if (m_Pro_runState != 2) {
				int slide = m_pro_tick;
				if (slide > 5) {
					slide = 5;
				}
				viewX += (5 - slide) * 50;
			}
			else {
				viewX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
			}
			int viewY = QY[2] - 30;
			Graph.DrawImage(imgBtnViewBack, viewX, viewY + (Applet.CheckChangeMove(24, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, 0, 0, 1, 1, 0, null);
			if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
				// Uses the same slide rule as the view button so both move together.
				int rvX = Graph.lcd_cw + 260;
				if (m_Pro_runState != 2) {
					int slide = m_pro_tick;
					if (slide > 5) {
						slide = 5;
					}
					rvX += (5 - slide) * 50;
				}
				else {
					rvX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
				}
				Applet.netManager.adControl.DrawRvBtn(rvX, baseY + 250, 10, 0, 0, 0, null);
			}
			// The gift badge is drawn only when button 9 is active and at least one gift of any
			// kind is waiting.
			if (TouchScreen.CheckBtnIndexByKey(9, 0, 0) >= 0) {
				int giftCnt = Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt();
				if (giftCnt > 0) {
					int giftX = Graph.lcd_cw + 90;
					if (m_Pro_runState != 2) {
						giftX += Applet.PopupMoveTick(15, 15, m_pro_tick, 1);
					}
					else {
						giftX += Applet.PopupMoveTick(40, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
					}
					int giftY = baseY + 240;
					int giftMove = Applet.CheckChangeMove(9, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgIconBtnBottom, giftX, giftY + giftMove, 0, 1, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgSmallBalloon, giftX + 30, (giftY - 45) + giftMove, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Micro, giftX + 30, (giftY - 49) + giftMove, 0, giftCnt, 1, 1, -1, false);
				}
			}
		}
		else {
			// With the board hidden, only the view button is drawn, using frame 1 instead of 0.
			int viewX;
			if (thema == 0) {
				viewX = Graph.lcd_cw + 160;
			}
			else {
				viewX = Graph.lcd_cw + 280;
			}
			if (m_Pro_runState != 2) {
				int slide = m_pro_tick;
				if (slide > 5) {
					slide = 5;
				}
				viewX += (5 - slide) * 50;
			}
			else {
				viewX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
			}
			int viewY = QY[2] - 30;
			Graph.DrawImage(imgBtnViewBack, viewX, viewY + (Applet.CheckChangeMove(24, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, 1, 0, 1, 1, 0, null);
		}
		// This popup is timed by tick, not m_pro_tick. Positive ticks slide it in; non-positive
		// ones slide it out from 15 + tick.
		if (m_step == 1) {
			int popupX = Graph.lcd_cw;
			int popupY = Graph.lcd_ch - 60;
			if (tick > 0) {
				popupX += Applet.PopupMoveTick(75, 15, tick, 1);
			}
			else {
				popupX += Applet.PopupMoveTick(75, 15, 15 + tick, 2);
			}
			ClbTextData.SetTextIndex(1);
			Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 10, 8, 220, "이번판 밀기");
			Graph.SetColor(0xFF000000);
			ClbTextData.DrawCurPageText(popupX, popupY - 30, 1, 1, cons.TEXT_GAP_LARGY, -1);
			// The text index is restored to 0 so later text drawing is not left on page set 1.
			ClbTextData.SetTextIndex(0);
		}
		else if (m_step == 2) {
			int popupX = Graph.lcd_cw;
			int popupY = Graph.lcd_ch - 60;
			if (m_Pro_runState != 2) {
				popupX += Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
			}
			else {
				popupX += Applet.PopupMoveTick(75, 15, 10 + m_pro_tick, 2);
			}
			Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 1, 8, 220, "밀기적용");
			Graph.SetColor(-1);
			// Both cases show the same multiplier from m_PushCnt. Only the opponent's case adds
			// the extra line and shifts the text by 20 px.
			if (m_Winner == 0) {
				Applet.infoString = String.format("다음판 밀기 %d 배", Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
				Applet.DrawOutlineString(popupX, popupY, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
			}
			else {
				Applet.DrawOutlineString(popupX, popupY - 20, 1, 1, -16777216L, 0L, "상대방이 밀기를 했습니다", 1, 4);
				Applet.infoString = String.format("다음판 밀기 %d 배", Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
				Applet.DrawOutlineString(popupX, popupY + 20, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
			}
		}
		// Drawn last so the item notice sits above every other result element.
		Applet.itemBox.DrawNoticeItemExplain();
	}
}
