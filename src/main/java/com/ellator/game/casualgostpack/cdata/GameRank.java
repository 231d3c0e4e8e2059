/*
 * Holds one leaderboard tab of up to 30 entries and runs a ranking popup that slides in, scrolls
 * and slides out. Start resets tick and runState and sets the scroll limits of touch area 0.
 * TouchSetting registers the list drag area and the close button. Update advances tick on each
 * call, and Paint uses tick for a five-frame horizontal slide. The popup lists the names in
 * rank_phone and asks rankConnect for each score string and for the user's own rank line.
 */
package com.ellator.game.casualgostpack.cdata;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameRankConnect;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameRank {
	
	/**
	 * Per-tab arrays: the outer index is the tab chosen by menuTap, and the constructor creates
	 * only tab 0 with PERSON_MAXNUMBER slots.
	 */
	public long rank_score[][];
	public String rank_phone[][];
	public int my_order[];
	public long my_score[];
	public long myCurrectScore[];
	/**
	 * Time of the last ranking update; IsConnectRank treats all four at zero as no rankings
	 * received.
	 */
	public byte update_month;
	public byte update_day;
	public byte update_hour;
	public byte update_min;
	
	public int updateRankCnt;
	public long updateRankData[];
	
	public int menuTap;
	public GameRankConnect rankConnect;
	
	public int state;
	
	public int tick;
	/**
	 * 1 while the popup is shown, 2 once the close button was pressed; from then Update and Paint
	 * run the slide-out.
	 */
	public int runState;
	
	public int list_start_y;
	public int list_contents_height;
	
	myImage imgTitle;
	
	
	public static final byte PERSON_MAXNUMBER = 30;
	/**
	 * Count of filled entries per tab; Paint writes text only for rows below it, and the rank
	 * checks skip tabs at zero.
	 */
	public byte personCnt[] = new byte[1];
	
	public GameRank() {
		rank_score = new long[1][];
		rank_phone = new String[1][];
		my_order = new int[1];
		my_score = new long[1];
		myCurrectScore = new long[1];
		
		updateRankData=new long[5];
		rankConnect=new GameRankConnect();
		state=-1;
		for(int i=0;i<1;i++)
		{
			rank_score[i] = new long[PERSON_MAXNUMBER];
			rank_phone[i] = new String[PERSON_MAXNUMBER];
		}
	}
	
	
	public boolean Start() {
		menuTap=0;
		tick=0;
		state=-1;
		runState=1;
		list_contents_height=80;
		list_start_y=Graph.lcd_ch-236;
		
		// Scroll range of 24 rows of 80 pixels, so the drag offset stays between -1920 and 0.
		TouchScreen.mTouchArea[0].minmax_height.x=-list_contents_height*24;
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		return true;
	}
	public boolean Free() {
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
		return true;
	}
	
	public void TouchSetting() {
		// Touch area 0 is the scrolling list; button id 17 is the one InputProcess treats as
		// close.
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch+5, 690, 570, 1, 1, 0, 0);
		TouchScreen.dragTime=50;
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+320, 200, 60, 1, 1, 0, 0);
	}
	
	public boolean InputProcess(int iTouch) {
		if(iTouch==0)return false;
		// Input is ignored during the first five frames, while the slide-in runs.
		if(tick<5)return false;
		
		if(Applet.KeyPressCheck(17))
		{
			runState=2;
			tick=0;
			Sound.SetEf(2, 0);
		}
		else if(Applet.KeyPressCheck(10))
		{
			// Switching to the tab in TouchScreen.paramStore resets the drag so the new list
			// starts at its top; tapping the current tab changes nothing.
			if(menuTap!=TouchScreen.paramStore)
			{
				menuTap=TouchScreen.paramStore;
				
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();
				Sound.SetEf(0, 0);
			}
			
		}
		
		return true;
	}

	public int Update() {
		tick++;
		
		// Returns 1 once the slide-out, begun with tick reset to 0, has run for more than five
		// frames.
		if(runState==2 && tick > 5)
			return 1;
		
		return 0;
	}


	public void Paint() {
		int lcd_cw = Graph.lcd_cw;
		int lcd_ch = Graph.lcd_ch;
		// While open, sx moves from lcd_cw-750 at tick 0 to lcd_cw at tick 5 (tick 2 gives
		// lcd_cw-450); when closing, the offset grows back to 750 over five frames. The
		// subtraction belongs only to the false branch of the ternary.
		int sx=lcd_cw - 150 * ((runState==2)?(tick>5?5:tick):5 - (tick>5?5:tick));
		
		Graph.SetColor(0xFF091113);
		Graph.FillRect(sx, lcd_ch+30, 690, 630, 1, 1);
		
		
		Graph.SetClip(sx, lcd_ch-280, Graph.lcd_w, 570, 1, 0);
		
		//rect는 위에서 아래로 그려진다.
		int h = 0;
		// Rows start at list_start_y shifted by the drag offset, which is zero or negative.
		h += list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;
		
		// All 30 bar images are drawn even when fewer entries exist, so the list keeps its full
		// length.
		for(int i = 0; i < 30;++i)
		{
			Graph.DrawImage(Applet.imgListBarNormal, sx, h, 0, 0, 0, 1, 1, 0, null);
			if(i < personCnt[menuTap]){
				Applet.tempString=""+(i+1)+". "+rank_phone[menuTap][i];
				Graph.SetColor(0xFFFFFF00);
				ClbTextData.DrawString_Simple(Applet.tempString, sx - 300, h, 0, 1);
				Applet.tempString = rankConnect.GetRankString(this,  i );
				Graph.SetColor(0xFFFFFFFF);
				ClbTextData.DrawString_Simple(Applet.tempString, sx, h, 0, 1);
			}
			
			h += list_contents_height;
		}
		Graph.ResetClip();
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Applet.DrawTitleWindow(sx, lcd_ch, 700, 700, 1, 1, 0, 0, -1, null, null);
		Graph.DrawImage(imgTitle, sx-260, lcd_ch-312, 0, 0, 0, 1, 1, 0, null);
		Applet.tempString = rankConnect.GetUserRankString(this);
		Applet.DrawLargyShadowString(sx+270, lcd_ch-313, 2, 1, (long)0xFFFFFFFF, (long)0xFF000000, Applet.tempString);
	}
	
	public boolean TouchClick(int x, int y) {
		return true;
	}
	public boolean IsConnectRank() {
		// Any nonzero part of the update time counts as rankings received.
		if(update_month != 0 || update_day != 0 || update_hour != 0 || update_min != 0)
			return true;
		return false;
	}
	public int GetBestGoodRank() {
		// Smallest my_order among tabs that have entries; 1000 is returned when every tab is
		// empty.
		int nMin=1000;
		for(int i=0;i<1;i++)
		{
			if(personCnt[i]>0 && my_order[i]<nMin)
				nMin=my_order[i];
		}
		return nMin;
	}
	public boolean CheckRankInnerAtLimit(int rank) {
		// True only if each tab with entries has my_order at or below rank; empty tabs don't
		// count, so with no data the result is true.
		for(int i=0;i<1;i++)
		{
			if(personCnt[i]>0 && my_order[i]>rank)
				return false;	
		}
		return true;
	}


} // class
