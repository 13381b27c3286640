/*
 * Job 43: the missed appointments (paged) and the open leads, each opened from its reminder on the home-service
 * home tab, and both together from the dashboard tile "Missed Appointments".
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.missedAppointment.MissedAppointmentActivity;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.newHomePage.LeadsActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

/**
 * Robolectric tests of the paged missed-appointments list, the leads list, and the tile that lists
 * both. Two tests change the served data or stop the server, and restore it in finally blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedAppointmentsTest {

    /**
     * Runs once before every test of this class; they all load lists from the backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void missedReminderListsTheMissedAppointmentsPageByPage() {
        Intent intent = fromReminder("Missed appointments", MissedAppointmentActivity.class);
        // The missed reminder passes leadType 4. A 0 here would mean the extra is missing, because
        // 0 is the default given.
        assertEquals(4, intent.getIntExtra("leadType", 0));
        MissedAppointmentActivity screen = AppTestSupport.launch(intent, MissedAppointmentActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view_app);

        // five a page: the second page is asked for when the end of the first shows, again after it failed
        AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 5);
        // With the server stopped, the request for the second page fails.
        StandInServer.stop();
        try {
            // Position 4 is the last of the first five rows, so scrolling to it shows the end of
            // the page.
            list.scrollToPosition(4);
            AppTestSupport.settle();
        } finally {
            // The server is restarted in finally, so the other tests keep a backend even if the
            // scroll throws.
            StandInServer.start();
        }
        // Leaving the end and coming back to it makes the list ask for the second page again.
        list.scrollToPosition(0);
        AppTestSupport.settle();
        list.scrollToPosition(4);
        AppTestSupport.settle();
        // Five rows from the first page plus one from the second make 6.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Hair Spa", "Hair Spa", "Pedicure", "Full Arms Waxing", "Cleanup", "Fruit Facial"),
                AppTestSupport.rowTexts(list, R.id.txt_services));
        assertEquals(Arrays.asList("Missed", "Not allotted to you", "Allotted to you", "Not answered", "Allotted", "Expired"),
                AppTestSupport.rowTexts(list, R.id.txt_status));
        List<View> rows = AppTestSupport.rows(list);
        // ll_reason is hidden for the two allotted statuses, and the check mark shows only for
        // "Allotted to you".
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), visibility(rows, R.id.ll_reason));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE), visibility(rows, R.id.img_check));
        assertEquals("Accepted by another partner before you", AppTestSupport.rowTexts(list, R.id.txt_reason).get(1));
    }

    /**
     * Opened from the dashboard tile with no leadType, the list holds the two open leads followed
     * by the six missed appointments.
     */
    @Test
    public void missedAppointmentsTileListsTheMissedAppointmentsAndTheLeadsUnfiltered() {
        // uType 3 reaches MainActivity only from SendOtpActivityNew; the login record is the real one.
        AppTestSupport.signIn("9000000003");
        MainActivity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        BillingTest.tile(main, "Missed Appointments").performClick();
        // The Intent that the tile started is launched as is, so the screen gets exactly the
        // extras the tile passed.
        MissedAppointmentActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(MissedAppointmentActivity.class), MissedAppointmentActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view_app);
        AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        AppTestSupport.settle();
        // no leadType: the two open leads (no status yet) come with the missed ones
        assertEquals(Arrays.asList("", "", "Missed", "Not allotted to you", "Allotted to you", "Not answered", "Allotted", "Expired"),
                AppTestSupport.rowTexts(list, R.id.txt_status));
    }

    /**
     * The leads reminder lists two open requests. Accepting the second opens its appointment, and
     * an empty lead list shows the no-data text.
     */
    @Test
    public void leadsReminderListsTheOpenRequestsAndAcceptOpensTheAppointment() {
        Intent intent = fromReminder("Leads", LeadsActivity.class);
        LeadsActivity screen = AppTestSupport.launch(intent, LeadsActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view_app);
        // The adapter is set only once the leads arrive, so a non-null adapter marks the load as
        // done.
        AppTestSupport.waitUntil("the leads", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Jyoti Arora", "Pallavi Mehta"), AppTestSupport.rowTexts(list, R.id.txt_name));
        // The expected text "star  (1)" has two spaces, exactly as the row shows it.
        assertEquals(Arrays.asList("basic", "star  (1)"), AppTestSupport.rowTexts(list, R.id.txt_type));
        assertEquals(Arrays.asList("Threading", "Gold Facial, Manicure"), AppTestSupport.rowTexts(list, R.id.txt_address));

        AppTestSupport.rows(list).get(1).findViewById(R.id.txt_accept).performClick();
        // A6101 is the appointment id of the second lead.
        assertEquals("A6101", AppTestSupport.awaitStarted(MissedAppointmentDetail.class).getStringExtra("Appmnt_id"));

        // with no open request the screen says so
        Store store = StandInServer.served();
        // The leads are copied before the clear, so the finally block can put them back.
        List<JsonObject> leads;
        synchronized (store) {
            leads = new ArrayList<>(store.leads);
            store.leads.clear();
        }
        try {
            // The same reminder intent is launched again, now with no leads served.
            LeadsActivity empty = AppTestSupport.launch(intent, LeadsActivity.class);
            // Both conditions must hold: the no-data text is visible and the list is gone.
            AppTestSupport.waitUntil("the empty list", () -> empty.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE
                    && empty.findViewById(R.id.recycler_view_app).getVisibility() == View.GONE);
        } finally {
            synchronized (store) {
                store.leads.addAll(leads);
            }
        }
    }

    /** Signs in the home-service employee, taps "view all" of the home tab's reminder of that title. */
    static Intent fromReminder(String title, Class<? extends android.app.Activity> screen) {
        // The home-service employee is signed in, and the home tab holds the reminder list.
        HomeServiceMainScreen main = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        AppTestSupport.waitUntil("the home tab", () -> true);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView reminders = home.getView().findViewById(R.id.rec_reminder);
        // Reminders load after the tab opens, so this waits until the title appears among the row
        // names.
        AppTestSupport.waitUntil("the reminder", () -> AppTestSupport.rowTexts(reminders, R.id.txt_name).contains(title));
        // Row views and row texts come in the same order, so the index of the title picks its row.
        int index = AppTestSupport.rowTexts(reminders, R.id.txt_name).indexOf(title);
        AppTestSupport.rows(reminders).get(index).findViewById(R.id.txt_view_all).performClick();
        // Only the started Intent is returned; the caller decides whether to launch the screen
        // with it.
        return AppTestSupport.awaitStarted(screen);
    }

    /**
     * Returns each row's visibility for the given id, in row order, so a whole column can be
     * compared in one assert.
     */
    private static List<Integer> visibility(List<View> rows, int id) {
        List<Integer> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(row.findViewById(id).getVisibility());
        }
        return shown;
    }
}
