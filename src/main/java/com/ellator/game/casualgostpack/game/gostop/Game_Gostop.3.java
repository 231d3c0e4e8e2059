package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;

public class Game_Gostop implements GameInterface {

	public int[] m_Mission = new int[13];

	public byte sceneVisual = 1;
	public byte sceneSound = 0;

	public long m_TurnMoney;

	public int missionModePopupTick = 0;

	public boolean bForceResult = false;

	public GameEvtAction gameEvent = new GameEvtAction();

	public int m_Pro_runState;

	public int m_NogameCnt;

	public int m_CurrentPro;
	public int m_pro_tick;
	public int m_step;

	public int m_PlayCount;
	public int m_PlayState;

	public int m_CurPlayer;

	public GamePlayer[] m_Player = new GamePlayer[2];

	public int tick;

	private int thema = 0;

	public int g_BackEqualCard;

	public int g_BackEqualCardOld;

	public int m_Winner;
	public int m_PushCnt;
	public int pushMaxNum;
	public int keyStore;
	public int selectCardStore;

	public int m_GameFocus;
	public boolean bCardSelectPrepareOk;

	public boolean bTwoSelect;

	public boolean bViewBoard;
	public int gameResult_ex;
	public boolean viewResultQuest;
	public int jocboSkillTick;

	public boolean checkStageSkill;
	public int powerItemApply;

	public int itemUse_Step;
	public int itemUse_tick;

	public GamePlayer pPy;

	/*-------------------------------------------------------
		InputProcess
	---------------------------------------------------------*/
	public boolean InputProcess() {
	int	m;

		// false tells the caller no key was pending, and every path that handles a key returns
		// true.
		if( Applet.keyInput == 0 )
			return	false;

		// A running script takes every key before any game state sees it.
		if( Applet.gameScript.scriptMode > 0 ) {
			Applet.gameScript.KeyProcess( Applet.keyInput );
			Applet.KeyPressReset();
			return	true;
		}

		switch( m_CurrentPro ) {
		case 50:
			{
			// While m_GameFocus is non-zero, play keys are dropped. The press is still cleared at
			// the end of the method.
			if( m_GameFocus != 0 )
				break;

			if( gameEvent.bAction ) {
				gameEvent.InputKey( Applet.keyInput );
				break;
			}

			// Any key while the mission popup is open closes it. The negative value keeps the "==
			// 0" checks below from reopening it until the tick returns to zero.
			if( missionModePopupTick > 0 ) {
				missionModePopupTick = -15;
				TouchScreen.bTouch = false;
				Applet.ChangeMoveTick( -5, 13 );
				Applet.KeyPressReset();
				return	true;
			}

			switch( m_PlayState ) {
			case 15:
				{
				if( m_CurPlayer == 0 && powerItemApply == 8 ) {
					int idx = -1;
					// Picks a card by key bit while power item 8 is active. Bit 0 means the tenth
					// card only when the hand holds exactly 10 cards, and bits 1 to 9 mean slots 0
					// to 8. When several bits are set, the highest one wins: bits 3 and 5 give idx
					// 4.
					for( int k=0; k<10; k++ ) {
						if( (Applet.keyInput & (1 << k)) != 0 ) {
							if(			k == 0 && pPy.m_CardCount == 10 )
								idx = 9;
							else if	( k-1 < pPy.m_CardCount )	idx = k-1;
						}
					}

					// Only slots holding a value under 52 can be taken, so nothing starts when the
					// chosen slot holds a higher value.
					if( idx >= 0 && idx < 10 && m_Player[0].m_MyCard[idx] < 52 ) {
						itemUse_Step = 2;
						itemUse_tick = 0;
						pPy.m_SelC = idx;
					}
				}
				else
				if( m_CurPlayer == 0 && bCardSelectPrepareOk ) {
				boolean bNext = false;
				boolean bChange = false;
					// scan the pressed key bits from the highest one down
					for( int k=25; k>=0; k-- ) {
						// Every set bit runs the switch and then the shared block below, so one
						// press with several bits updates g_BackEqualCard several times. The scan
						// runs from high to low, so the card keys 0 to 9 are handled last and
						// their selection stands.
						if( (Applet.keyInput & (1 << k)) != 0 ) {
							switch( k ) {
							case 0		:	if( pPy.m_CardCount == 10 ) {
												pPy.m_SelC = 9;
												bChange = true;
											}
											break;
							case 1		:
							case 2		:
							case 3		:
							case 4		:
							case 5		:
							case 6		:
							case 7		:
							case 8		:
							case 9		:	m = k-1;
											if( m < pPy.m_CardCount ) {
												pPy.m_SelC = m;
												bChange = true;
											}	break;
							case 10		:	Sound.SetEf( 11 );	break;
							case 11		:	Applet.changeNextScreenDirect( 20, 1, 0, 0 );
											Applet.ChangeMoveTick( -5, 11, 0, false );
											bNext = true;	break;
							case 13		:	if(		thema==2 || thema==1 || thema==0
															|| thema==3 || thema==4 ) {
												if( missionModePopupTick == 0 ) {
													Applet.ChangeMoveTick( -5, 13 );
													missionModePopupTick = 1;
												}
											}
											break;
							// Wraps left. For example, with 7 cards and m_SelC 0 this gives
							// (0+7-1)%7 = 6. A hand of zero cards would make the modulo throw
							// ArithmeticException.
							case 14		:	pPy.m_SelC = (pPy.m_SelC+pPy.m_CardCount-1)%pPy.m_CardCount;
											UserChangeCard();
											break;
							// Wraps right. For example, with 7 cards and m_SelC 6 this gives 7%7 =
							// 0. Like the left key, this needs m_CardCount above zero.
							case 15		:	pPy.m_SelC = (++pPy.m_SelC)%pPy.m_CardCount;
											UserChangeCard();
											break;
							case 16		:
								{
									bChange = true;
								}	break;
							case 17		:
								{
									Applet.changeNextScreenDirect( 6, 1, 0, 0 );
									Applet.ChangeMoveTick( -5, 17, 0, false );
									bNext = true;
								}	break;
							case 20		:	Applet.ChangeMoveTick( -5, 20 );
											ChangeSceneVisual( (sceneVisual+1)%2 );
											break;
							case 21		:	Applet.ChangeMoveTick( -5, 21 );
											sceneSound = (byte)((sceneSound+1)%2);
											break;
							case 23		:
								{
									if( thema == 0 ) {
										Applet.ChangeMoveTick( -5, 23 );
										Applet.themaManager.themaStar.SetWomanVisual((byte)((Applet.themaManager.themaStar.GetWomanVisual()+1)%2));
									}
								}	break;
							}
							if( !bNext ) {
								g_BackEqualCardOld = g_BackEqualCard;
								g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
								if(bChange) {
									// An actual selection sets the highlight value to 100 instead
									// of the card's value, and one stacked-card view is used up.
									g_BackEqualCard = 100;
									if( Applet.itemBox.stackCardTurnView > 0 )
										Applet.itemBox.stackCardTurnView --;

									GOSTOP_CheckBeforeSelect( pPy.m_SelC );
								}
							}

							// Any pressed key also ends the enemy card view and cancels the
							// pending power item.
							if( Applet.itemBox.enemyCardView > 0 ) {
								Applet.itemBox.enemyCardView = -1;
								Applet.itemBox.powerItemUseArr = 0;
								powerItemApply = -1;
							}
						}
					}
				}
				}	break;

			case 50:
				// bTwoSelect blocks a second go/stop answer while the delayed state change is
				// still pending. Go and stop are both refused while the board view is shown.
				if( !bTwoSelect ) {
					if(			Applet.KeyPressCheck( 14 ) && !bViewBoard ) {
						// A go records the play count it was called at and raises the go count
						// before the move to state 80. A stop only moves to state 81.
						m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
						m_Player[m_CurPlayer].m_GoCnt ++;
						DelayState_Out( 80, 6 );
						keyStore = 14;
						bTwoSelect = true;
						Sound.SetEf( 1, 0 );
					}
					else if(	Applet.KeyPressCheck( 15 ) && !bViewBoard ) {
						DelayState_Out( 81, 6 );
						keyStore = 15;
						bTwoSelect = true;
						Sound.SetEf( 1, 0 );
					}
					else if(	Applet.KeyPressCheck( 10 ) ) {
						Applet.ChangeMoveTick( -5, 10, 0, false );
						bViewBoard = bViewBoard ? false : true;
						Sound.SetEf( 2, 0 );
						TouchSetting( 0, 0 );
						if( Applet.netManager.adControl.CheckBannerVisible() )
							Applet.netManager.adControl.HideBannerAd();
					}
					else if(	Applet.KeyPressCheck( 16 ) ) {
						bViewBoard = false;
						Sound.SetEf( 2, 0 );
						TouchSetting( 0, 0 );
					}
					else if(	Applet.KeyPressCheck( 13 ) ) {
						if(		thema==2 || thema==1 || thema==0
								|| thema==3 || thema==4 ) {
							if( missionModePopupTick == 0 ) {
								Applet.ChangeMoveTick( -5, 13 );
								missionModePopupTick = 1;
							}
						}
					}
				}
				break;

			case 51:
			case 52:
			case 53:
				if( !bTwoSelect ) {
					int idx = -1;
					if(			Applet.KeyPressCheck_Ctrl( 14 ) && !bViewBoard ) {
						keyStore = 14;
						idx = 0;
					}
					else if(	Applet.KeyPressCheck_Ctrl( 15 ) && !bViewBoard ) {
						keyStore = 15;
						idx = 1;
					}

					if( idx == 0 || idx == 1 ) {
						bTwoSelect = true;
						// In state 53, the second option moves card 32 into the taken cards and
						// deletes it from kind 6. Either answer then moves to state 43.
						if( m_PlayState == 53 ) {
							if( idx == 1 ) {
								m_Player[m_CurPlayer].SetGetCard( 32, 1 );
								m_Player[m_CurPlayer].CardDelete_Kind( 6, 32 );
							}
							DelayState_Out( 43, 6 );
						}
						else {
							if( m_PlayState == 51 ) {
								// The card that was not picked is stored per state: m_NotChoBack1
								// for state 51 and m_NotChoBack2 for state 52.
								m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[(idx==0) ? 1 : 0];
								DelayState_Out( 27, 6 );
							}
							else
							if( m_PlayState == 52 ) {
								m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[(idx==0) ? 1 : 0];
								DelayState_Out( 28, 6 );
							}

							selectCardStore = m_Player[m_CurPlayer].m_ChoCard[(idx==0)?0:1];
							// Read the unchosen card and selectCardStore before overwriting slot
							// 0; when idx is 1, writing slot 0 first would lose the card that goes
							// into m_NotChoBack1/2.
							m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[(idx==0) ? 0 : 1];
						}

						Sound.SetEf( 1, 0 );
					}
					else {
						if(			Applet.KeyPressCheck( 10 ) ) {
							Applet.ChangeMoveTick( -5, 10, 0, false );
							bViewBoard = bViewBoard ? false : true;
							Sound.SetEf( 2, 0 );
							TouchSetting( 0, 0 );
						}
						else
						if(			Applet.KeyPressCheck( 16 ) ) {
							bViewBoard = false;
							TouchSetting( 0, 0 );
						}
						else if(	Applet.KeyPressCheck( 13 ) ) {
							if(		thema==2 || thema==1 || thema==0
									|| thema==3 || thema==4 ) {
								if( missionModePopupTick == 0 ) {
									Applet.ChangeMoveTick( -5, 13 );
									missionModePopupTick = 1;
								}
							}
						}
					}
				}
				break;
			}
			}	break;

		case 51:
			// These result states ignore keys until more than 5 ticks have passed.
			if( m_pro_tick > 5 ) {
				Applet.ChangeMoveTick( -5, 16 );
				GameMain.StageClearNext();
			}
			break;

		case 52:
			if( m_pro_tick > 5 ) {
				Applet.dayQuest.ApplyQuestSuccess();
				// The result chain runs 52, then 53 when the quest score is positive, then 54 when
				// at least three step quests have succeeded. Otherwise it goes to 60.
				if( Applet.stepQuest.CheckQuestScore() > 0 ) {
					ChangeProcessState( 53 );
					return	true;
				}
				ChangeProcessState( 60 );
			}
			break;

		case 53:
			if( m_pro_tick > 5 ) {
				Applet.stepQuest.ApplyQuestSuccess();
				if( Applet.stepQuest.CountStepQuestSuccess() >= 3 ) {
					Applet.stepQuest.UpgradeNextStep();
					ChangeProcessState( 54 );
					return	true;
				}
				ChangeProcessState( 60 );
			}
			break;

		case 54:
			if( m_pro_tick > 5 ) {
				Applet.ChangeMoveTick( -5, 17 );
				// The first key after the delay only sets m_step 1 and restarts the tick. The
				// second key moves on to state 60, so two presses are needed here.
				if( m_step == 0 ) {
					m_step = 1;
					m_pro_tick = 0;
					break;
				}
				ChangeProcessState( 60 );
			}
			break;

		case 60:

				// The result menu ignores keys for the first 10 ticks.
				if( m_pro_tick >= 10 ) {

					switch( m_step ) {
					case 0:
						// A special offer is shown only while specialBuy is 0 to 3. Closing it
						// halves specialBuyParam by integer division, so 5 becomes 2.
						if( Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4 ) {
							if(		Applet.KeyPressCheck( 17 ) ) {
								Applet.ChangeMoveTick( -5, 17 );
								Applet.skillBox.specialBuy = -1;
								Applet.skillBox.specialBuyParam /= 2;
								TouchSetting( 0, 0 );
								Sound.SetEf( 2, 0 );
								m_pro_tick = 0;
								Applet.KeyPressReset();
								return	true;
							}
							else if(	Applet.KeyPressCheck( 10 ) ) {
								Applet.ChangeMoveTick( -5, 10 );
								Applet.gameNet.payCount = 0;
								Applet.gameNet.BuyLink( 7, Applet.skillBox.specialBuy, 0 );
								Applet.KeyPressReset();
								return	true;
							}
						}

						// nMission stays 0 unless the thema and play mode have a mission.
						// bForceResult counts the mission as cleared whatever the check returned.
						int nMission = 0;
						if( thema==2 && Applet.playMode == 1 ) {
							nMission = Applet.inviteData_jc.CheckMissionClear( Applet.inviteData_jc.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema==1 && Applet.playMode == 2 ) {
							nMission = Applet.inviteData_det.CheckMissionClear( Applet.inviteData_det.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema==0 && Applet.playMode == 2 ) {
							nMission = Applet.mmode_star.CheckMissionClear( Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema == 3 && Applet.playMode == 1 ) {
							nMission = Applet.inviteData_inf.CheckMissionClear( Applet.inviteData_inf.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema == 4 && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3 ) ) {
							if( Applet.playMode == 1 )
								nMission = Applet.inviteData_sp.CheckMissionClear( Applet.inviteData_sp.curInviteData );
							else if( Applet.playMode == 2 )
								nMission = Applet.mmode_sp.CheckMissionClear( Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos(), true );
							else
								nMission = Applet.athleteData_sp.CheckMissionClear( Applet.athleteData_sp.curAthleteData );
							if( bForceResult )	nMission = 1;
						}

						// When key 10 is pressed but the ad button is not available, the else-if
						// chain stops here, so no other branch in it runs for that press.
						if(		Applet.KeyPressCheck( 10 ) ) {
							if( Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0 ) ) {
								Applet.ChangeMoveTick( -5, 10 );
								Applet.changeNextScreenDirect( 23, 1, 0, 0 );
								Applet.KeyPressReset();
								return	true;
							}
						}
						else if( thema == 2 && Applet.playMode == 1 && Applet.inviteData_jc.curInviteData.GetSuccess() != 0 ) {
							if( !bViewBoard ) {
								if(	Applet.KeyPressCheck( 17 ) ) {
									Applet.ChangeMoveTick( -5, 17 );
									GameMain.ChangeGameState( 3 );
									ChangeProState_RunState( 2 );
									m_pro_tick = -5;
								}
								if(	Applet.KeyPressCheck( 11 ) ) {
									Applet.ChangeMoveTick( -5, 11 );
									bViewBoard = bViewBoard ? false : true;
									Sound.SetEf( 2 );
								}
							}
							else if( Applet.KeyPressCheck( 0 ) ) {
								bViewBoard = false;
								Sound.SetEf( 2 );
							}
						}
						else if( thema == 1 && Applet.playMode == 2 && Applet.inviteData_det.curInviteData.GetSuccess() != 0 ) {
							if( !bViewBoard ) {
								if(	Applet.KeyPressCheck( 17 ) ) {
									Applet.ChangeMoveTick( -5, 17 );
									GameMain.ChangeGameState( 3 );
									ChangeProState_RunState( 2 );
									m_pro_tick = -5;
								}
								if(	Applet.KeyPressCheck( 11 ) ) {
									Applet.ChangeMoveTick( -5, 11 );
									bViewBoard = bViewBoard ? false : true;
									Sound.SetEf( 2 );
								}
							}
							else if( Applet.KeyPressCheck( 0 ) ) {
								bViewBoard = false;
								Sound.SetEf( 2 );
							}
						}
						else if( thema == 3 && Applet.playMode == 1 && Applet.inviteData_inf.curInviteData.GetSuccess() != 0 ) {
							if( !bViewBoard ) {
								if(	Applet.KeyPressCheck( 17 ) ) {
									Applet.ChangeMoveTick( -5, 17 );
									GameMain.ChangeGameState( 3 );
									ChangeProState_RunState( 2 );
									m_pro_tick = -5;
								}
								if(	Applet.KeyPressCheck( 11 ) ) {
									Applet.ChangeMoveTick( -5, 11 );
									bViewBoard = bViewBoard ? false : true;
									Sound.SetEf( 2 );
								}
							}
							else if( Applet.KeyPressCheck( 0 ) ) {
								bViewBoard = false;
								Sound.SetEf( 2 );
							}
						}
						else if( thema == 4
									&& (		(Applet.playMode == 1 && Applet.inviteData_sp.curInviteData.GetSuccess() != 0)
												|| (Applet.playMode == 2 && Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos())>=3)
												|| (Applet.playMode == 3 && Applet.athleteData_sp.curAthleteData.GetSuccess() != 0)
									) ) {
							if( !bViewBoard ) {
								if(	Applet.KeyPressCheck( 17 ) ) {
									Applet.ChangeMoveTick( -5, 17 );
									GameMain.ChangeGameState( 3 );
									ChangeProState_RunState( 2 );
									m_pro_tick = -5;
								}
								if(	Applet.KeyPressCheck( 11 ) ) {
									Applet.ChangeMoveTick( -5, 11 );
									bViewBoard = bViewBoard ? false : true;
									Sound.SetEf( 2 );
								}
							}
							else if( Applet.KeyPressCheck( 0 ) ) {
								bViewBoard = false;
								Sound.SetEf( 2 );
							}
						}
						else {
						// Any thema outside 0 to 4 leaves npcMoney at 0. Key 17 then takes the
						// end-of-play path, and the continue, push and replay keys are never
						// offered.
						long npcMoney = 0;
						if( thema == 2 )				npcMoney = def.npcData.GetMoney();
						else if( thema == 1 )			npcMoney = def_det.npcData.GetMoney();
						else if( thema == 0 )			npcMoney = def_star.npcData.GetMoney();
						else if( thema == 3 )			npcMoney = def_inf.npcData.GetMoney();
						else if( thema == 4 )			npcMoney = def_sp.npcData.GetMoney();
						if( Applet.KeyPressCheck( 17 ) ) {
							// Play ends when either side has no money left. With thema 0, the hero
							// running out goes to screen 65, and an NPC running out is checked for
							// a quest stage result first.
							if( npcMoney <= 0 || def.defaultHeroData.GetMoney() <= 0 ) {
								Applet.GamePlayFinish();
								if( thema == 0 ) {
									if( def.defaultHeroData.GetMoney() <= 0 ) {
										Applet.ChangeMoveTick( -5, 17, 0, false );
										Applet.postScreenPush( 65, 0, 1, 0 );
										GameMain.SetVoiceSound( def_star.pChar_hero.m_style, 3, 0, 0, 0 );
									}
									else {
										Applet.ChangeMoveTick( -5, 17 );
										int stageCnt = EventQuest_Star.ResultQuestScoreByCurStage();
										// A stage count of 1 to 3 shows the quest result state 51
										// before moving on. Any other count goes straight to the
										// next stage.
										if( stageCnt > 0 && stageCnt <= 3 ) {
											ChangeProcessState( 51 );
											return	true;
										}
										GameMain.StageClearNext();
										GameMain.SetVoiceSound( def_star.pChar_npc.m_style, 3, 0, 0, 0 );
									}
								}
								else {
									Applet.ChangeMoveTick( -5, 17 );
									if( def.defaultHeroData.GetMoney() <= 0 ) {
										GameMain.ChangeGameState( 3 );
										m_pro_tick = -5;
										GameMain.SetVoiceSound( def.pChar_hero.m_style, 3, 0, 0, 0 );
									}
									else
										GameMain.StageClearNext();
								}
							}
							else {
								if( thema == 0 && Applet.playMode == 2 && nMission > 0 ) {
									Applet.ChangeMoveTick( -5, 17, 0, false );
									if( Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) >= 3 ) {
										Applet.GamePlayFinish();
										GameMain.SetVoiceSound( def_star.pChar_npc.m_style, 3, 0, 0, 0 );
										Applet.changeNextScreenDirect( 5, 0, 1, 0 );
									}
									else
										Applet.changeNextScreenDirect( 40, 1, 0, 1 );
								}
								else if( thema == 4 ) {
									if( Applet.playMode == 2 && nMission > 0 ) {
										Applet.ChangeMoveTick( -5, 17, 0, false );
										if( Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) >= 3 ) {
											Applet.GamePlayFinish();
											GameMain.SetVoiceSound( def_sp.pChar_npc.m_style, 3, 0, 0, 0 );
											Applet.changeNextScreenDirect( 5, 0, 1, 0 );
										}
										else {
											Applet.changeNextScreenDirect( 40, 1, 0, 1 );
										}
									}
									else if( Applet.playMode == 3 && nMission > 0 ) {
										Applet.ChangeMoveTick( -5, 17, 0, false );
										if( Applet.athleteData_sp.curAthleteData.GetStep() >= 3 ) {
											Applet.GamePlayFinish();
											GameMain.SetVoiceSound( def_star.pChar_npc.m_style, 3, 0, 0, 0 );
											Applet.changeNextScreenDirect( 5, 0, 1, 0 );
										}
										else {
											Applet.changeNextScreenDirect( 40, 1, 0, 1 );
										}
									}
									else {
										Applet.ChangeMoveTick( -5, 17, 0, false );
										Applet.changeNextScreenDirect( 40, 1, 0, 1 );
									}
								}
								else {
									Applet.ChangeMoveTick( -5, 17, 0, false );
									Applet.changeNextScreenDirect( 40, 1, 0, 1 );
								}
							}
						}
						else if( npcMoney > 0 && def.defaultHeroData.GetMoney() > 0 ) {

							if(		Applet.KeyPressCheck( 16 ) ) {
								Applet.ChangeMoveTick( -5, 16 );
								if( thema == 0 ) {
									if( nMission > 0 ) {
										// After a cleared mission, the mission position moves to
										// the stage's clear count, and the data, board and
										// background are rebuilt before the next round.
										Applet.mmode_star.SetMissionPos( Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) );
										initData();
										GOSTOP_SetBoardStyle();

										Applet.m_BackImage_kind = -1;
										Applet.MakeBackImage( 1, 0, 0 );
									}
									m_NogameCnt = 0;
	
									// A round started right after the push limit was reached gets
									// a longer -30 lead-in tick. The count then starts again from
									// zero.
									if( m_PushCnt >= pushMaxNum )
										tick = -30;
	
									m_PushCnt = 0;
		
									ChangeNextProPush( 1 );
									m_pro_tick = -5;
									Sound.SetEf( 2, 0 );
								}
								else if( thema == 4 ) {
									if( nMission > 0 && Applet.playMode == 2 ) {
										Applet.mmode_sp.SetMissionPos( Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) );
										initData();
										GOSTOP_SetBoardStyle();

										Applet.m_BackImage_kind = -1;
										Applet.MakeBackImage( 1, 0, 0 );
									}
									m_NogameCnt = 0;
	
									if( m_PushCnt >= pushMaxNum )
										tick = -30;
	
									m_PushCnt = 0;
		
									ChangeNextProPush( 1 );
									m_pro_tick = -5;
									Sound.SetEf( 2, 0 );
								}
								else {
					
									m_NogameCnt = 0;
	
									if( m_PushCnt >= pushMaxNum )
										tick = -30;
	
									m_PushCnt = 0;
		
									ChangeNextProPush( 1 );
									m_pro_tick = -5;
									Sound.SetEf( 2, 0 );
								}
							}
							else if(	Applet.KeyPressCheck( 14 ) ) {
								// A push is only offered when m_Winner is 0 and fewer than
								// pushMaxNum pushes have been made. This only opens the
								// confirmation (m_step 1); nothing is charged yet.
								if( m_Winner == 0 && m_PushCnt < pushMaxNum ) {

									Applet.ChangeMoveTick( -5, 14 );

									m_NogameCnt = 0;
		
									m_step = 1;
									tick = 0;
		
									TouchSetting( 0, 0 );
		
									ClbTextData.SetTextIndex( 1 );
		
									Applet.tempString = String.format( "이번판에 획득한 금액을 무효로하고, 다음판은 밀기로 %d배 적용하시겠습니까? \n(%d번까지 밀기 가능 - 지금밀면 %d번)",
										ClbUtil.GetDoubleXXCnt( GameMain.gameGostop.m_PushCnt+1, GameMain.gameGostop.pushPerMulty, 1 ),
										3, GameMain.gameGostop.m_PushCnt+1);
									ClbTextData.WordWrapingPage( Applet.tempString, 600, 200, cons.TEXT_GAP_NORMAL, 1 );
									ClbTextData.SetTextIndex( 0 );
		
									if( m_PushCnt > 1 ) {
										GameMain.SetVoiceSound( m_Player[(m_CurPlayer+1)%2].gameCha.m_style, 5, 0, 0, 0 );
									}
								}
							}
							else if(	Applet.KeyPressCheck( 15 ) && npcMoney > 0 && def.defaultHeroData.GetMoney() > 0 ) {
								Applet.ChangeMoveTick( -5, 15 );
								if( Applet.itemBox.GetCntBeforeReplay() <= 0 ) {
									m_NogameCnt = 0;
									if( Applet.itemBox.GetReplayCnt() > 0 ) {
										Applet.itemBox.SetCheckItemReplay( (byte)((Applet.itemBox.GetCheckItemReplay() == 0) ? 1 : 0 ) );
										if( Applet.itemBox.GetCheckItemReplay() == 1 ) {
											Applet.itemBox.curSelectCat = 2;
											Applet.itemBox.tick_clickCat = 100;
										}
									}
									else
										Applet.changeNextScreenDirect( 7, 1, 0, 2 );
								}
								else {
									Applet.itemBox.curSelectCat = 2;
									Applet.itemBox.tick_clickCat = 100;
								}
							}
						}
						}

						if( Applet.KeyPressCheck( 13 ) ) {
							Applet.ChangeMoveTick( -5, 13 );
							// Toggles between 0 and 1.
							gameResult_ex ++;
							gameResult_ex %= 2;
						}
						else if( Applet.KeyPressCheck( 12 ) ) {
							Applet.ChangeMoveTick( -5, 12 );
							viewResultQuest = viewResultQuest ? false : true;
						}
						else if(	Applet.KeyPressCheck( 9 ) ) {
							Applet.ChangeMoveTick( -5, 9 );
							Applet.changeNextScreenDirect( 13, 1, 0, 0 );
							Applet.KeyPressReset();
							return	true;
						}
						else if( Applet.KeyPressCheck( 1 ) ) {
							if( viewResultQuest ) {
								Applet.ChangeMoveTick( -5, 1 );
								Applet.changeNextScreenDirect( 11, 1, 0, 0, false );
							}
						}
						else if( Applet.KeyPressCheck( 20 ) ) {
							Applet.ChangeMoveTick( -5, 20 );
							ChangeSceneVisual( (sceneVisual+1)%2 );
						}
						else if( Applet.KeyPressCheck( 21 ) ) {
							Applet.ChangeMoveTick( -5, 21 );
							sceneSound = (byte)((sceneSound+1)%2);
						}
						else if( Applet.KeyPressCheck( 23 ) ) {
							if( thema == 0 ) {
								Applet.ChangeMoveTick( -5, 23 );
								Applet.themaManager.themaStar.SetWomanVisual((byte)((Applet.themaManager.themaStar.GetWomanVisual()+1)%2));
							}
						}
						if( !bViewBoard ) {
							if(	Applet.KeyPressCheck( 24 ) ) {
								Applet.ChangeMoveTick( -5, 24 );
								bViewBoard = bViewBoard ? false : true;
								Sound.SetEf( 2 );
								TouchSetting( 0, 0 );
							}
						}
						else {
							if(		Applet.KeyPressCheck( 24 ) ) {
								Applet.ChangeMoveTick( -5, 24 );
								bViewBoard = bViewBoard ? false : true;
								Sound.SetEf( 2 );
								TouchSetting( 0, 0 );
							}
						}
						break;
					case 1:
						if( Applet.KeyPressCheck( 17 ) ) {
							tick = -15;
						}
						else
						if(	Applet.KeyPressCheck( 16 ) ) {
							Applet.ChangeMoveTick( -5, 16 );

							// The push is charged here, on confirmation. The turn money is taken
							// and the count rises before the result is saved, so the saved result
							// already includes this push.
							PY_PushSubtractMoney( m_TurnMoney );

							m_PushCnt ++;

							m_step = 2;
							TouchSetting( 0, 0 );
		
							GameMain.SaveCharacterGameResult();
		
							Sound.SetEf( 29 );
							if( m_PushCnt > 2 ) {
								GameMain.SetVoiceSound( m_Player[(m_CurPlayer+1)%2].gameCha.m_style, 3, 0, 0, 0 );
							}
						}
						break;
					case 2:
						// Step 2 starts the next round on the next input. The -10 tick holds the
						// new process back for a few frames.
						ChangeNextProPush( 1 );
						m_pro_tick = -10;

						Sound.SetEf( 2, 0 );
						break;
					}
				}

			break;
		case 45:
			if( Applet.KeyPressCheck( 17 ) ) {
				GameMain.SetPayoutTable( 2 );
				ChangeProState_RunState( 2 );
			}
			break;
		case 41:
			// No input is taken here while the run state is 2.
			if( m_Pro_runState != 2 ) {

				if( !bViewBoard ) {
				// A positive jocboSkillTick means the booster popup is open. Key 0 confirms with
				// paramStore and any other key closes it. The negative values set here mark the
				// closing.
				if( jocboSkillTick <= 0 ) {

					if(		Applet.KeyPressCheck( 17 ) ) {
						Applet.ChangeMoveTick( -5, 17 );

						m_Mission[9] = 1;
						Applet.skillBox.tick_clickCash = 0;
						Applet.itemBox.DisappearClickItem();

						ChangeNextProPush( 50 );
						m_pro_tick = -9;
					}
					else if( Applet.KeyPressCheck( 10 ) ) {
						Applet.ChangeMoveTick( -5, 10, 0, false );
						bViewBoard = bViewBoard ? false : true;
						Sound.SetEf( 2, 0 );
						TouchSetting( 0, 0 );
					}
					else
					if(	Applet.KeyPressCheck( 1 ) ) {
						Applet.ChangeMoveTick( -5, 1, 0, false );
						Applet.changeNextScreenDirect( 17, 1, 0, 0 );
					}
					else if( Applet.KeyPressCheck( 2 ) ) {
						checkStageSkill = false;
						// Only booster slots 0 to 2 are handled, and any other paramStore is
						// ignored.
						if( TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 3 ) {
							Applet.ChangeMoveTick( -5, 2, TouchScreen.paramStore );

							// Booster 0 is used at once. The others toggle a checked flag, and
							// turning one on with no contents opens screen 7 instead.
							if( TouchScreen.paramStore == 0 ) {
								if( Applet.itemBox.GetBoostContents(TouchScreen.paramStore) == 0 ) {
									Applet.SetChiper( 5, TouchScreen.paramStore );
									Applet.changeNextScreenDirect( 7, 1, 0, 1, false );
								}
								else {
									jocboSkillTick = 1;
									TouchSetting( 0, 0 );
									Applet.itemBox.ClickBtnBooster( TouchScreen.paramStore );
								}
							}
							else {
							int	byIdx = Applet.itemBox.GetBoosterCheck( TouchScreen.paramStore );

								// Flips the flag: 0 becomes 1 and 1 becomes 0.
								byIdx = (byIdx + 1) % 2;

								if( byIdx == 0 )
									Applet.itemBox.SetBoosterCheck( TouchScreen.paramStore, (byte)byIdx );
								else {
									if( Applet.itemBox.GetBoostContents(TouchScreen.paramStore) == 0 ) {
										Applet.SetChiper( 5, TouchScreen.paramStore );
										Applet.changeNextScreenDirect( 7, 1, 0, 1, false );
									}
									else {
										Applet.itemBox.SetBoosterCheck( TouchScreen.paramStore, (byte)byIdx );
										Applet.itemBox.ClickBtnBooster( TouchScreen.paramStore );
									}
								}
							}
						}
					}
					else if(	Applet.KeyPressCheck( 3 ) ) {
						Applet.ChangeMoveTick( -5, 3 );
						// The first press highlights the item category and the second opens the
						// purchase. Any other key in between leaves checkStageSkill set, except
						// key 2, which clears it.
						if( !checkStageSkill ) {
							checkStageSkill = true;

							Applet.itemBox.curSelectCat = 4;
							Applet.itemBox.curSelectCatIndex = 0;
							Applet.itemBox.tick_clickCat = 100;

							Sound.SetEf( 0, 0 );
							Applet.KeyPressReset();
						}
						else {
							checkStageSkill = false;

							Applet.gameNet.BuyLink( 5, 0, 0 );
							Applet.KeyPressReset();
						}
						return	true;
					}
					else {
						if(		Applet.KeyPressCheck( 6 ) ) {
							if( thema == 2 ) {
								if( Applet.playMode == 0 ) {
									Applet.ChangeMoveTick( -5, 6 );
									Applet.changeNextScreenDirect( 19, 1, 0, Applet.themaManager.themaJc.GetCurStageMain(), false );
								}
								else if( Applet.playMode == 2 ) {
									Applet.ChangeMoveTick( -5, 6 );
									int uniqId = Applet.themaManager.themaJc.GetCurUniqNew();
									// The screen parameter packs the index and door above 10000.
									// For example, index 3 with door 2 gives 3*10+2+10000 = 10032.
									Applet.changeNextScreenDirect( 19, 1, 0, def.newData.GetIndexByUniqId(uniqId)*10+Applet.themaManager.themaJc.GetCurDoorNew()+10000, false );
								}
							}
							else if( thema == 1 ) {
								Applet.ChangeMoveTick( -5, 6, 0, false );
								Applet.changeNextScreenDirect( 25, 1, 0, 0 );
							}
						}
					}
				}
				else
				if(	Applet.KeyPressCheck( 0 ) ) {
					Applet.ChangeMoveTick( -5, 0, TouchScreen.paramStore );
					jocboSkillTick = -15;
					TouchSetting( 0, 0 );
					Applet.itemBox.SetBoosterCheck( 0, (byte)TouchScreen.paramStore );
				}
				else {
					jocboSkillTick = -10;
					Sound.SetEf( 2, 0 );
					TouchSetting( 0, 0 );
				}
				}// end bViewBoard
				else {
					Applet.ChangeMoveTick( -5, 10, 0, false );
					bViewBoard = false;
					Sound.SetEf( 2, 0 );
					TouchSetting( 0, 0 );
				}
			}
			break;
		case 2:
				// The first key records go or stop and starts a wait. Only after more than 30
				// ticks does the step move on.
				switch( m_step ) {
				case 0:
					m_step = 1;
					m_pro_tick = 0;

					if( Applet.KeyPressCheck( 14 ) ) {
						keyStore = 14;
						Sound.SetEf( 1, 0 );
					}
					else if( Applet.KeyPressCheck( 15 ) ) {
						keyStore = 15;
						Sound.SetEf( 1, 0 );
					}
					break;
				case 1:
					if( m_pro_tick > 30 ) {
						m_step = 2;
						m_pro_tick = 0;
					}
					break;
				}
			break;
		}
		// Clears the press so the same key is not handled again on the next frame.
		Applet.KeyPressReset();

		return	true;
	}

}
