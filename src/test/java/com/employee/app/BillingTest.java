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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.billing.BookingActivity;
import com.employee.app.activities.billing.CartActivity;
import com.employee.app.activities.billing.CompletedApptActivity;
import com.employee.app.activities.billing.HomeActivity;
import com.employee.app.activities.billing.SalonServicesActivity;
import com.employee.app.activities.billing.ServiceSpecificActivity;
import com.google.gson.JsonObject;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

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

    @Test
    public void managerBooksANewAppointmentFromTheSalonsServices() {
        HomeActivity home = openBilling();
        AppTestSupport.waitUntil("the salon cached", () -> BeuSalonsSharedPrefrence.getFirstTimeApi());
        shadowOf(home).clickMenuItem(R.id.menu_book);
        SalonServicesActivity salon = AppTestSupport.launch(AppTestSupport.awaitStarted(SalonServicesActivity.class), SalonServicesActivity.class);
        RecyclerView departments = salon.findViewById(R.id.rec_departments);
        assertEquals(Arrays.asList("Hair", "Skin"), AppTestSupport.rowTexts(departments, R.id.txt_name));
        AppTestSupport.rows(departments).get(0).performClick();
        ServiceSpecificActivity services = AppTestSupport.launch(AppTestSupport.awaitStarted(ServiceSpecificActivity.class), ServiceSpecificActivity.class);
        List<View> rows = AppTestSupport.rows(services.findViewById(R.id.rec_services));
        assertEquals("Haircut", text(rows.get(0), R.id.txt_service_name));
        assertEquals("\u20B9590", text(rows.get(0), R.id.txt_service_price));
        rows.get(0).findViewById(R.id.txt_service_add).performClick();
        awaitText(services, R.id.txt_item, "1 Item In Cart");
        rows.get(1).findViewById(R.id.txt_service_add).performClick();
        awaitText(services, R.id.txt_item, "2 Items In Cart");

        services.findViewById(R.id.txt_proceed).performClick();
        BookingActivity booking = AppTestSupport.launch(AppTestSupport.awaitStarted(BookingActivity.class), BookingActivity.class);
        EditText phone = booking.findViewById(R.id.edt_booking_phone);
        phone.setText("98111");
        booking.findViewById(R.id.btn_booking_find).performClick();
        assertEquals("Enter the 10 digit phone number", String.valueOf(phone.getError()));
        phone.setText("9811100009");
        booking.findViewById(R.id.btn_booking_find).performClick();
        awaitText(booking, R.id.txt_booking_status, "New customer: enter the name to register");
        ((EditText) booking.findViewById(R.id.edt_booking_name)).setText("Sana Khan");
        booking.findViewById(R.id.btn_booking_continue).performClick();
        CartActivity cart = AppTestSupport.launch(AppTestSupport.awaitStarted(CartActivity.class), CartActivity.class);
        assertEquals(Arrays.asList("Haircut", "Blow Dry"), AppTestSupport.rowTexts(cart.findViewById(R.id.recycler_), R.id.txt_name));
        cart.findViewById(R.id.txt_confirm).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("Appointment Edited Successfully", ShadowToast.getTextOfLatestToast());
        // No employee was picked: the booking waits among the unallotted ones.
        JsonObject booked = stored("Sana Khan");
        assertEquals("unallotted", booked.get("state").getAsString());
        assertEquals(2, booked.getAsJsonArray("services").size());
    }

    /** The last appointment the stand-in holds for the customer of that name. */
    static JsonObject stored(String customer) {
        Store store = StandInServer.served();
        synchronized (store) {
            JsonObject found = null;
            for (JsonObject appointment : store.billingAppointments) {
                String id = appointment.get("clientId").getAsString();
                for (JsonObject client : store.billingCustomers) {
                    if (client.get("id").getAsString().equals(id) && client.get("name").getAsString().equals(customer)) {
                        found = appointment;
                    }
                }
            }
            return found;
        }
    }

    static void awaitText(Activity screen, int id, String expected) {
        AppTestSupport.waitUntil(expected, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return expected.equals(text(screen.getWindow().getDecorView(), id));
        });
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
