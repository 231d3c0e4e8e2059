/*
 * Runs the pop-up effects of the two-player card game on top of a GameEvtAction, which holds the
 * parts in its eventPart slots and their count in eventCnt. Set fills the next free slot for an
 * event kind. Depending on kind and theme, it picks the part's timing, animation containers,
 * images, sounds, voice lines and character faces. Each tick, Run advances every part's mTick,
 * moves a part through run states 1 (entering), 0 (showing), 2 and 3 (leaving), and frees finished
 * parts. InputKey lets a key press end a part early once it passes skipOutTick, and Draw paints
 * each part according to its kind and run state.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.EvtActionPart;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.stVector2;

public class EvtAction {

	/**
	 * X offsets for the hero skill animation, indexed by hero (0 or 1) and by the skill number
	 * that Set stores in mEventParam_7 (0 to 8). Draw adds the offset to lcd_w - 300; for example,
	 * hero 1 with skill 8 gives lcd_w - 260.
	 */
	public static int HERO_SKILL_ACT_X[][] = {
		{-50, -40, 0, 20, 10, 20, -330, 50, -280},
		{-220, 30, -280, -250, 60, -50, 30, -100, 40}
	};

	/**
	 * Kinds below EVEACT_HEADING are queued by Set without resolving a player, so their branches
	 * in Set must not use player.
	 */
	public static final int EVEACT_NONE = 0;
	public static final int EVEACT_MISSION_GAIN = 1;
	public static final int EVEACT_MISSION_SUCCESS = 3;

	/**
	 * Every kind from EVEACT_HEADING upward makes Set look up the current player before anything
	 * else.
	 */
	public static final int EVEACT_HEADING = 50;
	public static final int EVEACT_FIRST_GO = 51;
	public static final int EVEACT_GO = 52;
	public static final int EVEACT_STOP =53;
	public static final int EVEACT_SHAKE = 54;
	public static final int EVEACT_CARD_4 = 55;							//바닥4장 모두선택
	public static final int EVEACT_NINECARD_COM = 56;						//9장 완성
	public static final int EVEACT_WARN_GODORY = 57;							//열끗리치
	public static final int EVEACT_WARNING_CHUNG = 58;						//청단리치
	public static final int EVEACT_WARNING_HONG = 59;						//홍단리치
	public static final int EVEACT_WARNING_CHO = 60;						//초단리치
	public static final int EVEACT_WARNING_GWANG = 61;						//광박리치
	/**
	 * The kinds from EVEACT_TAKE_PEE to EVEACT_TAKE_CARD_NOT are handled entirely inside Set's
	 * first switch and return before any slot is filled.
	 */
	public static final int EVEACT_TAKE_PEE = 62;						//피를 먹었다.
	public static final int EVEACT_TAKE_PEE_NOT = 63;					//피를 먹지 못했다.
	public static final int EVEACT_TAKE_PEE_LACK = 64;
	public static final int EVEACT_TAKE_CARD = 65;						//뻑 뺏었다.
	public static final int EVEACT_TAKE_CARD_NOT = 66;					//뻑 뺏기다.
	public static final int EVEACT_FORCE_GOPAK = 67;					//고박
	public static final int EVEACT_GWANG_3 = 68;						//3광
	public static final int EVEACT_GWANG_4 = 69;						//4광
	public static final int EVEACT_GWANG_5 = 70;						//5광
	public static final int EVEACT_GODORY = 71;
	public static final int EVEACT_CHUNGDAN = 72;
	public static final int EVEACT_HONGDAN = 73;
	public static final int EVEACT_CHODAN = 74;
	public static final int EVEACT_EQUALHIT = 75;						//쪽
	public static final int EVEACT_KISS = 76;							//싹쓸이
	public static final int EVEACT_BBAK = 77;							//뻑
	public static final int EVEACT_BBAK_FIRST = 78; //첫뻑
	public static final int EVEACT_BBAK_STRITE = 79;
	public static final int EVEACT_BBAK_3 = 80;
	public static final int EVEACT_ALL_THREE = 81;				//따닥
	public static final int EVEACT_BOMB = 82;
	public static final int EVEACT_EAT_BBAK = 83;				//뻑쪼가리 먹다
	public static final int EVEACT_MISSION_CLEAR = 84;
	public static final int EVEACT_NAGARY = 86;
	public static final int EVEACT_MAXNUM = 89;

	public static final int GAME_EVENT_MAXNUM = 10;


	/**
	 * Plays sound effect 2 when a mission-success, shake or four-card part enters run state 2 or
	 * 3; other kinds and states stay silent.
	 */
	public void _ChangeRunState(GameEvtAction gameEvt, int index, int state)
	{
		if(state==2 || state==3)
		{
			if(gameEvt.eventPart[index].mEventKind==EVEACT_MISSION_SUCCESS)
			{
				Sound.SetEf(2, 0);
			}else if(gameEvt.eventPart[index].mEventKind==EVEACT_SHAKE || gameEvt.eventPart[index].mEventKind==EVEACT_CARD_4)
			{
				Sound.SetEf(2, 0);
			}
		}
	}

	/**
	 * Sets every part that is not already in state 2 to state 3, whatever its kind, so the next
	 * Run frees it in the same pass.
	 */
	public void _ForceExit(GameEvtAction gameEvt)
	{
		for(int i=0;i<gameEvt.eventCnt;i++)
		{
			if(gameEvt.eventPart[i].runState == 2)
				continue;
			switch(gameEvt.eventPart[i].mEventKind)
			{
			case EVEACT_MISSION_GAIN:
				gameEvt.ChangeRunState(i, 3);
				break;
			case EVEACT_NAGARY:
			case EVEACT_GO:
			case EVEACT_STOP:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_EQUALHIT:
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_BOMB:
			case EVEACT_EAT_BBAK:
			case EVEACT_MISSION_CLEAR:
				gameEvt.ChangeRunState(i, 3);
				break;
			default:
				gameEvt.ChangeRunState(i, 3);
			}
		}
	}

	public void _ImgRelease(EvtActionPart pEvt)
	{

	}

	/**
	 * Queues one effect. rkey becomes mEventParam and mTick becomes mEventParam_2; Draw reads
	 * these as the x and y of hit effects, and MISSION_GAIN uses them with nPopupCount as the
	 * spot's start point. x1 and x2 (mEventParam_4/5) are the MISSION_GAIN target point. The star
	 * theme may overwrite x4 (mEventParam_7) with a hero skill number.
	 */
	public void Set(GameEvtAction gameEvt, int user, int evt, int rkey, int mTick,
			int nPopupCount, int x1, int x2, int x3, int x4)
	{
		// The theme is read once and steers every per-theme choice below: the animation ids, the
		// face changes and the hero skills.
		int theme = Applet.themaManager.GetCurThema();

		GamePlayer player = null;
		// player is the current player of the gostop game, not necessarily the user index passed
		// in. It stays null for kinds 1 and 3.
		if(evt >= EVEACT_HEADING)
		{
			player = GameMain.gameGostop.m_Player[GameMain.gameGostop.m_CurPlayer];
			switch(evt)
			{
			// The heading event only plays an effect. It returns without taking a slot.
			case EVEACT_HEADING:
				Sound.SetEf(27, 0);
				return;
			case EVEACT_TAKE_PEE:
			{
				// With two players, (user+1)%2 picks the opponent: user 0 gives 1 and user 1 gives
				// 0.
				int otherUser = (user+1)%2;
				// The voice line plays only if the opponent's GetCardCount(8) is positive. The
				// face change below happens either way.
				if( player.OtherPlayer.GetCardCount( 8 ) > 0 )
				{
					GameMain.SetVoiceSound( player.gameCha.m_style, 54, rkey, 0, 0 );
				}
				// Only the opponent's face changes. The star theme picks expression 3 when the
				// opponent is player 0 and 2 when it is player 1.
				if(theme == ThemaManager.THEMA_JC)
					def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, 4, 30, false, true, otherUser );
				else if(theme == ThemaManager.THEMA_DET)
					def_det.ChangeCharFaceControl(
							GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind,
						4, 30, false, true, 0);
				else if(theme == ThemaManager.THEMA_STAR)
					def_star.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, (otherUser==0?3:2), 30, false, true, otherUser);
				else if(theme == ThemaManager.THEMA_INF)
					def_inf.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, 2, 30, false, otherUser);

			}	return;
			// Same flow as EVEACT_TAKE_PEE, except the card count checked and the voice parameter
			// both come from rkey.
			case EVEACT_TAKE_CARD:
			{
				int otherUser = (user+1)%2;
				if( player.OtherPlayer.GetCardCount( rkey ) > 0 )
				{
					GameMain.SetVoiceSound( player.gameCha.m_style, 55, 1, rkey, 0 );
				}
				if(theme == ThemaManager.THEMA_JC)
					def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, 4, 30, false, true, otherUser );
				else if(theme == ThemaManager.THEMA_DET)
					def_det.ChangeCharFaceControl(
							GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind,
							4, 30, false, true);
				else if(theme == ThemaManager.THEMA_STAR)
					def_star.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, (otherUser==0?3:2), 30, false, true, otherUser);
				else if(theme == ThemaManager.THEMA_INF)
					def_inf.ChangeCharFaceControl( GameMain.gameGostop.m_Player[otherUser].gameCha.cha_kind, 2, 30, false, otherUser);

			}	return;
			// These kinds return without any sound, face change or slot.
			case EVEACT_TAKE_PEE_NOT:
			case EVEACT_TAKE_PEE_LACK:
			case EVEACT_TAKE_CARD_NOT:
				return;
			}
		}

		GameEvtAction eventMan = gameEvt;

		// Only three parts can be queued at once. A further event is dropped until Run frees a
		// slot.
		if ( eventMan.eventCnt >= 3 )
		{
			return;
		}
		// The slot at index eventCnt is reused, so ImgRelease is called on it before its fields
		// are overwritten.
		eventMan.ImgRelease( eventMan.eventCnt );
		EvtActionPart eventPart = eventMan.eventPart[eventMan.eventCnt];
		eventPart.mEventKind = evt;
		eventPart.mEventUser = user;
		eventPart.mEventParam = rkey;
		eventPart.mEventParam_2 = mTick;
		eventPart.mEventParam_3 = nPopupCount;
		eventPart.mEventParam_4 = x1;
		eventPart.mEventParam_5 = x2;
		eventPart.mEventParam_6 = x3;
		eventPart.mEventParam_7 = x4;
		// Both counters restart at zero. Run increments them before its tests, so the first Run
		// sees a tick of 1.
		eventPart.mTick = eventPart.mStackTick = 0;
		// State 1 is the entry phase. Run turns it into state 0 once mTick exceeds 3, and Draw
		// uses it to slide or reveal pop-ups.
		eventMan.ChangeRunState( eventMan.eventCnt, 1 );
		eventMan.bAction = true;
		// Every queued kind except the heading marks the game paused on both the manager and the
		// part.
		if ( evt != EVEACT_HEADING )
		{
			eventMan.bGamePause = true;
			eventPart.bGamePause = true;		//팝업 게임멈춤이벤트
		}
		else
		{
			eventPart.bGamePause = false;
		}
		// Default length of 60 ticks; the cases below override it where a kind needs a shorter or
		// longer show.
		eventPart.maxTick = 60;
		switch(evt)
		{
		case EVEACT_FIRST_GO:
			eventPart.maxTick = 10;
			Sound.SetEf(20, 0);
			break;

		// GO can be skipped by a key after 15 ticks and ends by itself after 50. The animation's
		// own end in Draw can also close it sooner.
		case EVEACT_GO:
		{
			eventPart.skipOutTick = 15;
			eventPart.maxTick = 50;
			GameMain.SetVoiceSound( player.gameCha.m_style, 51, player.m_GoCnt, (int)GameMain.gameGostop.m_TurnScore, (int)GameMain.gameGostop.m_Player[(GameMain.gameGostop.m_CurPlayer +1)%2].m_VScore );
			// Player 0 and player 1 use different GO animations.
			int imgE = (eventPart.mEventUser == 0 ? 11002 : 11003);
			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(imgE);
			// The first resource id is shifted by the go count minus one. A third go (m_GoCnt 3)
			// advances it by 2.
			if(player.m_GoCnt > 1)
				eventPart.aniContainer[0].res_id_List[0] += player.m_GoCnt-1;

			if(theme == ThemaManager.THEMA_JC)
			{
				if(eventPart.mEventUser==0)
					def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0 );
				else
					def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[1].gameCha.cha_kind, 1, 50, false, true, 1);
			}else if(theme == ThemaManager.THEMA_DET)
			{
				def_det.ChangeCharFaceControl(
						GameMain.gameGostop.m_Player[0].gameCha.cha_kind,
						1, 50, false, true, 0);
			}else if(theme == ThemaManager.THEMA_STAR)
			{
				def_star.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, true, user);
				if(eventPart.mEventUser==0)
				{
					// Hero skills apply only to player 0 in the star theme, at go counts 4 (skill
					// 7) and 6 (skill 8).
					byte hero = 0;
					if(player.m_GoCnt == 4)
					{
						hero = Applet.themaManager.themaStar.GetCurHero();
						// (hero+i)%2 checks the current hero first, then the other. With hero 1 it
						// tries 1, then 0. The first active hero decides the container, and
						// mEventParam_7 keeps the skill number for Draw's offset lookup.
						for(int i=0;i<2;i++)
						{
							if(Applet.themaManager.themaStar.GetHeroSkillActive(7, (hero+i)%2) == 1)
							{
								eventPart.mEventParam_7 = 7;
								eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11607:11619));
								break;
							}
						}
					}else if(player.m_GoCnt == 6)
					{
						hero = Applet.themaManager.themaStar.GetCurHero();
						for(int i=0;i<2;i++)
						{
							if(Applet.themaManager.themaStar.GetHeroSkillActive(8, (hero+i)%2) == 1)
							{
								eventPart.mEventParam_7 = 8;
								eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11608:11620));
								break;
							}
						}
					}
				}
			}else if(theme == ThemaManager.THEMA_INF)
			{
				def_inf.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, user);
			}
		}	break;
		// Same timing as GO. The voice line gets the turn money instead of scores, and only the
		// star and inf themes change the face of the user passed in.
		case EVEACT_STOP:
		{
			eventPart.skipOutTick = 15;
			eventPart.maxTick = 50;
			GameMain.SetVoiceSound(player.gameCha.m_style, 50, player.m_GoCnt, (int)GameMain.gameGostop.m_TurnMoney, 0 );
			int imgE = (eventPart.mEventUser == 0 ? 11000 : 11001);
			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(imgE);

			if(theme == ThemaManager.THEMA_JC)
			{
				if(eventPart.mEventUser==0)
					def.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,6,50, false, true,0);
				else
					def.ChangeCharFaceControl(GameMain.gameGostop.m_Player[1].gameCha.cha_kind,6,50, false, true, 1);
			}else if(theme == ThemaManager.THEMA_DET)
			{
				def_det.ChangeCharFaceControl(
						GameMain.gameGostop.m_Player[0].gameCha.cha_kind,
						2, 50, false, true, 0);
			}else if(theme == ThemaManager.THEMA_STAR)
			{
				def_star.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, true, user);
			}else if(theme == ThemaManager.THEMA_INF)
			{
				def_inf.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, user);
			}
		}	break;
		// Shake shows for 40 ticks and can be skipped after 10. ppImg[1] is the image that Draw
		// wobbles over the card pop-up.
		case EVEACT_SHAKE:
			eventPart.maxTick = 40;
			eventPart.skipOutTick = 10;
			eventPart.ppImg[1] = ClbLoader.CreateImage( 894, 0, 0 );
			Sound.SetEf(14, 0);
			GameMain.SetVoiceSound( player.gameCha.m_style, 63, 0, 0, 0); //흔들기 성공
			break;
		// The four-card pop-up keeps the default 60 ticks but can be skipped after 10.
		case EVEACT_CARD_4:
			eventPart.maxTick = 60;
			eventPart.skipOutTick = 10;
			GameMain.SetVoiceSound( player.gameCha.m_style, 62, 0, 0, 0); //4장
			break;

		// The five warning kinds share one image. Draw picks the frame by the kind minus
		// EVEACT_WARN_GODORY, which runs from 0 to 4.
		case EVEACT_WARN_GODORY:
		case EVEACT_WARNING_CHUNG:
		case EVEACT_WARNING_HONG:
		case EVEACT_WARNING_CHO:
		case EVEACT_WARNING_GWANG:
			eventPart.maxTick=11;
			eventPart.skipOutTick=5;
			eventPart.ppImg[0] = ClbLoader.CreateImage( 807, 255, 0 );
			Sound.SetEf(21, 0);
			break;

		case EVEACT_FORCE_GOPAK:

			// Forced-go-bust sets both limits to 20. The voice line uses the opponent's style and
			// score.
			eventPart.skipOutTick = 20;
			eventPart.maxTick = 20;
			GameMain.SetVoiceSound( player.gameCha.m_style, 66,
					GameMain.gameGostop.m_Player[(GameMain.gameGostop.m_CurPlayer +1)%2].gameCha.m_style,
					0,
					(int)GameMain.gameGostop.m_Player[(GameMain.gameGostop.m_CurPlayer +1)%2].m_VScore );
			break;

		case EVEACT_GWANG_3:
		case	EVEACT_GWANG_4:
		case	EVEACT_GWANG_5:
			eventPart.skipOutTick = 10;
			eventPart.maxTick = 50;
			// The id is a per-theme base plus the kind's distance from EVEACT_GWANG_3.
			// EVEACT_GWANG_5 outside the DET theme gives 10806 + 2 = 10808.
			int imgGwangSetID = ( theme == ThemaManager.THEMA_DET ? 10820 : 10806 );
			imgGwangSetID += evt - EVEACT_GWANG_3;

			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(imgGwangSetID);
			// evt + 3 - EVEACT_GWANG_3 yields 3, 4 and 5 for the three gwang kinds.
			GameMain.SetVoiceSound( player.gameCha.m_style, 60, evt+3 - EVEACT_GWANG_3, (int)player.m_VScore,
					(int)GameMain.gameGostop.m_Player[(GameMain.gameGostop.m_CurPlayer +1)%2].m_VScore );
			// In the star theme for player 0, only the four- and five-gwang kinds check hero
			// skills (4 and 5); three-gwang gets no hero animation.
			if(theme == ThemaManager.THEMA_STAR && eventPart.mEventUser==0)
			{
				byte hero = 0;
				switch(evt)
				{
				case EVEACT_GWANG_4:
					hero = Applet.themaManager.themaStar.GetCurHero();
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(4, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 4;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11604:11616));
							break;
						}
					}
					break;
				case EVEACT_GWANG_5:
					hero = Applet.themaManager.themaStar.GetCurHero();
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(5, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 5;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11605:11617));
							break;
						}
					}

					break;
				}
			}
			break;
		case	EVEACT_GODORY:
		case	EVEACT_CHUNGDAN:
		case	EVEACT_HONGDAN:
		case	EVEACT_CHODAN:
			eventPart.skipOutTick = 10;
			eventPart.maxTick = 50;
			// Same base-plus-offset scheme as the gwang kinds: EVEACT_CHODAN outside DET gives
			// 10801 + 3 = 10804. The voice ids run from 56 to 59 in the same order.
			int imgDanSetID = ( theme == ThemaManager.THEMA_DET ? 10815 : 10801 );
			imgDanSetID += evt - EVEACT_GODORY;
			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(imgDanSetID);
			GameMain.SetVoiceSound( player.gameCha.m_style, 56 + evt - EVEACT_GODORY, 0, 0, 0 );
			if(theme == ThemaManager.THEMA_STAR && eventPart.mEventUser==0)
			{
				// The skill numbers checked are 3 for godory, 1 for chungdan, 0 for hongdan and 2
				// for chodan. Each picks its own pair of container ids.
				byte hero = Applet.themaManager.themaStar.GetCurHero();
				switch(evt)
				{
				case EVEACT_GODORY:
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(3, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 3;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11603:11615));
							break;
						}
					}

					break;
				case EVEACT_CHUNGDAN:
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(1, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 1;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11601:11613));
							break;
						}
					}
					break;
				case EVEACT_HONGDAN:
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(0, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 0;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11600:11612));
							break;
						}
					}
					break;
				case EVEACT_CHODAN:
					for(int i=0;i<2;i++)
					{
						if(Applet.themaManager.themaStar.GetHeroSkillActive(2, (hero+i)%2) == 1)
						{
							eventPart.mEventParam_7 = 2;
							eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11602:11614));
							break;
						}
					}
					break;
				}
			}
			break;
		// EQUALHIT keeps the default 60 ticks. Draw places it at (mEventParam, mEventParam_2).
		case	EVEACT_EQUALHIT:
			eventPart.skipOutTick = 10;
			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10810);
			Sound.SetEf(17, 10);
			GameMain.SetVoiceSound( player.gameCha.m_style, 2, 2, 0, 0 );
			break;
		case	EVEACT_KISS:
			eventPart.skipOutTick = 10;
			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10813);
			Sound.SetEf(16, 10);
			GameMain.SetVoiceSound( player.gameCha.m_style, 2, 2, 0, 0 );
			break;
		case	EVEACT_BBAK:
		case	EVEACT_BBAK_FIRST:
		case	EVEACT_BBAK_STRITE:
		case	EVEACT_BBAK_3:
			eventPart.skipOutTick = 10;

			// Each theme has its own base container. The DET and JC themes have their own ids, and
			// every other theme shares 10800.
			if(theme == ThemaManager.THEMA_DET)
			{
				eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10814);
			}else if(theme == ThemaManager.THEMA_JC){
				eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10823);
			}else{
				eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10800);
			}
			// The later bbak kinds shift the resource id by their distance from EVEACT_BBAK:
			// EVEACT_BBAK_3 adds 3.
			if(evt> EVEACT_BBAK)
				eventPart.aniContainer[0].res_id_List[0] += evt - EVEACT_BBAK;
			GameMain.SetVoiceSound( player.gameCha.m_style, 52, evt, player.m_PeeCnt, (int)player.m_VScore );
			// EVEACT_BBAK_3 gets a different expression and duration from the other bbak kinds in
			// each theme. DET changes player 0's face whatever the user.
			if(theme == ThemaManager.THEMA_JC)
			{
				if(evt == EVEACT_BBAK_3)
				{
					if(eventPart.mEventUser==0)
						def.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,5,50, false, true,0);
					else
						def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[1].gameCha.cha_kind, 5, 50, false, true, 1);
				}else{
					if(eventPart.mEventUser==0)
						def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[0].gameCha.cha_kind, 4, 30, false, true,0 );
					else
						def.ChangeCharFaceControl( GameMain.gameGostop.m_Player[1].gameCha.cha_kind, 4, 30, false, true,1 );
				}
			}else if(theme == ThemaManager.THEMA_DET)
			{
				if(evt == EVEACT_BBAK_3)
				{
					def_det.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,5,50, false, true,0);
				}else{
					def_det.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,3,30, false, true,0);
				}
			}else if(theme == ThemaManager.THEMA_STAR)
			{
				if(evt == EVEACT_BBAK_3)
				{
					def_star.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, true, user);
				}else{
					def_star.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,( user==0 ?  3:2),30, false, true, user);
				}
			}else if(theme == ThemaManager.THEMA_INF)
			{
				if(evt == EVEACT_BBAK_3)
				{
					def_inf.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, user);
				}else{
					def_inf.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,2,30, false, user);
				}
			}
			break;
		case	EVEACT_ALL_THREE:
			eventPart.skipOutTick = 10;

			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10809);
			Sound.SetEf(13, 10);
			GameMain.SetVoiceSound( player.gameCha.m_style, 2, 2,
					0, 0 );
			break;
		case	EVEACT_BOMB:
			// The bomb animation is drawn at double scale by Draw (flag 200), at the point given
			// by rkey and mTick.
			eventPart.skipOutTick = 10;

			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(11402);
			Sound.SetEf(15, 0);

			if(theme == ThemaManager.THEMA_JC)
			{
				if(eventPart.mEventUser==0)
					def.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,1,50, false, true,0);
				else
					def.ChangeCharFaceControl(GameMain.gameGostop.m_Player[1].gameCha.cha_kind,1,50, false, true, 1);
			}else if(theme == ThemaManager.THEMA_DET)
			{
				def_det.ChangeCharFaceControl(GameMain.gameGostop.m_Player[0].gameCha.cha_kind,1,50, false, true,0);
			}else if(theme == ThemaManager.THEMA_STAR)
			{
				def_star.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, true, user);
			}else if(theme == ThemaManager.THEMA_INF)
			{
				def_inf.ChangeCharFaceControl(GameMain.gameGostop.m_Player[user].gameCha.cha_kind,1,50, false, user);
			}
			break;
		case	EVEACT_EAT_BBAK:
			// No container is made here. Draw plays the shared Applet.aniHit[0] at the part's
			// point. The voice gets 1 when m_ThreeFlag exceeds 1 and 0 otherwise.
			GameMain.SetVoiceSound( player.gameCha.m_style, 53, (player.m_ThreeFlag > 1 ? 1 : 0), player.m_PeeCnt,  (int)player.m_VScore );
			break;
		case	EVEACT_MISSION_CLEAR:
			// Mission clear keeps the default 60 ticks. Its hero skill number is 6, and when it
			// leaves through state 2, Run resets the touch setting.
			eventPart.skipOutTick = 10;

			if(theme == ThemaManager.THEMA_DET)
			{
				eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10819);
			}else{
				eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10812);
			}
			Sound.SetEf(19, 0);
			GameMain.SetVoiceSound( player.gameCha.m_style, 2, 2, 0, 0 );
			if(theme == ThemaManager.THEMA_STAR && eventPart.mEventUser==0)
			{
				byte hero = Applet.themaManager.themaStar.GetCurHero();
				// The current hero is checked first. The first hero with skill 6 active sets the
				// container and the loop stops.
				for(int i=0;i<2;i++)
				{
					if(Applet.themaManager.themaStar.GetHeroSkillActive(6, (hero+i)%2) == 1)
					{
						eventPart.mEventParam_7 = 6;
						eventPart.aniContainer[1] = ClbLoader.CreateAniContainer(((hero+i)%2 ==0?11606:11618));
						break;
					}
				}
			}

			break;

		// The nagary voice line gets both players' scores, ordered as current player first.
		case EVEACT_NAGARY:
			eventPart.skipOutTick = 10;
			eventPart.maxTick = 60;

			eventPart.aniContainer[0] = ClbLoader.CreateAniContainer(10805);
			GameMain.SetVoiceSound( player.gameCha.m_style, 61, 0,
					(int)player.m_VScore,
					(int)GameMain.gameGostop.m_Player[(GameMain.gameGostop.m_CurPlayer +1)%2].m_VScore );
			break;
		// MISSION_GAIN has no sound or image here. Run moves its spot and Draw spins
		// GameMain.imgEffSpot along the path.
		case EVEACT_MISSION_GAIN:
			eventPart.skipOutTick = 40;
			eventPart.maxTick = 60;
			break;

		// Skip and end ticks are equal, so a key press cannot end it early; InputKey also consumes
		// keys for this kind without changing its state.
		case EVEACT_MISSION_SUCCESS:

			eventPart.skipOutTick = 70;
			eventPart.maxTick = 70;
			Sound.SetEf(19, 1);
			break;
		}

		// The count grows only after the slot is filled, so a return from an earlier branch leaves
		// it unchanged.
		eventMan.eventCnt++;
	}

	/**
	 * Returns true when the key was taken by an effect. Key code 0 is ignored. Only a part outside
	 * states 1, 2 and 3 reacts, and the first such part ends the search, so one key affects at
	 * most one part.
	 */
	public boolean InputKey(GameEvtAction gameEvt, int pKeyCode)
	{
		int i;


		if (pKeyCode == 0)
			return false;

		for(i=0;i<gameEvt.eventCnt;i++)
		{
			if ( (gameEvt.eventPart[i].runState != 2)
					&& (gameEvt.eventPart[i].runState != 3)
					&& (gameEvt.eventPart[i].runState != 1) )
			{
				switch(gameEvt.eventPart[i].mEventKind)
				{
				// These kinds take the key without skipping, so the press does not reach the game.
				case EVEACT_MISSION_SUCCESS:
				case	EVEACT_TAKE_PEE:
				case	EVEACT_TAKE_PEE_NOT:
				case	EVEACT_TAKE_PEE_LACK:
				case	EVEACT_TAKE_CARD:
				case	EVEACT_TAKE_CARD_NOT:
					return true;
				case	EVEACT_STOP:
				case	EVEACT_GO:
				case	EVEACT_NAGARY:
				case EVEACT_MISSION_CLEAR:
				case EVEACT_GWANG_3:
				case	EVEACT_GWANG_4:
				case	EVEACT_GWANG_5:
				case	EVEACT_GODORY:
				case	EVEACT_CHUNGDAN:
				case	EVEACT_HONGDAN:
				case	EVEACT_CHODAN:
				case	EVEACT_EQUALHIT:
				case	EVEACT_KISS:
				case	EVEACT_BBAK:
				case	EVEACT_BBAK_FIRST:
				case	EVEACT_BBAK_STRITE:
				case	EVEACT_BBAK_3:
				case	EVEACT_ALL_THREE:
				case	EVEACT_BOMB:
					// GO has skipOutTick 15, so a key at tick 10 is consumed with no effect, while
					// one at tick 16 sets state 3 and the next Run frees the part.
					if (gameEvt.eventPart[i].mTick > gameEvt.eventPart[i].skipOutTick)
					{
						gameEvt.ChangeRunState(i, 3);
					}
					return true;
				// Other kinds leave through state 2, which gives pop-ups their slide-out before
				// Run frees them.
				default:
					if (gameEvt.eventPart[i].mTick > gameEvt.eventPart[i].skipOutTick)
					{
						gameEvt.ChangeRunState(i, 2);
					}
					return true;
				}
			}
		}

		return false;

	}

	/**
	 * Returns false while any queued part is a mission success; with no parts, or none of that
	 * kind, it returns true.
	 */
	public boolean CheckAutoProcess(GameEvtAction gameEvt)
	{
		boolean bAuto = true;
		for(int i=0;i<gameEvt.eventCnt;i++)
		{
			switch(gameEvt.eventPart[i].mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
				bAuto = false;
			}
		}

		return bAuto;
	}
	/**
	 * Called once per tick. Returns true when any part was freed, so the caller knows the queue
	 * changed.
	 */
	public boolean Run(GameEvtAction gameEvt)
	{
		boolean bDirty = false;
		for(int i=0;i<gameEvt.eventCnt;i++)
		{
			EvtActionPart eventPart = gameEvt.eventPart[i];

			// Ticks advance before the time checks, so a part with maxTick 50 reaches state 3 on
			// its 51st Run.
			eventPart.mTick++;
			eventPart.mStackTick++;
			switch(eventPart.mEventKind)
			{
			case EVEACT_MISSION_GAIN:
				// A spot that has not arrived by maxTick ends anyway.
				if(eventPart.mTick > eventPart.maxTick)
				{
					gameEvt.ChangeRunState(i, 3);
				}
				else if(eventPart.runState != 2 && eventPart.runState != 3)
				{
					// move the spot toward (param_4, param_5) by 30 per tick
					if(ClbMath.Distance2D(eventPart.mEventParam_2, eventPart.mEventParam_3
							, eventPart.mEventParam_4, eventPart.mEventParam_5) < 30)
					{
						// When the spot is within 30, it snaps to the target and ends. Otherwise a
						// step of 30 could overshoot and oscillate around the target.
						eventPart.mEventParam_2 = eventPart.mEventParam_4;
						eventPart.mEventParam_3 = eventPart.mEventParam_5;
						gameEvt.ChangeRunState(i, 3);
					}
					else{
						// The direction is normalized and scaled by 30 through cons.UNFIX, giving
						// about 30 pixels per tick. A spot 300 pixels away needs roughly ten
						// ticks.
						stVector2 vec = new stVector2();
						vec.x = eventPart.mEventParam_4 - eventPart.mEventParam_2;
						vec.y = eventPart.mEventParam_5 - eventPart.mEventParam_3;
						ClbMath.NormalVector2D_fast(vec);
						eventPart.mEventParam_2 += cons.UNFIX(vec.x*30);
						eventPart.mEventParam_3 += cons.UNFIX(vec.y*30);
					}
				}
				break;

			case EVEACT_SHAKE:
			case	EVEACT_CARD_4:
			case	EVEACT_WARN_GODORY:
			case	EVEACT_WARNING_CHUNG:
			case	EVEACT_WARNING_HONG:
			case	EVEACT_WARNING_CHO:
			case	EVEACT_WARNING_GWANG:
				// These pop-ups leave through state 2, so Draw can slide or shrink them away over
				// the next ticks.
				if(eventPart.mTick > eventPart.maxTick)
				{
					gameEvt.ChangeRunState(i, 2);
				}
				break;

			case EVEACT_MISSION_SUCCESS:
			case EVEACT_FIRST_GO:
			case	EVEACT_GO:
			case	EVEACT_STOP:
			case	EVEACT_FORCE_GOPAK:
			case	EVEACT_GWANG_3:
			case	EVEACT_GWANG_4:
			case	EVEACT_GWANG_5:
			case	EVEACT_GODORY:
			case	EVEACT_CHUNGDAN:
			case	EVEACT_HONGDAN:
			case	EVEACT_CHODAN:
			case	EVEACT_EQUALHIT:
			case	EVEACT_KISS:
			case	EVEACT_BBAK:
			case	EVEACT_BBAK_FIRST:
			case	EVEACT_BBAK_STRITE:
			case	EVEACT_BBAK_3:
			case	EVEACT_ALL_THREE:
			case	EVEACT_BOMB:
			case	EVEACT_EAT_BBAK:
			case	EVEACT_MISSION_CLEAR:
			case	EVEACT_NAGARY:
				// These kinds end through state 3 and are freed in this same Run.
				if(eventPart.mTick > eventPart.maxTick)
				{
					gameEvt.ChangeRunState(i, 3);
				}
				break;
			default:
				if(eventPart.mTick > 3) // 벡터이동없음
				{
					gameEvt.Free(i);
					bDirty = true;
				}
				break;
			}



			// State 3 parts are freed at once, with no exit animation.
			if(eventPart.runState == 3)
			{
				gameEvt.Free(i);
				bDirty = true;
				continue;
			}
			if(eventPart.runState == 2)
			{
				// State 2 parts stay for three more ticks so Draw can play the exit. Only mission
				// clear does extra work when freed.
				if(eventPart.mTick > 3)
				{
					gameEvt.Free(i);
					bDirty = true;
					switch(eventPart.mEventKind)
					{
					case EVEACT_MISSION_CLEAR:
						GameMain.curGame.TouchSetting( 0, 0 );
						break;
					}
				}
				continue;
			}
			// Entry lasts until mTick passes 3, then the part shows in state 0.
			if(eventPart.runState == 1)
			{
				if(eventPart.mTick > 3)
					eventPart.runState = 0;
				continue;
			}
			// A showing part reaching tick 5 resets the touch screen and registers one button
			// covering the whole screen.
			if(eventPart.mTick == 5)
			{
				TouchScreen.init();
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(
						16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			}
		}
		return bDirty;
	}



	/**
	 * Paints every queued part for the current frame. drawX, drawY, val and flag are reused from
	 * one part to the next, so each case sets them before use.
	 */
	public void Draw(GameEvtAction gameEvt)
	{

		int	drawX = Graph.lcd_cw;
		int drawY = Graph.lcd_ch - 80;
		int val = 0;
		int flag = 100;
		AniContainer aniContainer = null;

		for(int i=0;i<gameEvt.eventCnt;i++)
		{
			EvtActionPart eventPart = gameEvt.eventPart[i];
			switch (eventPart.mEventKind)
			{
			case EVEACT_MISSION_GAIN:
				// The spot turns 20 degrees per tick; at tick 18 it is back at 0 because of % 360.
				Graph.DrawImageRotate(GameMain.imgEffSpot,
						eventPart.mEventParam_2,
						eventPart.mEventParam_3,
						0,
						2,
						0,
						1,
						1,
						eventPart.mTick*20%360,0,0 ,	null);
				break;

			case EVEACT_MISSION_SUCCESS:
				// Only the shared pixel operation is set here. Fading runs 25 per tick from 0 to
				// 225 over ticks 0 to 9 and back from 225 to 25 over ticks 61 to 69.
				Applet.gPixelOp.kind = 0;
				drawX = eventPart.mEventParam_2;
				if(eventPart.mTick>10)
					drawX += -(eventPart.mTick - 10);
				if(eventPart.mTick<10)
				{
					PixelOp.set(Applet.gPixelOp, 1, eventPart.mTick*25, 0xff000000);
				}else if(eventPart.mTick > 60)
					PixelOp.set(Applet.gPixelOp, 1, (70 - eventPart.mTick)*25, 0xff000000);
				else if(eventPart.mTick < 30){
					// Between ticks 10 and 29 a white flash peaks at tick 20 with (10 - 0) * 30 =
					// 300 and is 0 at tick 10.
					PixelOp.set(Applet.gPixelOp, 4, (10 - cons.ABS(20-eventPart.mTick))*30, 0xffFFFFFF);
				}
				break;

			case	EVEACT_STOP:
			case	EVEACT_GO:
			{
				int theme = Applet.themaManager.GetCurThema();
				// The hero skill animation shows only in the star theme with the woman visual on,
				// for player 0, and only when Set made aniContainer[1].
				if(theme == ThemaManager.THEMA_STAR
						 && Applet.themaManager.themaStar.GetWomanVisual() == 1
						&& eventPart.mEventUser == 0
						&& eventPart.aniContainer[1] != null
						)
				{
					// Clipping starts 5 pixels above QY[2], so the hero animation cannot cover the
					// area above player 0's row.
					Graph.SetClip(0,GameMain.gameGostop.QY[2]-5,Graph.lcd_w,1000,0,2);

					int hero =  Applet.themaManager.themaStar.GetCurHero();

					KeyAniManager.Paint_OP_Container_Ani(
							eventPart.aniContainer[1],
							eventPart.mTick,
							Graph.lcd_w-300+HERO_SKILL_ACT_X[hero][eventPart.mEventParam_7],
							GameMain.gameGostop.QY[2],
							0,
							100,100,
							0,
							0,
							0, 0,
							0xff000000);

					Graph.ResetClip();
				}

				// The main animation advances on its own tick via Update. A positive return from
				// the paint call sets the part to state 3, so Run frees it.
				if(eventPart.aniContainer[0] != null && eventPart.aniContainer[0].wrapList_mid2 != null)
				{
					drawX = Graph.lcd_cw;
					drawY = Graph.lcd_ch - 80;
					// DET and STAR themes with sceneVisual 1 draw the banner 80 pixels lower.
					if((theme == ThemaManager.THEMA_DET || theme == ThemaManager.THEMA_STAR) && GameMain.gameGostop.sceneVisual == 1)
						drawY += 80;
					AniContainer.Update(eventPart.aniContainer[0]);

					if(KeyAniManager.Paint_OP_Container_Ani(
						eventPart.aniContainer[0],
						eventPart.aniContainer[0].tick,
						drawX-15,
						drawY-100, 0,100,100, 0,
						0, 0, 0,
						0) > 0)
					{
						gameEvt.ChangeRunState(i, 3);
					}
				}
			}	break;

			case EVEACT_SHAKE:
			{
				GamePlayer popupPlayer = GameMain.gameGostop.m_Player[eventPart.mEventUser];
				drawX = GameMain.gameGostop.dumy_x;
				drawY = GameMain.gameGostop.dumy_y + 100;
				// Applet.lcd_value2 is a shared global, set here as the pop-up width before being
				// passed in.
				Applet.lcd_value2 = 450;
				// Entry slides up from below: at state 1, tick 1 is 300 lower and tick 3 is 100
				// lower. In state 2 it sinks 100 pixels per tick.
				if(eventPart.runState != 0)
					drawY += (eventPart.runState == 1 ? 4 - eventPart.mTick : eventPart.mTick) * 100;
				Graph.SetClip(0, GameMain.gameGostop.QY[1], Graph.lcd_w, Game_Gostop.BLANKET_RANGE_Y[1]);
				GameMain.gameGostop.DrawCardPopup(drawX, drawY, Applet.lcd_value2,
						popupPlayer.m_ChoCard[1],
						popupPlayer.m_ChoCard[2],
						popupPlayer.m_ChoCard[3], -1, 3, 1,
						eventPart.mTick, eventPart.ppImg[0], null, cons.titleNameStr[1]);
				// After tick 4 the shake image rocks through -30, 0 and +30 degrees as mTick % 3
				// cycles.
				if(eventPart.mTick > 4)
					val = (eventPart.mTick % 3 - 1) * 30;
				else
					val = 0;
				Graph.DrawImageRotate(eventPart.ppImg[1], drawX - 150, drawY - 150, 0, 0, 0, 1, 0, val, 0, 0, null);
				Graph.ResetClip();
			}	break;

			case	EVEACT_CARD_4:
			{
				GamePlayer popupPlayer = GameMain.gameGostop.m_Player[eventPart.mEventUser];
				drawX = GameMain.gameGostop.dumy_x;
				drawY = GameMain.gameGostop.dumy_y + 100;
				// Same slide as the shake pop-up, but wider (500) and showing four cards instead
				// of three.
				Applet.lcd_value2 = 500;
				if(eventPart.runState != 0)
					drawY += eventPart.runState == 1 ? (4 - eventPart.mTick) * 100 : eventPart.mTick * 100;
				Graph.SetClip(0, GameMain.gameGostop.QY[1], Graph.lcd_w, Game_Gostop.BLANKET_RANGE_Y[1]);
				GameMain.gameGostop.DrawCardPopup(drawX, drawY, Applet.lcd_value2,
						popupPlayer.m_ChoCard[0],
						popupPlayer.m_ChoCard[1],
						popupPlayer.m_ChoCard[2],
						popupPlayer.m_ChoCard[3], 4, 1, eventPart.mTick,
						eventPart.ppImg[0], null, cons.titleNameStr[0]);
				Graph.ResetClip();
			}	break;

			case	EVEACT_WARN_GODORY:
			case	EVEACT_WARNING_CHUNG:
			case	EVEACT_WARNING_HONG:
			case	EVEACT_WARNING_CHO:
			case	EVEACT_WARNING_GWANG:
				// The warning sits near the right edge, in player 0's row (QY[2]) or the
				// opponent's (QY[1]).
				drawX = Graph.lcd_w - 40;
				if(eventPart.mEventUser==0)
					drawY = GameMain.gameGostop.QY[2];
				else
					drawY = GameMain.gameGostop.QY[1];

				if(eventPart.runState == 0)
				{
					// blink = 4 - |4 - (val % 8)| rises from 0 to 4 and back every 8 ticks: tick 3
					// gives 0, tick 7 gives 4 and tick 11 gives 0. The alpha is blink * 40, up to
					// 160.
					val = (eventPart.mTick-3);
					int blink = 4 - cons.ABS(4-(val%8));
					PixelOp.set(Applet.gPixelOp, 4, blink*40, -1);
					Graph.DrawImage(eventPart.ppImg[0],
							drawX,
							drawY,

							0,
							eventPart.mEventKind-EVEACT_WARN_GODORY,

							0,
							 1,

							2,
							0,  Applet.gPixelOp);

				}else{
					// While entering, the visible height grows by 24 scaled pixels per tick; while
					// leaving, it shrinks as 3 - mTick.
					if(eventPart.runState == 1)
						val = eventPart.mTick;
					else
						val = 3-eventPart.mTick;
					PixelOp.set(Applet.gPixelOp, 0, 0, 0xff000000);
					Graph.DrawImagePart(
							eventPart.ppImg[0],
							drawX,
							drawY,
							(int) (Applet.ratio_lcd *74f),
							(int) (val*24*Applet.ratio_lcd),

							0,
							0,
							0,
							eventPart.mEventKind-EVEACT_WARN_GODORY,

							0,
							1,

							2,
							0,  Applet.gPixelOp);

				}
				break;

			case EVEACT_EAT_BBAK:
				// EAT_BBAK draws the shared hit animation at the part's point using the part's own
				// tick. A positive paint result ends it with state 3.
				if( Applet.aniHit[0] != null )
				{
					AniContainer container = Applet.aniHit[0];
					if( container.wrapList_mid2 != null
							&& KeyAniManager.Paint_OP_Container_Ani( container,
								eventPart.mTick,
								eventPart.mEventParam, eventPart.mEventParam_2,
								0, 100, 100, 0, 0,0,0, 0) > 0 )
					{
						gameEvt.ChangeRunState( i, 3 );
					}
				}
				break;

			case	EVEACT_GWANG_3:
			case	EVEACT_GWANG_4:
			case	EVEACT_GWANG_5:
			case	EVEACT_GODORY:
			case	EVEACT_CHUNGDAN:
			case	EVEACT_HONGDAN:
			case	EVEACT_CHODAN:
			case	EVEACT_EQUALHIT:
			case	EVEACT_KISS:
			case	EVEACT_BBAK:
			case	EVEACT_BBAK_FIRST:
			case	EVEACT_BBAK_STRITE:
			case	EVEACT_BBAK_3:
			case	EVEACT_ALL_THREE:
			case	EVEACT_BOMB:
			case	EVEACT_MISSION_CLEAR:
			case	EVEACT_NAGARY:
				// flag is the scale passed to the paint call. Only bomb doubles it.
				flag = 100;
				switch(eventPart.mEventKind)
				{
				case	EVEACT_GWANG_3:
				case	EVEACT_GWANG_4:
				case	EVEACT_GWANG_5:
					drawX = GameMain.gameGostop.dumy_x;
					drawY = GameMain.gameGostop.dumy_y - 30;
					break;
				case	EVEACT_GODORY:
				case	EVEACT_CHUNGDAN:
				case	EVEACT_HONGDAN:
				case	EVEACT_CHODAN:
					drawX = GameMain.gameGostop.dumy_x;
					drawY = GameMain.gameGostop.dumy_y;
					break;
				case	EVEACT_EQUALHIT:
				case EVEACT_KISS:
					drawX = eventPart.mEventParam;
					drawY =  eventPart.mEventParam_2;
					break;
				case EVEACT_BBAK:
				case EVEACT_BBAK_FIRST:
				case EVEACT_BBAK_STRITE:
				case EVEACT_BBAK_3:
					drawX = eventPart.mEventParam;
					drawY =  eventPart.mEventParam_2-50;
					break;
				case EVEACT_ALL_THREE:
					drawX = Graph.lcd_cw;
					drawY = Graph.lcd_ch;
					break;
				case EVEACT_BOMB:
					drawX = eventPart.mEventParam;
					drawY =  eventPart.mEventParam_2;
					flag = 200;
					break;
				}

				// Only BBAK_FIRST, BBAK_STRITE and BBAK_3 (78 to 80) take this branch. Plain
				// EVEACT_BBAK is drawn like the other effects.
				if(eventPart.mEventKind >=EVEACT_BBAK_FIRST && eventPart.mEventKind <= EVEACT_BBAK_3)
				{
					if(eventPart.aniContainer != null && eventPart.aniContainer[0].wrapList_mid2 != null)
					{
						// The animation tick is capped at 35, so the animation holds its last
						// frame after that.
						int aniTick = eventPart.mTick > 35 ? 35 : eventPart.mTick;
						KeyAniManager.Paint_OP_Container_Ani(
							eventPart.aniContainer[0],
								aniTick,
						drawX,drawY,
						0,flag,flag,0,0,0,0,0xff000000);
					}
					// After tick 10, a money banner shows while the part is entering or showing.
					if((eventPart.runState == 1
							|| eventPart.runState == 0) && eventPart.mTick > 10)
					{
						switch(eventPart.mEventKind)
						{
						case EVEACT_BBAK_FIRST:
							val = 5;
							Applet.tempString = "$y첫뻑 ";
							break;
						case EVEACT_BBAK_STRITE:
							val = 10;
							Applet.tempString = "$y연뻑 ";
							break;
						case EVEACT_BBAK_3:
							val = 20;
							Applet.tempString = "$y3뻑 ";
							break;
						}
						// The multiplier times the base money gives the amount: with m_DefMoney
						// 100, EVEACT_BBAK_3 shows 20 * 100 = 2000.
						long gainMoney = val * GameMain.gameGostop.m_DefMoney;
						PixelOp.set( Applet.gPixelOp, 1, 160, 0xff000000 );
						// The bar grows 8 pixels per tick before tick 15: tick 11 gives 18 and
						// tick 14 gives 42. From tick 15 on it is 50 high.
						Graph.FillRect_Ex(0,
								Graph.lcd_h+ Game_Gostop.BLANKET_POS_Y[0], Graph.lcd_w, 50-( eventPart.mTick < 15 ? (15-eventPart.mTick)*8 : 0), 0, 0, 0,  Applet.gPixelOp);
						// The text appears once the bar is full. The font is set back to 3
						// afterwards for later drawing.
						if( eventPart.mTick > 14 )
						{
							Applet.tempString += Applet.ConvertMoneyString(gainMoney, 1);
							Applet.tempString += "$w을 상대방으로부터 가져갑니다";
							ClbTextData.SetFont(4);
							ClbTextData.DrawString(Applet.tempString, Graph.lcd_cw, Graph.lcd_h+Game_Gostop.BLANKET_POS_Y[0] + 25, 1, 1, 0, -1, 0);
							ClbTextData.SetFont(3);
						}
					}
				}else{
					// Same hero skill overlay and conditions as for GO and STOP, with the offset
					// column taken from mEventParam_7.
					if(Applet.themaManager.GetCurThema() == ThemaManager.THEMA_STAR
							 && Applet.themaManager.themaStar.GetWomanVisual() == 1
							&& eventPart.mEventUser == 0
							&& eventPart.aniContainer[1] != null
							)
					{
						Graph.SetClip(0,GameMain.gameGostop.QY[2]-5,Graph.lcd_w,1000,0,2);

						int hero =  Applet.themaManager.themaStar.GetCurHero();
						aniContainer = eventPart.aniContainer[1];
						KeyAniManager.Paint_OP_Container_Ani(
								aniContainer,
								eventPart.mTick,
								Graph.lcd_w-300+HERO_SKILL_ACT_X[hero][eventPart.mEventParam_7],
								GameMain.gameGostop.QY[2],
								0,
								100,100,
								0,
								0,
								0, 0,
								0xff000000);

						Graph.ResetClip();
					}

					// As for GO and STOP, the container follows its own tick, and a positive paint
					// result sets state 3.
					if(eventPart.aniContainer != null && eventPart.aniContainer[0].wrapList_mid2 != null)
					{
						AniContainer.Update(eventPart.aniContainer[0]);
						aniContainer = eventPart.aniContainer[0];

						if(KeyAniManager.Paint_OP_Container_Ani(
							aniContainer,
							aniContainer.tick,
							drawX,
							drawY, 0,flag,flag, 0,
							0, 0, 0,
							0xff000000) > 0)
						{
							gameEvt.ChangeRunState(i, 3);
						}
					}
				}
				break;
			}
		}
	}
}
