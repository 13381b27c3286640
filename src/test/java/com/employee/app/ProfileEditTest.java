/*
 * Job 38: the manager 9000000002 opens "My Profile" from the dashboard, sees her profile from the stand-in and saves
 * her PAN and Aadhaar numbers and weekly off day; the next visit shows them.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Starts the backend once for the whole class, before any test signs in.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Signs in, clicks every dashboard tile whose label reads "My Profile", then takes the
     * NewProfileActivity that click started and blocks until its name field shows the expected
     * name. The wait means callers get a loaded form, not an empty one. Each call signs in afresh
     * and starts a new screen, which is how the test checks saved values on a second visit.
     */
    private static NewProfileActivity openProfile() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000002"), MainActivity.class);
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            if ("My Profile".contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                tile.findViewById(R.id.linear_).performClick();
            }
        }
        NewProfileActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(NewProfileActivity.class), NewProfileActivity.class);
        AppTestSupport.waitUntil("the profile", () -> "Anita Verma".equals(text(screen, R.id.edtxt_name)));
        return screen;
    }

    /**
     * Reads any TextView, EditText included, as a plain String so it can be compared with equals.
     */
    private static String text(NewProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clears recorded toasts first, so the wait only ends on a toast raised by this click and not
     * on one left from an earlier update; returns that toast's text.
     */
    private static String update(NewProfileActivity screen) {
        ShadowToast.reset();
        screen.findViewById(R.id.btn_update).performClick();
        AppTestSupport.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void managerSavesHerProfileAndSeesItOnTheNextVisit() {
        Store store = StandInServer.served();
        try {
            NewProfileActivity screen = openProfile();
            // Before any save the PAN field is empty and the off-day spinner sits at position 0,
            // the same values the finally block writes back.
            assertEquals("", text(screen, R.id.txt_pannumber));
            assertEquals(0, ((Spinner) screen.findViewById(R.id.spinner_off_day)).getSelectedItemPosition());

            ((EditText) screen.findViewById(R.id.edtxt_name)).setText("  ");
            // A name made only of spaces counts as empty, and the update is refused with a toast.
            assertEquals("Name cannot be empty", update(screen));

            ((EditText) screen.findViewById(R.id.edtxt_name)).setText("Anita Verma");
            ((EditText) screen.findViewById(R.id.txt_pannumber)).setText("ABCPV5678L");
            ((EditText) screen.findViewById(R.id.txt_adharnumber)).setText("987698769876");
            ((Spinner) screen.findViewById(R.id.spinner_off_day)).setSelection(3);
            // Spinner position 3 is read back as "Tuesday" on the next visit, so the screen saves
            // the position and maps it back to the same entry.
            assertEquals("Profile updated", update(screen));

            NewProfileActivity again = openProfile();
            assertEquals("ABCPV5678L", text(again, R.id.txt_pannumber));
            assertEquals("987698769876", text(again, R.id.txt_adharnumber));
            assertEquals("Tuesday", ((Spinner) again.findViewById(R.id.spinner_off_day)).getSelectedItem());
        } finally {
            // Restores employee E1002 in the shared Store under its lock, pass or fail, so later
            // tests signing in as this account see the original name, no PAN or Aadhaar, and day
            // off 0.
            synchronized (store) {
                Store.Employee anita = store.employee("E1002");
                anita.fname = "Anita";
                anita.lname = "Verma";
                anita.panNo = null;
                anita.aadhaarNo = null;
                anita.dayOff = 0;
            }
        }
    }
}
