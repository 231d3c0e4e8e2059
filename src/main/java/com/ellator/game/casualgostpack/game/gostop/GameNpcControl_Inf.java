/*
 * Runs the two-character battle scene of the gostop game: a hero and an enemy NPC, queued combo
 * text effects for each side, background water drops, a finish animation and a timed end-of-round
 * sequence. Per frame, the caller runs Update (which advances the scene-state timeline, the text
 * queues and both NPCs) and WaterDropControl, then Paint and Paint_ScenePost. Init must run before
 * Update or Paint, because it allocates the two text queues; LoadResource supplies the curtain
 * image that Paint draws. SetFinishStart moves the scene from run to finish, and SetGameResult
 * moves it to end; both go through ChangeSceneState, which restarts the shared tick counter that
 * the timelines count from.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.WaterDrop;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class GameNpcControl_Inf {

	/**
	 * Capacity of each of the two text-effect queues; AddSceneGos and AddSceneEenmyGos drop new
	 * entries once a queue holds this many.
	 */
	public static final byte		SCENE_GOS_MAX 		= 10;

	public static final byte		NPC_HERO 				= 0;
	public static final byte		NPC_ENEMY				= 1;
	public static final byte		NPC_MAXNUM			= 2;

	/**
	 * Height of the scene band: Paint clips to it and fills it for attack flashes, and the
	 * end-of-round restart passes it to Init as the new window_y.
	 */
	public final static int			SCENE_HEIGHT			= 150;

	/**
	 * Every drop object is created once in the constructor; WaterDropCreate reuses them, so this
	 * is a hard cap on live drops.
	 */
	public static final int			WATER_DROP_MAXNUM	= 300;

	/**
	 * Paint draws middle and far drops before the characters and near drops after them, so the
	 * layer decides stacking order.
	 */
	public static final byte		LAYER_NEAR	= 0;
	public static final byte		LAYER_MIDDLE	= 1;
	public static final byte		LAYER_FAR	= 2;
	public static final byte		LAYER_EFF	= 3;
	public static final byte		LAYER_MAXNUM	= 4;
	
	/**
	 * Text effects are drawn this far above window_y, and the enemy text is placed this far (plus
	 * 10) in from the right edge.
	 */
	public static final int			SCENE_CHAR_CENTER_HEIGHT	= 70;
	public static final int			SCENE_EFF_TXT_Y	= SCENE_CHAR_CENTER_HEIGHT + 10;
	
	public GameNpcControl_Inf()
	{
		hero = new GameNpc_Hero_Inf();
		enemy = new GameNpc_Enemy_Inf();
		waterDrop = new WaterDrop[WATER_DROP_MAXNUM];
		for ( int a=0; a<WATER_DROP_MAXNUM ; a++ )
			waterDrop[a] = new WaterDrop();
			
	}
	
	
	public GameNpc_Hero_Inf		hero;
	public GameNpc_Enemy_Inf	enemy;
	

	
	private byte	sceneState;

	/**
	 * Held in packed form; read and write it only through the accessors below, because a direct
	 * read of the field yields the packed value.
	 */
	private int	battleGainCoin;
	
	public int		GetBattleGainCoin()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, battleGainCoin);
	}
	public void		SetBattleGainCoin(int value)
	{
		battleGainCoin = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * Unpacks, adds and repacks, so the stored field is never in plain form.
	 */
	public void		AddBattleGainCoin(int value)
	{
		SetBattleGainCoin(GetBattleGainCoin() + value);
	}
	
	public byte		GetSceneState()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, sceneState);
	}
	/**
	 * Byte overload of the same packing as the coin value; GetSceneState unpacks it with the same
	 * key.
	 */
	public void		SetSceneState(byte value)
	{
		sceneState = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	/**
	 * Result code for the current scene state; SetGameResult stores its result here, and the end
	 * timeline reads it at tick 30.
	 */
	private int			sceneStateParam;
	
	public int		GetSceneStateParam()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, sceneStateParam);
	}
	public void		SetSceneStateParam(int value)
	{
		sceneStateParam = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	
	/**
	 * Hero or enemy state saved by SetFinishStart just before it switches that character into
	 * state 6.
	 */
	public int		finishBeforeState;

	
		
	/**
	 * One queued combo text effect: kind selects the image frame, tick counts frames since it was
	 * queued, and value supplies the number frame for kind 17.
	 */
	public class	SceneGosRect
	{
		public int	kind;		// 고스탑 종류
		public int	tick;			// 프레임
		public int	value;			// 부가정보
		public int	param;			// 부가정보
		
		public void		Init()
		{
			this.kind = 0;
			this.value = 0;
			this.param = 0;
			this.tick = 0;
		}
		
		/**
		 * Restarting tick at 0 matters, because UpdateSceneGos expires entries by tick and Paint
		 * derives their scale, fade and rise from it.
		 */
		public void	Set(int _kind, int _value, int _param)
		{
			this.kind = _kind;
			this.value = _value;
			this.param = _param;
			this.tick = 0;
		}
		
		/**
		 * Copies all four fields including tick, so a moved entry keeps its place in its
		 * animation.
		 */
		public void	Copy(SceneGosRect dmc)
		{
			this.kind = dmc.kind;
			this.tick = dmc.tick;
			this.value = dmc.value;
			this.param = dmc.param;
		}
	};
	

	public SceneGosRect[]	sceneGos;
	public SceneGosRect[]	sceneEnemyGos;
	
	/**
	 * Live entries sit in slots 0 to count-1; removal keeps them packed there.
	 */
	public int	sceneGosCnt;
	public int	sceneEnemyGosCnt;
	
	/**
	 * Frames left on the full-band colour flash; set outside this class, decremented once per
	 * Update, and each frame's strength in Paint is the tick times 20.
	 */
	public int			attackHeroAniTick;
	public int			attackEnemyAniTick;

	public myImage		imgCurtain;

	public int	window_y;

	public int	finishAttackTick;
	public int	finishAttackStep;		// 알맹이가 올라 오다 터진후.. 불고 완전 사라질 때 까지
	public int	finishAttackChar;

	/**
	 * Frames since the last ChangeSceneState; the end-of-round timeline in Update reads it.
	 */
	public int		tick;
	
	// 물방울 이펙트
	public int 	waterDropCount;
	public int 	waterDropIncrease;
	/**
	 * Live drops occupy slots 0 to waterDropCount-1; WaterDropDelete keeps them packed.
	 */
	public WaterDrop[]	waterDrop;

	
	public int EnemyPosX()
	{
		return enemy.GetPosX();
	}
	
	
	/**
	 * Clears both characters' pending attack commands; Init does not, so commands can carry across
	 * rounds unless this is called.
	 */
	public void InitOnlyOnce()
	{
		hero.SetAttackArrCnt(0);
		enemy.SetAttackArrCnt(0);
	}
	
	
	/**
	 * Resets the scene to the run state and clears the per-round counters; window_y comes from
	 * _worldY.
	 */
	public void Init(int _type, int _worldY)
	{
		ChangeSceneState(SCENE_STATE_RUN, 0);
		
	
		this.window_y = _worldY;
		attackHeroAniTick = 0;
		attackEnemyAniTick = 0;
		finishAttackStep = 0;
		finishAttackTick = 0;
		finishBeforeState = 0;
		
		this.SetBattleGainCoin(0);
		
		// 씬 TEXT EFF 초기화
		sceneGosCnt = 0;
		// The queues are allocated only on the first call; later calls just reset the counts, and
		// stale slots are overwritten by Set before they are read again.
		if ( sceneGos == null )
		{
			sceneGos = new SceneGosRect[SCENE_GOS_MAX];
			
			for ( int a=0; a<SCENE_GOS_MAX; a++ )
				sceneGos[a] = new SceneGosRect();
		}
		
		// 적의 씬 TEXT EFF 초기화
		sceneEnemyGosCnt = 0;
		if ( sceneEnemyGos == null )
		{
			sceneEnemyGos = new SceneGosRect[SCENE_GOS_MAX];
			
			for ( int a=0; a<SCENE_GOS_MAX; a++ )
				sceneEnemyGos[a] = new SceneGosRect();
		}
	}
	
	
	
	public boolean LoadResource(int _charIndex)
	{
		// Created only when absent, so repeated calls keep one image; FreeResource nulls the field
		// so a later call recreates it.
		if ( this.imgCurtain ==  null )
			this.imgCurtain = ClbLoader.CreateImage(671, 0, 0);
		
		return true;
	}

	public boolean FreeResource()
	{
		cons.SAFE_DELETE_IMAGE(this.imgCurtain);
		this.imgCurtain = null;
		
		hero.FreeResource();
		enemy.FreeResource();
		
		return true;
	}
	
	/**
	 * The hero goes on the near layer and the enemy on the far layer.
	 */
	public void	SetHero(int _charIndex, int _charKind, int _level)
	{
		this.hero.Init(NPC_HERO, _charIndex, _charKind, _level, LAYER_NEAR);
	}
	public void	SetEnemy(int _charIndex, int _charKind, int _level)
	{
		this.enemy.Init(NPC_ENEMY, _charIndex, _charKind, _level, LAYER_FAR);
	}
	
	/**
	 * Starts the finish sequence for the given side. Any value other than NPC_HERO is treated as
	 * the enemy. That side's state is saved and switched to 6, a voice plays with that side's
	 * style, and finishAttackStep 1 drives the finish branch of Update and Paint_ScenePost.
	 */
	public void	SetFinishStart(int _npcType)
	{
		this.finishAttackStep = 1;
		this.finishAttackTick = 0;
		this.finishAttackChar = _npcType;
		if ( _npcType == NPC_HERO )
		{
			finishBeforeState = this.hero.state;
			this.hero.ChangeState(6, 0, 0);
			PlayVoiceSound(def_inf.pChar_hero.m_style, 44, 0, 0, 0, 0);
		} 
		else
		{
			finishBeforeState = this.enemy.state;
			this.enemy.ChangeState(6, 0, 0);
			PlayVoiceSound(def_inf.pChar_npc.m_style, 44, 0, 0, 0, 0);
		}
				
		ChangeSceneState(SCENE_STATE_FINISH, 0);
	}
	
	
	public static final byte		SCENE_STATE_RUN				= 0;
	public static final byte		SCENE_STATE_FINISH			= 2;
	public static final byte		SCENE_STATE_END				= 3;

	
	/**
	 * Resets tick on every change, so each state's timeline in Update starts from frame 1.
	 */
	public void ChangeSceneState( int _state, int _param )
	{
		SetSceneState((byte) _state);
		SetSceneStateParam(_param);
		this.tick = 0;
	}
	
	/**
	 * A positive result puts the hero in state 3 and the enemy in 4; a negative result swaps them
	 * and also sets the enemy's state_step to 1. Zero leaves both characters unchanged. The result
	 * is kept as the state param, where only 1 and -1 produce a coin message later.
	 */
	public void	SetGameResult(int result)
	{
		if ( result > 0 )
		{
			this.hero.ChangeState(3, 0, 0);
			this.enemy.ChangeState(4, 0, 0);
		} 
		else if ( result < 0 )
		{
			this.hero.ChangeState(4, 0, 0);
			this.enemy.ChangeState(3, 0, 0);
			this.enemy.state_step = 1;
		}
			
			
		
		ChangeSceneState(SCENE_STATE_END, result);
	}

	/**
	 * Returns 1 only when both characters are in state 0, and 0 otherwise.
	 */
	public int CheckNpcNormalAll()
	{
		if ( this.hero.state == 0 && this.enemy.state == 0 )
			return 1;

		
		return 0;
	}
	
	/**
	 * Reports 1 while either side is in state 1 or state 6, the state used by the finish sequence.
	 */
	public int CheckIsNpcAttack()
	{
		if ( this.hero.state == 1 || this.hero.state == 6 || this.enemy.state == 1 || this.enemy.state == 6  )
			return 1;

		
		return 0;
	}
	
	public int CheckHeroAttack()
	{
		if ( this.hero.state == 1 || this.hero.state == 6  )
			return 1;
		
		return 0;
	}
	
	/**
	 * Like CheckIsNpcAttack, but queued attack commands on either side also count as activity.
	 */
	public int CheckIsNpcAttackAndPoint()
	{
		if ( this.hero.state == 1  || this.hero.state == 6 || this.enemy.state == 1 || this.enemy.state == 6
				|| this.hero.GetAttackArrCnt() > 0 || this.enemy.GetAttackArrCnt() > 0  )
			return 1;

		
		return 0;
	}
	
	/**
	 * Clamps the added amount so the gauge stops at its maximum; for example, with the current
	 * gauge at 90, the maximum at 100 and cnt 25, only 10 is added.
	 */
	public void AddHeroGage(int cnt)
	{
		int add = cnt;
		
		if ( (this.hero.GetCurGage() + add) > this.hero.GetMaxGage() )
			add = this.hero.GetMaxGage() - this.hero.GetCurGage();
		
		this.hero.AddAddGage(add);
	}

	public void AddEnemyGage(int cnt, int coinCnt)
	{
		// Coins are generated before the gauge clamp, so coinCnt is applied in full even when the
		// gauge is already at its maximum.
		this.enemy.MakeCoinByAttack(coinCnt);
		int add = cnt;
		if ( (this.enemy.GetCurGage() + add) > this.enemy.GetMaxGage() )
			add = this.enemy.GetMaxGage() - this.enemy.GetCurGage();
		
		this.enemy.AddAddGage(add);
	}
	

	/**
	 * Any player value other than NPC_HERO routes to the enemy.
	 */
	public void	AddAttack(int _kind, int _param, int _player)
	{
		if (_player == NPC_HERO)
			AddHeroAttack(_kind, _param);
		else
			AddEnemyAttack(_kind, _param);
	}
	public void	AddHeroAttack(int _kind, int _param)
	{
		this.hero.AddAttackCommand(_kind, _param);
	}
	public void	AddEnemyAttack(int _kind, int _param)
	{
		this.enemy.AddAttackCommand(_kind, _param);
	}

	
	public void		AddSceneGos(int _kind, int _value, int _param)
	{
		if ( sceneGosCnt >= SCENE_GOS_MAX )
			return;

		// Only kinds 0 to 17 are queued; other kinds are silently ignored, matching the range
		// Paint accepts.
		if ( _kind >= 0 && _kind < 18 )
			sceneGos[sceneGosCnt++].Set(_kind, _value, _param);
		
	}
	
	public void		AddSceneEenmyGos(int _kind, int _value, int _param)
	{
		if ( sceneEnemyGosCnt >= SCENE_GOS_MAX )
			return;

		if ( _kind >= 0 && _kind < 18 )
			sceneEnemyGos[sceneEnemyGosCnt++].Set(_kind, _value, _param);
		
	}


	/**
	 * Ages every queued text effect by one frame and drops expired ones: hero entries after tick
	 * 60 and enemy entries after tick 50, which match the fade-out windows in Paint.
	 */
	public void UpdateSceneGos()
	{
		// 나의 고 스탑 이펙트 ===========================
		if ( sceneGosCnt > 0 )
		{
			for ( int a=0; a<sceneGosCnt; a++ )
			{
				sceneGos[a].tick++;
	
				if ( sceneGos[a].tick > 60 )
				{
					sceneGosCnt--;
					// The last pass of this loop copies from the old last live slot, so that entry
					// takes the place of the expired one.
					for ( int b=a+1; b<=sceneGosCnt; b++ )
						sceneGos[a].Copy(sceneGos[b]);
					
					// Re-checks the same slot, because it now holds an entry that has not yet been
					// aged this frame.
					a--;
				}
			}
		}
		// 적의 고 스탑 이펙트 ===========================
		if ( sceneEnemyGosCnt > 0 )
		{
			for ( int a=0; a<sceneEnemyGosCnt; a++ )
			{
				sceneEnemyGos[a].tick++;

				if ( sceneEnemyGos[a].tick > 50 )
				{
					sceneEnemyGosCnt--;
					for ( int b=a+1; b<=sceneEnemyGosCnt; b++ )
						sceneEnemyGos[a].Copy(sceneEnemyGos[b]);
					
					a--;
				}
			}
		}
		
	}


	/**
	 * The sound, voice and vibration wrappers act only when the gostop game's sceneVisual and
	 * sceneSound are both nonzero.
	 */
	public void	PlaySound(int rid)
	{
		if ( GameMain.gameGostop.sceneVisual != 0 && GameMain.gameGostop.sceneSound != 0 )
			Sound.SetEf(rid);
		
	}
	
	public void	PlayVoiceSound(int style, int voc_kind, int a, int b, int c, int d)
	{
		if ( GameMain.gameGostop.sceneVisual != 0 && GameMain.gameGostop.sceneSound != 0 )
			GameMain.SetVoiceSound(style, voc_kind, a, b, c, d);
	}
	
	public void	PlayVibration(int a, int b)
	{
		if ( GameMain.gameGostop.sceneVisual != 0 && GameMain.gameGostop.sceneSound != 0 )
			ClbSound.VibrationSet(a, b);
	}
	
	
	/**
	 * Advances one frame. It bumps tick, ages the text queues, then runs the finish or end
	 * timeline for the current state, and finally updates both characters and counts down the
	 * flash ticks. The return value is 0 on every path.
	 */
	public int Update()
	{
		int retValue = 0;
		

		tick++;
		
		UpdateSceneGos();
		
		// 게임 진행 모드에 따라서,,
		switch ( GetSceneState() )
		{
		case GameNpcControl_Inf.SCENE_STATE_FINISH:
			// finishAttackTick runs alongside tick. In step 1 it plays effect 3 at 10 and moves to
			// step 2 at 60, resetting the counter, so Paint_ScenePost sees ticks 1 to 59.
			if ( this.finishAttackStep > 0 )
			{
				finishAttackTick++;
				
				switch ( finishAttackStep )
				{
				case 1:	// 피니쉬 시작 단계
					if ( finishAttackTick == 10 )
					{
						// Sound Play
						PlaySound(3);
					} 
					else if ( finishAttackTick >= 60 )
					{
						finishAttackStep = 2;
						
						finishAttackTick = 0;
					}
					
					// Returning here skips the character updates and the flash countdown, so both
					// characters hold still during the finish text.
					return retValue;
				}
			}
			// In any other finish step, control falls through to the normal character updates.
			break;
		// End timeline, counted from SetGameResult. At tick 20, the side that did not finish plays
		// voice 33; at 30, the coin message appears; at 80, the finishing side plays voice 32;
		// from 121 to 150, the finisher slides off; and after 150, the round restarts.
		case GameNpcControl_Inf.SCENE_STATE_END:
			
			// While both sides still have money, every frame after tick 150 reinitialises the
			// scene and both characters, which sets the state back to run. Otherwise each such
			// frame returns early, with no character updates.
			if ( tick > 150 )
			{
				if ( def_inf.npcData.GetMoney() > 0  && def.defaultHeroData.GetMoney() > 0 )
				{
					// THEME 주의,,,Init 한 후 NPC SET 이전에 THEMA가 설정되 있어야 한다.
					Applet.npcControl_inf.Init(GameNpcControl_Inf.NPC_HERO, GameNpcControl_Inf.SCENE_HEIGHT);
					Applet.npcControl_inf.SetHero(50, Applet.themaManager.themaInf.GetCurHero(), def.defaultHeroData.GetLevel());
					Applet.npcControl_inf.SetEnemy(def_inf.curNpcIndex, def_inf.matchCharacterIndex, def_inf.npcData.GetLevel());
				}
				
				return retValue;
			}
			else if ( tick > 120 )
			{
				// 캐릭터 퇴장 연출~
				if ( def_inf.npcData.GetMoney() > 0  && def.defaultHeroData.GetMoney() > 0 )
				{
					// For ticks 121 to 150, the finisher moves 20 per frame: the hero to the left
					// and the enemy to the right, for a total of 600.
					if ( finishAttackChar == NPC_HERO )
						Applet.npcControl_inf.hero.moveOffsetX -= 20;
					else
						Applet.npcControl_inf.enemy.moveOffsetX += 20;
				}
			}
			else if ( tick == 30 )
			{
				// COIN
				
				if ( GameMain.gameGostop.sceneVisual == 1 )
				{
					// Only params 1 and -1 build and show a coin message; any other result param
					// shows none.
					if ( GetSceneStateParam() == 1 )		// 히어로 승리
						Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[14], GetBattleGainCoin());
					else if ( GetSceneStateParam() == -1 )
					{
						if ( GetBattleGainCoin() >= 0 )
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], GetBattleGainCoin());
						else
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], GetBattleGainCoin());
					}
					// Both branches above build the text with the same format string.
					if ( GetSceneStateParam() == 1 || GetSceneStateParam() == -1 )
						Applet.AddLineString(Applet.tempString, Graph.lcd_cw, 110);
				}

			} 
			else if ( tick == 20 )
			{
				// Sound Play
				if ( finishAttackChar == NPC_HERO )
					Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_npc.m_style, 33, 0, 0, 0, 0);
				else
					Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 33, 0, 0, 0, 0);
			}
			else if ( tick == 80 )
			{
				// Sound Play
				if ( finishAttackChar == NPC_HERO )
					Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 32, 0, 0, 0, 0);
				else
					Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_npc.m_style, 32, 0, 0, 0, 0);
				
			}
			break;
		}

		
		// Reached in the run state, in finish steps other than 1, and in end frames up to tick
		// 150.
		this.hero.Update();
		this.enemy.Update();
		
		
		if ( attackHeroAniTick > 0 )
			attackHeroAniTick--;
		if ( attackEnemyAniTick > 0 )
			attackEnemyAniTick--;			

		return retValue;
	}
	

	
	/**
	 * Draws inside a clip on the scene band, back to front: far and middle drops, curtains, text
	 * effects, attack flashes, both characters, the gauge and near drops. The sound button is
	 * drawn after the clip is reset, so it can sit outside the band.
	 */
	public void			Paint()
	{
		Graph.SetClip(0, window_y - 1, Graph.lcd_w, SCENE_HEIGHT, 0, 2);
		
		// 물방울 ================================================
		for ( int a=0; a<waterDropCount ; a++ )
		{
			// Near drops are skipped here and drawn later, above the characters.
			if ( waterDrop[a].layer == GameNpcControl_Inf.LAYER_MIDDLE || waterDrop[a].layer == GameNpcControl_Inf.LAYER_FAR )
			{
				Applet.gPixelOp_2.kind = 0;
				
				int w, h;
				// Middle drops are drawn larger than far ones: 60 against 40 before any
				// stretching.
				w = waterDrop[a].layer == GameNpcControl_Inf.LAYER_MIDDLE ? 60 : 40;
				h = waterDrop[a].layer == GameNpcControl_Inf.LAYER_MIDDLE ? 60 : 40;
				
				if (  waterDrop[a].state == 0 )
				{
					// In state 0, the kind 1 value rises with tick while the drop starts wide and
					// flat and eases to its base size. For example, a middle drop at tick 4 is 120
					// by 30 with value 120, and at tick 10 it is 60 by 60.
					PixelOp.set(Applet.gPixelOp_2, 1, waterDrop[a].tick * 30, -16777216L);
					w += (10 - waterDrop[a].tick) * (waterDrop[a].layer == GameNpcControl_Inf.LAYER_MIDDLE ? 10 : 8) ;
					h -= (10 - waterDrop[a].tick) * (waterDrop[a].layer == GameNpcControl_Inf.LAYER_MIDDLE ? 5 : 3) ;
				}
				else if ( waterDrop[a].state == 2 )
				{
					// In state 2, the value falls from 250 at tick 0 to 0 at tick 5.
					PixelOp.set(Applet.gPixelOp_2, 1, (5 - waterDrop[a].tick) * 50, -16777216L);
				}

				// Positions are stored in fixed point and converted back with cons.UNFIX for
				// drawing.
				Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX(waterDrop[a].x), cons.UNFIX(waterDrop[a].y), 0, 2, 0, w, h, 1, 2, 0, 0, Applet.gPixelOp_2);
			}
			
		}
		
		// The same curtain image is drawn twice, beyond each screen edge, with different draw
		// flags.
		Graph.DrawImage(imgCurtain, Graph.lcd_w + 50, 0, 0, 0, 0, 2, 0, 1, null);
		Graph.DrawImage(imgCurtain, -50, 0, 0, 0, 0, 0, 0, 0, null);
		
	
		// 고스탑 이펙트 ==================================================
		if ( sceneGosCnt > 0 )
		{
			for ( int a=0; a<sceneGosCnt; a++ )
			{
				// Matches the range accepted by AddSceneGos.
				if ( sceneGos[a].kind < 0 || sceneGos[a].kind >= 18 )
					continue;

				int drawX = Graph.lcd_cw;
				int drawY = window_y - SCENE_CHAR_CENTER_HEIGHT;
				
				// 글씨 스크롤 위로 올라가는거
				if ( sceneGos[a].tick >= 40 )
				{
					// After tick 40, the text climbs 2 pixels per frame; by tick 60 it is 40
					// pixels above its start.
					drawY -= (sceneGos[a].tick-40) * 2;
				}
				
				if ( sceneGos[a].tick < 40 )
				{
					int maxY;
					// The flame-line frame ramps up and back down with tick, capped at 3: tick 2
					// gives 1, ticks 6 to 34 give 3, and tick 36 gives 2.
					if ( sceneGos[a].tick / 2 < 3 )
						maxY = sceneGos[a].tick / 2;
					else if ( (40 - sceneGos[a].tick) / 2 < 3 )
						maxY = (40 - sceneGos[a].tick) / 2;
					else
						maxY = 3;
					
					// Tiles the 260-wide line across the full screen width.
					int w = 260;
					for ( int d=0; d<Graph.lcd_w ; d+=w )
					{
						// (tick % 4) >> 1 switches the draw flag every two frames: ticks 0 and 1
						// use one flag, and ticks 2 and 3 use the other.
						if ( sceneGos[a].tick % 4 >> 1 == 0)
							Graph.DrawImage(Applet.imgFlameHorzLine, d, drawY, 0, maxY, 0, 0, 1, 0, null);
						else
							Graph.DrawImage(Applet.imgFlameHorzLine, d, drawY, 0, maxY, 0, 0, 1, 2, null);
					}
				}
				// The text itself appears only from tick 6, after the flame line has started.
				if ( sceneGos[a].tick > 5 )
				{
					Applet.gPixelOp_2.kind = 0;
					
					int scaleW = 100;
					int scaleH = 100;
					if ( sceneGos[a].tick > 5 && sceneGos[a].tick < 10 )
					{
						// Pops in squashed: at tick 6 the scale is 140 by 40 with a kind 4 value
						// of 240, and at tick 10 it settles at 100 by 100.
						scaleW += (10 - sceneGos[a].tick) * 10;
						scaleH -= (10 - sceneGos[a].tick) * 15;
						PixelOp.set(Applet.gPixelOp_2, 4, (10 - sceneGos[a].tick) * 60, -1L);
					}
					else
					{
						// Fades over the last frames before removal: tick 58 gives 100, and tick
						// 60 gives 0.
						if ( sceneGos[a].tick > 55 )
						{
							PixelOp.set(Applet.gPixelOp_2, 1, (60 - sceneGos[a].tick) * 50, -16777216L);
						}
					}
					
					// Kinds 0 to 16 draw a single frame of the combo image.
					if ( sceneGos[a].kind < 17 )
					{
						Graph.DrawImageScale(Applet.imgJocboEff, drawX, drawY , 0, sceneGos[a].kind, 0, scaleW, scaleH, 1, 1, 0, 0, Applet.gPixelOp_2);
					} 
					else if ( sceneGos[a].kind == 17 )
					{
						// Kind 17 splits into the label shifted 10 pixels left and a number
						// shifted 10 pixels right. The number uses frame value-1, so value is
						// expected to start at 1.
						Graph.DrawImageScale(Applet.imgJocboEff, drawX - 10, drawY , 0, sceneGos[a].kind, 0, scaleW, scaleH, 0, 1, 0, 0, Applet.gPixelOp_2);
						Graph.DrawImageScale(Applet.imgJocboNum, drawX + 10, drawY , sceneGos[a].value - 1, 0, 0, scaleW, scaleH, 2, 1, 0, 0, Applet.gPixelOp_2);
					}

				}
			}
		}

		
		// 적의 고스톱  =============================================
		if ( sceneEnemyGosCnt > 0 )
		{
			for ( int a=0; a<sceneEnemyGosCnt; a++ )
			{
				if ( sceneEnemyGos[a].kind < 0 || sceneEnemyGos[a].kind >= 18 )
					continue;
				
				// Enemy text sits near the right edge; it starts rising after tick 20, at 1 pixel
				// per frame, and has no flame line.
				int drawX = Graph.lcd_w - SCENE_CHAR_CENTER_HEIGHT - 10;
				int drawY = window_y - SCENE_CHAR_CENTER_HEIGHT;
				if ( sceneEnemyGos[a].tick > 20 )
				{
					drawY -= (sceneEnemyGos[a].tick - 20) * 1;
				}
				
				Applet.gPixelOp_2.kind = 0;
				
				int scaleW = 100;
				int scaleH = 100;
				if ( sceneEnemyGos[a].tick < 5 )
				{
					// Starts wide and thin, at 250 by 25 at tick 0, and reaches full size at tick
					// 5.
					scaleW += (5 - sceneEnemyGos[a].tick) * 30;
					scaleH -= (5 - sceneEnemyGos[a].tick) * 15;
					PixelOp.set(Applet.gPixelOp_2, 4, (5 - sceneEnemyGos[a].tick) * 60, -1L);
				}
				else
				{
					// Ticks 46 to 50 fade the value from 200 down to 0, just before removal at
					// tick 51.
					if ( sceneEnemyGos[a].tick > 45 )
					{
						PixelOp.set(Applet.gPixelOp_2, 1, (50 - sceneEnemyGos[a].tick) * 50, -16777216L);
					}
				}
				
				if ( sceneEnemyGos[a].kind < 17 )
				{
					Graph.DrawImageScale(Applet.imgJocboEff, drawX, drawY , 0, sceneEnemyGos[a].kind, 0, scaleW, scaleH, 1, 1, 0, 0, Applet.gPixelOp_2);
				} 
				else if ( sceneEnemyGos[a].kind == 17 )
				{
					Graph.DrawImageScale(Applet.imgJocboEff, drawX - 10, drawY , 0, sceneEnemyGos[a].kind, 0, scaleW, scaleH, 0, 1, 0, 0, Applet.gPixelOp_2);
					Graph.DrawImageScale(Applet.imgJocboNum, drawX + 10, drawY , sceneEnemyGos[a].value - 1, 0, 0, scaleW, scaleH, 2, 1, 0, 0, Applet.gPixelOp_2);
				}
			}
		}
		
		// 히어로 공격 ==============================
		if ( attackHeroAniTick > 0)
		{
			// The hero flash takes priority; the enemy flash shows only when the hero counter is
			// 0.
			PixelOp.set(Applet.gPixelOp, 1, attackHeroAniTick * 20, -65536L);
			Graph.FillRect_Ex(0, this.window_y , Graph.lcd_w, SCENE_HEIGHT, 0, 2, 0, Applet.gPixelOp);
		}
		else if ( attackEnemyAniTick > 0)
		{
			PixelOp.set(Applet.gPixelOp, 1, attackEnemyAniTick * 20, -65350L);
			Graph.FillRect_Ex(0, this.window_y , Graph.lcd_w, SCENE_HEIGHT, 0, 2, 0, Applet.gPixelOp);
		}
		
		// While the hero is in finish state 6, an extra fill covers 450 rows; its value ramps by
		// 40 per hero tick up to 240 from tick 5.
		if ( hero.state == 6 )
		{
			// The fill is 450 rows tall, but the clip set at the top of Paint still limits drawing
			// to the scene band.
			PixelOp.set(Applet.gPixelOp, 1, hero.tick < 5 ? hero.tick * 40 : 240, -65536L);
			Graph.FillRect_Ex(0, this.window_y , Graph.lcd_w, 450, 0, 2, 0, Applet.gPixelOp);
		}
		
		// ALL CHAR PAINT ==========================================
		if ( enemy.state == 1 || enemy.state == 6 )
		{
			// When the enemy is attacking or finishing, it is painted last so it appears on top;
			// otherwise the hero is on top.
			hero.Paint(this.window_y + 5, 1);
			enemy.Paint(this.window_y + 5, 1);
		}
		else
		{
			enemy.Paint(this.window_y + 5, 1);
			hero.Paint(this.window_y + 5, 1);
		}
		
		// 에너지 게이지
		Graph.DrawImage(Applet.imgStrengthGage, Graph.lcd_cw, this.window_y - 142, 0, 3, 0, 1, 1, 0, null);
		
		// 물방울 ================================================
		for ( int a=0; a<waterDropCount ; a++ )
		{
			// Near drops are always 80 by 80; only state 2 changes them, by fading.
			if ( waterDrop[a].layer == GameNpcControl_Inf.LAYER_NEAR )
			{
				Applet.gPixelOp_2.kind = 0;
				if ( waterDrop[a].state == 2 )
				{
					PixelOp.set(Applet.gPixelOp_2, 1, (5 - waterDrop[a].tick) * 50, -16777216L);
				}
				Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX(waterDrop[a].x), cons.UNFIX(waterDrop[a].y), 0, 2, 0, 80, 80, 1, 2, 0, 0, Applet.gPixelOp_2);
			}
		}
		
		Graph.ResetClip();
		
		// 씬 사운드 효과 버튼 ==========================================
		if ( GameMain.gameGostop != null )
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnSceneSnd, Graph.lcd_w - 50, 148, 0, GameMain.gameGostop.sceneSound , 0, 1, 2, 0, null, 21, 0, 0, 0);
			
		
	}
	
	/**
	 * Overlay for finish step 1, drawn separately from Paint and without its clip. The text pops
	 * in over ticks 1 to 9 and pulses around tick 30. It grows to 150 by tick 55 and then shrinks
	 * and fades until step 2 begins at tick 60.
	 */
	public void Paint_ScenePost()
	{
		if ( GetSceneState() == SCENE_STATE_FINISH )
		{
			if ( finishAttackStep == 1 )		// 게임 끝 시작 단계
			{
				if ( finishAttackTick > 0 )
				{
					Applet.gPixelOp.kind = 0;
					Applet.gPixelOp_2.kind = 0;
					int scaleW = 100;
					int scaleH = 100;
					
					// 글씨 애니 =================================================
					if ( finishAttackTick >= 0 && finishAttackTick < 10 )
					{
						// Tick 1 gives 208 by 28 with a kind 4 value of 225; tick 9 gives 112 by
						// 92.
						PixelOp.set(Applet.gPixelOp, 4, (10 - finishAttackTick) * 25, -1L);
						PixelOp.set(Applet.gPixelOp_2, 1, (finishAttackTick) * 25, -16777216L);
						scaleH = 100 - (10 - finishAttackTick) * 8;
						scaleW = 100 + (10 - finishAttackTick) * 12;
					} 
					else if ( finishAttackTick > 20 && finishAttackTick < 40 )
					{
						// The value peaks at 200 at tick 30 and falls to 50 at ticks 21 and 39.
						PixelOp.set(Applet.gPixelOp, 4, 200 - cons.ABS((30-finishAttackTick)) * 15, -1L);
					}
					else if ( finishAttackTick > 50 && finishAttackTick <= 55 )
					{
						// Grows 10 percent per frame, from 110 at tick 51 to 150 at tick 55.
						PixelOp.set(Applet.gPixelOp, 4, (finishAttackTick - 50) * 10, -1L);
						scaleW = 100 + (finishAttackTick - 50) * 10;
						scaleH = 100 + (finishAttackTick - 50) * 10;
					}
					else if ( finishAttackTick > 55 && finishAttackTick < 60 )
					{
						// Shrinks from 130 at tick 56 to 70 at tick 59, while the alpha drops by
						// 50 each frame below ALPHA_MAX.
						scaleW = 100 + 50 + (55 - finishAttackTick) * 20;
						PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (finishAttackTick - 55) * 50, -16777216L);
						PixelOp.set(Applet.gPixelOp_2, 1, Graph.ALPHA_MAX - (finishAttackTick - 55) * 50, -16777216L);
						scaleH = scaleW;
					}
					
					// The light animation is drawn every frame, with finishAttackTick as its time.
					KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, finishAttackTick, Graph.lcd_cw, window_y - 80, 0, 100, 100, 0, 0, 0, 0, -16777216L);
					// Only gPixelOp is passed here; gPixelOp_2 does not affect this draw.
					Graph.DrawImageScale(Applet.imgJocboFinish, Graph.lcd_cw, window_y - 80, 0, 0, 0, scaleW, scaleH, 1, 1, 0, 0, Applet.gPixelOp);
					
					// 별 ============================================================
					if ( finishAttackTick > 10 && finishAttackTick < 30 )
					{
						// Stars show on ticks 11 to 29, growing from 72 to 108 in size, fading in
						// through tick 13 and out from tick 26.
						Applet.gPixelOp.kind = 0;
						if ( finishAttackTick < 14 )
							PixelOp.set(Applet.gPixelOp, 1, (finishAttackTick - 10) * 70, -16777216L);
						else if ( finishAttackTick > 25 )
							PixelOp.set(Applet.gPixelOp, 1, (30 - finishAttackTick) * 50, -16777216L);
						Graph.DrawImageScale(Applet.imgTxtStars, Graph.lcd_cw, window_y - 80, 0, 0, 0,
								70 + (finishAttackTick - 10) * 2, 70 + (finishAttackTick - 10) * 2
								, 1, 1, 0, 0, Applet.gPixelOp);
					}
					
				}
			}
		}
	}

	
	
	public void			WaterDropCreate(int x, int y, int layer, int speed)
	{
		// New drops are silently dropped once all 300 slots are live.
		if ( waterDropCount >= WATER_DROP_MAXNUM)
			return;
	
		waterDrop[waterDropCount].Set(x, y, layer, speed);
		waterDropCount++;
	}

	/**
	 * Adds one drop per call, placed in one of three bands chosen by a roll out of 100: below 40
	 * gives a far drop, below 80 a middle drop, and the rest near drops. Each band has its own
	 * vertical range and its own negative fixed-point speed.
	 */
	public void	WaterDropGenerate()
	{
		waterDropIncrease++;
		waterDropIncrease = 0;
		int rand = ClbUtil.Rand(100);
		if ( rand < 40 )
		{
			WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0 , Graph.lcd_w)), cons.FIX(ClbUtil.Rand_2(250 , 350)), LAYER_FAR
					, -cons.FIX(ClbUtil.Rand(2) + 1));
		}
		else if ( rand < 80 )
		{
			WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0 , Graph.lcd_w)), cons.FIX(ClbUtil.Rand_2(320 , 420)), LAYER_MIDDLE
					, -cons.FIX(ClbUtil.Rand(2) + 2));
		}
		else
		{
			WaterDropCreate(cons.FIX(ClbUtil.Rand_2(0 , Graph.lcd_w)), cons.FIX(460), LAYER_NEAR
					, -cons.FIX(ClbUtil.Rand(3) + 2));
		}
	}

	/**
	 * The new drop is created first, so it is also updated in the same call.
	 */
	public void WaterDropControl()
	{
		this.WaterDropGenerate();
		
		for ( int a=0; a<waterDropCount ; a++ )
		{
			// An Update result above 0 means the drop is finished and its slot is freed.
			if ( waterDrop[a].Update() > 0 )
			{
				WaterDropDelete(a);
				// Re-checks this slot, because WaterDropDelete has just moved the last live drop
				// into it.
				a--;
			}
		}
	}
	
	// 마지막 물방울을 지운 자리로 옮긴다
	public void WaterDropDelete(int index)
	{
		// Deleting the last index copies that drop onto itself, and only the count drops; for any
		// other index, the order of the drops changes.
		int		ARR_LAST = --waterDropCount;
		
		waterDrop[index].Copy(waterDrop[ARR_LAST]);
	}
	

};
