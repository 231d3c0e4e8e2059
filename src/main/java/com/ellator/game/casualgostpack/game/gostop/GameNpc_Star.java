/*
 * Shared motion and combat logic for a fighter in the star mode. Subclasses supply drawing,
 * resources and the state switch, and call back into the *Comm helpers here. Attack commands queue
 * through AddAttackCommand. PutAttack pops the oldest one into AddAttack, which enters
 * CHAR_STATE_ATTACK. UpdateComm then runs once per frame: it dashes the fighter at the opponent
 * held by Applet.npcControl_star, applies gauge damage on contact, and walks it back. Screen
 * position is charPosX plus offset, shake and idle fields that decay toward zero each frame.
 * Gauges, level, attack kind and param, and the queue are kept packed through ClbUtil with
 * Applet.testValue, so they are read and written only via their accessors.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

/**
 * Several methods here call the abstract ChangeState, ChangeSubState and ChangeFace during
 * UpdateComm, so implementations run in the middle of a frame update.
 */
public abstract class GameNpc_Star {
	/**
	 * Sub-states used only while state is CHAR_STATE_NORMAL; UpdateComm's normal branch drives
	 * them.
	 */
	public final static byte STATE_NORMAL_NONE=0;
	public final static byte STATE_NORMAL_IDLE_X=1;
	public final static byte STATE_NORMAL_IDLE_Y=2;
	public final static byte STATE_NORMAL_FAST_X=3;
	
	public final static byte CHAR_STATE_NORMAL=0;
	public final static byte CHAR_STATE_ATTACK=1;
	public final static byte CHAR_STATE_DAMAGE=2;
	public final static byte CHAR_STATE_VICTORY=3;
	public final static byte CHAR_STATE_FAIL=4;
	public final static byte CHAR_STATE_FEAR=5;
	public final static byte CHAR_STATE_FINISH_ATK=6;
	public final static byte CHAR_STATE_MAX=7;
	
	/**
	 * Capacity of the attack queue; AddAttackCommand drops commands once this many are waiting.
	 */
	public final static byte ATTACK_ARR_MAX=10;
	
	public int tick;
	public int state;//캐릭터의 기본상태
	public byte stateSub;//캐릭터의 서브상태
	/**
	 * For the idle sways, 1 and -1 mean swinging to the positive side and back, 2 and -2 the
	 * negative side and back. For STATE_NORMAL_FAST_X, 0 means lunging out and anything else means
	 * settling.
	 */
	public int stateSub_step;//캐릭터의 서브상태에대한 스텝값 이값은 해당 서브상태에대한 세부스텝을 결정하기위한값이다.
	public int stateSub_tick;//캐릭터의 서브상태 스텝값에 해당하는 tick값이다.
	public int state_step;//캐릭터 기본상태의 스텝이다.
	public int state_tick;//캐릭터기본상태의 스텝에 해당하는 tick값
	/**
	 * In CHAR_STATE_DAMAGE, UpdateComm treats a value of 20 or more as the fear duration in
	 * frames.
	 */
	public int state_param;//캐릭터 기본상태에 부여된 파라매터
	public int state_param2;
	/**
	 * Round counter for CHAR_STATE_FINISH_ATK: rounds below 4 strike and pull back part way; from
	 * round 4 the push doubles and the fighter returns home and ends the game.
	 */
	public int state_value;
		
	public int charFace;//캐릭터의 표정
	public int charFaceTick;
	public int charIndex;
	public int damageType;
	public int dir;//캐릭터의 방향
	public int charPosX;//절대좌표상의 변화가적은값
	public int moveOffsetX,moveOffsetY;//상대좌표에 의해변하는값
	public int moveShakeX,moveShakeY;//흔들림완쾌 움직이에 의해변하는값
	public int moveIdleX,moveIdleY;//대기모션에 의해변하는값
	public int motionTime_tick;//특정모션에대한 강제 시간이다.
	public int checkSoundCh;//해당모션시에 강제로 멈출 음성채널
	public int beforeMotion;//다른모션후에 돌아가게할 모션
	public int damagePosY,damagePosX;
	/**
	 * UpdateComm shrinks it by 3/4 every frame; AddMoveOffsetX nudges it during finishing attacks
	 * and damage.
	 */
	public int moveAttackGapX;//공격중인 모션에대한 무브리 업데이트값
	/**
	 * Set to 10 on every AddCurGage call.
	 */
	public int aniGage;
	/**
	 * Stored in packed form; use GetCurGage/SetCurGage and the matching max and add accessors
	 * instead of the raw fields.
	 */
	private int curGage;
	private int maxGage;
	private int addGage;
	
	/**
	 * 0 is the hero side and other values the enemy side. It selects the scene call, which
	 * opponent is hit, and which sway and voice are used.
	 */
	public byte npcType;
	public int storeFace;
	public int storeFlip;
	private int attackParam;
	private int attackKind;
	private int level;
	
	/**
	 * FIFO of pending attacks: slots 0 to count-1 are valid, slot 0 is next, and each slot is
	 * packed per index.
	 */
	private int attackArrCnt;
	private int attackArrKind[]=new int[ATTACK_ARR_MAX];
	private int attackArrParam[]=new int[ATTACK_ARR_MAX];

	public abstract void Init(int param,int param2,int param3,int param4);
	public abstract void LoadResource(int resId);
	public abstract void ChangeState(int s,int  param,int param2);
	public abstract void Update();
	public abstract void Paint(int offX,int offY);
	public abstract void ChangeFace(int a,int b,int c);
	public abstract void FreeResource();
	public abstract int GetPosX();
	public abstract void ChangeSubState(int a);
	
	
	/**
	 * dir must be set before this call: 0 starts 150 left of centre, 2 starts 150 right, 1 starts
	 * at centre, and any other value keeps the old charPosX.
	 */
	public void InitComm(){
		tick=0;
		moveOffsetY=0;
		moveOffsetX=0;
		moveShakeY=0;
		moveShakeX=0;
		moveIdleY=0;
		moveIdleX=0;
		if(dir==0){
			charPosX=Graph.lcd_cw-150;
		}else if(dir==2){
			charPosX=Graph.lcd_cw+150;
		}else if(dir==1){
			charPosX=Graph.lcd_cw;
		}
		ChangeState(CHAR_STATE_NORMAL,0,0);
		// Set after ChangeState so the fighter starts off to the side. The normal branch of
		// UpdateComm then slides it in by 3/4 per frame, e.g. -350, -262, -196.
		if(dir==0){
			moveOffsetX=-350;
		}else if(dir==2){
			moveOffsetX=350;
		}
		motionTime_tick=0;
		checkSoundCh=-1;
		charFace=0;
		charFaceTick=0;
	}
	
	/**
	 * Entering CHAR_STATE_NORMAL zeroes the vertical and idle offsets but keeps moveOffsetX, so
	 * the horizontal return can still decay smoothly. Clearing motionTime_tick cancels any pending
	 * timed return.
	 */
	public void ChangeStateComm(int s,int param,int param2){
		if(s==CHAR_STATE_NORMAL){
			moveOffsetY=0;
			moveIdleY=0;
			moveIdleX=0;
		}
		this.motionTime_tick=0;
		this.checkSoundCh=-1;
		this.tick=0;
	}
	
	
	/**
	 * Reads stateSub, so the caller must assign the new sub-state first. Only the two idle sways
	 * get a step: the first direction is chosen 50/50 between 1 and 2.
	 */
	public void ChangeSubStateComm(int a){
		if(stateSub==1||stateSub==2){
			if(ClbUtil.Rand(100)<50){
				stateSub_step=1;
			}else{
				stateSub_step=2;
			}
		}
	}
	
	/**
	 * Appends at index count. Kinds outside 0 to 18 are ignored, and param is left unchecked here
	 * because AddAttack clamps it.
	 */
	public void AddAttackCommand(int kind,int param){
		//공격명령을 큐에어넣는다.
		int cnt=GetAttackArrCnt();
		if(cnt>=ATTACK_ARR_MAX){
			//큐가 차있다면 무시한다.
			return;
		}
		if(kind<0 || kind>=19){
			return;
		}
		SetAttackArrKind(cnt, kind);
		SetAttackArrParam(cnt, param);
		AddAttackArrCnt(1);
	}
	
	/**
	 * Runs slot 0 through AddAttack, then shifts the rest down one slot. E.g. [a,b,c] with count 3
	 * runs a and leaves [b,c] with count 2; the stale last slot lies beyond the count.
	 */
	public void PutAttack(){
		//해당 명령을 꺼내서 공격명령을 수행한다.
		if(GetAttackArrCnt()<=0){
			//비어있다면 패스한다.
			return;
		}
		AddAttack(GetAttackArrKind(0), GetAttackArrParam(0));
		if(GetAttackArrCnt()>1){
			//0번째 제외후 이동시킨다.
			ClbUtil.memcpy(attackArrKind,1,attackArrKind,0,GetAttackArrCnt()-1);
			ClbUtil.memcpy(attackArrParam,1,attackArrParam,0,GetAttackArrCnt()-1);
		}
		AddAttackArrCnt(-1);
	}

	
	
	/**
	 * A param outside 0 to 20 becomes 1. The attack is stored for GetAttackPoint and
	 * GetAttackCoinPoint, registered as a scene with npcControl_star for the fighter's side, and
	 * then starts the attack state.
	 */
	public void AddAttack(int kind,int param){
		if(kind<0 || kind>=19){
			return;
		}
		if(param<0 || param>20){
			param=1;
		}
		SetAttackKind(kind);
		SetAttackParam(param);
		if(npcType==0){
			Applet.npcControl_star.AddSceneGos(kind ,param,0);
		}else{
			Applet.npcControl_star.AddSceneEenmyGos(kind ,param ,0);
		}
		ChangeState(CHAR_STATE_ATTACK,param,kind);
	}
	
	/**
	 * Kinds 0 to 16 take their damage from themaStar.GetGosRecordValue(kind). Kinds 17 and 18 use
	 * the attack param clamped to 1 to 10, e.g. 15 becomes 1. Anything else scores 0.
	 */
	public int GetAttackPoint(){
		int retval;
		int cnt;
		int attackType=GetAttackKind();
		switch(attackType){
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
				retval=Applet.themaManager.themaStar.GetGosRecordValue(attackType);
				break;
			
			case 17:
			case 18:
				cnt=GetAttackParam();
				if(cnt<1||cnt>10){
					cnt=1;
				}
				retval=cnt;
				break;
			default:
				retval=0;
		}
		return retval;
	}

	//추가될 상금의 개수를 구한다.
	public int GetAttackCoinPoint(){
		int createCoinCnt;
		int skillMulti;
		int gosPoint=GetAttackPoint();
		int attackType=GetAttackKind();
		skillMulti=1;
		switch(attackType){
		case 0:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(1);
			break;
		case 1:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(0);
			break;
		case 2:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(2);
			break;
		case 3:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(3);
			break;
		case 5:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(4);
			break;
		case 6:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(5);
			break;
		case 12:
			skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(6);
			break;
		case 17:
			if(GetAttackParam()==4){
				skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(7);
			}else if(GetAttackParam()==6){
				skillMulti=Applet.themaManager.themaStar.GetHeroSkillMultyByKind(8);
			}else{
				skillMulti=1;
			}
			break;
		default:
			skillMulti=1;
		}
		if(skillMulti>1){
			createCoinCnt=gosPoint*skillMulti;
		}else{
			createCoinCnt=gosPoint;
		}
		//머니를 많이버는 시점부터 코인생성 갯수가 많아진다..
		long myMoney=def.defaultHeroData.GetMoney();
		int tempCoin=0;
		// Scans money tiers from the top index down to 1 and takes the first limit the hero's
		// money reaches. Index 0 is never tested, so money below tier 1 adds nothing. If money
		// reaches tier 2 but not tier 3, addCoinCntByMoney[2] is added.
		for(int i=def_star.addCoinByMoneyLimit.length-1;i>0;i--){
			if(myMoney>=def_star.addCoinByMoneyLimit[i]){
				tempCoin=def_star.addCoinCntByMoney[i];
				break;
			}
		}
		if(tempCoin>0){
			createCoinCnt+=tempCoin;
		}
		return createCoinCnt;
	}
	
	/**
	 * Always adds v. Only in CHAR_STATE_FINISH_ATK or CHAR_STATE_DAMAGE does it also shift
	 * moveAttackGapX against the push: half of v one way, capped at 60 in size, or a quarter the
	 * other way, capped at 20. The enemy side mirrors the hero side. E.g. hero finishing pushes of
	 * +60 move the gap 0, -30, -60 and then hold there.
	 */
	public void AddMoveOffsetX(int v){
		moveOffsetX+=v;
		if(state==CHAR_STATE_FINISH_ATK||state==CHAR_STATE_DAMAGE){
			if(npcType==0){//히로가 근접인상태에서
				if(state!=CHAR_STATE_DAMAGE){//주가 공격으로 되밀어서 하면 센터로 밀어내주면서 팬방 위치를 조금씩 밀어줌
					if(v>0){
						moveAttackGapX-=v/2;
						if(moveAttackGapX<-60){
							moveAttackGapX=-60;
						}
					}else{
						moveAttackGapX-=v/4;
						if(moveAttackGapX>20){
							moveAttackGapX=20;
						}
					}
				}else{
					//반대로함
					if(v<0){
						moveAttackGapX-=v/2;//반대로해서한다.
						if(moveAttackGapX>60){
							moveAttackGapX=60;
						}
					}else{
						moveAttackGapX-=v/4;//반대로해서한다.
						if(moveAttackGapX<-20){
							moveAttackGapX=-20;
						}
					}
				}
			}else{
				if(state!=CHAR_STATE_DAMAGE){
					if(v<0){
						moveAttackGapX-=v/2;//반대로해서한다.
						if(moveAttackGapX>60){
							moveAttackGapX=60;
						}
					}else{
						moveAttackGapX-=v/4;//반대로해서한다.
						if(moveAttackGapX<-20){
							moveAttackGapX=-20;
						}
					}
				}else{
					//반대로함
					if(v>0){
						moveAttackGapX-=v/2;
						if(moveAttackGapX<-60){
							moveAttackGapX=-60;
						}
					}else{
						moveAttackGapX-=v/4;
						if(moveAttackGapX>20){
							moveAttackGapX=20;
						}
					}
				}
			}
		}
	}
	//지정된 사운드가 끈낫을때 다른모션으로 자동으로 변경해주기 위해서 사용하는 함수이다
	public void ChangeStateAtSound(int s,int falseTime,int nextMotion,int sndCh){
		ChangeState(s,0,0);
		motionTime_tick=falseTime;
		beforeMotion=nextMotion;
		checkSoundCh=sndCh;
	}

	/**
	 * Call once per frame. Counters and decays run first, then timed returns and face reset, then
	 * the per-state logic, which reads the values decayed this frame.
	 */
	public void UpdateComm(){
		tick++;
		state_tick++;
		stateSub_tick++;
		if(moveShakeX!=0){
			// Each frame the shake flips sign and shrinks by 2/3: 20, -13, 8, -5, 3, -2, 1, 0. It
			// does reach 0, which the settle checks in attack and damage wait for.
			moveShakeX=-moveShakeX*2/3;
		}
		if(moveShakeY!=0){
			moveShakeY=-moveShakeY*2/3;
		}
		if(moveAttackGapX!=0){
			// Integer division lets this reach 0, e.g. -60, -45, -33 ... -1, 0.
			moveAttackGapX=moveAttackGapX*3/4;
		}
		if(motionTime_tick>0){
			motionTime_tick--;
			if(motionTime_tick==0){
				// When the timed motion expires, state is set to -1 before beforeMotion is
				// entered.
				state=-1;
				ChangeState(beforeMotion,0,0);
			}
		}
		if(charFaceTick>0){
			charFaceTick--;
			if(charFaceTick==0){
				// The face reverts to default when its timer runs out.
				ChangeFace(0,0,0);
			}
		}
		switch(state){
		case CHAR_STATE_NORMAL:
			if(moveOffsetX!=0){
				moveOffsetX=moveOffsetX*3/4;
			}
			if(moveOffsetY!=0){
				moveOffsetY=moveOffsetY*3/4;
			}
			// While a timed motion is pending, no idle sway starts or runs.
			if(motionTime_tick>0){
				break;//특정모션에대한 강제 프리모션타임이다.
			}
			// Checked on frames 19, 39, 59 and so on, only with no active sub-state and
			// GameMain.gameState 1. The chance is 40% of 50%, i.e. 20%. The hero side sways
			// vertically, the enemy side horizontally.
			if(tick%20==19&&stateSub==0){
				if(GameMain.gameState==1){
					if(ClbUtil.Rand(100)<40){
						if(ClbUtil.Rand(100)<50){
							if(npcType==0){
								ChangeSubState(STATE_NORMAL_IDLE_Y);
							}else{
								ChangeSubState(STATE_NORMAL_IDLE_X);
							}
						}
					}
				}
			}
			switch(stateSub){
			// One full swing moves 0 to 20 to 0 to -10 to 0 in steps of 2. At each return to 0
			// there is a 60% chance to keep swinging, otherwise the sway ends; an unknown step
			// ends it at once.
			case STATE_NORMAL_IDLE_X:
					if(stateSub_step==1){
						if(moveIdleX<20){
							moveIdleX+=2;
						}else{
							stateSub_step=-1;
						}
					}else if(stateSub_step==-1){
						if(moveIdleX>0){
							moveIdleX-=2;
						}
						if(moveIdleX<=0){
							if(ClbUtil.Rand(100)<60){
								stateSub_step=2;
							}else{
								ChangeSubState(STATE_NORMAL_NONE);
							}
						}
					}else if(stateSub_step==2){
						if(moveIdleX>-10){
							moveIdleX-=2;
						}else{
							stateSub_step=-2;
						}
					}else if(stateSub_step==-2){
						if(moveIdleX<0){
							moveIdleX+=2;
						}
						if(moveIdleX>=0){
							if(ClbUtil.Rand(100)<60){
								stateSub_step=1;
							}else{
								ChangeSubState(STATE_NORMAL_NONE);
							}
						}
					}else{
						ChangeSubState(STATE_NORMAL_NONE);
					}
				break;
			case STATE_NORMAL_IDLE_Y:
				// Same pattern as the X sway, in steps of 1 to ±10, but only the hero side moves.
				// The enemy side skips straight to the return steps, so moveIdleY stays 0 until a
				// 40% roll ends the sway.
				if(stateSub_step==1){
					if(npcType==0){
						if(moveIdleY<10){
							moveIdleY++;
						}else{
							stateSub_step=-1;
						}
					}else{
						stateSub_step=-1;
					}
				}else if(stateSub_step==-1){
					if(moveIdleY>0){
						moveIdleY--;
					}
					if(moveIdleY<=0){
						if(ClbUtil.Rand(100)<60){
							stateSub_step=2;
						}else{
							ChangeSubState(STATE_NORMAL_NONE);
						}
					}
				}else if(stateSub_step==2){
					if(npcType==0){
						if(moveIdleY>-10){
							moveIdleY--;
						}else{
							stateSub_step=-2;
						}
					}else{
						stateSub_step=-2;
					}
				}else if(stateSub_step==-2){
					if(moveIdleY<0){
						moveIdleY++;
					}
					if(moveIdleY>=0){
						if(ClbUtil.Rand(100)<60){
							stateSub_step=1;
						}else{
							ChangeSubState(STATE_NORMAL_NONE);
						}
					}
				}else{
					ChangeSubState(STATE_NORMAL_NONE);
				}
				break;
			
			case STATE_NORMAL_FAST_X:
				// Lunges 10 per frame to 30 (dir 0) or -30 (dir 2), then decays by 4/5 per frame:
				// 30, 24, 19, 15, 12, 9, 7, 5, 4, 3, 2, 1, 0. At 0 the sub-state ends.
				if(stateSub_step==0){
					if(dir==0){
						if(moveIdleX<30){
							moveIdleX+=10;
						}else{
							stateSub_step=1;
						}
					}else if(dir==2){
						if(moveIdleX>-30){
							moveIdleX-=10;
						}else{
							stateSub_step=1;
						}
					}
				}else{
					if(moveIdleX!=0){
						moveIdleX=moveIdleX*4/5;
					}
					if(moveIdleX==0){
						ChangeSubState(STATE_NORMAL_NONE);
					}
				}
				break;
			default:
				break;
			}
			break;
		case CHAR_STATE_ATTACK:
			// Wind-up: voice on frame 2; the enemy side dashes from frame 5, the hero side after
			// frame 30.
			switch(state_step){
			case 0:
				if(state_tick==1){
				}else if(state_tick==2){
					//목소리
					if(npcType==0){
						//히로
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 30, 0,1,0,0);
					}else{
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_npc.m_style, 30, 0,0,0,0);
					}
				}else if(state_tick==5){
					if(npcType==1){
						state_step=1;
						state_tick=0;
					}
				}else if(state_tick==25){
				}else if(state_tick>30){
					state_step=1;
					state_tick=0;
				}
				break;
			// Dash of 60 per frame until the offset reaches ±500. The hit lands when cons.ABS of
			// the gap is under 80 (hero, measured from 30 short of itself) or under 60 (enemy), or
			// once more than 8 frames have passed, whichever comes first.
			case 1:
			{
				int nowPos,targetPos;
				if(dir==0){
					if(moveOffsetX<500){
						AddMoveOffsetX(60);
					}
				}else if(dir==2){
					if(moveOffsetX>-500){
						AddMoveOffsetX(-60);
					}
				}
				if(npcType==0){
					nowPos=Applet.npcControl_star.enemy.charPosX+Applet.npcControl_star.enemy.moveOffsetX;
					targetPos=charPosX+moveOffsetX-30;
					if(state_tick>8||cons.ABS(targetPos-nowPos)<60+20){
						// Hero hits pass both damage and a coin count to AddEnemyGage; enemy hits
						// below pass damage only.
						int addpoint=GetAttackPoint();
						int addCoin=GetAttackCoinPoint();
						Applet.npcControl_star.AddEnemyGage(addpoint,addCoin);
						//적체력 감소하고
						Applet.npcControl_star.enemy.ChangeState(CHAR_STATE_DAMAGE,addpoint,0);
						Applet.npcControl_star.enemy.AddMoveOffsetX(50);
						Applet.npcControl_star.enemy.moveShakeX=20;
						Applet.npcControl_star.PlaySound(22);
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_npc.m_style, 31, 0,0,0,1);
						Applet.npcControl_star.PlayVibration(20, 200);
						Applet.npcControl_star.attackHeroAniTick=5;
						state_step=2;
						state_tick=0;
					}
				}else{
					nowPos=charPosX+moveOffsetX;
					targetPos=Applet.npcControl_star.hero.charPosX+Applet.npcControl_star.hero.moveOffsetX;
					if(state_tick>8||cons.ABS(nowPos-targetPos)<40+20){
						
						int addpoint=GetAttackPoint();
						Applet.npcControl_star.AddHeroGage(addpoint);
						//주인공체력 감소하고
						Applet.npcControl_star.hero.ChangeState(CHAR_STATE_DAMAGE,addpoint,0);
						Applet.npcControl_star.hero.AddMoveOffsetX(-50);
						Applet.npcControl_star.hero.moveShakeX=-20;
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 31, 0,0,0,1);
						Applet.npcControl_star.PlaySound(22);
						Applet.npcControl_star.PlayVibration(40, 200);
						Applet.npcControl_star.attackEnemyAniTick=5;
						state_step=2;
						state_tick=0;
					}
				}
			}
				break;
			default:
				// Step 2: walk back 60 per frame, clamping any overshoot to 0, and return to
				// normal only once the offset and the shake have both settled.
				if(moveOffsetX>0){
					AddMoveOffsetX(-60);
					if(moveOffsetX<0){
						moveOffsetX=0;
					}
				}else if(moveOffsetX<0){
					AddMoveOffsetX(60);
					if(moveOffsetX>0){
						moveOffsetX=0;
					}
				}
				if(moveOffsetX==0&&moveShakeX==0){
					ChangeState(CHAR_STATE_NORMAL,0,0);
				}
				break;
			}
			break;
		case CHAR_STATE_DAMAGE:
			// For frames 6 to 20 the knockback shrinks by 2/3 per frame. After that, once settled,
			// a hit of 20 or more causes fear for that many frames before a timed return to
			// normal, e.g. 25 gives 25 frames; smaller hits return to normal at once.
			if(state_tick>20){
				if(moveOffsetX==0&&moveShakeX==0){
					if(state_param>=20){
						if(npcType==0){
							ChangeStateAtSound(CHAR_STATE_FEAR, state_param, CHAR_STATE_NORMAL, 10);							
						}else{
							ChangeStateAtSound(CHAR_STATE_FEAR, state_param, CHAR_STATE_NORMAL, 10);
						}
					}else{
						ChangeState(CHAR_STATE_NORMAL,0,0);
					}
				}
			}else if(state_tick>5){
				if(moveOffsetX!=0){
					moveOffsetX=2*moveOffsetX/3;
				}
			}
			break;
		case CHAR_STATE_VICTORY:
			// Once state_step is positive, a small vertical shake restarts every 5 frames.
			if(state_step>0){
				if(state_tick%5==4){
					moveShakeY=3;
				}
			}
			break;
		case CHAR_STATE_FAIL:
			// Every 20 frames a shake of 30 plus ClbUtil.Rand(5). From frame 101 to 199 the
			// fighter sinks 8 per frame, 792 in all.
			if(state_tick%20==5){
				moveShakeX=ClbUtil.Rand(5)+30;
			}
			if(state_tick>100&&state_tick<200){
				moveOffsetY+=8;
			}
			break;
		case CHAR_STATE_FEAR:
			// Restarting a shake of 6 every 5 frames keeps the fighter trembling, since each shake
			// dies out within a few frames.
			if(state_tick%5==4){
				moveShakeX=6;
			}
			break;
		case CHAR_STATE_FINISH_ATK:
			// Repeated strikes: each round winds up, dashes as in the normal attack, hits, then
			// pulls back according to state_value.
			switch(state_step){
			case 0:
				if(state_value<5){
					if(state_tick>1.0){
						//음성
						state_step=1;
						state_tick=0;
						if(npcType==0){
							Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 30, 0, 0, 0, 0);
						}
					}
				}else{
					if(state_tick>10){
						//음성
						state_step=1;
						state_tick=0;
						if(npcType==0){
							Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 30, 0, 0, 0, 0);
						}
					}
				}
				break;
			case 1:
			{
				int nowPos,targetPos;
				if(dir==0){
					if(moveOffsetX<500){
						AddMoveOffsetX(60);
					}
				}else if(dir==2){
					if(moveOffsetX>-500){
						AddMoveOffsetX(-60);
					}
				}
				if(npcType==0){
					nowPos=Applet.npcControl_star.enemy.charPosX+Applet.npcControl_star.enemy.moveOffsetX;
					targetPos=charPosX+moveOffsetX-30;
					if(state_tick>8||cons.ABS(targetPos-nowPos)<60+20){
						// Hero damage is enemy level / 15 clamped to 1 to 5, times (round + 1),
						// and the coin count equals it. E.g. level 45 gives 3, and round 2 gives 3
						// + 3*2 = 9.
						int addpoint=Applet.npcControl_star.enemy.GetLevel()/15;
						if(addpoint<1){
							addpoint=1;
						}else if(addpoint>5){
							addpoint=5;
						}
						addpoint=addpoint+addpoint*state_value;
						int addCoin=addpoint;
						//적체력 감소하고
						Applet.npcControl_star.AddEnemyGage(addpoint,addCoin);
						Applet.npcControl_star.enemy.ChangeState(CHAR_STATE_DAMAGE,addpoint,0);
						int moveSize=60;
						if(state_value>=4){
							moveSize=120;
						}
						Applet.npcControl_star.enemy.AddMoveOffsetX(moveSize);
						Applet.npcControl_star.enemy.moveShakeX=20;
						Applet.npcControl_star.PlaySound(22);
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_npc.m_style, 31, 0,0,0,1);
						Applet.npcControl_star.PlayVibration(40, 200);
						Applet.npcControl_star.attackHeroAniTick=5;
						state_step=2;
						state_tick=0;
					}
				}else{
					//적이 주인공에게 데미지를준다
					nowPos=charPosX+moveOffsetX;
					targetPos=Applet.npcControl_star.hero.charPosX+Applet.npcControl_star.hero.moveOffsetX;
					if(state_tick>8||cons.ABS(nowPos-targetPos)<40+20){
						// Enemy damage is enemy level / 20 clamped to 1 to 5, the same every
						// round, e.g. level 30 gives 1. The same amount is also turned into coins
						// on the hero through MakeCoinByAttack.
						int addpoint=Applet.npcControl_star.enemy.GetLevel()/20;
						if(addpoint<1){
							addpoint=1;
						}else if(addpoint>5){
							addpoint=5;
						}
						Applet.npcControl_star.AddHeroGage(addpoint);
						Applet.npcControl_star.hero.MakeCoinByAttack(addpoint);
						//주인공체력 감소하고
						
						Applet.npcControl_star.hero.ChangeState(CHAR_STATE_DAMAGE,addpoint,0);
						Applet.npcControl_star.hero.AddMoveOffsetX(-50);
						Applet.npcControl_star.hero.moveShakeX=-20;
						Applet.npcControl_star.PlayVoiceSound(def_star.pChar_hero.m_style, 31, 0,0,0,1);
						Applet.npcControl_star.PlayVibration(40, 200);
						Applet.npcControl_star.attackEnemyAniTick=5;
						state_step=2;
						state_tick=0;
					}
				}
			}
				break;
			default:
				// From round 4 the fighter walks fully home and reports the result, 1 for the hero
				// side and -1 for the enemy. Earlier rounds pull back 40 per frame only to within
				// 90 of home, then start the next round.
				if(state_value>=4){
					if(dir==0){
						AddMoveOffsetX(-60);
						if(moveOffsetX<0){
							moveOffsetX=0;
							Applet.npcControl_star.SetGameResult((npcType==0 ? 1 : -1));
						}
					}else if(dir==2){
						AddMoveOffsetX(60);
						if(moveOffsetX>0){
							moveOffsetX=0;
							Applet.npcControl_star.SetGameResult((npcType==0 ? 1 : -1));
						}
					}
				}else{
					if(dir==0){
						AddMoveOffsetX(-40);
						if(moveOffsetX<=50+40){
							state_step=0;
							state_tick=0;
							state_value++;
						}
					}else if(dir==2){
						AddMoveOffsetX(40);
						if(moveOffsetX>=-50-40){
							state_step=0;
							state_tick=0;
							state_value++;
						}
					}
				}
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The field holds the packed value, so only this getter gives the real gauge; the same holds
	 * for every getter and setter pair below.
	 */
	public int GetCurGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGage);
	}

	public void SetCurGage(int curGage) {
		this.curGage = ClbUtil.PackValueCipher(Applet.testValue, curGage);
	}
	
	//체력을 깎는다
	public void AddCurGage(int gage){
		int gageNow=GetCurGage();
		gageNow+=gage;
		if(gageNow<0){
			gageNow=0;
		}else if(gageNow>GetMaxGage()){
			gageNow=GetMaxGage();
		}
		SetCurGage(gageNow);
		aniGage=10;
	}

	public int GetMaxGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, maxGage);
	}

	public void SetMaxGage(int maxGage) {
		this.maxGage = ClbUtil.PackValueCipher(Applet.testValue, maxGage);
	}
	
	/**
	 * Not clamped, and the current gauge is not adjusted to a lowered max.
	 */
	public void AddMaxGage(int gage){
		int gageNow=GetMaxGage();
		gageNow+=gage;
		SetMaxGage(gageNow);
	}
	
	//현재까지 차지된 현제 케릭터 개인게이지값
	public int GetAddGage() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, addGage);
	}

	public void SetAddGage(int value) {
		this.addGage = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	/**
	 * Accumulates with no bounds.
	 */
	public void AddAddGage(int gage){
		int gageNow=GetAddGage();
		gageNow+=gage;
		SetAddGage(gageNow);
	}

	public int GetAttackKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackKind);
	}

	public void SetAttackKind(int attackKind) {
		this.attackKind = ClbUtil.PackValueCipher(Applet.testValue, attackKind);
	}

	public int GetAttackParam() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackParam);
	}

	public void SetAttackParam(int attackParam) {
		this.attackParam = ClbUtil.PackValueCipher(Applet.testValue, attackParam);
	}
	
	public int GetLevel() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
	}

	public void SetLevel(int level) {
		this.level = ClbUtil.PackValueCipher(Applet.testValue, level);
	}

	public int GetAttackArrCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackArrCnt);
	}

	public void SetAttackArrCnt(int attackArrCnt) {
		this.attackArrCnt = ClbUtil.PackValueCipher(Applet.testValue, attackArrCnt);
	}
	
	/**
	 * Unpacks, adds and repacks the count; AddAttackCommand and PutAttack change it only through
	 * here.
	 */
	public void AddAttackArrCnt(int value){
		SetAttackArrCnt(GetAttackArrCnt() + value);
	}

	/**
	 * Each element is unpacked by its index within the array; idx must lie in 0 to
	 * ATTACK_ARR_MAX-1.
	 */
	public int GetAttackArrKind(int idx) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrKind, idx);
	}

	public void SetAttackArrKind(int idx,int attackArrKind) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue ,this.attackArrKind,idx,attackArrKind);
	}

	public int GetAttackArrParam(int idx) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrParam, idx);
	}

	public void SetAttackArrParam(int idx,int attackArrParam) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue ,this.attackArrParam,idx,attackArrParam);
	}
	
}
