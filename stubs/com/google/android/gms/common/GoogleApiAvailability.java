// Stand-in for Google Play services (not rebuilt): answers that Play services are present, so there
// is never an error to show.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // No status other than SUCCESS is ever answered, so there is no error to resolve.
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }

    public void showErrorNotification(Context context, int errorCode) {
    }
}
