/*
 * Jobs 18, 75: the salon owner 9000000001 applies for a leave from the drawer's "Apply Leave" (DialogEnquiry), picking
 * the range on the calendar; the stand-in keeps it and the next visit shows it. LeaveApplyActivity, which nothing
 * starts, shows the manager's (9000000002) stored leave.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.employee.app.dialog.DialogEnquiry;
import com.employee.app.dialog.LeaveApplyActivity;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Robolectric tests of leave in two places: a user with no leave applies for a range through the
 * drawer dialog and sees it on reopening, and a user with a stored leave sees it on the form and
 * can reset it on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * Runs once before either test, because both read leave back from the same backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Fires the drawer's leave item as if it were tapped, then returns the fragment tagged "items"
     * cast to DialogEnquiry. If no fragment has that tag, the result is null and the caller fails
     * on getView.
     */
    private static DialogEnquiry openLeave(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_leave, 0);
        // The lookup below happens only after settling, so the fragment that the menu action adds
        // is in place when findFragmentByTag runs.
        AppTestSupport.settle();
        return (DialogEnquiry) main.getSupportFragmentManager().findFragmentByTag("items");
    }

    /** Taps a cell of the calendar's grid (row 0 holds the month arrows, row 1 the week days). */
    private static void tap(MaterialCalendarView calendar, int row, int column) {
        // The tap math relies on this fixed size: 700 / 7 columns and 800 / 8 rows give cells of
        // 100 by 100 pixels.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 800);
        // Both events share one down time and one event time, so the pair reads as a single quick
        // tap.
        long now = SystemClock.uptimeMillis();
        // The tap lands in the middle of the cell. For example, column 6 gives x = 650.
        float x = (column + 0.5f) * 100;
        // Row 2, the first row of days, gives y = 250.
        float y = (row + 0.5f) * 100;
        // A DOWN followed by an UP at the same point is what the calendar treats as a click.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a day of the month the calendar shows. */
    private static void tap(MaterialCalendarView calendar, LocalDate shownMonth, LocalDate day) {
        // This finds the Sunday on or before the shown month's 1st: getValue() is 1 for Monday
        // through 7 for Sunday, and % 7 turns Sunday into 0. The callers pass the 1st, and the
        // grid is taken to start on Sunday.
        LocalDate gridStart = shownMonth.minusDays(shownMonth.getDayOfWeek().getValue() % 7);
        // Example: a month that starts on a Wednesday has a grid starting 3 days before the 1st,
        // so its 10th gets index 3 + 9 = 12.
        int index = (int) ChronoUnit.DAYS.between(gridStart, day);
        // The + 2 skips the arrow row and the week-day row. Index 12 gives row 2 + 1 = 3 and
        // column 12 % 7 = 5, a Friday.
        tap(calendar, 2 + index / 7, index % 7);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The user starts with no stored leave, applies for the 10th to the 12th of next month, and
     * must find that range again in a fresh dialog.
     */
    @Test
    public void ownerAppliesForLeaveFromTheDrawerAndSeesItNextTime() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        DialogEnquiry dialog = openLeave(main);
        View root = dialog.getView();
        // The dialog shows that no leave is stored by hiding ll_bhasad, so waiting for that state
        // also waits for the load to finish.
        AppTestSupport.waitUntil("no stored leave", () -> root.findViewById(R.id.ll_bhasad).getVisibility() == View.INVISIBLE);

        // Apply with no range picked sends nothing.
        ShadowToast.reset();
        // No toast at all must follow, not even an error, because nothing was sent.
        root.findViewById(R.id.btn_book).performClick();
        AppTestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Today comes picked; in the month's last two days the calendar starts at next month.
        MaterialCalendarView calendar = root.findViewById(R.id.range);
        // In a 30-day month, days 1 to 28 take the branch below: today is tapped on the current
        // month's grid, then the right arrow (row 0, column 6) moves to next month. On days 29 and
        // 30 the calendar already shows next month.
        LocalDate today = LocalDate.now();
        LocalDate nextMonth = today.withDayOfMonth(1).plusMonths(1);
        if (today.getDayOfMonth() <= today.lengthOfMonth() - 2) {
            tap(calendar, today.withDayOfMonth(1), today);
            tap(calendar, 0, 6);
        }
        // The 10th and the 12th are picked as the two ends of the range on next month's grid.
        tap(calendar, nextMonth, nextMonth.withDayOfMonth(10));
        tap(calendar, nextMonth, nextMonth.withDayOfMonth(12));
        root.findViewById(R.id.btn_book).performClick();
        // The toast comes only after the server answers, so its appearance marks the request as
        // done.
        AppTestSupport.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the form the toast and the date fields
        // use.
        String start = nextMonth.withDayOfMonth(10).toString();
        String end = nextMonth.withDayOfMonth(12).toString();
        assertEquals("Leave applied from " + start + " to " + end, ShadowToast.getTextOfLatestToast());
        assertEquals(start, text(root, R.id.txt_startDate));
        // Dismissing here lets the next openLeave find a new dialog rather than this one.
        dialog.dismiss();

        // The new dialog has to get the range back from the backend, because nothing on screen is
        // kept from the first dialog.
        View again = openLeave(main).getView();
        // Both the visibility and the start text are waited for, since the two may change at
        // different moments.
        AppTestSupport.waitUntil("the stored leave", () -> again.findViewById(R.id.ll_bhasad).getVisibility() == View.VISIBLE
                && start.equals(text(again, R.id.txt_startDate)));
        assertEquals(end, text(again, R.id.txt_end_date));
    }

    /**
     * This user has a stored leave from the 21st to the 23rd. Resetting clears it on the form, but
     * a new form shows it again.
     */
    @Test
    public void leaveFormShowsTheStoredLeaveAndResetsItOnTheScreenOnly() {
        // Only the sign-in's stored state is used here; the form is launched without its intent.
        AppTestSupport.signIn("9000000002");
        LeaveApplyActivity form = AppTestSupport.launch(LeaveApplyActivity.class);
        View root = form.getWindow().getDecorView();
        // These dates are the stored leave that the backend serves for this user.
        AppTestSupport.waitUntil("the stored leave", () -> "2022-11-21".equals(text(root, R.id.txt_startDate)));
        assertEquals("2022-11-23", text(root, R.id.txt_end_date));
        // The apply button is hidden while a stored leave is shown.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.btn_book).getVisibility());

        form.findViewById(R.id.button_reset).performClick();
        // The latest dialog is the confirmation raised by the reset button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for an empty start date shows that the reset has reached the screen.
        AppTestSupport.waitUntil("the cleared leave", () -> text(root, R.id.txt_startDate).isEmpty());
        // a day of next month can be picked
        MaterialCalendarView calendar = form.findViewById(R.id.range);
        LocalDate today = LocalDate.now();
        LocalDate nextMonth = today.withDayOfMonth(1).plusMonths(1);
        // This uses the same month-end rule as the first test, but only the arrow is tapped, and
        // only when the calendar opens on the current month.
        if (today.getDayOfMonth() <= today.lengthOfMonth() - 2) {
            tap(calendar, 0, 6);
        }
        tap(calendar, nextMonth, nextMonth.withDayOfMonth(10));
        // Only one date is tapped, so getSelectedDate must return that day.
        assertEquals(nextMonth.withDayOfMonth(10), calendar.getSelectedDate().getDate());

        // This new form must show 21 November again, which proves the reset did not reach the
        // backend.
        LeaveApplyActivity next = AppTestSupport.launch(LeaveApplyActivity.class);
        AppTestSupport.waitUntil("the leave again", () -> "2022-11-21".equals(text(next.getWindow().getDecorView(), R.id.txt_startDate)));
    }
}
