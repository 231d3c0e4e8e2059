package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

public class Game_Gostop
  implements GameInterface
{
  public static short BLANKET_RANGE_X = 720;
  /**
   * Index 0 is group 5, 1 group 6, 2 group 7, 3 the pee cards.
   */
  private static short[] EAT_CARD_OFF_X = { 10, 185, 185, 470 };
  private static short[] EAT_CARD_OFF_WIDTH = { 150, 275, 275, 200 };
  private static short[] EAT_CARD_INIT_GAP_X = { 50, 50, 50, 50 };
  private static short[] EAT_CARD_SHRINK_CNT = { 2, 4, 4, 8 };
  private static short CARD_GAP_X = 1;
  public static short CARD_START_X = 10;
  public static short EAT_CARD_GAP_Y = 85;
  public byte[] m_GameCard = new byte[52];
  public int[] QY = new int[30];
  public GamePlayer[] m_Player = new GamePlayer[2];
  public BACKCARD[] m_BCard = new BACKCARD[12];
  public GamePlayer pPy;
  public int viewEatCard;
  public int m_CurPlayer;
  public int m_PlayState;
  public int m_CardCur;
  public int dumy_x;
  public int dumy_y;
  public int gameProStep;
  public int hasCardPosX;
  public int hasCardPosY;
  public int skillDefenceTick;
  public int myCardBottomOffset;
  public myImage imgEff_spc_emergency_free;
  public myImage imgIcon_cornerMark;
  public myImage imgIcon_mission;
  public myImage imgSkillDefence;
  public int tick;

  /**
   * Draws one player's captured cards. Groups 5 and 7 sit EAT_CARD_GAP_Y below group 6 and pee,
   * and each list ends at the value 100.
   */
  public void PY_DrawEatCard(int nPlayer, int _my_draw_y) {
    GamePlayer tPy = m_Player[nPlayer];

    int pos_x = 0;
    int pos_y = 0;
    int gap_x = 0;
    long filterRGB_mask = 0L;
    long filterRGB_color = 0L;
    int eAngle = 0;
    int eType = 0;
    int emergencyKind = 0;

    int k = tPy.GetCardCount(5);
    if (k > 0)
    {
      gap_x = Game_Gostop.EAT_CARD_INIT_GAP_X[0];
      if (k > Game_Gostop.EAT_CARD_SHRINK_CNT[0]) {
        // Past the shrink count the cards squeeze into the fixed width; 3 cards give 150 / 4 = 37.
        gap_x = Game_Gostop.EAT_CARD_OFF_WIDTH[0] / (k + 1);
      }

      pos_x = Game_Gostop.EAT_CARD_OFF_X[0];
      pos_y = _my_draw_y + Game_Gostop.EAT_CARD_GAP_Y;

      // The effect needs exactly two cards of group 4.
      if ((k == 2) && (tPy.m_Emergency[4] != 0)) {
        emergencyKind = tPy.m_Emergency[4];

        if (emergencyKind > 11) {
          // tick % 16 runs 0 to 15, so |8 - that| runs 0 to 8 and the angle 0 to 64; tick 4 gives
          // 32.
          eAngle = cons.ABS(8 - tick % 16) << 3;
          eType = 2;
          filterRGB_mask = -65536L;
        }
        else if (emergencyKind > 0) {
          eType = 4;
          filterRGB_color = emergencyKind;
          filterRGB_mask = -65536L;
        }
        else if (emergencyKind < 0) {
          eType = 5;
          // emergencyKind is negative here, so the colour is above 8; -3 gives 11.
          filterRGB_color = 8 - emergencyKind;
          filterRGB_mask = -65536L;
        }
      }

      for (int i = 0; (i < 5) && 
        (tPy.m_GetCard_gwang[i] != 100); i++)
      {
        DrawEatedCard(pos_x, pos_y, tPy.m_GetCard_gwang[i], eType, eAngle, filterRGB_mask, filterRGB_color);
        if (eType == 4) {
          // Integer division makes this 16 * (256 / 51) = 16 * 5 = 80, not 16 * 5 exactly by
          // design of the expression; changing either divisor changes the overlay strength.
          PixelOp.set(Applet.gPixelOp, 2, 16 * (0x100 / (0x100 / 5)), -1L);
          Graph.FillRect_Ex(pos_x, pos_y, 72, 108, 0, 0, 0, Applet.gPixelOp);
        }
        else if (eType == 5) {
          PixelOp.set(Applet.gPixelOp, 2, -emergencyKind * 30, -1L);
          // Addition binds before the shift, so the frame is (emergencyKind + 8) / 2; -3 gives
          // frame 2.
          Graph.DrawImage(imgEff_spc_emergency_free, pos_x + 36, pos_y + 54, emergencyKind + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
        }

        pos_x += gap_x;
      }
    }
    k = tPy.GetCardCount(6);
    if (k > 0)
    {
      gap_x = Game_Gostop.EAT_CARD_INIT_GAP_X[1];
      if (k > Game_Gostop.EAT_CARD_SHRINK_CNT[1]) {
        gap_x = Game_Gostop.EAT_CARD_OFF_WIDTH[1] / (k + 1);
      }

      pos_x = Game_Gostop.EAT_CARD_OFF_X[1];
      pos_y = _my_draw_y;
      eType = 0;

      if ((tPy.GetCardCount(0) == 2) && (tPy.m_Emergency[0] != 0)) {
        emergencyKind = tPy.m_Emergency[0];
        if (emergencyKind > 11) {
          eAngle = cons.ABS(8 - tick % 16) << 3;
          eType = 2;
          filterRGB_mask = 16711680L;
        }
        else if (emergencyKind > 0) {
          // Player 0's rows grow upward and the opponent's downward.
          pos_y += (nPlayer == 0 ? -144 : 144);
          eType = 4;
          filterRGB_color = emergencyKind;
          filterRGB_mask = 16711680L;
        }
        else if (emergencyKind < 0) {
          pos_y += (nPlayer == 0 ? -144 : 144);
          eType = 5;
          filterRGB_color = 8 - emergencyKind;
          filterRGB_mask = 16711680L;
        }
      }

      for (int i = 0; (i < 9) && 
        (tPy.m_Sort_GetCard_10[i] != 100); i++)
      {
        int tKind = 0;
        int tAngle = 0;
        long tmask = 0L;
        long tcolor = 0L;

        // only cards of value 11 carry the emergency effect
        if (CardValue[tPy.m_Sort_GetCard_10[i]] == 11) {
          tKind = eType;
          tAngle = eAngle;
          tmask = filterRGB_mask;
          tcolor = filterRGB_color;
        }

        DrawEatedCard(pos_x, pos_y, tPy.m_Sort_GetCard_10[i], tKind, tAngle, tmask, tcolor);
        if (tKind == 4) {
          PixelOp.set(Applet.gPixelOp, 2, 16 * (0x100 / (0x100 / 5)), -1L);
          Graph.FillRect_Ex(pos_x, pos_y, 72, 108, 0, 0, 0, Applet.gPixelOp);
        }
        else if (tKind == 5) {
          PixelOp.set(Applet.gPixelOp, 2, -emergencyKind * 30, 0L);
          Graph.DrawImage(imgEff_spc_emergency_free, pos_x + 36, pos_y + 54, emergencyKind + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
        }

        pos_x += gap_x;
      }
    }
    k = tPy.GetPeeCardCount();
    if (k > 0)
    {
      gap_x = Game_Gostop.EAT_CARD_INIT_GAP_X[3];
      if (k > Game_Gostop.EAT_CARD_SHRINK_CNT[3]) {
        // Pee cards fill two rows, so only half of k shares the width; 12 cards give 200 / (6 + 1)
        // = 28.
        gap_x = Game_Gostop.EAT_CARD_OFF_WIDTH[3] / ((k >> 1) + 1);
      }

      pos_x = Game_Gostop.EAT_CARD_OFF_X[3];
      pos_y = _my_draw_y;

      for (int i = 0; (i < 28) && 
        (tPy.m_GetCard_pee[i] != 100); i++)
      {
        // wrap into a second row halfway through
        if (k <= Game_Gostop.EAT_CARD_SHRINK_CNT[3]) {
          if (i == Game_Gostop.EAT_CARD_SHRINK_CNT[3] >> 1) {
            pos_x = Game_Gostop.EAT_CARD_OFF_X[3];
            pos_y += EAT_CARD_GAP_Y;
          }
        }
        else if (i == k >> 1) {
          pos_x = Game_Gostop.EAT_CARD_OFF_X[3];
          pos_y += EAT_CARD_GAP_Y;
        }

        DrawEatedCard(pos_x, pos_y, tPy.m_GetCard_pee[i], 0, 0, 0L, 0L);
        pos_x += gap_x;
      }

      // pos_x - gap_x is the last card's x, and 72 its width, so the count sits just right of the
      // last pee card.
      DrawEatCardRectNum(pos_x - gap_x + 72, pos_y, tPy.GetCardCount(8), tPy.uiNumberChange[6]);

      if (nPlayer == 0) {
        if (skillDefenceTick > 0) {
          if (skillDefenceTick > 24) {
            // Between ticks 25 and 40 the strength is 30 at tick 25, peaks at 240 at tick 32 and
            // falls to 0 at tick 40.
            PixelOp.set(Applet.gPixelOp, 4, (8 - cons.ABS(32 - skillDefenceTick)) * 30, -1L);
          } else if (skillDefenceTick < 10) {
            // Fade-out below tick 10; tick 9 gives 225.
            PixelOp.set(Applet.gPixelOp, 1, skillDefenceTick * 25, -16777216L);
          } else {
            Applet.gPixelOp.kind = 0;
          }
          // (gap_x * k) >> 1 puts the icon about halfway along the first pee row.
          Graph.DrawImage(imgSkillDefence, Game_Gostop.EAT_CARD_OFF_X[3] + (gap_x * k >> 1), _my_draw_y + 20 + -50, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
        }
      }

    }

    k = tPy.GetCardCount(7);
    if (k > 0)
    {
      gap_x = Game_Gostop.EAT_CARD_INIT_GAP_X[2];
      if (k > Game_Gostop.EAT_CARD_SHRINK_CNT[2]) {
        gap_x = Game_Gostop.EAT_CARD_OFF_WIDTH[2] / (k + 1);
      }

      pos_x = Game_Gostop.EAT_CARD_OFF_X[2];
      pos_y = _my_draw_y + Game_Gostop.EAT_CARD_GAP_Y;

      int t1 = 0;
      int em1 = 0;
      if ((tPy.GetCardCount(1) == 2) && (tPy.m_Emergency[1] != 0)) {
        em1 = tPy.m_Emergency[1];
        // t is -1 for a negative kind, 1 for a kind of 1 to 11 and 2 above 11; a kind of 2 pulses
        // the card with no overlay.
        if (em1 < 0) {
          filterRGB_color = 8 - em1;
          t1 = -1;
          pos_y += (nPlayer == 0 ? -144 : 144);
        } else if ((em1 > 0) && (em1 <= 11)) {
          pos_y += (nPlayer == 0 ? -144 : 144);
          filterRGB_color = em1;
          t1 = 1;
        } else {
          t1 = 2;
        }

      }

      int t2 = 0;
      int em2 = 0;
      if ((tPy.GetCardCount(2) == 2) && (tPy.m_Emergency[2] != 0)) {
        em2 = tPy.m_Emergency[2];
        if (em2 < 0) {
          filterRGB_color = 8 - em2;
          t2 = -1;
          pos_y += (nPlayer == 0 ? -144 : 144);
        } else if ((em2 > 0) && (em2 <= 11)) {
          pos_y += (nPlayer == 0 ? -144 : 144);
          filterRGB_color = em2;
          t2 = 1;
        } else {
          t2 = 2;
        }

      }

      int t3 = 0;
      int em3 = 0;
      if ((tPy.GetCardCount(3) == 2) && (tPy.m_Emergency[3] != 0)) {
        em3 = tPy.m_Emergency[3];
        if (em3 < 0) {
          filterRGB_color = 8 - em3;
          t3 = -1;
          pos_y += (nPlayer == 0 ? -144 : 144);
        } else if ((em3 > 0) && (em3 <= 11)) {
          pos_y += (nPlayer == 0 ? -144 : 144);
          filterRGB_color = em3;
          t3 = 1;
        } else {
          t3 = 2;
        }

      }

      int tmp_Angle = cons.ABS(8 - tick % 16) << 3;

      for (int i = 0; (i < 10) && 
        (tPy.m_Sort_GetCard_tti[i] != 100); i++)
      {
        boolean beExit = false;
        // Value 8 follows group 1, value 7 group 2 and value 6 group 3.
        if ((CardValue[tPy.m_Sort_GetCard_tti[i]] == 8) && (t1 != 0)) {
          DrawEatedCard(pos_x, pos_y, tPy.m_Sort_GetCard_tti[i], 2, tmp_Angle, -256L, filterRGB_color);
          if (t1 != 2) {
            emergencyKind = em1;
            beExit = true;
          }
        }
        else if ((CardValue[tPy.m_Sort_GetCard_tti[i]] == 7) && (t2 != 0)) {
          DrawEatedCard(pos_x, pos_y, tPy.m_Sort_GetCard_tti[i], 2, tmp_Angle, -256L, filterRGB_color);
          if (t2 != 2) {
            emergencyKind = em2;
            beExit = true;
          }
        }
        else if ((CardValue[tPy.m_Sort_GetCard_tti[i]] == 6) && (t3 != 0)) {
          DrawEatedCard(pos_x, pos_y, tPy.m_Sort_GetCard_tti[i], 2, tmp_Angle, -256L, filterRGB_color);
          if (t3 != 2) {
            emergencyKind = em3;
            beExit = true;
          }
        }
        else {
          DrawEatedCard(pos_x, pos_y, tPy.m_Sort_GetCard_tti[i], 0, 0, 0L, 0L);
        }

        if (beExit) {
          // emergencyKind was just set from em1, em2 or em3, so the sign picks the dark box or the
          // freed effect.
          if (emergencyKind > 0)
          {
            PixelOp.set(Applet.gPixelOp, 2, 16 * (0x100 / (0x100 / 5)), -1L);
            Graph.FillRect_Ex(pos_x, pos_y, 72, 108, 0, 0, 0, Applet.gPixelOp);
          } else {
            PixelOp.set(Applet.gPixelOp, 2, -emergencyKind * 30, 0L);
            Graph.DrawImage(imgEff_spc_emergency_free, pos_x + 36, pos_y + 54, emergencyKind + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
          }
        }

        pos_x += gap_x;
      }
    }
  }

  public void PY_DrawMyCard(int pos_x, int pos_y)
  {
    GamePlayer tPy = m_Player[0];
    byte tNum = 0;
    pPy = tPy;

    int wx;
    int wy;
    int wGap;

    PY_DrawEatCard(0, QY[7] + 48);

    // Hand is face up only on player 0's turn in these states.
    boolean bSeeAll = (m_CurPlayer == 0) && ((m_PlayState == 51) || (m_PlayState == 15) || (m_PlayState == 16) || (m_PlayState == 17) || (m_PlayState == 18) || (m_PlayState == 19) || (m_PlayState == 20) || (m_PlayState == 21) || (m_PlayState == 22) || (m_PlayState == 24) || (m_PlayState == 25) || (m_PlayState == 26) || (m_PlayState == 103) || (m_PlayState == 104) || (m_PlayState == 105));

    if ((viewEatCard != 1) && bSeeAll)
    {
      wx = hasCardPosX + 58;
      wy = pos_y + hasCardPosY + 87;
      wGap = CARD_GAP_X + 116;

      int firstGap = wGap;
      // The hand is laid out in two rows: slots 0 to 5 left to right, slots 6 to 9 one card height
      // (174) higher and running back to the left. With hasCardPosX 0 and gap 117, slot 6 lands at
      // 58 + 6 * 117 - 117 = 643, under slot 5.
      for (int i = 0; i < 10; i++, wx += wGap) {
        // the second row starts above and runs back to the left
        if (i == 6) {
          wy -= 174;
          wGap = -firstGap;
          wx = wx - firstGap;
        }

        int perspCheck = 0;

        // A continue still runs the loop header's wx += wGap, so empty or flagged slots keep their
        // place instead of closing up.
        if (tPy.m_TFCard[i] != 0) {
          continue;
        }

        if (tPy.m_MyCard[i] == 100) {
          continue;
        }

        if (tPy.m_MyCard[i] < 48) {
          for (int j = 0; j < 12; j++) {
            // Cards below 48 match a floor slot when both have the same card / 4.
            if ((m_BCard[j].backCard[0].card / 4 != tPy.m_MyCard[i] / 4)) {
              continue;
            }
            perspCheck = 1;
            break;
          }
        }

        tNum = tPy.NumCard[i];
        // A 4 only raises the card while fewer than three cards of its card / 4 group are in hand.
        if ((tNum == 4) && (tPy.CountFamilyCardMyCard(tPy.m_MyCard[i]) >= 3)) {
          tNum = 0;
        }
        DrawBigCard(wx, wy + myCardBottomOffset, 0, tPy.m_MyCard[i], tNum == 4 ? 1 : 0, 0, 0L, 0L, false);

        if (perspCheck == 1) {
          Graph.DrawImage(imgIcon_cornerMark, wx - 59, wy - 87 + myCardBottomOffset, 0, 0, 0, 0, 0, 0, null);
        }

        int missionNum = CheckMissionCard(tPy.m_MyCard[i]);
        if ((missionNum > 0) && ((missionNum & 0x2) != 0))
        {
          Graph.DrawImage(imgIcon_mission, wx + 58, wy - 87 + myCardBottomOffset, 0, 0, 0, 2, 0, 0, null);
        }
      }
    }
    else {
      wx = hasCardPosX + 48;
      wy = pos_y + hasCardPosY + 87 + 15;
      wGap = CARD_GAP_X + 96;
      int firstGap = wGap;
      if (tPy.m_CardCount > 7) {
        // With more than 7 cards they spread over 680 pixels; 10 cards give 68.
        firstGap = (BLANKET_RANGE_X - 40) / tPy.m_CardCount;
      }
      for (int i = 0; i < 10; i++, wx += firstGap) {
        if ((tPy.m_MyCard[i] == 100) || (tPy.m_TFCard[i] != 0)) {
          continue;
        }
        tNum = tPy.NumCard[i];
        DrawBackCard(wx, wy, 0, tPy.m_MyCard[i], 0, 0, 0L, 0L, false);

        int missionNum = CheckMissionCard(tPy.m_MyCard[i]);
        if ((missionNum > 0) && ((missionNum & 0x2) != 0))
        {
          Graph.DrawImage(imgIcon_mission, wx + 48, wy - 72, 0, 0, 0, 2, 0, 0, null);
        }
      }
    }
  }

  /**
   * Draws the opponent's hand as thin edge strips, or the pile's top card face down while it is
   * not the opponent's turn.
   */
  public void PY_DrawComHasCard(int pos_x, int pos_y, int _draw_state, int _tick)
  {
    int wx = 0;
    int wGap = 0;

    // The sheet has 8 columns of 116 x 174 cells; only the bottom eImg_h rows of the cell are cut
    // out.
    int eImg_x = cardImgIdx[53] % 8 * 116;
    GamePlayer tPy = m_Player[1];

    wx = CARD_START_X + 58;
    wGap = CARD_GAP_X + 116;

    if (tPy.m_CardCount > 7) {
      wGap = (BLANKET_RANGE_X - 40) / tPy.m_CardCount;
    }
    if ((m_CurPlayer == 1) || (gameProStep == 0))
    {
      // The visible strip is 10 pixels while dealing, 6 in state 14, 3 in state 13 and 9
      // otherwise.
      int eImg_h = gameProStep == 0 ? 10 : m_PlayState == 14 ? 6 : m_PlayState == 13 ? 3 : 9;
      int eImg_y = cardImgIdx[53] / 8 * 174 + 174 - eImg_h;
      if (gameProStep == 0) {
        for (int i = 0; i < 10; i++) {
          if (tPy.m_MyCard[i] == 100) {
            continue;
          }
          if (tPy.m_TFCard[i] == 0) {
            Graph.DrawImagePart(Applet.imgMyCard, wx, pos_y + QY[0] + -18 + eImg_h, 116, eImg_h, eImg_x, eImg_y, 0, 0, 0, 1, 0, 0, null);
          }

          // The advance sits in the body here, so a slot holding 100 is skipped without moving wx
          // and the remaining cards close up.
          wx += wGap;
        }
      }
      else
      {
        switch (m_PlayState) {
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 24:
        case 25:
          PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
          Graph.FillRect_Ex(0, pos_y + QY[0] + -3, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp);

          for (int i = 0; i < 10; i++, wx += wGap) {
            if ((i == tPy.m_SelC) || (tPy.m_TFCard[i] != 0) || (tPy.m_MyCard[i] == 100))
            {
              continue;
            }
            Graph.DrawImagePart(Applet.imgMyCard, wx, pos_y + QY[0] + -3, 116, eImg_h, eImg_x, eImg_y, 0, 0, 0, 1, 0, 0, null);
          }

          // the selected card is drawn raised
          if ((tPy.m_SelC != 10) && (tPy.m_MyCard[tPy.m_SelC] != 100) && (tPy.m_TFCard[tPy.m_SelC] == 0))
            Graph.DrawImagePart(Applet.imgMyCard, CARD_START_X + 58 + tPy.m_SelC * wGap, pos_y + QY[0] + -3 + eImg_h, 116, eImg_h + 4, eImg_x, eImg_y + -3, 0, 0, 0, 1, 0, 0, null);
        }
      }
    }
    else if (_draw_state > 0)
    {
      // The pile offset shrinks as m_CardCur grows; 20 gives 20, 40 gives 10.
      int cardOff = (60 - m_CardCur) / 2;
      DrawBackCard(dumy_x - cardOff + 1, pos_y + dumy_y - cardOff + 1, 0, m_GameCard[m_CardCur], 0, 0, 0L, 0L, false);
    }
  }

  public void PY_DrawComCard(int pos_x, int pos_y)
  {
    PY_DrawEatCard(1, QY[6] + 50 + 0);
    PY_DrawComHasCard(pos_x, pos_y + 0, 0, 0);
  }
}
