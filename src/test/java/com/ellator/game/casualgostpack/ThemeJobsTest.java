package com.ellator.game.casualgostpack;

import android.view.MotionEvent;

import com.ellator.game.casualgostpack.canvas.Canvas_Popup;
import com.ellator.game.casualgostpack.canvas.data.View_GameResult_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Det;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Inf;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Jc;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Sp;
import com.ellator.game.casualgostpack.canvas.data.View_MissionMode_Star;
import com.ellator.game.casualgostpack.canvas.data.View_WomanCostume_Det;
import com.ellator.game.casualgostpack.data.GameCharInfo;
import com.ellator.game.casualgostpack.data.GameCharInfo_Woman;
import com.ellator.game.casualgostpack.data.InviteBox_Det;
import com.ellator.game.casualgostpack.data.NewListCat;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.SceneSpeech;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.ThemaProc_Det;
import com.ellator.game.casualgostpack.data.ThemaProc_Star;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_det;
import com.ellator.game.casualgostpack.data.def_inf;
import com.ellator.game.casualgostpack.data.def_sp;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.game.SkillBox;
import com.ellator.game.casualgostpack.game.gostop.GamePartnarControl_Det;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.DrawObj_Cha;
import com.ellator.game.casualgostpack.lib.DrawObj_Img;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.ImgData;
import com.ellator.game.casualgostpack.lib.ScriptCode_Canvas;
import com.ellator.game.casualgostpack.lib.ScriptCode_Obj;
import com.ellator.game.casualgostpack.lib.ScriptEngine;
import com.ellator.game.casualgostpack.lib.ScriptInstance;
import com.ellator.game.casualgostpack.lib.ScriptInstanceCanvas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/**
 * The five themes' own jobs from the start of the program through taps, then the def / def_det /
 * def_star rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeJobsTest {
    private GameHost host;

    @After
    public void tearDown() {
        if (host != null) host.close();
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the game afresh. */
    private void start() {
        host = new GameHost();
        assertTrue(host.waitForScreen(4, 400));
        host.frames(30);
    }

    /**
     * Starts, lets seed set saved progress on the theme list, picks theme t there (two taps on
     * its card) and closes what the main menu opens on entry: popups, attendance, intro scenes.
     */
    private void enter(int t, Runnable seed) {
        start();
        if (seed != null) seed.run();
        if (t >= 3) {
            host.touch(MotionEvent.ACTION_DOWN, 360, 1100);
            host.frames(2);
            for (int y = 1100; y >= 300; y -= 80) {
                host.touch(MotionEvent.ACTION_MOVE, 360, y);
                host.frames(1);
            }
            host.touch(MotionEvent.ACTION_UP, 360, 300);
            host.frames(20);
        }
        int y = 270 + 400 * t + TouchScreen.mTouchArea[1].curDrag.y;
        host.tap(360, y);
        host.tap(360, y);
        assertTrue(host.waitForScreen(5, 300));
        assertEquals(t, Applet.themaManager.GetCurThema());
        host.frames(60);
        for (int n = 0; n < 60; n++) {
            int s = Applet.getActiveCanvasId();
            boolean intro = TouchScreen.button_count == 1 && TouchScreen.mButton[0].mRet == 16;
            if (s == 5 && !intro) break;
            if (s != 41 && s != 12) host.tap(360, 640);
            else if (TouchScreen.bClrBtn > 0 || hasKey(17)) press(17, -1);
            host.frames(30);
        }
        assertEquals(5, Applet.getActiveCanvasId());
    }

    private void press(int key, int param) {
        assertTrue("no button " + key + "/" + param + " on screen " + Applet.getActiveCanvasId(), host.pressKey(key, param));
    }

    private static boolean hasKey(int key) {
        for (int i = 0; i < TouchScreen.button_count; i++)
            if (TouchScreen.mButton[i].mActive != 0 && TouchScreen.mButton[i].mRet == key) return true;
        return false;
    }


    /** Taps the middle of the screen until the scene on top gives way to the given screen. */
    private int tapThrough(int screen) {
        int taps = 0;
        for (; taps < 60 && Applet.getActiveCanvasId() != screen; taps++) {
            host.tap(360, 640);
            host.frames(20);
        }
        assertEquals(screen, Applet.getActiveCanvasId());
        return taps;
    }

    /** Shows the Jc main list (the menu may open on the new list). */
    private void mainList(View_MainMenuManager_Jc jc) {
        if (jc.curMode != View_MainMenuManager_Jc.MODE_MAIN) {
            press(15, 0);
            host.frames(40);
        }
        assertEquals(View_MainMenuManager_Jc.MODE_MAIN, jc.curMode);
    }

    private static int popupKind() {
        CanvasData top = (CanvasData) Applet.canvasStack.Peek();
        return top.canvas instanceof Canvas_Popup ? ((Canvas_Popup) top.canvas).warnKind : -1;
    }

    // ---------------------------------------------------------------- Star

    /** The newest stage opens with the story scene, which waits for taps and then deals. */
    @Test
    public void starStorySceneEndsOnTapsInTheFirstStagesHand() {
        enter(ThemaManager.THEMA_STAR, null);
        host.tap(130, 970);             // film row 0, left: the stage frame
        assertEquals(26, Applet.getActiveCanvasId());
        assertEquals(0, Applet.playMode);
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(61, 60));
        for (int i = 0; i < 200 && Applet.gameScript.scriptMode == 0; i++) host.frames(1);
        assertEquals(1, Applet.themaManager.themaStar.GetData(ThemaManager.DATA_STEP));

        host.frames(300);
        assertEquals("the scene waits for taps", 61, Applet.getActiveCanvasId());
        assertTrue(Applet.gameScript.scriptMode > 0);

        assertTrue(tapThrough(50) > 0);
        assertEquals(1, Applet.themaManager.themaStar.GetData(ThemaManager.DATA_PARAM));
        assertEquals(def_star.GetCurCharacterIndexByStage(0), def_star.curNpcIndex);
    }

    /** A 3-star stage is refused; another cleared stage becomes the challenge and is played. */
    @Test
    public void starRetryRefusesThreeStarsAndRestartsAClearedStage() {
        enter(ThemaManager.THEMA_STAR, () -> {
            ThemaProc_Star star = Applet.themaManager.themaStar;
            star.SetData(ThemaManager.DATA_POS, 2);
            star.SetStarStory(0, (byte) 3);
            star.SetStarStory(1, (byte) 1);
        });
        ThemaProc_Star star = Applet.themaManager.themaStar;

        host.tap(130, 970);             // row 0: three stars
        assertEquals(26, Applet.getActiveCanvasId());
        assertEquals(1, Applet.playMode);
        host.frames(20);
        press(16, 0);
        host.frames(30);
        assertEquals(26, Applet.getActiveCanvasId());
        press(17, 0);
        assertTrue(host.waitForScreen(5, 60));
        host.frames(20);

        host.tap(130, 630);             // row 1: one star
        assertEquals(26, Applet.getActiveCanvasId());
        assertEquals(1, star.GetCurStage());
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(40, 30));
        assertEquals(7, popupKind());
        host.frames(10);
        press(16, 0);
        assertTrue(host.waitForScreen(26, 60));
        assertEquals(1, star.GetChallengeStageindex());
        assertEquals(def_star.chargingMoney[1], def_star.character[3].charInfo_star.GetMoney());

        host.frames(10);
        press(16, 0);
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(1, Applet.playMode);
        assertEquals(3, def_star.curNpcIndex);
    }

    /** Star: mission mode starts the next uncleared mission, whatever tab is viewed. */
    @Test
    public void starMissionModeStartsTheNextUnclearedMission() {
        enter(ThemaManager.THEMA_STAR, () -> {
            Applet.themaManager.themaStar.SetData(ThemaManager.DATA_POS, 1);
            Applet.mmode_star.SetClearCnt(0, (byte) 1);
        });
        host.tap(580, 1030);            // row 0, right: the mission button
        assertEquals(27, Applet.getActiveCanvasId());
        assertEquals(2, Applet.playMode);
        host.frames(20);
        assertEquals(1, Applet.mmode_star.GetSelectMission());
        press(12, 0);
        assertEquals(0, Applet.mmode_star.GetSelectMission());

        press(16, 0);
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(1, Applet.mmode_star.GetMissionPos());
        assertNotSame(def_star.character[2].charInfo_star, def_star.npcData);
    }

    /**
     * Story progress after a clear: with the newest stage won (step 2), its closing scene plays
     * on taps, then the next stage opens, the step goes back to 0 and both are saved.
     */
    @Test
    public void starClosingSceneOpensTheNextStage() {
        enter(ThemaManager.THEMA_STAR, () -> Applet.themaManager.themaStar.SetData(ThemaManager.DATA_STEP, 2));
        ThemaProc_Star star = Applet.themaManager.themaStar;
        host.tap(130, 970);
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(61, 60));
        tapThrough(5);
        assertEquals(1, star.GetData(ThemaManager.DATA_POS));
        assertEquals(0, star.GetData(ThemaManager.DATA_STEP));

        star.SetData(ThemaManager.DATA_POS, 0);
        star.SetData(ThemaManager.DATA_STEP, 2);
        Applet.LoadFile(30, ThemaManager.THEMA_STAR, 0);
        assertEquals(1, star.GetData(ThemaManager.DATA_POS));
        assertEquals(0, star.GetData(ThemaManager.DATA_STEP));

        host.frames(60);
        host.tap(130, 630);             // row 1 is now the newest stage
        assertEquals(26, Applet.getActiveCanvasId());
        assertEquals(0, Applet.playMode);
        assertEquals(1, star.GetCurStage());
    }

    // ---------------------------------------------------------------- Det

    /** The date tab changes woman (a locked one is refused) and starts her stage. */
    @Test
    public void detDateModeChangesWomanAndPlaysHerStage() {
        enter(ThemaManager.THEMA_DET, null);
        View_MainMenuManager_Det det = Applet.mainmenuManager_det;
        press(18, 2);
        assertEquals(2, det.curTab);
        assertEquals(0, det.curCat[2]);

        press(15, 0);                   // woman 1, not open yet
        assertEquals(1, det.curCat[2]);
        press(16, 0);
        host.frames(30);
        assertEquals(5, Applet.getActiveCanvasId());
        assertEquals(0, det.playGoTick);

        press(14, 0);
        assertEquals(0, det.curCat[2]);
        press(16, 0);
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(1, Applet.playMode);
        assertEquals(0, def_det.curWomanIndex);
        assertEquals(def_det.dateVsCharacter[0], def_det.curNpcFigure);
        assertSame(def_det.dateCharData.npcData[0][0], def_det.npcData);
        assertEquals(1, def_det.pChar_hero.cha_kind);

        // A partner in her last costume hits with her computed value, capped at 20, and at 10 when
        // the woman on the scene hits for her.
        Applet.themaManager.themaDet.SetCostumeOrder(0, (byte) 5);
        Applet.partnerControl_det.AddAttackCommand(0, GamePartnarControl_Det.ATK_TYPE_BIG, 0);
        Applet.partnerControl_det.partnars[0].PutAttack();
        assertEquals(20, Applet.partnerControl_det.partnars[0].GetAttackParam());
        Applet.npcControl_det.woman.AddAttack(18, Applet.partnerControl_det.GetValueAttackCommand(0, GamePartnarControl_Det.ATK_TYPE_BIG, 0));
        assertEquals(10, Applet.npcControl_det.woman.GetAttackPoint());
    }

    /** The request tab's first visit fills the list; a request starts a mission hand. */
    @Test
    public void detRequestMissionStartsAMissionHand() {
        enter(ThemaManager.THEMA_DET, () -> Applet.themaManager.themaDet.SetData(ThemaManager.DATA_POS, 30));
        View_MainMenuManager_Det det = Applet.mainmenuManager_det;
        press(18, 3);
        for (int n = 0; n < 40 && det.requestInitStep > 0; n++) {
            host.frames(20);
            if (det.requestInitStep == 3) host.tap(360, 640);
        }
        host.frames(20);
        assertEquals(1, Applet.inviteData_det.GetRequestInit());
        assertEquals(20, Applet.inviteData_det.GetInviteListCnt());

        for (int n = 0; n < 2 && det.requestPopupTick == 0; n++) host.tap(360, 320);   // row 0
        assertTrue(det.requestPopupTick > 0);
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(2, Applet.playMode);
        assertEquals(def_det.storyVsCharacter[Applet.inviteData_det.curInviteData.GetEnemyIndex()], def_det.curNpcFigure);
        assertEquals(def_det.chargingMoney_story[29], def_det.npcData.GetMoney());
    }

    /** A costume costs coins when paid with coins; the cash button only reaches the store. */
    @Test
    public void detCostumeBoughtWithCoins() {
        enter(ThemaManager.THEMA_DET, () -> Applet.themaManager.themaDet.SetCoinCnt(10000));
        ThemaProc_Det det = Applet.themaManager.themaDet;
        View_MainMenuManager_Det menu = Applet.mainmenuManager_det;
        press(19, 0);
        host.frames(20);
        press(15, 1);                   // woman 0's next costume: select, then ask to buy
        press(15, 1);
        assertEquals(View_MainMenuManager_Det.POPUP_COSTUME_BUY, menu.popupType);
        host.frames(20);

        Applet.gameNet.payCodeId = "";
        press(16, 0);
        host.frames(30);
        assertEquals(GameNetConnect.PAYMENT_ID_COSTUME_DET[0][1], Applet.gameNet.payCodeId);
        assertEquals(0, det.GetCostumeOrder(0));
        assertEquals(10000, det.GetCoinCnt());

        press(15, 1);
        host.frames(20);
        press(16, 1);
        assertEquals(1, det.GetCostumeOrder(0));
        assertEquals(10000 - SkillBox.COSTUME_COIN_MONEY_DET[1], det.GetCoinCnt());
        det.SetCostumeOrder(0, (byte) 0);
        Applet.LoadFile(30, ThemaManager.THEMA_DET, 0);
        assertEquals(1, det.GetCostumeOrder(0));
    }

    // ---------------------------------------------------------------- Jc

    /** Key 15 toggles the main and new lists; a door's story button shows its incident. */
    @Test
    public void jcListToggleAndIncidentDescription() {
        enter(ThemaManager.THEMA_JC, null);
        View_MainMenuManager_Jc jc = Applet.mainmenuManager_jc;
        host.frames(60);
        for (int n = 0; n < 2; n++) {
            int before = jc.curMode;
            press(15, 0);
            host.frames(40);
            assertNotEquals(before, jc.curMode);
            assertEquals(jc.curMode == View_MainMenuManager_Jc.MODE_NEW ? 2 : 0, Applet.gameData[28]);
        }
        mainList(jc);

        host.tap(310, jc.listMain.list_start_y + TouchScreen.mTouchArea[0].curDrag.y + 50);
        assertTrue(host.waitForScreen(18, 30));
        assertEquals(def.MAINJC_INCIDENT_NAME[0], Applet.jcIncidentView.incidentName);
        assertEquals(def.MAINJC_INCIDENT_CONTENTS[0], Applet.jcIncidentView.incidentExplain);
        host.frames(20);
        press(17, 0);
        assertTrue(host.waitForScreen(5, 60));
    }

    /** Jc: a door opens the prepare screen 14, whose key 16 deals against its suspect. */
    @Test
    public void jcDoorPrepareScreenStartsTheHand() {
        enter(ThemaManager.THEMA_JC, null);
        View_MainMenuManager_Jc jc = Applet.mainmenuManager_jc;
        host.frames(60);
        mainList(jc);
        host.tap(220, jc.listMain.list_start_y + TouchScreen.mTouchArea[0].curDrag.y);   // floor 0, door 0
        assertTrue(host.waitForScreen(14, 30));
        assertEquals(0, Applet.playMode);
        assertEquals(def.CharacterIndexByResourceId(def.mainjcCharacterType[0]), def.curNpcKind);
        assertSame(def.mainData.npcData[0], def.npcData);
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(50, 300));
    }

    /** Jc: the day challenge list starts a hand against its opponent on a mission record. */
    @Test
    public void jcDayChallengeStartsAMissionHand() {
        enter(ThemaManager.THEMA_JC, null);
        host.frames(60);
        press(13, 4);
        assertTrue(host.waitForScreen(16, 30));
        host.frames(30);
        assertTrue(Applet.inviteData_jc.GetInviteListCnt() > 0);
        host.tap(360, 470);             // row 0's start button
        assertEquals(1, Applet.playMode);
        assertEquals(0, Applet.inviteData_jc.curSelect);
        int type = Applet.inviteData_jc.inviteData[0].GetCharIndex();
        assertEquals(def.CharacterIndexByResourceId(def.dayjcCharacterType[type]), def.curNpcKind);
        assertEquals(def.mainjcChargingMoney[100], def.npcData.GetMoney());
        assertTrue(host.waitForScreen(50, 300));

        // Beating the opponent without the mission shows the result screen, whose OK leads back.
        GameMain.StageClearNext();
        assertTrue(host.waitForScreen(15, 30));
        for (int n = 0; n < 30 && Applet.gameResult_jc.runState != View_GameResult_Jc.STATE_RUN; n++) host.frames(10);
        press(17, 0);
        assertTrue(host.waitForScreen(5, 60));
    }

    /** Jc: the hero page sells skills for cash only; an unpaid store grants nothing. */
    @Test
    public void jcHeroSkillCashBuyGrantsNothingUnpaid() {
        enter(ThemaManager.THEMA_JC, null);
        host.frames(60);
        press(13, 0);
        assertTrue(host.waitForScreen(17, 30));
        host.frames(30);
        press(12, 0);
        host.frames(20);
        Applet.gameNet.payCodeId = "";
        press(16, 0);
        host.frames(30);
        assertEquals(GameNetConnect.PAYMENT_ID_HERO_SKILL[0], Applet.gameNet.payCodeId);
        assertEquals(0, Applet.themaManager.themaJc.GetHeroOpenCheck(0));
        assertEquals(0, def.GetHeroResourceIndexBySkill());
    }

    // ---------------------------------------------------------------- Inf

    /** Inf: "fight" on a ladder row deals against that woman on her own record. */
    @Test
    public void infLadderFightStartsTheHand() {
        enter(ThemaManager.THEMA_INF, null);
        host.frames(30);
        host.tap(600, 185);             // row 0's fight button
        assertEquals(0, Applet.playMode);
        assertEquals(0, Applet.themaManager.themaInf.GetLastStage());
        assertEquals(0, def_inf.curNpcIndex);
        assertSame(def_inf.character[0].charInfo_inf, def_inf.npcData);
        assertTrue(host.waitForScreen(50, 300));
    }

    /** Inf: the day event list starts a hand on the shared mission record. */
    @Test
    public void infDayEventStartsAMissionHand() {
        enter(ThemaManager.THEMA_INF, null);
        host.frames(30);
        press(13, 5);
        assertTrue(host.waitForScreen(16, 30));
        host.frames(30);
        host.tap(360, 470);
        assertEquals(1, Applet.playMode);
        assertEquals(0, Applet.inviteData_inf.curSelect);
        assertEquals(def.mainjcChargingMoney[100], def_inf.npcData.GetMoney());
        assertTrue(host.waitForScreen(50, 300));
    }

    /** Inf: a hero opens for coins (cash reaches only the store), then can be chosen. */
    @Test
    public void infHeroOpensWithCoinsThenIsChosen() {
        enter(ThemaManager.THEMA_INF, () -> Applet.themaManager.themaInf.SetCoinCnt(10000));
        host.frames(30);
        press(13, 0);
        assertTrue(host.waitForScreen(17, 30));
        host.frames(30);
        Applet.gameNet.payCodeId = "";
        host.tap(605, 320);             // hero 1, upper button: cash
        host.frames(20);
        assertEquals(GameNetConnect.PAYMENT_ID_HERO_OPEN_INF[1], Applet.gameNet.payCodeId);
        assertEquals(0, Applet.themaManager.themaInf.GetHeroOpenCheck(1));

        host.tap(605, 400);             // lower button: coins
        host.frames(20);
        assertEquals(1, Applet.themaManager.themaInf.GetHeroOpenCheck(1));
        assertEquals(10000 - SkillBox.CASH_HERO_OPEN_COIN_INF[1], Applet.themaManager.themaInf.GetCoinCnt());
        host.tap(605, 400);
        assertEquals(1, Applet.themaManager.themaInf.GetCurHero());
    }

    // ---------------------------------------------------------------- Sp

    /** The athlete screen starts a boss mission (first tap selects, second plays). */
    @Test
    public void spAthleteMissionStartsTheHand() {
        enter(ThemaManager.THEMA_SP, null);
        host.frames(30);
        press(13, 1);
        assertTrue(host.waitForScreen(29, 30));
        host.frames(30);
        host.tap(360, 620);             // mission 0
        assertEquals(0, Applet.athleteView_sp.curSelectList);
        host.frames(10);
        host.tap(360, 620);
        assertEquals(3, Applet.playMode);
        assertEquals(0, Applet.athleteData_sp.curSelMission);
        assertTrue(host.waitForScreen(50, 300));
    }

    /** Sp: the day mission list starts a hand on the shared mission record. */
    @Test
    public void spDayMissionStartsAMissionHand() {
        enter(ThemaManager.THEMA_SP, null);
        host.frames(30);
        press(13, 5);
        assertTrue(host.waitForScreen(16, 30));
        host.frames(30);
        host.tap(360, 470);
        assertEquals(1, Applet.playMode);
        assertEquals(0, Applet.inviteData_sp.curSelect);
        assertNotSame(def_sp.character[def_sp.curNpcIndex].charInfo_sp, def_sp.npcData);
        assertTrue(host.waitForScreen(50, 300));
    }

    /** Sp: mission mode 28 under a slot starts that stage's next uncleared mission. */
    @Test
    public void spMissionModeStartsTheNextUnclearedMission() {
        enter(ThemaManager.THEMA_SP, () -> Applet.themaManager.themaSp.SetModeMissionCnt(0, 0, 2));
        host.frames(30);
        press(21, 0);
        assertTrue(host.waitForScreen(28, 30));
        assertEquals(2, Applet.playMode);
        host.frames(20);
        press(16, 0);
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(2, Applet.mmode_sp.GetMissionPos());
    }

    /** Sp: a skill bought with coins takes them and opens it; cash reaches only the store. */
    @Test
    public void spHeroSkillBoughtWithCoins() {
        enter(ThemaManager.THEMA_SP, () -> Applet.themaManager.themaSp.SetCoinCnt(10000));
        host.frames(30);
        press(13, 0);
        assertTrue(host.waitForScreen(17, 30));
        host.frames(30);
        press(16, 0);
        host.frames(30);
        Applet.gameNet.payCodeId = "";
        press(14, 0);
        host.frames(40);
        assertEquals(GameNetConnect.PAYMENT_ID_HERO_SKILL_SP[0], Applet.gameNet.payCodeId);
        assertEquals(0, Applet.themaManager.themaSp.GetHeroSkillCheck(0));

        press(16, 0);
        host.frames(30);
        press(14, 1);
        assertEquals(1, Applet.themaManager.themaSp.GetHeroSkillCheck(0));
        assertEquals(10000 - SkillBox.CASH_HERO_SKILL_COIN_SP[0], Applet.themaManager.themaSp.GetCoinCnt());
    }

    /** Star: a heroine's skill bought with coins takes them and opens it; cash only reaches the store. */
    @Test
    public void starHeroSkillBoughtWithCoins() {
        enter(ThemaManager.THEMA_STAR, () -> Applet.themaManager.themaStar.SetCoinCnt(10000));
        ThemaProc_Star star = Applet.themaManager.themaStar;
        press(13, 0);
        assertTrue(host.waitForScreen(17, 30));
        host.frames(30);
        press(15, 0);                   // select skill 0, then ask to buy it
        press(15, 0);
        host.frames(20);
        Applet.gameNet.payCodeId = "";
        press(16, 0);
        host.frames(30);
        assertEquals(GameNetConnect.PAYMENT_ID_HERO_CLOTH_STAR[0][0], Applet.gameNet.payCodeId);
        assertEquals(0, star.GetHeroSkillActive(0, 0));
        assertEquals(10000, star.GetCoinCnt());

        press(15, 0);
        host.frames(20);
        press(16, 1);
        assertEquals(1, star.GetHeroSkillActive(0, 0));
        assertEquals(10000 - SkillBox.HERO_SKILL_COIN_MONEY_STAR[0], star.GetCoinCnt());
        star.SetHeroSkillActive(0, (byte) 0, 0);
        Applet.LoadFile(30, ThemaManager.THEMA_STAR, 0);
        assertEquals(1, star.GetHeroSkillActive(0, 0));
    }

    // ---------------------------------------------------------------- rules

    /**
     * def_star: stakes rise every 12 stages; Prepare refills only a broke stage woman, from her
     * stage's tables; a mission opponent leaves her record alone; a clear stops at the last stage.
     */
    @Test
    public void starStageMoneyAndProgressRules() {
        start();
        int stages = ThemaManager.StageMax[ThemaManager.THEMA_STAR];
        assertEquals(stages, def_star.scoreMoney.length);
        for (int s = 1; s < stages; s++) {
            assertTrue(def_star.scoreMoney[s] >= def_star.scoreMoney[s - 1]);
            assertEquals(s % 12 != 0, def_star.scoreMoney[s] == def_star.scoreMoney[s - 1]);
            assertTrue(def_star.chargingMoney[s] > def_star.chargingMoney[s - 1]);
        }

        int slot = def_star.GetCurCharacterIndexByStage(5);
        GameCharInfo_Woman woman = (GameCharInfo_Woman) def_star.character[slot].charInfo_star;
        woman.SetMoney(0L);
        def_star.Prepare(slot, 0, 5, 0);
        assertEquals(def_star.chargingMoney[5], woman.GetMoney());
        assertEquals(def_star.scoreMoney[5], woman.GetScoreMoney());
        assertEquals(6, woman.GetLevel());
        woman.SetMoney(1234L);
        Applet.SaveFile(20, slot, 0);
        def_star.Prepare(slot, 0, 5, 0);
        assertEquals(1234L, woman.GetMoney());

        def_star.SetMissionEnemy(slot);
        assertNotSame(woman, def_star.npcData);
        assertEquals(def_star.chargingMoney[5], def_star.npcData.GetMoney());
        assertEquals(1234L, woman.GetMoney());
        Applet.themaManager.themaStar.SetCurStage(5);
        assertEquals(def_star.scoreMoney[5], def_star.GetCurGostopDefMoney(0));

        ThemaProc_Star star = Applet.themaManager.themaStar;
        star.SetData(ThemaManager.DATA_POS, stages - 1);
        star.SetData(ThemaManager.DATA_STEP, 2);
        def_star.StoryEpisodeClearProcess(false);
        assertEquals(stages, star.GetData(ThemaManager.DATA_POS));
        assertEquals(0, star.GetData(ThemaManager.DATA_STEP));
        def_star.StoryEpisodeClearProcess(false);
        assertEquals(stages, star.GetData(ThemaManager.DATA_POS));
    }

    /**
     * def_det: a story clear opens the next stage and the women at their story stages and
     * re-arms the chapter intros; a date clear stops at the 40th stage; detect stakes carry on
     * from the story's.
     */
    @Test
    public void detStoryAndDateProgressRules() {
        start();
        ThemaProc_Det det = Applet.themaManager.themaDet;
        for (int s = 0; s < 6; s++) def_det.StoryEpisodeClearProcess();
        assertEquals(6, det.GetData(ThemaManager.DATA_POS));
        assertEquals(1, det.GetWomanOpenOrder());
        assertEquals(def_det.chargingMoney_date[0], def_det.dateCharData.npcData[1][0].GetMoney());
        assertEquals(def_det.chargingMoney_story[6], def_det.mainCharData.npcData[6].GetMoney());

        Applet.SetCDataIndex(25, 2);
        Applet.SetCDataIndex(28, 1);
        def_det.StoryEpisodeClearProcess();         // stage 7: mid-chapter, intros stay done
        assertEquals(2, Applet.GetCDataIndex(25));
        assertEquals(1, Applet.GetCDataIndex(28));
        for (int s = 7; s < 9; s++) def_det.StoryEpisodeClearProcess();
        assertEquals(0, Applet.GetCDataIndex(25));  // stage 9 starts chapter 3
        assertEquals(0, Applet.GetCDataIndex(28));

        for (int s = 9; s < 30; s++) def_det.StoryEpisodeClearProcess();
        assertEquals(5, det.GetWomanOpenOrder());
        Applet.SetCDataIndex(26, 1);
        det.SetData(ThemaManager.DATA_PARAM, 1);
        def_det.StoryEpisodeClearProcess();         // detect stage 31
        assertEquals(1, Applet.GetCDataIndex(26));
        assertEquals(0, det.GetData(ThemaManager.DATA_PARAM));

        det.SetWomanCurStage(2, (byte) 39);
        def_det.WomanEpisodeClearProcess(2, false);
        assertEquals(40, det.GetWomanCurStage(2));
        def_det.WomanEpisodeClearProcess(2, false);
        assertEquals(40, det.GetWomanCurStage(2));

        assertTrue(def_det.GetDefMoneyByDay(30) > def_det.scoreMoney_story[29]);
        for (int s = 31; s < ThemaManager.StageMax[ThemaManager.THEMA_DET]; s++) {
            assertTrue(def_det.GetDefMoneyByDay(s) > def_det.GetDefMoneyByDay(s - 1));
            assertTrue(def_det.CharingMoneyByDay(s) > 0);
        }
    }

    /**
     * def (Jc): stars by rounds per main stage, the sentence in years they earn (none without
     * stars, never less for fewer rounds or more stars) and its totals; the floors hold the 110
     * doors once each.
     */
    @Test
    public void jcStarsAndCrimeYearsByRounds() {
        start();
        int stages = ThemaManager.StageMax[ThemaManager.THEMA_JC];
        assertEquals(0, def.GetMainTotalCrimeRestriction() + def.GetNewTotalCrimeRestriction());
        for (int s = 0; s < stages; s++) {
            int three = def.mainjcStarLimit[s * 2 + 1], two = def.mainjcStarLimit[s * 2];
            assertTrue(three < two);
            assertEquals(3, def.GetMainStarCntByRound(s, three));
            assertEquals(2, def.GetMainStarCntByRound(s, three + 1));
            assertEquals(2, def.GetMainStarCntByRound(s, two));
            assertEquals(1, def.GetMainStarCntByRound(s, two + 1));
            assertEquals(0, years(def.GetMainCrimeStringByRound(s, 3, 0)));
            int before = Integer.MAX_VALUE;
            for (int round = 1; round <= two + 3; round++) {
                int y = years(def.GetMainCrimeStringByRound(s, round, def.GetMainStarCntByRound(s, round)));
                assertTrue("stage " + s + " round " + round, y > 0 && y <= before);
                before = y;
            }
            int floor = def.GetFloorIndexByStage(s), first = def.GetMainJcStartPosByFloor(floor);
            assertTrue("stage " + s, first <= s && s < first + def.GetMainJcCntByFloor(floor));
        }
        assertEquals(stages, def.GetMainJcStartPosByFloor(48));

        Applet.themaManager.themaJc.SetStarMain(0, (byte) 3);
        Applet.themaManager.themaJc.SetRoundMain(0, (short) 2);
        Applet.themaManager.themaJc.SetStarMain(11, (byte) 1);
        Applet.themaManager.themaJc.SetRoundMain(11, (short) 9);
        assertEquals(years(def.GetMainCrimeStringByRound(0, 2, 3)) + years(def.GetMainCrimeStringByRound(11, 9, 1)),
                def.GetMainTotalCrimeRestriction());
    }

    /** A clear date keeps its whole time in every theme's quest record; an incident gives its own job name. */
    @Test
    public void clearDatesAndIncidentJobNamesAreKept() {
        start();
        long now = 1_800_000_000_000L;
        Applet.works_jc.SetWorksClearDate(0, now);
        Applet.works_det.SetWorksClearDate(0, now);
        Applet.works_star.SetWorksClearDate(0, now);
        Applet.works_inf.SetWorksClearDate(0, now);
        Applet.works_sp.SetWorksClearDate(0, now);
        assertEquals(now, Applet.works_jc.GetWorksClearDate(0));
        assertEquals(now, Applet.works_det.GetWorksClearDate(0));
        assertEquals(now, Applet.works_star.GetWorksClearDate(0));
        assertEquals(now, Applet.works_inf.GetWorksClearDate(0));
        assertEquals(now, Applet.works_sp.GetWorksClearDate(0));

        NewListIncident incident = new NewListIncident();
        incident.Set(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "name", "job", "title", "explain", "url");
        NewListCat cat = new NewListCat();
        cat.incidents.add(incident);
        def.newData.newList.add(0, cat);
        assertEquals("job", def.newData.GetDataJobName(cat.GetUniqueNum(), 0));
    }

    private static int years(String sentence) {
        return Integer.parseInt(sentence.replaceAll("[^0-9]", ""));
    }

    /**
     * A standing character's resource id (20000 + CheckMotionChangeResource) leads the loader
     * back to the slot that shares it, for every slot of the Star, Det and Jc registries, and no
     * registry claims another's ids (loaded characters share one hash by id); Jc's big copies and
     * the hero's skill look come back to their own characters.
     */
    @Test
    public void characterResourceIdsLeadBackToTheirSlots() {
        start();
        for (int i = 0; i < def_star.character.length; i++) {
            int id = 20000 + def_star.CheckMotionChangeResource(0, i, 0);
            assertEquals(i, def_star.CharacterIndexByResourceId(id));
            assertEquals(-1, def.CharacterIndexByResourceId(id));
        }
        for (int i = 0; i < def_det.character.length; i++) {
            int res = def_det.CheckMotionChangeResource(0, i, 0);
            if (i > 6 && i < 50) {
                assertEquals(-1, res);
                continue;
            }
            assertEquals(def_det.GetBaseCharIndex(i), def_det.CharacterIndexByResourceId(20000 + res));
            assertEquals(-1, def_star.CharacterIndexByResourceId(20000 + res));
        }
        Applet.themaManager.themaJc.SetHeroOpenCheck(1, (byte) 1);   // the hero wears the skill look
        int skillLook = def.GetHeroResourceIndexBySkill();
        assertTrue(skillLook > 0);
        assertEquals(skillLook + 200, def.CheckMotionChangeResource(0, def.defaultHeroIndex, 1));
        for (int i = 0; i < def.character.length; i++) {
            if (i == skillLook) continue;
            for (int big = 0; big < 2; big++) {
                int id = 20000 + def.CheckMotionChangeResource(0, i, big);
                assertEquals(i, def.CharacterIndexByResourceId(id));
                assertSame(big == 0 ? def.character[i] : def.characterBig[i], def.GetGameCharByIndex(i, id));
                assertEquals(-1, def_det.CharacterIndexByResourceId(id));
            }
        }
        for (int id : def.mainjcCharacterType) assertTrue(def.CharacterIndexByResourceId(id) > 0);
        for (int id : def.dayjcCharacterType) assertTrue(def.CharacterIndexByResourceId(id) > 0);
    }

    /** Inf: with all 50 women beaten, the fight spot of the end banner below the last row starts no fight. */
    @Test
    public void infEndBannerBelowTheLastRowStartsNoFight() {
        enter(ThemaManager.THEMA_INF, () -> Applet.themaManager.themaInf.SetData(ThemaManager.DATA_POS, 50));
        host.frames(30);
        View_MainMenuManager_Inf inf = Applet.mainmenuManager_inf;
        int stage = Applet.themaManager.themaInf.GetLastStage();
        TouchScreen.touchArea_value = 3;
        inf.TouchClick(Graph.lcd_cw + 240, inf.list_start_y + TouchScreen.mTouchArea[3].curDrag.y + 50 * inf.list_contents_height);
        assertEquals(stage, Applet.themaManager.themaInf.GetLastStage());
        assertNotEquals(def_inf.HERO_INDEX, def_inf.curNpcIndex);
        host.frames(30);
        assertEquals(5, Applet.getActiveCanvasId());
    }

    /** Inf: the characters are named from the Inf file, not the Star one. */
    @Test
    public void infCharacterNamesComeFromTheirOwnFile() {
        start();
        assertSame(LanguageGlobal.STR_CHAR_NAME_INF, def_inf.chara_name);
    }

    /** Det: an upgrade in the hero info over the story tab stays there and opens no story page. */
    @Test
    public void detHeroUpgradeOverTheStoryTabStaysInHeroInfo() {
        enter(ThemaManager.THEMA_DET, () -> {
            Applet.themaManager.themaDet.SetData(ThemaManager.DATA_POS, 30);
            Applet.themaManager.themaDet.SetCoinCnt(10000);
        });
        View_MainMenuManager_Det det = Applet.mainmenuManager_det;
        if (det.curTab != View_MainMenuManager_Det.TAB_STORY) {
            press(18, View_MainMenuManager_Det.TAB_STORY);
            host.frames(20);
        }
        press(10, 0);
        host.frames(20);
        press(1, 0);
        host.frames(30);
        assertEquals(1, Applet.themaManager.themaDet.GetGosRecord(0));
        assertEquals(5, Applet.getActiveCanvasId());
    }

    /** Det: opening the costume view on another woman keeps woman 0's saved costume. */
    @Test
    public void detCostumeViewKeepsTheOtherWomensSavedCostume() {
        enter(ThemaManager.THEMA_DET, null);
        ThemaProc_Det det = Applet.themaManager.themaDet;
        det.SetWomanOpenOrder(1);
        det.SetCostumeOrder(0, (byte) 2);
        det.SetCostumeSelect(0, (byte) 2);
        det.SetCurWoman(1);
        new View_WomanCostume_Det().init();
        assertEquals(2, det.GetCostumeSelect(0));
    }

    /** Det: a resumed date-mode hand of stage 7 gets the background of its page (stages 5-9). */
    @Test
    public void detResumedDateHandGetsTheBackgroundOfItsStage() {
        start();
        prefs.saveGAME_PLAYING(true);
        prefs.saveTHEMA_CUR(ThemaManager.THEMA_DET);
        prefs.saveGAME_PLAYMODE(1);
        prefs.saveDET_DATE_WOMAN(0);
        prefs.saveTHEMA_CUR_STAGE(7);
        assertTrue(prefs.Load());
        assertEquals(def_det.STAGEBACK_DATEMODE[1], Applet.gamePlaceBack);
    }

    /** Det: a story speaker with an id above 127 is listed once, under its own id. */
    @Test
    public void detSpeakerAbove127IsListedUnderItsId() {
        start();
        Applet.themaManager.SetCurThema(ThemaManager.THEMA_DET);
        SceneSpeech speech = new SceneSpeech();
        assertTrue(speech.CheckAddChara(200));
        assertFalse(speech.CheckAddChara(200));
        assertEquals(0, speech.CheckCharaListIndex(200));
    }

    /** Sp: a broke opponent after the mode's last stage is refilled from the last stage's tables. */
    @Test
    public void spPrepareAfterTheLastStageRefillsFromTheLastEntry() {
        start();
        int last = def_sp.modeStageMaxnum[0];
        GameCharInfo info = (GameCharInfo) def_sp.GetGameCharByIndex(1).charInfo_sp;
        info.SetMoney(0L);
        def_sp.Prepare(1, 0, last, 0);
        assertEquals(def_sp.chargingMoney[0][last - 1], info.GetMoney());
        assertEquals(def_sp.characterLevel[0][last - 1], info.GetLevel());
    }

    /** Star, Sp, Det: mission values given hardest bound first still lie between the two bounds. */
    @Test
    public void missionValuesLieBetweenBoundsGivenHardestFirst() {
        start();
        // Star: (40 - 10) / 10 = 3 a step; stage 50, position 1 takes (50 - 40) / 5 = 2 steps.
        assertEquals(16, new View_MissionMode_Star().GetMissionValueByDiff(50, 1, 40, 10));
        // Sp: mode 3 has 12 stages, (30 - 6) / 12 = 2 a position, so position 3 on tier 0 gives 6 + 6.
        assertEquals(12, new View_MissionMode_Sp().GetMissionValueByDiff(3, 3, 0, 30, 6));
        InviteBox_Det box = new InviteBox_Det();
        boolean below = false;
        for (int i = 0; i < 200; i++) {
            int v = box.GetMissionValueByDiff(10, 0);
            assertTrue(v >= 0 && v <= 10);
            below |= v < 10;
        }
        assertTrue(below);
    }

    /**
     * Story scripts: confirming a choice before any is highlighted does nothing; each object
     * script keeps its own local counters when another runs; a character may be loaded into a
     * slot that holds an image.
     */
    @Test
    public void scriptChoicesLocalCountersAndObjectSlots() {
        start();
        ScriptEngine se = Applet.script;
        ScriptCode_Canvas code = new ScriptCode_Canvas();
        code.codeMainPos = 1;
        ScriptInstanceCanvas choice = new ScriptInstanceCanvas(code);
        choice.scriptRunType = 4;
        se.scriptRunDelay = 0;
        se.scriptChooseCount = 2;
        se.setCounter(11, -1);
        Applet.keyInput_ctrl = 1 << 16;
        se.ScriptCanvasProc(choice);
        assertEquals(4, choice.scriptRunType);

        ScriptInstance a = new ScriptInstance(objScript(901)), b = new ScriptInstance(objScript(902));
        int slot = se.nCntNum_Global;
        se.SettingScriptInstance(a, 1);
        se.setCounter(slot, 7);
        se.SettingScriptInstance(b, 1);
        assertEquals(0, se.getCounter(slot));
        se.setCounter(slot, 9);
        se.SettingScriptInstance(a, 1);
        assertEquals(7, se.getCounter(slot));

        se.curScriptInstanceCanvas = new ScriptInstanceCanvas(new ScriptCode_Canvas());
        se.mDrawObj[5] = new DrawObj_Img(new ImgData());
        // load type 2 (character) into slot 5: resource id 0x2f75 (29999), character 3 as a byte
        se.runCode = new byte[] {2, 5, (byte) 0x2f, (byte) 0x75, 1, 3};
        se.ccur = 0;
        assertTrue(se.LoadObject());
        assertTrue(se.mDrawObj[5] instanceof DrawObj_Cha);
    }

    private static ScriptCode_Obj objScript(int id) {
        ScriptCode_Obj s = new ScriptCode_Obj();
        s.id = (short) id;
        s.script_kind = 1;
        s.scriptCode = new byte[1];
        s.nCntNum = 1;
        s.mCounts = new int[1];
        return s;
    }
}
