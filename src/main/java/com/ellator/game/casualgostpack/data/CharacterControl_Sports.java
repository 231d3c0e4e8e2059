/*
 * Runs the per-frame behaviour of one sports-scene character: its position, its screen shake, its
 * timed state and its animation timer. A caller first runs one of the Init overloads, then calls
 * CharControl once per frame. SetMovePattern, SetActionByScore, ChangeCharState and SetShake start
 * effects, and CharControl advances them a tick at a time. A movement walks charX/charY toward a
 * target chosen by movePattern and, on arrival, can start the state stored in moveParam for
 * moveParam2 ticks. The tick counter of def_sp.character[char_idx].charData is raised every frame
 * and zeroed whenever the animation or the motion changes.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class CharacterControl_Sports
{
	/**
	 * State codes; ChangeCharState ignores any value outside 0 to CHAR_STATE_MAXNUM - 1.
	 */
	public static final byte CHAR_STATE_NORMAL		= 0;
	public static final byte CHAR_STATE_SHAKE_VIRT	= 1;
	public static final byte CHAR_STATE_SHAKE_HORZ	= 2;
	public static final byte CHAR_STATE_BREAST_ANI	= 3;
	public static final byte CHAR_STATE_MAXNUM		= 4;

	public static final byte MOVE_PATTERN_NONE			= 0;
	public static final byte MOVE_PATTERN_RETURN_BASE	= 1;
	public static final byte MOVE_PATTERN_TARGET		= 2;
	public static final byte MOVE_PATTERN_BETWEEN		= 3;
	public static final byte MOVE_PATTERN_MAXNUM		= 4;

	// 캐릭터 기본정보
	public PixelOp char_pixel	= new PixelOp();

	/**
	 * charX/charY is the current position and charBaseX/charBaseY the home position that
	 * RETURN_BASE and the last BETWEEN step head back to.
	 */
	public int charX;
	public int charY;
	public int charBaseX;
	public int charBaseY;

	public int motion;
	public int cloth;
	public boolean bAni;
	public int aniTick;
	public int motionTick;

	public int magnify;
	public int offsetY;
	public int offsetX;

	public int shake_inc_x;
	public int shake_inc_y;
	public int shake_cur_gap;
	public int shake_gap;
	public int shake_time;
	public int shake_x;
	public int shake_y;

	public int state;
	public int stateTick;
	public int stateParam;
	public int stateParam2;
	public int stateParam3;
	public int stateParam4;

	/**
	 * moveParam is the state to enter on arrival, where 0 or less means none, and moveParam2 is
	 * that state's length in ticks. moveParam3/moveParam4 are the target, and moveParam5 is how
	 * long BETWEEN waits at step 1.
	 */
	public int movePattern;
	public int moveStep;
	public int moveTick;
	public int moveParam;
	public int moveParam2;
	public int moveParam3;
	public int moveParam4;
	public int moveParam5;

	public int actionValue;

	/**
	 * Clears only the motion and animation fields and leaves the position and the timers as they
	 * are.
	 */
	public void InitialIze()
	{
		motion	= -1;
		cloth	= -1;
		bAni	= false;
		aniTick	= 0;
	}

	public void Init(int char_idx)
	{
		Init(char_idx, 0, 0, false);
	}

	public void Init(int char_idx, int _motion, int _cloth, boolean _ani)
	{
		// Uses Graph.lcd_cw and Graph.lcd_h as both the start and the home position.
		Init(char_idx, Graph.lcd_cw, Graph.lcd_h, _motion, _cloth, _ani);
	}

	public void Init(int char_idx, int _x, int _y)
	{
		Init(char_idx, _x, _y, 0, 0, false);
	}

	/**
	 * The home position is stored before the state calls run. ChangeCharState(NORMAL) clears bAni
	 * first, and ChangeCharMotionCloth then sets bAni to _ani, so the _ani argument is what
	 * remains.
	 */
	public void Init(int char_idx, int _x, int _y, int _motion, int _cloth, boolean _ani)
	{
		magnify		= 100;

		offsetY = offsetX = 0;
		shake_y = shake_x = shake_time = 0;

		charBaseX	= _x;
		charBaseY	= _y;

		ChangeCharXY(char_idx, _x, _y);
		ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		ChangeCharMotionCloth(char_idx, _motion, _cloth, _ani, 0);
		SetActionValue(char_idx, 0);
		SetMovePattern(char_idx, MOVE_PATTERN_NONE, 0, 0, 0, 0, 0);
	}

	// 캐릭터의 속성변경을 처리한다.
	public void CharControl(int char_idx)
	{
		int targetX, targetY;

		// 움직임의 속성변경을 처리한다.
		if(movePattern != MOVE_PATTERN_NONE)
		{
			moveTick++;

			switch(movePattern)
			{
				case MOVE_PATTERN_RETURN_BASE:
					targetX	= charBaseX;
					targetY	= charBaseY;
					break;
				case MOVE_PATTERN_TARGET:
					targetX	= moveParam3;
					targetY	= moveParam4;
					break;
				case MOVE_PATTERN_BETWEEN:
					switch(moveStep)
					{
						case 0:
							targetX	= moveParam3;
							targetY	= moveParam4;
							break;
						case 1:
							// Step 1 targets the current position, so the distance is zero and the
							// character stays still while moveTick counts up.
							targetX	= charX;
							targetY	= charY;
							break;
						case 2:
							targetX	= charBaseX;
							targetY	= charBaseY;
							break;
						default:
							targetX	= 0;
							targetY	= 0;
							break;
					}
					break;
				default:
					targetX	= 0;
					targetY	= 0;
					break;
			}

			// The snap distance equals the 10-unit step, so the last move lands exactly on the
			// target instead of overshooting and oscillating.
			int gap = ClbMath.Distance2D(charX, charY, targetX, targetY);

			if(gap < 10)
			{
				charX	= targetX;
				charY	= targetY;

				switch(movePattern)
				{
					case MOVE_PATTERN_RETURN_BASE:
					case MOVE_PATTERN_TARGET:
						// ChangeMovePattern leaves moveParam and moveParam2 untouched, so they can
						// still be read after the pattern is cleared.
						ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);

						if(moveParam > 0)
							ChangeCharState(char_idx, moveParam, moveParam2, 0, 0, 0, 0);
						break;

					case MOVE_PATTERN_BETWEEN:
						switch(moveStep)
						{
							case 0:
								ChangeMovePattern(MOVE_PATTERN_BETWEEN, 1, 0);
								break;

							case 1:
								// moveTick restarts at 0 on arrival and is raised before this
								// test, so with moveParam5 = 5 the character waits until moveTick
								// reaches 6.
								if(moveTick > moveParam5)
									ChangeMovePattern(MOVE_PATTERN_BETWEEN, 2, 0);
								break;

							case 2:
								ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);

								if(moveParam > 0)
									ChangeCharState(char_idx, moveParam, moveParam2, 0, 0, 0, 0);
								break;
						}
						break;
				}
			}
			else
			{
				// The remaining direction is normalized by ClbMath.NormalVector2D_fast, multiplied
				// by 10 and passed through cons.UNFIX to give this frame's step.
				stVector2 vec = new stVector2();
				vec.x = targetX - charX;
				vec.y = targetY - charY;
				ClbMath.NormalVector2D_fast(vec);
				charX	+= cons.UNFIX(vec.x * 10);
				charY	+= cons.UNFIX(vec.y * 10);
			}
		}

		// 캐리터 상태를 처리한다.
		if(shake_time > 0)
		{
			// Triangle wave with period 4 × shake_gap and range -gap to +gap. With gap 2 and
			// shake_time mod 8 equal to 0, 2, 4, 6 it gives 2, 0, -2, 0. A gap of 0 makes the
			// modulo divide by zero, so SetShake needs a nonzero gap.
			shake_cur_gap	= cons.ABS((shake_gap << 1) - (shake_time % (shake_gap << 2))) - shake_gap;
			shake_x			= shake_inc_x * shake_cur_gap;
			shake_y			= shake_inc_y * shake_cur_gap;

			shake_time--;

			// The last four ticks damp the shake: at shake_time 4, 3, 2 and 1 it is divided by 1,
			// 2, 3 and 4.
			if(shake_time == 0) shake_y = shake_x = 0;
			else if(shake_time < 5)
			{
				shake_x	/= (5 - shake_time);
				shake_y	/= (5 - shake_time);
			}
		}

		// A state set with tick 0 never times out, and one with a positive tick falls back to
		// NORMAL when the tick reaches zero.
		if(stateTick > 0)
		{
			stateTick--;

			if(stateTick == 0)
				ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		}

		switch(state)
		{
			case CHAR_STATE_SHAKE_HORZ:
				// stateTick is the divisor here, so the shake states need a positive tick. When
				// the tick reaches zero the state has already gone back to NORMAL before this
				// switch.
				offsetX = cons.ABS(stateParam / 2 - (stateParam2 % stateTick));
				break;

			case CHAR_STATE_SHAKE_VIRT:
				offsetY = cons.ABS(stateParam / 2 - (stateParam2 % stateTick));
				break;
		}

		// When the animation timer runs out, motion and cloth are reset to 0.
		if(aniTick > 0)
		{
			aniTick--;

			if(aniTick == 0)
				ChangeCharMotionCloth(char_idx, 0, 0, false, 0);
		}

		if(def_sp.character[char_idx].charData != null) def_sp.character[char_idx].charData.tick++;
	}

	/**
	 * Resets moveStep and moveTick to 0, so any new pattern starts from its first step.
	 */
	public void SetMovePattern(int char_idx, int _pattern, int _param, int _param2, int _x, int _y, int _interval)
	{
		movePattern	= _pattern;
		moveParam	= _param;
		moveParam2	= _param2;
		moveParam3	= _x;
		moveParam4	= _y;
		moveParam5	= _interval;
		moveTick	= 0;
		moveStep	= 0;
	}

	/**
	 * Changes only the pattern, step and tick, and keeps the target and the arrival state.
	 */
	public void ChangeMovePattern(int _pattern, int _step, int _tick)
	{
		movePattern	= _pattern;
		moveStep	= _step;
		moveTick	= _tick;
	}

	public void SetShake(int inc_x, int inc_y, int gap, int time)
	{
		shake_inc_x		= inc_x;
		shake_inc_y		= inc_y;
		shake_time		= time;
		shake_gap		= cons.ABS(gap);
		shake_cur_gap	= shake_x = shake_y	= 0;
	}

	public void SetActionValue(int char_idx, int _value)
	{
		actionValue		= _value;
	}

	public void AddActionValue(int char_idx, int _value)
	{
		actionValue		+= _value;
	}

	/**
	 * Below 100 nothing happens. A score of 300 plays BREAST_ANI for 75 ticks. A score of 700
	 * drops the character 50 units below home, waits, returns, then plays state 3 for 60 ticks. A
	 * score of 1000 or more rises 100 or 200 units and ends in state 1.
	 */
	public void SetActionByScore(int char_idx, int _score) {
		if(_score < 100) return;

		if(_score < 500) ChangeCharState(char_idx, CHAR_STATE_BREAST_ANI, _score / 4, 0, 0, 0, 0);
		else if(_score < 1000) SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 3, 60, charBaseX, charBaseY + 50, 5);
		else if(_score < 5000) SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 1, 90, charBaseX, charBaseY - 100, 10);
		else SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 1, 120, charBaseX, charBaseY - 200, 10);
	}

	public void ChangeCharState(int char_idx, int _state, int _tick, int param, int param2, int param3, int param4)
	{
		if(_state < CHAR_STATE_NORMAL || _state >= CHAR_STATE_MAXNUM) return;

		state		= _state;
		stateTick	= _tick;
		stateParam	= param;
		stateParam2	= param2;
		stateParam3	= param3;
		stateParam4	= param4;

		// Every state except NORMAL turns the animation on with aniTick equal to the state's
		// length, so when it expires CharControl also resets motion and cloth.
		switch(_state)
		{
			case CHAR_STATE_NORMAL:		ChangeCharAni(char_idx, false, 0);		break;
			case CHAR_STATE_BREAST_ANI:	ChangeCharAni(char_idx, true, _tick);	break;
			case CHAR_STATE_SHAKE_VIRT:	ChangeCharAni(char_idx, true, _tick);	break;
			case CHAR_STATE_SHAKE_HORZ:	ChangeCharAni(char_idx, true, _tick);	break;
		}
	}

	public void ChangeCharAni(int char_idx, boolean _ani, int _tick)
	{
		bAni	= _ani;
		aniTick	= _tick;

		if(def_sp.character[char_idx].charData != null) def_sp.character[char_idx].charData.tick	= 0;
	}

	/**
	 * Calls def_sp.ChangeMotion before recording the values here, and restarts the shared frame
	 * tick.
	 */
	public void ChangeCharMotionCloth(int char_idx, int _motion, int _cloth, boolean _ani, int _tick)
	{
		def_sp.ChangeMotion(char_idx, _motion, 0);

		motion	= _motion;
		cloth	= _cloth;
		bAni	= _ani;
		aniTick	= _tick;

		if(def_sp.character[char_idx].charData != null) def_sp.character[char_idx].charData.tick = 0;
	}

	public void ChangeCharXY(int char_idx, int _x, int _y)
	{
		charX	= _x;
		charY	= _y;
	}

	public void SetCharXY(int char_idx)
	{
		charX	= charBaseX;
		charY	= charBaseY;
	}

	public void AddCharXY(int _x, int _y)
	{
		charX	+= _x;
		charY	+= _y;
	}
}
