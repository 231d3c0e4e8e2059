package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.Graph;

public class Game_Gostop implements GameInterface{

	public BACKCARD m_BCard[] = new BACKCARD[12];
	public GamePlayer m_Player[] = new GamePlayer[2];
	public BIG_CARD m_BigCard = new BIG_CARD();
	public GameEvtAction gameEvent = new GameEvtAction();
	public int m_Mission[] = new int[13];
	public int QY[] = new int[30];
	public int touchArea_pos_x[] = new int[2];
	public int touchArea_pos_y[] = new int[2];
	private int thema = 0;

	public int m_CurPlayer;
	public int m_PlayState;
	public byte m_GameForceStop;
	public int m_NextState;
	public int pushPerMulty;
	public int m_PushCnt;  //push count
	public int m_NogameCnt;  //나가리 count
	public long m_DefMoney;
	public long m_TurnMoney;

	public long m_TurnScore;
	public int m_tick_state;
	public int m_GameFocus,m_Winner;
	public int m_BeforeWinner;
	public int m_calcStraightWin;
	public int m_StraightWin,straightLose;
    public int m_PlayCount;
	public int m_CardFlashTick;
    public int specialClothTakePeeKind;
    public int itemUse_Step;
    public int itemUse_tick;
    public int playTurnMaxCount = 18;
    public boolean bServiceCardTakePee;
    public int bServiceTurnupTakeCard;
    public boolean bCardSelectPrepareOk;
    public int m_delay_state_out;

    public byte sceneVisual = 1;

    public int userSleepTick;

    public int powerItemApply;
    public int cardSendMoveState;
    public int cardStrikeState = -1;
    public int pushMaxNum;

	public boolean SetPlayerFocus(){
		m_Player[m_CurPlayer].MyOrderInit();
		m_Player[0].MyCardSort();
		m_Player[1].MyCardSort();
		return true;
	}

	public static short BLANKET_RANGE_Y[]={252,630,218,180};
	public static short BLANKET_POS_Y[]={-1280,-1028,-398,-180};
	/**
	 * Runs once per frame. Player is read before any state can switch m_CurPlayer, so later in the
	 * same frame it can refer to the player who has just passed the turn.
	 */
	public void GOSTOP_PlayControl(){
		GamePlayer Player = m_Player[m_CurPlayer];
		m_tick_state++;
		m_CardFlashTick++;

		// While a delay is pending, nothing else runs. The state queued in m_NextState is entered
		// only on the frame the countdown reaches zero.
		if(m_delay_state_out>0){
			if(--m_delay_state_out==0){
				ChangePlayState_Check(m_NextState);

			}
		}
		else{
            // Warm-up: with itemUse_tick starting at 0, the first 8 frames only count up before
            // any state handling starts.
            if(itemUse_Step==0){
                if(++itemUse_tick>7){
                    itemUse_tick=0;
                    itemUse_Step=1;
                }
            }
            else{
                if(cardSendMoveState==1){
                    Update_CardSendMove();
                }
                // While a service turn-up take is pending, the whole state switch is skipped for
                // this frame.
                if(bServiceTurnupTakeCard>0){
                    ServiceTurnupTakeCard();
                    return;
                }


                // A strike marked 1 is cleared once the touch is released.
                if(cardStrikeState==1&&!TouchScreen.bTouch){
                    cardStrikeState=-1;
                }
                // Each group of states shares one handler, and the state it returns goes through
                // ChangePlayState_Check.
                switch(m_PlayState){
                    case 0:
                    case 1:
                    case 2:
                        ChangePlayState_Check(GOSTOP_ControlStart());
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 94:
                    case 95:
                    case 96:
                    case 103:
                    case 104:
                    case 105:
                        ChangePlayState_Check(GOSTOP_ControlTakePee());
                        break;
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        ChangePlayState_Check(GOSTOP_ControlTakeCard());
                        break;
                    case 13:
                        // SetPlayerFocus always returns true, so this branch always runs.
                        if(SetPlayerFocus()){
                            // On the very first turn, m_Mission[9] picks between process state 41
                            // and queuing push 50 before restarting at state 0. Later turns go
                            // straight to card select (15).
                            if(m_PlayCount==0){
                                if(m_Mission[9]==0){
                                    ChangeProcessState(41);
                                }
                                else{
                                    ChangeNextProPush(50);
                                    ChangePlayState(0);
                                }
                            }
                            else{
                                ChangePlayState(15);
                            }

                        }
                        userSleepTick=0;
                        bCardSelectPrepareOk=false;
                        break;
                    case 14:
                        // turn limit reached
                        if(m_PlayCount>=playTurnMaxCount+1){
                            ChangePlayState(83);
                            return;
                        }
                        // This applies only to player 1, and only once per game, because
                        // bAsk_10_pee is set before acting.
                        if(m_CurPlayer==1&&!m_Player[m_CurPlayer].bAsk_10_pee&&
                                m_Player[m_CurPlayer].GetCardRelativeIndex(6,32)>-1){
                            m_Player[m_CurPlayer].bAsk_10_pee=true;
                            m_Player[m_CurPlayer].SetGetCard(32,1);
                            m_Player[m_CurPlayer].CardDelete_Kind(6,32);
                            m_Player[m_CurPlayer].GetScore(255);
                        }
                        // Passing the turn: count it, clear the old player's order, switch
                        // m_CurPlayer between 0 and 1, mark the new player's order, then go back
                        // to 13 to refocus.
                        m_PlayCount++;
                        m_Player[m_CurPlayer].m_MyOrder=0;
                        m_CurPlayer=(m_CurPlayer==0)?1:0;
                        m_Player[m_CurPlayer].m_MyOrder=1;
                        ChangePlayState(13);
                        BC_UiCardMoveSort();
                        break;
                    case 15:
                        // A power item being applied takes the whole frame. A newly detected one
                        // is only recorded here and applied from the next frame, so card select
                        // waits until powerItemApply is -1 again.
                        if(powerItemApply!=-1){
                            PowerItemApply();
                            return;
                        }
                        int powerItemType=PowerItemUseCheck();
                        if(powerItemType!=-1){
                            powerItemApply=powerItemType;
                            return;
                        }
                        ChangePlayState_Check(GOSTOP_ControlCardSelect());
                        // userSleepTick wraps to 0 after 1000 frames of card select. It is reset
                        // in state 13 on each new turn.
                        if(++userSleepTick>1000){
                            userSleepTick=0;
                        }
                        bCardSelectPrepareOk=true;
                        break;

                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        // The current state is saved on the player before the shared handler runs.
                        Player.m_PlayState_Choice=m_PlayState;
                        ChangePlayState_Check(GOSTOP_ControlChoice());
                        break;
                    case 26:
                        ChangePlayState_Check(GOSTOP_ControlThrow());
                        break;
                    case 27:
                        ChangePlayState_Check(GOSTOP_CheckTurnup());
                        break;
                    case 28:
                        ChangePlayState_Check(GOSTOP_ControlTurnup_End());
                        break;

                    case 29:
                        ChangePlayState_Check(GOSTOP_ControlTurnUpThrow());
                        break;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 48:
                        // Same pattern for the turn-up states: the state is saved on the player
                        // first.
                        Player.m_PlayState_Turnup=m_PlayState;
                        ChangePlayState_Check(GOSTOP_ControlTurnup());
                        break;

                    case 40:
                    case 41:
                    case 42:
                        ChangePlayState_Check(GOSTOP_ControlPickup());
                        break;
                    case 43:
                        ChangePlayState(44);
                        break;
                    case 44:
                        ChangePlayState_Check(GOSTOP_ControlCalculation(0));
                        break;

                    case 50:
                    case 51:
                    case 52:
                    case 53:
                        ChangePlayState_Check(GOSTOP_ControlMessage());
                        break;
                    case 54:
                        ChangeProcessState(1);
                        break;

                    case 55:
                    case 56:
                    case 58:
                    case 59:
                    case 60:
                    case 61:
                    case 62:
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 87:
                    case 88:
                    case 89:
                    case 90:
                    case 93:
                        ChangePlayState_Check(GOSTOP_ControlEvent());
                        break;
                    case 57:
                    case 79:
                        ChangePlayState_Check(GOSTOP_ControlGoOrStop());
                        break;

                }
            }

		}

	}
	public void ChangeSceneVisual(int _visual){
		// sceneVisual is stored as a byte. SetBoardPosition reads it to decide whether to shift
		// the board.
		sceneVisual=(byte)_visual;
		// The background kind is set to -1 before MakeBackImage is called.
		Applet.m_BackImage_kind=-1;
		Applet.MakeBackImage(1,0,0);
		GOSTOP_SetBoardStyle();
		Applet.TouchSetting(0,0);
	}
	public void initData(){
       
		thema = Applet.themaManager.GetCurThema();
		// Each theme picks its own character and NPC data, while the hero always uses
		// def.defaultHeroData. A thema outside 0..4 leaves gameCha and gameData unchanged.
		if(thema==2){
			m_Player[0].gameCha=def.pChar_hero;
			m_Player[1].gameCha=def.pChar_enemy;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def.npcData;
		}
		else if(thema==1){
            m_Player[0].gameCha= def_det.pChar_hero;
            m_Player[1].gameCha=def_det.pChar_enemy;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_det.npcData;

        }
		else if(thema==0){
            m_Player[0].gameCha=def_star.pChar_hero;
            m_Player[1].gameCha=def_star.pChar_npc;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_star.npcData;
		}
        else if(thema==3){
            m_Player[0].gameCha= def_inf.pChar_hero;
            m_Player[1].gameCha=def_inf.pChar_npc;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_inf.npcData;

        }
        else if(thema==4){
            m_Player[0].gameCha= def_sp.pChar_hero;
            m_Player[1].gameCha=def_sp.pChar_npc;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_sp.npcData;

        }
		for(int i=0;i<2;i++){
			m_Player[i].init(this,CardValue,m_Player[i].gameCha,i);
		}
		// The players are linked to each other only after both have been initialised.
		m_Player[0].OtherPlayer=m_Player[1];
		m_Player[1].OtherPlayer=m_Player[0];
		for(int i=0;i<12;i++){
			m_BCard[i].init();
		}
		m_BigCard.init();
		gameEvent.init();
        InitAiData();
		m_GameFocus=m_Winner=0;
		InitCardGive();
		m_TurnMoney=m_TurnScore=0;
		// Default stake. It stays 1 when no theme or playMode branch below sets it.
		m_DefMoney=1;
		m_NogameCnt=0;
		m_PushCnt=0;
		m_GameForceStop=0;
		m_calcStraightWin=1;
		m_StraightWin=0;
		m_BeforeWinner=0;
		straightLose=0;
        bServiceCardTakePee=true;
        specialClothTakePeeKind=-1;

        pushPerMulty=2;

        pushMaxNum=3;
        for(int i=0;i<2;i++){
            touchArea_pos_x[i]=0;
            touchArea_pos_y[i]=0;
        }

        long defMoney=0;
        if(thema==2){
             if(Applet.playMode==0){
                 // The stage is taken modulo 110, then clamped to the last table entry. For
                 // example, 125 becomes index 15, or the last index if the table is shorter.
                 int defIndex=Applet.themaManager.themaJc.GetCurStageMain()%110;
                 if(defIndex>def.mainjcScoreMoney.length-1){
                     defIndex=def.mainjcScoreMoney.length-1;
                 }
                 defMoney=def.mainjcScoreMoney[defIndex];
                 m_DefMoney=defMoney;
             }
            else if(Applet.playMode==1){
                 // The first table entry is clamped to the range 10..100000000.
                 defMoney=def.mainjcScoreMoney[0];
                 if(defMoney<10){
                     defMoney=10;
                 }
                 else if(defMoney>100000000L){
                     defMoney=100000000L;
                 }
                 m_DefMoney=defMoney;

             }
            else if(Applet.playMode==2){
                 defMoney=def.newData.GetIncident().info.GetScoreMoney();
                 // The incident stake has a minimum of 100 and no maximum.
                 if(defMoney<100){
                     defMoney=100;
                 }
                 m_DefMoney=defMoney;
            }

        }
		else if(thema==1){
            if(Applet.playMode==0){
                // The stage is taken modulo 510. Stages 0..29 come from the story table, and
                // higher ones are derived by day.
                int curStage=Applet.themaManager.themaDet.GetData(0)%510;
                if(curStage<30){
                        m_DefMoney=def_det.scoreMoney_story[curStage];
                }
                else{
                        m_DefMoney=def_det.GetDefMoneyByDay(curStage);
                }
            }
            else if(Applet.playMode==1){
                int curStage=Applet.themaManager.themaDet.GetCurStage();
                // The stage index is clamped to the last entry of scoreMoney_date.
                if(curStage>def_det.scoreMoney_date.length-1){
                    curStage=def_det.scoreMoney_date.length-1;
                }
                m_DefMoney=def_det.scoreMoney_date[curStage];
            }
            else if(Applet.playMode==2){
                    // Same 10..100000000 clamp as for thema 2 in playMode 1.
                    defMoney=def_det.scoreMoney_story[0];
                    if(defMoney<10){
                        defMoney=10;
                    }
                    else if(defMoney>100000000L){
                        defMoney=100000000L;
                    }
                    m_DefMoney=defMoney;
            }
		}
		else if(thema==0){
            m_DefMoney=def_star.GetCurGostopDefMoney(Applet.playMode);
		}
        else if(thema==3){
            m_DefMoney=def_inf.GetCurGostopDefMoney(Applet.playMode);
        }
        else if(thema==4){
            m_DefMoney=def_sp.GetCurGostopDefMoney(Applet.playMode);
        }

        //////////////아이템 상점 할인,추가아이템////////////////////
        Applet.itemBox.specialChance=-1;
        Applet.itemBox.specialChanceParam=0;

        Applet.skillBox.specialBuy=-1;
        Applet.skillBox.specialBuyParam=0;
	}

	public void SetBoardPosition(){
        // All positions are measured up from the bottom of the screen. For example, with lcd_h
        // 1280: QY[1]=252, QY[0]=3, QY[5]=252+315=567, and QY[10]=3+126=129.
        QY[1]= BLANKET_POS_Y[1]+ Graph.lcd_h;
        QY[2]=BLANKET_POS_Y[2]+Graph.lcd_h+3;
        QY[3]=BLANKET_POS_Y[3]+Graph.lcd_h;
        QY[0]=BLANKET_POS_Y[0]+Graph.lcd_h+3;
        QY[5]=BLANKET_POS_Y[1]+Graph.lcd_h+(BLANKET_RANGE_Y[1]>>1);
        // QY[6], [9], [10] and [15] are copies of other entries or values derived from them, so
        // they must be recomputed whenever their sources change.
        QY[6]=QY[0];
        QY[7]=QY[2];
        QY[8]=QY[3];
        QY[9]=QY[5];
        QY[10]=QY[0]+(BLANKET_RANGE_Y[0]/2);
        QY[11]=QY[2]+(BLANKET_RANGE_Y[2]/2);
        QY[15]=QY[1];

        // non-default scene visual on these themes shifts the board down
        if((thema==1||thema==0||thema==3
                ||thema==4)&&sceneVisual!=0){
            int offY=150;
            // Only QY[0] and QY[1] move. QY[2], QY[3], [7] and [8] keep their unshifted values.
            // With lcd_h 1280: QY[1]=402, QY[0]=153, QY[5]=402+((630-150)>>1)=642.
            QY[1]+=offY;
            QY[0]+=offY;
            QY[5]=QY[1]+((BLANKET_RANGE_Y[1]-offY)>>1);
            QY[6]=QY[0];
            QY[9]=QY[5];
            QY[10]=QY[0]+(BLANKET_RANGE_Y[0]/2);
            QY[15]=QY[1];
        }
	}
}
