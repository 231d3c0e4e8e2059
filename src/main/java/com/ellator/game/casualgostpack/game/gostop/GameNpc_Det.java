/*
 * Drives one fighting character in a duel scene. Subclasses supply drawing, resources and state
 * changes, while the shared code here keeps per-tick motion, a queue of pending attacks and the
 * gauge values. Each frame UpdateComm advances the counters, decays shake, offset and gap values,
 * and returns a timed motion to its saved state. It then runs the current character state; attack
 * states move the character toward its opponent and, on contact, send gauge, damage state, sound
 * and vibration through Applet.npcControl_det. Attacks enter a ten-slot queue through
 * AddAttackCommand and leave one at a time via PutAttack into AddAttack. Gauge, level, attack and
 * queue values are stored packed with ClbUtil cipher calls keyed by Applet.testValue, so they must
 * only be read and written through their accessors.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * The shared code calls the abstract ChangeState, ChangeSubState and ChangeFace hooks, so each
 * subclass's versions decide what ends up in state, stateSub and charFace.
 */
public abstract class GameNpc_Det {

	public abstract void Init(int _index, int dir, int isAlone, int _param);
	public abstract void LoadResource(int _param);
	public abstract void FreeResource();

	public abstract void Paint(int p_linkPosX, int p_linkPosY);
	public abstract void Update();

	/**
	 * Opponents call this with CHAR_STATE_DAMAGE and the damage amount as _param, and UpdateComm
	 * calls it to restore beforeMotion when a timed motion ends.
	 */
	public abstract void ChangeState(int _state, int _param, int _param2);
	public abstract void ChangeSubState(int _stateSub);
	public abstract void ChangeFace(int _face, int _param, int _param2);

	public abstract int GetPosX();

	// ------------------------------------

	public static final byte NPC_TYPE_HERO = 0;
	public static final byte NPC_TYPE_ENEMY = 1;
	public static final byte NPC_TYPE_WOMAN = 2;
	public static final byte NPC_TYPE_ASSIST = 3;

	/**
	 * Idle sub-states, kept in stateSub and only stepped while state is CHAR_STATE_NORMAL. Their
	 * values overlap the CHAR_STATE_* values but live in a separate field.
	 */
	public static final byte STATE_NORMAL_NONE = 0;
	public static final byte STATE_NORMAL_IDLE_X = 1;
	public static final byte STATE_NORMAL_IDLE_Y = 2;
	public static final byte STATE_NORMAL_FAST_X = 3;

	/**
	 * Main states dispatched by the switch in UpdateComm.
	 */
	public static final byte CHAR_STATE_NORMAL = 0;
	public static final byte CHAR_STATE_ATTACK = 1;
	public static final byte CHAR_STATE_DAMAGE = 2;
	public static final byte CHAR_STATE_VICTORY = 3;
	public static final byte CHAR_STATE_FAIL = 4;
	public static final byte CHAR_STATE_NOCKDOWN = 5;
	public static final byte CHAR_STATE_DAMAGE_OVER = 6;
	public static final byte CHAR_STATE_FEAR = 7;
	public static final byte CHAR_STATE_FINISH_ATK = 8;
	public static final byte CHAR_STATE_FINAL_ATK = 9;

	/**
	 * A face other than normal reverts through ChangeFace(CHAR_FACE_NORMAL) when charFaceTick
	 * counts down to zero in UpdateComm.
	 */
	public static final byte CHAR_FACE_NORMAL = 0;
	public static final byte CHAR_FACE_GOOD = 1;
	public static final byte CHAR_FACE_BAD = 2;

	// ----------------- attribute ---------------------------

	public int charIndex;
	/**
	 * Home x position, set by InitComm from dir. Hit tests add moveOffsetX to it to get the
	 * current position.
	 */
	public int charPosX;
	public byte npcType;
	/**
	 * Side of the screen: 0 is left of centre and moves right to attack, 2 is right of centre and
	 * moves left, 1 is centred.
	 */
	public int dir;

	/**
	 * These are cipher-packed values, so the raw field contents are not usable numbers; use the
	 * Get/Set/Add methods below.
	 */
	private int curGage;
	private int maxGage;
	private int addGage;
	private int attackKind;
	private int attackParam;
	private int level;

	// ----------------- commonData ---------------------------

	public int tick;
	
	/**
	 * Set to -1 by UpdateComm just before a timed motion restores beforeMotion.
	 */
	public int state;
	/**
	 * These counters all go up by one per UpdateComm call. state_tick is reset to 0 whenever a
	 * state advances its state_step.
	 */
	public int stateTotalTick;
	public int state_tick;
	public int state_step;
	public int stateSub_tick;
	public int stateSub_step;
	public byte stateSub;
	/**
	 * Displacement from charPosX and the base line. Several states ease it toward zero by a fixed
	 * fraction per tick.
	 */
	public int moveOffsetX;
	public int moveOffsetY;
	/**
	 * Idle sway offsets, stepped by the sub-state logic in UpdateComm.
	 */
	public int moveIdleX;
	public int moveIdleY;
	/**
	 * Shake amplitude that flips sign and shrinks each tick until it reaches zero.
	 */
	public int moveShakeX;
	public int moveShakeY;
	/**
	 * Extra gap built up by AddMoveOffsetX during finishing attacks and damage. It decays by a
	 * quarter each tick.
	 */
	public int moveAttackGapX;
	public int charFace;
	public int charFaceTick;
	/**
	 * Rotating counters. Each use takes the count modulo a per-role number of variants to pick the
	 * next voice clip.
	 */
	public int voc_stageEnterCnt;
	public int voc_powerChargyCnt;
	public int voc_attackCnt;
	public int voc_maxAttackCnt;
	public int voc_powerAttackCnt;
	public int voc_damageCnt;
	public int voc_finishMaxAttackCnt;
	public int voc_victoryCnt;
	public int state_param;
	public int state_param2;
	/**
	 * Pass counter for CHAR_STATE_FINISH_ATK; it goes up by one after each completed
	 * hit-and-back-off cycle.
	 */
	public int state_value;
	/**
	 * Countdown for a temporary motion or state. When it reaches zero, UpdateComm calls
	 * ChangeState(beforeMotion).
	 */
	public int motionTime_tick;
	public int beforeMotion;
	/**
	 * Sound channel recorded by the AtSound variants. InitComm and ChangeStateComm reset it to -1.
	 */
	public int checkSoundCh;

	// ------------------------------------

	public int damageType;
	public int damagePosX;
	public int damagePosY;
	/**
	 * Set to 10 whenever AddCurGage runs.
	 */
	public int aniGage;

	// ----------------- attack arrdata ---------------------------

	public static final byte ATTACK_ARR_MAX = 10;
	private int[] attackArrKind = new int[ATTACK_ARR_MAX];
	private int attackArrCnt;
	private int[] attackArrParam = new int[ATTACK_ARR_MAX];

	// ----------------- exception data ---------------------------

	public int storeMotion; 
	public int storeFace; 
	public int storeFlip; 

	// ----------------- common ---------------------------

	public void Initialize()
	{
		// Clears only the voice counters. InitComm leaves them alone, so the clip rotation carries
		// on across InitComm calls unless this is also called.
		voc_stageEnterCnt = 0;
		voc_powerChargyCnt = 0;
		voc_attackCnt = 0;
		voc_maxAttackCnt = 0;
		voc_powerAttackCnt = 0;
		voc_damageCnt = 0;
		voc_finishMaxAttackCnt = 0;
		voc_victoryCnt = 0;
	}

	public void InitComm()
	{
		tick = 0;
		
		moveOffsetX = moveOffsetY = moveShakeX = moveShakeY = 0;
		moveIdleX = moveIdleY = 0;
		
		// Home is 150 left of Graph.lcd_cw for dir 0, 150 right of it for dir 2, and exactly on it
		// for dir 1.
		if(dir==0) {
			charPosX = Graph.lcd_cw - 150;
		}
		else if(dir==2) {
			charPosX = Graph.lcd_cw + 150;
		}
		else if(dir==1) {
			charPosX = Graph.lcd_cw;	
		}
		
		// STATE_NORMAL_NONE has the same value 0 as CHAR_STATE_NORMAL. If the state ends up
		// normal, the entry offset set next eases in there by 3/4 per tick, for example -350,
		// -262, -196, -147.
		ChangeState(STATE_NORMAL_NONE, 0, 0);

		// start off-screen so the character slides in on entry
		if(dir==0) {
			moveOffsetX = -350;
		}
		else if(dir==2) {
			moveOffsetX = 350;
		}
		
		// Cleared after ChangeState, so no timed motion survives initialisation.
		motionTime_tick = 0;
		checkSoundCh = -1;
		
		charFace = CHAR_FACE_NORMAL;
		charFaceTick = 0;
	}

	/**
	 * Shared reset for a state change. Clearing tick means the idle check in the normal state
	 * (tick%20==19) first fires on the 19th update afterwards. Clearing motionTime_tick means any
	 * timer has to be set after the state change.
	 */
	public void ChangeStateComm(int _state, int _param, int _param2)
	{
		if(_state==STATE_NORMAL_NONE) {
			moveOffsetY = 0;
			moveIdleY = moveIdleX = 0;

		}
		
		motionTime_tick = 0;
		checkSoundCh = -1;
		
		tick = 0;
	}

	public void ChangeSubStateComm(int _stateSub)
	{
		// Tests the stored stateSub field, not _stateSub, and for either idle sway picks step 1 or
		// 2 with even odds, so the sway starts toward the positive or the negative side.
		// STATE_NORMAL_FAST_X is not covered here and keeps whatever stateSub_step holds.
		if(stateSub==STATE_NORMAL_IDLE_X || stateSub==STATE_NORMAL_IDLE_Y) {
			if(ClbUtil.Rand(100)<50) {
				stateSub_step = 1;
			}
			else {
				stateSub_step = 2;
			}				
		}		
	}

	// ----------------- attack ---------------------------

	public void AddAttackCommand(int _kind, int _param)
	{
		// When the queue already holds ATTACK_ARR_MAX entries the command is dropped. Kinds
		// outside 0..19 are also dropped. The parameter is stored unclamped; AddAttack clamps it
		// later.
		int cnt;
		cnt = GetAttackArrCnt();
		if(cnt>=ATTACK_ARR_MAX)
			return;
		
		if(_kind>=0 && _kind<20) {
			SetAttackArrKind(cnt, _kind);
			SetAttackArrParam(cnt, _param);
			AddAttackArrCnt(1);
		}
	}
	
	/**
	 * Takes the oldest entry. For example, with three queued, entry 0 runs through AddAttack,
	 * entries 1 and 2 are copied down to slots 0 and 1, and the count drops to 2. An empty queue
	 * does nothing.
	 */
	public void PutAttack()
	{
		
		if(GetAttackArrCnt()<=0)
			return;
		
		// Entry 0 is read before the shift overwrites it.
		AddAttack(GetAttackArrKind(0), GetAttackArrParam(0));
		
		if(GetAttackArrCnt()>1) {
			ClbUtil.memcpy(attackArrKind,1, attackArrKind,0, GetAttackArrCnt()-1);
			ClbUtil.memcpy(attackArrParam,1, attackArrParam,0, GetAttackArrCnt()-1);	
		}
		
		AddAttackArrCnt(-1);
	}
	
	public void AddAttack(int _kind, int _param)
	{
		if(_kind>=0 && _kind<20) {
		
			// A negative param is replaced by 1 and one above 20 is capped at 20.
			if(_param<0)
				_param = 1;
			else if(_param>20)
				_param = 20;
			
			SetAttackKind(_kind);
			SetAttackParam(_param);

			// Kind 19 from any non-enemy role fills the enemy gauge to its maximum, with no scene
			// call and no state change.
			if(_kind==19 && npcType!=NPC_TYPE_ENEMY) {
				Applet.npcControl_det.enemy.SetCurGage(Applet.npcControl_det.enemy.GetMaxGage());
			}
			else {
				if(npcType!=NPC_TYPE_ENEMY) {
					// Own-side and enemy attacks go to separate scene calls on npcControl_det.
					// Both are passed the clamped parameter.
					Applet.npcControl_det.AddSceneGos(_kind, _param, 0);
				}
				else {
					Applet.npcControl_det.AddSceneEenmyGos(_kind, _param, 0);
				}				
				// The value passed is STATE_NORMAL_IDLE_X, which equals CHAR_STATE_ATTACK (1). The
				// parameter and kind ride along as ChangeState's two extra arguments.
				ChangeState(STATE_NORMAL_IDLE_X, _param, _kind);
			}
		}
		
	}

	/**
	 * Damage for the current attack kind and parameter. On the enemy side the base is level/10
	 * clamped to 1..10; level 35 gives 3, and the point is drawn by ClbUtil.Rand_2(3, 6). Kinds 17
	 * and 18 use the parameter directly.
	 */
	public int GetAttackPoint()
	{
		int attpoint;
		attpoint = 1;
		int kind = GetAttackKind();

		if(npcType==NPC_TYPE_ENEMY) {
			int param = GetAttackParam();
			int attbase = GetLevel()/10;
			if(attbase<1) attbase = 1;
			else if(attbase>10) attbase = 10;
			
			// On the enemy side a parameter outside 1..10 falls back to 1, so 15 becomes 1 here,
			// while the other side caps 15 to 10.
			if(param<1 || param>10) param = 1;
			if(kind==17 || kind==18) {
				attpoint = param;
			}
			else {
				attpoint = ClbUtil.Rand_2(attbase, 2*attbase);
			}
		}
		else {
			switch(kind){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				{
					// Kinds 0..16 take their damage from the theme's record value for that kind.
					attpoint = Applet.themaManager.themaDet.GetGosRecordValue(kind);
					break;
				}

				case 17:
				case 18:
				{
					int attparam = GetAttackParam();
					if(attparam<1) attparam = 1;
					else if(attparam>10) attparam = 10;
					attpoint = attparam;
					break;
				}

				default:
				{
					// Any other kind, such as 19, does no damage.
					attpoint = 0;
					break;
				}
			}
		}

		return attpoint;
	}

	
	/**
	 * Moves the offset. In finishing-attack or damage states it also builds moveAttackGapX against
	 * the motion. Example: a hero in a finishing attack moving +60 changes the gap by -30, floored
	 * at -60, while moving -60 changes it by +15, capped at +20. Damage and the enemy role use the
	 * mirrored limits. In other states only the offset changes.
	 */
	public void AddMoveOffsetX(int value)
	{
		moveOffsetX += value;
		if(state==CHAR_STATE_FINISH_ATK || state==CHAR_STATE_DAMAGE) {
			if(npcType!=GameNpc_Det.NPC_TYPE_ENEMY) {
				if(state!=CHAR_STATE_DAMAGE) {
					if(value>0) {
						moveAttackGapX -= value/2;
						if(moveAttackGapX<-60) moveAttackGapX = -60;
					}
					else {
						moveAttackGapX -= value/4;
						if(moveAttackGapX>+20) moveAttackGapX = +20;
					}
				}
				else {
					if(value<0) {
						moveAttackGapX -= value/2;
						if(moveAttackGapX>+60) moveAttackGapX = +60;
					}
					else {
						moveAttackGapX -= value/4;
						if(moveAttackGapX<-20) moveAttackGapX = -20;
					}
				}				
			}
			else {
				if(state!=CHAR_STATE_DAMAGE) {
					if(value<0) {
						moveAttackGapX -= value/2;
						if(moveAttackGapX>+60) moveAttackGapX = +60;
					}
					else {
						moveAttackGapX -= value/4;
						if(moveAttackGapX<-20) moveAttackGapX = -20;
					}
				}
				else {
					if(value>0) {
						moveAttackGapX -= value/2;
						if(moveAttackGapX<-60) moveAttackGapX = -60;
					}
					else {
						moveAttackGapX -= value/4;
						if(moveAttackGapX>20) moveAttackGapX = 20;
					}
				}
			}
		}
	}
	
	/**
	 * Plays a motion through def_det without changing state. beforeMotion is the current state, so
	 * when the timer runs out UpdateComm re-enters that same state.
	 */
	public void ChangeMotionTime(int motion, int tick)
	{
		def_det.ChangeMotion(charIndex, motion, 0);
		motionTime_tick = tick;
		beforeMotion = state;
	}

	public void ChangeMotionTime(int motion, int face, int tick)
	{
		def_det.ChangeMotion(charIndex, motion, 0);
		def_det.ChangeFace(charIndex, face);
		motionTime_tick = tick;
		beforeMotion = state;
	}

	/**
	 * The timer is set after ChangeState so the reset inside a state change cannot clear it.
	 * beforeMotion records the state as it stands once ChangeState has returned.
	 */
	public void ChangeStateTime(int motion, int tick)
	{
		ChangeState(motion, 0, 0);
		motionTime_tick = tick;
		beforeMotion = state;
	}

	/**
	 * After tick updates, control returns to retMotion instead of the current state.
	 */
	public void ChangeStateTime(int motion, int tick, int retMotion)
	{
		ChangeState(motion, 0, 0);
		motionTime_tick = tick;
		beforeMotion = retMotion;
	}

	/**
	 * Like the timed motion change, but it also records sndCh in checkSoundCh and returns to
	 * retMotion.
	 */
	public void ChangeMotionAtSound(int motion, int tick, int retMotion, int sndCh)
	{
		def_det.ChangeMotion(charIndex, motion, 0);
		motionTime_tick = tick;
		beforeMotion = retMotion;
		checkSoundCh = sndCh;
	}

	public void ChangeMotionAtSound(int motion, int face, int tick, int retMotion, int sndCh)
	{
		def_det.ChangeMotion(charIndex, motion, 0);
		def_det.ChangeFace(charIndex, face);
		motionTime_tick = tick;
		beforeMotion = retMotion;
		checkSoundCh = sndCh;
	}

	/**
	 * The damage state uses this to enter CHAR_STATE_FEAR for state_param ticks and then return to
	 * state 0, which is CHAR_STATE_NORMAL.
	 */
	public void ChangeStateAtSound(int motion, int tick, int retMotion, int sndCh)
	{
		ChangeState(motion, 0, 0);
		motionTime_tick = tick;
		beforeMotion = retMotion;
		checkSoundCh = sndCh;
	}
	
	/**
	 * Per-frame shared update. It runs counters and decays first, then the timed-motion and face
	 * countdowns, then the per-state behaviour.
	 */
	public void UpdateComm()
	{
		tick++;
		stateTotalTick++;
		state_tick++;
		stateSub_tick++;

		if(moveShakeX!=0)
		{
			// Integer truncation makes this die out. 20 becomes -13, 8, -5, 3, -2, 1 and then 0
			// after seven ticks.
			moveShakeX = -(moveShakeX*2/3);
		}
		if(moveShakeY!=0)
		{
			moveShakeY = -(moveShakeY*2/3);
		}
		if(moveAttackGapX!=0)
		{
			// A gap of 60 goes to 45, 33, 24 and so on, down to 0 once 1*3/4 truncates.
			moveAttackGapX = moveAttackGapX*3/4;
		}

		// With motionTime_tick at 3, the restore happens on the third update. state is set to -1
		// first so it matches no CHAR_STATE_* value when ChangeState runs.
		if(motionTime_tick>0) {
			motionTime_tick--;
			if(motionTime_tick==0) {
				state = -1;
				ChangeState(beforeMotion, 0, 0);
			}
		}

		// revert a temporary face to normal
		if(charFaceTick>0) {
			charFaceTick--;
			if(charFaceTick==0) {
				ChangeFace(CHAR_FACE_NORMAL, 0, 0);
			}
		}

		switch(state)
		{
			case CHAR_STATE_NORMAL:
			{
				{
					// Offsets ease toward home by a quarter per tick whether or not a timed motion
					// is running.
					if(moveOffsetX!=0) {
						moveOffsetX = moveOffsetX*3/4;
					}
					if(moveOffsetY!=0) {
						moveOffsetY = moveOffsetY*3/4;
					}
					
					// While a timed motion runs, no idle sway starts or advances.
					if(motionTime_tick>0) 
						break;
					
					// Checked once every 20 ticks. The 40% and 50% rolls together give a 20%
					// chance of starting a sway.
					if(tick%20==19) {
						if(stateSub==STATE_NORMAL_NONE && GameMain.gameState==1 && ClbUtil.Rand(100)<40) { // active시에만 노멀 모션한다
							if(ClbUtil.Rand(100)<50) {
								if(npcType==NPC_TYPE_ENEMY)
									ChangeSubState(STATE_NORMAL_IDLE_X);
								else if(npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_HERO || npcType==NPC_TYPE_ASSIST)
									ChangeSubState(STATE_NORMAL_IDLE_Y);
							}							
						}
					}
	
					switch(stateSub)
					{
					case STATE_NORMAL_NONE:
					{
						
					}
					break;
					
					// Vertical sway in steps of 1. Step 1 rises to 10, step -1 returns to 0, step
					// 2 sinks to -10 and step -2 returns. Each return to 0 continues to the other
					// side with 60% odds or ends the sway. For an enemy the role tests fail, so
					// steps 1 and 2 flip at once without moving.
					case STATE_NORMAL_IDLE_Y:
					{
						if(stateSub_step==1) {
							if((npcType==NPC_TYPE_WOMAN && moveIdleY<10) || npcType==NPC_TYPE_HERO && moveIdleY<10 || npcType==NPC_TYPE_ASSIST && moveIdleY<10) {
								moveIdleY++;
							}
							else {
								stateSub_step = -1;
							}
						}
						else if(stateSub_step==-1) {
							if(moveIdleY>0) {
								moveIdleY--;
							}
							if(moveIdleY<=0) {
								if(ClbUtil.Rand(100)<60) {
									stateSub_step = 2;
								}
								else {
									ChangeSubState(STATE_NORMAL_NONE);
								}
							}							
						}
						else if(stateSub_step==2) {
							if((npcType==NPC_TYPE_WOMAN && moveIdleY>-10) || npcType==NPC_TYPE_HERO && moveIdleY>-10 || npcType==NPC_TYPE_ASSIST && moveIdleY>-10) {
								moveIdleY--;
							}
							else {
								stateSub_step = -2;
							}
						}
						else if(stateSub_step==-2) {
							if(moveIdleY<0) {
								moveIdleY++;
							}
							if(moveIdleY>=0) {
								if(ClbUtil.Rand(100)<60) {
									stateSub_step = 1;
								}
								else {
									ChangeSubState(STATE_NORMAL_NONE);
								}
							}							
						}
						else {
							// Any other step value, such as 0, ends the sway at once.
							ChangeSubState(STATE_NORMAL_NONE);
						}
					}
					break;
					case STATE_NORMAL_IDLE_X:
					{
						// Horizontal sway in steps of 2. It climbs 0, 2, ..., 20 and then turns
						// back.
						if(stateSub_step==1) {
							if(moveIdleX<20) {
								moveIdleX+=2;
							}
							else {
								stateSub_step = -1;
							}
						}
						else if(stateSub_step==-1) {
							if(moveIdleX>0) {
								moveIdleX-=2;
							}
							if(moveIdleX<=0) {
								if(ClbUtil.Rand(100)<60) {
									stateSub_step = 2;
								}
								else {
									ChangeSubState(STATE_NORMAL_NONE);
								}
							}							
						}
						else if(stateSub_step==2) {
							// The negative side stops at -10, only half the reach of the positive
							// side.
							if(moveIdleX>-10) {
								moveIdleX-=2;
							}
							else {
								stateSub_step = -2;
							}
						}
						else if(stateSub_step==-2) {
							if(moveIdleX<0) {
								moveIdleX+=2;
							}
							if(moveIdleX>=0) {
								if(ClbUtil.Rand(100)<60) {
									stateSub_step = 1;
								}
								else {
									ChangeSubState(STATE_NORMAL_NONE);
								}
							}							
						}
						else {
							ChangeSubState(STATE_NORMAL_NONE);
						}
					}
					break;
					case STATE_NORMAL_FAST_X:
					{
						// lunge forward quickly, then ease back to the idle position
						if(stateSub_step==0) {
							// Lunge of 10 per tick until the idle offset reaches 30 toward the
							// opponent, for example 0, 10, 20, 30.
							if(dir==0) {
								if(moveIdleX<30) {
									moveIdleX += 10;
								}
								else {
									stateSub_step = 1;
								}
							}
							else if(dir==2) {
								if(moveIdleX>-30) {
									moveIdleX -= 10;
								}
								else {
									stateSub_step = 1;
								}
							}
						}
						else {
							// Eases back by a fifth per tick, for example 30, 24, 19, 15, 12, 9,
							// 7, 5, 4, 3, 2, 1, 0, then returns to no sub-state.
							if(moveIdleX!=0) {
								moveIdleX = moveIdleX*4/5;
							}
							if(moveIdleX==0) {
								ChangeSubState(STATE_NORMAL_NONE);
							}
						}
					}
					break;
					}
				}
			}
			break;
			case CHAR_STATE_ATTACK:
			{
				// Step 0 is the wind-up. The enemy voices at tick 2 and leaves at tick 5; other
				// roles voice at tick 25 and leave after tick 30.
				if(state_step==0) {
					{
						if(state_tick==1) {			
						}
						else if(state_tick==2) {		
							if(npcType==NPC_TYPE_ENEMY) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 30, 0, (voc_attackCnt++)%3, 0, 0);
							}
						}
						else if(state_tick==5) {
							if(npcType==NPC_TYPE_ENEMY) {
								state_step = 1;
								state_tick = 0;
							}
						}
						else if(state_tick==25) {
							if(npcType==NPC_TYPE_HERO) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 30, 0, (voc_attackCnt++)%6, 0, 0);
							}
							else if(npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_ASSIST) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 30, 0, (voc_attackCnt++)%2, 0, 0);
							}
						}
						else if(state_tick>30) {
							state_step = 1;
							state_tick = 0;
						}
					}
				}
				else if(state_step==1) {
					// Step 1 is the dash, 60 per tick toward the opponent until the offset reaches
					// 500.
					if(dir==0) {
						if(moveOffsetX<500) {
							AddMoveOffsetX(+60);
						}
					}
					else if(dir==2) {
						if(moveOffsetX>-500) {
							AddMoveOffsetX(-60);
						}
					}
					
					if(npcType==NPC_TYPE_HERO || npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_ASSIST) {
							int _nowPosTarget = Applet.npcControl_det.enemy.charPosX + Applet.npcControl_det.enemy.moveOffsetX;
							int _nowPos = charPosX + moveOffsetX;
							// Woman and assist are measured 30 back from their drawn position.
							if(npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_ASSIST) {
								_nowPos -= 30;
							}

						// A hit lands when the characters are within 80 of each other, or after 8
						// ticks of dashing even without contact.
						if(state_tick>8 || cons.ABS(_nowPos-_nowPosTarget)<80) {
							
							
							int _gage, _attpoint;
							// The attack point feeds both the enemy gauge and the enemy's damage
							// state parameter.
							_attpoint = GetAttackPoint();
							_gage = _attpoint;
							
							Applet.npcControl_det.AddEnemyGage(_gage);
							Applet.npcControl_det.enemy.ChangeState(CHAR_STATE_DAMAGE, _attpoint, 0);
							Applet.npcControl_det.enemy.AddMoveOffsetX(+50);
							Applet.npcControl_det.enemy.moveShakeX = 20;

							Applet.npcControl_det.PlaySound(22);
							Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 31, 0, (voc_damageCnt++)%3, 0, 1);
							Applet.npcControl_det.PlayVibration(20, 200);

							Applet.npcControl_det.attackHeroAniTick = 5;

							state_step = 2;
							state_tick = 0;
						}										
					}
					else if(npcType==NPC_TYPE_ENEMY) {
						int _nowPosTarget;
						int _nowPos = charPosX + moveOffsetX;
						
						// Scene type 0 targets the hero; any other scene type targets the woman.
						if(Applet.npcControl_det.GetSceneType()==0) {
							_nowPosTarget = Applet.npcControl_det.hero.charPosX + Applet.npcControl_det.hero.moveOffsetX;
						}
						else {
							_nowPosTarget = Applet.npcControl_det.woman.charPosX + Applet.npcControl_det.woman.moveOffsetX;
						}

						// The enemy's contact range is 60, tighter than the 80 used by the other
						// roles.
						if(state_tick>8 || cons.ABS(_nowPos-_nowPosTarget)<60) {
							int _attpoint;
							_attpoint = GetAttackPoint();

							int _offsetX = -50;

							if(Applet.npcControl_det.GetSceneType()==0) {
								Applet.npcControl_det.AddHeroGage(_attpoint);
								Applet.npcControl_det.hero.ChangeState(CHAR_STATE_DAMAGE, _attpoint, 0);
								Applet.npcControl_det.hero.AddMoveOffsetX(_offsetX);
								Applet.npcControl_det.hero.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 31, 0, (voc_damageCnt++)%5, 0, 1);
								
							}
							else {
								Applet.npcControl_det.AddHeroGage(_attpoint);
								Applet.npcControl_det.woman.ChangeState(CHAR_STATE_DAMAGE, _attpoint, 0);
								Applet.npcControl_det.woman.AddMoveOffsetX(_offsetX);
								Applet.npcControl_det.woman.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 31, 0, (voc_damageCnt++)%3, 0, 1);
							}								
							Applet.npcControl_det.PlaySound(22);
							Applet.npcControl_det.PlayVibration(40, 200);
							
							Applet.npcControl_det.attackEnemyAniTick = 5;
							
							state_step = 2;
							state_tick = 0;

							// Every enemy hit also sets the assist's face to bad, passing 50 as
							// the face parameter.
							Applet.npcControl_det.assist.ChangeFace(CHAR_FACE_BAD, 50, 0);
						}
					}							
				}
				else {
					// Step 2 returns 60 per tick and snaps to 0 rather than overshooting. For
					// example 130 goes to 70, then 10, then 0.
					if(moveOffsetX>0) {
						AddMoveOffsetX(-60);
						if(moveOffsetX<0) {
							moveOffsetX = 0;
						}
					}
					else if(moveOffsetX<0) {
						AddMoveOffsetX(60);
						if(moveOffsetX>0) {
							moveOffsetX = 0;
						}
					}

					// The return to normal waits until the shake has also settled.
					if(moveOffsetX==0 && moveShakeX==0) {
						if(npcType==NPC_TYPE_HERO || npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_ASSIST)
							ChangeState(CHAR_STATE_NORMAL, 0, 0);
						else
							ChangeState(CHAR_STATE_NORMAL, 0, 0);
					}
				}
			}
			break;
			case CHAR_STATE_DAMAGE:
			{
				// After tick 20, once recoil and shake are both zero, damage below 20 goes
				// straight back to normal. Damage of 20 or more plays a fear state lasting that
				// many ticks on a role-specific sound channel.
				if(state_tick>20) {
					if(moveOffsetX==0 && moveShakeX==0) 
					{
						if(state_param<20) {
							ChangeState(CHAR_STATE_NORMAL, 0, 0);
						}
						else {
							if(npcType==NPC_TYPE_HERO) {
								ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 10);
							}
							else if(npcType==NPC_TYPE_WOMAN || npcType==NPC_TYPE_ASSIST) {	
								ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 11);
							}
							else if(npcType==NPC_TYPE_ENEMY) {
								ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 12);
							}
						}
					}
				}
				else if(state_tick>5) {
					// Between ticks 6 and 20 the knockback offset shrinks by a third per tick.
					if(moveOffsetX!=0) {
						moveOffsetX = moveOffsetX*2/3;
					}
				}
			}
			break;
			case CHAR_STATE_VICTORY:
			{
				if(state_step>0) {
					// When state_step is above 0, the character bounces with a small vertical
					// shake every 5 ticks.
					if(state_tick%5==4) {
						moveShakeY = 3;
					}
				}
			}
			break;
			case CHAR_STATE_FAIL:
			{

				// A strong shake fires at ticks 5, 25, 45 and so on. After tick 100 the character
				// sinks 8 per tick.
				if(state_tick%20==5) {
					moveShakeX = 30+ClbUtil.Rand(5);
				}
				if(state_tick>(100)) {
					moveOffsetY += 8;
				}
			}
			break;
			case CHAR_STATE_NOCKDOWN:
			{
				if(state_tick%5==4) {
					moveShakeX = 6;
				}
			}
			break;
			case CHAR_STATE_DAMAGE_OVER:
			{
				// Shakes every 30 ticks while easing both offsets home.
				if(state_tick%30==5) {
					moveShakeX = 30+ClbUtil.Rand(5);
				}
				if(moveOffsetX!=0) {
					moveOffsetX = moveOffsetX * 3/4;
				}
				if(moveOffsetY!=0) {
					moveOffsetY = moveOffsetY * 3/4;
				}
			}
			break;
			
			case CHAR_STATE_FEAR:
			{
				if(state_tick%5==4) {
					moveShakeX = 6;
				}
			}
			break;

			case CHAR_STATE_FINISH_ATK:
			{				
				// A finishing attack is a series of hit passes counted in state_value. Below 5 the
				// wind-up lasts just over one tick; otherwise it waits past tick 20, with the
				// voice at tick 2.
				if(state_step==0) {
					if(state_value<5) {
						if(state_tick>1) {
							state_step = 1;
							state_tick = 0;

							if(npcType==NPC_TYPE_HERO) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 30, 0, (voc_attackCnt++)%6, 0, 0);
							}
							else if(npcType==NPC_TYPE_WOMAN) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 30, 0, (voc_attackCnt++)%2, 0, 0);
							}
							else if(npcType==NPC_TYPE_ENEMY) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 30, 0, (voc_attackCnt++)%2, 0, 0);
							}							
						}
					}
					else {
						if(state_tick>20) {
							state_step = 1;
							state_tick = 0;
						}
						else if(state_tick==2) {
							if(npcType==NPC_TYPE_HERO) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 30, 0, (voc_attackCnt++)%6, 0, 0);
							}
							else if(npcType==NPC_TYPE_WOMAN) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 30, 0, (voc_attackCnt++)%2, 0, 0);
							}
							else if(npcType==NPC_TYPE_ENEMY) {
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 30, 0, (voc_attackCnt++)%2, 0, 0);
							}
						}
					}
				}
				else if(state_step==1) {
					if(dir==0) {
						if(moveOffsetX<500) {
							AddMoveOffsetX(+60);
						}
					}
					else if(dir==2) {
						if(moveOffsetX>-500) {
							AddMoveOffsetX(-60);
						}
					}
					
					if(npcType==NPC_TYPE_HERO || npcType==NPC_TYPE_WOMAN) {
							int _nowPosTarget = Applet.npcControl_det.enemy.charPosX + Applet.npcControl_det.enemy.moveOffsetX;
							int _nowPos = charPosX + moveOffsetX;
							if(npcType==NPC_TYPE_WOMAN) {
								_nowPos -= 30;
							}

						if(state_tick>8 || cons.ABS(_nowPos-_nowPosTarget)<80) {
							
							
							int _gage, _attpoint, _level;
							// Gauge per hit grows with the pass number. With enemy level 45,
							// _level is 45/15 = 3, so pass state_value 2 deals 3 + 2*3 = 9.
							// Knockback doubles to 120 from pass 4.
							_level = Applet.npcControl_det.enemy.GetLevel() / 15;
							if(_level<1)_level = 1;
							else if(_level>5) _level = 5;
							_attpoint = _level;
							_gage = _attpoint + (state_value*_attpoint);
							
							Applet.npcControl_det.AddEnemyGage(_gage);
							Applet.npcControl_det.enemy.ChangeState(CHAR_STATE_DAMAGE, _gage, 0);
							Applet.npcControl_det.enemy.AddMoveOffsetX(state_value>=4? +120 : +60);
							Applet.npcControl_det.enemy.moveShakeX = 20;

							Applet.npcControl_det.PlaySound(22);
							if(state_value<5){
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 31, 0, (voc_damageCnt++)%3, 0, 1);
								Applet.npcControl_det.PlayVibration(20, 200);
							}
							else{
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 31, 0, 0, 0, 1);
								Applet.npcControl_det.PlayVibration(40, 200);
							}

							Applet.npcControl_det.attackHeroAniTick = 5;

							state_step = 2;
							state_tick = 0;
						}										
					}
					else if(npcType==NPC_TYPE_ENEMY) {
						int _nowPosTarget;
						int _nowPos = charPosX + moveOffsetX;
						
						if(Applet.npcControl_det.GetSceneType()==0) {
							_nowPosTarget = Applet.npcControl_det.hero.charPosX + Applet.npcControl_det.hero.moveOffsetX;
						}
						else {
							_nowPosTarget = Applet.npcControl_det.woman.charPosX + Applet.npcControl_det.woman.moveOffsetX;
						}

						if(state_tick>8 || cons.ABS(_nowPos-_nowPosTarget)<60) {
							int _level;
							// The enemy's finishing hits scale by level/20 clamped to 1..5, and
							// also call MakeCoinByAttack on the target.
							_level = Applet.npcControl_det.enemy.GetLevel() / 20;
							if(_level<1)_level = 1;
							else if(_level>5) _level = 5;

							int _offsetX = -50;

							if(Applet.npcControl_det.GetSceneType()==0) {
								Applet.npcControl_det.AddHeroGage(_level);
								Applet.npcControl_det.hero.MakeCoinByAttack(_level);
								Applet.npcControl_det.hero.ChangeState(CHAR_STATE_DAMAGE, _level, 0);
								Applet.npcControl_det.hero.AddMoveOffsetX(_offsetX);
								Applet.npcControl_det.hero.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 31, 0, (voc_damageCnt++)%5, 0, 1);
							}
							else {
								Applet.npcControl_det.AddHeroGage(_level);
								Applet.npcControl_det.woman.MakeCoinByAttack(_level);
								Applet.npcControl_det.woman.ChangeState(CHAR_STATE_DAMAGE, _level, 0);
								Applet.npcControl_det.woman.AddMoveOffsetX(_offsetX);
								Applet.npcControl_det.woman.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 31, 0, (voc_damageCnt++)%3, 0, 1);
							}
							
							Applet.npcControl_det.PlaySound(22);
							
							Applet.npcControl_det.PlayVibration(40, 200);
							
							Applet.npcControl_det.attackEnemyAniTick = 5;
							
							state_step = 2;
							state_tick = 0;																
						}
					}							
				}
				else {
					// Passes 0..3 back off 40 per tick until within 90 of home, then start the
					// next pass. Counting the hit at state_value 4, that makes five hits before
					// the final retreat.
					if(state_value<4) {
						if(dir==0) {
							AddMoveOffsetX(-40);
							if(moveOffsetX<=+90) {
								state_step = 0;
								state_tick = 0;
								state_value++;
							}
						}
						else if(dir==2) {
							AddMoveOffsetX(+40);
							if(moveOffsetX>=-90) {
								state_step = 0;
								state_tick = 0;
								state_value++;
							}
						}							
					}
					else {
						if(dir==0) {
							AddMoveOffsetX(-60);
							// Once home is reached, the result is reported as -1 when the enemy
							// finished and 1 for any other role.
							if(moveOffsetX<0) {
								moveOffsetX = 0;
								Applet.npcControl_det.SetGameResult(npcType==NPC_TYPE_ENEMY ? -1 : 1);
							}
						}
						else if(dir==2) {
							AddMoveOffsetX(+60);
							if(moveOffsetX>0) {
								moveOffsetX = 0;
								Applet.npcControl_det.SetGameResult(npcType==NPC_TYPE_ENEMY ? -1 : 1);
							}
						}
					}
				}
			}
			break;

			case CHAR_STATE_FINAL_ATK:
			{
				if(state_step==0) {
					// At tick 20 an effect spawns at the opponent's position, at tick 30 damage
					// lands, and after tick 50 the result is set.
					if(state_tick>50) {
						Applet.npcControl_det.SetGameResult(npcType==NPC_TYPE_ENEMY ? -1 : 1);
					}
					else if(state_tick==20) {
						int _pos;
						if(npcType!=NPC_TYPE_ENEMY) {
							_pos = Applet.npcControl_det.enemy.charPosX + Applet.npcControl_det.enemy.moveOffsetX;
						}
						else {
							if(Applet.npcControl_det.GetSceneType()==0) {
								_pos = Applet.npcControl_det.hero.charPosX + Applet.npcControl_det.hero.moveOffsetX;
							}
							else {
								_pos = Applet.npcControl_det.woman.charPosX + Applet.npcControl_det.woman.moveOffsetX;
							}
						}
						Applet.AddEffectList(12, _pos ,Applet.npcControl_det.window_y, 0, 0, 0);
						
					}
					else if(state_tick==30) {
						
						int _level;
						_level = Applet.npcControl_det.enemy.GetLevel() / 15;
						if(_level<1)_level = 1;
						else if(_level>5) _level = 5;

						// The final blow is five times the level factor. Enemy level 45 gives 3,
						// so 15 gauge.
						int _gage = 5*_level;

						if(npcType==NPC_TYPE_ENEMY) {							
							Applet.npcControl_det.AddHeroGage(_gage);
							
							if(Applet.npcControl_det.GetSceneType()==0) {								
								Applet.npcControl_det.hero.ChangeState(CHAR_STATE_DAMAGE, _gage, 0);
								Applet.npcControl_det.hero.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_hero.m_style, 31, 0, (voc_damageCnt++)%2, 0, 1);
							}
							else {
								Applet.npcControl_det.woman.ChangeState(CHAR_STATE_DAMAGE, _gage, 0);
								Applet.npcControl_det.woman.moveShakeX = -20;
								Applet.npcControl_det.PlayVoiceSound(def_det.pChar_woman.m_style, 31, 0, (voc_damageCnt++)%2, 0, 1);
							}								

							Applet.npcControl_det.PlaySound(22);
							Applet.npcControl_det.PlayVibration(40, 200);

							Applet.npcControl_det.attackEnemyAniTick = 5;									
						}
						else if(npcType==NPC_TYPE_HERO || npcType==NPC_TYPE_WOMAN) {
							Applet.npcControl_det.AddEnemyGage(_gage);
							
							Applet.npcControl_det.enemy.ChangeState(CHAR_STATE_DAMAGE, _gage, 0);
							
							Applet.npcControl_det.enemy.moveShakeX = 20;							
							
							Applet.npcControl_det.PlaySound(22);
							Applet.npcControl_det.PlayVoiceSound(def_det.pChar_enemy.m_style, 31, 0, 0, 0, 1);
							Applet.npcControl_det.PlayVibration(40, 200);

							Applet.npcControl_det.attackHeroAniTick = 5;									
						}
					}
				}
			}
			break;
		}
	}

	// ----------------- cipher-packed values ---------------------------

	public int GetCurGage()
	{
		// Unpacks the stored value with the shared key. Every other getter below follows the same
		// pattern.
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGage);
	}

	public void SetCurGage(int value)
	{
		curGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	/**
	 * The result is clamped to 0..GetMaxGage(). For example, current 8 plus 5 with a maximum of 10
	 * stores 10, and a large negative value stores 0.
	 */
	public void AddCurGage(int value)
	{
		int _gage = GetCurGage();
		_gage += value;
		if(_gage<0) _gage = 0;
		else if(_gage>GetMaxGage()) _gage = GetMaxGage();
		SetCurGage(_gage);
		aniGage = 10;
	}

	public int GetMaxGage()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, maxGage);
	}

	public void SetMaxGage(int value)
	{
		maxGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	/**
	 * Changes only the maximum. A current gauge above a lowered maximum stays as it is until
	 * AddCurGage clamps it.
	 */
	public void AddMaxGage(int value)
	{
		SetMaxGage(GetMaxGage()+value);
	}

	public int GetAddGage()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, addGage);
	}

	public void SetAddGage(int value)
	{
		addGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public void AddAddGage(int value)
	{
		SetAddGage(GetAddGage()+value);
	}

	public int GetAttackKind()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackKind);
	}

	public void SetAttackKind(int value)
	{
		attackKind = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetAttackParam()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackParam);
	}

	public void SetAttackParam(int value)
	{
		attackParam = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetLevel()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
	}

	public void SetLevel(int value)
	{
		level = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetAttackArrCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackArrCnt);
	}

	public void SetAttackArrCnt(int value)
	{
		attackArrCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public void AddAttackArrCnt(int value)
	{
		SetAttackArrCnt(GetAttackArrCnt()+value);
	}

	/**
	 * Queue slots are packed per element by index through ClbUtil's array helpers.
	 */
	public int GetAttackArrKind(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrKind, index);
	}

	/**
	 * Despite its name, cnt is the kind value stored at index.
	 */
	public void SetAttackArrKind(int index, int cnt)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrKind, index, cnt);
	}

	public int GetAttackArrParam(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrParam, index);
	}

	/**
	 * Here too cnt is the parameter value stored at index.
	 */
	public void SetAttackArrParam(int index, int cnt)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrParam, index, cnt);
	}
	
}
