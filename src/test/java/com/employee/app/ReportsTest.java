/*
 * Jobs 19-27: the report screens that ReportActivity and MainActivity's tiles open, signed in as the salon owner
 * 9000000001 (parlors P101 and P102), reading the stand-in's figures for the parlor and the day or month sent.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void signIn() {
        AppTestSupport.signIn("9000000001");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(final Activity activity, final int id, final String expected) {
        AppTestSupport.waitUntil(expected, () -> expected.equals(text(activity, id)));
    }

    @Test
    public void dailySummaryShowsTheParlorsFiguresForTheDay() {
        DailyReportActivity screen = open(DailyReportActivity.class);
        awaitText(screen, R.id.txtView_total_collection, "₹14250");
        assertEquals("₹15600.0", text(screen, R.id.txtView_total_revenue));
        assertEquals("₹3000.0", text(screen, R.id.txtView_total_subs));

        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        awaitText(screen, R.id.txtView_total_collection, "₹21700");

        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(0);
        awaitText(screen, R.id.txtView_total_collection, "₹14250");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(screen, R.id.txtView_total_collection, "₹9050");
    }
}
