/*
 * Loads one AdMob app-open ad and shows it straight from the load callback, but only once the
 * player has cleared more than five stages in total. Dismissing the ad counts the show, which
 * stops this instance from fetching again. While the counter in gameData[27] is below 3, it also
 * increments and saves that counter and calls ApplyFullAd.
 */
package com.ellator.game.casualgostpack.ads;

import android.app.Activity;
import android.util.Log;

import com.ellator.game.actorgostop.R;
import com.ellator.game.casualgostpack.Applet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {
    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private boolean isShowingAd = false;
    /**
     * Once this is above zero, fetchAd returns at once, so each instance shows at most one
     * app-open ad.
     */
    private int showCnt = 0;

    public AppOpenManager( Activity act) {
        if(act != null)
        {
            fetchAd();
        }
    }
    public void fetchAd()
    {
        // The global skip flag and an ad that is already held both stop a new request.
        if(AdControl.bSkip)
            return;
        if(showCnt > 0)
            return;
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {

                        // A loaded ad is kept and shown only after more than five stage clears;
                        // otherwise it is dropped, appOpenAd stays null and a later fetchAd can
                        // load again.
                        if(Applet.themaManager.GetStageClearCntAll() > 5)
                        {
                            appOpenAd = ad;
                            showAdIfAvailable();
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad");

                    }
                };
        AdRequest request = getAdRequest();
        // Loads a portrait ad using the admob_id_appopen_middle unit id.
        AppOpenAd.load(
                Applet.mainApp, Applet.mainApp.getString(R.string.admob_id_appopen_middle), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false, and incrementing showCnt
                            // keeps fetchAd from loading another ad.
                            appOpenAd = null;
                            isShowingAd = false;
                            showCnt++;
                            // For example, a stored value of 2 becomes 3, is saved and triggers
                            // ApplyFullAd; once it reaches 3, later dismissals change nothing.
                            if(Applet.gameData[27] < 3)
                            {
                                Applet.gameData[27] += 1;
                                Applet.SaveFile(1, 0, 0);
                                Applet.netManager.adControl.ApplyFullAd();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(Applet.mainApp);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // While an ad is held, fetchAd returns immediately, so this fetch only loads when no
            // ad exists and no show has happened yet.
            fetchAd();
        }
    }
}
