/*
 * Shows the pre-game popup for a star stage, with stage number, star gauge, NPC, optional NPC
 * money and start/close buttons, and decides whether play may begin. changeRunState drives it:
 * START loads images and slides the board in, and after 15 ticks RUN enables touch and input. In
 * RUN, close leads to BACK and start leads to GO; 15 ticks later Update frees the images and
 * returns -1 or 1. In play modes other than 0, start is refused for stages with three stars, and
 * stages other than the challenge stage redirect to screen 40.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.gostop.EventQuest_Star;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_GamePrepare_Star 
{
	public static final int STATE_START		= 0;
	public static final int STATE_RUN		= 1;
	public static final int STATE_BACK		= 3;
	public static final int STATE_GO		= 4;

	/**
	 * Phase from the STATE_ constants; tick counts frames since the last changeRunState.
	 */
	public int runState;
	public int tick;
	/**
	 * Counted down by Update each frame while positive.
	 */
	public int itemView_tick;
	
	
	public	int			itemSelect;				
	
	public myImage imgBoard;
	public myImage imgGage;
	public myImage imgStar;
	public myImage imgStarFrame;
	
	/**
	 * Always begins in STATE_START, which loads the images.
	 */
	public void init()
	{
		itemView_tick = 0;
		itemSelect = -1;
		changeRunState(STATE_START);
		// Only NPC indices from 2 to 193 get their motion and draw state reset.
		if (def_star.curNpcIndex >= 2 && def_star.curNpcIndex < 194)
		{
			def_star.ChangeMotion(def_star.curNpcIndex, 0, 0);
			def_star.GetGameCharByIndex(def_star.curNpcIndex).draw_state = 0;
		}
	}
	
	/**
	 * All four images load together, so a non-null board means the rest are loaded too.
	 */
	public void Load()
	{
		if (imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(659, 0, 0);
			imgGage = ClbLoader.CreateImage(604, 15, 0);
			imgStar = ClbLoader.CreateImage(605, 15, 0);
			imgStarFrame = ClbLoader.CreateImage(606, 15, 0);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgGage);
		imgGage = null;
		cons.SAFE_DELETE_IMAGE(imgStar);
		imgStar = null;
		cons.SAFE_DELETE_IMAGE(imgStarFrame);
		imgStarFrame = null;
		ClbUtil.SystemGC();
	}

	
	/**
	 * The parameters are not read. The close (17) and start (16) buttons sit at lcd_ch+435, the
	 * same height as the y+970 buttons drawn in Paint.
	 */
	public void TouchSetting(int menu_count, int menu_count_top)
	{
		TouchScreen.initTouch();
		
		Applet.SetTouchMenuPay_Star(0);
		
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+240, Graph.lcd_ch-535+970, 80, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-535+970, 280, 80, 1, 1, 0, 0);
	}

	
	public void InputKey(int keyAct)
	{
		if (keyAct == 0) return;
		
		// Input is ignored while the popup slides in or out.
		if (runState != STATE_RUN) return;
		
		// The pay menu gets the touch first; the close and start keys are checked only when it
		// does not take it.
		if (Applet.CheckTouchMenuPay_Star() == false)
		{
			if (Applet.KeyPressCheck(17))
			{
				TouchScreen.DeleteClrBtn();
				changeRunState(STATE_BACK);
				Applet.ChangeMoveTick(-5, 17);
			}
			else if (Applet.KeyPressCheck(16))
			{
				Applet.ChangeMoveTick(-5, 16, 0, false);

				// Mode 0 starts directly; the checks below apply only in other modes.
				if (Applet.playMode != 0)
				{
					int stage = Applet.themaManager.themaStar.GetCurStage();
					
					// 별 3개를 모두 얻은 스테이지는 진행하지 않음
					if (Applet.themaManager.themaStar.GetStarStory(stage) >= 3)
					{
						Applet.KeyPressReset();
						return;
					}
					
					// 도전 모드로 갈 수 있는지 검사
					if (Applet.themaManager.themaStar.GetChallengeStageindex() != stage)
					{
						// A negative challenge index opens screen 40 with argument 7, any other
						// mismatch with argument 8.
						if (Applet.themaManager.themaStar.GetChallengeStageindex() < 0)
						{
							Applet.changeNextScreenDirect(40, 1, 0, 7);
						}
						else
						{
							Applet.changeNextScreenDirect(40, 1, 0, 8);
						}
						// Needed here because the early return skips the reset at the end of the
						// method.
						Applet.KeyPressReset();
						return;
					}
				}
				TouchScreen.DeleteClrBtn();
				changeRunState(STATE_GO);
				Sound.SetEf(1);
			}
		}
		
		Applet.KeyPressReset();
	}
	
	/**
	 * Returns -1 after closing, 1 after starting, and 0 on every other frame; both exits free the
	 * images first.
	 */
	public int Update()
	{
		tick++;
		
		if (itemView_tick > 0) itemView_tick--;
		
		switch(runState)
		{
		case STATE_START :
			if (tick > 15) changeRunState(STATE_RUN);
			break;
			
		case STATE_BACK :
		case STATE_GO :
			if (tick > 15)
			{
				Free();
				
				if (runState == STATE_BACK)
					return -1;
				
				return 1;
			}
			break;
		}

		
		return 0;
	}
	
	/**
	 * Resets tick so each phase's 15-tick timing starts from zero.
	 */
	public void changeRunState(int state)
	{
		tick = 0;
		runState = state;
		switch(runState)
		{
		case STATE_START : Load(); break;
		case STATE_RUN : Applet.TouchSetting(0, 0); 	break;
		}
	}
	

	/**
	 * The board slides in during START and out during BACK; GO keeps it in place and fades the
	 * screen instead.
	 */
	public void Paint()
	{
		int x = Graph.lcd_cw, y = Graph.lcd_ch-535;
		int stage;
		byte starCount;
		
		stage = Applet.themaManager.themaStar.GetCurStage();
		starCount = Applet.themaManager.themaStar.GetStarStory(stage);
		
		switch(runState)
		{
		case STATE_START : x += Applet.PopupMoveTick(75, 15, tick, 1); break;
		case STATE_BACK : x += Applet.PopupMoveTick(75, 15, tick, 2); break;
		}
		
		Graph.DrawImage(imgBoard, x, y, 0, 0, 0, 1, 0, 0, null);
		Graph.DrawImage(Applet.imgTitleBand, x, y+35, 0, 0, 0, 1, 1, 0, null);
		// Stages are shown counting from 1.
		Applet.tempString = (stage+1) + " 스테이지";
		Applet.DrawOutlineString(x+30, y+35, 1, 1, -1978702L, -15990269L, Applet.tempString, 2, 5);
	
		EventQuest_Star.DrawMissionitemStar(x+1, y+822, stage, 1, 150, 0);
		// Clips the NPC strip to the board's portrait area.
		Graph.SetClip(x-3, y+583, 488, 400, 1, 2);
		def_star.DrawStrip(def_star.curNpcIndex, x, y+900, 100, -1, 3, true, null);
		Graph.ResetClip();

		int imgW, imgH;
		int dx = x-295;
		int dy = y+190;
		imgW = myImage.getWidth_Image(imgGage, 0);
		imgH = myImage.getHeight_Image(imgGage, 0);
		Graph.DrawImage(imgGage, dx, dy, 0, 1, 0, 0, 1, 0, null);

		// 별이 3개면 게이지 전체, 아니면 별 개수에 맞춰 일부만 그림
		if (starCount >= 3)
		{
			// Three stars fill the whole gauge; one star fills 115 pixels and two fill 290, adding
			// 175 per extra star.
			Graph.DrawImagePart(imgGage, dx, dy, imgW, imgH, 0, 0, 0, 0, 0, 0, 1, 0, null);
		}
		else if (starCount > 0)
		{
			Graph.DrawImagePart(imgGage, dx, dy, 115+((starCount-1)*175), imgH, 0, 0, 0, 0, 0, 0, 1, 0, null);
		}
		
		for (int i = 0; i < 3; i++)
		{
			dx = x-175+(i*175);
			// The middle star is raised by 20.
			dy = y+180-(i == 1 ? 20 : 0);
			if (i < starCount)
			{
				Graph.DrawImage(imgStar, dx, dy, 0, i, 0, 1, 1, 0, null);
			}
			else
			{
				Graph.DrawImage(imgStarFrame, dx, dy, 0, i, 0, 1, 1, 0, null);
			}

		}

		// NPC 보유 머니 출력
		if (Applet.playMode == 0
			|| Applet.themaManager.themaStar.GetCurStage() == Applet.themaManager.themaStar.GetChallengeStageindex())
		{
			// Money is shown in mode 0, or when the current stage is the challenge stage.
			Graph.DrawImage(Applet.imgCommGage, x, y+605, 0, 1, 0, 1, 1, 0, null);
			Applet.tempString = "$y" + LanguageGlobal.STR_SRC_ETC_2[53] + ": $w" + Applet.ConvertMoneyString(def_star.npcData.GetMoney(), 1);
			ClbTextData.DrawString(Applet.tempString, x, y+608, 1, 1, 0, -1, 0);
		}
		
		if (Applet.playMode == 0)
		{
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y+970, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x, y+970, 1, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
		}
		else
		{
			if (Applet.themaManager.themaStar.GetChallengeStageindex() == stage)
				Applet.DrawBtnCommString(x, y+970, 3, LanguageGlobal.STR_SRC_MISSION_STAR[1], 16, 0, 0);
			else
				Applet.DrawBtnCommString(x, y+970, 3, LanguageGlobal.STR_SRC_MISSION_STAR[2], 16, 0, 0);
		}

		// Close button at x+240, matching touch key 17.
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, x+240, y+970, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 26, 0);
		
		if (runState == STATE_GO)
		{
			// The overlay value grows by 50 per tick, reaching 250 at tick 5, as the screen fades
			// before Update returns 1.
			PixelOp.set(Applet.gPixelOp, 1, 50*tick, 0xff000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);		
		}
	}
}
