package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.canvas.data.View_CompensationBox;
import com.ellator.game.casualgostpack.canvas.data.View_DayChallenge;
import com.ellator.game.casualgostpack.canvas.data.View_DayEvent_Inf;
import com.ellator.game.casualgostpack.canvas.data.View_Donate;
import com.ellator.game.casualgostpack.canvas.data.View_EnterBonus;
import com.ellator.game.casualgostpack.canvas.data.View_EventRegist;
import com.ellator.game.casualgostpack.canvas.data.View_GamePrepare_Star;
import com.ellator.game.casualgostpack.canvas.data.View_GameResult_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_HeroPage_Det;
import com.ellator.game.casualgostpack.canvas.data.View_HeroPage_Inf;
import com.ellator.game.casualgostpack.canvas.data.View_HeroPage_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_HeroSkill_Star;
import com.ellator.game.casualgostpack.canvas.data.View_JcIncident;
import com.ellator.game.casualgostpack.canvas.data.View_JcStarReward;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Det;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Inf;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Star;
import com.ellator.game.casualgostpack.canvas.data.View_MessageBox;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.canvas.data.View_PrepareGame_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_Quest;
import com.ellator.game.casualgostpack.canvas.data.View_RewardBox;
import com.ellator.game.casualgostpack.canvas.data.View_WomanCostume_Det;
import com.ellator.game.casualgostpack.cdata.FreeCharging;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameNet;
import com.ellator.game.casualgostpack.cdata.GameRank;
import com.ellator.game.casualgostpack.data.GameScript;
import com.ellator.game.casualgostpack.data.GameWorks_Det;
import com.ellator.game.casualgostpack.data.GameWorks_Inf;
import com.ellator.game.casualgostpack.data.GameWorks_Jc;
import com.ellator.game.casualgostpack.data.GameWorks_Star;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.InviteBox_Inf;
import com.ellator.game.casualgostpack.data.InviteBox_Jc;
import com.ellator.game.casualgostpack.data.MoveApplyEffectManager;
import com.ellator.game.casualgostpack.data.PurchaseData;
import com.ellator.game.casualgostpack.data.ScreenManage;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.UserData;
import com.ellator.game.casualgostpack.game.GeoRectEff;
import com.ellator.game.casualgostpack.game.SceneCoin;
import com.ellator.game.casualgostpack.game.SceneMoney;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.game.gostop.DayQuest;
import com.ellator.game.casualgostpack.game.gostop.GameNpcControl_Det;
import com.ellator.game.casualgostpack.game.gostop.GameNpcControl_Inf;
import com.ellator.game.casualgostpack.game.gostop.GameNpcControl_Star;
import com.ellator.game.casualgostpack.game.gostop.GamePartnarControl_Det;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;
import com.ellator.game.casualgostpack.game.gostop.StepQuest;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.AniListPackManage;
import com.ellator.game.casualgostpack.lib.CameraView;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbStack;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.ScriptEngine;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.savegame.SavedGame;
import com.ellator.game.casualgostpack.util.NetworkManager;

import java.io.Serializable;

/**
 * Shared constants, image and animation handles, screen and camera state,
 * and the manager and data objects used across the game screens.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	/**
	 * Button-label codes form their own numbering, separate from the COMM_TXT codes below. The
	 * same wording sits at different values in the two sets (OK is 3 here and 13 there), so a code
	 * from one set must never be passed where the other is expected.
	 */
	public static final byte COMM_BTNTXT_REFRESH			= 0;			// 새로고침
	public static final byte COMM_BTNTXT_GAME_PLAY			= 1;			// 경기시작
	public static final byte COMM_BTNTXT_NEXT_PLAY			= 2;
	public static final byte COMM_BTNTXT_OK					= 3;			// 확인
	public static final byte COMM_BTNTXT_CANCEL				= 4;			// 취소
	public static final byte COMM_BTNTXT_CONTINUE			= 5;			// 계속진행한다
	public static final byte COMM_BTNTXT_EXIT				= 6;
	public static final byte COMM_BTNTXT_ENTERBONUS_VIEW	= 7;			// 입장보너스 표시
	public static final byte COMM_BTNTXT_WORKS_SCORE		= 8;			// 작품타수
	
	/**
	 * Text codes are numbered 0 to 16 with no gaps. Any table indexed by these codes needs 17
	 * entries, and adding a code means extending such a table as well.
	 */
	public static final byte COMM_TXT_GAME_START		= 0;
	public static final byte COMM_TXT_RESTART			= 1;	//다시 게임을 시작한다
	public static final byte COMM_TXT_STOP 				= 2;
	public static final byte COMM_TXT_BUY 				= 3;
	public static final byte COMM_TXT_FINISH_BUY 		= 4;
	public static final byte COMM_TXT_CHALLENGE 		= 5;
	public static final byte COMM_TXT_MISSION_PLAY 		= 6;
	public static final byte COMM_TXT_CLEAR_CHALLENGE 	= 7;
	public static final byte COMM_TXT_EXIT 				= 8;
	public static final byte COMM_TXT_GIFT 				= 9;	// 다른 사용자에게 아이템을 선물한다
	public static final byte COMM_TXT_HELP_REQUEST 		= 10;	// 도움을 요청한다
	public static final byte COMM_TXT_ENTERBONUS_VIEW 	= 11;	// 입장보너스
	public static final byte COMM_TXT_WORKS_SCORE 		= 12;	// 작품타수
	public static final byte COMM_TXT_OK				= 13;	// 확인
	public static final byte COMM_TXT_CANCEL			= 14;	// 취소
	public static final byte COMM_TXT_NEXT				= 15;	// 다음..
	public static final byte COMM_TXT_REFRESH			= 16;	// 새로고침
	
	/**
	 * Button style codes. The three sizes come first (0 to 2), followed by their red versions (3
	 * to 5).
	 */
	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE			= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	/**
	 * Each red size code is exactly 3 above its plain size code. For example, RED_MIDDLE 4 =
	 * MIDDLE 1 + 3. Arithmetic that relies on this breaks if either group is reordered.
	 */
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE		= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	/**
	 * The item buttons do not follow the +3 rule. RED_ITEM sits directly after ITEM (6 and 7).
	 */
	public static final byte COMM_BTN_ITEM				= 6;
	public static final byte COMM_BTN_RED_ITEM			= 7;	
	
	
	public static final int POP_MOVE_GAP	= 75;
	
	/**
	 * Popup transform codes. Codes 0 to 5 scale and codes 6 to 9 move.
	 */
	public static final int TRANSFORM_SCALE_UP_X_Y			=0;	//팝업창이 서서히 커지면서 생성된다
	public static final int TRANSFORM_SCALE_UP_X			=1;	//팝업창이 서서히 커지면서 생성된다
	public static final int TRANSFORM_SCALE_UP_Y			=2;	//팝업창이 서서히 커지면서 생성된다
	public static final int TRANSFORM_SCALE_DOWN_X_Y		=3;
	public static final int TRANSFORM_SCALE_DOWN_X			=4;
	public static final int TRANSFORM_SCALE_DOWN_Y			=5;
	
	public static final int TRANSFORM_MOVE_LEFT			=6;
	public static final int TRANSFORM_MOVE_RIGHT			=7;
	public static final int TRANSFORM_MOVE_UP				=8;
	public static final int TRANSFORM_MOVE_DOWN			=9;
	
	public static final int TRANSFORM_ROTATE_RIGHT			=10;
	/**
	 * No transform is named 11. A lookup indexed by transform code still has a slot there, so code
	 * that walks every value from 0 to TRANSFORM_MAXNUM - 1 must tolerate an unused 11.
	 */
	public static final int TRANSFORM_ROTATE_LEFT			=12;
	
	/**
	 * This is one more than the highest code (12), not a count of named transforms, of which there
	 * are 12. Size arrays by this value so that index 12 fits.
	 */
	public static final int TRANSFORM_MAXNUM				=13;
	
	/**
	 * These hex literals are int literals, and with 0xff in the top byte they are negative ints.
	 * Stored in a long they are sign-extended, so 0xff0c0203 is held as 0xffffffffff0c0203. An
	 * (int) cast returns the original 32-bit value unchanged.
	 */
	public static long	color_dark_outline 	= 0xff0c0203;
	public static long	color_titleBand_outline	= 0xff1c0f08;
	public static long	color_titleBand_txt 	= 0xffedddc6;
	public static long	color_popupWinLine_Light  = 0xff53504b;
	public static long	color_popupWinLine_Dark = 0xff1e1d1b;
	
	
	public static int	gamePlayCnt = 0;
	
	public static boolean bPlaying = false;
	public static boolean bGostopPlayStarted = false;
	
	public static int soundVolume = 0;
	public static int voiceVolume = 0;
	public static int bgmVolume = 0;
	
	public static int game_cw;
	public static int game_ch;
	
	public static int		gStep = 0;
	public static int		gameState;
	public static int		curScreenId;
	public static int		curCanvasType;
	
	public static int 	tick = 0;
	public static int 	gStep_tick = 0;
	
	public static mainActivity mainApp = null;
	
	//공동변수
	public static int 	bSpeechVsPrepare=0;
	public static int 	m_BackImage_kind = 0;
	public static int 	m_BackImage_Param = 0;
	public static int 	m_BackImage_Param_2 = 0;
		
	public static int 	warnParam;

public static int playMode = 0;



public static CanvasData 	pCurCanvasData= null;
public static ClbCanvas		canvas_menu;
public static ClbCanvas		canvas_play;
public static ClbCanvas		canvas_mode;
public static ClbCanvas		canvas_popup;

public static CameraView	commonCameraView;
public static CameraView 	curCameraView = null;
public static int 			camera_x = 0;
public static int 			camera_y = 0;
public static int 			camera_z = 0;

public static ClbStack canvasStack;

public static int 		game_sx, game_sy, game_ex, game_ey;
public static int 		game_width, game_height;

public static PixelOp 	gPixelOp = null;
public static PixelOp 	gPixelOp_2 = null;
public static PixelOp 	gPixelOp_3 = null;
public static PixelOp 	gPixelOp_4 = null;

public static ScriptEngine script = null;

public static int 			lcd_kind = 0;
public static float 			ratio_lcd	= 1.0f;
public static float 			screen_ratio_x;
public static float 			screen_ratio_y;
public static int 			language;

public static AniListPackManage	aniPackManage=null;

public static int imgTemp_del_start;
public static int imgTemp_count;
public static int imgTemp_del_end;
public static int aniTemp_del_start;
public static int aniTemp_count;
public static int aniTemp_del_end;

public static int 	changeScreen_event=0;
public static int 	changeScreen_Type	=0;
public static int 	changeScreen_persistPre=0;
public static int 	changeScreen_Id	=0;
public static int 	changeScreen_oldScreenResFree	=0;
public static int 	changeScreen_param	=0;
/**
 * storeCanvas_id, storeCanvas_persistPre, storeCanvas_oldScreenResFree and storeCanvas_param all
 * have 3 entries. Any index used with them must stay in 0..2, or the access throws
 * ArrayIndexOutOfBoundsException.
 */
public static int 	storeCanvas_id[] 	= new int[3];
public static int	storeCanvasStack		;
public static int 	storeCanvas_persistPre[] = new int[3];
public static int 	storeCanvas_oldScreenResFree[] = new int[3];
public static int 	storeCanvas_param[] 	= new int[3];

public static int	lcd_value   =0;
public static int	lcd_val_x   =0;								//글씨 x
public static int	lcd_val_y   =0;								//글씨 y
public static int	lcd_value2  =0;
public static int	lcd_value3  =0;


public static int 	moveValue	=0;
public static int 	moveScreen = 0;
public static int 	moveParam = 0;

public static long storeLong=0;
public static int storeValue = 0;							//응급스토어
public static int store_value = 0;							//응급스토어
public static Object store_obj;
public static int store_param;
public static int store_param2;
public static int store_param3;
public static int refreshTime=0;
public static int refreshIndex=0;

public static byte 		[] testValue;
public static int		bander_kind = 0;

public static int 		keyInput=0;
public static int 		keyInput_ctrl=0;

public static String 	tempString = "";
public static String 	infoString = "";
public static String 	largyString = "";
/**
 * The five notice arrays all have length 5, and noticeStringCount says how many entries are live.
 * Keep the count between 0 and 5. The String slots start out null, not empty.
 */
public static String 	noticeString[] = new String [5];
public static int 		noticeStringTick[] = new int [5];
/**
 * A byte holds at most 127, so any size stored here must stay within -128..127. Larger values wrap
 * when cast.
 */
public static byte 		noticeStringSize[] = new byte [5];
public static int 		noticeStringOffY[] = new int [5];
public static int 		noticeStringCount=0;

public static myImage imgBtnStageDet;
public static myImage imgBtnComm;
public static myImage imgTxtBtnComm;			// 버튼 글씨 이미지(큰 버튼용)
public static myImage imgTxtBtnCommDet;			// 세부 버튼 글씨 이미지
public static myImage imgBtnCommSm;
public static myImage imgBtnClr_2;
public static myImage imgBtnClr_light;
public static myImage imgBtnClr_small;
public static myImage imgBtnClose;
public static myImage imgBtnYellowRound;
public static myImage imgNumber_Gray;
public static myImage imgNumber_Score;
public static myImage imgNumber_lv;
public static myImage imgNumber_chip_middle;
public static myImage imgNumber_chip_small;

public static myImage imgNumber_Aura;						// 오라 숫자
public static myImage imgNumber_Money;						// 머니용 숫자
public static myImage imgNumber_Money_Mid;					// 중급 머니용 숫자
public static myImage imgStonePopup;
public static myImage imgBottomBar;
public static myImage imgBottomTrans;
public static myImage	imgArrowHorz;						// 가로방향 화살표
public static myImage	imgArrowHorzLargy;

public static myImage imgDoorObj;							// 문 이미지
public static myImage imgDoorObj2;							// 문 이미지
public static myImage imgEffSpot= null;
public static myImage imgMarkBook;
public static myImage imgMarkSkin;

public static myImage imgNpcPictureFrame;
public static myImage imgShellRect;
public static myImage imgCommGage;
public static myImage imgCommPopup;
public static myImage imgCommonInterfaceText;

public static myImage imgHillTop;
public static myImage imgShellTop;
public static myImage imgItemCheckCircle;					// 아이템 체크 원형 배경 이미지
public static myImage imgItemSelect;
public static myImage imgItemResult;
public static myImage imgItemSkill;

public static myImage imgItemStage;
public static myImage imgPopupWarn;	

public static myImage imgNumber_Lv_Yellow;
public static myImage imgNumber_itemCheck;
public static myImage imgNumber_itemCheck_Sm;
public static myImage imgNumber_itemPack;


public static myImage	img_display_line;

public static myImage imgSmallBalloon;

public static myImage imgBtnHome;
public static myImage imgBtnBack;
public static myImage imgBtnReview;
public static myImage imgBtnReward;

public static myImage imgSmallCard;

/**
 * Only declared here. It stays null until something assigns an array to it.
 */
public static myImage imgCardHang[];
public static myImage imgTxtStars;							//별..
public static myImage imgStarIcon;							//별..

public static myImage imgWoodCommonListBar;					// 나뭇결 리스트 줄무늬바
public static myImage imgWoodCommonPopup;					// 나뭇결 팝업창
public static myImage imgWoodCommonPopupSm;					// 나뭇결 작은 팝업창
public static myImage	imgMyCard;
public static myImage	imgBoardCard;

public static myImage imgBtnShopPlus;
public static myImage imgBtnWoodPlus;						// 나뭇결 플러스 버튼
public static myImage imgIconShopSm;						// 작은사이즈 샵 아이콘
public static myImage imgIconShopMiddle;
public static myImage imgIconPlusShop;						// 플러스 샵 아이콘
public static myImage imgIconBtnBottom;
public static myImage imgIconCostume;

public static myImage imgIconRankTop;

public static myImage imgHand_normal;						// 손(평범)
public static myImage imgHand_normal_finger;
public static myImage imgHand_hang;							// 손(들기)
public static myImage imgHand_hit;							// 손(때리기)
public static myImage imgHand_take;							// 손(가져가기)

public static myImage imgResultDungeon;
	

public static myImage imgUi3star;
public static myImage imgNumber_Power;						// 파워 표시 숫자 이미지

public static myImage imgMissionCheckIcon;
public static myImage imgMissionHole;
public static myImage imgQuestIcon;

public static myImage imgBtnSceneClose;
public static myImage imgBtnSceneSnd;
public static myImage imgBtnMissionView;

public static myImage imgIconStar;							// 스타 아이콘 표시용
public static myImage imgIconBookmark;						// 북마크 아이콘 표시용
public static myImage imgIconNew;							// NEW 아이콘 표시용
public static myImage imgSpeechBalloonStar;

public static myImage imgSpeechBalloon;
public static myImage imgSpeechNextSymbol;
public static myImage imgAssistIcon;
public static myImage imgBtnIconQuestion;					// 물음표 아이콘표시용
public static myImage imgFinishIcon;						// 완료표시용 아이콘이미지
public static myImage imgOrderDot;
public static myImage imgFingerIcon;
public static myImage imgCircleLight;

public static myImage imgFlameHorzLine;
public static myImage imgLightLineHorz;

public static myImage imgTextRoundRect;						// 텍스트용 라운드 'ㅁ'형태 글씨 배경
public static myImage imgTextRoundRect_star;

public static myImage imgTitleBand;
public static myImage imgRibborn;

public static myImage imgKeyLockIcon;
public static myImage imgNumber_Stage;
public static myImage imgNumber_Micro;
public static myImage imgScrollBar_virt;
public static myImage imgListBarNormal;
public static myImage imgProfileRectSmall;
public static myImage imgItemRectFrame;
public static myImage imgBtnPageUpDown;
public static myImage imgMentFrame;
public static myImage imgLockIconSm;
public static myImage imgMissionStarIcon;
public static myImage imgSignSuccess;
public static myImage imgLevelWoodFrame;
public static myImage imgHeroSkillNumber;
public static myImage imgRewardItemPack;
public static myImage imgStrengthGage;
public static myImage imgUiTopBoard;

public static myImage imgJocboEff;
public static myImage imgJocboFinish;
public static myImage imgJocboNum;
public static myImage imgJocboPower;

public static myImage imgSceneCoin;
public static myImage imgSceneCoinGage;
public static myImage imgSceneMoneyChip;

public static int mainmenuLoadCnt	= 0;
public static int menuBefore_costume;
public static int menuBefore_match;
public static int menuBefore_viewInfo;

public static int  screenFadePixelCount = 0;
public static PixelOp 	screenFadePixel = null;

public static int move_tick=0;

public static int  screenEffectCount = 0;
/**
 * The array starts as null while the count is 0. Any loop bounded by screenEffectCount therefore
 * never touches it, but the array must be allocated before the count is raised.
 */
public static ScreenEffect[] screenEffect = null;

public static int  effectListCount = 0;
/**
 * This follows the same rule as screenEffect. effectList is null while effectListCount is 0, and
 * it must be allocated before the count goes above 0.
 */
public static EffectList[] effectList = null;

public static int  gamePlaceBack= 0;


public static AniContainer 	ani_vs = null;

public static AniContainer aniFirePillar	= null;
public static AniContainer aniWinLight		= null;

public static AniContainer aniBottomSmoke		= null;
public static AniContainer aniBtn_clr			= null;

public static AniContainer aniLighting		= null;
public static AniContainer aniLoseDrop		= null;
public static AniContainer aniGoodCircle	= null;
public static AniContainer aniGather		= null;

public static int			stateStep 	= 0;


//========================================= for android ==========================================
public static SurfaceHolder surHolder=null;
public static SurfaceView	surfaceView=null;
public static AssetManager		assetM=null;
public static Activity	context 			= null;
public static int			surfaceCreateCount	= 0;
//================================================================================================
public static ScreenManage screenManage = new ScreenManage();
/**
 * The objects from here to the end of the list are built when the Applet class is first
 * initialized, in the order they appear. This happens before any Applet instance exists and
 * whether or not a screen ever uses them. If one of these constructors throws, class
 * initialization fails with ExceptionInInitializerError, and every later use of Applet fails too.
 * A constructor that reads an Applet static declared further down sees that field's default value
 * (0, false or null).
 */
public static NetworkManager netManager = new NetworkManager();					//네트워킹

/**
 * All of these instances are shared through static fields and live as long as the class stays
 * loaded. Replacing one affects every screen that reads the field.
 */
public static GameScript 				gameScript			= new GameScript();
public static SkillBox 					skillBox			= new SkillBox();
public static GameNet 					gameNet				= new GameNet();
public static GameRank 					gameRank			= new GameRank();
public static View_MainMenuManager_Jc 	mainmenuManager_jc	= new View_MainMenuManager_Jc();
public static View_MessageBox 			messageBox 			= new View_MessageBox();
public static View_Quest 				questView			= new View_Quest();
public static View_PrepareGame_Jc 		prepareGame_jc		= new View_PrepareGame_Jc();
public static View_GameResult_Jc 		gameResult_jc		= new View_GameResult_Jc();
public static View_DayChallenge 		dayChallenge 		= new View_DayChallenge();
public static View_HeroPage_Jc 			heroPage_jc 		= new View_HeroPage_Jc();
public static View_JcIncident 			jcIncidentView		= new View_JcIncident();
public static View_JcStarReward 		jcStarReward		= new View_JcStarReward();
public static View_CompensationBox 		compBox 			= new View_CompensationBox();
public static View_RewardBox 			rewardBox			= new View_RewardBox();
public static View_Donate 				donate 				= new View_Donate();
public static View_EnterBonus 			enterBonus 			= new View_EnterBonus();
public static ThemaManager 				themaManager 		= new ThemaManager();

public static GameWorks_Jc 	works_jc 		= new GameWorks_Jc();
public static FreeCharging		freeCharge	= new FreeCharging();


public static UserData				userData		= new UserData();
public static PurchaseData 			purchaseData 	= new PurchaseData();

public static InviteBox_Jc 	inviteData_jc		= new InviteBox_Jc();
public static View_EventRegist			eventRegist = new View_EventRegist();

public static MoveApplyEffectManager 	moveApplyEffect = new MoveApplyEffectManager();

public static GameEvtAction				gameEvent	= new GameEvtAction();

public static DayQuest 		dayQuest = new DayQuest();

public static StepQuest 	stepQuest = new StepQuest();

public static SavedGame					savedGame	= new SavedGame();
public static ItemBox					itemBox	= new ItemBox();
public static SceneCoin					sceneCoin	= new SceneCoin();
public static SceneMoney					sceneMoney	= new SceneMoney();
public static GeoRectEff					geoRect	= new GeoRectEff();

public static View_MainMenuManager_Det 	mainmenuManager_det = new View_MainMenuManager_Det();
public static View_WomanCostume_Det 	womanCostume_det = new View_WomanCostume_Det();
public static View_HeroPage_Det 		heroPage_det = new View_HeroPage_Det();

public static GameWorks_Det 		works_det = new GameWorks_Det();

public static InviteBox_Det		inviteData_det 	= new InviteBox_Det();

public static GameNpcControl_Det		npcControl_det = new GameNpcControl_Det();
public static GamePartnarControl_Det	partnerControl_det = new GamePartnarControl_Det();


public static View_MainMenuManager_Star mainmenuManager_star = new View_MainMenuManager_Star();
public static View_GamePrepare_Star 	gamePrepare_star =  new View_GamePrepare_Star();
public static View_MissionMode_Star			mmode_star = new View_MissionMode_Star();
public static View_HeroSkill_Star			heroSkill_star = new View_HeroSkill_Star();

public static GameNpcControl_Star		npcControl_star	= new GameNpcControl_Star();
public static GameWorks_Star			works_star	= new GameWorks_Star();

public static View_MainMenuManager_Inf mainmenuManager_inf 	= new View_MainMenuManager_Inf();
public static View_HeroPage_Inf heroPage_inf 				= new View_HeroPage_Inf();
public static View_DayEvent_Inf dayEvent_inf 				= new View_DayEvent_Inf();

public static GameWorks_Inf works_inf 	= new GameWorks_Inf();

public static InviteBox_Inf	inviteData_inf = new InviteBox_Inf();

public static GameNpcControl_Inf npcControl_inf 			= new GameNpcControl_Inf();

public static String 		titleString;

public static int 			lineString_initTick=0;
public static String 		lineString;
public static int 			lineString_x = 0;
public static int 			lineString_y = 0;
public static int 			lineString_tick = 0;
public static int 			lineString_size = 0;

public static int 			themaSelectStoreY=0;
public static int 			themaSelectSelectStore=0;
/**
 * This starts at -1, while the neighbouring fields start at 0. Code that uses it as an array index
 * must check for the negative value first.
 */
public static int 			lastCardThema=-1;

/**
 * Both shake values start at 0.
 */
public static int 		screenShake_Virt = 0;
public static int 		screenShake_Horz = 0;

/**
 * Every field in this class is static, and static fields are never written by Java serialization.
 * Changing them does not alter the serialized form, and this UID only marks the class version.
 */
private static final long serialVersionUID = 100L;


}
