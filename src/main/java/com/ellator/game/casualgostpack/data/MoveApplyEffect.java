/*
 * Holds the state of one movement effect. Its kind and five integers are kept in ClbUtil's packed
 * form, keyed by Applet.testValue. It also keeps a state with its tick counter, plus four vectors
 * for the current, base, movement and pre-interpolation positions. Callers read and write the kind
 * and the values only through the accessors, which pack and unpack them. init clears the values
 * and sets the state back to 0.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.stVector2;

@SuppressWarnings("all")
public class MoveApplyEffect
{
    /**
     * Valid indices are 0 to 4; the entries hold packed numbers, not plain ones.
     */
    private int[] value = new int[5];
    
    public byte state;
    public int state_tick;
    public int param;
    public int force;   //こうかちのこと
    public stVector2 curvec = new stVector2();//動かすベクトル
    public stVector2 targetpos = new stVector2();//ベースになるべき SRCPOS;
    public stVector2 moveVec = new stVector2();//移動量
    public stVector2 beforeVec = new stVector2();//補間前ベクトル
    
    
    private byte kind;//種類を保存することも可能
    public MoveApplyEffect() { }
	public void init() { 
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, value, 0, 0, value.length); 
		
		ChangeState(0);
	}
		
	/**
	 * Every state change restarts state_tick at 0.
	 */
	public void ChangeState(int next) { state = (byte)next; state_tick = 0;}
	
	public void Copy(final MoveApplyEffect other)
	{
		kind = other.kind;
		// Copies the packed values and the kind as stored. This gives the same plain values only
		// because both objects use the same Applet.testValue key.
		System.arraycopy(other.value, 0, this.value, 0, this.value.length);
		
		state = other.state;
		state_tick = other.state_tick;
		
		param = other.param;
		force = other.force;//こうかちのこと
		
		curvec.copy(other.curvec);
		targetpos.copy(other.targetpos);
		moveVec.copy(other.moveVec);
		beforeVec.copy(other.beforeVec);
	}
	
	
	public byte GetKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind); }
	public void SetKind(byte _kind) { this.kind = ClbUtil.PackValueCipher(Applet.testValue, _kind); }
	
	public int GetValue(int index) { return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue,value, index); }
    public void SetValue(int index, int val) { ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, value, index, val); }
    /**
     * Unpacks, adds and repacks; for example, a stored 7 plus 3 leaves a packed 10.
     */
    public void AddValue(int index, int val) { SetValue(index, GetValue(index) + val); }
}
