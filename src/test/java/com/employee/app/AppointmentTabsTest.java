/*
 * Job 43's newHomePage appointment tabs (all in a date range, tomorrow, pending, missed), each added to a plain
 * activity as a host would (nothing in the app hosts them), and job 42's StartAppointmentActivity, started with the
 * "appId" extra a host would give it.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.newHomePage.appointments.allAppointments.AllAppointmentFragment;
import com.employee.app.newHomePage.appointments.missed.MissedFragment;
import com.employee.app.newHomePage.appointments.pending.PendingFragment;
import com.employee.app.newHomePage.appointments.tomorrow.TomorrowFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

/**
 * The tests change appointment statuses in the shared store. A snapshot taken before each test and
 * restored after it keeps the tests independent of their order.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTabsTest {

    /**
     * Maps an appointment id to its status. JUnit makes a new instance for each test, so the map
     * starts empty each time.
     */
    private final Map<String, String> savedStatus = new HashMap<>();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void signInAndSaveStatuses() {
        // The tabs are hosted directly without passing through the sign-in screen, so the sign-in
        // is done here first.
        AppTestSupport.signIn("9000000003");
        Store store = StandInServer.served();
        synchronized (store) {
            // Every status is recorded while the store lock is held.
            for (Store.Appointment a : store.appointments) {
                savedStatus.put(a.id, a.status);
            }
        }
    }

    @After
    public void restoreStatuses() {
        Store store = StandInServer.served();
        synchronized (store) {
            for (Store.Appointment a : store.appointments) {
                // Every appointment gets back the status it had when the snapshot was taken.
                a.status = savedStatus.get(a.id);
            }
        }
    }

    @Test
    public void allTabListsTheWeekThenThePickedRangeAndARowOpensTheAppointment() {
        FragmentActivity host = host(new AllAppointmentFragment());
        RecyclerView list = host.findViewById(R.id.rec_tomorrow);
        // The list becomes visible only after the load answers, which is why the test waits on
        // visibility.
        AppTestSupport.waitUntil("this week", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Neha Arora", "Ritu Bansal", "Simran Kaur", "Tanya Gill"), AppTestSupport.rowTexts(list, R.id.txt_name));
        // The services of the first row are joined with a comma after each one, the last included.
        assertEquals("Fruit Facial,Full Arms Waxing,", AppTestSupport.rowTexts(list, R.id.txt_address).get(0));

        // the range dialog: first OK takes the first day, the second the last
        LocalDate today = LocalDate.now();
        host.findViewById(R.id.rl_select_date).performClick();
        // The calendar is a dialog fragment that appears after the click is handled. range()
        // returns null until it exists, so both conditions are checked.
        AppTestSupport.waitUntil("the range dialog", () -> range(host) != null && range(host).isShowing());
        AppTestSupport.settle();
        AlertDialog dialog = range(host);
        // The dialog's view is the DatePicker itself, and the same picker is used for both ends of
        // the range.
        DatePicker picker = (DatePicker) shadowOf(dialog).getView();
        // The range runs from five days ago to yesterday, so appointments from today on drop out
        // of the list.
        pick(dialog, picker, today.minusDays(5));
        pick(dialog, picker, today.minusDays(1));
        AppTestSupport.waitUntil("the picked range", () -> AppTestSupport.rowTexts(list, R.id.txt_name)
                .equals(Arrays.asList("Divya Sethi", "Neha Arora", "Aarti Jain")));
        assertEquals(Arrays.asList("Completed", "Completed", "Missed"), AppTestSupport.rowTexts(list, R.id.txt_apt_status));

        // The third row (index 2) is clicked, and its intent carries the appointment id under
        // "Appmnt_id".
        AppTestSupport.rows(list).get(2).findViewById(R.id.card_apt).performClick();
        assertEquals("A5004", AppTestSupport.awaitStarted(MissedAppointmentDetail.class).getStringExtra("Appmnt_id"));
    }

    @Test
    public void tomorrowAndPendingTabsListTheirAppointments() {
        RecyclerView tomorrow = host(new TomorrowFragment()).findViewById(R.id.rec_tomorrow);
        AppTestSupport.waitUntil("tomorrow", () -> tomorrow.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Tanya Gill"), AppTestSupport.rowTexts(tomorrow, R.id.txt_name));
        AppTestSupport.rows(tomorrow).get(0).findViewById(R.id.card_apt).performClick();
        assertEquals("A5010", AppTestSupport.awaitStarted(MissedAppointmentDetail.class).getStringExtra("Appmnt_id"));

        // A second host activity is built for the pending tab. The first host is left as it is.
        RecyclerView pending = host(new PendingFragment()).findViewById(R.id.rec_tomorrow);
        AppTestSupport.waitUntil("pending", () -> pending.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Neha Arora", "Simran Kaur"), AppTestSupport.rowTexts(pending, R.id.txt_name));
        assertEquals(Arrays.asList("Pending", "Pending"), AppTestSupport.rowTexts(pending, R.id.txt_apt_status));

        // with none pending the tab says so
        setStatus("A5001", "Accepted");
        setStatus("A5003", "Accepted");
        FragmentActivity empty = host(new PendingFragment());
        AppTestSupport.waitUntil("no pending", () -> empty.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rec_tomorrow).getVisibility());
    }

    @Test
    public void missedTabShowsTheFirstPageAndARowOpensTheAppointment() {
        RecyclerView list = host(new MissedFragment()).findViewById(R.id.rec_tomorrow);
        // The test waits on the adapter, not on visibility, since this tab is checked by the rows
        // its adapter binds.
        AppTestSupport.waitUntil("the missed", () -> list.getAdapter() != null);
        // page 0 only: five of the six, newest first
        assertEquals(Arrays.asList("Aarti Jain", "Sonal Kapoor", "Megha Jain", "Ishita Roy", "Farah Khan"),
                AppTestSupport.rowTexts(list, R.id.txt_name));
        List<View> rows = AppTestSupport.rows(list);
        // The reason block is shown for row 1 and hidden for row 2, so the tab shows or hides it
        // for each appointment.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.ll_reason).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.ll_reason).getVisibility());
        rows.get(1).findViewById(R.id.card_apt).performClick();
        assertEquals("A6201", AppTestSupport.awaitStarted(MissedAppointmentDetail.class).getStringExtra("Appmnt_id"));
    }

    @Test
    public void startAppointmentTakesOnAPendingAppointmentAndIsRefusedOnAFinishedOne() {
        // Setting Pending here makes the test independent of what earlier tests did to A5003.
        setStatus("A5003", "Pending");
        StartAppointmentActivity start = AppTestSupport.launch(withAppId("A5003"), StartAppointmentActivity.class);
        // The loading view is hidden once the request ends, so the status is read only after that.
        AppTestSupport.waitUntil("taken on", () -> start.findViewById(R.id.loading_).getVisibility() == View.GONE);
        assertEquals("Accepted", status("A5003"));

        // A5005 is Completed in the store, so the start is refused and its status stays the same.
        StartAppointmentActivity refused = AppTestSupport.launch(withAppId("A5005"), StartAppointmentActivity.class);
        AppTestSupport.waitUntil("refused", () -> refused.findViewById(R.id.loading_).getVisibility() == View.GONE);
        assertEquals("Could not start appointment", ShadowToast.getTextOfLatestToast());
        assertEquals("Completed", status("A5005"));
    }

    /** A plain activity holding the tab, as a host screen would add it. */
    private static FragmentActivity host(Fragment tab) {
        // setup takes the activity through create, start and resume. commitNow then attaches the
        // tab and builds its view right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // android.R.id.content is the activity's root content frame, so the tab fills the screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return activity;
    }

    private static AlertDialog range(FragmentActivity host) {
        // This returns null until a fragment is added under this tag, and the fragment's dialog is
        // read only when one exists.
        DialogFragment calendar = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("TAG_SLYCALENDAR");
        return calendar == null ? null : (AlertDialog) calendar.getDialog();
    }

    private static void pick(AlertDialog dialog, DatePicker picker, LocalDate day) {
        // DatePicker months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Intent withAppId(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), StartAppointmentActivity.class).putExtra("appId", id);
    }

    private static void setStatus(String id, String status) {
        Store store = StandInServer.served();
        // Every appointment with the matching id is changed while the store lock is held.
        synchronized (store) {
            for (Store.Appointment a : store.appointments) {
                if (a.id.equals(id)) {
                    a.status = status;
                }
            }
        }
    }

    private static String status(String id) {
        Store store = StandInServer.served();
        synchronized (store) {
            for (Store.Appointment a : store.appointments) {
                if (a.id.equals(id)) {
                    return a.status;
                }
            }
        }
        // Returns null when no appointment has the id.
        return null;
    }
}
