// Stand-in for the Tapjoy SDK (not rebuilt): connect reaches no Tapjoy server and so fails on the
// main thread; balance queries answer that nothing was earned.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean pushNotificationDisabled;

    public static void setGcmSender(String senderId) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConnectFailure);
    }

    public static void setDebugEnabled(boolean enable) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    // Nothing is ever earned, so the listener is never told anything.
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
    }

    public static boolean isPushNotificationDisabled() {
        return pushNotificationDisabled;
    }

    public static void setPushNotificationDisabled(boolean disabled) {
        pushNotificationDisabled = disabled;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetCurrencyBalanceResponse("", 0));
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSpendCurrencyResponseFailure("Balance too low"));
    }

    public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAwardCurrencyResponseFailure("Not connected"));
    }
}
