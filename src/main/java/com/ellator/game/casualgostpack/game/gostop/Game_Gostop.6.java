package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * Two-player state machine: ChangePlayState sets m_PlayState and runs each state's entry actions,
 * sending faces and attacks to the active theme (thema 0 to 4).
 */
public class Game_Gostop implements GameInterface {

	/**
	 * Upper bound on m_PlayCount. States 50 and 57 move to 82 once it is reached.
	 */
	public int playTurnMaxCount = 18;
	private int thema = 0;

	public int		m_PlayState=0;
	public int		m_BeforeState=0;
	public int		m_CurPlayer=0;

	public long	m_TurnScore = 0;
	public long	m_TurnMoney = 0;
	public GamePlayer	m_Player[] = new GamePlayer[2];

	public boolean	m_bForceNextState = false;

	public int		gameProStep = 0;
	public int		m_PlayCount = 0;
	public int		m_tick_state = 0;

	public int		m_TakeCardKind = 0;
	public int		m_TakeCardCount = 0;
	public boolean bTwoSelect;
	public boolean bServiceCardTakePee;
	public boolean bViewBoard;

	public int		m_PickupCount=0;
	public int		m_NogameCnt = 0;

	public byte m_GameForceStop = 0;

	public int		m_TurnupCard = 0;
	public int		m_TurnupState = 0;


	/**
	 * Five indices checked in state 40. The loop there assumes exactly five entries.
	 */
	static public byte[] GwangCardIndex = {0,8,28,40,44,};

	/**
	 * Per-state images, loaded on entry to states 50 to 53 and freed by TempImageDeleteAll on
	 * every state change.
	 */
	public myImage imgTemp_play[] = new myImage[25];

	// Moves the game to the given play state and starts the matching animation,
	// character face change and attack for the active theme.
	public boolean ChangePlayState(int kind)
	{
		GamePlayer player = m_Player[m_CurPlayer];
		// Runs on the state being left, before it is overwritten. Leaving 27 records kind as
		// m_TurnupState and sets m_TurnupCard to 100. Leaving 50 hides the banner that entering 50
		// may show.
		switch( m_PlayState )
    	{
		case 27:
			{
				m_TurnupCard = 100;
				m_TurnupState = kind;
			}break;
		case 50:
			Applet.netManager.adControl.HideBannerAd();
			break;
    	}
		// Recursive calls below overwrite this with the intermediate state.
		m_BeforeState = m_PlayState;
		// Every state check further down reads m_PlayState, which from here on equals kind. Only
		// the switch above still sees the state being left.
		m_PlayState = kind;
		m_tick_state = 0;
		m_bForceNextState = false;

		// Frees the images the previous state loaded into imgTemp_play before this state loads its
		// own.
		TempImageDeleteAll();

		int player_face_kind = 0;
		int player_face_frame = 0;
		int player_ani_event = 0;
		switch( kind )
		{
		case 0:
			gameProStep = 1;
			return true;
		case 3:
			{
				// This is the same sum that state 6 passes to PY_GetBloodCard. m_SelfThreeFlag is
				// not part of it.
				int flag = player.m_BombFlag + player.m_ThreeFlag + player.m_KissFlag + player.m_EqualFlag + player.m_AllFlag + player.m_BonusFlag + player.m_SpecialPeeTakeFlag;
				SetAniEvent( m_CurPlayer, 62, flag, 0, 0 );
			}
			return true;
		case 4:
			SetAniEvent( m_CurPlayer, 66, 0, 0, 0 );
			return true;
		case 5:
			SetAniEvent( m_CurPlayer, 64, 0, 0, 0 );
			return true;
		case 6:
			{
				PY_GetBloodCard( player.m_BombFlag + player.m_ThreeFlag + player.m_KissFlag + player.m_EqualFlag + player.m_AllFlag + player.m_BonusFlag + player.m_SpecialPeeTakeFlag );
				SetTakeCardInitPosition( player, 0 );
				// Flags are cleared only after their sum has been used. m_SelfThreeFlag is cleared
				// too, although it was not counted.
				player.m_BombFlag = 0;
				player.m_ThreeFlag = 0;
				player.m_KissFlag = 0;
				player.m_EqualFlag = 0;
				player.m_AllFlag = 0;
				player.m_BonusFlag = 0;
				player.m_SelfThreeFlag = 0;
				player.m_SpecialPeeTakeFlag = 0;
			}
			return true;
		case 8:
			SetAniEvent( m_CurPlayer, 65, m_TakeCardKind, 0, 0 );
			return true;
		case 9:
			SetAniEvent( m_CurPlayer, 66, 0, 0, 0 );
			return true;
		case 10:
			{
				int count;
				// Kind 4 takes m_TakeCardCount cards and every other kind takes one. Kinds 4 and 8
				// go through PY_GetBloodCard, the rest through PY_TakeCard.
				if( m_TakeCardKind == 4 )
					count = m_TakeCardCount;
				else
					count = 1;
				if( m_TakeCardKind != 4 && m_TakeCardKind != 8 )
				{
					for( int n=0; n<count; n++ )
						PY_TakeCard( m_TakeCardKind );
					SetTakeCardInitPosition( player, 1 );
				}
				else
				{
					PY_GetBloodCard( count );
					SetTakeCardInitPosition( player, 0 );
				}
			}
			return true;
		case 15:
			{
				// Only player 0 gets the touch reset, card change and mission check here.
				if( m_CurPlayer == 0 )
				{					
					TouchSetting( 0, 0 );
					UserChangeCard();
					CheckMissionModeState();
				}
			}
			return true;
		case 21:
			SetAniEvent( m_CurPlayer, 54, 0, 0, 0 );
			return true;
		case 22:
			{
				switch( thema )
				{
				// Theme 2 changes the face without an attack, and theme 4 attacks without a face
				// change.
				case 2: def.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case 1: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer ); 
					Applet.npcControl_det.AddAttack( 8, 0, m_CurPlayer );
					break;
				case 0: def_star.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer ); 
					Applet.npcControl_star.AddAttack( 8, 0, m_CurPlayer );
					break;
				case 3: def_inf.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, m_CurPlayer ); 
					Applet.npcControl_inf.AddAttack( 8, 0, m_CurPlayer );
					break;
				case 4: 
					Applet.npcControl_sp.AddAttack( 8, 0, m_CurPlayer );
					break;
				}
			}
			return true;
		case 27:
			{
				// Help follows only for player 0 and only when PY_DifficultyTurnMix returns a
				// negative value.
				if( PY_DifficultyTurnMix() < 0 && m_CurPlayer == 0 )
					PY_UserHelpAfter();
			}
			return true;
		case 40:
			{
				GOSTOP_CheckPickup();

			// 보너스 체크

				if( bServiceCardTakePee )
				{
					// Walks from m_PickupCount down to 0 inclusive, so m_PickupCount must stay
					// below the length of m_PicCard. A negative count skips the loop. Each card
					// from 48 to 51 adds one to m_BonusFlag.
					for( int cnt=m_PickupCount; cnt>=0; cnt-- )
					{
						if( player.m_PicCard[cnt] >= 48 && player.m_PicCard[cnt] <= 51 )
						{
							player.m_BonusFlag++;
						}
					}
				}
				{
					int flag = 0;
					// The bound 5 matches the length of GwangCardIndex. With the seven single
					// checks below, flag ranges from 0 to 12, and nothing is pushed at 0.
					for( int n=0; n<5;n++ )
						if( player.CheckPickupCard( GwangCardIndex[n] ) )
							flag++;
					if( player.CheckPickupCard( 32 ) ) flag++;
					if( player.CheckPickupCard( 41 ) ) flag++;
					if( player.CheckPickupCard( 47 ) ) flag++;
					if( player.CheckPickupCard( 48 ) ) flag++;
					if( player.CheckPickupCard( 49 ) ) flag++;
					if( player.CheckPickupCard( 50 ) ) flag++;
					if( player.CheckPickupCard( 51 ) ) flag++;

					if( flag > 0 )
					{
						PushDrawGageIncrease( flag );
					}
				}
			}
			return true;
		case 41:
			{
				// Event 50 plays only when the pickup count is negative and m_MkCk[6] is 0.
				// m_MkCk[6] is reset either way.
				if( m_PickupCount < 0 && player.m_MkCk[6] == 0 )
					SetAniEvent( m_CurPlayer, 50, 0, 0, 0 );

				player.m_MkCk[6] = 0;
			}
			return true;
		case 42:
			{
				player.m_AllFlag = 1;
				player.clearAllCnt++;
				SetAniEvent( m_CurPlayer, 81, 0, 0, 0 );
			}
			return true;
		case 45:
			{
				bTwoSelect = false;

				// Day quest results are checked before step quest results. Process state 60
				// follows only when neither returns a positive value.
				if( Applet.dayQuest.UpdateResult() > 0 )
					ChangeProcessState( 52 );
				else if( Applet.stepQuest.CheckQuestScore() > 0 )
				{
					ChangeProcessState( 53 );
				}
				else 
				{
					ChangeProcessState( 60 );
				}
			}
			return true;
		case 50:
		case 51:
		case 52:
		case 53:
			{
				bTwoSelect = false;

				if( m_PlayState == 50 )
				{
					CheckScoreMoney(1);
					

					// Once m_PlayCount reaches playTurnMaxCount, the game moves to 82 instead of
					// loading this state's images.
					if( m_PlayCount >= playTurnMaxCount )
					{
						// Re-enters this method, so m_BeforeState becomes 50, the banner is hidden
						// again and temp images are cleared. Returning at once skips the image
						// loading below.
						ChangePlayState( 82 );
						return true;
					}

					// The voice comes from player 1. It needs the current player to have gone more
					// than twice and player 1's m_VScore to be under 3.
					if( player.m_GoCnt > 2 && m_Player[1].m_VScore < 3 )
					{
						// A turn score above 100 is compared with Rand(200), so higher scores pass
						// more often. The money branch needs more than a quarter of player 1's
						// money, e.g. above 250 when player 1 holds 1000.
						if( (m_TurnScore > 100 && ClbUtil.Rand(200) < m_TurnScore ) || 
							( m_TurnMoney > (m_Player[1].gameData.GetMoney()/4) )
						  )
							GameMain.SetVoiceSound( m_Player[1].gameCha.m_style, 5, 0, 0, 0 );
					}
					// The banner shows only below the configured go count and after more stages
					// have been cleared than the configured position.
					int pee = fbrconfig.getGOSTOP_BANNER_CNT();
					if( player.m_GoCnt < pee )
					{
						int theme_pos = fbrconfig.getBANNER_NOT_POS();
						int stageCount = Applet.themaManager.GetStageClearCntAll();
						if( stageCount > theme_pos )
							Applet.netManager.adControl.ShowBannerAll();
					}
				}
				bViewBoard = false;

				// Images go into imgTemp_play slots that TempImageDeleteAll frees on the next
				// state change. State 50 uses slots 1 and 6, state 53 uses 1 and 2, and states 51
				// and 52 use only slot 1.
				if( m_PlayState == 50 )
				{
					imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
					imgTemp_play[6] = ClbLoader.CreateImage(826, 15, 0);
				}
				else if( m_PlayState == 53 )
				{
					imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
					imgTemp_play[2] = ClbLoader.CreateImage(805, 0, 0);
				}
				else
					imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);

				TouchSetting( 0, 0 );
				Sound.SetEf( 12, 0 );

			}
			return true;
		case 57:
			{
				CheckScoreMoney(1);
				if( m_PlayCount >= playTurnMaxCount )
					ChangePlayState( 82 );
			}
			return true;
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
			{	
				// kind - 69 maps states 69 to 73 onto slots 0 to 4, which are set to 1.
				player.m_Emergency[kind - 69] = 1;
				// m_PlayState already equals kind, so this is kind - 12: state 69 plays event 57
				// and state 73 plays event 61.
				SetAniEvent( m_CurPlayer, m_PlayState + 57 - 69, 0, 0, 0 );
				switch( thema )
				{
				// Changes the face of player 1's character: kind 2 on player 0's turn, 1
				// otherwise. Themes 0 and 3 below use the same mapping.
				case 2: def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, (m_CurPlayer == 0) ? 2 : 1, 30, false, true );break;
				case 1: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer );
					if( m_CurPlayer == 0 )
					{
						switch( m_PlayState )
						{
						case 69:
							if( Applet.npcControl_det.assist.charIndex-1 == 5 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 5, 0, 0 );
								Applet.npcControl_det.AddAssistAttack( 18, val );
							}
							else
							{
								if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 5 )
								{
									int val = Applet.partnerControl_det.GetValueAttackCommand( 5, 0, 0 );
									Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
								}
								else
									Applet.partnerControl_det.AddAttackCommand( 5, 0, 0 );
								}
							break;
						case 70:
							if( Applet.npcControl_det.assist.charIndex-1 == 1 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 1, 0, 0 );
								Applet.npcControl_det.AddAssistAttack( 18, val );
							}
							else
							{
								if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 1 )
								{
									int val = Applet.partnerControl_det.GetValueAttackCommand( 1, 0, 0 );
									Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
								}
								else
									Applet.partnerControl_det.AddAttackCommand( 1, 0, 0 );
							}
							break;
						case 71:
							if( Applet.npcControl_det.assist.charIndex-1 == 0 )
							{			
								int val = Applet.partnerControl_det.GetValueAttackCommand( 0, 0, 0 );
								Applet.npcControl_det.AddAssistAttack( 18, val );
							}
							else
							{
								if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 0 )
								{
									int val = Applet.partnerControl_det.GetValueAttackCommand( 0, 0, 0 );
									Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
								}
								else
									Applet.partnerControl_det.AddAttackCommand( 0, 0, 0 );
							}
							break;
						case 72:
							if( Applet.npcControl_det.assist.charIndex-1 == 4 )
							{						
								int val = Applet.partnerControl_det.GetValueAttackCommand( 4, 0, 0 );
								Applet.npcControl_det.AddAssistAttack( 18, val );
							}
							else
							{
								if( Applet.npcControl_det.GetSceneType() == 1 && Applet.themaManager.themaDet.GetCurWoman() == 4 )
								{
									int val = Applet.partnerControl_det.GetValueAttackCommand( 4, 0, 0 );
									Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
								}
								else
									Applet.partnerControl_det.AddAttackCommand( 4, 0, 0 );
							}
							break;	
						}
					}
					break;
				case 0: def_star.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false, true );break;
				case 3: def_inf.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false ); break;
				} 
			}
			return true;
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
			{
				// kind - 74 maps states 74 to 78 onto the opponent's slots 0 to 4, which are set
				// to -8.
				player.OtherPlayer.m_Emergency[kind - 74] = -8;
				switch( thema )
				{
				case 2: def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, (m_CurPlayer == 0) ? 2 : 1, 30, false, true );break;
				case 1: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 4, 30, false, true, m_CurPlayer );break;
				case 0: def_star.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false, true );break;
				case 3: def_inf.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false ); break;
				}
				// Re-entering with 44 hits the default branch. That only stores this state in
				// m_BeforeState, resets the tick and clears temp images.
				ChangePlayState( 44 );
			}
			return true;
		case 83:
			{
				// m_NogameCnt stops at 3.
				if( ++m_NogameCnt > 3 )
				{
					m_NogameCnt = 3;
				}
	
				// Cleared before the saves below run.
				m_GameForceStop = 0;
				Applet.SaveFile( 1, 0, 0 );
				Applet.SaveFile( 2, 0, 0 );
				Applet.SaveFile( 9, 0, 0 );
				Applet.SaveFile( 17, 0, 0 );

				SetAniEvent( m_CurPlayer, 86, 0, 0, 0 );
			}
			return true;
		case 90:
			{
				switch( thema )
				{
				case 2: def.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case 1: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case 0: def_star.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case 3: def_inf.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, m_CurPlayer );break;
				}
				SetAniEvent( m_CurPlayer, 55, 0, 0, 0 );
			}
			return true;
		case 94:
		case 103:
			SetAniEvent( m_CurPlayer, 62, 1, 0, 0 );
			return true;
		case 95:
		case 104:
			{
				PY_GetBloodCard( 1 );
				SetTakeCardInitPosition( player, 0 );
			}
			return true;

		// States below show an animation and a face and add the theme's attack
		case 55: player_ani_event = 51; player_face_kind = 1; player_face_frame = -40; break;
		case 56: player_ani_event = 56; player_face_kind = 0; player_face_frame = 0; break;
		case 58: player_ani_event = 68; player_face_kind = 1; player_face_frame = -40; break;
		case 59: player_ani_event = 69; player_face_kind = 1; player_face_frame = -50; break;
		case 60: player_ani_event = 70; player_face_kind = 1; player_face_frame = -60; break;
		case 61: break;
		case 62: player_ani_event = 84; player_face_kind = 1; player_face_frame = -40; break;
		case 65: player_ani_event = 71; player_face_kind = 1; player_face_frame = -40; break;
		case 66: player_ani_event = 72; player_face_kind = 1; player_face_frame = -40; break;
		case 67: player_ani_event = 73; player_face_kind = 1; player_face_frame = -40; break;
		case 68: player_ani_event = 74; player_face_kind = 1; player_face_frame = -40; break;
		case 80: player_ani_event = 52; player_face_kind = 1; player_face_frame = -60; break;
		case 81:
		case 82: player_ani_event = 53; player_face_kind = 1; player_face_frame = -60; break;
		// States 61 and 93 leave every value at 0. No theme plays an event, face or attack for
		// them; they only get the common reset above.
		case 93: break;
		// Other states only get the common reset above.
		default:
			return true;
		}

		int user = m_CurPlayer;
		// States 81 and 82 settle score and money with argument 0 before their animation. States
		// 50 and 57 use argument 1.
		if( kind == 81 || kind == 82 )
			CheckScoreMoney(0);

		int ani_event = player_ani_event;
		int face_kind = player_face_kind;
		int face_frame = player_face_frame;

		// Theme 2 returns here, so it adds no attack for these states.
		if( thema == 2 )
		{
			if( ani_event > 0 )
			{
				SetAniEvent( user, ani_event, 0, 0, 0 );
				// A face change needs both a positive face_kind and a nonzero frame, so state 56
				// plays its event without one. The sign of face_frame is dropped by cons.ABS.
				if( face_kind > 0 && face_frame != 0 )
					def.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, face_kind, cons.ABS(face_frame), false, true, m_CurPlayer );
			}
			return true;
		}
		else if( thema == 1 )//det
		{
			if( ani_event > 0 )
			{
				SetAniEvent( user, ani_event, 0, 0, 0 );
				if( face_kind > 0 && face_frame != 0 )
					def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, face_kind, cons.ABS(face_frame), false, true, m_CurPlayer );
			}

			switch( m_PlayState )
			{
			case 62: Applet.npcControl_det.AddAttack( 12, 0, m_CurPlayer );
				break;
			case 58: Applet.npcControl_det.AddAttack( 4, 0, m_CurPlayer );
				break;
			case 59: Applet.npcControl_det.AddAttack( 5, 0, m_CurPlayer );
				break;
			case 60: Applet.npcControl_det.AddAttack( 6, 0, m_CurPlayer );
				break;
			case 65: Applet.npcControl_det.AddAttack( 3, 0, m_CurPlayer );
				break;
			case 66: Applet.npcControl_det.AddAttack( 0, 0, m_CurPlayer );
				break;
			case 67: Applet.npcControl_det.AddAttack( 1, 0, m_CurPlayer );
				break;
			case 68: Applet.npcControl_det.AddAttack( 2, 0, m_CurPlayer );
				break;
			// Attack 17 carries the current player's go count.
			case 80: Applet.npcControl_det.AddAttack( 17, m_Player[m_CurPlayer].m_GoCnt, m_CurPlayer );
				break;
			case 81:
			case 82: Applet.npcControl_det.AddAttack( 11, 0, m_CurPlayer );
				break;
			}

			// Partner attacks follow only player 0's turns. If the assist character matches the
			// partner index, it makes an assist attack. Otherwise, scene type 1 with a matching
			// woman attacks directly. Failing both, the command is queued.
			if( m_CurPlayer == 0 )
			{
				switch( m_PlayState )
				{
				case 58:
				case 59:
				case 60:
					{
						if( Applet.npcControl_det.assist.charIndex-1 == 2 )
						{
							// The second argument is 1 only for state 60. The queued form also
							// passes m_PlayState - 58, which is 0 to 2.
							int val = Applet.partnerControl_det.GetValueAttackCommand( 2, (m_PlayState==60)?1:0, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 2 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 2, (m_PlayState==60)?1:0, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 2, (m_PlayState==60)?1:0, m_PlayState - 58 );
						}

					} break;
				case 62:
					{

						if( Applet.npcControl_det.assist.charIndex-1 == 3 )
						{
							int val = Applet.partnerControl_det.GetValueAttackCommand( 3, 1, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 3 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 3, 1, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 3, 1, 0 );
						}
					} break;
				case 65: 
					{

						if( Applet.npcControl_det.assist.charIndex-1 == 5 )
						{
							int val = Applet.partnerControl_det.GetValueAttackCommand( 5, 1, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 5 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 5, 1, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 5, 1, 0 );
						}
					} break;
				case 66: 
					{
						if( Applet.npcControl_det.assist.charIndex-1 == 1 )
						{
							int val = Applet.partnerControl_det.GetValueAttackCommand( 1, 1, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 1 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 1, 1, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 1, 1, 0 );
						}
					} break;
				case 67: 
					{
						if( Applet.npcControl_det.assist.charIndex-1 == 0 )
						{
							int val = Applet.partnerControl_det.GetValueAttackCommand( 0, 1, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 0 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 0, 1, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 0, 1, 0 );
						}
					} break;
				case 68: 
					{
						if( Applet.npcControl_det.assist.charIndex-1 == 4 )
						{			
							int val = Applet.partnerControl_det.GetValueAttackCommand( 4, 1, 0 );
							Applet.npcControl_det.AddAssistAttack( 18, val );
						}
						else
						{
							if( Applet.npcControl_det.GetSceneType() == 1 && def_det.curWomanIndex == 4 )
							{
								int val = Applet.partnerControl_det.GetValueAttackCommand( 4, 1, 0 );
								Applet.npcControl_det.AddAttack( 18, val, m_CurPlayer );
							}
							else
								Applet.partnerControl_det.AddAttackCommand( 4, 1, 0 );
						}
					} break;
				}
			}
		}
		else if( thema == 0 )//star
		{
				if( ani_event > 0 )
				{
					SetAniEvent( user, ani_event, 0, 0, 0 );
					if( face_kind > 0 && face_frame != 0 )
						def_star.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, face_kind, cons.ABS(face_frame), false, true, m_CurPlayer );
				}

			switch( m_PlayState )
			{
			case 62: Applet.npcControl_star.AddAttack( 12, 0, m_CurPlayer );
				break;
			case 58: Applet.npcControl_star.AddAttack( 4, 0, m_CurPlayer );
				break;
			case 59: Applet.npcControl_star.AddAttack( 5, 0, m_CurPlayer );
				break;
			case 60: Applet.npcControl_star.AddAttack( 6, 0, m_CurPlayer );
				break;
			case 65: Applet.npcControl_star.AddAttack( 3, 0, m_CurPlayer );
				break;
			case 66: Applet.npcControl_star.AddAttack( 0, 0, m_CurPlayer );
				break;
			case 67: Applet.npcControl_star.AddAttack( 1, 0, m_CurPlayer );
				break;
			case 68: Applet.npcControl_star.AddAttack( 2, 0, m_CurPlayer );
				break;
			case 80: Applet.npcControl_star.AddAttack( 17, m_Player[m_CurPlayer].m_GoCnt, m_CurPlayer );
				break;
			case 81:
			case 82: Applet.npcControl_star.AddAttack( 11, 0, m_CurPlayer );
				break;
			}
		}
		else if( thema == 3 )//inf
		{
				if( ani_event > 0 )
				{
					SetAniEvent( user, ani_event, 0, 0, 0 );
					if( face_kind > 0 && face_frame != 0 )
						def_inf.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, face_kind, cons.ABS(face_frame), false, m_CurPlayer );

				}

			switch( m_PlayState )
			{
			case 62: Applet.npcControl_inf.AddAttack( 12, 0, m_CurPlayer );
				break;
			case 58: Applet.npcControl_inf.AddAttack( 4, 0, m_CurPlayer );
				break;
			case 59: Applet.npcControl_inf.AddAttack( 5, 0, m_CurPlayer );
				break;
			case 60: Applet.npcControl_inf.AddAttack( 6, 0, m_CurPlayer );
				break;
			case 65: Applet.npcControl_inf.AddAttack( 3, 0, m_CurPlayer );
				break;
			case 66: Applet.npcControl_inf.AddAttack( 0, 0, m_CurPlayer );
				break;
			case 67: Applet.npcControl_inf.AddAttack( 1, 0, m_CurPlayer );
				break;
			case 68: Applet.npcControl_inf.AddAttack( 2, 0, m_CurPlayer );
				break;
			case 80: Applet.npcControl_inf.AddAttack( 17, m_Player[m_CurPlayer].m_GoCnt, m_CurPlayer );
				break;
			case 81:
			case 82: Applet.npcControl_inf.AddAttack( 11, 0, m_CurPlayer );
				break;
			}
		}
		else if( thema == 4 )//sp
		{
				if( ani_event > 0 )
				{
					SetAniEvent( user, ani_event, 0, 0, 0 );
				}

			switch( m_PlayState )
			{
			case 62: Applet.npcControl_sp.AddAttack( 12, 0, m_CurPlayer );
				break;
			case 58: Applet.npcControl_sp.AddAttack( 4, 0, m_CurPlayer );
				break;
			case 59: Applet.npcControl_sp.AddAttack( 5, 0, m_CurPlayer );
				break;
			case 60: Applet.npcControl_sp.AddAttack( 6, 0, m_CurPlayer );
				break;
			case 65: Applet.npcControl_sp.AddAttack( 3, 0, m_CurPlayer );
				break;
			case 66: Applet.npcControl_sp.AddAttack( 0, 0, m_CurPlayer );
				break;
			case 67: Applet.npcControl_sp.AddAttack( 1, 0, m_CurPlayer );
				break;
			case 68: Applet.npcControl_sp.AddAttack( 2, 0, m_CurPlayer );
				break;
			case 80: Applet.npcControl_sp.AddAttack( 17, m_Player[m_CurPlayer].m_GoCnt, m_CurPlayer );
				break;
			case 81:
			case 82: Applet.npcControl_sp.AddAttack( 11, 0, m_CurPlayer );
				break;
			}
		}

		return true;
	}


}
