/*
 * Plain effect record. Copy duplicates every field, but data is an Object reference, so the copy
 * and the source share the same data object.
 */
package com.ellator.game.casualgostpack;

public class ScreenEffect {
    public int kind;
    public int param_1;
    public long param_2, param_3;
    public int timer;
    public Object data;

    public void Copy(ScreenEffect _src) {
        this.kind = _src.kind;
        this.param_1 = _src.param_1;
        this.param_2 = _src.param_2;
        this.param_3 = _src.param_3;
        this.timer = _src.timer;
        this.data = _src.data;

    }

}
