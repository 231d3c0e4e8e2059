// Stand-in for the Tapjoy SDK (not rebuilt): a placement that never has content; each request
// fails through its listener on the main thread.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFailure(this, new TJError("No content available")));
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    // Never ready, so there is nothing to show.
    public void showContent() {
    }

    // No video ever plays, so the listener is never told anything.
    public void setVideoListener(TJPlacementVideoListener listener) {
    }
}
