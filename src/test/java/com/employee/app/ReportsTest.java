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
import android.view.View;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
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

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(screen, R.id.txtView_total_collection, "₹9050");

        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        awaitText(screen, R.id.txtView_total_collection, "₹21700");
    }

    private static void pickParlor(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(position);
    }

    /** The bars of the first chart row of a report list, once it has the given number of rows. */
    private static BarData firstChart(final Activity screen, int list, final int rows) {
        final RecyclerView recycler = screen.findViewById(list);
        AppTestSupport.waitUntil(rows + " rows", () -> recycler.getAdapter().getItemCount() == rows);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return ((BarChart) recycler.getChildAt(0).findViewById(R.id.barchart)).getData();
    }

    @Test
    public void dailyCollectionChartsTheMonthsThreeSeriesAndTogglesThem() {
        DailyCollectionReportActivity screen = open(DailyCollectionReportActivity.class);
        BarData day1 = firstChart(screen, R.id.recycler_view_daily_collection_report, 3);
        assertEquals(3, day1.getEntryCount());
        assertEquals(4200f, day1.getValue(0), 0f);
        assertEquals("Cash", day1.getXLabel(1));

        screen.findViewById(R.id.rdBtnCard).performClick();
        day1 = firstChart(screen, R.id.recycler_view_daily_collection_report, 3);
        assertEquals(2, day1.getEntryCount());
        assertEquals(2600f, day1.getValue(0), 0f);
        screen.findViewById(R.id.rdBtnCard).performClick();
        assertEquals(3, firstChart(screen, R.id.recycler_view_daily_collection_report, 3).getEntryCount());

        pickParlor(screen, 1);
        assertEquals(9100f, firstChart(screen, R.id.recycler_view_daily_collection_report, 2).getValue(0), 0f);
    }

    @Test
    public void profitAndLossShowsTheParlorsMonth() {
        ProfitandLossActivity screen = open(ProfitandLossActivity.class);
        awaitText(screen, R.id.txtView_service_revenue, "₹300000");
        assertEquals("₹345000", text(screen, R.id.txtView_gross_revenue));
        assertEquals("₹34500.46", text(screen, R.id.txtView_be_u_revenue_share));
        assertEquals("₹160000", text(screen, R.id.txtView_total_indirect_cost));
        assertEquals("₹125000", text(screen, R.id.txtView_net_profit));
        assertEquals("36%", text(screen, R.id.txtView_net_profit_per));
        assertEquals("35000", text(screen, R.id.txtView_closing_stock));

        pickParlor(screen, 1);
        awaitText(screen, R.id.txtView_service_revenue, "₹420000");
        assertEquals("40%", text(screen, R.id.txtView_net_profit_per));
    }

    @Test
    public void vitalStatsShowTheParlorsMonth() {
        VitalReportActivity screen = open(VitalReportActivity.class);
        awaitText(screen, R.id.txtViewVitalRevenue, "₹ 312500");
        assertEquals("250", text(screen, R.id.txtViewTotalNumberOfGuest));
        assertEquals("410", text(screen, R.id.txtViewTotalNoOfTickets));
        assertEquals("₹ 781", text(screen, R.id.txtViewAverageSpendPerTicket));
        assertEquals("2.0", text(screen, R.id.txtViewAverageNoOfServicePerTicket));

        pickParlor(screen, 1);
        awaitText(screen, R.id.txtViewVitalRevenue, "₹ 480000");
    }

    @Test
    public void employeePerformanceChartsEachEmployeeOverThreeMonths() {
        EmployeePerformanceActivity screen = open(EmployeePerformanceActivity.class);
        BarData neha = firstChart(screen, R.id.recycler_view_emp_per, 2);
        assertEquals(91000f, neha.getValue(0), 0f);
        assertEquals(80000f, neha.getValue(2), 0f);
        assertEquals("Last month", neha.getXLabel(1));

        pickParlor(screen, 1);
        assertEquals(228000f, firstChart(screen, R.id.recycler_view_emp_per, 1).getValue(0), 0f);
    }

    @Test
    public void weeklyReportChartsEachWeeksRevenue() {
        WeeklyReportACtivity screen = open(WeeklyReportACtivity.class);
        BarData week1 = firstChart(screen, R.id.recycler_view_weekly, 2);
        assertEquals(61000f, week1.getValue(0), 0f);
        assertEquals(70000f, week1.getValue(2), 0f);
        assertEquals("Week 1", week1.getLabel());

        pickParlor(screen, 1);
        assertEquals(111000f, firstChart(screen, R.id.recycler_view_weekly, 1).getValue(2), 0f);
    }

    /** The text of a view in the first row of a report list, once it has rows. */
    private static String firstRowText(Activity screen, int list, int id) {
        RecyclerView recycler = screen.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getChildCount() == 0 ? "" : ((TextView) recycler.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void incentiveReportShowsThePickedEmployeesMonth() {
        final EmployeeIncentiveReportActivity screen = open(EmployeeIncentiveReportActivity.class);
        AppTestSupport.waitUntil("Rohit's incentive", () -> "₹152000".equals(firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtView_total_empPro_revenue)));
        assertEquals("₹7600", firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtView_total_empPro_incentive));
        assertEquals("You need ₹48000 more to get 7% incentive", firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtViewDiff));

        ((Spinner) screen.findViewById(R.id.spnSelectEmp)).setSelection(1);
        AppTestSupport.waitUntil("Anita's incentive", () -> "₹98000".equals(firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtView_total_empPro_revenue)));
    }
}
