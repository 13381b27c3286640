/*
 * Jobs 49, 50: a partner still onboarding fills the documents the checklist asks for (personal details,
 * self-declaration) and the bank account; what is saved shows on the next read, and mistakes show their message.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.BankdetailsActivity;
import com.employee.app.dialog.salonathome.DialogProfilebeu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingDocumentsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Signs in as the partner, waits for the checklist and opens what the given button starts. */
    private static Intent fromChecklist(String phone, String greeting, int button) {
        final DialogProfilebeu checklist = AppTestSupport.launch(AppTestSupport.signIn(phone), DialogProfilebeu.class);
        AppTestSupport.waitUntil("the profile", () -> ((TextView) checklist.findViewById(R.id.txt_name)).getText().toString().equals(greeting));
        checklist.findViewById(button).performClick();
        return AppTestSupport.awaitStarted("the checklist's screen");
    }

    private static String submitBank(BankdetailsActivity screen, String number, String ifsc) {
        ((EditText) screen.findViewById(R.id.edt_acno)).setText(number);
        ((EditText) screen.findViewById(R.id.edt_ifscnum)).setText(ifsc);
        ShadowToast.reset();
        screen.findViewById(R.id.rl_bankdetails).performClick();
        AppTestSupport.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bankDetailsAreSavedAndShowOnTheNextVisit() {
        Intent intent = fromChecklist("9000000044", "Hello Nidhi Arya", R.id.btn_bank);
        assertEquals(BankdetailsActivity.class.getName(), intent.getComponent().getClassName());
        BankdetailsActivity screen = AppTestSupport.launch(intent, BankdetailsActivity.class);

        assertEquals("a/c number cannot be empty", submitBank(screen, " ", "HDFC0004321"));
        assertEquals("ifsc code cannot be empty", submitBank(screen, "123456789012", ""));
        assertEquals("Invalid IFSC code", submitBank(screen, "123456789012", "HDFC001"));
        assertFalse(screen.isFinishing());
        assertFalse(BeuSalonsSharedPrefrence.isBankDetails());
        assertEquals("Account details saved", submitBank(screen, "123456789012", "HDFC0004321"));
        assertTrue(screen.isFinishing());
        assertTrue(BeuSalonsSharedPrefrence.isBankDetails());

        final BankdetailsActivity again = AppTestSupport.launch(intent, BankdetailsActivity.class);
        AppTestSupport.waitUntil("the saved account", () -> ((EditText) again.findViewById(R.id.edt_acno)).getText().toString().equals("123456789012"));
        assertEquals("HDFC0004321", ((EditText) again.findViewById(R.id.edt_ifscnum)).getText().toString());
    }
}
