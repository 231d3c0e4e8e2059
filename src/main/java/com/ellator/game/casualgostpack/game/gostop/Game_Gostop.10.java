package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;

// State-driven control for throwing a card and for turning up the top card of the deck.
public class Game_Gostop implements GameInterface {
  public GamePlayer[] m_Player = new GamePlayer[2];
  public GamePlayer pPy;
  public int m_PlayState;
  public int m_BeforeState;
  public int m_CurPlayer;
  public int m_TurnupCard;
  public int enemyTakeMyCardCnt;
  public int m_tick_state;
  public int m_CardCur;
  public int skillDefenceTick;
  /**
   * Card ids run 0..51. Comparing id >> 2 groups them in fours by month, so ids 8, 9, 10 and 11
   * all give 2. Ids 48..51 are the bonus cards.
   */
  public byte[] m_GameCard = new byte[52];
  /**
   * Only the value 1 is tested below, to hold a multi-card throw. The starting -1 does not hold
   * it.
   */
  public int cardStrikeState = -1;
  public int playTurnMaxCount = 18;

  public int cardSendMoveState;
  public int m_PlayCount;
  public BACKCARD[] m_BCard = new BACKCARD[12];
  public BIG_CARD m_BigCard = new BIG_CARD();
  public boolean bServiceCardTakePee;
  private int thema = 0;

  /**
   * Advances the throw animation for the state in m_BeforeState. Returns the next play state, or
   * m_PlayState to stay in the current one on this tick.
   */
  public int GOSTOP_ControlThrow() {
    GamePlayer pPy = m_Player[m_CurPlayer];


    switch (m_BeforeState) {
      case 17: {
        if (m_tick_state == 1)
          m_BigCard.StartAni(0);
        if (m_BigCard.Update(m_CurPlayer) == 0) {
          PY_SendBack_BigCard(m_BigCard.bigCard[0]);    
          PY_SetGetCardX(pPy.m_SelCard, 0);
        }

        // A cardSendMoveState of 2 marks the card move as finished. Resetting it to 0 makes this
        // branch run once per move.
        if (cardSendMoveState == 2) {
          cardSendMoveState = 0;
          if (bServiceCardTakePee) {
            if (m_CurPlayer == 1) {
              enemyTakeMyCardCnt++;
              if(thema == 2){
                // The defence only triggers on the enemy's first take, and only once all five hero
                // skills are open.
                if (enemyTakeMyCardCnt == 1 && Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() == 5) {
                  ServiceTurnupTakeCard_Start();
                  pPy.GetScore(255);
                  skillDefenceTick = 40;
  
                  return 15;
                }
              }
            }
            // Every other service-card take by either player leaves through state 103 without
            // scoring here.
            return 103;
          } else {
            ServiceTurnupTakeCard_Start();
            pPy.GetScore(255);

            return 15;
          }
        }
      }
      break;
      case 18: {
        if (m_tick_state == 1) {
          m_BigCard.StartAni(0);
        }

        if (m_BigCard.Update(m_CurPlayer) == 0) {
          pPy.ChoiceCardDelete();    
          return 27;
        }
      }
      break;

      case 19: {
        // While a strike is held past tick 3, the tick is stepped back and the staged throws below
        // are skipped. The big cards still update.
        if (cardStrikeState == 1) {
          if (m_tick_state > 3) {
            m_tick_state--;
            m_BigCard.Update(m_CurPlayer);
            return m_PlayState;
          }
        }
        // The three cards go out staggered at ticks 1, rate*2+8 and rate*2+15. With a rate of 2
        // these are ticks 1, 12 and 19.
        if (m_tick_state == 1)  // 카드를 이동시킨다
        {
          SetBigCard(pPy.m_ChoCard[1], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
          m_BigCard.StartAni(0);

          pPy.SetThrowCard(pPy.m_ChoCard[1]);    
        }
        else if (m_tick_state == cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
        {
          SetBigCard(pPy.m_ChoCard[2], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
          m_BigCard.StartAni(1);

          pPy.SetThrowCard(pPy.m_ChoCard[2]);    
        }
        else if (m_tick_state == cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 15)
        {
          SetBigCard(pPy.m_ChoCard[3], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
          m_BigCard.StartAni(2);

          pPy.SetThrowCard(pPy.m_ChoCard[3]);    
        }


        // Update gives the index of a big card that has just landed, or -1 if none has.
        int getCnt = m_BigCard.Update(m_CurPlayer);

        if (getCnt != -1) {
          pPy.CardDelete_Index(pPy.GetCardOrder(m_BigCard.bigCard[getCnt].mCard_index));
          PY_SendBack_BigCard(m_BigCard.bigCard[getCnt]);

          // The shake and hit effect play only when mCnt reads 1 after this landing.
          if (m_BigCard.mCnt == 1) {
            Applet.screenShake_Virt = 5;


            SetAniEvent(m_CurPlayer, 82, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0);
          }
        }

        // The state ends only when every big card has landed and the move has finished.
        if (m_BigCard.mCnt == 0 && cardSendMoveState == 2) {
          cardSendMoveState = 0;

          // The count passed here matches the cards thrown: three (m_ChoCard[1..3]) here, and two
          // in state 20.
          pPy.BombCardDelete(3);
          return 27;
        }
      }
      break;

      case 20: {

        if (cardStrikeState == 1) {
          if (m_tick_state > 3) {
            m_tick_state--;
            m_BigCard.Update(m_CurPlayer);
            return m_PlayState;
          }
        }
        if (m_tick_state == 1)  // 카드를 이동시킨다
        {
          SetBigCard(pPy.m_ChoCard[2], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
          m_BigCard.StartAni(0);

          pPy.SetThrowCard(pPy.m_ChoCard[2]);    
        }
        else if (m_tick_state == cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
        {
          SetBigCard(pPy.m_ChoCard[3], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
          m_BigCard.StartAni(1);

          pPy.SetThrowCard(pPy.m_ChoCard[3]);    
        }


        int getCnt = m_BigCard.Update(m_CurPlayer);

        if (getCnt != -1) {
          pPy.CardDelete_Index(pPy.GetCardOrder(m_BigCard.bigCard[getCnt].mCard_index));
          PY_SendBack_BigCard(m_BigCard.bigCard[getCnt]);

          if (m_BigCard.mCnt == 1) {
            Applet.screenShake_Virt = 5;


            SetAniEvent(m_CurPlayer, 82, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0);
          }
        }

        if (m_BigCard.mCnt == 0 && cardSendMoveState == 2) {
          cardSendMoveState = 0;

          pPy.BombCardDelete(2);
          return 27;
        }
      }
      break;
      case 21:
      case 23:
      case 24:
      case 25:
        if (m_tick_state == 1)
          m_BigCard.StartAni(0);

        if (m_BigCard.Update(m_CurPlayer) == 0) {
          pPy.ChoiceCardDelete();    

          PY_SendBack_BigCard(m_BigCard.bigCard[0]);
        }

        if (cardSendMoveState == 2) {
          cardSendMoveState = 0;

          // State 23 continues to 51. Every other state in this group goes to 27.
          if (m_BeforeState != 23)
            return 27;
          else
            return 51;
        }
        break;

      case 22:

        if (m_tick_state == 1)// 카드를 이동시킨다
        {
          m_BigCard.StartAni(0);
        }


        if (m_BigCard.Update(m_CurPlayer) == 0) {
          pPy.ChoiceCardDelete();    

          PY_SendBack_BigCard(m_BigCard.bigCard[0]);

          Applet.screenShake_Virt = 5;

          Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);    
        }

        if (cardSendMoveState == 2) {
          cardSendMoveState = 0;

          return 27;

        }
        break;

    }

    return m_PlayState;
  }

  /**
   * Classifies the turned-up card against the floor and returns the turn-up state. This also sets
   * pPy.m_ChoCard and m_SelBackIndex for the later steps.
   */
  public int GOSTOP_CheckTurnup() {
    int cardtype, i, j;
    GamePlayer pPy = m_Player[m_CurPlayer];
    this.pPy = pPy;

    // 100 marks an empty choice, so choices left from the previous turn are never read.
    for (i = 0; i < 4; i++)
      pPy.m_ChoCard[i] = 100;

    pPy.m_TurCard = m_GameCard[m_CardCur];
    m_TurnupCard = pPy.m_TurCard;

    // A bonus card skips the floor match entirely.
    if (pPy.m_TurCard >= 48 && pPy.m_TurCard < 52)// 보너스 카드
      return 30;

    // Only the lead card of each slot is compared, and the first slot matching the month wins.
    for (i = 0; i < 12; i++)// 바닥에 쌓일수 있는 자리는 12개이다
    {
      if ((m_BCard[i].backCard[0].card >> 2) == (pPy.m_TurCard >> 2)) {
        pPy.m_SelBackIndex = i;

        int backCount = GetBackCount(i);

        // The three floor cards here count after the throw.
        if (backCount == 3)// 바닥에 같은 월 카드가 세장 있다
        {
          SetEGXY(i);

          pPy.m_ChoCard[0] = m_BCard[i].backCard[0].card;

          cardtype = 32;
          // If the thrown card is of the same month, the state is 31. Otherwise it is 32, and the
          // month is cleared from the pee buffer.
          if ((m_BCard[i].backCard[0].card >> 2) == (pPy.m_SelCard >> 2)) {
            cardtype = 31;
          }
          else {
            // Only the first matching entry is cleared. m_PeeBuf[3] is set to 1 as a flag, apart
            // from the three card slots.
            for (j = 0; j < 3; j++) {
              if ((pPy.m_PeeBuf[j] >> 2) == (pPy.m_TurCard >> 2)) {
                pPy.m_PeeBuf[j] = 100;
                pPy.m_PeeBuf[3] = 1;

                pPy.m_ThreeFlag++;

                pPy.m_SelfThreeFlag = 1;
                break;
              }
            }
            pPy.CheckMyPeeCard(pPy.m_TurCard);
          }

          return cardtype;
        }
        if (backCount == 2)// 두장이 있는것이다
        {
          if ((m_BCard[i].backCard[0].card >> 2) == (pPy.m_SelCard >> 2))// 낸 카드와 같은 월이다
          {
            pPy.m_ChoCard[0] = m_BCard[i].backCard[0].card;

            // On the final turns (m_PlayCount >= playTurnMaxCount) nothing is counted or stored.
            if (m_PlayCount < playTurnMaxCount) {
              pPy.IncreaseBBakCnt(1, m_PlayCount);

              // The thrown card goes into the first free slot of three. If all three are taken, it
              // is dropped.
              for (j = 0; j < 3; j++) {
                if (pPy.m_PeeBuf[j] == 100)// 빈 자리에 넣는다
                {
                  pPy.m_PeeBuf[j] = pPy.m_SelCard;

                  break;
                }
              }
            }

            // The order matters. Three or more pees wins over the first-turn and consecutive
            // checks.
            if (pPy.m_PeeCnt >= 3)
              cardtype = 39;
            else if (m_PlayCount <= 1)// 첫 턴
              cardtype = 37;
            else if (m_PlayCount == (pPy.m_Bbak_LastTurn + 2))
              cardtype = 38;
            else if (m_PlayCount < playTurnMaxCount)
              cardtype = 36;
            else {
              // On the final turns the card is taken back out, so the turned card is just laid
              // down.
              pPy.m_ChoCard[0] = 100;

              cardtype = 34;
            }

            return cardtype;
          }
          else
          {
            // Two floor cards of equal value make the choice moot, so backCard[1] is taken without
            // asking.
            if (CardValue[m_BCard[i].backCard[0].card] == CardValue[m_BCard[i].backCard[1].card]) {
              pPy.m_ChoCard[0] = m_BCard[i].backCard[1].card;

              return 33;
            }

            // The computer picks one card now. The other card is kept in m_NotChoBack2.
            if (pPy.m_ComOrPeople == 0) {
              pPy.m_ChoCard[0] = pPy.ComSelectCardByTwo(m_Player[0], m_BCard[i].backCard[0].card, m_BCard[i].backCard[1].card);

              // 선택하지 않은 나머지 카드
              pPy.m_NotChoBack2 = ((pPy.m_ChoCard[0] == m_BCard[i].backCard[0].card)? m_BCard[i].backCard[1] : m_BCard[i].backCard[0]).card;

              return 33;
            }
            else {
              // A human player gets state 48 and both candidates, to choose between later.
              pPy.m_ChoCard[0] = m_BCard[i].backCard[0].card;
              pPy.m_ChoCard[1] = m_BCard[i].backCard[1].card;

              return 48;
            }
          }
        }
          
        if (backCount == 1)
        {
          pPy.m_ChoCard[0] = m_BCard[i].backCard[0].card;

          // State 35 needs the thrown and turned cards to share a month, and at least one card of
          // type 9 in hand.
          if ((pPy.m_SelCard >> 2) == (pPy.m_TurCard >> 2) && (pPy.GetCardCount_MyCard(9) > 0))
          {
            cardtype = 35;
          }
          else {
            cardtype = 33;
          }

          return cardtype;
        }

      }
    }

    // No slot matched the month, so the card goes to an empty slot.
    return 34;// 바닥에 그냥 놓아야한다
  }

  /**
   * Places the turned card as a big card for the state that GOSTOP_CheckTurnup chose, and returns
   * 29. Unknown states are returned unchanged.
   */
  public int GOSTOP_ControlTurnup() {
    int cardValue;
    int cardtype;
    GamePlayer pPy = m_Player[m_CurPlayer];
    this.pPy = pPy;

    pPy.m_TurCard = PY_GetTurnupCard();
    m_TurnupCard = pPy.m_TurCard;

    // State 48 skips every branch and uses the default placement at the end.
    if (m_PlayState != 48)
    {
      if (m_PlayState == 33) {
        cardValue = CardValue[pPy.m_ChoCard[0]];

        int effectIndex = 32;

        // Effect 36 replaces 32 only for values above 5, when the matching count is reached. For
        // example, a value of 11 needs GetCardCount(0) to be 2.
        if (cardValue > 5) {
          if ((cardValue > 100 && pPy.GetCardCount(5) >= 2)
            || (cardValue == 11 && pPy.GetCardCount(0) == 2)
            || (cardValue == 8 && pPy.GetCardCount(1) == 2)
            || (cardValue == 7 && pPy.GetCardCount(2) == 2)
            || (cardValue == 6 && pPy.GetCardCount(3) == 2))
            effectIndex = 36;
        }

        SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, effectIndex);

        return 29;
      }
      if (m_PlayState == 36 || m_PlayState == 37 || m_PlayState == 38 || m_PlayState == 39) {
        SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
        return 29;
      }
      else if (m_PlayState == 30) {
        // m_SelCard is 100 when no card was thrown, and the bonus then goes to an empty slot.
        if (pPy.m_SelCard != 100)// 한장을 먹었을때
        {
          int i;
          for (i = 0; i < 12; i++) {
            if (m_BCard[i].backCard[0].card == pPy.m_SelCard) {
              break;
            }
          }

          // i reaches 12 only when no slot is led by the thrown card. The bonus then follows that
          // card to its lay index.
          if (i == 12) {
            pPy.m_SelBackIndex = GetBackCardLayIndexByCard(pPy.m_SelCard);
            SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
          }
          else  // 바닥에 놓는다
          {
            pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
            SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
          }
        }
        else
        {
          pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
          SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
        }

        return 29;
      }
      else if (m_PlayState == 31 || m_PlayState == 32 || m_PlayState == 35) {
        SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 40);
        return 29;
      }
      else if (m_PlayState == 34) {
        pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
        SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
        return 29;
      }
      else {
        // Unhandled states pass through, so the caller stays in the current state.
        cardtype = m_PlayState;
        return cardtype;
      }
    }

    SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);

    return 29;
  }

  /**
   * Finishes the turned-card animation and returns the next state after it lands, or m_PlayState
   * to stay.
   */
  public int GOSTOP_ControlTurnUpThrow() {
    int cardtype;
    GamePlayer pPy = m_Player[m_CurPlayer];
    this.pPy = pPy;

    switch (m_BeforeState) {
      case 30:
        {
          if (m_tick_state == 1)
            m_BigCard.StartAni(0);

          if (m_BigCard.Update(m_CurPlayer) == 0) {
            PY_SendBack_BigCard(m_BigCard.bigCard[0]);
            GameMain.SetVoiceSound(pPy.gameCha.m_style, 2, 2, 0, 0);
          }

          if (cardSendMoveState == 2) {
            cardSendMoveState = 0;

            return 27;
          }
        }
        break;
      case 33:
      case 34:
      case 48:
        {
          if (m_tick_state == 1)
            m_BigCard.StartAni(0);

          if (m_BigCard.Update(m_CurPlayer) == 0) {
            PY_SendBack_BigCard(m_BigCard.bigCard[0]);
          }

          if (cardSendMoveState == 2) {
            cardSendMoveState = 0;

            // A human's two-card choice (state 48) continues to 52. States 33 and 34 continue to
            // 28.
            if (m_BeforeState != 48)
              return 28;
            else
              return 52;
          }
        }
        break;
      case 31:
      case 32:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
        {
          if (m_tick_state == 1)
            m_BigCard.StartAni(0);

          if (m_BigCard.Update(m_CurPlayer) == 0) {
            PY_SendBack_BigCard(m_BigCard.bigCard[0]);


            // Only the states from 36 to 39 vibrate.
            if (m_BeforeState >= 36 && m_BeforeState <= 39) 
              Sound.VibrationSet(40, 600);
              

            if (m_BeforeState == 31 || m_BeforeState == 32 ||
            m_BeforeState == 35)
            {
              // The face change and attack effects depend on the theme. Theme 4 has no face
              // change.
              if(thema == 2){
                  def.ChangeCharFaceControl(m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer);
                    
                Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);
              }
              else if(thema == 1){
                  def_det.ChangeCharFaceControl(m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer);
                  Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);

                  switch (m_BeforeState) {
                  case 31:
                    Applet.npcControl_det.AddAttack(10, 0, m_CurPlayer);
                    break;
                  case 32:
                    Applet.npcControl_det.AddAttack(8, 0, m_CurPlayer);
                    break;
                  case 35:
                    Applet.npcControl_det.AddAttack(9, 0, m_CurPlayer);
                    break;
                  }
              }else if(thema == 0){
                def_star.ChangeCharFaceControl(m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer);
                  Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);

                  switch (m_BeforeState) {
                  case 31:
                    Applet.npcControl_star.AddAttack(10, 0, m_CurPlayer);
                    break;
                  case 32:
                    Applet.npcControl_star.AddAttack(8, 0, m_CurPlayer);
                    Applet.AddEffectList(5, 0, 0, 20, 8L, 0L);
                    break;
                  case 35:
                    Applet.npcControl_star.AddAttack(9, 0, m_CurPlayer);
                    break;
                  }
              }
              else if(thema == 3){
                 def_inf.ChangeCharFaceControl(m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, m_CurPlayer);
                    
                  Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);

                  switch (m_BeforeState) {
                  case 31:
                    Applet.npcControl_inf.AddAttack(10, 0, m_CurPlayer);
                    break;
                  case 32:
                    Applet.npcControl_inf.AddAttack(8, 0, m_CurPlayer);
                    Applet.AddEffectList(5, 0, 0, 20, 8L, 0L);
                    break;
                  case 35:
                    Applet.npcControl_inf.AddAttack(9, 0, m_CurPlayer);
                    break;
                  }
              }else if(thema == 4){
                    Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);

                  switch (m_BeforeState) {
                  case 31:
                    Applet.npcControl_sp.AddAttack(10, 0, m_CurPlayer);
                    break;
                  case 32:
                    Applet.npcControl_sp.AddAttack(8, 0, m_CurPlayer);
                    Applet.AddEffectList(5, 0, 0, 20, 8L, 0L);
                    break;
                  case 35:
                    Applet.npcControl_sp.AddAttack(9, 0, m_CurPlayer);
                    break;
                  }
              }
              
            }
          }

          if (cardSendMoveState == 2) {
            int aniState;
            switch (m_BeforeState) {
            case 31:
              aniState = 75;
              break;
            case 32:
              aniState = 83;
              break;
            case 35:
              aniState = 76;
              break;
            case 36:
              aniState = 77;
              break;
            case 37:
              aniState = 78;
              break;
            case 38:
              aniState = 79;
              break;
            case 39:
              aniState = 80;
              break;

            default:
              aniState = 0;
              break;
            }

            SetAniEvent(m_CurPlayer, aniState, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0);

            cardSendMoveState = 0;

            // States 37, 38 and 39 lead to their own states, 87, 88 and 89. All the others return
            // to 28.
            if (m_BeforeState == 37) {
              cardtype = 87;
            }
            else if (m_BeforeState == 38) {
              cardtype = 88;
            }
            else if (m_BeforeState == 39) {
              cardtype = 89;
            }
            else {
              cardtype = 28;
            }

            return cardtype;
          }
        }
        break;
    }

    return m_PlayState;
  }
}
