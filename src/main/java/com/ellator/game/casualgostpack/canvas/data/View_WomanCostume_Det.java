/*
 * Runs a costume screen for six women, drawing the chosen woman, a row of six woman icons and a
 * column of six costume slots, with locks taken from themaDet's woman and costume open orders.
 * Touch buttons set up in TouchSetting report key codes to InputKey, which switches woman,
 * previews a costume, equips it on close, or opens a buy popup. The screen moves START (images
 * loaded, 15-tick slide-in) to RUN (buttons live) to END (slide-out, then Free, and Update returns
 * 1). Popups run their own start, run and end cycle, and keep their parameters packed through
 * Applet.testValue. Callers call init, then Update and Paint each frame, and pass input to
 * InputKey.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_WomanCostume_Det
{	
	/**
	 * Screen states. Update moves START to RUN and ends END once tick passes 15.
	 */
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;
	
	/**
	 * popupType chooses both the button layout in TouchSetting and the input branch in InputKey.
	 */
	public static final int POPUP_NONE = 0;
	public static final int POPUP_COSTUME_BUY = 1;
	public static final int POPUP_COSTIME_THANKS = 2;
	
	public static final int POPUP_STATE_START = 0;
	public static final int POPUP_STATE_RUN = 1;
	public static final int POPUP_STATE_END = 2;
	
	/**
	 * tick counts frames since the last ChangeState and drives the slide offset in Paint.
	 */
	public int state = 0,tick = 0;
	public int popupType,popupState, popupTick;
	
	myImage imgPopup,imgCostumeWearMark;
	
	/**
	 * costumeSelect is the previewed slot 0..5 and may be one past the owned order. womanIndex
	 * starts at -1 so the first ChangeWoman does not try to save a previous woman.
	 */
	private int costumeSelect,womanIndex = -1; 
	
	// popup params are stored packed with Applet.testValue
	public int GetPopupParam(int index){
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, popupParam, index);
	}
	public void SetPopupParam(int index,int cnt){
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, popupParam, index, cnt);
	}
	public void AddPopupParam(int index,byte cnt){
		SetPopupParam(index, GetPopupParam(index)+cnt);
	}
	private int[] popupParam = new int[3];

	/**
	 * ChangeWoman runs first so costumeSelect holds the saved choice. ChangePopup(NONE) clears the
	 * params and the buttons, and ChangeState(START) loads the images.
	 */
	public void init()
	{
		ChangeWoman(Applet.themaManager.themaDet.GetCurWoman());
		ChangePopup(POPUP_NONE,0, 0, 0);
		ChangeState(STATE_START);
	}
	
	public void Load()
	{
		// Both images are created together, so the wear mark serves as the loaded flag until Free
		// nulls it.
		if(imgCostumeWearMark == null)
		{
			imgPopup = ClbLoader.CreateImage(631,0,0);
			imgCostumeWearMark = ClbLoader.CreateImage(637,0,0);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgPopup); imgPopup = null;
		cons.SAFE_DELETE_IMAGE(imgCostumeWearMark); imgCostumeWearMark = null;
		ClbUtil.SystemGC();
	}
	
	/**
	 * Buttons are registered only in RUN, so the screen takes no touches while sliding. Each
	 * button id matches the key code that InputKey checks, and the last argument comes back as
	 * TouchScreen.paramStore.
	 */
	public void TouchSetting(int param1,int param2)
	{
		TouchScreen.initTouch();
		if(state == STATE_RUN)
		{
			switch(popupType)
			{
			case POPUP_NONE: 
				// Six woman icons sit 110 px apart along the bottom, six costume buttons sit 100
				// px apart down the right side, and one close button (17) sits at the top.
				int sx = Graph.lcd_cw - 275,sy = Graph.lcd_h- 60;
				for(int i = 0; i < 6; i++)
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, sx, sy, 100, 100, 1, 1, 0, i);
					sx += 110;
				}
				sx = Graph.lcd_cw + 250;
				sy = Graph.lcd_h- 750;
				for(int i = 0; i < 6; i++)
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, sx , sy, 150, 100, 1, 1, 0, i);
					sy += 100;
				}
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 310 , Graph.lcd_h- 1070, 70, 70, 1, 1, 0, 0);
				break;
				
			case POPUP_COSTUME_BUY:
				// The two id-16 buttons are told apart by param 0 and 1, and id 17 closes the
				// popup.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 190, Graph.lcd_ch+350, 230, 100, 1, 1, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw +30, Graph.lcd_ch+350, 170, 100, 1, 1, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw +220, Graph.lcd_ch+350, 170, 100, 1, 1, 0, 0);
				break;
			
			case POPUP_COSTIME_THANKS:
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+350, 280, 100, 1, 1, 0, 0);
				break;
	}}}
	
	public void InputKey(int key)
	{
		// A zero key is ignored. The popup branches return before KeyPressReset, so only the
		// no-popup branch resets the key.
		if(key == 0)
			return;
		
		if(state != STATE_RUN) return;
		
		switch(popupType)
		{
		case POPUP_NONE: 
			if(Applet.KeyPressCheck(17))
			{
				// The choice is kept on close only for an unlocked woman, one whose index is at
				// most the open order. Assist uses index + 1, the same offset as every def_det
				// call here.
				if(womanIndex <= Applet.themaManager.themaDet.GetWomanOpenOrder())
				{	
					if(Applet.bPlaying && womanIndex != Applet.themaManager.themaDet.GetCurWoman())
					{
						Applet.npcControl_det.SetAssist(womanIndex + 1, def.defaultHeroData.GetLevel());
					}
					Applet.themaManager.themaDet.SetCurWoman(womanIndex);
					CheckSaveWomanCostume(womanIndex);
				}
				Applet.ChangeMoveTick(-5, 17);
				ChangeState(STATE_END);
			}
			
			if(Applet.KeyPressCheck(13))
			{
				// paramStore is bounds checked to 0..5 before it is used as a woman index.
				if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6)
				{				
					Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
					ChangeWoman(TouchScreen.paramStore);
				}
			}
			else if(Applet.KeyPressCheck(15))
			{
				// A slot at or below the owned order is previewed at once. The slot just past it
				// is previewed on the first tap and opens the buy popup on a second tap. Any slot
				// further on, or any slot for a locked woman, plays effect 3. Example: with an
				// owned order of 2, tapping slot 3 twice opens the popup for costume 3, and
				// tapping slot 4 only plays the sound.
				int getCostume = Applet.themaManager.themaDet.GetCostumeOrder(womanIndex);
				Applet.ChangeMoveTick(-5, 15, TouchScreen.paramStore);
				
				if(womanIndex <= Applet.themaManager.themaDet.GetWomanOpenOrder())
				{
					if(TouchScreen.paramStore <= getCostume)
					{
						ChangeWomanCostumeSelect(TouchScreen.paramStore);
					}
					else if(TouchScreen.paramStore == getCostume+1)
					{
						if(TouchScreen.paramStore != costumeSelect)
						{
							ChangeWomanCostumeSelect(TouchScreen.paramStore);
						}
						else
						{
							ChangePopup(POPUP_COSTUME_BUY,womanIndex,getCostume+1,0);
							GameMain.SetVoiceSound(def_det.character[womanIndex+1].m_style, 10, 0, 0, 0);
						}
					}
					else 
					{
						Sound.SetEf(3);
					}
				}
				else
				{
					Sound.SetEf(3);
				}
			}
			break;
			
		case POPUP_COSTUME_BUY:
			if(Applet.KeyPressCheck(16)){
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, true);
				// Param 0 calls BuyLink for the next costume and closes the popup. Param 1 first
				// compares the coin count with the coin price, then applies the purchase with the
				// stored popup params and shows the thanks popup.
				if(TouchScreen.paramStore == 0) //현금구매			
				{
					Applet.gameNet.payCount = 0;
					Applet.gameNet.BuyLink(8, womanIndex, Applet.themaManager.themaDet.GetCostumeOrder(womanIndex)+1);
					ChangePopupState(POPUP_STATE_END);	
				}
				else  if(TouchScreen.paramStore == 1) //코인구매
				{
					if(Applet.themaManager.themaDet.GetCoinCnt() >= SkillBox.COSTUME_COIN_MONEY_DET[costumeSelect]){
						Applet.gameNet.payCount = 0;
						Applet.gameNet.CashBuyApply(9, GetPopupParam(0), GetPopupParam(1));
						ChangePopup(POPUP_COSTIME_THANKS,GetPopupParam(0), GetPopupParam(1), 0);
					}else{
										// A notice is added only when none is pending, so repeated
										// taps do not stack notices.
										if(Applet.noticeStringCount == 0)
											Applet.AddNoticeString("\ucf54\uc778\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4 ("+SkillBox.COSTUME_COIN_MONEY_DET[costumeSelect]+" \ucf54\uc778\ud544\uc694)", 4);	
					
										Sound.SetEf(3);
					}				
			}}
			else if(Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);
				ChangePopupState(POPUP_STATE_END);								
			}
			return;
			
		case POPUP_COSTIME_THANKS:
			// On the thanks popup, any nonzero key closes it.
			Applet.ChangeMoveTick(-5, 17);
			ChangePopupState(POPUP_STATE_END);
			return;
		}
		
		Applet.KeyPressReset();
	}
	
	/**
	 * The previous woman's preview is saved before switching. Then her saved costume is loaded and
	 * her motion, cloth and draw_state are reset through index + 1. It always returns true.
	 */
	public boolean ChangeWoman(int _index)
	{
		if(womanIndex != _index && womanIndex >= 0)
			CheckSaveWomanCostume(womanIndex);
		
		costumeSelect = Applet.themaManager.themaDet.GetCostumeSelect(_index);
		womanIndex = _index;
		
		def_det.ChangeMotion(womanIndex+1, 0, 0);
		def_det.ChangeCloth(womanIndex+1, costumeSelect);
		def_det.GetGameCharByIndex(womanIndex+1).draw_state = 0;
		return true;
	}
	
	public void CheckSaveWomanCostume(int _index)
	{
		// The choice is written only when it changed and is owned, that is at or below the costume
		// order, so an unowned preview is never saved. Each write is followed by two SaveFile
		// calls.
		int saveSelect = Applet.themaManager.themaDet.GetCostumeSelect(_index);
		
		if(saveSelect != costumeSelect && costumeSelect <= Applet.themaManager.themaDet.GetCostumeOrder(_index))
		{
			Applet.themaManager.themaDet.SetCostumeSelect(_index, (byte)costumeSelect);
			Applet.SaveFile(17, 0, 0);
			Applet.SaveFile(30, 1, 0);
		}
	}
	public boolean ChangeWomanCostumeSelect(int _select)
	{
		// This only changes the preview cloth. Saving happens in CheckSaveWomanCostume.
		costumeSelect = _select;
		def_det.ChangeCloth(womanIndex + 1, costumeSelect);
		return true;
	}
	
	public void ChangeState(int _state)
	{
		// tick restarts at 0, so every state gets its full 15-frame span. START loads the images
		// and RUN registers the buttons.
		state = _state;
		tick = 0;
		switch(state)
		{
		case  STATE_START:
			Load();
			break;

		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}
	
	public void ChangePopup(int _popup,int woman,int costume,int extra)
	{
		// The params are stored before validation. NONE then zeroes them and rebuilds the base
		// buttons.
		popupType = _popup;
		SetPopupParam(0, woman);
		SetPopupParam(1, costume);
		SetPopupParam(2, extra);
		switch(popupType)
		{
		case POPUP_NONE:
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, popupParam, 0, 0, popupParam.length);
			Applet.TouchSetting(0, 0);
			break;
			
		case POPUP_COSTUME_BUY:		
		case POPUP_COSTIME_THANKS:
		{
			// A woman or costume outside 0..5 falls back to NONE by recursion, because both index
			// the flat tables as woman*6+costume. For example, woman 2 with costume 3 uses entry
			// 15.
			if(woman < 0 || woman >= 6)
			{
				ChangePopup(POPUP_NONE,0, 0, 0);
				break;
			}
			if(costume < 0 || costume >= 6)
			{
				ChangePopup(POPUP_NONE,0, 0, 0);
				break;
			}
			switch(popupType)
			{
			case POPUP_COSTUME_BUY:
				Applet.tempString = "$y"+def_det.costumeNmae[woman*6+costume]+" \uc758\uc0c1$w\uc744 \uad6c\uc785\ud569\ub2c8\ub2e4.\n"
									+"$g"+def_det.costumeCapString[woman*6+costume]+"\n"
									+"$y(\ud604\uae08\uad6c\ub9e4:"+SkillBox.COSTUME_BUY_MONEY_DET[costume]+"\uc6d0)\n"
									+"$s(\ucf54\uc778\uad6c\ub9e4:"+SkillBox.COSTUME_COIN_MONEY_DET[costume]+"\uac1c)";
				
				break;
				
			case POPUP_COSTIME_THANKS:
				Applet.tempString = "$y"+def_det.costumeNmae[woman*6+costume]+" \uc758\uc0c1$w\uc744 \uad6c\uc785\ud588\uc2b5\ub2c8\ub2e4.\n"
									+"\uac10\uc0ac\ud569\ub2c8\ub2e4.";
				
				break;
			}
			
	
			// The text is wrapped into text slot 2 at width 390, which Paint later draws, and slot
			// 0 is then restored for other text.
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(Applet.tempString, 390, 200, cons.TEXT_GAP_NORMAL, 2);		
			ClbTextData.SetTextIndex(0);
			ChangePopupState(POPUP_STATE_START);
			break;	}
		}
	}
	
	public void ChangePopupState(int _state)
	{
		// Resetting popupTick restarts the 15-frame slide for the new popup state.
		popupState = _state;
		popupTick = 0;
	}
	
	public int Update()
	{
		tick++;
		
		// Because tick is incremented before the > 15 test, each transition happens on frame 16.
		// Popup buttons are registered only once the slide-in finishes.
		if(popupType != POPUP_NONE)
		{
			popupTick++;
			switch(popupState)
			{
			case POPUP_STATE_START:
				if(popupTick > 15)
				{
					popupState = POPUP_STATE_RUN;
					Applet.TouchSetting(0, 0);
				}
				break;
				
			case POPUP_STATE_END:
				if(popupTick > 15)
					ChangePopup(POPUP_NONE,0, 0, 0);
				break;
			}
		}
		
		switch(state)
		{
		case STATE_START:
			if(tick > 15)
				ChangeState(STATE_RUN);
			break;
			
		case STATE_END:
			if(tick > 15)
			{
				// Images are freed on the same frame that 1 is returned, so this screen must not
				// be painted after that.
				Free();
				return 1;
			}
			break;
		}
		
		return 0;
	}
	
	public void Paint()
	{
		int drawX = Graph.lcd_cw;
		int drawY = Graph.lcd_h;
		int womanSelect = womanIndex;
		int womanOpen = Applet.themaManager.themaDet.GetWomanOpenOrder();
		int costumeOpen = Applet.themaManager.themaDet.GetCostumeOrder(womanSelect);
		
		// mv is a horizontal slide offset, nonzero only in START and END.
		int mv = 0;
		switch(state)
		{
		case STATE_START:
			mv = Applet.PopupMoveTick(75, 15, tick, 1);
			break;
		case STATE_END:
			mv = Applet.PopupMoveTick(75, 15, tick, 2);
			break;
		}
		drawX += mv;
		
		Graph.DrawImage(imgPopup, drawX ,drawY, 0, 0, 0, 1, 2, 0, null);
		Applet.DrawButtonPlus_Coin_Det(drawX - 150, drawY - 1070);
		
		// An unlocked woman shows her name, the owned count as costumeOpen + 1, and a dark band
		// with the costume name and caption.
		if(womanSelect <= womanOpen)
		{
			Applet.DrawOutlineString(drawX - 320, drawY -1000, 0, 1, 0xFFF2E69A, Applet.color_dark_outline, LanguageGlobal.STR_SRC_NAME_WOMAN[womanSelect], 1, 4);
			
			if(costumeSelect <= costumeOpen +1)
			{
				Graph.DrawImage(Applet.imgNumber_lv, drawX - 310, drawY -965, 14, 0, 0, 0, 1, 0, null);
				Graph.DrawImage(Applet.imgNumber_lv, drawX - 280, drawY -965, costumeOpen+1, 0, 0, 0, 1, 0, null);
	
				PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
				Graph.FillRect_Ex(drawX ,drawY -920, 668, 60, 1, 1, 0, Applet.gPixelOp);
				Applet.tempString = def_det.costumeNmae[womanSelect*6+costumeSelect];
				Applet.DrawOutlineString(drawX - 310,drawY -920, 0, 1, 0xFFFFFF00, 0,Applet.tempString,2);
				
				int strWidth = ClbTextData.GetStringWidth(Applet.tempString);
				// Past the owned order, the selected caption gets an extra string appended.
				// Otherwise the caption of the highest owned slot is used.
				if(costumeSelect > costumeOpen)
				{
					Applet.tempString = def_det.costumeCapString[womanSelect*6+costumeSelect];	
					Applet.tempString += LanguageGlobal.STR_SRC_ETC_2[5];
				}
				else
					Applet.tempString = def_det.costumeCapString[womanSelect*6+costumeOpen];
				Applet.DrawOutlineString(drawX - 280 + strWidth, drawY - 920, 0, 1, 0xFFFFFFFF, 0, Applet.tempString, 2);
				
				// An owned costume draws normally with the wear mark. An unowned preview draws in
				// mode 3 with black.
				if(costumeSelect <= costumeOpen)
				{
					def_det.Draw_direct(womanSelect+1,drawX - 100, drawY - 145);
					Graph.DrawImage(imgCostumeWearMark, drawX + 270, drawY - 953, 0, 0, 0, 1, 0, 0, null);
				}
				else
					def_det.Draw_direct(womanSelect+1,drawX - 100, drawY - 145,3,Graph.ALPHA_MAX,0xff000000);
			}
			else
			{
				// A selection more than one past the owned order draws the character plainly,
				// without the name band.
				def_det.Draw_direct(womanSelect+1,drawX - 100, drawY - 145);
			}
		}
		else
		{
			// A locked woman is drawn dark, with a text line formatted from her story index
			// between two light lines.
			def_det.Draw_direct(womanSelect+1,drawX - 100, drawY - 145,3,Graph.ALPHA_MAX,0xff000000);
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
			Graph.FillRect_Ex(drawX ,drawY + 120 -1120, 668, 60, 1, 1, 0, Applet.gPixelOp);
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[62],def_det.woman_open_storyIndex[womanSelect]);
			Applet.DrawOutlineString(drawX- 310, drawY + 120 -1120, 0, 1, 0xFFFFFFFF, 0,Applet.tempString,2);
			Graph.DrawImage(Applet.imgLightLineHorz,drawX ,drawY + 90 -1120, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgLightLineHorz,drawX ,drawY + 150 -1120, 0, 0, 0, 1, 1, 0, null);
		}
		
		int sx = drawX - 275,sy = drawY - 60;
		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
		// The selected icon is raised 10 px. A pressed icon, matched by moveValue 13 and
		// moveParam, is shifted by move_tick*2. Locked icons get the pixel op and a lock overlay.
		for(int i = 0; i < 6; i++)
		{
			sy = drawY-60;
			int theta = 0;
			
			if(i == womanSelect)
				sy -= 10;
			
			if(Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i)
			{
				theta = Applet.move_tick *2;
				sy += theta;
			}
			
			if(i <= womanOpen)
			{
				Graph.DrawImage(Applet.imgAssistIcon,sx , sy, 0, i, 0, 1, 1, 0, null);
			}
			else
			{
				Graph.DrawImage(Applet.imgAssistIcon,sx , sy, 0, i, 0, 1, 1, 0, Applet.gPixelOp);
				Graph.DrawImage(Applet.imgKeyLockIcon,sx , sy, 0, 0, 0, 1, 1, 0, null);
			}
			sx += 110;
		}
		
		int sx_s = drawX + 250,sy_s = drawY - 750;
		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
		// For an unlocked woman, the selected slot gets an arrow and shifts 20 px left. The button
		// is dimmed unless the slot is owned, and the icon is dimmed unless it is within one past
		// the owned order.
		for(int i = 0; i < 6; i++)
		{
			int theta_s = 0;
			if(i == costumeSelect)
			{
				if(womanSelect <= womanOpen)
				{
					Applet.DrawMoveArrow(4, sx_s + 50, sy_s, 1);
					theta_s -= 20;
				}
			}
			
			if(Applet.move_tick < 0 && Applet.moveValue == 15 && Applet.moveParam == i)
				theta_s += Applet.move_tick *2;
	
			sx_s += theta_s;
			Graph.DrawImage(Applet.imgBtnStageDet, sx_s, sy_s, 0, 0, 0, 1, 1, 0,
					womanSelect <= womanOpen && i <= costumeOpen ? null : Applet.gPixelOp);
			
			if(womanSelect <= womanOpen && i <= costumeOpen + 1)
				Graph.DrawImage(Applet.imgIconCostume, sx_s, sy_s, i, 0, 0, 1, 1, 0, null);
			else
				Graph.DrawImage(Applet.imgIconCostume, sx_s, sy_s, i, 0, 0, 1, 1, 0, Applet.gPixelOp);
	
			// The shift is undone so every row starts from the same column x.
			sx_s -= theta_s;
			sy_s += 100;
		}
		
		if(popupType != POPUP_NONE)
		{
			// The popup is drawn over the screen with its own slide, centred 200 px below
			// mid-screen.
			drawX = Graph.lcd_cw;
			drawY = Graph.lcd_ch+200;
			mv = 0;
			switch(popupState)
			{
			case POPUP_STATE_START:
				mv = Applet.PopupMoveTick(75, 15, popupTick, 1);
				drawX += mv;
				break;
				
			case POPUP_STATE_END:
				mv = Applet.PopupMoveTick(75, 15, popupTick, 2);
				drawX += mv;
				break;
			}
			
			ClbTextData.SetTextIndex(2);
			ClbTextData.BeginOutlineText(0, 0xff000000, 1);
			
			Graph.DrawImage(Applet.imgStonePopup,drawX ,drawY, 0, 0, 0, 1, 1, 0, null);
			ClbTextData.DrawCurPageText(drawX + 50, drawY - 100, 1, 1, cons.TEXT_GAP_NORMAL +2, 0xFFFFFFFF);
			Graph.DrawImage(Applet.imgIconCostume, drawX - 250, drawY - 40, costumeSelect, 0, 0, 1, 1, 0, null);
			switch(popupType)
			{
			case POPUP_COSTUME_BUY:
				drawY += 150;
				Applet.DrawBtnString(drawX - 190, drawY, Applet.imgBtnComm, null, 7, 0, LanguageGlobal.STR_SRC_CODE[40]+LanguageGlobal.STR_SRC_CODE[41], 16, 0, Applet.moveParam,0);
				Applet.DrawBtnString(drawX + 30, drawY, Applet.imgBtnComm, null, 4, 0, LanguageGlobal.STR_SRC_WORD[3]+LanguageGlobal.STR_SRC_CODE[41], 16, 1, Applet.moveParam,0);
				Applet.DrawBtnString(drawX + 220, drawY, Applet.imgBtnComm, null, 1, 0, LanguageGlobal.STR_SRC_WORD[28], 17, 0, 0, 0);
				break;
				
			case POPUP_COSTIME_THANKS:
				Applet.DrawBtnCommString(drawX, drawY + 150, 3, 3, 17, 0,0);
				break;
			}

			ClbTextData.EndOutlineText();
			ClbTextData.SetTextIndex(0);
		}
		else
		{
			// Without a popup, only the top close button is drawn, scaled by the move tick for key
			// 17.
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_light,drawX +310,drawY- 1070, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}
	}

}
