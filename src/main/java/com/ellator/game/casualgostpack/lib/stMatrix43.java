/*
 * Twelve-int matrix storage with static helpers to zero it or copy another matrix into it element
 * by element, keeping its own array.
 */
package com.ellator.game.casualgostpack.lib;

public class stMatrix43 {
    public int[] mat = new int[12];

    public static void init(stMatrix43 _this) {
        for (int i = 0; i < 12; i++) {
            _this.mat[i] = 0;
        }
    }

    public static void copy(stMatrix43 _this, stMatrix43 from) {
        int[] from_data = from.mat;
        for (int i = 0; i < 12; i++) {
            _this.mat[i] = from_data[i];
        }
    }
}
