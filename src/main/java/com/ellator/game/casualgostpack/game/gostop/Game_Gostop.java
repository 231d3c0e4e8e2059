package com.ellator.game.casualgostpack.game.gostop;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameEvtAction;
import com.ellator.game.casualgostpack.cdata.GameInterface;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.myImage;
import com.ellator.game.casualgostpack.lib.stScreenVertex;
import com.ellator.game.casualgostpack.TouchScreen;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.data.GameCharInfo;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.fbrconfig;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.stCoordinate;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.ThemaManager;

public class Game_Gostop implements GameInterface {

    //###############################################################################################//
    // Common
    //###############################################################################################//
    public final static int PLAY_TEMP_IMG_MAXNUM		= 25;
    public final static int PLAY_TEMP_ANI_MAXNUM		= 3;

    public static final int CARD_SEND_MOVE_NONE			= 0;
    public static final int CARD_SEND_MOVE_ING			= 1;
    public static final int CARD_SEND_MOVE_FINISH		= 2;
    
    public static final int	CARD_VALUE_CHANG		= 8;
	public static final int CARD_VALUE_HONG			= 7;
	public static final int CARD_VALUE_CHO			= 6;
	
	public static final int CARD_VALUE_GODORY		= 11;
	
	public static final int GSB_GO					= 0;
	public static final int GSB_SHAKE				= 1;
	public static final int GSB_BBAK				= 2;

	
	public static final int AI_EASY_BIG  			= 0;
	public static final int AI_EASY_MID  			= 1;
	public static final int AI_EASY_LOW  			= 2;
	public static final int AI_EASY_NONE 			= 3;
	
	public static final int	IMAGE_PLAYSTATE_MAXNUM	= 5;

	private static final int CARD_EFF_NONE				= 0;
	private static final int CARD_EFF_DARK				= 1;
	private static final int CARD_EFF_LIGHT				= 2;
	private static final int CARD_EFF_DIAGONAL_LINE		= 3;
	private static final int CARD_EFF_EMERGENCY			= 4;
	private static final int CARD_EFF_FREE_EMERGENCY	= 5;
	private static final int CARD_EFF_SHADOW			= 6;

	private static final int START_CARD_GIVE_COUNT		= 20;

	public static final int	QY_INTERFACE_Y					= 15;

	/**
	 * Each flag is a separate bit, so several can be OR-ed into one mask and tested with &.
	 */
	public static final int TAKE_PEE_FLG_BOMB				= 0x0001;
	public static final int TAKE_PEE_FLG_EAT_BBAK			= 0x0002;
	public static final int TAKE_PEE_FLG_KISS				= 0x0004;
	public static final int TAKE_PEE_FLG_EQUAL				= 0x0008;
	public static final int TAKE_PEE_FLG_ALL				= 0x0010;
	public static final int TAKE_PEE_FLG_BONUS				= 0x0020;	
	
    //###############################################################################################//
    // Play
    //###############################################################################################//

    public static final int QY_POS_EAT_COM			= 0;
    public static final int QY_POS_BACK				= 1;
    public static final int QY_POS_EAT_USER			= 2;
    public static final int QY_POS_HAS_USER			= 3;

    public static final int QY_BACKCARD_CENTER		= 5;
    public static final int QY_EATCARD_COM			= 6;
    public static final int QY_EATCARD_USER			= 7;
    public static final int QY_CARD_USER			= 8;
    
    public static final int QY_EVENT_CENTER			= 9;
    public static final int QY_EVENT_COM			= 10;
    public static final int QY_EVENT_USER			= 11;
        
    /**
     * BLANKET_RANGE_Y and BLANKET_POS_Y hold four entries each. Keep their lengths equal so one
     * index works for both.
     */
    public static
    short[] BLANKET_RANGE_Y			= { 252, 630, 218, 180 };

    public static short[] BLANKET_POS_Y			= { -1280, -1028, -398, -180 };
    public static short BLANKET_RANGE_X			= 720;

    /**
     * The four EAT_CARD_ arrays are parallel with four entries each. An index valid in one must be
     * valid in all.
     */
    private static short[] EAT_CARD_OFF_X		= { 10, 185  , 185, 470 };
    private static short[] EAT_CARD_OFF_WIDTH	= { 150, 275, 275 , 200 };	
    private static short[] EAT_CARD_INIT_GAP_X	= {  50,  50,  50,  50 };
    private static short[] EAT_CARD_SHRINK_CNT	= {   2,   4,   4,  8 };

    private static short CARD_GAP_X				= 1;
    private static final int CARD_BETWEEN_GAP	= 2;

    public static short CARD_START_X			= 10;
    public static short EAT_CARD_GAP_Y			= 85;

    public static byte[] cardImgIdx = {

        0 , 1 , 2 , 3 , 4 , 5 , 6 , 7 ,
        8 , 9 , 10, 11, 12, 13, 14, 15,	
        16, 17, 18, 19, 20, 21, 22, 23,	
        24, 25, 26, 27, 28, 29, 30, 31,
        32, 33, 34, 35, 36, 37, 38, 39,
        40, 41, 42, 43, 44, 45, 46, 47,
        48, 48, 49, 49, 51, 52,
    };

    /**
     * Thirteen rows of four give 52 entries, one per card index. Keep the count equal to
     * cardMaxCount and the 52-entry card arrays.
     */
    private static byte[] CardValue = {
        110,7,1,1,
        11 ,7,1,1,
        110,7,1,1,
        11 ,6,1,1,
        10 ,6,1,1,
        10 ,8,1,1,
        10 ,6,1,1,
        110,11,1,1,
        10 ,8,1,1,
        10 ,8,1,1,
        110,2,1,1,
        105,10,5,2,
        2  ,2,3,3,
    };

    /**
     * Every entry here and in GwangCardIndex is a card index, so each must stay within 0..51.
     */
    public static byte[][] SpecialCardIndex		= new byte[][] { { 4, 12, 29 }, { 21, 33, 37 }, { 1, 5, 9 }, { 13, 17, 25 } };
    public static byte[] GwangCardIndex			= { 0, 8, 28, 40, 44 };

    public int ai_comBeforeTurnCard	;
    public int ai_comServiceChangeCnt	;
    public int ai_userBakSkipStage		;
    public int playCnt					= 0;
   
    public byte sceneVisual			= 1;
    public byte sceneSound			= 0;

    public int cardMaxCount			= 52;
    public int playTurnMaxCount		= 18;
    
    public byte m_GameForceStop;
    
    public int g_startFlg;
    public int g_StartCnt;
    public int g_startGiveCnt;
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;
    public int g_startCardCnt;
    public int g_startIndex;

    public int g_EndFlag;
    public int EQX;
    public int EQY;
    public int m_CardCur; 
    public int m_TurnupCard;
    public int m_CurrentPro;
    public int m_BeforePro;
    public int m_NextPro;
    public int m_BeforeState;
    public int m_NextState;
    public int m_CurPlayer;
    public int m_Winner;
    public int m_BeforeWinner;
    public int m_PlayCount;
    public int m_PickupCount;
    public int m_EndingFlag;
    public int m_NogameCnt;
    public int m_StraightWin;
    public int m_calcStraightWin;
    public int m_pro_tick;
    public int m_GameFocus;
    public int m_NextGameFocus;
    public int m_TakeCardCount;
    public int m_TakeCardKind;
    public int m_TakeCardRoot;
    public int m_TakePeeCnt;
    public int gwangSpecialCheck;
    public byte[] m_GameCard = new byte[52];
    public byte[] store_GameCard = new byte[52];
    public int[] m_Mission = new int[13];
    public int[] m_GameResultMoneyArr = new int[3];

	private int aiLevel;
	private int aiSection;
    public boolean m_bForceNextState;
    public int bChanceSuccess = -1;
    public int[] QY = new int[30];
    public int[] tempArr = new int[100];
    
    public GamePlayer pPy;

    public int[] touchArea_pos_x = new int[2];
    public int[] touchArea_pos_y = new int[2];

    public int selectCardEat;
    public int uluck_max;
    
    public int gameProStep;
    
    
    public int m_PushCnt;
    public int tick;
    public int m_SoundIndex;
    public int missionModePopupTick = 0;
        
    public int heroMultyChangeTick;
	public int heroMultyNum;

    public boolean bForceResult = false;

    public int m_TurnupState;

    /*****************************************************************************************************/
    // Fund Variable
    /*****************************************************************************************************/
    public int m_PlayState;
    public long m_DefMoney;
    public long m_TurnMoney;
    public long m_TurnRealMoney;
    public long g_MaxMoney;
    public long m_TurnScore;
    public long g_MaxScore;

    public int chanceMissionMulty;
    public int chanceMissionKind	= 0;

    public int[] checkMissionModeSuccess = new int[10];

    public String enemyStopMent = "";
    public int enemyTakeMyCardCnt = 0;

    public int m_step;
    public int cardStrikeState = -1;
    public int m_delay_state_in;
    public int m_delay_state_out;
    public int m_tick_state;
    
    public int selectCardStore;
	public int m_StoreState_2;
	public int m_StoreState;
	public int storeVal;
	public int storeVal_2;
	public int storeVal_3;

    public int cardSendMoveState;
    public int cardSendMoveState_tick;
    public int keyStore;
    public myImage imgBtnItem;
    public myImage imgBtnViewBack;
    public myImage imgBtnPicOnOff;
    public myImage imgIcon_mission;
    public myImage imgCardArrow;
    public myImage imgSkillDefence;
    public myImage imgIcon_cornerMark;
    public myImage imgMissionBoard;

    public int myCardBottomOffset;

    public boolean viewResultQuest;

    public int play_mode_kind;
    
    public int serviceTurnupTakeCardStep;
 
    public int bServiceTurnupTakeCard;
    public boolean bTakeCardMode;
    public long storeScore;
    public boolean bCardSelectPrepareOk;
    
    
    public int m_Pro_runState;
    public int m_GameFocus_runState;
    public int m_GameFocus_delay;
    public int m_GameFocus_tick;
    public int itemUse_tick;
    public int itemUse_Step;
    public int result_step;

    public int stageMulty;
    public int jocboSkillTick = 0;
    public int specialClothTakePeeKind;
    public int bCheckMissionSuccess;
    public int powerItemApply;
    public boolean bTwoSelect;
    

    public myImage imgNumMission;
    public myImage imgNumUerMulty;
    public int pushMaxNum;
    public int pushPerMulty;

    public myImage imgNumGsb;
    public myImage imgIconGsb;
    public myImage imgIconGsbGray;
    public myImage imgNumScore;
    public myImage imgScoreFrame;
    
	public int ST_BNx;
	public int ST_BNy;
	public myImage imgHeroSkillIcon;
	public myImage imgEff_card_dirty;
	public myImage imgEff_spc_emergency_free;
	public myImage imgEff_card_strike;
	public myImage imgEff_card_flash;
	
    public int m_StrikePower;
    public int hasCardPosX;
    public int hasCardPosY;

    public boolean checkStageSkill;  
    public byte[] stageSkillUse= new byte[3];
    public int missionViewTick;
    public int missionSuccessTick;
    public int machine_x;
	public int machine_y;
	public int skillDefenceTick;
	public int straightLose;
	public int viewEatCard;
	public boolean bViewBoard;
	public int gameResult_ex;
	public int dumy_x;
	public int dumy_y;
	
	public byte[] throwCardBuf = new byte[10];
	public byte[] throwCardBuf_index = new byte[10];
	public byte[] throwCardBuf_depth = new byte[10];
	public byte[] throwCardBuf_tick = new byte[10];
	
	
	public int ai_comKissCnt;
	public byte throwCardCount;
	public int m_CardFlashTick;
	
	public int m_CardStrikePower;
	public int userSleepTick;
	
	public int storeCardCnt = 0;
	public int[] storeCards = new int[52];
	
	public boolean bServiceCardTakePee;
	
	private static short[] gameDifficultyLevel = { 30, 55, 80, 100, 120 };
	
	public int STAGEGAGE_DEGREE_CNT = 10;

	public GameEvtAction gameEvent = new GameEvtAction();
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public int clickCardCnt = 0;
	public CLICKCARD[] clickCards = new CLICKCARD[52];
	public BIG_CARD m_BigCard = new BIG_CARD();
	private int thema = 0;

 	static stScreenVertex[] screenVert
						 = new stScreenVertex[4];

	
	/**
	 * Length comes from PLAY_TEMP_IMG_MAXNUM (25), as aniTemp_play's comes from
	 * PLAY_TEMP_ANI_MAXNUM (3).
	 */
	public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];
	
	public AniContainer[] aniTemp_play = new AniContainer[PLAY_TEMP_ANI_MAXNUM];
	
	
	/**
	 * Each constant indexes DRAWRESULT_MULT_STR, and MAXNUM equals that array's length of 11. A
	 * new kind needs its string at the matching position, with MAXNUM raised by one.
	 */
	static final int DRAWRESULT_MULT_GWANG_PAK		= 0;
	static final int DRAWRESULT_MULT_MUNG_PAK		= 1;
	static final int DRAWRESULT_MULT_PEE_PAK			= 2;
	static final int DRAWRESULT_MULT_GO_PAK			= 3;
	static final int DRAWRESULT_MULT_GO				= 4;
	static final int DRAWRESULT_MULT_SHAKE			= 5;
	static final int DRAWRESULT_MULT_MAIN_MISSION	= 6;
	static final int DRAWRESULT_MULT_IDX_PUSH		= 7;
	static final int DRAWRESULT_MULT_ITEM_MULTY		= 8;
	static final int DRAWRESULT_MULT_JOCBO_MULTY	= 9;
	static final int DRAWRESULT_MULT_CHAR_MULTY		= 10;
	static final int DRAWRESULT_MULT_MAXNUM			= 11;

	/**
	 * Same rule for DRAWRESULT_SCORE_STR, whose length of 10 equals DRAWRESULT_SCORE_MAXNUM.
	 */
	static final int DRAWRESULT_SCORE_GWANG			= 0;
	static final int DRAWRESULT_SCORE_PEE			= 1;
	static final int DRAWRESULT_SCORE_10			= 2;
	static final int DRAWRESULT_SCORE_TTI			= 3;
	static final int DRAWRESULT_SCORE_GODORY		= 4;
	static final int DRAWRESULT_SCORE_CHUNG			= 5;			//청단
	static final int DRAWRESULT_SCORE_HONG			= 6;			//홍단
	
	static final int DRAWRESULT_SCORE_CHO			= 7;		//초단
	static final int DRAWRESULT_SCORE_GO			= 8;
	static final int DRAWRESULT_SCORE_ITEM			= 9;	
	static final int DRAWRESULT_SCORE_MAXNUM		= 10;
	static String DRAWRESULT_MULT_STR[] = { "광박",
															"멍박",
															"피박",
															"고박",
															"고",
															"흔듦",
															"미션",
															"밀기",
															"부스터",
															"족보스킬",
															"주인공스킬"
														};
	
	static String DRAWRESULT_SCORE_STR[] = {"광",
																"피",
																"10끗",
																"띠",
																"고도리",
																"청단",
																"홍단",
																"초단",
																"고",
																"아이템"
															};
	
 	public Game_Gostop()
	{
		// The bounds 2, 12 and 52 repeat the array sizes declared above. Change them together, or
		// the extra slots stay null.
		for(int i = 0; i < 2; i++)
			m_Player[i] = new GamePlayer();
		for(int i = 0; i < 12; i++)
			m_BCard[i] = new BACKCARD();
		for(int i = 0;i < 52; i++)
			clickCards[i] = new CLICKCARD();
		// screenVert is static, so each new instance replaces the vertices shared by all
		// instances.
		for(int i = 0 ; i < 4 ; i++)
			screenVert[i] = new stScreenVertex();
		m_GameForceStop = 0;
		// Clears all three result slots. The loop bound matches the array length of 3.
		for (int i = 0; i < 3; i++)
			m_GameResultMoneyArr[i] = 0;
	}
	
    // function of virtual interface //
    @Override
    public boolean SaveFile(int file_id, int param, int param2)
	{	
		// Write order must match LoadFile's read order exactly: item data, then sceneVisual,
		// sceneSound, m_GameForceStop. Adding a field here without the matching read shifts every
		// later byte. file_id and both params are ignored.
		Applet.itemBox.SaveData();
		ClbRms.writeByte(sceneVisual);
		ClbRms.writeByte(sceneSound);
		ClbRms.writeByte(m_GameForceStop);
		return true;
	}
	@Override
	public boolean LoadFile(int file_id, int param, int param2)
	{
		// Reads back in the order SaveFile wrote. Each readByte result is narrowed to byte, so
		// only its low 8 bits are kept.
		Applet.itemBox.LoadData();
		sceneVisual  = (byte)ClbRms.readByte();
		sceneSound	= (byte)ClbRms.readByte();
		m_GameForceStop = (byte)ClbRms.readByte();
		return true;
	}
	@Override
	public boolean DeleteFile(int file_id, int param, int param2)
	{
		// file_id must be a valid index into cons.saveFileName. The params are ignored.
		return ClbRms.Delete(cons.saveFileName[file_id]);
	}
	@Override
	public boolean InitSetting(int param)
	{
		// Reset values: sceneSound becomes 1 here, while the field starts at 0 until a load or
		// reset runs.
		Applet.itemBox.ItemInitialize();
		sceneVisual		 = 1;
		sceneSound		 = 1;
		m_GameForceStop = 0;
   		return (true);
	}
	@Override
	public boolean LoadResource(int param)
	{
		Applet.MakeBackImage(1,0,0);
		
		// imgIcon_mission also serves as the loaded flag. While it is non-null the whole block is
		// skipped, so a second call loads nothing. FreeResource nulls it, which lets the next call
		// load everything again.
		if(imgIcon_mission==null)
		{
			// theme is read into a local; the field is left untouched here
			int thema=Applet.themaManager.GetCurThema();
			
			if(thema==ThemaManager.THEMA_DET)
			{
				def_det.FreeDataAllCharacter();
				def_det.LoadEnemyResource(def_det.curNpcFigure, 0);
				def_det.GetGameCharByIndex(def_det.curNpcFigure).draw_state = 0;
				Applet.partnerControl_det.LoadCharacterAll();
				int w=Applet.themaManager.themaDet.GetCurWoman();
				// Resets a woman index outside 0..5 back to 0, so later use of the index stays in
				// that range.
				if(w<0 || w>=6) Applet.themaManager.themaDet.SetCurWoman(0);
			}
			else if(thema == ThemaManager.THEMA_STAR) {
				def_star.FreeDataAllCharacter();
				def_star.LoadEnemyResource();
				def_star.LoadHeroResource(0) ;
				def_star.LoadHeroResource(1) ;
				// Character data is initialised only when the hero load produced it. A null
				// charData is left as it is.
				if(def_star.character[0].charData!=null){
					def_star.character[0].charData.initData();
				}
				if(def_star.character[1].charData!=null){
					def_star.character[1].charData.initData();
				}
			}

			Applet.LoadCard(thema);
			imgIcon_mission		= ClbLoader.CreateImage( 823, 0, 0);
			imgCardArrow		= ClbLoader.CreateImage( 806, 0, 0);
			imgSkillDefence		= ClbLoader.CreateImage( 895, 0, 0);
			imgIcon_cornerMark	= ClbLoader.CreateImage( 827, 0, 0);
			imgBtnItem			= ClbLoader.CreateImage( 825, 0, 0);
			imgBtnViewBack		= ClbLoader.CreateImage( 824, 15, 0);
			imgBtnPicOnOff		= ClbLoader.CreateImage( 928, 15, 0);
			imgMissionBoard		= ClbLoader.CreateImage( 918, 0, 0);
			imgNumMission		= ClbLoader.CreateImage( 919);
			imgNumUerMulty		= ClbLoader.CreateImage( 911);
			imgIconGsb			= ClbLoader.CreateImage( 830, 0, 0);
			imgIconGsbGray		= ClbLoader.CreateImage( 829, 0, 0);
			imgNumGsb			= ClbLoader.CreateImage( 831, 0, 0);
			imgNumScore			= ClbLoader.CreateImage( 832, 0, 0);
			imgScoreFrame		= ClbLoader.CreateImage( 833, 15, 0);
            
            // Themes 3 and 4 share one icon. Any other theme value leaves imgHeroSkillIcon
            // unchanged, including a leftover image from before.
            if(thema == ThemaManager.THEMA_JC) imgHeroSkillIcon		= ClbLoader.CreateImage( 909, 15, 0);
			else if(thema == ThemaManager.THEMA_DET) imgHeroSkillIcon		= ClbLoader.CreateImage( 922, 15, 0);
			else if(thema == ThemaManager.THEMA_STAR) imgHeroSkillIcon		= ClbLoader.CreateImage( 931, 15, 0);
			else if(thema == ThemaManager.THEMA_INF) imgHeroSkillIcon		= ClbLoader.CreateImage( 948, 15, 0);
			else if(thema == ThemaManager.THEMA_SP) imgHeroSkillIcon		= ClbLoader.CreateImage( 948, 15, 0);
			
			// These three effect images are created only when null, so a reload keeps them unless
			// FreeResource has cleared them.
			if(imgEff_card_dirty == null)
				imgEff_card_dirty	 	= ClbLoader.CreateImage( 810, 0, 0);
			if(imgEff_spc_emergency_free == null)
				imgEff_spc_emergency_free= ClbLoader.CreateImage( 809, 0, 0);
			if(imgEff_card_flash == null)
				imgEff_card_flash		= ClbLoader.CreateImage( 808, 0, 0);
			
			LoadPlayerHand(0);
			
			ClbUtil.SystemGC();
		}
		return(true);
	}
	@Override
	public boolean FreeResource(int param)
	{
		// Each reference is nulled right after deletion so the null checks in LoadResource load
		// the images again next time.
		cons.SAFE_DELETE_IMAGE(imgIcon_mission)		; imgIcon_mission		= null;
		cons.SAFE_DELETE_IMAGE(imgCardArrow)		; imgCardArrow		= null;
		cons.SAFE_DELETE_IMAGE(imgSkillDefence)		; imgSkillDefence		= null;
		cons.SAFE_DELETE_IMAGE(imgIcon_cornerMark)	; imgIcon_cornerMark	= null;
		cons.SAFE_DELETE_IMAGE(imgBtnItem)			; imgBtnItem			= null;
		cons.SAFE_DELETE_IMAGE(imgBtnViewBack)		; imgBtnViewBack		= null;
		cons.SAFE_DELETE_IMAGE(imgBtnPicOnOff)		; imgBtnPicOnOff		= null;
		cons.SAFE_DELETE_IMAGE(imgMissionBoard)		; imgMissionBoard		= null;
		cons.SAFE_DELETE_IMAGE(imgNumMission)		; imgNumMission			= null;
		cons.SAFE_DELETE_IMAGE(imgNumUerMulty)		; imgNumUerMulty		= null;
		cons.SAFE_DELETE_IMAGE(imgIconGsb)			; imgIconGsb 			= null;
		cons.SAFE_DELETE_IMAGE(imgIconGsbGray)		; imgIconGsbGray   		= null;
		cons.SAFE_DELETE_IMAGE(imgNumGsb)			; imgNumGsb				= null;
		cons.SAFE_DELETE_IMAGE(imgNumScore)			; imgNumScore			= null;
		cons.SAFE_DELETE_IMAGE(imgScoreFrame)		; imgScoreFrame			= null;
		cons.SAFE_DELETE_IMAGE(imgHeroSkillIcon)   	; imgHeroSkillIcon		= null;
		cons.SAFE_DELETE_IMAGE(imgEff_card_dirty)    ; imgEff_card_dirty   	= null;
		cons.SAFE_DELETE_IMAGE(imgEff_spc_emergency_free)   ; imgEff_spc_emergency_free  	= null;
		cons.SAFE_DELETE_IMAGE(imgEff_card_strike)   ; imgEff_card_strike  = null;
		cons.SAFE_DELETE_IMAGE(imgEff_card_flash)    ; imgEff_card_flash  	= null;
		FreePlayerHand();
		Applet.TempImageFreeAll();
		
		TempImageDeleteAll();
		
		// Chooses by the thema field, not by the local read in LoadResource. At most one character
		// set is freed per call.
		if(thema == ThemaManager.THEMA_JC) def.FreeDataAllCharacter();
		else if(thema == ThemaManager.THEMA_DET) def_det.FreeDataAllCharacter();
		else if(thema == ThemaManager.THEMA_STAR) def_star.FreeDataAllCharacter();
		else if(thema == ThemaManager.THEMA_INF) def_inf.FreeDataAllCharacter();
		else if(thema == ThemaManager.THEMA_SP) def_sp.FreeDataAllCharacter();
		
		// Starts sound 55 on channel 16 only when that channel is not already playing it, so a
		// running track is not restarted from the beginning.
		if(Sound.getCurPlayingIndex(16)!=55) 
			Sound.play(55,0,true,16);
		
		// Runs on every free, whatever the theme.
		def.pChar_hero.m_style = (byte) def.GetVoiceStyle(0);
		
		ClbUtil.SystemGC();
		return(true);
	}
	
	
	@Override
	public void Update()
	{
		UpdateGame();
	}
	
	@Override
	public void Paint()
	{		
	   	PaintGame();
	}
	
	


    /**
     * Handles a hand-card key; returns -1 for a key naming a slot the hand does not fill,
     * otherwise returns key unchanged.
     */
    @Override
    public int CheckButton(final int btn_idx, final int key) {
        // Only in play state 15, with focus 0, player 0 to move and selection prepared; keys
        // outside 0..9 and any other state pass through untouched.
        if (this.m_GameFocus == 0 && this.m_PlayState == 15 && this.m_CurPlayer == 0 && this.bCardSelectPrepareOk && key >= 0 && key <= 9) {
            // Keys 1..9 name card slots 0..8, so key 3 needs at least 3 cards.
            if (key != 0) {
                if (key - 1 >= this.pPy.m_CardCount) {
                    return -1;
                }
            } else if (this.pPy.m_CardCount != 10) {
                return -1;
            }
            // The chosen slot comes from the button's param_2, not from key; TouchSetting stores
            // the card index there.
            this.pPy.m_SelC = TouchScreen.mButton[btn_idx].param_2;
            this.UserChangeCard();
            // The previous value must be saved before it is overwritten on the next line.
            this.g_BackEqualCardOld = this.g_BackEqualCard;
            // Read after UserChangeCard so it reflects the hand as that call leaves it.
            this.g_BackEqualCard = this.pPy.m_MyCard[this.pPy.m_SelC];
            return key;
        }
        return key;
    }

    /**
     * keyCode is ignored; the no-argument overload does the work.
     */
    @Override
    public boolean InputProcess(int keyCode) {
        return InputProcess();
    }

    /**
     * Rebuilds the whole touch button table. param > 0 gives one full-screen button; param < 0
     * sets nothing after initTouch and leaves button_count unwritten; param 0 builds the layout
     * for m_CurrentPro.
     */
    @Override
    public void TouchSetting(final int param, int param2) {
        TouchScreen.initTouch();
        // Number of buttons filled so far; written to button_count at the end.
        int count = 0;
        if (param != 0) {
            if (param > 0) {
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                TouchScreen.button_count = 1;
            }
            return;
        }
        switch (m_CurrentPro) {
            case 2: {
                // Any step but 0 gets one full-screen button 16.
                if (m_step != 0) {
                    TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    count = 1;
                    break;
                }
                final int lcd_cw = Graph.lcd_cw;
                // Buttons 14 and 15 sit 40 pixels apart and differ in the sixth argument (2
                // against 0).
                TouchScreen.mButton[0].SetButton(14, lcd_cw - 20, Graph.lcd_ch - 60, 200, 200, 2, 1, 0, 0);
                TouchScreen.mButton[1].SetButton(15, lcd_cw + 20, Graph.lcd_ch - 60, 200, 200, 0, 1, 0, 0);
                count = 2;
                break;
            }
            case 41: {
                // Board view replaces every other button with one full-screen button.
                if (bViewBoard) {
                    TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    count = 1;
                    break;
                }
                // Six buttons with id 0 stacked 115 pixels apart, carrying i as parameter. For
                // theme 0 the first is at lcd_ch + 215 and the sixth at lcd_ch - 360; other themes
                // start 20 pixels lower.
                if (jocboSkillTick > 0) {
                    for (int i = 0; i < 6; ++i) {
                        if (this.thema != ThemaManager.THEMA_STAR) {
                            TouchScreen.mButton[count++].SetButton(0, Graph.lcd_cw - 200, Graph.lcd_ch - 40 + 235 - i * 115, 115, 115, 1, 1, 0, i);
                        } else {
                            TouchScreen.mButton[count++].SetButton(0, Graph.lcd_cw - 200, Graph.lcd_ch - 40 + 255 - i * 115, 115, 115, 1, 1, 0, i);
                        }
                    }
                    // Full-screen button 1 follows the six.
                    TouchScreen.mButton[count++].SetButton(1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                    break;
                }
                // Local copy shadows the field with the same value.
                final int thema = this.thema;
                if (thema == ThemaManager.THEMA_JC) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    // Three slot buttons with id 2, 140 pixels apart: x = lcd_cw - 200, lcd_cw -
                    // 60 and lcd_cw + 80, parameter is the slot.
                    for (int j = 0; j < 3; ++j) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + j * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, j);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                    // Button 6 appears here only in play modes 0 and 2; theme 1 always adds it and
                    // themes 0, 3 and 4 never do.
                    if (Applet.playMode == 0 || Applet.playMode == 2) {
                        TouchScreen.mButton[count++].SetButton(6, Graph.lcd_cw + 225, Graph.lcd_ch - 370 - 40, 50, 50, 1, 1, 0, 0);
                    }
                } else if (thema == ThemaManager.THEMA_DET) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 100, Graph.lcd_ch - 435 + 50, 160, 160, 1, 1, 0, 0);
                    for (int k = 0; k < 3; ++k) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + k * 140, Graph.lcd_ch + 235 - 85 + 50, 130, 130, 1, 1, 0, k);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 80 + 50, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(6, Graph.lcd_cw + 100, Graph.lcd_ch - 435 + 50, 160, 160, 1, 1, 0, 0);
                } else if (thema == ThemaManager.THEMA_STAR) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 205, Graph.lcd_ch - 380, 160, 160, 1, 1, 0, 0);
                    for (int l = 0; l < 3; ++l) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + l * 140, Graph.lcd_ch + 235 - 20, 130, 130, 1, 1, 0, l);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 15, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                } else if (thema == ThemaManager.THEMA_INF) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    for (int index = 0; index < 3; ++index) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + index * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, index);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                } else if (thema == ThemaManager.THEMA_SP) {
                    TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw - 170, Graph.lcd_ch - 300 - 40, 160, 160, 1, 1, 0, 0);
                    for (int slot = 0; slot < 3; ++slot) {
                        TouchScreen.mButton[count++].SetButton(2, Graph.lcd_cw - 200 + slot * 140, Graph.lcd_ch + 235 - 40, 115, 115, 1, 1, 0, slot);
                    }
                    TouchScreen.mButton[count++].SetButton(3, Graph.lcd_cw + 205, Graph.lcd_ch + 225 - 40, 100, 130, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 350, 280, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 180, 140, 80, 1, 1, 0, 0);
                }
                break;
            }
            case 60: {
                // specialBuy in 0..3 gets only buttons 10 and 17 from the last branch; any other
                // value, negative included, gets the result layout.
                if (Applet.skillBox.specialBuy < 0 || Applet.skillBox.specialBuy >= 4) {
                    // Local copy shadows the field.
                    final int m_step = this.m_step;
                    if (m_step == 0) {
                        // Gift button 9 appears only when any gift list has entries and the board
                        // is not being viewed.
                        if (!bViewBoard && Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt() > 0) {
                            TouchScreen.mButton[count++].SetButton(9, Graph.lcd_cw + 90, Graph.lcd_ch - 65 - 120 + 240, 80, 80, 1, 1, 0, 0);
                        }
                        if (this.thema == ThemaManager.THEMA_JC) {
                            // Stays 0 outside play mode 1, so bForceResult has no effect in other
                            // modes.
                            int success = 0;
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_jc.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                // baseY = lcd_ch - 180, so button 10 lands at lcd_ch + 70 and
                                // buttons 13 and 12 at lcd_ch - 250.
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, this.QY[1] - 20, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                // bottomY = lcd_h - 210; themes 2, 3 and 4 place the four-button
                                // row here, themes 0 and 1 five pixels higher.
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                // A success gives one centred button 17. Otherwise, if both NPC
                                // and hero money are positive, four buttons appear left to right
                                // as 15, 14, 16, 17; if either is 0 or less, only button 17 is
                                // added.
                                if (Applet.playMode == 1 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == ThemaManager.THEMA_DET) {
                            int success = 0;
                            // Theme 1 reads its success in play mode 2, not mode 1 as themes 2 and
                            // 3 do.
                            if (Applet.playMode == 2) {
                                success = Applet.inviteData_det.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                // baseY - 238 = lcd_ch - 418.
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if (Applet.playMode == 2 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def_det.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == ThemaManager.THEMA_STAR) {
                            int success = 0;
                            // Theme 0's success is the star mission check for the current stage
                            // and mission.
                            if (Applet.playMode == 2) {
                                success = Applet.mmode_star.CheckMissionClear(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true);
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (!bViewBoard) {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                // Theme 0 places button 24 at lcd_cw + 160 instead of lcd_cw +
                                // 280.
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 160, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                // Unlike the other themes, money is checked first here, so a
                                // cleared mission still gets the four-button row when either side
                                // has no money.
                                if (def_star.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    if (Applet.playMode == 2 && success > 0) {
                                        // Under 3 clears of the stage adds button 16 beside 17; at
                                        // 3 or more only 17 is added.
                                        if (Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) < 3) {
                                            TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                            TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw - 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        } else {
                                            TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        }
                                    } else {
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY - 5, 180, 100, 1, 1, 0, 0);
                                    }
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            } else {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 160, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            }
                            // Added whether or not the board is viewed, like the two buttons with
                            // id 22 after it.
                            TouchScreen.mButton[count++].SetButton(23, Graph.lcd_w - 60, this.QY[7], 100, 55, 1, 2, 0, 0);
                            // Parameter 3 marks this button; the full-width one below has
                            // parameter 1 and runs from the top to QY[2].
                            if (def.defaultHeroData.touchmeAdsViewTick > 0) {
                                TouchScreen.mButton[count++].SetButton(22, Graph.lcd_cw - 200, 250, 190, 90, 1, 1, 0, 3);
                            }
                            TouchScreen.mButton[count++].SetButton(22, 0, 0, Graph.lcd_w, this.QY[2], 0, 0, 0, 1);
                        } else if (this.thema == ThemaManager.THEMA_INF) {
                            int success = 0;
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_inf.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if (Applet.playMode == 1 && success > 0) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                } else if (def_inf.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        } else if (this.thema == ThemaManager.THEMA_SP) {
                            int success = 0;
                            // Theme 4 has a success source in play modes 1, 2 and 3.
                            if (Applet.playMode == 1) {
                                success = Applet.inviteData_sp.curInviteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            } else if (Applet.playMode == 2) {
                                success = Applet.mmode_sp.CheckMissionClear(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos(), true);
                                if (bForceResult) {
                                    success = 1;
                                }
                            } else if (Applet.playMode == 3) {
                                success = Applet.athleteData_sp.curAthleteData.GetSuccess();
                                if (bForceResult) {
                                    success = 1;
                                }
                            }
                            if (bViewBoard) {
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                            } else {
                                final int baseY = Graph.lcd_ch - 60 - 120;
                                TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw + 260, baseY + 250, 180, 80, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_cw + 220, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(12, Graph.lcd_cw + 75, baseY - 70, 135, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(1, Graph.lcd_cw + 300, baseY - 238, 60, 60, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(24, Graph.lcd_cw + 280, this.QY[2] - 30, 140, 70, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                                if (this.sceneVisual == 1) {
                                    TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                                }
                                final int bottomY = Graph.lcd_h - 90 - 120;
                                if ((Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) && success > 0) {
                                    // Outside mission mode, or with at least 3 missions done in
                                    // the current mode and stage, only button 17 is added;
                                    // otherwise 16 and 17 sit side by side.
                                    if (Applet.playMode != 2
                                            || Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) >= 3) {
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                    } else {
                                        TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                        TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw - 160, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                    }
                                } else if (def_sp.npcData.GetMoney() > 0L && def.defaultHeroData.GetMoney() > 0L) {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw + 265, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw - 260, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(16, Graph.lcd_cw + 90, bottomY, 180, 100, 1, 1, 0, 0);
                                    TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 85, bottomY, 180, 100, 1, 1, 0, 0);
                                } else {
                                    TouchScreen.mButton[count++].SetButton(17, Graph.lcd_cw, bottomY - 5, 280, 80, 1, 1, 0, 0);
                                }
                            }
                        }
                    } else {
                        // Step 1 gives buttons 16 and 17 side by side; any later step gives one
                        // large button 16.
                        if (m_step == 1) {
                            TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw - 150, Graph.lcd_ch + 90, 280, 120, 1, 1, 0, 0);
                            TouchScreen.mButton[1].SetButton(17, Graph.lcd_cw + 150, Graph.lcd_ch + 90, 280, 120, 1, 1, 0, 0);
                            count = 2;
                        } else {
                            TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 90, 400, 400, 1, 1, 0, 0);
                            count = 1;
                        }
                    }
                } else {
                    // Reached while specialBuy is in 0..3.
                    TouchScreen.mButton[0].SetButton(10, Graph.lcd_cw, Graph.lcd_ch + 350 - 85, 260, 90, 1, 1, 0, 0);
                    TouchScreen.mButton[1].SetButton(17, Graph.lcd_cw + 300, Graph.lcd_ch + 350 - 550, 60, 60, 1, 1, 0, 0);
                    count = 2;
                }
                break;
            }
            case 50: {
                // Theme 0 adds button 23 before the focus check, so it is present even when focus
                // is elsewhere.
                if (thema == ThemaManager.THEMA_STAR) {
                    TouchScreen.mButton[count++].SetButton(23, Graph.lcd_w - 60, QY[7], 100, 55, 1, 2, 0, 0);
                }
                // With focus elsewhere, nothing but that optional button is set.
                if (m_GameFocus != 0) {
                    break;
                }
                switch (m_PlayState) {
                    // Every play state not listed below gets the hand layout.
                    default: {
                        // 58 and 87 are half of the 116 x 174 card, offset from the hand position.
                        int cardX = hasCardPosX + 58;
                        int cardY = hasCardPosY + 87;
                        // 117 pixels per step.
                        int gapX = Game_Gostop.CARD_GAP_X + 116;
                        // At most 9 cards get numbered buttons; a tenth is handled after the loop.
                        final int shownCards = pPy.m_CardCount < 9 ? pPy.m_CardCount : 9;
                        for (int card = 0; card < shownCards; ++card) {
                            // from the seventh card on, a second row above runs back right to left
                            if (card == 6) {
                                // Example: after six cards cardX = base + 58 + 6 * 117; stepping
                                // back one gives base + 58 + 5 * 117, so card 6 sits above card 5,
                                // card 7 above card 4, card 8 above card 3.
                                cardX -= gapX;
                                cardY -= 174;
                                gapX = -gapX;
                            }
                            // Ids run 1..9 with the card index as parameter, matching the keys
                            // CheckButton checks against m_CardCount.
                            TouchScreen.mButton[count++].SetButton(card + 1, cardX, cardY, 116, 174, 1, 1, 0, card);
                            cardX += gapX;
                        }
                        // The tenth card takes id 0, matching the key 0 rule in CheckButton; it
                        // lands above card 2.
                        if (pPy.m_CardCount >= 10) {
                            TouchScreen.mButton[count++].SetButton(0, cardX, cardY, 116, 174, 1, 1, 0, 9);
                        }
                        if (this.thema == ThemaManager.THEMA_JC) {
                            if (Applet.playMode == 1) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == ThemaManager.THEMA_DET) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 2) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == ThemaManager.THEMA_STAR) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 2) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == ThemaManager.THEMA_INF) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 1) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        } else if (this.thema == ThemaManager.THEMA_SP) {
                            TouchScreen.mButton[count++].SetButton(20, Graph.lcd_w - 55, 0, 50, 40, 1, 0, 0, 0);
                            if (this.sceneVisual == 1) {
                                TouchScreen.mButton[count++].SetButton(21, Graph.lcd_w - 55, 150, 100, 50, 1, 2, 0, 0);
                            }
                            if (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                            }
                        }
                        // Button 11 is offset 150 pixels below the dumy position.
                        TouchScreen.mButton[count++].SetButton(11, this.dumy_x, this.dumy_y + 150, 100, 80, 1, 1, 0, 0);
                        // Full-screen button 10 is added last, after every specific button.
                        TouchScreen.mButton[count++].SetButton(10, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                    case 51:
                    case 52:
                    case 53:
                    case 50: {
                        final int choiceY = Graph.lcd_ch - 120;
                        if (!this.bViewBoard) {
                            // State 50 places two overlapping 240-pixel buttons 20 apart, as in
                            // process 2; states 51 to 53 space two 200-pixel buttons 240 apart.
                            if (this.m_PlayState == 50) {
                                TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 10, choiceY, 240, 240, 2, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw + 10, choiceY, 240, 240, 0, 1, 0, 0);
                            } else {
                                TouchScreen.mButton[count++].SetButton(14, Graph.lcd_cw - 120, choiceY, 200, 200, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(15, Graph.lcd_cw + 120, choiceY, 200, 200, 1, 1, 0, 0);
                            }
                            TouchScreen.mButton[count++].SetButton(10, Graph.lcd_cw, Graph.lcd_h - 120 - 90, 140, 80, 1, 1, 0, 0);
                            // The same theme and play mode pairs that have a success source in the
                            // result layout; only these add button 13 and full-screen button 0.
                            if (this.thema == ThemaManager.THEMA_JC && Applet.playMode == 1
                                    || this.thema == ThemaManager.THEMA_DET && Applet.playMode == 2
                                    || this.thema == ThemaManager.THEMA_STAR && Applet.playMode == 2
                                    || this.thema == ThemaManager.THEMA_INF && Applet.playMode == 1
                                    || this.thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3)) {
                                TouchScreen.mButton[count++].SetButton(13, Graph.lcd_w - 45, this.QY[1] + 25, 90, 50, 1, 1, 0, 0);
                                TouchScreen.mButton[count++].SetButton(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                            }
                            break;
                        }
                        // Board view gets one full-screen button 16.
                        TouchScreen.mButton[count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                    case 54: {
                        TouchScreen.mButton[count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                        break;
                    }
                }
                break;
            }
            case 45: {
                // The payout layout is built elsewhere; returning here skips the button_count
                // write below.
                GameMain.SetTouchPayout();
                return;
            }
            default: {
                // Any other process gets one full-screen button 16.
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                count = 1;
                break;
            }
        }
        TouchScreen.button_count = count;
    }

	/**
	 * The process number that selects the layout in TouchSetting.
	 */
	@Override
	public int GetProcState() {
		return m_CurrentPro;
	}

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
							case 13		:	if(		thema==ThemaManager.THEMA_JC || thema==ThemaManager.THEMA_DET || thema==ThemaManager.THEMA_STAR
															|| thema==ThemaManager.THEMA_INF || thema==ThemaManager.THEMA_SP ) {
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
									if( thema == ThemaManager.THEMA_STAR ) {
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
						if(		thema==ThemaManager.THEMA_JC || thema==ThemaManager.THEMA_DET || thema==ThemaManager.THEMA_STAR
								|| thema==ThemaManager.THEMA_INF || thema==ThemaManager.THEMA_SP ) {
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
							if(		thema==ThemaManager.THEMA_JC || thema==ThemaManager.THEMA_DET || thema==ThemaManager.THEMA_STAR
									|| thema==ThemaManager.THEMA_INF || thema==ThemaManager.THEMA_SP ) {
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
						if( thema==ThemaManager.THEMA_JC && Applet.playMode == 1 ) {
							nMission = Applet.inviteData_jc.CheckMissionClear( Applet.inviteData_jc.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema==ThemaManager.THEMA_DET && Applet.playMode == 2 ) {
							nMission = Applet.inviteData_det.CheckMissionClear( Applet.inviteData_det.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema==ThemaManager.THEMA_STAR && Applet.playMode == 2 ) {
							nMission = Applet.mmode_star.CheckMissionClear( Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema == ThemaManager.THEMA_INF && Applet.playMode == 1 ) {
							nMission = Applet.inviteData_inf.CheckMissionClear( Applet.inviteData_inf.curInviteData );
							if( bForceResult )	nMission = 1;
						}
						else
						if( thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3 ) ) {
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
						else if( thema == ThemaManager.THEMA_JC && Applet.playMode == 1 && Applet.inviteData_jc.curInviteData.GetSuccess() != 0 ) {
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
						else if( thema == ThemaManager.THEMA_DET && Applet.playMode == 2 && Applet.inviteData_det.curInviteData.GetSuccess() != 0 ) {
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
						else if( thema == ThemaManager.THEMA_INF && Applet.playMode == 1 && Applet.inviteData_inf.curInviteData.GetSuccess() != 0 ) {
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
						else if( thema == ThemaManager.THEMA_SP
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
						if( thema == ThemaManager.THEMA_JC )				npcMoney = def.npcData.GetMoney();
						else if( thema == ThemaManager.THEMA_DET )			npcMoney = def_det.npcData.GetMoney();
						else if( thema == ThemaManager.THEMA_STAR )			npcMoney = def_star.npcData.GetMoney();
						else if( thema == ThemaManager.THEMA_INF )			npcMoney = def_inf.npcData.GetMoney();
						else if( thema == ThemaManager.THEMA_SP )			npcMoney = def_sp.npcData.GetMoney();
						if( Applet.KeyPressCheck( 17 ) ) {
							// Play ends when either side has no money left. With thema 0, the hero
							// running out goes to screen 65, and an NPC running out is checked for
							// a quest stage result first.
							if( npcMoney <= 0 || def.defaultHeroData.GetMoney() <= 0 ) {
								Applet.GamePlayFinish();
								if( thema == ThemaManager.THEMA_STAR ) {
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
								if( thema == ThemaManager.THEMA_STAR && Applet.playMode == 2 && nMission > 0 ) {
									Applet.ChangeMoveTick( -5, 17, 0, false );
									if( Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) >= 3 ) {
										Applet.GamePlayFinish();
										GameMain.SetVoiceSound( def_star.pChar_npc.m_style, 3, 0, 0, 0 );
										Applet.changeNextScreenDirect( 5, 0, 1, 0 );
									}
									else
										Applet.changeNextScreenDirect( 40, 1, 0, 1 );
								}
								else if( thema == ThemaManager.THEMA_SP ) {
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
								if( thema == ThemaManager.THEMA_STAR ) {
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
								else if( thema == ThemaManager.THEMA_SP ) {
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
							if( thema == ThemaManager.THEMA_STAR ) {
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
							if( thema == ThemaManager.THEMA_JC ) {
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
							else if( thema == ThemaManager.THEMA_DET ) {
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

    public void PaintGame() {

        int cen_x = Graph.lcd_cw, cen_y = 0;

        switch (m_CurrentPro) {
            case 1:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);

                break;
            case 41:
                DrawMainLoop(cen_x, cen_y);
                if (!bViewBoard)
                    PaintStageInfo(cen_x, Graph.lcd_ch - 40, imgTemp_play, m_Pro_runState, m_pro_tick);
                break;
            case 40:
                PaintCardGive(cen_x, cen_y);
                break;
            case 2:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);
                PaintSelectFirst(cen_x, Graph.lcd_ch - 60);

                break;
            case 45:
                BC_DrawBack(cen_x, cen_y);
                BC_DrawUi(cen_x, cen_y);
                GameMain.DrawPayoutTable(cen_x, cen_y + Graph.lcd_h, m_Pro_runState, m_pro_tick);

                break;
            case 60:
                DrawPlayLoop(cen_x, cen_y);
                PaintPlayResult(cen_x, cen_y);
                break;
            case 50:
                DrawPlayLoop(cen_x, cen_y);
                // The mission popup is drawn only for thema 0 to 4, and only once its tick has
                // started.
                if (thema == ThemaManager.THEMA_JC || thema == ThemaManager.THEMA_DET || thema == ThemaManager.THEMA_STAR || thema == ThemaManager.THEMA_INF
                        || thema == ThemaManager.THEMA_SP) {
                    if (missionModePopupTick != 0)
                        DrawMisionModePopup(0, true);
                }
                break;
            case 51:
                DrawPlayLoop(cen_x, cen_y);
                PaintStageMissionSuccess_Star();
                break;
            case 52:
                DrawPlayLoop(cen_x, cen_y);
                PaintDayQuestSuccess();
                break;
            case 53:
                DrawPlayLoop(cen_x, cen_y);
                PaintStepQuestSuccess();
                break;
            case 54:
                DrawPlayLoop(cen_x, cen_y);
                PaintStepQuestAllClear();
                break;
        }

        if (Applet.gameScript.scriptMode > 0)
            Applet.gameScript.Draw();
    }


    public int UpdateGame() {
        tick++;
        m_Player[0].Update();
        m_Player[1].Update();

        // A running script takes the whole frame unless an event action is in progress; returning
        // early also stops every countdown below.
        if (gameEvent.bAction == false)
            if (UpdateScript()) return 0;

        if (skillDefenceTick > 0)
            skillDefenceTick--;

        if (missionSuccessTick > 0)
            missionSuccessTick--;

        if (heroMultyChangeTick > 0)
            heroMultyChangeTick--;

        // Runs once every 30 Applet ticks, not every frame.
        if (Applet.tick % 30 == 0)
            CheckUpdateHeroMulty();


        // Zero means no popup; once started, the tick counts up every frame.
        if (missionModePopupTick != 0) {
            missionModePopupTick++;
        }

        int focusTick = ++m_pro_tick;
        // Cleared every frame, so the eaten-card view lasts only while the touch holds.
        viewEatCard = 0;

        // Push transition: five ticks after runState 2 is set, the queued m_NextPro becomes
        // current. The tick is set to 1 after ChangeProcessState reset it to 0, so the fade-in
        // below ends after five more ticks.
        if (m_Pro_runState == 2 && focusTick > 5) {   //push
            ChangeProcessState(m_NextPro);
            m_pro_tick = 1;
        }

        if (m_Pro_runState == 1 && m_pro_tick > 5)
            m_Pro_runState = 0;



        switch (m_CurrentPro) {
            case 40:
                UpdateCardGive();
                break;

            case 60:
                UpdatePlayResult();
                break;

            case 41:
                UpdateStageInfo();
                break;
            case 45:
                if (m_Pro_runState == 2 && m_pro_tick > 5) {
                    GameMain.TempImageDeleteAll();
                    ChangeProcessState(50);
                }
                break;

            case 2:

                UpdateSelctFirst();
                break;

            case 1:
                // The intro state lasts ten ticks before dealing begins in state 40.
                if (m_pro_tick > 10) {
                    ChangeProcessState(40);// 시작
                    Applet.MakeBackImage(1, 0, 0);
                }
                break;


            case 50:
                m_GameFocus_tick++;
                missionViewTick++;
                // Focus changes only when the delay reaches exactly zero, so a delay of 0 means no
                // change is pending.
                if (m_GameFocus_delay > 0) {
                    m_GameFocus_delay--;
                    if (m_GameFocus_delay == 0) ChangeGameFocus(m_NextGameFocus);
                }

                // Play input and events run only while focus is 0.
                if (m_GameFocus == 0) {

                    if (!gameEvent.bGamePause)
                        GOSTOP_PlayControl();

                    if (gameEvent.bAction) EVE_Control();

                    if (TouchScreen.bTouch && TouchScreen.clk_value == 10) {
                        viewEatCard = 1;
                    }
                }
                break;

        }
        // -1 means no effect is queued. A pending strike forces effect 9, and both are cleared so
        // only one effect plays per frame.
        if (m_SoundIndex >= 0) {
            if (m_StrikePower > 0) m_SoundIndex = 9;
            Sound.SetEf(m_SoundIndex, 1);
            m_SoundIndex = -1;
            m_StrikePower = 0;
        }

        // Mission counters advance only for these thema and playMode pairs; every other pair
        // returns here.
        if ((thema == ThemaManager.THEMA_JC && Applet.playMode == 1))
            ;
        else if ((thema == ThemaManager.THEMA_DET && Applet.playMode == 2))
            ;
        else if ((thema == ThemaManager.THEMA_STAR && Applet.playMode == 2))
            ;
        else if ((thema == ThemaManager.THEMA_INF && Applet.playMode == 1))
            ;
        else if (thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3))
            ;
        else
            return 0;

        // 0 and -1 leave a counter untouched; any other value counts up and stops at 100.
        for (int i = 0; i < 10; i++) {
            if (checkMissionModeSuccess[i] != 0 && checkMissionModeSuccess[i] != -1 && checkMissionModeSuccess[i] < 100)
                checkMissionModeSuccess[i]++;
        }
        return 0;
    }

    public void StartGamePlay() {
        ChangeProcessState(1);// 시작
    }

    public void TempImageDeleteAll() {
        int i;

        // Loop bounds match the sizes of imgTemp_play (25) and aniTemp_play (3).
        for (i = 0; i < 25; i++) {
            cons.SAFE_DELETE_IMAGE(imgTemp_play[i]);
            imgTemp_play[i] = null;
        }

        for (i = 0; i < 3; i++) {
            cons.SAFE_DELETE_ANICONTAINER(aniTemp_play[i]);
            aniTemp_play[i] = null;
        }
    }

    public void TempImageDelete(int index) {


        cons.SAFE_DELETE_IMAGE(imgTemp_play[index]);
        imgTemp_play[index] = null;

    }

    public void UserChangeCard() {
        m_CardFlashTick = -1;
    }

    /**
     * num must be a valid m_BCard index, 0 to 11.
     */
    public void SetEGXY(int num) {
        EQX = m_BCard[num].x;
        EQY = m_BCard[num].y;
    }

    public void DelayState_Out(int state, int tick) {
        m_delay_state_out = tick;
        m_NextState = state;
    }

    public void DelayState_In(int state, int tick) {
        m_delay_state_in = tick;
        m_NextState = state;
    }

    /**
     * Starting a focus transition frees all temp images; the caller must reload any it still
     * draws.
     */
    public void DelayGameFocus_Out(int state, int tick) {
        m_GameFocus_delay = tick;
        m_NextGameFocus = state;
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 2;
        TempImageDeleteAll();
    }

    public void DelayGameFocus_In(int state, int tick) {
        m_GameFocus_delay = tick;
        m_NextGameFocus = state;
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 1;
        TempImageDeleteAll();
    }

    /**
     * Touch areas are reset on every focus change; each focus must set its own again.
     */
    public void ChangeGameFocus(int state) {
        m_GameFocus = state;
        m_GameFocus_tick = 0;

        // 실제 자기들이 지정해줘야 하는 것 
        TouchSetting(0, 0);
    }

    public void ChangeProState_RunState(int state) {
        m_Pro_runState = state;
        m_pro_tick = 0;

    }

    public void ChangeNextProPush(int state) {
        m_NextPro = state;
        ChangeProState_RunState(2);   //푸쉬
    }

    /**
     * Leaving result state 60 hides the banner that state 60 showed on entry. Temp images are
     * freed before the switch, so images loaded by the new state survive; swapping the order would
     * free them at once.
     */
    public void ChangeProcessState(int num) {
        if (m_CurrentPro == 60) {
            Applet.netManager.adControl.HideBannerAd();
        }

        m_BeforePro = m_CurrentPro;
        m_CurrentPro = num;
        m_step = 0;
        ChangeProState_RunState(1);
        TempImageDeleteAll();

        switch (m_CurrentPro) {
            case 1:
                GOSTOP_StageInit();
                break;
            case 2:
                GOSTOP_StageInit();
                // 광 카드 하나를 골라 선 정하기 카드 두 장에 섞어 놓는다
                int gwangIndex = ClbUtil.Rand(5);
                if (ClbUtil.Rand(100) < 50) {
                    m_Player[0].m_ChoCard[0] = GwangCardIndex[gwangIndex];
                    m_Player[0].m_ChoCard[1] = GwangCardIndex[gwangIndex] + 3;
                } else {
                    m_Player[0].m_ChoCard[1] = GwangCardIndex[gwangIndex];
                    m_Player[0].m_ChoCard[0] = GwangCardIndex[gwangIndex] + 3;
                }
                imgTemp_play[0] = ClbLoader.CreateImage(804, 15, 0);
                imgTemp_play[1] = ClbLoader.CreateImage(896, 15, 0);
                break;

            case 41:
                bViewBoard = false;
                checkStageSkill = false;
                jocboSkillTick = 0;

                if (thema == ThemaManager.THEMA_JC) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                } else if (thema == ThemaManager.THEMA_DET) {
                    imgTemp_play[0] = ClbLoader.CreateImage(924, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                    imgTemp_play[2] = ClbLoader.CreateImage(923, 15, 0);
                    imgTemp_play[3] = ClbLoader.CreateImage(921, 15, 0);
                } else if (thema == ThemaManager.THEMA_STAR) {
                    imgTemp_play[0] = ClbLoader.CreateImage(929, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                    imgTemp_play[2] = ClbLoader.CreateImage(930, 0, 0);
                } else if (thema == ThemaManager.THEMA_INF) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                } else if (thema == ThemaManager.THEMA_SP) {
                    imgTemp_play[0] = ClbLoader.CreateImage(897, 0, 0);
                    imgTemp_play[1] = ClbLoader.CreateImage(899, 0, 0);
                }

                Sound.SetEf(4, 0);
                break;

            case 40:
                GameMain.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style, 64, stageMulty, 0, 0);
                break;

            case 45:
                GameMain.SetPayoutTable(1);
                break;

            case 60:
                // Only when player 1 ends the round with GetCardCount(8) of at least 10. The other
                // player, index (1 + 1) % 2 = 0, then has card 32 moved out of kind 6 and re-added
                // through SetGetCard, but only if their own kind-8 count is 1 to 7.
                if (m_CurPlayer == 1 && m_Player[m_CurPlayer].GetCardCount(8) >= 10)
                    if (m_Player[(m_CurPlayer + 1) % 2].GetCardRelativeIndex(6, 32) > -1) {
                        int eatMungCount = m_Player[(m_CurPlayer + 1) % 2].GetCardCount(8);

                        if (eatMungCount > 0 && eatMungCount < 8) {
                            m_Player[(m_CurPlayer + 1) % 2].SetGetCard(32, 1);
                            m_Player[(m_CurPlayer + 1) % 2].CardDelete_Kind(6, 32);

                        }
                    }
                // Result entry clears the result fields before CalcGameResult fills them.
                Applet.netManager.adControl.ShowBannerAll();
                Applet.bPlaying = false;
                Applet.itemBox.StageEnd();
                bViewBoard = false;
                viewResultQuest = false;
                gameResult_ex = 0;
                result_step = 0;
                CalcGameResult();
                EnemyAllinResult();
                break;

            case 51:
                Sound.SetEf(19, 0);
                def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                break;

            case 52:
            case 53:
            case 54:
                Sound.SetEf(19, 0);
                // Thema 4 gets no face change here, and def_inf takes one fewer argument than the
                // others.
                if (thema == ThemaManager.THEMA_JC) {
                    def.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == ThemaManager.THEMA_DET) {
                    def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == ThemaManager.THEMA_STAR) {
                    def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, true, 0);
                } else if (thema == ThemaManager.THEMA_INF) {
                    def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 1, 50, false, 0);
                }
                break;
        }
        // Every state change clears touch areas, after the state's own setup.
        TouchSetting(0, 0);
    }
    /**
     * Called once a round ends. Each theme branch settles a mission reward when the play mode is a
     * mission, and chooses at most one shop pick in skillBox.specialBuy: -1 means none and 0 to 3
     * is a pick. It also handles an opponent with no money left, sets the end faces and loads the
     * result images. bCheckMissionSuccess is written only in mission modes and keeps its old value
     * otherwise. A thema outside 0 to 4 only plays the closing sound.
     */
    public void EnemyAllinResult() {
        GameCharInfo gameCharMe = m_Player[0].gameData;
        GameCharInfo gameCharEnemy = m_Player[1].gameData;
        if (thema == ThemaManager.THEMA_JC) {
            byte indexDifficult;
            if (Applet.playMode == 1) {
                // bForceResult grants the reward without running the mission check.
                if (bForceResult || Applet.inviteData_jc.CheckMissionClear(Applet.inviteData_jc.curInviteData) > 0) {
                    Applet.inviteData_jc.AddClearTotalCnt(1);
                    Applet.inviteData_jc.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_jc.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    // Difficulty is clamped to 0..4 because the table holds three values per
                    // difficulty. Difficulty 2 reads entries 6, 7 and 8, and anything out of range
                    // falls back to entries 0 to 2.
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        // Pick 3 is set only while fewer than 20 items are held.
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(23, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                // An opponent at zero money clears codes 21 to 23, so each of the three picks can
                // be offered again in later rounds.
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    // The loop picks at most one code. Codes already marked 1 are skipped. The
                    // first code whose condition holds sets specialBuy and is marked 1, and the
                    // check at the top of the next pass ends the loop. Example: 21 is marked, 22
                    // fails and 23 holds, so specialBuy becomes 2.
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            // Needs a win by player 0 with a total of at least 1000.
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            // Needs a win by player 0 with flag bit 0x10 set, m_MkCk[2] at least 3
                            // and GetScore(8) above zero. m_Winner is 0 by then, so
                            // m_Player[m_Winner] is player 0.
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            // Holds when the local money is zero or after three or more straight
                            // losses, whether or not this round was won.
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }

            // With the opponent broke, EnemyAllinApply forces pick 3 and clears the codes again;
            // otherwise the banners are shown.
            if(gameCharEnemy.GetMoney() <= 0){
                EnemyAllinApply();
            }else{
                //마지막 쯔음엔 반드시 화면 광고 배너를 날린다.
                if((m_Player[m_Winner].m_PEndFlag1 & 0x100)==0) {
                    // Without flag bit 0x100 the ment is set only when the winner's total is above
                    // 10. With the bit it is always set, and the fourth argument is 1.
                    if (m_Player[m_Winner].m_TotalScore > 10) {//일단, 높은 점수를 선언하기 위해서, 임의 수치로 처리함
                        def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetMent(3
                                , ((m_Winner == 0) ? 0 : 1), m_Player[m_Winner].m_TotalScore,0, 0);
                    }
                } else {
                    def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetMent(3
                            , ((m_Winner == 0) ? 0 : 1), m_Player[m_Winner].m_TotalScore,1, 0);
                }

                Applet.netManager.adControl.ShowBannerAll();
            }
            // Cleared in themes 2, 1 and 0; themes 3 and 4 leave m_GameForceStop as it is.
            m_GameForceStop = 0;

            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            // Order matters here. The opponent's money is checked before the local player's money
            // and before the winner, so if both sides are at zero the opponent case decides the
            // faces.
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 7;
                def.character[m_Player[0].gameCha.cha_kind].charControl_jc.ChangeCharClothInstant(m_Player[0].gameCha.cha_kind, 1, 5000);
                faceIndex2 = 3;
                def.character[m_Player[1].gameCha.cha_kind].charControl_jc.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if(gameCharMe.GetMoney() <= 0){
                faceIndex1 = 3;
                faceIndex2 = 6;
            } else if (m_Winner == 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
            } else {
                faceIndex1 = 2;
                faceIndex2 = 1;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            // Only picks 0 to 3 have a banner. The second image is 914 plus the pick, so 914 to
            // 917, and -1 loads nothing.
            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(913);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == ThemaManager.THEMA_DET) {
            byte indexDifficult;
            if (Applet.playMode == 2) {
                if (bForceResult || Applet.inviteData_det.CheckMissionClear(Applet.inviteData_det.curInviteData) > 0) {
                    Applet.inviteData_det.AddClearTotalCnt(1);
                    Applet.inviteData_det.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_det.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            InviteBox_Det.compensation_allin[indexDifficult * 3],
                            InviteBox_Det.compensation_allin[indexDifficult * 3 + 1],
                            InviteBox_Det.compensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(24, 0, 0);
                    // The invite data at curSelect is saved along with file 24.
                    Applet.inviteData_det.SaveInviteData(Applet.inviteData_det.curSelect);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }
            //특별한 도전
            Applet.skillBox.specialBuy = -1;
            // specialBuy was reset to -1 just above, after the mission block. In this theme,
            // therefore, only the all-in result or the loop below sets the pick.
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                // The opponent's gauge is refilled to its maximum after the all-in.
                Applet.npcControl_det.enemy.SetCurGage(Applet.npcControl_det.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }
            //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
            if (Applet.skillBox.specialBuy == -1) {
                for (int i = 21; i <= 23; i++) {
                    if (Applet.GetCDataIndex(i) != 0) continue;
                    if (Applet.skillBox.specialBuy != -1) break;
                    switch (i) {
                        case 21:
                            //승리할때, 1000점 이상 획득시 + 체력 물약
                            if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                Applet.skillBox.specialBuy = 0;
                                Applet.SetCDataIndex(21, 1);
                            }
                            break;
                        case 22:
                            //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                            if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                    m_Player[m_Winner].GetScore(8) > 0) {
                                Applet.skillBox.specialBuy = 1;
                                Applet.SetCDataIndex(22, 1);
                            }
                            break;
                        case 23:
                            // 3번이상 연패시 + 황금 코인팩
                            //?! 패배시라면.
                            if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                Applet.skillBox.specialBuy = 2;
                                Applet.SetCDataIndex(23, 1);
                            }
                            break;
                    }
                }
            }

            m_GameForceStop = 0;
            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 2;
                faceIndex2 = 5;
                def_det.charControlEne.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 5;
                faceIndex2 = 2;
            } else if (m_Winner == 0) {
                faceIndex1 = 1;
                faceIndex2 = 4;
            } else {
                faceIndex1 = 4;
                faceIndex2 = 1;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            // In this theme and in theme 0, a pick also triggers SaveFile(2).
            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                Applet.SaveFile(2,0,0);
                imgTemp_play[8] = ClbLoader.CreateImage(925);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == ThemaManager.THEMA_STAR) {
            // Quest scores for the current stage are checked before anything else in theme 0.
            EventQuest_Star.CheckQuestScoreByCurStage(this);
            //특별한 도전
            Applet.skillBox.specialBuy = -1;
            // In this theme the all-in is handled before the mission block. The loop below runs
            // only if neither of them sets a pick.
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_star.enemy.SetCurGage(Applet.npcControl_star.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            if (Applet.playMode == 2){
                if(bForceResult || Applet.mmode_star.CheckMissionClear(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos(), true) > 0){
                    Applet.mmode_star.AddClearCnt(Applet.mmode_star.GetStage(), (byte) 1);
                    // The reward row is the mission position times three; position 4 reads entries
                    // 12 to 14. GetMissionPos must stay within the table, as no clamp is applied
                    // here.
                    int index = Applet.mmode_star.GetMissionPos();
                    Applet.tempCompensation.Set(
                            View_MissionMode_Star.compensation[index * 3],
                            View_MissionMode_Star.compensation[index * 3 + 1],
                            View_MissionMode_Star.compensation[index * 3 + 2]);
                    Applet.tempCompensation.Apply(false,true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(16, 0, 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }

            //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
            if (Applet.skillBox.specialBuy == -1) {
                for (int i = 21; i <= 23; i++) {
                    if (Applet.GetCDataIndex(i) != 0) continue;
                    if (Applet.skillBox.specialBuy != -1) break;
                    switch (i) {
                        case 21:
                            //승리할때, 1000점 이상 획득시 + 체력 물약
                            if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                Applet.skillBox.specialBuy = 0;
                                Applet.SetCDataIndex(21, 1);
                            }
                            break;
                        case 22:
                            //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                            if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                    m_Player[m_Winner].GetScore(8) > 0) {
                                Applet.skillBox.specialBuy = 1;
                                Applet.SetCDataIndex(22, 1);
                            }
                            break;
                        case 23:
                            // 3번이상 연패시 + 황금 코인팩
                            //?! 패배시라면.
                            if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                Applet.skillBox.specialBuy = 2;
                                Applet.SetCDataIndex(23, 1);
                            }
                            break;
                    }
                }
            }

            m_GameForceStop = 0;
            long score = (m_Winner == 0) ? m_Player[0].m_TotalScore : 0;
            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
                def_star.charControlEne.SetShake(10, 0,
                        1, 15);
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 3;
                faceIndex2 = 1;
            } else if (m_Winner != 0) {
                faceIndex1 = 3;
                faceIndex2 = 1;
            } else {
                faceIndex1 = 1;
                faceIndex2 = 2;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, true, 0);
            def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, true, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                Applet.SaveFile(2,0,0);
                imgTemp_play[8] = ClbLoader.CreateImage(932);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == ThemaManager.THEMA_INF) {
            byte indexDifficult;
            if (Applet.playMode == 1) {
                if (bForceResult || Applet.inviteData_inf.CheckMissionClear(Applet.inviteData_inf.curInviteData) > 0) {
                    Applet.inviteData_inf.AddClearTotalCnt(1);
                    Applet.inviteData_inf.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_inf.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }

                    Applet.SaveFile(33, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_inf.enemy.SetCurGage(Applet.npcControl_inf.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            Applet.SaveFile(9, 0, 0);

            int faceIndex1, faceIndex2;
            if (gameCharEnemy.GetMoney() <= 0) {
                faceIndex1 = 1;
                faceIndex2 = 2;
                //화면에 전쟁상태 찍음
                Applet.AddEffectList(11, Graph.lcd_cw - 270, 75, 1, 0, 0);
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            } else if (gameCharMe.GetMoney() <= 0) {
                faceIndex1 = 2;
                faceIndex2 = 1;
            } else if (m_Winner != 0) {
                faceIndex1 = 2;
                faceIndex2 = 1;
            } else {
                faceIndex1 = 1;
                faceIndex2 = 2;
            }
            m_Player[0].m_Face = faceIndex1;
            m_Player[1].m_Face = faceIndex2;
            def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 5000, false, 0);
            def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 5000, false, 1);
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(946);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        } else if (thema == ThemaManager.THEMA_SP) {
            byte indexDifficult;
            int pos;
            if (Applet.playMode == 1) {
                if (bForceResult || Applet.inviteData_sp.CheckMissionClear(Applet.inviteData_sp.curInviteData) > 0) {
                    Applet.inviteData_sp.AddClearTotalCnt(1);
                    Applet.inviteData_sp.curInviteData.SetSuccess((short) 1);
                    //이거, 언젠가 설정해야함
                    indexDifficult = Applet.inviteData_sp.curInviteData.GetDifficult();
                    //오류대응
                    if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                    Applet.tempCompensation.Set(
                            def.dayjcCompensation_allin[indexDifficult * 3],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                            def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                    Applet.tempCompensation.Apply(false, true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    //아이템 풀견기능
                    if (Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(36, 0, 0);
                    //성공
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }else if(Applet.playMode == 2){
                if(bForceResult || Applet.mmode_sp.CheckMissionClear(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos(), true) > 0){
                    Applet.themaManager.themaSp.AddModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), (byte) 1);
                    // Same layout as the other tables: three entries per mission position, with no
                    // clamp on pos.
                    pos = Applet.mmode_sp.GetMissionPos();
                    Applet.tempCompensation.Set(
                            View_MissionMode_Sp.compensation[pos * 3],
                            View_MissionMode_Sp.compensation[pos * 3 + 1],
                            View_MissionMode_Sp.compensation[pos * 3 + 2]);
                    Applet.tempCompensation.Apply(false,true);
                    Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                    Applet.AddNoticeString(Applet.tempString, 4);
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    Applet.SaveFile(30, 4, 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            }else if(Applet.playMode == 3){
                if(bForceResult || Applet.athleteData_sp.CheckMissionClear(Applet.athleteData_sp.curAthleteData) > 0){
                    byte star3Round = Applet.athleteData_sp.curAthleteData.GetStar3Round();
                    int rewardStarCnt;
                    // Stars follow the rounds used: up to star3Round gives 3, up to twice that
                    // gives 2, and anything more gives 1. With star3Round 4, round 3 earns 3
                    // stars, round 7 earns 2 and round 9 earns 1.
                    if (Applet.athleteData_sp.GetRound() <= star3Round) {
                        rewardStarCnt = 3;
                    } else if (Applet.athleteData_sp.GetRound() <= star3Round * 2) {
                        rewardStarCnt = 2;
                    } else {
                        rewardStarCnt = 1;
                    }
                    // The step only rises, so a weaker replay never lowers the best star count.
                    if(rewardStarCnt > Applet.athleteData_sp.curAthleteData.GetStep()){
                        Applet.athleteData_sp.curAthleteData.SetStep((byte) rewardStarCnt);
                    }
                    Applet.athleteData_sp.curAthleteData.SetSuccess((short) 1);
                    // The difficulty reward is granted only for a 3-star clear.
                    if(rewardStarCnt == 3) {
                        //이거, 언젠가 설정해야함
                        indexDifficult = Applet.athleteData_sp.curAthleteData.GetDifficult();
                        //오류대응
                        if (indexDifficult < 0 || indexDifficult >= 5) indexDifficult = 0;
                        Applet.tempCompensation.Set(
                                def.dayjcCompensation_allin[indexDifficult * 3],
                                def.dayjcCompensation_allin[indexDifficult * 3 + 1],
                                def.dayjcCompensation_allin[indexDifficult * 3 + 2]);
                        Applet.tempCompensation.Apply(false, true);
                        Applet.tempString = LanguageGlobal.STR_SRC_CODE[58] + " - " + Applet.tempCompensation.ToString(1);
                        Applet.AddNoticeString(Applet.tempString, 4);
                    }
                    if(Applet.itemBox.GetAllItemsCnt() < 20) {
                        Applet.skillBox.specialBuy = 3;
                    }
                    // SaveFile receives the current train boss as its second argument.
                    Applet.SaveFile(37, Applet.themaManager.themaSp.GetCurTrainBoss(), 0);
                    Sound.SetEf(31);
                    bCheckMissionSuccess = 1;
                } else {
                    bCheckMissionSuccess = 0;
                }
            } else {
                //특별한 도전
                Applet.skillBox.specialBuy = -1;
                if (gameCharEnemy.GetMoney() <= 0) {
                    //여기서 일단 Shoplist를 채워야한다.
                    if (Applet.itemBox.GetHasAllItemCnt() < 20)
                        Applet.skillBox.specialBuy = 3;
                    Applet.SetCDataIndex(21, 0);
                    Applet.SetCDataIndex(22, 0);
                    Applet.SetCDataIndex(23, 0);
                }
                //픽이 없으면, 한번은 샵에서 모든 코드가 나오도록 순회한다.
                if (Applet.skillBox.specialBuy == -1) {
                    for (int i = 21; i <= 23; i++) {
                        if (Applet.GetCDataIndex(i) != 0) continue;
                        if (Applet.skillBox.specialBuy != -1) break;
                        switch (i) {
                            case 21:
                                //승리할때, 1000점 이상 획득시 + 체력 물약
                                if (m_Winner == 0 && m_Player[0].m_TotalScore >= 1000) {
                                    Applet.skillBox.specialBuy = 0;
                                    Applet.SetCDataIndex(21, 1);
                                }
                                break;
                            case 22:
                                //고, 3고 획득하여 성공한 후, 보너스 획득시 + 코인
                                if (m_Winner == 0 && (m_Player[m_Winner].m_PEndFlag1 & 0x10) != 0 && m_Player[m_Winner].m_MkCk[2] >= 3 &&
                                        m_Player[m_Winner].GetScore(8) > 0) {
                                    Applet.skillBox.specialBuy = 1;
                                    Applet.SetCDataIndex(22, 1);
                                }
                                break;
                            case 23:
                                // 3번이상 연패시 + 황금 코인팩
                                //?! 패배시라면.
                                if (gameCharMe.GetMoney() <= 0 || straightLose > 2) {
                                    Applet.skillBox.specialBuy = 2;
                                    Applet.SetCDataIndex(23, 1);
                                }
                                break;
                        }
                    }
                }
            }
            if (gameCharEnemy.GetMoney() <= 0) {
                EnemyAllinApply();
                Applet.npcControl_sp.enemy.SetCurGage(Applet.npcControl_sp.enemy.GetMaxGage());
            } else{
                Applet.netManager.adControl.ShowBannerAll();
            }

            Applet.SaveFile(9, 0, 0);

            // (m_CurPlayer + 1) % 2 names the other player from the current one: 0 gives 1 and 1
            // gives 0. Theme 4 sets no faces.
            if (gameCharEnemy.GetMoney() <= 0) {
                //감격이는 한개
                GameMain.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0, 0);
            }
            // Title
            imgTemp_play[1] = ClbLoader.CreateImage(828,15,0);
            imgTemp_play[2] = ClbLoader.CreateImage(893,15,0);
            imgTemp_play[3] = ClbLoader.CreateImage(892,15,0);

            if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4){
                imgTemp_play[8] = ClbLoader.CreateImage(947);
                imgTemp_play[9] = ClbLoader.CreateImage(914+Applet.skillBox.specialBuy);
            }
        }
        // Runs after every theme branch, including a thema that matches none of them.
        Sound.SetEf(2, 0);
    }
    /**
     * Applies the stage clear, then forces pick 3 and clears codes 21 to 23, so later rounds can
     * offer each code again.
     */
    public void EnemyAllinApply(){
        GameMain.StageClearApply();
        Applet.skillBox.specialBuy = 3;
        Applet.SetCDataIndex(21, 0);
        Applet.SetCDataIndex(22, 0);
        Applet.SetCDataIndex(23, 0);
    }
    /**
     * Negative states are ignored. ChangePlayState runs only when the state actually differs, so
     * repeating the current state does nothing.
     */
    public void ChangePlayState_Check(int playstate) {
        if (playstate < 0) return;
        if(playstate != m_PlayState) {
            ChangePlayState(playstate);
        }
    }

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
				case ThemaManager.THEMA_JC: def.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case ThemaManager.THEMA_DET: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer ); 
					Applet.npcControl_det.AddAttack( 8, 0, m_CurPlayer );
					break;
				case ThemaManager.THEMA_STAR: def_star.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer ); 
					Applet.npcControl_star.AddAttack( 8, 0, m_CurPlayer );
					break;
				case ThemaManager.THEMA_INF: def_inf.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, m_CurPlayer ); 
					Applet.npcControl_inf.AddAttack( 8, 0, m_CurPlayer );
					break;
				case ThemaManager.THEMA_SP: 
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
				case ThemaManager.THEMA_JC: def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, (m_CurPlayer == 0) ? 2 : 1, 30, false, true );break;
				case ThemaManager.THEMA_DET: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer );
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
				case ThemaManager.THEMA_STAR: def_star.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false, true );break;
				case ThemaManager.THEMA_INF: def_inf.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false ); break;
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
				case ThemaManager.THEMA_JC: def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, (m_CurPlayer == 0) ? 2 : 1, 30, false, true );break;
				case ThemaManager.THEMA_DET: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 4, 30, false, true, m_CurPlayer );break;
				case ThemaManager.THEMA_STAR: def_star.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false, true );break;
				case ThemaManager.THEMA_INF: def_inf.ChangeCharFaceControl( m_Player[1].gameCha.cha_kind, (m_CurPlayer != 0) ? 1 : 2, 30, false ); break;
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
				case ThemaManager.THEMA_JC: def.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case ThemaManager.THEMA_DET: def_det.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case ThemaManager.THEMA_STAR: def_star.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, true, m_CurPlayer );break;
				case ThemaManager.THEMA_INF: def_inf.ChangeCharFaceControl( m_Player[m_CurPlayer].gameCha.cha_kind, 1, 40, false, m_CurPlayer );break;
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
		if( thema == ThemaManager.THEMA_JC )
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
		else if( thema == ThemaManager.THEMA_DET )//det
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
		else if( thema == ThemaManager.THEMA_STAR )//star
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
		else if( thema == ThemaManager.THEMA_INF )//inf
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
		else if( thema == ThemaManager.THEMA_SP )//sp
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

	public boolean SetPlayerFocus(){
		m_Player[m_CurPlayer].MyOrderInit();
		m_Player[0].MyCardSort();
		m_Player[1].MyCardSort();
		return true;
	}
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
		if(thema==ThemaManager.THEMA_JC){
			m_Player[0].gameCha=def.pChar_hero;
			m_Player[1].gameCha=def.pChar_enemy;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def.npcData;
		}
		else if(thema==ThemaManager.THEMA_DET){
            m_Player[0].gameCha= def_det.pChar_hero;
            m_Player[1].gameCha=def_det.pChar_enemy;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_det.npcData;

        }
		else if(thema==ThemaManager.THEMA_STAR){
            m_Player[0].gameCha=def_star.pChar_hero;
            m_Player[1].gameCha=def_star.pChar_npc;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_star.npcData;
		}
        else if(thema==ThemaManager.THEMA_INF){
            m_Player[0].gameCha= def_inf.pChar_hero;
            m_Player[1].gameCha=def_inf.pChar_npc;
            m_Player[0].gameData=def.defaultHeroData;
            m_Player[1].gameData=def_inf.npcData;

        }
        else if(thema==ThemaManager.THEMA_SP){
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
        if(thema==ThemaManager.THEMA_JC){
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
		else if(thema==ThemaManager.THEMA_DET){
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
		else if(thema==ThemaManager.THEMA_STAR){
            m_DefMoney=def_star.GetCurGostopDefMoney(Applet.playMode);
		}
        else if(thema==ThemaManager.THEMA_INF){
            m_DefMoney=def_inf.GetCurGostopDefMoney(Applet.playMode);
        }
        else if(thema==ThemaManager.THEMA_SP){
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
        if((thema==ThemaManager.THEMA_DET||thema==ThemaManager.THEMA_STAR||thema==ThemaManager.THEMA_INF
                ||thema==ThemaManager.THEMA_SP)&&sceneVisual!=0){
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


    public void GOSTOP_SetBoardStyle() {
        // QY[3] and QY[5] are read after this call, so it has to come first. All 12 m_BCard
        // entries must already be allocated, since every slot is dereferenced below.
        SetBoardPosition();

        ST_BNx = Graph.lcd_cw;
        hasCardPosX = CARD_START_X;
        hasCardPosY = QY[3];//내 카드 배경 y값

        if (thema == ThemaManager.THEMA_JC) {
            // thema 2 centres the board at QY[5] + 5 and ignores sceneVisual. The other themes end
            // up at QY[5] + 8 and mirror this layout, with slots 0 and 1 on the right.
            ST_BNy = QY[5] + 5;

            m_BCard[0].x = ST_BNx - 140;
            m_BCard[1].x = ST_BNx - 140;
            m_BCard[2].x = ST_BNx + 140;
            m_BCard[3].x = ST_BNx + 140;
            m_BCard[0].y = ST_BNy - 90;
            m_BCard[1].y = ST_BNy + 90;
            m_BCard[2].y = ST_BNy - 90;
            m_BCard[3].y = ST_BNy + 90;

            m_BCard[4].x = ST_BNx - 280;
            m_BCard[5].x = ST_BNx + 280;
            m_BCard[4].y = ST_BNy;
            m_BCard[5].y = ST_BNy;

            m_BCard[6].x = ST_BNx - 280;
            m_BCard[7].x = ST_BNx + 280;
            m_BCard[6].y = ST_BNy + 180;
            m_BCard[7].y = ST_BNy + 180;

            m_BCard[8].x = ST_BNx + 280;
            m_BCard[9].x = ST_BNx - 280;
            m_BCard[8].y = ST_BNy - 180;
            m_BCard[9].y = ST_BNy - 180;

            m_BCard[10].x = ST_BNx;
            m_BCard[11].x = ST_BNx;
            m_BCard[10].y = ST_BNy - 190;
            m_BCard[11].y = ST_BNy + 195;

        } else if (thema == ThemaManager.THEMA_DET) {
            ST_BNy = QY[5] + 5;
            // With sceneVisual 0, the outer columns at ±280 hold three rows at -180, 0 and +180.
            // Otherwise the outer slots sit at ±90 rows, and slots 8 to 11 line the centre row at
            // ±210 and ±350.
            if (sceneVisual == 0) {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                // Left-side slots get small rightward nudges (+8 and the like) that the right side
                // does not, so the two sides are not exact mirrors.
                m_BCard[2].x = ST_BNx - 140 + 8;
                m_BCard[3].x = ST_BNx - 140 + 8;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx - 280 + 8;
                m_BCard[4].y = ST_BNy;
                m_BCard[5].y = ST_BNy;

                m_BCard[6].x = ST_BNx + 280;
                m_BCard[7].x = ST_BNx - 280 + 8;
                m_BCard[6].y = ST_BNy + 180;
                m_BCard[7].y = ST_BNy + 180;

                m_BCard[8].x = ST_BNx + 280;
                m_BCard[9].x = ST_BNx - 280 + 8;
                m_BCard[8].y = ST_BNy - 180;
                m_BCard[9].y = ST_BNy - 180;

                m_BCard[10].x = ST_BNx;
                m_BCard[11].x = ST_BNx;
                m_BCard[10].y = ST_BNy - 190;
                m_BCard[11].y = ST_BNy + 195;
            } else {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8;
                m_BCard[3].x = ST_BNx - 140 + 8;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx + 280;
                m_BCard[6].x = ST_BNx - 280 + 8;
                m_BCard[7].x = ST_BNx - 280 + 8;
                m_BCard[4].y = ST_BNy - 90;
                m_BCard[5].y = ST_BNy + 90;
                m_BCard[6].y = ST_BNy + 90;
                m_BCard[7].y = ST_BNy - 90;

                m_BCard[8].x = ST_BNx + 140 + 70;
                m_BCard[9].x = ST_BNx - 140 - 70 + 8;
                m_BCard[8].y = ST_BNy;
                m_BCard[9].y = ST_BNy;

                m_BCard[10].x = ST_BNx + 280 + 70;
                m_BCard[11].x = ST_BNx - 280 + 8 - 70;
                m_BCard[10].y = ST_BNy;
                m_BCard[11].y = ST_BNy;
            }

        } else if (thema == ThemaManager.THEMA_STAR || thema == ThemaManager.THEMA_INF || thema == ThemaManager.THEMA_SP) {
            ST_BNy = QY[5] + 5;
            if (sceneVisual == 0) {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8 + 2;
                m_BCard[3].x = ST_BNx - 140 + 8 + 2;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[4].y = ST_BNy;
                m_BCard[5].y = ST_BNy;

                m_BCard[6].x = ST_BNx + 280;
                m_BCard[7].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[6].y = ST_BNy + 180;
                m_BCard[7].y = ST_BNy + 180;

                m_BCard[8].x = ST_BNx + 280;
                m_BCard[9].x = ST_BNx - 280 + 8 + 1 + 6;
                m_BCard[8].y = ST_BNy - 180;
                m_BCard[9].y = ST_BNy - 180;

                m_BCard[10].x = ST_BNx;
                m_BCard[11].x = ST_BNx;
                m_BCard[10].y = ST_BNy - 190;
                m_BCard[11].y = ST_BNy + 195;
            } else {
                ST_BNy = QY[5] + 8;
                m_BCard[0].x = ST_BNx + 140;
                m_BCard[1].x = ST_BNx + 140;
                m_BCard[2].x = ST_BNx - 140 + 8 + 2;
                m_BCard[3].x = ST_BNx - 140 + 8 + 2;
                m_BCard[0].y = ST_BNy - 90;
                m_BCard[1].y = ST_BNy + 90;
                m_BCard[2].y = ST_BNy - 90;
                m_BCard[3].y = ST_BNy + 90;

                m_BCard[4].x = ST_BNx + 280;
                m_BCard[5].x = ST_BNx + 280;
                m_BCard[6].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[7].x = ST_BNx - 280 + 8 + 10 + 2;
                m_BCard[4].y = ST_BNy - 90;
                m_BCard[5].y = ST_BNy + 90;
                m_BCard[6].y = ST_BNy + 90;
                m_BCard[7].y = ST_BNy - 90;

                m_BCard[8].x = ST_BNx + 140 + 70;
                m_BCard[9].x = ST_BNx - 140 - 70 + 15;
                m_BCard[8].y = ST_BNy;
                m_BCard[9].y = ST_BNy;

                m_BCard[10].x = ST_BNx + 280 + 70;
                m_BCard[11].x = ST_BNx - 280 + 8 - 70 + 6 + 1;
                m_BCard[10].y = ST_BNy;
                m_BCard[11].y = ST_BNy;
            }
        }

        dumy_x = EQX = ST_BNx;
        // The effect anchors sit 20 above the board centre.
        dumy_y = EQY = ST_BNy - 20;


        for (int i = 0; i < 12; i++) {
            // Each slot's back_index always equals its array position.
            m_BCard[i].back_index = i;
        }
    }

    public void GOSTOP_InitCard() {
        ClbUtil.MixArray_Byte(m_GameCard, 0, cardMaxCount);
        ClbUtil.MixArray_Byte_NoInit(m_GameCard, 0, cardMaxCount, 2);

        // The saved copy is taken before the last-slot swap below, so a replay restores this order
        // and its last slot can hold a card of 48 or more.
        ClbUtil.memcpy(m_GameCard, 0, store_GameCard, 0, m_GameCard.length);

        PY_LuckyStageInit(-1);
        m_CardCur = 0;

        int bRand;
        int i, j;

        // Each of the 12 board slots holds 8 card records. The replay branch of GOSTOP_StageInit
        // repeats this same reset, so both must change together.
        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                m_BCard[i].backCard[j].card = 100;
                m_BCard[i].backCard[j].scale = 100;
                m_BCard[i].backCard[j].angle = 0;
                m_BCard[i].backCard[j].forceAngle = 0;
                m_BCard[i].backCard[j].forceVec.x = m_BCard[i].backCard[j].forceVec.y = 0;

                m_BCard[i].backCard[j].off_x = 0;
                m_BCard[i].backCard[j].off_y = 0;
            }
        }
        // swap a special card (>= 48) out of the last slot until a normal card is there
        for (i = cardMaxCount - 1; i >= cardMaxCount - 2; i--) {
            if (m_GameCard[i] < 48) {
                break;
            }
            bRand = ClbUtil.Rand_2(30, cardMaxCount - 2);
            byte iTmp = m_GameCard[bRand];
            m_GameCard[bRand] = m_GameCard[i];
            m_GameCard[i] = iTmp;
            i++;
        }
    }

    public void GOSTOP_InitMission() {
        int i;

        for (i = 0; i < 13; i++)
            m_Mission[i] = 0;

        int ranKing = 7;
        m_Mission[7] = -1;
        int xMode = ClbUtil.Rand(6);

        // The checks run in order: above 270 gives 7, below 40 gives 6, above 220 gives 5, below
        // 100 gives 4. Anything left, from 100 to 220, takes a second Rand(100) draw where below
        // 40 gives 3 and otherwise 2.
        int rand = ClbUtil.Rand(200) + ClbUtil.Rand(100);
        if (rand > 270)
            ranKing = 7;
        else if (rand < 40)
            ranKing = 6;
        else if (rand > 220)
            ranKing = 5;
        else {
            if (rand < 100)
                ranKing = 4;
            else {
                rand = ClbUtil.Rand(100);
                if (rand < 40) {
                    ranKing = 3;
                } else {
                    ranKing = 2;
                }
            }
        }

        // for high ranks, prefer a mission whose item the player doesn't have yet
        if (ranKing > 4) {
            // The search starts at a random item slot and wraps modulo 5, so each slot is equally
            // likely to be tried first. The first slot with GetItemContents <= 0 wins.
            int xPreferenceStart = ClbUtil.Rand(5);

            for (i = 0; i < 5; i++) {
                int xPreference = (xPreferenceStart + i) % 5;
                boolean xPreferenceChoose = false;

                // Item slots map to modes as 0→4, 1→3, 2→0, 3→1, 4→2. Mode 5 is never chosen here,
                // and if every item is held, xMode keeps its Rand(6) draw.
                switch (xPreference) {
                    case 0: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 4;
                        }
                        break;
                    }
                    case 1: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 3;
                        }
                        break;
                    }
                    case 2: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 0;
                        }
                        break;
                    }
                    case 3: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 1;
                        }
                        break;
                    }
                    case 4: {
                        if (Applet.itemBox.GetItemContents(xPreference) <= 0) {
                            xPreferenceChoose = true;
                            xMode = 2;
                        }
                        break;
                    }
                }

                if (xPreferenceChoose) {
                    break;
                }
            }
        }

        m_Mission[6] = xMode;
        m_Mission[4] = ranKing;
        m_Mission[8] = 3;

        // Each mode fills m_Mission[0..2] with three values. Any xMode outside 0..5 leaves them at
        // 0 from the clear above.
        switch (xMode) {
            case 1: {
                m_Mission[0] = 1;
                m_Mission[1] = 5;
                m_Mission[2] = 9;
                break;
            }
            case 4: {
                m_Mission[0] = 0;
                m_Mission[1] = 8;
                m_Mission[2] = 28;
                break;
            }
            case 3: {
                m_Mission[0] = 4;
                m_Mission[1] = 12;
                m_Mission[2] = 29;
                break;
            }
            case 5: {
                m_Mission[0] = 32;
                m_Mission[1] = 41;
                m_Mission[2] = 47;
                break;
            }
            case 2: {
                m_Mission[0] = 13;
                m_Mission[1] = 17;
                m_Mission[2] = 25;
                break;
            }
            case 0: {
                m_Mission[0] = 21;
                m_Mission[1] = 33;
                m_Mission[2] = 37;
                break;
            }
        }


        m_Mission[3] = 100;
    }

    public void GOSTOP_InitPlayer() {
        int i;
        for (i = 0; i < 2; i++) {
            // StageInit returns the advanced deck cursor, so player 1 is dealt from where player 0
            // stopped. The deck must already be in m_GameCard with m_CardCur at 0.
            m_CardCur = m_Player[i].StageInit(2, m_GameCard, m_CardCur);
        }

        m_Player[0].MyCardSort();
        m_Player[0].m_ComOrPeople = 1;
        // m_Winner must be set before this runs. It is forced to 0 on replay and otherwise kept
        // from the previous round.
        m_Player[m_Winner].m_MyOrder = 1;
    }

    public void GOSTOP_StageInit() {
        Applet.bPlaying = true;
        Applet.bGostopPlayStarted = true;

        // A replay reuses the saved deck and keeps the previous mission, clearing only
        // m_Mission[7] and m_Mission[9]. It also spends one replay and records an item use before
        // saving.
        if (Applet.itemBox.GetCheckItemReplay() != 1) {
            GOSTOP_InitCard();
            GOSTOP_InitMission();
        } else {
            m_Winner = 0;
            Applet.itemBox.SetCntBeforeReplay(2);
            Applet.itemBox.AddReplayCnt((short) -1);
            Applet.itemBox.AddResItemUseCnt(1);
            Applet.SaveFile(9, 0, 0);

            ClbUtil.memcpy(store_GameCard, 0, m_GameCard, 0, m_GameCard.length);


            m_CardCur = 0;

            int i, j;
            for (i = 0; i < 12; i++) {
                for (j = 0; j < 8; j++) {
                    m_BCard[i].backCard[j].card = 100;
                    m_BCard[i].backCard[j].scale = 100;
                    m_BCard[i].backCard[j].angle = 0;
                    m_BCard[i].backCard[j].forceAngle = 0;
                    m_BCard[i].backCard[j].forceVec.x = m_BCard[i].backCard[j].forceVec.y = 0;

                    m_BCard[i].backCard[j].off_x = 0;
                    m_BCard[i].backCard[j].off_y = 0;
                }
            }
            m_Mission[7] = -1;
            m_Mission[9] = 0;
        }

        // This must follow the deck setup above, because dealing reads m_GameCard from m_CardCur.
        GOSTOP_InitPlayer();

        m_GameFocus = 0;

        m_PlayCount = 0;
        // The player in m_Winner starts the round; InitPlayer has already given that player
        // m_MyOrder = 1.
        m_CurPlayer = m_Winner;

        m_tick_state = 0;
        m_PlayState = 13;
        m_TurnupCard = 100;
        m_SoundIndex = -1;

        InitCardGive();

        m_StrikePower = 0;
        m_CardStrikePower = 0;
        cardSendMoveState = 0;
        gameEvent.bAction = false;
        g_EndFlag = 0;
        m_TurnMoney = 0;
        m_TurnScore = 0;

        bTakeCardMode = false;

        m_GameForceStop = 0;
        gameProStep = 0;

        myCardBottomOffset = 0;

        gameResult_ex = 0;
        viewResultQuest = false;

        cardStrikeState = -1;
        userSleepTick = 0;
        STAGEGAGE_DEGREE_CNT = 10;

        bServiceTurnupTakeCard = 0;
        serviceTurnupTakeCardStep = 0;

        // Only negative counts are cleared; a positive m_PushCnt carries into the new stage.
        if (m_PushCnt < 0) {
            m_PushCnt = 0;
        }

        Applet.itemBox.StageInit();

        powerItemApply = -1;
        itemUse_Step = 1;
        itemUse_tick = 0;

        stageMulty = 1;
        SetHeroMulty(stageMulty);
        heroMultyChangeTick = 0;
        enemyTakeMyCardCnt = 0;
        skillDefenceTick = 0;
        missionViewTick = 0;
        missionSuccessTick = 0;
        missionModePopupTick = 0;
        ClbUtil.memset(checkMissionModeSuccess, 0, 0, checkMissionModeSuccess.length);
        m_GameForceStop = 0;
        m_GameForceStop = 1;

        // Only a positive specialChance is cleared to -1; zero or negative values are left as they
        // are.
        if (Applet.itemBox.specialChance > 0) {
            Applet.itemBox.specialChance = -1;
            Applet.itemBox.specialChanceParam = 0;
        }
        if (Applet.skillBox.specialBuy != -1) {
            Applet.skillBox.specialBuy = -1;
            Applet.skillBox.specialBuyParam = 0;
        }

        // thema 4 resets no faces; it only adds a round when playMode is 3.
        if (thema == ThemaManager.THEMA_JC) {
            def.character[m_Player[0].gameCha.cha_kind].charControl_jc.ChangeCharFace(m_Player[0].gameCha.cha_kind, def.character[m_Player[0].gameCha.cha_kind].charControl_jc.baseFace, 0, false, true);
            def.character[m_Player[1].gameCha.cha_kind].charControl_jc.ChangeCharFace(m_Player[1].gameCha.cha_kind, def.character[m_Player[1].gameCha.cha_kind].charControl_jc.baseFace, 0, false, true);
        } else if (thema == ThemaManager.THEMA_DET) {
            def_det.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, true, 0);
            def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, true, 1);
        } else if (thema == ThemaManager.THEMA_STAR) {
            def_star.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, true, 0);
            def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, true, 1);
        } else if (thema == ThemaManager.THEMA_INF) {
            def_inf.ChangeCharFaceControl(m_Player[0].gameCha.cha_kind, 0, 0, false, 0);
            def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 0, 0, false, 1);
        } else if (thema == ThemaManager.THEMA_SP) {
            if (Applet.playMode == 3) {
                Applet.athleteData_sp.AddRound(1);
            }
        }


        gameEvent.FreeAll();

        //배경음 바꾸기
        if (Sound.getCurPlayingIndex(16) != 54) {
            Sound.play(54, 0, true, 16);
        }


        if (Applet.netManager.adControl.CheckBannerVisible()) {
            Applet.netManager.adControl.HideBannerAd();
        }


        bForceResult = false;
    }

	/**
	 * 게임 시작
	 * @return
	 */
	public int GOSTOP_ControlStart()
	{

		int i;


		pPy = m_Player[m_CurPlayer];
		switch( m_PlayState )
		{
		case 0: // 조커 체크
		{
			pPy.m_JokerTakeCnt = 0;
			// Cards 48 to 51 are jokers. Each joker on the floor goes to the current player, its
			// slot is marked 100 and it is counted in m_JokerTakeCnt. Any count sends play to state 2 to
			// refill before the rest of this case runs.
			for( i = 0; i < 12; i++ )
			{
				// 바닥에 깔린 조커는 현재 플레이어가 가져간다.
				if( m_BCard[i].backCard[0].card >= 48 && m_BCard[i].backCard[0].card < 52 )
				{
					pPy.SetGetCard( m_BCard[i].backCard[0].card, 0 );

					m_BCard[i].backCard[0].card = 100;
					pPy.m_JokerTakeCnt++;
					Sound.SetEf( 11, 1 );
				}
			}
			if( pPy.m_JokerTakeCnt != 0 )
			{
				return 2;
			}

			Applet.noticeStringCount = 0;

			BC_BackCardLineup();
			BC_UiCardMoveSort();

			// Each active booster loses one use, never going below zero, and the item box is saved
			// once after all three.
			if( Applet.itemBox.CntBoosterCheckAll() > 0 ) // 적용된 부스터가 존재하면
			{
				for( i = 0; i < 3; i++ )
				{
					if( Applet.itemBox.GetBoosterCheck( i ) > 0 )
					{
						Applet.itemBox.AddBoostContents( i, (short) -1 ); // 부스터를 -
						if( Applet.itemBox.GetBoostContents( i ) < 0 )
						{
							Applet.itemBox.SetBoostContents( i, (short) 0 );
						}
						Applet.itemBox.AddBoosterUseCnt( 1 );
					}
				}
				Applet.SaveFile( 9, 0, 0 );
			}

			ClbUtil.memset( stageSkillUse, 0, 0, stageSkillUse.length ); // 초기화

			for( i = 0; i < 3; i++ )
			{
				if( Applet.itemBox.GetBoosterCheck( i ) > 0 ) stageSkillUse[i] = 1;
			}
			// These skill boosts apply only to player 0.
			if( stageSkillUse[1] > 0 ) // 스코어 3점 추가
			{
				m_Player[0].m_itemScore += 3;
				m_Player[0].GetScore( 0xff );
			}
			if( stageSkillUse[2] > 0 ) // 배수 3배
			{
				m_Player[0].m_itemMulty *= 3;
			}
			byte firstSkill = this.stageSkillUse[0];

			// stageMulty is the product of the push factor, the no-game factor and both item
			// multipliers. For example, if the first two are 1, an m_itemMulty tripled to 3 and an
			// itemMulty_act of 1 give 3.
			stageMulty = 1;
			stageMulty *= ClbUtil.GetDoubleXXCnt( m_PushCnt, pushPerMulty, 1 ); //추가 비율
			stageMulty *= ClbUtil.GetDoubleCnt( m_NogameCnt, 1 ); //추가비율
			stageMulty *= (m_Player[0].m_itemMulty * m_Player[0].itemMulty_act);

			SetHeroMulty( stageMulty );

			return 15;
		}
		case 1:
			// m_Mul is reset to 1 both before recording and after settling.
			pPy.m_Mul = 1L;
			pPy.RecordScore( 7L );
			CheckScoreMoney( 1 );
			pPy.m_Mul = 1L;
			g_EndFlag = 1;
			ChangePlayState( 82 );
			break;
		case 2: // 조커를 가져간 자리를 턴업 카드로 채운다.
			for( i = 0; i < 12; i++ )
			{
				// Slots emptied by the joker check hold 100. Each gets a fresh turnup card until
				// m_JokerTakeCnt, the count of jokers taken, runs out. Returning 0 reruns the joker check,
				// so a refill that is itself a joker is taken the same way.
				if( m_BCard[i].backCard[0].card == 100 )
				{
					m_BCard[i].backCard[0].card = PY_GetTurnupCard();
					pPy.m_JokerTakeCnt--;
					if( pPy.m_JokerTakeCnt <= 0 )
					{
						return 0;
					}
				}
			}
			return 0;
		}
		return m_PlayState;
	}

	/**
	 * 턴업처리
	 */
	public void ServiceTurnupTakeCard_Start()
	{
		bServiceTurnupTakeCard = 1;
		serviceTurnupTakeCardStep = 0;
	}

	public void ServiceTurnupTakeCard()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		switch( serviceTurnupTakeCardStep )
		{
		case 0:
			pPY.m_TurCard = PY_GetTurnupCard();
			m_TurnupCard = pPY.m_TurCard;
			SetBigCard( pPY.m_TurCard, pPY.m_SelC, pPY.m_PlayerNum, 0x80 );
			serviceTurnupTakeCardStep = 1;
			m_BigCard.StartAni( 0 );
			break;
		case 1:

			// Update returns 0 when the move ends. Only then does the turnup card replace the hand
			// card at m_SelC, and the hand is resorted.
			if( m_BigCard.Update( m_CurPlayer ) == 0 ) // 이동애니메이션 종료
			{
				pPY.m_MyCard[pPY.m_SelC] = (byte) pPY.m_TurCard;
				// 10 is past the last hand slot (0..9).
				pPY.m_SelC = 10;
				pPY.MyCardSort();

				bServiceTurnupTakeCard = 0;
			}
			break;
		}

	}

	/**
	 * 피 정산
	 * @return
	 */
	public int GOSTOP_ControlTakePee()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		int cardCnt;
		int otherCnt;

		switch( m_PlayState )
		{
		case 3:
		{
			// Each flag raised this turn owes one card. When the opponent has fewer than owed,
			// state 5 still goes on to taking.
			cardCnt = pPY.m_BombFlag + pPY.m_ThreeFlag + pPY.m_KissFlag
					+ pPY.m_EqualFlag + pPY.m_AllFlag + pPY.m_BonusFlag
					+ pPY.m_SpecialPeeTakeFlag;

			otherCnt = pPY.OtherPlayer.GetCardCount( 8 );
			if( otherCnt == 0 )
			{
				return 4; // 가져올 피가 없다면
			}
			else if( otherCnt < cardCnt )
			{
				return 5;
			}
			else
			{
				return 6; // 충분한 피가 있다.
			}
		}
		case 4:
			// With nothing to take, all flags are cleared, m_SelfThreeFlag too though it is not in
			// the count.
			pPY.m_BombFlag = 0;
			pPY.m_ThreeFlag = 0;
			pPY.m_KissFlag = 0;
			pPY.m_EqualFlag = 0;
			pPY.m_AllFlag = 0;
			pPY.m_BonusFlag = 0;
			pPY.m_SelfThreeFlag = 0;
			pPY.m_SpecialPeeTakeFlag = 0;

			return m_NextState;
		case 5:
			return 6;
		case 6:
			// ControlCardTake is called every frame until it returns a negative value.
			if( ControlCardTake() < 0 )
			{
				return 7;
			}
			break;
		case 7:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			return m_NextState;
		case 94:
			return 95;
		case 95:
			if( ControlCardTake() < 0 )
			{
				return 96;
			}
			break;
		case 96:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			return 44;
		case 103:
			return 104;
		case 104:
			if( ControlCardTake() < 0 )
			{
				return 105;
			}
			break;
		case 105:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			ServiceTurnupTakeCard_Start();
			return 15;
		}

		return m_PlayState;

	}

	/**
	 * 카드선택제어
	 * @return
	 */
	public int GOSTOP_ControlTakeCard()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];
		switch( m_PlayState )
		{
		case 8:
		{
			if( pPY.OtherPlayer.GetCardCount( m_TakeCardKind ) > 0 )
			{
				return 10;
			}
			// A missing two-value card is replaced by a single one if the opponent has one. A
			// missing single is replaced by one two-value card, with count and kind switched to 2
			// and 4.
			if( m_TakeCardKind == 4 )
			{ // 2개를 받아야할것이 없다면 하나짜리라도 받아야할 때

				if( pPY.OtherPlayer.GetCardCount( 8 ) > 0 )
				{
					return 10;
				}

			}
			else if( m_TakeCardKind == 8 )
			{ // 하나를 받아야할것이 없다면 더블이라도 받아야할 때

				if( pPY.OtherPlayer.GetCardCount( 4 ) > 0 )
				{
					m_TakeCardCount = 2;
					m_TakeCardKind = 4;
					return 10;
				}
			}

			return 9; // 받을 피가 없다.

		}
		case 9:
			// Stored state 13 resumes at 15, and 27 resumes without a turnup take; any other state
			// starts a turnup take first.
			if( m_StoreState == 13 )
			{
				m_StoreState = 15;
			}
			else if( m_StoreState != 27 )
			{
				ServiceTurnupTakeCard_Start();
			}
			return m_StoreState;
		case 10:
			if( ControlCardTake() < 0 )
			{
				bTakeCardMode = true;
				return 11;

			}
			break;
		case 11:
		{

			int result = GOSTOP_ControlCalculation( 1 );
			// Any result other than 12 leaves at once, with bTakeCardMode still true.
			if( result != 12 ) return result;
			bTakeCardMode = true;
			return 12;

		}

		case 12:
			m_Player[0].GetScore( 0xff );
			m_Player[1].GetScore( 0xff );
			if( m_StoreState == 13 )
			{
				m_StoreState = 15;
			}
			else if( m_StoreState != 27 )
			{
				ServiceTurnupTakeCard_Start();
			}
			bTakeCardMode = false;
			return m_StoreState;
		}
		return m_PlayState;
	}

	public void GOSTOP_CheckBeforeSelect(int index)
	{
		int i;
		int j;
		int oneCard;
		GamePlayer pPY = m_Player[m_CurPlayer];
		bCardSelectPrepareOk = false;
		selectCardEat = 1;

		pPY.m_SelCard = pPY.m_MyCard[index]; // 선택된 내 카드

		if( pPY.m_SelCard >= 48 && pPY.m_SelCard < 52 )
		{
			ChangePlayState( 17 ); // 조커
		}
		else if( pPY.m_SelCard == 52 )
		{
			ChangePlayState( 18 );
		}
		else
		{
			j = 0;
			// The month is card >> 2, with four cards per month, and the count includes the
			// selected card itself. An empty slot holds 100, whose month 25 never matches a real
			// card.
			for( i = 0; i < 10; i++ )
				if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) ) j++;

			// With three or more of a month in hand, ChoCard[1..3] hold the hand cards. If that
			// month is on the floor, ChoCard[0] holds the floor card (state 19); otherwise the set
			// is a bomb on an empty slot (state 21).
			if( j >= 3 )
			{
				j = 1;
				for( i = 0; i < 10; i++ )
				{
					if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[j] = pPY.m_MyCard[i];
						j++;
						if( j == 4 ) break; // 최대 4개
					}
				}
				for( i = 0; i < 12; i++ )
				{
					if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_SelBackIndex = i;
						pPY.m_BombFlag = 1;
						pPY.m_BombCnt++;

						SetEGXY( i );

						ChangePlayState( 19 );

						return;

					}
				}

				ChangePlayState( 21 ); // 폭탄!
				return;
			}
			// A hand pair only counts when one floor slot has two of that month in its first two
			// places. Otherwise the selected card falls through to the normal single-card match.
			if( j == 2 )
			{
				j = 2;
				for( i = 0; i < 10; i++ )
				{
					if( (pPY.m_MyCard[i] >> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[j] = pPY.m_MyCard[i];
						j++;
						if( j == 4 ) break; // 최대 4개
					}
				}
				for( i = 0; i < 12; i++ )
				{
					if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) && (m_BCard[i].backCard[1].card
							>> 2) == (pPY.m_SelCard >> 2) )
					{
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
						pPY.m_SelBackIndex = i;
						pPY.m_BombFlag = 1;
						pPY.m_BombCnt++;

						SetEGXY( i );

						ChangePlayState( 20 );

						return;

					}
				}

			}

			oneCard = 100; // 한 장만 깔린 같은 월의 카드
			for( i = 0; i < 12; i++ )
			{
				if( (m_BCard[i].backCard[0].card >> 2) == (pPY.m_SelCard >> 2) )
				{
					pPY.m_SelBackIndex = i;
					// A third card in the slot means all four of the month are taken at once. If
					// the month was recorded in m_PeeBuf, its entry is cleared and m_ThreeFlag is
					// raised.
					if( m_BCard[i].backCard[2].card != 100 )
					{
						SetEGXY( i );
						pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
						pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
						pPY.m_ChoCard[2] = m_BCard[i].backCard[2].card;
						pPY.m_ChoCard[3] = pPY.m_SelCard;

						for( j = 0; j < 3; j++ )
							if( (pPY.m_PeeBuf[j] >> 2) == (pPY.m_SelCard >> 2) )
							{
								pPY.m_PeeBuf[j] = 100;
								pPY.m_PeeBuf[3] = 1;
								pPY.m_ThreeFlag++;
								break;
							}
						ChangePlayState( 22 );
						return;
					}
					else if( m_BCard[i].backCard[1].card != 100 )
					{

						// Two cards of equal value leave nothing to decide, so the second is taken
						// without asking.
						if( CardValue[m_BCard[i].backCard[0].card] == CardValue[m_BCard[i].backCard[1].card] )
						{
							pPY.m_ChoCard[0] = m_BCard[i].backCard[1].card;
							ChangePlayState( 24 );
						}
						else
						{

							if( pPY.m_ComOrPeople == 0 )
							{
								pPY.m_ChoCard[0] = pPY.ComSelectCardByTwo( m_Player[0], m_BCard[i].backCard[0].card,
																		   m_BCard[i].backCard[1].card );
								pPY.m_NotChoBack1 = (pPY.m_ChoCard[0] == m_BCard[i].backCard[0].card) ? m_BCard[i].backCard[1].card
										: m_BCard[i].backCard[0].card;
								ChangePlayState( 24 ); // 컴퓨터의 경우에는 카드 선택이 필요없기 때문에 그냥 선택한다.
							}
							else
							{ // 사람의 경우에는 두 장 중에서 선택하도록 한다.

								pPY.m_ChoCard[0] = m_BCard[i].backCard[0].card;
								pPY.m_ChoCard[1] = m_BCard[i].backCard[1].card;
								int card = m_BCard[i].backCard[0].card;
								pPY.m_SelBackIndex = i;
								ChangePlayState( 23 );
							}

						}
						return;
					}
					// There is no early exit here, so the last slot holding a single card of the
					// month wins. State 25 with selectCardEat 0 means the card is just laid down.
					oneCard = m_BCard[i].backCard[0].card;
					pPY.m_SelBackIndex = i;
				}
			}

			if( oneCard != 100 )
			{
				pPY.m_ChoCard[0] = oneCard;
				ChangePlayState( 24 );
			}
			else
			{
				selectCardEat = 0;
				ChangePlayState( 25 );
			}

		}
	}

	/**
	 * 카드 선택 초이스처리
	 * @return
	 */
	public int GOSTOP_ControlCardSelect()
	{
		GamePlayer pPY;
		int i;
		pPY = pPy = m_Player[m_CurPlayer];
		if( m_CurPlayer == 0 )
		{
			// An index outside the hand falls back to an automatic pick. The m_SelC of 10 set
			// after a turnup take lands here whenever m_CardCount is 10 or less.
			if( pPY.m_SelC >= pPY.m_CardCount || pPY.m_SelC < 0 )
			{
				PY_AutoSelectCur();
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}
			else
			{
				for( i = 0; i < 12; i++ )
				{
					if( GetBackCount( i ) == 2 )
					{ // 2장이 깔린 곳은 번갈아 보여준다.
						// Every 40 ticks the two stacked cards swap places so both stay visible.
						if( m_CardFlashTick % 40 == 29 )
						{
							int card = m_BCard[i].backCard[0].card;
							m_BCard[i].backCard[0].card = m_BCard[i].backCard[1].card;
							m_BCard[i].backCard[1].card = card;
						}

					}
				}
			}
			if( TouchScreen.clk_value >= 0 && TouchScreen.clk_value <= 9 )
			{ // 내가 카드영역안에 클릭 했다면
				if( TouchScreen.bTouch )
				{
					if( TouchScreen.dragLength > 15 )
					{
						if( TouchScreen.dragAngle > 30 && TouchScreen.dragAngle < 150 )
						{

							// A drag longer than 15 at an angle between 30 and 150 degrees throws
							// the card.
							cardStrikeState = 1; // 버리기 동작연출
							Applet.postSendEvent( 100, 16, 0, 0, 0, null );
						}
					}

				}
			}

		}
		else if( m_CurPlayer == 1 )
		{ // 컴퓨터 선택
			m_Player[1].MyCardStateSet( m_GameCard, cardMaxCount, (byte) m_CardCur );

			pPy.m_SelC = PY_GetComPlayCard();
			GOSTOP_CheckBeforeSelect( pPy.m_SelC );
		}
		throwCardCount = 0;
		return m_PlayState;

	}

	/**
	 * 카드선택처리
	 * @return
	 */
	public int GOSTOP_ControlChoice()
	{
		GamePlayer pPY = m_Player[m_CurPlayer];

		switch( m_PlayState )
		{
		case 17: // 조커
			PushDrawGageIncrease( 1 );

			SetBigCard( pPY.m_SelCard, -1, pPY.m_PlayerNum, 0x02 );

			return 26;
		case 18:
			SetBigCard( pPY.m_SelCard, -1, pPY.m_PlayerNum, 0x10 );

			return 26;
		case 19:
		case 20:
			pPY.IncreaseShakeCnt( 1 );

			PushDrawGageIncrease( 3 );

			return 26;

		case 21: // 폭탄
			pPY.IncreaseShakeCnt( 1 );
			pPY.m_SelBackIndex = GetBackFirstEmptyIndex();

			PushDrawGageIncrease( 2 );

			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		case 22:
			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x05 );

			return 26;
		case 23:
			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		case 24:

			if( CardValue[pPY.m_ChoCard[0]] > 5
					&& CardValue[pPY.m_ChoCard[0]] > 100
					&& pPY.GetCardCount( 5 ) >= 2
					|| CardValue[pPY.m_ChoCard[0]] == 11
					&& pPY.GetCardCount( 0 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 8
					&& pPY.GetCardCount( 1 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 7
					&& pPY.GetCardCount( 2 ) == 2
					|| CardValue[pPY.m_ChoCard[0]] == 6
					&& pPY.GetCardCount( 3 ) == 2
					)
			{
				SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x05 );
			}
			else
			{
				SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );
			}
			return 26;
		case 25: // 같은 월의 카드가 없다.
			pPY.m_SelBackIndex = GetBackFirstEmptyIndex();

			SetBigCard( pPY.m_SelCard, pPY.m_SelBackIndex, pPY.m_PlayerNum, 0x01 );

			return 26;
		}

		return m_PlayState;
	}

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
              if(thema == ThemaManager.THEMA_JC){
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
              if(thema == ThemaManager.THEMA_JC){
                  def.ChangeCharFaceControl(m_Player[m_CurPlayer].gameCha.cha_kind, 1, 30, false, true, m_CurPlayer);
                    
                Applet.AddEffectList(11, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0, 0L, 0L);
              }
              else if(thema == ThemaManager.THEMA_DET){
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
              }else if(thema == ThemaManager.THEMA_STAR){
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
              else if(thema == ThemaManager.THEMA_INF){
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
              }else if(thema == ThemaManager.THEMA_SP){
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

	public int GOSTOP_ControlTurnup_End()
	{
		switch (m_TurnupState)
		{
			default:
				return 40;
			case 32: // fall through
			case 31: // fall through
			case 35: // fall through
			case 36: // fall through
			case 37: // fall through
			case 38: // fall through
			case 39: 
			{
				GamePlayer curPlayer = m_Player[m_CurPlayer];

				{
					if(m_TurnupState == 32)
						PushDrawGageIncrease(3);
					else
						PushDrawGageIncrease(2);
					
					if(m_TurnupState == 37){//고
						PY_SubtractMoney(m_DefMoney * 5);
					}
					
					else if(m_TurnupState == 38){//돌아
						PY_SubtractMoney(m_DefMoney * 10);
					}
					else if(m_TurnupState == 39){//승리
						curPlayer.RecordScore(20);
						CheckScoreMoney(1);
						g_EndFlag = 2;
						return 82;
					}
				}
				
				return 40;
			}
				
		}

	}

	public void GOSTOP_CheckPickup()
	{
		GamePlayer curPlayer = m_Player[m_CurPlayer];
		pPy = curPlayer;
		int i;
		int j;
		int lay;

		// These states take no cards and only reset the offsets of piles that have a third card.
		if( m_TurnupState == 36||//따닥
				m_TurnupState == 37||//고
				m_TurnupState == 38)//돌아
		{
			curPlayer.m_MkCk[6] = 1;
			for(i = 0 ; i < 12 ; i++ )
			{
				if(m_BCard[i].backCard[2].card != 100)
				{
					for(j=0;j<8;j++)
					{
						m_BCard[i].backCard[j].off_y  = 0;
						m_BCard[i].backCard[j].off_x  = 0;
						m_BCard[i].backCard[j].angle   = 0;
					}
				}
			}
		}
		else
		{
			//단순 뒤짐 인상 카드 체크
			for(i = 0 ; i < 12 ; i++ )
			{
				// Any card from 48 to 51 lying first in a pile goes to the pickup list and leaves
				// its slot empty.
				if(m_BCard[i].backCard[0].card >= 48 &&
						m_BCard[i].backCard[0].card < 52 )//폭탄 체크
				{

					curPlayer.SetPickupCard(
							m_BCard[i].backCard[0].card,  i,  0,
							m_BCard[i].backCard[0].off_x,
							m_BCard[i].backCard[0].off_y,
							m_BCard[i].backCard[0].angle);
					m_BCard[i].backCard[0].card =100;
				}
			}
			//폭탄 체크
			if(curPlayer.m_SelCard != 100)
			{

				for(i = 0 ; i < 12 ; i++ )
				{
					if(m_BCard[i].backCard[0].card /4  == curPlayer.m_SelCard /4 )
					{
						lay = GetBackCount(i);
						if(lay == 4 || lay ==  2)
						{
							// A four-card pile counts as a three-flag only when its third card is
							// not the one just played and no bomb is set.
							if(lay == 4 && m_BCard[i].backCard[2].card != curPlayer.m_SelCard && curPlayer.m_BombFlag == 0)
								curPlayer.m_ThreeFlag++;
							for(j=0;j<8;j++)
							{
								curPlayer.SetPickupCard(
										m_BCard[i].backCard[j].card,  i,  j,
										m_BCard[i].backCard[j].off_x,
										m_BCard[i].backCard[j].off_y,
										m_BCard[i].backCard[j].angle);
								m_BCard[i].backCard[j].card = 100;
							}
						}
						else if(lay == 3 )//패카드가(직전에 선택된 카드)온경우 선택은안한다!!!얘네는 따닥에 포함안된다!!
						{
							if(curPlayer.m_NotChoBack1 != 100)
							{
								curPlayer.PickupBackCard( m_BCard[i], curPlayer.m_NotChoBack1);
							}
							else
							{
								curPlayer.PickupBackCard( m_BCard[i], m_BCard[i].backCard[0].card);
							}
						}
					}
				}
			}
			// State 34 ends after the played card's pile, with no turned-card pickup and no kiss
			// or equal counting.
			if(m_TurnupState == 34)
			{
				m_PickupCount = curPlayer.GetPickupCardCount();
				curPlayer.SortPickupCard(throwCardBuf,throwCardCount);
				return;
			}
			//빵빠레 카드 체크
			if(curPlayer.m_TurCard != 100) 
			{
				for(i = 0 ; i < 12 ; i++ )
				{
					if(m_BCard[i].backCard[0].card /4  == curPlayer.m_TurCard /4 )
					{
						lay = GetBackCount(i);
						if(lay == 4 || lay ==  2)
						{
							if(lay == 4)
								curPlayer.m_ThreeFlag++;
							for(j=0;j<8;j++)
							{
								curPlayer.SetPickupCard(
										m_BCard[i].backCard[j].card,  i,  j,
										m_BCard[i].backCard[j].off_x,
										m_BCard[i].backCard[j].off_y,
										m_BCard[i].backCard[j].angle);
								m_BCard[i].backCard[j].card = 100;
							}

						}
						else if(lay == 3 )//패카드가(직전에 선택된 카드)온경우 선택은안한다!!!얘네는 따닥에 포함안된다!!
						{
							if(curPlayer.m_NotChoBack2 != 100)
							{
								curPlayer.PickupBackCard( m_BCard[i], curPlayer.m_NotChoBack2);
							}
							else
							{
								curPlayer.PickupBackCard( m_BCard[i], m_BCard[i].backCard[0].card);
							}
						}
					}
				}
			}
			//선 따닥 뻑 판정(카드를 2개 ready한다!!)


			if (curPlayer.GetCardCount_MyCard(9) > 0)
			{
				if(m_TurnupState == 31)
				{
					curPlayer.m_EqualFlag = 1;
					curPlayer.equalCnt++;
				}

				if (m_TurnupState == 35)
				{
					curPlayer.m_KissFlag = 1;
					curPlayer.kissCnt++;

					if (m_CurPlayer == 1)
						ai_comKissCnt++;
				}
			}


			m_PickupCount = curPlayer.GetPickupCardCount();
			curPlayer.SortPickupCard(throwCardBuf,throwCardCount);
		}
	}

	public int GOSTOP_ControlPickup()
	{
		GamePlayer curPlayer = m_Player[m_CurPlayer];

		switch (m_PlayState)
		{
			default:
				break;
			case 40:
				return 41;
		}

		int pick_result = ControlCardPicup();
		if(pick_result < 0){//카드들 먹기 끝이라면.....
			if(m_PlayState != 42)
			{
				// When the floor is cleared while the player holds a kind-9 card, state 42 runs
				// first, and eating is recorded only on the next pass.
				if(curPlayer.GetCardCount_MyCard(9) > 0
						&& GetBackCardLayCount() == 0)
					return 42;
			}
			else if(m_PlayCount < playTurnMaxCount)
			{
				// Clearing the floor adds 2 to the gauge, but only before the last turn.
				PushDrawGageIncrease(2);
			}
			m_Player[0].RecordEatCard();
			m_Player[1].RecordEatCard();

			throwCardCount = 0;
			return 43;
		}

		return m_PlayState;
	}

	public int GOSTOP_ControlCalculation(int calc_mode)
	{
		int i, j, temp_val;

		GamePlayer pPy = m_Player[m_CurPlayer];
		this.pPy = pPy;

		// Each call reports at most one event, checked in this order: gwang, godolee, then dan 5,
		// 4 and 3.
		temp_val = pPy.CheckGwang();
		if(temp_val == 3) return 58;
		if(temp_val == 4) return 59;
		if(temp_val == 5) return 60;
		
		temp_val = pPy.CheckGodolee();
		if(temp_val == 3) return 65;
		if(temp_val == 2) return 69;
		
		temp_val = pPy.CheckDan(5);
		if(temp_val == 3) return 66;
		if(temp_val == 2) return 70;
		
		temp_val = pPy.CheckDan(4);
		if(temp_val == 3) return 67;
		if(temp_val == 2) return 71;
		
		temp_val = pPy.CheckDan(3);
		if(temp_val == 3) return 68;
		if(temp_val == 2) return 72;
		
		for(i = 0 ; i < 4 ; i++ ){

			for(j = 0 ; j < 2 ; j++ )
			{
				// A flag below -3 is reset to minus the opponent's count of that kind; storeVal
				// keeps which player triggered it.
				if(m_Player[j].m_MkCkFlg[2+i] < -3){
					m_Player[j].m_MkCkFlg[2+i] = -m_Player[(j+1)%2].GetCardCount(i+0);
					storeVal = j;
					return i + 74;
				}
			}
		}
		
		if(calc_mode == 0){
			if(pPy.m_BombFlag != 0 ||
					pPy.m_ThreeFlag != 0 ||
					pPy.m_KissFlag != 0 ||
					pPy.m_EqualFlag != 0 ||
					pPy.m_AllFlag != 0 ||
					pPy.m_BonusFlag != 0 ||
					pPy.m_SpecialPeeTakeFlag != 0)
			{
				
				if(pPy.m_SelfThreeFlag == 1)
					pPy.m_SelfThreeFlag = 0;
				
				if(m_CurPlayer == 1)
				{
					// first take by the enemy is cancelled once all hero skills are open
					if(++enemyTakeMyCardCnt == 1 &&
							thema == ThemaManager.THEMA_JC){
						
						if(Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() == 5){
							pPy.m_BombFlag = 0;
							pPy.m_ThreeFlag = 0;
							pPy.m_KissFlag = 0;
							pPy.m_EqualFlag = 0;
							pPy.m_AllFlag = 0;
							pPy.m_BonusFlag = 0;
							pPy.m_SelfThreeFlag = 0;
							// All take flags are cleared, so this take gives no bonus, and the
							// defence effect runs for 40 ticks.
							skillDefenceTick = 40;
							return 79;
						}
					}
							
				}
				
				m_NextState = 44;
				return 3;
			}
		}
	
		if(pPy.CheckMissionSuccess(m_Mission) == 1)
			return 62;

		if(calc_mode == 1 || bTakeCardMode)
		{
			return 12;
		}
		else if(pPy.m_GoCnt == 0)
		{
			int score = PY_GetScore(m_CurPlayer, 0xff);
			if(score >= 7){
				// At 7 or more points without card 32 in kind 6, the state goes straight to 55.
				if(pPy.GetCardRelativeIndex(6,32) == -1)
					return 55;
				if(pPy.bAsk_10_pee != true)
				{
					// bAsk_10_pee makes sure each player is asked about card 32 only once; the
					// human gets 53 and the computer gets 56.
					pPy.bAsk_10_pee = true;
					if(m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}else if(pPy.GetCardRelativeIndex(6,32) != -1){
				// Counts card 32 as an extra point, 1 if kind 6 already has 5 or more cards and 2
				// otherwise; for example 5 + 2 = 7 reaches the threshold.
				score += pPy.GetCardCount(6) >= 5 ? 1 : 2;
				if(score >= 7){
					if(pPy.bAsk_10_pee != true)
					{
						pPy.bAsk_10_pee = true;
						if(m_CurPlayer == 0)
							return 53;
						else
							return 56;
					}
				}
			}
		}
		else
		{
			if(pPy.GetCardRelativeIndex(6,32) >= 0 && bTakeCardMode == false)//따음 칠공질문
			{
				if(pPy.bAsk_10_pee != true)
				{
					pPy.bAsk_10_pee = true;
					if(m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}
		}


		CheckMissionModeState();
		return 79;
	}

	public int GOSTOP_ControlGoOrStop()
	{
		GamePlayer pPy = m_Player[m_CurPlayer];
		this.pPy = pPy;
		switch (m_PlayState)
		{
			default:
				return m_PlayState;
			case 79:
				int score = 0;
				score = PY_GetScore((m_CurPlayer == 0? 1 :0), 0xff);
				if(pPy.m_GoCnt == 0)
				{
					score = PY_GetScore(m_CurPlayer, 0xff);
					pPy.m_ScoreOld = pPy.m_VScore;
					if(pPy.m_VScore >= 7)
					{
						if(pPy.m_PlayerNum == 0)
							return 50;
						else
							return 57;
					}
				}
				else
				{
					score = PY_GetScore(m_CurPlayer, 0xff);

					// After a go, the choice is offered again only when the score rises above the
					// one stored at the last offer.
					if(pPy.m_VScore > pPy.m_ScoreOld)
					{
						pPy.m_ScoreOld = pPy.m_VScore;
						if(pPy.m_PlayerNum == 0)
							return 50;
						else
							return 57;
					}
				}
				return 14;
				
			case 57: 
				
				int bAutoGo; 

				{
					// bAutoGo 0 means go; once the turn limit is reached the computer always
					// stops.
					if(m_PlayCount >= playTurnMaxCount) // from the last turn on, always stop
						bAutoGo = 1;
					else
						bAutoGo = PY_GetComGoStop();
				}
				
				if(bAutoGo == 0) // 고
				{
					pPy.m_GoPoint = m_PlayCount; 
					pPy.m_GoCnt++;
					return 80;
				}
				return 81; // 계산
		}
	}

	public boolean GOSTOP_ControlNagary()
	{
		// Ends the draw once it is forced or after more than 50 ticks.
		return m_bForceNextState || m_tick_state > 50;
	}


	public int GOSTOP_ControlEvent()
	{
		GamePlayer pPy = m_Player[m_CurPlayer];

		switch (m_PlayState)
		{
			default:
				return m_PlayState;

			case 58:
			case 59:
			case 60: // fall through
				// This adds 2, 3 or 4 to the gauge for states 58, 59 and 60.
				PushDrawGageIncrease(m_PlayState - 58 + 2);
				return 44;

			case 61: //연박관련
				m_Mission[9] = 1;
				gameProStep = 1;
				return 0;

			case 67: // fall through
			case 68: // fall through
			case 65: // fall through
			case 66: // fall through
				// Falls through, so these states add 3 to the gauge and then also return 44.
				PushDrawGageIncrease(3);

			case 70: // fall through
			case 71: // fall through
			case 69: // fall through
			case 72: // fall through
			case 73:
				return 44;

			case 62://미션

				return 44;


			case 55:
				// The face and voice effect plays only when the current player has not gone and
				// the opponent has; 79 is returned either way.
				if (m_Player[m_CurPlayer].m_GoCnt == 0)
					if (m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0)
					{
						this.SetAniEvent(m_CurPlayer, 67, 0, 0, 0);
						if( thema == ThemaManager.THEMA_JC)
							def.character[m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind].charControl_jc.ChangeCharFace( m_Player[1].gameCha.cha_kind, 4, 80, false, true); 
						else if( thema == ThemaManager.THEMA_DET)
							def_det.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind, 3, 80 , false, true, (m_CurPlayer + 1)%2);
						else if(thema == ThemaManager.THEMA_STAR)
							def_star.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind , ((m_CurPlayer + 1)%2 == 0 ? 3 : 2), 80, false, true, (m_CurPlayer + 1)%2); 
						else if(thema == ThemaManager.THEMA_INF) 
							def_inf.ChangeCharFaceControl( m_Player[ (m_CurPlayer+1)%2].gameCha.cha_kind , 2, 80, false,  (m_CurPlayer + 1)%2); 

						GameMain.SetVoiceSound( m_Player[ (m_CurPlayer+1)%2].gameCha.m_style, 1, 0, 0, 0);

						if( m_CurPlayer == 0)
							Applet.AddEffectList(11, Graph.lcd_cw -270, 75, 2, 0, 0);
					}
				return 79; 
			case 56://치4됨 질문
				// Moves card 32 out of kind 6 before play goes on.
				pPy.SetGetCard(32, 1);
				pPy.CardDelete_Kind(6, 32);
				return 44;
			case 80:
				return 14;
			case 81://결과내기
			case 82://종료
				return 45;

			case 86:  //움직이는 카드 이팩트 종료
			case 87:
			case 88:
			case 89:
			case 91:
				return 28;

			case 90://시작알림
				return 1;

			case 83://치4됨 다깔기
				TouchSetting(0, 0);
				return 54;
		}
	}
	public int GOSTOP_ControlMessage()
	{
		return m_PlayState;
	}


	public int GetBackIndexByOrder(int n)
	{
		int i, lay_cnt = n;

		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card != 100)
			{
				// n is zero-based: 0 returns the first occupied pile, and -1 means fewer than n+1
				// piles are occupied.
				if(lay_cnt <= 0)
					return i;
				lay_cnt--;
			}
		}
		return -1;
	}

	public int GetBackCount(int num)
	{
		int lay_cnt = 0;
		int j;
		for(j = 0 ; j < 8 ; j++ )
		{
			// Only cards below 48 are counted, so empty slots and cards 48 to 51 do not add to the
			// pile size.
			if(m_BCard[num].backCard[j].card < 48  )
				lay_cnt++;
		}
		return lay_cnt;
	}

	public int GetBackCardLayCount()
	{
		int i,lay_cnt = 0;

		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card != 100)
				lay_cnt++;
		}
		return lay_cnt;
	}
	public int GetBackFirstEmptyIndex()
	{
		int i;
		for(i = 0 ; i < 12 ; i++ )
		{
			if(m_BCard[i].backCard[0].card == 100)
			{
				break;
			}
		}
		// Returns 12 when every pile is occupied, so callers must check the range before indexing.
		return i;
	}

	public int GetBackCardLayIndexByCard(int card)
	{
		int i,j;


		for(i = 0 ; i < 12 ; i++ )
		{
			for(j=0;j<8;j++)
			{
				if(m_BCard[i].backCard[j].card == card)
				{
					return i;
				}
			}
		}
		// A card that is not on the floor falls back to the first empty pile, which may be 12.
		return GetBackFirstEmptyIndex();
	}

	// Advances the pickup animation; returns the remaining pickup index (-1 when done).

	public int ControlCardPicup()
	{
		int j;
		GamePlayer curPlayer = m_Player[m_CurPlayer];//현재 플레이컴포넌트


		if(m_PickupCount >= 0)
		{
			for(j = m_PickupCount;j >= 0;j--)
			{
				if(curPlayer.m_PicCard[j] == 100)
					continue;
				curPlayer.m_PicCard_Count[j]++;
				// A card stays until its counter passes rate*2+2; with a rate of 3 it leaves on
				// the 9th tick.
				if(curPlayer.m_PicCard_Count[j] > cons.gameSpeedDownRate[Applet.refreshIndex]*2+2)
				{

					PY_SetGetCardX(curPlayer.m_PicCard[j],0);
					curPlayer.m_PicCard[j] = 100;
					m_PickupCount--;
				}
			}
			// The count reaches -1 only once slot 0 is empty, because cards are cleared from the
			// highest index down.
			if(curPlayer.m_PicCard[0] == 100)
				m_PickupCount = -1;
			else
			{
				// The eating sound plays only on the first tick of a pickup.
				if(curPlayer.m_PickupCheckTick == 0)
					Sound.SetEf(11,1);//먹는소리
			}
			curPlayer.m_PickupCheckTick++;
		}
		if(m_PickupCount < 0)
		{
			curPlayer.InitPicCards();
		}

		return m_PickupCount;
	}

	// ControlCardTake() - Handles the actual distributing of cards.
	public int ControlCardTake()
	{
		int j;
		GamePlayer curPlayer = m_Player[m_CurPlayer];


		if(m_PickupCount >= 0)
		{
			for(j = m_PickupCount;j >= 0;j--)
			{
				if(curPlayer.m_PicCard[j] == 100)
					continue;
				curPlayer.m_PicCard_Count[j]++;
				// Uses +6 rather than +2, so taken cards stay four ticks longer than picked-up
				// cards at the same speed.
				if(curPlayer.m_PicCard_Count[j] > cons.gameSpeedDownRate[Applet.refreshIndex]*2+6)
				{
					curPlayer.TakeCard_Send_MyEatCard(curPlayer.m_PicCard[j]);
					curPlayer.m_PicCard[j] = 100;
					m_PickupCount--;
				}
			}
			if(curPlayer.m_PicCard[0] == 100)
				m_PickupCount = -1;
			else
			{
				if(curPlayer.m_PickupCheckTick == 0){
					Sound.SetEf(11,1);//먹는소리
				}
				
			}
			curPlayer.m_PickupCheckTick++;

		}
		if(m_PickupCount < 0)
			curPlayer.InitPicCards();

		return m_PickupCount;
	}

	// Sets the initial positions of picked cards (animation start)
	public void SetTakeCardInitPosition(GamePlayer setPlayer, int mode)
	{
		GamePlayer entityPlayer = setPlayer.OtherPlayer;

		int j;

		int kind = 0;
		int ref_y = 54;
		int ref_x = 36;
		if(mode == 0)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;
			for(j=0;j<=m_PickupCount;j++)
			{
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, 3, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, 3, entityPlayer.m_PicCard_back_index[j]);
				// Packs the target as x in the low 16 bits and y in the high bits; for example x
				// 84+36=120 and y 146+54=200 give (200<<16)|120 = 0x00C80078.
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				// The destination is read from the other player's index, but the reset to -1 goes
				// to setPlayer's own index.
				setPlayer.m_PicCard_back_index[j] = -1;
				// The bounds check has to come before the CardValue lookup; only cards below 52
				// with a value over 1 count toward the gauge.
				if(entityPlayer.m_PicCard[j] < 13*4&& CardValue[entityPlayer.m_PicCard[j]] > 1)
					st_kissCnt1++;
			}
			kind = st_kissCnt1;
		}
		else if(mode == 1)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;
			int group = 0;

			ref_x = 36 + 48;
			ref_y = 72;
			for(j=0;j<=m_PickupCount;j++)
			{
				switch (m_TakeCardKind)
				{
					case 0:
					case 6:
						group = 1;
						break;
					case 1:
					case 2:
					case 3:
					case 7:
						group = 2;
						break;
					case 4:
					case 8:
						group = 3;
						break;
					case 5:
						group = 0;
						break;
					// An unknown kind keeps the group from the previous card, and the first card
					// gets 0.
					default:
						break;
				}
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				setPlayer.m_PicCard_back_index[j] = -1;
				if(m_TakeCardKind == 5 || m_TakeCardKind == 4)
				{
					st_kissCnt1++;
				}
			}
			kind = st_kissCnt1;

		}
		else if(mode == 2)
		{
			m_PickupCount = setPlayer.GetPickupCardCount();
			int st_kissCnt1 = 0;

			ref_x = 36 + 48;
			ref_y = 72;
			for(j=0;j<=m_PickupCount;j++)
			{
				int group = GetCardGroup(CardValue[setPlayer.m_PicCard[j]]);
				if(group == 0 || (group == 3 && CardValue[setPlayer.m_PicCard[j]] > 1))
					st_kissCnt1++;
				int destination_x = EatedCardByIndex_x((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				int destination_y = EatedCardByIndex_y((m_CurPlayer + 1)  % 2, group, entityPlayer.m_PicCard_back_index[j]);
				setPlayer.m_PicCard_back_stack[j] = ((destination_x + ref_x)  & 0x0000ffff)
						| ((destination_y + ref_y)  << 16);
				setPlayer.m_PicCard_back_index[j] = -1;
			}
			kind = st_kissCnt1;
		}
		
		// The gauge grows by the number of counted cards, and nothing changes when none were
		// counted.
		if(kind > 0)
			PushDrawGageIncrease(kind);

	}

	public int EatedCardByIndex_x(int who, int kind, int order) {
		int nX = EAT_CARD_OFF_X[kind];
		GamePlayer pPy = m_Player[who];

		if (kind == 0) {
			int tcount = pPy.GetSpecialCardCount(0);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[0];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[0] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[0])
				over_x = EAT_CARD_OFF_WIDTH[0] / (tcount + 1);

			// The step is 72 - 50 = 22 px until the count passes EAT_CARD_SHRINK_CNT. After that
			// it is the width divided by (count + 1), e.g. 3 gwang gives 150 / 4 = 37.
			return nX + order * over_x;
		} else if (kind == 1) {
			int tcount = pPy.GetCardCount(6);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[1];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[1] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[1])
				over_x = EAT_CARD_OFF_WIDTH[1] / (tcount + 1);
			return nX + order * over_x;
		} else if (kind == 2) {
			int tcount = pPy.GetCardCount(7);
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[2];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[2] 넘으면 카드를 줄이기 시작
			if (tcount > EAT_CARD_SHRINK_CNT[2])
				over_x = EAT_CARD_OFF_WIDTH[2] / (tcount + 1);
			return nX + order * over_x;
		} else {
			int tcount = pPy.GetPeeCardCount();
			if (tcount <= 0)
				return nX;
			// 겹치기 시작
			int over_x = 72 - EAT_CARD_INIT_GAP_X[3];
			// 카드 개수가 EAT_CARD_SHRINK_CNT[3] 넘으면 카드를 줄이기 시작
			// 피는 두 줄로 놓으므로 순서를 반으로 나눔
			if (tcount > EAT_CARD_SHRINK_CNT[3]) {
				// Pee lies in two rows, so each column holds two cards and order is halved. For
				// example, with 10 pee the step is 200 / 6 = 33, and order 7 lands in column 3 at
				// 470 + 99 = 569.
				over_x = EAT_CARD_OFF_WIDTH[3] / ((tcount >> 1) + 1);
				order = order >> 1;
			} else
				order = order >> 1;
			return nX + order * over_x;
		}
	}

	public int EatedCardByIndex_y(int who, int kind, int order) {
		int ny = 5;
		if (kind == 0)
			ny = 59;
		else if (kind == 2)
			ny += EAT_CARD_GAP_Y;
		else if (kind == 3) {
			int tcount = pPy.GetPeeCardCount();

			if (tcount <= EAT_CARD_SHRINK_CNT[3]) {
				// With few pee, the second row starts at order 4 (8 >> 1). Otherwise it starts at
				// half the count.
				if (order >= EAT_CARD_SHRINK_CNT[3] >> 1)
					ny += EAT_CARD_GAP_Y;
			} else {
				if (order >= tcount >> 1)
					ny += EAT_CARD_GAP_Y;
			}
		}

		if (who == 0) {
			// QY[7] is used for who 0 and QY[6] otherwise. The extra offset is 52 for who 0 and 92
			// for the other player.
			return machine_y + QY[who != 0 ? 6 : 7] + ny + 52;
		} else
			return machine_y + QY[who != 0 ? 6 : 7] + ny + 92;
	}

	public int CheckInThrowCard(int c) {
		if (c >= 52)
			return -1;

		// Only the first throwCardCount entries are searched. The index of the first match is
		// returned.
		for (int i = 0; i < throwCardCount; i++)
			if (throwCardBuf[i] == c)
				return i;

		return -1;
	}

	public int CheckMissionCard(int c) {
		int r = 0; // 일반이면 0 미션먹은 녀석이면 2 
		// m_Mission[8] holds how many mission cards are stored in the slots before it. The method
		// returns 2 on a match and 0 otherwise.
		for (int i = 0; i < m_Mission[8]; i++)
			if (m_Mission[i] == c) {
				r = 2;
				break;
			}
		return r;
	}

	public long CheckScoreMoney(int safe_flag) {

		GamePlayer aPy = m_Player[m_CurPlayer];	
		long score = aPy.m_VScore;

		long sum = aPy.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
				* ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1) * aPy.m_itemMulty
				* CheckCurPlayerSkillMulty(m_CurPlayer) * CheckBoosterJocboMulty(m_CurPlayer), score, safe_flag);

		// The score is stored before CheckMissionModeState runs, so that call sees the new
		// storeScore.
		storeScore = sum*m_DefMoney;

		CheckMissionModeState();
		return storeScore;
	}

	public void SetAniEvent(int type, int sub, int parm, int parm2, int who) {
		// A sub of -1 ends the running event instead of starting a new one.
		if (sub != -1) {
			gameEvent.Set(type, sub, parm, parm2, who, 0, 0, 0, 0);
			TouchSetting(1, 0);
		} else
			gameEvent.ForceExit();
	}

	public boolean EVE_Control() {

		if (!gameEvent.Run())
			return true;

		// Results are checked in order: daily quest, then step quest, then state 60. This happens
		// only in play states 81 and 82.
		if (m_PlayState == 82 || m_PlayState == 81) {
			if (Applet.dayQuest.UpdateResult() > 0) {
				ChangeProcessState(52);
				return true;
			}

			if (Applet.stepQuest.CheckQuestScore() > 0) {
				ChangeProcessState(53);
				return true;
			}

			ChangeProcessState(60);
		}
		return true;
	}

	public void EVE_Draw() {
		if (!gameEvent.bAction)
			return;
		gameEvent.Draw();
	}

	public void SetBigCard_Move(int card_index, int who, int who_card_index, int order, int from_order) {
		int dest_x = 0;
		int dest_y = 0;
		if (who == 2) {
			// The pile origin depends on m_CardCur, e.g. 20 drawn gives off = (60 - 20) / 2 = 20.
			int off = (60 - m_CardCur) / 2;
			dest_x = dumy_x - off;
			dest_y = machine_y + dumy_y - off;
		} else if (who == 3) {
			dest_x = m_BCard[order].x;
			dest_y = machine_y + m_BCard[order].y;
		} else if (who == 1) {
			dest_x = CARD_START_X + 58;
			int gap_x = CARD_GAP_X + 116;
			if (m_Player[who].m_CardCount > 7)
				gap_x = (BLANKET_RANGE_X - 40) / pPy.m_CardCount;
			dest_x += gap_x * order;
			if (who == 0)
				dest_y = machine_y + QY[3] + 87;
			else if (who == 1)
				dest_y = machine_y + QY[0] - 87;
		} else {
			dest_x = hasCardPosX + 58;
			dest_y = hasCardPosY + 87;
			int gap_x = CARD_GAP_X + 116;
			// Orders 0 to 5 run right in steps of 117. Order 6 and up go on a row 174 px higher,
			// running left from column 5. For example, order 8 gives 5 * 117 - 2 * 117 = 351.
			if (order < 6)
				dest_x += gap_x * order;
			else {
				dest_x += gap_x * 5 - (order - 6) * gap_x;
				dest_y -= 174;
			}
		}

		int s_x = 0;
		int s_y = 0;
		if (who_card_index == 2) {
			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;
		} else if (who_card_index == 3) {
			s_x = m_BCard[from_order].x;
			s_y = machine_y + m_BCard[from_order].y;
		} else if (who_card_index == 1) {
			s_x = CARD_START_X + 58;
			int gap_x = CARD_GAP_X + 116;
			if (m_Player[who_card_index].m_CardCount > 7)
				gap_x = (BLANKET_RANGE_X - 40) / pPy.m_CardCount;
			s_x += gap_x * from_order;
			if (who_card_index == 0)
				s_y = machine_y + QY[3] + 87;
			else if (who_card_index == 1)
				s_y = machine_y + QY[0] - 87;
		} else {
			s_x = hasCardPosX + 58;
			s_y = hasCardPosY + 87;
			int gap_x = CARD_GAP_X + 116;
			if (order < 6)
				s_x += gap_x * order;
			else {
				s_x += gap_x * 5 - (order - 6) * gap_x;
				s_y -= 174;
			}
		}
		m_BigCard
				.SetCard(dest_x, dest_y, card_index, who == 0 ? cardImgIdx[card_index] : cardImgIdx[53], -1, s_x, s_y, 512, m_CurPlayer, who);
	}

	public void SetBigCard(int card_index, int back_index, int flag, int eff_kind) {
		// max  card count 5

		if (m_BigCard.mCnt >= 5)
			return;

		GamePlayer pPy_big_card_adder = null;
		// A flag of 0 or 1 selects a player. A flag of 2 means the center pile, which has no
		// player object.
		if (flag < 2)
			pPy_big_card_adder = m_Player[flag];
		else
			pPy_big_card_adder = null;

		int s_x = 0, s_y = 0, dest_x = 0, dest_y = 0;

		// 중간에서 손패 위치로 이동하는 것 
		if (eff_kind == 128) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			int gap_x = 116 + CARD_GAP_X;

			if (flag == 1) {
				dest_x = CARD_START_X + 58 + ((m_Player[flag].m_CardCount > 7) ? (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount : gap_x) * back_index;

				if (flag == 0)
					dest_y = machine_y + QY[3] + 87;
				else if (flag == 1)
					dest_y = machine_y + QY[0] - 87;
			} else {
				dest_x = hasCardPosX + 58;
				dest_y = hasCardPosY + 87;

				if (back_index < 6) {
					dest_x += gap_x * back_index;
				} else {
					dest_x += gap_x * 5 - (back_index - 6) * gap_x;
					dest_y -= 174;
				}
			}

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, dest_x, dest_y, eff_kind, m_CurPlayer, 2);

			return;
		}
		// 중간에서 놓는 것 
		else if (eff_kind == 64) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, 0, 0, eff_kind, m_CurPlayer,	2);

			return;
		}
		// 중간에서 바닥 패 또는 손패 위치로 보내는 것 
		else if (eff_kind == 256) {

			int off = (60 - m_CardCur) / 2;
			s_x = dumy_x - off;
			s_y = machine_y + dumy_y - off;

			if (flag == 2)
			{
				dest_x = m_BCard[back_index].x;
				dest_y = machine_y + m_BCard[back_index].y;
			}
			else if (flag == 1) {
				dest_x = CARD_START_X + 58;
				int gap_x = 116 + CARD_GAP_X;
				dest_x += ((m_Player[flag].m_CardCount > 7) ? (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount : gap_x) * back_index;

				if (flag == 0)
					dest_y = machine_y + QY[3] + 87;
				else if (flag == 1)
					dest_y = machine_y + QY[0] - 87;
			} 
			else {
				dest_x = hasCardPosX + 58;
				dest_y = hasCardPosY + 87;

				int gap_x = 116 + CARD_GAP_X;

				if (m_Player[flag].m_CardCount > 7)
					gap_x = (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount;

				dest_x = gap_x * back_index + dest_x;
			}

			// 상대(flag 1)의 카드는 뒷면으로 보임
			m_BigCard.SetCard(s_x, s_y, card_index, flag != 1 ? cardImgIdx[card_index] : cardImgIdx[53], back_index, dest_x, dest_y, eff_kind, flag,	flag);

			return;
		}
		// 일반: 중간 또는 손패에서 내는 것 
		else {
			if (flag == 2) {
				int off = (60 - m_CardCur) / 2;
				s_x = dumy_x - off;
				s_y = machine_y + dumy_y - off;
			} else {
				if (flag == 1) {
					s_x = CARD_START_X + 58;
					int gap_x = CARD_GAP_X + 116;
					if (m_Player[flag].m_CardCount > 7)
						gap_x = (BLANKET_RANGE_X - 40) / pPy_big_card_adder.m_CardCount;
					s_x += gap_x * pPy_big_card_adder.GetCardOrder(card_index);
					if (flag == 0)
						s_y = machine_y + QY[3] + 87;
					else if (flag == 1)
						s_y = machine_y + QY[0] + 10;
				} else {
					s_x = hasCardPosX + 58;
					s_y = hasCardPosY + 87;
					int gap_x = CARD_GAP_X + 116;
					int order = pPy_big_card_adder.GetCardOrder(card_index);
					if (order < 6)
						s_x += gap_x * order;
					else {
						s_x += gap_x * 5 - (order - 6) * gap_x;
						s_y -= 174;
					}
				}
				// The throw is recorded only for cards leaving a hand, not for cards from the
				// pile.
				pPy_big_card_adder.SetThrowCard(card_index);
			}
		}

		if (back_index >= 0) {
			// A card value of 100 marks an empty slot. Cards landing on an occupied slot get an
			// offset of Rand(10) - 5 on each axis so the stack stays visible.
			if (flag != 2 && m_BCard[back_index].backCard[0].card != 100) {
				// 이미 카드가 있는 자리면 조금 어긋나게 놓음
				dest_x = m_BCard[back_index].x + ClbUtil.Rand(10) - 5;
				dest_y = machine_y + m_BCard[back_index].y + ClbUtil.Rand(10) - 5;
			} else {
				dest_x = m_BCard[back_index].x;
				dest_y = machine_y + m_BCard[back_index].y;
			}
			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index], back_index, dest_x, dest_y, eff_kind, m_CurPlayer, flag);
		} else if (back_index == -1) {
			//집패 
			if (card_index < CardValue.length) {
				int group = GetCardGroup(CardValue[card_index]);
				dest_x = EatedCardByIndex_x(m_CurPlayer, group, pPy_big_card_adder.GetGroupCardCount(group));
				dest_y = machine_y + ((m_CurPlayer == 0) ? QY[7] : QY[1]);
			}

			m_BigCard.SetCard(s_x, s_y, card_index, cardImgIdx[card_index],-1, dest_x, dest_y, eff_kind, m_CurPlayer, flag);
		}
	}

	//떨어지는 카드 쌓여 있음 
	public void DrawThrowCard() {
		if (m_BigCard.mCnt <= 0)
			return;

		m_BigCard.Draw(m_CurPlayer);
	}

	public void DrawPickupCard() {
		GamePlayer pPy = m_Player[m_CurPlayer];
		int target_y = m_CurPlayer == 0 ? QY[7] - 48 : QY[6] + 48;
		int s_x, s_y, dest_x, dest_y, pic_x, pic_y;

		// The loop includes m_PickupCount. Entries equal to 100 are empty and are skipped.
		for (int c = 0; c <= m_PickupCount; c++) {
			if (pPy.m_PicCard[c] == 100)
				continue;

			if (pPy.m_PicCard_back_index[c] >= 0) {
				BACKCARD_PART pp = m_BCard[pPy.m_PicCard_back_index[c]].backCard[pPy.m_PicCard_back_stack[c]];
				s_x = m_BCard[pPy.m_PicCard_back_index[c]].x + pp.off_x;
				s_y = m_BCard[pPy.m_PicCard_back_index[c]].y + pp.off_y;
				int group = GetCardGroup(CardValue[pPy.m_PicCard[c]]);
				dest_x = EatedCardByIndex_x(m_CurPlayer, group, pPy.GetGroupCardCount(group));
				dest_y = EatedCardByIndex_y(m_CurPlayer, group, pPy.GetGroupCardCount(group));
				// Linear move from the board slot to the captured pile. It reaches dest_x and
				// dest_y when m_PicCard_Count equals 2 * gameSpeedDownRate + 3. For example, with
				// a rate of 1 the divisor is 5, so at count 5 the card sits at its destination.
				pic_x = s_x + (dest_x - s_x) * pPy.m_PicCard_Count[c] / (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 3);
				pic_y = s_y + (dest_y - s_y) * pPy.m_PicCard_Count[c] / (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 3);

				int angle_t = 0;
				if (pPy.m_PicCard_Count[c] < 2)
					angle_t = pp.angle >> pPy.m_PicCard_Count[c];
				if (angle_t == 0)
					DrawBackCard(pic_x - pPy.m_PicCard_back_stack[c] * 3, pic_y
							- pPy.m_PicCard_back_stack[c] * 3, 0, pPy.m_PicCard[c],
							0, 0, 0L, 0L, true);
				else
					DrawBackCard(pic_x, pic_y, angle_t, pPy.m_PicCard[c], 0, 0, 0L, 0L, true);

				continue;
			}
			// 바닥 패가 아닌 카드는 시작 좌표가 x(하위 16비트), y(상위 16비트)로 묶여 있음
			int px = pPy.m_PicCard_back_stack[c] & 0xFFFF;
			int py = pPy.m_PicCard_back_stack[c] >> 16 & 0xFFFF;

			// The division runs before the multiply, so the step is truncated first. For example,
			// with rate 1, count 2 and 140 px left: 140 / 14 = 10, times 2 gives 20.
			py+=(target_y - py)
			/ (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + (pPy.m_PicCard_Count[c] >= 4?8:12)) * pPy.m_PicCard_Count[c];

			// Scale starts above 100 and drops 5 per count. With rate 0, count 0 gives 130, and
			// the scale reaches 100 at count 6.
			int iw = 100 + (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 6 - pPy.m_PicCard_Count[c]) 
			* 5;
			int ih = 100 + (2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 6 - pPy.m_PicCard_Count[c]) 
			* 5;

			Graph.DrawImageScalePart(Applet.imgBoardCard, px, py,
					95, 143, cardImgIdx[pPy.m_PicCard[c]] % 8 * 96,
					cardImgIdx[pPy.m_PicCard[c]] / 8 * 144, 0, 0, 0, iw, ih, 1 , 1, 0, 0, null);
		}
	}

	public byte PY_GetTurnupCard() {
		byte rcard;

		// The slot is set to 100 once drawn, so m_CardCur must be below 52 before the call.
		rcard = m_GameCard[m_CardCur++];
		m_GameCard[m_CardCur - 1] = 100;
		return rcard;
	}

	public void PY_ChoiceSendBack(int index_card, int batch_card) {

		// This is set before any search, even when no slot matches.
		cardSendMoveState = 1;

		// A value of 100 places batch_card in the first empty board slot. If no slot is empty, the
		// general search below runs.
		if (index_card == 100) {
			for (int y = 0; y < 12; y++) {
				if (m_BCard[y].backCard[0].card == 100) {
					m_BCard[y].backCard[0].card = batch_card;

					m_SoundIndex = 10;
					SetEGXY(y);
					return;
				}
			}
		}
		for (int y = 0; y < 12; y++) 
			for (int x = 0; x < 8; x++) 
				if (m_BCard[y].backCard[x].card == index_card) 
				{
					if (index_card == 100) {
						m_BCard[y].backCard[x].card = batch_card;
						m_SoundIndex = 10;
						return;
					}
					// The card goes into the first empty stack level from 1 to 7. If all levels
					// are full it is not placed, but sound 8 is still set.
					int stack = 1;
					for (; stack < 8; stack++) 
						if (m_BCard[y].backCard[stack].card == 100) {
							m_BCard[y].backCard[stack].card = batch_card;
							break;
						}
					m_SoundIndex = 8;
					SetEGXY(y);
					return;
				}
	}

    /**
     * Throws a card onto table pile ptr.mBackLay_index and sets up its scatter motion;
     * cardSendMoveState is set to 1 even when there is no pile to land on.
     */
    public void PY_SendBack_BigCard(BIG_CARD_PART ptr) {
        this.cardSendMoveState = 1;
        this.cardSendMoveState_tick = 0;
        // -1 means no pile, so nothing is placed and no throw is recorded.
        if (ptr.mBackLay_index == -1) {
            return;
        }
        BACKCARD backcard = this.m_BCard[ptr.mBackLay_index];
        // Card value 100 marks an empty slot, so an empty bottom slot means the pile is empty and
        // the card is laid flat with no motion.
        if (backcard.backCard[0].card == 100) {
            backcard.backCard[0].Reset();
            backcard.backCard[0].card = ptr.mCard_index;
            // Scale 90 is raised to 100 by the next Update_CardSendMove, which counts as one frame
            // of movement.
            backcard.backCard[0].scale = 90;
            SetEGXY(ptr.mBackLay_index);
            if (this.m_CurrentPro == 50 && this.m_GameFocus == 0) {
                Applet.AddEffectList(6, this.EQX, this.EQY, 0, 0L, 0L);
                this.m_SoundIndex = 10;
            }
        } else {
            // The card goes into the first empty slot of eight. If all eight are taken, nothing is
            // placed or recorded.
            for (int card_stack = 0; card_stack < 8; card_stack++) {
                if (backcard.backCard[card_stack].card == 100) {
                    backcard.backCard[card_stack].card = ptr.mCard_index;
                    // Base push is one fifteenth of the travel, e.g. start 0, dest 300 gives 20.
                    int gap_x = (ptr.mDest_x - ptr.mStart_x) / 15;
                    int gap_y = (ptr.mDest_y - ptr.mStart_y) / 15;
                    // The strike power is used by one throw only, since it is cleared here.
                    if (this.m_CardStrikePower > 0) {
                        this.m_CardStrikePower = 0;
                        // Random extra is added away from zero so the push keeps its direction. A
                        // zero axis gets jitter on both sides instead.
                        if (gap_x > 0) {
                            gap_x += ClbUtil.Rand(36);
                        } else if (gap_x < 0) {
                            gap_x -= ClbUtil.Rand(36);
                        } else {
                            gap_x += ClbUtil.Rand(36) - 18;
                        }
                        if (gap_y > 0) {
                            gap_y += ClbUtil.Rand(36);
                        } else if (gap_y < 0) {
                            gap_y -= ClbUtil.Rand(36);
                        } else {
                            gap_y += ClbUtil.Rand(36) - 18;
                        }
                        // Strong pushes are clamped to ±48 per axis.
                        if (gap_x > 48) {
                            gap_x = 48;
                        } else if (gap_x < -48) {
                            gap_x = -48;
                        }
                        if (gap_y > 48) {
                            gap_y = 48;
                        } else if (gap_y < -48) {
                            gap_y = -48;
                        }
                        backcard.backCard[card_stack].forceVec.x = cons.FIX(gap_x);
                        backcard.backCard[card_stack].forceVec.y = cons.FIX(gap_y);
                        int r = ClbMath.Distance2D(0, 0, gap_x, gap_y) >> 1;
                        // Spin sign is the opposite of the horizontal push, so rightward throws
                        // get a negative forceAngle.
                        if (gap_x > 0) {
                            backcard.backCard[card_stack].forceAngle = -(ClbUtil.Rand_2(0, 1 + r) + ClbUtil.Rand_2(0, 10));
                        } else {
                            backcard.backCard[card_stack].forceAngle = ClbUtil.Rand_2(0, 1 + r) + ClbUtil.Rand_2(0, 10);
                        }
                    } else {
                        // The weak throw uses half the random range of the strong one.
                        if (gap_x > 0) {
                            gap_x += ClbUtil.Rand(18);
                        } else if (gap_x < 0) {
                            gap_x -= ClbUtil.Rand(18);
                        } else {
                            gap_x += ClbUtil.Rand(18) - 9;
                        }
                        if (gap_y > 0) {
                            gap_y += ClbUtil.Rand(18);
                        } else if (gap_y < 0) {
                            gap_y -= ClbUtil.Rand(18);
                        } else {
                            gap_y += ClbUtil.Rand(18) - 9;
                        }
                        // Scales to about three quarters with shifts, e.g. 20 gives 10 + 5 = 15.
                        // Negative values round down, so -3 stays -3.
                        gap_x = (gap_x >> 1) + (gap_x >> 2);
                        gap_y = (gap_y >> 1) + (gap_y >> 2);
                        backcard.backCard[card_stack].forceVec.x = cons.FIX(gap_x);
                        backcard.backCard[card_stack].forceVec.y = cons.FIX(gap_y);
                        int r2 = ClbMath.Distance2D(0, 0, gap_x, gap_y) >> 1;
                        if (gap_x > 0) {
                            backcard.backCard[card_stack].forceAngle = -(ClbUtil.Rand_2(0, 1 + r2) + ClbUtil.Rand_2(0, 5));
                        } else {
                            backcard.backCard[card_stack].forceAngle = ClbUtil.Rand_2(0, 1 + r2) + ClbUtil.Rand_2(0, 5);
                        }
                    }
                    backcard.backCard[card_stack].off_x = backcard.backCard[card_stack].off_y = 0;
                    for (int i = 0; i < 4; i++) {
                        stCoordinate.copy(backcard.backCard[card_stack].coord[i], ptr.quadObj.coord[i]);
                    }
                    // Landing on one card overwrites the bottom card's force with half of the new
                    // card's force.
                    if (card_stack == 1) {
                        backcard.backCard[0].forceVec.x = backcard.backCard[1].forceVec.x >> 1;
                        backcard.backCard[0].forceVec.y = backcard.backCard[1].forceVec.y >> 1;
                    } else if (card_stack == 2) {
                        backcard.backCard[1].forceVec.x += backcard.backCard[2].forceVec.x >> 1;
                        backcard.backCard[1].forceVec.y += backcard.backCard[2].forceVec.y >> 1;
                        if (! (backcard.backCard[0].angle == 0 && backcard.backCard[1].angle == 0)) {
                            // r3 is measured from forceVec after cons.FIX, not from gap_x and
                            // gap_y.
                            int r3 = ClbMath.Distance2D(0, 0, backcard.backCard[card_stack].forceVec.x, backcard.backCard[card_stack].forceVec.y);
                            backcard.backCard[1].forceVec.x += ClbUtil.Rand(r3) - (r3 >> 1);
                            backcard.backCard[1].forceVec.y += ClbUtil.Rand(r3) - (r3 >> 1);
                            backcard.backCard[1].forceAngle = ClbUtil.Rand(20) - 10;
                        }
                    } else if (card_stack >= 3) {
                        int r4 = ClbMath.Distance2D(0, 0, backcard.backCard[card_stack].forceVec.x, backcard.backCard[card_stack].forceVec.y);
                        if (backcard.backCard[1].angle == 0 && backcard.backCard[2].angle == 0) {
                            for (int i2 = card_stack - 1; i2 > 0; i2--) {
                                int xx = backcard.backCard[card_stack].forceVec.x / (card_stack - i2);
                                int yy = backcard.backCard[card_stack].forceVec.y / (card_stack - i2);
                                backcard.backCard[i2].forceVec.x += ClbUtil.Rand_2(xx >> 1, xx);
                                backcard.backCard[i2].forceVec.y += ClbUtil.Rand_2(yy >> 1, yy);
                                backcard.backCard[i2].forceVec.x += ClbUtil.Rand(r4) - (r4 >> 1);
                                backcard.backCard[i2].forceVec.y += ClbUtil.Rand(r4) - (r4 >> 1);
                                backcard.backCard[i2].forceAngle = ClbUtil.Rand(90) - 45;
                            }
                        } else {
                            // When the lower cards are already rotated, only slots 1 to 4 are
                            // disturbed. Their spin is added to, not replaced.
                            for (int i3 = card_stack - 1; i3 > 0; i3--) {
                                if (i3 <= 4) {
                                    int xx2 = backcard.backCard[card_stack].forceVec.x / (card_stack - i3);
                                    int yy2 = backcard.backCard[card_stack].forceVec.y / (card_stack - i3);
                                    backcard.backCard[i3].forceVec.x += ClbUtil.Rand_2(xx2 >> 1, xx2);
                                    backcard.backCard[i3].forceVec.y += ClbUtil.Rand_2(yy2 >> 1, yy2);
                                    backcard.backCard[i3].forceVec.x += ClbUtil.Rand(r4 >> 1) - (r4 >> 2);
                                    backcard.backCard[i3].forceVec.y += ClbUtil.Rand(r4 >> 1) - (r4 >> 2);
                                    backcard.backCard[i3].forceAngle += ClbUtil.Rand(i3 * 10) - ((i3 * 10) >> 1);
                                }
                            }
                        }
                    }
                    // The first movement step is applied at once, in the same frame as the
                    // landing.
                    Update_CardSendMove();
                    this.m_SoundIndex = 8;
                    SetEGXY(ptr.mBackLay_index);
                    if (this.m_CurrentPro == 50 && this.m_GameFocus == 0) {
                        Applet.AddEffectList(7, this.EQX, this.EQY, 0, 0L, 0L);
                    }
                    // The four throw buffers hold ten entries, so throwCardCount must be below 10
                    // on entry.
                    this.throwCardBuf_index[this.throwCardCount] = (byte) ptr.mBackLay_index;
                    this.throwCardBuf_depth[this.throwCardCount] = (byte) card_stack;
                    this.throwCardBuf_tick[this.throwCardCount] = 0;
                    byte[] bArr = this.throwCardBuf;
                    byte b = this.throwCardCount;
                    this.throwCardCount = (byte) (b + 1);
                    bArr[b] = (byte) ptr.mCard_index;
                    return;
                }
            }
        }
    }

    /**
     * Advances one frame of pile motion and returns how many changes were made. Zero means
     * everything has settled, and cardSendMoveState becomes 2.
     */
    public int Update_CardSendMove() {
        int cardMoveCheck = 0;
        for (int i = 0; i < 12; i++) {
            for (int k = 0; k < 8; k++) {
                BACKCARD_PART ptr = this.m_BCard[i].backCard[k];
                // A pile is scanned only up to its first empty slot, so cards above a gap never
                // move.
                if (ptr.card == 100) {
                    break;
                }
                if (ptr.forceAngle != 0) {
                    ptr.angle = cons.ROTATE_RESULT(ptr.angle, ptr.forceAngle);
                    // Spin decays to a third each frame, e.g. 9, 3, 1. A remaining ±1 is zeroed so
                    // spin stops one frame sooner.
                    ptr.forceAngle /= 3;
                    if (ptr.forceAngle == -1 || ptr.forceAngle == 1) {
                        ptr.forceAngle = 0;
                    }
                    cardMoveCheck++;
                }
                // Force is applied only while its magnitude is above 30000. Halving then stops it,
                // and the leftover below the threshold is never applied.
                if (ptr.forceVec.x < -30000 || ptr.forceVec.x > 30000) {
                    ptr.off_x += cons.UNFIX(ptr.forceVec.x);
                    ptr.forceVec.x /= 2;
                    cardMoveCheck++;
                }
                if (ptr.forceVec.y < -30000 || ptr.forceVec.y > 30000) {
                    ptr.off_y += cons.UNFIX(ptr.forceVec.y);
                    ptr.forceVec.y /= 2;
                    cardMoveCheck++;
                }
                if (ptr.scale == 90) {
                    ptr.scale = 100;
                    cardMoveCheck++;
                }
            }
        }
        if (cardMoveCheck == 0) {
            this.cardSendMoveState = 2;
        }
        return cardMoveCheck;
    }

    public int PY_SetGetCardX(int card, int flag) {
        this.m_Player[this.m_CurPlayer].SetGetCard(card, flag);
        return 0;
    }

    public boolean PY_Check4Card(int idx, int flag) {
        return this.m_Player[idx].Check4Card(this.m_BCard, 12, flag);
    }

    public int PY_GetCardCount(int idx, int flag) {
        return this.m_Player[idx].GetCardCount(flag);
    }

    public int PY_GetScore(int user, int flag) {
        return this.m_Player[user].GetScore(flag);
    }

    /**
     * The player's card state must be refreshed from the deck before the automatic choice is made.
     */
    public void PY_AutoSelectCur() {
        this.m_Player[this.m_CurPlayer].MyCardStateSet(this.m_GameCard, this.cardMaxCount, (byte) this.m_CardCur);
        this.m_Player[this.m_CurPlayer].AutoSelectCur(this.m_BCard, 12);
    }

    /**
     * Returns 1 if player 1 pushes, 0 if not. The answer is always 0 once m_PushCnt reaches
     * pushMaxNum.
     */
    public int PY_GetComPush() {
        int rand;
        if (this.m_PushCnt >= this.pushMaxNum) {
            return 0;
        }
        // Below 30 points player 1 always pushes.
        if (this.m_Player[1].m_TotalScore < 30) {
            return 1;
        }
        // The limit is random between rand/2 and rand. For example, with m_PushCnt 1, trend_danger
        // 0 and Rand(100) giving 50, rand is 120, so the limit lies between 60 and 120.
        if (this.m_Player[1].m_TotalScore < ClbUtil.Rand_2((rand = ((3 - this.m_PushCnt) * 20) + (this.m_Player[1].trend_danger * 20) + 30 + ClbUtil.Rand(100)) >> 1, rand)) {
            return 1;
        }
        return 0;
    }

    public int PY_GetComPlayCard() {
        GamePlayer[] gamePlayerArr = this.m_Player;
        // Player 1 chooses its card while seeing player 0's state.
        return gamePlayerArr[1].GetComPlayCard(gamePlayerArr[0], this.m_BCard, 12);
    }

    // group_kind: 0 stack, 1 table, 2/3 hand of player 0/1, 4/5 cards taken by player 0/1
    public int CardFamilyCount_HasGroup(int group_kind, int card_idx) {
        switch (group_kind) {
            case 0:
                return CountFamilyCardStackCard(card_idx);
            case 1:
                return CountFamilyCardBackCard(card_idx);
            case 2:
                return this.m_Player[0].CountFamilyCardMyCard(card_idx);
            case 3:
                return this.m_Player[1].CountFamilyCardMyCard(card_idx);
            case 4:
                return this.m_Player[0].CountFamilyCardEatedCard(card_idx);
            case 5:
                return this.m_Player[1].CountFamilyCardEatedCard(card_idx);
            default:
                return 0;
        }
    }

    public int SpecialCardCount_HasGroup(int group_kind, int special_kind) {
        switch (group_kind) {
            case 0:
                return CountSpecialCardStackCard(special_kind);
            case 1:
                return CountSpecialCardBackCard(special_kind);
            case 2:
                return this.m_Player[0].GetCardCount_MyCard(special_kind);
            case 3:
                return this.m_Player[1].GetCardCount_MyCard(special_kind);
            case 4:
                return this.m_Player[0].GetCardCount(special_kind);
            case 5:
                return this.m_Player[1].GetCardCount(special_kind);
            default:
                return 0;
        }
    }

    /**
     * Groups 4 and 5 answer only flag 0, from m_MkCk[1]. Any other flag, or an unknown group,
     * gives 0.
     */
    public int MissionCardCount_HasGroup(int group_kind, int flag) {
        if (group_kind == 0) {
            return CountMissionCardStackCard(flag);
        }
        if (group_kind == 1) {
            return CountMissionCardBackCard(flag);
        }
        if (group_kind != 2) {
            if (group_kind != 3) {
                if (group_kind != 4) {
                    if (group_kind != 5 || flag != 0) {
                        return 0;
                    }
                    return this.m_Player[1].m_MkCk[1];
                } else if (flag != 0) {
                    return 0;
                } else {
                    return this.m_Player[0].m_MkCk[1];
                }
            }
            return this.m_Player[1].GetMissionCardCount_MyCard(flag);
        }
        return this.m_Player[0].GetMissionCardCount_MyCard(flag);
    }

    /**
     * Player 1's groups are checked before player 0's. A card found nowhere else is reported as
     * table (1) without looking at the table, including for ids that are in no group.
     */
    public int WhatHasGroupCard(int card_idx) {
        if (CheckCardStackCard(card_idx) != -1) {
            return 0;
        }
        if (this.m_Player[1].CheckCardMyCard(card_idx) != -1) {
            return 3;
        }
        if (this.m_Player[1].CheckCardEatedCard(card_idx) != -1) {
            return 5;
        }
        if (this.m_Player[0].CheckCardMyCard(card_idx) != -1) {
            return 2;
        }
        if (this.m_Player[0].CheckCardEatedCard(card_idx) != -1) {
            return 4;
        }
        return 1;
    }

    public int IndexSpecialCard(int group_kind, int special_group, int order, int _flg) {
        switch (group_kind) {
            case 0:
                return IndexSpecialCardStackCard(special_group, order, _flg);
            case 1:
                return IndexSpecialCard_BackCard(special_group, order, _flg);
            case 2:
                return this.m_Player[0].IndexSpecialCardMyCard(special_group, order, _flg);
            case 3:
                return this.m_Player[1].IndexSpecialCardMyCard(special_group, order, _flg);
            case 4:
                return this.m_Player[0].IndexSpecialCardByEated(special_group, order, _flg);
            case 5:
                return this.m_Player[1].IndexSpecialCardByEated(special_group, order, _flg);
            default:
                return -1;
        }
    }

    /**
     * Only the undrawn part of the deck, from m_CardCur to cardMaxCount, is searched. The result
     * is a deck position and ids of 52 or more give -1.
     */
    public int CheckCardStackCard(int card_idx) {
        if (card_idx >= 52) {
            return -1;
        }
        for (int card_stack = this.m_CardCur; card_stack < this.cardMaxCount; card_stack++) {
            if (this.m_GameCard[card_stack] == card_idx) {
                return card_stack;
            }
        }
        return -1;
    }

    /**
     * Returns the pile index, not the slot within the pile.
     */
    public int CheckCardBackCard(int card_idx) {
        if (card_idx >= 52) {
            return -1;
        }
        for (int i = 0; i < 12; i++) {
            for (int k = 0; k < 8 && this.m_BCard[i].backCard[k].card != 100; k++) {
                if (this.m_BCard[i].backCard[k].card == card_idx) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Both bounds are inclusive.
     */
    public int IndexGameCardRange(int st_index, int ed_index, int card_idx) {
        while (st_index <= ed_index) {
            if (this.m_GameCard[st_index] == card_idx) {
                return st_index;
            }
            st_index++;
        }
        return -1;
    }

    /**
     * A family is four consecutive ids sharing id >> 2, e.g. 8 to 11 form family 2. The order is
     * counted from 0.
     */
    public int IndexFamilyGameCardRange(int st_index, int ed_index, int family_idx, int order) {
        int family2 = family_idx >> 2;
        if (family_idx >= 52) {
            return -1;
        }
        int count = 0;
        while (st_index <= ed_index) {
            if ((this.m_GameCard[st_index] >> 2) == family2) {
                if (order == count) {
                    return st_index;
                }
                count++;
            }
            st_index++;
        }
        return -1;
    }

    // Returns the position of the order-th card of the given special group within [st_index, ed_index].
    public int IndexSpecialGameCardRange(int st_index, int ed_index, int special_group, int order) {
        int value = 11;
        int count = 0;
        switch (special_group) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (special_group == 1) {
                    value = 8;
                } else if (special_group == 2) {
                    value = 7;
                } else if (special_group == 3) {
                    value = 6;
                }
                // Groups 0 to 3 match one exact CardValue: 11, 8, 7 and 6 respectively.
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] == value) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 4:
                for (; st_index <= ed_index; st_index++) {
                    byte card = this.m_GameCard[st_index];
                    if (card == 32 || card == 41 || card >= 47 && card < 52) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 5:
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] > 100) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 6:
                for (; st_index <= ed_index; st_index++) {
                    byte card_value = CardValue[this.m_GameCard[st_index]];
                    if (card_value == 10 || card_value == 11) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 7:
                for (; st_index <= ed_index; st_index++) {
                    byte card_value = CardValue[this.m_GameCard[st_index]];
                    if (card_value >= 5 && card_value < 10) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 8:
                for (; st_index <= ed_index; st_index++) {
                    if (CardValue[this.m_GameCard[st_index]] < 5) {
                        if (order == count) {
                            return st_index;
                        }
                        count++;
                    }
                }
                break;
            case 9:
                // Group 9 matches every card, so the result is st_index + order when that is
                // within range.
                for (; st_index <= ed_index; st_index++) {
                    if (order == count) {
                        return st_index;
                    }
                    count++;
                }
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * This rejects family ids of 48 or more, not 52 like the other lookups. Only the undrawn part
     * of the deck is searched.
     */
    public int IndexFamilyCardStackCard(int family_idx, int order) {
        int family2 = family_idx >> 2;
        if (family_idx >= 48) {
            return -1;
        }
        int count = 0;
        for (int card_stack = this.m_CardCur; card_stack < this.cardMaxCount; card_stack++) {
            if ((this.m_GameCard[card_stack] >> 2) == family2) {
                if (order == count) {
                    return card_stack;
                }
                count++;
            }
        }
        return -1;
    }

	/**
	 * Scans only undrawn heap cards, from m_CardCur up to cardMaxCount. order is zero-based among
	 * matching cards; -1 means too few matches or an unknown group.
	 */
	public int IndexSpecialCardStackCard(int special_group, int order, int _flg) 	// int order 은 힙(쌓인패)에서 같은카드의 위치가 order번째 인것. int _flg 는 order번째 카드의 인덱스를 출력할것이냐, 카드값을 출력하냐를 결정한다. 0은 인덱스, 그외는 카드 값
	{
		int i;
		int idx=0;
		int pickvalue=11;

		switch (special_group)
		{
		// Group 9 matches every card, so this returns the order-th undrawn card; order 0 gives
		// m_CardCur itself.
		case 9:
			for (i=m_CardCur; i<cardMaxCount; i++)
			{
				if(idx == order)
				{
					if (_flg != 0) return m_GameCard[i];	// 카드값 뽑고 끝
					else return i;					// 카드 인덱스 뽑고 끝(디폴트)
				}
				idx++;
			}
			break;

		case 4: //광
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (m_GameCard[i] == 32 ||m_GameCard[i] == 41 || (m_GameCard[i] >= 47 && m_GameCard[i] < 52)) 
				{
					if(idx == order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == pickvalue) 
				{
					if(idx == order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 7: //7끗
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10) 
				{
					if(idx==order) 
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}
			break;

		case 8: //피

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5 )
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 5: //국진

			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] > 100) 
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		case 6:	//9,10인 쌍피입니다.
			for (i=m_CardCur; i<cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11) 
				{
					if(idx==order)
					{
						if (_flg != 0) return m_GameCard[i];		// 카드값 뽑고 끝
						else return i;						// 카드 인덱스 뽑고 끝(디폴트)
					}
					idx++;
				}

			break;

		}
		return -1; //못찾음.
	}

	/**
	 * 특정 카드 한장을 인자로 받으면 그 카드와 같은 패한장을 바닥에서 찾아 배열의 인덱스로 반환합니다.
	 * 만일 해당 패가 없으면 -1을 반환합니다. 
	 * @param card_idx 특정 카드번호 한장
	 * @return 바닥 더미의 인덱스, 없으면 -1
	 */
	public int IndexFamilyCard_BackCard(int card_idx) 
	{
		int i;
		// Only slot 0 of each pile is compared, and the first matching pile in 0..11 wins.
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.

		if (card_idx >= 48) return -1; //에러
		for (i = 0; i<12; i++)//바닥 열두보드
		{
			if (m_BCard[i].backCard[0].card != 100)		// 제일 앞에 패가 있는 카드더미만 찾아.
			{
				if ((m_BCard[i].backCard[0].card >> 2) == card_kind) return i;
			}
		}
		return -1; //못찾음.
	}

	/**
	 * 바닥 열두보드에서 지정한 종류의 특수한패 중 order번째 카드를 찾습니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @param order 찾을 카드의 순번
	 * @param _flg 값이 0이면 바닥카드 배열의 인덱스를 리턴합니다. 그외는 해당위치의 패번호 리턴
	 * @return 찾은 인덱스나 패번호, 없으면 -1
	 */
	public int IndexSpecialCard_BackCard(int special_group, int order, int _flg) 
	{
		int i,j;
		int idx = 0;
		int pickvalue=11;
		BACKCARD[] m_Bcard = m_BCard;

		switch (special_group)
		{
		case 9:

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					// Slots are read as packed from slot 0: the first 100 ends the scan of this
					// pile.
					if (m_Bcard[i].backCard[j].card == 100) break;

					if(idx==order) // 같지않으면 다음배열로 넘어가자.
					{ 
						if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
						else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
					}
					idx++;
				}

			}

			break;

		case 4: //광


			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (m_Bcard[i].backCard[j].card == 32 ||m_Bcard[i].backCard[j].card == 41 || (m_Bcard[i].backCard[j].card >= 47 && m_Bcard[i].backCard[j].card < 52)) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card==100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] == pickvalue) 
					{
						if(idx==order)
						{//idx 가 같아지는 순간을 찾을때까지 continue
							if (_flg != 0) return m_Bcard[i].backCard[j].card;
							else return i;
						}
						idx++;
					}
				}
			}
			break;

		case 7://7끗

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] >= 5 && CardValue[m_Bcard[i].backCard[j].card] < 10) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}

				}
			}
			break;

		case 8: //피

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] < 5 ) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;

		case 5: //국진

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] > 100) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;

		case 6://쌍피

			for (i=0; i<12; i++)
			{
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] == 10 || CardValue[m_Bcard[i].backCard[j].card] == 11) 
					{
						if(idx==order) // 같지않으면 다음배열로 넘어가자.
						{ 
							if (_flg != 0) return m_Bcard[i].backCard[j].card;		// 카드값 뽑고 끝
							else return i;		// 해당 더미 1칸에서 8칸에서 있는 카드의 자리의 배열번호 뽑고 끝(디폴트)
						}
						idx++;
					}
				}
			}
			break;
		}

		return -1; //못찾음.
	}

	/**
	 * "힙(쌓인카드)"에서 지정한 카드가 총 몇장존재하는가를 셉니다.
	 * @param card_idx 카드번호
	 * @return 카드가 가지는 갯수
	 */
	public int CountFamilyCardStackCard(int card_idx) 
	{
		int i;	
		int idx=0;
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.

		if (card_idx >= 48) return -1; //에러

		for (i=m_CardCur; i<cardMaxCount; i++)
			if ((m_GameCard[i]>>2) == card_kind) 
				idx++;

		return idx;
	}
	/**
	 * 바닥에 지정한 카드가 총 몇장존재하는가를 셉니다.
	 * @param card_idx 카드번호
	 * @return 카드가 가지는 갯수
	 */
	public int CountFamilyCardBackCard(int card_idx)
	{		
		int i,j;
		int idx=0;
		int card_kind = card_idx >> 2;	//4로 나눈것과 결과가동일하다.
		//만일 카드번호가 48이상이면, 죽은카드를 요청한것이므로 상관없다.
		BACKCARD[] m_Bcard = m_BCard;

		if (card_idx >= 48) return -1; //에러

		for (i=0; i<12; i++) 
			for(j = 0; j<8 ;j++)
			{
				if(m_Bcard[i].backCard[j].card == 100) break;

				if ((m_Bcard[i].backCard[j].card >> 2) == card_kind) //같은종류면.
					idx++;
			}

		return idx;

	}

	/**
	 * 상황에 따라 다양한 특수카드(예 쌍피, 비.. )가 몇장존재하는가를 셉니다.
	 * 단 범위를 정하지 않으면 전체 힙의 카드를 검사합니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardStackCard(int special_group)
	{
		// The default range is the whole undrawn heap.
		return CountSpecialCardStackCard(special_group, m_CardCur, cardMaxCount);
	}

	/**
	 * "힙(쌓인카드)"에서 상황에 따라 다양한 특수카드(예 쌍피, 비.. )가 몇장존재하는가를 셉니다.
	 * 단 범위를 지정하여 어디서부터 어디미만의 배열의 인덱스 범위를 지정합니다.
	 * @param special_group 특수카드 그룹(0~9)
	 * @param st_idx 시작할 지점입니다.(이 위치를 셉니다.)
	 * @param end_idx 끝 지점입니다.(이 위치는 안셉니다.) 
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardStackCard(int special_group, int st_idx, int end_idx)
	{
		int i;	// 시작지점		
		int idx=0; // 수량
		int pickvalue=11;

		switch (special_group)
		{
		case 9:
			idx = end_idx - 1 - st_idx;
			break;

		case 4: //광

			for (i=st_idx; i<end_idx; i++)
				if (m_GameCard[i] == 32 ||m_GameCard[i] == 41 || (m_GameCard[i] >= 47 && m_GameCard[i] < 52)) 
					idx++;

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] == pickvalue) 
					idx++;

			break;

		case 7: //7끗

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10 ) 
					idx++;

			break;

		case 8: //피

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] < 5 ) 
					idx++;

			break;

		case 5: //국진

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] > 100) 
					idx++;

			break;

		case 6://쌍피

			for (i=st_idx; i<end_idx; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11) 
					idx++;

			break;		

		}
		return idx;
	}

	/**
	 * 바닥에서 특수카드가 몇장존재하는가를 셉니다.(예:광, 쌍피, 피 등)
	 * @param special_group 특수카드 그룹(0~9)
	 * @return 카드가 가지는 갯수
	 */
	public int CountSpecialCardBackCard(int special_group)	//문양의 카드 수량
	{		
		int i,j;
		int idx=0;
		int pickvalue=11;
		BACKCARD[] m_Bcard = m_BCard;

		switch (special_group)
		{
		case 9:

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					else idx++;
				}

			break;

		case 4: //광


			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;
					if (m_Bcard[i].backCard[j].card == 32 ||
							m_Bcard[i].backCard[j].card == 41 ||
							(m_Bcard[i].backCard[j].card >= 47 && 
							m_Bcard[i].backCard[j].card < 52))
						idx++;
				}

			break;

		case 0: //열끗 1,2,3끗이 과제.
		case 1:
		case 2:
		case 3:

			if(special_group==0) 
				pickvalue=11;	//열끗
			else if(special_group==1) 
				pickvalue=8;	//1끗
			else if(special_group==2) 
				pickvalue=7;	//2끗
			else if(special_group==3) 
				pickvalue=6;	//3끗

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if (m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] == pickvalue)
						idx++;
				}

			break;

		case 7: //7끗

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] >= 5 && CardValue[m_Bcard[i].backCard[j].card] < 10  )
						idx++;
				}

			break;

		case 8: //피

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(  m_Bcard[i].backCard[j].card  == 100 ) break;

					if (CardValue[m_Bcard[i].backCard[j].card]< 5  ) idx++;
				}

			break;

		case 5: //국진

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if( m_Bcard[i].backCard[j].card == 100) break;

					if (CardValue[m_Bcard[i].backCard[j].card] > 100)
						idx++;
				}

			break;

		case 6://쌍피

			for (i=0; i<12; i++)
				for(j = 0; j< 8; j++)
				{
					if(m_Bcard[i].backCard[j].card == 100) break;
					if (CardValue[m_Bcard[i].backCard[j].card] == 10 || CardValue[m_Bcard[i].backCard[j].card] == 11)
						idx++;
				}

			break;
		}


		return idx;

	}

	/**
	 * 바닥 더미 중 세번째 칸까지 카드가 쌓인(뻑) 더미가 몇개인지 반환합니다.
	 * IndexBBak_BackCard()와 짝을 이루어 사용됩니다.
	 * @return 뻑 더미의 수
	 */
	public int CountBBak()
	{
		int i;
		int idx=0;

		for (i=0; i<12; i++)
			if (m_BCard[i].backCard[2].card != 100) 
				idx++;

		return idx;
	}

	/**
	 * 바닥에 존재하는 카드들 중 미션카드가 총 몇장이 존재하는가를 셉니다.
	 * @param flag 값이 0이면 카드미션을 셉니다. 그외 값이면 0을 반환합니다.
	 * @return 미션카드의 장수
	 */
	public int CountMissionCardBackCard(int flag) 
	{
		int i,j,k;
		int idx=0;

		//바닥에서, 미션이 몇장 있는가를 판단합니다.

		if(flag==0)	// 카드미션
		{
			for (i=0; i<12; i++) 
				for(j=0; j<8; j++) 
					for(k=0; k<m_Mission[8]; k++) 
						if(m_BCard[i].backCard[j].card == m_Mission[k]) {idx++; break;}

		}
		return idx;

	}

	/**
	 * 힙(Stack, 쌓인 카드뭉치를 의미합니다) 중 미션카드가 총 몇장이 존재하는가를 셉니다.
	 * @param flag 값이 0이면 카드미션을 셉니다. 그외 값이면 0을 반환합니다.
	 * @return 미션카드의 장수
	 */
	public int CountMissionCardStackCard(int flag) 
	{
		int i,j;
		int idx=0;

		//힙에서, 미션이 몇장 있는가를 판단합니다.

		if(flag==0)	// 카드미션
		{
			for (i = m_CardCur; i<cardMaxCount; i++)
				for(j=0; j<m_Mission[8]; j++) 
					if(m_GameCard[i] == m_Mission[j]) {idx++; break; }

		}
		return idx;

	}
	/**
	 * 바닥 더미 중 order번째 뻑 더미(세번째 칸까지 카드가 쌓인 더미)의 위치를 반환합니다.
	 * CountBBak()과 짝을 이루어 사용됩니다.
	 * @param order 찾을 뻑 더미의 순번
	 * @return 더미의 인덱스, 없으면 -1
	 */
	public int IndexBBak_BackCard(int order)
	{
		int i;
		int idx=0;

		for (i=0; i<12; i++)
		{
			if (m_BCard[i].backCard[2].card != 100) 
			{
				if(idx == order) return i;
				idx++;
			}
		}

		return -1;
	}

	/**
	 * 힙 배열에서 두 카드의 위치를 바꿉니다.
	 * 두 인덱스 모두 m_CardCur 이상 cardMaxCount 미만이어야 합니다.
	 * @param index_1 배열1의 index
	 * @param index_2 배열2의 index
	 * @return 바꿨으면 1, 아니면 0
	 */
	public int ChangeStackCardIndex(int index_1, int index_2)
	{
		int temp;

		// Only undrawn positions can be swapped; cards before m_CardCur stay where they are.
		if ( (index_1 < m_CardCur) || index_1 >= cardMaxCount ) return 0;
		if ( (index_2 < m_CardCur) || index_2 >= cardMaxCount ) return 0;

		temp = m_GameCard[index_1];
		m_GameCard[index_1] = m_GameCard[index_2];
		// temp holds the byte widened to int, so casting back restores the same card.
		m_GameCard[index_2] = (byte) temp;

		return 1;
	}

	/**
	 * 현재 플레이어가 상대에게서 피를 ct장 가져옵니다.
	 * 한번에 최대 4장씩 나누어 가져옵니다.
	 * @param ct 가져갈 장수
	 * @return 마지막으로 가져간 장수
	 */
	public int PY_GetBloodCard(int ct)
	{

		int cr=0;

		m_TakePeeCnt = ct;
		while(ct>0) {
			cr = 4;
			if(ct < 4) cr = ct;

			// The opponent's GetBloodCard is called with the current player as the receiver.
			if(m_CurPlayer == 0) m_Player[1].GetBloodCard(cr, m_Player[0]);
			else m_Player[0].GetBloodCard(cr, m_Player[1]);

			ct -= cr;
		}

		// Returns only the size of the last chunk: ct = 10 takes 4, 4, then 2 and returns 2. With
		// ct <= 0 nothing moves and 0 is returned, but m_TakePeeCnt still records ct.
		return cr;
	}
	public int PY_TakeCard(int flag)
	{
		return m_Player[m_CurPlayer].TakeCard(flag);
	}

	public void PY_AddMoney(int user, long money)
	{
		// User 0 is the local hero, whose money lives in def.defaultHeroData; other users use
		// their GamePlayer's gameData.
		if(user == 0) {// 0이면 나입니다.
			def.defaultHeroData.AddMoney(money);	
		} else {
			m_Player[user].gameData.AddMoney(money);
		}
	}

	public boolean PY_SubMoney(int user, long money)
	{
		if(user == 0) {// 0이면 나입니다.
			// Subtraction is adding the negated amount; the result is whatever AddMoney reports
			// for it.
			return def.defaultHeroData.AddMoney(-money);	
		} else {
			return m_Player[user].gameData.AddMoney(-money);
		}		
	}

	/**
	 * 상대에게서 money만큼 빼서 현재 플레이어에게 줍니다.
	 * 빼기에 실패하면 상대가 가지고 있던 금액만큼을 줍니다.
	 */
	public void PY_SubtractMoney(long money) 
	{
		long m=0;

		if(m_CurPlayer == 0) m = m_Player[1].gameData.GetMoney(); //낸사람(에게서 뺏은 금액)
		else m = def.defaultHeroData.GetMoney();	

		if(PY_SubMoney( ((m_CurPlayer==0)?1:0) ,money) == true)
		{
			PY_AddMoney(m_CurPlayer , money);
			m_TurnMoney = money;
			m_TurnRealMoney = money;
		}
		else
		{
			PY_AddMoney(m_CurPlayer , m); // 뺐는돈 다갖는다.
			m_TurnMoney = m; 	//낸사람의 잔여(뺏은 금액)금액을 설정한다.
			// m_TurnRealMoney always keeps the requested amount, while m_TurnMoney holds what was
			// actually moved.
			m_TurnRealMoney = money;
		}

		// The score is taken after the money moves, from the current player's total.
		m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
	}

	public void PY_PushSubtractMoney(long money) {
		//현재 플레이어가 무조건 상대에게 지불한다.
		PY_SubMoney(m_CurPlayer, money);
		PY_AddMoney(m_CurPlayer==0 ? 1 : 0, money);
	}

	public void BC_UiCardMoveSort()//움직이면서 소팅
	{
		//뒤쪽 더미에 카드가 있으면 앞쪽(0~6)의 빈 더미로 옮긴다.

		int from,to;

		switch(thema)
		{
		case ThemaManager.THEMA_STAR:
		case ThemaManager.THEMA_DET:
		case ThemaManager.THEMA_INF:
		case ThemaManager.THEMA_SP:
			// With visual effects on, piles 7..11 are moved into empty piles among 0..6; otherwise
			// only piles 9..11 move.
			if(sceneVisual==1)//시각효과를 쓰는 경우
			{
				// Walks from the last pile downward, so higher piles are moved first.
				for(from=12-1; from>=7; from--)
					if(m_BCard[from].backCard[0].card != 100) 
						for(to=0; to<7; to++)	//비어있는 위치를 앞에서부터 찾는다.
							if(m_BCard[to].backCard[0].card == 100) 	
							{
								for(int j=0; j<8; j++) 
								{
									// All 8 slots are copied, then each source slot is marked
									// empty with 100.
									m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
									m_BCard[from].backCard[j].card=100;
								}
							}
			} else {	//시각효과 안주는 경우
				for(from=12-1; from>=9; from--)
					if(m_BCard[from].backCard[0].card != 100) 
						for(to=0; to<7; to++)			//비어있는 위치를 앞에서부터 찾는다.
							if(m_BCard[to].backCard[0].card == 100) 	
							{
								for(int j=0; j<8; j++) 
								{
									m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
									m_BCard[from].backCard[j].card=100;
								}
							}
			}
			break;
		case ThemaManager.THEMA_JC:
		default:
			for(from=12-1; from>=9; from--)
				if(m_BCard[from].backCard[0].card != 100) 
					for(to=0; to<7; to++)			//비어있는 위치를 앞에서부터 찾는다.
						if(m_BCard[to].backCard[0].card == 100) 	
						{
							//to에 from을 copy. from을 비운다고 보면된다.
							for(int j=0; j<8; j++) 
							{
								m_BCard[to].backCard[j].copy(m_BCard[from].backCard[j]);
								m_BCard[from].backCard[j].card=100;
							}
						}
				break;
		}
	}

	/**
	 * 바닥카드(백카드개념: 카드깔린것을 의미함) 중 같은 월의 패를 한 더미로 모아 정렬합니다.
	 * 같은 월의 패는 앞쪽 더미의 1~3칸으로 옮기고, 원래 더미는 비웁니다.
	 */
	public void BC_BackCardLineup()
	{
		int i;
		int first_same=0;	// 1번째로 같은종류의 카드
		int second_same=0;// 2번째로 같은종류의 카드
		int third_same=0;	// 3번째로 같은종류의 카드
		for(i=0;i<12;i++)	//모든 바닥 더미를 돌며 깔린 카드(48 미만)만.
		{
			// Only piles whose slot 0 holds a month card (below 48) act as a base for grouping.
			if(m_BCard[i].backCard[0].card < 48) 
			{
				//최대 3장 이므로
				first_same  = 0;	// 카드 더미 [] 위치
				second_same = 0;
				third_same  = 0;

				for(int j = i+1; j<12; j++)	//i+1부터 순서대로 가면서
				{
					//끝까지 같은 것을 찾자. 또 배열 위치를 얻어낸다.
					if( (m_BCard[i].backCard[0].card / 4) == (m_BCard[j].backCard[0].card / 4))
					{
						// Zero can serve as the "not found" mark because j starts at i+1, so a
						// real match is never pile 0.
						if(first_same==0) { first_same = j; continue;}
						if(second_same==0){ second_same= j; continue;}
						third_same = j;
					}
				}

				if(first_same != 0)		// i의 다른 패가 존재
				{
					// Matches fill slots 1..3 of pile i in pile order, and each source pile's slot
					// 0 is cleared.
					m_BCard[i].backCard[1].card = m_BCard[first_same].backCard[0].card;
					m_BCard[first_same].backCard[0].card = 100;		// 없앤다.
				}
				if(second_same != 0)
				{
					m_BCard[i].backCard[2].card = m_BCard[second_same].backCard[0].card;
					m_BCard[second_same].backCard[0].card = 100;		// 없앤다.
				}
				if(third_same != 0)
				{
					m_BCard[i].backCard[3].card = m_BCard[third_same].backCard[0].card;
					m_BCard[third_same].backCard[0].card = 100;		// 없앤다.
				}
			}
		}
	}

	public void DrawPlayerCardView(int player)
	{
		int view_tick = tick;
		// Slide-in offset: tick 0 gives -600, 1 gives -400, 2 gives -200, and from 3 on the cards
		// rest at their laid-out x.
		int dis_x = -(3 - (view_tick > 3 ? 3 : view_tick))*200;
		
		PixelOp.set(Applet.gPixelOp, 1, 220, -1<< 24);
		Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
		for(int h = 0; h < clickCardCnt; h++)
		{
			if(clickCards[h].cardIdx == storeCards[0] || clickCards[h].cardIdx == storeCards[1])
			{
				Graph.SetColor(-1);
				// The highlight box is 6 px larger than a 96x144 card, and it is drawn at the
				// unshifted x, so it does not follow the slide.
				Graph.FillRect(clickCards[h].x, clickCards[h].y, 96+6, 144+6,1 ,1);
			}
			DrawBackCard(clickCards[h].x + dis_x, clickCards[h].y + 0, 0, clickCards[h].cardIdx,0, 0, 0, 0,false);
		}

	}

	/**
	 * Lays out the player's captured cards in four groups, with cardCat 0 to 3, left to right.
	 * Rows wrap once x passes BLANKET_RANGE_X.
	 */
	public void SetPlayerCardView(int player)
	{
		GamePlayer   pPy = m_Player[player];
		// The first row starts at 252 + 82 = 334. Each wrap moves down 154 px, which is one card
		// height plus a 10 px gap.
		int pos_y = BLANKET_RANGE_Y[0] + 72 +10;
		clickCardCnt = 0;
		int sort_cor = 96;
		for( int h = 0; h < 4; h++ )
		{
			if( h == 0 )
			{
				int sort_chk ;
				// Each group array is read up to the first entry equal to 100 and stops there. The
				// group sizes add up to 5 + 9 + 10 + 28 = 52, which matches the length of
				// clickCards.
				for( sort_chk = 0; sort_chk < 5; sort_chk++ )
				{
					if( pPy.m_GetCard_gwang[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 0 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_GetCard_gwang[sort_chk];
						sort_cor += 101;
					}
					else break;
				}
			}
			else if(h ==1)
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 9 ; sort_chk++)
				{
					if( pPy.m_Sort_GetCard_10[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 1 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_Sort_GetCard_10[sort_chk];
						sort_cor += 101;

					}
					else break;
				}
			}
			else if(h == 2)
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 10 ; sort_chk++)
				{
					if( pPy.m_Sort_GetCard_tti[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 2 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_Sort_GetCard_tti[sort_chk];
						sort_cor += 101;

					}
					else break;
				}

			}
			else
			{
				int sort_chk = 0;
				for(sort_chk = 0; sort_chk < 28 ; sort_chk++)
				{
					if( pPy.m_GetCard_pee[sort_chk] != 100 )
					{
						if(sort_cor > BLANKET_RANGE_X)
						{
							pos_y += 154;
							sort_cor = 96;
						}
						clickCards[clickCardCnt  ].x = sort_cor;
						clickCards[clickCardCnt  ].y = pos_y;
						clickCards[clickCardCnt  ].cardCat = 3 ;
						clickCards[clickCardCnt++].cardIdx = pPy.m_GetCard_pee[sort_chk];
						sort_cor += 101;

					}
					else break;
				}
			}
			// Adds a 48 px gap between groups on top of the 101 px step already applied after the
			// last card.
			sort_cor = sort_cor+96 - 48 ;
		}
		// Resetting tick restarts the slide-in in DrawPlayerCardView.
		tick = 0;
		storeCardCnt= 0;
		// Resets the stored selection along with its count.
		ClbUtil.memset(storeCards, -1, 0, 3);
	}

	public void DrawPlayLoop(int pos_x, int pos_y){
		
		if(m_GameFocus == 0){
			DrawPlay(pos_x, pos_y);
		}
		
	}

	public void DrawMainLoop(int pos_x, int pos_y)
	{
		BC_DrawBack(pos_x, pos_y);
		
		BC_DrawUi(pos_x, pos_y);
		
		PY_DrawComCard(pos_x, pos_y);
		
		PY_DrawMyCard(pos_x, pos_y);
		
		BC_DrawBackObject(pos_x, pos_y);
		
		DrawThrowCard();
	}
	
	public void DrawPlay(int pos_x, int pos_y){
		// The board is drawn first, so the pickup, choice and power-item overlays and the thrown
		// hand appear on top of it.
		DrawMainLoop( pos_x, pos_y );
		switch( m_PlayState ){
		case 6:
		case 10:
		case 40:
		case 41:
		case 95:
		case 104:
			if( m_PickupCount >= 0 ) DrawPickupCard();
			break;
		case 50:
		case 51:
		case 52:
		case 53:
			if( !bViewBoard ) DrawOneOfTwoMessage( pos_x, pos_y );
			break;
		}
		
		if( powerItemApply != -1 )	PowerItemDraw( pos_x, pos_y );
		EVE_Draw();
		if(m_BigCard.throwHand_tick > 0)
		{
			// The hand moves by six times its fixed-point step each frame. Its alpha is tick*8, so
			// it fades as tick counts down, and the last frame drawn uses tick 1.
			m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
			m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
			DrawPlayerHand(m_BigCard.throwHand_cur_x, m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2, m_BigCard.throwHand_tick*8);
			m_BigCard.throwHand_tick--;
		}
		
	}
	
	public void DrawOneOfTwoMessage(int pos_x, int pos_y)
	{
		
		// Flips every delay frame. While m_delay_state_out is nonzero, only the button chosen in
		// keyStore blinks, with 14 for the left button and 15 for the right.
		int high_flash = m_delay_state_out % 2 == 0 ? 1 : 0;
		int dis_y = Graph.lcd_h - 120;
		dis_y += pos_y;
		
		int btnY = 0;

		Applet.DrawImageScaleByMoveTick(imgBtnViewBack, pos_x, dis_y - 90, 0, 0, 0, 1, 1, 0, null, 10, 0, 0, 8);

		if(m_PlayState == 50)
		{
			if( m_Player[0].GetScore( 1 ) > 1 )
			{
				if(m_Player[1].GetCardCount( 5 ) == 0)
				{
					Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[0]-3, QY[6] + 85 + EAT_CARD_GAP_Y ,0,0,0,0,0,0,null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[0] + 50, QY[6] + 85 + EAT_CARD_GAP_Y + 33, 1, 1, -1L, 0xff << 24, "광박",2,4);
				}
			}
						
			if( m_Player[0].GetScore( 8 ) > 0 )
			{    
				int peeCnt = m_Player[1].GetCardCount( 8 );
				if( peeCnt > 0 && peeCnt < 8 )
				{
					Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[3]-3, QY[6] + 85 ,0,0,0,0,0,0,null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[3] + 50, QY[6] + 85 + 33, 1, 1, -1L, 0xff << 24, "피박",2,4);
				}
			}
		
			if(m_Player[0].m_MungFlag != 0)
			{
				Graph.DrawImage(Applet.imgMarkBook,EAT_CARD_OFF_X[1] -2, QY[6] + 85,0,0,0,0,0,0,null);
				Applet.DrawOutlineString(EAT_CARD_OFF_X[1] + 50, QY[6] + 85 + 33, 1, 1, -1L, 0xff << 24, "멍박",2,4);
			}

			int centerX = Graph.lcd_cw ;
			int buttonY = Graph.lcd_ch-120;

			// One 10-tick shake cycle: ticks 0 to 4 push the left button out by 0 to 8 px, and
			// ticks 5 to 9 push the right button out. For example, tick 13 gives shack_move 3 and
			// a 6 px left offset.
			int shack_move = tick%10;
			int btn_2_from_x = centerX - (int)(Applet.ratio_lcd * 120.0F) - (shack_move < 5 ? shack_move<<1 : 0);
			int btn_self_from_x = centerX + (int)(Applet.ratio_lcd * 120.0F) + (shack_move >= 5 ? (shack_move-5)<<1 : 0);
			
			if(m_delay_state_out == 0)
			{
				// 정보 바탕 배경
				Graph.DrawImage( Applet.img_display_line, Graph.lcd_cw, buttonY + 155, 0, 0, 0, 1, 1,0,null);
				
				// The shown total is storeMoney times the base money, not the product of the score
				// and multiplier fields.
				Applet.tempString = String.format("%d점 X %d배 X %s = %s", Long.valueOf(pPy.storeScore),
						Long.valueOf(pPy.storeMul), Applet.ConvertMoneyString(m_DefMoney, 1),
						Applet.ConvertMoneyString(pPy.storeMoney * m_DefMoney, 1));

				Applet.DrawOutlineString(Graph.lcd_cw, buttonY + 155, 1, 1, -1L, 0xff << 24, Applet.tempString,1,4);
			}
			
			if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
			{
				// gPixelOp is shared, so kind is reset in the other case to stop the left button's
				// tint from leaking onto the right one.
				if(shack_move < 5)	PixelOp.set(Applet.gPixelOp, 4, shack_move*8, -1<< 0);
				else					Applet.gPixelOp.kind = 0;
				Graph.DrawImage( imgTemp_play[1], btn_2_from_x, buttonY, 0, 0, 0, 1, 1,0,Applet.gPixelOp);
				Graph.DrawImage( imgTemp_play[6], btn_2_from_x +20, buttonY-2, 0, 0, 0, 1, 1,0,Applet.gPixelOp);
			}
			if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
			{
				if(shack_move >= 5)	PixelOp.set(Applet.gPixelOp, 4, (shack_move-5)*8, -1<< 0);
				else					Applet.gPixelOp.kind = 0;
				Graph.DrawImage( imgTemp_play[1], btn_self_from_x, buttonY, 0, 1, 0, 1, 1,0,Applet.gPixelOp);
				Graph.DrawImage( imgTemp_play[6], btn_self_from_x -10, buttonY-2, 0, 1, 0, 1, 1,0,Applet.gPixelOp);
			}
			
		}
		else
		{
			// These buttons sit 120 px either side of dumy_x, without the ratio_lcd scaling used
			// in state 50.
			int btn_self_from_x = dumy_x;
			btnY =  tick % 10;
			int shack_move = btnY % 10;		// 이동 틱
			btnY = Graph.lcd_ch - 120;	// Y 위치
			shack_move = shack_move < 5 ? shack_move : 0;
			shack_move <<=1;
			
			int btn_2_from_x = btn_self_from_x-120 - shack_move;
			
			shack_move = tick % 10;		// 이동 틱
			shack_move = shack_move >= 5 ? shack_move - 5 : 0;
			shack_move<<=1;
			
			btn_self_from_x+=120;
			btn_self_from_x+=shack_move;
			if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
			{
				Graph.DrawImage( imgTemp_play[1], btn_2_from_x, btnY,0, 0, 0, 1, 1,0 ,null);
			}
			if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
			{
				Graph.DrawImage( imgTemp_play[1], btn_self_from_x, btnY,0, 1, 0, 1, 1, 0, null );
			}
			// State 53 shows imgTemp_play[2] on both buttons instead of the two choice cards.
			if(m_PlayState == 53)
			{
				if( m_delay_state_out == 0 || (keyStore == 14 && high_flash != 0) )
				{
					Graph.DrawImage( imgTemp_play[2], 25+btn_2_from_x, btnY-5, 0,0, 0, 1, 1, 0, null );
				}
				if( m_delay_state_out == 0 || (keyStore == 15 && high_flash != 0)	)
				{
					Graph.DrawImage( imgTemp_play[2], btn_self_from_x-25, btnY-5, 1,0, 0, 1, 1, 0, null );
				}
			}
			else
			{
				if(m_delay_state_out == 0)
				{
					DrawBackCard(btn_2_from_x+25, btnY - 12,0,m_Player[m_CurPlayer].m_ChoCard[0],0,0,0,0,false);

					DrawBackCard(btn_self_from_x - 25, btnY - 12,0,m_Player[m_CurPlayer].m_ChoCard[1],0,0,0,0,true);
					
				}
				else
				{
					if(high_flash != 0)
					{
						if(keyStore == 14)
						{
							DrawBackCard(btn_2_from_x+25, btnY - 12,0,selectCardStore,0,0,0,0,true);
						}
						else
						{
							DrawBackCard(btn_self_from_x - 25, btnY - 12,0,selectCardStore,0,0,0,0,true);

						}
					}
				}
			}
		}
	}
	
	/**
	 * The outline is drawn only for unrotated cards, because the rectangle cannot follow a
	 * rotation.
	 */
	public void DrawRectBackCard(
			int nX, int nY, int nRotate, // 그림 정보
			int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
			int nEffectColor, int nEffectColor2, boolean isHandOnly,boolean isRect,long rectColor )
		{
			DrawBackCard(nX, nY, nRotate, nCardIdx, nEffectIdx, nEffectParam, nEffectColor, nEffectColor2, isHandOnly);
			if(isRect && nRotate == 0)
			{
				Graph.SetColor(rectColor);
				Graph.DrawRect(nX, nY, 96, 144, 1, 1);
			}
			
		}
	
	public void DrawBigCard(
			int nX, int nY, int nRotate, // 그림 정보
			int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
			long nEffectColor, long nEffectColor2, boolean isHandOnly )
	{
		// Every draw resets the shared gPixelOp first, so an effect never carries over from a
		// previous card.
		if(nRotate == 0)	// 정위치
		{
			Applet.gPixelOp.kind = 0;
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			// The card sheet holds 8 cells per row, each 116x174. For example, image index 10 is
			// column 2, row 1, which gives the source (232, 174).
			Graph.DrawImagePart( Applet.imgMyCard, nX, nY,116,174, 116*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*174, 0, 0, 0, 1, 1,0, Applet.gPixelOp);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			Graph.DrawImageRotatePart(Applet.imgMyCard, nX, nY,116,174,116*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*174, 0, 0, 0, 1, 1, nRotate, 0, 1, Applet.gPixelOp);
			
		}

	}

	public void DrawBackCard(
		int nX, int nY, int nRotate, // 그림 정보
		int nCardIdx, int nEffectIdx, int nEffectParam, // 이펙트 정보
		long nEffectColor, long nEffectColor2, boolean isHandOnly )
	{
		
		if(nRotate == 0)	// 정위치
		{
			Applet.gPixelOp.kind = 0;
			// While m_CurrentPro is 60, cards are drawn with no effect, whatever nEffectIdx asks
			// for.
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			// Board cells are 96x144, but only 95x143 is drawn from each cell.
			Graph.DrawImagePart(Applet.imgBoardCard, nX, nY,95,143, 96*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*144, 0, 0, 0, 1, 1,0, Applet.gPixelOp);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			Graph.DrawImageRotatePart(Applet.imgBoardCard, nX, nY,95,143,96*(cardImgIdx[nCardIdx]%8), (cardImgIdx[nCardIdx]/8)*144, 0, 0, 0, 1, 1,nRotate, 0, 1,  Applet.gPixelOp);
			
		}

	}
	
	/**
	 * An angle of 0 delegates to DrawBackCard, so the effect rules stay in one place.
	 */
	public void DrawBoardBackCard(int nX, int nY, BACKCARD_PART pBackCard, int nEffectIdx, int nEffectParam, long nEffectColor, long nEffectColor2, boolean isHandOnly)
	{
		if(pBackCard.angle == 0)
		{
			DrawBackCard(nX, nY, 0, pBackCard.card, nEffectIdx, nEffectParam, nEffectColor, nEffectColor2, isHandOnly);
		}
		else /*  회전돼서 나와야함 */
		{
			// 회전 고려하는 부분
			Applet.gPixelOp.kind = 0;
			if(m_CurrentPro != 60)
			{
			switch( nEffectIdx ){
			case 1	:	// 검게
				PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
				break;
			case 2	:	// 지정 컬러 효과
				PixelOp.set(Applet.gPixelOp, 4, nEffectParam, nEffectColor);
				break;
			case 6	:	// 까맣게
				PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
				break;
			}
			}
			
			Graph.DrawImageRotatePart(Applet.imgBoardCard, nX, nY,95,143,96*(cardImgIdx[pBackCard.card]%8), (cardImgIdx[pBackCard.card]/8)*144, 0, 0, 0, 1, 1, pBackCard.angle, 0, 1, Applet.gPixelOp);
			
		}

	}

	public void DrawEatedCard(int x, int y, int card_index, int effect_state, int cycle_count, long straight_start_color, long straight_end_color ){
		Applet.gPixelOp.kind = 0;
		if(m_CurrentPro != 60)
		{
		switch( effect_state ){
		case 1	:	// 검게
			PixelOp.set(Applet.gPixelOp, 3, 64, -1<< 24);
			break;
		case 2	:	// 지정 컬러 효과
			PixelOp.set(Applet.gPixelOp, 4, cycle_count, straight_start_color);
			break;
		case 6	:	// 까맣게
			PixelOp.set(Applet.gPixelOp, 5, 1, -1 << 24);
			break;
		}
		}
		// The small-card sheet uses 72x108 cells, still 8 per row.
		Graph.DrawImagePart(Applet.imgSmallCard, x, y, 72, 108, (cardImgIdx[card_index]%8)*72, (cardImgIdx[card_index]/8)*108, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
	}
	
	public void DrawRectNum( myImage pImg, int nX, int nY, int nMulti, int nNumber, long color )
	{
		// A negative color skips the background square, so only the digit is drawn.
		if( color >= 0 ){
			Graph.SetColor(color);
			Graph.FillRect( nX, nY, 9, 9,0,0);
		}
		// The digit strip is 7 px per glyph, so nNumber selects x = nNumber*7.
		Graph.DrawImagePart( pImg,nX, nY, 7, 7, nNumber*7, 0, 0, nMulti, 0, 0, 0, 0, null );
	}
	
	public void DrawEatCardRectNum( int nX, int nY, int nNumber, int nKind ){
		Graph.SetColor(0xff << 24);
		// The box grows 13 px for two-digit numbers so that the second digit fits.
		Graph.FillRect( nX, nY, 20 + (nNumber>9?13:0),  23, 2,  0);
		Graph.DrawNum(Applet.imgNumber_lv, nX - 4, nY + 3,0,nNumber,2,0,-1,false);
	}
	
	public void DrawCardPopup(int cx, int cy, int width,
			int card_1, int card_2, int card_3, int card_4, int card_count,		// 카드 인덱스
			int anc_card,														// 1 : 중앙 2 : 우측
			int tick, myImage popup_img, myImage title_img, String title_str)
	{
		// Only four card slots exist, so card_count must be at most 4.
		int[] card = new int[4];
		card[0] = card_1;
		card[1] = card_2;
		card[2] = card_3;
		card[3] = card_4;
		
		int card_s_x = 0;
		if(anc_card == 1)
		{
			// Centred layout: 3 cards give 3*121/2 = 181, so the first card starts at cx - 181 +
			// 58. The 58 px is half a 116 px card.
			int card_move_length = card_count*(116+5);
			card_move_length >>= 1;
			card_s_x = cx - card_move_length + 58;
		}
		else if(anc_card == 2)
		{
			// Anchor 2 puts the first card 12 px in from the right edge. Any other value starts 12
			// px in from the left edge.
			card_s_x = cx + (width>>1) - 58 - 12;
		}
		else
		{
			card_s_x = cx - (width>>1) + 58 + 12;
		}
		Applet.DrawTitleWindow(cx, cy - 30, width, 280, 1, 1, 0, -1, 1, null, title_str);
		for(int i = 0; i< card_count; i++)
		{
			// Indices of 100 or more are drawn as an empty white outline instead of a card.
			if(card[i]<100)
			{
				Graph.DrawImagePart(Applet.imgMyCard, card_s_x, cy, 116, 174, (cardImgIdx[card[i]]%8)*116, (cardImgIdx[card[i]]/8)*174,0,0,0,1,1,0,null);
			}
			else
			{
				Graph.SetColor(-1);
				Graph.DrawRect(card_s_x, cy, 116, 174,1,1);
			}
			card_s_x += 126;
		}
	}
///////////////////////////////////////////////

    public void UpdateSelctFirst() {
        // Step 1 plays the reaction voice at tick 15 and moves to step 2 once the tick passes 80.
        // Step 2 settles the winner after 10 more ticks.
        if(m_step == 1) {
            if(m_pro_tick > 80) {
                m_step = 2;
                m_pro_tick = 0;
            } else if(m_pro_tick == 15) {
                // Key 14 bets that the first chosen card has the higher CardValue and key 15 bets
                // on the second. Equal values match neither, so the voice is the losing one.
                if((keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]])
                        || (keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]])) {
                    // The second voice argument is 2 for a correct guess and 1 for a wrong one.
                    if(thema == ThemaManager.THEMA_JC)
                        GameMain.SetVoiceSound(def.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_DET)
                        GameMain.SetVoiceSound(def_det.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_STAR)
                        GameMain.SetVoiceSound(def_star.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_INF)
                        GameMain.SetVoiceSound(def_inf.pChar_hero.m_style, 2, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_SP)
                        GameMain.SetVoiceSound(def_sp.pChar_hero.m_style, 2, 3, 0, 0);
                } else {
                    if(thema == ThemaManager.THEMA_JC)
                        GameMain.SetVoiceSound(def.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_DET)
                        GameMain.SetVoiceSound(def_det.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_STAR)
                        GameMain.SetVoiceSound(def_star.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_INF)
                        GameMain.SetVoiceSound(def_inf.pChar_hero.m_style, 1, 3, 0, 0);
                    else if(thema == ThemaManager.THEMA_SP)
                        GameMain.SetVoiceSound(def_sp.pChar_hero.m_style, 1, 3, 0, 0);
                }
            }
        } else if(m_step == 2) {
            if(m_pro_tick > 10) {
                // Same test as the voice choice, so the voice always agrees with the winner. A tie
                // gives the first turn to player 1.
                if((keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]])
                        || (keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]))
                    m_Winner = 0;
                else
                    m_Winner = 1;

                ChangeProcessState(1);
            }
        }
    }

    public void UpdateStageInfo() {
        if(Applet.itemBox.tick_clickCat > 0)
            Applet.itemBox.tick_clickCat--;

        if(jocboSkillTick != 0 && jocboSkillTick < 10) {
            jocboSkillTick++;
            if(0 == jocboSkillTick) {
                TouchSetting(0, 0);
            }
        }
    }


    /**
     * The deal opens on target 2 with 4 cards. UpdateCardGive then cycles the targets.
     */
    public void InitCardGive() {
        g_startFlg = 2;
        g_startIndex = 0;
        g_startGiveCnt = 0;
        ////////////////////////////////////////////////
        g_StartCnt = 0;
        g_startCardCnt = 4;
    }

    public void UpdateCardGive() {
        // A new card is started only on even frames, so each card starts 2 frames after the
        // previous one, until this batch's count is reached.
        if(g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
            // The slot is g_startIndex * g_startCardCnt + g_startGiveCnt. For target 2 on its
            // second pass (index 1, 4 cards) that gives slots 4 to 7.
            SetBigCard(PY_GetTurnupCard(), g_startIndex * g_startCardCnt + g_startGiveCnt, g_startFlg, 256);
            m_BigCard.StartAni(m_BigCard.mCnt - 1);
            g_startGiveCnt++;
        }

        g_StartCnt++;

        // -1 means no card has landed. Otherwise cards 0 through p_send are placed now.
        int p_send = m_BigCard.Update(0);
        int ii;
        if(p_send != -1) {
            for(ii = 0; ii <= p_send; ii++) {
                // User 2 is not a player slot, so its card is handed to PY_SendBack_BigCard
                // instead of m_MyCard.
                if(m_BigCard.bigCard[ii].mUser == 2)
                    PY_SendBack_BigCard(m_BigCard.bigCard[ii]);
                else
                    m_Player[m_BigCard.bigCard[ii].mUser].m_MyCard[m_BigCard.bigCard[ii].mBackLay_index] =
                            (byte) m_BigCard.bigCard[ii].mCard_index;
            }
        }

        // The next batch waits until at least two cards were started and no big card is still
        // moving.
        if(g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
            cardSendMoveState = 0;

            // At 28 the deal is over. The card list is emptied before the next process state runs.
            if(m_CardCur == 28) {
                ChangeProcessState(50);
                m_BigCard.mCnt = 0;
            } else {
                // cycle the give target through 0, 1, 2
                g_startFlg = ++g_startFlg % 3;

                g_startGiveCnt = 0;
                g_StartCnt = 0;
                // Targets 0 and 1 get 5 cards and target 2 gets 4. The slot index moves on only
                // after target 2, so 0 and 1 keep index 0 until target 2 has had its second batch.
                if(g_startFlg == 2) {
                    g_startIndex++;
                    g_startCardCnt = 4;
                } else
                    g_startCardCnt = 5;
            }
        }
    }

    public void UpdatePlayResult() {
        if(Applet.itemBox.tick_clickCat > 0)
            Applet.itemBox.tick_clickCat--;

        // A tick of -1 in step 1 ends the result input wait and clears the touch setting.
        if(m_step == 1 && tick == -1) {
            m_step = 0;
            TouchSetting(0, 0);
        }

        if(m_Pro_runState == 1) {
            // Runs once per result, at tick 5, so each play is counted a single time.
            if(m_pro_tick == 5) {
                playCnt++;
                Applet.gamePlayCnt++;
                // a full-screen ad is shown once every RATE_CNT plays, RATE_CNT kept within 5..7
                int RATE_CNT = fbrconfig.getFULL_ADS_RATE_CNT();
                if(RATE_CNT < 5)
                    RATE_CNT = 5;
                else if(RATE_CNT > 7)
                    RATE_CNT = 7;

                // Ads fall on plays 1, 6, 11... when RATE_CNT is 5, and 1, 8, 15... when it is 7.
                if(playCnt % RATE_CNT == 1) {
                    // The second argument is 1 only for the first ad ever shown. gameData[26]
                    // counts shown ads and is saved right away.
                    Applet.netManager.adControl.ShowFullAd(1, Applet.gameData[26] == 0 ? 1 : 0, 0);
                    Applet.gameData[26]++;
                    Applet.SaveFile(1, 0, 0);
                }
            }
        }
    }

    public void PaintStageMissionSuccess_Star() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 240;

        int totalStage = Applet.themaManager.themaStar.GetCurStage();
        byte starKind = Applet.themaManager.themaStar.GetStageMissionStep(totalStage);

        int pw = 0; //이동량.

        // Run state 2 slides the popup out over 10 ticks. The first 15 ticks slide it in.
        // Otherwise it stays centred.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 720, 1, 2, 0);
        Applet.DrawTitleBandString(x, y - 665, 0, String.format(LanguageGlobal.STR_SRC_CODE[59], Integer.valueOf(starKind)));

        Applet.DrawRoundTextRectHorz(x, y - 550, 560, 1, 1, null);
        EventQuest_Star.DrawMissionitemStar(x, y - 450, totalStage, 1, 150, 0);

        // Only star steps 1 to 3 have a reward. Reward tables are indexed from 0, hence starKind -
        // 1.
        if(starKind > 0 && starKind <= 3) {
            PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
            Graph.FillRect_Ex(x + 1, y - 240, 630, 170, 1, 1, 0, Applet.gPixelOp);

            Graph.DrawImage(Applet.imgLightLineHorz, x, y - 325, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, x, y - 155, 0, 1, 0, 1, 1, 0, null);

            Applet.DrawCompensationRect(x, y - 240, EventQuest_Star.GetCompensationKind(totalStage, starKind - 1), 0,
                    EventQuest_Star.GetCompensationValue(totalStage, starKind - 1) , true, null);

            Applet.DrawStampString(x - 150, y - 240, LanguageGlobal.STR_SRC_WORD[7]);
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_WORD[30], 2, 5);
    }

    public void PaintDayQuestSuccess() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 180;

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);

        Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 2, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y - 472, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
                "일일퀘스트 성공", 1, 5);

        int questCount = 0;
        for(int i = 0; i < 3; i++) {
            if(Applet.dayQuest.quest[i].GetSuccess() == 1)
                questCount++;
        }

        // questCount is reused as the first row's offset. A single success starts lower (-270)
        // than two or three (-330). Rows are 140 apart.
        questCount = (questCount == 1 ? -270 : -330);

        int posY = y + questCount;
        int flag = 0;

        for(int i = 0; i < 3; i++) {
            if(Applet.dayQuest.quest[i].GetSuccess() == 1) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 75, 0, 1, 0, 1, 1, 0, null);

                byte kind = Applet.dayQuest.quest[i].GetKind();
                byte lv = Applet.dayQuest.quest[i].GetLevel();

                // dayQuest_comp holds 3 values per entry, 8 kinds per level. Values outside 8
                // kinds or 3 levels would read outside the table. Example: level 1, kind 2 reads
                // entries (8 + 2) * 3 = 30, 31 and 32.
                if(kind < 0 || kind >= 8 || lv < 0 || lv >= 3)
                    continue;

                Applet.DrawCompensationRect(x - 220, posY, DayQuest.dayQuest_comp[(lv * 8 + kind) * 3],
                        DayQuest.dayQuest_comp[(lv * 8 + kind) * 3 + 1],
                        DayQuest.dayQuest_comp[(lv * 8 + kind) * 3 + 2], true, null);

                Applet.dayQuest.DrawMissionHorz(i, x + 70, posY - 45, false, 4, true);
                flag++;
                posY += 140;

            }
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, "확인", 2, 5);

    }

    public void PaintStepQuestSuccess() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch + 180;

        int stage = Applet.stepQuest.GetStepLevel();

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);

        Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 2, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y - 472, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
                "단계퀘스트 성공", 1, 5);

        int questCount = 0;
        for(int i = 0; i < 3; i++) {
            if(Applet.stepQuest.quest[i].GetSuccess() == 1)
                questCount++;
        }

        questCount = (questCount == 1 ? -270 : -330);
        // Caps the row index at 49 for both step quest tables.
        if(stage >= 50)
            stage = 49;

        int posY = y + questCount;
        int flag = 0;

        for(int i = 0; i < 3; i++) {
            if(Applet.stepQuest.quest[i].GetSuccess() == 1) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 75, 0, 1, 0, 1, 1, 0, null);

                byte kind = StepQuest.stepQuest_kind[stage][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage][i * 3],
                        StepQuest.stepQuest_comp[stage][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(i, x + 70, posY - 45, false, 4);
                flag++;
                posY += 140;

            }
        }

        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
        Applet.DrawOutlineString(x, y - 63, 1, 1, 0xffffffff, 0xff000000, "확인", 2, 5);

    }

    public void PaintStepQuestAllClear() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch;

        int stage = Applet.stepQuest.GetStepLevel();

        int pw = 0; //이동량.
        if(m_Pro_runState == 2) {
            pw = Applet.PopupMoveTick(120, 10, m_pro_tick, 2);
            x += pw;
        } else if(m_pro_tick < 15) {
            pw = Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
            x += pw;
        }

        Applet.DrawWoodCommonPopup(x, y, 800, 1, 1, 0);

        if(m_step == 0) {
            // The title shows the level before clamping. The rows use stage - 1, so stage is kept
            // within 1..49 to give rows 0..48, the level just completed.
            Applet.DrawTitleBandString(x, y - 345, 2, (stage) + " 단계퀘스트 모두달성!");
            if(stage >= 50)
                stage = 49;
            else if(stage < 1)
                stage = 1;

            int posY = y - 160;

            int flag = 0;
            for(int i = 0; i < 3; i++) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 80, 0, 1, 0, 1, 1, 0, null);
                byte kind = StepQuest.stepQuest_kind[stage - 1][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage - 1][i * 3],
                        StepQuest.stepQuest_comp[stage - 1][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage - 1][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(stage - 1, i, x + 70, posY - 30, false, 4, false);
                flag++;
                posY += 150;
            }
        } else {
            // Shows the next level. Row stage (0-based) is the level after the one just completed.
            Applet.DrawTitleBandString(x, y - 345, 2, (stage + 1) + " 단계퀘스트 오픈!");
            if(stage >= 50)
                stage = 49;

            int posY = y - 160;

            int flag = 0;
            for(int i = 0; i < 3; i++) {
                if(flag > 0)
                    Graph.DrawImage(Applet.imgLightLineHorz, x + 80, posY - 80, 0, 1, 0, 1, 1, 0, null);
                byte kind = StepQuest.stepQuest_kind[stage][i];
                Applet.DrawCompensationRect(x - 220, posY, StepQuest.stepQuest_comp[stage][i * 3],
                        StepQuest.stepQuest_comp[stage][i * 3 + 1],
                        StepQuest.stepQuest_comp[stage][i * 3 + 2], true, null);

                Applet.stepQuest.DrawMissionHorz(i, x + 70, posY - 40, false, 4);
                flag++;
                posY += 150;
            }
        }

        Applet.DrawBtnCommString(x, y + 180 + 160, 0, 3, 16, 0, 0);
    }

	public void PaintSelectFirst(int x,int y) {
		// Reset every frame so a value set in an earlier step does not carry over.
		Applet.gPixelOp.kind=0;
		
		if (m_step==0)
			x += Applet.PopupMoveTick(75,15,m_pro_tick,1);
		else if (m_step==2)
			PixelOp.set(Applet.gPixelOp,1,(10-m_pro_tick)*25,0xff000000);
			
		
		int tx = x - 10;
			int tx1 = x + 10;
		
		Applet.DrawCommonPopup(x,y,600,500,1,1,1,-1,-1,1,
			imgTemp_play[1],null);										//팝업창 영역
		Applet.DrawOutlineString(x,y+180,1,1,-1,0xff000000,"점당머니:"+ Applet.ConvertMoneyString(m_DefMoney,1),2,4);

		Graph.DrawImage(imgTemp_play[0],tx, y + 5, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
		Graph.DrawImage(imgTemp_play[0],  tx1 , y+5 , 0, 1, 0, 0, 1, 0, Applet.gPixelOp);
		
		int tx2 = tx-70;
		int tx3 = tx1+70;
		if (m_step==0)			
		{
			// The sheet holds 8 cells of 96x144 per row, so index 10 maps to source x 192, y 144.
			Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[53]%8)*96, (cardImgIdx[53]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			Graph.DrawImagePart(Applet.imgBoardCard, tx3 , y , 96, 144, (cardImgIdx[53]%8)*96, (cardImgIdx[53]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
		}
		else if (m_step==1)
		{
			if (m_pro_tick<5)
			{
				// Width runs 100, 80, 60, 40, 20 over ticks 0 to 4, so both cards narrow before
				// their faces replace them.
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx2,y,96,144,(cardImgIdx[53]%8)*96,(cardImgIdx[53]/8)*144,0,0,0,100-20*m_pro_tick,100,1,1,0,0, Applet.gPixelOp);
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx3,y,96,144,(cardImgIdx[53]%8)*96,(cardImgIdx[53]/8)*144,0,0,0,100-20*m_pro_tick,100,1,1,0,0, Applet.gPixelOp);
			}
			else if(m_pro_tick<10)
			{				
				// Width grows 0, 20, ... 80 over ticks 5 to 9; from tick 10 the cards draw
				// unscaled.
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx2,y,96,144,(cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96,(cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144,0,0,0,20*(m_pro_tick-5),100,1,1,0,0, Applet.gPixelOp);
				Graph.DrawImageScalePart(Applet.imgBoardCard,tx3,y,96,144,(cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96,(cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144,0,0,0,20*(m_pro_tick-5),100,1,1,0,0, Applet.gPixelOp);				
			}
			else
			{
				Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
				Graph.DrawImagePart(Applet.imgBoardCard, tx3, y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			}
			if (m_pro_tick>10)
			{
				Applet.gPixelOp_2.kind=0;
				// From tick 20 on nothing is set, leaving kind 0 from the reset above.
				if (m_pro_tick<20)
					PixelOp.set(Applet.gPixelOp_2,1,(m_pro_tick-10)*25,0xff000000);
				// Equal card values keep tt at 1, selecting imgTemp_play[3].
				int tt = 1;
				// key 14 / 15: the guess on which of the two cards is higher
				if ((keyStore==14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]) 
					|| (keyStore==15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) )							
					tt = 0;
				Graph.DrawImage(imgTemp_play[tt+2],x,y+130,0,0,0,1,1,0, Applet.gPixelOp_2);
			}
		}
		else
		{
			Graph.DrawImagePart(Applet.imgBoardCard, tx2 , y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[0]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
			Graph.DrawImagePart(Applet.imgBoardCard, tx3, y , 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]]%8)*96, (cardImgIdx[m_Player[0].m_ChoCard[1]]/8)*144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);		
		}
	}
	/**
	 * Paints the stage-info panel for the current thema. The panel slides in horizontally while
	 * tick is below 15. When state is 2 it slides out instead, and the tick is offset by 10. Each
	 * thema branch draws its own header, its mission cards, three booster slots, the skill slots
	 * while jocboSkillTick is non-zero, and a stage-skill widget. The common buttons are drawn
	 * last, on top of all of them.
	 */
	public void PaintStageInfo( int xPos, int yPos, myImage[] sImg, int state, int tick )
	{
		int offY = 0;
		// Sliding out starts from tick + 10 with direction 2. Sliding in uses the raw tick and
		// stops moving once tick reaches 15.
		if ( state == 2 )
			xPos += Applet.PopupMoveTick( 75, 15, tick + 10, 2 );
		else if ( tick < 15 )
			xPos += Applet.PopupMoveTick( 75, 15, tick, 1 );
		
		Graph.DrawImage( sImg[0], xPos, yPos, 0, 0, 0, 1, 1, 0, null );

		if(thema == ThemaManager.THEMA_JC)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(2, xPos - 169, yPos - 300, 0, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			if(Applet.playMode == 0)
			{
				int star = def.GetMainStarCntByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound()+1);
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// mainjcStarLimit holds two entries per main stage, at stage*2 and stage*2+1.
					// If the displayed round exceeds entry stage*2+1, the limit comes from
					// stage*2; otherwise it comes from stage*2+1. For example, on stage 3 with
					// table[7] = 5, round 6 reads table[6].
					int maxcrime = def.mainjcStarLimit[Applet.themaManager.themaJc.GetCurStageMain() * 2 + (def.npcData.GetRound()+1 > def.mainjcStarLimit[Applet.themaManager.themaJc.GetCurStageMain() * 2 + 1] ? 0 : 1 )];
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					// The current round is shown one-based (GetRound()+1) on the left of the
					// separator frame 13. The limit is drawn to its right.
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, def.npcData.GetRound()+1, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					// The closing frame 17 goes right after the limit digits, so its x position
					// depends on the measured width addw.
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				else
				{
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, def.npcData.GetRound()+1,-1,false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 0, def.npcData.GetRound()+1, 1, 1, -1, false);
					// With one centred number, frame 17 sits half the number's width (addw >> 1)
					// plus 1 pixel right of the centre.
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120 + (addw >> 1) + 1, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				int offyForTwinkle = 0;
				// The reward badge bobs by twice move_tick only while CheckChangeMove(6, 0, 50)
				// holds. Otherwise it stays at rest.
				if(Applet.CheckChangeMove(6, 0, 50))
					offyForTwinkle += (Applet.move_tick << 1);
				
				Graph.DrawImage(Applet.imgItemCheckCircle, xPos + 225, yPos - 352 - 20 + offyForTwinkle, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(xPos + 224, yPos - 352 - 19 + offyForTwinkle, 1, 1, -1L, -16571071L, "\ubcf4\uc0c1", 2, 1);
				
				Applet.tempString = def.GetMainCrimeStringByRound(Applet.themaManager.themaJc.GetCurStageMain(), def.npcData.GetRound()+1, star);
				Applet.DrawOutlineString( xPos + 5, yPos - 352 - 37, 1, 1, -3475713L, -16107429L, Applet.tempString, 2, 3 );
			}	
			else if(Applet.playMode == 2)
			{
				NewListIncident incident = def.newData.GetIncident();
				int star = incident.GetStarCntByRound(incident.info.GetRound()+1);
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// Two stars show the 2-star all-in count as the limit; three stars show the
					// 3-star count.
					int maxcrime = star == 2 ? incident.GetStar2AllinCnt() :incident.GetStar3AllinCnt();
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, incident.info.GetRound()+1, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);

				}
				else
				{
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, incident.info.GetRound()+1,-1,false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 0, incident.info.GetRound()+1, 1, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120 + (addw >> 1) + 1, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				int offyForTwinkle = 0;
				if(Applet.CheckChangeMove(6, 0, 50))
					offyForTwinkle += (Applet.move_tick << 1);
				
				Graph.DrawImage(Applet.imgItemCheckCircle, xPos + 225, yPos - 352 - 20 + offyForTwinkle, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(xPos + 224, yPos - 352 - 19 + offyForTwinkle, 1, 1, -1L, -16571071L, "\ubcf4\uc0c1", 2, 1);
				
				Applet.tempString = def.GetCrimeString(incident.info.GetRound()+1, star, incident.GetStar3AllinCnt(), incident.GetStar2AllinCnt());
				Applet.DrawOutlineString( xPos + 5, yPos - 352 - 37, 1, 1, -3475713L, -16107429L, Applet.tempString, 2, 3);
			}
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			// The push and nogame labels share one row. The nogame label moves 120 pixels right
			// only when a push label was drawn before it, so the two never overlap.
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			// Frame 10 is drawn first as the grade backdrop, and the grade frame from m_Mission[4]
			// goes over it. Swapping the two calls would hide the grade.
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			// m_Mission[8] is the number of mission cards to show, and only 1 to 4 draws anything.
			// Their card ids come from m_Mission[0..n-1].
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				// This centres n cards of width 96 around xPos: the start is xPos - (n-1)*48. For
				// n = 3 that is xPos - 96; for n = 4, 3/2*96 + 3%2*48 = 144.
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					// The card sheet is 8 columns of 96x144 cells. Index 11, for example, reads
					// column 3, row 1, at source (288, 144).
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				// Only the slot whose index equals moveParam is lifted, and only while moveValue
				// is 2 and move_tick is negative. The offset is twice move_tick.
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				// The slot frame is 2 when no booster is checked in that slot and 3 when one is.
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					// Slot 0 shows its checked booster icon (check value + 2) only while no skill
					// animation runs. While jocboSkillTick is non-zero it falls back to the plain
					// icon, because the skill slots are showing the choices.
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			// The tick is used by magnitude, capped at 10, so move runs from 0 to 10 in either
			// direction of the animation. Any tick with magnitude 10 or more gives move 0, the
			// fully spread layout.
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				// The skill slot whose index equals slot 0's booster check value is drawn with the
				// highlighted frame 3. All other skill slots use frame 2.
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					// move*10 + (i-1)*move*10 equals i*move*10, so slot i sits i*(115 - move*10)
					// above the booster row. With move 4, slot 3 is 225 pixels up; with move 10
					// the slots close to 15 pixels apart.
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					// Skill slots 1 to 5 use icon frames 3 to 7.
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			// The stage-skill widget is lifted only while moveValue is 3 and move_tick is
			// negative.
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
		
			// In this thema the mission-mode popup appears only in playMode 1. It slides 35 pixels
			// on the same tick schedule as the panel.
			if ( Applet.playMode == 1 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		else if(thema == ThemaManager.THEMA_DET)
		{
			int yPos_temp = yPos - 344;
			Applet.DrawPicture(1, xPos - 99, yPos_temp, 0, 0, 0, 0, 0, false);	
			Applet.DrawPicture(1, xPos + 99, yPos_temp, Applet.themaManager.themaDet.GetCurWoman() + 1, 0, 0, 0, 0, false);
			
			int allstatePer = 1;
			// The multiplier is the product of WOMAN_SKILL_MULTY over all six costume order
			// entries. Entries above 6 read index 6. It is drawn only when the product exceeds 1.
			for(int i = 0; i<6; i++)
			{
				byte woman = Applet.themaManager.themaDet.GetCostumeOrder(i);
				allstatePer*=def_det.WOMAN_SKILL_MULTY[woman > 6 ? 6 : woman];
			}
			if(allstatePer > 1)
			{
				Graph.DrawImage( imgTemp_play[2], xPos + 53 + 120, yPos - 300, 3, 0, 0, 1, 1, 0, null );
				Graph.DrawImage( imgTemp_play[3], xPos + 88 + 120, yPos - 300, 10, 0, 0, 2, 1, 0, null );
				Graph.DrawNum( imgTemp_play[3], xPos + 84 + 120, yPos - 300, 0, allstatePer, 0, 1, -1, false);
			}
				
			int woman = 0;
			// Women 0 to 5 map to the frame of the same number; any other value draws frame 0.
			switch(Applet.themaManager.themaDet.GetCurWoman())
			{
				default:break;
				case 0: woman = 0; break;
				case 1: woman = 1; break;
				case 2: woman = 2; break;
				case 3: woman = 3; break;
				case 4: woman = 4; break;
				case 5: woman = 5; break;
			}
			Graph.DrawImage( imgTemp_play[2], xPos + 51, yPos - 388,  woman, 1, 0, 1, 1, 0, null );
			
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 30, yPos - 405, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 29, yPos - 404, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos + 170, yPos - 405, 0, 0, 0, 1, 1, 0, null, 6, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos + 171, yPos - 404, 10, 0, 0, 1, 1, 0, null, 6, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			// The money, push and nogame texts are joined into one string here. Each extra label
			// moves the start 20 pixels left, so the longer line stays in place.
			int textX = xPos;
			if (m_PushCnt > 0)
			{
				Applet.tempString =  Applet.tempString+"$w  \ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				textX -= 20;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				textX -= 20;
			}
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, textX, yPos - 232, 1, 1, 0, -1, 0);
			
			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 135,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 135,  grade, 0, 0, 0, 1, 0, null);
			int offX = xPos - 120;
			int offY_temp = yPos-10;
			for( int i = 0; i < 3; i++)
			{
				Graph.DrawImagePart( Applet.imgBoardCard, offX, offY_temp, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
				offX += 96+24;
			}
			
			// booster item slots
			offX = xPos - 200;
			offY_temp = yPos + 242;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i =  0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, yPos + 235 - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, yPos + 235 - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 235+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
		
			if ( Applet.playMode == 2 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
			}
		}
		else if(thema == ThemaManager.THEMA_STAR)
		{
			// This thema takes its money label from LanguageGlobal.STR_SRC_CODE[22] rather than a
			// literal.
			Applet.tempString =  "$w"+LanguageGlobal.STR_SRC_CODE[22];
			Applet.tempString +=  " $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			int labelCount = 0;
			if (m_PushCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				labelCount++;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  Applet.tempString+"$w  \ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				labelCount++;
			}
			// Font 4 is used when only the money is shown. Font 3 is used once a push or nogame
			// label is appended.
			if(labelCount == 0)
				ClbTextData.SetFont(4);
			else
				ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos, yPos - 188, 1, 1, 0, -1, 0);
			
			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 124,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 124,  grade, 0, 0, 0, 1, 0, null);
			int offX = xPos - 120;
			int offY_temp = yPos;
			for( int i = 0; i < 3; i++)
			{
				Graph.DrawImagePart( Applet.imgBoardCard, offX, offY_temp, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
				offX += 96+24;
			}
			// The star mission panel is skipped in playMode 2.
			if(Applet.playMode != 2)
			{
				Graph.DrawImage(sImg[2], xPos + 92, yPos -338, 0, 0, 0, 1, 1, 0, null);
				EventQuest_Star.DrawMissionitemStar(xPos + 90, yPos -318, Applet.themaManager.themaStar.GetCurStage(), 0, 100+30, 8+4, 2);
			}
				
			Applet.DrawPicture(0, xPos - 206, yPos - 333, Applet.themaManager.themaStar.GetCurHero() , 0, 0, 0, 0, false);
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 141, yPos - 400, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 140, yPos - 399, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			// booster item slots
			offX = xPos - 200;
			offY_temp = yPos + 254;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, yPos +255 - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, yPos +255 - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 248+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 252, yPos + 190 + moveWidget, 1 );
		
			if ( Applet.playMode == 2 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
			}
		}
		else if(thema == ThemaManager.THEMA_INF)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(3, xPos - 169, yPos - 300, 50, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}
			
			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
			if ( Applet.playMode == 1 )
			{
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		else if(thema == ThemaManager.THEMA_SP)
		{
			int missionitemCheckState = m_Mission[8];
			Applet.DrawPicture(4, xPos - 169, yPos - 300, 0, 0, 0, 0, 0, false);	
			Applet.DrawImageScaleByMoveTick(Applet.imgItemCheckCircle, xPos - 100, yPos - 365, 0, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgNumber_itemCheck, xPos - 99, yPos - 364, 10, 0, 0, 1, 1, 0, null, 1, 0, 0, 0);
			
			Applet.tempString =  "$w\uc810\ub2f9\uba38\ub2c8 $y"+Applet.ConvertMoneyString( m_DefMoney, 1 );
			ClbTextData.SetFont(3);
			ClbTextData.DrawString(Applet.tempString, xPos + 80, yPos - 280, 1, 1, 0, -1, 0);
			ClbTextData.SetFont(4);
			int tmpxPos = xPos - 30;
			if (m_PushCnt > 0){
				Applet.tempString =  "$w\ubc00\uae30 $yX"+ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
				tmpxPos += 120;
			}
			if (m_NogameCnt > 0){
				Applet.tempString =  "$w\ub098\uac00\ub9ac $yX"+ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
				ClbTextData.DrawString(Applet.tempString, tmpxPos, yPos - 245, 0, 1, 0, -1, 0);
			}

			ClbTextData.SetFont(3);
			// Turns up to star2turn keep 3 stars, and up to twice that keep 2; after that only 1
			// is left. With star2turn = 5, turns 1 to 5 give 3 stars, 6 to 10 give 2, and 11 on
			// give 1.
			if(Applet.playMode == 3 )
			{
				int star2turn = Applet.athleteData_sp.curAthleteData.GetStar3Round();
				int curTurn = Applet.athleteData_sp.GetRound();
				int star = 3;
				if(curTurn <= star2turn)
					star = 3;
				else if(curTurn <= star2turn * 2)
					star = 2;
				else
					star = 1;
				Applet.DrawIcon2TypeStarsReverse( xPos - 30, yPos - 352, 0, 1, 100, -18, 3, star, 1, 0, Applet.imgStarIcon);
				if(star > 1)
				{
					// The shown limit is the last turn of the current star tier: star2turn for 3
					// stars, or star2turn*2 for 2 stars.
					int maxcrime = star == 3 ? star2turn : star2turn*2;
					int addw = Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, maxcrime,-1,false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 120, yPos - 352, 13, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 112, yPos - 352, 0, curTurn, 2, 1, -1, false);
					Graph.DrawNum(Applet.imgNumber_Lv_Yellow, xPos + 130, yPos - 352, 0, maxcrime, 0, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Lv_Yellow, xPos + 130 + addw, yPos - 352 - 1, 17, 0, 0, 0, 1, 0, null);
				}
				else
				{
					// With one star left there is no turn limit to show, so a text is drawn
					// instead of the counter.
					Applet.DrawOutlineString( xPos + 90, yPos - 352, 0, 1, -8704L, -5299968L, "\ubbf8\uc158\uc131\uacf5", 3, 3 );
				}
			}
			int grade = m_Mission[4];
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  10, 0, 0, 2, 1, 0, null);
			Graph.DrawImage( sImg[1], xPos + 130, yPos - 149,  grade, 0, 0, 0, 1, 0, null);
			if ( missionitemCheckState > 0 && missionitemCheckState <= 4)
			{
				int offX = missionitemCheckState - 1;
				offX = xPos - offX / 2 * 96 - offX % 2 * 48;
				for( int i = 0; i < missionitemCheckState; i++)
				{
					Graph.DrawImagePart( Applet.imgBoardCard, offX, yPos - 26, 96, 144, cardImgIdx[m_Mission[i]] % 8 * 96, cardImgIdx[m_Mission[i]] / 8 * 144 , 0, 0, 0, 1, 1, 0, null);
					offX += 96;
				}
			}

			// booster item slots
			int offX = xPos - 200;
			int offY_temp = yPos + 235;
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000 );
			for( int i = 0; i < 3; i++)
			{
				int offwithmove_y = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 2 && Applet.moveParam == i)
					offwithmove_y += (Applet.move_tick << 1);
				
				Graph.DrawImage( sImg[0], offX, offY_temp + offwithmove_y,  0 == Applet.itemBox.GetBoosterCheck(i) ? 2 : 3, 0, 0, 1, 1, 0, null );
				if(i == 0)
				{
					if( jocboSkillTick == 0  )
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,Applet.itemBox.GetBoosterCheck(i) == 0 ? i : Applet.itemBox.GetBoosterCheck(i) + 2 , 0, 1, 1, 0, null);
					else
						Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				}
				else
					Graph.DrawImage( Applet.imgItemStage, offX, offY_temp + offwithmove_y, 0,i , 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgItemCheckCircle, offX + 45, offY_temp  + 45+ offwithmove_y, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawItemCheckNum(offX + 45, offY_temp  + 45 + offwithmove_y, Applet.itemBox.GetBoostContents(i));
				if(Applet.itemBox.GetBoosterCheck(i) > 0 )
				{
					Applet.DrawItemCheckSign(offX - 45, offY_temp  + 45+ offwithmove_y, 1);
				}
				offX += 140;
			}
			// jocbo skill slots slide in while the skill tick runs
			int skillTick = jocboSkillTick;
			if(skillTick != 0)
			{
				int move = 0;
				if(skillTick > 0)
				{
					if(skillTick > 10)
						skillTick = 10;
					move = 10 - skillTick;
				}
				else if(skillTick < 0)
				{
					if(-skillTick > 10)
						skillTick = 10;
					else
						skillTick = -skillTick;
					move = 10 - skillTick;
				}
				int colorStep = Applet.itemBox.GetBoosterCheck(0);
				for( int i = 1; i < 6; i++)
				{
					int offwithmove_x = 0;
					if(Applet.move_tick < 0 && Applet.moveValue == 0 && Applet.moveParam == i)
						offwithmove_x += (Applet.move_tick << 1);
					
					Graph.DrawImage( sImg[0], xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  i != colorStep ? 2 : 3, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemStage, xPos - 200 + offwithmove_x, offY_temp - i*115 + move*10 + (i-1)*move*10,  0, i == 0 ? 0 : i+2 , 0, 1, 1, 0, null );
				}
			}

			int moveWidget = 0;
			if ( Applet.move_tick < 0 && Applet.moveValue == 3 )
			{
				moveWidget += (Applet.move_tick << 1);
			}

			Applet.DrawImageScaleByMoveTick( sImg[0], xPos + 205, yPos + 225+moveWidget, 1, 0, 0, 1, 1, 0, null, 3, 0, 0, 0 );
			if ( checkStageSkill )
				Applet.DrawItemCheckSign( xPos + 255, yPos + 170 + moveWidget, 1 );
			// In this thema the popup appears in playModes 1, 2 and 3.
			if ( Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3 )
			{
				
				offY = 0;
				if ( state == 2 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick + 10, 2 );
				else if ( tick < 15 )
					offY = offY - Applet.PopupMoveTick( 35, 15, tick, 1 );
				DrawMisionModePopup( Graph.lcd_cw, offY, -1, false );
				
			}
			
		}
		
		// The shared buttons are drawn after every thema branch, so they lie on top of the panel.
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, xPos, yPos + 390, 0, 3, 0, 1, 1, 0, null, 17, 0, 0, 50, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, xPos, yPos + 390, 1, 0, 0, 1, 1, 0, null, 17, 0, 0, 50, 0 );
		// The view-back button is drawn only while m_CurrentPro is 41.
		if(m_CurrentPro == 41)
			Applet.DrawImageScaleByMoveTick(imgBtnViewBack, xPos, Graph.lcd_h - 180, 0, 0, 0, 1, 1, 0, null, 10, 0, 0, 0 );
		
		/////////////////////////////////////////////
		// Item Explain
		Applet.itemBox.DrawNoticeItemExplain();
	}
	/**
	 * Paints the card-dealing scene inside a clip that starts 5 pixels above yPos + QY[0]. The
	 * call order is the stacking order, so the thrown card is drawn over everything else.
	 */
	public void PaintCardGive( int xPos, int yPos )
	{
		// Nothing above this clip line is touched by the calls below.
		Graph.SetClip( 0, yPos + QY[0] - 5, Graph.lcd_w, Graph.lcd_h, 0, 0 );
		BC_DrawBack( xPos, yPos );
		// The UI is placed at machine_y, not yPos.
		BC_DrawUi( xPos, machine_y );
		PY_DrawComCard( xPos, yPos );
		PY_DrawMyCard( xPos, yPos );
		BC_DrawBackObject( xPos, yPos );
		DrawThrowCard();
		// The clip must be reset here, or every later paint this frame would stay clipped.
		Graph.ResetClip();
	}

	/**
	 * Draws the end-of-round result screen for one frame. While m_Pro_runState is not 2, the parts
	 * slide in as m_pro_tick rises; when it is 2, they slide out.
	 */
	public void PaintPlayResult(int pos_x, int pos_y)
	{
		GamePlayer pl = m_Player[m_Winner];
		int missionSuccess;
		// Any thema outside 0..4 forces missionSuccess to 0, which disables every mission button
		// below.
		if (thema == ThemaManager.THEMA_JC) {
			def.character[m_Player[1].gameCha.cha_kind].charControl_jc.DrawMentDirectFitFrame((pos_x - 275) + 60, QY[6] + 60, 300, 1, 0, 0, 0, 1, 3);
			missionSuccess = bCheckMissionSuccess;
		}
		else if (thema == ThemaManager.THEMA_STAR || thema == ThemaManager.THEMA_DET || thema == ThemaManager.THEMA_INF || thema == ThemaManager.THEMA_SP) {
			missionSuccess = bCheckMissionSuccess;
		}
		else {
			missionSuccess = 0;
		}
		// horizontal slide of the result panel
		int QX;
		if (m_Pro_runState != 2) {
			QX = pos_x - Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
		}
		else {
			// The exit tick is clamped at -5 and shifted by 5, so it starts at 0. For example,
			// tick -8 gives 0 and tick 3 gives 8.
			QX = pos_x + Applet.PopupMoveTick(150, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
		}
		int baseY = pos_y + (Graph.lcd_ch - 60 - 120);

		// One angle per card slot. m_CardCount must not exceed 10, or ang[i3] runs past the array.
		int[] ang = { 355, 0, 355, 5, 350, 20, 355, 15, 0, 10 };
		int cardOffsetY;
		// Cards drop in from above. Tick 0 gives -350, tick 4 gives -70, and from tick 5 on they
		// are in place.
		if (m_Pro_runState != 2 && m_pro_tick < 5) {
			cardOffsetY = -((5 - m_pro_tick) * 70);
		}
		else {
			cardOffsetY = 0;
		}
		for (int i3 = 0; i3 < m_Player[1].m_CardCount; i3++) {
			// Slots holding 100 are skipped and leave a gap in the fan.
			if (m_Player[1].m_MyCard[i3] != 100) {
				DrawBigCard(Graph.lcd_w - 60 - (i3 * 80), QY[1] + 70 + (i3 * 10) + cardOffsetY, ang[i3], m_Player[1].m_MyCard[i3], 0, 0, 0L, 0L, false);
			}
		}
		// A specialBuy of 0..3 draws only the special panel and returns at once. The board, the
		// buttons, the push popups and the item notice are then skipped for that frame.
		if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
			int specialY = Graph.lcd_ch + 350;
			Graph.DrawImage(imgTemp_play[8], QX - 20, specialY, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgTemp_play[9], QX, specialY - 175, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, QX + 300, specialY - 550, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[8], QX, specialY - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
			return;
		}
		if (thema == ThemaManager.THEMA_STAR && Applet.themaManager.themaStar.GetWomanVisual() == 1) {
			int charX = Graph.lcd_cw;
			if (m_Pro_runState != 2) {
				charX -= Applet.PopupMoveTick(75, 15, m_pro_tick - 5, 1);
			}
			else {
				charX += Applet.PopupMoveTick(200, 15, (m_pro_tick < -3 ? -3 : m_pro_tick) + 3, 2);
			}
			int charY = QY[2] - 4 - 50;
			Graph.DrawImageScale(Applet.imgLightLineHorz, charX, charY + 1, 0, 1, 0, 150, 150, 1, 1, 0, 0, null);
			int tempStarIndex = def_star.GetBaseCharIndex(m_Player[1].gameCha.cha_kind);
			charY -= def_star.NPC_Y_OFFSET[tempStarIndex];
			GameMain.sceneChar.Draw(null, charX, charY);
		}
		int btnY = (Graph.lcd_h - 90 - 120);
		if (!bViewBoard) {
			if (viewResultQuest) {
				int questY = baseY - 242;
				Applet.DrawCommonPopup(QX + 40, questY - 15, 560, 172, 1, 0, 1, -1, -1, 240, null, null);
				ClbTextData.SetFont(4);
				Applet.DrawOutlineString(QX - 200, questY + 50, 0, 1, -1L, 0L, LanguageGlobal.STR_SRC_CODE[23], 1);
				Applet.DrawOutlineString(QX - 200, questY + 100, 0, 1, -1L, 0L, (Applet.stepQuest.GetStepLevel() + 1) + LanguageGlobal.STR_SRC_CODE[24], 1);
				for (int j = 0; j < 3; j++) {
					byte kind = Applet.dayQuest.quest[j].GetKind();
					Graph.DrawImage(Applet.imgQuestIcon, QX - 80 + (j * 130), questY + 47, kind, 0, 0, 1, 1, 0, null);
					Applet.tempString = Applet.dayQuest.quest[j].GetCurCnt() + "/" + Applet.dayQuest.quest[j].GetGoalCnt();
					Applet.DrawOutlineString(QX - 60 + (j * 130), questY + 50, 0, 1, Applet.dayQuest.quest[j].GetSuccess() <= 1 ? -1L : -12714497L, 0L, Applet.tempString, 1);
					int level = Applet.stepQuest.GetStepLevel();
					byte stepKind = StepQuest.stepQuest_kind[level][j];
					int goal = StepQuest.stepQuest_goal[level][j];
					Graph.DrawImage(Applet.imgQuestIcon, QX - 80 + (j * 130), questY + 97, stepKind, 0, 0, 1, 1, 0, null);
					Applet.tempString = Applet.stepQuest.quest[j].GetCurCnt() + "/" + goal;
					Applet.DrawOutlineString(QX - 60 + (j * 130), questY + 100, 0, 1, Applet.stepQuest.quest[j].GetSuccess() <= 1 ? -1L : -12714497L, 0L, Applet.tempString, 1);
				}
				ClbTextData.SetFont(3);
				Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 300, questY + 5, 0, 2, 0, 1, 1, 0, null, 1, 0, 0, 0);
			}
			long money;
			if (thema == ThemaManager.THEMA_JC) {
				money = def.npcData.GetMoney();
			}
			else {
				if (thema == ThemaManager.THEMA_DET) {
					money = def_det.npcData.GetMoney();
				}
				else {
					if (thema == ThemaManager.THEMA_STAR) {
						money = def_star.npcData.GetMoney();
					}
					else {
						if (thema == ThemaManager.THEMA_INF) {
							money = def_inf.npcData.GetMoney();
						}
						else {
							if (thema == ThemaManager.THEMA_SP) {
								money = def_sp.npcData.GetMoney();
							}
							else {
								money = 0L;
							}
						}
					}
				}
			}
			// If either side has no money, a single button replaces the whole row. Its label
			// depends only on whether the NPC still has money.
			if (def.defaultHeroData.GetMoney() <= 0L || money <= 0L) {
				Applet.DrawBtnCommString(QX, btnY - 5, 0, money > 0L ? LanguageGlobal.STR_SRC_CODE[25] : LanguageGlobal.STR_SRC_CODE[26], 17, 0, 0);
			}
			else {
				int btnX = Graph.lcd_cw;
				if (m_Pro_runState != 2) {
					btnX += Applet.PopupMoveTick(25, 15, m_pro_tick, 1);
				}
				else {
					btnX += Applet.PopupMoveTick(50, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
				}
				if (thema == ThemaManager.THEMA_JC && Applet.playMode == 1 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == ThemaManager.THEMA_INF && Applet.playMode == 1 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == ThemaManager.THEMA_DET && Applet.playMode == 2 && missionSuccess > 0) {
					Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
				}
				else if (thema == ThemaManager.THEMA_STAR && Applet.playMode == 2 && missionSuccess > 0) {
					// With fewer than 3 clears on this stage, two buttons are shown side by side.
					// Otherwise a single centred one is shown.
					if (Applet.mmode_star.GetClearCnt(Applet.mmode_star.GetStage()) < 3) {
						Applet.DrawBtnCommString(btnX + 160, btnY + (Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[60], 16, 0, 0);
						Applet.DrawBtnCommString(btnX - 160, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 3, LanguageGlobal.STR_SRC_CODE[29], 16, 0, 0);
					}
					else {
						Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
					}
				}
				else if (thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3) && missionSuccess > 0) {
					if (Applet.playMode == 2 && Applet.themaManager.themaSp.GetModeMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos()) < 3) {
						Applet.DrawBtnCommString(btnX + 160, btnY + (Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[60], 16, 0, 0);
						Applet.DrawBtnCommString(btnX - 160, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 3, LanguageGlobal.STR_SRC_CODE[29], 16, 0, 0);
					}
					else {
						Applet.DrawBtnCommString(btnX, btnY + (Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, LanguageGlobal.STR_SRC_CODE[61], 17, 0, 0);
					}
				}
				else {
					// replay button
					int replayMove = Applet.CheckChangeMove(15, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					// gPixelOp is shared, so its kind is cleared here. The replay button is then
					// drawn plain unless a count before replay is pending.
					Applet.gPixelOp.kind = 0;
					if (Applet.itemBox.GetCntBeforeReplay() > 0) {
						PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
					}
					if (Applet.itemBox.GetCheckItemReplay() != 1) {
						Graph.DrawImage(Applet.imgBtnComm, btnX - 260, btnY + replayMove, 0, 1, 0, 1, 1, 0, Applet.gPixelOp);
					}
					else {
						Graph.DrawImage(Applet.imgBtnComm, btnX - 260, btnY + replayMove, 0, 4, 0, 1, 1, 0, Applet.gPixelOp);
						Graph.DrawImage(Applet.imgItemCheckCircle, btnX - 190, (btnY - 35) + replayMove, 0, 0, 0, 1, 1, 0, null);
						Graph.DrawImage(Applet.imgNumber_itemCheck, btnX - 189, (btnY - 34) + replayMove, 11, 0, 0, 1, 1, 0, null);
					}
					Applet.DrawOutlineString(btnX - 260, btnY + 3 + replayMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "다시치기", 2, 4);
					Applet.DrawItemCheckNum(btnX - 335, (btnY - 30) + replayMove, Applet.itemBox.GetReplayCnt());
					// push button, only for the winning player while pushes remain
					if (m_Winner == 0 && m_PushCnt < pushMaxNum && tick > -20) {
						int pushMove = Applet.CheckChangeMove(14, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
						Graph.DrawImage(Applet.imgBtnComm, btnX - 85, btnY + pushMove, 0, 1, 0, 1, 1, 0, null);
						Applet.tempString = "밀기";
						// Below step 2, the label shows the multiplier one push ahead (m_PushCnt +
						// 1). From step 2 on, it shows m_PushCnt as it is.
						if (m_step < 2) {
							Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt + 1, pushPerMulty, 1);
						}
						else {
							Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
						}
						Applet.DrawOutlineString(btnX - 85, btnY + 3 + pushMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, Applet.tempString, 2, 4);
					}
					int nextMove = Applet.CheckChangeMove(16, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgBtnComm, btnX + 90, btnY + nextMove, 0, 1, 0, 1, 1, 0, null);
					Applet.DrawOutlineString(btnX + 90, btnY + 3 + nextMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "다음판", 2, 4);
					int exitMove = Applet.CheckChangeMove(17, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgBtnComm, btnX + 265, btnY + exitMove, 0, 1, 0, 1, 1, 0, null);
					Applet.DrawOutlineString(btnX + 265, btnY + 3 + exitMove, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "나가기", 2, 4);
				}
			}
			// This mirrors the thema/playMode pairs of the mission button branches above. Keep
			// both in step when adding a mode.
			if ((thema == ThemaManager.THEMA_JC && Applet.playMode == 1)
					|| (thema == ThemaManager.THEMA_INF && Applet.playMode == 1)
					|| (thema == ThemaManager.THEMA_DET && Applet.playMode == 2)
					|| (thema == ThemaManager.THEMA_STAR && Applet.playMode == 2)
					|| (thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3))) {
				int popupMove;
				if (m_Pro_runState != 2) {
					popupMove = Applet.PopupMoveTick(25, 15, m_pro_tick, 1);
				}
				else {
					popupMove = Applet.PopupMoveTick(50, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
				}
				// While sliding out, 100 is passed in place of m_pro_tick.
				DrawMisionModePopup(Graph.lcd_cw, 5 - popupMove, m_Pro_runState != 2 ? m_pro_tick : 100, true);
			}
			int boardY = baseY - 70;
			int exHeight;
			// The ex result adds 240 px to the board height. Both fills, the lower light line and
			// the frame grow with it.
			if (gameResult_ex == 1) {
				exHeight = 240;
			}
			else {
				exHeight = 0;
			}
			// gPixelOp is set again before each fill, because the same object carries the colour
			// for both rectangles.
			PixelOp.set(Applet.gPixelOp, 1, 180, -16760065L);
			Graph.FillRect_Ex(QX, boardY, 640, exHeight + 260, 1, 0, 0, Applet.gPixelOp);
			PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
			Graph.FillRect_Ex(QX, boardY + 60, 650, exHeight + 140, 1, 0, 0, Applet.gPixelOp);
			Graph.DrawImage(Applet.imgLightLineHorz, QX, boardY + 60, 0, 1, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgLightLineHorz, QX, boardY + 200 + exHeight, 0, 1, 0, 1, 1, 0, null);
			Applet.DrawCommonPopup(QX, boardY - 15, 670, exHeight + 285, 1, 0, 0, -1, -1, -1, null, null);
			// win title animation: x shift, scale and flash
			int shiftX = 0;
			int scale = 100;
			// Cleared every frame so the flash only shows during the winner's animation ticks.
			Applet.gPixelOp_2.kind = 0;
			if (m_Winner == 0 && m_Pro_runState != 2) {
				// Ticks 16-19 grow scale by 10 per tick (tick 19 gives 140). Ticks 20-22 hold 150
				// with a 50 px shift. Ticks 23-24 shrink by 20 per tick (tick 24 gives 120). The
				// flash alpha is (tick-20)*40, for example 160 at tick 24.
				if (m_pro_tick > 15 && m_pro_tick < 25 && m_Winner == 0) {
					if (m_pro_tick < 20) {
						scale = 100 + ((m_pro_tick - 15) * 10);
						shiftX = 0 + ((m_pro_tick - 15) * 10);
					}
					else if (m_pro_tick > 22) {
						scale = 100 + ((25 - m_pro_tick) * 20);
						shiftX = 0 + ((25 - m_pro_tick) * 20);
					}
					else {
						scale = 150;
						shiftX = 50;
					}
					if (m_pro_tick > 20) {
						PixelOp.set(Applet.gPixelOp_2, 4, (m_pro_tick - 20) * 40, -256L);
					}
				}
				// The bounce runs 25-27 down to 88, 28-32 up to 108, then 33-34 back to 100.
				if (m_pro_tick >= 25 && m_pro_tick < 28) {
					scale = 100 - ((m_pro_tick - 24) * 4);
				}
				else if (m_pro_tick >= 28 && m_pro_tick < 33) {
					scale = 88 + ((m_pro_tick - 27) * 4);
				}
				else if (m_pro_tick >= 33 && m_pro_tick < 35) {
					scale = 108 - ((m_pro_tick - 32) * 4);
				}
				if (m_pro_tick >= 25 && m_pro_tick < 30) {
					PixelOp.set(Applet.gPixelOp_2, 4, 200, -256L);
				}
				// The flash holds at 200 for ticks 25-29, then fades from 220 at tick 30 to 22 at
				// tick 39.
				if (m_pro_tick >= 30 && m_pro_tick < 40) {
					PixelOp.set(Applet.gPixelOp_2, 4, (40 - m_pro_tick) * 22, -256L);
				}
			}
			// Frame 0 of the title is used when player 0 won, frame 1 otherwise.
			Graph.DrawImageScale(imgTemp_play[1], (QX - 220) + shiftX, boardY, 0, m_Winner == 0 ? 0 : 1, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp_2);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 220, boardY, 0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);
			Applet.DrawOutlineString(QX + 220, boardY + 3, 1, 1, -1L, -12841721L, gameResult_ex == 0 ? LanguageGlobal.STR_SRC_CODE[30] : LanguageGlobal.STR_SRC_CODE[31], 2, 4);
			Applet.DrawImageScaleByMoveTick(imgTemp_play[2], QX + 75, boardY, 0, 1, 0, 1, 1, 0, null, 12, 0, 0, 0);
			Applet.DrawOutlineString(QX + 75, boardY + 3, 1, 1, -1L, -12841721L, !viewResultQuest ? LanguageGlobal.STR_SRC_CODE[32] : LanguageGlobal.STR_SRC_CODE[33], 2, 4);
			DrawResultSimple(QX, boardY + 110);
			int viewX;
			if (thema == ThemaManager.THEMA_STAR) {
				viewX = Graph.lcd_cw + 160;
			}
			else {
				viewX = Graph.lcd_cw + 280;
			}
			// Entering, the view button starts 250 px to the right at tick 0 and settles at tick
			// 5. Leaving, it moves 50 px per tick from tick 0 on.
			if (m_Pro_runState != 2) {
				int slide = m_pro_tick;
				if (slide > 5) {
					slide = 5;
				}
				viewX += (5 - slide) * 50;
			}
			else {
				viewX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
			}
			int viewY = QY[2] - 30;
			Graph.DrawImage(imgBtnViewBack, viewX, viewY + (Applet.CheckChangeMove(24, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, 0, 0, 1, 1, 0, null);
			if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
				// Uses the same slide rule as the view button so both move together.
				int rvX = Graph.lcd_cw + 260;
				if (m_Pro_runState != 2) {
					int slide = m_pro_tick;
					if (slide > 5) {
						slide = 5;
					}
					rvX += (5 - slide) * 50;
				}
				else {
					rvX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
				}
				Applet.netManager.adControl.DrawRvBtn(rvX, baseY + 250, 10, 0, 0, 0, null);
			}
			// The gift badge is drawn only when button 9 is active and at least one gift of any
			// kind is waiting.
			if (TouchScreen.CheckBtnIndexByKey(9, 0, 0) >= 0) {
				int giftCnt = Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt();
				if (giftCnt > 0) {
					int giftX = Graph.lcd_cw + 90;
					if (m_Pro_runState != 2) {
						giftX += Applet.PopupMoveTick(15, 15, m_pro_tick, 1);
					}
					else {
						giftX += Applet.PopupMoveTick(40, 15, (m_pro_tick < -5 ? -5 : m_pro_tick) + 5, 2);
					}
					int giftY = baseY + 240;
					int giftMove = Applet.CheckChangeMove(9, 0, 50) ? 0 + (Applet.move_tick << 1) : 0;
					Graph.DrawImage(Applet.imgIconBtnBottom, giftX, giftY + giftMove, 0, 1, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgSmallBalloon, giftX + 30, (giftY - 45) + giftMove, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Micro, giftX + 30, (giftY - 49) + giftMove, 0, giftCnt, 1, 1, -1, false);
				}
			}
		}
		else {
			// With the board hidden, only the view button is drawn, using frame 1 instead of 0.
			int viewX;
			if (thema == ThemaManager.THEMA_STAR) {
				viewX = Graph.lcd_cw + 160;
			}
			else {
				viewX = Graph.lcd_cw + 280;
			}
			if (m_Pro_runState != 2) {
				int slide = m_pro_tick;
				if (slide > 5) {
					slide = 5;
				}
				viewX += (5 - slide) * 50;
			}
			else {
				viewX += (m_pro_tick < 0 ? 0 : m_pro_tick) * 50;
			}
			int viewY = QY[2] - 30;
			Graph.DrawImage(imgBtnViewBack, viewX, viewY + (Applet.CheckChangeMove(24, 0, 50) ? 0 + (Applet.move_tick << 1) : 0), 0, 1, 0, 1, 1, 0, null);
		}
		// This popup is timed by tick, not m_pro_tick. Positive ticks slide it in; non-positive
		// ones slide it out from 15 + tick.
		if (m_step == 1) {
			int popupX = Graph.lcd_cw;
			int popupY = Graph.lcd_ch - 60;
			if (tick > 0) {
				popupX += Applet.PopupMoveTick(75, 15, tick, 1);
			}
			else {
				popupX += Applet.PopupMoveTick(75, 15, 15 + tick, 2);
			}
			ClbTextData.SetTextIndex(1);
			Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 10, 8, 220, "이번판 밀기");
			Graph.SetColor(0xFF000000);
			ClbTextData.DrawCurPageText(popupX, popupY - 30, 1, 1, cons.TEXT_GAP_LARGY, -1);
			// The text index is restored to 0 so later text drawing is not left on page set 1.
			ClbTextData.SetTextIndex(0);
		}
		else if (m_step == 2) {
			int popupX = Graph.lcd_cw;
			int popupY = Graph.lcd_ch - 60;
			if (m_Pro_runState != 2) {
				popupX += Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
			}
			else {
				popupX += Applet.PopupMoveTick(75, 15, 10 + m_pro_tick, 2);
			}
			Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 1, 8, 220, "밀기적용");
			Graph.SetColor(-1);
			// Both cases show the same multiplier from m_PushCnt. Only the opponent's case adds
			// the extra line and shifts the text by 20 px.
			if (m_Winner == 0) {
				Applet.infoString = String.format("다음판 밀기 %d 배", Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
				Applet.DrawOutlineString(popupX, popupY, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
			}
			else {
				Applet.DrawOutlineString(popupX, popupY - 20, 1, 1, -16777216L, 0L, "상대방이 밀기를 했습니다", 1, 4);
				Applet.infoString = String.format("다음판 밀기 %d 배", Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
				Applet.DrawOutlineString(popupX, popupY + 20, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
			}
		}
		// Drawn last so the item notice sits above every other result element.
		Applet.itemBox.DrawNoticeItemExplain();
	}

    /**
     * Draws the total score and the money won at y and y + 50. When gameResult_ex is 1, it then
     * lists the score and multiplier breakdown from y + 130.
     */
    public void DrawResultSimple(final int x, int y) {
        final GamePlayer pc = this.m_Player[this.m_Winner];
        Applet.tempString = String.format("총 %d점 (%d점X%d배) X 점%s=", this.m_TurnScore, pc.m_Score, pc.m_Mul, Applet.ConvertMoneyString(this.m_DefMoney, 1));
        Applet.DrawOutlineString(x, y, 1, 1, -256L, -16777216L, Applet.tempString, 2, 4);
        Applet.tempString = Applet.ConvertMoneyString(this.m_TurnRealMoney, 1);
        Applet.DrawOutlineString(x, y + 50, 1, 1, -256L, -16777216L, Applet.tempString, 2, 5);
        if (this.gameResult_ex == 1) {
            Applet.tempString = "";
            y += 130;
            int j = 0;
            // With three or more of these, a single fixed line replaces the whole breakdown.
            if (pc.m_PeeCnt >= 3) {
                Applet.tempString = "3뻑 20점";
                Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
            } else {
                // score breakdown, up to four entries per line
                for (int i = 0; i < 10; ++i) {
                    int cnt = 0;
                    switch (i) {
                        case 0: {
                            cnt = pc.GetScore(1);
                            // A `continue` inside this switch skips to the next i. The entry is
                            // never appended and does not count toward the four per line.
                            if (cnt < 2) {
                                continue;
                            }
                            break;
                        }
                        case 1: {
                            cnt = pc.GetScore(8);
                            if (cnt == 0) {
                                continue;
                            }
                            break;
                        }
                        case 2: {
                            if (pc.GetCardCount(6) >= 5) {
                                // Only cards past the fourth score: 5 cards give 1 point and 7
                                // cards give 3.
                                cnt = pc.GetCardCount(6) - 4;
                                break;
                            }
                            continue;
                        }
                        case 3: {
                            if (pc.GetCardCount(7) >= 5) {
                                cnt = pc.GetCardCount(7) - 4;
                                break;
                            }
                            continue;
                        }
                        case 4: {
                            // Slot 2 of m_MkCk is worth a fixed 5. Slots 3, 4 and 5 are worth 3
                            // each.
                            if (pc.m_MkCk[2] >= 3) {
                                cnt = 5;
                                break;
                            }
                            continue;
                        }
                        case 5: {
                            if (pc.m_MkCk[5] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 6: {
                            if (pc.m_MkCk[4] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 7: {
                            if (pc.m_MkCk[3] >= 3) {
                                cnt = 3;
                                break;
                            }
                            continue;
                        }
                        case 8: {
                            if (pc.m_GoCnt > 0) {
                                cnt = pc.m_GoCnt;
                                break;
                            }
                            continue;
                        }
                        case 9: {
                            if (pc.m_itemScore > 0) {
                                cnt = pc.m_itemScore;
                                break;
                            }
                            continue;
                        }
                    }
                    if (cnt > 0) {
                        if (i == 8) {
                            Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(cnt).toString();
                        }
                        else if (i == 0) {
                            // Entry 0 puts a word before the label; the count must be 2 or more to
                            // get this far.
                            if (cnt == 2) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("비삼").toString();
                            }
                            if (cnt == 3) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("삼").toString();
                            }
                            else if (cnt == 4) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("사").toString();
                            }
                            else if (cnt == 5) {
                                Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append("오").toString();
                            }
                        }
                        // The label comes from DRAWRESULT_SCORE_STR[i], so that array needs an
                        // entry for each i from 0 to 9.
                        Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(String.format("%s%d점, ", Game_Gostop.DRAWRESULT_SCORE_STR[i], cnt)).toString();
                        // j counts the entries on the current line. The fourth entry flushes the
                        // line and resets j.
                        if (++j > 3) {
                            Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                            y += 50;
                            Applet.tempString = "";
                            j = 0;
                        }
                    }
                }
                // Flushes the last partial line. Resetting j makes the multiplier list start on a
                // new line.
                if (j > 0) {
                    Applet.DrawOutlineString(x, y, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                    y += 50;
                    j = 0;
                }
                Applet.tempString = "";
                // multiplier breakdown, up to four entries per line
                for (int i = 0; i < 11; ++i) {
                    // Every multiplier starts at 1, and only values above 1 are listed.
                    int cnt = 1;
                    switch (i) {
                        case 0: {
                            if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 1: {
                            if (pc.m_MungFlag != 0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 2: {
                            if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 3: {
                            if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                                cnt = 2;
                                break;
                            }
                            continue;
                        }
                        case 4: {
                            if (pc.m_GoCnt >= 3) {
                                // Only the go count above 2 feeds the doubling, so 3 goes pass 1.
                                cnt = ClbUtil.GetDoubleCnt(pc.m_GoCnt - 2, 1);
                                break;
                            }
                            continue;
                        }
                        case 5: {
                            if (pc.m_ShakeCnt > 0) {
                                cnt = ClbUtil.GetDoubleCnt(pc.m_ShakeCnt, 1);
                                break;
                            }
                            continue;
                        }
                        case 6: {
                            // Applies only when m_Mission[7] holds the winner's index. The factor
                            // is read from m_Mission[4].
                            if (this.m_Mission[7] == this.m_Winner) {
                                cnt = this.m_Mission[4];
                                break;
                            }
                            continue;
                        }
                        case 7: {
                            if (this.m_PushCnt > 0) {
                                cnt = ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1);
                                break;
                            }
                            // Cases 7 to 9 set 1 in place of `continue`. The cnt > 1 check hides
                            // them just the same.
                            cnt = 1;
                            break;
                        }
                        case 8: {
                            if (pc.m_itemMulty > 1) {
                                cnt = pc.m_itemMulty;
                                break;
                            }
                            cnt = 1;
                            break;
                        }
                        case 9: {
                            if (Applet.itemBox.GetBoosterCheck(0) > 0) {
                                cnt = this.CheckBoosterJocboMulty(this.m_Winner);
                                break;
                            }
                            cnt = 1;
                            break;
                        }
                        case 10: {
                            cnt = this.CheckCurPlayerSkillMulty(this.m_Winner);
                            if (cnt < 2) {
                                continue;
                            }
                            break;
                        }
                    }
                    if (cnt > 1) {
                        // For the go entry, the go count is written before the label.
                        if (i == 4) {
                            Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(pc.m_GoCnt).toString();
                        }
                        // DRAWRESULT_MULT_STR is indexed by i from 0 to 10, so it needs eleven
                        // entries.
                        Applet.tempString = new StringBuilder(String.valueOf(Applet.tempString)).append(String.format("%sx%d, ", Game_Gostop.DRAWRESULT_MULT_STR[i], cnt)).toString();
                        if (++j > 3) {
                            Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                            y += 50;
                            Applet.tempString = "";
                            j = 0;
                        }
                    }
                }
                if (j > 0) {
                    Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                }
            }
        }
    }

    public long GetPenaltyMoney() {
        int nogame = 0;
        for (int j = 0; j < 3; ++j) {
            nogame += this.m_GameResultMoneyArr[j];
        }
        // An empty, zero or negative sum counts as 1, so the base term stays at least one stake.
        if (nogame <= 0) {
            nogame = 1;
        }
        int n = 0;
        // A push count below 0 or above pushMaxNum adds no push factor, because n stays 0.
        if (this.m_PushCnt < 0 || this.m_PushCnt > this.pushMaxNum) {
            n = 0;
        }
        else {
            n = this.m_PushCnt;
        }
        // No-game counts outside 0..7 are treated as 0.
        int nogameCnt = (this.m_NogameCnt >= 0 && this.m_NogameCnt < 8) ? this.m_NogameCnt : 0;
        // Three factors multiply into the base: the summed result money, GetDoubleCnt of the
        // no-game count and GetDoubleXXCnt of the push count. For example, a sum of 2 with both
        // factors at 1 gives 2.
        long money = nogame * (1 * ClbUtil.GetDoubleCnt(nogameCnt, 1) * ClbUtil.GetDoubleXXCnt(n, this.pushPerMulty, 1));
        // Adds a fixed 500 units of the stake on top. With a stake of 6 and a base of 2, that is
        // 6*2 + 500*6 = 3012.
        money = this.m_DefMoney * money + 500 * this.m_DefMoney;
        // Uses integer division, so stakes of 4 and 5 multiply by 1 and a stake of 6 doubles the
        // result. With the example above, 3012 becomes 6024.
        if (this.m_DefMoney > 3) {
            money *= this.m_DefMoney / 3;
        }
        // capped at 30% of the hero's money
        long limit = def.defaultHeroData.GetMoney() * 30L / 100L;
        if (money > limit) {
            money = limit;
        }
        return money;
    }

    /**
     * Scores the hand again for the current m_Winner and moves money. It leaves the streaks,
     * records and NPC attacks alone.
     */
    public void ReCalcGameResult() {
        final GamePlayer pc = this.m_Player[this.m_Winner];
        if (this.g_EndFlag == 0) {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        else {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        this.PY_SubtractMoney(pc.m_TotalScore * this.m_DefMoney);
        // Player 0 is recorded through def.defaultHeroData and player 1 through its own gameData.
        def.defaultHeroData.Set((this.m_Winner == 0) ? 1 : 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameData.Set((this.m_Winner == 1) ? 1 : 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        GameMain.SaveCharacterGameResult();
    }

    /**
     * Makes the current player the winner and keeps the previous winner. It then updates streaks,
     * scores the hand, moves money and saves.
     */
    public void CalcGameResult() {
        GamePlayer pc = this.m_Player[this.m_CurPlayer];
        this.m_BeforeWinner = this.m_Winner;
        this.m_Winner = this.m_CurPlayer;
        // A win by player 0 extends the win streak and clears the lose streak; any other winner
        // does the reverse.
        if (this.m_CurPlayer == 0) {
            ++this.m_StraightWin;
            this.straightLose = 0;
        }
        else {
            ++this.straightLose;
            this.m_StraightWin = 0;
        }
        if (this.g_EndFlag == 0) {
            // The score multiplier is the product of the no-game, push, item, skill and booster
            // factors.
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        else {
            pc.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * pc.m_itemMulty * this.CheckCurPlayerSkillMulty(this.m_CurPlayer) * this.CheckBoosterJocboMulty(this.m_CurPlayer), pc.m_VScore, 0);
        }
        // Money moved is total score times the stake: 7 points at a stake of 100 is 700.
        this.PY_SubtractMoney(pc.m_TotalScore * this.m_DefMoney);
        // Records 1 for a win by player 0, else 0. It runs after PY_SubtractMoney, so the turn
        // totals recorded are those present after it.
        def.defaultHeroData.Set((this.m_Winner == 0) ? 1 : 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameData.Set((this.m_Winner == 1) ? 1 : 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        // Records and NPC attacks apply only when player 0 wins.
        if (this.m_CurPlayer == 0) {
            if (this.g_MaxScore < pc.m_TotalScore) {
                this.g_MaxScore = pc.m_TotalScore;
            }
            // Reads player 0's money after the Set above, so this hand's result is included.
            if (this.g_MaxMoney < this.m_Player[0].gameData.GetMoney()) {
                this.g_MaxMoney = this.m_Player[0].gameData.GetMoney();
            }
            // thema picks the NPC controller. Values other than 0, 1, 3 and 4 add no attacks.
            if (this.thema == ThemaManager.THEMA_DET) {
                // Each end condition maps to one attack id. Flag 0x10 gives 13, 0x1 gives 14,
                // 0x100 gives 15 and a mung win gives 16.
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_det.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_det.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_det.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_det.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == ThemaManager.THEMA_STAR) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_star.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_star.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_star.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_star.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == ThemaManager.THEMA_INF) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_inf.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_inf.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_inf.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_inf.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
            else if (this.thema == ThemaManager.THEMA_SP) {
                if ((pc.m_PEndFlag1 & 0x10) != 0x0) {
                    Applet.npcControl_sp.AddAttack(13, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x1) != 0x0) {
                    Applet.npcControl_sp.AddAttack(14, 0, this.m_CurPlayer);
                }
                if ((pc.m_PEndFlag1 & 0x100) != 0x0) {
                    Applet.npcControl_sp.AddAttack(15, 0, this.m_CurPlayer);
                }
                if (pc.m_MungFlag != 0x0) {
                    Applet.npcControl_sp.AddAttack(16, 0, this.m_CurPlayer);
                }
            }
        }
        // Saving happens for every winner, not only player 0.
        GameMain.SaveCharacterGameResult();
    }

    /**
     * Returns true only when a script was active and ran during this call.
     */
    public boolean UpdateScript() {
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Run();
            return true;
        }
        return false;
    }

    /**
     * Returns the lowest index from 0 to 9 whose bit is set in powerItemUseArr. It returns -1 when
     * none is set, including when only higher bits are set.
     */
    public int PowerItemUseCheck() {
        if (Applet.itemBox.powerItemUseArr == 0) {
            return -1;
        }
        int val = Applet.itemBox.powerItemUseArr;
        for (int i = 0; i < 10; ++i) {
            if (cons.BIT_CHECK(val, i) == 1) {
                return i;
            }
        }
        return -1;
    }

    static {
        // Ten labels in the same order as the score entries 0 to 9 in DrawResultSimple.
        Game_Gostop.DRAWRESULT_SCORE_STR = new String[] { "\uad11", "\ud53c", "10\ub057", "\ub760", "\uace0\ub3c4\ub9ac", "\uccad\ub2e8", "\ud64d\ub2e8", "\ucd08\ub2e8", "\uace0", "\uc544\uc774\ud15c" };
    }

	/**
	 * This runs once per tick for the active power item, and a powerItemApply of -1 means none.
	 * Every finishing branch clears powerItemApply, the step, the tick and powerItemUseArr
	 * together.
	 */
	public void PowerItemApply(){
		itemUse_tick++;

		switch (powerItemApply) {
			case 6:
				if( itemUse_Step == 1 ){
					// Cases 6 and 7 do all their work in the one call where itemUse_Step is 1.
					// They then hand control to play state 10 with store state 13.
					PY_TakeCard(5);
					PY_TakeCard(6);
					PY_TakeCard(7);

					PY_GetBloodCard(1);

					SetTakeCardInitPosition(m_Player[0], 2);
					m_StoreState = 13;
					m_PlayState = 10;

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.itemBox.powerItemUseArr = 0;

					// Only themes 0 to 3 change the opponent's face here; any other theme skips
					// the face change.
					if (thema == ThemaManager.THEMA_JC)
						def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if (thema == ThemaManager.THEMA_DET)
						def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								4, 20, true, true,1);
					else if (thema == ThemaManager.THEMA_STAR)
						def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if( thema == ThemaManager.THEMA_INF )
						def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);

					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
				}
				break;

			case 7:
				if( itemUse_Step == 1 ){
					m_Player[0].SetTakeCardsAtEated(m_Player[1].m_BeforePicCard, m_Player[1].m_BeforePicCardCount);
					m_Player[1].InitBeforePicCards();

					SetTakeCardInitPosition(m_Player[0], 2);
					m_StoreState = 13;
					m_PlayState = 10;

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.itemBox.powerItemUseArr = 0;

					if (thema == ThemaManager.THEMA_JC)
						def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if (thema == ThemaManager.THEMA_DET)
						def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								4, 20, true, true,1);
					else if (thema == ThemaManager.THEMA_STAR)
						def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
								2, 20, true, true,1);
					else if( thema == ThemaManager.THEMA_INF )
						def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);

					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
				}
				break;

			// 상대방이랑 카드 교환
			case 8:
				if( itemUse_Step == 2 ){
					GamePlayer p1;
					p1 = m_Player[0];

					// The selected hand card is lifted into the big-card animation and its slot is
					// set to 100. The slot stays marked empty until step 4 writes the incoming
					// card back. A restore_value_2 of 0 swaps with the opponent's hand; any other
					// value swaps with the stack.
					if( Applet.itemBox.restore_value_2 == 0 ) SetBigCard_Move(p1.m_MyCard[p1.m_SelC], 0 , 1, p1.m_SelC, p1.m_SelC);
					else SetBigCard_Move(p1.m_MyCard[p1.m_SelC], 0 , 2, p1.m_SelC, p1.m_SelC);
					p1.m_MyCard[p1.m_SelC] = 100;

					itemUse_Step = 3;
					itemUse_tick = 0;
				}
				else if( itemUse_Step == 3 ){
					// Each swap step waits for m_BigCard.Update to return 0, so one card finishes
					// moving before the next one starts.
					if( m_BigCard.Update(m_CurPlayer) == 0 ){
						GamePlayer p1, p2;
						p1 = m_Player[0];
						p2 = m_Player[1];

						int idx = 0x0000;

						if( Applet.itemBox.restore_value_2 == 0 ){
							idx = p2.IndexFamilyCardMyCard(Applet.itemBox.restore_value, 0);
							byte swap_card = p2.m_MyCard[idx];
							p2.m_MyCard[idx] = (byte) m_BigCard.bigCard[0].mCard_index;

							SetBigCard_Move(swap_card, 1 , 0, p1.m_SelC, p1.m_SelC);
						}
						else{
							idx = IndexFamilyCardStackCard(Applet.itemBox.restore_value, 0);
							byte swap_card = m_GameCard[idx];
							m_GameCard[idx] = (byte) m_BigCard.bigCard[0].mCard_index;

							SetBigCard_Move(swap_card, 2 , 0, p1.m_SelC, p1.m_SelC);
						}

						itemUse_Step = 4;
						itemUse_tick = 0;

						if (thema == ThemaManager.THEMA_JC)
							def.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									2, 20, true, true,1);
						else if (thema == ThemaManager.THEMA_DET)
							def_det.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									4, 20, true, true,1);
						else if (thema == ThemaManager.THEMA_STAR)
							def_star.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind,
									2, 20, true, true,1);
						else if( thema == ThemaManager.THEMA_INF )
							def_inf.ChangeCharFaceControl(m_Player[1].gameCha.cha_kind, 2, 20, true, 1);
						GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 1, 0, 0, 0);
					}
				}
				else if( itemUse_Step == 4 ){
					if( m_BigCard.Update(m_CurPlayer) == 0 ){
						GamePlayer p1;
						p1 = m_Player[0];

						// This closes the swap by filling the slot emptied in step 2.
						// PY_AutoSelectCur runs only once the hand is whole again.
						p1.m_MyCard[p1.m_SelC] = (byte) m_BigCard.bigCard[0].mCard_index;
						PY_AutoSelectCur();

						itemUse_Step = 0;
						itemUse_tick = 0;
						powerItemApply = -1;

						Applet.itemBox.powerItemUseArr = 0;
					}
				}
				break;

			case 9:
				if( itemUse_Step == 0 ){
					itemUse_Step = 1;
					itemUse_tick = 0;
				}
				else{
					// itemUse_tick is reset when step 1 begins and rises by one per call, so the
					// view ends on the 101st call after that.
					if( itemUse_tick > 100 ){
						powerItemApply = -1;
						Applet.itemBox.powerItemUseArr = 0;
						Applet.itemBox.enemyCardView = -1;
					}
				}
				break;
		}
	}



	public void PowerItemDraw(int pos_x, int pos_y){
		switch( powerItemApply ){
			case 8:
				if( itemUse_Step == 1 ){
					Graph.DrawImage(	Applet.img_display_line, pos_x, QY[3] + pos_y - 30, 0, 0, 0, 1, 1, 0, null);
					// For item 8, step 1 only shows the prompt to pick a hand card; no card moves
					// here.
					Applet.DrawShadowString(pos_x, pos_y + QY[3] - 30, 1, 1, -1L, 0L, "자신의 패중 교환할 패를 선택해주세요");
				}
				break;
				
			case 9:
				PY_DrawComHasCard(pos_x, pos_y, 1, itemUse_tick);
				break;
		}
	}



	/**
	 * This returns the product of every met skill factor for the current theme. Only player 0 gets
	 * skills; other players and unlisted themes return 1. For example, two met skills worth 2 and
	 * 3 give 6.
	 */
	private int CheckCurPlayerSkillMulty(int playerIdx){
		int multy = 1;

		if(thema == ThemaManager.THEMA_JC){
			if( playerIdx == 0 ){
				for (int i = 0; i < 5; i++) {
					// Only heroes whose open check is 1 add a factor.
					if( Applet.themaManager.themaJc.GetHeroOpenCheck(i) == 1 ){
						multy *= CheckCurPlayerSkillMulty_Jc(i, playerIdx);
					}
				}
			}
		}
		else if(thema == ThemaManager.THEMA_DET){
			if( playerIdx == 0 ){
				for (int i = 0; i < 6; i++) {
					// Only costumes with an order above 0 add a factor.
					if( Applet.themaManager.themaDet.GetCostumeOrder(i) > 0 ){
						multy *= CheckCurPlayerSkillMulty_Det(i, playerIdx);
					}
				}
			}
		}
		else if(thema == ThemaManager.THEMA_STAR){
			if( playerIdx == 0 ){
				for (int i = 0; i < 7; i++) {
					multy *= CheckCurPlayerSkillMulty_Star(i, playerIdx);
				}
			}
		}
		else if( thema == ThemaManager.THEMA_INF ){
			if (playerIdx == 0) {
				for (int i = 0; i < 10; i++) {
					multy *= CheckCurPlayerSkillMulty_Inf(i, playerIdx);
				}
			}
		}
		else if( thema == ThemaManager.THEMA_SP ){
			if (playerIdx == 0) {
				for (int i = 0; i < 9; i++) {
					multy *= CheckCurPlayerSkillMulty_Sp(i, playerIdx);
				}
			}
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Jc(int skill_idx, int playerIdx){
		int multy = 1;

		switch(skill_idx){
			case 0:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 1:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 2:
				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;

			case 4:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ){
					multy *= def.HERO_SKILL_MULTY[skill_idx];
				}
				break;
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Det(int skill_idx, int playerIdx){
		int multy = 1;
		byte meet = 0;

		if( playerIdx == 0 ){
			byte check_order = Applet.themaManager.themaDet.GetCostumeOrder(skill_idx);
			// Orders of 6 or more are clamped to 5, so the table index stays within 0 to 5.
			if( check_order >= 6 ) check_order = 5;

			multy = def_det.WOMAN_SKILL_MULTY[check_order];

			switch(skill_idx){
				case 0:
					if( m_Player[playerIdx].m_MkCk[4] >= 3 ) meet = 1;
					break;

				case 1:
					if( m_Player[playerIdx].m_MkCk[5] >= 3 ) meet = 1;
					break;

				case 2:
					if( m_Player[playerIdx].GetCardCount(5) >= 5 ) meet = 1;
					break;

				case 3:
					if( m_Mission[7] == 0 ) meet = 1;
					break;

				case 4:
					if( m_Player[playerIdx].m_MkCk[3] >= 3 ) meet = 1;
					break;

				case 5:
					if( m_Player[playerIdx].m_MkCk[2] >= 3 ) meet = 1;
					break;
			}

			// The table value counts only when this skill's condition holds; otherwise the skill
			// contributes 1.
			if( meet != 1 ) multy = 1;
		}

		return multy;
	}



	private int CheckCurPlayerSkillMulty_Star(int skill_idx, int playerIdx){
		int multy = 1;
		byte meet = 0;

		switch(skill_idx){
			case 0:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 1:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 2:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ) meet = 1;
				else multy = 1;

				if( meet == 1 ) multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				break;

			case 4:
				// Both thresholds can apply at once. With 5 or more cards, kinds 4 and 5 are
				// multiplied together.
				if( m_Player[playerIdx].GetCardCount(5) >= 4 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx);
				}

				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}
				break;

			// Case 4 uses kinds 4 and 5, so from here on the kind index is shifted: this case uses
			// kind 6, and case 6 uses kinds 7 and 8.
			case 5:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}
				break;

			case 6:
				if( m_Player[playerIdx].m_GoCnt >= 4 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+1);
				}

				if( m_Player[playerIdx].m_GoCnt >= 6 ){
					multy *= Applet.themaManager.themaStar.GetHeroSkillMultyByKind(skill_idx+2);
				}
				break;
		}

		return multy;
	}


	private int CheckCurPlayerSkillMulty_Inf(int skill_idx, int playerIdx){
		int multy = 1;

		// There is no case 0, so skill index 0 always contributes 1.
		switch(skill_idx){
			case 1:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 2:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 4:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 5:
				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 6:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 7:
				if( m_Player[playerIdx].m_GoCnt >= 5 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 8:
				// Both bits 0x0010 and 0x0001 must be set for this skill to count.
				if( (m_Player[playerIdx].m_PEndFlag1 & 0x0010 ) != 0 && (m_Player[playerIdx].m_PEndFlag1 & 0x0001 ) != 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 9:
				if( (m_Player[playerIdx].m_MungFlag ) != 0 ){
					multy *= Applet.themaManager.themaInf.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
		}

		return multy;
	}




	private int CheckCurPlayerSkillMulty_Sp(int skill_idx, int playerIdx){
		int multy = 1;

		switch(skill_idx){
			case 0:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 1:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 2:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 4:
				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;

			case 5:
				if( m_Mission[7] == 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 6:
				if( m_Player[playerIdx].m_GoCnt >= 5 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 7:
				if( (m_Player[playerIdx].m_PEndFlag1 & 0x0010 ) != 0 && (m_Player[playerIdx].m_PEndFlag1 & 0x0001 ) != 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
			case 8:
				if( (m_Player[playerIdx].m_MungFlag ) != 0 ){
					multy *= Applet.themaManager.themaSp.GetHeroSkillMultyByKind(skill_idx);
				}
				break;
		}

		return multy;
	}



	private int CheckBoosterJocboMulty(int playerIdx){
		int multy = 1;

		// Only player 0 uses a booster. A jocbo index outside 1 to 5 yields 1.
		if( playerIdx == 0 ) multy = CheckBoosterJocboSuccess( Applet.itemBox.GetBoosterCheck(0), playerIdx );

		return multy;
	}



	private int CheckBoosterJocboSuccess(int jocbo_idx, int playerIdx){
		int multy = 1;

		switch(jocbo_idx){
			case 1:
				if( m_Player[playerIdx].m_MkCk[5] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 2:
				if( m_Player[playerIdx].m_MkCk[4] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 3:
				if( m_Player[playerIdx].m_MkCk[3] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 4:
				if( m_Player[playerIdx].m_MkCk[2] >= 3 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;

			case 5:
				if( m_Player[playerIdx].GetCardCount(5) >= 5 ){
					multy *= ItemBox.JOCBO_SKILL_MULTY[jocbo_idx];
				}
				break;
		}
		
		return multy;
	}




	/**
	 * This sets the value with no change tick or sound. The next CheckUpdateHeroMulty replaces it
	 * if the computed product differs.
	 */
	public void SetHeroMulty(int _multy){
		heroMultyNum = _multy;
	}



	/**
	 * The total multiplier is stage times skill times booster, for example 2 × 3 × 1 = 6. The
	 * change tick and sound fire only when the value differs, so calling this every frame does not
	 * repeat the effect.
	 */
	public void CheckUpdateHeroMulty(){
		int fMulty = stageMulty * CheckCurPlayerSkillMulty(0) * CheckBoosterJocboMulty(0);

		if( heroMultyNum != fMulty ){
			heroMultyNum = fMulty;
			heroMultyChangeTick = 20;
			Sound.SetEf(20);
		}
	}

	/**
	 * Latches each mission's status into checkMissionModeSuccess, indexed by mission order. Only
	 * the thema/playMode pairs below are read; any other pair leaves the array untouched.
	 * missionCnt must not exceed 10, the array's length.
	 */
	public void CheckMissionModeState() {
		int missionCnt;
		int i, result;
		if (thema == ThemaManager.THEMA_JC) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_jc
						.GetMissionCnt(Applet.inviteData_jc.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_jc.CheckSuccess(
							Applet.inviteData_jc.curInviteData, i, false);
					// A positive result is stored only over a non-positive entry, so the first
					// success value sticks until a zero result clears it.
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						// A failure is written as -10 only when the entry is not already negative.
						// An existing negative value is kept, and a positive one is overwritten.
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						// Zero means undecided and always clears the latch, whatever was stored
						// before.
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == ThemaManager.THEMA_DET) {
			if (Applet.playMode == 2) {
				missionCnt = Applet.inviteData_det
						.GetMissionCnt(Applet.inviteData_det.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_det.CheckSuccess(
							Applet.inviteData_det.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == ThemaManager.THEMA_STAR) {
			if (Applet.playMode == 2) {
				int stage = Applet.mmode_star.GetStage();
				int mPos = Applet.mmode_star.GetMissionPos();

				missionCnt = Applet.mmode_star.GetMissionCnt(stage, mPos);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.mmode_star.CheckSuccess(stage, mPos, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == ThemaManager.THEMA_INF) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_inf
						.GetMissionCnt(Applet.inviteData_inf.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_inf.CheckSuccess(
							Applet.inviteData_inf.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		} else if (thema == ThemaManager.THEMA_SP) {
			if (Applet.playMode == 1) {
				missionCnt = Applet.inviteData_sp
						.GetMissionCnt(Applet.inviteData_sp.curInviteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.inviteData_sp.CheckSuccess(
							Applet.inviteData_sp.curInviteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			} else if (Applet.playMode == 2) {
				int mode = Applet.mmode_sp.GetMode();
				int stage = Applet.mmode_sp.GetStagePos();
				int mPos = Applet.mmode_sp.GetMissionPos();

				missionCnt = Applet.mmode_sp.GetMissionCnt(mode, stage, mPos);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.mmode_sp.CheckSuccess(mode, stage, mPos, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			} else if (Applet.playMode == 3) {
				missionCnt = Applet.athleteData_sp
						.GetMissionCnt(Applet.athleteData_sp.curAthleteData);
				for (i = 0; i < missionCnt; i++) {
					result = Applet.athleteData_sp.CheckSuccess(
							Applet.athleteData_sp.curAthleteData, i, false);
					if (result > 0) {
						if (checkMissionModeSuccess[i] <= 0)
							checkMissionModeSuccess[i] = result;
					} else if (result < 0) {
						if (checkMissionModeSuccess[i] >= 0)
							checkMissionModeSuccess[i] = -10;
					} else {
						checkMissionModeSuccess[i] = 0;
					}
				}
			}
		}
	}

	public void DrawMisionModePopup(int state, boolean lock) {

		// A tick of 0 means no popup is shown.
		if (missionModePopupTick == 0)
			return;

		int add_x = 0;

		// Negative ticks run the leaving slide (tick + 15 maps -15..-1 onto 0..14). Ticks 1..14
		// run the entering slide. From 15 on, the popup rests with no offset.
		if (missionModePopupTick < 0) {
			add_x -= Applet.PopupMoveTick(35, 15, missionModePopupTick + 15, 2);
		} else if (missionModePopupTick < 15) {
			add_x -= Applet.PopupMoveTick(35, 15, missionModePopupTick, 1);
		}

		// The popup is centred horizontally on the screen, and the slide offset moves it only
		// vertically.
		DrawMisionModePopup(Graph.lcd_cw, add_x, state, lock);

	}

	public void DrawMisionModePopup(int pos_x, int pos_y, int state, boolean lock) {
		if (thema == ThemaManager.THEMA_JC) {
			DrawMisionModePopup_Jc(pos_x, pos_y, state, lock);
		} else if (thema == ThemaManager.THEMA_DET) {
			DrawMisionModePopup_Det(pos_x, pos_y, state, lock);
		} else if (thema == ThemaManager.THEMA_STAR) {
			DrawMisionModePopup_Star(
					Applet.mmode_star.GetStage(),
					Applet.mmode_star.GetMissionPos(),
					pos_x,
					pos_y,
					state,
					lock);
		} else if (thema == ThemaManager.THEMA_INF) {
			DrawMisionModePopup_Inf(pos_x, pos_y, state, lock);
		} else if (thema == ThemaManager.THEMA_SP) {
			DrawMisionModePopup_Sp(pos_x, pos_y, state, lock);
		}
	}

	public void DrawMisionModePopup_Jc(int pos_x, int pos_y, int state, boolean lock) {
		int i;

		byte difficult = Applet.inviteData_jc.curInviteData.GetDifficult();
		int missionCnt = Applet.inviteData_jc
				.GetMissionCnt(Applet.inviteData_jc.curInviteData);

		// Two or fewer missions use the base height of 160, and each extra row adds 44. For
		// example, 4 missions give 160 + 2 * 44 = 248.
		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			// This equals (missionCnt - 1) * 22, which centres the rows on centerY at a 44 pitch.
			// With 3 missions the rows sit at centerY - 44, centerY and centerY + 44.
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				"한판미션 도전",
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(
					Applet.inviteData_jc.GetMissionStringByOrder(Applet.inviteData_jc.curInviteData, i,
							lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			// A negative state hides the check marks. A state of 0 queries CheckSuccess with
			// false, and any other state queries it with true.
			if (state >= 0) {
				int ret = Applet.inviteData_jc.CheckSuccess(Applet.inviteData_jc.curInviteData, i,
						state != 0);
				if (ret > 0) {
					// Frame 0 marks success and frame 1 marks failure. An undecided mission (ret
					// == 0) gets no icon.
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationIcon(
				pos_x + 288,
				pos_y + 88,
				def.dayjcCompensation_allin[difficult * 3],
				def.dayjcCompensation_allin[difficult * 3 + 1],
				def.dayjcCompensation_allin[difficult * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		// The stamp appears after state 10. For 11..19, alpha is (state - 10) * 25 and scale is
		// 100 + (20 - state) * 15. For example, state 11 gives alpha 25 at 235%, and state 19
		// gives alpha 225 at 115%. From 20 on, it is drawn at 100%.
		if (state > 10) {
			int mScale = 100;

			// gPixelOp is shared through Applet, so its kind is reset on every call. Otherwise a
			// blend set on an earlier frame or by another drawer would carry over into states 20
			// and up.
			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			if (Applet.inviteData_jc.CheckMissionClear(Applet.inviteData_jc.curInviteData) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				// The sound and the effect fire on every call made with state 19 or 20. The caller
				// must pass each of those states for only one frame, or they repeat.
				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				// Frame 4 is the clear stamp and frame 5 is the not-cleared stamp. Both use the
				// same fade-and-shrink animation.
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

	/**
	 * This is the same layout and stamp animation as the Jc popup, but it reads from
	 * inviteData_det and the InviteBox_Det reward table.
	 */
	public void DrawMisionModePopup_Det(int pos_x, int pos_y, int state, boolean lock) {
		int i;

		byte difficult = Applet.inviteData_det.curInviteData.GetDifficult();
		int missionCnt = Applet.inviteData_det
				.GetMissionCnt(Applet.inviteData_det.curInviteData);

		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				"한판미션 도전",
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(
					Applet.inviteData_det.GetMissionStringByOrder(Applet.inviteData_det.curInviteData, i,
							lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			if (state >= 0) {
				int ret = Applet.inviteData_det.CheckSuccess(Applet.inviteData_det.curInviteData, i,
						state != 0);
				if (ret > 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationIcon(
				pos_x + 288,
				pos_y + 88,
				InviteBox_Det.compensation_allin[difficult * 3],
				InviteBox_Det.compensation_allin[difficult * 3 + 1],
				InviteBox_Det.compensation_allin[difficult * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		if (state > 10) {
			int mScale = 100;

			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			if (Applet.inviteData_det.CheckMissionClear(Applet.inviteData_det.curInviteData) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

	/**
	 * Unlike the other variants, this one takes stage and missionPos explicitly. Rewards are
	 * indexed by missionPos rather than difficulty, three entries per mission position.
	 */
	public void DrawMisionModePopup_Star(
			int stage, int missionPos, int pos_x, int pos_y, int state, boolean lock) {
		int i;

		int missionCnt = Applet.mmode_star.GetMissionCnt(stage, missionPos);

		int h = missionCnt > 2 ? 160 + (missionCnt - 2) * 44 : 160;

		// 팝업 중앙 Y (클리어 도장 위치)
		int centerY = 3 + (h >> 1) + pos_y;
		int startY = centerY;
		if (missionCnt > 1) {
			int startPos = (missionCnt - 1) / 2 * 44
					+ (missionCnt - 1) % 2 * 22;
			startY -= startPos;
		}

		Applet.DrawCommonPopup(pos_x, pos_y, 700, h, 1, 0, 0, -1, -1, 1, null, null);
		Applet.DrawOutlineString(
				pos_x,
				pos_y + 15,
				1,
				1,
				-3932929L,
				-16760224L,
				String.format(LanguageGlobal.STR_SRC_CODE[62], missionPos + 1),
				2,
				2);

		for (i = 0; i < missionCnt; i++) {
			// 구분선 표시
			if (i > 0)
				Applet.DrawDivideLine_Horz(
						pos_x - 250,
						startY - 24,
						500,
						-16636871L,
						-16429445L);

			Graph.SetColor(0xffffffff);

			ClbTextData.DrawString(
					Applet.mmode_star.GetMissionStringByOrder(stage, missionPos, i, lock),
					pos_x - 240,
					startY - 2,
					0,
					1,
					0,
					-1,
					0);

			if (state >= 0) {
				int ret = Applet.mmode_star.CheckSuccess(stage, missionPos, i, state != 0);
				if (ret > 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							0,
							0,
							1,
							1,
							0,
							null);
				} else if (ret < 0) {
					Graph.DrawImage(
							Applet.imgMissionCheckIcon,
							pos_x - 280,
							startY - 3,
							0,
							1,
							0,
							1,
							1,
							0,
							null);
				}
			}

			startY += 44;
		}

		Applet.DrawCompensationMiddleIcon(
				pos_x + 290,
				pos_y + 95,
				View_MissionMode_Star.compensation[missionPos * 3],
				View_MissionMode_Star.compensation[missionPos * 3 + 1],
				View_MissionMode_Star.compensation[missionPos * 3 + 2],
				2,
				12,
				1,
				1,
				-3,
				Applet.imgNumber_itemPack);

		if (state > 10) {
			int mScale = 100;

			Applet.gPixelOp.kind = 0;
			if (state < 20) {
				PixelOp.set(Applet.gPixelOp, 1, (state - 10) * 25, 0xff000000);
				mScale = 100 + (20 - state) * 15;
			}

			// Unlike the invite variants, this clear check is called with true as its extra flag.
			if (Applet.mmode_star.CheckMissionClear(stage, missionPos, true) > 0) {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						4,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);

				if (state == 19) {
					Sound.SetEf(10);
				} else if (state == 20) {
					Sound.SetEf(39);
					Applet.AddEffectList(17, pos_x + 200, centerY, 0, 160, 0);
				}

			} else {
				Graph.DrawImageScale(
						Applet.imgMissionCheckIcon,
						pos_x + 200,
						centerY,
						0,
						5,
						0,
						mScale,
						mScale,
						1,
						1,
						0,
						0,
						Applet.gPixelOp);
			}
		}
	}

	// Draws the mission popup for invite data: the mission list with check marks,
	// the difficulty compensation icon and, for checkFlag > 10, the clear animation.
	public void DrawMisionModePopup_Inf(int pos_x, int pos_y, int checkFlag, boolean isReverseCheck)
	{
		byte difficulty	= Applet.inviteData_inf.curInviteData.GetDifficult();
		int missionCnt	= Applet.inviteData_inf.GetMissionCnt(Applet.inviteData_inf.curInviteData);
		int boxHeight = 160;
		// Two missions fit the base 160 px box. Each further mission adds one 44 px row, so 4
		// missions give 248.
		if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
		int boxX = pos_x;
		int boxY = pos_y;

		// This is the box centre moved 3 px down. The rows and the clear stamp are placed around
		// it.
		int mainY = boxY + (boxHeight >> 1) + 3;

		int missionY;
		// The first row starts above the centre so that the rows, 44 px apart, sit centred on
		// mainY. With 3 missions it starts 44 px up; with 4, 66 px up.
		if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
		else missionY = mainY;

		Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

		int color = 0xffc3fcff;
		int outlineColor = 0xff004260;
		Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "한판미션 도전", 2, 2);

		for (int i = 0; i < missionCnt; i++)
		{
			// A divider sits above every row except the first.
			if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
			Graph.SetColor(0xffffffff);
			ClbTextData.DrawString(Applet.inviteData_inf.GetMissionStringByOrder(Applet.inviteData_inf.curInviteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

			// A negative checkFlag shows no marks. A checkFlag of 0 asks CheckSuccess with false;
			// any other value asks with true.
			if(checkFlag >= 0)
			{
				int ret = Applet.inviteData_inf.CheckSuccess(Applet.inviteData_inf.curInviteData, i, checkFlag!=0);
				// Frame 0 marks a success and frame 1 a failure. A result of 0 leaves the row
				// unmarked.
				if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
				else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
			}
			missionY += 44;
		}

		// The compensation table holds three values per difficulty, so difficulty 2 reads entries
		// 6, 7 and 8.
		Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);


		if(checkFlag > 10)
		{
			// gPixelOp belongs to Applet and is used elsewhere, so kind is reset before it is set
			// up for this stamp.
			Applet.gPixelOp.kind = 0;
			int zoomRate;
			// Frames 11 to 19 fade the stamp in while shrinking it. At 11 the alpha is 25 and the
			// zoom 235%; at 19 the alpha is 225 and the zoom 115%. From 20 on the zoom stays at
			// 100%.
			if(checkFlag < 20)
			{
				PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
				zoomRate = 100 + (20-checkFlag)*15;
			}
			else zoomRate = 100;

			if(Applet.inviteData_inf.CheckMissionClear(Applet.inviteData_inf.curInviteData) > 0)
			{
				// Frame 4 is the cleared stamp and frame 5 the failed one.
				Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				// The sounds and the effect fire only on the exact values 19 and 20, so checkFlag
				// has to pass through them for these to play.
				if(checkFlag == 19) Sound.SetEf(10);
				else if(checkFlag == 20)
				{
					Sound.SetEf(39);
					Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
				}
			}
			else
			{
				Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
	}

	// Draws the mission popup for the current play mode (1: invite, 2: mission mode, 3: athlete).
	public void DrawMisionModePopup_Sp(int pos_x, int pos_y, int checkFlag, boolean isReverseCheck)
	{
		// This base popup is drawn in every mode. Modes 1 to 3 then draw over it at their own
		// height; any other mode shows only this empty 160 px box.
		Applet.DrawCommonPopup(pos_x, pos_y, 700, 160, 1, 0, 0, -1, -1, 1, null, null);

		if(Applet.playMode == 1)
		{

			// Same layout as DrawMisionModePopup_Inf, but reading inviteData_sp.
			byte difficulty = Applet.inviteData_sp.curInviteData.GetDifficult();
			int missionCnt = Applet.inviteData_sp.GetMissionCnt(Applet.inviteData_sp.curInviteData);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "한판미션 도전", 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.inviteData_sp.GetMissionStringByOrder(Applet.inviteData_sp.curInviteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.inviteData_sp.CheckSuccess(Applet.inviteData_sp.curInviteData, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);


			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				if(Applet.inviteData_sp.CheckMissionClear(Applet.inviteData_sp.curInviteData) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
		}
		else if(Applet.playMode == 2)
		{
			int round = Applet.mmode_sp.GetMode();
			int section	= Applet.mmode_sp.GetStagePos();
			int stage = Applet.mmode_sp.GetMissionPos();
			int missionCnt = Applet.mmode_sp.GetMissionCnt(round, section, stage);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			// The stage index is zero-based, so the title shows stage + 1.
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, String.format(LanguageGlobal.STR_SRC_CODE[62], stage +1), 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.mmode_sp.GetMissionStringByOrder(round, section, stage, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.mmode_sp.CheckSuccess(round, section, stage, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			// Here the reward depends on the stage rather than a difficulty, with three table
			// entries per stage.
			Applet.DrawCompensationMiddleIcon(boxX + 290, pos_y + 95, View_MissionMode_Sp.compensation[stage*3], View_MissionMode_Sp.compensation[stage*3+1], View_MissionMode_Sp.compensation[stage*3+2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);

			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				// This mode passes true to CheckMissionClear.
				if(Applet.mmode_sp.CheckMissionClear(round, section, stage, true) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
		}
		else if(Applet.playMode == 3)
		{
			byte difficulty = Applet.athleteData_sp.curAthleteData.GetDifficult();
			int missionCnt = Applet.athleteData_sp.GetMissionCnt(Applet.athleteData_sp.curAthleteData);
			int boxHeight = 160;
			if(missionCnt > 2) boxHeight += 44 * (missionCnt - 2);
			int boxX = pos_x;
			int boxY = pos_y;

			int mainY = boxY + (boxHeight >> 1) + 3;

			int missionY;
			if(missionCnt > 1) missionY = mainY - (((missionCnt - 1)/2)	* 44 + ((missionCnt - 1)%2) * 22);
			else missionY = mainY;

			Applet.DrawCommonPopup(boxX, boxY, 700, boxHeight, 1, 0, 0, -1, -1, 1, null, null);

			int color = 0xffc3fcff;
			int outlineColor = 0xff004260;
			Applet.DrawOutlineString(boxX, boxY + 15, 1, 1, color, outlineColor, "대표선수 미션 도전", 2, 2);

			for (int i = 0; i < missionCnt; i++)
			{
				if(i>0) Applet.DrawDivideLine_Horz(boxX -250, missionY -24, 500, 0xff022439, 0xff054e7b);
				Graph.SetColor(0xffffffff);
				ClbTextData.DrawString(Applet.athleteData_sp.GetMissionStringByOrder(Applet.athleteData_sp.curAthleteData, i, isReverseCheck), boxX -240, missionY - 2, 0, 1, 0, -1, 0);

				if(checkFlag >= 0)
				{
					int ret = Applet.athleteData_sp.CheckSuccess(Applet.athleteData_sp.curAthleteData, i, checkFlag!=0);
					if(ret > 0) Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 0, 0, 1, 1, 0, null);
					else if(ret < 0)  Graph.DrawImage(Applet.imgMissionCheckIcon, boxX -280, missionY -3, 0, 1, 0, 1, 1, 0, null);
				}
				missionY += 44;
			}

			// The reward icon shows only while the current round has not passed the round given by
			// GetStar3Round.
			if(Applet.athleteData_sp.GetRound() <= Applet.athleteData_sp.curAthleteData.GetStar3Round()) Applet.DrawCompensationIcon(boxX + 288, pos_y + 88, def.dayjcCompensation_allin[difficulty *3], def.dayjcCompensation_allin[difficulty *3 +1], def.dayjcCompensation_allin[difficulty *3 + 2], 2, 12, 1, 1, -3, Applet.imgNumber_itemPack);

			if(checkFlag > 10)
			{
				Applet.gPixelOp.kind = 0;
				int zoomRate;
				if(checkFlag < 20)
				{
					PixelOp.set(Applet.gPixelOp, 1, (checkFlag-10)*25, 0xff000000);
					zoomRate = 100 + (20-checkFlag)*15;
				}
				else zoomRate = 100;

				if(Applet.athleteData_sp.CheckMissionClear(Applet.athleteData_sp.curAthleteData) > 0)
				{
					Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 4, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
					if(checkFlag == 19) Sound.SetEf(10);
					else if(checkFlag == 20)
					{
						Sound.SetEf(39);
						Applet.AddEffectList(17, boxX + 200, mainY, 0, 0xa0, 0);
					}
				}
				else Graph.DrawImageScale(Applet.imgMissionCheckIcon, boxX + 200, mainY, 0, 5, 0, zoomRate, zoomRate, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
	}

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

    /**
     * Draws the mission UI first, so everything after it is painted on top. When missions are
     * active, it then draws the item button and a row of mission holes for the current thema and
     * Applet.playMode. In thema 0 it also draws the picture on/off button.
     */
    public void BC_DrawBack(int pos_x, int pos_y) {
        int smallScale;

        DrawMissionUi(pos_x, pos_y, tick);

        // Nothing in this block is drawn while m_CurrentPro is 60 or while m_Mission[9] is 0.
        if (m_CurrentPro != 60 && m_Mission[9] != 0)
        {
            Applet.DrawImageScaleByMoveTick(imgBtnItem, dumy_x, pos_y + dumy_y + 150,
                    0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0);

            // Each thema/playMode pair reads its mission count from its own data source. A pair
            // not listed draws no mission button and no holes.
            if (thema == ThemaManager.THEMA_JC && Applet.playMode == 1)
            {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_jc.GetMissionCnt(Applet.inviteData_jc.curInviteData);

                // Center the row of mission holes under the button
                int startX = Graph.lcd_w - 45;
                // The offset always equals (missionCnt - 1) * 7, half the row's width at a 14 px
                // pitch. For 4 holes it is 14 + 7 = 21, so the holes land at -21, -7, +7 and +21
                // around the button's x.
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                // The hole row sits 31 px below the mission button, which is drawn at QY[1] + 25.
                int startY = QY[1] + 56;

                // checkMissionModeSuccess holds 10 entries, so missionCnt must not exceed 10 or
                // this index throws. A count of 0 draws no holes.
                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    // Values 1 to 9 animate toward 10. Value 1 gives scale 280 and a level of 225,
                    // and value 9 gives 120 and 25. Any value of 10 or more draws frame 1 at 100
                    // with no PixelOp.set, so it rests there.
                    if (checkMissionModeSuccess[i] > 0) {
                        // Applet.gPixelOp is shared, so kind is reset before each overlay. The
                        // at-rest branch never calls PixelOp.set and would otherwise inherit what
                        // an earlier hole left in it.
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        // The overlay is drawn one pixel right of the hole it covers.
                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);

                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }
                    startX += 14;
                }
            } else if (thema == ThemaManager.THEMA_DET && Applet.playMode == 2) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_det.GetMissionCnt(Applet.inviteData_det.curInviteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            } else if (thema == ThemaManager.THEMA_STAR && Applet.playMode == 2) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.mmode_star.GetMissionCnt(Applet.mmode_star.GetStage(), Applet.mmode_star.GetMissionPos());

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);

                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            } else if (thema == ThemaManager.THEMA_INF && Applet.playMode == 1) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt = Applet.inviteData_inf.GetMissionCnt(Applet.inviteData_inf.curInviteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            }
            else if (thema == ThemaManager.THEMA_SP && (Applet.playMode == 1 || Applet.playMode == 2 || Applet.playMode == 3)) {
                Applet.DrawImageScaleByMoveTick(
                        Applet.imgBtnMissionView,
                        Graph.lcd_w - 45, QY[1] + 25,
                        0, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);

                int missionCnt;
                // Thema 4 accepts play modes 1, 2 and 3, and each takes its count from a different
                // source. Mode 3 reaches the final else.
                if (Applet.playMode == 1)
                    missionCnt = Applet.inviteData_sp.GetMissionCnt(Applet.inviteData_sp.curInviteData);
                else if (Applet.playMode == 2)
                    missionCnt = Applet.mmode_sp.GetMissionCnt(Applet.mmode_sp.GetMode(), Applet.mmode_sp.GetStagePos(), Applet.mmode_sp.GetMissionPos());
                else
                    missionCnt = Applet.athleteData_sp.GetMissionCnt(Applet.athleteData_sp.curAthleteData);

                int startX = Graph.lcd_w - 45;
                startX = startX - ((((missionCnt - 1)) / 2) * 14 + ((missionCnt - 1) % 2) * 7);
                int startY = QY[1] + 56;

                for (int i = 0; i < missionCnt; i++) {
                    Graph.DrawImage(Applet.imgMissionHole, startX, startY,
                            0, 0, 0, 1, 1, 0, null);

                    if (checkMissionModeSuccess[i] > 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < 10) {
                            smallScale = 100 + (10 - checkMissionModeSuccess[i]) * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (10 - checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 1, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    } else if (checkMissionModeSuccess[i] < 0) {
                        Applet.gPixelOp.kind = 0;
                        if (checkMissionModeSuccess[i] < -1) {
                            smallScale = 100 - checkMissionModeSuccess[i] * 20;
                            PixelOp.set(Applet.gPixelOp, 4, (-checkMissionModeSuccess[i]) * 25, -1L);
                        } else {
                            smallScale = 100;
                        }

                        Graph.DrawImageScale(Applet.imgMissionHole, startX + 1, startY,
                                0, 2, 0, smallScale, smallScale,
                                1, 1, 0, 0, Applet.gPixelOp);
                    }

                    startX += 14;
                }
            }
        }

        // The picture on/off button depends only on thema, not on the mission checks above.
        if (thema == ThemaManager.THEMA_STAR)
        {
            // The button grows only while Applet.moveValue is 23 and move_tick is negative. A tick
            // of -10 gives 100 + 20 = 120, and any other state uses 100.
            int scale = Applet.move_tick < 0 && Applet.moveValue == 23 ? 100 - (Applet.move_tick << 1) : 100;
            Graph.DrawImageScale(imgBtnPicOnOff, Graph.lcd_w - 60, QY[7] - 8,
                    0, Applet.themaManager.themaStar.GetWomanVisual() % 2, 0, scale, scale, 1, 2, 0, 0, null);
        }
    }

    // Draws the in-game user interface: hero portraits, skill icons with their multipliers, booster, money and score.
    public void BC_DrawUi(int pos_x, int pos_y) {

        // The hero multiplier is only shown when above 1.
        if (heroMultyNum > 1) {
            // kind is reset to 0 on every call. PixelOp.set is only reached while
            // heroMultyChangeTick is positive, so at tick 0 the multiplier is drawn with kind 0.
            Applet.gPixelOp.kind = 0;
            if (heroMultyChangeTick > 0) {
                if (heroMultyChangeTick > 10) {
                    PixelOp.set(Applet.gPixelOp, 4, 200, -1L);
                } else {
                    // From tick 10 down, the value follows the tick at 20 per tick, so tick 5
                    // gives 100. Above 10 it holds at 200.
                    PixelOp.set(Applet.gPixelOp, 4, heroMultyChangeTick * 20, -1L);
                }
            }
            // Numbers of 10 or more start 10 pixels further left, at dumy_x - 16 instead of dumy_x
            // - 6.
            if (heroMultyNum < 10) {
                Graph.DrawImage(imgNumUerMulty, (dumy_x - 6), (pos_y + dumy_y) - 100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
                Graph.DrawNum_Ex(imgNumUerMulty, (dumy_x - 6), (pos_y + dumy_y) - 100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
            } else {
                Graph.DrawImage(imgNumUerMulty, (dumy_x - 16), (pos_y + dumy_y) - 100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
                Graph.DrawNum_Ex(imgNumUerMulty, (dumy_x - 16), (pos_y + dumy_y) - 100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
            }
        }

        //玩家头像
        if (thema == ThemaManager.THEMA_JC) {
            // The progress tick is passed only while m_CurrentPro is 60 and m_Pro_runState is not
            // 2, otherwise 0. The argument before it is 0 for the winning side and 1 for the
            // other.
            Applet.DrawPictureShrink(2, pos_x - 275, pos_y + QY[7] + 62, 0, (def.character[m_Player[0].gameCha.cha_kind].charControl_jc.charX + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.offsetX) + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.shake_x, (def.character[m_Player[0].gameCha.cha_kind].charControl_jc.charY + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.offsetY) + def.character[m_Player[0].gameCha.cha_kind].charControl_jc.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
            Applet.DrawPictureShrink(2, pos_x - 275, pos_y + QY[6] + 65, def.curNpcKind, (def.character[m_Player[1].gameCha.cha_kind].charControl_jc.charX + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.offsetX) + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.shake_x, (def.character[m_Player[1].gameCha.cha_kind].charControl_jc.charY + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.offsetY) + def.character[m_Player[1].gameCha.cha_kind].charControl_jc.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

            if (Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() > 0) {
                int max_pos;
                int stepy;
                int currenty;
                int currentx = pos_x - 333;
                // Both branches keep max_pos at 5 and differ only in spacing. Fewer than 5 open
                // skills step 23 pixels from +105, otherwise 22 pixels from +106.
                if (Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() < 5) {
                    max_pos = 5;
                    stepy = 23;
                    currenty = (pos_y + QY[7]) + 105;
                } else {
                    max_pos = 5;
                    stepy = 22;
                    currenty = (pos_y + QY[7]) + 106;
                }
                for (int i = 0; i < max_pos; i++) {
                    if (Applet.themaManager.themaJc.GetHeroOpenCheck(i) == 1) {
                        if (CheckCurPlayerSkillMulty_Jc(i, 0) < 2) {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                        } else {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                            // The digit comes from def.HERO_SKILL_MULTY[i], not from the value
                            // returned by CheckCurPlayerSkillMulty_Jc. That value only decides
                            // whether a number is drawn at all.
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, def.HERO_SKILL_MULTY[i], 0, 0, 0, 1, 0, null);
                        }
                        // Icons stack upward, and only opened slots use a step, so gaps in the
                        // open set leave no empty rows.
                        currenty -= stepy;
                    }
                }
            }
        } else if (thema == ThemaManager.THEMA_DET) {
            Applet.DrawPictureShrink(1, pos_x - 275, pos_y + QY[7] + 62, (Applet.playMode != 1 ) ? 0 : (def_det.curWomanIndex + 1), (def_det.charControlHero.charX + def_det.charControlHero.offsetX) + def_det.charControlHero.shake_x, (def_det.charControlHero.charY + def_det.charControlHero.offsetY) + def_det.charControlHero.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
            Applet.DrawPictureShrink(1, pos_x - 275, pos_y + QY[6] + 65, def_det.curNpcFigure, (def_det.charControlEne.charX + def_det.charControlEne.offsetX) + def_det.charControlEne.shake_x, (def_det.charControlEne.charY + def_det.charControlEne.offsetY) + def_det.charControlEne.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

            if (Applet.themaManager.themaDet.CountCostumeBuyWoman() > 0) {
                int max_pos;
                int stepy;
                int currenty;
                int currentx = pos_x - 333;
                // The same rule with a limit of 6: below 6 the icons step 23 pixels from +105, at
                // 6 or more 22 pixels from +117.
                if (Applet.themaManager.themaDet.CountCostumeBuyWoman() < 6) {
                    max_pos = 6;
                    stepy = 23;
                    currenty = (pos_y + QY[7]) + 105;
                } else {
                    max_pos = 6;
                    stepy = 22;
                    currenty = (pos_y + QY[7]) + 117;
                }
                for (int i = 0; i < max_pos; i++) {
                    int skill_cur_order = Applet.themaManager.themaDet.GetCostumeOrder(i);

                    if (skill_cur_order > 0) {
                        if (CheckCurPlayerSkillMulty_Det(i, 0) < 2) {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                        } else {
                            Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                            Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                            // Orders of 6 or more all read entry 6 of def_det.WOMAN_SKILL_MULTY.
                            // The digit sits 2 pixels left of the glyph drawn just above.
                            Graph.DrawImage(Applet.imgHeroSkillNumber, (currentx + 23) - 2, currenty, def_det.WOMAN_SKILL_MULTY[skill_cur_order >= 6 ? 6 : skill_cur_order], 0, 0, 0, 1, 0, null);
                        }
                        currenty -= stepy;
                    }
                }
            }
        } else {
            if (thema == ThemaManager.THEMA_STAR) {
                Applet.DrawPictureShrink(0, pos_x - 275, pos_y + QY[7] + 62, Applet.themaManager.themaStar.GetCurHero(), (def_star.charControlHero.charX + def_star.charControlHero.offsetX) + def_star.charControlHero.shake_x, (def_star.charControlHero.charY + def_star.charControlHero.offsetY) + def_star.charControlHero.shake_y, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
                Applet.DrawPictureShrink(0, pos_x - 275, pos_y + QY[6] + 65, def_star.curNpcIndex, (def_star.charControlEne.charX + def_star.charControlEne.offsetX) + def_star.charControlEne.shake_x, (def_star.charControlEne.charY + def_star.charControlEne.offsetY) + def_star.charControlEne.shake_y, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

                if (Applet.themaManager.themaStar.GetHeroSkillTotalCnt() > 0) {
                    // Unlike the _Jc and _Det branches, these icons start at pos_x - 342 and step
                    // a fixed 23 pixels. The number shown is the multiplier returned by the check.
                    int currentx = pos_x - 342;

                    int currenty = (pos_y + QY[7]) - 75;

                    for (int i = 0; i < 7; i++) {
                        if (Applet.themaManager.themaStar.GetHeroSkillCatActive(i) > 0) {

                            int multy = CheckCurPlayerSkillMulty_Star(i, 0);
                            if (multy < 2) {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                            } else {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                                Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                            }
                            currenty -= 23;
                        }
                    }
                }
            } else if (thema == ThemaManager.THEMA_INF) {
                // This thema passes the fixed index 50 for the hero and adds no shake offsets to
                // either portrait.
                Applet.DrawPictureShrink(3, pos_x - 275, pos_y + QY[7] + 62, 50, def_inf.charControlHero.charX + def_inf.charControlHero.offsetX, def_inf.charControlHero.charY + def_inf.charControlHero.offsetY, m_Winner == 0 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);
                Applet.DrawPictureShrink(3, pos_x - 275, pos_y + QY[6] + 65, def_inf.curNpcIndex, def_inf.charControlEne.charX + def_inf.charControlEne.offsetX, def_inf.charControlEne.charY + def_inf.charControlEne.offsetY, m_Winner == 1 ? 0 : 1, (m_CurrentPro != 60 || m_Pro_runState == 2) ? 0 : m_pro_tick, true);

                if (Applet.themaManager.themaInf.GetHeroOpenCntAll() > 1) {
                    int currentx = pos_x - 342;

                    int currenty = (pos_y + QY[7]) - 75;

                    // Slot 0 is skipped and icon frames are i - 1, so slot 1 draws frame 0. The
                    // block needs more than one open hero to appear.
                    for (int i = 1; i < 10; i++) {
                        if (Applet.themaManager.themaInf.GetHeroOpenCheck(i) > 0) {
                            int multy = CheckCurPlayerSkillMulty_Inf(i, 0);
                            if (multy < 2) {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i - 1, 1, 0, 1, 1, 0, null);
                            } else {
                                Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i - 1, 0, 0, 1, 1, 0, null);
                                Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                            }
                            currenty -= 23;
                        }
                    }
                }
            } else {
                // For thema 4 no portraits are drawn here, only the skill icons.
                if (thema == ThemaManager.THEMA_SP) {
                    if (Applet.themaManager.themaSp.GetHeroSkillCntAll() > 0) {
                        int currentx = pos_x - 342;

                        int currenty = (pos_y + QY[7]) - 75;

                        for (int i = 0; i < 9; i++) {
                            if (Applet.themaManager.themaSp.GetHeroSkillCheck(i) > 0) {
                                int multy = CheckCurPlayerSkillMulty_Sp(i, 0);
                                if (multy < 2) {
                                    Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 1, 0, 1, 1, 0, null);
                                } else {
                                    Graph.DrawImage(imgHeroSkillIcon, currentx, currenty, i, 0, 0, 1, 1, 0, null);
                                    Graph.DrawImage(Applet.imgHeroSkillNumber, currentx + 23, currenty, 10, 0, 0, 2, 1, 0, null);
                                    Graph.DrawNum(Applet.imgHeroSkillNumber, currentx + 23, currenty, 0, multy, 0, 1, -2, false);
                                }
                                currenty -= 23;
                            }
                        }
                    }
                }
            }
        }
        // Starting at 1 keeps the badge below hidden unless a booster check returns more than 1.
        int local_getjocbo = 1;
        // rowY is reused as the row y for each block below and is reassigned before each
        // one.
        int rowY = (pos_y + QY[7]) - 22;
        int rowOffY = 0;
        int jocbo_booster_kind = Applet.itemBox.GetBoosterCheck(0);

        if (jocbo_booster_kind > 0) {
            // Only booster kinds 1 to 5 are drawn. Any other positive kind shows nothing and
            // leaves local_getjocbo at 1.
            if (jocbo_booster_kind < 6) {
                Graph.DrawImage(Applet.imgMarkSkin, pos_x - 300, rowY, rowOffY, 1, 0, 1, 1, 0, null);
                // rowOffY served as image index 0 above. From here it is a 1-pixel y offset
                // for the name and the success sign.
                rowOffY += 1;
                Applet.DrawOutlineString((pos_x - 350) - 5, rowY + rowOffY, 0, 1, -1L, -16777216L, ItemBox.JOCBO_SKILL_NAME[jocbo_booster_kind], 2, 3);
                local_getjocbo = CheckBoosterJocboSuccess(jocbo_booster_kind, 0);
                if (local_getjocbo > 1) {
                    Graph.DrawImage(Applet.imgSignSuccess, (pos_x - 350) + 110, rowY + rowOffY, 0, 0, 0, 1, 1, 0, null);
                }

            }
        }
        if (local_getjocbo > 1) {
            Graph.DrawImage(Applet.imgNumber_Aura, (pos_x - 350) + 150, (pos_y + QY[7]) - 20, 12, 0, 0, 2, 1, 0, null);
            Graph.DrawNum(Applet.imgNumber_Aura, (pos_x - 350) + 150, (pos_y + QY[7]) - 20, 0, local_getjocbo, 0, 1, -5, false);
        }

        rowY = pos_y + QY[7] + 18;
        rowOffY = 0;
        // The hero's money is read from def.defaultHeroData, while the opponent's comes from
        // m_Player[1].gameData.
        Applet.tempString = Applet.ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
        // The text slides left by money_change_tick. Strings of 18 or more characters get 3
        // instead of 4 as the last argument.
        Applet.DrawOutlineString((pos_x + 330) - m_Player[0].gameData.money_change_tick, rowY + 4, 2, 1, -4853008L, -16777216L, Applet.tempString, 2, (Applet.tempString.length() < 18 ? 4 : 3));

        if (m_Player[0].m_ShakeCnt > 0) {
            // The count itself is the glyph index in imgNumGsb, and it is drawn only when
            // positive.
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 190, rowY + rowOffY, 1, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 223, rowY + rowOffY, m_Player[0].m_ShakeCnt, 0, 0, 1, 1, 0, null);
        }
        if (m_Player[0].m_PeeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 232, rowY + rowOffY, 2, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 268, rowY + rowOffY, m_Player[0].m_PeeCnt, 0, 0, 1, 1, 0, null);
        }

        rowY = pos_y + QY[6] + 20;
        rowOffY = 0;

        Applet.tempString = Applet.ConvertMoneyString(m_Player[1].gameData.GetMoney(), 1);
        Applet.DrawOutlineString((pos_x + 330) - m_Player[1].gameData.money_change_tick, rowY + 4, 2, 1, -4853008L, -16777216L, Applet.tempString, 2, (Applet.tempString.length() < 18 ? 4 : 3));
        if (m_Player[1].m_ShakeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 190, rowY + rowOffY, 1, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 223, rowY + rowOffY, m_Player[1].m_ShakeCnt, 0, 0, 1, 1, 0, null);
        }
        if (m_Player[1].m_PeeCnt > 0) {
            Graph.DrawImage(imgIconGsb, (pos_x - 350) + 232, rowY + rowOffY, 2, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(imgNumGsb, (pos_x - 350) + 268, rowY + rowOffY, m_Player[1].m_PeeCnt, 0, 0, 1, 1, 0, null);
        }
        /* 이긴스코어 */
        if (m_Player[0].m_VScore > 0 || (m_Player[0].m_GoCnt > 0)) {
            // The frame appears once the player has a positive score or at least one go. (pos_x +
            // 295) - 302 puts the go icon at pos_x - 7.
            rowY = (pos_y + QY[7]) - 23;
            Graph.DrawImage(imgScoreFrame, pos_x, rowY, 0, 0, 0, 1, 1, 0, null);
            if (m_Player[0].m_GoCnt > 0) {
                Graph.DrawImage(imgIconGsb, (pos_x + 295) - 302, rowY, 0, 0, 0, 2, 1, 0, null);
                Graph.DrawImage(imgNumGsb, (pos_x + 261) - 302, rowY, m_Player[0].m_GoCnt, 0, 0, 1, 1, 0, null);
            }
            Graph.DrawImage(imgNumScore, (pos_x + 332) - 302 + 0, rowY, 10, 0, 0, 0, 1, 0, null);
            // The score rises 8 pixels per unit of uiNumberChange[0], because the value is shifted
            // left by 3. A value of 2 lifts it 16 pixels.
            Graph.DrawNum(imgNumScore, (pos_x + 330) - 302, rowY - (m_Player[0].uiNumberChange[0] << 3), 0, m_Player[0].m_VScore, 2, 1, 0, false);
        }
        if (m_Player[1].m_VScore > 0 || (m_Player[1].m_GoCnt > 0)) {

            // The opponent's score row follows QY[1] and uses frame row 1, while its portrait and
            // money follow QY[6].
            rowY = pos_y + QY[1] + 18;
            Graph.DrawImage(imgScoreFrame, pos_x, rowY, 0, 1, 0, 1, 1, 0, null);
            if (m_Player[1].m_GoCnt > 0) {
                Graph.DrawImage(imgIconGsb, (pos_x + 295) - 302, rowY, 0, 0, 0, 2, 1, 0, null);
                Graph.DrawImage(imgNumGsb, (pos_x + 261) - 302, rowY, m_Player[1].m_GoCnt, 0, 0, 1, 1, 0, null);
            }
            Graph.DrawImage(imgNumScore, (pos_x + 332) - 302 + 0, rowY, 10, 0, 0, 0, 1, 0, null);
            Graph.DrawNum(imgNumScore, (pos_x + 330) - 302, rowY - (m_Player[1].uiNumberChange[0] << 3), 0, m_Player[1].m_VScore, 2, 1, 0, false);
        }

    }//사용카드 보관(12개)

	/**
	 * aiLevel keeps only the packed form, so read and write it through these methods, which both
	 * use Applet.testValue.
	 */
	public int GetAiLevel(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,aiLevel);}//AI레벨
	public void SetAiLevel(int val){aiLevel=ClbUtil.PackValueCipher(Applet.testValue, val);};
	
	
	public int GetAiSection(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,aiSection);}//인공지능 분야
	public void SetAiSection(int val){aiSection=ClbUtil.PackValueCipher(Applet.testValue, val);};
	
	public void InitAiData()
	{
		uluck_max					=0;
		ai_userBakSkipStage			=0;
		ai_comKissCnt				=0;
		ai_comServiceChangeCnt		=0;
	}
	
	
	public void InitAiStage()
	{
		// With the replay item active the AI counters are left untouched for this stage.
		if(Applet.itemBox.GetCheckItemReplay()==1)return;
		
		ai_comServiceChangeCnt		=0;
		ai_comBeforeTurnCard		=-1;
		if(ai_userBakSkipStage>0)ai_userBakSkipStage--;
		if(ai_comKissCnt>0)ai_comKissCnt--;
		
		// A losing streak raises uluck_max by four per loss plus a random term from the opponent's
		// go count. For example, 2 losses add 8 before the random part. Otherwise it drops by 5
		// and is held at -5 or above, so 3 becomes -2 and -2 becomes -5.
		if(straightLose>0){uluck_max += straightLose * 4;uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt*3);}//연패가 길어질수록 값이 커진다
		else {
			uluck_max -= 5;
			if(uluck_max<-5)uluck_max=-5;
		}
	}
	
	public void BC_DrawBackObject(int x,int y)//배경카드 전체출력루틴
	{
		BACKCARD bCard[]=m_BCard;
		
		//BACK STACK 그리기
		if(throwCardCount==0)//던진 카드가 없는경우
		{
			int card;
			for(int j=0;j<8;j++)
			{
				for(int i=0;i<12;i++)
				{
					if(bCard[i].backCard[j].card!=100)
					{
						if((card=bCard[i].backCard[j].card)==100)break;//no more card
						
						int xx = bCard[i].x+bCard[i].backCard[j].off_x;
						int yy = bCard[i].y+bCard[i].backCard[j].off_y;	
						
						
						if(bCard[i].backCard[j].angle==0)
						{
							// Each depth shifts a level card left by 30 when backCard[2] is empty
							// and by 10 otherwise, and always up by 10. Depth 1 moves 30 or 10
							// left.
							xx-=(bCard[i].backCard[2].card==100)? (j*30):(j*10);
							yy-=j*10;
						}
						
						
						DrawBoardBackCard(xx,yy,bCard[i].backCard[j],0,0,-1,0,true);
						
						int m=CheckMissionCard(card);
						if(m>0 &&(m&2)!=0)Graph.DrawImage(imgIcon_mission, xx+48, yy-72, 0,0, 0,2, 0, 0, null);
					}
				}
			}
		}
		else
		{
			int card;
			for(int j=0;j<8;j++)
			{
				for(int i=0;i<12;i++)
				{
					if(bCard[i].backCard[j].card!=100)
					{
						if((card=bCard[i].backCard[j].card)==100)break;//no more card
						
						
						// Cards still in the throw buffer are skipped here and drawn afterwards by
						// the loop below, so they end up on top.
						if(CheckInThrowCard(card)==-1)//던진 카드에 card가 존재하지 않는 경우에만 출력
						{
							int xx = bCard[i].x+bCard[i].backCard[j].off_x;
							int yy = bCard[i].y+bCard[i].backCard[j].off_y+y;	
							
							//같은 월의 카드는 깜빡임 효과
							int eff_kind=0;
							if(m_PlayState==15&&card<48)
							{
								// From here card holds a blink level, not a card id: tick%10 of
								// 0..4 gives 0..4, 5..9 gives 5..1, and doubling yields 0..10.
								// Only cards below 48 in the month of g_BackEqualCard (card/4)
								// blink.
								if(g_BackEqualCard/4==card/4){card=(tick%10)>=5?(10-(tick%10)):(tick%10);card<<=1;eff_kind=2;}
							}
							
							
							if(bCard[i].backCard[j].angle==0)
							{
								xx-=(bCard[i].backCard[2].card==100)? (j*30):(j*10);
								yy-=j*10;
								
								DrawBoardBackCard(xx,yy,bCard[i].backCard[j],eff_kind,card,-1,0,true);
								
								int m=CheckMissionCard(card);
								if(m>0 &&(m&2)!=0)Graph.DrawImage(imgIcon_mission, xx+48, yy-72, 0,0, 0,2, 0, 0, null);
							}
							else 
							{
								DrawBoardBackCard(xx,yy,bCard[i].backCard[j],eff_kind,card,0xff0000ff,0,true);
						
							}
						}
					}
				}
			}
				
			for(int i=0;i<throwCardCount;i++)
			{
				// The tick advances once per draw call, which is what times the strike effect
				// below.
				throwCardBuf_tick[i]++;
				byte index=throwCardBuf_index[i];
				byte depth=throwCardBuf_depth[i];
				if((card=bCard[index].backCard[depth].card)!=100)
				{
					int xx = bCard[index].x+bCard[index].backCard[depth].off_x;
					int yy = y+bCard[index].y+bCard[index].backCard[depth].off_y;	
					
					
					//같은 월의 카드는 깜빡임 효과
					int eff_kind=0;
					if(m_PlayState==15&&card<48)
					{
						if(g_BackEqualCard/4==card/4){card=(tick%10)>=5?(10-(tick%10))<<1:(tick%10)<<1;eff_kind=2;}
					}
					
					if(bCard[index].backCard[depth].angle==0)
					{
						xx-=(bCard[index].backCard[2].card==100)? (depth*30):(depth*10);
						yy-=depth*10;
					
						DrawBoardBackCard(xx,yy,bCard[index].backCard[depth],eff_kind,card,-1,0,true);
							
						//타격 효과
						if(throwCardBuf_tick[i]>=1&&throwCardBuf_tick[i]<=2)
						{
							PixelOp.set(Applet.gPixelOp,0x2,Graph.ALPHA_MAX,0xff000000L);
							Graph.DrawImage(imgEff_card_strike,xx,yy,0,0, 0,0,42, 0, Applet.gPixelOp);
						}
						
					}
					else 
					{
						DrawBoardBackCard(xx,yy,bCard[index].backCard[depth],eff_kind,card,0xff0000ff,0,true);
						
						//타격 효과
						if(throwCardBuf_tick[i]>=1&&throwCardBuf_tick[i]<=4)
						{
							int half;
							int effX;int effY;
							int dir;
							if(throwCardBuf_tick[i]==1){
								
								// The signs of forceVec pick the corner offset and the dir of the
								// strike image.
								if(bCard[index].backCard[depth].forceVec.y>0&&bCard[index].backCard[depth].forceVec.x<0){effX=70;effY=-24;dir=6;}
								else if(bCard[index].backCard[depth].forceVec.y>0){effX=-10;effY=-24;dir=2;}
								else if(bCard[index].backCard[depth].forceVec.x<0){effX=50;effY=81;dir=1;}
								else {effX=-10;effY=81;dir=0;}
							
								Graph.DrawImageRotate(imgEff_card_strike,xx,yy,0,0, 0,effX,effY, bCard[index].backCard[depth].angle, dir, 1, null);
								
							}
							else
							{
									
								// The strike fades as the tick grows: tick 2 gives 220, 3 gives
								// 140 and 4 gives 60.
								half=220-((throwCardBuf_tick[i]-2)*80);
							
								if(bCard[index].backCard[depth].forceVec.y>0&&bCard[index].backCard[depth].forceVec.x<0){effX=83;effY=-10;dir=6;}
								else if(bCard[index].backCard[depth].forceVec.y>0){effX=3;effY=-10;dir=2;}
								else if(bCard[index].backCard[depth].forceVec.x<0){effX=63;effY=95;dir=1;}
								else {effX=3;effY=95;dir=0;}							
								
								
								PixelOp.set(Applet.gPixelOp,0x1,half,0xff000000L);
								Graph.DrawImageRotate(imgEff_card_strike,xx,yy,0,0x1, 0,effX,effY, bCard[index].backCard[depth].angle, dir, 1, Applet.gPixelOp);
							}
						}
						
					}
				}
			}
		}		
		if(m_CardCur<cardMaxCount)
		{
			// The deck edge gets one line per two cards missing from 60. With m_CardCur 20 that is
			// 20 lines, and the red is capped at 130 from i=7.
			int cnt=(60-m_CardCur)/2;
			int i=0;
			for(i=0;i<cnt;i++)
			{
				//아래쪽 카드일수록 색이 진해진다(최대 130)
				int c=60+i*10>130?130:60+i*10;
				Graph.SetColor3(c,10,10);
					
				Graph.DrawLine(dumy_x-i+48, dumy_y-i-72+2+y,dumy_x-i+48, dumy_y-i+72+y);
				Graph.DrawLine(dumy_x-i-48+2, dumy_y-i+72+y,dumy_x-i+48, dumy_y-i+72+y);
			}
			
			// After the loop i equals cnt, so the top card sits at the last edge offset.
			DrawBackCard(dumy_x-i+2,dumy_y-i+2+y,0,53,0,0,0,0,false);
			// With stackCardTurnView active on player 0's turn in state 15, the next deck card
			// m_GameCard[m_CardCur] is drawn over the deck.
			if(Applet.itemBox.stackCardTurnView>0&&m_CurPlayer==0&&m_PlayState==15)
			{
				byte bImg;
				bImg=m_GameCard[m_CardCur];
				DrawBackCard(dumy_x-i+1,dumy_y-i+1+y,0,bImg,1,15,0,0,false);
			}
			
		}
	
	}
	
	public void DrawMissionUi(int x,int y,int tick)
	{
		int mLen=m_Mission[8];
		
		// m_Mission[8] is the card count and must be 1..4. The cards are m_Mission[0..count-1].
		if(m_Mission[8]<=0||m_Mission[8]>4)return;
		
		// The board slides in from 300 px left as missionViewTick goes 0..20, and it stays at rest
		// after that.
		int m_x=x-(20-(this.missionViewTick>20?20:this.missionViewTick))*15;
		int m_y;
		
		switch(thema)
		{
		case ThemaManager.THEMA_DET:
		case ThemaManager.THEMA_STAR:
		case ThemaManager.THEMA_INF:
		case ThemaManager.THEMA_SP:
			m_x-=270;	
			m_y=y+QY[1]+80;
			break;
		default:	
			m_x-=270;
			m_y=Graph.lcd_h-945+y;
			break;
		}
		
		Applet.gPixelOp.kind=0x0;//출력option을 적용시킨다
		if(missionSuccessTick>0){PixelOp.set(Applet.gPixelOp,0x4,missionSuccessTick*25,0xffffffff);}
		Graph.DrawImage(imgMissionBoard,m_x,m_y-5,0,0, 0,1,1, 0, Applet.gPixelOp);
		// The spacing is 120/count, capped at 76. One card gives 76, two give 60 and four give 30.
		int offset=120/mLen;//간격
		if(offset>72+4)offset=72+4;
			
			//letter print
			myImage img;
			img=imgNumMission;
			Graph.DrawImage(img,     m_x+30, m_y-60, 10,       0, 0, 0, 1, 0, null);
			Graph.DrawImage(img,     m_x+45, m_y-60, m_Mission[4],    0, 0, 0, 1, 0, null);
			
			int ga=mLen/2;
			int par=offset/2;
			
			
			int tmp_x;
			// This centers the row. With 3 cards the spacing is 40, so the row starts 20+20=40
			// left of m_x, and more than 3 cards shift another 15.
			tmp_x=m_x-(ga*par+(mLen%2)*par);
			tmp_x-=mLen>3?15:0;
			

			myImage simg=Applet.imgSmallCard;
			for(int i=0;i<mLen;i++,tmp_x+=offset)
			{
				{
					// The card atlas has 8 columns of 72x108 cells.
					Graph.DrawImageScalePart(simg,tmp_x,m_y,72,108,cardImgIdx[m_Mission[i]]%8*72,(cardImgIdx[m_Mission[i]]/8)*108,0,0,0,70,70,1,1,0,0,null);
					
					//카드를 먹은 쪽을 화살표로 표시
					int orientation=-1;
					// Player 0 is checked first: arrow 2 marks player 0, arrow 3 marks player 1.
					if(m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1)orientation=2;
					else if(m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1)orientation=3;
					if(orientation!=-1)Graph.DrawImage(imgCardArrow,tmp_x,m_y+35,orientation,0, 0,1, 1, 0, null);
				}
			}
			
			// A negative m_Mission[7] suppresses the success sign.
			if(m_Mission[7]<0)return;
			
			//미션이 처리되었다면 success signal을 출력한다 
			int scale=100;
			Applet.gPixelOp.kind=0x0;//출력option을 적용시킨다
			if(this.missionSuccessTick>0)
			{
				
				// Each success tick adds 10% to the scale and 25 to the alpha.
				scale+=this.missionSuccessTick*10;
				PixelOp.set(Applet.gPixelOp,0x4,this.missionSuccessTick*25,0xffffffff);//alpha blend
						
			}
			Graph.DrawImageScale(Applet.imgSignSuccess,m_x-65,m_y-55,0,0, 0,scale, scale,1,1,0,0,Applet.gPixelOp);
	}
	
	public void DrawMissionPopup(myImage intro_cancel[],int mode, int intro_cancel_tick)
	{
		int tick=0;int off_y;
		
		
		if(mode==2)
		{
			// Mode 2 grows the tick toward 5, and other modes shrink it from 5 to 0. The window
			// height runs from 680 down to 180.
			if((tick=intro_cancel_tick)>=5)tick=5;
		}
		else tick=5-(intro_cancel_tick>=5?5:intro_cancel_tick);
		
		off_y=tick*100;
				
		Applet.DrawTitleWindow(Graph.lcd_cw, Graph.lcd_ch, 500,680-off_y, 1, 1,0xffffffff, 0, 2, null, null);
	}
	
	
	public void DrawPlayerHand(int x,int y,int type,int who, int size,int p1,int p2)//손 그림 출력
	{

		int handX,handY,handSize;
		
		//control mode by param
		if(p1>0&&p1!=4)
		{
			PixelOp.set(Applet.gPixelOp_2,p1,p2,0xff000000);
			PixelOp.set(Applet.gPixelOp,p1,p2,0xff000000);
		}
		else 
		{
			Applet.gPixelOp_2.kind=0;
			PixelOp.set(Applet.gPixelOp,0x1,Graph.ALPHA_MAX,0xff000000);
			
		}
		
		
	
		int s=25;
		// The 25 is added before scaling, so size 100 draws at 125 and the anchor offsets scale
		// with it.
		size+=s;
		if(who==0)
		{
			
			switch(type)
			{
			case 0:	Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, y-13*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);	break;
			case 1: Graph.DrawImageScale(Applet.imgHand_normal, x-34*size/100, y-13*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);	break;
			case 2: handX=x-34*size/100;handY=y-13*size/100;handSize=size;Graph.DrawImageScale(Applet.imgHand_normal, handX, handY, 0,0, 0, handSize,handSize, 0, 0,0, 0,Applet.gPixelOp_2);  Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, handY, 0,0, 0, handSize,handSize, 0, 0,0, 0,Applet.gPixelOp_2);break;
			case 3: Graph.DrawImageScale(Applet.imgHand_hang, x-16*size/100, y-32*size/100,0,0, 0, size,size, 0,0,0, 0,Applet.gPixelOp_2);		break;//대기
			case 4: Graph.DrawImageScale(Applet.imgHand_take, x-29*size/100, y-11*size/100, 0,0, 0, size,size, 0, 0,0, 0,Applet.gPixelOp_2);		break;
			// Only the hit hand of player 0 uses gPixelOp.
			case 5: Graph.DrawImageScale(Applet.imgHand_hit, x-24*size/100, y-11*size/100, 0,0, 0, size,size, 0,0, 0, 0,Applet.gPixelOp);		    break;
			}
		
		}
		else
		{
			// The opponent's hand is flipped (2), and its y offsets are added instead of
			// subtracted.
			switch(type)
			{
			case 0:	Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, y+13*size/100,0, 0, 0,size,size, 0, 0,2, 0,Applet.gPixelOp_2);	break;
			case 1:	Graph.DrawImageScale(Applet.imgHand_normal,        x-34*size/100, y+13*size/100,0,	0, 0,size,size, 0,	0,2, 0,Applet.gPixelOp_2);	break;
			case 2: 
					handX=x-34*size/100;handY=y+13*size/100;handSize=size;
					Graph.DrawImageScale(Applet.imgHand_normal,        handX, handY,        0,0, 0, handSize,handSize, 0,0,2, 0,Applet.gPixelOp_2); 
					Graph.DrawImageScale(Applet.imgHand_normal_finger, x-16*size/100, handY, 0,0, 0, handSize,handSize,0,0,2, 0,Applet.gPixelOp_2);	break;
					
					
			case 3: Graph.DrawImageScale(Applet.imgHand_hang, x-16*size/100, y+32*size/100,	0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;//대기
			
											
			case 4:	Graph.DrawImageScale(Applet.imgHand_take, x-29*size/100, y+11*size/100,   0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;
			case 5:	Graph.DrawImageScale(Applet.imgHand_hit,  x-24*size/100, y+11*size/100,   0, 0, 0, size,size, 0,0,2, 0,Applet.gPixelOp_2);	break;
			}
		}
		
	}		
	
	/**
	 * Returns 0 when the replay item is set or the section is 3; otherwise rearranges the deck and
	 * returns 1. A negative aiLevel is derived from theme progress. For example, thema 2 at main
	 * stage 55 gives 55*100/110 = 50, which is section 3.
	 */
	public int PY_LuckyStageInit(int aiLevel) 
	{
		if( Applet.itemBox.GetCheckItemReplay() == 1 )
		return 0;
		else
		{
		 //		 카드스텍 재조정
		GamePlayer user = m_Player[0];
		GamePlayer com = m_Player[1];		
		int section;
		int cnt_comUserPukStage = 0;
		int cnt_comUserPukCardS = 0;		
				
	//		0~9 : 매우 약함 : class 0
	//		10~19 : 약함: class 1
	//		20~29 : 강함: class 2
	//		30~ : 매우 강함: class 3
		if( aiLevel < 0 )
		{
			// 테마별 진행도로 레벨을 정함
			if( thema == ThemaManager.THEMA_JC )
			{
				aiLevel = Applet.themaManager.themaJc.GetCurStageMain()*100/110;
			}else if( thema == ThemaManager.THEMA_DET )
			{
				aiLevel = Applet.themaManager.themaDet.GetData(0)*100 /510;
			}else if( thema == ThemaManager.THEMA_STAR )
			{
				aiLevel = Applet.themaManager.themaStar.GetCurStage()*100 /ThemaManager.StageMax[0];
			}else if( thema == ThemaManager.THEMA_INF )
			{
				aiLevel = Applet.themaManager.themaDet.GetData(0)*100 /ThemaManager.StageMax[3];
			}else if( thema == ThemaManager.THEMA_SP )
			{
				aiLevel = Applet.themaManager.themaSp.GetStagePosAll() *100 /ThemaManager.StageMax[4];
			}
		}
		if (aiLevel < 10)  { section = 0 ; }
		else if (aiLevel < 20) { section = 1; }
		else  if (aiLevel < 30){ section = 2; }
		else { section = 3; }
		
		
		 // Level, section and stage AI state are stored before the section-3 early return, so a
		 // very strong level still gets them, just with no swaps.
		 SetAiLevel( aiLevel ); 
		 SetAiSection( section );
		 InitAiStage();
		 if (section == 3)
		 return 0 ;		

		if (section == 0) 
		{
				cnt_comUserPukCardS += ClbUtil.Rand_2(1,4);
			}
		else
			{
				cnt_comUserPukCardS += ClbUtil.Rand(3);		
			}
			if( section == 0 )
			{
				cnt_comUserPukStage +=1;
			}
			
			// 연패 수만큼 교환 횟수 추가
			if( straightLose > 1 )
			{
				// The bound is min(straightLose-1, 3-section)+1. For example, straightLose 5 in
				// section 1 gives min(4, 2)+1, so Rand(3) is called. This runs only after two or
				// more straight losses.
				cnt_comUserPukStage += ClbUtil.Rand( ((straightLose-1<3-section)?straightLose-1:3-section)+1 );
			}
		
			// 9~13, 23~27 위치의 48~51 카드를 스택 카드와 교환
			if( cnt_comUserPukCardS > 0 )
			{
				// Only positions 9-13 and 23-27 pass the filter. Stack cards are searched in
				// 29..cardMaxCount-2. When the search returns -1, the counter is left as it is and
				// the next position is tried.
				for( int xy = 9; xy <= 27; xy++ )
				{
					if( !((xy>=9 && xy<=13) ||(xy>=23 && xy<=27)) )				continue;
					if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))			continue;
													
					int index;					
					if(ClbUtil.Rand(100) < 80 )
					{
						int maxStack = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(maxStack) );
					}else
					{
						int maxStack = CountSpecialCardStackCard(6, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 6, ClbUtil.Rand(maxStack) );
					}
					if( index != -1 )
					{
						cnt_comUserPukCardS--;
			            byte sw = m_GameCard[index];
			            m_GameCard[index] = m_GameCard[xy];
			            m_GameCard[xy] = sw;			
					}
					if( cnt_comUserPukCardS == 0 )
					{
						break;
					}	
				}	
			}
						
			// 4~8, 18~22 위치의 CardValue 1 카드를 스택 카드와 교환
			 if( cnt_comUserPukStage > 0 )
			{
				for( int xy = 4; xy <= 27; xy++ )
				{
					if( !((xy>=4 && xy<=8) ||(xy>=18 && xy<=22)) )					continue;
					if( CardValue[m_GameCard[xy]] != 1 )		continue;
													
					int index;				
					if (ClbUtil.Rand(100) < 60 )
					{
						int maxStack = CountSpecialCardStackCard(4, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 4, ClbUtil.Rand(maxStack) );
					}
					else 
					{
						int maxStack = CountSpecialCardStackCard(5, 29, (cardMaxCount-2));	
						index = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 5, ClbUtil.Rand( maxStack ));
					}			
					if( index != -1 )
					{
						cnt_comUserPukStage--;
			            byte sw = m_GameCard[index];
			            m_GameCard[index] = m_GameCard[xy];
			            m_GameCard[xy] = sw;			
					}			
					if( cnt_comUserPukStage == 0 )
					{
						break;
					}				
				}
			 }		
			
			// 0~3, 14~17 위치의 48~51 카드를 스택 카드와 교환
			if( m_Winner == 1 )
			{
				int cnt_card = 0;		
				for( int xy = 0; xy< 18; xy++ )
				{
					if( !((xy>=0 && xy<=3) ||(xy>=14 && xy<=17)) )					continue;
					if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))				continue;
					cnt_card++; 			
				}

				// Leftovers from the two loops above carry over. With several qualifying cards,
				// cnt_card-1 is added and the total is capped at cnt_card. For example, leftovers
				// 0 and 3 cards give 2 swaps; leftovers 2 and 3 cards give 4, capped to 3.
				int cnt_pukCard = cnt_comUserPukCardS + cnt_comUserPukStage;
				if( cnt_card > 1 )
				{
					cnt_pukCard += cnt_card-1;

					if( cnt_pukCard > cnt_card )	{	cnt_pukCard	= cnt_card;		}
				}

				if( cnt_pukCard > 0 )
				{
					for( int xy = 0; xy< 18; xy++ )
					{
						if( !( (xy >=0 && xy <=3) ||(xy>=14 && xy<=17)) )		continue;
						if( !(m_GameCard[xy] >= 48 && m_GameCard[xy] < 52))		continue;
														
		// 카드 스택 내가 뽑을 카드를 제외하고 엎어진 카드중에 특수카드를 찾음			
					      int cNum = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));	
					      cNum = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(cNum) );			
					      if( cNum != -1 )
					      {		            	
					            byte sw = m_GameCard[cNum];
					            	m_GameCard[cNum] = m_GameCard[xy];
					            m_GameCard[xy] = sw;                         
					            cnt_pukCard--;
					      }

					      if( cnt_pukCard <= 0 )
					      {
					            break;
					      }                               
					}
				}
			}					
			
			// 현재 플레이어의 4장 카드와 같은 월의 카드를 스택 카드와 교환
					if( PY_Check4Card(m_CurPlayer, 0 ) )
					{
						// card/4 puts cards in groups of four; for example, card 13 is in group 3.
						int cardGroup = m_Player[m_CurPlayer].m_ChoCard[0]/4;	 			
						// There is no swap counter here, so every matching card in 0-3 or 14-17 is
						// swapped while a stack card is found.
						for( int xy = 0; xy< 18; xy++ )
						{
							if( !( (xy >=0 && xy <=3) ||(xy>=14 && xy<=17)) )				continue;
							int index = m_GameCard[xy]/4;
							if(index != cardGroup )			continue;

			// 카드 스택 내가 뽑을 카드를 제외하고 엎어진 카드중에 특수카드를 찾음			
							int cNum = CountSpecialCardStackCard(8, 29, (cardMaxCount-2));	
							cNum = IndexSpecialGameCardRange( 29, (cardMaxCount-2), 8, ClbUtil.Rand(cNum) );			
							if( cNum != -1 )
							{	            	
						    	byte sw = m_GameCard[cNum];
						    	m_GameCard[cNum] = m_GameCard[xy];
						            m_GameCard[xy] = sw;											
							}											
						}						
						
					}						
			return 1;
		}
	}


	/**
	 * Returns 1 when the card at m_CardCur was moved, otherwise -1. It skips when 3 or fewer cards
	 * follow m_CardCur, which keeps m_CardCur+1 and the range m_CardCur+1..cardMaxCount-2 inside
	 * the deck.
	 */
	public int PY_DifficultyTurnMix()
	{
		if( Applet.itemBox.stackCardTurnView > 0 )
			return -1;
		if( m_CardCur > cardMaxCount-4 )
			return -1;
		
		int section = GetAiSection();
		GamePlayer com = m_Player[1];
		int isMix = 0;
		
		// 컴퓨터 차례에 뒤집을 카드가 48~51 카드인 경우
		if( m_CurPlayer != 0 && m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52 )
		{
			// With the record kept at every exit, this keeps the computer from turning cards 48-51
			// on consecutive turns whenever this method runs each turn.
			if( ai_comBeforeTurnCard >= 48 && ai_comBeforeTurnCard < 52 )
			{
				// 이전에도 48~51 카드였으면 뒤쪽 카드와 교환
				int target = ClbUtil.Rand_2( m_CardCur+1, cardMaxCount-2 );
				ChangeStackCardIndex( m_CardCur, target );
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;
			}
			// This branch fires only while ai_comServiceChangeCnt is 0, and it raises the counter.
			// At level 30, Rand(200) must exceed 80.
			if( ai_comServiceChangeCnt == 0
				&& com.GetServiceCardCount_MyCard(0) + com.GetServiceCardCount(0) > section
				&& ClbUtil.Rand(200) > GetAiLevel()+50 )
			{
				ChangeStackCardIndex( m_CardCur, m_CardCur+1 );
				ai_comServiceChangeCnt++;
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;
			}
			ai_comBeforeTurnCard = m_GameCard[m_CardCur];
			return -1;
		}
		
		int backIdx = IndexFamilyCard_BackCard( m_GameCard[m_CardCur] );
		if( backIdx != -1 )
		{
			// After a swap, ai_userBakSkipStage is set to section+1; while it stays positive, this
			// swap is not repeated.
			if( ai_userBakSkipStage <= 0 )
			{
				if( GetBackCount(backIdx) == 3 && (m_BCard[backIdx].backCard[0].card >> 2) != (pPy.m_SelCard >> 2) )
				{
					int pp;
					// pp ends at 3 only if none of the first three m_PeeBuf cards shares a group
					// with com.m_TurCard.
					for( pp = 0; pp < 3 && (com.m_PeeBuf[pp] >> 2) != (com.m_TurCard >> 2); pp++ ) {}
					isMix = (pp == 3) ? 1 : 0;
				}
				if( isMix == 1 )
				{
					ChangeStackCardIndex( m_CardCur, m_CardCur+1 );
					ai_userBakSkipStage = section+1;
				}
			}
			
			// This checks for one more card after m_CardCur than the guard at the top of the
			// method does.
			if( isMix == 0 && ai_comKissCnt <= 0 && m_CardCur < cardMaxCount-4 && GetBackCount(backIdx) == 1
				&& (m_BCard[backIdx].backCard[0].card >> 2) == (pPy.m_SelCard >> 2)
				&& (com.m_SelCard >> 2) == (m_GameCard[m_CardCur] >> 2) )
			{
				int target = ClbUtil.Rand_2( m_CardCur+1, cardMaxCount-2 );
				ChangeStackCardIndex( m_CardCur, target );
				ai_comKissCnt = section+1;
				isMix = 1;
			}
		}
		ai_comBeforeTurnCard = m_GameCard[m_CardCur];
		return (isMix != 0) ? 1 : -1;
	}

	
	/**
	 * Here com is m_Player[0] and user is m_Player[1], the reverse of PY_LuckyStageInit. Returns 1
	 * or 0.
	 */
	public int PY_GetComGoStop()
	{
		int		isGo			= 0;
		int    score,mScore,chekCardPee;
		int cntComFm,userCnt;						
		int		dGo = 0,dood;						
		int goStopGod;	
		GamePlayer com = m_Player[0];
		GamePlayer user = m_Player[1];
		
		score = PY_GetScore(0, 31);
		mScore		= PY_GetScore(1, 31);
		
		

		cntComFm = com.GetCardCount( 8 );
		userCnt  = user.GetCardCount( 8 );
		
		goStopGod	= GetAiLevel();
		if( goStopGod < 80 )
		{
			// For example, at level 40 the threshold is 4 go calls. With 5 go calls there is a 30%
			// chance of returning 1; otherwise score gains 3-2 = 1.
			if( user.m_GoCnt > (goStopGod/20)+2 )
			{		
				if( ClbUtil.Rand(100) < 30 )	{ return 1; }
				score += (3-goStopGod/20);
			}else if( user.m_GoCnt > (goStopGod/20)+4 )
			{
				return 1;				
			}
		}
		
		if( score >= 6 )
		{
			return 1;		
		}

					
		dGo 		= 0;
		dood		= 0;
		int dGoCc 		= 0;
		int dood_Cc		= 0;					
		

		for( int xx=0; xx < 4; xx++ )
		{
			if( com.m_MkCkFlg[xx+2] < 0 )		continue;
			if( com.m_MkCk[xx+2] == 3 )	continue;

		 	if( user.m_MkCk[xx+2] == 3 )	continue;
			
			int specialCard = SpecialCardCount_HasGroup( 1, xx );		
			chekCardPee 	= user.m_MkCk[xx+2];

			int gCard = user.GetCardCount_MyCard( xx ); 		
		
			int gTotal = gCard+chekCardPee+specialCard;		

			if( gTotal > 2 && ((chekCardPee > 0 && specialCard == 0)||specialCard == 1) )
			{
					if( specialCard == 1 )
					{
						int target = IndexSpecialCard( 1, xx ,0, 1 );		
						if( target >= 0 )
						{
							target = user.IndexFamilyCardMyCard(target, 0);				
							if( target < 0 || user.NumCard[target] != 4 )
							{continue;}
						}
					}

					// Group 0 counts 5 and the other groups count 3.
					isGo = (xx == 0) ? 5 : 3;
					dGo += isGo;			// 단조 빼고 3이란 소리
					dGoCc++;					
			}
			
			if( (com.m_MkCk[xx+2] == 2) && (gCard == 0) )		
			{
				if( specialCard ==1  )
				{			
					int target = IndexSpecialCard( 1, xx ,0, 1 );		
					if( target >= 0 )
					{
						target = user.IndexFamilyCardMyCard(target, 0);											
						if( target < 0 || user.NumCard[target] != 4 )
						{continue;}
					}
				}								

					isGo = (xx == 0) ? 5 : 3;
					dood += isGo;			// 단조 빼고 3이란 소리.
					dood_Cc++;				
			}	
		}
		
		int Gp5 = SpecialCardCount_HasGroup( 1, 5 );		

		int gGp5 = user.GetCardCount_MyCard(5);
		int gOthe = user.GetSpecialCardCount(0);

		int gMeTh = com.GetSpecialCardCount(0);
		if(gOthe+gMeTh < 5 )
		{
			int gTotal = gOthe+gGp5;
			gTotal += Gp5;
			if( gTotal > 2 )
			{
				if( gOthe == 2 )
				{
					if( gGp5 != 0 )
					{
						isGo = 3;
					}else
					{
						int target = IndexSpecialCard( 1, 5 ,0, 1 );		
						if( target >= 0 )	
						{
							target = user.IndexFamilyCardMyCard(target, 0);				

							if( target < 0 || user.NumCard[target] != 4 )
							{
								isGo = 0;
							}else
							{
								isGo = 3;
							}
						}
						else
						{
							isGo = 0;
						}
					}
					if( isGo > 0 )
					{
						dGo += isGo;

						dGoCc++;
					}
				}else if( gMeTh == 0 )
				{
					if( gTotal == 5 )
					{
						if( gOthe > 2 )
						{
							if( Gp5 == 0 || Gp5 == 1) 
							{
								isGo =  ClbUtil.Rand_2(5,11);						
								if( Gp5 == 1 )
								{
									int target = IndexSpecialCard( 1, 5 ,0, 1 );		
									if( target >= 0 )	
									{
										target = user.IndexFamilyCardMyCard(target, 0);				
										if( target < 0 || user.NumCard[target] != 4 )
										{
											isGo = 0;
										}
									}
									else
									{
										isGo = 0;
									}
								}
								if( isGo > 0 )
								{
									dGo += isGo;

									dGoCc++;
								}
							}
						}
					}
				}
			}
			if( (Gp5+gMeTh) >= 2 )
			{
				if( gMeTh == 2 )
				{
					dood += 3;
					dood_Cc++;
				}else if( (gOthe+gGp5) == 0 && gMeTh >= 3 )
				{
					isGo = 15;
					if( gMeTh != 4 )	
					{
						isGo = ClbUtil.Rand_2(1,6);					
					}
					dood += isGo;
					dood_Cc++;					
				}
			}			
		}
		
		// 뻑 카드를 먹었을 때의 점수 변화를 합산
		if( CountBBak() > 0 )
		{
			for( int bb = 0; bb < 12; bb++ )
			{
				if( m_BCard[bb].backCard[2].card == 100 )	continue;
				
				boolean toUser = CardFamilyCount_HasGroup( 3, m_BCard[bb].backCard[0].card ) > 0;
				GamePlayer eater = toUser ? user : com;
				int fmCnt = toUser ? userCnt : cntComFm;
				
				eater.Copy_TestEatCard();
				// The pile ends at the first entry of 52 or more, or after 8 entries.
				for( int cc = 0; cc < 8 && m_BCard[bb].backCard[cc].card < 52; cc++ )
				{
					eater.SetGetCard_TestEatCard( m_BCard[bb].backCard[cc].card, 1 );
				}
				
				int bakPee = 1;
				for( int cc = 0; cc < 3; cc++ )
				{
					if( (eater.m_PeeBuf[cc] >> 2) == (m_BCard[bb].backCard[0].card >> 2) )
					{
						bakPee = 2;
						break;
					}
				}
				
				int testScore = eater.GetScore_TestEatCard( 255 );
				// Below 10 cards, only the part of the total above 9 scores. For example, fmCnt 8
				// with bakPee 2 gives 10, so the score rises by 1.
				if( fmCnt < 10 )
				{
					bakPee += fmCnt;
					if( bakPee >= 10 )
					{
						testScore += bakPee - 9;
					}
				}
				else
				{
					testScore += bakPee;
				}
				
				if( toUser )
				{
					// This difference can be negative, so dGo can end up below zero.
					dGo += testScore - mScore;
					dGoCc++;
				}
				else
				{
					dood += testScore - score;
					dood_Cc++;
				}
			}
		}
		
		// 카드 32 를 먹은 상태에 따른 피 점수
		int peeIdx = com.CheckCardEatedCard( 32 );
		int peeBonus;
		if( peeIdx >= 0 && com.m_GetCard_pee[peeIdx] != 32 && cntComFm > 8 )
		{
			peeBonus = (cntComFm == 9) ? 1 : 2;
		}
		else
		{
			peeBonus = 0;
		}
		
		// 서비스 카드가 남아 있으면 피 점수를 더 기대함
		int svcMy = user.GetServiceCardCount_MyCard(0);
		int svcCnt = user.GetServiceCardCount(0) + com.GetServiceCardCount(0) + svcMy;
		if( svcCnt < 4 )
		{
			int remain = 10 - ( user.GetServiceCardCount_MyCard(1) + user.GetServiceCardCount(1) + com.GetServiceCardCount(1) );
			// For example, svcCnt 1 with remain 7 gives Rand_2(3, 5+3+1) = Rand_2(3, 9).
			int svcAdd = ClbUtil.Rand_2( 3, ((remain > 5) ? 5 : remain) + (4 - svcCnt) + 1 );
			int peeTotal = cntComFm + peeBonus;
			if( peeTotal <= 8 )
			{
				// Only the part that pushes the total above 9 counts. For example, peeTotal 7 with
				// svcAdd 4 keeps 2.
				svcAdd = (peeTotal + svcAdd > 9) ? (peeTotal + svcAdd - 9) : 0;
			}
			peeBonus += svcAdd;
		}
		
		int gCc9Char = SpecialCardCount_HasGroup( 1, 9 );		
		int gCc4Char = SpecialCardCount_HasGroup( 1, 4 );
		int gCc8Char = SpecialCardCount_HasGroup( 1, 8 );
		// Several contributions are averaged so that many small sources do not add up past one
		// strong one.
		if( dood > 2 && dood_Cc > 1 )		dood /= dood_Cc;
		if( gCc8Char+gCc4Char > 0 )
		{
			isGo = ClbUtil.Rand_2(2,4);		
			if( cntComFm > 9 )
			{
				dood += isGo;	
			}else
			{
				if( cntComFm+isGo > 9 )
				{	dood +=	(cntComFm+isGo)-9;		}						
			}			
		}
		
		if( dood < 4 )
		{
			if( com.GetCardCount(7) >= 4 )
			{	
				if( SpecialCardCount_HasGroup(1,7) > 0 )
				{	dood ++;		}
			}
			
			if( com.GetCardCount(6) >= 4 )
			{
				if( SpecialCardCount_HasGroup(1,6) > 0 )
				{	dood ++;		}

			}						
		} 				
		if( dGo > 2 && dGoCc > 1 )	dGo /= dGoCc;
				
		// >>1 halves dGo; for a negative dGo it rounds toward minus infinity, so -3 becomes -2.
		isGo = peeBonus + dood - ((dGo)>>1);

		// A higher user.trend_danger raises the sum needed to reach 7.
		if( (score > 1) && (score+isGo+(1-user.trend_danger) >= 7) )
		{
			return 1;
		}
		if( goStopGod < 100 &&  m_Player[1].m_GoCnt > 1 && uluck_max > 10 )
		{			
			isGo += ClbUtil.Rand( (uluck_max/5) );
			if( score > 1 && (score+isGo >= 6) )
			{
				// Each use lowers uluck_max by 10, so this path stops once uluck_max is 10 or
				// below.
				uluck_max -= 10;
				return 1;
			}
		}	
		return 0;		
		
	}	
	
	/**
	 * The remaining GameInterface members do nothing and return fixed values.
	 */
	public int PY_UserHelpAfter(){ return -1;}
	public int	GetStepState(){ return 0; }
	public void SetStepState( int _StepState, int _ProcState, int proc ){};	
	public boolean FreePlayerHand(){ return true; }
	public boolean LoadPlayerHand(int index){ return true; }
	public void DrawTutorial( int _tutorialStep, int _smallProcStepState, int procParam ){};
	private void PushDrawGageIncrease(int add_g){};
	public void UpdateProcState( ){};
	public void DrawEffect( ){};	
	public void ChangeProcState( int _Next ){};
	public void GameStart( ){};	
	public void ApplyBettingUp(){};
	public int GetCardGroup( int card )	{ if( card < 5 ) return 3; if( card < 10 ) return 2; if( card < 100 ) return 1; return 0; }	
	public long GetCurChip_Game(){ return 0; }	
	public void SetCurChip_Game(long _curChip){};	
	public void AddCurChip_Game(long _addChip){};	
	public long GetChipCount_Game(){ return 0; }	
	public void SetChipCount_Game( long _chipCount ){};	
	public void AddChipCount_Game(long _addChip){};	
	public void ApplyAddChipCount(){};	
	public int	GetMissionGageCnt_Game(){ return 0; }
	public int	GetMissionGageMaxCnt_Game(){ return 0; }
	public void	AddMissionGageCnt_Game( int _addChip ){};
	
	public void SetMissionGageCnt_Game( short _cnt ){};	
	
	public boolean TouchRelease(int sx, int sy)	{ return true; }
	public boolean TouchClick(int sx, int sy)	{ return true; }
	public boolean TouchDrag(int sx, int sy)	{ return true; }
}
