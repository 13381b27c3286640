/*
 * Job 48: a home-service partner still onboarding (parlorType 10) lands on the checklist, whose ticks
 * come from the profile; a complete profile with a paid wallet is submitted for approval, and an
 * approved one is sent to sign in again.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, because each test signs in a partner and reads that
        // partner's profile.
        AppTestSupport.startBackend();
    }

    /** Signs in as the partner and opens the checklist the app routes to, once its profile is read. */
    private static DialogProfilebeu checklist(String phone, final String greeting) {
        Intent intent = AppTestSupport.signIn(phone);
        // For a partner still onboarding, the route the app picks after sign-in must be the
        // checklist class.
        assertEquals(DialogProfilebeu.class.getName(), intent.getComponent().getClassName());
        final DialogProfilebeu screen = AppTestSupport.launch(intent, DialogProfilebeu.class);
        // The greeting is built from the profile, so once it matches, the ticks read below are
        // final.
        AppTestSupport.waitUntil("the profile", () -> text(screen, R.id.txt_name).equals(greeting));
        return screen;
    }

    private static String text(DialogProfilebeu screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void completeProfileWithPaidWalletIsSubmittedForApproval() {
        final DialogProfilebeu screen = checklist("9000000041", "Hello Rekha Sharma");
        // The four rows checked are onboarding documents, bank, wallet and training centre, and
        // each must be ticked for this partner.
        for (int tick : new int[] {R.id.txt_onboard, R.id.txt_bank_detail, R.id.txt_wallet_detail, R.id.txt_training_center}) {
            assertEquals("✓", text(screen, tick));
        }
        // With every row ticked, the button offers submission.
        assertEquals("Submit for Approval", text(screen, R.id.txt_register));

        screen.findViewById(R.id.rl_pay).performClick();
        // The label changes to Submitted for Approval only when the answer arrives. The toast and
        // the stored submit flag are checked after that.
        AppTestSupport.waitUntil("the submission", () -> text(screen, R.id.txt_register).equals("Submitted for Approval"));
        assertEquals("Your profile is submitted for approval", ShadowToast.getTextOfLatestToast());
        assertTrue(BeuSalonsSharedPrefrence.isSubmitReviwe());
    }

    @Test
    public void newPartnerWithoutDocumentsOrWalletCannotSubmit() {
        DialogProfilebeu screen = checklist("9000000004", "Hello Kavita Singh");
        for (int tick : new int[] {R.id.txt_onboard, R.id.txt_bank_detail, R.id.txt_wallet_detail, R.id.txt_training_center}) {
            // For a new partner none of the four rows is ticked, and the button asks for a profile
            // update instead.
            assertNotEquals("✓", text(screen, tick));
        }
        assertEquals("Update Your Profile for Approval", text(screen, R.id.txt_register));
        screen.findViewById(R.id.rl_pay).performClick();
        // Tapping the button then leaves the stored submit flag false, so nothing was submitted.
        assertFalse(BeuSalonsSharedPrefrence.isSubmitReviwe());
    }

    @Test
    public void approvedPartnerIsSentToSignInAgain() throws Exception {
        Intent intent = AppTestSupport.signIn("9000000042");
        // The approved partner is still launched into the checklist, which then starts the sign-in
        // screen, shows the re-login toast and finishes.
        DialogProfilebeu screen = AppTestSupport.launch(intent, DialogProfilebeu.class);
        Intent login = AppTestSupport.awaitStarted("the sign-in screen");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Your application has been approved by admin please re-login ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The SnappyDB record under loginDetail goes away after the redirect, so its absence is
        // waited for, opening the database afresh on each check.
        AppTestSupport.waitUntil("the login record to go", () -> !DBFactory.open(RuntimeEnvironment.getApplication()).exists("loginDetail"));
    }
}
