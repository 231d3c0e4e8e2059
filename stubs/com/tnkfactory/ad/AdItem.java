// Stand-in for the Tnk ad SDK (not rebuilt): an ad of a placement.
package com.tnkfactory.ad;

public abstract class AdItem {
    private final String placementId;

    AdItem(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
