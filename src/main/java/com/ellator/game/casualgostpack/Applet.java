/*
 * Keeps the whole game's shared state in static fields and runs it as a frame loop over a stack of
 * canvases. Android surface callbacks start the app once and start timer 0. Each frame, RefreshCB
 * ages queued user events, lets the top canvas read input and update, and advances notices and
 * effects; updateDisplay then paints the stacked canvases and overlays and flushes the back
 * buffer. Screen pushes, changes and backs are posted as numbered events and applied later by
 * screenChange, which edits canvasStack and builds canvases through screenMake. LoadFile and
 * SaveFile map numeric file ids to record stores, and the remaining methods are drawing helpers
 * that read the images startApp loads.
 */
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
import android.os.Build;
import android.util.Log;
import com.ellator.game.casualgostpack.canvas.data.View_Athlete_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_DayMission_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_HeroSkill_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.AthleteData_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Sp;
import com.ellator.game.casualgostpack.data.InviteBox_Sp;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.game.gostop.GameNpcControl_Sp;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbThreadSystem;
import com.ellator.game.casualgostpack.lib.ClbUserEvent;
import com.ellator.game.casualgostpack.lib.ClbUserEventSystem;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.data.SceneEventManage;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbNet;
import com.ellator.game.casualgostpack.lib.ClbPng;
import com.ellator.game.casualgostpack.lib.ClbSound;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.canvas.Canvas_Menu;
import com.ellator.game.casualgostpack.canvas.Canvas_Mode;
import com.ellator.game.casualgostpack.canvas.Canvas_PlayGame;
import com.ellator.game.casualgostpack.canvas.Canvas_Popup;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.util.FileManager;
import com.ellator.game.casualgostpack.data.GameCharInfo_Before_Hero;
import com.ellator.game.casualgostpack.data.GameCharInfo_Before_Woman;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.lib.ClbRms;

/**
 * Shared constants, image and animation handles, screen and camera state,
 * and the manager and data objects used across the game screens.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	/**
	 * Frame numbers in the text strip imgTxtBtnComm: DrawPopupWarn draws frames 3 and 4 of that
	 * strip, the values of COMM_BTNTXT_OK and COMM_BTNTXT_CANCEL.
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
	 * A separate id sequence from COMM_BTNTXT_*. The same word carries a different number in each
	 * set (OK is 3 there and 13 here), so a value from one set must not be passed where the other
	 * is expected.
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
	 * Button style ids: three sizes in a plain and a red form, then a plain and a red item button.
	 */
	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE			= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE		= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	public static final byte COMM_BTN_ITEM				= 6;
	public static final byte COMM_BTN_RED_ITEM			= 7;	
	
	
	public static final int POP_MOVE_GAP	= 75;
	
	/**
	 * Transform ids used as the type argument of DrawImageScaleByMoveTick and
	 * DrawImageScaleByValue. Values 0 to 5 scale up or down on both axes, on x only or on y only,
	 * 6 to 9 shift the image, and 10 and 12 rotate. There is no constant and no switch case for
	 * 11, so type 11 draws nothing while an animation is active.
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
	public static final int TRANSFORM_ROTATE_LEFT			=12;
	
	public static final int TRANSFORM_MAXNUM				=13;
	
	/**
	 * ARGB colours kept in long fields because Graph.SetColor and the outline string helpers take
	 * long; the two titleBand values are the text and outline colours DrawTitleBandString uses.
	 */
	public static long	color_dark_outline 	= 0xff0c0203;
	public static long	color_titleBand_outline	= 0xff1c0f08;
	public static long	color_titleBand_txt 	= 0xffedddc6;
	public static long	color_popupWinLine_Light  = 0xff53504b;
	public static long	color_popupWinLine_Dark = 0xff1e1d1b;
	
	
	public static int	gamePlayCnt = 0;
	
	/**
	 * Both play flags are cleared by GamePlayFinish, which also hides the banner ad.
	 */
	public static boolean bPlaying = false;
	public static boolean bGostopPlayStarted = false;
	
	/**
	 * Filled from file 0 by LoadFile(0). voiceVolume is not stored in that file and is copied from
	 * soundVolume each time the file is read.
	 */
	public static int soundVolume = 0;
	public static int voiceVolume = 0;
	public static int bgmVolume = 0;
	
	public static int game_cw;
	public static int game_ch;
	
	public static int		gStep = 0;
	public static int		gameState;
	public static int		curScreenId;
	public static int		curCanvasType;
	
	/**
	 * Frame counter: RefreshCB adds one per frame and initGameMain resets it to 0.
	 */
	public static int 	tick = 0;
	public static int 	gStep_tick = 0;
	
	public static mainActivity mainApp = null;
	
	//공동변수
	public static int 	bSpeechVsPrepare=0;
	/**
	 * Cache key for MakeBackImage: when a call repeats the last kind and both params, nothing is
	 * redrawn. initGameMain sets the kind and the first param to -1, so the first MakeBackImage
	 * call always draws.
	 */
	public static int 	m_BackImage_kind = 0;
	public static int 	m_BackImage_Param = 0;
	public static int 	m_BackImage_Param_2 = 0;
		
	public static int 	warnParam;

/**
 * Chooses the branch LoadFile and SaveFile take for file ids 18 and 19. For id 18, 0 uses
 * def.mainData, 2 uses def.newData and 1 goes to file 23. For id 19, 0, 1 and 2 pick
 * def_det.mainCharData, def_det.dateCharData and inviteData_det. Any other value makes both ids do
 * nothing.
 */
public static int playMode = 0;



/**
 * canvas_play and canvas_popup are the single instances screenMake returns for screen 50 and for
 * screens 40 and 41, so stacked entries for those ids share one object. canvas_menu and
 * canvas_mode are built in initGameMain, but screenMake makes a fresh Canvas_Menu or Canvas_Mode
 * for every menu or mode screen.
 */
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

/**
 * Stack of CanvasData entries, created with 10 slots in initClassLoad. The top entry is the active
 * screen that gets input and update, and updateDisplay paints entries from the bottom up, so lower
 * screens show behind upper ones.
 */
public static ClbStack canvasStack;

/**
 * Game area bounds set in initGameMain. Because the width and height equal the LCD size, sx and sy
 * work out to 0, and ex and ey to the LCD width and height.
 */
public static int 		game_sx, game_sy, game_ex, game_ey;
public static int 		game_width, game_height;

/**
 * Scratch pixel operations shared by the drawing helpers. Most callers overwrite gPixelOp with
 * PixelOp.set just before drawing, so no value kept in it survives across helper calls.
 */
public static PixelOp 	gPixelOp = null;
public static PixelOp 	gPixelOp_2 = null;
public static PixelOp 	gPixelOp_3 = null;
public static PixelOp 	gPixelOp_4 = null;

public static ScriptEngine script = null;

/**
 * lcd_kind is set to 1 by InitBaseStructure. ratio_lcd scales the side offsets in DrawCommonText.
 * screen_ratio_x and screen_ratio_y turn raw touch coordinates into game coordinates in
 * pointerPressed and pointerDraged.
 */
public static int 			lcd_kind = 0;
public static float 			ratio_lcd	= 1.0f;
public static float 			screen_ratio_x;
public static float 			screen_ratio_y;
public static int 			language;

public static AniListPackManage	aniPackManage=null;

/**
 * Ranges that TempImageFreeAll frees, for images and for animations. initGameMain sets all of them
 * to 0, so the first free releases nothing; after a free the ranges widen to the whole arrays, 0
 * to 20 and 0 to 5.
 */
public static int imgTemp_del_start;
public static int imgTemp_count;
public static int imgTemp_del_end;
public static int aniTemp_del_start;
public static int aniTemp_count;
public static int aniTemp_del_end;

/**
 * A pending screen request. screenPush and screenBack write it and start a fade, and
 * updateChangeScreen later replays it through screenChange; the event field is 110 for back and
 * 111 for push.
 */
public static int 	changeScreen_event=0;
public static int 	changeScreen_Type	=0;
public static int 	changeScreen_persistPre=0;
public static int 	changeScreen_Id	=0;
public static int 	changeScreen_oldScreenResFree	=0;
public static int 	changeScreen_param	=0;
/**
 * Up to three saved screen requests, kept as a stack indexed by storeCanvasStack. initGameMain
 * sets that index to -1 for empty, and storeScreenPush stops at index POP_REMAIN.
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


/**
 * State of the running button press animation: ChangeMoveTick stores the key value, parameter and
 * screen id here, and CheckChangeMove and the DrawImageScaleByMoveTick helpers compare against
 * them.
 */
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
/**
 * Timer period handed to SetTimer on resume and to ChangeTimerCallTime after saving file 0;
 * LoadFile(0) and SaveFile(0) always set it to cons.refreshRate. refreshIndex is saved in file 0
 * and clamped to at most 1 on load.
 */
public static int refreshTime=0;
public static int refreshIndex=0;

/**
 * Key buffer for ClbUtil's pack and unpack calls on cData and chiper, built in initGameMain as ten
 * back-to-back copies of cons.TEST_VALUE.
 */
public static byte 		[] testValue;
public static int		bander_kind = 0;

/**
 * Key state as bit masks: bit n of keyInput is set while key code n, 0 to 25, is down.
 * keyInput_ctrl uses only bits 12 to 16. Codes 2, 4, 5, 6 and 8 set the same control bit as codes
 * 12, 14, 16, 15 and 13, so either key of a pair reads as one control bit.
 */
public static int 		keyInput=0;
public static int 		keyInput_ctrl=0;

/**
 * Scratch string overwritten by DrawMinSec, the date drawers and the money panels; it holds
 * nothing between calls.
 */
public static String 	tempString = "";
public static String 	infoString = "";
public static String 	largyString = "";
/**
 * Up to five timed notices in parallel arrays; entries 0 to noticeStringCount-1 are live.
 * UpdateNoticeString removes an expired entry by moving the last entry into its slot, so order is
 * not kept.
 */
public static String 	noticeString[] = new String [5];
public static int 		noticeStringTick[] = new int [5];
public static byte 		noticeStringSize[] = new byte [5];
public static int 		noticeStringOffY[] = new int [5];
public static int 		noticeStringCount=0;

/**
 * Shared image handles. startApp loads most of them once through ClbLoader.CreateImage, and they
 * stay for the life of the process. imgMyCard, imgBoardCard, imgSmallCard and imgCardHang are
 * replaced by LoadCard when the card theme changes.
 */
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
 * 53 per-card images built by LoadCard; null until the first theme with cards is loaded.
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

/**
 * Set to param_3 by effect kind 1 on its last frame, together with screenFadePixel's kind, its
 * value (ALPHA_MAX) and its colour.
 */
public static int  screenFadePixelCount = 0;
public static PixelOp 	screenFadePixel = null;

/**
 * Frame counter used for idle motion and press animations. RefreshCB adds one per frame and wraps
 * it to 0 at 100000000. ChangeMoveTick sets it negative, and the press animation lasts while it
 * stays below zero, so ChangeMoveTick(-5, ...) gives five frames.
 */
public static int move_tick=0;

public static int  screenEffectCount = 0;
/**
 * Nine slots allocated in initClassLoad; AddScreenEffectList refuses more than nine entries.
 */
public static ScreenEffect[] screenEffect = null;

public static int  effectListCount = 0;
/**
 * 18 reusable slots allocated in initClassLoad. AddEffectList fills them in order and
 * UpdateEffectList compacts them, so entries 0 to effectListCount-1 are always the live ones.
 */
public static EffectList[] effectList = null;

public static int  gamePlaceBack= 0;


/**
 * Animations loaded in startApp. DrawEffectList plays aniLighting, aniBottomSmoke and
 * aniGoodCircle, and DrawPicture and DrawPictureShrink play aniWinLight and aniLoseDrop around
 * character portraits.
 */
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
/**
 * Android handles stored by the constructor, so static code can reach the surface holder, the view
 * and the asset manager.
 */
public static SurfaceView	surfaceView=null;
public static AssetManager		assetM=null;
public static Activity	context 			= null;
/**
 * Counts surfaceCreated calls across the process; only the first call runs startApp.
 */
public static int			surfaceCreateCount	= 0;
//================================================================================================
public static ScreenManage screenManage = new ScreenManage();
/**
 * Manager and view objects are built when the class loads, before any surface exists; startApp and
 * initClassLoad later call their init methods in a fixed order.
 */
public static NetworkManager netManager = new NetworkManager();					//네트워킹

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
public static int 			lastCardThema=-1;

public static int 		screenShake_Virt = 0;
public static int 		screenShake_Horz = 0;

private static final long serialVersionUID = 100L;




    /**
     * Divisors used by PopupMoveTick, indexed by the absolute value of a shifted tick that ranges
     * from 0 to 3.
     */
    static int[] popmove_div = {8, 6, 4, 2, 1};

    /**
     * aniTarget is played by effect kind 10 and aniHit by effect kind 11; both are filled in
     * startApp.
     */
    public static AniContainer[] aniTarget = new AniContainer[2];
    public static AniContainer[] aniHit=new AniContainer[3];

    /**
     * Slots for temporary animations and images, managed by the TempAni and TempImage methods: 5
     * and 20 entries, with null meaning free.
     */
    public static AniContainer[] aniObjTemp = new AniContainer[5];
    public static myImage[] imgTemp   = new myImage[20];


    public static InviteBox_Sp      inviteData_sp = new InviteBox_Sp();
    public static GameNpcControl_Sp npcControl_sp = new GameNpcControl_Sp();


    public static M_Compensation tempCompensation = new M_Compensation();


    /**
     * 30 bytes read from and written to file 1; startApp keeps a launch counter as an int at
     * offset 1.
     */
    public static byte[] gameData = new byte[30];

    /**
     * 50 bytes stored in file 2 in packed form. They are read and written only through the
     * GetCDataIndex and SetCDataIndex helpers, keyed by testValue.
     */
    public static byte[] cData=new byte[50];

    /**
     * 20 bytes filled in initGameMain with the same packing and accessed through GetChiper,
     * SetChiper and AddChiper.
     */
    public static byte[] chiper = new byte[10*2];

        /*==== Value Create ====*/
        public static View_MainMenuManager_Sp mainmenuManager_sp = new View_MainMenuManager_Sp();
        public static View_HeroSkill_Sp     heroSkill_sp = new View_HeroSkill_Sp();
        public static View_Athlete_Sp       athleteView_sp = new View_Athlete_Sp();
        public static View_DayMission_Sp    dayMission_sp = new View_DayMission_Sp();
        public static View_MissionMode_Sp   mmode_sp = new View_MissionMode_Sp();
        public static GameWorks_Sp works_sp = new GameWorks_Sp();
        public static AthleteData_Sp athleteData_sp = new AthleteData_Sp();
        /*==== Value Create End====*/

    public Applet(mainActivity gos)
    {
        // Stores the activity in the static mainApp and context, registers this view for surface
        // callbacks and keeps the asset manager. No game state is set up here; that waits for
        // surfaceCreated.
        super(gos);

        mainApp=gos;
        context=gos;

        surHolder = getHolder();
        surHolder.addCallback(this);

        surfaceView = this;

        assetM = context.getAssets();
        Log.d("Cycle-->", "new Applet");
    }

    /**
     * Runs on each surface change: acquires the activity's wake lock and restarts timer 0 through
     * resumeApp. Android calls this at least once after surfaceCreated, so the timer startApp
     * starts with delay 20 and Reset true is soon replaced by one using refreshTime and Reset
     * false.
     */
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
        Log.d("Cycle-->", "surfaceChanged");
        mainApp.mWakeLock.acquire();
        resumeApp();
    }

    /**
     * startApp runs only for the first surface of the process. surfaceCreateCount is static, so a
     * surface rebuilt later, for example after the app returns from the background, only raises
     * the count and keeps the loaded state.
     */
    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        Log.d("Cycle-->","surfaceCreateCount: "+surfaceCreateCount);
        if(surfaceCreateCount==0) {
            startApp();
        }
        surfaceCreateCount++;
    }

    /**
     * Only logs. Stopping the frame timer is done by pauseApp when event 107 is handled.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        Log.d("Cycle-->", "surfaceDestroyed");

    }

    /**
     * First setup step in startApp: builds and loads the animation pack manager and sets lcd_kind
     * to 1. Always returns true.
     */
    public static boolean InitBaseStructure()
    {
        aniPackManage = new AniListPackManage();
        aniPackManage.LoadAniPackManage();
        lcd_kind = 1;
        return (true);
    }





    /**
     * Ages every queued user event by one frame. An event whose delayTime drops to 0 or below is
     * dispatched through onEvent and deleted, and i is stepped back so that, if deletion moves
     * later entries down, the entry now in slot i is still visited. The post helpers queue with a
     * delay of 1, so a request made while a canvas updates is normally carried out at the start of
     * the next RefreshCB. Returns true when any handler reported true.
     */
    public static boolean onEventCheck()
    {
        ClbUserEvent pEvt=null;
        boolean event=false;

        for(int i=0;i<=ClbUserEventSystem.getUserEventCount();i++)
        {
            pEvt = ClbUserEventSystem.getUserEvent(i);

            pEvt.delayTime--;

            if(pEvt.delayTime <=0)
            {
                event|=onEvent(pEvt.eventId, pEvt.param1, pEvt.param2, pEvt.param3, pEvt.param4, pEvt.pData);
                ClbUserEventSystem.deleteUserEvent(i);
                i--;
            }
        }

        return event;
    }

    /**
     * Dispatches one event code. 100 to 104 are key and touch input, 105 to 108 are lifecycle
     * calls whose result is returned directly, and 110 to 116 edit the screen stack. 111 and 115
     * go through screenPush, which fades the current canvas first, while 112 and 116 call
     * screenChange at once. Unknown codes return false.
     */
    public static boolean onEvent(int evt, int wParam, int dwParam, int extParam_1, int extParam_2, Object pData)
    {
        boolean event=false;

        switch(evt)
        {
            case 100: // key pressed
                keyPressed(wParam,dwParam);
                break;
            case 101: // key released
                keyReleased(wParam,dwParam);
                break;
            case 102: // touch pressed
                pointerPressed(wParam, dwParam);
                break;
            case 103: // touch released
                pointerReleased();
                break;
            case 104: // touch dragged
                pointerDraged(wParam, dwParam);
                break;
            case 106: // app destroy
                return destroyApp();
            case 107: // app pause
                return pauseApp();
            case 105: // app start
                return startApp();
            case 108: // app resume
                return resumeApp();
            case 110: // screen back
                screenBack();
                event=true;
                break;
            case 111: // screen push
            {
                screenPush(wParam, dwParam, extParam_1, extParam_2, 0);
                event=true;
                break;
            }
            case 112: // screen change
            {
                screenChange(wParam, dwParam, extParam_1, extParam_2, 0, 0);
                event=true;
                break;
            }
            case 115: // script screen push
            {
                screenPush(wParam, dwParam, extParam_1, extParam_2, 0);
                event=true;
                break;
            }
            case 116: // script screen change
            {
                screenChange(wParam, dwParam, extParam_1, extParam_2, 0, 0);
                event=true;
                break;
            }

        }

        return event;
    }

    /**
     * Only id 0 is handled: any thread running under id 0 is stopped and replaced by a new
     * Thread_Main with the given delay and Reset flag. Any other id leaves timer null, so nothing
     * starts. startApp uses a delay of 20 with Reset true, and resumeApp uses refreshTime with
     * Reset false.
     */
    public static void SetTimer(int id, Object pUserData, int delay, int iparam, boolean Reset)
    {
        Thread_Main timer=null;
        if(id==0)
        {
            ClbThreadSystem.stop(id);
            timer= new Thread_Main(pUserData, delay, Reset);
        }

        if(timer!=null)
        {
            ClbThreadSystem.start(id, timer);
        }
    }

    public static void CancelTimer(int id)
    {
        ClbThreadSystem.stop(id);
    }

    public static void PauseTimer(int id)
    {
        ClbThreadSystem.pause(id);
    }

    public static void ResumeTimer(int id)
    {
        ClbThreadSystem.resume(id);
    }

    public static void ChangeTimerCallTime(int id,int call){ClbThreadSystem.changeCallTime(id, call);}

    public static void KeyPressReset()
    {
        keyInput=0;
        keyInput_ctrl=0;
    }

    public static boolean KeyPressCheck(int code)
    {
        if((keyInput&(1<<code)) !=0) return true;
        return false;
    }

    public static boolean KeyPressCheck_Ctrl(int code)
    {
        if((keyInput_ctrl&(1<<code)) !=0) return true;
        return false;
    }


    public static void KeyForceApply(int code)
    {
        keyInput=0;
        keyInput_ctrl=0;

        keyInput|=(1<<code);

        // some keys also set a control bit
        switch(code)
        {
            case 2:
            case 12:
            {
                keyInput_ctrl|=(1<<12);
            }
            break;
            case 8:
            case 13:
            {
                keyInput_ctrl|=(1<<13);
            }
            break;
            case 4:
            case 14:
            {
                keyInput_ctrl|=(1<<14);
            }
            break;

            case 6:
            case 15:
            {
                keyInput_ctrl|=(1<<15);
            }
            break;

            case 5:
            case 16:
            {
                keyInput_ctrl|=(1<<16);
            }
            break;
        }
    }

    public static void keyPressed(int code, int flag)
    {

        switch(code)
        {
            case 0:
                keyInput|=(1<<0);
                break;
            case 1:
                keyInput|=(1<<1);
                break;
            case 2:
                keyInput|=(1<<2);
                keyInput_ctrl|=(1<<12);
                break;
            case 3:
                keyInput|=(1<<3);
                break;
            case 4:
                keyInput|=(1<<4);
                keyInput_ctrl|=(1<<14);
                break;
            case 12:
                keyInput|=(1<<12);
                keyInput_ctrl|=(1<<12);
                break;
            case 13:
                keyInput|=(1<<13);
                keyInput_ctrl|=(1<<13);
                break;
            case 14:
                keyInput|=(1<<14);
                keyInput_ctrl|=(1<<14);
                break;
            case 15:
                keyInput|=(1<<15);
                keyInput_ctrl|=(1<<15);
                break;
            case 16:
                keyInput|=(1<<16);
                keyInput_ctrl|=(1<<16);
                break;
            case 5:
                keyInput|=(1<<5);
                keyInput_ctrl|=(1<<16);
                break;
            case 6:
                keyInput|=(1<<6);
                keyInput_ctrl|=(1<<15);
                break;
            case 7:
                keyInput|=(1<<7);
                break;
            case 8:
                keyInput|=(1<<8);
                keyInput_ctrl|=(1<<13);
                break;
            case 9:
                keyInput|=(1<<9);
                break;
            case 10:
                keyInput|=(1<<10);
                break;
            case 11:
                keyInput|=(1<<11);
                break;
            case 17:
                keyInput|=(1<<17);
                break;
            case 18:
                keyInput|=(1<<18);
                break;
            case 19:
                keyInput|=(1<<19);
                break;
            case 20:
                keyInput|=(1<<20);
                break;
            case 21:
                keyInput|=(1<<21);
                break;
            case 22:
                keyInput|=(1<<22);
                break;
            case 23:
                keyInput|=(1<<23);
                break;
            case 24:
                keyInput|=(1<<24);
                break;
            case 25:
                keyInput|=(1<<25);
                break;
            default:
                break;
        }
    }

    public static void keyReleased(int code, int flag)
    {
        switch(code)
        {
            case 0:
                keyInput&=(~(1<<0));
                break;
            case 1:
                keyInput&=(~(1<<1));
                break;
            case 2:
                keyInput&=(~(1<<2));
                keyInput_ctrl&=(~(1<<12));
                break;
            case 3:
                keyInput&=(~(1<<3));
                break;
            case 4:
                keyInput&=(~(1<<4));
                keyInput_ctrl&=(~(1<<14));
                break;
            case 12:
                keyInput&=(~(1<<12));
                keyInput_ctrl&=(~(1<<12));
                break;
            case 13:
                keyInput&=(~(1<<13));
                keyInput_ctrl&=(~(1<<13));
                break;
            case 14:
                keyInput&=(~(1<<14));
                keyInput_ctrl&=(~(1<<14));
                break;
            case 15:
                keyInput&=(~(1<<15));
                keyInput_ctrl&=(~(1<<15));
                break;
            case 16:
                keyInput&=(~(1<<16));
                keyInput_ctrl&=(~(1<<16));
                break;
            case 5:
                keyInput&=(~(1<<5));
                keyInput_ctrl&=(~(1<<16));
                break;
            case 6:
                keyInput&=(~(1<<6));
                keyInput_ctrl&=(~(1<<15));
                break;
            case 7:
                keyInput&=(~(1<<7));
                break;
            case 8:
                keyInput&=(~(1<<8));
                keyInput_ctrl&=(~(1<<13));
                break;
            case 9:
                keyInput&=(~(1<<9));
                break;
            case 10:
                keyInput&=(~(1<<10));
                break;
            case 11:
                keyInput&=(~(1<<11));
                break;
            case 17:
                keyInput&=(~(1<<17));
                break;
            case 18:
                keyInput&=(~(1<<18));
                break;
            case 19:
                keyInput&=(~(1<<19));
                break;
            case 20:
                keyInput&=(~(1<<20));
                break;
            case 21:
                keyInput&=(~(1<<21));
                break;
            case 22:
                keyInput&=(~(1<<22));
                break;
            case 23:
                keyInput&=(~(1<<23));
                break;
            case 24:
                keyInput&=(~(1<<24));
                break;
            case 25:
                keyInput&=(~(1<<25));
                break;
            default:
                break;
        }
    }

    public static void pointerPressed(int x, int y)
    {
        int result=0,drag_id=0;
        ClbCanvas pCan=null;
        if(TouchScreen.touchTime>0 || TouchScreen.keyDelayTime>0) return;

        x*=screen_ratio_x;
        y*=screen_ratio_y;

        TouchScreen.TouchClick(x,y);

        if((pCan=getActiveCanvasPtr()) != null)
        {
            result=TouchScreen.CheckButton(x,y,pCan);

            if(result>=0 && result<26 )
            {
                KeyForceApply(result);
            }

            drag_id=TouchScreen.CheckDragArea(TouchScreen.pointerX,TouchScreen.pointerY);

            if(drag_id>=0 && drag_id<5)
            {
                TouchScreen.mTouchArea[drag_id].touchClick.x=TouchScreen.pointerX;
                TouchScreen.mTouchArea[drag_id].touchClick.y=TouchScreen.pointerY;

                TouchScreen.mTouchArea[drag_id].touchDragBefore.copy(TouchScreen.mTouchArea[drag_id].touchClick);
                TouchScreen.mTouchArea[drag_id].curDragMove.init();
            }

            TouchClick(pCan, TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    public static void pointerReleased()
    {
        ClbCanvas pCan;

        TouchScreen.TouchRelease();
        keyInput=0;

        if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
        {
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x=TouchScreen.dragVector.x*TouchScreen.dragLength;
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y=TouchScreen.dragVector.y*TouchScreen.dragLength;
        }

        pCan=getActiveCanvasPtr();
        TouchRelease(pCan, TouchScreen.pointerX, TouchScreen.pointerY);
    }

    public static void pointerDraged(int x, int y)
    {
        ClbCanvas pCan;


        if(TouchScreen.bTouch)
        {
            x*=screen_ratio_x;
            y*=screen_ratio_y;

            TouchScreen.pointerX=x;
            TouchScreen.pointerY=y;

            TouchScreen.dragLength=ClbMath.Distance2D(TouchScreen.dragX,TouchScreen.dragY,TouchScreen.pointerX,TouchScreen.pointerY);
            TouchScreen.dragVector.x=TouchScreen.pointerX-TouchScreen.dragX;
            TouchScreen.dragVector.y=TouchScreen.pointerY-TouchScreen.dragY;

            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle=ClbMath.VectorToDegree(TouchScreen.dragVector);

            if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
            {
                TouchScreen.dragTime=50;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x=x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y=y;

                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x=TouchScreen.dragVector.x*TouchScreen.dragLength;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y=TouchScreen.dragVector.y*TouchScreen.dragLength;
            }

            pCan=getActiveCanvasPtr();


            TouchDrag(pCan,TouchScreen.pointerX,TouchScreen.pointerY);
        }


    }

    public static void RefreshCB()
    {
        ClbCanvas canvas;

        tick++;

        if(++move_tick>=100000000)
            move_tick=0;

        TouchScreen.TouchProcess(0);

        if(ClbUserEventSystem.getUserEventCount()>-1)
        {
            onEventCheck();
        }


        if((canvas=getActiveCanvasPtr())!=null)
        {
            try
            {
                CanvasInput(canvas);
            }
            catch(Exception ee){}

            try
            {
                CanvasUpdate(canvas);
            }
            catch(Exception ee){}
            UpdateGameGlobal();

            UpdateNoticeString();

            UpdateEffectList();

            if(screenShake_Virt>0) screenShake_Virt--;
            if(screenShake_Horz>0) screenShake_Horz--;

            TouchScreen.Update();
            updateDisplay();

            Sound.SoundControl();
        }
    }

    public static void updateDisplay(){
        ClbCanvas canvas=null;
        int count = canvasStack.GetCount();

        if (count <= 0) return;

        // walk down while the top canvas is set; stop at once if it is missing
        int i;
        for (i = count - 1; i >= 0; i--) {
            CanvasData node = (CanvasData) canvasStack.Peek();
            canvas = node.canvas;
            if (canvas == null) break;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            }
            else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }

            Graph.gg = Graph.surfaceCanvas;

            synchronized (Graph.surfaceCanvas) {
                CanvasData node;

                for (i++; i < count; i++) {
                    node = (CanvasData) canvasStack.PeekIndex(i);
                    if (node.canvas != null) {
                        Graph.ResetClip();

                        try {
                            node.canvas.paint(node);
                        }
                        catch (Exception e) {
                            cons.DebugLog(e.toString());
                        }
                    }
                }

                Graph.ResetClip();

                PaintGameGlobal();

                TouchScreen.Draw();
                DrawEffectList();

                DrawNoticeString();
            }
        } finally {
            SCREEN_UPDATE();
        }
    }

    public static int getCanvasStackCnt(){return canvasStack.topIndex+1;}

    public static ClbCanvas getActiveCanvasPtr()
    {
        if(canvasStack.Empty()) return null;

        return((CanvasData) canvasStack.Peek()).canvas;
    }

    public static int getActiveCanvasId()
    {
        if(canvasStack.Empty()) return -1;

        return((CanvasData) canvasStack.Peek()).id;
    }

    public static ClbCanvas getBackCanvasPtr()
    {
        if(canvasStack.topIndex<1) return null;

        return((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex-1)).canvas;
    }

    public static int getBackCanvasId()
    {
        if(canvasStack.topIndex<1) return -1;

        return((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex-1)).id;
    }

    public static void popCanvasStack()
    {
        popCanvasStack(true);
    }

    public static void popCanvasStack(boolean bFree)
    {

        ClbCanvas pCan;
        CanvasData data = (CanvasData) canvasStack.Pop();

        if (data != null) {

            if (bFree) {
                data.canvas.freeResource(data.id, 0);
            }
            data.canvas = null;
            canvasStack.items[canvasStack.topIndex+1]=null;

        }



        if((pCan=getActiveCanvasPtr())!=null)
        {
            pCan.TouchSetting(0,0);
        }
    }

    public static void popCanvasStackAll()
    {
        while( canvasStack.topIndex>-1)
        {
            popCanvasStack(true);
        }
    }

    public static void screenBack()
    {

        changeScreen_event=110;
        ClbCanvas canvas=getActiveCanvasPtr();

        if(canvas!=null)
        {
            canvas.changeRunState(2);
            SetPageFadeInOut(canvas, 2);
        }
        else
        {
            screenChange(0, 0, 0, 0, 110, 0);
        }
    }

	public static void screenPush(int screen, int persist_pre, int oldScreen_resFree, int param, int type) {

		changeScreen_Id = screen;
		changeScreen_persistPre = persist_pre;
		changeScreen_oldScreenResFree = oldScreen_resFree;
		changeScreen_param = param;
		changeScreen_event = 111;

		{
			ClbCanvas pc = getActiveCanvasPtr();
			if( pc != null ){
				pc.changeRunState(2);
				SetPageFadeInOut(pc, 2);
			}else{
				screenChange(screen, persist_pre, oldScreen_resFree, param, 111, type);
			}
		}
		return ;
	}

	public static void updateChangeScreen()
	{
		Applet.screenChange(Applet.changeScreen_Id, Applet.changeScreen_persistPre, Applet.changeScreen_oldScreenResFree, Applet.changeScreen_param, Applet.changeScreen_event, Applet.changeScreen_Type);
		return ;
	}

	public static void screenChange(int screen, int persist_pre, int oldScreen_ResFree, int param, int evtKind, int type){

		CanvasData pc = null;
		ClbStack pStack;

		pStack = canvasStack;

		switch(evtKind){

		case 110:
			if( pStack.Empty() == false ) popCanvasStack(true);
			// RunState
			if( pStack.Empty() == false ){
				pc = (CanvasData)pStack.Peek();
				if( pc.canvas == null ){
					pc.canvas = Applet.screenMake(pc.id, 1, pc.data);
				}
				ClbCanvas pCan = pc.canvas;
				pCan.runState = 0;
				pCan.runState_tick = 15;
			}
			break;

		default:
			// 同じ画面がスタックにあれば、その画面が一番上になるまで取り除く
			int iterator = pStack.GetCount() -1;
			for(; iterator>=0; iterator--){
				CanvasData pcD = (CanvasData)pStack.PeekIndex(iterator);
				if( pcD.id == screen ){
					while( true ){
						pc = (CanvasData)pStack.Peek();
						if( pc.id == screen ){
							break;
						}else{
							popCanvasStack(true);
						}
					}
					break;
				}					
			}

			if( pc != null && pc.canvas == null ){
				pc.canvas = Applet.screenMake(screen, 1, param);
				return ;
			}

			if( (persist_pre & 0x01) == 0 ){ // persist_pre 1 で前を保存する。
				if( pStack.Empty() == false ){
					popCanvasStack(true);
				}
			}else{ // 前を留める
				pc = (CanvasData)pStack.Peek();
				if( pc != null && pc.canvas != null ){
					ClbCanvas pCan = pc.canvas;
					if( oldScreen_ResFree > 0 ){
						pCan.changeRunState(0);
						pCan.freeResource(pc.id, 0);
						pc.canvas = null;  // 破棄する
					}else{
						pCan.runState = 0;
					}
				}
			}
			pc = makeCanvasData(screen, 1, param);
			if( pc!=null ){
				pStack.Push(pc);
			}else{
				pc = (CanvasData)pStack.Peek();
				if( pc != null ){
					pc.canvas = screenMake( pc.id , pc.canvas == null ? 1 : 0, param);
				}
			}
			break;

		}
		return ;
	}

	public static void postScreenBack()
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = dwParam = extParam_1 = extParam_2 = 0;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(110, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();

	}

	public static void postScreenBackDirect()
	{
		screenChange( 0, 0, 0, 0, 110, 0);
		KeyPressReset();
	}

	public static void postScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(111, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScreenChange(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam, dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(112, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScriptScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(115, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	public static void postScriptScreenChange(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = screen; dwParam = persist_pre; extParam_1 = oldScreen_resFree; extParam_2 = param;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(116, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}
	
	public static void postSendEvent(int event, int wParam, int dwParam, int extParam_1, int extParam_2, Object pExtData)
	{
		ClbUserEventSystem.sendUserEvent(event, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
	}

	public static void postCloseApplet()
	{
		int wParam,dwParam, extParam_1, extParam_2;
		wParam = dwParam = extParam_1 = extParam_2 = 0;
		Object pExtData = null;
		ClbUserEventSystem.sendUserEvent(106, wParam , dwParam, extParam_1, extParam_2, 1, pExtData);
		KeyPressReset();
	}

	static final int POP_REMAIN = 2;

	public static void storeScreenPush(int screen, int persist_pre, int oldScreen_resFree, int param)
	{
		if( storeCanvasStack >= POP_REMAIN ){ return ; }

		storeCanvasStack++;
		storeCanvas_id[storeCanvasStack] = screen;
		storeCanvas_param[storeCanvasStack] = param;
		storeCanvas_persistPre[storeCanvasStack] = persist_pre;
		storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreen_resFree;
	}

	public static void postStoreScreenPush()
	{
		if( storeCanvasStack < 0 ){ return ; }

		Applet.postScriptScreenPush( storeCanvas_id[storeCanvasStack],
				storeCanvas_persistPre[storeCanvasStack],
				storeCanvas_oldScreenResFree[storeCanvasStack],
				storeCanvas_param[storeCanvasStack]);

		storeCanvasStack--;

	}

	public static void popStoreCanvasStack()
	{
		if( storeCanvasStack < 0 ){ return ; }
		storeCanvasStack--;
	}

	public static void popStoreCanvasStackAll()
	{
		storeCanvasStack = -1;
	}

	static final int MAX_NOTICE_STRING = 5;

	public static CanvasData new_CanvasData(int _id, int _data, ClbCanvas pc){
		return new CanvasData(_id, _data, pc);
	}

	public static void delete_CanvasData(CanvasData pThis){

		if(pThis.canvas != null){
			ClbCanvas pCan = pThis.canvas;
			pCan.freeResource(pThis.id, 0);
		}

	}

	public static CanvasData makeCanvasData(int screen, int resLoad, int param)
	{
		return new_CanvasData(screen, param,  screenMake(screen, resLoad, param));
	}

	static final int LINE_NOTICE_INI_TICK = 100;

	public static void AddNoticeString(String pText)
	{
		AddNoticeString( pText, 3,0,LINE_NOTICE_INI_TICK);
	}

	public static void AddNoticeString(String pText, int _size)
	{
		AddNoticeString( pText, _size, 0,LINE_NOTICE_INI_TICK);
	}

	public static void AddNoticeString(String pText, int _size, int yoffset)
	{
		AddNoticeString( pText, _size, yoffset,LINE_NOTICE_INI_TICK);
	}


	public static void AddNoticeString(String pText, int _size, int yoffset, int tickMax)
	{
		if( noticeStringCount >= MAX_NOTICE_STRING ){
			return ;
		}
		noticeString[noticeStringCount] = pText;
		noticeStringSize[noticeStringCount] = (byte)_size;
		noticeStringOffY[noticeStringCount] = yoffset;
		noticeStringTick[noticeStringCount] = tickMax;
		noticeStringCount++;

	}

	public static void UpdateNoticeString()
	{

		for(int i=0; i<noticeStringCount; i++){
			noticeStringTick[i]--;
			if( noticeStringTick[i] <= 0 ){
				// 期限切れの項目を末尾の項目で埋める
				noticeStringCount--;
				noticeString[i] = noticeString[noticeStringCount];
				noticeStringSize[i] = noticeStringSize[noticeStringCount];
				noticeStringOffY[i] = noticeStringOffY[noticeStringCount];
				noticeStringTick[i] = noticeStringTick[noticeStringCount];
				i--;
			}
		}

		if( lineString_tick > 0 ){
			lineString_tick--;
		}
	}

	public static void AddLineString(String pText, int x, int y)
	{
		AddLineString( pText, x, y, 3, LINE_NOTICE_INI_TICK);
	}

	public static void AddLineString(String pText, int x, int y, int size)
	{
		AddLineString( pText, x, y, size, LINE_NOTICE_INI_TICK);
	}

	public static void AddLineString(String pText, int x, int y, int size, int initTick)
	{
		Applet.lineString = pText;
		Applet.lineString_x = x;
		Applet.lineString_y = y;
		Applet.lineString_size = size;
		Applet.lineString_initTick = initTick;
		Applet.lineString_tick = initTick;
	}

	public static void ChangeMoveTick( int _tick, int bValue)
	{
		ChangeMoveTick(_tick, bValue, 0, true);
	}

	public static void ChangeMoveTick( int _tick, int bValue, int param){
		ChangeMoveTick(_tick, bValue, param, true);
	}

	public static void ChangeMoveTick( int _tick, int bValue, boolean isSound)
	{
		ChangeMoveTick(_tick, bValue, 0, isSound);
	}

	public static void ChangeMoveTick( int _tick, int bValue, int param, boolean isSound)
	{
		move_tick = _tick;
		moveValue = bValue;
		moveParam = param;
		moveScreen = getActiveCanvasId();
		if( isSound ){
			if( bValue == 17 ){
				Sound.SetEf(0);
			}else{
				Sound.SetEf(1);
			}
		}
	}

	public static boolean CheckChangeMove(int bValue, int param, int scrId)
	{
		if( move_tick >= 0 ) return false;
		if( moveValue != bValue ) return false;
		if( moveParam != param ) return false;
		if( moveScreen != scrId ) return false;
		return true;
	}

	public static void DrawImageScaleByMoveTick( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int scrId, int type)
	{

		if( moveScreen != scrId ){
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
			return ;
		}

		DrawImageScaleByMoveTick(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp, 
				bValue, comp_1, comp_2, type);

		return ;
	}

	public static void DrawImageScaleByMoveTick( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int type)
	{

		if( move_tick < 0 && moveValue == bValue && comp_1 == comp_2 ){
			switch(type){
			case 0:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-move_tick<<1) + COMPALISON_VALUE, (-move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 1:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-move_tick<<1) + COMPALISON_VALUE, COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 2:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (-move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 3:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (move_tick<<1) + COMPALISON_VALUE, (move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 4:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (move_tick<<1) + COMPALISON_VALUE,  COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 5:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (move_tick<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 6:
				Graph.DrawImage(img, x + (move_tick<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 7:
				Graph.DrawImage(img, x + (-move_tick<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 8:
				Graph.DrawImage(img, x, y + (move_tick<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 9:
				Graph.DrawImage(img, x, y + (-move_tick<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 10:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (-move_tick<<1), trs, 0, pPixelOp);
				break;
			case 12:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (move_tick<<1), trs, 0, pPixelOp);
				break;
			}
		}else{
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
		}

		return ;
	}

	static final int COMPALISON_VALUE = 100;

	public static void DrawImageScaleByValue( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int point_init, int scrId, int type)
	{

		if( moveScreen != scrId ){
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
			return ;
		}

		DrawImageScaleByValue(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp, 
				bValue, comp_1, comp_2, point_init, type);

		return ;
	}

	public static void DrawImageScaleByValue( myImage img ,int x, int y, int img_idx, int pal_idx, int alpha_idx, int anc_X, int anc_Y, int trs, PixelOp pPixelOp, 
			int bValue, int comp_1, int comp_2, int point_init, int type)
	{

		if( point_init < 0 && comp_1 == comp_2 ){
			switch(type){
			case 0:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-point_init<<1) + COMPALISON_VALUE, (-point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 1:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (-point_init<<1) + COMPALISON_VALUE, COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 2:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (-point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 3:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (point_init<<1) + COMPALISON_VALUE,  (point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 4:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, (point_init<<1) + COMPALISON_VALUE,  COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;
			case 5:
				Graph.DrawImageScale(img, x, y, img_idx, pal_idx, alpha_idx, COMPALISON_VALUE, (point_init<<1) + COMPALISON_VALUE, anc_X, anc_Y, trs, 0, pPixelOp);
				break;					
			case 6:
				Graph.DrawImage(img, x + (point_init<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 7:
				Graph.DrawImage(img, x + (-point_init<<1), y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 8:
				Graph.DrawImage(img, x, y + (point_init<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 9:
				Graph.DrawImage(img, x, y + (-point_init<<1), img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
				break;
			case 10:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (-point_init<<1), trs, 0, pPixelOp);
				break;
			case 12:
				Graph.DrawImageRotate(img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, (point_init<<1), trs, 0, pPixelOp);
				break;
			}
		}else{
			Graph.DrawImage( img, x, y, img_idx, pal_idx, alpha_idx, anc_X, anc_Y, trs, pPixelOp);
		}

		return ;
	}

	public static boolean initClassLoad( )
	{
		{
			Applet.canvasStack = new ClbStack(10);
			script = new ScriptEngine();
			curCameraView = new CameraView();
			commonCameraView = new CameraView();

			ClbUtil.init();

			ClbMath.initialize();


			Graph.initialize(context, surHolder);
			KeyAniManager.initialize();
			ClbTextData.initialize();
			ClbUserEventSystem.init();
			ClbNet.init();
			ClbSound.init();
			TouchScreen.initialize( );

			// ResourceManager
			ResourceManager.init_viewRes(10);

			ClbPng.make_crc_table();

			SceneEventManage.init ();

			ClbThreadSystem.init(2);

			Applet.gPixelOp = new PixelOp();
			Applet.gPixelOp_2 = new PixelOp();
			Applet.gPixelOp_3 = new PixelOp();
			Applet.gPixelOp_4 = new PixelOp();
			Applet.screenFadePixel = new PixelOp();

			Applet.screenEffect = new ScreenEffect[9];
			for(int i=0; i<Applet.screenEffect.length; i++ ){
				Applet.screenEffect[i] = new ScreenEffect();
			}

			Applet.effectList = new EffectList[18];
			for(int i=0; i<Applet.effectList.length; i++ ){
				Applet.effectList[i] = new EffectList();
			}

			script.Initialize();


			def.Initialize();
			def_det.Initialize();
			def_star.Initialize();
			def_inf.Initialize();
			def_sp.Initialize();
			Applet.skillBox.init();

			Applet.gameScript.init();
			Sound.init(52);

		}

		return true;

	}		   


	
public static boolean initGameMain(){
	game_width		= Graph.lcd_w;
	game_height		= Graph.lcd_h;
	game_sx			= (Graph.lcd_w - game_width) / 2;
	game_ex			= game_sx + game_width;
	game_sy			= (Graph.lcd_h - game_height) / 2;
	game_ey			= game_sy + game_height;
	
	storeCanvasStack	= -1;
	tick				= 0;
	move_tick			= 0;
	refreshTime			= cons.refreshRate;
	keyInput			= 0;
	m_BackImage_kind	= -1;
	m_BackImage_Param	= -1;
	screenShake_Virt	= 0;
	bSpeechVsPrepare	= 0;
	
	aniTemp_count		= 0;
	aniTemp_del_end		= 0;
	aniTemp_del_start	= 0;
	for(int i = 0; i < 5; i++)
		aniObjTemp[i] = null;
	
	imgTemp_del_start	= 0;
	imgTemp_del_end		= 0;
	imgTemp_count		= 0;
	for(int i = 0; i < 20; i++)
		imgTemp[i] = null;
	
	//----------- cipher table: TEST_VALUE written ten times in a row
	int len = cons.TEST_VALUE.length();
	testValue = new byte[len * 10];
	for(int i = 0; i < len; i++)
		for(int copy = 0; copy < 10; copy++)
			testValue[len * copy + i] = (byte)cons.TEST_VALUE.charAt(i);
	ClbUtil.PackCipherArrayMemset(testValue, chiper, 0, 0, chiper.length);
	//-----------
	
	canvas_popup	= new Canvas_Popup();
	canvas_menu		= new Canvas_Menu();
	canvas_mode		= new Canvas_Mode();
	canvas_play		= new Canvas_PlayGame();
	return true;
}

public static boolean startApp(){
	Log.d("startApp--->", "startApp");
	
	InitBaseStructure();
	initClassLoad();
	initGameMain();
	GameMain.LoadClass();

	
	
	messageBox.Initialize();
	inviteData_jc.init();
	inviteData_det.Init();
	inviteData_inf.init(); 
	inviteData_sp.init();
	
	//------ LoadResource
	LoadFile(0, 0, 0);
	LoadFile(1, 0, 0);
	LoadFile(2, 0, 0);
	LoadFile(5, 0, 0);
	LoadFile(9, 0, 0);
	LoadFile(21, 0, 0);
	LoadFile(22, 0, 0);
	LoadFile(6, 0, 0);
	LoadFile(32, 0, 0);
	LoadFile(35, 0, 0);
	LoadFile(10, 0, 0);
	LoadFile(11, 0, 0);
	LoadFile(12, 0, 0);
	LoadFile(13, 0, 0);
	LoadFile(27, 0, 0);
	LoadFile(23, 0, 0);
	LoadFile(24, 0, 0);
	LoadFile(33, 0, 0);
	LoadFile(36, 0, 0);
	LoadFile(37, -1, 0);
	LoadFile(7, 0, 0);
	LoadFile(8, 0, 0);
	LoadFile(16, 0, 0);
	LoadFile(28, 0, 0); 
	LoadFile(14, 0, 0);
	LoadFile(29, 0, 0);
	LoadFile(38, 0, 0);
	LoadFile(17, 0, 0);
	//----------------
	themaManager.Init();	
	FileManager.Initialize();	
	LanguageGlobal.InitSetting();	
	prefs.Init(mainApp);
	GameMain.init();
	def.Init();
	def_det.init();
	def_star.init();
	netManager.Initialize();
	dayQuest.Init();
	stepQuest.Init();
	eventRegist.Init();
	itemBox.init();
	gameEvent.init();	
	savedGame.Init();
	sceneCoin.Init(130);

	
	//----------- counter
	int ok = ClbUtil.readInt(gameData, 1);
	ok += 1;
	ClbUtil.writeInt(ok, gameData, 1);
	if(ok >= 1  &&  ok < 20)
		SaveFile(1, 0, 0);
	//-----------

	aniBtn_clr						= ClbLoader.CreateAniContainer(10200);	

	aniWinLight						= ClbLoader.CreateAniContainer(10402);
	aniLoseDrop						= ClbLoader.CreateAniContainer(10403);	
	aniGoodCircle					= ClbLoader.CreateAniContainer(10406);	
	aniLighting						= ClbLoader.CreateAniContainer(10400);	
	aniBottomSmoke					= ClbLoader.CreateAniContainer(10407);	
	aniFirePillar					= ClbLoader.CreateAniContainer(10408);
	
	imgScrollBar_virt				= ClbLoader.CreateImage(5804, 0, 0);
	imgBtnClr_2						= ClbLoader.CreateImage(1004, 0, 0);
	imgBtnClr_small					= ClbLoader.CreateImage(1003, 0, 0);
	imgBtnClr_light					= ClbLoader.CreateImage(1009, 0, 0);
	imgBtnClose						= ClbLoader.CreateImage(1000, 0, 0);
	imgBtnHome						= ClbLoader.CreateImage(1010, 0, 0);
	aniTarget[0]					= ClbLoader.CreateAniContainer(11405);
	aniTarget[1]					= ClbLoader.CreateAniContainer(11406);
	aniGather						= ClbLoader.CreateAniContainer(11407);	
	for(int i = 0; i < 3; i++)
		aniHit[i]                   = ClbLoader.CreateAniContainer(11408 + i);	
	ani_vs							= ClbLoader.CreateAniContainer(10001);	
	imgCommonInterfaceText			= ClbLoader.CreateImage(1411, 0, 0);
	imgPopupWarn					= ClbLoader.CreateImage(1415, 0, 0);
	imgShellRect					= ClbLoader.CreateImage(1413, 0, 0);
	imgShellTop						= ClbLoader.CreateImage(1419, 0x0F, 0);
	imgSpeechNextSymbol				= ClbLoader.CreateImage(1417, 0, 0);
	imgSpeechBalloon				= ClbLoader.CreateImage(1418, 0, 0);
	imgSpeechBalloonStar			= ClbLoader.CreateImage(1460, 0, 0);
	imgFingerIcon					= ClbLoader.CreateImage(1202, 0, 0);
	imgIconStar						= ClbLoader.CreateImage(1203, 0x0F, 0);
	imgStarIcon						= ClbLoader.CreateImage(618, 0x0F, 0); 
	imgFinishIcon					= ClbLoader.CreateImage(1201, 0, 0);
	imgArrowHorz					= ClbLoader.CreateImage(1422, 0, 0);
	imgLightLineHorz				= ClbLoader.CreateImage(1423, 0x0F, 0);
	imgArrowHorzLargy				= ClbLoader.CreateImage(1414, 0, 0);
	imgBtnShopPlus					= ClbLoader.CreateImage(1001, 0x0F, 0);
	imgBtnIconQuestion				= ClbLoader.CreateImage(1205, 0, 0);
	imgSmallBalloon					= ClbLoader.CreateImage(1426, 0, 0);
	imgIconPlusShop					= ClbLoader.CreateImage(1427, 0xFF, 0);
	imgIconShopSm					= ClbLoader.CreateImage(1429, 0xFF, 0);
	imgIconShopMiddle				= ClbLoader.CreateImage(1428, 0xFF, 0);	
	imgOrderDot						= ClbLoader.CreateImage(1420, 0x0F, 0);
	imgKeyLockIcon					= ClbLoader.CreateImage(1416, 0, 0);
	imgEffSpot                      = ClbLoader.CreateImage(1603, 255, 0);
	imgWoodCommonPopup				= ClbLoader.CreateImage(1443, 0xFF, 0);
	imgWoodCommonPopupSm			= ClbLoader.CreateImage(1452, 0xFF, 0);
	imgCommPopup					= ClbLoader.CreateImage(1453, 0xFF, 0);
	imgWoodCommonListBar			= ClbLoader.CreateImage(1442, 0x0F, 0);
	imgIconRankTop					= ClbLoader.CreateImage(1204, 0x0F, 0);
	imgBtnComm						= ClbLoader.CreateImage(1002, 0xFF, 0);
	imgTxtBtnComm					= ClbLoader.CreateImage(1440, 0, 0);
	imgCircleLight					= ClbLoader.CreateImage(1425, 0, 0);
	imgLockIconSm					= ClbLoader.CreateImage(644, 0x0F, 0);
	img_display_line				= ClbLoader.CreateImage(1421, 0, 0);
	imgTitleBand					= ClbLoader.CreateImage(1439, 0x0F, 0);
	imgItemCheckCircle				= ClbLoader.CreateImage(1430, 0, 0);
	imgBtnBack						= ClbLoader.CreateImage(1004, 0, 0);
	imgCommGage						= ClbLoader.CreateImage(1444, 0x0F, 0);
	imgMarkSkin						= ClbLoader.CreateImage(1433, 0x0F, 0);
	imgMarkBook						= ClbLoader.CreateImage(1446, 0x0F, 0);
	imgNpcPictureFrame				= ClbLoader.CreateImage(1435, 0x0F, 0);
	imgUiTopBoard					= ClbLoader.CreateImage(1448, 0, 0);
	imgRibborn						= ClbLoader.CreateImage(1438, 0x0F, 0);
	imgMentFrame					= ClbLoader.CreateImage(1454, 0xFF, 0);
	imgItemRectFrame				= ClbLoader.CreateImage(1447, 0, 0);
	imgTextRoundRect				= ClbLoader.CreateImage(1445, 0, 0);
	imgTextRoundRect_star			= ClbLoader.CreateImage(1469, 0, 0);
	imgBtnReward					= ClbLoader.CreateImage(1005, 0xFF, 0);
	imgStonePopup					= ClbLoader.CreateImage(603, 0, 0);
	imgResultDungeon				= ClbLoader.CreateImage(602);
	imgDoorObj						= ClbLoader.CreateImage(615);
	imgDoorObj2						= ClbLoader.CreateImage(621);
	imgUi3star						= ClbLoader.CreateImage(607, 0x0F, 0);
	imgTxtStars						= ClbLoader.CreateImage(1616, 0, 0);
	imgSceneCoin					= ClbLoader.CreateImage(623, 0xFF, 0);	
	imgSceneMoneyChip				= ClbLoader.CreateImage(668, 0xFFFFFF, 0);
	imgBtnReview					= ClbLoader.CreateImage(1006);
	imgProfileRectSmall				= ClbLoader.CreateImage(1455);
	imgIconNew						= ClbLoader.CreateImage(1456, 0x0F, 0);
	imgBtnPageUpDown				= ClbLoader.CreateImage(622, 0x0F, 0);	
	imgMissionCheckIcon				= ClbLoader.CreateImage(673, 0xFFF, 0);
	imgBtnMissionView				= ClbLoader.CreateImage(674, 0, 0);
	imgMissionHole					= ClbLoader.CreateImage(675, 0xFF, 0);
	imgMissionStarIcon				= ClbLoader.CreateImage(677, 0x0F, 0);
	imgBtnStageDet					= ClbLoader.CreateImage(624, 0x0F, 0);
	imgAssistIcon					= ClbLoader.CreateImage(641, 0xFF, 0);
	imgIconCostume					= ClbLoader.CreateImage(625, 0, 0);	
	imgBtnWoodPlus					= ClbLoader.CreateImage(640, 0x0F, 0);
	imgLevelWoodFrame				= ClbLoader.CreateImage(650, 0, 0);
	imgTxtBtnCommDet				= ClbLoader.CreateImage(1465, 0, 0);
	imgBtnCommSm					= ClbLoader.CreateImage(1008, 0x0F, 0);
	imgFlameHorzLine				= ClbLoader.CreateImage(1466, 0xFF, 0);
	imgStrengthGage					= ClbLoader.CreateImage(653, 0xFF, 0);
	imgJocboEff						= ClbLoader.CreateImage(651, 0xFFFFFF, 0);
	imgJocboNum						= ClbLoader.CreateImage(652);
	imgJocboPower					= ClbLoader.CreateImage(654);
	imgJocboFinish					= ClbLoader.CreateImage(655);
	imgSceneCoinGage				= ClbLoader.CreateImage(657, 0xFF, 0);
	imgNumber_Micro					= ClbLoader.CreateImage(1400, 0, 0);	
	imgNumber_chip_middle			= ClbLoader.CreateImage(1403, 0, 0);
	imgNumber_lv 					= ClbLoader.CreateImage(1404, 0, 0);
	imgNumber_chip_small			= ClbLoader.CreateImage(1402, 0, 0);
	imgNumber_itemCheck				= ClbLoader.CreateImage(1431, 0, 0);	
	imgNumber_itemCheck_Sm			= ClbLoader.CreateImage(1432, 0, 0);
	imgNumber_Aura					= ClbLoader.CreateImage(1401, 0, 0);
	imgNumber_Money					= ClbLoader.CreateImage(1406, 0, 0);
	imgNumber_Money_Mid				= ClbLoader.CreateImage(1407, 0, 0);
	imgNumber_Power					= ClbLoader.CreateImage(1409, 0, 0);
	imgNumber_Score					= ClbLoader.CreateImage(1463);
	imgNumber_Lv_Yellow				= ClbLoader.CreateImage(1408, 0, 0);
	imgNumber_itemPack				= ClbLoader.CreateImage(1410, 0, 0);
	imgNumber_Stage					= ClbLoader.CreateImage(646, 0, 0);
	imgNumber_Gray					= ClbLoader.CreateImage(1459, 0, 0);
	imgQuestIcon					= ClbLoader.CreateImage(901);
	imgItemSelect					= ClbLoader.CreateImage(905);
	imgItemSkill					= ClbLoader.CreateImage(903, 0xFFFF, 0);
	imgItemStage					= ClbLoader.CreateImage(904, 0xFFFF, 0);	
	imgItemResult					= ClbLoader.CreateImage(906, 0xFF, 0);
	imgRewardItemPack				= ClbLoader.CreateImage(907, 0xFF, 0);
	imgHeroSkillNumber				= ClbLoader.CreateImage(910, 0x0F, 0);
	imgSignSuccess					= ClbLoader.CreateImage(900, 0, 0);
	imgIconBookmark					= ClbLoader.CreateImage(827, 0, 0);
	imgHillTop						= ClbLoader.CreateImage(648, 0x0F, 0);
	imgBtnSceneClose				= ClbLoader.CreateImage(656, 0x0F, 0);
	imgBtnSceneSnd					= ClbLoader.CreateImage(1467, 0x0F, 0);
	imgBottomBar					= ClbLoader.CreateImage(1434);
	imgBottomTrans					= ClbLoader.CreateImage(1468);
	imgIconBtnBottom				= ClbLoader.CreateImage(1200, 0xFFFF, 0);
	imgHand_normal_finger 			= ClbLoader.CreateImage(834, 0x0F, 0);
	imgHand_normal					= ClbLoader.CreateImage(835, 0x0F, 0);
	imgHand_hang					= ClbLoader.CreateImage(837, 0x0F, 0);
	imgHand_take					= ClbLoader.CreateImage(836, 0x0F, 0);
	imgHand_hit						= ClbLoader.CreateImage(838, 0x0F, 0);
	
	
	//---------------------------
	MakeBackImage(0, 0, 0);
	postScreenPush(3, 0, 1, 0);
	
	SetTimer(0, null, 20, 1, true);
	return true;
}

	public static void BeforeSaveDataLoad()
	{
		boolean b_loaded = false;
		if(themaManager.GetStageClearCntAll() == 0 && GetCDataIndex2(0) > 0 && GetCDataIndex2(0) < ThemaManager.StageMax[0]){
			short sProgress = GetCDataIndex2(0);
			themaManager.themaStar.SetData(0, sProgress);
			
			{//Load char Info
				GameCharInfo_Before_Hero char_backup = new GameCharInfo_Before_Hero();
				if(ClbRms.open(cons.saveFileName[3], false, 2000)){
					b_loaded = true;
					char_backup.Initialize();
					char_backup.LoadData();
				}
				ClbRms.close();
				
				if(b_loaded){
					def.defaultHeroData.Initialize();
					def.defaultHeroData.SetMoney(char_backup.GetMoney());
					def.defaultHeroData.SetRefillMoneyCount(char_backup.GetRefillMoneyCount());
					def.defaultHeroData.SetAllinCnt(char_backup.GetAllinCnt());
					def.defaultHeroData.SetWinCnt(char_backup.m_win);
					def.defaultHeroData.SetLoseCnt(char_backup.m_loss);
					def.defaultHeroData.SetLevel(char_backup.m_Level);
					def.defaultHeroData.straightWinLose = char_backup.straightWinLose;
					def.defaultHeroData.straightWinLose_today = char_backup.straightWinLose_today;
					def.defaultHeroData.m_swin = char_backup.m_swin;
					def.defaultHeroData.m_slose = char_backup.m_slose;
					def.defaultHeroData.m_MaxMult = char_backup.m_MaxMult;
					def.defaultHeroData.m_MaxScore = char_backup.m_MaxScore;
					def.defaultHeroData.m_MaxMultScore = char_backup.m_MaxMultScore;
					def.defaultHeroData.m_MaxMoney = char_backup.m_MaxMoney;
					def.defaultHeroData.m_win_today = char_backup.m_win_today;
					def.defaultHeroData.m_lose_today = char_backup.m_lose_today;
					def.defaultHeroData.m_swin_today = char_backup.m_swin_today;
					def.defaultHeroData.m_slose_today = char_backup.m_slose_today;
					def.defaultHeroData.m_MaxMult_today = char_backup.m_MaxMult_today;
					def.defaultHeroData.m_MaxScore_today = char_backup.m_MaxScore_today;
					def.defaultHeroData.m_MaxMultScore_today = char_backup.m_MaxMultScore_today;
					def.defaultHeroData.m_MaxMoney_today = char_backup.m_MaxMoney_today;
					def.defaultHeroData.m_MaxMultLose_today = char_backup.m_MaxMultLose_today;
					def.defaultHeroData.m_MaxScoreLose_today = char_backup.m_MaxScoreLose_today;
					def.defaultHeroData.m_MaxMultScoreLose_today = char_backup.m_MaxMultScoreLose_today;
					def.defaultHeroData.m_MaxMoneyLose_today = char_backup.m_MaxMoneyLose_today;
					def.defaultHeroData.count_Chungdan = char_backup.count_Chungdan;
					def.defaultHeroData.count_Hongdan = char_backup.count_Hongdan;
					def.defaultHeroData.count_chodan = char_backup.count_chodan;
					def.defaultHeroData.count_godory = char_backup.count_godory;
					def.defaultHeroData.count_gwang_5 = char_backup.count_gwang_5;
					def.defaultHeroData.count_eat_all = char_backup.count_eat_all;
					def.defaultHeroData.count_eat_bbak = char_backup.count_eat_bbak;
					def.defaultHeroData.count_bomb = char_backup.count_bomb;
					def.defaultHeroData.count_eat_self = char_backup.count_eat_self;
					def.defaultHeroData.count_eat_two = char_backup.count_eat_two;
					def.defaultHeroData.count_go = char_backup.count_go;
					def.defaultHeroData.count_shake = char_backup.count_shake;
					def.defaultHeroData.count_mission_main = char_backup.count_mission_main;
					def.defaultHeroData.count_mission_chance = char_backup.count_mission_chance;
					def.defaultHeroData.count_go_3_over = char_backup.count_go_3_over;
					def.defaultHeroData.count_gwang_pak = char_backup.count_gwang_pak;
					def.defaultHeroData.count_mung_pak = char_backup.count_mung_pak;
					def.defaultHeroData.count_pee_pak = char_backup.count_pee_pak;
					def.defaultHeroData.count_go_pak = char_backup.count_go_pak;
					def.defaultHeroData.count_push = char_backup.count_push;
					def.defaultHeroData.count_score_auk_over = char_backup.count_score_auk_over;
					def.defaultHeroData.count_bet_success = char_backup.count_bet_success;
					def.defaultHeroData.count_turn_2 = char_backup.count_turn_2;
					def.defaultHeroData.count_all_10 = char_backup.count_all_10;
					def.defaultHeroData.count_all_tti = char_backup.count_all_tti;
					def.defaultHeroData.count_all_pak = char_backup.count_all_pak;
					def.defaultHeroData.count_go_7_over = char_backup.count_go_7_over;
					def.defaultHeroData.count_5gwang_in_5turn = char_backup.count_5gwang_in_5turn;
					SaveFile(17, 0, 0);
					
					//각 캐릭터별로 저장
					themaManager.themaStar.SetCurHero(char_backup.GetCurHero());
					themaManager.themaStar.SetChallengeStageindex(char_backup.GetChallengeStageindex());			
					themaManager.themaStar.SetCoinCnt(char_backup.GetCoinCnt());
					themaManager.themaStar.SetCoinSubCnt(char_backup.GetCoinSubCnt());
					themaManager.themaStar.SetWomanVisual(char_backup.GetWomanVisual());
					
					for(int i=0;i< ThemaManager.StageMax[0];i++)
						themaManager.themaStar.SetStarStory(i,char_backup.GetStarStory(i));
					
					//mission 상황 저장
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionStep(i, char_backup.GetStageMissionStep(i));
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionCnt(i, char_backup.GetStageMissionCnt(i));
					for(int i=0;i< ThemaManager.StageMax[0];i++) 
						themaManager.themaStar.SetStageMissionParam(i, char_backup.GetStageMissionParam(i));
									
					for(int j=0;j<2;j++){
						for(int i=0;i<9;i++)
							themaManager.themaStar.SetHeroSkillActive(i, char_backup.GetHeroSkillActive(i,j), j);
					}
				}	
			}	
			
			themaManager.SaveData(0, 0);
			SetCDataIndex2(0, (short)0);
            SaveFile(2, 0, 0);
			
			//Load And SaveTo Woman Info
			{
				
	        	//Character Info 저장
	            b_loaded = false;
				GameCharInfo_Before_Woman[] characters = new GameCharInfo_Before_Woman[194];
				
				for(int i = 0;i <= sProgress && i < 192;i++){
					int character_index = i + 2;
					if(ClbRms.open(cons.saveFileName[4]+"_"+character_index, false, 50)){
						b_loaded = true;
						
						characters[character_index] =  new GameCharInfo_Before_Woman();
						characters[character_index].Initialize();
						characters[character_index].LoadData();
					}
					ClbRms.close();
					
					//data 옮겨 적기
					if(b_loaded == true && characters[character_index] != null){
						if(def_star.character[character_index] != null && def_star.character[character_index].charInfo_star != null){
							def_star.character[character_index].charInfo_star.Initialize();
							def_star.character[character_index].charInfo_star.SetMoney(characters[character_index].GetMoney());
							def_star.character[character_index].charInfo_star.SetRefillMoneyCount( characters[character_index].GetRefillMoneyCount());
							def_star.character[character_index].charInfo_star.SetAllinCnt( characters[character_index].GetAllinCnt());
							def_star.character[character_index].charInfo_star.SetWinCnt( characters[character_index].m_win);
							def_star.character[character_index].charInfo_star.SetLoseCnt( characters[character_index].m_loss);
							def_star.character[character_index].charInfo_star.SetLevel( characters[character_index].m_Level);
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).SetStripStep( characters[character_index].GetStripStep());
							
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).clothState = characters[character_index].clothState;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).param = characters[character_index].param;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_year = characters[character_index].allin_year;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_month = characters[character_index].allin_month;
							((GameCharInfo_Woman)def_star.character[character_index].charInfo_star).allin_day = characters[character_index].allin_day;
						}
						SaveFile(20, character_index, 0);
					}
				}
			}
		}
	}
	
	public static boolean LoadCard(int ThemaId)
	{
		if(ThemaId == lastCardThema)
			return false;
		lastCardThema = ThemaId;
		if(imgMyCard != null){
			cons.SAFE_DELETE_IMAGE(imgMyCard);
			imgMyCard = null;
			cons.SAFE_DELETE_IMAGE(imgBoardCard);
			imgBoardCard = null;
			cons.SAFE_DELETE_IMAGE(imgSmallCard);
			imgSmallCard = null;
			if(imgCardHang != null){
				for(int i=0;i<53;i++){
					cons.SAFE_DELETE_IMAGE(imgCardHang[i]);
					imgCardHang[i] = null;
				}
				imgCardHang = null;
			}
		}
		if(ThemaId == 2){
			imgMyCard = ClbLoader.CreateImage(800, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(801, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(802, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 1){
			imgMyCard = ClbLoader.CreateImage(931+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(932+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(933+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(926+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 0 || ThemaId == 3){
			imgMyCard = ClbLoader.CreateImage(934+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(935+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(936+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(933+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}else if(ThemaId == 4){
			imgMyCard = ClbLoader.CreateImage(937+4, 0, 0);
			imgBoardCard = ClbLoader.CreateImage(938+4, 0, 0);
			imgSmallCard = ClbLoader.CreateImage(939+4, 0, 0);
			if(imgCardHang == null){
				imgCardHang = new myImage[53];
				for(int i=0;i<53;i++)
					if(i == 48 || i == 49)
						imgCardHang[i] = ClbLoader.CreateImage(944+i-48, 0, 0);
					else
						imgCardHang[i] = ClbLoader.CreateImage(835+i+4, 0, 0);
			}
		}
		return true;
	}

	//-----------------------------------------------------
	// Applet destroyApp
	//-----------------------------------------------------
	public static boolean destroyApp()
	{
		Log.d("destory-->", "destroyApp");
		savedGame.Stop();
        context.moveTaskToBack(true);
        context.finish();
		return true;
	}

	//-----------------------------------------------------
	// Applet pauseApp
	//-----------------------------------------------------
	public static boolean pauseApp(){
		Log.d("pauseApp-->", "pauseApp");
		Sound.stopAllChannel();
		
		CancelTimer(0);
		return true;
	}

	//-----------------------------------------------------
	// Applet resumeApp
	//-----------------------------------------------------
	public static boolean resumeApp(){
		Log.d("resumeApp-->","resumeApp");
		savedGame.Resume();
		{
			int length = ClbSound.getLastSoundIndex(16);
			if(length >= 0){
				Sound.play(length, 0, true, 16);
			}
		}
		SetTimer(0, null, refreshTime, 10, false);
		return true;
	}

	public static void SCREEN_UPDATE()
	{
		Graph.FlushBackbuf();
	}

	public static ClbCanvas screenMake(int screenId, int resLoad, int refresh_time)
	{
		ClbCanvas newCanvas = null;
		ClbCanvas canvas_none = null;
		if(screenId >= 100) return canvas_none;
		switch(screenId){
		case 1: case 2: case 3: case 4: case 5:
		case 6: case 7: case 8: case 9: case 10:
		case 11: case 12: case 13: case 14: case 15:
		case 16: case 17: case 18: case 19: case 20:
		case 21: case 22: case 23: case 24: case 25:
		case 26: case 27: case 28: case 29: case 30:
		case 80: case 83: case 84:
			newCanvas = new Canvas_Menu();
			break;
		case 50:
			newCanvas = canvas_play;
			break;
		case 40: case 41:
			newCanvas = canvas_popup;
			break;

		case 61: case 62: case 64: case 65:
			newCanvas = new Canvas_Mode();
			break;
		}

		if(newCanvas != null)
		{
			newCanvas.screenChange(screenId, resLoad, refresh_time);
			curScreenId = screenId;
			SetPageFadeInOut(newCanvas, 1);
			if(resLoad > 0){
				for(int i=0;i<5;i++)
					TouchScreen.mTouchArea[i].storeDragPos.init();
			}
		}
		return newCanvas;
	}

	public static void SetPageFadeInOut(ClbCanvas bitCanvas, int fadeType)
	{
		if(fadeType == 1){//In
			switch(bitCanvas.screenId)
			{
			case 2:
			case 3:
			case 4:
				bitCanvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				bitCanvas.pageFadeTick = 5;
				break;
			default:
				bitCanvas.pageFadeTick = 15;
				break;
			}
		}else if(fadeType == 2){//Out
			switch(bitCanvas.screenId)
			{
			case 2:
			case 3:
			case 4:
				bitCanvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				bitCanvas.pageFadeTick = 5;
				break;
			default:
				bitCanvas.pageFadeTick = 15;
				break;
			}
		}
	}

	public static void MakeBackImage(int kind, int param, int param_select_skin)
	{
		myImage[] imgBack = new myImage[7];
		if(m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param_select_skin) return;
		
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param_select_skin;

		Graph.StartDrawImgBuffer();
		switch(kind)
		{
		case 0:
			PixelOp.set(gPixelOp, 0, 0, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
			break;
		case 1:
			{
				int myTheme = themaManager.GetCurThema();
				if(myTheme == 1 || myTheme == 0 || myTheme == 3 || myTheme == 4){
					imgBack[0] = ClbLoader.CreateImage(803, 15, 0);
					if(GameMain.gameGostop.sceneVisual == 0) 
						Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
					else
						Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 1, 0, 1, 1, 0, null);
				}else {
					imgBack[0] = ClbLoader.CreateImage(803, 0, 0);
					Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
				}
			}
			break;
		case 2:
			imgBack[0] = ClbLoader.CreateImage(1424, 0, 0);
			Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 3:
			imgBack[0] = ClbLoader.CreateImage(1424, 0, 0);
			Graph.DrawImage(imgBack[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 4:
			PixelOp.set(gPixelOp, 0, 0, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
			break;
		}
		cons.SAFE_DELETE_ANICONTAINER(null);
		for(int i=0;i<7;i++){
			cons.SAFE_DELETE_IMAGE(imgBack[i]);
			imgBack[i] = null;
		}
		Graph.EndDrawImgBuffer();
	}

	public static boolean DeleteFile( int file_id, int param)
	{
		String file_name = cons.saveFileName[file_id];
		return ClbRms.Delete(file_name);
	}
	
	/**
	 * 데이터 파일에서 읽어오기 위한 함수
	 *  @return 파일이 있어 읽었으면 true, 없어서 초기화했으면 false
	 * @param nIndex 파일 번호
	 * @param nIndex1 캐릭터 번호 등 추가 값
	 * @param mode 두 번째 추가 값
	 */
	public static boolean LoadFile(int nIndex, int nIndex1, int mode)
	{
		boolean bResult = true;
		
		switch(nIndex)
		{
		case 0: // 사운드 볼륨 데이터 읽음
			if(ClbRms.open(cons.saveFileName[0], false, 10) == true)
			{
				soundVolume = ClbRms.readByte();
				bgmVolume = ClbRms.readByte();
				ClbSound.setVibration(ClbRms.readByte());
				refreshIndex = ClbRms.readByte();
			}
			else
			{
				Log.d("file no-->", cons.saveFileName[nIndex]);
				soundVolume = 0x04;
				bgmVolume = 0x04;
				ClbSound.setVibration(1);
				bResult = false;
				refreshIndex = 1;
			}
			ClbRms.close();

			voiceVolume = soundVolume;
			language = 0;

			// 갱신 정도는 최대 1로 제한
			if(refreshIndex > 1)
				refreshIndex = 1;
			ClbSound.setVolume(soundVolume);
			ClbSound.setVolumeBgm(bgmVolume);
			ClbSound.setVolumeVoice(voiceVolume);

			// 갱신 속도 설정
			refreshTime = cons.refreshRate;
			break;

		case 1: // 게임 데이터 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				ClbRms.readByteArray(gameData, 0, gameData.length);
			}
			else
			{
				Log.d("file no-->", cons.saveFileName[nIndex]);
				ClbUtil.memset(gameData, 0, 0, gameData.length);
				bResult = false;
			}

			ClbRms.close();
			break;

		case 2: // 암호화된 cData 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
			{
				ClbRms.readByteArray(cData, 0, cData.length);
			}
			else
			{
				ClbUtil.PackCipherArrayMemset(testValue, cData, 0, 0, cData.length);
				bResult = false;
			}

			ClbRms.close();
			break;

		case 5: // 스킬박스 아이템 읽음
			if(ClbRms.open(cons.saveFileName[nIndex], false, 60) == true)
			{	
				// 파일 읽기
				skillBox.LoadData();
			}
			else
			{
				skillBox.ItemInitialize();
				
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 6: // star 게임 기록 읽기 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{	
				// 파일 읽기
				works_star.LoadData();
			}
			else
			{
				works_star.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 7:
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
			{	
				// 파일 읽기
				stepQuest.LoadData();
			}
			else
			{
				stepQuest.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 8:
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{	
				// 파일 읽기
				dayQuest.LoadData();
			}
			else
			{
				dayQuest.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 9: // 게임에 대한 각종 저장된 기록을 읽어 들인다. 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{
				GameMain.LoadFile(0, 0, 0);
			}
			else
			{
				GameMain.GameInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			// 아무것도 없는 신규 유저였을경우 데이터를 쓴다.
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
			
		case 10: // 무료충전	
			if(ClbRms.open(cons.saveFileName[nIndex], false, 20) == true)
			{
				freeCharge.LoadData();
			}
			else
			{
				freeCharge.Initialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			// 아무것도 없는 신규 유저였을경우 데이터를 쓴다.
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
	
		case 12: // 선물 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 2000) == true)
				messageBox.gift.LoadData();
			else
			{
				messageBox.gift.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 13: // 사용자 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				userData.LoadData();
			else
			{
				userData.initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 14: // AD 데이터 처리
			if(ClbRms.open(cons.saveFileName[nIndex], false, 50) == true)
				netManager.adControl.LoadData();
			else
			{
				netManager.adControl.Initialize();
				bResult = false;
			}
			ClbRms.close();
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 16: // star 미션 모드 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				mmode_star.LoadData();
			else
			{
				mmode_star.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 20: // star 캐릭터 데이터 (기본 캐릭터는 17번 파일)
			if(nIndex1 == def_star.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else
			{
				if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1, false, 100) == true)
					def_star.LoadData(nIndex1);
				else
				{
					def_star.InitCharacter(nIndex1);
					def_star.character[nIndex1].charInfo_star.Initialize();
					bResult = false;
				} 
				ClbRms.close();
			}
			
			break;
		case 17: // 초기값 파일 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 300) == true)
				def.LoadCharInfoData(def.defaultHeroData);
			else
			{
				def.InitCharacter(0);
				def.defaultHeroData.Initialize();
				def.defaultHeroData.SetMoney(50000L);
				def.InitCharData(0);
				bResult = false;
			} 
			ClbRms.close();
			break;
		case 18: // 해당 초기값 파일 로드 
			if(playMode == 0)
			{
				def.mainData.LoadData(nIndex1);
			}
			else if(playMode == 2) // 신규 로드 
			{
				def.newData.LoadData(nIndex1);
			}
			else if(playMode == 1)
			{
				LoadFile(23, 0, 0);
			}
			
			break;
		case 19:
			if(playMode == 0)
				def_det.mainCharData.LoadData(nIndex1);
			else if(playMode == 1)
				def_det.dateCharData.LoadData(nIndex1, mode);
			else if(playMode == 2)
				inviteData_det.LoadInviteData(nIndex1);
			
			break;
			
		case 21: // jc 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_jc.LoadData();
			else
			{
				works_jc.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 22: // det 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_det.LoadData();
			else
			{
				works_det.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 23: // jc 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_jc.LoadData();
			else
			{
				inviteData_jc.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 24: // det 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
			{
				
				inviteData_det.LoadDataAll();
			}
			else
			{
				inviteData_det.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			else
			{
				inviteData_det.LoadInviteDataAll();
			}
			break;
			
		case 25: // 이벤트 등록 데이터 (파일이 없으면 그대로 둔다)
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				eventRegist.LoadData();
			ClbRms.close();
			break;
			
		case 26: // 이벤트 완료 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 5000) == true)
				eventRegist.LoadCompleteData();
			else
			{
				eventRegist.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
		case 27: // 구입 데이터 읽음   
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				purchaseData.LoadData();
			}
			else
			{
				purchaseData.initialize();
				bResult = false;
			}
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
		case 28: // 입장 보너스 데이터 세팅 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 30) == true)
			{
				enterBonus.LoadData();
			}
			else 
			{
				enterBonus.ItemInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false) 
				SaveFile(nIndex, 0, 0);
			
			break;
		case 29: // 기부 데이터 리스트 세팅 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
			{
				donate.LoadData();
			}
			else
			{
				donate.ItemInitialize();
				bResult = false;
			}
			
			ClbRms.close();
			
			if(bResult == false) 
				SaveFile(nIndex, 0, 0);
			
			break;
		case 30: // 테마 데이터 로드 
			themaManager.LoadData(nIndex1, mode);
			break;
		case 31: // inf 캐릭터 데이터 (기본 캐릭터는 17번 파일)
			if(nIndex1 == def_inf.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else
			{
				if(nIndex1 < 53)
				{
					if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1, false, 100) == true)
						def_inf.LoadData(nIndex1);
					else
					{
						def_inf.init(nIndex1);
						def_inf.character[nIndex1].charInfo_inf.Initialize();
						def_inf.init(nIndex1);
						bResult = false;
					} 
					ClbRms.close();
				}
			}
			
			
			break;
		case 32: // inf 게임 기록
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_inf.LoadData();
			else
			{
				works_inf.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
			
			
		case 33: // inf 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_inf.LoadData();
			else
			{
				inviteData_inf.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		
		case 34: // sp 캐릭터 데이터 세팅 (기본 캐릭터는 17번 파일)
			if(nIndex1 == def_sp.defaultHeroIndex)
			{
				bResult = LoadFile(17, nIndex1, mode);
			}
			else if(nIndex1 < 94 && mode < 5)
			{
				
		
				if(ClbRms.open(cons.saveFileName[nIndex] + "_" + nIndex1 + "_" +mode, false, 100) == true)
					def_sp.LoadData(nIndex1);
				else
				{
					def_sp.init(nIndex1);
					def_sp.character[nIndex1].charInfo_sp.Initialize();
					def_sp.init(nIndex1);
					bResult = false;
				} 
				ClbRms.close();
			}
			
			break;
		case 35: // sp 게임 기록 
			if(ClbRms.open(cons.saveFileName[nIndex], false, 100) == true)
				works_sp.LoadData();
			else
			{
				works_sp.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 36: // sp 초대 데이터
			if(ClbRms.open(cons.saveFileName[nIndex], false, 1000) == true)
				inviteData_sp.LoadData();
			else
			{
				inviteData_sp.Initialize();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		case 37:
			if(nIndex1 >= 0 && nIndex1 < 18)
			{
				
				athleteData_sp.LoadAthleteData(nIndex1);
			}
			else
			{
				athleteData_sp.LoadAthleteDataAll();
			}
			break;
		case 38:  // 선물 데이터 읽어오는 곳
			if(ClbRms.open(cons.saveFileName[nIndex], false, 20) == true)
				fbrconfig.LoadDataGift();
			else
			{
				fbrconfig.InitializeGift();
				bResult = false;
			} 
			ClbRms.close();
			
			if(bResult == false)
				SaveFile(nIndex, 0, 0);
			break;
		}
		
		return bResult;
	}
	
	public static boolean SaveFile(int file_id, int save_index, int charindex){
		switch(file_id){
		case 0:
			refreshTime = cons.refreshRate;
			ClbSound.setVolume(soundVolume);
			ClbSound.setVolumeBgm(bgmVolume);
			ClbSound.setVolumeVoice(voiceVolume);
			
			if(ClbRms.open(cons.saveFileName[0], true, 10)){
				ClbRms.writeByte(soundVolume);
				ClbRms.writeByte(bgmVolume);
				ClbRms.writeByte(ClbSound.getVibration());
				ClbRms.writeByte(refreshIndex);
			}
			ClbRms.close();
			ChangeTimerCallTime(0, refreshTime);
			break;
		case 1:
			if(ClbRms.open(cons.saveFileName[1], true, 30)){
				ClbRms.writeByteArray(gameData, 0, 30);
			}
			ClbRms.close();
			break;
		case 2:
			if(ClbRms.open(cons.saveFileName[2], true, 50)){
				ClbRms.writeByteArray(cData, 0, 50);
			}
			ClbRms.close();
			break;
		case 5:
			if(ClbRms.open(cons.saveFileName[5], true, 60)){
				skillBox.SaveData();
			}
			ClbRms.close();
			break;
		case 6:
			if(ClbRms.open(cons.saveFileName[6], true, 100)){
				works_star.SaveData();
			}
			ClbRms.close();
			break;
		case 7:
			if(ClbRms.open(cons.saveFileName[7], true, 50)){
				stepQuest.SaveData();
			}
			ClbRms.close();
			break;
		case 8:
			if(ClbRms.open(cons.saveFileName[8], true, 100)){
				dayQuest.SaveData();
			}
			ClbRms.close();
			break;
		case 9:
			if(ClbRms.open(cons.saveFileName[9], true, 100)){
				GameMain.SaveFile(0, 0, 0);
			}
			ClbRms.close();
			break;
		case 10:
			if(ClbRms.open(cons.saveFileName[10], true, 20)){
				freeCharge.SaveData();
			}
			ClbRms.close();
			break;
		case 12:
			if(ClbRms.open(cons.saveFileName[12], true, 2000)){
				messageBox.gift.SaveData();
			}
			ClbRms.close();
			break;
		case 13:
			if(ClbRms.open(cons.saveFileName[13], true, 300)){
				userData.SaveData();
			}
			ClbRms.close();
			break;
		case 14:
			if(ClbRms.open(cons.saveFileName[14], true, 50)){
				netManager.adControl.SaveData();
			}
			ClbRms.close();
			break;
		case 16:
			if(ClbRms.open(cons.saveFileName[16], true, 300)){
				mmode_star.SaveData();
			}
			ClbRms.close();
			break;
		case 17:
			if(ClbRms.open(cons.saveFileName[17], true, 300)){
				def.SaveCharInfoData(def.defaultHeroData);
			}
			ClbRms.close();
			break;
		case 18:
			if(playMode == 0){
				def.mainData.SaveData(save_index);
			} else if(playMode == 2){
				int key = themaManager.themaJc.GetCurUniqNew();
				int nIndex = def.newData.CheckIndexByUniqId(key);
				if(nIndex >= 0) def.newData.SaveData(nIndex);
			} else if(playMode == 1){
				SaveFile(23, 0, 0);
			}
			break;
		case 19:
			if(playMode == 0){
				def_det.mainCharData.SaveData(save_index);
			} else if(playMode == 1){
				def_det.dateCharData.SaveData(save_index, charindex);
			} else if(playMode == 2){
				inviteData_det.SaveInviteData(save_index);
			}
			break;
		case 20:
			if(save_index == 0)
				return SaveFile(17, save_index, charindex);
			
			if(ClbRms.open(cons.saveFileName[20] + "_" + save_index, true, 100)){
				def_star.SaveData(save_index);
			}
			ClbRms.close();
			break;
		case 21:
			if(ClbRms.open(cons.saveFileName[21], true, 100)){
				works_jc.SaveData();
			}
			ClbRms.close();
			break;
		case 22:
			if(ClbRms.open(cons.saveFileName[22], true, 100)){
				works_det.SaveData();
			}
			ClbRms.close();
			break;
		case 23:
			if(ClbRms.open(cons.saveFileName[23], true, 1000)){
				inviteData_jc.SaveData();
			}
			ClbRms.close();
			break;
		case 24:
			
			if(ClbRms.open(cons.saveFileName[24], true, 1000)){
				inviteData_det.SaveDataAll();
			}
			ClbRms.close();
			
			inviteData_det.SaveInviteDataAll();
			break;
		case 25:
			if(ClbRms.open(cons.saveFileName[25], true, 1000)){
				eventRegist.SaveData();
			}
			ClbRms.close();
			break;
		case 26:
			if(ClbRms.open(cons.saveFileName[26], true, 5000)){
				eventRegist.SaveCompleteData();
			}
			ClbRms.close();
			break;	
		case 27:
			if(ClbRms.open(cons.saveFileName[27], true, 30)){
				purchaseData.SaveData();
			}
			ClbRms.close();
			break;
		case 28:
			if(ClbRms.open(cons.saveFileName[28], true, 30)){
				enterBonus.SaveData();
			}
			ClbRms.close();
			break;
		case 29:
			if(ClbRms.open(cons.saveFileName[29], true, 100)){
				donate.SaveData();
			}
			ClbRms.close();
			break;
		case 30:
			themaManager.SaveData(save_index, charindex);
			break;
		case 31:
			if(save_index == def_inf.defaultHeroIndex)
				return SaveFile(17, save_index, charindex);
			
			if(save_index < 53){
				if(ClbRms.open(cons.saveFileName[31] + "_" + save_index, true, 100)){
					def_inf.SaveData(save_index);
				}
				ClbRms.close();
			}
			break;
		case 32:
			if(ClbRms.open(cons.saveFileName[32], true, 100)){
				works_inf.SaveData();
			}
			ClbRms.close();
			break;
		case 33:
			if(ClbRms.open(cons.saveFileName[33], true, 1000)){
				inviteData_inf.SaveData();
			}
			ClbRms.close();
			break;
		case 34:
			if(save_index == def_sp.defaultHeroIndex)
				return SaveFile(17, save_index, charindex);
			
			if(save_index < 94 && charindex < 5){
				if(ClbRms.open(cons.saveFileName[34] + "_" + save_index + "_" + charindex, true, 100)){
					def_sp.SaveData(save_index);
				}
				ClbRms.close();
			}
			break;
		case 35:
			if(ClbRms.open(cons.saveFileName[35], true, 100)){
				works_sp.SaveData();
			}
			ClbRms.close();
			break;
		case 36:
			if(ClbRms.open(cons.saveFileName[36], true, 1000)){
				inviteData_sp.SaveData();
			}
			ClbRms.close();
			break;
		case 37:
			if(save_index >= 0 && save_index < 18)
				athleteData_sp.SaveAthleteData(save_index);
			else
				athleteData_sp.SaveAthleteDataAll();
			
			break;
		case 38:
			if(ClbRms.open(cons.saveFileName[38], true, 20)){
				fbrconfig.SaveDataGift();
			}
			ClbRms.close();
			break;
		}
		return true;
	}
	/******************************************************************************
	 * 키이벤트 처리를 위한 메서드들
	 ******************************************************************************/

	/**
	 * 터치백키 처리에 의한 키이벤트
	 */
	public static boolean GetBackKeyExit() {
		if ((getActiveCanvasId() == 4)
				|| (getActiveCanvasId() == 1)) {
			
			return !TouchScreen.CheckBack();
		}

		return false;
	}
	/******************************************************************************
	 * 넷매니저 관련
	 ******************************************************************************/
	//업적 요청
	public static void RequestWorks(){
		mainApp.RequestAchivements();
	}
	//명예의 전당 요청
	public static void RequestFriendRank(){
		mainApp.RequestReaderboard();
	}
	//---------------------------------------------------------------------
	//***각 캔버스별 입력처리 및 업데이트 처리 함수들***
	//---------------------------------------------------------------------
	public static void UpdateGameGlobal(){
		int i;
		netManager.Update();

		if(def.defaultHeroData != null)
			def.defaultHeroData.Update();
		// 현재 테마별 npc 데이터 update
		i = themaManager.GetCurThema();
		if(i == 2){
			if(def.npcData != null) def.npcData.Update();
			
			if(def.character != null){
				if(def.character[def.defaultHeroIndex] != null && def.character[def.defaultHeroIndex].charControl_jc != null)
					def.character[def.defaultHeroIndex].charControl_jc.CharControl(def.defaultHeroIndex);
				if(def.characterBig[def.defaultHeroIndex] != null && def.characterBig[def.defaultHeroIndex].charControl_jc != null)
					def.characterBig[def.defaultHeroIndex].charControl_jc.CharControl(def.defaultHeroIndex);
				
				if(def.character[def.curNpcKind] != null && def.character[def.curNpcKind].charControl_jc != null)
					def.character[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);
				if(def.characterBig[def.curNpcKind] != null && def.characterBig[def.curNpcKind].charControl_jc != null)
					def.characterBig[def.curNpcKind].charControl_jc.CharControl(def.curNpcKind);
			}
		} else if(i == 1){
			if(def_det.npcData != null) def_det.npcData.Update();
		} else if(i == 0) {
			if(def_star.npcData != null) def_star.npcData.Update();
		} else if(i == 3) {
			if(def_inf.npcData != null) def_inf.npcData.Update();
		} else if(i == 4) {
			if(def_sp.npcData != null) def_sp.npcData.Update();
		}
	}

	public static void CanvasUpdate(ClbCanvas can) {
		if(can != null)
			can.update();
	}
	
	public static int CheckButton(ClbCanvas can, int btn_idx, int key) {
		if(can != null)
			return can.CheckButton(btn_idx, key);
		
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas can, int floatX, int floatY) {
		if(can != null)
			can.TouchSetting(floatX, floatY);
	}
	
	public static boolean CanvasInput(ClbCanvas can) {
		if(can != null)
			can.inputProcess();
		
		return false;
	}
	
	public static boolean TouchClick(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchClick(x, y);
		
		return false;
	}
	
	public static boolean TouchDrag(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchDrag(x, y);
		
		return false;
	}
	
	public static boolean TouchRelease(ClbCanvas can, int x, int y){
		if(can != null)
			can.TouchRelease(x, y);
		
		return false;
	}
	
	public static void TouchSetting(int floatX, int floatY) {
		TouchSetting(getActiveCanvasPtr(), floatX, floatY);
	}
	
	public static void AddEffectList(int kind, int x, int y, int depth, long param1, long param2){
		if(effectListCount >= 18) return;
		EffectList list = effectList[effectListCount];
		list.x = x;
		list.y = y;
		list.kind = (byte)kind;
		list.depth = 0;
		list.param = depth;
		switch(kind){
		case 0:
			list.tick = 10;
			list.param_2 = param1;
			break;
		case 1:
			list.tick = 10;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 2:
			list.tick = 15;
			list.param_2 = param1;
			break;
		case 3:
			list.tick = 6;
			list.param_2 = param1;
			break;
		case 4:
		case 5:
			list.tick = (byte)param1;
			break;
		case 6:
			list.tick = 5;
			break;
		case 7:
			list.tick = 3;
			break;
		case 8:
			list.tick = 90;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 9:
			list.tick = 15;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 10:
			list.tick = 12;
			break;
		case 11:
			list.tick = 10;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 12:
			list.tick = 10;
			break;
		case 13:
			list.tick = 17;
			break;
		case 14:
			list.tick = 27;
			break;
		case 15:
			list.tick = 20;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 16:
			list.tick = 30;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		case 17:
			list.tick = 15;
			list.param_2 = param1;
			list.param_3 = param2;
			break;
		}
		
		effectListCount++;
	}
	
	public static void UpdateEffectList(){
		int i, n;
		for(i=0; i<effectListCount; i++){
			effectList[i].tick--;
			if(effectList[i].tick <= 0){
				// 끝난 효과 자리에 마지막 효과를 옮겨 넣고 같은 자리를 다시 검사
				n = --effectListCount;
				effectList[i].Copy(effectList[n]);
				i--;
			}
		}
	}

	public static void DrawEffectList()
	{
		int				nI;
		for(int depth = 0; depth <= 2; ++depth)
		{
			for(nI = 0; nI < effectListCount; nI++)
				if(effectList[nI].depth == depth)
					switch( effectList[nI].kind )
					{
						case		10:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniTarget[( effectList[nI].param == 0 ) ? 0 : 1], 12 - effectList[nI].tick, effectList[nI].x,
																 effectList[nI].y, 0, 100, 100, 0, 0, 0, 0, -16777216L);
						}
							break;
						case		11:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniHit[effectList[nI].param > 2 ? 2 : effectList[nI].param], 10 - effectList[nI].tick,
																 effectList[nI].x, effectList[nI].y, 0, ( effectList[nI].param_2 == 0L ) ? 100 : (int)effectList[nI].param_2,
																 ( effectList[nI].param_2 == 0L ) ? 100 : (int)effectList[nI].param_2, 0, (int)effectList[nI].param_3, 0, 0,
																 -16777216L);
						}
							break;
						case		12:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniLighting, 10 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																 0, 0, 0, -16777216L);
						}
							break;
						case		13:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniBottomSmoke, 17 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																 0, 0, 0, -16777216L);
						}
							break;
						case		14:
						{
							if(effectList[nI].tick > 17)
								KeyAniManager.Paint_OP_Container_Ani(aniLighting, 27 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0, 0,
																	 0, 0, -16777216L);
							if(effectList[nI].tick < 17)
								KeyAniManager.Paint_OP_Container_Ani(aniBottomSmoke, 17 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0, 100, 100, 0,
																	 0, 0, 0, -16777216L);
						}
							break;
						case		17:
						{
							KeyAniManager.Paint_OP_Container_Ani(aniGoodCircle, 15 - effectList[nI].tick, effectList[nI].x, effectList[nI].y, 0,
																 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ),
																 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ), 0, 0, 0, 0,
																 -16777216L);
						}
							break;
						case		9:
						{
							PixelOp.set(gPixelOp, 1, 20 * effectList[nI].tick, -16777216L);
							Graph.DrawImageScale(imgCircleLight, effectList[nI].x, effectList[nI].y, 0, 0, 0,
													 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ),
													 (int)( effectList[nI].param_2 + ( 15 - effectList[nI].tick ) * effectList[nI].param_3 ), 1, 1, 0, 0, gPixelOp);
						}
							break;
						case		8:
						{
							if(effectList[nI].param_3 < 0)
							{
								Graph.DrawNum(imgNumber_Power,
												  effectList[nI].x,
												  effectList[nI].y + (int)( effectList[nI].param_2 * ( 90 - effectList[nI].tick ) ), 0,
												  effectList[nI].param, 1, 1, 0, true);
							}
							else
							{
								Graph.DrawNum(imgNumber_Power,
												  effectList[nI].x,
												  effectList[nI].y + (int)( effectList[nI].param_2 * ( 90 - effectList[nI].tick ) ), 0,
												  effectList[nI].param, 1, 1, 0, true);
							}
						}
							break;
						case		16:
						{
							gPixelOp.kind = 0;
							if(effectList[nI].tick < 5)
								PixelOp.set(gPixelOp, 1, 50 * effectList[nI].tick, -16777216L);
							else if(effectList[nI].tick > 25)
								PixelOp.set(gPixelOp, 1, 50 * ( 30 - effectList[nI].tick ), -16777216L);
							if(effectList[nI].param_3 < 0)
								Graph.DrawNum_Ex(imgNumber_chip_middle,
													 effectList[nI].x,
													 effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), 0,
													 effectList[nI].param, 1, 1, 100, 100, 0, true, 0, gPixelOp);
							else
							{
								Graph.DrawNum_Ex(imgNumber_chip_middle,
													 effectList[nI].x,
													 effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), 0,
													 effectList[nI].param, 1, 1, 100, 100, 0, false, 0, gPixelOp);
								Graph.DrawImage(imgNumber_chip_middle,
													effectList[nI].x - 20,
													effectList[nI].y + (int)( effectList[nI].param_2 * ( 30 - effectList[nI].tick ) ), // y
													(int)effectList[nI].param_3, // index
													0, 0, 1, 1, 0, gPixelOp);
							}
						}
							break;
						case		0:
						{
							screenFadePixel.kind = 0;
							PixelOp.set(gPixelOp, effectList[nI].param, effectList[nI].tick * 26, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
						}
							break;
						case		1:
						{
							PixelOp.set(gPixelOp, effectList[nI].param, ( 10 - effectList[nI].tick ) * 26, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

							if(effectList[nI].tick == 1)
							{
								screenFadePixel.kind = effectList[nI].param;
								screenFadePixel.value = Graph.ALPHA_MAX;
								screenFadePixel.color = effectList[nI].param_2;
								screenFadePixelCount = (int)effectList[nI].param_3;
							}
						}
							break;
						case		3:  //in > normal > out
						{
							PixelOp.set(gPixelOp, effectList[nI].param, ( 3 - cons.ABS(3 - effectList[nI].tick) ) * 50, effectList[nI].param_2);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
						}
							break;
						case		2:
						{
							if(effectList[nI].tick < 10)// 10 frame
							{
								PixelOp.set(gPixelOp, effectList[nI].param, effectList[nI].tick * ( 256 / 4 ), effectList[nI].param_2);
								Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
							}
							else
							{
								PixelOp.set(gPixelOp, effectList[nI].param, ( 15 - effectList[nI].tick ) * ( 256 / 4 ), effectList[nI].param_2);
								Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
							}
						}
							break;
						case		4:
						{
							screenShake_Horz = ( ( effectList[nI].tick % 2 ) == 0 ? effectList[nI].param : -effectList[nI].param);
							if(effectList[nI].tick <= 1)
								screenShake_Horz = 0;
						}
							break;
						case		5:
						{
							screenShake_Virt = ( ( effectList[nI].tick % 2 ) == 0 ? effectList[nI].param : -effectList[nI].param);
							if(effectList[nI].tick <= 1)
								screenShake_Virt = 0;
						}
							break;
					}
		}
	}

	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data)
	{
		if(screenEffectCount >= 9)
			return;
		screenEffect[screenEffectCount].param_1 = param_1;
		screenEffect[screenEffectCount].param_2 = param_2;
		screenEffect[screenEffectCount].param_3 = param_3;
		screenEffect[screenEffectCount].data = data;
		screenEffect[screenEffectCount].timer = 0;

		screenEffectCount++;
	}

	public static void DeleteScreenEffect(int num)
	{
		for(int nI = num; nI < screenEffectCount - 1; nI++)
			screenEffect[nI].Copy(screenEffect[nI + 1]);
		screenEffectCount--;
	}

	public static void UpdateScreenEffectList()
	{
		for(int nI = 0; nI < screenEffectCount; nI++)
		{
			screenEffect[nI].timer++;
		}
	}

	public static void DrawScreenEffectList()
	{
		for(int nI = 0; nI < screenEffectCount; nI++)
		{
			switch( screenEffect[nI].kind )
			{

			}//switch
		}
	}

	public static void DrawCommonText(int kind, int x, int y, int anc_x, int anc_y)
	{
		if(kind == 10)
		{
			Graph.DrawImage(imgCommonInterfaceText,
						   x - (int)( ratio_lcd * 80 ),
							y, // y
							1, // index
							0, 0, anc_x, anc_y, 0, null);

			Graph.DrawImage(imgCommonInterfaceText,
						   x + (int)( ratio_lcd * 80 ),
							y, // y
							2, // index
							0, 0, anc_x, anc_y, 0, null);
		}
		else if(kind == 11)
		{
			Graph.DrawImage(imgCommonInterfaceText,
						   x - (int)( ratio_lcd * 80 ),
							y, // y
							9, // index
							0, 0, anc_x, anc_y, 0, null);
			Graph.DrawImage(imgCommonInterfaceText,
						   x + (int)( ratio_lcd * 80 ),
							y, // y
							2, // index
							0, 0, anc_x, anc_y, 0, null);
		}
		else
		{
			Graph.DrawImage(imgCommonInterfaceText,
							x,
							y, // y
							kind, // index
							0, 0, anc_x, anc_y, 0, null);
		}
	}
	public static void TempImageFreeAll()
	{
		int i;
		for(i = imgTemp_del_start; i < imgTemp_del_end; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		imgTemp_count = 0;
		for(i = aniTemp_del_start; i < aniTemp_del_end; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
		aniTemp_count = 0;

		imgTemp_del_start = 0;
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}

	public static void TempImageFree(int index)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[index]);
		imgTemp[index] = null;
	}

	public static void TempImageLoad(myImage img)
	{
		int i;
		if(img == null)
			return;
		for(i = 0; i < 20; i++)
			if(imgTemp[i] == null)
			{
				imgTemp[i] = img;
				break;
			}
		if(i > imgTemp_count)
			imgTemp_count = i;
	}

	public static boolean TempImageLoad_Index(myImage img, int index)
	{
		if(imgTemp[index] != null)
			return false;
		imgTemp[index] = img;
		return true;
	}

	public static void TempAniFree(int index)
	{
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[index]);
		aniObjTemp[index] = null;
	}

	public static void TempAniLoad(AniContainer ani)
	{
		int i;
		if(ani == null)
			return;
		for(i = 0; i < 5; i++)
			if(aniObjTemp[i] == null)
			{
				aniObjTemp[i] = ani;
				break;
			}

		if(i > aniTemp_count)
			aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer ani, int index)
	{
		if(aniObjTemp[index] != null)
			return false;
		aniObjTemp[index] = ani;
		return true;
	}

	public static void GameCharActionFreeAll(int thema)
	{
		int i;
		if(thema == ThemaManager.THEMA_JC)
		{
			for(i = 0; i < 141; i++)
			{
				def.character[i].Free_StandChara();
				def.characterBig[i].Free_StandChara();
			}
		}
		else if(thema == ThemaManager.THEMA_DET)
		{
			for(i = 1; i < 250; i++)
				def_det.character[i].Free();
		}
		else if(thema == ThemaManager.THEMA_STAR)
		{
			for(i = 2; i < 194; i++)
				def_star.character[i].Free_StandChara();
		}
		else if(thema == ThemaManager.THEMA_INF)
		{
			for(i = 0; i < 53; i++)
				def_inf.character[i].Free_StandChara();
		}
		else if(thema == ThemaManager.THEMA_SP)
		{
			for(i = 1; i < 94; i++)
				def_sp.character[i].Free_StandChara();
		}
	}

	public static void GamePlayFinish()
	{
		Applet.bPlaying = false;
		Applet.bGostopPlayStarted = false;
		Applet.netManager.adControl.HideBannerAd();
	}

	public static void changeNextScreenPush(int screenId, int persist_pre, int oldScreen_resFree, int param, boolean bSound)
	{
		if(bSound)
			if(KeyPressCheck(17))
				Sound.SetEf(12, 0);
			else
				Sound.SetEf(1, 0);

		postScreenPush(screenId, persist_pre, oldScreen_resFree, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenPush(int screenId, int persist_pre, int oldScreen_resFree, int param)
	{
		changeNextScreenPush(screenId, persist_pre, oldScreen_resFree, param, true);
	}

	public static void changeNextScreenDirect(int screenId, int persist_pre, int oldScreen_resFree, int param, boolean bSound)
	{
		if(bSound)
		{
			if(screenId != 40 && screenId != 41)
			{
				if(KeyPressCheck(17))
					Sound.SetEf(12, 0);
				else
					Sound.SetEf(1, 0);
			}
		}

		postScreenChange(screenId, persist_pre, oldScreen_resFree, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenDirect(int screenId, int persist_pre, int oldScreen_resFree, int param)
	{
		changeNextScreenDirect(screenId, persist_pre, oldScreen_resFree, param, true);
	}

	public static void DrawNoticeString()
	{
		int local_y = 30;
		int string_offset = 0;

		for(int nI = 0; nI < noticeStringCount; nI++)
		{
			if(noticeStringSize[nI] == 3)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);

					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 10 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);

					string_offset = ( 10 - noticeStringTick[nI] ) * 5;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImage(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 1, 1, 0, null);
					DrawShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
				}
			}
			else if(noticeStringSize[nI] == 1)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);

					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 9 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);

					string_offset = ( 10 - noticeStringTick[nI] ) * 4;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 100, 85, 1, 1, 0, 0, null);
					DrawSmallShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
					local_y += 56;
					continue;
				}
			}
			else if(noticeStringSize[nI] == 4)
			{
				if(noticeStringTick[nI] < 10)
				{
					PixelOp.set(gPixelOp, 1, 25 * noticeStringTick[nI], -16777216L);
					Graph.DrawImageScale(img_display_line,
										 Graph.lcd_cw,
										 local_y,
										 0, 0, 0, 100, 12 * noticeStringTick[nI], 1, 1, 0, 0, gPixelOp);
					string_offset = ( 10 - noticeStringTick[nI] ) * 6;
					local_y -= string_offset;
					continue;
				}
				else
				{
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, local_y, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
					DrawLargyShadowString(Graph.lcd_cw, local_y, 1, 1, -256L, -16777216L, noticeString[nI]);
				}
			}
			else
				continue;

			local_y += 62;
		}

		if(lineString_tick > 0)
		{
			int sy = 0;
			if(lineString_size == 3)
				sy = 80;
			else if(lineString_size < 3)
				sy = 70;
			else 
				sy = 90;
			if(lineString_tick < 10 || lineString_tick > 90)
			{
				PixelOp.set(gPixelOp, 1, 25 * ( lineString_tick >= 10 ? 100 - lineString_tick : lineString_tick ), -16777216L);
				Graph.DrawImageScale(img_display_line,
									 Graph.lcd_cw,
									 lineString_y + 30,
									 0, 0, 0, 100, sy * ( lineString_tick >= 10 ? 100 - lineString_tick : lineString_tick ) / 10, 1, 1, 0, 0, gPixelOp);
			}
			else
			{
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, sy, 1, 1, 0, 0, null);

				Graph.SetColor(-1);
				ClbTextData.SetFont(lineString_size);
				ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y + 32, 1, 1, 0, -1, 0);
				ClbTextData.SetFont(3);
			}
		}
	}

	public static void DrawShadowString(int x, int y, int anc_x, int anc_y, long tColor, long sColor, String str, int size)
	{
		if(size != 3)
			ClbTextData.SetFont(size);
		if((sColor) > 0)
		{
			Graph.SetColor(sColor);
			ClbTextData.DrawString(str, x + 1, y + 1, anc_x, anc_y, 0, -1, 0);
		}

		Graph.SetColor(tColor);
		ClbTextData.DrawString(str, x, y, anc_x, anc_y, 0, -1, 0);
		if(size != 3)
			ClbTextData.SetFont(3);
	}

	public static void DrawShadowString(int x, int y, int anc_x, int anc_y, long tColor, long sColor, String str)
	{
		if((sColor) > 0)
		{
			Graph.SetColor(sColor);
			ClbTextData.DrawString(str, x + 1, y + 1, anc_x, anc_y, 0, -1, 0);
		}

		Graph.SetColor(tColor);
		ClbTextData.DrawString(str, x, y, anc_x, anc_y, 0, -1, 0);
	}

    public static void DrawLargyShadowString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str) {
        ClbTextData.SetFont(4);

        if (shadowColor > 0) {
            Graph.SetColor(shadowColor);
            ClbTextData.DrawString(str, x + 2, y + 2, anchor_x, anchor_y, 0, -1, 0);
        }

        Graph.SetColor(textColor);
        ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    public static void DrawSmallShadowString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str) {
        ClbTextData.SetFont(1);

        if (shadowColor > 0) {
            Graph.SetColor(shadowColor);
            ClbTextData.DrawString(str, x + 1, y + 1, anchor_x, anchor_y, 0, -1, 0);
        }

        Graph.SetColor(textColor);
        ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    public static void DrawOutlineString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str, int stroke, int fontSize) {
        if (str == null) {
            return;
        }

        if (!(ClbTextData.useFontIndex == 3 && fontSize == 3)) {
            ClbTextData.SetFont(fontSize);
        }

        Graph.DRAWSTRING_STROKE(x, y, anchor_x, anchor_y, str, stroke + 2, textColor, shadowColor);

        if (fontSize != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawOutlineString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str, int stroke) {
        if (str == null) {
            return;
        }

        Graph.DRAWSTRING_STROKE(x, y, anchor_x, anchor_y, str, stroke + 2, textColor, shadowColor);
    }

    public static void DrawMinSec(int x, int y, int anchor_x, int anchor_y, long timeval, long textColor, long shadowColor, int shadow_width, int fontSize) {
        if (timeval < 0) {
            timeval = 0;
        }
        tempString = GetStringDatesAll(timeval, 0x30, 0);

        if (shadow_width > 0) {
            DrawOutlineString(x, y, anchor_x, anchor_y, textColor, shadowColor, tempString, shadow_width, fontSize);
        } else {
            Graph.SetColor(textColor);
            ClbTextData.SetFont(fontSize);
            ClbTextData.DrawString_Simple(tempString, x, y, anchor_x, anchor_y);
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawYearMonthDay(long timeVal, int x, int y, int anchor_x, int anchor_y) {
        tempString = ClbUtil.GetCurrentDayTime(0, timeVal) + "년";
        tempString += ClbUtil.GetCurrentDayTime(1, timeVal) + "월";
        tempString += ClbUtil.GetCurrentDayTime(2, timeVal) + "일";
        ClbTextData.DrawString_Simple(tempString, x, y, anchor_x, anchor_y);
    }

    public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int anchorX, int anchorY) {
        tempString = month + "월";
        tempString += day + "일 ";
        tempString += hour + "시";
        tempString += min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, anchorX, anchorY);
    }

    public static void DrawYearMonthDayHourMin(int x, int y, int anchorX, int anchorY, int year, int month, int day, int hour, int min) {
        tempString = year + "년";
        tempString += month + "월";
        tempString += day + "일 ";
        tempString += hour + "시";
        tempString += min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, anchorX, anchorY);
    }

    public static String GetStringDatesAll(long timeVal, int flag, int unitFlag) {
        int[] time = new int[8];
        String[] unit = new String[6];

        unit[0] = LanguageGlobal.STR_SRC_WORD[14];
        unit[1] = LanguageGlobal.STR_SRC_WORD[15];
        unit[2] = LanguageGlobal.STR_SRC_WORD[16];
        unit[3] = LanguageGlobal.STR_SRC_WORD[17];
        unit[4] = LanguageGlobal.STR_SRC_WORD[18];
        unit[5] = LanguageGlobal.STR_SRC_WORD[19];
        ClbUtil.memset(time, -1, 0, 8);

        int i;
        for (i = 0; i < 8; i++) {
            if ((flag & (1 << i)) != 0) {
                time[i] = ClbUtil.GetCurrentDayTime(i, timeVal);
            }
        }

        String returnVal = "";
        if (unitFlag == 0) {
            for (i = 0; i < 8; i++) {
                if (time[i] >= 0) {
                    if (time[i] < 10) {
                        returnVal += "0" + time[i] + ":";
                    } else {
                        returnVal += time[i] + ":";
                    }
                }
            }
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        } else {
            for (i = 0; i < 8; i++) {
                if (time[i] > 0) {
                    returnVal += time[i] + unit[i];
                }
            }
        }

        return returnVal;
    }

    public static void DrawDatesAll(long timeVal, int x, int y, int anchor_x, int anchor_y, int flag, int unitFlag) {
        ClbTextData.DrawString_Simple(GetStringDatesAll(timeVal, flag, unitFlag), x, y, anchor_x, anchor_y);
    }

    public static String ConvertNumberDotString(long nMoney) {
        String str = "";
        String sign = "";
        long temp = nMoney;
        int i = 0;

        if (temp != 0 && temp < 0) {
            temp *= -1;
            sign = "-";
        }

        while (temp > 0) {
            str = (temp % 10) + str;
            temp /= 10;
            i++;
            if (i % 3 == 0 && temp > 0) {
                str = "," + str;
            }
        }

        if (str.length() > 0) {
            str = sign + str;
        } else {
            str = "0";
        }

        return str;
    }

    public static String ConvertMoneyString(long money) {
        return ConvertMoneyString(money, 0);
    }

    public static String ConvertMoneyString(long money, int type) {
        long temp = money;
        String str = "";
        String sign = "";
        int i = 0;

        if (type == 0) {
            if (temp != 0 && temp < 0) {
                temp *= -1;
                sign = "-";
            }

            while (temp > 0) {
                str = temp % 10 + str;
                temp /= 10;
                i++;
                if (i % 3 == 0 && temp > 0) {
                    str = "," + str;
                }
            }

            if (str.length() > 0) {
                str = sign + str + LanguageGlobal.STR_SRC_WORD[1];
            } else {
                str = "0" + LanguageGlobal.STR_SRC_WORD[1];
            }
        } else {
            final int MAX_UNIT = 5;
            String[] draw_string_money = {"", "", "", "", ""};
            int[] money_temp = new int[MAX_UNIT];
            String[] money_unit = {"원", "만", "억", "조", "경"};

            for (i = 0; i < MAX_UNIT; i++) {
                if (temp == 0) {
                    break;
                }
                money_temp[i] = (int) (temp % 10000);
                temp /= 10000;
            }

            for (i = 0; i < MAX_UNIT; i++) {
                if (money_temp[i] > 0) {
                    draw_string_money[i] = money_temp[i] + money_unit[i];
                }
            }

            if (money_temp[4] > 0) {
                str = draw_string_money[4] + draw_string_money[3] + draw_string_money[2]
                        + draw_string_money[1] + draw_string_money[0];
            } else if (money_temp[3] > 0) {
                str = draw_string_money[3] + draw_string_money[2] + draw_string_money[1]
                        + draw_string_money[0];
            } else if (money_temp[2] > 0) {
                str = draw_string_money[2] + draw_string_money[1] + draw_string_money[0];
            } else if (money_temp[1] > 0) {
                str = draw_string_money[1] + draw_string_money[0];
            } else {
                if (draw_string_money[0].length() < 2) {
                    str = "0원";
                } else {
                    str = draw_string_money[0];
                }
            }
        }

        return str;
    }

    public static int DrawMoneyString(long money, int x, int y, int anchor_x, int anchor_y, int type, long color, int unit_mask, myImage img_num, myImage img_unit) {
        int i = 0;
        int stringWidth = 0;
        long tempMoney = money;
        int[] moneyTemp = new int[5];

        while (i < 5 && tempMoney != 0) {
            moneyTemp[i] = (int) (tempMoney % 10000);
            tempMoney /= 10000;
            i++;
        }

        switch (type) {
            case 0:
            case 1:
            case 3: {
                int BIT_POSITION = type == 1 ? 2 : 0;
                int[] temp_len = new int[5];
                int start_position = 0;

                if (money > 0) {
                    int widthCount = 0;
                    int label = 0;
                    while (label <= 4) {
                        if (moneyTemp[label] > 0 && ((unit_mask & (1 << label)) != 0)) {
                            temp_len[label] = (byte) ClbUtil.NumberCount(moneyTemp[label]);
                            widthCount += Graph.GetNumberWidth(img_num, moneyTemp[label], 0, false)
                                    + myImage.getWidth_Image(img_unit, label) + 3 + 3;
                        }
                        label++;
                    }
                    stringWidth = widthCount;
                } else {
                    temp_len[0] = 1;
                    stringWidth = Graph.GetNumberWidth(img_num, moneyTemp[i], 0, false)
                            + myImage.getWidth_Image(img_unit, 0) + 3 + 3 + 0;
                }

                if (anchor_x == 1) {
                    stringWidth >>= 1;
                    x -= stringWidth;
                } else if (anchor_x == 2) {
                    x -= stringWidth;
                }

                for (i = 4; i >= 0; i--) {
                    if (temp_len[i] == 0) {
                        continue;
                    }
                    int unit = 0;
                    switch (i) {
                        case 0:
                            unit = 0;
                            break;
                        case 1:
                            unit = 1;
                            break;
                        case 2:
                            unit = 2;
                            break;
                        case 3:
                            unit = 3;
                            break;
                        case 4:
                            unit = 4;
                            break;
                    }

                    Graph.DrawNum(img_num, x, y + BIT_POSITION, 0, moneyTemp[i], 0, anchor_y, 0, false);
                    int numWidth = Graph.GetNumberWidth(img_num, moneyTemp[i], 0, false);
                    Graph.DrawImage(img_unit, x + numWidth, y, unit, 0, 0, 0, anchor_y, 0, null);
                    x += numWidth + (myImage.getWidth_Image(img_unit, unit) + 3 + 3);
                    start_position += numWidth + (myImage.getWidth_Image(img_unit, unit) + 3 + 3);
                }
                stringWidth = start_position;
            }
            break;

            case 2:
            case 4: {
                String[] draw_string_money = {"", "", "", "", ""};
                String[] money_unit = {"원", "만", "억", "조", "경"};
                i = 0;
                while (i < 5 && tempMoney != 0) {
                    moneyTemp[i] = (int) (tempMoney % 10000);
                    tempMoney /= 10000;
                    i++;
                }

                for (i = 0; i < 5; i++) {
                    if (moneyTemp[i] > 0) {
                        draw_string_money[i] = moneyTemp[i] + money_unit[i];
                    }
                }

                String str = "";
                if (moneyTemp[4] > 0) {
                    str = draw_string_money[4] + draw_string_money[3] + draw_string_money[2]
                            + draw_string_money[1] + draw_string_money[0];
                } else if (moneyTemp[3] > 0) {
                    str = draw_string_money[3] + draw_string_money[2] + draw_string_money[1]
                            + draw_string_money[0];
                } else if (moneyTemp[2] > 0) {
                    str = draw_string_money[2] + draw_string_money[1] + draw_string_money[0];
                } else if (moneyTemp[1] > 0) {
                    str = draw_string_money[1] + draw_string_money[0];
                } else {
                    if (draw_string_money[0].length() < 2) {
                        str = "0원";
                    } else {
                        str = draw_string_money[0];
                    }
                }

                Graph.SetColor(color);
                if (type == 4) {
                    ClbTextData.SetFont(4);
                } else if (type == 5) {
                    ClbTextData.SetFont(1);
                }
                ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
                stringWidth = ClbTextData.GetStringWidth(str);
                ClbTextData.SetFont(3);
            }
            break;
        }

        return stringWidth;
    }

    //------------------------------------------------------------------------------------------------
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position)
    {
        
        return DrawNumberDotSplit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, dot_position, 100, 100, null, false);
    }
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position, int scale_x, int scale_y, final PixelOp pixelop)
    {
        
        return DrawNumberDotSplit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, dot_position, scale_x, scale_y, pixelop, false);
    }
    
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position, int scale_x, int scale_y, final PixelOp pixelop,boolean flgPlus_minus)
    {
    	int cut = 0;
    	long absMoney = cons.ABS(money);
    	int minus_width =(int)( Graph.GetNumberWidth(npi, 0, numSpace, false)*(scale_x/100.0f) );
    	 
    	//계산
    	if (absMoney != 0)
        {
    		cut = (int)( Graph.GetNumberWidth(npi, absMoney, numSpace, false)*(scale_x/100.0f) );

            int number_max = 0;
            while (absMoney > 0)
            {
                absMoney /= 10;
                number_max++;

                if (number_max % 3 == 0 && absMoney > 0)
                    cut+=(int)( (  myImage.getWidth_Image(npi, dot_position)+numSpace) *(scale_x/100.0f) );
            }
        }
        else
            cut += Graph.GetNumberWidth(npi, 0, 0, false) + numSpace;
    	
    	if(flgPlus_minus && money != 0)
    		cut += minus_width + numSpace;
    	
    	
    	//그리기
        int param2 = 0;
        int move_x = 0;

        if (anchor_x == 1)
        {
            param2 = cut >> 1;
            move_x = x + param2;
        }
        else if (anchor_x == 0)
            move_x = x + cut;
        else
            move_x = x;

        int numCount = 0, draw_x = 0;
        long moneyt=cons.ABS(money);
        do{
            int getValue = (int) (moneyt % 10);
            moneyt /= 10;
            numCount++;

            int left = (int) ((Graph.GetNumberWidth(npi, getValue, 0, false) + numSpace)*(scale_x/100.0f)) +numSpace;
            move_x -= left;
            draw_x += left;

            Graph.DrawImageScale(npi, move_x, y, getValue, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);

            if (numCount % 3 == 0 && moneyt > 0)
            {
                left = (int) ((myImage.getWidth_Image(npi, dot_position))*(scale_x/100.0f)) + numSpace;
                move_x -= left;
                draw_x += left;
                Graph.DrawImageScale(npi, move_x -numSpace, y, dot_position, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
            }
        }while(moneyt >0);
        
        if(flgPlus_minus && money != 0)
        {
        	draw_x += minus_width;
        	Graph.DrawImageScale(npi, move_x - minus_width, y, (money > 0 ? 11 : 12), 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        }
    	
         return draw_x;
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit, int scale_x, int scale_y, final PixelOp pixelop)
    {
    	return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit, scale_x, scale_y, pixelop,false);
    }
    
    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit, int scale_x, int scale_y, final PixelOp pixelop,boolean flgPlus_minus)
    {
    	int cut=0;
    	long absMoney = cons.ABS(money);
    	int minus_width =(int)( Graph.GetNumberWidth(npi, 0, numSpace, false)*(scale_x/100.0f) );
    	 
    	//계산
    	if (absMoney != 0)
        {
    		cut = ((int)( Graph.GetNumberWidth(npi, absMoney, numSpace, false) *(scale_x/100.0f) ));
            int number_max = 0;
            while (absMoney > 0)
            {
                absMoney /= 10;
                number_max++;

                if (number_max % 3 == 0 && absMoney > 0)
                	cut += (int)( (  myImage.getWidth_Image(img_unit, 1)+numSpace) *(scale_x/100.0f) );
            }
            cut += (int)( (  myImage.getWidth_Image(img_unit, 0)+numSpace) *(scale_x/100.0f) );
        }
        else
            cut += 	(int)( (Graph.GetNumberWidth(npi, 0, 0, false) + numSpace) *(scale_x/100.0f) )
        	+(int)( (  myImage.getWidth_Image(img_unit, 0)+numSpace) *(scale_x/100.0f) ); //원단위 크기
    	
    	if(flgPlus_minus && money != 0)
    		cut += minus_width + numSpace;
    	
    	
    	//그리기
        int param2 = 0;
        int move_x = 0;

        if (anchor_x == 1)
        {
            param2 = cut >> 1;
            move_x = x + param2;
        }
        else if (anchor_x == 0)
            move_x = x + cut;
        else
            move_x = x;

        
        int left = (int) ((  myImage.getWidth_Image(img_unit, 0)+numSpace)*(scale_x/100.0f));
        move_x -= left;
        int draw_x=left;
        
       Graph.DrawImageScale(img_unit, move_x , y,  0, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        
        int numCount = 0;
       
        long real_money=cons.ABS(money);
        do{
            int getValue = (int) (real_money % 10);
            real_money /= 10;
            numCount++;

            left = (int) ((Graph.GetNumberWidth(npi, getValue, 0, false) + numSpace)*(scale_x/100.0f));
            move_x -= left;
            draw_x += left;

            Graph.DrawImageScale(npi, move_x, y, getValue, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);

            if (numCount % 3 == 0 && real_money > 0)
            {
                left = (int) ((myImage.getWidth_Image(img_unit, 1))*(scale_x/100.0f)) + numSpace;
                move_x -= left;
                draw_x += left;
                Graph.DrawImageScale(img_unit, move_x -numSpace, y, 1, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
            }
        }while(real_money >0);
        
        if(flgPlus_minus && money != 0)
        {
        	draw_x += minus_width+numSpace;
        	Graph.DrawImageScale(npi, move_x -(minus_width + numSpace), y, (money > 0 ? 11 : 12), 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        }
    	
         return draw_x;
    }
    
    	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit) {
		return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit,false);  
	}
    	
	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit,boolean flgPlus_minus) {
		return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit,flgPlus_minus,0);
	}
	
	//그린 전체 폭을 돌려준다.
	public static int DrawMoneyAndUnit(long Money,int x,int y,int anc_x,int anc_y,int unitmask,int gap_between,myImage imgNumber,myImage imgUnit,boolean bMinus,int ed_num)
	{
		int drawWidth=0;
		if(ed_num==0)
		{
			//----------------------------------------
			int ww=Graph.GetNumberWidth(imgNumber,0, gap_between, false);//부호표시
			int width=0;
			long mm=cons.ABS(Money);
			if(mm!=0) 
			{
				width+=Graph.GetNumberWidth(imgNumber, mm, gap_between, false);
				int cnt=0; while(mm>0){ mm/=10; cnt++; if(cnt%3==0 && mm>0) width+=myImage.getWidth_Image(imgUnit, 1)+gap_between; };
				//0번자리
				width+=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			}
			else 
			{
				width+=Graph.GetNumberWidth(imgNumber, 0, 0, false)+gap_between;
				width+=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			}
			if(bMinus && Money!=0) 
			{
				width+=ww+gap_between;//부호표시
			}
			
			if(anc_x==1) x+=(width>>1);
			else if(anc_x==0)
				x+=width;
			//----------------
			
			//①. 0번부분부터 그린다.
			int unitWidth=myImage.getWidth_Image(imgUnit,0)+gap_between;//0번자리
			x-=unitWidth;
			drawWidth+=unitWidth;
			Graph.DrawImage(imgUnit,x,y,0,0,0,0,anc_y,0,null);
	
			mm=cons.ABS(Money);
			//②. 숫자를 출력
			int cnt=0;
			
			while(true) 
			{
				long mod=mm%10;
				int numWidth=Graph.GetNumberWidth(imgNumber, mod, 0, false)+gap_between;
				x-=numWidth;
				drawWidth+=numWidth;
				Graph.DrawImage(imgNumber,x,y,(int)mod,0,0,0,anc_y,0,null);
				mm/=10;
				cnt++;
				if(cnt%3==0 && mm>0) 
				{
					int commaWidth=myImage.getWidth_Image(imgUnit,1)+gap_between;
					x-=commaWidth;
					drawWidth+=commaWidth;
					Graph.DrawImage(imgUnit,x,y,1,0,0,0,anc_y,0,null);
				}
				if(mm<=0) break;
			}
			if(bMinus && Money!=0) 
			{
				x-=ww+gap_between;//부호
				drawWidth+=ww+gap_between;
				Graph.DrawImage(imgNumber,x,y,(Money>0)?11:12,0,0,0,anc_y,0,null);
			}
		}
		else
		{
			int Multi[]=new int[5];
			int Multi_Num[]=new int[5];
			long mm=cons.ABS(Money);
			int wid=0;
			int i,count=0;
			for(i=0;i<5;i++,count++)
			{
				if(mm==0) break;	//1부터 파악하고 	
				Multi[i]=(int)(mm%10000);
				mm/=10000;	
			}
			if(Money>0)
			{
				for(i=0;i<=4;i++)
				{
					if(Multi[i]>0)
					{
						if((unitmask&(1<<i))!=0)
						{
							Multi_Num[i]=(byte)ClbUtil.NumberCount(Multi[i]);
							wid+=Graph.GetNumberWidth(imgNumber, Multi[i], gap_between, false);
							wid+=myImage.getWidth_Image(imgUnit, i+0)+gap_between;			
						}
					}
				}
			}
			else
			{
				Multi_Num[0]=1;
				wid+=Graph.GetNumberWidth(imgNumber, Multi[count], gap_between, false);
				wid+=myImage.getWidth_Image(imgUnit, 0)+gap_between;		
			}		
		    	if(anc_x==1) x-=(wid>>1);
		    	else if(anc_x==2) x-=wid;
	
		    int unit=0;
			wid=0;
			for(i=4;i>=0;i--)
			{
				if(Multi_Num[i]==0) continue;
				if(i==0) unit=0;
				else if(i==1) unit=1;
				else if(i==2) unit=2;
				else if(i==3) unit=3;
				else if(i==4) unit=4;	
				Graph.DrawNum(imgNumber, x, y, 0, Multi[i], 0, anc_y, gap_between,false);
				int numWid=Graph.GetNumberWidth(imgNumber, Multi[i], gap_between, false);				
				x+=numWid;
				Graph.DrawImage(imgUnit,(x+gap_between),y,unit,0,0,0,anc_y,0,null);
				x+=myImage.getWidth_Image(imgUnit, unit)+gap_between;
				wid+=numWid+myImage.getWidth_Image(imgUnit, unit)+gap_between;
			}
			drawWidth=wid;
		}
		return drawWidth;
	}
	
	public static void DrawCashMoney(int moneyValue,int x,int y,int anc_x,int anc_y,int gap_between,int ied,myImage imgNumber)
	{
		int width=Graph.GetNumberWidth(imgNumber, moneyValue, gap_between, false);//숫자
		width+=myImage.getWidth_Image(imgNumber,ied);//0번자리
		Graph.MoveAnchor_x(x,width,anc_x);
		
		int x1=cons.wrapInt_x;
		
		Graph.DrawNum(imgNumber, x1, y, 0, moneyValue, 0, anc_y, gap_between,false);
		
		Graph.DrawImage(imgNumber,x1+Graph.GetNumberWidth(imgNumber, moneyValue, gap_between, false),y,ied,0,0,0,anc_y,0,null);
	}
	
	public static void DrawCashMoney(float moneyValue,int x,int y,int anc_x,int anc_y,int gap_between,int ied,int dot_offset_y,myImage imgNumber)
	{
		if(moneyValue==0) {
			DrawCashMoney(0,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return; 
		}
		int mvInt=(int)moneyValue;
		//정수이면
		if((moneyValue-mvInt)==0) {
			DrawCashMoney(mvInt,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return;
		}

		//소숫점이 있는 경우
		String str=""+moneyValue;
		int dot_pos=str.indexOf('.');
		
		if(dot_pos<0) {
			DrawCashMoney(mvInt,x,y,anc_x,anc_y,gap_between, ied, imgNumber);
			return;
		}
			
		String fracStr=str.substring(dot_pos+1,str.length());
		int MidInt=Integer.parseInt(fracStr);
		int zeroCnt=0;
		while(zeroCnt<fracStr.length()-1 && fracStr.charAt(zeroCnt)=='0') zeroCnt++;
		int zeroW=Graph.GetNumberWidth(imgNumber, 0, gap_between, false);
		int width=Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false);//숫자
		width+=zeroCnt*zeroW;
		width+=Graph.GetNumberWidth(imgNumber, MidInt, gap_between, false);//숫자
		int length_of_dot=10;		//소숫점길이
		width+=length_of_dot;//점
		Graph.MoveAnchor_x(x,width,anc_x);
		
		int x1=cons.wrapInt_x;
		Graph.DrawNum(imgNumber, x1, y, 0, mvInt, 0, anc_y, gap_between,false);
		for(int z=0;z<zeroCnt;z++)
			Graph.DrawNum(imgNumber, x1+Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false)+length_of_dot+z*zeroW, y, 0, 0, 0, anc_y, gap_between,false);
		Graph.DrawNum(imgNumber, x1+Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false)+length_of_dot+zeroCnt*zeroW, y, 0, MidInt, 0, anc_y, gap_between,false);
		Graph.DrawImage(imgNumber,x1+Graph.GetNumberWidth(imgNumber, mvInt, gap_between, false)+length_of_dot/2-1,y,dot_offset_y,ied,0,1,anc_y,0,null);
	}
	
	public static void DrawLine3Color(int sx,int sy,int edx,int edy,int HoriVer,long ActiveUp,long ActiveMiddle,long ActiveDown)
	{
		//Z Order
		if(HoriVer==0)
		{
			Graph.SetColor(ActiveUp);
			Graph.DrawLine(sx,sy,edx,edy);
			Graph.SetColor(ActiveMiddle);
			Graph.DrawLine(sx,sy+1,edx,edy+1);
			Graph.SetColor(ActiveDown);
			Graph.DrawLine(sx,sy+2,edx,edy+2);
		}
		else
		{
			Graph.SetColor(ActiveUp);
			Graph.DrawLine(sx,sy,edx,edy);
			Graph.SetColor(ActiveMiddle);
			Graph.DrawLine(sx+1,sy,edx+1,edy);
			Graph.SetColor(ActiveDown);
			Graph.DrawLine(sx+2,sy,edx+2,edy);
		}
	}
	
	//wid를 받아서 처리함
	public static void DrawDivideLine_Horz(int sx,int sy,int edx,long ActiveUp,long ActiveDown)
	{
		Graph.SetColor(ActiveUp);
		Graph.DrawLine(sx,sy,sx+edx,sy);
		Graph.SetColor(ActiveDown);
		Graph.DrawLine(sx,sy+1,sx+edx,sy+1);
	}
	
	public static void DrawDivideLine_Virt(int sx,int sy,int edy,long ActiveUp,long ActiveDown)
	{
		Graph.SetColor(ActiveUp);
		Graph.DrawLine(sx,sy,sx,sy+edy);
		Graph.SetColor(ActiveDown);
		Graph.DrawLine(sx+1,sy,sx+1,sy+edy);
	}
	
	public static void DrawPageCornerDecorate(boolean bLeftUp,boolean bRightUp,boolean bLeftDown,boolean bRightDown,myImage imgBack_main,myImage imgDeco,PixelOp pixelop)
	{	
		if(bLeftUp) Graph.DrawImage(imgBack_main,0,0,0,0,0,0,0,0,pixelop);
		if(bRightUp) Graph.DrawImage(imgBack_main,Graph.lcd_w,0,0,0,0,2,0,1,pixelop);
		if(bLeftDown) Graph.DrawImage(imgBack_main,0,Graph.lcd_h,0,0,0,0,2,2,pixelop);
		if(bRightDown) Graph.DrawImage(imgBack_main,Graph.lcd_w,Graph.lcd_h,0,0,0,2,2,6,pixelop);
	}

	public static void DrawHorizDividMiddle3(int _x,int _y,int wid,int anc_x,int anc_y,int bFlip,int divid_1,int divid_2,myImage imgPresent,PixelOp pixelop)
	{
		//	 ______________________ ~~_____ ~~_____ ~~_____ ~~_____ ~~_____ ~~_____¬
		//	||                     ||      ||      ||      ||      ||      ||      ||        
		//  ||__________________________________________________~~_____~~_____~~_____|

		int dy=divid_2-divid_1;		//이음새 폭
		int x1;
		
		if(imgPresent==null) return;
		int len=myImage.getWidth_Image(imgPresent, 0);
		int high=myImage.getHeight_Image(imgPresent,0);		
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		x1=cons.wrapInt_x;
		int y1=cons.wrapInt_y;
		int edx=cons.wrapInt_x+wid; int dx=0;

		if(bFlip==0) {
			dx=divid_1;
		
			int diviEdx_x=edx-(len-divid_2);//분할점 ([/|]~~.)
			for(int i=x1+divid_1;i<diviEdx_x;i+=dy) 
			{
				if(i+dy<diviEdx_x)
					Graph.DrawImagePart(imgPresent,i,y1,dy,high,dx, 0,0,0,0,0,0, 0,pixelop);
				else Graph.DrawImagePart(imgPresent,i,y1,diviEdx_x-i,high,dx, 0,0,0,0,0,0, 0,pixelop);
			}
			Graph.DrawImagePart(imgPresent,x1,y1,divid_1,high,0,0,0,0,0,0,0, 0,pixelop);
			Graph.DrawImagePart(imgPresent,diviEdx_x,y1,len-divid_2,high,divid_2, 0,0,0,0,0,0, 0,pixelop);
		}
		else 
		{
			dx=divid_2;
			//뒤집힌 경우 이음새는 edx-divid_1+2까지 그린다
			int diviEdx_x=cons.wrapInt_x+len-(divid_2);//분할점 ([/|]~~.)
			for(int i= x1+(len-divid_2);i<edx-divid_1+2;i+=dy) 
			{
				if(i+dy<(edx-divid_1+2)) Graph.DrawImagePart(imgPresent,i+dy,y1,dy,high,divid_1,0,0,0,0,0,0, 1,pixelop);//배경이미지
				else  {
					x1=(edx-divid_1+2);
					int dd=(x1-i);
					Graph.DrawImagePart(imgPresent,i+dd,y1,dd,high,divid_1,0,0,0,0,0,0, 1,pixelop);//배경이미지
				}
			}
			Graph.DrawImagePart(imgPresent,diviEdx_x,y1,len-divid_2,high,dx, 0,0,0,0,0,0, 1,pixelop);
			Graph.DrawImagePart(imgPresent,edx,y1,divid_1,high,0,0,0,0,0,0,0, 1,pixelop);
		}
	}
	
	//[대화 말풍선 Graph]
	public static void DrawSpeechBalloon(int _x,int _y,int wid,int anc_x,int anc_y,int shape_type,myImage imgNetOnly,PixelOp pixelop)
	{
		//현재는 상부 폼타입만 처리한다.
		
		int high,dww=30,dhh=12,bodyH=190;
		high=myImage.getHeight_Image(imgNetOnly, 0);
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		int x=cons.wrapInt_x;int y=cons.wrapInt_y;
		int edx=x+wid;
		
		int diviEdx_x;	
		
		//좌측 어깨그리기
		int dy=10;
		Graph.DrawImagePart(imgNetOnly,x,y,dww,bodyH,0,dhh,0,0,0,0,0,0,pixelop);
		//우측 어깨그리기
		Graph.DrawImagePart(imgNetOnly,(edx-dww),y,dww,bodyH,40,dhh,0,0,0,0,0,0,pixelop);
		diviEdx_x=edx-dww;
		//10px단위로 이음새 이미지 출력
		for(int i=x+dww;i<diviEdx_x;i+=dy)
		{
			if(i+dy<diviEdx_x) Graph.DrawImagePart(imgNetOnly,i,y,dy,bodyH,dww,dhh,0,0,0,0,0,0,pixelop);
			else Graph.DrawImagePart(imgNetOnly,i,y,diviEdx_x-i,bodyH,dww,dhh,0,0,0,0,0,0,pixelop);
		}
		int nw=50; int nh=202-190;
		//Exclam
		if(shape_type==0)
			Graph.DrawImagePart(imgNetOnly,((x+edx)>>1)-60,y-dhh,nw,nh+190,130,0,0,0,0,0,0,0,pixelop);
		else if(shape_type==2) 
			Graph.DrawImagePart(imgNetOnly,((x+edx)>>1)+60,y-dhh,nw,nh+190,80,0,0,0,0,0,0,0,pixelop);
	}
	
	//[이벤트말풍선 Graph]
	public static void DrawSpeechBalloonStar(int _x,int _y,int wid,int anc_x,int anc_y,int shape_type,myImage imgNetOnly,PixelOp pixelop)
	{
		//상부 폼타입만 처리...
		int high,dwa=30,dwb=80,dhh=0,dha=130,dhb=142;
		high=myImage.getHeight_Image(imgNetOnly, 0);
		Graph.MoveAnchor(_x, _y,wid, high, anc_x, anc_y);
		int x=cons.wrapInt_x;int y=cons.wrapInt_y;
		int edx=x+wid;
		
		int diviEdx_x;	
			
		//좌측 어깨그리기	
		Graph.DrawImagePart(imgNetOnly,x,y,dwa,dha,0,dhh,0,0,0,0,0,0,pixelop);		
		//우측 어깨그리기
		Graph.DrawImagePart(imgNetOnly,edx-30,y,40,dha,40,dhh,0,0,0,0,0,0,pixelop);
		diviEdx_x=edx-30;
		int startX=x+30;
		
		//Exclam
		if(shape_type==0)
		{
			Graph.DrawImagePart(imgNetOnly,x+30,y,50,dhb,130,0,0,0,0,0,0,0,pixelop);
			startX=x+80;
		}
		else if(shape_type==2) 
		{
			diviEdx_x=edx-80;
			Graph.DrawImagePart(imgNetOnly,diviEdx_x,y,50,dhb,dwb,0,0,0,0,0,0,0,pixelop);
		}
		
		//10px단위로 이음새 이미지 출력
		for(int i=startX;i<diviEdx_x;i+=10)
		{
			if(i+10<diviEdx_x) Graph.DrawImagePart(imgNetOnly,i,y,10,dha,dwa,dhh,0,0,0,0,0,0,pixelop);
			else Graph.DrawImagePart(imgNetOnly,i,y,diviEdx_x-i,dha,dwa,dhh,0,0,0,0,0,0,pixelop);
		}
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue)
	{
		int _offx=-2;
		int _offy=0;
		int _anchx=1;
		int _anchy=1;
		int _gap=-2;
		myImage imgUse=imgNumber_itemPack;
		DrawCompensationIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgUse);		
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse)
	{
		DrawCompensationIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgNumberUse,null);
	}
	
	public static void DrawCompensationIcon(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 int subParam=iaSub,_offytemp=0,y_offset=18;//<★ gift ,room 번호 Offset
		
		switch(type)
		{
			case 0	: 
				imgUse   =   imgIconPlusShop;		
				y_offset=24;_offytemp=_offy;
				subParam=1;
				break;													
			case 1		: 
				imgUse   =  imgItemSkill;		
				y_offset=0;_offytemp=_offy;
				break;												
			case 2		: 
				imgUse   =  imgItemStage;
				y_offset=0;_offytemp=_offy;
				break;													
			case 3		: 
				imgUse   =  imgItemResult;
				y_offset=0;_offytemp=_offy;
				subParam=0;
				break;
			case 4		: 
				imgUse   =  imgRewardItemPack;
				subParam=4;
				break;
			case 5		: 
				imgUse   =  imgRewardItemPack;
				subParam=5;
				break;
					
			case 6  :
			case 7  :
			case 8  :
			case 9  :
				imgUse = imgIconPlusShop;		
				y_offset=20;_offytemp=_offy;
				subParam=1;
				break;
		
			default: _offytemp=_offy;y_offset=0;subParam=0;break;
		}
		
		if(imgUse!=null) Graph.DrawImage(imgUse, x, y, 0,subParam, 0, 1, 1, 0,pixelop);
	
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx, y+_offytemp+y_offset, 0, rewardValue, _anchx, _anchy, 100, 100,_gap, true, 0,pixelop);
	}

	public static void DrawCompensationIconScale(int x, int y, int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,int scale,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 int subParam=iaSub;
		 int y_offset=18;//<★ gift ,room 번호 Offset
		switch(type)
		{
			case 0	: 
				y_offset=25;
				imgUse   =   imgIconPlusShop;		
				subParam=1;
				break;													
			case 1		: 
				imgUse   =  imgItemSkill;		
				y_offset=0;
				break;												
			case 2		: 
				imgUse   =  imgItemStage;
				y_offset=0;
				break;													
			case 3		: 
				imgUse   =  imgItemResult;	y_offset=0;
				subParam=0;
				break;
			case 4		: 
				imgUse   =  imgRewardItemPack;
				_offy=0;
				subParam=4;
				break;
			case 5		: 
				imgUse   =  imgRewardItemPack;
				_offy=0;
				subParam=5;
				break;
					
			case 6  :
			case 7  :
			case 8  :
			case 9  :
				imgUse = imgIconPlusShop;		
				y_offset=20;
				subParam=1;
				break;	
			default: y_offset=0;subParam=0;break;
		}
	
		if(imgUse!=null) Graph.DrawImageScale(imgUse, x, y, 0,subParam, 0, scale, scale, 1, 1, 0, 0, pixelop);
		
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx*scale/100, y+_offy*scale/100+y_offset*scale/100, 0, rewardValue, _anchx, _anchy, scale, scale,_gap, true, 0,pixelop);
	}
  
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue)
	{
		int _offx=30;
		int _offy=25;
		int _anchx=2;
		int _anchy=1;
		int _gap=-1;
		myImage imgUse=imgNumber_chip_middle;
		DrawCompensationMiddleIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgUse);
	}
	
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse)
	{
		DrawCompensationMiddleIcon(x, y, type, iaSub, rewardValue, _offx, _offy, _anchx, _anchy, _gap, imgNumberUse,null);
	}
	
	public static void DrawCompensationMiddleIcon(int x, int y,int type, int iaSub, long rewardValue,int _offx,int _offy,int _anchx,int _anchy,int _gap,myImage imgNumberUse,PixelOp pixelop)
	{
		myImage  imgUse = null;
		 int subParam=0,__y=_offy,y_offset=0;
		switch(type)
		{
			case 0 		: 
				imgUse   =  imgIconShopMiddle;		
				y_offset=16;__y=_offy+y_offset;
				subParam=1;
				break;
			case 6 :
			case 7 :
			case 8 :
			case 9 :	subParam=1;	imgUse = imgIconShopMiddle;	
			break;		
			default: break;
		}
	
		if(imgUse!=null) Graph.DrawImage(imgUse, x, y, 0,subParam, 0, 1, 1, 0,pixelop);
	
		if(rewardValue>=0) Graph.DrawNum_Ex(imgNumberUse, x+_offx, y+__y, 0, rewardValue, _anchx, _anchy, 100, 100,_gap, true, 0,pixelop);
	}
  
  public static void DrawLargyListBar(int sx,int sy,int edx,int edy,int anchx,int anchy,int type,myImage imgNetOnly,PixelOp pixelop)
  {
	 int _x1,_y1;
	 	 
	 int Image_wid=myImage.getWidth_Image(imgNetOnly,0);
	 int Image_height=myImage.getHeight_Image(imgNetOnly,0);
	 
	 if(edx<=0) edx=Image_wid;
	 if(edy<=0) edy=Image_height;
	 
	 int dww=edx*100/Image_wid;
	 int dhh=edy*100/Image_height;
	 
	 Graph.MoveAnchor(sx,sy,edx,edy,anchx,anchy); _x1=cons.wrapInt_x;_y1=cons.wrapInt_y;
	
	 
	 Graph.DrawImageScale(imgNetOnly,_x1,_y1,0,(type==0)?0:1,0,dww,dhh,0,0,0,0,pixelop);
	 
  }

    public static void DrawPopupWarn(int cx, int cy, int width, int height, int anc_x, int anc_y,
            int comm_index, int title_index, int opacity,
            String title_str) {
        // the warning popup always has a fixed width
        width = 682;
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int x = cons.wrapInt_x;
        int y = cons.wrapInt_y;
        int w = width + x;
        int h = height + y;

        Graph.DrawImagePart(imgPopupWarn, x, y - 100, width, 100, 0, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgPopupWarn, x,h, width, 120, 0, 132, 0, 0, 0, 0, 0, 0, null);
        for (int i = y; i < h; i += 20 )
     	   {
           if (i + 20 < h )
     		 Graph.DrawImagePart(imgPopupWarn, x, i,  width, 20,  0, 100, 0, 0, 0, 0, 0, 0, null);
           else
     		 Graph.DrawImagePart(imgPopupWarn, x, i,  width, h - i, 0, 100, 0, 0, 0, 0, 0, 0, null);
     	  }
	
        if (title_str != null)
        {
            DrawOutlineString((w+x)>>1, y - 45, 1, 1, 0xFFFFFFFF, 0xFF000000, title_str, 2, 4);
        }
        else if (title_index >= 0)
        {
            x+=30;
            y-=48;
     	  DrawCommonText( title_index, x, y, 0, 1);
        }

     	if(comm_index==0 || comm_index==1 || comm_index==2) {
     		DrawImageScaleByMoveTick(imgBtnComm, cx, h + 65,0,0, 0, 1, 1, 0, null,17, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx, h + 65,3,0, 0, 1, 1, 0, null,17, 0, 0, 0);
     	}else if(comm_index==10) {
     		DrawImageScaleByMoveTick(imgBtnComm, cx-150, h + 65,0,0, 0, 1, 1, 0, null,16, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgBtnComm, cx+150, h + 65,0, 3, 0, 1, 1, 0, null,17, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx-150, h + 65,3,0, 0, 1, 1, 0, null,16, 0, 0, 0);
     		DrawImageScaleByMoveTick(imgTxtBtnComm, cx+150, h + 65,4, 0, 0, 1, 1, 0, null,17, 0, 0, 0);
     	}

     }


    public static void DrawWoodCommonPopup(int cx, int cy, int height, int anc_x, int anc_y, int param) {
        int w = myImage.getWidth_Image(imgWoodCommonPopup, param);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(imgWoodCommonPopup, px, py, w, 180, 0, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgWoodCommonPopup, px, dy, w, 164, 0, 210, 0, param, 0, 0, 2, 0, null);
        dy -= 164;
        int h = 30;
        for (int iy = py + 180; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(imgWoodCommonPopup, px, iy, w, h, 0, 180, 0, param, 0, 0, 0, 0, null);
            else
                Graph.DrawImagePart(imgWoodCommonPopup, px, iy, w, dy - iy, 0, 180, 0, param, 0, 0, 0, 0, null);
        }

    }

    public static void DrawWoodCommonPopupSmall(int cx, int cy, int height, int anc_x, int anc_y, int param) {
        int w = myImage.getWidth_Image(imgWoodCommonPopupSm, 0);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(imgWoodCommonPopupSm, px, py, w, 180, 0, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgWoodCommonPopupSm, px, dy, w, 164, 0, 210, 0, param, 0, 0, 2, 0, null);
        dy -= 164;
        int h = 30;
        for (int iy = py + 180; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(imgWoodCommonPopupSm, px, iy, w, h, 0, 180, 0, param, 0, 0, 0, 0, null);
            else
                Graph.DrawImagePart(imgWoodCommonPopupSm, px, iy, w, dy - iy, 0, 180, 0, param, 0, 0, 0, 0, null);
        }

    }

    public static void DrawCommonPopup(int cx, int cy, int width, int height, int anc_x, int anc_y,
            int param, int top_param, int bottom_param, int grad_dir, myImage img_title,
            String str) {
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int x = cons.wrapInt_x;
        int y = cons.wrapInt_y;
        int w = width + x;
        int h = height + y;
        int xc = width / 2 + x;
        int yc = y + height / 2;
        if(grad_dir>10){
            if(param==1){
                PixelOp.set(gPixelOp, 1, grad_dir, 0xFF07416D);
            } else{
                PixelOp.set(gPixelOp, 1, grad_dir, 0xFF043E62);
            }
            Graph.FillRect_Ex(xc, yc, width -30, height - 50, 1, 1, 0, gPixelOp);
        } else if (grad_dir > 0)
        {
            if(param==0)
                 Graph.SetColor(0xFF07416D);
            else
         	   Graph.SetColor(0xFF043E62);
            Graph.FillRect(xc, yc, width - 30, height - 50, 1, 1);
        }
        if (top_param >= 0) {
            //wood shell top
            Graph.DrawImagePart(imgShellTop, x + 17, y + 26, 30, 65, 0, 0,0, 0,0,  0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, w - 47, y + 26, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
            for (int ix = x + 47; ix < w - 47; ix += 20) {
                if (ix + 20 < w - 47)
                    Graph.DrawImagePart(imgShellTop, ix, y + 26, 20, 65, 30, 0, 0, 0, 0,0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, y + 26, (w - 47) - ix, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
            }
        }
        if (img_title != null)
            Graph.DrawImage(img_title, (x + w) >> 1, y + 58, 0, 0,0, 1, 1, 0, null);
        else if (str != null)
            DrawOutlineString((x + w) >> 1, y + 58, 1, 1, 0xFFFFFFFF, 0xFF000000, str, 2, 4);

        if (bottom_param >=0) {
            //wood shell bottom
            Graph.DrawImagePart(imgShellTop, x + 17, h - 92, 30, 58, 0, 0, 0, 1,0, 0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, w - 47, h - 92, 30, 58, 50, 0, 0, 1,0, 0, 0, 0, null);
            for (int ix = x + 47; ix < w - 47; ix += 20) {
                if (ix + 20 < w - 47)
                    Graph.DrawImagePart(imgShellTop, ix, h - 92, 20, 58, 30, 0, 0, 1, 0,0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, h - 92, (w - 47) - ix, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
            }
            if(bottom_param==0){
                Graph.DrawImageScale(imgBtnComm, (x+w)>>1, h - 62,0,0, 0, 70, 70, 1, 1, 0, 0, null);
                Graph.DrawImageScale(imgTxtBtnComm,(x+w)>>1,  h - 62,3,0, 0, 70, 70, 1, 1, 0, 0, null);
            }
        }
        //wood shell corner
        Graph.DrawImagePart(imgCommPopup, x, y, 60, 60, 0, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, w - 60, y, 60, 60, 120, 0, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, x, h - 60, 60, 60, 0, 120, 0, param, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgCommPopup, w - 60, h - 60, 60, 60, 120, 120, 0, param, 0, 0, 0, 0, null);

        for (int ix = x + 60; ix < w - 60; ix += 60) {
            if (ix + 60 < w - 60) {
                Graph.DrawImagePart(imgCommPopup, ix, y, 60, 60, 60, 0, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, ix, h - 60, 60, 60, 60, 120, 0, param, 0, 0, 0, 0, null);
            } else {
                Graph.DrawImagePart(imgCommPopup, ix, y, (w - 60 - ix), 60, 60, 0, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, ix, h - 60, (w - 60 - ix), 60, 60, 120, 0, param, 0, 0, 0, 0, null);
            }
        }
        for (int iy = y + 60; iy < h - 60; iy += 60) {
            if (iy + 60 < h - 60) {
                Graph.DrawImagePart(imgCommPopup, x, iy, 60, 60, 0, 60, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, w - 60, iy, 60, 60, 120, 60, 0, param, 0, 0, 0, 0, null);
            } else {
                Graph.DrawImagePart(imgCommPopup, x, iy, 60, (h - 60 - iy), 0, 60, 0, param, 0, 0, 0, 0, null);

                Graph.DrawImagePart(imgCommPopup, w - 60, iy, 60, (h - 60 - iy), 120, 60, 0, param, 0, 0, 0, 0, null);
            }
         }

    }

    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y) {
        DrawWoodCommonListBar(cx, cy, height, anc_x, anc_y, 0, imgWoodCommonListBar, null);
    }

    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y, myImage img) {
        DrawWoodCommonListBar(cx, cy, height, anc_x, anc_y, 0, img, null);
    }

    public static void DrawWoodCommonListBar(int cx, int cy, int height, int anc_x, int anc_y, int param, myImage img,
            PixelOp pixelop) {
        int w = myImage.getWidth_Image(img, 0);
        Graph.MoveAnchor(cx, cy, w, height, anc_x, anc_y);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        int dy = py + height;
        Graph.DrawImagePart(img, px, py, w, 30, 0, 0, 0, param, 0, 0, 0, 0, pixelop);
        Graph.DrawImagePart(img, px, dy, w, 26, 0, 60, 0, param, 0, 0, 2, 0, pixelop);
        dy -= 26;
        int h = 30;
        for (int iy = py + 30; iy < dy; iy += h) {
            if (iy + h < dy)
                Graph.DrawImagePart(img, px, iy, w, h, 0, 30, 0, param, 0, 0, 0, 0, pixelop);
            else
                Graph.DrawImagePart(img, px, iy, w, dy - iy, 0, 30, 0, param, 0, 0, 0, 0, pixelop);
        }
    }

    public static void DrawTitleWindow(int cx, int cy, int width, int height, int anc_x, int anc_y, int top_param,
            int bottom_param, int grad_dir, myImage img_title, String str) {
        Graph.MoveAnchor(cx, cy, width, height, anc_x, anc_y);
        int xx = cons.wrapInt_x;
        int yy = cons.wrapInt_y;
        int ww = xx + width;
        int hh = yy + height;
        int xc = width / 2 + xx;
        int yc = yy + height / 2;
        if(grad_dir>10){
            PixelOp.set(gPixelOp, 1, grad_dir, 0xFF000000);
            Graph.FillRect_Ex(xc, yc, width -10, height - 10, 1, 1, 0, gPixelOp);
        } else if(grad_dir==5){
         	   Graph.SetColor(0xFFFF0000);
         	  Graph.FillRect(xc, yc, width - 10, height - 10, 1, 1);
        }else if (grad_dir >= 0)
        {
     	   Graph.SetColor(0xFF212854);
    	  Graph.FillRect(xc, yc, width - 10, height - 10, 1, 1);
        }

        if (top_param >= 0) {
            //wood shell top
            Graph.DrawImagePart(imgShellTop, xx + 5, yy + 7, 30, 65, 0, 0, 0, 0, 0,0, 0, 0, null);
            Graph.DrawImagePart(imgShellTop, ww - 30, yy + 7, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
            for (int ix = xx + 35; ix < ww - 30; ix += 20) {
                if (ix + 20 < ww - 30)
                    Graph.DrawImagePart(imgShellTop, ix, yy + 7, 20, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, yy + 7, (ww - 30) - ix, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
            }
            //title
            if (img_title != null)
                Graph.DrawImage(img_title, (xx + ww) >> 1, yy + 38, 0, 0, 0, 1, 1, 0, null);
            else if (str != null)
                DrawOutlineString((xx + ww) >> 1, yy + 40, 1, 1, 0xFFFFFFFF, 0xFF000000, str, 2, 4);
        }

        if (bottom_param >= 0) {
            //wood shell bottom
            Graph.DrawImagePart(imgShellTop, xx + 5, hh - 62, 30, 58, 0, 0, 0, 1, 0,0,0,0, null);
            Graph.DrawImagePart(imgShellTop, ww - 30, hh - 62, 30, 58, 50, 0, 0, 1, 0,0,0,0, null);
            for (int ix = xx + 35; ix < ww - 30; ix += 20) {
                if (ix + 20 < ww - 30)
                    Graph.DrawImagePart(imgShellTop, ix, hh - 62, 20, 58, 30, 0, 0, 1,0, 0, 0, 0, null);
                else
                    Graph.DrawImagePart(imgShellTop, ix, hh - 62, (ww - 30) - ix, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);

            }
            if(bottom_param==0) {
                Graph.DrawImageScale(imgBtnComm, (xx+ww)>>1,hh-35,0,0, 0, 70, 70, 1, 1, 0, 0, null);
                Graph.DrawImageScale(imgTxtBtnComm,(xx+ww)>>1,  hh-33,3,0, 0, 70, 70, 1, 1, 0, 0, null);
            }
        }

        //draw rect frame: corners, then horizontal and vertical edges
        Graph.DrawImagePart(imgShellRect, xx - 14, yy - 12, 50, 50, 0, 0, 0, 0, 0, 0,0,0, null);
        Graph.DrawImagePart(imgShellRect, ww - 30, yy - 12, 50, 50, 50 + 20, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgShellRect, xx - 14, hh - 38, 50, 50, 0, 50 + 20, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgShellRect, ww - 30, hh - 38, 50, 50, 50 + 20, 50 + 20, 0, 0, 0, 0, 0, 0, null);
        for (int jx = xx + 36; jx < ww - 30; jx += 20) {
            if (jx + 20 < ww - 30)
            {
                Graph.DrawImagePart(imgShellRect, jx, yy - 12, 20, 50,  50, 0, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, jx, hh - 38, 20, 50, 50, 50 + 20, 0, 0, 0, 0, 0, 0, null);
            }
            else
            {
                Graph.DrawImagePart(imgShellRect, jx, yy - 12, (ww - 30) - jx, 50,  50, 0, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, jx, hh - 38, (ww - 30) - jx, 50,50, 50 + 20, 0, 0, 0, 0, 0, 0, null);
            }
        }
        for (int jy = yy + 38; jy < hh - 38; jy += 20)
        {
            if (jy + 20 < hh - 38)
            {
                Graph.DrawImagePart(imgShellRect,  xx - 14, jy, 50, 20, 0, 50, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, ww - 30, jy, 50, 20,  50 + 20, 50, 0, 0, 0, 0, 0, 0, null);
            }
            else
            {
                Graph.DrawImagePart(imgShellRect,  xx - 14, jy, 50, (hh - 38) - jy, 0, 50, 0, 0, 0, 0, 0, 0, null);
                Graph.DrawImagePart(imgShellRect, ww - 30, jy, 50, (hh - 38) - jy, 50 + 20, 50, 0, 0, 0, 0, 0, 0, null);
            }
        }

    }

    public static void DrawMentFitFrame(int x, int y, int maxlength, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, String str, int font, long color, PixelOp op1)
    {
        if (str != null && str.length() > 0)
        {
            final int titleW = ClbTextData.GetStringWidth(str);
            if(titleW < (maxlength - 10))
            {
                // the text fits on one line: frame is sized to the text
                final int lengthEnd = titleW + 20;
                final int height = cons.SYSFONT_SIZE_HEIGHT[font] + 20;
                Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);
                x = cons.wrapInt_x + lengthEnd / 2;
                y = cons.wrapInt_y + height / 2;
                DrawMentFrame(x, y, titleW + 10, height, 1, 1, dir, dir_x, dir_anc, op1);
                Graph.SetColor(color);
                Graph.DRAWSTRING(x - 2, y, 1, 1, str);
            }
            else
            {
                // the text is wrapped over several lines inside a frame of maxlength width
                final int height = (titleW / (maxlength - 10) + 1) * cons.SYSFONT_SIZE_HEIGHT[font] + 20;
                Graph.MoveAnchor(x, y, maxlength, height, anc_x, anc_y);
                x = cons.wrapInt_x + maxlength / 2;
                y = cons.wrapInt_y + height / 2;
                DrawMentFrame(x, y, maxlength, height, 1, 1, dir, dir_x, dir_anc, op1);

                ClbTextData.DrawDirectWraping(str, x - 2, y - 2, maxlength - 10, height, cons.SYSFONT_SIZE_HEIGHT[font], 1, 1, color, font, 2);
                if (font != 3)
                {
                    ClbTextData.SetFont(font);
                }
            }
        }
    }

    public static void DrawMentFrame(int x, int y, int lengthEnd, int height, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, String str, int font, long color, PixelOp op1)
    {
        if (str != null && str.length() > 0)
        {
            final int titleW = ClbTextData.GetStringWidth(str);

            final int textH = (titleW / (lengthEnd - 10) + 1) * cons.SYSFONT_SIZE_HEIGHT[font] + 20;
            Graph.MoveAnchor(x, y, lengthEnd, textH, anc_x, anc_y);
            x = cons.wrapInt_x + lengthEnd / 2;
            y = cons.wrapInt_y + textH / 2;
            DrawMentFrame(x, y, lengthEnd, textH, 1, 1, dir, dir_x, dir_anc, op1);

            ClbTextData.DrawDirectWraping(str, x - 2, y - 2, lengthEnd - 10, textH, cons.SYSFONT_SIZE_HEIGHT[font], 1, 1, color, font, 2);
            if (font != 3)
            {
                ClbTextData.SetFont(font);
            }
        }
        else
        {
            DrawMentFrame(x, y, lengthEnd, height, anc_x, anc_y, dir, dir_x, dir_anc, op1);
        }
    }

    // dir => side of the arrow: 0 top, 1 left, 2 bottom, 3 right
    public static void DrawMentFrame(int x, int y, int lengthEnd, int height, int anc_x, int anc_y, int dir, int dir_x, int dir_anc, PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);

        final int left = cons.wrapInt_x;
        final int top = cons.wrapInt_y;
        final int w = left + lengthEnd;
        final int h = top + height;
        final int w1 = left + lengthEnd / 2;
        final int h1 = top + height / 2;
        Graph.SetColor(0xFFF6EEE5);
        Graph.FillRect(w1 - 1, h1 - 1, lengthEnd - 6, height - 6, 1, 1);

        Graph.DrawImagePart(imgMentFrame, left, top, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, op1);
        x = w - 10;
        Graph.DrawImagePart(imgMentFrame, x, top, 10, 10, 20, 0, 0, 0, 0, 0, 0, 0, op1);
        y = h - 10;
        Graph.DrawImagePart(imgMentFrame, left, y, 10, 10, 0, 20, 0, 0, 0, 0, 0, 0, op1);
        Graph.DrawImagePart(imgMentFrame, x, y, 10, 10, 20, 20, 0, 0, 0, 0, 0, 0, op1);

        for (int i = 10 + left; i < x;)
        {
            final int _w = i + 10;
            if (_w < x)
            {
                Graph.DrawImagePart(imgMentFrame, i, top, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, i, y, 10, 10, 10, 20, 0, 0, 0, 0, 0, 0, op1);
            }
            else
            {
                Graph.DrawImagePart(imgMentFrame, i, top, x - i, 10, 10, 0, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, i, y, x - i, 10, 10, 20, 0, 0, 0, 0, 0, 0, op1);
            }
            i += 10;
        }

        for (int i = 10 + top; i < y;)
        {
            final int _h = i + 10;
            if (_h < y)
            {
                Graph.DrawImagePart(imgMentFrame, left, i, 10, 10, 0, 10, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, x, i, 10, 10, 20, 10, 0, 0, 0, 0, 0, 0, op1);
            }
            else
            {
                Graph.DrawImagePart(imgMentFrame, left, i, 10, y - i, 0, 10, 0, 0, 0, 0, 0, 0, op1);
                Graph.DrawImagePart(imgMentFrame, x, i, 10, y - i, 20, 10, 0, 0, 0, 0, 0, 0, op1);
            }
            i += 10;
        }

        switch (dir)
        {
            case 0:
            {
                if (dir_anc != 0 && dir_x != 0)
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, top + 2, 0, 2, 0, 1, 2, (dir_x < 0) ? 2 : 6, op1);
                }
                else
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, top + 2, 0, 1, 0, 1, 2, 2, op1);
                }
                break;
            }

            case 1:
            {
                Graph.DrawImage(imgMentFrame, left + 2, h1 + dir_x, 0, (dir_anc == 0) ? 3 : 4, 0, 2, 1, 0, op1);
                break;
            }

            case 2:
            {
                if (dir_anc != 0 && dir_x != 0)
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, h - 4, 0, 2, 0, 1, 0, (dir_x < 0) ? 0 : 1, op1);
                }
                else
                {
                    Graph.DrawImage(imgMentFrame, w1 + dir_x, h - 4, 0, 1, 0, 1, 0, 0, op1);
                }
                break;
            }

            case 3:
            {
                Graph.DrawImage(imgMentFrame, w - 3, h1 + dir_x, 0, (dir_anc == 0) ? 3 : 4, 0, 0, 1, 1, op1);
                break;
            }
        }
    }

    public static void DrawShellRect(int x, int y, int lengthEnd, int height, int anc_x, int anc_y)
    {
        Graph.MoveAnchor(x, y, lengthEnd, height, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        final int w = x + lengthEnd;
        final int h = y + height;
        // the corner pieces stick out of the rectangle
        final int left = x - 14;
        final int top = y - 12;
        Graph.DrawImagePart(imgShellRect, left, top, 50, 50,  0, 0,0,0,0,0,0,0, null);
        final int right = w - 30;
        Graph.DrawImagePart(imgShellRect, right, top, 50, 50,  70, 0,0,0,0,0,0,0, null);
        final int bottom = h - 38;
        Graph.DrawImagePart(imgShellRect, left, bottom, 50, 50, 0, 70,0,0,0,0,0,0, null);
        Graph.DrawImagePart(imgShellRect, right, bottom, 50, 50, 70, 70,0,0,0,0,0,0, null);
        for(int i = x + 36; i < right;)
        {
        	final int _w = i + 20;
        	if(_w < right)
        	{
        		Graph.DrawImagePart(imgShellRect, i, top, 20, 50, 50, 0,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, i, bottom, 20, 50, 50, 70,0,0,0,0,0,0, null);
        	}
        	else
        	{
        		Graph.DrawImagePart(imgShellRect, i, top, right - i, 50, 50, 0,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, i, bottom, right - i, 50, 50, 70,0,0,0,0,0,0, null);
        	}
        	i = i + 20;
        }
        for(int i = y + 38; i < bottom;)
        {
        	final int _h = i + 20;
        	if(_h < bottom)
        	{
        		Graph.DrawImagePart(imgShellRect, left, i, 50, 20, 0, 50,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, right, i, 50, 20, 70, 50,0,0,0,0,0,0, null);
        	}
        	else
        	{
        		Graph.DrawImagePart(imgShellRect, left, i, 50, bottom - i, 0, 50,0,0,0,0,0,0, null);
        		Graph.DrawImagePart(imgShellRect, right, i, 50, bottom - i, 70, 50,0,0,0,0,0,0, null);
        	}
        	i = i + 20;
        }
    }

    public static void DrawRoundTextRectHorz(int x, int y, int lengthEnd, int anc_x, int anc_y, PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, 48, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        final int right = x + lengthEnd - 30;
        Graph.DrawImagePart(imgTextRoundRect, x, y, 30, 48,  0,0,0,0,0,0,0,0, op1);
        Graph.DrawImagePart(imgTextRoundRect, right, y, 30, 48,  50, 0,0,0,0,0,0,0, op1);
        for(int i = x + 30; i < right;)
        {
        	int w = i + 20;
        	if(w < right)
        		Graph.DrawImagePart(imgTextRoundRect, i, y, 20, 48,  30,0,0,0,0,0,0,0, op1);
        	else
        		Graph.DrawImagePart(imgTextRoundRect, i, y, right - i, 48,  30, 0,0,0,0,0,0,0, op1);
        	i = i + 20;
        }
    }

    public static void DrawRoundTextRectHorz_Star(int x, int y,int lengthEnd, int anc_x, int anc_y,PixelOp op1)
    {
        Graph.MoveAnchor(x, y, lengthEnd, 62, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        final int right = x + lengthEnd - 30;
        Graph.DrawImagePart(imgTextRoundRect_star, x, y, 30, 62,  0,0,0,0,0,0,0,0, op1);
        Graph.DrawImagePart(imgTextRoundRect_star, right, y, 30, 62,  50, 0,0,0,0,0,0,0, op1);
        for(int i = x + 30; i < right;)
        {
        	int w = i + 20;
        	if(w < right)
        		Graph.DrawImagePart(imgTextRoundRect_star, i, y, 20, 62,  30,0,0,0,0,0,0,0, op1);
        	else
        		Graph.DrawImagePart(imgTextRoundRect_star, i, y, right - i, 62,  30, 0,0,0,0,0,0,0, op1);
        	i = i + 20;
        }
    }

    public static void DrawIconStars(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, index) * stars / 100;
        final int image_height = myImage.getHeight_Image(image, index);
        final int widht_full =  image_width + (max - 1) * (image_width + space);

        Graph.MoveAnchor(x, y, widht_full, image_height, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, index, 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIconStarsVirt(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0);
        final int image_height = myImage.getHeight_Image(image, 0) * stars / 100;
        final int height = image_height + space;

        Graph.MoveAnchor(x, y, image_width, height * max, anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            Graph.DrawImageScale(image, x , y + i * height, 0, index, 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIconStars2(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        // all slots first, then the earned stars on top of them
        for(int i = 0; i < max; i++)
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, max_index, 0, stars, stars, 1, 1, 0, 0, null);
        for(int i = 0; i < star_count; i++)
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, stars_index, 0, stars, stars, 1, 1,0,0, null);
    }

    public static void DrawIcon2TypeStars(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = 0; i < max; i++)
        {
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, (i < star_count ? stars_index : max_index), 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawIcon2TypeStarsReverse(int x, int y, int anc_x, int anc_y, int stars, int space, int max, int star_count, int max_index, int stars_index, myImage image)
    {
        final int image_width = myImage.getWidth_Image(image, 0) * stars / 100;
        Graph.MoveAnchor(x, y, (image_width + space) * max, myImage.getHeight_Image(image, 0), anc_x, anc_y);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for(int i = max - 1; i >= 0; i--)
        {
            Graph.DrawImageScale(image, x + i * (image_width + space), y, 0, (i < star_count ? stars_index : max_index), 0, stars, stars, 0, 0, 0, 0, null);
        }
    }

    public static void DrawMoveArrow(int id, int x, int y, int dir)
    {
        int value = 0;
        if(id == 4)
        {
            if(move_tick < 0)
            {
                if(moveValue == 14)
                    value += move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(4, x + value, y, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x + value, y, 0, 0, 0, 1, 1, 0, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x + value, y, 0, 0, 0, 1, 1, 0, null);
        }
        else if(id == 3)
        {
            if(move_tick < 0)
            {
                if(moveValue == 15)
                    value -= move_tick;
            }
            else if(move_tick > 5)
            {
                value -= cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(3, x + value, y, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x + value, y, 0, 0, 0, 1, 1, 1, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x + value, y, 1, 0, 0, 1, 1, 0, null);
        }
        else if(id == 5)
        {
            if(move_tick < 0)
            {
                if(moveValue == 12)
                    value += move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(5, x, y + value, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x, y + value, 0, 0, 0, 1, 1, 3, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x, y + value, 0, 0, 0, 1, 1, 3, null);
        }
        else if(id == 6)
        {
            if(move_tick < 0)
            {
                if(moveValue == 13)
                    value -= move_tick;
            }
            else if(move_tick > 5)
            {
                value += cons.ABS(3 - move_tick % 6);
            }
            if(dir == 0)
            {
                Applet.DrawCommonText(6, x, y + value, 1, 1);
            }
            else if(dir == 1)
            {
                Graph.DrawImage(imgArrowHorz, x, y + value, 0, 0, 0, 1, 1, 5, null);
            }
            else
                Graph.DrawImage(imgArrowHorzLargy, x, y + value, 0, 0, 0, 1, 1, 5, null);
        }
    } /// 제목밴드 테두리 색
	private static final int titleBand_txt_size = 5;
	private static final int BTN_COMM_TXT_OUTLINE_SIZE = 2;



	
	public static void DrawFlowTile(int sx,int sy,int clip_x,int clip_y,int clip_w,int clip_h,int gap_x,int gap_y,PixelOp backOp,myImage img,int pal_idx)
	{
		Graph.SetClip(clip_x, clip_y, clip_w, clip_h);
		if(backOp!=null){
			if(backOp.kind==0){
				Graph.SetColor(backOp.color);
				Graph.FillRect(clip_x, clip_y, clip_w, clip_h, 0,0);
			}else{
				Graph.FillRect_Ex(clip_x, clip_y, clip_w, clip_h, 0,0,0, backOp);
			}
		}
		if(gap_x<=0){
			gap_x = myImage.getWidth_Image(img, 0);
		}
		if(gap_y<=0){
			gap_y = myImage.getHeight_Image(img, 0);
		}
		int i=0,cur_x,cur_y,mod;
		if((mod=sx%gap_x)>0)			i=mod-gap_x;
		else	i=mod;
		
		for(cur_y=(mod=sy%gap_y)>0?mod-gap_y:mod;cur_y<clip_h;cur_y+=gap_y){
			for(cur_x = i;cur_x<clip_w;cur_x+=gap_x){
				Graph.DrawImage(img, clip_x+cur_x, clip_y+cur_y,0,pal_idx, 0, 0,0,0, null);
			}
		}
		
		Graph.ResetClip();
	}

	public static void DrawGageAndFrame(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,PixelOp pixelop)
	{
		DrawGageAndFrame(x, y, imgGage, gageIdx, imgFrame, frameIdx, off_x, off_y, max, cur,
				myImage.getWidth_Image(imgGage, gageIdx), myImage.getHeight_Image(imgGage, gageIdx), pixelop);
	}
	public static void DrawGageAndFrame(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,int width,int height,PixelOp pixelop)
	{
		int gage_cur = max>0?(cur*width/max):0;
		gage_cur = gage_cur>width?width:gage_cur;
		
		if(imgFrame!=null)Graph.DrawImage(imgFrame, x+off_x, y+off_y, frameIdx,  0, 0, 0,1,0, null);
		Graph.DrawImagePart(imgGage, x, y, gage_cur, height, 0,0, gageIdx,  0, 0, 0,1,0,pixelop);
	}
	
	public static void DrawGageAndFrameVirt(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,PixelOp pixelop)
	{
		DrawGageAndFrameVirt(x, y, imgGage, gageIdx, imgFrame, frameIdx, off_x, off_y, max, cur,
				myImage.getWidth_Image(imgGage, gageIdx), myImage.getHeight_Image(imgGage, gageIdx), pixelop);
	}
	public static void DrawGageAndFrameVirt(int x,int y, myImage imgGage, int gageIdx, myImage imgFrame,int frameIdx,int off_x,int off_y,int max,int cur,int width,int height,PixelOp pixelop)
	{
		int gage_cur = max>0?(cur*height/max):0;
		gage_cur = gage_cur>height?height:gage_cur;
		
		if(imgFrame!=null)Graph.DrawImage(imgFrame, x+off_x, y+off_y, 0, frameIdx, 0, 1, 2, 0, null);
		Graph.DrawImagePart(imgGage, x, y, width, gage_cur, 0, height-gage_cur, 0, gageIdx, 0, 1, 2, 0, pixelop);
	}
	
	public static void Draw3DivGageBar(final int x, final int y, final myImage imgGage, final int gageIdx, final int cur, final int max, final int totalW, final int sW, final int mW, final int eW){
		if(max==0||cur==0)	return;
		final int cur_val = cur>max?max:cur;
		
		final int height = myImage.getHeight_Image(imgGage, gageIdx);
		final int gauge_w = cur_val * totalW/ max;
		if(gauge_w<=sW){	/// Gage 가 시작부분을 벗어나지 않는 경우
			Graph.DrawImagePart(imgGage, x, y,gauge_w ,height, 0,0,gageIdx,  0, 0, 0,1,0,null);
			Graph.DrawImagePart(imgGage, x+gauge_w,	y,3,height, sW+mW+eW-3,0,gageIdx,  0, 0, 2,1,0,null);
			return;
		}
		Graph.DrawImagePart(imgGage, x, y,sW ,height, 0,0,gageIdx,  0, 0, 0,1,0,null);

		int cur_gx = x+sW;
		int cur_w = gauge_w-sW;
		if(cur_w<=eW){
			Graph.DrawImagePart(imgGage, cur_gx, y,cur_w ,height, sW+mW+eW-cur_w,0,gageIdx,  0, 0, 0,1,0,null);
			return;
		}
		/// 중간부분을 끝까지 반복해서 그리고, 끝부분을 그 위에 덮어 그린다
		int expect_end_x = cur_gx+cur_w;
		while(cur_gx < expect_end_x){
			if(cur_gx+mW<expect_end_x)
				Graph.DrawImagePart(imgGage, cur_gx, y,mW,height,sW, 0,gageIdx,  0, 0, 0,1,0,null);
			else
				Graph.DrawImagePart(imgGage, cur_gx, y,expect_end_x-cur_gx,height, sW, 0,gageIdx,  0, 0, 0,1,0,null);
			cur_gx+=mW;
		}
		Graph.DrawImagePart(imgGage, expect_end_x-eW, y,eW,height, sW+mW, 0,gageIdx,  0, 0, 0,1,0,null);
		
		
	}
	
	
	public static void DrawVs()
	{
		if( bSpeechVsPrepare > 0)
			bSpeechVsPrepare++;
		
	}
	
	public static int PopupMoveTick(int _move, int _max, int _tick,int _state) { 

		if( _tick > _max)
			_tick = _max;
		
		if( _state == 2 )
		{
			if( _tick<5) 
			{
				_tick = 3-_tick;
				return -(3 - cons.ABS(_tick))*  _move / popmove_div[cons.ABS(_tick)];
			}
			else
				return (_tick-5)*_move;
		} 
		else {
			if( _tick < _max-5)
				return (_max-5-_tick)*_move;		    
			else if( _tick >= _max)
				return 0;
			else
			{
				_tick = 3-(_max-_tick);
				return -(2 - cons.ABS(_tick))*  _move / popmove_div[cons.ABS(_tick)];
				
			}
		} 
		
	}
	public static void DrawBtnCommString(int pos_x,int pos_y,int btnIdx,String str,int key,int key_param,int key_param2){
		DrawImageScaleByMoveTick(imgBtnComm,pos_x,pos_y,0,btnIdx,0,1,1,0,null,key,key_param,key_param2,0);
		DrawOutlineString(pos_x, pos_y-2, 1, 1, -1, 0xff000000, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	public static void DrawBtnCommString(int pos_x,int pos_y,int btnIdx,int commStr,int key,int key_param,int key_param2){
		DrawImageScaleByMoveTick(imgBtnComm,pos_x,pos_y,0,btnIdx,0,1,1,0,null,key,key_param,key_param2,0);
		DrawImageScaleByMoveTick(imgTxtBtnComm,pos_x,pos_y,commStr,0,0,1,1,0,null,key,key_param,key_param2,0);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, -1, 0xff000000, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action,long tColor,long sColor){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, tColor, sColor, str, BTN_COMM_TXT_OUTLINE_SIZE,5);
	}
	
	public static void DrawBtnString(int pos_x,int pos_y,myImage img,PixelOp imgOp,int cat,int part,String str,int key,int key_param,int key_param2,int action,long tColor,long sColor,int fontSize,int outLine){
		DrawImageScaleByMoveTick(img,pos_x,pos_y,part,cat,0,1,1,0,imgOp,key,key_param,key_param2,action);
		DrawOutlineString(pos_x, pos_y-3, 1, 1, tColor, sColor, str, outLine,fontSize);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,String str)
	{
		DrawTitleBandString(pos_x, pos_y, 0, str);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,int param,String str)
	{
		DrawTitleBandString(pos_x, pos_y, param, str, titleBand_txt_size);
	}
	
	public static void DrawTitleBandString(int pos_x,int pos_y,int param,String str,int size)
	{
		Graph.DrawImage(imgTitleBand, pos_x, pos_y, 0, param, 0, 1, 1, 0, null);
		DrawOutlineString(pos_x, pos_y, 1, 1, color_titleBand_txt, color_titleBand_outline, str,BTN_COMM_TXT_OUTLINE_SIZE,size);
	}
	
	
	
	public static void DrawNumKM(int pos_x,int pos_y,int num,int pal_idx, int numWidth,int anc_x,int anc_y,myImage img,int unit_idx,int k_idx,int m_idx,boolean bSign){

		if(img==null)	return;
		int len;
		if(num>=1000000){
			int tNum = num/1000000;
			len = Graph.GetNumberWidth(img, tNum, numWidth, bSign);
			int unit_w = myImage.getWidth_Image(img, m_idx);
			if(anc_x==1)	pos_x-=(len+unit_w)/2;
			else if(anc_x==2)	pos_x-=len+unit_w;
			Graph.DrawNum(img, pos_x, pos_y, pal_idx, tNum, 0, anc_y, numWidth, bSign);
			Graph.DrawImage(img, pos_x+len, pos_y, m_idx, pal_idx, 0, 0, anc_y, 0, null);
			return;
		}
		else if(num>=1000){
			int tNum = num/1000;
			len = Graph.GetNumberWidth(img, tNum, numWidth, bSign);
			int unit_w = myImage.getWidth_Image(img, k_idx);
			if(anc_x==1)	pos_x-=(len+unit_w)/2;
			else if(anc_x==2)	pos_x-=len+unit_w;
			Graph.DrawNum(img, pos_x, pos_y, pal_idx, tNum, 0,  anc_y, numWidth, bSign);
			Graph.DrawImage(img, pos_x+len, pos_y, k_idx, pal_idx, 0, 0, anc_y, 0, null);
			return;
		}
		
		len = Graph.GetNumberWidth(img, num, numWidth, bSign);
		int unit_w = unit_idx>=0?myImage.getWidth_Image(img, unit_idx):0;	

		if(anc_x==1)	pos_x-=(len+unit_w)/2;
		else if(anc_x==2)	pos_x-=len+unit_w;
		
		Graph.DrawNum(img, pos_x, pos_y, pal_idx, num, 0,  anc_y, numWidth, bSign);
		if(unit_idx>=0)	Graph.DrawImage(img, pos_x+len, pos_y, unit_idx, pal_idx, 0, 0, anc_y, 0, null);
	
	
	}
	
	
	public static void DrawButtonShopPlus(int pos_x,int pos_y,int key,int param1,int param2){
		DrawImageScaleByMoveTick(imgBtnShopPlus,pos_x,pos_y,0,0,0,1,1,0, null, key,param1,param2,0);
	}

	public static void DrawButtonPlus_Jc(int offset_x,int offset_y){
		Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw+offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
		
		DrawButtonPlus_Money_Jc(Graph.lcd_cw+150+offset_x, offset_y+40, 11, TouchScreen.paramStore, -1);
		DrawImageScaleByMoveTick(imgBtnReview,Graph.lcd_cw-270+offset_x,offset_y+25,0,0,0,1,1,0, null, 11,3,moveParam,9);
		DrawImageScaleByMoveTick(imgBtnHome,Graph.lcd_cw+160+offset_x,offset_y+40,0,0,0,1,1,0, null, 17,0,0,0);
		
	}
	
	public static void SetTouchMenuPay_Jc(int param){
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-270, 35, 160, 70,  1, 1, 0,3);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+155, 40, 70, 70, 1, 1, 0,0);
	}
	
	public static void DrawButtonPlus_Money_Jc(int pos_x,int pos_y,int key,int param1,int param2)
	{
		DrawRoundTextRectHorz(pos_x+30, pos_y, 360, 2, 1, null);
		tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(),1);
		DrawOutlineString(pos_x-160, pos_y+2, 1, 1, -1, 0xff000000, tempString, 1,3);
	}
	
	
	public static void DrawItemCheckNum(int x,int y,int num)
	{
		Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
		if(num>0){
			if(num<10){
				Graph.DrawNum(imgNumber_itemCheck, x+1, y+1, 0, num, 1, 1, 0, false);
			}else{
				Graph.DrawNum(imgNumber_itemCheck_Sm, x+2, y+1, 0, num, 1, 1, -1, false);
			}
		}else{
			Graph.DrawImage(imgNumber_itemCheck, x+1, y+1, 10, 0, 0, 1, 1, 0, null);
		}
	}

	public static void DrawItemCheckSign(int x,int y,int sign)
	{
		Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(imgNumber_itemCheck, x-1, y+1, 11, 0, 0, 1, 1, 0, null);
	}
	
	
	public static void DrawPicture(int thema,int pos_x,int pos_y,int index,int charOffset_x,int charOffset_y,int eff_kind,int eff_tick,boolean bFrame){
		
		
		if(bFrame)	Graph.DrawImage(imgNpcPictureFrame,pos_x,pos_y,0,0,0,1,1,0,null);
		Graph.SetClip(pos_x, pos_y, 142, 133, 1, 1);
		if(eff_tick>0&&eff_tick<100&&eff_kind==0){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, eff_tick, pos_x, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
		
		if(thema==ThemaManager.THEMA_JC)	def.Draw_direct(index,1,pos_x+3+charOffset_x,pos_y+275+charOffset_y+(def.CHAR_SEX[index]==1?0:-15));
		
		else if(thema==ThemaManager.THEMA_DET) {
			def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
		}		
		else if(thema==ThemaManager.THEMA_STAR) {
			def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
		}
		else if(thema==ThemaManager.THEMA_INF)	def_inf.Draw_direct(index,pos_x+charOffset_x,pos_y+75+charOffset_y);
		else if(thema==ThemaManager.THEMA_SP)	def_sp.Draw_direct(index,pos_x-5+charOffset_x,pos_y+280+charOffset_y);
		
		
		Graph.ResetClip();

		if(eff_tick>0&&eff_tick<100&&eff_kind==1){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniLoseDrop, eff_tick, pos_x-50, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
	}
	
	public static void DrawPictureShrink(int thema,int pos_x,int pos_y,int index,int charOffset_x,int charOffset_y,int eff_kind,int eff_tick,boolean bFrame){
		
		if(bFrame)	Graph.DrawImage(imgNpcPictureFrame,pos_x,pos_y+1,0,1,0,1,1,0,null);
		Graph.SetClip(pos_x, pos_y, 142, 113, 1, 1);
		if(eff_tick>0&&eff_tick<100&&eff_kind==0){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, eff_tick, pos_x, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
		
		if(thema==ThemaManager.THEMA_JC)	def.Draw_direct(index,0,pos_x+5+charOffset_x,pos_y+150+charOffset_y+(def.CHAR_SEX[index]==1?0:-10));
		
		else if(thema==ThemaManager.THEMA_DET) {
			if (index < 50 ) {
				def_det.ChangeMotion(index,def_det.charControlHero.motion,0);
				def_det.ChangeFace(index,def_det.charControlHero.face);
			} else{ 
				def_det.ChangeMotion(index,def_det.charControlEne.motion,0);
				def_det.ChangeFace(index,def_det.charControlEne.face);
			}
			
			if (index < 50 ) {
				def_det.ChangeFlip(index, def_det.charControlHero.flip);
				def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_det.ChangeFlip(index, 0);
			}else	{
				def_det.ChangeFlip(index, def_det.charControlEne.flip);
				def_det.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_det.ChangeFlip(index, 0);
			}
		}
		else if(thema==ThemaManager.THEMA_STAR) {
			
			if (index < 2 )	{
				def_star.ChangeFace(index, def_star.charControlHero.face);
			}	
			else	{
				def_star.ChangeFace(index, def_star.charControlEne.face);
			}	
			
			
			if (index < 2 ) {
				def_star.ChangeFlip(index, def_star.charControlHero.flip);
				def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_star.ChangeFlip(index, 0);
			}else {
				def_star.ChangeFlip(index, def_star.NPC_FLIP_PICTURE[def_star.GetBaseCharIndex(index)]);
				def_star.Draw_face(index,pos_x+charOffset_x,pos_y+charOffset_y);
				def_star.ChangeFlip(index, 0);
			}	
			
		}
		else if(thema==ThemaManager.THEMA_INF)	def_inf.Draw_direct(index,pos_x+charOffset_x,pos_y+75+charOffset_y);
		else if(thema==ThemaManager.THEMA_SP)	def_sp.Draw_direct(index,pos_x-5+charOffset_x,pos_y+280+charOffset_y);
		
		
		Graph.ResetClip();

		if(eff_tick>0&&eff_tick<100&&eff_kind==1){
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniLoseDrop, eff_tick, pos_x+40, pos_y, 0, 100, 100, 0, 0, 0, 0, 0L);
		}
	}
	
	public static void DrawCompensationRect(int x,int y,int comp_kind,int comp_param,int comp_value,boolean bRibborn,String ribbornStr){
		Graph.DrawImage(imgItemRectFrame, x, y, 0, 0, 0, 1, 1, 0, null);
		DrawCompensationIcon(x,y,comp_kind,comp_param,comp_value);
		if(bRibborn){
			Graph.DrawImage(imgRibborn, x, y-53, 0, 0, 0, 1, 1, 0, null);
			DrawOutlineString(x, y-58, 1, 1, -1, 0xff000000, ribbornStr==null? "달성보상" : ribbornStr, 1, 1);
		}
	}
	
	public static void DrawStampString(int x,int y,String str){
		DrawRoundTextRectHorz_Star(x, y, 120, 1, 1, null);
		DrawOutlineString(x, y+3, 1, 1, 0xffffff00, 0xff000000, str, 2, 4);
		
	}
 public static boolean CheckTouchMenuPay_Jc() {
        if (KeyPressCheck(11)) {
            if (TouchScreen.paramStore == 3) {
                ChangeMoveTick(-5, 11, TouchScreen.paramStore);
                netManager.MoveAppPage();
            }
            return true;
        }
        return false;
    }

    public static void DrawButtonPlus_Det(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Det(Graph.lcd_cw + 20 + offset_x, pos_y);
        DrawButtonPlus_Coin_Det(Graph.lcd_cw + 240 + offset_x, pos_y);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 24, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Det(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 380, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 160, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Det(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 210, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 155, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaDet.GetCoinCnt(), pos_x - 60, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Det(int param) {
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(24, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Det() {
        return false;
    }

    public static void DrawButtonPlus_Star(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Star(Graph.lcd_cw + 80 + offset_x, pos_y);
        DrawButtonPlus_Coin_Star(Graph.lcd_cw + 245 + offset_x, pos_y);
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, offset_y + 22, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, offset_y + 50, 0, 1, 0, 1, 1, 0, null);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 307) + offset_x, offset_y + 24, 0, themaManager.themaStar.GetStageStarCntAll(), 0, 1, -1, false);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 307) + offset_x, offset_y + 50, 0, mmode_star.GetMissionClearTotalCnt(), 0, 1, -1, false);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Star(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 370, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 155, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Star(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 160, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 105, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaStar.GetCoinCnt(), pos_x - 30, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Star(int param) {
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Star() {
        return false;
    }

    public static void DrawButtonPlus_Inf(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Inf(Graph.lcd_cw + 20 + offset_x, pos_y);
        DrawButtonPlus_Coin_Inf(Graph.lcd_cw + 240 + offset_x, pos_y);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 24, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Inf(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 380, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 160, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Inf(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 210, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 155, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaInf.GetCoinCnt(), pos_x - 60, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Inf(int param) {
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(24, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Inf() {
        return false;
    }

    public static void DrawButtonPlus_Sp(int offset_x, int offset_y) {
        Graph.DrawImage(imgUiTopBoard, Graph.lcd_cw + offset_x, offset_y, 0, 0, 0, 1, 0, 0, null);
        int pos_y = offset_y + 40;
        DrawButtonPlus_Money_Sp(Graph.lcd_cw + 80 + offset_x, pos_y);
        DrawButtonPlus_Coin_Sp(Graph.lcd_cw + 245 + offset_x, pos_y);
        Graph.DrawImage(imgMissionStarIcon, (Graph.lcd_cw - 325) + offset_x, pos_y, 0, 1, 0, 1, 1, 0, null);
        Graph.DrawNum(imgNumber_itemPack, (Graph.lcd_cw - 309) + offset_x, pos_y, 0, themaManager.themaSp.GetStageMissionClearCntAll(), 0, 1, -1, false);
        DrawImageScaleByMoveTick(imgBtnHome, Graph.lcd_cw + 315 + offset_x, pos_y, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
    }

    public static void DrawButtonPlus_Money_Sp(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 370, 2, 1, null);
        tempString = ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        DrawOutlineString(pos_x - 155, pos_y, 1, 1, -1, -16777216, tempString, 1, 3);
    }

    public static void DrawButtonPlus_Coin_Sp(int pos_x, int pos_y) {
        DrawRoundTextRectHorz(pos_x + 30, pos_y, 160, 2, 1, null);
        Graph.DrawImage(imgIconShopMiddle, pos_x - 105, pos_y - 1, 0, 1, 0, 1, 1, 0, null);
        DrawNumberDotSplit(themaManager.themaSp.GetCoinCnt(), pos_x - 30, pos_y, 1, 1, 65535, -1, imgNumber_Lv_Yellow, 14);
    }

    public static void SetTouchMenuPay_Sp(int param) {
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 315, 40, 70, 70, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay_Sp() {
        return false;
    }

    public static void SpeechGamePrepare(Object[] vars) {
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(30, 0);
        }
    }

    public static void DrawBannerBottom() {
    }

    public static void GameInitailize() {
    }

    public static void DrawSpeechSelBar(int x, int y, int width, int anc_x, int anc_y, int param, PixelOp pixelOp, String str) {
    }

    public static void PaintGameGlobal() {
    }

    public static void SoundCB() {
    }

    public static void MakeCoinSplatterSnd() {
    }

    // cData and chiper hold their values packed through ClbUtil with testValue as the key
    public static byte GetCDataIndex(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.cData, _index);
    }
    
    public static void SetCDataIndex(int _index, int _val)
    {
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, Applet.cData, _index, _val);
    }
    
    public static void AddCDataIndex(int _index, byte _val)
    {
        SetCDataIndex(_index, (byte)((int)GetCDataIndex(_index) + _val));
    }
    
    public static short GetCDataIndex2(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex2(Applet.testValue, Applet.cData, _index);
    }
    
    public static void SetCDataIndex2(int _index, short _cVal)
    {
        ClbUtil.SetPackCipherByArrayIndex2(Applet.testValue, Applet.cData, _index, _cVal);
    }
    
    public static void AddCDataIndex2(int _index, short _cVal)
    {
        SetCDataIndex2(_index, (short)((int)GetCDataIndex2(_index) + (int)_cVal));
    }
    
    public static byte GetChiper(int _index)
    {
        return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.chiper, _index);
    }
    
    public static void SetChiper(int _index, int _val)
    {
        ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, Applet.chiper, _index, _val);
    }
    
    public static void AddChiper(int _index, byte _val)
    {
        SetChiper(_index, (byte)((int)GetChiper(_index) + _val));
    }

    public void SetScreenSize() {
    }
}
