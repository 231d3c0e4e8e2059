// Stand-in for the ironSource mediation SDK (not rebuilt): a banner size; no banner ever loads,
// so the adaptive flag changes nothing.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }

    public void setAdaptive(boolean adaptive) {
    }
}
