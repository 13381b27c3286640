/*
 * Job 8: the role-based dashboard of MainActivity (tiles by uType / role / parlorType, the parlor
 * list refresh, and the home-service boxes of user type 3).
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.employee.app.Services.UpdateParlorListService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.training.training_subchapter.ActivityTrainingSubchapter;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

/**
 * Signs in with different test numbers and reads the dashboard tiles by their labels; some tests
 * change the server's Store and put it back in finally blocks, because every test in the class
 * shares the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void ownerGetsOwnerTilesParlorRefreshAndTileOpensItsScreen() throws Exception {
        // signIn returns the intent for the screen that the sign-in leads to, and launch opens it
        // as MainActivity.
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);

        List<String> tiles = tiles(main);
        // The full list is compared in order, so adding, removing or reordering any owner tile
        // fails this test; the referral label contains a line break.
        assertEquals(Arrays.asList("Appointments", "Employee", "Reviews", "Settlement Home", "New Lucky Draw",
                "Notifications", "Dashboard", "Account Details", "Salon Coupons", "Edit Salon", "Settlement",
                "Profit & Loss", "Book Appointment", "Inventry Billing", "Report", "Salon Support Report",
                "Be U Visit Calendar", "Refer a Salon & \n Earn Rs 10,000", "My Profile", "Attandance", "Report A Concern",
                "Beu Support Chat", "Add Temperature"), tiles);
        // The home-service status boxes stay hidden for the owner.
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_dashboard).getVisibility());

        tile(main, "Edit Salon").performClick();
        AppTestSupport.awaitStarted(EditSalonActivity.class);

        // The parlor list the service fetches replaces the one stored at sign-in.
        Intent service = AppTestSupport.app().getNextStartedService();
        assertEquals(UpdateParlorListService.class.getName(), service.getComponent().getClassName());
        Store store = StandInServer.served();
        // The Store is shared with the server's threads, so it is changed only while holding its
        // lock.
        synchronized (store) {
            // P401 is inserted at index 0, and the app is expected to take the first parlor of the
            // refreshed list as the current parlor id and name.
            store.employee("E1001").parlorIds.add(0, "P401");
        }
        try {
            // create() runs the service's onCreate, which is expected to fetch the list and
            // rewrite both the SnappyDB login record and the preferences.
            Robolectric.buildService(UpdateParlorListService.class, service).create();
            AppTestSupport.waitUntil("the refreshed parlor list", () -> "P401".equals(BeuSalonsSharedPrefrence.getParlorId()));
            DB db = DBFactory.open(RuntimeEnvironment.getApplication());
            // 3 is the original two parlors plus P401.
            assertEquals(3, db.getObject("loginDetail", LoginResponse.class).getBody().getParlorIds().size());
            db.close();
            assertEquals("Glow Studio Noida", BeuSalonsSharedPrefrence.getParlorName());
        } finally {
            synchronized (store) {
                // Removing P401 in finally restores the employee's original list even when an
                // assertion fails.
                store.employee("E1001").parlorIds.remove("P401");
            }
        }
    }

    @Test
    public void tilesFollowUserTypeRoleAndParlorType() {
        // Manager (uType 1, role 3): finance tiles, no Notifications, no Account Details.
        List<String> manager = tiles(AppTestSupport.launch(AppTestSupport.signIn("9000000002"), MainActivity.class));
        // containsAll checks that these tiles are present but ignores their order and any extra
        // tiles.
        assertTrue(manager.containsAll(Arrays.asList("Settlement", "Profit & Loss", "Salon Coupons", "Book Appointment",
                "Report A Concern", "Beu Support Chat", "Add Temperature")));
        assertFalse(manager.contains("Notifications"));
        assertFalse(manager.contains("Account Details"));

        // The salon-pass account (parlorType 4) signs in to RegisterSalon; at the next launch the
        // splash screen opens MainActivity with the fixed nine tiles.
        AppTestSupport.signIn("9000000005");
        // The splash screen decides the next screen from what the sign-in stored, which for this
        // account is expected to be MainActivity.
        AppTestSupport.launch(SplashScreenActivity.class);
        Intent next = AppTestSupport.awaitStarted("the screen after the splash");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This account's tile list is fixed, so it is compared exactly, in order.
        assertEquals(Arrays.asList("Appointments", "Dashboard", "Book Appointment", "Inventry Billing", "Notifications",
                "Reviews", "Settlement", "My Profile", "Attandance"), tiles(AppTestSupport.launch(next, MainActivity.class)));
    }

    @Test
    public void homeServiceUserGetsStatusBoxesAndPendingTraining() {
        // uType 3 reaches MainActivity only from SendOtpActivityNew; the login record is the real one.
        AppTestSupport.signIn("9000000003");
        // A plain intent is used because signIn for this user does not lead to MainActivity; the
        // record stored by signIn is what MainActivity reads.
        MainActivity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // The status boxes fill from a server answer, so the rating text is polled until it reads
        // 4.6.
        AppTestSupport.waitUntil("the status boxes", () -> "4.6".equals(text(main, R.id.txt_rating)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_dashboard).getVisibility());
        assertEquals("Late Appointments", text(main, R.id.txt_box1_head));
        assertEquals("1", text(main, R.id.txt_late_appt));
        assertEquals("2", text(main, R.id.txt_repeat_appt));
        // The wallet row stays hidden for this user on this screen.
        assertEquals(View.GONE, main.findViewById(R.id.ll_wallet).getVisibility());
        assertTrue(tiles(main).containsAll(Arrays.asList("Missed Appointments", "Buy Products", "My Wallet", "Tutorials")));

        // A chapter not watched to the end opens the training screen on that chapter.
        Store store = StandInServer.served();
        synchronized (store) {
            // A progress of 40 leaves chapter C2 unfinished, so the next MainActivity launch
            // should open the training screen on that chapter.
            store.employee("E1003").trainingProgress.put("C2", 40);
        }
        try {
            AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
            Intent training = AppTestSupport.awaitStarted(ActivityTrainingSubchapter.class);
            assertEquals("C2", training.getStringExtra("chapterId"));
        } finally {
            synchronized (store) {
                // Setting C2 back to 100 marks it finished again, so later launches in other tests
                // are not sent to training.
                store.employee("E1003").trainingProgress.put("C2", 100);
            }
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the tv_android label of each row of the tile RecyclerView, in adapter order.
     */
    private static List<String> tiles(MainActivity main) {
        return AppTestSupport.rowTexts(main.findViewById(R.id.card_recycler_view), R.id.tv_android);
    }

    /**
     * Returns the linear_ child of the matching tile, which is the view the tests click;
     * contentEquals compares the label's CharSequence without converting it to a String.
     */
    private static View tile(MainActivity main, String name) {
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                return tile.findViewById(R.id.linear_);
            }
        }
        // A missing tile fails the test with the tile's name instead of a NullPointerException.
        throw new AssertionError("no tile " + name);
    }
}
