// Stand-in for the Tnk ad SDK (not rebuilt): an interstitial that never loads; each load answers
// "no ad" through the listener's onError on the main thread.
package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdItem extends AdItem {
    private final AdListener listener;

    public InterstitialAdItem(Context context, String placementId, AdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError("no ad")));
    }

    // Never loaded, so there is nothing to show.
    public void show() {
    }

    public boolean isLoaded() {
        return false;
    }
}
