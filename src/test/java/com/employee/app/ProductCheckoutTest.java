/*
 * Job 56: checking out a product order. The home-service employee 9000000003 (wallet 1250) opens her cart from the
 * shop, adds a delivery address, pays part with wallet credits and the rest cash on delivery; an online payment stays
 * unpaid (Razorpay reports nothing here, the test plays its "cancelled" answer) and goes to the saved address picked;
 * a push "orderDay" re-orders the recommended quantities. Orders placed are stored by the stand-in and listed under
 * her product orders.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.AddressActivityNew;
import com.employee.app.Products.MyProductOrders;
import com.employee.app.Products.PaymentFailSuccessActivity;
import com.employee.app.Products.PreparePayment;
import com.employee.app.Products.ProductActivity;
import com.employee.app.Products.ProductDetailsActivity;
import com.employee.app.Products.ProductSuccessActivity;
import com.employee.app.Products.SavedAddressActivity;
import com.employee.app.Products.SelectPaymentActivity;
import com.employee.app.Products.LastOrder.PreparePaymentForProducts;
import com.employee.app.Services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

/**
 * Walks a product order from the shop's cart through the address, wallet credits, payment choice
 * and placement, checking prices shown against the server records in the Store returned by
 * StandInServer.served(). Helpers add products from their detail pages, fill the address form,
 * save and pick a saved address, and find the last start of a payment screen, since those screens
 * are started more than once. Each test begins from ProductShopTest.shop() and ends in
 * ProductShopTest.leaveScreens(); the test that spends wallet credits restores the balance and
 * ledger itself in a finally block.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCheckoutTest {

    @BeforeClass
    public static void backend() {
        // Started once per class, and shared by all tests.
        AppTestSupport.startBackend();
    }

    @After
    public void leave() {
        // Runs after every test, failed ones too.
        ProductShopTest.leaveScreens();
    }

    private static String text(Activity screen, int id) {
        // Throws a ClassCastException when the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void awaitText(final Activity screen, final int id, final String expected) {
        // The expected text also serves as the wait's description, so a timeout names the missing
        // text.
        AppTestSupport.waitUntil(expected, () -> expected.equals(text(screen, id)));
    }

    /** Adds the products from their product pages, opened as the product list opens them. */
    private static void add(String... productIds) {
        // The expected cart grows with each product: "PR1 x 1", then "PR1 x 1, PR2 x 1".
        String cart = "";
        for (String productId : productIds) {
            Intent page = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", productId);
            final ProductDetailsActivity details = ProductShopTest.open(page, ProductDetailsActivity.class);
            // The page is ready once its title is filled, and only then is the add button clicked.
            AppTestSupport.waitUntil("the product", () -> !text(details, R.id.textView34).isEmpty());
            details.findViewById(R.id.ll_add_cart).performClick();
            cart += (cart.isEmpty() ? "" : ", ") + productId + " x 1";
            // Waits until the shop's cart matches the running string, so the next product is added
            // only after this one.
            ProductShopTest.awaitCart(cart);
        }
    }

    /** Fills the address form; a field given as "" is left empty. */
    private static void address(Activity form, String house, String full) {
        // Each id is paired by index with a value; only the house and full address vary between
        // calls.
        int[] ids = {R.id.etxtHouse, R.id.etxt_full_address, R.id.etxtLandmark, R.id.etxtPinCode, R.id.etxt_city, R.id.etxt_state};
        String[] values = {house, full, "City Mall", "122002", "Gurgaon", "Haryana"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        // Proceed validates the form; on success the form finishes, otherwise a toast shows and it
        // stays open.
        form.findViewById(R.id.linear_proceed).performClick();
    }

    /** Saves an address on the saved-address screen that view opens, then picks the listed address of that row there. */
    private static void pickSaved(View opener, String house, String full, int row) {
        SavedAddressActivity saved = ProductShopTest.follow(opener, SavedAddressActivity.class);
        ViewGroup rows = saved.findViewById(R.id.linearContainer);
        // One more row is expected after the save; 0 or 1 rows now both expect 2, and 2 rows
        // expect 3.
        int listed = Math.max(rows.getChildCount(), 1) + 1;
        AddressActivityNew form = ProductShopTest.follow(saved.findViewById(R.id.linearAddAddress), AddressActivityNew.class);
        address(form, house, full);
        // Hands the saved screen the form's result as RESULT_OK, as if the form had returned to
        // it.
        shadowOf(saved).receiveResult(form.getIntent(), Activity.RESULT_OK, form.getIntent());
        AppTestSupport.waitUntil("the saved address", () -> {
            // Advances the looper 300 ms per poll until the new address row appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return rows.getChildCount() == listed;
        });
        // The row is picked by index, so the caller states where the wanted address sits after the
        // save.
        rows.getChildAt(row).performClick();
    }

    /** The last start of the screen (the payment screens start theirs twice, the second time with the extras). */
    private static Intent lastStarted(Class<? extends Activity> screen) {
        // Waits for the first start, then drains the queue and keeps the last start of that
        // screen.
        Intent found = AppTestSupport.awaitStarted(screen);
        for (Intent next = AppTestSupport.nextStarted(); next != null; next = AppTestSupport.nextStarted()) {
            found = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : found;
        }
        return found;
    }

    @Test
    public void cashOnDeliveryWithWalletCreditsIsPlacedAndListedInMyOrders() throws Exception {
        ProductActivity shop = ProductShopTest.shop();
        add("PR1", "PR2");
        // imageView19 on the shop opens the cart screen.
        final PreparePayment cart = ProductShopTest.follow(shop.findViewById(R.id.imageView19), PreparePayment.class);
        RecyclerView lines = cart.findViewById(R.id.rec_user_cart);
        assertEquals(Arrays.asList("Keratin Shampoo 1L", "Hair Spa Cream 500g"), AppTestSupport.rowTexts(lines, R.id.txt_name));
        AppTestSupport.settle();
        // With no address saved yet the cart offers to add one.
        assertEquals("Add Address", text(cart, R.id.txt_select_location));

        AddressActivityNew form = ProductShopTest.follow(cart.findViewById(R.id.txt_add_address), AddressActivityNew.class);
        address(form, "", "MG Road, Gurgaon");
        // An empty house number is rejected by toast, and the form stays open.
        assertEquals("Enter House/Flat no.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        address(form, "B-12", "MG Road, Gurgaon");
        // A full form finishes, and the cart then prices delivery to that address.
        assertTrue(form.isFinishing());
        // 750 + 5% tax 38 + delivery 49 (free only above 999).
        awaitText(cart, R.id.txt_bill_summary_grand_total, "\u20b9837");
        assertEquals("B-12\nMG Road, Gurgaon\nNear City Mall", text(cart, R.id.txtAddressTitle));
        // Subtotal 750 needs 249 more to reach 999.
        assertEquals("Add \u20b9249 more for free delivery", text(cart, R.id.txt_delivery_sugg));
        // A newer address is saved and B-12, no longer first in the list, picked again: the success screen shows B-12.
        pickSaved(cart.findViewById(R.id.txtAddressChange), "9", "Sohna Road, Gurgaon", 2);
        // Lets the picked address settle into the cart before credits are applied.
        AppTestSupport.settle();

        cart.findViewById(R.id.linear_beucredit).performClick();
        Dialog credits = ShadowDialog.getLatestDialog();
        assertEquals("Credits available 1250", ((TextView) credits.findViewById(R.id.txtcredit)).getText().toString());
        ((EditText) credits.findViewById(R.id.editText)).setText("600");
        credits.findViewById(R.id.button2).performClick();
        // 600 is over the 500 per-order limit, so it is refused and the total is unchanged.
        assertEquals("Maximum 500 credits can be redeemed per order", ShadowToast.getTextOfLatestToast());
        ((EditText) credits.findViewById(R.id.editText)).setText("200");
        credits.findViewById(R.id.button2).performClick();
        // 837 less the 200 credits gives 637.
        awaitText(cart, R.id.txt_bill_summary_grand_total, "\u20b9637");
        assertEquals("(-)\u20b9200", text(cart, R.id.txt_creditused));

        SelectPaymentActivity payment = ProductShopTest.follow(cart.findViewById(R.id.rl_select_payment), SelectPaymentActivity.class);
        payment.findViewById(R.id.ll_cash).performClick();
        // Choosing cash closes the payment screen and returns to the cart.
        assertTrue(payment.isFinishing());
        // With cash chosen the total becomes 662, 25 more than 637.
        awaitText(cart, R.id.txt_bill_summary_grand_total, "\u20b9662");
        assertEquals("Pay Via Cash", text(cart, R.id.txt_pay_via));

        Store store = StandInServer.served();
        Store.Employee employee = store.employee("E1003");
        // The balance is kept so the finally block can put it back for other tests.
        double balance = employee.walletBalance;
        try {
            cart.findViewById(R.id.rl_pay).performClick();
            // The success screen is launched from its last start, the one that carries the extras.
            ProductSuccessActivity done = AppTestSupport.launch(lastStarted(ProductSuccessActivity.class), ProductSuccessActivity.class);
            assertEquals("B-12\nMG Road, Gurgaon\nNear City Mall", text(done, R.id.textView74));
            // Placing the order empties the shop's cart.
            assertEquals("", ProductShopTest.cart());
            // The wallet loses exactly the 200 credits used.
            assertEquals(balance - 200, employee.walletBalance, 0.001);

            final MyProductOrders orders = ProductShopTest.open(new Intent(RuntimeEnvironment.getApplication(), MyProductOrders.class), MyProductOrders.class);
            AppTestSupport.waitUntil("the orders", () -> ((RecyclerView) orders.findViewById(R.id.recycler_orders)).getAdapter() != null);
            RecyclerView list = orders.findViewById(R.id.recycler_orders);
            // The new order is the first row, with its product names joined by a comma.
            assertEquals("Keratin Shampoo 1L,Hair Spa Cream 500g", AppTestSupport.rowTexts(list, R.id.txt_long_desc).get(0));
            assertEquals("Order Placed", AppTestSupport.rowTexts(list, R.id.txt_status_value).get(0));
            assertEquals("\u20b9662", AppTestSupport.rowTexts(list, R.id.txt_order_amount).get(0));
        } finally {
            synchronized (store) {
                employee.walletBalance = balance;
                // Removes the ledger entry the order added, together with the balance reset above.
                store.walletLedger.remove(store.walletLedger.size() - 1);
            }
        }
    }

    /**
     * Covers an online payment that reports no success: a draft is kept, no order is placed and
     * the cart is kept.
     */
    @Test
    public void onlinePaymentThatRazorpayDoesNotReportShowsTheFailedPaymentScreen() throws Exception {
        ProductActivity shop = ProductShopTest.shop();
        add("PR4", "PR5");
        final PreparePayment cart = ProductShopTest.follow(shop.findViewById(R.id.imageView19), PreparePayment.class);
        address(ProductShopTest.follow(cart.findViewById(R.id.txt_add_address), AddressActivityNew.class), "7", "DLF Phase 3, Gurgaon");
        // 900 + 5% tax 45 + delivery 49.
        awaitText(cart, R.id.txt_bill_summary_grand_total, "\u20b9994");
        // One more massage cream from the cart: 1100 delivers free, 5% tax 55; the change is sent to the server cart.
        int changes = StandInServer.served().userCartChanges.size();
        // linear_add on the second line adds one more massage cream.
        AppTestSupport.rows(cart.findViewById(R.id.rec_user_cart)).get(1).findViewById(R.id.linear_add).performClick();
        ProductShopTest.awaitCart("PR4 x 1, PR5 x 2");
        awaitText(cart, R.id.txt_bill_summary_grand_total, "\u20b91155");
        // Exactly one cart change reaches the server for that tap.
        assertEquals(changes + 1, StandInServer.served().userCartChanges.size());
        // A newer address is saved, then the first one picked again: the order goes to the one picked.
        pickSaved(cart.findViewById(R.id.txtAddressChange), "9", "Sohna Road, Gurgaon", 2);
        // The first saved address is row 2 once the newer one is listed, and it becomes the cart's
        // address.
        awaitText(cart, R.id.txtAddressTitle, "7\nDLF Phase 3, Gurgaon\nNear City Mall");
        int orders = StandInServer.served().productOrders.size();

        cart.findViewById(R.id.rl_pay).performClick();
        AppTestSupport.settle();
        // Paying online first stores a draft order on the server.
        assertFalse(StandInServer.served().productDrafts.isEmpty());
        // Called directly, as the payment callback would be when the customer cancels.
        cart.onPaymentError(0, "Payment cancelled by user");
        PaymentFailSuccessActivity failed = AppTestSupport.launch(lastStarted(PaymentFailSuccessActivity.class), PaymentFailSuccessActivity.class);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.booking_fail).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.booking_succ_layout).getVisibility());
        // The draft is keyed by "order_" plus the appointment id passed to the failure screen, and
        // it holds the picked address.
        assertEquals("7, DLF Phase 3, Gurgaon", StandInServer.served().productDrafts.get("order_" + failed.getIntent().getStringExtra("appointmentId"))
                .getAsJsonObject("customerAddress").get("address").getAsString());
        // No order was placed, and the cart keeps both lines.
        assertEquals(orders, StandInServer.served().productOrders.size());
        assertEquals("PR4 x 1, PR5 x 2", ProductShopTest.cart());
    }

    @Test
    public void deletingACartLineTakesItsUnitOffTheServerCart() throws Exception {
        ProductActivity shop = ProductShopTest.shop();
        add("PR1", "PR2");
        PreparePayment cart = ProductShopTest.follow(shop.findViewById(R.id.imageView19), PreparePayment.class);
        AppTestSupport.settle();
        // The live list is kept, so changes sent after this point show up in it.
        List<JsonObject> changes = StandInServer.served().userCartChanges;
        int sent = changes.size();
        // imageView22 on the second line deletes that line.
        AppTestSupport.rows(cart.findViewById(R.id.rec_user_cart)).get(1).findViewById(R.id.imageView22).performClick();
        ProductShopTest.awaitCart("PR1 x 1");
        AppTestSupport.settle();
        assertEquals(Arrays.asList("Keratin Shampoo 1L"), AppTestSupport.rowTexts(cart.findViewById(R.id.rec_user_cart), R.id.txt_name));
        assertEquals(sent + 1, changes.size());
        // The one change sent takes one unit off, quantity -1.
        assertEquals(-1, changes.get(sent).get("quantity").getAsInt());
    }

    @Test
    public void orderDayPushRefillsTheCartWithTheRecommendedQuantities() throws Exception {
        ProductShopTest.shop();
        add("PR1");
        // The service is created through Robolectric, so it has a context for notifications.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("type", "orderDay");
        data.put("title", "Time to re-order");
        // Only the message's data map is set; its type selects the reorder push.
        service.onMessageReceived(new RemoteMessage("fcm", data, null));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = null;
        for (Notification each : shadowOf(notifications).getAllNotifications()) {
            // Keeps the content intent of the last notification whose title matches.
            push = "Time to re-order".contentEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE)) ? shadowOf(each.contentIntent).getSavedIntent() : push;
        }
        // The push opens the reorder screen, not the shop.
        assertEquals(PreparePaymentForProducts.class.getName(), push.getComponent().getClassName());

        final PreparePaymentForProducts reorder = ProductShopTest.open(push, PreparePaymentForProducts.class);
        // The cart is replaced by the recommended quantities, not added to the earlier PR1.
        ProductShopTest.awaitCart("PR2 x 2, PR5 x 3");
        final RecyclerView lines = reorder.findViewById(R.id.rec_user_cart);
        // Waits for both reorder lines, since they load after the screen opens.
        AppTestSupport.waitUntil("the re-order", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Hair Spa Cream 500g", "Massage Cream 1kg"), AppTestSupport.rowTexts(lines, R.id.txt_name));

        // An address saved on the saved-address screen and picked there prices the order.
        pickSaved(reorder.findViewById(R.id.txt_select_address), "21", "Sector 14, Gurgaon", 1);
        // 2 x 300 + 3 x 200 = 1200: free delivery, 5% tax 60.
        awaitText(reorder, R.id.txt_bill_summary_grand_total, "\u20b91260");

        // With a newer address saved, 21 (now second) is picked: the order goes there, cash on delivery.
        pickSaved(reorder.findViewById(R.id.txtAddressChange), "33", "Golf Course Road, Gurgaon", 2);
        // Lets the newly picked address settle before payment is chosen.
        AppTestSupport.settle();
        // Choosing cash returns to the reorder screen with cash set.
        ProductShopTest.follow(reorder.findViewById(R.id.rl_select_payment), SelectPaymentActivity.class).findViewById(R.id.ll_cash).performClick();
        AppTestSupport.settle();
        reorder.findViewById(R.id.rl_pay).performClick();
        // The success screen is launched from its last start, the one that carries the extras.
        ProductSuccessActivity done = AppTestSupport.launch(lastStarted(ProductSuccessActivity.class), ProductSuccessActivity.class);
        assertEquals("21\nSector 14, Gurgaon\nNear City Mall", text(done, R.id.textView74));
        // With this test's orders the first stored order is the one just placed, sent to the
        // address picked.
        assertEquals("21, Sector 14, Gurgaon", StandInServer.served().productOrders.get(0).getAsJsonObject("customerAddress").get("address").getAsString());
    }
}
