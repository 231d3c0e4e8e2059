/*
 * Wraps Google Mobile Ads for the game: a bottom-anchored adaptive banner, interstitials, rewarded
 * videos and rewarded interstitials. Public methods only post numbered messages to mUiHandler,
 * whose handleMessage runs the matching underscore method on the handler's thread; load callbacks
 * then update the ad fields and the flags shared with AdsInterface. Each format walks a waterfall
 * of up to six ad unit ids chosen by its load_order counter. After a failure it steps to the next
 * id 200 ms later and stops past index 5. Update counts down per-format ticks that throttle
 * reloads started by the Check methods, and init must run before any banner exists.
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

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.mainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdAdmob extends AdsInterface
{
    private static final String LOG_TAG = "AdAdmobListener";

    /**
     * Banner view created in init_; null until then, which the banner methods check before
     * touching it.
     */
    private AdView adView;
    /**
     * Built once on the first banner load and reused for every later banner request.
     */
    private AdRequest adRequest_banner;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardAd;
    /**
     * Ready rewarded interstitial, or null; it can serve both full-screen requests and
     * reward-video requests.
     */
    private RewardedInterstitialAd rewardedInterstitialAd = null;

    /**
     * Countdown ticks, decremented once per Update call, that stop the Check methods from
     * restarting a load; the Load methods set them to 5000 for reward video and 500 for the two
     * full-screen formats.
     */
    private int rvLoadDelayTick = 0;
    private int intertitialLoadDelayTick = 0;
    private int rewardIntertitialLoadDelayTick = 0;
    /**
     * Chooses which reward hook a rewarded interstitial fires: 1 when shown in place of a reward
     * video, 0 when shown as a full-screen ad.
     */
    private int rewardFullType = 0;

    /**
     * Bottom-gravity container that holds adView inside mainActivity.gameView; bannerParams are
     * the layout params used to add it.
     */
    private RelativeLayout bannerLayout;
    private RelativeLayout.LayoutParams bannerParams;

    /**
     * Waterfall positions 0 to 5 into each format's list of ad unit ids; the public load methods
     * reset them to 0 and the Next_ methods increment them on failure. Any value above 5 makes the
     * loader return without a request.
     */
    public int load_order_banner = 0;
    public int load_order_reward = 0;
    public int load_order_intertitial = 0;
    public int load_order_rewardintertitial = 0;

    @Override
    public void Initialize(Activity act) { }

    @Override
    public void OnStart() { }

    @Override
    public void OnStop() { }

    @Override
    public void OnSaveInstanceState(Bundle out)
    {

    }

    @Override
    public void OnRestoreInstanceState(Bundle savedInstanceState)
    {

    }

    /**
     * Runs every ad operation on the thread that created this handler. Codes 100 to 102 are
     * banner, 200 to 202 interstitial, 300 and 301 reward video, 400 and 401 rewarded
     * interstitial, 1 is setup and 2 refreshes a visible banner.
     */
    private Handler mUiHandler = new Handler( ) {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 100:
                    LoadBannerAd_();
                    break;
                case 101:
                    ShowBannerAd_();
                    break;
                case 102:
                    HideBannerAd_();
                    break;
                case 200:
                    LoadFullAd_();
                    break;
                case 201:
                    ShowFullAd_();
                    break;
                case 202:
                    DeleteFullAd_();
                    break;
                case 300:
                    RV_Load_();
                    break;
                case 301:
                    RV_Show_();
                    break;
                case 400:
                    LoadRewardFullAd_();
                    break;
                case 401:
                    ShowRewardFullAd_();
                    break;
                case 1:
                    init_();
                    break;
                case 2:
                    // Posted from the banner onAdLoaded; it redraws the banner only when it is
                    // currently shown, so a hidden banner stays GONE.
                    if( adView != null && adView.getVisibility() == View.VISIBLE )
                    {
                        adView.invalidate();
                        adView.setVisibility( View.VISIBLE );
                    }

                    break;
            }

        }
    };

    /**
     * Starts MobileAds and builds the AdView, then loads the first banner id. It wraps the view in
     * a bottom-anchored RelativeLayout added to the game view and queues a hide, so the banner
     * stays invisible until ShowBannerAd. Afterwards it starts the interstitial, rewarded
     * interstitial and reward video waterfalls. Any exception silently skips the remaining steps.
     */
    private void init_() {
        try {
            MobileAds.initialize(Applet.mainApp, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            adView = new AdView(Applet.mainApp);

            if( adView != null )
            {
                LoadBannerAd_();

                bannerLayout = new RelativeLayout( Applet.mainApp );
                bannerLayout.setGravity( Gravity.BOTTOM );

                bannerParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
                bannerParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
                bannerParams.addRule( RelativeLayout.CENTER_HORIZONTAL );

                bannerLayout.addView(adView);

                mainActivity.gameView.addView( bannerLayout, bannerParams );

                // Only queues message 102; the banner becomes GONE when the handler reaches it.
                HideBannerAd();

                adView.setAdListener( new AdListener() {
                    @Override
                    public void onAdLoaded()
                    {
                        // Orders 0 to 3 set cpm_banner to 2; a fill from order 4 or 5 leaves the 0
                        // that LoadBannerAd_ wrote.
                        if( load_order_banner <= 3 )
                            cpm_banner = 2;

                        bLoad_adView = true;

                        // A load never shows the banner by itself; the view is only refreshed when
                        // it is already VISIBLE, so a banner loaded while hidden waits for
                        // ShowBannerAd.
                        if( adView.getVisibility() == View.VISIBLE )
                        {
                            adView.invalidate();
                            adView.setVisibility( View.VISIBLE );

                            mUiHandler.obtainMessage( 2, "" ).sendToTarget();
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        // Marks the banner as unavailable and moves on to the next id in the
                        // waterfall.
                        bLoad_adView = false;

                        Next_LoadBannerAd_();
                    }

                    @Override
                    public void onAdOpened() { }

                    @Override
                    public void onAdClosed() { }
                });
            }

            // Each of these three calls restarts its waterfall from order 0 and sets its throttle
            // tick.
            LoadFullAd( false );

            LoadRewardFullAd();

            RV_Load();
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Computes the screen width in density-independent pixels and requests an anchored adaptive
     * size for the current orientation. For example, a 1080-pixel-wide screen at density 3.0 gives
     * an ad width of 360.
     */
    private AdSize GetAdSize()
    {
        Display display = Applet.mainApp.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

// Banner는 Adaptive 타입으로 만든다.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( Applet.mainApp, adWidth );

        return adSize;
    }

    /**
     * Loads the banner id at position load_order_banner. cpm_banner is zeroed first, so it stays 0
     * unless a load from order 0 to 3 succeeds. Positions above 5 return without a request, which
     * ends the waterfall until LoadBannerAd resets it.
     */
    private void LoadBannerAd_()
    {
        try
        {
            cpm_banner = 0;

            if( adView != null )
            {
                String AdId = null;

                if( load_order_banner == 0 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_high );
                else if( load_order_banner == 1 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_second_high );
                else if( load_order_banner == 2 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_3_high );
                else if( load_order_banner == 3 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_4_high );
                else if( load_order_banner == 4 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_all );
                else if( load_order_banner == 5 )
                    AdId = Applet.mainApp.getString( R.string.admob_id_banner_second_all );
                else
                    return;

                // An id shorter than 5 characters is treated as not configured and skipped
                // straight to the next position.
                if( AdId == null || AdId.length() < 5 )
                {
                    Next_LoadBannerAd_();
                    return;
                }

                adView.setAdUnitId( AdId );

                if( adRequest_banner == null )
                    adRequest_banner = new AdRequest.Builder().build();

                AdSize banner = GetAdSize();

                // Exceptions from setAdSize are swallowed so the load is still attempted.
                try { adView.setAdSize(banner); } catch( Exception e ) { }

                adView.loadAd( adRequest_banner );
            }
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Advances the banner waterfall and retries 200 ms later through message 100. Example: a
     * failure at order 0 moves to order 1; after the order-5 failure the counter reaches 6 and
     * LoadBannerAd_ returns without a request.
     */
    private void Next_LoadBannerAd_()
    {
        load_order_banner++;
        mUiHandler.sendEmptyMessageDelayed( 100, 200 );
    }

    /**
     * If no banner has loaded yet, this starts a fresh waterfall from order 0 instead of showing
     * anything. The view is made visible only once bLoad_adView is true, on a later call.
     */
    private void ShowBannerAd_()
    {
        try
        {
            if(adView != null)
            {
                if( bLoad_adView == false )
                {
                    LoadBannerAd();
                }
                else
                {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch( Exception e )
        {
        }
    }

    /**
     * GONE rather than INVISIBLE, so the view takes no layout space while hidden.
     */
    private void HideBannerAd_()
    {
        try {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Requests the interstitial at position load_order_intertitial, using the same six-step id
     * list and 5-character check as the banner. cpm_intertitial becomes 2 only for a fill at
     * orders 0 to 3.
     */
    private void LoadFullAd_() {
        try {
            cpm_intertitial = 0;

            String AdId = null;

            if( load_order_intertitial == 0 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_high);
            else if( load_order_intertitial == 1 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_second_high );
            else if( load_order_intertitial == 2 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_3_high );
            else if( load_order_intertitial == 3 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_4_high );
            else if( load_order_intertitial == 4 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_all );
            else if( load_order_intertitial == 5 )
                AdId = Applet.mainApp.getString( R.string.admob_id_insert_second_all );
            else
                return;

            if( AdId == null || AdId.length() < 5 )
            {
                Next_LoadFullAd_();
                return;
            }

            // Each interstitial load builds a fresh request, unlike the banner, which reuses one.
            InterstitialAd.load(Applet.mainApp, AdId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd fullAd) {
                    Log.i(LOG_TAG, "onAdLoaded InterstitialAd");

                    // The loaded ad replaces any earlier one; the dismiss and show-failure
                    // callbacks below clear it again.
                    interstitialAd = fullAd;

                    if (interstitialAd != null) {
                        if( load_order_intertitial <= 3 )
                            cpm_intertitial = 2;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // After the ad closes, the used ad is dropped and a new waterfall
                                // starts. If ShowFullAd was called with a positive value, that
                                // request is cleared and ApplyFullAd runs once; this happens only
                                // on dismissal, not on a show failure.
                                interstitialAd = null;
                                bShowFullAd = false;

                                LoadFullAd( false );

                                if( bRewardFullAd > 0 )
                                {
                                    bRewardFullAd = 0;

                                    Applet.netManager.adControl.ApplyFullAd();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");

                                // A failed show drops the ad without reloading; the next
                                // CheckShowFullAd starts a load once intertitialLoadDelayTick has
                                // reached 0, and ShowFullAd_ loads when it finds no ad.
                                interstitialAd = null;
                                bShowFullAd = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    else
                    {
                        Next_LoadFullAd_();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    if( loadAdError != null )
                    {
                        Log.i( LOG_TAG, loadAdError.getMessage() );
                    }

                    interstitialAd = null;

                    Next_LoadFullAd_();
                }
            });
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Advances the interstitial waterfall and retries through message 200 after 200 ms.
     */
    private void Next_LoadFullAd_()
    {
        load_order_intertitial++;
        mUiHandler.sendEmptyMessageDelayed( 200, 200 );
    }

    /**
     * With fullAdsType 0, a ready rewarded interstitial takes priority and is shown with
     * rewardFullType 0, so its reward calls ApplyFullAd; otherwise a ready interstitial is shown
     * and bShowFullAd is set. Any other fullAdsType uses interstitials only. When nothing is
     * ready, a new load starts with show set to true.
     */
    private void ShowFullAd_()
    {
        if( Applet.netManager.adControl.fullAdsType == 0 )
        {
            if( rewardedInterstitialAd != null )
            {
                rewardFullType = 0;
                ShowRewardFullAd_();
            }
            else if (interstitialAd != null)
            {
                bShowFullAd = true;
                interstitialAd.show(Applet.mainApp );
            }
            else
            {
                LoadFullAd(true);
            }
        }
        else
        {
            if( interstitialAd != null )
            {
                bShowFullAd = true;
                interstitialAd.show( Applet.mainApp );
            }
            else
            {
                LoadFullAd(true);
            }
        }
    }

    /**
     * Drops only the interstitial reference and the showing flag; a ready rewarded interstitial is
     * kept.
     */
    private void DeleteFullAd_()
    {
        if( interstitialAd != null )
        {
            interstitialAd = null;
            bShowFullAd = false;
        }
    }

    /**
     * Loads the rewarded video at position load_order_reward with the same waterfall rules.
     * cpm_reward is zeroed first and set to 2 only for a fill at orders 0 to 3.
     */
    private void RV_Load_()
    {
        cpm_reward = 0;

        try
        {
            String AdId = null;

            if( load_order_reward == 0 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_high );
            else if( load_order_reward == 1 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_second_high);
            else if( load_order_reward == 2 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_3_high );
            else if( load_order_reward == 3 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_4_high );
            else if( load_order_reward == 4 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_all );
            else if( load_order_reward == 5 )
                AdId = Applet.mainApp.getString( R.string.admob_id_reward_second_all );
            else
                return;

            if( AdId == null || AdId.length() < 5 )
            {
                Next_RV_Load_();
                return;
            }

            RewardedAd.load(Applet.mainApp, AdId, new AdRequest.Builder().build(), new RewardedAdLoadCallback()
            {
                @Override
                public void onAdLoaded(RewardedAd _rewardedAd) {
                    super.onAdLoaded( _rewardedAd );

                    Log.i(LOG_TAG, "onAdLoaded RewardedAd");

                    rewardAd = _rewardedAd;

                    if (rewardAd != null) {

                        if( load_order_reward <= 3 )
                            cpm_reward = 2;

                        rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // Dismissal clears the ad and calls RV_Load, which restarts from
                                // order 0 after a one-second delay; a show failure below only
                                // clears the ad.
                                rewardAd = null;

                                RV_Load();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");

                                rewardAd = null;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    else
                    {
                        Next_RV_Load_();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    super.onAdFailedToLoad(loadAdError);

                    if( loadAdError != null )
                    {
                        Log.i( LOG_TAG, loadAdError.getMessage() );
                    }

                    rewardAd = null;

                    Next_RV_Load_();
                }
            });
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Advances the reward waterfall; this retry waits 200 ms, unlike the 1000 ms of RV_Load.
     */
    private void Next_RV_Load_()
    {
        load_order_reward++;
        mUiHandler.sendEmptyMessageDelayed( 300, 200 );
    }

    /**
     * Shows the rewarded video and calls ApplyRewardVideo when the earned amount is above zero.
     * Without a rewarded video, a ready rewarded interstitial stands in with rewardFullType 1, so
     * it fires the same hook; if neither is ready, nothing happens.
     */
    private void RV_Show_()
    {
        if( rewardAd != null )
        {
            rewardAd.show(Applet.mainApp, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    if( rewardItem.getAmount() > 0 )
                    {
                        Applet.netManager.adControl.ApplyRewardVideo();
                    }
                }});
        }
        else
        {
            if( rewardedInterstitialAd != null )
            {
                rewardFullType = 1;
                ShowRewardFullAd_();
            }
        }
    }

    /**
     * Loads the rewarded interstitial at position load_order_rewardintertitial with the same
     * waterfall rules; cpm_rewardIntertitial is set to 2 only for a fill at orders 0 to 3.
     */
    private void LoadRewardFullAd_()
    {
        cpm_rewardIntertitial = 0;

        String AdId = null;

        if( load_order_rewardintertitial == 0 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_high );
        else if( load_order_rewardintertitial == 1 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_second_high );
        else if( load_order_rewardintertitial == 2 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_3_high );
        else if( load_order_rewardintertitial == 3 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_4_high );
        else if( load_order_rewardintertitial == 4 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_all );
        else if( load_order_rewardintertitial == 5 )
            AdId = Applet.mainApp.getString( R.string.admob_id_reward_insert_second_all );
        else
            return;

        if( AdId == null || AdId.length() < 5 )
        {
            Next_LoadRewardFullAd_();
            return;
        }

        RewardedInterstitialAd.load(Applet.mainApp, AdId,
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {

                        rewardedInterstitialAd = ad;

                        if (rewardedInterstitialAd != null) {
                            if( load_order_rewardintertitial <= 3 )
                                cpm_rewardIntertitial = 2;

                            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.i(LOG_TAG, "onAdDismissedFullScreenContent");

                                    // Dismissal clears the ad and restarts from order 0 through
                                    // LoadRewardFullAd; a show failure only clears it.
                                    rewardedInterstitialAd = null;

                                    LoadRewardFullAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent");

                                    rewardedInterstitialAd = null;

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.i(LOG_TAG, "onAdShowedFullScreenContent");
                                }
                            });
                        }
                        else
                        {
                            Next_LoadRewardFullAd_();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        // Handle the error
                        if( loadAdError != null )
                        {
                            Log.i( LOG_TAG, loadAdError.getMessage() );
                        }

                        rewardedInterstitialAd = null;

                        Next_LoadRewardFullAd_();
                    }
                }
        );
    }

    /**
     * Advances the rewarded interstitial waterfall and retries through message 400 after 200 ms.
     */
    private void Next_LoadRewardFullAd_()
    {
        load_order_rewardintertitial++;
        mUiHandler.sendEmptyMessageDelayed( 400, 200 );
    }

    /**
     * Does nothing when no rewarded interstitial is ready. The reward hook depends on
     * rewardFullType: 1, set by RV_Show_, calls ApplyRewardVideo, and 0, set by ShowFullAd_, calls
     * ApplyFullAd. Called through ShowRewardFullAd, it keeps whichever rewardFullType was set
     * last.
     */
    private void ShowRewardFullAd_()
    {
        if( rewardedInterstitialAd != null )
        {
            rewardedInterstitialAd.show(
                    Applet.mainApp, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward( RewardItem rewardItem) {
                            if( rewardItem.getAmount() > 0 )
                            {
                                if( rewardFullType == 1 )
                                    Applet.netManager.adControl.ApplyRewardVideo();
                                else
                                    Applet.netManager.adControl.ApplyFullAd();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Queues the load, blocks CheckShowFullAd from reloading for 500 Update ticks and resets the
     * waterfall to order 0. sendToTarget only queues the message, so when this runs on the
     * handler's thread the reset happens before LoadRewardFullAd_ reads the counter.
     */
    public void LoadRewardFullAd()
    {
        mUiHandler.obtainMessage( 400, "" ).sendToTarget();
        rewardIntertitialLoadDelayTick = 500;
        load_order_rewardintertitial = 0;
    }

    public void ShowRewardFullAd()
    {
        mUiHandler.obtainMessage( 401, "" ).sendToTarget();
    }

    @Override
    public void init()
    {
        // Setup runs on the handler's thread through message 1.
        mUiHandler.obtainMessage( 1, "" ).sendToTarget();
    }

    /**
     * Counts each throttle down by one per call and stops at 0; a Check method starts a reload
     * only once its counter is 0.
     */
    @Override
    public void Update()
    {
        if( rvLoadDelayTick > 0 )
        {
            rvLoadDelayTick--;
        }

        if( intertitialLoadDelayTick > 0 )
        {
            intertitialLoadDelayTick--;
        }

        if( rewardIntertitialLoadDelayTick > 0 )
        {
            rewardIntertitialLoadDelayTick--;
        }
    }

    /**
     * False until some banner load has succeeded, then true only while the view is VISIBLE.
     */
    @Override
    public boolean CheckBannerVisible() {
        if( bLoad_adView == false )
            return false;

        return adView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean CheckFullAdVisible() {
        return bShowFullAd;
    }

    /**
     * Returns the banner height scaled to game coordinates, (view height minus
     * AdControl.BANNER_OFFSET_Y) times Applet.screen_ratio_y. When that is 1 or less, a height of
     * 120 is used instead, so with a ratio of 0.5 it returns 60. The result is 0 when the banner
     * is missing, not loaded or not visible.
     */
    @Override
    public int GetHeightBannerAd()
    {
        if( adView != null )
        {
            if( bLoad_adView == false )
                return 0;

            if( adView.getVisibility() != View.VISIBLE )
                return 0;

            int height = (int) ( (int) (adView.getHeight() - AdControl.BANNER_OFFSET_Y ) * Applet.screen_ratio_y );
            if( height <= 1 )
                height = (int) ( 120 * Applet.screen_ratio_y );

            return height;
        }

        return 0;
    }

    /**
     * Restarts the banner waterfall from order 0; when called on the handler's thread, the reset
     * runs before the queued message is handled.
     */
    @Override
    public void LoadBannerAd() {
        mUiHandler.obtainMessage( 100, "" ).sendToTarget();
        load_order_banner = 0;
    }

    @Override
    public void ShowBannerAd() {
        mUiHandler.obtainMessage( 101, "" ).sendToTarget();
    }

    @Override
    public void HideBannerAd() {
        mUiHandler.obtainMessage( 102, "" ).sendToTarget();
    }

    /**
     * Reports whether a full-screen ad can be shown now, following the same choice ShowFullAd_
     * makes for the same fullAdsType. Missing ads are reloaded as a side effect, but only when
     * their throttle tick has run out, so repeated polling does not restart the waterfalls. With
     * type 0, a missing rewarded interstitial is reloaded before the interstitial is checked.
     * Exceptions yield false.
     */
    @Override
    public boolean CheckShowFullAd() {
        try
        {
            if( Applet.netManager.adControl.fullAdsType == 0 )
            {
                if( rewardedInterstitialAd != null )
                {
                    return true;
                }
                else
                {
                    if( rewardIntertitialLoadDelayTick <= 0 )
                    {
                        LoadRewardFullAd();
                    }
                }

                if (interstitialAd != null) {
                    return true;
                } else {
                    if (intertitialLoadDelayTick <= 0) {
                        LoadFullAd( false );
                    }
                }
            }
            else
            {
                if( interstitialAd != null )
                {
                    return true;
                }
                else
                {
                    if( intertitialLoadDelayTick <= 0 )
                    {
                        LoadFullAd( false );
                    }
                }
            }
        }
        catch( Exception e )
        {
        }

        return false;
    }

    /**
     * Stores the show flag in showLoad_full, sets a 500-tick throttle and restarts the
     * interstitial waterfall from order 0.
     */
    @Override
    public void LoadFullAd(boolean show)
    {
        mUiHandler.obtainMessage(200, "").sendToTarget();
        showLoad_full = show;
        intertitialLoadDelayTick = 500;
        load_order_intertitial = 0;
    }

    /**
     * bRewardFullAd is set before queuing, so the interstitial dismiss callback knows whether to
     * call ApplyFullAd.
     */
    @Override
    public void ShowFullAd(int rewardShow)
    {
        bRewardFullAd = rewardShow;
        mUiHandler.obtainMessage( 201, "" ).sendToTarget();
    }

    @Override
    public void DeleteFullAd()
    {
        mUiHandler.obtainMessage( 202, "" ).sendToTarget();
    }

    /**
     * Unlike the other loaders, the first request here waits 1000 ms and the throttle is 5000
     * ticks.
     */
    @Override
    public void RV_Load()
    {
        mUiHandler.sendEmptyMessageDelayed( 300, 1000 );
        rvLoadDelayTick = 5000;
        load_order_reward = 0;
    }

    @Override
    public void RV_Show()
    {
        mUiHandler.obtainMessage( 301, "" ).sendToTarget();
    }

    /**
     * True when either a rewarded video or a rewarded interstitial is ready, the two formats
     * RV_Show_ can use. Only the rewarded video is reloaded here, and only when rvLoadDelayTick is
     * 0.
     */
    @Override
    public boolean RV_CheckShow()
    {
        if( rewardAd != null )
        {
            return true;
        }
        else
        {
            if( rvLoadDelayTick <= 0 )
                RV_Load();
        }

        if( rewardedInterstitialAd != null )
        {
            return true;
        }

        return false;
    }

    /**
     * This accessor and the two below return null until init_ has run on the handler.
     */
    @Override
    public View GetBannerView()
    {
        return adView;
    }

    @Override
    public RelativeLayout GetBannerLayout() {
        return bannerLayout;
    }

    @Override
    public RelativeLayout.LayoutParams GetBannerParam()
    {
        return bannerParams;
    }

    /**
     * Only the banner view receives these lifecycle calls.
     */
    @Override
    public void OnResume()
    {
        if( adView != null )
        {
            adView.resume();
        }
    }

    @Override
    public void OnPause()
    {
        if( adView != null )
        {
            adView.pause();
        }
    }

    @Override
    public void OnDestroy()
    {
        if( adView != null )
        {
            adView.destroy();
        }
    }

    /**
     * Maps the four AdRequest error codes to short labels; any other code yields an empty string.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
