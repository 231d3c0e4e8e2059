/*
 * Base thread that carries user data, a call interval and volatile pause and exit flags for its
 * run loop to read. Play clears the flags and starts the thread, which Java allows only once per
 * instance. Stop sets bExit and blocks until run returns.
 */
package com.ellator.game.casualgostpack.lib;

public abstract class ClbThread extends Thread
{
	public int callTime;
	public boolean bLoop;
	public Object pUserData;

	public volatile boolean bPause;
	public volatile boolean bExit;

	public ClbThread( Object _pUserData, int _callTime, boolean _bLoop )
	{
		pUserData = _pUserData;
		callTime = _callTime;
		bLoop = _bLoop;
	}

	public void Pause(  )
	{
		bPause = true;
	}

	public void Resume(  )
	{
		bPause = false;
	}

	public void ChangeCallTime( int time )
	{
		callTime = time;
	}

	public void Stop()
	{
		bExit = true;
		// The join is retried whenever it is interrupted, so Stop returns only after the thread
		// has ended.
		while ( true )
		{
			try
			{
				join();
				break;
			}
			catch ( Exception e )
			{
			}
		}
	}

	public void Play()
	{
		bPause = false;
		bExit = false;
		start();
	}
}
