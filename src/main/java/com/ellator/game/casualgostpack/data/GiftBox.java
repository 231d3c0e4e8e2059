/*
 * Holds the player's pending gift list, up to 100 entries, and runs the screen that shows it: a
 * slide-in window, a scrollable list, and tap-to-claim. GiftData records are stored in
 * giftData[0..giftListCnt-1] and persisted as a count followed by each record. Start must run
 * before painting or touching, because it sets the scroll range and builds giftStr from the
 * current list. Claiming a gift hands it to giftConnect, removes it from the list, and rebuilds
 * giftStr so it keeps matching giftListCnt.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameGiftBox;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public class GiftBox 
{
	public static final byte GIFT_LIST_MAXNUM = 100;
	public static final byte GIFT_SEND_ITEM_MAXNUM = 100;
	
	public class GiftData
	{
		public byte kind;
		public byte index;
		public int cnt;				// 갯수 or 값
		public int param;
		
		public GiftData()
		{
		}
		
		public void Set(int _kind, int _index, int _cnt, int _param)
		{
			kind =  (byte)_kind;
			index =  (byte)_index;
			cnt =  _cnt;
			param =  _param;
		}
		
		/**
		 * Writes a fixed 10-byte record (byte, byte, int, int); LoadData reads the same fields in
		 * the same order.
		 */
		public boolean SaveData() 
		{
			ClbRms.writeByte(kind);
			ClbRms.writeByte(index);
			ClbRms.writeInt(cnt);
			ClbRms.writeInt(param);
			
			return true;
		}
		
		public boolean LoadData() 
		{
			kind = (byte)ClbRms.readByte();
			index = (byte)ClbRms.readByte();
			cnt = ClbRms.readInt();
			param = ClbRms.readInt();
			
			return true;			
		}	
		
		public void Copy(GiftData obj)
		{
			kind = obj.kind;
			index = obj.index;
			cnt = obj.cnt;
			param = obj.param;
		}
		
		public String ToString()
		{
			return "";
		}
	};
	
	public GiftData[] giftData;
	public byte giftListCnt;
	 	
	public GameGiftBox giftConnect;
	
	public String[] giftStr;
	public int list_contents_height,list_start_y,tick, runState, curSelect;	
	myImage imgTitle;
		

	public GiftBox()
	{	
		giftData     = new GiftData[GIFT_LIST_MAXNUM];
		
		giftConnect = new GameGiftBox();
				
	}
	/**
	 * Empties the list and drops every stored record, so LoadData or AddGiftData will allocate
	 * fresh ones.
	 */
	public void initialize()
	{
		giftListCnt = 0;
		for(int ii=0;ii<GIFT_LIST_MAXNUM; ++ii)
		{
			giftData[ii]=null;
		}
		
	}
	
	public void init()
	{
		tick = 0;
		runState = 1;
		curSelect = -1;
	}
	/**
	 * The local tick here hides the field and only means "rows beyond the six visible". For
	 * example, 10 gifts give a scroll limit of -(80*4) = -320.
	 */
	public void Start()
	{
		init();
		int tick = giftListCnt - 6;
		if (tick < 0) tick = 0;
		list_contents_height = 80;
		list_start_y = Graph.lcd_ch - 236;			
		
		TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * tick);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		giftStr = new String[giftListCnt];
		for(int ii=0; ii<giftListCnt; ++ii) giftStr[ii] = giftData[ii].ToString();		
	}
	public void Free()
	{
		giftStr = null;
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
	}
	
	public boolean SaveData() 
	{
		ClbRms.writeByte(giftListCnt);
		for(int ii=0; ii<giftListCnt; ++ii) 
		{
			giftData[ii].SaveData();
		}
		return true;
	}
	/**
	 * Reuses any existing record objects and only allocates for empty slots.
	 */
	public boolean LoadData() 
	{
		giftListCnt = (byte)ClbRms.readByte();
		for(int ii=0; ii<giftListCnt; ++ii) 
		{
			if(giftData[ii] == null) giftData[ii] = new GiftData();
			giftData[ii].LoadData();
		}
		return true;
	}	
	
	
	public void TouchSetting()
	{	
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch+5, 690, 570, 1, 1, 0, 0);
		TouchScreen.dragTime = 50;
		
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+320, 200, 60, 1, 1, 0, 0);		
	}	
	
	public boolean TouchClick(int point_x, int point_y)
	{
		if(TouchScreen.mTouchArea[0].CheckDragArea(point_x, point_y) < 0) return false;
		
		// Converts a tap into a row index from the list's top edge, which sits half a row above
		// list_start_y, adjusted by the current drag. For example, with no drag and a tap 170
		// pixels below that edge, 170/80 gives row 2.
		int line = (point_y - (list_start_y - (list_contents_height >> 1) + TouchScreen.mTouchArea[0].curDrag.y)) / list_contents_height;
		if(line<0 || line >= giftListCnt) return true;
		// A first tap only selects a row; a second tap on the same row claims it.
		if(curSelect != line)
		{
			curSelect = line;
			Sound.SetEf(1,0);
		}
		else 
		{
			giftConnect.ApplyGift(this, curSelect);
			
			DeleteGiftData(curSelect);
			// giftStr is rebuilt because the deletion shifted the rows and changed the count.
			giftStr = new String[giftListCnt];
			for(int ii=0; ii<giftListCnt; ++ii) giftStr[ii] = giftData[ii].ToString();			
			
			
			Sound.SetEf(0,0);
		}
		
		return true;
	}
	
	
	public void InputKey(int keyCode)
	{
		if(keyCode == 0) return;		
		
		// Keys are ignored until the opening animation has run for five ticks.
		if(tick < 5) return;
		
		if(Applet.KeyPressCheck(17))
		{
			runState = 2;
			tick = 0;
			Sound.SetEf(2,0);
		}	
		Applet.KeyPressReset();
	}
	
	/**
	 * Returns 1 once the closing animation (runState 2) has run past five ticks. Opening (runState
	 * 1) switches to the idle state 0 after the same delay.
	 */
	public int Update()
	{		
		++tick;
		if(runState == 2)
		{
			if(tick > 5)return 1;
		}
		else if(runState == 1)
		{
			if(tick > 5)
			{
				runState = 0;
			}
		}
		
		return 0;
	}
	
	public void Paint() 
	{
		int windowX = Graph.lcd_cw, windowY = Graph.lcd_ch;
		// move_x counts down from 5 to 0 while opening and up from 0 to 5 while closing, and each
		// unit shifts the window 150 pixels left. For example, opening at tick 2 gives move_x 3
		// and windowX = lcd_cw - 450.
		int move_x = 5;
		if(runState != 2)
		{			
			move_x = 5 - (tick > 5 ? 5 : tick);
		}
		move_x = (runState == 2 ? (tick > 5 ? 5 : tick) : move_x);
		windowX = Graph.lcd_cw - move_x*150;		
		
				
		Graph.SetColor(0xff091113);
		Graph.FillRect(windowX, windowY+30, 690, 630, 1, 1);
		
		Graph.SetClip(windowX, windowY-280, Graph.lcd_w, 570, 1, 0);
		{
			if(giftStr == null || giftListCnt <= 0) Applet.DrawLargyShadowString(windowX, windowY, 1, 1, -1L, 0L, LanguageGlobal.STR_SRC_ETC[5]);
			
			if(giftStr != null)
			{
				int list_y = TouchScreen.mTouchArea[0].touchDragMove.y;
				list_y += list_start_y;
				
				for(int ii=0; ii<giftListCnt; ++ii)
				{		
					Graph.DrawImage(Applet.imgListBarNormal, windowX, list_y, 0, ((curSelect == ii) ? 1 : 0), 0, 1, 1, 0, null);
					Applet.tempString= (ii+1) + ". " + giftStr[ii];
					Applet.DrawShadowString(windowX, list_y, 1, 1, -1L, 0L, Applet.tempString);
					list_y += list_contents_height;
				}
			}			
		}
		Graph.ResetClip();		
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		
		Applet.DrawTitleWindow(windowX, windowY, 700, 700,1, 1, 0, 0, -1, imgTitle, null);
		
	}	
	/**
	 * Removes an entry by copying each later record's fields one slot down. The last old slot
	 * keeps its object, which a later add replaces.
	 */
	public boolean DeleteGiftData(int idx)
	{
		if(idx<0 || idx >= giftListCnt) return false;
		
		--giftListCnt;
		for(; idx<giftListCnt; ++idx)
		{ 
			giftData[idx].Copy(giftData[idx+1]);
		}
		return true;
	}		
	
	/**
	 * The gift is rejected before allocation when giftConnect reports it as invalid.
	 */
	public boolean AddGiftData(int _kind, int _index, int _cnt, int _param)
	{
		if(giftConnect.CheckValidGift(_kind, _index, _cnt) == false) return false; 
		
		GiftData data = new GiftData();
		data.Set(_kind, _index, _cnt, _param);
		return AddGiftData(data);
	}
	
	/**
	 * Returns false and drops the gift when all 100 slots are in use.
	 */
	public boolean AddGiftData(GiftData data) 
	{
		if(giftListCnt >= GIFT_LIST_MAXNUM) return false; 
		giftData[giftListCnt++] = data; 
		return true;	 
	}
	
}
