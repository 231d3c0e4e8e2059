/*
 * Describes one reward as a packed kind, parameter and amount, checks it against per-kind limits,
 * and grants or describes it. Apply rejects any triple that fails CheckAvailable, credits the
 * matching holder (hero money, item box, theme coin counter or touch coin count), optionally saves
 * that holder, plays a sound and optionally posts a notice built by ToString. ToString and Draw
 * use the same triple to build display text, and SaveData/LoadData store the packed fields in the
 * order byte, int, long.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

public class M_Compensation {
	public static final byte COMPENSATION_CHIP = 0;
	public static final byte COMPENSATION_ITEM = 1;
	public static final byte COMPENSATION_BOOST = 2;
	public static final byte COMPENSATION_REPLAY=3;
	public static final byte COMPENSATION_RAND_ITEM=4;
	public static final byte COMPENSATION_RAND_BOOST=5;
	public static final byte COMPENSATION_COIN_STAR=6;	
	public static final byte COMPENSATION_COIN_DET=7;	
	public static final byte COMPENSATION_COIN_INF=8;	
	public static final byte COMPENSATION_COIN_SP=9;	
	public static final byte COMPENSATION_TOUCH_ME=10;	
	public static final byte COMPENSATION_MAXNUMBER=11;
	

	private byte compKind;
	private int compParam;
	private long compValue;

	
	public byte GetKind() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, compKind);};					public void SetKind(byte cnt) {compKind=ClbUtil.PackValueCipher(Applet.testValue, cnt);};
	public int GetParam() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, compParam);};					public void SetParam(int cnt) {compParam=ClbUtil.PackValueCipher(Applet.testValue, cnt);};
	public long GetValue() {return ClbUtil.GetUnpackValueCipher(Applet.testValue, compValue);};					public void SetValue(long cnt) {compValue=ClbUtil.PackValueCipher(Applet.testValue, cnt);};
	
	
	
	public void Init() {
		SetKind((byte) 0);
		SetParam(0);
		SetValue(0);
	}

	public void Set(int _kind,int _param, long _value) {
		SetKind((byte) _kind);
		SetParam(_param);
		SetValue(_value);
	}
	
	/**
	 * Copies the packed fields directly, so no unpack or repack happens.
	 */
	public void Copy(M_Compensation obj) {
		compKind=obj.compKind;
		compParam=obj.compParam;
		compValue=obj.compValue;
	}
	public void SaveData() {
		ClbRms.writeByte(compKind);
		ClbRms.writeInt(compParam);
		ClbRms.writeLong(compValue);
	}

	public void LoadData() {
		compKind=(byte) ClbRms.readByte();
		compParam=ClbRms.readInt();
		compValue=ClbRms.readLong();
	}


	/**
	 * Both shorter overloads default to posting the notice and saving.
	 */
	public void Apply() { Apply(true,true); }
	public void Apply(boolean bNotice) { Apply(bNotice,true); }
	public void Apply(boolean bNotice,boolean bSave) {
		final byte kind=GetKind();
		final int param=GetParam();
		final long value=GetValue();
		
		// An invalid triple returns before any change, sound or notice.
		if(!CheckAvailable(kind,param,value)) return;
		
		if(kind == COMPENSATION_CHIP) {
			def.defaultHeroData.AddMoney(value);
			if(bSave) Applet.SaveFile(17, def.defaultHeroIndex, 0);
		} else if(kind == COMPENSATION_ITEM) {
			// The short cast cannot truncate because CheckAvailable caps item, booster and replay
			// amounts at 100.
			Applet.itemBox.AddItemContents(param, (short) value);
			if(bSave) Applet.SaveFile(9, 0, 0);
		} else if(kind == COMPENSATION_BOOST) {
			Applet.itemBox.AddBoostContents(param, (short) value);
			if(bSave) Applet.SaveFile(9, 0, 0);
		} else if(kind == COMPENSATION_REPLAY) {
			Applet.itemBox.AddReplayCnt((short)value);
			if(bSave) Applet.SaveFile(9, 0, 0);
		} else if(kind == COMPENSATION_RAND_ITEM) {
			int i,idx;
			for(i=0;i<value;i++) {
				// Rand(10) matches the item range 0..9 that CheckAvailable allows for
				// COMPENSATION_ITEM, and Rand(3) below matches the booster range 0..2.
				idx=ClbUtil.Rand(10);
				Applet.itemBox.AddItemContents(idx,(short) 1);
			}
			if(bSave) Applet.SaveFile(9, 0, 0);
		} else if(kind == COMPENSATION_RAND_BOOST) {
			int i,idx;
			for(i=0;i<value;i++) {
				idx=ClbUtil.Rand(3);
				Applet.itemBox.AddBoostContents(idx, (short) 1);
			}
			if(bSave) Applet.SaveFile(9, 0, 0);
		} else if(kind == COMPENSATION_COIN_STAR) {
			Applet.themaManager.themaStar.AddCoinCnt((int)value);
			if(bSave) Applet.SaveFile(30, ThemaManager.THEMA_STAR, 0);
		} else if(kind == COMPENSATION_COIN_DET) {
			Applet.themaManager.themaDet.AddCoinCnt((int)value);
			if(bSave) Applet.SaveFile(30, ThemaManager.THEMA_DET, 0);
		} else if(kind == COMPENSATION_COIN_INF) {
			Applet.themaManager.themaInf.AddCoinCnt((int)value);
			if(bSave) Applet.SaveFile(30, ThemaManager.THEMA_INF, 0);
		} else if(kind == COMPENSATION_COIN_SP) {
			Applet.themaManager.themaSp.AddCoinCnt((int)value);
			if(bSave) Applet.SaveFile(30, ThemaManager.THEMA_SP, 0);
		} else if(kind == COMPENSATION_TOUCH_ME) {
			// The stored amount is ignored here: the coin count is always set to 20*60 = 1200.
			int coin=20;
			def.defaultHeroData.SetTouchmeCoinCnt(coin*60);
			GameMain.MakeSceneMoneyByTouch_Star(Graph.lcd_cw, -150, 999);
			Applet.TouchSetting(0, 0);
			if(bSave) Applet.SaveFile(17, 0, 0);
			
			
		}		
		
		
		// Reached for every valid kind, so the sound plays whether or not a notice is posted.
		Sound.SetEf(39);
		if(bNotice) Applet.AddNoticeString(ToString(1),4);
	}
	
	public String ToString(int flg) {
		return ToString(GetKind(), GetParam(), GetValue(), flg);
	}
	
	/**
	 * Returns an empty string for an invalid triple; flg 1 appends word 7 to the text.
	 */
	public static String ToString(int kind,int param,long value,int flg) {
		String ret="";
		
		if(!CheckAvailable(kind,param,value)) return ret;

		if(kind==COMPENSATION_CHIP)
			ret=Applet.ConvertNumberDotString(value)+" "+LanguageGlobal.STR_SRC_WORD[1];
		else if(kind==COMPENSATION_ITEM)
			ret=ItemBox.ITEM_NAME_STR[param]+" "+value+LanguageGlobal.STR_SRC_WORD[8];
		else if(kind==COMPENSATION_BOOST)
			ret=ItemBox.BOOSTER_NAME_STR[param]+" "+value+LanguageGlobal.STR_SRC_WORD[8];
		else if(kind==COMPENSATION_REPLAY)
			ret=ItemBox.REPLAY_NAME+" "+value+LanguageGlobal.STR_SRC_WORD[8];
		else if(kind==COMPENSATION_RAND_ITEM)
			ret=" "+String.format(LanguageGlobal.STR_SRC_CODE[11], value);
		else if(kind==COMPENSATION_RAND_BOOST)
			ret=" "+String.format(LanguageGlobal.STR_SRC_CODE[12], value);
		else if(kind==COMPENSATION_COIN_STAR)
			ret=value+"스타"+LanguageGlobal.STR_SRC_WORD[3];
		else if(kind==COMPENSATION_COIN_DET)
			ret=value+"탐정"+LanguageGlobal.STR_SRC_WORD[3];
		else if(kind==COMPENSATION_COIN_INF)
			ret=value+"비키니"+LanguageGlobal.STR_SRC_WORD[3];
		else if(kind==COMPENSATION_COIN_SP)
			ret=value+"스포츠"+LanguageGlobal.STR_SRC_WORD[3];
		else 
			ret=LanguageGlobal.STR_SRC_WORD[6];
		
		if(flg==1) ret+=" "+LanguageGlobal.STR_SRC_WORD[7];
		
		return ret;
	}
	
	public void Draw(int x,int y,int anc_x,int anc_y, long color) {
		// flg 0 leaves the trailing word off the drawn text.
		String text=ToString(0);
		Graph.SetColor(color);
		ClbTextData.DrawString_Simple(text, x, y, anc_x, anc_y);
	}

	
	

	/**
	 * Limits per kind: chips 1 to 10^13, items 1 to 100 with param 0..9, boosters 1 to 100 with
	 * param 0..2, replay and both random kinds 1 to 100, each theme coin 1 to 10000, touch-me 0 to
	 * 200000 (zero is allowed); any other kind is rejected.
	 */
	public static boolean CheckAvailable(int _kind,int _param, long _value) {
		boolean ret=true;
		if(_kind==COMPENSATION_CHIP) {
			if(_value<=0||_value>10000000000000L) return false; //잘못된 숫자
		}else if(_kind==COMPENSATION_ITEM) {
			if(_value<=0 ||_value>100 || _param<0 || _param>=10) return false;
		}else if(_kind==COMPENSATION_BOOST) {
			if(_value<=0 ||_value>100 || _param<0 || _param>=3) return false;
		}else if(_kind==COMPENSATION_REPLAY) { 
			if(_value<=0 ||_value>100) return false;
		}else if(_kind==COMPENSATION_RAND_ITEM) { 
			if(_value<1 ||_value>100) return false;
		}else if(_kind==COMPENSATION_RAND_BOOST) { 
			if(_value<1 ||_value>100) return false;
		}else if(_kind==COMPENSATION_COIN_STAR 
				||_kind==COMPENSATION_COIN_DET 
				||_kind==COMPENSATION_COIN_INF
				||_kind==COMPENSATION_COIN_SP) { 
			if(_value<=0 ||_value>10000) return false;
		}else if(_kind==COMPENSATION_TOUCH_ME) { 
			if(_value<0 ||_value>200000) return false;
		}else {
			return false;
		}
		return ret;
	}
}
