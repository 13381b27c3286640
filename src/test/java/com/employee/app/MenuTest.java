/*
 * Job 47: the home-service menu tab shows the employee's profile summary and opens the wallet, profile, bank
 * details and training screens (the ID card, histories and logout are in AppointmentHistoryTest and LogoutTest).
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.employee.app.Wallet.WalletActivity;
import com.employee.app.dialog.salonathome.BankdetailsActivity;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.training.ActivityTraining;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A Robolectric test of the home-service menu tab: the profile summary it shows and the screen
 * each link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Runs once before the test, because the menu loads the profile from the backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void menuShowsTheProfileSummaryAndOpensItsLinks() {
        HomeServiceMainScreen main = AppTestSupport.launch(AppTestSupport.signIn("9000000003"), HomeServiceMainScreen.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // The condition is always true, so this call only passes; it is kept for the waiting that
        // waitUntil does itself.
        AppTestSupport.waitUntil("the menu tab", () -> true);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The menu tab's fragment is the nav host's primary navigation fragment; its view holds
        // every link clicked below.
        View menu = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();

        // the stored first name first, then the profile's full name
        AppTestSupport.waitUntil("the profile", () -> text(menu, R.id.txt_name).equals("Sunita Yadav"));
        // The rating text and the bar differ: the text reads 4.6, while the bar must hold 4.5
        // within 0.01.
        assertEquals("4.6", text(menu, R.id.txt_rating));
        assertEquals(4.5f, ((RatingBar) menu.findViewById(R.id.rb_rating)).getRating(), 0.01f);
        assertEquals("Star Beautician", text(menu, R.id.txt_category));

        // The links are clicked one after another on the same menu view, and each must start its
        // own screen.
        menu.findViewById(R.id.card_wallet_history).performClick();
        AppTestSupport.awaitStarted(WalletActivity.class);
        menu.findViewById(R.id.txt_profile_tab_name).performClick();
        AppTestSupport.awaitStarted(NewProfileActivity.class);
        menu.findViewById(R.id.ll_bank).performClick();
        AppTestSupport.awaitStarted(BankdetailsActivity.class);
        menu.findViewById(R.id.ll_training).performClick();
        AppTestSupport.awaitStarted(ActivityTraining.class);
        menu.findViewById(R.id.ll_terms_condition).performClick();
        // The terms link opens nothing; it only shows this toast.
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
