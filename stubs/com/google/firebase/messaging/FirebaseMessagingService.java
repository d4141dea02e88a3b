// Stand-in for Firebase Cloud Messaging's service, which no registry serves: a push arrives as an
// Intent to this service (extras: "from", then the data pairs) and becomes a RemoteMessage for
// onMessageReceived. A push sent to "/topics/NAME" is delivered only after subscribeToTopic(NAME).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String from = intent.getStringExtra("from");
        if (from == null || !from.startsWith("/topics/")
                || FirebaseMessaging.getInstance().topics.contains(from.substring("/topics/".length()))) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
