/*
 * Serializable pair of a String and a long: the string is stored and returned as given, while the
 * long is held packed through ClbUtil with Applet.testValue and unpacked by GetCnt. Only a
 * two-argument constructor exists, so every instance starts from values passed through the
 * setters, and a null string is accepted.
 */
package com.ellator.game.casualgostpack.util;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;

import java.io.Serializable;

//==============================================================================
/**
 * 汎用の構造体(stb: String, long)<br>
 */
@SuppressWarnings("serial")
public class Struct2_StringInt
  implements Serializable
{
//特殊なセッター
  public void Set( String _str, long _cnt )
  {
    setString( _str );
    SetCnt(_cnt);
  }

  // 文字列の変数
  private String str;
  public String getString(){ return str; }
  public void setString(String _str){ str = _str; }

  // long型の変数
  private long cnt;
  public long GetCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt); }
  public void SetCnt(long _cnt){ cnt = ClbUtil.PackValueCipher(Applet.testValue, _cnt); }

  // コンストラクター
  public Struct2_StringInt(String _str, long _cnt)
  {
    setString(_str);
    SetCnt(_cnt);
  }


}
//==============================================================================
