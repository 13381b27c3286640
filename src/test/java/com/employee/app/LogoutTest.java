/*
 * Job 6: log out from MainActivity's drawer and from the home-service menu tab: the prefs and the
 * SnappyDB store are cleared and LoginActivity opens.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric tests of logging out from two places. Each checks that LoginActivity opens, that the
 * screen finishes, and that both the prefs user id and the SnappyDB login record are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Runs once before either test, which both sign in against the backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * The owner signs out from MainActivity's drawer. Afterwards, launching the splash screen must
     * again lead to LoginActivity.
     */
    @Test
    public void drawerSignOutClearsTheLoginAndOpensLogin() throws Exception {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_signout, 0);

        // The positive button confirms the sign-out dialog that the menu item raises.
        confirm(DialogInterface.BUTTON_POSITIVE);

        // awaitStarted returns the Intent of the started activity, so its flags can be checked.
        Intent login = AppTestSupport.awaitStarted(LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the login screen replaces the whole task rather
        // than sitting on top of it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertNull(BeuSalonsSharedPrefrence.getUserId());
        assertFalse(hasLoginRecord());
        // The next start asks for a login again.
        AppTestSupport.launch(SplashScreenActivity.class);
        AppTestSupport.awaitStarted(LoginActivity.class);
    }

    /**
     * The home-service employee first cancels the logout, and nothing changes; then confirms it,
     * and the same checks as the drawer test apply.
     */
    @Test
    public void menuTabLogoutCanBeCancelledOrConfirmed() throws Exception {
        HomeServiceMainScreen screen = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // The condition is always true, so this call only passes; it is kept for the waiting that
        // waitUntil does itself.
        AppTestSupport.waitUntil("the menu tab", () -> true);
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.ll_logout).performClick();
        // After cancelling, the screen stays, the id E1003 stays and the SnappyDB record stays.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertEquals("E1003", BeuSalonsSharedPrefrence.getUserId());
        assertTrue(hasLoginRecord());

        // The menu fragment's view is looked up again rather than reused from the first tap.
        host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.ll_logout).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.awaitStarted(LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertNull(BeuSalonsSharedPrefrence.getUserId());
        assertFalse(hasLoginRecord());
    }

    /**
     * Takes the latest dialog, which must still be showing, and clicks the given button. The cast
     * throws if that dialog is not an androidx AlertDialog.
     */
    private static void confirm(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        AppTestSupport.waitUntil("the dialog's answer", () -> true);
    }

    /**
     * Reads the app's SnappyDB store directly and closes it before returning, so the store is not
     * left open.
     */
    private static boolean hasLoginRecord() throws Exception {
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        boolean exists = db.exists("loginDetail");
        db.close();
        return exists;
    }
}
