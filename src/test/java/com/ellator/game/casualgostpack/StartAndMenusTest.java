/*
 * Drives the whole app under Robolectric through a GameHost, tapping, dragging and pressing keys,
 * and checks screen ids, static Applet and TouchScreen state and what was saved to storage. The
 * host field is built by start, replaced by restart and closed after each test. Helpers chain in
 * order: chooseThema leaves the theme list (screen 4) for a main menu, dismissEntryScreens clears
 * what that menu opens until plain screen 5 is on top, and openOptions adds the options screen
 * (8). The later tests call ThemaManager, prefs, View_EnterBonus, ClbRms, Graph and the text code
 * directly to check their rules case by case.
 */
package com.ellator.game.casualgostpack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.ellator.game.actorgostop.BuildConfig;
import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.canvas.Canvas_Popup;
import com.ellator.game.casualgostpack.canvas.data.View_EnterBonus;
import com.ellator.game.casualgostpack.data.FaqData;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.AniContainer;
import com.ellator.game.casualgostpack.lib.AniKeyObj_Wrap_Simp;
import com.ellator.game.casualgostpack.lib.AniList_Pos;
import com.ellator.game.casualgostpack.lib.CameraView;
import com.ellator.game.casualgostpack.lib.CanvasData;
import com.ellator.game.casualgostpack.lib.ClbMath;
import com.ellator.game.casualgostpack.lib.ClbRms;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Deform_RSP;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.KeyAniManager;
import com.ellator.game.casualgostpack.lib.stVector3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the theme list and the screens around the main menus, driven from mainActivity by
 * taps and keys, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndMenusTest {
    /**
     * The running game. Every test calls start before using it, and tearDown closes it.
     */
    private GameHost host;

    /** Starts the app as from cold on the files saved so far. */
    private void start() {
        host = new GameHost();
    }

    /**
     * Closes the running host before building a new one, so the next GameHost starts from whatever
     * the earlier session saved; tests then read values back to prove they persisted.
     */
    private void restart() {
        host.close();
        start();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * GameHost.buttonAt gives the screen point {x, y} of the button that returns this key and
     * param, or null when none is shown; the assertion message names the active screen so a
     * wrong-screen failure is easy to read.
     */
    private static int[] button(int key, int param) {
        int[] at = GameHost.buttonAt(key, param);
        assertTrue("no button " + key + "/" + param + " on screen " + Applet.getActiveCanvasId(), at != null);
        return at;
    }

    private void press(int key, int param) {
        int[] at = button(key, param);
        host.tap(at[0], at[1]);
    }


    /**
     * The 20 frames let the screen change settle before the caller checks the active screen id.
     */
    private void back() {
        host.back();
        host.frames(20);
    }

    /**
     * Casts the top of the canvas stack, so call it only when a popup is known to be on top; any
     * other canvas fails the cast.
     */
    private static Canvas_Popup popup() {
        return (Canvas_Popup) ((CanvasData) Applet.canvasStack.Peek()).canvas;
    }

    /** On the theme list (screen 4), scrolls card i into view and taps it twice. */
    private void chooseThema(int i) {
        host.frames(20);
        // Cards are 400 px apart with card 0 at y 270, and the list is dragged so card i sits in
        // the second slot. For i = 3 the target is -800 and the tap later lands at 270 + 1200 -
        // 800 = 670; cards 0 and 1 need no drag.
        int target = -400 * Math.max(0, i - 1);
        // At most four drags, stopping as soon as the list's drag offset equals the target.
        for (int n = 0; n < 4 && TouchScreen.mTouchArea[1].curDrag.y != target; n++) {
            // A drag at x 20, beside the cards, so its press selects none.
            int d = Math.max(-800, Math.min(800, target - TouchScreen.mTouchArea[1].curDrag.y));
            // An upward drag (d < 0) starts low at 1100 and a downward one starts high at 200, so
            // the finger stays on the screen: 1100 - 800 = 300, 200 + 800 = 1000.
            int y0 = d < 0 ? 1100 : 200;
            host.touch(MotionEvent.ACTION_DOWN, 20, y0);
            host.frames(2);
            // Sixteen MOVE events, one frame apart, make the gesture read as a drag rather than a
            // tap.
            for (int k = 1; k <= 16; k++) {
                host.touch(MotionEvent.ACTION_MOVE, 20, y0 + d * k / 16);
                host.frames(1);
            }
            host.touch(MotionEvent.ACTION_UP, 20, y0 + d);
            host.frames(20);
        }
        // The drag offset is read again after scrolling, so the tap point is right even if the
        // loop ended before reaching the target.
        int y = 270 + 400 * i + TouchScreen.mTouchArea[1].curDrag.y;
        // The first tap selects the card and the second enters its theme.
        host.tap(360, y);
        host.tap(360, y);
        assertTrue(host.waitForScreen(5, 60));
    }

    /**
     * Closes what the main menu opens on entry (popups 41, the attendance screen 12) with OK, and
     * taps through a first-visit intro (one full-screen button 16).
     */
    private void dismissEntryScreens() {
        host.frames(40);
        // Up to 20 rounds: any screen other than 5 is closed with OK (key 17); screen 5 showing a
        // single full-screen button that returns 16 is a first-visit intro and is tapped at the
        // screen centre; plain screen 5 ends the loop.
        for (int n = 0; n < 20; n++) {
            if (Applet.getActiveCanvasId() != 5) {
                press(17, 0);
            } else if (TouchScreen.button_count == 1 && TouchScreen.mButton[0].mRet == 16) {
                host.tap(360, 640);
            } else {
                break;
            }
            host.frames(40);
        }
        assertEquals(5, Applet.getActiveCanvasId());
    }

    /** From the theme list into the Star main menu and its options screen (8). */
    private void openOptions() {
        // Needs the theme list to be reachable, so call it straight after start.
        assertTrue(host.waitForScreen(4, 120));
        chooseThema(ThemaManager.THEMA_STAR);
        dismissEntryScreens();
        press(13, 3);                          // bottom "option"
        assertTrue(host.waitForScreen(8, 30));
        host.frames(20);
    }

    @Test
    public void startShowsLogoThenThemeListAndResumesASuspendedHand() {
        start();
        // 90 frames after a cold start the logo screen (3) is still up, before the theme list.
        host.frames(90);
        assertEquals(3, Applet.getActiveCanvasId());
        assertTrue(host.waitForScreen(4, 30));

        chooseThema(ThemaManager.THEMA_INF);
        dismissEntryScreens();
        // "fight" on the first opponent's row
        host.tap(Graph.lcd_cw + 240, Applet.mainmenuManager_inf.list_start_y + TouchScreen.mTouchArea[3].curDrag.y - 10);
        assertTrue(host.waitForScreen(50, 120));
        host.frames(100);
        assertTrue(Applet.bGostopPlayStarted);
        // A fresh ThemaManager reads the file instead of the in-memory Applet.themaManager, so
        // this checks what was written.
        ThemaManager saved = new ThemaManager();
        saved.LoadData();                      // TMA_MA: the choice is written when play starts
        assertEquals(ThemaManager.THEMA_INF, saved.GetCurThema());

        restart();                             // the user leaves in mid-hand
        host.frames(90);
        assertEquals(3, Applet.getActiveCanvasId());
        // With a hand saved as playing, the cold start goes from the logo straight to the play
        // screen (50), skipping the theme list.
        assertTrue(host.waitForScreen(50, 30));
        assertEquals(ThemaManager.THEMA_INF, Applet.themaManager.GetCurThema());
    }

    @Test
    public void eachOfTheFiveGamesOpensItsMainMenu() {
        start();
        assertTrue(host.waitForScreen(4, 120));
        // Money 0 before the first entry makes the refill popup (kind 3) appear, which sets money
        // to 50,000.
        def.defaultHeroData.SetMoney(0L);
        // Det comes last: its first visit opens on its story intro, which has no home button.
        for (int thema : new int[] {0, 2, 3, 4, 1}) {
            chooseThema(thema);
            assertEquals(thema, Applet.themaManager.GetCurThema());
            if (thema == 0) {
                // First entry: money refill (41 kind 3), then starter items (41 kind 15).
                host.frames(40);
                assertEquals(41, Applet.getActiveCanvasId());
                assertEquals(15, popup().warnKind);
                assertEquals(3, popup().warnKind_Before);
                assertEquals(50000L, def.defaultHeroData.GetMoney());
                assertEquals(15, Applet.itemBox.GetHasAllItemCnt());
            }
            if (thema == 1) break;
            dismissEntryScreens();
            // Theme 3's main menu uses key 24 for home, the others key 17.
            press(thema == 3 ? 24 : 17, 0);   // home
            assertTrue(host.waitForScreen(4, 60));
            assertEquals(thema, Applet.themaSelectSelectStore);
        }
    }

    @Test
    public void optionsSaveSoundAndSpeedAndOpenMailAndPrivacyPage() {
        start();
        openOptions();
        assertEquals(BuildConfig.VERSION_NAME, Applet.mainApp.verName);

        press(1, 0);
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // hands back the recorded intent.
        Intent mail = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        press(2, 0);                           // the privacy button beside the contact button
        Intent page = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(host.activity.getString(R.string.privacy_policy_kr), page.getDataString());

        press(5, 0);                           // effects off
        press(6, 0);                           // music off
        assertEquals(0, Applet.voiceVolume);
        press(15, 0);                          // speed: already fast, stays
        assertEquals(1, Applet.refreshIndex);
        // Two presses of key 14 are needed before the speed index reads 0.
        press(14, 0);
        press(14, 0);
        assertEquals(0, Applet.refreshIndex);
        press(17, 0);                          // close saves
        assertTrue(host.waitForScreen(5, 30));

        // After the restart the options read back from the saved file: both volumes 0 and speed
        // index 0.
        restart();
        assertEquals(0, Applet.soundVolume);
        assertEquals(0, Applet.bgmVolume);
        assertEquals(0, Applet.refreshIndex);
    }

    @Test
    public void localSaveThenLoadRestoresMoney() {
        start();
        openOptions();
        long money = def.defaultHeroData.GetMoney();

        // Save asks for confirmation (popup kind 4); key 16 confirms, and the options screen
        // returns with a non-empty info message.
        press(4, 0);                           // save
        assertEquals(4, popup().warnKind);
        press(16, 0);
        host.frames(20);
        assertEquals(8, Applet.getActiveCanvasId());
        assertTrue(Applet.infoString.length() > 1);

        // Money is changed to 777 first so the load visibly overwrites it with the saved amount.
        def.defaultHeroData.SetMoney(777L);
        press(4, 2);                           // load the local save
        assertEquals(6, popup().warnKind);
        press(16, 0);
        host.frames(20);
        assertEquals(money, def.defaultHeroData.GetMoney());
    }

    @Test
    public void donateRefusesWhatThePlayerCannotAffordAndTakesTheRest() {
        start();
        assertTrue(host.waitForScreen(4, 120));
        press(12, 0);
        assertTrue(host.waitForScreen(24, 30));
        host.frames(20);

        // With 50,000 on hand, donating 1,000,000,000 gives popup kind 12 and leaves the donate
        // screen (24) under it after OK.
        press(15, 0);                          // 1,000,000,000 with 50,000 on hand
        assertEquals(12, popup().warnKind);
        press(17, 0);
        host.frames(20);
        assertEquals(24, Applet.getActiveCanvasId());

        // A long literal, since 3,000,000,000 exceeds int; after the donation 3,000,000,000 -
        // 1,000,000,000 = 2,000,000,000 remains.
        def.defaultHeroData.SetMoney(3000000000L);
        press(15, 0);
        assertEquals(13, popup().warnKind);
        press(16, 0);                          // confirm
        host.frames(20);
        assertEquals(14, popup().warnKind);
        assertEquals(2000000000L, def.defaultHeroData.GetMoney());
        press(17, 0);
        host.frames(20);

        // A second donation, though affordable, gives kind 11 and takes no money.
        press(15, 0);                          // affordable, but within the 12 h cool-down
        assertEquals(11, popup().warnKind);
        assertEquals(2000000000L, def.defaultHeroData.GetMoney());
    }

    @Test
    public void backClosesPopupsAndScreensAndLeavesFromTheThemeList() {
        start();
        assertTrue(host.waitForScreen(4, 120));
        chooseThema(ThemaManager.THEMA_STAR);
        host.frames(40);
        assertEquals(41, Applet.getActiveCanvasId());
        // Back on the entry popup (41) leads on to the attendance screen (12), not to the menu.
        back();
        assertEquals(12, Applet.getActiveCanvasId());
        dismissEntryScreens();
        press(13, 3);
        assertTrue(host.waitForScreen(8, 30));
        host.frames(20);
        back();
        assertEquals(5, Applet.getActiveCanvasId());
        back();                                // Star's main menu: close is its home button
        assertTrue(host.waitForScreen(4, 60));
        assertFalse(host.activity.isFinishing());
        host.frames(20);
        // Back on the theme list finishes the activity, where the earlier Backs only changed
        // screens.
        back();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void attendanceOpensOnFirstEntryAndGivesItsRewardOnce() {
        start();
        assertTrue(host.waitForScreen(4, 120));
        chooseThema(ThemaManager.THEMA_STAR);
        host.frames(40);
        press(17, 0);                          // starter items popup
        assertTrue(host.waitForScreen(12, 30));
        host.frames(40);
        int items = Applet.itemBox.GetItemContents(0);
        int[] ok = button(17, 0);
        // Two OK taps four frames apart; the item count must still rise by exactly one.
        for (int n = 0; n < 2; n++) {          // a quick double tap on OK (day 1: one item 0)
            host.touch(MotionEvent.ACTION_DOWN, ok[0], ok[1]);
            host.frames(1);
            host.touch(MotionEvent.ACTION_UP, ok[0], ok[1]);
            host.frames(4);
        }
        host.frames(20);
        assertEquals(items + 1, Applet.itemBox.GetItemContents(0));
        // GetDays reads 0 after the first day's reward.
        assertEquals(0, Applet.enterBonus.GetDays());
        press(17, 0);
        assertTrue(host.waitForScreen(5, 40));
    }

    @Test
    public void themaIndexIsCheckedAndTheSavedChoiceReopensTheList() {
        start();
        ThemaManager tm = Applet.themaManager;
        for (int i = -1; i <= 5; i++) {
            // Only indices 0 to 4 are valid; -1 and 5 are checked on both sides.
            assertEquals(i >= 0 && i < 5, tm.CheckValidThemaByIndex(i));
        }
        // An out-of-range theme falls back to 0, and the character theme follows it.
        tm.SetCurThema(5);
        assertEquals(0, tm.GetCurThema());
        tm.SetCurThema(ThemaManager.THEMA_SP);
        assertEquals(ThemaManager.THEMA_SP, tm.GetCharacterThema());
        tm.SetCurThema(-1);
        assertEquals(0, tm.GetCurThema());
        assertEquals(0, tm.GetCharacterThema());

        tm.SetCurThema(ThemaManager.THEMA_SP);
        // The saved menu scroll comes back as touch area 1's drag offset, -1200, on the next
        // start.
        tm.themaLastMenuY = -1200;
        tm.SaveData();
        restart();
        assertTrue(host.waitForScreen(4, 120));
        host.frames(5);
        assertEquals(ThemaManager.THEMA_SP, Applet.themaManager.GetCurThema());
        assertEquals(ThemaManager.THEMA_SP, Applet.themaSelectSelectStore);
        assertEquals(-1200, TouchScreen.mTouchArea[1].curDrag.y);
    }

    @Test
    public void suspendedHandIsResumedOnlyForAValidThemaAndPlayMode() {
        start();
        // Highest valid play mode per theme, indexed by theme.
        int[] maxMode = {2, 2, 2, 1, 3};
        prefs.saveGAME_PLAYING(true);
        for (int t = -1; t <= 5; t++) {
            for (int m = -1; m <= 4; m++) {
                prefs.saveTHEMA_CUR(t);
                prefs.saveGAME_PLAYMODE(m);
                // maxMode[t] is read only when t is 0 to 4, because && stops at the first false
                // term; e.g. 3/2 is false since theme 3 allows modes 0 and 1.
                assertEquals(t + "/" + m, t >= 0 && t < 5 && m >= 0 && m <= maxMode[t], prefs.CheckLoadPlaying());
            }
        }
        prefs.saveTHEMA_CUR(0);
        prefs.saveGAME_PLAYMODE(0);
        prefs.saveGAME_PLAYING(false);
        assertFalse(prefs.CheckLoadPlaying());

        // A Star hand on a stage past the saved progress is not resumed: the start goes to the list.
        prefs.saveGAME_PLAYING(true);
        // A stage one past Star's StageMax is past any saved progress.
        prefs.saveTHEMA_CUR_STAGE(ThemaManager.StageMax[0] + 1);
        assertTrue(host.waitForScreen(4, 120));

        // An invalid play mode is dropped, so the next start does not try it again.
        prefs.saveGAME_PLAYMODE(3);
        // Load refuses play mode 3 and clears the playing flag it read.
        assertFalse(prefs.Load());
        assertFalse(prefs.getGAME_PLAYING());
    }

    @Test
    public void attendanceRecordsOneCellADayAndRestartsEachMonth() {
        start();
        View_EnterBonus bonus = Applet.enterBonus;
        bonus.ItemInitialize();
        // CheckLastDay(month, day) is true when it fills a new cell; the same day again returns
        // false.
        assertTrue(bonus.CheckLastDay(3, 1));
        assertEquals(0, bonus.GetDays());
        assertFalse(bonus.CheckLastDay(3, 1));
        for (int d = 2; d <= 30; d++) {
            assertTrue(bonus.CheckLastDay(3, d));
        }
        // Days 1 to 30 fill 30 cells, so the cell index ends at MAX_DAYS - 1.
        assertEquals(View_EnterBonus.MAX_DAYS - 1, bonus.GetDays());
        assertFalse(bonus.CheckLastDay(3, 31));   // all 30 cells filled
        assertEquals(View_EnterBonus.MAX_DAYS - 1, bonus.GetDays());
        // A new month starts again at cell 0, while the total counts every recorded day: 30 + 1 =
        // 31.
        assertTrue(bonus.CheckLastDay(4, 1));
        assertEquals(0, bonus.GetDays());
        assertEquals(31, bonus.GetTotalDays());
    }

    @Test
    public void optionsFileIsReadWithDefaultsAndASpeedOfAtMostOne() {
        // Without an options file, both volumes default to 4 and the speed index to 1.
        start();                               // no options file yet
        assertEquals(4, Applet.soundVolume);
        assertEquals(4, Applet.bgmVolume);
        assertEquals(1, Applet.refreshIndex);

        // Four bytes written directly to the options record; LoadFile then reads them back.
        ClbRms.open(cons.saveFileName[0], true, 10);
        ClbRms.writeByte(0);
        ClbRms.writeByte(4);
        ClbRms.writeByte(0);
        ClbRms.writeByte(3);
        ClbRms.close();
        Applet.LoadFile(0, 0, 0);
        assertEquals(0, Applet.soundVolume);
        assertEquals(0, Applet.voiceVolume);
        // None of the bytes written is 1, yet the speed index reads 1, which shows the read value
        // held to at most 1.
        assertEquals(1, Applet.refreshIndex);

        FaqData faq = new FaqData();
        // A 300-character question makes the record round trip through a 400-byte store.
        faq.question = "q".repeat(300);
        faq.answer = "a";
        ClbRms.open("faq", true, 400);
        faq.SaveData();
        ClbRms.close();
        FaqData read = new FaqData();
        ClbRms.open("faq", false, 400);
        read.LoadData();
        ClbRms.close();
        assertEquals(faq.question, read.question);
        assertEquals("a", read.answer);
    }

    /** A screen that a script pushes comes on top, freeing the theme list under it; Back makes that list again. */
    @Test
    public void scriptPushedScreenShowsAndBackRebuildsTheScreenFreedUnderIt() {
        start();
        assertTrue(host.waitForScreen(4, 400));
        host.frames(30);
        Applet.postScriptScreenPush(8, 1, 1, 0);
        assertTrue(host.waitForScreen(8, 60));
        // The screen just below the top has a null canvas: the theme list was freed when options
        // was pushed over it.
        assertNull(((CanvasData) Applet.canvasStack.PeekIndex(Applet.canvasStack.GetCount() - 2)).canvas);
        host.frames(30);
        Applet.postScreenBack();
        assertTrue(host.waitForScreen(4, 60));
        assertNotNull(((CanvasData) Applet.canvasStack.Peek()).canvas);
    }

    /** Confirming the review popup on a device with no store app sets its flag and goes on. */
    @Test
    public void reviewPopupConfirmWithoutAStoreAppSetsItsFlag() {
        start();
        assertTrue(host.waitForScreen(4, 400));
        host.frames(30);
        // With checkActivities on, Robolectric throws when no activity handles an intent, which is
        // how the missing store app is produced.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Applet.changeNextScreenDirect(40, 1, 0, 16, false);
        assertTrue(host.waitForScreen(40, 60));
        host.frames(20);
        assertTrue(host.pressKey(16, -1));
        host.frames(10);
        // After confirming, gameData[25] is 100 although the store could not open.
        assertEquals(100, Applet.gameData[25]);
    }

    /**
     * Drawing and animation: an outline of five vertices, a wrap painted past its sound list, an
     * effect without its key object yet and a camera at the character's depth draw without
     * throwing.
     */
    @Test
    public void drawingAndAnimationEdgeCasesDrawWithoutThrowing() {
        start();
        Graph.setGraphics(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        stVector3[] v = new stVector3[5];
        // Vertices are 16.16 fixed point: i << 16 is i, and 1 << 16 is 1.0.
        for (int i = 0; i < 5; i++) v[i] = new stVector3(i << 16, i << 16, 1 << 16);
        Graph.DrawPoly_Deform(100, 100, v, 5, null);

        AniKeyObj_Wrap_Simp wrap = new AniKeyObj_Wrap_Simp();
        wrap.list_sound = new AniList_Pos(2);
        assertEquals(0, KeyAniManager.Paint_OP_Wrap_Ani(wrap, null, null, null, 5, 0, 0, 0, 100, 100, 0, 0, 0, 0, 0L));

        AniContainer effect = new AniContainer();
        effect.run_state = 0;
        assertEquals(0, AniContainer.Update(effect));

        CameraView camera = new CameraView();
        camera.visible = 1;
        camera.move_z = 50;
        camera.CameraFrustum(100, 100, 100, 100, 50);
        // Expected value worked from the camera's own x, with move_z 50 at depth 50.
        assertEquals(100 + (100 - camera.x) * 10, camera.last_frustum_x);

        Deform_RSP deform = new Deform_RSP();
        deform.deform = 1;
        deform.scale_y = 200;
        stVector3[] quad = {new stVector3(3 << 16, 0, 4 << 16)};
        ClbMath.VertexDeform_Vector_Rspc(quad, 1, deform);
        // With scale_y 200, z doubles from 4 << 16 to 8 << 16 and x stays at 3 << 16.
        assertEquals(3 << 16, quad[0].x);
        assertEquals(8 << 16, quad[0].z);
    }

    /** Text: a word before a newline that does not fit wraps; typing on a later page starts from nothing. */
    @Test
    public void textWrapsAWordThatDoesNotFitAndTypesANewPageFromNothing() {
        start();
        Graph.paint = new Paint();
        Bitmap screen = Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888);
        Graph.gg = new Canvas(screen);
        ClbTextData.initialize();
        ClbTextData.SetTextIndex(0);
        // itoa writes the digits over the template from position 2: "ab___" becomes "ab305".
        assertEquals("ab305", ClbUtil.itoa(305, "ab___", 2));
        String text = "AAA BBB\nC";
        // The width is one pixel short of "AAA BBB", so the first parsed line ends at "AAA".
        ClbTextData.GetStringLineCnt(text, ClbTextData.GetStringWidth_Range(text, 0, 7) - 1);
        assertEquals("AAA", text.substring(ClbTextData.parsingTxt[0][0], ClbTextData.parsingTxt[0][1]).trim());

        ClbTextData.WordWrapingPage_Line("one\ntwo\nthree", 720, 1, 0);
        assertTrue(ClbTextData.NextPage());
        // cap is the text offset where the current page's first line starts.
        int cap = ClbTextData.parsingTxt[0][ClbTextData.GetOnePageLineNum() * ClbTextData.GetCurPage()];
        // Drawing the page with that cap must leave every pixel transparent, since typing starts
        // from nothing.
        ClbTextData.DrawCurPageText(0, 100, 0, 0, 40, cap);
        for (int x = 0; x < screen.getWidth(); x++)
            for (int y = 0; y < screen.getHeight(); y++)
                assertEquals("pixel " + x + "," + y, 0, Color.alpha(screen.getPixel(x, y)));
    }
}
