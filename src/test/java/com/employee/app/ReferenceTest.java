/*
 * Jobs 36, 37: a salon employee (the owner's account with a staff role, which gets the "Employee Reference" tile) refers
 * phone contacts, read from Android's contacts provider; the salon owner 9000000001 shares the salon referral.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.fragments.SelectContactDailog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Clicks every dashboard tile whose label equals name exactly, including any line break inside
     * the label.
     */
    private static void openTile(MainActivity main, String name) {
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                tile.findViewById(R.id.linear_).performClick();
            }
        }
    }

    /**
     * Resets toasts before clicking submit and settles after, so a null latest toast afterwards
     * means this submit raised none.
     */
    private static void submit(View dialog) {
        ShadowToast.reset();
        dialog.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void employeeRefersThePickedPhoneContacts() {
        // Role 3 is set under the lock before sign-in, so the dashboard built at launch reflects
        // it; the finally block puts back role 7.
        Store store = StandInServer.served();
        synchronized (store) {
            store.employee("E1001").role = 3;
        }
        try {
            MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
            openTile(main, "Employee Reference");
            EmployeeReference screen = AppTestSupport.launch(AppTestSupport.awaitStarted(EmployeeReference.class), EmployeeReference.class);
            // The screen asks for READ_CONTACTS as soon as it opens; the test grants it only
            // later, just before opening the picker.
            assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

            // Three contact rows with the display name, number and photo URI columns, photo null
            // in each. Registered for the Phone content URI, so the screen's query there returns
            // exactly these rows.
            RoboCursor contacts = new RoboCursor();
            contacts.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
            contacts.setResults(new Object[][]{{"Kiran Rao", "9811100001", null}, {"Neha Gupta", "9811100002", null},
                    {"Sapna Jain", "9811100003", null}});
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
            AppTestSupport.app().grantPermissions(Manifest.permission.READ_CONTACTS);
            screen.findViewById(R.id.btnSelect_contact).performClick();
            AppTestSupport.settle();
            // The picker dialog is looked up by the "EmployeeReference" fragment tag.
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EmployeeReference");
            View view = dialog.getView();
            RecyclerView list = view.findViewById(R.id.recycler_view_contact);
            // The list shows the contacts in cursor order, which the row indexes used below rely
            // on.
            assertEquals(Arrays.asList("Kiran Rao", "Neha Gupta", "Sapna Jain"), AppTestSupport.rowTexts(list, R.id.contact_name));

            // Nothing picked: the stand-in refuses and the dialog stays.
            submit(view);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isAdded());

            ((EditText) view.findViewById(R.id.edt_search_name_or_number)).setText("0002");
            // Searching "0002" leaves one row, the second contact, whose number ends in those
            // digits; clicking its row selects it.
            List<View> found = AppTestSupport.rows(list);
            assertEquals(1, found.size());
            found.get(0).findViewById(R.id.linear_Select).performClick();
            ((EditText) view.findViewById(R.id.edt_search_name_or_number)).setText("");
            // Once the search is cleared the full list is back, and index 2 (the third contact) is
            // ticked by its checkbox. That gives two picks, one made by row click while the list
            // was filtered and one by checkbox, so a selection must outlive the filter.
            AppTestSupport.rows(list).get(2).findViewById(R.id.checkBox_selected).performClick();
            submit(view);
            // The toast counts the picked contacts, and a successful submit dismisses the dialog.
            assertEquals("2 contacts referred", ShadowToast.getTextOfLatestToast());
            assertTrue(!dialog.isAdded());
            String posted;
            synchronized (store) {
                // The newest entry in the Store's referrals list is the one this submit posted.
                posted = store.referrals.get(store.referrals.size() - 1).toString();
            }
            // The post carries the signed-in phone and employee id, and only the two picked
            // contacts, in list order, each with just name and number.
            assertTrue(posted, posted.contains("\"phoneNumber\":\"9000000001\"") && posted.contains("\"employeeId\":\"E1001\"")
                    && posted.contains("\"contactArray\":[{\"name\":\"Neha Gupta\",\"number\":\"9811100002\"},{\"name\":\"Sapna Jain\",\"number\":\"9811100003\"}]"));
        } finally {
            synchronized (store) {
                store.employee("E1001").role = 7;
            }
        }
    }

    /**
     * Clicks share, awaits the started chooser and returns the intent it wraps in EXTRA_INTENT.
     */
    private static Intent share(EmployeeReferenceOwnerActivity screen) {
        screen.findViewById(R.id.btnSelect_contact).performClick();
        Intent chooser = AppTestSupport.awaitStarted("the share chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void ownerSharesTheSalonReferralPinnedToWhatsappWhenInstalled() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        openTile(main, "Refer a Salon & \n Earn Rs 10,000");
        EmployeeReferenceOwnerActivity screen = AppTestSupport.launch(
                AppTestSupport.awaitStarted(EmployeeReferenceOwnerActivity.class), EmployeeReferenceOwnerActivity.class);
        // With no extra package installed, the wrapped intent has no package set, so any app can
        // take it.
        Intent any = share(screen);
        assertNull(any.getPackage());
        assertEquals("Refer a Salon & Earn Rs 10,000", any.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = any.getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with the owner's name and salon and carries the owner's phone number.
        assertTrue(text, text.startsWith("Hi, I (Rohit Malhotra owner of Be U Salon Sector 14 Salon)")
                && text.contains("feedback (9000000001)"));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp makes the screen pin the share intent to that
        // package and use a different text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        try {
            Intent pinned = share(screen);
            assertEquals("com.whatsapp", pinned.getPackage());
            assertTrue(pinned.getStringExtra(Intent.EXTRA_TEXT).contains("*guarantees*"));
        } finally {
            // Removed in finally so later tests find no such package installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.whatsapp");
        }
    }
}
