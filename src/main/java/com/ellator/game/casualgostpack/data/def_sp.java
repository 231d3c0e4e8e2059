/*
 * Keeps a static roster of 94 GameChar slots, built by Initialize, along with lookup tables
 * indexed by slot, boss kind, game mode and stage position. Most methods take a slot index, wrap
 * values above the roster size with a modulo, and forward the call to that slot's GameChar. The
 * current hero and opponent are tracked in shared static fields set by SetHero, SetEnemy and
 * SetMissionEnemy; drawing and Prepare read those slots' data. The sports lookups split slots 1 to
 * 90 into five runs of 18 base boss kinds and treat slots 91 to 93 separately. Initialize must run
 * before any method that indexes the roster, because the array is null until then.
 */
package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.StandingChara;
import com.ellator.game.casualgostpack.lib.myImage;

public class def_sp {
    public static AniContainer aniSpecialMotion;
    /**
     * Info of the current hero. Initialize and SetHero set it together with pChar_hero and
     * curHeroIndex.
     */
    public static GameCharInfo curHeroInfo;
    public static GameChar pChar_hero;
    /**
     * Info of the current opponent. SetEnemy points it at the slot's own info, while
     * SetMissionEnemy points it at the shared missionNpcData.
     */
    public static GameCharInfo_Woman npcData;
    /**
     * GameChar shown as the opponent. In mission fights its slot is not the owner of npcData.
     */
    public static GameChar pChar_npc;
    public static int curHeroIndex;
    public static int curNpcIndex;
    /**
     * Initialize sets this to the slot at defaultHeroIndex, which is 0.
     */
    public static GameChar default_hero;
    public static int defaultHeroIndex;
    /**
     * Two motion controllers. ChangeCharMotionControl sends param 0 to the hero controller and any
     * other param to the NPC controller.
     */
    public static CharacterControl_Sports charControlHero = new CharacterControl_Sports();
    public static CharacterControl_Sports charControlNpc = new CharacterControl_Sports();
    /**
     * Roster of CHARACTER_KIND_MAXNUM slots, null until Initialize. Slot 0 is the hero, slots 1 to
     * 90 are five runs of NPC_BASE_MAXNUM, and slots 91 to 93 are the EX_ADD_NPC extras starting
     * at EX_ADD_START_INDEX.
     */
    public static GameChar[] character;
    public static String[] chara_name;
    public static final byte CHARACTER_KIND_MAXNUM = 94;
    /**
     * Resource id per roster slot, 94 entries. CheckMotionChangeResource returns an entry minus
     * 20000, and CharacterIndexByResourceId searches this array for the reverse mapping.
     */
    public static short[] chara_res_id = {
            21000, 21001, 21006, 21011, 21016, 21021, 21026, 21031, 21036, 21041, 21046,
            21051, 21056, 21061, 21066, 21071, 21076, 21081, 21086, 21002, 21007, 21012,
            21017, 21022, 21027, 21032, 21037, 21042, 21047, 21052, 21057, 21062, 21067,
            21072, 21077, 21082, 21087, 21004, 21009, 21014, 21019, 21023, 21029, 21033,
            21039, 21044, 21048, 21053, 21058, 21063, 21068, 21074, 21078, 21084, 21089,
            21003, 21008, 21013, 21018, 21024, 21028, 21034, 21038, 21043, 21049, 21054,
            21059, 21064, 21069, 21073, 21079, 21083, 21088, 21005, 21010, 21015, 21020,
            21025, 21030, 21035, 21040, 21045, 21050, 21055, 21060, 21065, 21070, 21075,
            21080, 21085, 21090, 21091, 21092, 21093};
    /**
     * Per-slot nation, holding NATION_ values from 0 to 19.
     */
    public static byte[] chara_nation = {
            0, 12, 0, 0, 0, 18, 0, 1, 0, 0, 0, 0, 0, 5, 13, 0, 0, 5, 3,
            1, 5, 8, 4, 13, 15, 4, 5, 10, 11, 16, 1, 1, 7, 4, 6, 16, 8,
            15, 2, 10, 5, 6, 1, 6, 16, 9, 1, 3, 2, 4, 9, 17, 17, 11, 17,
            7, 1, 3, 2, 13, 19, 0, 19, 18, 1, 0, 1, 16, 0, 1, 1, 13, 4,
            9, 11, 1, 3, 0, 1, 0, 1, 12, 0, 0, 0, 0, 0, 18, 0, 15, 2,
            0, 0, 1};
    /**
     * Per-slot SKIN_ value, 94 entries. GetCharacterSkin reads it only for slots 1 to 93.
     */
    public static byte[] chara_skin = {
            2, 1, 2, 0, 2, 1, 2, 1, 2, 2, 2, 2, 2, 2, 0, 2, 2, 0, 1,
            0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 2, 0, 1, 1, 2,
            2, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 2, 1, 1, 2, 0,
            0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 2, 0, 1, 1, 2,
            2, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 2, 1, 1, 2, 0,
            0, 0, 0};
    public static final byte SKIN_WHITE = 0;
    public static final byte SKIN_BLACK = 1;
    public static final byte SKIN_BROWN = 2;
    public static final byte SKIN_MAXNUM = 3;
    /**
     * Sports kind per boss kind, 21 entries. It holds the same values as SPORTS_BY_WM, which is
     * the table the lookups in this class read.
     */
    public static byte[] chara_sports_kind = {0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 8, 9, 10, 10, 11, 12, 13, 14, 15, 16, 16};
    /**
     * Sex per boss kind (SEX_MAN 1, SEX_WOMAN 0), indexed by the results of
     * GetSportsBossKindByCharId and GetSportsBossKindExByCharId.
     */
    public static byte[] chara_sports_sex = {1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1};
    public static final byte SEX_MAN = 1;
    public static final byte SEX_WOMAN = 0;
    /**
     * Kinds 0 to 17 are the base kinds that repeat across NPC slots. Kinds 18 to 20 are reached
     * only through the Ex mapping for slots 91 to 93, which gives BOSS_KIND_TOTAL_MAXNUM of 21.
     */
    public static final byte BOSS_KIND_LAND = 0;
    public static final byte BOSS_KIND_MAXNUM = 18;
    public static final byte BOSS_KIND_TOTAL_MAXNUM = 21;
    public static final byte BOSS_KIND_SWIM_WOMAN = 1;
    public static final byte BOSS_KIND_SWIM_MAN = 2;
    public static final byte BOSS_KIND_PHYSICAL = 3;
    public static final byte BOSS_KIND_SOCCER = 4;
    public static final byte BOSS_KIND_BASEBALL = 5;
    public static final byte BOSS_KIND_BASKETBALL = 6;
    public static final byte BOSS_KIND_BOXING = 7;
    public static final byte BOSS_KIND_YUDO = 8;
    public static final byte BOSS_KIND_TAEKWONDO_WOMAN = 9;
    public static final byte BOSS_KIND_TAEKWONDO_MAN = 10;
    public static final byte BOSS_KIND_BOW = 11;
    public static final byte BOSS_KIND_TENNIS_WOMAN = 12;
    public static final byte BOSS_KIND_TENNIS_MAN = 13;
    public static final byte BOSS_KIND_LIFTING = 14;
    public static final byte BOSS_KIND_BADMINTON = 15;
    public static final byte BOSS_KIND_FIRING = 16;
    public static final byte BOSS_KIND_FENCING = 17;
    public static final byte BOSS_KIND_EX_FIGURE = 18;
    public static final byte BOSS_KIND_EX_GOLF_WOMAN = 19;
    public static final byte BOSS_KIND_EX_GOLF_MAN = 20;
    /**
     * Each base boss kind from 0 to 17 appears exactly once.
     */
    public static byte[] boss_order = {15, 16, 7, 17, 9, 14, 2, 8, 6, 13, 11, 10, 0, 5, 1, 4, 12, 3};
    /**
     * Several boss kinds share one SPORTS_KIND value, such as the woman and man variants of
     * swimming, taekwondo, tennis and golf.
     */
    public static final byte SPORTS_KIND_MAXNUM = 17;
    public static final byte SPORTS_KIND_LAND = 0;
    public static final byte SPORTS_KIND_SWIM = 1;
    public static final byte SPORTS_KIND_PHYSICAL = 2;
    public static final byte SPORTS_KIND_SOCCER = 3;
    public static final byte SPORTS_KIND_BASEBALL = 4;
    public static final byte SPORTS_KIND_BASKETBALL = 5;
    public static final byte SPORTS_KIND_BOXING = 6;
    public static final byte SPORTS_KIND_YUDO = 7;
    public static final byte SPORTS_KIND_TAEKWONDO = 8;
    public static final byte SPORTS_KIND_BOW = 9;
    public static final byte SPORTS_KIND_TENNIS = 10;
    public static final byte SPORTS_KIND_LIFTING = 11;
    public static final byte SPORTS_KIND_BADMINTON = 12;
    public static final byte SPORTS_KIND_FIRING = 13;
    public static final byte SPORTS_KIND_FENCING = 14;
    public static final byte SPORTS_KIND_FIGURE = 15;
    public static final byte SPORTS_KIND_GOLF = 16;
    /**
     * Maps a boss kind to its SPORTS_KIND value. For example, boss kinds 1 and 2 both map to
     * SPORTS_KIND_SWIM.
     */
    public static byte[] SPORTS_BY_WM = {0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 8, 9, 10, 10, 11, 12, 13, 14, 15, 16, 16};
    public static byte[] SPORTS_GAME_NAME_INDEX = {12, 14, 6, 17, 15, 13, 13, 2, 7, 4, 11, 10, 16, 9, 5, 0, 1, 3, 19, 18, 18};
    public static String[] nation_champion_name;
    public static String[] world_champion_name;

    public static String[] worldStar_name;

    public static String[] SPORTS_NAME;
    public static String[] SPORTS_WM_NAME;

    public static final byte NATION_KOREA = 0;
    public static final byte NATION_US = 1;
    public static final byte NATION_ENGLAND = 2;
    public static final byte NATION_FRANCE = 3;
    public static final byte NATION_GERMANY = 4;
    public static final byte NATION_RUSIA = 5;
    public static final byte NATION_ITALIA = 6;
    public static final byte NATION_CHINA = 7;
    public static final byte NATION_JAPEN = 8;
    public static final byte NATION_ASTRALIA = 9;
    public static final byte NATION_UKRAINE = 10;
    public static final byte NATION_NETHERLAND = 11;
    public static final byte NATION_JAMAICA = 12;
    public static final byte NATION_SPAIN = 13;
    public static final byte NATION_KENYA = 14;
    public static final byte NATION_CANADA = 15;
    public static final byte NATION_MEXICO = 16;
    public static final byte NATION_SWEDEN = 17;
    public static final byte NATION_BRAZIL = 18;
    public static final byte NATION_KUBA = 19;
    public static final byte NATION_MAXNUM = 20;
    public static String[] NATION_NAME;

    public static String[] CHAMPIONSHIP_DAY_NAME;
    public static final byte CHAMPIONSHIP_DAY_MAXNUM = 14;
    public static final byte CHAMPIONSHIP_STAGE_MAXNUM = 28;

    public static final byte WORLD_STAR_SECTION_MAXNUM = 18;
    public static final byte WORLD_STAR_STAGE_MAXNUM = 36;

    public static final byte MODE_EX_SECTION_MAXNUM = 6;
    public static final byte MODE_EX_STORY_MAXNUM = 12;

    /**
     * Stage count per game mode, indexed by GAME_MODE_KIND: 36 for star, 28 for nation and world,
     * and 12 for each EX mode. These match WORLD_STAR_STAGE_MAXNUM, CHAMPIONSHIP_STAGE_MAXNUM and
     * MODE_EX_STORY_MAXNUM. GetCurGostopDefMoney uses it to bound the stage position.
     */
    public static byte[] modeStageMaxnum = {36, 28, 28, 12, 12};
    public static short[] sceneModeFileStart = {1400, 1600, 1657, 1800, 1825};
    public static short[] sceneModeReconnect = {1472, 1656, 1716, 1824, 1849};
    public static final byte GAME_MODE_KIND_STAR = 0;
    public static final byte GAME_MODE_KIND_NATION = 1;
    public static final byte GAME_MODE_KIND_WORLD = 2;
    public static final byte GAME_MODE_KIND_EX_1 = 3;
    public static final byte GAME_MODE_KIND_EX_2 = 4;
    public static final byte GAME_MODE_EX_MAXNUM = 2;
    public static final byte GAME_MODE_MAXNUM = 5;
    public static String[] GAME_MODE_NAME;
    /**
     * One row per game mode. The row lengths 36, 28, 28, 12 and 12 equal the modeStageMaxnum
     * entries.
     */
    public static byte[][] VsCharacter = {
            {52, 16, 53, 17, 44, 8, 90, 18, 46, 10, 51, 15, 39, 3, 45, 9, 43, 7, 50, 14,
                    48, 12, 47, 11, 37, 1, 78, 6, 74, 2, 41, 5, 49, 13, 76, 4},
            {36, 27, 24, 33, 55, 35, 62, 21, 72, 25, 32, 56, 71, 69, 60, 58, 63, 28, 19, 57,
                    26, 34, 23, 31, 20, 30, 22, 29},
            {80, 50, 51, 45, 39, 54, 37, 46, 42, 53, 87, 38, 44, 81, 90, 52, 89, 47, 49, 73,
                    75, 76, 43, 78, 48, 74, 40, 41},
            {92, 72, 23, 25, 20, 62, 35, 28, 60, 55, 31, 92},
            {92, 91, 63, 66, 59, 91, 67, 58, 24, 64, 92, 91}};
    /**
     * Two rows, one per EX mode (GAME_MODE_EX_MAXNUM), with MODE_EX_STORY_MAXNUM entries each.
     * ex_sports_kind has the same shape and holds boss kind values.
     */
    public static byte[][] ex_sports_boss_chk = {
            {0, 0, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0},
            {0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 0}};
    public static byte[][] ex_sports_kind = {
            {19, 17, 4, 6, 1, 7, 16, 9, 5, 0, 12, 19},
            {19, 18, 8, 11, 4, 18, 12, 3, 5, 9, 19, 18}};
    /**
     * Shared opponent info for mission fights. It is created on the first SetMissionEnemy call and
     * reinitialized on each later call.
     */
    public static GameCharInfo_Woman missionNpcData = null;

    public static final byte EMOT_즐거움 = 0;
    public static final byte EMOT_고소함 = 1;
    public static final byte EMOT_비웃음 = 2;
    public static final byte EMOT_당혹스럼 = 3;
    public static final byte EMOT_짜증남 = 4;
    public static final byte EMOT_열받음 = 5;
    public static final byte EMOT_무시함 = 6;
    public static final byte EMOT_자아도취 = 7;
    public static final byte EMOT_지잘났음 = 8;
    public static final byte EMOT_경악함 = 9;
    public static final byte EMOT_실망 = 10;
    public static final byte EMOT_절망 = 11;
    public static final byte EMOT_만만하게봄 = 12;
    public static final byte EMOT_부끄러움 = 13;
    public static final byte EMOT_반했음 = 14;
    public static final byte EMOT_졸림 = 15;
    public static final byte EMOT_눈물남 = 16;
    public static final byte EMOT_우쭐댐 = 17;
    public static final byte EMOT_질려버림 = 18;
    public static final byte EMOT_간절함 = 19;
    public static final byte EMOT_다정함 = 20;
    public static final byte EMOT_MAXNUM = 21;

    public static final byte FACE_KIND_NORMAL = 0;
    public static final byte FACE_KIND_SMILE = 1;
    public static final byte FACE_KIND_CRY = 2;
    public static final byte FACE_KIND_SHAME = 3;
    public static final byte FACE_KIND_EXCITE = 4;
    public static final byte FACE_KIND_AROUSE = 5;
    public static final byte FACE_KIND_ANI_CLOSE = 6;
    public static final byte FACE_KIND_MAXNUM = 7;

    /**
     * Motion kinds also select the row in drawFaceOffsetX and drawFaceOffsetY.
     */
    public static final byte MOTION_KIND_BASE = 0;
    public static final byte MOTION_KIND_ATTACK = 1;
    public static final byte MOTION_KIND_VICTORY = 2;
    public static final byte MOTION_KIND_FAIL = 3;
    public static final byte MOTION_KIND_MAXNUM = 4;

    /**
     * The three extra slots begin at 91, right after 1 + GAME_MODE_MAXNUM * NPC_BASE_MAXNUM = 1 +
     * 5 * 18. NPC_START_INDEX 19 is where face-offset lookups start folding onto the 18 base
     * kinds.
     */
    public static final byte EX_ADD_START_INDEX = 91;
    public static final byte EX_ADD_NPC = 3;
    public static final byte NPC_BASE_MAXNUM = 18;
    public static final byte NPC_MAXNUM = 72;
    public static final byte NPC_START_INDEX = 19;

    /**
     * Face draw offsets, with one row per MOTION_KIND and one column per folded slot index. Every
     * X entry is zero, so only the Y table shifts the face.
     */
    public static short[][] drawFaceOffsetX = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};
    public static short[][] drawFaceOffsetY = {
            {0, -4, -11, 18, 13, 17, 15, 14, 10, 25, 24, 18, 16, 16, 16, 5, 17, 19, 11, 11, 0},
            {0, -42, -42, -7, 7, -5, -8, 0, -5, 0, -10, -6, 6, 0, -30, -7, 12, -18, 20, 15, 0},
            {0, 14, 12, 25, -2, 8, 14, 14, -55, 12, 12, 15, -20, -20, 0, 11, 15, 18, 0, 2, 0},
            {0, -50, -54, -70, -100, 20, 0, 15, -65, -58, -68, 13, 30, 25, -88, 15, 15, -45, -90, 5, 0}};

    public static final byte HERO_INDEX = 0;
    public static final byte HERO_MAXNUM = 1;

    public static final byte PAGE_LOAD_CHAR_MAXNUM = 2;

    /**
     * HERO_SKILL indices select entries in charSkillName, charSkillExplain and HERO_SKILL_MULTY,
     * each of which has HERO_SKILL_MAXNUM entries.
     */
    public static final int HERO_SKILL_HONG = 0;
    public static final int HERO_SKILL_CHUNG = 1;
    public static final int HERO_SKILL_CHO = 2;
    public static final int HERO_SKILL_GODORY = 3;
    public static final int HERO_SKILL_GWANG = 4;
    public static final int HERO_SKILL_MISSION = 5;
    public static final int HERO_SKILL_GO = 6;
    public static final int HERO_SKILL_PEE_GWANG_BAK = 7;
    public static final int HERO_SKILL_MUNG_BAK = 8;
    public static final int HERO_SKILL_MAXNUM = 9;

    /**
     * Values returned by GetCharacterStyle.
     */
    public static final int CHAR_STYLE_CUTE = 0;
    public static final int CHAR_STYLE_CHARISMA = 1;
    public static final int CHAR_STYLE_HERO = 2;
    public static final int CHAR_STYLE_MAXNUM = 3;

    /**
     * First non-hero slot. FreeDataAllCharacter starts here so slot 0 keeps its data, and
     * face-offset folding adds this value back after the modulo.
     */
    public static final byte BOSS_START_INDEX = 1;
    public static final byte GAME_CHARACTER_KIND_HERO = 0;
    public static final byte GAME_CHARACTER_KIND_BOSS = 1;
    public static final byte GAME_CHARACTER_KIND_ENEMY = 2;

    public static final byte DAY_MISSION_ADD_CNT = 3;

    public static final byte STORYBACK_KIND_MAXNUMBER = 17;
    public static final byte STAGE_MISSION_MAX = 3;

    public static int[] COIN_SCENE_CNT = {1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 50000, 100000, 500000, 1000000,
            5000000, 10000000};

    public static final byte BOSS_MAXNUM = 18;

    public static final int GOS_REC_CHUNG = 0;
    public static final int GOS_REC_HONG = 1;
    public static final int GOS_REC_CHO = 2;
    public static final int GOS_REC_GODORY = 3;

    public static final int GOS_REC_GWANG_3 = 4;
    public static final int GOS_REC_GWANG_4 = 5;
    public static final int GOS_REC_GWANG_5 = 6;
    public static final int GOS_REC_EAT_ALL = 7;
    public static final int GOS_REC_EAT_BBAK = 8;
    public static final int GOS_REC_EAT_SELF = 9;
    public static final int GOS_REC_BOMB = 10;
    public static final int GOS_REC_STOP = 11;
    public static final int GOS_REC_MISSION_SUCCESS = 12;
    public static final int GOS_REC_BAK_GWANG = 13;
    public static final int GOS_REC_BAK_PEE = 14;
    public static final int GOS_REC_BAK_GO = 15;
    public static final int GOS_REC_BAK_MUNG = 16;
    public static final int GOS_REC_GO = 17;
    public static final int GOS_REC_ETC = 18;
    public static final int GOS_REC_MAXNUM = 17;
    public static final int GOS_REC_TOTAL_MAX = 19;

    public static final String[] charSkillName = {"\ud64d\ub2e8x2", "\uccad\ub2e8x2", "\ucd08\ub2e8x2",
            "\uace0\ub3c4\ub9acx2", "5\uad11x2", "\ubbf8\uc158x2", "5\uace0x2", "\ud53c\ubc15&\uad11\ubc15x2",
            "\uba4d\ubc15x2"};
    public static final String[] charSkillExplain = {"\ud64d\ub2e8\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\uccad\ub2e8\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\ucd08\ub2e8\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\uace0\ub3c4\ub9ac\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "5\uad11\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\ubbf8\uc158\ub2ec\uc131\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "5\uace0\uc774\uc0c1 \uc2b9\ub9ac\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\ud53c\ubc15&\uad11\ubc15\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728",
            "\uba4d\ubc15\uc2dc 2\ubc30\ucd94\uac00 \ubc30\uc728"};
    public static final int[] HERO_SKILL_MULTY = {2, 2, 2, 2, 2, 2, 2, 2, 2};

    /**
     * One coin step per record kind, GOS_REC_MAXNUM entries in all.
     */
    public static byte[] gosRecordStepCoin = {10, 10, 10, 10, 5, 5, 10, 5, 5, 5, 5, 10, 10, 5, 5, 20, 20};

    public static final int SCENE_STRENGTH_MAX = 200;
    public static final int SCENE_ATK_COIN_MAX = 200;

    /**
     * Level per game mode and stage position. Prepare clamps the position to the row's length
     * before it reads both this table and chargingMoney.
     */
    public static short[][] characterLevel = {
            {1, 2, 3, 7, 8, 10, 12, 14, 16, 20, 24, 30, 28, 30, 32, 34, 36, 38, 40,
                    42, 48, 52, 54, 56, 58, 60, 64, 70, 80, 90, 48, 52, 54, 56, 58, 60},
            {40, 42, 44, 46, 48, 50, 56, 58, 60, 62, 64, 66, 72, 74, 76, 78, 80, 82, 88, 90,
                    92, 94, 96, 98, 106, 108, 110, 112},
            {150, 152, 154, 156, 158, 160, 162, 164, 166, 168, 170, 173, 176, 179, 182, 185, 188, 192, 195, 200,
                    176, 179, 182, 185, 188, 192, 195, 200},
            {150, 152, 154, 156, 158, 160, 162, 164, 166, 168, 170, 172},
            {170, 172, 174, 176, 178, 180, 182, 184, 186, 188, 190, 192}};
    /**
     * Starting money per game mode and stage position. Entries exceed the int range, for example
     * 200000000000000, so the table uses long.
     */
    public static long[][] chargingMoney = {
            {200000L, 5000000L, 100000000L, 400000000L, 900000000L, 1500000000L,
                    2000000000L, 3000000000L, 4000000000L, 5000000000L, 6500000000L, 8000000000L,
                    20000000000L, 45000000000L, 90000000000L, 150000000000L, 250000000000L,
                    350000000000L, 600000000000L, 1100000000000L, 1800000000000L, 2500000000000L,
                    3800000000000L, 5000000000000L, 7000000000000L, 11000000000000L, 18000000000000L,
                    30000000000000L, 40000000000000L, 60000000000000L, 100000000000000L,
                    170000000000000L, 270000000000000L, 500000000000000L, 800000000000000L,
                    1300000000000000L, 2000000000000000L, 2500000000000000L},
            {100000000L, 400000000L, 900000000L, 1500000000L, 2000000000L, 3000000000L,
                    4000000000L, 5000000000L, 6500000000L, 8000000000L, 45000000000L, 150000000000L,
                    350000000000L, 1000000000000L, 2500000000000L, 5000000000000L, 10000000000000L,
                    30000000000000L, 60000000000000L, 100000000000000L, 170000000000000L,
                    270000000000000L, 500000000000000L, 800000000000000L, 1300000000000000L,
                    1900000000000000L, 2600000000000000L, 3500000000000000L, 4500000000000000L},
            {100000000L, 400000000L, 900000000L, 1500000000L, 3000000000L, 5000000000L,
                    8000000000L, 50000000000L, 150000000000L, 350000000000L, 1000000000000L,
                    2500000000000L, 5000000000000L, 10000000000000L, 30000000000000L,
                    58000000000000L, 100000000000000L, 180000000000000L, 280000000000000L,
                    480000000000000L, 750000000000000L, 1200000000000000L, 2000000000000000L,
                    2500000000000000L, 3500000000000000L, 4300000000000000L, 5300000000000000L,
                    6500000000000000L, 6500000000000000L},
            {2000000000L, 8000000000L, 45000000000L, 350000000000L, 2500000000000L,
                    10000000000000L, 50000000000000L, 200000000000000L, 500000000000000L,
                    1200000000000000L, 2500000000000000L, 4000000000000000L, 6500000000000000L},
            {8000000000L, 45000000000L, 350000000000L, 2500000000000L, 10000000000000L,
                    60000000000000L, 200000000000000L, 450000000000000L, 1200000000000000L,
                    2500000000000000L, 4000000000000000L, 6500000000000000L, 6500000000000000L}};
    /**
     * Money per mode and stage position, read by GetCurGostopDefMoney. Rows 3 and 4 have 13
     * entries, one more than those modes' 12 stages.
     */
    public static int[][] scoreMoney = {
            {1000, 5000, 10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000,
                    100000, 150000, 200000, 250000, 300000, 350000, 400000, 450000, 500000,
                    550000, 600000, 650000, 700000, 750000, 800000, 850000, 900000, 950000,
                    1000000, 1500000, 2000000, 2500000, 3000000, 3500000, 4000000, 4500000, 5000000},
            {10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000, 200000,
                    300000, 400000, 500000, 600000, 700000, 800000, 900000, 1000000, 1500000,
                    2000000, 2500000, 3000000, 3500000, 4000000, 4500000, 5000000, 5500000, 6000000},
            {10000, 20000, 30000, 40000, 60000, 80000, 100000, 200000, 300000, 400000, 500000,
                    600000, 700000, 800000, 900000, 1000000, 1500000, 2000000, 2500000, 3000000,
                    3500000, 4000000, 4500000, 5000000, 5500000, 6000000, 6500000, 7000000, 7000000},
            {50000, 100000, 200000, 400000, 600000, 800000, 1000000, 2000000, 3000000,
                    4000000, 5000000, 6000000, 7000000},
            {100000, 200000, 400000, 600000, 800000, 1000000, 2000000, 3000000, 4000000,
                    5000000, 6000000, 7000000, 7000000}};

    public static myImage imgTextName;
    public static myImage imgTextClothCap;
    public static myImage imgMagnify;
    public static myImage imgBackRect;

    public static final int COIN_UP_CNT = 5;


    /**
     * Must run before any other roster call, because every index-based method dereferences
     * character. Each slot gets its own GameChar built from its index, and then all hero state
     * points at slot 0.
     */
    public static void Initialize(){
        character = new GameChar[CHARACTER_KIND_MAXNUM];
        for(int i=0;i<CHARACTER_KIND_MAXNUM;i++){
            character[i] = new GameChar(4,i);
        }
        defaultHeroIndex = 0;
        default_hero = character[defaultHeroIndex];
        pChar_hero = character[0];
        curHeroInfo = character[0].charInfo_sp;
        curHeroIndex = 0;
    }

    public static void Copy(GameChar To,GameChar From){

    }

    /**
     * Resets one slot through GameChar.init. Unlike InitData, it skips a slot that is null.
     */
    public static void init(int char_idx){
        // Indices above CHARACTER_KIND_MAXNUM wrap around; for example, 100 becomes 100 % 94 = 6.
        // The same fold opens most methods below, and it leaves negative indices unchanged.
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }

        if(character[char_idx]!=null)
            character[char_idx].init();
    }
    /**
     * Save and load both go through the slot's charInfo_sp, so they act on its info object and
     * return that object's result.
     */
    public static int SaveData(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].charInfo_sp.SaveData();
    }


    public static int LoadData(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].charInfo_sp.LoadData();
    }

    /**
     * Same reset as init but without the null check, so the roster entry must already exist.
     */
    public static void InitData(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].init();
    }

    /**
     * Frees one slot's data. The GameChar stays in the array, so later calls still reach it.
     */
    public static void FreeData(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Free();
    }

    /**
     * Frees slots 1 through 93. The loop starts at BOSS_START_INDEX, so the hero in slot 0 keeps
     * its data.
     */
    public static void FreeDataAllCharacter(){
        for(int i=BOSS_START_INDEX; i <CHARACTER_KIND_MAXNUM ; i++)
            character[i].Free();
    }
    /**
     * Makes a slot the current hero by updating curHeroIndex, curHeroInfo and pChar_hero together.
     * An index outside 0 to 93 leaves all hero state unchanged.
     */
    public static void SetHero(int hero_idx){
        if(hero_idx >= 0 && hero_idx < CHARACTER_KIND_MAXNUM) {
            curHeroIndex = hero_idx;
            curHeroInfo = def_sp.character[curHeroIndex].charInfo_sp;
            pChar_hero = character[curHeroIndex];
            character[defaultHeroIndex].m_style = (byte)def_sp.GetCharacterStyle(curHeroIndex);
        }
    }
    /**
     * Makes a slot the current opponent and stores its style. The cast needs that slot's
     * charInfo_sp to be a GameCharInfo_Woman, otherwise a ClassCastException is thrown. An
     * out-of-range index changes nothing.
     */
    public static void SetEnemy(int char_idx){
        if(char_idx >= 0 && char_idx < CHARACTER_KIND_MAXNUM) {
            curNpcIndex = char_idx;
            npcData = (GameCharInfo_Woman)def_sp.character[curNpcIndex].charInfo_sp;
            pChar_npc = character[curNpcIndex];
            character[curNpcIndex].m_style = (byte)def_sp.GetCharacterStyle(curNpcIndex);
        }
    }

    /**
     * Works like SetEnemy but accepts only slot 1 and up. Here npcData points at the shared
     * missionNpcData instead of the slot's own info, while pChar_npc still names the slot for
     * drawing.
     */
    public static void SetMissionEnemy(int char_idx){
        if(char_idx >= 1 && char_idx < CHARACTER_KIND_MAXNUM) {
            // Created once, on first use; later calls reuse the same object.
            if(missionNpcData==null){
                missionNpcData = new GameCharInfo_Woman();
                missionNpcData.Initialize();
            }
            // Each call reinitializes the shared info with the same fixed arguments, whatever slot
            // is chosen.
            if (missionNpcData != null) {
                missionNpcData.Init(10000000000000000L, 100L, 100, true);
                missionNpcData.SetRefillMoneyCount(10000L);
            }

            curNpcIndex = char_idx;
            npcData = missionNpcData;
            pChar_npc = character[char_idx];
            character[char_idx].m_style = (byte)def_sp.GetCharacterStyle(char_idx);
        }
    }

    /**
     * Loads with MOTION_KIND_BASE.
     */
    public static boolean LoadEnemyResource(int char_idx){
        return LoadEnemyResource(char_idx,def_sp.MOTION_KIND_BASE);
    }

    /**
     * Switches the slot to the given motion with param 0, then resets its draw_state to 0. The
     * result is always true, whatever ChangeMotion returns.
     */
    public static boolean LoadEnemyResource(int charIndex, int motion){
        def_sp.ChangeMotion(charIndex, motion, 0 );
        GameChar ptr = def_sp.GetGameCharByIndex(charIndex);
        ptr.draw_state = 0;
        return true;
    }

    /**
     * Attaches standing-character data to a slot. A null argument returns early, so this method
     * never clears existing charData. DrawFace_xy draws nothing while charData is null.
     */
    public static void SetSC(int char_idx,StandingChara sc){
        if(sc==null)
            return;

        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].charData = sc;
    }
    /**
     * Stores the id narrowed to short and returns the stored value, so ids in the chara_res_id
     * range such as 21000 come back unchanged. A slot outside 0 to 93 returns -1.
     */
    public static int SetResourceId(int char_idx,int res_id){
        if((char_idx>= 0) && (char_idx < CHARACTER_KIND_MAXNUM)) {
            character[char_idx].char_res_id = (short)res_id;
            return character[char_idx].char_res_id;
        }
        return -1;
    }
    /**
     * Forwards to the slot's GameChar, passing the folded slot index as the second argument
     * together with param.
     */
    public static int ChangeMotion(int char_idx,int _motion,int param ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeMotion(_motion,char_idx,param);
    }
    /**
     * This method and the following Change methods forward to the GameChar method of the same name
     * on the folded slot and return its result.
     */
    public static int ChangeFace(int char_idx,int _face){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeFace(_face);
    }

    public static int ChangeCloth(int char_idx,int _cloth ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeCloth(_cloth);
    }
    public static int ChangeAccesory(int char_idx,int _acc){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeAccesory(_acc);
    }

    public static int ChangeEffect(int char_idx,int _eff){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeEffect(_eff);
    }
    public static int ChangeLayerBase(int char_idx,int _base ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeLayerBase(_base);
    }
    public static int ChangeLayerBetween(int char_idx,int _between ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeLayerBetween(_between);
    }
    public static int ChangeLayerAfterFace(int char_idx,int _value ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeLayerAfterFace(_value);
    }
    public static int ChangeFlip(int char_idx,int _flip ){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx].ChangeFlip(_flip);
    }

    /**
     * Returns the roster entry for the folded index. Prepare and LoadEnemyResource reach slots
     * through this method.
     */
    public static GameChar GetGameCharByIndex(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return character[char_idx];
    }

    /**
     * Returns only the folded index; for example, 188 becomes 0 because 188 % 94 = 0.
     */
    public static int GetBaseCharIndex(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        return char_idx;
    }

    /**
     * The Draw variants fold the index and forward the call. The overloads that take pixel_kind,
     * pixel_val and pixel_color pass them through unchanged.
     */
    public static void Draw(int char_idx){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw();
    }

    public static void Draw_xy(int char_idx,int x,int y){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_xy(x, y);
    }
    public static void Draw_xy(int char_idx,int x,int y,int pixel_kind,int pixel_val,long pixel_color){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_xy(x, y, pixel_kind, pixel_val, pixel_color);
    }
    public static void Draw_direct(int char_idx,int x,int y){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_direct(x,y);
    }
    public static void Draw_direct(int char_idx,int x,int y,int pixel_kind,int pixel_val,long pixel_color){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_direct(x,y,pixel_kind,pixel_val,pixel_color);
    }
    public static void Draw_direct_scale(int char_idx,int x,int y,int scale_x,int scale_y){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_direct_scale(x, y, scale_x, scale_y);
    }
    public static void Draw_direct_scale(int char_idx,int x,int y,int scale_x,int scale_y,int pixel_kind,int pixel_val,long pixel_color){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        character[char_idx].Draw_direct_scale(x, y, scale_x, scale_y, pixel_kind, pixel_val, pixel_color);
    }

    /**
     * Draws the slot shifted by a per-motion, per-slot face offset. It returns without drawing
     * while the slot has no charData, because the motion that picks the offset row comes from that
     * data.
     */
    public static void DrawFace_xy(int char_idx,int x,int y){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        if(character[char_idx].charData==null)
            return;
        // curMotion picks the row of drawFaceOffsetX and drawFaceOffsetY, so it must stay within 0
        // to 3, matching the MOTION_KIND_MAXNUM rows.
        byte nMotion =  character[char_idx].charData.curMotion;

        // NPC indices fold back onto the base NPC set for the offset lookup
        int index = char_idx;
        // For example, slot 40 becomes ((40-19)%18)+1 = 4. Slots below 19 are used as they are.
        if(index>=NPC_START_INDEX)
            index = ((index-NPC_START_INDEX)%NPC_BASE_MAXNUM)+BOSS_START_INDEX;

        // Example: slot 40 in MOTION_KIND_ATTACK folds to 4 and is drawn at y +
        // drawFaceOffsetY[1][4], which is y + 7.
        def_sp.Draw_xy(char_idx, x+def_sp.drawFaceOffsetX[nMotion][index], y+def_sp.drawFaceOffsetY[nMotion][index]);
    }
    /**
     * Uses the same face offset as DrawFace_xy, but goes through the Draw_xy overload that also
     * takes the pixel arguments.
     */
    public static void DrawFace_xy_pixel(int char_idx,int x,int y,int pixel_kind,int pixel_val,long pixel_color){
        if(char_idx > CHARACTER_KIND_MAXNUM){
            char_idx %= CHARACTER_KIND_MAXNUM;
        }
        if(character[char_idx].charData==null)
            return;
        byte nMotion =  character[char_idx].charData.curMotion;

        int index = char_idx;
        // Same fold as DrawFace_xy: slots 19 and above map onto columns 1 to 18.
        if(index>=NPC_START_INDEX)
            index = ((index-NPC_START_INDEX)%NPC_BASE_MAXNUM)+BOSS_START_INDEX;

        def_sp.Draw_xy(char_idx,x+def_sp.drawFaceOffsetX[nMotion][index],  y+def_sp.drawFaceOffsetY[nMotion][index],pixel_kind,pixel_val,pixel_color);
    }


    /**
     * Sets up a slot's money and level before a match. It loads the slot's saved file for the mode
     * and discards money outside the range def_det accepts. Only when no money remains does it
     * take fresh values from chargingMoney and characterLevel, then initialize the info and save
     * it. A slot that still has money keeps it, and nothing is saved.
     */
    public static void Prepare(int char_idx, int playKind, int modePos, int modeKind){
        long curMoney = 0;
        short curLevel = 0;
        GameCharInfo ref = null;

        // Slot 0 and out-of-range slots are ignored.
        if ( char_idx < 1 || char_idx >= def_sp.CHARACTER_KIND_MAXNUM )
            return;

        ref = (GameCharInfo)def_sp.GetGameCharByIndex( char_idx ).charInfo_sp;

        // If modeKind is at or above GAME_MODE_MAXNUM, loading is skipped, curMoney stays 0, and
        // nothing changes.
        if ( modeKind < def_sp.GAME_MODE_MAXNUM )
        {

            Applet.LoadFile(34,char_idx,modeKind);
            // Money that def_det reports as out of range is treated as empty, which sends the slot
            // down the refill path below.
            if( def_det.GetMoneyAvailRange( ref.GetMoney() ) == false )
                ref.SetMoney( 0L );

            if ( ref.GetMoney() <= 0 )
            {
                // Stage positions past the end of the level table use its last entry.
                if ( modePos >= def_sp.characterLevel[modeKind].length )
                    modePos = def_sp.characterLevel[modeKind].length-1;

                // Example: modeKind 3 with modePos 15 clamps to 11, giving money 4000000000000000
                // and level 172.
                curMoney = chargingMoney[modeKind][modePos];
                curLevel = characterLevel[modeKind][modePos];
            }
        }

        // Reached only when the tables supplied positive money. The refill count uses the same
        // amount.
        if ( curMoney > 0 )
        {
            ref.Init( curMoney*1, 100L, curLevel, true );
            ref.SetRefillMoneyCount( curMoney );
            Applet.SaveFile(34,char_idx,modeKind);

        }
    }



    /**
     * Finds the slot whose chara_res_id equals res_id; for example, 21006 gives slot 2.
     */
    public static int CharacterIndexByResourceId(int res_id)
    {
        return ReturnCharacterIndexByResourceId(res_id);
    }
    /**
     * A linear scan that stops at the first match. An id missing from the table returns 0, the
     * same result as the id of slot 0, so callers cannot tell the two cases apart.
     */
    private static int ReturnCharacterIndexByResourceId(int res_id)
    {
        int index = 0;
        int max_num = def_sp.chara_res_id.length;
        for ( int i = 0; i < max_num; i++ )
        {
            if ( res_id == def_sp.chara_res_id[i] )
            {
                index = i;
                break;
            }
        }

        return index;

    }

    /**
     * Returns the slot's resource id minus 20000, for example 1006 for slot 2. The motion and
     * param arguments are not read.
     */
    public static int CheckMotionChangeResource(int motion, int char_idx, int param)
    {
        if ( char_idx >= 0 && char_idx <= CHARACTER_KIND_MAXNUM )
            return def_sp.chara_res_id[char_idx]-20000;
        else
            return -1;
    }




    /**
     * Negative indices give CHAR_STYLE_HERO. Other indices are mapped with
     * GetSportsBossKindExByCharId; the ten boss kinds excluded below give CHAR_STYLE_CUTE, and
     * every other kind gives CHAR_STYLE_CHARISMA.
     */
    public static int GetCharacterStyle(int index)
    {
        int retVal = CHAR_STYLE_CUTE;

        int nSportsKindEx;
        if (index < 0)
            retVal = CHAR_STYLE_HERO;
        else
        {
            nSportsKindEx = def_sp.GetSportsBossKindExByCharId(index);

            // Examples: slot 2 maps to (2-1) % 18 = 1, BOSS_KIND_SWIM_WOMAN, so it stays cute.
            // Slot 0 keeps kind 0, BOSS_KIND_LAND, and becomes charisma. Slot 92 maps to 19,
            // BOSS_KIND_EX_GOLF_WOMAN, and stays cute.
            if ( nSportsKindEx != BOSS_KIND_SWIM_WOMAN && nSportsKindEx != BOSS_KIND_PHYSICAL && nSportsKindEx != BOSS_KIND_TAEKWONDO_WOMAN &&
                    nSportsKindEx != BOSS_KIND_BOW && nSportsKindEx != BOSS_KIND_TENNIS_WOMAN && nSportsKindEx != BOSS_KIND_LIFTING &&
                    nSportsKindEx != BOSS_KIND_FIRING && nSportsKindEx != BOSS_KIND_FENCING && nSportsKindEx != BOSS_KIND_EX_FIGURE && nSportsKindEx != BOSS_KIND_EX_GOLF_WOMAN)
            {
                retVal = CHAR_STYLE_CHARISMA;
            }
        }

        return retVal;
    }

    /**
     * Returns 1 only for SKIN_BLACK. SKIN_BROWN slots and any index outside 1 to 93, slot 0
     * included, return SKIN_WHITE. For example, slot 1 gives 1, and slot 2, which is brown, gives
     * 0.
     */
    public static int GetCharacterSkin(int index)
    {
        int retVal = SKIN_WHITE;

        byte skinKind = 0;
        if (index > 0 && index < CHARACTER_KIND_MAXNUM)
            skinKind = def_sp.chara_skin[index];
        if (skinKind == SKIN_BLACK)
        {
            retVal = 1;
        }
        return retVal;
    }

    /**
     * Example: slot 40 maps to boss kind 3, and chara_sports_sex[3] is 0, SEX_WOMAN.
     */
    public static int GetSportsSexByCharId(int index)
    {
        return def_sp.chara_sports_sex[def_sp.GetSportsBossKindByCharId(index)];
    }

    /**
     * Example: slot 40 maps to boss kind 3, and SPORTS_BY_WM[3] is 2, SPORTS_KIND_PHYSICAL.
     */
    public static int GetSportsKindByCharId(int index)
    {
        return def_sp.SPORTS_BY_WM[def_sp.GetSportsBossKindByCharId(index)];
    }

    /**
     * Maps a slot to a base boss kind by folding slots 1 to 90 onto 0 to 17 with (index-1) % 18;
     * slot 40 gives 39 % 18 = 3. Indices below 1 come back unchanged. Slots 91 to 93, and anything
     * at or above CHARACTER_KIND_MAXNUM, give 0.
     */
    public static int GetSportsBossKindByCharId(int index)
    {
        int retVal = index;

        if (index < 1){
        }
        else
        {
            if (index >= CHARACTER_KIND_MAXNUM)
                retVal = 0;
            else
            {
                // 1 + 5 * 18 = 91 is the first extra slot, and this version folds the extras onto
                // kind 0.
                if (index >= 1 + GAME_MODE_MAXNUM * NPC_BASE_MAXNUM)
                    retVal = 0;
                else
                    retVal = (index - 1) % NPC_BASE_MAXNUM;
            }
        }
        return retVal;
    }


    /**
     * Uses the Ex mapping, so slot 93 gives kind 20, and chara_sports_sex[20] is 1, SEX_MAN.
     */
    public static int GetSportsSexExByCharId(int index)
    {
        return def_sp.chara_sports_sex[def_sp.GetSportsBossKindExByCharId(index)];
    }

    /**
     * Slot 93 gives kind 20, and SPORTS_BY_WM[20] is 16, SPORTS_KIND_GOLF.
     */
    public static int GetSportsKindExByCharId(int index)
    {
        return def_sp.SPORTS_BY_WM[def_sp.GetSportsBossKindExByCharId(index)];
    }

    /**
     * Uses the same folding as GetSportsBossKindByCharId, except that slots 91 to 93 map to kinds
     * 18 to 20, the EX figure and golf kinds. For example, slot 93 gives (93-91) + 18 = 20.
     */
    public static int GetSportsBossKindExByCharId(int index)
    {
        int retVal = index;

        if (index < 1){
        }
        else
        {
            if (index >= CHARACTER_KIND_MAXNUM)
                retVal = 0;
            else
            {
                if (index >= 1 + GAME_MODE_MAXNUM * NPC_BASE_MAXNUM)
                    retVal = (index - (1 + GAME_MODE_MAXNUM * NPC_BASE_MAXNUM)) + NPC_BASE_MAXNUM;
                else
                    retVal = (index - 1) % NPC_BASE_MAXNUM;
            }
        }
        return retVal;
    }

    /**
     * Defaults param to 1, which selects the NPC controller.
     */
    public static void ChangeCharMotionControl(int char_idx, int _motion,int _tick)
    {
        ChangeCharMotionControl(char_idx,_motion,_tick,false,1);
    }

    public static void ChangeCharMotionControl(int char_idx, int _motion,int _tick,int param)
    {
        ChangeCharMotionControl(char_idx,_motion,_tick,false,param);
    }
    /**
     * param 0 routes to charControlHero, and any other value routes to charControlNpc. Both calls
     * pass 0 and false for the middle arguments and hand on _tick.
     */
    public static void ChangeCharMotionControl(int char_idx, int _motion,int _tick,boolean bAni,int param)
    {
        if ( param == 0 )
            def_sp.charControlHero.ChangeCharMotionCloth(char_idx,_motion, 0, false, _tick );
        else
            def_sp.charControlNpc.ChangeCharMotionCloth(char_idx,_motion, 0, false, _tick );
    }

    /**
     * Resets the current mode's step and parameter to 0 in the sp theme, then reports result 0 to
     * works_sp.
     */
    public static void StoryEpisodeClearProcess()
    {
        int curMode = Applet.themaManager.themaSp.GetCurMode();
        Applet.themaManager.themaSp.SetModeStep( curMode, 0 );
        Applet.themaManager.themaSp.SetModeParam( curMode, 0 );
        Applet.works_sp.UpdateResult( 0 );
    }

    /**
     * Runs the clear steps first, then, when bSave is true, writes save file 30 for
     * ThemaManager.THEMA_SP with the reset state.
     */
    public static void StoryEpisodeClearProcess(boolean bSave)
    {
        def_sp.StoryEpisodeClearProcess();

        if ( bSave )
            Applet.SaveFile(30,ThemaManager.THEMA_SP,0);
    }

    /**
     * Playmodes 1, 2 and 3 always return scoreMoney[0][0], which is 1000. Any other playmode reads
     * the current mode and stage position from the sp theme, and an out-of-range position is
     * treated as 0.
     */
    public static int GetCurGostopDefMoney(int playmode)
    {
        int nPos = 0;
        int mode = 0;

        if ( playmode == 1 || playmode == 2 || playmode == 3)
            return scoreMoney[mode][nPos];
        else {
            mode = Applet.themaManager.themaSp.GetCurMode();
            nPos = Applet.themaManager.themaSp.GetModePos();
            // Example: in mode 3, position 5 gives scoreMoney[3][5] = 800000. Position 12 equals
            // modeStageMaxnum[3], so it falls back to 50000.
            if ( nPos < 0 || nPos >= def_sp.modeStageMaxnum[mode] )
                nPos = 0;

            return scoreMoney[mode][nPos];
        }
    }

    /**
     * Returns the motion unchanged.
     */
    public static int Motion_WorldToLocal(int motion)
    {
        return motion;
    }
}
