/*
 * Keeps one partner's queue of up to five pending attacks and runs each one as a 60-tick attack on
 * the enemy held by Applet.npcControl_det. AddAttackCommand appends to three parallel arrays;
 * Update in the normal state pops the front entry with PutAttack once the scene allows, and
 * AddAttack clamps it and switches to the attack state. During the attack, tick 44 applies damage,
 * coins, knockback and sound, and after tick 60 the partner returns to normal. Counts, queued
 * entries and the current attack are stored through ClbUtil's pack and unpack calls keyed by
 * Applet.testValue, so they must be read and written only through the accessors at the end.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class GamePartner_Det
{
    public static final byte STATE_NORMAL = 0;
    public static final byte STATE_ATTACK = 1;
    public static final byte STATE_MAXNUM = 2;

    private int attackKind;
    private int attackParam;
    private int attackType;
    
    /**
     * Parallel arrays: slot i of each array holds one queued attack's kind, value and type, with
     * the front of the queue at index 0.
     */
    private int[] attackArrKind = new int[5];
    private int[] attackArrParam = new int[5];
    private int[] attackArrType = new int[5];
    private int attackArrCnt;
    
    public int attackX;

    public byte state;
    /**
     * A byte that keeps counting in the normal state too, but only the attack state reads it, and
     * that state ends after tick 60.
     */
    public byte state_tick;
    public int voc_attackCnt;

    /**
     * Free sets this to -1, and GamePartnarControl_Det skips partners with a negative index in
     * Update and in its state counts.
     */
    public int charIndex;               //초기화 하기 위한 상태..
    
    public void Init(int _index) {

        charIndex = _index;

        state = STATE_NORMAL;
        state_tick = 0;

        voc_attackCnt = 0;

        this.SetAttackArrCnt(0);
        
    }

    public void Free() {
        charIndex = -1;
    }

    public void ChangeState(int _state) {
        // Re-entering the current state does nothing, so an ongoing attack keeps its tick and x;
        // entering the attack state places the partner 240 px left of the enemy's base x.
        if(state == _state) return;

        switch(_state) {
        case STATE_ATTACK:
            attackX = Applet.npcControl_det.enemy.charPosX - 240;
            break;
        }
        
        state = (byte) _state;
        state_tick = 0;
    }
    
    public void AddAttackCommand(int _kind, int _param, int _type) {
    	
    	int count = this.GetAttackArrCnt();
    	
    	// When five commands are already queued, the new one is dropped without notice.
    	if(count >= 5) return;
    	
    	SetAttackArrKind(count, _kind);
    	SetAttackArrParam(count, _param);
    	SetAttackArrType(count, _type);
    	
    	AddAttackArrCnt(1);
    }

    public void PutAttack() {

    	int kind, param, _type;
    	
    	if(GetAttackArrCnt() <= 0) return;
    	
    	// Dispatches the front entry, then shifts the rest one place left: with three queued, two
    	// entries are copied from index 1 down to index 0 before the count drops to two.
    	kind = GetAttackArrKind(0);
    	param = GetAttackArrParam(0);
    	_type = GetAttackArrType(0);
    	
    	AddAttack(kind, param, _type);

        //Queue를 당겨야함.
    	if(GetAttackArrCnt() > 1) {
    		
    		ClbUtil.memcpy(attackArrKind, 1, attackArrKind, 0, GetAttackArrCnt()-1);
    		ClbUtil.memcpy(attackArrParam, 1, attackArrParam, 0, GetAttackArrCnt()-1);
    		ClbUtil.memcpy(attackArrType, 1, attackArrType, 0, GetAttackArrCnt()-1);
    	}
    	
    	AddAttackArrCnt(-1);
    }

    public void AddAttack(int _kind, int _param, int _type) {

    	// Kind must be 0..19. A negative param becomes 1 and one above 20 is capped at 20, and an
    	// unknown type becomes small.
    	if(_kind < 0 || _kind >= 20) return;

        //파트너 한계수치.
        if(_param < 0) _param = 1;
        else if(_param > 20) _param = 20;

        if(_type < 0 || _type >= GamePartnarControl_Det.ATK_TYPE_MAX) _type = 0;
        
        SetAttackKind(_kind);
        SetAttackParam(_param);

        // A big attack calls AddSceneGos as soon as it starts, and Update calls it again at tick 5
        // when the stored type is big; ChangeFace(6) then sets the attacking face.
        if(_type == GamePartnarControl_Det.ATK_TYPE_BIG) {
        	//큰파트너
        	Applet.npcControl_det.AddSceneGos(_kind, _param, 0);
        }
        
        ChangeState(STATE_ATTACK);
        
        ChangeFace(6);
    }

    //정보가 들어왔으니 업데이트시에 처리해야겠지.
    public void Update() {
        
        state_tick++;

        switch(state) {
        case STATE_NORMAL:
            // A queued attack starts only when the scene is in state 0, CheckIsNpcAttackAndPoint
            // reports 0 and no partner is within the first 50 ticks of an attack.
            if(GetAttackArrCnt() > 0 && Applet.npcControl_det.GetSceneState() == 0
                && Applet.npcControl_det.CheckIsNpcAttackAndPoint() == 0
                && Applet.partnerControl_det.GetPartnarAttackCntInnerTick(50) == 0) 
            {
                PutAttack();
            }
            break;
        case STATE_ATTACK:
            if(state_tick > 60) {
                ChangeState(STATE_NORMAL);
            }
            else if(state_tick == 44) {
            	//타격 시점
                int scoreAdd = GetAttackParam();
                // At the hit, the attack value goes onto the enemy gauge, coins spawn at the
                // enemy's x 70 px above window_y, and the enemy enters state 2 with that value and
                // is knocked 80 px right with a -30 shake before sound 22 plays.
                int coinGenPosX = Applet.npcControl_det.enemy.GetPosX();

                Applet.npcControl_det.AddEnemyGage(scoreAdd);

                Applet.sceneCoin.CoinGenerateByAttack(coinGenPosX,
                        Applet.npcControl_det.window_y - 70, scoreAdd);

                Applet.npcControl_det.enemy.ChangeState(2, scoreAdd, 0);

                Applet.npcControl_det.enemy.moveOffsetX += 80;
                Applet.npcControl_det.enemy.moveShakeX = -30;

                Applet.npcControl_det.PlaySound(22);
            } else if(state_tick == 5) {
            	if(GetAttackType() == GamePartnarControl_Det.ATK_TYPE_BIG) {
            		Applet.npcControl_det.AddSceneGos(GetAttackKind(), GetAttackParam(), 0);
            	}
            }

            break;
        }
    }

    public void ChangeFace(int _face) {
        // Faces outside 0..6 are ignored.
        if(_face >= 0 && _face < 7) { 
            def_det.ChangeFace(this.charIndex, _face);
        }
    }
    
    public int GetAttackKind() {
        // Every getter here unpacks and every setter packs through ClbUtil with Applet.testValue,
        // so a raw field holds no usable value on its own.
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
    
    public int GetAttackType() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackType);
    }

    public void SetAttackType(int value) {
        attackType = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    
    public int GetAttackArrCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, attackArrCnt);
    }

    public void SetAttackArrCnt(int value) {
        attackArrCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    
    public void AddAttackArrCnt(int value) {
        // Unpacks, adds and repacks the count; PutAttack passes -1 to remove one entry.
        SetAttackArrCnt(this.GetAttackArrCnt() + value);
    }
    
    public int GetAttackArrKind(int index) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, this.attackArrKind, index);
    }

    public void SetAttackArrKind(int index, int cnt) {
    	ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.attackArrKind, index, cnt);
    }
    
    public int GetAttackArrParam(int index) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, this.attackArrParam, index);
    }

    public void SetAttackArrParam(int index, int cnt) {
    	ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.attackArrParam, index, cnt);
    }
    
    public int GetAttackArrType(int index) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, this.attackArrType, index);
    }

    public void SetAttackArrType(int index, int cnt) {
    	ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.attackArrType, index, cnt);
    }
}//end.
