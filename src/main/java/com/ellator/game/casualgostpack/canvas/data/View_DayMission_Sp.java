/*
 * Shows the daily mission popup as a scrolling list. Each row has an enemy portrait, its mission
 * texts, reward icons and either a play button or a success mark. The popup slides in during
 * STATE_START and switches to STATE_RUN after 15 ticks. Tapping play on an unfinished row selects
 * it and enters STATE_GO, which fades to black and makes Update return 1. The back key enters
 * STATE_END, which slides the popup out and makes Update return -1. Both exits free the invite
 * data and the list bar image, and store_list_pos_y carries the scroll offset of a chosen row back
 * into the next init.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_DayMission_Sp {

	public static final int STATE_START   = 0;
	public static final int STATE_RUN     = 1;
	public static final int STATE_END     = 4;
	public static final int STATE_GO      = 3;
	
	/**
	 * runState 1 is a settle period after every state change, and 2 switches to pushState once
	 * more than 10 ticks have passed; both fall back to 0 or to the new state.
	 */
	public int runState, pushState;
	public int state, tick, runState_tick;
	
	public int list_contents_height;
	public int list_start_y;
	/**
	 * A value of 0 also means nothing is stored, so every use checks it against 0 and clears it
	 * after applying it.
	 */
	public int store_list_pos_y;
	
	myImage imgListBar;
	
	public void init()
	{
		ChangeState(STATE_START);
		
		// Rows are 305 px apart, and list_start_y is the centre of the first row when nothing is
		// scrolled.
		list_contents_height = 305;
		list_start_y = Graph.lcd_ch-275;
		
		if (store_list_pos_y!=0) {
			// Both drag fields get the saved offset so that painting (touchDragMove) and hit
			// testing (curDrag) agree; clearing it makes the restore happen only once.
			TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
			store_list_pos_y=0;
		}
	}
	
	public void Load()
	{
		// The null check means repeated starts do not reload the bar image or the enemy resources
		// of the first three invite entries.
		if (imgListBar==null) {
			imgListBar = ClbLoader.CreateImage(610, 0, 0);
			
			for (int i=0; i<3; i++) {
				def_sp.LoadEnemyResource(Applet.inviteData_sp.inviteData[i].GetCharIndex());
			}
			
			ClbUtil.SystemGC();
		}
	}

	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgListBar); imgListBar=null;
		ClbUtil.SystemGC();
	}

	public void TouchSetting(int _x, int _y) {
		TouchScreen.initTouch();
		
		// Touch targets are rebuilt on each state change; outside STATE_RUN, a single full-screen
		// button 16 catches every tap.
		if (state==STATE_RUN) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+240, Graph.lcd_ch+560 , 90, 90, 1, 1, 0, 0);
			
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch-430 , 630, 924, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			
			TouchScreen.touchArea_count = 2;
			
			int listcnt = Applet.inviteData_sp.GetInviteListCnt();
			// With fewer than 3 rows the list cannot scroll; with 5 rows the limit is -(2*305+300)
			// = -910, so drag y runs from -910 to 0.
			TouchScreen.mTouchArea[1].minmax_height.x = -(listcnt<3?0:(listcnt-3)*list_contents_height+300 );
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
		
			if (store_list_pos_y!=0) {
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y=0;
			}
			
		} else {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
		}
	}

	public boolean TouchClick(int _x, int _y) {
		
		if (TouchScreen.touchArea_value==1) {
			_x-=Graph.lcd_cw;
			
			// Row index measured from the top edge of row 0, which lies half a row above
			// list_start_y; with no drag, a tap 200 px below list_start_y gives (200+152)/305 = 1.
			int i = (_y-(list_start_y-list_contents_height/2+TouchScreen.mTouchArea[1].curDrag.y))/list_contents_height;
			int list_cnt = Applet.inviteData_sp.GetInviteListCnt();
			if (i>=0 && i<list_cnt) {
				if (_x>-90 && _x<90) {
					
					// _y becomes the offset from this row's centre; the hit box is 65..145 below
					// it and within 90 px of the screen centre.
					_y-=(list_start_y+TouchScreen.mTouchArea[1].curDrag.y + i*list_contents_height);
					if (_y>65 && _y<145) {
						// Finished rows still consume the tap and return true, but they start
						// nothing.
						if (Applet.inviteData_sp.inviteData[i].GetSuccess()==0) {
							// Move value 16 with the row index makes Paint press only this row's
							// button.
							Applet.ChangeMoveTick(-5, 16, i);
							Applet.inviteData_sp.curInviteData = Applet.inviteData_sp.inviteData[i];
							Applet.inviteData_sp.curSelect = i;
							// Saved so the list reopens at the same scroll position.
							store_list_pos_y = TouchScreen.mTouchArea[1].curDrag.y;
							
							short monster_idx = Applet.inviteData_sp.curInviteData.GetCharIndex(); 
							Applet.playMode = 1;
							def_sp.SetMissionEnemy(monster_idx);
							Applet.SaveFile(33, 0, 0);
							ChangeState(STATE_GO);
						}
						
						Applet.KeyPressReset();
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public void InputKey(int _key) {
		if (_key==0) return;
		
		// Keys are ignored during the first 5 ticks of any state.
		if (tick<5) return;
		
		if (state==STATE_RUN) {
			// Key 17 is the back button registered in TouchSetting.
			if (Applet.KeyPressCheck(17)) {
				Applet.ChangeMoveTick(-5, 17);
				ChangeState(STATE_END);
			}
		}
		Applet.KeyPressReset();
	}

	public void ChangeState(int _state) {
		state = _state;
		tick = 0;
		
		ChangeRunState(1);
		
		// STATE_END keeps the touch targets of STATE_RUN, since it does not call TouchSetting.
		switch(state) {
		case STATE_START: {
			Applet.inviteData_sp.Start();
			Load();
			
			break;
		}
		case STATE_RUN:
		case STATE_GO: 
			TouchSetting(0, 0); 
			break;
		}
	}

	public void ChangeRunState(int _state) {
		runState = _state;
		runState_tick = 0;
	}
	
	/**
	 * The state change is delayed until Update sees more than 10 ticks of runState 2.
	 */
	public void PushState(int _state) {
		pushState = _state;
		ChangeRunState(2);
	}
	
	/**
	 * Returns 0 while the popup stays open, -1 after closing and 1 after a mission is chosen.
	 */
	public int Update() {
		tick++;
		runState_tick++;
		

		switch(runState) {
		case 1:
			if (runState_tick>10)
				runState = 0;
			break;
			
		case 2:
			if (runState_tick>10)
				ChangeState(pushState);
			
			break;
		}
		
		switch(state) {
		case STATE_START: {
			if (tick>15) {
				ChangeState(STATE_RUN);
			}
			break;
		}
		
		case STATE_RUN: {
			break;
		}
		
		case STATE_END: {
			if (tick>15) {
				Applet.inviteData_sp.Free();
				Free();
				
				return -1;
			}
			break;
		}
		
		case STATE_GO: {
			// The sound plays at tick 10 and the exit comes at tick 16, after the fade drawn in
			// Paint is complete.
			if (tick==10) {
				Sound.SetEf(2);
			} else if (tick>15){
				Applet.inviteData_sp.Free();
				Free();
				return 1;
			}
			break;
		}
		}
		
		return 0;
	}
	
	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch+40; 

		int listcnt = Applet.inviteData_sp.GetInviteListCnt();
		// While an offset is stored (between selection and exit), rows are drawn at that fixed
		// offset instead of the live drag.
		int list_y = (store_list_pos_y==0)? list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y : list_start_y + store_list_pos_y; 

		switch(state) {
		case STATE_START: {
			x += Applet.PopupMoveTick(75, 15, tick, 1);
			break;
		}
		
		case STATE_RUN: {
			break;
		}
		
		case STATE_END: {
			x += Applet.PopupMoveTick(75, 15, tick, 2);
			break;
		}
		
		case STATE_GO: {
			break;
		}
		}
		
		Applet.DrawWoodCommonPopup(x, y, 1160, 1, 1, 0);
		
		Graph.DrawImage(Applet.imgTitleBand, x, y-525, 0, 2, 0, 1, 1, 0 ,null);
		Applet.DrawOutlineString(x, y-522, 1, 1, 0xfffff479, Applet.color_titleBand_outline, "일일도전 ★한판미션★", 3, 5);
		
		Applet.DrawRoundTextRectHorz(x-80, y+520, 440, 1, 1, null);
		// remaining time until the end of the day
		int hour = 23-ClbUtil.GetCurrentDayTime(3) ; 
		// If the two calls give 14 and 20, this shows 9 and 40; a value of 0 gives min 60, which
		// becomes hour+1 and 0.
		int min = 60-ClbUtil.GetCurrentDayTime(4) ; 
		if (min==60) { hour++; min=0; }
		Applet.tempString = "$w"+ LanguageGlobal.STR_SRC_ETC_2[31] + ":$y";
		// The hour part is left out when it is 0, so only minutes show.
		if (hour>0)
			Applet.tempString += hour + LanguageGlobal.STR_SRC_WORD[17];
		Applet.tempString += min + LanguageGlobal.STR_SRC_WORD[18];
		
			
		// The success count is appended only once at least one clear exists.
		if (Applet.inviteData_sp.GetClearTotalCnt()>0) {
			Applet.tempString += "   $w성공:$s" + Applet.inviteData_sp.GetClearTotalCnt() + "회";
		}
			
		ClbTextData.DrawString(Applet.tempString, x-80, y+520, 1, 1, 0, -1, 0);
		
		Applet.DrawRoundTextRectHorz(x, y+410, 500, 1, 1, null);
		Applet.DrawOutlineString(x, y+410, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_ETC_2[50], 1, 3);
	
	
		// The clip matches drag area 1, so rows scrolled outside it are hidden.
		Graph.SetClip(x, y-530+60, 630, 924, 1, 0);
		
		for(int i=0; i<listcnt; i++) {
			
			Graph.DrawImage(imgListBar, x, list_y, 0, 0, 0, 1, 1, 0, null);
			
			short charIdx = Applet.inviteData_sp.inviteData[i].GetCharIndex();
			byte dif =  Applet.inviteData_sp.inviteData[i].GetDifficult();
			byte missionBatchIndex =  Applet.inviteData_sp.inviteData[i].GetDiffIndex();
			
			// Indexes are clamped before use as table indexes: charIdx to 1..18, dif to 0..4 and
			// batch to 0..11.
			if (charIdx < 1 || charIdx >= 19){	charIdx = 1; }
			if (dif < 0 || dif >= 5) { dif = 0;}
			if (missionBatchIndex < 0 || missionBatchIndex >= 12) {
				missionBatchIndex = 0;
			}
			
			def_sp.Draw_direct_scale(charIdx, x-185, list_y+100, 65, 65);
			Graph.SetColor(0xff00deff);
			{
				ClbTextData.SetFont(3);
				int misionNum = GosMission.GetMissionCnt(dif,missionBatchIndex);
				for (int j=0; j<misionNum; j++)
				{
					int misionId = GosMission.GetMissionKind(dif,missionBatchIndex,j);
					
					Applet.tempString = GosMission.GetMissionStringByOrder(misionId, Applet.inviteData_sp.inviteData[i].GetDiffValues(j) , false);
					// Lines are centred on the row: with 2 missions they start at list_y-55 and
					// list_y-21, 34 px apart.
					Graph.DRAWSTRING(x-70, list_y-25+ (-misionNum*15) + j*34, 0, 1, Applet.tempString);
				}
				
				ClbTextData.SetFont(3);
			}
			
			Graph.DrawImage(Applet.imgUi3star, x+240, list_y+75, 0, 0, 0, 1, 1, 0, null);
			// The reward table holds three values per difficulty, so dif 2 reads entries 6, 7 and
			// 8.
			Applet.DrawCompensationIcon(x+240, list_y+67, def.dayjcCompensation_allin[dif*3], def.dayjcCompensation_allin[dif*3+1], def.dayjcCompensation_allin[dif*3+2]);
			
			Applet.tempString = ""+LanguageGlobal.STR_SRC_ETC_2[30] + " " + LanguageGlobal.STR_SRC_ETC_2[34];
			Applet.DrawOutlineString(x+240, list_y+123, 1, 1, 0xffdcffff, 0xff011f06, Applet.tempString, 1, 2);
			
			int success =  Applet.inviteData_sp.inviteData[i].GetSuccess();
			if (success>0)
			{
				Graph.DrawImage(Applet.imgSignSuccess, x+188, list_y+123, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgMissionCheckIcon, x-80, list_y+83, 0, 4, 0, 1, 1, 0, null);
			}
			
			// Play buttons are drawn only for rows not yet cleared, matching the check in
			// TouchClick.
			if (success==0) 
			{
				int moveTick = 0;
				if (Applet.move_tick<0 && Applet.moveValue==16 && Applet.moveParam==i) {
					// While the press animation runs, move_tick is negative, so the button shifts
					// by twice that amount.
					moveTick = Applet.move_tick*2;
				}
				Graph.DrawImage(Applet.imgBtnComm, x+40, list_y+100+moveTick , 0, 4, 0, 1, 1, 0, null);
		
			
				Applet.DrawOutlineString(x+40, list_y+100+2+moveTick, 1, 1, 0xffffffff, 0xff5d1400, LanguageGlobal.STR_SRC_ETC_2[14], 2, 5);
			}
			
			// Each row is placed 305 px below the last, matching the row pitch used for hit
			// testing.
			list_y += list_contents_height;
		}
		
		Graph.ResetClip();
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, x + 240, y+520, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	
		if (state==STATE_GO) {
			// Alpha grows by ALPHA_MAX/15 each tick, reaching full black at tick 15.
			PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX/15)*tick, 0xff000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}
}
