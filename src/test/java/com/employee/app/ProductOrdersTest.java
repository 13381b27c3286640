/*
 * Job 57: tracking product orders, from the dashboard drawer (salon owner 9000000001) and from the push
 * "productOrderCancelled" (home-service employee 9000000003), with the courier's tracking from the stand-in.
 * Job 76: the onboarding partner 9000000044 picks her address on the map screen, which stores it on her profile.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.AddressActivityProfile;
import com.employee.app.Products.MyProductOrders;
import com.employee.app.Products.ProductOrderDetails;
import com.employee.app.Services.MyFirebaseMessagingService;
import com.employee.app.dialog.salonathome.DialogOnboard;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

/**
 * Robolectric runs the activities and the messaging service on the JVM, and each test signs in as
 * its own account before it opens any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOrdersTest {

    /**
     * Starts the backend once for the whole class, before the first test, so order lists, tracking
     * and profile calls all have something to answer them.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Reads a view's current text by id, throwing ClassCastException if the view is not a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Launches the order list from the given intent and blocks until the RecyclerView has an
     * adapter, which these tests take as the sign that rows can be read.
     */
    private static RecyclerView orders(Intent intent) {
        final MyProductOrders screen = AppTestSupport.launch(intent, MyProductOrders.class);
        final RecyclerView list = screen.findViewById(R.id.recycler_orders);
        AppTestSupport.waitUntil("the orders", () -> list.getAdapter() != null);
        return list;
    }

    /**
     * Goes from the drawer's products entry to the order list, then into one order, checking list
     * rows, line items, totals and the tracking section.
     */
    @Test
    public void drawerOrdersOpenAnOrderWithItsLinesTotalsAndCourierTracking() {
        AppTestSupport.signIn("9000000001");
        MainActivity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // Calls the activity's navigation callback with the menu item directly instead of tapping
        // the drawer; awaitStarted then picks up the intent that the callback started.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_products));
        RecyclerView list = orders(AppTestSupport.awaitStarted(MyProductOrders.class));
        // Exactly one order is expected, with its product names joined by a comma into a single
        // row and its count shown as "2 Items".
        assertEquals(Arrays.asList("Keratin Shampoo 1L,Massage Cream 1kg"), AppTestSupport.rowTexts(list, R.id.txt_long_desc));
        assertEquals(Arrays.asList("2 Items"), AppTestSupport.rowTexts(list, R.id.txt_short_desc));
        assertEquals(Arrays.asList("Delivered"), AppTestSupport.rowTexts(list, R.id.txt_status_value));
        assertEquals(Arrays.asList("\u20b91155"), AppTestSupport.rowTexts(list, R.id.txt_order_amount));

        // The click starts the details screen, and awaitStarted hands back the intent it fired so
        // launch can build that activity.
        AppTestSupport.rows(list).get(0).findViewById(R.id.parent_fram).performClick();
        final ProductOrderDetails details = AppTestSupport.launch(AppTestSupport.awaitStarted(ProductOrderDetails.class), ProductOrderDetails.class);
        assertEquals("Transaction ID:PO9001", text(details, R.id.txt_transid));
        ViewGroup lines = details.findViewById(R.id.ll_products);
        // One child view per ordered product is inflated into ll_products; the first shows its
        // quantity after "x" and its line price, 900 for two shampoos at the 450 listed in the
        // shop.
        assertEquals(2, lines.getChildCount());
        assertEquals("Keratin Shampoo 1L   x 2", ((TextView) lines.getChildAt(0).findViewById(R.id.txtView_sevice_name)).getText().toString());
        assertEquals("\u20b9900", ((TextView) lines.getChildAt(0).findViewById(R.id.txtView_price)).getText().toString());
        assertEquals("\u20b91155", text(details, R.id.txt_subtotal_value3));

        final RecyclerView tracking = details.findViewById(R.id.recycler_tracking);
        // Tracking arrives from a call of its own, so the test waits for its adapter before
        // reading the tracking rows and the fields beside them.
        AppTestSupport.waitUntil("the courier's tracking", () -> tracking.getAdapter() != null);
        assertEquals("Expected Date of Delivery:Delivered", text(details, R.id.txt_expected_date));
        assertEquals("Rohit Malhotra\n14, Sector 14 Market, Gurgaon", text(details, R.id.txt_address));
        // The first row holds the heading "Status"; the events follow with the later one first, so
        // "Delivered" comes before "Picked up".
        assertEquals(Arrays.asList("Status", "Delivered", "Picked up"), AppTestSupport.rowTexts(tracking, R.id.txt_status));
        details.findViewById(R.id.txt_track_order).performClick();
        // Tapping track starts a view intent whose data is the server's tracking media URL for the
        // shipment code; nextStarted returns that intent.
        assertEquals(StandInServer.media("media/track/AWB5501"), AppTestSupport.nextStarted().getDataString());
    }

    /**
     * Delivers a data-only push to the messaging service, finds the notification it posts and
     * opens the order list through that notification's content intent.
     */
    @Test
    public void cancelledOrderPushOpensTheOrdersWithTheCancelledOrderAndNoShipment() {
        AppTestSupport.signIn("9000000003");
        Map<String, String> data = new HashMap<>();
        data.put("type", "productOrderCancelled");
        data.put("title", "Order cancelled");
        // The service is built and created through Robolectric so onMessageReceived runs with an
        // application context; the message carries only the type and title in its data map.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", data, null));
        Intent push = null;
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Keeps the saved intent of the last notification titled "Order cancelled"; if none
        // matches, push stays null.
        for (Notification each : shadowOf(notifications).getAllNotifications()) {
            push = "Order cancelled".contentEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE)) ? shadowOf(each.contentIntent).getSavedIntent() : push;
        }
        RecyclerView list = orders(push);
        // Rows are found by their status text, not by position, so list order doesn't matter;
        // indexOf gives -1 when no row is cancelled, and the get that follows then throws.
        int cancelled = AppTestSupport.rowTexts(list, R.id.txt_status_value).indexOf("Cancelled");
        assertEquals("Vitamin C Facial Kit", AppTestSupport.rowTexts(list, R.id.txt_long_desc).get(cancelled));

        AppTestSupport.rows(list).get(cancelled).findViewById(R.id.parent_fram).performClick();
        ProductOrderDetails details = AppTestSupport.launch(AppTestSupport.awaitStarted(ProductOrderDetails.class), ProductOrderDetails.class);
        // A cancelled order has no shipment, so the tracking list is hidden while the delivery
        // charge and total are still shown.
        assertEquals(View.GONE, details.findViewById(R.id.recycler_tracking).getVisibility());
        assertEquals("\u20b949", text(details, R.id.txt_delivery_charge));
        assertEquals("\u20b9784", text(details, R.id.txt_subtotal_value3));
    }

    /**
     * Fakes a GPS fix and the location permission, then goes from the profile checklist through
     * onboarding to the map address screen and submits its form twice.
     */
    @Test
    public void mapAddressIsCheckedThenStoredOnTheProfile() {
        // Permission and a simulated fix are set up before any screen opens; the latitude checked
        // at the end comes from this fix and not from the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4595);
        here.setLongitude(77.0266);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        // signIn's result is launched directly as the checklist screen for the onboarding account.
        final DialogProfilebeu checklist = AppTestSupport.launch(AppTestSupport.signIn("9000000044"), DialogProfilebeu.class);
        // Waits for the greeting built from the fetched profile name before using the checklist's
        // buttons.
        AppTestSupport.waitUntil("the profile", () -> text(checklist, R.id.txt_name).equals("Hello Nidhi Arya"));
        checklist.findViewById(R.id.btn_documents).performClick();
        DialogOnboard onboard = AppTestSupport.launch(AppTestSupport.awaitStarted(DialogOnboard.class), DialogOnboard.class);
        // settle runs pending main-thread work so the onboarding screen is ready before its
        // address button is clicked.
        AppTestSupport.settle();
        onboard.findViewById(R.id.btn_Address).performClick();
        Intent intent = AppTestSupport.awaitStarted(AddressActivityProfile.class);
        assertTrue(intent.getBooleanExtra(AddressActivityProfile.FROM_SAVED_ACTIVITY, false));
        AddressActivityProfile map = AppTestSupport.launch(intent, AddressActivityProfile.class);
        AppTestSupport.settle();

        // ids and values pair up by index; the pin code is left empty so the first submit hits
        // validation.
        int[] ids = {R.id.etxtHouse, R.id.etxt_full_address, R.id.etxtLandmark, R.id.etxtPinCode, R.id.etxt_city, R.id.etxt_state};
        String[] values = {"H-4", "Sushant Lok 1, Gurgaon", "Galleria", "", "Gurgaon", "Haryana"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) map.findViewById(ids[i])).setText(values[i]);
        }
        map.findViewById(R.id.linear_proceed).performClick();
        // With no pin the screen shows a toast and stays open.
        assertEquals("Enter Pin Code", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // Holds the server's record for this employee so the saved address can be read back and
        // then reset.
        Store.Employee employee = StandInServer.served().employee("E1044");
        // finally clears the stored address even when an assertion fails, so later runs start with
        // no address on this record.
        try {
            ((TextView) map.findViewById(R.id.etxtPinCode)).setText("122009");
            map.findViewById(R.id.linear_proceed).performClick();
            // Saving is asynchronous; the success toast marks the end, after which the screen is
            // finishing.
            AppTestSupport.waitUntil("the profile update", () -> "Address Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(map.isFinishing());
            JsonObject stored = employee.address;
            assertEquals("H-4", stored.get("housenumber").getAsString());
            assertEquals("122009", stored.get("zipcode").getAsString());
            // Stored values are read as strings from the JSON object, including the fixed
            // latitude.
            assertEquals("28.4595", stored.get("latitude").getAsString());
        } finally {
            employee.address = null;
        }
    }
}
