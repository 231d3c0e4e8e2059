/*
 * Serializable pair of long values whose fields hold them as packed by ClbUtil.PackValueCipher
 * with Applet.testValue; the getters unpack them, so Set and the two-argument constructor go
 * through the setters and never assign the fields directly. The no-argument constructor leaves
 * both fields at a raw zero without packing.
 */
package com.ellator.game.casualgostpack.util;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.ClbUtil;

import java.io.Serializable;

//==============================================================================
/**
 * 汎用の構造体(stb: long, long)<br>
 */
@SuppressWarnings("serial")
public class Struct2_IntInt
  implements Serializable
{
//特殊なセッター
  public void Set( long _cnt1, long _cnt2 )
  {
    SetCnt1(_cnt1);
    SetCnt2(_cnt2);
  }

  // 1つ目の変数
  private long cnt1;
  public long GetCnt1(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt1); }
  public void SetCnt1(long _cnt){ cnt1 = ClbUtil.PackValueCipher(Applet.testValue, _cnt); }

  // 2つ目の変数
  private long cnt2;
  public long GetCnt2(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt2); }
  public void SetCnt2(long _cnt2){ cnt2 = ClbUtil.PackValueCipher(Applet.testValue, _cnt2); }

  // コンストラクター
  public Struct2_IntInt()
  {
  }
  //@param _cnt1 セット初期値 1つ目
  //@param _cnt2 セット初期値 2つ目
  public Struct2_IntInt( long _cnt1, long _cnt2 )
  {
    SetCnt1(_cnt1);
    SetCnt2(_cnt2);
  }

}
//==============================================================================
