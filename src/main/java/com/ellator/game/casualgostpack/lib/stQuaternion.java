/*
 * Plain holder of four int fields, w, x, y and z, with no behaviour.
 */
package com.ellator.game.casualgostpack.lib;

public class stQuaternion {
    public int w;
    public int x;
    public int y;
    public int z;
}
