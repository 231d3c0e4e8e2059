/*
 * Drives a bottom banner, an interstitial and a rewarded video through the AppLovin MAX SDK for
 * the game. Public methods called from game code post numbered messages to a Handler, and
 * handleMessage runs the matching underscore-suffixed method that touches the SDK objects: code 1
 * is setup, 2 is a redraw, the 100s are banner, the 200s interstitial and the 300s rewarded.
 * init() must come first, because the three ad objects are created only after initializeSdk
 * reports completion; until then the load and show paths find null fields and do nothing. Update()
 * counts down two tick counters that limit how often the check methods start reloads. SDK listener
 * results flow back through flags inherited from AdsInterface and through calls into
 * Applet.netManager.adControl.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.mainActivity;

import java.util.concurrent.TimeUnit;

public class AdApplovin extends AdsInterface {

    private final static String LOG_TAG = "AdApplovinSource";

    private MaxAdView adView;

    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    /**
     * Failure counts used for exponential retry backoff; each resets to zero when its ad loads.
     */
    private int retry_reward = 0;
    private int retry_intertitial = 0;
    /**
     * Countdown ticks set by RV_Load (1000) and LoadFullAd (500) and decremented once per Update
     * call, so the check methods do not queue a new load on every query.
     */
    private int rvLoadDelayTick = 0;
    private int intertitialLoadDelayTick = 0;

    @Override
    public void Initialize(Activity act) {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * every SDK call routed through it runs on that thread, in the order the messages were posted.
     */
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                init_();
            } else if (msg.what == 2) {
                // Code 2 re-applies VISIBLE only to a banner that is already visible, forcing a
                // redraw after a new ad arrives; a hidden banner is left alone.
                if (adView != null) {
                    if (adView.getVisibility() == View.VISIBLE) {
                        adView.invalidate();
                        adView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (msg.what == 100) {
                LoadBannerAd_();
            } else if (msg.what == 101) {
                ShowBannerAd_();
            } else if (msg.what == 102) {
                HideBannerAd_();
            } else if (msg.what == 200) {
                LoadFullAd_();
            } else if (msg.what == 201) {
                ShowFullAd_();
            } else if (msg.what == 202) {
                DeleteFullAd_();
            } else if (msg.what == 300) {
                RV_Load_();
            } else if (msg.what == 301) {
                RV_Show_();
            }
        }
    };

    @Override
    public void OnResume() {

    }

    @Override
    public void OnPause() {

    }

    @Override
    public void OnSaveInstanceState(Bundle outState) {

    }

    @Override
    public void OnRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void OnDestroy() {
        // Only the banner view is released here; the interstitial and rewarded objects are not
        // touched.
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void OnStart() {

    }

    @Override
    public void OnStop() {

    }

    public void init() {
        mUiHandler.obtainMessage(1, "").sendToTarget();
    }

    /**
     * Expected once per game frame; for example, after RV_Load a failing RV_CheckShow will not
     * queue another load until 1000 Update calls have passed.
     */
    public void Update() {
        if (rvLoadDelayTick > 0) rvLoadDelayTick--;
        if (intertitialLoadDelayTick > 0) intertitialLoadDelayTick--;
    }

    public boolean CheckBannerVisible() {
        // Before any banner load succeeds this reports false; once the flag is set but the view is
        // null it reports true.
        if (!bLoad_adView) return false;
        if (adView == null) return true;
        return (adView.getVisibility() == View.VISIBLE);
    }

    public boolean CheckFullAdVisible() {
        return bShowFullAd;
    }

    public int GetHeightBannerAd() {
        if (adView == null)
            return 0;
        if (!bLoad_adView)
            return 0;
        if (adView.getVisibility() != View.VISIBLE)
            return 0;

        // The pixel height minus AdControl.BANNER_OFFSET_Y is scaled into game coordinates by
        // screen_ratio_y.
        int screen_y = adView.getHeight();
        screen_y -= AdControl.BANNER_OFFSET_Y;

        screen_y = (int) ((float) screen_y * Applet.screen_ratio_y);

        // Fallback when layout has not measured the view yet; with a ratio of 0.5 a zero height
        // returns 120 * 0.5 = 60.
        if (screen_y <= 1) { //? 최소크기로 대책없을경우 처리하자.
            return (int) (120 * Applet.screen_ratio_y);
        }
        return screen_y;
    }


    public void LoadBannerAd() {
        mUiHandler.obtainMessage(100, "").sendToTarget();
    }


    public void ShowBannerAd() {
        mUiHandler.obtainMessage(101, "").sendToTarget();
    }


    public void HideBannerAd() {
        mUiHandler.obtainMessage(102, "").sendToTarget();
    }

    /**
     * Returns true only for a ready interstitial; otherwise it queues a load if the throttle has
     * run out, which resets the throttle to 500 ticks. Any exception is swallowed and gives false.
     */
    public boolean CheckShowFullAd() {
        try {
            if (interstitialAd != null && interstitialAd.isReady()) return true;
            if (intertitialLoadDelayTick <= 0) {
                boolean bPreview = false;
                LoadFullAd(bPreview);
            }
        } catch (Exception e) {
        }
        return false;
    }


    public void LoadFullAd(boolean bPreview) {
        mUiHandler.obtainMessage(200, "").sendToTarget();
        // The preview flag is stored for the superclass; these calls only queue the SDK load,
        // which runs later on the handler thread.
        showLoad_full = bPreview;
        intertitialLoadDelayTick = 500;

    }


    public void ShowFullAd(int bReward) {
        // Stored before the show is queued so that onAdHidden can pay the full-ad reward once the
        // ad is dismissed; any positive value counts.
        bRewardFullAd = bReward;
        mUiHandler.obtainMessage(201, "").sendToTarget();
    }

    public void DeleteFullAd() {
        mUiHandler.obtainMessage(202, "").sendToTarget();
    }


    public void RV_Load() {
        mUiHandler.obtainMessage(300, "").sendToTarget();
        rvLoadDelayTick = 1000;
    }


    public void RV_Show() {
        mUiHandler.obtainMessage(301, "").sendToTarget();
    }


    public boolean RV_CheckShow() {
        // Same throttle pattern as CheckShowFullAd, but with the 1000-tick delay that RV_Load
        // sets.
        if (rewardedAd != null && rewardedAd.isReady()) {
            return true;
        } else {
            if (rvLoadDelayTick <= 0) {
                RV_Load();
            }
        }
        return false;
    }

    private void DeleteFullAd_() {

    }

    @Override
    public View GetBannerView() {
        return adView;
    }

    @Override
    public RelativeLayout GetBannerLayout() {
        return null;
    }

    @Override
    public RelativeLayout.LayoutParams GetBannerParam() {
        return null;
    }


    private void init_() {
        try {
            if (AdControl.APPLOVIN_DEBUGMODE)
                AppLovinSdk.getInstance(Applet.mainApp).getSettings().setVerboseLogging(true);

            AppLovinSdk.getInstance( Applet.mainApp ).setMediationProvider( "max" );
            // The completion callback creates all three ad formats in turn: rewarded, then
            // interstitial, then banner.
            AppLovinSdk.initializeSdk( Applet.mainApp, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    InitRewardVideo();
                    InitInterstitial();
                    InitBanner();
                }
            } );

        } catch (Exception e) {
        }
    }

    //----------------------------------------------
    private void InitRewardVideo() {

        rewardedAd = MaxRewardedAd.getInstance( Applet.mainApp.getString( R.string.applovin_id_reward), Applet.mainApp );
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retry_reward=0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A closed rewarded ad is used up, so the next one is loaded right away to be
                // ready for the following RV_CheckShow.
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retry_reward++;
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retry_reward ) ) );
                // This Handler binds to the looper of the thread delivering the SDK callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                rewardedAd.loadAd();

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward.
                Applet.netManager.adControl.ApplyRewardVideo();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });
        // The first rewarded load is queued as message 300 after 5000 ms rather than immediately.
        mUiHandler.sendEmptyMessageDelayed(300, 500*10);
    }


    //----------------------------------------------
    private void InitInterstitial() {
        interstitialAd = new MaxInterstitialAd( Applet.mainApp.getString( R.string.applovin_id_insert), Applet.mainApp );
       interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retry_intertitial=0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Clearing the showing flag and queuing the next load happen whether or not a
                // reward is owed.
                bShowFullAd = false;
                LoadFullAd(false);
                // bRewardFullAd is reset before ApplyFullAd is called, so one dismissal pays at
                // most once.
                if (bRewardFullAd > 0) {
                    bRewardFullAd = 0;
                    Applet.netManager.adControl.ApplyFullAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retry_intertitial++;
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retry_intertitial ) ) );
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display clears the pending reward too, so no ApplyFullAd follows.
                bShowFullAd = false;
                bRewardFullAd = 0;
                interstitialAd.loadAd();
            }
        });

        // The first interstitial load also starts the 500-tick throttle.
        LoadFullAd(false);
    }


    private void InitBanner() {
        adView = new MaxAdView(Applet.mainApp.getString(R.string.applovin_id_banner), Applet.mainApp);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // This flag is what CheckBannerVisible, GetHeightBannerAd and ShowBannerAd_ test
                // to see whether a banner has ever loaded.
                bLoad_adView = true;
                if (adView.getVisibility() == View.VISIBLE) {
                    adView.invalidate();
                    adView.setVisibility(View.VISIBLE);
                    mUiHandler.obtainMessage(2, "").sendToTarget();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d( LOG_TAG, "onAdLoadFailed" );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }


        });

        // The 50 or 90 dp height is converted to pixels for the layout params so the banner sits
        // at the bottom at full width.
        int height_key = AppLovinSdkUtils.isTablet(Applet.mainApp) ? 90 : 50;

        // Banner height on phones and tablets is 50 and 90, respectively
        int heightPx = AppLovinSdkUtils.dpToPx( Applet.mainApp, height_key );

        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM ) );
        // The view is attached to the game view before any load is requested.
        mainActivity.gameView.addView( adView );
        // Messages 100 and then 102 are handled in order, so the banner starts loading but stays
        // GONE with auto-refresh stopped until ShowBannerAd is called.
        LoadBannerAd();
        HideBannerAd();
    }


    private void LoadBannerAd_() {
        if (null != adView) {
            adView.loadAd();
        }
    }

    /**
     * If no banner has loaded yet, another load is queued, and the view is still made visible at
     * once with auto-refresh started.
     */
    private void ShowBannerAd_() {
        try {
            if (!bLoad_adView) {
                LoadBannerAd();
            }

            if (null != adView) {
                adView.setVisibility(View.VISIBLE);
                adView.startAutoRefresh();
            }
        } catch (Exception e) {
        }
    }

    private void HideBannerAd_() {
        try {
            if (null != adView) {
                // GONE rather than INVISIBLE, so the view takes no layout space; GetHeightBannerAd
                // then returns 0.
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
            }
        } catch (Exception e) {
        }
    }

    private void LoadFullAd_() {
        try {
            if (null != interstitialAd)
                interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }


    private void ShowFullAd_() {
        // When nothing is ready the call only queues a load flagged as preview, so the ad is not
        // shown and bShowFullAd stays false.
        if (interstitialAd != null && interstitialAd.isReady()) {
            // bShowFullAd stays true until onAdHidden or onAdDisplayFailed clears it.
            bShowFullAd = true;
            interstitialAd.showAd();
        } else {
            LoadFullAd(true);
        }
    }

    private void RV_Load_() {
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    private void RV_Show_() {
        // An unready rewarded ad is silently skipped; callers are expected to check RV_CheckShow
        // first.
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

}
