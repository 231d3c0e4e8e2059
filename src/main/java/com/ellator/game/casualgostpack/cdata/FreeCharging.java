/*
 * Tracks a timed free-charging reward through three states: NONE, CHARGING and END. ChangeState
 * starts charging. Update moves to END once the deadline passes. InputKey in END applies the
 * reward and resets everything to NONE.
 */
package com.ellator.game.casualgostpack.cdata;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class FreeCharging
{
	public static final byte STATE_NONE = 0;
	public static final byte STATE_CHARGING = 1;
	public static final byte STATE_END = 2;
	
	/**
	 * These are kept packed by ClbUtil with Applet.testValue. Read and write them only through the
	 * Get and Set methods.
	 */
	private byte chargingState;
	private int chargingCnt;
	private long chargingTime;
	
	public byte GetState() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chargingState); }
	public void SetState(final byte val) { chargingState = ClbUtil.PackValueCipher(Applet.testValue, val); }
	
	public int GetCoinCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chargingCnt); } 
	public void SetCoinCnt(final int val) { chargingCnt = ClbUtil.PackValueCipher(Applet.testValue, val); }
	
	public long GetTimeCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chargingTime); }
	public void SetTimeCnt(long val) { chargingTime = ClbUtil.PackValueCipher(Applet.testValue, val); }

	public void Initialize()
	{
		SetState(FreeCharging.STATE_NONE);
		SetCoinCnt(0);
		SetTimeCnt(0);
	}
	
	public boolean SaveData()
	{
		// The packed values are written as they are. LoadData reads them back in the same byte,
		// int, long order, so both methods must change together.
		ClbRms.writeByte(chargingState);
	
		ClbRms.writeInt(chargingCnt);
		
		ClbRms.writeLong(chargingTime);
		
		return true;
	}
	
	public boolean LoadData()
	{
		chargingState	= (byte)ClbRms.readByte();
		chargingCnt		= ClbRms.readInt();
		chargingTime	= ClbRms.readLong();
		return true;
	}
	
	public void ChangeState(final int state)
	{
		// Charging starts only from NONE, taking the coin count and end time from skillBox. Other
		// states are set and saved only when they differ from the current one.
		if(state == FreeCharging.STATE_CHARGING)
		{
			if(GetState() == FreeCharging.STATE_NONE)
			{
				SetState((byte)state);
				SetCoinCnt(Applet.skillBox.FreeChargingCnt());
				SetTimeCnt(Applet.skillBox.FreeChargingTime());
				Applet.SaveFile(10, 0, 0);
			}
		}
		else
		{
			if(GetState() != state)
			{
				SetState((byte)state);
				Applet.SaveFile(10, 0, 0);
			}
		}
	}
	
	public boolean InputKey(int keyCode)
	{
		if(GetState() == FreeCharging.STATE_END)
		{
			long chargingCnt = GetCoinCnt();
			// A count outside 1..9999 is not applied. The state then stays END and only the key
			// press is reset.
			if(chargingCnt > 0 && chargingCnt < 10000)
			{
				Applet.skillBox.FreeChargingApply();
				Initialize();
				Applet.SaveFile(17, def.defaultHeroIndex, 0);
			}
			
			Applet.KeyPressReset();
			return true;
		}
		
		Applet.KeyPressReset();
		return false;
	}
	
	public int Update()
	{
		if(GetState() == FreeCharging.STATE_CHARGING)
		{
			long curTime = ClbUtil.CurrentTimeMs();
			long timeCnt = GetTimeCnt();
			// The stored time works as a deadline in ClbUtil.CurrentTimeMs units. Reaching it
			// moves the state to END without saving.
			if(curTime >= timeCnt)
			{
				SetState(FreeCharging.STATE_END);
			}
		}
		
		return 0;
	}
}
