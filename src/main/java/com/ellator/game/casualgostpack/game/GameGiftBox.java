/*
 * Checks one gift entry of a GiftBox and, for chip gifts (the only kind CheckValidGift accepts),
 * sets Applet.infoString and Applet.largyString to the message text. CashItemApply and GiftString
 * return fixed values here.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.GiftBox;

public class GameGiftBox {
  public static final int GIFT_CAT_KIND_CHIP 					= 0;
  public static final int GIFT_CAT_KIND_MAXNUM 				= 1;

  /**
   * Names indexed by gift kind. It must hold GIFT_CAT_KIND_MAXNUM entries before GetGiftKindName
   * or ApplyGift index it.
   */
  public static String[] GIFT_CAT_KIND_STR;
  public static final int GIFT_SEND_CHIP_MAXNUM = 1000000;

  public String GetGiftKindName(int kind) {
    if(kind < 0 || kind >= GIFT_CAT_KIND_MAXNUM) {
      return "";
    }
    
    return GIFT_CAT_KIND_STR[kind];
  }

  public boolean ApplyGift(GiftBox giftBox, int idx) {
    if(idx < 0 || idx >= giftBox.giftListCnt) {
      return false;
    }
    
    Applet.tempString = "";
    
    byte kind		= giftBox.giftData[idx].kind;
    byte index		= giftBox.giftData[idx].index;
    int cnt		= giftBox.giftData[idx].cnt;

    // Accepts only kind 0 with a count from 0 to 1000000 inclusive, so a count of 1000001 or a
    // kind of 1 returns false before any text is set.
    if(CheckValidGift(kind, index, cnt) == false) {
      return false;
    }
    
    if(kind == GIFT_CAT_KIND_CHIP) {
      CashItemApply(kind, index, cnt);
      Applet.infoString = String.format("%d %s \n", cnt, 
          GIFT_CAT_KIND_STR[kind] + " " + LanguageGlobal.STR_SRC_WORD[11]);
    }
    
    Applet.largyString = Applet.infoString + "$y" + LanguageGlobal.STR_SRC_ETC[4] + "$w";
    
    return true;
  }
  
  public boolean CashItemApply(int cash_kind, int cash_index, int cash_cnt) {
    return true;
  }
  
  public boolean CheckValidGift(int kind, int idx, int cnt) {
    if(kind != GIFT_CAT_KIND_CHIP) {
      return false;
    }
    
    if(cnt < 0 || cnt > GIFT_SEND_CHIP_MAXNUM) {
      return false;
    }

    return true;
  }

  public String GiftString(int kind, int index, int cnt) {
    String str = "";
    
    return str;
  }
}
