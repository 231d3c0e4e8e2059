// Stand-in for Firebase Cloud Messaging (not rebuilt): the service base class. Nothing delivers
// tokens or messages here; a test hands a RemoteMessage to the subclass itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
