/*
 * Job 3: a new home-service partner creates an account (name, number, city and profile), confirms the
 * OTP, reads the profile instructions, and can then sign in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.ActivityCreateAccount;
import com.employee.app.dialog.salonathome.DialogCreateprofileInstruction;
import com.employee.app.dialog.salonathome.DialogProfilebeu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/**
 * Runs under Robolectric, so the create-account screen, its popup menus and its toasts run
 * in-process on the JVM and talk over the network to the backend that the class starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {

    @BeforeClass
    public static void backend() {
        // The backend is started once for the whole class, so both tests share one server state;
        // an account created by the first test stays registered for later ones.
        AppTestSupport.startBackend();
    }

    /** The create-account screen as LoginActivity opens it for an unregistered number. */
    private static ActivityCreateAccount createAccount(String phone) {
        // The number travels under the "phoneNumber" extra, and the first test checks that it
        // appears pre-filled in the mobile-number field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateAccount.class);
        intent.putExtra("phoneNumber", phone);
        return AppTestSupport.launch(intent, ActivityCreateAccount.class);
    }

    /** Touches a popup-list field and picks the item at the given position; returns the field's text. */
    private static String pick(ActivityCreateAccount screen, int fieldId, int position) {
        EditText field = screen.findViewById(fieldId);
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN at (0,0) is enough to make the field open its popup; the menu item is
        // then chosen by calling the shadow's click listener directly instead of tapping a row.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // getLatestPopupMenu returns whichever popup was shown most recently, so this must run
        // right after the touch and before any other popup opens.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
        // The returned text is whatever the click listener wrote into the field, which is how the
        // caller can compare it with the resource array entry.
        return field.getText().toString();
    }

    private static void type(ActivityCreateAccount screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    /**
     * Reads the target class of an explicit intent; an implicit intent has a null component and
     * would throw here.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newPartnerCreatesAnAccountAndSignsIn() {
        String phone = "9000000071";
        ActivityCreateAccount create = createAccount(phone);
        assertEquals(phone, ((EditText) create.findViewById(R.id.edt_mno)).getText().toString());
        type(create, R.id.edt_name, "Renu Sharma");
        // Position 0 should copy the first entry of R.array.cities into the field, so the expected
        // value comes from resources rather than a hard-coded city.
        assertEquals(create.getResources().getStringArray(R.array.cities)[0], pick(create, R.id.edt_city, 0));
        assertEquals(create.getResources().getStringArray(R.array.profile)[0], pick(create, R.id.edt_profile, 0));
        create.findViewById(R.id.rl_createac).performClick();

        // The create click goes to the server first, so the test waits for the started intent
        // instead of checking it straight after the click.
        Intent otpIntent = AppTestSupport.awaitStarted("the OTP screen");
        assertEquals(phone, otpIntent.getStringExtra("phoneNumber"));
        SendOtpActivityNew otpScreen = AppTestSupport.launch(otpIntent, SendOtpActivityNew.class);
        ((EditText) otpScreen.findViewById(R.id.eTxtLoginOtp)).setText(StandInServer.lastOtp(phone));
        otpScreen.findViewById(R.id.btnLogin).performClick();

        Intent instructions = AppTestSupport.awaitStarted("the profile instructions");
        assertEquals(DialogCreateprofileInstruction.class.getName(), screen(instructions));
        // Confirming the OTP is expected to store the parlor type, 10, and the phone number in
        // shared preferences before the instructions open.
        assertEquals(10, BeuSalonsSharedPrefrence.getParlorType());
        assertEquals(phone, BeuSalonsSharedPrefrence.getPhoneNumber());
        DialogCreateprofileInstruction instruction = AppTestSupport.launch(instructions, DialogCreateprofileInstruction.class);
        instruction.findViewById(R.id.rl_pay).performClick();
        // The pay button of the instruction screen leads straight on to the profile screen.
        assertEquals(DialogProfilebeu.class.getName(), screen(AppTestSupport.nextStarted()));

        // Signing in again with the new number must land on the profile screen, which shows the
        // account was kept on the server.
        assertEquals(DialogProfilebeu.class.getName(), screen(AppTestSupport.signIn(phone)));
    }

    @Test
    public void createAccountNamesTheFirstEmptyFieldAndRefusesAKnownNumber() {
        ActivityCreateAccount create = createAccount("9000000001");
        // With every field empty, the message names only the name field, so validation stops at
        // the first empty field; filling the name then moves the message on to city.
        create.findViewById(R.id.rl_createac).performClick();
        assertEquals("name cannot be empty", ShadowToast.getTextOfLatestToast());
        type(create, R.id.edt_name, "Rohit Malhotra");
        create.findViewById(R.id.rl_createac).performClick();
        assertEquals("city cannot be empty", ShadowToast.getTextOfLatestToast());

        // City and profile are typed rather than picked from the popups, which is enough to get
        // past validation and on to the server call.
        type(create, R.id.edt_city, "Gurgaon");
        type(create, R.id.edt_profile, "Beautician");
        create.findViewById(R.id.rl_createac).performClick();
        // This number is already registered on the server, so the refusal arrives as a toast after
        // a network round trip; hence the wait instead of a direct assertion.
        AppTestSupport.waitUntil("the server's refusal", () -> "User already registered".equals(ShadowToast.getTextOfLatestToast()));
        // nextStarted returning null confirms that the refusal opened no OTP screen.
        assertNull(AppTestSupport.nextStarted());
    }
}
