package com.ellator.game.casualgostpack.lib;
import com.ellator.game.casualgostpack.cons;

public class KeyAniManager {

    static int link_data_count;
    /**
     * Value and tick the interpolators start from before a list's first key. They must describe
     * the list being evaluated before any lookup runs.
     */
    static int storeAttrValue;
    static int storeKeyStart;

    static PixelOp staticPixelOp = new PixelOp();
    static PixelOp staticPixelOp_2 = new PixelOp();

    static Deform_RSP staticDeform = new Deform_RSP();
    /**
     * Scratch arrays shared by all callers; their elements stay null until initialize runs.
     */
    static stVector3[] screenVec3 = new stVector3[4];
    static stVector3[] calcVec3 = new stVector3[4];
    static stScreenVertex[] screenVert = new stScreenVertex[4];
    static stCoordinate[] coord4 = new stCoordinate[4];

    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

    /**
     * Must run once before the four-element scratch arrays are used.
     */
    public static void initialize()
    {
        int nCnt;

        for( nCnt = 0; nCnt < 4; nCnt++ ) {
            screenVec3[ nCnt ] = new stVector3();
            calcVec3[ nCnt ] = new stVector3();
            screenVert[ nCnt ] = new stScreenVertex();
            coord4[ nCnt ] = new stCoordinate();
        }
    }



    /**
     * Linear interpolation of x between position keys, which must be sorted by ascending tick
     * because the search runs back from the last key. At or past the last key its x is held.
     * Before the first key the value runs from storeAttrValue at storeKeyStart. Returns -100 for
     * an empty list.
     */
    public static int interpolate_pos_x_tick( AniBase_Pos[] base, int baseCount, int tick )
    {
        int cnt, a, b;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            if( ( base[ cnt ] ) . tick == tick ) {
                return ( base[ cnt ] ).x;
            } else if( ( base[ cnt ] ) . tick < tick ) {
                if( cnt == baseCount - 1 ) {
                    return ( base[ cnt ] ).x;
                } else {
                    a = ( base[ cnt + 1 ] ).x - ( base[ cnt ] ).x;
                    b = ( base[ cnt + 1 ] ).tick - ( base[ cnt ] ).tick;

                    // The difference is scaled up before dividing, so fractions of a unit per tick
                    // survive. Keys (tick 0, x 10) and (tick 4, x 30) at tick 1 give a slope of 20
                    // / 4 = 5, so the result is 10 + 5 = 15.
                    a = cons.FIX( a ) / b;

                    b = ( tick - ( base[ cnt ] ).tick );
                    a *= b;

                    return ( base[ cnt ] ).x + ( cons.UNFIX( a ) );
                }
            } else {
                if( cnt == 0 ) {
                    // A first key at storeKeyStart would make the span zero, so -100 is returned
                    // instead of dividing.
                    if( ( base[ cnt ] ).tick == storeKeyStart ) {
                        return -100;
                    } else {
                        a = cons.FIX( ( base[ cnt ] ).x - storeAttrValue );
                        b = ( base[ cnt ] ).tick - storeKeyStart;
                        a /= b;

                        b = ( tick - storeKeyStart );
                        a *= b;

                        return storeAttrValue + cons.UNFIX( a );
                    }
                }
            }
        }
        return -100;
    }

    /**
     * Same rules as interpolate_pos_x_tick, applied to y.
     */
    public static int interpolate_pos_y_tick( AniBase_Pos[] base, int baseCount, int tick )
    {
        int cnt, a, b;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            if( ( base[ cnt ] ).tick == tick ) {
                return ( base[ cnt ] ).y;
            } else if( ( base[ cnt ] ).tick < tick ) {
                if( cnt == baseCount - 1 ) {
                    return ( base[ cnt ] ).y;
                } else {
                    temp = ( base[ cnt + 1 ] ).y - ( base[ cnt ] ).y;
                    a = temp;
                    b = ( base[ cnt + 1 ] ).tick - ( base[ cnt ] ).tick;

                    a = cons.FIX( a ) / b;
                    // Leaves the slope in gap and the difference in temp as a side effect.
                    gap = a;

                    b = ( tick - ( base[ cnt ] ).tick );
                    a *= b;

                    return ( base[ cnt ] ).y + ( cons.UNFIX( a ) );
                }
            } else {
                if( cnt == 0 ) {
                    if( ( base[ cnt ] ).tick == storeKeyStart ) {
                        return -100;
                    } else {
                        temp = ( base[ cnt ] ).y - storeAttrValue;
                        a = cons.FIX( temp );
                        b = ( base[ cnt ] ).tick - storeKeyStart;

                        a /= b;
                        gap = a;

                        b = ( tick - storeKeyStart );
                        a *= b;

                        return storeAttrValue + ( cons.UNFIX( a ) );
                    }
                }
            }
        }
        return -100;
    }

    /**
     * Overwritten by the y, scalar and colour interpolators on every interpolated call.
     */
    static int gap, temp;

    /**
     * Same rules as the position interpolators, applied to a scalar value.
     */
    public static int interpolate_scalar_tick( AniBase_Scalar[] base, int baseCount, int tick )
    {
        int cnt, a, b;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            if( ( base[ cnt ] ).tick == tick ) {
                return base[ cnt ].value;
            } else if( ( base[ cnt ] ).tick < tick ) {
                if( cnt == baseCount - 1 ) {
                    return base[ cnt ].value;
                } else {
                    temp = ( base[ cnt + 1 ] ).value - base[ cnt ].value;
                    a = temp;
                    b = ( base[ cnt + 1 ] ).tick - ( base[ cnt ] ).tick;

                    a = cons.FIX( a ) / b;
                    gap = a;

                    b = ( tick - ( base[ cnt ] ).tick );
                    a *= b;

                    return base[ cnt ].value + ( cons.UNFIX( a ) );
                }
            } else {
                if( cnt == 0 ) {
                    if( ( base[ cnt ] ).tick == storeKeyStart ) {
                        return -100;
                    } else {
                        temp = base[ cnt ].value - storeAttrValue;
                        a = cons.FIX( temp );
                        b = ( base[ cnt ] ).tick - storeKeyStart;

                        a /= b;
                        gap = a;

                        b = ( tick - storeKeyStart );
                        a *= b;

                        return storeAttrValue + ( cons.UNFIX( a ) );
                    }
                }
            }
        }
        return -100;
    }

    /**
     * Scratch values for the colour interpolator; each call overwrites them.
     */
    static int r, g, b, r_gap, g_gap, b_gap;

    /**
     * Interpolates a packed 0xRRGGBB value channel by channel. Exact key ticks and ticks past the
     * last key return the key value unchanged.
     */
    public static int interpolate_scalar_color_tick( AniBase_Scalar[] base, int baseCount, int tick )
    {
        int cnt;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            if( ( base[ cnt ] ).tick == tick ) {
                return base[ cnt ].value;
            } else if( ( base[ cnt ] ).tick < tick ) {
                if( cnt == baseCount - 1 ) {
                    return base[ cnt ].value;
                } else {
                    // Fraction of the way from this key to the next, in fixed point. Each channel
                    // is interpolated on its own, so a negative difference in one byte cannot
                    // borrow from the next.
                    temp = cons.FIXDIV( tick - base[ cnt ].tick, base[ cnt + 1 ].tick - base[ cnt ].tick );

                    r = ( base[ cnt + 1 ] ).value >> 16 & 0xFF;
                    r -= base[ cnt ].value >> 16 & 0xFF;
                    r_gap = base[ cnt ].value >> 16 & 0xFF;
                    r_gap += cons.UNFIX( r * temp );


                    g = ( base[ cnt + 1 ] ).value >> 8 & 0xFF;
                    g -= base[ cnt ].value >> 8 & 0xFF;
                    g_gap = base[ cnt ].value >> 8 & 0xFF;
                    g_gap += cons.UNFIX( g * temp );


                    b = ( base[ cnt + 1 ] ).value & 0xFF;
                    b -= base[ cnt ].value & 0xFF;
                    b_gap = base[ cnt ].value & 0xFF;
                    b_gap += cons.UNFIX( b * temp );


                    // Only the low 24 bits are rebuilt, so any top byte in the key values is
                    // dropped. Halfway from 0xFF0000 to 0x000000 gives red near 128 and green and
                    // blue 0.
                    return r_gap << 16 | g_gap << 8 | b_gap;

                }
            } else {
                if( cnt == 0 ) {
                    // Before the first key the fraction is measured from tick 0, not from
                    // storeKeyStart, while the starting colour still comes from storeAttrValue.
                    temp = cons.FIXDIV( tick, base[ cnt ].tick );

                    r = base[ cnt ].value >> 16 & 0xFF;
                    r -= storeAttrValue >> 16 & 0xFF;
                    r_gap = storeAttrValue >> 16 & 0xFF;
                    r_gap += cons.UNFIX( r * temp );


                    g = base[ cnt ].value >> 8 & 0xFF;
                    g -= storeAttrValue >> 8 & 0xFF;
                    g_gap = storeAttrValue >> 8 & 0xFF;
                    g_gap += cons.UNFIX( g * temp );


                    b = base[ cnt ].value & 0xFF;
                    b -= storeAttrValue & 0xFF;
                    b_gap = storeAttrValue & 0xFF;
                    b_gap += cons.UNFIX( b * temp );


                    return r_gap << 16 | g_gap << 8 | b_gap;
                }
            }
        }
        // Returns 0, not -100, when no key applies, as for an empty list.
        return 0;
    }



    /**
     * Stepped lookup that returns the value of the latest key at or before tick. Before the first
     * key it returns storeAttrValue. It returns -100 only for an empty list.
     */
    public static int int_scalar_tick( AniBase_Scalar[] base, int baseCount, int tick )
    {
        int cnt;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            if( ( base[ cnt ] ).tick <= tick ) {
                return ( base[ cnt ] ).value;
            } else {
                if( cnt == 0 ) {
                    return storeAttrValue;
                }
            }
        }
        return -100;
    }

    /**
     * Exact-tick lookup; any tick without its own key gives -100.
     */
    public static int int_scalar_precision_tick( final AniBase_Scalar[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {
            if( base[ cnt ].tick == tick ) {
                return base[ cnt ].value;
            }
        }

        return -100;
    }

    /**
     * Like int_scalar_precision_tick, but returns x.
     */
    public static int int_pos_precision_x_tick( final AniBase_Pos[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {
            if( base[ cnt ].tick == tick ) {
                return base[ cnt ].x;
            }
        }

        return -100;
    }

    /**
     * Like int_scalar_precision_tick, but returns y.
     */
    public static int int_pos_precision_y_tick( final AniBase_Pos[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {
            if( base[ cnt ].tick == tick ) {
                return base[ cnt ].y;
            }
        }

        return -100;
    }

    /**
     * Exact-tick lookup of the value kept in x; gives -100 when no key sits on this tick.
     */
    public static int int_sound_tick( final AniBase_Pos[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {
            if( base[ cnt ].tick == tick ) {
                return base[ cnt ].x;
            }
        }

        return -100;
    }

    public static int int_script_tick( final AniBase_Pos[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {

            // Picks the latest key at or before tick. A key with y 0 keeps its code active until
            // the next key. A key with y 1 yields its code only on its exact tick, and once passed
            // it hides earlier keys and gives -1. Keys with other y values are skipped.
            if( base[ cnt ].tick <= tick ) {
                if( base[ cnt ].y == 0 ) {
                    return base[ cnt ].x;
                } else if( base[ cnt ].y == 1 ) {
                    if( base[ cnt ].tick == tick ) {
                        return base[ cnt ].x;
                    } else {
                        return -1;
                    }
                }
            }
        }

        return -1;
    }


    /**
     * Evaluates the list at tick for one attribute, remapping ticks past the last key by endState.
     * A null list gives -100.
     */
    public static int getValue_AniList( final AniList pThis, int tick, final int keyValueAttr )
    {
        int keyLastTick, nCurrentKeyTick, value = -100;

        if( pThis.list == null ) {
            return -100;
        }

        // listCount must be at least 1 whenever list is set, since the last key is read
        // unconditionally.
        keyLastTick = pThis.list[ pThis.listCount - 1 ].tick;

        if( tick > keyLastTick ) {
            // The loop start is the first key's tick plus endDelayTime, and every end state
            // measures from it.
            nCurrentKeyTick = pThis.list[ 0 ].tick + pThis.endDelayTime;

            // behaviour after the last key, chosen by the list's end state
            switch( pThis.endState ) {
                case 2: { // play backwards once, then hold at the start
                    // Mirrors the tick back across the last key for one span. With keys at 0 and
                    // 10 and no delay, tick 12 becomes 10 - (12 - 10 - 1) = 9 and tick 21 becomes
                    // 0. From tick 22 on, the start tick is held.
                    if( tick - nCurrentKeyTick - 1 <= ( keyLastTick - nCurrentKeyTick ) * 2 ) {
                        nCurrentKeyTick = tick - keyLastTick - 1;
                        nCurrentKeyTick = keyLastTick - nCurrentKeyTick;
                    } else {
                        keyLastTick = nCurrentKeyTick;
                        nCurrentKeyTick = keyLastTick;
                    }
                }
                break;
                case 4: { // loop forwards and backwards
                    final int nextTick = tick - nCurrentKeyTick - 1;
                    final int keyLengthTick = keyLastTick - nCurrentKeyTick;
                    // The number of whole spans past the end picks the direction: odd counts run
                    // backwards from the last key, even ones run forwards from the start. With
                    // start 0 and last key 10, tick 15 gives 14 % 10 = 4 in span 1, so 10 - 4 = 6;
                    // tick 25 is in span 2, so it gives 4. The last key must be later than the
                    // start, or this divides by zero.
                    final int mod = nextTick % keyLengthTick;
                    // tick is reused here as the span count and is overwritten again after the
                    // switch.
                    tick = nextTick / keyLengthTick;

                    tick %= 2;
                    if( tick == 1 ) {
                        nCurrentKeyTick = keyLastTick - mod;
                    } else {
                        nCurrentKeyTick += mod;
                    }
                }
                break;
                case 3: { // loop from the start
                    // Wraps into the span from the start tick. With start 0 and last key 10, tick
                    // 11 maps to 0 and tick 12 maps to 1. The same nonzero-span rule as case 4
                    // applies.
                    nCurrentKeyTick = ( tick - nCurrentKeyTick - 1 ) % ( keyLastTick - nCurrentKeyTick );
                    nCurrentKeyTick += pThis.list[ 0 ].tick + pThis.endDelayTime;
                }
                break;
                case 1: { // hold at the start
                    nCurrentKeyTick = pThis.list[ 0 ].tick + pThis.endDelayTime;
                }
                break;
                default: { // tick stays as given
                    // Past the last key, the interpolators then hold the last key's value.
                    nCurrentKeyTick = tick;
                }
                break;
            }
            tick = nCurrentKeyTick;
        }

        // The list's element type must match the attribute: position attributes cast to
        // AniBase_Pos[] and the rest to AniBase_Scalar[], otherwise the cast throws. Attributes
        // not listed leave value at -100.
        switch( keyValueAttr ) {
            // interpolated x of a position key
            case 0:
            case 3:
            case 21:
            case 23:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38:
            case 40: {
                value = interpolate_pos_x_tick( ( AniBase_Pos[] ) pThis.list, pThis.listCount, tick );
            }
            break;
            // interpolated y of a position key
            case 1:
            case 4:
            case 22:
            case 24:
            case 31:
            case 33:
            case 35:
            case 37:
            case 39:
            case 41: {
                value = interpolate_pos_y_tick( ( AniBase_Pos[] ) pThis.list, pThis.listCount, tick );
            }
            break;
            // interpolated scalar
            case 2:
            case 6:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            case 26:
            case 28: {
                value = interpolate_scalar_tick( ( AniBase_Scalar[] ) pThis.list, pThis.listCount, tick );
            }
            break;
            // stepped scalar
            case 5:
            case 7:
            case 8:
            case 11:
            case 12:
            case 17:
            case 18:
            case 19:
            case 20:
            case 25:
            case 27:
            case 42: {
                value = int_scalar_tick( ( AniBase_Scalar[] ) pThis.list, pThis.listCount, tick );
            }
            break;
            // interpolated RGB color
            case 10:
            case 29: {
                value = interpolate_scalar_color_tick( ( AniBase_Scalar[] ) pThis.list, pThis.listCount, tick );
            }
            break;
        }
        return value;
    }

    /**
     * keyValueAttr is ignored; the list is always read as scalar keys at the exact tick.
     */
    public static int getValue_precision( final AniList pThis, final int nCurrentKeyTicks, final int keyValueAttr )
    {
        return int_scalar_precision_tick( ( AniBase_Scalar[] ) pThis.list, pThis.listCount, nCurrentKeyTicks );
    }

    public static ScriptCode_Base getValue_ScriptCode( final AniList pThis, final int tick )
    {
        final int code = int_script_tick( ( AniBase_Pos[] ) pThis.list, pThis.listCount, tick );

        // A negative code means no script key applies at this tick.
        if( code < 0 ) {
            return null;
        }

        return ScriptObjListManage.getScriptCodeById( code );
    }

    /**
     * Java passes ints by value, so the moved position is returned through cons.wrapInt_x and
     * cons.wrapInt_y; read them right after the call. Flip states other than 1, 2 and 6 apply the
     * move unchanged.
     */
    public static void FlipMoveApply( int nX, int nY, int nMoveX, int nMoveY, int nFlipState )
    {
        switch( nFlipState ) {
            default:
                break;

            case 1: // horizontal
                nMoveX *= -1;
                break;

            case 2: // vertical
                nMoveY *= -1;
                break;

            case 6: // horizontal and vertical
                nMoveX *= -1;
                nMoveY *= -1;
                break;
        }
        nX += nMoveX;
        nY += nMoveY;

        cons.wrapInt_x = nX;
        cons.wrapInt_y = nY;
    }

    /**
     * Returns 1 when the object takes part at keyFrame, else 0. Kinds below 9 always take part.
     * Other kinds must be AniKeyObj_Simp and use the half-open range from key_start to key_end,
     * where equal bounds mean every frame.
     */
    public static int getCheckUseFrame( final AniKeyObj_Base base, final int keyFrame )
    {
        if( base.obj_kind < 9 ) {
            return 1;
        } else {
            final AniKeyObj_Simp obj = ( ( AniKeyObj_Simp ) base );

            if( obj.key_start == obj.key_end ) {
                return 1;
            }

            if( keyFrame >= obj.key_start && keyFrame < obj.key_end ) {
                return 1;
            }
        }

        return 0;
    }

    public static int getValue_BaseObject( final AniKeyObj_Base base, int keyValueAttr )
    {

        // These attributes are shared by every kind, so they are answered before the kind is
        // checked.
        switch( keyValueAttr ) {
            case 0:
                return base.pos_x;
            case 1:
                return base.pos_y;
            case 11:
                return base.anchor_x;
            case 12:
                return base.anchor_y;
            default:
                break;
        }

        int result = 0;
        // obj_kind decides the cast, so it must match the object's class. Attributes a kind does
        // not have give 0.
        switch( base.obj_kind ) {
            case 0: {
                switch( keyValueAttr ) {
                    case 5:
                        result = ( ( AniKeyObj_Wrap_Base ) base ).flip;
                        break;
                }
            }
            break;

            case 1: {
                final AniKeyObj_ViewRes_Base obj = ( ( AniKeyObj_ViewRes_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;
                    case 5:
                        result = obj.flip;
                        break;
                    case 19:
                        result = obj.pal_index;
                        break;
                    case 42:
                        result = obj.action_index;
                        break;
                    case 17:
                        result = obj.img_index;
                        break;
                    case 18:
                        result = obj.partImg_index;
                        break;
                }
            }
            break;

            case 2: {
                final AniKeyObj_ViewRes_Base_Clip obj = ( ( AniKeyObj_ViewRes_Base_Clip ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;
                    case 5:
                        result = obj.flip;
                        break;
                    case 19:
                        result = obj.pal_index;
                        break;
                    case 42:
                        result = obj.action_index;
                        break;
                    case 17:
                        result = obj.img_index;
                        break;
                    case 18:
                        result = obj.partImg_index;
                        break;
                    case 21:
                        result = obj.clip_x;
                        break;
                    case 22:
                        result = obj.clip_y;
                        break;
                    case 23:
                        result = obj.clip_width;
                        break;
                    case 24:
                        result = obj.clip_height;
                        break;
                }
            }
            break;

            case 3: {
                final AniKeyObj_Rect_Base obj = ( ( AniKeyObj_Rect_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;

                    case 3:
                        result = obj.scale_x;
                        break;
                    case 4:
                        result = obj.scale_y;
                        break;

                    case 8:
                        result = obj.pixelop_kind;
                        break;
                    case 9:
                        result = obj.pixelop_value;
                        break;
                    case 10:
                        result = obj.pixelop_color;
                        break;
                }
            }
            break;

            case 4: {
                final AniKeyObj_Poly_Base obj = ( ( AniKeyObj_Poly_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;

                    case 8:
                        result = obj.pixelop_kind;
                        break;
                    case 9:
                        result = obj.pixelop_value;
                        break;
                    case 10:
                        result = obj.pixelop_color;
                        break;

                    // x and y of the four vertices
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                        // Attributes 34 to 41 index vertex 0 to 7, so 37 reads vertex[3].
                        result = obj.vertex[ keyValueAttr - 34 ];
                        break;
                }
            }
            break;

            case 5: {
                final AniKeyObj_Line_Base obj = ( ( AniKeyObj_Line_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;

                    case 8:
                        result = obj.pixelop_kind;
                        break;
                    case 9:
                        result = obj.pixelop_value;
                        break;
                    case 10:
                        result = obj.pixelop_color;
                        break;

                    case 30:
                        result = obj.sx;
                        break;
                    case 31:
                        result = obj.sy;
                        break;
                    case 32:
                        result = obj.ex;
                        break;
                    case 33:
                        result = obj.ey;
                        break;
                }
            }
            break;

            case 6: {
                final AniKeyObj_Text_Base obj = ( ( AniKeyObj_Text_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;

                    case 8:
                        result = obj.pixelop_kind;
                        break;
                    case 9:
                        result = obj.pixelop_value;
                        break;
                    case 10:
                        result = obj.pixelop_color;
                        break;
                }
            }
            break;

            case 7: {
                switch( keyValueAttr ) {
                    case 42:
                        result = ( ( AniKeyObj_Container_Base ) base ).action_index;
                        break;
                }
            }
            break;

            case 8: {
                final AniKeyObj_Camera_Base obj = ( ( AniKeyObj_Camera_Base ) base );
                switch( keyValueAttr ) {
                    case 2:
                        result = obj.pos_z;
                        break;

                    case 7:
                        result = obj.visible;
                        break;
                }
            }
            break;

            default:
                break;
        }

        return result;
    }

}
