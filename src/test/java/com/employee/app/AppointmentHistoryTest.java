/*
 * Jobs 46, 44, 45: from the home-service menu tab, the ID card, the appointment history by status (a row opens
 * the appointment-detail screen) and the job history of a month.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.activities.AppointmentHistoryActivity;
import com.employee.app.activities.JobHistoryActivity;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import backend.StandInServer;
import backend.Store;

/**
 * The backend is started once for the class, and each test signs in again through menuTab. The
 * tests click through real activities and wait for screens that fill from the served store.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentHistoryTest {

    /**
     * This runs once before any test, so every screen has a backend to call. finishedIn reads the
     * store that this backend serves.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void menuOpensIdCardAppointmentHistoryAndJobHistory() {
        // The same menu view is clicked three times below. Each click starts a new activity, which
        // is then fetched and launched separately.
        View menu = menuTab();

        // The click only records a started intent. awaitStarted returns that intent and launch
        // builds the activity from it, so its views can be read.
        menu.findViewById(R.id.ll_identity).performClick();
        IdentityCardActivity card = AppTestSupport.launch(AppTestSupport.awaitStarted(IdentityCardActivity.class), IdentityCardActivity.class);
        // The card fields are empty right after launch, so the test waits for the loaded name
        // before checking the other fields.
        AppTestSupport.waitUntil("the card", () -> text(card, R.id.txt_val).equals("Sunita Yadav"));
        assertEquals("9000000003", text(card, R.id.txt_mobval));
        assertEquals("1003", text(card, R.id.txt_idval));

        menu.findViewById(R.id.ll_appointment).performClick();
        AppointmentHistoryActivity history = AppTestSupport.launch(AppTestSupport.awaitStarted(AppointmentHistoryActivity.class), AppointmentHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view_app);
        // The filter positions used across the tests are 0 pending (the default), 1 cancelled, 2
        // completed and 3 upcoming.
        Spinner status = history.findViewById(R.id.sp_filter);
        // Pending work runs before the selection changes, so the filter is applied to a screen
        // that has finished its first load.
        AppTestSupport.settle();
        status.setSelection(2);
        // The position is checked as well as the rows, because the list can still show the
        // previous filter's rows while the new answer is outstanding.
        AppTestSupport.waitUntil("completed this week", () -> list.getVisibility() == View.VISIBLE && status.getSelectedItemPosition() == 2
                && AppTestSupport.rowTexts(list, R.id.txt_apt_status).contains("Completed"));
        assertEquals(Arrays.asList("Neha Arora", "Divya Sethi"), AppTestSupport.rowTexts(list, R.id.txt_name));
        AppTestSupport.settle();
        status.setSelection(3);
        AppTestSupport.waitUntil("upcoming", () -> AppTestSupport.rowTexts(list, R.id.txt_apt_status).equals(Arrays.asList("Upcoming")));
        assertEquals(Arrays.asList("Tanya Gill"), AppTestSupport.rowTexts(list, R.id.txt_name));

        // The only upcoming row is clicked, and the detail screen it opens is checked against the
        // same appointment.
        AppTestSupport.rows(list).get(0).findViewById(R.id.card_apt).performClick();
        MissedAppointmentDetail detail = AppTestSupport.launch(AppTestSupport.awaitStarted(MissedAppointmentDetail.class), MissedAppointmentDetail.class);
        AppTestSupport.waitUntil("the appointment", () -> text(detail, R.id.txtView_client_name).equals("Tanya Gill"));
        assertEquals("9811000010", text(detail, R.id.txtView_client_number));

        menu.findViewById(R.id.ll_job_history).performClick();
        JobHistoryActivity jobs = AppTestSupport.launch(AppTestSupport.awaitStarted(JobHistoryActivity.class), JobHistoryActivity.class);
        RecyclerView jobList = jobs.findViewById(R.id.recycler_view_app);
        LocalDate today = LocalDate.now();
        // The expected names come from finishedIn(today) rather than fixed values, since which
        // fixtures fall in the current month depends on the day the test runs.
        AppTestSupport.waitUntil("this month's jobs", () -> AppTestSupport.rowTexts(jobList, R.id.txt_name).equals(finishedIn(today)));

        // minusMonths keeps a valid day by clamping it, and only the month and year of the result
        // are used.
        LocalDate last = today.minusMonths(1);
        jobs.findViewById(R.id.txtView_select_date_App).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view holds two NumberPickers. Child 0 is the month as a zero-based index,
        // so the value 3 becomes 2; child 1 is the year.
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(last.getMonthValue() - 1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(last.getYear());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // If the store has nothing finished in that month, the screen shows its no-data view
        // instead of rows, so the wait checks whichever case applies.
        AppTestSupport.waitUntil("last month's jobs", () -> finishedIn(last).isEmpty()
                ? jobs.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE
                : AppTestSupport.rowTexts(jobList, R.id.txt_name).equals(finishedIn(last)));
        // After the pick, the date field shows the full month name in the default locale.
        assertEquals(last.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()), text(jobs, R.id.txtView_select_date_App));
    }

    @Test
    public void pendingAndCancelledFiltersListTheWeeksAppointments() {
        menuTab().findViewById(R.id.ll_appointment).performClick();
        AppointmentHistoryActivity history = AppTestSupport.launch(AppTestSupport.awaitStarted(AppointmentHistoryActivity.class), AppointmentHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view_app);
        AppTestSupport.waitUntil("pending", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Neha Arora", "Ritu Bansal", "Simran Kaur"), AppTestSupport.rowTexts(list, R.id.txt_name));
        assertEquals(Arrays.asList("Pending", "Pending", "Pending"), AppTestSupport.rowTexts(list, R.id.txt_apt_status));

        AppTestSupport.settle();
        ((Spinner) history.findViewById(R.id.sp_filter)).setSelection(1);
        AppTestSupport.waitUntil("cancelled", () -> AppTestSupport.rowTexts(list, R.id.txt_apt_status).equals(Arrays.asList("Cancelled")));
        assertEquals(Arrays.asList("Aarti Jain"), AppTestSupport.rowTexts(list, R.id.txt_name));
    }

    /** The client names of E1003's completed and cancelled appointments in the month of the day, as stored. */
    private static List<String> finishedIn(LocalDate day) {
        List<String> names = new ArrayList<>();
        // The store is locked while its appointments are read, so the loop does not run while
        // another thread changes them.
        Store store = StandInServer.served();
        synchronized (store) {
            for (Store.Appointment appointment : store.appointmentsOf("E1003")) {
                // Any status outside these four in-progress values counts as finished.
                boolean finished = !"Pending".equals(appointment.status) && !"Accepted".equals(appointment.status)
                        && !"Started".equals(appointment.status) && !"LeftHome".equals(appointment.status);
                // LocalDate.toString is ISO yyyy-MM-dd, so substring(0, 7) is the yyyy-MM prefix.
                // An appointment matches when its stored date string begins with that prefix.
                if (finished && appointment.date.startsWith(day.toString().substring(0, 7))) {
                    names.add(appointment.clientName);
                }
            }
        }
        return names;
    }

    private static View menuTab() {
        // Each call signs in again and launches a new home screen from the intent that signIn
        // returns.
        HomeServiceMainScreen screen = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // The condition is already true, so this call only lets waitUntil run pending work so the
        // navigation can show the menu destination.
        AppTestSupport.waitUntil("the menu tab", () -> true);
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHost's primary navigation fragment is the destination now shown, which is the
        // menu fragment.
        Fragment menu = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return menu.getView();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
