package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellator.game.casualgostpack.canvas.Canvas_Menu;
import com.ellator.game.casualgostpack.canvas.Canvas_Mode;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.GameCharInfo_Before_Hero;
import com.ellator.game.casualgostpack.data.GameCharInfo_Before_Woman;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.savegame.SavedGame;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
    public static myImage[] imgCardHang = null;
    public static myImage imgSmallCard = null;
    public static myImage imgBoardCard = null;
    public static myImage imgMyCard = null;
    public static int refreshTime = 0;
    public static int lastCardThema = -1;
    public static ClbCanvas canvas_play = null;
    public static ClbCanvas canvas_popup = null;
    public static PixelOp gPixelOp = null;
    public static int curScreenId;
    public static int m_BackImage_kind;
    public static int m_BackImage_Param;
    public static int m_BackImage_Param_2;
    public static Activity context = null;
    public static ThemaManager themaManager = new ThemaManager();
    public static SavedGame savedGame = new SavedGame();

	public static void BeforeSaveDataLoad()
	{
		boolean b_loaded = false;
		// Runs only when no stage has been cleared yet and the stored progress lies strictly
		// between 0 and StageMax[0]. Progress is reset to 0 below, so after a successful pass this
		// block does not run again.
		if(themaManager.GetStageClearCntAll() == 0 && GetCDataIndex2(0) > 0 && GetCDataIndex2(0) < ThemaManager.StageMax[0]){
			short sProgress = GetCDataIndex2(0);
			themaManager.themaStar.SetData(0, sProgress);
			
			{//Load char Info
				GameCharInfo_Before_Hero char_backup = new GameCharInfo_Before_Hero();
				if(ClbRms.open(cons.saveFileName[3], false, 2000)){
					b_loaded = true;
					char_backup.Initialize();
					char_backup.LoadData();
				}
				ClbRms.close();
				
				// Initialize() clears the default hero first, so any field not copied below takes
				// its initial value rather than an older one.
				if(b_loaded){
					def.defaultHeroData.Initialize();
					def.defaultHeroData.SetMoney(char_backup.GetMoney());
					def.defaultHeroData.SetRefillMoneyCount(char_backup.GetRefillMoneyCount());
					def.defaultHeroData.SetAllinCnt(char_backup.GetAllinCnt());
					def.defaultHeroData.SetWinCnt(char_backup.m_win);
					def.defaultHeroData.SetLoseCnt(char_backup.m_loss);
					def.defaultHeroData.SetLevel(char_backup.m_Level);
					def.defaultHeroData.straightWinLose = char_backup.straightWinLose;
					def.defaultHeroData.straightWinLose_today = char_backup.straightWinLose_today;
					def.defaultHeroData.m_swin = char_backup.m_swin;
					def.defaultHeroData.m_slose = char_backup.m_slose;
					def.defaultHeroData.m_MaxMult = char_backup.m_MaxMult;
					def.defaultHeroData.m_MaxScore = char_backup.m_MaxScore;
					def.defaultHeroData.m_MaxMultScore = char_backup.m_MaxMultScore;
					def.defaultHeroData.m_MaxMoney = char_backup.m_MaxMoney;
					def.defaultHeroData.m_win_today = char_backup.m_win_today;
					def.defaultHeroData.m_lose_today = char_backup.m_lose_today;
					def.defaultHeroData.m_swin_today = char_backup.m_swin_today;
					def.defaultHeroData.m_slose_today = char_backup.m_slose_today;
					def.defaultHeroData.m_MaxMult_today = char_backup.m_MaxMult_today;
					def.defaultHeroData.m_MaxScore_today = char_backup.m_MaxScore_today;
					def.defaultHeroData.m_MaxMultScore_today = char_backup.m_MaxMultScore_today;
					def.defaultHeroData.m_MaxMoney_today = char_backup.m_MaxMoney_today;
					def.defaultHeroData.m_MaxMultLose_today = char_backup.m_MaxMultLose_today;
					def.defaultHeroData.m_MaxScoreLose_today = char_backup.m_MaxScoreLose_today;
					def.defaultHeroData.m_MaxMultScoreLose_today = char_backup.m_MaxMultScoreLose_today;
					def.defaultHeroData.m_MaxMoneyLose_today = char_backup.m_MaxMoneyLose_today;
					def.defaultHeroData.count_Chungdan = char_backup.count_Chungdan;
					def.defaultHeroData.count_Hongdan = char_backup.count_Hongdan;
					def.defaultHeroData.count_chodan = char_backup.count_chodan;
					def.defaultHeroData.count_godory = char_backup.count_godory;
					def.defaultHeroData.count_gwang_5 = char_backup.count_gwang_5;
					def.defaultHeroData.count_eat_all = char_backup.count_eat_all;
					def.defaultHeroData.count_eat_bbak = char_backup.count_eat_bbak;
					def.defaultHeroData.count_bomb = char_backup.count_bomb;
					def.defaultHeroData.count_eat_self = char_backup.count_eat_self;
					def.defaultHeroData.count_eat_two = char_backup.count_eat_two;
					def.defaultHeroData.count_go = char_backup.count_go;
					def.defaultHeroData.count_shake = char_backup.count_shake;
					def.defaultHeroData.count_mission_main = char_backup.count_mission_main;
					def.defaultHeroData.count_mission_chance = char_backup.count_mission_chance;
					def.defaultHeroData.count_go_3_over = char_backup.count_go_3_over;
					def.defaultHeroData.count_gwang_pak = char_backup.count_gwang_pak;
					def.defaultHeroData.count_mung_pak = char_backup.count_mung_pak;
					def.defaultHeroData.count_pee_pak = char_backup.count_pee_pak;
					def.defaultHeroData.count_go_pak = char_backup.count_go_pak;
					def.defaultHeroData.count_push = char_backup.count_push;
					def.defaultHeroData.count_score_auk_over = char_backup.count_score_auk_over;
					def.defaultHeroData.count_bet_success = char_backup.count_bet_success;
					def.defaultHeroData.count_turn_2 = char_backup.count_turn_2;
					def.defaultHeroData.count_all_10 = char_backup.count_all_10;
					def.defaultHeroData.count_all_tti = char_backup.count_all_tti;
					def.defaultHeroData.count_all_pak = char_backup.count_all_pak;
					def.defaultHeroData.count_go_7_over = char_backup.count_go_7_over;
					def.defaultHeroData.count_5gwang_in_5turn = char_backup.count_5gwang_in_5turn;
					SaveFile(17, 0, 0);
					
					//각 캐릭터별로 저장
					themaManager.themaStar.SetCurHero(char_backup.GetCurHero());
					themaManager.themaStar.SetChallengeStageindex(char_backup.GetChallengeStageindex());			
					themaManager.themaStar.SetCoinCnt(char_backup.GetCoinCnt());
					themaManager.themaStar.SetCoinSubCnt(char_backup.GetCoinSubCnt());
					themaManager.themaStar.SetWomanVisual(char_backup.GetWomanVisual());
					
					for(int i=0;i< ThemaManager.StageMax[0];i++)
						themaManager.themaStar.SetStarStory(i,char_backup.GetStarStory(i));
					
					//mission 상황 저장
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionStep(i, char_backup.GetStageMissionStep(i));
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionCnt(i, char_backup.GetStageMissionCnt(i));
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionParam(i, char_backup.GetStageMissionParam(i));
									
					// Copies 9 skill flags for each of the 2 skill sets.
					for(int j=0;j<2;j++){
						for(int i=0;i<9;i++)
							themaManager.themaStar.SetHeroSkillActive(i, char_backup.GetHeroSkillActive(i,j), j);
					}
				}	
			}	
			
			// This runs whether or not the hero backup opened, so the stage progress set above is
			// kept either way.
			themaManager.SaveData(0, 0);
			// Clearing the progress index is what keeps this conversion from running again on the
			// next start.
			SetCDataIndex2(0, (short)0);
            SaveFile(2, 0, 0);
			
			//Load And SaveTo Woman Info
			{
				
	        	//Character Info 저장
	            b_loaded = false;
				GameCharInfo_Before_Woman[] characters = new GameCharInfo_Before_Woman[194];
				
				// Reads at most sProgress + 1 records and never past 192. Record i goes to slot i
				// + 2, so slots 2 to 193 fit the 194-entry array. For example, sProgress 3 reads
				// slots 2, 3, 4 and 5.
				for(int i = 0;i <= sProgress && i < 192;i++){
					int character_index = i + 2;
					if(ClbRms.open(cons.saveFileName[4]+"_"+character_index, false, 50)){
						b_loaded = true;
						
						characters[character_index] =  new GameCharInfo_Before_Woman();
						characters[character_index].Initialize();
						characters[character_index].LoadData();
					}
					ClbRms.close();
					
					//data 옮겨 적기
					if(b_loaded == true && characters[character_index] != null){
						if(def_star.character[character_index] != null && def_star.character[character_index].charInfo_star != null){
							def_star.character[character_index].charInfo_star.Initialize();
							def_star.character[character_index].charInfo_star.SetMoney(characters[character_index].GetMoney());
							def_star.character[character_index].charInfo_star.SetRefillMoneyCount( characters[character_index].GetRefillMoneyCount());
							def_star.character[character_index].charInfo_star.SetAllinCnt( characters[character_index].GetAllinCnt());
							def_star.character[character_index].charInfo_star.SetWinCnt( characters[character_index].m_win);
							def_star.character[character_index].charInfo_star.SetLoseCnt( characters[character_index].m_loss);
							def_star.character[character_index].charInfo_star.SetLevel( characters[character_index].m_Level);
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).SetStripStep( characters[character_index].GetStripStep());
							
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).clothState = characters[character_index].clothState;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).param = characters[character_index].param;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_year = characters[character_index].allin_year;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_month = characters[character_index].allin_month;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_day = characters[character_index].allin_day;
						}
						SaveFile(20, character_index, 0);
					}
				}
			}
		}
	}
	
	/**
	 * Returns false and does nothing when the theme is already loaded. Any other id frees the
	 * current card images and loads a new set. An id outside 0 to 4 is still recorded as current,
	 * but leaves every card image null.
	 */
	public static boolean LoadCard(int ThemaId)
	{
		if(ThemaId == lastCardThema)
			return false;
		lastCardThema = ThemaId;
		// Cards are freed only when imgMyCard is set. imgCardHang is set to null here so the
		// branches below rebuild it.
		if(imgMyCard != null){
			cons.SAFE_DELETE_IMAGE(imgMyCard);
			imgMyCard = null;
			cons.SAFE_DELETE_IMAGE(imgBoardCard);
			imgBoardCard = null;
			cons.SAFE_DELETE_IMAGE(imgSmallCard);
			imgSmallCard = null;
			if(imgCardHang != null){
				for(int i=0;i<53;i++){
					cons.SAFE_DELETE_IMAGE(imgCardHang[i]);
					imgCardHang[i] = null;
				}
				imgCardHang = null;
			}
		}
		if(ThemaId == 2){
			imgMyCard = ClbLoader.CreateImage(800, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(801, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(802, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 1){
			imgMyCard = ClbLoader.CreateImage(931+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(932+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(933+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(926+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 0 || ThemaId == 3){
			imgMyCard = ClbLoader.CreateImage(934+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(935+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(936+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(933+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 4){
			imgMyCard = ClbLoader.CreateImage(937+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(938+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(939+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(944+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}
		return true;
	}

	//-----------------------------------------------------
	// Applet destroyApp
	//-----------------------------------------------------
	public static boolean destroyApp()
	{
		// savedGame is stopped before the activity is finished. context must already be set, or
		// this call fails.
		Log.d("destory-->", "destroyApp");
		savedGame.Stop();
        context.moveTaskToBack(true);
        context.finish();
		return true;
	}

	//-----------------------------------------------------
	// Applet pauseApp
	//-----------------------------------------------------
	public static boolean pauseApp(){
		Log.d("pauseApp-->", "pauseApp");
		// Stops all sound and timer 0. resumeApp restarts both.
		Sound.stopAllChannel();
		
		CancelTimer(0);
		return true;
	}

	//-----------------------------------------------------
	// Applet resumeApp
	//-----------------------------------------------------
	public static boolean resumeApp(){
		Log.d("resumeApp-->","resumeApp");
		savedGame.Resume();
		{
			// A negative index means no sound was playing on channel 16. Otherwise that sound is
			// played again in a loop.
			int length = ClbSound.getLastSoundIndex(16);
			if(length >= 0){
				Sound.play(length, 0, true, 16);
			}
		}
		// Restarts timer 0 with the last stored refreshTime.
		SetTimer(0, null, refreshTime, 10, false);
		return true;
	}

	public static void SCREEN_UPDATE()
	{
		Graph.FlushBackbuf();
	}

	/**
	 * Ids of 100 or more, and ids not listed, return null and leave curScreenId unchanged.
	 */
	public static ClbCanvas screenMake(int screenId, int resLoad, int refresh_time)
	{
		ClbCanvas newCanvas = null;
		ClbCanvas canvas_none = null;
		if(screenId >= 100) return canvas_none;
		switch(screenId){
		case 1: case 2: case 3: case 4: case 5:
		case 6: case 7: case 8: case 9: case 10:
		case 11: case 12: case 13: case 14: case 15:
		case 16: case 17: case 18: case 19: case 20:
		case 21: case 22: case 23: case 24: case 25:
		case 26: case 27: case 28: case 29: case 30:
		case 80: case 83: case 84:
			newCanvas = new Canvas_Menu();
			break;
		// Screens 50, 40 and 41 reuse the shared canvases, so they return null if those are not
		// yet assigned.
		case 50:
			newCanvas = canvas_play;
			break;
		case 40: case 41:
			newCanvas = canvas_popup;
			break;

		case 61: case 62: case 64: case 65:
			newCanvas = new Canvas_Mode();
			break;
		}

		if(newCanvas != null)
		{
			newCanvas.screenChange(screenId, resLoad, refresh_time);
			curScreenId = screenId;
			SetPageFadeInOut(newCanvas, 1);
			// Stored drag positions of the first 5 touch areas are reset only when resources are
			// reloaded.
			if(resLoad > 0){
				for(int i=0;i<5;i++)
					TouchScreen.mTouchArea[i].storeDragPos.init();
			}
		}
		return newCanvas;
	}

	/**
	 * Screens 2 to 4 get no fade, popups 40 and 41 get 5 ticks, and all others get 15. Any
	 * fadeType other than 1 or 2 leaves pageFadeTick as it is.
	 */
	public static void SetPageFadeInOut(ClbCanvas bitCanvas, int fadeType)
	{
		if(fadeType == 1){//In
			switch(bitCanvas.screenId)
			{
			case 2:
			case 3:
			case 4:
				bitCanvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				bitCanvas.pageFadeTick = 5;
				break;
			default:
				bitCanvas.pageFadeTick = 15;
				break;
			}
		}else if(fadeType == 2){//Out
			switch(bitCanvas.screenId)
			{
			case 2:
			case 3:
			case 4:
				bitCanvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				bitCanvas.pageFadeTick = 5;
				break;
			default:
				bitCanvas.pageFadeTick = 15;
				break;
			}
		}
	}

	/**
	 * Skips all work when the same kind, param and skin are asked for again. Because the statics
	 * start at 0, a first call with (0, 0, 0) draws nothing.
	 */
	public static void MakeBackImage(int kind, int param, int param_select_skin)
	{
		myImage[] imgBack = new myImage[7];
		if(m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param_select_skin) return;
		
		// The new key is stored before drawing, so an unknown kind is also cached, with an empty
		// buffer.
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param_select_skin;

		Graph.StartDrawImgBuffer();
		switch(kind)
		{
		case 0:
			PixelOp.set(gPixelOp, 0, 0, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
			break;
		case 1:
			{
				int myTheme = themaManager.GetCurThema();
				if(myTheme == 1 || myTheme == 0 || myTheme == 3 || myTheme == 4){
					imgBack[0] = ClbLoader.CreateImage(803, 15, 0);
					// sceneVisual only changes the fifth DrawImage argument. The image is the same
					// in both branches.
					if(GameMain.gameGostop.sceneVisual == 0) 
						Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
					else
						Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 1, 0, 1, 1, 0, null);
				}else {
					imgBack[0] = ClbLoader.CreateImage(803, 0, 0);
					Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
				}
			}
			break;
		case 2:
			imgBack[0] = ClbLoader.CreateImage(1424, 0, 0);
			Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 3:
			imgBack[0] = ClbLoader.CreateImage(1424, 0, 0);
			Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 4:
			PixelOp.set(gPixelOp, 0, 0, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
			break;
		}
		// The loaded images are only needed while drawing into the buffer, so they are freed
		// before the buffer is closed.
		cons.SAFE_DELETE_ANICONTAINER(null);
		for(int i=0;i<7;i++){
			cons.SAFE_DELETE_IMAGE(imgBack[i]);
			imgBack[i] = null;
		}
		Graph.EndDrawImgBuffer();
	}

	public static boolean DeleteFile( int file_id, int param)
	{
		// file_id must be a valid index into saveFileName.
		String file_name = cons.saveFileName[file_id];
		return ClbRms.Delete(file_name);
	}
}
