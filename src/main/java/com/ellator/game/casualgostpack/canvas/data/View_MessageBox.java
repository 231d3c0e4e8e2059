/*
 * Shows a popup with two tabs: gifts from friends, and reward gifts made of a local list followed
 * by a server list. init picks the tab, enters the start state (which loads the inner image) and
 * sets the list geometry. Update then drives the state through start, run and end: 15 ticks of
 * sliding in, idle running, then 15 ticks of sliding out before freeing the image and returning 1.
 * Touch setup, taps and painting go to whichever inner list matches tab. Each list is a fixed
 * array of 100 preallocated entries with a packed count, and removal shifts later entries down.
 * Entries hold their numbers in packed form, and SaveData and LoadData move those packed values in
 * a fixed field order.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Holds the popup's state, tick and tab. It owns one friend list and one reward list, which
 * outlive each opening because init does not clear them.
 */
public class View_MessageBox
{
	//state
	public static final int STATE_START =	0;
	public static final int STATE_RUN =  	1;
	/**
	 * Update returns 1 once this state has lasted more than 15 ticks, after freeing the image.
	 */
	public static final int STATE_END =  	7;
	
	//tab
	public static final int TAB_FRIEND_GIFT =  	0;
	public static final int TAB_GIFT =  			1;
	/**
	 * Bounds the tab-button loop in TouchSetting, so exactly one button is registered per tab.
	 */
	public static final int TAB_MAXNUM =  		2;

	//string
	public static String[] giftFromString;
	//from
	public static final int GIFT_FROM_SHOP = 0;
	public static final int GIFT_FROM_OPERATOR = 1;
	public static final int GIFT_FROM_PLAY_RESULT = 2;
	public static final int GIFT_FROM_EVENT_RESULT = 3;
	public static final int GIFT_FROM_ENTER_ROOM = 4;
	public static final int GIFT_FROM_WORK_RESULT = 5;
	public static final int GIFT_FROM_WEEK_RESULT = 6;
	/**
	 * Its value 7 equals the giftFromString index Paint uses for friend rows that lack a message.
	 */
	public static final int GIFT_FROM_FRIEND_GIFT = 7;
	public static final int GIFT_FROM_MAXNUM = 8;
	
	//------------------------------------------------------------
	//	본문
	//------------------------------------------------------------
	public int state;		//상태
	/**
	 * Chooses which inner list gets touch setup, taps and painting, and which tab image and label
	 * are drawn as active.
	 */
	public int tab;
	public int runState;
	/**
	 * Reset to 0 by ChangeState and raised once per Update. It times the slide in Paint, the
	 * 15-tick state changes and the 5-tick input delay.
	 */
	public int tick;

	public MessageBox_FriendGift friendGift = new MessageBox_FriendGift();
	public MessageBox_Gift gift = new MessageBox_Gift();
	
	/**
	 * Created lazily by Load and released by Free. Paint draws its frames 0 to 5 for the tab
	 * headers.
	 */
	public myImage imgInner;
	
	/**
	 * Clears both lists to zero entries. init does not do this, so gifts survive closing and
	 * reopening the popup.
	 */
	public void Initialize()
	{
		friendGift.Initialize();
		gift.Initialize();
		
	}
	/**
	 * ChangeTab runs first, so tab is set before touch setup is rebuilt. ChangeState(STATE_START)
	 * then resets tick and loads the image, and the inner Init calls set each list's row height
	 * and start y.
	 */
	public void init(int _tab)
	{
		ChangeTab(_tab);
		ChangeState(STATE_START);
		friendGift.Init();
		gift.Init();
	}
	public void Load()
	{
		// The null check makes Load idempotent, so repeated entries into the start state do not
		// load a second image.
		if(imgInner == null)
		{
			imgInner = ClbLoader.CreateImage(1437, 0, 0);
			ClbUtil.SystemGC();
		}
	}
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgInner);
		// Nulling the field lets the next Load recreate the image.
		imgInner = null;
		ClbUtil.SystemGC();
	}
	//----------------------------------------------------------
	//	변화함수
	//----------------------------------------------------------
	public void ChangeTab(int _tab)
	{
		tab = _tab;
		// Rebuilds touch areas through Applet.TouchSetting after the change. This class's
		// TouchSetting registers rows for the current tab only, so it must see the new value.
		Applet.TouchSetting(0, 0);
	}
	public void TouchSetting(int param, int param2)
	{
		// Clears earlier touch buttons, because the loop below appends by incrementing
		// button_count.
		TouchScreen.initTouch();
		
		// Each tab button is 270 by 85 and placed 270 apart. Button 0 is centred at lcd_cw-135 and
		// button 1 at lcd_cw+135, both at lcd_ch-440, which matches the tab images Paint draws at
		// cur_sx±135, cur_sy+100.
		int sx = 270; 
		int sy = 85;
		int width = sx;
		int height = sy;
		int interval = 270;
		for(int i= 0; i < TAB_MAXNUM; i++)
		{
			// The final argument is the tab index. InputKey passes TouchScreen.paramStore to
			// ChangeTab when a tab button is pressed.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, (Graph.lcd_cw-135) + i*interval, (Graph.lcd_ch-540)+100,  
					width, height, 1, 2, 0, (i));
		}
		
		TouchScreen.SetButton_Clr(Graph.lcd_cw+260, Graph.lcd_ch+450);
		// Shared tab and clear buttons come first; then the active list adds its drag area and
		// scroll limits.
		if(tab == TAB_FRIEND_GIFT)
		{
			 friendGift.TouchSetting();
		}
		else 
		{
			 gift.TouchSetting();
		}
	}
	public boolean TouchClick(int point_x, int point_y)
	{
		// Returns true only when the tap hit a row's button in the active list; misses fall
		// through as false.
		if(tab == TAB_FRIEND_GIFT)
		{
			 return friendGift.TouchClick(point_x, point_y);
		}
		else 
		{
			 return gift.TouchClick(point_x, point_y);
		}
	}
	public void InputKey(int keyCode)
	{
		// Input is dropped for the first 5 ticks after any state change, so a press that arrives
		// during the slide-in, or just after entering the run state, is ignored.
		if(keyCode == 0) return;
		
		if(tick < 5) return;

		switch(state)
		{
			case STATE_RUN:
					// close button: end the popup
					if(Applet.KeyPressCheck(17))
					{
						// The clear button is removed before the end state starts, so it cannot be
						// pressed again during the closing slide.
						TouchScreen.DeleteClrBtn();
						ChangeState(STATE_END);
						Sound.SetEf(0, 0);
						break;
					}
					// tab button: switch to the pressed tab
					if(Applet.KeyPressCheck(1))
					{
						Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, true);
						ChangeTab(TouchScreen.paramStore);
						break;
					}
				break;
		}

		// Every path that gets past the early returns reaches this, so a handled or unhandled
		// press is consumed once.
		Applet.KeyPressReset();
	}
	public int Update()
	{
		// tick rises before the checks, so the start and end states each last 16 Update calls
		// (tick 1 to 16) before tick > 15 acts.
		tick++;
		
		switch(state)
		{
			case STATE_START:
				if(tick > 15)
					ChangeState(STATE_RUN);
				break;
				
			case STATE_RUN:
				break;

			case STATE_END:
				if(tick > 15)
				{
					Free();
					// Returns 1 only on the call that frees the image; all other calls return 0.
					return 1;
				}
				break;
		}
		
		return 0;
	}
	public void ChangeState(int _state)
	{
		state = _state;
		// Resetting tick here restarts the slide and the input delay from zero for every state.
		tick = 0;
		switch(state)
		{
			case STATE_START:
				// Loading on entry to the start state ensures imgInner exists before the first
				// Paint of the opening slide.
				Load();
				break;
			case STATE_RUN:
				// Touch areas are rebuilt once the popup has stopped sliding and input is
				// accepted.
				Applet.TouchSetting(0, 0);
				break;
		}
	}

	//---------------------------------------------------------------------
	public void Paint()
	{
		// The popup is centred horizontally at lcd_cw, with its top at lcd_ch-540 and a width of
		// 1050. Only the x offset changes with the slide.
		int cur_sx = Graph.lcd_cw;
		int cur_sy = Graph.lcd_ch - 540;
		int cur_width = 1050;
		//---------------------
		//	팝업바
		//---------------------
		if(state == STATE_START)
		{
			// The last argument tells Applet.PopupMoveTick whether this is the opening (1) or
			// closing (2) slide. Its result is added to x only, using the same 75 and 15 in both
			// cases.
			int moveValue = Applet.PopupMoveTick(75, 15, tick, 1);
			cur_sx += moveValue;
		}
		else if(state == STATE_END)
		{
			int moveValue = Applet.PopupMoveTick(75, 15, tick, 2);
			cur_sx += moveValue;
		}
		Applet.DrawWoodCommonPopup(cur_sx, cur_sy, cur_width, 1,0, 1);
		
		// Frame 0 sits under the active tab's button (at y+106) and frame 1 under the other (at
		// y+100). The label colours are swapped the same way, so the two branches mirror each
		// other.
		if(tab == TAB_FRIEND_GIFT)
		{
			Graph.DrawImage(imgInner, cur_sx-135, cur_sy + 106, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cur_sx+135, cur_sy + 100, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cur_sx-180, cur_sy + 70+3, 2, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, cur_sx+100, cur_sy + 70, 5, 0, 0, 1, 1, 0, null);
			
			Applet.DrawOutlineString(cur_sx-150, cur_sy + 70+3, 0, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[21], 2, 4);
			Applet.DrawOutlineString(cur_sx+130, cur_sy + 70, 0, 1, 0xFF3D0023, 0xFFFFFAC2, LanguageGlobal.STR_SRC_ETC_2[23], 1, 4);
		}
		else 
		{
			Graph.DrawImage(imgInner, cur_sx-135, cur_sy + 100, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cur_sx+135, cur_sy + 106, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cur_sx-180, cur_sy + 70, 3, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, cur_sx+100, cur_sy + 70+3, 4, 0, 0, 1, 1, 0, null);

			Applet.DrawOutlineString(cur_sx-150, cur_sy + 70, 0, 1, 0xFF3D0023, 0xFFFFFAC2,LanguageGlobal.STR_SRC_ETC_2[21], 2, 4);
			Applet.DrawOutlineString(cur_sx+130, cur_sy + 70+8, 0, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,LanguageGlobal.STR_SRC_ETC_2[23], 1, 4);
		}
		//---------------------
		//	클립
		//---------------------
		Graph.SetClip(cur_sx, cur_sy+110, 630, 814, 1, 0);
		//---------------------
		//	내용
		//---------------------
		int i;
		if(tab == TAB_FRIEND_GIFT)
		{
			//	친구메세지 그리기. 선물용
			short listCnt = friendGift.GetListCnt();
			// With no friend rows, one centred text from STR_SRC_ETC[6] replaces the list; the
			// reward tab uses index 5.
			if(listCnt == 0)
			{
				Applet.DrawOutlineString(cur_sx, cur_sy+600, 1, 1, 0xFFFFFFFF, 0xFF000000, LanguageGlobal.STR_SRC_ETC[6], 4, 4); 
			}
			else 
			{
				//-----------------------------
				//	리스트 그리기
				//-----------------------------
				int y = 0;
				// A nonzero store_list_pos_y is a saved scroll offset still waiting to be applied.
				// TouchSetting copies it into the drag state and zeroes it, after which the live
				// drag offset is used.
				if(friendGift.store_list_pos_y == 0)
					y = friendGift.list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
				else 
					y = friendGift.list_start_y + friendGift.store_list_pos_y;
				
				// Rows are 125 apart, starting at list_start_y (lcd_ch-360) plus the scroll
				// offset. For example, with no scroll, row 2 is centred at lcd_ch-110.
				for(i = 0; i < listCnt; i++)
				{
					Applet.DrawWoodCommonListBar(cur_sx-1, y, 120, 1,1, Applet.imgWoodCommonListBar);
					
					// 다른유저, 선물종류, 파람, 수량 
					int from = friendGift.gifts[i].GetFriendIdx();
					int kind = friendGift.gifts[i].GetGiftKind();
					int param = friendGift.gifts[i].GetGiftParam();
					int cnt = friendGift.gifts[i].GetGiftCnt();
					
					// A message of fewer than two characters counts as absent and is replaced by
					// giftFromString[7].
					if((friendGift.gifts[i].message != null) &&friendGift.gifts[i].message.length() >= 2 )
					{
						Graph.SetColor(0xFFFFFF00);
						ClbTextData.DrawMultiLineString(friendGift.gifts[i].message, (cur_sx)-205, (y-15),(cur_sx+70),  3, 0, 0xFFFFFFFF, cons.TEXT_GAP_NORMAL, (0xFFFFFFFF));
					}
					else 
					{
						Applet.DrawShadowString(cur_sx-205, y-10, 0, 1, 0xFFFFFF00, 0x00000000, giftFromString[7]);
					}
					//----------------------------
					//	확인 버튼그리기
					//----------------------------
					Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cur_sx+200, y, 0, 1, 0, 1, 1, 0, null, 2, i, Applet.moveParam, 0);
					Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, cur_sx+200, y, 3, 0, 0, 1, 1, 0, null, 2, i, Applet.moveParam, 0);
					
					
					y += friendGift.list_contents_height;
				}
				
			}
		}
		else //보상으로 화면분기
		{
			// Row indices cover local gifts first, then server gifts. With 3 local and 2 server
			// gifts, rows 3 and 4 read giftServer[0] and giftServer[1].
			int giftListCnt = gift.GetTotalGiftCnt();
			if(giftListCnt == 0)
			{
				Applet.DrawOutlineString(cur_sx, cur_sy+600, 1, 1, 0xFFFFFFFF, 0xFF000000, LanguageGlobal.STR_SRC_ETC[5], 4, 4); 
			}
			else 
			{
				//-----------------------------
				//	리스트 그리기
				//-----------------------------
				int y = 0;
				if(gift.store_list_pos_y == 0)
					y = gift.list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
				else 
					y = gift.list_start_y + gift.store_list_pos_y;
				
				for(i = 0; i < giftListCnt; i++)
				{
					Applet.DrawWoodCommonListBar(cur_sx-1, y, 120, 1,1, Applet.imgWoodCommonListBar);
					
					// 다른유저, 선물종류, 파람, 수량 
					byte compKind = 0;
					byte kind = 0;
					int param = 0;
					int cnt = 0;
					if(i < gift.GetListCnt())
					{
						compKind = gift.gifts[i].GetCompKind();
						kind = gift.gifts[i].GetGiftKind();
						param = gift.gifts[i].GetGiftParam();
						cnt = gift.gifts[i].GetGiftCnt();
					}
					else 
					{
						compKind = gift.giftServer[i-gift.GetListCnt() ].GetCompKind();
						kind = gift.giftServer[i-gift.GetListCnt()].GetGiftKind();
						param = gift.giftServer[i-gift.GetListCnt()].GetGiftParam();
						cnt = gift.giftServer[i-gift.GetListCnt()].GetGiftCnt();
					}
					// A row whose compKind has no label in giftFromString is not drawn, but still
					// takes its y step so later rows stay in line with touch rows.
					if(compKind >= giftFromString.length){ y += gift.list_contents_height; continue; }
					

					
					// Text starts 270 left of the popup centre, at the row bar's left side.
					int borderSx = (cur_sx-180)-90;
					
					Applet.DrawLargyShadowString(borderSx, y-20, 0, 1, 0xFFFFFF00, 0x00000000, giftFromString[compKind]);
					// Applet.tempString is a shared buffer; it is only valid until the next text
					// is built into it.
					Applet.tempString = M_Compensation.ToString(kind, param, cnt, 1);
					Applet.DrawShadowString(borderSx, y+25, 0, 1, Applet.color_titleBand_txt, 0x00000000, Applet.tempString);
					//----------------------------
					//	받기 버튼그리기
					//----------------------------
					if(i >= gift.GetListCnt() && !Applet.netManager.CheckServerGiftRecieve())
					{
						Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cur_sx+200, y, 0, 1, 0, 1, 1, 0, Applet.gPixelOp_2, 2, i, Applet.moveParam, 0);
					}
					else 
					{
						Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cur_sx+200, y, 0, 1, 0, 1, 1, 0, null, 2, i, Applet.moveParam, 0);
					}
					Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, cur_sx+200, y, 3, 0, 0, 1, 1, 0, null, 2, i, Applet.moveParam, 0);
					
					y += gift.list_contents_height;
				}
				
			}
		}
		
		// The clip is reset before the scroll bar is drawn, so the bar is not cut off by the list
		// area.
		Graph.ResetClip();
		//---------------------
		//	드래그 바
		//---------------------
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
	}
	//**********************************************************************************
	//	일반 메세지 보내기 객체
	//**********************************************************************************
	public class MessageBox_Gift
	{
	 	/**
	 	 * Fixed capacity of both arrays. The field-based Add overloads return false once a list
	 	 * holds this many entries.
	 	 */
	 	public static final int LIST_MAXNUM = 100;
	 	/**
	 	 * Both counts are kept packed and must be read through GetListCnt and GetListServerCnt.
	 	 */
	 	private short listCnt;
	 	private short listServerCnt;
	 	/**
	 	 * Every slot is filled in the constructor, so the Set-based Add overloads and Copy can
	 	 * write into existing objects.
	 	 */
	 	public Gift gifts[] = new Gift[LIST_MAXNUM];
	 	public GiftServer giftServer[]= new GiftServer[LIST_MAXNUM];

		public int list_contents_height;
		public int list_start_y;
		
		public int curSelect;
		
		/**
		 * A nonzero value is a scroll offset for TouchSetting to restore once; it is then cleared
		 * to 0.
		 */
		public int store_list_pos_y;

		public short GetListCnt()
		{
			// Unpacks with Applet.testValue. The setter packs with the same value, so the stored
			// field is never the plain count.
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,listCnt);
		}
		public void SetListCnt(short cnt)
		{
			this.listCnt = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}

		public short GetListServerCnt()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,listServerCnt);
		}
		public void SetListServerCnt(short cnt)
		{
			this.listServerCnt = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}
		public int GetTotalGiftCnt()
		{
			// Total row count for painting and hit-testing: local rows first, then server rows.
			return GetListCnt()+ GetListServerCnt();
		}

		public MessageBox_Gift()
		{
			for(int i = 0; i < LIST_MAXNUM; i++)
			{
				gifts[i] = new Gift();
				giftServer[i] = new GiftServer();
			}
		}
		public void Initialize()
		{
			SetListCnt((short)0);
			SetListServerCnt((short)0);
		}
		public void Init()
		{
			// Each row is 125 high and the first row is centred at lcd_ch-360. TouchSetting sets
			// the same values.
			list_contents_height = 125;
			list_start_y = (Graph.lcd_ch-540+180);
		}
		//------------------------------------------------------------------
		//SAVE
		//------------------------------------ ------------------------------
		public int SaveData()
		{
			// Only the local list is written: a short count, then that many entries. The server
			// list is not saved by this method.
			short cnt = GetListCnt();
			ClbRms.writeShort(cnt);
			for(int i = 0; i < cnt; i++)
			{
				gifts[i].SaveData();
			}
			return 1;
		}
		public int LoadData()
		{
			// Reads the count first and then exactly that many entries, in the order SaveData
			// wrote them. The count must not exceed LIST_MAXNUM, or the loop indexes past the
			// array.
			short cnt = (short) ClbRms.readShort();
			SetListCnt(cnt);
			for(int i = 0; i < cnt; i++)
			{
				gifts[i].LoadData();
			}
			return 1;
		}
		//-----------------------------------------------------------
		
		public int ApplyMessageGift(int index)
		{
			// Out-of-range indices do nothing and return 0.
			if(index < 0 || index >= GetListCnt()) return 0;
			
			byte kind = gifts[index].GetGiftKind();
			int param = gifts[index].GetGiftParam();
			int cnt = gifts[index].GetGiftCnt();
			
			// The reward goes through the shared Applet.tempCompensation before the entry is
			// removed, so kind, param and cnt are read first.
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);
			
			DeleteGift(index);
			
			
			// Saving after the removal keeps the stored local list in step, so the claimed gift is
			// not restored on the next load.
			Applet.SaveFile(12, 0, 0);
			
			return 1;
		}
		
		public int ApplyMessageServerGift(int index)
		{
			// Unlike the local path, nothing is saved here.
			if(index < 0 || index >= GetListServerCnt()) return 0;
			
			byte kind = giftServer[index].GetGiftKind();
			int param = giftServer[index].GetGiftParam();
			int cnt = giftServer[index].GetGiftCnt();
			
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);
			// The full-screen ad shows only when the config value's last decimal digit is 1. For
			// example, 21 shows it and 12 does not.
			if(fbrconfig.getGIFT_ACCEPT_ADS() % 10 == 1) Applet.netManager.adControl.ShowFullAd(1, 0, 1);
			DeleteGiftServer(index);
			return 1;
		}
		
		public int ApplyServerGiftBySeq(int _seq)
		{
			// Looks for the server gift by its seq and applies the first match. Only the not-found
			// path calls EndServerGiftRecieve here.
			short listCnt = GetListServerCnt();
			for(int i = 0; i <listCnt; i++)
			{
				if(giftServer[i].GetSeq() == _seq)
				{
					return ApplyMessageServerGift(i);
				}
			}
			
			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}
		public int FailServerGiftBySeq(int _seq)
		{
			// Ends the pending receive without touching the list; _seq is not used.
			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}
		public int RecieveServerGift(int index)
		{
			// Refuses while CheckServerGiftRecieve is false. The notice is added only when no
			// notice is queued, so repeated taps do not stack messages.
			if(!Applet.netManager.CheckServerGiftRecieve())
			{
				if(Applet.noticeStringCount == 0)
				{
					Sound.SetEf(3);
					Applet.AddNoticeString("선물받기가 진행중입니다. 잠시후 클릭해주세요");
				}
				return 0;
			}
			
			if(index < 0 || index >= GetListServerCnt()) return 0;
			
			byte kind = giftServer[index].GetGiftKind();
			int param = giftServer[index].GetGiftParam();
			int cnt = giftServer[index].GetGiftCnt();
			int seq = giftServer[index].GetSeq();
			// The gift's cat chooses request type 16 (cat 0) or 14 (any other cat). A request is
			// set up and started only when CheckNetWork accepts it for that index and kind.
			if(giftServer[index].GetCat() == 0)
			{
				if(Applet.netManager.netData.CheckNetWork(16, index, kind))
				{
					Applet.netManager.netData.SetNetWork(16, index, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
				
			}
			else 
			{
				
				if(Applet.netManager.netData.CheckNetWork(14, index, kind))
				{
					Applet.netManager.netData.SetNetWork(14, index, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
			}
			
			// Marks a receive as in progress, which makes CheckServerGiftRecieve false for later
			// taps and dims the server buttons in Paint.
			Applet.netManager.StartServerGiftRecieve();
			
			return 1;
		}
		
		public int SendGoogleConfigGift(int index)
		{
			if(index < 0 || index >= GetListServerCnt()) return 0;
			
			byte kind = giftServer[index].GetGiftKind();
			int param = giftServer[index].GetGiftParam();
			int cnt = giftServer[index].GetGiftCnt();
			int seq = giftServer[index].GetSeq();
			
			// When fbrconfig.CheckDayGiftAccept accepts the gift, it is applied through the seq
			// lookup. The method returns 1 whether or not it was accepted.
			if(fbrconfig.CheckDayGiftAccept(kind, param, cnt, seq))
			{
				ApplyServerGiftBySeq(seq);
			}
			
			return 1;
		}
		

		
		public void RefreshOrder()
		{
			// Renumbers each entry's order to match its array position after a removal.
			short listCnt = GetListCnt();
			for(int i = 0; i <listCnt; i++)
			{
				gifts[i].SetOrder((short)i);
			}
		}
		
		public void RefreshOrderServer()
		{
			short listCnt = GetListServerCnt();
			for(int i = 0; i <listCnt; i++)
			{
				giftServer[i].SetOrder((short)i);
			}
		}
		
		public boolean SetGifts(	Gift _gift[] )
		{
			// A null array returns false and leaves the list unchanged. Non-null entries are
			// packed to the front, keeping the passed objects rather than copies; for example, {a,
			// null, b} gives count 2.
			if(_gift == null) return false;

			int cnt = 0;
			for(int i = 0; i < _gift.length; i++)
			{
				if(_gift[i] != null)
				{
					gifts[cnt] = _gift[i];
					cnt++;
				}
			}

			SetListCnt((short)cnt);
			
			return true;
		}
		
		public boolean AddGift(	Gift _gift )
		{
			if(_gift == null) return false;

			int readCnt = GetListCnt();
			// Stores the caller's object in place of the preallocated entry at the current end.
			gifts[readCnt] = _gift;
			SetListCnt((short)(readCnt+1));

			return true;
		}
		public boolean AddGift(int _order, int _kind, int _param, int _cnt, int _compKind, String _nick )
		{
			// Stamps the gift with the current time in milliseconds.
			long t = ClbUtil.CurrentTimeMs();
			return AddGift(_order, _kind, _param, _cnt, _compKind, t, _nick);
		}
		
		public boolean AddGift(int _order, int _kind, int _param, int _cnt, int _compKind, long _t, String _nick )
		{
			int readCnt = GetListCnt();
			// A full list rejects the gift and returns false.
			if(readCnt >= LIST_MAXNUM) return false;
			
			
			// Fills the preallocated slot in place; Set packs each value before storing it.
			gifts[readCnt].Set(_order, _kind, _param, _cnt, _compKind,_t, _nick);
			SetListCnt((short)(readCnt+1));

			return true;
		}
		//-----------------------------------------------------------
		public boolean DeleteGift( int index )
		{
			short readCnt = GetListCnt();
			if(index < 0 || readCnt <= index) return false;

			// Later entries are shifted down by copying fields. For example, with 4 entries,
			// deleting index 1 copies 2 into 1 and 3 into 2, and the count becomes 3. The old slot
			// 3 keeps its values but lies past the count.
			for(int i = index; i < readCnt-1; i++ )
				gifts[i].Copy(gifts[i+1]);

			SetListCnt((short)(readCnt-1));
			
			// Needed so each entry's order matches its new position after the shift.
			RefreshOrder();
			
			return true;
		}
		
		//-----------------------------------------------------------
		public boolean SetGiftServer(	GiftServer _gift[] )
		{
			// Same compaction as SetGifts, applied to the server list and its count.
			if(_gift == null) return false;

			int cnt = 0;
			for(int i = 0; i < _gift.length; i++)
			{
				if(_gift[i] != null)
				{
					giftServer[cnt] = _gift[i];
					cnt++;
				}
			}

			SetListServerCnt((short)cnt);
			
			return true;
		}
		
		public boolean AddGiftServer(	GiftServer _gift )
		{
			if(_gift == null) return false;

			int readCnt = GetListServerCnt();
			giftServer[readCnt] = _gift;
			SetListServerCnt((short)(readCnt+1));

			return true;
		}
		public boolean AddGiftServer(int _order, int _kind, int _param, int _cnt, int _compKind, int _seq, int _cat, String _nick )
		{
			long t = ClbUtil.CurrentTimeMs();
			return AddGiftServer(_order, _kind, _param, _cnt, _compKind, _seq, _cat, t, _nick);
		}
		
		public boolean AddGiftServer(int _order, int _kind, int _param, int _cnt, int _compKind, int _seq, int _cat, long _t, String _nick )
		{
			int readCnt = GetListServerCnt();
			if(readCnt >= LIST_MAXNUM) return false;
			
			giftServer[readCnt].Set(_order, _kind, _param, _cnt, _compKind,_seq, _cat,_t, _nick);
			SetListServerCnt((short)(readCnt+1));
			return true;
		}
		//-----------------------------------------------------------
		public boolean DeleteGiftServer( int index )
		{
			short readCnt = GetListServerCnt();
			if(index < 0 || readCnt <= index) return false;

			// Same shift as DeleteGift. Orders are renumbered afterwards so each order equals its
			// new index.
			for(int i = index; i < readCnt-1; i++ )
				giftServer[i].Copy(giftServer[i+1]);

			SetListServerCnt((short)(readCnt-1));
			RefreshOrderServer();
			
			return true;
		}
	
		//-----------------------------------------------------------
		public void TouchSetting()
		{
			// Registers the drag area at lcd_cw, lcd_ch-430, sized 630 by 814. This is the same
			// rectangle Paint clips the rows to.
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch-540+110, 630, 814, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			// Six rows fit without scrolling. With 10 rows, in_start_y is 4 and scrolling ranges
			// from -500 to 0. Six rows or fewer give a range of 0 to 0.
			int in_start_y = GetListCnt() + GetListServerCnt() - 6;
			if(in_start_y < 0) in_start_y = 0;
			
			
			list_contents_height = 125;
			list_start_y = (Graph.lcd_ch-540+180);
			
			TouchScreen.mTouchArea[1].minmax_height.x = -(list_contents_height*(in_start_y));
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
			
			if(store_list_pos_y != 0)
			{
				// A saved offset is written to both the drawn offset and the hit-test offset, then
				// cleared so it is applied only once.
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				
				store_list_pos_y = 0;
			}
			
		}
		//-----------------------------------------------------------
		public boolean TouchClick(int point_x, int point_y)
		{
			if(TouchScreen.touchArea_value == 1)
			{

				// Finds the row by measuring from half a row above the first centre. For example,
				// with list_start_y S and no drag, a tap at S+130 gives (130+62)/125 = 1. Division
				// truncates toward zero, so taps up to 62 above the list also give 0; the ±40 band
				// below rejects them.
				int select = ( (point_y)- (list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[1].curDrag.y))/list_contents_height;
				int selectMenu = GetListCnt() + GetListServerCnt();
				if( (select >= 0) && (select < (selectMenu)) )
				{
					// The tap's x must lie between lcd_cw+115 and lcd_cw+285, which is 85 either
					// side of the button centre at lcd_cw+200.
					if((point_x) > (Graph.lcd_cw+115))
					{
						if((point_x) < (Graph.lcd_cw+285))
						{
							// The tap's y must be within 40 of the chosen row's centre,
							// list_start_y + drag + 125 × select, so gaps between buttons are
							// ignored.
							if(
									((point_y)-list_contents_height*select) 
							      -(list_start_y+TouchScreen.mTouchArea[1].curDrag.y) > -40 &&
									((point_y)-list_contents_height*select) 
							      -(list_start_y+TouchScreen.mTouchArea[1].curDrag.y) < 40
							      )
							{
								Applet.ChangeMoveTick(-5, 2, select);
								// 상태별 처리
								if(select < GetListCnt())
								{
									ApplyMessageGift(select);
								}
								else if(giftServer[select-GetListCnt()].GetCat() != 0)
								{
									RecieveServerGift(select-GetListCnt());
								}
								else 
								{
									SendGoogleConfigGift(select-GetListCnt());
								}
								
								// The press is consumed here so InputKey does not also act on it.
								Applet.KeyPressReset();
								
								return true;
								
							}
						}
					}
				}
			}
			return false;
		}
	
		
	}
	//**********************************************************************************
	//	일반 메세지 객체
	//**********************************************************************************
	public class Gift
	{
		/**
		 * The numeric fields hold packed values, set and read only through the Set and Get
		 * methods. SaveData, LoadData and Copy move these packed values directly.
		 */
		private short order;//2
		private byte giftKind;//1
		private int giftParam;//4
		private int giftCnt;//4

		private long time;//8
		
		public String nickName;

		private byte comp_kind;
 		

		public short GetOrder()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,order);
		}
		public void SetOrder(short cnt)
		{
			this.order = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}
 		
		public byte GetGiftKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftKind);
		}
		public void SetGiftKind(byte cnt)
		{
			this.giftKind = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}
		
		public int GetGiftParam()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftParam);
		}
		public void SetGiftParam(int _cnt)
		{
			this.giftParam = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public int GetGiftCnt()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftCnt);
		}
		public void SetGiftCnt(int _cnt)
		{
			this.giftCnt = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public byte GetCompKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,comp_kind);
		}
		public void SetCompKind(byte _cnt)
		{
			this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public long GetTime()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,time);
		}
		public void SetTime(long _cnt)
		{
			this.time =ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public void Set(int _order, int _kind, int _param, int _cnt, int _compKind, long _t, String _nick)
		{
			SetOrder((short)_order);
			SetGiftKind((byte)_kind);
			SetGiftParam(_param);
			SetGiftCnt(_cnt);
			SetCompKind((byte)_compKind);
			
			SetTime(_t);
			nickName = _nick;
 		}
		
		/**
		 * Writes order, kind, param, count, comp_kind and time, then the nickname with a one-byte
		 * length prefix. LoadData must read in exactly this order.
		 */
		public void SaveData()
		{
			ClbRms.writeShort(order);
			ClbRms.writeByte(giftKind);
			ClbRms.writeInt(giftParam);
			ClbRms.writeInt(giftCnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeLong(time);
			
			// getBytes and new String in LoadData both use the platform default charset, so saving
			// and loading must run with the same one.
			byte[] nicknameByte = nickName.getBytes();
			ClbRms.writeByte((byte) nicknameByte.length);
			ClbRms.writeByteArray(nicknameByte, 0, nicknameByte.length);
		}
		public void LoadData()
		{
			order = (short) ClbRms.readShort();
			giftKind = (byte) ClbRms.readByte();
			giftParam = ClbRms.readInt();
			giftCnt = ClbRms.readInt();
			comp_kind = (byte) ClbRms.readByte();
			time = ClbRms.readLong();
			
			byte[] nicknameByte;
			int nicknameNameLen; 
			nicknameNameLen = ClbRms.readByte();
			nicknameByte = new byte[nicknameNameLen];
			ClbRms.readByteArray(nicknameByte, 0, nicknameNameLen);
			nickName = new String(nicknameByte);
		}
		/**
		 * Copies the packed fields as they are, with no unpack and repack, which is valid because
		 * both entries use the same Applet.testValue. The nickname String is shared by reference.
		 */
		public void Copy(Gift obj)
		{
			this.order = obj.order;
			this.giftKind = obj.giftKind;
			this.giftParam = obj.giftParam;
			this.giftCnt = obj.giftCnt;
			this.comp_kind = obj.comp_kind;
			this.time = obj.time;
			this.nickName = obj.nickName ;
		}
	}
	public class GiftServer
	{
		private short order;//2
		private byte giftKind;//1
		private int giftParam;//4
		private int giftCnt;//4

		private long time;//8
		
		public String nickName;

		private byte comp_kind;
		/**
		 * Matched by ApplyServerGiftBySeq and sent with network requests.
		 */
		private int seq; //key;
		/**
		 * TouchClick sends nonzero values to RecieveServerGift and 0 to SendGoogleConfigGift.
		 */
		private byte cat;
 		

		public short GetOrder()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,order);
		}
		public void SetOrder(short cnt)
		{
			this.order = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}
 		
		public byte GetGiftKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftKind);
		}
		public void SetGiftKind(byte cnt)
		{
			this.giftKind = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}
		
		public int GetGiftParam()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftParam);
		}
		public void SetGiftParam(int _cnt)
		{
			this.giftParam = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public int GetGiftCnt()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftCnt);
		}
		public void SetGiftCnt(int _cnt)
		{
			this.giftCnt = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public byte GetCompKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,comp_kind);
		}
		public void SetCompKind(byte _cnt)
		{
			this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public int GetSeq()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,seq);
		}
		public void SetSeq(int _cnt)
		{
			this.seq = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
 
		
		public byte GetCat()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,cat);
		}
		public void SetCat(byte _cnt)
		{
			this.cat = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public long GetTime()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,time);
		}
		public void SetTime(long _cnt)
		{
			this.time =ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public void Set(int _order, int _kind, int _param, int _cnt, int _compKind,  int _seq, int _cat, long _t, String _nick)
		{
			SetOrder((short)_order);
			SetGiftKind((byte)_kind);
			SetGiftParam(_param);
			SetGiftCnt(_cnt);
			SetCompKind((byte)_compKind);
			
			SetSeq(_seq);
			SetCat((byte)_cat);
			SetTime(_t);
			nickName = _nick;
 		}
		
		/**
		 * The layout differs from Gift: seq and cat come after comp_kind and before time. LoadData
		 * mirrors this order.
		 */
		public void SaveData()
		{
			ClbRms.writeShort(order);
			ClbRms.writeByte(giftKind);
			ClbRms.writeInt(giftParam);
			ClbRms.writeInt(giftCnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeInt(seq);
			ClbRms.writeByte(cat);
			
			ClbRms.writeLong(time);
			
			byte[] nicknameByte = nickName.getBytes();
			ClbRms.writeByte((byte) nicknameByte.length);
			ClbRms.writeByteArray(nicknameByte, 0, nicknameByte.length);
		}
		public void LoadData()
		{
			order = (short) ClbRms.readShort();
			giftKind = (byte) ClbRms.readByte();
			giftParam = ClbRms.readInt();
			giftCnt = ClbRms.readInt();
			comp_kind = (byte) ClbRms.readByte();
			seq = ClbRms.readInt();
			cat = (byte) ClbRms.readByte();
			time = ClbRms.readLong();
			
			byte[] nicknameByte;
			int nicknameNameLen; 
			nicknameNameLen = ClbRms.readByte();
			nicknameByte = new byte[nicknameNameLen];
			ClbRms.readByteArray(nicknameByte, 0, nicknameNameLen);
			nickName = new String(nicknameByte);
		}
		/**
		 * Copies the packed fields directly, including seq and cat, so a shifted entry keeps its
		 * server key.
		 */
		public void Copy(GiftServer obj)
		{
			this.order = obj.order;
			this.giftKind = obj.giftKind;
			this.giftParam = obj.giftParam;
			this.giftCnt = obj.giftCnt;
			this.comp_kind = obj.comp_kind;
			
			this.seq = obj.seq;
			this.cat = obj.cat;
			this.time = obj.time;
			this.nickName = obj.nickName ;
		}
	}
	//**********************************************************************************
	//	친구메세지 보내기 객체
	//**********************************************************************************
	public class MessageBox_FriendGift
	{
	 	public static final int LIST_MAXNUM = 100;
	 	/**
	 	 * Packed like the reward counts; read it only through GetListCnt.
	 	 */
	 	private short listCnt;
	 	public FriendGift gifts[] = new FriendGift[LIST_MAXNUM];

		public int list_contents_height;
		public int list_start_y;
		
		public int curSelect;
		
		public int store_list_pos_y;

		public short GetListCnt()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,listCnt);
		}
		public void SetListCnt(short cnt)
		{
			this.listCnt = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}


		public MessageBox_FriendGift()
		{
			for(int i = 0; i < LIST_MAXNUM; i++)
				gifts[i] = new FriendGift();
		}
		public void Initialize()
		{
			// Only the count is cleared; the preallocated entries keep their old values until
			// overwritten.
			SetListCnt((short)0);
		}
		public void Init()
		{
			list_contents_height = 125;
			list_start_y = (Graph.lcd_ch-540+180);
		}
		//------------------------------------------------------------------
		//SAVE
		//------------------------------------ ------------------------------
		public int SaveData()
		{
			// Writes a short count followed by that many friend entries, in array order.
			short cnt = GetListCnt();
			ClbRms.writeShort(cnt);
			for(int i = 0; i < cnt; i++)
			{
				gifts[i].SaveData();
			}
			return 1;
		}
		public int LoadData()
		{
			short cnt = (short) ClbRms.readShort();
			SetListCnt(cnt);
			for(int i = 0; i < cnt; i++)
			{
				gifts[i].LoadData();
			}
			return 1;
		}
		//-----------------------------------------------------------
		public int ApplyGift(int index)
		{
			if(index < 0 || index >= GetListCnt()) return 0;
			
			byte kind = gifts[index].GetGiftKind();
			int param = gifts[index].GetGiftParam();
			int cnt = gifts[index].GetGiftCnt();
			
			// Applies through the shared Applet.tempCompensation, then removes the entry by
			// shifting.
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);
			
			DeleteGift(index);
			return 1;
		}
		/**
		 * Applies every entry with Apply(true, false), then sets the count to 0 without shifting;
		 * entries stay in their slots past the count. Returns 0 for an empty list.
		 */
		public int ApplyGiftAll()
		{
			short listCnt = GetListCnt();
			if(listCnt <= 0) return 0;
			
			for(int i = 0; i < listCnt; i++) 
			{
				byte kind = gifts[i].GetGiftKind();
				int param = gifts[i].GetGiftParam();
				int cnt = gifts[i].GetGiftCnt();
				
				Applet.tempCompensation.Set(kind, param, cnt);
				Applet.tempCompensation.Apply(true, false);
			}
			
			SetListCnt((short)0);
			return 1;
		}
		
		/**
		 * Finds the first entry with a matching seq and claims it through ApplyGift. Returns 0
		 * when none matches.
		 */
		public int ApplyGiftBySeq(int _seq)
		{
			short listCnt = GetListCnt();
			for(int i = 0; i <listCnt; i++)
			{
				if(gifts[i].GetSeq() == _seq)
				{
					return ApplyGift(i);
				}
			}
			return 0;
		}
		
		public int RecieveGift(int index)
		{
			if(index < 0 || index >= GetListCnt()) return 0;
			
			gifts[index].GetSeq();
		
			return 1;
		}
		
		public int RecieveGiftAll()
		{
			short listCnt = GetListCnt();
			if(listCnt <= 0) return 0;
			
			return 1;
		}
		
		
		//-----------------------------------------------------------

		
		public boolean SetGifts(	FriendGift _gift[] )
		{
			// Same compaction as the reward lists: non-null references are packed to the front and
			// the count is set to how many there were.
			if(_gift == null) return false;

			int cnt = 0;
			for(int i = 0; i < _gift.length; i++)
			{
				if(_gift[i] != null)
				{
					gifts[cnt] = _gift[i];
					cnt++;
				}
			}

			SetListCnt((short)cnt);
			
			return true;
		}
		
		public boolean AddGift(	FriendGift _gift )
		{
			if(_gift == null) return false;

			int readCnt = GetListCnt();
			gifts[readCnt] = _gift;
			SetListCnt((short)(readCnt+1));

			return true;
		}
		public boolean AddGift(int _kind, int _param, int _cnt, int _compKind, int _seq, String _fid, String _message)
		{
			long t = ClbUtil.CurrentTimeMs();
			return AddGift(_kind, _param, _cnt, _compKind, _seq, t, _fid, _message);
		}
		
		public boolean AddGift(int _kind, int _param, int _cnt, int _compKind, int _seq, long _t, String _fid, String _message )
		{
			int readCnt = GetListCnt();
			if(readCnt >= LIST_MAXNUM) return false;

			return true;
		}
		//-----------------------------------------------------------
		public boolean DeleteGift( int index )
		{
			short readCnt = GetListCnt();
			if(index < 0 || readCnt <= index) return false;

			// Shifts later entries down as in the reward list. No renumbering follows, because
			// friend entries have no order field.
			for(int i = index; i < readCnt-1; i++ )
				gifts[i].Copy(gifts[i+1]);

			SetListCnt((short)(readCnt-1));
			return true;
		}
		//-----------------------------------------------------------
		public void TouchSetting()
		{
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch-540+110, 630, 814, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			// The scroll range counts friend rows only. For example, 8 rows allow scrolling from
			// -250 to 0.
			int in_start_y = GetListCnt() - 6;
			if(in_start_y < 0) in_start_y = 0;
			
			
			list_contents_height = 125;
			list_start_y = (Graph.lcd_ch-540+180);
			
			TouchScreen.mTouchArea[1].minmax_height.x = -(list_contents_height*(in_start_y));
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
			
			if(store_list_pos_y != 0)
			{
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				
				store_list_pos_y = 0;
			}
			
		}
		//-----------------------------------------------------------
		public boolean TouchClick(int point_x, int point_y)
		{
			if(TouchScreen.touchArea_value == 1)
			{

				// Uses the same row math and ±40 band as the reward list, but the range check uses
				// only the friend count.
				int select = ( (point_y)- (list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[1].curDrag.y))/list_contents_height;
				if( (select >= 0) && (select < (GetListCnt())) )
				{
					if((point_x) > (Graph.lcd_cw+115))
					{
						if((point_x) < (Graph.lcd_cw+285))
						{
							if(
									((point_y)-list_contents_height*select) 
							      -(list_start_y+TouchScreen.mTouchArea[1].curDrag.y) > -40 &&
									((point_y)-list_contents_height*select) 
							      -(list_start_y+TouchScreen.mTouchArea[1].curDrag.y) < 40
							      )
							{
								Applet.ChangeMoveTick(-5, 2, select);
								RecieveGift(select);
								
								Applet.KeyPressReset();
								
								return true;
								
							}
						}
					}
				}
			}
			return false;
		}
	
		
	}
	//**********************************************************************************
	//	메세지 객체
	//**********************************************************************************
	public class FriendGift
	{
		/**
		 * Numeric fields are packed the same way as in Gift. fid and message are plain strings.
		 */
		private short friend_idx;//2
		private byte giftKind;//1
		private int giftParam;//4
		private int giftCnt;//4

		private long time;//8
		
		public String fid, message;
		
		private byte comp_kind;
		private int seq;

		public short GetFriendIdx()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,friend_idx);
		}
		public void SetFriendIdx(short cnt)
		{
			this.friend_idx = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}

		public byte GetGiftKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftKind);
		}
		public void SetGiftKind(byte cnt)
		{
			this.giftKind = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}

		public int GetGiftParam()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftParam);
		}
		public void SetGiftParam(int cnt)
		{
			this.giftParam = ClbUtil.PackValueCipher(Applet.testValue,cnt);
		}

		public int GetGiftCnt()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,giftCnt);
		}
		public void SetGiftCnt(int _cnt)
		{
			this.giftCnt = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public byte GetCompKind()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,comp_kind);
		}
		public void SetCompKind(byte _cnt)
		{
			this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		public int GetSeq()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,seq);
		}
		public void SetSeq(int _cnt)
		{
			this.seq = ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}

		public long GetTime()
		{
			return ClbUtil.GetUnpackValueCipher(Applet.testValue,time);
		}
		public void SetTime(long _cnt)
		{
			this.time =ClbUtil.PackValueCipher(Applet.testValue,_cnt);
		}
		
		
		
		public void Set(int _idx, int _kind, int _param, int _cnt, int _compKind,  int _seq, long _t, String _fid, String _msg)
		{
			SetFriendIdx((short)_idx);
			SetGiftKind((byte)_kind);
			SetGiftParam(_param);
			SetGiftCnt(_cnt);
			SetCompKind((byte)_compKind);
			
			SetSeq(_seq);
			SetTime(_t);
			fid = _fid;
			message = _msg;
		}
		
		public void SaveData()
		{
			// Writes friend_idx, kind, param, count, comp_kind, seq and time, then fid and
			// message, each with a one-byte length prefix.
			ClbRms.writeShort(friend_idx);
			ClbRms.writeByte(giftKind);
			ClbRms.writeInt(giftParam);
			ClbRms.writeInt(giftCnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeInt(seq);
			ClbRms.writeLong(time);
			
			byte[] fidByte = fid.getBytes();
			ClbRms.writeByte((byte) fidByte.length);
			ClbRms.writeByteArray(fidByte, 0, fidByte.length);
			
			byte[] messageBtye = message.getBytes();
			// The message is capped at Byte.MAX_VALUE so its length fits the one-byte prefix. For
			// example, a 200-byte message stores its first 127 bytes.
			int messageLen = Math.min(messageBtye.length, Byte.MAX_VALUE);
			ClbRms.writeByte((byte) messageLen);
			ClbRms.writeByteArray(messageBtye, 0, messageLen);
		}
		public void LoadData()
		{
			friend_idx = (short) ClbRms.readShort();
			giftKind = (byte) ClbRms.readByte();
			giftParam = ClbRms.readInt();
			giftCnt = ClbRms.readInt();
			comp_kind = (byte) ClbRms.readByte();
			seq = ClbRms.readInt();
			time = ClbRms.readLong();
			
			byte[] fidByte;
			int fidLen; 
			fidLen = ClbRms.readByte();
			fidByte = new byte[fidLen];
			ClbRms.readByteArray(fidByte, 0, fidLen);
			fid = new String(fidByte);
			
			
			byte[] messageByte;
			// The array length comes straight from the stored length byte, which SaveData wrote as
			// at most 127.
			messageByte = new byte[ClbRms.readByte()];
			ClbRms.readByteArray(messageByte, 0, messageByte.length);
			message = new String(messageByte);
		}
		/**
		 * Copies the packed fields and shares the fid and message String references, which is
		 * enough for the shift in DeleteGift.
		 */
		public void Copy(FriendGift obj)
		{
			this.friend_idx = obj.friend_idx;
			
			this.giftKind = obj.giftKind;
			this.giftParam = obj.giftParam;
			this.giftCnt = obj.giftCnt;
			
			this.comp_kind = obj.comp_kind;
			this.seq = obj.seq;
			this.time = obj.time;
			this.fid = obj.fid;
			this.message = obj.message;
		}
	}


}
