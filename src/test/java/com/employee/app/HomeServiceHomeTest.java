/*
 * Job 39: the home-service employee's main screen: four bottom tabs, and the home tab with today's
 * jobs, the scores and the active/inactive switch.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.employee.app.Services.LocationGetService;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.newHomePage.SettelmentFragment;
import com.employee.app.newHomePage.dashboard.DashboardFragment;
import com.employee.app.newHomePage.home.HomeFragment;
import com.employee.app.newHomePage.menu.MenuFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

/**
 * Runs HomeServiceMainScreen as the home-service employee; some tests change the shared Store and
 * put it back in finally blocks, because the backend lives for the whole class.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceHomeTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void homeTabShowsTodaysJobsAndScoresAndSwitchesActiveState() {
        HomeServiceMainScreen screen = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        // shownTab settles pending calls first, so the home fragment's view exists and its
        // requests have been sent before anything is read.
        View home = shownTab(screen, HomeFragment.class).getView();

        // The job list fills from the network, so the test waits for the row count before
        // comparing the three names in order.
        AppTestSupport.waitUntil("today's jobs", () -> AppTestSupport.rows(home.findViewById(R.id.rec_appointment)).size() == 3);
        assertEquals(Arrays.asList("Neha Arora", "Ritu Bansal", "Simran Kaur"),
                AppTestSupport.rowTexts(home.findViewById(R.id.rec_appointment), R.id.txt_name));
        assertEquals("3.8", text(home, R.id.txt_rating));
        assertEquals("1", text(home, R.id.txt_total_late));
        // The late and repeat counts are shown as percentages, such as 25% and 50%.
        assertEquals("25%", text(home, R.id.late_percent));
        assertEquals("50%", text(home, R.id.repeat_percent));
        assertEquals("\u20B91250", text(screen.getWindow().getDecorView(), R.id.txt_wallet_balance));

        SwitchCompat active = home.findViewById(R.id.user_state_sw_btn);
        // The switch reflects the stored state only after the server answers, so it is polled
        // until checked.
        AppTestSupport.waitUntil("the current state", () -> active.isChecked());
        // The label changes as soon as the switch is clicked, but the server only records the
        // state after a request, which is why the stored value is awaited separately.
        active.performClick();
        assertEquals("Inactive", text(home, R.id.user_status_txt));
        AppTestSupport.waitUntil("the stored inactive state", () -> !isActive("E1003"));
        // Switching back leaves E1003 active, the state that other tests in this class start from.
        active.performClick();
        assertEquals("Active", text(home, R.id.user_status_txt));
        AppTestSupport.waitUntil("the stored active state", () -> isActive("E1003"));

        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        // The bottom bar holds four tabs, and each selection is checked through the fragment that
        // the navigation host then shows.
        assertEquals(4, tabs.getMenu().size());
        tabs.setSelectedItemId(R.id.navigation_dashboard);
        shownTab(screen, DashboardFragment.class);
        tabs.setSelectedItemId(R.id.navigation_settelment);
        shownTab(screen, SettelmentFragment.class);
        tabs.setSelectedItemId(R.id.navigation_menu);
        shownTab(screen, MenuFragment.class);

        // Leaving the app from the dashboard before its appointments answer: the answer is dropped.
        ActivityController<HomeServiceMainScreen> left = Robolectric.buildActivity(HomeServiceMainScreen.class, AppTestSupport.signIn("9000000003")).setup();
        // Settling first lets the home tab's own calls finish, so the only call still open is the
        // one from the tab picked next.
        AppTestSupport.settle();
        ((BottomNavigationView) left.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        ((NavHostFragment) left.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().executePendingTransactions();
        // The screen is destroyed before settling, so the late answer reaches a dead screen; no
        // assertion follows, so the test fails only if delivering that answer throws.
        left.pause().stop().destroy();
        AppTestSupport.settle();
        // The same from the settlement tab, whose answer is "No settlement yet".
        Store store = StandInServer.served();
        // The original settlements list is kept so that finally can put it back after an empty one
        // has been served.
        List<JsonObject> settlements;
        synchronized (store) {
            settlements = store.homeSettlements;
            store.homeSettlements = new ArrayList<>();
        }
        try {
            left = Robolectric.buildActivity(HomeServiceMainScreen.class, AppTestSupport.signIn("9000000003")).setup();
            AppTestSupport.settle();
            ((BottomNavigationView) left.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settelment);
            ((NavHostFragment) left.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().executePendingTransactions();
            left.pause().stop().destroy();
            AppTestSupport.settle();
        } finally {
            synchronized (store) {
                store.homeSettlements = settlements;
            }
        }
    }

    @Test
    public void blockedEmployeeIsLoggedOutFromTheHomeTab() {
        Intent main = AppTestSupport.signIn("9000000003");
        Store store = StandInServer.served();
        synchronized (store) {
            // The employee is blocked before the screen launches, so the first status answer from
            // the server already carries the block.
            store.employee("E1003").blocked = true;
        }
        try {
            HomeServiceMainScreen screen = AppTestSupport.launch(main, HomeServiceMainScreen.class);
            // The logout is driven by a server answer, so the test waits for the screen to finish
            // before checking the toast and the login screen.
            AppTestSupport.waitUntil("the forced logout", () -> screen.isFinishing());
            assertEquals("You are not active user.\nPlease contact to our support.", ShadowToast.getTextOfLatestToast());
            AppTestSupport.awaitStarted(LoginActivity.class);
        } finally {
            synchronized (store) {
                // Unblocking in finally keeps a failed assertion from leaving E1003 blocked for
                // later tests.
                store.employee("E1003").blocked = false;
            }
        }
    }

    @Test
    public void locationServiceStartsOnceLocationIsAllowed() {
        HomeServiceMainScreen screen = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        // Launching the screen asks for fine location, and the shadow records that request so its
        // request code can be passed back.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Robolectric never answers a permission dialog, so the test grants the permission and
        // then calls onRequestPermissionsResult itself with the same request code.
        AppTestSupport.app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent started = AppTestSupport.app().getNextStartedService();
        // The null check turns a missing service start into an assertion failure instead of a
        // NullPointerException.
        assertEquals(LocationGetService.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    private static Fragment shownTab(HomeServiceMainScreen screen, Class<? extends Fragment> type) {
        // The tab's own calls answer before the next tab is picked (an answer to a left tab would find no context).
        AppTestSupport.settle();
        // The navigation host's primary navigation fragment is the destination currently shown, so
        // its class identifies the selected tab.
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(type, shown.getClass());
        return shown;
    }

    private static boolean isActive(String employeeId) {
        Store store = StandInServer.served();
        // The switch state lives in the shared Store, so it is read under the Store's lock.
        synchronized (store) {
            return store.employee(employeeId).active;
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
