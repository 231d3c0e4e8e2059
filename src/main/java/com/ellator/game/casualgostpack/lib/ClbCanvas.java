/*
 * Declares what each game screen implements: state changes, per-frame update and paint, key and
 * touch input, events, button checks, and resource loading and freeing keyed by canvas id. The
 * shared fields hold the run state, screen id, canvas type and tick counters.
 */
package com.ellator.game.casualgostpack.lib;

abstract public class ClbCanvas {
    public int runState;
    public int runState_tick;
    public int screenId;
    public int canvasType;
    public int pageFadeTick;
    public int tick;

    abstract public boolean screenChange(int state, int argv, int canvasID);

    abstract public void update();

    abstract public void paint(CanvasData canvas);

    abstract public boolean inputProcess();

    abstract public boolean delete_this();

    abstract public void TouchSetting(int screenID_, int ContrItemNum_);

    abstract public boolean TouchDrag(int x, int y);

    abstract public boolean TouchClick(int x, int y);

    abstract public boolean TouchRelease(int x, int y);

    abstract public void changeRunState(int state);

    abstract public boolean freeResource(int canvasID, int head);

    abstract public boolean loadResource(int canvasID, int head);

    abstract public boolean handleEvent(int event);

    public abstract int CheckButton(int id, int targetID);
}
