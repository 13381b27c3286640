/*
 * Job 7: the device registers for push: MainActivity and HomeServiceMainScreen send the Firebase
 * token with updateFirebase, and the stand-in keeps it per employee.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * The dashboard is expected to ask for POST_NOTIFICATIONS first. The test grants it and
     * replays the result with the activity's own request code, as the system dialog would, then
     * waits for the Store to hold the device token for E1001.
     */
    @Test
    public void dashboardSendsTokenOnceNotificationsAreAllowed() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        AppTestSupport.app().grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The token is read once; the wait polls the Store until the saved value equals it.
        String token = FirebaseInstanceId.getInstance().getToken();
        AppTestSupport.waitUntil("the owner's stored token", () -> token.equals(tokenOf("E1001")));
    }

    @Test
    public void homeServiceScreenSendsTokenWithoutAsking() {
        AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        String token = FirebaseInstanceId.getInstance().getToken();
        AppTestSupport.waitUntil("the home-service employee's stored token", () -> token.equals(tokenOf("E1003")));
    }

    /**
     * Reads the saved token under the Store's lock, the same lock the tests take whenever they
     * touch the Store.
     */
    private static String tokenOf(String employeeId) {
        Store store = StandInServer.served();
        synchronized (store) {
            return store.employee(employeeId).firebaseToken;
        }
    }
}
