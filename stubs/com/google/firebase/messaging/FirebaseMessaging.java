// Stand-in for Firebase Cloud Messaging (not rebuilt): no token can be issued without Google Play
// services, so the token task completes unsuccessfully.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return new Task<>(false);
    }
}
