/*
 * Holds the state of one event slot: its kind, user, seven integer parameters, tick counters, run
 * state, pause flag, and the animation and image slots it uses. copy overwrites every field from
 * another slot. The animation and image references are copied, not cloned, so both slots then
 * point at the same objects.
 */
package com.ellator.game.casualgostpack.cdata;

import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.myImage;

public class EvtActionPart 
{
	public static int EVEACT_ANI_MAXNUM = 2;
	public static int EVEACT_IMG_MAXNUM = 8;
	
	public int mEventKind;
	public int mEventUser;
	public int mEventParam, mEventParam_2, mEventParam_3, mEventParam_4, mEventParam_5, mEventParam_6, mEventParam_7;
	public int mTick, mStackTick;
	public int runState;
	public boolean bGamePause;
	public int maxTick;
	public int skipOutTick;
	public AniContainer[] aniContainer = new AniContainer[EVEACT_ANI_MAXNUM];
	public myImage[] ppImg = new myImage[EVEACT_IMG_MAXNUM];
	
	public void copy(EvtActionPart obj)
	{
		this.mEventKind		= obj.mEventKind;
		this.mEventUser		= obj.mEventUser;
		this.mEventParam		= obj.mEventParam;
		this.mEventParam_2 		= obj.mEventParam_2;
		this.mEventParam_3		= obj.mEventParam_3;
		this.mEventParam_4		= obj.mEventParam_4;
		this.mEventParam_5		= obj.mEventParam_5;
		this.mEventParam_6		= obj.mEventParam_6;
		this.mEventParam_7		= obj.mEventParam_7;
		this.mTick				= obj.mTick;
		this.mStackTick			= obj.mStackTick;
		this.runState			= obj.runState;
		this.bGamePause			= obj.bGamePause;
		this.maxTick			= obj.maxTick;
		this.skipOutTick 		= obj.skipOutTick;
		// Only the array elements are assigned, so each slot keeps its own arrays.
		for(int i=0; i<EVEACT_ANI_MAXNUM; i++)	this.aniContainer[i]	= obj.aniContainer[i];
		for(int i=0; i<EVEACT_IMG_MAXNUM; i++)	this.ppImg[i]			= obj.ppImg[i];	
	}
}
