package com.ellator.game.casualgostpack;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.ads.AdAdmob;
import com.ellator.game.casualgostpack.ads.AdControl;
import com.ellator.game.casualgostpack.ads.AdGame;
import com.ellator.game.casualgostpack.canvas.data.View_EnterBonus;
import com.ellator.game.casualgostpack.canvas.data.View_MainMenuManager_Star;
import com.ellator.game.casualgostpack.canvas.data.View_MessageBox;
import com.ellator.game.casualgostpack.canvas.data.View_Quest;
import com.ellator.game.casualgostpack.canvas.data.View_RewardBox;
import com.ellator.game.casualgostpack.cdata.GameNet;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.data.ThemaManager;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;
import com.ellator.game.casualgostpack.lib.ClbFile;
import com.ellator.game.casualgostpack.lib.Graph;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.GamesClient;
import com.google.firebase.messaging.RemoteMessage;

import gameserver.GameServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop, gift box, quests, free rewards, attendance bonus, coupon, push, remote config and the
 * expansion file (jobs 16-20, 27 and the non-UI entry points), from mainActivity where the job
 * has a way in from the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopGiftsServicesTest {
    private GameHost host;

    @After
    public void tearDown() {
        BillingClient.nextPurchase = null;
        if (host != null) host.close();
    }

    // ---------------------------------------------------------------- jobs

    /** The shop opens from an empty booster slot; a cash buy reaches the store and grants only by product id. */
    @Test
    public void shopCashBuyGrantsNothingUntilTheStoreDelivers() throws Exception {
        toPreGame();
        Applet.itemBox.SetBoostContents(1, (short) 0);
        assertTrue(host.pressKey(2, 1));
        assertTrue(host.waitForScreen(7, 60));
        host.frames(30);

        // Tier 1 of booster 1: the store answers "cancelled by the user".
        assertTrue(host.pressKey(16, 1));
        assertEquals(GameNetConnect.PAYMENT_ID_BOOST[1][1], Applet.gameNet.payCodeId);
        assertEquals(0, Applet.itemBox.GetBoostContents(1));

        // Reported paid, but its signature does not verify against the store key.
        BillingClient.nextPurchase = new Purchase("{\"productId\":\"612\"}", "c2lnbmF0dXJl");
        host.frames(10);
        assertTrue(host.pressKey(16, 1));
        assertNull(BillingClient.nextPurchase);
        assertEquals(0, Applet.itemBox.GetBoostContents(1));
        assertEquals(0, Applet.gameNet.payCount);

        // The grant for that product: 15 boosters, saved.
        assertTrue(Applet.gameNet.gameNetConnect.BuyApplyByProductid("612"));
        assertEquals(15, Applet.itemBox.GetBoostContents(1));
        Applet.itemBox.SetBoostContents(1, (short) 0);
        Applet.LoadFile(9, 0, 0);
        assertEquals(15, Applet.itemBox.GetBoostContents(1));

        close();
        assertTrue(host.waitForScreen(50, 60));
    }

    /** An achievement reward lands in the gift box; tapping its row grants it and saves the box. */
    @Test
    public void giftBoxRowGrantsAchievementReward() throws Exception {
        toMainMenu();
        // The first Star skill bought completes the "skill open" achievement, whose reward is a gift.
        assertTrue(Applet.gameNet.gameNetConnect.BuyApplyByProductid(GameNetConnect.PAYMENT_ID_HERO_CLOTH_STAR[0][0]));
        assertEquals(1, Applet.messageBox.gift.GetListCnt());
        host.frames(10);

        assertTrue(host.pressKey(13, View_MainMenuManager_Star.ITEM_MAINBOTTOM_MESSAGE));
        assertTrue(host.waitForScreen(13, 60));
        host.frames(30);
        assertTrue(host.pressKey(1, View_MessageBox.TAB_GIFT));
        host.frames(10);
        int items = Applet.itemBox.GetAllItemsCnt();
        host.tap(Graph.lcd_cw + 200, Applet.messageBox.gift.list_start_y);

        assertEquals(items + 1, Applet.itemBox.GetAllItemsCnt());
        assertEquals(0, Applet.messageBox.gift.GetListCnt());
        Applet.LoadFile(12, 0, 0);
        assertEquals(0, Applet.messageBox.gift.GetListCnt());
        close();
        assertTrue(host.waitForScreen(5, 60));
    }

    /** A day gift from remote config shows in the gift box, and tapping it pays it once. */
    @Test
    public void giftBoxDayGiftIsClaimedOnce() throws Exception {
        toMainMenu();
        try {
            // What a successful fetch would set: one gift event, all day, every day.
            fbrconfig.setGIFT_EVENT("{\"event_array\":[{\"start_hour\":0,\"end_hour\":2400,\"weekend\":254,"
                    + "\"gift_type\":0,\"gift_param\":0,\"gift_value\":30000}]}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));     // the day-gift scan
            assertEquals(1, Applet.messageBox.gift.GetListServerCnt());

            assertTrue(host.pressKey(13, View_MainMenuManager_Star.ITEM_MAINBOTTOM_MESSAGE));
            assertTrue(host.waitForScreen(13, 60));
            host.frames(30);
            assertTrue(host.pressKey(1, View_MessageBox.TAB_GIFT));
            host.frames(10);
            long money = def.defaultHeroData.GetMoney();
            host.tap(Graph.lcd_cw + 200, Applet.messageBox.gift.list_start_y);
            assertEquals(money + 30000, def.defaultHeroData.GetMoney());
            assertEquals(0, Applet.messageBox.gift.GetListServerCnt());
            assertFalse(fbrconfig.CheckDayGiftAccept(0, 0, 30000, 0));
            assertFalse(fbrconfig.CheckDayGiftAccept(0, 0, 30000, 1));
        } finally {
            setStatic(fbrconfig.class, "gift_event_str", "");
            setStatic(fbrconfig.class, "dayGifProcessCnt", 0);
        }
    }

    /** Quest tabs; the achievements and leaderboard buttons start sign-in when nobody is signed in. */
    @Test
    public void questTabsAndPlayGamesButtonsStartSignIn() throws Exception {
        toMainMenu();
        int[] connects = new int[1];
        Field f = mainActivity.class.getDeclaredField("gamesClient");
        f.setAccessible(true);
        f.set(host.activity, new GamesClient(host.activity) {
            @Override public void connect() { connects[0]++; }
        });

        assertTrue(host.pressKey(13, View_MainMenuManager_Star.ITEM_MAINBOTTOM_QUEST));
        assertTrue(host.waitForScreen(11, 60));
        host.frames(30);
        assertTrue(host.pressKey(12, View_Quest.TAB_STEP_QUEST));
        assertEquals(View_Quest.TAB_STEP_QUEST, Applet.questView.tab);
        assertTrue(host.pressKey(13, -1));             // leaderboard
        assertEquals(1, connects[0]);
        assertTrue(host.pressKey(12, View_Quest.TAB_ARCHIEVE));
        assertEquals(View_Quest.TAB_ARCHIEVE, Applet.questView.tab);
        assertTrue(host.pressKey(13, -1));             // achievements
        assertEquals(2, connects[0]);
        assertEquals(11, Applet.getActiveCanvasId());

        close();
        assertTrue(host.waitForScreen(5, 60));
    }

    /**
     * The supply box (screen 23) opens from the shop only while a reward video is loaded,
     * closing it gives nothing, and a watched video gives the entry the box showed as next (screen 22).
     */
    @Test
    public void rewardBoxOpensWithALoadedVideoAndGivesItsNextEntry() throws Exception {
        toPreGame();
        Applet.itemBox.SetBoostContents(1, (short) 0);
        host.pressKey(2, 1);
        assertTrue(host.waitForScreen(7, 60));
        host.frames(30);
        AdGame adGame = Applet.netManager.adControl.adGame;
        int videos = adGame.GetVideoRewardTotalCnt();
        int owned = Applet.itemBox.GetAllItemsCnt();

        host.pressKey(10, -1);                         // no video loaded
        host.frames(30);
        assertEquals(7, Applet.getActiveCanvasId());

        loadRewardVideo();
        host.pressKey(10, -1);
        assertTrue(host.waitForScreen(23, 60));
        host.frames(30);
        close();
        assertTrue(host.waitForScreen(7, 60));
        assertEquals(videos, adGame.GetVideoRewardTotalCnt());
        assertEquals(owned, Applet.itemBox.GetAllItemsCnt());

        host.frames(10);
        host.pressKey(10, -1);
        assertTrue(host.waitForScreen(23, 60));
        host.frames(30);
        int next = videos % AdGame.VIDEO_DAY_BONUS_CNT;
        int[] entry = Arrays.copyOfRange(View_RewardBox.compensationVideo, next * 3, next * 3 + 3);
        assertTrue(host.pressKey(10, -1));             // watch
        assertTrue(host.waitForScreen(22, 60));
        assertEquals(videos + 1, adGame.GetVideoRewardTotalCnt());
        assertEquals(owned + entry[2], Applet.itemBox.GetAllItemsCnt());
        assertEquals(M_Compensation.ToString(entry[0], entry[1], entry[2], 1), Applet.compBox.compString);
    }

    /** The attendance calendar opens on the day's first main-menu entry, pays that day's cell, and not again that day. */
    @Test
    public void attendanceBonusOncePerDay() throws Exception {
        host = new GameHost();
        openStar();
        for (int i = 0; i < 10 && Applet.getActiveCanvasId() != 12; i++) {
            host.frames(40);
            if (Applet.getActiveCanvasId() == 41) close();
        }
        assertEquals(12, Applet.getActiveCanvasId());
        host.frames(40);                       // the stamp, then the reward popup
        int day = Applet.enterBonus.GetDays();
        int[] cell = Arrays.copyOfRange(View_EnterBonus.compensation, day * 3, day * 3 + 3);
        int owned = Applet.itemBox.GetItemContents(cell[1]);
        assertTrue(host.pressKey(17, -1));
        assertEquals(1, cell[0]);
        assertEquals(owned + cell[2], Applet.itemBox.GetItemContents(cell[1]));
        host.frames(30);
        close();
        assertTrue(host.waitForScreen(5, 100));

        host.frames(30);
        assertTrue(host.pressKey(17, -1));             // home: the game list
        assertTrue(host.waitForScreen(4, 100));
        openStar();
        assertTrue(host.waitForScreen(5, 100));
        host.frames(100);
        assertEquals(5, Applet.getActiveCanvasId());
        assertEquals(day, Applet.enterBonus.GetDays());
    }

    /** The coupon dialog opens over the game and closes; a redeemed coupon's items arrive on screen 22. */
    @Test
    public void couponDialogAndCouponReward() throws Exception {
        toMainMenu();
        AdControl adControl = Applet.netManager.adControl;
        adControl.ShowCouponDialog();
        host.frames(2);
        assertNotNull(host.activity.findViewById(R.id.coupon_edit));
        assertTrue(host.activity.findViewById(R.id.coupon_exit).performClick());
        assertNull(host.activity.findViewById(R.id.coupon_edit));
        assertSame(Applet.class, mainActivity.gameView.getChildAt(0).getClass());

        int owned = Applet.itemBox.GetAllItemsCnt();
        adControl.ApplyCouponReward(3);
        assertTrue(host.waitForScreen(22, 60));
        assertEquals(owned + 3, Applet.itemBox.GetAllItemsCnt());
    }

    /** 3b: a push message posts one notification, with the message's text, whose tap opens the game. */
    @Test
    public void pushMessagePostsNotificationOpeningTheGame() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Event");
        data.put("body", "Free coins today");
        service.onMessageReceived(new RemoteMessage("sender", data, null));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Notification n = shadowOf(manager).getNotification(MyFirebaseMessagingService.REQUEST_CODE);
        assertEquals("Event", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Free coins today", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(mainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A notification payload gives the text instead of the data, and replaces the notice.
        service.onMessageReceived(new RemoteMessage("sender", new HashMap<>(), new RemoteMessage.Notification("Notice", "Hello")));
        assertEquals(1, shadowOf(manager).size());
        n = shadowOf(manager).getNotification(MyFirebaseMessagingService.REQUEST_CODE);
        assertEquals("Notice", n.extras.getString(Notification.EXTRA_TITLE));
    }

    /** 3b: a new push token replaces the stored one through the game server. */
    @Test
    public void newPushTokenGoesToTheServer() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-push");
        GameServerStandIn server = GameServerStandIn.start();
        try {
            host = new GameHost();
            host.frames(10);
            // The start's registration answers with the push id it sent; it ends before the token changes.
            for (int i = 0; i < 100 && Applet.netManager.netData.GetNetRun() == 1; i++) Thread.sleep(100);
            Applet.userData.pushId = "token-old";
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            service.onNewToken("token-new");
            for (int i = 0; i < 100 && !"token-new".equals(Applet.userData.pushId); i++) Thread.sleep(100);
            assertEquals("token-new", Applet.userData.pushId);
            assertEquals("token-new", server.pushId(server.userId("device-push")));
        } finally {
            server.stop();
            System.clearProperty("gameserver.url");
        }
    }

    /** 3b: with no fetch reaching Firebase, the game runs on the defaults of res/xml/remote_default_config. */
    @Test
    public void remoteConfigDefaultsStayInForce() throws Exception {
        host = new GameHost();
        Map<String, String> xml = new HashMap<>();
        XmlResourceParser p = host.activity.getResources().getXml(R.xml.remote_default_config);
        String tag = null, key = null;
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG) tag = p.getName();
            else if (e == XmlPullParser.END_TAG) tag = null;
            else if (e == XmlPullParser.TEXT && "key".equals(tag)) { key = p.getText(); xml.put(key, ""); }
            else if (e == XmlPullParser.TEXT && "value".equals(tag)) xml.put(key, p.getText());
        }
        assertEquals(8, xml.size());
        assertEquals(xml.get("FULL_ADS_RATE_CNT"), "" + fbrconfig.getFULL_ADS_RATE_CNT());
        assertEquals(xml.get("REWARD_ADS_TIME_GAP"), "" + fbrconfig.getREWARD_ADS_TIME_GAP());
        assertEquals(xml.get("GOSTOP_BANNER_CNT"), "" + fbrconfig.getGOSTOP_BANNER_CNT());
        assertEquals(xml.get("FULL_ADS_ORDER"), "" + fbrconfig.getFULL_ADS_ORDER());
        assertEquals(xml.get("REWARD_ADS_ORDER"), "" + fbrconfig.getREWARD_ADS_ORDER());
        assertEquals(xml.get("GIFT_ACCEPT_ADS"), "" + fbrconfig.getGIFT_ACCEPT_ADS());
        assertEquals(xml.get("BANNER_NOT_POS"), "" + fbrconfig.getBANNER_NOT_POS());
        assertEquals("", xml.get("GIFT_EVENT"));
        assertEquals(0, fbrconfig.GetDayGiftEventCnt());

        // The day-gift scan, 5 s after start, finds no gift event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, Applet.messageBox.gift.GetListServerCnt());
    }

    /** The expansion file: an entry of main.10.<package>.obb is read, and nothing without the file. */
    @Test
    public void expansionFileEntryIsRead() throws Exception {
        host = new GameHost();
        String entry = "img/i1206.bin";
        assertNull(ClbFile.Read_Ex(entry, 10, 0));

        byte[] data = "expansion data".getBytes("UTF-8");
        String pkg = host.activity.getPackageName();
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg + "/main.10." + pkg + ".obb");
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            ZipEntry e = new ZipEntry(entry);
            e.setMethod(ZipEntry.STORED);
            e.setSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            e.setCrc(crc.getValue());
            zip.putNextEntry(e);
            zip.write(data);
            zip.closeEntry();
        }
        assertArrayEquals(data, ClbFile.Read_Ex(entry, 10, 0));
        assertNull(ClbFile.Read_Ex("img/none.bin", 10, 0));
        assertNull(ClbFile.Read_Ex(entry, 11, 0));

        // A range of an asset starts at its offset; a write replaces the whole file.
        byte[] list = ClbFile.Read("data/f_soundlist_0.bin");
        assertArrayEquals(Arrays.copyOfRange(list, 2, 6), ClbFile.ReadRange("data/f_soundlist_0.bin", 2, 4));
        File saved = new File(host.activity.getFilesDir(), "write.bin");
        ClbFile.Write(saved.getPath(), data);
        ClbFile.Write(saved.getPath(), new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(saved.toPath()));
    }

    // ---------------------------------------------------------------- rules

    /** Each store product id grants its own content (table rows and columns the right way round); others grant nothing. */
    @Test
    public void productIdsGrantTheirOwnContent() {
        startGame();
        GameNetConnect store = Applet.gameNet.gameNetConnect;
        ItemBox box = Applet.itemBox;

        int item1 = box.GetItemContents(1), item2 = box.GetItemContents(2);
        assertTrue(store.BuyApplyByProductid("112"));                 // item 1, 15 of them
        assertEquals(item1 + 15, box.GetItemContents(1));
        assertEquals(item2, box.GetItemContents(2));
        int boost2 = box.GetBoostContents(2);
        assertTrue(store.BuyApplyByProductid("621"));                 // booster 2, 5 of them
        assertEquals(boost2 + 5, box.GetBoostContents(2));
        int replays = box.GetReplayCnt();
        assertTrue(store.BuyApplyByProductid("302"));
        assertEquals(replays + 15, box.GetReplayCnt());
        int boost0 = box.GetBoostContents(0);
        item1 = box.GetItemContents(1);
        assertTrue(store.BuyApplyByProductid("402"));                 // pack 1: items only
        assertEquals(item1 + 100, box.GetItemContents(1));
        assertEquals(boost0, box.GetBoostContents(0));
        assertTrue(store.BuyApplyByProductid("401"));                 // pack 0: boosters and replays too
        assertEquals(boost0 + 50, box.GetBoostContents(0));
        assertEquals(replays + 15 + 50, box.GetReplayCnt());
        assertTrue(store.BuyApplyByProductid("600"));
        assertEquals(boost0 + 100, box.GetBoostContents(0));

        ThemaManager themes = Applet.themaManager;
        int order = themes.themaDet.GetCostumeOrder(1);
        assertTrue(store.BuyApplyByProductid("det_012"));
        assertEquals(order + 1, themes.themaDet.GetCostumeOrder(1));
        assertTrue(store.BuyApplyByProductid("752"));                 // Star hero 1, skill 1
        assertEquals(1, themes.themaStar.GetHeroSkillActive(1, 1));
        assertEquals(0, themes.themaStar.GetHeroSkillActive(2, 1));
        assertTrue(store.BuyApplyByProductid("760"));                 // hero 1, every skill
        assertEquals(9, themes.themaStar.GetHeroSkillTotalCnt(1));
        assertTrue(store.BuyApplyByProductid("inf_003"));
        assertEquals(1, themes.themaInf.GetHeroOpenCheck(3));
        assertTrue(store.BuyApplyByProductid("sp_004"));
        assertEquals(1, themes.themaSp.GetHeroSkillCheck(3));
        assertTrue(store.BuyApplyByProductid("jc_002"));
        assertEquals(1, themes.themaJc.GetHeroOpenCheck(1));

        int all = box.GetAllItemsCnt();
        assertFalse(store.BuyApplyByProductid("999"));
        assertEquals(all, box.GetAllItemsCnt());
        for (String sku : GameNetConnect.GetAllInappName())
            assertTrue(sku, store.BuyApplyByProductid(sku));
    }

    /** A purchase is applied once per arming, a bad index grants nothing, and only a verified signature counts. */
    @Test
    public void purchaseIsAppliedOnceAndOnlyWhenSigned() throws Exception {
        startGame();
        GameNet net = Applet.gameNet;
        int replays = Applet.itemBox.GetReplayCnt();
        assertTrue(net.gameNetConnect.BuySet(net, 1, GameNetConnect.BUY_KIND_REPLAY, 0, 0));
        net.CashBuyApply();
        net.CashBuyApply();
        assertEquals(replays + 5, Applet.itemBox.GetReplayCnt());

        net.payCount = 0;
        int boosts = Applet.itemBox.GetHasBoosterAllCnt();
        net.CashBuyApply(GameNetConnect.BUY_KIND_BOOSTER, 0, 3);      // no booster 3
        net.CashBuyApply(GameNetConnect.BUY_KIND_BOOSTER, 2, 0);      // no tier 2
        assertEquals(boosts, Applet.itemBox.GetHasBoosterAllCnt());
        assertEquals(0, net.payCount);

        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"productId\":\"301\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(json.getBytes());
        String sig = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        assertTrue(BillingSecurity.verifyPurchase(key, json, sig));
        assertFalse(BillingSecurity.verifyPurchase(key, json.replace("301", "302"), sig));
        assertFalse(BillingSecurity.verifyPurchase(key, json, ""));
        assertFalse(BillingSecurity.verifyPurchase(key, json, "%%%"));
        // The game's own store key: that signature is not the store's, so the purchase grants nothing.
        replays = Applet.itemBox.GetReplayCnt();
        host.activity.onPurchasesUpdated(BillingClient.BillingResponseCode.OK, Collections.singletonList(new Purchase(json, sig)));
        host.activity.onPurchasesUpdated(BillingClient.BillingResponseCode.USER_CANCELED, Collections.singletonList(new Purchase(json, sig)));
        assertEquals(replays, Applet.itemBox.GetReplayCnt());
    }

    /** The price handed to the store with each cash product is that product's listed cash price. */
    @Test
    public void storeIsGivenTheListedCashPrice() {
        startGame();
        GameNet net = Applet.gameNet;
        int[][] products = { {0, 4, 0}, {1, 1, 2}, {2, 1, 9}, {3, 1, 0}, {4, 3, 0}, {5, 0, 0}, {6, 1, 0},
                {7, 3, 0}, {8, 5, 5}, {10, 1, 9}, {12, 0, 9}, {14, 0, 8} };
        for (int[] p : products) {
            assertTrue(net.gameNetConnect.BuySet(net, 1, p[0], p[1], p[2]));
            assertEquals("kind " + p[0], net.CheckPurchaseMoney(p[0], p[1], p[2]), net.pay_money, 0f);
        }
        assertFalse(net.gameNetConnect.BuySet(net, 1, GameNetConnect.BUY_KIND_HERO_SKILL_COIN_STAR, 0, 0));
    }

    /** Every reward kind grants what it says, within its limits; anything outside them grants nothing. */
    @Test
    public void compensationKindsAndLimits() {
        startGame();
        M_Compensation c = new M_Compensation();
        ItemBox box = Applet.itemBox;
        long money = def.defaultHeroData.GetMoney();
        c.Set(M_Compensation.COMPENSATION_CHIP, 0, 1000);
        c.Apply(false, false);
        assertEquals(money + 1000, def.defaultHeroData.GetMoney());
        int item9 = box.GetItemContents(9), boost2 = box.GetBoostContents(2), replays = box.GetReplayCnt();
        c.Set(M_Compensation.COMPENSATION_ITEM, 9, 100);
        c.Apply(false, false);
        c.Set(M_Compensation.COMPENSATION_BOOST, 2, 3);
        c.Apply(false, false);
        c.Set(M_Compensation.COMPENSATION_REPLAY, 0, 4);
        c.Apply(false, false);
        assertEquals(item9 + 100, box.GetItemContents(9));
        assertEquals(boost2 + 3, box.GetBoostContents(2));
        assertEquals(replays + 4, box.GetReplayCnt());
        int items = box.GetHasAllItemCnt(), boosts = box.GetHasBoosterAllCnt();
        c.Set(M_Compensation.COMPENSATION_RAND_ITEM, 0, 7);
        c.Apply(false, false);
        c.Set(M_Compensation.COMPENSATION_RAND_BOOST, 0, 2);
        c.Apply(false, false);
        assertEquals(boosts + 2, box.GetHasBoosterAllCnt());
        assertEquals(items + 7 + 2, box.GetHasAllItemCnt());
        int star = Applet.themaManager.themaStar.GetCoinCnt(), sp = Applet.themaManager.themaSp.GetCoinCnt();
        c.Set(M_Compensation.COMPENSATION_COIN_STAR, 0, 10000);
        c.Apply(false, false);
        c.Set(M_Compensation.COMPENSATION_COIN_SP, 0, 5);
        c.Apply(false, false);
        assertEquals(star + 10000, Applet.themaManager.themaStar.GetCoinCnt());
        assertEquals(sp + 5, Applet.themaManager.themaSp.GetCoinCnt());
        c.Set(M_Compensation.COMPENSATION_TOUCH_ME, 0, 0);
        c.Apply(false, false);
        assertEquals(1200 - 1, def.defaultHeroData.GetTouchmeCoinCnt());   // 1200, and the first one drops at once

        int all = box.GetAllItemsCnt();
        money = def.defaultHeroData.GetMoney();
        star = Applet.themaManager.themaStar.GetCoinCnt();
        int[][] refused = { {0, 0, 0}, {1, 10, 1}, {1, 0, 101}, {2, 3, 1}, {3, 0, 0}, {4, 0, 101}, {5, 0, 0}, {6, 0, 10001}, {11, 0, 1}, {-1, 0, 1} };
        for (int[] r : refused) {
            c.Set(r[0], r[1], r[2]);
            c.Apply(false, false);
            assertEquals("", c.ToString(0));
        }
        assertEquals(all, box.GetAllItemsCnt());
        assertEquals(money, def.defaultHeroData.GetMoney());
        assertEquals(star, Applet.themaManager.themaStar.GetCoinCnt());
    }

    /**
     * Video rewards: the supply box cycles through its 20 entries, only its own videos count
     * towards the daily 20, one video gives one reward, and the next waits out the configured gap.
     */
    @Test
    public void videoRewardRotationCountsAndGap() throws Exception {
        startGame();
        AdControl ads = Applet.netManager.adControl;
        AdGame game = ads.adGame;
        int[] box = View_RewardBox.compensationVideo;
        game.SetVideoRewardTotalCnt(1);
        assertTrue(game.SetVideoCompData(AdGame.COMP_TYPE_REWARD_BOX));
        assertEquals(box[0] + "," + box[1] + "," + box[2], comp(game.compensation));
        game.SetVideoRewardTotalCnt(20);
        game.SetVideoCompData(AdGame.COMP_TYPE_REWARD_BOX);
        assertEquals(box[57] + "," + box[58] + "," + box[59], comp(game.compensation));
        game.SetVideoRewardTotalCnt(21);
        game.SetVideoCompData(AdGame.COMP_TYPE_REWARD_BOX);
        assertEquals(box[0] + "," + box[1] + "," + box[2], comp(game.compensation));
        game.SetVideoCompData(AdGame.COMP_TYPE_ITEM_RAND);
        assertEquals("4,0,1", comp(game.compensation));
        assertFalse(game.SetVideoCompData(AdGame.COMP_TYPE_MAX));

        // A shop card video counts in the total only; a supply box video in the day's count too.
        game.SetVideoRewardTotalCnt(0);
        game.SetVideoDayRewardCnt(19);
        game.CheckAvailRvBtn(AdGame.RV_SCREEN_ITEM_RAND, 0, 0);
        game.IncreaseVideoRewardCnt(1);
        assertEquals(19, game.GetVideoDayRewardCnt());
        game.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0);
        game.IncreaseVideoRewardCnt(1);
        assertEquals(20, game.GetVideoDayRewardCnt());
        assertEquals(2, game.GetVideoRewardTotalCnt());
        game.ResetRvCompScreen();
        assertEquals(0, game.GetVideoDayRewardCnt());

        // The ad's callback: a touch-me video pays at once, a second callback for it pays nothing,
        // and no video is offered again until the gap has passed.
        loadRewardVideo();
        assertTrue(ads.CheckAvailRvBtn(AdGame.RV_SCREEN_TOUCH_ME, 0, 0));
        game.SetRvCompScreen();
        def.defaultHeroData.SetTouchmeCoinCnt(0);
        long before = System.currentTimeMillis();
        ads.ApplyRewardVideo();
        assertEquals(1200 - 1, def.defaultHeroData.GetTouchmeCoinCnt());
        def.defaultHeroData.SetTouchmeCoinCnt(0);
        ads.ApplyRewardVideo();
        assertEquals(0, def.defaultHeroData.GetTouchmeCoinCnt());
        assertFalse(ads.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0));
        assertTrue(ads.videoRewardEnableTick >= before + fbrconfig.getREWARD_ADS_TIME_GAP() * 60000L);
    }

    // ---------------------------------------------------------------- helpers

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private void startGame() {
        host = new GameHost();
        host.frames(10);
    }

    private static String comp(M_Compensation c) {
        return c.GetKind() + "," + c.GetParam() + "," + c.GetValue();
    }

    /** From the game list: the Star card, tapped twice. */
    private void openStar() {
        host.waitForScreen(4, 600);
        host.frames(30);
        host.tap(340, 270);
        host.frames(10);
        host.tap(340, 270);
    }

    private void toMainMenu() {
        host = new GameHost();
        openStar();
        for (int i = 0; i < 20 && !(Applet.getActiveCanvasId() == 5 && TouchScreen.button_count > 2); i++) {
            host.frames(40);
            int id = Applet.getActiveCanvasId();
            if (id == 41 || id == 40 || id == 12) close();
        }
        host.frames(20);
        assertEquals(5, Applet.getActiveCanvasId());
    }

    /** Star: first film row, through the story, to the board before the first hand (state 41). */
    private void toPreGame() {
        toMainMenu();
        host.tap(130, 970);
        for (int t = 0; t < 3000; t++) {
            host.frames(1);
            int s = Applet.getActiveCanvasId();
            Game_Gostop g = GameMain.gameGostop;
            if (s == 50 && g != null && g.m_CurrentPro == 41 && TouchScreen.button_count > 3) break;
            if (t % 10 != 0) continue;
            if (s == 41 || s == 12) close();
            else if (s == 26 || s == 61) host.pressKey(16, -1);
            else if (s == 50 && g != null && g.m_CurrentPro == 2) host.pressKey(14, -1);
        }
        host.frames(20);
        assertEquals(41, GameMain.gameGostop.m_CurrentPro);
    }

    /** A rewarded AdMob video that has loaded; showing it earns the reward at once, as the SDK reports it. */
    private void loadRewardVideo() throws Exception {
        Field f = AdAdmob.class.getDeclaredField("rewardAd");
        f.setAccessible(true);
        f.set(Applet.netManager.adControl.ads[AdControl.AD_ADMOB], new RewardedAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            @Override public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(() -> 1);
            }
        });
    }


    /** The screen's close key: its key-17 button, else the clear button. */
    private void close() {
        host.pressKey(17, -1);
    }
}
