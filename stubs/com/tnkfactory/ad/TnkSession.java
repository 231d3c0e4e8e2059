// Stand-in for the Tnk ad SDK (not rebuilt): the offerwall has no ads and no points are ever
// earned; each query answers so on the main thread.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TnkSession {
    public static void setUserName(Context context, String userName) {
    }

    public static void enableLogging(boolean enable) {
    }

    // The answer is an int[] whose first element is the number of offerwall ads.
    public static void queryAdvertiseCount(Context context, boolean showProgress, ServiceCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onReturn(context, new int[] { 0 }));
    }

    // There are no ads, so there is no list to show.
    public static void showAdList(Activity activity, String title) {
    }

    public static void queryPoint(Context context, boolean showProgress, ServiceCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onReturn(context, Integer.valueOf(0)));
    }

    // Answers with the points withdrawn: none.
    public static void withdrawPoints(Context context, String description, boolean showProgress, ServiceCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onReturn(context, Integer.valueOf(0)));
    }
}
