/*
 * Holds a look-at camera as fixed-point vectors and turns eye, at and up into a 4x4 view matrix
 * stored in matrix. init places the eye above the origin and along +z, looking at the origin with
 * up along -z, then builds the matrix.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.cons;

public class Camera {
    public stVector3 eye = new stVector3();
    public stVector3 at = new stVector3();
    public stVector3 up = new stVector3();

    public stVector3 forward = new stVector3();
    public stVector3 side = new stVector3();
    public int pitch,roll,yaw;
    public int fwdSpedd;
    public stMatrix44 matrix = new stMatrix44();
    public void init() {
        eye.x = 0;
        eye.z = cons.FIX(5);
        eye.y = cons.FIX(ClbMath.CAMERA_EYE_HEIGHT);

        at.x = 0;
        at.z = 0;
        at.y = 0;

        up.y = 0;
        up.x = 0;
        up.z = -cons.FIX(1);

        this.LookatMatrix44();
    }

    /**
     * The local forward and side shadow the fields of the same names, so those fields are never
     * updated here, while the up field itself is normalized in place.
     */
    public void LookatMatrix44() {
        stMatrix44 dest;
        stVector3 forward = new stVector3();
        stVector3 side = new stVector3();
        stVector3 up_new = new stVector3();

        dest = new stMatrix44();
        int[] mat = dest.mat;
        //calc forward
        ClbMath.SubVector3(forward, this.at, this.eye);
        ClbMath.NormalVector3(forward);

        ClbMath.NormalVector3(up);

        //calc side
        ClbMath.CrossProduct3(side, forward, up);

        ClbMath.NormalVector3(side);

        //calc up
        ClbMath.CrossProduct3(up_new, side, forward);
        ClbMath.NormalVector3(up_new);

        mat[0] = side.x;
        mat[4] = side.y;
        mat[8] = side.z;
        mat[12] = 0;

        mat[1] = up_new.x;
        mat[5] = up_new.y;
        mat[9] = up_new.z;
        mat[13] = 0;
        mat[2] = -forward.x;
        mat[6] = -forward.y;
        mat[10] = -forward.z;
        mat[14] = 0 ;

        // translation part
        mat[12] = -ClbMath.DotProduct3(side, this.eye);
        mat[13] = -ClbMath.DotProduct3(up_new, this.eye) ;
        mat[14] = ClbMath.DotProduct3(forward, this.eye) ;

        mat[3] = 0;
        mat[7] = 0;
        mat[11] = 0;
        mat[15] = 65536;
        stMatrix44.copy(matrix, dest);
    }

}
