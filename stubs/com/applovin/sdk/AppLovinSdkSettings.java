// Stand-in for the AppLovin MAX SDK (not rebuilt): the SDK settings; the stand-in logs nothing, so
// verbose logging changes nothing.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    AppLovinSdkSettings() {
    }

    public void setVerboseLogging(boolean isVerboseLoggingEnabled) {
    }
}
