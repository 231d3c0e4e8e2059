/*
 * Keeps one progress object per theme in an array indexed by the THEMA_ constants and routes
 * reads, writes and saves to them by theme index. Indexes outside 0..THEMA_MAX-1 make these calls
 * do nothing or return 0. The current theme and character theme are stored packed through ClbUtil
 * with Applet.testValue and read back as 0 when they unpack out of range. The manager's own record
 * file holds only the current theme and last menu position; each theme object stores its own
 * progress.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class ThemaManager
{
	public ThemaProc_Star themaStar;
	public ThemaProc_Det themaDet;
	public ThemaProc_Jc themaJc;
	public ThemaProc_Inf themaInf;
	public ThemaProc_Sp themaSp;
	/**
	 * Filled only by Init; every indexed accessor reads it, so Init must run before them.
	 */
	public ThemaProc[] themas = new ThemaProc[THEMA_MAX];
	public int themaLastMenuY;
	
	
	public static final byte THEMA_STAR = 0;
	public static final byte THEMA_DET = 1;
	public static final byte THEMA_JC = 2;
	public static final byte THEMA_INF = 3;
	public static final byte THEMA_SP = 4;
	
	public static final byte THEMA_MAX = 5;
	public static final byte THEMA_TOTAL_MAX = 5;

	public static String[] ThemaTitleName;
	 
	/**
	 * Index values passed to the theme data accessors, spaced four apart; only DATA_POS is capped
	 * by StageMax.
	 */
	public static final byte DATA_POS = 0;
	public static final byte DATA_STEP = 4;
	public static final byte DATA_PARAM = 8;
	
	/**
	 * Per-theme cap on the DATA_POS value, in THEMA_ constant order.
	 */
	public static int[] StageMax = new int[]
	{
	    192,
	    510,
	    110,
	    50,
	    116,
	};
	
	public static int[] OpenLimit = new int[] {0, 0, 0, 0, 0 };
	
	/**
	 * SetCurThema also sets the character theme, and SetCharacterThema(-1) clamps to 0, so both
	 * start as THEMA_STAR until LoadDataAll replaces the current theme from the file.
	 */
	public void Init() 
	{
		this.themaStar = new ThemaProc_Star(THEMA_STAR);
		this.themaDet = new ThemaProc_Det(THEMA_DET);
		this.themaJc = new ThemaProc_Jc(THEMA_JC);
		this.themaInf = new ThemaProc_Inf(THEMA_INF);
		this.themaSp = new ThemaProc_Sp(THEMA_SP);
		
		themas[THEMA_STAR] = this.themaStar;
		themas[THEMA_DET] = this.themaDet;
		themas[THEMA_JC] = this.themaJc;
		themas[THEMA_INF] = this.themaInf;
		themas[THEMA_SP] = this.themaSp;
		
		this.SetCurThema(THEMA_STAR);
		this.SetCharacterThema(-1);
		this.themaLastMenuY = 0;
		this.LoadDataAll();
	}
	
	public void LoadDataAll()
	{
		for(int n=0; n<THEMA_MAX; n++)
		{
			this.LoadData(n, 0);
		}
		
		// Runs after the per-theme loads and restores only the current theme and menu position;
		// the character theme keeps its value from Init.
		this.LoadData();
	}
	
	public void LoadData(int _thema, int _param)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return;
		}
		
		this.themas[_thema].LoadData(_param);
	}
	
	public void SaveData(int _thema, int _param)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return;
		}
		
		// Saving one theme also rewrites the manager's own file.
		this.themas[_thema].SaveData(_param);
		this.SaveData();
	}
	
	private static final String FILE_NAME = "TMA_MA";
	private static final int FILE_SIZE = 500;
	public boolean LoadData()
	{
		boolean	result = true;
		
		if(ClbRms.open(FILE_NAME, false, FILE_SIZE))
		{
			// Reads the packed form straight into curThema, matching SaveData, which writes it
			// without unpacking.
			this.curThema = ClbRms.readInt();
			this.themaLastMenuY = ClbRms.readInt();
		}
		else
		{
			result = false;
			this.SetCurThema(THEMA_STAR);
			this.themaLastMenuY = 0;
		}
		ClbRms.close();
		return result;
	}
	
	public boolean SaveData()
	{
		boolean result = true;

		if(ClbRms.open(FILE_NAME, true, FILE_SIZE))
		{
			ClbRms.writeInt(this.curThema);
			ClbRms.writeInt(this.themaLastMenuY);
		}
		else
		{
			result = false;
		}
		ClbRms.close();
		return result;
	}
	
	public int GetData(int _index)
	{
		return this.GetData(this.GetCurThema(), _index);
	}	
	
	public int GetData(int _thema, int _index)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return 0;
		}
		
		int result = themas[_thema].GetData(_index);
		// E.g. a stored DET position of 600 is returned as 510.
		if(_index == ThemaManager.DATA_POS && result > ThemaManager.StageMax[_thema])
		{
			result = ThemaManager.StageMax[_thema];
		}
		
		return result;
	}
	
	public void SetData(int _index, int _cnt)
	{
		this.SetData(this.GetCurThema(), _index, _cnt);
	} 
	
	public void SetData(int _thema, int _index, int _cnt)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return;
		}
		
		// Writes are capped as well; AddData below passes through without this cap, so positions
		// raised by adds are limited only when read here.
		if(_index == ThemaManager.DATA_POS && _cnt > ThemaManager.StageMax[_thema])
		{
			_cnt = ThemaManager.StageMax[_thema];
		}
		
		themas[_thema].SetData(_index, _cnt);
	} 
	
	public void AddData(int _index, int _cnt)
	{
		this.AddData(this.GetCurThema(), _index, _cnt);
	} 
	
	public void AddData(int _thema, int _index, int _cnt)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return;
		}
		
		themas[_thema].AddData(_index, _cnt);
	} 
	
	private int curThema;
	public int GetCurThema()
	{
		// A value that unpacks out of range reads as THEMA_STAR.
		int result = ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curThema);
		if(result < 0 || result >= ThemaManager.THEMA_MAX)
		{
			result = 0;
		}
		
		return result;
	} 
	
	public void SetCurThema(int _cnt)
	{
		if(_cnt < 0 || _cnt >= ThemaManager.THEMA_MAX)
		{
			_cnt = 0;
		}
		this.curThema = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
		this.SetCharacterThema(_cnt);
	} 
	
	private int characterThema;
	public int GetCharacterThema()
	{
		int result = ClbUtil.GetUnpackValueCipher(Applet.testValue, this.characterThema);
		if(result < 0 || result >= ThemaManager.THEMA_MAX)
		{
			result = 0;
		}
		
		return result;
	} 
	
	public void SetCharacterThema(int _cnt)
	{
		if(_cnt < 0 || _cnt >= ThemaManager.THEMA_MAX)
		{
			_cnt = 0;
		}
		this.characterThema = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
	} 
	
	public int GetCurStage()
	{
		int thema =  this.GetCurThema();
		return themas[thema].GetCurStage();
	} 
	
	public void SetCurStage(int cnt)
	{
		int thema =  this.GetCurThema();
		themas[thema].SetCurStage(cnt);
	} 
	
	public int GetStageClearCntAll()
	{
		int result = 0;
		for(int n=0; n<ThemaManager.THEMA_MAX; n++)
		{
			result += this.GetStageClearCnt(n);
		}
		
		return result;
	}
	
	public int GetStageClearCnt(int _thema)
	{
		if(_thema < 0 || _thema >= ThemaManager.THEMA_MAX)
		{
			return 0;
		}
		
		// JC and SP report clear counts from their own counters; other themes return the raw
		// DATA_POS, not capped by StageMax.
		if(_thema == THEMA_JC)
		{
			return this.themaJc.GetMainProc();
		}

		if(_thema == THEMA_SP)
		{
			return this.themaSp.GetStagePosAll();
		}
		
		return this.themas[_thema].GetData(DATA_POS);
	}
	
	public boolean CheckValidThemaByIndex(int index)
	{
		// Checks against THEMA_TOTAL_MAX, which equals THEMA_MAX here.
		if (index < 0 || index >= ThemaManager.THEMA_TOTAL_MAX)
		{
			return false;
		}
		
		return true;
	}	
	
}
