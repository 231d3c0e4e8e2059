/*
 * Shows a scrollable list of daily challenge entries from Applet.inviteData_jc and lets the player
 * start one. A tick-driven state machine runs it: STATE_START slides the popup in, STATE_RUN
 * accepts taps and drags, STATE_GO plays a battle intro, and STATE_END slides the popup out.
 * Update reports 1 after the intro or -1 after closing, and in both cases it first frees the
 * invite data and this screen's images and characters. store_list_pos_y carries the list's drag
 * offset from the tap that starts a challenge into the next init or TouchSetting, where it is
 * restored. Load, TouchSetting and Paint all map each entry to a character slot through
 * def.dayjcCharacterType.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.myImage;

public class  View_DayChallenge 
{
	/**
	 * The state value selects the branches taken in Update, Paint, InputKey and TouchSetting, and
	 * tick counts frames since the last ChangeState.
	 */
	public static final int STATE_START	=	0;
	public static final int STATE_RUN		=	1;
	public static final int STATE_GO		=	3;
	public static final int STATE_END		=	4;

	public int state;
	public int tick;

	// run state: 0 = idle, 1 = entering, 2 = leaving to pushState
	public int runState;
	/**
	 * Counts frames since ChangeRunState; after more than 10 frames, entering falls back to idle
	 * and leaving calls ChangeState(pushState).
	 */
	public int runState_tick;
	public int pushState;	
	
	myImage imgListBar;
	public int list_contents_height;
	public int list_start_y;
	/**
	 * Any nonzero value is copied into touch area 1's drag position and then cleared, so zero
	 * means nothing is stored; Paint also draws from it while it is nonzero.
	 */
	public int store_list_pos_y;
	
	/**
	 * Intro animation shown only in STATE_GO; TouchClick creates it and Free deletes it.
	 */
	AniContainer aniBattle;
	
	public void init()
	{
		// ChangeState(STATE_START) calls inviteData_jc.Start() and then Load(), so the entries
		// exist before the list geometry below is used.
		ChangeState(STATE_START);
		
		list_contents_height = 305;
		// Anchor y of the first row, 275 above the screen centre; each following row is
		// list_contents_height lower.
		list_start_y = Graph.lcd_ch-275;
		
		if(store_list_pos_y!=0)
		{
			TouchScreen.mTouchArea[1].touchDragMove.y=TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
			store_list_pos_y=0;
		}
	}

	public void Load()
	{
		// Loading happens only while imgListBar is null, and Free nulls it, so a screen that was
		// not freed keeps its resources instead of loading them twice.
		if(imgListBar==null)
		{
			imgListBar = ClbLoader.CreateImage(610, 0, 0);
			
			int num = Applet.inviteData_jc.GetInviteListCnt();
			for(int i=0;i<num;i++)
			{
				short character_type = Applet.inviteData_jc.inviteData[i].GetCharIndex();
				// The entry's character index picks a resource id from dayjcCharacterType, which
				// is then turned into a def.character slot.
				int character_res=def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]);
				def.LoadEnemyResource(character_res, 0);
				
				// Entries already marked successful get motion 1 and face 2 before their
				// controller is initialised.
				if(Applet.inviteData_jc.inviteData[i].CheckSuccess()>0)
				{
					def.ChangeMotion(character_res, 1,0,0);
					def.ChangeFace(character_res, 2,0);
				}
				
				def.character[character_res].charControl_jc.Init(character_res);
			}
			ClbUtil.SystemGC();
		}
	}
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgListBar);
		imgListBar=null;
		
		cons.SAFE_DELETE_ANICONTAINER(aniBattle);
		aniBattle=null;
		
		int num = Applet.inviteData_jc.GetInviteListCnt();
		for(int i=0;i<num;i++)
		{
			short character_type = Applet.inviteData_jc.inviteData[i].GetCharIndex();
			int character_res=def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]);
			
			def.FreeCharData(character_res, 0);
		}
		ClbUtil.SystemGC();
	}
	public void TouchSetting(int mode,int param)
	{
		// The touch layout is rebuilt from scratch: STATE_RUN gets a clear button plus drag area 1
		// over the list, and every other state gets one full-screen button.
		TouchScreen.initTouch();

		if(state==STATE_RUN)
 	   	{
	   		TouchScreen.SetButton_Clr(Graph.lcd_cw+240, Graph.lcd_ch+560);

 	 	   	TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch-430, 630,924,
			 								1, 0, 0,0 );
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;

 	   		int num = Applet.inviteData_jc.GetInviteListCnt();
			// The lowest scroll offset lets the last rows come into view; for example, 5 entries
			// give -(2*305+300) = -910, and fewer than 3 entries give 0, so the list cannot
			// scroll.
			TouchScreen.mTouchArea[1].minmax_height.x = -(num<3?0:((num-3)*list_contents_height+300));
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
	
			if(store_list_pos_y!=0)
			{
				TouchScreen.mTouchArea[1].touchDragMove.y=TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y=0;
			}
	   	}
		else 
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0,0, Graph.lcd_w,Graph.lcd_h, 0, 0, 0,0);
		}
	}
	public boolean TouchClick(int _px,int _py)
	{
		if(TouchScreen.touchArea_value==1)
		{
			// Finds the tapped row by measuring from the top of row 0 (anchor minus half a row
			// plus drag) and dividing by the row height. For example, with no drag, a tap at
			// lcd_ch gives (275+152)/305 = 1.
			int position = (_py-(list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[1].curDrag.y))/list_contents_height;
			int inviteCnt = Applet.inviteData_jc.GetInviteListCnt();
			
			if((position>=0)&&(position<inviteCnt))
			{
				if((_px>Graph.lcd_cw-90)&&(_px<Graph.lcd_cw+90))
				{
					// temp_py is measured from the row's anchor, and the 65..145 band covers the
					// start button that Paint draws at anchor+100.
					int temp_py = _py-(position*list_contents_height)-(list_start_y+TouchScreen.mTouchArea[1].curDrag.y);
					if((temp_py>65)&&(temp_py<145))
					{
						// Only unfinished entries start a battle, but a tap on a finished entry's
						// button area still consumes the tap and returns true.
						if(Applet.inviteData_jc.inviteData[position].GetSuccess()==0)
						{
							// Negative move tick with value 16 and this row index drives the press
							// offset that Paint applies to this row's button.
							Applet.ChangeMoveTick(-5, 16, position);
							
							Applet.inviteData_jc.curInviteData = Applet.inviteData_jc.inviteData[position];
							Applet.inviteData_jc.curSelect = position;
	
							// Saving the drag offset lets the list reopen at the same scroll
							// position.
							store_list_pos_y = TouchScreen.mTouchArea[1].curDrag.y;
							
							short character_type = Applet.inviteData_jc.curInviteData.GetCharIndex();
		
							Applet.playMode=1;

							def.SetMissionEnemy(def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]), position);
							Applet.SaveFile(23,0,0);
							
							ChangeState(STATE_GO);
							if(aniBattle!=null) cons.SAFE_DELETE_ANICONTAINER(aniBattle);
							// Slot 0 gets the enemy's resource id plus 200 when its type is within
							// 0..29, and slot 1 gets the hero resource only when
							// GetHeroResourceIndexBySkill is positive.
							aniBattle = ClbLoader.CreateAniContainer(10000);
							if(aniBattle != null)
							{
								if( (character_type < 0) || (character_type >= 30) ) {}
								else aniBattle.res_id_List[0] = (short)(def.dayjcCharacterType[character_type] + 200);
								
								if(def.GetHeroResourceIndexBySkill()>0)
									aniBattle.res_id_List[1] = (short)(def.CheckMotionChangeResource(0,0, 1 ) + 20000);
							}							
						}
						
						Applet.KeyPressReset();
						return true;
					}
				} 
				// A tap on the portrait column (within 60 of lcd_cw-185, and between 110 above and
				// 90 below the anchor) plays a hit reaction without starting anything, so the
				// method falls through to false.
				if((_px>Graph.lcd_cw-185-60)&&(_px<Graph.lcd_cw-185+60))
				{
					int temp_py = _py-(position*list_contents_height)-(list_start_y+TouchScreen.mTouchArea[1].curDrag.y);
					if((temp_py<90)&&(temp_py>-110))
					{
						short character_type = Applet.inviteData_jc.inviteData[position].GetCharIndex();
						int chId = def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]);
						def.character[chId].charControl_jc.SetScaleShake(90,90, 5);
						if(chId>=8) 	def.character[chId].charControl_jc.ChangeCharClothInstant(chId, 1, 5);
						// Picks face 2 with 80% chance and face 3 otherwise.
						int face_num=ClbUtil.Rand(100)<80?2:3;
						def.character[chId].charControl_jc.ChangeCharFace(chId, face_num,15,false,false);
						Applet.AddEffectList(10, TouchScreen.pointerX, TouchScreen.pointerY, 1, 0L, 0L);
						
						def.character[chId].charControl_jc.AddDamage();
					}
				}
			}
		}
		return false;
	}
	
	public void InputKey(int _keyvalue)
	{
		if(_keyvalue==0) return;

		// Input is ignored during the first 5 frames of any state so a held key cannot act at
		// once.
		if(tick<5) return;

		switch(state)
		{
			case STATE_RUN:
			{
				if(Applet.KeyPressCheck(17))
				{
					TouchScreen.DeleteClrBtn();
					ChangeState(STATE_END);
					Sound.SetEf(0, 0);
				}
			}break;

			case STATE_GO:
			{
				// skip ahead in the battle intro
				if(tick>20)
				{
					// Jumping to 120 still leaves 30 frames before Update ends the intro at
					// tick>150, and the second sound at tick 20 has already played.
					if(tick<120) 
					{				
						tick = 120;
					}
				}	
			}break;
		}
		Applet.KeyPressReset();
	}
	public void ChangeState(int _nState) 
	{
		state=_nState;
		tick=0;
		// Every state change restarts the 10-frame entering transition.
		ChangeRunState(1);
		
		switch(state)
		{
			case STATE_START:
			{
				Applet.inviteData_jc.Start();
				Load();
			} break;
			case STATE_RUN:
			{
				TouchSetting(0,0);
			}break;
			case STATE_GO:
			{
				TouchSetting(0,0);
			}
		}
	}

	public void ChangeRunState(int _state)
	{
		runState=_state;
		runState_tick=0;
	}
	public void PushState(int _state)
	{
		pushState=_state;
		ChangeRunState(2);
	}

	/**
	 * Returns 0 while the screen stays open, 1 once the battle intro has finished, and -1 once the
	 * closing slide has ended.
	 */
	public int Update()
	{
		tick++;
		
		runState_tick++;
		switch(runState)
		{
			case 1:
			{
				if(runState_tick>10)
				{
					runState = 0;
				}
				
			} break;
			case 2:
			{
				if(runState_tick>10)
				{
					// ChangeState resets runState to 1, which ends the leaving transition.
					ChangeState(pushState);
				}
			} break;
		}
		
		switch(state)
		{
		case STATE_START:
		{
			// Moving to STATE_RUN after 16 frames is also what installs the list's touch layout.
			if(tick>15) ChangeState(STATE_RUN);
		} break;
		case STATE_GO:
		{
			if(tick==5) 
			{
				Sound.SetEf(2);
			}
			else if(tick==20) 
			{
				Sound.SetEf(30);
			}
			else if(tick>150) 
			{
				Applet.inviteData_jc.Free();
				Free();
				return 1;
			}
			
		}break;
		case STATE_END:
		{
			if(tick>15) 
			{
				Applet.inviteData_jc.Free();
				Free();
				return -1;
			}
		}break;
		}
		
		// Character controllers keep running every frame in every state so shake, face and damage
		// effects play out.
		int num = Applet.inviteData_jc.GetInviteListCnt();
		for(int i=0;i<num;i++)
		{
			short character_type = Applet.inviteData_jc.inviteData[i].GetCharIndex();
			int characterIndex=def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]);
			def.character[characterIndex].charControl_jc.CharControl(characterIndex);
		}
		return 0;
	}
	
	public void Paint()
	{
		int draw_cx=Graph.lcd_cw;
		int draw_cy=Graph.lcd_ch+40;

  		int invCnt = Applet.inviteData_jc.GetInviteListCnt();
 		
		int animationTick;
		switch(state)
		{
			case STATE_START:
			{
				// PopupMoveTick gives the horizontal slide offset; mode 1 is used while opening
				// and mode 2 while closing.
				animationTick=Applet.PopupMoveTick(75, 15, tick, 1);
				draw_cx=Graph.lcd_cw+animationTick;
			}	break;
			case STATE_END:
			{
				animationTick=Applet.PopupMoveTick(75, 15, tick,2);
				draw_cx=Graph.lcd_cw+animationTick;
			}	break;
		}
		// While a saved offset is pending, rows are drawn from it rather than from the live drag,
		// so the list does not jump before the offset is restored.
		int draw_list_pos_y= store_list_pos_y==0? list_start_y+TouchScreen.mTouchArea[1].touchDragMove.y : store_list_pos_y+list_start_y;

		Applet.DrawWoodCommonPopup(draw_cx,draw_cy, 1160, 1,1,0);
		
	    Graph.DrawImage(Applet.imgTitleBand, draw_cx, draw_cy-525 , 0, 2, 0, 1, 1, 0, null);
	    Applet.DrawOutlineString(draw_cx, draw_cy-522,  1,1, -2951L, Applet.color_titleBand_outline, "일일적패 ★한판미션★", 3, 5);

	    Applet.DrawRoundTextRectHorz(draw_cx-80, draw_cy+520, 440, 1,1,null);
	    // The counts are 23 minus field 3 and 60 minus field 4 of GetCurrentDayTime, and a second
	    // count of 60 rolls over: fields 22 and 0 give 2 and 0, while 22 and 45 give 1 and 15.
	    int tRemainDate=23 -ClbUtil.GetCurrentDayTime(3);
	    int tRemainTime=60-ClbUtil.GetCurrentDayTime(4);
	    if(tRemainTime==60) { tRemainDate++; tRemainTime=0; }
	    Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[31]+":"+"$y";
		// The first count is left out of the text when it is zero.
		if(tRemainDate>0) Applet.tempString+=tRemainDate+LanguageGlobal.STR_SRC_WORD[17];
		Applet.tempString+=tRemainTime+LanguageGlobal.STR_SRC_WORD[18];
		
		int clearCnt = Applet.inviteData_jc.GetClearTotalCnt();
		if( clearCnt > 0 ) Applet.tempString+= "   "+"$w"+"성공:"+"$s"+ Applet.inviteData_jc.GetClearTotalCnt() +"회";
		
		ClbTextData.DrawString(Applet.tempString, draw_cx-80, draw_cy+520, 1, 1, 0, -1,0);
		Applet.DrawRoundTextRectHorz(draw_cx, draw_cy+410, 500, 1,1,null);
		Applet.DrawOutlineString(draw_cx, draw_cy+410, 1,1, -1L, -16777216L, LanguageGlobal.STR_SRC_ETC_2[50], 1, 3);
			
		// The clip matches the 630x924 drag area, so rows scrolled outside it are hidden.
		Graph.SetClip(draw_cx,draw_cy-470,630,924,1,0);	
		for(int i=0;i<invCnt;i++)
		{

			Graph.DrawImage(imgListBar, draw_cx, draw_list_pos_y, 0, 0, 0, 1, 1, 0, null);
			
			short character_type = Applet.inviteData_jc.inviteData[i].GetCharIndex();
			byte missionLevel = Applet.inviteData_jc.inviteData[i].GetDifficult();
			byte missionKey = Applet.inviteData_jc.inviteData[i].GetDiffIndex();
			// Out-of-range values fall back to 0 before indexing the type, level and key tables.
			if( (character_type < 0) || (character_type >= 30)) character_type=0;
			if( (missionLevel < 0) || (missionLevel >= 5)) missionLevel=0;
			if( (missionKey < 0) || (missionKey >= 12)) missionKey=0;
			int characterIndex=def.CharacterIndexByResourceId(def.dayjcCharacterType[character_type]);
			
			def.Draw_direct_scale(characterIndex,0, draw_cx-185, draw_list_pos_y+95, def.character[characterIndex].charControl_jc.scale_shake_x,def.character[characterIndex].charControl_jc.scale_shake_y );

			Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[29]+": "+"$y"+def.DAYJC_JOB[character_type];
			ClbTextData.DrawString(Applet.tempString, draw_cx-70, draw_list_pos_y-85, 0, 1, 0, -1,0);
			
			Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[37]+": "+"$o"+ def.DAYJC_INCIDENT_NAME[character_type];
			ClbTextData.DrawString(Applet.tempString, draw_cx-70, draw_list_pos_y-55, 0, 1, 0, -1,0);

			Graph.SetColor(0xff00DEFF);
			ClbTextData.SetFont(3);
			int missionCnt = GosMission.GetMissionCnt(missionLevel, missionKey);
			for(int mi=0;mi<missionCnt;mi++)
			{
				Applet.tempString=GosMission.GetMissionStringByOrder(	GosMission.GetMissionKind(missionLevel, missionKey, mi),
						Applet.inviteData_jc.inviteData[i].GetDiffValues(mi), false);

				// Mission lines start 10+5*count above the anchor and are spaced 27 apart, so
				// longer lists shift upward a little.
				Graph.DRAWSTRING(draw_cx-70, (draw_list_pos_y-10-(missionCnt*5))+mi*27, 0, 1,  Applet.tempString);
			}
			
			{
				ClbTextData.SetFont(3);
				Graph.DrawImage(Applet.imgUi3star, draw_cx+240, draw_list_pos_y+75, 0, 0, 0, 1, 1, 0, null);
				
				// The reward table holds three values per difficulty level, read from index
				// level*3.
				Applet.DrawCompensationIcon(draw_cx+240, draw_list_pos_y+67, 
											def.dayjcCompensation_allin[(missionLevel*3)], 
											def.dayjcCompensation_allin[(missionLevel*3)+1], 
											def.dayjcCompensation_allin[(missionLevel*3)+2]);
				Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[30]+" "+LanguageGlobal.STR_SRC_ETC_2[34];
				Applet.DrawOutlineString(draw_cx+240, draw_list_pos_y+123, 1,1, -2293761L, -16703738L, Applet.tempString, 1,2);
			}
	   		
	   		if(Applet.inviteData_jc.inviteData[i].GetSuccess()>0)
	   		{
				Graph.DrawImage(Applet.imgSignSuccess, draw_cx+188, draw_list_pos_y+123, 0, 0, 0, 1, 1, 0, null);
				
				Graph.DrawImage(Applet.imgMissionCheckIcon, draw_cx-80, draw_list_pos_y+83, 0, 4, 0, 1, 1, 0, null);
				
	   		}
	   		else if(Applet.inviteData_jc.inviteData[i].GetSuccess()==0)
	   		{
		   		int delta_move_y=0;
				// press animation of the start button
				if(	(Applet.move_tick<0)&&(Applet.moveValue==16)&&(Applet.moveParam==i)	)
				{
		    		// The button is shifted by twice the negative move tick, so it moves up while
		    		// the press animation runs.
		    		delta_move_y+=Applet.move_tick<<1;
		    	}
				Graph.DrawImage(Applet.imgBtnComm, draw_cx+40, draw_list_pos_y+100+delta_move_y, 0, 4, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(draw_cx+40, draw_list_pos_y+102+delta_move_y, 1,1, -1L,-10677248L, LanguageGlobal.STR_SRC_ETC_2[14], 2, 5);		
	   		}
			
			// Rows are stacked at a fixed height, matching the division in TouchClick.
			draw_list_pos_y+=list_contents_height;	
		}

		Graph.ResetClip();
		
		if(state == STATE_GO)
		{
			// The intro is drawn over the list, and the hero and enemy descriptions appear only
			// after 10 frames.
			KeyAniManager.Paint_OP_Container_Ani(aniBattle, tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, -16777216L);
			
			if(tick>10)
			{
				draw_cy += 145;
				ClbTextData.SetFont(4);
				Applet.tempString = "$w"+def.HERO_NAME;
				ClbTextData.DrawString(Applet.tempString, Graph.lcd_cw-340, draw_cy, 0, 1, 0, -1,0);

				Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[40]+": "+"$y"+def.HERO_EXPLAIN;
				ClbTextData.DrawMultiLineString(Applet.tempString, Graph.lcd_cw-340, draw_cy+40, 0, 1, 
						Graph.lcd_cw-50, 3, 0, -1, cons.TEXT_GAP_LARGY+2, 0);
				
	
				// curInviteData was set by TouchClick before STATE_GO was entered.
				short character_type = Applet.inviteData_jc.curInviteData.GetCharIndex();

				Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[29]+": "+"$o"+"("+def.DAYJC_JOB[character_type]+")";
				
				ClbTextData.DrawString(Applet.tempString, 20+Graph.lcd_cw, draw_cy, 0, 1, 0, -1,0);
				Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[37]+": " +"$o"+ def.DAYJC_INCIDENT_NAME[character_type];
				ClbTextData.DrawMultiLineString(Applet.tempString, 20+Graph.lcd_cw, draw_cy+40, 0, 1, 
						Graph.lcd_w-50, 3, 0, -1, cons.TEXT_GAP_LARGY+2, 0);
				
				ClbTextData.SetFont(3);
				
			}
	
		}
	
	
	}	
}
