// Stand-in for the AppLovin MAX SDK (not rebuilt): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
