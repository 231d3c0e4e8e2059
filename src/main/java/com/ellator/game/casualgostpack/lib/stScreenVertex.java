/*
 * An integer x/y screen position with static helpers that zero it or copy another instance's
 * fields into it.
 */
package com.ellator.game.casualgostpack.lib;

public class stScreenVertex {
    public int x;
    public int y;

    public static void init(stScreenVertex _this) {
        _this.x = 0;
        _this.y = 0;
    }

    public static void copy(stScreenVertex _this, stScreenVertex from) {
        _this.x = from.x;
        _this.y = from.y;
    }
}
