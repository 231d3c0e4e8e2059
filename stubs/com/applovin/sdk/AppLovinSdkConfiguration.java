// Stand-in for the AppLovin MAX SDK (not rebuilt): the configuration handed over when
// initialization completes.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
