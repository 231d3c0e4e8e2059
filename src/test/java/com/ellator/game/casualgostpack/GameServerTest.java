package com.ellator.game.casualgostpack;

import android.provider.Settings;

import com.ellator.game.casualgostpack.canvas.data.View_MessageBox;
import com.ellator.game.casualgostpack.data.NewListCat;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.social.NetRwData;

import gameserver.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The game's server jobs (registration, server gifts, event-stage download) against the stand-in
 * game server on this machine, and the game without a server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameServerTest {
    private static final String DEVICE = "device0001";

    private GameServerStandIn server;
    private GameHost host;

    @Before
    public void setUp() throws Exception {
        // Without an id (Robolectric has none, nor an account or a push token) the game registers
        // nothing.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        server = GameServerStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        try {
            if (server != null) server.stop();
            if (host != null) {
                awaitNetIdle();
                host.close();
            }
        } finally {
            System.clearProperty("gameserver.url");
        }
    }

    @Test
    public void registersTheDeviceAtStart() throws Exception {
        startToGameList();

        int uid = server.userId(DEVICE);
        assertTrue("registered at the server: " + uid, uid > 1000);
        assertEquals(uid, Applet.userData.GetUniqueNum());
        // The id is kept: the next start has it even without the server.
        server.stop();
        restart();
        assertEquals(uid, Applet.userData.GetUniqueNum());
    }

    @Test
    public void serverGiftIsShownAndAccepted() throws Exception {
        startToGameList();
        int uid = server.userId(DEVICE);
        int seq = server.addGift(uid, 1, 0, 0, 50000, "operator");

        enterMainMenuWithGiftPollDue();
        awaitNetIdle();
        assertEquals(1, Applet.messageBox.gift.GetListServerCnt());

        openGiftBox();
        long money = def.defaultHeroData.GetMoney();
        tapFirstServerGift();
        awaitNetIdle();

        assertFalse(server.holdsGift(uid, seq));
        assertEquals(money + 50000, def.defaultHeroData.GetMoney());
        assertEquals(0, Applet.messageBox.gift.GetListServerCnt());
    }

    @Test
    public void eventStagesAreDownloadedSavedAndUpdated() throws Exception {
        server.addEventStage(stage(1, 0, "Kim"));
        startToGameList();

        assertEquals(1, def.newData.newList.size());
        assertEquals(1, def.newData.GetLastSaveUniqId());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "nld_1").exists());
        NewListCat saved = def.newData.LoadData(1);
        assertNotNull(saved);
        assertEquals(1, saved.GetUniqueNum());
        assertEquals("2026-12-31", saved.endDate);
        NewListIncident incident = saved.incidents.get(0);
        assertEquals("Kim", incident.charName);
        assertEquals("first line\nsecond line", incident.incidentExplain);
        assertEquals(300000, incident.GetInitMoney());

        // The next start keeps the saved stage and takes the server's changed version of it.
        server.addEventStage(stage(1, 1, "Lee"));
        restart();
        assertEquals(1, def.newData.newList.size());
        saved = def.newData.LoadData(1);
        assertEquals(1, saved.GetModifyNum());
        assertEquals("Lee", saved.incidents.get(0).charName);
    }

    @Test
    public void playsOfflineWithoutServerData() throws Exception {
        server.addEventStage(stage(1, 0, "Kim"));
        server.stop();
        startToGameList();
        enterMainMenuWithGiftPollDue();
        awaitNetIdle();

        assertEquals(5, Applet.getActiveCanvasId());
        assertEquals(0, Applet.userData.GetUniqueNum());
        assertEquals(0, def.newData.newList.size());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "nld_1").exists());
        assertEquals(0, Applet.messageBox.gift.GetListServerCnt());
    }

    @Test
    public void refusedAndMissingServerDataGrantAndSaveNothing() throws Exception {
        // The server has stage 2 but no longer stage 1: it answers ATV "N" for 1.
        server.addEventStage(stage(2, 0, "Park"));
        startToGameList();
        assertEquals(1, def.newData.newList.size());
        assertEquals(2, def.newData.newList.get(0).GetUniqueNum());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "nld_1").exists());

        // A gift of no money is left out of the gift box.
        int uid = server.userId(DEVICE);
        server.addGift(uid, 1, 0, 0, 0, "operator");
        int seq = server.addGift(uid, 1, 0, 0, 50000, "operator");
        enterMainMenuWithGiftPollDue();
        awaitNetIdle();
        assertEquals(1, Applet.messageBox.gift.GetListServerCnt());
        assertEquals(seq, Applet.messageBox.gift.giftServer[0].GetSeq());

        // The gift is taken elsewhere before the user accepts it here: the server answers "no".
        post("/api/user/setUserInfo.jsp", "type=giftbox&userid=" + uid + "&seq=" + seq);
        assertFalse(server.holdsGift(uid, seq));
        openGiftBox();
        long money = def.defaultHeroData.GetMoney();
        tapFirstServerGift();
        assertFalse("the tap asked the server for the gift", Applet.netManager.CheckServerGiftRecieve());
        awaitNetIdle();
        assertEquals(money, def.defaultHeroData.GetMoney());
    }

    /** Starts the game as a device does and waits on the game list until its start-up requests are answered. */
    private void startToGameList() throws Exception {
        // A network thread still running from an earlier test would share the request queue.
        if (Applet.testValue != null) awaitNetIdle();
        host = new GameHost();
        assertTrue(host.waitForScreen(4, 600));
        awaitNetIdle();
    }

    private void restart() throws Exception {
        host.close();
        startToGameList();
    }

    /**
     * Makes the gift-list poll due, as 30 minutes after the start, and opens the first game's main
     * menu from the game list, which polls.
     */
    private void enterMainMenuWithGiftPollDue() throws Exception {
        Field due = NetRwData.class.getDeclaredField("lastMessageRequestTime");
        due.setAccessible(true);
        due.setLong(Applet.netManager.netData, 0);
        host.tap(360, 270);
        host.tap(360, 270);
        assertTrue(host.waitForScreen(5, 300));
    }

    /**
     * Closes what the main menu shows on entry (attendance, notices) as a user would, then taps
     * the mail button.
     */
    private void openGiftBox() {
        host.frames(60);
        for (int i = 0; i < 20 && Applet.canvasStack.topIndex > 0; i++) {
            if (!host.pressKey(17, 0)) {
                assertTrue(TouchScreen.bClrBtn != 0);
                host.tap(TouchScreen.clrBtn_x, TouchScreen.clrBtn_y);
            }
            host.frames(60);
        }
        assertEquals(5, Applet.getActiveCanvasId());
        assertTrue(host.pressKey(13, 2));
        assertTrue(host.waitForScreen(13, 300));
        host.frames(30);
    }

    /** Taps the accept button of the first server gift, listed after the local gifts. */
    private void tapFirstServerGift() {
        View_MessageBox.MessageBox_Gift gift = Applet.messageBox.gift;
        host.tap(Graph.lcd_cw + 200, gift.list_start_y + gift.list_contents_height * gift.GetListCnt());
    }


    /** Waits until the game's network thread has answered every queued request. */
    private static void awaitNetIdle() throws InterruptedException {
        await(() -> Applet.netManager.netData.GetNetRun() == 0, "network requests to end");
    }

    private static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }

    /** An event-stage category with one stage, in the fields and types the server sends. */
    private static Map<String, Object> stage(int idx, int modify, String name) {
        Map<String, Object> s = new HashMap<>();
        s.put("ATV", "Y");
        s.put("IDX", idx);
        s.put("CTL_CNT", modify);
        s.put("SEQCNT", 1);
        s.put("WEKEND", 0);
        s.put("START_DATE", "2026-01-01");
        s.put("END_DATE", "2026-12-31");
        s.put("CT_ID1", 1);
        s.put("EVENT_MONEY1", 300000);
        s.put("POINT_MONEY1", 1000);
        s.put("LV1", 3);
        s.put("LIMIT1_CONTENT1", 5);
        s.put("LIMIT2_CONTENT1", 3);
        s.put("LIMIT3_CONTENT1", 6);
        s.put("NOMAL_REWARD1", 0);
        s.put("NOMAL_REWARD_CONTENT1", 0);
        s.put("NOMAL_REWARD_VALUE1", 10000);
        s.put("SP_REWARD1", 1);
        s.put("SP_REWARD_CONTENT1", 2);
        s.put("SP_REWARD_VALUE1", 1);
        s.put("NAME1", name);
        s.put("JOB1", "detective");
        s.put("EVENT1", "The lost ring");
        s.put("EVENT_CONTENT1", "first line<br/>second line");
        s.put("URL1", "https://stages.example/1");
        return s;
    }

    /** A request to the stand-in server as another client would send it. */
    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gameserver.url") + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.ISO_8859_1));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    /** Event money above 2^24, where a float loses digits, is kept exactly. */
    @Test
    public void eventMoneyAboveFloatPrecisionIsKeptExactly() throws Exception {
        Map<String, Object> s = stage(1, 0, "Kim");
        s.put("EVENT_MONEY1", 16777217);
        server.addEventStage(s);
        startToGameList();
        assertEquals(16777217L, def.newData.LoadData(1).incidents.get(0).GetInitMoney());
    }
}
