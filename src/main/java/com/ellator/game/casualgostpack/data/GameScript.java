/*
 * Runs one story or event scene: Set picks a scene file id from the current theme, the script kind
 * and up to four parameters, loads it through SceneEventManage and lays out the touch buttons for
 * that theme. The caller then calls Run each frame, forwards input to KeyProcess and calls Draw;
 * Run returns 1 once SceneEventManage.Update reports a negative value, after playing an effect and
 * calling Free. tick is shared by Set, Run and KeyProcess to hold back key input right after a
 * scene starts.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameScript
{

	public static final int STORYMODE_STEP_NONE = 0x00;	// 何も動作していないステップ
	public static final int STORYMODE_STEP_1 = 0x01;	// ノーマルステップ
	public static final int STORYMODE_STEP_END = 0x02;	// 終了ステップ

	public int scriptMode;	// 現在のスクリプトモード

	public static final int STORYMODE_SCRIPT = 0;	// スクリプトを実行する場合の種類
	public static final int STORYMODE_ENDING = 1;	// エンディングの場合の種類
	public static final int STORYMODE_SCRIPT_HERO_ALLIN = 20;	// ヒーローがオールインした際のスクリプトの種類

	public int char_dir;
	public static final int SCENE_VIEW_SCRIPT = 10;


	/**
	 * Set resets both to -1 before handing them to the loaded SceneSpeech, whose start line then
	 * becomes 0.
	 */
	public int line_start;	// 表示開始行（-1で指定なし）
	public int line_end;	// 表示終了行（-1で指定なし）

	public int tick;
	
	// スクリプトの種類
	public int script_kind;
	// スクリプト種類毎の実行値
	public int script_param;
	// スクリプト種類毎の実行値２
	public int script_param2;
	// スクリプト種類毎の実行値３
	public int script_param3;
	// スクリプト種類毎の実行値４
	public int script_param4;
	// スクリプトの記憶
	public int script_store;

	// 読み込むシーンのファイルID
	public int scene_id;
	public int scene_kind;

	public int char_kind;
	public int char_motion;
	
	

	public int char_draw_kind;
	public String str_data;

	public int scene_clip_x, scene_clip_y;
	public int scene_clip_width, scene_clip_height;

	
	public static final int STORY_PATTERN_GOLD_1 = 1;
	public static final int STORY_PATTERN_GOLD_2 = 2;


	

	public myImage imgFilm;

	public String speechStr;

	
	public void init()
	{
		scriptMode = STORYMODE_SCRIPT;//0

	}


	public boolean Set(int kind, int param, int param2, int param3)
	{
		return (Set(kind, param, param2, param3, 0));
	}
	
	
	// テーマとスクリプト種類からシーンIDを決めて読み込む
	public boolean Set(int kind, int param, int param2, int param3, 
			int param4)
	{

		// Themes 1, 0 and 4 each have their own id formulas; any other theme leaves id at 0, so no
		// scene is loaded.
		int tId = Applet.themaManager.GetCurThema();


		line_start = line_end = -1;

		script_kind = kind;
		script_param = param;
		script_param2 = param2;
		script_param3 = param3;
		tick = 0;

		scriptMode = STORYMODE_STEP_1;
		char_draw_kind = 0;

		scene_clip_x = 0;
		scene_clip_y = 0;
		scene_clip_width = Graph.lcd_w;
		scene_clip_height = Graph.lcd_h;

		int id = 2002;


			if(tId == 1){
				switch (kind)
				{
				case STORYMODE_SCRIPT:
					// Three ids per param: param 2 with param2 1 gives 600 + 6 + 1 = 607, and an
					// ending for param 2 gives 602 + 6 = 608.
					id = 600 + param * 3 + param2;
					break;
				case STORYMODE_ENDING:
					id = 602 + param * 3;
					break;
				default:
					id = 0;
					break;
				}
				def_det.FreeDataAllCharacter();
			} else if(tId == 0){
				// シーンファイルは96件ごとに分かれ、ファイル番号は最大2
				switch (kind){
				case STORYMODE_SCRIPT:
					if (param2 == 1)
					{
						if (param3 == 0)
						{
							
							// イベント項目２の場合
							int fcClear = def_star.sceneModeFileStart[
									(param / 96) >= 2 ? 2 : param / 96];
							// The table index is param / 96 capped at 2 and each param takes two
							// consecutive ids: param 100 gives sceneModeFileStart[1] + 8 here, and
							// the param2 2 branch below adds 1 for + 9.
							int clearOfst = fcClear + 
									(param % 96) * 2;
					
							id = clearOfst;
							
							// Holds when the id equals the first table entry, e.g. for param 0;
							// the 10 passed here matches the argument of Sound.stop(10) in Free.
							if(id == def_star.sceneModeFileStart[0]){
								Sound.SetEf(4030, 10);
							}
						}
						else
						{
							// イベント項目３の場合
							
							id = 3001;
						}
					}
					else if (param2 == 2)
					{
						// イベント項目１の場合
						int fcClear = def_star.sceneModeFileStart[
						(param / 96) >= 2 ? 2 : param / 96];
						int clearOfst = fcClear + (param % 96) * 2 + 1;
					
						id =  clearOfst;
					}
					else
					{
						id = 0;
					}
					break;
				case SCENE_VIEW_SCRIPT:
					// Here param2 is the scene number and param3 picks the member of its pair:
					// param2 250 gives index 2 and offset 58 * 2 = 116, plus 0 for param3 1 or 1
					// for param3 2.
					int fcClear = def_star.sceneModeFileStart[
							(param2 / 96) >= 2 ? 2 : param2 / 96];
					int clearOfst = fcClear + 
							(param2 % 96) * 2 + (param3 - 1);
					
					id =  clearOfst;
					break;
				case STORYMODE_SCRIPT_HERO_ALLIN:
					id = 3000;
					break;
				default:
					id = 0;
					break;
				}
				def_star.FreeDataAllCharacter();
			}else if(tId == 4){
				// Out-of-range param4 falls back to 0, so only sceneModeFileStart entries 0 to 4
				// are indexed.
				if(param4 < 0 || param4 >= 5){
					param4 = 0;
				}
				
				switch (kind){
				case STORYMODE_SCRIPT:
					if (param2 == 1)
					{
						if(param3 == 0){
							// イベント項目２の場合
							id = def_sp.sceneModeFileStart[param4] + (param * 2 + param2 - 1);	
						}else{
							// イベント項目３の場合
							id = 2012;
						}
					}
					else if (param2 == 2)
					{
						// イベント項目１の場合
						id =  def_sp.sceneModeFileStart[param4] + (param * 2 + param2 - 1);	
					}
					else
					{
						id = 0;
					}
					
					
					break;
				case STORYMODE_ENDING:
					// Same formula as the event items: param 3 with param2 1 gives
					// sceneModeFileStart[param4] + 6, and with param2 2 gives + 7.
					id = def_sp.sceneModeFileStart[param4] + (param * 2 + param2 - 1);
					break;
				case 2:
					id = 2001;
					break;
				case SCENE_VIEW_SCRIPT:
					id = def_sp.sceneModeFileStart[param4] + (param * 2 + param2 - 1);	
					
					break;
				case STORYMODE_SCRIPT_HERO_ALLIN:
					
					// script_store becomes 0 to 2 for param4 3 or 4; for param4 0 it gains 3 when
					// GetModePos is odd, giving 3 to 5; for 1 and 2 id becomes 2003 and sportsSex
					// * 3 is added. The first two cases keep the default id 2002.
					if(param4 >= 3){
						// 3種類のうち、どれを出力するかを設定（0〜2）
						script_store = ClbUtil.Rand(3);
					}else if(param4 == 0){
						int placepos = Applet.themaManager.themaSp.GetModePos(param4);	
						script_store = (ClbUtil.Rand(3) + ((placepos % 2) * 3));
					}else{
						id = 2003;
						int sportsSex = def_sp.GetSportsSexByCharId(def_sp.pChar_hero.cha_kind);
						script_store = ClbUtil.Rand(3) + sportsSex * 3;
					}

					break;
				default:
					id = 0;
					break;
				}
			}else{
				id = 0;
			}
		
		scene_id = id;
		scene_kind = 0;
		

		// A scene loads only for a nonzero id; on a positive AddLoad result the newest event is
		// treated as a SceneSpeech.
		if (scene_id != 0)
		{
			if ((SceneEventManage.AddLoad(0, scene_id)) > 0)
			{
				// テキストの行数は設定しなおし
				((SceneSpeech) (SceneEventManage.event_obj[SceneEventManage.eventCnt])).SetLineRange(
						line_start, line_end);
				((SceneSpeech) (SceneEventManage.event_obj[SceneEventManage.eventCnt]))
				.SetLine( line_start < 0 ? 0 : line_start);
				// A sound from two ids starting at 54 is started only while the BGM volume reads
				// 0.
				if (Sound.getVolumeBgm() == 0)
				{
					Sound.SetSound(
							54 + ClbUtil.Rand(2),
							0, 
							true,
							16);
				}
			}
			
		}

		// Buttons are rebuilt on every call: button 0 has kind 11, and button 1 has kind 16 and
		// covers the whole screen. Themes 0 and 4 share one layout and load image 663 into
		// imgFilm; theme 1 places button 0 elsewhere and loads no image.
		TouchScreen.initTouch();

		if(tId == 1){
			TouchScreen.mButton[0].SetButton(11,
					Graph.lcd_cw - 260, Graph.lcd_ch + 400, 160, 80, 1, 1, 0, 0);
			TouchScreen.mButton[1].SetButton(16,
					0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);	// フリック
			TouchScreen.button_count = 2;

		}else if(tId == 0){
			TouchScreen.mButton[0].SetButton(11,
					Graph.lcd_cw, Graph.lcd_h - 40, 120, 60, 1, 1, 0, 0);
			TouchScreen.mButton[1].SetButton(16,
					0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);	// フリック
			TouchScreen.button_count = 2;
			imgFilm = ClbLoader.CreateImage(663);
		} else if(tId == 4){
			TouchScreen.mButton[0].SetButton(11,
					Graph.lcd_cw, Graph.lcd_h - 40, 120, 60, 1, 1, 0, 0);
			TouchScreen.mButton[1].SetButton(16,
					0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);	// フリック
			TouchScreen.button_count = 2;
			imgFilm = ClbLoader.CreateImage(663);
		}

		return (true);
	}

	public boolean Free()
	{
		// imgFilm stays null for theme 1, so the check lets Free run after any theme.
		if (imgFilm != null)
		{
			cons.SAFE_DELETE_IMAGE(imgFilm);
			imgFilm = null;
		}


		Sound.stop(10);
		scriptMode = STORYMODE_SCRIPT;
		
		str_data = "";
		return (true);
	}

	public boolean KeyProcess(int key)
	{
		if (key == 0)	{
			return false;
			
		}

		// 5tick経過するまでは受け付けない
		if (!(tick >= 5))
			return (false);


		// Keys reach SceneEventManage only from the fifth Run call after Set, since Set clears
		// tick and only Run increments it.
		SceneEventManage.KeyControl(key);

		return (true);
	}

	public int Run()
	{


		tick++;




		// A negative result ends the scene: the effect plays, Free releases the image, and 1 tells
		// the caller to leave; otherwise 0 keeps it running.
		if (SceneEventManage.Update() < 0)
		{
			Sound.SetEf(2);
			Free();
			return 1;
		}

		return 0;
	}

	public void Draw()
	{
		SceneEventManage.Paint();
	}

	
}
