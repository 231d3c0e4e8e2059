/*
 * Runs the battle strip of a go-stop game: it holds the hero or woman fighter, the enemy and an
 * assist character, runs a scene state machine (run, finish, end), passes attack commands and
 * gauge gains to the fighters, and animates short-lived pop-up effect entries for each side. Init
 * must run before each battle; the Set* methods then configure the fighters. Each frame, Update
 * advances the ticks, the state timeline and the fighters, and Paint and Paint_ScenePost draw the
 * strip and the finish banner. SetGameResult moves the scene to END. Once that timeline runs out,
 * Update re-initialises the shared instance for another round if both sides still have money.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;

public class GameNpcControl_Det {
    public static final byte SCENE_TYPE_ENEMY = 0;
    public static final byte SCENE_TYPE_WOMAN = 1;
    private byte sceneType;	// 0:적과 1:여자에서 전투
    /**
     * Scene state and its parameter are stored packed, so they must be read and written only
     * through GetSceneState/SetSceneState and the matching param accessors.
     */
    private byte sceneState;
    private int sceneStateParam;
    public static final byte SCENE_STATE_RUN = 0;
    public static final byte SCENE_STATE_FINISH = 2;
    public static final byte SCENE_STATE_END = 3;
    /**
     * Frames since the last ChangeSceneState, which resets it to 0; Update increments it first, so
     * the first updated frame sees 1.
     */
    public int tick;
    /**
     * Display countdowns for the speech strings; Paint_Speech draws only while one is positive,
     * and the cnt fields count how many strings were pushed.
     */
    public int heroStr_tick,heroStr_cnt;
    public int enemyStr_tick,enemyStr_cnt;
    /**
     * finishAttackStep is 0 when idle, 1 during the 60-tick finish animation (set by
     * SetFinishStart) and 2 afterwards; finishAttackTick counts frames within the step.
     */
    public int finishAttackStep,finishAttackTick;
    public int finishBeforeState;
    /**
     * Which fighter started the finish: 0 hero, 2 woman, anything else enemy. The END timeline
     * uses it to pick voices and the slide-out direction.
     */
    public int finishAttackChar;
    public int eff_offset_y;
    private int battleGainCoin;
    /**
     * Screen-flash countdowns, decremented once per Update and painted as a tinted overlay with
     * alpha tick*20.
     */
    public int attackHeroAniTick,attackEnemyAniTick;
	public int sceneGosCnt;
	/**
	 * One pop-up effect entry: kind picks the effect frame (0..17), value is the number shown for
	 * kind 17, and tick is its age in frames.
	 */
	public class SceneGosRect{
		public int kind,value,param;
		public int tick;
		public void Init(){
			kind = 0;
			value = 0;
			param = 0;
			tick = 0; 
		}
		public void Set(int _kind,int _value,int _param){
			kind = _kind;
			value = _value;
			param = _param;
			tick = 0;
		}
		public void Copy(SceneGosRect o){
			kind = o.kind;
			tick = o.tick;
			value = o.value;
			param = o.param;
		}
	}
	/**
	 * Two fixed pools of SCENE_GOS_MAX entries, one per side; only the first Cnt entries of each
	 * are live.
	 */
	public int sceneEnemyGosCnt;
	public SceneGosRect sceneGos[];
	public SceneGosRect sceneEnemyGos[];
	public static final byte SCENE_GOS_MAX = 10;

	
	/**
	 * Every accessor here goes through the PackValueCipher pair with Applet.testValue, so reading
	 * the raw fields directly yields the packed form rather than the value.
	 */
	public byte GetSceneType(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue,sceneType); }
	public void SetSceneType(byte v){ sceneType = ClbUtil.PackValueCipher(Applet.testValue,v); }
	public byte GetSceneState(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue,sceneState); }
	public void SetSceneState(byte v){ sceneState = ClbUtil.PackValueCipher(Applet.testValue,v); }
	public int GetSceneStateParam(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue,sceneStateParam); }
	public void SetSceneStateParam(int v){ sceneStateParam = ClbUtil.PackValueCipher(Applet.testValue,v); }
	public int GetBattleGainCoin(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue,battleGainCoin); }
	public void SetBattleGainCoin(int v){ battleGainCoin = ClbUtil.PackValueCipher(Applet.testValue,v); }
	/**
	 * Adds by unpacking, summing and repacking, because the packed field cannot be incremented
	 * directly.
	 */
	public void AddBattleGainCoin(int v){ int v1 = GetBattleGainCoin(); v1+=v; SetBattleGainCoin(v1);}
	//화면에 보이는 정보
	public static final int SCENE_HEIGHT = 150;
	/**
	 * The fighters' center height, 70 pixels above window_y; the effect pop-ups start here.
	 */
	public static final int SCENE_CHAR_CENTER_HEIGHT = SCENE_HEIGHT-80;
	public static final int SCENE_EFF_TXT_Y = 80;
	
	public GameNpc_Hero_Det hero = new GameNpc_Hero_Det();
	public GameNpc_Enemy_Det enemy = new GameNpc_Enemy_Det();
	public GameNpc_Woman_Det woman = new GameNpc_Woman_Det();
	public GameNpc_Assist_Det assist = new GameNpc_Assist_Det();

	public int window_y;

	public String heroString = "";
	public String enemyString = "";
	public byte speechState;
	public int speechStep;
	public int speechState_tick;
	public static final byte SPEECH_STATE_NONE = 0;
	public static final byte SPEECH_STATE_READGY = 1;
	public static final byte SPEECH_STATE_END_ENEMY_AWAY = 2;
	public static final byte SPEECH_STATE_END_ENEMY_STRICT = 3;
	public static final byte SPEECH_STATE_END_ENEMY_VICTORY = 4;

	/**
	 * Empties every fighter's pending attack queue; Init does not do this.
	 */
	public void InitOnlyOnce(){
		hero.SetAttackArrCnt(0);
		woman.SetAttackArrCnt(0);
		enemy.SetAttackArrCnt(0);
		assist.SetAttackArrCnt(0);
	}
	/**
	 * ChangeSceneState resets tick to 0, and the speech state starts as READGY only when voice
	 * sound is enabled. The effect arrays are allocated only on the first call and then reused;
	 * resetting the counts to 0 hides old entries.
	 */
	public void Init(byte _type,int _worldY){
		SetSceneType(_type);
		ChangeSceneState(SCENE_STATE_RUN,0);
		if(Sound.checkVoiceSnd())	ChangeSpeechState(SPEECH_STATE_READGY);
		else					ChangeSpeechState(SPEECH_STATE_NONE);
		this.window_y = _worldY;
		eff_offset_y = 0;
		attackHeroAniTick = attackEnemyAniTick = 0;
		finishAttackStep = 0;
		finishAttackTick = 0;
		finishBeforeState = 0;
		SetBattleGainCoin(0);
		sceneGosCnt = 0;
		if(sceneGos==null){
			sceneGos = new SceneGosRect[SCENE_GOS_MAX];
			for(int i=0;i<SCENE_GOS_MAX;i++) sceneGos[i] = new SceneGosRect();
		}
		sceneEnemyGosCnt = 0;
		if(sceneEnemyGos==null){
			sceneEnemyGos = new SceneGosRect[SCENE_GOS_MAX];
			for(int i=0;i<SCENE_GOS_MAX;i++) sceneEnemyGos[i] = new SceneGosRect();
		}
	}
	public void Free(){
		hero.FreeResource();
		enemy.FreeResource();
		woman.FreeResource();
		assist.FreeResource();
	}
	/**
	 * The first argument to each fighter's Init is its type code: 0 hero, 1 enemy, 2 woman, 3
	 * assist. These match the codes used for finishAttackChar.
	 */
	public void SetHero(int char_index,int _level){
		hero.Init(0, char_index, _level, 0);
	}
	public void SetEnemy(int char_index,int _level){
		enemy.Init(1, char_index, _level, 2);
	}
	public void SetWoman(int char_index,int _level){
		woman.Init(2, char_index, _level, 0);
	}
	public void SetAssist(int _fig_index,int _level){
		assist.Init(3, _fig_index, _level, 0);
	}
	/**
	 * Saves the fighter's current state, switches it to state 8 (which the Check methods count as
	 * attacking and Paint darkens the strip for), plays voice 44, then enters FINISH so Update
	 * runs the 60-tick finish timeline.
	 */
	public void SetFinishStart(int _npcType){
		finishAttackStep = 1;
		finishAttackTick = 0;
		finishAttackChar = _npcType;
		if(_npcType==0) {
			finishBeforeState = hero.state;
			hero.ChangeState(8, 0, 0);
			Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 44, 0, 0, 0, 0);
		}
		else if(_npcType==2) {
			finishBeforeState = woman.state;
			woman.ChangeState(8, 0, 0);
			Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 44, 0, 0, 0, 0);
		}
		else {
			finishBeforeState = enemy.state;
			enemy.ChangeState(8, 0, 0);
			Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 44, 0, 0, 0, 0);
		}
		ChangeSceneState(SCENE_STATE_FINISH,0);
	}
	
	/**
	 * On END the parameter doubles as the speech state. For example, SetGameResult(1) leaves the
	 * scene param at 1 and the speech state at 1.
	 */
	public void ChangeSceneState(int _state,int _param){
		SetSceneState((byte)_state);
		SetSceneStateParam(_param);
		tick = 0;
		if(_state==SCENE_STATE_END)	ChangeSpeechState(_param);
	}
	public void ChangeSpeechState(int _state){
		speechState = (byte) _state;
		speechState_tick = 0;
		speechStep = 0;
		enemyStr_tick = 0;
		heroStr_tick = 0;
	}
	/**
	 * A display time of 10 or less is replaced with 50, so 0 gives 50 frames while 11 is kept.
	 */
	public void PushString_Hero(String _str,int _tick){
		heroString = _str;
		heroStr_tick = _tick;
		if(heroStr_tick<=10) heroStr_tick = 50;
		heroStr_cnt ++;
	}
	public void PushString_Enemy(String _str,int _tick){
		enemyString = _str;
		enemyStr_tick = _tick;
		if(enemyStr_tick<=10) enemyStr_tick = 50;
		enemyStr_cnt ++;
	}

	/**
	 * A positive result puts the player side and assist in state 3 and the enemy in 4; a negative
	 * one reverses this and sets enemy.state_step to 1. A result of 0 changes no fighter but still
	 * ends the scene with param 0.
	 */
	public void SetGameResult(int result){
		if (result > 0) {	// hero Victory!
			if (GetSceneType() == SCENE_TYPE_ENEMY) {
				hero.ChangeState(3, 0, 0);
				enemy.ChangeState(4, 0, 0);
				assist.ChangeState(3, 0, 0);
			} else {
				woman.ChangeState(3, 0, 0);
				enemy.ChangeState(4, 0, 0);
				assist.ChangeState(3, 0, 0);
			}
		} else if (result < 0) {	// enemy victory
			if (GetSceneType() == SCENE_TYPE_ENEMY) {
				hero.ChangeState(4, 0, 0);
				enemy.ChangeState(3, 0, 0);
				assist.ChangeState(4, 0, 0);
				enemy.state_step = 1;
			} else {
				woman.ChangeState(4, 0, 0);
				enemy.ChangeState(3, 0, 0);
				assist.ChangeState(4, 0, 0);
				enemy.state_step = 1;
			}
		}
		ChangeSceneState(SCENE_STATE_END, result);
	}
	/**
	 * Returns 1 only when the active side (hero or woman), the enemy and the assist are all in
	 * state 0.
	 */
	public int CheckNpcNormalAll(){
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			if (hero.state == 0 && enemy.state == 0
					&& assist.state == 0) return 1;
		}
		else{
			if (woman.state == 0 && enemy.state == 0 
					&& assist.state == 0) return 1;
		}
		return 0;
	}

	/**
	 * States 1 and 8 both count as attacking, for either side.
	 */
	public int CheckIsNpcAttack(){
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			if (hero.state == 1 || hero.state == 8
					|| enemy.state == 1 || enemy.state == 8
					|| assist.state==1 || assist.state==8){
				return 1;
			}
		}
		else{
			if (woman.state == 1 || woman.state == 8
					|| enemy.state == 1 || enemy.state == 8
					|| assist.state==1 || assist.state==8) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * The assist counts as the player's side in both scene types.
	 */
	public int CheckHeroAttack(){
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			if (hero.state == 1 || hero.state == 8) return 1;
		}
		else{
			if (woman.state == 1 || woman.state == 8) return 1;
		}
		if(assist.state == 1 || assist.state == 8) return 1;
		return 0;
	}

	/**
	 * Like CheckIsNpcAttack, but also returns 1 while any fighter still has queued attack
	 * commands.
	 */
	public int CheckIsNpcAttackAndPoint(){
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			if(hero.state==1 || hero.state==8
				|| enemy.state==1 || enemy.state==8
				|| assist.state==1 || assist.state==8
				|| hero.GetAttackArrCnt()>0 || enemy.GetAttackArrCnt()>0 || assist.GetAttackArrCnt()>0	) return 1;
		}
		else{
			if (woman.state == 1 || woman.state == 8
					|| enemy.state == 1 || enemy.state == 8
					|| assist.state == 1 || assist.state == 8
					|| woman.GetAttackArrCnt()>0 || enemy.GetAttackArrCnt() > 0 || assist.GetAttackArrCnt() > 0) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Clamps the gain to the room left. For example, with cur 90, max 100 and cnt 25, only 10 is
	 * added.
	 */
	public void AddHeroGage(int cnt){
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			int t = cnt;
			if (hero.GetCurGage()+t>hero.GetMaxGage())	t = hero.GetMaxGage()-hero.GetCurGage();
			hero.AddAddGage(t);
		}
		else if(GetSceneType()==SCENE_TYPE_WOMAN){
			int t = cnt;
			if (woman.GetCurGage()+t>woman.GetMaxGage())	t = woman.GetMaxGage()-woman.GetCurGage();
			woman.AddAddGage(t);
		}
	}

	public void AddEnemyGage(int cnt){
		// The enemy earns coins from the full cnt before the gauge clamp is applied below.
		enemy.MakeCoinByAttack(cnt);
		int t = cnt;
		if (enemy.GetCurGage() + t>enemy.GetMaxGage())	t = enemy.GetMaxGage()-enemy.GetCurGage();
		enemy.AddAddGage(t);
	}
	public void AddAttack(int _kind, int _param, int _player){
		// Player 0 is the hero side; every other value goes to the enemy.
		if (_player == 0 )		AddHeroAttack(_kind, _param);
		else												AddEnemyAttack(_kind, _param);
	}
	public void AddHeroAttack(int _kind, int _param){
		if(GetSceneType()==SCENE_TYPE_ENEMY)	hero.AddAttackCommand(_kind, _param);
		else if(GetSceneType()==SCENE_TYPE_WOMAN)	woman.AddAttackCommand(_kind, _param);
	}
	public void AddEnemyAttack(int _kind, int _param){
		enemy.AddAttackCommand(_kind, _param);
	}
	public void AddAssistAttack(int _kind,int _param){
		assist.AddAttackCommand(_kind, _param);
	}
	public int EnemyPosX(){ return enemy.GetPosX(); }
	/**
	 * FINISH step 1 returns early, so the fighters freeze while the banner plays: sound 3 fires at
	 * tick 10, and step 2 begins at tick 60. The END timeline plays a voice at tick 20, shows the
	 * coin message at 30, plays another voice at 80, slides fighters out from 121 to 150, and
	 * after 150 restarts when money remains.
	 */
	public int Update(){
		tick ++;
		UpdateSceneGos();
		switch (GetSceneState()) {
		case SCENE_STATE_FINISH:
			if(finishAttackStep>0){
				finishAttackTick++;
				if(finishAttackStep==1){
					if(finishAttackTick==10) PlaySound(3);
					else if(finishAttackTick>=60){ finishAttackStep=2; finishAttackTick=0;}
					return 0;
				}
			}
			break;
		case SCENE_STATE_END:
			// After tick 150 this returns every frame, skipping fighter updates, until a re-init
			// puts the scene back in RUN.
			if(tick>150){
				// 돈이 남았으면 다시 시작
				if (def_det.npcData.GetMoney() > 0 && def.defaultHeroData.GetMoney()>0){
					// playMode 1 rebuilds a woman scene; other modes rebuild a hero scene. The
					// woman and assist indices are passed one higher than the stored ones.
					if (Applet.playMode == 1) {
						Applet.npcControl_det.Init(SCENE_TYPE_WOMAN, 150);
						Applet.npcControl_det.SetWoman(def_det.curWomanIndex + 1, def.defaultHeroData.GetLevel());
						Applet.npcControl_det.SetEnemy(def_det.curNpcFigure, def_det.npcData.GetLevel());
						Applet.npcControl_det.SetAssist(Applet.themaManager.themaDet.GetCurWoman() + 1, def.defaultHeroData.GetLevel());
					} else {
						Applet.npcControl_det.Init(SCENE_TYPE_ENEMY, 150);
						Applet.npcControl_det.SetHero(def_det.defaultHeroIndex, def.defaultHeroData.GetLevel());
						Applet.npcControl_det.SetEnemy(def_det.curNpcFigure, def_det.npcData.GetLevel());
						Applet.npcControl_det.SetAssist(Applet.themaManager.themaDet.GetCurWoman() + 1, def.defaultHeroData.GetLevel());
					}
				}
				return 0;
			}
			else if(tick>120){
				if (def_det.npcData.GetMoney() > 0 && def.defaultHeroData.GetMoney()>0){
					// Each frame from tick 121 to 150 the finisher slides 20 pixels (hero or woman
					// left, enemy right) and the assist 15 pixels left, 600 and 450 pixels in
					// total.
					if(finishAttackChar==0) 	Applet.npcControl_det.hero.moveOffsetX -= 20;
					else if(finishAttackChar==2) Applet.npcControl_det.woman.moveOffsetX -= 20;
					else															Applet.npcControl_det.enemy.moveOffsetX += 20;
					Applet.npcControl_det.assist.moveOffsetX -= 15;
				}
			}
			else if(tick==30){
				// The gained-coin line appears only in visual mode 1 and only for a result of +1
				// or -1.
				if(GameMain.gameGostop.sceneVisual==1){
					if (GetSceneStateParam() == 1) {
						Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[14], GetBattleGainCoin());
					}
					else if (GetSceneStateParam() == -1) {
						if(GetBattleGainCoin()>=0)	Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], GetBattleGainCoin());
						else							Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[15], GetBattleGainCoin());
					}

					if (GetSceneStateParam() == 1 || GetSceneStateParam() == -1)
						Applet.AddLineString(Applet.tempString, Graph.lcd_cw, 110);
				}
			}
			else if(tick==20){
				// The tick-20 voice style depends on the finisher: an enemy finisher uses style 2
				// in an enemy scene and 1 in a woman scene, and any other finisher uses style 0.
				if (finishAttackChar == 1) {
					if (GetSceneType() == SCENE_TYPE_ENEMY)
						Applet.npcControl_det.PlayVoiceSound(2, 33, 0, 0, 0, 0);
					else
						Applet.npcControl_det.PlayVoiceSound(1, 33, 0, 0, 0, 0);
				} else {
					Applet.npcControl_det.PlayVoiceSound(0, 33, 0, 0, 0, 0);
				}
			}
			else if(tick==80){
				// At tick 80, voice 32 plays in a style picked by the finisher code; codes outside
				// 0..3 play nothing.
				switch(finishAttackChar){
				case	0:
						Applet.npcControl_det.PlayVoiceSound(2, 32, 0, 0, 0, 0);
						break;
				case	1:
						Applet.npcControl_det.PlayVoiceSound(0, 32, 0, 0, 0, 0);
						break;
				case	2:
				case	3:
						Applet.npcControl_det.PlayVoiceSound(1, 32, 0, 0, 0, 0);
						break;
				}
			}
			break;
		}
		// Only one of hero and woman is updated, chosen by scene type; the other stays idle.
		if(GetSceneType()==SCENE_TYPE_ENEMY) hero.Update();
		else	woman.Update();
		enemy.Update();
		assist.Update();

		if(attackHeroAniTick>0)	attackHeroAniTick--;
		if(attackEnemyAniTick>0)	attackEnemyAniTick--;
		
		Update_Speech();
		return 0;
	}
	public void PlaySound(int id){
		// 비주얼모드가 높을때 사운드
		// 사운드 설정이 되어 있을때 사운드
		if(GameMain.gameGostop.sceneVisual==0 || GameMain.gameGostop.sceneSound==0) return;
		Sound.SetEf(id);
	}
	public void PlayVoiceSound(int _voice_style, int _soundId,int _dataType,long _data,int _color,int _char_type){
		// 비주얼모드가 높을때 사운드
		// 사운드 설정이 되어 있을때 사운드
		if(GameMain.gameGostop.sceneVisual==0 || GameMain.gameGostop.sceneSound==0) return;
		GameMain.SetVoiceSound(_voice_style,_soundId,_dataType,_data,_color,_char_type);
	}
	public void PlayVibration(int _strength,int _time){
		if (GameMain.gameGostop.sceneVisual == 0 || GameMain.gameGostop.sceneSound == 0) return;
		ClbSound.VibrationSet(_strength, _time);
	}
	public void Update_Speech(){
	}

	/**
	 * Player entries expire once their age passes 60 and enemy entries once it passes 50, matching
	 * the paint fade windows. On expiry the count drops and i is stepped back so the same slot is
	 * examined again.
	 */
	public void UpdateSceneGos(){
		int i;
		if(sceneGosCnt>0){
			for(i=0;i<sceneGosCnt;i++){
				sceneGos[i].tick++;
				if (sceneGos[i].tick>60){
					sceneGosCnt--;
					for(int j=i+1;j<=sceneGosCnt;j++) sceneGos[i].Copy(sceneGos[j]);
					i--;
				}
			}
		}
		if(sceneEnemyGosCnt>0){
			for(i=0;i<sceneEnemyGosCnt;i++){
				sceneEnemyGos[i].tick++;
				if (sceneEnemyGos[i].tick>50){
					sceneEnemyGosCnt--;
					for(int j=i+1;j<=sceneEnemyGosCnt;j++) sceneEnemyGos[i].Copy(sceneEnemyGos[j]);
					i--;
				}
			}
		}
	}
	/**
	 * Silently drops the entry when the pool is full or the kind is outside 0..17.
	 */
	public void AddSceneGos(int _gosKind,int _cnt,int _param){
		if(sceneGosCnt>=SCENE_GOS_MAX) return;
		if(_gosKind<0 || _gosKind >= 18) return;
		sceneGos[sceneGosCnt++].Set(_gosKind,_cnt,_param);
	}
	public void AddSceneEenmyGos(int _gosKind,int _cnt,int _param){
		if(sceneEnemyGosCnt>=SCENE_GOS_MAX) return;
		if(_gosKind<0 || _gosKind >= 18) return;
		sceneEnemyGos[sceneEnemyGosCnt++].Set(_gosKind,_cnt,_param);
	}
	public void Paint(){
		int i;
        // Restricts drawing to the scene band around window_y; the ResetClip calls in both scene
        // branches release it.
        Graph.SetClip(0,window_y-1,Graph.lcd_w,SCENE_HEIGHT,0,2);
		//scene eff
		if(sceneGosCnt>0){
			int thickness = 0;
			int cy,dy;
			for(i=0;i<sceneGosCnt;i++){
				if(sceneGos[i].kind<0 || sceneGos[i].kind>=18) continue;
				thickness = 3;
				cy = window_y-SCENE_CHAR_CENTER_HEIGHT;
				// For the first 40 ticks a flame line is drawn at center height. Its thickness
				// ramps up and down, for example tick 2 gives 1, tick 20 gives 3 and tick 37 gives
				// 1.
				if (sceneGos[i].tick < 40) {
					if(sceneGos[i].tick/2<3) thickness=sceneGos[i].tick/2;
					else if((40-sceneGos[i].tick)/2<3) thickness = (40-sceneGos[i].tick)/2;
					// Tiles the line across the screen every 260 pixels.
					for(dy=0;dy<Graph.lcd_w;dy+=13*20){
						// (tick%4)>>1 toggles every two ticks, switching the draw flag between 0
						// and 2 to animate the flame.
						if ((sceneGos[i].tick%4)>>1==0)
							Graph.DrawImage(Applet.imgFlameHorzLine,dy,	cy,0,thickness,  0, 0, 1, 0, null);
						else
							Graph.DrawImage(Applet.imgFlameHorzLine,dy,	cy,0,thickness,  0, 0, 1, 2, null);
					}
				}
				else {
					// After tick 40 the pop-up rises 2 pixels per tick, so at tick 50 it is 20
					// pixels above center.
					cy = cy - (sceneGos[i].tick - 40) * 2;
				}
				if (sceneGos[i].tick>5) {
					Applet.gPixelOp_2.kind = 0;
					int scale_w = 100, scale_h = 100;
					// Ticks 6 to 9 pop the image in wide and flat. At tick 6 it is 140% wide and
					// 40% high, with a white op of 240.
					if(sceneGos[i].tick>5 && sceneGos[i].tick<10){
						scale_w = 100+(10-sceneGos[i].tick)*10;
						scale_h = 100-(10-sceneGos[i].tick)*15;
						PixelOp.set(Applet.gPixelOp_2,4,(10-sceneGos[i].tick)*60,0xffffffff);
					}
					else {
						// From tick 56 it fades out: at tick 58 the alpha is (60-58)*50 = 100.
						if (sceneGos[i].tick > 55) {
							PixelOp.set(Applet.gPixelOp_2,1, (60-sceneGos[i].tick)*50,0xff000000);
						}
					}
					// Kinds 0..16 are a single frame; kind 17 is drawn as a label plus a digit
					// frame value-1, so its value is expected to be at least 1.
					if (sceneGos[i].kind < 17)
						Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_cw,cy, 0, sceneGos[i].kind, 0, scale_w, scale_h, 1, 1, 0, 0, Applet.gPixelOp_2);
					else {
						if (sceneGos[i].kind == 17) {
							Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_cw-10,cy, 0, sceneGos[i].kind, 0, scale_w, scale_h, 0, 1, 0, 0, Applet.gPixelOp_2);
							Graph.DrawImageScale(Applet.imgJocboNum, Graph.lcd_cw+10,cy, sceneGos[i].value-1, 0, 0, scale_w, scale_h, 2, 1, 0, 0, Applet.gPixelOp_2);
						}
					}
				}
			}

		}
		//enemy scene eff
		if(sceneEnemyGosCnt>0) {
			int cy;
			for(i=0;i<sceneEnemyGosCnt;i++){
				if(sceneEnemyGos[i].kind<0 || sceneEnemyGos[i].kind>=18) continue;
				cy = window_y-SCENE_CHAR_CENTER_HEIGHT;
				// Enemy pop-ups sit near the right edge and rise 1 pixel per tick after tick 20.
				if (sceneEnemyGos[i].tick > 20) {
					cy = cy - (sceneEnemyGos[i].tick-20)*1;
				}
				Applet.gPixelOp_2.kind = 0;
				int scale_w = 100, scale_h = 100;
				// The first 5 ticks pop in. At tick 0 the image is 250% wide and 25% high, with a
				// white op of 300; after tick 45 it fades out the same way as the player side.
				if(sceneEnemyGos[i].tick<5){
					scale_w = 100+(5-sceneEnemyGos[i].tick)*30;
					scale_h = 100-(5-sceneEnemyGos[i].tick)*15;
					PixelOp.set(Applet.gPixelOp_2,4,(5-sceneEnemyGos[i].tick)*60,0xffffffff);
				}
				else {
					if (sceneEnemyGos[i].tick > 45) {
						PixelOp.set(Applet.gPixelOp_2,1, (50-sceneEnemyGos[i].tick)*50,0xff000000);
					}
				}
				if (sceneEnemyGos[i].kind < 17)
					Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_w-80,cy, 0, sceneEnemyGos[i].kind, 0, scale_w, scale_h, 1, 1, 0, 0, Applet.gPixelOp_2);
				else {
					if (sceneEnemyGos[i].kind == 17) {
						Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_w-90,cy, 0, sceneEnemyGos[i].kind, 0, scale_w, scale_h, 0, 1, 0, 0, Applet.gPixelOp_2);
						Graph.DrawImageScale(Applet.imgJocboNum, Graph.lcd_w-70,cy, sceneEnemyGos[i].value-1, 0, 0, scale_w, scale_h, 2, 1, 0, 0, Applet.gPixelOp_2);
					}
				}
			}
		}
		// The hero flash takes precedence, so the enemy flash is drawn only when the hero's has
		// run out.
		if (attackHeroAniTick>0) {
			PixelOp.set(Applet.gPixelOp,1,attackHeroAniTick*20,0xffff0000);
			Graph.FillRect_Ex(0,window_y,Graph.lcd_w,SCENE_HEIGHT,0,2,0,Applet.gPixelOp);
		}
		else if (attackEnemyAniTick>0) {
			PixelOp.set(Applet.gPixelOp,1,attackEnemyAniTick*20,0xffff00ba);
			Graph.FillRect_Ex(0,window_y,Graph.lcd_w,SCENE_HEIGHT,0,2,0,Applet.gPixelOp);
		}
		if(GetSceneType()==SCENE_TYPE_ENEMY){
			// In state 8 a dark overlay fades in at alpha tick*40 for the first 5 ticks (tick 3
			// gives 120), then holds at 240 under the fire-pillar animation.
			if(hero.state == 8){
				int alpha = 240;
				if(hero.tick<5) alpha = hero.tick*40;
				PixelOp.set(Applet.gPixelOp,1,alpha,0xff000000);
				Graph.FillRect_Ex(0,window_y,Graph.lcd_w,450,0,2,0,Applet.gPixelOp);
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniFirePillar, hero.tick, Graph.lcd_cw, window_y+2, 0, 100, 100, 0, 0, 0, 0, -16777216L);
			}
			// Later paints appear on top, so an attacking enemy is drawn over the hero; otherwise
			// the hero is drawn last. The woman branch also treats enemy state 8 this way.
			if(enemy.state==1) {
				assist.Paint(window_y+5,1);
				hero.Paint(window_y+5,1);
				enemy.Paint(window_y+5,1);
			}
			else {
				assist.Paint(window_y+5,1);
				enemy.Paint(window_y+5,1);
				hero.Paint(window_y+5,1);
			}
			Graph.DrawImage(Applet.imgStrengthGage,Graph.lcd_cw,window_y-SCENE_HEIGHT+8,0,3,0,1,1,0,null);
			Graph.ResetClip();
		}else{
			if(woman.state == 8){
				int alpha = 240;
				if(woman.tick<5) alpha = woman.tick*40;
				PixelOp.set(Applet.gPixelOp,1,alpha,0xff000000);
				Graph.FillRect_Ex(0,window_y,Graph.lcd_w,450,0,2,0,Applet.gPixelOp);
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniFirePillar, woman.tick, Graph.lcd_cw, window_y+2, 0, 100, 100, 0, 0, 0, 0, -16777216L);
			}

			if(enemy.state==1 || enemy.state==8) {
				assist.Paint(window_y+5,1);
				woman.Paint(window_y+5,1);
				enemy.Paint(window_y+5,1);
			}
			else {
				assist.Paint(window_y+5,1);
				enemy.Paint(window_y+5,1);
				woman.Paint(window_y+5,1);
			}
			Graph.DrawImage(Applet.imgStrengthGage,Graph.lcd_cw,window_y-SCENE_HEIGHT+8,0,3,0,1,1,0,null);
			Graph.ResetClip();
		}

		//speech
		 Paint_Speech();

		if(GameMain.gameGostop!=null) {
			// Draws the scene sound button, with the current sceneSound value selecting the frame.
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnSceneSnd, Graph.lcd_w - 50, 148, 0, GameMain.gameGostop.sceneSound, 0, 1, 2, 0, null, 21, 0, 0, 0);
		}
	}
	/**
	 * Draws the finish banner over FINISH step 1 in phases. Ticks 1 to 9 pop in (tick 5 gives 160%
	 * wide, 60% high). Ticks 21 to 39 glow, peaking at 200 at tick 30 (tick 25 gives 125). Ticks
	 * 51 to 55 grow to 150%. Ticks 56 to 59 shrink and fade (tick 57 gives 110%).
	 */
	public void Paint_ScenePost(){
		if(GetSceneState() == SCENE_STATE_FINISH){
			if(finishAttackStep==1){
				if(finishAttackTick>0){
					Applet.gPixelOp.kind = 0;
					Applet.gPixelOp_2.kind = 0;
					int scale_w1 = 100, scale_h1 = 100;
					if (finishAttackTick>=0 && finishAttackTick<10) {
                        PixelOp.set(Applet.gPixelOp, 4,(10-finishAttackTick)*25, 0xffffffff);
                        PixelOp.set(Applet.gPixelOp_2, 1,finishAttackTick*25, 0xff000000);
					scale_h1 = 100-(10-finishAttackTick)*8;
					scale_w1 = 100+(10-finishAttackTick)*12;
					} else if (finishAttackTick>20 && finishAttackTick < 40) {
                        PixelOp.set(Applet.gPixelOp, 4,200-cons.ABS(30-finishAttackTick) * 15, 0xffffffff);
					} else if (finishAttackTick > 50 && finishAttackTick <= 55) {
                        PixelOp.set(Applet.gPixelOp, 4,(finishAttackTick - 50) * 10, 0xffffffff);
						scale_h1 =100+(finishAttackTick - 50)*10;
						scale_w1 =100+(finishAttackTick - 50)*10;
					} else if (finishAttackTick > 55 && finishAttackTick < 60) {
						scale_h1 =100+(55-finishAttackTick)*20+50;
						scale_w1 =100+(55-finishAttackTick)*20+50;

                        PixelOp.set(Applet.gPixelOp, 1,Graph.ALPHA_MAX-(finishAttackTick - 55) * 50, 0xff000000);
                        PixelOp.set(Applet.gPixelOp_2, 1,Graph.ALPHA_MAX-(finishAttackTick - 55) * 50, 0xff000000);
					}
					KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, finishAttackTick, Graph.lcd_cw, window_y-80, 0, 100, 100, 0, 0, 0, 0, -16777216L);
					Graph.DrawImageScale(Applet.imgJocboFinish,Graph.lcd_cw, window_y-80,0,0,0,scale_w1,scale_h1,	1,1, 0, 0,Applet.gPixelOp);
					//star
					if(finishAttackTick >10 && finishAttackTick <30) {
						Applet.gPixelOp.kind = 0;
						if (finishAttackTick < 14) {
                            PixelOp.set(Applet.gPixelOp, 1, (finishAttackTick - 10) * 70, 0xff000000);
						} else if (finishAttackTick > 25) {
                            PixelOp.set(Applet.gPixelOp, 1, (30 - finishAttackTick) * 50, 0xff000000);
						}
						Graph.DrawImageScale(Applet.imgTxtStars,Graph.lcd_cw, window_y-80, 0, 0, 0, 70+(finishAttackTick-10)*2, 70+(finishAttackTick-10)*2,1,1, 0, 0, Applet.gPixelOp);
					}
				}
			}
		}
	}
	public void Paint_Speech(){
		// The enemy string takes priority over the hero string, and an empty chosen string stops
		// the method without drawing. In a woman scene the enemy string is placed using the
		// woman's position and facing.
		if(enemyStr_tick>0 || heroStr_tick>0){
			int charPosX;
			int dir;
			String str;
			if(enemyStr_tick>0){
				if(enemyString==null || enemyString.length()<1) return;
				str = enemyString;
				if(GetSceneType()==SCENE_TYPE_ENEMY){
					charPosX = enemy.charPosX;
					dir = enemy.dir;
				}
				else{
					charPosX = woman.charPosX;
					dir = woman.dir;
				}
			}
			else{
				if(heroString==null || heroString.length()<1) return;
				str = heroString;
				charPosX = hero.charPosX;
				dir = hero.dir;
			}
			Graph.SetClip(0,window_y,Graph.lcd_w,450,0,2);
			// balloon placement depends on the speaker's facing direction
			if(dir==0){
				int x = charPosX+220;
				Graph.DrawImage(Applet.imgSpeechBalloon,x,window_y-370,0,0,0,1,1,1,null);
				Applet.DrawOutlineString(x,window_y-380,1,1,-1L,0L,str,2);
			}
			else if(dir==2){
				int x = charPosX-220;
				Graph.DrawImage(Applet.imgSpeechBalloon,x,window_y-370,0,0,0,1,1,0,null);
				Applet.DrawOutlineString(x,window_y-380,1,1,-1L,0L,str,2);
			}
			else{
				int x = charPosX-300;
				Graph.DrawImage(Applet.imgSpeechBalloon,x,window_y-450,0,0,0,1,1,0,null);
				Applet.DrawOutlineString(x,window_y-400,1,1,-1L,0L,str,2);
			}
			Graph.ResetClip();
		}
	}
}
