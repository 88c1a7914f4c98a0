// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging;
// the real AAR needs firebase-installations 17.2.0, which no registry serves). A plain Service
// whose two callbacks the app's service overrides; whoever delivers a message or a new token
// calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A message arrived for this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The registration token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
