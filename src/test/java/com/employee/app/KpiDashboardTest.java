/*
 * Jobs 9 and 73: the tabbed KPI / revenue / collection dashboards of DashBoardNewActivity (MainActivity's
 * "Dashboard" tile, or opened by MainActivity with isCrmDashbord) and the older DashBoardActivity reached through
 * Activity_Number_Verification, signed in as the salon owner 9000000001 (parlors P101 and P102).
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.employee.app.activities.manager.Activity_Number_Verification;
import com.employee.app.fragments.RevenueFragments;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

/**
 * Signs in as the owner before each test and polls screen text, because every dashboard value
 * arrives from the server after the screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class KpiDashboardTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void signIn() {
        AppTestSupport.signIn("9000000001");
    }

    /**
     * Returns an empty string when the view does not exist yet, so waitUntil keeps polling instead
     * of throwing while a page is still being built.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static void awaitText(final Activity activity, final int id, final String expected) {
        AppTestSupport.waitUntil(expected, () -> expected.equals(text(activity, id)));
    }

    /** "mode amount" of the first row of a collection list. */
    private static String firstRow(Activity activity, int list) {
        LinearLayout rows = activity.findViewById(list);
        if (rows == null || rows.getChildCount() == 0) {
            return "";
        }
        View row = rows.getChildAt(0);
        return ((TextView) row.findViewById(R.id.txtViewRange)).getText() + " " + ((TextView) row.findViewById(R.id.txtView_incentive)).getText();
    }

    private static DashBoardNewActivity openDashboard(boolean crm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardNewActivity.class);
        // The extra is set only for the CRM case; leaving it out gives the plain dashboard.
        if (crm) {
            intent.putExtra("isCrmDashbord", true);
        }
        return AppTestSupport.launch(intent, DashBoardNewActivity.class);
    }

    @Test
    public void dashboardShowsTheParlorsKpisRevenueAndCollections() {
        final DashBoardNewActivity screen = openDashboard(false);
        // The plain dashboard has three pages; the CRM one below has four.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
        awaitText(screen, R.id.totalsubscriptions, "148");
        // The unique-client count is shown as a double, hence "612.0" rather than 612.
        assertEquals("612.0", text(screen, R.id.uniqueClient90Days));
        assertEquals("₹1450.5", text(screen, R.id.averageBillValueLast30Days));
        assertEquals("38.5%", text(screen, R.id.repeatClientPercentage));
        awaitText(screen, R.id.txtViewTodaytotalrevenue, "₹18400");
        assertEquals("₹339000", text(screen, R.id.txtViewMonthtotalCurrentrevenue));
        assertEquals("₹466000", text(screen, R.id.txtViewMonthtotalprojectedrevenue));
        // The Data page, seen before the switch, follows it too.
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppTestSupport.waitUntil("P101's cash", () -> "Cash ₹8250".equals(firstRow(screen, R.id.linearLayout_today)));

        // Settling before the switch lets the first parlor's answers arrive first; otherwise a
        // late answer could overwrite the second parlor's values.
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        awaitText(screen, R.id.txtViewTodaytotalrevenue, "₹26300");
        awaitText(screen, R.id.totalsubscriptions, "265");
        assertEquals("830.0", text(screen, R.id.uniqueClient90Days));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The data page must show the second parlor's card collection both today and for the
        // month, with no first-row leftovers from the first parlor.
        AppTestSupport.waitUntil("today's card", () -> "Card ₹21700".equals(firstRow(screen, R.id.linearLayout_today)));
        assertEquals("Card ₹435000", firstRow(screen, R.id.linearLayout_month));

        // Back on P101 with nothing collected today yet: no day rows, and none of P102's.
        Store store = StandInServer.served();
        JsonObject collections;
        JsonElement today;
        synchronized (store) {
            // The first dashboard record in the Store is the one served for the first parlor; its
            // today collections are taken out under the lock.
            collections = store.dashboards.get(0).getAsJsonObject("data").getAsJsonObject("collections");
            // remove returns the old array, which is kept for finally, and an empty JsonArray
            // takes its place.
            today = collections.remove("dayCollection");
            collections.add("dayCollection", new JsonArray());
        }
        try {
            AppTestSupport.settle();
            ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(0);
            awaitText(screen, R.id.txtViewTodaytotalrevenue, "₹18400");
            ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
            AppTestSupport.waitUntil("P101's month", () -> "Cash ₹160000".equals(firstRow(screen, R.id.linearLayout_month)));
            // An empty result means the day list has no rows at all, so none of the second
            // parlor's earlier rows were left behind.
            assertEquals("", firstRow(screen, R.id.linearLayout_today));
        } finally {
            synchronized (store) {
                // add replaces the empty array with the saved one, so later tests see the first
                // parlor's day collections again.
                collections.add("dayCollection", today);
            }
        }

        // With the server gone, a salon switch ends the revenue page's spinner with a message.
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestSupport.settle();
        // The server is down only for the salon switch and restarts in finally, so later tests
        // still have a backend even if the switch throws.
        StandInServer.stop();
        try {
            ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
            AppTestSupport.settle();
        } finally {
            StandInServer.start();
        }
        // The revenue page is found among the activity's fragments by type; get() throws if no
        // such fragment exists.
        Fragment revenue = screen.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof RevenueFragments).findFirst().get();
        assertEquals(View.GONE, revenue.getView().findViewById(R.id.loading_spinner_fra_rev).getVisibility());
        // With the server stopped, the page hides its loading spinner and shows this timeout
        // message instead of waiting forever.
        assertEquals("Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crmDashboardAddsTheSalonSupportPage() {
        final DashBoardNewActivity screen = openDashboard(true);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The CRM dashboard opens on the page at index 2 rather than the first page.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        final WebView web = screen.findViewById(R.id.webView);
        // The support report is HTML passed to the WebView as data; the shadow records the last
        // load, so its contents show which parlor the report is for.
        AppTestSupport.waitUntil("P101's support report", () -> shadowOf(web).getLastLoadData() != null
                && shadowOf(web).getLastLoadData().data.contains("Sector 14"));
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        AppTestSupport.waitUntil("P102's support report", () -> shadowOf(web).getLastLoadData() != null
                && shadowOf(web).getLastLoadData().data.contains("Golf Course Road"));
    }

    private static Activity_Number_Verification verification() {
        // RECEIVE_SMS is granted before launch so the screen starts with that permission already
        // held.
        AppTestSupport.app().grantPermissions(Manifest.permission.RECEIVE_SMS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Number_Verification.class);
        intent.putExtra("loginMobileEmailNumber", "9000000001");
        Activity_Number_Verification screen = AppTestSupport.launch(intent, Activity_Number_Verification.class);
        // The screen asks the server for an OTP as it opens; waiting until the server has recorded
        // one lets the tests type the real code.
        AppTestSupport.waitUntil("the OTP sent", () -> StandInServer.lastOtp("9000000001") != null);
        return screen;
    }

    @Test
    public void verifiedNumberOpensTheOldDashboard() {
        final Activity_Number_Verification screen = verification();
        // The number from the intent extra is shown pre-filled in the verification form.
        assertEquals("9000000001", text(screen, R.id.etxtVerificationMobileNumber));
        ((EditText) screen.findViewById(R.id.etxtVerificationOtp)).setText(StandInServer.lastOtp("9000000001"));
        screen.findViewById(R.id.btnVerificationContinue).performClick();
        Intent dashboard = AppTestSupport.awaitStarted("the old dashboard");
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());

        DashBoardActivity old = AppTestSupport.launch(dashboard, DashBoardActivity.class);
        assertEquals(3, ((ViewPager) old.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The custom-date card stays hidden until the spinner entry at index 5 is chosen, and then
        // shows.
        assertEquals(View.GONE, old.findViewById(R.id.card_date_cusetom).getVisibility());
        ((Spinner) old.findViewById(R.id.spnDashBoard)).setSelection(5);
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, old.findViewById(R.id.card_date_cusetom).getVisibility());
    }

    @Test
    public void wrongOrEmptyOtpKeepsTheVerificationForm() {
        final Activity_Number_Verification screen = verification();
        screen.findViewById(R.id.btnVerificationContinue).performClick();
        // An empty OTP is caught on the field itself with an error text, before any request is
        // made.
        assertEquals("Please enter OTP", ((EditText) screen.findViewById(R.id.etxtVerificationOtp)).getError().toString());

        ((EditText) screen.findViewById(R.id.etxtVerificationOtp)).setText(StandInServer.lastOtp("9000000001") + "9");
        // Appending a digit to the real code makes it wrong.
        screen.findViewById(R.id.btnVerificationContinue).performClick();
        // The wrong code comes back from the server, so the test waits until the form is visible
        // again and the loading spinner is hidden.
        AppTestSupport.waitUntil("the form back", () -> screen.findViewById(R.id.relative_verification).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.loading_spinner_verification).getVisibility() == View.GONE);
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void anOtpSmsWithoutReadPermissionLeavesTheCodeToBeTyped() {
        final Activity_Number_Verification screen = verification();
        // The broadcast carries no message at all, so no code can be read from it; the form stays
        // and no screen starts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_verification).getVisibility());
        assertNull(AppTestSupport.nextStarted());
    }
}
