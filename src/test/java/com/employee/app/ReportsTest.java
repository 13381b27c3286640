/*
 * Jobs 19-27: the report screens that ReportActivity and MainActivity's tiles open, signed in as the salon owner
 * 9000000001 (parlors P101 and P102), reading the stand-in's figures for the parlor and the day or month sent.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.helper.ConstantHelper;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Each test starts signed in as the owner account, whose parlors fill the spinners as
     * positions 0 and 1; a test needing the manager signs in again itself.
     */
    @Before
    public void signIn() {
        AppTestSupport.signIn("9000000001");
    }

    /**
     * A plain intent with no extras, so each screen starts with its own defaults (first parlor,
     * current day or month).
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Figures arrive asynchronously, so this polls until the exact expected text shows.
     */
    private static void awaitText(final Activity activity, final int id, final String expected) {
        AppTestSupport.waitUntil(expected, () -> expected.equals(text(activity, id)));
    }

    @Test
    public void dailySummaryShowsTheParlorsFiguresForTheDay() {
        DailyReportActivity screen = open(DailyReportActivity.class);
        // Collection shows as a whole number, while revenue and subscriptions carry ".0", so each
        // field is formatted its own way.
        awaitText(screen, R.id.txtView_total_collection, "₹14250");
        assertEquals("₹15600.0", text(screen, R.id.txtView_total_revenue));
        assertEquals("₹3000.0", text(screen, R.id.txtView_total_subs));

        // Picking yesterday in the date dialog refetches the first parlor's figures for that day.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(screen, R.id.txtView_total_collection, "₹9050");

        // Settles first so the parlor spinner is filled before position 1, the second parlor, is
        // selected.
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        awaitText(screen, R.id.txtView_total_collection, "₹21700");
    }

    @Test
    public void dailySummaryFromANotificationShowsItsDayToASingleParlorManager() {
        AppTestSupport.signIn("9000000002");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        // A notification's extras name the parlor and a DATE with a time part; the date line shows
        // only the yyyy-MM-dd part.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), DailyReportActivity.class)
                .putExtra(DailyReportActivity.PARLOR_ID, "P101")
                .putExtra(DailyReportActivity.DATE, day + "T00:00:00.000");
        DailyReportActivity screen = AppTestSupport.launch(notification, DailyReportActivity.class);
        awaitText(screen, R.id.txtView_total_collection, "₹9050");
        assertEquals(day, text(screen, R.id.txtView_select_date_App));
    }

    private static void pickParlor(Activity screen, int position) {
        // Settles first so the spinner already holds the parlor list when the position is set.
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(position);
    }

    /** The bars of the first chart row of a report list, once it has the given number of rows. */
    private static BarData firstChart(final Activity screen, int list, final int rows) {
        final RecyclerView recycler = screen.findViewById(list);
        // Waits for the row count, then measures and lays the list out at 1080x1920 so the first
        // row's view exists; without a layout pass getChildAt(0) returns null.
        AppTestSupport.waitUntil(rows + " rows", () -> recycler.getAdapter().getItemCount() == rows);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return ((BarChart) recycler.getChildAt(0).findViewById(R.id.barchart)).getData();
    }

    @Test
    public void dailyCollectionChartsTheMonthsThreeSeriesAndTogglesThem() {
        DailyCollectionReportActivity screen = open(DailyCollectionReportActivity.class);
        // The first day's chart has three series entries; the entry at x index 1 is labelled
        // "Cash".
        BarData day1 = firstChart(screen, R.id.recycler_view_daily_collection_report, 3);
        assertEquals(3, day1.getEntryCount());
        assertEquals(4200f, day1.getValue(0), 0f);
        assertEquals("Cash", day1.getXLabel(1));

        // Tapping the Card button switches one series off, leaving two entries with a different
        // first value; tapping again brings all three back.
        screen.findViewById(R.id.rdBtnCard).performClick();
        day1 = firstChart(screen, R.id.recycler_view_daily_collection_report, 3);
        assertEquals(2, day1.getEntryCount());
        assertEquals(2600f, day1.getValue(0), 0f);
        assertEquals("Cash", day1.getXLabel(day1.getXIndex(0)));
        screen.findViewById(R.id.rdBtnCard).performClick();
        assertEquals(3, firstChart(screen, R.id.recycler_view_daily_collection_report, 3).getEntryCount());

        pickParlor(screen, 1);
        // The second parlor's month has two day rows.
        assertEquals(9100f, firstChart(screen, R.id.recycler_view_daily_collection_report, 2).getValue(0), 0f);
    }

    @Test
    public void dailyCollectionKeepsASwitchedOffSeriesOffForAnotherParlor() {
        DailyCollectionReportActivity screen = open(DailyCollectionReportActivity.class);
        firstChart(screen, R.id.recycler_view_daily_collection_report, 3);
        // The series is switched off before the parlor changes; the second parlor's chart then
        // shows two entries, not three.
        screen.findViewById(R.id.rdBtnCard).performClick();

        pickParlor(screen, 1);
        BarData day1 = firstChart(screen, R.id.recycler_view_daily_collection_report, 2);
        assertEquals(2, day1.getEntryCount());
        assertEquals(1500f, day1.getValue(0), 0f);
    }

    @Test
    public void profitAndLossShowsTheParlorsMonth() {
        ProfitandLossActivity screen = open(ProfitandLossActivity.class);
        // Net profit 125000 over gross 345000 is about 36.2%, shown as "36%".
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

        // Last month has no figures: its name shows without this month's figures.
        int last = pickLastMonthByDate(screen);
        // Settles so the month change is applied. The date line then shows the month's name for
        // the 0-11 index, and the revenue figures are hidden.
        AppTestSupport.settle();
        assertEquals(ConstantHelper.getMonthForInt(last), text(screen, R.id.txtView_select_date_App));
        assertFalse(screen.findViewById(R.id.txtView_service_revenue).isShown());
    }

    /** Picks a day of last month in the screen's date dialog (the date line); returns that month (0-11). */
    private static int pickLastMonthByDate(Activity screen) {
        AppTestSupport.settle();
        // Calendar.add moves the year back too when the current month is January, and day 1 exists
        // in every month, so the picked date is always valid.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return last.get(Calendar.MONTH);
    }

    @Test
    public void vitalStatsShowTheParlorsMonth() {
        VitalReportActivity screen = open(VitalReportActivity.class);
        // This screen puts a space after the rupee sign, unlike the other reports.
        awaitText(screen, R.id.txtViewVitalRevenue, "₹ 312500");
        assertEquals("250", text(screen, R.id.txtViewTotalNumberOfGuest));
        assertEquals("410", text(screen, R.id.txtViewTotalNoOfTickets));
        assertEquals("₹ 781", text(screen, R.id.txtViewAverageSpendPerTicket));
        assertEquals("2.0", text(screen, R.id.txtViewAverageNoOfServicePerTicket));

        pickParlor(screen, 1);
        awaitText(screen, R.id.txtViewVitalRevenue, "₹ 480000");

        // Last month had no sales: zero figures.
        pickLastMonthByDate(screen);
        awaitText(screen, R.id.txtViewVitalRevenue, "₹ 0");
        assertEquals("0", text(screen, R.id.txtViewTotalNoOfTickets));
    }

    @Test
    public void employeePerformanceChartsEachEmployeeOverThreeMonths() {
        EmployeePerformanceActivity screen = open(EmployeePerformanceActivity.class);
        // Each employee row charts three values, one per month; the bar at index 1 is labelled
        // "Last month".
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

        // Last month had no sales: no weeks.
        pickLastMonthByDate(screen);
        AppTestSupport.settle();
        // With no weeks last month, the list's adapter is empty.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view_weekly)).getAdapter().getItemCount());
    }

    /** The text of a view in the first row of a report list, once it has rows. */
    private static String firstRowText(Activity screen, int list, int id) {
        // Same layout pass as firstChart, but it returns "" while the list has no rows, so it can
        // be polled inside waitUntil before data arrives.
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
        // An incentive of 7600 on 152000 revenue is 5%. Needing 48000 more puts the 7% threshold
        // at 200000.
        assertEquals("₹7600", firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtView_total_empPro_incentive));
        assertEquals("You need ₹48000 more to get 7% incentive", firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtViewDiff));

        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnSelectEmp)).setSelection(1);
        AppTestSupport.waitUntil("Anita's incentive", () -> "₹98000".equals(firstRowText(screen, R.id.recycler_view_for_incentive, R.id.txtView_total_empPro_revenue)));

        // Last month, picked, is fetched: Anita has no incentive then.
        pickLastMonthByDate(screen);
        // Last month is fetched for the picked employee, and the no-data view is shown instead of
        // a row.
        AppTestSupport.waitUntil("no incentive last month", () -> screen.findViewById(R.id.txtViewNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("Incentive data not found", text(screen, R.id.txtViewNoDataFound));
    }

    /** Opens the screen's month picker (the date line) and picks last month. */
    private static void pickLastMonth(Activity screen) {
        // Unlike pickLastMonthByDate, this drives a month-and-year wheel dialog.
        AppTestSupport.settle();
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // The first NumberPicker found has a parent that holds the wheels: child 1 is the year,
        // child 0 the month, set to Calendar's 0-11 value.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) findPicker(dialog.getWindow().getDecorView())).getParent();
        ((NumberPicker) wheels.getChildAt(1)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(0)).setValue(last.get(Calendar.MONTH));
        // The positive button applies the picked month and year.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search in child order, returning the first NumberPicker met, or null when there
     * is none; for a view that is not a ViewGroup the loop ends at once.
     */
    private static View findPicker(View view) {
        if (view instanceof NumberPicker) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void serviceReportListsTheMonthsDepartmentsAndCategories() {
        final ServiceReportActivity screen = open(ServiceReportActivity.class);
        AppTestSupport.waitUntil("Hair department", () -> "Hair".equals(firstRowText(screen, R.id.recycler_view_department, R.id.txtViewDepName)));
        assertEquals("320", firstRowText(screen, R.id.recycler_view_department, R.id.txtViewcount));
        assertEquals("182500", firstRowText(screen, R.id.recycler_view_department, R.id.txtViewRev));
        assertEquals("Hair Cut", firstRowText(screen, R.id.recycler_view_category, R.id.txtViewDepName));
        // The category list holds two rows for the first parlor.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view_category)).getAdapter().getItemCount());

        pickParlor(screen, 1);
        AppTestSupport.waitUntil("P102's categories", () -> "Hair Colour".equals(firstRowText(screen, R.id.recycler_view_category, R.id.txtViewDepName)));
        assertEquals("260000", firstRowText(screen, R.id.recycler_view_department, R.id.txtViewRev));

        // Returns to the first parlor and waits for its figures before changing the month, so the
        // empty state that follows comes from the month alone.
        pickParlor(screen, 0);
        AppTestSupport.waitUntil("P101 again", () -> "182500".equals(firstRowText(screen, R.id.recycler_view_department, R.id.txtViewRev)));
        pickLastMonth(screen);
        AppTestSupport.waitUntil("no services last month", () -> screen.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE);
        // With no data, the report block is removed from the layout entirely (GONE), not just
        // hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_report).getVisibility());
    }

    @Test
    public void salonSupportReportSplitsTheMonthsSupportAndSettlesIt() {
        final com.employee.app.activities.manager.SalonSupport.BeuSalonSupportActivity screen =
                open(com.employee.app.activities.manager.SalonSupport.BeuSalonSupportActivity.class);
        // First parlor: the balance shows -10000 "Short", the salon-driven block is hidden, and
        // the other balance is -666 "Receivable".
        awaitText(screen, R.id.txt_salon_budget, "20000");
        assertEquals("50000", text(screen, R.id.txt_total_budget));
        assertEquals("42000", text(screen, R.id.txt_total_usage));
        assertEquals("-10000", text(screen, R.id.txt_beu_driven_balance));
        assertEquals("Short", text(screen, R.id.txt_beu_driven_exess));
        assertEquals("2500", text(screen, R.id.txt_loyalty_red));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_salon_driven).getVisibility());
        assertEquals("-666", text(screen, R.id.txt_xsupport_balance));
        assertEquals("Receivable", text(screen, R.id.txt_xsupport_exess));

        pickParlor(screen, 1);
        awaitText(screen, R.id.txt_salon_budget, "25000");
        // The second parlor shows the salon-driven block, and its support balance of 3000 reads
        // "Payable".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_salon_driven).getVisibility());
        assertEquals("4000", text(screen, R.id.txt_salon_driven_balance));
        assertEquals("3000", text(screen, R.id.txt_xsupport_balance));
        assertEquals("Payable", text(screen, R.id.txt_xsupport_exess));

        // Submit reloads the report (it logs the multi-selection spinner's entries first).
        ((TextView) screen.findViewById(R.id.txt_salon_budget)).setText("");
        // The budget text was cleared just before this click, so the wait only passes once submit
        // has reloaded the figures, not on stale text.
        screen.findViewById(R.id.txt_submit).performClick();
        awaitText(screen, R.id.txt_salon_budget, "25000");

        pickLastMonth(screen);
        // The second parlor has no report last month, so the table block is GONE.
        AppTestSupport.waitUntil("no report for P102 last month", () -> screen.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_table).getVisibility());
        // Switching back to the first parlor keeps last month selected and shows a balance of 2000
        // marked "Excess".
        pickParlor(screen, 0);
        awaitText(screen, R.id.txt_xsupport_balance, "2000");
        assertEquals("Excess", text(screen, R.id.txt_balance));
    }
}
