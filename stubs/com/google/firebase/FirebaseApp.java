// Stand-in for the Firebase SDK (not rebuilt): the default app, which only keeps the application
// context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A second initializeApp replaces the static default app, where Firebase throws
 * IllegalStateException because the default already exists.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static List<FirebaseApp> getApps(Context context) {
        if (defaultApp == null)
            return Collections.emptyList();
        return Collections.singletonList(defaultApp);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
