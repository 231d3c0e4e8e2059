/*
 * Drives one on-screen character's per-tick behaviour: position moves, a shake wave, timed states,
 * facial expressions and animation flags, with the character itself reached through
 * def_inf.character[char_idx]. Init sets defaults, then CharControl is called once per tick. Each
 * tick it steps the position toward a destination chosen by movePattern, advances the shake,
 * counts down the state, face and animation timers (reverting each to its default at zero), then
 * bumps the character data tick and calls Run. ChangeCharFace can start a BETWEEN move that dips
 * the character below its base and back, and ChangeCharState always ends by calling ChangeCharAni.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class CharacterControl_Inf
{
	public PixelOp			char_pixel = new PixelOp();
	
	//// define const values
	public static final		byte	MOVE_PATTERN_NONE			= 0;
	/**
	 * RETURN_BASE heads to (charBaseX, charBaseY), TARGET heads to (moveParam3, moveParam4), and
	 * BETWEEN goes to the target, waits there, then returns to base.
	 */
	public static final		byte	MOVE_PATTERN_RETURN_BASE	= 1;
	public static final		byte	MOVE_PATTERN_TARGET			= 2;
	public static final		byte	MOVE_PATTERN_BETWEEN		= 3;
	public static final		byte	MOVE_PATTERN_MAXNUM			= 4;
	
	public static final		byte	CHAR_STATE_NORMAL			= 0;
	public static final		byte	CHAR_STATE_SHAKE_VIRT		= 1;
	public static final		byte	CHAR_STATE_SHAKE_HORZ		= 2;
	public static final		byte	CHAR_STATE_BREAST_ANI		= 3;
	public static final		byte	CHAR_STATE_MAXNUM			= 4;
	
	/**
	 * Home position. RETURN_BASE, step 2 of BETWEEN and SetCharXY all bring the character back
	 * here.
	 */
	public int charBaseX;
	public int charBaseY;
	public int	charX;
	public int	charY;
	public int	actionValue;
	public int	movePattern;
	/**
	 * When a move finishes, a positive moveParam is applied as the new state with moveParam2 as
	 * its tick count. moveParam5 is the wait in ticks at BETWEEN step 1.
	 */
	public int	moveParam;
	public int	moveParam2;
	public int	moveParam3;
	public int	moveParam4;
	public int	moveParam5;
	public int	moveTick;
	public int	moveStep;

	public int	state;
	public int	stateTick;
	public int	stateParam;
	public int	stateParam2;
	public int	stateParam3;
	public int	stateParam4;
	
	public int	face;
	public int	faceTick;
	public int motion;
	public int	cloth;
	public boolean			bAni;
	public int				aniTick;
	
	public int shake_x;
	public int shake_y;
	public int shake_inc_x;
	public int shake_inc_y;
	public int shake_time;
	public int shake_gap;
	public int shake_cur_gap;
	
	public int offsetX;
	public int offsetY;
	public int magnify;

	/**
	 * Only resets motion to -1. Init never touches motion, so this must be called separately.
	 */
	public void InitialIze()
	{
		this.motion = -1;
	}

	public void Init(int char_idx, int _x, int _y, int _flip)
	{
		this.Init(char_idx, _x, _y, 0, _flip);
	}
	/**
	 * Order matters: ChangeCharFace with a non-zero face starts a BETWEEN dip, and the
	 * SetMovePattern call at the end resets it to NONE, so Init always leaves the character still.
	 */
	public void Init(int char_idx, int _x, int _y, int _face, int _flip)
	{
		this.magnify = 100;
		this.offsetX = this.offsetY = 0;
		this.shake_x = this.shake_y = this.shake_time = 0;
		
		this.charBaseX	= _x;
		this.charBaseY	= _y;
		ChangeCharXY(char_idx, _x, _y);
		this.ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		this.ChangeCharFace(char_idx, _face, 0, false);

		SetActionValue(char_idx, 0);

		SetMovePattern(char_idx, MOVE_PATTERN_NONE, 0, 0, 0, 0, 0);
	}

	public void CharControl(int char_idx)
	{
		int dest_x=0, dest_y=0;
		
		if (movePattern != MOVE_PATTERN_NONE)
		{
			moveTick++;

			if (movePattern == MOVE_PATTERN_RETURN_BASE)
			{
				dest_x	= charBaseX;
				dest_y	= charBaseY;
			}
			else if (movePattern == MOVE_PATTERN_TARGET)
			{
				dest_x	= moveParam3;
				dest_y	= moveParam4;
			}
			else if (movePattern == MOVE_PATTERN_BETWEEN)
			{
				if (moveStep == 0)
				{
					dest_x	= moveParam3;
					dest_y	= moveParam4;
				}
				else if (moveStep == 1)
				{
					// Step 1 targets the current position, so the distance is 0 and the character
					// just waits until moveTick exceeds moveParam5.
					dest_x	= charX;
					dest_y	= charY;
				}
				else if (moveStep == 2)
				{
					dest_x	= charBaseX;
					dest_y	= charBaseY;
				}
			}
			
			// Snapping below 10 matches the fixed step of 10 per tick below, so the character
			// never overshoots the destination.
			if (ClbMath.Distance2D(charX, charY, dest_x, dest_y) < 10)
			{
				charX	= dest_x;
				charY	= dest_y;
					
				if (movePattern == MOVE_PATTERN_RETURN_BASE || movePattern == MOVE_PATTERN_TARGET)
				{
					ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);

					if (moveParam > 0)
						this.ChangeCharState(char_idx, this.moveParam, this.moveParam2, 0, 0, 0, 0);
				}
				else if (movePattern == MOVE_PATTERN_BETWEEN)
				{
					if (moveStep == 0)
					{
						// Each step change resets moveTick to 0, so the step 1 wait counts from
						// arrival. With moveParam5 = 1 the next two ticks give moveTick 1 and then
						// 2, so the move leaves on the second tick.
						ChangeMovePattern(MOVE_PATTERN_BETWEEN, 1, 0);
					}
					else if (moveStep == 1)
					{
						if (moveTick > moveParam5)
						{
							ChangeMovePattern(MOVE_PATTERN_BETWEEN, 2, 0);
						}
					}
					else if (moveStep == 2)
					{
						ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);

						if (moveParam > 0)
							this.ChangeCharState(char_idx, this.moveParam, this.moveParam2, 0, 0, 0, 0);
					}
				}
			}
			else
			{
				stVector2 NrmVec = new stVector2();

				NrmVec.x	= dest_x - charX;
				NrmVec.y	= dest_y - charY;
				ClbMath.NormalVector2D_fast(NrmVec);
					
				// Moves a fixed amount of 10 along the normalized direction, using cons.UNFIX on
				// the scaled vector.
				charX += cons.UNFIX(NrmVec.x * 10);
				charY += cons.UNFIX(NrmVec.y * 10);
			}
		}

		if (shake_time > 0)
		{
			// Triangle wave from -gap to +gap. With gap 2 the period is 8: shake_time%8 of 0, 2, 4
			// and 6 gives 2, 0, -2 and 0. That value is multiplied by the per-axis increments.
			shake_cur_gap	= cons.ABS((shake_gap<<1) - (shake_time%(shake_gap<<2)) ) - shake_gap;
			shake_x			= shake_cur_gap * shake_inc_x;
			shake_y			= shake_cur_gap * shake_inc_y;
			
			if (--shake_time == 0)
			{
				shake_x=shake_y=0;
			}
			else if (shake_time < 5)
			{
				// Fades the last four ticks out: shake_time 4, 3, 2 and 1 divide by 1, 2, 3 and 4,
				// then 0 clears the offsets.
				shake_x /= 5-shake_time;
				shake_y /= 5-shake_time;
			}
		}
		
		if (stateTick > 0)
		{
			if (--stateTick == 0)
			{
				// Shake states leave offsets behind, so they are zeroed before returning to
				// NORMAL.
				if (state == CHAR_STATE_SHAKE_HORZ || state == CHAR_STATE_SHAKE_VIRT)
					offsetX = offsetY = 0;
				this.ChangeCharState(char_idx, CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
			}
		}

		if (state == CHAR_STATE_SHAKE_HORZ)
		{
			if (stateParam != 0)
			{
				offsetX		= stateParam;
				// Alternating, halving bounce with integer truncation: 8 gives offsets 8, -4, 2,
				// -1, and then stateParam becomes 0 and the offset returns to 0.
				stateParam	= -(stateParam/2);
			}
			else
				offsetX		= 0;
		}
		else if (state == CHAR_STATE_SHAKE_VIRT)
		{
			if (stateParam != 0)
			{
				offsetY		= stateParam;
				stateParam	= -(stateParam/2);
			}
			else
				offsetY		= 0;
		}

		// faceTick may be negative and count up. Either direction reaching 0 reverts to face 0,
		// which starts no dip.
		if (faceTick != 0)
		{
			if (faceTick > 0)
				faceTick--;
			else
				faceTick++;
			
			if (faceTick == 0)
			{
				this.ChangeCharFace(char_idx, 0, 0, false);
			}
		}

		if (aniTick > 0)
		{
			if (--aniTick == 0)
			{
				this.ChangeCharAni(char_idx, false, 0);
			}
		}

		// Run is called even when charData is null; only the tick bump is skipped.
		if (def_inf.character[char_idx].charData != null)
		{
			def_inf.character[char_idx].charData.tick++;
		}
		def_inf.character[char_idx].Run();
	}

	/**
	 * Replaces all parameters and restarts at step 0, tick 0. ChangeMovePattern below keeps the
	 * parameters and changes only the pattern, step and tick.
	 */
	public void SetMovePattern(int char_idx, int _pattern, int _param, int _param2, int _param3, int _param4, int _param5)
	{
		this.movePattern	= _pattern;
		this.moveParam	= _param;
		this.moveParam2	= _param2;
		this.moveParam3	= _param3;
		this.moveParam4	= _param4;
		this.moveParam5	= _param5;
		this.moveTick	= 0;
		this.moveStep	= 0;
	}

	public void ChangeMovePattern(int _pattern, int _step, int _tick)
	{
		this.movePattern	= _pattern;
		this.moveStep		= _step;
		this.moveTick		= _tick;
	}

	public void SetShake(int inc_x, int inc_y, int gap, int time)
	{
		shake_inc_x = inc_x;
		shake_inc_y = inc_y;
		shake_time	= time;
		shake_gap	= cons.ABS(gap);
		shake_cur_gap=shake_x=shake_y=0;
	}
	
	public void SetActionValue(int char_idx, int _value)
	{
		this.actionValue = _value;
	}

	public void ChangeCharState(int char_idx, int _state, int _tick, int _param, int _param2, int _param3, int _param4)
	{
		// Out-of-range states are ignored, and the previous state and timers stay as they were.
		if (_state < 0 || _state >= CHAR_STATE_MAXNUM)	return;
		
		this.state	= _state;
		this.stateTick	= _tick;
		this.stateParam	= _param;
		this.stateParam2= _param2;
		this.stateParam3= _param3;
		this.stateParam4= _param4;
		
		// Shake and breast states animate for the same _tick as stateTick, so both timers expire
		// together, while NORMAL stops the animation.
		switch(_state)
		{
			case CHAR_STATE_NORMAL:
			{
				this.ChangeCharAni(char_idx, false, 0);
				break;
			}
			
			case CHAR_STATE_SHAKE_HORZ:
			case CHAR_STATE_SHAKE_VIRT:
			{
				this.ChangeCharAni(char_idx, true, _tick);
				break;
			}
			
			case CHAR_STATE_BREAST_ANI:
			{
				this.ChangeCharAni(char_idx, true, _tick);
				break;
			}
		}
	}

	public void ChangeCharFace(int char_idx, int _face, int _tick, boolean bSound)
	{
		// Faces of 6 and above fall back to 0. For other characters, face 3 is promoted to 4.
		if (_face >= 6)
			_face = 0;

		// characters 50..52 only support faces up to 2
		if (char_idx != 50 && char_idx != 51 && char_idx != 52)
		{
			if (_face == 3)
			{
				_face = 4;
			}
		}
		else
		{
			if (_face >= 3)
				_face = 2;
		}

		this.face		= _face;
		this.faceTick	= _tick;

		// A non-zero face given no duration lasts 30 ticks.
		if (_face != 0 && _tick <= 0)
			this.faceTick = 30;

		def_inf.character[char_idx].ChangeFace(_face);
		
		if (bSound)
		{
			switch(_face)	//	Effected by _face
			{
				case 1:						
					GameMain.SetVoiceSound(def_inf.character[char_idx].m_style, 0, 0, 0, 0);
					break;
					
				case 2:
					GameMain.SetVoiceSound(def_inf.character[char_idx].m_style, 1, 0, 0, 0);
					break;
					
				case 3:
					GameMain.SetVoiceSound(def_inf.character[char_idx].m_style, 1, 0, 0, 0);
					break;

				case 4:
					GameMain.SetVoiceSound(def_inf.character[char_idx].m_style, 1, 1, 0, 0);
					break;
					
				case 5:
					GameMain.SetVoiceSound(def_inf.character[char_idx].m_style, 1, 2, 0, 0);
					break;
			}
		}

		// Any non-zero face starts a dip: down to 20 below base for faces 1 and 2, and 10 below
		// otherwise, then back up. moveParam 0 means no state change when it ends.
		if (face != 0)
		{
			int height = 10;
			if (_face == 0x01 || _face == 0x02)
			{
				height = 20;
				this.SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, this.charBaseX, this.charBaseY + height, 1);
			}
			else
			{
				this.SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, this.charBaseX, this.charBaseY + height, 1);
			}
		}
	}

	public void ChangeCharAni(int char_idx, boolean _ani, int _tick)
	{
		this.bAni	= _ani;
		aniTick		= _tick;
		
		if (def_inf.character[char_idx].charData != null)
		{
			def_inf.character[char_idx].charData.tick	= 0;
		}
	}

	/**
	 * The motion is changed through def_inf before the fields are recorded. The character data
	 * tick is reset, as in ChangeCharAni.
	 */
	public void ChangeCharMotionCloth(int char_idx, int _motion, int _cloth, boolean _ani, int _tick)
	{
		def_inf.ChangeMotion(char_idx, _motion, 0);
		
		this.motion	= _motion;
		this.cloth	= _cloth;
		this.bAni	= _ani;
		aniTick		= _tick;
		
		if (def_inf.character[char_idx].charData != null)
		{
			def_inf.character[char_idx].charData.tick = 0;
		}
	}
	
	/**
	 * Moves only the current position. The base is left alone, so RETURN_BASE still goes back to
	 * the old home.
	 */
	public void ChangeCharXY(int char_idx, int _x, int _y)
	{
		this.charX	= _x;
		this.charY	= _y;
	}
	
	public void SetCharXY(int char_idx)
	{
		// Indexes outside 0..49 are ignored, leaving the position unchanged.
		if (char_idx < 0 || char_idx >= 50)
		{
			return;
		}
		
		this.charX	= this.charBaseX;
		this.charY	= this.charBaseY;
	}

	/**
	 * A relative shift of the current position only. A later RETURN_BASE move undoes it.
	 */
	public void AddCharXY(int _x, int _y)
	{
		this.charX	+= _x;
		this.charY	+= _y;
	}
}
