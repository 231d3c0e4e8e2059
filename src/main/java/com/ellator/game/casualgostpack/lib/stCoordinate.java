/*
 * A mutable (u, v) pair with static helpers to zero it or copy another instance into it.
 */
package com.ellator.game.casualgostpack.lib;

public class stCoordinate {
    public int u;
    public int v;

    public static void init(stCoordinate _this) {
        _this.u = 0;
        _this.v = 0;
    }

    public static void copy(stCoordinate _this, stCoordinate from) {
        _this.u = from.u;
        _this.v = from.v;
    }
}
