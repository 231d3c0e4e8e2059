/*
 * Base class for per-theme progress: a 100-byte data array read and written through ClbUtil's
 * packed accessors with Applet.testValue, plus a packed theme index and current stage. Subclasses
 * supply loading and saving.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public abstract class ThemaProc
{
	private int themaIndex;
	public static final int DATA_SIZE = 100;
	public byte[] data = new byte[DATA_SIZE];
	private int curStage;
	
	public ThemaProc(int _index)
	{
		this.SetThemaIndex(_index);
	}
	
	public abstract boolean LoadData(int _param);
	public abstract boolean SaveData(int _param);
	
	public int GetThemaIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.themaIndex);
	}
	
	public void SetThemaIndex(int _cnt)
	{
		this.themaIndex = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	} 
	
	public int GetData(int index)
	{		
		// The SP theme ignores index and returns its stage total from the manager's themaSp, so
		// this needs Applet.themaManager initialized.
		if(this.GetThemaIndex() == ThemaManager.THEMA_SP)
		{
			return Applet.themaManager.themaSp.GetStagePosAll();
		}
		else
		{
			return ClbUtil.GetUnpackCipherByArrayIndex4(Applet.testValue, this.data, index);
		}		
	}
	
	public void SetData(int index, int value)
	{
		ClbUtil.SetPackCipherByArrayIndex4(Applet.testValue, this.data, index, value);
	}

	public void AddData(int index, int value)
	{
		// Read, add and write back through GetData and SetData, with no range cap.
		this.SetData(index, this.GetData(index)+value);
	}

	public int GetCurStage()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curStage);
	} 
	
	public void SetCurStage(int cnt)
	{
		this.curStage = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	} 
 
}
