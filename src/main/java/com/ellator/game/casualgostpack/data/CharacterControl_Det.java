/*
 * Moves one character toward a target, shakes it and sets its state, face and motion, all driven
 * by CharControl once per call. CharControl works through move, shake, state countdown, offset
 * decay, face timer and motion timer in that order, then advances and runs
 * def_det.character[char_idx]. SetMovePattern, SetShake, ChangeCharState and the Change methods
 * only set fields and timers that later CharControl calls act on. Init resets position, state,
 * face and movement, and should run before the first CharControl.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class CharacterControl_Det 
{

	//	character state kind
	public final static byte CHAR_STATE_NORMAL      	= 0;
	public final static byte CHAR_STATE_SHAKE_VIRT  	= 1;	//	stateParam: offsetY, halved and negated each tick
	public final static byte CHAR_STATE_SHAKE_HORZ  	= 2;	//	stateParam: offsetX, halved and negated each tick
	public final static byte CHAR_STATE_BREAST_ANI  	= 3;
	public static final byte CHAR_STATE_MAXNUM			= 4;

	
	public final static byte MOVE_PATTERN_NONE       	= 0;		
	
	public final static byte MOVE_PATTERN_RETURN_BASE	= 1;	//	move to base position
	public final static byte MOVE_PATTERN_TARGET	    = 2;	//	move to target position
	public final static byte MOVE_PATTERN_BETWEEN     	= 3;	//	move to target, wait, then return to base

	public final static byte MOVE_PATTERN_MAXNUM        = 4;
	
	public PixelOp    	char_pixel;
	
	//	offset
	public int			offsetX;
	public int 			offsetY;
	
	//	shake
	public int			shake_x;
	public int 			shake_y;
	public int 			shake_gap;
	public int			shake_time;
	public int			shake_inc_x;
	public int 			shake_inc_y;
	public int 			shake_cur_gap;	
	
	/**
	 * Home position, used as the target of MOVE_PATTERN_RETURN_BASE and of the last step of
	 * MOVE_PATTERN_BETWEEN.
	 */
	public int 			charBaseX, charBaseY;
	public int 			charX, charY;
	public int 			magnify, flip;

	public int			movePattern;
	public int			moveTick, moveStep;
	/**
	 * On arrival, moveParam is a state to enter (if above 0) with moveParam2 as its tick,
	 * moveParam3 and moveParam4 are the target, and moveParam5 is the wait at step 1.
	 */
	public int			moveParam, moveParam2, moveParam3, moveParam4, moveParam5;


	public int			state;
	public int			stateTick;
	public int			stateParam, stateParam2, stateParam3, stateParam4;	

	public int			face, faceTick;
	public int 			motion, motionTick;
	
	public CharacterControl_Det()
	{
		char_pixel = new PixelOp();		
	}
	
	public void InitialIze()
	{
		motion = -1;		
	}

	
	public void Init(int char_idx, int _x, int _y, int _flip)
	{
		Init(char_idx, _x, _y, 0, _flip);
	}

	
	/**
	 * The order matters: base and position come first, because ChangeCharFace reads charX and
	 * charY when it starts a move.
	 */
	public void Init(int char_idx, int _x, int _y, int _face, int _flip)
	{
		magnify  = 100;
		offsetY  = 0;
		offsetX  = 0;
		shake_y  = 0;
		shake_x  = 0;
		shake_time = 0;
		
		charBaseX = _x;
		charBaseY = _y;
		ChangeCharXY(char_idx, _x, _y);
		
		ChangeCharState(char_idx,CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		
		ChangeCharFace(char_idx, _face, 0, false, false);
		
		SetMovePattern(char_idx, MOVE_PATTERN_NONE, 0, 0, 0, 0, 0);
	}	
	
	
	public void CharControl(int char_idx)
	{
		//	move
		if( movePattern != MOVE_PATTERN_NONE )
		{
			int distTarget;
			int targetX,targetY;
			moveTick++;
			
			switch( movePattern )
			{
			case MOVE_PATTERN_RETURN_BASE:
				targetX = charBaseX;
				targetY = charBaseY;
				break;

			case MOVE_PATTERN_TARGET:
				targetX = moveParam3;
				targetY = moveParam4;					
				break;
				
			case MOVE_PATTERN_BETWEEN:
				if( moveStep == 0 )	
				{
					targetX = moveParam3;
					targetY = moveParam4;
				}else if( moveStep == 1 )	
				{
					// Step 1 targets the current position, so the distance is 0 and the character
					// waits there until moveTick exceeds moveParam5.
					targetX = charX;
					targetY = charY;					
				}else if( moveStep == 2 )	
				{
					targetX = charBaseX;
					targetY = charBaseY;
				}else{
					targetX = 0;
					targetY = 0;					
				}
				break;
				
			default:				
				targetX = 0;
				targetY = 0;
				break;
			}
		
			distTarget = ClbMath.Distance2D(charX, charY, targetX, targetY);
			// Within 10 units the position snaps to the target; 10 is also the factor applied to
			// the direction vector below.
			if( distTarget < 10 )
			{
				//	EXIT
				charX = targetX;
				charY = targetY;

				switch( movePattern )
				{
				case MOVE_PATTERN_RETURN_BASE:
				case MOVE_PATTERN_TARGET:
					ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);
					if( moveParam > 0 ){
						ChangeCharState(char_idx, moveParam, moveParam2, 0, 0, 0, 0);
					}
					break;
					
				case MOVE_PATTERN_BETWEEN:
					if( moveStep == 0 )	
					{
						ChangeMovePattern(MOVE_PATTERN_BETWEEN, 1, 0);
					}else if( moveStep == 1 )	
					{
						// ChangeMovePattern reset moveTick to 0; with moveParam5 = 1, the tick
						// reaches 1 and then 2 before step 2 begins.
						if(moveTick > moveParam5)
						{
							ChangeMovePattern(MOVE_PATTERN_BETWEEN, 2, 0);
						}
					}else if( moveStep == 2 )	
					{
						ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);
						if( moveParam > 0 ){
							ChangeCharState(char_idx, moveParam, moveParam2, 0, 0, 0, 0);
						}
					}
					break;
				}								
			}else{
				stVector2 vect = new stVector2();
				vect.x = targetX - charX;
				vect.y = targetY - charY;
				
				ClbMath.NormalVector2D_fast(vect);

				charX += cons.UNFIX(vect.x*10);
				charY += cons.UNFIX(vect.y*10);
			}
		}
		
		
		//	shake
		if( shake_time > 0 ) {			
			// Triangle wave from -gap to gap with period 4*gap; for gap 2, times 8..1 give 2, 1,
			// 0, -1, -2, -1, 0, 1. shake_gap must be nonzero here because shake_gap<<2 is a
			// divisor.
			shake_cur_gap = cons.ABS( ((shake_gap<<1)-(shake_time % (shake_gap<<2))) ) - shake_gap; 			
			shake_x = shake_inc_x * shake_cur_gap;
			shake_y = shake_inc_y * shake_cur_gap;
			shake_time--;			
			if( shake_time == 0 ){
				shake_y = shake_x = 0;
			}else if( shake_time < 5 ) {
				shake_x /= 5-shake_time;
				shake_y /= 5-shake_time;
			}	
		}
			
		//	state
		if( stateTick > 0 && --stateTick == 0 ) {
			offsetX = offsetY = 0;
			ChangeCharState(char_idx,CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);
		}

		if( state == CHAR_STATE_SHAKE_HORZ)
		{
			// The offset alternates sign and halves each tick. For example 8 gives 8, -4, 2, -1,
			// then the offset returns to 0.
			if( stateParam != 0 ) {
				offsetX = stateParam;
				stateParam = -(stateParam/2);					
			} else
				offsetX = 0;
		}else if(state == CHAR_STATE_SHAKE_VIRT ) {				
			if( stateParam != 0 ) {
				offsetY = stateParam;
				stateParam = -(stateParam/2);					
			} else
				offsetY = 0;
		}
		
		// Counts toward zero from either sign, then resets the face to 0.
		if( faceTick != 0 ) {
			if( faceTick > 0 )	faceTick--;
			else				faceTick++;
			if( faceTick == 0 )	
				ChangeCharFace(char_idx, 0, 0, false, false);
		}
		
		if( motionTick != 0 ) {
			if( motionTick > 0 )	motionTick--;
			else					motionTick++;
			if( motionTick == 0 )	
				ChangeCharMotion(char_idx, 0, 0, false, false);
		}
	
		
		// The tick advances only when charData exists, but Run is called either way.
		if( def_det.character[char_idx].charData != null )
		{
			def_det.character[char_idx].charData.tick++;
		}
		def_det.character[char_idx].Run();			
	}
	

	/**
	 * Also resets moveTick and moveStep, so the pattern starts at step 0.
	 */
	public void SetMovePattern(int char_idx, int _pattern, int _param, int _param2, int _param3, int _param4, int _param5)
	{
		movePattern	 = _pattern;		
		moveParam	 = _param;
		moveParam2	 = _param2;
		moveParam3	 = _param3;
		moveParam4	 = _param4;
		moveParam5	 = _param5;
		
		moveTick = 0;
		moveStep = 0;		
	}
	

	/**
	 * Changes only pattern, step and tick; the move parameters are kept.
	 */
	public void ChangeMovePattern(int _pattern, int _step, int _tick)
	{
		movePattern	 = _pattern;
		moveStep = _step;
		moveTick = _tick;		
	}
	
	public void SetShake(int inc_x, int inc_y, int gap, int time)
	{
		shake_inc_x 	= inc_x;
		shake_inc_y     = inc_y;
		shake_time      = time;
		shake_gap 			= cons.ABS(gap);
		shake_cur_gap   = 0;
		shake_y 	    = 0;
		shake_x         = 0;
	}

	
	/**
	 * Out-of-range states are ignored, leaving the current state unchanged.
	 */
	public void ChangeCharState(int char_idx, int _state, int _tick, int param, int param2, int param3, int param4 )
	{	
		if( _state < 0 || _state >= CHAR_STATE_MAXNUM )
			return;
		
		state = _state;
		stateTick = _tick;
		stateParam = param;
		stateParam2 = param2;
		stateParam3 = param3;
		stateParam4 = param4;		
	}

	
	public void ChangeCharFace(int char_idx, int _face, int _tick, boolean bSound, boolean bMove)
	{
		face = _face;
		faceTick = _tick;
		
		// A nonzero face with no positive tick falls back to 30 ticks.
		if( _face != 0 && _tick <= 0 )
			faceTick = 30;
	
		//	Change
		def_det.character[char_idx].ChangeFace(_face);
		
		if( bMove == true )
		{
			if( face != 0 )
			{
				// Dips 20 units below the current position, waits, then returns to charBase rather
				// than to the starting point; moveParam 0 means no state change on arrival.
				SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, charX, charY+20, 1);
			}
		}
	}
	
	
	public void ChangeCharMotion(int char_idx, int _motion, int _tick, boolean bSound, boolean bMove)
	{
		motion = _motion;
		motionTick = _tick;
		
		// A nonzero motion with no positive tick falls back to 30 ticks, as for faces.
		if( _motion != 0 && _tick <= 0 )
			motionTick = 30;
	
		//	Change
		def_det.character[char_idx].ChangeMotion(motion, char_idx, 0);
		
		if( bMove == true )
		{
			if( motion != 0 )
			{
				SetMovePattern(char_idx, MOVE_PATTERN_BETWEEN, 0, 40, charX, charY+20, 1);
			}
		}
	}

	
	public void ChangeCharXY(int char_idx, int _x,int _y)
	{
		charX = _x;
		charY = _y;
	}

	/**
	 * Snaps the position back to base; indices outside 0..249 are ignored.
	 */
	public void SetCharXY(int char_idx)
	{
		if( char_idx < 0 || char_idx >= 250 )
			return;

		charX = charBaseX;
		charY = charBaseY;
	}
	
	/**
	 * Shifts the current position only; the base stays where it is.
	 */
	public void AddCharXY(int _x,int _y)
	{
		charX += _x;
		charY += _y;
	}
}
