package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;

/**
 * Stand-in for the Google Play Billing client, with only what mainActivity calls. No store is
 * reachable here, so a billing flow ends at once as cancelled by the user and nothing is paid.
 * A test may set nextPurchase to have the next flow report that purchase as paid instead.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    /** The purchase the next billing flow reports as paid; null means the user cancels. */
    public static Purchase nextPurchase;

    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public int launchBillingFlow(Activity activity, String sku) {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            listener.onPurchasesUpdated(BillingResponseCode.USER_CANCELED, null);
            return BillingResponseCode.USER_CANCELED;
        }
        listener.onPurchasesUpdated(BillingResponseCode.OK, Collections.singletonList(purchase));
        return BillingResponseCode.OK;
    }
}
