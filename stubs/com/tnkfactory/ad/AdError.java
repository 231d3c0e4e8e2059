// Stand-in for the Tnk ad SDK (not rebuilt): why an ad did not load.
package com.tnkfactory.ad;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
