/*
 * Base resource record holding an id, a kind and an end frame, each narrowed to short or byte; the
 * two-argument constructor sets end_frame to 0.
 */
package com.ellator.game.casualgostpack.lib;

public class myViewRes {
    public short end_frame;
    public short id;
    public byte res_kind;

    public myViewRes() {
    }

    public myViewRes(int _id, int _kind, int _end) {
        this.id = (short) _id;
        this.res_kind = (byte) _kind;
        this.end_frame = (short) _end;
    }

    public myViewRes(int _id, int _kind) {
        this.id = (short) _id;
        this.res_kind = (byte) _kind;
        this.end_frame = (short) 0;
    }
}
