/*
 * Animates an NPC strip by combining timed effects kept as bits of one mask. ChangeState or
 * ChangeStateByParam starts an effect with its tick budget, Update counts each active effect down
 * and clears its bit when it reaches zero, and Draw turns the remaining ticks into offset, scale
 * and pixel-op settings before drawing the strip. Several effects can run at once, and their
 * offsets add up.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class SceneCharacter {
	public static final int STATE_NORMAL = 			0;
	public static final int STATE_SHINE = 			1;
	public static final int STATE_EXPAND = 			2;
	public static final int STATE_SHRINK = 			3;
	public static final int STATE_ROT_SHAKE = 		4;
	public static final int STATE_DOWN_MOVE = 		5;
	public static final int STATE_SHAKE_X = 		6;
	public static final int STATE_SHAKE_Y = 		7;
	
	public static final int STATE_MAXNUM = 			8;
	
	public int state;
	public int state_tick[];
	public long state_param[];
	
	public int actionStackCnt;

	public SceneCharacter()
	{
		state_tick = new int[STATE_MAXNUM];
		state_param = new long[STATE_MAXNUM];
	}
	
	public void Initialize()
	{
		ChangeState(STATE_NORMAL, 0);
		actionStackCnt = 0;
	}
	
	public void ChangeState(int _state, long _param)
	{
		// A state of 0 or below clears every effect, and a state of 8 or more is ignored; an
		// in-range state sets its bit and restarts its countdown even if it is already active.
		if(_state <= 0)
		{
			state = 0;
			ClbUtil.memset(state_tick, 0, 0, STATE_MAXNUM);
			ClbUtil.memset(state_param, 0L, 0, STATE_MAXNUM);
		}
		else if(_state < STATE_MAXNUM)
		{
			state |= (1 << _state);
			state_tick[_state] = GetStateLimitTick(_state);
			state_param[_state] = _param;
		}
	}
	
	public void ChangeStateByParam(long _actionResult, long _param)
	{
		// A positive result picks expand or the downward move at 50/50; otherwise a vertical (60%)
		// or horizontal shake starts, together with a shine that uses a fixed colour param.
		// actionStackCnt counts these calls until Initialize resets it.
		if(_actionResult > 0)
		{
			if(ClbUtil.Rand(100) < 50) 		ChangeState(STATE_EXPAND, 0);
			else							ChangeState(STATE_DOWN_MOVE, 0);
		}
		else
		{
			if(ClbUtil.Rand(100) < 60) 		ChangeState(STATE_SHAKE_Y, 0);
			else							ChangeState(STATE_SHAKE_X, 0);

			ChangeState(STATE_SHINE, 0xFFFF0000);		
		}
		
		actionStackCnt++;
	}
	
	public void Update()
	{
		if(state == 0) return;	//normal
		
		for(int i=1;i<STATE_MAXNUM;i++)
		{
			if((state & (1 << i)) == 0) continue;
			
			state_tick[i]--;
			// XOR clears the bit here because this branch is only reached when the bit is set.
			if(state_tick[i] <= 0)	state ^= (1 << i);
		}
	}

	public void Draw(myImage _img, int _tx, int _ty)
	{
		int offset_y = 0;
		int offset_x = 0;
		int scale = 100;

		// Resets the op so that one from an earlier draw does not carry over when no shine is
		// active.
		Applet.gPixelOp.kind = 0;
		
		//update effect
		for(int i=1;i<STATE_MAXNUM;i++)
		{
			if((state & (1 << i)) == 0) continue;
			
			switch(i)
			{
			case STATE_SHINE :
				// The tick counts down from 20, so the third argument rises from 0 at tick 20 to
				// 250 at tick 10, then falls by 25 per tick.
				if(state_tick[i] < 10) 		PixelOp.set(Applet.gPixelOp, 4, state_tick[i]*25, state_param[i]);
				else 						PixelOp.set(Applet.gPixelOp, 4, (20-state_tick[i])*25, state_param[i]);
				break;
			case STATE_EXPAND :
				// Ticks 9 to 5 add 2 to 10 and ticks 4 to 1 add 8 down to 2, so the scale peaks at
				// 110 and returns to 100; SHRINK mirrors this down to 95.
				if(state_tick[i] < 5) 		scale += (state_tick[i] * 2);
				else if(state_tick[i] < 10) scale += ((10 - state_tick[i]) * 2);
				break;
			case STATE_SHRINK :
				 if(state_tick[i] < 5) 		scale -= (state_tick[i]);
				else if(state_tick[i] < 10) scale -= (10 - state_tick[i]);
				break;
			case STATE_ROT_SHAKE :
				{
					int tick = state_tick[i] % 12;
					int rot = cons.ABS(6 - tick) - 3;
					rot *= 2; 
					rot = rot % 360;
				}
				break;
			case STATE_DOWN_MOVE :
				// Ticks 100 to 50 give dy from 0 to 50, and ticks 49 to 1 bring it back down, so
				// the strip rises up to 400 pixels and returns.
				int dy = (state_tick[i] < 50) ? state_tick[i] : (100 - state_tick[i]);
				offset_y -= (dy * 8);
				break;
			case STATE_SHAKE_X :
				// The sign flips with the parity of the tick while the amplitude shrinks from 30
				// at tick 15 toward 2.
				if((state_tick[i] % 2) == 1) offset_x += (state_tick[i] * 2);
				else						 offset_x -= (state_tick[i] * 2);
				break;
			case STATE_SHAKE_Y :
				if((state_tick[i] % 2) == 1) offset_y += (state_tick[i] * 2);
				else						 offset_y -= (state_tick[i] * 2);
				// SHAKE_Y also lifts the strip 20 pixels for its whole duration.
				offset_y -= 20;
				break;
			}
				
		}

		def_star.DrawStrip(def_star.curNpcIndex, _tx + offset_x, _ty + offset_y, scale, -1, 3, true, Applet.gPixelOp); //use trans color!!
	}
	
	public int GetStateLimitTick(int _state)
	{
		// NORMAL and unknown states get 0 ticks.
		int _tick = 0;
		switch(_state){
		case STATE_NORMAL : 		break;
		case STATE_SHINE : 			_tick = 20;	break;
		case STATE_EXPAND : 		
		case STATE_SHRINK : 		_tick = 10;	break;
		case STATE_ROT_SHAKE : 		_tick = 30;	break;
		case STATE_DOWN_MOVE : 		_tick = 100;break;
		case STATE_SHAKE_X : 	
		case STATE_SHAKE_Y : 		_tick = 15;	break;		
		}
		return _tick;
	}
}//class
