package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.StandingChara;

/**
 * Static registry of the detective theme: slot 0 is the hero, 1 to 6 the six women (woman w sits
 * at w+1), 50 to 249 the enemies. Story stages 0..29 and the detect stages after them share
 * storyVsCharacter; the date mode has 6 women with 40 stages each.
 */
public class def_det {
    private static final int CHARACTER_KIND_MAXNUM = 250;

    private static final int HERO_INDEX = 0;
    private static final int WOMAN_MAXNUM = 6;
    private static final int ENEMY_START_INDEX = 50;

    /**
     * Resource ids less 20000: the hero and the women run 400..406 in slot order, the enemies
     * 407..436, and enemy slots reuse those 30 in turn.
     */
    private static final int CHARACTER_RES_FIRST = 400;
    private static final int ENEMY_RES_FIRST = 407;
    private static final int ENEMY_RES_MAXNUM = 30;

    private static final int VOICE_STYLE_ENEMY = 0;
    private static final int VOICE_STYLE_WOMAN = 1;
    private static final int VOICE_STYLE_HERO = 2;

    private static final int STORY_STAGE_MAXNUM = 30;
    private static final int DATE_STAGE_MAXNUM = 40;

    /**
     * Same cap as GameCharInfo.AddMoney.
     */
    private static final long MONEY_MAX = 7999999999999999999L;

    /**
     * Draw_face lowers the character by this much so the face sits at the given point, as
     * def_star's Draw_face does.
     */
    private static final int FACE_OFFSET_Y = 280;

    public static int defaultHeroIndex;
    public static int curNpcFigure;
    public static int curWomanIndex;

    public static GameChar[] character;
    public static GameChar pChar_hero;
    public static GameChar pChar_enemy;
    public static GameChar pChar_woman;

    public static GameCharInfo_Npc npcData;
    private static GameCharInfo_Npc missionNpcData = null;

    public static MainListData_Det mainCharData = new MainListData_Det();
    public static DateListData_Det dateCharData = new DateListData_Det();

    public static CharacterControl_Det charControlEne = new CharacterControl_Det();
    public static CharacterControl_Det charControlHero = new CharacterControl_Det();

    public static String[] costumeNmae;
    public static String[] costumeCapString;
    public static String[] charName_detect;
    public static String[] charName_story;
    public static String[] charName_date;
    public static String[] charName_woman;
    public static String[] charJob_detect;
    public static String[] charJob_story;
    public static String[] charJob_date;
    public static String[] charJob_woman;
    public static String[] enemyCity_Name;
    public static String[] story_prologue;
    public static String HERO_INFO_NAME;
    public static String HERO_INFO_JOB;

    /**
     * Indexed like the GOS_REC_* kinds of def_inf and def_sp (the kinds GameNpc_Det attacks
     * with).
     */
    public static final String[] gosRecordName =
    {
        "청단",
        "홍단",
        "초단",
        "고도리",
        "3광",

        "4광",
        "5광",
        "싹쓸이",
        "뻑먹기",
        "자뻑",

        "폭탄",
        "스톱",
        "미션성공",
        "광박",
        "피박",

        "고박",
        "멍박"
    };

    /**
     * One row per gos kind, one column per upgrade step 0..10. Step 0 is the value def_inf and
     * def_sp give the same kind, and each step adds a fifth of it, so step 10 is three times
     * step 0.
     */
    public static int[][] gosRecordStepCoin =
    {
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},

        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},

        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},

        {20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60},
        {20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60},
    };

    /**
     * Coin price of the upgrade from step n to n+1. The ten together cost about what a hero skill
     * costs in coins in the star theme (SkillBox.HERO_SKILL_COIN_MONEY_STAR).
     */
    public static int[] gosRecordNextStepCoin =
    {
        100, 150, 200, 300, 400, 500, 700, 900, 1200, 1500
    };

    /**
     * Indexed by costume order 0..6. Order 0 is the free costume and gives no bonus.
     */
    public static final int[] WOMAN_SKILL_MULTY =
    {
        1, 2, 2, 3, 3, 4, 4
    };

    /**
     * Story stage whose clear opens each woman; woman 0 is open from the start.
     */
    public static int[] woman_open_storyIndex =
    {
        0, 6, 12, 18, 24, 30
    };

    /**
     * Background per story stage, one per chapter of three. Image id is the value plus 5600
     * (back_story_1..9).
     */
    public static int[] STAGEBACK_STORYMODE =
    {
        0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4,
        5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 8, 8, 8,
    };

    /**
     * Background per date page of five stages, taken from the back_date_1..5 run that follows the
     * nine story backgrounds.
     */
    public static int[] STAGEBACK_DATEMODE =
    {
        9, 10, 11, 12, 13, 9, 10, 11
    };

    /**
     * Enemy slot per stage: the 30 story stages take slots 50..79, the 480 detect stages run
     * through slots 80..249 and start over.
     */
    public static int[] storyVsCharacter =
    {
        50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69,
        70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
        90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
        110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129,
        130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149,
        150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169,
        170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189,
        190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209,
        210, 211, 212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229,
        230, 231, 232, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249,
        80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99,
        100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119,
        120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139,
        140, 141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159,
        160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 179,
        180, 181, 182, 183, 184, 185, 186, 187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197, 198, 199,
        200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 214, 215, 216, 217, 218, 219,
        220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238, 239,
        240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
        90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
        110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129,
        130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149,
        150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169,
        170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189,
        190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209,
        210, 211, 212, 213, 214, 215, 216, 217, 218, 219,
    };

    /**
     * Enemy slot per date stage, woman*40 + stage.
     */
    public static short[] dateVsCharacter =
    {
        50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69,
        70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
        90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
        110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129,
        130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149,
        150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169,
        170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189,
        190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209,
        210, 211, 212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229,
        230, 231, 232, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249,
        50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69,
        70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
    };

    /**
     * x,y of each city marker on the detect map, one city per page of five detect stages (96).
     * The map is moved per block of 12 cities, and each block's markers stay inside the part of
     * the board that shows the map.
     */
    public static int[] enemyCity_Offset =
    {
        55, 265, 167, 287, 280, 278, 393, 269, 399, 431, 298, 422, 166, 413, 66, 435, 72, 566, 184, 557, 297, 548, 379, 570,
        226, 292, 338, 314, 451, 305, 564, 296, 539, 427, 438, 449, 337, 440, 237, 431, 243, 593, 324, 584, 437, 575, 550, 566,
        237, 179, 349, 170, 431, 192, 544, 183, 550, 314, 449, 305, 348, 327, 217, 318, 223, 449, 335, 471, 448, 462, 561, 453,
        177, 216, 289, 207, 402, 198, 515, 220, 521, 351, 389, 342, 288, 364, 188, 355, 194, 486, 306, 477, 388, 499, 501, 490,
        198, 123, 310, 114, 423, 105, 505, 96, 511, 258, 410, 249, 309, 240, 209, 262, 215, 393, 296, 384, 409, 375, 522, 397,
        209, 39, 321, 61, 403, 52, 516, 43, 522, 205, 421, 196, 320, 187, 189, 178, 195, 340, 307, 331, 420, 322, 533, 344,
        209, 86, 321, 77, 434, 99, 547, 90, 553, 221, 421, 243, 320, 234, 220, 225, 226, 356, 338, 378, 420, 369, 533, 360,
        140, 263, 252, 254, 365, 245, 447, 267, 453, 398, 352, 389, 251, 411, 151, 402, 126, 533, 238, 555, 351, 546, 464, 537,
    };

    /**
     * Stake per story stage. The detect stages after them continue from the last entry in
     * GetDefMoneyByDay.
     */
    public static long[] scoreMoney_story =
    {
        1000, 2000, 3000, 5000, 7000, 10000, 15000, 20000, 25000, 30000,
        40000, 50000, 60000, 70000, 80000, 100000, 120000, 150000, 180000, 200000,
        250000, 300000, 350000, 400000, 450000, 500000, 600000, 700000, 800000, 1000000,
    };

    /**
     * Opponent money per story stage: the stake times (200 + 60 * stage).
     */
    public static long[] chargingMoney_story =
    {
        200000L, 520000L, 960000L, 1900000L, 3080000L, 5000000L,
        8400000L, 12400000L, 17000000L, 22200000L, 32000000L, 43000000L,
        55200000L, 68600000L, 83200000L, 110000000L, 139200000L, 183000000L,
        230400000L, 268000000L, 350000000L, 438000000L, 532000000L, 632000000L,
        738000000L, 850000000L, 1056000000L, 1274000000L, 1504000000L, 1940000000L,
    };

    /**
     * Twice the stage, the rule MainListData_Det uses for the detect stages after them.
     */
    public static int[] level_story =
    {
        1, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28,
        30, 32, 34, 36, 38, 40, 42, 44, 46, 48, 50, 52, 54, 56, 58,
    };

    public static int[] scoreMoney_date =
    {
        1000, 2000, 3000, 4000, 5000, 7000, 10000, 13000, 16000, 20000,
        25000, 30000, 35000, 40000, 50000, 60000, 70000, 80000, 90000, 100000,
        120000, 140000, 160000, 180000, 200000, 250000, 300000, 350000, 400000, 450000,
        500000, 600000, 700000, 800000, 900000, 1000000, 1200000, 1400000, 1700000, 2000000,
    };

    /**
     * Opponent money per date stage: the stake times (200 + 50 * stage).
     */
    public static long[] chargingMoney_date =
    {
        200000L, 500000L, 900000L, 1400000L, 2000000L, 3150000L,
        5000000L, 7150000L, 9600000L, 13000000L, 17500000L, 22500000L,
        28000000L, 34000000L, 45000000L, 57000000L, 70000000L, 84000000L,
        99000000L, 115000000L, 144000000L, 175000000L, 208000000L, 243000000L,
        280000000L, 362500000L, 450000000L, 542500000L, 640000000L, 742500000L,
        850000000L, 1050000000L, 1260000000L, 1480000000L, 1710000000L, 1950000000L,
        2400000000L, 2870000000L, 3570000000L, 4300000000L,
    };

    public static int[] level_date =
    {
        1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34, 37, 40, 43, 46, 49, 52, 55, 58,
        61, 64, 67, 70, 73, 76, 79, 82, 85, 88, 91, 94, 97, 100, 103, 106, 109, 112, 115, 118,
    };


    public static void Initialize()
    {
        character = new GameChar[CHARACTER_KIND_MAXNUM];
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
            character[i] = new GameChar(1, i);

        defaultHeroIndex = HERO_INDEX;
        pChar_hero = character[HERO_INDEX];
        pChar_woman = character[curWomanIndex + 1];
    }

    /**
     * Loads the story and date opponents saved so far; runs once the theme data is loaded.
     */
    public static void init()
    {
        mainCharData.init();
        dateCharData.init();
    }

    public static void InitCharacter(int char_idx)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].init();
    }

    public static void FreeData(int char_idx)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Free();
    }

    public static void FreeDataAllCharacter()
    {
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
            character[i].Free();
    }

    public static void SetEnemy(int char_idx, GameCharInfo_Npc npc, int stage)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        curNpcFigure = char_idx;
        npcData = npc;
        pChar_enemy = character[char_idx];
    }

    /**
     * Request games play against one shared record, refilled on every call like def_inf's, with
     * the last story stage's money and the first story stake (Game_Gostop stakes request games
     * with scoreMoney_story[0]).
     */
    public static void SetMissionEnemy(int char_idx, int inviteIndex)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        if (missionNpcData == null)
        {
            missionNpcData = new GameCharInfo_Npc();
            missionNpcData.Initialize();
        }

        long money = chargingMoney_story[STORY_STAGE_MAXNUM - 1];
        missionNpcData.Init(money, scoreMoney_story[0], 100, true);
        missionNpcData.SetRefillMoneyCount(money);

        curNpcFigure = char_idx;
        npcData = missionNpcData;
        pChar_enemy = character[char_idx];
    }

    /**
     * The woman plays in the hero's seat, so the hero slot takes her kind and voice until
     * Canvas_PlayGame puts them back after the game.
     */
    public static void SetWoman(int woman)
    {
        if (woman < 0 || woman >= WOMAN_MAXNUM) return;

        curWomanIndex = woman;
        pChar_woman = character[woman + 1];
        pChar_hero.cha_kind = (short) (woman + 1);
        pChar_hero.m_style = pChar_woman.m_style;
    }

    public static void LoadEnemyResource(int char_idx, int motion)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        ChangeMotion(char_idx, motion, 0);
        character[char_idx].draw_state = 0;
    }

    public static void SetSC(int char_idx, StandingChara sc)
    {
        if (sc == null) return;

        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].charData = sc;
    }

    public static int SetResourceId(int char_idx, int res_id)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return -1;

        return character[char_idx].char_res_id = (short) res_id;
    }

    public static int ChangeMotion(int char_idx, int _motion, int param)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeMotion(_motion, char_idx, param);
    }

    public static int ChangeFace(int char_idx, int _face)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeFace(_face);
    }

    public static int ChangeCloth(int char_idx, int _cloth)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeCloth(_cloth);
    }

    public static int ChangeLayerBase(int char_idx, int _base)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerBase(_base);
    }

    public static int ChangeLayerBetween(int char_idx, int _between)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerBetween(_between);
    }

    public static int ChangeLayerAfterFace(int char_idx, int _value)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerAfterFace(_value);
    }

    public static int ChangeFlip(int char_idx, int _flip)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeFlip(_flip);
    }

    public static GameChar GetGameCharByIndex(int char_idx)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return null;

        return character[char_idx];
    }

    /**
     * Enemy slots sharing a resource fold onto the first slot that uses it, the slot
     * CharacterIndexByResourceId gives back.
     */
    public static int GetBaseCharIndex(int char_idx)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        if (char_idx >= ENEMY_START_INDEX)
            return ENEMY_START_INDEX + (char_idx - ENEMY_START_INDEX) % ENEMY_RES_MAXNUM;
        return char_idx;
    }

    public static int Motion_WorldToLocal(int char_idx, int motion)
    {
        return motion;
    }

    /**
     * Slots 7..49 have no resource and give -1, which keeps the current one.
     */
    public static int CheckMotionChangeResource(int motion, int char_idx, int param)
    {
        if (char_idx >= HERO_INDEX && char_idx <= WOMAN_MAXNUM)
            return CHARACTER_RES_FIRST + char_idx;
        if (char_idx >= ENEMY_START_INDEX && char_idx < CHARACTER_KIND_MAXNUM)
            return ENEMY_RES_FIRST + (char_idx - ENEMY_START_INDEX) % ENEMY_RES_MAXNUM;
        return -1;
    }

    public static int CharacterIndexByResourceId(int res_id)
    {
        if (res_id >= 20000)
            res_id -= 20000;

        if (res_id >= CHARACTER_RES_FIRST && res_id <= CHARACTER_RES_FIRST + WOMAN_MAXNUM)
            return res_id - CHARACTER_RES_FIRST;
        if (res_id >= ENEMY_RES_FIRST && res_id < ENEMY_RES_FIRST + ENEMY_RES_MAXNUM)
            return ENEMY_START_INDEX + res_id - ENEMY_RES_FIRST;
        return -1;
    }

    /**
     * Voice set per slot as SetVoiceSound_Det reads it: 0 enemy, 1 woman, 2 hero.
     */
    public static int GetCharacterStyle(int char_idx)
    {
        if (char_idx == HERO_INDEX)
            return VOICE_STYLE_HERO;
        if (char_idx < ENEMY_START_INDEX)
            return VOICE_STYLE_WOMAN;
        return VOICE_STYLE_ENEMY;
    }

    /**
     * The theme has a single skin kind.
     */
    public static int GetCharacterSkin(int char_idx)
    {
        return 0;
    }

    public static void Draw_xy(int char_idx, int x, int y, int pixel_kind, int pixel_val, long pixel_color)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y, pixel_kind, pixel_val, pixel_color);
    }

    public static void Draw_Bust(int char_idx, int x, int y)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y);
    }

    public static void Draw_Bust(int char_idx, int x, int y, PixelOp pixel)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y, pixel.kind, pixel.value, pixel.color);
    }

    /**
     * A null pixel keeps the character's own pixel settings.
     */
    public static void Draw_Bust(int char_idx, int x, int y, int scale_x, int scale_y, PixelOp pixel)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        GameChar ch = character[char_idx];
        if (pixel == null)
            ch.Draw_xy(x, y, scale_x, scale_y, ch.pixel_kind, ch.pixel_value, ch.pixel_color);
        else
            ch.Draw_xy(x, y, scale_x, scale_y, pixel.kind, pixel.value, pixel.color);
    }

    public static void Draw_Bust(int char_idx, int x, int y, int pixel_kind, int pixel_val, long pixel_color)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y, pixel_kind, pixel_val, pixel_color);
    }

    public static void Draw_face(int char_idx, int x, int y)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct(x, y + FACE_OFFSET_Y);
    }

    public static void Draw_direct(int char_idx, int x, int y)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct(x, y);
    }

    public static void Draw_direct(int char_idx, int x, int y, int pixel_kind, int pixel_val, long pixel_color)
    {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct(x, y, pixel_kind, pixel_val, pixel_color);
    }

    public static void ChangeCharFaceControl(int char_idx, int _face, int _tick, boolean bSound, boolean bMove)
    {
        ChangeCharFaceControl(char_idx, _face, _tick, bSound, bMove, 1);
    }

    // param 0 drives the hero side's control, anything else the enemy's
    public static void ChangeCharFaceControl(int char_idx, int _face, int _tick, boolean bSound, boolean bMove, int param)
    {
        if (param == 0)
            charControlHero.ChangeCharFace(char_idx, _face, _tick, bSound, bMove);
        else
            charControlEne.ChangeCharFace(char_idx, _face, _tick, bSound, bMove);
    }

    /**
     * A stored balance is usable from 0 (beaten) up to the money cap; anything else is damaged
     * and makes the caller prepare the record again.
     */
    public static boolean GetMoneyAvailRange(long money)
    {
        return money >= 0 && money <= MONEY_MAX;
    }

    /**
     * Stake of a detect stage (30 and up): the last story stake plus a twentieth of it per stage
     * past the story.
     */
    public static long GetDefMoneyByDay(int stage)
    {
        long last = scoreMoney_story[STORY_STAGE_MAXNUM - 1];
        return last + (stage - (STORY_STAGE_MAXNUM - 1)) * (last / 20);
    }

    /**
     * Opponent money of a detect stage, keeping the money-to-stake ratio of the last story stage.
     */
    public static long CharingMoneyByDay(int stage)
    {
        int last = STORY_STAGE_MAXNUM - 1;
        return GetDefMoneyByDay(stage) * (chargingMoney_story[last] / scoreMoney_story[last]);
    }

    /**
     * Called when the newest story or detect stage is won: opens the next stage and its opponent,
     * the women its progress reaches, and re-arms the intros that play once per chapter (story
     * intro and ending, CData 28 and 25), per map city (CData 26) and per new detect stage
     * (data 8).
     */
    public static void StoryEpisodeClearProcess()
    {
        ThemaProc_Det det = Applet.themaManager.themaDet;

        Applet.themaManager.SetData(ThemaManager.THEMA_DET, ThemaManager.DATA_POS, det.GetData(ThemaManager.DATA_POS) + 1);
        int next = det.GetData(ThemaManager.DATA_POS);
        mainCharData.LoadData(next);

        det.SetData(ThemaManager.DATA_PARAM, 0);
        if (next <= STORY_STAGE_MAXNUM && next % 3 == 0)
        {
            Applet.SetCDataIndex(25, 0);
            Applet.SetCDataIndex(28, 0);
        }
        if (next >= STORY_STAGE_MAXNUM && (next - STORY_STAGE_MAXNUM) % 5 == 0)
            Applet.SetCDataIndex(26, 0);

        while (det.GetWomanOpenOrder() + 1 < WOMAN_MAXNUM
                && next >= woman_open_storyIndex[det.GetWomanOpenOrder() + 1])
        {
            det.AddWomanOpenOrder(1);
            dateCharData.init(det.GetWomanOpenOrder());
        }

        Applet.works_det.UpdateResult(GameWorks_Det.WORKS_KIND_STAGE);
    }

    /**
     * Called when a woman's newest date stage is won: opens her next stage and its opponent.
     */
    public static void WomanEpisodeClearProcess(int woman, boolean bSave)
    {
        if (woman < 0 || woman >= WOMAN_MAXNUM) return;

        ThemaProc_Det det = Applet.themaManager.themaDet;
        if (det.GetWomanCurStage(woman) < DATE_STAGE_MAXNUM)
        {
            det.AddWomanCurStage(woman, (byte) 1);
            if (det.GetWomanCurStage(woman) < DATE_STAGE_MAXNUM)
                dateCharData.LoadData(woman, det.GetWomanCurStage(woman));
        }

        Applet.works_det.UpdateResult(GameWorks_Det.WORKS_KIND_DATE_CLEAR);

        if (bSave)
            Applet.SaveFile(30, ThemaManager.THEMA_DET, 0);
    }
}
