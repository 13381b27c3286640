/*
 * Jobs 54, 55: the product shop. The home-service employee 9000000003 opens it from her home tab's reminder of low
 * stock, browses by category, brand and combo, puts products into the cart (SnappyDB "version_10") from the list and
 * the product page, and looks at the inventory she already holds, all from the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.ExistingProductsActivity;
import com.employee.app.Products.PreparePayment;
import com.employee.app.Products.ProductActivity;
import com.employee.app.Products.ProductDetailsActivity;
import com.employee.app.Products.ProductListActivity;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tests the shop flow against the backend; the cart is read straight from SnappyDB, and every
 * screen opened through open is unregistered from EventBus after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductShopTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** The cart as stored, written "id x quantity" per product; "" when there is none. */
    static String cart() throws Exception {
        // A missing "version_10" key counts as an empty cart and yields "". Lines are joined with
        // ", " only once the builder already holds text, so two lines give "PR1 x 1, PR2 x 2".
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        StringBuilder lines = new StringBuilder();
        if (db.exists("version_10")) {
            for (UserServices line : db.getObject("version_10", UserCart.class).getServicesList()) {
                lines.append(lines.length() == 0 ? "" : ", ").append(line.getProduct_id()).append(" x ").append(line.getQuantity());
            }
        }
        db.close();
        return lines.toString();
    }

    /** Waits letting the clock run too (the cart screens re-read the cart 200 ms after a change). */
    static void await(String what, Callable<Boolean> condition) {
        AppTestSupport.waitUntil(what, () -> {
            // Each poll moves the main looper's clock on by 100 ms, so posts delayed by up to 200
            // ms run after two polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /**
     * The whole joined string must match, so line order in the stored cart matters too.
     */
    static void awaitCart(final String expected) {
        await("the cart " + expected, () -> expected.equals(cart()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Screens these tests opened that listen on the EventBus: left (unregistered, as onDestroy would) after each test. */
    static final List<Object> screens = new ArrayList<>();

    /**
     * Each screen launched this way is recorded so leaveScreens can unregister it.
     */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        T opened = AppTestSupport.launch(intent, screen);
        screens.add(opened);
        return opened;
    }

    /**
     * Clicks first, then takes the intent the click started and launches it as the given screen
     * class.
     */
    static <T extends Activity> T follow(View view, Class<T> screen) {
        view.performClick();
        return open(AppTestSupport.awaitStarted(screen), screen);
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void leave() {
        leaveScreens();
    }

    /**
     * The isRegistered check skips screens that never registered; the list is static and shared by
     * every test, so it is cleared.
     */
    static void leaveScreens() {
        for (Object screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        screens.clear();
    }

    /** Signs in as the home-service employee and opens the shop from the home tab's reminder of her low stock. */
    static ProductActivity shop() throws Exception {
        AppTestSupport.startFacebook();
        // Builds the intent as the home tab's reminder with this title would start it.
        Intent fromReminder = MissedAppointmentsTest.fromReminder("Products running low", ProductActivity.class);
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        // The cart key is deleted before the shop opens, so each test starts with an empty cart.
        db.del("version_10");
        db.close();
        final ProductActivity shop = open(fromReminder, ProductActivity.class);
        AppTestSupport.waitUntil("the shop", () -> ((RecyclerView) shop.findViewById(R.id.rec_product)).getAdapter() != null);
        return shop;
    }

    static ProductListActivity list(View tile) {
        final ProductListActivity list = follow(tile, ProductListActivity.class);
        // Unlike the other waits, this calls getItemCount on the adapter directly, so it counts on
        // the adapter being set when the list opens.
        AppTestSupport.waitUntil("the products", () -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return list;
    }

    static List<String> names(ProductListActivity list) {
        // textView34 holds the name and the pack size on two lines.
        return AppTestSupport.rowTexts(list.findViewById(R.id.recyclerView), R.id.textView34);
    }

    @Test
    public void browseByCategoryBrandAndComboAndFillTheCart() throws Exception {
        ProductActivity shop = shop();
        List<View> sections = AppTestSupport.rows(shop.findViewById(R.id.rec_product));
        // Four sections are expected; index 1 holds the categories, 2 the brands and 3 the combos.
        assertEquals(4, sections.size());
        RecyclerView categories = sections.get(1).findViewById(R.id.rec_category);
        assertEquals(Arrays.asList("Hair Care", "Skin Care"), AppTestSupport.rowTexts(categories, R.id.textView29));

        ProductListActivity hair = list(AppTestSupport.rows(categories).get(0).findViewById(R.id.parent_layout));
        assertEquals(Arrays.asList("Keratin Shampoo 1L\n(Pack of 1)", "Hair Spa Cream 500g\n(Pack of 2)", "Hair Colour Tube\n(Pack of 6)"), names(hair));
        // The delivery offer is a call of its own.
        AppTestSupport.waitUntil("the delivery offer", () -> "Free delivery above \u20b9999".equals(text(hair.getWindow().getDecorView(), R.id.txt_delivery_sugg)));
        List<View> rows = AppTestSupport.rows(hair.findViewById(R.id.recyclerView));
        assertEquals("\u20b9450", text(rows.get(0), R.id.textView36));
        // The third product is out of stock, so its add control shows this label, and clicking it
        // later leaves the cart unchanged.
        assertEquals("OUT OF STOCK", text(rows.get(2), R.id.txt_addcart));
        // Each add writes the cart; awaitCart checks the stored cart rather than the screen.
        rows.get(0).findViewById(R.id.ll_addtocart).performClick();
        awaitCart("PR1 x 1");
        rows.get(1).findViewById(R.id.ll_addtocart).performClick();
        awaitCart("PR1 x 1, PR2 x 1");
        // linear_add raises the quantity of a product already in the cart: PR2 goes from 1 to 2.
        rows.get(1).findViewById(R.id.linear_add).performClick();
        awaitCart("PR1 x 1, PR2 x 2");
        rows.get(2).findViewById(R.id.ll_addtocart).performClick();
        // The badge counts units, 1 + 2 = 3; reading the cart right after shows the out-of-stock
        // click added nothing.
        AppTestSupport.waitUntil("the badge", () -> "3".equals(text(hair.getWindow().getDecorView(), R.id.textView40)));
        assertEquals("PR1 x 1, PR2 x 2", cart());

        // The second brand and the first combo are expected to list the same two products.
        View brand = AppTestSupport.rows(sections.get(2).findViewById(R.id.rec_brand)).get(1).findViewById(R.id.parent_layout);
        assertEquals(Arrays.asList("Vitamin C Facial Kit\n(Pack of 1)", "Massage Cream 1kg\n(Pack of 1)"), names(list(brand)));
        View combo = AppTestSupport.rows(sections.get(3).findViewById(R.id.rec_combos)).get(0).findViewById(R.id.parent_layout);
        ProductListActivity combos = list(combo);
        assertEquals(Arrays.asList("Vitamin C Facial Kit\n(Pack of 1)", "Massage Cream 1kg\n(Pack of 1)"), names(combos));

        final ProductDetailsActivity details = follow(AppTestSupport.rows(combos.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.parent_layout), ProductDetailsActivity.class);
        final View page = details.getWindow().getDecorView();
        AppTestSupport.waitUntil("the product", () -> "Vitamin C Facial Kit".equals(text(page, R.id.textView34)));
        assertEquals("\u20b9700", text(page, R.id.textView35));
        assertEquals("5 steps", text(page, R.id.textView46));
        // Adding from the product page appends PR4 after the existing lines; the button's change
        // to "GO TO CART" needs the looper clock moved, hence await rather than waitUntil.
        details.findViewById(R.id.ll_add_cart).performClick();
        awaitCart("PR1 x 1, PR2 x 2, PR4 x 1");
        await("go to cart", () -> "GO TO CART".equals(text(page, R.id.textView66)));

        // Checkout receives the product flag and a JSON post body naming the signed-in employee's
        // id.
        Intent checkout = follow(details.findViewById(R.id.ll_cart), PreparePayment.class).getIntent();
        assertTrue(checkout.getBooleanExtra("product", false));
        assertTrue(checkout.getStringExtra("appointment_post").contains("\"userId\":\"E1003\""));
    }

    @Test
    public void lastUnitTakenOffOnALaterVisitLeavesTheCartAndAnUnsoldProductCantBeAdded() throws Exception {
        ProductActivity shop = shop();
        // Holds on to the first category tile so the product list can be opened a second time from
        // it.
        View hairTile = AppTestSupport.rows(AppTestSupport.rows(shop.findViewById(R.id.rec_product)).get(1).findViewById(R.id.rec_category)).get(0);
        AppTestSupport.rows(list(hairTile.findViewById(R.id.parent_layout)).findViewById(R.id.recyclerView)).get(0).findViewById(R.id.ll_addtocart).performClick();
        awaitCart("PR1 x 1");

        // The reopened list reads its quantities from the stored cart, so the unit added earlier
        // shows as 1.
        ProductListActivity again = list(hairTile.findViewById(R.id.parent_layout));
        List<View> rows = AppTestSupport.rows(again.findViewById(R.id.recyclerView));
        assertEquals("1", text(rows.get(0), R.id.txt_quantity));
        // Removing the last unit drops the line, and cart() then returns "".
        rows.get(0).findViewById(R.id.linear_remove).performClick();
        awaitCart("");

        // Opens the out-of-stock third product through its image; its page shows the out-of-stock
        // label and hides the add control.
        final ProductDetailsActivity details = follow(rows.get(2).findViewById(R.id.img_prd_combo), ProductDetailsActivity.class);
        AppTestSupport.waitUntil("the product", () -> "Hair Colour Tube".equals(text(details.getWindow().getDecorView(), R.id.textView34)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.txt_out_stock).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_add_cart).getVisibility());
    }

    @Test
    public void existingInventoryListsWhatTheEmployeeHolds() throws Exception {
        // The shop's existing-products link opens the inventory, grouped by category with the
        // quantity held.
        ExistingProductsActivity inventory = follow(shop().findViewById(R.id.txt_existing), ExistingProductsActivity.class);
        final RecyclerView categories = inventory.findViewById(R.id.rec_existing_prod);
        AppTestSupport.waitUntil("the inventory", () -> categories.getAdapter() != null);
        assertEquals(Arrays.asList("Hair Care", "Skin Care"), AppTestSupport.rowTexts(categories, R.id.txtx_subs_cate));
        // Each category row holds its own nested RecyclerView of products.
        RecyclerView hair = AppTestSupport.rows(categories).get(0).findViewById(R.id.rec_prod);
        assertEquals(Arrays.asList("Keratin Shampoo 1L", "Hair Spa Cream 500g"), AppTestSupport.rowTexts(hair, R.id.txt_existing_prod_name));
        assertEquals(Arrays.asList("Qty: 2", "Qty: 1"), AppTestSupport.rowTexts(hair, R.id.txt_existing_prod_qty));

        // The owner holds no inventory: the list stays empty.
        AppTestSupport.signIn("9000000001");
        // Opened by class alone for the owner account; the wait for the adapter comes before the
        // check that it has no rows.
        final ExistingProductsActivity none = AppTestSupport.launch(ExistingProductsActivity.class);
        AppTestSupport.waitUntil("the empty inventory", () -> ((RecyclerView) none.findViewById(R.id.rec_existing_prod)).getAdapter() != null);
        assertFalse(((RecyclerView) none.findViewById(R.id.rec_existing_prod)).getAdapter().getItemCount() > 0);
    }
}
