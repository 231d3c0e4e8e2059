/*
 * Runs a purchase popup for game items, boosters and replays. SetCanvas picks the tab and enters
 * the start state. update advances the tick counters and moves the popup through its states. paint
 * draws the item's name, description, two quantity rows with prices and the reward buttons, and
 * inputProcess turns key presses into purchases, ad calls or closing. Touch buttons are rebuilt
 * whenever the state becomes SKILL, and SetError replaces them with one button under a wrapped
 * message; images load on START and are released by Free.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class SkillBox
{
	public static final int TIME_EXPLAIN_POPUP = 100;
	
	/**
	 * Tab ids stored in clickedCashTab; they select the name, description, image and price table
	 * that paint uses, and BuyLink maps them to purchase ids 2, 1 and 3.
	 */
	public static final int		CASH_TAP_GAMEITEM 		= 0;
	public static final int 	CASH_TAP_BOOSTER 		= 1;	
	public static final int 	CASH_TAP_REPLAY 		= 2;	
	public static final int 	CASH_TAP_MAXNUM 		= 3;	
	public static final int[] CASH_ITEM_PACK_MONEY 			= new int[] { 78000, 84000, 69000, 39000 };
	public static final int[] CASH_ITEM_SPECIAL_MONEY 		= new int[] {  7900,  7300,  9900, 59000 };
	public static final int[] CASH_HERO_SKILL_MONEY 	= new int[] {  9900,  9900, 9900, 9900, 9900 };
	public static final int[] CASH_HERO_PACK_MONEY 		= new int[] { 99000, 39900 };

	public static final int CASH_BOOSTER_PACK_MONEY = 37000;
	public static final int[] DIS_ITEM_PACK 		= new int[] { 65, 70, 50, 30 };
	public static final int[] DIS_ITEM_SPECIAL 		= new int[] { 33, 33, 33, 50 };
	public static final int[] DIS_HERO_PACK 		= new int[] { 65, 20 };
	public static final int DIS_HERO_SKILL_PACK_STAR = 20;
	public static final int DIS_BOOST_PACK 		 = 40;
	public static final int CASH_GAMEITEM_MAXNUM = 2;
	/**
	 * Quantity for each price row; the index matches the row index used by the buttons, by paint
	 * and by SetError's subKind.
	 */
	public static final int[] CASH_GAMITEM_CNT 		= new int[] { 5, 15 };
	/**
	 * Rows are indexed by item kind and columns by quantity row, e.g. kind 6, row 1 costs 4900 for
	 * 15 items.
	 */
	public static final int[][] CASH_GAMEITEM_MONEY = new int[][] { {1100, 2500}, {1100, 2500}, {1100, 2500}, {1100, 2500}, {1100, 2500}, 
		{1500, 3500}, {2200, 4900}, {2200, 4900}, {1500, 3500}, {1100, 2500} };
	/**
	 * Indexed by booster kind, then by quantity row.
	 */
	public static final int[][] CASH_BOOSTER_MONEY = new int[][] { {1500, 3500}, {2200, 4900}, {2500, 5500} };
	public static final int[] CASH_REPLAY_ITEM_MONEY = new int[] { 2200, 4900 };
	
	public static final int[] COSTUME_BUY_MONEY_DET 		= new int[] { 0, 4900, 5900, 6900, 7900, 8900 };
	public static final int[] COSTUME_COIN_MONEY_DET 		= new int[] { 0, 4000, 6000, 8000, 10000, 12000 };
	public static final int[] HERO_SKILL_MONEY_STAR 		= new int[] { 8900, 8900, 8900, 8900, 6900, 6900, 8900, 6900, 6900, 57900 };
	public static final int[] HERO_SKILL_COIN_MONEY_STAR 	= new int[] { 8000, 8000, 8000, 8000, 6000, 6000, 8000, 6000, 6000, 50000 };
	public static int[] CASH_HERO_OPEN_MONEY_INF 	= new int[] { 0, 6900, 6900, 6900, 6900, 6900, 6900, 6900, 6900, 6900 };
	public static int[] CASH_HERO_OPEN_COIN_INF 	= new int[] { 0, 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000 };
	public static int[] CASH_HERO_SKILL_MONEY_SP 	= new int[] { 6900, 6900, 6900, 6900, 6900, 6900, 6900, 6900, 6900 };
	public static int[] CASH_HERO_SKILL_COIN_SP 	= new int[] { 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000 };
	
	public static final int SPECIAL_BUY_NONE 	  		= -1;
	public static final int SPECIAL_BUY_BIG  		= 0;
	public static final int SPECIAL_BUY_JOCBO 		= 1;	
	public static final int SPECIAL_BUY_REVERSAL  	= 2;
	public static final int SPECIAL_BUY_BIG_SPECAL 	= 3;
	public static final int SPECIAL_BUY_MAXNUM = 4;
	
	/**
	 * Index 0 of SKILL_ERROR_STR is used by SetError as a format string filled with the item name
	 * and quantity.
	 */
	public static final int ERROR_BUY_CHIP_THANKS  		= 0;
	public static final int ERROR_MAXNUM  		= 1;
	
	/**
	 * START and ENTER slide in for 15 ticks and then switch to SKILL; DISAPPEAR slides out and
	 * frees after 15 ticks; ERROR and MESSAGE draw a popup over the board.
	 */
	public static final int STATE_START = 0;
	public static final int STATE_SKILL = 1;	
	public static final int STATE_ERROR = 2;	
	public static final int STATE_MESSAGE = 3;	
	public static final int STATE_DISAPPEAR = 4;	
	public static final int STATE_ENTER = 5;	
	public static final int STATE_END = 6;	
		
	/**
	 * Frames since the last changeState; drives the slide animation and the 15-tick timeouts.
	 */
	int tick;
	
	int state;
	public int mError;
	String messageStr;
	public myImage imgBoard, imgInner, imgNumberCnt;

	/**
	 * runState 1 marks the first 5 ticks after changeState; runState 2 waits 5 ticks before
	 * switching to pushState.
	 */
	public int runState, pushState, runState_tick;

	public int touchParam, mSelect, specialBuy, specialBuyParam;
	
	/**
	 * clickedCashTab is the current tab, curSelectCash is the row picked for purchase, and
	 * tick_clickCash counts down to zero in update.
	 */
	public int clickedCashTab, curSelectCash, tabSub, tick_clickCash;
	public byte cashItemKind;
	public boolean bFocus;
	
	/**
	 * Must be filled before SetError runs, which indexes it by error code.
	 */
	public static String[] SKILL_ERROR_STR = null;
	
	public void init()
	{
		StageInit();
	}
	
	
	public void StageInit()
	{
		mError = 0;
		bFocus = false;
	}
	
	/**
	 * Only in the message state does key 16 copy the touched button's second parameter into
	 * mSelect; the key is returned unchanged in every case.
	 */
	public int CheckButton(int btn_idx, int key)
	{
		if (state == STATE_MESSAGE && key == 16)
		{
			mSelect = TouchScreen.mButton[btn_idx].param_2; 
			Sound.SetEf(1, 0);
		}
			
		return key;		
	}
	
	/**
	 * Clears and rebuilds the touch buttons for the current state; auto_y and max_y position only
	 * the error and message buttons.
	 */
	public void TouchSetting(int auto_y, int max_y)
	{
		TouchScreen.initTouch();	
		
		if (state == STATE_SKILL)
		{
			int x = Graph.lcd_cw;
			int y = Graph.lcd_ch-520;
			
			// One key-16 button per quantity row, at the same spot where paint draws the price
			// button; its last parameter is the row index.
			if (clickedCashTab == CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_BOOSTER || clickedCashTab == CASH_TAP_REPLAY)
			{
				for (int i=0; i<CASH_GAMEITEM_MAXNUM; i++)
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x+180, y+480+i*140, 230, 80, 1, 1, 0, i);
				}
			}
			
			// Key 17 covers the corner icon at x+310, y+30; keys 10 and 11 cover the two buttons
			// paint draws at y+940.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x+310, y+30, 80, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, x+150, y+935, 180, 80, 1, 1, 0, 0);	
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, x-150, y+935, 180, 80, 1, 1, 0, 0);
		}
	
		else if (state == STATE_ERROR)
		{
			int x = Graph.lcd_cw;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x, auto_y, 280, 120, 1, 1, 0, 0);
		}		
		
		else if (state == STATE_MESSAGE)
		{
			int x = Graph.lcd_cw;
			
			// Key 16 sits on the left at auto_y, and key 17 on the right at max_y.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x - 150, auto_y, 280, 120, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x + 150, max_y, 280, 120, 1, 1, 0, 0);
		}	
	}	
	
	/**
	 * Returns false only for key code 0; every other code is consumed, even when no action
	 * follows.
	 */
	public boolean inputProcess(int keyCode)
	{
		// In the START and ENTER states, any nonzero key skips the slide-in and jumps straight to
		// SKILL through the code below.
		if(keyCode == 0) return false;
		if (state != STATE_START) {
			if(state == STATE_SKILL)
			{
				if(		Applet.KeyPressCheck(17))
				{
					Applet.ChangeMoveTick(-5, 17);
					TouchScreen.DeleteClrBtn();
					changeState(STATE_DISAPPEAR);
					return true;
				}
				
				if(		Applet.KeyPressCheck(16))
				{
					ClickBtnIcon(clickedCashTab , TouchScreen.paramStore);
					return true;
				}

				if(		Applet.KeyPressCheck(10))
				{
					// Screen 23 opens only when the reward-video button is available; otherwise
					// the press is swallowed.
					if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)==true) {
						Applet.ChangeMoveTick(-5, 10);
						Applet.changeNextScreenDirect(23, 1, 0, 0);
					}
					return true;
				}
				if(		Applet.KeyPressCheck(11))
				{
					Applet.ChangeMoveTick(-5, 11);
					Applet.netManager.adControl.ShowOfferwall();
					return true;
				}
				return true;
			}
			else if (state == STATE_ERROR) {
				// Returns through PushState, so SKILL starts on the sixth update after the press
				// rather than at once.
				if(Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17))
        		{
	        		Applet.ChangeMoveTick(-5, 17);
     				PushState(STATE_SKILL);
     				return true;
				}        	
				return true;
			}
			else if (state == STATE_ENTER) {
				// falls through to the skill state below
			}
			else {
				return true;
			}
		}

		changeState(STATE_SKILL);
		return true;
	}

	/**
	 * Returns true when DISAPPEAR has run past 15 ticks or the state is END, and false otherwise.
	 */
	public boolean update()
	{
		tick++;
		runState_tick++;

		if (tick_clickCash > 0)
			tick_clickCash--;
		
		if (runState == 1)
		{
			if (runState_tick > 5)
				runState = 0;	
		}
		else if (runState == 2)
		{
			if (runState_tick > 5)
				changeState(pushState);
		}		
		
		if (state == STATE_SKILL)
		{
			// Re-registers the skill buttons once tick passes 2 if fewer than two buttons are
			// registered.
			if (tick > 2 && TouchScreen.button_count < 2) {
				TouchSetting(0,0);
			}
		}
		else if (state == STATE_DISAPPEAR)
		{
			if (tick > 15)
			{
				Free();
				bFocus = false;
				return true;
			}			
		}		
		// The 15-tick limit matches the 15-tick span passed to PopupMoveTick in paint.
		if (state == STATE_ENTER || state == STATE_START)
		{
			if (tick > 15)
				changeState(STATE_SKILL);
		}
		else if (state == STATE_END)
		{
			bFocus = false;
			return true;
		}		
		
		return false;
	}

	public void paint(int select, int addY)
	{
		int screen = Applet.getActiveCanvasId();
		// Nothing is drawn until SetCanvas sets bFocus.
		if (bFocus == false)
			return;

		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch-520;
		int offSet = 0;
		
		// PopupMoveTick gives a horizontal offset over 15 ticks, with mode 1 for entering and mode
		// 2 for leaving, so the whole popup slides.
		if (state == STATE_START || state == STATE_ENTER)
		{
			offSet = Applet.PopupMoveTick(75, 15, tick, 1);
			x += offSet;
		}		
		else if (state == STATE_DISAPPEAR)
		{
			offSet = Applet.PopupMoveTick(75, 15, tick, 2);
			x += offSet;
		}		
		
		Graph.DrawImage(imgBoard, x, y, 0, 0, 0, 1, 0, 0, null);
		Graph.DrawImage(Applet.imgTitleBand, x, y + 18, 0, 0, 0, 1, 1, 0, null);		
		
		// 아이템제목
		if (clickedCashTab == CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_BOOSTER || clickedCashTab == CASH_TAP_REPLAY )
		{
			// Item kind comes from Applet.GetChiper(5) and indexes the name, description, frame
			// and price tables; BuyLink reads the same value, so the shown item and the purchased
			// item match.
			byte kind = Applet.GetChiper(5);
			if (clickedCashTab == CASH_TAP_GAMEITEM)
				Applet.tempString = ItemBox.ITEM_NAME_STR[kind];
			else if (clickedCashTab == CASH_TAP_BOOSTER)
				Applet.tempString = ItemBox.BOOSTER_NAME_STR[kind];
			else
				Applet.tempString = ItemBox.REPLAY_NAME;		
		
			Applet.tempString += " "+LanguageGlobal.STR_SRC_WORD[11];
			Applet.DrawOutlineString(x, y+15, 1, 1, -2951L, Applet.color_titleBand_outline, Applet.tempString, 3, 5);

			// 아이템상세설명
			myImage img = null;
			int frm = 0;
			{
				Graph.DrawImage(imgInner, x, y+250, 3, 0, 0, 1, 1, 0, null);
				{
					Graph.DrawImage(imgInner, x-7, y+210, 5, 0, 0, 1, 1, 0, null);		
				}	

				switch (clickedCashTab)
				{
					case CASH_TAP_GAMEITEM:		Applet.tempString = ItemBox.ITEM_EXPLAIN_STR[kind]; img = Applet.imgItemSkill; frm = kind; break;
					case CASH_TAP_BOOSTER:		Applet.tempString = ItemBox.BOOSTER_EXPLAIN_STR[kind]; img = Applet.imgItemStage; frm = kind; break;
					case CASH_TAP_REPLAY:		Applet.tempString = ItemBox.REPLAY_EXPLAIN; img = Applet.imgItemResult; frm = 0; break;
				}
				
				Graph.DrawImage(img, x-7, y+210, 0, frm, 0, 1, 1, 0, null);			
				
				Graph.SetColor(-12107979);
				
				// Text narrower than 600 draws on one line; longer text wraps into text slot 2,
				// and slot 0 is restored afterwards.
				if (ClbTextData.GetStringWidth(Applet.tempString) < 600) 
				{
					Graph.DRAWSTRING(x, y+300, 1, 1, Applet.tempString);		
				}	
				else
				{		
					ClbTextData.SetTextIndex(2);
					ClbTextData.WordWrapingPage(Applet.tempString, 600, 100, cons.TEXT_GAP_NORMAL, 2);
					ClbTextData.DrawCurPageText(x, y+290, 1, 1, cons.TEXT_GAP_NORMAL, -1);
					ClbTextData.SetTextIndex(0);
				}
				
			}			
			
			if (clickedCashTab == CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_BOOSTER || clickedCashTab == CASH_TAP_REPLAY )
			{
				int i;
				long price;
				
				for (i=0; i<CASH_GAMEITEM_MAXNUM; i++)
				{
					Graph.DrawImage(imgInner, x, y+480+i*140, 0, 0, 0, 1, 1, 0, null);
						{	
						Graph.DrawImage(imgInner, x -240 , y+480+i*140, 5, 0, 0, 1, 1, 0, null);		
					}							
					Graph.DrawImage(img, x-240, y+480+i*140, 0, frm, 0, 1, 1, 0, null);
					
					Graph.DrawImage(imgNumberCnt, x - 140, y+480+i*140, 10, 0, 0, 2, 1, 0, null);
					Applet.DrawNumberDotSplit(CASH_GAMITEM_CNT[i], x-145, y+480+i*140, 0, 1, 0xffff, -2, imgNumberCnt, 13);
					
					// offset of the price button while it is pressed
					int color_off = 0;
					// While this row's price button is held (negative move_tick, value 16, param
					// equal to the row), the button shifts by twice move_tick, e.g. -5 gives -10.
					if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i)
					{
						color_off = Applet.move_tick << 1;
						
					}

					
					Graph.DrawImage(imgInner, x+180, y+480+i*140 + color_off, 2, 0, 0, 1, 1, 0, null);
					
					// For game items, frm equals kind, so the row is the item kind.
					if (clickedCashTab == CASH_TAP_GAMEITEM)
						price = CASH_GAMEITEM_MONEY[frm][i];
					else if (clickedCashTab == CASH_TAP_BOOSTER)
						price = CASH_BOOSTER_MONEY[kind][i];
					else
						price = CASH_REPLAY_ITEM_MONEY[i];
					
					
					Applet.DrawNumberDotSplit(price, x+182, y+480+i*140 + color_off, 1, 1, 0xffff, -1, Applet.imgNumber_Money, 13);
				}
			}				
		}	

		{
			// Drawn only when the same availability check that inputProcess uses for key 10
			// passes.
			if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)==true) {
				Applet.netManager.adControl.DrawRvBtn(x+150, y+940, screen == 7 ? 10 : -1, 0, 0, 0, null);
			}				
		}			
		
		{
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, x-150, y+940, 0, 3, 0, 1, 1, 0, null, screen == 7 ? 11 : -1, 0, 0, 8);
		}			
		
		// The corner icon for key 17 is drawn only when no popup is shown.
		if(state == STATE_ERROR || state == STATE_MESSAGE) {
			DrawPopupMessage();
		}
		else{
			Applet.DrawImageScaleByMoveTick(imgInner, x + 310, y + 30, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}			

	}

	/**
	 * Uses the message that SetError wrapped into text slot 1. The popup height is (lines ×
	 * TEXT_GAP_NORMAL + 30) divided by remain_tick, so it is scaled down during transitions, e.g.
	 * runState 1 at tick 2 gives remain_tick 3 and a third of the height. Text appears only once
	 * remain_tick is 1.
	 */
	public void DrawPopupMessage()
	{
		int nLine, disW;

		ClbTextData.SetTextIndex(1);
		nLine = ClbTextData.GetParsingTextTotalLine();
		disW = nLine * cons.TEXT_GAP_NORMAL;		

		
		int remain_tick = 1;
		if (runState == 1)
			remain_tick = (5 - (runState_tick > 5?5:tick));
		else if (runState == 2)
			remain_tick = runState_tick;
		
		// Keeps the divisor at least 1, for instance when runState_tick is past 5 and the
		// expression gives 0.
		if (remain_tick <= 0)
			remain_tick = 1;
		
		// Fills the whole screen in black through Applet.gPixelOp before the popup box is drawn.
		PixelOp.set(Applet.gPixelOp, 1, 60, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (disW+30) / remain_tick, 1, 1, state == STATE_ERROR ? 0 : 10, 8, 220, null);
		
		if (remain_tick <= 1)
		{
			Graph.SetColor(0xff000000);
			ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch -(disW>>1) +25 , 1, 1, cons.TEXT_GAP_NORMAL, -1);
		}
		ClbTextData.SetTextIndex(0);
	}
	
	/**
	 * Loads the three images only when imgBoard is null, so repeated START states do not reload
	 * them.
	 */
	public void Load()
	{
		if (imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(1206, 0, 0);
			imgInner = ClbLoader.CreateImage(1207, 0, 0);
			imgNumberCnt = ClbLoader.CreateImage(1405, 0, 0);
			
			ClbUtil.SystemGC();
		}
	}
	
	/**
	 * Also resets mError and tick; the images are nulled so that Load will recreate them.
	 */
	public void Free()
	{
		mError = 0;
		tick = 0;
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgInner);
		imgInner = null;
		cons.SAFE_DELETE_IMAGE(imgNumberCnt);
		imgNumberCnt = null;
		
		ClbUtil.SystemGC();
	}
	
	/**
	 * Enters ERROR, builds messageStr, wraps it at width 400 into text slot 1 and registers a
	 * single key-17 button. For the thanks code, type picks the tab tables, kind the item and
	 * subKind the quantity row; a type outside 0–2 leaves the previous messageStr.
	 */
	public void SetError(int err, int type, int subKind, int kind)
	{
		Sound.SetEf(12, 0);
		changeState(STATE_ERROR);
		
		mError = err;

		if (err != ERROR_BUY_CHIP_THANKS)
		{
			messageStr = SkillBox.SKILL_ERROR_STR[err];
			Sound.SetEf(3, 0);
		}
		else
		{
			switch (type)
			{
				case 0:
					Applet.tempString = ItemBox.ITEM_NAME_STR[kind] + " "+ CASH_GAMITEM_CNT[subKind]+LanguageGlobal.STR_SRC_WORD[8];
					messageStr = String.format(SKILL_ERROR_STR[err], Applet.tempString);
					break;
					
				case 1:
					Applet.tempString = ItemBox.BOOSTER_NAME_STR[kind] + " "+ CASH_GAMITEM_CNT[subKind]+LanguageGlobal.STR_SRC_WORD[8];
					messageStr = String.format(SKILL_ERROR_STR[err], Applet.tempString);
					break;

				case 2:
					Applet.tempString = ItemBox.REPLAY_NAME + " "+ CASH_GAMITEM_CNT[subKind]+LanguageGlobal.STR_SRC_WORD[8];
					messageStr = String.format(SKILL_ERROR_STR[err], Applet.tempString);
					break;					
			}		
			Sound.SetEf(26);
		}
		
		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrapingPage(messageStr, 400, 300, cons.TEXT_GAP_NORMAL, 1);
		
		int nLine = ClbTextData.GetParsingTextTotalLine();
		int disH = nLine * cons.TEXT_GAP_NORMAL + 170;
		// Places the button half the message height (lines plus 170) below the screen centre.
		int buttonY = Graph.lcd_ch  + (disH >>1);			
		
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, buttonY, 280, 120, 1, 1, 0, 0);
		
		ClbTextData.SetTextIndex(0);
	}	
	
	/**
	 * Resets runState_tick so the 5-tick windows in update count from this call.
	 */
	public void ChangeRunState(int state)
	{		
		runState = state;
		runState_tick = 0;
	}	

	/**
	 * Defers the state change; update calls changeState(pushState) once runState_tick passes 5.
	 */
	public void PushState(int state)
	{		
		pushState = state;
		ChangeRunState(2);
	}
	
	/**
	 * Resets tick, starts the runState 1 window and runs the entry work: START loads images, SKILL
	 * registers buttons, and END frees images.
	 */
	public void changeState(int state)
	{
		tick = 0;
		this.state = state;
		ChangeRunState(1);
		
		switch(this.state)
		{
		case STATE_START:
			tick = 0;
			Load();
		    break;

		case STATE_SKILL:
			TouchSetting(0,0);
			break;		
			
		case STATE_ENTER:
			tick = 0;
			break;

		case STATE_END:
			Free() ;
			break;
		}
	}
	
	/**
	 * Entry point for opening the popup: it sets the tab, clears the selection and enables drawing
	 * before START begins.
	 */
	public void SetCanvas(int chipKind)
	{
		curSelectCash 	= 0;
		clickedCashTab  = chipKind;
		tick_clickCash 	= 0;
		bFocus 			= true;
		
		
		ChangeTab(chipKind);

		changeState(STATE_START);
	}
	
	public void ChangeTab(int chipType)
	{
		clickedCashTab = chipType;
		tick_clickCash = 0;
		TouchSetting(0,0);
	}


	public long FreeChargingTime()
	{
		// One minute after the current time, in milliseconds.
		return ClbUtil.CurrentTimeMs() + 60000L; 
	}	
	
	public boolean CheckItemIndex(int type, int idx)
	{
		return true;
	}	
	
	/**
	 * Starts the press animation with key 16 and row idx, which are the values paint checks to
	 * offset the button. It then records the row and starts the purchase.
	 */
	public boolean ClickBtnIcon(int type, int idx)
	{	
		if (!CheckItemIndex(type, idx))
			return false;
		
		Applet.ChangeMoveTick(-5, 16, idx);
		curSelectCash = idx;
		
		BuyLink();

		return true;
	}	
	
	/**
	 * Maps tab 0 to 2, tab 1 to 1 and tab 2 to 3; any other tab leaves -1, and no purchase is
	 * made. payCount is reset before the id, the selected row and the kind are passed on.
	 */
	public boolean BuyLink()
	{
		int chipIdx = 0;
		int type = clickedCashTab;
		byte kindIdx = Applet.GetChiper(5);
		
		chipIdx = -1;
		
		switch(type)
		{
			case 0:
				chipIdx = 2;
				break;
				
			case 1:
				chipIdx = 1;
				break;
				
			case 2:
				chipIdx = 3;
				break;
		}
		
		if (chipIdx >= 0)

		{
			Applet.gameNet.payCount = 0;
			Applet.gameNet.BuyLink(chipIdx, curSelectCash, kindIdx);
		}
		
		return true;
	}

	public boolean FreeChargingApply()
	{
			return true;
	}	
	
	public int FreeChargingCnt()
	{
		return 1;
	}	
	
	public void ItemInitialize()
	{	
	}
	
	public boolean LoadData() 
	{
		return true;
	}


	public boolean SaveData() 
	{
		return true;
	}

	public boolean TouchClick(int point_x, int point_y)
	{
		return true;
	}
}
