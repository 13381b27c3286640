/*
 * Jobs 34, 35: the salon owner 9000000001 punches in at the salon (P101) from the "Attandance" tile, the phone's
 * location given as a device gives it (GPS fix, geocoded address); the punch shows in the history. The owner reads an
 * employee's punches month by month from her profile.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.HomePage.attandance.MapsActivity;
import com.employee.app.HomePage.attandance.PunchHistoryActivity;
import com.employee.app.Services.UpdateParlorListService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The Geocoder shadow applies to every test in the class, so each address lookup goes to
 * DeviceGeocoder instead of the platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AttendanceTest.DeviceGeocoder.class)
public class AttendanceTest {

    /** The phone's geocoder: the address of the salon's street, or no answer while offline. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * This flag is static and shared across tests. The test that sets it clears it again in a
         * finally block.
         */
        static boolean offline;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (offline) {
                // Throwing IOException matches how the platform geocoder reports that no service
                // answered.
                throw new IOException("grpc failed");
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Sector 14, Gurugram, Haryana 122001");
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Signs the owner in, lets the parlor list service store the salon's place, and opens the attendance tile. */
    private static MapsActivity openAttendance(double latitude, boolean gps) {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        Intent service;
        // getNextStartedService removes started intents one at a time, in order. The loop drops
        // each one until it reaches the parlor list service, which the dashboard must have
        // started.
        while (!(service = AppTestSupport.app().getNextStartedService()).getComponent().getClassName()
                .equals(UpdateParlorListService.class.getName())) {
            // passes over the other services the dashboard starts
        }
        // Robolectric does not run started services by itself, so the service is built from its
        // own intent and created here.
        Robolectric.buildService(UpdateParlorListService.class, service).create();
        // The test waits for the stored salon latitude, because the screen's distance check
        // compares the fix against it.
        AppTestSupport.waitUntil("the salon's place", () -> "28.4728".equals(BeuSalonsSharedPrefrence.getParlorLatitude()));

        AppTestSupport.app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The gps argument sets whether the GPS provider is enabled. A disabled provider leads to
        // the enable-GPS dialog checked in the second test.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        // The longitude stays fixed and only the latitude varies. 28.4734 is about 0.0006 degrees,
        // or roughly 70 m, from 28.4728, while 28.4800 is some 800 m away.
        fix.setLongitude(77.0425);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix becomes the phone's current GPS location for the screen to read.
        shadowOf(locations).simulateLocation(fix);

        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            // The tile is found by its label exactly as the app spells it, and its inner layout is
            // what gets the click.
            if ("Attandance".contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                tile.findViewById(R.id.linear_).performClick();
            }
        }
        MapsActivity maps = AppTestSupport.launch(AppTestSupport.awaitStarted(MapsActivity.class), MapsActivity.class);
        AppTestSupport.settle();
        // The screen reads the map's location every three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return maps;
    }

    private static String punch(MapsActivity maps, int button, String remark) {
        ((EditText) maps.findViewById(R.id.et_remarks)).setText(remark);
        // The toast record is cleared so the wait below sees only the toast from this click.
        ShadowToast.reset();
        maps.findViewById(button).performClick();
        AppTestSupport.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void ownerPunchesInAtTheSalonAndSeesThePunchInTheHistory() {
        MapsActivity maps = openAttendance(28.4734, true);
        assertEquals("Sector 14, Gurugram, Haryana 122001", ((TextView) maps.findViewById(R.id.tv_address)).getText().toString());
        // An empty remark gives the remark prompt instead of saving a punch.
        assertEquals("Please enter remark", punch(maps, R.id.tv_in, ""));
        assertEquals("Punch IN saved", punch(maps, R.id.tv_in, "Opening the salon"));

        // A saved punch starts the history screen.
        PunchHistoryActivity history = AppTestSupport.launch(AppTestSupport.awaitStarted(PunchHistoryActivity.class), PunchHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        AppTestSupport.waitUntil("today's punch", () -> rows.getAdapter() != null);
        assertEquals(Collections.singletonList("Opening the salon"), AppTestSupport.rowTexts(rows, R.id.tv_remarks));
        assertEquals("IN", AppTestSupport.rowTexts(rows, R.id.tv_mode).get(0));
        assertEquals("Sector 14, Gurugram, Haryana 122001", AppTestSupport.rowTexts(rows, R.id.tv_address).get(0));

        // The next visit knows today's punch.
        MapsActivity again = openAttendance(28.4734, true);
        assertEquals("You are already IN", punch(again, R.id.tv_in, "Twice"));
    }

    @Test
    public void punchIsRefusedFarFromTheSalonOrWithGpsOff() {
        // 28.4800 is some 800 m north of the salon.
        assertEquals("You are not reached at salon", punch(openAttendance(28.4800, true), R.id.tv_out, "Closing"));

        MapsActivity maps = openAttendance(28.4734, false);
        // With GPS disabled, the screen shows the enable-GPS dialog.
        AlertDialog gpsOff = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", ((TextView) gpsOff.findViewById(android.R.id.message)).getText().toString());
        // After the dialog is declined, tapping OUT shows no toast. It opens a new dialog that is
        // still showing, not the old one.
        gpsOff.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil("the dialog to close", () -> !gpsOff.isShowing());
        ShadowToast.reset();
        maps.findViewById(R.id.tv_out).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotSame(gpsOff, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void punchIsRefusedFarFromTheSalonWhileTheAddressCannotBeLookedUp() {
        DeviceGeocoder.offline = true;
        try {
            // Even when the address cannot be looked up, the distance check still refuses a punch
            // made far from the salon.
            assertEquals("You are not reached at salon", punch(openAttendance(28.4800, true), R.id.tv_out, "Closing"));
        } finally {
            DeviceGeocoder.offline = false;
        }
    }

    private static void pickMonth(PunchHistoryActivity history, int monthsBack) {
        // Calendar.add carries the change across year boundaries, so going back from January gives
        // December of the year before.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsBack);
        history.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based like DatePicker's month, so it passes straight through. Day
        // 1 is used because only the month and year select the punches.
        picker.updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ownerReadsAnEmployeesPunchesMonthByMonth() {
        AppTestSupport.signIn("9000000001");
        // The "emp_id" extra chooses whose profile, and so whose punches, are shown.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), EmployeeProfileActivity.class).putExtra("emp_id", "E1002");
        EmployeeProfileActivity screen = AppTestSupport.launch(profile, EmployeeProfileActivity.class);
        screen.findViewById(R.id.my_attendance).performClick();
        Intent started = AppTestSupport.awaitStarted(PunchHistoryActivity.class);
        PunchHistoryActivity history = AppTestSupport.launch(started, PunchHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        AppTestSupport.waitUntil("this month's punches", () -> rows.getAdapter() != null);
        // The current month's punches are shown in their display order, IN and then OUT.
        assertEquals(java.util.Arrays.asList("IN", "OUT"), AppTestSupport.rowTexts(rows, R.id.tv_mode));
        assertEquals(View.VISIBLE, history.findViewById(R.id.card_month_wise).getVisibility());

        pickMonth(history, 1);
        AppTestSupport.waitUntil("last month's punch", () -> AppTestSupport.rowTexts(rows, R.id.tv_remarks).equals(Collections.singletonList("Stock count")));
        // Only the leading day-of-month and separator of the date text are compared.
        assertEquals("20/", AppTestSupport.rowTexts(rows, R.id.tv_date_time).get(0).substring(0, 3));

        pickMonth(history, 2);
        // Two months back has no punches, so the no-data view is shown and the list is hidden.
        AppTestSupport.waitUntil("no punches", () -> history.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }
}
