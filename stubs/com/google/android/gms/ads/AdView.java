// Stand-in for the Google Mobile Ads SDK (not rebuilt): an empty banner view whose every load
// answers "no fill" through its AdListener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        // The answer comes on a later turn, so a listener set after this call still receives it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
