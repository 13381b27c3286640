/*
 * Jobs 58-61: in-salon billing. The manager 9000000002 (one parlor, P101) opens billing from the dashboard's "Book
 * Appointment": current, unallotted and completed appointments, a new booking from the salon's services, editing,
 * splitting between employees or cancelling an appointment, and completing it with the customer's OTP, all against
 * the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.billing.CompletedApptActivity;
import com.employee.app.activities.billing.HomeActivity;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void managerSeesCurrentUnallottedAndCompletedAppointments() throws Exception {
        HomeActivity home = openBilling();
        assertEquals(Arrays.asList("Priya Sharma", "Rahul Mehta"), names(home));
        AppTestSupport.waitUntil("the salon cached", () -> BeuSalonsSharedPrefrence.getFirstTimeApi());
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        assertTrue(db.exists("com.beusalons.billingapp.employeedata") && db.exists("com.beusalons.billingapp.salondata"));
        db.close();

        home.findViewById(R.id.txt_unallotted).performClick();
        AppTestSupport.waitUntil("the unallotted list", () -> names(home).equals(Arrays.asList("Kiran Bose")));
        View row = AppTestSupport.rows(home.findViewById(R.id.recycler_)).get(0);
        assertEquals("Edit Employee", text(row, R.id.txt_edit));
        assertEquals(View.GONE, row.findViewById(R.id.txt_complete).getVisibility());

        shadowOf(home).clickMenuItem(R.id.menu_completed);
        CompletedApptActivity completed = AppTestSupport.launch(AppTestSupport.awaitStarted(CompletedApptActivity.class), CompletedApptActivity.class);
        AppTestSupport.waitUntil("the completed list", () -> names(completed).equals(Arrays.asList("Meena Iyer", "Rahul Mehta")));
        assertEquals(View.GONE, AppTestSupport.rows(completed.findViewById(R.id.recycler_)).get(0).findViewById(R.id.linear_).getVisibility());
    }

    /** Signs the manager in and opens billing from the dashboard tile, as the app does for a one-salon account. */
    static HomeActivity openBilling() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000002"), MainActivity.class);
        tile(main, "Book Appointment").performClick();
        HomeActivity home = AppTestSupport.launch(AppTestSupport.awaitStarted(HomeActivity.class), HomeActivity.class);
        AppTestSupport.waitUntil("the current appointments", () -> names(home).size() > 0);
        return home;
    }

    static List<String> names(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_);
        return AppTestSupport.rowTexts(list, R.id.txt_name);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View tile(MainActivity main, String name) {
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                return tile.findViewById(R.id.linear_);
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
