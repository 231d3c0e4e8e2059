/*
 * Fixed-point math for a sprite and 3D renderer, with 16 fractional bits throughout. It holds
 * sine, cosine and tangent lookup tables, integer and fixed-point square roots, 2D and 3D vector
 * helpers, 4x3 and 4x4 matrix products, rotation and flipping of screen vertices, and rectangle
 * hit tests. initialize must run before any table lookup, because the Sin, Cos, Tan and
 * defaultCoord arrays stay empty until then. All state is static: shared render objects, the
 * tables, and scratch vectors and matrices that hold intermediate results. The quad deform path
 * runs VertexDeform_Rspc, then VertexFlip to build the corners, then Deform_Apply to build
 * outMatrix43, then MultVector3_Matrix43 on each corner. That path is gated by the Deform_RSP
 * deform flag.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.cons;

public class ClbMath
{
    /**
     * FP_SHIFT fractional bits give FP_SCALE = 65536, the fixed-point value of 1.0. Every table
     * entry and every matrix element in this class uses this scale.
     */
    static int FP_SHIFT = 16;
    static int FP_SCALE = 1<<FP_SHIFT;
    /**
     * Indexed by whole degrees 0..360. The extra slot 360 gives the last interpolation segment
     * (338..360) its end point. Entries stay zero until initialize fills them.
     */
    public static int[] Sin = new int[361];
    public static int[] Cos = new int[361];
    public static int[] Tan = new int[361];
    /**
     * Shared render-state instances that callers across the program use directly.
     */
    public static PixelOp gPixelOp = new PixelOp();
    public static Deform_RSP gDeform_rsp = new Deform_RSP();
    public static Camera gCamera = new Camera();
    public static Viewport gViewport = new Viewport();
    /**
     * Static scratch objects reused by every call. Results are built in retVec3, retMat43 or
     * tempMatrix44 and then copied to the caller's output, so the output argument may be the same
     * object as an input. outMatrix43 keeps the matrix from the last Deform_Apply until the next
     * one overwrites it.
     */
    static stVector3 tempVector3 = new stVector3();
    static stMatrix43 tempMatrix43 = new stMatrix43();
    static stMatrix44 tempMatrix44 = new stMatrix44();
    static stMatrix43 outMatrix43 = new stMatrix43();
    static stMatrix43 retMat43 = new stMatrix43();
    static stVector3 retVec3 = new stVector3();
    /**
     * Scales a view-space offset by the viewport's projection factor and divides by depth to get a
     * screen offset. PROJECT_VIRT uses view_vdf and divides by -z.
     */
    public static int PROJECT_HORZ(int h, int z) { return cons.UNFIX(cons.FIXDIV(cons.FIXMULT(h, gViewport.view_hdf), z)); }
    public static int PROJECT_VIRT(int v, int z) { return cons.UNFIX(cons.FIXDIV(cons.FIXMULT(v, gViewport.view_vdf), (-z))); }
    /**
     * Fills the trig tables, then creates the four default texture coordinates. Call it once
     * before GetSin, GetCos, any rotation or set_DefaultCoordinate.
     */
    public static void initialize()
    {
        InitSinCos();
        for(int i=0;i<4;i++)
            defaultCoord[i] = new stCoordinate();
        // Sets 65536 (1.0) on the v of corner 0, the u of corner 2, and both u and v of corner 3.
        // Any field not set here keeps the value the stCoordinate constructor gave it.
        defaultCoord[0].v=65536;
        defaultCoord[2].u=65536;
        defaultCoord[3].u=defaultCoord[3].v=65536;
    }
    /**
     * Rows 0..2 are the 3x3 linear part and row 3 is the translation. FP_SCALE already holds 65536
     * here because static fields are initialised in textual order and it is declared above.
     */
    public static int[][] identity_matrix_43 =
    {
        {FP_SCALE,0,0},
        {0,FP_SCALE,0},
        {0,0,FP_SCALE},
        {0,0,0}
    };
    public static int[][] identity_matrix_44 =
    {
        {FP_SCALE,0,0,0},
        {0,FP_SCALE,0,0},
        {0,0,FP_SCALE,0},
        {0,0,0,FP_SCALE}
    };
    /**
     * Filled by initialize, so it holds nulls until then.
     */
    public static stCoordinate[] defaultCoord = new stCoordinate[4];
    public static int CAMERA_EYE_HEIGHT = 440;
    public static int FIELD_OF_VIEW = 60;
    /**
     * Sets up the shared viewport for the given screen size, then resets the shared camera.
     */
    public static void Init3D(int width, int height)
    {
        gViewport.init(width, height);
        gCamera.init();
    }


    /**
     * Copies u and v from the four default coordinates into pCoord. pCoord needs four non-null
     * entries, and initialize must have run or defaultCoord[i] is null.
     */
    public static void set_DefaultCoordinate(stCoordinate[] pCoord)
    {
        for (int i = 0; i < 4; i ++)
        {
            pCoord[i].u = defaultCoord[i].u;
            pCoord[i].v = defaultCoord[i].v;
        }
    }
    /**
     * Integer square root by Newton's method, with the guess starting at 500. Each pass averages
     * the guess with val / guess and stops once two successive guesses differ by less than 2.
     * Example for 10000: the guesses run 500, 260, 149, 108, 100, 100, so it returns 100. The
     * result is a plain integer, not fixed-point. An input of 0 converges to 0.
     */
    public static int Sqrt(int _val) {
        int val = _val, t = 500, a;
        while (true) {
            a = t;
            t = (val/a + a) / 2;
            if (cons.ABS(a - t) < 2) return t;
        }
    }
    // one digit-by-digit step of the bitwise square root
    static void step(long[] sqrtVal,long[] val, int shift)
    {
        // The candidate bit starts at 2^30 and moves down two places per step, because each result
        // bit pairs with two input bits.
        long bit= (1073741824>>shift);
        // If root+bit fits into the remainder, the bit is subtracted out and set in the shifted
        // root; otherwise the root only shifts. sqrtVal and val are one-element arrays so step can
        // update both for the caller.
        if(sqrtVal[0] + bit <= val[0])
        {
            val[0] -= (sqrtVal[0] + bit);
            sqrtVal[0] = (sqrtVal[0] >> 1) | bit;
        } else {
            sqrtVal[0] >>= 1;
        }
    }
    /**
     * Integer square root of the raw value by the digit-by-digit method, rounded to the nearest
     * whole number and then rescaled to fixed-point. The highest bit tried is 2^30, so the input
     * is expected to fit below 2^32.
     */
    public static long Sqrt_Fix(Long _val)
    {
        long[] val = new long[1];
        long[] sqrtVal = new long[1];
        val[0]=_val;
        // Sixteen steps cover the 32 input bits two at a time. After the last step, sqrtVal holds
        // the integer root and val holds the remainder.
        step(sqrtVal, val, 0);
        step(sqrtVal, val, 2);
        step(sqrtVal, val, 4);
        step(sqrtVal, val, 6);
        step(sqrtVal, val, 8);
        step(sqrtVal, val, 10);
        step(sqrtVal, val, 12);
        step(sqrtVal, val, 14);
        step(sqrtVal, val, 16);
        step(sqrtVal, val, 18);
        step(sqrtVal, val, 20);
        step(sqrtVal, val, 22);
        step(sqrtVal, val, 24);
        step(sqrtVal, val, 26);
        step(sqrtVal, val, 28);
        step(sqrtVal, val, 30);
        // Rounds up when the remainder exceeds the root, which is when the true root is past the
        // halfway point. Example: 131072 (2.0) gives root 362 and remainder 28, so it stays 362.
        if((sqrtVal[0]) < (val[0]))sqrtVal[0]+=1;
        // Shifting by FP_SHIFT/2 restores the scale: the root of v*2^16 is sqrt(v)*2^8, and
        // shifting 8 more bits gives sqrt(v)*2^16. Example: 4.0 = 262144 gives root 512, and
        // 512<<8 = 131072 = 2.0. The result only ever has 8 fractional bits of precision; 2.0
        // gives 92672 rather than 92682.
        sqrtVal[0] <<= (FP_SHIFT/2);
        return sqrtVal[0];
    }

    /**
     * degree % 360 keeps the sign of degree, so the caller must pass a non-negative angle to get a
     * valid index. For example, 370 reads entry 10.
     */
    public static int GetSin(int degree) { return Sin[degree % 360]; }
    public static int GetCos(int degree) { return Cos[degree % 360]; }

    /**
     * Builds the four screen corners of a width x height rect, scaled by the percent zooms and
     * placed around the anchor. It then rotates them by rot degrees about the origin. It returns
     * false and leaves outScreenVert untouched when either zoom is 0.
     */
    public static boolean RotateVertexRect(stScreenVertex[] outScreenVert,
            int width, int height,
            int zoom_x, int zoom_y,
            int anc_x, int anc_y,
            int rot)
    {
        if ((zoom_x == 0) || (zoom_y == 0))
        {
            return false;
        }

        // Brings any rot of -3600 or more into 0..359. Example: -30 becomes 3570 % 360 = 330.
        rot = (rot + 3600) % 360;
        int sin, cos;
        sin = Sin[rot];
        cos = Cos[rot];
        int x1, y1, x2, y2;

        // Zoom is a percentage, so width 64 at zoom_x 150 becomes 96. Integer division truncates.
        width = (width * zoom_x) / 100;
        height = (height * zoom_y) / 100;

        // the anchored origin is returned in cons.wrapInt_x / cons.wrapInt_y
        Graph.MoveAnchor(0, 0, width, height, anc_x, anc_y );
        x1 = cons.wrapInt_x;
        y1 = cons.wrapInt_y;

        // The far corner is the anchored origin plus the scaled size, so the rect spans x1..x2 and
        // y1..y2.
        x2 = x1 + width;
        y2 = y1 + height;

        // Each corner is rotated with x' = x*cos + y*sin and y' = y*cos - x*sin, using the
        // fixed-point table values. The corner order is 0 = (x1,y1), 1 = (x1,y2), 2 = (x2,y2), 3 =
        // (x2,y1).
        outScreenVert[0].x = cons.UNFIX(x1 * cos + y1 * sin);
        outScreenVert[0].y = cons.UNFIX(y1 * cos - x1 * sin);

        outScreenVert[3].x = cons.UNFIX(x2 * cos + y1 * sin);
        outScreenVert[3].y = cons.UNFIX(y1 * cos - x2 * sin);

        outScreenVert[1].x = cons.UNFIX(x1 * cos + y2 * sin);
        outScreenVert[1].y = cons.UNFIX(y2 * cos - x1 * sin);

        outScreenVert[2].x = cons.UNFIX(x2 * cos + y2 * sin);
        outScreenVert[2].y = cons.UNFIX(y2 * cos - x2 * sin);

        return true;
    }

    /**
     * Scales the first vertex_num vertices in place by the percent zooms, then rotates them about
     * the origin by rot degrees. It returns false with no change when either zoom is 0.
     */
    public static boolean RotateVertex(stScreenVertex[] outScreenVert,
            int vertex_num,
            int zoom_x, int zoom_y,
            int rot)
    {
        if ((zoom_x == 0) || (zoom_y == 0))
        {
            return false;
        }
        rot = (rot + 3600) % 360;
        int x, y;
        int sin, cos;

        sin = Sin[rot];
        cos = Cos[rot];
        for(int i = 0; i < vertex_num; i++)
        {
            // Zoom is applied before rotation, so a non-uniform zoom stretches along the sprite's
            // own axes, not the screen axes.
            x=(outScreenVert[i].x*zoom_x)/100;
            y=(outScreenVert[i].y*zoom_y)/100;

            outScreenVert[i].x=cons.UNFIX(x*cos + y*sin);
            outScreenVert[i].y=cons.UNFIX(y*cos - x*sin);
        }

        return true;
    }
    /**
     * Mirrors the first vertex_num vertices about the origin in place. Flip 1 negates x, 2 negates
     * y, and 6 negates both. Any other value leaves the vertices unchanged.
     */
    public static void FlipVertex(stScreenVertex[] outScreenVert,
            int vertex_num,
            int flip)
    {
        if (flip == 1)
            {
            for(int i = 0; i < vertex_num; i++)
            {
                outScreenVert[i].x = -outScreenVert[i].x;
            }
            } else if (flip == 2)
            {
                for(int i = 0; i < vertex_num; i++)
                {
                    outScreenVert[i].y = -outScreenVert[i].y;
                }
                } else if (flip == 6)
                {
                    for(int i = 0; i < vertex_num; i++)
                    {
                        outScreenVert[i].x = -outScreenVert[i].x;
                        outScreenVert[i].y = -outScreenVert[i].y;
                    }
                    }
    }
    /**
     * Same flip codes as FlipVertex, applied to the x and y of 3D vectors. z is never touched.
     */
    public static void FlipVertex_vector3(stVector3[] outScreenVert,
            int vertex_num,
            int flip)
    {
        if (flip == 1)
        {
            for(int i = 0; i < vertex_num; i++)
            {
                    outScreenVert[i].x = -outScreenVert[i].x;
            }
        } else if (flip == 2)
        {
            for(int i = 0; i < vertex_num; i++)
            {
                 outScreenVert[i].y = -outScreenVert[i].y;
            }
        } else if (flip == 6)
        {
            for(int i = 0; i < vertex_num; i++)
            {
                outScreenVert[i].x = -outScreenVert[i].x;
                outScreenVert[i].y = -outScreenVert[i].y;
            }
        }
    }
    /**
     * Squares both components with FIXMULT so the sum stays in fixed-point, then takes the
     * fixed-point root. The sum passes through the shared cons.wrapLong.
     */
    public static int Magnitude_Vector2D(stVector2 vec)
    {
        cons.wrapLong = (cons.FIXMULT(vec.x, vec.x) + cons.FIXMULT(vec.y, vec.y));
        return (int)Sqrt_Fix(cons.wrapLong);
    }
    /**
     * Sets vec to the direction from (ox,oy) to (tx,ty) and normalises it with the approximate
     * length.
     */
    public static void NormalVector2D_fast(stVector2 vec,
            int ox, int oy,
            int tx, int ty
            )
    {
        vec.x = (tx - ox);
        vec.y = (ty - oy);
        NormalVector2D_fast(vec);
    }
    /**
     * Divides by the Distance2D approximation rather than a true root, so the result is only close
     * to unit length. Example: (300,400) gets length 512 instead of 500.
     */
    public static void NormalVector2D_fast(stVector2 vec)
    {
        int len;
        len = ClbMath.Distance2D(0, 0, vec.x, vec.y);
        // A zero-length vector cannot be divided, so it is reset with stVector2.init instead.
        if(len == 0)
        {
            stVector2.init(vec);
            return;
        }
        vec.x = cons.FIXDIV(vec.x,len);
        vec.y = cons.FIXDIV(vec.y,len);
    }
    /**
     * Exact-length version of NormalVector2D_fast, using Sqrt_Fix on the fixed-point sum of
     * squares. A zero length resets the vector.
     */
    public static void NormalVector2D(stVector2 vec)
    {
        int tmp;
        cons.wrapLong = (cons.FIXMULT(vec.x, vec.x) + cons.FIXMULT(vec.y, vec.y));
        tmp = (int)Sqrt_Fix(cons.wrapLong);
        if(tmp == 0)
        {
            stVector2.init(vec);
            return;
        }
        vec.x = cons.FIXDIV(vec.x,tmp);
        vec.y = cons.FIXDIV(vec.y,tmp);
    }
    // angle from a series approximation (y + y^3/6 + 3y^5/40), converted to degrees
    public static int VectorToDegree(stVector2 vec)
    {
        int degree;
        int x = vec.x;
        int y = vec.y;

        // Horizontal vectors skip the series: a non-negative x gives 0 and a negative x gives 180.
        if (y == 0)
        {
            if(x >= 0)return(0);
            return(180);
        }

        // Builds y cubed in fixed-point, then divides by 6 for the second series term. The terms
        // treat y as the sine of the angle, so vec should be unit length, for example after
        // NormalVector2D.
        degree=y; degree = cons.FIXMULT(degree,degree);degree = cons.FIXMULT(degree,y);
          int cube=degree;cube/=6;

        // Recomputes y cubed and multiplies by y twice more to get y^5, then scales it by 3/40.
        degree = y; degree = cons.FIXMULT(degree,degree);degree = cons.FIXMULT(degree,y);
        degree=cons.FIXMULT(cons.FIXMULT(degree,y),y);
          degree        *=3;degree/=40;

        degree+=cube+y;

        // Multiplying by 5729/100 = 57.29 converts radians to degrees, and UNFIX leaves whole
        // degrees. ABS removes the sign, which the quadrant checks below restore.
        degree*=5729;
        degree/=100;
        degree = cons.ABS(cons.UNFIX(degree));

        // Negative y maps to 0..180: (1,-0.5) gives about 30, and (-1,-0.5) gives 180-30 = 150.
        // Positive y maps to 180..360: (-1,0.5) gives 210, and (1,0.5) gives 330.
        if (y < 0)
        {
            if(x>=0)return(degree);
          return(90-degree+90);
          }
        if(x<=0)return(180+degree);
        return(360-degree);
    }

    /**
     * The sum goes into retVec3 first and is then copied, so outVec may be v1 or v2.
     */
    public static void AddVector3(stVector3 outVec, stVector3 v1, stVector3 v2)
    {
        retVec3.x = v1.x + v2.x;
        retVec3.y = v1.y + v2.y;
        retVec3.z = v1.z + v2.z;
        stVector3.copy(outVec, retVec3);
    }
    public static void SubVector3(stVector3 outVec, stVector3 v1, stVector3 v2)
    {
        retVec3.x = v1.x - v2.x;
        retVec3.y = v1.y - v2.y;
        retVec3.z = v1.z - v2.z;
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Component-wise fixed-point product. Widening to long before the shift keeps the intermediate
     * product from overflowing 32 bits.
     */
    public static void MultVecVec3(stVector3 outVec, stVector3 v1, stVector3 v2)
    {
        retVec3.x = (int)((long)v1.x * v2.x >> FP_SHIFT);
        retVec3.y = (int)((long)v1.y * v2.y >> FP_SHIFT);
        retVec3.z = (int)((long)v1.z * v2.z >> FP_SHIFT);
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Component-wise fixed-point quotient: v1 is shifted up 16 bits in a long before the divide. A
     * zero component in v2 throws ArithmeticException.
     */
    public static void DivVecVec3(stVector3 outVec, stVector3 v1, stVector3 v2)
    {
        retVec3.x = (int)(((long)v1.x << FP_SHIFT) / v2.x);
        retVec3.y = (int)(((long)v1.y << FP_SHIFT) / v2.y);
        retVec3.z = (int)(((long)v1.z << FP_SHIFT) / v2.z);
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Scales every component by the fixed-point factor val, through a long to avoid intermediate
     * overflow.
     */
    public static void MultVector3(stVector3 outVec, stVector3 vec, int val)
    {
        retVec3.x = (int)((long)vec.x * val >> FP_SHIFT);
        retVec3.y = (int)((long)vec.y * val >> FP_SHIFT);
        retVec3.z = (int)((long)vec.z * val >> FP_SHIFT);
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Divides every component by the fixed-point val. A val of 0 throws ArithmeticException.
     */
    public static void DivVector3(stVector3 outVec, stVector3 vec, int val)
    {
        retVec3.x = (int)(((long)vec.x << FP_SHIFT) / val);
        retVec3.y = (int)(((long)vec.y << FP_SHIFT) / val);
        retVec3.z = (int)(((long)vec.z << FP_SHIFT) / val);
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Sum of the three fixed-point products, returned in fixed-point.
     */
    public static int DotProduct3(stVector3 v1, stVector3 v2)
    {
        return cons.FIXMULT(v1.x, v2.x) + cons.FIXMULT(v1.y, v2.y) + cons.FIXMULT(v1.z, v2.z);
    }
    /**
     * Each result component reads components of both inputs, so building in retVec3 before the
     * copy keeps results correct when outVec is v1 or v2.
     */
    public static void CrossProduct3(stVector3 outVec, stVector3 v1, stVector3 v2)
    {
        retVec3.x = cons.FIXMULT(v1.y,v2.z) - cons.FIXMULT(v1.z,v2.y);
        retVec3.y = cons.FIXMULT(v1.z,v2.x) - cons.FIXMULT(v1.x,v2.z);
        retVec3.z = cons.FIXMULT(v1.x,v2.y) - cons.FIXMULT(v1.y,v2.x);
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Squares in long, shifts back to one fixed-point scale, then takes Sqrt_Fix. Example:
     * (3.0,4.0,0) sums to 25*2^32, which shifts to 1638400 (25.0) and returns 327680 (5.0).
     */
    public static int Magnitude_Vector3D(stVector3 vec)
    {
        return(int)Sqrt_Fix(((long)vec.x * vec.x + (long)vec.y * vec.y + (long)vec.z * vec.z) >> FP_SHIFT);
    }
    /**
     * Normalises in place using the exact length. A zero length resets the vector through
     * stVector3.init rather than dividing.
     */
    public static void NormalVector3(stVector3 vec)
    {
        long tmp;
        tmp = Sqrt_Fix(((long)vec.x * vec.x + (long)vec.y * vec.y + (long)vec.z * vec.z) >> FP_SHIFT);
        if(tmp == 0L)
        {
            stVector3.init(vec);
            return;
        }
        // One reciprocal (1.0 / length) is computed, and then there are three multiplies instead
        // of three divides.
        tmp = cons.FIXDIV(FP_SCALE,(int)tmp);
        vec.x = cons.FIXMULT(vec.x,(int)tmp);
        vec.y = cons.FIXMULT(vec.y,(int)tmp);
        vec.z = cons.FIXMULT(vec.z,(int)tmp);
    }


    /**
     * A 4x3 matrix is 12 ints in row-major order. 0..8 are the 3x3 part with rows at i*3, and
     * 9..11 are the translation row.
     */
    public static void Matrix43_SetTranslation(int[] mat, stVector3 vec)
    {
        mat[9] = vec.x;
        mat[10] = vec.y;
        mat[11] = vec.z;
    }
    public static void Matrix43_SetTranslation_3(int[] mat, int x, int y, int z)
    {
        mat[9] = x;
        mat[10] = y;
        mat[11] = z;
    }
    public static void Matrix43_GetTranslation(int[] mat, stVector3 vec)
    {
        vec.x = mat[9];
        vec.y = mat[10];
        vec.z = mat[11];
    }
    /**
     * The right, up and front axes are columns 0, 1 and 2 of the 3x3 part, at indices (0,3,6),
     * (1,4,7) and (2,5,8).
     */
    public static void Matrix43_GetVecRight(int[] mat, stVector3 vec) { vec.x = mat[0];vec.y = mat[3];vec.z = mat[6]; };
    public static void Matrix43_GetVecUp(int[] mat, stVector3 vec) { vec.x = mat[1];vec.y = mat[4];vec.z = mat[7]; };
    public static void Matrix43_GetVecFront(int[] mat, stVector3 vec) { vec.x = mat[2];vec.y = mat[5];vec.z = mat[8]; };
    public static void Matrix43_SetVecRight(int[] mat, stVector3 vec) { mat[0] = vec.x;mat[3] = vec.y;mat[6] = vec.z; };
    public static void Matrix43_SetVecUp(int[] mat, stVector3 vec) { mat[1] = vec.x;mat[4] = vec.y;mat[7] = vec.z; };
    public static void Matrix43_SetVecFront(int[] mat, stVector3 vec) { mat[2] = vec.x;mat[5] = vec.y;mat[8] = vec.z; };
    /**
     * Writes only the four rotation entries, so mat should start as identity; Deform_Apply calls
     * IdentifyMatrix43 first. rot indexes the tables and must be 0..360.
     */
    public static void Matrix43_MakeRotate_X(int[] mat, int rot)
    {
        mat[4]=mat[8]=Cos[rot];mat[7]=-Sin[rot];mat[5]=Sin[rot];
    }
    public static void Matrix43_MakeRotate_Y(int[] mat, int rot)
    {
        mat[0]=mat[8]=Cos[rot];mat[2]=-Sin[rot];mat[6]=Sin[rot];
    }
    public static void Matrix43_MakeRotate_Z(int[] mat, int rot)
    {
        mat[0]=mat[4]=Cos[rot];mat[1]=Sin[rot];mat[3]=-Sin[rot];
    }
    /**
     * Overwrites the whole translation row, so any earlier offset on the other axes is cleared.
     */
    public static void Matrix43_MakeTrans_X(int[] mat, int val)
    {
        mat[9] = val;mat[10] = 0;mat[11] = 0;
    }
    public static void Matrix43_MakeTrans_Y(int[] mat, int val)
    {
        mat[9] = 0;mat[10] = val;mat[11] = 0;
    }
    public static void Matrix43_MakeTrans_Z(int[] mat, int val)
    {
        mat[9] = 0;mat[10] = 0;mat[11] = val;
    }
    /**
     * The shear factor is the tangent of rot degrees from the Tan table, so rot must be 0..360.
     */
    public static void Matrix43_MakeShear_X(int[] mat, int rot){ mat[3] = Tan[rot]; }
    public static void Matrix43_MakeShear_Y(int[] mat, int rot){ mat[1] = Tan[rot]; }
    /**
     * Scale is a percentage converted to fixed-point, so 150 gives 1.5. Each method writes a
     * single diagonal entry: X to index 0, Z to index 4, Y to index 8.
     */
    public static void Matrix43_MakeScale_X(int[] mat, int scale){ mat[0] = cons.FIX(scale)/100; }
    public static void Matrix43_MakeScale_Z(int[] mat, int scale){ mat[4] = cons.FIX(scale)/100; }
    public static void Matrix43_MakeScale_Y(int[] mat, int scale){ mat[8] = cons.FIX(scale)/100; }
    /**
     * Copies the 4x3 identity into the flat array, with element (i,j) at i*3+j.
     */
    public static void IdentifyMatrix43(stMatrix43 mat)
    {
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 3; j++)
            {
                mat.mat[i*3 + j] = identity_matrix_43[i][j];
            }
        }
    }
    /**
     * Treats v as a row vector times the matrix, then adds the translation row. The result goes
     * through retVec3, so outVec may be v.
     */
    public static void MultVector3_Matrix43(stVector3 outVec, stVector3 v, int[] m)
    {
        retVec3.x = cons.FIXMULT(m[0],v.x) + cons.FIXMULT(m[3],v.y) + cons.FIXMULT(m[6],v.z) + m[9];
        retVec3.y = cons.FIXMULT(m[1],v.x) + cons.FIXMULT(m[4],v.y) + cons.FIXMULT(m[7],v.z) + m[10];
        retVec3.z = cons.FIXMULT(m[2],v.x) + cons.FIXMULT(m[5],v.y) + cons.FIXMULT(m[8],v.z) + m[11];
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Row-vector product m1 * m2, so a point transformed by the result is transformed by m1 first
     * and then by m2. The output goes through retMat43, so pOut may be m1 or m2, as Deform_Apply
     * relies on.
     */
    public static void MultMatrix43_Matrix43(stMatrix43 pOut, stMatrix43 m1, stMatrix43 m2)
    {
        int[] retMatrix43 = retMat43.mat;
        int[] m1Mat = m1.mat;
        int[] m2Mat = m2.mat;
        retMatrix43[0] = cons.FIXMULT(m1Mat[0],m2Mat[0]) + cons.FIXMULT(m1Mat[1],m2Mat[3])+ cons.FIXMULT(m1Mat[2],m2Mat[6]);
        retMatrix43[1]=cons.FIXMULT(m1Mat[0],m2Mat[1]) + cons.FIXMULT(m1Mat[1],m2Mat[4])+ cons.FIXMULT(m1Mat[2],m2Mat[7]);
        retMatrix43[2]=cons.FIXMULT(m1Mat[0],m2Mat[2]) + cons.FIXMULT(m1Mat[1],m2Mat[5])+ cons.FIXMULT(m1Mat[2],m2Mat[8]);
        retMatrix43[3] = cons.FIXMULT(m1Mat[3],m2Mat[0])+cons.FIXMULT(m1Mat[4],m2Mat[3])+cons.FIXMULT(m1Mat[5],m2Mat[6]);
        retMatrix43[4]=cons.FIXMULT(m1Mat[3],m2Mat[1])+cons.FIXMULT(m1Mat[4],m2Mat[4])+cons.FIXMULT(m1Mat[5],m2Mat[7]);
        retMatrix43[5]=cons.FIXMULT(m1Mat[3],m2Mat[2])+cons.FIXMULT(m1Mat[4],m2Mat[5])+cons.FIXMULT(m1Mat[5],m2Mat[8]);
        retMatrix43[6] = cons.FIXMULT(m1Mat[6],m2Mat[0])+cons.FIXMULT(m1Mat[7],m2Mat[3])+cons.FIXMULT(m1Mat[8],m2Mat[6]);
        retMatrix43[7]=cons.FIXMULT(m1Mat[6],m2Mat[1])+cons.FIXMULT(m1Mat[7],m2Mat[4])+cons.FIXMULT(m1Mat[8],m2Mat[7]);
        retMatrix43[8]=cons.FIXMULT(m1Mat[6],m2Mat[2])+cons.FIXMULT(m1Mat[7],m2Mat[5])+cons.FIXMULT(m1Mat[8],m2Mat[8]);
        // The translation row is m1's translation passed through m2's 3x3 part, plus m2's own
        // translation.
        retMatrix43[9] = cons.FIXMULT(m1Mat[9],m2Mat[0])+cons.FIXMULT(m1Mat[10],m2Mat[3])+cons.FIXMULT(m1Mat[11],m2Mat[6])+m2Mat[9];
        retMatrix43[10]=cons.FIXMULT(m1Mat[9],m2Mat[1])+cons.FIXMULT(m1Mat[10],m2Mat[4])+cons.FIXMULT(m1Mat[11],m2Mat[7])+m2Mat[10];
        retMatrix43[11]=cons.FIXMULT(m1Mat[9],m2Mat[2])+cons.FIXMULT(m1Mat[10],m2Mat[5])+cons.FIXMULT(m1Mat[11],m2Mat[8])+m2Mat[11];
        stMatrix43.copy(pOut, retMat43);
    }
    /**
     * Copies the 4x4 identity into the flat array, with element (i,j) at i*4+j.
     */
    public static void IdentifyMatrix44(stMatrix44 mat)
    {
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                mat.mat[i*4 + j] = identity_matrix_44[i][j];
            }
        }
    }
    /**
     * Row vector with an implied w of 1 times a row-major 4x4. The translation is taken from
     * 12..14, and column 3 (the w output) is never computed, so no perspective divide happens
     * here.
     */
    public static void MultVector3_Matrix44(stVector3 outVec,stVector3 pVec, int[] fix)
    {
        retVec3.x = cons.FIXMULT(pVec.x,fix[0]) + cons.FIXMULT(pVec.y,fix[4]) + cons.FIXMULT(pVec.z,fix[8]) + fix[12];
        retVec3.y = cons.FIXMULT(pVec.x,fix[1]) + cons.FIXMULT(pVec.y,fix[5]) + cons.FIXMULT(pVec.z,fix[9]) + fix[13];
        retVec3.z = cons.FIXMULT(pVec.x,fix[2]) + cons.FIXMULT(pVec.y,fix[6]) + cons.FIXMULT(pVec.z,fix[10])+ fix[14];
        stVector3.copy(outVec, retVec3);
    }
    /**
     * Full 4x4 row-major product m1 * m2, built in tempMatrix44 so pOut may alias an input.
     */
    public static void MultMatrix44_Matrix44(stMatrix44 pOut, stMatrix44 m1, stMatrix44 m2)
    {
        int[] m = tempMatrix44.mat;
        int[] M1 = m1.mat;
        int[] M2 = m2.mat;

        m[0] = cons.FIXMULT(M1[0],M2[0]) + cons.FIXMULT(M1[1],M2[4]) + cons.FIXMULT(M1[2],M2[8]) + cons.FIXMULT(M1[3],M2[12]);
        m[1] = cons.FIXMULT(M1[0],M2[1]) + cons.FIXMULT(M1[1],M2[5]) + cons.FIXMULT(M1[2],M2[9]) + cons.FIXMULT(M1[3],M2[13]);
        m[2] = cons.FIXMULT(M1[0],M2[2]) + cons.FIXMULT(M1[1],M2[6]) + cons.FIXMULT(M1[2],M2[10]) + cons.FIXMULT(M1[3],M2[14]);
        m[3] = cons.FIXMULT(M1[0],M2[3]) + cons.FIXMULT(M1[1],M2[7]) + cons.FIXMULT(M1[2],M2[11]) + cons.FIXMULT(M1[3],M2[15]);

        m[4] = cons.FIXMULT(M1[4],M2[0]) + cons.FIXMULT(M1[5],M2[4]) + cons.FIXMULT(M1[6],M2[8]) + cons.FIXMULT(M1[7],M2[12]);
        m[5] = cons.FIXMULT(M1[4],M2[1]) + cons.FIXMULT(M1[5],M2[5]) + cons.FIXMULT(M1[6],M2[9]) + cons.FIXMULT(M1[7],M2[13]);
        m[6] = cons.FIXMULT(M1[4],M2[2]) + cons.FIXMULT(M1[5],M2[6]) + cons.FIXMULT(M1[6],M2[10]) + cons.FIXMULT(M1[7],M2[14]);
        m[7] = cons.FIXMULT(M1[4],M2[3]) + cons.FIXMULT(M1[5],M2[7]) + cons.FIXMULT(M1[6],M2[11]) + cons.FIXMULT(M1[7],M2[15]);

        m[8] = cons.FIXMULT(M1[8],M2[0]) + cons.FIXMULT(M1[9],M2[4]) + cons.FIXMULT(M1[10],M2[8]) + cons.FIXMULT(M1[11],M2[12]);
        m[9] = cons.FIXMULT(M1[8],M2[1]) + cons.FIXMULT(M1[9],M2[5]) + cons.FIXMULT(M1[10],M2[9]) + cons.FIXMULT(M1[11],M2[13]);
        m[10] = cons.FIXMULT(M1[8],M2[2]) + cons.FIXMULT(M1[9],M2[6]) + cons.FIXMULT(M1[10],M2[10]) + cons.FIXMULT(M1[11],M2[14]);
        m[11] = cons.FIXMULT(M1[8],M2[3]) + cons.FIXMULT(M1[9],M2[7]) + cons.FIXMULT(M1[10],M2[11]) + cons.FIXMULT(M1[11],M2[15]);

        m[12] = cons.FIXMULT(M1[12],M2[0]) + cons.FIXMULT(M1[13],M2[4]) + cons.FIXMULT(M1[14],M2[8]) + cons.FIXMULT(M1[15],M2[12]);
        m[13] = cons.FIXMULT(M1[12],M2[1]) + cons.FIXMULT(M1[13],M2[5]) + cons.FIXMULT(M1[14],M2[9]) + cons.FIXMULT(M1[15],M2[13]);
        m[14] = cons.FIXMULT(M1[12],M2[2]) + cons.FIXMULT(M1[13],M2[6]) + cons.FIXMULT(M1[14],M2[10]) + cons.FIXMULT(M1[15],M2[14]);
        m[15] = cons.FIXMULT(M1[12],M2[3]) + cons.FIXMULT(M1[13],M2[7]) + cons.FIXMULT(M1[14],M2[11]) + cons.FIXMULT(M1[15],M2[15]);
        stMatrix44.copy(pOut, tempMatrix44);
    }
    /**
     * Returns true when dot(point, normal) + pc is negative, that is, when the point lies on the
     * opposite side of the plane from where its normal points.
     */
    public static boolean CheckPlaneEquation(stVector3 point, stVector3 normal, int pc)
    {
        int equationValue = 0;
        equationValue += ClbMath.DotProduct3(point,normal);
        equationValue += pc;
        if(equationValue < 0) return true;
        return false;
    }
    /**
     * Fills a perspective frustum matrix from the six clip bounds, with -1.0 at index 11 and the
     * depth term at index 14 as the row-vector layout requires. Equal left/right, bottom/top or
     * near/far bounds give a zero divisor and an ArithmeticException.
     */
    public static void FrustumMatrix44(stMatrix44 pMat, int l, int r, int b, int t, int n, int f)
    {
        int[] m = pMat.mat;
        int width = r-l;
        int height = t-b;
        int depth = f-n;

        // The matrix is reset before the entries are set, so every element not written below keeps
        // the value init gives it.
        stMatrix44.init(pMat);

        m[0] = 2*n / width;
        m[5] = 2*n / height;
        m[8] = (r+l) / width;
        m[9] = (t+b) / height;
        m[10] = -(f+n) / depth;
        m[11] = -FP_SCALE;
        m[14] = -(2*f*n) / depth;
    }
    /**
     * Perspective matrix from a vertical field of view and aspect ratio. Only the scale, depth and
     * w entries are written after the reset.
     */
    public static void PerspectiveMatrix44(stMatrix44 pMat, int fovY, int aspect, int n, int f)
    {
        int[] m = pMat.mat;
        int angle;
        int cot;

        // fovY is fixed-point degrees. Half of it, as whole degrees, indexes the tables, and cot =
        // cos/sin of that half angle. Example: a fovY of 60 degrees uses index 30.
        angle = cons.UNFIX(fovY/2);
        cot = cons.FIXDIV(ClbMath.Cos[angle],ClbMath.Sin[angle]);

        stMatrix44.init(pMat);

        m[0] = cot / aspect;
        m[5] = cot;

        m[10] = -((f+n) / (f-n));
        m[11] = -FP_SCALE;
        m[14] = -((2*f*n) / (f-n));
    }
    /**
     * Writes the x and z of four quad corners for a sprite of objWidth x objHeight, scaled by
     * percent and offset by the anchor. The corner order is chosen by flip. y is never written.
     */
    public static void VertexFlip(stVector3[] outVec, int objWidth, int objHeight,
            int scale_x, int scale_y,
            int anc_x, int anc_y,
            int flip)
    {
        // The size is converted to fixed-point before the percent scale is applied, so 64 at 100
        // becomes 64.0.
        objWidth = ((cons.FIX(objWidth)) * scale_x) / 100;
        objHeight = ((cons.FIX(objHeight)) * scale_y) / 100;

        int ox,oy;
        int width, height;
        // Anchor 1 centres the quad on the origin and 2 puts the origin at the far edge. Any other
        // value is taken as an offset in whole units, so 0 puts the origin at the near edge.
        // Example: width 64 with anchor 1 gives ox = -32.0.
        if(anc_x == 1)
        {
            width = objWidth>>1;
            ox = -width;
        }
        else if(anc_x == 2)
            { ox = -objWidth; }
        else
        {
            width = cons.FIX(anc_x);
            ox = -width;
        }

        if(anc_y == 1)
        {
            height = objHeight>>1;
            oy = -height;
        }
        else if(anc_y == 2)
            { oy = -objHeight; }
        else
        {
            height = cons.FIX(anc_y);
            oy = -height;
        }

        // Each case gives the same four corners a different order. Case 0 runs (left, oy+h),
        // (left, oy), (right, oy), (right, oy+h). Case 1 swaps left and right, and case 2 swaps
        // the two z values. A flip outside 0..5 leaves x and z unchanged.
        switch(flip)
        {
        case 0:
            outVec[0].x = outVec[1].x = ox;
            outVec[2].x = outVec[3].x = (ox + objWidth);
            outVec[0].z = outVec[3].z = (objHeight + oy);
            outVec[1].z = outVec[2].z = (oy);
            break;
        case 1:
            outVec[0].x = outVec[1].x = (ox + objWidth);
            outVec[2].x = outVec[3].x = ox;
            outVec[0].z = outVec[3].z = (objHeight + oy);
            outVec[1].z = outVec[2].z = (oy);
            break;
        case 2:
            outVec[0].x = outVec[1].x = ox;
            outVec[2].x = outVec[3].x = (ox + objWidth);
            outVec[0].z = outVec[3].z = (oy);
            outVec[1].z = outVec[2].z = (objHeight + oy);
            break;
        case 3:
            outVec[0].x = (ox + objWidth); outVec[0].z = (oy);
            outVec[1].x = ox; outVec[1].z = (oy);
            outVec[2].x = ox; outVec[2].z = (objHeight + oy);
            outVec[3].x = (ox + objWidth); outVec[3].z = (objHeight + oy);
            break;
        case 4:
            outVec[0].x = (ox + objWidth); outVec[0].z = (objHeight + oy);
            outVec[1].x = (ox + objWidth); outVec[1].z = (oy);
            outVec[2].x = ox; outVec[2].z = (oy);
            outVec[3].x = ox; outVec[3].z = (objHeight + oy);
            break;
        case 5:
            outVec[0].x = ox; outVec[0].z = (objHeight + oy);
            outVec[1].x = (ox + objWidth); outVec[1].z = (objHeight + oy);
            outVec[2].x = (ox + objWidth); outVec[2].z = (oy);
            outVec[3].x = ox; outVec[3].z = (oy);
            break;
        }
    }
    /**
     * Builds outMatrix43 as the product of each non-default deform in a fixed order: scale x,
     * scale y, shear x, shear y, rotate Y, rotate Z, rotate X. Each factor is appended with
     * MultMatrix43_Matrix43, so later factors apply after earlier ones. Values at their defaults
     * (scale 100, others 0) are skipped.
     */
    public static void Deform_Apply(Deform_RSP pDeform)
    {
        // Starts from identity so a Deform_RSP with every value at its default yields a pure
        // identity.
        IdentifyMatrix43(outMatrix43);
        if(pDeform.scale_x != 100)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeScale_X(tempMatrix43.mat, pDeform.scale_x);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }
        if(pDeform.scale_y != 100)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeScale_Y(tempMatrix43.mat, pDeform.scale_y);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        if(pDeform.shear_x != 0)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeShear_X(tempMatrix43.mat, pDeform.shear_x);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        if(pDeform.shear_y != 0)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeShear_Y(tempMatrix43.mat, pDeform.shear_y);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        // The rotate and perspect values index the Sin/Cos tables directly, so they must already
        // be in 0..360.
        if(pDeform.rotate != 0)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_Y(tempMatrix43.mat, pDeform.rotate);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        if(pDeform.perspect_v != 0)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_Z(tempMatrix43.mat, pDeform.perspect_v);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        if(pDeform.perspect_h != 0)
        {
            IdentifyMatrix43(tempMatrix43);
            Matrix43_MakeRotate_X(tempMatrix43.mat, pDeform.perspect_h);
            ClbMath.MultMatrix43_Matrix43(outMatrix43,outMatrix43,tempMatrix43);
        }

        // Clearing the flag marks the deform as consumed. The VertexDeform methods return early
        // until a caller sets deform again.
        pDeform.deform = 0;
    }
    /**
     * Applies the deform to vec_num existing vectors in place, but only when pDeform.deform is
     * non-zero. Otherwise outVec is left exactly as it is.
     */
    public static void VertexDeform_Vector_Rspc(stVector3[] outVec, int vec_num, Deform_RSP pDeform)
    {
        if(pDeform.deform == 0) return;
        Deform_Apply(pDeform);

        // y is cleared so that only the quad's x-z plane feeds the transform.
        for(int i = 0; i < vec_num; i ++)
            outVec[i].y = 0;

        for(int i = 0; i < vec_num; i ++)
            MultVector3_Matrix43(outVec[i], outVec[i], outMatrix43.mat);
    }
    /**
     * Rebuilds the four quad corners from the object size, anchor and flip, then transforms them
     * by the deform matrix. It does nothing when the deform flag is 0.
     */
    public static void VertexDeform_Rspc(stVector3[] outVec, int objWidth, int objHeight, Deform_RSP pDeform)
    {
        if(pDeform.deform == 0) return;

        // Resets all four vectors so the y left from earlier use is cleared, since VertexFlip
        // writes only x and z.
        for(int i = 0; i < 4; i ++)
            stVector3.init(outVec[i]);

        // The scale here is fixed at 100%, because scaling comes from the matrix built by
        // Deform_Apply.
        VertexFlip(outVec, objWidth, objHeight,
                      100,100,
                      pDeform.anchor_x,
                      pDeform.anchor_y,
                      pDeform.flip);

        Deform_Apply(pDeform);

        for(int i = 0; i < 4; i ++)
            MultVector3_Matrix43(outVec[i], outVec[i], outMatrix43.mat);
        pDeform.deform = 0;
    }


    // fixed-point tables: key angles are set here, the rest is interpolated
    static void InitSinCos()
    {
        // Key angles sit at roughly 22.5 degree steps, rounded to whole indices. The endpoints 0
        // and 360 are both set so the last segment has both ends.
        Cos[ 0] = FP_SCALE*1;
        Cos[22] = (int)(FP_SCALE * +0.92718385);
        Cos[45] = (int)(FP_SCALE * +0.70710678);
        Cos[68] = (int)(FP_SCALE * +0.37460659);
        Cos[90] = FP_SCALE*0;
        Cos[112] = (int)(FP_SCALE * -0.37460659);
        Cos[135] = (int)(FP_SCALE * -0.70710678);
        Cos[158] = (int)(FP_SCALE * -0.92718385);
        Cos[180] = FP_SCALE*-1;
        Cos[202] = (int)(FP_SCALE * -0.92718385);
        Cos[225] = (int)(FP_SCALE * -0.70710678);
        Cos[248] = (int)(FP_SCALE * -0.37460659);
        Cos[270] = FP_SCALE*0;
        Cos[292] = (int)(FP_SCALE * 0.37460659);
        Cos[315] = (int)(FP_SCALE * 0.70710678);
        Cos[338] = (int)(FP_SCALE * 0.92718385);
        Cos[360] = FP_SCALE*1;

        Sin[ 0] = FP_SCALE*0;
        Sin[22] = (int)(FP_SCALE * 0.37460659);
        Sin[45] = (int)(FP_SCALE * 0.70710678);
        Sin[68] = (int)(FP_SCALE * 0.92718385);
        Sin[90] = FP_SCALE*1;
        Sin[112] = (int)(FP_SCALE * 0.92718385);
        Sin[135] = (int)(FP_SCALE * 0.70710678);
        Sin[158] = (int)(FP_SCALE * 0.37460659);
        Sin[180] = FP_SCALE*0;
        Sin[202] = (int)(FP_SCALE * -0.37460659);
        Sin[225] = (int)(FP_SCALE * -0.70710678);
        Sin[248] = (int)(FP_SCALE * -0.92718385);
        Sin[270] = FP_SCALE*-1;
        Sin[292] = (int)(FP_SCALE * -0.92718385);
        Sin[315] = (int)(FP_SCALE * -0.70710678);
        Sin[338] = (int)(FP_SCALE * -0.37460659);
        Sin[360] = FP_SCALE*0;

        // The segments share their end points, so the whole 0..360 range gets filled with no gaps.
        GenerateSinCos(  0,22);
        GenerateSinCos( 22,45);
        GenerateSinCos( 45,68);
        GenerateSinCos( 68,90);
        GenerateSinCos( 90,112);
        GenerateSinCos(112,135);
        GenerateSinCos(135,158);
        GenerateSinCos(158,180);
        GenerateSinCos(180,202);
        GenerateSinCos(202,225);
        GenerateSinCos(225,248);
        GenerateSinCos(248,270);
        GenerateSinCos(270,292);
        GenerateSinCos(292,315);
        GenerateSinCos(315,338);
        GenerateSinCos(338,360);

        // Each value is stored at both i and i+180, since tangent repeats every 180 degrees.
        // Angles 91..179 hold negative values.
        Tan[0] =(int)(FP_SCALE*(0.005));
        Tan[181] = Tan[1] = (int)(FP_SCALE*(0.01745506));
        Tan[182] = Tan[2] = (int)(FP_SCALE*(0.03492076));
        Tan[183] = Tan[3] = (int)(FP_SCALE*(0.05240777));
        Tan[184] = Tan[4] = (int)(FP_SCALE*(0.06992681));
        Tan[185] = Tan[5] = (int)(FP_SCALE*(0.08748866));
        Tan[186] = Tan[6] = (int)(FP_SCALE*(0.10510423));
        Tan[187] = Tan[7] = (int)(FP_SCALE*(0.12278456));
        Tan[188] = Tan[8] = (int)(FP_SCALE*(0.14054083));
        Tan[189] = Tan[9] = (int)(FP_SCALE*(0.15838444));
        Tan[190] = Tan[10] = (int)(FP_SCALE*(0.17632698));
        Tan[191] = Tan[11] = (int)(FP_SCALE*(0.19438030));

        Tan[192] = Tan[12] = (int)(FP_SCALE*(0.21255656));
        Tan[193] = Tan[13] = (int)(FP_SCALE*(0.23086819));
        Tan[194] = Tan[14] = (int)(FP_SCALE*(0.24932800));
        Tan[195] = Tan[15] = (int)(FP_SCALE*(0.26794919));
        Tan[196] = Tan[16] = (int)(FP_SCALE*(0.28674538));
        Tan[197] = Tan[17] = (int)(FP_SCALE*(0.30573068));
        Tan[198] = Tan[18] = (int)(FP_SCALE*(0.32491969));
        Tan[199] = Tan[19] = (int)(FP_SCALE*(0.34432761));
        Tan[200] = Tan[20] = (int)(FP_SCALE*(0.36397023));
        Tan[201] = Tan[21] = (int)(FP_SCALE*(0.38386403));
        Tan[202] = Tan[22] = (int)(FP_SCALE*(0.40402622));
        Tan[203] = Tan[23] = (int)(FP_SCALE*(0.42447481));
        Tan[204] = Tan[24] = (int)(FP_SCALE*(0.44522868));
        Tan[205] = Tan[25] = (int)(FP_SCALE*(0.46630765));
        Tan[206] = Tan[26] = (int)(FP_SCALE*(0.48773258));
        Tan[207] = Tan[27] = (int)(FP_SCALE*(0.50952544));
        Tan[208] = Tan[28] = (int)(FP_SCALE*(0.53170943));
        Tan[209] = Tan[29] = (int)(FP_SCALE*(0.55430905));
        Tan[210] = Tan[30] = (int)(FP_SCALE*(0.57735026));
        Tan[211] = Tan[31] = (int)(FP_SCALE*(0.60086061));
        Tan[212] = Tan[32] = (int)(FP_SCALE*(0.62486935));
        Tan[213] = Tan[33] = (int)(FP_SCALE*(0.64940759));
        Tan[214] = Tan[34] = (int)(FP_SCALE*(0.67450851));
        Tan[215] = Tan[35] = (int)(FP_SCALE*(0.70020753));
        Tan[216] = Tan[36] = (int)(FP_SCALE*(0.72654252));
        Tan[217] = Tan[37] = (int)(FP_SCALE*(0.75355405));
        Tan[218] = Tan[38] = (int)(FP_SCALE*(0.78128562));
        Tan[219] = Tan[39] = (int)(FP_SCALE*(0.80978403));
        Tan[220] = Tan[40] = (int)(FP_SCALE*(0.83909963));
        Tan[221] = Tan[41] = (int)(FP_SCALE*(0.86928673));
        Tan[222] = Tan[42] = (int)(FP_SCALE*(0.90040404));
        Tan[223] = Tan[43] = (int)(FP_SCALE*(0.93251508));
        Tan[224] = Tan[44] = (int)(FP_SCALE*(0.96568877));
        Tan[225] = Tan[45] = (int)(FP_SCALE*( 0.99999999));
        Tan[226] = Tan[46] = (int)(FP_SCALE*(1.03553031));
        Tan[227] = Tan[47] = (int)(FP_SCALE*(1.0723687));
        Tan[228] = Tan[48] = (int)(FP_SCALE*(1.11061251));
        Tan[229] = Tan[49] = (int)(FP_SCALE*(1.1503684));
        Tan[230] = Tan[50] = (int)(FP_SCALE*(1.19175359));
        Tan[231] = Tan[51] = (int)(FP_SCALE*(1.23489715));
        Tan[232] = Tan[52] = (int)(FP_SCALE*(1.27994163));
        Tan[233] = Tan[53] = (int)(FP_SCALE*(1.32704482));
        Tan[234] = Tan[54] = (int)(FP_SCALE*(1.37638192));
        Tan[235] = Tan[55] = (int)(FP_SCALE*(1.428148));
        Tan[236] = Tan[56] = (int)(FP_SCALE*(1.48256096));
        Tan[237] = Tan[57] = (int)(FP_SCALE*(1.53986496));
        Tan[238] = Tan[58] = (int)(FP_SCALE*(1.60033452));
        Tan[239] = Tan[59] = (int)(FP_SCALE*(1.66427948));
        Tan[240] = Tan[60] = (int)(FP_SCALE*(1.7320508));
        Tan[241] = Tan[61] = (int)(FP_SCALE*(1.80404775));
        Tan[242] = Tan[62] = (int)(FP_SCALE*(1.88072646));
        Tan[243] = Tan[63] = (int)(FP_SCALE*(1.9626105));
        Tan[244] = Tan[64] = (int)(FP_SCALE*(2.05030384));
        Tan[245] = Tan[65] = (int)(FP_SCALE*(2.14450692));
        Tan[246] = Tan[66] = (int)(FP_SCALE*(2.24603677));
        Tan[247] = Tan[67] = (int)(FP_SCALE*(2.35585236));
        Tan[248] = Tan[68] = (int)(FP_SCALE*(2.47508685));
        Tan[249] = Tan[69] = (int)(FP_SCALE*(2.60508906));
        Tan[250] = Tan[70] = (int)(FP_SCALE*(2.74747741));
        Tan[251] = Tan[71] = (int)(FP_SCALE*(2.90421087));
        Tan[252] = Tan[72] = (int)(FP_SCALE*(3.07768353));
        Tan[253] = Tan[73] = (int)(FP_SCALE*(3.27085261));
        Tan[254] = Tan[74] = (int)(FP_SCALE*(3.48741444));
        Tan[255] = Tan[75] = (int)(FP_SCALE*(3.7320508));
        Tan[256] = Tan[76] = (int)(FP_SCALE*(4.01078093));
        Tan[257] = Tan[77] = (int)(FP_SCALE*(4.33147587));
        Tan[258] = Tan[78] = (int)(FP_SCALE*(4.7046301));
        Tan[259] = Tan[79] = (int)(FP_SCALE*(5.14455401));
        Tan[260] = Tan[80] = (int)(FP_SCALE*(5.67128181));
        Tan[261] = Tan[81] = (int)(FP_SCALE*(6.31375151));
        Tan[262] = Tan[82] = (int)(FP_SCALE*(7.11536972));
        Tan[263] = Tan[83] = (int)(FP_SCALE*(8.14434642));
        Tan[264] = Tan[84] = (int)(FP_SCALE*(9.51436445));
        Tan[265] = Tan[85] = (int)(FP_SCALE*(11.43005229));
        Tan[266] = Tan[86] = (int)(FP_SCALE*(14.30066624));
        Tan[267] = Tan[87] = (int)(FP_SCALE*(19.08113667));
        Tan[268] = Tan[88] = (int)(FP_SCALE*(28.63625324));
        Tan[269] = Tan[89] = (int)(FP_SCALE*(57.28996148));

        Tan[270] = Tan[90] = FP_SCALE*90;
        Tan[271] = Tan[91] = -(int)(FP_SCALE*(57.28996177));
        Tan[272] = Tan[92] = -(int)(FP_SCALE*(28.63625332));
        Tan[273] = Tan[93] = -(int)(FP_SCALE*(19.0811367));
        Tan[274] = Tan[94] = -(int)(FP_SCALE*(14.30066626));
        Tan[275] = Tan[95] = -(int)(FP_SCALE*(11.4300523));
        Tan[276] = Tan[96] = -(int)(FP_SCALE*(9.51436445));
        Tan[277] = Tan[97] = -(int)(FP_SCALE*(8.14434643));
        Tan[278] = Tan[98] = -(int)(FP_SCALE*(7.11536972));
        Tan[279] = Tan[99] = -(int)(FP_SCALE*(6.31375151));
        Tan[280] = Tan[100] = -(int)(FP_SCALE*(5.67128182));
        Tan[281] = Tan[101] = -(int)(FP_SCALE*(5.14455401));
        Tan[282] = Tan[102] = -(int)(FP_SCALE*( 4.70463011));
        Tan[283] = Tan[103] = -(int)(FP_SCALE*( 4.33147587));
        Tan[284] = Tan[104] = -(int)(FP_SCALE*( 4.01078093));
        Tan[285] = Tan[105] = -(int)(FP_SCALE*( 3.7320508));
        Tan[286] = Tan[106] = -(int)(FP_SCALE*(3.48741444));
        Tan[287] = Tan[107] = -(int)(FP_SCALE*(3.27085261));
        Tan[288] = Tan[108] = -(int)(FP_SCALE*(3.07768353));
        Tan[289] = Tan[109] = -(int)(FP_SCALE*(2.90421087));
        Tan[290] = Tan[110] = -(int)(FP_SCALE*(2.74747741));
        Tan[291] = Tan[111] = -(int)(FP_SCALE*(2.60508906));
        Tan[292] = Tan[112] = -(int)(FP_SCALE*(2.47508685));
        Tan[293] = Tan[113] = -(int)(FP_SCALE*(2.35585236));
        Tan[294] = Tan[114] = -(int)(FP_SCALE*(2.24603677));
        Tan[295] = Tan[115] = -(int)(FP_SCALE*(2.14450692));
        Tan[296] = Tan[116] = -(int)(FP_SCALE*(2.05030384));
        Tan[297] = Tan[117] = -(int)(FP_SCALE*(1.9626105));
        Tan[298] = Tan[118] = -(int)(FP_SCALE*(1.88072646));
        Tan[299] = Tan[119] = -(int)(FP_SCALE*(1.80404775));
        Tan[300] = Tan[120] = -(int)(FP_SCALE*(1.7320508));
        Tan[301] = Tan[121] = -(int)(FP_SCALE*(1.66427948));
        Tan[302] = Tan[122] = -(int)(FP_SCALE*(1.60033452));
        Tan[303] = Tan[123] = -(int)(FP_SCALE*(1.53986496));
        Tan[304] = Tan[124] = -(int)(FP_SCALE*(1.48256096));
        Tan[305] = Tan[125] = -(int)(FP_SCALE*(1.428148));
        Tan[306] = Tan[126] = -(int)(FP_SCALE*(1.37638192));
        Tan[307] = Tan[127] = -(int)(FP_SCALE*(1.32704482));
        Tan[308] = Tan[128] = -(int)(FP_SCALE*(1.27994163));
        Tan[309] = Tan[129] = -(int)(FP_SCALE*(1.23489715));
        Tan[310] = Tan[130] = -(int)(FP_SCALE*(1.19175359));
        Tan[311] = Tan[131] = -(int)(FP_SCALE*(1.1503684));
        Tan[312] = Tan[132] = -(int)(FP_SCALE*(1.11061251));
        Tan[313] = Tan[133] = -(int)(FP_SCALE*(1.07236871));
        Tan[314] = Tan[134] = -(int)(FP_SCALE*(1.03553031));
        Tan[315] = Tan[135] = -(int)(FP_SCALE*(1.0));
        Tan[316] = Tan[136] = -(int)(FP_SCALE*(0.96568877));
        Tan[317] = Tan[137] = -(int)(FP_SCALE*(0.93251508));
        Tan[318] = Tan[138] = -(int)(FP_SCALE*(0.90040404));
        Tan[319] = Tan[139] = -(int)(FP_SCALE*(0.86928673));
        Tan[320] = Tan[140] = -(int)(FP_SCALE*(0.83909963));
        Tan[321] = Tan[141] = -(int)(FP_SCALE*(0.80978403));
        Tan[322] = Tan[142] = -(int)(FP_SCALE*(0.78128562));
        Tan[323] = Tan[143] = -(int)(FP_SCALE*(0.75355405));
        Tan[324] = Tan[144] = -(int)(FP_SCALE*(0.72654252));
        Tan[325] = Tan[145] = -(int)(FP_SCALE*(0.70020753));
        Tan[326] = Tan[146] = -(int)(FP_SCALE*(0.67450851));
        Tan[327] = Tan[147] = -(int)(FP_SCALE*(0.64940759));
        Tan[328] = Tan[148] = -(int)(FP_SCALE*(0.62486935));
        Tan[329] = Tan[149] = -(int)(FP_SCALE*( 0.60086061));
        Tan[330] = Tan[150] = -(int)(FP_SCALE*(0.57735026));
        Tan[331] = Tan[151] = -(int)(FP_SCALE*(0.55430905));
        Tan[332] = Tan[152] = -(int)(FP_SCALE*(0.53170943));
        Tan[333] = Tan[153] = -(int)(FP_SCALE*(0.50952544));
        Tan[334] = Tan[154] = -(int)(FP_SCALE*(0.48773258));
        Tan[335] = Tan[155] = -(int)(FP_SCALE*(0.46630765));
        Tan[336] = Tan[156] = -(int)(FP_SCALE*(0.44522868));
        Tan[337] = Tan[157] = -(int)(FP_SCALE*(0.42447481));
        Tan[338] = Tan[158] = -(int)(FP_SCALE*( 0.40402622));
        Tan[339] = Tan[159] = -(int)(FP_SCALE*(0.38386403));
        Tan[340] = Tan[160] = -(int)(FP_SCALE*(0.36397023));
        Tan[341] = Tan[161] = -(int)(FP_SCALE*(0.34432761));
        Tan[342] = Tan[162] = -(int)(FP_SCALE*(0.32491969));
        Tan[343] = Tan[163] = -(int)(FP_SCALE*(0.30573068));
        Tan[344] = Tan[164] = -(int)(FP_SCALE*(0.28674538));
        Tan[345] = Tan[165] = -(int)(FP_SCALE*(0.26794919));
        Tan[346] = Tan[166] = -(int)(FP_SCALE*(0.249328));
        Tan[347] = Tan[167] = -(int)(FP_SCALE*(0.23086819));
        Tan[348] = Tan[168] = -(int)(FP_SCALE*(0.21255656));
        Tan[349] = Tan[169] = -(int)(FP_SCALE*( 0.1943803));
        Tan[350] = Tan[170] = -(int)(FP_SCALE*( 0.17632698));
        Tan[351] = Tan[171] = -(int)(FP_SCALE*(0.15838444));
        Tan[352] = Tan[172] = -(int)(FP_SCALE*(0.14054083));
        Tan[353] = Tan[173] = -(int)(FP_SCALE*(0.12278456));
        Tan[354] = Tan[174] = -(int)(FP_SCALE*(0.10510423));
        Tan[355] = Tan[175] = -(int)(FP_SCALE*(0.08748866));
        Tan[356] = Tan[176] = -(int)(FP_SCALE*(0.06992681));
        Tan[357] = Tan[177] = -(int)(FP_SCALE*(0.05240777));
        Tan[358] = Tan[178] = -(int)(FP_SCALE*(0.03492076));
        Tan[359] = Tan[179] = -(int)(FP_SCALE*(0.01745506));
        Tan[360] = Tan[180] = -(int)(FP_SCALE*(0.005));
    }
    // linear interpolation of Sin/Cos between two key angles
    static void GenerateSinCos(int begin,int end)
    {
        int os, oc, es, ec;
        int i, angle, num;

        angle = end - begin;

        oc = Cos[begin];
        ec = Cos[end];

        os = Sin[begin];
        es = Sin[end];

        // Only the entries strictly between begin and end are written, so the key values set by
        // InitSinCos stay exact.
        num = end-1;

        for(i = begin+1; i <= num; i ++)
        {
            // Linear interpolation along the chord between the two keys, with Java division
            // truncating toward zero. Example: Cos[11] = 65536 + (60763-65536)*11/22 = 65536 -
            // 2386 = 63150.
            Cos[i] = oc + (((ec-oc) * (i-begin)) / angle);
            Sin[i] = os + (((es-os) * (i-begin)) / angle);
        }
    }
    /**
     * Inclusive test: a point exactly on an edge counts as inside. The rectangle must have x1 <=
     * x2 and y1 <= y2.
     */
    public static boolean Collision_rect2point(int p1_x1, int p1_y1,
            int p1_x2, int p1_y2,
            int p2_x, int p2_y)
    {
        if ((p2_x < p1_x1) || (p2_x > p1_x2) ||
            (p2_y < p1_y1) || (p2_y > p1_y2)
        )
        {
            return false;
        }
        return true;
    }

    /**
     * Returns false only when one rect lies wholly beyond the other on some axis. Rects that touch
     * along an edge count as overlapping.
     */
    public static boolean Collision_rect2rect(int p1_x1, int p1_y1,
            int p1_x2, int p1_y2,
            int p2_x1, int p2_y1,
            int p2_x2, int p2_y2)
    {
        if (
            p2_x2 <  p1_x1
            || p1_x2 <  p2_x1
            || p2_y2 <  p1_y1
            || p1_y2 <  p2_y1
        )
        {
            return false;
        }
        return true;
    }

    // approximate distance without a square root
    public static int Distance2D(int x1, int y1,
            int x2, int y2
            )
    {
        int w, h, len;
        w = x2 - x1;
        h = y2 - y1;

        if(w < 0)w*=-1;
        if(h < 0)h*=-1;
        // The result is max + min - min/2 - min/4 + min/8, about max + 0.375*min, computed with
        // shifts. Example: (300,400) gives 700-150-75+37 = 512 against a true 500. The formula is
        // linear, so it works the same for plain or fixed-point inputs.
        if(w < h) len = w; else len = h;
        w += h;
        w -= (len>>1);
        w -= (len>>2);
        w += (len>>3);
        return w;
    }
}
