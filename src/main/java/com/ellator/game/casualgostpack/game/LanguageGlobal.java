/*
 * Holds the file names of the game's text resources, index constants into the string arrays read
 * from them, and the static arrays themselves. InitSetting fills every array from its file. It
 * also hands many of the same arrays to fields in other game classes, so those classes read the
 * same text. Some entries are picked out by position: the first three hero entries, the last entry
 * of several files, and fixed blocks of the sports code file. The arrays stay null until
 * InitSetting has run. Any reader that runs earlier gets null.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.canvas.data.View_MessageBox;
import com.ellator.game.casualgostpack.data.GameWorks_Det;
import com.ellator.game.casualgostpack.data.GameWorks_Inf;
import com.ellator.game.casualgostpack.data.GameWorks_Jc;
import com.ellator.game.casualgostpack.data.GameWorks_Sp;
import com.ellator.game.casualgostpack.data.GameWorks_Star;
import com.ellator.game.casualgostpack.data.GosMission;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.ClbUtil;

/**
 * Every member is static and there is no instance state. Callers read the fields directly, as
 * LanguageGlobal.STR_SRC_WORD[STR_WORD_OK], only after InitSetting has filled the arrays.
 */
public class LanguageGlobal  {

	/**
	 * InitSetting passes each file name through ClbUtil.DirectoryCombine with "speech" before
	 * loading it. This one has no "src/" folder, unlike most of the others. The fName fields are
	 * not final, so assigning a different name before InitSetting runs changes which file is read.
	 */
	public static String fName_net = "file_game_network.txt";
	/**
	 * The network constants run from 0 to 12 with no gaps. Any code that reads index 12 needs the
	 * network file to give at least 13 entries, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final byte STR_NET_NONE = 0;
	public static final byte STR_NET_PURCHASE_ING = 1;
	public static final byte STR_NET_PURCHASE_SUCCESS = 2;
	public static final byte STR_NET_PURCHASE_FAIL = 3;
	public static final byte STR_NET_PURCHASE_CANCEL = 4;
	public static final byte STR_NET_BILLING_REQUEST_FAIL = 5;
	public static final byte STR_NET_NO_LICENSE = 6;
	public static final byte STR_NET_CONNECTING = 7;
	public static final byte STR_NET_NOT_CONNECT = 8;
	public static final byte STR_NET_CANCEL_CONNECT = 9;
	public static final byte STR_NET_PROGRAM_EXIT = 10;
	public static final byte STR_NET_WOULD_PROGRAM_EXIT = 11;
	public static final byte STR_NET_CHEAT_DISCOVERY = 12;
	/**
	 * Stays null until InitSetting assigns the loader's result.
	 */
	public static String[] STR_SRC_NET;
	
	
	public static String fName_word = "src/file_src_word.txt";
	/**
	 * STR_CASH_MONEY and STR_WORD_CASH_MONEY_SIGN are both 0, so either name reads the same entry.
	 */
	public static final byte STR_CASH_MONEY = 0;
	public static final byte STR_WORD_CASH_MONEY_SIGN = 0;
	public static final byte STR_WORD_GAME_MONEY_SIGN = 1;
	public static final byte STR_WORD_GOLD = 2;
	public static final byte STR_WORD_COIN = 3;
	public static final byte STR_WORD_GAME_MONEY = 4;
	public static final byte STR_WORD_PACKAGE = 5;
	public static final byte STR_WORD_NOTING = 6;
	public static final byte STR_WORD_GAIN = 7;
	public static final byte STR_WORD_UNIT = 8;
	public static final byte STR_WORD_GAIN_CHIP = 9;
	public static final byte STR_WORD_TH = 10;
	public static final byte STR_WORD_CHARGING = 11;
	public static final byte STR_WORD_DISCOUNT = 12;
	public static final byte STR_WORD_OPEN = 13;
	public static final byte STR_WORD_TIME_YEAR = 14;
	public static final byte STR_WORD_TIME_MONTH = 15;
	public static final byte STR_WORD_TIME_DAY = 16;
	public static final byte STR_WORD_TIME_HOUR = 17;
	public static final byte STR_WORD_TIME_MINITE = 18;
	public static final byte STR_WORD_TIME_SECOND = 19;
	public static final byte STR_WORD_RESULT = 20;
	public static final byte STR_WORD_FREE = 21;
	/**
	 * The values jump from 21 to 27, so positions 22 to 26 have no name in this group but still
	 * count. Adding or removing an entry before position 27 in the word file shifts the text that
	 * OK, CANCEL, EXIT and ACCEPT read.
	 */
	public static final byte STR_WORD_OK = 27;
	public static final byte STR_WORD_CANCEL = 28;
	public static final byte STR_WORD_EXIT = 29;
	public static final byte STR_WORD_ACCEPT = 30;
	public static String[] STR_SRC_WORD;

	
	public static String fName_option = "src/file_src_option.txt";
	public static String[] STR_SRC_OPTION;
	
	
	public static String fName_popup = "src/file_src_popup.txt";
	/**
	 * The constants in this section reuse numbers: the coupon run covers 0 to 13, the save-game
	 * run 0 to 7, and the rest 1 to 51. A value here only means something together with the array
	 * its group is used against.
	 */
	public static final byte STR_COUPON_PROCESSING = 0;
	public static final byte STR_COUPON_ITEM_ISSUED = 1;
	public static final byte STR_COUPON_UNKNOWN = 2;
	public static final byte STR_COUPON_ERROR_CODE = 3;
	public static final byte STR_COUPON_ENTER = 4;
	public static final byte STR_COUPON_ERR_NOT_SEND_KEY = 5;
	public static final byte STR_COUPON_ERR_NOT_SEND_COUPON = 6;
	public static final byte STR_COUPON_ERR_NOT_SEND_ID = 7;
	public static final byte STR_COUPON_ERR_ISNOT_APPKEY = 8;
	public static final byte STR_COUPON_ERR_ISNOT_COUPON = 9;
	public static final byte STR_COUPON_ERR_NOT_PERIOD = 10;
	public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON = 11;
	public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON = 12;
	public static final byte STR_COUPON_ERR_SAME_USE_COUPON = 13;
	public static final byte STR_SG_SAVE = 0;
	public static final byte STR_SG_GAME_SAVE = 1;
	public static final byte STR_SG_LOAD_CLOUD = 2;
	public static final byte STR_SG_LOAD_SHARED = 3;
	public static final byte STR_SG_GAME_SAVE_CONTENT = 4;
	public static final byte STR_SG_LOAD_FINISH = 5;
	public static final byte STR_SG_SAVE_FINISH_CLOUD = 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED = 7;
	/**
	 * Shares the value 7 with STR_SG_SAVE_FINISH_SHARED and with STR_GIFT_COUNT_CHARGING's
	 * neighbours, so both names select entry 7 of whatever array they index.
	 */
	public static final byte STR_EXIT_REALY = 7;
	public static final byte STR_GIFT_COUNT_CHARGING = 1;
	public static final byte STR_GIFT_COUNT_OPEN = 2;
	public static final byte STR_GIFT_MONEY_CHARGING = 3;
	public static final byte STR_GIFT_THANKS_USE = 4;
	public static final byte STR_GIFT_NOTHING = 5;
	public static final byte STR_MESSAGE_NOTHING = 6;
	public static final byte STR_VIDEO_REWARD = 8;
	public static final byte STR_VIDEO_AND_REWARD = 9;
	public static final byte STR_TXT_COUPON = 11;
	public static final byte STR_TXT_VERSION = 12;
	public static final byte STR_TXT_SPEED_SLOW = 13;
	public static final byte STR_TXT_SPEED_MID = 14;
	public static final byte STR_TXT_SPEED_FAST = 15;
	public static final byte STR_TOUCH_ME = 16;
	public static final byte STR_CONTINUE_TOUCH_ME = 17;
	public static final byte STR_TITLE_NAME_NOTICE = 22;
	public static final byte STR_TITLE_NAME_WARNING = 23;
	public static final byte STR_TITLE_NAME_SLOT_TABLE = 24;
	public static final byte STR_TITLE_NAME_RANK = 25;
	public static final byte STR_TITLE_NAME_FINISH = 26;
	/**
	 * These values, 41 to 45 and then 49 and 51, leave gaps that the STR_ETC constants 46 to 48
	 * and 50 fill. Together the two groups number 41 to 53 without a hole.
	 */
	public static final byte STR_CRIME_NONE = 41;
	public static final byte STR_CRIME_SOCIAL_WORK = 42;
	public static final byte STR_CRIME_REPRIEVE = 43;
	public static final byte STR_CRIME_RESTRICTION = 44;
	public static final byte STR_CRIME_YEAR = 45;
	public static final byte STR_REPRIEVE_YEAR = 49;
	public static final byte STR_MISSION_WITHOUT_EXIT = 51;
	public static String[] STR_SRC_POPUP;
	
	
	public static String fName_etc = "src/file_src_etc.txt";
	public static String[] STR_SRC_ETC;
	
	/**
	 * The ETC constants come in pairs that share values 0, 1, 2, 3 and 10. Two names with one
	 * value select the same entry of the same array.
	 */
	public static final byte STR_ETC_STAR_MISSION = 0;
	public static final byte STR_ETC_ENTER_GIFT = 0;
	public static final byte STR_ETC_CHALLENGE_MISSION = 1;
	public static final byte STR_ETC_FRIEND_INVITE = 1;
	public static final byte STR_ETC_RE_CHALLENGE_MISSION = 2;
	public static final byte STR_ETC_PEOPLE_CNT = 2;
	public static final byte STR_ETC_HERO = 3;
	public static final byte STR_ETC_ACHIEVING_COMPENSATION = 3;
	public static final byte STR_ETC_DO_GIFT = 4;
	public static final byte STR_ETC_NOT_ACQUIRE = 5;
	public static final byte STR_ETC_FROM_PEOPLE = 6;
	public static final byte STR_ETC_SEND_BULLET = 7;
	public static final byte STR_ETC_BY = 8;
	public static final byte STR_ETC_WORKS_STEP_SUCCESS = 9;
	public static final byte STR_ETC_WORKS_CUR_STEP_SUCCESS = 10;
	/**
	 * Equal to STR_ETC_WORKS_CUR_STEP_SUCCESS, both 10.
	 */
	public static final byte STR_ETC_BUY_THING = 10;
	public static final byte STR_ETC_REWARD_GIFT_SEND = 11;
	public static final byte STR_ETC_ENTER_BONUS = 12;
	public static final byte STR_ETC_RECEIVE_ENTER_BONUS = 13;
	public static final byte STR_ETC_CHALLENGE = 14;
	public static final byte STR_ETC_RE_CHALLENGE = 15;
	public static final byte STR_ETC_SUCCESS = 16;
	public static final byte STR_ETC_FAIL = 17;
	public static final byte STR_ETC_SCORE = 18;
	public static final byte STR_ETC_GAIN = 19;
	public static final byte STR_ETC_MISSION_CHALLENGE_FAIL = 20;
	public static final byte STR_ETC_MESSAGE = 21;
	public static final byte STR_ETC_MESSAGE_BOX = 22;
	public static final byte STR_ETC_GIFT = 23;
	public static final byte STR_ETC_GIFT_BOX = 24;
	public static final byte STR_ETC_ACHIEVEMENT = 25;
	public static final byte STR_ETC_INQUIRY = 26;
	public static final byte STR_ETC_NOTICE = 27;
	public static final byte STR_ETC_NAME = 28;
	public static final byte STR_ETC_JOB = 29;
	public static final byte STR_ETC_MISSION = 30;
	public static final byte STR_ETC_REMAIN_TIME = 31;
	public static final byte STR_ETC_REGIST_TIME = 32;
	public static final byte STR_ETC_ALLIN_IN_TURN = 33;
	public static final byte STR_ETC_REWARD = 34;
	public static final byte STR_ETC_ALLIN = 35;
	public static final byte STR_ETC_JUCPE = 36;
	public static final byte STR_ETC_INCIDENT = 37;
	public static final byte STR_ETC_RETENTION = 38;
	public static final byte STR_ETC_START = 39;
	public static final byte STR_ETC_TARGET = 40;
	public static final byte STR_ETC_SEND = 46;
	public static final byte STR_ETC_RECEIVE = 47;
	public static final byte STR_ETC_MAX = 48;
	public static final byte STR_ETC_RESET_MIDNIGHT = 50;
	public static final byte STR_ETC_STAR_REWARD = 52;
	public static final byte STR_ETC_TXT_MONEY = 53;
	public static final byte STR_ETC_RESULT_DETAIL = 54;
	public static final byte STR_ETC_GAME_HELP = 55;
	public static final byte STR_ETC_MODE_STORY = 56;
	public static final byte STR_ETC_MODE_WORLD = 57;
	public static final byte STR_ETC_MODE_DATE = 58;
	public static final byte STR_ETC_MODE_REQUEST = 59;
	public static final byte STR_ETC_EPISODE_OPEN = 60;
	public static final byte STR_ETC_DETECT_LOCK = 61;
	public static final byte STR_ETC_DATE_OPEN_BEFORE = 62;
	public static final byte STR_ETC_EVENT_LOCK = 63;
	public static final byte STR_ETC_REQUEST = 64;
	public static final byte STR_ETC_COMPENSATION_COMPLETE = 65;
	public static final byte STR_ETC_WANTED_START = 66;
	public static final byte STR_ETC_WANTED_UPDATE = 67;
	public static final byte STR_ETC_ENEMY_INFO = 68;
	public static final byte STR_ETC_THANKS = 69;

	
	public static String fName_etc2 = "src/file_src_etc2.txt";
	/**
	 * Loaded by InitSetting like the other arrays. The class defines no index constants for it.
	 */
	public static String[] STR_SRC_ETC_2;
	

	public static String fName_quest = "src/file_src_quest.txt";
	public static String[] STR_SRC_QUEST;
	/**
	 * The quest indices run from 0 to 20 with no gaps, so reading index 20 needs at least 21
	 * entries in the quest file.
	 */
	public static final byte STR_QUEST_DAY_QUEST = 0;
	public static final byte STR_QUEST_STEP_QUEST = 1;
	public static final byte STR_QUEST_ACHIEVEMENT = 2;
	public static final byte STR_QUEST_REMAIN_TIME = 3;
	public static final byte STR_QUEST_CUR_2 = 4;
	public static final byte STR_QUEST_STEP_STEP_QUEST = 5;
	public static final byte STR_QUEST_CUR_STEP = 6;
	public static final byte STR_QUEST_MISSION_1_FAST = 7;
	public static final byte STR_QUEST_MISSION_2_ODDS = 8;
	public static final byte STR_QUEST_TXT_CUR = 9;
	public static final byte STR_QUEST_TXT_TOTAL = 10;
	public static final byte STR_QUEST_TXT_WIN = 11;
	public static final byte STR_QUEST_TXT_LOSE = 12;
	public static final byte STR_QUEST_TXT_STEP = 13;
	public static final byte STR_QUEST_TXT_QUEST = 14;
	public static final byte STR_QUEST_2_PROCESS = 15;
	public static final byte STR_QUEST_ODDS_PERCENT = 16;
	public static final byte STR_QUEST_ODDS_ZERO = 17;
	public static final byte STR_QUEST_WIN_LOSE = 18;
	public static final byte STR_QUEST_STAR_MISSION = 19;
	public static final byte STR_QUEST_DAY_SUCCESS_CNT = 20;
	
	
	public static String fName_worksName = "src/file_src_works_name.txt";
	/**
	 * Each mode suffix (jc, det, star, inf, sp) has its own names file, counts file and main-menu
	 * file. InitSetting loads the three of a suffix next to each other.
	 */
	public static String fName_worksName_jc = "src/file_src_works_name_jc.txt";
	public static String fName_worksName_det = "src/file_src_works_name_det.txt";
	public static String fName_worksName_star = "src/file_src_works_name_star.txt";
	public static String fName_worksName_inf = "src/file_src_works_name_inf.txt";
	public static String fName_worksName_sp = "src/file_src_works_name_sp.txt";

	public static String fName_worksCnt = "src/file_src_works_cnt.txt";
	public static String fName_worksCnt_jc = "src/file_src_works_cnt_jc.txt";
	public static String fName_worksCnt_det = "src/file_src_works_cnt_det.txt";
	public static String fName_worksCnt_star = "src/file_src_works_cnt_star.txt";
	public static String fName_worksCnt_inf = "src/file_src_works_cnt_inf.txt";
	public static String fName_worksCnt_sp = "src/file_src_works_cnt_sp.txt";

	public static String fName_mainmenu = "src/file_src_mainmenu.txt";
	public static String fName_mainmenu_jc = "src/file_src_mainmenu_jc.txt";
	public static String fName_mainmenu_det = "src/file_src_mainmenu_det.txt";
	public static String fName_mainmenu_star = "src/file_src_mainmenu_star.txt";
	public static String fName_mainmenu_inf = "src/file_src_mainmenu_inf.txt";
	public static String fName_mainmenu_sp = "src/file_src_mainmenu_sp.txt";
	
	public static String fName_title_name = "src/file_src_titlename.txt";

	public static String fName_coupon = "src/file_src_coupon.txt";
	public static String[] STR_SRC_COUPON;
	
	public static String fName_savegame = "src/file_src_savegame.txt";
	public static String[] STR_SRC_SAVE_GAME;
	
	public static String fName_code = "src/file_src_code.txt";
	/**
	 * The code constants run from 0 to 62 without gaps. Reading index 62 needs at least 63 entries
	 * in the code file.
	 */
	public static final byte STR_CODE_ACHIEVEMENT_REWARD = 0;
	public static final byte STR_CODE_COIN_SKILL_MAX = 1;
	public static final byte STR_CODE_UPGRADE_STEP = 2;
	public static final byte STR_CODE_UPGRADE_COIN_INC = 3;
	public static final byte STR_CODE_JOCBO_COIN = 4;
	public static final byte STR_CODE_ALREAY_ALLIN_CHAR = 5;
	public static final byte STR_CODE_CLOTH_BUY_QUESTION = 6;
	public static final byte STR_CODE_CLOTH_BUY_DONE = 7;
	public static final byte STR_CODE_ACHIVEMENT_SCORE = 8;
	public static final byte STR_CODE_RANKING_VIEW = 9;
	public static final byte STR_CODE_MIDNIGHT_RESET = 10;
	public static final byte STR_CODE_ITEM_RAND = 11;
	public static final byte STR_CODE_BOOSTER_RAND = 12;
	public static final byte STR_CODE_TXT_SKIP = 13;
	public static final byte STR_CODE_BATTLE_VICTORY = 14;
	public static final byte STR_CODE_BATTLE_FAIL = 15;
	public static final byte STR_CODE_ALLIN_REWARD = 16;
	public static final byte STR_CODE_DAY_QUEST_REWARD = 17;
	public static final byte STR_CODE_STEP_QUEST_REWARD = 18;
	public static final byte STR_CODE_STEP_CLEAR_ALL = 19;
	public static final byte STR_CODE_STEP_QUEST_OPEN = 20;
	public static final byte STR_CODE_TXT_ACCEPT = 21;
	public static final byte STR_CODE_MONEY_SOCRE = 22;
	public static final byte STR_CODE_TXT_DAY = 23;
	public static final byte STR_CODE_TXT_STEP = 24;
	public static final byte STR_CODE_HERO_ALLIN = 25;
	public static final byte STR_CODE_ENEMY_ALLIN = 26;
	public static final byte STR_CODE_REPLAY_GAME = 27;
	public static final byte STR_CODE_NEXT_GAME = 28;
	public static final byte STR_CODE_EXIT_GAME = 29;
	public static final byte STR_CODE_DETAIL_VIEW = 30;
	public static final byte STR_CODE_COLLAPSE = 31;
	public static final byte STR_CODE_TXT_QUEST = 32;
	public static final byte STR_CODE_QUEST_COLLAPSE = 33;
	public static final byte STR_CODE_COUPON_ENTER = 34;
	public static final byte STR_CODE_VERSION = 35;
	public static final byte STR_CODE_SPEED_SLOW = 36;
	public static final byte STR_CODE_SPEED_MID = 37;
	public static final byte STR_CODE_SPEED_FAST = 38;
	public static final byte STR_CODE_THANKS = 39;
	public static final byte STR_CODE_CASH = 40;
	public static final byte STR_CODE_BUY = 41;

	public static final byte STR_CODE_WOMAN_CLOTH_ALL_BUY = 42;

	// SKILL CODE
	public static final byte STR_CODE_SKILL_CLOTH_BUY = 43;
	public static final byte STR_CODE_SKILL_CLOTH_BUY_ALL = 44;
	public static final byte STR_CODE_SKILL_CLOTH_BUY_DONE = 45;
	public static final byte STR_CODE_SKILL_CLOTH_BUY_ALL_DONE = 46;
	public static final byte STR_CODE_TWO_WOMAN_MULTY = 47;
	public static final byte STR_CODE_SKILL_CASH_BUY = 48;
	public static final byte STR_CODE_SKILL_COIN_BUY = 49;
	public static final byte STR_CODE_DISCOUNT = 50;
	public static final byte STR_CODE_SKILL_PACKAGE = 51;

	public static final byte STR_CODE_COIN_GAIN_ELEMENT = 52;
	public static final byte STR_CODE_MONEY_ADD_COIN_GAIN = 53;
	public static final byte STR_CODE_HAS_MONEY_OVER = 54;

	public static final byte STR_CODE_CASH_BUY = 55;
	public static final byte STR_CODE_COIN_BUY = 56;

	public static final byte STR_CODE_ALL_MISSION_CHALLENGE_SUCCESS = 57;
	public static final byte STR_CODE_MISSION_SUCCESS = 58;
	public static final byte STR_CODE_STAR_MISSION_STEP_SUCCESS = 59;
	public static final byte STR_CODE_NEXT_MISSION_CHALLENGE = 60;
	public static final byte STR_CODE_ALL_MISSION_SUCCESS = 61;
	public static final byte STR_CODE_MISSION_STEP_CHALLENGE = 62;
	public static String[] STR_SRC_CODE;

	/**
	 * Although these names start with "game_sports/", InitSetting still joins them under "speech",
	 * like every other name.
	 */
	public static String fName_code_sp = "game_sports/file_src_code_sports.txt";
	public static String fName_chara_name_sp = "game_sports/file_src_character_sports.txt";
	
	public static String fName_jobDetect = "game_detect/file_src_job_detect.txt";
	public static String fName_jobStory = "game_detect/file_src_job_story.txt";
	public static String fName_jobEnemyDate = "game_detect/file_src_job_enemy_woman.txt";
	public static String fName_nameEnemyDate = "game_detect/file_src_name_enemy_woman.txt";
	
	public static String fName_chara_name = "game_story/file_char_name_story.txt";
	public static String fName_chara_job = "game_story/file_char_job_story.txt";
	public static String fName_chara_name_inf = "game_inf/file_src_char_name_inf.txt";
	public static String fName_chara_job_inf = "game_inf/file_src_char_job_inf.txt";
	public static String fName_mainjc_incident_contents = "game/file_mainjc_incident_contents.txt";
	
	public static String fName_quest_mission = "game/file_quest_misssion.txt";

	public static String fName_mainjc_incident_name = "game/file_mainjc_incident_name.txt";
	public static String fName_dayjc_incident_name = "game/file_dayjc_incident_name.txt";
	public static String fName_quest_name = "game/file_quest_name.txt";
	
	public static String fName_hero_skill = "game/file_hero_skilll.txt";
	public static String fName_hero_explain = "game/file_hero_explain.txt";
	
	public static String fName_ment_enemy_enter = "game/file_ment_enemy_enter.txt";
	public static String fName_ment_field = "game/file_ment_field.txt";
	public static String fName_ment_vs = "game/file_ment_vs.txt";
	
	public static String fName_ment_playstop_user = "game/file_ment_playstop_user.txt";
	public static String fName_ment_playstop_com = "game/file_ment_playstop_com.txt";
	
	public static String fName_mainjc_name = "game/file_mainjc_name.txt";
	public static String fName_mainjc_url = "game/file_mainjc_url.txt";
	
	public static String fName_costumeName = "game_detect/file_src_cloth_name.txt";
	public static String fName_costumeCap = "game_detect/file_src_cloth_cap.txt";
	
	public static String fName_mission = "src/file_src_mission_star.txt";
	public static String fName_missionMode = "src/file_src_missionmode_star.txt";
	public static String fName_nameDetect = "game_detect/file_src_name_detect.txt";
	public static String fName_nameStory = "game_detect/file_src_name_story.txt";
	
	public static String fName_nameWoman = "game_detect/file_src_name_woman.txt";
	public static String fName_jobWoman = "game_detect/file_src_job_woman.txt";
	public static String fName_cityName = "game_detect/file_src_city_name.txt";
	public static String fName_episodeStory = "game_detect/file_src_episode_story.txt";

	public static String fName_dayjc_job = "game/file_dayjc_job.txt";
	/**
	 * Shares its array with def.DAYJC_JOB once InitSetting has run.
	 */
	public static String[] STR_DAYJC_JOB;
	
	public static String[] STR_MENT_ENEMY_ENTER;
	public static String[] STR_MENT_FIELD;
	public static String[] STR_MENT_VS;
	public static String[] STR_MENT_PLAYSTOP_USER;
	public static String[] STR_MENT_PLAYSTOP_COM;
	
	public static String[] STR_MAINJC_NAME;
	public static String[] STR_MAINJC_URL;
	
	public static String[] STR_MAINJC_INCIDENT_CONTNETS;

	public static String[] STR_QUEST_NAME;
	public static String[] STR_QUEST_MISSION;
	
	public static String[] STR_MAINJC_INCIDENT_NAME;
	public static String[] STR_DAYJC_INCIDENT_NAME;
	
	public static String[] STR_HERO_SKILL;
	public static String[] STR_HERO_EXPLAIN;
	/**
	 * The first two values are 5 apart, and the next run starts at 10 and continues to 16 without
	 * gaps.
	 */
	public static final byte STR_HERO_SKILL_NAME_CHO = 0;
	public final static byte STR_HERO_SKILL_EXPLAIN_CHO = 5;
	public final static byte STR_HERO_SKILL_FRIEND = 10;
	public final static byte STR_HERO_SKILL_FRIEND_SKILL = 11;
	public final static byte STR_HERO_SKILL_FRIEND_EXPLAIN = 12;
	public final static byte STR_HERO_SKILL_HERO_SKILL = 13;
	public final static byte STR_HERO_SKILL_BUY = 14;
	public final static byte STR_HERO_SKILL_BUY_THANK = 15;
	public final static byte STR_HERO_SKILL_BUY_FINISH = 16;

	/**
	 * After InitSetting, many of these arrays are the same objects as fields in GameWorks_*,
	 * def_det, def_star, def_inf and def_sp. Changing an element through either name shows up in
	 * both.
	 */
	public static String[] STR_SRC_WORKS_NAME_JC;
	public static String[] STR_SRC_WORKS_CNT_JC;
	public static String[] STR_SRC_MAINMENU_JC;
	public static String[] STR_SRC_TITLE_NAME;
	public static String[] STR_SRC_COSTUME_NAME;
	public static String[] STR_SRC_COSTUME_CAP;
	public static String[] STR_SRC_WORKS_NAME_DET;
	public static String[] STR_SRC_WORKS_CNT_DET;
	public static String[] STR_SRC_MAINMENU_DET;
	public static String[] STR_SRC_WORKS_NAME_STAR;
	public static String[] STR_SRC_WORKS_CNT_STAR;
	public static String[] STR_SRC_MAINMENU_STAR;
	public static String[] STR_SRC_NAME_DETECT;
	public static String[] STR_SRC_NAME_STORY;
	public static String[] STR_SRC_NAME_ENEMY_DATE;
	public static String[] STR_SRC_NAME_WOMAN;
	public static String[] STR_SRC_JOB_WOMAN;
	public static String[] STR_SRC_JOB_DETECT;
	public static String[] STR_SRC_JOB_STORY;
	public static String[] STR_SRC_JOB_ENEMY_DATE;
	public static String[] STR_SRC_CITY_NAME;
	public static String[] STR_SRC_EPISODE_STORY;
	public static String[] STR_SRC_MISSION_STAR;
	public static String[] STR_SRC_MISSION_MODE_STAR;
	public static String[] STR_CHAR_NAME_STAR;
	public static String[] STR_CHAR_JOB_STAR;
	public static String[] STR_CHAR_JOB_INF;
	public static String[] STR_CHAR_NAME_INF;
	public static String[] STR_SRC_WORKS_NAME_INF;
	public static String[] STR_SRC_WORKS_CNT_INF;
	public static String[] STR_SRC_MAINMENU_INF;
	public static String[] STR_SRC_WORKS_NAME_SP;
	public static String[] STR_SRC_WORKS_CNT_SP;
	public static String[] STR_SRC_MAINMENU_SP;

	public static String fName_giftFrom = "src/file_src_gift_from.txt";
	public static String[] STR_SRC_GIFT_FROM;
	

	public static String[] STR_CHAR_NAME_SP;
	public static String[] STR_CODE_SP;

	/**
	 * Loads every text file in one fixed order and always returns true when it finishes. Failures
	 * that throw, such as an index past the end of a short file, propagate out instead of
	 * producing false. Later steps depend on earlier ones: STR_HERO_EXPLAIN, STR_CODE_SP,
	 * STR_SRC_POPUP and STR_SRC_ETC must already hold arrays when they are indexed further down.
	 */
	public static boolean InitSetting(){
		
		//게임의 (인게임시) 텍스트 표시를 프로그램 런칭시간중에 읽어서 메모리상태로 올려두고 찾아서 적용.

		STR_SRC_NET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_net)));
		// Every load follows the same pattern. The name goes through DirectoryCombine with
		// "speech", then through DirectoryCombine_FullPath, and the array that
		// ClbLoader.getFileStringsByLine returns is stored.
		STR_SRC_WORD = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_word)));
		
		// The chained assignment stores one array reference in both Game_Popup.warnString and
		// STR_SRC_POPUP. The skill error text taken near the end of this method also comes from
		// this array.
		Game_Popup.warnString = STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_popup)));
		STR_SRC_ETC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_etc)));
		STR_SRC_ETC_2 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_etc2)));
		// View_MessageBox.giftFromString and STR_SRC_GIFT_FROM end up as the same array object.
		View_MessageBox.giftFromString = STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_giftFrom)));
		STR_SRC_OPTION = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_option)));
		
		STR_SRC_QUEST = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_quest)));

		// ThemaManager.ThemaTitleName receives the same array as STR_SRC_TITLE_NAME.
		ThemaManager.ThemaTitleName = STR_SRC_TITLE_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_title_name)));
		STR_SRC_CODE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_code)));
		STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_savegame)));
		STR_SRC_COUPON = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_coupon)));
		
		// The quest names and quest missions go into def as well as into this class, one shared
		// array each.
		def.QUEST_NAME = STR_QUEST_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_quest_name)));
		def.QUEST_MISSION = STR_QUEST_MISSION = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_quest_mission)));
		
		def.MAINJC_INCIDENT_NAME = STR_MAINJC_INCIDENT_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainjc_incident_name)));
		def.DAYJC_INCIDENT_NAME = STR_DAYJC_INCIDENT_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_dayjc_incident_name)));
		
		
		def.HERO_SKILL_NAME = STR_HERO_SKILL = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_hero_skill)));
		// The inner assignment stores the whole array in STR_HERO_EXPLAIN first, and only then is
		// entry 0 taken as def.HERO_NAME. That is why the next two lines can index
		// STR_HERO_EXPLAIN.
		def.HERO_NAME = (STR_HERO_EXPLAIN = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_hero_explain))))[0];
		// Entries 1 and 2 become the hero job and explanation. The explain file therefore needs at
		// least three entries, or index 2 throws.
		def.HERO_JOB = STR_HERO_EXPLAIN[1];
		def.HERO_EXPLAIN = STR_HERO_EXPLAIN[2];

		
		// Each of these three ment arrays is shared with def under a matching name. Note that the
		// field in def is spelled MENT_FILED.
		def.MENT_ENEMY_ENTER = STR_MENT_ENEMY_ENTER = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_ment_enemy_enter)));
		def.MENT_FILED = STR_MENT_FIELD = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_ment_field)));
		def.MENT_VS = STR_MENT_VS = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_ment_vs)));
		
		
		def.MENT_PLAYSTOP_USER = STR_MENT_PLAYSTOP_USER = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_ment_playstop_user)));
		def.MENT_PLAYSTOP_COM = STR_MENT_PLAYSTOP_COM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_ment_playstop_com)));
		
		def.MAINJC_NAME = STR_MAINJC_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainjc_name)));
		def.MAINJC_INCIDENT_CONTENTS = STR_MAINJC_INCIDENT_CONTNETS = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainjc_incident_contents)));
		def.MAINJC_URL = STR_MAINJC_URL = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainjc_url)));
		
		def.DAYJC_JOB = STR_DAYJC_JOB = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_dayjc_job)));
		
		// Each mode gets the same trio in turn: its works names, its works counts and its main
		// menu. The names and counts are shared with that mode's GameWorks class.
		GameWorks_Jc.worksQuestName = STR_SRC_WORKS_NAME_JC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksName_jc)));
		GameWorks_Jc.worksQuestNumberName = STR_SRC_WORKS_CNT_JC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksCnt_jc)));
		STR_SRC_MAINMENU_JC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainmenu_jc)));

		// Each def_det field in this block receives the same array as the matching STR_SRC field.
		def_det.costumeNmae = STR_SRC_COSTUME_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_costumeName)));
		def_det.costumeCapString = STR_SRC_COSTUME_CAP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_costumeCap)));
		def_det.charName_detect = STR_SRC_NAME_DETECT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_nameDetect)));
		def_det.charName_story = STR_SRC_NAME_STORY = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_nameStory)));
		def_det.charName_date = STR_SRC_NAME_ENEMY_DATE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_nameEnemyDate)));
		def_det.charName_woman = STR_SRC_NAME_WOMAN = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_nameWoman)));
		// The last entry becomes HERO_INFO_NAME. With a length of 5 that is index 4. An empty
		// array would make the index -1 and throw.
		def_det.HERO_INFO_NAME = STR_SRC_NAME_WOMAN[STR_SRC_NAME_WOMAN.length-1];
		def_det.charJob_woman = STR_SRC_JOB_WOMAN = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_jobWoman)));
		// Same last-entry rule for the job list. The chosen string remains in the array as well.
		def_det.HERO_INFO_JOB = STR_SRC_JOB_WOMAN[STR_SRC_JOB_WOMAN.length-1];
		def_det.charJob_detect = STR_SRC_JOB_DETECT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_jobDetect)));
		def_det.charJob_story = STR_SRC_JOB_STORY = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_jobStory)));
		def_det.charJob_date = STR_SRC_JOB_ENEMY_DATE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_jobEnemyDate)));
		def_det.enemyCity_Name = STR_SRC_CITY_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_cityName)));
		def_det.story_prologue = STR_SRC_EPISODE_STORY = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_episodeStory)));

		GameWorks_Det.worksQuestName = STR_SRC_WORKS_NAME_DET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksName_det)));
		GameWorks_Det.worksQuestNumberName = STR_SRC_WORKS_CNT_DET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksCnt_det)));
		STR_SRC_MAINMENU_DET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainmenu_det)));


		STR_SRC_MISSION_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mission)));
		// GosMission.MISSION_STR shares this array. STR_SRC_MISSION_STAR on the line above is
		// stored only in this class.
		GosMission.MISSION_STR = STR_SRC_MISSION_MODE_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_missionMode)));
		
		def_star.chara_name = STR_CHAR_NAME_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_chara_name)));
		def_star.chara_job = STR_CHAR_JOB_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_chara_job)));
		GameWorks_Star.worksQuestName = STR_SRC_WORKS_NAME_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksName_star)));
		GameWorks_Star.worksQuestNumberName = STR_SRC_WORKS_CNT_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksCnt_star)));
		STR_SRC_MAINMENU_STAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainmenu_star)));

		
		// Two statements that give the same result as the chained form used elsewhere:
		// def_inf.chara_name and STR_CHAR_NAME_INF hold one array.
		STR_CHAR_NAME_INF = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_chara_name_inf)));
		def_inf.chara_name = STR_CHAR_NAME_INF;
		def_inf.chara_job = STR_CHAR_JOB_INF = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_chara_job_inf)));
		
		GameWorks_Inf.worksQuestName = STR_SRC_WORKS_NAME_INF = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksName_inf)));
		GameWorks_Inf.worksQuestNumberName = STR_SRC_WORKS_CNT_INF = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksCnt_inf)));
		STR_SRC_MAINMENU_INF = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainmenu_inf)));

		def_sp.chara_name = STR_CHAR_NAME_SP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_chara_name_sp)));
		// STR_CODE_SP has to be loaded here because the block loops that follow slice def_sp's
		// name tables out of it by fixed offsets.
		STR_CODE_SP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_code_sp)));
		GameWorks_Sp.worksQuestName = STR_SRC_WORKS_NAME_SP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksName_sp)));
		GameWorks_Sp.worksQuestNumberName = STR_SRC_WORKS_CNT_SP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_worksCnt_sp)));
		STR_SRC_MAINMENU_SP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech",fName_mainmenu_sp)));

		// The sports code file holds consecutive blocks, each followed by one separator line
		def_sp.GAME_MODE_NAME = new String[5];
		// The first block is entries 0 to 4. Entry 5 is its separator, so the next block starts at
		// 6.
		for(int i=0 ;  i < 5; i++)
			def_sp.GAME_MODE_NAME[i] = STR_CODE_SP[i + 0];
		
		def_sp.NATION_NAME = new String[20];
		// Entries 6 to 25, with the separator at 26.
		for(int i=0 ;  i < 20; i++)
			def_sp.NATION_NAME[i] = STR_CODE_SP[i + 6];

		def_sp.SPORTS_NAME=  new String[17];
		// Entries 27 to 43, with the separator at 44. From here on the positions depend on
		// def_sp.chara_sports_kind, which must already be set before this method runs.
		for(int i=0 ;  i < 17; i++)
			def_sp.SPORTS_NAME[i] = STR_CODE_SP[i + 27];

		// With k = chara_sports_kind.length, this block is entries 45 to 44+k, and the separator
		// is at 45+k.
		def_sp.SPORTS_WM_NAME =  new String[def_sp.chara_sports_kind.length];
		for(int i=0 ;  i < def_sp.chara_sports_kind.length; i++)
			def_sp.SPORTS_WM_NAME[i] = STR_CODE_SP[i + 45];

		// loc_sub skips the k names plus their separator. For k = 3 it is 49, so the championship
		// day names are entries 49 to 62 and the separator is at 63.
		int loc_sub = 45 + (def_sp.chara_sports_kind.length + 1);
		def_sp.CHAMPIONSHIP_DAY_NAME= new String[14];
		for(int i=0 ;  i < 14; i++)
			def_sp.CHAMPIONSHIP_DAY_NAME[i] = STR_CODE_SP[i + loc_sub];

		// Skips the 14 day names plus one separator. For k = 3, loc_sub becomes 64 and the world
		// star names are entries 64 to 83.
		loc_sub = loc_sub  + 15;
		def_sp.worldStar_name= new String[20];
		for(int i=0 ;  i < 20; i++)
			def_sp.worldStar_name[i] = STR_CODE_SP[i + loc_sub];

		// Adds 20 names plus one separator. For k = 3, loc_sub becomes 85 and the nation champion
		// names are entries 85 to 112.
		loc_sub = loc_sub  + 21;
		def_sp.nation_champion_name= new String[28];
		for(int i=0 ;  i < 28; i++)
			def_sp.nation_champion_name[i] = STR_CODE_SP[i + loc_sub];

		// Adds 28 plus one. For k = 3, loc_sub becomes 114 and the last block is entries 114 to
		// 141. The file therefore needs at least 139+k entries, or this loop throws.
		loc_sub = loc_sub  + 29;
		def_sp.world_champion_name= new String[28];
		for(int i=0 ;  i < 28; i++)
			def_sp.world_champion_name[i] = STR_CODE_SP[i + loc_sub];
		

		// Skill error text is the last line of the popup file
		SkillBox.SKILL_ERROR_STR = new String[1];
		// The loop runs once with i = 0, so it reads STR_SRC_POPUP[length-1] into a new
		// one-element array. An empty popup file would make the index -1 and throw.
		for(int i=0; i < 1; i++)
			SkillBox.SKILL_ERROR_STR[i] = STR_SRC_POPUP[STR_SRC_POPUP.length-1+i];

		// The first entry of the etc file also serves as GameNetConnect.ACTUAL_BUY_MENT, so it
		// must be loaded before this line.
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[0];
		// No earlier step returns false, so callers cannot tell success from failure by this
		// value. Only an exception signals a problem.
		return true;
	}
	
}
