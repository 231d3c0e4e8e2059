/*
 * Stores the DET theme's progress: the inherited data block plus coin counts, current and opened
 * women, per-woman costume orders, selections and stages, and 17 upgrade records, all held packed
 * with Applet.testValue. LoadData and SaveData move every field through one record file in a fixed
 * order, and a missing file resets each value to a packed zero. Getters unpack, setters pack, and
 * Add methods read, add and write back, while the summary methods combine those reads into totals.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaProc_Det extends ThemaProc
{
	private static final String FILE_NAME = "TMA_DET";
	private static final int FILE_SIZE = 1000;
    /**
     * These ints hold packed values; go through their Get and Set methods.
     */
    private int coinCnt;
	private int coinSubCnt;
	private int curWoman;
	private int womanOpenOrder;
	/**
	 * Six entries per array, one per woman; only CountCostumeOpen checks the index range before
	 * reading.
	 */
	public byte[] costumeOrder = new byte[6];
	public byte[] costumeSelect = new byte[6];
	public byte[] womanCurStage = new byte[6];
	/**
	 * One level per upgrade kind, 17 in all.
	 */
	public int[] gosRecord = new int[17];
	
	public ThemaProc_Det(int _index)
	{
		super( _index);
	}
	
	public boolean LoadData(int _param)
	{
		boolean	result = true;
		
		// The store is closed after either branch.
		if(ClbRms.open(FILE_NAME, false, FILE_SIZE))
		{
			this.LoadFile();
		}
		else
		{
			result = false;
			// With no record, every field is reset to a packed zero rather than left at raw
			// defaults.
			this.Initialize();
		}
		
		ClbRms.close();
		return result;
	}
	
	public boolean SaveData(int _param)
	{
		boolean	result = true;
		
		if(ClbRms.open(FILE_NAME, true, FILE_SIZE))
		{
			this.SaveFile();
		}
		else
		{
			result = false;
		}
		
		ClbRms.close();
		return result;
	}
	
	private void Initialize()
	{
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.data, 0, 0, this.data.length);
		
		this.SetCurWoman(0);
		this.SetWomanOpenOrder(0);
		this.SetCoinCnt(0);
		this.SetCoinSubCnt(0);

		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.costumeOrder, 0, 0, this.costumeOrder.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.costumeSelect, 0, 0, this.costumeSelect.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, this.womanCurStage, 0, 0, this.womanCurStage.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, this.gosRecord, 0, 0, this.gosRecord.length);
		
		this.SetCurStage(0);
	}
	
	/**
	 * Field order must match SaveFile exactly: data block, four ints, three six-byte arrays, then
	 * 17 ints; values arrive packed and stay packed.
	 */
	private void LoadFile()
	{
		ClbRms.readByteArray(this.data, 0, this.data.length);
		
		this.curWoman = ClbRms.readInt();
		this.womanOpenOrder = ClbRms.readInt();
		this.coinCnt = ClbRms.readInt();
		this.coinSubCnt = ClbRms.readInt();

		ClbRms.readByteArray(this.costumeOrder, 0, this.costumeOrder.length);
		ClbRms.readByteArray(this.costumeSelect, 0, this.costumeSelect.length);
		ClbRms.readByteArray(this.womanCurStage, 0, this.womanCurStage.length);
		ClbRms.readIntArray(this.gosRecord, 0, this.gosRecord.length);
	}
	
	private void SaveFile()
	{
		ClbRms.writeByteArray(this.data, 0, this.data.length);

		ClbRms.writeInt(this.curWoman);
		ClbRms.writeInt(this.womanOpenOrder);
		ClbRms.writeInt(this.coinCnt);
		ClbRms.writeInt(this.coinSubCnt);
		
		ClbRms.writeByteArray(this.costumeOrder, 0, this.costumeOrder.length);
		ClbRms.writeByteArray(this.costumeSelect, 0, this.costumeSelect.length);
		ClbRms.writeByteArray(this.womanCurStage, 0, this.womanCurStage.length);
		ClbRms.writeIntArray(this.gosRecord, 0, this.gosRecord.length);
	}
	
	/**
	 * Kinds outside 0..16 return 1 without a table lookup.
	 */
	public int GetGosRecordValue(int _kind)
	{
		if(_kind < 0 || _kind >= 17)
		{
			return 1;
		}	
		
		int record = GetGosRecord(_kind);
		
		// clamp the upgrade level to a valid step index
		int index = 0;
		// E.g. record 10 uses step 9, record 4 uses step 4, and 11 or -1 fall back to step 0.
		if(record < 0 || record > 10)
		{
			index = 0;
		}
		else if(record == 10)
		{
			index = 10-1;
		}
		else
		{
			index = record;
		}
		
		return def_det.gosRecordStepCoin[_kind][index];
	} 
	
	public int GetGosRecordUpgradeTotal() 
	{
		int result = 0;
		
		for(int n=0; n<17; n++)
		{
			int record = GetGosRecord(n);
			// Records outside 1..10 add nothing; levels 3, 10 and 12 total 13.
			if(record > 0 && record <= 10)
			{
				result += record;
			}
		}
		
		return result;
	}
	
	public int GetWomanStageClearAll()
	{
		int result = 0;

		for(int n=0; n<6; n++)
		{
			byte cnt = GetWomanCurStage(n);
			// Only stage counts from 1 to 40 are added.
			if(cnt > 0 && cnt <= 40)
			{
				result += cnt;
			}
		}

		return result;
	}

	public int CountWomanOpen()
	{
		return this.GetWomanOpenOrder();
	}
	
	public int CountCostumeOpen(int kind)
	{
		int result = 0;

		if(kind < 0 || kind >= 6)
		{
			return result;
		}

		result = this.GetCostumeOrder(kind);
		return result;
	}
	
	public int CountCostumeOpenAll()
	{
		int result = 0;

		for(int n=0; n<6; n++)
		{
			result += this.GetCostumeOrder(n);
		}

		return result;
	}
	
	public int CountCostumeBuyWoman()
	{
		int result = 0;

		for(int n=0; n<6; n++)
		{
			// Counts women with at least one costume order, not the orders themselves.
			if(this.GetCostumeOrder(n) > 0)
			{
				result++;
			}
		}

		return result;
	}
	
	public int GetCurWoman()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curWoman);
	} 
	
	public void SetCurWoman(int cnt)
	{
		this.curWoman = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	} 
	
	public int GetWomanOpenOrder()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.womanOpenOrder);
	} 
	
	public void SetWomanOpenOrder(int cnt)
	{
		this.womanOpenOrder = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	} 
	
	public void AddWomanOpenOrder(int cnt)
	{
		this.SetWomanOpenOrder( this.GetWomanOpenOrder() + cnt );
	} 

		
	public int GetCoinCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.coinCnt);
	} 
	
	public void SetCoinCnt(int _cnt)
	{
		this.coinCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	} 
	
	public void AddCoinCnt(int _cnt)
	{
		// Coins never drop below 0: 5 plus -8 stores 0, while AddBattleGainCoin still receives -8.
		int temp = this.GetCoinCnt() + _cnt;
		if(temp < 0)
		{
			temp = 0;
		}
		this.SetCoinCnt(temp);
		
		// The hero data's change tick is set to 10 on every add.
		def.defaultHeroData.coin_change_tick = 10;
		Applet.npcControl_det.AddBattleGainCoin(_cnt);
	} 
		
	public int GetCoinSubCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.coinSubCnt);
	} 
	
	public void SetCoinSubCnt(int _cnt)
	{
		this.coinSubCnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	} 
	
	public void AddCoinSubCnt(int _cnt)
	{
		// Unlike AddCoinCnt, there is no floor at 0 here.
		this.SetCoinSubCnt(this.GetCoinSubCnt() + _cnt);
		def.defaultHeroData.coinSub_change_tick = 10;
	}
		
	public byte GetCostumeOrder(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.costumeOrder, index);
	}
	
	public void SetCostumeOrder(int index, byte cnt)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.costumeOrder, index, cnt);
	}

	public void AddCostumeOrder(int index, byte cnt)
	{
		// The byte cast wraps, e.g. 127 plus 1 becomes -128.
		this.SetCostumeOrder(index, (byte)(this.GetCostumeOrder(index)+cnt));
		// Every costume order change also calls works_det.UpdateResult(2).
		Applet.works_det.UpdateResult(2);
	}
	
	public int GetGosRecord(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, this.gosRecord, index);
	}

	public void SetGosRecord(int index, int cnt)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.gosRecord, index, cnt);
	}

	public void AddGosRecord(int index, byte cnt)
	{
		this.SetGosRecord(index, this.GetGosRecord(index)+cnt);
	}

	public byte GetCostumeSelect(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.costumeSelect, index);
	}

	public void SetCostumeSelect(int index, byte cnt)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.costumeSelect, index, cnt);
	}
	
	public void AddCostumeSelect(int index, byte cnt)
	{
		this.SetCostumeSelect(index, (byte)(this.GetCostumeSelect(index)+cnt));
	}
	
	public byte GetWomanCurStage(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, this.womanCurStage, index);
	}

	public void SetWomanCurStage(int index, byte cnt)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, this.womanCurStage, index, cnt);
	}

	public void AddWomanCurStage(int index, byte cnt)
	{
		this.SetWomanCurStage(index, (byte)(this.GetWomanCurStage(index)+cnt));
	}

	
}
