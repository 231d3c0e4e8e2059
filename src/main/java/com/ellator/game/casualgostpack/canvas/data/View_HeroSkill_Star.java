/*
 * Runs a slide-in screen for choosing one of three character tabs and, for the first two, picking
 * or buying one of nine skills plus a tenth entry; the third tab shows a record list and coin
 * tiers instead. The caller drives it through init, then calls Update every frame and Paint, and
 * forwards taps to InputKey; Update returns 1 once the closing slide has finished and resources
 * are freed. TouchSetting rebuilds the hit boxes whenever the screen or popup state changes, and
 * its coordinates mirror those used in Paint. The tab index, per-tab skill choice and popup
 * parameters are stored packed through ClbUtil with Applet.testValue and must be read through
 * their getters.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_HeroSkill_Star {
	public static final int 	STATE_START = 0;
	public static final int 	STATE_RUN	= 1;
	public static final int 	STATE_END	= 2;
	
	public static final int		POPUP_NONE					= 0;
	public static final int		POPUP_SKILL_BUY_QUESTION	= 1;
	public static final int		POPUP_SKILL_BUY_THANKS		= 2;
	
	public static final int 	POPUP_STATE_START = 0;
	public static final int 	POPUP_STATE_RUN	= 1;
	public static final int 	POPUP_STATE_END	= 2;
	
	/**
	 * Slide offsets for the character animation, indexed by [tab][skillSelect + 1], so a selection
	 * of -1 uses column 0 and skills 0..8 use columns 1..9.
	 */
	public static int HERO_SKILL_POS_X[][] = {
		{-70, -200, -70, -60, -30, -90, -100, -60, -160, -70},
		{-100, -100, -120, -100, -80, -110, -100, -80, -60, -50},	
	};
	
	private int				_womanIndex;
	/**
	 * Only slots 0 and 1 are ever touched, because the accessors reject any other tab; each slot
	 * holds -1 for no skill or 0..8.
	 */
	private int _skillSelect[] = new int[3];
	
	public int		state;
	public int		tick;
	
	public int		popupType;
	public int		popupState;
	public int		popupTick;
	/**
	 * Holds the popup's tab, skill entry (0..9) and a spare value; it is cleared whenever the
	 * popup returns to none.
	 */
	private int[]	popupParam = new int[3];
	
	myImage	imgPopup;
	myImage	imgBtnSkill;
	myImage	imgBtnCharSelect;
	
	AniContainer	aniCharMotion;
	/**
	 * Frame counter for aniCharMotion; it starts advancing only after move_tick passes 10 (see
	 * Update).
	 */
	public int		aniMotion_tick;
	public int		move_tick;
	
	public int		GetWomanIndex	()									{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, _womanIndex) ; }
	public void		SetWomanIndex(int _cnt)								{ _womanIndex = ClbUtil.PackValueCipher(Applet.testValue, _cnt); }
	
	/**
	 * Returns 0 for tab 2 or any out-of-range tab, so callers must not read that value as a real
	 * choice.
	 */
	public int		GetSkillSelect	(int woman)							{ if(woman >= 0 && woman < 2) { return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, _skillSelect,		woman	);} else { return 0;} }
	/**
	 * Values outside -1..8, or a tab other than 0 or 1, are silently dropped.
	 */
	public void		SetSkillSelect	(int woman, int cnt)				{ if(woman >= 0 && woman < 2) { if(cnt >= -1 && cnt < 9) { ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, _skillSelect,	woman,	cnt);}} }
	
	public int		GetPopupParam	(int index)							{ return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, popupParam,		index	); }
	public void		SetPopupParam	(int index, int cnt)				{ ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, popupParam, index, cnt);}	
	/**
	 * Reads, adds and repacks, so the stored value stays packed after the addition.
	 */
	public void		AddPopupParam	(int index, byte cnt)				{ SetPopupParam(index, (GetPopupParam(index) + cnt) ); }
	
	public void init() {
		byte heroIndex = Applet.themaManager.themaStar.GetCurHero();
		// The saved hero is clamped to 0 or 1, so the screen never opens on the record tab.
		SetWomanIndex( (heroIndex >= 0 && heroIndex < 2)?(heroIndex):(0) );		
		
		// Every slot starts at -1 (no skill), so the first animation loaded is the no-skill one,
		// resource 11609 + tab * 12.
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, _skillSelect,	-1, 0, _skillSelect.length);
		ChangeWoman(Applet.themaManager.themaStar.GetCurHero());		
		
		// The popup is reset before the state change, so the STATE_RUN touch layout is built
		// without popup buttons.
		ChangePopup(POPUP_NONE, 0, 0, 0);
		ChangeState(STATE_START);
	}
	
	public void Load() {
		// The null check lets repeated ChangeState(STATE_START) calls skip reloading; Free nulls
		// imgPopup so a later Load reloads all three images.
		if(imgPopup == null) {
			imgPopup			= ClbLoader.CreateImage(1206, 0, 0);
			imgBtnSkill	 		= ClbLoader.CreateImage(666, 15, 0);
			imgBtnCharSelect	= ClbLoader.CreateImage(667, 255, 0);
			
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()  {
		cons.SAFE_DELETE_IMAGE(imgPopup);
		imgPopup = null;	
		
		cons.SAFE_DELETE_IMAGE(imgBtnSkill);
		imgBtnSkill = null;	
		
		cons.SAFE_DELETE_IMAGE(imgBtnCharSelect);
		imgBtnCharSelect = null;	
		
		cons.SAFE_DELETE_ANICONTAINER(aniCharMotion);
		aniCharMotion = null;	
		
		ClbUtil.SystemGC();
	}

	/**
	 * Clears the button list and registers hit boxes only during STATE_RUN; the button ids (13
	 * tabs, 15 skills, 16 popup purchase, 17 back or close) are the ones InputKey tests.
	 */
	public void TouchSetting(int param, int param2) {
		TouchScreen.initTouch();
		
		if(state == STATE_RUN) {			
			switch(popupType) {
			case POPUP_NONE:
				// Three tab buttons 150 apart starting 150 left of centre, matching the row drawn
				// at the end of Paint.
				int x 	= Graph.lcd_cw - 150;
				int y	= Graph.lcd_ch + 490;
				for(int i = 0; i < 3; i++) {
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, x , y, 100, 100, 1, 1, 0, i);
					x += 150;
				}
				
				// 중앙 선택박스 여자일 경우만
				if(GetWomanIndex() < 2) {
					// Nine skill buttons at 75-pixel steps, starting at lcd_ch - 330, which equals
					// Paint's baseY - 310 when baseY is lcd_ch - 20; the tenth entry gets param 9
					// below them.
					x 						= Graph.lcd_cw + 240;
					int start_skillBtn_y 	= Graph.lcd_ch - 330;
					int y_range 			= 75;
					for(int i = 0; i < 9; i++) {
						TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, x, start_skillBtn_y, 160, 70, 1, 1, 0, i);
						start_skillBtn_y += y_range;
					}
					
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 240, Graph.lcd_ch + 360, 160, 80, 1, 1, 0, 9);
				} 

				// 돌아가기 
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 310, Graph.lcd_ch + 480, 90, 90, 1, 1, 0, 0);
				break;
				

			// Param 0 and 1 of id 16 choose between the BuyLink and coin paths in InputKey; the
			// third button is id 17 and closes the popup.
			case POPUP_SKILL_BUY_QUESTION:
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 190 , Graph.lcd_ch + 350, 230, 100, 1, 1, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 30 , Graph.lcd_ch + 350, 170, 100, 1, 1, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 220, Graph.lcd_ch + 350, 170, 100, 1, 1, 0, 0);
				break;
				
			case POPUP_SKILL_BUY_THANKS:
			default:
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw , Graph.lcd_ch + 350, 280, 100, 1, 1, 0, 0);
				break;
			}			
		}
	}

	/**
	 * Handles a tap only during STATE_RUN; with a popup open, only the popup's buttons are
	 * handled, and any tap closes a thanks popup.
	 */
	public void InputKey(int keyCode) {
		if(keyCode == 0) return; 
		
		if(state != STATE_RUN) return;
		
		switch(popupType) {
		case POPUP_NONE:
			if(Applet.KeyPressCheck(17)) {
				// The choice is saved only for tabs 0 and 1, so leaving while on the record tab
				// keeps the stored hero.
				if(GetWomanIndex() >= 0 && GetWomanIndex() < 2) {
					CheckSaveHero();
				}
				
				Applet.ChangeMoveTick(-5, 17);
				
				ChangeState(STATE_END); 
			}			
			
			if(Applet.KeyPressCheck(13)) {
				if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 3) {
					Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
					// Tapping the tab already shown does nothing, which keeps the current
					// animation from reloading.
					if(GetWomanIndex() != TouchScreen.paramStore) ChangeWoman(TouchScreen.paramStore);
				}
			} else if(Applet.KeyPressCheck(15)) {
				if(GetWomanIndex() < 2 && TouchScreen.paramStore >= 0 && TouchScreen.paramStore <= 9) {
					Applet.ChangeMoveTick(-5, 15, TouchScreen.paramStore);
					if(TouchScreen.paramStore < 9) {
						// A second tap on the already selected skill opens the purchase question,
						// but only if that skill is not yet active; a tap on any other skill just
						// selects it and previews its animation.
						if(TouchScreen.paramStore == GetSkillSelect(GetWomanIndex())) {
							if(Applet.themaManager.themaStar.GetHeroSkillActive(TouchScreen.paramStore, GetWomanIndex()) != 1) {
								ChangePopup(POPUP_SKILL_BUY_QUESTION, GetWomanIndex(), TouchScreen.paramStore, 0);

								GameMain.SetVoiceSound(def_star.character[GetWomanIndex() + 2].m_style, 10, 0, 0, 0);
							}
						} else {
							ChangeHeroSkillSelect(GetWomanIndex(), TouchScreen.paramStore);
						}	
					} else {
						if(Applet.themaManager.themaStar.GetHeroSkillTotalCnt(GetWomanIndex()) < 9) {
							ChangePopup(POPUP_SKILL_BUY_QUESTION, GetWomanIndex(), 9, 0);
						} else {
							Sound.SetEf(3);

							// The notice is added only when no other notice is pending, so
							// repeated taps do not queue duplicates.
							if(Applet.noticeStringCount == 0) {
								Applet.AddNoticeString( String.format(LanguageGlobal.STR_SRC_CODE[42] , def_star.hero_name[GetWomanIndex()]) );
							}
						}
					}
				}
			}
			break;
		case POPUP_SKILL_BUY_QUESTION:
			if(Applet.KeyPressCheck(16)) {
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, true);
				// Param 0 starts a purchase through BuyLink and closes the popup; param 1 pays
				// with in-game coins and switches straight to the thanks popup.
				if(TouchScreen.paramStore == 0) {
					Applet.gameNet.payCount = 0;
					Applet.gameNet.BuyLink(10, GetPopupParam(0) , GetPopupParam(1));
					ChangePopupState(POPUP_STATE_END); 
				} else if(TouchScreen.paramStore == 1) {	
					// The coin price is looked up with popup param 1, so entry 9 uses the tenth
					// price.
					if(Applet.themaManager.themaStar.GetCoinCnt() >= SkillBox.HERO_SKILL_COIN_MONEY_STAR[GetPopupParam(1)]) {
						Applet.gameNet.payCount = 0;
						Applet.gameNet.CashBuyApply(11, GetPopupParam(0), GetPopupParam(1));
						
						ChangePopup(POPUP_SKILL_BUY_THANKS, GetPopupParam(0), GetPopupParam(1), 0);
					} else {
						Sound.SetEf(3);
					}
				}
			} else if(Applet.KeyPressCheck(17)) {
				Applet.ChangeMoveTick(-5, 17);
				
				ChangePopupState(POPUP_STATE_END);
			}		
			// The popup branches return here, so only the POPUP_NONE path reaches KeyPressReset
			// below.
			return;
		default:
			Applet.ChangeMoveTick(-5, 17);
			
			ChangePopupState(POPUP_STATE_END);
			return;
		}
		
	
		Applet.KeyPressReset();
	}

	public boolean ChangeWoman(int _index) {
		SetWomanIndex(_index);
		// On tab 2 no animation is loaded; the previous container stays in memory but Paint does
		// not draw it.
		if(_index < 2) ChangeHeroSkillSelect(_index, GetSkillSelect(_index));
		return true;
	}

	public boolean ChangeHeroSkillSelect(int _woman, int _select) {
		// A selection of -1 is accepted, which loads the no-skill animation.
		if(_woman >= 0 && _woman < 2 && _select >= -1 && _select < 9) {
			SetSkillSelect(_woman, _select);
			HeroImageLoad(_woman, _select);
			return true;
		}
		return false;
	}

	/**
	 * Writes the hero and saves only when the shown tab is 0 or 1 and differs from the stored one,
	 * then reloads the in-game hero's resources and moves it 250 pixels left.
	 */
	public void	CheckSaveHero() {
		if(GetWomanIndex() < 2) {
			if(Applet.themaManager.themaStar.GetCurHero() != GetWomanIndex()) {
				Applet.themaManager.themaStar.SetCurHero((byte)GetWomanIndex());
				Applet.SaveFile(30, 0, 0);
				
				if(Applet.npcControl_star.hero != null) {
					Applet.npcControl_star.hero.LoadResource(Applet.themaManager.themaStar.GetCurHero());
					Applet.npcControl_star.hero.moveOffsetX = -250;
				}
			}
		}
	}
	
	public void HeroImageLoad(int woman, int skill) {
		if(woman < 2) {
			// Default for a selection of -1 or any value outside 0..8; each tab uses a block of 12
			// ids, so tab 1 with no skill is 11621.
			int resouceIndex = 11609 + (woman * 12);
			switch(skill) {				
			case 0:		case 1:		case 2:		case 3:
			case 4:		case 5:		case 6:		case 7:
			case 8:			
				// Example: tab 1, skill 3 gives 11600 + 3 + 12 = 11615.
				resouceIndex = (11600 + skill) + (woman * 12);
				break;
			}
			
			// The old container is released before the new one is created, and both tick counters
			// restart so the new animation begins at its first frame after the usual delay.
			cons.SAFE_DELETE_ANICONTAINER(aniCharMotion);
			aniCharMotion = null;
			aniCharMotion = ClbLoader.CreateAniContainer(resouceIndex);
			aniMotion_tick = 0;
			move_tick = 0;
		}
	}
	
	public void ChangeState(int _state) {
		state	= _state;
		tick	= 0;
		
		switch(state) {
		case STATE_START:
			Load();
			break;

		case STATE_RUN:
			// Hit boxes are only registered once the slide-in has finished, so taps during the
			// opening animation fall on an empty list.
			Applet.TouchSetting(0, 0);
			break;

		case STATE_END:
			break;
		}
	}

	/**
	 * Stores the parameters, validates them, builds the popup text into Applet.tempString and
	 * wraps it; a tab outside 0..1 or an entry outside 0..9 falls back to no popup.
	 */
	public void ChangePopup(int _popup, int param, int param2, int param3) {
		popupType = _popup;
		
		SetPopupParam(0, param);
		SetPopupParam(1, param2);
		SetPopupParam(2, param3);
		
		switch(popupType) {
		case POPUP_NONE:
			// Clears the parameters just written, so a closed popup holds zeros.
			ClbUtil.PackCipherIntArrayMemset(Applet.testValue, popupParam,		0, 0, popupParam.length);
			
			Applet.TouchSetting(0, 0);
			return;
			
		case POPUP_SKILL_BUY_QUESTION:
		case POPUP_SKILL_BUY_THANKS:
			// 캐릭터 확인			
			if(param < 0 || param >= 2) {
				ChangePopup(POPUP_NONE, 0, 0, 0);
				return;
			}
			
			// 스킬 종류 확인			
			if(param2 < 0 || param2 > 9) {
				ChangePopup(POPUP_NONE, 0, 0, 0);
				return;
			}
			
			// Text lines start with $-prefixed tokens read by the text renderer; entries 0..8 use
			// the skill name and prices, entry 9 uses the tab's hero name and the tenth price.
			if(popupType == POPUP_SKILL_BUY_QUESTION) {
				if(param2 < 9) {
					Applet.tempString = "$y" + String.format(LanguageGlobal.STR_SRC_CODE[43], def_star.heroSkillName[param2]) + "\n";						
					Applet.tempString += "$g" + def_star.heroSkillExplain[param2] + "\n";
					Applet.tempString += "$s" + String.format(LanguageGlobal.STR_SRC_CODE[47], def_star.hero_name[0], def_star.hero_name[1]) + "\n";
					Applet.tempString += "$y(" + String.format(LanguageGlobal.STR_SRC_CODE[48], SkillBox.HERO_SKILL_MONEY_STAR[param2]) + ")";					
					Applet.tempString += "$g (" + String.format(LanguageGlobal.STR_SRC_CODE[49], SkillBox.HERO_SKILL_COIN_MONEY_STAR[param2]) + ")";
				} else {
					Applet.tempString = "$y" + String.format(LanguageGlobal.STR_SRC_CODE[44], def_star.hero_name[param]) + "\n";
					Applet.tempString += "$s" + String.format(LanguageGlobal.STR_SRC_CODE[47], def_star.hero_name[0], def_star.hero_name[1]) + "\n";
					Applet.tempString += "$y(" + String.format(LanguageGlobal.STR_SRC_CODE[48], SkillBox.HERO_SKILL_MONEY_STAR[9]) + ")";					
					Applet.tempString += "$g (" + String.format(LanguageGlobal.STR_SRC_CODE[49], SkillBox.HERO_SKILL_COIN_MONEY_STAR[9]) + ")\n";
					Applet.tempString += "$w(" + String.format(LanguageGlobal.STR_SRC_CODE[50], 20) + ")";				
				}
			} else {
				if(param2 < 9) {
					Applet.tempString = "$y" + String.format(LanguageGlobal.STR_SRC_CODE[45], def_star.heroSkillName[param2]) + "\n";					
					Applet.tempString += LanguageGlobal.STR_SRC_ETC_2[69];				
				} else {
					Applet.tempString = "$y" + String.format(LanguageGlobal.STR_SRC_CODE[46], def_star.hero_name[param]) + "\n";
					Applet.tempString += LanguageGlobal.STR_SRC_ETC_2[69];				
				}
			}
			// fall through: every popup type wraps the current text
		default:
			// Wrapping happens into text slot 2, the slot Paint selects before drawing the popup
			// text; slot 0 is restored afterwards for the rest of the game.
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(Applet.tempString, 560, 300, cons.TEXT_GAP_LARGY, 2);
			ClbTextData.SetTextIndex(0);
			ChangePopupState(POPUP_STATE_START); 			
			break;
		}
	}
	
	public void ChangePopupState(int _state) {
		popupState = _state;
		popupTick = 0;
	}

	/**
	 * Advances timers once per frame; returns 1 only on the frame the closing slide finishes,
	 * after resources have been freed, otherwise 0.
	 */
	public int Update() {
		tick++;
		
		if(popupType != POPUP_NONE) {
			popupTick++;
			switch(popupState) {
			case POPUP_STATE_START:
				// The popup slides for 16 frames (popupTick 1..15 stay in the slide) before its
				// buttons are registered.
				if(popupTick > 15) {
					popupState = POPUP_STATE_RUN;
					Applet.TouchSetting(0, 0);
				}
				break;
				
			case POPUP_STATE_END:
				// After the closing slide the popup returns to none, which also rebuilds the main
				// hit boxes.
				if(popupTick > 15) {
					ChangePopup(POPUP_NONE, 0, 0, 0);
				}
				break;
			}
		}
		
		move_tick++;
		// Example: after HeroImageLoad resets both counters, the animation's first frame advance
		// happens on the 11th Update.
		if(move_tick > 10) aniMotion_tick++;
		
		switch(state) {
		case STATE_START:
			if(tick > 15) ChangeState(STATE_RUN);
			break;

		case STATE_END:
			// Free runs here, so Paint must not be called after Update has returned 1.
			if(tick > 15) {
				Free();
				return 1;				
			}
			break;	
		}
		
		return 0;
	}

	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch - 20;
		
		int w = 160;
		int h = 70; 

		int woman 		= GetWomanIndex();
		int skillSelect	= GetSkillSelect(woman);
		
		// Guards the table lookups below against an out-of-range tab or selection.
		if(woman < 0 || woman >= 3) woman = 0;
		if(skillSelect < -1 || skillSelect >= 9) skillSelect = -1;
		
		switch(state) {
		case STATE_START:
			// The whole panel, buttons included, is shifted by the same slide offset while opening
			// or closing.
			x += Applet.PopupMoveTick(75, 15, tick, 1);
			break;

		case STATE_END:
			x += Applet.PopupMoveTick(75, 15, tick, 2);
			break;
		}
		
		// panel origin including the slide-in offset
		int baseX = x;
		// baseX and baseY keep the panel origin so each section below can restart from it after x
		// and y have been moved.
		int baseY = y;
		
		Graph.DrawImage(imgPopup, x, y, 0, 0, 0, 1, 1, 0, null);
		
		Applet.DrawButtonPlus_Coin_Star(x - 100, y - 468);
		
		if(woman < 2) {
			x += HERO_SKILL_POS_X[woman][skillSelect + 1];
			y += 491;
			// Clips out everything above y - 1, so only the part of the animation below the base
			// line is drawn.
			Graph.SetClip(0, y - 1, Graph.lcd_w, 1000, 0, 2);
			// Active skills and the no-skill state are drawn normally; a previewed skill not yet
			// owned is drawn with operation 7 and a black colour.
			if(skillSelect == -1 || Applet.themaManager.themaStar.GetHeroSkillActive(skillSelect, woman) == 1) {
				KeyAniManager.Paint_OP_Container_Ani(aniCharMotion, aniMotion_tick, x, y, 0, 100, 100, 0, 0, 0, 0, 0L);
			} else {
				KeyAniManager.Paint_OP_Container_Ani(aniCharMotion, aniMotion_tick, x, y, 0, 100, 100, 0, 0, 7, Graph.ALPHA_MAX, 0xFF000000);				
			}
			
			Graph.ResetClip();
			
			// The description box appears only when a real skill (0..8) is selected.
			if(skillSelect >= 0 && skillSelect < 9) {
				// CURRENT 스킬 설명
				x = baseX;
				w = 650;
				y = baseY - 380;
				Applet.DrawRoundTextRectHorz( x + 2, y, w, 1, 1, null);
				
				if(Applet.themaManager.themaStar.GetHeroSkillActive(skillSelect, woman) != 1) {
					Applet.DrawOutlineString(x - 300, y, 0, 1, -1, 0xff000000, def_star.heroSkillExplain[skillSelect], 1, 4);				
				} else {
					Applet.DrawOutlineString(x - 300, y, 0, 1, 0xff3dfdff, 0xff000000, def_star.heroSkillExplain[skillSelect], 1, 4);
				}
				
				x -= 10;
				y += 50;
				Applet.DrawOutlineString(x - 280, y, 0, 1, 0xffffff00, 0xff000000, def_star.heroSkillClothName[skillSelect], 1, 4);
			}
			
			// Sets the shared pixel operation used for buttons of skills that are not active.
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xFF000000);
					
			// 스킬 
			x = baseX + 240;
			y = baseY - 310;
			int move_y = 0;
			int h_gap  = 75;

			for(int i = 0; i < 9; i++) {
				move_y = 0;
					
				// The button just pressed shifts by twice Applet.move_tick while that value is
				// negative.
				if(Applet.move_tick < 0 && Applet.moveValue == 15 && Applet.moveParam == i) {
					move_y = Applet.move_tick << 1;
				}
				
				// The selected skill gets an arrow and sits 20 pixels further left.
				if(i == skillSelect) {
					Applet.DrawMoveArrow(4, x + 65, y, 0);
					move_y -= 20;
				}
				
				if(Applet.themaManager.themaStar.GetHeroSkillActive(i, woman) != 1) {
					Graph.DrawImage(imgBtnSkill, x + move_y, y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
					Applet.DrawOutlineString(x + move_y, y, 1, 1, 0xffffffff, 0xff000000, def_star.heroSkillName[i], 3, 3);
				} else {
					Graph.DrawImage(imgBtnSkill, x + move_y, y, 0, 0, 0, 1, 1, 0, null);
					Applet.DrawOutlineString(x + move_y, y, 1, 1, 0xffffffff, 0xff000000, def_star.heroSkillActiveName[i], 3, 3);					
				}
				
				y += h_gap;
			}		
			
			y = baseY + 380;
			
			// button for the tenth entry (index 9)
			Applet.DrawImageScaleByMoveTick(imgBtnSkill, x, y, 0, 1, 0, 1, 1, 0, null, 15, Applet.moveParam, 9, 0);
			Applet.DrawOutlineString(x, y, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_CODE[51], 3, 4);		
		} else {
			// Record tab: the pixel operation set here tints the two heading boxes.
			PixelOp.set(Applet.gPixelOp, 4, 100, 0xFFFF0000);			

			// 저장된 기록
			Applet.DrawRoundTextRectHorz( x, y - 360, 400, 1, 1, Applet.gPixelOp);
			Applet.DrawOutlineString(x, y - 360, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_CODE[52], 1, 4);

			h = 65;
			// 18 names laid out five per row, 120 apart and 65 high; e.g. i = 7 gives gapX 240 and
			// gapY 65, so it is drawn at (x, y - 215); x and y are restored after each entry.
			for(int i = 0; i <= 17; i++) {
				w = 110;
				
				int gapX = (i % 5) * 120;
				int gapY = (i / 5) * h;

				x -= 240;
				x += gapX;

				y -= 280;
				y += gapY;

				Applet.DrawRoundTextRectHorz( x, y, w, 1, 1, null);
				Applet.DrawOutlineString(x, y, 1, 1, 0xffffffff, 0xff000000, def_star.gosRecordName[i], 1, 4);

				x += 240;
				x -= gapX;
				y += 280;
				y -= gapY;
			}
			
			w = 620;	
			y += 20;
			Applet.DrawRoundTextRectHorz( x, y, w, 1, 1, Applet.gPixelOp);
			Applet.DrawOutlineString(x, y, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_CODE[53], 1, 4);

			h = 65;
			y += 20;
			// Tiers are drawn from the last index down to 1, each placed i * 65 below the current
			// y; index 0 is not drawn.
			int limitIndex = def_star.addCoinByMoneyLimit.length - 1;
			long money = def.defaultHeroData.GetMoney();	
			int selCheck = 0;
			
			for(int i = limitIndex; i > 0; i--) {
				w = 500;
				
				int gapY = i * h;

				y += gapY;

				Applet.DrawRoundTextRectHorz( x, y, w, 1, 1, null);

				Applet.DrawCompensationMiddleIcon(x + 150, y - 2, 6, 0, def_star.addCoinCntByMoney[i], 25, 2, 0, 1, -10, Applet.imgNumber_Power);
				
				Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[54] , Applet.ConvertMoneyString(def_star.addCoinByMoneyLimit[i], 1));						
				Applet.DrawOutlineString(x - 220, y, 0, 1, 0xffffffff, 0xff000000, Applet.tempString, 1, 4);

				// The arrow marks only the first tier, in this descending order, whose money limit
				// the stored money reaches.
				if(selCheck == 0 && money >= def_star.addCoinByMoneyLimit[i]) {
					// 애니 
					Applet.DrawMoveArrow(3, x - 280, y, 1);
					selCheck = 1;
				}
				
				y -= gapY;
			}
		}
		
		// 캐릭터 선택
		w = 150;
		// Three tab buttons 150 apart starting at baseX - 150, matching the id-13 hit boxes; the
		// selected tab uses frame i + 3.
		x = baseX - w;
		y = baseY + 510;
		int imgFrame = 0;
		
		for(int i = 0; i < 3; i++) {
			if(i == woman) imgFrame = 3; else imgFrame = 0;
			Applet.DrawImageScaleByMoveTick(imgBtnCharSelect, x, y, 0, i + imgFrame, 0, 1, 1, 0, null, 13, i, Applet.moveParam, 8);
			x += w;
		}		
		
		// With a popup open, the popup replaces the back button and has its own slide offset taken
		// from popupTick.
		if(popupType != POPUP_NONE) {
			x = Graph.lcd_cw;
			y = Graph.lcd_ch + 200;
			switch(popupState) {
			case POPUP_STATE_START:
				x += Applet.PopupMoveTick(75, 15, popupTick, 1);
				break;

			case POPUP_STATE_END:
				x += Applet.PopupMoveTick(75, 15, popupTick, 2);
				break;
			}
			
			ClbTextData.SetTextIndex(2);
			
			ClbTextData.BeginOutlineText(0, 0xff000000, 1);
			Graph.DrawImage(Applet.imgStonePopup, x, y, 0, 0, 0, 1, 1, 0, null);

			int textGapY = cons.TEXT_GAP_LARGY;
			int hGap = 155;
			
			
			switch(popupType) {
			case POPUP_SKILL_BUY_QUESTION:
				// The three buttons are drawn at the positions registered for
				// POPUP_SKILL_BUY_QUESTION in TouchSetting.
				ClbTextData.DrawCurPageText(x, y - 100, 1, 1, textGapY, -1);
				
				x -= 190;
				y += hGap;
				
				Applet.DrawBtnString(x, y, Applet.imgBtnComm, null, 7, 0, LanguageGlobal.STR_SRC_CODE[55], 16, 0, Applet.moveParam, 0);
				Applet.DrawBtnString(x + 220, y, Applet.imgBtnComm, null, 4, 0, LanguageGlobal.STR_SRC_CODE[56], 16, 1, Applet.moveParam, 0);
				Applet.DrawBtnString(x + 410, y, Applet.imgBtnComm, null, 1, 0, LanguageGlobal.STR_SRC_WORD[28], 17, 0, 0, 0);
				break;

			case POPUP_SKILL_BUY_THANKS:
			default:
				ClbTextData.DrawCurPageText(x, y - 50, 1, 1, textGapY, -1);
				Applet.DrawBtnCommString(x, y + hGap, 3, 3, 17, 0, 0);
				break;
			}
			
			ClbTextData.EndOutlineText();
			ClbTextData.SetTextIndex(0);
		} else {
			// baseY + 500 equals lcd_ch + 480, the back button's hit box in TouchSetting.
			x = baseX + 310;
			y = baseY + 500;
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, x, y, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}
	}
}
