/*
 * Jobs of section O: a push message posts a notification whose tap opens the screen its "type"
 * names (the test plays FCM's part), LocationGetService posts one location fix on EventBus, and
 * MyJobIntentService posts a training video's watch time.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.JobIntentService;

import com.employee.app.Services.LocationGetService;
import com.employee.app.Services.MyFirebaseMessagingService;
import com.employee.app.missedAppointment.MissedAppointmentActivity;
import com.employee.app.training.training_subchapter.MyJobIntentService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    /**
     * The shadow of this notification manager records every notification posted in the test
     * application. `push` and the first test read posted notifications back through it.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the service a data message as FCM would and returns the intent its notification opens. */
    private static Intent push(MyFirebaseMessagingService service, String type, String targetId) {
        // The title joins the type and, when present, the target id, so that each push can be told
        // apart. The scan below finds the notification by this exact title, and when several match
        // it keeps the last one in the shadow's list.
        String title = "About " + type + (targetId == null ? "" : " " + targetId);
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("msg", "Body of " + type);
        // A message without a target carries no "targetId" key at all, rather than a key with an
        // empty value.
        if (targetId != null) {
            data.put("targetId", targetId);
        }
        // The test calls `onMessageReceived` directly with the data map, so no real delivery takes
        // part. The last argument leaves the message without a notification payload.
        service.onMessageReceived(new RemoteMessage("fcm", data, null));
        Notification posted = null;
        for (Notification each : shadowOf(notifications()).getAllNotifications()) {
            if (title.contentEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                posted = each;
            }
        }
        // If no posted notification carried the title, the test fails here and names the type that
        // went missing.
        assertNotNull("notification for " + type, posted);
        assertEquals("Body of " + type, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the pending intent returns the intent it was built from, so the target
        // screen and extras can be checked without launching anything.
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void pushMessageOpensTheScreenItsTypeNames() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The location service is created next to the messaging service so that the channel check
        // below sees both running.
        Robolectric.buildService(LocationGetService.class).create();

        Intent appointment = push(service, "homeServiceAppointment", "A77");
        // the running location service keeps its channel
        assertNotNull(notifications().getNotificationChannel("my_channel_01"));
        // An appointment push opens the detail screen, and its target id travels under the
        // "Appmnt_id" extra.
        assertEquals(MissedAppointmentDetail.class.getName(), appointment.getComponent().getClassName());
        assertEquals("A77", appointment.getStringExtra("Appmnt_id"));
        // each appointment's notification opens its own appointment
        assertEquals("A78", push(service, "homeServiceAppointment", "A78").getStringExtra("Appmnt_id"));
        assertEquals("A79", push(service, "homeServiceAppointment", "A79").getStringExtra("Appmnt_id"));
        // A settlement push has no target id and is checked only for its screen.
        assertEquals(SettelmentHomeActivity.class.getName(), push(service, "settlement", null).getComponent().getClassName());
        Intent summary = push(service, "dailySummary", null);
        assertEquals(DailyReportActivity.class.getName(), summary.getComponent().getClassName());
        // The flags are masked so that only these two bits are compared; any other flags on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                summary.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // A type the service does not list falls back to the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), push(service, "somethingNew", null).getComponent().getClassName());
        // a missed-appointment push tapped with no one signed in opens the list without asking for it
        MissedAppointmentActivity signedOut = AppTestSupport.launch(push(service, "homeServiceMissedAppointment", "A80"), MissedAppointmentActivity.class);
        // The screen is launched from the notification's intent, and `isFinishing` being false
        // shows it did not close itself at once.
        assertFalse(signedOut.isFinishing());

        // every data message also posts the fixed call notification under id 11
        Notification call = shadowOf(notifications()).getNotification(11);
        // Only the title is compared, so the call notification's body is not checked here.
        assertEquals("Incoming call", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    public static class FixCatcher {
        /**
         * This holds the latest fix delivered. It stays null until one arrives, and the test polls
         * for that change.
         */
        Location received;

        @Subscribe
        public void on(Location location) {
            received = location;
        }
    }

    @Test
    public void locationServicePostsOneFixOnEventBus() {
        // The fine-location permission is granted before the service is created.
        AppTestSupport.app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FixCatcher catcher = new FixCatcher();
        // The catcher is registered before the service starts so that no fix posted early is
        // missed. The `finally` block below takes it off the default bus so it cannot leak into
        // later tests.
        EventBus.getDefault().register(catcher);
        try {
            Robolectric.buildService(LocationGetService.class).create();
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(28.5355);
            fix.setLongitude(77.3910);
            fix.setTime(System.currentTimeMillis());
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // The shadow location manager hands this fix to the listeners registered with it,
            // which is the path the service is expected to turn into an EventBus post.
            shadowOf(locations).simulateLocation(fix);
            // The test polls rather than asserting at once, so a post made asynchronously is still
            // caught.
            AppTestSupport.waitUntil("the fix on EventBus", () -> catcher.received != null);
            // A tolerance of 1e-6 degrees allows for floating-point round-off on the way through.
            assertEquals(28.5355, catcher.received.getLatitude(), 1e-6);
            assertEquals(77.3910, catcher.received.getLongitude(), 1e-6);
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void trainingServicePostsTheWatchTime() throws Exception {
        AppTestSupport.startBackend();
        MyJobIntentService service = Robolectric.buildService(MyJobIntentService.class).create().get();
        // In the expected JSON below, "chapterId" comes back as "topicId" and "seekInSeconds" as
        // "seconds". The seconds value is a string extra, so it is posted as the string "75".
        Intent work = new Intent(RuntimeEnvironment.getApplication(), MyJobIntentService.class)
                .putExtra("maxCountValue", 1000).putExtra("chapterId", "T12").putExtra("seekInSeconds", "75");
        // The job scheduler's part: hand the queued intent to the service.
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        // `onHandleWork` is a protected method of `JobIntentService`. Reflection opens it so the
        // test can call it, and the call dispatches to `MyJobIntentService`'s override.
        handle.setAccessible(true);
        handle.invoke(service, work);
        // The check matches an exact JSON fragment in the store's record, so key order and the
        // quoted seconds value must both match.
        AppTestSupport.waitUntil("the posted watch time", () -> backend.StandInServer.served().unattributedWatch.toString()
                .contains("{\"topicId\":\"T12\",\"seconds\":\"75\"}"));
    }
}
