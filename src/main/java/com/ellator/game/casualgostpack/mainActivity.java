package com.ellator.game.casualgostpack;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ellator.game.actorgostop.BuildConfig;
import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.ads.AdControl;
import com.ellator.game.casualgostpack.ads.AppOpenManager;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.google.android.gms.games.GamesClient;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The Activity that starts the game. It hosts the Applet surface in gameView, hands the Activity
 * lifecycle, touches and the Back key to the game, and holds the store, sign-in and push hooks
 * the game calls through Applet.mainApp.
 */
public class mainActivity extends Activity implements PurchasesUpdatedListener {
    /** Root layout: child 0 is the Applet, the ads add their views after it. */
    public static ViewGroup gameView;
    /** FCM token, "" until one arrives. */
    public static String gcmId = "";

    /** Taken by Applet.surfaceChanged each time the game is shown, released in onPause. */
    public PowerManager.WakeLock mWakeLock;
    public String verName;

    private BillingClient billingClient;
    private GamesClient gamesClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        verName = BuildConfig.VERSION_NAME;

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "actorgostop:game");
        mWakeLock.setReferenceCounted(false);

        // Applet's static fields build Handlers, so the class is first loaded here on the main
        // thread. Its constructor sets Applet.mainApp, which the ads read when they are created;
        // they must exist before the surface does, because startApp initialises them.
        gameView = new RelativeLayout(this);
        gameView.addView(new Applet(this));
        Applet.netManager.CreateInitialize(this);
        setContentView(gameView);

        billingClient = new BillingClient(this);
        gamesClient = new GamesClient(this);

        fbrconfig.Initialize(this, getApplicationContext());
        new AppOpenManager(this);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = task.getResult();
                // GcmRegistFinish compares the new token with the old gcmId, so gcmId changes after.
                Applet.netManager.GcmRegistFinish(token);
                gcmId = token;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Applet.netManager.OnStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Applet.netManager.OnResume();
    }

    @Override
    protected void onPause() {
        Applet.netManager.OnPause();
        // Records a hand in progress, which the next start resumes (prefs.Load on the logo screen).
        prefs.Save();
        // The game resumes from surfaceChanged, which also takes the wake lock again.
        Applet.pauseApp();
        mWakeLock.release();
        super.onPause();
    }

    @Override
    protected void onStop() {
        Applet.netManager.OnStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Applet.netManager.OnDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Applet.netManager.OnSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Applet.netManager.OnRestoreInstanceState(savedInstanceState);
    }

    /**
     * Touches in device pixels; Applet scales them to the 720x1280 game screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Applet.pointerPressed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                Applet.pointerDraged(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Applet.pointerReleased();
                break;
        }
        return true;
    }

    /**
     * Back closes a fullscreen ad first. On the screens that allow it (Applet.GetBackKeyExit) it
     * leaves the game through the exit ad, the exit notice, or at once; anywhere else it acts as
     * the close key 17 until it is released.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdControl adControl = Applet.netManager.adControl;

            if (adControl.onBackPressed())
                return true;

            if (Applet.GetBackKeyExit()) {
                if (adControl.CheckExitAd())
                    adControl.ShowExitAd();
                else if (adControl.CheckExitNoticePopup())
                    adControl.ShowExitNoticePopup();
                else
                    Applet.postCloseApplet();
            } else {
                Applet.keyPressed(17, 0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Applet.keyReleased(17, 0);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public String GetUniquePhoneId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Google account number idx on the device, or "" when there is none.
     */
    public String GetGmailAccount(int idx) {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (idx < 0 || idx >= accounts.length) return "";
        return accounts[idx].name;
    }

    public String GetLocationLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Called from the game thread, so the toast is shown on the UI thread. */
    public void DrawToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    //------------------------------------------------------------------
    // Store
    //------------------------------------------------------------------
    /**
     * Called from the game thread by GameNetConnect.BuyLink. The product is granted by SKU in
     * onPurchasesUpdated, so the other arguments are not needed here.
     */
    public void IAP_popPurchaseDlg(final String productId, String name, int buyKind, int param, float price) {
        runOnUiThread(() -> billingClient.launchBillingFlow(this, productId));
    }

    /**
     * A cancelled or failed purchase grants nothing. A paid one is granted only when its signature
     * verifies against the store's public key.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode != BillingClient.BillingResponseCode.OK || purchases == null)
            return;

        for (Purchase purchase : purchases) {
            if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature()))
                Applet.gameNet.gameNetConnect.BuyApplyByProductid(purchase.getSku());
        }
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return BillingSecurity.verifyPurchase(GameNetConnect.base64EncodedPublicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    //------------------------------------------------------------------
    // Play Games
    //------------------------------------------------------------------
    public void GoogleLogin() {
        if (!gamesClient.isConnected())
            gamesClient.connect();
    }

    public void RequestAchivements() {
        if (gamesClient.isConnected())
            gamesClient.showAchievements();
        else
            GoogleLogin();
    }

    public void RequestReaderboard() {
        if (gamesClient.isConnected())
            gamesClient.showLeaderboards();
        else
            GoogleLogin();
    }

    //------------------------------------------------------------------
    // Mail and web page
    //------------------------------------------------------------------
    public void SendMail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.myapp_name) + " " + verName);
        startActivity(intent);
    }

    public void MoveUrlPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
