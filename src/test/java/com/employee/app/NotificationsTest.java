/*
 * Job 15: the owner's notifications (tile "Notifications"), each row opening the screen its action names; a salon
 * without notifications shows the empty text.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.manager.NotificationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric supplies the Android runtime, so the activity, its RecyclerView and the started
 * intents can be checked on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, before either test, because both tests load their rows from
        // what AppTestSupport.startBackend brings up.
        AppTestSupport.startBackend();
    }

    @Test
    public void notificationsListTheSalonsItemsAndOpenEachOnesScreen() {
        // Reaches the screen as the owner does, through the tile labelled Notifications on the
        // salon screen signed in with this phone number.
        NotificationActivity screen = SalonScreensTest.fromTile("9000000001", "Notifications", NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_);
        // Rows arrive after the screen is created, so the test waits for exactly four before
        // reading titles; reading earlier would find an empty adapter.
        AppTestSupport.waitUntil("the notifications", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Daily summary", "Bill uploaded", "Settlement ready", "Lucky draw"),
                AppTestSupport.rowTexts(list, R.id.txtTitle));
        // Only the first row's time is checked, and it must equal today's date in the yyyy-MM-dd
        // form that LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), AppTestSupport.rowTexts(list, R.id.txtTime).get(0));

        // Row views are in list order, so index 0 is the daily summary, 1 the bill, 2 the
        // settlement and 3 the lucky draw, matching the titles asserted above.
        List<View> rows = AppTestSupport.rows(list);
        rows.get(0).performClick();
        Intent report = AppTestSupport.awaitStarted(DailyReportActivity.class);
        assertEquals("P101", report.getStringExtra(DailyReportActivity.PARLOR_ID));
        // The report date is today at midnight, built as the date followed by T00:00:00.000.
        assertEquals(LocalDate.now() + "T00:00:00.000", report.getStringExtra(DailyReportActivity.DATE));
        rows.get(1).performClick();
        AppTestSupport.awaitStarted(ReoderActivity.class);
        rows.get(2).performClick();
        AppTestSupport.awaitStarted(SettlementNewActivity.class);
        rows.get(3).performClick();
        AppTestSupport.awaitStarted(LuckeyDrawNewActivity.class);
    }

    @Test
    public void aSalonWithoutNotificationsShowsTheEmptyText() {
        AppTestSupport.signIn("9000000001");
        // Same sign-in, but the stored parlor id is switched to P401, a salon with no
        // notifications, and the screen is launched directly instead of from the tile.
        BeuSalonsSharedPrefrence.setParlorId("P401");
        NotificationActivity screen = AppTestSupport.launch(NotificationActivity.class);
        // The empty text becomes visible only once loading ends, so its visibility is what the
        // test waits on. The zero count and the retry button staying gone then show an empty
        // answer rather than a failed one.
        AppTestSupport.waitUntil("the empty text", () -> screen.findViewById(R.id.txtNotification).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.btnRetry).getVisibility());
    }
}
