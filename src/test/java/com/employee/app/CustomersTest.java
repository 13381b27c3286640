/*
 * Jobs 71, 72, which nothing in the app starts (run from the host): customer look-up by name with a customer's
 * visits (on the portfolio login record CustomersActivity reads) and the customer detail screen; rating the last
 * service. Job 78: adding a temperature from the manager's dashboard tile. Each against the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.activities.ReviewLastServiceActivity;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.StandInServer;

/**
 * Drives each screen through Robolectric against the backend and checks what the user sees as well
 * as what the server recorded in its Store.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Waits for any toast, takes its text, then resets the shadow so the next call waits for a new
     * toast instead of reading this one again; the tests below call it several times in a row.
     */
    private static String awaitToast() {
        AppTestSupport.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    @Test
    public void customersAreFoundByNameAndShowTheirVisits() throws Exception {
        // The record the portfolio sign-in (OtpVerificationActivity) keeps under "loginDetail".
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        // Gson turns the JSON into a LoginResponse with two parlors, which SnappyDB then stores
        // under the same key that CustomersActivity reads when it starts.
        db.put("loginDetail", new Gson().fromJson("{\"success\": true, \"data\": {\"uId\": \"E1001\", \"uType\": 0, \"role\": 7,"
                + " \"name\": \"Rohit Malhotra\", \"parlorIds\": [{\"parlorid\": \"P101\", \"parlorName\": \"Be U Salon Sector 14\"},"
                + " {\"parlorid\": \"P102\", \"parlorName\": \"Be U Salon Golf Course Road\"}]}}", LoginResponse.class));
        // The database is closed before the activity opens it.
        db.close();
        CustomersActivity screen = AppTestSupport.launch(CustomersActivity.class);
        RecyclerView found = screen.findViewById(R.id.recycler_view);
        ((EditText) screen.findViewById(R.id.edt_search_name)).setText("palla");
        // The search runs on the typed text and its answer comes back over the network, so the
        // test waits until the adapter holds exactly the two matching customers.
        AppTestSupport.waitUntil("two customers", () -> found.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Pallavi Jain", "Pallavi Sood"), AppTestSupport.rowTexts(found, R.id.txtView_CustomerName));

        // Clicking a row's name loads that customer's visits into a second list on the same screen
        // and shows the name in txtViewName.
        AppTestSupport.rows(found).get(0).findViewById(R.id.txtView_CustomerName).performClick();
        RecyclerView visits = screen.findViewById(R.id.recycler_view_services);
        AppTestSupport.waitUntil("the visits", () -> visits.getAdapter().getItemCount() == 2);
        assertEquals("Pallavi Jain", ((TextView) screen.findViewById(R.id.txtViewName)).getText().toString());
        View first = AppTestSupport.rows(visits).get(0);
        // The first visit row shows the amount with a rupee sign and the date as a plain
        // yyyy-MM-dd string.
        assertEquals("₹2400", SalonScreensTest.text(first, R.id.txtViewcount));
        assertEquals("2024-03-12", SalonScreensTest.text(first, R.id.txtViewRev));

        // A name no customer of the salon has leaves the list empty.
        ((EditText) screen.findViewById(R.id.edt_search_name)).setText("zzz");
        // The same adapter is reused, so an empty result must clear the earlier two rows rather
        // than leave them in place.
        AppTestSupport.waitUntil("no customers", () -> found.getAdapter().getItemCount() == 0);

        // The detail screen is opened directly with the "id" and "costomerName" extras, spelled
        // exactly as the activity reads them.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CustomerDeatils.class)
                .putExtra("id", "C9001").putExtra("costomerName", "Pallavi Jain");
        CustomerDeatils details = AppTestSupport.launch(detail, CustomerDeatils.class);
        assertEquals("Pallavi Jain", SalonScreensTest.text(details.getWindow().getDecorView(), R.id.txtView_CustomerName));
    }

    @Test
    public void lastServiceIsRatedWithAFaceAndAComment() {
        ReviewLastServiceActivity screen = AppTestSupport.launch(ReviewLastServiceActivity.class);
        screen.findViewById(R.id.txt_submit).performClick();
        // Submitting before a face is chosen is refused with a toast, and nothing is sent to the
        // server.
        assertEquals("select rating", awaitToast());
        screen.findViewById(R.id.constraintLayoutGood).performClick();
        ViewGroup reasons = screen.findViewById(R.id.linearBehaviour);
        // Choosing the Good face fills linearBehaviour with reason rows; the first one reads "Good
        // behaviour".
        assertEquals("Good behaviour", SalonScreensTest.text(reasons.getChildAt(0), R.id.textViewTerrible));
        screen.findViewById(R.id.txt_submit).performClick();
        // A face alone is not enough; the comment is also required before anything is submitted.
        assertEquals("please provide your comment", awaitToast());

        ((EditText) screen.findViewById(R.id.editTextComment)).setText("Neat and on time");
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("success", awaitToast());
        // served() gives the server's Store, and the last entry in serviceReviews is the one this
        // submission added; the Good face is recorded as rating 4.
        List<JsonObject> reviews = StandInServer.served().serviceReviews;
        assertEquals(4, reviews.get(reviews.size() - 1).get("rating").getAsInt());
        assertEquals("Neat and on time", reviews.get(reviews.size() - 1).get("text").getAsString());
    }

    @Test
    public void temperatureIsSavedOnlyWhenItIsABodyTemperature() {
        // Signs in as the manager and opens MainActivity; the tile is then found by its label
        // through BillingTest's helper.
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000002"), MainActivity.class);
        BillingTest.tile(main, "Add Temperature").performClick();
        AddTemprature screen = AppTestSupport.launch(AppTestSupport.awaitStarted(AddTemprature.class), AddTemprature.class);
        EditText field = screen.findViewById(R.id.edt_temperature);
        field.setText("high");
        screen.findViewById(R.id.txt_submit).performClick();
        // Text that is not a number is refused with this message.
        assertEquals("Please enter your temperature", awaitToast());
        field.setText("150");
        screen.findViewById(R.id.txt_submit).performClick();
        // 150 gets past the number check but is still refused, and the screen stays open so the
        // value can be corrected.
        assertEquals("Temperature not saved, please try again", awaitToast());
        assertFalse(screen.isFinishing());

        field.setText("98.6");
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("Temperature saved", awaitToast());
        // Only an accepted value closes the screen; the server record then holds the manager's
        // employee id and 98.6, compared with a 0.001 tolerance because the value is a double.
        assertTrue(screen.isFinishing());
        List<JsonObject> saved = StandInServer.served().temperatures;
        assertEquals("E1002", saved.get(saved.size() - 1).get("employeeId").getAsString());
        assertEquals(98.6, saved.get(saved.size() - 1).get("temperature").getAsDouble(), 0.001);
    }
}
