/*
 * Wraps the IronSource SDK for banner, interstitial and rewarded-video ads behind the AdsInterface
 * calls. Each public call posts a numbered message to mUiHandler, and the handler runs the
 * matching private method, so SDK and view work happens on the handler's thread. init must come
 * first: its handler step installs the listeners, starts the SDK, builds the banner and requests
 * the first interstitial. Callbacks report back through shared flags such as bShowFullAd,
 * bRewardFullAd and bLoad_adView and through Applet.netManager.adControl. Two tick counters,
 * lowered by Update, throttle repeated load requests.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.mainActivity;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class AdIronSource extends AdsInterface {

    private static final String LOG_TAG = "AdIronSource";

    // 광고 SDK 호출을 UI 스레드에서 처리
    private Handler mUiHandler = new Handler()
    {
        // Codes: 1 starts the SDK and 2 refreshes a visible banner. 100 to 102 load, show and hide
        // the banner, 200 to 202 load, show and delete the interstitial, and 300 and 301 load and
        // show the rewarded video. Unknown codes are ignored. A Handler built without a looper
        // runs on the thread that created this object.
        public void handleMessage(Message msg)
        {

            if (msg.what==1)
            {
                init_();
            }
            else if(msg.what==2)
            {
                // Repeats the invalidate and VISIBLE steps for a banner already on screen; this
                // code is posted from onBannerAdLoaded.
                if(mIronSourceBannerLayout!=null)
                {
                    if (mIronSourceBannerLayout.getVisibility()==View.VISIBLE)
                    {
                        mIronSourceBannerLayout.invalidate();
                        mIronSourceBannerLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            else if(msg.what==100)
            {
                LoadBannerAd_();
            }
            else if(msg.what==101)
            {
                ShowBannerAd_();
            }
            else if(msg.what==102)
            {
                HideBannerAd_();
            }
            else if(msg.what==200)
            {
                LoadFullAd_();
            }
            else if(msg.what==201)
            {
                ShowFullAd_();
            }
            else if(msg.what==202)
            {
                DeleteFullAd_();
            }
            else if(msg.what==300)
            {
                RV_Load_();
            }
            else if(msg.what==301)
            {
                RV_Show_();
            }
        }
    };

    /**
     * Banner view from the SDK. bannerLayout wraps it and is the view whose visibility
     * ShowBannerAd and HideBannerAd change.
     */
    private IronSourceBannerLayout mIronSourceBannerLayout;
    private RelativeLayout bannerLayout;
    private RelativeLayout.LayoutParams bannerParams;

    /**
     * Countdowns set by RV_Load and LoadFullAd and lowered by Update. While one is above zero,
     * RV_CheckShow or CheckShowFullAd will not request another load.
     */
    private int rvLoadDelayTick = 0;
    private int intertitialLoadDelayTick = 0;

    public void Initialize(Activity act)
    {
    }

    public void init()
    {
        // Only posts code 1; the SDK starts when the handler runs init_.
        mUiHandler.obtainMessage(1, "").sendToTarget();
    }

    public void OnStart()
    {
    }

    public void OnStop()
    {

    }

    public void OnResume()
    {
        // Forwards the lifecycle event to the SDK with the main app activity.
        IronSource.onResume(Applet.mainApp);
    }

    public void OnPause()
    {
        IronSource.onPause(Applet.mainApp);
    }

    public void OnSaveInstanceState(Bundle saveState)
    {
    }

    public void OnRestoreInstanceState(Bundle restoreState)
    {
    }

    public void OnDestroy()
    {
    }



    private void init_()
    {
        // If any step throws, the remaining steps are skipped and the error is only logged.
        try
        {
            // The integration check and adapter debug logging run only while
            // AdControl.IRON_DEBUGMODE is set.
            if(AdControl.IRON_DEBUGMODE)
            {
                IntegrationHelper.validateIntegration(Applet.mainApp);
                IronSource.setAdaptersDebug(true);
            }

            InitRewardVideo();
            InitInterstitial();


            // 리스너를 미구현함
            IronSource.addImpressionDataListener(new ImpressionDataListener() {
                @Override
                public void onImpressionSuccess(ImpressionData impressionData) {
                }
            });

            // 유저정보 조사
            IronSource.setUserId(Applet.mainApp.GetUniquePhoneId());

            IronSource.init(Applet.mainApp, Applet.mainApp.getString(R.string.ironsource_id_app));


            // The banner is built after the SDK is started, still on the handler's thread.
            InitBanner();

            IronSource.shouldTrackNetworkState(Applet.mainApp, true);

            LoadFullAd(false);

            // Posts code 300 five seconds later; the handler routes it to RV_Load_.
            mUiHandler.sendEmptyMessageDelayed(300, 5000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "init failed", e);
        }
    }

    private void InitRewardVideo()
    {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             */
            @Override
            public void onRewardedVideoAdOpened() {
            }

            /**
             * Invoked when the Rewarded Video ad view is about to be closed.
             */
            @Override
            public void onRewardedVideoAdClosed()
            {
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.i(LOG_TAG, "onRewardedVideoAvailabilityChanged");
            }

            /**
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted() {}

            /**
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded() {}

            /**
             * Invoked when the user completed the video and should be rewarded.
             *
             * @param placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Grants the rewarded-video reward through AdControl once the SDK reports the
                // video as completed.
                Applet.netManager.adControl.ApplyRewardVideo();
            }

            /**
             * Invoked when RewardedVideo call to show a rewarded video has failed
             * IronSourceError contains the reason for the failure.
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error)
            {
                Log.i(LOG_TAG, "onRewardedVideoAdShowFailed-");
            }

            /**
             * Invoked when the RewardedVideo ad view is clicked.
             *
             * @param placement - the Placement that was clicked.
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {}
        });
    }

    private void InitInterstitial()
    {
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial advertisement finished loading.
             */
            @Override
            public void onInterstitialAdReady() {
                Log.i(LOG_TAG, "onInterstitialAdReady");
            }

            /**
             * Invoked when  Interstitial advertisement finished loading with errors.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                Log.i(LOG_TAG, "onInterstitialAdLoadFailed");
            }

            /**
             * Invoked when the ad is shown - some interstitials have animation and some do
             * not.
             */
            @Override
            public void onInterstitialAdOpened() {}

            /**
             * Invoked when the interstitial ad was shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            /**
             * Invoked when the interstitial ad failed to show.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                Log.i(LOG_TAG, "onInterstitialAdShowFailed");
                // Clears the shown flag and requests the next interstitial, the same as on close.
                bShowFullAd = false;
                LoadFullAd(false);
            }

            /**
             * Invoked when the interstitial is clicked
             */
            @Override
            public void onInterstitialAdClicked() {}

            /**
             * Invoked when the AD is closed
             */
            @Override
            public void onInterstitialAdClosed() {
                Log.i(LOG_TAG, "onInterstitialAdClosed");

                bShowFullAd = false;
                LoadFullAd(false);

                // 컴펜 제공
                if(bRewardFullAd > 0)
                {
                    bRewardFullAd = 0;
                    Applet.netManager.adControl.ApplyFullAd();
                }

            }
        });
    }

    private void InitBanner()
    {
        // SMART banner; the adaptive flag is set on the shared ISBannerSize.SMART object before
        // the first load.
        mIronSourceBannerLayout = IronSource.createBanner(Applet.mainApp, ISBannerSize.SMART);

        // from ISBannerSize class you may get the list of sizes and find out what are
        // the supported sizes and if they are adaptive.
        ISBannerSize smartSize = ISBannerSize.SMART;

        // override the adaptive property
        smartSize.setAdaptive(true);
        // Calls the private loader directly because InitBanner already runs on the handler's
        // thread.
        LoadBannerAd_();

        // The wrapper fills the game view and places the banner at its bottom, centred.
        bannerLayout = new RelativeLayout(Applet.mainApp);
        bannerLayout.setGravity(Gravity.BOTTOM);
        bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        bannerLayout.addView(mIronSourceBannerLayout);

        mainActivity.gameView.addView(bannerLayout, bannerParams);

        // Posts code 102 so the banner starts hidden until ShowBannerAd.
        HideBannerAd();

        if(mIronSourceBannerLayout!=null)
        {
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // Marks the banner as loaded; CheckBannerVisible and GetHeightBannerAd report
                    // nothing until this is set.
                    bLoad_adView = true;
                    if (mIronSourceBannerLayout.getVisibility()==View.VISIBLE)
                    {
                        /**
                         * invalidate() : 보기의 모든 캐시 된 비트 맵을 무효화하고 가장 가까운 재도 화 일정을 잡습니다.
                         */
                        mIronSourceBannerLayout.invalidate();
                        mIronSourceBannerLayout.setVisibility(View.VISIBLE);
                        // Posts code 2 to repeat the refresh on a later pass of the handler.
                        mUiHandler.obtainMessage(2, "").sendToTarget();
                    }
                }

                /**
                 * Invoked when load fail.
                 */
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.i(LOG_TAG, "onBannerAdLoadFailed");
                }

                @Override
                public void onBannerAdClicked() {}

                @Override
                public void onBannerAdScreenPresented() {}

                @Override
                public void onBannerAdScreenDismissed() {}

                @Override
                public void onBannerAdLeftApplication() {}
            });
        }
    }

    public void Update()
    {
        // One tick per Update call, stopping at zero.
        if (rvLoadDelayTick > 0) --rvLoadDelayTick;
        if (intertitialLoadDelayTick > 0) --intertitialLoadDelayTick;
    }

    public boolean CheckBannerVisible()
    {
        // Counts as visible only once loaded, and only while both the wrapper and the banner are
        // VISIBLE.
        if(!bLoad_adView) return false;
        if(bannerLayout!=null && bannerLayout.getVisibility() != View.VISIBLE) return false;

        if(mIronSourceBannerLayout!=null)
        {
            if (mIronSourceBannerLayout.getVisibility() != View.VISIBLE)
            {
                return false;
            }
        }
        return true;
    }

    public boolean CheckFullAdVisible()
    {
        return bShowFullAd;
    }

    public int GetHeightBannerAd()
    {
        if(mIronSourceBannerLayout!=null)
        {
            if(!bLoad_adView) return 0;
            if(bannerLayout!=null && bannerLayout.getVisibility()!=View.VISIBLE) return 0;

            if (mIronSourceBannerLayout.getVisibility()==View.VISIBLE)
            {
                // Banner height less AdControl.BANNER_OFFSET_Y, scaled by Applet.screen_ratio_y:
                // 150 pixels after the offset at a ratio of 0.5 gives 75. A result of 1 or less,
                // as when the view has no height yet, falls back to 120 scaled, which is 60 at
                // that ratio.
                int high = (int)(((int)(mIronSourceBannerLayout.getHeight()-AdControl.BANNER_OFFSET_Y))*Applet.screen_ratio_y);
                if(high<=1) high = (int)(120*Applet.screen_ratio_y);

                return high;
            }
            return 0;
        }
        else return 0;
    }


    public void LoadBannerAd()
    {
        mUiHandler.obtainMessage(100, "").sendToTarget();
    }
    private void LoadBannerAd_()
    {
        IronSource.loadBanner(mIronSourceBannerLayout);
    }

    public void ShowBannerAd()
    {
        mUiHandler.obtainMessage(101, "").sendToTarget();
    }
    private void ShowBannerAd_()
    {
        try {
            // Requests a load if none has finished, but shows the wrapper either way; any
            // exception is dropped.
            if(!bLoad_adView)
            {
                LoadBannerAd();
            }
            if(bannerLayout!=null)
            {
                bannerLayout.setVisibility(View.VISIBLE);
            }

        }catch (Exception e)
        {
        }
    }

    public void HideBannerAd()
    {
        mUiHandler.obtainMessage(102, "").sendToTarget();
    }
    private void HideBannerAd_()
    {
        try {
            if(bannerLayout!=null)
            {
                bannerLayout.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
        }
    }



    public boolean CheckShowFullAd()
    {
        try {
            // When no interstitial is ready, this asks for a new load only after the 500-tick wait
            // from the last request has run out, then returns false.
            if (IronSource.isInterstitialReady()) {
                return true;
            }
            else
            {
                if (intertitialLoadDelayTick <= 0) {
                    LoadFullAd(false);
                }
            }
        } catch (Exception e)
        {
        }
        return false;
    }

    public void LoadFullAd(boolean bShowLoad)
    {
        mUiHandler.obtainMessage(200, "").sendToTarget();

        // showLoad_full records whether this load came from a failed show; the 500-tick wait
        // restarts on every call.
        showLoad_full = bShowLoad;
        intertitialLoadDelayTick = 500;
    }
    private void LoadFullAd_()
    {
        try{
            IronSource.loadInterstitial();
        }catch (Exception e)
        {
        }
    }


    public void ShowFullAd(int bReward)
    {
        // The reward flag is stored before posting so that onInterstitialAdClosed can see it.
        bRewardFullAd = bReward;
        mUiHandler.obtainMessage(201, "").sendToTarget();
    }
    private void ShowFullAd_()
    {
        // When no interstitial is ready, nothing is shown and a load is requested with bShowLoad
        // true.
        if (IronSource.isInterstitialReady()) {
            bShowFullAd = true;
            IronSource.showInterstitial();
        } else {
            LoadFullAd(true);
        }
    }

    public void DeleteFullAd()
    {
        mUiHandler.obtainMessage(202, "").sendToTarget();
    }
    private void DeleteFullAd_() {}




    public void RV_Load()
    {
        mUiHandler.obtainMessage(300, "").sendToTarget();
        // Starts a 1000-tick wait before RV_CheckShow may request another load.
        rvLoadDelayTick = 1000;
    }
    private void RV_Load_() {}

    public void RV_Show()
    {
        mUiHandler.obtainMessage(301, "").sendToTarget();
    }
    private void RV_Show_()
    {
        // Nothing happens when no video is available.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public boolean RV_CheckShow()
    {
        // When no video is available, this requests a load once rvLoadDelayTick has reached zero,
        // then returns false.
        if (IronSource.isRewardedVideoAvailable()) 	{
            return true;
        }
        else {
            if (rvLoadDelayTick <= 0) RV_Load();
        }
        return false;
    }

    /**
     * Getters for the banner view, its wrapper and the params used to add the wrapper to the game
     * view; all are null until InitBanner has run.
     */
    public View GetBannerView()
    {
        return mIronSourceBannerLayout;
    }

    public RelativeLayout GetBannerLayout()
    {
        return bannerLayout;
    }

    public RelativeLayout.LayoutParams GetBannerParam()
    {
        return bannerParams;
    }
}
