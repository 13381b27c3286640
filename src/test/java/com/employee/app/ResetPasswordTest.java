/*
 * Job 4: reset the password by OTP, from the login screen's "forgot password" link.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Starts the shared backend once, before either test, because both tests reach it through the
     * screens they open.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Fills one EditText on the reset screen, found by its id; the tests use it for the two
     * password fields and the OTP field.
     */
    private static void type(ResetPasswordActivity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    /**
     * Returns the field's error text as a String, or null when the field shows no error, so that
     * assertNull can confirm that a field was not flagged.
     */
    private static String error(ResetPasswordActivity screen, int fieldId) {
        CharSequence error = ((EditText) screen.findViewById(fieldId)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void forgotPasswordSendsAnOtpAndVerifiesIt() {
        String phone = "9000000002";
        AppTestSupport.launch(LoginActivity.class).findViewById(R.id.txt_login_forgotPassword).performClick();
        ForgotPasswordActivity forgot = AppTestSupport.launch(AppTestSupport.awaitStarted("the forgot-password screen"),
                ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.etxt_forgot_password_number)).setText(phone);
        forgot.findViewById(R.id.btn_forgot_password_send).performClick();
        // Tapping send on the forgot screen starts the reset screen, and the number typed there
        // travels to it as the "mobile_number" extra.
        Intent resetIntent = AppTestSupport.nextStarted();
        assertEquals(phone, resetIntent.getStringExtra("mobile_number"));

        ResetPasswordActivity reset = AppTestSupport.launch(resetIntent, ResetPasswordActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(reset).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECEIVE_SMS, asked.requestedPermissions[0]);
        reset.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.waitUntil("the OTP sent", () -> StandInServer.lastOtp(phone) != null);

        type(reset, R.id.etxt_reset_password_enter_pass, "newpass1");
        type(reset, R.id.etxt_reset_password_reenter, "newpass1");
        // Appending "9" to the real OTP makes the code one digit longer, so it can never match and
        // this first attempt must be refused.
        type(reset, R.id.etxt_reset_password_otp, StandInServer.lastOtp(phone) + "9");
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        AppTestSupport.waitUntil("the wrong OTP refused", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and the stored password is not yet the new one.
        assertFalse(reset.isFinishing());
        assertNotEquals("newpass1", StandInServer.served().employeeByPhone(phone).password);

        type(reset, R.id.etxt_reset_password_otp, StandInServer.lastOtp(phone));
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        AppTestSupport.waitUntil("the OTP verified", () -> "OTP verified".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing());
        assertEquals("newpass1", StandInServer.served().employeeByPhone(phone).password);
    }

    @Test
    public void resetChecksBothPasswordsAndTheOtp() {
        // The reset screen is launched straight from an Intent, with no forgot screen and no OTP
        // sent. Each click below stops at a form check before anything would be verified.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class);
        intent.putExtra("mobile_number", "9000000003");
        ResetPasswordActivity reset = AppTestSupport.launch(intent, ResetPasswordActivity.class);
        type(reset, R.id.etxt_reset_password_reenter, "newpass1");
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        // With only the re-entry typed, only the first field is flagged and the re-entry field
        // keeps no error.
        assertEquals("Please enter password", error(reset, R.id.etxt_reset_password_enter_pass));
        assertNull(error(reset, R.id.etxt_reset_password_reenter));

        type(reset, R.id.etxt_reset_password_reenter, "");
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        assertEquals("Please enter password", error(reset, R.id.etxt_reset_password_enter_pass));
        // With both fields empty, each field carries its own "Please enter password".
        assertEquals("Please enter password", error(reset, R.id.etxt_reset_password_reenter));

        type(reset, R.id.etxt_reset_password_enter_pass, "newpass1");
        type(reset, R.id.etxt_reset_password_reenter, "newpass2");
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        // Two different passwords flag the re-entry field, not the first one.
        assertEquals("Password doesn't match!", error(reset, R.id.etxt_reset_password_reenter));

        type(reset, R.id.etxt_reset_password_reenter, "newpass1");
        reset.findViewById(R.id.btn_reset_password_reset).performClick();
        // Once the passwords match, the empty OTP field is the one flagged, with the message
        // exactly as the screen sets it.
        assertEquals("Please enter the  Otp", error(reset, R.id.etxt_reset_password_otp));
    }
}
