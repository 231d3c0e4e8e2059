/*
 * Wraps the Pangle ad SDK to load and show a banner, a full-screen video ad and a rewarded video
 * behind the shared AdsInterface calls. Each public call only posts a message to mUiHandler, and
 * the handler runs the matching underscore method on the handler's own thread. init must run
 * first: until the SDK init callback sets adLoadManger, every load method returns at once. Each ad
 * kind tries a "high" unit and then an "all" unit in turn, keeping its place in a load_order
 * counter. Tick counters, lowered by Update, limit how often the check methods start a new load.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.mainActivity;
import com.google.android.gms.ads.AdSize;

import java.util.List;

/**
 * Holds one loaded ad of each kind in adView, interstitialAd and rewardAd; a null field means no
 * ad of that kind is ready.
 */
public class AdPangle extends AdsInterface
{
    private static final String LOG_TAG = "AdApplovinSource";

    public AdPangle(){
    }

    /**
     * The lifecycle hooks and the Activity passed to Initialize do nothing here; SDK setup only
     * starts through init.
     */
    @Override
    public void Initialize (Activity act)
    {
    }
    @Override
    public void OnStart()
    {
    }
    @Override
    public void OnStop()
    {
    }
    @Override
    public void OnSaveInstanceState(Bundle saveState)
    {
    }
    @Override
    public void OnRestoreInstanceState(Bundle restoreInstanceState)
    {
    }
    @Override
    public void OnResume ()
    {
    }
    @Override
    public void OnPause()
    {
    }
    @Override
    public void OnDestroy()
    {
    }

    /**
     * Posts MSG_INIT so init_ runs on the handler thread; its success callback then starts the
     * first load of all three ad kinds.
     */
    @Override
    public void init()
    {
        mUiHandler.obtainMessage(MSG_INIT,"").sendToTarget();
    }
    /**
     * Meant to be called once per game tick; counts both reload delays down to zero and never
     * below it.
     */
    @Override
    public void Update()
    {
        if(rvLoadDelayTick > 0)
        {
            int tick = rvLoadDelayTick;
            tick--;
            rvLoadDelayTick = tick;
        }
        if(intertitialLoadDelayTick > 0)
        {
            int tick = intertitialLoadDelayTick;
            tick--;
            intertitialLoadDelayTick = tick;
        }
    }
    /**
     * True only after a render has succeeded and the view has not been hidden since.
     */
    @Override
    public boolean CheckBannerVisible()
    {
        if(adView == null) return false;
        if(bLoad_adView == false) return false;
        return adView.getVisibility() == View.VISIBLE;
    }
    @Override
    public boolean CheckFullAdVisible()
    {
        return bShowFullAd;
    }
    /**
     * Returns 0 unless a rendered banner is on screen; otherwise the view height minus
     * AdControl.BANNER_OFFSET_Y, scaled by Applet.screen_ratio_y.
     */
    @Override
    public int GetHeightBannerAd()
    {
        if(adView != null)
        {
            if(bLoad_adView == false) return 0;
            if (adView.getVisibility() != View.VISIBLE) return 0;
            int ret = (int)(adView.getHeight() - AdControl.BANNER_OFFSET_Y);
            ret = (int)((float)ret*Applet.screen_ratio_y);
            // Falls back to a fixed 120 units when the measured result is 1 or less, which covers
            // a view not yet laid out; with screen_ratio_y 2.0 this gives 240.
            if(ret <= 1) ret = (int)(120.0f*Applet.screen_ratio_y);
            return ret;
        }
        return 0;
    }
    /**
     * Restarts the banner chain from the "high" unit.
     */
    @Override
    public void LoadBannerAd()
    {
        mUiHandler.obtainMessage(MSG_BANNER_LOAD,"").sendToTarget();
        // The reset runs before the posted message is handled when the call comes from the
        // handler's own thread, so LoadBannerAd_ sees order 0.
        load_order_banner = 0;
    }
    @Override
    public void ShowBannerAd()
    {
        mUiHandler.obtainMessage(MSG_BANNER_SHOW,"").sendToTarget();
    }
    @Override
    public void HideBannerAd()
    {
        mUiHandler.obtainMessage(MSG_BANNER_HIDE,"").sendToTarget();
    }

    /**
     * Returns true when a full-screen ad is ready; otherwise starts a new load only once the
     * 500-tick delay set by the last LoadFullAd has run out, so frequent checks do not flood the
     * SDK with requests.
     */
    @Override
    public boolean CheckShowFullAd()
    {
        try {
            if(interstitialAd != null)
            {
                return true;
            }
            else
            {
                if(intertitialLoadDelayTick <= 0)
                {
                    LoadFullAd(false);
                }
            }
        }
        catch (Exception e)
        {
        }

        return false;
    }
    /**
     * Also records bShow in showLoad_full and restarts the chain at the "high" unit.
     */
    @Override
    public void LoadFullAd(boolean bShow)
    {
        mUiHandler.obtainMessage(MSG_FULL_LOAD,"").sendToTarget();
        showLoad_full = bShow;
        // Counted down by Update; CheckShowFullAd will not start another load until it reaches 0.
        intertitialLoadDelayTick = 500;
        load_order_intertitial = 0;
    }
    /**
     * bValue seeds bRewardFullAd, so a positive value grants the full-ad reward on close even if
     * the video never completes.
     */
    @Override
    public void ShowFullAd(int bValue)
    {
        bRewardFullAd = bValue;
        mUiHandler.obtainMessage(MSG_FULL_SHOW,"").sendToTarget();
    }
    @Override
    public void DeleteFullAd()
    {
        mUiHandler.obtainMessage(MSG_FULL_DELETE,"").sendToTarget();
    }

    /**
     * The load message is delayed by 1000 ms, and the 5000-tick delay stops RV_CheckShow from
     * starting another load until Update has run that many times.
     */
    @Override
    public void RV_Load()
    {
        mUiHandler.sendEmptyMessageDelayed(MSG_REWARD_LOAD,1000);
        rvLoadDelayTick = 5000;
        load_order_reward = 0;
    }
    @Override
    public void RV_Show()
    {
        mUiHandler.obtainMessage(MSG_REWARD_SHOW,"").sendToTarget();
    }
    /**
     * Same pattern as CheckShowFullAd: true if a rewarded ad is held, otherwise a throttled
     * reload.
     */
    @Override
    public boolean RV_CheckShow()
    {
        if(rewardAd != null)
        {
            return true;
        }
        else
        {
            if(rvLoadDelayTick <= 0)
            {
                RV_Load();
            }
        }
        return false;
    }
    @Override
    public View GetBannerView()
    {
        return adView;
    }
    @Override
    public RelativeLayout GetBannerLayout()
    {
        return bannerLayout;
    }
    @Override
    public RelativeLayout.LayoutParams GetBannerParam()
    {
        return bannerParams;
    }

    /**
     * Message codes handled by mUiHandler; they are grouped by hundreds per ad kind: 100s banner,
     * 200s full screen, 300s reward.
     */
    private static final int MSG_INIT = 1;

    private static final int MSG_BANNER_LOAD = 100;
    private static final int MSG_BANNER_SHOW = 101;
    private static final int MSG_BANNER_HIDE = 102;

    private static final int MSG_FULL_LOAD = 200;
    private static final int MSG_FULL_SHOW = 201;
    private static final int MSG_FULL_DELETE = 202;

    private static final int MSG_REWARD_LOAD = 300;
    private static final int MSG_REWARD_SHOW = 301;

    /**
     * Index into the two-step unit chain for each ad kind: 0 picks the "high" unit, 1 the "all"
     * unit, and 2 or more stops further tries until a public load call sets it back to 0.
     */
    public int load_order_banner = 0;
    public int load_order_reward = 0;
    public int load_order_intertitial = 0;

    /**
     * Reload delays in Update calls, not in milliseconds.
     */
    private int rvLoadDelayTick = 0;
    private int intertitialLoadDelayTick = 0;
//////////////////////////////////////////////////////////////////////////////////////////
    TTAdNative adLoadManger;

    private View adView;
    private RelativeLayout bannerLayout;
    private RelativeLayout.LayoutParams bannerParams;
    /**
     * Set when a full-screen ad loads and cleared on close or load error; ShowFullAd_ and
     * CheckShowFullAd treat non-null as ready.
     */
    TTFullScreenVideoAd interstitialAd;
    TTRewardVideoAd rewardAd;

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so all
     * SDK and view work below runs on that thread.
     */
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    init_();
                    break;
                case MSG_REWARD_SHOW:
                    RV_Show_();
                    break;
                case MSG_REWARD_LOAD:
                    RV_Load_();
                    break;
                case MSG_FULL_LOAD:
                    LoadFullAd_();
                    break;
                case MSG_FULL_SHOW:
                    ShowFullAd_();
                    break;
                case MSG_FULL_DELETE:
                    DeleteFullAd_();
                    break;
                case MSG_BANNER_LOAD:
                    LoadBannerAd_();
                    break;
                case MSG_BANNER_SHOW:
                    ShowBannerAd_();
                    break;
                case MSG_BANNER_HIDE:
                    HideBannerAd_();
                    break;
                // Code 2 has no named constant and is not posted anywhere in this class.
                case 2:
                    // Redraw the banner if it is currently shown
                    if (adView != null)
                    {
                        if (adView.getVisibility() == View.VISIBLE)
                        {
                            adView.invalidate();
                            adView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any exception thrown by TTAdSdk.init is swallowed, and on a fail callback only a log line is
     * written, so adLoadManger stays null and all later loads return early.
     */
    private void init_()
    {
        try
        {
            TTAdSdk.init(Applet.mainApp,
                    buildConfig(),new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            // Creating the native loader here is what unblocks every load method;
                            // the three loads that follow post their own messages rather than
                            // running inline.
                            adLoadManger = TTAdSdk.getAdManager().createAdNative(Applet.mainApp);
                            InitRewardVideo();
                            InitInterstitial();
                            InitBanner();
                            InitAppOpen();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.d(LOG_TAG, "TTAdSdk.init fail: "+msg);
                        }
                    });
        }
        catch (Exception e)
        {
        }

    }
    /**
     * Reads the app id from resources and builds a single-process config with the coppa flag set
     * to 0.
     */
    private TTAdConfig buildConfig() {
        String sID = Applet.mainApp.getString(R.string.pangle_id_app);
        return new TTAdConfig.Builder()
                .appId(sID)
                .supportMultiProcess(false)
                .coppa(0)
                .build();
    }
    /////////////////////////////////////////////////////////////////////////////////
    //RewardVideo
    private void InitRewardVideo()
    {
        RV_Load();
    }
    //InitInterstitial
    private void InitInterstitial()
    {
        LoadFullAd(false);
    }
    //InitBanner
    private void InitBanner()
    {
        LoadBannerAd();
    }
    //InitAppOpen
    private void InitAppOpen()
    {
    }
    /////////////////////////////////////////////////////////////////////////////////
    //Banner
    private void LoadBannerAd_()
    {
        // No-op until the SDK has finished initialising, and also when the adaptive size cannot be
        // computed.
        if(adLoadManger == null) return;

        AdSize adSize = GetAdSize();
        if(adSize == null) return;

        // Resets the inherited banner price value before each attempt.
        cpm_banner = 0;
        String sUnit = null;
        // Unit ids come from string resources; an id shorter than 5 characters is treated as
        // absent and the chain moves on to the next unit.
        if(load_order_banner == 0) sUnit = Applet.mainApp.getString(R.string.pangle_id_banner_high);
        else if(load_order_banner == 1) sUnit = Applet.mainApp.getString(R.string.pangle_id_banner_all);
        else return;

        if(sUnit == null || sUnit.length() < 5)
        {
            Next_LoadBannerAd_();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sUnit)
                .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())
                .build();
        if(adSlot == null)
        {
            Next_LoadBannerAd_();
            return;
        }

        // Loads an express banner sized to the adaptive width and height; either error path bumps
        // the order and retries with the next unit after 200 ms.
        adLoadManger.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s)
            {
                bLoad_adView = false;
                Next_LoadBannerAd_();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list)
            {
                if(list == null || list.size() == 0)
                {
                    bLoad_adView = false;
                    Next_LoadBannerAd_();
                    return;
                }

                // Only the first ad in the list is used; it is set to rotate every 30000 ms and
                // then rendered, and the view is attached only in onRenderSuccess.
                int interval = 30000;
                list.get(0).setSlideIntervalTime(interval);
                list.get(0).render();

                list.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i)
                    {

                    }

                    @Override
                    public void onAdShow(View view, int i)
                    {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i)
                    {

                    }

                    // Builds a full-screen RelativeLayout with bottom gravity, puts the rendered
                    // view in it and adds it to the game view.
                    @Override
                    public void onRenderSuccess(View view, float v, float v1)
                    {
                        if(view == null) return;


                        adView = view;

                        bannerLayout = new RelativeLayout(Applet.mainApp);
                        bannerLayout.setGravity(Gravity.BOTTOM);
                        bannerParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


                        bannerLayout.addView(adView);
                        // Each successful render adds another layout to mainActivity.gameView; the
                        // previous layout is not removed here.
                        mainActivity.gameView.addView(bannerLayout, bannerParams);

                        // A fresh banner starts hidden; ShowBannerAd must be called to show it,
                        // and the loaded flag is set right after.
                        HideBannerAd();

                        bLoad_adView = true;

                    }
                });
            }
        });
    }
    /**
     * Moves to the next unit; when the order passes 1, LoadBannerAd_ returns without loading.
     */
    private void Next_LoadBannerAd_()
    {
        load_order_banner += 1;
        mUiHandler.sendEmptyMessageDelayed(MSG_BANNER_LOAD,200);
    }
    /**
     * Computes a Google Mobile Ads anchored adaptive size for the current orientation from the
     * screen width in dp; only its width and height are handed to Pangle.
     */
    private AdSize GetAdSize() {
        // Step 1: Get the ad size object.
        Display display = Applet.mainApp.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Step 2: Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                Applet.mainApp, adWidth);
    }
    /**
     * When a view exists but the last load failed, this starts a reload instead of showing; with
     * no view at all it does nothing.
     */
    private void ShowBannerAd_()
    {
        try {
            if(adView != null)
            {
                if(bLoad_adView == false)
                {
                    LoadBannerAd();
                }
                else
                {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e)
        {
        }

    }
    /**
     * GONE rather than INVISIBLE, so the banner takes no layout space and GetHeightBannerAd
     * reports 0.
     */
    private void HideBannerAd_()
    {
        try {
            if(adView != null)
            {
                adView.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
        }
    }
    /////////////////////////////////////////////////////////////////////////////////
    //Full
    private void LoadFullAd_()
    {
        // Same two-step unit chain as the banner, using the interstitial ids.
        if(adLoadManger == null) return;

        cpm_intertitial = 0;
        String sUnit = null;
        if(load_order_intertitial == 0) sUnit = Applet.mainApp.getString(R.string.pangle_id_insert_high);
        else if(load_order_intertitial == 1) sUnit = Applet.mainApp.getString(R.string.pangle_id_insert_all);
        else return;

        if(sUnit == null || sUnit.length() < 5)
        {
            Next_LoadFullAd_();
            return;
        }


        AdSlot adSlot = new AdSlot.Builder().setCodeId(sUnit).build();
        if(adSlot == null)
        {
            Next_LoadFullAd_();
            return;
        }
        // On error or a null ad the chain advances; on success the listener below handles the ad's
        // whole show cycle.
        adLoadManger.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s)
            {
                Log.i(LOG_TAG,"loadFullScreenVideoAd error:"+s);
                interstitialAd = null;
                Next_LoadFullAd_();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd)
            {
                Log.i(LOG_TAG,"loadFullScreenVideoAd onFullScreenVideoAdLoad");
                interstitialAd = ttFullScreenVideoAd;
                if(interstitialAd != null)
                {
                    interstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow()
                        {

                        }

                        @Override
                        public void onAdVideoBarClick()
                        {

                        }

                        @Override
                        public void onAdClose()
                        {
                            // Clearing the ad before calling LoadFullAd(false) makes
                            // CheckShowFullAd report not-ready until the new load completes.
                            Log.i(LOG_TAG,"loadFullScreenVideoAd onAdClose");
                            interstitialAd = null;
                            bShowFullAd = false;
                            LoadFullAd(false);
                            // The reward is paid once per close and the flag is reset first, so a
                            // later close without completion pays nothing unless ShowFullAd seeds
                            // it again.
                            if(bRewardFullAd > 0)
                            {
                                bRewardFullAd = 0;
                                Applet.netManager.adControl.ApplyFullAd();
                            }
                        }

                        @Override
                        public void onVideoComplete()
                        {
                            // Watching to the end marks the full ad as earning its reward,
                            // whatever value ShowFullAd passed.
                            bRewardFullAd = 1;
                        }

                        @Override
                        public void onSkippedVideo()
                        {

                        }
                    });
                }
                else
                {
                    Next_LoadFullAd_();
                }

            }

            @Override
            public void onFullScreenVideoCached()
            {

            }
        });

    }
    /**
     * Retries after 200 ms with the next interstitial unit.
     */
    private void Next_LoadFullAd_()
    {
        load_order_intertitial += 1;
        mUiHandler.sendEmptyMessageDelayed(MSG_FULL_LOAD,200);
    }
    /**
     * Shows the held ad and sets bShowFullAd, which onAdClose clears; with no ad ready it starts a
     * load with the show flag set instead.
     */
    private void ShowFullAd_()
    {
        if(interstitialAd != null)
        {
            interstitialAd.showFullScreenVideoAd(Applet.mainApp);

            bShowFullAd = true;
        }
        else
        {
            LoadFullAd(true);
        }
    }
    private void DeleteFullAd_()
    {

    }
    /////////////////////////////////////////////////////////////////////////////////
    //Reward
    private void RV_Load_()
    {
        // Same two-step unit chain as the others, using the reward ids.
        if(adLoadManger == null) return;

        cpm_reward = 0;
        String sUnit = null;
        if(load_order_reward == 0) sUnit = Applet.mainApp.getString(R.string.pangle_id_reward_high);
        else if(load_order_reward == 1) sUnit = Applet.mainApp.getString(R.string.pangle_id_reward_all);
        else return;

        if(sUnit == null || sUnit.length() < 5)
        {
            Next_RV_Load_();
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sUnit)
                .build();
        if(adSlot == null)
        {
            Next_RV_Load_();
            return;
        }

        // Either load error or a null ad moves to the next reward unit after 200 ms.
        adLoadManger.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s)
            {
                Log.i(LOG_TAG,"loadRewardVideoAd error:"+s);
                rewardAd = null;
                Next_RV_Load_();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
            {
                Log.i(LOG_TAG,"loadRewardVideoAd RewardedAd");
                rewardAd = ttRewardVideoAd;
                if(rewardAd != null)
                {
                    rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow()
                        {

                        }

                        @Override
                        public void onAdVideoBarClick()
                        {

                        }

                        @Override
                        public void onAdClose()
                        {
                            Log.i(LOG_TAG,"loadRewardVideoAd onAdClose");
                            rewardAd = null;
                            RV_Load();
                        }

                        // The reward is granted when the video finishes, not when the ad is
                        // closed.
                        @Override
                        public void onVideoComplete() {
                            Applet.netManager.adControl.ApplyRewardVideo();
                        }

                        // A playback error is handled like a close: drop the ad and queue a fresh
                        // load.
                        @Override
                        public void onVideoError() {
                            Log.i(LOG_TAG,"loadRewardVideoAd onAdClose");
                            rewardAd = null;
                            RV_Load();
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1)
                        {

                        }

                        @Override
                        public void onSkippedVideo()
                        {

                        }
                    });
                }
                else
                {
                    Next_RV_Load_();
                }
            }

            @Override
            public void onRewardVideoCached()
            {

            }
        });
    }
    /**
     * Retries after 200 ms with the next reward unit.
     */
    private void Next_RV_Load_()
    {
        load_order_reward += 1;
        mUiHandler.sendEmptyMessageDelayed(MSG_REWARD_LOAD,200);
    }
    /**
     * Does nothing when the SDK is not ready or no rewarded ad is held; the caller should check
     * RV_CheckShow first.
     */
    private void RV_Show_()
    {
        if(adLoadManger == null) return;

        if(rewardAd != null)
        {
            rewardAd.showRewardVideoAd(Applet.mainApp);
        }
    }
    /////////////////////////////////////////////////////////////////////////////////
}
