/*
 * Fixed queue of 10 preallocated events. eventCount is the index of the last event (-1 when
 * empty), so getUserEventCount returns one less than the number queued, e.g. 2 for three events.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbUserEventSystem
{
	public static ClbUserEvent[] userEvent;
	public static int eventCount;

	public static void init()
	{
		eventCount = -1;
		// fixed size 10
		userEvent = new ClbUserEvent[ 10 ];	// 10 = event max number
		for ( int i = 0; i < 10; i++ )
		{
			userEvent[ i ] = new ClbUserEvent();
		}
	}

	public static void sendUserEvent( int _id, int _p1, int _p2, int _p3, int _p4, int _dt, Object _pd )
	{
		if ( eventCount + 1 == 10 ) return;	// 10 为事件的最大值
		// The pooled object is overwritten, not replaced.
		userEvent[ ++eventCount ].SetEvent( _id, _p1, _p2, _p3, _p4, _dt, _pd );
	}

	public static int getUserEventCount(){
		return eventCount;
	}

	public static ClbUserEvent getUserEvent( int _index ){
		if ( _index > eventCount ) return null;
		// Returns the pooled object itself, whose contents shift when an earlier event is deleted.
		return userEvent[ _index ];
	}

	/**
	 * Later events are copied down one slot to keep the queue contiguous; indexes past eventCount
	 * are ignored.
	 */
	public static void deleteUserEvent( int _index ){
		if ( _index == eventCount ){
			eventCount--;
		}
		else if ( _index < eventCount ){
			for ( int i = _index; i < eventCount; i++ ){
				userEvent[ i ].Copy( userEvent[ i+1 ] );
			}
			eventCount--;
		}
	}
}
