/*
 * Runs a page that lists 17 stat rows, each raised one step at a time for coins up to step 10,
 * with a slide-in popup reporting each upgrade. init enters START, which loads the images. Update
 * moves START to RUN and END to Free after 15 ticks, and returns 1 once the page is done, while a
 * parallel popup state machine slides the popup in and out. TouchSetting places buttons at the
 * same coordinates where Paint draws them, and InputKey spends coins, saves and opens the popup.
 * Images exist only between Load and Free, so Paint must run only between them.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_HeroPage_Det
{
	/**
	 * Page phase: START slides in, RUN takes input, END slides out; tick counts frames since the
	 * last ChangeState.
	 */
	public int state;
	final public static int STATE_START = 0;
	final public static int STATE_RUN = 1;
	final public static int STATE_END = 2;
	public int tick;

	/**
	 * Popup shown over the rows, or POPUP_NONE; popupState and popupTick run a separate
	 * slide-in/out cycle for it.
	 */
	public int popupType;
	final public static int POPUP_NONE = 0;
	final public static int POPUP_HEROSKILL_UPGRADE = 1;
	final public static int POPUP_STATE_START = 0;
	final public static int POPUP_STATE_RUN = 1;
	final public static int POPUP_STATE_END = 2;
	public int popupState;
	public int popupTick;

	/**
	 * imgPopup doubles as the loaded flag: Load creates the set only while it is null, and Free
	 * nulls every image so a later Load recreates them.
	 */
	myImage imgPopup;	
	myImage imgHero;			// 정보창 주인공 그림
	myImage imgHeroBtnMax;
	myImage imgDecoLine;
	myImage imgHorzLine;
	
	public void init()
	{
		// Clears any popup first, which rebuilds the touch buttons, then enters START, which loads
		// the images.
		ChangePopup(POPUP_NONE, 0, 0, 0);
		ChangeState(STATE_START);
	}
	
	public void Load()
	{
		if(imgPopup == null)
		{
			imgPopup = ClbLoader.CreateImage(631, 0, 0);
			imgHero = ClbLoader.CreateImage(2406, 0, 0);
			imgHeroBtnMax = ClbLoader.CreateImage(639, 0, 0);
			imgDecoLine = ClbLoader.CreateImage(1457, 0, 0);
			imgHorzLine = ClbLoader.CreateImage(1464, 15, 0);
			
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgPopup);
		imgPopup = null;		
		cons.SAFE_DELETE_IMAGE(imgHero);
		imgHero = null;
		cons.SAFE_DELETE_IMAGE(imgHeroBtnMax);
		imgHeroBtnMax = null;
		cons.SAFE_DELETE_IMAGE(imgDecoLine);
		imgDecoLine = null;
		cons.SAFE_DELETE_IMAGE(imgHorzLine);
		imgHorzLine = null;
				
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int arg1, int arg2)
	{
		TouchScreen.initTouch();
		
		if(state == STATE_RUN)
		{
			if( popupType != POPUP_NONE )
			{
				// With a popup open only its close button is active, at lcd_ch+350, which matches
				// the button Paint draws at popup y (lcd_ch+200) plus 150.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,	Graph.lcd_cw, Graph.lcd_ch+350, 280, 100, 1, 1, 0, 0);	// 닫기
			}
			else
			{
				// 스텟 올리기 버튼들
				int ypos = Graph.lcd_h-955;
				// Each row button carries its row index, which InputKey reads back from
				// paramStore; the start lcd_h-955 and the 55 pixel step match Paint's rows
				// (lcd_h-1070+115, then +55), and lcd_cw+260 matches the plus button drawn at
				// x+250 after x += 10.
				int xpos = Graph.lcd_cw+260;
				for( int i = 0; i < 17; i++)
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(1,	xpos, ypos, 70, 50, 1, 1, 0, i);					
					ypos += 45+10;
				}
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+310, Graph.lcd_h-1070, 70, 70, 1, 1, 0, 0);	// 닫기
			}
		}
	}
	
	public void InputKey(int iKeyCode)
	{
		if(iKeyCode == 0)
			return;

		if(state != STATE_RUN)
			return;
		
		// While a popup is open only the close key is handled, starting the popup slide-out; row
		// presses are ignored.
		if( popupType != POPUP_NONE )
		{
			if( Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				ChangePopupState(POPUP_STATE_END);
			}
			
			return;
		}
		
		if( Applet.KeyPressCheck(17) )
		{
			Applet.ChangeMoveTick(-5, 17);
			ChangeState(STATE_END);
		}
		else if( Applet.KeyPressCheck(1) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 17)
		{
			Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, false);
			int step =  Applet.themaManager.themaDet.GetGosRecord( TouchScreen.paramStore );
			// Steps 0 to 9 can be bought; step 10 is the maximum and takes the else branch.
			// Example: step 3 costs gosRecordNextStepCoin[3], raises the record to 4, and the
			// popup then shows step values [3] and [4].
			if( step >= 0 && step < 10)
			{
				Sound.SetEf(1);
				if( Applet.themaManager.themaDet.GetCoinCnt() >= def_det.gosRecordNextStepCoin[step] )
				{
					Applet.themaManager.themaDet.AddCoinCnt(-def_det.gosRecordNextStepCoin[step]);				
					Applet.themaManager.themaDet.AddGosRecord( TouchScreen.paramStore, (byte) 1);
					
					// Saves right after the coin deduction and step increase, so both changes are
					// stored together.
					Applet.SaveFile(30, 1, 0);
					
					ChangePopup( POPUP_HEROSKILL_UPGRADE, 
							TouchScreen.paramStore, 
							Applet.themaManager.themaDet.GetGosRecord( TouchScreen.paramStore ), 0);
					
					Sound.SetEf(39);
				}
				else
				{
					// Adds the not-enough-coins notice only when none is pending, so repeated taps
					// do not queue copies.
					if( Applet.noticeStringCount == 0 )
					{
						Applet.AddNoticeString("코인이 부족합니다 ("+def_det.gosRecordNextStepCoin[step]+" 코인필요)", 4);
					}
					
					Sound.SetEf(3);
				}
			}
			else
			{
				Sound.SetEf(3);
				// At the maximum step, lowers the pending notice count by one if any before adding
				// the max-step notice.
				if( Applet.noticeStringCount > 0 )
					Applet.noticeStringCount--;
				
				Applet.AddNoticeString(def_det.gosRecordName[ TouchScreen.paramStore ]+" "+LanguageGlobal.STR_SRC_CODE[1], 4);
			}
		}

		// Clears pressed-key state after a handled frame; the popup branch returns before reaching
		// this line.
		Applet.KeyPressReset();
	}
	
	public void ChangeState(int newState)
	{
		// Resetting tick restarts each phase's 15 tick timer.
		tick = 0;
		state = newState;
		
		switch( newState )
		{
			case STATE_START:
				Load();
				break;
			case STATE_RUN:
				// Buttons are rebuilt once input is allowed; TouchSetting adds buttons only in
				// RUN.
				Applet.TouchSetting(0, 0);
				break;
			case STATE_END:
				break;
		}
	}
	
	/**
	 * For POPUP_HEROSKILL_UPGRADE, arg1 is the row id (0 to 16) and arg2 the step just reached (1
	 * to 10); out-of-range values close the popup by recursing with POPUP_NONE. The text shows the
	 * row's value before (arg2-1) and after (arg2).
	 */
	public void ChangePopup( int _popupType, int arg1, int arg2, int arg3)
	{		
		popupType =_popupType;
		
		switch( _popupType)
		{
			case POPUP_HEROSKILL_UPGRADE:
				// arg1 = 스텟 ID
				// arg2 = 스텟 단계
				if( arg1 < 0 || arg1 >= 17 )
				{
					ChangePopup(POPUP_NONE, 0, 0, 0);
					return;
				}
				
				if( arg2 < 1 || arg2 > 10)
				{
					ChangePopup(POPUP_NONE, 0, 0, 0);
					return;
				}

				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[2], def_det.gosRecordName[arg1], arg2)+"$y\n";
				Applet.tempString += String.format(LanguageGlobal.STR_SRC_CODE[3], def_det.gosRecordName[arg1],
					def_det.gosRecordStepCoin[arg1][arg2-1], def_det.gosRecordStepCoin[arg1][arg2] );
				
				break;
		}
		
		if( popupType == POPUP_NONE )
		{
			// Closing the popup restores the row and close buttons.
			Applet.TouchSetting(0, 0);
			return;
		}
		
		// Wraps the popup text into text slot 2, 390 by 200, which Paint later draws with
		// DrawCurPageText, then switches back to slot 0.
		ClbTextData.SetTextIndex(2);
		ClbTextData.WordWrapingPage(Applet.tempString, 390, 200, cons.TEXT_GAP_NORMAL, 2);
		ClbTextData.SetTextIndex(0);
		
		ChangePopupState(POPUP_STATE_START);
	}
	
	public void ChangePopupState(int newState)
	{
		popupState = newState;
		popupTick = 0;
	}
	
	public int Update()
	{
		tick++;
		
		if( popupType != POPUP_NONE )
		{
			popupTick++;
			switch( popupState )
			{
				case POPUP_STATE_START:
					// The popup slides in until popupTick reaches 16, then becomes RUN and its
					// close button is registered.
					if( popupTick > 15 )
					{
						popupState = POPUP_STATE_RUN;
						Applet.TouchSetting(0, 0);
					}
					
					break;
					
				case POPUP_STATE_END:
					if( popupTick > 15 )
					{
						// After the slide-out the popup closes, which also rebuilds the page
						// buttons.
						ChangePopup( POPUP_NONE, 0, 0, 0);
					}
					break;
			}
		}
	
		
		switch( state )
		{
			case STATE_START:
				if( tick > 15)
				{
					ChangeState(STATE_RUN);
				}
				break;
				
			case STATE_RUN:
				break;
				
			// Frees the images once the slide-out ends and returns 1 to tell the caller the page
			// is finished; other frames return 0.
			case STATE_END:
				if( tick > 15)
				{
					Free();
					return 1;
				}
				break;
		}
		
		return 0;
	}
	
	public void Paint()
	{
		int x, y;
		
		x = Graph.lcd_cw;
		y = Graph.lcd_h;

		switch( state )
		{
			case STATE_START:
				// During START and END the whole page shifts horizontally by PopupMoveTick over 15
				// ticks, mode 1 for in and 2 for out.
				x += Applet.PopupMoveTick(75, 15, tick, 1);
				break;
			case STATE_END:
				x += Applet.PopupMoveTick(75, 15, tick, 2);
				break;
			case STATE_RUN:
					break;
		}
		
		Graph.DrawImage(imgPopup, x, y, 0, 0, 0, 1, 2, 0, null);
		
		// The page is anchored at the screen bottom; subtracting 1070 gives the top edge used by
		// the coin display, title bar and close button.
		y -= 1070;
		
		// 코인 보유표시
		Applet.DrawButtonPlus_Coin_Det(x-140, y);
		
		Draw_StirngTitleDeco(x, y+110, null, false);
		
		Graph.DrawImage(imgHero, x-170, y+925, 0, 0, 0, 1, 2, 0, null);
		
		Applet.DrawOutlineString(x-240, y+112, 1, 1, -858470L, Applet.color_dark_outline, LanguageGlobal.STR_SRC_NAME_WOMAN[6], 1, 4);
		Graph.DrawImage( Applet.imgNumber_lv, x-180, y+112, 14, 0, 0, 0, 1, 0, null);
		
		Graph.DrawNum(Applet.imgNumber_lv, x-151, y+112, 0, def.defaultHeroData.GetLevel(), 0, 1, -2, false);
		
		// 바디 배경
		Applet.DrawCommonPopup( x+140, y+40, 380, 1025, 1, 0, 1, -1, -1, 1, null, null);

		
		x += 10;
		y += 115;
		
		final int dis = 5;
		final int bx = 38;
		int scr_w = 335;

		// 기본 투명박스
		PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
		// DrawCommonPopup leaves its navy fill colour set, and the rows' text is drawn in the current
		// colour, so it would be navy on navy; start the rows in white.
		Graph.SetColor(0xffffffff);
		
		// Below step 10 a row shows its current value at [step], the next cost and a plus button;
		// at 10 it shows the value at index 10 with the max button. Example: step 0 draws the text
		// on one line, while step 2 lifts it 8 pixels and writes the step in orange below.
		for( int i = 0; i < 17; i++)
		{
			int step = Applet.themaManager.themaDet.GetGosRecord(i);
			// Colour is reset each row because the previous row may have left it orange.
			Graph.SetColor(0xffffffff);
			
			ClbTextData.SetFont(2);
			// Translucent backing bar using the alpha 120 black pixel op set above.
			Graph.FillRect_Ex(x-bx, y, scr_w, 50, 0, 1, 0, Applet.gPixelOp);
			if( step < 10)
			{
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[4], def_det.gosRecordName[i],
					def_det.gosRecordStepCoin[i][step]);
				
				if( step == 0)
				{
					ClbTextData.DrawString( Applet.tempString, (x-dis), y,0, 1, 0, -1,0);
				}
				else
				{
					ClbTextData.DrawString( Applet.tempString, (x-dis), y-8,0, 1, 0, -1,0);
					Graph.SetColor(0xffFF6600);
					Graph.DRAWSTRING((x-dis), y+12,0,1,"( "+step+LanguageGlobal.STR_SRC_QUEST[13]+" )");
				}

				Graph.DrawImage(Applet.imgIconShopSm, x+185, y-8, 0, 1, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, x+185, y+12, 0, 
						def_det.gosRecordNextStepCoin[step], 1, 1, -2, false);
				
				// Passing moveParam and the row index ties this button's scale to the row that
				// InputKey passed to ChangeMoveTick.
				Applet.DrawImageScaleByMoveTick(Applet.imgBtnWoodPlus, x+250, y, 0, 0, 0, 1, 1, 0, null, 1, Applet.moveParam, i, 0);
			}
			else
			{
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[4], def_det.gosRecordName[i],
					def_det.gosRecordStepCoin[i][10]);
				ClbTextData.DrawString( Applet.tempString,(x-dis), y-8,0, 1, 0, -1,0);
				Graph.SetColor(0xffFF6600);
				Graph.DRAWSTRING((x-dis), y+12,0,1,"( "+"10"+LanguageGlobal.STR_SRC_QUEST[13]+" )");

				Applet.DrawImageScaleByMoveTick(imgHeroBtnMax, x+250, y, 0, 0, 0, 1, 1, 0, null, 1, Applet.moveParam, i, 0);
				Applet.DrawOutlineString(x+249, y+2, 1, 1, -14153728L, -78696L, LanguageGlobal.STR_SRC_ETC_2[48], 1, 3);
			}
						
			y += 55;
		}
		
		ClbTextData.SetFont(3);
		
		if( popupType != POPUP_NONE )
		{
			x = Graph.lcd_cw;
			// The popup centre sits 200 below screen centre and slides on popupTick the same way
			// the page does.
			y = Graph.lcd_ch + 200;
			
			switch( popupState )
			{
				case POPUP_STATE_START:
					x += Applet.PopupMoveTick(75, 15, popupTick, 1);
					break;
				case POPUP_STATE_END:
					x += Applet.PopupMoveTick(75, 15, popupTick, 2);
					break;
				case POPUP_STATE_RUN:
						break;
			}
			
			// Draws from text slot 2, filled by ChangePopup, inside an outline-text block, then
			// restores slot 0.
			ClbTextData.SetTextIndex(2);

			ClbTextData.BeginOutlineText(0L, -16777216L, 1);
			
	
			if( popupType == POPUP_HEROSKILL_UPGRADE)
			{
				Graph.DrawImage( Applet.imgStonePopup, x, y, 0, 0,0, 1, 1, 0, null);
				ClbTextData.DrawCurPageText( x, y-60, 1, 1, cons.TEXT_GAP_LARGY, -1);
			}
			else
			{
				Graph.DrawImage( Applet.imgStonePopup, x, y, 0, 0,0, 1, 1, 0, null);
				ClbTextData.DrawCurPageText( x+50, y-60, 1, 1, cons.TEXT_GAP_LARGY, -1);
			}

			// Close button at y+150, matching the touch area TouchSetting places at lcd_ch+350.
			Applet.DrawBtnCommString( x, y+150, 3, 3, 17, 0, 0);
			
			ClbTextData.EndOutlineText();

			ClbTextData.SetTextIndex(0);
		}
		else
		{
			// ESC 버튼
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnClr_light, x+300, Graph.lcd_h-1070, 0, 0,0, 1, 1, 0, null, 17, 0, 0, 0);			
		}
	}

	
	public void Draw_StirngTitleDeco(int x, int y, String str, boolean under_deco_deco )
	{
		Graph.SetClip(x, y+250, 666, 800, 1, 1);
		// 기본 투명박스
		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);

		Graph.FillRect_Ex(x, y, 670, 64, 1, 1, 0, Applet.gPixelOp);
		Applet.DrawOutlineString(x, y, 1, 1, 0xffffffff, 0, str, 2, 4);
		
		Graph.DrawImage(imgDecoLine, x, y-44, 0, 0, 0, 1, 1, 2, null);
		if(under_deco_deco )
		{
			Graph.DrawImage(imgDecoLine, x, y+42, 0, 0, 0, 1, 1, 0, null);
		}
		else
		{
			for( int i = 0; i < Graph.lcd_w; i += 15*2)
				Graph.DrawImage(imgHorzLine, i, y+31, 0, 1, 0, 0, 1, 0, null);
		}
		
		Graph.ResetClip();
	}
}
