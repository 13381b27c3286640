/*
 * Stand-in for Firebase's FirebaseInstanceIdService: a plain Service whose onTokenRefresh is
 * called by whoever plays FCM's part when the token changes; nothing binds to it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseInstanceIdService extends Service {

    public abstract void onTokenRefresh();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
