/*
 * Runs the per-frame behaviour of one character in the star scene: movement patterns, screen
 * shake, a halving shake offset and timed face and motion changes. A caller runs _Init, then calls
 * CharControl each frame, which also raises the tick of def_star.character[char_idx].charData and
 * calls that character's Run. ChangeCharFace and ChangeCharMotion forward the new face or motion
 * to def_star.character[char_idx] and can start a short hop. Unlike the sports version,
 * ChangeCharState here only records the state and does not touch any animation.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class CharacterControl_Star{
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

	public int charX;
	public int charY;
	public int charBaseX;
	public int charBaseY;

	public int motion;
	public int face;
	public int flip;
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

	public int movePattern;
	public int moveStep;
	public int moveTick;
	public int moveParam;
	public int moveParam2;
	public int moveParam3;
	public int moveParam4;
	public int moveParam5;

	/**
	 * These timers count toward zero from either sign, and when one reaches zero its face or
	 * motion goes back to 0.
	 */
	public int motionTick;
	public int faceTick;

	public void InitialIze()
	{
		motion	= -1;
	}

	public void _Init(int char_idx, int _x, int _y, int _flip){
		_Init(char_idx, _x, _y, 0, _flip);
	}

	/**
	 * The home position is set before ChangeCharXY so that later BETWEEN and RETURN_BASE moves
	 * come back here. The face is reset to _face with no timer.
	 */
	public void _Init(int char_idx, int _x, int _y, int _face, int _flip) {
		magnify		= 100;

		offsetY = offsetX = 0;
		shake_y = shake_x = shake_time = 0;

		charBaseX	= _x;
		charBaseY	= _y;

		ChangeCharXY(char_idx, _x, _y);
		ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		ChangeCharFace(char_idx, _face, 0, false, false);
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

			// A target closer than one 10-unit step is snapped to; otherwise the character moves
			// one step along the normalized direction.
			int gap = ClbMath.Distance2D(charX, charY, targetX, targetY);

			if(gap < 10)
			{
				charX	= targetX;
				charY	= targetY;

				switch(movePattern)
				{
					case MOVE_PATTERN_RETURN_BASE:
					case MOVE_PATTERN_TARGET:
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
								// The wait at step 1 lasts until moveTick exceeds moveParam5,
								// counted from the arrival tick.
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
			shake_cur_gap	= cons.ABS((shake_gap << 1) - (shake_time % (shake_gap << 2))) - shake_gap;
			shake_x			= shake_inc_x * shake_cur_gap;
			shake_y			= shake_inc_y * shake_cur_gap;

			shake_time--;

			if(shake_time == 0) shake_y = shake_x = 0;
			else if(shake_time < 5)
			{
				shake_x	/= (5 - shake_time);
				shake_y	/= (5 - shake_time);
			}
		}

		 // Clears both offsets before going back to NORMAL so that no shake displacement is left
		 // after the state ends.
		 if(stateTick > 0)
			 if(--stateTick == 0)
			 {
				 offsetX = offsetY = 0;
				 ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
			 }

		switch(state)
		{
			case CHAR_STATE_SHAKE_HORZ:
				 // Each frame the offset flips sign and halves. For example, 16 gives 16, -8, 4,
				 // -2, 1. Then the integer division makes stateParam 0 and the offset is
				 // cleared.
				 if(stateParam != 0)
				 {
					 offsetX = stateParam;
					 stateParam = -(stateParam / 2);
				 }
				 else offsetX = 0;
				 break;

			// Same alternating halving as the horizontal case, applied to offsetY.
			case CHAR_STATE_SHAKE_VIRT:
				 if(stateParam != 0)
				 {
					offsetY = stateParam;
					stateParam = -(stateParam / 2);
				 }
				 else offsetY = 0;
		}

		// A negative faceTick counts up to zero just as a positive one counts down.
		if(faceTick != 0)
		{
			if(faceTick > 0) faceTick--;
			else faceTick++;

			if(faceTick == 0)
				ChangeCharFace(char_idx, 0, 0, false, false);
		}

		if(motionTick != 0)
		{
			if(motionTick > 0)	motionTick--;
			else				motionTick++;

			if(motionTick == 0)
				ChangeCharMotion(char_idx, 0, 0, false, false);
		}

		// The shared tick is raised before Run so that Run sees this frame's count.
		if(def_star.character[char_idx].charData != null) def_star.character[char_idx].charData.tick++;
		def_star.character[char_idx].Run();
	}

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

	public void ChangeCharState(int char_idx, int _state, int _tick, int param, int param2, int param3, int param4)
	{
		if(_state < CHAR_STATE_NORMAL || _state >= CHAR_STATE_MAXNUM) return;

		state		= _state;
		stateTick	= _tick;
		stateParam	= param;
		stateParam2	= param2;
		stateParam3	= param3;
		stateParam4	= param4;
	}

	/**
	 * A nonzero face given a tick of 0 or less is held for 30 ticks. With bMove set, the character
	 * drops 20 units, waits, then returns to its home position, not to where it started. moveParam
	 * is 0, so no state follows the hop.
	 */
	public void ChangeCharFace(int char_idx, int _face, int _tick, boolean bSound, boolean bMove){
		face = _face;
		faceTick = _tick;

		if(_face != 0 && _tick <= 0) faceTick	= 30;
		def_star.character[char_idx].ChangeFace(_face);

		if(bMove && face != 0) SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, charX, charY + 20, 1);
	}

	/**
	 * Same timing and hop rules as ChangeCharFace, applied to the motion through
	 * def_star.character[char_idx].ChangeMotion.
	 */
	public void ChangeCharMotion(int char_idx, int _motion, int _tick, boolean bSound, boolean bMove){
		motion	= _motion;
		motionTick	= _tick;

		if(_motion != 0 && _tick <= 0) motionTick = 30;
		def_star.character[char_idx].ChangeMotion(motion, char_idx, 0);

		if(bMove && motion != 0) SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, charX, charY + 20, 1);
	}

	public void ChangeCharXY(int char_idx, int _x, int _y){
		charX	= _x;
		charY	= _y;
	}

	public void SetCharXY(int char_idx){
		// Any char_idx outside 0 to 193 leaves the position unchanged.
		if(char_idx < 0 || char_idx >= 194) return;
		charX	= charBaseX;
		charY	= charBaseY;
	}

	public void AddCharXY(int _x, int _y) {
		charX	+= _x;
		charY	+= _y;
	}
}
