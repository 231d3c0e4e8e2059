/*
 * Runs the fighter shown for either side of the go-stop screen, with npcType 0 for the hero and
 * any other value treated as the enemy. It holds packed gauge values, a level, and a queue of up
 * to ten pending attack commands. Concrete subclasses supply setup, resources, faces, state
 * changes and painting, and can reuse the shared *Comm helpers. UpdateComm is the per-frame step:
 * it advances counters, decays shake and offset values, and drives each state (idle sway, wind-up,
 * run, hit and return). Hits reach the opponent through Applet.npcControl_inf, which holds both
 * fighters, takes gauge and sound requests, and receives the game result.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;

public abstract class GameNpc_Inf {
    /**
     * Every score-like field below, including this one, is stored packed through ClbUtil with
     * Applet.testValue, so read and write it only through its Get and Set pair.
     */
    private int level;

    /**
     * Capacity of the attack command queue; AddAttackCommand drops new commands once the count
     * reaches it.
     */
    public static final byte ATTACK_ARR_MAX = 10;

    /**
     * Parallel queue arrays: slot i holds the packed kind and param of the i-th waiting command,
     * and slot 0 is the next one PutAttack fires.
     */
    private int[] attackArrKind;
    private int[] attackArrParam;
    /**
     * attackArrCnt is the packed queue length; attackKind and attackParam are the attack in
     * progress, which GetAttackPoint scores.
     */
    private int attackArrCnt, attackKind, attackParam;

    /**
     * Values taken by the state field and switched on in UpdateComm; UpdateComm also sets state to
     * -1 briefly while a timed motion ends.
     */
    public static final byte CHAR_STATE_NORMAL = 0;
    public static final byte CHAR_STATE_ATTACK = 1;
    public static final byte CHAR_STATE_DAMAGE = 2;
    public static final byte CHAR_STATE_VICTORY = 3;
    public static final byte CHAR_STATE_FAIL = 4;
    public static final byte CHAR_STATE_FEAR = 5;
    public static final byte CHAR_STATE_FINISH_ATK=6;
    public static final byte CHAR_STATE_MAX = 7;

    /**
     * Sub-states used only inside CHAR_STATE_NORMAL: a horizontal sway, a vertical sway, and a
     * quick horizontal jolt.
     */
    public static final byte STATE_NORMAL_NONE = 0;
    public static final byte STATE_NORMAL_IDLE_X = 1;
    public static final byte STATE_NORMAL_IDLE_Y = 2;
    public static final byte STATE_NORMAL_FAST_X = 3;

    /**
     * AddCurGage keeps the current gauge between 0 and the maximum; the maximum and bonus gauges
     * have no clamp.
     */
    private int maxGage, curGage, addGage;         //최대점수, 점수, 보너스점수
    /**
     * InitComm places dir 0 left of centre, dir 2 right of centre and dir 1 at centre; dir 0 runs
     * toward positive x when attacking and dir 2 toward negative x.
     */
    public int charIndex, charParam, dir;

    /**
     * npcType 0 takes the hero branches throughout; any other value takes the enemy branches.
     */
    public byte npcType, stateSub;          //Npc의 캐릭터형태, Npc의 서브상태.
    /**
     * state_param carries the hit size into CHAR_STATE_DAMAGE, where 20 or more leads to fear.
     * beforeMotion is the state restored when motionTime_tick runs out.
     */
    public int state, state_param, state_param2, state_tick, beforeMotion;   //Npc의 상태, 시간변수

    /**
     * tick is cleared by InitComm and ChangeStateComm and drives the 20-frame idle check; aniGage
     * is set to 10 by each AddCurGage call.
     */
    public int tick, aniGage;               // 기본시간
    //===============Move================
    public int moveOffsetX, moveOffsetY;        // 기본이동    
    /**
     * moveShake values flip sign and lose a third each frame, while moveIdle values are driven by
     * the idle sub-states.
     */
    public int moveIdleX, moveIdleY, moveShakeX, moveShakeY; // 서브이동값        
    /**
     * Changed by AddMoveOffsetX only during finish attacks and damage, clamped there, and shrunk
     * by a quarter each frame in UpdateComm.
     */
    public int moveAttackGapX;                // 공격시 거리 
    public int damagePosX, damagePosY, damageType;

    /**
     * Base x from InitComm; contact checks add moveOffsetX to it.
     */
    public int charPosX;                    //Npc의 출력위치

    /**
     * state_step is the phase of an attack (0 wind-up, 1 run, other values return); state_value
     * counts finish-attack strikes.
     */
    public int state_step, state_value;             //Npc의 상태변수
    /**
     * stateSub_step is 1, -1, 2 or -2 for the sway phases, and 0 or 1 for the fast jolt.
     */
    public int stateSub_step, stateSub_tick;        //Npc의 서브상태변수

    //====================FACE===================
    public int storeFace, storeFlip;         // 모션이 변경될 때 저장되는 얼굴 번호
    /**
     * charFaceTick counts down in UpdateComm, and reaching zero calls ChangeFace(0, 0, 0).
     */
    public int charFace, charFaceTick;       // 현재 얼굴 번호와 유지 시간

    //====================motion SOUND===================
    public int motionTime_tick;              // 모션 변경 시간.
    /**
     * -1 means no channel is pending; ChangeStateAtSound sets a channel.
     */
    public int checkSoundCh;                // 사운드 채널.

    public myImage imgChar;                  // 캐릭터 이미지.

    /**
     * Allocates both queue arrays at ATTACK_ARR_MAX; the other fields keep Java defaults until
     * Init or InitComm sets them.
     */
    public GameNpc_Inf() {
        attackArrKind = new int[ATTACK_ARR_MAX];
        attackArrParam = new int[ATTACK_ARR_MAX];
    }

    public abstract void Init(int npcType, int char_index, int char_style, int level, int current_JokboCounts);

    public abstract void LoadResource(int pChar_index, int current_total_count);

    public abstract void ChangeFace(int _face, int _param, int num_times);

    /**
     * Called here by InitComm, AddAttack, UpdateComm and ChangeStateAtSound, and on the opponent
     * for hits, where _param carries the points dealt.
     */
    public abstract void ChangeState(int state, int _param, int _kind);

    public abstract void ChangeSubState(int _stateSub);

    /**
     * Per-frame entry for the subclass; the shared frame logic lives in UpdateComm.
     */
    public abstract void Update();

    public abstract void Paint(int posy, int alpha);

    public abstract void FreeResource();

    public abstract int GetPosX();

    /**
     * Unpacks with the same Applet.testValue key that SetCurGage packs with, as every accessor
     * pair here does.
     */
    public int GetCurGage() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGage);
    }

    public void SetCurGage(int _score) {
        curGage = ClbUtil.PackValueCipher(Applet.testValue, _score);
    }

    /**
     * Adds and clamps to [0, max]. For example, current 90, max 100 and +25 gives 115, stored as
     * 100; current 5 and -8 gives -3, stored as 0.
     */
    public void AddCurGage(int _score) {
        int score = GetCurGage();
        score += _score;
        if (score < 0) {
            score = 0;
        } else {
            if (score > GetMaxGage()) {
                score = GetMaxGage();
            }
        }
        SetCurGage(score);
        aniGage = 10;
    }

    public int GetMaxGage() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, maxGage);
    }

    public void SetMaxGage(int _score) {
        maxGage = ClbUtil.PackValueCipher(Applet.testValue, _score);
    }

    /**
     * Unlike AddCurGage, no bound is applied, and the current gauge is not re-clamped to the new
     * maximum.
     */
    public void AddMaxGage(int _score) {
        int score = GetMaxGage();
        score += _score;
        SetMaxGage(score);
    }

    public int GetAddGage() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, addGage);
    }

    public void SetAddGage(int _score) {
        addGage = ClbUtil.PackValueCipher(Applet.testValue, _score);
    }

    public void AddAddGage(int _score) {
        int score = GetAddGage();
        score += _score;
        SetAddGage(score);
    }

    public int GetAttackKind() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackKind);
    }

    public void SetAttackKind(int _value) {
        attackKind = ClbUtil.PackValueCipher(Applet.testValue, _value);
    }

    public int GetAttackParam() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackParam);
    }

    public void SetAttackParam(int _value) {
        attackParam = ClbUtil.PackValueCipher(Applet.testValue, _value);
    }

    public int GetLevel() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
    }

    public void SetLevel(int _value) {
        level = ClbUtil.PackValueCipher(Applet.testValue, _value);
    }

    public int GetAttackArrCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackArrCnt);
    }

    public void SetAttackArrCnt(int _value) {
        attackArrCnt = ClbUtil.PackValueCipher(Applet.testValue, _value);
    }

    /**
     * Used with +1 by AddAttackCommand and -1 by PutAttack.
     */
    public void AddAttackArrCnt(int _value) {
        int value = GetAttackArrCnt();
        value += _value;
        SetAttackArrCnt(value);
    }

    /**
     * Reads the packed value at queue slot _index through the ClbUtil array helper; _index is not
     * range-checked here.
     */
    public int GetAttackArrKind(int _index) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrKind, _index);
    }

    public void SetAttackArrKind(int _index, int _value) {
        ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrKind, _index, _value);
    }

    public int GetAttackArrParam(int _index) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, attackArrParam, _index);
    }

    public void SetAttackArrParam(int _index, int _value) {
        ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, attackArrParam, _index, _value);
    }

    // 연속 공격 명령어를 등록하는 함수.
    public void AddAttackCommand(int action_type, int _param) {
        // Appends at the tail. With 3 queued, the command goes into slot 3 and the count becomes
        // 4. A full queue or a kind outside 0..18 drops the command silently. The param is not
        // checked here; AddAttack limits it when the command fires.
        int arr_cnt = GetAttackArrCnt();
        if (arr_cnt >= ATTACK_ARR_MAX) {// 가득 차면 등록하지 않는다.
            return;
        }

        // 0..18 is the range of kinds GetAttackPoint scores, and AddAttack applies the same check.
        if (action_type < 0 || action_type >= 19) {
            return;
        }

        SetAttackArrKind(arr_cnt, action_type);
        SetAttackArrParam(arr_cnt, _param);

        AddAttackArrCnt(1);
    }

    public void InitComm() {
        tick = 0;
        // Clears motion so a re-init starts from rest before the entry offset is applied.
        moveOffsetX = moveOffsetY = 0;
        moveShakeX = moveShakeY = moveIdleX = moveIdleY = 0;

        // Only dir values 0, 1 and 2 set charPosX; any other value keeps the previous position.
        if (dir == 0) {
            charPosX = Graph.lcd_cw - 150;
        } else if (dir == 2) {
            charPosX = Graph.lcd_cw + 150;
        } else if (dir == 1) {
            charPosX = Graph.lcd_cw;
        }

        // moveOffsetX is assigned after this call, so the entry offset survives whatever
        // ChangeState resets. In the normal state the offset then shrinks by a quarter each frame
        // (350, 262, 196, ...), sliding the fighter in from its side.
        ChangeState(CHAR_STATE_NORMAL, 0, 0);

        if (dir == 0) {
            moveOffsetX = -350;
        } else if (dir == 2) {
            moveOffsetX = 350;
        }

        motionTime_tick = 0;
        // -1 clears any sound channel left from a previous round.
        checkSoundCh = -1;

        charFace = 0;
        charFaceTick = 0;
    }

    /**
     * Common reset for a state change: the frame timers restart, and entering NORMAL also drops
     * the vertical offset and idle sway. ChangeStateAtSound sets motionTime_tick and checkSoundCh
     * after calling ChangeState, so this reset doesn't undo them.
     */
    public void ChangeStateComm(int _state, int _param, int _kind) {
        if (_state == CHAR_STATE_NORMAL) {
            moveOffsetY = 0;
            moveIdleY = moveIdleX = 0;
        }

        motionTime_tick = 0;
        checkSoundCh = -1;

        tick = 0;
    }

    /**
     * Tests the stateSub field, not _stateSub, so a step is picked only if stateSub already holds
     * the new idle value. It then starts the sway toward the positive side (step 1) or the
     * negative side (step 2) with equal chance.
     */
    public void ChangeSubStateComm(int _stateSub) {
        if (stateSub == STATE_NORMAL_IDLE_X || stateSub == STATE_NORMAL_IDLE_Y) {
            if (ClbUtil.Rand(100) < 50) {
                stateSub_step = 1;
            } else {
                stateSub_step = 2;
            }
        }
    }

    // 연속 공격 명령어를 공격 명령으로 등록하고 명령어 목록을 앞으로 당긴다.
    public void PutAttack() {
        int coin_kind, coin_cnt;
        // An empty queue leaves the current attack untouched.
        if (GetAttackArrCnt() <= 0) {
            return;
        }

        coin_kind = GetAttackArrKind(0);
        coin_cnt = GetAttackArrParam(0);
        // The head is popped even if AddAttack rejects its kind.
        AddAttack(coin_kind, coin_cnt);

        // Moves the remaining count-1 entries down one slot so slot 0 holds the next command. With
        // 3 queued, slots 1 and 2 move to 0 and 1 and the count becomes 2; the old last slot lies
        // beyond the count.
        if (GetAttackArrCnt() > 1) {
            ClbUtil.memcpy(attackArrKind, 1, attackArrKind, 0, GetAttackArrCnt() - 1);
            ClbUtil.memcpy(attackArrParam, 1, attackArrParam, 0, GetAttackArrCnt() - 1);
        }

        // Decremented after the shift, because the shift length uses the old count.
        AddAttackArrCnt(-1);
    }

    /// 予め　用意された　gos　Effect를 player에게 공격처럼 날린다.
    public void AddAttack(int action_type, int _param) {
        // Kinds outside 0..18 are ignored entirely. A param outside 0..20 becomes 1, so 25 fires
        // as 1.
        if (action_type < 0 || action_type >= 19) {
            return;
        }

        if (_param < 0 || _param > 20) {
            _param = 1;
        }

        // Stored before the state change so GetAttackPoint scores this attack when the run-in
        // lands.
        SetAttackKind(action_type);
        SetAttackParam(_param);

        // Asks the controller for the matching scene effect on the hero's or the enemy's side.
        if (npcType == 0)//hero attack
        {
            Applet.npcControl_inf.AddSceneGos(action_type, _param, 0);
        } else {
            Applet.npcControl_inf.AddSceneEenmyGos(action_type, _param, 0);
        }

        ChangeState(CHAR_STATE_ATTACK, _param, action_type);
    }

    /**
     * Returns the same value as GetAttackPoint, so the hero's hit passes equal gauge and coin
     * amounts.
     */
    public int GetAttackCoinPoint()
    {
        return GetAttackPoint();
    }

    /// gos를 이용해서 실제 몇 점을 얻는지 계산한다
    public int GetAttackPoint()
    {
        // Kinds 0..16 score the theme's record value for that kind. Kinds 17 and 18 score the
        // attack param limited to 1..10, so param 7 scores 7 and param 15 scores 1, even though
        // AddAttack accepts params up to 20. Any other kind scores 0.
        int attackPoint=1;
        int coinAttack=GetAttackKind();
        switch(coinAttack)
        {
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
                attackPoint= Applet.themaManager.themaInf.GetGosRecordValue(coinAttack);
                break;

            case 17:        // 파라미터 값(1~10)을 점수로 사용한다.
            case 18:
                {
                    int coinCnt=GetAttackParam();
                    if(coinCnt<1 || coinCnt>10)
                    {
                        coinCnt=1;
                    }
                    attackPoint=coinCnt;
                }
                break;
            default:
                attackPoint=0;
                break;
        }

        return attackPoint;
    }

    /**
     * Always moves moveOffsetX. During a finish attack or damage it also pushes moveAttackGapX
     * against the move: half of a move one way, a quarter the other, within clamps. For a hero
     * finishing, +60 takes the gap from 0 to -30, then to -60 where it is held; -40 adds 10,
     * capped at 20. Damage and the enemy use mirrored signs.
     */
    public void AddMoveOffsetX(int _offset) {
        moveOffsetX += _offset;

        // In CHAR_STATE_ATTACK only the offset moves; the gap is left alone.
        if (state == CHAR_STATE_FINISH_ATK || state == CHAR_STATE_DAMAGE) {
            if (npcType == 0)//hero
            {
                if (state != CHAR_STATE_DAMAGE) {
                    if (_offset > 0) {
                        moveAttackGapX -= (_offset / 2);
                        if (moveAttackGapX < -60) {
                            moveAttackGapX = -60;
                        }
                    } else {
                        moveAttackGapX -= (_offset / 4);
                        if (moveAttackGapX > 20) {
                            moveAttackGapX = 20;
                        }
                    }
                } else {
                    if (_offset < 0) {
                        moveAttackGapX -= (_offset / 2);
                        if (moveAttackGapX > 60) {
                            moveAttackGapX = 60;
                        }
                    } else {
                        moveAttackGapX -= (_offset / 4);
                        if (moveAttackGapX < -20) {
                            moveAttackGapX = -20;
                        }
                    }
                }
            } else {//enemy
                if (state != CHAR_STATE_DAMAGE) {
                    if (_offset < 0) {
                        moveAttackGapX -= (_offset / 2);
                        if (moveAttackGapX > 60) {
                            moveAttackGapX = 60;
                        }
                    } else {
                        moveAttackGapX -= (_offset / 4);
                        if (moveAttackGapX < -20) {
                            moveAttackGapX = -20;
                        }
                    }
                } else {
                    if (_offset > 0) {
                        moveAttackGapX -= (_offset / 2);
                        if (moveAttackGapX < -60) {
                            moveAttackGapX = -60;
                        }
                    } else {
                        moveAttackGapX -= (_offset / 4);
                        if (moveAttackGapX > 20) {
                            moveAttackGapX = 20;
                        }
                    }
                }
            }
        }
    }


    /**
     * The parameter tick shadows the field. motionTime_tick and beforeMotion are set after
     * ChangeState so a reset inside it can't clear them. UpdateComm then counts the timer down and
     * switches to retMotion. A 25-point hit gives (FEAR, 25, NORMAL), which is 25 frames of fear.
     */
    public void ChangeStateAtSound(int motion, int tick, int retMotion, int sndCh) {
        ChangeState(motion, 0, 0);
        motionTime_tick = tick;
        beforeMotion = retMotion;

        checkSoundCh = sndCh;
    }

    public void UpdateComm() {
        // Incremented before the state switch, so the first update after a reset to 0 sees 1.
        ++tick;
        ++state_tick;
        ++stateSub_tick;

        // Damped oscillation that reaches zero because integer division truncates toward zero; for
        // example 20, -13, 8, -5, 3, -2, 1, 0.
        if (moveShakeX != 0) {
            moveShakeX = -(moveShakeX * 2 / 3);
        }
        if (moveShakeY != 0) {
            moveShakeY = -(moveShakeY * 2 / 3);
        }

        // Decays toward zero, for example -60, -45, -33, -24.
        if (moveAttackGapX != 0) {
            moveAttackGapX = moveAttackGapX * 3 / 4;
        }

        if (motionTime_tick > 0) {
            --motionTime_tick;
            // state is set to -1 first so it never equals beforeMotion while ChangeState runs.
            if (motionTime_tick == 0) {
                state = -1;
                ChangeState(beforeMotion, 0, 0);
            }
        }

        if (charFaceTick > 0) {
            --charFaceTick;
            if (charFaceTick == 0) {
                // Face 0 is restored when a timed face runs out.
                ChangeFace(0, 0, 0);
            }
        }

        switch (state) {
            case CHAR_STATE_NORMAL:
                {
                    // Slides the entry or leftover offsets back toward zero by a quarter per
                    // frame.
                    if (moveOffsetX != 0) {
                        moveOffsetX = moveOffsetX * 3 / 4;
                    }
                    if (moveOffsetY != 0) {
                        moveOffsetY = moveOffsetY * 3 / 4;
                    }

                    // While a timed motion is pending, no idle sway starts.
                    if (motionTime_tick > 0) {
                        break;
                    }

                    // Checked every 20 frames (tick 19, 39, ...) while no sub-state runs and
                    // GameMain.gameState is 1. The 40% and 50% rolls give a 20% chance: a vertical
                    // sway for the hero, a horizontal one for the enemy.
                    if ((tick % 20) == 19) {
                        if (stateSub == STATE_NORMAL_NONE && GameMain.gameState == 1) {
                            if (ClbUtil.Rand(100) < 40) {
                                if (ClbUtil.Rand(100) < 50) {
                                    if (npcType == 0) {
                                        ChangeSubState(STATE_NORMAL_IDLE_Y);
                                    } else//enemy
                                    {
                                        ChangeSubState(STATE_NORMAL_IDLE_X);
                                    }
                                }
                            }
                        }
                    }

                    switch (stateSub) {
                        case STATE_NORMAL_NONE:
                            break;

                        // Step 1 raises moveIdleX by 2 to 20 and step -1 brings it back to 0; then
                        // a 60% roll continues with step 2 (down to -10), else the sway ends. Step
                        // -2 mirrors this. Any other step value ends the sway at once.
                        case STATE_NORMAL_IDLE_X:
                            if (stateSub_step == 1) {
                                if (moveIdleX < 20) {
                                    moveIdleX += 2;
                                } else {
                                    stateSub_step = -1;
                                }
                            } else if (stateSub_step == -1) {
                                if (moveIdleX > 0) {
                                    moveIdleX -= 2;
                                }

                                if (moveIdleX <= 0) {
                                    if (ClbUtil.Rand(100) < 60) {
                                        stateSub_step = 2;
                                    } else {
                                        ChangeSubState(STATE_NORMAL_NONE);
                                    }
                                }
                            } else if (stateSub_step == 2) {
                                if (moveIdleX > -10) {
                                    moveIdleX -= 2;
                                } else {
                                    stateSub_step = -2;
                                }
                            } else if (stateSub_step == -2) {
                                if (moveIdleX < 0) {
                                    moveIdleX += 2;
                                }

                                if (moveIdleX >= 0) {
                                    if (ClbUtil.Rand(100) < 60) {
                                        stateSub_step = 1;
                                    } else {
                                        ChangeSubState(STATE_NORMAL_NONE);
                                    }
                                }
                            } else {
                                ChangeSubState(STATE_NORMAL_NONE);
                            }
                            break;

                        // Same cycle by 1 to ±10, but only the hero moves. The enemy passes each
                        // step at once, so moveIdleY stays 0 until a 40% roll ends the loop.
                        case STATE_NORMAL_IDLE_Y:
                            if (stateSub_step == 1) {
                                if (npcType == 0) {
                                    if (moveIdleY < 10) {
                                        ++moveIdleY;
                                    } else {
                                        stateSub_step = -1;
                                    }
                                } else {
                                    stateSub_step = -1;
                                }
                            } else if (stateSub_step == -1) {
                                if (moveIdleY > 0) {
                                    --moveIdleY;
                                }

                                if (moveIdleY <= 0) {
                                    if (ClbUtil.Rand(100) < 60) {
                                        stateSub_step = 2;
                                    } else {
                                        ChangeSubState(STATE_NORMAL_NONE);
                                    }
                                }
                            } else if (stateSub_step == 2) {
                                if (npcType == 0) {
                                    if (moveIdleY > -10) {
                                        --moveIdleY;
                                    } else {
                                        stateSub_step = -2;
                                    }
                                } else {
                                    stateSub_step = -2;
                                }
                            } else if (stateSub_step == -2) {
                                if (moveIdleY < 0) {
                                    ++moveIdleY;
                                }

                                if (moveIdleY >= 0) {
                                    if (ClbUtil.Rand(100) < 60) {
                                        stateSub_step = 1;
                                    } else {
                                        ChangeSubState(STATE_NORMAL_NONE);
                                    }
                                }
                            } else {
                                ChangeSubState(STATE_NORMAL_NONE);
                            }
                            break;

                        case STATE_NORMAL_FAST_X:
                            // Step 0 jumps 10 per frame to 30 (dir 0) or -30 (dir 2). After that
                            // the value loses a fifth each frame (30, 24, 19, 15, ... 1, 0) and
                            // the jolt ends at 0.
                            if (stateSub_step == 0) {
                                if (dir == 0) { //Left
                                    if (moveIdleX < 30) {
                                        moveIdleX += 10;
                                    } else {
                                        stateSub_step = 1;
                                    }
                                } else if (dir == 2) { //Right
                                    if (moveIdleX > -30) {
                                        moveIdleX -= 10;
                                    } else {
                                        stateSub_step = 1;
                                    }
                                }
                            } else {
                                if (moveIdleX != 0) {
                                    moveIdleX = moveIdleX * 4 / 5;
                                }

                                if (moveIdleX == 0) {
                                    ChangeSubState(STATE_NORMAL_NONE);
                                }
                            }
                            break;
                    }
                }
                break;

            case CHAR_STATE_ATTACK:
                // Wind-up: the attack voice plays at frame 2. The enemy starts running at frame 5;
                // the hero waits until state_tick passes 30.
                if (state_step == 0) {
                    switch (state_tick) {
                        case 1:
                            break;

                        case 2:
                            // 공격 음성
                            if (npcType == 0)//hero
                            {
                                Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 30, 0, 1, 0, 0);
                            } else {
                                Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_npc.m_style, 30, 0, 0, 0, 0);
                            }
                            break;
                        case 5:
                            {
                                if (npcType == 1)//특수한 경우 enemy가 공격하는 경우는 이곳에서.
                                {
                                    state_step = 1;
                                    state_tick = 0;
                                }
                            }
                            break;
                        case 25:
                            break;
                        default:
                            if (state_tick > 30) {
                                // 부딪치는 장면으로 이동.
                                state_step = 1;
                                state_tick = 0;
                            }
                            break;
                    }
                } else if (state_step == 1) {
                    // Runs 60 per frame toward the opponent, stopping once the offset reaches
                    // ±500.
                    switch (dir) {
                        case 0:
                            if (moveOffsetX < 500) {
                                AddMoveOffsetX(60);
                            }
                            break;

                        case 2:
                            if (moveOffsetX > -500) {
                                AddMoveOffsetX(-60);
                            }
                            break;
                    }

                    if (npcType == 0)//hero
                    {
                        // The hero's reach uses its own x minus 30, and contact counts within 80.
                        // After more than 8 running frames the hit lands regardless, so it always
                        // connects.
                        int targetX = Applet.npcControl_inf.enemy.charPosX + Applet.npcControl_inf.enemy.moveOffsetX;
                        int checkX = charPosX + moveOffsetX - 30;

                        if (state_tick > 8 || cons.ABS(checkX - targetX) < 80) {
                            int add_gage;
                            int coin_gage;

                            add_gage = GetAttackPoint();
                            coin_gage = GetAttackCoinPoint();
                            // Hands the points to the controller. The enemy then gets DAMAGE with
                            // the points as its param, a 50 push and a 20 shake.
                            Applet.npcControl_inf.AddEnemyGage(add_gage, coin_gage);

                            Applet.npcControl_inf.enemy.ChangeState(CHAR_STATE_DAMAGE, add_gage, 0);
                            Applet.npcControl_inf.enemy.AddMoveOffsetX(50);
                            Applet.npcControl_inf.enemy.moveShakeX = 20;

                            // 타격음 플레이
                            Applet.npcControl_inf.PlaySound(22);
                            Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_npc.m_style, 31, 0, 0, 0, 1);
                            Applet.npcControl_inf.PlayVibration(20, 200);

                            // Moves to the return phase; clearing state_tick matters because the
                            // phases count frames from zero.
                            state_step = 2;
                            state_tick = 0;

                            // 효과 플레이
                            Applet.npcControl_inf.attackHeroAniTick = 5;
                        }
                    } else//enemy
                    {
                        // The enemy checks without the 30 adjustment and hits within 60; the hero
                        // is pushed and shaken toward negative x.
                        int checkX = charPosX + moveOffsetX;
                        int targetX = Applet.npcControl_inf.hero.charPosX + Applet.npcControl_inf.hero.moveOffsetX;

                        if (state_tick > 8 || cons.ABS(checkX - targetX) < 60) {
                            int add_gage;

                            add_gage = GetAttackPoint();
                            Applet.npcControl_inf.AddHeroGage(add_gage);

                            Applet.npcControl_inf.hero.ChangeState(CHAR_STATE_DAMAGE, add_gage, 0);
                            Applet.npcControl_inf.hero.AddMoveOffsetX(-50);
                            Applet.npcControl_inf.hero.moveShakeX = -20;

                            // 피격자 소리.
                            Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 31, 0, 0, 0, 1);

                            // 타격음 플레이
                            Applet.npcControl_inf.PlaySound(22);
                            Applet.npcControl_inf.PlayVibration(40, 200);

                            state_step = 2;
                            state_tick = 0;

                            // 효과 플레이
                            Applet.npcControl_inf.attackEnemyAniTick = 5;
                        }
                    }
                } else {
                    // Return phase: the fighter steps back 60 per frame and snaps to 0 on
                    // overshoot, for example 500, 440, ... 20, then 0. It goes back to NORMAL only
                    // when both the offset and the shake have settled.
                    if (moveOffsetX > 0) {
                        AddMoveOffsetX(-60);
                        if (moveOffsetX < 0) {
                            moveOffsetX = 0;
                        }
                    } else if (moveOffsetX < 0) {
                        AddMoveOffsetX(60);
                        if (moveOffsetX > 0) {
                            moveOffsetX = 0;
                        }
                    }

                    if (moveOffsetX == 0 && moveShakeX == 0) {
                        ChangeState(CHAR_STATE_NORMAL, 0, 0);
                    }
                }
                break;

            case CHAR_STATE_DAMAGE:
                // The pushback is held for the first 5 frames, then loses a third each frame until
                // frame 20 (50, 33, 22, 14, ...). After that, once still, hits under 20 return to
                // normal, and larger hits cause fear lasting state_param frames.
                if (state_tick > 20) {
                    if (moveOffsetX == 0 && moveShakeX == 0) {
                        if (state_param < 20) {
                            ChangeState(CHAR_STATE_NORMAL, 0, 0);
                        } else {
                            if (npcType == 0) {
                                ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 10);
                            } else//enemy
                            {
                                ChangeStateAtSound(CHAR_STATE_FEAR, state_param, 0, 10);
                            }
                        }
                    }
                }// 밀려난 위치를 원래 위치로 되돌린다.
                else if (state_tick > 5) {
                    if (moveOffsetX != 0) {
                        moveOffsetX = moveOffsetX * 2 / 3;
                    }
                }

                break;

            case CHAR_STATE_VICTORY:
                // While state_step is positive, a small vertical hop every 5 frames, damped by the
                // shake decay (3, -2, 1, 0).
                if (state_step > 0) {
                    if (state_tick % 5 == 4) {
                        moveShakeY = 3;
                    }
                }
                break;

            case CHAR_STATE_FAIL:
                // A 30 to 34 horizontal shake every 20 frames. From frame 101 to 199 the fighter
                // also sinks 8 per frame, 792 in total.
                if ((state_tick % 20) == 5) {
                    moveShakeX = 30 + ClbUtil.Rand(5);
                }

                if (state_tick > 100) {
                    if (state_tick < 200) {
                        moveOffsetY += 8;
                    }
                }
                break;

            case CHAR_STATE_FEAR:
                // A restart every 5 frames keeps a steady tremble: 6, -4, 2, -1, 0.
                if ((state_tick % 5) == 4) {
                    moveShakeX = 6;
                }
                break;

            case CHAR_STATE_FINISH_ATK:
                // A finish attack is a series of strikes counted by state_value. Each strike waits
                // more than 1 frame (more than 10 once state_value is 5 or more), then starts the
                // run with the hero's voice.
                if (state_step == 0) {
                    if (state_value < 5) {
                        if (state_tick > 1) {
                            state_step = 1;
                            state_tick = 0;
                            if (npcType == 0) {
                                Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 30, 0, 0, 0, 0);
                            }
                        }
                    } else {
                        if (state_tick > 10) {
                            state_step = 1;
                            state_tick = 0;
                            if (npcType == 0) {
                                Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 30, 0, 0, 0, 0);
                            }
                        }
                    }
                } else if (state_step == 1) {
                    // Same run as a normal attack, but AddMoveOffsetX now also pushes
                    // moveAttackGapX because of the state.
                    switch (dir) {
                        case 0:
                            if (moveOffsetX < 500) {
                                AddMoveOffsetX(60);
                            }
                            break;

                        case 2:
                            if (moveOffsetX > -500) {
                                AddMoveOffsetX(-60);
                            }
                            break;
                    }

                    if (npcType == 0)//hero
                    {
                        int targetX = Applet.npcControl_inf.enemy.charPosX + Applet.npcControl_inf.enemy.moveOffsetX;
                        int checkX = charPosX + moveOffsetX - 30;

                        if (state_tick > 8 || cons.ABS(checkX - targetX) < 80) {
                            int add_gage;
                            int coin_gage;

                            // Points are the enemy level divided by 15, limited to 1..5, then
                            // multiplied by (state_value + 1). For example, level 45 gives 3, so
                            // the third strike (state_value 2) scores 9. Level 100 gives 5, so the
                            // fifth strike scores 25.
                            add_gage = Applet.npcControl_inf.enemy.GetLevel() / 15;
                            if (add_gage < 1) {
                                add_gage = 1;
                            } else {
                                if (add_gage > 5) {
                                    add_gage = 5;
                                }
                            }

                            add_gage += (state_value * add_gage);
                            coin_gage = add_gage;

                            Applet.npcControl_inf.AddEnemyGage(add_gage, coin_gage);

                            Applet.npcControl_inf.enemy.ChangeState(CHAR_STATE_DAMAGE, add_gage, 0);
                            // The fifth strike (state_value 4) knocks the enemy back 120 instead
                            // of 60.
                            Applet.npcControl_inf.enemy.AddMoveOffsetX((state_value >= 4 ? 120 : 60));
                            Applet.npcControl_inf.enemy.moveShakeX = 20;

                            // 타격음 플레이
                            Applet.npcControl_inf.PlaySound(22);
                            Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_npc.m_style, 31, 0, 0, 0, 1);
                            Applet.npcControl_inf.PlayVibration(40, 200);

                            state_step = 2;
                            state_tick = 0;

                            // 효과 플레이
                            Applet.npcControl_inf.attackHeroAniTick = 5;
                        }
                    } else//enemy
                    {
                        int checkX = charPosX + moveOffsetX;
                        int targetX = Applet.npcControl_inf.hero.charPosX + Applet.npcControl_inf.hero.moveOffsetX;

                        if (state_tick > 8 || cons.ABS(checkX - targetX) < 60) {
                            int add_gage;

                            // The enemy's strike uses the controller's enemy level divided by 20,
                            // limited to 1..5, with no strike multiplier. For example, level 30
                            // gives 1 and level 110 gives 5.
                            add_gage = Applet.npcControl_inf.enemy.GetLevel() / 20;
                            if (add_gage < 1) {
                                add_gage = 1;
                            } else {
                                if (add_gage > 5) {
                                    add_gage = 5;
                                }
                            }

                            Applet.npcControl_inf.AddHeroGage(add_gage);

                            // Besides the gauge, the hero is asked to produce coins for the same
                            // amount.
                            Applet.npcControl_inf.hero.MakeCoinByAttack(add_gage);

                            Applet.npcControl_inf.hero.ChangeState(CHAR_STATE_DAMAGE, add_gage, 0);
                            Applet.npcControl_inf.hero.AddMoveOffsetX(-50);
                            Applet.npcControl_inf.hero.moveShakeX = -20;

                            // 피격자 소리.
                            Applet.npcControl_inf.PlayVoiceSound(def_inf.pChar_hero.m_style, 31, 0, 0, 0, 1);

                            Applet.npcControl_inf.PlayVibration(40, 200);

                            state_step = 2;
                            state_tick = 0;

                            // 효과 플레이
                            Applet.npcControl_inf.attackEnemyAniTick = 5;
                        }
                    }
                } else//원래 위치로 되돌아온다
                {
                    // After strikes 0 to 3, the fighter steps back 40 per frame until it is within
                    // 90 of home, then the next strike starts with state_value one higher. After
                    // the fifth strike it retreats 60 per frame, snaps to 0 past home, and reports
                    // the result: 1 if the hero struck, -1 if the enemy did.
                    if (state_value < 4) {
                        switch (dir) {
                            case 0:
                                AddMoveOffsetX(-40);
                                if (moveOffsetX <= 90) {
                                    state_step = 0;
                                    state_tick = 0;
                                    ++state_value;
                                }
                                break;

                            case 2:
                                AddMoveOffsetX(40);
                                if (moveOffsetX >= -90) {
                                    state_step = 0;
                                    state_tick = 0;
                                    ++state_value;
                                }
                                break;
                        }
                    } else {
                        switch (dir) {
                            case 0:
                                AddMoveOffsetX(-60);

                                if (moveOffsetX < 0) {
                                    moveOffsetX = 0;

                                    if (npcType == 0) {
                                        Applet.npcControl_inf.SetGameResult(1);
                                    } else {
                                        Applet.npcControl_inf.SetGameResult(-1);
                                    }
                                }
                                break;

                            case 2:
                                AddMoveOffsetX(60);

                                if (moveOffsetX > 0) {
                                    moveOffsetX = 0;

                                    if (npcType == 0) {
                                        Applet.npcControl_inf.SetGameResult(1);
                                    } else {
                                        Applet.npcControl_inf.SetGameResult(-1);
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
        }
    }
}
