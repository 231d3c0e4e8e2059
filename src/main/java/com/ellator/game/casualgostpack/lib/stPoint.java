/*
 * A mutable integer x/y point; the no-argument constructor starts it at the origin.
 */
package com.ellator.game.casualgostpack.lib;

public class stPoint {
    public int x;
    public int y;

    public stPoint() {
        this.x = 0;
        this.y = 0;
    }

    public stPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
