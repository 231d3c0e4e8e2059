/*
 * Keeps the player's stock of in-game items, boosters and replays, and runs the item panel shown
 * over a Go-Stop round. The counts live in fields written by ClbUtil's pack helpers keyed on
 * Applet.testValue and are read back through the matching unpack calls; SaveData and LoadData move
 * them in one fixed order. The panel is a small state machine: SetCanvas enters STATE_START,
 * update advances ticks and timed states, inputProcess, CheckButton and TouchClick turn keys and
 * touches into selections, and paint draws the current state. Choosing an item runs ClickBtnItem
 * and then ApplySkill, which checks the current Game_Gostop, sets its take-card fields or a bit
 * mask, spends one item, saves and closes the panel.
 */
package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

/**
 * All counters and panel state are instance fields, so one ItemBox holds one player's stock, while
 * the string tables are static and shared by every instance.
 */
public class ItemBox
{

	///////////////////////////////////////////
	// 아이템 Box에 관한 내용.
	///////////////////////////////////////////
	public static final int			CAT_KIND_ERROR					= 6;
	public static final int			CAT_KIND_PACKANGE				= 5;
	public static final int			CAT_KIND_SET_BOOST				= 4;
	public static final int			CAT_KIND_SET_ITEM				= 3;
	public static final int			CAT_KIND_REPLAY					= 2;
	public static final int			CAT_KIND_BOOSTER				= 1;
	public static final int			CAT_KIND_ITEM					= 0;
	public static final int			CAT_KIND_MAXNUM					= 7;
	public static final int			SET_BOOST_CNT					= 50;
	public static final int			VIP_TOTAL_CNT					= 50;
	/**
	 * Starting value of tick_clickCat when an entry is tapped. update lowers it by one each call,
	 * and DrawNoticeItemExplain shows the explanation only while it is above zero, so the notice
	 * lasts 100 updates.
	 */
	public static final int			TIME_EXPLAIN_POPUP				= 100;
	/**
	 * Per-set counts indexed by SET_ITEM_KIND_*. SET_ITEM_EXPLAIN_STR and HERO_SKILL_PACK_EXPLAIN
	 * copy these numbers into text when the class loads, so changing this array later does not
	 * change those strings.
	 */
	public static int[]				SET_ITEM_CNT					= { 50, 100, 50, 20 };
	/**
	 * Multiplier placed in every non-NONE slot of JOCBO_SKILL_MULTY.
	 */
	public static final int			BOOSTER_MULTY_CNT				= 3;
	public static final int			BOOSTER_SCORE_PLUS_SCORE		= 3;

	///////////////////////////////////////////
	// 아이템의 종류.
	///////////////////////////////////////////
	public static final int			ITEM_KIND_STEAL_GWANG			= 0;
	public static final int			ITEM_KIND_STEAL_GODORY			= 1;
	public static final int			ITEM_KIND_STEAL_CHUNG			= 2;
	public static final int			ITEM_KIND_STEAL_HONG			= 3;
	public static final int			ITEM_KIND_STEAL_CHO				= 4;
	public static final int			ITEM_KIND_STEAL_3_PEE			= 5;
	public static final int			ITEM_KIND_STEAL_CARD_ALL		= 6;
	public static final int			ITEM_KIND_STEAL_EAT_BEFORE		= 7;
	public static final int			ITEM_KIND_EAT_BBAK				= 8;
	public static final int			ITEM_KIND_VIEW_SECRET			= 9;
	/**
	 * Kinds 0 to 9 also index ITEM_NAME_STR, ITEM_EXPLAIN_STR, itemContents and itemUseCounts, and
	 * the bits of useSkillCheck and powerItemUseArr. The panel lays these ten out as two rows of
	 * five.
	 */
	public static final int			ITEM_KIND_MAXNUM				= 10;

	///////////////////////////////////////////
	// 아이템 사용 에러의 종류.
	///////////////////////////////////////////
	public static final int			ERROR_NO_USE_GWANG				= 0;
	public static final int			ERROR_NO_USE_GODORY				= 1;
	public static final int			ERROR_NO_USE_CHUNG				= 2;
	public static final int			ERROR_NO_USE_HONG				= 3;
	public static final int			ERROR_NO_USE_CHO				= 4;
	public static final int			ERROR_NO_USE_3_PEE				= 5;
	public static final int			ERROR_NO_USE_ALLCARD			= 6;
	public static final int			ERROR_NO_USE_EAT_BEFORE			= 7;
	public static final int			ERROR_NO_USE_BBAK_TAKE			= 8;
	public static final int			ERROR_ALREADY_USE				= 9;
	public static final int			ERROR_NOT_CONTINUE_GAMEREPLAY	= 10;
	public static final int			ERROR_LIMIT_PUSH_MAX			= 11;
	public static final int			ERROR_MAXNUM					= 12;

	///////////////////////////////////////////
	// 부스터의 종류. (시작시 채크해서 사용가능 한놈들)
	///////////////////////////////////////////
	public static final int			BOOSTER_KIND_JOCBO_SEL			= 0;
	public static final int			BOOSTER_KIND_SCORE_PLUS			= 1;
	public static final int			BOOSTER_KIND_MULTY				= 2;
	public static final int			BOOSTER_KIND_MAXNUM				= 3;

	///////////////////////////////////////////
	// 시작시 적용되는 족보 스킬들의 종류.
	///////////////////////////////////////////
	public static final int			JOCBO_SKILL_NONE				= 0;
	public static final int			JOCBO_SKILL_CHUNG				= 1;
	public static final int			JOCBO_SKILL_HONG				= 2;
	public static final int			JOCBO_SKILL_CHO					= 3;
	public static final int			JOCBO_SKILL_GODORY				= 4;
	public static final int			JOCBO_SKILL_GWANG				= 5;
	public static final int			JOCBO_SKILL_MAXNUM				= 6;
	/**
	 * Multiplier per JOCBO_SKILL_* index. JOCBO_SKILL_NONE keeps 1 and each other skill gets
	 * BOOSTER_MULTY_CNT, so with the value 3 the array is {1,3,3,3,3,3}.
	 */
	public static int[]				JOCBO_SKILL_MULTY				=							/**/
																	{ 1, BOOSTER_MULTY_CNT, BOOSTER_MULTY_CNT, BOOSTER_MULTY_CNT, BOOSTER_MULTY_CNT, BOOSTER_MULTY_CNT };

	///////////////////////////////////////////
	// 아이템 셋트 종류
	///////////////////////////////////////////
	public static final int			SET_ITEM_KIND_TOTAL				= 0;
	public static final int			SET_ITEM_KIND_LARGY				= 1;
	public static final int			SET_ITEM_KIND_MIDDLE			= 2;
	public static final int			SET_ITEM_KIND_SMALL				= 3;
	public static final int			SET_ITEM_KIND_MAXNUM			= 4;

	///////////////////////////////////////////
	// 캐릭터 스킬 패키지 종류
	///////////////////////////////////////////
	public static final int			HERO_SKILL_PACK_KIND_VIP		= 0;
	public static final int			HERO_SKILL_PACK_KIND_CHAR		= 1;
	public static final int			HERO_SKILL_PACK_KIND_MAXNUM		= 2;
	/**
	 * Panel states held in runState. SetCanvas starts at STATE_START, and update moves on to
	 * STATE_SKILL after 15 ticks (any key does this sooner). An item error or a message switches
	 * to STATE_ERROR or STATE_MESSAGE until it is dismissed back to STATE_SKILL. The panel closes
	 * through STATE_DISAPPEAR after 15 ticks or STATE_END after 5 ticks.
	 */
	public final static int			STATE_START						= 0;
	public final static int			STATE_SKILL						= 1;
	public final static int			STATE_ERROR						= 2;
	public final static int			STATE_MESSAGE					= 3;
	public final static int			STATE_DISAPPEAR					= 4;
	public final static int			STATE_END						= 5;

	///////////////////////////////////////////
	// 멤버 변수들
	///////////////////////////////////////////
	public boolean					bFocus;
	public myImage					imgBoard;
	public myImage					imgPackage;
	public myImage					imgItemSet;

	public int						canvasType;
	/**
	 * Choice in a STATE_MESSAGE popup. SetMessage starts it at 1, CheckButton sets it from the
	 * touched button's param_2, and keys 14 and 15 toggle it between 0 and 1.
	 */
	public int						mSelect;
	public int						popup_kind;
	public int						runState;
	public int						window_x;
	public int						window_y;
	public int						endAfterState;
	/**
	 * Countdown that drives the explanation line. A tap sets it to TIME_EXPLAIN_POPUP and update
	 * lowers it once per call down to 0.
	 */
	public int						tick_clickCat;
	/**
	 * CAT_KIND_* of the entry whose explanation is shown, or -1 for none. curSelectCatIndex then
	 * indexes that category's string array.
	 */
	public int						curSelectCat;
	public int						curSelectCatIndex;
	/**
	 * Written by ApplySkill for ITEM_KIND_EAT_BBAK: the first card of the chosen floor pile.
	 * restore_value_2 records which CardFamilyCount_HasGroup test matched: 0 for group 3, 1 for
	 * group 0.
	 */
	public int						restore_value;
	public int						restore_value_2;
	public int						restore_value_3;
	/**
	 * Copied from TouchScreen.paramStore in inputProcess and passed to ClickBtnItem as the item
	 * kind.
	 */
	public int						touchParam;															// 터치후 기억용.
	int								tick;
	String							messageStr;

	public int						mError;
	public int						specialChance;
	public int						specialChanceParam;
	/**
	 * Bit i is set once item kind i has been used this stage. ClickBtnItem refuses a set bit with
	 * ERROR_ALREADY_USE, paint draws that icon through Applet.gPixelOp, and StageInit clears the
	 * mask.
	 */
	public int						useSkillCheck;
	/**
	 * Bit mask of the kind 6 to 9 items chosen in ApplySkill. The steal kinds 0 to 5 work through
	 * Game_Gostop's take-card fields instead and set no bit here. StageInit clears it.
	 */
	public int						powerItemUseArr;

	public byte						cashItemKind;
	/**
	 * Raised by ApplySkill for each item spent and zeroed by StageInit.
	 */
	public byte						stageUseCount;														// 스테이지에서 사용한 아이템 수.

	public int						itemChangeTime;
	/**
	 * ITEM_KIND_VIEW_SECRET sets both flags to 1 and StageInit resets them to 0.
	 */
	public int						stackCardTurnView;
	public int						enemyCardView;
	private byte					checkItemReplay;

	// 현재 플레이 아이템 보유 개수.
	private short[]					itemContents					= new short[ITEM_KIND_MAXNUM];

	/**
	 * Plain counts, unlike the packed counters. ApplySkill raises them, and no method in this
	 * class resets them.
	 */
	public short[]					itemUseCounts					= new short[ITEM_KIND_MAXNUM];		// 사용횟수

	// 부스터 보유 개수.
	private short[]					boostContents					= new short[BOOSTER_KIND_MAXNUM];

	/**
	 * Holds the value returned by ClbUtil.PackValueCipher, so code should go through GetReplayCnt
	 * and SetReplayCnt rather than the field.
	 */
	private short					replayCnt;

	/**
	 * Packed like replayCnt, so read and change it only through its Get, Set and Add methods.
	 */
	private int						boosterUseCnt;														// 부스터 아이템이 사용됬을때 카운팅되는 카운터.
	private int						gameItemUseCnt;														// 전체게임에서 아이템 사용회수.
	private int						resItemUseCnt;														// 게임을 끝낼때까지 아이템 사용회수.
	/**
	 * Packed flags indexed by BOOSTER_KIND_* and cleared in StageInit. CntBoosterCheckAll counts
	 * the slots above 0. Outside proc state 41, the booster explanation gets a suffix when its
	 * slot reads 0.
	 */
	private byte					boosterCheck[]					= new byte[BOOSTER_KIND_MAXNUM];	// 부스터 장착채크.

	/**
	 * A value above 0 blocks the replay item: DrawNoticeItemExplain shows the alternative text
	 * while it reads above 0. Each StageInit lowers it by 1.
	 */
	private int						cntBeforeReplay;													// 이전 다시치기 연속사용방지용.

	public int						list_start_y;
	public int						list_contents_height			= 90;
	public int						list_maxnum;

	public static String			ITEM_TITLE_NAME					=				"플레이 아이템";

	public static String[]			ITEM_NAME_STR					=
																	{			"광뺏기",
			"고돌뺏기", "청단뺏기", "홍단뺏기",
			"초단뺏기", "3피뺏기", "몽땅뺏기",
			"한턴뺏기", "뻑먹기", "뒷패보기", };

	public static String[]			ITEM_EXPLAIN_STR				=
																	{
			"상패방 먹은패중 광을 뺏어옵니다",
			"상패방 먹은패중 고도리를 뺏어옵니다",
			"상패방 먹은패중 청단을 뺏어옵니다",
			"상패방 먹은패중 홍단을 뺏어옵니다",
			"상패방 먹은패중 초단을 뺏어옵니다",
			"상대의 피3장을 빼앗아 옵니다",
			"상대방 먹은패중 광,10끗,띠,피 모두 한장씩 뺏어옵니다",
			"바로전 상대턴에서 가져간패 모두를 뺏어옵니다",
			"선택한 패를 뻑을 먹을수 있는 패와 교체(폭탄패는 제외)",
			"뒷장패를 5초간 볼수 있습니다",

	};

	public static String[]			SKILL_ERROR_STR					=
																	{
			"뺏어올 광패이 없습니다",
			"뺏어올 고돌이패가 없습니다",
			"뺏어올 청단패가 없습니다",
			"뺏어올 홍단패가 없습니다",
			"뺏어올 초단패가 없습니다",
			"뺏어올 피가 없습니다",
			"가져올 상대방의 카드가 없습니다",
			"이전턴에 먹은 상대방의 카드가 없습니다",
			"바닥에 3장이상 쌓여있는 카드가 없습니다",
			"사용한 아이템은 같은 판에서 다시 사용할수 없습니다",
			"다시치기 아이템은 연속해서 사용할수 없습니다.",
			"밀기는 최대3번(X8배)까지 할수 있습니다",
																	};

	public static String[]			BOOSTER_NAME_STR				=
																	{ "족보스킬",
			"3점추가",
			"3배보상" };

	public static String[]			BOOSTER_EXPLAIN_STR				=
																	{
			"선택한 족보성공시 X3배 보너스 적용",
			"시작할때 3점을 가지고 시작한다",
			"승리시 x3배 배율을 적용한다",
	};

	public static String[]			JOCBO_SKILL_NAME				=
																	{
			"족보X3",
			"청단X3",
			"홍단X3",
			"초단X3",
			"고돌X3",
			"5광X3",
	};

	public static String[]			SET_ITEM_NAME_STR				=
																	{		"토탈아이템셋트",
			"대박아이템셋트",
			"실속아이템셋트",
			"알뜰아이템셋트", };

	/**
	 * Totals are worked out when the class loads: 14 × 50 = 700 for the total set, and 10 ×
	 * SET_ITEM_CNT for the others, for example 10 × 100 = 1000 for the large set.
	 */
	public static String[]			SET_ITEM_EXPLAIN_STR			=
																	{
			"모든 시작아이템, 게임아이템, 다시치기 " + SET_ITEM_CNT[SET_ITEM_KIND_TOTAL] + "개씩 총 " + 14 * SET_ITEM_CNT[SET_ITEM_KIND_TOTAL] + "개 아이템구입",
			"모든 아이템마다 " + SET_ITEM_CNT[SET_ITEM_KIND_LARGY] + "개씩 총 " + 10 * SET_ITEM_CNT[SET_ITEM_KIND_LARGY] + "개 아이템구입",
			"모든 아이템마다 " + SET_ITEM_CNT[SET_ITEM_KIND_MIDDLE] + "개씩 총 " + 10 * SET_ITEM_CNT[SET_ITEM_KIND_MIDDLE] + "개 아이템구입",
			"모든 아이템마다 " + SET_ITEM_CNT[SET_ITEM_KIND_SMALL] + "개씩 총 " + 10 * SET_ITEM_CNT[SET_ITEM_KIND_SMALL] + "개 아이템구입",
			};

	public static String[]			HERO_SKILL_PACK_NAME			=
																	{			"올인원VIP셋트",
			"전체캐릭터셋트",
																	};

	public static String[]			HERO_SKILL_PACK_EXPLAIN			=
																	{
			"전체 캐릭터스킬 및 모든 시작아이템, 게임아이템, 다시치기아이템 마다 " + SET_ITEM_CNT[SET_ITEM_KIND_TOTAL] + "개씩 총 " + 14 * SET_ITEM_CNT[SET_ITEM_KIND_TOTAL]
																						+ "개 아이템구입 $y(65%할인)",
			"전체 캐릭터스킬 할인구입 $y(20%할인)",
																	};

	public static String			SET_BOOSTER_NAME				=				"시작아이템 풀패키지";

	public static String			SET_BOOSTER_EXPLAIN				=				"모든 시작 아이템을 50개씩 총 150개의 시작아이템 구입";

	public static String			REPLAY_NAME						=				"다시치기";

	public static String			REPLAY_EXPLAIN					=				"이전의 패와 같은 패를 가지고 선으로 시작합니다";

	///////////////////////////////////////////
	// 멤버 함수들.
	///////////////////////////////////////////
	public void init()
	{

		SetCntBeforeReplay( 0 );
		StageInit();
	}

	/**
	 * Clears every per-stage flag, selection and booster slot before a round. Owned counts and use
	 * counters are left alone.
	 */
	public void StageInit()
	{

		bFocus = false;
		mError = 0;
		stackCardTurnView = 0;
		enemyCardView = 0;
		stageUseCount = 0;
		useSkillCheck = 0;
		powerItemUseArr = 0;
		curSelectCat = -1;
		tick_clickCat = 0;

		// Fills every boosterCheck slot with a packed 0, using the same helper family that
		// GetBoosterCheck reads.
		ClbUtil.PackCipherArrayMemset( Applet.testValue, boosterCheck, 0, 0, boosterCheck.length );

		// Counts one round toward lifting the replay block. A counter set to 1 reads 0 after the
		// next StageInit, and DrawNoticeItemExplain treats 0 as allowed.
		AddCntBeforeReplay( -1 );
	}

	public void StageEnd()
	{

		// Clears the packed replay check flag when a round ends.
		SetCheckItemReplay( (byte)0 );
	}

	/**
	 * Filters a button press by panel state and always returns the key unchanged, so callers still
	 * handle it.
	 */
	public int CheckButton( int btn_idx, int key )
	{
		if( runState == STATE_SKILL && key == 16 )
		{

			// Only param_2 values from 50 up to 99 are forwarded to TouchScreen.keyStore; any
			// other value leaves keyStore as it was.
			if( TouchScreen.mButton[btn_idx].param_2 >= 50 && TouchScreen.mButton[btn_idx].param_2 < 100 )
				TouchScreen.keyStore = TouchScreen.mButton[btn_idx].param_2;

		}

		if( runState == STATE_MESSAGE && key == 16 )
		{

			// In a message popup, the touched button's param_2 becomes the selection.
			mSelect = TouchScreen.mButton[btn_idx].param_2;

			Sound.SetEf( 1, 0 );

		}

		return key;
	}

	/**
	 * Rebuilds the touch targets for the current runState after TouchScreen.initTouch wipes them.
	 * The geometry here has to match what paint draws and what TouchClick hit-tests.
	 */
	public void TouchSetting( int btnParam, int extra )
	{

		TouchScreen.initTouch();
		if( runState == STATE_SKILL )
		{
			// 아이템 10개 보여지는것.
			int mLeft = Graph.lcd_cw;
			int mTop = Graph.lcd_ch - 75;
			for( int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; i++ )
			{
				// Grid of 5 columns by 2 rows, 120 px apart across and 130 px down. For example,
				// item 7 is in column 7 % 5 = 2 and row 7 / 5 = 1, so x = mLeft - 240 + 240 =
				// mLeft and y = mTop + 170.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton( 1, mLeft - 240 + ( i % 5 ) * 120, mTop + 40 + ( i / 5 )
						* 130, 100, 100, 1, 1, 0, i );
			}
			// Close button at the top right; paint draws the small clear button at the same point.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, mLeft + 325, mTop - 270, 50, 50, 1, 1, 0, 0 );

			// Horizontal drag strip for the item sets, matching the clip rectangle in paint.
			// touchArea_count becomes 2 so that slot 1 is counted.
			TouchScreen.mTouchArea[1].SetTouchDragArea( 1, mLeft + 1, mTop - 125, 616, 175, 1, 1, 0, 0 );
			TouchScreen.touchArea_count = 2;

			// A drag range from -1250 to 0 limits how far the set strip scrolls left.
			TouchScreen.mTouchArea[1].minmax_width.x = -1250;
			TouchScreen.mTouchArea[1].minmax_width.y = 0;
		}
		else if( runState == STATE_ERROR )
		{
			// One full-height dismiss button, centred on screen, while the error popup is up.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1,
					btnParam, 0 );
		}
		else if( runState == STATE_MESSAGE )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw - 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1,
					btnParam, 0 );
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw + 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1,
					btnParam, 0 );
		}

	}

	/**
	 * Tries item kind curCursor against the current Game_Gostop. If a check fails, it shows an
	 * error popup and returns without spending anything. On success it spends one item, records
	 * the use, saves and closes the panel. Every path returns true.
	 */
	public boolean ApplySkill( int curCursor )
	{
		Game_Gostop gsGame = (Game_Gostop)GameMain.curGame;
		switch( curCursor )
		{
			case ItemBox.ITEM_KIND_STEAL_GWANG:
			case ItemBox.ITEM_KIND_STEAL_GODORY:
			case ItemBox.ITEM_KIND_STEAL_CHUNG:
			case ItemBox.ITEM_KIND_STEAL_HONG:
			case ItemBox.ITEM_KIND_STEAL_CHO:
				// The five single-card steals share one body. Each first checks that the opponent,
				// m_Player[1], holds at least one card of its count code, and the same code
				// becomes m_TakeCardKind.
				if( curCursor == ItemBox.ITEM_KIND_STEAL_GWANG )
				{
					if( gsGame.m_Player[1].GetCardCount( 5 ) < 1 )
					{
						SetError( 0 );
						return true;
					}
					gsGame.m_TakeCardKind = 5;

				}
				else if( curCursor == ItemBox.ITEM_KIND_STEAL_GODORY )
				{
					if( gsGame.m_Player[1].GetCardCount( 0 ) < 1 )
					{
						SetError( 1 );
						return true;
					}
					gsGame.m_TakeCardKind = 0;

				}
				else if( curCursor == ItemBox.ITEM_KIND_STEAL_CHUNG )
				{
					if( gsGame.m_Player[1].GetCardCount( 1 ) < 1 )
					{
						SetError( 2 );
						return true;
					}
					gsGame.m_TakeCardKind = 1;

				}
				else if( curCursor == ItemBox.ITEM_KIND_STEAL_HONG )
				{
					if( gsGame.m_Player[1].GetCardCount( 2 ) < 1 )
					{
						SetError( 3 );
						return true;
					}
					gsGame.m_TakeCardKind = 2;

				}
				else if( curCursor == ItemBox.ITEM_KIND_STEAL_CHO )
				{
					if( gsGame.m_Player[1].GetCardCount( 3 ) < 1 )
					{
						SetError( 4 );
						return true;
					}
					gsGame.m_TakeCardKind = 3;

				}

				// Take one card from player 1, then switch play state to 8 with 13 stored as both
				// the next and the stored state.
				gsGame.m_TakeCardRoot = 1;
				gsGame.m_TakeCardCount = 1;
				gsGame.m_NextState = 13;
				gsGame.m_StoreState = 13;
				gsGame.ChangePlayState( 8 );

				break;
			case ItemBox.ITEM_KIND_STEAL_3_PEE: // 3피뺏기
			{
				// Same route as the single steals but with kind 4 and a count of 3. The check asks
				// only for at least one card of count code 8.
				if( gsGame.m_Player[1].GetCardCount( 8 ) < 1 )
				{
					SetError( 5 );
					return true;
				}
				gsGame.m_TakeCardRoot = 1;
				gsGame.m_TakeCardKind = 4;
				gsGame.m_TakeCardCount = 3;
				gsGame.m_NextState = 13;
				gsGame.m_StoreState = 13;
				gsGame.ChangePlayState( 8 );

				break;
			}

			case ItemBox.ITEM_KIND_STEAL_CARD_ALL: // 몽땅
			{

				// The all-steal, previous-turn steal, bbak and view items do not change play state
				// here; each only marks its bit in powerItemUseArr.
				if( gsGame.m_Player[1].GetCardCount( 9 ) == 0 )
				{
					SetError( 6 );
					return true;
				}

				powerItemUseArr |= 0x01 << curCursor;
			}
				break;
			case ItemBox.ITEM_KIND_STEAL_EAT_BEFORE: // 한번앞카드 먹기.

				// Requires m_BeforePicCardCount of player 1 to be above 0.
				if( gsGame.m_Player[1].m_BeforePicCardCount <= 0 )
				{
					SetError( 7 );
					return true;
				}

				powerItemUseArr |= 0x01 << curCursor;
				break;

			case ItemBox.ITEM_KIND_EAT_BBAK:
				// First requires GetMyCardCount(1) of player 0 to be above 0, then searches the 12
				// floor piles.
				if( gsGame.m_Player[0].GetMyCardCount( 1 ) <= 0 )
				{
					SetError( 8 );
					return true;
				}

				// 바닥에 3장 쌓인 패 중 뻑으로 먹을 수 있는 패를 찾는다.
				int cnt;
				for( cnt = 0; cnt < 12; ++cnt )
				{
					// Skips a pile whose third slot card is 100. At the first remaining pile whose
					// first card passes either group test, the loop breaks with cnt below 12.
					if( gsGame.m_BCard[cnt].backCard[2].card == 100 )
						continue;

					restore_value = gsGame.m_BCard[cnt].backCard[0].card;
					if( 0 != gsGame.CardFamilyCount_HasGroup( 3, restore_value ) )
					{
						restore_value_2 = 0;
						break;
					}

					if( 0 != gsGame.CardFamilyCount_HasGroup( 0, restore_value ) )
					{
						restore_value_2 = 1;
						break;
					}

				}

				// cnt reaches 12 only when the loop ran out without a break, meaning no pile
				// qualified.
				if( cnt == 12 )
				{
					SetError( 8 );
					return true;
				}

				powerItemUseArr |= 0x01 << curCursor;
				break;

			case ItemBox.ITEM_KIND_VIEW_SECRET:
			{

				stackCardTurnView = 1;
				enemyCardView = 1;
				gsGame.tick = 0;

				powerItemUseArr |= 0x01 << curCursor;
			}
				break;

			// Kinds outside 0 to 9 just close the panel, with nothing spent or saved.
			default:
				changeRunState( STATE_END );
				return true;

		}

		// Spend one item through the packed setter.
		AddItemContents( curCursor, (short)-1 );
		stageUseCount++;
		// Mark the kind as used this stage, so ClickBtnItem refuses it again and paint draws it
		// through the configured pixel op.
		useSkillCheck |= 0x01 << curCursor;

		// Restart the game's item-use step and tick counters for this use.
		gsGame.itemUse_Step = 0;
		gsGame.itemUse_tick = 0;

		// 아이템 사용 1회 증가.
		this.itemUseCounts[curCursor]++;
		AddGameItemUseCnt( 1 ); // 아이템 사용.

		// 저장.
		Applet.SaveFile( 9, 0, 0 );

		// STATE_END makes update free the panel after 5 ticks and hand the touch layout back to
		// the game.
		changeRunState( STATE_END );
		Sound.SetEf( 26, 0 );

		return true;
	}

	/**
	 * Hit-tests a touch on the scrolling set strip when touch area 1 is active. The column is (x -
	 * (lcd_cw - 285 + drag)) / 450. For example, with lcd_cw 640, drag 0 and x 800 this gives 445
	 * / 450 = 0, then mLeft_ = 800 - 580 = 220, inside ±225, so set 0 is tapped.
	 */
	public boolean TouchClick( int point_x, int point_y )
	{

		if( TouchScreen.touchArea_value == 1 )
		{
			int myI = ( point_x - ( Graph.lcd_cw - 60 - 225 + TouchScreen.mTouchArea[1].curDrag.x ) ) / 450;
			// Integer division truncates toward zero, so touches a little left of the first set
			// also give 0. For example, x 255 gives -100 / 450 = 0, and the box test below then
			// rejects mLeft_ = -325.
			if( myI < 0 || myI >= 4 )
			{
				return true;
			}
			int mLeft_ = point_x - myI * 450 - ( Graph.lcd_cw - 60 + TouchScreen.mTouchArea[1].curDrag.x );
			// Each set's hit box is 450 px wide and 150 px tall. A touch outside it clears the
			// selection.
			if( mLeft_ > -225 && mLeft_ < 225 && point_y > Graph.lcd_ch - 195 - 75 && point_y < Graph.lcd_ch - 195 + 75 )
			{
				// Nudges the tapped set (move kind 3, which paint reads), then selects or buys it.
				Applet.ChangeMoveTick( -5, 3, myI, false );
				ClickBtnItemSet( myI );
				Applet.KeyPressReset();
				return true;
			}
			else
			{
				curSelectCat = -1;
				curSelectCatIndex = -1;
				tick_clickCat = 0;
				Sound.SetEf( 2 );
				return true;
			}
		}

		return true;
	}

	/**
	 * Maps the current key to panel actions according to runState. Returns false only for keyCode
	 * 0 and true otherwise.
	 */
	public boolean inputProcess( int keyCode )
	{
		if( keyCode == 0 )
			return false;

		switch( runState )
		{
			case STATE_START:
				changeRunState( STATE_SKILL );
				break;
			case STATE_SKILL:

				if( Applet.KeyPressCheck( 17 ) )
				{ // 이전창
					Applet.ChangeMoveTick( -5, 17 );
					changeRunState( STATE_DISAPPEAR );

					return true;
				}
				touchParam = TouchScreen.paramStore;
				// Item taps are allowed only when the current theme's CheckTouchMenuPay_* call
				// returns false. Theme values other than 0 to 4 leave bPack true.
				int curState = Applet.themaManager.GetCurThema();
				boolean	bPack = true;
				if( curState == 2 )
				{

					bPack = !Applet.CheckTouchMenuPay_Jc();

				}
				else if( curState == 1 )
				{

					bPack = !Applet.CheckTouchMenuPay_Det();

				}
				else if( curState == 0 )
				{

					bPack = !Applet.CheckTouchMenuPay_Star();

				}
				else if( curState == 3 )
				{

					bPack = !Applet.CheckTouchMenuPay_Inf();

				}
				else if( curState == 4 )
				{

					bPack = !Applet.CheckTouchMenuPay_Sp();

				}

				if( bPack && Applet.KeyPressCheck( 1 ) )
				{ // 아이템 선택
					Applet.ChangeMoveTick( -5, 1, touchParam, false );
					ClickBtnItem( touchParam );
					return true;
				}

				break;
			case STATE_ERROR:
				if( Applet.KeyPressCheck_Ctrl( 16 ) || Applet.KeyPressCheck( 17 ) )
				{
					Sound.SetEf( 1 );
					changeRunState( STATE_SKILL );
					return true;
				}

				break;

			case STATE_MESSAGE:
				if( !Applet.KeyPressCheck_Ctrl( 14 ) && !Applet.KeyPressCheck_Ctrl( 15 ) )
				{
					if( Applet.KeyPressCheck_Ctrl( 16 ) )
					{
						Sound.SetEf( 1 );
						changeRunState( STATE_SKILL );
						return true;

					}
					else if( Applet.KeyPressCheck( 17 ) )
					{
						Sound.SetEf( 1 );
						changeRunState( STATE_SKILL );
						return true;
					}
				}
				else
				{
					// Keys 14 and 15 toggle the selection between 0 and 1.
					mSelect = ( mSelect + 1 ) % 2;
				}

				break;
		}

		return true;
	}

	/**
	 * Advances one tick and the explanation countdown, and moves the timed states on. Returns true
	 * only on the call that closes the panel, from STATE_DISAPPEAR or STATE_END.
	 */
	public boolean update()
	{

		tick++;

		if( tick_clickCat > 0 )
			tick_clickCat--;

		switch( runState )
		{
			case STATE_START:
			{
				if( tick > 15 )
				{
					changeRunState( STATE_SKILL );
					return false;
				}
				break;
			}

			case STATE_SKILL:
			{
				// Rebuilds the item buttons if they were cleared, once the state is at least three
				// ticks old.
				if( tick > 2 && TouchScreen.button_count < 2 )
				{
					TouchSetting( 0, 0 );
				}
				break;
			}
			case STATE_DISAPPEAR:
			{
				if( tick > 15 )
				{
					Free();
					bFocus = false;
					return true;
				}
				break;
			}
			case STATE_END:
			{
				if( tick > 5 )
				{
					bFocus = false;
					Free();

					// Give the touch layout back to the running game, if there is one.
					if( Applet.bPlaying && GameMain.curGame != null )
					{
						Game_Gostop gsGame = (Game_Gostop)GameMain.curGame;
						gsGame.TouchSetting( 1, 0 );
					}
					return true;
				}
				break;
			}
		}

		return false;
	}

	/**
	 * Draws the board, the ten item icons with names and counts, the clipped set strip and the
	 * close button, then the explanation line and any popup. While the panel opens or closes,
	 * mLeft slides by PopupMoveTick.
	 */
	public void paint( int paintTick, int paintParam )
	{

		int mLeft = Graph.lcd_cw;
		int mTop = Graph.lcd_ch - 75;

		switch( runState )
		{
			case STATE_START:
			{
				int _value = Applet.PopupMoveTick( 75, 15, tick, 1 );
				mLeft += _value;

				break;
			}
			case STATE_DISAPPEAR:
			{
				int _value = Applet.PopupMoveTick( 75, 15, tick, 2 );
				mLeft += _value;
				break;
			}
			case STATE_END:
			{
				break;
			}
		}

		Graph.DrawImage( imgBoard, mLeft, mTop, 0, 0, 0, 1, 1, 0, null );

		int moveValue = 0;
		{
			PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L );
			PixelOp.set( Applet.gPixelOp_2, 4, 80, -16711681L );
		}
		int left = 0;
		int top = 0;
		int i = 0;

		for( i = 0; i < ItemBox.ITEM_KIND_MAXNUM; i++ )
		{
			moveValue = 0;
			// A pressed item, registered by ChangeMoveTick(-5, 1, i) in inputProcess, is shifted
			// by move_tick × 2 while move_tick is negative; -5 gives -10 px.
			if( Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == i )
			{
				moveValue = Applet.move_tick * 2;
			}

			left = mLeft - 240 + ( i % 5 ) * 120;
			top = mTop + 40 + ( i / 5 ) * 130 + moveValue;

			if( 0 != cons.BIT_CHECK( useSkillCheck, i ) )
			{
				Graph.DrawImage( Applet.imgItemSelect, left, top, 0, 0, 0, 1, 1, 0, Applet.gPixelOp );
				Graph.DrawImage( Applet.imgItemSkill, left, top, 0, i, 0, 1, 1, 0, Applet.gPixelOp );
			}
			else
			{
				Graph.DrawImage( Applet.imgItemSelect, left, top, 0, 0, 0, 1, 1, 0, null );
				Graph.DrawImage( Applet.imgItemSkill, left, top, 0, i, 0, 1, 1, 0, null );
			}

			int baseX = left;
			int y = top + 30;
			Applet.DrawOutlineString( baseX, y,
					1, 1, -1L, -16777216L, ItemBox.ITEM_NAME_STR[i], 2, 1 );

			int value = GetItemContents( i );
			Applet.DrawItemCheckNum( left + 40, top - 35, value );
		}

		{
			// Clip to the same rectangle as the drag area, so sets scrolled outside it are hidden.
			Graph.SetClip( mLeft + 1, mTop - 125, 616, 175, 1, 1 );
			{
				for( int i_ = 0; i_ < ItemBox.SET_ITEM_KIND_MAXNUM; i_++ )
				{
					{
						moveValue = 0;
						if( Applet.move_tick < 0 && Applet.moveValue == 3 && Applet.moveParam == i_ )
						{
							moveValue = Applet.move_tick * 2;
						}

						top = mTop - 120 + moveValue;

						// Sets are 450 px apart and follow touchDragMove.x, while TouchClick tests
						// against curDrag.x.
						left = mLeft + ( -60 + ( i_ * 450 ) + TouchScreen.mTouchArea[1].touchDragMove.x );

						Graph.DrawImage( imgItemSet, left, top, i_, 0, 0, 1, 1, 0, null );

						// A check mark shows the set waiting for its second tap, which
						// ClickBtnItemSet turns into a BuyLink call.
						if( curSelectCat == ItemBox.CAT_KIND_SET_ITEM && curSelectCatIndex == i_ )
						{
							Graph.DrawImage( Applet.imgItemCheckCircle, left + 203, top - 66, 0, 0, 0, 1, 1, 0, null );
							Graph.DrawImage( Applet.imgNumber_itemCheck, left + 202, top - 65, 11, 0, 0, 1, 1, 0, null );
						}
					}
				}
			}

			Graph.ResetClip();

		}

		Applet.DrawImageScaleByMoveTick( Applet.imgBtnClr_small, mLeft + 325, mTop - 270, 0, 0, 0, 1, 1, 0, null,
				17, 0, 0, 0 );

		DrawNoticeItemExplain();

		if( runState == STATE_ERROR || runState == STATE_MESSAGE )
			DrawPopupMessage();
		return;
	}

	/**
	 * Draws the explanation line while tick_clickCat counts down. The line sits at y 110 in proc
	 * state 41 and at lcd_ch - 390 otherwise. Below 5 it fades with alpha tick × 50 and scale tick
	 * × 20 (4 gives 200 and 80, 1 gives 50 and 20). Text is drawn only while the count is above 3.
	 */
	public void DrawNoticeItemExplain()
	{

		if( curSelectCat >= 0 && tick_clickCat > 0 )
		{

			int _x = Graph.lcd_cw;
			int _y = 110;
			if( GameMain.gameGostop.GetProcState() != 41 )
				_y = Graph.lcd_ch - 390;
			if( tick_clickCat < 5 )
			{
				PixelOp.set( Applet.gPixelOp, 1, tick_clickCat * 50, -16777216L );
				Graph.DrawImageScale( Applet.img_display_line, _x, _y, 0, 0, 0, 100, tick_clickCat * 20, 1, 1, 0, 0, Applet.gPixelOp );
			}
			else
			{
				Graph.DrawImage( Applet.img_display_line, _x, _y, 0, 0, 0, 1, 1, 0, null );
			}

			if( tick_clickCat > 3 )
			{
				// curSelectCatIndex must be valid for the chosen category's array, and
				// CAT_KIND_SET_ITEM also uses it to index SkillBox.CASH_ITEM_PACK_MONEY. A
				// category with no case here, such as CAT_KIND_PACKANGE, leaves Applet.tempString
				// as it was.
				switch( curSelectCat )
				{

					case ItemBox.CAT_KIND_ITEM:
						Applet.tempString = ItemBox.ITEM_EXPLAIN_STR[curSelectCatIndex];
						break;
					case ItemBox.CAT_KIND_SET_ITEM:
						Applet.tempString = ItemBox.SET_ITEM_EXPLAIN_STR[curSelectCatIndex];

						Applet.tempString += " ( " + SkillBox.CASH_ITEM_PACK_MONEY[curSelectCatIndex] + "원 )";

						break;
					case ItemBox.CAT_KIND_SET_BOOST:

						Applet.tempString = ItemBox.SET_BOOSTER_EXPLAIN;

						Applet.tempString += " (37000원 )";

						break;
					case ItemBox.CAT_KIND_REPLAY:
						if( GetCntBeforeReplay() <= 0 )
							Applet.tempString = ItemBox.REPLAY_EXPLAIN;
						else
						{
							Applet.tempString = "이전판에서 사용한 <다시치기>아이템을 연속으로 사용할수 없습니다.";
						}
						break;
					case ItemBox.CAT_KIND_BOOSTER:
						Applet.tempString = ItemBox.BOOSTER_EXPLAIN_STR[curSelectCatIndex];
						if( GameMain.gameGostop.GetProcState() != 41 )
						{
							if( GetBoosterCheck( curSelectCatIndex ) == 0 )
								Applet.tempString += " (미적용)";
						}
						break;
					case ItemBox.CAT_KIND_ERROR:
						Applet.tempString = ItemBox.SKILL_ERROR_STR[curSelectCatIndex];
						break;
				}

				Applet.DrawShadowString( Graph.lcd_cw, _y, 1, 1, -1L, 0L, Applet.tempString );
			}

		}

	}

	/**
	 * Draws the error or message popup from text group 1, which SetError or SetMessage filled.
	 * Nothing is drawn before tick 5. The box height is (text + 30) divided by 5 - (tick - 5),
	 * with the divisor kept at least 1: tick 6 gives a quarter, tick 8 a half, and tick 9 onward
	 * the full box with its text.
	 */
	public void DrawPopupMessage()
	{

		if( tick < 5 )
			return;
		int gap = cons.TEXT_GAP_NORMAL;
		int _height;
		ClbTextData.SetTextIndex( 1 );
		_height = ClbTextData.GetParsingTextTotalLine();

		_height = _height * gap;

		int _mod = tick - 5;
		if( _mod > 5 )
			_mod = 5;
		int maxCount = 5;
		int height = ( maxCount - _mod );
		if( height <= 0 )
			height = 1;

		PixelOp.set( Applet.gPixelOp, 1, 60, -16777216L );
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );

		// Frame style 0 for errors and 10 for messages.
		Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, ( _height + 30 ) / height,
				1, 1, ( runState == ItemBox.STATE_ERROR ) ? 0 : 10, 8, 220, null );

		if( height <= 1 )
		{
			Graph.SetColor( 0xFF000000 );
			ClbTextData.DrawCurPageText( Graph.lcd_cw, Graph.lcd_ch
							- ( _height >> 1 ) + 25,
					1, 1,
					cons.TEXT_GAP_NORMAL, -1 );
		}

		ClbTextData.SetTextIndex( 0 );

	}

	/**
	 * Both images are created together, keyed on imgBoard alone, so Free releases both.
	 */
	public void Load()
	{
		if( imgBoard == null )
		{
			imgBoard = ClbLoader.CreateImage( 902 );
			imgItemSet = ClbLoader.CreateImage( 908 );
		}
	}

	/**
	 * Releases the panel images and clears the error, tick and explanation. Load recreates the
	 * images at the next STATE_START.
	 */
	public void Free()
	{

		mError = 0;
		tick = 0;
		DisappearClickItem();

		cons.SAFE_DELETE_IMAGE( imgBoard );
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE( imgItemSet );
		imgItemSet = null;
	}

	// 아이템관련된 체크들...
	public void SetError( int err )
	{
		// Enters STATE_ERROR, wraps SKILL_ERROR_STR[err] into text group 1 at 400 × 200 for
		// DrawPopupMessage, and replaces all touch targets with one dismiss button. err must be 0
		// to 11.
		Sound.SetEf( 3, 0 );
		changeRunState( STATE_ERROR );
		mError = err;
		messageStr = SKILL_ERROR_STR[err];

		Sound.SetEf( 3, 0 );

		ClbTextData.SetTextIndex( 1 );
		ClbTextData.WordWrapingPage( messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1 );

		int _height = ClbTextData.GetParsingTextTotalLine();
		_height = _height * cons.TEXT_GAP_NORMAL;
		_height += 40;

		// The lower edge of a text block centred on screen. For example, 2 lines at gap G give a
		// height of 2G + 40 and an edge at lcd_ch + G + 20; the button goes 60 px below that.
		int _top = Graph.lcd_ch + ( _height >> 1 );

		TouchScreen.initTouch();

		TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw, _top + 60, 280, 80, 1, 1, 0, 0 );

		ClbTextData.SetTextIndex( 0 );

	}

	/**
	 * Shows a two-button popup with SKILL_ERROR_STR[msg] as its text and a default selection of 1.
	 * Buttons 16 and 17 sit ratio_lcd × 80 either side of centre and are ratio_lcd × 120 square;
	 * at ratio 1.5 that is ±120 px and 180 px.
	 */
	public void SetMessage( int msg )
	{
		Sound.SetEf( 4, 0 );

		changeRunState( STATE_MESSAGE );

		mError = msg;
		mSelect = 1;

		SetMessageString( msg, 1, true );

		int _height = ClbTextData.GetParsingTextTotalLine();
		_height = _height * cons.TEXT_GAP_NORMAL;
		_height += 40;

		int _top = Graph.lcd_ch + ( _height >> 1 );

		Applet.lcd_value = (int)( Applet.ratio_lcd * 80.0F );
		Applet.lcd_value2 = (int)( Applet.ratio_lcd * 120.0F );

		TouchScreen.initTouch();

		TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw - Applet.lcd_value, _top, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0 );
		TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw + Applet.lcd_value, _top, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0 );

		ClbTextData.SetTextIndex( 0 );
	}

	/**
	 * Wraps SKILL_ERROR_STR[msg] into text group strGroup and leaves that group selected. Callers
	 * switch back to group 0 themselves, as SetMessage does.
	 */
	public void SetMessageString( int msg, int strGroup, boolean bPopup )
	{
		messageStr = SKILL_ERROR_STR[msg];
		ClbTextData.SetTextIndex( strGroup );
		ClbTextData.WordWrapingPage( messageStr, 400, 200, cons.TEXT_GAP_NORMAL, strGroup );
	}

	/**
	 * Resets tick unconditionally, so each state's timers count from 0. STATE_START also loads the
	 * images and STATE_SKILL rebuilds the touch buttons.
	 */
	public void changeRunState( int state )
	{
		tick = 0;
		runState = state;
		switch( state )
		{
			case STATE_START:
				endAfterState = -1;
				tick = 0;
				Load();
				break;
			case STATE_SKILL:
				TouchSetting( 0, 0 );
				break;
			case STATE_DISAPPEAR:
				break;

			case STATE_END:
				break;

		}
	}

	public void changeMenuItem( int next_item )
	{

		itemChangeTime = 0;
		Sound.SetEf( 0, 0 );
	}

	/**
	 * Opens the panel: sets focus, clears any leftover explanation and enters STATE_START.
	 */
	public void SetCanvas( int type )
	{
		canvasType = type;
		bFocus = true;
		popup_kind = 0;

		DisappearClickItem();
		changeRunState( STATE_START );
	}

	/**
	 * Zeroes all owned items, boosters and replays and the three use counters, each through its
	 * packed setter.
	 */
	public void ItemInitialize()
	{

		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, itemContents, 0, 0, itemContents.length );

		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, boostContents, 0, 0, boostContents.length );
		SetReplayCnt( (short)0 );

		SetGameItemUseCnt(0);
		SetBoosterUseCnt(0);
		SetResItemUseCnt(0);

	}

	/**
	 * Gives one of every item and booster and two replays, passing 1 where ItemInitialize passes
	 * 0. The use counters are left untouched.
	 */
	public void ItemInitReward()
	{
		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, itemContents, 1, 0, itemContents.length );

		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, boostContents, 1, 0, boostContents.length );

		SetReplayCnt( (short)2 );
	}

	/**
	 * Writes the packed fields themselves, not their Get* values, in a fixed order: 10 item
	 * shorts, 3 booster shorts, the replay short, then three ints. LoadData must read in exactly
	 * this order.
	 */
	public boolean SaveData()
	{
		ClbRms.writeShortArray( itemContents, 0, itemContents.length );

		ClbRms.writeShortArray( boostContents, 0, boostContents.length );

		ClbRms.writeShort( replayCnt );

		ClbRms.writeInt( gameItemUseCnt );

		ClbRms.writeInt( boosterUseCnt );

		ClbRms.writeInt( resItemUseCnt );

		return true;
	}

	/**
	 * Reads back in SaveData's order straight into the packed fields, so both sides hold the same
	 * form.
	 */
	public boolean LoadData()
	{
		ClbRms.readShortArray( itemContents, 0, itemContents.length );

		ClbRms.readShortArray( boostContents, 0, boostContents.length );

		replayCnt = (short)ClbRms.readShort();

		gameItemUseCnt = ClbRms.readInt();

		boosterUseCnt = ClbRms.readInt();

		resItemUseCnt = ClbRms.readInt();

		return true;
	}

	/**
	 * Sum of owned counts over all ten item kinds.
	 */
	public int GetHasPlayItemAllCnt()
	{

		int allCnt = 0;
		for( int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; ++i )
		{
			allCnt += GetItemContents( i );
		}

		return allCnt;
	}

	public int GetHasBoosterAllCnt()
	{
		int allCnt = 0;
		for( int i = 0; i < BOOSTER_KIND_MAXNUM; ++i )
		{
			allCnt += GetBoostContents( i );
		}
		return allCnt;
	}

	/**
	 * Same total as GetAllItemsCnt: items plus boosters plus replays.
	 */
	public int GetHasAllItemCnt()
	{
		int allCnt = GetHasPlayItemAllCnt()
				+ GetHasBoosterAllCnt() + GetReplayCnt();
		return allCnt;
	}

	/**
	 * Out-of-range kinds read as 0; valid ones are unpacked from itemContents.
	 */
	public int GetItemContents( int kind )
	{
		if( kind < 0 || kind >= itemContents.length )
			return 0;
		return ClbUtil.GetUnpackCipherByShortArrayIndex( Applet.testValue, itemContents, kind );
	}

	public void SetItemContents( int kind, short cnt )
	{
		if( kind < 0 || kind >= itemContents.length )
			return;
		ClbUtil.SetPackCipherByShortArrayIndex( Applet.testValue, itemContents, kind, cnt );
	}

	/**
	 * The sum is cast to short, so it wraps past 32767 (32767 + 1 becomes -32768), and nothing
	 * holds it at 0 or above.
	 */
	public void AddItemContents( int kind, short cnt )
	{
		SetItemContents( kind, (short)( GetItemContents( kind ) + cnt ) );
	}

	public int GetBoostContents( int kind )
	{
		if( kind < 0 || kind >= boostContents.length )
			return 0;
		return ClbUtil.GetUnpackCipherByShortArrayIndex( Applet.testValue, boostContents, kind );
	}

	public void SetBoostContents( int kind, short cnt )
	{
		if( kind < 0 || kind >= boostContents.length )
			return;
		ClbUtil.SetPackCipherByShortArrayIndex( Applet.testValue, boostContents, kind, cnt );
	}

	public void AddBoostContents( int kind, short cnt )
	{
		SetBoostContents( kind, (short)( GetBoostContents( kind ) + cnt ) );
	}

	public short GetReplayCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, replayCnt );
	}

	public void SetReplayCnt( short _value )
	{
		this.replayCnt = ClbUtil.PackValueCipher( Applet.testValue, _value );
	}

	public void AddReplayCnt( short _value )
	{
		SetReplayCnt( (short)( GetReplayCnt() + _value ) );
	}

	public int GetBoosterCheck( int kind )
	{
		if( kind < 0 || kind >= boosterCheck.length )
			return 0;
		return ClbUtil.GetUnpackCipherByArrayIndex( Applet.testValue, boosterCheck, kind );
	}

	/**
	 * Out-of-range kinds are ignored.
	 */
	public void SetBoosterCheck( int kind, byte _value )
	{
		if( kind < 0 || kind >= boosterCheck.length )
			return;
		ClbUtil.SetPackCipherByArrayIndex( Applet.testValue, boosterCheck, kind, _value );
	}

	public int GetGameItemUseCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, gameItemUseCnt );
	}

	public void SetGameItemUseCnt( int _cnt )
	{
		gameItemUseCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}

	/**
	 * Raises the game-wide use count and refreshes the achievement results of works_jc, works_det
	 * and works_star. AddBoosterUseCnt and AddResItemUseCnt refresh the same three.
	 */
	public void AddGameItemUseCnt( int value )
	{
		SetGameItemUseCnt( GetGameItemUseCnt() + value );

		// 아이템 사용 업적 갱신.
		Applet.works_jc.UpdateResult( 4 );
		Applet.works_det.UpdateResult( 7 );
		Applet.works_star.UpdateResult( 6 );

	}

	public int GetBoosterUseCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, boosterUseCnt );
	}

	public void SetBoosterUseCnt( int _cnt )
	{
		boosterUseCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}

	public void AddBoosterUseCnt( int value )
	{
		SetBoosterUseCnt( GetBoosterUseCnt() + value );

		// 아이템 사용 업적 갱신.
		Applet.works_jc.UpdateResult( 4 );
		Applet.works_det.UpdateResult( 7 );
		Applet.works_star.UpdateResult( 6 );
	}

	public int GetResItemUseCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, resItemUseCnt );
	}

	public void SetResItemUseCnt( int _cnt )
	{
		resItemUseCnt = ClbUtil.PackValueCipher( Applet.testValue, _cnt );
	}

	public void AddResItemUseCnt( int value )
	{
		SetResItemUseCnt( GetResItemUseCnt() + value );

		// 아이템 사용 업적 갱신.
		Applet.works_jc.UpdateResult( 4 );
		Applet.works_det.UpdateResult( 7 );
		Applet.works_star.UpdateResult( 6 );
	}

	public byte GetCheckItemReplay()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, checkItemReplay );
	}

	public void SetCheckItemReplay( byte _value )
	{
		this.checkItemReplay = ClbUtil.PackValueCipher( Applet.testValue, _value );
	}

	// 이전 다시치기 연속사용방지용.
	public int GetCntBeforeReplay()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, cntBeforeReplay );
	}

	public void SetCntBeforeReplay( int _value )
	{
		this.cntBeforeReplay = ClbUtil.PackValueCipher( Applet.testValue, _value );
	}

	/**
	 * StageInit calls this with -1. The counter has no lower bound, so it keeps dropping below 0,
	 * which DrawNoticeItemExplain still treats as allowed.
	 */
	public void AddCntBeforeReplay( int value )
	{
		SetCntBeforeReplay( GetCntBeforeReplay() + value );
	}

	public int GetAllItemsCnt()
	{

		int allCnt = 0;

		for( int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; ++i )
		{

			allCnt += GetItemContents( i );

		}

		for( int i = 0; i < BOOSTER_KIND_MAXNUM; ++i )
		{

			allCnt += GetBoostContents( i );

		}

		allCnt += GetReplayCnt();

		return allCnt;
	}

	/**
	 * Counts the booster slots whose flag reads above 0.
	 */
	public int CntBoosterCheckAll(){
		int cnt = 0;
		for( int i = 0; i < ItemBox.BOOSTER_KIND_MAXNUM; ++i ){
			if( GetBoosterCheck( i ) > 0 )
				cnt++;
		}
		return cnt;
	}

	/**
	 * Sums the plain itemUseCounts array directly, with no unpack step.
	 */
	public int GetItemUseCntAll(){
		int cnt = 0;
		for( int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; ++i ){
			cnt += itemUseCounts[ i ];
		}
		return cnt;
	}

	/**
	 * index must be 0 to 9; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public int GetItemUseCnt( int index ){
		return itemUseCounts[ index ];
	}

	/**
	 * Hides the explanation line by clearing the category and the countdown; curSelectCatIndex is
	 * left as it is.
	 */
	public void DisappearClickItem()
	{
		curSelectCat = -1;
		tick_clickCat = 0;
	}

	/**
	 * Selects the item for its explanation, playing a sound only when the selection changes, then
	 * acts at once. An already used kind gives ERROR_ALREADY_USE. A kind with none owned calls
	 * Applet.SetChiper(5, index) and changeNextScreenDirect(7, ...). Otherwise ApplySkill runs.
	 * Kinds of 10 or more return false.
	 */
	public boolean ClickBtnItem( int index )
	{
		if( index >= ItemBox.ITEM_KIND_MAXNUM )
			return false;

		if( ( curSelectCat != ItemBox.CAT_KIND_ITEM ) || ( curSelectCatIndex != index ) )
		{
			curSelectCat = ItemBox.CAT_KIND_ITEM;
			curSelectCatIndex = index;
			tick_clickCat = ItemBox.TIME_EXPLAIN_POPUP;
			Sound.SetEf( 0, 0 );
		}

		// 이미 사용한 아이템.
		if( 0x00 != cons.BIT_CHECK( useSkillCheck, index ) )
		{

			SetError( ItemBox.ERROR_ALREADY_USE );
			return true;

		}
		else if( GetItemContents( index ) == 0 )
		{

			Applet.SetChiper( 5, index );
			Applet.changeNextScreenDirect( 7, 1, 0, 0 );

			return true;
		}

		return ApplySkill( index );
	}

	/**
	 * Only shows the booster's explanation, and returns false.
	 */
	public boolean ClickBtnBooster( int index )
	{
		curSelectCat = ItemBox.CAT_KIND_BOOSTER;
		curSelectCatIndex = index;
		tick_clickCat = ItemBox.TIME_EXPLAIN_POPUP;
		Sound.SetEf( 0, 0 );

		return false;
	}

	/**
	 * Two-step set purchase. The first tap selects the set and shows its text and amount. A second
	 * tap on the same set resets payCount and calls BuyLink(4, kind, 0). Returns true only for
	 * that second tap.
	 */
	public boolean ClickBtnItemSet( int kind )
	{
		if( kind >= ItemBox.SET_ITEM_KIND_MAXNUM )
			return false;

		if( ( curSelectCat == ItemBox.CAT_KIND_SET_ITEM ) && ( curSelectCatIndex == kind ) )
		{
			Applet.gameNet.payCount = 0;
			Applet.gameNet.BuyLink( 4, curSelectCatIndex, 0 );

			return true;
		}

		curSelectCat = ItemBox.CAT_KIND_SET_ITEM;
		curSelectCatIndex = kind;
		tick_clickCat = ItemBox.TIME_EXPLAIN_POPUP;
		Sound.SetEf( 0, 0 );

		return false;
	}

	/**
	 * Shows SKILL_ERROR_STR[index] in the explanation line rather than as a popup, for the usual
	 * TIME_EXPLAIN_POPUP ticks.
	 */
	public void SetErrorNotice( int index ){
		curSelectCat = ItemBox.CAT_KIND_ERROR;
		curSelectCatIndex = index;
		tick_clickCat = ItemBox.TIME_EXPLAIN_POPUP;
		Sound.SetEf( 0, 0 );
	}

	/**
	 * Returns true for any kind and index.
	 */
	public boolean CheckItemIndex( int kind, int index ){

		return true;

	}

}
