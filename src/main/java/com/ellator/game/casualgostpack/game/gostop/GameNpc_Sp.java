/*
 * Shared base for the two fighters in a side battle scene: the hero (npcType 0) and the enemy (any
 * other npcType). Subclasses supply ChangeState, ChangeSubState, painting and resources, while
 * UpdateComm runs the per-frame state machine common to both: idle wobble, attack dash and hit,
 * damage recoil, fear, victory, fail and a repeated finishing charge. Attacks are queued by
 * AddAttackCommand and released one per PutAttack call, which starts the attack state through
 * AddAttack. On contact the attacker reaches its opponent through Applet.npcControl_sp. Gauge,
 * level, attack and queue values go through ClbUtil pack and unpack calls keyed by
 * Applet.testValue, so they must only be read or written through the accessors.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public  abstract class GameNpc_Sp {

	/**
	 * Main state codes switched on in UpdateComm and passed to ChangeState; CHAR_STATE_MAX is one
	 * past the last code.
	 */
	public final static byte CHAR_STATE_NORMAL				= 0;
	public final static byte CHAR_STATE_ATTACK				= 1;
	public final static byte CHAR_STATE_DAMAGE				= 2;
	public final static byte CHAR_STATE_VICTORY				= 3;
	public final static byte CHAR_STATE_FAIL				= 4;
	public final static byte CHAR_STATE_FEAR				= 5;
	public final static byte CHAR_STATE_FINISH_ATK			= 6;
	public final static byte CHAR_STATE_MAX					= 7;

	/**
	 * Sub-states used only while state is CHAR_STATE_NORMAL, driving the idle offsets moveIdleX
	 * and moveIdleY.
	 */
	public final static byte STATE_NORMAL_NONE				= 0;
	public final static byte STATE_NORMAL_IDLE_X			= 1;
	public final static byte STATE_NORMAL_IDLE_Y			= 2;
	public final static byte STATE_NORMAL_FAST_X			= 3;

	/**
	 * 0 marks the hero; any other value takes the enemy branch when choosing the opponent, the
	 * voice, and the direction of gap adjustments.
	 */
	public byte npcType;
	public byte stateSub;
	/**
	 * Phase within a sub-state: the idle sub-states cycle through 1, -1, 2 and -2; FAST_X uses 0
	 * to dash and any other value to ease back.
	 */
	public int stateSub_step;
	public int stateSub_tick;

	public int charIndex;
	public int tick;
	/**
	 * 0 puts the character 150 left of Graph.lcd_cw and makes it charge rightward, 2 puts it 150
	 * right and makes it charge leftward, and 1 centres it.
	 */
	public int dir;
	public int moveOffsetX, moveOffsetY;
	/**
	 * Extra offset built up by AddMoveOffsetX during finishing attacks and damage; UpdateComm
	 * shrinks it to 3/4 each frame, e.g. 60, 45, 33, 24.
	 */
	public int moveAttackGapX;
	/**
	 * Sound channel tied to a timed motion; every state change resets it to -1.
	 */
	public int checkSoundCh;
	public int moveShakeX, moveShakeY;
	public int moveIdleX, moveIdleY;
	public int charPosX;

	public int damagePosX, damagePosY;
	public int damageType;

	public int charMotion, storeMotion, charMotionTick;
	public int storeFlip;

	// these values are kept packed with ClbUtil's value cipher
	private int curGage, maxGage, addGage;
	private int level;
	private int attackKind, attackParam;

	public final static byte ATTACK_ARR_MAX	= 10;

	/**
	 * Queue length; entries live at indexes 0 to count-1 of the two parallel arrays below.
	 */
	private int attackArrCnt;
	private int[] attackArrKind = new int[ATTACK_ARR_MAX];
	private int[] attackArrParam = new int[ATTACK_ARR_MAX];

	public int state, state_param, state_param2;
	public int state_tick, state_step, state_value;
	/**
	 * motionTime_tick counts frames until a timed motion from ChangeStateAtSound ends and
	 * beforeMotion is restored; 0 means no timer is running.
	 */
	public int motionTime_tick, beforeMotion;
	/**
	 * Set to 10 by each AddCurGage call; it is not read in this class.
	 */
	public int aniGage;

	public void InitComm() {
		tick = 0;
		moveOffsetY = 0;
		moveOffsetX = 0;
		moveShakeY = 0;
		moveShakeX = 0;
		moveIdleY = 0;
		moveIdleX = 0;
		if(dir == 0)
			charPosX  = Graph.lcd_cw - 150;
		else if(dir == 2)
			charPosX  = Graph.lcd_cw + 150;
	    else if(dir == 1)
	    	charPosX  = Graph.lcd_cw;

		ChangeState(CHAR_STATE_NORMAL, 0, 0);

		// The entry offset of 350 toward the outside is set after ChangeState, and the normal
		// state then eases it toward home by 3/4 per frame.
		if(dir == 0)
			moveOffsetX = -350;
		else if(dir == 2)
			moveOffsetX = 350;

		motionTime_tick = 0;
		checkSoundCh = -1;
		charMotion = 0;
		charMotionTick  = 0;
	}

	/**
	 * Common reset for subclass ChangeState implementations. Because it zeroes motionTime_tick and
	 * checkSoundCh, ChangeStateAtSound must set its timer after calling ChangeState.
	 */
	public void ChangeStateComm(int _state, int _param, int _param2) {
		if (_state == CHAR_STATE_NORMAL) {
			moveOffsetY = 0;
			moveIdleY = 0;
			moveIdleX = 0;
		}
		motionTime_tick = 0;
		checkSoundCh = -1;
		tick = 0;
	}

	/**
	 * Reads the stateSub field, not the argument, so stateSub must already hold the new value when
	 * this runs. Idle sub-states then start outward in step 1 or step 2 with equal odds.
	 */
	public void ChangeSubStateComm(int _stateSub) {
		if (stateSub == STATE_NORMAL_IDLE_X || stateSub == STATE_NORMAL_IDLE_Y) {
			if (ClbUtil.Rand(100) < 50)
				stateSub_step = 1;
			else
				stateSub_step = 2;
		}
	}

	/**
	 * Appends to the FIFO queue, silently ignoring the call when 10 entries are already stored or
	 * when the kind falls outside 0 to 18.
	 */
	public void AddAttackCommand(int _kind, int _param) {
		int idx;
		idx = GetAttackArrCnt();
		if (idx >= ATTACK_ARR_MAX) return;
		if (_kind < 0 || _kind >= 19) return;
		SetAttackArrKind(idx, _kind);
		SetAttackArrParam(idx, _param);
		AddAttackArrCnt(1);
	}

	/**
	 * Starts the oldest queued attack, then shifts the rest down one slot. For example, with 3
	 * entries, entry 0 fires, entries 1 and 2 are copied to 0 and 1, and the count becomes 2.
	 */
	public void PutAttack() {
		int remainCnt; 
		if (GetAttackArrCnt() <= 0) return;
		AddAttack(GetAttackArrKind(0), GetAttackArrParam(0));
		remainCnt = GetAttackArrCnt() - 1;
		if (remainCnt > 0) {
			ClbUtil.memcpy(attackArrKind, 1, attackArrKind, 0, remainCnt);			
			ClbUtil.memcpy(attackArrParam, 1, attackArrParam, 0, remainCnt);
		}
		AddAttackArrCnt(-1);
	}

	public void AddAttack(int _kind, int _param) {
		if (_kind < 0  ||_kind >= 19) return;
		// A param outside 0 to 20 is replaced by 1 before it is stored and used as state_param.
		if (_param < 0 || _param > 20)
			_param = 1;
		SetAttackKind(_kind);
		SetAttackParam(_param);
		// The hero and the enemy spawn their scene effect through different npcControl_sp calls.
		// The attack state then receives the param as state_param and the kind as _param2.
		if (npcType == 0)
			Applet.npcControl_sp.AddSceneGos(_kind, _param, 0);
		else
			Applet.npcControl_sp.AddSceneEenmyGos(_kind, _param, 0);
		ChangeState(CHAR_STATE_ATTACK, _param, _kind);
	}

	/**
	 * Kinds 0 to 16 read their damage from the theme's record table. Kinds 17 and 18 use the
	 * stored param limited to 1 to 10, so a param of 15 becomes 1. Any other kind deals 0.
	 */
	public int GetAttackPoint() {
		int attackPoint, gos;
		gos = GetAttackKind();
		switch (gos) {
		case 0: 	case 1: 	case 2: 	case 3: 	case 4: 	case 5: 	case 6: 	case 7: 	case 8:
		case 9: 	case 10: 	case 11: 	case 12: 	case 13: 	case 14: 	case 15: 	case 16:
			attackPoint = Applet.themaManager.themaSp.GetGosRecordValue(gos);
			break;
		case 17:
		case 18:
			attackPoint = GetAttackParam();
			if (attackPoint < 1 || attackPoint > 10)
				attackPoint = 1;
			break;
		default:
			attackPoint = 0;
		}
		return attackPoint;
	}

	public int GetAttackCoinPoint() {
		return GetAttackPoint();
	}

	/**
	 * Always shifts moveOffsetX, and also adjusts moveAttackGapX during finishing attacks and
	 * damage. The move in one direction subtracts half of the value, with a limit of ±60; the move
	 * in the other direction subtracts a quarter, with a limit of ±20. For a hero in FINISH_ATK,
	 * two +60 steps take the gap to -30 and then -60, while a -40 step adds 10. The enemy and the
	 * damage state mirror these directions.
	 */
	public void AddMoveOffsetX(int value) {
		moveOffsetX += value;
		if (state == CHAR_STATE_FINISH_ATK || state == CHAR_STATE_DAMAGE) {
			if (npcType == 0) {
				if (state != CHAR_STATE_DAMAGE) {
					if (value > 0) {
						moveAttackGapX -= value / 2;
						if (moveAttackGapX < -60) moveAttackGapX = -60;
					} else {
						moveAttackGapX -= value / 4;
						if (moveAttackGapX > 20) moveAttackGapX = 20;
					}
				} else {
					if (value < 0) {
						moveAttackGapX -= value / 2;
						if (moveAttackGapX > 60) moveAttackGapX = 60;
					} else {
						moveAttackGapX -= value / 4;
						if (moveAttackGapX < -20) moveAttackGapX = -20;
					}								
				}
			} else {
				if (state != CHAR_STATE_DAMAGE) {
					if (value < 0) {
						moveAttackGapX -= value / 2;
						if (moveAttackGapX > 60) moveAttackGapX = 60;
					} else {
						moveAttackGapX -= value / 4;
						if (moveAttackGapX < -20) moveAttackGapX = -20;
					}
				} else {
					if (value > 0) {
						moveAttackGapX -= value / 2;
						if (moveAttackGapX < -60) moveAttackGapX = -60;
					} else {
						moveAttackGapX -= value / 4;
						if (moveAttackGapX > 20) moveAttackGapX = 20;
					}
				}							
			}								
		}				
	}

	/**
	 * Enters the motion and returns to retMotion after the given number of frames. The damage
	 * state uses this to hold CHAR_STATE_FEAR for state_param frames and then return to state 0.
	 */
	public void ChangeStateAtSound(int motion, int tick, int retMotion, int sndCh) {
		ChangeState(motion, 0, 0);
		motionTime_tick = tick;
		beforeMotion = retMotion;
		checkSoundCh = sndCh;
	}

	public void UpdateComm() {
		tick++;
		state_tick++;
		stateSub_tick++;
		// Shake flips sign and shrinks to 2/3 each frame with integer truncation, e.g. 20, -13, 8,
		// -5, 3, -2, 1, 0.
		if (moveShakeX != 0)
			moveShakeX = -(moveShakeX*2/3);
		if (moveShakeY != 0)
			moveShakeY = -(moveShakeY*2/3);
		if (moveAttackGapX != 0)
			moveAttackGapX = moveAttackGapX*3/4;
		// When the timer reaches 0, state is set to -1 before ChangeState restores beforeMotion.
		if (motionTime_tick > 0) {
			motionTime_tick--;
			if (motionTime_tick == 0) {
				state = -1;
				ChangeState(beforeMotion, 0, 0);
			}
		}
		switch (state) {
		case CHAR_STATE_NORMAL:
			if (moveOffsetX != 0)
				moveOffsetX = moveOffsetX*3/4;
			if (moveOffsetY != 0)
				moveOffsetY = moveOffsetY*3/4;
			if (motionTime_tick > 0)
				break;
			// On ticks 19, 39, 59 and so on, with no sub-state active and GameMain.gameState equal
			// to 1, there is a 40% times 50% = 20% chance to start idling: vertically for the
			// hero, horizontally for the enemy.
			if (tick%20 == 19 && stateSub == STATE_NORMAL_NONE && GameMain.gameState == 1) {
				if (ClbUtil.Rand(100) < 40) {
					if (ClbUtil.Rand(100) < 50) {
						if (npcType == 0)
							ChangeSubState(STATE_NORMAL_IDLE_Y);
						else
							ChangeSubState(STATE_NORMAL_IDLE_X);
					} 
				}
			}
			switch (stateSub) {
			// Horizontal idle moves 2 per frame. Step 1 goes out to 20 and step -1 comes back to
			// 0, where a 60% roll continues with step 2 down to -10 and step -2 back to 0.
			// Otherwise the sub-state ends. Any other step ends it at once.
			case STATE_NORMAL_IDLE_X:
				if (stateSub_step == 1) {
					if (moveIdleX < 20)
						moveIdleX += 2;
					else
						stateSub_step = -1;
				} else if (stateSub_step == -1) {
					if (moveIdleX > 0) {
						moveIdleX -= 2;
					}
					if (moveIdleX <= 0 ) {
						if (ClbUtil.Rand(100) < 60)
							stateSub_step = 2;
						else
							ChangeSubState(STATE_NORMAL_NONE);
					}
				} else if (stateSub_step == 2) {
					if (moveIdleX > -10)
						moveIdleX -= 2;
					else
						stateSub_step = -2;
				} else if (stateSub_step == -2) {
					if (moveIdleX < 0)
						moveIdleX += 2;
					if (moveIdleX >= 0 ) {
						if (ClbUtil.Rand(100) < 60)
							stateSub_step = 1;
						else
							ChangeSubState(STATE_NORMAL_NONE);
					}
				} else {
					ChangeSubState(STATE_NORMAL_NONE);
				}
				break;
			// Fast step: step 0 moves 10 per frame toward the opponent until it reaches ±30, then
			// eases by 4/5 per frame (30, 24, 19, 15, 12, 9, 7, 5, 4, 3, 2, 1, 0) and ends at 0.
			case STATE_NORMAL_FAST_X:
				if (stateSub_step == 0) {
					if(dir == 0) {
						if(moveIdleX < 30)
							moveIdleX += 10;
						else
							stateSub_step = 1;
					}else if (dir == 2) {
						if(moveIdleX > -30)
							moveIdleX -= 10;
						else
							stateSub_step = 1;
					}
				} else {
					if (moveIdleX != 0)
						moveIdleX = moveIdleX*4/5;
					if (moveIdleX == 0)
						ChangeSubState(STATE_NORMAL_NONE);
				}
				break;
			// Vertical idle moves 1 per frame between 10 and -10 for the hero only. The enemy
			// skips straight through the steps with moveIdleY staying 0, so only the 60% continue
			// rolls run.
			case STATE_NORMAL_IDLE_Y:
				if (stateSub_step == 1) {
					if (npcType == 0) {
						if (moveIdleY < 10)
							moveIdleY += 1;
						else
							stateSub_step = -1;
					} else {
						stateSub_step = -1;
					}
				} else if (stateSub_step == -1) {
					if (moveIdleY > 0) {
						moveIdleY -= 1;
					}
					if (moveIdleY <= 0 ) {
						if (ClbUtil.Rand(100) < 60)
							stateSub_step = 2;
						else
							ChangeSubState(STATE_NORMAL_NONE);
					}
				} else if (stateSub_step == 2) {
					if (npcType == 0) {
						if (moveIdleY > -10)
							moveIdleY -= 1;
						else
							stateSub_step = -2;
					} else {
						stateSub_step = -2;					
					}
				} else if (stateSub_step == -2) {
					if (moveIdleY < 0) {
						moveIdleY += 1;
					}
					if (moveIdleY >= 0 ) {
						if (ClbUtil.Rand(100) < 60)
							stateSub_step = 1;
						else
							ChangeSubState(STATE_NORMAL_NONE);
					}
				} else {
					ChangeSubState(STATE_NORMAL_NONE);
				}
				break;
			default:
				break;
			}
			break;

		case CHAR_STATE_ATTACK:
			// Wind-up: the voice plays on tick 2. The enemy starts its dash on tick 5, and the
			// hero on tick 31.
			if (state_step == 0) {

				if (state_tick == 1){
				}
				else if (state_tick == 2){ 
					if (npcType == 0)
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style, 30, 0, 1, 0, 0);
					else
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_npc.m_style, 30, 0, 0, 0, 0);
				} 
				else if (state_tick == 5){
					if (npcType == 1) {
						state_step++;
						state_tick = 0;
					}
				}
				else if (state_tick == 25){

				}
				else if (state_tick > 30) {
					state_step++;
					state_tick = 0;
				}
				break;
			} 
			else if (state_step == 1) {
				// Dash 60 per frame toward the opponent, up to an offset of ±500.
				if (dir == 0) {
					if (moveOffsetX < 500)
						AddMoveOffsetX(60);
				} else if (dir == 2) {
					if (moveOffsetX > -500)
						AddMoveOffsetX(-60);
				}
				if (npcType == 0) {
					int x1 = Applet.npcControl_sp.enemy.charPosX + Applet.npcControl_sp.enemy.moveOffsetX;
					int x2 = charPosX + moveOffsetX - 30;
					// A hit lands when the hero, measured 30 behind its own position, is within 80
					// of the enemy, or after 8 dash frames whatever the distance. The hit fills
					// the enemy gauge and puts the enemy into damage with the point as
					// state_param, plus knockback and shake.
					if (state_tick > 8 || cons.ABS(x2-x1) < 80) {
						int point, coinPoint;
						point = GetAttackPoint();
						coinPoint = GetAttackCoinPoint();

						Applet.npcControl_sp.AddEnemyGage(point, coinPoint);
						Applet.npcControl_sp.enemy.ChangeState(CHAR_STATE_DAMAGE, point, 0);
						Applet.npcControl_sp.enemy.AddMoveOffsetX(50);
						Applet.npcControl_sp.enemy.moveShakeX = 20;
						Applet.npcControl_sp.PlaySound(22);
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_npc.m_style, 31, 0, 0, 0, 1);
						Applet.npcControl_sp.PlayVibration(20, 200);
						Applet.npcControl_sp.attackHeroAniTick = 5;

						state_step++;
						state_tick = 0;
					}
				} else {
					int x1 = charPosX + moveOffsetX;
					int x2 = Applet.npcControl_sp.hero.charPosX + Applet.npcControl_sp.hero.moveOffsetX;
					// The enemy's hit window is 60 wide and measures from its own position. It
					// knocks the hero back by -50.
					if (state_tick > 8 || cons.ABS(x2-x1) < 60) {
						int point;
						point = GetAttackPoint();
						Applet.npcControl_sp.AddHeroGage(point);
						Applet.npcControl_sp.hero.ChangeState(CHAR_STATE_DAMAGE, point, 0);
						Applet.npcControl_sp.hero.AddMoveOffsetX(-50);
						Applet.npcControl_sp.hero.moveShakeX = -20;
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style, 31, 0, 0, 0, 1);
						Applet.npcControl_sp.PlaySound(22);
						Applet.npcControl_sp.PlayVibration(40, 200);
						Applet.npcControl_sp.attackEnemyAniTick = 5;
						
						state_step++;
						state_tick = 0;
					}
				}

			} 
			else {
				// Return by 60 per frame, snapping to 0 if it overshoots. Normal state resumes
				// once both offset and shake have settled.
				if (moveOffsetX > 0) {
					AddMoveOffsetX(-60);
					if (moveOffsetX < 0)
						moveOffsetX = 0;
				} else if (moveOffsetX < 0) {
					AddMoveOffsetX(60);
					if (moveOffsetX > 0)
						moveOffsetX = 0;
				} 
				if (moveOffsetX == 0 && moveShakeX == 0) {
					ChangeState(CHAR_STATE_NORMAL, 0,0);
				}
			}
			break;

		case CHAR_STATE_DAMAGE:
			// Ticks 6 to 20 shrink the knockback by 2/3 per frame. After tick 20, once still,
			// damage under 20 returns to normal; 20 or more causes fear for state_param frames,
			// after which the character returns to state 0.
			if (state_tick > 20) {
				if (moveOffsetX == 0 && moveShakeX == 0) {
					if (state_param < 20) {
						ChangeState(CHAR_STATE_NORMAL, 0, 0);
					} else {
						if (npcType == 0)
							ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 10);
						else
							ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 10);
					}
				}
			}else if (state_tick > 5) {
				if (moveOffsetX != 0)
					moveOffsetX = moveOffsetX*2/3;
			}
			break;

		case CHAR_STATE_FEAR:
			// Fear jolts the shake to 6 every 5th frame, and UpdateComm then damps it.
			if (state_tick%5 == 4)
				moveShakeX = 6;
			break;

		case CHAR_STATE_VICTORY:
			if (state_step > 0 && state_tick%5 == 4)
				moveShakeY = 3;
			break;

		// Fail jolts the shake to 30 to 34 every 20 frames. On ticks 101 to 199 the character
		// sinks 8 per frame, 792 in total.
		case CHAR_STATE_FAIL:
			if (state_tick%20 == 5)
				moveShakeX = ClbUtil.Rand(5) + 30;
			if (state_tick > 100 && state_tick < 200) {
				moveOffsetY += 8;
			}
			break;
		case CHAR_STATE_FINISH_ATK:
			// Finishing charge: state_value counts completed hits. Step 0 waits 2 frames while
			// state_value is under 5 (11 frames otherwise), and the hero voices each charge.
			if (state_step == 0) {
				if (state_value < 5) {
					if (state_tick > 1) {
						state_step++;
						state_tick = 0;
						if (npcType == 0) {
							Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style, 30, 0, 0, 0, 0);
						}
					}
				} else {
					if (state_tick > 10) {
						state_step++;
						state_tick = 0;
						if (npcType == 0) {
							Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style, 30, 0, 0, 0, 0);
						}
					}
				}
			} else if (state_step == 1) {
				if (dir == 0 ) {
					if (moveOffsetX < 500)
						AddMoveOffsetX(60);
				} else if (dir == 2){
					if (moveOffsetX > -500)
						AddMoveOffsetX(-60);
				}
				if (npcType == 0) {
					int x1 = Applet.npcControl_sp.enemy.charPosX + Applet.npcControl_sp.enemy.moveOffsetX;
					int x2 = charPosX + moveOffsetX - 30;
					if (state_tick > 8 || cons.ABS(x2-x1) < 80) {
						int point, coinPoint;
						// Hero finishing hit: the enemy's level divided by 15, limited to 1 to 5,
						// then scaled by state_value+1. For level 45 and state_value 2, this gives
						// 3+2*3 = 9. Knockback is 60, or 120 on hit number 5.
						point = Applet.npcControl_sp.enemy.GetLevel() / 15;
						if (point < 1)
							point = 1;
						else if (point > 5)
							point = 5;
						point += state_value * point;

						coinPoint = point;
						Applet.npcControl_sp.AddEnemyGage(point, coinPoint);
						Applet.npcControl_sp.enemy.ChangeState(CHAR_STATE_DAMAGE, point, 0);
						Applet.npcControl_sp.enemy.AddMoveOffsetX(state_value < 4 ? 60 : 120);
						Applet.npcControl_sp.enemy.moveShakeX = 20;
						Applet.npcControl_sp.PlaySound(22);
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_npc.m_style, 31, 0, 0, 0, 1);
						Applet.npcControl_sp.PlayVibration(40, 200);
						Applet.npcControl_sp.attackHeroAniTick = 5;
						
						state_step++;
						state_tick = 0;
					}
				} else {
					int x1 = charPosX + moveOffsetX;
					int x2 = Applet.npcControl_sp.hero.charPosX + Applet.npcControl_sp.hero.moveOffsetX;
					if (state_tick > 8 || cons.ABS(x2-x1) < 60) {
						int point;
						// Enemy finishing hit: npcControl_sp.enemy's level divided by 20, limited
						// to 1 to 5 and not scaled by state_value. It also calls MakeCoinByAttack
						// on the hero.
						point = Applet.npcControl_sp.enemy.GetLevel() / 20;
						if (point < 1)
							point = 1;
						else if (point > 5)
							point = 5;

						Applet.npcControl_sp.AddHeroGage(point);
						Applet.npcControl_sp.hero.MakeCoinByAttack(point);
						Applet.npcControl_sp.hero.ChangeState(CHAR_STATE_DAMAGE, point, 0);
						Applet.npcControl_sp.hero.AddMoveOffsetX(-50);
						Applet.npcControl_sp.hero.moveShakeX = -20;
						Applet.npcControl_sp.PlayVoiceSound(def_sp.pChar_hero.m_style, 31, 0, 0, 0, 1);
						Applet.npcControl_sp.PlayVibration(40, 200);
						Applet.npcControl_sp.attackEnemyAniTick = 5;
						
						state_step++;
						state_tick = 0;
						
					}
				}

			}
else {
				// While state_value is under 4, the character backs off 40 per frame until within
				// 90 of home, then charges again with state_value one higher, so hits 1 to 5 use
				// state_value 0 to 4.
				if (state_value < 4) {
					if (dir == 0){
						AddMoveOffsetX(-40);
						if (moveOffsetX <= 90) {
							state_step = 0;
							state_tick = 0;
							state_value++;
						}
					} else if (dir == 2){
						AddMoveOffsetX(40);
						if (moveOffsetX >= -90) {
							state_step = 0;
							state_tick = 0;
							state_value++;
						}
					}
				} else {
					// After the fifth hit the character returns home and reports the result: 1
					// when the hero finished, -1 when the enemy did.
					if (dir == 0) {
						AddMoveOffsetX(-60);
						if (moveOffsetX < 0) {
							moveOffsetX = 0;
							Applet.npcControl_sp.SetGameResult(npcType == 0 ? 1 : -1);
						}
					} else if (dir == 2){
						AddMoveOffsetX(60);
						if (moveOffsetX > 0) {
							moveOffsetX = 0;
							Applet.npcControl_sp.SetGameResult(npcType == 0 ? 1 : -1);
						}
					}
				}
			}
			break;
		}
	}
	
	/**
	 * UpdateComm calls ChangeState and ChangeSubState; implementations assign state and stateSub
	 * and are expected to call ChangeStateComm and ChangeSubStateComm.
	 */
	public abstract void ChangeState(int _state, int _param, int _param2) ;
	public abstract void ChangeSubState(int _stateSub);
	public abstract void FreeResource();
	public abstract int GetPosX();
	public abstract void Init(int _index, int _dir, int _level, int _param);
	public abstract void LoadResource(int _param);
	public abstract void Paint(int cameraX, int cameraY);
	public abstract void Update();

	public int GetCurGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGage);
	}
	public void SetCurGage(int value) {
		curGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * The result is held between 0 and the current maximum; for example, current 8, maximum 10 and
	 * +5 gives 10.
	 */
	public void AddCurGage(int value) {
		int newGage = GetCurGage() + value;
		if (newGage < 0)
			newGage = 0;
		else if (newGage > GetMaxGage())
			newGage = GetMaxGage();

		SetCurGage(newGage);
		aniGage = 10;
	}

	public int GetMaxGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, maxGage);
	}
	public void SetMaxGage(int value) {
		maxGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * No clamping here, and the current gauge is not reduced when the maximum drops.
	 */
	public void AddMaxGage(int value) {
		SetMaxGage(GetMaxGage() + value);
	}

	public int GetAddGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, addGage);
	}
	public void SetAddGage(int value) {
		addGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddAddGage(int value) {
		SetAddGage(GetAddGage() + value);
	}

	public int GetAttackKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackKind);
	}
	public void SetAttackKind(int value) {
		attackKind = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetAttackParam() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackParam);
	}
	public void SetAttackParam(int value) {
		attackParam = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetLevel() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
	}
	public void SetLevel(int value) {
		level= ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetAttackArrCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackArrCnt);
	}
	public void SetAttackArrCnt(int value) {
		attackArrCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddAttackArrCnt(int value) {
		SetAttackArrCnt(GetAttackArrCnt() + value);
	}

	/**
	 * Each array slot is packed and unpacked individually through ClbUtil using its index; callers
	 * pass indexes below the queue count.
	 */
	public int GetAttackArrKind(int idx) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrKind, idx);
	}
	public void SetAttackArrKind(int idx, int cnt) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrKind, idx, cnt);
	}
	public int GetAttackArrParam(int idx) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrParam, idx);
	}
	public void SetAttackArrParam(int idx, int cnt) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrParam, idx, cnt);
	}
}
