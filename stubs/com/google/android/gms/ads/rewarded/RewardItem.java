// Stand-in for the Google Mobile Ads SDK (not rebuilt): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
