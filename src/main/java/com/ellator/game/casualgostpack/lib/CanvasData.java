/*
 * Bundles an id and one int value with their ClbCanvas, and is the argument passed to
 * ClbCanvas.paint.
 */
package com.ellator.game.casualgostpack.lib;

public class CanvasData {
    public ClbCanvas canvas;
    public int id;
    public int data;

    public CanvasData(int _id, int _data, ClbCanvas can) {
        id = _id;
        data = _data;
        canvas = can;
    }
}
