/*
 * Shows the splash layout, forces light mode and installs a process-wide HTTPS hostname check,
 * then routes the user on from a login record saved in the SnappyDB store. The routing runs in a
 * Runnable posted to a Handler, so it executes on the main thread after onCreate returns rather
 * than inside it. A stored record whose error flag is false leads to one of three home screens,
 * chosen first by parlor type and then by user type. A missing, unreadable or error-flagged record
 * leads to LoginActivity. Every branch finishes the splash after starting the next screen.
 */
package com.employee.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Even with zero delay, the posted Runnable waits until the current main-thread message, this
     * onCreate, has finished.
     */
    private static final int DELAY_TIME = 0;
    /**
     * Captured once at class initialisation, before onCreate replaces the default, so the custom
     * verifier below delegates to the platform's own check rather than to itself.
     */
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Replaces the default verifier for every HttpsURLConnection opened afterwards anywhere in
        // the process, not only connections made from this screen.
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // A host passes only if it is on this fixed list and the saved platform verifier
                // also accepts it for the session. Any other host fails, even with a valid
                // certificate. Entries are compared as whole strings, so a subdomain of a listed
                // host does not pass. The first entry is compared case-sensitively and the rest
                // ignore case.
                return (hostname.equals("203.0.113.10") ||
                        hostname.equalsIgnoreCase("graph.facebook.com") || hostname.equalsIgnoreCase("commondatastorage.googleapis.com")
                        || hostname.equalsIgnoreCase("api.branch.io") || hostname.equalsIgnoreCase("api.crashlytics.com") ||
                        hostname.equalsIgnoreCase("api.cloudinary.com") ||
                        hostname.equalsIgnoreCase("drive.google.com") ||
                        hostname.equalsIgnoreCase("accounts.google.com") ||
                        hostname.equalsIgnoreCase("dev-tunnel.example") ||
                        hostname.equalsIgnoreCase("res.cloudinary.com") || hostname.equalsIgnoreCase("media-bucket.example")
                        || hostname.equalsIgnoreCase("organicthemes.com")
                        || hostname.equalsIgnoreCase("scontent.xx.fbcdn.net") || hostname.equalsIgnoreCase("platform-lookaside.fbsbx.com")
                        || hostname.equalsIgnoreCase("lh5.googleusercontent.com") || hostname.equalsIgnoreCase("api.rollbar.com")
                        || hostname.equalsIgnoreCase("vendor.example") || hostname.equalsIgnoreCase("static.hotjar.com") || hostname.equalsIgnoreCase("ajax.googleapis.com")
                        || hostname.equalsIgnoreCase("google.com") || hostname.equalsIgnoreCase("buira.net") || hostname.equalsIgnoreCase("gms.android.google.com")
                        || hostname.equalsIgnoreCase("lh6.googleusercontent.com") || hostname.equalsIgnoreCase("lh3.googleusercontent.com")
                        || hostname.equalsIgnoreCase("clients4.google.com") || hostname.equalsIgnoreCase("maps.googleapis.com")|| hostname.equalsIgnoreCase("cognito-identity.us-east-1.amazonaws.com")
                        || hostname.equalsIgnoreCase("pass-bucket.example")|| hostname.equalsIgnoreCase("reports.crashlytics.com")  ||
                        hostname.equalsIgnoreCase("settings.crashlytics.com")  || hostname.equalsIgnoreCase(" https://securegw.paytm.in"))
                        && DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
            }
        });

        Log.e("VERsion  :  ", Build.VERSION.RELEASE);
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Stays null when the "loginDetail" key is absent or the store throws, and both
                // cases send the user to the login screen.
                LoginResponse login_response = null;
                try {
                    DB snappyDB = DBFactory.open(getApplicationContext());
                    try {
                        if (snappyDB.exists("loginDetail")) {
                            login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                        }
                    } finally {
                        snappyDB.close();
                    }

                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
                if (login_response != null) {
                    Intent mainIntent;
                    // An error flag of false means the saved login succeeded; true is treated the
                    // same as having no record.
                    if (!login_response.getError()) {
                        // Parlor type 10 takes priority and is checked before the user type is
                        // looked at.
                        if (BeuSalonsSharedPrefrence.getParlorType() == 10) {
                            mainIntent = new Intent(SplashScreenActivity.this, DialogProfilebeu.class);
                        } else {
                            // A user type of 3 goes to HomeServiceMainScreen; every other value
                            // goes to MainActivity.
                            if (login_response.getBody().getuType() == 3)
                                mainIntent = new Intent(SplashScreenActivity.this, HomeServiceMainScreen.class);
                            else
                                mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        }
                    } else {
                        mainIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);

                    }
                    startActivity(mainIntent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else {
                    Intent mainIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        };
        // The no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread, so the Runnable can start activities directly.
        Handler mHandler = new Handler();
        mHandler.postDelayed(mPendingRunnable, DELAY_TIME);

    }
}
