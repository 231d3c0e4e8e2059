/*
 * Shows a three-tab quest popup: daily quests, step quests, and a per-theme list of achievement
 * rows. init picks the tab, rebuilds the touch layout and enters STATE_START, which loads the
 * popup image. Update counts ticks: STATE_START moves to STATE_RUN after 15 ticks, and STATE_END
 * frees the image and returns 1 after 15 ticks. InputKey acts only in STATE_RUN, on the tab, close
 * and bottom buttons that TouchSetting registers. Paint slides the frame by the state's tick and
 * draws the chosen tab's content, scrolled by the drag offset of touch area 1.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GameWorks_Det;
import com.ellator.game.casualgostpack.data.GameWorks_Inf;
import com.ellator.game.casualgostpack.data.GameWorks_Jc;
import com.ellator.game.casualgostpack.data.GameWorks_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Star;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.gostop.DayQuest;
import com.ellator.game.casualgostpack.game.gostop.StepQuest;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Keeps one tab index and one state with a tick counter; the drawing methods share the list
 * geometry fields and the drag offset of TouchScreen.mTouchArea[1].
 */
public class View_Quest
{
	/**
	 * Tab indices double as the param of each tab button and as the index into
	 * LanguageGlobal.STR_SRC_QUEST for the tab labels.
	 */
	public static final int TAB_DAY_QUEST = 0;
	public static final int TAB_STEP_QUEST = 1;
	public static final int TAB_ARCHIEVE = 2;
	public static final int TAB_MAXNUM = 3;
	
	/**
	 * Popup life cycle: slide in (START), interactive (RUN), slide out (END). Each of these states
	 * lasts 15 ticks except RUN.
	 */
	public static final int STATE_START 		= 0;
	public static final int STATE_RUN 			= 1;
	public static final int STATE_END 			= 2;	

	/**
	 * tick counts Update calls since the last ChangeState and is reset to 0 there.
	 */
	public int state, tick, tab, runState;
	/**
	 * Holds the popup's frames: the list backgrounds, the step header, the gauge and the tab
	 * images 3 to 6. It is created by Load and released by Free.
	 */
	public myImage imgInner;
	
	/**
	 * Pixel geometry of the scrolled lists. When a stored position is 0, the drawing uses the live
	 * drag offset instead.
	 */
	public int list_step_contents_height, list_work_contents_height, list_step_start_y, list_work_start_y, store_step_list_pos_y, store_work_list_pos_y;
	
	public View_Quest()
	{
        
	}
	/**
	 * Callers may set tab before calling this; any value outside 0 to 2 falls back to the daily
	 * tab.
	 */
	public void init()
	{	
		if (tab<0 ||tab>=TAB_MAXNUM)
			tab = TAB_DAY_QUEST;
		
		ChangeTab(tab);
		ChangeState(STATE_START);

		// Only the current theme's works object is initialised. An unmatched theme initialises
		// none.
		switch(Applet.themaManager.GetCurThema())
		{
		case ThemaManager.THEMA_JC:
			Applet.works_jc.init();
			break;
		case ThemaManager.THEMA_DET:
			Applet.works_det.init();
			break;
		case ThemaManager.THEMA_STAR:
			Applet.works_star.init();
			break;
		case ThemaManager.THEMA_INF:
			Applet.works_inf.init();
			break;		
		case ThemaManager.THEMA_SP:
			Applet.works_sp.init();
			break;					
		}
		
		// Step entries sit 465 px apart, and the first one starts 420 px above screen centre.
		list_step_contents_height = 465;
		list_step_start_y = Graph.lcd_ch-420;
		
		// Achievement rows sit 250 px apart, and the first row starts 290 px above screen centre.
		list_work_contents_height = 250;
		list_work_start_y = Graph.lcd_ch-290;
		
		store_step_list_pos_y = 0;
		store_work_list_pos_y = 0;
	}
	//----------------------------------------------------------------------        
	public void Load()
	{
		// The image is created only once; repeated STATE_START entries reuse it until Free clears
		// it.
		if (imgInner==null)
		{
			imgInner = 	ClbLoader.CreateImage(611,0,0);
			ClbUtil.SystemGC();
		}
	}
	//----------------------------------------------------------------------        
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgInner);
		// Clearing the reference lets the next Load create the image again.
		imgInner=null;
		ClbUtil.SystemGC();
	}
	//----------------------------------------------------------------------        
	public void ChangeTab(int _tab)
	{
		tab = _tab;
		
		// The touch layout is rebuilt on every tab change because the drag limits of area 1 depend
		// on the tab.
		TouchSetting(0,0);
	}
	//----------------------------------------------------------------------        
	public void TouchSetting(int param ,int param2)
	{
		// Clears all buttons and then registers, in order: three tab buttons (kind 12, param = tab
		// index), the close button (17), drag area 1 and the bottom button (13).
		TouchScreen.initTouch();
		
		for(int i=0;i<TAB_MAXNUM;i++)
		{
			// Tabs are 200 px wide and centred at cw-200, cw and cw+200. These are the same x
			// positions Paint uses for the tab images.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw-200+i*200, Graph.lcd_ch-540+100, 200, 70, 1, 2, 0, i);
		}
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+260, Graph.lcd_ch+470, 80, 80, 1, 1, 0, 0);
		
		// The drag area is 630 by 834 starting 110 px below the popup top, which matches the clip
		// rectangle in Paint.
		TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch-540+110, 630, 834, 1,0,0, 0);
		TouchScreen.dragTime = 50;
		// Two touch areas count as active; area 1 is the scrollable list.
		TouchScreen.touchArea_count = 2;
		
		switch(tab)
		{
		case TAB_DAY_QUEST:
			// The daily tab leaves the drag limits unchanged.
			break;
		case TAB_STEP_QUEST:
			// The lower scroll limit lets the current step (index = step level) be pulled up. For
			// level 3 it is -(2*465+150) = -1080, and the list jumps straight to that limit. At
			// level 0 nothing is set.
			int archieve_success_count = Applet.stepQuest.GetStepLevel();
			if (archieve_success_count>0)
			{
				TouchScreen.mTouchArea[1].minmax_height.x= -( (archieve_success_count-1)*list_step_contents_height +150);
				TouchScreen.mTouchArea[1].minmax_height.y= 0;
				
				TouchScreen.mTouchArea[1].curDrag.y = TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].minmax_height.x;
			}
			break;
		default:
			// The achievement list always gets a fixed 1800 px scroll range, whatever the theme's
			// row count.
			TouchScreen.mTouchArea[1].minmax_height.x= -1800;
			TouchScreen.mTouchArea[1].minmax_height.y= 0;
			break;
		}

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw, Graph.lcd_ch-540+1010, 280, 70, 1, 1, 0, 0);
	}
	//----------------------------------------------------------------------        
	public boolean TouchClick(int pt_x, int pt_y)
	{
		// Both cases are empty, so the method returns false for every touch area.
		switch(TouchScreen.touchArea_value)
		{
		case 0:
			break;
		case 1:
			break;
		}
		return false;
	}
	//----------------------------------------------------------------------
    public void InputKey(int jkey)
    {
    	// A zero key and the first five ticks after any state change return early without
    	// resetting the key state.
    	if (jkey==0 )return;
 
    	if (tick<5)return;
    	
    	// Presses only act in STATE_RUN. In the other states they reach KeyPressReset below and
    	// are dropped.
    	if (state==STATE_RUN)
    	{
    		// Button 17 is the close button drawn with imgBtnClose; it starts the slide-out.
    		if (Applet.KeyPressCheck(17))
			{
    			Applet.ChangeMoveTick(-5,17);
				ChangeState(STATE_END);
			}
    		else if (Applet.KeyPressCheck(12))
			{
    			// paramStore carries the pressed tab button's param. Pressing the tab that is
    			// already open does nothing.
    			if (tab!=TouchScreen.paramStore)
    			{
    				Applet.ChangeMoveTick(-5,12, TouchScreen.paramStore, true);		
    	     		ChangeTab(TouchScreen.paramStore);	
    			}
			}
    		else if (Applet.KeyPressCheck(13))//Rank
			{
    			// The bottom button's request follows the tab, as its label in Paint does: the
    			// achievement tab asks for works, the other tabs ask for the friend ranking.
    			if (tab == TAB_ARCHIEVE)
    			{
    				Applet.ChangeMoveTick(-5,13);		
    				Applet.RequestWorks();
    			}
    			else
    			{
    				Applet.ChangeMoveTick(-5,13);		
    				Applet.RequestFriendRank();
    			}
			}
    	}
    	Applet.KeyPressReset();
    }
    //----------------------------------------------------------------------        
    public int Update()
    {
		// tick rises before the checks. After ChangeState sets it to 0, the sixteenth call is the
		// first where tick>15.
		tick++;
		switch(state)    		
		{
			case STATE_START:
			{
		    	if (tick>15)
				{
					ChangeState(STATE_RUN);
				}    			
			}
			break;    		
			case STATE_RUN:
			{
		    	
			}
			break;
			case STATE_END:
			{
				// Returns 1 only on the tick the slide-out finishes, after the image is freed;
				// every other call returns 0.
				if (tick>15)
				{
					Free();
					
					return 1;
				}
			}
			break;
		}
		return 0;    	
    }
    /**
     * Resetting tick restarts both the 15-tick state timers and the 5-tick input guard in
     * InputKey.
     */
    public void ChangeState(int _state)
    {
    	state = _state;

        tick = 0;
        switch(state)
        {
        	case STATE_START:
        	{
                // Entering STATE_START loads imgInner before Paint draws from it.
                Load();
        		
        	}
        	break;
        	case STATE_RUN:
        	{
        		// This calls Applet's TouchSetting, not this class's.
        		Applet.TouchSetting(0, 0);
        	}
        	break;
        	case STATE_END:
        	{
        	}
        	break;
        }
    }
	//----------------------------------------------------------------------        
    public void Paint()
    {
    	// final_y is the popup's top edge, 540 px above screen centre; all content offsets below
    	// are measured from it.
    	int final_x = Graph.lcd_cw;
    	int final_y = Graph.lcd_ch-540;
		int moveParam = 0;
		
		switch(state)
		{
			case STATE_RUN:
			break;
			case STATE_START:
				// While sliding in or out, the whole popup is shifted horizontally by
				// PopupMoveTick, using mode 1 for entry and mode 2 for exit.
				moveParam = Applet.PopupMoveTick(75,15,tick,1);	
				final_x += moveParam;
			break;
			case STATE_END:
				moveParam = Applet.PopupMoveTick(75,15,tick,2);
				final_x += moveParam;
				break;				
		}		
		Applet.DrawWoodCommonPopup(final_x, final_y, 1070, 1, 0, 1);
		
		for(int i=0;i<TAB_MAXNUM;i++) 
		{ 
			if (i==tab) continue;//마지막에 그림. 이미지 올라가는 모션을 위해.
			
			Graph.DrawImage(imgInner, final_x+ i*200 -200,  final_y+ 100, 3+i,0,0,  1,2, 0, null);
			Applet.DrawOutlineString(final_x+i*200-200,  final_y+75  , 1, 1, 0xffffffff, 0xff621e08, LanguageGlobal.STR_SRC_QUEST[i], 1, 4);
		}
		// The selected tab uses frame 6 and its label sits 5 px higher (70 instead of 75) than the
		// others.
		Graph.DrawImage(imgInner, final_x-200+tab*200,  final_y+ 100, 6,0,0,  1,2, 0, null);
		Applet.DrawOutlineString(final_x -200+tab*200,  final_y+70, 1, 1, 0xffffffff, 0xff621e08, LanguageGlobal.STR_SRC_QUEST[tab], 1, 4);
		
		// The clip matches drag area 1, so scrolled rows outside the 630 by 834 window are cut
		// off.
		Graph.SetClip(final_x, final_y+110, 630,834,1,0);
		switch(tab)
		{
		case TAB_DAY_QUEST:
			DrawDayQuest(final_x, final_y);
			break;
		case TAB_STEP_QUEST:
			DrawStepQuest(final_x, final_y);
			break;
		default:
			DrawWorks(final_x, final_y);
			break;
		}
		Graph.ResetClip();
		
		// The label matches the action InputKey takes for button 13 on this tab.
		if (tab==TAB_ARCHIEVE)
		{
			Applet.DrawBtnCommString(final_x, final_y+1010, 0, "업적점수", 13, 0, Applet.moveParam);
		}
		else
		{
			Applet.DrawBtnCommString(final_x, final_y+1010, 0, "랭킹보기", 13, 0, Applet.moveParam);
		}
		
    	Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, final_x + 260, final_y + 1010, 0, 0, 0, 1, 1, 0, null, 17 ,0 ,0 ,0);	
    }
    //----------------------------------------------------------------------        
    public void DrawDayQuest(int final_x,int final_y)
    {
    	Applet.DrawRoundTextRectHorz(final_x, final_y+744, 280, 1, 1, null);
    	
    	// Remaining time until the day rolls over, from time fields 3 and 4. With 14 and 35 it
    	// gives 9 and 25. With 14 and 0 the minute part would be 60, so it carries to 10 and 0.
    	int remain_hour = 23 - ClbUtil.GetCurrentDayTime(3);
    	int remain_minute = 60 - ClbUtil.GetCurrentDayTime(4);
    	if (remain_minute == 60) { remain_hour++; remain_minute = 0; }
    	
    	Applet.tempString = "$w"+LanguageGlobal.STR_SRC_ETC_2[31]+": $y";
    	// The hour part is omitted when it is zero. For example, 23 and 50 shows only the 10
    	// minutes.
    	if (remain_hour>0)
    	{
    		Applet.tempString += remain_hour + LanguageGlobal.STR_SRC_WORD[17];
    	}
    	Applet.tempString += remain_minute + LanguageGlobal.STR_SRC_WORD[18];
    	 	
    	ClbTextData.DrawString(Applet.tempString, final_x, final_y+746, 1, 1, 0, 0xffffffff, 0);
    	
    	
    	Applet.DrawRoundTextRectHorz(final_x, final_y+802, 500, 1, 1, null);
    	Applet.DrawOutlineString(final_x, final_y+806, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_ETC_2[50], 1, 3);
    	    	
		Graph.DrawImage(imgInner, final_x, final_y+150+0, 0, 0,0,  1,0, 0, null);
		PixelOp.set(Applet.gPixelOp, 1, 150, 0xff000000);	
		Applet.DrawRoundTextRectHorz(final_x, final_y+190, 460, 1, 1, Applet.gPixelOp);
		
		int start_y;
		
    	
		ClbTextData.SetFont(3);
    	// Draws three daily quest slots, 120 px apart, starting 280 px below the popup top.
    	for(int i = 0 ; i < 3 ; i++)
    	{
    		start_y = final_y + 280 +i*120;
    		
    		byte curQuestStep = Applet.dayQuest.quest[i].GetKind();
    		// The table index is level*8 + kind; for example, level 2 with kind 3 gives 19.
    		// Rewards are stored three values per index, so index 19 uses dayQuest_comp[57..59].
    		int curQuestIdx = Applet.dayQuest.quest[i].GetLevel()*8 + curQuestStep; 
    
    		// Quests whose index is not below the reward table length are skipped.
    		if (curQuestIdx>=DayQuest.dayQuest_comp.length)
    			continue;
    		
    		int real_value = DayQuest.dayQuest_goal[curQuestIdx];
    		int cur_str_cnt = Applet.dayQuest.quest[i].GetCurCnt();
    		   		
    		Applet.DrawCompensationIcon(final_x-173, start_y+2, DayQuest.dayQuest_comp[curQuestIdx*3 + 0], DayQuest.dayQuest_comp[curQuestIdx*3 + 1], DayQuest.dayQuest_comp[curQuestIdx*3 + 2]);
    		if (Applet.dayQuest.quest[i].GetSuccess() > 0)// 클리어 할경우 별표 표시
    			Graph.DrawImage(Applet.imgFinishIcon, final_x-238, start_y-22, 0,0,0,1,1,0,null);
    		// The progress gauge is only drawn after some progress has been made.
    		if (cur_str_cnt>0)
    			Applet.Draw3DivGageBar(final_x -85,start_y+23 , imgInner, 2, cur_str_cnt, real_value, 313,5,5,5);

			// The mission text comes from the quest kind filled with the goal, followed by current
			// and goal counts.
			Applet.tempString = String.format(def.QUEST_MISSION[curQuestStep], real_value);
			Applet.tempString += " $s" + String.format(LanguageGlobal.STR_SRC_QUEST[4],cur_str_cnt,real_value);
			
			ClbTextData.BeginOutlineText(0, 0xff000000, 2);
			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(Applet.tempString, final_x+70, start_y-20, 1,1, 0, 0xffffffff, 0);
			ClbTextData.EndOutlineText();						
			
    		
    	}
    	
		ClbTextData.SetFont(3);
		// This ends the clip from Paint early, so the success-count line below is drawn unclipped.
		Graph.ResetClip();		
		
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_QUEST[20],  Applet.dayQuest.GetSuccessCnt());
		Applet.DrawOutlineString(final_x, final_y+190, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1);
		
    }
    //----------------------------------------------------------------------        
    public void DrawStepQuest(int final_x,int final_y)
    {    	
    	int archieve_success_count = Applet.stepQuest.GetStepLevel();
    	// Each step block is 465 px tall: a header at start_y and missions at +130, +250 and +370.
    	int start_y = store_step_list_pos_y == 0? list_step_start_y + TouchScreen.mTouchArea[1].touchDragMove.y : list_step_start_y + store_step_list_pos_y;

		
    	ClbTextData.SetFont(3);
    	// At most 50 steps are drawn. The loop stops after the current step, so later steps never
    	// appear.
    	for(int i = 0 ; i <  50; i++)
    	{
    		Graph.DrawImage(imgInner, final_x,start_y, 0, 0,0,  1,0, 0, null);
    		
    		
    		Graph.DrawImage(imgInner, final_x-140,start_y+40, 1, 0,0,  1,1, 0, null);
    		Applet.tempString = String.format(LanguageGlobal.STR_SRC_QUEST[5], i+1);
    		Applet.DrawOutlineString(final_x-140,start_y+40, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1);
    		
        	// Steps below the step level are drawn as complete. Each gets a finish icon and a full
        	// gauge, since the goal is passed as both current and maximum.
        	if (i < archieve_success_count )
        	{
        		// finished steps: every mission shown as complete
        		for(int j = 0 ; j < 3 ; j++)
        		{
            		int line_y = start_y + 130 +j*120;
            		
            		byte curQuestStep = StepQuest.stepQuest_kind[i][j];
            		
            		int real_value = StepQuest.stepQuest_goal[i][j];
            		   		
            		Applet.DrawCompensationIcon(final_x-173, line_y+2, StepQuest.stepQuest_comp[i][j*3 + 0], StepQuest.stepQuest_comp[i][j*3 + 1], StepQuest.stepQuest_comp[i][j*3 + 2]);
            		Graph.DrawImage(Applet.imgFinishIcon, final_x-238, line_y-22, 0,0,0,1,1,0,null);
            		Applet.Draw3DivGageBar(final_x -85,line_y+23 , imgInner, 2, real_value, real_value, 313,5,5,5);

        			Applet.tempString = String.format(def.QUEST_MISSION[curQuestStep], real_value);
        			Applet.DrawOutlineString(final_x+70,line_y-20 , 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 2);						
            		
        		}
        	}
        	else if (i == archieve_success_count)
        	{
        		for(int j = 0 ; j < 3 ; j++)
        		{
            		int line_y = start_y + 130 +j*120;
            		
            		byte curQuestStep = StepQuest.stepQuest_kind[i][j];
            		
            		int real_value = StepQuest.stepQuest_goal[i][j];
            		int cur_str_cnt = Applet.stepQuest.quest[j].GetCurCnt();
            		   		
            		Applet.DrawCompensationIcon(final_x-173, line_y+2, StepQuest.stepQuest_comp[i][j*3 + 0], StepQuest.stepQuest_comp[i][j*3 + 1], StepQuest.stepQuest_comp[i][j*3 + 2]);
            		if (Applet.stepQuest.quest[j].GetSuccess() > 0)// 클리어 할경우 별표 표시
            			Graph.DrawImage(Applet.imgFinishIcon, final_x-238, line_y-22, 0,0,0,1,1,0,null);
            		if (cur_str_cnt>0)
            			Applet.Draw3DivGageBar(final_x -85,line_y+23 , imgInner, 2, cur_str_cnt, real_value, 313,5,5,5);

        			Applet.tempString = String.format(def.QUEST_MISSION[curQuestStep], real_value);
        			Applet.tempString += " $s" + String.format(LanguageGlobal.STR_SRC_QUEST[4],cur_str_cnt,real_value);
        			
        			ClbTextData.BeginOutlineText(0, 0xff000000, 2);
        			Graph.SetColor(0xffffffff);
        			ClbTextData.DrawString(Applet.tempString, final_x+70, line_y-20, 1,1, 0, 0xffffffff, 0);
        			ClbTextData.EndOutlineText();						
            		
        		}

        		// The break means no locked future steps are drawn. If the level is 50 or more,
        		// all 50 steps show as complete.
        		break;                			

        	}
        	
        	
        	start_y += list_step_contents_height;
    	}
   		 
		ClbTextData.SetFont(3);
		Graph.ResetClip();		
		
    }
    //----------------------------------------------------------------------        
    public void DrawWorks(int final_x,int final_y)
    {
        // The gauge runs from start_x, 260 px left of centre, over the gauge image's width img_w.
        int start_x = final_x - 260;
		int img_w = myImage.getWidth_Image(Applet.imgCommGage, 0);
		int img_h = myImage.getHeight_Image(Applet.imgCommGage, 0);      
		
        int gage_w;
        
        int curThema = Applet.themaManager.GetCurThema();  
        // This holds the number of rewards already reachable in a row. Reward icons at or beyond
        // it are drawn with gPixelOp_2.
        int possible_collect_gage_qt = 1;
        
        PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);        
        
        
    	// The scroll position is chosen the same way as in DrawStepQuest.
    	int start_y = store_work_list_pos_y == 0? list_work_start_y + TouchScreen.mTouchArea[1].touchDragMove.y : list_work_start_y + store_work_list_pos_y;
    	
        // Each theme branch draws the same row layout from its own tables; only the row count
        // differs (10, 9, 8, 3 and 5).
        if (curThema == ThemaManager.THEMA_JC)
        {
            

            for(int i = 0 ; i < 10; i++)
           	{
        		Applet.DrawWoodCommonListBar(final_x, start_y, list_work_contents_height - 10, 1, 1, 0, Applet.imgWoodCommonListBar, null);        		
            	
        		// GetWorksStep(i) decides how many of the row's three rewards are drawn without
        		// the dimming op.
        		possible_collect_gage_qt = Applet.works_jc.GetWorksStep(i);
        		
        		
        		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
        		Graph.FillRect_Ex(final_x, start_y-70, 618, 50, 1, 1, 0, Applet.gPixelOp);

           		Graph.SetColor(0xff895c35);
           		Graph.DrawLine(final_x-309, start_y-96, final_x+309, start_y-96);
           		Graph.DrawLine(final_x-309, start_y-46, final_x+309, start_y-46);
           		
           		Graph.DrawNum(Applet.imgNumber_Aura, final_x-280 , start_y-70,0 , i+1,1,1,-6,false);
           		
        		
        		long curCnt = Applet.works_jc.workCurCnt[i];
        		
           		// Fill width = progress / final threshold * img_w, using long to keep the product
           		// from overflowing int. With img_w 500, progress 30 and a final threshold of 100,
           		// the width is 150. It is then capped at img_w once the row passes its goal.
           		gage_w = (int)((curCnt * (long)img_w / (long)GameWorks_Jc.workSuccessCount[i*3+2]));
         	   	Graph.DrawImage(Applet.imgCommGage, start_x-7, start_y + 60,0,1,0,0,1,0,null);
           		if (gage_w>img_w)
           		gage_w = img_w;

           		Graph.DrawImagePart(Applet.imgCommGage, start_x, start_y + 60, gage_w, img_h, 0,0, 0, 0, 0, 0, 1, 0, null);			
           		
           		for(int j = 0 ; j < 3; j++)
           		{
           			// workSuccessCount stores three rising thresholds per row, with i*3+2 the
           			// last. Thresholds 10, 50 and 100 on a 500 px gauge put markers at 50, 250 and
           			// 500.
           			int pos_gage = (int)(((long)GameWorks_Jc.workSuccessCount[i*3+j] * (long)img_w ) / (long)GameWorks_Jc.workSuccessCount[i*3+2]);
               		
           			// compensationWorks stores three values per reward and three rewards per row,
           			// hence the index i*9 + j*3.
           			Applet.DrawCompensationIcon( start_x-5 + pos_gage, start_y-5, GameWorks_Jc.compensationWorks[i*9 + j *3 + 0], GameWorks_Jc.compensationWorks[i*9+ j *3 + 1], GameWorks_Jc.compensationWorks[i*9+ j *3 + 2],-1,0,1,1,-1,Applet.imgNumber_itemPack, j<possible_collect_gage_qt? null: Applet.gPixelOp_2);
           			
           			Graph.DrawImageScale(Applet.imgArrowHorz, start_x + pos_gage, start_y+35, 0,0,0, 50,50,  1,1,5, 0, null);
           			Graph.DrawNum(Applet.imgNumber_lv, start_x + pos_gage, start_y+ 95 , 0, GameWorks_Jc.workSuccessCount[i*3+j],1,1,-1, false);
           		}
           		

           		
           		
           		// A row counts as complete once progress reaches its last threshold. It then gets
           		// a finish icon and a yellow title instead of a white one.
           		if (Applet.works_jc.workCurCnt[i] >= GameWorks_Jc.workSuccessCount[i*3+2])
           		{
	           		Graph.DrawImage(Applet.imgFinishIcon, final_x-240, start_y-70, 0,0,0,1,1,0,null);
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffff00, 0xff000000, Applet.works_jc.workString[i]);
           		}
           		else
           		{
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffffff, 0xff000000, Applet.works_jc.workString[i]);
           		}
           		start_y += list_work_contents_height;
           	}           
        }
        else if (curThema == ThemaManager.THEMA_DET)
        {

        	
            for(int i = 0 ; i < 9; i++)
           	{
        		Applet.DrawWoodCommonListBar(final_x, start_y, list_work_contents_height - 10, 1, 1, 0, Applet.imgWoodCommonListBar, null);        		
        		
        		
        		possible_collect_gage_qt = Applet.works_det.GetWorksStep(i);
        		
        		
        		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
        		Graph.FillRect_Ex(final_x, start_y-70, 618, 50, 1, 1, 0, Applet.gPixelOp);

           		Graph.SetColor(0xff895c35);
           		Graph.DrawLine(final_x-309, start_y-96, final_x+309, start_y-96);
           		Graph.DrawLine(final_x-309, start_y-46, final_x+309, start_y-46);
           		
           		Graph.DrawNum(Applet.imgNumber_Aura, final_x-280 , start_y-70,0 , i+1,1,1,-6,false);
           		
        		
        		long curCnt = ((long)Applet.works_det.workCurCnt[i]);
        		
           		gage_w = (int)((curCnt * (long)img_w / (long)GameWorks_Det.workSuccessCount[i*3+2]));
         	   	Graph.DrawImage(Applet.imgCommGage, start_x-7, start_y + 60,0,1,0,0,1,0,null);
           		if (gage_w>img_w)
           		gage_w = img_w;

           		Graph.DrawImagePart(Applet.imgCommGage, start_x, start_y + 60, gage_w, img_h, 0,0, 0, 0, 0, 0, 1, 0, null);			
           		
           		for(int j = 0 ; j < 3; j++)
           		{
           			int pos_gage = (int)(((long)GameWorks_Det.workSuccessCount[i*3+j] * (long)img_w ) / (long)GameWorks_Det.workSuccessCount[i*3+2]);
               		   
           			Applet.DrawCompensationIcon( start_x-5 + pos_gage, start_y-5, GameWorks_Det.compensationWorks[i*9 + j *3 + 0], GameWorks_Det.compensationWorks[i*9+ j *3 + 1], GameWorks_Det.compensationWorks[i*9+ j *3 + 2],-1,0,1,1,-1,Applet.imgNumber_itemPack, j<possible_collect_gage_qt? null: Applet.gPixelOp_2);

           			Graph.DrawImageScale(Applet.imgArrowHorz, start_x + pos_gage, start_y+35, 0,0,0, 50,50,  1,1,5, 0, null);
           			Graph.DrawNum(Applet.imgNumber_lv, start_x + pos_gage, start_y+ 95 , 0, GameWorks_Det.workSuccessCount[i*3+j],1,1,-1, false);
           		}


           		
           		
           		if (Applet.works_det.workCurCnt[i] >= GameWorks_Det.workSuccessCount[i*3+2])
           		{
	           		Graph.DrawImage(Applet.imgFinishIcon, final_x-240, start_y-70, 0,0,0,1,1,0,null);
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffff00, 0xff000000, Applet.works_det.workString[i]);
           		}
           		else
           		{
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffffff, 0xff000000, Applet.works_det.workString[i]);
           		}
           		start_y += list_work_contents_height;

           	}                  
        	
        }
        else if (curThema == ThemaManager.THEMA_STAR)
        {

        	
            for(int i = 0 ; i < 8; i++)
           	{
        		Applet.DrawWoodCommonListBar(final_x, start_y, list_work_contents_height - 10, 1, 1, 0, Applet.imgWoodCommonListBar, null);        		
        		
        		possible_collect_gage_qt = Applet.works_star.GetWorksStep(i);
        		
        		
        		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
        		Graph.FillRect_Ex(final_x, start_y-70, 618, 50, 1, 1, 0, Applet.gPixelOp);

           		Graph.SetColor(0xff895c35);
           		Graph.DrawLine(final_x-309, start_y-96, final_x+309, start_y-96);
           		Graph.DrawLine(final_x-309, start_y-46, final_x+309, start_y-46);
           		
           		Graph.DrawNum(Applet.imgNumber_Aura, final_x-280 , start_y-70,0 , i+1,1,1,-6,false);
           		
        		
        		long curCnt = ((long)Applet.works_star.workCurCnt[i]);
        		
           		gage_w = (int)((curCnt * (long)img_w / (long)GameWorks_Star.workSuccessCount[i*3+2]));
         	   	Graph.DrawImage(Applet.imgCommGage, start_x-7, start_y + 60,0,1,0,0,1,0,null);
           		if (gage_w>img_w)
           		gage_w = img_w;

           		Graph.DrawImagePart(Applet.imgCommGage, start_x, start_y + 60, gage_w, img_h, 0,0, 0, 0, 0, 0, 1, 0, null);			
           		
           		for(int j = 0 ; j < 3; j++)
           		{
           			int pos_gage = (int)(((long)GameWorks_Star.workSuccessCount[i*3+j] * (long)img_w ) / (long)GameWorks_Star.workSuccessCount[i*3+2]);
               		
           			Applet.DrawCompensationIcon( start_x-5 + pos_gage, start_y-5, GameWorks_Star.compensationWorks[i*9 + j *3 + 0], GameWorks_Star.compensationWorks[i*9+ j *3 + 1], GameWorks_Star.compensationWorks[i*9+ j *3 + 2],-1,0,1,1,-1,Applet.imgNumber_itemPack, j<possible_collect_gage_qt? null: Applet.gPixelOp_2);

           			Graph.DrawImageScale(Applet.imgArrowHorz, start_x + pos_gage, start_y+35, 0,0,0, 50,50,  1,1,5, 0, null);
           			Graph.DrawNum(Applet.imgNumber_lv, start_x + pos_gage, start_y+ 95 , 0, GameWorks_Star.workSuccessCount[i*3+j],1,1,-1, false);
           		}


           		
           		
           		if (Applet.works_star.workCurCnt[i] >= GameWorks_Star.workSuccessCount[i*3+2])
           		{
	           		Graph.DrawImage(Applet.imgFinishIcon, final_x-240, start_y-70, 0,0,0,1,1,0,null);
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffff00, 0xff000000, Applet.works_star.workString[i]);
           		}
           		else
           		{
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffffff, 0xff000000, Applet.works_star.workString[i]);
           		}
           		start_y += list_work_contents_height;

           	}                  
        	
        }
        else if (curThema == ThemaManager.THEMA_INF)
        {      	
        	
            for(int i = 0 ; i < 3; i++)
           	{
        		Applet.DrawWoodCommonListBar(final_x, start_y, list_work_contents_height - 10, 1, 1, 0, Applet.imgWoodCommonListBar, null);        		
        		
        		possible_collect_gage_qt = Applet.works_inf.GetWorksStep(i);
        		
        		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
        		Graph.FillRect_Ex(final_x, start_y-70, 618, 50, 1, 1, 0, Applet.gPixelOp);

           		Graph.SetColor(0xff895c35);
           		Graph.DrawLine(final_x-309, start_y-96, final_x+309, start_y-96);
           		Graph.DrawLine(final_x-309, start_y-46, final_x+309, start_y-46);
           		
           		Graph.DrawNum(Applet.imgNumber_Aura, final_x-280 , start_y-70,0 , i+1,1,1,-6,false);
           		
        		
        		long curCnt = ((long)Applet.works_inf.workCurCnt[i]);
        		
           		gage_w = (int)((curCnt * (long)img_w / (long)GameWorks_Inf.workSuccessCount[i*3+2]));
         	   	Graph.DrawImage(Applet.imgCommGage, start_x-7, start_y + 60,0,1,0,0,1,0,null);
           		if (gage_w>img_w)
           		gage_w = img_w;

           		Graph.DrawImagePart(Applet.imgCommGage, start_x, start_y + 60, gage_w, img_h, 0,0, 0, 0, 0, 0, 1, 0, null);			
           		
           		for(int j = 0 ; j < 3; j++)
           		{
           			int pos_gage = (int)(((long)GameWorks_Inf.workSuccessCount[i*3+j] * (long)img_w ) / (long)GameWorks_Inf.workSuccessCount[i*3+2]);
               		
           			Applet.DrawCompensationIcon( start_x-5 + pos_gage, start_y-5, GameWorks_Inf.compensationWorks[i*9 + j *3 + 0], GameWorks_Inf.compensationWorks[i*9+ j *3 + 1], GameWorks_Inf.compensationWorks[i*9+ j *3 + 2],-1,0,1,1,-1,Applet.imgNumber_itemPack, j<possible_collect_gage_qt? null: Applet.gPixelOp_2);

           			Graph.DrawImageScale(Applet.imgArrowHorz, start_x + pos_gage, start_y+35, 0,0,0, 50,50,  1,1,5, 0, null);
           			Graph.DrawNum(Applet.imgNumber_lv, start_x + pos_gage, start_y+ 95 , 0, GameWorks_Inf.workSuccessCount[i*3+j],1,1,-1, false);
           		}


           		
           		
           		if (Applet.works_inf.workCurCnt[i] >= GameWorks_Inf.workSuccessCount[i*3+2])
           		{
	           		Graph.DrawImage(Applet.imgFinishIcon, final_x-240, start_y-70, 0,0,0,1,1,0,null);
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffff00, 0xff000000, Applet.works_inf.workString[i]);
           		}
           		else
           		{
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffffff, 0xff000000, Applet.works_inf.workString[i]);
           		}
           		start_y += list_work_contents_height;

           	}                  
        	
        }
        else if (curThema == ThemaManager.THEMA_SP)
        {

        	
            for(int i = 0 ; i < 5; i++)
           	{
        		Applet.DrawWoodCommonListBar(final_x, start_y, list_work_contents_height - 10, 1, 1, 0, Applet.imgWoodCommonListBar, null);        		
        		
        		possible_collect_gage_qt = Applet.works_sp.GetWorksStep(i);
        		
        		PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
        		Graph.FillRect_Ex(final_x, start_y-70, 618, 50, 1, 1, 0, Applet.gPixelOp);

           		Graph.SetColor(0xff895c35);
           		Graph.DrawLine(final_x-309, start_y-96, final_x+309, start_y-96);
           		Graph.DrawLine(final_x-309, start_y-46, final_x+309, start_y-46);
           		
           		Graph.DrawNum(Applet.imgNumber_Aura, final_x-280 , start_y-70,0 , i+1,1,1,-6,false);
           		
        		
        		long curCnt = ((long)Applet.works_sp.workCurCnt[i]);
        		
           		gage_w = (int)((curCnt * (long)img_w / (long)GameWorks_Sp.workSuccessCount[i*3+2]));
         	   	Graph.DrawImage(Applet.imgCommGage, start_x-7, start_y + 60,0,1,0,0,1,0,null);
           		if (gage_w>img_w)
           		gage_w = img_w;

           		Graph.DrawImagePart(Applet.imgCommGage, start_x, start_y + 60, gage_w, img_h, 0,0, 0, 0, 0, 0, 1, 0, null);			
           		
           		for(int j = 0 ; j < 3; j++)
           		{
           			int pos_gage = (int)(((long)GameWorks_Sp.workSuccessCount[i*3+j] * (long)img_w ) / (long)GameWorks_Sp.workSuccessCount[i*3+2]);
               		
           			Applet.DrawCompensationIcon( start_x-5 + pos_gage, start_y-5, GameWorks_Sp.compensationWorks[i*9 + j *3 + 0], GameWorks_Sp.compensationWorks[i*9+ j *3 + 1], GameWorks_Sp.compensationWorks[i*9+ j *3 + 2],-1,0,1,1,-1,Applet.imgNumber_itemPack, j<possible_collect_gage_qt? null: Applet.gPixelOp_2);

           			Graph.DrawImageScale(Applet.imgArrowHorz, start_x + pos_gage, start_y+35, 0,0,0, 50,50,  1,1,5, 0, null);
           			Graph.DrawNum(Applet.imgNumber_lv, start_x + pos_gage, start_y+ 95 , 0, GameWorks_Sp.workSuccessCount[i*3+j],1,1,-1, false);
           		}


           		
           		
           		if (Applet.works_sp.workCurCnt[i] >= GameWorks_Sp.workSuccessCount[i*3+2])
           		{
	           		Graph.DrawImage(Applet.imgFinishIcon, final_x-240, start_y-70, 0,0,0,1,1,0,null);
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffff00, 0xff000000, Applet.works_sp.workString[i]);
           		}
           		else
           		{
	           		Applet.DrawShadowString(final_x+20, start_y-70,  1, 1, 0xffffffff, 0xff000000, Applet.works_sp.workString[i]);
           		}
           		start_y += list_work_contents_height;

           	}                  
        	
        }     
        
        // Clears the clip Paint set before the list was drawn.
        Graph.ResetClip();
    }
    
}
