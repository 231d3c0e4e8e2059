// Stand-in for the AppLovin MAX SDK (not rebuilt): the events of a banner ad.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
