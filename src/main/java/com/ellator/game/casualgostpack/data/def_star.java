package com.ellator.game.casualgostpack.data;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.ClbLoader;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.StandingChara;

/**
 * Static registry of the star theme's character slots: 0 and 1 are the two heroines, who share
 * def.defaultHeroData, and 2 to 193 hold one woman per stage (stage s uses slot s + 2).
 * Initialize() must run after def.Initialize() and before any other method.
 */
public class def_star {
    private static final int HERO_MAXNUM = 2;
    private static final int STAGE_MAXNUM = ThemaManager.StageMax[0];
    private static final int CHARACTER_KIND_MAXNUM = HERO_MAXNUM + STAGE_MAXNUM;

    /**
     * Slot i loads standing character 20000 + CHARACTER_RES_START + i, so 22000 to 22193.
     */
    private static final int CHARACTER_RES_START = 2000;

    /**
     * Voice sets of GameMain.SetVoiceSound_Star: 0 to 3 are the opponents', 4 the heroine's.
     */
    private static final int VOICE_STYLE_ENEMY_MAXNUM = 4;
    private static final int VOICE_STYLE_HERO = 4;

    /**
     * Portrait drop below the picture frame's centre, the same as def_sp uses in DrawPicture.
     */
    private static final int DRAW_FACE_OFFSET_Y = 280;

    public static int defaultHeroIndex;
    public static int curNpcIndex;

    public static GameChar[] character;
    public static GameChar pChar_hero;
    public static GameChar pChar_npc;
    public static GameCharInfo_Woman npcData;
    private static GameCharInfo_Woman missionNpcData = null;

    public static CharacterControl_Star charControlEne = new CharacterControl_Star();
    public static CharacterControl_Star charControlHero = new CharacterControl_Star();

    /**
     * Shared emoticon animation; GameChar.DrawImoticon picks the frame set per draw.
     */
    public static AniContainer aniImoticon;

    /**
     * One line per stage, filled by LanguageGlobal from game_story/file_char_*_story.txt. The two
     * lines after the last stage are the heroines', copied into hero_name and hero_job by init().
     */
    public static String[] chara_name;
    public static String[] chara_job;
    public static String[] hero_name;
    public static String[] hero_job;

    /**
     * Scene file id of stage 0 in each block of 96 stages. Each stage owns two ids: the even one
     * for the scene before the match and the odd one for the scene after the clear.
     */
    public static short[] sceneModeFileStart = {2200, 2400, 2600};

    public static int[] COIN_SCENE_CNT = {1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 50000, 100000, 500000, 1000000,
            5000000, 10000000};

    /**
     * Skill kinds of both heroines: 0 hongdan, 1 chungdan, 2 chodan, 3 godori, 4 four gwang, 5 five
     * gwang, 6 mission, 7 four go, 8 six go (Game_Gostop.CheckCurPlayerSkillMulty_Star). The four
     * string tables below are parallel to this one.
     */
    public static final int[] HERO_SKILL_MULTY = {2, 2, 2, 2, 2, 2, 2, 2, 2};
    public static final String[] heroSkillName = {"홍단x2", "청단x2", "초단x2", "고도리x2", "4광x2", "5광x2",
            "미션x2", "4고x2", "6고x2"};
    public static final String[] heroSkillActiveName = {"홍단x2 ON", "청단x2 ON", "초단x2 ON", "고도리x2 ON",
            "4광x2 ON", "5광x2 ON", "미션x2 ON", "4고x2 ON", "6고x2 ON"};
    public static final String[] heroSkillExplain = {"홍단달성시 2배추가 배율", "청단달성시 2배추가 배율",
            "초단달성시 2배추가 배율", "고도리달성시 2배추가 배율", "4광달성시 2배추가 배율", "5광달성시 2배추가 배율",
            "미션달성시 2배추가 배율", "4고이상 승리시 2배추가 배율", "6고이상 승리시 2배추가 배율"};
    public static final String[] heroSkillClothName = {"홍단 의상", "청단 의상", "초단 의상", "고도리 의상",
            "4광 의상", "5광 의상", "미션 의상", "4고 의상", "6고 의상"};

    /**
     * One entry per go-stop record kind 0 to 17, in the GOS_REC order of def_sp, with GO (17) at
     * the end. GO attacks score their go count instead, so its step coin is 1.
     */
    public static byte[] gosRecordStepCoin = {10, 10, 10, 10, 5, 5, 10, 5, 5, 5, 5, 10, 10, 5, 5, 20, 20, 1};
    public static final String[] gosRecordName = {"청단", "홍단", "초단", "고도리", "3광", "4광", "5광", "싹쓸이",
            "뻑", "자뻑", "폭탄", "스톱", "미션성공", "광박", "피박", "고박", "멍박", "고"};

    /**
     * Extra coins per attack once the hero's money reaches a limit. Limits rise with the index and
     * index 0 is never reached by the scans.
     */
    public static long[] addCoinByMoneyLimit = {0L, 1000000L, 10000000L, 100000000L, 1000000000L, 10000000000L};
    public static int[] addCoinCntByMoney = {0, 1, 2, 3, 4, 5};

    /**
     * Per slot (GetBaseCharIndex): lift in scenes, flip in scenes and pictures, and the ground line
     * in play. The heroines' play lines are those GameNpc_Hero_Star draws them at.
     */
    public static int[] NPC_Y_OFFSET = new int[CHARACTER_KIND_MAXNUM];
    public static int[] NPC_FLIP_SCENE = new int[CHARACTER_KIND_MAXNUM];
    public static int[] NPC_FLIP_PICTURE = new int[CHARACTER_KIND_MAXNUM];
    public static int[] NPC_OFFSET_SCENE = new int[CHARACTER_KIND_MAXNUM];

    /**
     * Stake per stage: 1000, 2000, 5000 and so on, one step every 12 stages up to 100000000.
     * chargingMoney is the opponent's refill, 100 stakes at stage 0 plus 10 more per stage.
     */
    private static final long[] STAKE_STEP = {1000L, 2000L, 5000L, 10000L, 20000L, 50000L, 100000L, 200000L,
            500000L, 1000000L, 2000000L, 5000000L, 10000000L, 20000000L, 50000000L, 100000000L};
    public static long[] scoreMoney = new long[STAGE_MAXNUM];
    public static long[] chargingMoney = new long[STAGE_MAXNUM];

    static {
        for (int i = 0; i < STAGE_MAXNUM; i++) {
            int step = i / 12;
            if (step >= STAKE_STEP.length)
                step = STAKE_STEP.length - 1;
            scoreMoney[i] = STAKE_STEP[step];
            chargingMoney[i] = scoreMoney[i] * (100 + i * 10);
        }

        NPC_OFFSET_SCENE[0] = 165;
        NPC_OFFSET_SCENE[1] = 152;
        for (int i = HERO_MAXNUM; i < CHARACTER_KIND_MAXNUM; i++)
            NPC_OFFSET_SCENE[i] = 165;
    }

    public static void Initialize() {
        character = new GameChar[CHARACTER_KIND_MAXNUM];
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
            character[i] = new GameChar(0, i);

        defaultHeroIndex = 0;
        pChar_hero = character[defaultHeroIndex];
    }

    /**
     * Runs after LanguageGlobal.InitSetting, so chara_name and chara_job must hold the two
     * heroine lines after the stage lines.
     */
    public static void init() {
        hero_name = new String[HERO_MAXNUM];
        hero_job = new String[HERO_MAXNUM];
        for (int i = 0; i < HERO_MAXNUM; i++) {
            hero_name[i] = chara_name[STAGE_MAXNUM + i];
            hero_job[i] = chara_job[STAGE_MAXNUM + i];
        }

        aniImoticon = ClbLoader.CreateAniContainer(10201);
    }

    public static int SaveData(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].charInfo_star.SaveData();
    }

    public static int LoadData(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].charInfo_star.LoadData();
    }

    public static void InitCharacter(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].init();
    }

    public static void InitData(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].init();
    }

    public static void FreeData(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Free();
    }

    /**
     * Frees the heroines too; Game_Gostop reloads them with LoadHeroResource.
     */
    public static void FreeDataAllCharacter() {
        for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
            character[i].Free();
    }

    /**
     * The charInfo_star of a stage slot is a GameCharInfo_Woman; slots below 2 are refused.
     */
    public static void SetEnemy(int char_idx) {
        if (char_idx < HERO_MAXNUM || char_idx >= CHARACTER_KIND_MAXNUM) return;

        curNpcIndex = char_idx;
        npcData = (GameCharInfo_Woman) character[char_idx].charInfo_star;
        pChar_npc = character[char_idx];
        character[char_idx].m_style = (byte) GetCharacterStyle(char_idx);
    }

    /**
     * Like SetEnemy, but the opponent plays with the shared missionNpcData, filled afresh from the
     * stage's tables on every call, so her own record is left untouched.
     */
    public static void SetMissionEnemy(int char_idx) {
        if (char_idx < HERO_MAXNUM || char_idx >= CHARACTER_KIND_MAXNUM) return;

        if (missionNpcData == null) {
            missionNpcData = new GameCharInfo_Woman();
            missionNpcData.Initialize();
        }
        int stage = char_idx - HERO_MAXNUM;
        missionNpcData.Init(chargingMoney[stage], scoreMoney[stage], stage + 1, true);
        missionNpcData.SetRefillMoneyCount(chargingMoney[stage]);

        curNpcIndex = char_idx;
        npcData = missionNpcData;
        pChar_npc = character[char_idx];
        character[char_idx].m_style = (byte) GetCharacterStyle(char_idx);
    }

    public static void LoadEnemyResource() {
        ChangeMotion(curNpcIndex, 0, 0);
        GetGameCharByIndex(curNpcIndex).draw_state = 0;
    }

    /**
     * Loads heroine cha_kind (0 or 1). The one chosen in ThemaProc_Star becomes pChar_hero.
     */
    public static void LoadHeroResource(int cha_kind) {
        if (cha_kind < 0 || cha_kind >= HERO_MAXNUM) return;

        ChangeMotion(cha_kind, 0, 0);
        GetGameCharByIndex(cha_kind).draw_state = 0;

        if (cha_kind == Applet.themaManager.themaStar.GetCurHero())
            pChar_hero = character[cha_kind];
    }

    /**
     * The heroine chosen in ThemaProc_Star; an invalid choice gives the default heroine.
     */
    public static int GetSceneHeroIndex() {
        int hero = Applet.themaManager.themaStar.GetCurHero();
        if (hero < 0 || hero >= HERO_MAXNUM)
            hero = defaultHeroIndex;
        return hero;
    }

    /**
     * Stages outside 0..191 are clamped to the first or last stage.
     */
    public static int GetCurCharacterIndexByStage(int stage) {
        if (stage < 0)
            stage = 0;
        else if (stage >= STAGE_MAXNUM)
            stage = STAGE_MAXNUM - 1;
        return stage + HERO_MAXNUM;
    }

    /**
     * Refills stage woman char_idx for the given stage when her saved money is used up: money and
     * stake from chargingMoney and scoreMoney, level stage + 1. A woman who still has money keeps
     * her record and nothing is saved. playKind and storyStep do not change the refill.
     */
    public static void Prepare(int char_idx, int playKind, int stage, int storyStep) {
        if (char_idx < HERO_MAXNUM || char_idx >= CHARACTER_KIND_MAXNUM) return;

        GameCharInfo ref = character[char_idx].charInfo_star;

        Applet.LoadFile(20, char_idx, 0);
        if (def_det.GetMoneyAvailRange(ref.GetMoney()) == false)
            ref.SetMoney(0L);

        if (ref.GetMoney() > 0) return;

        if (stage < 0)
            stage = 0;
        else if (stage >= STAGE_MAXNUM)
            stage = STAGE_MAXNUM - 1;

        ref.Init(chargingMoney[stage], scoreMoney[stage], stage + 1, true);
        ref.SetRefillMoneyCount(chargingMoney[stage]);
        Applet.SaveFile(20, char_idx, 0);
    }

    /**
     * Every star play mode plays the current stage, so the stake is that stage's scoreMoney.
     */
    public static int GetCurGostopDefMoney(int playmode) {
        int stage = Applet.themaManager.themaStar.GetCurStage();
        if (stage < 0)
            stage = 0;
        else if (stage >= scoreMoney.length)
            stage = scoreMoney.length - 1;

        return (int) scoreMoney[stage];
    }

    /**
     * Called once the scene after a newly cleared stage has played: the next stage opens, the
     * story step goes back to 0 and the stage-clear works are checked.
     */
    public static void StoryEpisodeClearProcess(boolean bSave) {
        ThemaProc_Star thema = Applet.themaManager.themaStar;
        // ThemaManager.SetData keeps the count at StageMax[0] once every stage is cleared.
        Applet.themaManager.SetData(ThemaManager.THEMA_STAR, ThemaManager.DATA_POS, thema.GetData(ThemaManager.DATA_POS) + 1);
        thema.SetData(ThemaManager.DATA_STEP, 0);
        Applet.works_star.UpdateResult(GameWorks_Star.WORKS_KIND_STAGE);

        if (bSave)
            Applet.SaveFile(30, ThemaManager.THEMA_STAR, 0);
    }

    public static void ChangeCharFaceControl(int char_idx, int _face, int _tick, boolean bSound, boolean bMove) {
        ChangeCharFaceControl(char_idx, _face, _tick, bSound, bMove, 1);
    }

    // param 0 drives the hero's control, anything else the enemy's
    public static void ChangeCharFaceControl(int char_idx, int _face, int _tick, boolean bSound, boolean bMove, int param) {
        if (param == 0)
            charControlHero.ChangeCharFace(char_idx, _face, _tick, bSound, bMove);
        else
            charControlEne.ChangeCharFace(char_idx, _face, _tick, bSound, bMove);
    }

    /**
     * Heroines (and negative indices) use the heroine voice; the stage women cycle through the
     * four opponent voices.
     */
    public static int GetCharacterStyle(int index) {
        if (index < HERO_MAXNUM)
            return VOICE_STYLE_HERO;
        return (index - HERO_MAXNUM) % VOICE_STYLE_ENEMY_MAXNUM;
    }

    public static int CheckMotionChangeResource(int motion, int char_idx, int param) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return -1;

        return CHARACTER_RES_START + char_idx;
    }

    /**
     * Inverse of CheckMotionChangeResource; ids outside the star range give -1, which
     * ClbLoader refuses.
     */
    public static int CharacterIndexByResourceId(int res_id) {
        if (res_id >= 20000)
            res_id -= 20000;

        int char_idx = res_id - CHARACTER_RES_START;
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return -1;
        return char_idx;
    }

    public static int GetBaseCharIndex(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;
        return char_idx;
    }

    public static GameChar GetGameCharByIndex(int char_idx) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return null;

        return character[char_idx];
    }

    public static void SetSC(int char_idx, StandingChara sc) {
        if (sc == null) return;

        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].charData = sc;
    }

    public static int SetResourceId(int char_idx, int res_id) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return -1;

        return character[char_idx].char_res_id = (short) res_id;
    }

    public static int ChangeMotion(int char_idx, int _motion, int param) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeMotion(_motion, char_idx, param);
    }

    public static int ChangeFace(int char_idx, int _face) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeFace(_face);
    }

    public static int ChangeCloth(int char_idx, int _cloth) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeCloth(_cloth);
    }

    public static int ChangeFlip(int char_idx, int _flip) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeFlip(_flip);
    }

    public static int ChangeLayerBase(int char_idx, int _base) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerBase(_base);
    }

    public static int ChangeLayerBetween(int char_idx, int _between) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerBetween(_between);
    }

    public static int ChangeLayerAfterFace(int char_idx, int _value) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return 0;

        return character[char_idx].ChangeLayerAfterFace(_value);
    }

    public static void Draw_xy(int char_idx, int x, int y) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y);
    }

    public static void Draw_xy(int char_idx, int x, int y, int pixel_kind, int pixel_val, long pixel_color) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_xy(x, y, pixel_kind, pixel_val, pixel_color);
    }

    public static void Draw_direct_scale(int char_idx, int x, int y, int scale_x, int scale_y) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct_scale(x, y, scale_x, scale_y);
    }

    public static void Draw_direct_scale(int char_idx, int x, int y, int scale_x, int scale_y, int pixel_kind, int pixel_val, long pixel_color) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct_scale(x, y, scale_x, scale_y, pixel_kind, pixel_val, pixel_color);
    }

    /**
     * Draws the character for a picture frame centred on x, y; the caller sets face and flip.
     */
    public static void Draw_face(int char_idx, int x, int y) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        character[char_idx].Draw_direct(x, y + DRAW_FACE_OFFSET_Y);
    }

    /**
     * Draws a stage woman at one scale for both axes, with her clothes taken off to strip_step.
     * A strip_step of -1 uses the step a scene's undress command left in cloth_strip. A step of 0
     * keeps the cloth already chosen; a higher step selects that cloth, capped at max_step.
     * bDirect draws at x, y like Draw_direct_scale; otherwise the character's draw_x, draw_y are
     * added like Draw_xy. A null op draws with the character's own pixel effect.
     */
    public static void DrawStrip(int char_idx, int x, int y, int scale, int strip_step, int max_step, boolean bDirect, PixelOp op) {
        if (char_idx < 0 || char_idx >= CHARACTER_KIND_MAXNUM) return;

        GameChar gc = character[char_idx];
        int step = (strip_step < 0) ? gc.cloth_strip : strip_step;
        if (step > 0)
            gc.ChangeCloth(step > max_step ? max_step : step);

        int pixel_kind = gc.pixel_kind;
        int pixel_val = gc.pixel_value;
        long pixel_color = gc.pixel_color;
        if (op != null) {
            pixel_kind = op.kind;
            pixel_val = op.value;
            pixel_color = op.color;
        }

        if (bDirect)
            gc.Draw_direct_scale(x, y, scale, scale, pixel_kind, pixel_val, pixel_color);
        else
            gc.Draw_xy(x, y, scale, scale, pixel_kind, pixel_val, pixel_color);
    }
}
