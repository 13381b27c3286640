/*
 * Stand-in for Firebase's FirebaseMessagingService: a plain Service whose onMessageReceived is
 * called directly by whoever plays FCM's part (a test or the start command); nothing binds to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
