/*
 * Runs a hero skill shop popup: the hero sits above a grid of nine skills, and the player can buy
 * a skill with cash or with coins. InputKey handles taps, Update advances one frame and returns 1
 * once the view has closed, and Paint draws the current frame. `state` picks the screen (start,
 * run, buy prompt, result, end). `runState` reuses the same constants as a slide phase: 1 while a
 * popup slides in, 2 while it slides out before switching to `pushState`, and 0 when settled.
 * Purchase prompts are word-wrapped into text slot 3, and Paint later draws that slot.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_HeroSkill_Sp {
	/**
	 * Frames since the last ChangeRunState; every 15-frame slide and delay below is measured
	 * against it.
	 */
	public int tick;

	public int state;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_BUY_POPUP = 2;
	public static final int STATE_POPUP_OK = 3;
	public static final int STATE_END = 4;

	/**
	 * Slide phase that reuses the state constants: STATE_RUN (1) while sliding in, STATE_BUY_POPUP
	 * (2) while sliding out, 0 once settled.
	 */
	public int runState;
	/**
	 * State that Update switches to once a slide-out started by PushState finishes.
	 */
	public int pushState;

	/**
	 * Index 0..8 of the skill last tapped, read from the button parameter; it selects the name,
	 * prices and icon frame used by the prompts.
	 */
	public int clickedItem;

	myImage imgPopup;
	myImage imgInner;
	myImage imgSkillIcon;
	/**
	 * Frames left to show messageStr; it is set to 40, Update counts it down and DrawNoticeExplain
	 * fades it out.
	 */
	int messageTick;
	String messageStr = "";
	
	
	public void init(){
		ChangeState(STATE_START);
	}

	public void Load(){
		// Images are loaded only when absent, so re-entering STATE_START does not reload them;
		// Free nulls them so the next Load reloads.
		if(imgPopup==null){
			imgPopup = ClbLoader.CreateImage(608);
			imgInner = ClbLoader.CreateImage(609);

			imgSkillIcon = ClbLoader.CreateImage(697,0xffff,0);
			ClbUtil.SystemGC();
		}
	}

	public void Free(){
		cons.SAFE_DELETE_IMAGE( imgPopup );
		imgPopup=null;
		cons.SAFE_DELETE_IMAGE( imgInner );
		imgInner=null;



		cons.SAFE_DELETE_IMAGE(imgSkillIcon);
		imgSkillIcon = null;
		ClbUtil.SystemGC();
	}

	//버튼 설정
	public void TouchSetting(int _t, int _value){
		// Uses the same vertical origin as Paint (screen centre plus 55) so hit areas line up with
		// what is drawn.
		int oy = Graph.lcd_ch + 55;
		TouchScreen.initTouch();
		// Only STATE_RUN, STATE_BUY_POPUP and STATE_POPUP_OK register buttons; in other states the
		// emptied button list stays empty.
		if(state == STATE_RUN){									
			//닫기	
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					17,
					Graph.lcd_cw,
					oy + 490,
					280, 70, 1, 1, 0,0
			);
			//스킬 아이템
			for( int i = 0 ; i < 9 ; i++ ){
				// Same grid formula as Paint: columns at centre-170, centre and centre+170; rows
				// at oy-20 and oy+140 for the first six, and oy+348 for the last three. For
				// example, i=4 gives x=centre, y=oy+140. The index i is the button parameter, read
				// back as TouchScreen.paramStore.
				int x = Graph.lcd_cw - 170 + i % 3 * 170;
				int y = 0;
				if(i < 6){
					y = oy - 20 + i / 3 * 160;
				}
				else{
					y = oy + 348;
				}
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(
						16,
						x,
						y,
						120,
						120,
						1,
						1,
						0,
						i
				);
			}
			

			//투명그림
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw, oy - 165, 160, 360, 1,
					2, 0, 0);
		}
		else if(state == STATE_BUY_POPUP){
			// The two buy buttons share id 14 and differ only by parameter: 0 for direct purchase,
			// 1 for coins. InputKey branches on that parameter.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					14,
					Graph.lcd_cw - 190,
					Graph.lcd_ch + 530,
					230, 100, 1, 1, 0,0 
			);
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					14,
					Graph.lcd_cw + 30,
					Graph.lcd_ch + 530,
					170, 100, 1, 1, 0, 1
			);
			
			//닫기
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					17,
					Graph.lcd_cw + 220,
					Graph.lcd_ch + 530,
					170, 100, 1, 1, 0,0 
			);
		}
		else if(state == STATE_POPUP_OK){
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					17,
					Graph.lcd_cw,
					Graph.lcd_ch + 530,
					280, 100, 1, 1, 0,0 
			);
		}
	}

	//버튼클릭
	public void InputKey(int _touchValue){
		// A touch value of 0 means there is no input this frame.
		if(_touchValue == 0){
			return;
		}
		if(state == STATE_END){
			return;
		}
		// While a popup slides out (runState 2), taps are ignored, so a second tap cannot start
		// another state change before the first one lands.
		if(runState == STATE_BUY_POPUP){
			return;
		}
		//보통상태
		if(state == STATE_RUN){
			if(Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);

				//popup off
				ChangeState(STATE_END);
			}
			//스킬 선택
			else if(Applet.KeyPressCheck(16)){
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
				clickedItem = TouchScreen.paramStore;
				//이미 구매한 스킬인지 체크
				if(Applet.themaManager.themaSp.GetHeroSkillCheck(clickedItem) == 1){
					messageTick = 40;
					messageStr = String.format(
							def.HERO_SKILL_NAME[16],
							def_sp.charSkillName[clickedItem]
					);
				}else{
					//스킬 구입여부 물어보기
					Applet.tempString = String.format(
							def.HERO_SKILL_NAME[14],
							def_sp.charSkillName[clickedItem],
							def_sp.charSkillExplain[clickedItem],
							SkillBox.CASH_HERO_SKILL_MONEY_SP[clickedItem]
					);
					// Adds the coin price as an extra line below the cash-priced prompt.
					Applet.tempString += "\n $g (" + String.format(LanguageGlobal.STR_SRC_CODE[49], SkillBox.CASH_HERO_SKILL_COIN_SP[clickedItem])+")";

					// The run screen opens the prompt directly, without a slide-out. The prompt
					// text is then wrapped into slot 3, and slot 0 is restored for other text.
					ChangeState(STATE_BUY_POPUP);
					ClbTextData.SetTextIndex(3);
					ClbTextData.WordWrapingPage(Applet.tempString,410,200,cons.TEXT_GAP_NORMAL, 3 );
					ClbTextData.SetTextIndex(0);
				}
			}
			//회전시키기
			else if(Applet.KeyPressCheck(12)){
				// Tapping the hero's transparent area plays a motion, a voice line for the hero's
				// style and an effect at the touch point.
				def_sp.ChangeCharMotionControl(0, 2, 50, 0);

				GameMain.SetVoiceSound(def_sp.pChar_hero.m_style, 0, 0, 0, 0);
				Applet.AddEffectList(9, TouchScreen.pointerX, TouchScreen.pointerY, 0, 60, 4);
			}
		}

		//구매버튼
		else if(state == STATE_BUY_POPUP){
			if(Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);
				// Closing goes through PushState, so the prompt slides out for 15 frames before
				// STATE_RUN is entered again.
				PushState(STATE_RUN);
			}
			else if(Applet.KeyPressCheck(14)){
				Applet.ChangeMoveTick(-5, 14, TouchScreen.paramStore, true);
				//바로구매
				if(TouchScreen.paramStore == 0){

					// Resets the network pay counter before each purchase request.
					Applet.gameNet.payCount = 0;

					Applet.gameNet.BuyLink(14, 0, clickedItem);
					PushState(STATE_RUN);
				}
				else if(TouchScreen.paramStore == 1){
					//보유코인이 부족할때
					if(Applet.themaManager.themaSp.GetCoinCnt() < SkillBox.CASH_HERO_SKILL_COIN_SP[clickedItem]){
						if(Applet.noticeStringCount == 0){
							Applet.AddNoticeString("코인이 부족해서 구입할수 없습니다.");
						}
						Sound.SetEf(3);
					}
					else{
						//서버와 통신
						Applet.gameNet.payCount = 0;
						Applet.gameNet.CashBuyApply(15, 0, clickedItem);
						// The result text is prepared right after the request is sent, and the
						// result popup opens after the slide-out.
						Applet.tempString = "$y"+def_sp.charSkillName[clickedItem]+"스킬$w 을 구입했습니다.\n";
						Applet.tempString += LanguageGlobal.STR_SRC_ETC_2[69];
						ClbTextData.SetTextIndex(3);
						ClbTextData.WordWrapingPage(Applet.tempString,410,200,cons.TEXT_GAP_NORMAL,3);
						ClbTextData.SetTextIndex(0);
						PushState(STATE_POPUP_OK);
					}
				}
			}
		}

		else if(state == STATE_POPUP_OK){
			if(Applet.KeyPressCheck(17)){
				Applet.ChangeMoveTick(-5, 17);
				PushState(STATE_RUN);
			}
		}


		// Clears the pressed key on every path that reaches here, so the same press is not handled
		// twice.
		Applet.KeyPressReset();
	}

	//일시정지 후 변환할 스태이트 지정
	public void PushState(int _pushState){
		// Starts a slide-out: runState is 2 for 15 frames, and then Update calls ChangeState with
		// the stored state.
		pushState = _pushState;
		ChangeRunState(STATE_BUY_POPUP);
	}

	//스태이트 설정
	public void ChangeRunState(int _state){
		// Resetting tick restarts the 15-frame timers in Update and the slide offsets in Paint.
		runState = _state;
		tick = 0;
	}
	public void ChangeState(int _state){
		// Every state change starts a slide-in phase (runState 1). For the three interactive
		// states it also rebuilds the touch buttons through Applet.TouchSetting.
		state = _state;
		ChangeRunState(STATE_RUN);
		switch(state){
		case STATE_START:
			messageTick = 0;
			Load();
			break;
		case STATE_BUY_POPUP:
			// Entering the buy prompt also restarts the hero's motion.
			def_sp.ChangeCharMotionControl(0, 2, 60, 0);
			Applet.TouchSetting(0, 0);
			break;
		case STATE_POPUP_OK:
			Applet.TouchSetting(0, 0);
			break;
		case STATE_END:
			messageTick = 0;
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}


	public int Update(){
		tick++;
		if(messageTick > 0){
			messageTick--;
		}

		// A slide-in ends after 15 frames, when runState returns to 0. A slide-out ends by
		// switching to pushState, which starts a new slide-in.
		if(runState == STATE_RUN){
			if(tick > 15){
				runState = 0;
			}
		}
		else if(runState == STATE_BUY_POPUP){
			if(tick > 15){
				ChangeState(pushState);
			}
		}

		// At tick 16 both checks fire in the same frame: runState is cleared above, then
		// ChangeState(STATE_RUN) sets it back to 1 with tick 0.
		if(state == STATE_START){
			if(tick > 15){
				ChangeState(STATE_RUN);
			}
		}
		else if(state == STATE_END){
			// After the 15-frame exit slide, the images are freed and 1 tells the caller the view
			// is done; in every other case 0 is returned.
			if(tick > 15){
				Free();
				return 1;
			}
		}


		// The hero's character control advances every frame, whatever the state.
		def_sp.charControlHero.CharControl(0);

		return 0;
	}

	public void Paint(){

		int	ox = Graph.lcd_cw;
		int oy = Graph.lcd_ch + 55;
		
		Applet.themaManager.themaSp.GetHeroSkillCntAll();

		// The main popup slides horizontally by PopupMoveTick, in mode 1 while opening and mode 2
		// while closing.
		if(state == STATE_START ){
			//메인팝업
			ox += Applet.PopupMoveTick(75, 15, tick, 1);
		}
		else if(state == STATE_END){
			ox += Applet.PopupMoveTick(75, 15, tick, 2);
		}

		//팝업 이미지
		Graph.DrawImage(
				imgPopup,
				ox,
				oy,
				0, 0, 0, 1, 1, 0, null
		);
		//타이틀밴드
		Graph.DrawImage(
				Applet.imgTitleBand,
				ox,
				oy - 570,
				0, 0, 0, 1, 1, 0, null
		);
		//타이틀밴드 텍스트
		Applet.DrawOutlineString( ox , oy - 570 , 1 , 1 , Applet.color_titleBand_txt , Applet.color_titleBand_outline ,
				def.HERO_SKILL_NAME[13] , 2 , 5);

		Applet.DrawButtonPlus_Coin_Sp(ox - 135, oy - 400);


		//주인공
		def_sp.Draw_direct(
				0,
				ox,
				oy - 165
		);


		//아이템
		int item_x, item_y;
		for( int i = 0 ; i < 9 ; i++ ){
			int item_tick_y = 0;
			item_x = ox - 170 + i % 3 * 170;
			if(i < 6){
				item_y = oy - 20 + i / 3 * 160;
			}
			else{
				item_y = oy + 348;
			}
			// The pressed item (move value 16 with a matching parameter) is nudged by twice the
			// negative move tick. For example, move_tick -5 shifts the icon up 10 pixels and
			// scales its gem to 110 percent.
			if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i){
				item_tick_y += (Applet.move_tick << 1);
			}

			// The last row uses a different label colour pair.
			if(i < 6){
				Applet.DrawOutlineString(item_x, item_y - 74 + (i >= 6 ? 2 : 0), 1, 1,  0xFFBBF9FF, 0xFF124D62, def_sp.charSkillName[i],3,3);
			}else{
				Applet.DrawOutlineString(item_x, item_y - 74 + (i >= 6 ? 2 : 0), 1, 1,  0xFFFFFFFF - 26, 0xFF66471D, def_sp.charSkillName[i],3,3);
			}

			//아이템 그림
			Graph.DrawImage(imgSkillIcon,	item_x, item_y + item_tick_y, 0, i,0, 1, 1, 0, null);

			//보석
			int imgGemIndex = (Applet.themaManager.themaSp.GetHeroSkillCheck(i) == 1) ? 3 : 2;
			// Gem frame 3 marks an owned skill, and frame 2 marks one that is not owned.
			Graph.DrawImageScale(
							imgInner,
							item_x + 42,
							item_y + 38,
							imgGemIndex, 0, 0, 100-item_tick_y, 100-item_tick_y, 1,1,0, 0, null
					);
		}


		//닫기 버튼
		Applet.DrawImageScaleByMoveTick(
				Applet.imgBtnComm,
				ox,
				oy + 490,
				0, 3, 0, 1, 1, 0, null,
				17, 0, 0, 0
		);
		//닫기 텍스트
		Applet.DrawImageScaleByMoveTick(
				Applet.imgTxtBtnComm,
				ox,
				oy + 490,
				6, 0, 0, 1, 1, 0, null,
				17, 0, 0, 0
		);
		
		
		// The buy prompt and the result popup share one stone panel below the grid. It slides out
		// with mode 2 while runState is 2 and in with mode 1 otherwise.
		if(state == STATE_BUY_POPUP || state == STATE_POPUP_OK){
			ox = Graph.lcd_cw;
			oy = Graph.lcd_ch + 380;

			if(runState == STATE_BUY_POPUP){
				ox += Applet.PopupMoveTick(75, 15, tick, 2);
			}
			else{
				ox += Applet.PopupMoveTick(75, 15, tick, 1);
			}

			//팝업 이미지
			Graph.DrawImage(
					Applet.imgStonePopup,
					ox,
					oy,
					0, 0, 0, 1, 1, 0, null
			);


			ClbTextData.SetTextIndex(3);
			Graph.SetColor(0xffffffff);
			// Draws the text that InputKey wrapped into slot 3.
			ClbTextData.DrawCurPageText(ox+ 60, oy - 110, 1, 1, cons.TEXT_GAP_NORMAL, 0xffffffff);
			ClbTextData.SetTextIndex(0);

			if(state == STATE_BUY_POPUP){
				Graph.DrawImage(imgSkillIcon, ox-230, oy - 32, 0, clickedItem, 0, 1, 1, 0, null);
				//버튼
				oy += 155;
				// Parameters 0 and 1 on these buttons match the id-14 buttons set up in
				// TouchSetting, so the pressed one animates.
				Applet.DrawBtnString(
						ox -190,
						oy,
						Applet.imgBtnComm,
						null,
						7,
						0,
						LanguageGlobal.STR_SRC_CODE[55],
						14,
						0,
						Applet.moveParam,
						0
				);
				Applet.DrawBtnString(
						ox + 30,
						oy,
						Applet.imgBtnComm,
						null,
						4,
						0,
						LanguageGlobal.STR_SRC_CODE[56],
						14,
						1,
						Applet.moveParam,
						0
				);
				Applet.DrawBtnString(
						ox+220,
						oy,
						Applet.imgBtnComm,
						null,
						1,
						0,
						LanguageGlobal.STR_SRC_WORD[28],
						17,0,0,0

				);
			}else{
				Graph.DrawImage(imgSkillIcon, ox-230, oy - 32, 0, clickedItem, 0, 1, 1, 0, null);
				int temp_y = 0;
				// The OK button dips while the close move (17) is active.
				if(Applet.move_tick < 0 && Applet.moveValue == 17){
					temp_y += (Applet.move_tick << 1);
				}
				Graph.DrawImage(Applet.imgBtnComm, ox, oy+150+temp_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(ox, oy+150+temp_y, 1, 1,  0xFFFFFFFF, 0xFF3B0A00, LanguageGlobal.STR_SRC_WORD[27],2,5);
			}
		}

		//공지내용 텍스트 설명
		if( messageTick > 0 && messageStr.length() > 0){
			// The notice is drawn only while its timer runs and a message is set.
			DrawNoticeExplain();
		}
	}

	//공지 텍스트 설명.
	public void DrawNoticeExplain(){
		int oy = Graph.lcd_ch - 130;

		// In the final frames (messageTick 4 down to 1), the band shrinks to messageTick*20
		// percent of its height, with a pixel operation level of messageTick*50. For example, 4
		// gives 80 percent and 200.
		if( messageTick < 5 ){
			PixelOp.set( Applet.gPixelOp , 1 , messageTick * 50 , 0xFF000000 );
			Graph.DrawImageScale(
					Applet.img_display_line,
					Graph.lcd_cw,
					oy,
					0, 0, 0, 100, messageTick * 20, 1 ,1, 0, 0, Applet.gPixelOp
			);
		}
		else{
			Graph.DrawImage(
					Applet.img_display_line,
					Graph.lcd_cw,
					oy,
					0, 0, 0, 1, 1 ,0, null
			);
		}

		// The text disappears once three or fewer frames remain, leaving only the shrinking band.
		if( messageTick > 3 ){

			Applet.DrawShadowString(
					Graph.lcd_cw,
					oy,
					1,
					1,
					0xffffffff,
					0x0,
					messageStr);
		}
	}

}
