/*
 * Drives the non-gameplay screens chosen by screenId: the consent page, the age notice, the
 * splash, theme selection, each theme's main menu, the in-game pause menu, the options page and
 * the popup views held as fields of Applet. screenChange() sets screenId, resets the fields and
 * starts a fade-in; loadResource() and freeResource() load and release a screen's images;
 * TouchSetting() rebuilds its buttons once the fade-in ends. update() advances the tick counters
 * by one per call and runs the transition state machine: runState 1 is fade-in, 2 is fade-out and
 * 0 is idle. Input and touch are ignored while runState is 1 or 2. Most screens forward input,
 * update and paint to a per-theme object picked by ThemaManager.GetCurThema(), and the static
 * tempX/tempY/tempZ hold scratch state for individual screens.
 */
package com.ellator.game.casualgostpack.canvas;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.prefs;

/**
 * Every hook dispatches on screenId, or on canvasData.id in paint, so adding a screen means adding
 * matching cases to inputProcess, TouchSetting, screenChange, update, paint and freeResource.
 */
public class Canvas_Menu extends ClbCanvas {
	
	/**
	 * Set by changeMenuItem from the pressed button's paramStore and reset to -1 by every
	 * screenChange, so on the pause menu it holds the last button pressed (0..4).
	 */
	public int menuSelect;			//메뉴선택항목
	/**
	 * Set to -1 when entering theme selection and to 0 when entering options; changeMenuTap also
	 * writes it.
	 */
	public int menuTap;				//팝업탭
	/**
	 * changeMenuItem copies the old menuSelect here before overwriting it.
	 */
	public int menuSelect_before;	//기존선택항목
	public int menuSelect_sub;
	
	/**
	 * Counts update() calls since the last changeMenuItem or screenChange, both of which reset it
	 * to 0.
	 */
	public int itemChangeTime;
	
	/**
	 * These values are the paramStore numbers that TouchSetting case 6 gives the five key-16
	 * buttons (0 to 4), and inputProcess matches them in its menuSelect switch; SPEED has no
	 * key-16 button because speed uses keys 14 and 15.
	 */
	public static final int ITEM_GAMEMENU_RESUME = 0;
	public static final int ITEM_GAMEMENU_EXIT = 1;
	public static final int ITEM_GAMEMENU_SOUND = 2;
	public static final int ITEM_GAMEMENU_BGM = 3;
	public static final int ITEM_GAMEMENU_VIB = 4;
	public static final int ITEM_GAMEMENU_SPEED= 5;
	public static final int ITEM_GAMEMENU_MAXNUM = 6;
	
	/**
	 * Row indices of the options page: drawCanvas_Option loops up to ITEM_OPTION_MAXNUM, draws
	 * rows 0 to 2 as on/off pairs and draws row 3 as the speed selector.
	 */
	public static final int ITEM_OPTION_SOUND_EFF = 0;
	public static final int ITEM_OPTION_SOUND_BGM = 1;
	public static final int ITEM_OPTION_VIB = 2;
	public static final int ITEM_OPTION_SPEED= 3;
	public static final int ITEM_OPTION_MAXNUM = 4;
	
	//공용임시변수
	static int tempX,tempY,tempZ;
	
	// 테마 번호: 0 star, 1 det, 2 jc, 3 inf, 4 sp
	@Override
	public boolean inputProcess() {
		//입력처리
		if (Applet.keyInput == 0) return false;

		//대화모드
		if (Applet.gameScript.scriptMode > 0){
			// While a script dialogue is running, every key goes to the script and no screen
			// handler sees it.
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}
		
		//화면전환중
		if(runState==2||runState==1) {
			// Keys pressed during a fade are discarded and reported as handled, so a press cannot
			// start a second screen change while one is already in progress.
			Applet.KeyPressReset();return true;
		}
		
		// Key codes tested below are the ids passed as the first SetButton argument in
		// TouchSetting for the same screen, so the two switches must change together.
		switch(screenId){
		case 80:
		case 83:
		case 84:
		{
			// Network screens 80, 83 and 84 take the raw key.
			Applet.gameNet.InputProcess(Applet.keyInput);
		}break;
    	case 1:
    	{
			// Consent screen: key 10 comes from the two checkbox buttons, and paramStore 0 or 1
			// picks tempX (terms) or tempY (privacy); (v+1)%2 flips 0 to 1 and 1 to 0.
			if(Applet.KeyPressCheck(10) ) {
				Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore);
				if(TouchScreen.paramStore==0) tempX=(tempX+1)%2;
				else tempY=(tempY+1)%2;
			}
			else if(Applet.KeyPressCheck(16) ){
				Applet.ChangeMoveTick(-5, 16, false);
				// With both boxes ticked, key 16 records CData index 15 as 2, saves file 2 and
				// pushes the splash screen 3. Otherwise it ticks both boxes and plays effect 3, so
				// the button works as "agree all" first and "confirm" on the next press, which
				// matches the label drawCanvas_Agree picks.
				if(tempX > 0 && tempY > 0) {
					Applet.changeNextScreenPush(3,0,1,0);
					Applet.SetCDataIndex(15, 2);
					Applet.SaveFile(2, 0, 0);
				}else {
					tempY = 1;
					tempX = 1;
					Sound.SetEf(3);
				}
			}
			else if(Applet.KeyPressCheck(13)) {
				// Key 13 is the link button above the checkboxes and opens the privacy policy URL
				// from the string resource.
				Applet.ChangeMoveTick(-5, 13);
				Applet.mainApp.MoveUrlPage(Applet.mainApp.getString(R.string.privacy_policy_kr));
			}
		}break;
		case 2:
		{
			// On the age notice any key after tick 30 moves to screen 3 early; without a key,
			// update does the same after tick 100.
			if(tick > 30) {
				Applet.postScreenChange(3,0,1,0);
			}
		}break;
		case 3:
		{
			// On the splash a key between ticks 41 and 79 jumps tick to 80, so drawCanvas_Company
			// starts its white fade-out on the next tick. For example, a press at tick 50 skips 30
			// ticks, and update still changes screen only once tick passes 100.
			if(tick > 40 && tick < 80) {
				tick = 80;
			}
		}break;
    	case 4:
    	{
    		// Key 12 is the top-right button set in TouchSetting case 4; the current scroll offset
    		// is stored first so that returning to theme selection can restore it.
    		if(Applet.KeyPressCheck(12)) {
    			Applet.ChangeMoveTick(-5, 12);
    			Applet.themaSelectStoreY = TouchScreen.mTouchArea[1].touchDragMove.y;
    			Applet.changeNextScreenDirect(24,1,0,0);
    		}
    	}break;
    	case 5:
    	{
    		// Theme main menu: the back key is 17 for JC, STAR and SP and 24 for DET and INF, and
    		// it pushes theme selection (screen 4); any other key goes to that theme's manager.
    		int thema = Applet.themaManager.GetCurThema();
    		if(thema==ThemaManager.THEMA_JC) {
    			if(Applet.KeyPressCheck(17)) {
    				Applet.ChangeMoveTick(-5,17);
    				Applet.changeNextScreenPush(4, 0, 1, 0,false);
    			}else {
    				Applet.mainmenuManager_jc.InputKey(Applet.keyInput);
    			}
    		}else if(thema==ThemaManager.THEMA_DET) {
    			if(Applet.KeyPressCheck(24)) {
    				Applet.ChangeMoveTick(-5,24);
    				Applet.changeNextScreenPush(4, 0, 1, 0,false);
    			}else {
    				Applet.mainmenuManager_det.InputKey(Applet.keyInput);
    			}
    		}else if(thema==ThemaManager.THEMA_STAR) {
    			if(Applet.KeyPressCheck(17)) {
    				Applet.ChangeMoveTick(-5,17);
    				Applet.changeNextScreenPush(4, 0, 1, 0,false);
    			}else {
    				Applet.mainmenuManager_star.InputKey(Applet.keyInput);
    			}
    		}else if(thema==ThemaManager.THEMA_INF) {
    			if(Applet.KeyPressCheck(24)) {
    				Applet.ChangeMoveTick(-5,24);
    				Applet.changeNextScreenPush(4, 0, 1, 0,false);
    				// INF also keeps the drag offset of touch area 3 in its store_list_pos_y when
    				// leaving.
    				Applet.mainmenuManager_inf.store_list_pos_y = 
    						TouchScreen.mTouchArea[3].touchDragMove.y;
    			}else {
    				Applet.mainmenuManager_inf.InputKey(Applet.keyInput);
    			}
    		}else if(thema==ThemaManager.THEMA_SP) {
    			if(Applet.KeyPressCheck(17)) {
    				Applet.ChangeMoveTick(-5,17);
    				Applet.changeNextScreenPush(4, 0, 1, 0,false);
    			}else {
    				Applet.mainmenuManager_sp.InputKey(Applet.keyInput);
    			}
    		}
    	}break;
    	case 6:
    	{
    		// Pause menu close key 17: resumes the game timers, saves file 0 and pops back, as the
    		// resume item does but with effect 2 instead of 0.
    		if(Applet.KeyPressCheck(17)) {
    			TouchScreen.DeleteClrBtn();
    			GameMain.GameTimerResume();	//게임시작과함께 관련시계 시작
    			Applet.SaveFile(0, 0, 0);
    			Applet.postScreenBack();
    			Sound.SetEf(2, 0);
    		}
    		else if(Applet.KeyPressCheck_Ctrl(16)) {
    			// paramStore identifies which of the five key-16 buttons was hit, and
    			// changeMenuItem stores it in menuSelect before the switch reads it.
    			Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore,false);
    			changeMenuItem(TouchScreen.paramStore);
    			switch(menuSelect) {
    			case ITEM_GAMEMENU_RESUME:{
    				GameMain.GameTimerResume();	//게임시작과함께 관련시계 시작
    				Applet.SaveFile(0, 0, 0);
    				Applet.postScreenBack();
    				Sound.SetEf(0, 0);
    			}break;
    			case ITEM_GAMEMENU_EXIT:{
    				// Exit sets game state 2 and pops the menu without resuming the timers.
    				GameMain.ChangeGameState(2);
    				Applet.postScreenBack();
    				Sound.SetEf(0, 0);
    			}break;
    			case ITEM_GAMEMENU_BGM:{
	    			// Toggles between silent (0) and 5 by testing the live volume rather than
	    			// bgmVolume; the last sound on channel 16 is then replayed if there is one
	    			// (index >= 0).
	    			Applet.bgmVolume = ClbSound.getVolumeBgm()>0.0F ? 0 : 5;
	    			ClbSound.setVolumeBgm(Applet.bgmVolume);
	    			if(ClbSound.getLastSoundIndex(16)>=0) {
	    				Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
	    			}
    			}break;
    			case ITEM_GAMEMENU_SOUND:{
	    			// Same toggle for effects, and effect 1 is then played.
	    			Applet.soundVolume = ClbSound.getVolume()>0.0F ? 0 : 5;
	    			ClbSound.setVolume(Applet.soundVolume);
	    			Sound.SetEf(1, 0);
    			}break;
    			case ITEM_GAMEMENU_VIB:{
	    			// Flips vibration between 0 and 1 and then calls VibrationSet(40,600).
	    			ClbSound.setVibration(ClbSound.getVibration()==0 ? 1 : 0);
	    			ClbSound.VibrationSet(40,600);
    			}break;
    			}
    		}
    		else if(Applet.KeyPressCheck(14)) {
    			Applet.ChangeMoveTick(-5,14);
    			// Keys 14 and 15 are the speed arrows; refreshIndex is kept within 0..1 because it
    			// indexes the two-entry speed label array in the draw code.
    			if(Applet.refreshIndex>0)Applet.refreshIndex--;
    		}
    		else if(Applet.KeyPressCheck(15)) {
    			Applet.ChangeMoveTick(-5,15);
    			if(Applet.refreshIndex<1)Applet.refreshIndex++;
    		}
    	}break;
    	case 7:
    	{
    		// Item shop overlay: every key goes to skillBox.
    		Applet.skillBox.inputProcess(Applet.keyInput);
    	}break;
    	case 8:
    	{
    		// Options close key 17 saves file 0 and pops back, with no timer resume.
    		if(Applet.KeyPressCheck(17)) {
    			TouchScreen.DeleteClrBtn();
    			Applet.SaveFile(0, 0, 0);
    			Applet.postScreenBack();
    			Sound.SetEf(0, 0);
    		}
    		if(Applet.KeyPressCheck(5)){
    			// Keys 5, 6 and 7 are the on/off pairs from TouchSetting case 8, where the left
    			// button has paramStore 1 (on) and the right has 0 (off). Volume becomes param*4,
    			// so on gives 4 and off gives 0. The voice volume is set to the same value, and
    			// effect 1 is played as feedback.
    			if(Applet.soundVolume!=TouchScreen.paramStore) {
	    			Applet.soundVolume = (TouchScreen.paramStore)*4;
	    			ClbSound.setVolume(Applet.soundVolume);
	    			Applet.voiceVolume = Applet.soundVolume;
	    			ClbSound.setVolumeVoice(Applet.voiceVolume);
	    			Sound.SetEf(1,0);
    			}
    		} else if(Applet.KeyPressCheck(6)){
    			// Music compares its on/off state rather than the raw volume. For example,
    			// bgmVolume 5 set by the pause menu counts as 1, so pressing "on" changes nothing,
    			// while pressing "off" sets 0.
    			if((Applet.bgmVolume>0 ? 1 : 0)!=TouchScreen.paramStore) {
	    			Applet.bgmVolume = (TouchScreen.paramStore)*4;
	    			ClbSound.setVolumeBgm(Applet.bgmVolume);
	    			if(ClbSound.getLastSoundIndex(16)>=0) {
	    				Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
					}
    			}
    		} else if(Applet.KeyPressCheck(7)){
    			// Vibration is only rewritten when the stored state differs from the pressed
    			// button; any nonzero param is stored as 1.
    			if(ClbSound.getVibration()!=TouchScreen.paramStore) {
	    			ClbSound.setVibration(TouchScreen.paramStore!=0 ? 1 : 0);
	    			ClbSound.VibrationSet(40,600);
    			}
    		} else if(Applet.KeyPressCheck(14)) {
    			Applet.ChangeMoveTick(-5, 14);
    			if(Applet.refreshIndex>0)Applet.refreshIndex--;
    		} else if(Applet.KeyPressCheck(15)) {
    			Applet.ChangeMoveTick(-5, 15);
    			if(Applet.refreshIndex<1)Applet.refreshIndex++;
    		} else if(Applet.KeyPressCheck(1)) {
    			Applet.ChangeMoveTick(-5, 1);
    			// Key 1 is the lower-left button and opens the mail composer; key 2 beside it
    			// opens the privacy policy.
    			Applet.mainApp.SendMail();
    		} else if(Applet.KeyPressCheck(2)) {
    			Applet.ChangeMoveTick(-5, 2);
    			Applet.mainApp.MoveUrlPage(Applet.mainApp.getString(R.string.privacy_policy_kr));
    		} else if(Applet.KeyPressCheck(4)) {
    			// Key 4 is the row of three buttons with paramStore 0, 1 and 2, which open screen
    			// 40 with parm 4, 5 and 6.
    			if(TouchScreen.paramStore==0) {
    				Applet.ChangeMoveTick(-5, 4,0);
    				Applet.changeNextScreenDirect(40,1,0,4);
    			}else if(TouchScreen.paramStore==1) {
    				Applet.ChangeMoveTick(-5, 4,1);
    				Applet.changeNextScreenDirect(40,1,0,5);
    			}else if(TouchScreen.paramStore==2) {
    				// The third button only responds when infoString, the saved-time text read in
    				// screenChange case 8, has more than one character; drawCanvas_Option draws
    				// that button under the same test.
    				if(Applet.infoString != null && Applet.infoString.length()>1) {
    					Applet.ChangeMoveTick(-5, 4, 2);
        				Applet.changeNextScreenDirect(40,1,0,6);
    				}
    			}
    		}
    	}break;
    	case 10:
    	{
    		// Screens 10 to 29 hand the raw key to the view object that owns the screen and do
    		// nothing else here.
    		Applet.gameRank.InputProcess(Applet.keyInput);
    	}break;
    	case 11:
    	{
    		Applet.questView.InputKey(Applet.keyInput);
    	}break;
		case 12:
    	{
    		Applet.enterBonus.InputKey(Applet.keyInput);
    	}break;
    	case 13:
    	{
    		Applet.messageBox.InputKey(Applet.keyInput);
    	}break;
    	case 14:
    	{
    		Applet.prepareGame_jc.InputKey(Applet.keyInput);
    	}break;
    	case 15:
    	{
    		Applet.gameResult_jc.InputKey(Applet.keyInput);
    	}break;
    	case 16:
    	{
			int thema = Applet.themaManager.GetCurThema();
			// tempX is set to the current theme number on entry to every screen-16 handler.
			tempX = thema;
			if(thema==ThemaManager.THEMA_JC) {
				Applet.dayChallenge.InputKey(Applet.keyInput);
			}else if(thema==ThemaManager.THEMA_INF){
				Applet.dayEvent_inf.InputKey(Applet.keyInput);
			}else if(thema==ThemaManager.THEMA_SP) {
				Applet.dayMission_sp.InputKey(Applet.keyInput);
			}
    	}break;
    	case 17:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		if(thema==ThemaManager.THEMA_JC) {
    			Applet.heroPage_jc.InputKey(Applet.keyInput);
    		}else if(thema==ThemaManager.THEMA_DET) {
    			Applet.heroPage_det.InputKey(Applet.keyInput);
    		}else if(thema==ThemaManager.THEMA_STAR) {
    			Applet.heroSkill_star.InputKey(Applet.keyInput);
    		}else if(thema==ThemaManager.THEMA_INF){
    			Applet.heroPage_inf.InputKey(Applet.keyInput);
    		}else if(thema==ThemaManager.THEMA_SP){
    			Applet.heroSkill_sp.InputKey(Applet.keyInput);
    		}
    	}break;
    	case 18:
    	{
    		Applet.jcIncidentView.InputKey(Applet.keyInput);
    	}break;
    	case 19:
    	{
    		Applet.jcStarReward.InputKey(Applet.keyInput);
    	}break;
    	case 20:
    	{
    		Applet.itemBox.inputProcess(Applet.keyInput);
    	}break;
    	case 21:
    	{
    		Applet.eventRegist.InputKey(Applet.keyInput);
    	}break;
    	case 22:
    	{
    		Applet.compBox.InputKey(Applet.keyInput);
    	}break;
    	case 23:
    	{
    		Applet.rewardBox.InputKey(Applet.keyInput);
    	}break;
    	case 24:
    	{
    		Applet.donate.InputKey(Applet.keyInput);
    	}break;
    	case 25:
    	{
    		Applet.womanCostume_det.InputKey(Applet.keyInput);
    	}break;
		case 26: {
			Applet.gamePrepare_star.InputKey(Applet.keyInput);
		}break;
		case 27: {
			Applet.mmode_star.InputKey(Applet.keyInput);
		}break;
		case 28: {
			Applet.mmode_sp.InputKey(Applet.keyInput);
		}break;
		case 29: {
			Applet.athleteView_sp.InputKey(Applet.keyInput);
		}break;
		}
		
		// The key state is cleared after any dispatched screen so the same press is not seen
		// again, and the press counts as handled.
		Applet.KeyPressReset();
		return true;
	}

	@Override
	public boolean TouchDrag(int point_x, int point_y) {
		// Drags are refused during fades; otherwise they are accepted with no screen-specific
		// handling.
		if(runState==2||runState==1)return false;
		return true;
	}

	@Override
	public boolean TouchClick(int point_x, int point_y) {
		// Taps are refused during fades, and only the screens listed below react to a tap
		// directly.
		if(runState==2||runState==1)return false;
		switch(screenId){
    	case 4:
    	{
    		// touchArea_value 1 means the tap fell in the theme-list drag area defined in
    		// TouchSetting case 4.
    		if(TouchScreen.touchArea_value==1) {
    			// Cards are 400 px apart starting 70 px down plus the current drag offset. For
    			// example, with curDrag.y 0 a tap at y 500 gives (500-70)/400 = 1.
    			int selectStorePos = (point_y-(70+TouchScreen.mTouchArea[1].curDrag.y))/400;
    			if(selectStorePos>=0&&selectStorePos<5) {
    				if(point_x>Graph.lcd_cw-300&&point_x<Graph.lcd_cw+300) {
    					// ch is the tap's distance from the card centre, which sits at
    					// curDrag.y+270+400*slot, the same y that drawCanvas_ThemaSel uses. For y
    					// 500 in slot 1, ch = 500-400-270 = -170, which is inside ±190. A tap 100
    					// px above the list truncates to slot 0 but gives ch -300, so it is
    					// rejected.
    					int ch = point_y-(selectStorePos*400)-(TouchScreen.mTouchArea[1].curDrag.y+270);
    					if(ch>-190&&ch<190) {
    						//게임상점 카드 클릭
    						Applet.ChangeMoveTick(-5,16, selectStorePos , false);
		    				// The first tap on a card only moves the selection (effect 1); a tap
		    				// on the card that is already selected opens it.
		    				if(selectStorePos==5||(Applet.themaSelectSelectStore)!=selectStorePos) {
		    					//선택만 
		    					Applet.themaSelectSelectStore = selectStorePos;
		    					Sound.SetEf(1);
		    				}else {
		    					// Opening stores the scroll offset both for this session and in
		    					// themaManager.themaLastMenuY, which loadResource case 4 reads
		    					// back, then makes the card's index the current theme and pushes
		    					// the main menu.
		    					Applet.themaSelectStoreY = TouchScreen.mTouchArea[1].touchDragMove.y;
		    					if(selectStorePos<5) {
		    						Applet.themaManager.SetCurThema(selectStorePos);
		    						Applet.themaManager.themaLastMenuY = 
		    								TouchScreen.mTouchArea[1].touchDragMove.y;
		    						Applet.changeNextScreenPush(5,0,1,0);
		    					}
		    					else {
		    						Applet.storeValue = selectStorePos;
		    						Applet.changeNextScreenDirect(41,1,0,10);
		    					}
		    				}
		    				// Pending key state is cleared once a card tap has been handled.
		    				Applet.KeyPressReset();
    					}
    				}
    			}
    		}
    	}break;
    	case 5:
    	{
    		// Taps go to the JC, DET, STAR and INF main menus; the SP menu gets no tap here and
    		// relies on its key input.
    		int thema = Applet.themaManager.GetCurThema();
    		if(thema==ThemaManager.THEMA_JC) {
				Applet.mainmenuManager_jc.TouchClick(point_x, point_y);
    		}else if(thema==ThemaManager.THEMA_DET) {
    			Applet.mainmenuManager_det.TouchClick(point_x, point_y);
    		}else if(thema==ThemaManager.THEMA_STAR) {
				Applet.mainmenuManager_star.TouchClick(point_x, point_y);
    		}else if(thema==ThemaManager.THEMA_INF){
				Applet.mainmenuManager_inf.TouchClick(point_x, point_y);
    		}
    	}break;
    	case 7:
    	{
    		Applet.skillBox.TouchClick(point_x, point_y);
    	}break;
    	case 10:{
    		Applet.gameRank.TouchClick(point_x, point_y);
    	}break;
    	case 11:{
    		Applet.questView.TouchClick(point_x, point_y);
    	}break;
    	case 13:{
    		Applet.messageBox.TouchClick(point_x, point_y);
    	}break;
    	case 16:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		// Screen 16 again records the theme in tempX before forwarding.
    		tempX = thema;
    		if(thema==ThemaManager.THEMA_JC) {
				Applet.dayChallenge.TouchClick(point_x, point_y);
    		}else if(thema==ThemaManager.THEMA_INF) {
				Applet.dayEvent_inf.TouchClick(point_x, point_y);
    		}else if(thema==ThemaManager.THEMA_SP) {
				Applet.dayMission_sp.TouchClick(point_x, point_y);
    		}
    	}break;
    	case 17:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		// Only the INF hero page takes taps directly.
    		if(thema==ThemaManager.THEMA_INF) {
    			Applet.heroPage_inf.TouchClick(point_x, point_y);
    		}
    	}break;
    	case 20:	{
    		Applet.itemBox.TouchClick(point_x, point_y);
    	}break;
    	case 21:
    	{
    		Applet.eventRegist.TouchClick(point_x, point_y);
    	}break;
		case 29: {
			Applet.athleteView_sp.TouchClick(point_x, point_y);
		}break;
		}
		return true;
	}

	@Override
	public boolean TouchRelease(int point_x, int point_y) {
		// A release counts as handled during any fade, or otherwise when TouchScreen.bTouch is
		// set.
		return runState==2||runState==1||TouchScreen.bTouch;
	}

	@Override
	public int CheckButton(int btn_idx, int key) {
		// Only the item shop (7) and the play-item box (20) may remap a button's key; every other
		// screen returns the key unchanged.
		switch(screenId) {
		case 7:
			key = Applet.skillBox.CheckButton(btn_idx, key);
			break;
		case 20:
			key = Applet.itemBox.CheckButton(btn_idx, key);
			break;
		}
		return key;
	}

	@Override
	public void TouchSetting(int param, int param2) {
		// Buttons and drag areas are cleared first, so each case builds the full set for its
		// screen.
		TouchScreen.initTouch();
		switch(screenId){
    	case 1:
    	{
			int hi = Graph.lcd_h - 70;
			// Consent layout: two key-10 checkbox buttons (param 0 at hi-25, param 1 at hi+20),
			// the key-16 confirm button and the key-13 policy link, matching the positions drawn
			// in drawCanvas_Agree.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10,Graph.lcd_cw-270,hi - 25, 40, 40, 1,1,0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10,Graph.lcd_cw-270,hi +20, 40, 40, 1,1,0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+160,hi, 280, 80, 1,1,0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,
					Graph.lcd_cw,hi-110, 480, 60, 1,1,0, 0);

    		// Drag area 1 scrolls the terms text; its drag offset is added to the text's y in
    		// drawCanvas_Agree, and the min/max of -40000..0 lets the text move up by up to 40000
    		// px.
    		TouchScreen.mTouchArea[1].SetTouchDragArea(1,
    				Graph.lcd_cw,Graph.lcd_h-135,630,1026,
    				1,2,0,0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			TouchScreen.mTouchArea[1].minmax_height.x=-40000;
			TouchScreen.mTouchArea[1].minmax_height.y=0;
    	}break;
    	case 4:
    	{
    		//주의 수정시 클릭부분수정
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(12,Graph.lcd_cw+250,28, 140, 55, 1,1,0, 0);

            // The theme list drag area spans from y 70 to the bottom edge and can scroll up by at
            // most 1600 px.
            TouchScreen.mTouchArea[1].SetTouchDragArea(1,
            		Graph.lcd_cw,70,Graph.lcd_w,Graph.lcd_h-70,
                			1,0,0,0);
            TouchScreen.dragTime = 50;
            TouchScreen.touchArea_count = 2;
			TouchScreen.mTouchArea[1].minmax_height.x=-1600;
			TouchScreen.mTouchArea[1].minmax_height.y=0;

    		// Both the live and the committed drag offsets start from the remembered scroll
    		// position, so coming back to this screen shows the list where it was left.
    		TouchScreen.mTouchArea[1].touchDragMove.y
    		=TouchScreen.mTouchArea[1].curDrag.y
    		= Applet.themaSelectStoreY;
    	}break;
    	case 5:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		if(thema==ThemaManager.THEMA_JC) {
    			Applet.mainmenuManager_jc.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_DET) {
    			Applet.mainmenuManager_det.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_STAR) {
    			Applet.mainmenuManager_star.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_INF){
    			Applet.mainmenuManager_inf.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_SP){
    			Applet.mainmenuManager_sp.TouchSetting(param, param2);
    		}
    	} break;
    	case 6:
    	{
    		// Pause menu: params 0 to 4 on key 16 follow the ITEM_GAMEMENU order (resume, exit,
    		// sound, bgm, vibration), and keys 14 and 15 are the speed arrows; the positions match
    		// drawCanvas_GameMenu.
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw,Graph.lcd_ch-130, 280, 80, 1,1,0, 0);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw,Graph.lcd_ch-10, 280, 80, 1,1,0, 1);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw-110,Graph.lcd_ch+130, 100, 80, 1,1,0, 2);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw,Graph.lcd_ch+130, 100, 80, 1,1,0, 3);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+110,Graph.lcd_ch+130, 100, 80, 1,1,0, 4);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14,Graph.lcd_cw-120,Graph.lcd_ch+245, 80, 80, 1,1,0, 0);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15,Graph.lcd_cw+120,Graph.lcd_ch+245, 80, 80, 1,1,0, 0);
    	} break;
    	case 7:
    	{
    		Applet.skillBox.TouchSetting(param, param2);
    	} break;
    	case 8:
    	{
    		// Options rows: for i 0..2 the y is lcd_ch-360+100*i, which equals drawCanvas_Option's
    		// h-300+100*i because h is lcd_ch-60. Row 3 uses 110*i, giving lcd_ch-30.
    		for(int i=0;i<4;i++) {
    			if(i<3) {
    				// Each toggle row gets key i+5 (5 effects, 6 music, 7 vibration), with param 1
    				// for the left "on" button and 0 for the right "off" button.
    				TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5,Graph.lcd_cw+40,Graph.lcd_ch-360+i*100, 150, 80, 1,1,0, 1);
    				TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5,Graph.lcd_cw+190,Graph.lcd_ch-360+i*100, 150, 80, 1,1,0, 0);
    			}else {
    				TouchScreen.mButton[TouchScreen.button_count++].SetButton(14,Graph.lcd_cw,Graph.lcd_ch-360+i*110, 80, 80, 1,1,0, 0);
    				TouchScreen.mButton[TouchScreen.button_count++].SetButton(15,Graph.lcd_cw+230,Graph.lcd_ch-360+i*110, 80, 80, 1,1,0, 0);
    			}
    		}
    		// Key 1 is the mail button, at the same y as the buttons drawn at h+390.
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(1,Graph.lcd_cw-140,Graph.lcd_ch+330, 220, 90, 1,1,0, 0);
    		// The privacy-policy button (key 2) sits beside it, matching the button drawn with
    		// STR_SRC_ETC_2[70].
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(2,Graph.lcd_cw+140,Graph.lcd_ch+330, 220, 90, 1,1,0, 0);
    		// Three key-4 buttons with params 0 to 2 sit at lcd_ch+210, the same y as the
    		// save-game icons drawn at h+270.
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(4,Graph.lcd_cw-205,Graph.lcd_ch+210, 200, 80, 1,1,0, 0);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(4,Graph.lcd_cw,Graph.lcd_ch+210, 200, 80, 1,1,0, 1);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(4,Graph.lcd_cw+205,Graph.lcd_ch+210, 200, 80, 1,1,0, 2);
    		// SetButton_Clr adds the close button whose key 17 inputProcess handles.
    		TouchScreen.SetButton_Clr(Graph.lcd_cw+260, Graph.lcd_ch+570);
    	} break;
    	case 10:{
    		Applet.gameRank.TouchSetting();
    	}break;
    	case 11:{
    		Applet.questView.TouchSetting(param, param2);
    	}break;
		case 12:{
			Applet.enterBonus.TouchSetting(param, param2);
		}break;
    	case 13:{
    		Applet.messageBox.TouchSetting(param, param2);
    	} break;
		case 14:
    	{
    		Applet.prepareGame_jc.TouchSetting(param, param2);
    	} break;
		case 15:
    	{
    		Applet.gameResult_jc.TouchSetting(param, param2);
    	} break;
    	case 16:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		tempX = thema;
    		if(thema==ThemaManager.THEMA_JC) {
				Applet.dayChallenge.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_INF) {
				Applet.dayEvent_inf.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_SP) {
				Applet.dayMission_sp.TouchSetting(param, param2);
    		}
    	} break;
    	case 17:
    	{
    		int thema = Applet.themaManager.GetCurThema();
    		if(thema==ThemaManager.THEMA_JC) {
    			Applet.heroPage_jc.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_DET) {
    			Applet.heroPage_det.TouchSetting(param, param2);
			}else if(thema==ThemaManager.THEMA_STAR) {
				Applet.heroSkill_star.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_INF){
    			Applet.heroPage_inf.TouchSetting(param, param2);
    		}else if(thema==ThemaManager.THEMA_SP){
    			Applet.heroSkill_sp.TouchSetting(param, param2);
    		}
    	} break;
    	case 18:
    	{
    		Applet.jcIncidentView.TouchSetting(param, param2);
    	} break;
    	case 19:
    	{
    		Applet.jcStarReward.TouchSetting(param, param2);
    	} break;
    	case 20:
    	{
    		Applet.itemBox.TouchSetting(param, param2);
    	} break;
    	case 21:
    	{
    		Applet.eventRegist.TouchSetting(param, param2);
    	} break;
		case 22: {
			Applet.compBox.TouchSetting(param, param2);
		}break;
		case 23: {
			Applet.rewardBox.TouchSetting(param, param2);
		}break;
    	case 24:
    	{
    		Applet.donate.TouchSetting(param, param2);
    	} break;
    	case 25:
    	{
    		Applet.womanCostume_det.TouchSetting(param,param2);
    	} break;
		case 26: {
			Applet.gamePrepare_star.TouchSetting(param, param2);
		}break;
		case 27: {
			Applet.mmode_star.TouchSetting(param, param2);
		}break;
		case 28: {
			Applet.mmode_sp.TouchSetting(param, param2);
		}break;
		case 29: {
			Applet.athleteView_sp.TouchSetting(param, param2);
		}break;
		default:{
			// Any screen without its own layout, such as the age notice and splash, gets one
			// full-screen key-16 button, so any tap produces a key press.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,0,0,Graph.lcd_w,Graph.lcd_h, 0,0,0, 0);
		}break;
		}
	}


	@Override
	public void paint(CanvasData canvasData) {
		// First pass chooses the backdrop: popups (6 to 10, 30 and the network screens) darken the
		// frame beneath at alpha 160, the listed views draw no backdrop, and other screens call
		// CopyImageFrameBuffer.
		switch(canvasData.id) {
		case 1:
		case 11: case 12: case 13: case 14:
		case 16: case 17: case 18: case 19: case 20:
		case 22: case 23: case 24: case 25:
			break;
		case 26: case 27: case 28: case 29:{
        	// Screens 26 to 29 call CopyImageFrameBuffer only when canvasStack.topIndex is below
        	// 1; otherwise they draw straight over what is already there.
        	if(Applet.canvasStack.topIndex<1)Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
        }break;
		case 6: case 7: case 8: case 9: case 10:
		case 30:
		case 80: case 83: case 84: {
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);
		}break;
		default:Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);break;
		}
		
		// Second pass draws the screen's content over the backdrop.
		switch(canvasData.id) {
		case 80:
		case 83:
		case 84:Applet.gameNet.Draw();break;
		case 1:drawCanvas_Agree();break;
		case 2:drawCanvas_19Over();break;
		case 3:drawCanvas_Company();break;
    	case 4:drawCanvas_ThemaSel();break;
        case 5:drawCanvas_MainMenu();break;
        case 6:drawCanvas_GameMenu();break;
    	case 7:drawCanvas_ItemShop();break;
        case 8:drawCanvas_Option();break;
		case 9:drawCanvas_Explain();break;
        case 10:drawCanvas_Rank();break;
        case 11:drawCanvas_Quest();break;
		case 12:drawCanvas_EnterBonus();break;
		case 13:drawCanvas_MessageBox();break;
        case 14:drawCanvas_PrepareGame_Jc();break;
        case 15:drawCanvas_GameResult();break;
        case 16:drawCanvas_DayChallenge();break;
        case 17:drawCanvas_HeroPage();break;
    	case 18:drawCanvas_JcIncidentView();break;
    	case 19:drawCanvas_JcStarReward();break;
    	case 20:drawCanvas_PlayItem();break;
    	case 21:drawCanvas_EventRegist();break;
		case 22: drawCanvas_CompBox(); break;
        case 23:drawCanvas_RewardBox();break;
        case 24:drawCanvas_Donate();break;
		case 25:drawCanvas_WomanCostume_Det();break;
		case 26:drawCanvas_Prepare_Star();break;
		case 27:drawCanvas_MissionPrepare_Star();break;
		case 28:drawCanvas_MissionPrepare_Sports();break;
		case 29:drawCanvas_Athlete_Sports();break;
        case 30:drawCanvas_LanguageSel();break;
		default:break;
    	}
		
		// An active script dialogue is painted last so it covers the screen content.
		if(Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Draw();
		}

		// The black page fade applies only while runState_tick <= pageFadeTick and only when
		// neither the target screen nor this canvas is one of the overlay ids listed, so popups
		// open over the screen beneath without darkening it.
		if(pageFadeTick > 0 && runState_tick <= pageFadeTick){
			switch(Applet.changeScreen_Id){
			case 6: case 7: case 8: case 9: case 10:
			case 11: case 12: case 13: case 14: case 15:
			case 16: case 17: case 18: case 19: case 20:
			case 21: case 22: case 23: case 24: case 25:
			case 26: case 27: case 28: case 29: case 30:
			case 80: case 83: case 84:
				break;
			default:{
				switch(canvasData.id) {
				case 6: case 7: case 8: case 9: case 10:
				case 11: case 12: case 13: case 14: case 15:
				case 16: case 17: case 18: case 19: case 20:
				case 21: case 22: case 23: case 24: case 25:
				case 26: case 27: case 28: case 29: case 30:
				case 80: case 83: case 84:
					break;
				default:
					if(runState == 1) {
						//시작: 화면가림
						PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX/pageFadeTick)*runState_tick,0xFF000000);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);
					}else if(runState == 2) {
						//종료
						PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX/pageFadeTick)*runState_tick,0xFF000000);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);
					}
					break;
				}
			}break;
			}
		}	
	}

	@Override
	public boolean delete_this() {
		return true;
	}
	@Override
	public boolean screenChange(int _screenId, int _newCanvas_resLoad, int _parm) {
		// Asking for the screen that both Applet and this canvas already show does nothing and
		// returns false.
		if(Applet.curScreenId==_screenId&&this.screenId==_screenId) { return false; }
		// The id 10000 first frees the current screen's resources through the same switch as a
		// normal free.
		if(_screenId==10000) freeResource(this.screenId, 0);
		this.screenId = _screenId;
		// changeRunState(1) starts the fade-in, resetting runState_tick to 0, and update keeps
		// input blocked until it completes.
		changeRunState(1);
		itemChangeTime = 0;
		//화면 리셋
		menuSelect = -1;
		switch(this.screenId){
		case 1:
			// Both consent checkboxes start unticked on every visit.
			tempY = 0;
			tempX = 0;
			break;
		case 3:
			// Entering the splash starts Google sign-in.
			Applet.mainApp.GoogleLogin();
			break;
		case 4:
			menuTap = -1;
			break;
		case 5:
			// Reaching the main menu clears both play flags, checks the message request time and
			// hides the banner ad.
			Applet.bPlaying = false;
			Applet.bGostopPlayStarted = false;
			Applet.netManager.netData.CheckMsgRequestTime();
			Applet.netManager.adControl.HideBannerAd();
			break;
		case 6:
			// The pause menu image goes to imgTemp[14], which drawCanvas_GameMenu uses for the
			// sound, music and vibration icons; freeResource case 6 releases it.
			Applet.imgTemp[14] = ClbLoader.CreateImage(1436, 0, 0);
			break;
		case 7:
			Applet.skillBox.SetCanvas(_parm);
			break;
		case 8:
			menuTap = 0;
			tempZ = 0;
			// Options caches the saved-game time text in infoString, which gates the third save
			// button, and loads its sprite sheet into imgTemp[18], which freeResource case 8
			// releases.
			Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
			Applet.imgTemp[18] = ClbLoader.CreateImage(1412, 0, 0);
			break;
		case 10:
			Applet.gameRank.Start();
			break;
		case 11:
			Applet.questView.init();
			break;
		case 12:
			Applet.enterBonus.init(_parm);
			break;
		case 13:
			Applet.messageBox.init(1);
			break;
		case 14:
			Applet.prepareGame_jc.init();
			break;
		case 15:
			Applet.gameResult_jc.init();
			break;
		case 16:
		{
			int thema = Applet.themaManager.GetCurThema();
			tempX = thema;
			if(thema==ThemaManager.THEMA_JC) {
				Applet.dayChallenge.init();
			}else if(thema==ThemaManager.THEMA_INF) {
				Applet.dayEvent_inf.init();
			}else if(thema==ThemaManager.THEMA_SP) {
				Applet.dayMission_sp.init();
			}
		}break;
		case 17:
		{
			int thema = Applet.themaManager.GetCurThema();
			if(thema==ThemaManager.THEMA_JC) {
				Applet.heroPage_jc.init();
			}else if(thema==ThemaManager.THEMA_DET) {
				Applet.heroPage_det.init();
			}else if(thema==ThemaManager.THEMA_STAR) {
				Applet.heroSkill_star.init();
			}else if(thema==ThemaManager.THEMA_INF) {
				Applet.heroPage_inf.init();
			}else if(thema==ThemaManager.THEMA_SP) {
				Applet.heroSkill_sp.init();
			}
		}break;
		case 18:
			Applet.jcIncidentView.init(_parm);
			break;
		case 19:
			Applet.jcStarReward.init(_parm);
			break;
		case 20:
			Applet.itemBox.SetCanvas(0);
			break;
		case 21:
			Applet.eventRegist.Start();
			break;
		case 22:
			Applet.compBox.init();
			break;
		case 23:
			Applet.rewardBox.init(_parm);
			break;
		case 24:
			Applet.donate.init();
			break;
		case 25:
			Applet.womanCostume_det.init();
			break;
		case 26:
			Applet.gamePrepare_star.init();
			break;
		case 27:
			Applet.mmode_star.init(_parm);
			break;
		case 28:
			// The sports mission view also receives the SP theme's current mode.
			Applet.mmode_sp.init(Applet.themaManager.themaSp.GetCurMode(), _parm);
			break;
		case 29:
			Applet.athleteView_sp.init(_parm);
			break;
		default:
			break;
		}
		// Images are loaded only when the caller sets _newCanvas_resLoad above 0; otherwise the
		// screen relies on what is already resident.
		if(_newCanvas_resLoad>0){
			itemChangeTime = 0;
			loadResource(this.screenId,_parm);
		}
		return true;
	}

	@Override
	public void changeRunState(int state) {
		// runState_tick is reset with every state change, so fade progress is measured from the
		// change itself.
		runState = state;
		runState_tick = 0;
	}
	@Override
	public boolean freeResource(int screenId, int param) {
		// Frees what the screen being left owns; the popup views (7 and 10 to 29) keep their data
		// here.
		switch(screenId) {
		case 80:
		case 83:
		case 84:
			break;
		case 5:{
			// The main menu releases the resources of the current theme's manager; SP uses
			// FreeResource() rather than Free().
			int thema = Applet.themaManager.GetCurThema();
			if(thema==ThemaManager.THEMA_STAR) {
				Applet.mainmenuManager_star.Free();
			}else if(thema==ThemaManager.THEMA_DET) {
				Applet.mainmenuManager_det.Free();
			}else if(thema==ThemaManager.THEMA_JC) {
				Applet.mainmenuManager_jc.Free();
			}else if(thema==ThemaManager.THEMA_INF) {
				Applet.mainmenuManager_inf.Free();
			}else if(thema==ThemaManager.THEMA_SP) {
				Applet.mainmenuManager_sp.FreeResource();
			}
		}break;
		case 6:{
			// Slots 13 to 15 cover the pause-menu image that screenChange loads into slot 14.
			Applet.TempImageFree(13);
			Applet.TempImageFree(14);
			Applet.TempImageFree(15);
		}break;
		case 7:
		case 10: case 11: case 12: case 13: case 14:
		case 15: case 16: case 17: case 18: case 19:
		case 20: case 21: case 22: case 23: case 24:
		case 25: case 26: case 27: case 28: case 29:
			break;
		case 8:
		case 9:
		case 30:{
			// Options, screen 9 and screen 30 release slots 17 to 19, which include the options
			// sheet in slot 18.
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
		}break;
		// Screens with no case of their own, such as the consent, age notice, splash and theme
		// screens, release all temporary images.
		default:Applet.TempImageFreeAll();break;
		}

		// The ranking view is freed in addition to the switch above.
		if(screenId==10) Applet.gameRank.Free();
		
		ClbUtil.SystemGC();
		return true;
	}
	@Override
	public boolean loadResource(int screenId, int param) {
		switch(screenId){
		case 1: {
			// The consent text is read as a '#'-separated string file into largyString, which
			// drawCanvas_Agree draws inside the scroll clip.
			Applet.largyString = ClbLoader.openStringFile(400, -1, 0, '#');
		}break;
		case 2: {
			Applet.imgTemp[0] = ClbLoader.CreateImage(5801, 0, 0);
		}break;
		case 3: {
			// Both network init steps run before the splash image is created.
			Applet.netManager.InitStart();
			Applet.netManager.InitStart_2();
			Applet.imgTemp[0] = ClbLoader.CreateImage(5800, 0, 0);
		}break;
		case 4: {
			// Theme selection restores the highlighted card from the current theme and the scroll
			// position from themaManager.themaLastMenuY.
			Applet.themaSelectSelectStore = Applet.themaManager.GetCurThema();
			Applet.themaSelectStoreY = Applet.themaManager.themaLastMenuY;
			Applet.MakeBackImage(3, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(5802, 255, 0);
			Applet.imgTemp[1] = ClbLoader.CreateImage(1209, 0, 0);
			// Sound 55 on channel 16 is started only if that channel is idle or playing something
			// else, so returning to this screen does not restart the track.
			if(ClbSound.getPlayState(16)==0 || Sound.getCurPlayingIndex(16)!=55) {
				Sound.SetSound(55, 0, true, 16);
			}
		}break;
		case 5: {
			Applet.MakeBackImage(2, 0, 0);
			int thema = Applet.themaManager.GetCurThema();
			// A full reload happens when param is 0 or no main menu has been loaded yet
			// (mainmenuLoadCnt 0); a nonzero param after the first load keeps the manager's
			// existing data.
			boolean reload = param==0 || Applet.mainmenuLoadCnt==0;
			if(thema==ThemaManager.THEMA_JC) {
				Applet.mainmenuManager_jc.init(reload);
			}else if(thema==ThemaManager.THEMA_DET) {
				Applet.mainmenuManager_det.Start(reload);
			}else if(thema==ThemaManager.THEMA_STAR) {
				Applet.mainmenuManager_star.Start(reload);
			}else if(thema==ThemaManager.THEMA_INF) {
				Applet.mainmenuManager_inf.Start(reload);
			}else if(thema==ThemaManager.THEMA_SP) {
				Applet.mainmenuManager_sp.Start(reload);
			}
			// The counter grows on every main-menu load, so only the very first load forces a
			// reload regardless of param.
			Applet.mainmenuLoadCnt++;
		}break;
		default:break;
		}
		
		ClbUtil.SystemGC();
		return true;
	}

	public void changeMenuItem(int arg){
		// Plays the menu click effect, keeps the previous selection and restarts itemChangeTime.
		Sound.SetEf(0, 0);
		menuSelect_before = menuSelect;
		menuSelect = arg;
		itemChangeTime = 0;
	}
	public void changeMenuTap(int arg){
		// Plays the click effect before changing the tab.
		Sound.SetEf(0, 0);
		menuTap = arg;
	}
	@Override
	public void update() {
		// All three counters advance even while a script runs, but the early return below skips
		// every screen handler and the transition check, so a fade cannot complete until the
		// script ends.
		tick++;
		runState_tick++;
       	itemChangeTime++;
       	if(Applet.gameScript.scriptMode > 0) {
   			Applet.gameScript.Run();
   			return;
   		}
		switch(screenId) {
    	case 2:
    	{
			// After 100 ticks the age notice moves to the splash by itself.
			if(tick > 100) {
				Applet.postScreenChange(3,0,1,0);
    		}
		}break;
		case 3:{
			if(tick > 100) {
				// After 100 ticks the splash goes to screen 50 only when a game in progress is
				// flagged and loads; otherwise it goes to theme selection (4).
				if(prefs.CheckLoadPlaying()) {
					if(prefs.Load()){
						//저장된 게임 존재.
						Applet.postScreenChange(50,0,1,0);
					}else {
						Applet.postScreenChange(4,0,1,0);
					}
				}else {
					Applet.postScreenChange(4,0,1,0);
				}
			}else if(tick ==10){
				// Runs exactly once, when tick reaches 10, because tick only grows. It passes year
				// and month to purchaseData, and when dayQuest reports a new day it resets the
				// hero's daily data, clears gameData[26] and [27], saves files 17 and 1, adds the
				// daily invites for the three themes and resets the ad and gift daily counters.
				int yyyy = ClbUtil.GetCurrentDayTime(1);
				int mm = ClbUtil.GetCurrentDayTime(2);
				int dd = ClbUtil.GetCurrentDayTime(3);
				Applet.purchaseData.CheckLastDay(yyyy,mm);
				if(Applet.dayQuest.CheckMonthDay(yyyy,mm,dd)) {
					def.defaultHeroData.InitToday();
					Applet.SaveFile(17, 0, 0);

					Applet.gameData[26] = 0;
					Applet.gameData[27] = 0;
					Applet.SaveFile(1, 0, 0);

					Applet.inviteData_jc.AddDaily();
					Applet.inviteData_inf.AddDaily();
					Applet.inviteData_sp.AddDaily();

					Applet.netManager.adControl.ResetDay();
					fbrconfig.ResetDayGift();
				}
			}
		}break;
		case 4:
    	{
    		// Once tick passes 20 and the list has been dragged away from the restored position,
    		// themaSelectStoreY is cleared so drawCanvas_ThemaSel follows the live drag offset
    		// instead of the stored one.
    		if(tick>20&&Applet.themaSelectStoreY!=0&&
    				Applet.themaSelectStoreY!=TouchScreen.mTouchArea[1].touchDragMove.y&&
    				TouchScreen.mTouchArea[1].touchDragMove.y!=0) {
    			Applet.themaSelectStoreY = 0;
    		}
    	}break;
    	case 5:{
    		// The main menu manager is not updated during the fade-out.
    		if(runState!=2) {
	    		int thema = Applet.themaManager.GetCurThema();
	    		if(thema==ThemaManager.THEMA_JC) {
					Applet.mainmenuManager_jc.Update();
	    		}else if(thema==ThemaManager.THEMA_DET) {
					Applet.mainmenuManager_det.Update();
				}else if(thema==ThemaManager.THEMA_STAR) {
					Applet.mainmenuManager_star.Update();
	    		}else if(thema==ThemaManager.THEMA_INF) {
					Applet.mainmenuManager_inf.Update();
	    		}else if(thema==ThemaManager.THEMA_SP) {
					Applet.mainmenuManager_sp.Update();
	    		}
    		}
       	}break;
        case 7:
    	{
    		// skillBox only runs while it has focus; a true result pops the overlay.
    		if(Applet.skillBox.bFocus && Applet.skillBox.update()) {
    			Applet.postScreenBackDirect();
    		}
    	}break;
		case 80:
		case 83:
		case 84:
		{
			Applet.gameNet.Run();
		}break;
    	case 10:
    	{
    		// For these popups a positive Update() result closes the view, but not while a
    		// fade-out is already running.
    		if(Applet.gameRank.Update()>0&&runState!=2)Applet.postScreenBackDirect();
       	}break;
    	case 11:
    	{
    		if(runState!=2&&Applet.questView.Update()>0)Applet.postScreenBackDirect();
    	}break;
		case 12:
        	{
        		if(Applet.enterBonus.Update()>0&&runState!=2){
					Applet.postScreenBackDirect();
        		}
        	}break;
    	case 13:{
    		if(runState!=2&&Applet.messageBox.Update()>0) Applet.postScreenBackDirect();
    	}break;
    	case 14:
    	{
    		if(runState!=2){
    			// Result convention: r > 0 clears the whole canvas stack and starts play on screen
    			// 50 with a black effect, and the early return skips the transition check for this
    			// call. r < 0 pops one level when the stack has more than one entry, otherwise it
    			// resets to the main menu with param 1 so the menu is not reloaded.
    			int r = Applet.prepareGame_jc.Update();
    			if(r>0) {
    				Applet.popCanvasStackAll();
    				Applet.postScreenChange(50,0,1,0);
    				Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
    				return;
    			}
    			else if(r<0){
	    			if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
	    			else{
	    				Applet.popCanvasStackAll();
	    				Applet.postScreenChange(5, 0, 1, 1);
	    			}
            	}
    		}
    	}break;
		case 15:{
			// A finished JC result returns to the main menu with param 0, which forces
			// loadResource to reload it.
			if(runState!=2&&Applet.gameResult_jc.Update()>0){
				Applet.popCanvasStackAll();
				Applet.postScreenChange(5,0,1,0);
    			Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
    			return;
			}
		}break;
    	case 16:
    	{
    		if(runState!=2) {
	    		int thema = Applet.themaManager.GetCurThema();
	    		// r stays 0 for themes without a daily view, so nothing happens for them.
	    		int r = 0;
	    		if(thema==ThemaManager.THEMA_JC) {
	    			r = Applet.dayChallenge.Update();
				}else if(thema==ThemaManager.THEMA_INF){
					r = Applet.dayEvent_inf.Update();
				}else if(thema==ThemaManager.THEMA_SP){
					r = Applet.dayMission_sp.Update();
				}
				if(r>0) {
					Applet.popCanvasStackAll();
	    			Applet.postScreenChange(50,0,1,0);
	    			Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
	    		}else if(r<0){
	    			if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
	    			else{
	    				Applet.popCanvasStackAll();
	    				Applet.postScreenChange(5, 0, 1, 1);
	    			}
	    		}
    		}
    	}break;
    	case 17:
    	{
    		if(runState!=2) {
    			int r=0;
    			int thema = Applet.themaManager.GetCurThema();
    			if(thema==ThemaManager.THEMA_JC) {
    				r = Applet.heroPage_jc.Update();
    			}else if(thema==ThemaManager.THEMA_DET) {
    				r = Applet.heroPage_det.Update();
				}else if(thema==ThemaManager.THEMA_STAR) {
					r = Applet.heroSkill_star.Update();
    			}else if(thema==ThemaManager.THEMA_INF){
    				r = Applet.heroPage_inf.Update();
    			}else if(thema==ThemaManager.THEMA_SP){
					r = Applet.heroSkill_sp.Update();
    			}
    			// The hero pages only signal closing; any positive result pops back.
    			if(r>0)Applet.postScreenBackDirect();
    		}
    	}break;
    	case 18:
    	{
    		if(runState!=2&&Applet.jcIncidentView.Update()>0)
    			Applet.postScreenBackDirect();
    	}break;
    	case 19:
    	{
    		if(runState!=2&&Applet.jcStarReward.Update()>0)
    			Applet.postScreenBackDirect();
    	}break;
    	case 20:
    	{
    		if(Applet.itemBox.bFocus) {
    			if(Applet.itemBox.update()) {
    				Applet.postScreenBackDirect();
    			}
    		}
    	}break;
    	case 21:
    	{
    		if(runState!=2){
    			int r = Applet.eventRegist.Update();
    			// The event registration result also routes: 1 pushes the JC preparation screen, 2
    			// pushes the daily screen, 3 starts play, and a negative value goes back as above.
    			if(r==1) {
    				Applet.changeNextScreenPush(14, 0, 1, 0,false);
    			}else if(r==2) {
    				Applet.changeNextScreenPush(16,0, 1, 0,false);
    			}else if(r==3) {
    				Applet.popCanvasStackAll();
    				Applet.postScreenChange(50, 0, 1, 0);
    				Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
    			}
    			else if(r<0){
        			if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
        			else{
        				Applet.popCanvasStackAll();
        				Applet.postScreenChange(5, 0, 1, 1);
        			}
            	}
    		}
    	}break;
		case 22: {
			if(runState!=2&&Applet.compBox.Update()>0)
				Applet.postScreenBackDirect();
		}break;
    	case 23:
    	{
    		if(Applet.rewardBox.Update()>0&&runState!=2)
    			Applet.postScreenBackDirect();
    	}break;
    	case 24:
    	{
    		if(Applet.donate.Update()>0&&runState!=2)
    			Applet.postScreenBackDirect();
    	}break;
    	case 25:
    	{
    		if(Applet.womanCostume_det.Update()>0&&runState!=2)
    			Applet.postScreenBackDirect();
    	}break;
		case 26:
    	{
    		if(runState!=2){
    			int r = Applet.gamePrepare_star.Update();
    			if(r>0) {
					// STAR preparation goes to screen 61 when playMode is 0 and otherwise to
					// screen 50 with effect 38; the stack is cleared in both cases.
					if(Applet.playMode==0) {
						Applet.popCanvasStackAll();
						Applet.postScreenChange(61,0,1,0);
					}else{
						Applet.popCanvasStackAll();
						Applet.postScreenChange(50,0,1,0);
						Sound.SetEf(38);
					}
	    			return;
    			}
    			else if(r<0){
	    			if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
	    			else{
	    				Applet.popCanvasStackAll();
	    				Applet.postScreenChange(5, 0, 1, 1);
	    			}
            	}
    		}
    	}break;
		case 27: {
			if(runState!=2){
				int r = Applet.mmode_star.Update();
				if(r>0) {
					Applet.popCanvasStackAll();
					Applet.postScreenChange(50,0,1,0);
					Sound.SetEf(38);
					return ;
				}
				else if(r<0){
					if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
					else{
						Applet.popCanvasStackAll();
						Applet.postScreenChange(5, 0, 1, 1);
					}
				}
			}
		}break;
		case 28: {
			if(runState!=2){
				int r = Applet.mmode_sp.Update();
				if(r>0) {
					Applet.popCanvasStackAll();
					Applet.postScreenChange(50,0,1,0);
					Sound.SetEf(38);
					return ;
				}
				else if(r<0){
					if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
					else{
						Applet.popCanvasStackAll();
						Applet.postScreenChange(5, 0, 1, 1);
					}
				}
			}
		}break;
		case 29: {
			if(runState!=2){
				int r = Applet.athleteView_sp.Update();
				if(r>0) {
					Applet.popCanvasStackAll();
					Applet.postScreenChange(50,0,1,0);
					Sound.SetEf(38);
					return;
				}
				else if(r<0){
					if(Applet.canvasStack.topIndex>0)Applet.postScreenBackDirect();
					else{
						Applet.popCanvasStackAll();
						Applet.postScreenChange(5, 0, 1, 1);
					}
				}
			}
		}break;
		}
		
		//화면 전환 체크
		if(runState == 2)
        {
            // The fade-out ends once runState_tick exceeds pageFadeTick, and
            // Applet.updateChangeScreen then performs the queued change.
            if(runState_tick > pageFadeTick){
            	Applet.updateChangeScreen();
            	return;
            }
        }else if(runState == 1)
		{
			// The fade-in ends the same way: the state becomes idle and the touch layout is built
			// only now, which is why no buttons exist during the fade.
			if(runState_tick > pageFadeTick)
	    	{
	    		runState = 0;
	    		Applet.TouchSetting(0, 0);
	    		if(screenId==5) {
	    			// Arrival checks on the main menu run once per fade-in and may each queue a
	    			// popup.
	    			if(Applet.netManager.adControl.CheckNoticePopup()) {
	    				Applet.netManager.adControl.ShowNoticePopup();
	    			}
	    			int month = ClbUtil.GetCurrentDayTime(1);
					int day = ClbUtil.GetCurrentDayTime(2);
					ClbUtil.GetCurrentDayTime(3);
					
					// A zero or negative money balance is reset to 50000, saved to file 17 and
					// announced with popup 41 (parm 3).
					if(def.defaultHeroData.GetMoney()<=0L) {
						def.defaultHeroData.SetMoney(50000L);
						Applet.SaveFile(17, 0, 0);
						Applet.changeNextScreenDirect(41,1,0,3);
					}
	    			// Popup 12 opens when enterBonus.CheckLastDay returns true for
	    			// GetCurrentDayTime(1) and GetCurrentDayTime(2).
	    			if(Applet.enterBonus.CheckLastDay(month, day)) {
	    				Applet.changeNextScreenDirect(12,1,0,0);
	    			}
					// The starter reward goes only to a player whose gameData value at offset 1 is
					// below 5, who holds no items, has used no game, booster or resource items and
					// has no crime restrictions; it grants ItemInitReward, saves file 9 and shows
					// popup 41 (parm 15).
					if(ClbUtil.readInt(Applet.gameData, 1) < 5 &&
							Applet.itemBox.GetHasAllItemCnt() == 0 &&
							(Applet.itemBox.GetGameItemUseCnt() + Applet.itemBox.GetBoosterUseCnt() + Applet.itemBox.GetResItemUseCnt() == 0) &&
							def.GetMainTotalCrimeRestriction() + def.GetNewTotalCrimeRestriction() == 0
							) {
						Applet.itemBox.ItemInitReward();
						Applet.SaveFile(9, 0, 0);
						Applet.changeNextScreenDirect(41,1,0,15);
					}
	    			// Milestone popups fire while gameData[25] is below 20, when the total stage
	    			// clears is a positive multiple of 4 above the stored value. For example, 8
	    			// clears with 4 stored stores 8, saves file 1 and shows popup 40 (parm 16);
	    			// the next visit with 8 clears shows nothing.
	    			if(Applet.gameData[25]<20) {
	    				int clearCnt = Applet.themaManager.GetStageClearCntAll();
	    				if(clearCnt>0&&clearCnt%4==0) {
	    					if(Applet.gameData[25]<clearCnt) {
	    						Applet.gameData[25] = (byte) clearCnt;
	    						Applet.SaveFile(1, 0, 0);
								Applet.changeNextScreenDirect(40,1,0,16,false);
	    					}
	    				}
	    			}
	    		}
	    	}
		}
	}
	void drawCanvas_Agree(){
		int width = 630;
		int xx = Graph.lcd_cw;
		int yy = Graph.lcd_h-10;
		int yy_sty = Graph.lcd_h-1050;
		// The board slides horizontally with the fade through PopupMoveTick, and the text's start
		// y follows the drag offset of area 1.
		xx += Applet.PopupMoveTick(75,pageFadeTick,runState_tick,runState);
		yy_sty += TouchScreen.mTouchArea[1].touchDragMove.y;
		
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		//팝업보드
		{
			Applet.DrawWoodCommonPopup(xx, yy, 1260,1,2,2);
		}
		
		{
			//팝업타이틀
			Applet.DrawOutlineString(xx, yy-1200,1,1,-1L,-16777216L,
					"개인정보 처리 및 서비스 이용약관",2,5);
		}
		// Terms text is clipped to the 630 x 1026 window that matches the drag area set in
		// TouchSetting case 1.
		Graph.SetClip(xx, yy-125, width, 1026,1,2);
		{
			Graph.SetColor(0xffffffff);
			ClbTextData.DrawMultiLineString(Applet.largyString, xx-300, yy_sty, xx+260, 120*10, 0, -1, 0, 0);
		}
		Graph.ResetClip();
		TouchScreen.mTouchArea[1].DrawScrollBar(0,0,1,true,true);
		
		{
			int w = 80;
			int inity = yy - 170;
			int y = inity;
			Applet.DrawWoodCommonListBar(xx-1, y,w,1,1, Applet.imgWoodCommonListBar);
			int offset = 0;
			// While move_tick is negative and the last press was key 13, the link text shifts by
			// move_tick*2, so -5 moves it 10 px left.
			if(Applet.move_tick<0 && Applet.moveValue==13) {
				offset = Applet.move_tick*2;
			}
			Applet.DrawOutlineString(xx+offset, y,
					1,1,-6825473L,0L, "개인정보 처리방침 (웹페이지에서 보기)",2,3);
			Graph.SetColor(-9713153);
			y = inity + 22;
			Graph.DrawLine(xx-220+offset,y, xx+220,y);
		}
		{
			{
				Graph.DrawImageScale(Applet.imgItemRectFrame, xx-270,yy-85,0,0,0,30,30,1,1,0,0,null);
				Applet.DrawOutlineString(xx-240, yy-83, 0, 1, -16777216L, -1L,
						"이용약관에 동의",2, 3);
			}
			
			{
				Graph.DrawImageScale(Applet.imgItemRectFrame, xx-270,yy-40,0,0,0,30,30,1,1,0,0,null);
				Applet.DrawOutlineString(xx-240, yy-38, 0, 1, -16777216L, -1L,
						"개인정보처리에 동의",2, 3);
			}

			// A tick mark is drawn for each checked box at scale 150. A negative move_tick on that
			// box, or on the confirm key 16, adds -move_tick*4, so -5 gives 170.
			if(tempX > 0) {
				int offsetScale = 150;
				if(Applet.move_tick < 0) {
					if((Applet.moveValue==10&&Applet.moveParam==0) ||Applet.moveValue==16) {
						offsetScale -= Applet.move_tick<<2;
					}
				}
				Graph.DrawImageScale(Applet.imgNumber_itemCheck, xx-270, yy-70, 11,0,0,
						offsetScale, offsetScale, 1,2, 0,0, null);
			}
			if(tempY > 0) {
				int offsetScale = 150;
				if(Applet.move_tick < 0) {
					if((Applet.moveValue==10&&Applet.moveParam==1) ||Applet.moveValue==16) {
						offsetScale -= Applet.move_tick<<2;
					}
				}
				Graph.DrawImageScale(Applet.imgNumber_itemCheck, xx-270, yy-25, 11,0,0,
						offsetScale, offsetScale, 1,2, 0,0, null);
			}
			
			{
				// The label follows the logic in inputProcess: "확인" (confirm) when both boxes are
				// ticked, "모두동의" (agree all) otherwise.
				if(tempX!=0&&tempY!=0) {
					Applet.DrawBtnString(xx+160, yy-60,
							Applet.imgBtnComm, 
							null, 
							0, 0, 
							"확인", 
							16, 0, 0,0);
				}else {
					Applet.DrawBtnString(xx+160, yy-60,
							Applet.imgBtnComm, 
							null, 
							3, 0, 
							"모두동의", 
							16, 0, 0,0);
				}
			}
		}
	}
	void drawCanvas_19Over(){
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w-5, 5,0,0,0,2,0,0,null);
		Graph.SetColor(0xff000000);
		// The notice is drawn in font 4, and font 3 is restored afterwards.
		ClbTextData.SetFont(4);
		int pos_x = Graph.lcd_cw;
		int pos_y = Graph.lcd_ch;
		int w = 500;
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], pos_x-w/2, pos_y, pos_x+w/2, 10, 0, 0xffffffff, 40, 0);
		ClbTextData.SetFont(3);
	}
	void drawCanvas_Company(){
		
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0,0,0,1,1,0,null);
		Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_w, 0,0,0,0,2,0,0,null);
		// A white overlay fades out over the first 20 ticks with alpha (20-tick)*15, for example
		// 150 at tick 10, and fades back in after tick 80 with alpha (tick-80)*15, for example 150
		// at tick 90.
		if(tick < 20){
			PixelOp.set(Applet.gPixelOp, 4, (20-tick)*15,0xffffffff);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);
		}
		else if(tick > 80){
			PixelOp.set(Applet.gPixelOp, 4, (tick-80)*15,0xffffffff);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);
		}
	}
	void drawCanvas_ItemShop(){
		Applet.skillBox.paint(runState_tick, runState);
	}

	void drawCanvas_ThemaSel(){
		int cw = Graph.lcd_cw;
		int activeCanvasId = Applet.getActiveCanvasId();
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);
		
		// A nonzero themaSelectStoreY is the restored scroll position and takes priority over the
		// live drag until update clears it; 270 is the first card's centre, the same offset
		// TouchClick uses.
		int y = Applet.themaSelectStoreY == 0 ?
				TouchScreen.mTouchArea[1].touchDragMove.y: Applet.themaSelectStoreY;
		y+=270;
		for(int i=0;i<5;i++) {
			int offset = 0;
			// The selected card is pulled 15 px left and gets a pointer arrow.
			if(Applet.themaSelectSelectStore==i) {
				offset = -15;
				Applet.DrawMoveArrow(4,cw+345,y,1);
			}
			
			// The press animation applies only while this screen or popup 41 is active and the
			// animating key-16 press targets this card.
			if((activeCanvasId==4||activeCanvasId==41)
					&& Applet.move_tick<0 && Applet.moveValue==16 && Applet.moveParam==i) {
    			offset += Applet.move_tick<<2;
    		}
    		if(i<5){
    			Graph.DrawImage(Applet.imgTemp[0], cw+offset, y, 0,i,0,1,1,0, null);
    			if(i == 2) {
    				// Card 2 adds the door clear count to its stage clears and the door total to
    				// its stage maximum; the badge shows cnt+1 against that maximum and appears
    				// only after the first clear.
    				int cnt = Applet.themaManager.GetStageClearCnt(i) + def.newData.GetDoorClearCnt();
    				if(cnt>0) {
    					Graph.DrawImage(Applet.imgNumber_itemPack, cw+275+offset, y-(200-32), 13, 0, 0, 1, 1, 0, null);
        				Graph.DrawNum(Applet.imgNumber_itemPack, cw+283+offset, y-(200-32),0
								, ThemaManager.StageMax[i] +def.newData.GetDoorTotalCnt(), 0, 1, -2,false);
        				Graph.DrawNum(Applet.imgNumber_itemPack, cw+275-8+offset, y-(200-32), 0, cnt+1, 2, 1, -2,false);
        			}
    			}else {
    				int cnt = Applet.themaManager.GetStageClearCnt(i);
    				if(cnt>0) {
    					Graph.DrawImage(Applet.imgNumber_itemPack, cw+275+offset, y-(200-32), 13,0,0,1,1,0,null);
    					Graph.DrawNum(Applet.imgNumber_itemPack, cw+283+offset, y-(200-32), 0
                				, ThemaManager.StageMax[i]
    							, 0, 1, -2,false);
    					Graph.DrawNum(Applet.imgNumber_itemPack, cw+275-8+offset, y-(200-32), 0, cnt+1, 2, 1, -2,false);
                	}	
    			}
    		}
    		else {
    			Graph.DrawImage(Applet.imgTemp[0], cw+offset, y, 0,i,0,1,1,0, Applet.gPixelOp_2);
    		}
    		y+=400;
		}
		// The top board slides up during the fades, because py is the negated PopupMoveTick.
		int py = -Applet.PopupMoveTick(12,pageFadeTick,runState_tick,runState);
		Graph.DrawImage(Applet.imgUiTopBoard, cw,
				py+24,0,0,0,1,1,0,null);
		
		{
			PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
			int width = 450;
			Applet.DrawRoundTextRectHorz(cw-80,py+30,width,1, 1,Applet.gPixelOp);
			Applet.tempString = "플레이할 맞고게임을 선택하세요.";
			Applet.DrawOutlineString(cw-80, py+30,1,1, -3936001L, -16757636L, Applet.tempString,2,3);
			// The pixel op kind is reset to 0 after the title band so the donate button is drawn
			// undimmed unless CheckDonateTime is positive, which sets kind 6.
			Applet.gPixelOp.kind = 0;
		}
		{
			if(Applet.donate.CheckDonateTime()>0L) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
			
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[1], cw+250, 28,0,0,0,1,1,0,Applet.gPixelOp,
					12, 0, 0, 4, 0);
		}
	}
	void drawCanvas_MainMenu(){
		int val;
        // val is the portion of the fade left to show: during a fade-in it counts down from
        // pageFadeTick to 0, and during a fade-out it counts up. For example, with pageFadeTick 10
        // and runState_tick 4 it is 6 going in and 4 going out.
        if(runState != 2){
        	val = pageFadeTick-(runState_tick>pageFadeTick?pageFadeTick:runState_tick);
        }else{
        	val = runState_tick>pageFadeTick?pageFadeTick:runState_tick;
        }

    	int thema = Applet.themaManager.GetCurThema();
		if(thema==ThemaManager.THEMA_JC) {
			Applet.mainmenuManager_jc.Paint(val);
		}else if(thema==ThemaManager.THEMA_DET) {
			Applet.mainmenuManager_det.Paint(Graph.lcd_cw, 160, val);
			Applet.mainmenuManager_det.Paint_Ui(val);
		}else if(thema==ThemaManager.THEMA_STAR) {
			Applet.mainmenuManager_star.Paint();
			Applet.mainmenuManager_star.Paint_Ui(val);
		}else if(thema==ThemaManager.THEMA_INF) {
			Applet.mainmenuManager_inf.Paint();
		}else if(thema==ThemaManager.THEMA_SP) {
			Applet.mainmenuManager_sp.Paint();
			Applet.mainmenuManager_sp.Paint_Ui(val);
		}
	}
	
	void drawCanvas_GameMenu(){
		int cw=Graph.lcd_cw;
		int ch=Graph.lcd_ch;
		// The popup slides with the fade, and each button grows on press through
		// DrawImageScaleByMoveTick when moveValue 16 and moveParam match its index.
		int xx = cw + Applet.PopupMoveTick(75,pageFadeTick,runState_tick,runState);
		Graph.DrawImage(Applet.imgTemp[14], xx, ch, 0,0,0,1,1,0,null);
		int yy = ch-130;
    	Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, xx, yy,
	  			 0,0,0,1,1,0,null,16,0,Applet.moveParam, 0);
    	Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, xx, yy,
	  			 5,0,0,1,1,0,null,16,0,Applet.moveParam, 0);
    	yy = ch-10;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, xx, yy,
	  			 0,0,0,1,1,0,null,16,1,Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, xx, yy,
	  			 6,0,0,1,1,0,null,16,1,Applet.moveParam, 0);
		int bx = xx-110;
		yy = ch+130;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, bx, yy,
	  			 0,2,0,1,1,0,null,16,2,Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 2,0,0,1,1,0,null,16,2,Applet.moveParam, 0);
		// Frame 4 of imgTemp[14] is drawn over an icon whose setting is off (volume 0.0 or
		// vibration 0).
		if(ClbSound.getVolume()==0.0F) Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 4,0,0,1,1,0,null,16,2,Applet.moveParam, 0);
		bx = xx;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, bx, yy,
	  			 0,2,0,1,1,0,null,16,3,Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 1,0,0,1,1,0,null,16,3,Applet.moveParam, 0);
		if(ClbSound.getVolumeBgm()==0.0F) Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 4,0,0,1,1,0,null,16,3,Applet.moveParam, 0);
		bx = xx+110;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, bx, yy,
	  			 0,2,0,1,1,0,null,16,4,Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 3,0,0,1,1,0,null,16,4,Applet.moveParam, 0);
		if(ClbSound.getVibration()==0) Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], bx, yy,
	  			 4,0,0,1,1,0,null,16,4,Applet.moveParam, 0);
		
		String[] lang = {"중간","빠름"};
		yy = ch + 245;
		int offset = 0;
		// The speed label slides with the arrow press: key 14 shifts it by move_tick*3 and key 15
		// by the opposite amount.
		if(Applet.move_tick<0) {
			if(Applet.moveValue==14) {
				offset += Applet.move_tick*3;
			}else if(Applet.moveValue==15) {
				offset -= Applet.move_tick*3;
			}
		}
		Applet.DrawRoundTextRectHorz(xx, yy, 160, 1, 1, null);
		Applet.DrawOutlineString(xx+offset, yy-3, 1, 1, -7874817L, -16757375L, 
				lang[Applet.refreshIndex],1,4);
		Applet.DrawMoveArrow(4,xx-120,yy,0);
		Applet.DrawMoveArrow(3,xx+120,yy,0);
	}
	void drawCanvas_Option(){
		int cw=Graph.lcd_cw;
		int h = Graph.lcd_ch-60;
		int thema = Applet.themaManager.GetCurThema();
		String[] lang = {"중간","빠름"};
		int xx = cw + Applet.PopupMoveTick(75,pageFadeTick,runState_tick,runState);
		Applet.DrawWoodCommonPopup(xx, h+100, 860+320, 1,1,1);
		Graph.DrawImage(Applet.imgTitleBand, xx, h-435, 0,1,0,1,1,0,null);
		// The title comes from each theme's own main-menu string table, at index 2, 3 or 4
		// depending on the theme.
		if(thema==ThemaManager.THEMA_JC) {
			Applet.tempString = LanguageGlobal.STR_SRC_MAINMENU_JC[2];
		}else if(thema==ThemaManager.THEMA_DET) {
			Applet.tempString = LanguageGlobal.STR_SRC_MAINMENU_DET[2];
		}else if(thema==ThemaManager.THEMA_STAR) {
			Applet.tempString = LanguageGlobal.STR_SRC_MAINMENU_STAR[3];
		}else if(thema==ThemaManager.THEMA_INF) {
			Applet.tempString = LanguageGlobal.STR_SRC_MAINMENU_INF[3];
		}else if(thema==ThemaManager.THEMA_SP) {
			Applet.tempString = LanguageGlobal.STR_SRC_MAINMENU_SP[4];
		}
		Applet.DrawOutlineString(xx, h-434, 1, 1,
				-3933185L,Applet.color_titleBand_outline, Applet.tempString,3,5);
		
	    for(int i=0;i<ITEM_OPTION_MAXNUM;i++){
	    	// set holds the current value for rows 0 to 2 and 0 for the speed row; bgmVolume can
	    	// be 0, 4 or 5, and any nonzero value is drawn as on.
	    	int set = i==0 ? Applet.soundVolume
	    			: i==1 ? Applet.bgmVolume
	    			: i==2 ? Sound.getVibration() : 0;
    		int y = h-300+(i<3 ? (100)*i : (110)*i);
    		Applet.DrawOutlineString(xx-170, y+5, 1, 1,-7874817L,-16757375L,
    				LanguageGlobal.STR_SRC_OPTION[i],5,6);
    		if(i<3) {
    			Graph.DrawImage(Applet.imgTemp[18],xx+40,y,5,0,0,1,1,0,null);
        		Graph.DrawImage(Applet.imgTemp[18],xx+190,y,5,0,0,1,1,0,null);
        		// A zero value draws the left (on) button with frame 2 and the right (off) button
        		// with frame 1; a nonzero value uses frames 0 and 3.
        		if(set==0) {
        			Graph.DrawImage(Applet.imgTemp[18],xx+40,y,2,0,0,1,1,0,null);
        			Graph.DrawImage(Applet.imgTemp[18],xx+190,y,1,0,0,1,1,0,null);
        		}else {
        			Graph.DrawImage(Applet.imgTemp[18],xx+40,y,0,0,0,1,1,0,null);
        			Graph.DrawImage(Applet.imgTemp[18],xx+190,y,3,0,0,1,1,0,null);
        		}
    		}else {
    			int offset = 0;
    			if(Applet.move_tick<0) {
    				if(Applet.moveValue==14) {
    					offset += Applet.move_tick*3;
    				}else if(Applet.moveValue==15) {
    					offset -= Applet.move_tick*3;
    				}
    			}

    			Graph.DrawImage(Applet.imgTemp[18],xx+115,y,5,0,0,1,1,0,null);
    			Applet.DrawOutlineString(xx+115+offset, y+2, 1, 1,-7874817L,-16757375L,
    					lang[Applet.refreshIndex],4,5);
    			Applet.DrawMoveArrow(4,xx,y,0);
        		Applet.DrawMoveArrow(3,xx+230,y,0);
    		}
        }

	    {
	    	int size = 90;
		    // Each save icon scales from 90 by twice the negated move_tick when its key-4 param is
		    // pressed, so -5 gives 100.
		    if(Applet.move_tick<0 && Applet.moveValue==4 && Applet.moveParam==0)  size+=(-Applet.move_tick<<1);
	    	int y=h+270;
	    	Graph.DrawImageScale(Applet.imgTemp[18],xx-205,y, 4,0,0,size,size,1,1, 0,0, null);
	    	Applet.DrawOutlineString(xx-200, y, 1, 1,-16176796L,-6628097L,
				LanguageGlobal.STR_SRC_SAVE_GAME[1],0,4);
	    	size = 90;
		    if(Applet.move_tick<0 && Applet.moveValue==4 && Applet.moveParam==1)  size+=(-Applet.move_tick<<1);
	    	Graph.DrawImageScale(Applet.imgTemp[18],xx,y, 4,0,0,size,size,1,1, 0,0, null);
	    	Applet.DrawOutlineString(xx, y, 1, 1,-16176796L,-6628097L,
				LanguageGlobal.STR_SRC_SAVE_GAME[2],0,4);

		    // The saved-time text and the third save button are drawn only when infoString is
		    // longer than one character, the same test inputProcess applies.
		    if(Applet.infoString!=null && Applet.infoString.length()>1) {
		    	Applet.DrawOutlineString(xx+290, h+326, 2, 1,-13342054L,0L,
					Applet.infoString+" "+LanguageGlobal.STR_SRC_SAVE_GAME[0],0,2);
		    	size = 90;
			    if(Applet.move_tick<0 && Applet.moveValue==4 && Applet.moveParam==2)  size+=(-Applet.move_tick<<1);
		    	Graph.DrawImageScale(Applet.imgTemp[18],xx+205,y, 4,0,0,size,size,1,1, 0,0, null);
		    	Applet.DrawOutlineString(xx+204, y, 1, 1,-16176796L,-6628097L,
					LanguageGlobal.STR_SRC_SAVE_GAME[3],0,4);
		    }
	    }

    	// The mail and privacy buttons at h+390 correspond to keys 1 and 2 in TouchSetting case 8.
    	Applet.DrawBtnString(xx-140, h+390, 
				Applet.imgTemp[18], null, 
				0, 4, 
				LanguageGlobal.STR_SRC_ETC_2[26], 
				1, 0, 0,0,-16176796L,-6628097L,4,2);
    	Applet.DrawBtnString(xx+140, h+390, 
				Applet.imgTemp[18], null, 
				0, 4, 
				LanguageGlobal.STR_SRC_ETC_2[70], 
				2, 0, 0,0,-16176796L,-6628097L,4,2);
        // The app version name is printed at the bottom left of the popup.
        Applet.DrawOutlineString(xx-270, h+530, 0, 1, -13342054L,0L,
						"버전:"+Applet.mainApp.verName,0);
	}
	
	void drawCanvas_PrepareGame_Jc(){
		Applet.prepareGame_jc.Paint();
	}
	
	void drawCanvas_GameResult(){
		Applet.gameResult_jc.Paint();
	}
	
	void drawCanvas_DayChallenge(){
		// Only the JC, INF and SP themes have a daily screen to paint.
		int thema = Applet.themaManager.GetCurThema();
		if(thema==ThemaManager.THEMA_JC) {
			Applet.dayChallenge.Paint();
		}else if(thema==ThemaManager.THEMA_INF) {
			Applet.dayEvent_inf.Paint();
		}else if(thema==ThemaManager.THEMA_SP) {
			Applet.dayMission_sp.Paint();
		}
	}
	
	void drawCanvas_HeroPage(){
		int thema = Applet.themaManager.GetCurThema();
		if(thema==ThemaManager.THEMA_JC) {
			Applet.heroPage_jc.Paint();
		}else if(thema==ThemaManager.THEMA_DET){
			Applet.heroPage_det.Paint();
		}else if(thema==ThemaManager.THEMA_STAR) {
			Applet.heroSkill_star.Paint();
		}else if(thema==ThemaManager.THEMA_INF){
			Applet.heroPage_inf.Paint();
		}else if(thema==ThemaManager.THEMA_SP){
			Applet.heroSkill_sp.Paint();
		}
	}
	void drawCanvas_JcIncidentView(){
		Applet.jcIncidentView.Paint();
	}
	void drawCanvas_JcStarReward(){
		Applet.jcStarReward.Paint();
	}
	void drawCanvas_MessageBox(){
		Applet.messageBox.Paint();
	}
	void drawCanvas_Quest(){
		Applet.questView.Paint();
	}
	void drawCanvas_EventRegist(){
		Applet.eventRegist.Paint();
	}
	void drawCanvas_PlayItem(){
		Applet.itemBox.paint(runState_tick,runState);
	}
	void drawCanvas_CompBox(){
		Applet.compBox.Paint();
	}
	void drawCanvas_RewardBox(){
		Applet.rewardBox.Paint();
	}
	void drawCanvas_Donate(){
		Applet.donate.Paint();
	}
	void drawCanvas_Explain(){
	}
	void drawCanvas_Rank(){
		Applet.gameRank.Paint();
	}
	void drawCanvas_EnterBonus(){
		Applet.enterBonus.Paint();
	}
	void drawCanvas_WomanCostume_Det(){
		Applet.womanCostume_det.Paint();
	}
	void drawCanvas_Prepare_Star(){
		Applet.gamePrepare_star.Paint();
	}
	
	void drawCanvas_MissionPrepare_Star(){
		Applet.mmode_star.Paint();
	}

	void drawCanvas_MissionPrepare_Sports(){
		Applet.mmode_sp.Paint();
	}
	void drawCanvas_Athlete_Sports(){
		Applet.athleteView_sp.Paint();
	}

	void drawCanvas_LanguageSel(){
	}
	
	@Override
	public boolean handleEvent(int evtCode) {
		// Events are always reported as handled, with no screen-specific action.
		return true;
	}
}
