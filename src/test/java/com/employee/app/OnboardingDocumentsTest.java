/*
 * Jobs 49, 50: a partner still onboarding fills the documents the checklist asks for (personal details,
 * self-declaration, identity proof) and the bank account; what is saved shows on the next read, and mistakes show their message.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.salonathome.ActivityPersonalDetails;
import com.employee.app.dialog.salonathome.ActivitySelfdeclaration;
import com.employee.app.dialog.salonathome.BankdetailsActivity;
import com.employee.app.dialog.salonathome.DialogIdentityproof;
import com.employee.app.dialog.salonathome.DialogOnboard;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.employee.app.helper.ImageUploader;
import com.employee.app.retrofit.ServiceGenerator;

import java.io.ByteArrayInputStream;

import backend.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingDocumentsTest {

    /**
     * Started once for the class, because both tests sign in and read and save the partner's
     * profile.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Signs in as the partner, waits for the checklist and opens what the given button starts. */
    private static Intent fromChecklist(String phone, String greeting, int button) {
        // signIn returns the intent the app routes the partner to, and the checklist is launched
        // from it. The greeting in txt_name only matches after the profile has been read, so the
        // button is clicked after that.
        final DialogProfilebeu checklist = AppTestSupport.launch(AppTestSupport.signIn(phone), DialogProfilebeu.class);
        AppTestSupport.waitUntil("the profile", () -> ((TextView) checklist.findViewById(R.id.txt_name)).getText().toString().equals(greeting));
        checklist.findViewById(button).performClick();
        // The started intent is returned without being launched, so each caller checks its target
        // class and launches it itself.
        return AppTestSupport.awaitStarted("the checklist's screen");
    }

    /**
     * Types the account number and IFSC, taps save and returns the toast that follows. Both
     * refusals and success are expected to show one.
     */
    private static String submitBank(BankdetailsActivity screen, String number, String ifsc) {
        ((EditText) screen.findViewById(R.id.edt_acno)).setText(number);
        ((EditText) screen.findViewById(R.id.edt_ifscnum)).setText(ifsc);
        // Clearing the last toast first keeps a message from an earlier submit from ending the
        // wait below.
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

        // Each refusal has one bad field. A number of a single space is refused as empty, an empty
        // IFSC as empty, and the seven-character HDFC001 as invalid, while the eleven-character
        // HDFC0004321 passes.
        assertEquals("a/c number cannot be empty", submitBank(screen, " ", "HDFC0004321"));
        assertEquals("ifsc code cannot be empty", submitBank(screen, "123456789012", ""));
        assertEquals("Invalid IFSC code", submitBank(screen, "123456789012", "HDFC001"));
        // After three refusals the screen is still open and the stored bank flag is still false,
        // so a rejected submit saves nothing.
        assertFalse(screen.isFinishing());
        assertFalse(BeuSalonsSharedPrefrence.isBankDetails());
        // A valid pair gives the success toast, finishes the screen and sets the stored bank flag.
        assertEquals("Account details saved", submitBank(screen, "123456789012", "HDFC0004321"));
        assertTrue(screen.isFinishing());
        assertTrue(BeuSalonsSharedPrefrence.isBankDetails());

        // Relaunching from the same intent shows what was saved. The number is waited for because
        // it fills in only after the saved account is read back, and the IFSC is checked with it.
        final BankdetailsActivity again = AppTestSupport.launch(intent, BankdetailsActivity.class);
        AppTestSupport.waitUntil("the saved account", () -> ((EditText) again.findViewById(R.id.edt_acno)).getText().toString().equals("123456789012"));
        assertEquals("HDFC0004321", ((EditText) again.findViewById(R.id.edt_ifscnum)).getText().toString());
        // A fresh checklist then marks the bank row with the tick character.
        final DialogProfilebeu checklist = AppTestSupport.launch(new Intent(again, DialogProfilebeu.class), DialogProfilebeu.class);
        AppTestSupport.waitUntil("the bank tick", () -> text(checklist, R.id.txt_bank_detail).equals("\u2713"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps a document button on the onboarding screen and checks that the started screen is of the
     * expected class. It then launches that class from the intent and returns it already typed.
     */
    private static <T extends android.app.Activity> T open(DialogOnboard onboard, int button, Class<T> type) {
        onboard.findViewById(button).performClick();
        Intent intent = AppTestSupport.awaitStarted("the document screen");
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTestSupport.launch(intent, type);
    }

    @Test
    public void personalDetailsSelfDeclarationAndIdentityAreStoredAndTicked() {
        // The documents button of the checklist leads to the onboarding screen, whose buttons open
        // each document.
        Intent intent = fromChecklist("9000000043", "Hello Geeta Bisht", R.id.btn_documents);
        DialogOnboard onboard = AppTestSupport.launch(intent, DialogOnboard.class);

        final ActivityPersonalDetails details = open(onboard, R.id.btn_Details, ActivityPersonalDetails.class);
        // The full name fills in from the profile. Waiting for it keeps the checks below from
        // running before the profile has loaded.
        AppTestSupport.waitUntil("the profile", () -> text(details, R.id.edt_fullname).equals("Geeta Bisht"));
        ShadowToast.reset();
        details.findViewById(R.id.rl_personaldetails).performClick();
        // The toast is read straight after the click with no wait, so an untouched form is refused
        // at once with the PAN message.
        assertEquals("pancard number cannot be empty", ShadowToast.getTextOfLatestToast());
        // ids and values are parallel arrays, so value i goes into field i. For example, index 2
        // puts 05.03.1990 into the date-of-birth field, which is read back at the end.
        int[] ids = {R.id.edt_pancard, R.id.edt_gender, R.id.edt_dob, R.id.edt_co, R.id.edt_hno, R.id.edt_locality, R.id.edt_city, R.id.edt_pincode, R.id.edt_state};
        String[] values = {"ABCDE1234F", "Female", "05.03.1990", "Ramesh Bisht", "12B", "MG Road", "Gurgaon", "122001", "Haryana"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) details.findViewById(ids[i])).setText(values[i]);
        }
        details.findViewById(R.id.rl_personaldetails).performClick();
        // The save answers later, so the test waits for the success toast.
        AppTestSupport.waitUntil("the save", () -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        final ActivitySelfdeclaration declaration = open(onboard, R.id.btn_Declaration, ActivitySelfdeclaration.class);
        // The declaration text arrives after the screen loads; while the subheading is empty it
        // has not been read yet.
        AppTestSupport.waitUntil("the declaration", () -> !text(declaration, R.id.txt_subheading_step3).isEmpty());
        declaration.findViewById(R.id.rl_pay).performClick();
        // Accepting sets the local flag at once, but the employee record on the server changes
        // later, so that record is polled through StandInServer.served().
        assertTrue(BeuSalonsSharedPrefrence.isAcceptedTnC());
        AppTestSupport.waitUntil("the acceptance stored", () -> StandInServer.served().employee("E1043").tncAccepted);

        // The Aadhaar photo goes to the S3 stand-in's documents bucket before the number and its address are saved.
        final DialogIdentityproof identity = open(onboard, R.id.btn_Trainingcentre, DialogIdentityproof.class);
        // Lets the identity screen finish its startup work before the empty form is submitted.
        AppTestSupport.settle();
        ShadowToast.reset();
        identity.findViewById(R.id.rl_identityproof).performClick();
        // With no Aadhaar number the toast must be the app's own string resource, compared through
        // getString.
        assertEquals(identity.getString(R.string.u3_aadhaar_no_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) identity.findViewById(R.id.edt_aadhaar_no)).setText("123412341234");
        Uri picked = Uri.parse("content://media/external/images/media/43");
        // Primes the content resolver to serve the bytes of "aadhaar" for this content URI, so the
        // picker result below points at readable data.
        shadowOf(identity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("aadhaar".getBytes()));
        identity.findViewById(R.id.txt_upload_aadhaar).performClick();
        // The upload control starts a request for a result. The test answers it with RESULT_OK and
        // the primed URI, as a gallery would.
        shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // getAadhaarPic becomes non-null once the upload has finished, and only then is the form
        // saved.
        AppTestSupport.waitUntil("the photo's upload", () -> identity.getAadhaarPic() != null);
        identity.findViewById(R.id.rl_identityproof).performClick();
        AppTestSupport.waitUntil("the identity saved", () -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        String pic = StandInServer.served().employee("E1043").aadhaarPic;
        // The saved address must lie under the documents bucket of the base URL.
        assertTrue(pic, pic.startsWith(ServiceGenerator.BASE_URL + ImageUploader.DOCUMENTS_BUCKET + "/"));
        // Removing the base URL from the address gives the stored object's key, and its bytes must
        // be exactly the seven registered above.
        assertEquals("aadhaar", new String(StandInServer.served().s3Objects.get(pic.substring(ServiceGenerator.BASE_URL.length()))));

        // Relaunching from the same intent re-reads the profile, and all three document ticks must
        // show.
        final DialogOnboard again = AppTestSupport.launch(intent, DialogOnboard.class);
        AppTestSupport.waitUntil("the ticks", () -> text(again, R.id.tick_self_declare).equals("\u2713"));
        assertEquals("\u2713", text(again, R.id.tick_id));
        assertEquals("\u2713", text(again, R.id.tick_personal_detail));
        final ActivityPersonalDetails reread = open(again, R.id.btn_Details, ActivityPersonalDetails.class);
        // Reopening personal details must show the saved values, checked on the date of birth, the
        // first field typed and the last.
        AppTestSupport.waitUntil("the saved details", () -> text(reread, R.id.edt_dob).equals("05.03.1990"));
        assertEquals("ABCDE1234F", text(reread, R.id.edt_pancard));
        assertEquals("Haryana", text(reread, R.id.edt_state));
    }
}
