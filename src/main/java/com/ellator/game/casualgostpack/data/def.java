package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.StandingChara;

/**
 * Registry of the Jc theme: 141 character slots, each as a normal and a big copy (slot 0 the hero,
 * 1 to 7 group 1, 8 to 137 group 2, 138 and up group 3), the 110 main stages and the hero record
 * shared by every theme. Initialize() must run before any other theme registry initialises,
 * because their heroes take defaultHeroData.
 */
public class def {
    private static final int CHARACTER_KIND_MAXNUM = 141;

    /**
     * Standing-character resources: slot i is 20000 + i, its big copy 20200 + i. The hero's skill
     * look is resource slot 7, which belongs to the hero and is used by no stage.
     */
    private static final int RES_BASE = 20000;
    private static final int RES_BIG_OFFSET = 200;
    private static final int HERO_SKILL_RES_INDEX = 7;

    private static final int FLOOR_MAXNUM = 48;

    public static GameCharInfo_Hero defaultHeroData;
    public static MainListData mainData;
    public static NewListData newData;

    public static GameChar[] character;
    public static GameChar[] characterBig;

    public static int defaultHeroIndex = 0;
    public static GameChar pChar_hero;

    public static int curNpcKind = 0;
    public static GameCharInfo_Npc npcData;
    public static GameChar pChar_enemy;
    /**
     * Main stage or day-challenge position of the current opponent, the index SaveFile(18) saves.
     */
    public static int matchNpcIndex = 0;

    private static GameCharInfo_Npc missionNpcData = null;

    // Filled from the speech files by LanguageGlobal.InitSetting.
    public static String[] QUEST_NAME;
    public static String[] QUEST_MISSION;
    public static String[] MAINJC_NAME;
    public static String[] MAINJC_INCIDENT_NAME;
    public static String[] MAINJC_INCIDENT_CONTENTS;
    public static String[] MAINJC_URL;
    public static String[] DAYJC_INCIDENT_NAME;
    public static String[] DAYJC_JOB;
    public static String[] HERO_SKILL_NAME;
    public static String HERO_NAME;
    public static String HERO_JOB;
    public static String HERO_EXPLAIN;
    public static String[] MENT_ENEMY_ENTER;
    public static String[] MENT_FILED;
    public static String[] MENT_VS;
    public static String[] MENT_PLAYSTOP_USER;
    public static String[] MENT_PLAYSTOP_COM;

    /**
     * Indexed by hero skill 0 to 4. Each value is also drawn as a single digit.
     */
    public static final int[] HERO_SKILL_MULTY = {2, 2, 2, 2, 2};

    /**
     * Per character slot: 1 man, 0 woman (as def_sp's SEX_MAN and SEX_WOMAN).
     */
    public static final int[] CHAR_SEX = {
            1, 1, 1, 1, 1, 1, 1, 1, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0, 1, 0, 1, 1,
            1,
    };

    /**
     * The main list is 10 chapters of 11 stages; the last stage of each chapter is a group 1
     * character. Values are resource ids, so CharacterIndexByResourceId gives the slot and 200 more
     * gives the big copy.
     */
    public static final int[] mainjcCharacterType = {
            20008, 20009, 20010, 20011, 20012, 20013, 20014, 20015, 20016, 20017, 20001,
            20018, 20019, 20020, 20021, 20022, 20023, 20024, 20025, 20026, 20027, 20002,
            20028, 20029, 20030, 20031, 20032, 20033, 20034, 20035, 20036, 20037, 20003,
            20038, 20039, 20040, 20041, 20042, 20043, 20044, 20045, 20046, 20047, 20004,
            20048, 20049, 20050, 20051, 20052, 20053, 20054, 20055, 20056, 20057, 20005,
            20058, 20059, 20060, 20061, 20062, 20063, 20064, 20065, 20066, 20067, 20006,
            20068, 20069, 20070, 20071, 20072, 20073, 20074, 20075, 20076, 20077, 20001,
            20078, 20079, 20080, 20081, 20082, 20083, 20084, 20085, 20086, 20087, 20002,
            20088, 20089, 20090, 20091, 20092, 20093, 20094, 20095, 20096, 20097, 20003,
            20098, 20099, 20100, 20101, 20102, 20103, 20104, 20105, 20106, 20107, 20004,
    };

    /**
     * Two round limits per main stage: [stage*2] for two stars, [stage*2+1] for three stars.
     */
    public static final int[] mainjcStarLimit = {
            6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4,
            6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4, 6, 4,
            8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5,
            8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5, 8, 5,
            10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6,
            10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6, 10, 6,
            12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7,
            12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7, 12, 7,
            14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8,
            14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8, 14, 8,
    };

    /**
     * Three-star reward per main stage as (kind, param, value), M_Compensation kinds.
     */
    public static final byte[] mainjcComp_3star = {
            1, 0, 1, 1, 1, 1, 1, 2, 1, 1, 3, 1, 1, 4, 1, 1, 5, 1, 1, 6, 1, 1, 7, 1, 1, 8, 1, 1, 9, 1, 2, 0, 1,
            1, 1, 1, 1, 2, 1, 1, 3, 1, 1, 4, 1, 1, 5, 1, 1, 6, 1, 1, 7, 1, 1, 8, 1, 1, 9, 1, 1, 0, 1, 2, 1, 1,
            1, 2, 1, 1, 3, 1, 1, 4, 1, 1, 5, 1, 1, 6, 1, 1, 7, 1, 1, 8, 1, 1, 9, 1, 1, 0, 1, 1, 1, 1, 2, 2, 1,
            1, 3, 2, 1, 4, 2, 1, 5, 2, 1, 6, 2, 1, 7, 2, 1, 8, 2, 1, 9, 2, 1, 0, 2, 1, 1, 2, 1, 2, 2, 2, 0, 2,
            1, 4, 2, 1, 5, 2, 1, 6, 2, 1, 7, 2, 1, 8, 2, 1, 9, 2, 1, 0, 2, 1, 1, 2, 1, 2, 2, 1, 3, 2, 2, 1, 2,
            1, 5, 2, 1, 6, 2, 1, 7, 2, 1, 8, 2, 1, 9, 2, 1, 0, 2, 1, 1, 2, 1, 2, 2, 1, 3, 2, 1, 4, 2, 2, 2, 2,
            1, 6, 3, 1, 7, 3, 1, 8, 3, 1, 9, 3, 1, 0, 3, 1, 1, 3, 1, 2, 3, 1, 3, 3, 1, 4, 3, 1, 5, 3, 2, 0, 3,
            1, 7, 3, 1, 8, 3, 1, 9, 3, 1, 0, 3, 1, 1, 3, 1, 2, 3, 1, 3, 3, 1, 4, 3, 1, 5, 3, 1, 6, 3, 2, 1, 3,
            1, 8, 3, 1, 9, 3, 1, 0, 3, 1, 1, 3, 1, 2, 3, 1, 3, 3, 1, 4, 3, 1, 5, 3, 1, 6, 3, 1, 7, 3, 2, 2, 3,
            1, 9, 4, 1, 0, 4, 1, 1, 4, 1, 2, 4, 1, 3, 4, 1, 4, 4, 1, 5, 4, 1, 6, 4, 1, 7, 4, 1, 8, 4, 2, 0, 4,
    };

    public static final int[] mainjcScoreMoney = {
            100, 100, 100, 100, 100, 200, 200, 200, 200, 200, 300,
            300, 300, 300, 300, 300, 600, 600, 600, 600, 600, 900,
            1000, 1000, 1000, 1000, 1000, 2000, 2000, 2000, 2000, 2000, 3000,
            3000, 3000, 3000, 3000, 3000, 6000, 6000, 6000, 6000, 6000, 9000,
            10000, 10000, 10000, 10000, 10000, 20000, 20000, 20000, 20000, 20000, 30000,
            30000, 30000, 30000, 30000, 30000, 60000, 60000, 60000, 60000, 60000, 90000,
            100000, 100000, 100000, 100000, 100000, 200000, 200000, 200000, 200000, 200000, 300000,
            300000, 300000, 300000, 300000, 300000, 600000, 600000, 600000, 600000, 600000, 900000,
            1000000, 1000000, 1000000, 1000000, 1000000, 2000000, 2000000, 2000000, 2000000, 2000000, 3000000,
            3000000, 3000000, 3000000, 3000000, 3000000, 6000000, 6000000, 6000000, 6000000, 6000000, 9000000,
    };

    public static final long[] mainjcChargingMoney = {
            4000, 4000, 4000, 4000, 4000, 8000, 8000, 8000, 8000, 8000, 12000,
            15000, 15000, 15000, 15000, 15000, 30000, 30000, 30000, 30000, 30000, 45000,
            60000, 60000, 60000, 60000, 60000, 120000, 120000, 120000, 120000, 120000, 180000,
            210000, 210000, 210000, 210000, 210000, 420000, 420000, 420000, 420000, 420000, 630000,
            800000, 800000, 800000, 800000, 800000, 1600000, 1600000, 1600000, 1600000, 1600000, 2400000,
            2700000, 2700000, 2700000, 2700000, 2700000, 5400000, 5400000, 5400000, 5400000, 5400000, 8100000,
            10000000, 10000000, 10000000, 10000000, 10000000, 20000000, 20000000, 20000000, 20000000, 20000000, 30000000,
            33000000, 33000000, 33000000, 33000000, 33000000, 66000000, 66000000, 66000000, 66000000, 66000000, 99000000,
            120000000, 120000000, 120000000, 120000000, 120000000, 240000000, 240000000, 240000000, 240000000, 240000000, 360000000,
            390000000, 390000000, 390000000, 390000000, 390000000, 780000000, 780000000, 780000000, 780000000, 780000000, 1170000000,
    };

    public static final int[] mainjcCharacterLevel = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
            12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
            23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
            34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55,
            56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
            67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77,
            78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
            89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99,
            100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
    };

    /**
     * Doors per floor of the main list; every chapter ends on a one-door floor.
     */
    private static final int[] mainjcFloorCnt = {
            2, 2, 3, 3, 1, 2, 2, 3, 3, 1,
            2, 2, 3, 3, 1, 2, 2, 3, 3, 1,
            2, 2, 3, 3, 1, 2, 2, 3, 3, 1,
            2, 2, 3, 3, 1, 2, 2, 3, 3, 1,
            3, 3, 4, 1, 3, 3, 4, 1,
    };

    /**
     * Resource id per day-challenge character type 0 to 29.
     */
    public static final int[] dayjcCharacterType = {
            20108, 20109, 20110, 20111, 20112, 20113, 20114, 20115, 20116, 20117,
            20118, 20119, 20120, 20121, 20122, 20123, 20124, 20125, 20126, 20127,
            20128, 20129, 20130, 20131, 20132, 20133, 20134, 20135, 20136, 20137,
    };

    /**
     * Day-challenge reward per difficulty 0 to 4 as (kind, param, value).
     */
    public static final int[] dayjcCompensation_allin = {
            4, 0, 1,
            4, 0, 2,
            4, 0, 3,
            4, 0, 4,
            4, 0, 5,
    };

    public static void Initialize()
    {
        defaultHeroData = new GameCharInfo_Hero();
        mainData = new MainListData();
        newData = new NewListData();

        character = new GameChar[CHARACTER_KIND_MAXNUM];
        characterBig = new GameChar[CHARACTER_KIND_MAXNUM];
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
        {
            character[i] = new GameChar(2, i, 0);
            characterBig[i] = new GameChar(2, i, 1);
        }

        defaultHeroIndex = 0;
        pChar_hero = character[defaultHeroIndex];
    }

    /**
     * Runs after the theme records are loaded: reads the reached main stages and the new lists.
     */
    public static void Init()
    {
        mainData.init();
        newData.LoadDataAll();
    }

    public static void LoadCharInfoData(GameCharInfo_Hero hero)
    {
        hero.LoadData();
    }

    public static void SaveCharInfoData(GameCharInfo_Hero hero)
    {
        hero.SaveData();
    }

    private static GameChar GetChar(int char_idx, int big)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return null;

        return big == 0 ? character[char_idx] : characterBig[char_idx];
    }

    public static void InitCharacter(int char_idx)
    {
        for (int big = 0; big < 2; big++)
        {
            GameChar gc = GetChar(char_idx, big);
            if (gc == null) return;

            gc.init();
            gc.charControl_jc.Initialize(char_idx, gc.m_style, big);
        }
    }

    public static void InitCharData(int char_idx)
    {
        GameChar gc = GetChar(char_idx, 0);
        if (gc != null) gc.init();
    }

    public static void FreeCharData(int char_idx)
    {
        FreeCharData(char_idx, 0);
    }

    public static void FreeCharData(int char_idx, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.Free();
    }

    public static void FreeDataAllCharacter()
    {
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
        {
            character[i].Free();
            characterBig[i].Free();
        }
    }

    /**
     * stage is the main stage (play mode 0) or the new list's unique number (play mode 2).
     */
    public static void SetEnemy(int char_idx, GameCharInfo_Npc data, int stage)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        curNpcKind = char_idx;
        npcData = data;
        matchNpcIndex = stage;
        pChar_enemy = character[char_idx];
        character[char_idx].m_style = (byte) GetVoiceStyle(char_idx);
    }

    /**
     * Day-challenge opponent: it plays on the shared mission record, reset on every call, so the
     * character's own record stays untouched.
     */
    public static void SetMissionEnemy(int char_idx, int dayPos)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        if (missionNpcData == null)
        {
            missionNpcData = new GameCharInfo_Npc();
            missionNpcData.Initialize();
        }
        missionNpcData.Init(mainjcChargingMoney[100], mainjcScoreMoney[0], (short) 100, true);
        missionNpcData.SetRefillMoneyCount(mainjcChargingMoney[100]);

        curNpcKind = char_idx;
        npcData = missionNpcData;
        matchNpcIndex = dayPos;
        pChar_enemy = character[char_idx];
        character[char_idx].m_style = (byte) GetVoiceStyle(char_idx);
    }

    /**
     * Loads what a match shows: the current opponent and the hero, plus the hero's big copy for
     * the result and pause screens.
     */
    public static void LoadEnemyResource()
    {
        LoadEnemyResource(curNpcKind, 0);
        LoadEnemyResource(defaultHeroIndex, 0);
        LoadEnemyResource(defaultHeroIndex, 1);
    }

    public static void LoadEnemyResource(int char_idx, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc == null) return;

        gc.ChangeMotion(0, char_idx, 0);
        gc.draw_state = 0;
    }

    /**
     * Hero skills 1, 2 and 4 change the hero's look; a loaded hero is reloaded with it.
     */
    public static int GetHeroResourceIndexBySkill()
    {
        if (Applet.themaManager.themaJc.GetHeroOpenCheck(1) == 1
                || Applet.themaManager.themaJc.GetHeroOpenCheck(2) == 1
                || Applet.themaManager.themaJc.GetHeroOpenCheck(4) == 1)
            return HERO_SKILL_RES_INDEX;

        return 0;
    }

    public static void ChangeHeroResource()
    {
        for (int big = 0; big < 2; big++)
        {
            if (GetChar(defaultHeroIndex, big).charData != null)
                LoadEnemyResource(defaultHeroIndex, big);
        }
    }

    /**
     * Pet 140 follows hero skill 0 and pet 139 hero skill 3: an opened skill dresses the pet in
     * cloth 1.
     */
    public static void ChangePetResource(int char_idx, int big)
    {
        int skill = (char_idx == 140) ? 0 : 3;
        ChangeCloth(char_idx, Applet.themaManager.themaJc.GetHeroOpenCheck(skill) == 1 ? 1 : 0, big);
    }

    public static void SetSC(int char_idx, StandingChara sc)
    {
        if (sc == null) return;

        GameChar gc = GetGameCharByIndex(char_idx, sc.id);
        if (gc != null) gc.charData = sc;
    }

    public static int SetResourceId(int char_idx, int res_id)
    {
        GameChar gc = GetGameCharByIndex(char_idx, res_id);
        if (gc == null) return -1;

        return gc.char_res_id = (short) res_id;
    }

    public static void ChangeMotion(int char_idx, int _motion, int param)
    {
        ChangeMotion(char_idx, _motion, param, 0);
    }

    public static void ChangeMotion(int char_idx, int _motion, int param, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.ChangeMotion(_motion, char_idx, param);
    }

    public static void ChangeFace(int char_idx, int _face)
    {
        ChangeFace(char_idx, _face, 0);
    }

    /**
     * Also reached from the GameChar constructor, before the slot is stored, so an empty slot is
     * skipped.
     */
    public static void ChangeFace(int char_idx, int _face, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.ChangeFace(_face);
    }

    public static void ChangeBaseFace(int char_idx, int _face, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.charControl_jc.ChangeBaseFace(_face);
    }

    public static void ChangeCloth(int char_idx, int _cloth)
    {
        ChangeCloth(char_idx, _cloth, 0);
    }

    public static void ChangeCloth(int char_idx, int _cloth, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.ChangeCloth(_cloth);
    }

    public static void ChangeFlip(int char_idx, int _flip)
    {
        ChangeFlip(char_idx, _flip, 0);
    }

    public static void ChangeFlip(int char_idx, int _flip, int big)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.ChangeFlip(_flip);
    }

    public static void ChangeLayerBase(int char_idx, int _base)
    {
        GameChar gc = GetChar(char_idx, 0);
        if (gc != null) gc.ChangeLayerBase(_base);
    }

    public static void ChangeLayerBetween(int char_idx, int _between)
    {
        GameChar gc = GetChar(char_idx, 0);
        if (gc != null) gc.ChangeLayerBetween(_between);
    }

    public static void ChangeLayerAfterFace(int char_idx, int _value)
    {
        GameChar gc = GetChar(char_idx, 0);
        if (gc != null) gc.ChangeLayerAfterFace(_value);
    }

    /**
     * player 0 drives the hero's control, anything else the opponent's.
     */
    public static void ChangeCharFaceControl(int char_idx, int _face, int _tick, boolean bSound, boolean bMove, int player)
    {
        GameChar gc = (player == 0) ? pChar_hero : pChar_enemy;
        if (gc != null) gc.charControl_jc.ChangeCharFace(char_idx, _face, _tick, bSound, bMove);
    }

    public static GameChar GetGameCharByIndex(int char_idx)
    {
        return GetChar(char_idx, 0);
    }

    /**
     * The resource id tells the big copy (20200 and up) from the normal one.
     */
    public static GameChar GetGameCharByIndex(int char_idx, int res_id)
    {
        return GetChar(char_idx, (res_id - RES_BASE) >= RES_BIG_OFFSET ? 1 : 0);
    }

    public static int GetBaseCharIndex(int char_idx)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return char_idx;
    }

    /**
     * Returns the resource id less 20000, for example 205 for the big copy of slot 5, or -1 for an
     * unknown slot. The hero takes its skill look when one is open.
     */
    public static int CheckMotionChangeResource(int motion, int char_idx, int big)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return -1;

        int res = char_idx;
        if (char_idx == defaultHeroIndex && GetHeroResourceIndexBySkill() > 0)
            res = GetHeroResourceIndexBySkill();

        return res + (big == 0 ? 0 : RES_BIG_OFFSET);
    }

    /**
     * Accepts a full resource id or one less 20000, normal or big. Unknown ids give -1.
     */
    public static int CharacterIndexByResourceId(int res_id)
    {
        if (res_id >= RES_BASE) res_id -= RES_BASE;
        if (res_id >= RES_BIG_OFFSET) res_id -= RES_BIG_OFFSET;

        if (res_id == HERO_SKILL_RES_INDEX) return defaultHeroIndex;
        if (res_id < 0 || res_id >= CHARACTER_KIND_MAXNUM) return -1;

        return res_id;
    }

    public static void Draw_direct(int char_idx, int x, int y)
    {
        Draw_direct(char_idx, 0, x, y);
    }

    public static void Draw_direct(int char_idx, int big, int x, int y)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.Draw_direct(x, y);
    }

    public static void Draw_direct_scale(int char_idx, int big, int x, int y, int scale_x, int scale_y)
    {
        GameChar gc = GetChar(char_idx, big);
        if (gc != null) gc.Draw_direct_scale(x, y, scale_x, scale_y);
    }

    /**
     * Voice style: 0 the hero, 1 to 3 men and 4 to 6 women (GameMain.SetVoiceSound_Jc).
     */
    public static int GetVoiceStyle(int char_idx)
    {
        if (char_idx <= 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return (CHAR_SEX[char_idx] == 1 ? 1 : 4) + char_idx % 3;
    }

    public static int GetMainJcCntByFloor(int floor)
    {
        if (floor < 0 || floor >= FLOOR_MAXNUM) return 0;

        return mainjcFloorCnt[floor];
    }

    public static int GetMainJcStartPosByFloor(int floor)
    {
        int pos = 0;
        for (int i = 0; i < floor && i < FLOOR_MAXNUM; i++)
            pos += mainjcFloorCnt[i];

        return pos;
    }

    /**
     * A stage past the last door gives the top floor.
     */
    public static int GetFloorIndexByStage(int stage)
    {
        int pos = 0;
        for (int floor = 0; floor < FLOOR_MAXNUM; floor++)
        {
            pos += mainjcFloorCnt[floor];
            if (stage < pos) return floor;
        }

        return FLOOR_MAXNUM - 1;
    }

    /**
     * Stars for clearing main stage in round rounds, as NewListIncident.GetStarCntByRound.
     */
    public static int GetMainStarCntByRound(int stage, int round)
    {
        if (round <= mainjcStarLimit[stage * 2 + 1]) return 3;
        if (round <= mainjcStarLimit[stage * 2]) return 2;

        return 1;
    }

    /**
     * Years of the sentence for a clear: 5 per star, plus the rounds left under the limit of the
     * stars earned. No stars give 0.
     */
    private static int GetCrimeYear(int round, int star, int star3Cnt, int star2Cnt)
    {
        if (star <= 0) return 0;

        int limit = round;
        if (star >= 3) limit = star3Cnt;
        else if (star == 2) limit = star2Cnt;

        return star * 5 + (limit > round ? limit - round : 0);
    }

    public static String GetCrimeString(int round, int star, int star3Cnt, int star2Cnt)
    {
        return "징역 " + GetCrimeYear(round, star, star3Cnt, star2Cnt) + "년";
    }

    public static String GetMainCrimeStringByRound(int stage, int round, int star)
    {
        return GetCrimeString(round, star, mainjcStarLimit[stage * 2 + 1], mainjcStarLimit[stage * 2]);
    }

    /**
     * Total years over the cleared main stages, from each stage's best stars and rounds.
     */
    public static long GetMainTotalCrimeRestriction()
    {
        long total = 0;
        for (int i = 0; i < ThemaManager.StageMax[2]; i++)
        {
            total += GetCrimeYear(Applet.themaManager.themaJc.GetRoundMain(i), Applet.themaManager.themaJc.GetStarMain(i),
                    mainjcStarLimit[i * 2 + 1], mainjcStarLimit[i * 2]);
        }
        return total;
    }

    /**
     * Total years over the cleared incidents of every new list.
     */
    public static long GetNewTotalCrimeRestriction()
    {
        long total = 0;
        for (int i = 0; i < newData.newList.size(); i++)
        {
            for (NewListIncident incident : newData.newList.get(i).incidents)
            {
                total += GetCrimeYear(incident.GetRoundCnt(), incident.GetStarCnt(),
                        incident.GetStar3AllinCnt(), incident.GetStar2AllinCnt());
            }
        }
        return total;
    }
}
