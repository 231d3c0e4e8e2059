// Stand-in for firebase-jobdispatcher (not rebuilt): the Google Play scheduling back end.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver implements Driver {
    public GooglePlayDriver(Context context) {
    }
}
