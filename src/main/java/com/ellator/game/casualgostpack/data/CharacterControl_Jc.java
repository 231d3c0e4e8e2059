package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class CharacterControl_Jc
{
	// Instance Variables per Work 
	public PixelOp char_pixel = new PixelOp();

	public int state;
	public int stateTick;
	public int stateParam;
	public int stateParam2;
	public int stateParam3;
	public int stateParam4;

	public int face;
	public int faceTick;
	public int baseFace;

	public int clothInstant;
	public int clothInstantTick;
	public int baseCloth;

	public int motionInstant;
	public int motionInstantTick;
	public int baseMotion;
	
	public int charX;
	public int charY;

	public int offsetX;
	public int offsetY;

	public int moveTick;
	public int moveParam;
	public int moveParam2;
	public int moveParam3;
	public int moveParam4;
	public int moveParam5;

	public int shake_time;

    public int shake_gap;
    public int shake_cur_gap;

    public int shake_inc_x;
    public int shake_inc_y;
    public int shake_x;
    public int shake_y;

    public int scale_shake_x;
    public int scale_shake_y;
    public int scale_shake_delay;

    public int movePattern;
    public static final byte MOVE_PATTERN_NONE			    = 0;
    public static final byte MOVE_PATTERN_RETURN_BASE		= 1;
    public static final byte MOVE_PATTERN_TARGET			= 2;
    public static final byte MOVE_PATTERN_BETWEEN			= 3;
    public static final byte MOVE_PATTERN_MAXNUM			= 4;
    public int moveStep;

    public int charBaseX;
    public int charBaseY;

	public int bigState;
	public int charStyle;
	public int charType;

	public int magnify;

	public int damageCnt;

	// Character State
	public static final byte CHAR_STATE_NORMAL = 0;
	public static final byte CHAR_STATE_SHAKE_VIRT = 1;
	public static final byte CHAR_STATE_SHAKE_HORZ = 2;
	public static final byte CHAR_STATE_BREAST_ANI= 3;
	public static final byte CHAR_STATE_MAXNUM = 4;
	
	//=====================================================
	//	Ment
	//=====================================================
	// Ment Type
	public static final byte MENT_TYPE_ENEMY_ENTER			= 0;
	public static final byte MENT_TYPE_FIELD				= 1;
	public static final byte MENT_TYPE_VS					= 2;
	public static final byte MENT_TYPE_PLAY					= 3;
	public static final byte MENT_TYPE_MAX					= 4;
	
	public static final byte MENT_TYPE_CNT_FIELD_CUR		= 2;
	public static final byte MENT_TYPE_CNT_FIELD_STAR		= 3;
	public static final byte MENT_TYPE_CNT_FIELD_TOTAL 		= 11;
	public static final byte MENT_TYPE_CNT_VS 				= 5;
	
	public static final byte MENT_TYPE_CNT_STOP_COM_TOTAL 	= 4;
	public static final byte MENT_TYPE_CNT_STOP_USER_TOTAL 	= 15;
	
	// Play Ment SubType
	public static final byte PLAY_MENT_STOP_USER			= 0;
	public static final byte PLAY_MENT_STOP_COM				= 1;
	public static final byte PLAY_MENT_MAX					= 2;	

	//====================//
	//  Ment Instance Val //
	//====================//
	public int mentTick ;
	public int mentTickMax;
	public byte mentType ;
	public byte mentTypeSub ;
	public String mentStr = "";

	/**
	 * 캐릭터의 상태를 초기화하는 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param char_style 캐릭터 스타일.
	 * @param big BIG/Small.
	 * 
	 */
	public void Initialize( int char_idx, int char_style, int big )
	{
		bigState = big;
		charType = char_idx;
		charStyle = char_style;
		
		//=====================================================
		// 히어로 처리
		//=====================================================
		if( char_idx == def.defaultHeroIndex )
		{
			Init( char_idx, 8 );
		}
		else
		{
			Init( char_idx, 7 );
		}
	}

	/**
	 * @see #Init(int, int)
	 * 
	 */
	public void Init( int char_idx )
	{
		Init( char_idx, 0 );
	}

	/**
	 * @see #Init(int, int, int, int)
	 * 
	 */
	public void Init( int char_idx, int _face )
	{
		Init( char_idx, _face, 0, 0 );
	}

	/**
	 * 캐릭터 객체를 초기화하는 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param _face 캐릭터가 가질 얼굴 형태.
	 * @param _cloth 캐릭터가 갖게될 옷.
	 * @param _motion 캐릭터가 갖게될 모션.
	 * 
	 */
	public void Init( int char_idx, int _face, int _cloth, int _motion )
	{
		magnify = 100;

		offsetY = 0;
		offsetX = 0;
		shake_y = 0;
        shake_x = 0;
        charBaseY = 0;
        charBaseX = 0;

        clothInstantTick = 0;

        motionInstantTick = 0;

        shake_time = 0;

        scale_shake_y = 100;
        scale_shake_x = 100;
        scale_shake_delay = 0;

        damageCnt = 0;

		ChangeCharXY( 0, 0 );

		ChangeCharState( CHAR_STATE_NORMAL, 0, 0, 0, 0, 0 );
		SetMovePattern( MOVE_PATTERN_NONE, 0, 0, 0, 0, 0 );

		ChangeBaseFace( _face );
		ChangeBaseCloth( _cloth );
		ChangeBaseMotion( _motion );

		ChangeCharClothInstant( char_idx, _cloth, 0 );
		def.ChangeFace( char_idx, _face, bigState );

		// MENT_TYPE_PLAY clears the ment text and ticks rather than showing one.
		ChangeMentState(MENT_TYPE_PLAY);//멘트 클리어
		
		// bigState selects which character table this object drives. Init, the per-tick update and
		// the cloth and motion changes must all use the same one.
		if( bigState == 0 )
		{
			if( def.character[char_idx] != null && def.character[char_idx].charData != null )
			{
				def.character[char_idx].charData.tick = 0;
			}
		}
		else
		{
			if( def.characterBig[char_idx] != null && def.characterBig[char_idx].charData != null )
			{
				def.characterBig[char_idx].charData.tick = 0;
			}
		}
	}

	/**
	 * 각종 캐릭터 상태를 컨트롤할 수 있는 함수.(움직임, 애니메이션 등.)
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * 
	 */
	public void CharControl( int char_idx )
	{
		//=====================================================
		// 이동 패턴
		//=====================================================
		if( movePattern != MOVE_PATTERN_NONE )
		{
			moveTick++;

			int des_x;
			int des_y;

			switch( movePattern )
			{
				case MOVE_PATTERN_RETURN_BASE:
				{
					des_x = charBaseX;
					des_y = charBaseY;
				}
				break;

				case MOVE_PATTERN_TARGET:
				{
					des_x = moveParam3;
					des_y = moveParam4;
				}
				break;

				case MOVE_PATTERN_BETWEEN:
				{
					// BETWEEN runs in three steps: go to (moveParam3, moveParam4), stay there,
					// then return to charBase.
					if( moveStep == 0 )
					{
						des_x = moveParam3;
						des_y = moveParam4;
					}
					else if( moveStep == 1 )
					{
						// Step 1 targets the current position, so the distance is 0 and the snap
						// branch runs every tick. That holds the character until moveTick passes
						// moveParam5.
						des_x = charX;
						des_y = charY;
					}
					else if( moveStep == 2 )
					{
						des_x = charBaseX;
						des_y = charBaseY;
					}
					else
					{
						des_x = 0;
						des_y = 0;
					}
				}
				break;

				default:
				{
					des_x = 0;
					des_y = 0;
				}
					break;
			}

			// The snap distance of 10 matches the step size of 10 used below, so the character
			// lands exactly on the destination instead of overshooting it.
			int dis = (int)ClbMath.Distance2D( charX, charY, des_x, des_y );

			if( dis < 10 )
			{
				charX = des_x;
				charY = des_y;

				switch( movePattern )
				{
					case MOVE_PATTERN_RETURN_BASE:
					case MOVE_PATTERN_TARGET:
					{
						ChangeMovePattern( MOVE_PATTERN_NONE, 0, 0 );

						// A follow-up state is applied only for a positive moveParam.
						// ChangeCharState ignores values outside CHAR_STATE_*.
						if( moveParam > 0 )
						{
							ChangeCharState( moveParam, moveParam2, 0, 0, 0, 0 );
						}
					}
					break;

					case MOVE_PATTERN_BETWEEN:
					{
						if( moveStep == 0 )
						{
							ChangeMovePattern( MOVE_PATTERN_BETWEEN, 1, 0 );
						}
						else if( moveStep == 1 )
						{
							// ChangeMovePattern reset moveTick to 0 on entering step 1, so this
							// counts only the dwell ticks.
							if( moveTick > moveParam5 )
							{
								ChangeMovePattern( MOVE_PATTERN_BETWEEN, 2, 0 );
							}
						}
						else if( moveStep == 2 )
						{
							ChangeMovePattern( MOVE_PATTERN_NONE, 0, 0 );

							if( moveParam > 0 )
							{
								ChangeCharState( moveParam, moveParam2, 0, 0, 0, 0 );
							}
						}
					}
					break;
				}
			}
			else
			{
				stVector2 vecMove = new stVector2();

				vecMove.x = des_x - charX;
				vecMove.y = des_y - charY;

				ClbMath.NormalVector2D_fast( vecMove );//정규화

				// The direction is normalised, then scaled by 10 before UNFIX, so the character
				// moves about 10 units per tick.
				charX += cons.UNFIX( vecMove.x * 10 );
				charY += cons.UNFIX( vecMove.y * 10 );
			}
		}

		//=====================================================
		// 캐릭터 쉐이킹
		//=====================================================
		if( shake_time > 0 )
		{
			// Triangle wave over 4*shake_gap ticks: shake_cur_gap = |2g - shake_time mod 4g| - g,
			// ranging from -g to g. With g=2, shake_time 8 gives 2, 6 gives 0 and 4 gives -2.
			// shake_gap must be non-zero while shake_time is positive, since 4g is the modulo
			// divisor.
			shake_cur_gap = ( ( shake_gap << 1) - shake_time % ( shake_gap << 2) );
			shake_cur_gap = cons.ABS( shake_cur_gap ) - shake_gap;

			shake_x = (int)( shake_cur_gap * shake_inc_x );
			shake_y = (int)( shake_cur_gap * shake_inc_y );

			shake_time--;

			if( shake_time == 0 )
			{
				shake_x = 0;
				shake_y = 0;
			}
			else
			{
				// Damps the last four ticks. shake_time 4, 3, 2 and 1 divide the offset by 1, 2, 3
				// and 4.
				if( shake_time < 5 )
				{
					shake_x /= ( 5 - shake_time );
					shake_y  /= ( 5 - shake_time );
				}
			}
		}

		//=====================================================
		// 스케일 쉐이킹
		//=====================================================
		if( scale_shake_delay > 0 )
		{
			scale_shake_delay--;
		}

		// After the delay, each axis moves 5 per tick toward 100, and the clamp stops any
		// overshoot. For example, 112 becomes 107, then 102, then 100.
		if( scale_shake_delay == 0 )
		{
			if( scale_shake_x != 100 )
			{
				if( scale_shake_x < 100 )
				{
					scale_shake_x += 5;

					if( scale_shake_x > 100 )
					{
						scale_shake_x = 100;
					}
				}
				else
				{
					scale_shake_x -= 5;

					if( scale_shake_x < 100 )
					{
						scale_shake_x = 100;
					}
				}
			}

			if( scale_shake_y != 100 )
			{
				if( scale_shake_y < 100 )
				{
					scale_shake_y += 5;

					if( scale_shake_y > 100 )
					{
						scale_shake_y = 100;
					}
				}
				else
				{
					scale_shake_y -= 5;

					if( scale_shake_y < 100 )
					{
						scale_shake_y = 100;
					}
				}
			}
		}

		//=====================================================
		// 옷 컨트롤
		//=====================================================
		if( clothInstantTick > 0 )
		{
			// This reverts only if a non-zero tick was given. A tick of 0 keeps the instant cloth.
			if( --clothInstantTick == 0 )//시간이 다 되면 자신의 옷으로(시간 다 되면 항상 baseCloth 입게됨)
			{
				ChangeCharClothInstant( char_idx, baseCloth, 0 );
			}
		}

		//=====================================================
		// Motion 컨트롤
		//=====================================================
		if( motionInstantTick > 0 )
		{
			if( --motionInstantTick == 0 )
			{
				ChangeCharMotionInstant( char_idx, baseMotion, 0 );
			}
		}

		//=====================================================
		// 상태
		//=====================================================
		if( stateTick > 0 )
		{
			if( --stateTick == 0 )
			{
				offsetX = offsetY = 0;
				ChangeCharState( CHAR_STATE_NORMAL, 0, 0, 0, 0, 0 );
			}
		}

		switch( state )
		{
			case CHAR_STATE_SHAKE_HORZ:
			{
				// Recoil alternates sign and halves each tick. A start of 8 gives offsets 8, -4,
				// 2, -1. Then -(-1/2) is 0 in integer division, and offsetX returns to 0.
				if( stateParam != 0 )
				{
					offsetX = stateParam;
					stateParam = -( stateParam / 2 );
				}
				else
					offsetX = 0;
			}
				break;

			case CHAR_STATE_SHAKE_VIRT:
			{
				if( stateParam != 0 )
				{
					offsetY = stateParam;
					stateParam = -( stateParam / 2 );
				}
				else
					offsetY = 0;
			}
				break;
		}

		//=====================================================
		// 얼굴
		//=====================================================
		if( faceTick != 0 )
		{
			if( faceTick > 0 )
			{
				--faceTick;
			}
			else
			{
					++faceTick;
			}

			if( faceTick == 0 )
			{
				ChangeCharFace( char_idx, baseFace, 0, false, false );
			}
		}

		//=====================================================
		// ment
		//=====================================================
		if( mentTick > 0 )
		{
			if( --mentTick == 0 )
			{
				mentStr = "";
			}
		}

		//=====================================================
		// 애니메이션
		//=====================================================
		if( bigState == 0 )
		{
			if( def.character[char_idx] != null && def.character[char_idx].charData != null )
			{
				def.character[char_idx].charData.tick++;
			}
		}
		else
		{
			if( def.characterBig[char_idx] != null && def.characterBig[char_idx].charData != null )
			{
				def.characterBig[char_idx].charData.tick++;
			}
		}
	}

	/**
	 * 이동 패턴을 설정하기 위한 함수.
	 * 
	 * @param _pattern 캐릭터의 패턴 지정.
	 * @param _param 이동이 끝난 뒤 변경할 상태.
	 * @param _param2 이동이 끝난 뒤 변경할 상태의 유지 틱.
	 * @param _param3 캐릭터의 다음 좌표.
	 * @param _param4 캐릭터의 다음 좌표.
	 * @param _param5 목표 지점에서 머무는 틱.
	 * 
	 */
	public void SetMovePattern( int _pattern,
								int _param, int _param2,
								int _param3, int _param4, int _param5 )
	{
		movePattern = _pattern;

		moveParam = _param;
		moveParam2 = _param2;
		moveParam3 = _param3;
		moveParam4 = _param4;
		moveParam5 = _param5;

		moveTick = 0;
		moveStep = 0;
	}
	
	/**
	 * 이동 패턴을 변경하기 위한 함수.
	 * 
	 * @param _pattern 혐재의 패턴과 다르게 지정하여 변경.
	 * @param _step 패턴 변수.
	 * @param _tick 이동 틱.
	 * 
	 */
	public void ChangeMovePattern( int _pattern, int _step, int _tick )
	{
		movePattern = _pattern;
		moveStep = _step;
		moveTick = _tick;
	}

	/**
	 * 캐릭터의 쉐이킹을 설정하기 위한 함수.
	 * 
	 * @param inc_x 지정 x 좌표 증가량.
	 * @param inc_y 지정 y 좌표 증가량.
	 * @param gap 흔들림 간격.
	 * @param time 시간.
	 * 
	 */
	public void SetShake( int inc_x, int inc_y, int gap, int time )
	{
		shake_inc_x = inc_x;
		shake_inc_y = inc_y;
		shake_time = time;
		shake_gap = cons.ABS( gap );

		shake_cur_gap = 0;
		shake_y = 0;
		shake_x = 0;
	}

	/**
	 * SetScaleShake( int , int , int ) 를 호출하기 위한 세터 함수. 지연 시간 0을 지정한다.
	 * 
	 * @param scale_x x축 스케일.
	 * @param scale_y y축 스케일.
	 * 
	 */
	public void SetScaleShake( int scale_x, int scale_y )
	{
		SetScaleShake( scale_x, scale_y, 0 );
	}

	/**
	 * 스케일(상대적인 크기)을 설정하기 위한 함수.
	 * 
	 * @param scale_x x축 스케일.
	 * @param scale_y y축 스케일.
	 * @param delay 지연 시간.(단위 : 틱)
	 * 
	 */
	public void SetScaleShake( int scale_x, int scale_y, int delay )
	{
		scale_shake_x = scale_x;
		scale_shake_y = scale_y;
		scale_shake_delay = delay;
	}

	/**
	 * 스코어에 따른 표정을 지정하는 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param _score 스코어(사용하지 않음).
	 * 
	 */
	public void SetActionByScore( int char_idx, int _score )
	{
//	 	전달값을 무시함. 지정한 face로 고정.
		ChangeCharFace(char_idx, 1, 20, true, true );
	}

	/**
	 * 캐릭터의 상태를 설정하기 위한 함수.
	 * 
	 * @param _state 캐릭터 상태(CHAR_STATE_*).
	 * @param _tick 상태 유지 틱.
	 * @param param 상태 파라미터.
	 * @param param2 상태 파라미터.
	 * @param param3 상태 파라미터.
	 * @param param4 상태 파라미터.
	 * 
	 */
	public void ChangeCharState( int _state, int _tick, int param, int param2, int param3, int param4 )
	{
		if( _state >= 0 && _state < CHAR_STATE_MAXNUM )
		{
			state = _state;
			stateTick = _tick;
			stateParam = param;

			stateParam2 = param2;
			stateParam3 = param3;
			stateParam4 = param4;
		}
	}

	/**
	 * 캐릭터의 얼굴을 설정하기 위한 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param _face 캐릭터의 얼굴 형태.
	 * @param _tick 카운트.
	 * @param bSound 사운드 여부(사용하지 않음).
	 * @param bMove 움직임 여부. true 움직임, false 정지.
	 * 
	 */
	public void ChangeCharFace( int char_idx, int _face, int _tick, boolean bSound, boolean bMove) {

		face = _face;
		faceTick = _tick;

		def.ChangeFace( char_idx, _face, bigState );

		// Face 0 never triggers the dip. The dip moves 20 down, waits 1 tick, then returns to
		// charBaseX/charBaseY, not to the position held before the dip.
		if( bMove && face != 0 )
		{
			SetMovePattern( MOVE_PATTERN_BETWEEN, 0, 40, charX, charY + 20, 1 );
		}
	}

	/**
	 * 자신의 얼굴로 설정하기 위한 함수.
	 * 
	 * @param _face 혐재의 캐릭터의 얼굴 형태.
	 * 
	 */
	public void ChangeBaseFace( int _face )
	{
		baseFace = _face;
	}

	/**
	 * 자신의 옷으로 설정하기 위한 함수.
	 * 
	 * @param _cloth 현재의 캐릭터의 옷착용 상태.
	 * 
	 */
	public void ChangeBaseCloth( int _cloth )
	{
		baseCloth = _cloth;
	}

	/**
	 * 자신의 모션으로 설정하기 위한 함수.
	 * 
	 * @param _motion 현재의 캐릭터 모션 상태.
	 * 
	 */
	public void ChangeBaseMotion( int _motion )
	{
		baseMotion = _motion;
	}

	/**
	 * 캐릭터의 옷을 즉시 바꾸는 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param _cloth 캐릭터가 걸칠 옷.
	 * @param _tick 카운트.
	 * 
	 */
	public void ChangeCharClothInstant( int char_idx, int _cloth, int _tick ) {

		// Indices 1 to 7 accept only cloth 0. Indices 8 and above accept cloth 0 or 1. Other
		// indices accept any cloth. A rejected cloth leaves clothInstantTick untouched.
		if( char_idx >= 1 && char_idx < 8 )
		{
			if( _cloth > 0)
			{
				return;
			}
		}
		else if( char_idx >= 8 )
		{
			if( _cloth > 1 )
			{
				return;
			}
		}

		if( bigState == 0 )
		{
			if( def.character[char_idx] != null && def.character[char_idx].charData != null )
			{
				if( def.character[char_idx].charData.curCloth != _cloth )
				{
					def.character[char_idx].ChangeCloth( _cloth );
					clothInstant = _cloth;
				}
			}
			else
			{
				return;
			}
		}
		else
		{
			if( def.characterBig[char_idx] != null && def.characterBig[char_idx].charData != null )
			{
				if( def.characterBig[char_idx].charData.curCloth != _cloth )
				{
					def.characterBig[char_idx].ChangeCloth( _cloth );
					clothInstant = _cloth;
				}
			}
			else
			{
				return;
			}
		}

		// This is reached even when the cloth is already worn, so the revert timer is still armed.
		// It is skipped when the character data is not loaded.
		clothInstantTick = _tick;
	}

	/**
	 * 캐릭터의 모션을 즉시 바꾸는 함수.
	 * 
	 * @param char_idx 캐릭터 인덱스.
	 * @param _motion 캐릭터가 취할 모션.
	 * @param _tick 카운트.
	 * 
	 */
	public void ChangeCharMotionInstant( int char_idx, int _motion, int _tick ) {

		if( bigState == 0 )
		{
			if( def.character[char_idx] != null && def.character[char_idx].charData != null )
			{
				if( def.character[char_idx].charData.curMotion != _motion )
				{
					def.character[char_idx].ChangeMotion( _motion, char_idx, 0 );
					motionInstant = _motion;
				}
			}
			else
			{
				return;
			}
		}
		else
		{
			if( def.characterBig[char_idx] != null && def.characterBig[char_idx].charData != null )
			{
				if( def.characterBig[char_idx].charData.curMotion != _motion )
				{
					def.characterBig[char_idx].ChangeMotion( _motion, char_idx, 0 );
					motionInstant = _motion;
				}
			}
			else
			{
				return;
			}
		}

		// As with cloth, the timer is set even if the motion did not change, and skipped when the
		// data is not loaded.
		motionInstantTick = _tick;
	}

	/**
	 * 캐릭터의 실제 좌표를 설정하기 위한 함수.
	 * 
	 * @param _x 캐릭터 x이동 좌표.
	 * @param _y 캐릭터 y이동 좌표.
	 * 
	 */
	public void ChangeCharXY( int _x, int _y )
	{
		charX = _x;
		charY = _y;
	}

	/**
	 * 캐릭터의 실제 좌표를 변경하기 위한 함수.
	 * 
	 * @param _x 캐릭터 x이동 좌표가 부가될 값.
	 * @param _y 캐릭터 y이동 좌표가 부가될 값.
	 * 
	 */
	public void AddCharXY( int _x, int _y )
	{
		charX += _x;
		charY += _y;
	}

	/**
	 * 피해 횟수를 늘리고 피격 음성을 재생하는 함수.
	 * 
	 */
	public void AddDamage()
	{
		damageCnt++;
		GameMain.SetVoiceSound( charStyle, 20, 0, 0, 0 );
	}

	/**
	 * 피해 횟수를 늘리고 비명 음성을 재생하는 함수.
	 * 
	 */
	public void AddScreamDamage()
	{
		damageCnt++;
		GameMain.SetVoiceSound( charStyle, 21, 0, 0, 0 );
	}

	/**
	 * 캐릭터의 멘트를 출력하기 위한 함수.
	 * 
	 * @param type 멘트타입.
	 * @param typeSub 멘트서브타입(PLAY_MENT_*).
	 * @param param 멘트 선택 값.
	 * @param param2 멘트 선택 값 2.
	 * @param param3 사용하지 않음.
	 * 
	 */
	public void SetMent(int type, int typeSub, long param, long param2, long param3)
	{
		if(type >= MENT_TYPE_MAX)
		{
			return;
		}

		int locMentTick = 90;
		int idx = charType;

		int locCharStyle = charStyle;
		switch(type)
		{
			case MENT_TYPE_ENEMY_ENTER:
				// ENEMY_ENTER is indexed by character type, 1 to 109, stored from slot 0.
				if(idx < 1 || idx >= 110)
					return;
				
				mentStr = def.MENT_ENEMY_ENTER[idx-1];
				
				if(param == 1)
				{
					locMentTick = 120;
				}
				break;
			case MENT_TYPE_FIELD:
				if( locCharStyle < 1 || locCharStyle >= 7 )
				{
					return;
				}
				
				idx = 0;
				if(param == 0)
				{
					if(param2 == 0)
					{
						// Zero stars show no ment.
						return;
					}
					
					// 별 개수는 MENT_TYPE_CNT_FIELD_STAR 까지만 반영
					long cntStar = ( param2 <= MENT_TYPE_CNT_FIELD_STAR ) ? param2 : MENT_TYPE_CNT_FIELD_STAR;
					idx = ( locCharStyle - 1 ) * MENT_TYPE_CNT_FIELD_TOTAL +
													MENT_TYPE_CNT_FIELD_CUR +
													     (int)( cntStar - 1 ) * 3 + ClbUtil.Rand( 3 );
				}
				else if(param == 1)
				{
					idx = (locCharStyle-1) * MENT_TYPE_CNT_FIELD_TOTAL + ClbUtil.Rand(2);
				}
				
				// Only the upper bound is checked here. An early return keeps the previous mentStr
				// and mentTick.
				if(idx >= def.MENT_FILED.length)
				{
					return;
				}
				
				mentStr = def.MENT_FILED[idx];
				locMentTick = ClbUtil.Rand_2(60, 100);
				break;
			case MENT_TYPE_VS:
				if(locCharStyle < 0 || locCharStyle >= 7 )
				{
					return;
				}
				
				// VS accepts style 0, with 5 entries per style starting at style 0.
				idx = locCharStyle * MENT_TYPE_CNT_VS + ClbUtil.Rand( MENT_TYPE_CNT_VS );
				if(idx >= def.MENT_VS.length)
				{
					return;
				}
					
				mentStr = def.MENT_VS[idx];
				locMentTick = 300;
				break;
			case MENT_TYPE_PLAY:
				// 스타일 0은 인덱스가 음수가 되므로 제외
				if(locCharStyle < 1 || locCharStyle >= 7 )
				{
					return;
				}
				
				// Any typeSub other than PLAY_MENT_STOP_USER takes the computer branch.
				if(typeSub == PLAY_MENT_STOP_USER)
				{
					// There are 15 entries per style. 0-4 are for param up to 50, 5-9 above 50,
					// and 10-12 above 200. 13-14 are used whenever param2 is 1, and that takes
					// precedence.
					int cntVal;
					if( param2 == 1 )
					{
						cntVal = 13 + ClbUtil.Rand(2);
					}
					else if( param > 200 )
					{
						cntVal = 10 + ClbUtil.Rand(3);
					}
					else if( param > 50 )
					{
						cntVal = 5 + ClbUtil.Rand(5);
					}
					else
					{
						cntVal = ClbUtil.Rand(5);
					}
					idx = (locCharStyle-1) * MENT_TYPE_CNT_STOP_USER_TOTAL + cntVal;
					
					if(idx >= def.MENT_PLAYSTOP_USER.length)
					{
						return;
					}
					
					mentStr = def.MENT_PLAYSTOP_USER[idx];
				}
				else
				{
					int cntVal;

					// There are 4 entries per style: 0-1 normally, 2-3 when param2 is 1.
					if( param2 == 1 )
					{
						cntVal = 2 + ClbUtil.Rand(2);
					}
					else
					{
						cntVal = ClbUtil.Rand(2);
					}
					idx = (locCharStyle-1) * MENT_TYPE_CNT_STOP_COM_TOTAL + cntVal;
					
					if(idx >= def.MENT_PLAYSTOP_COM.length)
					{
						return;
					}
					
					mentStr = def.MENT_PLAYSTOP_COM[idx];
				}
				locMentTick = 180;
				break;
		}
		
		mentTickMax = locMentTick;
		mentTick = mentTickMax;
		
		mentType = (byte)type;
		mentTypeSub = (byte)typeSub;
	}
	
	/**
	 * 멘트 상태를 초기화하거나 감소 처리하기 위한 함수.(0이 되면 멘트 중지)
	 * 
	 * @param _state MENT_TYPE_PLAY 이면 멘트 상태를 초기화,
	 *               MENT_TYPE_VS 이면 남은 멘트 카운트를 5 이하로 줄임.
	 * 
	 */
	public void ChangeMentState(int _state)
	{
		if(_state == MENT_TYPE_PLAY)
		{
			mentTickMax = 0;
			mentTick = 0;
			mentStr = "";
		}
		else if(_state == MENT_TYPE_VS)
		{
			// VS shortens the remaining time to 5 ticks, so the bubble goes straight into its
			// fade-out (mentTick < 5) instead of vanishing at once.
			if(mentTick > 5)
			{
				mentTick = 5;
			}
		}
	}
	
	/**
	 * True only while a non-empty ment still has ticks left.
	 */
	public boolean CheckDoMent()
	{
		if(mentTick > 0 && mentStr.length() > 0)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 말풍선 프레임과 함께 멘트를 지정 폭으로 줄바꿈하여 그리는 함수.
	 * 등장/퇴장 시 페이드되며, 등장 시에는 dir 방향으로 밀려 들어온다.
	 * 
	 */
	public void DrawMentDirect(int x, int y, int width, int dir, int dir_offset, int dir_param,
							int anc_x, int anc_y, int size)
	{
		if(mentTick > 0 && mentStr.length() >= 1)
		{
			if(width < 30)
			{
				return;
			}
			
			if(size < 0 || size >= 7)
			{
				return;
			}
			
			ClbTextData.SetFont(size);
			// Resets the shared pixel op, so ticks between the fade-in and fade-out draw without
			// any fade left over from an earlier call.
			Applet.gPixelOp.kind = 0;
			
			int txtWidth = ClbTextData.GetStringWidth(mentStr);
			int innerWidth = width - 10;
			// Estimates wrapped lines from total width over innerWidth, which leaves 10 of padding.
			// 250 wide text in width 110 gives 3 lines.
			int line = txtWidth/innerWidth + 1;
			
			int fontHeight = cons.SYSFONT_SIZE_HEIGHT[size] ;
			int off = 10;

			int height = line*fontHeight + off*2;
			
			Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
			
			int centerX = cons.wrapInt_x + ( width/2 );
			int centerY = cons.wrapInt_y + ( height/2 );
			
			int shakeX = 0;
			int shakeY = 0;
			
			int fadeOutTick = mentTickMax-5;
			// Fades out over the last 5 ticks with alpha mentTick*50, from 200 down to 50. Fades
			// in over the first 5 ticks the same way.
			if(mentTick < 5)
			{
				PixelOp.set(Applet.gPixelOp, 1, (mentTick)*50, 0xFF000000L);
			}
			else if(mentTick > fadeOutTick)
			{
				PixelOp.set(Applet.gPixelOp, 1, (mentTickMax-mentTick)*50, 0xFF000000L);
				
				switch(dir)
				{
					// On entry the bubble slides in from 10 pixels away, 2 pixels per tick. dir
					// selects the side: 0 up, 1 left, 2 down, 3 right.
					case 0:
						shakeY -= (10 - (mentTickMax-mentTick)*2);//더블 스피드로..
						break;
					case 1:
						shakeX -= (10 - (mentTickMax-mentTick)*2);
						break;
					case 2:
						shakeY += (10 - (mentTickMax-mentTick)*2);
						break;
					case 3:
						shakeX += (10 - (mentTickMax-mentTick)*2);
						break;
				}
			}
			
			Applet.DrawMentFrame(centerX+shakeX, centerY + shakeY,
								width,
								height,
								1,
								1,
								dir, dir_offset, dir_param,
								Applet.gPixelOp);
			
			// Text is drawn only from 2 ticks after the start to 2 ticks before the end, so it
			// never shows on a mostly transparent frame.
			if( mentTick > 2 && mentTick < mentTickMax-2 )
			{
				ClbTextData.DrawDirectWraping(mentStr,
						centerX-2+  shakeX,
						centerY-2+  shakeY,
						innerWidth, height, fontHeight, 1, 1,
						0xFF000000L, size, 4);
			}
			
			// Restores font size 3 after drawing.
			ClbTextData.SetFont(3);
		}
	}
	
	/**
	 * 멘트 길이에 맞춘 말풍선 프레임과 함께 멘트를 그리는 함수.
	 * 한 줄에 들어가면 글자 폭에 맞추고, 아니면 maxW 폭으로 줄바꿈한다.
	 * 
	 */
	public void DrawMentDirectFitFrame(int x, int y, int maxW, int dir, int dir_offset, int dir_param,
			int anc_x, int anc_y, int fontSize)
	{
		if(mentTick > 0 && mentStr.length() >= 1)
		{
			if(maxW < 30)
			{
				return;
			}
			
			if(fontSize < 0 || fontSize >= 7)
			{
				return;
			}
			
			ClbTextData.SetFont(fontSize);
			Applet.gPixelOp.kind = 0;
			
			int fadeOutTick = mentTickMax-5;
			if(mentTick < 5)
			{
				PixelOp.set(Applet.gPixelOp, 1, (mentTick)*50, 0xFF000000L);
			}
			else if(mentTick > fadeOutTick)
			{
				PixelOp.set(Applet.gPixelOp, 1, (mentTickMax-mentTick)*50, 0xFF000000L);
			}
			
			int txtWidth = ClbTextData.GetStringWidth(mentStr);
			int innerWidth = maxW - 10;
			
			//한줄에 들어가는 길이
			if(txtWidth < innerWidth) 
			{
				int width = txtWidth + 20;
				
				int fontHeight = cons.SYSFONT_SIZE_HEIGHT[fontSize] ;
				int off = 10;
				
				int height = fontHeight + off*2;
				
				Graph.MoveAnchor(x, y, width, height, anc_x, anc_y);
				
				int centerX = cons.wrapInt_x + ( width/2 );
				int centerY = cons.wrapInt_y + ( height/2 );
				
				Applet.DrawMentFrame(centerX, centerY,
				                     width,
				                     height,
				                     1,
				                     1,
				                     dir, dir_offset, dir_param,
				                     Applet.gPixelOp);
				
				Graph.SetColor( 0xFF000000);
				Graph.DRAWSTRING(centerX-2, centerY-2, 1, 1, mentStr);
			}
			else
			{
				int line = ClbTextData.GetStringLineCnt(mentStr, innerWidth);
				
				int fontHeight = cons.SYSFONT_SIZE_HEIGHT[fontSize] ;
				
				int height = line*fontHeight + 16;
				
				Graph.MoveAnchor(x, y, maxW, height, anc_x, anc_y);
				
				int centerX = cons.wrapInt_x + ( maxW/2 );
				int centerY = cons.wrapInt_y + ( height/2 );
				
				Applet.DrawMentFrame(centerX, centerY,
				                     maxW,
				                     height,
				                     1,
				                     1,
				                     dir, dir_offset, dir_param,
				                     Applet.gPixelOp);
				
				ClbTextData.DrawDirectWraping(mentStr,
				                              centerX-2,
				                              centerY-2,
				                              innerWidth, height, fontHeight, 1, 1,
				                              0xFF000000L, fontSize, 4);
			}
			
			if(fontSize != 3)
			{
				ClbTextData.SetFont(3);
			}
		}
	}
}
