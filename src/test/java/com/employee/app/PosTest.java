/*
 * Jobs 62-65: the POS counter. The salon owner 9000000001 (parlors P101, P102) picks the salon to bill from the
 * dashboard's "Book Appointment", builds a cart of the salon's services, takes a Paytm QR payment (the stand-in's
 * Paytm answers unpaid unless a test sets it paid) and manages the upcoming appointments, all against the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Activity.MainActivity;
import com.employee.app.PosMAchine.Activity.UpcomingAppointmentsActivity;
import com.employee.app.PosMAchine.ui.main.CheckoutActivity;
import com.employee.app.PosMAchine.ui.main.PaymentResultActivity;
import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.fragments.billing.SalonListFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.StandInServer;
import backend.Store;

/**
 * Drives the salon counter under Robolectric against the backend that AppTestSupport.startBackend
 * starts once for the class. The tests cover choosing the salon to bill, building a service cart,
 * checking out by cash with an OTP-confirmed credit or by QR payment, and handling upcoming
 * appointments. Each test reaches the counter through salons or openCounter, which sign the owner
 * in and tap the dashboard tile. From there it moves between screens by clicking views and
 * following started intents with BillingTest.follow or AppTestSupport.awaitStarted. Server records
 * are read from the Store returned by StandInServer.served() under a lock on that Store, and
 * keepSeed and restoreSeed bracket every test.
 */
@RunWith(RobolectricTestRunner.class)
public class PosTest {

    /**
     * Runs once for the whole class, so every test below talks to the same backend process.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void keepSeed() {
        // Paired with restoreSeed after each test, so bookings marked paid, completed or cancelled
        // by one test are bracketed by the same seed calls.
        BillingTest.keep();
        // The QR screen borrows the Facebook SDK's context, which the manifest's provider sets up at start.
        AppTestSupport.startFacebook();
    }

    @After
    public void restoreSeed() {
        // Runs even when a test fails, so the restore step is not skipped by an assertion error.
        BillingTest.restore();
    }

    @Test
    public void ownerPicksTheSalonToBillAndTheCounterOpens() {
        // The salon list is a fragment of the app's own MainActivity, not the counter's
        // MainActivity of the same simple name.
        View list = salons();
        Spinner spinner = list.findViewById(R.id.spinner_);
        // Two entries, one per parlor of this owner; index 1 is the second salon.
        assertEquals(2, spinner.getCount());
        assertEquals("Be U Salon Golf Course Road", spinner.getItemAtPosition(1));
        // The first salon is stored as soon as the list shows.
        assertEquals("P101", BeuSalonsSharedPrefrence.getParlorId());

        // Pending main-looper work runs first, so the selection below is handled after the list
        // has finished showing.
        AppTestSupport.settle();
        spinner.setSelection(1);
        // The parlor id is stored from the spinner's selection callback, so the test polls for it
        // rather than reading it at once.
        AppTestSupport.waitUntil("the second salon stored", () -> "P102".equals(BeuSalonsSharedPrefrence.getParlorId()));
        list.findViewById(R.id.txt_done).performClick();
        // awaitStarted only captures the intent; the counter is launched from it below so its menu
        // request can be watched.
        Intent counter = AppTestSupport.awaitStarted(MainActivity.class);
        assertEquals("Be U Salon Golf Course Road", BeuSalonsSharedPrefrence.getParlorName());
        // The first-time flag is cleared once a salon is chosen and Done is tapped.
        assertFalse(BeuSalonsSharedPrefrence.getFirstTimeApi());
        // The stand-in has no counter menu for P102: the counter offers a retry.
        MainActivity pos = AppTestSupport.launch(counter, MainActivity.class);
        // The menu request is asynchronous; the retry panel becomes visible only after it fails,
        // together with the toast checked next.
        AppTestSupport.waitUntil("the retry panel", () -> pos.findViewById(R.id.internetoff).getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void counterBuildsACartOfServicesAndTakesCashWithTheSubscriptionCredit() {
        // openCounter returns only once the service list has at least one row.
        MainActivity pos = openCounter();
        RecyclerView list = pos.findViewById(R.id.rec_departments);
        assertEquals(Arrays.asList("Haircut", "Blow Dry", "Hair Spa", "Cleanup", "Fruit Facial"), AppTestSupport.rowTexts(list, R.id.txt_service_name));
        // A haircut by Sunil, a hair spa with Schwarzkopf.
        Dialog pick = pick(list, 0);
        ((Spinner) pick.findViewById(R.id.spinner)).setSelection(1);
        // Idling lets the spinner's selection listener run before Submit, otherwise the dialog
        // would submit its default employee.
        shadowOf(Looper.getMainLooper()).idle();
        pick.findViewById(R.id.txt_submit).performClick();
        pick = pick(list, 2);
        ListView brands = pick.findViewById(R.id.list_item);
        // The brand row at position 1 is built directly from the adapter and clicked, which relies
        // on the click listener being set inside getView.
        brands.getAdapter().getView(1, null, brands).findViewById(R.id.ll_main).performClick();
        pick.findViewById(R.id.txt_submit).performClick();
        // Haircut 500 plus Hair Spa 1000 gives the 1500 on the charge button.
        assertEquals("Charge  \u20B91500", BillingTest.text(pos.getWindow().getDecorView(), R.id.txt_total));
        ((EditText) pos.findViewById(R.id.etx_search)).setText("ha");
        // The search keeps Haircut and Hair Spa and drops Blow Dry, Cleanup and Fruit Facial.
        assertEquals(Arrays.asList("Haircut", "Hair Spa"), AppTestSupport.rowTexts(list, R.id.txt_service_name));

        // The charge button opens checkout; follow waits for the started intent and launches that
        // screen.
        pos.findViewById(R.id.txt_total).performClick();
        CheckoutActivity checkout = BillingTest.follow(CheckoutActivity.class);
        View root = checkout.getWindow().getDecorView();
        // Each cart line shows its quantity and price, and the lines are joined by a newline.
        assertEquals("Haircut x 1   \u20B9500\nHair Spa x 1   \u20B91000", BillingTest.text(root, R.id.txt_checkout_services));
        EditText phone = checkout.findViewById(R.id.edt_checkout_phone);
        phone.setText("98111");
        checkout.findViewById(R.id.btn_checkout_details).performClick();
        // A 5-digit number is rejected on the field itself, and no bill is asked for.
        assertEquals("Enter the 10 digit phone number", String.valueOf(phone.getError()));
        phone.setText("9811100002");
        checkout.findViewById(R.id.btn_checkout_details).performClick();
        // The bill comes from the server: 1500 of services is shown as payable 1770.
        BillingTest.awaitText(checkout, R.id.txt_checkout_payable, "Payable  \u20B91770");
        RecyclerView offers = checkout.findViewById(R.id.rec_checkout_offers);
        // Three offer rows, the third with an empty name.
        assertEquals(Arrays.asList("Pay Full Amount", "Subscription Credit", ""), AppTestSupport.rowTexts(offers, R.id.name));

        // The subscription credit needs the OTP the customer gets.
        AppTestSupport.rows(offers).get(1).performClick();
        // The credit row opens the OTP dialog only after a request, so the test polls for it.
        AppTestSupport.waitUntil("the OTP dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) otp.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(StandInServer.lastOtp("9811100002"));
        // The OTP typed above is the last one StandInServer issued for this phone, so the positive
        // button confirms the credit.
        otp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed credit lowers payable by 250, from 1770 to 1520.
        BillingTest.awaitText(checkout, R.id.txt_checkout_payable, "Payable  \u20B91520");

        checkout.findViewById(R.id.btn_checkout_pay).performClick();
        PaymentResultActivity result = BillingTest.follow(PaymentResultActivity.class);
        // Cash is the mode when no QR option was checked.
        assertEquals("Cash", BillingTest.text(result.getWindow().getDecorView(), R.id.txt_payment_mode));
        // Paying empties the cart held on the application object, so the next sale starts from
        // nothing.
        assertTrue(((BeuManagerApplication) checkout.getApplication()).cartSrvice.isEmpty());
        assertTrue(BillingTest.stored(null).get("paid").getAsBoolean());
    }

    /**
     * Walks the whole QR flow: unpaid while the order is pending, then paid once the order record
     * says so.
     */
    @Test
    public void paytmQrPaymentStaysUnpaidUntilPaytmReportsItPaid() {
        MainActivity pos = openCounter();
        RecyclerView list = pos.findViewById(R.id.rec_departments);
        // Both services are submitted with the dialog defaults, with no employee or brand changed.
        pick(list, 0).findViewById(R.id.txt_submit).performClick();
        pick(list, 1).findViewById(R.id.txt_submit).performClick();
        pos.findViewById(R.id.txt_total).performClick();
        CheckoutActivity checkout = BillingTest.follow(CheckoutActivity.class);
        ((EditText) checkout.findViewById(R.id.edt_checkout_phone)).setText("9811100077");
        // Paytm QR is chosen before the bill: the booking must not read as paid online.
        ((RadioButton) checkout.findViewById(R.id.rb_pay_qr)).setChecked(true);
        checkout.findViewById(R.id.btn_checkout_details).performClick();
        // The two picked services bill to a payable of 944.
        BillingTest.awaitText(checkout, R.id.txt_checkout_payable, "Payable  \u20B9944");
        checkout.findViewById(R.id.btn_checkout_pay).performClick();
        // Paying without a name only sets an error on the name field; nothing is booked or
        // started.
        assertEquals("Enter the customer's name", String.valueOf(((EditText) checkout.findViewById(R.id.edt_checkout_name)).getError()));
        ((EditText) checkout.findViewById(R.id.edt_checkout_name)).setText("Nidhi Jain");
        // Drains every queued start, so the later check that nothing was started concerns only the
        // QR payment.
        while (AppTestSupport.nextStarted() != null) {
            // drops what the earlier screens started
        }
        checkout.findViewById(R.id.btn_checkout_pay).performClick();

        // The stand-in's Paytm answers PENDING: after ten checks the counter offers a manual check, nothing is booked.
        shadowOf(Looper.getMainLooper()).idle();
        // The QR screen is a fragment tagged "qr_frag" in the checkout activity; its view is kept
        // to read its amount and buttons.
        View qr = checkout.getSupportFragmentManager().findFragmentByTag("qr_frag").getView();
        assertEquals("\u20B9944", BillingTest.text(qr, R.id.payble_amount));
        AppTestSupport.waitUntil("the manual check", () -> {
            // Each poll moves the main looper clock one second, so the scheduled status checks
            // fire until the manual check button shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return qr.findViewById(R.id.button3).getVisibility() == View.VISIBLE;
        });
        Store store = StandInServer.served();
        String booking;
        // The Store is shared with the server that handles the app's requests, so reads and writes
        // of it hold its lock.
        synchronized (store) {
            // The newest QR order carries the appointment id of the booking the counter created.
            booking = store.paytmOrders.get(store.paytmOrders.size() - 1).get("appointmentId").getAsString();
            assertEquals(944, store.paytmOrders.get(store.paytmOrders.size() - 1).get("amount").getAsDouble(), 0);
        }
        // The booking exists but stays unpaid, with payment method 0.
        assertFalse(BillingTest.stored(booking).get("paid").getAsBoolean());
        assertEquals(0, BillingTest.stored(booking).get("paymentMethod").getAsInt());
        // No result screen was started while the order was pending.
        assertEquals(null, AppTestSupport.nextStarted());

        // Only a test sets the Paytm order paid.
        synchronized (store) {
            // Marking the order record paid is the only way the status check can report payment.
            store.paytmOrders.get(store.paytmOrders.size() - 1).addProperty("paid", true);
        }
        // The manual check asks once more and now finds the order paid.
        qr.findViewById(R.id.button3).performClick();
        // The paid dialog is recognised by its done button, since other dialogs have no such view.
        AppTestSupport.waitUntil("the paid dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        PaymentResultActivity result = BillingTest.follow(PaymentResultActivity.class);
        // The payment mode is filled in after the screen opens, so it is awaited rather than read
        // at once.
        BillingTest.awaitText(result, R.id.txt_payment_mode, "Online");
        assertEquals("BOOKING SUCCESSFUL \nfor Nidhi Jain", BillingTest.text(result.getWindow().getDecorView(), R.id.txt_message));
        assertTrue(BillingTest.stored(booking).get("paid").getAsBoolean());
        // The payment method moves from 0 to 5 once the order is reported paid.
        assertEquals(5, BillingTest.stored(booking).get("paymentMethod").getAsInt());
    }

    /**
     * Covers leaving and reopening the QR screen, and closing it while a manual check is in
     * flight.
     */
    @Test
    public void paytmQrLeftAndReopenedOffersTheCheckAndClosedEarlyChecksNoMore() {
        MainActivity pos = openCounter();
        RecyclerView list = pos.findViewById(R.id.rec_departments);
        pick(list, 0).findViewById(R.id.txt_submit).performClick();
        pick(list, 1).findViewById(R.id.txt_submit).performClick();
        pos.findViewById(R.id.txt_total).performClick();
        // Built with an ActivityController instead of follow, so the test can drive the checkout's
        // lifecycle below.
        ActivityController<CheckoutActivity> screen = Robolectric.buildActivity(CheckoutActivity.class, AppTestSupport.awaitStarted(CheckoutActivity.class)).setup();
        CheckoutActivity checkout = screen.get();
        ((EditText) checkout.findViewById(R.id.edt_checkout_phone)).setText("9811100077");
        ((RadioButton) checkout.findViewById(R.id.rb_pay_qr)).setChecked(true);
        checkout.findViewById(R.id.btn_checkout_details).performClick();
        BillingTest.awaitText(checkout, R.id.txt_checkout_payable, "Payable  \u20B9944");
        ((EditText) checkout.findViewById(R.id.edt_checkout_name)).setText("Nidhi Jain");
        checkout.findViewById(R.id.btn_checkout_pay).performClick();
        // Idling commits the fragment transaction, so "qr_frag" can be found on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        View qr = checkout.getSupportFragmentManager().findFragmentByTag("qr_frag").getView();

        // Leaving the screen stops the automatic checks: back on it, the check is offered by hand.
        screen.pause().stop().restart().start().resume();
        // After the stop and resume cycle the manual check button is visible at once, without
        // waiting for any checks.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.button3).getVisibility());

        // Closed before its first check, and while a check of the paid order is asked, the QR shows nothing more.
        Store store = StandInServer.served();
        // The order is marked paid before the manual check, so that check would succeed if its
        // answer were still shown.
        synchronized (store) {
            store.paytmOrders.get(store.paytmOrders.size() - 1).addProperty("paid", true);
        }
        qr.findViewById(R.id.button3).performClick();
        // imageView7 closes the QR screen straight after the check is asked.
        qr.findViewById(R.id.imageView7).performClick();
        // Fifteen seconds of looper time covers any check still scheduled, and settle drains what
        // follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppTestSupport.settle();
        // Passes when no dialog exists or the latest one has no done button, that is, when no paid
        // dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.done) == null);
    }

    /**
     * Covers a status check that fails while the server is down, its retry, and the manual check
     * afterwards.
     */
    @Test
    public void paytmCheckThatFailsIsRetriedAndThenOffersTheManualCheck() {
        MainActivity pos = openCounter();
        RecyclerView list = pos.findViewById(R.id.rec_departments);
        pick(list, 0).findViewById(R.id.txt_submit).performClick();
        pick(list, 1).findViewById(R.id.txt_submit).performClick();
        pos.findViewById(R.id.txt_total).performClick();
        CheckoutActivity checkout = BillingTest.follow(CheckoutActivity.class);
        ((EditText) checkout.findViewById(R.id.edt_checkout_phone)).setText("9811100077");
        ((RadioButton) checkout.findViewById(R.id.rb_pay_qr)).setChecked(true);
        checkout.findViewById(R.id.btn_checkout_details).performClick();
        BillingTest.awaitText(checkout, R.id.txt_checkout_payable, "Payable  \u20B9944");
        ((EditText) checkout.findViewById(R.id.edt_checkout_name)).setText("Nidhi Jain");
        checkout.findViewById(R.id.btn_checkout_pay).performClick();
        // Settling lets the payment request finish, so "qr_frag" and its order record both exist.
        AppTestSupport.settle();
        View qr = checkout.getSupportFragmentManager().findFragmentByTag("qr_frag").getView();

        // The first check fails; the retry answers PENDING, and from then on the check is offered by hand.
        JsonObject order;
        synchronized (StandInServer.served()) {
            // The newest order is kept before stopping the server, so it can be put back after the
            // restart.
            order = StandInServer.served().paytmOrders.get(StandInServer.served().paytmOrders.size() - 1);
        }
        // With the server stopped the next status check fails, and the app shows an alert offering
        // a retry.
        StandInServer.stop();
        try {
            AppTestSupport.waitUntil("the retry", () -> {
                // Advances one second per poll until that alert is showing.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            });
        } finally {
            // Restarting in finally keeps the backend up for later tests, even when the wait times
            // out.
            StandInServer.start();
        }
        synchronized (StandInServer.served()) {
            // The kept order is added to the store served after the restart, so the retried check
            // finds it, still pending.
            StandInServer.served().paytmOrders.add(order);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling runs the retry; its pending answer is what leads to the manual check button.
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, qr.findViewById(R.id.button3).getVisibility());
    }

    @Test
    public void upcomingAppointmentsAreRestaffedClosedAndCancelledWithAReason() {
        // The counter's navigation drawer holds the upcoming appointments entry, opened through
        // its menu action.
        MainActivity pos = openCounter();
        ((NavigationView) pos.findViewById(R.id.nav_vieww)).getMenu().performIdentifierAction(R.id.nav_events, 0);
        UpcomingAppointmentsActivity upcoming = BillingTest.follow(UpcomingAppointmentsActivity.class);
        RecyclerView allotted = upcoming.findViewById(R.id.upcomig);
        // The adapter is set only once the appointments have loaded.
        AppTestSupport.waitUntil("the upcoming appointments", () -> allotted.getAdapter() != null);
        // Appointments with staff assigned fill one list, and the others fill upcomignonemployee.
        assertEquals(Arrays.asList("Priya Sharma-", "Rahul Mehta-"), AppTestSupport.rowTexts(allotted, R.id.textView11));
        assertEquals(Arrays.asList("Kiran Bose-"), AppTestSupport.rowTexts(upcoming.findViewById(R.id.upcomignonemployee), R.id.textView11));

        // Priya's haircut goes to Sunil alone (billing/updateEmployee), then her appointment is closed.
        popup(AppTestSupport.rows(allotted).get(0).findViewById(R.id.button4), "View Details");
        // The View Details dialog lists the appointment's services; row 0 is the haircut.
        View line = AppTestSupport.rows(ShadowDialog.getLatestDialog().findViewById(R.id.rec_cart)).get(0);
        assertEquals("Employee:Neha Kumar", BillingTest.text(line, R.id.name_selected));
        // Choosing an employee from that row's edit popup sends the change and relabels the row
        // once the server answers.
        popup(line.findViewById(R.id.img_edit), "Sunil Rawat");
        AppTestSupport.waitUntil("Sunil on the haircut", () -> "Employee:Sunil Rawat".equals(BillingTest.text(line, R.id.name_selected)));
        // A single employee gets the whole distribution, 100, with no share left for the previous
        // one.
        assertEquals("[{\"employeeId\":\"E2002\",\"distribution\":100}]",
                BillingTest.stored("SA101").getAsJsonArray("services").get(0).getAsJsonObject().getAsJsonArray("employees").toString());
        popup(AppTestSupport.rows(allotted).get(0).findViewById(R.id.button4), "Close");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation is a dialog whose text view reads "Appointment closed", and it is
        // polled until it shows.
        AppTestSupport.waitUntil("the closed dialog", () -> {
            View closed = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
            return closed instanceof TextView && "Appointment closed".contentEquals(((TextView) closed).getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // After done the list reloads, and the closed appointment is no longer among the allotted
        // ones.
        AppTestSupport.waitUntil("the refreshed list", () -> AppTestSupport.rowTexts(allotted, R.id.textView11).equals(Arrays.asList("Rahul Mehta-")));
        assertEquals("completed", BillingTest.stored("SA101").get("state").getAsString());
        // Closing a cash booking takes its cash at the counter.
        assertTrue(BillingTest.stored("SA101").get("paid").getAsBoolean());

        // A cancellation needs a reason.
        popup(AppTestSupport.rows(allotted).get(0).findViewById(R.id.button4), "Cancel");
        // Submitting with an empty reason only raises the toast; nothing is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("Reason of cancellation cannot be blank", ShadowToast.getTextOfLatestToast());
        // The popup is opened again to reach a fresh cancel dialog before a reason is typed.
        popup(AppTestSupport.rows(allotted).get(0).findViewById(R.id.button4), "Cancel");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etFeedback)).setText("Customer rescheduled");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // SA102 is the appointment left in the first row; its state turns cancelled once the
        // server handles the request.
        AppTestSupport.waitUntil("the cancellation", () -> "cancelled".equals(BillingTest.stored("SA102").get("state").getAsString()));
    }

    @Test
    public void aWifiOnlyCounterLoadsTheSalonsServices() {
        // Drops mobile data and reports Wi-Fi connected, so the app's network check sees only a
        // Wi-Fi link.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RecyclerView list = openCounter().findViewById(R.id.rec_departments);
        // All five services load over Wi-Fi alone.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void editingAnUpcomingAppointmentOpensTheCounterOnceWithAllItsServices() {
        MainActivity pos = openCounter();
        ((NavigationView) pos.findViewById(R.id.nav_vieww)).getMenu().performIdentifierAction(R.id.nav_events, 0);
        UpcomingAppointmentsActivity upcoming = BillingTest.follow(UpcomingAppointmentsActivity.class);
        RecyclerView allotted = upcoming.findViewById(R.id.upcomig);
        AppTestSupport.waitUntil("the upcoming appointments", () -> allotted.getAdapter() != null);
        // Drains earlier starts, so only what Edit starts is counted.
        while (AppTestSupport.nextStarted() != null) {
            // drops what the earlier screens started
        }
        // Priya's appointment holds a haircut and a hair spa.
        popup(AppTestSupport.rows(allotted).get(0).findViewById(R.id.button4), "Edit");
        int counters = 0;
        for (Intent next = AppTestSupport.nextStarted(); next != null; next = AppTestSupport.nextStarted()) {
            // Only intents whose component is the counter's MainActivity add to the count.
            counters += next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        // Exactly one counter start means Edit does not open the counter twice.
        assertEquals(1, counters);
        // Both services of the appointment are loaded into the application cart.
        assertEquals(2, ((BeuManagerApplication) upcoming.getApplication()).cartSrvice.size());
    }

    /** Opens the popup menu of a view and picks the item of that title. */
    private static void popup(View anchor, String title) {
        // Clicking the anchor shows the popup, which ShadowPopupMenu then hands back as the
        // latest.
        anchor.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                // The listener is invoked directly with the matching item, the same as a tap on
                // that item.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        // Reached when no item has that title, so a renamed menu entry fails loudly.
        throw new AssertionError("no menu item " + title);
    }

    /** Signs the owner in and opens the counter of the first salon, as the dashboard's salon list does. */
    static MainActivity openCounter() {
        // Done is tapped with the spinner's first salon, P101, stored when the list first showed.
        salons().findViewById(R.id.txt_done).performClick();
        MainActivity pos = BillingTest.follow(MainActivity.class);
        // Waits for both the list view and at least one loaded row, since the menu arrives
        // asynchronously.
        AppTestSupport.waitUntil("the counter's services", () -> pos.findViewById(R.id.rec_departments) != null
                && ((RecyclerView) pos.findViewById(R.id.rec_departments)).getAdapter().getItemCount() > 0);
        return pos;
    }

    /** Taps a service of the counter and returns the employee / brand dialog it opens. */
    private static Dialog pick(RecyclerView list, int index) {
        AppTestSupport.rows(list).get(index).performClick();
        // Returns whichever dialog is newest, so it must be called right after a click that opens
        // one.
        return ShadowDialog.getLatestDialog();
    }

    /** Signs the owner in and taps "Book Appointment": the salon list the dashboard shows. */
    private static View salons() {
        // signIn gives the intent for that phone, and launch starts the app's own MainActivity
        // from it.
        com.employee.app.MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), com.employee.app.MainActivity.class);
        BillingTest.tile(main, "Book Appointment").performClick();
        // The fragment is added after the tile click, so both it and its view are polled for.
        AppTestSupport.waitUntil("the salon list", () -> salonList(main) != null && salonList(main).getView() != null);
        return salonList(main).getView();
    }

    private static SalonListFragment salonList(com.employee.app.MainActivity main) {
        // Returns the first SalonListFragment among the added fragments, or null when none is
        // added yet.
        return (SalonListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SalonListFragment).findFirst().orElse(null);
    }
}
