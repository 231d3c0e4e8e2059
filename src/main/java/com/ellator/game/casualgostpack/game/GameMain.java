/*
 * Runs one card-game session from a single static hub: LoadClass creates the one Game_Gostop,
 * which is kept both as gameGostop and as the interface curGame. InitSetting and LoadResource
 * prepare characters, images and music for whichever theme ThemaManager reports, and FreeResource
 * undoes them. Each frame the host calls Update and then Paint. These advance a two-level state
 * machine: gameState picks the screen (ready, run, pause, end, clear, all-in, mission popup), and
 * runState marks a five-tick entering or leaving transition that delays pushed changes. Key and
 * touch input is filtered by that state before it reaches curGame. Per-theme tables turn voice
 * event kinds into sound indices, and the stage-clear methods record progress and save it.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.GameChar;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.gostop.EventQuest_Star;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.prefs;

/**
 * Every member is static, so at most one session exists at a time, and Applet, the popups and the
 * theme data classes reach this state directly without holding an instance.
 */
public class GameMain
{
	/**
	 * The three scene helpers below are built once when the class loads and are reused by every
	 * session; InitSetting and LoadResource only re-initialise them.
	 */
	public static SceneCharacter sceneChar = new SceneCharacter();
	public static SceneMoney sceneMoney = new SceneMoney();
	public static GeoRectEff geoRect = new GeoRectEff();
	
	/**
	 * gameGostop and curGame point at the same object after LoadClass; the concrete reference is
	 * kept for members that GameInterface does not expose, such as m_Player, QY and sceneVisual.
	 */
	public static Game_Gostop gameGostop = null;
	/**
	 * Stays null until LoadClass runs, which is why the save, load, touch and button entry points
	 * first check it and return a neutral value.
	 */
	public static GameInterface curGame = null;
	
	/**
	 * Target state held while runState is 2; Update applies it with ChangeGameState once
	 * runState_tick passes 5, so a pushed change takes effect only after the leaving animation.
	 */
	public static int pushGameState = 0;
	/**
	 * Current screen state, one of the GAME_STATE_* values; it is written only through
	 * ChangeGameState, which also resets gameState_tick and rebuilds the touch buttons.
	 */
	public static int gameState = 0;
	public static final int GAME_STATE_READY = 0;
	public static final int GAME_STATE_RUN = 1;
	public static final int GAME_STATE_PAUSE = 2;
	/**
	 * Shares the value 2 with GAME_STATE_PAUSE, so any state set to either constant is handled by
	 * the pause branches in SetTouch, InputKey, UpdateGameState and Paint.
	 */
	public static final int GAME_STATE_NORMAL = 2;
	public static final int GAME_STATE_END = 3;
	public static final int GAME_STATE_CLEAR = 4;
    public static final int GAME_STATE_ALLIN = 5;
    public static final int GAME_STATE_MISSION_SUCCESS_STAR = 6;
    public static final int GAME_STATE_MAXNUM = 7;
	/**
	 * Counts UpdateGameState calls since the last ChangeGameState; it times the END and CLEAR
	 * exits and sets the END/CLEAR fade strength in Paint (tick times 50).
	 */
	public static int gameState_tick = 0;
	
	/**
	 * 0 means settled, 1 means entering a state (set by ChangeGameState and cleared by Update
	 * after 5 ticks), and 2 means leaving toward pushGameState; InputKey ignores keys while it is
	 * 1 or 2.
	 */
	public static int runState = 0;
	/**
	 * Reset to 0 by ChangeRunState; InputKey sets it to -10 on pause exits, so Paint's
	 * runState_tick+10 starts the popup's exit slide at 0.
	 */
	public static int runState_tick = 0;

	/**
	 * Voice kinds 10, 11 and 12 match the fixed-sound cases 10, 11 and 12 that every
	 * SetVoiceSound_* variant handles.
	 */
	public static final byte VOC_CH_HERO = 10;
	public static final byte VOC_CH_WOMAN = 11;
	public static final byte VOC_CH_ENEMY = 12;
	public static final byte VOC_DELAY_DAMAGE = 1;

	//---------------------------------------------------------------------------------------
	// 게임중 애니메이션 출력 및 기타 작업을 위한 이미지 리스트.
	//---------------------------------------------------------------------------------------
	public static final int IMG_TEMP_MAXNUM = 5;
	/**
	 * Temporary animation container freed together with imgTemp by TempImageDeleteAll.
	 */
	public static AniContainer aniTemp;
	/**
	 * Slot 0 receives the pause-popup portrait for some themes in ChangeGameState and is drawn by
	 * Paint and PaintMissionSuccess_Star; every state change frees all slots first, so a slot only
	 * ever holds the current state's image.
	 */
	public static myImage[] imgTemp = new myImage[IMG_TEMP_MAXNUM];
	/**
	 * Created lazily on the first LoadResource and released in FreeResource, so repeated loads
	 * within one session reuse the same image.
	 */
	public static myImage imgEffSpot;
	//---------------------------------------------------------------------------------------


	public static int stepStore = 0;


	// 에러 표시를 위한 변수들.
	public static String errorStr;
	/**
	 * Counts down from 80 once per Update after SetErrorLineString; Paint draws the error banner
	 * while it is above 0, and DrawErrorLine uses its value for the fade phases.
	 */
	public static int tick_errorLineView = 0;


	//---------------------------------------------------------------------------------------
	// 화면 터치여부 설정.
	//---------------------------------------------------------------------------------------

	public static int touchmeChipStack = 0;	// 손댄 머니양.
	/**
	 * Set to -3 on every successful touch-me tap in InputKey.
	 */
	public static int touchmeDec = 0;
	/**
	 * Grows by one per successful tap and is capped at 5; starting from 0, three taps leave it at
	 * 3.
	 */
	public static int touchmeInc = 0;
	/**
	 * Reduced by touchmeInc on each tap, so from 0 three taps give -(1+2+3) = -6, and later taps
	 * each take off 5.
	 */
	public static int touchmeMoveUp = 0;

	/**
	 * Rebuilds the touch buttons for the current gameState. RUN hands the layout to curGame; the
	 * pause popup gets two 280x120 buttons 150 px left and right of centre, 200 px below it; every
	 * other state gets one full-screen button, so a tap anywhere moves the ALLIN or mission popup
	 * on.
	 */
	public static void SetTouch( int param, int param_2 )
	{
		if ( curGame == null )
			return;

		if ( gameState == GameMain.GAME_STATE_RUN )
		{
			// param and param_2 are passed through to the game's own layout; every internal caller
			// here passes 0,0.
			curGame.TouchSetting( param, param_2 );
		}
		else if ( gameState == GameMain.GAME_STATE_PAUSE )	// 일시정지 팝업 버튼.
		{
			// initTouch runs before the buttons are added, and each SetButton uses button_count++
			// so the buttons fill consecutive slots from the start.
			TouchScreen.initTouch();
			// Ids 0x10 and 0x11 are 16 and 17, the codes InputKey checks in the pause state: 17
			// (the right button) resumes and 16 (the left one) ends the game.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 0x10, (Graph.lcd_cw-150), Graph.lcd_ch+200, 280, 120, 1, 1, 0, 0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 0x11, (Graph.lcd_cw+150), Graph.lcd_ch+200, 280, 120, 1, 1, 0, 0 );
		}
		else
		{
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 0x10, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );
		}
	}
	
	/**
	 * Returns 0 when no game exists; otherwise the game's own result is passed back unchanged.
	 */
	public static int CheckButton( int param, int param_2 )
	{
		if ( curGame == null )
			return 0;

		return curGame.CheckButton( param, param_2 );
	}


	/**
	 * Returns false without saving when no game exists.
	 */
	public static boolean SaveFile( int file_id, int param, int param_2 )
	{
		if ( curGame != null )
			return curGame.SaveFile( file_id, param, param_2 );
		return false;
	}

	/**
	 * When loading fails, an initial file is written with params 0,0 so the next load of that id
	 * can find one; the caller still gets false for this attempt.
	 */
	public static boolean LoadFile( int file_id, int param, int param_2 )
	{
		if( curGame == null )
			return false;
		
        boolean ret = curGame.LoadFile( file_id, param, param_2 );
		if( ret == false )
		{
            curGame.SaveFile( file_id, 0, 0 );
		}
		return ret;
	}

	public static boolean DeleteFile( int file_id, int param, int param_2 )
	{
		if( curGame == null )
			return false;
		
		return curGame.DeleteFile( file_id, param, param_2 );
	}

	/**
	 * Does nothing before LoadClass; otherwise runs the game's InitSetting with mode 0.
	 */
	public static void GameInitialize()
	{
		if ( curGame == null )
			return;

		curGame.InitSetting( 0 );
	}

	/**
	 * Creates the game object only on the first call, so later sessions reuse the same instance
	 * and its fields.
	 */
	public static void LoadClass()
	{
		if ( curGame == null )
		{
			curGame = gameGostop = new Game_Gostop();
		}
	}

	/**
	 * Prepares a session: it makes sure the game exists, resets the move effects and event queue,
	 * sets up the player, enemy and assist characters for the active theme, and finally enters
	 * GAME_STATE_READY. ChangeGameState then clears temporary images and sets up touch, and the
	 * next UpdateGameState moves READY on to RUN.
	 */
	public static void InitSetting()
	{
		LoadClass();

		stepStore = 0;

		Applet.moveApplyEffect.init();
		Applet.gameEvent.init();

        // Each branch below works on a different character table (def, def_det, def_star, def_inf,
        // def_sp); a theme with no branch only gets the effect resets and the READY state.
        int thema = Applet.themaManager.GetCurThema();
        if( thema == ThemaManager.THEMA_JC )
        {
            def.character[def.curNpcKind].charControl_jc.Init( def.curNpcKind, 7 );
            def.character[def.defaultHeroIndex].charControl_jc.Init( def.defaultHeroIndex, 8 );
        }
        else if( thema == ThemaManager.THEMA_DET )
        {
            Applet.npcControl_det.InitOnlyOnce();
            // playMode 1 puts the woman character at curWomanIndex+1 on the player side; every
            // other mode uses the default hero index.
            if ( Applet.playMode == 1 )
            {
                Applet.npcControl_det.Init( (byte) 1, 150 );
                Applet.npcControl_det.SetWoman( def_det.curWomanIndex+1, def.defaultHeroData.GetLevel() );
                GameChar charTemp = def_det.character[def_det.curWomanIndex+1];
                // Zeroes the character's draw offsets before the session, and re-initialises its
                // data only when charData has been allocated.
                charTemp.draw_y = 0;
                charTemp.draw_x = 0;
                if ( def_det.character[def_det.curWomanIndex+1].charData != null )
                {
                    def_det.character[def_det.curWomanIndex+1].charData.initData();
                }
            }
            else
            {
                Applet.npcControl_det.Init( (byte) 0, 150 );
                Applet.npcControl_det.SetHero( def_det.defaultHeroIndex, def.defaultHeroData.GetLevel() );
                GameChar charTemp = def_det.character[def_det.defaultHeroIndex];
                charTemp.draw_y = 0;
                charTemp.draw_x = 0;
                if ( def_det.character[def_det.defaultHeroIndex].charData != null )
                {
                    def_det.character[def_det.defaultHeroIndex].charData.initData();
                }
            }
            Applet.npcControl_det.SetEnemy( def_det.curNpcFigure, def_det.npcData.GetLevel() );
            // The assist character is always the theme's current woman plus one, whichever side
            // the playMode put on the player slot.
            Applet.npcControl_det.SetAssist( Applet.themaManager.themaDet.GetCurWoman()+1, def.defaultHeroData.GetLevel() );
            Applet.partnerControl_det.Init(150);

        }
        else if( thema == ThemaManager.THEMA_STAR )
        {
            Applet.npcControl_star.InitOnlyOnce();
            Applet.npcControl_star.Init( 0, 150 );
            Applet.npcControl_star.SetHero( Applet.themaManager.themaStar.GetCurHero(), def.defaultHeroData.GetLevel() );

            // The enemy takes its level from def_star.npcData, while the hero above uses the
            // shared default hero level.
            Applet.npcControl_star.SetEnemy( def_star.curNpcIndex, def_star.npcData.GetLevel() );

            // Both star character slots 0 and 1 get their draw offsets reset; their data is
            // re-initialised only where charData exists.
            GameChar	charTemp = def_star.character[1];
            charTemp.draw_y = 0;
            charTemp.draw_x = 0;
            charTemp = def_star.character[0];
            charTemp.draw_y = 0;
            charTemp.draw_x = 0;
            if( def_star.character[0].charData != null )
            {
                def_star.character[0].charData.initData();
            }
            if( def_star.character[1].charData != null )
            {
                def_star.character[1].charData.initData();
            }

            // The STAR, INF and SP branches reset sceneChar; the JC and DET branches do not.
            sceneChar.Initialize();
        }
        else if( thema == ThemaManager.THEMA_INF )
        {
            Applet.npcControl_inf.InitOnlyOnce();
            Applet.npcControl_inf.Init( 0, 150 );
            // The INF hero is placed in character slot 50, the same slot whose offsets and data
            // are reset just below.
            Applet.npcControl_inf.SetHero( 50, Applet.themaManager.themaInf.GetCurHero(), def.defaultHeroData.GetLevel() );

            Applet.npcControl_inf.SetEnemy( def_inf.curNpcIndex, def_inf.matchCharacterIndex, def_inf.npcData.GetLevel() );

            GameChar	charTemp = def_inf.character[50];
            charTemp.draw_y = 0;
            charTemp.draw_x = 0;
            if( def_inf.character[50].charData != null )
            {
                def_inf.character[50].charData.initData();
            }

            sceneChar.Initialize();
        }
        else if ( thema == ThemaManager.THEMA_SP )
        {
            Applet.npcControl_sp.InitOnlyOnce();
            Applet.npcControl_sp.Init( 0, 150 );
            Applet.npcControl_sp.SetHero( 0, def.defaultHeroData.GetLevel() );
            Applet.npcControl_sp.SetEnemy( def_sp.curNpcIndex, def_sp.npcData.GetLevel() );

            GameChar charTemp = def_sp.character[0];
            charTemp.draw_y = 0;
            charTemp.draw_x = 0;
            if( def_sp.character[0].charData != null )
            {
                def_sp.character[0].charData.initData();
            }

            sceneChar.Initialize();
        }

		// READY is a one-frame state: UpdateGameState switches it straight to RUN.
		ChangeGameState( GAME_STATE_READY );
	}

	//---------------------------------------------------------------------------------------
	// Name : LoadResource
	// Description : 캐릭 데이터를 로드하고 각종 변수 값을 초기화 한다.
	//---------------------------------------------------------------------------------------
	public static boolean LoadResource( int param )
	{
		Applet.bPlaying = true;

		int thema = Applet.themaManager.GetCurThema();
		
		// Background variant: JC uses curNpcKind and STAR and SP use their current NPC index; DET,
		// INF and any other theme use 0.
		int subThema = 0;
		if( thema == ThemaManager.THEMA_JC )		subThema = def.curNpcKind;
		else if( thema == ThemaManager.THEMA_STAR )	subThema = def_star.curNpcIndex;
		else if ( thema == ThemaManager.THEMA_SP )	subThema = def_sp.curNpcIndex;
		Applet.MakeBackImage( 1, subThema, 0 );
		
		if ( imgEffSpot == null )
		{
			imgEffSpot = ClbLoader.CreateImage( 1603, 255, 0 );
		}

		// The game's own resources load before the characters, and initData and the board style
		// are applied after both.
		curGame.LoadResource( 0 );
		LoadCharacter();

		gameGostop.initData();
		gameGostop.GOSTOP_SetBoardStyle();

		// When play had already started (the flag is cleared by FreeResource), saved prefs are
		// restored and the game enters process state 1, the state StartGamePlay also uses;
		// otherwise it starts in process state 2.
		if( Applet.bGostopPlayStarted )
		{
			prefs.Load();
			gameGostop.ChangeProcessState( 1 );
		}
		else
		{
			gameGostop.ChangeProcessState( 2 );
		}
			

		if( thema == ThemaManager.THEMA_STAR )
		{
			// The money scene starts 20 px above the board's QY[7] line, the same line
			// GetMoneyGageY offsets by 15.
			sceneMoney.Init( gameGostop.QY[7] - 20 );
			Applet.npcControl_star.LoadResource( 0 );
		}
		else if( thema == ThemaManager.THEMA_INF )
		{
			Applet.npcControl_inf.LoadResource( 0 );
		}
		else if ( thema == ThemaManager.THEMA_SP )
		{
			Applet.npcControl_sp.LoadResource( 0 );
		}

		// Theme progress is written once resources are ready, before the music starts.
		Applet.themaManager.SaveData();

		//---------------------------------------------------------------------------------------
		// BGM Play
		// 같은 음악이 재생중이면 다시 재생하지 않는다.
		//---------------------------------------------------------------------------------------
		if( Sound.getCurPlayingIndex( 16 ) != 54 )
			Sound.play( 54, 0, true, 16 );

		// Requests garbage collection after all allocations of this load.
		ClbUtil.SystemGC();

		return true;
	}

	/**
	 * Ends play: it clears the playing and started flags, saves prefs, releases game, effect,
	 * temporary and per-theme character resources, then switches the music to track 55 on channel
	 * 16 unless it is already playing. It always returns true.
	 */
	public static boolean FreeResource( int param )
	{
		Applet.bPlaying = false;
		Applet.bGostopPlayStarted = false;

		prefs.Save();
		
		if( curGame != null )
			curGame.FreeResource( 0 );

		// The field is nulled after release so the next LoadResource creates the image again.
		cons.SAFE_DELETE_IMAGE(imgEffSpot);
		imgEffSpot = null;

		TempImageDeleteAll();

		int thema = Applet.themaManager.GetCurThema();
		if( thema == ThemaManager.THEMA_JC )
		{
			// JC and DET free only their character data; STAR, INF and SP also release their NPC
			// controller resources.
			def.FreeDataAllCharacter();
		}
		else if( thema == ThemaManager.THEMA_DET )
		{
			def_det.FreeDataAllCharacter();
		}
        else if( thema == ThemaManager.THEMA_STAR )
        {
            def_star.FreeDataAllCharacter();
            Applet.npcControl_star.FreeResource();
        }
        else if( thema == ThemaManager.THEMA_INF )
        {
            def_inf.FreeDataAllCharacter();
            Applet.npcControl_inf.FreeResource();
        }
		else if ( thema == ThemaManager.THEMA_SP )
		{
			def_sp.FreeDataAllCharacter();
			Applet.npcControl_sp.FreeResource();
		}

		//---------------------------------------------------------------------------------------
		// 같은 음악이 재생중이면 다시 재생하지 않는다.
		//---------------------------------------------------------------------------------------
		if( Sound.getCurPlayingIndex( 16 ) != 55 )
			Sound.play( 55, 0, true, 16 );
		
		ClbUtil.SystemGC();

		return true;
	}

	/**
	 * Only the JC theme loads extra enemy data here; every theme gets true.
	 */
	public static boolean LoadCharacter()
	{
        int thema = Applet.themaManager.GetCurThema();
        if( thema == ThemaManager.THEMA_JC )
        {
            def.LoadEnemyResource();
        }
		
		return true;
	}

    /**
     * Runs InitSetting and re-initialises the board. With bResLoad set, LoadResource follows and
     * runs initData and GOSTOP_SetBoardStyle once more after its own loading; it always returns
     * true.
     */
    public static boolean PrepareGamePlay( boolean bResLoad, int param )
    {
        InitSetting();	// 게임 플레이를 위한 데이터 설정및 이미지 생성등.
        gameGostop.initData();
		gameGostop.GOSTOP_SetBoardStyle();
        
        if( bResLoad )
        	LoadResource( param );
        
        return true;
    }

	/**
	 * Enters process state 1, the same state LoadResource uses when play was already started.
	 */
	public static void StartGamePlay()
	{
		gameGostop.ChangeProcessState( 1 );
	}

    public static void EndGamePlay()
    {
        // Sets the game's process state to -1.
        gameGostop.m_CurrentPro = -1;
    }


	/**
	 * Frees the five temporary image slots and the animation container and nulls each reference;
	 * it runs on every ChangeGameState and from FreeResource.
	 */
	public static void TempImageDeleteAll()
	{
		for( int i=0; i<IMG_TEMP_MAXNUM; i++ )
		{
			cons.SAFE_DELETE_IMAGE( imgTemp[i] );
			imgTemp[i] = null;
		}
		cons.SAFE_DELETE_ANICONTAINER(aniTemp);
		aniTemp = null;
	}

	/**
	 * img_idx must lie in 0 to 4, the bounds of imgTemp; only that slot is freed and nulled.
	 */
	public static void TempImageDelete( int img_idx )
	{
		cons.SAFE_DELETE_IMAGE( imgTemp[img_idx] );
		imgTemp[img_idx] = null;
	}


	/**
	 * Turns the pending key code into an action. It returns false when no key is pending, during a
	 * state transition, or in READY, END and CLEAR. In the star theme key 22 runs the touch-me
	 * logic. The pause, all-in and mission popups handle their own keys, and any other state
	 * passes the key to curGame.InputProcess; true means the key was consumed.
	 */
	public static boolean InputKey( int key )
	{
		if( Applet.keyInput == 0 )
			return false;

		//---------------------------------------------------------------------------------------
		// 이동 및 연출 처리중.
		//---------------------------------------------------------------------------------------
		if ( runState == 2 || runState == 1 )
			return false;

		if ( gameState == GAME_STATE_READY || gameState == GAME_STATE_END || gameState == GAME_STATE_CLEAR )
		{
			// In these states the pending press is discarded, so it cannot fire once the next
			// state begins.
			Applet.KeyPressReset();
			return false;
		}

		// The touch-me block runs only in the star theme; its behaviour depends on
		// TouchScreen.paramStore: 1 and 2 tap the character, 3 presses the reward-ad button.
		if ( Applet.themaManager.GetCurThema( ) == ThemaManager.THEMA_STAR && Applet.KeyPressCheck( 22 ) )
		{
			if ( TouchScreen.paramStore == 1 || TouchScreen.paramStore == 2 )
			{
				//---------------------------------------------------------------------------------------
				// Variable prepare.
				//---------------------------------------------------------------------------------------
				int pos_x=0;
				int pos_y=0;
				// paramStore 1 uses the real touch point; paramStore 2 picks a point around the
				// lower centre of the screen, offset by Rand(300) horizontally and Rand(200)
				// vertically.
				if( TouchScreen.paramStore == 1 )
				{
					pos_x = TouchScreen.pointerX;
					pos_y = TouchScreen.pointerY;
				}
				else
				{
					pos_x = Graph.lcd_cw - 150 + ClbUtil.Rand(300);
					pos_y = Graph.lcd_h + 120 - ClbUtil.Rand(200);
				}
				//---------------------------------------------------------------------------------------

				//---------------------------------------------------------------------------------------
				// Touchme logic.
				//---------------------------------------------------------------------------------------
				sceneChar.ChangeState( 6, 0L );
				Applet.AddEffectList( 10, pos_x, pos_y, 1, 0L, 0L );
				
				// Taps spend touch-me coins while the hero has any; with none left the tap offers
				// a rewarded ad instead.
				if ( def.defaultHeroData.GetTouchmeCoinCnt( ) > 0 )		// Touchme 에 의한 칩을 소진.
				{
					// The take is a tenth of the current default stake, at least 1: a stake of 25
					// gives 2, and a stake of 5 gives 0, which is raised to 1.
					int coin_add = def_star.GetCurGostopDefMoney(Applet.playMode) / 10;
					if ( coin_add < 1 )
						coin_add = 1;
					
					// With Rand(100) below 10 the tap becomes a big hit: the character reacts, a
					// bigger effect and sound play, and the take is multiplied by 5, so 2 becomes
					// 10.
					if ( ClbUtil.Rand(100) < 10 )
					{
						sceneChar.ChangeState( 1, -65536L );
						Applet.AddEffectList( 11, pos_x, pos_y, 80, 0L, 0L );
                        Sound.SetEf(8);
						def_star.ChangeCharFaceControl( gameGostop.m_Player[1].gameCha.cha_kind, 2, 60, false, true, 1 );
						coin_add *= 5;
					}
                    // The enemy gives up at most what it has, so subMoney can be lower than
                    // coin_add or 0.
                    int subMoney = SubSceneMoneyEnemy_Star( coin_add );
					if ( subMoney > 0 )
					{
						// Only a tap that took money spends a coin and spawns coins; the y
						// position is shifted by sceneMoney.worldY before it reaches the money
						// scene.
						MakeSceneMoneyByTouch_Star( pos_x, pos_y-sceneMoney.worldY, subMoney );
						// Emptying the enemy's money ends the round through EnemyAllinResult, and
						// the touch layout is rebuilt for the new situation.
						if ( def_star.npcData.GetMoney() == 0L )
						{							
                        	gameGostop.EnemyAllinResult(); // 게임 오버.
							Applet.TouchSetting( 0,0 );
						}
					}

					// The money-shoot effect uses the raw pointer x even when paramStore 2 picked
					// a random spot.
					geoRect.AddEff_MoneyShoot( TouchScreen.pointerX );
					
					touchmeDec = -3;
					if( ++touchmeInc > 5 ) touchmeInc = 5;
					touchmeMoveUp -= touchmeInc;
					// touchmeChipStack grows by what was actually taken; while it is non-zero
					// DrawTouchMe no longer shows its hint balloon.
					touchmeChipStack += subMoney;
					int face_kind = 3;
					if ( ClbUtil.Rand(100) < 60 ) face_kind = 1;
					// Face 3 is the default and face 1 has a 60 percent chance. The fourth
					// argument is true when the take exceeds a tenth of the stake, which happens
					// after the x5 hit or when a zero tenth was raised to 1.
					def_star.ChangeCharFaceControl( gameGostop.m_Player[0].gameCha.cha_kind, face_kind, 20, subMoney > (def_star.GetCurGostopDefMoney(Applet.playMode)/10), false, 0 );
                    Sound.SetEf(12);

                    // In RUN, a tap raises gameState_tick to at least 200.
                    if ( gameState == GAME_STATE_RUN && gameState_tick < 200 )
						gameState_tick = 200;
				}
				else														// 광고 시청!
				{
					Sound.SetEf(3);
					// The ads tick of 120 makes DrawTouchMe show the reward prompt and lets the
					// paramStore 3 branch accept the button.
					def.defaultHeroData.touchmeAdsViewTick = 120;
					Applet.TouchSetting( 0,0 );

                    // A reward-enable time still in the future is pulled back to the current time.
                    if( Applet.netManager.adControl.videoRewardEnableTick > ClbUtil.CurrentTimeMs() )
                    {
                        Applet.netManager.adControl.videoRewardEnableTick = ClbUtil.CurrentTimeMs();
                        for ( int i=0; i<4; i++ ) {}
                    }
				}
			}
			else if ( TouchScreen.paramStore == 3 )
			{
				//---------------------------------------------------------------------------------------
				// 광고 버튼.
				//---------------------------------------------------------------------------------------
				if ( def.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0) )
				{
					Applet.ChangeMoveTick( -5, 2 );
                    Applet.netManager.adControl.ShowRewardVideo();	// Show ads starts.
					def.defaultHeroData.touchmeAdsViewTick = 0;
					// The reward is applied as soon as the video is requested, using compensation
					// values (10, 0, 100).
					Applet.tempCompensation.Set( 10, 0, 100L );
					Applet.tempCompensation.Apply( false, false );
					Applet.TouchSetting( 0,0 );
				}
			}

			// Every path through the touch-me block clears the key and reports it as handled, even
			// when no branch acted.
			Applet.KeyPressReset();

			return true;
		}

		// The pause popup accepts only codes 17 (resume) and 16 (end), the ids of its two buttons;
		// other keys are swallowed without action.
		if ( gameState == GAME_STATE_PAUSE )
		{
			if ( Applet.KeyPressCheck( 17 ) )
			{
				Applet.ChangeMoveTick( -5, 17 );
				PushGameState( GAME_STATE_RUN );
				// Set after PushGameState has zeroed the tick, so the exit slide starts from 0 in
				// Paint and the pushed state is applied after 16 more updates instead of 6.
				runState_tick = -10;
			}
			else if ( Applet.KeyPressCheck( 16 ) )
			{
				Applet.ChangeMoveTick( -5, 16 );
				PushGameState( GAME_STATE_END );
				runState_tick = -10;
			}

			return true;
		}
		else if ( gameState == GameMain.GAME_STATE_ALLIN )
		{
			Applet.ChangeMoveTick( -5, 16 );
			PushGameState( GAME_STATE_END );

			return true;
		}
        else if( gameState == GAME_STATE_MISSION_SUCCESS_STAR )
        {
            Applet.ChangeMoveTick( -5, 16 );
            PushGameState( GAME_STATE_RUN );

			return true;
        }

		// All remaining states, RUN among them, hand the key to the game.
		return curGame.InputProcess( Applet.keyInput );
	}

	/**
	 * The three touch forwards below call curGame without a null check, so LoadClass must have run
	 * first.
	 */
	public static boolean TouchDrag( int point_x, int point_y )
	{
		return curGame.TouchDrag( point_x, point_y );
	}

	public static boolean TouchClick( int point_x, int point_y )
	{
		return curGame.TouchClick( point_x, point_y );
	}

	public static boolean TouchRelease( int point_x, int point_y )
	{
		return curGame.TouchRelease( point_x, point_y );
	}

	/**
	 * Schedules a state change instead of making it: runState becomes 2, input is blocked,
	 * UpdateGameState stops its state logic, and Update applies the pushed state after the 5-tick
	 * exit.
	 */
	public static void PushGameState( int _state )
	{
		pushGameState = _state;
		ChangeRunState( 2 );
	}

	/**
	 * Every run-state change restarts runState_tick, which the Update and Paint transitions read.
	 */
	public static void ChangeRunState( int _state )
	{
		runState = _state;
		runState_tick = 0;
	}

	/**
	 * Switches state at once: the tick restarts, runState becomes 1 (entering), temporary images
	 * are freed before the new state loads its own, popup text is prepared per theme, and the
	 * touch buttons are rebuilt last for the new state.
	 */
	public static void ChangeGameState( int _state )
	{
		gameState = _state;
		gameState_tick = 0;
		ChangeRunState( 1 );

		TempImageDeleteAll();
		switch( _state )
		{
			// The pause case also covers GAME_STATE_NORMAL, which has the same value.
			case GAME_STATE_PAUSE		:
			{
                int thema = Applet.themaManager.GetCurThema();
                if ( thema == ThemaManager.THEMA_JC )
                {
                    // In JC the pause portrait is character 0 redrawn with changed cloth and face,
                    // not an image in imgTemp.
                    def.ChangeCloth( 0, 3, 1 );
                    def.ChangeFace( 0, 1, 1 );

                    // Text index 1 is the page buffer the popup uses: the wrapped page is built
                    // here and index 0 is restored, and Paint selects index 1 again before
                    // DrawCurPageText.
                    ClbTextData.SetTextIndex(1);
                    Applet.tempString = Game_Popup.warnString[1];
                    // playMode 1 adds a second warning line in JC and INF; SP adds it for playMode
                    // 1, 2 and 3.
                    if ( Applet.playMode == 1 )
                    {
                        Applet.tempString = Applet.tempString + "\n" + LanguageGlobal.STR_SRC_ETC_2[51];
                    }

                    // The text is wrapped into a 400 by 200 page, the area Paint prints inside the
                    // warning popup.
                    ClbTextData.WordWrapingPage( Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1 );
                    ClbTextData.SetTextIndex(0);
                }
                else if ( thema == ThemaManager.THEMA_DET )
                {
                    // The DET portrait goes into imgTemp[0], which Paint draws beside the pause
                    // text.
                    imgTemp[0] = ClbLoader.CreateImage(2415);

                    ClbTextData.SetTextIndex(1);
                    Applet.tempString = Game_Popup.warnString[1];
                    ClbTextData.WordWrapingPage( Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1 );
                    ClbTextData.SetTextIndex(0);
                }
                else if( thema == ThemaManager.THEMA_STAR )
                {
                    def_star.ChangeFace( 0, 3 );

                    ClbTextData.SetTextIndex(1);
                    Applet.tempString = Game_Popup.warnString[1];
                    ClbTextData.WordWrapingPage( Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1 );
                    ClbTextData.SetTextIndex(0);
                }
                else if( thema == ThemaManager.THEMA_INF )
                {
                    ClbTextData.SetTextIndex(1);
                    Applet.tempString = Game_Popup.warnString[1];
                    if (Applet.playMode == 1) {
                        Applet.tempString = Applet.tempString + "\n" + LanguageGlobal.STR_SRC_ETC_2[51];
                    }

                    ClbTextData.WordWrapingPage(Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1);
                    ClbTextData.SetTextIndex(0);
                }
				else if( thema == ThemaManager.THEMA_SP )
				{
					// SP loads its portrait into imgTemp[0]; Paint draws it inside a clip
					// rectangle.
					imgTemp[0] = ClbLoader.CreateImage( 5326 );

					ClbTextData.SetTextIndex(1);
					Applet.tempString = Game_Popup.warnString[1];
					if ( Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3 ) {
						Applet.tempString = Applet.tempString + "\n" + LanguageGlobal.STR_SRC_ETC_2[51];
					}

					ClbTextData.WordWrapingPage( Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1 );
					ClbTextData.SetTextIndex(0);
				}
			}
			break;
			case GAME_STATE_ALLIN		:
			{
				ClbTextData.SetTextIndex( 1 );
				// The all-in popup uses warning text 3 instead of the pause text 1, and Paint
				// draws it in the same popup frame.
				Applet.tempString = Game_Popup.warnString[3];
				ClbTextData.WordWrapingPage( Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1 );
				ClbTextData.SetTextIndex( 0 );
			}
			break;
            case GAME_STATE_MISSION_SUCCESS_STAR:
                Sound.SetEf(18);
            break;
			case GAME_STATE_END			:
			case GAME_STATE_CLEAR		:
            {
                // END and CLEAR hide the banner ad; StageClearNext also hides it.
                Applet.netManager.adControl.HideBannerAd();
            }
            break;
		}

		// Runs after gameState is set, so SetTouch lays out buttons for the new state.
		SetTouch( 0, 0 );
	}

	/**
	 * Advances both tick counters and runs the per-state timers. It returns 0 to keep playing, 2
	 * when a JC or INF game has spent 5 ticks in END, -1 for other themes in the same case, and 1
	 * when a non-JC game has spent 5 ticks in CLEAR.
	 */
	public static int UpdateGameState()
	{
		gameState_tick++;
		runState_tick++;

		// While leaving a state only the ticks advance, so CLEAR cannot push END twice and the END
		// and CLEAR exits wait for the pushed change.
		if ( runState == 2 )
		{
			return 0;
		}

		switch( gameState )
		{
			//---------------------------------------------------------------------------------------
			// 게임 준비.
			//---------------------------------------------------------------------------------------
			case GAME_STATE_READY		:
				ChangeGameState( GAME_STATE_RUN );
				break;
			//---------------------------------------------------------------------------------------
			// 일시정지, 올인 팝업.
			//---------------------------------------------------------------------------------------
			case GAME_STATE_PAUSE		:
            case GAME_STATE_ALLIN       :
			{
				// The popup sound plays once, on the first update after entering pause or all-in.
				if( gameState_tick == 1 )
					Sound.SetEf( 2, 0 );
			}
			break;
			//---------------------------------------------------------------------------------------
			// 게임 종료 연출.
			//---------------------------------------------------------------------------------------
			case GAME_STATE_END			:
			{
                int thema = Applet.themaManager.GetCurThema();
				// JC and INF report the end as 2 and other themes as -1, both after 5 ticks of the
				// END fade-out.
				if( thema == ThemaManager.THEMA_JC || thema == ThemaManager.THEMA_INF )
				{
					if( gameState_tick >= 5 )
					{
						return 2;
					}
				}
				else
				{
					if( gameState_tick >= 5 )
					{
						return -1;
					}
				}
			}
			break;
			//---------------------------------------------------------------------------------------
			// 클리어.
			//---------------------------------------------------------------------------------------	
			case GAME_STATE_CLEAR:
			{                    
                int thema = Applet.themaManager.GetCurThema();
				if( thema == ThemaManager.THEMA_JC )
				{
					// In JC a cleared stage stays up for just over 100 ticks and then pushes END,
					// which adds the 5-tick exit and the END timer before the game returns 2.
					if ( gameState_tick != 3 && gameState_tick > 100 )
					{
						PushGameState( GAME_STATE_END );
					}
				}
                else
                {
					// Non-JC themes report the clear as 1 once 5 ticks have passed.
					if( gameState_tick >= 5 )
						return 1;
                }
			}
			break;
		}

		return 0;
	}

	/**
	 * Runs one frame: a running script replaces the whole frame and returns 0; otherwise the
	 * transitions settle, the active theme's characters and scene objects update, the error banner
	 * ticks down, move effects and events run, the game updates, and UpdateGameState's result is
	 * returned.
	 */
	public static int Update()
	{
		// While a script runs, no tick, transition or game logic advances.
		if( UpdateScript() )
			return 0;

		//---------------------------------------------------------------------------------------
		// 일시정지 모드 및 run 상태 동기화 처리.
		//---------------------------------------------------------------------------------------
		if ( runState == 1 )
		{
			// The tick is checked before UpdateGameState raises it, so entering ends on the update
			// that sees 6, six updates after ChangeGameState.
			if ( runState_tick > 5 )
			{
				runState = 0;
			}
		}
		else if ( runState == 2 )
		{
			// ChangeGameState sets runState to 1, so the pushed state is applied only once.
			if ( runState_tick > 5 )
				ChangeGameState( pushGameState );
		}

		int thema = Applet.themaManager.GetCurThema();
		if ( thema == ThemaManager.THEMA_JC )
		{
			// JC drives its large characters for the current NPC kind and the default hero.
			def.characterBig[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);
			def.characterBig[def.defaultHeroIndex].charControl_jc.CharControl(def.defaultHeroIndex);
		}
		else if ( thema == ThemaManager.THEMA_DET )
		{
			def_det.charControlEne.CharControl( def_det.curNpcFigure );
			// In playMode 1 the hero controller drives the woman at curWomanIndex+1, matching the
			// player-side choice in InitSetting.
			if ( Applet.playMode == 1 )
			{
				def_det.charControlHero.CharControl( def_det.curWomanIndex+1 );
			}
			else
			{
				def_det.charControlHero.CharControl( def_det.defaultHeroIndex );
			}

			Applet.npcControl_det.Update();
			Applet.partnerControl_det.Update(0);
            Applet.sceneCoin.Update();
		}
		else if( thema == ThemaManager.THEMA_STAR )
		{
            def_star.charControlEne.CharControl( def_star.curNpcIndex );
			def_star.charControlHero.CharControl( def_star.defaultHeroIndex );

            Applet.npcControl_star.Update();
            Applet.sceneCoin.Update();

			// Only the star theme updates sceneChar and sceneMoney every frame; STAR, INF and SP
			// update geoRect.
			sceneChar.Update();
			sceneMoney.Update();
			geoRect.Update();
		}
		else if( thema == ThemaManager.THEMA_INF )
		{
			def_inf.charControlEne.CharControl( def_inf.curNpcIndex );
			def_inf.charControlHero.CharControl( def_inf.defaultHeroIndex );

            Applet.npcControl_inf.Update();

            Applet.sceneCoin.Update();
			geoRect.Update();
		}
		else if ( thema == ThemaManager.THEMA_SP )
		{
			def_sp.charControlNpc.CharControl( def_sp.curNpcIndex );
			def_sp.charControlHero.CharControl( def_sp.defaultHeroIndex );

			Applet.npcControl_sp.Update();
			Applet.sceneCoin.Update();
			geoRect.Update();
		}

		// Update counts down and Paint tests for above 0, so after SetErrorLineString the banner
		// stays for 80 frames.
		if ( tick_errorLineView != 0 )
			tick_errorLineView--;

        Applet.moveApplyEffect.UpdateMoveApplyEffect();
		
		if( Applet.gameEvent.eventCnt > 0 )
		{
			// Run returning true means the event sequence ended, and the touch buttons are rebuilt
			// for play.
			if ( Applet.gameEvent.Run() )
				SetTouch( 0, 0 );	// 이벤트 종료시 터치 설정.
		}

        // The game updates before the state timers, so a state change it makes is seen by
        // UpdateGameState in the same frame.
        curGame.Update();
        return UpdateGameState();
	}

	/**
	 * Draws one frame in layers: the framebuffer copy, the theme's character scene (shown in DET,
	 * STAR, INF and SP only while gameGostop.sceneVisual is non-zero), the game board and effects,
	 * the error banner, and last the overlay for the current state.
	 */
	public static void Paint()
	{
		int thema = Applet.themaManager.GetCurThema();
		Graph.CopyImageFrameBuffer( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 );

		//---------------------------------------------------------------------------------------
		// 캐릭터 장면.
		//---------------------------------------------------------------------------------------
		if ( thema == ThemaManager.THEMA_JC )
		{
			// JC has no separate character scene, so only the move effects are drawn in this
			// layer.
			Applet.moveApplyEffect.DrawMoveApplyEffect();
		}
		else if ( thema == ThemaManager.THEMA_DET )
		{
			if ( gameGostop.sceneVisual != 0 )
			{
				Applet.npcControl_det.Paint();
				Applet.partnerControl_det.Paint();
				Applet.npcControl_det.Paint_ScenePost();
				// The coin gauge shows the theme's coin and sub-coin counts against a sub-coin
				// maximum of 5, the roll-over size AddCoinAdd uses.
				DrawCoinGage( Applet.themaManager.themaDet.GetCoinCnt(), Applet.themaManager.themaDet.GetCoinSubCnt(), 5 );
				Applet.sceneCoin.Paint();
				Applet.moveApplyEffect.DrawMoveApplyEffect();
			}
		}
		else if ( thema == ThemaManager.THEMA_STAR )
		{
			if ( gameGostop.sceneVisual != 0 )
			{
				Applet.npcControl_star.Paint();
				Applet.npcControl_star.Paint_ScenePost();
				DrawCoinGage( Applet.themaManager.themaStar.GetCoinCnt(), Applet.themaManager.themaStar.GetCoinSubCnt(), 5 );
				Applet.sceneCoin.Paint();
			}
		}
		else if ( thema == ThemaManager.THEMA_INF )
		{
			if ( gameGostop.sceneVisual != 0 )
			{
				Applet.npcControl_inf.Paint();
				Applet.npcControl_inf.Paint_ScenePost();
				DrawCoinGage( Applet.themaManager.themaInf.GetCoinCnt(), Applet.themaManager.themaInf.GetCoinSubCnt(), 5 );
				Applet.sceneCoin.Paint();
				Applet.moveApplyEffect.DrawMoveApplyEffect();
			}
		}
		else if ( thema == ThemaManager.THEMA_SP )
		{
			if ( gameGostop.sceneVisual != 0 )
			{
				Applet.npcControl_sp.Paint();
				Applet.npcControl_sp.Paint_ScenePost();
				DrawCoinGage( Applet.themaManager.themaSp.GetCoinCnt(), Applet.themaManager.themaSp.GetCoinSubCnt(), 5 );
				Applet.sceneCoin.Paint();
				Applet.moveApplyEffect.DrawMoveApplyEffect();
			}
		}

		//---------------------------------------------------------------------------------------
		// 게임 화면.
		//---------------------------------------------------------------------------------------
		if ( thema == ThemaManager.THEMA_JC )
		{
			curGame.Paint();
			curGame.DrawEffect();
		}
		else if ( thema == ThemaManager.THEMA_DET )
		{
			curGame.Paint();
			curGame.DrawEffect();
			Applet.gameEvent.Draw();
			// The scene-close button's frame is 0 while sceneVisual is 1 and 1 otherwise.
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnSceneClose, Graph.lcd_w-55, -2, 0, gameGostop.sceneVisual == 1 ? 0 : 1, 0, 1, 0, 0, null, 20, 0, 0, 2 );
		}
		else if ( thema == ThemaManager.THEMA_STAR )
		{
			curGame.Paint();
			geoRect.Paint();
			curGame.DrawEffect();
			Applet.gameEvent.Draw();
			sceneMoney.Paint();
			// With the character scene hidden, the move effects are drawn with argument 4 instead
			// of the plain call.
			if ( gameGostop.sceneVisual != 0 )
				Applet.moveApplyEffect.DrawMoveApplyEffect();
			else
				Applet.moveApplyEffect.DrawMoveApplyEffect( 4 );

			// The touch-me prompts show only while the game is in process state 60.
			if ( curGame.GetProcState() == 60 )
				DrawTouchMe();

			Applet.DrawImageScaleByMoveTick( Applet.imgBtnSceneClose, Graph.lcd_w-55, -2, 0, gameGostop.sceneVisual == 1 ? 0 : 1, 0, 1, 0, 0, null, 22, 0, 0, 2 );
		}
		else if ( thema == ThemaManager.THEMA_INF || thema == ThemaManager.THEMA_SP )
		{
			curGame.Paint();
			geoRect.Paint();
			curGame.DrawEffect();
			Applet.gameEvent.Draw();
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnSceneClose, Graph.lcd_w-55, -2, 0, gameGostop.sceneVisual == 1 ? 0 : 1, 0, 1, 0, 0, null, 22, 0, 0, 2 );
		}

		if ( tick_errorLineView > 0 )
			DrawErrorLine( Graph.lcd_cw, Graph.lcd_h-270 );

		//---------------------------------------------------------------------------------------
		// 상태별 팝업.
		//---------------------------------------------------------------------------------------
		if ( gameState == GAME_STATE_END || gameState == GAME_STATE_CLEAR )
		{
			// END and CLEAR darken the screen with black at strength gameState_tick times 50, 150
			// at tick 3.
			PixelOp.set( Applet.gPixelOp, 1, gameState_tick*50, -16777216L );
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		}
		else if ( gameState == GAME_STATE_PAUSE || gameState == GAME_STATE_ALLIN )
		{
			int pos_x = Graph.lcd_cw;
			int pos_y = Graph.lcd_ch;
			// The popup slides in with PopupMoveTick mode 1 on runState_tick and out with mode 2
			// on runState_tick+10; with the -10 start set in InputKey, the exit curve begins at 0.
			if ( runState == 2 )
				pos_x += Applet.PopupMoveTick( 75, 15, runState_tick+10, 2 );
			else
				pos_x += Applet.PopupMoveTick( 75, 15, runState_tick, 1 );

			ClbTextData.SetTextIndex( 1 );
			Applet.DrawPopupWarn( pos_x, pos_y, 600, 260, 1, 1, 10, 8, 220, LanguageGlobal.STR_SRC_ETC[7] );
			// The popup portrait depends on the theme: JC draws character 0 directly, DET, STAR
			// and INF draw imgTemp[0], and SP draws imgTemp[0] clipped to the popup area.
			if ( thema == ThemaManager.THEMA_JC )
			{
				def.Draw_direct( 0, 1, pos_x-220, pos_y+132 );
			}
			else if ( thema == ThemaManager.THEMA_DET || thema == ThemaManager.THEMA_STAR || thema == ThemaManager.THEMA_INF )
			{
				Graph.DrawImage( imgTemp[0], pos_x-180, pos_y+139, 0, 0, 0, 1, 2, 1, null );
			}
			else if ( thema == ThemaManager.THEMA_SP )
			{
				Graph.SetClip( pos_x, pos_y, 676, 454, 1, 1 );
				Graph.DrawImage( imgTemp[0], pos_x-240, pos_y+155, 0, 0, 0, 1, 2, 0, null );
				Graph.ResetClip();
			}

			Graph.SetColor( 0xff3d240a );
			// Prints the page prepared by ChangeGameState, right of the portrait, then restores
			// text index 0.
			ClbTextData.DrawCurPageText( pos_x+60, pos_y-30, 1, 1, cons.TEXT_GAP_NORMAL, -1 );
			ClbTextData.SetTextIndex( 0 );
		}
		else if ( gameState == GAME_STATE_MISSION_SUCCESS_STAR )
		{
			PaintMissionSuccess_Star();
		}
	}

	/**
	 * Draws the star mission-success popup: it slides in from the right as the state starts and
	 * back out when leaving, shows the stage's mission step in the title, offers the reward for
	 * steps 1 to 3, and shows a confirm button.
	 */
	public static void PaintMissionSuccess_Star()
	{
		int curStage = Applet.themaManager.themaStar.GetCurStage();
		int missionStep = Applet.themaManager.themaStar.GetStageMissionStep( curStage );

		// 팝업 이동량.
		int moveStep = 5;
		if ( runState != 2 )
		{
			// Entering: 5 minus runState_tick, not below 0, so tick 0 draws 800 px to the right
			// and tick 5 or more draws at the centre.
			moveStep = 5 - (runState_tick > 5 ? 5 : runState_tick);
		}
		else if ( runState_tick <= 5 )
		{
			// Leaving: the offset grows with the tick, 480 px at tick 3, and stays at 5 steps
			// after tick 5 because moveStep keeps its start value.
			moveStep = runState_tick;
		}

		int pos_x = Graph.lcd_cw + moveStep*160;
		int pos_y = Graph.lcd_ch + 640 - 120;
		Applet.DrawWoodCommonPopup( pos_x, pos_y, 440, 1, 2, 0 );

		// Two text pieces are joined into one format string that receives the mission step number.
		Applet.tempString = String.format( LanguageGlobal.STR_SRC_MISSION_STAR[0] + LanguageGlobal.STR_SRC_ETC_2[9], Integer.valueOf(missionStep) );
		// Language 1 draws the title band image with an outlined string; other languages use
		// DrawTitleBandString at the same spot.
		if ( Applet.language == 1 )
		{
			Graph.DrawImage( Applet.imgTitleBand, pos_x, pos_y-365, 0, 0, 0, 1, 1, 0, null );
			Applet.DrawOutlineString( pos_x, pos_y-365+2, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, Applet.tempString, 2, 3 );
		}
		else
		{
			Applet.DrawTitleBandString( pos_x, pos_y-365, Applet.tempString );
		}

		Graph.DrawImage( imgTemp[0], pos_x+220, pos_y-135, 0, 0, 0, 1, 2, 0, null );
		// Only steps 1 to 3 have a reward; the step is made 0-based for GetCompensationValue, so
		// step 2 reads index 1.
		if ( missionStep > 0 && missionStep <= 3 )
		{
			missionStep--;
			Applet.DrawCompensationRect( pos_x-235, pos_y-210, EventQuest_Star.GetCompensationValue( curStage, missionStep ), 0, EventQuest_Star.GetCompensationValue( curStage, missionStep ), true, null );
			Applet.DrawStampString( pos_x-265, pos_y-365, LanguageGlobal.STR_SRC_ETC_2[19] );
		}

		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, pos_x, pos_y-65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0 );
		Applet.DrawOutlineString( pos_x, pos_y-63, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_WORD[27], 2, 5 );
	}
	
	/**
	 * Short form: dec_sum is widened from int to long and bonus_cnt is 0.
	 */
	public static void SetVoiceSound( int npc_kind, int voc_kind, int pay_point, int dec_sum, int prstart_peace_book_multi )
	{
		SetVoiceSound( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, 0 );
	}

	//---------------------------------------------------------------------------------------
	// Name : SetVoiceSound
	// Description : 음성설정. 테마별로 나누어 설정.
	//---------------------------------------------------------------------------------------
	public static void SetVoiceSound( int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt )
	{
		int thema = Applet.themaManager.GetCurThema();
		if ( thema == ThemaManager.THEMA_JC )
			SetVoiceSound_Jc( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, bonus_cnt );
		else if ( thema == ThemaManager.THEMA_DET )
			SetVoiceSound_Det( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, bonus_cnt );
		else if ( thema == ThemaManager.THEMA_STAR )
			SetVoiceSound_Star( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, bonus_cnt );
		else if ( thema == ThemaManager.THEMA_INF )
			SetVoiceSound_Inf( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, bonus_cnt );
		else if ( thema == ThemaManager.THEMA_SP )
			SetVoiceSound_Sp( npc_kind, voc_kind, pay_point, dec_sum, prstart_peace_book_multi, bonus_cnt );
	}

	/**
	 * Two-way alternation counters: the DET and STAR tables flip them with (x+1) % 2 after each
	 * damage, victory or fail voice, so repeated events switch between two neighbouring sounds.
	 * They are shared by every character of the same role.
	 */
	public static int curHeroAttackVoice = 0;
	public static int curHeroDamageVoice = 0;
	public static int curHeroVictoryVoice = 0;
	public static int curHeroFailVoice = 0;
	public static int curEnemyAttackVoice = 0;
	public static int curEnemyDamageVoice = 0;
	public static int curEnemyVictoryVoice = 0;
	public static int curEnemyFailVoice = 0;
	public static int curWomanAttackVoice = 0;
	public static int curWomanDamageVoice = 0;
	public static int curWomanVictoryVoice = 0;
	public static int curWomanFailVoice = 0;
	
	/**
	 * Maps a JC voice event to sound indices from two bases per character kind. Kinds outside 0 to
	 * 6 have no base, so only the fixed cases 10 to 12 make a sound for them. Channel 10 plays at
	 * once and channel 11 is used by the queued and follow-up sounds.
	 */
	public static void SetVoiceSound_Jc( int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt )
	{
		// 캐릭터 종류별 기본 음성 시작 인덱스. (0: 1400, 1~3: 1600, 4~6: 1200)
		int voiceBase = -1;
		// For example npc_kind 2 gives voiceBase 1600 and voiceBase2 2000 + (2-1)*200 = 2200.
		if ( npc_kind == 0 )
			voiceBase = 1400;
		else if ( npc_kind >= 1 && npc_kind <= 3 )
			voiceBase = 1600;
		else if ( npc_kind >= 4 && npc_kind <= 6 )
			voiceBase = 1200;

		// 캐릭터별 추가 음성 시작 인덱스. (1~3: 2000+, 4~6: 2600+)
		int voiceBase2 = -1;
		if ( npc_kind >= 1 && npc_kind <= 3 )
			voiceBase2 = 2000 + (npc_kind-1)*200;
		else if ( npc_kind >= 4 && npc_kind <= 6 )
			voiceBase2 = 2600 + (npc_kind-4)*200;

		switch ( voc_kind )
		{
			case 66:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+39, 10 );
				break;
			case 0:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+24, 10 );
				break;
			case 1:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(4)+voiceBase+25, 10 );
				break;
			case 2:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(4)+voiceBase+29, 10 );
				break;
			case 3:
				// Cases 3 to 5 skip kind 0, which also has a base.
				if ( npc_kind != 0 && voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase+48, 10 );
				break;
			case 4:
				if ( npc_kind != 0 && voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase+50, 10 );
				break;
			case 5:
				if ( npc_kind != 0 && voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase+52, 10 );
				break;
			case 6:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase+25, 10 );
				break;
			case 7:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+23, 10 );
				break;
			case 10:
				Sound.SetEf( 1801, 10 );
				break;
			case 11:
				Sound.SetEf( 1802, 10 );
				break;
			case 12:
				Sound.SetEf( 1800, 10 );
				break;
			case 20:
				if ( voiceBase2 >= 0 )
				{
					// pay_point 1 or 2 picks that exact line (pay 2 for kind 5 gives 2800 + 1 =
					// 2801); any other value picks among the first three by Rand(3).
					if ( pay_point > 0 && pay_point < 3 )
						Sound.SetEf( pay_point-1+voiceBase2, 10 );
					else
						Sound.SetEf( ClbUtil.Rand(3)+voiceBase2, 10 );
				}
				break;
			case 21:
				if ( voiceBase2 >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase2+3, 10 );
				break;
			case 22:
				if ( voiceBase2 >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase2+5, 10 );
				break;
			case 23:
				if ( voiceBase2 >= 0 )
				{
					// pay_point 1 and 2 choose fixed lines; 3 or more choose between two; 0 or
					// less plays nothing.
					if ( pay_point == 1 )
						Sound.SetEf( voiceBase2+7, 10 );
					else if ( pay_point == 2 )
						Sound.SetEf( voiceBase2+8, 10 );
					else if ( pay_point > 2 )
						Sound.SetEf( ClbUtil.Rand(2)+voiceBase2+9, 10 );
				}
				break;
			case 24:
				if ( voiceBase2 >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase2+11, 10 );
				break;
			case 50:
			{
				// Builds a sequence for the current player: the base line, one of the next two
				// lines, then an extra line each for shaking, flag bit 0x1, flag bit 0x10 and the
				// mung flag. At most six of the fifteen slots are used, and the sequence is queued
				// on channel 11.
				GamePlayer player = gameGostop.m_Player[gameGostop.m_CurPlayer];
				int[] snd_temp = new int[15];
				int snd_cnt = 0;
				if ( voiceBase >= 0 )
				{
					snd_temp[snd_cnt++] = voiceBase;
					snd_temp[snd_cnt++] = ClbUtil.Rand(2)+voiceBase+1;
					if ( player.m_ShakeCnt > 0 )
						snd_temp[snd_cnt++] = voiceBase+35;
					if ( (player.m_PEndFlag1 & 0x1) != 0 )
						snd_temp[snd_cnt++] = voiceBase+36;
					if ( (player.m_PEndFlag1 & 0x10) != 0 )
						snd_temp[snd_cnt++] = voiceBase+37;
					if ( player.m_MungFlag != 0 )
						snd_temp[snd_cnt++] = voiceBase+38;
				}
				Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
			}
			break;
			case 51:
				if ( voiceBase >= 0 )
				{
					// The first line is pay_point+base+2; the second uses pay_point capped at 8,
					// so pay 10 with base 1400 queues 1412 then 1419.
					Sound.SetBufEf( pay_point+voiceBase+2, 11 );
					if ( pay_point >= 8 )
						pay_point = 8;
					Sound.SetBufEf( pay_point+voiceBase+11, 11 );
				}
				break;
			case 52:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+19, 10 );
				break;
			case 53:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand_2(1, 4)+voiceBase+29, 11 );
				break;
			case 54:
			case 55:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand(2)+voiceBase+21, 11 );
				break;
			case 56:
			case 57:
			case 58:
			case 59:
				// Kinds 56 to 59 map to base+44 to base+47; kind 58 gives base+46.
				if ( voiceBase >= 0 )
					Sound.SetEf( voc_kind+voiceBase+44-56, 11 );
				break;
			case 60:
				// pay_point+base+38, so pay 3 gives base+41.
				if ( voiceBase >= 0 )
					Sound.SetEf( pay_point+voiceBase+41-3, 11 );
				break;
			case 61:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+34, 10 );
				break;
			case 62:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+20, 10 );
				break;
			case 63:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+35, 10 );
				break;
			case 64:
				if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+33, 10 );
				break;
			case 70:
			case 72:
			case 73:
				if ( voiceBase >= 0 )
					Sound.SetEf( ClbUtil.Rand_2(0, 3)+voiceBase+29, 11 );
				break;
			case 71:
				// Kind 0 has its own fixed line; other kinds use base+54.
				if ( npc_kind == 0 )
					Sound.SetEf( 1448, 11 );
				else if ( voiceBase >= 0 )
					Sound.SetEf( voiceBase+54, 11 );
				break;
			default:
				break;
		}
	}

    /**
     * DET voice table with three speakers: kind 0 uses base 1600, 1 uses 1200, 2 uses 1400. In
     * playMode 1 kind 2 is first remapped to 1, so the woman's voices replace the hero's.
     */
    public static void SetVoiceSound_Det(int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt)
    {
        if( Applet.playMode == 1 && npc_kind == 2 )
            npc_kind = 1;

        // 캐릭터 종류별 음성 시작 인덱스. (0: 1600, 1: 1200, 2: 1400)
        int voiceBase = -1;
        if ( npc_kind == 0 )
            voiceBase = 1600;
        else if ( npc_kind == 1 )
            voiceBase = 1200;
        else if ( npc_kind == 2 )
            voiceBase = 1400;

        switch( voc_kind )
        {
            case 0:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+24, 10 );
                break;
            case 1:
                if ( voiceBase >= 0 )
                    Sound.SetEf( ClbUtil.Rand(4)+voiceBase+25, 10 );
                break;
            case 2:
                if ( voiceBase >= 0 )
                    Sound.SetEf( ClbUtil.Rand(4)+voiceBase+29, 10 );
                break;
            case 3:
                // Cases 3 to 5 play only for kinds 0 and 1, which always have a base, so no base
                // check is needed.
                if ( npc_kind == 0 || npc_kind == 1 )
                    Sound.SetEf( ClbUtil.Rand(2)+voiceBase+48, 10 );
                break;
            case 4:
                if ( npc_kind == 0 || npc_kind == 1 )
                    Sound.SetEf( ClbUtil.Rand(2)+voiceBase+50, 10 );
                break;
            case 5:
                if ( npc_kind == 0 || npc_kind == 1 )
                    Sound.SetEf( ClbUtil.Rand(2)+voiceBase+52, 10 );
                break;
            case 44:
                if ( npc_kind == 0 )
                    Sound.SetEf( 1661, 10 );
                else if ( npc_kind == 1 )
                    Sound.SetEf( 1261, 10 );
                else if ( npc_kind == 2 )
                    Sound.SetEf( 1455, 10 );
                break;
            case 45:
                // pay_point 0 to 5 selects 1805 to 1810, played through the SetEf overload without
                // a channel argument.
                if ( pay_point >= 0 && pay_point < 6 )
                    Sound.SetEf( pay_point+1805 );
                break;
            case 66:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+39, 10 );
                break;
            case 10:
                Sound.SetEf( 1801, 10 );
                break;
            case 11:
                Sound.SetEf( 1802, 10 );
                break;
            case 12:
                Sound.SetEf( 1800, 10 );
                break;
            // Cases 31 to 33 play one of two fixed lines per speaker and flip the matching
            // counter, so the next call plays the other line.
            case 31:
                if ( npc_kind == 0 )
                {
                    Sound.SetEf( curEnemyDamageVoice+1657, 10 );
                    curEnemyDamageVoice = (curEnemyDamageVoice+1) % 2;
                }
                else if ( npc_kind == 1 )
                {
                    Sound.SetEf( curWomanDamageVoice+1257, 10 );
                    curWomanDamageVoice = (curWomanDamageVoice+1) % 2;
                }
                else if ( npc_kind == 2 )
                {
                    Sound.SetEf( curHeroDamageVoice+1451, 10 );
                    curHeroDamageVoice = (curHeroDamageVoice+1) % 2;
                }
                break;
            case 32:
                if ( npc_kind == 0 )
                {
                    Sound.SetEf( curEnemyVictoryVoice+1659, 10 );
                    curEnemyVictoryVoice = (curEnemyVictoryVoice+1) % 2;
                }
                else if ( npc_kind == 1 )
                {
                    Sound.SetEf( curWomanVictoryVoice+1259, 10 );
                    curWomanVictoryVoice = (curWomanVictoryVoice+1) % 2;
                }
                else if ( npc_kind == 2 )
                {
                    Sound.SetEf( curHeroVictoryVoice+1453, 10 );
                    curHeroVictoryVoice = (curHeroVictoryVoice+1) % 2;
                }
                break;
            case 33:
                if ( npc_kind == 0 )
                {
                    Sound.SetEf( curEnemyFailVoice+1662, 10 );
                    curEnemyFailVoice = (curEnemyFailVoice+1) % 2;
                }
                else if ( npc_kind == 1 )
                {
                    Sound.SetEf( curWomanFailVoice+1262, 10 );
                    curWomanFailVoice = (curWomanFailVoice+1) % 2;
                }
                else if ( npc_kind == 2 )
                {
                    Sound.SetEf( curHeroFailVoice+1456, 10 );
                    curHeroFailVoice = (curHeroFailVoice+1) % 2;
                }
                break;
            case 50:
            {
                // Same sequence rules as the JC table for case 50, using this table's base.
                GamePlayer player = gameGostop.m_Player[gameGostop.m_CurPlayer];
                int[] snd_temp = new int[15];
                int snd_cnt = 0;
                if ( voiceBase >= 0 )
                {
                    snd_temp[snd_cnt++] = voiceBase;
                    snd_temp[snd_cnt++] = ClbUtil.Rand(2)+voiceBase+1;
                    if ( player.m_ShakeCnt > 0 )
                        snd_temp[snd_cnt++] = voiceBase+35;
                    if ( (player.m_PEndFlag1 & 0x1) != 0 )
                        snd_temp[snd_cnt++] = voiceBase+36;
                    if ( (player.m_PEndFlag1 & 0x10) != 0 )
                        snd_temp[snd_cnt++] = voiceBase+37;
                    if ( player.m_MungFlag != 0 )
                        snd_temp[snd_cnt++] = voiceBase+38;
                }
                Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
            }
            break;
            case 51:
                if ( voiceBase >= 0 )
                {
                    Sound.SetBufEf( pay_point+voiceBase+2, 11 );
                    if ( pay_point >= 8 )
                        pay_point = 8;
                    Sound.SetBufEf( pay_point+voiceBase+11, 11 );
                }
                break;
            case 52:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+19, 10 );
                break;
            case 53:
                if ( voiceBase >= 0 )
                    Sound.SetEf( ClbUtil.Rand_2(1, 4)+voiceBase+29, 11 );
                break;
            case 54:
            case 55:
                if ( voiceBase >= 0 )
                    Sound.SetEf( ClbUtil.Rand(2)+voiceBase+21, 11 );
                break;
            case 56:
            case 57:
            case 58:
            case 59:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voc_kind+voiceBase+44-56, 11 );
                break;
            case 60:
                if ( voiceBase >= 0 )
                    Sound.SetEf( pay_point+voiceBase+41-3, 11 );
                break;
            case 61:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+34, 10 );
                break;
            case 62:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+20, 10 );
                break;
            case 63:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+35, 10 );
                break;
            case 64:
                if ( voiceBase >= 0 )
                    Sound.SetEf( voiceBase+33, 10 );
                break;
            case 70:
            case 72:
            case 73:
                if ( voiceBase >= 0 )
                    Sound.SetEf( ClbUtil.Rand_2(0, 3)+voiceBase+29, 11 );
                break;
            case 71:
                // Each speaker picks one of two fixed lines by Rand(2).
                if ( npc_kind == 0 )
                    Sound.SetEf( ClbUtil.Rand(2)+1655, 11 );
                else if ( npc_kind == 1 )
                    Sound.SetEf( ClbUtil.Rand(2)+1255, 11 );
                else if ( npc_kind == 2 )
                    Sound.SetEf( ClbUtil.Rand(2)+1449, 11 );
                break;
            default:
                break;
        }
    }

    /**
     * Star voice table: kinds 0 to 3 are opponents, with indices starting at 4000 plus 200 per
     * kind, and kind 4 is the hero with fixed indices from 3800. Kind 2 gives offset 400, so case
     * 0 plays 4431 plus Rand(2). Other kinds play only the voices that do not check the speaker.
     */
    public static void SetVoiceSound_Star(int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt)
    {
        // 0~3: 상대 캐릭터, 4: 주인공.
        boolean bEnemy = npc_kind >= 0 && npc_kind <= 3;
        int offset = npc_kind*200;

        switch( voc_kind )
        {
            case 0:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4031+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3848, 10 );
                break;
            case 1:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(4)+4033+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3850, 10 );
                break;
            case 2:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(4)+4037+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3855, 10 );
                break;
            case 3:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4041+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3860, 10 );
                break;
            case 4:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4043+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3862, 10 );
                break;
            case 5:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4045+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3864, 10 );
                break;
            case 7:
                if ( bEnemy )
                    Sound.SetEf( offset+4030, 10 );
                break;
            case 44:
                if ( bEnemy )
                    Sound.SetEf( offset+4055, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 3874, 10 );
                break;
            case 66:
                if ( bEnemy || npc_kind == 4 )
                    Sound.SetEf( 1818, 10 );
                break;
            case 10:
                if ( bEnemy )
                {
                    Sound.SetEf( offset+4056, 10 );
                }
                else if ( npc_kind == 4 )
                {
                    // The hero's case 10 always plays 3876 when pay_point is 0, and otherwise
                    // picks 3875 or 3876 evenly.
                    if ( pay_point == 0 )
                        Sound.SetEf( 3876, 10 );
                    else if ( ClbUtil.Rand(100) < 50 )
                        Sound.SetEf( 3875, 10 );
                    else
                        Sound.SetEf( 3876, 10 );
                }
                break;
            case 11:
            // Events 11 and 12 share 1800 in this theme.
            case 12:
                Sound.SetEf( 1800, 10 );
                break;
            case 31:
                if ( bEnemy )
                {
                    Sound.SetEf( curEnemyDamageVoice+4049+offset, 10 );
                    curEnemyDamageVoice = (curEnemyDamageVoice+1) % 2;
                }
                else if ( npc_kind == 4 )
                {
                    Sound.SetEf( curHeroDamageVoice+3868, 10 );
                    curHeroDamageVoice = (curHeroDamageVoice+1) % 2;
                }
                break;
            case 32:
                if ( bEnemy )
                {
                    Sound.SetEf( curEnemyVictoryVoice+4051+offset, 10 );
                    curEnemyVictoryVoice = (curEnemyVictoryVoice+1) % 2;
                }
                else if ( npc_kind == 4 )
                {
                    Sound.SetEf( curHeroVictoryVoice+3870, 10 );
                    curHeroVictoryVoice = (curHeroVictoryVoice+1) % 2;
                }
                break;
            case 33:
                if ( bEnemy )
                {
                    Sound.SetEf( curEnemyFailVoice+4053+offset, 10 );
                    curEnemyFailVoice = (curEnemyFailVoice+1) % 2;
                }
                else if ( npc_kind == 4 )
                {
                    Sound.SetEf( curHeroFailVoice+3872, 10 );
                    curHeroFailVoice = (curHeroFailVoice+1) % 2;
                }
                break;
            case 50:
            {
                GamePlayer player = gameGostop.m_Player[gameGostop.m_CurPlayer];
                int[] snd_temp = new int[15];
                // The speaker's two opening lines fill slots 0 and 1; for an unknown speaker the
                // count drops to 0, so only the situation lines are queued. Unlike JC, flag bit
                // 0x100 adds 3835, and the situation lines use the hero's indices for every
                // speaker.
                int snd_cnt = 2;
                if ( bEnemy )
                {
                    snd_temp[0] = offset+4000;
                    snd_temp[1] = ClbUtil.Rand(2)+4001+offset;
                }
                else if ( npc_kind == 4 )
                {
                    snd_temp[0] = 3800;
                    snd_temp[1] = ClbUtil.Rand(2)+3801;
                }
                else
                {
                    snd_cnt = 0;
                }
                if ( player.m_ShakeCnt > 0 )
                    snd_temp[snd_cnt++] = 3834;
                if ( (player.m_PEndFlag1 & 0x100) != 0 )
                    snd_temp[snd_cnt++] = 3835;
                if ( (player.m_PEndFlag1 & 0x1) != 0 )
                    snd_temp[snd_cnt++] = 3836;
                if ( (player.m_PEndFlag1 & 0x10) != 0 )
                    snd_temp[snd_cnt++] = 3837;
                if ( player.m_MungFlag != 0 )
                    snd_temp[snd_cnt++] = 3838;
                Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
            }
            break;
            case 51:
                if ( bEnemy )
                {
                    // The first line is pay_point+4002 plus offset; a second line follows from a
                    // range picked by pay_point below 3 or, for higher pays, a coin flip when
                    // dec_sum exceeds 1000.
                    Sound.SetBufEf( pay_point+4003-1+offset, 11 );
                    if ( pay_point < 3 )
                    {
                        Sound.SetBufEf( ClbUtil.Rand(4)+4012+offset, 11 );
                    }
                    else if ( dec_sum > 1000L )
                    {
                        if ( ClbUtil.Rand(100) < 50 )
                            Sound.SetBufEf( ClbUtil.Rand(4)+4016+offset, 11 );
                        else
                            Sound.SetBufEf( ClbUtil.Rand(2)+4043+offset, 11 );
                    }
                    else
                    {
                        Sound.SetBufEf( ClbUtil.Rand(4)+4016+offset, 11 );
                    }
                }
                else if ( npc_kind == 4 )
                {
                    // The hero's second line depends on pay_point 1, 2 to 4, or 5 and above, with
                    // dec_sum over 1000 adding a coin flip in the middle band.
                    Sound.SetBufEf( pay_point+3803-1, 11 );
                    if ( pay_point == 1 )
                    {
                        Sound.SetBufEf( ClbUtil.Rand(3)+3812, 11 );
                    }
                    else if ( pay_point < 5 )
                    {
                        if ( dec_sum > 1000L )
                        {
                            if ( ClbUtil.Rand(100) < 50 )
                                Sound.SetBufEf( ClbUtil.Rand(7)+3815, 11 );
                            else
                                Sound.SetBufEf( ClbUtil.Rand(2)+3862, 11 );
                        }
                        else
                        {
                            Sound.SetBufEf( ClbUtil.Rand(7)+3815, 11 );
                        }
                    }
                    else
                    {
                        if ( ClbUtil.Rand(100) < 50 )
                            Sound.SetBufEf( ClbUtil.Rand(4)+3822, 11 );
                        else
                            Sound.SetBufEf( ClbUtil.Rand(2)+3862, 11 );
                    }
                }
                break;
            case 52:
            {
                // Queues a pair: the speaker's opener and a reaction chosen from a narrower range
                // when dec_sum is below 2.
                int[] snd_temp = new int[20];
                int snd_cnt = 2;
                if ( bEnemy )
                {
                    snd_temp[0] = offset+4020;
                    if ( dec_sum < 2L )
                        snd_temp[1] = ClbUtil.Rand(2)+4033+offset;
                    else
                        snd_temp[1] = ClbUtil.Rand(4)+4033+offset;
                }
                else if ( npc_kind == 4 )
                {
                    snd_temp[0] = (dec_sum < 2L ? 0 : 1) + 3826;
                    snd_temp[1] = ClbUtil.Rand(4)+3850;
                }
                else
                {
                    snd_cnt = 0;
                }
                Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
            }
            break;
            case 53:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand_2(1, 4)+4037+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3855, 10 );
                break;
            case 54:
            case 55:
                if ( bEnemy )
                    Sound.SetBufEf( ClbUtil.Rand(2)+4023+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetBufEf( ClbUtil.Rand(2)+3841, 10 );
                break;
            case 56:
            case 57:
            case 58:
            case 59:
                // Kinds 56 to 59 play 1811 to 1814 for any known speaker.
                if ( bEnemy || npc_kind == 4 )
                    Sound.SetEf( voc_kind+1811-56, 10 );
                break;
            case 60:
                // pay_point+1812, so pay 3 plays 1815.
                if ( bEnemy || npc_kind == 4 )
                    Sound.SetEf( pay_point+1815-3, 10 );
                break;
            case 61:
                // Compares dec_sum with prstart_peace_book_multi for any speaker, known or not.
                if ( dec_sum <= prstart_peace_book_multi )
                    Sound.SetEf( 3829, 10 );
                else
                    Sound.SetEf( 3828, 10 );
                break;
            case 62:
                if ( bEnemy )
                    Sound.SetEf( offset+4021, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 3830, 10 );
                break;
            case 63:
                if ( bEnemy )
                    Sound.SetEf( offset+4022, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 3834, 10 );
                break;
            case 64:
                // The hero plays 3833 only when pay_point exceeds 5 and Rand(10) falls below it;
                // any other speaker plays 3831, and the hero otherwise 3832.
                if ( npc_kind == 4 && pay_point > 5 && ClbUtil.Rand(10) < pay_point )
                    Sound.SetEf( 3833, 10 );
                else if ( npc_kind != 4 )
                    Sound.SetEf( 3831, 10 );
                else
                    Sound.SetEf( 3832, 10 );
                break;
            default:
                break;
        }
    }

    /**
     * Infinite-theme voice table: it follows the star layout for kinds 0 to 4 and adds kinds 5 and
     * 6 with their own range from 1400 plus 200 per kind.
     */
    public static void SetVoiceSound_Inf(int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt)
    {
        // 0~3: 상대 캐릭터, 4: 주인공, 5~6: 추가 캐릭터.
        boolean bEnemy = npc_kind >= 0 && npc_kind <= 3;
        boolean bExtra = npc_kind == 5 || npc_kind == 6;
        int offset = npc_kind*200;
        // offsetExtra is negative for kinds below 5 but is read only in the bExtra branches; kind
        // 6 gives 200, so its case 0 plays 1624.
        int offsetExtra = (npc_kind-5)*200;

        switch( voc_kind )
        {
            case 0:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4031+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3848, 10 );
                else if ( bExtra )
                    Sound.SetEf( offsetExtra+1424, 10 );
                break;
            case 1:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(4)+4033+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3850, 10 );
                else if ( bExtra )
                    Sound.SetEf( ClbUtil.Rand(4)+1425+offsetExtra, 10 );
                break;
            case 2:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(4)+4037+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3855, 10 );
                else if ( bExtra )
                    Sound.SetEf( ClbUtil.Rand(4)+1429+offsetExtra, 10 );
                break;
            case 3:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4041+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3860, 10 );
                break;
            case 4:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4043+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3862, 10 );
                break;
            case 5:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4045+offset, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3864, 10 );
                break;
            case 7:
                if ( bEnemy )
                    Sound.SetEf( offset+4030, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 4030, 10 );
                else if ( bExtra )
                    Sound.SetEf( offsetExtra+1423, 10 );
                break;
            case 66:
                if ( bExtra )
                    Sound.SetEf( offsetExtra+1439, 10 );
                else
                    Sound.SetEf( 1818, 10 );
                break;
            case 10:
                if ( bEnemy || npc_kind == 4 )
                {
                    if ( pay_point == 0 )
                        Sound.SetEf( 3876, 10 );
                    else if ( ClbUtil.Rand(100) < 50 )
                        Sound.SetEf( 3875, 10 );
                    else
                        Sound.SetEf( 3876, 10 );
                }
                break;
            case 11:
                Sound.SetEf( 1802, 10 );
                break;
            case 12:
                Sound.SetEf( 1800, 10 );
                break;
            case 50:
            {
                GamePlayer player = gameGostop.m_Player[gameGostop.m_CurPlayer];
                int[] snd_temp = new int[15];
                int snd_cnt = 0;
                int sndOffset = 0;
                if ( bEnemy )
                {
                    sndOffset = offset;
                    snd_temp[0] = sndOffset+4000;
                    snd_temp[1] = ClbUtil.Rand(2)+4001+sndOffset;
                    snd_cnt = 2;
                }
                else if ( npc_kind == 4 )
                {
                    snd_temp[0] = 3800;
                    snd_temp[1] = ClbUtil.Rand(2)+3801;
                    snd_cnt = 2;
                }
                else if ( bExtra )
                {
                    sndOffset = offsetExtra;
                    snd_temp[0] = sndOffset+1400;
                    snd_temp[1] = ClbUtil.Rand(2)+1401+sndOffset;
                    snd_cnt = 2;
                }

                // Speakers other than kinds 5 and 6 get the shared situation lines plus a closing
                // line for player 0 or the other player once more than two entries are queued;
                // kinds 5 and 6 get situation lines from their own range and no closing line.
                if ( !bExtra )
                {
                    if ( player.m_ShakeCnt > 0 )
                        snd_temp[snd_cnt++] = 3834;
                    if ( (player.m_PEndFlag1 & 0x1) != 0 )
                        snd_temp[snd_cnt++] = 3836;
                    if ( (player.m_PEndFlag1 & 0x10) != 0 )
                        snd_temp[snd_cnt++] = 3837;
                    if ( player.m_MungFlag != 0 )
                        snd_temp[snd_cnt++] = 3838;
                    if ( snd_cnt > 2 )
                    {
                        if ( gameGostop.m_CurPlayer == 0 )
                            snd_temp[snd_cnt++] = 3839;
                        else
                            snd_temp[snd_cnt++] = 3840;
                    }
                }
                else
                {
                    if ( player.m_ShakeCnt > 0 )
                        snd_temp[snd_cnt++] = sndOffset+1435;
                    if ( (player.m_PEndFlag1 & 0x1) != 0 )
                        snd_temp[snd_cnt++] = sndOffset+1436;
                    if ( (player.m_PEndFlag1 & 0x10) != 0 )
                        snd_temp[snd_cnt++] = sndOffset+1437;
                    if ( player.m_MungFlag != 0 )
                        snd_temp[snd_cnt++] = sndOffset+1438;
                }
                Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
            }
            break;
            case 51:
            {
                // Two queued lines, the second using pay_point capped at 8: opponent 1 with pay 10
                // gives 4003-1+10+200 = 4212 and then 8+4012-1+200 = 4219.
                int[] snd_temp = new int[5];
                int snd_cnt = 2;
                if ( bEnemy )
                {
                    snd_temp[0] = pay_point+4003-1+offset;
                    if ( pay_point >= 8 )
                        pay_point = 8;
                    snd_temp[1] = pay_point+4012-1+offset;
                }
                else if ( npc_kind == 4 )
                {
                    snd_temp[0] = pay_point+3803-1;
                    if ( pay_point >= 8 )
                        pay_point = 8;
                    snd_temp[1] = pay_point+3812-1;
                }
                else if ( bExtra )
                {
                    snd_temp[0] = pay_point+1403-1+offsetExtra;
                    if ( pay_point >= 8 )
                        pay_point = 8;
                    snd_temp[1] = pay_point+1412-1+offsetExtra;
                }
                else
                {
                    snd_cnt = 0;
                }
                Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
            }
            break;
            case 52:
                if ( bEnemy )
                    Sound.SetEf( offset+4020, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( (dec_sum < 2L ? 0 : 1) + 3826, 10 );
                else if ( bExtra )
                    Sound.SetEf( offsetExtra+1419, 10 );
                break;
            case 53:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand_2(1, 4)+4037+offset, 11 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(5)+3855, 11 );
                else if ( bExtra )
                    Sound.SetEf( ClbUtil.Rand_2(1, 4)+1429+offsetExtra, 11 );
                break;
            case 54:
            case 55:
                if ( bEnemy )
                    Sound.SetEf( ClbUtil.Rand(2)+4023+offset, 11 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( ClbUtil.Rand(2)+3841, 11 );
                else if ( bExtra )
                    Sound.SetEf( ClbUtil.Rand(2)+1421+offsetExtra, 11 );
                break;
            case 56:
            case 57:
            case 58:
            case 59:
                // Kinds 5 and 6 map 56 to 59 into their own range; every other speaker uses 1811
                // to 1814.
                if ( !bExtra )
                    Sound.SetEf( voc_kind+1811-56, 11 );
                else
                    Sound.SetEf( voc_kind+1444-56+offsetExtra, 11 );
                break;
            case 60:
                if ( !bExtra )
                    Sound.SetEf( pay_point+1815-3, 11 );
                else
                    Sound.SetEf( pay_point+1441-3+offsetExtra, 11 );
                break;
            case 61:
                if ( !bExtra )
                {
                    if ( dec_sum <= prstart_peace_book_multi )
                        Sound.SetEf( 3829, 10 );
                    else
                        Sound.SetEf( 3828, 10 );
                }
                else
                {
                    Sound.SetEf( offsetExtra+1434, 10 );
                }
                break;
            case 62:
                if ( bEnemy )
                    Sound.SetEf( offset+4021, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 3830, 10 );
                else if ( bExtra )
                    Sound.SetEf( offsetExtra+1420, 10 );
                break;
            case 63:
                if ( bEnemy )
                    Sound.SetEf( offset+4022, 10 );
                else if ( npc_kind == 4 )
                    Sound.SetEf( 3834, 10 );
                else if ( bExtra )
                    Sound.SetEf( offsetExtra+1435, 10 );
                break;
            case 64:
                if ( !bExtra )
                {
                    // For speakers other than 5 and 6, a large pay_point can trigger 3833;
                    // otherwise a coin flip picks 3831 or 3832.
                    if ( pay_point > 5 && ClbUtil.Rand(10) < pay_point )
                        Sound.SetEf( 3833, 10 );
                    else if ( ClbUtil.Rand(100) < 50 )
                        Sound.SetEf( 3831, 10 );
                    else
                        Sound.SetEf( 3832, 10 );
                }
                else
                {
                    Sound.SetEf( offsetExtra+1433, 10 );
                }
                break;
            default:
                break;
        }
    }

	/**
	 * SP voice table: kinds 0 and 1 are opponents offset by 200 each from 4000, and kind 2 is the
	 * hero with fixed indices from 3800.
	 */
	public static void SetVoiceSound_Sp( int npc_kind, int voc_kind, int pay_point, long dec_sum, int prstart_peace_book_multi, int bonus_cnt )
	{
		// 0~1: 상대 캐릭터, 2: 주인공.
		boolean bEnemy = npc_kind == 0 || npc_kind == 1;
		int offset = npc_kind*200;

		switch ( voc_kind )
		{
			case 1:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand(3)+4033+offset, 10 );
				else if ( npc_kind == 2 )
					Sound.SetEf( ClbUtil.Rand(5)+3850, 10 );
				break;
			case 2:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand(3)+4038+offset, 10 );
				else if ( npc_kind == 2 )
					Sound.SetEf( ClbUtil.Rand(5)+3855, 10 );
				break;
			case 3:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand(2)+4041+offset, 10 );
				break;
			case 4:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand(2)+4043+offset, 10 );
				else if ( npc_kind == 2 )
					Sound.SetEf( ClbUtil.Rand(2)+3862, 10 );
				break;
			case 5:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand(2)+4045+offset, 10 );
				break;
			case 66:
				Sound.SetEf( 1818, 10 );
				break;
			case 10:
				Sound.SetEf( 3876, 10 );
				break;
			case 11:
			case 12:
				Sound.SetEf( 1800, 10 );
				break;
			case 50:
			{
				GamePlayer player = gameGostop.m_Player[gameGostop.m_CurPlayer];
				int[] snd_temp = new int[15];
				int snd_cnt = 0;
				if ( bEnemy )
				{
					// Unlike the other themes, the opening pair here is fixed, with no random
					// second line.
					snd_temp[0] = offset+4000;
					snd_temp[1] = offset+4002;
					snd_cnt = 2;
				}
				else if ( npc_kind == 2 )
				{
					snd_temp[0] = 3800;
					snd_temp[1] = 3801;
					snd_cnt = 2;
				}
				if ( player.m_ShakeCnt > 0 )
					snd_temp[snd_cnt++] = 3834;
				if ( (player.m_PEndFlag1 & 0x100) != 0 )
					snd_temp[snd_cnt++] = 3835;
				if ( (player.m_PEndFlag1 & 0x1) != 0 )
					snd_temp[snd_cnt++] = 3836;
				if ( (player.m_PEndFlag1 & 0x10) != 0 )
					snd_temp[snd_cnt++] = 3837;
				if ( player.m_MungFlag != 0 )
					snd_temp[snd_cnt++] = 3838;
				// A closing line for player 0 or the other player is added only when situation
				// lines pushed the queue past two entries.
				if ( snd_cnt > 2 )
				{
					if ( gameGostop.m_CurPlayer == 0 )
						snd_temp[snd_cnt++] = 3839;
					else
						snd_temp[snd_cnt++] = 3840;
				}
				Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
			}
			break;
			case 51:
				if ( bEnemy )
				{
					Sound.SetBufEf( pay_point+4003-1+offset, 11 );
					// After the pay line, pays above 2 go to an alternate range when Rand(100)
					// exceeds 50; otherwise pay_point is capped at 6, so opponent 1 with pay 9
					// queues 4211 and then 6+4012+200 = 4218.
					if ( pay_point > 2 && ClbUtil.Rand(100) > 50 )
					{
						Sound.SetBufEf( ClbUtil.Rand(2)+4043+offset, 11 );
					}
					else
					{
						if ( pay_point >= 6 )
							pay_point = 6;
						Sound.SetBufEf( pay_point+4012+offset, 11 );
					}
				}
				else if ( npc_kind == 2 )
				{
					Sound.SetBufEf( pay_point+3803-1, 11 );
					if ( pay_point > 3 && ClbUtil.Rand(100) > 50 )
					{
						Sound.SetBufEf( ClbUtil.Rand(2)+3862, 11 );
					}
					else
					{
						if ( pay_point >= 8 )
							pay_point = 8;
						// The hero caps pay_point at 8, so pay 10 ends with 3821.
						Sound.SetBufEf( pay_point+3813, 11 );
					}
				}
				break;
			case 52:
			{
				int[] snd_temp = new int[5];
				int snd_cnt = 2;
				if ( bEnemy )
				{
					snd_temp[0] = offset+4020;
					if ( dec_sum < 2L )
						snd_temp[1] = ClbUtil.Rand(2)+4033+offset;
					else
						snd_temp[1] = ClbUtil.Rand_2(1, 3)+4033+offset;
				}
				else if ( npc_kind == 2 )
				{
					snd_temp[0] = (dec_sum < 2L ? 0 : 1) + 3826;
					snd_temp[1] = ClbUtil.Rand(4)+3850;
				}
				else
				{
					snd_cnt = 0;
				}
				Sound.SetBufEf_array( snd_temp, snd_cnt, 11 );
			}
			break;
			case 53:
				if ( bEnemy )
					Sound.SetEf( ClbUtil.Rand_2(1, 3)+4038+offset, 10 );
				else if ( npc_kind == 2 )
					Sound.SetEf( ClbUtil.Rand(5)+3855, 10 );
				break;
			case 54:
			case 55:
				if ( bEnemy )
					Sound.SetBufEf( ClbUtil.Rand(2)+4023+offset, 10 );
				else if ( npc_kind == 2 )
					Sound.SetBufEf( ClbUtil.Rand(2)+3841, 10 );
				break;
			case 56:
			case 57:
			case 58:
			case 59:
				Sound.SetEf( voc_kind+1811-56, 10 );
				break;
			case 60:
				Sound.SetEf( pay_point+1815-3, 10 );
				break;
			case 61:
				if ( dec_sum <= prstart_peace_book_multi )
					Sound.SetEf( 3829, 10 );
				else
					Sound.SetEf( 3828, 10 );
				break;
			case 62:
				Sound.SetEf( 3830, 10 );
				break;
			case 63:
				if ( bEnemy )
					Sound.SetEf( offset+4022, 10 );
				else if ( npc_kind == 2 )
					Sound.SetEf( 3834, 10 );
				break;
			case 64:
				// Kinds 2 and above with a pay over 5 may play 3833 by a Rand(10) test; every
				// other case plays 3832.
				if ( npc_kind >= 2 && pay_point > 5 && ClbUtil.Rand(10) < pay_point )
					Sound.SetEf( 3833, 10 );
				else
					Sound.SetEf( 3832, 10 );
				break;
			default:
				break;
		}
	}


	/**
	 * Splits dec_sum into coin groups from the last entry of COIN_SCENE_CNT back to the first:
	 * each entry no larger than the rest spawns rest/entry coins of that value, and the covered
	 * part is subtracted. If the table held 1, 10 and 100, 235 would give two 100s, three 10s and
	 * five 1s; a remainder below the first entry spawns nothing.
	 */
	public static void MakeSceneMoney_Star( int pos_x, int pos_y, int dec_sum )
	{
		for ( int coin_val_i=def_star.COIN_SCENE_CNT.length-1; coin_val_i>=0; coin_val_i-- )
		{
			if ( dec_sum >= def_star.COIN_SCENE_CNT[coin_val_i] )
			{
				sceneMoney.CoinGenerateByAttack( pos_x, pos_y, dec_sum/def_star.COIN_SCENE_CNT[coin_val_i], def_star.COIN_SCENE_CNT[coin_val_i] );
				dec_sum -= (dec_sum/def_star.COIN_SCENE_CNT[coin_val_i])*def_star.COIN_SCENE_CNT[coin_val_i];
			}
		}
	}
	
	/**
	 * Takes up to coin_add from the star enemy and returns the amount actually taken: with 7 left
	 * and coin_add 10 it returns 7 and leaves 0, and with nothing left it returns 0 and changes
	 * nothing.
	 */
	public static int SubSceneMoneyEnemy_Star( int coin_add )
	{
		if ( def_star.npcData.GetMoney() <= 0 )
			return 0;
		
		if ( def_star.npcData.GetMoney() >= coin_add )
		{
            def_star.npcData.AddMoney( -coin_add );
			return coin_add;
		}
		else
		{
			int sub_money = (int) def_star.npcData.GetMoney();
            def_star.npcData.AddMoney( -sub_money );
			return sub_money;
		}
	}
	
	/**
	 * Credits dec_sum to the default hero's money.
	 */
	public static void AddSceneMoneyAdd( int dec_sum )
	{
        def.defaultHeroData.AddMoney( dec_sum );
	}
	
	/**
	 * Each tap that takes money spends one touch-me coin before its coins are spawned.
	 */
	public static void MakeSceneMoneyByTouch_Star( int pos_x, int pos_y, int dec_sum )
	{
		def.defaultHeroData.AddTouchmeCoinCnt( -1 );
		
		MakeSceneMoney_Star( pos_x, pos_y, dec_sum );
	}

	/**
	 * Adds cnt sub-coins to the theme's counter and turns five of them into one coin: 3 plus 4
	 * makes 7, giving one coin and a sub count of (7-5)%5 = 2. Only one coin converts per call, so
	 * 3 plus 9 gives one coin and sub count 2. JC and other themes are left unchanged.
	 */
	public static void AddCoinAdd( int thema, int cnt )
	{
		// 서브 코인이 5개 모이면 코인 1개로 바꾼다.
		if ( thema == ThemaManager.THEMA_DET )
		{
			Applet.themaManager.themaDet.AddCoinSubCnt( cnt );
			if ( Applet.themaManager.themaDet.GetCoinSubCnt() >= 5 )
			{
				Applet.themaManager.themaDet.AddCoinCnt( 1 );
				Applet.themaManager.themaDet.SetCoinSubCnt( (Applet.themaManager.themaDet.GetCoinSubCnt()-5) % 5 );
			}
		}
		else if ( thema == ThemaManager.THEMA_STAR )
		{
			Applet.themaManager.themaStar.AddCoinSubCnt( cnt );
			if ( Applet.themaManager.themaStar.GetCoinSubCnt() >= 5 )
			{
				Applet.themaManager.themaStar.AddCoinCnt( 1 );
				Applet.themaManager.themaStar.SetCoinSubCnt( (Applet.themaManager.themaStar.GetCoinSubCnt()-5) % 5 );
			}
		}
		else if ( thema == ThemaManager.THEMA_INF )
		{
			Applet.themaManager.themaInf.AddCoinSubCnt( cnt );
			if ( Applet.themaManager.themaInf.GetCoinSubCnt() >= 5 )
			{
				Applet.themaManager.themaInf.AddCoinCnt( 1 );
				Applet.themaManager.themaInf.SetCoinSubCnt( (Applet.themaManager.themaInf.GetCoinSubCnt()-5) % 5 );
			}
		}
		else if ( thema == ThemaManager.THEMA_SP )
		{
			Applet.themaManager.themaSp.AddCoinSubCnt( cnt );
			if ( Applet.themaManager.themaSp.GetCoinSubCnt() >= 5 )
			{
				Applet.themaManager.themaSp.AddCoinCnt( 1 );
				Applet.themaManager.themaSp.SetCoinSubCnt( (Applet.themaManager.themaSp.GetCoinSubCnt()-5) % 5 );
			}
		}
	}

	/**
	 * The money gauge sits 330 px right of the screen centre, 15 px below the board's QY[7] line.
	 */
	public static int GetMoneyGageX()
	{
		return Graph.lcd_cw + 330;
	}

	public static int GetMoneyGageY()
	{
		return gameGostop.QY[7] + 15;
	}

	/**
	 * Always saves the hero (file 17), then the theme's opponent or stage record; DET picks the
	 * key by playMode 0, 1 or 2 and saves nothing extra for other modes.
	 */
	public static void SaveCharacterGameResult()
	{
		Applet.SaveFile( 17, def.defaultHeroIndex, 0 );
		int thema = Applet.themaManager.GetCurThema();
		if( thema == ThemaManager.THEMA_JC )
		{
			Applet.SaveFile( 18, def.matchNpcIndex, 0 );
		}
		else if( thema == ThemaManager.THEMA_DET )
		{
			if( Applet.playMode == 1 )
			{
				int stage = Applet.themaManager.themaDet.GetCurStage();
				Applet.SaveFile( 19, def_det.curWomanIndex , stage );
			}
			else if( Applet.playMode == 0 )
			{
				Applet.SaveFile( 19, Applet.themaManager.themaDet.GetCurStage(), 0 );
			}
			else if( Applet.playMode == 2 )
			{
				Applet.SaveFile( 19, Applet.inviteData_jc.curSelect, 0 );
			}
		}
		else if( thema == ThemaManager.THEMA_STAR )
		{
            Applet.SaveFile( 20, def_star.curNpcIndex, 0 );
		}
        else if( thema == ThemaManager.THEMA_INF )
        {
            Applet.SaveFile( 31, def_inf.curNpcIndex, 0 );
        }
		else if ( thema == ThemaManager.THEMA_SP )
		{
			Applet.SaveFile( 34, def_sp.curNpcIndex, Applet.themaManager.themaSp.GetCurMode() );
		}

	}

	//---------------------------------------------------------------------------------------
	// 엔진 일시 정지 기능.
	//---------------------------------------------------------------------------------------
	public static boolean GameTouchEnable()
	{
		return true;
	}
	public static void GameTimerStart(){}
	public static void GameTimerPause(){}
	public static void GameTimerResume(){}
	public static void GameTimerStop(){}

	/**
	 * Fixed screen positions for the coin gauge frame and the coin icon, read by DrawCoinGage.
	 */
	public static int GetCoinGageX()
	{
		return 20;
	}
	
	public static int GetCoinGageY()
	{
		return 18;
	}
	
	public static int GetCoinPosX()
	{
		return 60;
	}
	
	public static int GetCoinPosY()
	{
		return 20;
	}
	
	/**
	 * Draws the sub-coin gauge as coinSub of coinSubMax. While the hero's coinSub_change_tick is
	 * running the gauge flashes and a growing, fading copy is drawn over it, and the coin icon and
	 * count are lifted by coin_change_tick.
	 */
	public static void DrawCoinGage( int coin, int coinSub, int coinSubMax )
	{
		//---------------------------------------------------------------------------------------
		// 코인 게이지.
		//---------------------------------------------------------------------------------------
		int posX = GameMain.GetCoinGageX();
		int posY = GameMain.GetCoinGageY();

		// Clears the pixel effect first, so without a running change tick the gauge is drawn
		// plain.
		Applet.gPixelOp.kind = 0;
		if ( def.defaultHeroData.coinSub_change_tick > 0 )
		{
			PixelOp.set( Applet.gPixelOp, 4, def.defaultHeroData.coinSub_change_tick*20, -1L );
		}
		Applet.DrawGageAndFrameVirt(posX+1, posY+124, Applet.imgSceneCoinGage,0, Applet.imgSceneCoinGage, 1, 0, 7, coinSubMax, coinSub, Applet.gPixelOp );
		Graph.DrawImage( Applet.imgSceneCoinGage, posX, posY, 0, 2, 0,1, 1, 0, null );
		//---------------------------------------------------------------------------------------
		
		if ( def.defaultHeroData.coinSub_change_tick > 0 )
		{
			// Scale and strength follow the tick: at tick 4 the copy is 120 percent size at
			// strength 100.
			int _extend = (def.defaultHeroData.coinSub_change_tick)*5+100;
			PixelOp.set( Applet.gPixelOp, 4, (def.defaultHeroData.coinSub_change_tick)*25, -1L );
			Graph.DrawImageScale( Applet.imgSceneCoinGage, posX, posY, 0, 2, 0,_extend, _extend, 1, 1, 0, 0, Applet.gPixelOp );
		}
		
		//---------------------------------------------------------------------------------------
		// 코인 아이콘.
		//---------------------------------------------------------------------------------------
		Graph.DrawImage( Applet.imgIconShopMiddle, GetCoinPosX(), GetCoinPosY()-def.defaultHeroData.coin_change_tick, 0, 1, 0,1, 1, 0, null );
		// The coin count is printed only when above 0.
		if ( coin > 0 )
			Graph.DrawNum( Applet.imgNumber_lv, GetCoinPosX()+20, GetCoinPosY()+5-def.defaultHeroData.coin_change_tick, 0, coin, 1, 1, -3, true );
	}
	
	//---------------------------------------------------------------------------------------
	// 게임 배경 출력자.
	//---------------------------------------------------------------------------------------
	public static void DrawGameBack()
	{
		GameMain.gameGostop.BC_DrawBack( Graph.lcd_cw, Graph.lcd_ch );
	}
	
	public static void DrawCharacter(){}

	/**
	 * Draws the touch-me prompts: the reward-ad balloon and button while the ads tick runs and the
	 * ad control reports the button available, and otherwise a hint balloon in RUN before any
	 * money was taken, within the first three plays, in process state 60, with no special purchase
	 * pending and only while the process tick lies between 16 and 149.
	 */
	public static void DrawTouchMe()
	{
		boolean bSelect = false;
        if ( def.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn( 3, 0, 0 ) )
		{
			Graph.DrawImageScale( Applet.imgSpeechBalloon, Graph.lcd_cw-160, 180, 0, 0, 0, 80, 70, 1, 1, 0, 0, null );
			ClbTextData.DrawDirectWraping( LanguageGlobal.STR_SRC_ETC[17], Graph.lcd_cw-160, 175, 400, 80, -1, 1, 1, -1L, 3, 3 );

			Applet.DrawImageScaleByMoveTick( Applet.imgBtnReward, Graph.lcd_cw-200, 250, 0, 1, 0, 1, 1, 0, null, 2, 0, 0, 0 );
			bSelect = true;
		}
		
		if ( gameState == GAME_STATE_RUN && !bSelect && touchmeChipStack == 0 && gameGostop.playCnt < 3 && gameGostop.m_CurrentPro == 60
				&& Applet.skillBox.specialBuy < 0 && gameGostop.m_pro_tick > 15 && gameGostop.m_pro_tick < 150 )
		{
			Graph.DrawImageScale( Applet.imgSpeechBalloon, Graph.lcd_cw-160, 180, 0, 0, 0, 80, 70, 1, 1, 0, 0, null );
			ClbTextData.DrawDirectWraping( LanguageGlobal.STR_SRC_ETC[16], Graph.lcd_cw-160, 175, 400, 80, -1, 1, 1, -1L, 3, 3 );
		}
		
	}

	/**
	 * Draws the error banner over an 80-tick life counted down from 80. Above 75 it grows in, at
	 * height (80-t)*20 and strength (80-t)*50, so t = 78 gives 40 and 100; from 75 down to 5 it
	 * stays at height 100; below 5 it shrinks and fades the same way. Strings shorter than two
	 * characters draw nothing.
	 */
	public static void DrawErrorLine( int pos_x, int pos_y )
	{
		if ( errorStr == null || errorStr.length() < 2 )
			return;

		Applet.gPixelOp.kind = 0;
		int lineH = 0;
		if ( tick_errorLineView < 5 )
		{
			PixelOp.set( Applet.gPixelOp, 1, (tick_errorLineView)*50, -16777216L );
			lineH = tick_errorLineView*20;
		}
		else if ( tick_errorLineView <= 75 )
		{
			lineH = 100;
		}
		else
		{
			PixelOp.set( Applet.gPixelOp, 1, (80-tick_errorLineView)*50, -16777216L );
			lineH = (80-tick_errorLineView)*20;
		}

		Graph.DrawImageScale( Applet.img_display_line, pos_x, pos_y, 0, 0, 0,100, lineH, 1, 1, 0, 0, Applet.gPixelOp );
		// The text is drawn only while gPixelOp.kind is still 0, which the full-height phase
		// leaves that way because it never calls PixelOp.set.
		if ( Applet.gPixelOp.kind == 0 )
		{
			Applet.DrawShadowString( pos_x, pos_y, 1, 1, -256L, 0L, errorStr );
		}
	}

    /**
     * Starts the 80-tick banner that Update counts down and Paint draws through DrawErrorLine.
     */
    public static void SetErrorLineString( String str )
    {
		errorStr = str;
        tick_errorLineView = 80;
    }

	/**
	 * This overload does not use errorStr; it adds the string to Applet's line list near the top
	 * of the screen with the given size.
	 */
	public static void SetErrorLineString( String str, int size )
	{
		Applet.AddLineString( str, Graph.lcd_cw, Graph.lcd_h-780, size );
	}

	//---------------------------------------------------------------------------------------
	// 화투 페이 테이블.
	//---------------------------------------------------------------------------------------
	public static void DrawPayoutTable( int pos_x, int pos_y, int _state, int _tick ) {}
	
	public static void SetTouchPayout() {}

	public static void SetPayoutTable( int _state ) {}

	/**
	 * True while a script runs, which makes Update skip the rest of the frame.
	 */
	public static boolean UpdateScript()
	{
		if( Applet.gameScript.scriptMode > 0 )
		{
			Applet.gameScript.Run();
			return true;
		}
		return false;
	}

	public static void init(){}
	
	/**
	 * Ends a cleared stage: JC finishes play and pushes screen 15 after emptying the canvas stack,
	 * the same in every playMode; DET, STAR, INF and SP finish play and enter GAME_STATE_CLEAR,
	 * whose timer later reports the clear. Every theme then hides the banner ad and plays sound 2.
	 */
	public static void StageClearNext()
	{
		int thema = Applet.themaManager.GetCurThema();
        if ( thema == ThemaManager.THEMA_JC )
        {
            if ( Applet.playMode == 0 )
            {
                Applet.GamePlayFinish();
                Applet.popCanvasStackAll();
                Applet.changeNextScreenPush( 15, 0, 1, 0 );
            }
            else
            {
                Applet.GamePlayFinish();
                Applet.popCanvasStackAll();
                Applet.changeNextScreenPush( 15, 0, 1, 0 );
            }
        }
        else if( thema == ThemaManager.THEMA_DET )
        {
            Applet.GamePlayFinish();
            ChangeGameState(GAME_STATE_CLEAR);
        }
        else if( thema == ThemaManager.THEMA_STAR )
        {
			Applet.GamePlayFinish();
			ChangeGameState(GAME_STATE_CLEAR);
        }
        else if( thema == ThemaManager.THEMA_INF )
        {
            Applet.GamePlayFinish();
            ChangeGameState(GAME_STATE_CLEAR);
        }
		else if ( thema == ThemaManager.THEMA_SP )
		{
			Applet.GamePlayFinish();
			ChangeGameState(GAME_STATE_CLEAR);
		}

        Applet.netManager.adControl.HideBannerAd();
        Sound.SetEf( 2, 0 );
    }


	/**
	 * Records a stage clear for the active theme and playMode: it counts all-ins, advances the
	 * story frontier when the cleared stage is the frontier, raises the hero level, grants
	 * difficulty rewards for invite and athlete modes, and saves the affected files.
	 */
	public static void StageClearApply()
	{
		int thema = Applet.themaManager.GetCurThema();
		if( thema == ThemaManager.THEMA_JC )
		{
			if ( Applet.playMode == 0 )
			{
				int curStage = Applet.themaManager.themaJc.GetCurStageMain();
				int curMain = Applet.themaManager.themaJc.GetMainProc();

				// Progress counts only when the opponent has no money left (an all-in win).
				if ( def.mainData.npcData[curStage].GetMoney( ) <= 0 )
				{
					def.mainData.npcData[curStage].AddAllinCnt( (short) 1 );
					// The main progress moves forward only when the cleared stage is the frontier
					// stage; replaying an older stage only counts the all-in.
					if ( curStage == curMain )
					{
						//---------------------------------------------------------------------------------------
						// 전진
						//---------------------------------------------------------------------------------------
						Applet.themaManager.themaJc.AddMainProc( 1 );
                        Applet.works_jc.UpdateResult(2);
                        Applet.mainmenuManager_jc.ChangeActionType(1);
                    }

					Applet.themaManager.themaJc.SetMainStep(0);
					Applet.themaManager.themaJc.SetMainParam(0);
					
					def.defaultHeroData.AddLevel( (short) 1 );
					Applet.SaveFile( 30, 2, 0 );
					Applet.SaveFile( 17, def.defaultHeroIndex, 0 );
					Applet.SaveFile( 18, curStage, 0 );
				}
			}
			else if ( Applet.playMode == 2 )
			{
				int curStage = Applet.themaManager.themaJc.GetCurUniqNew();
				// The unique id is mapped to a list index so SaveData writes the right record.
				int uniqIndex = def.newData.GetIndexByUniqId( curStage );
				
				NewListIncident uniqData = def.newData.GetIncident();
				if ( uniqData.info.GetMoney( ) <= 0 )
				{
					uniqData.info.AddAllinCnt( (short) 1 );
					def.defaultHeroData.AddLevel( (short) 1 );
					Applet.SaveFile( 17, def.defaultHeroIndex, 0 );
					def.newData.SaveData( uniqIndex );
				}
			}
			else if ( Applet.playMode == 1 )
			{
				Applet.inviteData_jc.curInviteData.CheckSuccess();
				
				byte difficult = Applet.inviteData_jc.curInviteData.GetDifficult();
				// Rewards come from def.dayjcCompensation_allin in groups of three per difficulty
				// 0 to 4: difficulty 2 uses entries 6, 7 and 8. Other difficulties grant nothing
				// but still save.
				if( difficult >= 0 && difficult < 5 )
                {
                    int strength = difficult * 3;
                    Applet.tempCompensation.Set( def.dayjcCompensation_allin[strength], def.dayjcCompensation_allin[strength + 1], def.dayjcCompensation_allin[strength + 2] );
					Applet.tempCompensation.Apply( false, true );
					
					Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[35]+" "+LanguageGlobal.STR_SRC_ETC_2[34]+":"+Applet.tempCompensation.ToString(1), 4 );
				}
				
				Applet.SaveFile( 23, 0, 0 );
			}
		}
		else if ( thema == ThemaManager.THEMA_DET )
		{
			if ( Applet.playMode == 0 )
			{
				if ( def_det.npcData.GetMoney( ) <= 0 )
				{
					def.defaultHeroData.AddLevel( (short) 1 );
					
					def_det.npcData.AddAllinCnt( (short) 1 );
					// A win counts as story progress only on the frontier stage from GetData(0).
					if ( Applet.themaManager.themaDet.GetCurStage() == Applet.themaManager.themaDet.GetData(0))
					{
						def_det.StoryEpisodeClearProcess();

						// Moves the menu cursor to the frontier: below 30 the first tab has 3
						// stages per category, so stage 14 becomes category 4, item 2, param 14;
						// from 30 up the second tab has 5 per category starting at 30, so stage 47
						// becomes 17, category 3, item 2, param 47. The values are capped at 29
						// and 479.
						if ( Applet.themaManager.themaDet.GetData( 0 ) < 30 )
						{
							if ( Applet.mainmenuManager_det.curTab == 0 )
							{
								int curMainStage = Applet.themaManager.themaDet.GetData( 0 );
								curMainStage = curMainStage>29?29:curMainStage;
								Applet.mainmenuManager_det.curCat[0] = curMainStage/3;
								Applet.mainmenuManager_det.curSelect[0] = curMainStage%3;
								Applet.mainmenuManager_det.curParam1[0] = Applet.mainmenuManager_det.curCat[0]*3 + Applet.mainmenuManager_det.curSelect[0];
							}
						}
						else
						{
							if ( Applet.mainmenuManager_det.curTab == 1 )
							{
								int curMainStage = Applet.themaManager.themaDet.GetData( 0 )-30;
								curMainStage = curMainStage>479?479:curMainStage;
								Applet.mainmenuManager_det.curCat[1] = curMainStage/5;
								Applet.mainmenuManager_det.curSelect[1] = curMainStage%5;
								Applet.mainmenuManager_det.curParam1[1] = Applet.mainmenuManager_det.curCat[1]*5 + Applet.mainmenuManager_det.curSelect[1] + 30;
							}
						}
					}
				}
			}
			else if ( Applet.playMode == 1 )
			{
				int curWomen = def_det.curWomanIndex;
				int curStage = Applet.themaManager.themaDet.GetCurStage();

				if ( curStage == Applet.themaManager.themaDet.GetWomanCurStage( curWomen))
				{
					def_det.WomanEpisodeClearProcess( curWomen, true );

					if ( Applet.mainmenuManager_det.curTab == 2 )
					{
						// The woman's stage is capped at 39; the item is stage % 5 and the param
						// stage / 5, so stage 23 gives item 3, param 4.
						byte curWomenStage = Applet.themaManager.themaDet.GetWomanCurStage( curWomen);
						if ( curWomenStage > 39 )
							curWomenStage = 39;
						Applet.mainmenuManager_det.curCat[2] = curWomen;
						Applet.mainmenuManager_det.curSelect[2] = curWomenStage%5;
						Applet.mainmenuManager_det.curParam1[2] = curWomenStage/5;
					}
				}
			}
			
			else if ( Applet.playMode == 2 )
			{
				if(Applet.inviteData_det.curInviteData != null)
                    Applet.inviteData_det.AddClearTotalCnt(1);

				Applet.SaveFile( 24, 0, 0 );
			}
			
			// DET writes these saves in every playMode, after the mode-specific updates.
			Applet.SaveFile( 2, 0, 0 );
			Applet.SaveFile( 30, 1, 0 );
			SaveCharacterGameResult();	//각각의 캐릭터 정보.
		}
		else if( thema == ThemaManager.THEMA_STAR )
		{
				int curStageTemp = Applet.themaManager.themaStar.GetCurStage();
				int curMain = Applet.themaManager.themaStar.GetData( 0 );
				// In story mode a star win always raises the level and stores a quest score of at
				// least 1; when the cleared stage is the frontier, data 4 is set to 2 and data 8
				// to 0.
				if ( Applet.playMode == 0 )
				{
					//---------------------------------------------------------------------------------------
					// 전진.
					//---------------------------------------------------------------------------------------
					if ( curStageTemp == curMain )
					{
						Applet.themaManager.themaStar.SetData( 4, 2 );
						Applet.themaManager.themaStar.SetData( 8, 0 );
					}
				
					def.defaultHeroData.AddLevel( (short) 1 );

					int totalScore = EventQuest_Star.ResultQuestScoreByCurStage();
					if ( totalScore < 1 )
						totalScore = 1;
					Applet.themaManager.themaStar.SetStarStory( curStageTemp, (byte) totalScore );
				
					Applet.SaveFile( 30, 0, 0 );
					Applet.SaveFile( 17, 0, 0 );
				}
				else
				{
					// In other modes only stages before the frontier store a score and clear the
					// challenge index; the save happens either way.
					if ( curStageTemp < curMain )
					{
						int totalScore = EventQuest_Star.ResultQuestScoreByCurStage();
						if ( totalScore < 1 )
							totalScore = 1;
						Applet.themaManager.themaStar.SetStarStory( curStageTemp, (byte) totalScore );
						Applet.themaManager.themaStar.SetChallengeStageindex( (short) -1 );
					}
					Applet.SaveFile( 30, 0, 0 );
				}
		}
        else if( thema == ThemaManager.THEMA_INF )
        {
            if ( Applet.playMode == 0 )
            {
				int lastStage = Applet.themaManager.themaInf.GetLastStage();
				int curStage = Applet.themaManager.themaInf.GetData(0);
   
                //---------------------------------------------------------------------------------------
                // 기록 갱신.
                //---------------------------------------------------------------------------------------
                if ( def_inf.character[lastStage].charInfo_inf.GetMoney( ) <= 0 )
                {
                    def_inf.character[lastStage].charInfo_inf.AddAllinCnt( (short) 1 );
                    Applet.works_inf.UpdateResult(0);

                    if ( lastStage == curStage )
                    {
                        //---------------------------------------------------------------------------------------
                        // 전진
                        //---------------------------------------------------------------------------------------
                        Applet.themaManager.themaInf.AddData( 0, 1 );
                    }

                    // Data 4 and 8 are reset after every counted win, whether or not the frontier
                    // moved.
                    Applet.themaManager.themaInf.SetData(4, 0);
                    Applet.themaManager.themaInf.SetData(8, 0);
					
                    def.defaultHeroData.AddLevel( (short) 1 );
                    Applet.SaveFile( 30, 3, 0 );
                    Applet.SaveFile( 31, lastStage, 0 );
                    Applet.SaveFile( 17, 0, 0 );
                }
            }
            else if ( Applet.playMode == 1 )
            {
				Applet.inviteData_inf.curInviteData.CheckSuccess();
				
				byte difficult = Applet.inviteData_inf.curInviteData.GetDifficult();
				if( difficult >= 0 && difficult < 5 )
                {
                    int strength = difficult * 3;
                    Applet.tempCompensation.Set( def.dayjcCompensation_allin[strength], def.dayjcCompensation_allin[strength + 1], def.dayjcCompensation_allin[strength + 2] );

					Applet.tempCompensation.Apply( false, true );
					
					Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[35]+" "+LanguageGlobal.STR_SRC_ETC_2[34]+":"+Applet.tempCompensation.ToString(1), 4 );
				}

                Applet.SaveFile( 33, 0, 0 );
            }
        }
		else if ( thema == ThemaManager.THEMA_SP )
		{
			if ( Applet.playMode == 0 )
			{
				int curMode = Applet.themaManager.themaSp.GetCurMode();
				Applet.themaManager.themaSp.GetModePos(curMode);

				// An SP win counts only as an all-in; it advances the current mode's position by
				// one and sets its step to 2.
				if ( def_sp.npcData.GetMoney( ) <= 0 )
				{
					def_sp.npcData.AddAllinCnt( (short) 1 );
					Applet.works_sp.UpdateResult(0);
					Applet.themaManager.themaSp.AddModePos(curMode, (byte)1 );
					Applet.themaManager.themaSp.SetModeStep( curMode, 2 );
					Applet.themaManager.themaSp.SetModeParam( curMode, 0 );

					def.defaultHeroData.AddLevel( (short) 1 );
					Applet.SaveFile( 30, 4, 0 );
					Applet.SaveFile( 34, def_sp.curNpcIndex, curMode );
					Applet.SaveFile( 17, 0, 0 );
				}
			}
			else if ( Applet.playMode == 1 )
			{
				// Invite (1) and athlete (3) modes grant the same difficulty-based reward triples
				// as JC; mode 2 changes nothing here.
				byte difficult = Applet.inviteData_sp.curInviteData.GetDifficult();
				if( difficult >= 0 && difficult < 5 )
				{
					int strength = difficult * 3;
					Applet.tempCompensation.Set( def.dayjcCompensation_allin[strength], def.dayjcCompensation_allin[strength + 1], def.dayjcCompensation_allin[strength + 2] );

					Applet.tempCompensation.Apply( false, true );

					Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[35]+" "+LanguageGlobal.STR_SRC_ETC_2[34]+":"+Applet.tempCompensation.ToString(1), 4 );
				}
			}
			else if ( Applet.playMode == 3 )
			{
				byte difficult = Applet.athleteData_sp.curAthleteData.GetDifficult();
				if( difficult >= 0 && difficult < 5 )
				{
					int strength = difficult * 3;
					Applet.tempCompensation.Set( def.dayjcCompensation_allin[strength], def.dayjcCompensation_allin[strength + 1], def.dayjcCompensation_allin[strength + 2] );

					Applet.tempCompensation.Apply( false, true );

					Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[35]+" "+LanguageGlobal.STR_SRC_ETC_2[34]+":"+Applet.tempCompensation.ToString(1), 4 );
				}
			}
		}
	}

	
} // End of class GameMain
