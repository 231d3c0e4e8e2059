/*
 * Serializable pair of two Strings stored and returned exactly as given, with no packing of either
 * value; Set and the constructor both assign through the plain setters, so null values are kept as
 * null.
 */
package com.ellator.game.casualgostpack.util;

import java.io.Serializable;

//==============================================================================
/**
 * 汎用の構造体(stb: String, String)<br>
 */
@SuppressWarnings("serial")
public class Struct2_StringString
  implements Serializable
{
  //特殊なセッター
  public void Set( String _str1, String _str2 )
  {
    setString1( _str1 );
    setString2( _str2 );
  }

  // 1つ目の変数
  private String str1;
  public String getString1(){ return str1; }
  public void setString1(String _str){ str1 = _str; }

  // 2つ目の変数
  private String str2;
  public String getString2(){ return str2; }
  public void setString2(String _str){ str2 = _str; }

  // コンストラクター
  public Struct2_StringString(String _str1, String _str2)
  {
    setString1(_str1);
    setString2(_str2);
  }


}
//==============================================================================
