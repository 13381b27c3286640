/*
 * Jobs 10, 41, 40: a day's appointments with their distances (AppointmentActivity from the home tab, the origin
 * changed on SearchAreaActivity), the day schedule tab, and the live location sent from the home-service screen.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Services.LocationGetService;
import com.employee.app.appointments.SearchAreaActivity;
import com.employee.app.models.Appointment.AppointmentData;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.newHomePage.dashboard.DashboardFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Today's three client rows for employee 9000000003, in list order, as both the appointment
     * screen and the schedule tab show them.
     */
    private static final List<String> TODAY = Arrays.asList(
            "Neha Arora ( Home Service )", "Ritu Bansal ( Home Service )", "Simran Kaur ( Home Service )");

    /**
     * Starts the shared backend once for every test in the class.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** The device's geocoder, which knows the places the test gives it (Robolectric's finds no name). */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * What every name lookup answers with. It is static, so a test sets it before the search
         * runs, and it stays empty until a test does.
         */
        static List<Address> found = Collections.emptyList();

        /**
         * Replaces the listener form of getFromLocationName and answers at once with found,
         * whatever the name and maxResults.
         */
        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(found);
        }
    }

    @Test
    @Config(shadows = PlacesGeocoder.class)
    public void daysAppointmentsWithDistancesFromHomeAndFromAPickedPlace() {
        HomeServiceMainScreen main = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        tab(main).findViewById(R.id.txt_view_all_apt).performClick();
        AppointmentActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(AppointmentActivity.class), AppointmentActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view_app);
        // Rows arrive first and distances later, so there are two waits: one for three rows, then
        // one for the third row's home distance.
        AppTestSupport.waitUntil("today's appointments", () -> AppTestSupport.rows(list).size() == 3);
        assertEquals(TODAY, AppTestSupport.rowTexts(list, R.id.txtView_appt_clientName));
        AppTestSupport.waitUntil("the distances from home", () -> screen.appointmentData.get(2).getHomeDistance() != null);
        // Each entry is the distance followed by the duration, here measured from the employee's
        // home.
        assertEquals(Arrays.asList("18.3 km 55 mins", "19.9 km 60 mins", "20.4 km 61 mins"), distances(screen.appointmentData, false));

        screen.findViewById(R.id.txt_show_calendar).performClick();
        // The calendar toggle shows the week view and relabels the toggle "List View".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.weekView).getVisibility());
        assertEquals("List View", text(screen, R.id.txt_show_calendar));

        // the origin: a place searched on SearchAreaActivity (Places answered by the Geocoder)
        Address galleria = new Address(Locale.US);
        galleria.setFeatureName("Galleria Market");
        galleria.setCountryCode("IN");
        galleria.setLatitude(28.4683);
        galleria.setLongitude(77.0887);
        // The Geocoder shadow will answer the search with this one place in Gurgaon's Galleria
        // Market area.
        PlacesGeocoder.found = Collections.singletonList(galleria);
        screen.findViewById(R.id.txt_current_location).performClick();
        SearchAreaActivity search = AppTestSupport.launch(AppTestSupport.awaitStarted(SearchAreaActivity.class), SearchAreaActivity.class);
        ((EditText) search.findViewById(R.id.etx_search)).setText("galleria");
        RecyclerView places = search.findViewById(R.id.recycler_view);
        AppTestSupport.waitUntil("the suggestion", () -> AppTestSupport.rowTexts(places, R.id.name).equals(Arrays.asList("Galleria Market")));
        AppTestSupport.rows(places).get(0).findViewById(R.id.container).performClick();
        // Tapping the suggestion finishes the search screen.
        AppTestSupport.waitUntil("the place", () -> search.isFinishing());
        // Advances the main looper's clock by 300 ms so that work posted with a delay runs before
        // the waits below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppTestSupport.waitUntil("the origin's address", () -> text(screen, R.id.txt_current_location).equals("H-12, DLF Phase 1, Gurgaon"));
        AppTestSupport.waitUntil("the distances from there", () -> screen.appointmentData.get(2).getCurrentDistance() != null);
        // Measured from the picked place, all three distances are shorter than from home.
        assertEquals(Arrays.asList("0.7 km 2 mins", "0.9 km 3 mins", "5.3 km 16 mins"), distances(screen.appointmentData, true));

        // another day: tomorrow has one appointment, the day after two has none
        pickDay(screen, LocalDate.now().plusDays(1));
        // Tomorrow lists one appointment. Three days ahead lists none, which shows the no-data
        // text and hides the list.
        AppTestSupport.waitUntil("tomorrow", () -> AppTestSupport.rowTexts(list, R.id.txtView_appt_clientName)
                .equals(Arrays.asList("Tanya Gill ( Home Service )")));
        pickDay(screen, LocalDate.now().plusDays(3));
        AppTestSupport.waitUntil("an empty day", () -> screen.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void scheduleTabListsTheDayAndOpensTheAreaSearch() {
        HomeServiceMainScreen main = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        View schedule = tab(main);
        RecyclerView list = schedule.findViewById(R.id.recycler_view_app);
        AppTestSupport.waitUntil("today's appointments", () -> AppTestSupport.rowTexts(list, R.id.txtView_appt_clientName).equals(TODAY));
        // The schedule tab's date label shows today in LocalDate.toString's year-month-day form,
        // and the salon card is hidden.
        assertEquals(LocalDate.now().toString(), ((TextView) schedule.findViewById(R.id.txtView_select_date_App)).getText().toString());
        assertEquals(View.GONE, schedule.findViewById(R.id.card_Salon).getVisibility());
        // the calendar, scrolled to next month and back, gets the day's appointments again
        DashboardFragment dashboard = (DashboardFragment) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        LocalDate next = LocalDate.now().plusMonths(1);
        // onMonthChange returns that month's events: none for next month, and one for each of
        // today's appointments for the current month.
        assertEquals(0, dashboard.onMonthChange(next.getYear(), next.getMonthValue()).size());
        assertEquals(TODAY.size(), dashboard.onMonthChange(LocalDate.now().getYear(), LocalDate.now().getMonthValue()).size());

        schedule.findViewById(R.id.txt_current_location).performClick();
        AppTestSupport.awaitStarted(SearchAreaActivity.class);
    }

    @Test
    public void locationFixIsSentAsTheEmployeesPosition() {
        // Location permission is granted before launch, so the main screen starts
        // LocationGetService.
        AppTestSupport.app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        // The started service is only recorded, not run, so it is built and created from that
        // Intent here.
        Intent started = AppTestSupport.app().getNextStartedService();
        assertEquals(LocationGetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationGetService.class, started).create();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(28.4595);
        fix.setLongitude(77.0266);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        Store store = StandInServer.served();
        AppTestSupport.waitUntil("the stored position", () -> {
            synchronized (store) {
                return "28.4595".equals(store.employee("E1003").latitude) && "77.0266".equals(store.employee("E1003").longitude);
            }
        });
    }

    private static View tab(HomeServiceMainScreen main) {
        // The condition is already true, so this returns after whatever waitUntil does before its
        // first check. The fragment is read only after that.
        AppTestSupport.waitUntil("the tab", () -> true);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The visible tab is the nav host's primary navigation fragment, and its view is what the
        // tests search.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown.getView();
    }

    private static void pickDay(AppointmentActivity screen, LocalDate day) {
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so one is subtracted from getMonthValue.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Joins each row's distance and duration with a space, from the picked place when current is
     * true and from home otherwise.
     */
    private static List<String> distances(List<AppointmentData> rows, boolean current) {
        List<String> texts = new ArrayList<>();
        for (AppointmentData row : rows) {
            texts.add(current ? row.getCurrentDistance() + " " + row.getCurrentDuration() : row.getHomeDistance() + " " + row.getHomeDuration());
        }
        return texts;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
