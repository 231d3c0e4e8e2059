package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Google Play Billing result listener: hears how a billing flow ended.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
