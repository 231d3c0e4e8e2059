/*
 * Runs a scrollable menu that lists the unlocked characters (at most 50) so the player can start a
 * battle against one or open a picture popup for one. Start prepares character money, calls
 * ChangePopupState(STATE_NONE) and then ChangeState(STATE_START), which loads images and sets up
 * touch areas. Each frame the caller runs Update, which advances the screen and popup state
 * machines and returns 1 on leaving for battle, -1 when the end animation finishes, and 0
 * otherwise. TouchClick and InputKey turn input into state changes, and Paint draws from the same
 * state. store_list_pos_y carries the list scroll offset across screen exits and popups, alongside
 * touch area 3's drag position.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.StandingChara;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_MainMenuManager_Inf {
	/**
	 * Screen phase (STATE_*); ChangeState resets tick to 0, so each phase's tick counts frames
	 * since it began.
	 */
	public int state;
	/**
	 * Popup phase using the same STATE_* values; STATE_NONE (-1) means no popup, so POPUP_NONE and
	 * POPUP_BIKINI are not what this field is compared against.
	 */
	public int popup_state;
	public int tick;
	public int popup_tick;
	/**
	 * Unlike popup_tick, this is reset only on STATE_START and keeps counting through STATE_RUN,
	 * so the popup's sound and fade timings are measured from when the popup opened.
	 */
	public int popup_fullTick;
	
	public static final int STATE_NONE = -1;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_GO = 2;
	public static final int STATE_END = 3;
	
	public static final int POPUP_NONE = 0;
	public static final int POPUP_BIKINI = 1;
	
	// 목록 스크롤 위치 저장
	public int store_list_pos_y = -1;
	
	public int list_start_y;// 목록이 시작하는 y좌표
	public int list_contents_height; // 목록 1항목의 높이

	// 팝업에 나타나는 캐릭터 번호를 섞어준다. 받아올 때 풀어준다.
	private int popupCharIndex;
	/**
	 * The stored field holds a packed form made with Applet.testValue, so always read through this
	 * getter and write through SetPopupCharIndex.
	 */
	public int GetPopupCharIndex(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, popupCharIndex); }
	public void SetPopupCharIndex(int cnt){ popupCharIndex = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	
	myImage imgListBar;
	myImage imgPopupBikini, imgCharBikini;
	
	
	/**
	 * Indexed by character number; only entries up to the unlocked count are created, and the rest
	 * stay null.
	 */
	StandingChara sc[];
	AniContainer aniBattle;
	
	public void Start(boolean bAllLoad){
		if(bAllLoad){
			// The flag selects full preparation: load every save entry of type 31, then reset
			// money for each unlocked character; otherwise only the character at GetData(0) is
			// prepared.
			for(int i=0;i<53;i++)
				Applet.LoadFile(31, i, 0);
			
			int old = Applet.themaManager.themaInf.GetData(0);
			// i stops at GetData(0) and also at 49, so no index past the 50 characters is reached.
			for(int i=0;i<=old && i<50;i++){
				if(def_inf.character[i].charInfo_inf.GetMoney() == 0 // 머니가 0일 때
						|| !def_det.GetMoneyAvailRange(def_inf.character[i].charInfo_inf.GetMoney()) ) // 지정된 Range를 초과했을 때
					def_inf.Prepare(i, 0, i, 0); // 돈을 초기화한다.
			}
		}else{
			int old = Applet.themaManager.themaInf.GetData(0);
			def_inf.Prepare(old, 0, old, 0); // 1명만 준비함
		}
		
		ChangePopupState(STATE_NONE);
		ChangeState(STATE_START);
		
		// Rows are 180 px apart and the first row's centre is at y=200; TouchClick, TouchSetting
		// and Paint all rely on this spacing.
		list_contents_height = 180;
		list_start_y = 200;
		if(store_list_pos_y == -1 || store_list_pos_y == 0){
			// 최종 스테이지의 위치로 이동함
			int old_last_wave = Applet.themaManager.themaInf.GetLastStage();
			// Only when no offset is stored, scroll so the last stage shows near the bottom; with
			// last stage 7 the offset is -(7-4)*180-50 = -590. A last stage of 4 or less leaves
			// the stored value as it was.
			if( old_last_wave > 4 ){
				store_list_pos_y = ( -1 * (old_last_wave - 4) * (list_contents_height)) - 50;
			}
		}
	}
	public void Load(){
		Applet.MakeBackImage(2, 0, 0); // 이미지 생성
		
		// The null check makes loading happen once until Free clears the images, so re-entering
		// STATE_START does not load them again.
		if(imgListBar == null){
			imgListBar = ClbLoader.CreateImage(1470, 0, 0);
			imgPopupBikini = ClbLoader.CreateImage(679, 0, 0);
			
			def_inf.LoadHeroResource();
			
			int max = Applet.themaManager.themaInf.GetData(0);
			// Clamped to 49 so the loop fills at most the 50 array slots.
			if(max >= 50) max = 50 - 1;
			
			sc = new StandingChara[50];
			for(int i=0;i<=max;i++){ // 저장된 데이터를 확인해서 해금된 캐릭터까지만 페이지 로드
				sc[i] = ClbLoader.CreateStandingCharacter(21400 + i);
				if(sc[i] != null){
					sc[i].curFace = 0;
					// Face 2 for a character with no money who went all-in at least once, face 1
					// for one who still has money but went all-in twice or more, and face 0
					// otherwise.
					if(def_inf.character[i].charInfo_inf.GetMoney() <= 0 && // 무일푼일 때
					def_inf.character[i].charInfo_inf.GetAllinCnt() > 0){ // 올인했었다면
						sc[i].curFace = 2;
					}else{
						if(def_inf.character[i].charInfo_inf.GetAllinCnt() > 1) // 2번 이상 올인했었다면
							sc[i].curFace = 1;
					}
				}
			}
			ClbUtil.SystemGC(); // 가비지 컬렉션 가동
		}
	}
	public void Free(){
		// 화면을 이탈할 때 모두 해제한다.
		cons.SAFE_DELETE_IMAGE(imgListBar);imgListBar=null;
		cons.SAFE_DELETE_IMAGE(imgPopupBikini);imgPopupBikini=null;
		cons.SAFE_DELETE_IMAGE(imgCharBikini);imgCharBikini=null;
		for(int i=0;i<50;i++){
			cons.SAFE_DELETE_STANDINGCHARA(sc[i]);sc[i]=null;
		}
		sc=null;
		cons.SAFE_DELETE_ANICONTAINER(aniBattle);aniBattle=null;
		
		def_inf.FreeDataAllCharacter(); // 적의 데이터 해제.
		
		ClbUtil.SystemGC(); // 가비지 컬렉션 가동
	}
	
	
	public static final int BTN_BOTTOM_HERO      = 0;// 하단 아래 버튼
	public static final int BTN_BOTTOM_QUEST     = 1;
	public static final int BTN_BOTTOM_MESSAGE     = 2;
	public static final int BTN_BOTTOM_OPTION    = 3;
	public static final int BTN_BOTTOM_FREE      = 4;
	public static final int BTN_BOTTOM_CHALLENGE = 5;
	public static final int BTN_BOTTOM_MAXNUM  =   6;
	
	public void TouchSetting(int param1, int param2){
		TouchScreen.initTouch();
		// initTouch clears the previous layout; buttons are added after it by bumping
		// button_count.
		Applet.SetTouchMenuPay_Inf(0);
		
		if(popup_state != STATE_NONE){
			// While a popup is open only button 17 exists, placed at (cw+310, ch+280), where Paint
			// draws the popup's close button.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+310, Graph.lcd_ch+280, 90,90,1,1,0,0);
		}else{
			for(int i=0;i<BTN_BOTTOM_MAXNUM;i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-290+(i*115), Graph.lcd_h-60, 110,120,1,1,0,i);
			
			
			// Area 3 is the vertical drag region for the list.
			TouchScreen.mTouchArea[3].SetTouchDragArea(3, Graph.lcd_cw, 90, Graph.lcd_w, Graph.lcd_h-220, 1,0,0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 4;
			
			
			// 최종 스테이지까지 스크롤 범위를 설정함
			int old_last_wave = Applet.themaManager.themaInf.GetData(0); // 저장된 값
			// Scroll range is from -(n-4)*180 up to 0 for n = GetData(0); n=10 allows down to
			// -1080, and any n below 5 locks scrolling at 0.
			TouchScreen.mTouchArea[3].minmax_height.x = -1 * (old_last_wave < 5 ? 0 : (old_last_wave - 4) * 180);
			TouchScreen.mTouchArea[3].minmax_height.y = 0;
		}
		
		// 저장된 위치로 스크롤 이동
		TouchScreen.mTouchArea[3].touchDragMove.y = TouchScreen.mTouchArea[3].curDrag.y = store_list_pos_y;
	}
	
	public boolean TouchClick(int x, int y){
		// With a popup open, list touches are ignored and the close button is left to InputKey.
		if(popup_state != STATE_NONE) return false;
		
		if(TouchScreen.touchArea_value == 3){
			if(state == STATE_RUN){
				
				// 리스트 안에서 터치 지점을 구한다.
				int list_pos = (y - (list_start_y-list_contents_height/2 + TouchScreen.mTouchArea[3].curDrag.y)) / list_contents_height;
				// 리스트 제한을 벗어났는지 체크한다.
				int max = Applet.themaManager.themaInf.GetData(0);
				if(max >= 50) max = 50 - 1;
				
				if(0<=list_pos && list_pos<=(max)){ // 리스트 안의 터치라면
					// The battle button column is cw+240 ±90 px; the picture column is cw-250 ±120
					// px.
					if( (x > (Graph.lcd_cw + 240)-90 && x < (Graph.lcd_cw + 240)+90 )){
						// 대결 터치 영역 체크
						if( ((y - (list_contents_height * list_pos)) - (list_start_y + TouchScreen.mTouchArea[3].curDrag.y) > -55)
						&& ((y - (list_contents_height * list_pos)) - (list_start_y + TouchScreen.mTouchArea[3].curDrag.y) < 25) ){
							
							Applet.ChangeMoveTick(-5, 16, list_pos);
							// Saves the scroll so the list comes back at the same place after the
							// battle screen.
							store_list_pos_y = TouchScreen.mTouchArea[3].touchDragMove.y; // 잠깐 저장
							
							// Only a character who still has money can be fought; otherwise a
							// notice is shown, and only if none is showing yet.
							if(def_inf.character[list_pos].charInfo_inf.GetMoney() > 0){
								// 터치한 캐릭터를 적으로 지정하고 대결로 이동
								Applet.playMode = 0;
								Applet.themaManager.themaInf.SetLastStage(list_pos);
								def_inf.SetEnemy(list_pos);
								ChangeState(STATE_GO);
								
								if(aniBattle != null) cons.SAFE_DELETE_ANICONTAINER(aniBattle);
								aniBattle = ClbLoader.CreateAniContainer(10000 + 2);
								if(aniBattle != null){
									// 적과 영웅에 맞게 애니메이션 리소스를 바꿈
									if(0<list_pos && list_pos<=50)
										aniBattle.res_id_List[0] = (short)(aniBattle.res_id_List[0] + list_pos);
									if(0<Applet.themaManager.themaInf.GetCurHero() && Applet.themaManager.themaInf.GetCurHero() <= 10)
										aniBattle.res_id_List[1] = (short)(aniBattle.res_id_List[1] + Applet.themaManager.themaInf.GetCurHero());
								}
								
							}else{
								if(Applet.noticeStringCount == 0) Applet.AddNoticeString("나갔다가 재접속하면 다시 대결할 수 있습니다.");
								Sound.SetEf(3);
							}
							
							Applet.KeyPressReset();
							// Only this path reports the touch as used; the popup path below
							// returns false even after acting on it.
							return true;
						}	
					}else if( (x > (Graph.lcd_cw - 250)-120 && x < (Graph.lcd_cw - 250)+120 )){
						// 팝업 터치 영역 체크
						if( ((y - (list_contents_height * list_pos)) - (list_start_y + TouchScreen.mTouchArea[3].curDrag.y) > -120)
						&& ((y - (list_contents_height * list_pos)) - (list_start_y + TouchScreen.mTouchArea[3].curDrag.y) < 120) ){
							
							Applet.ChangeMoveTick(-5, 12, list_pos, false);
							
							// The popup opens only for characters that have gone all-in at least
							// once.
							if(def_inf.character[list_pos].charInfo_inf.GetAllinCnt() > 0){
								store_list_pos_y = TouchScreen.mTouchArea[3].touchDragMove.y; // 잠깐 저장
								// 팝업 애니메이션으로 넘어감.
								SetPopupCharIndex(list_pos);
								ChangePopupState(STATE_START);
								
								Sound.SetEf(1);
							}else{
								if(Applet.noticeStringCount == 0) Applet.AddNoticeString("캐릭터를 올인시키고 클릭하면 캐릭터팝업이 나옵니다!");
								Sound.SetEf(3);
							}
						}
					}
					
				}
				
			}
		}
		
		return false;
	}
	
	public void InputKey(int keyCode){
		if(keyCode == 0) return;
		
		// Keys are ignored in the first 5 frames after a state change, which blocks a press that
		// arrives during the transition.
		if(tick < 5) return;
		
		if(popup_state != STATE_NONE){
			if(popup_state == STATE_RUN){
				// CheckTouchMenuPay_Inf is checked before KeyPressCheck, so while it is true
				// neither the close button nor the bottom buttons respond.
				if(!Applet.CheckTouchMenuPay_Inf() && Applet.KeyPressCheck(17)){ // [닫기]
					Applet.ChangeMoveTick(-5, 17);
					store_list_pos_y = TouchScreen.mTouchArea[3].touchDragMove.y; // 잠깐 저장
					// The popup is not removed here; Update moves STATE_END to STATE_NONE after 15
					// more frames so the closing slide can play.
					ChangePopupState(STATE_END); // 차후에 전환 됨.
					Applet.KeyPressReset();
					return;
				}
			}
		}else{
			if(state == STATE_RUN && !Applet.CheckTouchMenuPay_Inf() && Applet.KeyPressCheck(13)){ // [버튼]을 누르면
			
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
				store_list_pos_y = TouchScreen.mTouchArea[3].touchDragMove.y; // 잠깐 저장
				
				// paramStore holds the parameter of the pressed bottom button, which TouchSetting
				// set to its index 0..5.
				switch(TouchScreen.paramStore){
				case BTN_BOTTOM_HERO:
					Applet.changeNextScreenDirect(17, 1, 0, 0, false);
					break;
				case BTN_BOTTOM_QUEST:
					Applet.changeNextScreenDirect(11, 1, 0, 0, false);
					break;
				case BTN_BOTTOM_MESSAGE:
					Applet.changeNextScreenDirect(13, 1, 0, 0, false);
					break;
				case BTN_BOTTOM_OPTION:
					Applet.changeNextScreenDirect(8, 1, 0, 0, false);
					break;
				case BTN_BOTTOM_FREE:
					Applet.netManager.adControl.ShowOfferwall();
					break;
				case BTN_BOTTOM_CHALLENGE:
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);
					break;
				}
			}
		}
		
		// Reached whenever the popup close branch did not return, so a button-17 press outside the
		// popup's run phase posts this event.
		if(Applet.KeyPressCheck(17))
			Applet.postSendEvent(100, 24, 0, 0,0, null);
		
		Applet.KeyPressReset();
	}
	
	public void ChangeState(int num){
		state = num;
		tick = 0;
		
		switch(state){
		case STATE_START:
			// Load runs before TouchSetting; TouchSetting only sets touch areas and does not read
			// the loaded images.
			Load();
			TouchSetting(0, 0);
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		case STATE_GO:
			break;
		case STATE_END:
			break;
		}
	}
	public void ChangePopupState(int num){
		popup_state = num;
		popup_tick = 0;
		
		switch(popup_state){
		case STATE_NONE:
			TouchSetting(0, 0);
			break;
		case STATE_START:
			popup_fullTick = 0;
			
			cons.SAFE_DELETE_IMAGE(imgCharBikini);
			// The popup image is chosen by character index, so the previous one is freed first to
			// avoid keeping two at once.
			imgCharBikini = ClbLoader.CreateImage(4450 + GetPopupCharIndex(), 0, 0);
			
			TouchSetting(0, 0);
			break;
		case STATE_RUN:
			TouchSetting(0, 0);
			break;
		}
	}
	public int Update(){
		tick++;
		popup_tick++;
		popup_fullTick++;
		
		// After 20 frames, once the player drags to a position other than the saved one, the saved
		// offset is dropped and Paint follows the live drag.
		if(tick > 20){
			if(store_list_pos_y != 0){
				if(store_list_pos_y != TouchScreen.mTouchArea[3].touchDragMove.y)
					if(TouchScreen.mTouchArea[3].touchDragMove.y != 0)
						store_list_pos_y = 0; // 터치로 움직이면 위치정보는 필요없어서 지운다.
			}
		}
		
		switch(popup_state){
		case STATE_START:
			// Opens for 15 frames, then enters run; a character with two or more all-ins whose
			// strip step is still 0 gets a sound at that moment.
			if(popup_tick > 15){
				ChangePopupState(STATE_RUN);
				
				int chracterIndex = GetPopupCharIndex();
				if(def_inf.character[chracterIndex].charInfo_inf.GetAllinCnt() > 1 && ((GameCharInfo_Woman)def_inf.character[chracterIndex].charInfo_inf).GetStripStep() == 0){
					Sound.SetEf(52);
				}
			}
			break;
		case STATE_RUN:
			// popup_fullTick keeps its count from the start phase, so 65 and 90 are frames since
			// the popup opened.
			if(popup_fullTick == 65){
				int chracterIndex = GetPopupCharIndex();
				if(def_inf.character[chracterIndex].charInfo_inf.GetAllinCnt() > 1 && ((GameCharInfo_Woman)def_inf.character[chracterIndex].charInfo_inf).GetStripStep() == 0){
					Sound.SetEf(39);
				}
			}else if(popup_fullTick == 90){
				int chracterIndex = GetPopupCharIndex();
				if(def_inf.character[chracterIndex].charInfo_inf.GetAllinCnt() > 1 // 2번 이상 올인했었는
					&& ((GameCharInfo_Woman)def_inf.character[chracterIndex].charInfo_inf).GetStripStep() == 0 //아직 단계를 edit하지 않음
				){
					((GameCharInfo_Woman)def_inf.character[chracterIndex].charInfo_inf).SetStripStep((byte)1);
					// At frame 90 the strip step becomes 1 and is saved, so this reveal sequence
					// plays only once per character.
					Applet.SaveFile(31, chracterIndex, 0); // 변경된 단계를 저장한다.
				}
			}
			break;
			
		case STATE_END: // 닫히는 중
			if(popup_tick > 15){
				ChangePopupState(STATE_NONE);
			}
			break;
		}
		
		switch(state){
		case STATE_START:
			// Entering run after 10 frames matches Paint's bottom-bar slide, which finishes when
			// offset 10-tick reaches 0.
			if(tick > 10)
				ChangeState(STATE_RUN);
			break;
		case STATE_RUN:
			break;
		case STATE_GO:
			// 배틀로 이동함
			if(tick==5) Sound.SetEf(2);
			else if(tick==20) Sound.SetEf(30);
			else if(tick>(60)){
				Applet.SaveFile(30, 3, 0);
				Applet.popCanvasStackAll();
				
				Applet.postScreenChange(50, 0, 1, 0);
				Applet.AddEffectList(0, 0,0, 1, 0xff000000, 0);
				return 1;
			}
			break;
		case STATE_END:
			if(tick > 10)
				return -1;
			break;
		}
		
		return 0;
	}
	
	public void Paint(){
		int x = Graph.lcd_cw;
		int y = 0 + list_start_y ;
		
		int max = Applet.themaManager.themaInf.GetData(0);
		
		int offset = 0;
		// During start the offset falls from 10 to 0 and during end or go it rises from 0; Paint
		// multiplies it by 10 px, so the bottom bar slides in or out.
		if(state == STATE_START) offset = 10 - tick;
		else if(state == STATE_END || state == STATE_GO) offset += tick;
		
		// A nonzero saved offset takes priority over the drag until Update clears it.
		if(store_list_pos_y == 0) // 평상시 작동
			y += (0 + TouchScreen.mTouchArea[3].touchDragMove.y);
		else // 리스트가 화면에서 이탈했을 때 작동
			y += store_list_pos_y;
		
		if(max >= 50) max = 50 - 1;
		for(int i=0;i<=max;i++){
			Graph.DrawImage(imgListBar, x, y, 0, 0, 0, 1,1,0, null);
			
			if(sc[i] != null){
				
				int SCALE_PERCENT = 100;
				// Only the tapped row's character scales, growing as the negative move_tick counts
				// back toward 0.
				if(Applet.move_tick < 0 && Applet.moveValue == 12 && Applet.moveParam == i){
					SCALE_PERCENT = 100 - (Applet.move_tick * 2);
				}
				sc[i].Paint_StandCharacter(0, x - 250, y + 80, 0, SCALE_PERCENT, SCALE_PERCENT, 0, 0, 0,0, 0);
				ClbTextData.SetFont(3);
				Applet.tempString = "$y" + (i + 1) + ".이름: $w" + def_inf.chara_name[i];
				ClbTextData.DrawString(Applet.tempString, x-125, y-30, 0, 1, 0, -1, 0);
				Applet.tempString = "$y직업: $w" + def_inf.chara_job[i];
				ClbTextData.DrawString(Applet.tempString, x-110, y+5, 0, 1, 0, -1, 0);
				ClbTextData.SetFont(2);
				Applet.tempString = "$y보유머니: $w" + Applet.ConvertMoneyString(def_inf.character[i].charInfo_inf.GetMoney(), 1);
				ClbTextData.DrawString(Applet.tempString, x-90, y+56, 0, 1, 0, -1, 0);
			
				ClbTextData.SetFont(3);
				if(def_inf.character[i].charInfo_inf.GetAllinCnt() > 0){
					Applet.tempString = "$y올인회수:$w" + (int)(def_inf.character[i].charInfo_inf.GetAllinCnt()) + "회";
					ClbTextData.DrawString(Applet.tempString, x+310, y+56, 2, 1, 0, -1, 0);
					if(def_inf.character[i].charInfo_inf.GetAllinCnt() > 1){
						Graph.DrawImage(Applet.imgIconBookmark, x+351, y-85, 0, 0,0, 2,0, 1,null);
					}
					
					if(popup_state == STATE_NONE && state == STATE_RUN){
						// The pointing hand shows only for characters whose picture is not yet
						// revealed and who can still be fought or already qualify (two or more
						// all-ins).
						if( ((GameCharInfo_Woman)def_inf.character[i].charInfo_inf).GetStripStep() == 0 &&
							(def_inf.character[i].charInfo_inf.GetMoney() > 0 || def_inf.character[i].charInfo_inf.GetAllinCnt() > 1)){
							// Over a 50-frame cycle: at 0..9 the hand sits 20 px off, at 10..20 it
							// is at the target, then it moves back 2 px per frame, reaching 20 at
							// frame 30.
							int cw = tick % 50; // 허공에서 움직이는 손가락
							int delta = 0;
							int deltaScale = 100;
							
							if(cw<10 ) delta = 20;
							else if(cw <= 20 ) delta = 0;
							else{
								delta = (cw - 20) * 2;
								if(delta > 20) delta = 20;
							}
							
							if(cw>10 && cw<20){
								// Between frames 11 and 19 the hand shrinks like a tap: 96% at 11
								// and 80% at 15, with a touch effect at 13.
								deltaScale = 100 - ( (5 - cons.ABS(15-cw))*4 );
								if(cw == 13) Applet.AddEffectList(9, (x-220), (y+30), 0, 40,4);
							}
								
							Graph.DrawImageScale(Applet.imgFingerIcon, (x-220)+delta, (y+30)+delta, 0,0,0, deltaScale,deltaScale,0,0,0,0,null);
						}
					}
				}
				
			
				// 대결 버튼 출력
				ClbTextData.SetFont(3);
				if(def_inf.character[i].charInfo_inf.GetMoney() > 0){
					// Rows before the last unlocked one get the battle label, and the current last
					// stage's row gets frame 4; the last unlocked row always uses frame 4 with
					// another label.
					if(i < max){
						if(i == Applet.themaManager.themaInf.GetLastStage()){
							// 입장 버튼
							Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x + 240, y-15, 0, 4,0, 1,1,0, null, 16, Applet.moveParam, i,0);
						}else{
							Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x + 240, y-15, 0, 1,0, 1,1,0, null, 16, Applet.moveParam, i,0);
						}
						Applet.DrawOutlineString(x + 240, y-13, 1,1, 0xffffffff,0xff000000, "대결", 2, 5);
					}else{
						Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x + 240, y-15, 0, 4,0, 1,1,0, null, 16, Applet.moveParam, i,0);
						Applet.DrawOutlineString(x + 240, y-13, 1,1, 0xffffffff,0xff000000, "도전", 2, 5);
					}
				}else{
					// Characters without money show a stamp, which dips by move_tick*2 when this
					// row's battle button was just pressed.
					Applet.DrawStampString(x + 240, y-15 + ((Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i)?(Applet.move_tick * 2):0), "올인");
				}
				
				y += list_contents_height;
				if(i == 49){
					Applet.DrawRoundTextRectHorz_Star(x, y, 600, 1,1, null);
					Applet.DrawOutlineString(x, y, 1,1, 0xff72afd9,0xff0e1e29, "준비된 캐릭터들이 모두 끝났습니다.", 2, 4);
				}
			}
		}
		Applet.DrawButtonPlus_Inf(0, 0);
		
		// 하단 아래 바
		int BTN_BOTTOM[] = new int[6];
		BTN_BOTTOM[BTN_BOTTOM_HERO] = 0;
		BTN_BOTTOM[BTN_BOTTOM_QUEST] = 3;
		BTN_BOTTOM[BTN_BOTTOM_MESSAGE] = 1;
		BTN_BOTTOM[BTN_BOTTOM_OPTION] = 2;
		BTN_BOTTOM[BTN_BOTTOM_FREE] = 5;
		BTN_BOTTOM[BTN_BOTTOM_CHALLENGE] = 10;
		
		int cy = Graph.lcd_h;
		cy = cy + (offset*10);
		Graph.DrawImage(Applet.imgBottomBar, Graph.lcd_cw, cy+1, 0, 0,0, 1,2,0,null);
		
		for(int i=0;i<BTN_BOTTOM_MAXNUM;i++){
			int ax = Graph.lcd_cw - 290 + (i * 115);
			int add = 0;
			// The pressed button's icon rises by -move_tick px while its move runs.
			if(Applet.CheckChangeMove(13, i, 5)) add = ( 0 - Applet.move_tick );
			Graph.DrawImage(Applet.imgBottomTrans, ax, cy-8, 0, 0,0, 1,2,0,null);
			Graph.DrawImage(Applet.imgIconBtnBottom, ax, cy+add, 0, 
					BTN_BOTTOM[i],0, 1,2,0,null);
			
			int item_cnt = 0;
			switch(i){
			case BTN_BOTTOM_MESSAGE:
				// Only the message button shows a badge, counting the two gift lists plus friend
				// gifts.
				item_cnt = Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt();
				break;
			}
			if(item_cnt > 0){
				Graph.DrawImage(Applet.imgSmallBalloon, ax + 38, cy -110, 0, 0,0, 1,1,0,null);
				Graph.DrawNum(Applet.imgNumber_Micro, ax + 38, cy -110 -4, 0, item_cnt, 1,1, -1,false);
			}
		}
		
		
		// 싸우러 가는 효과
		if(state == STATE_GO){
			KeyAniManager.Paint_OP_Container_Ani(aniBattle, tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000);
		}
		
		// 팝업화면
		if(popup_state != STATE_NONE){
			int chahracterIndex = GetPopupCharIndex();
			// The range check guards the arrays against an index that did not unpack to 0..49.
			if( chahracterIndex >= 0 && chahracterIndex < 50 ){
				short allin_num = def_inf.character[chahracterIndex].charInfo_inf.GetAllinCnt();
			
				int x2 = Graph.lcd_cw;
				int y2 = Graph.lcd_ch;
				
				if(popup_state == STATE_START){
					// The popup slides in over 15 frames and slides out the same way on close.
					x2 += Applet.PopupMoveTick(15*5, 15, popup_tick, 1);
				}else if(popup_state == STATE_END){
					x2 += Applet.PopupMoveTick(15*5, 15, popup_tick, 2);
				}
				Graph.DrawImage(imgPopupBikini, x2, y2, 0, 0, 0, 1,1,0,null);
				
				// One all-in draws the picture through a pixel op with a red colour and value 120;
				// with two or more, the picture is drawn plain once the strip step is set.
				if(allin_num == 1){
					PixelOp.set(Applet.gPixelOp, 7, 120, 0xffff0000);
					Graph.DrawImage(imgCharBikini, x2, y2+250, 0, 0,0, 1,2,0,Applet.gPixelOp);
				}else if(allin_num > 1){
					if(((GameCharInfo_Woman)def_inf.character[chahracterIndex].charInfo_inf).GetStripStep() > 0){
						Graph.DrawImage(imgCharBikini, x2, y2+250, 0, 0,0, 1,2,0,null);
					}else{
						Applet.gPixelOp.kind = 0;
						
						// Full alpha until frame 64.5 (15*4.3); then alpha falls by 10 per frame,
						// for example 200 at frame 70 and 0 at frame 90, which is when Update sets
						// the strip step.
						if(popup_fullTick < (15 * 4.3) ){
							PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX, 0xffff0000);
						}else if(popup_fullTick < (15 * 6)){
							PixelOp.set(Applet.gPixelOp, 4, (((15 * 6) - popup_fullTick) * 10), 0xffff0000);
						}
						Graph.DrawImage(imgCharBikini, x2, y2+250, 0, 0,0, 1,2,0,Applet.gPixelOp);
						
						// 가릴 때 후광 애니메이션
						if(popup_fullTick < (15 * 4.3))
							KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, popup_fullTick, x2, y2, 0, 200, 200, 0, 0, 0, 0, 0xff000000);
					}
				}
				Applet.DrawOutlineString(x2, y2-277, 1,1, 0xffffffff,0xff6f0000, "2번 올인시키고 비키니입은 그녀를 감상하자!", 2, 4);
				Applet.tempString = "$y이름:$w" + def_inf.chara_name[chahracterIndex] + "   $y직업:$w" + def_inf.chara_job[chahracterIndex];
				ClbTextData.SetFont(4);
				ClbTextData.DrawString(Applet.tempString, x2-300, y2+280, 0, 1, 0, -1, 0);
				ClbTextData.SetFont(3);
				Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, x2+310, y2+280, 0, 0,0, 1,1,0,null, 17, 0, 0,0);
			}
		}
	}
	}
