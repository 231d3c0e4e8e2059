/*
 * Registry of ClbThreads by slot, e.g. CLBTHREAD_MAIN 0 and CLBTHREAD_NETWORK 1. It forwards
 * start, stop, pause, resume and interval changes to the thread in a slot.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbThreadSystem
{
	public static final int CLBTHREAD_MAIN 		= 0;
	public static final int CLBTHREAD_NETWORK 	= 1;
	public static final int CLBTHREAD_MAXNUM 	= 2;

	static ClbThread pClbThread[];
	/**
	 * Before init this is -1, so every non-negative id fails the guards and the calls do nothing.
	 */
	static int thread_maxNumber = -1;

	public static void init( int threadMaxNum )
	{
		pClbThread = new ClbThread[ threadMaxNum ];
		thread_maxNumber = threadMaxNum;
	}

	public static void start( int timerId, ClbThread cb )
	{
		if ( timerId >= thread_maxNumber ) return;
		// Any thread already in the slot is replaced without being stopped.
		pClbThread[ timerId ] = cb;
		pClbThread[ timerId ].Play();
	}

	public static void stop( int timerId )
	{
		if ( timerId >= thread_maxNumber )	return;
		if ( pClbThread[ timerId ] == null ) return;

		// The slot is not cleared, so a later stopAll joins the finished thread again, which
		// returns at once.
		pClbThread[ timerId ].Stop();
	}

	public static void stopAll()
	{
		for ( int i = 0; i < thread_maxNumber; i++ )
			stop( i );
	}

	public static void pause( int timerId )
	{
		if ( timerId >= thread_maxNumber )	return;
		if ( pClbThread[ timerId ] == null ) return;

		pClbThread[ timerId ].Pause(  );

	}

	public static void resume( int timerId )
	{
		if ( timerId >= thread_maxNumber )	return;
		if ( pClbThread[ timerId ] == null ) return;

		pClbThread[ timerId ].Resume(  );

	}

	public static void changeCallTime( int timerId, int callTime )
	{
		if ( timerId >= thread_maxNumber )	return;
		if ( pClbThread[ timerId ] == null ) return;

		pClbThread[ timerId ].ChangeCallTime( callTime );

	}
}
