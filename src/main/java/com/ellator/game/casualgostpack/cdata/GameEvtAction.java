/*
 * Manages up to three event slots and hands their logic to one EvtAction. init must run first,
 * because it allocates the slots. Set, Run, Draw, InputKey and ForceExit each pass this object to
 * EvtAction, which reads and changes eventPart, eventCnt and the flags. Free releases a slot's
 * images and packs the later slots down, so live slots stay at 0..eventCnt-1.
 */
package com.ellator.game.casualgostpack.cdata;

import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.EvtAction;

public class GameEvtAction 
{
	public static final int GAME_EVENT_MAXNUM = 3;
	
	public EvtAction evtAction;
	public EvtActionPart[] eventPart;
	public int eventCnt;
	public int restoreVal;
	public boolean bAction;
	public boolean bGamePause;
	
	public GameEvtAction()
	{
		evtAction	= new EvtAction();
	}

	public void init()
	{
		eventPart = new EvtActionPart[GAME_EVENT_MAXNUM];
		
		for(int i=0; i<GAME_EVENT_MAXNUM; i++)
		{
			eventPart[i] = new EvtActionPart();
		}
		bAction = bGamePause = false;
		eventCnt = 0;
		for(int i=0; i<GAME_EVENT_MAXNUM; i++)
		{
			for(int j=0; j<EvtActionPart.EVEACT_ANI_MAXNUM; j++)
				eventPart[i].aniContainer[j] = null;
			for(int j=0; j<EvtActionPart.EVEACT_IMG_MAXNUM; j++)
				eventPart[i].ppImg[j] = null;
		}
	}
	
	public boolean InputKey(int keycode)
	{
		return evtAction.InputKey(this, keycode);
	}
	
	public void Set(int mEventUser, int mEventKind, int mEventParam, int mEventParam_2,	int mEventParam_3,int mEventParam_4,int mEventParam_5,int mEventParam_6,int mEventParam_7)
	{
		evtAction.Set(this,
				mEventUser, mEventKind,
				mEventParam, mEventParam_2, mEventParam_3, mEventParam_4,
				mEventParam_5, mEventParam_6, mEventParam_7);
	}
	
	/**
	 * The tick restarts at 0 before EvtAction sees the new state.
	 */
	public void ChangeRunState(int index, int runstate)
	{
		eventPart[index].runState = runstate;
		eventPart[index].mTick = 0;

		evtAction._ChangeRunState(this, index, runstate);
	}
	
	public void ForceExit()
	{
		evtAction._ForceExit(this);
	}
	
	public void FreeAll()
	{
		// Free() shifts the remaining events down, so always free the first one
		while(eventCnt > 0)
				Free(0);
	}
	
	public void Free(int index)
	{
		ImgRelease(index);
		
		// With one event or none left there is nothing to shift. Clearing the count also clears
		// bAction and bGamePause.
		if(eventCnt <= 1)
		{
			eventCnt = 0;
			bAction = false;
			bGamePause = false;
			return;
		}
		
		// Example: with 3 events, Free(0) copies slot 1 into 0 and slot 2 into 1, then the count
		// drops to 2.
		for(int i=index; i<(eventCnt-1); i++)
			eventPart[i].copy(eventPart[i + 1]);
		eventCnt--;
		// The pause flag is recomputed as the OR of the remaining slots' flags, and only when it
		// was set.
		if(bGamePause)
		{
			bGamePause = false;
			for(int i=0; i<eventCnt; i++)
				bGamePause |= eventPart[i].bGamePause;
		}
	}
	
	public void ImgReleaseAll()
	{
		for(int i = 0; i < eventCnt; i++)
				ImgRelease(i);
	}
	
	public void ImgRelease(int index)
	{
		EvtActionPart event = eventPart[index];

		for(int i = 0; i < EvtActionPart.EVEACT_ANI_MAXNUM; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(event.aniContainer[i]);
			event.aniContainer[i] = null;
		}
		
		for(int i = 0; i < EvtActionPart.EVEACT_IMG_MAXNUM; i++)
		{
			cons.SAFE_DELETE_IMAGE(event.ppImg[i]);
			event.ppImg[i] = null;
		}
	
		evtAction._ImgRelease( event);

	}

	public boolean Run()
	{
		// Nothing runs until bAction is set; after that the result comes from EvtAction.
		if(!bAction)
		{
			return false;
		}
			
		return evtAction.Run( this);
	}

	public void Draw()
	{
		evtAction.Draw( this);
	}
}
