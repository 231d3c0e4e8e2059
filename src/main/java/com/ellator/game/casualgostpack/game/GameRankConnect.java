package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameRank;

public class GameRankConnect {
  static String[] rank_name = { "보유금액"};
  
  //저장된 RankData로부터... 해당 순위를 표시할 문자열을 받는다 - 순위의 종류에 상관없이 간단히 string을 추출
  public String GetRankString(GameRank gameRankData, int idx) {

    // Only the score tab is handled. menuTap is also the first index into rank_score, so idx must
    // fall within that row.
    if(gameRankData.menuTap != RANK_SCORE) {
      return "";
    }
    
    return Applet.ConvertMoneyString(gameRankData.rank_score[gameRankData.menuTap][idx]);
  }

  //저장된 RankData로부터... 현재 유저의 순위 관련 데이터를 출력
  public String GetUserRankString(GameRank gameRankData) {
    // infoString is refreshed only on the score tab. On any other tab the line reuses whatever
    // infoString already held. "등" is the Korean rank suffix after the order number.
    if(gameRankData.menuTap == RANK_SCORE) {
      Applet.infoString = Applet.ConvertMoneyString(gameRankData.my_score[gameRankData.menuTap]);
    }
    
    return "" + gameRankData.my_order[gameRankData.menuTap] + "등 (" + Applet.infoString + ")";
  }
  
  public String GetRankCatName(int idx) {
    if(idx < 0 || idx >= RANK_MAXNUMBER) {
      return "";
    }
    
    return rank_name[idx];
  }
  
  public static final byte RANK_SCORE            	= 0;
  public static final byte RANK_MAXNUMBER          = 1;
}
