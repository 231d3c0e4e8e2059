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
			
			if(thema==1)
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
			else if(thema == 0) {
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
            if(thema == 2) imgHeroSkillIcon		= ClbLoader.CreateImage( 909, 15, 0);
			else if(thema == 1) imgHeroSkillIcon		= ClbLoader.CreateImage( 922, 15, 0);
			else if(thema == 0) imgHeroSkillIcon		= ClbLoader.CreateImage( 931, 15, 0);
			else if(thema == 3) imgHeroSkillIcon		= ClbLoader.CreateImage( 948, 15, 0);
			else if(thema == 4) imgHeroSkillIcon		= ClbLoader.CreateImage( 948, 15, 0);
			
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
		if(thema == 2) def.FreeDataAllCharacter();
		else if(thema == 1) def_det.FreeDataAllCharacter();
		else if(thema == 0) def_star.FreeDataAllCharacter();
		else if(thema == 3) def_inf.FreeDataAllCharacter();
		else if(thema == 4) def_sp.FreeDataAllCharacter();
		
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
	
	
}
