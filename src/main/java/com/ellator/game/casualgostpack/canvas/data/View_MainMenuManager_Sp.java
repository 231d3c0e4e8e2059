/*
 * Runs a menu screen that picks one of five modes and one of two stages per page, then launches
 * that stage or opens other screens. Start loads the images and the two portraits for the current
 * page. TouchSetting registers the touch regions whose kinds InputKey tests. Paint and Paint_Ui
 * draw the layout, and Update counts frames and finishes a launch. Mode, page and progress
 * position are read from and written to Applet.themaManager.themaSp, and characters, hero and
 * enemy live in def_sp. A page always holds two stages, so a stage index is page * 2 + slot.
 */
package com.ellator.game.casualgostpack.canvas.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class View_MainMenuManager_Sp {

	/**
	 * Bottom-bar indices: each is the parameter given to a kind-13 button, so on a press it is
	 * read back from TouchScreen.paramStore. Each also indexes bottomBtnPos and the icon table in
	 * Paint_Ui, so all three must keep the same order.
	 */
	public static final int ITEM_MAINBOTTOM_HERO = 0;
	public static final int ITEM_MAINBOTTOM_ATHLETE = 1;
	public static final int ITEM_MAINBOTTOM_QUEST = 2;
	public static final int ITEM_MAINBOTTOM_MESSAGE = 3;
	public static final int ITEM_MAINBOTTOM_OPTION = 4;
	public static final int ITEM_MAINBOTTOM_DAY = 5;
	public static final int ITEM_MAINBOTTOM_MAXNUM = 6;

	/**
	 * Horizontal offsets from the screen centre for the six bottom buttons, indexed by the ITEM
	 * constants; TouchSetting and Paint_Ui both use them, so the touch areas and the drawn icons
	 * line up.
	 */
	static int bottomBtnPos[] = { -293, -174, -59, 57, 172, 287 };

	/**
	 * Counts Update calls since Start; InputKey ignores input while it is below 5.
	 */
	public int tick;
	/**
	 * Start sets 1, and Update drops it to 0 after five ticks; when it is 2, Update frees
	 * resources and returns 1 once tick passes 5.
	 */
	public int runState;
	/**
	 * Zero when idle; set to 1 when a stage launches, then counted up by Update while InputKey
	 * rejects input.
	 */
	public int playGoTick;

	public myImage imgFiveIcon;
	public myImage imgUiBackUp;
	public myImage imgUiBackDown;
	public myImage imgUiHeroBack;
	public myImage imgUiHeroBackBar;
	public myImage imgBtnMission;
	public myImage imgBtnReplay;
	public myImage imgSportsSymbol;
	public myImage imgSportsSymbolWoman;
	public myImage imgNumerMission;

	/**
	 * Highlighted slot (0 or 1) on the current page: a first tap on a slot selects it, and a
	 * second tap on the same slot launches its stage; page scrolls reset it to 0.
	 */
	public int charSelect;

	/**
	 * Pairs of x, y offsets from the screen centre, one pair per mode: mode i uses [i*2] and
	 * [i*2+1], so modes 0 to 2 share the row at -400 and modes 3 and 4 the row at -245.
	 */
	public int fiveIconPos[] = { -230, -400, 0, -400, 230, -400, -120, -245, 120, -245 };

	/**
	 * Resets only the frame counter and run state; the flag is not read.
	 */
	public void init(boolean _flag) {
		tick = 0;
		runState = 1;
	}

	/**
	 * Resets the counters, clears any pending launch, and then loads the images, which Paint needs
	 * before it can draw.
	 */
	public void Start(boolean _flag) {
		if (_flag) {
			init(false);
		}
		tick = 0;
		runState = 1;

		playGoTick = 0;

		LoadResource();
	}

	/**
	 * The null test on imgFiveIcon guards the whole image set, so the images load once until
	 * FreeResource nulls them again; the portraits for the current page are reloaded on every
	 * call.
	 */
	public void LoadResource() {
		if (imgFiveIcon == null) {
			imgFiveIcon = ClbLoader.CreateImage(688, 0xff, 0);
			imgUiBackUp = ClbLoader.CreateImage(690);
			imgUiBackDown = ClbLoader.CreateImage(689);
			imgUiHeroBack = ClbLoader.CreateImage(691, 0xff, 0);
			imgUiHeroBackBar = ClbLoader.CreateImage(693);
			imgBtnMission = ClbLoader.CreateImage(695, 0xff, 0);
			imgBtnReplay = ClbLoader.CreateImage(696);
			imgSportsSymbol = ClbLoader.CreateImage(698, 0xffffff, 0);
			imgSportsSymbolWoman = ClbLoader.CreateImage(699, 0xffff, 0);
			imgNumerMission = ClbLoader.CreateImage(670);

			def_sp.LoadEnemyResource(0);
		}

		LoadCharacterResourceByPage(Applet.themaManager.themaSp
				.GetModePage());
		ClbUtil.SystemGC();
	}

	/**
	 * Each image is deleted and then nulled, so a later LoadResource sees imgFiveIcon as null and
	 * loads the set again.
	 */
	public void FreeResource() {
		cons.SAFE_DELETE_IMAGE(imgFiveIcon);
		imgFiveIcon = null;

		cons.SAFE_DELETE_IMAGE(imgUiBackUp);
		imgUiBackUp = null;

		cons.SAFE_DELETE_IMAGE(imgUiBackDown);
		imgUiBackDown = null;

		cons.SAFE_DELETE_IMAGE(imgUiHeroBack);
		imgUiHeroBack = null;

		cons.SAFE_DELETE_IMAGE(imgUiHeroBackBar);
		imgUiHeroBackBar = null;

		cons.SAFE_DELETE_IMAGE(imgBtnMission);
		imgBtnMission = null;

		cons.SAFE_DELETE_IMAGE(imgBtnReplay);
		imgBtnReplay = null;

		cons.SAFE_DELETE_IMAGE(imgSportsSymbol);
		imgSportsSymbol = null;

		cons.SAFE_DELETE_IMAGE(imgSportsSymbolWoman);
		imgSportsSymbolWoman = null;

		cons.SAFE_DELETE_IMAGE(imgNumerMission);
		imgNumerMission = null;

		def_sp.FreeDataAllCharacter();
		ClbUtil.SystemGC();
	}

	/**
	 * Uses the current mode from themaSp.
	 */
	public boolean LoadCharacterResourceByPage(int _page) {
		return LoadCharacterResourceByPage(Applet.themaManager.themaSp
				.GetCurMode(), _page);
	}

	/**
	 * Rejects a mode outside 0..4 or a negative page and returns false; otherwise it frees every
	 * character and loads the two slots of the page, returning true.
	 */
	public boolean LoadCharacterResourceByPage(int _bMode, int _page) {
		if (_bMode < 0 || _bMode >= 5)
			return false;
		if (_page < 0)
			return false;

		int _cnt = 2;

		if (Applet.themaManager.themaSp.GetModePos(_bMode) > def_sp.modeStageMaxnum[_bMode] - 1) {
			_cnt = def_sp.modeStageMaxnum[_bMode];
		}

		def_sp.FreeDataAllCharacter();

		for (int i = 0; i < 2; i++) {
			int kind = 0;
			int act_mode = 0;

			// Modes 1 and 2 map the stored character id to a boss kind plus one and use motion 2
			// for reached stages. For example, with progress 3 on page 1, slot 0 (stage 2) gets
			// motion 2 because 3 <= 2 fails, while slot 1 (stage 3) gets motion 0.
			if (_bMode == 1 || _bMode == 2) {
				act_mode = 2;

				// characters not reached yet keep motion 0
				if (Applet.themaManager.themaSp.GetModePos(_bMode) <= (_page * 2 + i)) {
					act_mode = 0;
				}

				kind = def_sp.GetSportsBossKindByCharId(def_sp.VsCharacter[_bMode][_page * 2
						+ i])
						+ 1;

			} else {
				// Other modes use the character id itself as the kind, with motion 0.
				kind = def_sp.VsCharacter[_bMode][_page * 2 + i];
			}

			def_sp.ChangeMotion(kind, act_mode, 0);
			def_sp.GetGameCharByIndex(kind).draw_state = 0;
		}
		return true;
	}

	/**
	 * Clears the touch list and appends regions in order: five mode icons (kind 12), six bottom
	 * buttons (13), three regions per hero slot (20, 21, 16), then the page arrows (14, 15). The
	 * last argument of each becomes paramStore when pressed. The parameters are not read.
	 */
	public void TouchSetting(int _par1, int _par2) {
		TouchScreen.initTouch();

		Applet.SetTouchMenuPay_Sp(0);
		{
			// 모드 카테고리.
			for (int i = 0; i < 5; i++) {
				TouchScreen.mButton[TouchScreen.button_count++]
						.SetButton(12, Graph.lcd_cw + fiveIconPos[i * 2],
								Graph.lcd_ch + fiveIconPos[i * 2 + 1], 220,
								156, 1, 1, 0, i);
			}
		}

		{
			// 아래 버튼.
			for (int i = 0; i < 6; i++) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,
						Graph.lcd_cw + bottomBtnPos[i], Graph.lcd_h - 60, 110,
						120, 1, 1, 0, i);
			}
		}

		{
			// 캐릭터 선택 버튼 2개
			for (int i = 0; i < 2; i++) {
				// With 3 * 120 = 360 per slot, kind 20 sits at cw-305 or cw+55, and kind 21 at
				// cw-55 or cw+305. Kind 16 covers the hero panel centred at cw-180 or cw+180,
				// where Paint draws the slots.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(20,
						Graph.lcd_cw - 305 + 3 * 120 * i, Graph.lcd_ch + 380,
						90, 70, 1, 1, 0, i);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(21,
						Graph.lcd_cw - 55 + 3 * 120 * i, Graph.lcd_ch + 380,
						90, 70, 1, 1, 0, i);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
						Graph.lcd_cw - 180 + 360 * i, Graph.lcd_ch + 460,
						300, 400, 1, 2, 0, i);
			}

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14,
					Graph.lcd_cw - 180,
					Graph.lcd_ch - 20, 80, 80, 1, 1, 0, 0);

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15,
					Graph.lcd_cw + 180,
					Graph.lcd_ch - 20, 80, 80, 1, 1, 0, 0);

		}
	}

	/**
	 * Always returns 0. The early returns for a zero key, the first five ticks and a pending
	 * launch skip KeyPressReset; so does a nonzero playGoTick. Nothing is handled while
	 * CheckTouchMenuPay_Sp reports true.
	 */
	public int InputKey(int _key) {
		if (_key == 0)
			return 0;

		if (tick < 5) {
			return 0;
		}

		if (playGoTick > 0) {
			return 0;
		}

		if (!Applet.CheckTouchMenuPay_Sp()) {
			if (Applet.KeyPressCheck(13)) {
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);

				switch (TouchScreen.paramStore) {
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_HERO:
					Applet.changeNextScreenDirect(17, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_ATHLETE:
					Applet.changeNextScreenDirect(29, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_QUEST:
					Applet.changeNextScreenDirect(11, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_MESSAGE:
					// 메시지.
					Applet.changeNextScreenDirect(13, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_OPTION:
					// 옵션.
					Applet.changeNextScreenDirect(8, 1, 0, 0, false);
					break;
				case View_MainMenuManager_Sp.ITEM_MAINBOTTOM_DAY:
					// day
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);
					break;
				}
			} else if (Applet.KeyPressCheck(12)) {
				// top mode change.
				Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore, false);

				// A locked mode plays effect 3 and, if no notice is showing, names the previous
				// mode (paramStore - 1) as the one to clear; mode 0 has no previous mode, so it
				// gets no notice.
				if (Applet.themaManager.themaSp
						.CheckActiveMode(TouchScreen.paramStore)) {
					Sound.SetEf(1);

					Applet.themaManager.themaSp
							.SetCurMode(TouchScreen.paramStore);

					LoadCharacterResourceByPage(Applet.themaManager.themaSp
							.GetModePage());

				} else {
					Sound.SetEf(3);

					if (TouchScreen.paramStore > 0) {
						if (Applet.noticeStringCount == 0) {
							Applet.AddNoticeString(
									def_sp.GAME_MODE_NAME[TouchScreen.paramStore
											- 1] + " 모드를 클리어해야 오픈됩니다.");
						}
					}
				}
			} else if (Applet.KeyPressCheck(16)) {
				// character select
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);

				// A slot responds only if its stage index page * 2 + slot is at most the progress
				// position; stages beyond that play effect 3.
				if (Applet.themaManager.themaSp.GetModePos() >= (Applet.themaManager.themaSp
						.GetModePage()
						* 2 + TouchScreen.paramStore)) {
					if (TouchScreen.paramStore == charSelect) {
						// select - go.

						int _bMode = Applet.themaManager.themaSp.GetCurMode();
						int _selectMode = Applet.themaManager.themaSp
								.GetModePage(_bMode)
								* 2 + charSelect;

						// 해금상태 확인
						boolean unlock = false;
						// Only the stage equal to the progress position can be launched; stages
						// below it take the else branch, which shows an already-cleared notice.
						if (_selectMode == Applet.themaManager.themaSp
								.GetModePos(_bMode)) {
							unlock = true;
						}

						if (unlock) {
							// 미니 스포츠 예외처리
							if (_bMode == 0) {
								// world star
								def_sp.SetHero(0);
							} else if (_bMode == 3) {
								if (_selectMode == 3 || _selectMode == 5
										|| _selectMode == 7
										|| _selectMode == 9
										|| _selectMode == 10) {
									byte tempChar = def_sp.VsCharacter[_bMode][_selectMode];
									int kind = def_sp
											.GetSportsBossKindByCharId(tempChar);
									kind += 1;
									def_sp.SetHero(kind);
								} else {
									def_sp.SetHero(0);
								}
							} else if (_bMode == 4) {

								if (_selectMode == 4 || _selectMode == 6
										|| _selectMode == 7
										|| _selectMode == 8
										|| _selectMode == 9) {
									byte tempChar = def_sp.VsCharacter[_bMode][_selectMode];
									int kind = def_sp
											.GetSportsBossKindByCharId(tempChar);
									kind += 1;
									def_sp.SetHero(kind);
								} else {
									def_sp.SetHero(0);
								}
							}

							else {
								byte tempChar = def_sp.VsCharacter[_bMode][_selectMode];
								int kind = def_sp
										.GetSportsBossKindByCharId(tempChar);
								kind += 1;

								def_sp.SetHero(kind);
							}

							// Starts the launch: playGoTick = 1 blocks input, and Update finishes
							// the screen change 50 ticks later. The stage index goes into
							// store_param and SetCurStage, and def_sp is prepared with the
							// opponent's character id.
							byte tempChar = def_sp.VsCharacter[_bMode][_selectMode];

							playGoTick = 1;

							Applet.store_param = _selectMode;
							Applet.playMode = 0;
							def_sp.Prepare(tempChar, 0, _selectMode,
									_bMode);

							def_sp.SetEnemy(tempChar);

							Applet.themaManager.SetCurStage(_selectMode);

							// The kind is computed the same way as in LoadCharacterResourceByPage,
							// so the motion change hits the portrait already shown on screen.
							int kind = 0;
							if (_bMode == 1 || _bMode == 2) {
								kind = def_sp
										.GetSportsBossKindByCharId(def_sp.VsCharacter[_bMode][_selectMode])
										+ 1;
							} else {
								kind = def_sp.VsCharacter[_bMode][_selectMode];
							}

							def_sp.ChangeCharMotionControl(kind, 2, 50);
							def_sp.character[kind].draw_state = 0;

						} else {
							if (Applet.noticeStringCount == 0) {
								Applet.AddNoticeString("이미 클리어한 캐릭터 스테이지입니다.");
							}
						}
					} else {
						charSelect = TouchScreen.paramStore;
					}
				} else {
					Sound.SetEf(3);
				}
			} else if (Applet.KeyPressCheck(20)) {
				// ・Hero info표시.

				if (Applet.themaManager.themaSp.GetModePos() >= (Applet.themaManager.themaSp
						.GetModePage()
						* 2 + TouchScreen.paramStore)) {
					Applet.ChangeMoveTick(-5, 20, TouchScreen.paramStore);

					if (Applet.themaManager.themaSp.GetCurMode() == 0) {
						// world star.
						Applet.store_value = 1;
						Applet.store_param = Applet.themaManager.themaSp
								.GetModePage()
								* 2 + TouchScreen.paramStore;

						Applet.changeNextScreenDirect(40, 1, 0, 9);
					} else {

						Applet.store_value = 1;
						Applet.store_param = Applet.themaManager.themaSp
								.GetModePage()
								* 2 + TouchScreen.paramStore;

						byte tempChar = def_sp.VsCharacter[Applet.themaManager.themaSp
								.GetCurMode()][Applet.store_param];

						int kind = def_sp.GetSportsBossKindByCharId(tempChar);
						kind += 1;

						def_sp.SetHero(kind);

						def_sp.pChar_npc = def_sp.character[tempChar];
						Applet.changeNextScreenDirect(40, 1, 0, 9);
					}
				}
			} else if (Applet.KeyPressCheck(21)) {
				// ・mission info표시.

				if (Applet.themaManager.themaSp.GetModePos() >= (Applet.themaManager.themaSp
						.GetModePage()
						* 2 + TouchScreen.paramStore)) {
					// Sets playMode 2 and picks the mission enemy with the same kind mapping as
					// the portraits, so modes 1 and 2 get boss kind plus one.
					Applet.ChangeMoveTick(-5, 21, TouchScreen.paramStore);

					Applet.playMode = 2;
					int _selectMode = Applet.themaManager.themaSp
							.GetModePage()
							* 2 + TouchScreen.paramStore;

					int _bMode = Applet.themaManager.themaSp.GetCurMode();

					if (_bMode == 1 || _bMode == 2) {
						def_sp.SetMissionEnemy(def_sp
								.GetSportsBossKindByCharId(def_sp.VsCharacter[_bMode][_selectMode]) + 1);
					} else {
						def_sp.SetMissionEnemy(def_sp.VsCharacter[_bMode][_selectMode]);
					}

					Applet.themaManager.SetCurStage(_selectMode);
					Applet.changeNextScreenDirect(28, 1, 0, _selectMode,
							false);
				}
			} else if (Applet.KeyPressCheck(14)) {
				// list scroll up
				if (Applet.themaManager.themaSp.GetModePage() > 0) {
					Applet.ChangeMoveTick(-5, 14);
					Applet.themaManager.themaSp.AddModePage(-1);
					charSelect = 0;

					LoadCharacterResourceByPage(Applet.themaManager.themaSp
							.GetModePage());
				}
			} else if (Applet.KeyPressCheck(15)) {
				// list scroll down
				int _bMode = Applet.themaManager.themaSp.GetCurMode();
				int _nowPage = Applet.themaManager.themaSp.GetModePage(_bMode);

				// A page may advance only while it is below both progress / 2 and stageMax / 2 -
				// 1. For example, with progress 5 and 10 stages the limits are 2 and 4, so the
				// last reachable page is 2, holding stages 4 and 5. Paint uses the same test for
				// its right arrow.
				if (_nowPage < (Applet.themaManager.themaSp.GetModePos( _bMode)/2)
						&& _nowPage < (def_sp.modeStageMaxnum[_bMode]/2) - 1) {
					Applet.ChangeMoveTick(-5, 15);
					Applet.themaManager.themaSp.AddModePage(1);
					charSelect = 0;

					LoadCharacterResourceByPage(Applet.themaManager.themaSp
							.GetModePage());
				}
			}
		}

		Applet.KeyPressReset();
		return 0;
	}

	/**
	 * Returns 1 only after freeing resources in run state 2 and 0 otherwise. During a launch it
	 * plays sound 39 on the second tick, then at tick 51 empties the canvas stack and posts the
	 * next screen.
	 */
	public int Update() {
		tick++;

		if (runState == 2) {
			if (tick > 5) {
				FreeResource();
				return 1;
			}
		} else if (runState == 1) {
			if (tick > 5) {
				runState = 0;
			}
		}

		if (playGoTick > 0) {
			playGoTick++;

			if (playGoTick > 50) {
				playGoTick = 0;
				Applet.popCanvasStackAll();
				Applet.postScreenChange(61, 0, 1, 0);
			} else if (playGoTick == 2) {
				Sound.SetEf(39);
			}
		}

		return 0;
	}

	/**
	 * Draw order matters for overlap: background, the other mode icons, the selected icon on top,
	 * the page title bar with arrows, then the two hero slots and the selection arrow.
	 */
	public void Paint() {
		int cw = Graph.lcd_cw;
		int ch = Graph.lcd_ch;
		int _bMode = Applet.themaManager.themaSp.GetCurMode();
		Applet.themaManager.themaSp.GetModeSelect(_bMode);
		int _nowPage = Applet.themaManager.themaSp.GetModePage(_bMode);
		int _nowChar = Applet.themaManager.themaSp.GetModePos(_bMode);
		int iScreen = Applet.getActiveCanvasId();

		{
			// background
			Graph.DrawImage(imgUiBackUp, cw, ch - 310, 0, 0, 0, 1, 1, 0, null);
		}

		{
			// icon
			for (int i = 4; i >= 0; i--) {
				if (i == _bMode)
					continue;

				int ychange = 0;

				if (Applet.move_tick < 0 && Applet.moveValue == 12
						&& Applet.moveParam == i) {
					ychange += Applet.move_tick * 2;
				}

				Graph.DrawImage(imgFiveIcon, cw + fiveIconPos[i * 2], ch
						+ fiveIconPos[i * 2 + 1] + ychange, 0, i, 0, 1, 1, 0,
						null);
			}

			//
			// --select effect.

			int yOffset = cons.ABS(25 - (Applet.tick % 50)) / 2;
			int ychange = 0;

			if (Applet.move_tick < 0 && Applet.moveValue == 12
					&& Applet.moveParam == _bMode) {
				ychange += Applet.move_tick * 2;
			}

			Graph.DrawImage(imgFiveIcon, cw + fiveIconPos[_bMode * 2], ch
					+ fiveIconPos[_bMode * 2 + 1] + ychange + yOffset, 0,
					_bMode, 0, 1, 1, 0, null);

			if ( iScreen == 5 ){
						// For the first 30 of every 80 ticks, and only when the active canvas id
						// is 5, a quarter-width strip of the icon sweeps from its left edge toward
						// its right edge. With a 200-pixel-wide icon at lightDelay 15, frameX is
						// 15 * 200 / 30 = 100 and the strip is 50 pixels wide.
						final int lightDelay = Applet.tick % 80;
						if (lightDelay < 30) {

							final int GeStep = 30;
							int imgWidth = myImage.getWidth_Image(imgFiveIcon, _bMode);
							int imgHeight = myImage.getHeight_Image(imgFiveIcon, _bMode);

							int frameWidth = imgWidth / 4;
							
							int frameX = 0;
							if (lightDelay < GeStep) {
								frameX = lightDelay * imgWidth / GeStep;
							}

							PixelOp.set(Applet.gPixelOp, 4, 80, 0xFFFFFFFF);

							Graph.DrawImagePart(imgFiveIcon, cw + fiveIconPos[_bMode * 2]
									- (imgWidth >> 1) + frameX, ch + fiveIconPos[_bMode*2+1] + ychange + yOffset,
									frameWidth, imgHeight, frameX, 0, 0, _bMode, 0, 0,
									1, 0, Applet.gPixelOp);
						}
					}

		}

		{
			// ui back
			Graph.DrawImage(imgUiBackDown, cw, ch + 215, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawRoundTextRectHorz_Star(cw, ch - 20,
					280, 1, 1, null);

			// --string.
			switch (_bMode) {
			case 0:
				Applet.tempString = def_sp.worldStar_name[_nowPage];
				break;
			case 1:
				Applet.tempString = def_sp.CHAMPIONSHIP_DAY_NAME[_nowPage];
				break;
			case 2:
				Applet.tempString = def_sp.CHAMPIONSHIP_DAY_NAME[_nowPage];
				break;
			case 3:
			case 4:
				byte sportsKind = def_sp.ex_sports_kind[_bMode - 3][_nowPage * 2 + charSelect];
				Applet.tempString = def_sp.worldStar_name[ def_sp.SPORTS_GAME_NAME_INDEX[sportsKind] ];
				break;
			}
			int textColor = 0xff5ccbff;
			Applet.DrawOutlineString(cw, ch - 20, 1, 1, textColor, 0,
					Applet.tempString, 0, 5);

			if (_nowPage > 0) {
				Applet.DrawMoveArrow(4, cw - 180, ch - 20, 2);
			}

			// Same limit as the scroll-down handler in InputKey, so the right arrow appears
			// exactly when a scroll down would be accepted.
			if (_nowPage < (_nowChar / 2) && _nowPage  < (def_sp.modeStageMaxnum[_bMode]/2)-1) {
				Applet.DrawMoveArrow(3, cw + 180, ch - 20, 2);
			}
		}

		{
			// Hero
			Graph.DrawImage(imgUiHeroBack, cw - 180,
					ch + 250, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgUiHeroBack, cw + 180,
					ch + 250, 0, 0, 0, 1, 1, 0, null);

			// Stage nowMode in each slot is drawn as follows. Up to the progress position, the
			// slot shows the character and a 1-based numbered name bar. Cleared stages (below the
			// position) add replay and mission buttons. The current stage adds a sports symbol.
			// Stages beyond the position show the locked panel with their number.
			for (int i = 0; i < 2; i++) {
				int nowMode = _nowPage * 2 + i;
				int ychange = 0;

				if (Applet.move_tick < 0 && Applet.moveValue == 16
						&& Applet.moveParam == i && iScreen == 5) {
					ychange += Applet.move_tick * 2;
				}

				if (nowMode <= _nowChar) {
					int kind = 0;
					if (_bMode == 1 || _bMode == 2) {
						kind = def_sp.GetSportsBossKindByCharId(def_sp.VsCharacter[_bMode][nowMode]) + 1;
					} else {
						kind = def_sp.VsCharacter[_bMode][nowMode];
					}

					def_sp.Draw_direct( kind, cw + i
							* 360
							- 180, ch + 440
							+ ychange - 10);

					Graph.DrawImage(imgUiHeroBackBar, cw + i
							* 360
							- 180, ch + 440
							+ ychange, 0, 0, 0, 1, 1, 0, null);

					Applet.tempString = (nowMode + 1) + "." + def_sp.chara_name[kind];
					int strColor = 0xfffff9df;
					int shadColor = 0xff2a251c;
					Applet.DrawOutlineString(cw + i * 360
							- 180, ch + 440 + ychange,
							1, 1, strColor, shadColor, Applet.tempString,
							2, 3);

					if (nowMode < _nowChar) {
						// new. button
						Applet.DrawImageScaleByMoveTick(imgBtnReplay, cw + i
								* 360 - 180 - 125, ch + 440
								+ ychange - 60, 0, 0, 0, 1, 1, 0, null, 20,
								(i == 0) ? 0 : 1, Applet.moveParam, 6);

						// mission. button.

						int xchange = 0;
						if (Applet.move_tick < 0 && Applet.moveValue == 21
								&& i == Applet.moveParam) {
							xchange = -Applet.move_tick * 2;
						}

						int missionCnt = Applet.themaManager.themaSp
								.GetModeMissionCnt(_bMode, nowMode);
						// A count of 1 to 3 draws the mission button with a badge and the count;
						// any other count draws the plain button frame instead.
						if (missionCnt > 0 && missionCnt <= 3) {
							Graph.DrawImage(imgBtnMission, cw + i
									* 360 - 180 + 125
									+ xchange, ch + 440 + ychange - 60, 0, 0, 0,
									1, 1, 0, null);
							Graph.DrawImage(imgBtnMission, cw + i
									* 360 - 180 + 125
									+ xchange, ch + 440 + ychange - 45, 0, 2, 0,
									2, 2, 0, null);
							Graph.DrawImage(imgNumerMission, cw + i
									* 360 - 180 + 125 + 4
									+ xchange, ch + 440 + ychange - 45, missionCnt,
									0, 0, 0, 2, 0, null);
						} else {
							Graph.DrawImage(imgBtnMission, cw + i
											* 360 - 180 + 125
											+ xchange, ch + 440 + ychange - 60, 0,
											0, 0, 1, 1, 0, null);
							Graph.DrawImage(imgBtnMission, cw + i
									* 360 - 180 + 125
									+ xchange, ch + 440 + ychange - 60, 0, 1, 0,
									1, 1, 0, null);
						}
					} else {
						int state = def_sp.GetSportsKindExByCharId(kind);
						Graph.DrawImage(imgSportsSymbol, cw + i
								* 360 - 180 - 130, ch + 440
								+ ychange, 0, state, 0, 1, 1, 0, null);
					}
				} else {

					Graph.DrawImage(imgUiHeroBack, cw + i
							* 360 - 180, ch + 250
							+ ychange, 0, 1, 0, 1, 1, 0, null);
					Graph.DrawImage(imgUiHeroBack, cw + i
							* 360 - 180, ch + 250
							+ ychange, 0, 2, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, cw + i
							* 360
							- 180 + 5, ch + 250
							+ ychange + 10, 16, 0, 0, 2, 1, 0, null);
					Graph.DrawNum(
							Applet.imgNumber_Lv_Yellow,
							cw + i * 360
									- 180 + 6, ch + 250
									+ ychange + 10, 0, (nowMode + 1), 0, 1, 0, false);
				}
			}

			// --arrow.
			Applet.DrawMoveArrow(3, cw - 342
					+ charSelect * 360, ch + 250, 1);

		}
	}

	/**
	 * _state * 10 moves the top buttons up and the bottom bar down together; _state 3, for
	 * example, shifts both by 30 pixels.
	 */
	public void Paint_Ui(int _state) {
		int cw = Graph.lcd_cw;

		Applet.getActiveCanvasId();

		// Icon frame for each bottom button, indexed by the ITEM constants.
		int bottomBtnIcon[] = { 9, 11, 3, 1, 2, 10 };

		//top
		int _dy = _state * 10;

		Applet.DrawButtonPlus_Sp(0, -_dy);

		// 하단 UI
		int btnH = Graph.lcd_h + _dy;

		Graph.DrawImage(Applet.imgBottomBar, cw, btnH + 1, 0, 0, 0, 1, 2, 0, null);
		for (int i = 0; i < ITEM_MAINBOTTOM_MAXNUM; i++) {
			int ychange = 0;

			// A bottom button being animated by a press is offset by move_tick.
			if (Applet.CheckChangeMove(13, i, 5)) {
				ychange -= Applet.move_tick;
			}

			Graph.DrawImage(Applet.imgBottomTrans, cw + bottomBtnPos[i],  btnH -8, 0, 0, 0, 1,
					2, 0, null);
			Graph.DrawImage(Applet.imgIconBtnBottom, cw + bottomBtnPos[i],
					btnH + ychange, 0, bottomBtnIcon[i], 0, 1, 2, 0, null);

			int alarmCnt = 0;

			// Only the message button gets a badge; its count adds local gifts, server gifts and
			// friend gifts, and a badge is drawn only when that sum is positive.
			if (i == ITEM_MAINBOTTOM_MESSAGE) {
				alarmCnt += Applet.messageBox.gift.GetListCnt()
						+ Applet.messageBox.gift.GetListServerCnt();

				alarmCnt += Applet.messageBox.friendGift.GetListCnt();
			}

			if (alarmCnt > 0) {

				Graph.DrawImage(Applet.imgSmallBalloon, cw + bottomBtnPos[i] + 38,
						btnH - 110, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, cw + bottomBtnPos[i] + 38,
						btnH - 114, 0, alarmCnt, 1, 1, -1, false);

			}
		}
	}
}
