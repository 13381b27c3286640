/*
 * Logs the Firebase registration token each time it is refreshed; the token is only written to the
 * debug log, not stored or sent.
 */
package com.employee.app.Services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("Tocken", "Refreshed token: " + refreshedToken);
    }
}
