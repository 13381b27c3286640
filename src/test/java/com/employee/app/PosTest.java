/*
 * Jobs 62-65: the POS counter. The salon owner 9000000001 (parlors P101, P102) picks the salon to bill from the
 * dashboard's "Book Appointment", builds a cart of the salon's services, takes a Paytm QR payment (the stand-in's
 * Paytm answers unpaid unless a test sets it paid) and manages the upcoming appointments, all against the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.fragments.billing.SalonListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void ownerPicksTheSalonToBillAndTheCounterOpens() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        BillingTest.tile(main, "Book Appointment").performClick();
        AppTestSupport.waitUntil("the salon list", () -> salonList(main) != null && salonList(main).getView() != null);
        View list = salonList(main).getView();
        Spinner spinner = list.findViewById(R.id.spinner_);
        assertEquals(2, spinner.getCount());
        assertEquals("Be U Salon Golf Course Road", spinner.getItemAtPosition(1));
        // The first salon is stored as soon as the list shows.
        assertEquals("P101", BeuSalonsSharedPrefrence.getParlorId());

        spinner.setSelection(1);
        AppTestSupport.waitUntil("the second salon stored", () -> "P102".equals(BeuSalonsSharedPrefrence.getParlorId()));
        list.findViewById(R.id.txt_done).performClick();
        AppTestSupport.awaitStarted(com.employee.app.PosMAchine.Activity.MainActivity.class);
        assertEquals("Be U Salon Golf Course Road", BeuSalonsSharedPrefrence.getParlorName());
        assertFalse(BeuSalonsSharedPrefrence.getFirstTimeApi());
    }

    private static SalonListFragment salonList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SalonListFragment) {
                return (SalonListFragment) fragment;
            }
        }
        return null;
    }
}
