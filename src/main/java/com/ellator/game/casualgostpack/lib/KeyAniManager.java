/*
 * Evaluates keyframed animation data and paints it. The interpolators turn a key list and a tick
 * into a value. getValue_KeyValueAttr and setValue_KeyValueAttr map numeric attribute codes onto
 * the fields of each object kind. The Paint_OP_* methods draw containers, wraps and their parts.
 * Drawing flows downward: Paint_OP_Container_Ani picks a wrap, Paint_OP_Wrap_Ani walks that wrap's
 * parts and calls the painter for each part's kind, and each level folds its own position, scale,
 * rotation, flip and pixel operation into the values it passes down. Link animations are gathered
 * by AniLinkApply into the link_data_* arrays and applied by whichever painter called it. Much of
 * the state is static and shared: getAniList_KeyValueAttr must set storeAttrValue and
 * storeKeyStart before an interpolator runs, cons.wrapInt_x/y carry FlipMoveApply's result, every
 * paint call overwrites the scratch PixelOps and vertex buffers, and initialize() must run before
 * any painting.
 */
package com.ellator.game.casualgostpack.lib;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.ResourceManager;

/**
 * Every member is static, so the class works as one shared animation evaluator. Every paint call
 * writes the same scratch fields (pixel ops, vertex buffers, link lists and the store* pair), and
 * each painter expects the values it reads from them to have been written during its own call.
 */
public class KeyAniManager {

    /**
     * Number of valid entries in link_data_attr_list and link_data_value_list. AniLinkApply resets
     * it to 0, and AddLinkDataList increments it once for each link value it records. Painters
     * read entries 0 to link_data_count - 1 right after AniLinkApply returns 1, before any other
     * call can reset the count.
     */
    static int link_data_count;
    /**
     * Value the attribute has before its first key. getAniList_KeyValueAttr copies it from the
     * object's stored field, or sets -1 for sound, speech and script lists. For ticks earlier than
     * the first key, the interpolators ramp from this value (or, for stepped lists, return it). It
     * must therefore have been set for the same object and attribute just before getValue_AniList
     * runs.
     */
    static int storeAttrValue;
    /**
     * key_start of the object whose list getAniList_KeyValueAttr looked up last. Together with
     * storeAttrValue it forms the (tick, value) point that the interpolators start from when the
     * requested tick lies before the first key.
     */
    static int storeKeyStart;

    /**
     * Scratch pixel operation. The rectangle, polygon, line and image painters fill it just before
     * their draw call. Each call overwrites kind, value and color, so a painter can rely only on
     * what it set itself during the same call.
     */
    static PixelOp staticPixelOp = new PixelOp();
    /**
     * Second scratch pixel operation. It is filled by the rectangle and polygon kinds that draw a
     * second pass: the outline over a fill (res_kind 2) or the end colour of a gradient (res_kind
     * 6 and 7 on rectangles). Links with codes 23 to 25 can overwrite it.
     */
    static PixelOp staticPixelOp_2 = new PixelOp();

    /**
     * Deformation parameters shared by the shear/perspective paths in Paint_OP_Rect and
     * Paint_OP_ViewRes. Each of those paths calls init() on it first and then sets every field it
     * needs before the vertices are deformed.
     */
    static Deform_RSP staticDeform = new Deform_RSP();
    /**
     * Corner vectors for the deformed draws. VertexDeform_Rspc writes the deformed corners into
     * screenVec3, and each corner is then multiplied by ClbMath.gCamera's matrix into calcVec3,
     * which is what the deform draw calls receive. All four arrays hold nulls until initialize()
     * fills them.
     */
    static stVector3[] screenVec3 = new stVector3[4];
    static stVector3[] calcVec3 = new stVector3[4];
    /**
     * Shared 2D vertex buffer. It holds polygon vertices (one per slot), the two end points of a
     * line (slots 0 and 1) and the four corners of a rotated rectangle. With only four slots, a
     * polygon whose vertex_num exceeds 4 indexes past the end of the array.
     */
    static stScreenVertex[] screenVert = new stScreenVertex[4];
    /**
     * Texture coordinates for the four corners of a deformed image. Paint_OP_ViewRes resets them
     * with ClbMath.set_DefaultCoordinate right before each deformed draw.
     */
    static stCoordinate[] coord4 = new stCoordinate[4];

    /**
     * Attribute code and packed value of each link entry collected by AddLinkDataList, with
     * matching indices in the two arrays. Their capacity is 30 entries per AniLinkApply pass; a
     * 31st entry would index past the end of both arrays.
     */
    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

    /**
     * Puts a fresh object into each of the four slots of screenVec3, calcVec3, screenVert and
     * coord4. The painters write into these slots without checking for null, so this must run once
     * before anything is painted. Calling it again replaces the objects, which discards any values
     * they held.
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
     * Returns the x of a position key list at a tick. Keys are taken to be sorted by ascending
     * tick. The scan starts at the last key and stops at the newest key whose tick is at or before
     * the requested one. Past the last key the x holds, between two keys it is interpolated
     * linearly, and before the first key it ramps from storeAttrValue at storeKeyStart. An empty
     * list yields -100, the no-value result used across this class.
     */
    public static int interpolate_pos_x_tick( AniBase_Pos[] base, int baseCount, int tick )
    {
        int cnt, a, b;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            // An exact hit returns the stored value with no arithmetic, so keyed ticks reproduce
            // the authored value exactly and avoid any rounding from the interpolation path.
            if( ( base[ cnt ] ) . tick == tick ) {
                return ( base[ cnt ] ).x;
            } else if( ( base[ cnt ] ) . tick < tick ) {
                // If the newest key at or before the tick is the last key, there is nothing later
                // to interpolate toward, so its value holds for all later ticks.
                if( cnt == baseCount - 1 ) {
                    return ( base[ cnt ] ).x;
                } else {
                    // Linear step from key cnt to key cnt + 1. Trace for keys (tick 10, x 0) and
                    // (tick 20, x 100) at tick 15: a = 100, b = 10, the step is cons.FIX(100) /
                    // 10, it is multiplied by 5 elapsed ticks, and the result is 0 +
                    // cons.UNFIX(step * 5), which is half of the way to 100.
                    a = ( base[ cnt + 1 ] ).x - ( base[ cnt ] ).x;
                    b = ( base[ cnt + 1 ] ).tick - ( base[ cnt ] ).tick;

                    // Plain int division here would truncate small steps to zero; for example, a
                    // change of 5 over 10 ticks would give a step of 0. The difference therefore
                    // goes through cons.FIX before the division, and the product through
                    // cons.UNFIX afterwards.
                    a = cons.FIX( a ) / b;

                    b = ( tick - ( base[ cnt ] ).tick );
                    a *= b;

                    return ( base[ cnt ] ).x + ( cons.UNFIX( a ) );
                }
            } else {
                // Every key so far lies after the tick. Only at the first key (cnt == 0) does the
                // method act: the value ramps from the object's stored value at its key_start, the
                // pair that getAniList_KeyValueAttr left in storeAttrValue and storeKeyStart.
                if( cnt == 0 ) {
                    // When the first key sits exactly at key_start there is no earlier point to
                    // ramp from, so the result is -100. This test also guarantees that the divisor
                    // b in the other branch is non-zero.
                    if( ( base[ cnt ] ).tick == storeKeyStart ) {
                        return -100;
                    } else {
                        // Trace with storeKeyStart 0, storeAttrValue 10 and a first key at tick 10
                        // with x 30, asked for tick 5: a = cons.FIX(20) / 10, b = 5, and the
                        // result is 10 + cons.UNFIX(a * 5), halfway from 10 toward 30.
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
        // Reached only when baseCount is 0 or less. Any visited key either returns or, when it
        // lies after the tick and isn't the first key, moves the scan one key back, and the first
        // key always ends in a return.
        return -100;
    }

    /**
     * Same search and interpolation as interpolate_pos_x_tick, applied to the y of each position
     * key. It also leaves the raw difference in the static temp and the per-tick step in gap.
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
                    // temp and gap are static, so the key-to-key difference and the step remain
                    // readable after the call until the next interpolation overwrites them.
                    temp = ( base[ cnt + 1 ] ).y - ( base[ cnt ] ).y;
                    a = temp;
                    b = ( base[ cnt + 1 ] ).tick - ( base[ cnt ] ).tick;

                    a = cons.FIX( a ) / b;
                    gap = a;

                    b = ( tick - ( base[ cnt ] ).tick );
                    a *= b;

                    return ( base[ cnt ] ).y + ( cons.UNFIX( a ) );
                }
            } else {
                // Before the first key the y ramps from storeAttrValue at storeKeyStart, as the x
                // does. The equality test again keeps the tick span b from being zero.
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
     * Scratch results of the last interpolation. temp holds the key-to-key difference, or the
     * cons.FIXDIV fraction in the colour interpolator; gap holds the per-tick step.
     * Update_OP_Camera_Ani also uses temp to hold the clip width it reads.
     */
    static int gap, temp;

    /**
     * Scalar-key counterpart of the position interpolators, used by getValue_AniList for codes
     * such as z, rotation, pixel-op value, shear and perspective. It uses the same backward scan,
     * holds after the last key, blends linearly between keys, ramps from storeAttrValue before the
     * first key, and returns -100 for an empty list.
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
                    // Trace for keys (tick 0, value 0) and (tick 4, value 8) at tick 1: temp = 8,
                    // b = 4, the step is cons.FIX(8) / 4, b becomes 1 elapsed tick, and the result
                    // is 0 + cons.UNFIX(step), a quarter of the way to 8.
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
                    // The ramp needs a non-zero span between storeKeyStart and the first key. If
                    // they coincide, the attribute has no value before the first key and -100 is
                    // returned.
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
        // Empty list: there is no key to read, so the no-value result is returned.
        return -100;
    }

    /**
     * Per-channel scratch for interpolate_scalar_color_tick. r, g and b first hold the channel
     * difference between the two colours, and r_gap, g_gap and b_gap hold the interpolated
     * channels that are packed into the result.
     */
    static int r, g, b, r_gap, g_gap, b_gap;

    /**
     * Interpolates a 0xRRGGBB colour key list channel by channel rather than as one integer, so
     * one channel's change can't carry into its neighbour. Only the low 24 bits are produced, and
     * the painters OR an opaque alpha back in. The key search matches the scalar version, but an
     * empty list yields 0 (black) instead of -100.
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
                    // temp is the elapsed fraction of the key span from cons.FIXDIV, shared by all
                    // three channels. For keys at ticks 10 and 30 and tick 20 the call is
                    // FIXDIV(10, 20), half the span.
                    temp = cons.FIXDIV( tick - base[ cnt ].tick, base[ cnt + 1 ].tick - base[ cnt ].tick );

                    // Red occupies bits 16-23. From 0x204060 to 0x60A0E0 the red difference is
                    // 0x60 - 0x20 = 0x40. That difference is scaled by the fraction and added to
                    // the start value 0x20. Halfway through the span this gives 0x40, assuming
                    // cons.UNFIX undoes the scaling that cons.FIXDIV applied.
                    r = ( base[ cnt + 1 ] ).value >> 16 & 0xFF;
                    r -= base[ cnt ].value >> 16 & 0xFF;
                    r_gap = base[ cnt ].value >> 16 & 0xFF;
                    r_gap += cons.UNFIX( r * temp );


                    // Green, bits 8-15, is handled the same way with its own difference and start
                    // value.
                    g = ( base[ cnt + 1 ] ).value >> 8 & 0xFF;
                    g -= base[ cnt ].value >> 8 & 0xFF;
                    g_gap = base[ cnt ].value >> 8 & 0xFF;
                    g_gap += cons.UNFIX( g * temp );


                    // Blue is the low byte, so it is masked without a shift.
                    b = ( base[ cnt + 1 ] ).value & 0xFF;
                    b -= base[ cnt ].value & 0xFF;
                    b_gap = base[ cnt ].value & 0xFF;
                    b_gap += cons.UNFIX( b * temp );


                    // The channels are reassembled as 0xRRGGBB. While the fraction lies between 0
                    // and 1, each channel stays within 0-255 and the three ORs don't overlap.
                    return r_gap << 16 | g_gap << 8 | b_gap;

                }
            } else {
                // Before the first key the colour blends from storeAttrValue toward the first
                // key's colour. Here the fraction is the tick divided by the first key's tick, so
                // it is measured from tick 0.
                if( cnt == 0 ) {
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
        // Empty key list: black.
        return 0;
    }



    /**
     * Stepped lookup for discrete attributes such as image, palette and action indices. It returns
     * the value of the newest key at or before the tick, so each value holds until the next key
     * replaces it, with no blending in between.
     */
    public static int int_scalar_tick( AniBase_Scalar[] base, int baseCount, int tick )
    {
        int cnt;

        for( cnt = baseCount - 1; cnt >= 0; cnt-- ) {
            // Example: with keys at tick 0 (value 3) and tick 10 (value 7), ticks 0-9 give 3 and
            // ticks from 10 onward give 7.
            if( ( base[ cnt ] ).tick <= tick ) {
                return ( base[ cnt ] ).value;
            } else {
                if( cnt == 0 ) {
                    // Before the first key the attribute keeps its stored value, taken from
                    // storeAttrValue, with no ramp toward the first key.
                    return storeAttrValue;
                }
            }
        }
        // Only an empty list reaches this point.
        return -100;
    }

    /**
     * Exact-tick lookup: returns the value of a key placed exactly at the tick, otherwise -100.
     * Callers use it to fire one-off changes on key frames and test the result with >= 0, so ticks
     * between keys leave their state untouched.
     */
    public static int int_scalar_precision_tick( final AniBase_Scalar[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {
            // Scanning from the end means the last of several keys sharing one tick wins.
            if( base[ cnt ].tick == tick ) {
                return base[ cnt ].value;
            }
        }

        return -100;
    }

    /**
     * Exact-tick lookup of a position key's x; -100 when no key lies on the tick.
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
     * Exact-tick lookup of a position key's y; -100 when no key lies on the tick.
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
     * Returns the x of a position-type key placed exactly on the tick, or -100. Paint_OP_Wrap_Ani
     * calls it with a wrap's sound list once per painted frame.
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

    /**
     * Returns the script id active at a tick, read from position-type keys in which x is the id
     * and y the mode. A mode 0 key stays active from its tick onward; a mode 1 key fires only on
     * its exact tick. When no key applies the result is -1, which getValue_ScriptCode and
     * Paint_OP_Container_Ani treat as no script.
     */
    public static int int_script_tick( final AniBase_Pos[] base, final int baseCount, final int tick )
    {
        int cnt;

        for( cnt = ( baseCount - 1 ); cnt >= 0; cnt-- ) {

            if( base[ cnt ].tick <= tick ) {
                // Example with keys (tick 5, id 2, mode 0) and (tick 8, id 3, mode 1): ticks 5-7
                // give 2 and tick 8 gives 3. Ticks from 9 onward give -1, because the mode 1 key
                // at tick 8 is found first and the tick isn't its own.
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

        // Reached when no key lies at or before the tick, or when every such key has a mode other
        // than 0 or 1; the scan passes over those keys and keeps looking at earlier ones.
        return -1;
    }


    /**
     * Evaluates one animation list at a tick for an attribute code. Ticks beyond the last key are
     * first remapped by endState (hold, loop, ping-pong or play back once), then the attribute
     * code picks the interpolator. The result is -100 for a null list or for an attribute code no
     * group handles.
     */
    public static int getValue_AniList( final AniList pThis, int tick, final int keyValueAttr )
    {
        int keyLastTick, nCurrentKeyTick, value = -100;

        if( pThis.list == null ) {
            return -100;
        }

        // The list must hold at least one key: with listCount 0 the index becomes -1 and the array
        // access throws.
        keyLastTick = pThis.list[ pThis.listCount - 1 ].tick;

        if( tick > keyLastTick ) {
            // The loop and hold states measure from the first key's tick pushed back by
            // endDelayTime; the comments below call this point start.
            nCurrentKeyTick = pThis.list[ 0 ].tick + pThis.endDelayTime;

            // behaviour after the last key, chosen by the list's end state
            switch( pThis.endState ) {
                case 2: { // play backwards once, then hold at the start
                    // Play back once: ticks after the last key walk back toward start and then
                    // stop there. With start 0 and the last key at 10, tick 11 maps to 10, tick 15
                    // to 6 and tick 21 to 0. From tick 22 the test fails and the tick holds at
                    // start.
                    if( tick - nCurrentKeyTick - 1 <= ( keyLastTick - nCurrentKeyTick ) * 2 ) {
                        nCurrentKeyTick = tick - keyLastTick - 1;
                        nCurrentKeyTick = keyLastTick - nCurrentKeyTick;
                    } else {
                        // The return trip is over, so the tick stays at start from here on.
                        keyLastTick = nCurrentKeyTick;
                        nCurrentKeyTick = keyLastTick;
                    }
                }
                break;
                case 4: { // loop forwards and backwards
                    // Ping-pong: nextTick / keyLengthTick counts completed passes, and its parity
                    // picks the direction. With start 0 and the last key at 10, tick 12 gives
                    // nextTick 11, pass 1 (odd) and mod 1, so 10 - 1 = 9. Tick 25 gives 24, pass 2
                    // (even) and mod 4, so 0 + 4 = 4. keyLengthTick must be non-zero, so start and
                    // the last key must differ.
                    final int nextTick = tick - nCurrentKeyTick - 1;
                    final int keyLengthTick = keyLastTick - nCurrentKeyTick;
                    final int mod = nextTick % keyLengthTick;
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
                    // Forward loop: the ticks elapsed past the last key wrap modulo the loop
                    // length and restart at start. With start 0 and the last key at 10, tick 11
                    // maps to 0, tick 15 to 4 and tick 21 to 0 again. A zero loop length would
                    // divide by zero.
                    nCurrentKeyTick = ( tick - nCurrentKeyTick - 1 ) % ( keyLastTick - nCurrentKeyTick );
                    nCurrentKeyTick += pThis.list[ 0 ].tick + pThis.endDelayTime;
                }
                break;
                case 1: { // hold at the start
                    // Freeze at the start point once the last key has passed.
                    nCurrentKeyTick = pThis.list[ 0 ].tick + pThis.endDelayTime;
                }
                break;
                default: { // tick stays as given
                    // The tick is left unchanged. Since it lies beyond the last key, the
                    // interpolators then return the last key's value.
                    nCurrentKeyTick = tick;
                }
                break;
            }
            // Only the remapped tick reaches the interpolators; ticks at or before the last key
            // skip the remap entirely.
            tick = nCurrentKeyTick;
        }

        // The attribute code selects how the list is read: the x or y half of a position key, an
        // interpolated scalar, a stepped integer, or an RGB colour. The casts assume the list
        // array holds the key type that group expects.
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
        // value keeps its initial -100 when no group handles the attribute code, for example 43 or
        // 45.
        return value;
    }

    /**
     * keyValueAttr plays no part here: the list is read as scalar keys at exactly the given tick,
     * so the result is -100 on every tick without a key.
     */
    public static int getValue_precision( final AniList pThis, final int nCurrentKeyTicks, final int keyValueAttr )
    {
        return int_scalar_precision_tick( ( AniBase_Scalar[] ) pThis.list, pThis.listCount, nCurrentKeyTicks );
    }

    /**
     * Resolves the script code object for a script list at a tick; returns null when
     * int_script_tick reports no active id.
     */
    public static ScriptCode_Base getValue_ScriptCode( final AniList pThis, final int tick )
    {
        final int code = int_script_tick( ( AniBase_Pos[] ) pThis.list, pThis.listCount, tick );

        // Negative ids (int_script_tick's -1) mean no script, so no lookup is made.
        if( code < 0 ) {
            return null;
        }

        return ScriptObjListManage.getScriptCodeById( code );
    }

    /**
     * Moves (nX, nY) by (nMoveX, nMoveY), with the offset mirrored according to the flip state,
     * and publishes the result through the static cons.wrapInt_x and cons.wrapInt_y instead of
     * returning it. Callers read both fields immediately, before another call overwrites them.
     * Example: nX 100 and nMoveX 20 with flip 1 give 80; flip 0, or a state this switch doesn't
     * list (3, 4, 5), gives 120.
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
        // The parameters are local copies, so the flipped offset reaches the caller only through
        // the two static result fields.
        nX += nMoveX;
        nY += nMoveY;

        // Both results are written together, so a caller has to read x and y before the next
        // FlipMoveApply, which happens inside nearly every painter.
        cons.wrapInt_x = nX;
        cons.wrapInt_y = nY;
    }

    /**
     * Returns 1 when the object is in use at keyFrame, otherwise 0. Kinds below 9 carry no key
     * range and always count as in use. Simple kinds use the half-open range [key_start, key_end),
     * and equal start and end mean no range at all. Example: key_start 10 and key_end 20 give 1
     * for frames 10-19 and 0 for frame 20.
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

    /**
     * Reads an attribute code from the static fields of a base object (kinds 0-8), which have no
     * key lists. The shared position and anchor codes are answered first; then the kind picks its
     * concrete class. A code the kind doesn't store returns 0.
     */
    public static int getValue_BaseObject( final AniKeyObj_Base base, int keyValueAttr )
    {

        // Codes 0, 1, 11 and 12 live on AniKeyObj_Base itself, so every kind answers them without
        // a cast.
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

        // result starts at 0 and is returned unchanged when the kind or the code isn't matched
        // below.
        int result = 0;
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
                        // Codes 34-41 index the flat vertex array as x, y pairs: 34 and 35 are
                        // vertex 0, 36 and 37 vertex 1, and so on up to 40 and 41 for vertex 3.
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

        // 0 both for kinds outside 0-8 and for codes the kind doesn't store.
        return result;
    }


	/** オブジェクト種別と属性番号から現在の値を取得します */
	public static int getValue_KeyValueAttr(AniKeyObj_Base pThis,int tick,int keyValueAttr)
	{
	// Attribute codes as the switches below use them: 0/1 position, 2 z, 3/4 scale or rectangle
	// size, 5 flip, 6 rotation, 7 visible, 8-10 pixel op, 11/12 anchor, 13-16 shear and
	// perspective, 17 resource slot, 18-20 part image, palette and alpha, 21-24 clip, 25 depth, 26
	// corner rounding or camera, 27-29 second pixel op, 30-33 line points or word range, 34-41
	// vertices, 42 action or text index. Base kinds (below 9) have no lists, so they go straight
	// to their stored fields.
	if(pThis.obj_kind < 9){
		return getValue_BaseObject(pThis,keyValueAttr);
	}
	//キーアニメ持っているのでそちらを優先で取得する
	AniList aniList = getAniList_KeyValueAttr(pThis,keyValueAttr);
    // getAniList_KeyValueAttr has just set storeAttrValue and storeKeyStart for this object and
    // attribute, which is the state getValue_AniList's interpolators need for ticks before the
    // first key. A non-null list always takes precedence over the stored field.
    if(aniList != null){
		return getValue_AniList(aniList,tick,keyValueAttr);
	}	
	// With no key list for the attribute, the object's stored field is the answer. Kinds 9-21 are
	// the simple classes handled here; kinds 22 and above extend AniKeyObj and are handled in the
	// else branch.
	if(pThis.obj_kind < 22)
	{	//１次型オブジェクトです（キーアニメ型では無い
		// Position and anchor are common to all simple kinds and need no cast.
		if (keyValueAttr == 0) return pThis.pos_x;
		if (keyValueAttr == 1) return pThis.pos_y;
		if (keyValueAttr == 11 ) return pThis.anchor_x;
		if (keyValueAttr == 12 ) return pThis.anchor_y;
	// Each case casts to the concrete class for its kind. A code that class doesn't store breaks
	// out of the switch and ends at the final return 0.
	switch(pThis.obj_kind ) {
	case	  9: {
                AniKeyObj_Wrap_Simp vObj = (AniKeyObj_Wrap_Simp)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 10: {
                AniKeyObj_Wrap_Simp_Ex vObj = (AniKeyObj_Wrap_Simp_Ex)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 11: {
	            AniKeyObj_ViewRes_Simp vObj = (AniKeyObj_ViewRes_Simp)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
                }break;
	case	 12: {
	            AniKeyObj_ViewRes_Simp_Clip vObj = (AniKeyObj_ViewRes_Simp_Clip)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
             switch(keyValueAttr) {
             case  21 : return vObj.clip_x;
             case  22 : return vObj.clip_y;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
                }
                }break;
	case	 13: {
	            AniKeyObj_ViewRes_Simp_Ex vObj = (AniKeyObj_ViewRes_Simp_Ex)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
                }break;
	case	 14: {
	            AniKeyObj_ViewRes_Simp_Ex_Clip vObj = (AniKeyObj_ViewRes_Simp_Ex_Clip)pThis;
             switch(keyValueAttr) {
             case   5 : return vObj.flip;
             case   2 : return vObj.pos_z;
             case  42 : return vObj.action_index;
            	
             case   8 : return vObj.pixel_kind;
             case   9 : return vObj.pixel_value;
             case  10 : return vObj.pixel_color;
             case  17 : return vObj.img_index;
             case  18 : return vObj.partImg_index;
             case  19 : return vObj.pal_index;
             case  20 : return vObj.alpha_index;
				}
             switch(keyValueAttr) {
             case  21 : return vObj.clip_x;
             case  22 : return vObj.clip_y;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
                }
                }break;
	case	 15: {
	            AniKeyObj_Rect_Simp vObj = (AniKeyObj_Rect_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case   3 : return vObj.scale_x;
             case   4 : return vObj.scale_y;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
                }break;
	case	 16: {
	            AniKeyObj_Poly_Simp vObj = (AniKeyObj_Poly_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
             //頂点座標 (34～41)
             if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
                int index = keyValueAttr - 34;
            	 // Same x, y pair layout as the base polygon: code 34 + 2i is vertex i's x and 35
            	 // + 2i its y.
            	 return vObj.vertex[index];
 			}
                }break;
	case	 17: {
	            AniKeyObj_Line_Simp vObj = (AniKeyObj_Line_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case  30 : return vObj.sx;
             case  31 : return vObj.sy;
             case  32 : return vObj.ex;
             case  33 : return vObj.ey;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				 }
                }break;
	case	 18: {
	            AniKeyObj_Text_Simp vObj = (AniKeyObj_Text_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case  42 : return vObj.textIndex;
            	
             case   8 : return vObj.pixelop_kind;
             case   9 : return vObj.pixelop_value;
             case  10 : return vObj.pixelop_color;
				}
                }break;
	case	 19: {
	            AniKeyObj_Container_Simp vObj = (AniKeyObj_Container_Simp)pThis;
             switch(keyValueAttr) {
             case  42 : return vObj.action_index;
				}
               }break;
	case	 20: {
	            AniKeyObj_Container_Simp_Ex vObj = (AniKeyObj_Container_Simp_Ex)pThis;
             switch(keyValueAttr) {
             case  26 : return vObj.camera_index;
             case  42 : return vObj.action_index;
				}
               }break;
	case	 21: {	//カメラ型のオブジェクトです
	            AniKeyObj_Camera_Simp vObj = (AniKeyObj_Camera_Simp)pThis;
             switch(keyValueAttr) {
             case   2 : return vObj.pos_z;
             case   7 : return vObj.visible;
             case  23 : return vObj.clip_width;
             case  24 : return vObj.clip_height;
				}
               }break;
		}
	}else{
	// Kinds 22 and above share the AniKeyObj fields, so position, scale, rotation, visibility,
	// anchor and pixel-op codes are answered before the kind-specific switch and apply to every
	// full kind.
	AniKeyObj obj = (AniKeyObj)pThis;
	 if (keyValueAttr == 0) return obj.pos_x;
	 if (keyValueAttr == 1) return obj.pos_y;
     switch(keyValueAttr) {
     case   3 : return obj.scale_x;
     case   4 : return obj.scale_y;
     case   7 : return obj.visible;
     case   6 : return obj.rotate;
	
     case  11 : return obj.anchor_x;
     case  12 : return obj.anchor_y;

     case   8 : return obj.pixelop_kind;
     case   9 : return obj.pixelop_value;
     case  10 : return obj.pixelop_color;
	}

	// The remaining codes depend on the kind. On text kinds 19 and 20 are font height and style,
	// and 30 and 31 mean line start point on kind 32 but word range on kind 34.
	switch(pThis.obj_kind) {
	case	 22 : {//ラップオブジェクト
		           AniKeyObj_Wrap vObj = (AniKeyObj_Wrap)pThis;
                   if (keyValueAttr == 5 ) return vObj.flip;
                  }break;
	case	 23 : {
                AniKeyObj_Wrap_Ex vObj = (AniKeyObj_Wrap_Ex)pThis;
	            if (keyValueAttr == 5 ) return vObj.flip;
                }break;
	case	 24: {
		         AniKeyObj_ViewRes vObj = (AniKeyObj_ViewRes)pThis;
				 switch(keyValueAttr) {
				 case   5 : return vObj.flip;
				 case   2 : return vObj.pos_z;
				 case  42 : return vObj.action_index;
		    		
				 case  17 : return vObj.img_index;
				 case  18 : return vObj.partImg_index;
				 case  19 : return vObj.pal_index;
				 case  20 : return vObj.alpha_index;
					}
		            }break;
	case	 25: {
		            AniKeyObj_ViewRes_Clip vObj = (AniKeyObj_ViewRes_Clip)pThis;
				 switch(keyValueAttr) {
				 case   5 : return vObj.flip;
				 case   2 : return vObj.pos_z;
				 case  42 : return vObj.action_index;
				
				 case  17 : return vObj.img_index;
				 case  18 : return vObj.partImg_index;
				 case  19 : return vObj.pal_index;
				 case  20 : return vObj.alpha_index;
					}
				 switch(keyValueAttr) {
				 case  21 : return vObj.clip_x;
				 case  22 : return vObj.clip_y;
				 case  23 : return vObj.clip_width;
				 case  24 : return vObj.clip_height;
	                }
	            }break;
	case	 26: {
		AniKeyObj_ViewRes_Ex vObj = (AniKeyObj_ViewRes_Ex)pThis;
		switch(keyValueAttr) {
		case   5 : return vObj.flip;
		case   2 : return vObj.pos_z;
		case  42 : return vObj.action_index;
   		
		case  17 : return vObj.img_index;
		case  18 : return vObj.partImg_index;
		case  19 : return vObj.pal_index;
		case  20 : return vObj.alpha_index;
		case  13 : return vObj.shear_x;
		case  14 : return vObj.shear_y;
		case  15 : return vObj.perspect_h;
		case  16 : return vObj.perspect_v;
			}
	            }break;
	case	 27 : {
		             AniKeyObj_ViewRes_Ex_Clip vObj = (AniKeyObj_ViewRes_Ex_Clip)pThis;
					 switch(keyValueAttr) {
					 case   5 : return vObj.flip;
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.action_index;
			    	
					 case  17 : return vObj.img_index;
					 case  18 : return vObj.partImg_index;
					 case  19 : return vObj.pal_index;
					 case  20 : return vObj.alpha_index;
					 case  13 : return vObj.shear_x;
					 case  14 : return vObj.shear_y;
					 case  15 : return vObj.perspect_h;
					 case  16 : return vObj.perspect_v;
				      }
					 switch(keyValueAttr) {
					 case  21 : return vObj.clip_x;
					 case  22 : return vObj.clip_y;
					 case  23 : return vObj.clip_width;
					 case  24 : return vObj.clip_height;
					 }
		                }break;
	case	 28 : {
		      AniKeyObj_Rect vObj = (AniKeyObj_Rect)pThis;
			  switch(keyValueAttr) {
			  case   2 : return vObj.pos_z;
			  case  25 : return vObj.depth;
			  case  26 : return vObj.cornerRound;
			  case  27 : return vObj.pixel2_kind;
			  case  28 : return vObj.pixel2_value;
			  case  29 : return vObj.pixel2_color;
	       }
	            }break;
	case	 29: {
                AniKeyObj_Rect_Ex vObj = (AniKeyObj_Rect_Ex)pThis;
			 switch(keyValueAttr) {
			 case   5 : return vObj.flip;
			 case   2 : return vObj.pos_z;
			 case  25 : return vObj.depth;
			 case  26 : return vObj.cornerRound;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
				}
			 switch(keyValueAttr) {
			 case  13 : return vObj.shear_x;
			 case  14 : return vObj.shear_y;
			 case  15 : return vObj.perspect_h;
			 case  16 : return vObj.perspect_v;
				}
	            }break;
	case	 30: {
                AniKeyObj_Poly vObj = (AniKeyObj_Poly)pThis;
			 switch(keyValueAttr) {
			 case   2 : return vObj.pos_z;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
			 }
			 //頂点座標 (34～41)
			 if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
		            int index = keyValueAttr - 34;
			         return vObj.vertex[index];
		 		}
	            }break;
	case	 31: {
                AniKeyObj_Poly_Ex vObj = (AniKeyObj_Poly_Ex)pThis;
			 switch(keyValueAttr) {
			 case   5 : return vObj.flip;
			 case   2 : return vObj.pos_z;
			 case  27 : return vObj.pixel2_kind;
			 case  28 : return vObj.pixel2_value;
			 case  29 : return vObj.pixel2_color;
				}
			 switch(keyValueAttr) {
			 case  13 : return vObj.shear_x;
			 case  14 : return vObj.shear_y;
			 case  15 : return vObj.perspect_h;
			 case  16 : return vObj.perspect_v;
				}
			 //頂点座標 (34～41)
			 if((34 <= keyValueAttr)&&(keyValueAttr <= 41)){
		            int index = keyValueAttr - 34;
			         return vObj.vertex[index];
		 		}
	            }break;
	case	 32: {
		             AniKeyObj_Line vObj = (AniKeyObj_Line)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  25 : return vObj.depth;
					 case  30 : return vObj.sx;
					 case  31 : return vObj.sy;
					 case  32 : return vObj.ex;
					 case  33 : return vObj.ey;
					 }
					}break;
	case	 33: {
		                AniKeyObj_Text vObj = (AniKeyObj_Text)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.textIndex;
					 case  19 : return vObj.fontHeight;
					 case  20 : return vObj.fontStyle;
					 }
	                }break;
	case	 34: {
		                AniKeyObj_Text_Ex vObj = (AniKeyObj_Text_Ex)pThis;
					 switch(keyValueAttr) {
					 case   2 : return vObj.pos_z;
					 case  42 : return vObj.textIndex;
					 case  19 : return vObj.fontHeight;
					 case  20 : return vObj.fontStyle;
					 case  30 : return vObj.wordStart;
					 case  31 : return vObj.wordLen;
					 }
	                }break;
	case	 35: {
		            AniKeyObj_Container vObj = (AniKeyObj_Container)pThis;
			        if(keyValueAttr == 42) return vObj.action_index;
				  }break;
	case	 36: {
	    	        AniKeyObj_Container_Ex vObj = (AniKeyObj_Container_Ex)pThis;
				 switch(keyValueAttr) {
				 case  26 : return vObj.camera_index;
				 case  42 : return vObj.action_index;
					}
	               }break;
	case	 37: {	//カメラ型のオブジェクトです
                  	        AniKeyObj_Camera vObj = (AniKeyObj_Camera)pThis;
                        	 switch(keyValueAttr) {
                             case   2 : return vObj.pos_z;
                        	 case  23 : return vObj.clip_width;
                        	 case  24 : return vObj.clip_height;
                        		}
                          }break;
		}
	}
		// 0 for codes the object doesn't have, unlike the -100 that the list readers return.
		return 0;
	}
	
	//获取某个改变属性值的动画列表
	public static AniList getAniList_KeyValueAttr(AniKeyObj_Base aniBase, int attrKind){
		// kinds below 22 are the simple objects
		if(aniBase.obj_kind < 22)
		{
			// Finds the key list that animates an attribute. As a side effect it stores the
			// object's key_start in storeKeyStart and the attribute's stored value in
			// storeAttrValue, the start point the interpolators use before the first key. Simple
			// kinds (below 22) are handled here through AniKeyObj_Simp.
			AniKeyObj_Simp aniKey = (AniKeyObj_Simp)aniBase;
			
		    // storeKeyStart is written before the attribute code is looked at, so it changes even
		    // when the method ends by returning null.
		    storeKeyStart = aniKey.key_start;
			
			switch(attrKind)
			{
			case 0:
				storeAttrValue = aniKey.pos_x;
				// x and y share list_pos because each position key holds both values; the
				// attribute code (0 or 1) later tells getValue_AniList which half to read.
				return aniKey.list_pos;
				
			case 1:
				storeAttrValue = aniKey.pos_y;
				return aniKey.list_pos;
			}
			
			switch(aniBase.obj_kind)
			{
			case 15:
			{
				AniKeyObj_Rect_Simp rectSimp = (AniKeyObj_Rect_Simp)aniBase;
				
				switch(attrKind)
				{
				case 3:
					storeAttrValue = rectSimp.scale_x;
					// Scale x and y likewise share one list of pair keys, told apart by code 3 or
					// 4.
					return rectSimp.list_scale;
					
				case 4:
					storeAttrValue = rectSimp.scale_y;
					return rectSimp.list_scale;
					
				case 8:
					storeAttrValue = rectSimp.pixelop_kind;
					return rectSimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = rectSimp.pixelop_value;
					return rectSimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = rectSimp.pixelop_color;
					return rectSimp.list_pixelOp_color;
				}
			}break;
			
			case 17:
			{
				AniKeyObj_Line_Simp lineSimp = (AniKeyObj_Line_Simp)aniBase;
				
				switch(attrKind)
				{
				case 30:
					storeAttrValue = lineSimp.sx;
					// The line's start point (codes 30, 31) and end point (codes 32, 33) each have
					// one pair list.
					return lineSimp.list_point_1;
				case 31:
					storeAttrValue = lineSimp.sy;
					return lineSimp.list_point_1;
				case 32:
					storeAttrValue = lineSimp.ex;
					return lineSimp.list_point_2;
				case 33:
					storeAttrValue = lineSimp.ey;
					return lineSimp.list_point_2;
				}
					
			}break;
			
			case 18:
			{
				AniKeyObj_Text_Simp textSimp = (AniKeyObj_Text_Simp)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = textSimp.textIndex;
					return textSimp.list_textIndex;
				}
			}break;
			
			case 11:
			{
				AniKeyObj_ViewRes_Simp viewSimp = (AniKeyObj_ViewRes_Simp)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimp.pixel_kind;
					return viewSimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimp.pixel_value;
					return viewSimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimp.pixel_color;
					return viewSimp.list_pixelOp_color;
				}
			}break;
			
			case 9:
			{
				AniKeyObj_Wrap_Simp wrapSimp = (AniKeyObj_Wrap_Simp)aniBase;
				
				switch(attrKind)
				{
				case 47:
				case 48:
					// Sound lists have no stored attribute value, so -1 is left as the value
					// before the first key.
					storeAttrValue = -1;
					return wrapSimp.list_sound;
				}
			}break;
			
			case 19:
			{
				AniKeyObj_Container_Simp contaSimp = (AniKeyObj_Container_Simp)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = contaSimp.action_index;
					return contaSimp.list_action;
				}
			}break;
			
			case 20:
			{
				AniKeyObj_Container_Simp_Ex contaSimpEx = (AniKeyObj_Container_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 26:
					storeAttrValue = contaSimpEx.camera_index;
					return contaSimpEx.list_camera;
				case 42:
					storeAttrValue = contaSimpEx.action_index;
					return contaSimpEx.list_action;
				case 45:
					storeAttrValue = -1;
					return contaSimpEx.list_script;
				}
			}break;
			
			case 16:
			{
				AniKeyObj_Poly_Simp polySimp = (AniKeyObj_Poly_Simp)aniBase;
				
				switch(attrKind)
				{
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					// x/y pairs: two vertex values share one list
					int offset = attrKind - 34;
					
					storeAttrValue = polySimp.vertex[offset];
					// Each vertex's x and y share one list, so offset >> 1 is the vertex number.
					// Code 37 gives offset 3, which is the y of vertex 1, read from
					// list_vertex[1].
					return polySimp.list_vertex[offset >> 1];
				}
				
				case 8:
					storeAttrValue = polySimp.pixelop_kind;
					return polySimp.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = polySimp.pixelop_value;
					return polySimp.list_pixelOp_value;
					
				case 10:
					storeAttrValue = polySimp.pixelop_color;
					return polySimp.list_pixelOp_color;
				}
			}break;
			
			case 21:
			{
				AniKeyObj_Camera_Simp cameraSimp = (AniKeyObj_Camera_Simp)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = cameraSimp.pos_z;
					return cameraSimp.list_zPos;
				}
			}break;
			
			case 12:
			{
				AniKeyObj_ViewRes_Simp_Clip viewSimpClip = (AniKeyObj_ViewRes_Simp_Clip)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpClip.pixel_kind;
					return viewSimpClip.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpClip.pixel_value;
					return viewSimpClip.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpClip.pixel_color;
					return viewSimpClip.list_pixelOp_color;
				}
			}break;
			
			case 10:
			{
				AniKeyObj_Wrap_Simp_Ex wrapSimpEx = (AniKeyObj_Wrap_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 47:
				case 48:
					storeAttrValue = -1;
					return wrapSimpEx.list_sound;
				case 30:
				case 31:
                    // On this kind, codes 30 and 31 select the speech list. Like the sound and
                    // script lists, it has no stored start value.
                    storeAttrValue = -1;
                    return wrapSimpEx.list_speech;
                case 45:
                case 46:
                    storeAttrValue = -1;
                    return wrapSimpEx.list_script;
				}
			}break;
			
			case 13:
			{
				AniKeyObj_ViewRes_Simp_Ex viewSimpEx = (AniKeyObj_ViewRes_Simp_Ex)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpEx.pixel_kind;
					return viewSimpEx.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpEx.pixel_value;
					return viewSimpEx.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpEx.pixel_color;
					return viewSimpEx.list_pixelOp_color;
					
				case 5:
					storeAttrValue = viewSimpEx.flip;
					return viewSimpEx.list_flip;
				case 17:
					storeAttrValue = viewSimpEx.img_index;
					return viewSimpEx.list_imgIndex;
					
				case 18:
					storeAttrValue = viewSimpEx.partImg_index;
					return viewSimpEx.list_imgPartIndex;
					
				case 19:
					storeAttrValue = viewSimpEx.pal_index;
					return viewSimpEx.list_paletteIndex;
					
				case 20:
					storeAttrValue = viewSimpEx.alpha_index;
					return viewSimpEx.list_alphaIndex;
					
				case 42:
				{
				    storeAttrValue = viewSimpEx.action_index;
				    return viewSimpEx.list_actionIndex;
				}
				}
			}break;
			
			case 14:
			{
				AniKeyObj_ViewRes_Simp_Ex_Clip viewSimpExClip = (AniKeyObj_ViewRes_Simp_Ex_Clip)aniBase;
				
				switch(attrKind)
				{
				case 8:
					storeAttrValue = viewSimpExClip.pixel_kind;
					return viewSimpExClip.list_pixelOp_kind;
					
				case 9:
					storeAttrValue = viewSimpExClip.pixel_value;
					return viewSimpExClip.list_pixelOp_value;
					
				case 10:
					storeAttrValue = viewSimpExClip.pixel_color;
					return viewSimpExClip.list_pixelOp_color;
					
				case 5:
					storeAttrValue = viewSimpExClip.flip;
					return viewSimpExClip.list_flip;
					
				case 17:
					storeAttrValue = viewSimpExClip.img_index;
					return viewSimpExClip.list_imgIndex;
					
				case 18:
					storeAttrValue = viewSimpExClip.partImg_index;
					return viewSimpExClip.list_imgPartIndex;
					
				case 19:
					storeAttrValue = viewSimpExClip.pal_index;
					return viewSimpExClip.list_paletteIndex;
					
				case 20:
					storeAttrValue = viewSimpExClip.alpha_index;
					return viewSimpExClip.list_alphaIndex;
					
				case 42:
					storeAttrValue = viewSimpExClip.action_index;
					return viewSimpExClip.list_actionIndex;
					
				case 21:
                {
                    storeAttrValue = viewSimpExClip.clip_x;
                    // Clip x and y share list_clip_xy, and clip width and height share
                    // list_clip_wh.
                    return viewSimpExClip.list_clip_xy;
                }
				case 22:
				{
				    storeAttrValue = viewSimpExClip.clip_y;
				    return viewSimpExClip.list_clip_xy;
				}
				case 23:
				{
				    storeAttrValue = viewSimpExClip.clip_width;
				    return viewSimpExClip.list_clip_wh;
				}
				case 24:
				{
				    storeAttrValue = viewSimpExClip.clip_height;
				    return viewSimpExClip.list_clip_wh;
				}
				}
			}break;
			}
		}
		else
		{
			// Kinds 22 and above: the lists common to every AniKeyObj are tried first, then the
			// kind-specific ones.
			AniKeyObj abstractObj = (AniKeyObj)aniBase;
			storeKeyStart = abstractObj.key_start;
			
			switch(attrKind)
			{
			case 0:
				storeAttrValue = abstractObj.pos_x;
				return abstractObj.list_pos;
				
			case 1:
				storeAttrValue = abstractObj.pos_y;
				return abstractObj.list_pos;
				
			case 3:
				storeAttrValue = abstractObj.scale_x;
				return abstractObj.list_scale;
				
			case 4:
				storeAttrValue = abstractObj.scale_y;
				return abstractObj.list_scale;
				
			case 7:
				storeAttrValue = abstractObj.visible;
				return abstractObj.list_visible;
				
			case 11:
				storeAttrValue = abstractObj.anchor_x;
				return abstractObj.list_anchor_x;
				
			case 12:
				storeAttrValue = abstractObj.anchor_y;
				return abstractObj.list_anchor_y;
				
			case 6:
				storeAttrValue = abstractObj.rotate;
				return abstractObj.list_rotate;
				
			case 8:
				storeAttrValue = abstractObj.pixelop_kind;
				return abstractObj.list_pixelOp_kind;
				
			case 9:
				storeAttrValue = abstractObj.pixelop_value;
				return abstractObj.list_pixelOp_value;
				
			case 10:
				storeAttrValue = abstractObj.pixelop_color;
				return abstractObj.list_pixelOp_color;
			}
			
			switch(aniBase.obj_kind)
			{
			case 28:
			{
				AniKeyObj_Rect rect = (AniKeyObj_Rect)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = rect.pos_z;
					return rect.list_zPos;
				case 25:
					storeAttrValue = rect.depth;
					return rect.list_depth;
				case 26:
					storeAttrValue = rect.cornerRound;
					return rect.list_cRound;
				}
			}break;
			
			case 32:
			{
				AniKeyObj_Line line = (AniKeyObj_Line)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = line.pos_z;
					return line.list_zPos;
				case 30:
					storeAttrValue = line.sx;
					return line.list_point_1;
				case 31:
					storeAttrValue = line.sy;
					return line.list_point_1;
				case 32:
					storeAttrValue = line.ex;
					return line.list_point_2;
				case 33:
					storeAttrValue = line.ey;
					return line.list_point_2;
				case 25:
					storeAttrValue = line.depth;
					return line.list_depth;
				}
			}break;
			
			case 33:
			{
				AniKeyObj_Text text = (AniKeyObj_Text)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = text.pos_z;
					return text.list_zPos;
				case 42:
					storeAttrValue = text.textIndex;
					return text.list_textIndex;
				}
			}break;
			
			case 34:
			{
				AniKeyObj_Text_Ex textEx = (AniKeyObj_Text_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = textEx.pos_z;
					return textEx.list_zPos;
				case 42:
					storeAttrValue = textEx.textIndex;
					return textEx.list_textIndex;
				case 19:
					storeAttrValue = textEx.fontHeight;
					return textEx.list_fontHeight;
				case 20:
					storeAttrValue = textEx.fontStyle;
					return textEx.list_fontStyle;
				case 30:
					storeAttrValue = textEx.wordStart;
					return textEx.list_wordRange;
				case 31:
					storeAttrValue = textEx.wordLen;
					return textEx.list_wordRange;
				}
			}break;
			
			case 24:
			{
				AniKeyObj_ViewRes viewRes = (AniKeyObj_ViewRes)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewRes.pos_z;
					return viewRes.list_zPos;
					
				case 42:
                {
                    storeAttrValue = viewRes.action_index;
                    return viewRes.list_actionIndex;
                }
				}
			}break;
			
			case 25:
			{
				AniKeyObj_ViewRes_Clip viewResClip = (AniKeyObj_ViewRes_Clip)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewResClip.pos_z;
					return viewResClip.list_zPos;
					
				case 42:
                {
                    storeAttrValue = viewResClip.action_index;
                    return viewResClip.list_actionIndex;
                }
				}
			}break;
			
			case 22:
			{
				AniKeyObj_Wrap wrapObj = (AniKeyObj_Wrap)aniBase;
				
				switch(attrKind)
				{
				case 5:
					storeAttrValue = wrapObj.flip;
					return wrapObj.list_flip;
				case 47:
				case 48:
				{
					storeAttrValue = -1;
					return wrapObj.list_sound;
				}
				}
			}break;
			
			case 35:
			{
				AniKeyObj_Container containerObj = (AniKeyObj_Container)aniBase;
				
				switch(attrKind)
				{
				case 42:
					storeAttrValue = containerObj.action_index;
					return containerObj.list_action;
				}
			}break;
			
			case 36:
			{
				AniKeyObj_Container_Ex containerObjEx = (AniKeyObj_Container_Ex)aniBase;
				
				switch(attrKind)
				{
				case 26:
					storeAttrValue = containerObjEx.camera_index;
					return containerObjEx.list_camera;
				case 42:
					storeAttrValue = containerObjEx.action_index;
					return containerObjEx.list_action;
				case 45:
					storeAttrValue = -1;
					return containerObjEx.list_script;
				}
			}break;
			
			case 30:
			{
				AniKeyObj_Poly polyObj = (AniKeyObj_Poly)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = polyObj.pos_z;
					return polyObj.list_zPos;
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					int offset = attrKind - 34;
					
					storeAttrValue = polyObj.vertex[offset];
					return polyObj.list_vertex[offset >> 1];
				}
				}
			}break;
			
			case 37:
			{
				AniKeyObj_Camera cameraObj = (AniKeyObj_Camera)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = cameraObj.pos_z;
					return cameraObj.list_zPos;
				case 23:
					storeAttrValue = cameraObj.clip_width;
					return cameraObj.list_clip_wh;
				case 24:
					storeAttrValue = cameraObj.clip_height;
					return cameraObj.list_clip_wh;
				}
			}break;
			
			case 23:
			{
				AniKeyObj_Wrap_Ex wrapObjEx = (AniKeyObj_Wrap_Ex)aniBase;
				
				switch(attrKind)
				{
				case 5:
					storeAttrValue = wrapObjEx.flip;
					return wrapObjEx.list_flip;
				case 47:
				case 48:
				{
					storeAttrValue = -1;
					return wrapObjEx.list_sound;
				}
				case 30:
				case 31:
                {
                    storeAttrValue = -1;
                    return wrapObjEx.list_speech;
                }
				case 45:
                case 46:
                {
                    storeAttrValue = -1;
                    return wrapObjEx.list_script;
                }
				}
			}break;
			
			case 26:
			{
				AniKeyObj_ViewRes_Ex viewObjEx = (AniKeyObj_ViewRes_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewObjEx.pos_z;
					return viewObjEx.list_zPos;
				case 5:
					storeAttrValue = viewObjEx.flip;
					return viewObjEx.list_flip;
				case 17:
					storeAttrValue = viewObjEx.img_index;
					return viewObjEx.list_imgIndex;
				case 18:
					storeAttrValue = viewObjEx.partImg_index;
					return viewObjEx.list_imgPartIndex;
				case 19:
					storeAttrValue = viewObjEx.pal_index;
					return viewObjEx.list_paletteIndex;
				case 20:
					storeAttrValue = viewObjEx.alpha_index;
					return viewObjEx.list_alphaIndex;
				case 42:
                {
                    storeAttrValue = viewObjEx.action_index;
                    return viewObjEx.list_actionIndex;
                }
				case 13:
					storeAttrValue = viewObjEx.shear_x;
					return viewObjEx.list_shear_x;
				case 14:
					storeAttrValue = viewObjEx.shear_y;
					return viewObjEx.list_shear_y;
				case 15:
					storeAttrValue = viewObjEx.perspect_h;
					return viewObjEx.list_perspect_h;
				case 16:
					storeAttrValue = viewObjEx.perspect_v;
					return viewObjEx.list_perspect_v;
				}
			}break;
			
			case 31:
			{
				AniKeyObj_Poly_Ex polyObjEx = (AniKeyObj_Poly_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = polyObjEx.pos_z;
					return polyObjEx.list_zPos;
				case 5:
					storeAttrValue = polyObjEx.flip;
					return polyObjEx.list_flip;
				case 13:
					storeAttrValue = polyObjEx.shear_x;
					return polyObjEx.list_shear_x;
				case 14:
					storeAttrValue = polyObjEx.shear_y;
					return polyObjEx.list_shear_y;
				case 15:
					storeAttrValue = polyObjEx.perspect_h;
					return polyObjEx.list_perspect_h;
				case 16:
					storeAttrValue = polyObjEx.perspect_v;
					return polyObjEx.list_perspect_v;
					
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				{
					int offset = attrKind - 34;
					
					storeAttrValue = polyObjEx.vertex[offset];
					return polyObjEx.list_vertex[offset >> 1];
				}
				case 27:
					storeAttrValue = polyObjEx.pixel2_kind;
					return polyObjEx.list_pixel2_kind;
				case 28:
					storeAttrValue = polyObjEx.pixel2_value;
					return polyObjEx.list_pixel2_value;
				case 29:
					storeAttrValue = polyObjEx.pixel2_color;
					return polyObjEx.list_pixel2_color;
				}
			}break;
			
			case 29:
			{
				AniKeyObj_Rect_Ex rectObjEx = (AniKeyObj_Rect_Ex)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = rectObjEx.pos_z;
					return rectObjEx.list_zPos;
				case 5:
					storeAttrValue = rectObjEx.flip;
					return rectObjEx.list_flip;
				case 13:
					storeAttrValue = rectObjEx.shear_x;
					return rectObjEx.list_shear_x;
				case 14:
					storeAttrValue = rectObjEx.shear_y;
					return rectObjEx.list_shear_y;
				case 15:
					storeAttrValue = rectObjEx.perspect_h;
					return rectObjEx.list_perspect_h;
				case 16:
					storeAttrValue = rectObjEx.perspect_v;
					return rectObjEx.list_perspect_v;
				case 27:
					storeAttrValue = rectObjEx.pixel2_kind;
					return rectObjEx.list_pixel2_kind;
				case 28:
					storeAttrValue = rectObjEx.pixel2_value;
					return rectObjEx.list_pixel2_value;
				case 29:
					storeAttrValue = rectObjEx.pixel2_color;
					return rectObjEx.list_pixel2_color;
				case 25:
					storeAttrValue = rectObjEx.depth;
					return rectObjEx.list_depth;
				case 26:
					storeAttrValue = rectObjEx.cornerRound;
					return rectObjEx.list_cRound;
				}
			}break;
			
			case 27:
			{
				AniKeyObj_ViewRes_Ex_Clip viewObjEx = (AniKeyObj_ViewRes_Ex_Clip)aniBase;
				
				switch(attrKind)
				{
				case 2:
					storeAttrValue = viewObjEx.pos_z;
					return viewObjEx.list_zPos;
				case 5:
					storeAttrValue = viewObjEx.flip;
					return viewObjEx.list_flip;
				case 13:
					storeAttrValue = viewObjEx.shear_x;
					return viewObjEx.list_shear_x;
				case 14:
					storeAttrValue = viewObjEx.shear_y;
					return viewObjEx.list_shear_y;
				case 15:
					storeAttrValue = viewObjEx.perspect_h;
					return viewObjEx.list_perspect_h;
				case 16:
					storeAttrValue = viewObjEx.perspect_v;
					return viewObjEx.list_perspect_v;
				case 17:
					storeAttrValue = viewObjEx.img_index;
					return viewObjEx.list_imgIndex;
				case 18:
					storeAttrValue = viewObjEx.partImg_index;
					return viewObjEx.list_imgPartIndex;
				case 19:
					storeAttrValue = viewObjEx.pal_index;
					return viewObjEx.list_paletteIndex;
				case 20:
					storeAttrValue = viewObjEx.alpha_index;
					return viewObjEx.list_alphaIndex;
				case 42:
                {
				    storeAttrValue = viewObjEx.action_index;
					return viewObjEx.list_actionIndex;
                }
				case 21:
				{
                    storeAttrValue = viewObjEx.clip_x;
                    return viewObjEx.list_clip_xy;
				}
				case 22:
				{
                    storeAttrValue = viewObjEx.clip_y;
                    return viewObjEx.list_clip_xy;
                }
				case 23:
				{
				    storeAttrValue = viewObjEx.clip_width;
	                return viewObjEx.list_clip_wh;
	            }

				case 24:
				{
                    storeAttrValue = viewObjEx.clip_height;
                    return viewObjEx.list_clip_wh;
                }
				}
			}break;
			}
		}
		
		// null when this kind has no list for the code. null also comes back when the matching
		// list field is itself null, after storeAttrValue has already been set. Either way
		// getValue_KeyValueAttr then falls back to the stored field.
		return null;
	}

    /**
     * Writes an attribute code into the stored field of an object, mirroring the layout read by
     * getValue_BaseObject and getValue_KeyValueAttr. Each value is narrowed to its field's type by
     * a cast, so out-of-range input wraps: 200 written to a byte field reads back as -56. Codes a
     * kind doesn't have are ignored without error. Key lists aren't touched, so for an animated
     * attribute the list still decides what getValue_KeyValueAttr returns.
     */
    public static void setValue_KeyValueAttr(AniKeyObj_Base keyObj_base, int key, int par01_keyValue) {
        // Kinds below 22 (base and simple objects) keep position and anchor on AniKeyObj_Base;
        // every other code is resolved per kind in the default branch.
        if (keyObj_base.obj_kind < 22) {
            switch (key) {
                case 0:
                    keyObj_base.pos_x = par01_keyValue;
                    return;
                case 1:
                    keyObj_base.pos_y = par01_keyValue;
                    return;
                case 11:
                    // Anchors are shorts, so values outside -32768 to 32767 wrap.
                    keyObj_base.anchor_x = (short) par01_keyValue;
                    return;
                case 12:
                    keyObj_base.anchor_y = (short) par01_keyValue;
                    return;
                default:
                    // Dispatch on the concrete class. Each branch either writes one field and
                    // returns, or falls through to a bare return that writes nothing.
                    switch (keyObj_base.obj_kind) {
                        case 0:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Base) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 1:
                            AniKeyObj_ViewRes_Base aniKeyObj_ViewRes_Base = (AniKeyObj_ViewRes_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            // Indices are bytes here: 130 is stored as -126, and
                                            // partImg_index, a short, keeps values up to 32767.
                                            aniKeyObj_ViewRes_Base.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Base.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Base.pal_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Base.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Base.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 2:
                            AniKeyObj_ViewRes_Base_Clip aniKeyObj_ViewRes_Base_Clip = (AniKeyObj_ViewRes_Base_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Base_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes_Base_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Base_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Base_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 21:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Base_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Base_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Base_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 3:
                            AniKeyObj_Rect_Base aniKeyObj_Rect_Base = (AniKeyObj_Rect_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key == 3) {
                                aniKeyObj_Rect_Base.scale_x = (short) par01_keyValue;
                                return;
                            } else if (key == 4) {
                                aniKeyObj_Rect_Base.scale_y = (short) par01_keyValue;
                                return;
                            } else {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Rect_Base.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Rect_Base.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        aniKeyObj_Rect_Base.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            }
                        case 4:
                            AniKeyObj_Poly_Base aniKeyObj_Poly_Base = (AniKeyObj_Poly_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Poly_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Poly_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Poly_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            // key - 34 selects the slot in x, y pair order; for
                                            // example, 39 writes vertex[5], the y of vertex 2.
                                            aniKeyObj_Poly_Base.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 5:
                            AniKeyObj_Line_Base aniKeyObj_Line_Base = (AniKeyObj_Line_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Line_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Line_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Line_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 30:
                                            aniKeyObj_Line_Base.sx = (short) par01_keyValue;
                                            return;
                                        case 31:
                                            aniKeyObj_Line_Base.sy = (short) par01_keyValue;
                                            return;
                                        case 32:
                                            aniKeyObj_Line_Base.ex = (short) par01_keyValue;
                                            return;
                                        case 33:
                                            aniKeyObj_Line_Base.ey = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 6:
                            AniKeyObj_Text_Base aniKeyObj_Text_Base = (AniKeyObj_Text_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text_Base.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Text_Base.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Text_Base.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Text_Base.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    return;
                            }
                        case 7:
                            if (key == 42) {
                                ((AniKeyObj_Container_Base) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 8:
                            AniKeyObj_Camera_Base aniKeyObj_Camera_Base = (AniKeyObj_Camera_Base) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Camera_Base.pos_z = par01_keyValue;
                                return;
                            } else if (key != 7) {
                                return;
                            } else {
                                aniKeyObj_Camera_Base.visible = (byte) par01_keyValue;
                                return;
                            }
                        case 9:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Simp) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 10:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Simp_Ex) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 11:
                            AniKeyObj_ViewRes_Simp aniKeyObj_ViewRes_Simp = (AniKeyObj_ViewRes_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 12:
                            AniKeyObj_ViewRes_Simp_Clip aniKeyObj_ViewRes_Simp_Clip = (AniKeyObj_ViewRes_Simp_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Clip.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Clip.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Clip.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Clip.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Clip.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                case 21:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Simp_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 13:
                            AniKeyObj_ViewRes_Simp_Ex aniKeyObj_ViewRes_Simp_Ex = (AniKeyObj_ViewRes_Simp_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Ex.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Ex.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Ex.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Ex.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Ex.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 14:
                            AniKeyObj_ViewRes_Simp_Ex_Clip aniKeyObj_ViewRes_Simp_Ex_Clip = (AniKeyObj_ViewRes_Simp_Ex_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Simp_Ex_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 8:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_kind = (byte) par01_keyValue;
                                            return;
                                        case 9:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_value = (byte) par01_keyValue;
                                            return;
                                        case 10:
                                            aniKeyObj_ViewRes_Simp_Ex_Clip.pixel_color = par01_keyValue;
                                            return;
                                        default:
                                            switch (key) {
                                                case 17:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.img_index = (byte) par01_keyValue;
                                                    return;
                                                case 18:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.partImg_index = (short) par01_keyValue;
                                                    return;
                                                case 19:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.pal_index = (byte) par01_keyValue;
                                                    return;
                                                case 20:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.alpha_index = (byte) par01_keyValue;
                                                    return;
                                                case 21:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_x = (short) par01_keyValue;
                                                    return;
                                                case 22:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_y = (short) par01_keyValue;
                                                    return;
                                                case 23:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_width = (short) par01_keyValue;
                                                    return;
                                                case 24:
                                                    aniKeyObj_ViewRes_Simp_Ex_Clip.clip_height = (short) par01_keyValue;
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Simp_Ex_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Simp_Ex_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 15:
                            AniKeyObj_Rect_Simp aniKeyObj_Rect_Simp = (AniKeyObj_Rect_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key == 3) {
                                aniKeyObj_Rect_Simp.scale_x = (short) par01_keyValue;
                                return;
                            } else if (key == 4) {
                                aniKeyObj_Rect_Simp.scale_y = (short) par01_keyValue;
                                return;
                            } else {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Rect_Simp.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Rect_Simp.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        aniKeyObj_Rect_Simp.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            }
                        case 16:
                            AniKeyObj_Poly_Simp aniKeyObj_Poly_Simp = (AniKeyObj_Poly_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Simp.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Poly_Simp.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Poly_Simp.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Poly_Simp.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            aniKeyObj_Poly_Simp.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 17:
                            AniKeyObj_Line_Simp aniKeyObj_Line_Simp = (AniKeyObj_Line_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line_Simp.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 8:
                                    aniKeyObj_Line_Simp.pixelop_kind = (byte) par01_keyValue;
                                    return;
                                case 9:
                                    aniKeyObj_Line_Simp.pixelop_value = (byte) par01_keyValue;
                                    return;
                                case 10:
                                    aniKeyObj_Line_Simp.pixelop_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 30:
                                            aniKeyObj_Line_Simp.sx = (short) par01_keyValue;
                                            return;
                                        case 31:
                                            aniKeyObj_Line_Simp.sy = (short) par01_keyValue;
                                            return;
                                        case 32:
                                            aniKeyObj_Line_Simp.ex = (short) par01_keyValue;
                                            return;
                                        case 33:
                                            aniKeyObj_Line_Simp.ey = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 18:
                            AniKeyObj_Text_Simp aniKeyObj_Text_Simp = (AniKeyObj_Text_Simp) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text_Simp.pos_z = par01_keyValue;
                                return;
                            } else if (key != 42) {
                                switch (key) {
                                    case 8:
                                        aniKeyObj_Text_Simp.pixelop_kind = (byte) par01_keyValue;
                                        return;
                                    case 9:
                                        aniKeyObj_Text_Simp.pixelop_value = (byte) par01_keyValue;
                                        return;
                                    case 10:
                                        aniKeyObj_Text_Simp.pixelop_color = par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            } else {
                                aniKeyObj_Text_Simp.textIndex = (byte) par01_keyValue;
                                return;
                            }
                        case 19:
                            if (key == 42) {
                                ((AniKeyObj_Container_Simp) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 20:
                            AniKeyObj_Container_Simp_Ex aniKeyObj_Container_Simp_Ex = (AniKeyObj_Container_Simp_Ex) keyObj_base;
                            if (key != 26) {
                                if (key == 42) {
                                    aniKeyObj_Container_Simp_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                                return;
                            }
                            // Code 26 is the camera index on container kinds; code 42 is the
                            // action index.
                            aniKeyObj_Container_Simp_Ex.camera_index = (byte) par01_keyValue;
                            return;
                        case 21:
                            AniKeyObj_Camera_Simp aniKeyObj_Camera_Simp = (AniKeyObj_Camera_Simp) keyObj_base;
                            if (key != 2) {
                                if (key != 7) {
                                    if (key != 23) {
                                        if (key == 24) {
                                            aniKeyObj_Camera_Simp.clip_height = (short) par01_keyValue;
                                            return;
                                        }
                                        return;
                                    }
                                    aniKeyObj_Camera_Simp.clip_width = (short) par01_keyValue;
                                    return;
                                }
                                aniKeyObj_Camera_Simp.visible = (byte) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Camera_Simp.pos_z = par01_keyValue;
                            return;
                        default:
                            return;
                    }
            }
        } else {
            // Kinds 22 and above: the common AniKeyObj fields are tried first, then the fields
            // specific to each kind.
            AniKeyObj aniKeyObj = (AniKeyObj) keyObj_base;
            switch (key) {
                case 0:
                    aniKeyObj.pos_x = par01_keyValue;
                    return;
                case 1:
                    aniKeyObj.pos_y = par01_keyValue;
                    return;
                case 3:
                    aniKeyObj.scale_x = (short) par01_keyValue;
                    return;
                case 4:
                    aniKeyObj.scale_y = (short) par01_keyValue;
                    return;
                case 6:
                    aniKeyObj.rotate = (short) par01_keyValue;
                    return;
                case 7:
                    aniKeyObj.visible = (byte) par01_keyValue;
                    return;
                case 8:
                    aniKeyObj.pixelop_kind = (byte) par01_keyValue;
                    return;
                case 9:
                    aniKeyObj.pixelop_value = (byte) par01_keyValue;
                    return;
                case 10:
                    aniKeyObj.pixelop_color = par01_keyValue;
                    return;
                case 11:
                    aniKeyObj.anchor_x = (short) par01_keyValue;
                    return;
                case 12:
                    aniKeyObj.anchor_y = (short) par01_keyValue;
                    return;
                default:
                    // Codes that aren't common to every AniKeyObj, resolved per kind; unknown
                    // kinds write nothing.
                    switch (keyObj_base.obj_kind) {
                        case 37:
                            AniKeyObj_Camera aniKeyObj_Camera = (AniKeyObj_Camera) keyObj_base;
                            if (key != 2) {
                                if (key != 23) {
                                    if (key == 24) {
                                        aniKeyObj_Camera.clip_height = (short) par01_keyValue;
                                        return;
                                    }
                                    return;
                                }
                                aniKeyObj_Camera.clip_width = (short) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Camera.pos_z = par01_keyValue;
                            return;
                        case 22:
                            if (key == 5) {
                                ((AniKeyObj_Wrap) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 23:
                            if (key == 5) {
                                ((AniKeyObj_Wrap_Ex) keyObj_base).flip = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 24:
                            AniKeyObj_ViewRes aniKeyObj_ViewRes = (AniKeyObj_ViewRes) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes.alpha_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 25:
                            AniKeyObj_ViewRes_Clip aniKeyObj_ViewRes_Clip = (AniKeyObj_ViewRes_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 17:
                                            aniKeyObj_ViewRes_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Clip.alpha_index = (byte) par01_keyValue;
                                            return;
                                        case 21:
                                            aniKeyObj_ViewRes_Clip.clip_x = (short) par01_keyValue;
                                            return;
                                        case 22:
                                            aniKeyObj_ViewRes_Clip.clip_y = (short) par01_keyValue;
                                            return;
                                        case 23:
                                            aniKeyObj_ViewRes_Clip.clip_width = (short) par01_keyValue;
                                            return;
                                        case 24:
                                            aniKeyObj_ViewRes_Clip.clip_height = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 26:
                            AniKeyObj_ViewRes_Ex aniKeyObj_ViewRes_Ex = (AniKeyObj_ViewRes_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 13:
                                            aniKeyObj_ViewRes_Ex.shear_x = (short) par01_keyValue;
                                            return;
                                        case 14:
                                            aniKeyObj_ViewRes_Ex.shear_y = (short) par01_keyValue;
                                            return;
                                        case 15:
                                            aniKeyObj_ViewRes_Ex.perspect_h = (short) par01_keyValue;
                                            return;
                                        case 16:
                                            aniKeyObj_ViewRes_Ex.perspect_v = (short) par01_keyValue;
                                            return;
                                        case 17:
                                            aniKeyObj_ViewRes_Ex.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Ex.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Ex.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Ex.alpha_index = (byte) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 27:
                            AniKeyObj_ViewRes_Ex_Clip aniKeyObj_ViewRes_Ex_Clip = (AniKeyObj_ViewRes_Ex_Clip) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_ViewRes_Ex_Clip.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                if (key != 42) {
                                    switch (key) {
                                        case 13:
                                            aniKeyObj_ViewRes_Ex_Clip.shear_x = (short) par01_keyValue;
                                            return;
                                        case 14:
                                            aniKeyObj_ViewRes_Ex_Clip.shear_y = (short) par01_keyValue;
                                            return;
                                        case 15:
                                            aniKeyObj_ViewRes_Ex_Clip.perspect_h = (short) par01_keyValue;
                                            return;
                                        case 16:
                                            aniKeyObj_ViewRes_Ex_Clip.perspect_v = (short) par01_keyValue;
                                            return;
                                        case 17:
                                            aniKeyObj_ViewRes_Ex_Clip.img_index = (byte) par01_keyValue;
                                            return;
                                        case 18:
                                            aniKeyObj_ViewRes_Ex_Clip.partImg_index = (short) par01_keyValue;
                                            return;
                                        case 19:
                                            aniKeyObj_ViewRes_Ex_Clip.pal_index = (byte) par01_keyValue;
                                            return;
                                        case 20:
                                            aniKeyObj_ViewRes_Ex_Clip.alpha_index = (byte) par01_keyValue;
                                            return;
                                        case 21:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_x = (short) par01_keyValue;
                                            return;
                                        case 22:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_y = (short) par01_keyValue;
                                            return;
                                        case 23:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_width = (short) par01_keyValue;
                                            return;
                                        case 24:
                                            aniKeyObj_ViewRes_Ex_Clip.clip_height = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                                } else {
                                    aniKeyObj_ViewRes_Ex_Clip.action_index = (byte) par01_keyValue;
                                    return;
                                }
                            } else {
                                aniKeyObj_ViewRes_Ex_Clip.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 28:
                            AniKeyObj_Rect aniKeyObj_Rect = (AniKeyObj_Rect) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 25:
                                    aniKeyObj_Rect.depth = (byte) par01_keyValue;
                                    return;
                                case 26:
                                    aniKeyObj_Rect.cornerRound = (byte) par01_keyValue;
                                    return;
                                case 27:
                                    aniKeyObj_Rect.pixel2_kind = (byte) par01_keyValue;
                                    return;
                                case 28:
                                    aniKeyObj_Rect.pixel2_value = (byte) par01_keyValue;
                                    return;
                                case 29:
                                    aniKeyObj_Rect.pixel2_color = par01_keyValue;
                                    return;
                                default:
                                    return;
                            }
                        case 29:
                            AniKeyObj_Rect_Ex aniKeyObj_Rect_Ex = (AniKeyObj_Rect_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Rect_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                switch (key) {
                                    case 13:
                                        aniKeyObj_Rect_Ex.shear_x = (short) par01_keyValue;
                                        return;
                                    case 14:
                                        aniKeyObj_Rect_Ex.shear_y = (short) par01_keyValue;
                                        return;
                                    case 15:
                                        aniKeyObj_Rect_Ex.perspect_h = (short) par01_keyValue;
                                        return;
                                    case 16:
                                        aniKeyObj_Rect_Ex.perspect_v = (short) par01_keyValue;
                                        return;
                                    default:
                                        switch (key) {
                                            case 25:
                                                aniKeyObj_Rect_Ex.depth = (byte) par01_keyValue;
                                                return;
                                            case 26:
                                                aniKeyObj_Rect_Ex.cornerRound = (byte) par01_keyValue;
                                                return;
                                            case 27:
                                                aniKeyObj_Rect_Ex.pixel2_kind = (byte) par01_keyValue;
                                                return;
                                            case 28:
                                                aniKeyObj_Rect_Ex.pixel2_value = (byte) par01_keyValue;
                                                return;
                                            case 29:
                                                aniKeyObj_Rect_Ex.pixel2_color = par01_keyValue;
                                                return;
                                            default:
                                                return;
                                        }
                                }
                            } else {
                                aniKeyObj_Rect_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 30:
                            AniKeyObj_Poly aniKeyObj_Poly = (AniKeyObj_Poly) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly.pos_z = par01_keyValue;
                                return;
                            }
                            switch (key) {
                                case 27:
                                    aniKeyObj_Poly.pixel2_kind = (byte) par01_keyValue;
                                    return;
                                case 28:
                                    aniKeyObj_Poly.pixel2_value = (byte) par01_keyValue;
                                    return;
                                case 29:
                                    aniKeyObj_Poly.pixel2_color = par01_keyValue;
                                    return;
                                default:
                                    switch (key) {
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                            aniKeyObj_Poly.vertex[key - 34] = (short) par01_keyValue;
                                            return;
                                        default:
                                            return;
                                    }
                            }
                        case 31:
                            AniKeyObj_Poly_Ex aniKeyObj_Poly_Ex = (AniKeyObj_Poly_Ex) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Poly_Ex.pos_z = par01_keyValue;
                                return;
                            } else if (key != 5) {
                                switch (key) {
                                    case 13:
                                        aniKeyObj_Poly_Ex.shear_x = (short) par01_keyValue;
                                        return;
                                    case 14:
                                        aniKeyObj_Poly_Ex.shear_y = (short) par01_keyValue;
                                        return;
                                    case 15:
                                        aniKeyObj_Poly_Ex.perspect_h = (short) par01_keyValue;
                                        return;
                                    case 16:
                                        aniKeyObj_Poly_Ex.perspect_v = (short) par01_keyValue;
                                        return;
                                    default:
                                        switch (key) {
                                            case 27:
                                                aniKeyObj_Poly_Ex.pixel2_kind = (byte) par01_keyValue;
                                                return;
                                            case 28:
                                                aniKeyObj_Poly_Ex.pixel2_value = (byte) par01_keyValue;
                                                return;
                                            case 29:
                                                aniKeyObj_Poly_Ex.pixel2_color = par01_keyValue;
                                                return;
                                            default:
                                                switch (key) {
                                                    case 34:
                                                    case 35:
                                                    case 36:
                                                    case 37:
                                                    case 38:
                                                    case 39:
                                                    case 40:
                                                    case 41:
                                                        aniKeyObj_Poly_Ex.vertex[key - 34] = (short) par01_keyValue;
                                                        return;
                                                    default:
                                                        return;
                                                }
                                        }
                                }
                            } else {
                                aniKeyObj_Poly_Ex.flip = (byte) par01_keyValue;
                                return;
                            }
                        case 32:
                            AniKeyObj_Line aniKeyObj_Line = (AniKeyObj_Line) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Line.pos_z = par01_keyValue;
                                return;
                            } else if (key != 25) {
                                switch (key) {
                                    case 30:
                                        aniKeyObj_Line.sx = (short) par01_keyValue;
                                        return;
                                    case 31:
                                        aniKeyObj_Line.sy = (short) par01_keyValue;
                                        return;
                                    case 32:
                                        aniKeyObj_Line.ex = (short) par01_keyValue;
                                        return;
                                    case 33:
                                        aniKeyObj_Line.ey = (short) par01_keyValue;
                                        return;
                                    default:
                                        return;
                                }
                            } else {
                                aniKeyObj_Line.depth = (byte) par01_keyValue;
                                return;
                            }
                        case 33:
                            AniKeyObj_Text aniKeyObj_Text = (AniKeyObj_Text) keyObj_base;
                            if (key == 2) {
                                aniKeyObj_Text.pos_z = par01_keyValue;
                                return;
                            } else if (key != 19) {
                                if (key == 20) {
                                    aniKeyObj_Text.fontStyle = (byte) par01_keyValue;
                                    return;
                                } else if (key == 42) {
                                    aniKeyObj_Text.textIndex = (byte) par01_keyValue;
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                aniKeyObj_Text.fontHeight = (byte) par01_keyValue;
                                return;
                            }
                        case 34:
                            AniKeyObj_Text_Ex aniKeyObj_Text_Ex = (AniKeyObj_Text_Ex) keyObj_base;
                            if (key != 2) {
                                if (key != 19) {
                                    if (key != 20) {
                                        if (key != 30) {
                                            if (key != 31) {
                                                if (key == 42) {
                                                    aniKeyObj_Text_Ex.textIndex = (byte) par01_keyValue;
                                                    return;
                                                }
                                                return;
                                            }
                                            aniKeyObj_Text_Ex.wordLen = (short) par01_keyValue;
                                            return;
                                        }
                                        aniKeyObj_Text_Ex.wordStart = (short) par01_keyValue;
                                        return;
                                    }
                                    aniKeyObj_Text_Ex.fontStyle = (byte) par01_keyValue;
                                    return;
                                }
                                aniKeyObj_Text_Ex.fontHeight = (byte) par01_keyValue;
                                return;
                            }
                            aniKeyObj_Text_Ex.pos_z = par01_keyValue;
                            return;
                        case 35:
                            if (key == 42) {
                                ((AniKeyObj_Container) keyObj_base).action_index = (byte) par01_keyValue;
                                return;
                            }
                            return;
                        case 36:
                            AniKeyObj_Container_Ex aniKeyObj_Container_Ex = (AniKeyObj_Container_Ex) keyObj_base;
                            if (key != 26) {
                                if (key == 42) {
                                    aniKeyObj_Container_Ex.action_index = (byte) par01_keyValue;
                                    return;
                                }
                                return;
                            }
                            aniKeyObj_Container_Ex.camera_index = (byte) par01_keyValue;
                            return;
                        default:
                            return;
                    }
            }
        }
    }

	/**
	 * Releases every loaded view resource through cons.SAFE_DELETE_VIEWRES and clears its slot.
	 * The paint methods recreate a resource when they find its slot null, so a freed list is
	 * reloaded lazily on the next draw.
	 */
	public static void FreeViewResAll(myViewRes[] resList, int resListCount)
	{
		for (int idx = 0; idx < resListCount; ++idx)
		{
			if (resList[idx] != null)
			{
				// The slot is nulled as well, so the later null test in the painters triggers a
				// reload instead of reusing the released object.
				cons.SAFE_DELETE_VIEWRES(resList[idx]);
				resList[idx] = null;
			}
		}
	}

	/**
	 * Sets tick to -1 on every animation container (res_kind 1) in the list, skipping empty slots
	 * and other resource kinds. The container painters pass the container's tick plus the key
	 * frame to Paint_OP_Container_Ani, so this resets that base value.
	 */
	public static void ResetTickViewResInnerAniContainer(myViewRes[] resList, int resListCount)
	{
		for (int idx = 0; idx < resListCount; ++idx)
		{
			if (resList[idx] != null)
			{
				if (resList[idx].res_kind == 1)
				{
					AniContainer aniCon = (AniContainer) resList[idx];
					aniCon.tick = -1;
				}
			}
		}
	}

	/**
	 * Resets the inner animation containers used by the view-resource parts of a wrap. Only the
	 * five wrap kinds (0, 9, 10, 22, 23) have a part list; for any other kind partList stays null
	 * and nothing happens.
	 */
	public static void ResetTickWrapInnerAniContainer(AniKeyObj_Base objBase, myViewRes[] resList)
	{
		byte partListCount;
		AniKeyObj_Base[] partList;
		switch (objBase.obj_kind)
		{
		case 0: // AniKeyObj_Wrap_Base
		{
			AniKeyObj_Wrap_Base aniWrapBase = (AniKeyObj_Wrap_Base) objBase;
			partListCount = aniWrapBase.partListCount;
			partList = aniWrapBase.partList;

		}
		break;
		case 9: // AniKeyObj_Wrap_Simp
		{
			AniKeyObj_Wrap_Simp aniWrapSimp = (AniKeyObj_Wrap_Simp) objBase;
			partListCount = aniWrapSimp.partListCount;
			partList = aniWrapSimp.partList;
		}
		break;
		case 10: // AniKeyObj_Wrap_Simp_Ex
		{
			AniKeyObj_Wrap_Simp_Ex aniWrapSimpEx = (AniKeyObj_Wrap_Simp_Ex) objBase;
			partListCount = aniWrapSimpEx.partListCount;
			partList = aniWrapSimpEx.partList;
		}
		break;
		case 22: // AniKeyObj_Wrap
		{
			AniKeyObj_Wrap aniWrap = (AniKeyObj_Wrap) objBase;
			partListCount = aniWrap.partListCount;
			partList = aniWrap.partList;
		}
		break;
		case 23: // AniKeyObj_Wrap_Ex
		{
			AniKeyObj_Wrap_Ex aniWrapEx = (AniKeyObj_Wrap_Ex) objBase;
			partListCount = aniWrapEx.partListCount;
			partList = aniWrapEx.partList;
		}
		break;
		default:
			partListCount = 0;
			partList = null;
			break;
		}

		if (partList != null)
		{
			for (int idx = 0; idx < partListCount; ++idx)
			{
				AniKeyObj_Base subObjBase = partList[idx];
				// only view resource parts can hold an animation container
				switch (subObjBase.obj_kind)
				{
				case 1:
				case 2:
				case 11:
				case 12:
				case 13:
				case 14:
				case 24:
				case 25:
				case 26:
				case 27:
				{
					// The overload that takes a part object works out which resource slot the part
					// currently points at.
					ResetTickViewResInnerAniContainer(subObjBase, resList);
				}
				break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Finds the resource slot a view-resource part points at and, if that slot holds an animation
	 * container, sets its tick to -1. Base kinds use the stored img_index. Simple and full kinds
	 * use code 17 evaluated at tick 0, so an animated slot index is read from its list. Any other
	 * kind returns at once.
	 */
	public static void ResetTickViewResInnerAniContainer(AniKeyObj_Base objBase, myViewRes[] resList)
	{
		int resIdx;

		switch (objBase.obj_kind)
		{
		case 1: // AniKeyObj_ViewRes_Base
		{
			AniKeyObj_ViewRes_Base aniViewRs = (AniKeyObj_ViewRes_Base) objBase;
			resIdx = aniViewRs.img_index;
		}
		break;
		case 2: // AniKeyObj_ViewRes_Base_Clip
		{
			AniKeyObj_ViewRes_Base_Clip aniViewRs = (AniKeyObj_ViewRes_Base_Clip) objBase;
			resIdx = aniViewRs.img_index;
		}
		break;
		case 11:
		case 12:
		case 13:
		case 14:
		{
			AniKeyObj_Simp aniViewRs = (AniKeyObj_Simp) objBase;
			// Tick 0 is used, so the slot chosen is the one the part shows at the start of its
			// timeline.
			resIdx = getValue_KeyValueAttr(aniViewRs, 0, 17);
		}
		break;
		case 24:
		case 25:
		case 26:
		case 27:
		{
			AniKeyObj viewRs = (AniKeyObj) objBase;
			resIdx = getValue_KeyValueAttr(viewRs, 0, 17);
		}
		break;
		default:
			return;

		}

		// The index must lie within resList; an empty slot or a non-container resource is left
		// alone.
		if (resList[resIdx] != null)
		{
			if (resList[resIdx].res_kind == 1)
			{
				AniContainer aniCon = (AniContainer) resList[resIdx];
				aniCon.tick = -1;
			}
		}
	}

	/**
	 * Forwards to the character's own painter; a null character draws nothing.
	 */
	public static void paint_StandingChara(StandingChara charaData, int tick, int x, int y, int z, int scale_x,
			int scale_y, int rotate, int _flip, int pixel_kind, int pixel_value, long pixel_color)
	{
		if (charaData == null)
		{
			return;
		}
		charaData.Paint_StandCharacter(tick, x, y, z, scale_x, scale_y, rotate, _flip, pixel_kind, pixel_value,
				pixel_color);
	}

	/**
	 * Unpacks a PixelOp into the overload that takes kind, value and colour. Without one the
	 * container is drawn with kind 0, which lets each lower level choose its own pixel operation.
	 */
	public static int Paint_OP_Container_Ani(AniContainer aniContain, int tick, int pos_x, int pos_y, int pos_z,
			int scale_x, int scale_y, int rotate, int flip, PixelOp res_pixelop)
	{
		if (res_pixelop != null)
		{
			return Paint_OP_Container_Ani(aniContain, tick, pos_x, pos_y, pos_z, scale_x, scale_y, rotate, flip,
					res_pixelop.kind, res_pixelop.value, res_pixelop.color);
		}
		else
		{
			return Paint_OP_Container_Ani(aniContain, tick, pos_x, pos_y, pos_z, scale_x, scale_y, rotate, flip, 0,
					0, (long) 0);
		}
	}

	/**
	 * Draws one animation container at a tick. It checks the key range, works out which wrap to
	 * show and its offset, scale, rotation and pixel op, applies link data, updates the active
	 * camera, paints the wrap, and runs any script keyed on the container. It returns 0 before
	 * key_start or while the container is hidden, 1 at or after a positive key_end, and otherwise
	 * Paint_OP_Wrap_Ani's result for the chosen wrap.
	 */
	public static int Paint_OP_Container_Ani(AniContainer aniContainer, int tick, int pos_x, int pos_y, int pos_z,
			int scale_x, int scale_y, int rotate, int flip, int p_pixelop_kind, int p_pixelop_value, long p_pixelop_color)
	{

		int pixelop_kind = p_pixelop_kind;
		int pixelop_value = p_pixelop_value;
		long pixelop_color = p_pixelop_color;

		AniKeyObj_Base aniObj = aniContainer.aniObj;
		int wrapIndex = aniContainer.curWrapIndex;

		int move_x;
		int move_y;
		int calcBit;
		ScriptInstance curScriptInst = null;
		ScriptInstance outScriptInst = null;
		AniList_Pos script_list = null;

		// Set on Applet.script before anything is painted, so it names this container while its
		// wrap and script run.
		Applet.script.curEditAniContainer = aniContainer;

		// Each container kind supplies wrapIndex and the move offset; the full kinds 35 and 36
		// also fold in scale, rotation and pixel op under their aniCalcBit flags.
		switch (aniObj.obj_kind)
		{
		case 7: // AniKeyObj_Container_Base
		{
			AniKeyObj_Container_Base aniCone = (AniKeyObj_Container_Base) aniObj;

			// Before key_start nothing is drawn and 0 is returned. At or after key_end the
			// container reports it has finished with 1, unless key_end is 0 or less, which makes
			// it open-ended.
			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// The base kind treats its stored action_index as an offset added to the container's
			// current wrap index; for example, action_index 2 with curWrapIndex 1 selects wrap 3.
			wrapIndex = aniCone.action_index + wrapIndex;

			move_x = aniCone.pos_x;
			move_y = aniCone.pos_y;
		}
		break;
		case 19: // AniKeyObj_Container_Simp
		{
			AniKeyObj_Container_Simp aniCone = (AniKeyObj_Container_Simp) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// Simple kinds take the wrap index and the offset from codes 42, 0 and 1, which read
			// the key lists when the object has them.
			wrapIndex = getValue_KeyValueAttr(aniCone, tick, 42);

			move_x = getValue_KeyValueAttr(aniCone, tick, 0);
			move_y = getValue_KeyValueAttr(aniCone, tick, 1);
		}
		break;
		case 20: // AniKeyObj_Container_Simp_Ex
		{
			AniKeyObj_Container_Simp_Ex aniCone = (AniKeyObj_Container_Simp_Ex) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			wrapIndex = getValue_KeyValueAttr(aniCone, tick, 42);

			move_x = getValue_KeyValueAttr(aniCone, tick, 0);
			move_y = getValue_KeyValueAttr(aniCone, tick, 1);

			script_list = aniCone.list_script;
			outScriptInst = aniCone.scriptInst;
		}
		break;
		case 35: // AniKeyObj_Container
		{
			AniKeyObj_Container aniCone = (AniKeyObj_Container) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// hidden at this key frame
			if ((getValue_KeyValueAttr(aniCone, tick, 7)) == 0)
			{
				return 0;
			}

			// aniCalcBit marks which attributes come from key lists: 0x80 action, 0x01 position,
			// 0x04 scale, 0x02 rotation, 0x20 pixel op. A clear bit uses the stored field and
			// skips the list lookup.
			calcBit = aniCone.aniCalcBit;

			if ((calcBit & 0x80) == 0)
			{
				wrapIndex = aniCone.action_index;
			}
			else
			{
				wrapIndex = getValue_KeyValueAttr(aniCone, tick, 42);
			}

			if ((calcBit & 0x01) == 0)
			{
				move_x = aniCone.pos_x;
				move_y = aniCone.pos_y;
			}
			else
			{
				move_x = getValue_KeyValueAttr(aniCone, tick, 0);
				move_y = getValue_KeyValueAttr(aniCone, tick, 1);
			}

			// Scales are percentages that compose by multiplication: a caller scale of 200 with a
			// container scale of 50 gives 200 * 50 / 100 = 100.
			if ((calcBit & 0x04) == 0)
			{
				scale_x = (scale_x * aniCone.scale_x) / 100;
				scale_y = (scale_y * aniCone.scale_y) / 100;
			}
			else
			{
				scale_x = (scale_x * (getValue_KeyValueAttr(aniCone, tick, 3))) / 100;
				scale_y = (scale_y * (getValue_KeyValueAttr(aniCone, tick, 4))) / 100;
			}

			// Rotation accumulates down the hierarchy: the container's rotation is added to the
			// caller's.
			if ((calcBit & 0x02) == 0)
			{
				rotate += aniCone.rotate;
			}
			else
			{
				rotate += getValue_KeyValueAttr(aniCone, tick, 6);
			}

			// A non-zero pixel kind from the caller wins, keeping an outer effect in force. The
			// colour, however, is taken from the container in both cases.
			if ((calcBit & 0x20) == 0)
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = aniCone.pixelop_kind;
					pixelop_value = (int) aniCone.pixelop_value;
				}
				pixelop_color = (long) aniCone.pixelop_color;
			}
			else
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = getValue_KeyValueAttr(aniCone, tick, 8);
					pixelop_value = getValue_KeyValueAttr(aniCone, tick, 9);
				}
				pixelop_color = (long) getValue_KeyValueAttr(aniCone, tick, 10);
			}
		}
		break;
		case 36: // AniKeyObj_Container_Ex
		{
			AniKeyObj_Container_Ex aniCone = (AniKeyObj_Container_Ex) aniObj;

			if (tick < aniCone.key_start)
			{
				return 0;
			}
			else if (tick >= aniCone.key_end && aniCone.key_end > 0)
			{
				return 1;
			}

			// hidden at this key frame
			if ((getValue_KeyValueAttr(aniCone, tick, 7)) == 0)
			{
				return 0;
			}

			calcBit = aniCone.aniCalcBit;

			if ((calcBit & 0x80) == 0)
			{
				wrapIndex = aniCone.action_index;
			}
			else
			{
				// The animated action index is narrowed to byte here, so values above 127 become
				// negative.
				wrapIndex = (byte) getValue_KeyValueAttr(aniCone, tick, 42);
			}

			if ((calcBit & 0x01) == 0)
			{
				move_x = aniCone.pos_x;
				move_y = aniCone.pos_y;
			}
			else
			{
				move_x = getValue_KeyValueAttr(aniCone, tick, 0);
				move_y = getValue_KeyValueAttr(aniCone, tick, 1);
			}

			if ((calcBit & 0x04) == 0)
			{
				scale_x = (scale_x * aniCone.scale_x) / 100;
				scale_y = (scale_y * aniCone.scale_y) / 100;
			}
			else
			{
				scale_x = (scale_x * (getValue_KeyValueAttr(aniCone, tick, 3))) / 100;
				scale_y = (scale_y * (getValue_KeyValueAttr(aniCone, tick, 4))) / 100;
			}

			if ((calcBit & 0x02) == 0)
			{
				rotate += aniCone.rotate;
			}
			else
			{
				rotate += getValue_KeyValueAttr(aniCone, tick, 6);
			}

			if ((calcBit & 0x20) == 0)
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = (int) aniCone.pixelop_kind;
					pixelop_value = (int) aniCone.pixelop_value;
				}
				pixelop_color = (long) aniCone.pixelop_color;
			}
			else
			{
				if (pixelop_kind == 0)
				{
					pixelop_kind = getValue_KeyValueAttr(aniCone, tick, 8);
					pixelop_value = getValue_KeyValueAttr(aniCone, tick, 9);
				}
				pixelop_color = (long) getValue_KeyValueAttr(aniCone, tick, 10);
			}

			script_list = aniCone.list_script;
			outScriptInst = aniCone.scriptInst;
		}
		break;
		default:
			// Other kinds add no offset and keep the container's curWrapIndex as the wrap index.
			move_x = 0;
			move_y = 0;
			break;
		}

		// With a camera list, code 26 picks the active camera. Kinds without a camera list or
		// camera field for 26 answer from getValue_KeyValueAttr's fallback, which is 0.
		if (aniContainer.cameraList != null)
		{
			aniContainer.curCameraIndex = (byte) getValue_KeyValueAttr(aniObj, tick, 26);
		}

		// Link animations can adjust position, scale, rotation, pixel op, flip, camera and wrap
		// index. When AniLinkApply returns 0, none of the collected entries are applied this
		// frame.
		if (aniObj.aniLinkCount > 0)
		{
			if (AniLinkApply(aniObj, tick) == 1)
			{
				for (int idx = 0; idx < link_data_count; ++idx)
				{
					switch (link_data_attr_list[idx])
					{
					case 0:
					{
						// Position links pack x in the low byte and y in bits 16-23, each read as
						// 0-255: the value 0x00050003 moves the container by (3, 5).
						move_x += (link_data_value_list[idx]) & 0xFF;
						move_y += (link_data_value_list[idx] >> 16) & 0xFF;
					}
					break;
					case 1:
					{
						// Scale links hold a percentage per axis in the same packing: 0x00320064
						// keeps x at 100% and halves y.
						scale_x = (scale_x * ((link_data_value_list[idx]) & 0xFF)) / 100;
						scale_y = (scale_y * ((link_data_value_list[idx] >> 16) & 0xFF)) / 100;
					}
					break;
					case 2:
					{
						rotate += link_data_value_list[idx];
					}
					break;
					case 4:
					{
						// As with the stored pixel op, a link's kind applies only when the caller
						// didn't set one.
						if (pixelop_kind == 0)
						{
							pixelop_kind = link_data_value_list[idx];
						}
					}
					break;
					case 5:
					{
						pixelop_value = link_data_value_list[idx];
					}
					break;
					case 6:
					{
						pixelop_color = (long) link_data_value_list[idx];
					}
					break;
					case 9:
					{
						// Flips compose through FlipToFlipChange; for example, a horizontal flip
						// (1) combined with a vertical one (2) gives 6.
						flip = FlipToFlipChange(flip, link_data_value_list[idx]);
					}
					break;
					case 22:
					{
						if (aniContainer.cameraList != null)
						{
							aniContainer.curCameraIndex = (byte) link_data_value_list[idx];
						}
					}
					break;
					case 32:
					{
						// Link 32 offsets the wrap index instead of replacing it.
						wrapIndex += (byte) link_data_value_list[idx];
					}
					break;

					default:
						break;
					}
				}
			}
		}

		// The container's offset scales with the combined scale, so a child 40 pixels away at 50%
		// lands 20 pixels away. The zero test only skips the multiplication.
		if (move_x != 0)
		{
			move_x = (move_x * scale_x) / 100;
		}
		if (move_y != 0)
		{
			move_y = (move_y * scale_y) / 100;
		}

		int res_x, res_y;
		// Without a flip the offset is added directly. Otherwise FlipMoveApply mirrors it and
		// returns the point through cons.wrapInt_x/y.
		if (flip == 0)
		{
			res_x = pos_x + move_x;
			res_y = pos_y + move_y;
		}
		else
		{
			FlipMoveApply(pos_x, pos_y, move_x, move_y, flip);
			res_x = cons.wrapInt_x;
			res_y = cons.wrapInt_y;

		}

		// A non-negative curCameraIndex selects an entry of cameraList, whose animation updates
		// Applet.curCameraView for this tick before the wrap is painted; the painters below test
		// that view's visible flag.
		if (aniContainer.curCameraIndex >= 0)
		{
			AniKeyObj_Base curCamera = aniContainer.cameraList[aniContainer.curCameraIndex];
			Update_OP_Camera_Ani(Applet.curCameraView, curCamera, tick);
		}

		// wrapList_mid2 is indexed by the final wrapIndex, which must fall inside it. The colour
		// is ORed with 0xffffffffff000000L, which sets the alpha byte, and every higher bit, so
		// the wrap's parts draw opaque.
		int wrap_ret = Paint_OP_Wrap_Ani(aniContainer.wrapList_mid2[wrapIndex], aniContainer.resList_mid,
				aniContainer.res_id_List, aniContainer.res_use_idx, tick, res_x, res_y, pos_z, scale_x, scale_y, rotate, flip,
				pixelop_kind, pixelop_value, (pixelop_color | 0xffffffffff000000L));

		// Script lists exist only on kinds 20 and 36. int_script_tick gives the id active at this
		// tick, or -1.
		if (script_list != null)
		{
			int scriptID = int_script_tick((AniBase_Pos[]) script_list.list, script_list.listCount, tick);

			if (scriptID >= 0)
			{
				// A new ScriptInstance is stored on the container object when the object has none
				// yet or is running a different script id.
				if (outScriptInst == null || outScriptInst.scriptCode.id != scriptID)
				{
					if (outScriptInst == null)
					{
						curScriptInst = outScriptInst;
					}
					ScriptCode_Base scriptTpInit = ScriptObjListManage.getScriptCodeById(scriptID);

					if (aniObj.obj_kind == 20)
					{
						AniKeyObj_Container_Simp_Ex aniContainerSimpEx = (AniKeyObj_Container_Simp_Ex) aniObj;

						aniContainerSimpEx.scriptInst = new ScriptInstance(scriptTpInit);
					}
					else if (aniObj.obj_kind == 36)
					{
						AniKeyObj_Container_Ex aniContainerEx = (AniKeyObj_Container_Ex) aniObj;

						aniContainerEx.scriptInst = new ScriptInstance(scriptTpInit);
					}
					// the newly created instance is not run in this frame
					outScriptInst = curScriptInst;
				}

				// outScriptInst is non-null here only when an instance was already on the
				// container and matches the current id; that instance is processed and then
				// painted.
				if (outScriptInst != null)
				{
					Applet.script.ScriptObjectProc(outScriptInst);
					Applet.script.ScriptObjectPaint(outScriptInst);
				}
			}
		}

		// A 1 from the wrap means it has passed its own key_end.
		return wrap_ret;
	}

	/**
	 * Updates a CameraView from a camera key object at a tick: position, z, scale, rotation, pixel
	 * op and screen size, followed by link adjustments. A null view is ignored, a null camera
	 * object switches the view off, and ticks outside the camera's key range leave the view as it
	 * was.
	 */
	public static void Update_OP_Camera_Ani(CameraView cameraTp, AniKeyObj_Base aniObj, int tick)
	{
		if (cameraTp == null)
		{
			return;
		}

		// With no camera object the view is marked invisible, so the painters skip their
		// CameraFrustum projection.
		if (aniObj == null)
		{
			cameraTp.visible = 0;
			return;
		}

		if (tick < aniObj.key_start)
		{
			return;
		}
		else if (tick >= aniObj.key_end && aniObj.key_end > 0)
		{
			return;
		}

		// Visibility (code 7) is stored on the view first. A hidden camera keeps its other
		// previous values and skips the link step.
		cameraTp.visible = (byte) getValue_KeyValueAttr(aniObj, tick, 7);
		if (cameraTp.visible == 0)
		{
			return;
		}

		// Simple camera: animated position and z, with the fixed clip size used as the screen
		// size.
		if (aniObj.obj_kind == 21) // AniKeyObj_Camera_Simp
		{
			AniKeyObj_Camera_Simp aniCamera = (AniKeyObj_Camera_Simp) aniObj;
			cameraTp.x = getValue_KeyValueAttr(aniCamera, tick, 0);
			cameraTp.y = getValue_KeyValueAttr(aniCamera, tick, 1);
			cameraTp.z = getValue_KeyValueAttr(aniCamera, tick, 2);

			cameraTp.screen_width = aniCamera.clip_width;
			cameraTp.screen_height = aniCamera.clip_height;
		}
		else if (aniObj.obj_kind == 8) // AniKeyObj_Camera_Base
		{
			// Base camera: stored position and z, with the full LCD size from Graph as the screen
			// size.
			cameraTp.x = aniObj.pos_x;
			cameraTp.y = aniObj.pos_y;

			cameraTp.z = ((AniKeyObj_Camera_Base) aniObj).pos_z;

			cameraTp.screen_width = Graph.lcd_w;
			cameraTp.screen_height = Graph.lcd_h;
		}
		else
		{
			// Full camera (kind 37): the flags choose stored or animated values, with 0x400
			// selecting an animated z.
			AniKeyObj_Camera aniCamera = (AniKeyObj_Camera) aniObj;

			if ((aniCamera.aniCalcBit & 0x01) == 0)
			{
				cameraTp.x = aniObj.pos_x;
				cameraTp.y = aniObj.pos_y;
			}
			else
			{
				cameraTp.x = getValue_KeyValueAttr(aniObj, tick, 0);
				cameraTp.y = getValue_KeyValueAttr(aniObj, tick, 1);
			}

			if ((aniCamera.aniCalcBit & 0x04) == 0)
			{
				cameraTp.scale_x = aniCamera.scale_x;
				cameraTp.scale_y = aniCamera.scale_y;
			}
			else
			{
				cameraTp.scale_x = getValue_KeyValueAttr(aniObj, tick, 3);
				cameraTp.scale_y = getValue_KeyValueAttr(aniObj, tick, 4);
			}

			if ((aniCamera.aniCalcBit & 0x02) == 0)
			{
				cameraTp.rotate += aniCamera.rotate;
			}
			else
			{
				cameraTp.rotate += getValue_KeyValueAttr(aniObj, tick, 6);
			}

			if ((aniCamera.aniCalcBit & 0x20) == 0)
			{
				cameraTp.pixel_kind = aniCamera.pixelop_kind;
				cameraTp.pixel_value = aniCamera.pixelop_value;
				cameraTp.pixel_color = aniCamera.pixelop_color;
			}
			else
			{
				cameraTp.pixel_kind = (byte) getValue_KeyValueAttr(aniObj, tick, 8);
				cameraTp.pixel_value = getValue_KeyValueAttr(aniObj, tick, 9);
				cameraTp.pixel_color = getValue_KeyValueAttr(aniObj, tick, 10);
			}

			if ((aniCamera.aniCalcBit & 0x400) == 0)
			{
				cameraTp.z = aniCamera.pos_z;
			}
			else
			{
				cameraTp.z = getValue_KeyValueAttr(aniObj, tick, 2);
			}

			// A width of 0 or less means no clip, and the screen size falls back to Graph.lcd_w
			// and lcd_h. Otherwise width and height come from codes 23 and 24. temp is the shared
			// static field, written here with the width.
			temp = getValue_KeyValueAttr(aniObj, tick, 23);
			if (temp <= 0)
			{
				cameraTp.screen_width = Graph.lcd_w;
				cameraTp.screen_height = Graph.lcd_h;
			}
			else
			{
				cameraTp.screen_width = temp;
				cameraTp.screen_height = getValue_KeyValueAttr(aniObj, tick, 24);
			}
		}

		// Camera links add offsets, scale by percent, rotate, set the pixel op, shift z (code 10)
		// and can replace the screen size (code 20, with the width in the low byte and the height
		// in bits 16-23, so at most 255 each).
		if (aniObj.aniLinkCount > 0)
		{
			if (AniLinkApply(aniObj, tick) == 1)
			{
				for (int idx = 0; idx < link_data_count; ++idx)
				{
					switch (link_data_attr_list[idx])
					{
					case 0:
					{
						cameraTp.x += (link_data_value_list[idx]) & 0xFF;
						cameraTp.y += (link_data_value_list[idx] >> 16) & 0xFF;
					}
					break;
					case 1:
					{
						cameraTp.scale_x = (cameraTp.scale_x * ((link_data_value_list[idx]) & 0xFF)) / 100;
						cameraTp.scale_y = (cameraTp.scale_y * ((link_data_value_list[idx] >> 16) & 0xFF)) / 100;
					}
					break;
					case 2:
					{
						cameraTp.rotate += link_data_value_list[idx];
					}
					break;
					case 4:
					{
						if (cameraTp.pixel_kind == 0)
						{
							cameraTp.pixel_kind = (byte) link_data_value_list[idx];
						}
					}
					break;
					case 5:
					{
						cameraTp.pixel_value = link_data_value_list[idx];
					}
					break;
					case 6:
					{
						cameraTp.pixel_color = link_data_value_list[idx];
					}
					break;
					case 10:
					{
						cameraTp.z += link_data_value_list[idx];
					}
					break;
					case 20:
					{
						cameraTp.screen_width = (link_data_value_list[idx]) & 0xFF;
						cameraTp.screen_height = (link_data_value_list[idx] >> 16) & 0xFF;
					}
					break;

					default:
						break;
					}
				}
			}
		}
	}


	/**
	 * Paints one wrap and its parts. The wrap's offset and flip, plus visibility, scale, rotation
	 * and pixel op on full kinds 22 and 23, are folded into the values passed down. Each part is
	 * then painted by the method for its kind, relative to the wrap's drawing origin.
	 */
	public static int Paint_OP_Wrap_Ani(AniKeyObj_Base wrapBase, myViewRes[] resList, short[] res_id_list,
										short[] res_use_list, int keyFrame, int x, int y, int z, int scale_x, int scale_y,
										int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color) {
		int posX;
		int posY;
		int partCount;
		AniKeyObj_Base[] partList;
		AniList_Pos soundList;

		// Returns 1 once the wrap is past its end frame, otherwise 0.
		switch (wrapBase.obj_kind) {
			case 0: {
				AniKeyObj_Wrap_Base wrap = (AniKeyObj_Wrap_Base) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				// Base wrap: only the stored offset and flip; the caller's scale and rotation pass
				// through unchanged.
				posX = wrap.pos_x;
				posY = wrap.pos_y;
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = null;
				break;
			}
			case 9: {
				AniKeyObj_Wrap_Simp wrap = (AniKeyObj_Wrap_Simp) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				// Simple wraps animate their offset through codes 0 and 1, while the flip stays
				// the stored one.
				posX = getValue_KeyValueAttr(wrap, keyFrame, 0);
				posY = getValue_KeyValueAttr(wrap, keyFrame, 1);
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				break;
			}
			case 10: {
				AniKeyObj_Wrap_Simp_Ex wrap = (AniKeyObj_Wrap_Simp_Ex) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				posX = getValue_KeyValueAttr(wrap, keyFrame, 0);
				posY = getValue_KeyValueAttr(wrap, keyFrame, 1);
				flip = FlipToFlipChange(flip, wrap.flip);
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				AniList_Pos list_script = wrap.list_script;
				AniList_Pos list_speech = wrap.list_speech;
				ScriptInstance scriptInst = wrap.scriptInst;
				break;
			}
			case 22: {
				AniKeyObj_Wrap wrap = (AniKeyObj_Wrap) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				// attribute 7: visibility
				if (getValue_KeyValueAttr(wrap, keyFrame, 7) == 0)
					return 0;
				// aniCalcBit 1 selects animated position, 4 scale, 2 rotation, 0x20 pixel op and 8
				// flip, the same flag meanings the containers use.
				if ((wrap.aniCalcBit & 1) == 0) {
					posX = wrap.pos_x;
					posY = wrap.pos_y;
				} else {
					posX = getValue_KeyValueAttr(wrapBase, keyFrame, 0);
					posY = getValue_KeyValueAttr(wrapBase, keyFrame, 1);
				}
				if ((wrap.aniCalcBit & 4) == 0) {
					scale_x = wrap.scale_x * scale_x / 100;
					scale_y = wrap.scale_y * scale_y / 100;
				} else {
					scale_x = getValue_KeyValueAttr(wrapBase, keyFrame, 3) * scale_x / 100;
					scale_y = scale_y * getValue_KeyValueAttr(wrapBase, keyFrame, 4) / 100;
				}
				if ((wrap.aniCalcBit & 2) == 0)
					rotate += wrap.rotate;
				else
					rotate += getValue_KeyValueAttr(wrapBase, keyFrame, 6);
				if ((wrap.aniCalcBit & 0x20) == 0) {
					if (pixel_kind == 0) {
						pixel_kind = wrap.pixelop_kind;
						pixel_val = wrap.pixelop_value;
					}
					pixel_color = wrap.pixelop_color;
				} else {
					if (pixel_kind == 0) {
						pixel_kind = getValue_KeyValueAttr(wrapBase, keyFrame, 8);
						pixel_val = getValue_KeyValueAttr(wrapBase, keyFrame, 9);
					}
					pixel_color = getValue_KeyValueAttr(wrapBase, keyFrame, 10);
				}
				// The wrap's flip composes with the caller's, so a horizontally flipped wrap
				// inside a horizontally flipped container comes out unflipped (1 with 1 gives 0).
				if ((wrap.aniCalcBit & 8) == 0)
					flip = FlipToFlipChange(flip, wrap.flip);
				else
					flip = FlipToFlipChange(flip, getValue_KeyValueAttr(wrapBase, keyFrame, 5));
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				break;
			}
			case 23: {
				AniKeyObj_Wrap_Ex wrap = (AniKeyObj_Wrap_Ex) wrapBase;
				if (keyFrame < wrap.key_start)
					return 0;
				if (keyFrame >= wrap.key_end && wrap.key_end > 0)
					return 1;
				if (getValue_KeyValueAttr(wrapBase, keyFrame, 7) == 0)
					return 0;
				if ((wrap.aniCalcBit & 1) == 0) {
					posX = wrap.pos_x;
					posY = wrap.pos_y;
				} else {
					posX = getValue_KeyValueAttr(wrapBase, keyFrame, 0);
					posY = getValue_KeyValueAttr(wrapBase, keyFrame, 1);
				}
				if ((wrap.aniCalcBit & 4) == 0) {
					scale_x = wrap.scale_x * scale_x / 100;
					scale_y = wrap.scale_y * scale_y / 100;
				} else {
					scale_x = getValue_KeyValueAttr(wrapBase, keyFrame, 3) * scale_x / 100;
					scale_y = getValue_KeyValueAttr(wrapBase, keyFrame, 4) * scale_y / 100;
				}
				if ((wrap.aniCalcBit & 2) == 0)
					rotate += (int) wrap.rotate;
				else
					rotate += getValue_KeyValueAttr(wrapBase, keyFrame, 6);
				if ((wrap.aniCalcBit & 0x20) == 0) {
					if (pixel_kind == 0) {
						pixel_kind = wrap.pixelop_kind;
						pixel_val = wrap.pixelop_value;
					}
					pixel_color = wrap.pixelop_color;
				} else {
					if (pixel_kind == 0) {
						pixel_kind = getValue_KeyValueAttr(wrapBase, keyFrame, 8);
						pixel_val = getValue_KeyValueAttr(wrapBase, keyFrame, 9);
					}
					pixel_color = getValue_KeyValueAttr(wrapBase, keyFrame, 10);
				}
				if ((wrap.aniCalcBit & 8) == 0)
					flip = FlipToFlipChange(flip, wrap.flip);
				else
					flip = FlipToFlipChange(flip, getValue_KeyValueAttr(wrapBase, keyFrame, 5));
				partCount = wrap.partListCount;
				partList = wrap.partList;
				soundList = wrap.list_sound;
				AniList_Pos list_script = wrap.list_script;
				AniList_Pos list_speech = wrap.list_speech;
				ScriptInstance scriptInst = wrap.scriptInst;
				break;
			}
			// Kinds other than wraps draw nothing: no parts and no offset.
			default:
				partCount = 0;
				posX = 0;
				soundList = null;
				partList = null;
				posY = 0;
				break;
		}

		// Same link packing as the container: offsets and scale percentages in the low byte and in
		// bits 16-23.
		if (wrapBase.aniLinkCount > 0 && AniLinkApply(wrapBase, keyFrame) == 1) {
			for (int i = 0; i < link_data_count; i++) {
				switch (link_data_attr_list[i]) {
					case 0:
						posX += link_data_value_list[i] & 0xff;
						posY += (link_data_value_list[i] >> 16) & 0xff;
						break;
					case 1:
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
					case 2:
						rotate += link_data_value_list[i];
						break;
					case 4:
						if (pixel_kind == 0)
							pixel_kind = link_data_value_list[i];
						break;
					case 5:
						pixel_val = link_data_value_list[i];
						break;
					case 6:
						pixel_color = link_data_value_list[i];
						break;
					case 9:
						flip = FlipToFlipChange(flip, link_data_value_list[i]);
						break;
				}
			}
		}

		// The wrap offset is scaled by the accumulated scale before it is added to the caller's
		// origin.
		if (posX != 0)
			posX = posX * scale_x / 100;
		if (posY != 0)
			posY = posY * scale_y / 100;
		int drawX;
		int drawY;
		if (flip == 0) {
			drawX = x + posX;
			drawY = posY + y;
		} else {
			FlipMoveApply(x, y, posX, posY, flip);
			drawX = cons.wrapInt_x;
			drawY = cons.wrapInt_y;
		}
		// Opaque alpha is forced once here, and the same colour goes to every part.
		long partColor = pixel_color | 0xffffffffff000000L;
		// Parts are drawn in list order, so later parts paint over earlier ones; their return
		// values aren't looked at.
		for (int i = 0; i < partCount; i++) {
			AniKeyObj_Base part = partList[i];
			switch (part.obj_kind) {
				case 1:
					Paint_OP_ViewRes_Base((AniKeyObj_ViewRes_Base) part, resList, res_id_list, res_use_list,
							keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 2:
					Paint_OP_ViewRes_Base_Clip((AniKeyObj_ViewRes_Base_Clip) part, resList, res_id_list,
							res_use_list, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind,
							pixel_val, partColor);
					break;
				case 3:
					Paint_OP_Rect_Base((AniKeyObj_Rect_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 4:
					Paint_OP_Poly_Base((AniKeyObj_Poly_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 5:
					Paint_OP_Line_Base((AniKeyObj_Line_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 6:
					Paint_OP_Text_Base((AniKeyObj_Text_Base) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				// Simple view-resource kinds 11-14 share Paint_OP_ViewRes_Simple, which reads the
				// details of each kind itself.
				case 11:
				case 12:
				case 13:
				case 14:
					Paint_OP_ViewRes_Simple((AniKeyObj_Simp) part, resList, res_id_list, res_use_list,
							keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 15:
					Paint_OP_Rect_Simple((AniKeyObj_Rect_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 16:
					Paint_OP_Poly_Simple((AniKeyObj_Poly_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 17:
					Paint_OP_Line_Simple((AniKeyObj_Line_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 18:
					Paint_OP_Text_Simple((AniKeyObj_Text_Simp) part, keyFrame, drawX, drawY, z, scale_x, scale_y,
							rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				// Full kinds that share painters: 24-27 images, 28/29 rectangles, 30/31 polygons,
				// 33/34 text.
				case 24:
				case 25:
				case 26:
				case 27:
					Paint_OP_ViewRes((AniKeyObj) part, resList, res_id_list, res_use_list, keyFrame,
							drawX, drawY, z, scale_x, scale_y, rotate, flip, pixel_kind, pixel_val, partColor);
					break;
				case 28:
				case 29:
					Paint_OP_Rect((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				case 30:
				case 31:
					Paint_OP_Poly((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				case 32:
					Paint_OP_Line((AniKeyObj_Line) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate,
							flip, pixel_kind, pixel_val, partColor);
					break;
				case 33:
				case 34:
					Paint_OP_Text((AniKeyObj) part, keyFrame, drawX, drawY, z, scale_x, scale_y, rotate, flip,
							pixel_kind, pixel_val, partColor);
					break;
				// Wraps, containers and cameras (kinds 0, 7-10, 19-23, 35-37) aren't painted as
				// parts.
				default:
					break;
			}
		}
		if (soundList != null)
			int_sound_tick((AniBase_Pos[]) soundList.list, soundList.listCount, keyFrame);
		// 0 while the wrap is active.
		return 0;
	}

	/**
	 * Paints a base rectangle part from its stored fields only. A non-zero caller pixel kind
	 * overrides the rectangle's kind and value, but the colour stays the rectangle's. The
	 * rectangle is offset, scaled by percent, flipped, projected through the camera when one is
	 * visible, and drawn either axis-aligned or as a rotated quad.
	 */
	public static void Paint_OP_Rect_Base( AniKeyObj_Rect_Base opObj, int keyFrame, int x, int y, int z,
											  int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_val,
											  long pixel_color) {
		if (keyFrame < opObj.key_start)
			return;
		if (keyFrame >= opObj.key_end && opObj.key_end > 0)
			return;

		short anchor_x = opObj.anchor_x;
		short anchor_y = opObj.anchor_y;
		short scaleX = opObj.scale_x;
		short scaleY = opObj.scale_y;
		int posX = opObj.pos_x;
		int posY = opObj.pos_y;

		// The object's colour is used on both branches; only kind and value depend on the caller.
		if (pixel_kind == 0) {
			staticPixelOp.kind = opObj.pixelop_kind;
			staticPixelOp.value = opObj.pixelop_value;
			staticPixelOp.color = opObj.pixelop_color;
		} else {
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = opObj.pixelop_color;
		}
		// Link entries can shift the offset, scale, rotate, move z (code 10), change the pixel op
		// and compose a flip.
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1) {
			for (int i=0;i<link_data_count;i++)
			{
				switch (link_data_attr_list[i]) {
					case 0:
						posX += link_data_value_list[i] & 0xff;
						posY += (link_data_value_list[i] >> 16) & 0xff;
						break;
					case 1:
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
					case 2:
						rotate += link_data_value_list[i];
						break;
					case 10:
						z += link_data_value_list[i];
						break;
					case 4:
						if (pixel_kind == 0)
							staticPixelOp.kind = link_data_value_list[i];
						break;
					case 5:
						staticPixelOp.value = link_data_value_list[i];
						break;
					case 6:
						staticPixelOp.color = link_data_value_list[i];
						break;
					case 9:
						flip = FlipToFlipChange(flip, link_data_value_list[i]);
						break;

				}
			}
		}


		if (posX != 0)
			posX = posX * scale_x / 100;
		if (posY != 0)
			posY = posY * scale_y / 100;
		if (flip == 0) {
			posX = x + posX;
			posY = y + posY;
		} else {
			FlipMoveApply(x, y, posX, posY, flip);
			posX = cons.wrapInt_x;
			posY = cons.wrapInt_y;
		}
		// With a visible camera, the object's pos_z is added to the depth, and CameraFrustum
		// leaves the projected point in last_frustum_x/y.
		if (Applet.curCameraView.visible>0) {
			z += opObj.pos_z;
			Applet.curCameraView.CameraFrustum(posX, posY, scale_x, scale_y, z);
			posX = Applet.curCameraView.last_frustum_x;
			posY = Applet.curCameraView.last_frustum_y;
		}

		// ORing with 0xffffffffff000000L sets the alpha byte so the rectangle draws opaque.
		staticPixelOp.color |= 0xffffffffff000000L;
		staticPixelOp_2.color |= 0xffffffffff000000L;
		// Rotation matters only modulo 360, so 360 or -720 use the unrotated draw calls.
		if (rotate % 360 == 0) {


			// Stored size times the scale percentage: a width of 40 at 150% draws 60 wide.
			int fillRect_w = scaleX * scale_x / 100;
			int fillRect_h = scaleY * scale_y / 100;
			// rect_kind 0 fills, 1 outlines, 3 and 5 draw an ellipse; other values draw nothing on
			// this path.
			switch (opObj.rect_kind) {
				case 0:
					Graph.FillRect_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y,
							0,
							staticPixelOp);

					break;
				case 1:
					Graph.DrawRect_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y,
							0, 0,
							staticPixelOp);

					break;
				case 3:
					Graph.DrawEllipse_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y);

					break;
				case 5:
					Graph.DrawEllipse_Ex(posX, posY,
							fillRect_w,
							fillRect_h,
							anchor_x,
							anchor_y);

					break;

			}
		} else {
			// Rotated path: RotateVertexRect fills screenVert with the four corners, scaled and
			// turned about the anchor; only fill (0) and outline (1) are drawn.
			ClbMath.RotateVertexRect(screenVert, (int) scaleX, (int) scaleY,
					scale_x, scale_y,
					(int) anchor_x, (int) anchor_y, rotate);


			if (opObj.rect_kind == 0)
				Graph.FillRect_Rotate_Ex(posX, posY, screenVert, staticPixelOp);
			else if (opObj.rect_kind == 1)
				Graph.DrawRect_Rotate_Ex(posX, posY, screenVert, staticPixelOp);
		}


	}

    /**
     * Simple rectangle: like Paint_OP_Rect_Base, but position, size and pixel op come from key
     * lists through getValue_KeyValueAttr. Corner rounding and depth start at 0 and can only be
     * set by links (codes 22 and 21).
     */
    public static void Paint_OP_Rect_Simple(AniKeyObj_Rect_Simp opObj, int keyFrame,
            int x, int y, int z, int scale_x, int scale_y,
            int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color) {

        if (keyFrame < opObj.key_start)
            return;
        if (keyFrame >= opObj.key_end && opObj.key_end > 0)
            return;

        short anchor_x = opObj.anchor_x;
        short anchor_y = opObj.anchor_y;
        // On a rectangle, codes 3 and 4 are its size in pixels, which is later scaled by the
        // caller's percentage.
        int keyScale_x = getValue_KeyValueAttr(opObj, keyFrame, 3);
        int keyScale_y = getValue_KeyValueAttr(opObj, keyFrame, 4);
        int keyPos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
        int keyPos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
        // The colour comes from code 10 in both branches; only kind and value give way to a
        // non-zero caller kind.
        if (pixel_kind == 0) {
            staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
            staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
            staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
        } else {
            staticPixelOp.kind = pixel_kind;
            staticPixelOp.value = pixel_val;
            staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
        }

        // depth and cornerRound reach DrawRect_Ex and FillRect_Ex; without links they stay 0.
        int depth = 0;
        int cornerRound = 0;
        if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1) {
            // apply the values collected from the linked animation
            for (int i = 0; i < link_data_count; i++) {
                switch (link_data_attr_list[i]) {
                    // position: x in the low byte, y in bits 16..23
                    case 0:
                        keyPos_x += (link_data_value_list[i] & 0xff);
                        keyPos_y += ((link_data_value_list[i] >> 16) & 0xff);
                        break;
                    // scale in percent: x in the low byte, y in bits 16..23
                    case 1:
                        scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
                        scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
                        break;
                    case 2:
                        rotate += link_data_value_list[i];
                        break;
                    case 4:
                        if (pixel_kind == 0)
                            staticPixelOp.kind = link_data_value_list[i];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[i];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[i];
                        break;
                    case 9:
                        flip = FlipToFlipChange(flip, link_data_value_list[i]);
                        break;
                    case 10:
                        z += link_data_value_list[i];
                        break;
                    case 21:
                        depth = link_data_value_list[i];
                        break;
                    case 22:
                        cornerRound = link_data_value_list[i];
                        break;
                }
            }
        }

        if (keyPos_x != 0)
            keyPos_x = keyPos_x * scale_x / 100;
        if (keyPos_y != 0)
            keyPos_y = keyPos_y * scale_y / 100;

        int real_x = x, real_y = y;
        if (flip == 0) {
            real_x += keyPos_x;
            real_y += keyPos_y;
        } else {
            FlipMoveApply(x, y, keyPos_x, keyPos_y, flip);
            real_x = cons.wrapInt_x;
            real_y = cons.wrapInt_y;
        }

        // The camera depth is the caller's z plus the stored pos_z, which is not animated on this
        // kind.
        if (Applet.curCameraView.visible > 0) {
            int point_z = z + opObj.pos_z;
            Applet.curCameraView.CameraFrustum(real_x, real_y, scale_x, scale_y, point_z);
            real_x = Applet.curCameraView.last_frustum_x;
            real_y = Applet.curCameraView.last_frustum_y;
        }

        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;

        // scrWidth and scrHeight are the keyed size scaled by percent: 30 at 200% gives 60.
        if (rotate % 360 == 0) {
            int scrWidth = (keyScale_x * scale_x / 100);
            int scrHeight = (keyScale_y * scale_y / 100);
            switch (opObj.rect_kind) {
                case 0:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    break;
                case 1:
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                    break;
                case 3:
                case 5:
                    Graph.DrawEllipse_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y);
                    break;
            }
        } else {
            // The rotated corners are built from the keyed size; ellipse kinds aren't drawn on
            // this path.
            ClbMath.RotateVertexRect(screenVert, keyScale_x, keyScale_y, scale_x, scale_y, anchor_x, anchor_y, rotate);
            if(opObj.rect_kind == 0)
                Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(opObj.rect_kind == 1)
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
        }
    }

    /**
     * Full rectangle (kinds 28, 29): aniCalcBit decides, attribute by attribute, whether stored
     * fields or key lists are used. Kind 29 adds shear and perspective, which route drawing
     * through a deformed quad. Draw styles by res_kind: 0 fill, 1 outline, 2 fill plus outline,
     * 4/5 ellipse, 6 horizontal gradient, 7 the gradient drawn by DrawGradient_Virt_Ex.
     */
    public static void Paint_OP_Rect(AniKeyObj opBase, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_value, long pixel_color) {
        
        if(keyFrame < opBase.key_start)
            return;
        if(keyFrame >= opBase.key_end && opBase.key_end > 0)
            return;

        // Hidden at this frame (code 7 is 0): nothing is drawn.
        int key_visible = getValue_KeyValueAttr(opBase, keyFrame, 7);
        if(key_visible == 0)
            return;

        int calc_pos_x = 0, calc_pos_y = 0, calc_rotate = 0, calc_scale_x = 0, calc_scale_y = 0;
        int anchor_x = 0, anchor_y = 0, depth = 0, cornerRound = 0;

        // each aniCalcBit flag selects the animated key value over the stored one
        if((opBase.aniCalcBit & 1) == 0)
            { calc_pos_x = opBase.pos_x;
              calc_pos_y = opBase.pos_y; }
        else
            { calc_pos_x = getValue_KeyValueAttr(opBase, keyFrame, 0);
              calc_pos_y = getValue_KeyValueAttr(opBase, keyFrame, 1); }
        
        if((opBase.aniCalcBit & 2) == 0)
            calc_rotate = (int)opBase.rotate;
        else
            calc_rotate = getValue_KeyValueAttr(opBase, keyFrame, 6);
        calc_rotate += rotate;
        
        if((opBase.aniCalcBit & 4) == 0)
            { calc_scale_x = opBase.scale_x;
              calc_scale_y = opBase.scale_y; }
        else
            { calc_scale_x = getValue_KeyValueAttr(opBase, keyFrame, 3);
              calc_scale_y = getValue_KeyValueAttr(opBase, keyFrame, 4); }

        // Flag 0x40 selects animated anchors.
        if((opBase.aniCalcBit & 0x40) == 0)
            { anchor_x = opBase.anchor_x;
              anchor_y = opBase.anchor_y; }
        else
            { anchor_x = getValue_KeyValueAttr(opBase, keyFrame, 11);
              anchor_y = getValue_KeyValueAttr(opBase, keyFrame, 12); }

        // The pixel op is stored or animated under 0x20. A non-zero caller kind overrides its kind
        // and value, while the colour stays the rectangle's.
        if((opBase.aniCalcBit & 0x20) == 0)
        {   if(pixel_kind == 0)
                { staticPixelOp.kind = opBase.pixelop_kind;
                  staticPixelOp.value = opBase.pixelop_value; }
            else
                { staticPixelOp.kind = pixel_kind;
                  staticPixelOp.value = pixel_value; }
            staticPixelOp.color = opBase.pixelop_color;
        }
        else
        {   if(pixel_kind == 0)
                { staticPixelOp.kind = getValue_KeyValueAttr(opBase, keyFrame, 8);
                  staticPixelOp.value = getValue_KeyValueAttr(opBase, keyFrame, 9); }
            else
                { staticPixelOp.kind = pixel_kind;
                  staticPixelOp.value = pixel_value; }
            staticPixelOp.color = getValue_KeyValueAttr(opBase, keyFrame, 10);
        }

        int res_kind = 0, shear_x = 0, shear_y = 0;
        int perspect_h = 0, perspect_v = 0;
        // Flag 0x1000 animates depth and 0x2000 corner rounding. Shear (0x100) and perspective
        // (0x200) exist only on kind 29 and stay 0 for kind 28.
        if(opBase.obj_kind == 28)
        {   AniKeyObj_Rect rect = (AniKeyObj_Rect)opBase;
            res_kind = rect.res_kind;
            if((opBase.aniCalcBit & 0x1000) == 0)
                depth = rect.depth;
            else
                depth = getValue_KeyValueAttr(opBase, keyFrame, 25);
            if((opBase.aniCalcBit & 0x2000) == 0)
                cornerRound = rect.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(opBase, keyFrame, 26);
        }
        else if(opBase.obj_kind == 29)
        {   AniKeyObj_Rect_Ex rect = (AniKeyObj_Rect_Ex)opBase;
            res_kind = rect.res_kind;
            if((opBase.aniCalcBit & 0x1000) == 0)
                depth = rect.depth;
            else
                depth = getValue_KeyValueAttr(opBase, keyFrame, 25);
            if((opBase.aniCalcBit & 0x2000) == 0)
                cornerRound = rect.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(opBase, keyFrame, 26);
            if((opBase.aniCalcBit & 0x100) == 0)
                { shear_x = rect.shear_x;
                  shear_y = rect.shear_y; }
            else
                { shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
                  shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14); }
            if((opBase.aniCalcBit & 0x200) == 0)
                { perspect_h = rect.perspect_h;
                  perspect_v = rect.perspect_v; }
            else
                { perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
                  perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16); }
        }
        // kinds that draw with a second pixel operation
        if(res_kind == 2
                || (res_kind >= 5
                    && res_kind <= 7))
        {   if (pixel_kind == 0)
                { staticPixelOp_2.kind = getValue_KeyValueAttr(opBase, keyFrame, 27);
                  staticPixelOp_2.value = getValue_KeyValueAttr(opBase, keyFrame, 28); }
            else
                { staticPixelOp_2.kind = pixel_kind;
                  staticPixelOp_2.value = pixel_value; }
            // The second pixel op's colour comes from code 29 whatever the caller's kind is.
            staticPixelOp_2.color = getValue_KeyValueAttr(opBase, keyFrame, 29);
        }

        // Links can also set depth (21), corner rounding (22) and the second pixel op (23-25).
        if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
            // apply the values collected from the linked animation
            for (int i = 0; i < link_data_count; i++) {
                switch (link_data_attr_list[i]) {
                    // position: x in the low byte, y in bits 16..23
                    case 0:
                        calc_pos_x += (link_data_value_list[i] & 0xff);
                        calc_pos_y += ((link_data_value_list[i] >> 16) & 0xff);
                        break;
                    // scale in percent: x in the low byte, y in bits 16..23
                    case 1:
                        scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
                        scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
                        break;
                    case 2:
                        calc_rotate += link_data_value_list[i];
                        break;
                    case 4:
                        if (pixel_kind == 0)
                            staticPixelOp.kind = link_data_value_list[i];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[i];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[i];
                        break;
                    case 9:
                        flip = FlipToFlipChange(flip, link_data_value_list[i]);
                        break;
                    case 10:
                        z += link_data_value_list[i];
                        break;
                    case 21:
                        depth = link_data_value_list[i];
                        break;
                    case 22:
                        cornerRound = link_data_value_list[i];
                        break;
                    case 23:
                        staticPixelOp_2.kind = link_data_value_list[i];
                        break;
                    case 24:
                        staticPixelOp_2.value = link_data_value_list[i];
                        break;
                    case 25:
                        staticPixelOp_2.color = link_data_value_list[i];
                        break;
                }
            }
        }

        // The position scales with the caller's scale only; the rectangle's own size scale applies
        // to its dimensions, not to its offset.
        if (calc_pos_x != 0)
            calc_pos_x = calc_pos_x * scale_x / 100;
        if (calc_pos_y != 0)
            calc_pos_y = calc_pos_y * scale_y / 100;

        int real_x = x, real_y = y;
        if (flip == 0) {
            real_x += calc_pos_x;
            real_y += calc_pos_y;
        } else {
            FlipMoveApply(x, y, calc_pos_x, calc_pos_y, flip);
            real_x = cons.wrapInt_x;
            real_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            // Here the depth comes from key attribute 2, not from a stored pos_z.
            int point_z = z + getValue_KeyValueAttr(opBase, keyFrame, 2);
            Applet.curCameraView.CameraFrustum(real_x, real_y, scale_x, scale_y, point_z);
            real_x = Applet.curCameraView.last_frustum_x;
            real_y = Applet.curCameraView.last_frustum_y;
        }
        
        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;
        
        // Any non-zero shear or perspective sends the rectangle through the deform path, which
        // also handles the rotation.
        if(shear_x != 0 || shear_y != 0 || perspect_h != 0 || perspect_v != 0)
        {
            // shear or perspective: draw through the deformed vertices
            staticDeform.init();
            staticDeform.shear_x = shear_x;
            staticDeform.shear_y = shear_y;
            staticDeform.perspect_h = perspect_h;
            staticDeform.perspect_v = perspect_v;
            staticDeform.rotate = calc_rotate;
            staticDeform.scale_x = scale_x;
            staticDeform.scale_y = scale_y;
            staticDeform.anchor_x = (short)anchor_x;
            staticDeform.anchor_y = (short)anchor_y;
            staticDeform.deform = 1;

            // VertexDeform_Rspc writes the four deformed corners for the rectangle's size into
            // screenVec3; each corner is then multiplied by ClbMath.gCamera's matrix into
            // calcVec3.
            ClbMath.VertexDeform_Rspc(screenVec3, calc_scale_x, calc_scale_y, staticDeform);

            for(int pp = 0; pp < 4; pp++)
                ClbMath.MultVector3_Matrix44(calcVec3[pp], screenVec3[pp], ClbMath.gCamera.matrix.mat);

            // The flip is applied to the deformed corners themselves, not only to the offset.
            if(flip != 0)
                ClbMath.FlipVertex_vector3(calcVec3, 4, flip);

            // Deformed rectangles support fill, outline and both; other res_kind values draw
            // nothing here.
            if(res_kind == 0)
                Graph.FillRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
            else if(res_kind == 1)
                Graph.DrawRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
            else if(res_kind == 2)
            {   Graph.FillRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp);
                Graph.DrawRect_Deform_Ex(real_x, real_y, calcVec3, staticPixelOp_2);
            }
        }
        else if (calc_rotate % 360 == 0) {
            // Axis-aligned path: the rectangle's size times the caller's scale.
            int scrWidth = calc_scale_x * scale_x / 100;
            int scrHeight = calc_scale_y * scale_y / 100;
            switch (res_kind) {
                case 0:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    break;
                case 1:
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                    break;
                case 2:
                    Graph.FillRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, staticPixelOp);
                    Graph.DrawRect_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y, cornerRound, depth, staticPixelOp_2);
                    break;
                case 4:
                case 5:
                    Graph.DrawEllipse_Ex(real_x, real_y, scrWidth, scrHeight,
                            anchor_x, anchor_y);
                    break;
                case 6:
                    Graph.DrawGradient_Horz_Ex(real_x, real_y, scrWidth, scrHeight, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                    break;
                case 7:
                    Graph.DrawGradient_Virt_Ex(real_x, real_y, scrWidth, scrHeight, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                    break;
            }
        } else {
            // Rotated path: corners come from RotateVertexRect and are mirrored by FlipVertex when
            // flipped; only fill, outline and both are drawn.
            ClbMath.RotateVertexRect(screenVert, calc_scale_x, calc_scale_y, scale_x, scale_y, anchor_x, anchor_y, calc_rotate);
            if(flip != 0)
                ClbMath.FlipVertex(screenVert, 4, flip);

            if(res_kind == 0)
                Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(res_kind == 1)
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
            else if(res_kind == 2)
            {   Graph.FillRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp);
                Graph.DrawRect_Rotate_Ex(real_x, real_y, screenVert, staticPixelOp_2);
            }
        }
    }

	    /**
	     * Base polygon from stored vertices: vertex i is read from vertex[2i] and vertex[2i+1],
	     * adjusted by links, mirrored, then scaled or rotated, offset to the screen origin, and
	     * filled or outlined. Up to four vertices fit in screenVert.
	     */
	    public static void Paint_OP_Poly_Base( AniKeyObj_Poly_Base op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int flip,
	            int kind, int pixelVal, long pixelColor)
	{

	    int posX;
	    int posY;

	    // Two-element holder for the screen origin, filled either from the plain sum or from
	    // FlipMoveApply's static result.
	    int[] wrapInt = new int[2];

	    if( totalFrame < op_base.key_start )
	        return;

	    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
	        return;

	    posX = op_base.pos_x;
	    posY = op_base.pos_y;

	    // A non-zero caller kind overrides kind and value; the colour is the polygon's own.
	    if ( kind == 0 ) {
	    	KeyAniManager.staticPixelOp.kind = op_base.pixelop_kind;
	    	KeyAniManager.staticPixelOp.value = op_base.pixelop_value;
	    	KeyAniManager.staticPixelOp.color = op_base.pixelop_color;
	    } else {
	    	KeyAniManager.staticPixelOp.kind = kind;
	    	KeyAniManager.staticPixelOp.value = pixelVal;
	        KeyAniManager.staticPixelOp.color = op_base.pixelop_color;
	    }

	    // Vertices are copied into the shared screenVert before the links run, so link codes 28-31
	    // adjust this frame's copy rather than the stored shape.
	    for( int i = 0; i < op_base.vertex_num; i++ )
	    {
	    	screenVert[i].x = op_base.vertex[(i<<1)];
	        screenVert[i].y = op_base.vertex[(i<<1)+1];
	    }

	    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
	    {
	        for( int i = 0; i < link_data_count; i++ )
	        {
	            switch( link_data_attr_list[i] )
	            {
	            case 0: // offset
	                posX += ( link_data_value_list[i] ) & 0xff ;
	                posY += ( link_data_value_list[i]>>16 ) & 0xff;
	                break;
	            case 1: // scale
	                inScale_x = ( inScale_x * ( link_data_value_list[i] & 0xff ) ) / 100;
	                inScale_y = ( inScale_y * ( link_data_value_list[i] >> 16 & 0xff ) ) / 100;

	                break;
	            case 2: // rotate
	                inRotate += link_data_value_list[i];
	                break;
	            case 4: // pixel op kind
	                if ( kind == 0 )
	                	KeyAniManager.staticPixelOp.kind = link_data_value_list[i];
	                break;
	            case 5: // pixel op value
	            	KeyAniManager.staticPixelOp.value = link_data_value_list[i];
	                break;
	            case 6: // pixel op color
	            	KeyAniManager.staticPixelOp.color = link_data_value_list[i];
	                break;
	            case 9: // flip
	            	flip = FlipToFlipChange( flip, link_data_value_list[i] );
	                break;
	            case 10: // z position
	                z += link_data_value_list[i];
	                break;
	            case 28: // vertex offsets 1..4
	            case 29:
	            case 30:
	            case 31:
	            	// Codes 28-31 shift vertices 0-3 by packed offsets (x in the low byte, y in
	            	// bits 16-23).
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[i] & 0xFF );
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[i] >> 16 ) & 0xFF );
	                break;
	            default:
	                break;
	            }
	        }
	    }

	    // The offset is scaled by the caller's percentage; zero offsets skip the arithmetic.
	    if( posX != 0 )
	    {
	        posX *= (inScale_x);
	        posX /= (100);
	    }

	    if( posY != 0 )
	    {
	        posY *= (inScale_y);
	        posY /= (100);
	    }


	    if( flip == 0 )
	    {
	        wrapInt[0] = x + posX;
	        wrapInt[1] = y + posY;
		}
	        else
	    {
	        FlipMoveApply( x, y, posX, posY, flip );
	        wrapInt[0] = cons.wrapInt_x;
	        wrapInt[1] = cons.wrapInt_y;

		    // The vertices are mirrored along with the offset, so the shape itself flips.
		    ClbMath.FlipVertex( KeyAniManager.screenVert, op_base.vertex_num, flip );
	    }


	    // With a visible camera, the depth includes the polygon's pos_z and the origin is replaced
	    // by the projected point.
	    if( Applet.curCameraView.visible > 0 )
	    {
	        z += op_base.pos_z;

	        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (inScale_x), (inScale_y), z );

	        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
	        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
	    }

	    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
	    staticPixelOp_2.color |= 0xFFFFFFFFFF000000L;

	    int angle = inRotate % 360;
	    if( angle == 0 )
	    {
	        // Unrotated: each vertex is scaled by percent and then moved to the origin; (10, 20)
	        // at 150% with origin (100, 50) becomes (115, 80).
	        for( int i = 0; i < op_base.vertex_num; i++ )
	        {
	        	int dig1= (inScale_x) ;
	        	int dig2= (inScale_y) ;
	        	KeyAniManager.screenVert[ i ].x *= dig1;
	        	int dig3= 100 ;
	        	KeyAniManager.screenVert[ i ].x /= dig3;

	        	KeyAniManager.screenVert[ i ].y *= dig2;
	        	KeyAniManager.screenVert[ i ].y /= dig3;

	        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	        }
	    }
	    else
	    {
	        // Rotated: RotateVertex scales and turns the vertices in place, and the origin is
	        // added afterwards.
	        ClbMath.RotateVertex( KeyAniManager.screenVert, op_base.vertex_num,
	                      (inScale_x), (inScale_y), inRotate );

	            for( int i = 0; i < op_base.vertex_num; i++ )
	            {
	            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	            }

	    }

	    // poly_kind 0 fills and 1 outlines; other values draw nothing.
	    if( op_base.poly_kind == 0)
	    {
			Graph.FillPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
	    }
	    else if( op_base.poly_kind == 1)
	    {
		    Graph.DrawPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
	    }


	}

	    /**
	     * Simple polygon: position, pixel op and every vertex come from key lists through
	     * getValue_KeyValueAttr; the remaining steps match Paint_OP_Poly_Base.
	     */
	    public static void Paint_OP_Poly_Simple( AniKeyObj_Poly_Simp op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int flip,
	            int kind, int pixelVal, long pixelColor)
	{
		int[] wrapInt = new int[2];

		    int posX;
		    int posY;


		    if( totalFrame < op_base.key_start )
		        return;

		    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
		        return;



		    // Codes 0 and 1 read list_pos when the object has one, otherwise the stored position.
		    posX = getValue_KeyValueAttr(op_base,  totalFrame, 0 );
		    posY = getValue_KeyValueAttr(op_base,  totalFrame, 1 );

		    // The colour (code 10) is read from the keys in both branches.
		    if( kind == 0 )
		    {
		    	KeyAniManager.staticPixelOp.kind = getValue_KeyValueAttr(op_base,  totalFrame, 8 );
		    	KeyAniManager.staticPixelOp.value = getValue_KeyValueAttr(op_base,  totalFrame, 9 );
		    	KeyAniManager.staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
		    }
		    else
		    {
		    	KeyAniManager.staticPixelOp.kind = kind;
		    	KeyAniManager.staticPixelOp.value = pixelVal;
		    	KeyAniManager.staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
		    }

		    // vertex coordinates are stored as x/y attribute pairs starting at attribute 34
		    for( int i = 0; i < op_base.vertex_num; i++ )
		    {
		            screenVert[ i ].x = getValue_KeyValueAttr(op_base,  totalFrame, 34 + (i<<1) );
		            screenVert[ i ].y = getValue_KeyValueAttr(op_base,  totalFrame, 35 + (i<<1) );
		    }

		    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
		    {
		        for( int i = 0; i < link_data_count; i++ )
		        {
		        	switch( link_data_attr_list[i] )
		            {
		            case 0: // offset
		                posX += link_data_value_list[i] & 0xFF;
		                posY += ( link_data_value_list[i] >> 16 ) & 0xFF;
		                break;
		            case 1: // scale
		            	{
		            		int dif1, dif2 ;
		            		dif1 = ( inScale_x * ( link_data_value_list[i] & 0xFF ) );
		            		dif2 = 100;
		            		inScale_x = dif1 / dif2;

		            		dif1 = ( inScale_y * ( link_data_value_list[i] >> 16 & 0xFF ) );
		            		dif2 = 100;
		            		inScale_y = dif1 / dif2;
		            	}
		                break;
		            case 2: // rotate
		                inRotate += link_data_value_list[i];
		                break;
		            case 4: // pixel op kind
		                if ( kind == 0 )
		                	KeyAniManager.staticPixelOp.kind = link_data_value_list[i];
		                break;
		            case 5: // pixel op value
		            	KeyAniManager.staticPixelOp.value = link_data_value_list[i];
		                break;
		            case 6: // pixel op color
		            	KeyAniManager.staticPixelOp.color = link_data_value_list[i];
		                break;
		            case 9: // flip
		            	flip = FlipToFlipChange( flip, link_data_value_list[i] );
		                break;
		            case 10: // z position
		                z += link_data_value_list[i];
		                break;
		            case 28: // vertex offsets 1..4
		            case 29:
		            case 30:
		            case 31:
		            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[i] & 0xFF );
		            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[i] >> 16 ) & 0xFF );
		                break;

		            default:
		                break;
		            }
		        }
		    }

		    if( posX != 0 )
		    {
		        {
		        	int dif1, dif2 ;
		        	dif1 = posX * (inScale_x);
		        	dif2 = (100);
		            posX = dif1 / dif2;
		        }
			}


		    if( posY != 0 )
		    {
		        {
		        	int dif1, dif2 ;
		        	dif1 = posY * (inScale_y);
		        	dif2 = (100);
		            posY = dif1 / dif2;
		        }
		    }

		    if( flip == 0 )
		    {
		        wrapInt[0] = x + posX;
		        wrapInt[1] = y + posY;
		    }
		    else
		    {
		        FlipMoveApply( x, y, posX, posY, flip );
		        wrapInt[0] = cons.wrapInt_x;
		        wrapInt[1] = cons.wrapInt_y;
			

				    ClbMath.FlipVertex( KeyAniManager.screenVert, op_base.vertex_num, flip );
		    }

		    // The camera depth is the caller's z plus the stored pos_z.
		    if( Applet.curCameraView.visible > 0 )
		    {
		        z += op_base.pos_z;

		        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (inScale_x), (inScale_y), z );

		        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
		        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
		    }

		     int angle = inRotate % 360;
		     if( angle == 0 )
		    {
		        for( int i = 0; i < op_base.vertex_num; i++ )
		        {
		        	KeyAniManager.screenVert[ i ].x *= (inScale_x);
		        	KeyAniManager.screenVert[ i ].x /= 100;

		        	KeyAniManager.screenVert[ i ].y *= (inScale_y);
		        	KeyAniManager.screenVert[ i ].y /= 100;

		        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
		        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
		        }
		    }
		        else
		    {
				    ClbMath.RotateVertex( KeyAniManager.screenVert, op_base.vertex_num,
				                  (inScale_x), (inScale_y), inRotate );

			            for( int i = 0; i < op_base.vertex_num; i++ )
			            {
			            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
			            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
						}

		    }

		    // Only the first pixel op is made opaque, because this kind draws with it alone.
		    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
			if( op_base.poly_kind == 0)
			{
				Graph.FillPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
			}
			else if( op_base.poly_kind == 1)
			{
				Graph.DrawPoly (KeyAniManager.screenVert, op_base.vertex_num, KeyAniManager.staticPixelOp);
			}

	}
		    
	    /**
	     * Full polygon (kinds 30, 31): flags pick stored or animated position (1), rotation (2),
	     * scale (4) and pixel op (0x20). The vertex count and draw style come from the concrete
	     * class, and kind 31 also composes an animated flip. res_kind 0 fills, 1 outlines, and 2
	     * fills and then outlines with the second pixel op.
	     */
	    public static void Paint_OP_Poly( AniKeyObj op_base , int totalFrame,
	            int x, int y, int z,
	            int inScale_x, int inScale_y,
	            int inRotate, int flip,
	            int kind, int pixelVal, long pixelColor)
	{
		int[] wrapInt = new int[2];

	    int posX = 0;
	    int posY = 0;

	    int rotate;
	    int scaleX = 0;
	    int scaleY = 0;
	    byte vertexNum;
	    byte resKind;

	    	if (totalFrame < op_base.key_start)
			return;

	    if( ( totalFrame >= op_base.key_end ) && ( op_base.key_end > 0 ) )
	        return;

	    // attribute 7: visibility
	    if( getValue_KeyValueAttr(op_base,  totalFrame, 7 ) == 0 )
	        return;

	    if( ( op_base.aniCalcBit & 1 ) == 0 )
	    {
	        posX = op_base.pos_x;
	        posY = op_base.pos_y;
	    }
	    else
	    {
	        posX = getValue_KeyValueAttr(op_base,  totalFrame, 0 );
	        posY = getValue_KeyValueAttr(op_base,  totalFrame, 1 );
	    }

	    if( ( op_base.aniCalcBit & 2 ) == 0 )
	        rotate = inRotate + op_base.rotate;
	    else
	        rotate = inRotate + getValue_KeyValueAttr(op_base,  totalFrame, 6 );

	    // The polygon's scale combines its own percentage with the caller's: 50 and 200 give 100.
	    if( ( op_base.aniCalcBit & 4 ) == 0 )
	    {
	        {
	        	int dif1, dif2;
	        	dif1 = op_base.scale_x * (inScale_x);
	        	dif2 = 100;
	            scaleX = dif1 / dif2;

	            dif1 = op_base.scale_y * (inScale_y);
	            dif2 = 100;
	            scaleY = dif1 / dif2;
	        }
	    }
	    else
	    {
	        {
	        	int dif1, dif2;
	            dif1 = getValue_KeyValueAttr(op_base,  totalFrame, 3 ) * (inScale_x);
	        	dif2 = 100;
	            scaleX = dif1 / dif2;

	            dif1 = getValue_KeyValueAttr(op_base,  totalFrame, 4 ) * (inScale_y);
	            dif2 = 100;
	            scaleY = dif1 / dif2;
	        }
	    }

	    if( ( op_base.aniCalcBit & 0x20 ) == 0 )
	    {
	        if( kind == 0 )
	        {
	            staticPixelOp.kind = op_base.pixelop_kind;
	            staticPixelOp.value = op_base.pixelop_value;
	        }
	        else
	        {
	            staticPixelOp.kind = kind;
	            staticPixelOp.value = pixelVal;
	        }

	        staticPixelOp.color = op_base.pixelop_color;
	    }
	    else
	    {
	        if( kind == 0 )
	        {
	            staticPixelOp.kind = getValue_KeyValueAttr(op_base,  totalFrame, 8 );
	            staticPixelOp.value = getValue_KeyValueAttr(op_base,  totalFrame, 9 );
	        }
	        else
	        {
	            staticPixelOp.kind = kind;
	            staticPixelOp.value = pixelVal;
	        }
	        staticPixelOp.color = getValue_KeyValueAttr(op_base,  totalFrame, 10 );
	    }

	    // outline pixel op for filled and outlined polygons
	    if( op_base.res_kind == 2 )
	    {
	        // For res_kind 2 the outline uses codes 27-29, unless the caller set a pixel kind.
	        if( kind == 0 )
	        {
	            staticPixelOp_2.kind = getValue_KeyValueAttr(op_base,  totalFrame, 27 );
	            staticPixelOp_2.value = getValue_KeyValueAttr(op_base,  totalFrame, 28 );
	        }
	        else
	        {
	            staticPixelOp_2.kind = kind;
	            staticPixelOp_2.value = pixelVal;
	        }
	        staticPixelOp_2.color = getValue_KeyValueAttr(op_base,  totalFrame, 29 );
	    }

	    // Vertex count and style come from the concrete class; any other kind gets 0 vertices, so
	    // nothing visible is drawn.
	    if( op_base.obj_kind == 30 )
	    {
	        AniKeyObj_Poly opPoly = (AniKeyObj_Poly) op_base ;
	        vertexNum = opPoly.vertex_num;
	        resKind = opPoly.res_kind;
	    }
	    else if( op_base.obj_kind == 31 )
	    {
	        AniKeyObj_Poly_Ex opPoly_2 = (AniKeyObj_Poly_Ex) op_base ;
	        vertexNum = opPoly_2.vertex_num;
	        resKind = opPoly_2.res_kind;
	        // Kind 31's flip (code 5) composes with the caller's before the vertices are mirrored.
	        flip = FlipToFlipChange( flip, getValue_KeyValueAttr(op_base,  totalFrame, 5 ) );
	    }
	    else
	    {
	        resKind = 0;
	        vertexNum = 0;
	    }

	    // Vertex i comes from codes 34 + 2i (x) and 35 + 2i (y), read from keys or the stored
	    // array.
	    for( int i = 0; i < vertexNum; i++ )
	    {

	            screenVert[ i ].x = getValue_KeyValueAttr(op_base,  totalFrame, 34 + (i<<1) );
	            screenVert[ i ].y = getValue_KeyValueAttr(op_base,  totalFrame, 35 + (i<<1) );
	    }


	    if( ( op_base.aniLinkCount > 0 ) && ( AniLinkApply( op_base, totalFrame ) == 1 ) )
	    {
	        for( int i = 0; i < link_data_count; i++ )
	        {
	        	switch( link_data_attr_list[i] )
	            {
	            case 0: // offset
	                posX += link_data_value_list[i] & 0xFF;
	                posY += ( link_data_value_list[i] >> 16 ) & 0xFF;
	                break;
	            case 1: // scale
	            	{
	            		int dif1, dif2 ;
	            		dif1 = ( scaleX * ( link_data_value_list[i] & 0xFF ) );
	            		dif2 = 100;
	            		scaleX = dif1 / dif2;

	            		dif1 = ( scaleY * ( link_data_value_list[i] >> 16 & 0xFF ) );
	            		dif2 = 100;
	            		scaleY = dif1 / dif2;
	            	}
	                break;
	            case 2: // rotate
	                rotate += link_data_value_list[i];
	                break;
	            case 4: // pixel op kind
	                if( kind == 0 )
	                    staticPixelOp.kind = link_data_value_list[i];
	                break;
	            case 5: // pixel op value
	                staticPixelOp.value = link_data_value_list[i];
	                break;
	            case 6: // pixel op color
	                staticPixelOp.color = link_data_value_list[i];
	                break;
	            case 9: // flip
	            	flip = FlipToFlipChange( flip, link_data_value_list[i] );
	                break;
	            case 10: // z position
	                z += link_data_value_list[i];
	                break;
	            case 23: // outline pixel op kind
	                staticPixelOp_2.kind = link_data_value_list[i];
	                break;
	            case 24: // outline pixel op value
	                staticPixelOp_2.value = link_data_value_list[i];
	                break;
	            case 25: // outline pixel op color
	                staticPixelOp_2.color = link_data_value_list[i];
	                break;
	            case 28: // vertex offsets 1..4
	            case 29:
	            case 30:
	            case 31:
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].x += ( link_data_value_list[i] & 0xFF );
	            	KeyAniManager.screenVert[ link_data_attr_list[i] - 28 ].y += ( ( link_data_value_list[i] >> 16 ) & 0xFF );
	                break;
	            default:
	                break;
	            }
	        }
	    }

	    {
	        {
	        	// The offset is scaled even when zero; 0 times any scale stays 0, so the result
	        	// matches the guarded versions elsewhere.
	        	int dif1, dif2 ;
	        	dif1 = posX * scaleX;
	        	dif2 = 100;
	            posX = dif1 / dif2;
	        }
			}

	    {
	        {
	        	int dif1, dif2 ;
	        	dif1 = posY  * scaleY;
	        	dif2 = 100;
	            posY = dif1 / dif2;
	        }
	    }

	    if( flip == 0 )
	    {
	        wrapInt[0] = x + posX;
	        wrapInt[1] = y + posY;

	    }
	    else
	    {
	        FlipMoveApply( x, y, posX, posY, flip );
	        wrapInt[0] = cons.wrapInt_x;
	        wrapInt[1] = cons.wrapInt_y;

		    ClbMath.FlipVertex( KeyAniManager.screenVert, vertexNum, flip );
	    }


	    // The camera depth uses the animated z (code 2).
	    if( Applet.curCameraView.visible > 0 )
	    {
	        z += getValue_KeyValueAttr(op_base,  totalFrame, 2 );
	        Applet.curCameraView.CameraFrustum( wrapInt[0], wrapInt[1], (scaleX), (scaleY), z );
	        wrapInt[0] = (Applet.curCameraView.last_frustum_x);
	        wrapInt[1] = (Applet.curCameraView.last_frustum_y);
	    }

	    int angle = rotate % 360;
	    if( angle == 0 )
	    {
	        for( int i = 0; i < vertexNum; i++ )
	        {
	        	KeyAniManager.screenVert[ i ].x *= (scaleX);
	        	KeyAniManager.screenVert[ i ].x /= 100;

	        	KeyAniManager.screenVert[ i ].y *= (scaleY);
	        	KeyAniManager.screenVert[ i ].y /= 100;

	        	KeyAniManager.screenVert[ i ].x += wrapInt[0];
	        	KeyAniManager.screenVert[ i ].y += wrapInt[1];
	        }
	    }
	        else
	    {
		         ClbMath.RotateVertex( KeyAniManager.screenVert, vertexNum,
			                  (scaleX), (scaleY), rotate );

		            for( int i = 0; i < vertexNum; i++ )
		            {
		            	KeyAniManager.screenVert[ i ].x += wrapInt[0];
		            	KeyAniManager.screenVert[ i ].y += wrapInt[1];
					}
	    }

	    staticPixelOp.color |= 0xFFFFFFFFFF000000L;
	    staticPixelOp_2.color |= 0xFFFFFFFFFF000000L;

	    // Draw by res_kind; values other than 0-2 draw nothing.
	    switch( resKind )
	    {
	    case 0: // filled
			Graph.FillPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);

	        break;

	    case 1: // outline only
            Graph.DrawPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);
	        break;

	    case 2: // filled with outline
			Graph.FillPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp);
            Graph.DrawPoly (KeyAniManager.screenVert, vertexNum, KeyAniManager.staticPixelOp_2);
	        break;
	    }

	}

	/**
	 * Base line: start and end points from the stored sx, sy, ex and ey, placed relative to the
	 * offset origin, scaled or rotated, and drawn with the pixel op that is set on Graph only for
	 * the DrawLine call.
	 */
	public static void Paint_OP_Line_Base(AniKeyObj_Line_Base opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_val, long pixel_color)
	{
		int off_x, off_y;

		if (keyFrame < opObj.key_start){
			return;
		}
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) {
			return;
		}

		int pos_x = opObj.pos_x, pos_y = opObj.pos_y;
		if (pixel_kind == 0)
		{
			staticPixelOp.kind = opObj.pixelop_kind;
			staticPixelOp.value = opObj.pixelop_value;
			staticPixelOp.color = opObj.pixelop_color;
		}
		else
		{
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = opObj.pixelop_color;
		}

		// Slot 0 holds the start point and slot 1 the end point, both relative to the line's
		// origin until the final draw adds it.
		screenVert[ 0 ].x = opObj.sx;
		screenVert[ 0 ].y = opObj.sy;

		screenVert[ 1 ].x = opObj.ex;
		screenVert[ 1 ].y = opObj.ey;

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:

						if (pixel_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5: 

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6: 

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1: 

						// >>> takes the high half here; under the 0xff mask it yields the same
						// bits 16-23 as >>.
						scale_x = scale_x * (link_data_value_list[idx] & 0xff) / 100;
						scale_y = scale_y * (link_data_value_list[idx] >>>16 & 0xff) / 100;
						break;
					case 2: 

						rotate = rotate + link_data_value_list[idx];
						break;
					case 26:
					case 27:


						// Codes 26 and 27 shift the start and end point respectively by packed x
						// and y offsets.
						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[idx] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[idx] >>> 16 & 0xFF;

						break;
					case 0: 
						pos_x += (link_data_value_list[idx] & 0xff);
						pos_y += ((link_data_value_list[idx] >>> 16) & 0xff);
						break;

					case 10: 
						z += link_data_value_list[idx];
						break;
				}
			}
		}


		// The origin offset scales with the caller's percentage before placement.
		if (pos_x != 0) { pos_x = pos_x * scale_x / 100; }
		if (pos_y != 0){ pos_y = pos_y * scale_y / 100; }
		if (flip == 0)
		{
			off_x = x + pos_x;
			off_y = y + pos_y;
		}
		else
		{
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			// Both end points are mirrored along with the origin.
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		if (Applet.curCameraView.visible > 0)
		{
			int cam_z  = opObj.pos_z + z;
			Applet.curCameraView.CameraFrustum(off_x, off_y, scale_x, scale_y, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		// Unrotated lines scale their end points only when a scale differs from 100; for example,
		// (10, 0) at 50% becomes (5, 0).
		if (rotate % 360 == 0)
		{
			if (scale_x != 100){
				screenVert[0].x = screenVert[0].x * scale_x / 100;
				screenVert[1].x = screenVert[1].x * scale_x / 100;
			}
			if (scale_y != 100){
				screenVert[0].y = screenVert[0].y * scale_y / 100;
				screenVert[1].y = screenVert[1].y * scale_y / 100;
			}
		}
		else
		{
			// Rotated: RotateVertex scales and turns both end points in place.
			ClbMath.RotateVertex(screenVert, 2, scale_x, scale_y, rotate);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xffffffffff000000L;
		// SetGeometryPixel installs the pixel op for DrawLine and UnsetImagePixel removes it
		// again. The origin is added to the end points only at the draw.
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y + off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();

}

	/**
	 * Simple line: the same steps as Paint_OP_Line_Base, with position, pixel op and end points
	 * read through getValue_KeyValueAttr (codes 0, 1, 8-10 and 30-33).
	 */
	public static void Paint_OP_Line_Simple(AniKeyObj_Line_Simp opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixelop_kind, int pixelop_value, long pixelop_color)
	{

		int off_x, off_y;
		if (keyFrame < opObj.key_start) { return; }
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) { return; }

		int pos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
		int pos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
		if (pixelop_kind == 0)
		{
			staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
			staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
			staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
		}
		else
		{
			staticPixelOp.kind  = pixelop_kind;
			staticPixelOp.value = pixelop_value;
			staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
		}
		// Codes 30/31 and 32/33 read the start-point and end-point lists, which hold both
		// coordinates in each key.
		screenVert[0].x = getValue_KeyValueAttr(opObj, keyFrame, 30);
		screenVert[0].y = getValue_KeyValueAttr(opObj, keyFrame, 31);
		screenVert[1].x = getValue_KeyValueAttr(opObj, keyFrame, 32);
		screenVert[1].y = getValue_KeyValueAttr(opObj, keyFrame, 33);

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:
						if (pixelop_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5:

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6:

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1:

						scale_x = scale_x * (link_data_value_list[idx] & 0xff) / 100;
						scale_y = scale_y * (link_data_value_list[idx] >>>16 & 0xff) / 100;
						break;
					case 2:

						rotate = rotate+ link_data_value_list[idx];
						break;
					case 26:
					case 27:
						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[idx] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[idx] >>> 16 & 0xFF;
						break;
					case 0:

						pos_x += (link_data_value_list[idx] & 0x000000FF);
						pos_y += (link_data_value_list[idx] >>> 16 & 0x000000FF);
						break;
					case 10:

						z += link_data_value_list[idx];
						break;
				}
			}
		}


		if (pos_x != 0) { pos_x = pos_x * scale_x / 100; }

		if (pos_y != 0) { pos_y = pos_y * scale_y / 100; }

		if (flip == 0)
		{
			off_x = x + pos_x;
			off_y = y + pos_y;
		}
		else
		{
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		if (Applet.curCameraView.visible > 0)
		{
			int cam_z = opObj.pos_z + z;
			Applet.curCameraView.CameraFrustum(off_x, off_y, scale_x, scale_y, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		if (rotate % 360 == 0)
		{
			if (scale_x != 100){
				screenVert[0].x = screenVert[0].x * scale_x / 100;
				screenVert[1].x = screenVert[1].x * scale_x / 100;
			}

			if (scale_y != 100){
				screenVert[0].y = screenVert[0].y * scale_y / 100;
				screenVert[1].y = screenVert[1].y * scale_y / 100;
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert, 2, scale_x, scale_y, rotate);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xff000000<<32;
		// The mask applied just above is the int 0xff000000 shifted left by 32. Java uses only the
		// low five bits of an int shift count, so the shift is by 0, and the int, widened to long,
		// sign-extends to 0xffffffffff000000, the same mask the other painters use.
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y + off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();
	}

	/**
	 * Full line (kind 32): visibility gate; flags for position (1), pixel op (0x20), rotation (2)
	 * and scale (4); end points read through the keys; then the same link, flip, camera,
	 * scale/rotate and DrawLine steps as the other line painters.
	 */
	public static void Paint_OP_Line(AniKeyObj_Line opObj, int keyFrame, int x, int y, int z, int scale_x, int scale_y, int rotate, int flip, int pixel_kind, int pixel_value, long pixel_color)
	{
		int pos_x, pos_y;
		int off_x, off_y;
		if (keyFrame < opObj.key_start) { return; }
		if (keyFrame >= opObj.key_end && opObj.key_end > 0) { return; }
		if (getValue_KeyValueAttr(opObj, keyFrame, 7) == 0) { return; }
		if ((opObj.aniCalcBit & 1) == 0)
		{
			pos_x = opObj.pos_x;	pos_y = opObj.pos_y;
		}
		else
		{
			pos_x = getValue_KeyValueAttr(opObj, keyFrame, 0);
			pos_y = getValue_KeyValueAttr(opObj, keyFrame, 1);
		}
		if ((opObj.aniCalcBit & 0x20) == 0)
		{
			if (pixel_kind == 0)
			{
				staticPixelOp.kind = opObj.pixelop_kind;
				staticPixelOp.value = opObj.pixelop_value;
				staticPixelOp.color = opObj.pixelop_color;
			}
			else
			{
				staticPixelOp.kind = pixel_kind;
				staticPixelOp.value = pixel_value;
				staticPixelOp.color = opObj.pixelop_color;
			}
		}
		else
		{
			if (pixel_kind == 0)
			{
				staticPixelOp.kind = getValue_KeyValueAttr(opObj, keyFrame, 8);
				staticPixelOp.value = getValue_KeyValueAttr(opObj, keyFrame, 9);
				staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
			}
			else
			{
				staticPixelOp.kind = pixel_kind;
				staticPixelOp.value = pixel_value;
				staticPixelOp.color = getValue_KeyValueAttr(opObj, keyFrame, 10);
			}
		}
		// The rotation is the caller's plus the line's stored or animated rotation.
		int rot = rotate + ((opObj.aniCalcBit & 2) == 0 ? (int) opObj.rotate : getValue_KeyValueAttr(opObj, keyFrame, 6));
		int sx, sy;
		// The line's own scale percentage multiplies the caller's, and the combined sx and sy are
		// what the links, the offset and the end-point scaling below use.
		if ((opObj.aniCalcBit & 4) == 0)
		{
			sx = opObj.scale_x * scale_x / 100;
			sy = opObj.scale_y * scale_y / 100;
		}
		else
		{
			sx = getValue_KeyValueAttr(opObj, keyFrame, 3) * scale_x / 100;
			sy = getValue_KeyValueAttr(opObj, keyFrame, 4) * scale_y / 100;
		}
		screenVert[0].x = getValue_KeyValueAttr(opObj, keyFrame, 30);
		screenVert[0].y = getValue_KeyValueAttr(opObj, keyFrame, 31);
		screenVert[1].x = getValue_KeyValueAttr(opObj, keyFrame, 32);
		screenVert[1].y = getValue_KeyValueAttr(opObj, keyFrame, 33);

		// apply the values produced by the animation links to their target attributes
		if (opObj.aniLinkCount > 0 && AniLinkApply(opObj, keyFrame) == 1)
		{
			for (int idx = 0; idx < link_data_count; idx++)
			{
				switch (link_data_attr_list[idx])
				{
					case 4:

						if (pixel_kind == 0)
						{
							staticPixelOp.kind = link_data_value_list[idx];
						}
						break;
					case 5:

						staticPixelOp.value = link_data_value_list[idx];
						break;
					case 6:

						staticPixelOp.color = link_data_value_list[idx];
						break;
					case 1:

						sx = sx * (link_data_value_list[idx] & 0xff) / 100;
						sy = sy * (link_data_value_list[idx] >>> 16 & 0xff) / 100;
						break;
					case 2:

						rot = rot + link_data_value_list[idx];
						break;
					case 26:
					case 27:
						screenVert[(link_data_attr_list[idx] - 26)].x += link_data_value_list[idx] & 0xFF;
						screenVert[(link_data_attr_list[idx] - 26)].y += link_data_value_list[idx] >>> 16 & 0xFF;
						break;
					case 0:

						pos_x += (link_data_value_list[idx] & 0x000000FF);
						pos_y += (link_data_value_list[idx] >>> 16 & 0x000000FF);
						break;
					case 10:

						z += link_data_value_list[idx];
						break;
				}
			}
		}


		if (pos_x != 0) { pos_x = pos_x * sx / 100; }

		if (pos_y != 0) { pos_y = pos_y * sy / 100; }

		if (flip == 0)
		{
			off_x = x + pos_x; 
			off_y = y + pos_y; 
		}
		else
		{
			KeyAniManager.FlipMoveApply(x, y, pos_x, pos_y, flip);
			off_x = cons.wrapInt_x;
			off_y = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert, 2, flip);
		}

		if (Applet.curCameraView.visible > 0)
		{
			// The camera depth uses the animated z (code 2).
			int cam_z = z + getValue_KeyValueAttr(opObj, keyFrame, 2); 
			Applet.curCameraView.CameraFrustum(off_x, off_y, sx, sy, cam_z);
			off_x = Applet.curCameraView.last_frustum_x;
			off_y = Applet.curCameraView.last_frustum_y;
		}
		if (rot % 360 == 0)
		{
			if (sx != 100){
				screenVert[0].x = screenVert[0].x * sx / 100;
				screenVert[1].x = screenVert[1].x * sx / 100;
			}
			if (sy != 100){
				screenVert[0].y = screenVert[0].y * sy / 100;
				screenVert[1].y = screenVert[1].y * sy / 100;
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert, 2, sx, sy, rot);
		}

		// force full alpha on the line colour
		staticPixelOp.color |= 0xff000000<<32;
		
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(screenVert[0].x + off_x, screenVert[0].y +off_y, screenVert[1].x + off_x, screenVert[1].y + off_y);
		Graph.UnsetImagePixel();

	}
	
	/**
	 * Paints a base view-resource part whose resource is an image (res_kind 0), an animation
	 * container (1) or a standing character (2). The resource slot is created on first use from
	 * res_id_list; if creation fails nothing is drawn. Returns 1 once past key_end, otherwise 0.
	 */
	public static int Paint_OP_ViewRes_Base(AniKeyObj_ViewRes_Base opObj,myViewRes[] resList,short[] res_id_list,short[] res_use_list,int keyFrame,int x,int y,int z,int scale_x,int scale_y,int rotate,int flip,int pixel_kind,int pixel_val,long pixel_color){
		if(keyFrame < opObj.key_start){//開始検査
			return 0;//開始アニメフレームになっていないので何もしない
		}
		if(keyFrame >= opObj.key_end && opObj.key_end > 0){//終了検査。
			//自分自身のアニメが終了
			return 1;
		}
		
		int pos_x = opObj.pos_x;
		int pos_y = opObj.pos_y;
		
		byte img_index = opObj.img_index;
		// Lazy creation: the slot is filled from ResourceManager.imgResHashTable the first time it
		// is needed and reused afterwards; FreeViewResAll empties the slots again.
		if(resList[img_index] == null){
			resList[img_index] = ClbLoader.CreateMyViewResource(res_id_list[img_index],ResourceManager.imgResHashTable,-1,0);
			if(resList[img_index] == null){
				return 0;
			}
		}
		
		if(resList[img_index].res_kind == 0){
			
			// Images use the caller's pixel op as is, not one stored on the part; links can then
			// replace kind, value or colour.
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = pixel_color;
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						staticPixelOp.kind = link_data_value_list[i];
					break;
					case 5:
						staticPixelOp.value = link_data_value_list[i];
					break;
					case 6:
						staticPixelOp.color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			myImage img = (myImage)resList[img_index];
			
			staticPixelOp.color |= 0xffffffffff000000L;//alpha完全不透明
			
			// Four draw variants chosen by rotation and scale; rotation counts only modulo 360.
			if(rotate % 360 == 0){
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageScale(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImage(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							flip,staticPixelOp);
				}
			}
			else{
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageRotateZoom(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImageRotate(img,x,y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
			}
		}
		else if(resList[img_index].res_kind == 1){
			
			// Container resource: the nested container is updated, set to the part's action as its
			// wrap, and painted at its own tick plus keyFrame.
			AniContainer img = (AniContainer)resList[img_index];
			
			AniContainer.Update(img);
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			img.curWrapIndex = opObj.action_index;
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 32://コンテナのアクション番号
						// A link with code 32 replaces the container's wrap index for this frame.
						img.curWrapIndex = (byte)link_data_value_list[i];
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			// Recursion into the container painter: the parent's position, scale, rotation, flip
			// and pixel op become the inner container's starting values.
			Paint_OP_Container_Ani(img,img.tick + keyFrame,x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		else if(resList[img_index].res_kind == 2){
			
			StandingChara img = (StandingChara)resList[img_index];
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			// The character's motion is set from action_index only on the part's first frame, and
			// only when the index isn't negative; on later frames the current motion keeps
			// running.
			if(keyFrame == opObj.key_start){//キーフレームの始まった時点でのアニメ切り替え
				if(opObj.action_index >= 0){
					img.curMotion = opObj.action_index;
				}
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			// The character is drawn at its own tick, not at keyFrame.
			img.Paint_StandCharacter(img.tick, x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		// 0 for every frame that is inside the key range, whichever resource kind was drawn.
		return 0;
	}
	
	/**
	 * Clipped base view-resource part: the same as Paint_OP_ViewRes_Base, except that images are
	 * drawn through the part-draw calls with the stored clip rectangle, which links can shift
	 * (code 19) and enlarge (code 20).
	 */
	public static int Paint_OP_ViewRes_Base_Clip(AniKeyObj_ViewRes_Base_Clip opObj,myViewRes[] resList,short[] res_id_list,short[] res_use_list,int keyFrame,int x,int y,int z,int scale_x,int scale_y,int rotate,int flip,int pixel_kind,int pixel_val,long pixel_color){
		if(keyFrame < opObj.key_start){//開始検査
			return 0;//開始アニメフレームになっていないので何もしない
		}
		if(keyFrame >= opObj.key_end && opObj.key_end > 0){//終了検査。
			//自分自身のアニメが終了
			return 1;
		}
		
		int pos_x = opObj.pos_x;
		int pos_y = opObj.pos_y;
		
		byte img_index = opObj.img_index;
		if(resList[img_index] == null){
			resList[img_index] = ClbLoader.CreateMyViewResource(res_id_list[img_index],ResourceManager.imgResHashTable,-1,0);
			
			if(resList[img_index] == null){
				//リソースが作れなければ何も描かない
				return 0;
			}
		}
		
		// Only the image path uses the clip rectangle; container and character resources take the
		// same path as the unclipped part.
		if(resList[img_index].res_kind == 0){
			short clip_x = opObj.clip_x;
			short clip_y = opObj.clip_y;
			
			int clip_width = opObj.clip_width;
			int clip_height = opObj.clip_height;
			
			staticPixelOp.kind = pixel_kind;
			staticPixelOp.value = pixel_val;
			staticPixelOp.color = pixel_color;
			
			// The clip origin is copied into locals, so link offsets change only this frame's draw
			// and not the object.
			int clip_shift_x = clip_x;
			int clip_shift_y = clip_y;
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
						switch(link_data_attr_list[i]){
						case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
						break;
						case 9://flip
							flip = FlipToFlipChange(flip,link_data_value_list[i]);
						break;
						case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
						break;
						case 2://回転
						rotate += link_data_value_list[i];
						break;
						case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						break;
						case 4:
							staticPixelOp.kind = link_data_value_list[i];
						break;
						case 5:
							staticPixelOp.value = link_data_value_list[i];
						break;
						case 6:
							staticPixelOp.color = link_data_value_list[i];
						break;
						case 19://クリップ位置XY
							// Clip links add packed amounts of 0-255 each: 0x00040002 moves the
							// clip origin by (2, 4).
							clip_shift_x += link_data_value_list[i] & 0xff;
							clip_shift_y += (link_data_value_list[i] >> 16) & 0xff;
						break;
						case 20://クリップ幅高さ
							clip_width += link_data_value_list[i] & 0xff;
							clip_height += (link_data_value_list[i] >> 16) & 0xff;
						break;
						}
					}
				}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
					z += opObj.pos_z;//追加のシフト
					
					Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
					x = Applet.curCameraView.last_frustum_x;
					y = Applet.curCameraView.last_frustum_y;
			}
			
			staticPixelOp.color |= 0xffffffffff000000L;//alpha完全不透明
			
			if(rotate % 360 == 0){
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageScalePart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImagePart((myImage)resList[img_index],x,y,clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							flip,staticPixelOp);
				}
			}
			else{
				if(scale_x != 100 && scale_y != 100){
					Graph.DrawImageRotateZoomPart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							scale_x,scale_y,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
				else{
					Graph.DrawImageRotatePart((myImage)resList[img_index],x,y,
							clip_width,clip_height,clip_shift_x,clip_shift_y,
							opObj.partImg_index,opObj.pal_index,0,
							opObj.anchor_x,opObj.anchor_y,
							rotate,flip,0,staticPixelOp);
				}
			}
		}
		else if(resList[img_index].res_kind == 1){
			
			// A container resource ignores the clip rectangle and is painted at its own tick plus
			// keyFrame.
			AniContainer img = (AniContainer)resList[img_index];
			
			AniContainer.Update(img);
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			img.curWrapIndex = opObj.action_index;
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 32://コンテナのアクション番号
						img.curWrapIndex = (byte)link_data_value_list[i];
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			// The container's return value isn't passed on; this method reports only its own key
			// range.
			Paint_OP_Container_Ani(img,img.tick + keyFrame,x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		else if(resList[img_index].res_kind == 2){
			
			StandingChara img = (StandingChara)resList[img_index];
			
			//flipを加味する
			flip = FlipToFlipChange(flip,opObj.flip);
			
			if(opObj.aniLinkCount > 0 && AniLinkApply(opObj,keyFrame) == 1){
				//リンクにおける変更を適用
				for(int i = 0; i < link_data_count; i++){
					switch(link_data_attr_list[i]){
					case 0://XY移動
						pos_x += link_data_value_list[i] & 0xff;
						pos_y += (link_data_value_list[i] >> 16) & 0xff;
					break;
					case 9://flip
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
					break;
					case 10://z
						z += link_data_value_list[i];//zのdepthシフトは単純な加算でいい
					break;
					case 2://回転
						rotate += link_data_value_list[i];
					break;
					case 1://拡大率XY
						//この係数はパーセントであらわされる
						scale_x = scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					break;
					case 4:
						pixel_kind = link_data_value_list[i];
					break;
					case 5:
						pixel_val = link_data_value_list[i];
					break;
					case 6:
						pixel_color = link_data_value_list[i];
					break;
					}
				}
			}
			
			if(pos_x != 0){
				pos_x = (pos_x * scale_x) / 100;
			}
			if(pos_y != 0){
				pos_y = (pos_y * scale_y) / 100;
			}
			//flipを加味して座標を変える
			if(flip != 0){
				FlipMoveApply(x,y, pos_x,pos_y,flip);
				x = cons.wrapInt_x;
				y = cons.wrapInt_y;
			}
			else{
				x += pos_x;
				y += pos_y;
			}
			
			if(Applet.curCameraView.visible > 0){
				z += opObj.pos_z;//追加のシフト
				
				Applet.curCameraView.CameraFrustum(x, y, scale_x, scale_y, z);
				x = Applet.curCameraView.last_frustum_x;
				y = Applet.curCameraView.last_frustum_y;
			}
			
			if(keyFrame == opObj.key_start){//キーフレームの始まった時点でのアニメ切り替え
				if(opObj.action_index >= 0){
					img.curMotion = opObj.action_index;
				}
			}
			
			//alpha完全不透明
			pixel_color |= 0xffffffffff000000L;
			
			img.Paint_StandCharacter(img.tick, x,y,z,
					scale_x,scale_y,
					rotate,flip,
					pixel_kind,pixel_val,pixel_color);
		}
		
		// 0 for every frame inside the key range.
		return 0;
	}

    static {
        // Static initializers run in textual order, so these assignments replace the PixelOp and
        // the link arrays created in the field declarations with new ones of the same size.
        staticPixelOp = new PixelOp();
        link_data_attr_list = new byte[30];
        link_data_value_list = new int[30];
    }

    /**
     * Draws a simple keyframed object; the drawing path depends on the kind of
     * the view resource selected by attribute 17 (image, container animation or
     * standing character).
     */
    static public int Paint_OP_ViewRes_Simple(AniKeyObj_Simp opBase,
                                              myViewRes[] ref_list_myViewRes,
                                              short[] ref_list_res, short[] useList, int keyFrame,
                                              int base_x, int base_y, int base_z, int base_scale_x,
                                              int base_scale_y, int base_rotate, int base_flip,
                                              int pixel_kind, int pixel_val, long pixel_color) {
        // Runs only from key_start up to key_end exclusive; a key_end of 0 or less means no end.
        if (keyFrame >= opBase.key_start) {
            if ((keyFrame < opBase.key_end) || (opBase.key_end <= 0)) {
                int Trans_x = 0;
                int Trans_y = 0;
                int New_X = 0;
                int New_Y = 0;
                int mLocal_x = 0;
                int mLocal_y = 0;
                int mWidth = 0;
                int mHeight = 0;
                int img_index;
                int pal_index;
                int al_index;
                int img_flip;
                int value;
                // Offset and pixel op come from the keys; the colour (code 10) is read even when
                // the caller sets a kind.
                Trans_x = getValue_KeyValueAttr(opBase, keyFrame, 0);
                Trans_y = getValue_KeyValueAttr(opBase, keyFrame, 1);
                if (pixel_kind == 0) {
                    staticPixelOp.kind = getValue_KeyValueAttr(opBase, keyFrame, 8);
                    staticPixelOp.value = getValue_KeyValueAttr(opBase, keyFrame, 9);
                } else {
                    staticPixelOp.kind = pixel_kind;
                    staticPixelOp.value = pixel_val;
                }
                staticPixelOp.color = getValue_KeyValueAttr(opBase, keyFrame, 10);
                // Code 17 is the resource slot, and it must lie inside both resource arrays.
                value = getValue_KeyValueAttr(opBase, keyFrame, 17);
                if (ref_list_myViewRes[value] == null) {
                    ref_list_myViewRes[value] = ClbLoader.CreateMyViewResource(ref_list_res[value],
                            ResourceManager.imgResHashTable, -1, 0);
                    if (ref_list_myViewRes[value] == null) {
                        return 0;
                    }
                }
                int res_kind = ref_list_myViewRes[value].res_kind;
                if (res_kind == 0) {
                    // Kinds 11 and 12 take image, palette, alpha and flip from stored fields;
                    // kinds 13 and 14 read them from keys, and 12 and 14 add a clip rectangle.
                    if (opBase.obj_kind == 11) {
                        AniKeyObj_ViewRes_Simp ref = (AniKeyObj_ViewRes_Simp) opBase;
                        img_index = ref.partImg_index;
                        pal_index = ref.pal_index;
                        al_index = ref.alpha_index;
                        img_flip = FlipToFlipChange(base_flip, ref.flip);
                    } else {
                        if (opBase.obj_kind == 12) {
                            AniKeyObj_ViewRes_Simp_Clip ref2 = (AniKeyObj_ViewRes_Simp_Clip) opBase;
                            img_index = ref2.partImg_index;
                            pal_index = ref2.pal_index;
                            al_index = ref2.alpha_index;
                            img_flip = FlipToFlipChange(base_flip, ref2.flip);
                            mLocal_x = ref2.clip_x;
                            mLocal_y = ref2.clip_y;
                            mWidth = ref2.clip_width;
                            mHeight = ref2.clip_height;
                        } else {
                            img_index = getValue_KeyValueAttr(opBase, keyFrame, 18);
                            pal_index = getValue_KeyValueAttr(opBase, keyFrame, 19);
                            al_index = getValue_KeyValueAttr(opBase, keyFrame, 20);
                            img_flip = FlipToFlipChange(base_flip, getValue_KeyValueAttr(opBase, keyFrame, 5));
                            if (opBase.obj_kind == 14) {
                                mLocal_x = getValue_KeyValueAttr(opBase, keyFrame, 21);
                                mLocal_y = getValue_KeyValueAttr(opBase, keyFrame, 22);
                                mWidth = getValue_KeyValueAttr(opBase, keyFrame, 23);
                                mHeight = getValue_KeyValueAttr(opBase, keyFrame, 24);
                            }
                        }
                    }
                    // Image links: offset, scale, rotation, pixel op, flip and z; the default
                    // branch adds image, palette and alpha replacements (16-18) and clip shifts
                    // (19, 20).
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                case 0: {
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    staticPixelOp.kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    staticPixelOp.value = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    staticPixelOp.color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                                // The second switch takes the codes the first one doesn't handle;
                                // any code outside 16-20 changes nothing.
                                default: {
                                    switch (link_data_attr_list[i]) {
                                        case 16: {
                                            img_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 17: {
                                            pal_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 18: {
                                            al_index = link_data_value_list[i];
                                            break;
                                        }
                                        case 19: {
                                            mLocal_x += (link_data_value_list[i] & 0xff);
                                            mLocal_y += (link_data_value_list[i] >> 16 & 0xff);
                                            break;
                                        }
                                        case 20: {
                                            mWidth += (link_data_value_list[i] & 0xff);
                                            mHeight += (link_data_value_list[i] >> 16 & 0xff);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The offset is scaled by the caller's percentage before it is placed.
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    // The camera depth is the animated z plus the accumulated base_z.
                    if (Applet.curCameraView.visible > 0) {
                        int New_Z = getValue_KeyValueAttr(opBase, keyFrame, 2) + base_z;
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, New_Z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    staticPixelOp.color |= 0xffffffffff000000L;
                    // Clipped kinds 12 and 14 use the part-draw calls with the clip rectangle;
                    // kinds 11 and 13 draw the whole image part.
                    if (opBase.obj_kind != 11 && opBase.obj_kind != 13) {
                        if ((base_rotate % 360) != 0) {
                            if (base_scale_x != 100 && base_scale_y != 100) {
                                Graph.DrawImageRotateZoomPart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index,
                                        al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                        base_rotate, img_flip, 0, staticPixelOp);
                            } else {
                                Graph.DrawImageRotatePart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index, al_index,
                                        opBase.anchor_x, opBase.anchor_y, base_rotate, img_flip, 0, staticPixelOp);
                            }
                        } else {
                            if (base_scale_x != 100 && base_scale_y != 100) {
                                Graph.DrawImageScalePart((myImage) ref_list_myViewRes[value],
                                        New_X, New_Y, mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index,
                                        al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                        img_flip, 0, staticPixelOp);
                            } else {
                                Graph.DrawImagePart((myImage) ref_list_myViewRes[value], New_X, New_Y,
                                        mWidth, mHeight, mLocal_x, mLocal_y, img_index, pal_index, al_index,
                                        opBase.anchor_x, opBase.anchor_y, img_flip, staticPixelOp);
                            }
                        }
                    } else if ((base_rotate % 360) != 0) {
                        if (base_scale_x != 100 && base_scale_y != 100) {
                            Graph.DrawImageRotateZoom((myImage) ref_list_myViewRes[value], New_X, New_Y,
                                    img_index, pal_index, al_index, base_scale_x, base_scale_y, opBase.anchor_x,
                                    opBase.anchor_y, base_rotate, img_flip, 0, staticPixelOp);
                        } else {
                            Graph.DrawImageRotate((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                    pal_index, al_index, opBase.anchor_x, opBase.anchor_y, base_rotate, img_flip, 0,
                                    staticPixelOp);
                        }
                    } else if (base_scale_x != 100 && base_scale_y != 100) {
                        Graph.DrawImageScale((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                pal_index, al_index, base_scale_x, base_scale_y, opBase.anchor_x, opBase.anchor_y,
                                img_flip, 0, staticPixelOp);
                    } else {
                        Graph.DrawImage((myImage) ref_list_myViewRes[value], New_X, New_Y, img_index,
                                pal_index, al_index, opBase.anchor_x, opBase.anchor_y, img_flip, staticPixelOp);
                    }
                } else if (res_kind == 1) {
                    // Container resource: the flip comes from code 5 and the wrap from code 42;
                    // the container is then painted at keyFrame plus its own tick.
                    AniContainer container = (AniContainer) ref_list_myViewRes[value];
                    AniContainer.Update(container);
                    value = getValue_KeyValueAttr(opBase, keyFrame, 5);
                    img_flip = FlipToFlipChange(base_flip, value);
                    // The wrap index is narrowed to byte, and link code 32 can replace it below.
                    container.curWrapIndex = (byte) getValue_KeyValueAttr(opBase, keyFrame, 42);
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                case 0: {
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    pixel_kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    pixel_val = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    pixel_color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                                case 32: {
                                    container.curWrapIndex = (byte) link_data_value_list[i];
                                    break;
                                }
                            }
                        }
                    }
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0) {
                        base_z += getValue_KeyValueAttr(opBase, keyFrame, 2);
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, base_z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    pixel_color |= 0xffffffffff000000L;
                    Paint_OP_Container_Ani(container, keyFrame + container.tick, New_X, New_Y, base_z, base_scale_x,
                            base_scale_y, base_rotate, img_flip, pixel_kind, pixel_val, pixel_color);
                } else if (res_kind == 2) {
                    int y_axis_angleRotate;
                    // Standing character: the flip comes from code 5, and the caller's pixel op
                    // passes through, adjusted by links.
                    StandingChara mStandingChara = (StandingChara) ref_list_myViewRes[value];
                    value = getValue_KeyValueAttr(opBase, keyFrame, 5);
                    img_flip = FlipToFlipChange(base_flip, value);
                    if (opBase.aniLinkCount > 0 && AniLinkApply(opBase, keyFrame) == 1) {
                        for (int i = 0; i < link_data_count; ++i) {
                            switch (link_data_attr_list[i]) {
                                case 0: {
                                    Trans_x += link_data_value_list[i] & 0xff;
                                    Trans_y += link_data_value_list[i] >> 16 & 0xff;
                                    break;
                                }
                                case 1: {
                                    base_scale_x = base_scale_x * (link_data_value_list[i] & 0xff) / 100;
                                    base_scale_y = base_scale_y * (link_data_value_list[i] >> 16 & 0xff) / 100;
                                    break;
                                }
                                case 2: {
                                    base_rotate += link_data_value_list[i];
                                    break;
                                }
                                case 4: {
                                    pixel_kind = link_data_value_list[i];
                                    break;
                                }
                                case 5: {
                                    pixel_val = link_data_value_list[i];
                                    break;
                                }
                                case 6: {
                                    pixel_color = link_data_value_list[i];
                                    break;
                                }
                                case 9: {
                                    img_flip = FlipToFlipChange(img_flip, link_data_value_list[i]);
                                    break;
                                }
                                case 10: {
                                    base_z += link_data_value_list[i];
                                    break;
                                }
                            }
                        }
                    }
                    if (Trans_x != 0) {
                        Trans_x = base_scale_x * Trans_x / 100;
                    }
                    if (Trans_y != 0) {
                        Trans_y = base_scale_y * Trans_y / 100;
                    }
                    if (img_flip == 0) {
                        New_X = base_x + Trans_x;
                        New_Y = base_y + Trans_y;
                    } else {
                        FlipMoveApply(base_x, base_y, Trans_x, Trans_y, img_flip);
                        New_X = cons.wrapInt_x;
                        New_Y = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0) {
                        base_z += getValue_KeyValueAttr(opBase, keyFrame, 2);
                        Applet.curCameraView.CameraFrustum(New_X, New_Y, base_scale_x, base_scale_y, base_z);
                        New_X = Applet.curCameraView.last_frustum_x;
                        New_Y = Applet.curCameraView.last_frustum_y;
                    }
                    // On the first frame the character's motion, face and cloth are taken from the
                    // action, palette and alpha indices; kinds other than 11 and 13 supply -1.
                    if (keyFrame == opBase.key_start) {
                        byte standAni;
                        byte clothIdx;
                        byte colorIdx;
                        if (opBase.obj_kind == 11) {
                            AniKeyObj_ViewRes_Simp keyObj = (AniKeyObj_ViewRes_Simp)opBase;
                            standAni  = keyObj.action_index;
                            clothIdx = keyObj.pal_index;
                            colorIdx = keyObj.alpha_index;
                        } else if (opBase.obj_kind == 13) {
                            AniKeyObj_ViewRes_Simp_Ex keyObj = (AniKeyObj_ViewRes_Simp_Ex)opBase;
                            standAni = keyObj.action_index;
                            clothIdx = keyObj.pal_index;
                            colorIdx = keyObj.alpha_index;
                        } else {
                            standAni = -1;
                            clothIdx = -1;
                            colorIdx = -1;
                        }
                        // (byte)0xFF and (byte)0xFFFFFFFF both equal -1, so each test just checks
                        // for -1 and replaces it with 0. The >= 0 tests below then pass, so kinds
                        // 12 and 14 set motion, face and cloth to 0.
                        if(standAni == (byte)0xFF || standAni == (byte)0xFFFFFFFF)standAni = 0;
                        if(clothIdx  == (byte)0xFF || clothIdx  == (byte)0xFFFFFFFF)clothIdx  = 0;
                        if(colorIdx  == (byte)0xFF || colorIdx  == (byte)0xFFFFFFFF)colorIdx  = 0;
                        if(standAni >= 0){
                            mStandingChara.curMotion = standAni;
                        }
                        if(clothIdx >= 0){
                            mStandingChara.curFace = clothIdx;
                        }
                        if(colorIdx >= 0){
                            mStandingChara.curCloth = colorIdx;
                        }
                    } else {
                        // Later frames: only kind 13 changes motion and face, and only on ticks
                        // that have a key exactly there, because getValue_precision returns -100
                        // between keys.
                        if (opBase.obj_kind == 13) {
                            AniKeyObj_ViewRes_Simp_Ex ViewRes = (AniKeyObj_ViewRes_Simp_Ex)opBase;
                            if(ViewRes.list_actionIndex != null){
                                y_axis_angleRotate = getValue_precision(ViewRes.list_actionIndex, keyFrame, 42);
                                if(y_axis_angleRotate >= 0){
                                    mStandingChara.curMotion = (byte)y_axis_angleRotate;
                                }
                            }
                            if(ViewRes.list_paletteIndex != null){
                                y_axis_angleRotate = getValue_precision(ViewRes.list_paletteIndex, keyFrame, 19);
                                if(y_axis_angleRotate >= 0){
                                    mStandingChara.curFace = (byte)y_axis_angleRotate;
                                }
                            }
                        }
                    }
                    pixel_color |= 0xffffffffff000000L;
                    mStandingChara.Paint_StandCharacter(mStandingChara.tick, New_X, New_Y, base_z,
                            base_scale_x,  base_scale_y, base_rotate,  img_flip,
                            pixel_kind, pixel_val, pixel_color);
                }
            } else {
                // Past key_end: the part reports that it has finished.
                return  1;
            }
        } else {
            return 0;
        }
        return 0;
    }
	    /**
	     * Paints a full view-resource part (kinds 24-27). Visibility (code 7) gates drawing, and
	     * the flags pick stored or animated position (1), scale (4), rotation (2) and pixel op
	     * (0x20). The resource slot from code 17 is created on demand and decides whether an
	     * image, a container or a standing character is drawn. Kinds 26 and 27 add shear and
	     * perspective; kinds 25 and 27 add a clip rectangle.
	     */
	    public static int Paint_OP_ViewRes(AniKeyObj opBase,myViewRes [] resList, short res_id_list[],short res_use_list []  ,int keyFrame,int x , int y, int z, int scale_x , int scale_y, int rotate ,int flip, int pixel_kind, int pixel_val,long pixel_color)
	    {
	    	if(keyFrame<opBase.key_start)return  0;
	    	if ( keyFrame>= opBase.key_end && opBase.key_end>0)return 1;
	    	if(getValue_KeyValueAttr(opBase, keyFrame, 7)==0)return 0;
	    	
	    	int image_index_attr=18;
	    	int pal_attr=19;
	    	int alpha_attr=20;
	    	
	    	int res_id=0 ;
	    	
			int paint_x =0;
			int paint_y =0; 
			int paint_scale_x=100;
			int paint_scale_y=100;
			int paint_rotate=0;
			int paint_flip=0;
			
			int clip_x=0,clip_y=0,clip_width=0,clip_height=0;
			int image_index,pal_index,alpha_index;
			
			int anchor_x =0,anchor_y=0;
			int shear_x=0,shear_y=0;
			int perspect_h=0,perspect_v=0;
	    	
			if( (opBase.aniCalcBit &1) ==0)paint_x=opBase.pos_x;
			else paint_x=getValue_KeyValueAttr( opBase,keyFrame,0);
			if( (opBase.aniCalcBit &1) ==0)paint_y=opBase.pos_y;
			else paint_y=getValue_KeyValueAttr( opBase,keyFrame,1);
			// Scales compose as percentages: a stored 120 with a caller 50 gives 60.
			if( (opBase.aniCalcBit &4) ==0)paint_scale_x=opBase.scale_x*scale_x/100;
			else paint_scale_x=getValue_KeyValueAttr( opBase,keyFrame,3) * scale_x /100;
			if( (opBase.aniCalcBit &4) ==0)paint_scale_y=opBase.scale_y*scale_y/100;
			else paint_scale_y=getValue_KeyValueAttr( opBase,keyFrame,4) * scale_y /100;
			if( (opBase.aniCalcBit &2) ==0)paint_rotate=opBase.rotate+rotate;
			else paint_rotate=getValue_KeyValueAttr( opBase,keyFrame,6)+rotate;
			if( (opBase.aniCalcBit &0x20) ==0)
			{
				if(pixel_kind==0)
				{
					staticPixelOp.kind = opBase.pixelop_kind;
					staticPixelOp.value = opBase.pixelop_value;
				}else
				{
					staticPixelOp.kind = pixel_kind;
					staticPixelOp.value = pixel_val;	
				}
				staticPixelOp.color = opBase.pixelop_color;
			}else
			{	
				if(pixel_kind==0)
				{
					staticPixelOp.kind = getValue_KeyValueAttr( opBase,keyFrame,8);
					staticPixelOp.value= getValue_KeyValueAttr( opBase,keyFrame,9);
				}else
				{
					staticPixelOp.kind = pixel_kind;
					staticPixelOp.value = pixel_val;
				}
				staticPixelOp.color = getValue_KeyValueAttr( opBase,keyFrame,10);	
			}
			// Code 17 is the slot index into resList and res_id_list.
			res_id=getValue_KeyValueAttr(opBase,keyFrame,17);
			
			// resources are created on first use
			if(resList[res_id]==null)
			{	
				resList[res_id] = ClbLoader.CreateMyViewResource(res_id_list[res_id] ,  ResourceManager.imgResHashTable,-1,0);
				if(resList[res_id] ==null)return 0 ;
			}
			if(resList[res_id].res_kind==0)
			{
				// Kinds 24 and 25 use stored image data, while kinds 26 and 27 read it from keys;
				// in both cases the part's flip is combined with the caller's.
				if(opBase.obj_kind==24)
				{
					image_index = ((AniKeyObj_ViewRes)opBase).partImg_index;
					pal_index = ((AniKeyObj_ViewRes)opBase).pal_index;
					alpha_index = ((AniKeyObj_ViewRes)opBase).alpha_index;
					paint_flip = FlipToFlipChange( flip ,((AniKeyObj_ViewRes)opBase).flip);
				}else if(opBase.obj_kind==25)
				{
					image_index = ((AniKeyObj_ViewRes_Clip)opBase).partImg_index;
					pal_index = ((AniKeyObj_ViewRes_Clip)opBase).pal_index;
					alpha_index = ((AniKeyObj_ViewRes_Clip)opBase).alpha_index;
					paint_flip = FlipToFlipChange( flip ,((AniKeyObj_ViewRes_Clip)opBase).flip);
					clip_x = ((AniKeyObj_ViewRes_Clip)opBase).clip_x;
					clip_y = ((AniKeyObj_ViewRes_Clip)opBase).clip_y;
					clip_width = ((AniKeyObj_ViewRes_Clip)opBase).clip_width;
					clip_height = ((AniKeyObj_ViewRes_Clip)opBase).clip_height;
				}else
				{
					image_index = getValue_KeyValueAttr(opBase, keyFrame, image_index_attr );
					pal_index = getValue_KeyValueAttr(opBase, keyFrame, pal_attr);
					alpha_index =getValue_KeyValueAttr(opBase, keyFrame, alpha_attr);
					
					paint_flip =getValue_KeyValueAttr(opBase, keyFrame, 5);
					paint_flip = FlipToFlipChange( flip ,paint_flip);
					
					if(opBase.obj_kind==26)
					{
						if((opBase.aniCalcBit & 0x100)==0)
						{
							shear_x = ((AniKeyObj_ViewRes_Ex)opBase).shear_x;
							shear_y = ((AniKeyObj_ViewRes_Ex)opBase).shear_y;
						}else
						{
							shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
							shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14);
						}
						if((opBase.aniCalcBit & 0x200)==0)
						{
							perspect_h = ((AniKeyObj_ViewRes_Ex)opBase).perspect_h;
							perspect_v = ((AniKeyObj_ViewRes_Ex)opBase).perspect_v;
						}else
						{
							perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
							perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16);
						}
					}else
					{	
						if((opBase.aniCalcBit & 0x100)==0)
						{
							shear_x = ((AniKeyObj_ViewRes_Ex_Clip)opBase).shear_x;
							shear_y = ((AniKeyObj_ViewRes_Ex_Clip)opBase).shear_y;
						}else
						{
							shear_x = getValue_KeyValueAttr(opBase, keyFrame, 13);
							shear_y = getValue_KeyValueAttr(opBase, keyFrame, 14);
						}
						if((opBase.aniCalcBit & 0x200)==0)
						{
							perspect_h = ((AniKeyObj_ViewRes_Ex_Clip)opBase).perspect_h;
							perspect_v = ((AniKeyObj_ViewRes_Ex_Clip)opBase).perspect_v;
						}else
						{
							perspect_h = getValue_KeyValueAttr(opBase, keyFrame, 15);
							perspect_v = getValue_KeyValueAttr(opBase, keyFrame, 16);
						}
						// Flag 0x8000 selects an animated clip rectangle on kind 27.
						if((opBase.aniCalcBit & 0x8000)==0)
						{
							clip_x = ((AniKeyObj_ViewRes_Ex_Clip)opBase).clip_x;
							clip_y = ((AniKeyObj_ViewRes_Ex_Clip)opBase).clip_y;
							clip_width = ((AniKeyObj_ViewRes_Ex_Clip)opBase).clip_width;
							clip_height = ((AniKeyObj_ViewRes_Ex_Clip)opBase).clip_height;
						}else
						{
							clip_x = getValue_KeyValueAttr(opBase, keyFrame, 21);
							clip_y = getValue_KeyValueAttr(opBase, keyFrame, 22);
							clip_width = getValue_KeyValueAttr(opBase, keyFrame, 23);
							clip_height = getValue_KeyValueAttr(opBase, keyFrame, 24);
						}	
					}
				}
						
				if((opBase.aniCalcBit & 0x40)==0)
				{
					anchor_x = opBase.anchor_x;
					anchor_y = opBase.anchor_y;
				}else
				{
					anchor_x = getValue_KeyValueAttr(opBase, keyFrame, 11);
					anchor_y = getValue_KeyValueAttr(opBase, keyFrame, 12);
				}
						
				if(opBase.aniLinkCount>0)
				{
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						// paired link values keep x in the low byte and y in bits 16-23
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff) /100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							// Pixel-op links (codes 4-6) have no effect on the image path.
							case 4:
								break;
							case 5:
								break;
							case 6:
								break;
							// Codes 7 and 8 replace the anchor, and codes 11-14 add to shear and
							// perspective, which can switch a kind 26 part onto the deform path.
							case 7:
								anchor_x=link_data_value_list[j];
								break;
							case 8:
								anchor_y=link_data_value_list[j];
								break;
							case 9:
								paint_flip=FlipToFlipChange( paint_flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break;
							case 11:
								shear_x+=link_data_value_list[j];
								break; 
							case 12:
								shear_y+=link_data_value_list[j];
								break;
							case 13:
								perspect_h+=link_data_value_list[j];
								break; 
							case 14:
								perspect_v+=link_data_value_list[j];
								break;
							case 16:
								image_index=link_data_value_list[j];
								break;
							case 17:
								pal_index=link_data_value_list[j];
								break;
							case 18:
								alpha_index=link_data_value_list[j];
								break;
							case 19:
								clip_x+=link_data_value_list[j]&0xff;
								clip_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 20:
								clip_width+=link_data_value_list[j]&0xff;
								clip_height+=(link_data_value_list[j]>>16)&0xff;
								break;
							default:
								break;
							}	
						}
					}
				}

				// The offset is scaled only when the anchor lies outside 0-2, so an anchor of 0, 1
				// or 2 leaves the offset unscaled.
				if(paint_x!=0 && (anchor_x<0 || anchor_x>2 ))paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 && (anchor_y<0 || anchor_y>2 ))paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(paint_flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					FlipMoveApply(x,y,paint_x,paint_y,paint_flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}

				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}

				// 0xff000000 is an int literal; widened to long it sign-extends to
				// 0xffffffffff000000, the same opaque mask used elsewhere.
				staticPixelOp.color = staticPixelOp.color|0xff000000;
				
				// Kinds 25 and 27 draw through the clipped part calls. Kinds 24 and 26 draw the
				// whole image or, when shear or perspective is set, a deformed quad.
				if(opBase.obj_kind!=24 && opBase.obj_kind!=26 ){
					if(paint_rotate%360 !=0)
					{
						if(paint_scale_x!=100 && paint_scale_y!=100)
							Graph.DrawImageRotateZoomPart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
						else
							Graph.DrawImageRotatePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
					}else
					{
						if(paint_scale_x!=100 && paint_scale_y!=100)
							Graph.DrawImageScalePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_flip,0,staticPixelOp);
						else
							Graph.DrawImagePart( (myImage) resList[res_id],r_x,r_y,clip_width,clip_height,clip_x,clip_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_flip,staticPixelOp);	
					}
				}else
				{	
					if( shear_x==0 && shear_y==0 && perspect_h==0 && perspect_v==0 )
					{
						if(paint_rotate%360 !=0)
						{
							if(paint_scale_x!=100 && paint_scale_y!=100)
								Graph.DrawImageRotateZoom( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
							else
								Graph.DrawImageRotate( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_rotate,paint_flip,0,staticPixelOp);
						}else
						{
							if(paint_scale_x!=100 && paint_scale_y!=100)
								Graph.DrawImageScale( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,paint_scale_x,paint_scale_y,anchor_x,anchor_y,paint_flip,0,staticPixelOp);
							else
								Graph.DrawImage( (myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index,anchor_x,anchor_y,paint_flip,staticPixelOp);	
						}
					}
					else
					{
						// shear or perspective: transform the four corners and draw deformed
						staticDeform.init();
						
						// Deform setup: the image's own width and height are deformed, passed
						// through the camera matrix and mirrored when flipped; coord4 supplies the
						// default texture corners.
						staticDeform.shear_x = shear_x;
						staticDeform.shear_y = shear_y;
						staticDeform.perspect_h	= perspect_h;
						staticDeform.perspect_v	= perspect_v;
						staticDeform.rotate = paint_rotate;
						staticDeform.scale_x = paint_scale_x; 
						staticDeform.scale_y = paint_scale_y;
						staticDeform.flip = (byte) paint_flip;
						staticDeform.anchor_x = (short)anchor_x;
						staticDeform.anchor_y = (short)anchor_y;
						staticDeform.deform = 1;
						ClbMath.set_DefaultCoordinate(coord4);
						ClbMath.VertexDeform_Rspc(screenVec3 , myImage.getWidth_Image( (myImage) resList[res_id],image_index), myImage.getHeight_Image((myImage) resList[res_id],image_index), staticDeform);
						for(int i=0 ; i < 4 ; i++)
							ClbMath.MultVector3_Matrix44(calcVec3[i], screenVec3[i], ClbMath.gCamera.matrix.mat);
						if(paint_flip!=0)ClbMath.FlipVertex_vector3(calcVec3, 4, paint_flip);
						Graph.DrawImage_Deform((myImage) resList[res_id],r_x,r_y,image_index,pal_index,alpha_index, calcVec3, coord4,staticPixelOp);		
					}
				}
			}else if(resList[res_id].res_kind==1)
			{			
				// Container resource: the wrap index comes from code 42 and link code 32 can
				// replace it. The container is painted at its own tick plus keyFrame, with the
				// caller's flip combined with any link flips.
				AniContainer aniContain = (AniContainer)resList[res_id];
				AniContainer.Update(aniContain);
				aniContain.curWrapIndex = (byte) getValue_KeyValueAttr(opBase, keyFrame, 42);
				if(opBase.aniLinkCount>0)
				{
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff)/100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							case 4:
								pixel_kind = link_data_value_list[j];
								break;
							case 5:
								pixel_val= link_data_value_list[j];
								break;
							case 6:
								pixel_color= link_data_value_list[j];
								break;
							case 9:
								flip=FlipToFlipChange( flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break; 
							case 32:
								aniContain.curWrapIndex = (byte)link_data_value_list[j];
								break; 
							}
						}
					}
				}
			
				// Container and character offsets are scaled whatever the anchor is.
				if(paint_x!=0 )paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 )paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					FlipMoveApply(x,y,paint_x,paint_y,flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}
				
				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}
				
				// The same opaque mask, again through the sign-extended int literal.
				pixel_color = pixel_color|0xff000000;
				Paint_OP_Container_Ani(aniContain,aniContain.tick+keyFrame,r_x,r_y,z,paint_scale_x,paint_scale_y,paint_rotate,flip,pixel_kind,pixel_val,pixel_color);

			}else if(resList[res_id].res_kind==2)
			{
				// Standing character resource: links adjust its placement, and the character's
				// state is set from the part's indices.
				StandingChara	charater = (StandingChara) resList[res_id];
				if(opBase.aniLinkCount>0)
				{
					if(AniLinkApply(opBase,keyFrame)==1)
					{
						for(int j =0 ; j  <link_data_count ; j++)
						{
							switch(link_data_attr_list[j])
							{
							case 0:
								paint_x+= link_data_value_list[j]&0xff;
								paint_y+=(link_data_value_list[j]>>16)&0xff;
								break;
							case 1:
								paint_scale_x=paint_scale_x*(link_data_value_list[j]&0xff)/100;
								paint_scale_y=paint_scale_y*((link_data_value_list[j]>>16)&0xff)/100;
								break;
							case 2:
								paint_rotate+=link_data_value_list[j];
								break;
							case 4:
								pixel_kind = link_data_value_list[j];
								break;
							case 5:
								pixel_val= link_data_value_list[j];
								break;
							case 6:
								pixel_color= link_data_value_list[j];
								break;
							case 9:
								flip=FlipToFlipChange( flip , link_data_value_list[j]);
								break;
							case 10:
								z+=link_data_value_list[j];
								break; 
							}
						}
					}
				}

				if(paint_x!=0 )paint_x=paint_x*paint_scale_x /100;
				if(paint_y!=0 )paint_y=paint_y*paint_scale_y /100;
				
				int r_x=0,r_y=0;
				if(flip==0){
					r_x = x+paint_x;
					r_y = y+paint_y;
				}else
				{
					FlipMoveApply(x,y,paint_x,paint_y,flip);
					r_x = cons.wrapInt_x;
					r_y = cons.wrapInt_y;
				}
				
				if(Applet.curCameraView.visible>0)
				{
					z += getValue_KeyValueAttr(opBase,keyFrame,2);
					Applet.curCameraView.CameraFrustum( r_x,  r_y,  paint_scale_x,  paint_scale_y, z);
					r_x = Applet.curCameraView.last_frustum_x;
					r_y = Applet.curCameraView.last_frustum_y;
				}
				
				// the character's parts are stored in the action, palette, alpha and shear slots
				if (keyFrame == opBase.key_start)
				{
					// First frame: motion, face and cloth come from the action, palette and alpha
					// indices, and kind 26 also passes shear_x and shear_y as accessory and
					// effect. A value of 255 or -1 means none and becomes 0.
					int action_index=-1;
					alpha_index=-1;
					pal_index=-1;
					int accessory_index=-1;
					int effect_index=-1;
										
					if(opBase.obj_kind==24){
						action_index = ((AniKeyObj_ViewRes)opBase).action_index;	
						pal_index = ((AniKeyObj_ViewRes)opBase).pal_index ;
						alpha_index = ((AniKeyObj_ViewRes)opBase).alpha_index ;
					}else if(opBase.obj_kind==26)
					{
						action_index = ((AniKeyObj_ViewRes_Ex)opBase).action_index;	
						pal_index = ((AniKeyObj_ViewRes_Ex)opBase).pal_index ;
						alpha_index = ((AniKeyObj_ViewRes_Ex)opBase).alpha_index ;
						accessory_index = ((AniKeyObj_ViewRes_Ex)opBase).shear_x ;
						effect_index = ((AniKeyObj_ViewRes_Ex)opBase).shear_y ;
					}
					if(action_index==255 || action_index==-1)action_index=0;
					if(pal_index==255 || pal_index==-1 )pal_index=0;
					if(alpha_index==255 || alpha_index==-1 )alpha_index=0;
					
					if( action_index>=0)charater.curMotion = (byte)action_index;
					if( pal_index>=0)charater.curFace= (byte)pal_index;
					if( alpha_index>=0)charater.curCloth= (byte)alpha_index;
					if( accessory_index>=0)charater.curAccesory= accessory_index;
					if( effect_index>=0)charater.curEffect= (byte)effect_index;
				}else {
					// Later frames: only ticks with a key exactly on them change the state,
					// because getValue_precision returns -100 between keys. Kind 24 updates the
					// motion only.
					int action_index=-1;
					alpha_index=-1;
					pal_index=-1;
					int accessory_index=-1;
					int effect_index=-1;
		
					if(opBase.obj_kind==24){
						
						action_index = getValue_precision(((AniKeyObj_ViewRes )opBase ).list_actionIndex, keyFrame , 42);
						if(action_index>=0 )charater .curMotion =(byte)action_index;
					}else if(opBase.obj_kind==26)
					{
					
						action_index = getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_actionIndex, keyFrame , 42);
						pal_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_paletteIndex, keyFrame , 19);
						alpha_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_alphaIndex, keyFrame , 20);
						
						accessory_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_shear_x, keyFrame , 13);
						effect_index= getValue_precision(((AniKeyObj_ViewRes_Ex )opBase).list_shear_y, keyFrame , 14);
						
						if( action_index>=0)charater .curMotion =(byte)action_index;
						if( pal_index>=0)charater .curFace= (byte)pal_index;
						if( alpha_index>=0)charater.curCloth= (byte)alpha_index;
						if( accessory_index>=0)charater .curAccesory= accessory_index;
						if( effect_index>=0)charater.curEffect= (byte)effect_index;
					}
				}
				
				pixel_color = pixel_color|0xff000000;
				charater.Paint_StandCharacter( charater.tick,r_x,r_y,z,paint_scale_x,paint_scale_y,paint_rotate ,flip,pixel_kind, pixel_val,pixel_color);
			}
			// 0 while active; 1 is returned only past key_end.
			return 0;
	    }

    /**
     * Base text part: draws strList[index] at the stored position, adjusted by links, in the
     * stored colour made opaque. Scale affects only the placement offset. An index outside strList
     * draws nothing.
     */
    public static void Paint_OP_Text_Base (AniKeyObj_Text_Base opBObj, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        if (tick < opBObj.key_start) return;

        if (tick >= opBObj.key_end && opBObj.key_end > 0) return;

        int render_pos_x = opBObj.pos_x;
        int render_pos_y = opBObj.pos_y;
        int render_pos_z = pos_z;
        long render_color = opBObj.pixelop_color;
        int render_anchor_x = opBObj.anchor_x;
        int render_anchor_y = opBObj.anchor_y;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;
        int render_str_index = 0;

        // Text links: offset (0), scale (1), colour (6), z (10) and string index (32).
        if (opBObj.aniLinkCount > 0)
            if (AniLinkApply(opBObj, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            // x in the low half, y in the high half
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 10:
                            render_pos_z += opBObj.pos_z;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            int render_z = render_pos_z + opBObj.pos_z;
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, render_z);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }

        // Bounds check on the string index: a null list or an out-of-range index draws nothing.
        if (opBObj.strList != null)
            if (render_str_index >= 0)
                if (render_str_index < opBObj.strList.length) {
                    long tmp_color = render_color | 0xffffffffff000000L;
                    Graph.SetColor(tmp_color);
                    ClbTextData.DrawString(opBObj.strList[render_str_index], render_x, render_y, render_anchor_x, render_anchor_y, 0, -1, -1);
                }
    }

    /**
     * Simple text part: position and string index come from keys, and links can also change the
     * anchor, font size and style, and the draw offset. The same index is passed to
     * ClbTextData.SetFont and used to pick the string.
     */
    public static void Paint_OP_Text_Simple (AniKeyObj_Text_Simp opBSObj, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        if (tick < opBSObj.key_start) return;

        if (tick >= opBSObj.key_end && opBSObj.key_end > 0) return;

        int render_pos_x = 0;
        int render_pos_y = 0;
        int render_pos_z = pos_z;
        long render_color = opBSObj.pixelop_color;
        int render_anchor_x = opBSObj.anchor_x;
        int render_anchor_y = opBSObj.anchor_y;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;
        int render_str_index = getValue_KeyValueAttr(opBSObj, tick, 42);
        int render_set_font_style = 0;
        int render_set_font_size = 0;
        int render_set_offset_x = 0;
        // The draw offsets default to 0 and -1 unless a link with code 26 supplies them.
        int render_set_offset_y = -1;
        render_pos_x = getValue_KeyValueAttr(opBSObj, tick, 0);
        render_pos_y = getValue_KeyValueAttr(opBSObj, tick, 1);
        if (opBSObj.aniLinkCount > 0)
            if (AniLinkApply(opBSObj, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 7:
                            render_anchor_x = link_data_value_list[i0];
                            break;
                        case 8:
                            render_anchor_y = link_data_value_list[i0];
                            break;
                        case 10:
                            render_pos_z += opBSObj.pos_z;
                            break;
                        case 17:
                            render_set_font_size = link_data_value_list[i0];
                            break;
                        case 18:
                            render_set_font_style = link_data_value_list[i0];
                            break;
                        case 26:
                            render_set_offset_x = link_data_value_list[i0] & 255;
                            render_set_offset_y = link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        if (Applet.curCameraView.visible > 0) {
            int x_tmp = render_pos_z + opBSObj.pos_z;
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, x_tmp);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }

        ClbTextData.SetFont(render_str_index);
        ClbTextData.SetFontStyle(render_set_font_style);
        ClbTextData.SetFontSize(render_set_font_size);

        long tmp_color = render_color | 0xffffffffff000000L;
        Graph.SetColor(tmp_color);
        // strList is indexed without a range test here, so the index must be valid.
        ClbTextData.DrawString(opBSObj.strList[render_str_index], render_x, render_y, render_anchor_x, render_anchor_y, render_set_offset_x, render_set_offset_y, -1);
    }

    /**
     * Full text part (kinds 33, 34): visibility gate, flagged position (1) and anchor (0x40),
     * animated colour, and string index from code 42. Kind 33 uses its stored font size and style;
     * kind 34 reads font size, style and draw offsets from keys.
     */
    public static void Paint_OP_Text (AniKeyObj opBase, int tick, int pos_x, int pos_y, int pos_z, int scale_x, int scale_y, int anglezoom, int flip, int pixel_kind, int pixel_value, long color_value) {
        if (tick < opBase.key_start) return;

        if (tick >= opBase.key_end && opBase.key_end > 0) return;

        if (getValue_KeyValueAttr(opBase, tick, 7) == 0) return;

        int render_pos_x = 0;
        int render_pos_y = 0;
        int render_pos_z = pos_z;
        long render_color = 0;
        int render_anchor_x = 0;
        int render_anchor_y = 0;
        int render_str_index = 0;
        int render_set_offset_x = 0;
        int render_set_offset_y = 0;
        String render_str = null;
        int render_font_size = 0;
        int render_font_style = 0;
        int render_scalex = scale_x;
        int render_scaley = scale_y;
        int render_flip = flip;

        if ((opBase.aniCalcBit & 1) == 0) {
            render_pos_x = opBase.pos_x;
            render_pos_y = opBase.pos_y;
        } else {
            render_pos_x = getValue_KeyValueAttr(opBase, tick, 0);
            render_pos_y = getValue_KeyValueAttr(opBase, tick, 1);
        }

        if ((opBase.aniCalcBit & 64) == 0) {
            render_anchor_x = opBase.anchor_x;
            render_anchor_y = opBase.anchor_y;
        } else {
            render_anchor_x = getValue_KeyValueAttr(opBase, tick, 11);
            render_anchor_y = getValue_KeyValueAttr(opBase, tick, 12);
        }

        // The colour comes from code 10 without a flag test.
        render_color = getValue_KeyValueAttr(opBase, tick, 10);
        if (opBase.obj_kind == 33) {
            AniKeyObj_Text opBObj = (AniKeyObj_Text) opBase;
            render_str_index = getValue_KeyValueAttr(opBase, tick, 42);
            render_font_size = opBObj.fontHeight;
            render_font_style = opBObj.fontStyle;
            render_str = opBObj.strList[render_str_index];
        } else if (opBase.obj_kind == 34) {
            AniKeyObj_Text_Ex opBEObj = (AniKeyObj_Text_Ex) opBase;
            render_str_index = getValue_KeyValueAttr(opBase, tick, 42);
            render_font_size = getValue_KeyValueAttr(opBase, tick, 19);
            render_font_style = getValue_KeyValueAttr(opBase, tick, 20);
            render_set_offset_x = getValue_KeyValueAttr(opBase, tick, 30);
            render_set_offset_y = getValue_KeyValueAttr(opBase, tick, 31);
            render_str = opBEObj.strList[render_str_index];
        }

        if (opBase.aniLinkCount > 0)
            if (AniLinkApply(opBase, tick) == 1)
                for (int i0 = 0; i0 < link_data_count; i0++)
                    switch (link_data_attr_list[i0]) {
                        case 0:
                            render_pos_x += link_data_value_list[i0] & 255;
                            render_pos_y += link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 1:
                            render_scalex = render_scalex * (link_data_value_list[i0] & 255) / 100;
                            render_scaley = render_scaley * (link_data_value_list[i0] >> 16 & 255) / 100;
                            break;
                        case 6:
                            render_color = (long) link_data_value_list[i0];
                            break;
                        case 7:
                            render_anchor_x = link_data_value_list[i0];
                            break;
                        case 8:
                            render_anchor_y = link_data_value_list[i0];
                            break;
                        case 10:
                            render_pos_z += link_data_value_list[i0];
                            break;
                        case 17:
                            render_font_size = link_data_value_list[i0];
                            break;
                        case 18:
                            render_font_style = link_data_value_list[i0];
                            break;
                        case 26:
                            render_set_offset_x = link_data_value_list[i0] & 255;
                            render_set_offset_y = link_data_value_list[i0] >> 16 & 255;
                            break;
                        case 32:
                            render_str_index = link_data_value_list[i0];
                    }

        if (render_pos_x != 0) render_pos_x = render_pos_x * render_scalex / 100;

        if (render_pos_y != 0) render_pos_y = render_pos_y * render_scaley / 100;

        int render_x;
        int render_y;
        if (render_flip == 0) {
            render_x = pos_x + render_pos_x;
            render_y = pos_y + render_pos_y;
        } else {
            FlipMoveApply(pos_x, pos_y, render_pos_x, render_pos_y, render_flip);
            render_x = cons.wrapInt_x;
            render_y = cons.wrapInt_y;
        }

        // The camera depth uses the animated z (code 2).
        if (Applet.curCameraView.visible > 0) {
            int x_tmp = render_pos_z + getValue_KeyValueAttr(opBase, tick, 2);
            Applet.curCameraView.CameraFrustum(render_x, render_y, render_scalex, render_scaley, x_tmp);
            render_x = Applet.curCameraView.last_frustum_x;
            render_y = Applet.curCameraView.last_frustum_y;
        }
        ClbTextData.SetFont(render_str_index);
        ClbTextData.SetFontStyle(render_font_style);
        ClbTextData.SetFontSize(render_font_size);

        long tmp_color = render_color | 0xffffffffff000000L;
        Graph.SetColor(tmp_color);
        ClbTextData.DrawString(render_str, render_x, render_y, render_anchor_x, render_anchor_y, render_set_offset_x, render_set_offset_y, -1);
    }

    /**
     * Collects the link values active at a tick into link_data_attr_list and link_data_value_list,
     * resetting link_data_count first. Links that haven't started yet are skipped. It returns 0,
     * telling the caller to apply none of the collected entries, when a link has run past its end
     * or a visibility list reads 0; otherwise it returns 1.
     */
    public static int AniLinkApply (AniKeyObj_Base obj, int tick) {
        link_data_count = 0;
        for (int i0 = 0; i0 < obj.aniLinkCount; i0++) {
            AniLinkBase opLink = obj.aniLinkList[i0];
            if (opLink.time_start > tick) continue;

            // A link stays active through tick time_start + time_len inclusive: start 10 with
            // length 5 covers ticks 10-15.
            if (opLink.time_start + opLink.time_len < tick) return 0;

            // Link lists run on a local clock that starts at the link's time_start.
            int link_tick = tick - opLink.time_start;
            // Kind 0: each list in the pack contributes, tagged with its own aniKind as the
            // attribute code.
            if (opLink.link_kind == 0) {
                AniListPack aniListPack = ((AniPackLink) opLink).aniListPack;
                for (int i1 = 0; i1 < aniListPack.listCount; i1++)
                    if (AddLinkDataList(aniListPack.aniList[i1], link_tick, aniListPack.aniList[i1].aniKind) == 0) return 0;
            } else if (opLink.link_kind == 1) {
                AniLinkFreedom freedom = (AniLinkFreedom) opLink;
                // Kind 1: a single source list, tagged with the link's explicit attr.
                if (AddLinkDataList(freedom.aniSrc, link_tick, freedom.attr) == 0) return 0;
            } else if (opLink.link_kind == 2) {
                // Kind 2: each list starts list_frame_offset_arr[i1] ticks into the link and is
                // skipped before that; an offset of 3 at link tick 5 reads that list at tick 2.
                AniFramePack framePack = (AniFramePack) opLink;
                AniListPack listPack = framePack.listPack;
                for (int i1 = 0; i1 < listPack.listCount; i1++)
                    if (link_tick >= framePack.list_frame_offset_arr[i1]
                            && AddLinkDataList(listPack.aniList[i1], link_tick - framePack.list_frame_offset_arr[i1], listPack.aniList[i1].aniKind) == 0) return 0;
            }
        }
        return 1;
    }

    /**
     * Reads one list at a tick and appends its value under attribute code attr. The list's aniKind
     * decides how the value is read: positions and scales are packed as first | second << 16, and
     * the other kinds give single values. It returns 0 only when a visibility list reads 0.
     */
    public static int AddLinkDataList (AniList aniSrc, int tick, int attr) {
        switch (aniSrc.aniKind) {
            case 0:
                // x in the low half, y shifted into the high half
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 0) | getValue_AniList(aniSrc, tick, 1) << 16;
                break;
            case 1:
                // Scale pairs use the same packing. The consumers read each half with a 0xff mask,
                // so only 0-255 per half has an effect.
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 3) | getValue_AniList(aniSrc, tick, 4) << 16;
                break;
            case 2:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 6);
                break;
            case 3:
                // A visibility list adds no value of its own: a 0 aborts the whole link pass, and
                // any other value just lets the entry be recorded.
                if (getValue_AniList(aniSrc, tick, 7) == 0) return 0;

                break;
            case 4:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 8);
                break;
            case 5:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 9);
                break;
            case 6:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 10);
                break;
            case 7:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 11);
                break;
            case 8:
                link_data_value_list[link_data_count] = getValue_AniList(aniSrc, tick, 12);
        }

        // The attribute code is narrowed to byte before it is stored.
        link_data_attr_list[link_data_count++] = (byte) attr;
        return 1;
    }

    /**
     * Combines two flip states. 0 means no flip and leaves the other state unchanged; otherwise
     * the table below gives the result, for example 1 with 2 gives 6, 1 with 4 gives 2, and 3 with
     * 3 gives 4.
     */
    public static int FlipToFlipChange (int flip_orig, int flip_in) {
        if (flip_in == 0) return flip_orig;

        if (flip_orig == 0) return flip_in;

        // Pairs the switch doesn't list return 0, for example 1 with 1 (two equal mirrors cancel)
        // and any non-zero flip_in combined with flip_orig 6.
        switch (flip_orig) {
            case 1:
                if (flip_in == 2) return 6;

                if (flip_in == 4) return 2;
                break;
            case 2:
                if (flip_in == 1) return 6;

                if (flip_in == 4) return 1;
                break;
            case 3:
                if (flip_in == 3) return 4;

                if (flip_in == 4) return 5;
                break;
            case 4:
                if (flip_in == 1) return 2;

                if (flip_in == 2) return 1;

                if (flip_in == 3) return 5;

                if (flip_in == 5) return 3;
                break;
            case 5:
                if (flip_in == 4) return 3;

                if (flip_in == 5) return 4;
                break;
        }
        // Reached for every pair the switch doesn't list.
        return 0;
    }

    /**
     * Returns 1 for codes 0, 1, 19, 20, 26-31, 34 and 35, and 0 for every other code.
     */
    public static int getAniListKind (int type) {
        switch (type) {
            case 0:
            case 1:
            case 19:
            case 20:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 34:
            case 35:
                return 1;
            default:
                return 0;
        }
    }
}
