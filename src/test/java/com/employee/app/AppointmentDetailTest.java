/*
 * Job 42: working a home-service appointment on the appointment-detail screen (MissedAppointmentDetail), opened from
 * a row of the home tab or from the push message: accept, left home, start with the customer's OTP (a wrong one
 * first), collect cash and complete; sell products, a service's description, reschedule in SelectTimeActivity, reject.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Services.MyFirebaseMessagingService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailTest {

    /**
     * Per-test snapshot of id, status, date and time for each appointment; restoreStore finds each
     * one again by id.
     */
    private final List<String[]> savedAppointments = new ArrayList<>();
    /**
     * Deep copies, so changes that the app's calls make to the live JsonObjects during a test do
     * not reach the snapshot.
     */
    private final Map<String, JsonObject> savedDetails = new HashMap<>();

    /**
     * Runs once before any test of the class; the Store then holds its state from one test to the
     * next, hence the snapshot and restore around each test.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Other job tests read today's appointments: what these tests post is put back afterwards. */
    @Before
    public void keepStore() {
        Store store = StandInServer.served();
        synchronized (store) {
            for (Store.Appointment a : store.appointments) {
                savedAppointments.add(new String[]{a.id, a.status, a.date, a.time});
            }
            for (Map.Entry<String, JsonObject> entry : store.appointmentDetails.entrySet()) {
                savedDetails.put(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    @After
    public void restoreStore() {
        Store store = StandInServer.served();
        synchronized (store) {
            // Only appointments that existed at the start are put back, and appointment() throws
            // AssertionError if a saved id has gone.
            for (String[] saved : savedAppointments) {
                Store.Appointment a = appointment(saved[0]);
                a.status = saved[1];
                a.date = saved[2];
                a.time = saved[3];
            }
            // putAll puts each saved key back to its copy; keys added during a test stay in place.
            store.appointmentDetails.putAll(savedDetails);
        }
    }

    /**
     * Walks one appointment through every step from the home tab, checking after each click both
     * the visible step section and the status the backend saved.
     */
    @Test
    public void homeTabRowIsAcceptedStartedWithTheCustomersOtpAndCompleted() {
        HomeServiceMainScreen screen = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView today = home.getView().findViewById(R.id.rec_appointment);
        AppTestSupport.waitUntil("today's jobs", () -> AppTestSupport.rows(today).size() == 3);

        MissedAppointmentDetail detail = open(today, "Neha Arora");
        // An effectively final copy for the lambda, since detail is reassigned below.
        MissedAppointmentDetail booked = detail;
        AppTestSupport.waitUntil("the booked state", () -> shown(booked, R.id.ll_step_));
        // After the accept, settle lets the call finish so the backend already holds Accepted; the
        // confirm dialog's own txt_yes then leads to AppointmentActivity.
        detail.findViewById(R.id.txt_yes).performClick();
        AppTestSupport.settle();
        assertEquals("Accepted", status("A5001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        AppTestSupport.awaitStarted(AppointmentActivity.class);

        // Opening the row again starts a new screen that reads the appointment anew.
        detail = open(today, "Neha Arora");
        MissedAppointmentDetail shown = detail;
        AppTestSupport.waitUntil("the accepted state", () -> shown(shown, R.id.ll_step_));
        detail.findViewById(R.id.txt_left_home).performClick();
        // Left home must both switch the screen to ll_step1 and store LeftHome on the backend; the
        // wait needs both.
        AppTestSupport.waitUntil("left home", () -> shown(shown, R.id.ll_step1) && "LeftHome".equals(status("A5001")));
        detail.findViewById(R.id.txt_send_otp).performClick();
        AppTestSupport.waitUntil("the OTP sent", () -> "OTP sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.edt_otp)).setText("0000");
        // With the wrong code the screen stays on ll_step1 and the status stays LeftHome, as the
        // two asserts after settle check.
        detail.findViewById(R.id.txt_start_appt).performClick();
        AppTestSupport.settle();
        assertTrue(shown(detail, R.id.ll_step1));
        assertEquals("LeftHome", status("A5001"));
        ((EditText) detail.findViewById(R.id.edt_otp)).setText(StandInServer.lastOtp("9811000001"));
        detail.findViewById(R.id.txt_start_appt).performClick();
        AppTestSupport.waitUntil("the start", () -> shown(shown, R.id.ll_step2) && "Started".equals(status("A5001")));
        // A started appointment is kept as pending in shared preferences; while it is pending, a
        // back press only shows a toast and the screen stays open.
        assertEquals("A5001", BeuSalonsSharedPrefrence.getPendingAppointment());
        detail.onBackPressed();
        assertEquals("You Can Not Back Before Completing Appointment", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.txt_collect_payment).performClick();
        // A condition that is already true just idles the main looper once, which lets the dialog
        // fragment be added before it is looked up by tag.
        AppTestSupport.waitUntil("the cash dialog", () -> true);
        DialogFragment collect = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        assertEquals("Collect \u20B91499 in cash from the customer", text(collect.getView(), R.id.txt_amount));
        collect.getView().findViewById(R.id.txt_complete).performClick();
        AppTestSupport.waitUntil("the completion", () -> "Completed".equals(status("A5001")));
        AppTestSupport.settle();
        // Completion clears the pending appointment back to an empty string.
        assertEquals("", BeuSalonsSharedPrefrence.getPendingAppointment());

        MissedAppointmentDetail done = open(today, "Neha Arora");
        // A completed appointment hides both the completion section and the change-time link.
        AppTestSupport.waitUntil("the completed state", () -> done.findViewById(R.id.ll_complete_section).getVisibility() == View.GONE);
        assertEquals(View.GONE, done.findViewById(R.id.txt_change_time).getVisibility());
    }

    /**
     * Reaches an appointment through a push message instead of the list, then uses the screen's
     * other actions in turn, each one checked against the backend.
     */
    @Test
    public void pushMessageOpensAnAppointmentToSellProductsDescribeRescheduleAndReject() {
        AppTestSupport.signIn("9000000003");
        // The wait needs both the client's name and the product list's adapter, because later
        // steps click product rows.
        MissedAppointmentDetail detail = AppTestSupport.launch(pushed("A5003"), MissedAppointmentDetail.class);
        AppTestSupport.waitUntil("the appointment", () -> text(detail, R.id.txtView_client_name).equals("Simran Kaur")
                && ((RecyclerView) detail.findViewById(R.id.rec_product)).getAdapter() != null);

        ((LinearLayout) detail.findViewById(R.id.linear_layout_services)).getChildAt(0).findViewById(R.id.txtView_sevice_name).performClick();
        // Clicking a service name opens a dialog whose ll_package_contain lines hold the service's
        // description.
        AppTestSupport.waitUntil("the description", () -> ShadowDialog.getLatestDialog() != null);
        LinearLayout lines = ShadowDialog.getLatestDialog().findViewById(R.id.ll_package_contain);
        assertTrue(text(lines.getChildAt(0), R.id.txt_desc), text(lines.getChildAt(0), R.id.txt_desc).contains("Shaping with cotton thread"));

        detail.findViewById(R.id.txtx_buy_product).performClick();
        // With an empty cart the buy button only shows a toast.
        assertEquals("Please Add Products ", ShadowToast.getTextOfLatestToast());
        // rows() binds each row through the adapter, so the second product can be clicked even
        // though it is not laid out.
        AppTestSupport.rows(detail.findViewById(R.id.rec_product)).get(1).findViewById(R.id.txt_addcart).performClick();
        AppTestSupport.settle(); // the buy button takes one click a frame
        detail.findViewById(R.id.txtx_buy_product).performClick();
        // The buy saves 399 as productPaid on the backend for the one added product;
        // savedProductPaid returns 0 until that key exists.
        AppTestSupport.waitUntil("the products paid in cash", () -> savedProductPaid("A5003") == 399);
        AppTestSupport.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new screen from the same push intent reads the appointment again, now listing the sold
        // product and the new grand total.
        MissedAppointmentDetail reread = AppTestSupport.launch(pushed("A5003"), MissedAppointmentDetail.class);
        AppTestSupport.waitUntil("the products on the next read", () -> ((LinearLayout) reread.findViewById(R.id.ll_products)).getChildCount() == 1);
        assertEquals("Hair Serum   x 1", text(reread.findViewById(R.id.ll_products), R.id.txtView_sevice_name));
        assertEquals("\u20B9698", text(reread, R.id.txtView_grand_total));

        AppTestSupport.settle(); // the new time starts from the server time, a call of its own
        reread.findViewById(R.id.txt_change_time).performClick();
        // The started intent is launched by hand; the slots come from SelectTimeActivity's static
        // details list, so slot 1 is read before its row is clicked.
        SelectTimeActivity times = AppTestSupport.launch(AppTestSupport.awaitStarted(SelectTimeActivity.class), SelectTimeActivity.class);
        RecyclerView slots = times.findViewById(R.id.rcy_time_slot);
        DateTimeModel slot = SelectTimeActivity.details.get(1);
        AppTestSupport.rows(slots).get(1).findViewById(R.id.txt_time_slot_time).performClick();
        // Picking a slot must finish SelectTimeActivity and save that slot's date on the backend;
        // the detail screen then shows the backend's new time.
        AppTestSupport.waitUntil("the new time", () -> times.isFinishing() && slot.getDate().equals(appointment("A5003").date));
        assertEquals("Appointment Has Been Rescheduled", ShadowToast.getTextOfLatestToast());
        assertEquals(appointment("A5003").time, text(reread, R.id.txtView_time));

        // The first txt_no rejects, which stores Cancelled; a second click finishes the screen and
        // goes to AppointmentActivity.
        reread.findViewById(R.id.txt_no).performClick();
        AppTestSupport.waitUntil("the rejection", () -> "Cancelled".equals(status("A5003")));
        reread.findViewById(R.id.txt_no).performClick();
        AppTestSupport.waitUntil("the refused second answer", () -> reread.isFinishing());
        AppTestSupport.awaitStarted(AppointmentActivity.class);
    }

    /**
     * Seeds one sold product into the detail JSON before the screen reads it, then runs the
     * lifecycle another screen would cause by covering it; after the second read exactly one
     * product row must show.
     */
    @Test
    public void soldProductIsListedOnceWhenTheScreenComesBack() {
        AppTestSupport.signIn("9000000003");
        JsonObject serum = new JsonObject();
        serum.addProperty("productId", "PR602");
        serum.addProperty("name", "Hair Serum");
        serum.addProperty("quantity", 1);
        serum.addProperty("price", 399);
        JsonArray sold = new JsonArray();
        sold.add(serum);
        // Written under the Store's lock, like every other Store access in this class.
        synchronized (StandInServer.served()) {
            StandInServer.served().appointmentDetails.get("A5003").add("userProducts", sold);
        }
        // Built with an ActivityController instead of launch so that the lifecycle can be driven
        // by hand below.
        ActivityController<MissedAppointmentDetail> screen = Robolectric.buildActivity(MissedAppointmentDetail.class, pushed("A5003")).setup();
        MissedAppointmentDetail detail = screen.get();
        LinearLayout products = detail.findViewById(R.id.ll_products);
        AppTestSupport.waitUntil("the sold product", () -> products.getChildCount() == 1);

        // another screen comes over it and goes away: the appointment is read again
        screen.pause().stop().restart().start().resume();
        // The loading view gone means the second read has answered; settle then lets its rows be
        // added before they are counted.
        AppTestSupport.waitUntil("the second read", () -> detail.findViewById(R.id.loading_emp_details).getVisibility() == View.GONE);
        AppTestSupport.settle();
        assertEquals(1, products.getChildCount());
        assertEquals("Hair Serum   x 1", text(products, R.id.txtView_sevice_name));
    }

    /** What the push message of a home-service appointment opens. */
    private static Intent pushed(String appointmentId) {
        // The payload of a home-service push; the title carries the id so this notification can be
        // picked out from all those posted so far.
        Map<String, String> data = new HashMap<>();
        data.put("type", "homeServiceAppointment");
        data.put("title", "New appointment " + appointmentId);
        data.put("msg", "Open it");
        data.put("targetId", appointmentId);
        // Runs the app's real messaging service on the message, which posts a notification; the
        // intent saved in its contentIntent is what a tap would start.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", data, null));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification each : shadowOf(manager).getAllNotifications()) {
            if (("New appointment " + appointmentId).contentEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                return shadowOf(each.contentIntent).getSavedIntent();
            }
        }
        // Reached when no posted notification has the expected title.
        throw new AssertionError("no notification for " + appointmentId);
    }

    private static MissedAppointmentDetail open(RecyclerView today, String client) {
        // rowTexts and rows bind the same adapter positions, so the index matches; for an unknown
        // client indexOf gives -1 and get(-1) throws.
        int row = AppTestSupport.rowTexts(today, R.id.txt_name).indexOf(client);
        AppTestSupport.rows(today).get(row).findViewById(R.id.card_apt).performClick();
        // The clicked card starts MissedAppointmentDetail; that intent is launched, and the wait
        // holds until the backend's client name is shown.
        MissedAppointmentDetail detail = AppTestSupport.launch(AppTestSupport.awaitStarted(MissedAppointmentDetail.class), MissedAppointmentDetail.class);
        AppTestSupport.waitUntil("the appointment of " + client, () -> text(detail, R.id.txtView_client_name).equals(client));
        return detail;
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(MissedAppointmentDetail detail, int step) {
        return detail.findViewById(step).getVisibility() == View.VISIBLE;
    }

    /**
     * Linear search by id that throws AssertionError carrying the id when none matches; each
     * caller holds the Store lock.
     */
    private static Store.Appointment appointment(String id) {
        for (Store.Appointment a : StandInServer.served().appointments) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new AssertionError(id);
    }

    private static String status(String id) {
        synchronized (StandInServer.served()) {
            return appointment(id).status;
        }
    }

    /**
     * Reads productPaid from the live detail JSON, giving 0 while the key is absent.
     */
    private static int savedProductPaid(String id) {
        synchronized (StandInServer.served()) {
            JsonObject extra = StandInServer.served().appointmentDetails.get(id);
            return extra.has("productPaid") ? extra.get("productPaid").getAsInt() : 0;
        }
    }

    /**
     * Two overloads, because an Activity is not a View; both cast the found view to TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
