/*
 * Jobs 1 and 2: sign in with phone and OTP, and resume the session at launch; job 77: the role picker.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.employee.app.HomeArtistSection.LoginAsScreen;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.ActivityCreateAccount;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/**
 * Drives sign-in and launch under Robolectric and checks which activity the app starts next by
 * reading the class name from the captured Intent. AppTestSupport.signIn runs the whole
 * phone-and-OTP flow and returns the Intent of the screen opened after it. requestOtp drives
 * LoginActivity by hand to reach the error paths. The splash-screen tests sign in first and then
 * relaunch SplashScreenActivity, because routing at launch reads the record that sign-in stored.
 * Each phone number leads to a different route, so the numbers are what choose the case under
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Runs once before any test in the class, since every sign-in and screen fetch needs the
     * backend already running.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static String screen(Intent intent) {
        // Callers pass only Intents that name an activity class; an Intent with no component makes
        // getComponent return null and this line throw.
        return intent.getComponent().getClassName();
    }

    /** Types the number on LoginActivity and presses sign-in. */
    private static LoginActivity requestOtp(String phone) {
        // The click only sends the request, and its answer comes later. Callers wait with
        // waitUntil or awaitStarted before they read the result, and use the returned activity to
        // inspect the phone field.
        LoginActivity login = AppTestSupport.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.eTxtPhone)).setText(phone);
        login.findViewById(R.id.btnLoginSignIn).performClick();
        return login;
    }

    @Test
    public void signInStoresTheLoginRecordAndOpensTheDashboard() throws Exception {
        assertEquals(MainActivity.class.getName(), screen(AppTestSupport.signIn("9000000001")));

        // The login answer is stored in SnappyDB under the key loginDetail. The test reopens the
        // store to read what the app wrote, then closes it before asserting.
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        LoginResponse record = db.getObject("loginDetail", LoginResponse.class);
        db.close();
        assertEquals("E1001", record.getBody().getuId());
        assertEquals(2, record.getBody().getParlorIds().size());
        // Besides the DB record, sign-in copies fields into shared preferences. Of the record's
        // two parlors, P101 becomes the current one, and the role value 7 and the three-x flag are
        // stored too.
        assertEquals("9000000001", BeuSalonsSharedPrefrence.getPhoneNumber());
        assertEquals("E1001", BeuSalonsSharedPrefrence.getUserId());
        assertEquals("P101", BeuSalonsSharedPrefrence.getParlorId());
        assertEquals("Be U Salon Sector 14", BeuSalonsSharedPrefrence.getParlorName());
        assertEquals(7, BeuSalonsSharedPrefrence.getRole());
        assertTrue(BeuSalonsSharedPrefrence.getThreeXModel());
    }

    @Test
    public void signInRoutesBySalonPassParlorTypeAndUserType() {
        Intent salonPass = AppTestSupport.signIn("9000000005");
        assertEquals(RegisterSalon.class.getName(), screen(salonPass));
        // A salon-pass user gets the number under the extra key phone. Account creation below uses
        // phoneNumber instead.
        assertEquals("9000000005", salonPass.getStringExtra("phone"));
        assertEquals(DialogProfilebeu.class.getName(), screen(AppTestSupport.signIn("9000000004")));
        assertEquals(HomeServiceMainScreen.class.getName(), screen(AppTestSupport.signIn("9000000003")));
        assertEquals(MainActivity.class.getName(), screen(AppTestSupport.signIn("9000000002")));
    }

    @Test
    public void loginAnswersEmptyBlockedAndUnregisteredNumbers() {
        // An empty number is refused before any request is made. The message sits as an error on
        // the field, and nextStarted returns null because no screen was started.
        LoginActivity login = requestOtp("");
        assertEquals("Please Enter mobile no", ((EditText) login.findViewById(R.id.eTxtPhone)).getError().toString());
        assertNull(AppTestSupport.nextStarted());

        requestOtp("9000000006");
        // A blocked number gets a toast once the server answers, so the test polls for it and then
        // confirms that no screen opened.
        AppTestSupport.waitUntil("the blocked-user toast", () ->
                "You are not active user.\nPlease contact to our support.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.nextStarted());

        requestOtp("9000000099");
        Intent create = AppTestSupport.awaitStarted("the create-account screen");
        assertEquals(ActivityCreateAccount.class.getName(), screen(create));
        assertEquals("9000000099", create.getStringExtra("phoneNumber"));
    }

    @Test
    public void wrongOtpShowsTheServerMessageAndStaysOnTheOtpScreen() {
        requestOtp("9000000001");
        // The OTP screen is launched from the Intent that the login click started, so it receives
        // whatever extras login put on it.
        SendOtpActivity otpScreen = AppTestSupport.launch(AppTestSupport.awaitStarted("the OTP screen"), SendOtpActivity.class);
        // The code is chosen so it always differs from the one the server last issued: if that was
        // 0000 the test sends 1111, otherwise 0000.
        String wrong = "0000".equals(StandInServer.lastOtp("9000000001")) ? "1111" : "0000";
        ((EditText) otpScreen.findViewById(R.id.eTxtLoginOtp)).setText(wrong);
        otpScreen.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitUntil("the wrong-OTP toast", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // No started screen after the toast means the user is still on the OTP screen.
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void launchWithoutLoginRecordOpensLogin() {
        // Nobody signs in within this test, so the splash screen routes to login.
        AppTestSupport.launch(SplashScreenActivity.class);
        Intent next = AppTestSupport.awaitStarted("the first screen");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchWithStoredRecordResumesTheHomeServiceApp() {
        // Signing in stores the record, and the relaunched splash screen routes on that stored
        // record alone.
        AppTestSupport.signIn("9000000003");
        AppTestSupport.launch(SplashScreenActivity.class);
        assertEquals(HomeServiceMainScreen.class.getName(), screen(AppTestSupport.awaitStarted("the home screen")));
    }

    @Test
    public void launchRoutesOnboardingPartnersAndSalonStaff() {
        AppTestSupport.signIn("9000000004");
        AppTestSupport.launch(SplashScreenActivity.class);
        assertEquals(DialogProfilebeu.class.getName(), screen(AppTestSupport.awaitStarted("the onboarding screen")));

        // A second sign-in as another user must replace the stored record, or the launch would
        // still route to onboarding.
        AppTestSupport.signIn("9000000002");
        AppTestSupport.launch(SplashScreenActivity.class);
        assertEquals(MainActivity.class.getName(), screen(AppTestSupport.awaitStarted("the dashboard")));
    }

    @Test
    public void rolePickerOpensLoginForBothRoles() {
        // Each role tile gets a fresh picker, because the previous picker is finishing after its
        // click.
        for (int choice : new int[]{R.id.rl_salon_partner, R.id.rl_homepartner}) {
            LoginAsScreen picker = AppTestSupport.launch(LoginAsScreen.class);
            picker.findViewById(choice).performClick();
            assertEquals(LoginActivity.class.getName(), screen(AppTestSupport.nextStarted()));
            // A picker that did not finish would be left behind the login screen.
            assertTrue(picker.isFinishing());
        }
    }
}
