/*
 * Nine-int matrix storage with static helpers to zero it or copy another matrix into it element by
 * element, keeping its own array.
 */
package com.ellator.game.casualgostpack.lib;

public class stMatrix33 {
    public int[] mat = new int[9];

    public static void init(stMatrix33 _this) {
        for (int i = 0; i < 9; i++) {
            _this.mat[i] = 0;
        }
    }

    public static void copy(stMatrix33 _this, stMatrix33 from) {
        int[] from_data = from.mat;
        for (int i = 0; i < 9; i++) {
            _this.mat[i] = from_data[i];
        }
    }
}
