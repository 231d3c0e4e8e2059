/*
 * Runs the battle scene drawn above a single-play go-stop table. It holds one hero and one enemy
 * NPC, a scene state machine (run, finish, end), two short-lived queues of effect entries and a
 * pool of water-drop particles. Update advances the frame tick, ages the effect entries, drives
 * the finish and end timelines by tick count, then updates both NPCs. Paint draws the clipped
 * scene back to front, and Paint_ScenePost draws the finish animation over it. Init must run
 * before AddSceneGos or Paint because it allocates the effect arrays. Scene state, its parameter
 * and the battle coin are stored packed and read only through their getters.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.WaterDrop;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class GameNpcControl_Sp {
	/**
	 * Capacity of each effect queue; AddSceneGos and AddSceneEenmyGos ignore entries past it.
	 */
	public static final byte SCENE_GOS_MAX = 10;
	/**
	 * Hero and enemy indices; they are passed to the NPC Init calls and compared with
	 * finishAttackChar.
	 */
	public static final byte NPC_HERO = (0);
	public static final byte NPC_ENEMY = (1);
	public static final byte NPC_MAXNUM = (2);
	
	/**
	 * SCENE_STATE_FINISH is entered by SetFinishStart and SCENE_STATE_END by SetGameResult; Update
	 * switches on these values.
	 */
	public static final byte SCENE_STATE_RUN = (0);
	public static final byte SCENE_STATE_FINISH = (2); 
	public static final byte SCENE_STATE_END = (3);  // Game End

	/**
	 * Water-drop depth layers: Paint draws MIDDLE and FAR drops before the characters and NEAR
	 * drops after them, so near drops cover the NPCs.
	 */
	public static final byte LAYER_NEAR = (0);
	public static final byte LAYER_MIDDLE = (1);
	public static final byte LAYER_FAR = (2);
	public static final byte LAYER_EFF = (3);
	public static final byte LAYER_MAXNUM = (4);

	public GameNpc_Hero_Sp hero = new GameNpc_Hero_Sp();
	public GameNpc_Enemy_Sp enemy = new GameNpc_Enemy_Sp();
	/**
	 * Held in packed form via ClbUtil.PackValueCipher; read it only through GetSceneState.
	 */
	private byte sceneState;
	private int sceneStateParam;
	/**
	 * Countdowns that Update lowers by one per frame down to zero; while one is positive Paint
	 * tints the scene with blend value tick*20, so a start of 10 fades from 200 to 0.
	 */
	public int attackHeroAniTick;
	public int attackEnemyAniTick;
	/**
	 * Frames since the last ChangeSceneState; the end-of-game timeline in Update is keyed on it.
	 */
	public int tick;
	/**
	 * Vertical anchor given to Init; every Paint position and the clip rectangle are offsets from
	 * it.
	 */
	public int window_y;
	public int finishBeforeState;
	/**
	 * 0 means no finish sequence; 1 is the intro that runs until finishAttackTick reaches 60;
	 * Update then sets 2.
	 */
	public int finishAttackStep;
	public int finishAttackTick;
	/**
	 * Side that started the finish; the end timeline uses it to choose which NPC slides away and
	 * whose voice plays. Init does not reset it.
	 */
	public int finishAttackChar;
	public int sceneGosCnt;
	public SceneGosRect sceneGos[];
	public int sceneEnemyGosCnt;
	public SceneGosRect sceneEnemyGos[];
	/**
	 * Packed like sceneState; use the Get, Set and Add methods.
	 */
	private int battleGainCoin;

	///////////////////////////////////////////////////////////////////////////////
	//
	// Water Drop
	public static final int SCENE_EFF_TXT_Y = 80;
	public static final int WATER_DROP_MAXNUM = (300);
	/**
	 * Height of the clip and tint rectangles, also passed as window_y when the end timeline
	 * restarts the battle.
	 */
	public static final int SCENE_HEIGHT=  (150);
	public static final int SCENE_CHAR_CENTER_HEIGHT = (70);
	/**
	 * Preallocated in the constructor; only the first waterDropCount entries are live.
	 */
	public WaterDrop waterDrop[]= new WaterDrop[WATER_DROP_MAXNUM];
	public int waterDropCount;
	public int waterDropIncrease;
	

	public GameNpcControl_Sp()
	{
		
		for (int i = 0; i < WATER_DROP_MAXNUM; i++)
		{
			waterDrop[i]= new WaterDrop();
		}
	}
	
	public int GetBattleGainCoin()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,battleGainCoin);
	}
	
	public void SetBattleGainCoin( int coin )
	{
		battleGainCoin= ClbUtil.PackValueCipher(Applet.testValue, coin);
	}
	
	/**
	 * Unpacks, adds and repacks, so the coin is never kept in plain form.
	 */
	public void AddBattleGainCoin( int coin )
	{
		SetBattleGainCoin( GetBattleGainCoin() + coin );
	}

	///////////////////////////////////////////////////////////////////////////////
	public class SceneGosRect 
	{
		public int kind;
		public int	value;
		public int	tick;
		public int param;
		public void Init()
		{
			kind = 0;
			value = 0;
			param = 0;
			tick =0;
		}
		//------------------------------
		public void Set( int _kind, int _value, int _param)
		{
			kind = _kind;
			value = _value;
			param = _param;
			tick = 0;
		}
		//------------------------------
		public void Copy( SceneGosRect obj)
		{			
			kind=obj.kind;
			tick=obj.tick;
			value =obj.value;
			param =obj.param ;
		}
	};

	///////////////////////////////////////////////////////////////////////////////

	public byte GetSceneState()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.sceneState);
	}

	public void SetSceneState(byte pSceneState)
	{
		this.sceneState = ClbUtil.PackValueCipher(Applet.testValue, pSceneState);
	}

	public int GetSceneStateParam()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.sceneStateParam);
	}

	public void SetSceneStateParam(int pSceneStateParam)
	{
		this.sceneStateParam = ClbUtil.PackValueCipher(Applet.testValue, pSceneStateParam);
	}

	/**
	 * Clears queued attack counts on both NPCs; Init does not touch these counts.
	 */
	public void InitOnlyOnce()
	{		
		hero.SetAttackArrCnt(0);
		enemy.SetAttackArrCnt(0);
	}

	// 게임 시작시 GOS OFF 설정
	public void Init( int npcType, int pwindow_y)
	{
		
		// Resets the tick and per-battle counters. The effect arrays are allocated only on the
		// first call, so later calls only zero the counts and reuse the entry objects.
		ChangeSceneState( SCENE_STATE_RUN, 0);
		
		window_y=pwindow_y;
		attackHeroAniTick =0;
		attackEnemyAniTick =0;
		finishAttackStep =0;
		finishAttackTick =0;
		finishBeforeState =0;
		SetBattleGainCoin(0);
		sceneGosCnt =0;
		if(sceneGos==null)
		{
			sceneGos= new SceneGosRect[SCENE_GOS_MAX]; 
			for(int i=0;i<SCENE_GOS_MAX;i++)
			{
				sceneGos[i]= new SceneGosRect();	
			}
		}
		sceneEnemyGosCnt =0;
		if(sceneEnemyGos==null)
		{
			sceneEnemyGos= new SceneGosRect[SCENE_GOS_MAX]; 
			for(int i=0;i<SCENE_GOS_MAX;i++)
			{
				sceneEnemyGos[i]= new SceneGosRect();				
			}
		}
	}

	public void SetHero( int npc_Index, int npc_Lv )
	{
		hero.Init(NPC_HERO, npc_Index, npc_Lv , 0);
	}

	public void SetEnemy( int npc_Index, int npc_Lv)
	{
		enemy.Init(NPC_ENEMY, npc_Index, npc_Lv, 2);
	}

	/**
	 * Starts the finish sequence: step 1 at tick 0, remembers the previous state of the chosen
	 * NPC, puts that NPC in state 6, plays voice 44 for its style and enters SCENE_STATE_FINISH.
	 */
	public void SetFinishStart(int npcType)
	{
		finishAttackStep = 1;
		finishAttackTick = 0; // ready tick
		finishAttackChar = npcType;					
		if( npcType == NPC_HERO )
		{
			finishBeforeState = hero.state;
			hero.ChangeState( 6,0,0);
			PlayVoiceSound(def_sp.pChar_hero.m_style,44, 0, 0, 0, 0);
		}
		else
		{
			finishBeforeState = enemy.state;
			enemy.ChangeState( 6,0,0);
			PlayVoiceSound(def_sp.pChar_npc.m_style,44, 0, 0, 0, 0);
		}
		ChangeSceneState( SCENE_STATE_FINISH, 0);
	}

	/**
	 * Resetting tick here makes each state's timeline count from the moment the state is entered.
	 */
	public void ChangeSceneState( int scene_state, int scene_param)
	{
		SetSceneState((byte) scene_state);
		SetSceneStateParam(scene_param);
		tick =0;
	}

	/**
	 * A positive result sets hero 3 and enemy 4, a negative one the reverse plus enemy.state_step
	 * 1, and zero leaves both. The result becomes the scene parameter that the end timeline reads
	 * at tick 30.
	 */
	public void SetGameResult( int result)
	{
		if(result > 0) {
			hero.ChangeState( 3,0,0);
			enemy.ChangeState( 4,0,0);
		} else if(result < 0) {
			hero.ChangeState( 4,0,0);
			enemy.ChangeState( 3,0,0);
			enemy.state_step= 1;
		}

		ChangeSceneState( SCENE_STATE_END, result);
	}

	/**
	 * Returns 1 only when both NPCs are in state 0.
	 */
	public int CheckNpcNormalAll()
	{
		if(hero.state == 0 && enemy.state == 0) {
			return 1;
		}
		return 0;
	}

	/**
	 * States 1 and 6 both count as attacking, for either side.
	 */
	public int CheckIsNpcAttack()
	{
		if(	hero.state == 1 || hero.state == 6 ||
			enemy.state == 1 || enemy.state == 6) {
			return 1;
		}
		return 0;
	}

	public int CheckHeroAttack()
	{
		// State 6 is the finish state set by SetFinishStart.
		if(hero.state == 1 || hero.state == 6) {
			return 1;
		}
		return 0;
	}

	/**
	 * Like CheckIsNpcAttack, but it also returns 1 while either NPC still has queued attack
	 * commands.
	 */
	public int CheckIsNpcAttackAndPoint()
	{
		if(	hero.state == 1 || hero.state == 6 ||
			enemy.state == 1 || enemy.state == 6 ||
			hero.GetAttackArrCnt() > 0 || enemy.GetAttackArrCnt() > 0 ) {
			return 1;
		}
		return 0;
	}

	// clamp the added gage so it does not exceed the max gage
	public void AddHeroGage( int gage )
	{
		int trans_gage = gage;

		// Clamps the amount so current plus added does not exceed the maximum; for example,
		// current 80, maximum 100 and gage 30 pass on 20.
		if(hero.GetCurGage() + gage > hero.GetMaxGage()) {
			trans_gage = hero.GetMaxGage() - hero.GetCurGage();
		}

		hero.AddAddGage( trans_gage );
	}


	public void AddEnemyGage( int addGage, int coinCount )
	{
		// The enemy makes coins before its gauge is clamped the same way as the hero's.
		enemy.MakeCoinByAttack( coinCount);

		int trans_gage=addGage;
		if(enemy.GetCurGage() + addGage > enemy.GetMaxGage()) {
			trans_gage = enemy.GetMaxGage() - enemy.GetCurGage();
		}
		enemy.AddAddGage( trans_gage );
	}

	//---------------------------------------------------------
	public void AddAttack( int kind, int param,int who )
	{ 
		// 0: hero, otherwise enemy
		if(who==0)
			this.AddHeroAttack( kind, param);
		else
			this.AddEnemyAttack(kind, param);
	}
	//---------------------------------------------------------
	public void AddHeroAttack( int kind, int param )
	{
		hero.AddAttackCommand( kind, param);
	} 
	//---------------------------------------------------------
	public void AddEnemyAttack( int kind, int param )
	{
		enemy.AddAttackCommand( kind, param);
	}
	//---------------------------------------------------------
	public int EnemyPosX()
	{
		return enemy.GetPosX();	
	}
	//---------------------------------------------------------
	public void AddSceneGos( int gos_kind, int value, int param)
	{
		// Entries are dropped silently when the queue is full or the kind is outside 0..17.
		if(sceneGosCnt >= SCENE_GOS_MAX) {
			return;
		}
		if(gos_kind >= 0 && gos_kind < 18)
			sceneGos[sceneGosCnt++].Set( gos_kind, value, param);
	}

	public void AddSceneEenmyGos( int gos_kind, int value, int param)
	{
		if(sceneEnemyGosCnt >= SCENE_GOS_MAX) {
			return;
		}
		if(gos_kind >= 0 && gos_kind < 18)
			sceneEnemyGos[sceneEnemyGosCnt++].Set( gos_kind, value, param);
	}

	/**
	 * Each frame every entry ages by one. Hero entries are removed once tick passes 60 and enemy
	 * entries once it passes 50, which matches the fade-out windows in Paint. After a removal, i--
	 * revisits the same slot.
	 */
	public void UpdateSceneGos()
	{
		if(sceneGosCnt > 0) {
			for(int i= 0; i < sceneGosCnt; i++) {
				sceneGos[i].tick++;
				if(sceneGos[i].tick > 60) {
					sceneGosCnt--;
					for(int j= (i + 1); j <= sceneGosCnt; j++) {
						sceneGos[i].Copy( sceneGos[j]);
					}
					i--;
				}
			}
		}

		if(sceneEnemyGosCnt > 0) {
			for(int i= 0; i < sceneEnemyGosCnt; i++) {
				sceneEnemyGos[i].tick++;
				if(sceneEnemyGos[i].tick > 50) {
					sceneEnemyGosCnt--;
					for(int j= (i + 1); j <= sceneEnemyGosCnt; j++) {
						sceneEnemyGos[i].Copy( sceneEnemyGos[j]);
					}
					i--;
				}
			}
		}
	}

	public void PlaySound( int idx)
	{
		// Sound, voice and vibration all play only when both sceneVisual and sceneSound are
		// nonzero.
		if(GameMain.gameGostop.sceneVisual == 0) {
			return;
		}
		if(GameMain.gameGostop.sceneSound == 0) {
			return;
		}

		Sound.SetEf(idx);
	}

	public void PlayVoiceSound( int char_style, int idx, int param1, int param2, int param3, int param4)
	{
        if(GameMain.gameGostop.sceneVisual == 0) {
            return;
        }
        if(GameMain.gameGostop.sceneSound == 0) {
            return;
        }

         GameMain.SetVoiceSound( char_style, idx, param1, param2, param3, param4);
    }

	public void PlayVibration( int num, int time)
	{
		if(GameMain.gameGostop.sceneVisual == 0) {
			return;
		}
		if(GameMain.gameGostop.sceneSound == 0) {
			return;
		}
		ClbSound.VibrationSet(num,time);
	}
	//---------------------------------------------------------
	// 0: run
	public int Update()
	{
		tick++;

		UpdateSceneGos();

		switch(GetSceneState())
		{
		// During finish step 1, sound 3 plays at tick 10 and step 2 begins at tick 60. The early
		// return skips the NPC updates and tint countdowns, so both freeze during the intro.
		case GameNpcControl_Sp.SCENE_STATE_FINISH:
			if( finishAttackStep > 0 )
			{
				finishAttackTick ++;
				if( finishAttackStep == 1 )
				{
					if( finishAttackTick == 10 )
						PlaySound( 3);
                    else if( finishAttackTick >= 60 )
					{
						finishAttackStep = 2;
						finishAttackTick = 0;
					}
					return 0;
				}
			}
			break; 

		// End timeline: at tick 20 the opponent of finishAttackChar says voice 33, at 30 the
		// result text appears, and at 80 the finisher says voice 32. From 121 to 150 the finisher
		// slides off 20 pixels per frame. After 150 the battle restarts when both sides still have
		// money; otherwise every later frame returns early.
		case GameNpcControl_Sp.SCENE_STATE_END:
			if( tick > 150)
			{
				if(def_sp.npcData.GetMoney() > 0 && def.defaultHeroData.GetMoney() > 0)
				{
					// Init resets tick through ChangeSceneState, so the restart happens only once.
					Applet.npcControl_sp.Init(0,GameNpcControl_Sp.SCENE_HEIGHT);
					Applet.npcControl_sp.SetHero(0, def.defaultHeroData.GetLevel());
					Applet.npcControl_sp.SetEnemy(def_sp.curNpcIndex, def_sp.npcData.GetLevel());
				}
				return 0;
			}
			else if( tick > 120 )
			{
				if(def_sp.npcData.GetMoney() > 0 && def.defaultHeroData.GetMoney() > 0)
				{
					// The hero leaves toward smaller x and the enemy toward larger x.
					if(finishAttackChar == NPC_HERO)
						Applet.npcControl_sp.hero.moveOffsetX -= 20;
					else
						Applet.npcControl_sp.enemy.moveOffsetX += 20;
				}	
			}
			else if( tick == 30 )
			{
				// Text is shown only when sceneVisual is 1. A parameter of 1 uses string 14 and -1
				// uses string 15; a draw (0) shows no line.
				if(GameMain.gameGostop.sceneVisual == 1)
				{
					if(GetSceneStateParam() == 1 )
						Applet.tempString= String.format(LanguageGlobal.STR_SRC_CODE[ 14], Integer.valueOf(GetBattleGainCoin()));
					else if(GetSceneStateParam() == -1 )
					{
						if( GetBattleGainCoin() >= 0 )
							Applet.tempString= String.format( LanguageGlobal.STR_SRC_CODE[ 15 ], Integer.valueOf(GetBattleGainCoin()));
						else
							Applet.tempString= String.format( LanguageGlobal.STR_SRC_CODE[ 15 ], Integer.valueOf(GetBattleGainCoin()));
					}
					if(GetSceneStateParam() == 1 || GetSceneStateParam() == -1)
						Applet.AddLineString(Applet.tempString, Graph.lcd_cw, 110);
				}
			}
			else if( tick == 20 ) 
			{
				if(finishAttackChar == NPC_HERO)
					Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_npc.m_style,33, 0, 0, 0, 0);
				else
					Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style,33, 0, 0, 0, 0);
			}
			else if( tick == 80 )
			{ 
				if(finishAttackChar == NPC_HERO)
					Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style,32, 0, 0, 0, 0);
				else
					Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_npc.m_style,32, 0, 0, 0, 0);
			}
			break;
		}


		// The NPCs update after the scene logic, so a state change made above takes effect in the
		// same frame.
		hero.Update();
		enemy.Update();

		if( attackHeroAniTick > 0 ) attackHeroAniTick--;
		if( attackEnemyAniTick > 0 ) attackEnemyAniTick--;

		return 0;
	}

	public void Paint()
	{
		// Everything up to ResetClip is clipped to the scene band. The draw order is far and
		// middle drops, hero effects, enemy effects, attack tints, finish tint, characters, gauge,
		// then near drops.
		Graph.SetClip( 0, window_y - 1, Graph.lcd_w, GameNpcControl_Sp.SCENE_HEIGHT,  0, 2);

		// scene far
		
		for(int i= 0; i < waterDropCount; i++) 
		{
			if(waterDrop[i].layer == GameNpcControl_Sp.LAYER_MIDDLE || waterDrop[i].layer == GameNpcControl_Sp.LAYER_FAR)
			{
				Applet.gPixelOp_2.kind = 0;

				int tempSizeX;
				int tempSizeY;
				
				if(waterDrop[i].layer == GameNpcControl_Sp.LAYER_MIDDLE)
					tempSizeX = 60;
				else
					tempSizeX = 40;
				
				if(waterDrop[i].layer == GameNpcControl_Sp.LAYER_MIDDLE)
					tempSizeY = 60;
				else
					tempSizeY = 40;			
				
				// A spawning drop starts wide and flat and settles over 10 ticks; a middle drop at
				// tick 0 is 160 by 10 and reaches 60 by 60 at tick 10. State 2 fades it out.
				if(waterDrop[i].state == 0)
				{
					PixelOp.set(Applet.gPixelOp_2, 1, (waterDrop[i].tick * 30), 0xff000000 );
					tempSizeX+=(10- waterDrop[i].tick)*( (waterDrop[i].layer==GameNpcControl_Sp.LAYER_MIDDLE)?10:8);
					tempSizeY-=(10- waterDrop[i].tick)*( (waterDrop[i].layer==GameNpcControl_Sp.LAYER_MIDDLE)?5:3);
				}
		
				else if( waterDrop[i].state == 2 )
				{
					PixelOp.set(Applet.gPixelOp_2, 1, (5 - waterDrop[i].tick)*(50), 0xff000000);
				}
		
				Graph.DrawImageScale( Applet.imgEffSpot,  cons.UNFIX( waterDrop[ i].x ), cons.UNFIX( waterDrop[ i].y ), 0, 2, 0, tempSizeX, tempSizeY, 1,  2, 0, 0, Applet.gPixelOp_2);
			}
		
		}
		if(sceneGosCnt > 0) 
		{
			for(int i= 0; i < sceneGosCnt; i++) 
			{
				if(!(sceneGos[i].kind >= 0 && sceneGos[i].kind < 18))
					continue;
				
				int eff_y= window_y - GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT;
				// For the first 40 ticks a flame line spans the width in 260-pixel steps. Its
				// thickness ramps up and down: 0 at ticks 0-1, 3 from tick 6, and 2 at tick 36.
				// The image flips every 2 ticks through (tick % 4) >> 1. After tick 40 the effect
				// rises 2 pixels per tick.
				if(sceneGos[i].tick < 40)
				{
					int thickness = 3;
					if(sceneGos[i].tick / 2 < 3)
						thickness = sceneGos[i].tick / 2;
					else if((40 - sceneGos[i].tick) / 2 < 3)
						thickness = (40 - sceneGos[i].tick) / 2;
					
					for(int ii = 0; ii < Graph.lcd_w; ii+= 260) 
					{
						if((sceneGos[i].tick % 4 >> 1) == 0)
							Graph.DrawImage( Applet.imgFlameHorzLine, 0 +ii, eff_y,0,  thickness,0, 0, 1, 0, null);
						else
							Graph.DrawImage(Applet.imgFlameHorzLine, 0 +ii, eff_y,0,  thickness,0, 0, 1, 2, null);

					}
				}
				else
				{
					eff_y -= (sceneGos[i].tick - 40) * 2;
				}

				if(sceneGos[i].tick > 5)
				{
					Applet.gPixelOp_2.kind = 0;

					int tmp_size_x = 100;
					int tmp_size_y = 100;
					// Ticks 6 to 9 pop in from a flattened shape with a white flash; tick 6 gives
					// 140 by 40 with value 240. After tick 55 the entry fades by (60 - tick) * 50,
					// so tick 56 gives 200.
					if(sceneGos[i].tick <= 5 || sceneGos[i].tick >= 10)
					{
						if(sceneGos[i].tick > 55)
							PixelOp.set( Applet.gPixelOp_2, 1, ((60 - sceneGos[i].tick) * 50), 0xff000000);
					}
					else
					{
						tmp_size_x += ((10 - sceneGos[i].tick) * 10);
						tmp_size_y -= ((10 - sceneGos[i].tick) * 15);
						PixelOp.set( Applet.gPixelOp_2, 4, ((10 - sceneGos[i].tick) * 60), 0xffffffff);
					}

					// Kind 17 draws its label shifted left and a digit frame from imgJocboNum
					// shifted right; kinds under 17 draw one centered frame.
					if(sceneGos[i].kind < 17)
					{
						
						Graph.DrawImageScale( Applet.imgJocboEff, Graph.lcd_cw, eff_y, 0, sceneGos[i].kind,   0,  tmp_size_x, tmp_size_y,  1, 1, 0, 0, Applet.gPixelOp_2);
					}
					else if(sceneGos[i].kind == 17)
					{
						
						Graph.DrawImageScale( Applet.imgJocboEff, Graph.lcd_cw - 10, eff_y, 0, sceneGos[i].kind,   0,  tmp_size_x, tmp_size_y,  0, 1, 0, 0, Applet.gPixelOp_2);
						
						Graph.DrawImageScale( Applet.imgJocboNum, Graph.lcd_cw + 10, eff_y, sceneGos[i].value - 1,0,  0,  tmp_size_x,  tmp_size_y, 2, 1, 0, 0, Applet.gPixelOp_2);
					}
				}
			}
		}

		if(sceneEnemyGosCnt > 0) 
		{
			for(int i= 0; i < sceneEnemyGosCnt; i++) 
			{
				if(!(sceneEnemyGos[i].kind >= 0 && sceneEnemyGos[i].kind < 18))
					continue;
				
				int eff_y= window_y - GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT;

				// Enemy entries sit near the right edge and rise 1 pixel per tick after tick 20.
				// Under tick 5 they pop in (tick 0 gives 250 by 25), and after tick 45 they fade
				// out.
				if(sceneEnemyGos[i].tick > 20)
				{
					eff_y -= (sceneEnemyGos[i].tick - 20) * 1;
				}

				Applet.gPixelOp_2.kind = 0;

				int tmp_size_x = 100;
				int tmp_size_y = 100;
				if(sceneEnemyGos[i].tick >= 5 && sceneEnemyGos[i].tick <= 45)
				{
				}
				else
				{
					if(sceneEnemyGos[i].tick < 5)
					{
						tmp_size_x += ( ( 5- sceneEnemyGos[i].tick) * 30);
						tmp_size_y -= ( (5 -sceneEnemyGos[i].tick) * 15);
						PixelOp.set( Applet.gPixelOp_2, 4, ((5 - sceneEnemyGos[i].tick) * 60), 0xffffffff);
					}
					else if(sceneEnemyGos[i].tick > 45)
						PixelOp.set( Applet.gPixelOp_2, 1, ((50 - sceneEnemyGos[i].tick)* 50), 0xff000000);
				}

				if(sceneEnemyGos[i].kind < 17)
				{
					
					Graph.DrawImageScale( Applet.imgJocboEff, Graph.lcd_w - 80,   eff_y,  0,  sceneEnemyGos[i].kind,  0,    tmp_size_x,   tmp_size_y, 1, 1,   0, 0 , Applet.gPixelOp_2);
				}
				else if(sceneEnemyGos[i].kind == 17)
				{
					Graph.DrawImageScale( Applet.imgJocboEff, Graph.lcd_w - 90,   eff_y,  0,  sceneEnemyGos[i].kind,  0,    tmp_size_x,   tmp_size_y, 0, 1,   0, 0 , Applet.gPixelOp_2);	
					
					Graph.DrawImageScale(Applet.imgJocboNum, (Graph.lcd_w - 70), eff_y, (sceneEnemyGos[i].value - 1),0,  0,  tmp_size_x, tmp_size_y,  2,  1, 0, 0, Applet.gPixelOp_2);
				}
			}
		}

		// The hero tint takes precedence; the enemy tint is drawn only when the hero countdown is
		// zero.
		if(attackHeroAniTick > 0) {
			PixelOp.set( Applet.gPixelOp, 1, (attackHeroAniTick * 20), 0xffff0000);
			Graph.FillRect_Ex( 0, window_y, Graph.lcd_w, GameNpcControl_Sp.SCENE_HEIGHT,  0, 2, 0, Applet.gPixelOp);
		}
		else if(attackEnemyAniTick > 0) {
			PixelOp.set( Applet.gPixelOp, 1, (attackEnemyAniTick * 20), 0xffff00ba);
			Graph.FillRect_Ex( 0, window_y, Graph.lcd_w, GameNpcControl_Sp.SCENE_HEIGHT,  0, 2, 0, Applet.gPixelOp);
		}
		// While the hero is in the finish state, a red fill three scene-heights tall ramps up by
		// 40 per tick and holds at 240 from tick 5.
		if(hero.state == 6)
		{
			PixelOp.set( Applet.gPixelOp, 1, ((hero.tick < 5 ? (hero.tick * 40) : 240)), 0xffff0000 );
			Graph.FillRect_Ex( 0, window_y, Graph.lcd_w, GameNpcControl_Sp.SCENE_HEIGHT * 3,  0, 2, 0, Applet.gPixelOp);
		}

		// An attacking or finishing enemy is painted after the hero, so it appears on top;
		// otherwise the hero is on top.
		if(enemy.state == 1 || enemy.state == 6 )
		{
			hero.Paint( window_y + GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT - 65,  1);
			enemy.Paint( window_y + GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT - 65, 1);
		}
		else
		{
			enemy.Paint( window_y + GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT - 65,  1);
			hero.Paint( window_y + GameNpcControl_Sp.SCENE_CHAR_CENTER_HEIGHT - 65,  1);
		}
		
		Graph.DrawImage( Applet.imgStrengthGage, Graph.lcd_cw, window_y - GameNpcControl_Sp.SCENE_HEIGHT + 8 , 0, 3, 0, 1, 1,0 , null);

		// WaterDrop
		for(int i= 0; i < waterDropCount; i++) 
		{ 
			if( waterDrop[ i].layer == GameNpcControl_Sp.LAYER_NEAR )
			{
				Applet.gPixelOp_2.kind = 0;
				if(waterDrop[ i].state == 2)
					PixelOp.set( Applet.gPixelOp_2, 1, ( (5 - waterDrop[ i].tick)*50), 0xff000000 );
				
				Graph.DrawImageScale( Applet.imgEffSpot,  cons.UNFIX( waterDrop[ i].x ), cons.UNFIX( waterDrop[ i].y ), 0, 2, 0, 80, 80, 1,  2, 0, 0, Applet.gPixelOp_2);
			}
		} 		

		Graph.ResetClip();				 
		
		//////////////////////////
		if(GameMain.gameGostop!=null)
		Applet.DrawImageScaleByMoveTick(  Applet.imgBtnSceneSnd, Graph.lcd_w - 50, 148, 0, GameMain.gameGostop.sceneSound,	0, 1,  2, 0, null, 21, 0,0,0 );
	}

	// Paints the finish effect on top of the scene
	public void Paint_ScenePost()
	{
		// Draws only while the finish intro runs, at ticks 1 to 59. Ticks 1-9 zoom in with a
		// fading white flash. Ticks 21-39 glow white, peaking at 200 at tick 30. Ticks 51-55 grow,
		// and ticks 56-59 shrink and fade; tick 57 gives size 110.
		if(GetSceneState() == GameNpcControl_Sp.SCENE_STATE_FINISH && finishAttackStep == 1 )
		{
			if(finishAttackTick > 0)
			{
				Applet.gPixelOp.kind = 0;
				Applet.gPixelOp_2.kind = 0;
	
				int tmp_size_x = 100; int tmp_size_y = 100;
				if(finishAttackTick >= 0 && finishAttackTick < 10)
				{
					PixelOp.set( Applet.gPixelOp, 4, ((10-finishAttackTick)*25), 0xffffffff );
					PixelOp.set(  Applet.gPixelOp_2, 1, (finishAttackTick*25), 0xff000000 );
		
					tmp_size_x += ( ((10 - finishAttackTick) * 12));
					tmp_size_y -= ( (10-finishAttackTick) * 8);
				}
				else if(finishAttackTick > 20 && finishAttackTick < 40)
				{
 					PixelOp.set( Applet.gPixelOp, 4, (200-( cons.ABS(30-finishAttackTick)* 15)), 0xffffffff );
				}
				else if(finishAttackTick > 50 && finishAttackTick <= 55)
				{
					PixelOp.set( Applet.gPixelOp, 4, ((finishAttackTick-50)*10), 0xffffffff );
					tmp_size_x += ((finishAttackTick - 50) * 10);
					tmp_size_y += ((finishAttackTick - 50) * 10);
				}
				else if(finishAttackTick > 55 && finishAttackTick < 60)
				{
					tmp_size_x += (50 + (55 - finishAttackTick) * 20);
					tmp_size_y += (50 + (55 - finishAttackTick) * 20);
					
					PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX-(finishAttackTick-55)*50, 0xff000000 );
					PixelOp.set(  Applet.gPixelOp_2, 1, Graph.ALPHA_MAX-(finishAttackTick-55)*50, 0xff000000 );
				}
	
				KeyAniManager.Paint_OP_Container_Ani( Applet.aniWinLight, finishAttackTick, Graph.lcd_cw, window_y - GameNpcControl_Sp.SCENE_HEIGHT + 70, 0, 100, 100, 0, 0, 0,  0, 0xff000000);
	
				Graph.DrawImageScale(Applet.imgJocboFinish, Graph.lcd_cw, window_y - GameNpcControl_Sp.SCENE_HEIGHT + 70, 0, 0, 0,  tmp_size_x, tmp_size_y, 1, 1,0,  0, Applet.gPixelOp);
	
				// A stars image appears from tick 11 to tick 29, growing 2 pixels per tick from
				// 70. It fades in over ticks 11-13 and out over ticks 26-29.
				if( finishAttackTick > 10 && finishAttackTick < 30 )
				{
					////////////////////////////////////////////////////////////////////
					Applet.gPixelOp.kind = 0;
					if(finishAttackTick < 14)
					{
						PixelOp.set(  Applet.gPixelOp, 1, (finishAttackTick - 10) * (70), 0xff000000 );
					}
					else if(finishAttackTick > 25)
					{
						PixelOp.set(  Applet.gPixelOp, 1, (30 - finishAttackTick) * (50), 0xff000000 );
					}
		
					Graph.DrawImageScale( Applet.imgTxtStars,Graph.lcd_cw,  window_y - GameNpcControl_Sp.SCENE_HEIGHT + 70, 0,0,   0,  70 + (finishAttackTick - 10)*2, 70 + (finishAttackTick - 10)*2, 1,  1, 0, 0, Applet.gPixelOp);
				}
	
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////////

	public boolean FreeResource()
	{
		return true;
	}

	public boolean LoadResource(int charIndex )
	{
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////

	

	public void WaterDropCreate(int posX, int posY, int layer, int inc_y)
	{
		// New drops are ignored once the pool is full.
		if(waterDropCount >= WATER_DROP_MAXNUM) {
			return;
		}

		waterDrop[ waterDropCount].Set( posX, posY, layer, inc_y);
		waterDropCount++;
	}

	/**
	 * Creates one drop per call. Random values below 40 make a far drop, values below 80 a middle
	 * drop, and the rest a near drop at y 460. Positions are fixed-point, and negative y
	 * increments move drops toward smaller y.
	 */
	public void WaterDropGenerate()
	{
		waterDropIncrease++;
		waterDropIncrease= 0;

		int the= ClbUtil.Rand(100);
		if(the < 40) 
		{
			// far water drops
			WaterDropCreate( cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)),cons.FIX(  ClbUtil.Rand_2(250, 350)),  GameNpcControl_Sp.LAYER_FAR,-cons.FIX(  ClbUtil.Rand(2)+1));
		}
		else if(the < 80) 
		{
			WaterDropCreate( cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)),cons.FIX(  ClbUtil.Rand_2(320, 420)), GameNpcControl_Sp.LAYER_MIDDLE, -cons.FIX(  ClbUtil.Rand(2)+2));
		}
		else 
		{
			WaterDropCreate( cons.FIX(ClbUtil.Rand_2(0, Graph.lcd_w)),cons.FIX(  460), GameNpcControl_Sp.LAYER_NEAR, -cons.FIX(  ClbUtil.Rand(3)+2));
		}
	}

	/**
	 * A drop whose Update returns a positive value is removed. Because removal moves the last drop
	 * into the freed slot, i-- makes that moved drop update in the same frame.
	 */
	public void WaterDropControl()
	{
		this.WaterDropGenerate();

		for(int i= 0; i < this.waterDropCount; i++) 
		{
			if(waterDrop[ i].Update() > 0) {
				this.WaterDropDelete(i);
				i--;
			}
		}
	}

	/**
	 * Copies the last live drop into the target slot and shrinks the count. Drop order is not
	 * kept, and the WaterDrop objects stay in the pool for reuse.
	 */
	public void WaterDropDelete(int target)
	{
		this.waterDropCount--;

		this.waterDrop[ target].Copy( this.waterDrop[ waterDropCount]);
	}

}
