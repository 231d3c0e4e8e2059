package com.ellator.game.casualgostpack;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellator.game.casualgostpack.canvas.Canvas_Menu;
import com.ellator.game.casualgostpack.canvas.Canvas_Mode;
import com.ellator.game.casualgostpack.canvas.Canvas_PlayGame;
import com.ellator.game.casualgostpack.canvas.Canvas_Popup;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbCanvas;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.util.FileManager;

import java.io.Serializable;

/**
 * Shared game state is kept in static fields, so every instance sees the same values. Java
 * serialization does not store static fields, so serializing an instance carries none of this
 * state.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{
	
	public static int		game_sx;
	public static int		game_sy;
	public static int		game_width;
	public static int		game_height;
	public static int		game_ex, game_ey;
	
	public static int		storeCanvasStack;
	public static int 		tick;
	public static int 		move_tick;
	public static int 		refreshTime;
	public static int 		keyInput;
	public static int		m_BackImage_kind;
	public static int		m_BackImage_Param;
	public static int		screenShake_Virt;
	
	public static int		bSpeechVsPrepare;
	
	public static byte[] 	testValue;
	/**
	 * Holds 20 bytes, and initGameMain fills it to its full length.
	 */
	public static byte[]	chiper					     					= new byte[20];
	
	public static ClbCanvas			canvas_popup;
	public static ClbCanvas			canvas_menu;
	public static ClbCanvas			canvas_mode;
	public static ClbCanvas			canvas_play;
	
	public static int					 aniTemp_count;
	public static int				     aniTemp_del_start;
	public static int					 aniTemp_del_end;
	/**
	 * Five slots, cleared by initGameMain with a matching loop bound.
	 */
	public static AniContainer[]		 aniObjTemp						       = new AniContainer[5];
												    
	public static int					imgTemp_count;
	public static int					imgTemp_del_start;
	public static int					imgTemp_del_end;
	/**
	 * Twenty slots, cleared by initGameMain with a matching loop bound.
	 */
	public static myImage[]				imgTemp							       = new myImage[20];
	
	public static AniContainer			aniBtn_clr;					
	public static AniContainer			aniWinLight;
	public static AniContainer 			aniLoseDrop;
	public static AniContainer	 		aniGoodCircle;			  
	public static AniContainer 		  	aniLighting;	  
	public static AniContainer			aniBottomSmoke;
	public static AniContainer			aniFirePillar;
	
	public static myImage 	imgBtnClr_2;
	public static myImage 	imgBtnClr_small;
	public static myImage 	imgBtnClr_light;
	public static myImage 	imgBtnClose;
	public static myImage 	imgBtnHome;
	
	public static AniContainer 		  aniGather; 
	
	public static AniContainer 		  ani_vs; 
	public static myImage 	imgCommonInterfaceText;
	public static myImage	imgFingerIcon;
	public static myImage	imgIconStar;
	public static myImage	imgFinishIcon;
	public static myImage	imgArrowHorz;			  
	public static myImage	imgLightLineHorz;		  
	public static myImage	imgArrowHorzLargy;		  
	public static myImage	imgBtnShopPlus;		  
	public static myImage	imgBtnIconQuestion;
	public static myImage	imgIconPlusShop;		  
	public static myImage	imgIconShopSm;			  
	public static myImage	imgIconShopMiddle;	  
	public static myImage	imgOrderDot;			  
	public static myImage	imgKeyLockIcon;		
	public static myImage 	imgEffSpot;
	public static myImage 	imgCommPopup;
	public static myImage 	imgIconRankTop;		 
	public static myImage 	imgBtnComm;	    
	public static myImage	imgCircleLight;		  
	public static myImage	imgLockIconSm;
	public static myImage	imgItemCheckCircle;	   
	public static myImage	imgBtnBack;			   
	public static myImage	imgCommGage;			   
	public static myImage	imgMarkSkin;			   
	public static myImage	imgMarkBook;			   
	public static myImage	imgNpcPictureFrame;	   
	public static myImage	imgMentFrame;			   
	public static myImage	imgItemRectFrame;		   
	public static myImage	imgBtnReward;			   
	public static myImage	imgDoorObj;			   
	public static myImage	imgDoorObj2;			   
	public static myImage	imgBtnReview;			   
	public static myImage	imgIconNew;			   
	public static myImage	imgBtnPageUpDown;	 
	public static myImage	imgMissionCheckIcon;	   
	public static myImage	imgBtnMissionView;	   
	public static myImage	imgMissionHole;		   
	public static myImage	imgMissionStarIcon;	   
	public static myImage	imgBtnStageDet;				   
	public static myImage	imgAssistIcon;
	public static myImage	imgIconCostume;		   
	public static myImage	imgBtnWoodPlus;		   
	public static myImage	imgLevelWoodFrame;	 
	public static myImage	imgBtnCommSm;			   
	public static myImage	imgFlameHorzLine;		   
	public static myImage	imgJocboEff;			   
	public static myImage	imgJocboNum;			   
	public static myImage	imgJocboPower;		   
	public static myImage	imgJocboFinish;		   
	public static myImage	imgNumber_Micro;			   
	public static myImage	imgNumber_chip_middle;	
	public static myImage	imgNumber_lv;		 
	public static myImage	imgNumber_chip_small;  
	public static myImage	imgNumber_itemCheck;	   
	public static myImage	imgNumber_itemCheck_Sm;  
	public static myImage	imgNumber_Aura;			   
	public static myImage	imgNumber_Money;		   
	public static myImage	imgNumber_Money_Mid;	   
	public static myImage	imgNumber_Power;		   
	public static myImage	imgNumber_Score;		   
	public static myImage	imgNumber_Lv_Yellow;	   
	public static myImage	imgNumber_itemPack;	   
	public static myImage	imgNumber_Stage;
	public static myImage	imgNumber_Gray;
	public static myImage	imgItemSelect;		   
	public static myImage	imgItemSkill;		   
	public static myImage	imgItemStage;			   
	public static myImage	imgItemResult;			   
	public static myImage	imgHeroSkillNumber;   
	public static myImage	imgIconBookmark;		   
	public static myImage	imgHillTop;				   
	public static myImage	imgBtnSceneClose;			   
	public static myImage	imgBtnSceneSnd;		   
	public static myImage	imgBottomBar;
	public static myImage	imgBottomTrans;
	public static myImage	imgIconBtnBottom;		   
	public static myImage	imgHand_normal_finger; 
	public static myImage	imgHand_normal;		   
	public static myImage	imgHand_hang;			   
	public static myImage	imgHand_take;			   
	public static myImage	imgHand_hit;		   


	
/**
 * Resets all per-session static state and builds the four canvases. It always returns true.
 * Calling it again drops the old canvases and clears every temp slot to null.
 */
public static boolean initGameMain(){
	game_width		= Graph.lcd_w;
	game_height		= Graph.lcd_h;
	// The game area is set to the full screen, so both start offsets are always 0 and the end
	// coordinates equal lcd_w and lcd_h. For example, a 720x1280 screen gives sx 0, ex 720, sy 0,
	// ey 1280.
	game_sx			= (Graph.lcd_w - game_width) / 2;
	game_ex			= game_sx + game_width;
	game_sy			= (Graph.lcd_h - game_height) / 2;
	game_ey			= game_sy + game_height;
	
	// These start at -1, not 0, so they differ from a valid index 0.
	storeCanvasStack	= -1;
	tick				= 0;
	move_tick			= 0;
	// The refresh interval comes from cons.refreshRate and is reset on every call.
	refreshTime			= cons.refreshRate;
	keyInput			= 0;
	m_BackImage_kind	= -1;
	m_BackImage_Param	= -1;
	screenShake_Virt	= 0;
	bSpeechVsPrepare	= 0;
	
	aniTemp_count		= 0;
	aniTemp_del_end		= 0;
	aniTemp_del_start	= 0;
	// The bound 5 must match the length of aniObjTemp, or slots are left stale or the loop
	// overruns.
	for(int i = 0; i < 5; i++)
		aniObjTemp[i] = null;
	
	imgTemp_del_start	= 0;
	imgTemp_del_end		= 0;
	imgTemp_count		= 0;
	// The bound 20 must match the length of imgTemp.
	for(int i = 0; i < 20; i++)
		imgTemp[i] = null;
	
	//----------- cipher table: TEST_VALUE written ten times in a row
	int len = cons.TEST_VALUE.length();
	// The copies sit back to back: with a 3-character value the table is 30 bytes, and character i
	// appears at offsets i, i+3, ..., i+27.
	testValue = new byte[len * 10];
	for(int i = 0; i < len; i++)
		for(int copy = 0; copy < 10; copy++)
			testValue[len * copy + i] = (byte)cons.TEST_VALUE.charAt(i);
	// The whole 20-byte chiper array is filled here, starting at offset 0 of both arrays.
	ClbUtil.PackCipherArrayMemset(testValue, chiper, 0, 0, chiper.length);
	//-----------
	
	canvas_popup	= new Canvas_Popup();
	canvas_menu		= new Canvas_Menu();
	canvas_mode		= new Canvas_Mode();
	canvas_play		= new Canvas_PlayGame();
	return true;
}

/**
 * Startup order: base structures, class loading and initGameMain come first. Then the resource
 * files are loaded, then the subsystems are initialized, and only then are the shared images and
 * animations created. It always returns true.
 */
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
	// This is the only load called with -1 as its second argument instead of 0.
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
	// prefs gets mainApp here. It comes after the resource loads and the theme, file and language
	// setup above.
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
	// This uses the same resource id, 1004, as imgBtnClr_2.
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
	// These calls pass only the id, unlike the three-argument form used for most images.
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
	
	// Started last, after all loading and setup in this method has finished.
	SetTimer(0, null, 20, 1, true);
	return true;
}
}
