// Stand-in for the Firebase SDK (not rebuilt): the app options; no stand-in reads any, so none are
// kept.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions();
    }
}
