/*
 * Job 5: the salon-pass account registers its salon on RegisterSalon (where sign-in routes it);
 * the stand-in keeps the posted details.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterSalonTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void salonPassOwnerRegistersTheSalon() {
        // Sign-in for this account routes to RegisterSalon, checked on the returned intent's
        // component before launching it.
        Intent intent = AppTestSupport.signIn("9000000005");
        assertEquals(RegisterSalon.class.getName(), intent.getComponent().getClassName());
        RegisterSalon screen = AppTestSupport.launch(intent, RegisterSalon.class);
        // The mobile number field is prefilled with the signed-in number.
        assertEquals("9000000005", ((TextView) screen.findViewById(R.id.edt_numebr_mo)).getText().toString());

        type(screen, R.id.edt_fname, "Meera");
        type(screen, R.id.edt_salon_name, "Glow Studio Sector 18");
        type(screen, R.id.edt_address1, "C-12, Sector 18");
        type(screen, R.id.edt_pan_no, "ABCPK1234M");
        screen.findViewById(R.id.rad_yes).performClick();
        // Choosing "yes" for GST reveals the GST number field.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edt_gst_no).getVisibility());
        type(screen, R.id.edt_gst_no, "09ABCPK1234M1Z5");
        // DatePickerDialog months are 0-based: month 0 and day 15 show as "-01-15" in the
        // yyyy-MM-dd line.
        pickLiveDate(screen, 2030, 0, 15);
        assertEquals("2030-01-15", ((TextView) screen.findViewById(R.id.txt_live_date)).getText().toString());
        screen.findViewById(R.id.txt_submit).performClick();

        // A successful submit finishes the screen. The toast and the newest stored registration
        // are only checked after that.
        AppTestSupport.waitUntil("the registration", () -> screen.isFinishing());
        assertEquals("Salon registered", ShadowToast.getTextOfLatestToast());
        JsonObject stored = registrations().get(registrations().size() - 1);
        // The stored entry is tied to E1005, the signed-in account.
        assertEquals("E1005", stored.get("employeeId").getAsString());
        assertEquals("Glow Studio Sector 18", stored.get("salonName").getAsString());
        assertEquals("09ABCPK1234M1Z5", stored.get("gstNumber").getAsString());
        assertEquals("2030-01-15", stored.get("liveDate").getAsString());
    }

    /**
     * Three submits, each stopped by a different check. An empty form gets the fill-required
     * toast. GST "yes" with no number gets the same toast. GST "no" with no live date gets the
     * pick-date toast. No PAN is typed at all, yet the third submit reaches the date check.
     */
    @Test
    public void incompleteFormIsNotSent() {
        RegisterSalon screen = AppTestSupport.launch(AppTestSupport.signIn("9000000005"), RegisterSalon.class);
        int before = registrations().size();
        String fill = screen.getString(R.string.u2_fill_required);

        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals(fill, ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edt_fname, "Meera");
        type(screen, R.id.edt_salon_name, "Glow Studio Sector 18");
        type(screen, R.id.edt_address1, "C-12, Sector 18");
        screen.findViewById(R.id.rad_yes).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("GST number asked for", fill, ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rad_no).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals(screen.getString(R.string.u2_pick_live_date), ShadowToast.getTextOfLatestToast());

        // An always-true wait, used as a pause before checking that nothing was sent.
        AppTestSupport.waitUntil("idle", () -> true);
        assertFalse(screen.isFinishing());
        // The registration count taken before the submits is unchanged.
        assertEquals(before, registrations().size());
    }

    private static void type(RegisterSalon screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Opens the picker from the date line, sets the date and presses the positive button, as a
     * user would.
     */
    private static void pickLiveDate(RegisterSalon screen, int year, int month, int day) {
        screen.findViewById(R.id.txt_live_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the picked date", () -> true);
    }

    /**
     * Returns the Store's list itself. The caller reads it after the lock is released, so the size
     * and last entry come from separate calls.
     */
    private static List<JsonObject> registrations() {
        Store store = StandInServer.served();
        synchronized (store) {
            return store.salonRegistrations;
        }
    }
}
