/*
 * Holds one queued event: an id, four int parameters, a delay and an object payload. Copy takes
 * every field, with the payload shared by reference.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbUserEvent
{
    public int eventId;
    public int param1;
    public int param2;
    public int param3;
	public int param4;
	public int delayTime;
    public Object pData;
    public void SetEvent( int _id, int _p1, int _p2, int _p3, int _p4, int _dt, Object _pd )
    {
		eventId     = _id;
		param1      = _p1;
		param2      = _p2;
		param3      = _p3;
		param4      = _p4;
		delayTime   = _dt;
		pData       = _pd;
	}

	public void Copy( ClbUserEvent obj )
	{
		eventId     = obj.eventId;
		param1      = obj.param1;
		param2      = obj.param2;
		param3      = obj.param3;
		param4      = obj.param4;
		delayTime   = obj.delayTime;
		pData       = obj.pData;
    }
}
