/*
 * Runs the four-tab main menu (story, detect, date, request) together with a costume overlay, a
 * hero-info overlay and modal popups. Each frame, Update advances the tick counters that slide
 * overlays and popups and drive the one-time intro sequences. InputKey acts on the button id the
 * touch layer reports, TouchSetting re-registers the buttons of whichever layer is on top, and
 * Paint draws the same layers. The position on each tab is kept in curCat, curSelect and
 * curParam1, and every change of tab or stage goes through ChangeTab and ChangeSelect, which
 * prepare character data, may start an intro sequence and refresh the buttons.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * All menu state lives in public fields that the Paint methods read directly. Images are created
 * lazily through LoadImage and released by Free, Free_Costume and Free_HeroInfo.
 */
public class View_MainMenuManager_Det {

	// 상수
	public static final byte TAB_STORY = 0, TAB_DETECT = 1, TAB_DATE = 2, TAB_REQUEST = 3, TAB_MAXNUM = 4;
	/**
	 * Phases of the modal popup. START slides it in for 15 frames, RUN waits for input, and END
	 * slides it out for 15 frames before Update clears it.
	 */
	public static final byte POPUP_STATE_START = 0, POPUP_STATE_RUN = 1, POPUP_STATE_END = 2;
	/**
	 * POPUP_NONE is the resting state. Every change of popupType goes through ChangePopup, so the
	 * wrapped text page and popupParam always match the popup being shown.
	 */
	public static final byte POPUP_NONE = 0, POPUP_COSTUME_BUY = 1, POPUP_COSTIME_THANKS = 2, POPUP_HEROSKILL_UPGRADE = 3;
	/**
	 * Indices carried as paramStore by the four bottom buttons registered with id 13; InputKey
	 * switches on them.
	 */
	public static final byte ITEM_MAINBOTTOM_QUEST = 0, ITEM_MAINBOTTOM_MESSAGE = 1, ITEM_MAINBOTTOM_OPTION = 2, ITEM_MAINBOTTOM_FREE = 3, ITEM_MAINBOTTOM_MAXNUM = 4;

	/**
	 * runState is 1 while the screen opens and drops to 0 once tick passes 5; TouchClick only acts
	 * at 0. While runState is 2, Update frees every image set and returns 1 as soon as tick is
	 * above 5. curTab stays -1 until Start picks the first tab.
	 */
	public int tick, runState, curTab = -1;
	/**
	 * Remembered position per tab, indexed by TAB_*. curCat is the page for story and detect but
	 * the woman for date, and -1 tells ChangeTab to derive it from progress. curSelect is the slot
	 * on that page. curParam1 is the absolute stage for story and detect but the page of five
	 * stages for date.
	 */
	public int[] curSelect = new int[TAB_MAXNUM], curCat = new int[TAB_MAXNUM], curParam1 = new int[TAB_MAXNUM], curParam2 = new int[TAB_MAXNUM];
	public int popupTick, popupState, popupType;
	/**
	 * Accessed only through GetPopupParam and SetPopupParam. Slot 0 holds the woman or hero-row
	 * index and slot 1 the costume order or new level, depending on popupType.
	 */
	private int[] popupParam = new int[3]; // pack cipher로 저장

	/**
	 * Resets every overlay and animation counter and sets runState to 1, so input waits through
	 * the opening frames. With bInit the per-tab positions are cleared as well: curCat and
	 * curSelect go to -1 so ChangeTab recomputes them from progress, and the params go to 0.
	 */
	public void init(boolean bInit) {
		tick = 0;
		runState = 1;
		curOtherChar = -1;
		curCostumeChar = -1;
		womanCostumeTick = 0;
		womanEnemyTick = 0;
		requestPopupTick = 0;
		heroInfoTick = 0;
		
		Applet.playMode = 0;

		if(bInit)
		{
			ClbUtil.memset(curSelect, (byte)-1, 0, TAB_MAXNUM); 
			ClbUtil.memset(curCat, (byte)-1, 0, TAB_MAXNUM); 
			ClbUtil.memset(curParam1, (byte)0, 0, TAB_MAXNUM);
			ClbUtil.memset(curParam2, (byte)0, 0, TAB_MAXNUM);
		}
		// Turning the popup off also zeroes popupParam and re-registers the touch buttons, through
		// the default branch of ChangePopup.
		ChangePopup(POPUP_NONE, 0, 0, 0);
	}
	/**
	 * With bInit, a first entry (curTab still -1) opens the story tab while progress is below 30
	 * and the detect tab from 30 on, and resets all positions; later entries keep the remembered
	 * positions and go through ChangeTab, which loads the tab's images. Without bInit, only the
	 * current selection is rebuilt through ChangeSelect, and the counters and images are left
	 * alone.
	 */
	public void Start(boolean bInit) {
		// Cleared on every Start so that a pending stage launch or a half-finished reveal cannot
		// carry over into the new visit.
		playGoTick = 0;
		detectNewSub = 0;
		detectNewSubTick = 0;

		if(bInit)
		{
			if(curTab < 0){
				// GetData(0) is the overall stage progress used throughout this class. Story
				// stages are 0 to 29, and detect stages start at 30.
				if(Applet.themaManager.themaDet.GetData(0) < 30) curTab = TAB_STORY;
				else curTab = TAB_DETECT;
				this.init(true);
			}
			else this.init(false);
			ChangeTab(curTab);
		}
		else{
			ChangeSelect(curTab, curCat[curTab], curSelect[curTab], curParam1[curTab], curParam2[curTab], true);
		}
	}
	/** 보드/기능 에셋 로드 */
	public void Load(int _tap) {
		// Loads the images shared by all tabs, then those of _tap. LoadImage skips any field that
		// is already set, so calling Load again for a tab already seen, or listing imgLock twice
		// as the story case does, loads nothing twice. Images of other tabs stay loaded until
		// Free.
		imgTab = LoadImage(imgTab, 626, 255, 0);
		imgLock = LoadImage(imgLock, 643, 15, 0);
		imgStoryInfoPopup = LoadImage(imgStoryInfoPopup, 645, 0, 0);
		
		switch(_tap)
		{
		case TAB_STORY:
			imgBoardStory = LoadImage(imgBoardStory, 627, 0, 0);
			imgBtnStoryPlay = LoadImage(imgBtnStoryPlay, 1007, 15, 0);
			imgHorzLine = LoadImage(imgHorzLine, 1464, 15, 0);
			imgSignRestrict = LoadImage(imgSignRestrict, 634, 15, 0);
			imgDecoLine = LoadImage(imgDecoLine, 1457, 0, 0);	
			imgLock = LoadImage(imgLock, 643, 15, 0);	
			break;
		case TAB_DETECT:
			imgBoardDetect = LoadImage(imgBoardDetect, 629, 0, 0);
			imgMap = LoadImage(imgMap, 632, 65535, 0);
			imgCityTarget = LoadImage(imgCityTarget, 642, 0, 0);
			imgWantedPaper = LoadImage(imgWantedPaper, 633, 0, 0);
			imgSignRestrict = LoadImage(imgSignRestrict, 634, 15, 0);
			imgEnemyIntroPopup = LoadImage(imgEnemyIntroPopup, 649, 0, 0);
			break;
		case TAB_DATE:
			imgBoardDate = LoadImage(imgBoardDate, 628, 0, 0);
			imgIconCostume = LoadImage(imgIconCostume, 625, 0, 0);
			imgCostumeWearMark = LoadImage(imgCostumeWearMark, 637, 0, 0);
			imgEnemyIntroPopup = LoadImage(imgEnemyIntroPopup, 649, 0, 0);
			imgWantedPaper = LoadImage(imgWantedPaper, 633, 0, 0);
			imgSignRestrict = LoadImage(imgSignRestrict, 634, 15, 0);
			
			break;
		case TAB_REQUEST:
			imgBoardRequest = LoadImage(imgBoardRequest, 630, 0, 0);
			imgRequestBar = LoadImage(imgRequestBar, 636, 0, 0);
			imgBrickWall = LoadImage(imgBrickWall, 635, 0, 0);
			imgHorzLine = LoadImage(imgHorzLine, 1464, 15, 0);
			imgWantedPaper = LoadImage(imgWantedPaper, 633, 0, 0);
			imgSignRestrict = LoadImage(imgSignRestrict, 634, 0, 0);
			imgDecoLine = LoadImage(imgDecoLine, 1457, 0, 0);
			break;
		}
		ClbUtil.SystemGC();
	}
	/**
	 * Deletes every tab image and nulls each field; the null is what lets LoadImage create the
	 * image again on the next Load. It also frees all character data, which ChangeSelect prepares
	 * again before characters are drawn.
	 */
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgTab);
		imgTab = null;
		cons.SAFE_DELETE_IMAGE(imgLock);
		imgLock = null;
		cons.SAFE_DELETE_IMAGE(imgStoryInfoPopup);
		imgStoryInfoPopup = null;
		cons.SAFE_DELETE_IMAGE(imgBoardStory);
		imgBoardStory = null;
		cons.SAFE_DELETE_IMAGE(imgBoardDate);
		imgBoardDate = null;
		cons.SAFE_DELETE_IMAGE(imgBoardDetect);
		imgBoardDetect = null;
		cons.SAFE_DELETE_IMAGE(imgBoardRequest);
		imgBoardRequest = null;
		cons.SAFE_DELETE_IMAGE(imgDecoLine);
		imgDecoLine = null;
		cons.SAFE_DELETE_IMAGE(imgStoryBack);
		imgStoryBack = null;
		cons.SAFE_DELETE_IMAGE(imgBtnStoryPlay);
		imgBtnStoryPlay = null;
		cons.SAFE_DELETE_IMAGE(imgIconCostume);
		imgIconCostume = null;
		cons.SAFE_DELETE_IMAGE(imgCostumeWearMark);
		imgCostumeWearMark = null;
		cons.SAFE_DELETE_IMAGE(imgMap);
		imgMap = null;
		cons.SAFE_DELETE_IMAGE(imgCityTarget);
		imgCityTarget = null;
		cons.SAFE_DELETE_IMAGE(imgWantedPaper);
		imgWantedPaper = null;
		cons.SAFE_DELETE_IMAGE(imgSignRestrict);
		imgSignRestrict = null;
		cons.SAFE_DELETE_IMAGE(imgEnemyIntroPopup);
		imgEnemyIntroPopup = null;
		cons.SAFE_DELETE_IMAGE(imgRequestBar);
		imgRequestBar = null;
		cons.SAFE_DELETE_IMAGE(imgBrickWall);
		imgBrickWall = null;
		cons.SAFE_DELETE_IMAGE(imgHorzLine);
		imgHorzLine = null;
		def_det.FreeDataAllCharacter();
		ClbUtil.SystemGC();
	}
	/** 코스튬 선택 팝업 전용 에셋 로드 */
	public void Load_Costume() {
		// imgBoardCostume is shared with the hero-info overlay. Whichever of the two loads first
		// creates it, and the other reuses it.
		imgBoardCostume = LoadImage(imgBoardCostume, 631, 0, 0);
		imgCostumeWearMark = LoadImage(imgCostumeWearMark, 637, 0, 0);
		ClbUtil.SystemGC();
	}
	/**
	 * Also deletes imgBoardCostume, which Load_HeroInfo uses as well, so the next hero-info load
	 * creates it again.
	 */
	public void Free_Costume() {
		cons.SAFE_DELETE_IMAGE(imgBoardCostume);
		imgBoardCostume = null;
		cons.SAFE_DELETE_IMAGE(imgCostumeWearMark);
		imgCostumeWearMark = null;
		ClbUtil.SystemGC();
	}
	/** 히어로 정보 화면 전용 에셋 로드 */
	public void Load_HeroInfo() {
		// Loaded through LoadImage like the tab images, so opening the overlay again while these
		// are still held loads nothing new.
		imgBoardCostume = LoadImage(imgBoardCostume, 631, 0, 0);
		imgHero = LoadImage(imgHero, 2406, 0, 0);
		imgHeroInfoPopup = LoadImage(imgHeroInfoPopup, 638, 0, 0);
		imgHeroBtnMax = LoadImage(imgHeroBtnMax, 639, 0, 0);
		ClbUtil.SystemGC();
	}
	public void Free_HeroInfo() {
		cons.SAFE_DELETE_IMAGE(imgBoardCostume);
		imgBoardCostume = null;
		cons.SAFE_DELETE_IMAGE(imgHero);
		imgHero = null;
		cons.SAFE_DELETE_IMAGE(imgHeroInfoPopup);
		imgHeroInfoPopup = null;
		cons.SAFE_DELETE_IMAGE(imgHeroBtnMax);
		imgHeroBtnMax = null;
		ClbUtil.SystemGC();
	}
	/**
	 * Returns img unchanged when it is already loaded and creates it from ID otherwise. Callers
	 * assign the result back to the same field, which keeps repeated loads from duplicating
	 * images. a1 and a2 are passed straight to ClbLoader.CreateImage.
	 */
	public myImage LoadImage(myImage img, int ID, int a1, int a2) {
		return (img == null ? ClbLoader.CreateImage(ID, a1, a2) : 
			img);
	}
	/**
	 * Registers touch buttons for the topmost layer only, checked in this order: popup, costume
	 * overlay, hero overlay, the request, story, detect-first and detect-new sequences, and
	 * finally the normal tab screen. Each button gets an id that InputKey tests with KeyPressCheck
	 * and a last argument that InputKey reads back as TouchScreen.paramStore. Positions here must
	 * therefore match the drawing code, and the counts must match the paramStore ranges InputKey
	 * accepts.
	 */
	public void TouchSetting(int paramStore, int movetick) {
		
		// Clears the previous set so buttons from another layer cannot stay active.
		TouchScreen.initTouch();
		// 팝업
		if(popupType != POPUP_NONE)
		{
			if(popupType == POPUP_COSTUME_BUY)
			{
				// The two id-16 buttons are told apart by paramStore 0 and 1, which InputKey maps
				// to BuyLink and to the coin purchase. Id 17 is the close button.
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-190, Graph.lcd_ch+350, 230, 100, 1, 1, 0, 0);
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+30, Graph.lcd_ch+350, 170, 100, 1, 1, 0, 1);
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+220, Graph.lcd_ch+350, 170, 100, 1, 1, 0, 0);
			}
			else{
				// Other popups get a single id-17 button; InputKey closes them on any key anyway.
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+350, 280, 100, 1, 1, 0, 0);			
			}
		}
		// 의상
		else if(womanCostumeTick != 0)
		{
			Applet.SetTouchMenuPay_Det(0);
			// Six woman icons along the bottom, 110 pixels apart, then six costume buttons in a
			// column 100 pixels apart. Both use the offsets Paint_WomanCostume draws with, and
			// paramStore 0 to 5 picks the woman or the costume.
			int left = Graph.lcd_cw-275, bottom = Graph.lcd_h-60;
			for(int c=0; c<6; c++)
			{
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(14,left, bottom, 100, 100, 1, 1, 0, c);
				left+=110;
			}
			left = Graph.lcd_cw+250;
			bottom = Graph.lcd_h-750;
			for(int c=0; c<6; c++)
			{
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(15,left, bottom, 150, 100, 1, 1, 0, c);
				bottom+=100;
			}
			// 닫기
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17,Graph.lcd_cw+310, Graph.lcd_h-1070, 60, 60, 1, 1, 0, 0);
		}
		// 히어로 정보		
		else if(heroInfoTick != 0)
		{
			Applet.SetTouchMenuPay_Det(0);
			int left = Graph.lcd_cw+260, bottom = Graph.lcd_h-955;
			// One plus button per hero record row, 55 pixels apart like the rows in
			// Paint_HeroInfo; paramStore 0 to 16 is the row.
			for(int c=0; c<17; c++)
			{
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(1,left, bottom, 70, 50, 1, 1, 0, c);
				bottom+=55;
			}
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17,Graph.lcd_cw+310, Graph.lcd_h-1070, 60, 60, 1, 1, 0, 0);
		}
		else if(requestInitStep > 0)
		{
			// During the request intro a full-screen button catches any tap so that InputKey can
			// advance the sequence. The invite list's own buttons are still registered behind it.
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);			
			Applet.inviteData_det.TouchSetting(paramStore, movetick);
		}
		else if(storyInitStep > 0)
		{
			// A full-screen catcher again. Every tap reaches InputKey, which advances the sequence
			// only at its waiting step.
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);		
		}
		else if(detectInitStep > 0)
		{
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);		
		}
		else if(detectNewStep > 0)
		{
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);	
		}
		else
		{
			Applet.SetTouchMenuPay_Det(0);
			int bottom = Graph.lcd_h;
			// Bottom menu buttons start at x 75 and step 108, the same as Paint_Ui, and carry
			// ITEM_MAINBOTTOM_* as paramStore.
			int left=75;		
			for(int c=0; c<TAB_MAXNUM; c++)
			{
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(13,left, bottom, 108, 130, 1, 2, 0, c);
				left+=108;
			}
			// The two right-hand bottom buttons use ids 10 and 19, which InputKey turns into the
			// hero-info and costume overlays.
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(10,Graph.lcd_w-190, bottom, 110, 130, 1, 2, 0, 0);	
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton(19,Graph.lcd_w-78, bottom, 110, 130, 1, 2, 0, 0);	
			
			// 선택 탭
			left=Graph.lcd_cw-270;
			// Tab headers, 180 pixels apart from lcd_cw-270 as in Paint; paramStore is the TAB_*
			// value.
			for(int c=0; c<TAB_MAXNUM; c++)
			{
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(18, left, 160, 180, 70, 1, 2, 0, c);
				left+=180;
			}
			
			switch(curTab)
			{
			case TAB_STORY:
				// Three stage slots 150 pixels apart, matching Paint_Story. Ids 14 and 15 are the
				// page arrows, and id 1 is the button drawn with imgBtnStoryPlay.
				for(int c=0; c<3; c++)
				{
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,Graph.lcd_cw-150+(c*150), 1000, 100, 100, 1, 1, 0, c);
				}
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(14,80, 1000, 80, 80, 1, 1, 0, 0);
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(15,Graph.lcd_w-80, 1000, 80, 80, 1, 1, 0, 0);
				// play
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(1,Graph.lcd_cw-280, 820, 80, 80, 1, 1, 0, 0);	
				break;
			case TAB_DETECT:
				// Detect buttons exist only once progress reaches 30; below that the tab shows
				// only its locked board.
				if(Applet.themaManager.themaDet.GetData(0) >= 30){
					left=Graph.lcd_cw-240;
					for(int c=0; c<5; c++)
					{
						TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,left, 1010, 100, 100, 1, 1, 0, c);
						left+=120;
					}
					
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(14,80, 780, 80, 80, 1, 1, 0, 0);
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(15,Graph.lcd_w-80, 780, 80, 80, 1, 1, 0, 0);		
				}
				break;
			case TAB_DATE:
				// While the enemy popup is open, only its close button is registered, in place of
				// the stage buttons.
				if(womanEnemyTick != 0)
				{
					TouchScreen.SetButton_Clr(Graph.lcd_cw+240, Graph.lcd_ch+180);
					break;
				}
				left = Graph.lcd_cw-210;
				bottom = 1020;
				for(int c=0; c<5; c++)
				{
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,left, bottom, 100, 100, 1, 1, 0, c);					
					left+=105;
				}
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(14,80, 660, 80, 80, 1, 1, 0, 0);
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(15,Graph.lcd_w-80, 660, 80, 80, 1, 1, 0, 0);	

				int open_order = Applet.themaManager.themaDet.GetWomanOpenOrder();
				// Stage-page arrows are offered only for women whose index is within
				// GetWomanOpenOrder.
				if(curCat[curTab] <= open_order)
				{
					// 스테이지 페이지 화살표
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(1,50, 1020, 80, 80, 1, 1, 0, 0);
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton(2,Graph.lcd_w-50, 1020, 80, 80, 1, 1, 0, 0);
				}
				// bottom
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(3,0, 860, 140, 70, 0, 1, 0, 0);				
				// This id-4 button cycles owned costumes in InputKey, and the id-3 button before
				// it opens the enemy popup.
				TouchScreen.mButton[ TouchScreen.button_count++].SetButton(4,0, 780, 120, 70, 0, 1, 0, 0);
				break;
			case TAB_REQUEST:
				if(Applet.themaManager.themaDet.GetData(0) >= 30){
					// Without a popup, the invite list and an id-12 button are registered; while
					// the request popup is up, only its two buttons are.
					if(requestPopupTick == 0)
					{
						// inviteData List Touch Setting
						Applet.inviteData_det.TouchSetting(paramStore, movetick);	
						// add button
						TouchScreen.mButton[ TouchScreen.button_count++].SetButton(12,Graph.lcd_cw+300, 205, 90, 50, 1, 1, 0, 0);	
					}
					else{
						TouchScreen.mButton[ TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+80, Graph.lcd_ch+110, 230, 80, 1, 1, 0, 0);
						TouchScreen.mButton[ TouchScreen.button_count++].SetButton(17,Graph.lcd_cw+280, Graph.lcd_ch+110, 80, 80, 1, 1, 0, 0);
					}
				}				
				break;
			}
		}
		
	}
	
	/**
	 * Ignored until runState reaches 0. On the request tab, with no intro or popup running, a hit
	 * in the invite list opens the request popup. The list's current drag offset is saved to
	 * store_list_pos_y first, so Paint_Request keeps drawing the list where it stood. Any other
	 * tap returns true and is left to the button handling.
	 */
	public boolean TouchClick(int point_x, int point_y) {
		if(runState != 0) return false;
		
		if(curTab == TAB_REQUEST){
			if(requestInitStep == 0 && requestPopupTick == 0)
			{
				// 관리소 TouchClick
				if(Applet.inviteData_det.TouchClick(point_x, point_y))
				{
					// restore store posY
					Applet.inviteData_det.store_list_pos_y = TouchScreen.mTouchArea[0].curDrag.y;
					// set request popup
					SetRequestPopup();					
				}
				
			}
		}
		
		return true;
	}
	/**
	 * Releases and drags return true without acting; all effects go through InputKey and
	 * TouchClick.
	 */
	public boolean TouchRelease(int point_x, int point_y) {
		return true;
	}
	
	public boolean TouchDrag(int point_x, int point_y) {
		return true;
	}

	/**
	 * Handles one key or button press and returns 1 when a layer consumed it, 0 otherwise. Input
	 * is ignored for the first five frames, while an overlay slides and while a stage launch
	 * counts down. Layers are then checked in the same order TouchSetting registers them, so only
	 * the topmost layer reacts. Most branches call ChangeMoveTick to start the pressed-button
	 * animation and KeyPressReset to drop the press once it is handled.
	 */
	public int InputKey(int keyCode)
	{
		if(keyCode == 0) return 0;
		if(tick < 5) return 0;
		// 의상/히어로 화면이 이동 중이면 입력 무시
		if(womanCostumeTick < 0 || (womanCostumeTick > 0 && womanCostumeTick < 10)) return 0;
		if(heroInfoTick < 0 || (heroInfoTick > 0 && heroInfoTick < 10)) return 0;
		// playGoTick above 0 means a stage start is already counting down in Update.
		if(playGoTick > 0) return 0;

		// 팝업
		if(popupType != POPUP_NONE)
		{
			if(popupType == POPUP_COSTUME_BUY)
			{
				if(Applet.KeyPressCheck(16))
				{
					// paramStore 0 goes to the linked purchase and 1 to paying with coins,
					// matching the two id-16 buttons in TouchSetting.
					Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, true);
					if(TouchScreen.paramStore == 0)
					{
						Applet.gameNet.payCount = 0;
						Applet.gameNet.BuyLink(8, GetPopupParam(0), GetPopupParam(1));
						ChangePopupState(POPUP_STATE_END);
					}
					else if(TouchScreen.paramStore == 1)
					{
						// The coin price is looked up by the order of the costume on offer, popup
						// slot 1. With enough coins the purchase is applied and the popup is
						// swapped for the thanks popup.
						if(Applet.themaManager.themaDet.GetCoinCnt() >= SkillBox.COSTUME_COIN_MONEY_DET[GetPopupParam(1)])
						{
							Applet.gameNet.payCount = 0;
							Applet.gameNet.CashBuyApply(9, GetPopupParam(0), GetPopupParam(1));
							ChangePopup(POPUP_COSTIME_THANKS, womanCostumeIndex, 
									Applet.themaManager.themaDet.GetCostumeOrder(womanCostumeIndex), 0);
						}
						else
						{
							// The notice is added only when none is pending, so repeated taps do
							// not stack messages. Effect 3 plays either way.
							if(Applet.noticeStringCount == 0)
								Applet.AddNoticeString("\ucf54\uc778\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4 ("
										+SkillBox.COSTUME_COIN_MONEY_DET[GetPopupParam(1)]+" \ucf54\uc778\ud544\uc694)", 4);
							Sound.SetEf(3);
						}
					}
				}
				else if(Applet.KeyPressCheck(17))
				{
					Applet.ChangeMoveTick(-5, 17);
					ChangePopupState(POPUP_STATE_END);
					Applet.KeyPressReset();
				}
			}
			else
			{
				// Popups other than the purchase popup close on any key.
				Applet.ChangeMoveTick(-5, 17);
				ChangePopupState(POPUP_STATE_END);
				Applet.KeyPressReset();
			}
			return 1;
		}
		// 의상
		if(womanCostumeTick != 0)
		{
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				// The previewed costume is saved, or reverted if it is not owned, before closing.
				// ChangeSelect then rebuilds the date position without freeing characters, and the
				// tick is made negative so that Update slides the overlay out.
				CheckSaveWomanCostume(womanCostumeIndex);
				ChangeSelect(curTab, curCat[curTab], curSelect[curTab], curParam1[curTab], curParam2[curTab], false);
				womanCostumeTick = -cons.ABS(womanCostumeTick);
				Applet.KeyPressReset();
			}
			if(Applet.KeyPressCheck(14))
			{
				// Switching woman also saves the previous woman's preview, inside
				// ChangeWomanCostume.
				if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6)
				{
					Applet.ChangeMoveTick(-5, 14, TouchScreen.paramStore, true);
					ChangeWomanCostume(TouchScreen.paramStore);
				}
			}
			else if(Applet.KeyPressCheck(15))
			{
				// Costumes up to costume_order are owned and can be previewed. The costume at
				// costume_order+1 is previewed on the first tap and opens POPUP_COSTUME_BUY on a
				// second tap while selected. Anything higher, or any woman above
				// GetWomanOpenOrder, only plays effect 3.
				byte costume_order = Applet.themaManager.themaDet.GetCostumeOrder(womanCostumeIndex);
				Applet.ChangeMoveTick(-5, 15, TouchScreen.paramStore, false);
				if(womanCostumeIndex <= Applet.themaManager.themaDet.GetWomanOpenOrder())
				{
					if(TouchScreen.paramStore <= costume_order)
					{
						ChangeWomanCostumeSelect(TouchScreen.paramStore);
						Sound.SetEf(0);
					}
					else if(TouchScreen.paramStore == costume_order+1)
					{
						if(TouchScreen.paramStore != womanCostumeSelect)
						{
							ChangeWomanCostumeSelect(TouchScreen.paramStore);
							Sound.SetEf(0);
						}
						else
						{
							// 다음 의상 구매
							Sound.SetEf(1);
							ChangePopup(POPUP_COSTUME_BUY, womanCostumeIndex, costume_order+1, 0);
							// The voice uses character index womanCostumeIndex+1, the same offset
							// used for curCostumeChar.
							GameMain.SetVoiceSound(def_det.character[womanCostumeIndex+1].m_style, 10, 0, 0, 0);
						}
					}
					else Sound.SetEf(3);
				}
				else Sound.SetEf(3);
			}
			return 1;
		}
		// 히어로 정보
		if(heroInfoTick != 0)
		{
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				// Closing refreshes the current tab without freeing characters and flips the tick
				// negative for the slide-out.
				ChangeSelect(curTab, curCat[curTab], curSelect[curTab], curParam1[curTab], curParam2[curTab], false);
				heroInfoTick = -cons.ABS(heroInfoTick);
				Applet.KeyPressReset();
				return 1;
			}
			if(Applet.KeyPressCheck(1) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 17)
			{
				Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, false);
				int heroRecord = Applet.themaManager.themaDet.GetGosRecord(TouchScreen.paramStore);
				// Records 0 to 9 can still be raised, at a cost of
				// gosRecordNextStepCoin[heroRecord]; record 3, for example, costs
				// gosRecordNextStepCoin[3]. The coins are deducted, the record raised by one and
				// the data saved before the popup shows the new level, which ChangePopup accepts
				// only within 1 to 10.
				if(heroRecord >= 0 && heroRecord < 10)
				{
					Sound.SetEf(1);
					if(Applet.themaManager.themaDet.GetCoinCnt() >= def_det.gosRecordNextStepCoin[heroRecord])
					{
						Applet.themaManager.themaDet.AddCoinCnt(-def_det.gosRecordNextStepCoin[heroRecord]);
						Applet.themaManager.themaDet.AddGosRecord(TouchScreen.paramStore, (byte)1);
						Applet.SaveFile(30, 1, 0);
						ChangePopup(POPUP_HEROSKILL_UPGRADE, TouchScreen.paramStore, 
								Applet.themaManager.themaDet.GetGosRecord(TouchScreen.paramStore), 0);
						Sound.SetEf(39);
					}
					else
					{
						if(Applet.noticeStringCount == 0)
							Applet.AddNoticeString("\ucf54\uc778\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4 ("
									+def_det.gosRecordNextStepCoin[heroRecord]+" \ucf54\uc778\ud544\uc694)", 4);
						Sound.SetEf(3);
					}
				}
				else
				{
					Sound.SetEf(3);
					// At the maximum record, one pending notice count is dropped before the new
					// notice is added.
					if(Applet.noticeStringCount > 0) Applet.noticeStringCount--;
					Applet.AddNoticeString(def_det.gosRecordName[TouchScreen.paramStore]+" "+LanguageGlobal.STR_SRC_CODE[1], 4);
				}
				return 1;
			}
		}
		else
		{
			// While an intro sequence runs, every press is consumed here. Only each sequence's
			// waiting step moves it on: request step 3, story step 2 after 10 frames, detect step
			// 1 after 20 frames, and detect-new steps 3 and 4.
			if(requestInitStep > 0)
			{
				if(requestInitStep == 3)
				{
					ChangeRequestInitStep(4);
					Sound.SetEf(0);
				}
				Applet.KeyPressReset();
				return 1;
			}
			if(storyInitStep > 0)
			{
				if(storyInitStep == 2 && storyInitTick > 10)
				{
					storyInitStep = 3;
					storyInitTick = 0;
					Sound.SetEf(2);
				}
				Applet.KeyPressReset();
				return 1;
			}
			if(detectInitStep > 0)
			{
				if(detectInitStep == 1 && detectInitTick > 20)
				{
					ChangeDetectInitStep(2);
					Sound.SetEf(2);
				}
				Applet.KeyPressReset();
				return 1;
			}
			if(detectNewStep > 0)
			{
				if(detectNewStep == 3)
				{
					if(detectNewTick > 20)
					{
						ChangeDetectNewStep(4);
						Sound.SetEf(0);
					}
				}
				else if(detectNewStep == 4)
				{
					ChangeDetectNewStep(5);
					Sound.SetEf(0);
				}
				Applet.KeyPressReset();
				return 1;
			}
		}

		// 탭 / 하단 메뉴
		if(Applet.KeyPressCheck(18))
		{
			// Only a different tab is accepted. Story and detect have their page reset to -1 so
			// ChangeTab reopens them at the current progress; date and request keep their
			// remembered position.
			if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < TAB_MAXNUM && curTab != TouchScreen.paramStore)
			{
				if(TouchScreen.paramStore == TAB_STORY || TouchScreen.paramStore == TAB_DETECT)
					curCat[TouchScreen.paramStore] = -1;
				ChangeTab(TouchScreen.paramStore);
				Applet.ChangeMoveTick(-5, 18);
			}
		}
		else if(Applet.KeyPressCheck(13))
		{
			Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
			// paramStore is the ITEM_MAINBOTTOM_* index of the pressed bottom button.
			switch(TouchScreen.paramStore)
			{
			case ITEM_MAINBOTTOM_QUEST:
				Applet.changeNextScreenDirect(11, 1, 0, 0);
				break;
			case ITEM_MAINBOTTOM_MESSAGE:
				Applet.changeNextScreenDirect(13, 1, 0, 0);
				break;
			case ITEM_MAINBOTTOM_OPTION:
				Applet.changeNextScreenDirect(8, 1, 0, 0);
				break;
			case ITEM_MAINBOTTOM_FREE:
				Applet.netManager.adControl.ShowOfferwall();
				Sound.SetEf(1);
				break;
			}
		}
		else if(Applet.KeyPressCheck(19))
		{
			// Both overlay buttons return at once, so the tab handling below does not see the same
			// press.
			SetWomanCostume();
			Applet.KeyPressReset();
			Applet.ChangeMoveTick(-5, 19);
			return 1;
		}
		else if(Applet.KeyPressCheck(10))
		{
			SetHeroInfo();
			Applet.KeyPressReset();
			Applet.ChangeMoveTick(-5, 10);
			return 1;
		}

		switch(curTab)
		{
		case TAB_STORY:
			if(Applet.KeyPressCheck(16))
			{
				// Story stages come three per page, so stage = page*3 + slot; page 4 slot 1 is
				// stage 13. Stages above progress are refused. Tapping a new slot only selects it,
				// and tapping the selected slot again starts it.
				int stage = curCat[curTab]*3+TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
				int mainStage = Applet.themaManager.themaDet.GetData(0);
				if(stage <= mainStage)
				{
					if(TouchScreen.paramStore == curSelect[curTab])
					{
						// A stage with money above 0 is set up as the current stage with its
						// background and enemy, then started through playGoTick ten frames later.
						// The one exception is stage == progress with CData 25 equal to 1 and
						// progress%3 == 2, which changes to screen 61 instead.
						if(def_det.mainCharData.npcData[stage].GetMoney() > 0)
						{
							if(!def_det.GetMoneyAvailRange(def_det.mainCharData.npcData[stage].GetMoney()))
								def_det.mainCharData.Prepare(stage);
							Applet.playMode = 0;
							Applet.themaManager.themaDet.SetCurStage(stage);
							Applet.gamePlaceBack = def_det.STAGEBACK_STORYMODE[stage];
							def_det.SetEnemy(def_det.storyVsCharacter[stage], def_det.mainCharData.npcData[stage], stage);
							if(stage != mainStage || Applet.GetCDataIndex(25) != 1 || mainStage%3 != 2)
							{
								playGoTick = 1;
								Sound.SetEf(1);
								Applet.KeyPressReset();
								return 1;
							}
							Applet.changeNextScreenDirect(61, 1, 0, 0);
						}
						else if(stage == mainStage && def_det.mainCharData.npcData[stage].GetMoney() == 0)
						{
							// At money 0 or less, only the current progress stage is prepared
							// again; earlier stages show notice 5 and effect 3.
							def_det.mainCharData.Prepare(stage);
						}
						else
						{
							Sound.SetEf(3);
							if(Applet.noticeStringCount == 0)
								Applet.AddNoticeString(LanguageGlobal.STR_SRC_CODE[5], 4);
						}
					}
					else
					{
						Sound.SetEf(0);
						ChangeSelect(curTab, curCat[curTab], TouchScreen.paramStore, stage, 0, true);
					}
				}
				else Sound.SetEf(3);
			}
			else if(Applet.KeyPressCheck(14))
			{
				// Moving back a page selects the progress slot when that page holds the progress
				// stage, and slot 0 otherwise. curParam1 is passed as the absolute stage.
				if(curCat[curTab] > 0)
				{
					Applet.ChangeMoveTick(-10, 14);
					if(curCat[curTab]-1 == Applet.themaManager.themaDet.GetData(0)/3)
					{
						int sel = Applet.themaManager.themaDet.GetData(0)%3;
						ChangeSelect(curTab, curCat[curTab]-1, sel, (curCat[curTab]-1)*3+sel, 0, true);
					}
					else
						ChangeSelect(curTab, curCat[curTab]-1, 0, (curCat[curTab]-1)*3, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(15))
			{
				// A next page exists only when its first stage is within progress and below 30.
				// For example, progress 14 on page 3 allows page 4 and selects slot 14%3 = 2,
				// which is stage 14.
				if((curCat[curTab]+1)*3 <= Applet.themaManager.themaDet.GetData(0) && (curCat[curTab]+1)*3 < 30)
				{
					Applet.ChangeMoveTick(-10, 15);
					if(curCat[curTab]+1 == Applet.themaManager.themaDet.GetData(0)/3)
					{
						int sel = Applet.themaManager.themaDet.GetData(0)%3;
						ChangeSelect(curTab, curCat[curTab]+1, sel, (curCat[curTab]+1)*3+sel, 0, true);
					}
					else
						ChangeSelect(curTab, curCat[curTab]+1, 0, (curCat[curTab]+1)*3, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(1) && Applet.themaManager.themaDet.GetData(0) >= (curCat[curTab]+1)*3)
			{
				// Id 1 acts only when the whole current page, (page+1)*3 stages, is within
				// progress, the same test Paint_Story uses to show the button.
				Applet.ChangeMoveTick(-5, 1);
				Applet.changeNextScreenDirect(40, 1, 0, 9);
			}
			break;
		case TAB_DETECT:
			if(Applet.KeyPressCheck(16))
			{
				// Detect stages follow the story stages at offset 30, five per page, so stage =
				// page*5 + slot + 30; page 3 slot 2 is stage 47.
				int stage = curCat[curTab]*5+TouchScreen.paramStore+30;
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
				if(stage > Applet.themaManager.themaDet.GetData(0))
				{
					Sound.SetEf(3);
				}
				else if(TouchScreen.paramStore == curSelect[curTab])
				{
					if(def_det.mainCharData.npcData[stage].GetMoney() > 0)
					{
						if(!def_det.GetMoneyAvailRange(def_det.mainCharData.npcData[stage].GetMoney()))
							def_det.mainCharData.Prepare(stage);
						Applet.playMode = 0;
						Applet.themaManager.themaDet.SetCurStage(stage);
						// Detect stages use one of nine random backgrounds and always start
						// through playGoTick.
						Applet.gamePlaceBack = ClbUtil.Rand(9);
						def_det.SetEnemy(def_det.storyVsCharacter[stage], def_det.mainCharData.npcData[stage], stage);
						playGoTick = 1;
						Sound.SetEf(1);
						Applet.KeyPressReset();
						return 1;
					}
					if(stage == Applet.themaManager.themaDet.GetData(0) && def_det.mainCharData.npcData[stage].GetMoney() == 0)
					{
						def_det.mainCharData.Prepare(stage);
					}
					else
					{
						Sound.SetEf(3);
						if(Applet.noticeStringCount == 0)
							Applet.AddNoticeString(LanguageGlobal.STR_SRC_CODE[5], 4);
					}
				}
				else
				{
					Sound.SetEf(0);
					ChangeSelect(curTab, curCat[curTab], TouchScreen.paramStore, stage, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(14))
			{
				if(curCat[curTab] > 0)
				{
					Applet.ChangeMoveTick(-10, 14);
					// The progress page here is (progress-30)/5 and its slot is (progress-30)%5,
					// mirroring the story case with five slots.
					if(curCat[curTab]-1 == (Applet.themaManager.themaDet.GetData(0)-30)/5)
					{
						int sel = (Applet.themaManager.themaDet.GetData(0)-30)%5;
						ChangeSelect(curTab, curCat[curTab]-1, sel, (curCat[curTab]-1)*5+sel+30, 0, true);
					}
					else
						ChangeSelect(curTab, curCat[curTab]-1, 0, (curCat[curTab]-1)*5+30, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(15)
					&& (curCat[curTab]+1)*5+30 <= Applet.themaManager.themaDet.GetData(0)
					&& (curCat[curTab]+1)*5+30 < 510)
			{
				// Forward paging also requires the next page's first stage to be below 510.
				Applet.ChangeMoveTick(-10, 15);
				if(curCat[curTab]+1 == (Applet.themaManager.themaDet.GetData(0)-30)/5)
				{
					int sel = (Applet.themaManager.themaDet.GetData(0)-30)%5;
					ChangeSelect(curTab, curCat[curTab]+1, sel, (curCat[curTab]+1)*5+sel+30, 0, true);
				}
				else
					ChangeSelect(curTab, curCat[curTab]+1, 0, (curCat[curTab]+1)*5+30, 0, true);
			}
			break;
		case TAB_DATE:
			if(womanEnemyTick != 0)
			{
				// While the enemy popup is open, only id 17 counts. Negating womanEnemyTick lets
				// Update slide the popup out and then free the enemy through EndDateEnemyPopup.
				if(Applet.KeyPressCheck(17))
				{
					TouchScreen.DeleteClrBtn();
					womanEnemyTick = -womanEnemyTick;
					TouchScreen.initTouch();
					Sound.SetEf(0);
					Applet.KeyPressReset();
				}
			}
			else if(Applet.KeyPressCheck(16))
			{
				// Date stages are counted per woman: stage = page*5 + slot, up to 39. A stage is
				// playable when the woman is unlocked and the stage is within her
				// GetWomanCurStage.
				byte curstage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]);
				int open_cnt = Applet.themaManager.themaDet.GetWomanOpenOrder();
				int stage = curParam1[curTab]*5+TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
				if(curCat[curTab] <= open_cnt && stage <= curstage)
				{
					if(TouchScreen.paramStore == curSelect[curTab])
					{
						if(def_det.dateCharData.npcData[curCat[curTab]][stage].GetMoney() > 0)
						{
							if(!def_det.GetMoneyAvailRange(def_det.dateCharData.npcData[curCat[curTab]][stage].GetMoney()))
								def_det.dateCharData.Prepare(curCat[curTab], stage);
							// The enemy comes from dateVsCharacter at woman*40 + stage; woman 2
							// stage 23 is entry 103. playMode is 1 here, where story and detect
							// use 0 and invites use 2.
							int playStage = curParam1[curTab]*5+curSelect[curTab];
							Applet.playMode = 1;
							Applet.themaManager.themaDet.SetCurStage(playStage);
							Applet.gamePlaceBack = def_det.STAGEBACK_DATEMODE[curParam1[curTab]];
							def_det.SetEnemy(def_det.dateVsCharacter[curCat[curTab]*40+playStage],
									def_det.dateCharData.npcData[curCat[curTab]][playStage], playStage);
							def_det.SetWoman(curCat[curTab]);
							playGoTick = 1;
							Sound.SetEf(1);
							Applet.KeyPressReset();
							return 1;
						}
						if(stage == curstage && def_det.dateCharData.npcData[curCat[curTab]][stage].GetMoney() == 0)
						{
							def_det.dateCharData.Prepare(curCat[curTab], stage);
						}
						else
						{
							Sound.SetEf(3);
							if(Applet.noticeStringCount == 0)
								Applet.AddNoticeString(LanguageGlobal.STR_SRC_CODE[5], 4);
						}
					}
					else
					{
						Sound.SetEf(0);
						ChangeSelect(curTab, curCat[curTab], TouchScreen.paramStore, curParam1[curTab], 0, true);
					}
				}
				else Sound.SetEf(3);
			}
			else if(Applet.KeyPressCheck(14))
			{
				if(curCat[curTab] > 0)
				{
					Applet.ChangeMoveTick(-10, 14);
					// Switching woman jumps to her saved stage, capped at 39. Stage 23 opens page
					// 4 slot 3, and a stage of 40 or more opens page 7 slot 4.
					byte stage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]-1);
					if(stage >= 40) stage = 39;
					ChangeSelect(curTab, curCat[curTab]-1, stage%5, stage/5, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(15))
			{
				if(curCat[curTab] < 5)
				{
					Applet.ChangeMoveTick(-10, 15);
					byte stage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]+1);
					if(stage >= 40) stage = 39;
					ChangeSelect(curTab, curCat[curTab]+1, stage%5, stage/5, 0, true);
				}
			}
			else if(Applet.KeyPressCheck(1))
			{
				// Page arrows keep the woman and select her current stage when the target page
				// holds it. Characters are not freed because the woman does not change.
				if(curParam1[curTab] > 0)
				{
					Applet.ChangeMoveTick(-10, 1);
					byte stage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]);
					if(stage/5 == curParam1[curTab]-1)
						ChangeSelect(curTab, curCat[curTab], stage%5, curParam1[curTab]-1, 0, false);
					else
						ChangeSelect(curTab, curCat[curTab], 0, curParam1[curTab]-1, 0, false);
				}
			}
			else if(Applet.KeyPressCheck(2))
			{
				// The next page must start below 40 and at or before her current stage.
				if((curParam1[curTab]+1)*5 < 40 
						&& (curParam1[curTab]+1)*5 <= Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]))
				{
					Applet.ChangeMoveTick(-10, 2);
					byte stage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]);
					if(stage/5 == curParam1[curTab]+1)
						ChangeSelect(curTab, curCat[curTab], stage%5, curParam1[curTab]+1, 0, false);
					else
						ChangeSelect(curTab, curCat[curTab], 0, curParam1[curTab]+1, 0, false);
				}
			}
			else if(Applet.KeyPressCheck(3))
			{
				Applet.ChangeMoveTick(-5, 3);
				// The popup needs an index below 40 so that woman*40 + stage stays inside her
				// block of dateVsCharacter.
				if(curParam1[curTab]*5+curSelect[curTab] < 40) SetDateEnemyPopup();
				else Sound.SetEf(3);
			}
			else if(Applet.KeyPressCheck(4) && Applet.themaManager.themaDet.GetCostumeOrder(curCat[curTab]) > 0)
			{
				Applet.ChangeMoveTick(-5, 4);
				// 보유한 의상 순환
				int sel = (Applet.themaManager.themaDet.GetCostumeSelect(curCat[curTab])+1)
						% (Applet.themaManager.themaDet.GetCostumeOrder(curCat[curTab])+1);
				// Cycles through owned costumes with (select+1) % (order+1); with order 2 and
				// costume 2 worn, it wraps to 0. The choice is stored, then character data is
				// reset and the woman is redrawn in it.
				Applet.themaManager.themaDet.SetCostumeSelect(curCat[curTab], (byte)sel);
				def_det.FreeDataAllCharacter();
				def_det.ChangeMotion(curOtherChar, 0, 0);
				def_det.ChangeCloth(curOtherChar, Applet.themaManager.themaDet.GetCostumeSelect(curCat[curTab]));
				def_det.GetGameCharByIndex(curOtherChar).draw_state = 0;
			}
			break;
		case TAB_REQUEST:
			// The request popup takes input only from tick 9, when Update has registered its
			// buttons. Accepting an invite that has not succeeded sets bGameOk and starts the
			// slide-out, and Update launches the game once the slide ends.
			if(requestPopupTick >= 9)
			{
				if(Applet.KeyPressCheck(17))
				{
					TouchScreen.DeleteClrBtn();
					requestPopupTick = -requestPopupTick;
					TouchScreen.initTouch();
					Applet.ChangeMoveTick(-5, 17);
					Applet.KeyPressReset();
				}
				else if(Applet.KeyPressCheck(16) && Applet.inviteData_det.curInviteData.GetSuccess() <= 0)
				{
					Applet.ChangeMoveTick(-5, 16);
					Applet.inviteData_det.bGameOk = 1;
					requestPopupTick = -requestPopupTick;
					TouchScreen.initTouch();
				}
			}
			break;
		}

		// An id-17 press that no layer handled is passed on through Applet.postSendEvent.
		if(Applet.KeyPressCheck(17))
		{
			Applet.postSendEvent(100, 24, 0, 0, 0, null);
		}
		Applet.KeyPressReset();
		return 0;
	}

	/**
	 * The overlay and popup ticks share one scheme: 0 is hidden, the value counts up from 1 while
	 * sliding in, holds at a top value while shown, and is negated to count back to 0 while
	 * sliding out. playGoTick counts from 1 past 10 before a stage starts.
	 */
	public int heroInfoTick, womanCostumeSelect, womanCostumeTick, womanCostumeIndex, womanEnemyTick, playGoTick, requestInitTick;
	/**
	 * Request intro step: 1 fills the invite list, 2 slides the NPC in, 3 waits for a tap and 4
	 * slides it out; 0 means the intro is not running.
	 */
	public byte requestInitStep;
	/**
	 * storyInitStep and detectInitStep drive the first-visit sequences of those tabs,
	 * detectNewStep drives the reveal of a new detect enemy, and detectNewSub tracks the
	 * line-by-line text within its step 3.
	 */
	public byte detectNewSub, detectNewStep, detectInitStep, storyInitStep;
	/**
	 * curOtherChar is the character drawn on the current tab or popup, and curCostumeChar the one
	 * in the costume overlay; both are def_det character indices.
	 */
	public int requestPopupTick, storyInitTick, detectNewTick, detectInitTick, detectNewSubTick, curOtherChar, curCostumeChar;
	public myImage imgTab, imgLock, imgRequestBar, imgBrickWall, imgHorzLine;
	public myImage imgBoardStory, imgBoardDate, imgBoardRequest, imgBoardDetect, imgBoardCostume, imgStoryInfoPopup, 
	imgBtnStoryPlay, imgHeroBtnMax, imgHeroInfoPopup, imgHero;
	public myImage imgStoryBack, imgDecoLine, imgIconCostume, imgCostumeWearMark;
	public myImage imgMap, imgCityTarget, imgWantedPaper, imgSignRestrict, imgEnemyIntroPopup;

	/**
	 * Reads slot i through the unpack helper keyed with Applet.testValue. Writes must go through
	 * SetPopupParam with the same key so the two agree.
	 */
	public int GetPopupParam(int i){
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, popupParam, i);
	}
	public void SetPopupParam(int i, int _val){
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, popupParam, i, _val);
	}
	/**
	 * Reads, adds and stores back through the two helpers, so the stored form stays packed.
	 */
	public void AddPopupParam(int i, byte _val){
		SetPopupParam(i, GetPopupParam(i)+_val);
	}
	
	/**
	 * Advances one frame and returns 1 only when runState 2 has freed every image set; otherwise
	 * it returns 0. The counters are advanced independently in a fixed order: popup, overlays, the
	 * intro sequences, the detect reveal, the enemy and request popups, then a pending stage
	 * start. Several steps call Applet.TouchSetting when an animation ends, so buttons appear only
	 * once their layer has settled.
	 */
	public int Update()
	{	
		++tick;
		if(runState == 2)
		{
			if(tick > 5)
			{
				Free();
				Free_Costume();
				Free_HeroInfo();
				return 1;
			}
		}
		else if(runState == 1)
		{
			if(tick > 5){
				runState = 0;
			}
			
		}
		// popup
		if(popupType != POPUP_NONE)
		{
			++popupTick;
			if(popupState == POPUP_STATE_START)
			{
				// After 15 frames the popup is in place and its buttons are registered; after the
				// END phase's 15 frames it is cleared.
				if(popupTick > 15){
					popupState = POPUP_STATE_RUN;
					Applet.TouchSetting(0,0);
				}
			}
			else if(popupState == POPUP_STATE_END){
				if(popupTick > 15){
					ChangePopup(POPUP_NONE, 0, 0, 0);
				}
			}
			
		}
		// Costume setting
		if(womanCostumeTick != 0)
		{		
			// The slide-in counts 1 to 10 and registers buttons at 9. The slide-out counts a
			// negative tick up to 0 and restores the tab's buttons there.
			if(womanCostumeTick > 0 && womanCostumeTick < 10){
				++womanCostumeTick;
				if(womanCostumeTick == 9) Applet.TouchSetting(0,0);
			}
			else if(womanCostumeTick < 0)
			{
				++womanCostumeTick;
				if(womanCostumeTick == 0)	Applet.TouchSetting(0,0);
			}
		}
		if(heroInfoTick != 0)
		{
			if(heroInfoTick > 0 && heroInfoTick < 10){
				++heroInfoTick;
				if(heroInfoTick == 9) Applet.TouchSetting(0,0);
			}
			else if(heroInfoTick < 0)
			{
				++heroInfoTick;
				if(heroInfoTick == 0)	Applet.TouchSetting(0,0);
			}
		}
		if(requestInitStep > 0){
			++requestInitTick;
			if(requestInitStep == 1)
			{
				// The list grows by one entry every 11 frames up to 5, playing effect 7 each time,
				// then jumps straight to 20. Once it holds 20, the NPC step begins.
				if(Applet.inviteData_det.GetInviteListCnt() < 20){
					if(requestInitTick > 10){
						requestInitTick = 0;
						if(Applet.inviteData_det.GetInviteListCnt() < 5){
							Applet.inviteData_det.AddInviteListCnt(1);
							Sound.SetEf(7);
						}
						else Applet.inviteData_det.SetInviteListCnt(20);

					}
				}
				else{
					ChangeRequestInitStep(2);
					Applet.TouchSetting(0,0);
				}				
			}
			else if(requestInitStep == 2)
			{
				if(requestInitTick > 10){
					ChangeRequestInitStep(3);
				}				
			}
			else if(requestInitStep == 4)
			{
				// After the slide-out, the intro is marked done, the run week advanced and the
				// data saved. The tab is then rebuilt through ChangeTab so the list shows.
				if(requestInitTick > 10){
					ChangeRequestInitStep(0);
					Applet.inviteData_det.SetRequestInit((byte) 1);
					Applet.inviteData_det.AddRequestRunWeek((short) 1);
					Applet.SaveFile(24, 0, 0);
					
					ChangeTab(TAB_REQUEST);					
				}
			}
		}
		if(storyInitStep > 0){
			++storyInitTick;
			// Step 1 lasts 6 frames before the wait of step 2. Step 3 finishes after 5 frames,
			// records CData 28, saves and changes to screen 61.
			if(storyInitStep == 1)
			{
				if(storyInitTick > 5){
					storyInitStep = 2;
					storyInitTick = 0;
				}
			}
			if(storyInitStep == 3)
			{
				if(storyInitTick >= 5){
					storyInitStep = 0;
					storyInitTick = 0;

					Applet.SetCDataIndex(28, 1);
					Applet.SaveFile(2, 0, 0);
					
					Applet.screenChange(61, 1, 0, 0, 0, 0);
				}
			}
		}
		if(detectInitStep > 0){
			++detectInitTick;
			// Step 1 plays effect 21 at frame 5 and moves on by itself after 150 frames unless a
			// tap ends it earlier. Step 2 runs 11 frames, during which Paint_Detect slides the
			// map. It then sets CData 26, raises CData 27 while it is below 100, saves and reopens
			// the detect tab.
			if(detectInitStep == 1)
			{
				if(detectInitTick == 5) Sound.SetEf(21);
				else if(detectInitTick > 150){
					ChangeDetectInitStep(2);
				}
			}
			else if(detectInitStep == 2)
			{
				if(detectInitTick > 10){
					ChangeDetectInitStep(0);

					Applet.SetCDataIndex(26, 1);
					if(Applet.GetCDataIndex(27) < 100)
						Applet.AddCDataIndex(27, (byte)1);
					Applet.SaveFile(2, 0, 0);

					ChangeTab(TAB_DETECT);
				}
				else if(detectInitTick == 1) Sound.SetEf(11);
			}
		}
		// Reveal of a new detect enemy. Step 1 waits 51 frames, step 2 grows the popup for 11, and
		// step 3 reveals the name and then the job in sub-steps of 11 frames each. Step 4 waits
		// for a tap, step 5 fades for 6 frames, and step 6 moves the wanted paper into place for
		// 11 frames before SetData(8, 1) is saved and the tab reopened.
		if(detectNewStep > 0){
			++detectNewTick;
			if(detectNewStep == 1)
			{
				if(detectNewTick > 50){
					ChangeDetectNewStep(2);
				}
				else if(detectNewTick == 2){
					Sound.SetEf(21);
				}
			}
			else if(detectNewStep == 2)
			{	
				if(detectNewTick > 10){
					ChangeDetectNewStep(3);
					Sound.SetEf(4);
				}
				else if(detectNewTick == 1) Sound.SetEf(11);
			}
			else if(detectNewStep == 3)
			{
				++detectNewSubTick;
				int cat = curCat[curTab], sel = curSelect[curTab]>=0? curSelect[curTab] : 0;
				if(detectNewSub == 0)
				{
					if(detectNewSubTick > 10){
						detectNewSub = 1;
						detectNewSubTick = 0;
						Sound.SetEf(11);
					}
				}
				else if(detectNewSub == 1)
				{
					if(detectNewSubTick > 10){
						detectNewSub = 2;
						detectNewSubTick = 0;
					}				
				}
				else if(detectNewSub == 2)
				{
					ChangeDetectNewStep(4);
				}						
			}
			else if(detectNewStep == 5)
			{
				if(detectNewTick > 5){
					ChangeDetectNewStep(6);
				}
				else if(detectNewTick == 1) Sound.SetEf(13);
			}
			else if(detectNewStep == 6)
			{
				if(detectNewTick > 10){
					ChangeDetectNewStep(0);
					Applet.themaManager.themaDet.SetData(8, 1);
					Applet.SaveFile(30, 1, 0);

					ChangeTab(TAB_DETECT);	
					Sound.SetEf(12);
				}
				else if(detectNewTick == 1) Sound.SetEf(11);
			}
		}
		
		// enemy popup
		if(womanEnemyTick != 0)
		{
			// The enemy popup slides in, registers its buttons at 14 and stops at 15. The
			// slide-out ends in EndDateEnemyPopup, which frees the enemy character.
			if(womanEnemyTick > 0 && womanEnemyTick < 15){
				++womanEnemyTick;
				if(womanEnemyTick == 14) Applet.TouchSetting(0,0);
			}
			else if(womanEnemyTick < 0)
			{
				++womanEnemyTick;
				if(womanEnemyTick == 0)	{
					EndDateEnemyPopup();
					Applet.TouchSetting(0,0);
				}
			}	
		}
		
		if(requestPopupTick != 0){
			
			// The request popup slides in from 1, registers its buttons at 9 (so InputKey accepts
			// from 9) and stops at 15.
			if( requestPopupTick > 0 && requestPopupTick < 15){
				++requestPopupTick;
				if(requestPopupTick == 9) Applet.TouchSetting(0,0);
			}
			else if( requestPopupTick < 0){
				++requestPopupTick;
				if(requestPopupTick == 0) {
					// At the end of the slide-out, an accepted invite clears bGameOk, sets
					// playMode 2 with a random background and the invite's enemy and mission, and
					// posts screen 50. The early return skips the playGoTick check for this frame.
					EndRequestPopup();
					if(Applet.inviteData_det.bGameOk > 0)
					{
						Applet.inviteData_det.bGameOk = 0;
						Applet.playMode = 2;
						Applet.gamePlaceBack = ClbUtil.Rand(9);
						// set enemy
						short index = Applet.inviteData_det.curInviteData.GetEnemyIndex();
						// set mission
						def_det.SetMissionEnemy(def_det.storyVsCharacter[index], Applet.inviteData_det.curSelect);
						Applet.popCanvasStackAll();
						Applet.postScreenChange(50, 0, 1, 0);
						Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L); 
						return 0;
					}
					else Applet.TouchSetting(0,0);
				}				
			}
		}
		
		// A started stage waits until the counter passes 10; then all canvases are popped and
		// screen 50 is posted with an effect.
		if(playGoTick > 0) 
			if(++playGoTick > 10){
				playGoTick = 0;
				Applet.popCanvasStackAll();
				Applet.postScreenChange(50, 0, 1, 0);
				Applet.AddEffectList(0, 0, 0, 1, -16777216L, 0L); 
			}
		return 0;
	}
	
	// tab
	public void ChangeTab(int _tab){
		// With no remembered page (curCat -1), the position is taken from progress. Story caps
		// progress at 29 and splits it into page = /3 and slot = %3, so 14 gives page 4 slot 2.
		// Detect caps progress-30 at 479, so progress 47 gives page 3, slot 2 and stage 47. Date
		// takes the woman from gameData[18], clamped to 0..5, and her stage capped at 39, so stage
		// 23 gives page 4 slot 3.
		int cat=0, sel=0, param1=0;
		if(curCat[_tab] < 0)
		{
			switch(_tab)
			{
			case TAB_STORY:
				param1 = Applet.themaManager.themaDet.GetData(0);
				if(param1 > 29) param1=29;
				cat = param1/3; sel = param1%3;
				break;
			case TAB_DETECT:
				param1 = Applet.themaManager.themaDet.GetData(0)-30;	
				if(param1 > 479) param1=479;
				cat = param1/5; sel = param1%5; 
				param1 += 30;
				break;
			case TAB_DATE:
				cat = Applet.gameData[18];
				if(cat < 0) cat = 0;
				else if(cat >= 6) cat = 5;
				byte stage = Applet.themaManager.themaDet.GetWomanCurStage(cat);
				if(stage > 39) stage = 39;
				
				param1 = stage/5;
				sel = stage%5; 
				break;
			}			
		}
		else
		{
			// Otherwise the remembered page and slot are reused and the stage is recomputed from
			// them; request keeps zeros because it has no pages.
			switch(_tab){
				case TAB_STORY: 
					cat = curCat[_tab]; sel = curSelect[_tab]; param1 = cat*3+sel;
					break;
				case TAB_DETECT: 
					cat = curCat[_tab]; sel = curSelect[_tab]; param1 = cat*5+sel+30;
					break;
				case TAB_DATE: 
					cat = curCat[_tab]; sel = curSelect[_tab]; param1 = curParam1[_tab];
					break;
				case TAB_REQUEST: 
					break;
			}
		}
		
		// 기존 tab 정리
		if(curTab == TAB_DATE)
		{
			// Popups of the old tab are closed without animation, so their characters are freed
			// before the new tab prepares its own.
			if(womanEnemyTick != 0) EndDateEnemyPopup();
		}
		else if(curTab == TAB_REQUEST)
		{
			if(requestPopupTick != 0) EndRequestPopup();
		}
		// ChangeSelect runs before Load; the only image it needs, imgStoryBack, it creates itself.
		ChangeSelect(_tab, cat, sel, param1, 0, true);

		// 새 tab 로딩
		Load(_tab);
		
	}
	
	public void ChangeSelect(int _tab, int _cat, int _select, int param1, int param2, boolean bCharFree)
	{		
		// The single place where the tab position changes. It prepares the character for the
		// selected stage (freeing all characters first when bCharFree is set), stores the position
		// in the per-tab arrays, checks whether an intro sequence should start, and ends by
		// re-registering the touch buttons.
		int param = 0;
		switch(_tab)
		{
		case TAB_STORY:
			param = Applet.themaManager.themaDet.GetData(0);
			if(bCharFree) def_det.FreeDataAllCharacter();
			// The story background depends on the stage, so it is replaced every time rather than
			// loaded once.
			cons.SAFE_DELETE_IMAGE(imgStoryBack);
			imgStoryBack = ClbLoader.CreateImage(def_det.STAGEBACK_STORYMODE[param1]+5600, 0, 0);
			
			curOtherChar = def_det.storyVsCharacter[param1];		
			
			// Motion 4 is used when the stage's money is 0 or less and motion 0 otherwise;
			// SetDateEnemyPopup applies the same money test.
			param = def_det.mainCharData.npcData[param1].GetMoney()<=0 ? 4 : 0;
			def_det.ChangeMotion(curOtherChar, param, 0);
			
			def_det.GetGameCharByIndex(curOtherChar).draw_state = 0;
			
			// Prepare runs for the stage whenever GetMoneyAvailRange rejects its money value.
			if(!def_det.GetMoneyAvailRange(def_det.mainCharData.npcData[param1].GetMoney()))
			{
				def_det.mainCharData.Prepare(param1);
			}
			
			break;
		case TAB_DETECT:
			if(bCharFree) def_det.FreeDataAllCharacter();
			param = Applet.themaManager.themaDet.GetData(0);

			if(param >= 30)
			{
				// A story-range index is shifted into the detect range, so 17 becomes 47.
				if(param1 < 30) param1+=30;
				curOtherChar = def_det.storyVsCharacter[param1];
				param = def_det.mainCharData.npcData[param1].GetMoney()<=0 ? 4 : 0;

				def_det.ChangeMotion(curOtherChar, param, 0);

				def_det.GetGameCharByIndex(curOtherChar).draw_state = 0;
			}
			if(!def_det.GetMoneyAvailRange(def_det.mainCharData.npcData[param1].GetMoney()))
			{
				def_det.mainCharData.Prepare(param1);
			}
			
			break;
		case TAB_DATE:
			if(bCharFree)
			{
				def_det.FreeDataAllCharacter();
				
				// Women are drawn as character _cat+1, wearing the costume stored for them.
				curOtherChar = _cat+1;
				def_det.ChangeMotion(curOtherChar, 0, 0);
				def_det.ChangeCloth(curOtherChar, Applet.themaManager.themaDet.GetCostumeSelect(_cat));
				
				def_det.GetGameCharByIndex(curOtherChar).draw_state = 0;
			}
			// Compares the stored page of the tab that is still current with _cat, before the
			// arrays are updated below. The voice therefore plays only when moving to a different,
			// unlocked woman.
			if(curCat[curTab] != _cat && _cat <= Applet.themaManager.themaDet.GetWomanOpenOrder())
			{
				GameMain.SetVoiceSound(def_det.character[curOtherChar].m_style, 45, _cat, 0L, 0, 0);
			}
			
			// The date stage comes from page and slot; page 4 slot 3 is stage 23 of that woman.
			int stage = (param1*5)+_select;
			if(!def_det.GetMoneyAvailRange(def_det.dateCharData.npcData[_cat][stage].GetMoney()))
			{
				def_det.dateCharData.Prepare(_cat, stage);
			}
			
			break;			
		}
		
		curTab = _tab;
		curCat[_tab] = _cat;
		curSelect[_tab] = _select;
		curParam1[_tab] = param1;
		curParam2[_tab] = param2;
		
		// 첫 진입 연출 check
		switch(_tab)
		{
		case TAB_STORY:
			int mainStage = Applet.themaManager.themaDet.GetData(0);			
			int val = curCat[curTab]*3+(curSelect[curTab]>=0 ? curSelect[curTab] : 0);
			
			// The story intro starts when the selected stage is the progress stage, progress is
			// below 30 and a multiple of 3 (the first stage of a page), CData 28 is still 0 and no
			// intro is running.
			if(mainStage == val)
			{
				if(mainStage < 30 && storyInitStep == 0 && Applet.GetCDataIndex(28) == 0
					&& mainStage%3 == 0 ){
					storyInitStep = 1;
					storyInitTick = 0;
					Sound.SetEf(4);
				}
			}
			if(storyInitStep == 0 && mainStage >= val){
				Applet.getActiveCanvasId();
			}
			break;
		case TAB_DETECT:
			if(Applet.themaManager.themaDet.GetData(0) >= 30)
			{
				param = Applet.themaManager.themaDet.GetData(0)-30;
				val = curCat[curTab]*5;
				if(curSelect[curTab] >= 0) val += curSelect[curTab];
				// When the selection is the progress stage, the first-visit detect intro runs on a
				// page's first stage while CData 26 is 0; otherwise the new-enemy reveal runs
				// while GetData(8) is 0.
				if(param == val)
				{
					if(detectInitStep == 0 && Applet.GetCDataIndex(26)==0 
						&& param%5 == 0)
					{
						ChangeDetectInitStep(1);
					}
					else if(detectInitStep == 0 && detectNewStep == 0 
						&& Applet.themaManager.themaDet.GetData(8)==0)
					{
						ChangeDetectNewStep(1);					
					}	
				}
				if(detectInitStep == 0 && detectNewStep == 0 
						&& param >= val)
				{
					Applet.getActiveCanvasId();
				}
			}
			break;
		case TAB_REQUEST:
			if(Applet.themaManager.themaDet.GetData(0) >= 30 && requestInitStep == 0)
			{
				// The request board is checked against the current week and hour. When
				// CheckEndWeek reports true, either the intro starts (GetRequestInit is 0) or the
				// invite data is started directly.
				int currentWeek = ClbUtil.GetCurrentDayTime(1);
				int currentHour = ClbUtil.GetCurrentDayTime(6);
				
				if(Applet.inviteData_det.CheckEndWeek(currentWeek, currentHour))
				{
					if(requestInitStep == 0 && Applet.inviteData_det.GetRequestInit()==0)
					{
						ChangeRequestInitStep(1);
					}
					else if(requestInitStep == 0)
					{
						Applet.inviteData_det.Start();
					}
				}
			}
			break;
		}
		// Refreshes the buttons, since the slots and arrows depend on the new position.
		Applet.TouchSetting(0,0);
	}
	
	/**
	 * Re-applies the stored position of the current tab, which also re-runs the intro checks and
	 * the button setup.
	 */
	public void RefreshUpdate(boolean bCharFree){
		ChangeSelect(curTab, curCat[curTab], curSelect[curTab], curParam1[curTab], curParam2[curTab], bCharFree);
	}
	/**
	 * Opens the costume overlay on the woman chosen on the date tab, or woman 0 if none is chosen,
	 * and loads its images; Update then slides it in from tick 1.
	 */
	public void SetWomanCostume(){
		womanCostumeTick=1;
		int index = curCat[TAB_DATE]<0 ? 0 : curCat[TAB_DATE];
		ChangeWomanCostume(index);
		// load
		this.Load_Costume();
	}
	public void ChangeWomanCostume(int _index){
		// Saves the previous woman's preview when switching to another woman, then loads the new
		// woman's stored costume into the preview. curCostumeChar uses the same index+1 offset as
		// the date tab.
		if(womanCostumeIndex != _index && womanCostumeIndex >= 0)
			CheckSaveWomanCostume(womanCostumeIndex);
		
		womanCostumeSelect = Applet.themaManager.themaDet.GetCostumeSelect(_index);
		womanCostumeIndex = _index;
		
		curCostumeChar = _index+1;
		def_det.ChangeMotion(curCostumeChar, 0, 0);
		def_det.ChangeCloth(curCostumeChar, womanCostumeSelect);
		
		def_det.GetGameCharByIndex(curCostumeChar).draw_state = 0;
		
	}
	public void CheckSaveWomanCostume(int _index){
		// save
		if(Applet.themaManager.themaDet.GetCostumeSelect(_index) != womanCostumeSelect)
		{
			// A changed preview is stored and saved only when it is owned, that is, at most the
			// costume order. An unowned preview, such as the next costume on offer, is reset to
			// the highest owned one instead, and nothing is saved.
			if(womanCostumeSelect <= Applet.themaManager.themaDet.GetCostumeOrder(_index)){
				Applet.themaManager.themaDet.SetCostumeSelect(_index, (byte) womanCostumeSelect);
				Applet.SaveFile(30, 1, 0);
			}
			else{
				ChangeWomanCostumeSelect(Applet.themaManager.themaDet.GetCostumeOrder(_index));
			}
		}
	}
	/**
	 * Changes only the preview and the drawn cloth; nothing is stored until CheckSaveWomanCostume
	 * runs.
	 */
	public void ChangeWomanCostumeSelect(int _select){
		womanCostumeSelect = _select;
		def_det.ChangeCloth(curCostumeChar, _select);
	}
	public void SetDateEnemyPopup(){
		
		// Opens the enemy popup for the selected date stage and sets the enemy's motion by the
		// same money test as ChangeSelect; Update slides it in from tick 1.
		womanEnemyTick=1;		
		
		int stage = curParam1[curTab]*5 + curSelect[curTab];
		int dateIndex = curCat[curTab]*40+stage;
		
		short enemy_char_index = def_det.dateVsCharacter[dateIndex];
		def_det.ChangeMotion(enemy_char_index, (def_det.dateCharData.npcData[curCat[curTab]][stage].GetMoney()) <=0 ? 4 : 0, 0);
		def_det.GetGameCharByIndex(enemy_char_index).draw_state = 0;
	}
	public void EndDateEnemyPopup(){
		// Frees the enemy named by the current selection, so it must run while curSelect and
		// curParam1 still name the stage the popup opened for.
		womanEnemyTick=0;
		int stage = curParam1[curTab]*5 + curSelect[curTab];

		def_det.FreeData(def_det.dateVsCharacter[curCat[curTab]*40+stage]);
	}	
	public void SetHeroInfo(){
		// Opens the hero-info overlay and loads its images; Update slides it in from tick 1.
		heroInfoTick=1;
		// load
		this.Load_HeroInfo();
	}
	public void ChangeRequestInitStep(int _step){
		// Sets a request intro step and restarts its frame counter. Step 1 also resets all
		// characters and prepares character 1 in woman 0's costume, which Paint_Request draws as
		// the NPC.
		requestInitStep = (byte)_step;
		requestInitTick = 0;
		
		// character setting
		if(requestInitStep == 1)
		{
			def_det.FreeDataAllCharacter();
			def_det.ChangeMotion(1, 0, 0);
			def_det.ChangeCloth(1, Applet.themaManager.themaDet.GetCostumeSelect(0));
			
			def_det.GetGameCharByIndex(1).draw_state = 0;
		}
	}
	public void ChangeDetectInitStep(int _step){
		detectInitStep = (byte)_step;
		detectInitTick = 0;		
	}
	public void ChangeDetectNewStep(int _step){
		detectNewStep = (byte)_step;
		detectNewTick = 0;
		// Entering step 3 restarts the sub-sequence, so the reveal always begins with the name
		// line.
		if(detectNewStep == 3){
			detectNewSub = 0;
			detectNewSubTick = 0;
		}
	}
	public void SetRequestPopup(){
		// Opens the request popup for curInviteData. The enemy gets motion 4 if the invite already
		// succeeded and motion 0 otherwise. Touch buttons are cleared here and set again when
		// Update reaches tick 9.
		requestPopupTick = 1;	
		
		// character setting
		curOtherChar = def_det.storyVsCharacter[Applet.inviteData_det.curInviteData.GetEnemyIndex()];
		if(Applet.inviteData_det.curInviteData.GetSuccess()  > 0)
			def_det.ChangeMotion(curOtherChar, 4, 0);
		else
			def_det.ChangeMotion(curOtherChar, 0, 0);
		
		def_det.GetGameCharByIndex(curOtherChar).draw_state = 0;
		
		Sound.SetEf(0);
		Sound.SetEf(2);
		TouchScreen.initTouch();
	}
	public void EndRequestPopup(){
		// Closes the popup at once and frees its enemy character.
		requestPopupTick=0;
		def_det.FreeData(curOtherChar);
	}
	public void ChangePopup(int _popup, int param, int param2, int param3){
		// Sets the popup kind and its three params, builds the popup text into text page 2 and
		// starts the slide-in. Out-of-range params turn the popup off through a recursive call
		// with POPUP_NONE: a woman or costume outside 0..5, a hero row outside 0..16, or a level
		// outside 1..10.
		popupType = _popup;
		SetPopupParam(0, param);
		SetPopupParam(1, param2);
		SetPopupParam(2, param3);
		
		switch(popupType)
		{
		case POPUP_COSTUME_BUY:
			if(param < 0 || param >= 6) {ChangePopup(POPUP_NONE,0,0,0);return;}
			if(param2 < 0 || param2 >= 6) {ChangePopup(POPUP_NONE,0,0,0);return;}
			// Costume tables hold six entries per woman, so entry = woman*6 + costume; woman 2
			// costume 3 is entry 15.
			Applet.tempString = 
					String.format(LanguageGlobal.STR_SRC_CODE[6], def_det.costumeNmae[(param*6)+param2] )+"\n";
			Applet.tempString += "$g"+def_det.costumeCapString[(param*6)+param2]+"\n";
			Applet.tempString += "$y("+String.format(LanguageGlobal.STR_SRC_ETC[0], SkillBox.COSTUME_BUY_MONEY_DET[param2])+")\n";
			Applet.tempString += "$s("+LanguageGlobal.STR_SRC_WORD[3]+":"+SkillBox.COSTUME_COIN_MONEY_DET[param2]+LanguageGlobal.STR_SRC_WORD[8]+")";
			ClbTextData.SetTextIndex(2);
			// The text is wrapped into text page 2, and the index is restored to 0 so other text
			// drawing is unaffected.
			ClbTextData.WordWrapingPage(Applet.tempString,390,200, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);
			ChangePopupState(POPUP_STATE_START);
			break;
		case POPUP_COSTIME_THANKS:
			if(param < 0 || param >= 6) {ChangePopup(POPUP_NONE,0,0,0);return;}
			if(param2 < 0 || param2 >= 6) {ChangePopup(POPUP_NONE,0,0,0);return;}
			Applet.tempString = 
					String.format(LanguageGlobal.STR_SRC_CODE[7], def_det.costumeNmae[(param*6)+param2]) +"\n";
			Applet.tempString += LanguageGlobal.STR_SRC_CODE[39];
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(Applet.tempString,390,200, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);
			ChangePopupState(POPUP_STATE_START);
			break;
		case POPUP_HEROSKILL_UPGRADE:
			if(param < 0 || param >= 17) {ChangePopup(POPUP_NONE,0,0,0);return;}
			if(param2 < 1 || param2 > 10) {ChangePopup(POPUP_NONE,0,0,0);return;}
			
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[2], def_det.gosRecordName[param], param2)+"$y\n";
			// Reads the step values on both sides of the new level, which is why the level must be
			// 1 to 10.
			Applet.tempString +=String.format(LanguageGlobal.STR_SRC_CODE[3], def_det.gosRecordName[param], 
					def_det.gosRecordStepCoin[param][param2-1],
					def_det.gosRecordStepCoin[param][param2]);
			
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(Applet.tempString,390,200, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);
			ChangePopupState(POPUP_STATE_START);
			break;
		// POPUP_NONE lands here: the params are zeroed and the screen's buttons are re-registered.
		default:
			// packcipher memset
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, popupParam, (byte) 0, 0, popupParam.length);
			
			Applet.TouchSetting(0,0);
			break;
		}
		
	}
	/**
	 * Restarts popupTick, so each phase gets its own 15-frame slide.
	 */
	public void ChangePopupState(int _state){
		popupState = _state;
		popupTick = 0;
	}
	
	public void Paint(int pos_x, int pos_y, int store_alpha) {
		// Overlays slide in from the left. move_x gains lcd_w/10 per tick, so at tick 10 the
		// overlay sits at pos_x and the tab screen has moved one screen width right; with lcd_w
		// 720 and tick 5, the overlay is at pos_x-360. Once the overlay is fully in, only it and
		// its popup are drawn.
		int move_x=pos_x;
		
		if(womanCostumeTick != 0)
		{
			move_x += (Graph.lcd_w / 10) * (cons.ABS(womanCostumeTick));
			Paint_WomanCostume(move_x-Graph.lcd_w, Graph.lcd_h);
			if(popupType != POPUP_NONE) this.Paint_Popup();
			if(womanCostumeTick >= 10) return;
		}
		else if(heroInfoTick != 0)
		{
			move_x += (Graph.lcd_w / 10) *  (cons.ABS(heroInfoTick));
			Paint_HeroInfo(move_x - Graph.lcd_w, Graph.lcd_h);
			if(popupType != POPUP_NONE) this.Paint_Popup();
			if(heroInfoTick >= 10) return;
		}
		// tap
		for(int c=0; c<TAB_MAXNUM; c++)
		{
			// The selected tab header is drawn 10 pixels higher than the others.
			Graph.DrawImage(imgTab, (move_x-270)+(c*180), pos_y+(c == curTab ? 2 : 12), 0, c, 0, 1, 2, 0, null);
			// outline text
			Applet.DrawOutlineString((move_x-270)+(c*180), pos_y-31+(c == curTab ? 2 : 12), 1, 1, -1,
					Applet.color_dark_outline, LanguageGlobal.STR_SRC_ETC_2[56+c], 2, 4);
			
			// show lock image
			if(c == TAB_DETECT || c == TAB_REQUEST)
			{
				// The detect and request headers show a lock while progress is below 30.
				if(Applet.themaManager.themaDet.GetData(0) < 30){
					Graph.DrawImage(Applet.imgLockIconSm, move_x+(c*180)-195, pos_y-45+(c == curTab ? 2 : 12), 0, 0, 0, 1, 1, 0, null);
				}
			}
		}
		
		// board
		switch(curTab)
		{
		case TAB_STORY:
			Paint_Story(move_x, pos_y);
			break;
		case TAB_DETECT:
			Paint_Detect(move_x, pos_y);
			break;
		case TAB_DATE:
			Paint_Date(move_x, pos_y);
			break;
		case TAB_REQUEST:
			Paint_Request(move_x, pos_y);
			break;
		}

		if(popupType != POPUP_NONE) this.Paint_Popup();
	}
	public void Paint_Ui(int store_alpha) {
		int canvasId = Applet.getActiveCanvasId();		
		// store_alpha*10 pushes the bottom bar down, and each overlay tick adds 20 pixels, so the
		// bar moves out of the way while an overlay is shown.
		int ui_y = store_alpha*10;
		Applet.DrawButtonPlus_Det(0, -ui_y);
		
		int ui_pos_y=Graph.lcd_h;
		if(womanCostumeTick > 0) ui_y+=(womanCostumeTick*20);
		else if(womanCostumeTick < 0) ui_y+=(cons.ABS(womanCostumeTick)*20);
		else if(heroInfoTick > 0) ui_y+=(heroInfoTick*20);
		else if(heroInfoTick < 0) ui_y+=(cons.ABS(heroInfoTick)*20);
		Graph.DrawImage(Applet.imgBottomBar, Graph.lcd_cw, ui_pos_y+1+ui_y, 0, 0, 0, 1, 2, 0, null);

		int left=75;
		// Icon frame per bottom button, in ITEM_MAINBOTTOM_* order.
		int tap_exist_icon[] = {3,1,2,5}; 
		int num=0,move_y=0;
		for(int c=0; c<4; c++)
		{
			left = 75 + (c * 108);
			move_y=0;
			// The icon is offset by move_tick while the id-13 press animation for this index runs.
			if(Applet.CheckChangeMove(13, c, 5)) move_y-=Applet.move_tick;
			
			Graph.DrawImage(Applet.imgBottomTrans, left, ui_pos_y-8+ui_y, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(Applet.imgIconBtnBottom, left, move_y+ui_pos_y+ui_y, 0, tap_exist_icon[c], 0, 1, 2, 0, null);
			
			num =0;
			// Only the message button gets a badge, showing the total of gift, server gift and
			// friend gift entries.
			if(c==1){
				num = Applet.messageBox.gift.GetListCnt()+Applet.messageBox.gift.GetListServerCnt()+
						Applet.messageBox.friendGift.GetListCnt();
			}
			
			if(num > 0){
				Graph.DrawImage(Applet.imgSmallBalloon, left+32, ui_pos_y-110+ui_y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, left+32, ui_pos_y-114+ui_y, 0, num, 1, 1, 0, false);
			}
		}	
		for(int m=0; m<2; m++)
		{
			// The hero-info (id 10) and costume (id 19) buttons sit at lcd_w-190 and 112 pixels
			// further right, as TouchSetting places them.
			left = (Graph.lcd_w-190)+(m*112);
			if(m==0){
				move_y = 0;
				if(Applet.CheckChangeMove(10, 0, 5)) move_y-=Applet.move_tick;
				Graph.DrawImage(Applet.imgBottomTrans, left, ui_pos_y-8+ui_y, 0, 0, 0, 1, 2, 0, null);	
				Graph.DrawImage(Applet.imgIconBtnBottom, left, move_y+ui_pos_y+ui_y, 0, 7, 0, 1, 2, 0, null);
			}		
			else if(m==1){
				move_y = 0;
				if(Applet.CheckChangeMove(19, 0, 5)) move_y-=Applet.move_tick;
				Graph.DrawImage(Applet.imgBottomTrans, left, ui_pos_y-8+ui_y, 0, 0, 0, 1, 2, 0, null);	
				Graph.DrawImage(Applet.imgIconBtnBottom, left, move_y+ui_pos_y+ui_y, 0, 8, 0, 1, 2, 0, null);
			}
			
		}		
		
	}
	public void Paint_Popup()
	{
		// The popup slides horizontally by PopupMoveTick during START and END; its text comes from
		// text page 2, filled by ChangePopup.
		int left = Graph.lcd_cw, bottom=Graph.lcd_ch+200;
		int moveval=0;
		if(popupState == POPUP_STATE_START) moveval = Applet.PopupMoveTick(75, 15, popupTick, 1);
		else if(popupState == POPUP_STATE_END) moveval = Applet.PopupMoveTick(75, 15, popupTick, 2);		
		left+=moveval;
		ClbTextData.SetTextIndex(2);
		ClbTextData.BeginOutlineText(0L, -16777216L, 1);
		if(popupType == POPUP_HEROSKILL_UPGRADE)
		{			
			Graph.DrawImage(Applet.imgStonePopup, left, bottom, 0, 0, 0, 1, 1, 0, null);	
			ClbTextData.DrawCurPageText(left, bottom-80, 1, 1, cons.TEXT_GAP_NORMAL+2, -1);
		}
		else
		{
			Graph.DrawImage(Applet.imgStonePopup, left, bottom, 0, 0, 0, 1, 1, 0, null);	
			ClbTextData.DrawCurPageText(left+50, bottom-100, 1, 1, cons.TEXT_GAP_NORMAL+2, -1);
		}
		if(popupType == POPUP_COSTUME_BUY || popupType == POPUP_COSTIME_THANKS)
		{
			// The costume icon frame is popup slot 1, the costume order.
			Graph.DrawImage(Applet.imgIconCostume, left-250, bottom-40, GetPopupParam(1), 0, 0, 1, 1, 0, null);
		}
		if(popupType == POPUP_COSTUME_BUY)
		{
			bottom+=150;
			// These three button positions match the popup buttons registered in TouchSetting.
			Applet.DrawBtnString(left-190, bottom, Applet.imgBtnComm, null, 7, 0, 
					LanguageGlobal.STR_SRC_CODE[40]+LanguageGlobal.STR_SRC_CODE[41], 16, 0, Applet.moveParam, 0);
			Applet.DrawBtnString(left+30, bottom, Applet.imgBtnComm, null, 4, 0, 
					LanguageGlobal.STR_SRC_WORD[3]+LanguageGlobal.STR_SRC_CODE[41], 16, 1, Applet.moveParam, 0);
			Applet.DrawBtnString(left+220, bottom, Applet.imgBtnComm, null, 1, 0, 
					LanguageGlobal.STR_SRC_WORD[28], 17, 0, 0, 0);			
		}
		else
			Applet.DrawBtnCommString(left, bottom+150, 3, 3, 17, 0, 0);
		
		ClbTextData.EndOutlineText();
		ClbTextData.SetTextIndex(0);
	}

//-----------------------------------------------------------------------
// Sub Render Main
	public void Paint_Date_EnemyInfo(int pos_x, int pos_y, int womanIndex, boolean bCurrentStage, int stageIndex)
	{
		// The bounds keep woman*40 + stage inside the per-woman tables.
		if(womanIndex < 0 || womanIndex >= 6) return;
		if(stageIndex < 0 || stageIndex >= 40) return;
		
		int enemyIndex = womanIndex*40+stageIndex;
		int moveval=pos_x+10;
		Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[28]+": "+def_det.charName_date[enemyIndex];
		Applet.DrawOutlineString(moveval, pos_y, 0, 1, -1L, -16777216L, Applet.tempString, 1);
		Applet.tempString =LanguageGlobal.STR_SRC_ETC_2[29]+": "+ def_det.charJob_date[enemyIndex];
		Applet.DrawOutlineString(moveval, pos_y+30, 0, 1, -1L, -16777216L, Applet.tempString, 1);
		// money
		if(def_det.dateCharData.npcData[womanIndex][stageIndex].GetMoney() > 0)
		{
			Applet.tempString = Applet.ConvertMoneyString(def_det.dateCharData.npcData[womanIndex][stageIndex].GetMoney(), 1);
			Applet.DrawOutlineString(pos_x-190, pos_y+165, 0, 1, -256L, -16777216L, Applet.tempString, 1);
		}
	}
	
	public void Paint_WomanCostume(int pos_x, int pos_y)
	{
		// Draws the costume overlay for womanCostumeIndex. An unlocked woman shows her name, level
		// (costume order+1) and the preview. An owned preview is drawn normally with the wear
		// mark, and the next unowned one is drawn in mode 3 with its caption plus extra text. A
		// locked woman is drawn in mode 3 with her unlock condition.
		int left=pos_x, bottom=pos_y,move_val;
		int open_cnt = Applet.themaManager.themaDet.GetWomanOpenOrder();
		byte costume_order = Applet.themaManager.themaDet.GetCostumeOrder(womanCostumeIndex);
		
		Graph.DrawImage(imgBoardCostume, left, bottom, 0, 0, 0, 1, 2, 0, null);
		
		// info
		if(womanCostumeIndex <= open_cnt)
		{
			Applet.DrawOutlineString(left-320, bottom-1000, 0, 1, -858470L, Applet.color_dark_outline, 
					LanguageGlobal.STR_SRC_NAME_WOMAN[womanCostumeIndex], 1, 4);
			
			if(womanCostumeSelect <= costume_order+1){
				// lv tag
				Graph.DrawImage(Applet.imgNumber_lv, left-310,bottom-965, 14, 0, 0, 0, 1, 0, null);
				Graph.DrawImage(Applet.imgNumber_lv, left-280, bottom-965, 
						Applet.themaManager.themaDet.GetCostumeOrder(womanCostumeIndex)+1, 0, 0, 0, 1, 0, null);
				
				// costume info
				PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
				Graph.FillRect_Ex(left, bottom-920, 668, 60, 1, 1, 0, Applet.gPixelOp);
				
				int idx = (womanCostumeIndex*6)+womanCostumeSelect;
				
				// Drawing is skipped when the name tables are missing or the index runs past them.
				if(def_det.costumeCapString == null || def_det.costumeNmae == null || idx >= def_det.costumeNmae.length) 
					;	
				else
				{
					Applet.tempString = def_det.costumeNmae[idx];

					Applet.DrawOutlineString(left-310, bottom-920, 0, 1, -256L, 0L, Applet.tempString, 2);
					move_val=ClbTextData.GetStringWidth(Applet.tempString);
					if(womanCostumeSelect > costume_order)
					{
						Applet.tempString = def_det.costumeCapString[(womanCostumeIndex*6)+womanCostumeSelect];
						Applet.tempString+=LanguageGlobal.STR_SRC_ETC_2[5];
					}
					else
						Applet.tempString = def_det.costumeCapString[(womanCostumeIndex*6)+costume_order];
					Applet.DrawOutlineString(left-280+move_val, bottom-920, 0, 1, -1, 0, Applet.tempString, 2);						
				}
				
				// draw char
				if(womanCostumeSelect <= costume_order)
				{
					def_det.Draw_direct(curCostumeChar, left-100, bottom-145);
					
					Graph.DrawImage(imgCostumeWearMark, pos_x+270, bottom-953, 0, 0, 0, 1, 0, 0, null);
				}
				else
				{
					def_det.Draw_direct(curCostumeChar, left-100, bottom-145, 3, Graph.ALPHA_MAX,
							-16777216L);
				}
			}
			else
			{
				// draw char
				def_det.Draw_direct(curCostumeChar, left-100, bottom-145);
			}
		}
		else
		{
			def_det.Draw_direct(curCostumeChar, left-100, bottom-145, 3, Graph.ALPHA_MAX,
					-16777216L);

			// costume info
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex(left, pos_y+120-1120, 668, 60, 1, 1, 0, Applet.gPixelOp);

			// open condition
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[62], def_det.woman_open_storyIndex[womanCostumeIndex]);

			Applet.DrawOutlineString(left-310, pos_y+120-1120, 0, 1, -1, 0, Applet.tempString, 2);

			Graph.DrawImage(Applet.imgLightLineHorz, left, pos_y+90-1120, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgLightLineHorz, left, pos_y+150-1120, 0, 0, 0, 1, 1, 0, null);
		}
		
		// list
		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
		// Locked women, those above the open order, are drawn through PixelOp mode 6 with a lock
		// icon, and the selected woman is raised 10 pixels.
		for(int c=0; c<6; c++)
		{
			left = pos_x-275+(c*110);
			bottom = pos_y-60;

			if(c ==womanCostumeIndex){
				bottom-=10;
			}
			if(Applet.move_tick < 0 && Applet.moveValue == 14 && Applet.moveParam == c){
				bottom += (Applet.move_tick*2);
			}
			if(c <= open_cnt)
			{
				Graph.DrawImage(Applet.imgAssistIcon, left, bottom, 0, c, 0, 1, 1, 0, null);
			}
			else
			{
				Graph.DrawImage(Applet.imgAssistIcon, left, bottom, 0, c, 0, 1, 1, 0,
						Applet.gPixelOp);
				Graph.DrawImage(Applet.imgKeyLockIcon, left, bottom, 0, 0, 0, 1, 1, 0, null);
			}
		}
		PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
		left = pos_x+250;
		bottom = pos_y-750;
		for(int c=0; c<6; c++)
		{
			move_val=0;
			// Costume buttons have plain frames only for owned costumes, and plain icons for owned
			// costumes and the next one. The selected costume gets an arrow and shifts 20 pixels
			// left.
			if(c == womanCostumeSelect && womanCostumeIndex <= open_cnt)
			{
				move_val=-20;
				Applet.DrawMoveArrow(4, left+50, bottom, 1);
			}
			if(Applet.move_tick < 0 && Applet.moveValue == 15 && Applet.moveParam == c){
				move_val += (Applet.move_tick*2);
			}
			Graph.DrawImage(Applet.imgBtnStageDet, left+move_val, bottom, 0, 0, 0, 1, 1, 0,
					(womanCostumeIndex <= open_cnt && c <= costume_order ? null : Applet.gPixelOp));
			Graph.DrawImage(Applet.imgIconCostume, left+move_val, bottom, c, 0, 0, 1, 1, 0,
					(womanCostumeIndex <= open_cnt && c <= costume_order+1 ? null : Applet.gPixelOp));
			
			bottom+=100;
		}
		
		// CLR Button
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_light, pos_x+310, pos_y-1070, 0, 0, 0, 1, 1, 
				0, null, 17, 0, 0, 0);
	}
	public void Paint_HeroInfo(int pos_x, int pos_y)
	{
		// Draws the hero overlay: portrait, level, and one row per record. Each row shows its
		// text, the coin cost of the next step and a plus button, or a max button once the record
		// reaches 10.
		int left=pos_x, bottom=pos_y;

		Graph.DrawImage(imgBoardCostume, left, bottom, 0, 0, 0, 1, 2, 0, null);

		Draw_StirngTitleDeco(left, bottom-960, null, false);
		Graph.DrawImage(imgHero, left-170, bottom-145, 0, 0, 0, 1, 2, 0, null);
		Applet.DrawOutlineString(left-240, bottom-958, 1, 1, -858470L, Applet.color_dark_outline, 
				LanguageGlobal.STR_SRC_NAME_WOMAN[6], 1, 4);
		
		Graph.DrawImage(Applet.imgNumber_lv, left-180,bottom-958, 14, 0, 0, 0, 1, 0, null);
		Graph.DrawNum(Applet.imgNumber_lv, left-151, bottom-958, 0, def.defaultHeroData.GetLevel(), 0, 1, -2, false);
		// 능력치 목록
		bottom-=1030;
		Applet.DrawCommonPopup(left+140, bottom, 380, 1025, 1, 0, 1, -1, -1, 1, null, null);
		
		left+=140;
		bottom+=75;
		left-=130;
		PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
		int heroRecord=0;
		// DrawCommonPopup leaves its navy fill colour set, and the rows' text is drawn in the current
		// colour, so it would be navy on navy; start the rows in white.
		Graph.SetColor(0xffffffff);
		for(int c=0; c<17; c++)
		{
			heroRecord = Applet.themaManager.themaDet.GetGosRecord(c);
			Graph.SetColor(0xffffffff);
			
			ClbTextData.SetFont(2);
			Graph.FillRect_Ex(left-38, bottom, 335, 50, 0, 1, 0, Applet.gPixelOp);
			
			// Rows above 0 show the record count under the text, so the text moves up 8 pixels.
			if(heroRecord < 10)
			{
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[4], 
						def_det.gosRecordName[c], def_det.gosRecordStepCoin[c][heroRecord]);
				
				if(heroRecord == 0) 
					ClbTextData.DrawString(Applet.tempString, left-5, bottom, 0, 1, 0, -1, 0);
					
				else 
				{
					ClbTextData.DrawString(Applet.tempString, left-5, bottom-8, 0, 1, 0, -1, 0);

					Graph.SetColor(-39424);
					Graph.DRAWSTRING(left-5, bottom+12, 0, 1, "( "+heroRecord+LanguageGlobal.STR_SRC_QUEST[13]+" )");
				}
				
				Graph.DrawImage(Applet.imgIconShopSm, left+185, bottom-8, 0, 1, 0, 1, 1, 0, null);

				// The next-step cost is read from gosRecordNextStepCoin by record, the same table
				// InputKey charges.
				Graph.DrawNum(Applet.imgNumber_Micro, left+185, bottom+12, 0,
						def_det.gosRecordNextStepCoin[heroRecord], 1, 1, -2, false);
				
				Applet.DrawImageScaleByMoveTick(Applet.imgBtnWoodPlus, left+250, bottom, 0, 0, 0, 1, 1, 
						0, null, 1, Applet.moveParam, c , 0);	
			}
			else
			{
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[4], 
						def_det.gosRecordName[c], def_det.gosRecordStepCoin[c][10]);
				ClbTextData.DrawString(Applet.tempString, left-5, bottom-8, 0, 1, 0, -1, 0);

				Graph.SetColor(-39424);
				Graph.DRAWSTRING(left-5, bottom+12, 0, 1, "( 10"+LanguageGlobal.STR_SRC_QUEST[13]+" )");
				
				Applet.DrawImageScaleByMoveTick(imgHeroBtnMax, left+250, bottom, 0, 0, 0, 1, 1, 
						0, null, 1, Applet.moveParam, c, 0);
				
				Applet.DrawOutlineString(left+249, bottom+2, 1, 1, -14153728L, -78696L, 
						LanguageGlobal.STR_SRC_ETC_2[48], 1, 3);
			}
			
			bottom+=55;
		}

		ClbTextData.SetFont(3);
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_light, pos_x+310, pos_y-1070, 0, 0, 0, 1, 1, 
				0, null, 17, 0, 0, 0);
	}
	public void Paint_Request(int pos_x,int pos_y)
	{
		// Draws the request board. Below progress 30 it shows a locked notice; otherwise it shows
		// the clipped invite list, a success summary, the request popup and the intro NPC.
		int pos_val=0, listmax = Applet.inviteData_det.GetInviteListCnt();
		Graph.DrawImage(imgBoardRequest, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);
		if(Applet.themaManager.themaDet.GetData(0) < 30)
		{
			Draw_MultyLineStirngTitleDeco(pos_x, pos_y+830, LanguageGlobal.STR_SRC_ETC_2[63], true);
			Graph.DrawImage(imgLock, pos_x-310, pos_y+770, 0, 0, 0, 1, 1, 0, null);	
		}
		else
		{
			if(listmax > 0)
			{
				Graph.SetClip(pos_x-335, Graph.lcd_ch-390, 670, 826, 0, 0);

				// While store_list_pos_y is set (TouchClick stores it), the list is drawn from
				// that stored offset; otherwise it follows the live drag of touch area 0.
				pos_val = Applet.inviteData_det.store_list_pos_y == 0 ? Applet.inviteData_det.list_start_y+
						TouchScreen.mTouchArea[0].touchDragMove.y : Applet.inviteData_det.list_start_y+Applet.inviteData_det.store_list_pos_y;
				byte diff=0, stage=0;
				for(int i=0; i<listmax; i++)
				{
					short enemyIndex = Applet.inviteData_det.inviteData[i].GetEnemyIndex();

					diff = Applet.inviteData_det.inviteData[i].GetDifficult();
					stage = Applet.inviteData_det.inviteData[i].GetDiffIndex();

					// diff and stage are clamped to 0..4 and 0..11, so the reward table (three
					// entries per difficulty) and the GosMission lookups stay in range.
					if(diff < 0 || diff >= 5) diff = 0;
					if(stage < 0 || stage >= 12) stage = 0;

					Applet.gPixelOp.kind = 0;
					// The selected invite bar is tinted through PixelOp mode 4.
					if(i == Applet.inviteData_det.curSelect)
					{
						PixelOp.set(Applet.gPixelOp, 4, 60, -65536L);
					}
					Graph.DrawImage(imgRequestBar, pos_x, pos_val, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
					Graph.DrawNum(Applet.imgNumber_Aura, pos_x-315,pos_val-52, 0, i+1, 0, 1, -7, false);

					// 보상
					Applet.DrawCompensationIcon(pos_x-300+35, pos_val+10,
							InviteBox_Det.compensation_allin[diff*3], InviteBox_Det.compensation_allin[diff*3+1], 
							InviteBox_Det.compensation_allin[diff*3+2],
							0, 35, 1, 1, -4, Applet.imgNumber_Lv_Yellow);
					Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[64]+": "+def_det.charJob_detect[enemyIndex]+LanguageGlobal.STR_SRC_ETC_2[37];
					Applet.DrawOutlineString(pos_x+30, pos_val-45, 1, 1, -256L, -16777216L, 
							Applet.tempString, 2);
					Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[28]+": "+def_det.charName_detect[enemyIndex];
					Applet.DrawOutlineString(pos_x+30, pos_val-20, 1, 1, -1L, -16777216L, 
							Applet.tempString, 2);

					// mission
					Graph.SetColor(-16720129);
					ClbTextData.SetFont(3);

					int missionCnt = GosMission.GetMissionCnt(diff, stage);
					for(int c=0; c<missionCnt; c++)
					{
						Applet.tempString = GosMission.GetMissionStringByOrder(GosMission.GetMissionKind(diff, stage, c),
								Applet.inviteData_det.inviteData[i].GetDiffValues(c), false);
						// Mission lines are spaced 27 pixels apart and shifted up 6 pixels per
						// line so the block stays centred on the bar.
						Graph.DRAWSTRING(pos_x+30, pos_val+20-(missionCnt*6)+(c*27), 1, 1, Applet.tempString);
					}
					ClbTextData.SetFont(3);

					if(Applet.inviteData_det.inviteData[i].GetSuccess() > 0)
					{
						Graph.DrawImage(Applet.imgMissionCheckIcon, pos_x+245, pos_val, 0, 4, 0, 1, 1, 0, null);
					}

					pos_val+=Applet.inviteData_det.list_contents_height;
				}

				Graph.ResetClip();
			}

			// scroll bar
			TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);

			{
				PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);

				int move_x = pos_x-160, move_y = pos_y+50;
				Applet.DrawRoundTextRectHorz(move_x, move_y, 340, 1, 1, Applet.gPixelOp);
				// Shows CheckSuccessAll against 20 and, when it is positive, GetClearTotalCnt.
				Applet.tempString="$w\uc131\uacf5:$y"+Applet.inviteData_det.CheckSuccessAll()+"/20";
				if(Applet.inviteData_det.GetClearTotalCnt() > 0)
				{
					Applet.tempString += "  $w\ucd1d:$s"+Applet.inviteData_det.GetClearTotalCnt()+
							"\ud68c\uc131\uacf5";
				}
				ClbTextData.DrawString(Applet.tempString, move_x, move_y, 1, 1, 0, -1, 0);
			}
			
			// popup
			if(requestPopupTick != 0)
			{
				short enemyIndex = Applet.inviteData_det.curInviteData.GetEnemyIndex();
				
				int left=pos_x, bottom;
				int moveval=0;
				
				// The closing slide uses requestPopupTick+15, so a negated tick of -15 maps to 0
				// and runs up to 15.
				if(requestPopupTick > 0) moveval = Applet.PopupMoveTick(75, 15, requestPopupTick, 1);
				else moveval = Applet.PopupMoveTick(75, 15, requestPopupTick+15, 2);

				left+=moveval;
				
				// dark
				PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
				Graph.FillRect_Ex(pos_x, pos_y+90, 666, 878, 1, 0, 0, Applet.gPixelOp);
				
				// bg
				Graph.SetClip(left, Graph.lcd_ch, 670, 908, 1, 1);
				Graph.DrawImage(imgBrickWall, left, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgDecoLine, left, Graph.lcd_ch-195, 0, 0, 0, 1, 1, 2, null);
				Graph.DrawImage(imgDecoLine, left, Graph.lcd_ch+195, 0, 0, 0, 1, 1, 0, null);
				PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
				Graph.FillRect_Ex(left-120, Graph.lcd_ch-108, 566, 135, 0, 0, 0, Applet.gPixelOp);
			
				// char	
				Graph.DrawImage(imgWantedPaper, left-210, Graph.lcd_ch-10, 0, 0, 0, 1, 1, 0, null);
				Graph.SetClip(left-213, Graph.lcd_ch-14, 180, 275, 1, 1);				
				def_det.Draw_face(curOtherChar, left-220, Graph.lcd_ch-30);
				Graph.ResetClip();
				
				if(Applet.inviteData_det.curInviteData.GetSuccess() > 0)
				{
					Graph.DrawImage(imgSignRestrict, left-260, Graph.lcd_ch-125, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgMissionCheckIcon, left-90, Graph.lcd_ch+110, 0, 4, 0, 1, 1, 0, null);
				}
				
				// info
				bottom = Graph.lcd_ch-80;
				Graph.SetColor(-1);
				ClbTextData.SetFont(4);

				Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[28]+": "+def_det.charName_detect[enemyIndex];
				ClbTextData.DrawString_Simple(Applet.tempString, left-60, bottom, 0, 0);
				Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[29]+": "+def_det.charJob_detect[enemyIndex];
				ClbTextData.DrawString_Simple(Applet.tempString, left-60, bottom+40, 0, 0);
				ClbTextData.SetFont(3);
				// The accept button is drawn only for an invite whose GetSuccess is 0.
				if(Applet.inviteData_det.curInviteData.GetSuccess() == 0){					
					Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, left+80, Graph.lcd_ch+110, 0, 7, 0, 1, 1, 
							0, null, 16, 0, 0, 0);
					Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnCommDet, left+80, Graph.lcd_ch+110, 6, 0, 0, 1, 1, 
							0, null, 16, 0, 0, 0);

				}
				
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, 0, left+280, Graph.lcd_ch+110, 0, 100, 100, 0, 
						0, 0, 0, 0L);

				Graph.ResetClip();
			}
			if(requestInitStep > 1){
				
				int left=Graph.lcd_w-200, bottom = Graph.lcd_h+50;
				
				// The NPC slides in 40 pixels per frame during step 2 and out during step 4. Its
				// speech balloon shows only at step 3, with one of two texts chosen by
				// GetRequestRunWeek.
				if(requestInitStep == 2) left+= ((10-requestInitTick)*40);
				else if(requestInitStep == 4) left+= (requestInitTick*40);
				
				// bg
				PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

				Graph.SetClip(0, Graph.lcd_h-202, Graph.lcd_w, 600, 0, 2);
				// npc
				def_det.Draw_direct(1, left, bottom);
				
				Graph.ResetClip();
				
				// Message window
				if(requestInitStep == 3)
				{
					left-=220;
					Graph.DrawImageScale(Applet.imgSpeechBalloon, left, bottom-690, 0, 0, 0, 140, 130, 1, 1, 0, 0, null);
					if(Applet.inviteData_det.GetRequestRunWeek() != 0){
						Applet.DrawOutlineString(left, bottom-700, 1, 1, -1, 0, LanguageGlobal.STR_SRC_ETC_2[66], 2);
					}
					else
					{
						Applet.DrawOutlineString(left, bottom-700, 1, 1, -1, 0, LanguageGlobal.STR_SRC_ETC_2[67], 2);
					}
				}
			}
		}	
		
		
	}
	public void Paint_Detect(int pos_x,int pos_y)
	{

		// Draws the detect board. The map tile comes from the page. During the first-visit intro
		// and the new-enemy reveal, the map, buttons and popup are animated; otherwise the wanted
		// paper, enemy info and page arrows are shown.
		int val = Applet.themaManager.themaDet.GetData(0);
		int startstep = curCat[curTab]*5;
		int index = startstep+(curSelect[curTab]>=0 ? curSelect[curTab] : 0);
		int left=0, top=0;

		Graph.DrawImage(imgBoardDetect, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);

		// Below progress 30, val is -1, which makes val-30 negative, so any stage buttons drawn
		// are all greyed.
		if(Applet.themaManager.themaDet.GetData(0) < 30) val = -1;

		// 지도 타일 위치
		int tile = startstep/60; if(tile > 7) tile = 7;
		// One map tile covers 60 stages (12 pages of five) and is capped at tile 7; page 25 starts
		// at 125 and uses tile 2.
		if(tile == 0 ) {left=pos_x-130;top=pos_y+180;}
		else if(tile == 1) {left=pos_x-290;top=pos_y+160;}
		else if(tile == 2) {left=pos_x-290;top=pos_y+280;}
		else if(tile == 3) {left=pos_x-250;top=pos_y+250;}
		else if(tile == 4) {left=pos_x-260;top=pos_y+350;}
		else if(tile == 5) {left=pos_x-260;top=pos_y+410;}
		else if(tile == 6) {left=pos_x-280;top=pos_y+370;}
		else if(tile == 7) {left=pos_x-200;top=pos_y+200;}
		
		// Map타일 이동
		if(detectInitStep > 0)
		{
			int act_x=0, act_y=0;
			if(tile == 0)  	{act_x=left-90;act_y=top+60;}
			else if(tile == 1) {act_x=left;act_y=top+100;}
			else if(tile == 2) {act_x=left+20;act_y=top-160;}
			else if(tile == 3) {act_x=left;act_y=top-100;}
			else if(tile == 4) {act_x=left;act_y=top-100;}
			else if(tile == 5) {act_x=left;act_y=top-100;}
			else if(tile == 6) {act_x=left;act_y=top-100;}
			else if(tile == 7) {act_x=left;act_y=top-100;}

			// Step 1 holds the map at the start offset. Step 2 moves it a tenth of the distance
			// per frame, so tile 0 moves 9 pixels a frame across 90 pixels.
			if(detectInitStep == 1){
				left=act_x; top=act_y;
			}
			else if(detectInitStep == 2){
				left=(left-act_x)/10 *detectInitTick+act_x; 
				top=(top-act_y)/10 * detectInitTick+act_y;
			}

			Graph.DrawImage(imgMap, left, top, 0, tile, 0, 0, 0, 0, null);
			Paint_Detect_Arrow(left, top, curCat[curTab], false);

			if(detectInitStep == 1)
			{
				Draw_StirngTitleDeco(pos_x, pos_y+160, def_det.enemyCity_Name[index/5], false);
			}
			else
			{
				Paint_Detect_Btns(pos_x-240, pos_y+850+(10-detectInitTick)*4, startstep, val-30);
			}
		}
		else if(detectNewStep > 0)
		{
			Graph.DrawImage(imgMap, left, top, 0, tile, 0, 0, 0, 0, null);
			Paint_Detect_Arrow(left, top, curCat[curTab], true);

			Paint_Detect_Btns(pos_x-240, pos_y+850, startstep, val-30);

			if(detectNewStep > 1)
			{
				Applet.gPixelOp.kind=0;

				// Step 2 grows the popup from 0 at tick 0 to 100 at tick 10, and step 5 fades it
				// by 30 alpha per frame.
				int scale = 100;
				if(detectNewStep == 2){
					scale = 100 - ((10-detectNewTick)*10);					
				}
				else{					
					if(detectNewStep >= 5)
					{
						if(detectNewStep == 5)PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(detectNewTick*30), -16777216L);
						else PixelOp.set(Applet.gPixelOp, 1, 0, -16777216L);
					}
				}

				// draw popup
				if(detectNewStep == 6){
					int act_x = pos_x-100;int act_y = pos_y+400;

					// Step 6 moves the wanted paper from (pos_x-100, pos_y+400) to (pos_x-212,
					// pos_y+255) over 10 frames.
					act_x=(pos_x-212-act_x)/10 * detectNewTick+act_x;
					act_y=(pos_y+255-act_y)/10 * detectNewTick+act_y;

					Graph.DrawImage(imgWantedPaper, act_x, act_y, 0, 0, 0, 1, 1, 0, null);

					Paint_Detect_Enemy(act_x, act_y, index+30, curOtherChar);
				}
				else if(detectNewStep < 6)
				{
					Graph.DrawImageScale(imgEnemyIntroPopup, pos_x, pos_y+500+5, 0, 0, 0, scale, scale, 1, 1, 0, 0,
							Applet.gPixelOp);
					if(scale >= 100)
					{
						int paper_x = pos_x-110;
						Graph.DrawImage(imgWantedPaper, paper_x, pos_y+500, 0, 0, 0, 1, 1, 0, null);

						Graph.SetClip(paper_x-3, pos_y+500-4, 180, 275, 1, 1);				
						def_det.Draw_face(curOtherChar, paper_x-10, pos_y+500-20);
						Graph.ResetClip();	

						// info (한 글자씩 출력)
						Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[28]+": "+def_det.charName_detect[index];
						int len = Applet.tempString.length();
						// Typewriter effect. The name shows detectNewSubTick characters while
						// sub-step 0 runs and all of them afterwards. The job line does the same
						// in sub-step 1, and the money appears from sub-step 2.
						int cnt = (detectNewSub != 0 || detectNewSubTick >= len) ? len : detectNewSubTick;

						ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
						ClbTextData.DrawString(Applet.tempString, paper_x+110, pos_y+500-15, 0, 1, 0, cnt, 0);
						ClbTextData.EndOutlineText();

						if(detectNewSub >= 1){
							Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[29]+": "+def_det.charJob_detect[index];
							len = Applet.tempString.length();
							cnt = (detectNewSub != 1 || detectNewSubTick >= len) ? len : detectNewSubTick;
							ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
							ClbTextData.DrawString(Applet.tempString, paper_x+110, pos_y+500+15, 0, 1, 0, cnt, 0);
							ClbTextData.EndOutlineText();
						}
						if(detectNewSub >= 2)
						{
							Applet.tempString = 
									Applet.ConvertMoneyString(def_det.mainCharData.npcData[index+30].GetMoney(), 1);
							Applet.DrawOutlineString(paper_x-100, pos_y+500+165, 0, 1, -256L, 
									-16777216L, Applet.tempString, 1, 4);
						}
					}
				}
			}
		}
		else
		{
			Graph.DrawImage(imgMap, left, top, 0, tile, 0, 0, 0, 0, null);

			int paper_x=pos_x-215, paper_y=pos_y+255;
			Graph.DrawImage(imgWantedPaper, paper_x+2, paper_y+4, 0, 0, 0, 1, 1, 0, null);

			if( Applet.themaManager.themaDet.GetData(0) >= 30)
			{
				// Stages within progress show the enemy face, info and city marker; later stages
				// leave the paper empty.
				if( (index+30) <= val )
				{
					Paint_Detect_Enemy(paper_x, paper_y, index, curOtherChar);				
					Paint_Detect_EnemyInfo(paper_x+105, paper_y-130, curOtherChar, true, index);
					Paint_Detect_Arrow(left, top, index/5, true);
				}

				Paint_Detect_Btns(pos_x-240, pos_y+850, startstep, val-30);
				// arrow
				int arrow_y = pos_y+620;
				if(curCat[curTab] > 0)
				{
					Applet.DrawMoveArrow(4, pos_x-280, arrow_y, 0);
				}	
				// The forward arrow follows the same limits InputKey uses for paging.
				if( ((curCat[curTab]+1)*5)+30 <= (Applet.themaManager.themaDet.GetData(0)) && 
						((curCat[curTab]+1)*5)+30 < 510)
					Applet.DrawMoveArrow(3, pos_x+280, arrow_y, 0);				
			}
			else
			{
				Draw_MultyLineStirngTitleDeco(pos_x, pos_y+830, LanguageGlobal.STR_SRC_ETC_2[61], true);
				Graph.DrawImage(imgLock, pos_x-310, pos_y+770, 0, 0, 0, 1, 1, 0, null);	
			}
		}
	}
	public void Paint_Detect_Enemy(int pos_x, int pos_y, int enemy_index, int npc_index)
	{
		// Draws the enemy face clipped to the wanted paper, and adds imgSignRestrict for stages
		// strictly before progress.
		Graph.SetClip(pos_x, pos_y, 178, 275, 1, 1);				
		def_det.Draw_face(npc_index, pos_x-10, pos_y-20);
		Graph.ResetClip();

		if( (enemy_index+30) < Applet.themaManager.themaDet.GetData(0))
		{
			Graph.DrawImage(imgSignRestrict, pos_x-50, pos_y-110, 0, 0, 0, 1, 1, 0, null);
		}
	}
	public void Paint_Detect_EnemyInfo(int pos_x, int pos_y, int npc_index, boolean bCurrentStage, int stageIndex)
	{
		// stageIndex counts from the first detect stage, so the money lookup adds 30 to reach
		// mainCharData.
		Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[28]+": "+def_det.charName_detect[stageIndex];
		Applet.DrawOutlineString(pos_x+10, pos_y, 0, 1, -1L, -16777216L, Applet.tempString, 1);
		Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[29]+": "+def_det.charJob_detect[stageIndex];
		Applet.DrawOutlineString(pos_x+10, pos_y+30, 0, 1, -1L, -16777216L, Applet.tempString, 1);
		// money
		if(def_det.mainCharData.npcData[30+stageIndex].GetMoney() > 0)
		{
			Applet.tempString = 
					Applet.ConvertMoneyString(def_det.mainCharData.npcData[30+stageIndex].GetMoney(), 1);
			Applet.DrawOutlineString(pos_x+10, pos_y+60, 0, 1, -256L, -16777216L, Applet.tempString, 1, 4);
		}
	}
	public void Paint_Detect_Btns(int pos_x,int pos_y,int p1,int sptage)
	{
		// p1 is the page's first stage and sptage the progress stage, both counted from 30.
		// Earlier stages use frame 0 and the progress stage frame 1; later ones are greyed through
		// mode 6 and numbered in grey. Labels are 30+p1+c+1, so p1 15 slot 2 shows 48.
		int scale=0,val=0;
		int bottom=pos_y;
		for(int c=0; c<5; c++)
		{
			// A pressed button is drawn at 100 minus twice move_tick percent, the id-16 press
			// started by InputKey.
			if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == c)
				scale = -Applet.move_tick*2+100;
			else scale = 100;

			bottom = pos_y;

			Applet.gPixelOp.kind=0;
			if(p1+c < sptage) val=0;
			else 
			{
				val = (p1+c == sptage ? 1 : 0);
				if(p1+c > sptage)PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			}
			if((c == curSelect[curTab]) && sptage >= 0)
			{
				Applet.DrawMoveArrow(5, pos_x+(c*120), pos_y+50, 1);
				bottom-=15;
			}
			Graph.DrawImageScale(Applet.imgBtnStageDet, pos_x+(c*120), bottom, 0, val, 0, scale, scale, 1, 1, 0, 0,
					Applet.gPixelOp);

			if(p1+c <= sptage)
				Graph.DrawNum(Applet.imgNumber_Stage, pos_x+(c*120), bottom-5, 0,
						30+p1+c+1, 1, 1, -3, false);
			else
				Graph.DrawNum(Applet.imgNumber_Gray, pos_x+(c*120), bottom-5, 0,
						30+p1+c+1, 1, 1, -2, false);

		}
	}
	public void Paint_Detect_Arrow( int pos_x,  int pos_y,  int select_index, boolean bOutlineName){
		
		// select_index is the page, and city data stops at 95, so later pages reuse the last city.
		// enemyCity_Offset holds one x,y pair per city.
		int index = 95; if(select_index <= index) index = select_index;

		int val = pos_x+def_det.enemyCity_Offset[index*2];
		Applet.DrawOutlineString(val, pos_y+def_det.enemyCity_Offset[index*2+1]-40,
				1, 1, -858470L, Applet.color_dark_outline, LanguageGlobal.STR_SRC_CITY_NAME[index], 2, 4);
		
		if(detectInitStep <= 0 && detectNewStep <= 0)
		{			
			Graph.DrawImage(imgCityTarget, pos_x+def_det.enemyCity_Offset[index*2], 
					pos_y+def_det.enemyCity_Offset[index*2+1], 0, 0, 0, 1, 1, 0, null);
			// Idle pulse: for the first 20 of every 60 frames, a copy grows 4 percent and fades 15
			// alpha per frame; frame 10 is drawn at 140 percent with ALPHA_MAX-150.
			if(tick%60 < 20)
			{
				int scale = 100+((tick%60)*4);	

				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(tick%60)*15, -16777216L);
				Graph.DrawImageScale(imgCityTarget, pos_x+def_det.enemyCity_Offset[index*2], 
						pos_y+def_det.enemyCity_Offset[index*2+1], 0, 0, 0, scale, scale, 1, 1, 0, 0,
						Applet.gPixelOp);
			}
		}
		else
		{
			Applet.gPixelOp.kind=0;
			
			// During the sequences the marker pulses every 20 frames, shrinking from 200 percent
			// towards 110 while alpha rises 25 per frame.
			int scale = 100;
			if(tick%20 < 10)
			{
				scale = 100+((10-(tick%20))*10);
				PixelOp.set(Applet.gPixelOp, 1, (tick%20)*25, -16777216L);	
			}
			Graph.DrawImageScale(imgCityTarget, pos_x+def_det.enemyCity_Offset[index*2], 
					pos_y+def_det.enemyCity_Offset[index*2+1], 0, 0, 0, scale, scale, 1, 1, 0, 0,
					Applet.gPixelOp);
			
		}
	}
	public void Paint_Story(int pos_x,int pos_y)
	{
		// Draws the story board: the stage background and enemy bust, or a mode-3 bust with "?"
		// for stages beyond progress, then the page prologue, three stage buttons and page arrows.
		// While the story intro runs, a wood popup with the prologue text is shown instead.
		int index = Applet.themaManager.themaDet.GetData(0);
		int startstep = curCat[curTab]*3;
		int detectstep = startstep + (curSelect[curTab]>=0 ? curSelect[curTab] : 0);

		Graph.DrawImage(imgBoardStory, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);

		if(storyInitStep == 0)
		{
			Graph.SetClip(pos_x, pos_y+480, 666, 450, 1, 1);
			Graph.DrawImage(imgStoryBack, pos_x, pos_y+705, 0, 0, 0, 1, 2, 0, null);

			if (index >= detectstep)
			{
				def_det.Draw_Bust(curOtherChar, pos_x+100, pos_y+705);

				if(def_det.mainCharData.npcData[detectstep].GetMoney() <= 0)
					Graph.DrawImage(imgSignRestrict, pos_x+270, pos_y+660, 0, 0, 0, 1, 1, 0, null);
				
				Graph.ResetClip();

				Applet.tempString = def_det.charName_story[detectstep]+" ("+def_det.charJob_story[detectstep]+")";
				Applet.DrawOutlineString(pos_x-310, pos_y+280, 0, 1, -1, -16777216L, Applet.tempString, 2);

				if(def_det.mainCharData.npcData[detectstep].GetMoney() > 0)
				{
					Applet.tempString = 
							Applet.ConvertMoneyString(def_det.mainCharData.npcData[detectstep].GetMoney(), 1);
					Applet.DrawOutlineString(pos_x+310, pos_y+280, 2, 1, -256L, -16777216L, Applet.tempString, 2);
				}

				// The button with id 1 appears only when the whole page is within progress, the
				// same test InputKey applies.
				if(index >= (startstep+3))
					Applet.DrawImageScaleByMoveTick(imgBtnStoryPlay, pos_x-280, pos_y+660, 0, 0, 0, 1, 1, 0, null, 
							1, 0, 0, 0);
			}
			else
			{
				PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, -16777216L);
				def_det.Draw_Bust(curOtherChar, pos_x, pos_y+705, Applet.gPixelOp);

				Applet.DrawOutlineString(pos_x, pos_y+630, 1, 1, -1, -16777216L, "?", 2, 4);
				Graph.ResetClip();
			}
			Draw_StirngTitleDeco(pos_x, pos_y+180, def_det.story_prologue[this.curCat[this.curTab]], false);			

			int left=0, bottom = pos_y + 840;
			Graph.SetClip(pos_x, pos_y+430, 666, 800, 1, 1);				
			for(int c=0; c<Graph.lcd_w; c+=30)
			{
				Graph.DrawImage(imgHorzLine, c, pos_y+256, 0, 0, 0, 0, 1, 0, null);
				Graph.DrawImage(imgHorzLine, c, pos_y+256+448, 0, 1, 0, 0, 1, 0, null);
			}
			Graph.ResetClip();

			left=pos_x-150;
			int moveval=100, val=0;

			for(int i=0; i<3; i++)
			{
				if( Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i)
					moveval = -Applet.move_tick*2+100;
				else moveval = 100;

				Applet.gPixelOp.kind=0;
				// Cleared slots use frame 0, the progress slot frame 1, and later slots frame 1
				// greyed through mode 6.
				if(startstep+i < index) val=0;
				else 
				{
					if(startstep+i > index)PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
					val = 1;
				}

				bottom = pos_y+840;
				if(i == curSelect[curTab])
				{
					Applet.DrawMoveArrow(5, left, bottom+50, 1);
					bottom-=15;
				}

				Graph.DrawImageScale(Applet.imgBtnStageDet, left, bottom, 0, val, 0, moveval, moveval, 1, 1, 0, 0,
						Applet.gPixelOp);

				if(startstep+i <= index)	
					Graph.DrawNum(Applet.imgNumber_Stage, left, bottom-5, 0,
						startstep+1+i, 1, 1, -3, false);
				else
					Graph.DrawNum(Applet.imgNumber_Gray, left, bottom-5, 0,
							startstep+1+i, 1, 1, -2, false);

				left+=150;
			}

			if(this.curCat[this.curTab] > 0)
				Applet.DrawMoveArrow(4, pos_x-280, pos_y+840, 0);

			if ((curCat[curTab]+1)*3 <= index && (curCat[curTab]+1)*3 < 30)
				Applet.DrawMoveArrow(3, pos_x+280, pos_y+840, 0);
		}
		else
		{
			int bottom = 0;

			// The intro popup moves 60 pixels per frame: step 1 shrinks the offset from 300 to 0
			// and step 3 grows it back. The text is drawn only at offset 0.
			if(storyInitStep == 1 && storyInitTick < 5)
				bottom = ((5-storyInitTick)*60);
			else if(storyInitStep == 3)
			{
				if(storyInitTick < 5)
				{
					bottom = (storyInitTick)*60;
				}
				else bottom = 0;
			}

			Applet.DrawWoodCommonPopup(pos_x, pos_y+500, 600-bottom, 1, 1, 0);
			bottom/=2;
			Applet.DrawTitleBandString(pos_x, pos_y+250+bottom, 2, LanguageGlobal.STR_SRC_ETC_2[60]);

			if(bottom == 0)
			{
				Applet.DrawOutlineString(pos_x, pos_y+420+bottom, 1, 1, 0xFFFFFF00, 0, 
						def_det.story_prologue[this.curCat[this.curTab]], 2, 5);

				// The long prologue text sits 10 entries after the page titles and is clamped to
				// the end of the table.
				int idx = this.curCat[this.curTab]+10;
				if(idx >= def_det.story_prologue.length ) {idx = def_det.story_prologue.length-1;}
				ClbTextData.SetFont(4);
				ClbTextData.WordWrapingPage(def_det.story_prologue[idx], 540, 300, cons.TEXT_GAP_LARGY , 0);
				Graph.SetColor(-1);
				ClbTextData.DrawCurPageText(pos_x, pos_y+500, 1, 1, cons.TEXT_GAP_LARGY, -1);
				ClbTextData.SetFont(3);
					
			}

			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, pos_x, pos_y+730-bottom, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			
			Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnCommDet, pos_x, pos_y+730-bottom, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
		}
	}
	public void Paint_Date(int pos_x, int pos_y)
	{
		// Draws the date board for the selected woman. An unlocked woman shows her character,
		// name, level, costume and wear mark; a locked one shows a silhouette with the unlock
		// condition. Then come five stage buttons, the enemy-info and costume buttons, the arrows
		// and, on top, the enemy popup.
		int open_cnt = Applet.themaManager.themaDet.GetWomanOpenOrder();
		byte costume_order = Applet.themaManager.themaDet.GetCostumeOrder(curCat[curTab]);
		byte costume_select = Applet.themaManager.themaDet.GetCostumeSelect(curCat[curTab]);
		byte curstage = Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]);
		int value = curParam1[curTab]*5;
		
		// 잠긴 캐릭터는 선택 스테이지 없음
		if(curCat[curTab] > open_cnt) {curstage = -1;	}
		
		Graph.DrawImage(imgBoardDate, pos_x, pos_y, 0, 0, 0, 1, 0, 0, null);
		
		if(curCat[curTab] <= open_cnt)
		{
			
			// char draw
			def_det.Draw_direct(curOtherChar, pos_x, pos_y+796);
			
			// char info
			Applet.DrawOutlineString(pos_x-320, pos_y+180, 0, 1, -858470L, Applet.color_dark_outline, 
					LanguageGlobal.STR_SRC_NAME_WOMAN[curCat[curTab]], 2, 4);
			// lv tag
			Graph.DrawImage(Applet.imgNumber_lv, pos_x-315,pos_y+210, 14, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(Applet.imgNumber_lv, pos_x-290, pos_y+210, 
					costume_order+1, 0, 0, 0, 1, 0, null);
			
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex(pos_x, pos_y+120, 668, 50, 1, 1, 0, Applet.gPixelOp);
			
			if(def_det.costumeCapString == null || def_det.costumeNmae == null || 
					(curCat[curTab]*6)+costume_select >= def_det.costumeNmae.length );
			else
			{
				Applet.tempString = def_det.costumeNmae[(curCat[curTab]*6)+costume_select];
				Applet.DrawOutlineString(pos_x-260, pos_y+120, 0, 1, -256L, 0, Applet.tempString, 2);
				int moveval=ClbTextData.GetStringWidth(Applet.tempString);
				Applet.tempString = def_det.costumeCapString[(curCat[curTab]*6)+costume_order];
				Applet.DrawOutlineString(pos_x-230+moveval, pos_y+120, 0, 1, -1, 0, Applet.tempString, 2);	
			}
			

			// costume 상태
			Graph.DrawImage(Applet.imgIconCostume, pos_x-300,pos_y+150, 
					costume_select, 0, 0, 1, 2, 0, null);
			
			Graph.DrawImage(imgCostumeWearMark, pos_x+270, pos_y+91, 0, 0, 0, 1, 0, 0, null);
			
		}
		else if(open_cnt >= 0)
		{
			// char draw
			def_det.Draw_direct(curOtherChar, pos_x, pos_y+796, 3, Graph.ALPHA_MAX,
					-16777216L);
			
			// costume info
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex(pos_x, pos_y+120, 668, 60, 1, 1, 0, Applet.gPixelOp);

			// open condition
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[62], def_det.woman_open_storyIndex[curCat[curTab]]);
			
			Applet.DrawOutlineString(pos_x-310, pos_y+120, 0, 1, -1, 0, Applet.tempString, 2);

			Graph.DrawImage(Applet.imgLightLineHorz, pos_x, pos_y+90, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgLightLineHorz, pos_x, pos_y+150, 0, 0, 0, 1, 1, 0, null);
		}

		// stage buttons
		int left=0, bottom=0,scale=0, imgy=0;
		left = pos_x-210;
		for(int c=0; c<5; c++)
		{
			if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == c)
				scale = -Applet.move_tick*2+100;
			else scale=100;

			bottom=pos_y+860;

			if(curstage >= 0 && c ==curSelect[curTab]){
				Applet.DrawMoveArrow(5, left, bottom+50, 1);
				bottom -= 10;
			}

			// Button frames are 0 for cleared stages, 1 for the current stage and 3 beyond it;
			// numbers turn grey past the woman's current stage, and for a locked woman, whose
			// curstage is -1, all of them are.
			if(value+c < curstage) imgy=0;
			else 
			{
				if(value+c == curstage) imgy=1;
				else imgy=3;
			}
			Graph.DrawImageScale(Applet.imgBtnStageDet, left, bottom, 0, imgy, 0, scale, scale, 1, 1, 0, 0, null);

			if(value+c <= curstage)
				Graph.DrawNum(Applet.imgNumber_Stage, left, bottom-5, 0,
					value+c+1, 1, 1, -3, false);
			else
				Graph.DrawNum(Applet.imgNumber_Gray, left, bottom-5, 0,
						value+c+1, 1, 1, -2, false);

			left+=105;
		}
		if(curCat[curTab] <= open_cnt)
		{
			Applet.gPixelOp.kind = 0;
			// The enemy-info button is greyed when the selected stage lies beyond her current
			// stage.
			if(value+curSelect[curTab] > curstage)
			{
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			}
			
			if(Applet.move_tick < 0 && Applet.moveValue == 3)
				bottom = -(Applet.move_tick<<1);
			else bottom = 0;
			
			Graph.DrawImage(Applet.imgBtnComm, pos_x-300+bottom, pos_y+700, 0, 4, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(pos_x-298+bottom, pos_y+702, 1, 1, -14745086L, -1128814L, 
					LanguageGlobal.STR_SRC_ETC_2[68], 1, 4);
		}
		
		// 의상 변경 버튼
		if(costume_order > 0)
		{
			int move_x = 0;
			if(Applet.move_tick < 0 && Applet.moveValue == 4)
				move_x = -Applet.move_tick*2;
			
			Graph.DrawImage(Applet.imgBtnCommSm, pos_x-330+move_x, pos_y+620, 0, 1, 0, 1, 1, 0, null);
			Graph.DrawImageScale(Applet.imgIconCostume, pos_x-320+move_x, pos_y+620, 
					costume_select, 0, 0, 90, 90, 1, 1, 0, 0, null);
		}
		// arrow
		if(curCat[curTab] > 0)
			Applet.DrawMoveArrow(4, pos_x-280, pos_y+500, 2);
		// Woman arrows show across indices 0..5 whether or not a woman is locked; stage-page
		// arrows follow the same limits as InputKey.
		if((curCat[curTab]+1) < 6)
			Applet.DrawMoveArrow(3, pos_x+280, pos_y+500, 2);
		
		
		if(curCat[curTab] <= open_cnt)
		{
			if(curParam1[curTab] > 0)
				Applet.DrawMoveArrow(4, pos_x-300, pos_y+860, 0);
			if( ((curParam1[curTab]+1)*5) < 40 && ((curParam1[curTab]+1)*5) <= curstage)
				Applet.DrawMoveArrow(3, pos_x+300, pos_y+860, 0);			
		}
	
		if(womanEnemyTick != 0)
		{
			// dark
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			
			int popup_x=pos_x, popup_y=Graph.lcd_ch;

			// The popup index is woman*40 + stage, as in SetDateEnemyPopup, so both name the same
			// enemy.
			int stage = curSelect[curTab]+value;
			int dateIndex = curCat[curTab]*40+stage;
			
			short enemy_char_index = def_det.dateVsCharacter[dateIndex];
					
			int moveval=0;

			if(womanEnemyTick > 0) moveval = Applet.PopupMoveTick(75, 15, womanEnemyTick, 1);
			else if(womanEnemyTick < 0) moveval = Applet.PopupMoveTick(75, 15, womanEnemyTick+15, 2);
			popup_x +=moveval;

			Graph.DrawImage(imgEnemyIntroPopup, popup_x, popup_y+5, 0, 0, 0, 1, 1, 0, null);

			// enemy char
			left = popup_x-110 ;
			bottom = popup_y;
			Graph.DrawImage(imgWantedPaper, left, bottom, 0, 0, 0, 1, 1, 0, null);

			Graph.SetClip(left-3, bottom-4, 180, 275, 1, 1);				
			def_det.Draw_face(enemy_char_index, left-10, bottom-20);
			Graph.ResetClip();

			// check stage
			if(stage < Applet.themaManager.themaDet.GetWomanCurStage(curCat[curTab]))
			{
				// Stages the woman has already passed get imgSignRestrict.
				Graph.DrawImage(imgSignRestrict, left-50, bottom-110, 0, 0, 0, 1, 1, 0, null);
			}
			Paint_Date_EnemyInfo(left+100, bottom, curCat[curTab], false, stage);
		}
		
		
	}
//-----------------------------------------------------------------------
// Sub Render Sub
	public void Draw_StirngTitleDeco(int pos_x, int pos_y, String draw_string, boolean bBottomType)
	{
		// Draws a dark 64-pixel title band with the string and a deco line above it. bBottomType
		// adds a second deco line below; otherwise a row of imgHorzLine tiles is drawn every 30
		// pixels.
		Graph.SetClip(pos_x, pos_y+250, 666, 800, 1, 1);
		
		PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
		Graph.FillRect_Ex(pos_x, pos_y, 670, 64, 1, 1, 0, Applet.gPixelOp);
		Applet.DrawOutlineString(pos_x, pos_y, 1, 1, -1, 0, draw_string, 2, 4);
		
		// deco
		Graph.DrawImage(imgDecoLine, pos_x, pos_y-44, 0, 0, 0, 1, 1, 2, null);

		if(bBottomType)
		{
			Graph.DrawImage(imgDecoLine, pos_x, pos_y+42, 0, 0, 0, 1, 1, 0, null);			
		}
		else
		{
			// line
			for(int c=0; c<Graph.lcd_w; c+=30)
			{
				Graph.DrawImage(imgHorzLine, c, pos_y+31, 0, 1, 0, 0, 1, 0, null);		
			}
		}
		Graph.ResetClip();
	}
	public void Draw_MultyLineStirngTitleDeco(int pos_x, int pos_y, String Str, boolean bBottomType)
	{
		// Same layout with a taller 164-pixel band and wrapped text, and the deco lines moved out
		// by 50 pixels to fit it.
		Graph.SetClip(pos_x, pos_y+250, 666, 800, 1, 1);
		
		PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
		Graph.FillRect_Ex(pos_x, pos_y, 670, 164, 1, 1, 0, Applet.gPixelOp);
		ClbTextData.DrawCurPageAndWordPage(Str, pos_x, pos_y+10, 500, 160, cons.TEXT_GAP_NORMAL, 1, 2, -1L);			
	
		Graph.DrawImage(imgDecoLine, pos_x, pos_y-94, 0, 0, 0, 1, 1, 2, null);

		if(bBottomType)
		{
			Graph.DrawImage(imgDecoLine, pos_x, pos_y+92, 0, 0, 0, 1, 1, 0, null);			
		}
		else
		{
			// line
			for(int c=0; c<Graph.lcd_w; c+=30)
			{
				Graph.DrawImage(imgHorzLine, c, pos_y+81, 0, 1, 0, 0, 1, 0, null);		
			}
		}
		
		Graph.ResetClip();
	}
	public void Draw_LockChain(int pos_x, int pos_y)
	{
		// Draws a lock, then a chain of imgLock frame-1 links every 78 pixels across the board
		// with alternating flips, and then redraws part of the lock on top of the chain.
		Graph.SetClip(pos_x, pos_y, 666, 400, 1, 1);
		
		Graph.DrawImage(imgLock, pos_x+20, pos_y+132, 0, 0, 0, 1, 1, 0, null);
		
		int c=0;
		for(int x=pos_x-340; x<pos_x+380; x+=78)
		{
			Graph.DrawImage(imgLock, x, pos_y+100, 0, 1, 0, 1, 1, (c%2 == 0 ? 0 : 1), null);
			c++;
		}
		Graph.DrawImagePart(imgLock, pos_x+2, pos_y+132, 36, 107, 0, 0, 0, 0, 0, 1, 1, 0, null);
		
		Graph.ResetClip();
	}

}
