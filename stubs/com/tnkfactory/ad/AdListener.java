// Stand-in for the Tnk ad SDK (not rebuilt): the events of an ad, each a no-op until overridden.
package com.tnkfactory.ad;

public abstract class AdListener {
    public static final int CLOSE_EXIT = 2;

    public void onLoad(AdItem adItem) {
    }

    public void onError(AdItem adItem, AdError error) {
    }

    public void onClose(AdItem adItem, int closeType) {
    }

    public String logTag() {
        return "AdListener";
    }
}
