/*
 * Jobs 58-61: in-salon billing. The manager 9000000002 (one parlor, P101) opens billing from the dashboard's "Book
 * Appointment": current, unallotted and completed appointments, a new booking from the salon's services (a combo's
 * employees on its services), editing, splitting between employees or cancelling an appointment, and completing it
 * with the customer's OTP and the payment taken, all against the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.billing.BookingActivity;
import com.employee.app.activities.billing.CartActivity;
import com.employee.app.activities.billing.CompleteAppointmentActivity;
import com.employee.app.activities.billing.CompletedApptActivity;
import com.employee.app.activities.billing.HomeActivity;
import com.employee.app.activities.billing.SalonServicesActivity;
import com.employee.app.activities.billing.ServiceSpecificActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.snappydb.DBFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * These hold deep copies of the store's appointment and customer lists. `keep` takes them
     * before each test, and `restore` puts them back after it.
     */
    private static List<JsonObject> appointments, customers;

    @BeforeClass
    public static void backend() {
        // The backend is started once for the whole class. Its store persists between tests, which
        // is why the seed is kept and restored around each one.
        AppTestSupport.startBackend();
    }

    /** Each test starts from the seed's salon appointments and customers (the stand-in's store outlives a test). */
    @Before
    public void keepSeed() {
        // `keep` runs before every test and `restore` after it. Appointments booked, edited,
        // completed or cancelled in one test therefore never appear in the next.
        keep();
    }

    @After
    public void restoreSeed() {
        restore();
    }

    @Test
    public void managerSeesCurrentUnallottedAndCompletedAppointments() throws Exception {
        HomeActivity home = openBilling();
        // `openBilling` returns only after at least one current row has loaded, so this list is
        // complete here.
        assertEquals(Arrays.asList("Priya Sharma", "Rahul Mehta"), names(home));
        // Opening billing caches the employee data in SnappyDB under this key, and the test checks
        // that the key exists.
        assertTrue(DBFactory.open(RuntimeEnvironment.getApplication()).exists("com.beusalons.billingapp.employeedata"));

        home.findViewById(R.id.txt_unallotted).performClick();
        // Switching tabs reloads the list asynchronously, so the test polls until only the
        // unallotted appointment is shown.
        AppTestSupport.waitUntil("the unallotted list", () -> names(home).equals(Arrays.asList("Kiran Bose")));
        assertEquals("Edit Employee", text(row(home, 0), R.id.txt_edit));
        // Unallotted rows offer "Edit Employee" and hide the complete action.
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.txt_complete).getVisibility());

        shadowOf(home).clickMenuItem(R.id.menu_completed);
        CompletedApptActivity completed = follow(CompletedApptActivity.class);
        AppTestSupport.waitUntil("the completed list", () -> names(completed).equals(Arrays.asList("Meena Iyer", "Rahul Mehta")));
        // Completed rows hide the `linear_` view entirely.
        assertEquals(View.GONE, row(completed, 0).findViewById(R.id.linear_).getVisibility());
    }

    @Test
    public void managerBooksANewAppointmentFromTheSalonsServices() {
        shadowOf(openBilling()).clickMenuItem(R.id.menu_book);
        RecyclerView departments = follow(SalonServicesActivity.class).findViewById(R.id.rec_departments);
        // The departments are read by their row labels. Tapping the first one opens its services.
        assertEquals(Arrays.asList("Hair", "Skin"), AppTestSupport.rowTexts(departments, R.id.txt_name));
        AppTestSupport.rows(departments).get(0).performClick();
        ServiceSpecificActivity services = follow(ServiceSpecificActivity.class);
        List<View> rows = AppTestSupport.rows(services.findViewById(R.id.rec_services));
        assertEquals("Haircut \u20B9590", text(rows.get(0), R.id.txt_service_name) + " " + text(rows.get(0), R.id.txt_service_price));
        rows.get(0).findViewById(R.id.txt_service_add).performClick();
        // The cart counter uses the singular for one item and the plural from two upward, as the
        // next step shows.
        awaitText(services, R.id.txt_item, "1 Item In Cart");
        rows.get(1).findViewById(R.id.txt_service_add).performClick();
        awaitText(services, R.id.txt_item, "2 Items In Cart");
        // The combo package opens its sheet of choices; done puts it in the cart as one line.
        rows.get(2).findViewById(R.id.txt_service_add).performClick();
        // The main looper is idled so that the combo's bottom-sheet fragment is attached before it
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        services.getSupportFragmentManager().findFragmentByTag("package_combo").getView().findViewById(R.id.linear_done).performClick();
        awaitText(services, R.id.txt_item, "3 Items In Cart");

        services.findViewById(R.id.txt_proceed).performClick();
        BookingActivity booking = follow(BookingActivity.class);
        EditText phone = booking.findViewById(R.id.edt_booking_phone);
        phone.setText("98111");
        booking.findViewById(R.id.btn_booking_find).performClick();
        // A five-digit number is refused with an error on the field.
        assertEquals("Enter the 10 digit phone number", String.valueOf(phone.getError()));
        phone.setText("9811100009");
        booking.findViewById(R.id.btn_booking_find).performClick();
        // A full-length number that no customer has yields the new-customer status and asks for a
        // name.
        awaitText(booking, R.id.txt_booking_status, "New customer: enter the name to register");
        ((EditText) booking.findViewById(R.id.edt_booking_name)).setText("Sana Khan");
        booking.findViewById(R.id.btn_booking_continue).performClick();
        CartActivity cart = follow(CartActivity.class);
        assertEquals(Arrays.asList("Haircut", "Blow Dry", "Haircut + Spa Combo"), AppTestSupport.rowTexts(cart.findViewById(R.id.recycler_), R.id.txt_name));
        // An employee on each service, the combo's two included (Neha the haircut, Sunil the spa).
        allot(cart, row(cart, 0).findViewById(R.id.linear_employee), "CartAdapter", 0);
        allot(cart, row(cart, 1).findViewById(R.id.linear_employee), "CartAdapter", 1);
        for (int i = 0; i < 2; i++) {
            // The combo row holds its own list, with one row per included service, and each row
            // opens the `EmployeesAdapter` dialog. With i = 0 the first employee goes to the first
            // included service; with i = 1 the second employee goes to the second.
            allot(cart, AppTestSupport.rows(row(cart, 2).findViewById(R.id.recycler_)).get(i).findViewById(R.id.linear_emp), "EmployeesAdapter", i);
        }
        cart.findViewById(R.id.txt_confirm).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("Appointment Edited Successfully", ShadowToast.getTextOfLatestToast());
        // Every service has its employee, the combo's through its services: the booking is current, not unallotted.
        assertEquals("current", stored(null).get("state").getAsString());
        List<String> booked = new ArrayList<>();
        stored(null).getAsJsonArray("services").forEach(service -> booked.add(service.getAsJsonObject().get("name").getAsString()));
        assertEquals(Arrays.asList("Haircut", "Blow Dry", "Haircut + Spa Combo"), booked);
        JsonArray combo = stored(null).getAsJsonArray("services").get(2).getAsJsonObject().getAsJsonArray("comboServices");
        // The two included services' employee arrays are concatenated into one string. Each shows
        // a single employee with a distribution of 100.
        assertEquals("[{\"employeeId\":\"E2001\",\"distribution\":100}][{\"employeeId\":\"E2002\",\"distribution\":100}]",
                combo.get(0).getAsJsonObject().get("employees").toString() + combo.get(1).getAsJsonObject().get("employees"));
    }

    @Test
    public void cancelOnANewBookingsCartIsRefusedWithoutClosingTheScreen() {
        shadowOf(openBilling()).clickMenuItem(R.id.menu_book);
        AppTestSupport.rows(follow(SalonServicesActivity.class).findViewById(R.id.rec_departments)).get(0).performClick();
        ServiceSpecificActivity services = follow(ServiceSpecificActivity.class);
        AppTestSupport.rows(services.findViewById(R.id.rec_services)).get(0).findViewById(R.id.txt_service_add).performClick();
        awaitText(services, R.id.txt_item, "1 Item In Cart");
        services.findViewById(R.id.txt_proceed).performClick();
        BookingActivity booking = follow(BookingActivity.class);
        ((EditText) booking.findViewById(R.id.edt_booking_phone)).setText("9811100002");
        booking.findViewById(R.id.btn_booking_find).performClick();
        // The number entered here belongs to a seeded customer, so no name is asked for.
        awaitText(booking, R.id.txt_booking_status, "Existing customer");
        booking.findViewById(R.id.btn_booking_continue).performClick();
        // The cart of a new booking comes from the stored cart, not the intent: there is no appointment to cancel yet.
        follow(CartActivity.class).findViewById(R.id.btn_cancel).performClick();
        // The positive button confirms the cancel request that the cart then sends.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the refusal", () -> "Something Went Wrong! Please Try Again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void managerSplitsAServiceBetweenEmployeesWhoseSharesMustTotal100() {
        row(openBilling(), 0).findViewById(R.id.txt_edit).performClick();
        CartActivity cart = follow(CartActivity.class);
        // Before any change, the first current appointment's first service shows one employee.
        assertEquals("NehaKumar", text(row(cart, 0), R.id.txt_selected_emp));
        List<View> employees = AppTestSupport.rows(split(cart).findViewById(R.id.recycler_));
        // Tapping a row in the split dialog adds that employee to the service.
        employees.get(1).performClick();
        ((EditText) employees.get(0).findViewById(R.id.etxt_)).setText("60");
        ((EditText) employees.get(1).findViewById(R.id.etxt_)).setText("30");
        split(cart).findViewById(R.id.txt_confirm).performClick();
        // Shares of 60 and 30 total 90, so the confirm is refused with this toast and the dialog
        // stays open.
        assertEquals("Distribution Total must be 100", ShadowToast.getTextOfLatestToast());
        ((EditText) employees.get(1).findViewById(R.id.etxt_)).setText("40");
        split(cart).findViewById(R.id.txt_confirm).performClick();
        // With 40 the shares total 100. The dialog closes, and the row lists both employees
        // separated by a comma and a space.
        AppTestSupport.waitUntil("both on the haircut", () -> "NehaKumar, SunilRawat".equals(text(row(cart, 0), R.id.txt_selected_emp)));

        cart.findViewById(R.id.txt_confirm).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("Appointment Edited Successfully", ShadowToast.getTextOfLatestToast());
        // The store keeps one entry per employee, in selection order, with its share as a number.
        assertEquals("[{\"employeeId\":\"E2001\",\"distribution\":60},{\"employeeId\":\"E2002\",\"distribution\":40}]",
                stored("SA101").getAsJsonArray("services").get(0).getAsJsonObject().getAsJsonArray("employees").toString());
    }

    @Test
    public void sharesTypedAfterReselectingAnEmployeeStayWithThatEmployee() {
        row(openBilling(), 0).findViewById(R.id.txt_edit).performClick();
        CartActivity cart = follow(CartActivity.class);
        RecyclerView employees = split(cart).findViewById(R.id.recycler_);
        // Sunil joins, Neha leaves (Sunil gets 100) and comes back, Sunil leaves and comes back: each tap redraws rows
        // with recycled views, whose share fields must write to their own employee only.
        for (int pos : new int[] {1, 0, 0, 1, 1}) {
            // Positions 1, 0, 0, 1, 1 add the second employee, remove the first, add the first
            // back, remove the second and add the second back. `shown` waits for each redraw
            // before taking the next row.
            shown(employees, pos).performClick();
        }
        ((EditText) shown(employees, 1).findViewById(R.id.etxt_)).setText("40");
        ((EditText) shown(employees, 0).findViewById(R.id.etxt_)).setText("60");
        // 60 + 40 is taken: the split closes and the haircut shows both.
        split(cart).findViewById(R.id.txt_confirm).performClick();
        AppTestSupport.waitUntil("both on the haircut", () -> "NehaKumar, SunilRawat".equals(text(row(cart, 0), R.id.txt_selected_emp)));
    }

    /** The row the list shows at that position, once the list has redrawn. */
    private static View shown(RecyclerView list, int position) {
        // One second of main-looper time lets the list finish redrawing. Until it does, the view
        // holder for a position may be absent or may belong to a recycled row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void appBookingGetsItsEmployeeSubscriptionCreditNeedsTheOtpAndCancelEndsIt() {
        HomeActivity home = openBilling();
        // A Be U app booking waits unallotted; only its employees can change (/billing/updateEmployee).
        home.findViewById(R.id.txt_unallotted).performClick();
        AppTestSupport.waitUntil("the unallotted list", () -> names(home).equals(Arrays.asList("Kiran Bose")));
        row(home, 0).findViewById(R.id.txt_edit).performClick();
        CartActivity cart = follow(CartActivity.class);
        // The cart hides the service edit control for this booking, so only its employees can be
        // changed here.
        assertEquals(View.GONE, cart.findViewById(R.id.txt_edit).getVisibility());
        AppTestSupport.rows(split(cart).findViewById(R.id.recycler_)).get(0).performClick();
        split(cart).findViewById(R.id.txt_confirm).performClick();
        cart.findViewById(R.id.txt_confirm).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        // Once an employee is assigned, the unallotted appointment moves to the current state.
        assertEquals("current", stored("SA103").get("state").getAsString());

        // Rahul's subscription credit is used only with the OTP sent to his phone.
        home.findViewById(R.id.txt_current).performClick();
        // The appointment that was just allotted now appears third in the current list.
        AppTestSupport.waitUntil("the current list", () -> names(home).equals(Arrays.asList("Priya Sharma", "Rahul Mehta", "Kiran Bose")));
        row(home, 1).findViewById(R.id.txt_edit).performClick();
        Intent edit = AppTestSupport.awaitStarted(CartActivity.class);
        // The intent is kept so that the same cart can be launched again for the cancel step
        // below.
        CartActivity credit = AppTestSupport.launch(edit, CartActivity.class);
        ((CheckBox) credit.findViewById(R.id.chk_)).setChecked(true);
        // Checking the box sends an OTP, and the verify dialog opens under the tag looked up next.
        AppTestSupport.waitUntil("the OTP dialog", () -> "Otp Sent".equals(ShadowToast.getTextOfLatestToast()));
        View verify = credit.getSupportFragmentManager().findFragmentByTag("CartActivity.verifyotp").getView();
        ((EditText) verify.findViewById(R.id.etx_)).setText("0000");
        verify.findViewById(R.id.txt_done).performClick();
        // A code that was not sent is refused with a toast, and the dialog stays open.
        AppTestSupport.waitUntil("a wrong OTP", () -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.etx_)).setText(StandInServer.lastOtp("9811100002"));
        verify.findViewById(R.id.txt_done).performClick();
        AppTestSupport.waitUntil("the credit used", () -> credit.isFinishing());
        // After the credit is used, the appointment's `loyalitySubscription` field reads 250.
        assertEquals(250, stored("SA102").get("loyalitySubscription").getAsInt());

        // The saved intent opens a fresh cart for the same appointment, and cancelling it moves
        // the appointment to the cancelled state.
        AppTestSupport.launch(edit, CartActivity.class).findViewById(R.id.btn_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("Appointment Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelled", stored("SA102").get("state").getAsString());
    }

    @Test
    public void managerCompletesAnAppointmentWithTheCustomersOtpAndTakesPayment() {
        row(openBilling(), 0).findViewById(R.id.txt_complete).performClick();
        CompleteAppointmentActivity complete = follow(CompleteAppointmentActivity.class);
        // The grand total is shown on the complete screen, and the cash field starts filled with
        // the whole amount.
        assertEquals("\u20B91534", text(complete.getWindow().getDecorView(), R.id.txt_bill_summary_grand_total));
        EditText cash = complete.findViewById(R.id.etxt_cash), card = complete.findViewById(R.id.etxt_card), otp = complete.findViewById(R.id.etxt_otp);
        assertEquals("1534", cash.getText().toString());
        complete.findViewById(R.id.txt_submit).performClick();
        // Submitting without an OTP only sets an error on the field; the state check further down
        // shows the appointment was not completed.
        assertEquals("Please Enter Otp", String.valueOf(otp.getError()));

        complete.findViewById(R.id.txt_send_otp).performClick();
        // The toast names the phone number the code went to.
        AppTestSupport.waitUntil("the OTP sent", () -> "Otp Sent To 9811100001".equals(ShadowToast.getTextOfLatestToast()));
        otp.setText("1234");
        complete.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.waitUntil("a wrong OTP refused", () -> "Something Went Wrong! Please Try Again.".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code, the appointment remains current.
        assertEquals("current", stored("SA101").get("state").getAsString());

        // The customer pays 1000 by card and 534 in cash: the split goes on the appointment, then it completes.
        complete.findViewById(R.id.txt_change).performClick();
        cash.setText("534");
        card.setText("1000");
        otp.setText(StandInServer.lastOtp("9811100001"));
        complete.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("Appointment Completed", ShadowToast.getTextOfLatestToast());
        assertEquals("completed", stored("SA101").get("state").getAsString());
        // Payments are stored card first, then cash, each with its amount as a string. The next
        // line checks `paymentMethod` as 2.
        assertEquals("[{\"name\":\"card\",\"value\":2,\"amount\":\"1000\"},{\"name\":\"cash\",\"value\":1,\"amount\":\"534\"}]",
                stored("SA101").get("payments").toString());
        assertEquals(2, stored("SA101").get("paymentMethod").getAsInt());
    }

    /** Signs the manager in and opens billing from the dashboard tile, as the app does for a one-salon account. */
    static HomeActivity openBilling() {
        // `signIn` returns the intent that opens `MainActivity` for this account.
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000002"), MainActivity.class);
        tile(main, "Book Appointment").performClick();
        HomeActivity home = follow(HomeActivity.class);
        // There are two waits: one for at least one listed appointment, and one for the first-time
        // flag in shared preferences, so the salon's data is cached before a test goes on.
        AppTestSupport.waitUntil("the current appointments", () -> names(home).size() > 0);
        AppTestSupport.waitUntil("the salon cached", () -> BeuSalonsSharedPrefrence.getFirstTimeApi());
        return home;
    }

    /** Opens the screen the app started. */
    static <T extends Activity> T follow(Class<T> screen) {
        // `awaitStarted` returns the intent the app started, and `launch` builds that screen from
        // it. A test can then act on the new screen as the app would have shown it.
        return AppTestSupport.launch(AppTestSupport.awaitStarted(screen), screen);
    }

    /** Opens the employee dialog (of the adapter named) from that view, picks the employee of that row alone and confirms. */
    private static void allot(CartActivity cart, View opener, String adapter, int employee) {
        opener.performClick();
        // Idling attaches the dialog fragment so that its tag lookup can succeed. The dialog is
        // found through the framework fragment manager, not the support one.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = cart.getFragmentManager().findFragmentByTag(adapter + ".employeedistributionfragment").getView();
        AppTestSupport.rows(dialog.findViewById(R.id.recycler_)).get(employee).performClick();
        dialog.findViewById(R.id.txt_confirm).performClick();
        // The second idle lets the cart redraw with the chosen employee before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The employee-share dialog of the cart's first service. */
    private static View split(CartActivity cart) {
        // An already open dialog is reused. If none is open, as after a confirm has closed it, the
        // first service's employee view is tapped to open it again.
        if (cart.getFragmentManager().findFragmentByTag("CartAdapter.employeedistributionfragment") == null) {
            row(cart, 0).findViewById(R.id.linear_employee).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return cart.getFragmentManager().findFragmentByTag("CartAdapter.employeedistributionfragment").getView();
    }

    static View row(Activity screen, int index) {
        // Each of these screens keeps its list under the same `recycler_` id.
        return AppTestSupport.rows(screen.findViewById(R.id.recycler_)).get(index);
    }

    /** The customers of the listed appointments (the list's loading row, shown while a next page loads, has none). */
    static List<String> names(Activity screen) {
        // Rows without a name view are dropped, so a loading row never shows up as a customer.
        return AppTestSupport.rows(screen.findViewById(R.id.recycler_)).stream().filter(row -> row.findViewById(R.id.txt_name) != null)
                .map(row -> text(row, R.id.txt_name)).collect(Collectors.toList());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void awaitText(Activity screen, int id, String expected) {
        AppTestSupport.waitUntil(expected, () -> {
            // Each poll advances the main looper by 100 ms so that posted UI updates run before
            // the text is read. Reading from the decor view also finds views outside the content
            // layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return expected.equals(text(screen.getWindow().getDecorView(), id));
        });
    }

    static View tile(MainActivity main, String name) {
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            // Tiles are matched by their label text. The inner `linear_` view is returned because
            // that is what the test taps.
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                return tile.findViewById(R.id.linear_);
            }
        }
        // A tile label that never appears fails the test with the missing name.
        throw new AssertionError("no tile " + name);
    }

    /** The appointment the stand-in holds of that id; with null, the newest one. */
    static JsonObject stored(String id) {
        Store store = StandInServer.served();
        // Reads and copies are made while holding the store's monitor, so they do not interleave
        // with other code that locks the store.
        synchronized (store) {
            List<JsonObject> all = store.billingAppointments;
            // With null, the last element of the list is returned. An id that is absent makes
            // `get()` throw `NoSuchElementException`.
            return id == null ? all.get(all.size() - 1) : all.stream().filter(a -> a.get("appointmentId").getAsString().equals(id)).findFirst().get();
        }
    }

    static void keep() {
        Store store = StandInServer.served();
        synchronized (store) {
            // Deep copies are taken because tests change stored objects in place, and shared
            // references would carry those changes into the kept seed.
            appointments = store.billingAppointments.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
            customers = store.billingCustomers.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    static void restore() {
        Store store = StandInServer.served();
        synchronized (store) {
            // New lists are made so that later additions or removals in the store do not change
            // the kept lists. The kept objects themselves go back into the store, and the next
            // `keep` copies them afresh.
            store.billingAppointments = new ArrayList<>(appointments);
            store.billingCustomers = new ArrayList<>(customers);
        }
    }
}
