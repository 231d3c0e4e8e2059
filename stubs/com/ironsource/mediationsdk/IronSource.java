// Stand-in for the ironSource mediation SDK (not rebuilt): no ad is ever ready; banner and
// interstitial loads answer "no fill" through their listeners on the main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setAdaptersDebug(boolean enabled) {
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    // No rewarded video ever becomes available, so the listener is never told anything.
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.bannerListener != null)
                banner.bannerListener.onBannerAdLoadFailed(new IronSourceError());
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialListener != null)
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
        });
    }

    // Never ready, so there is nothing to show.
    public static void showInterstitial() {
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    // Never available, so there is nothing to show.
    public static void showRewardedVideo() {
    }
}
