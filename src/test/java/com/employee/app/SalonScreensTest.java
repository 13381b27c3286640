/*
 * Jobs 11-14 and 16: the salon owner's screens opened from MainActivity's tiles (owner 9000000001, parlors P101 and
 * P102): reviews with the employee and star filters and paging, the salon profile edit, coupons, the visit calendar
 * and the inventory re-order bills with a bill picture's upload, all against the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.adapter.AdapterSalonImage;
import com.employee.app.dialog.DialogForImageGallary;
import com.employee.app.fragments.SalonImagesFragment;
import com.employee.app.fragments.ViewOrderItemFragment;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SalonScreensTest {

    /**
     * Starts the shared backend once for every test in the class; each test then signs in as owner
     * 9000000001.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Signs the owner in, taps the tile on MainActivity and opens the screen it starts. */
    static <T extends Activity> T fromTile(String phone, String name, Class<T> screen) {
        // Launches MainActivity with what signIn returns for the phone, then reads the rows of its
        // tile grid.
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn(phone), MainActivity.class);
        // A tile matches on its tv_android label. The click goes to the tile's linear_ child, and
        // the screen that click starts is then launched as the requested class.
        for (View tile : AppTestSupport.rows(main.findViewById(R.id.card_recycler_view))) {
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_android)).getText())) {
                tile.findViewById(R.id.linear_).performClick();
                return AppTestSupport.launch(AppTestSupport.awaitStarted(screen), screen);
            }
        }
        // Reached only when no tile carries that label, so a renamed tile fails here with its
        // name.
        throw new AssertionError("no tile " + name);
    }

    /**
     * Reads a TextView's text under any root; the tests use it for activities' decor views, list
     * rows and dialog rows alike.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * settle is called both before and after the selection. Earlier loads finish first, and the
     * spinner's listener plus whatever it starts have run before the caller checks the screen.
     */
    static void select(Activity screen, int spinner, int position) {
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        AppTestSupport.settle();
    }

    @Test
    public void reviewsFollowTheEmployeeAndStarFiltersAndLoadTheNextPage() {
        AppTestSupport.startFacebook();
        SalonReviewActivity screen = fromTile("9000000001", "Reviews", SalonReviewActivity.class);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycler_);
        AppTestSupport.settle();
        // For this owner the salon picker row is hidden on the Reviews screen. The header shows
        // the 3.7 rating over 3 reviews, and linear_ holds five children.
        assertEquals(View.GONE, screen.findViewById(R.id.parlor_spinner_layout).getVisibility());
        assertEquals("3.7", text(root, R.id.txt_rating));
        assertEquals("3 Reviews", text(root, R.id.txt_review));
        assertEquals(5, ((LinearLayout) screen.findViewById(R.id.linear_)).getChildCount());
        assertEquals(Arrays.asList("Ankita Bose", "Rahul Jha", "Deepa Roy"), AppTestSupport.rowTexts(list, R.id.txt_userName));

        // The second employee has 17 reviews: 15 on the first page, the rest once the list is scrolled to its end.
        select(screen, R.id.spinner_, 1);
        // Picking spinner position 1 loads only the first 15 of that employee's 17 reviews.
        assertEquals(15, list.getAdapter().getItemCount());
        // The list is given a 1080x1920 size and a layout so that it can scroll at all. scrollBy
        // with 100000 px overshoots to the end, and reaching the end loads the next page, bringing
        // the count to 17.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100000);
        AppTestSupport.settle();
        assertEquals(17, list.getAdapter().getItemCount());
        // Index 16 is the 17th row, the last review of the second page.
        assertEquals("Zoya Khan", AppTestSupport.rowTexts(list, R.id.txt_userName).get(16));

        // A star filter reloads the employees and starts again from the first one.
        select(screen, R.id.spinner_starwise, 5);
        // Star spinner position 5 leaves only Ankita Bose's review. Position 1 leaves none, so the
        // empty text shows and the content block is hidden.
        assertEquals(Arrays.asList("Ankita Bose"), AppTestSupport.rowTexts(list, R.id.txt_userName));
        select(screen, R.id.spinner_starwise, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_content).getVisibility());
    }

    @Test
    public void salonProfileEditsAreSavedAndASalonWithoutPicturesIsRefused() {
        // Opens the salon edit screen for P101, which starts with three pictures, off-day position
        // 2, its GST number and its first flash sale row.
        EditSalonActivity screen = fromTile("9000000001", "Edit Salon", EditSalonActivity.class);
        AppTestSupport.settle();
        RecyclerView images = screen.findViewById(R.id.recycler_);
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner_off_day)).getSelectedItemPosition());
        assertEquals("06ABCDE1234F1Z5", text(screen.getWindow().getDecorView(), R.id.edt_gst_no));
        ViewGroup flash = screen.findViewById(R.id.ll_flash);
        assertEquals("Haircut - ₹299", text(flash.getChildAt(0), R.id.txt_flash_name));

        // Drag the first picture to the end, close on Fridays, 30% off in happy hours, switch the second flash sale on, save.
        ((AdapterSalonImage) images.getAdapter()).onItemMove(0, 2);
        ((Spinner) screen.findViewById(R.id.spinner_off_day)).setSelection(6);
        ((Spinner) screen.findViewById(R.id.spinner_happy)).setSelection(2);
        ((Switch) flash.getChildAt(1).findViewById(R.id.switch_)).setChecked(true);
        ((EditText) screen.findViewById(R.id.edt_gst_no)).setText("07abcde1234f1z5");
        // Lets the spinner and switch listeners run on the edits above before submit reads the
        // form.
        AppTestSupport.settle();
        screen.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.waitUntil("saved", () -> "Salon details updated".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = StandInServer.served().salonInfo.get(0);
        // Off-day spinner position 6 is stored as dayClosed 6, which the screen later shows as
        // "Friday".
        assertEquals(6, saved.get("dayClosed").getAsInt());
        // The GST number typed in lower case reaches the server upper-cased.
        assertEquals("07ABCDE1234F1Z5", saved.get("gstNumber").getAsString());
        // onItemMove(0, 2) moved the front picture from index 0 to the last of the three, index 2.
        assertTrue(saved.getAsJsonArray("images").get(2).getAsString().endsWith("P101-front.jpg"));
        assertTrue(saved.getAsJsonArray("flashSale").get(1).getAsJsonObject().get("active").getAsBoolean());

        // P102 has no pictures, flash sales or happy hours: none of P101's stay, and its save is refused.
        select(screen, R.id.spnSelect_Salon, 1);
        // P102 has no pictures, flash sales or happy hours. The lists empty, both switches go off
        // and the off-day spinner shows "None" instead of keeping P101's values.
        assertEquals(0, images.getAdapter().getItemCount());
        assertEquals(0, flash.getChildCount());
        assertFalse(((Switch) screen.findViewById(R.id.switch_happy_hour)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.switch_flash)).isChecked());
        assertEquals("None", ((Spinner) screen.findViewById(R.id.spinner_off_day)).getSelectedItem());
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("Please Add Images Before Update", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.served().salonInfo.get(1).getAsJsonArray("images").size());
        // Back on P101, the saved 30% shows.
        select(screen, R.id.spnSelect_Salon, 0);
        // Spinner position 2 chosen for P101 earlier shows as "30" once P101 is loaded again.
        assertEquals("30", ((Spinner) screen.findViewById(R.id.spinner_happy)).getSelectedItem());
        // After switching salons, a save without picking again keeps P101's own day off.
        assertEquals("Friday", ((Spinner) screen.findViewById(R.id.spinner_off_day)).getSelectedItem());
        // Clears the earlier "Salon details updated" toast, so the wait below can only pass on a
        // new save.
        ShadowToast.reset();
        screen.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.waitUntil("saved again", () -> "Salon details updated".equals(ShadowToast.getTextOfLatestToast()));
        // The resend carries P101's own dayClosed of 6, not P102's "None".
        assertEquals(6, StandInServer.served().salonInfo.get(0).get("dayClosed").getAsInt());

        // A picture opens the viewer; with every picture deleted nothing is sent.
        AppTestSupport.rows(images).get(0).findViewById(R.id.img_url).performClick();
        AppTestSupport.settle();
        // The picture viewer is looked up by its IMAGES tag in the platform fragment manager, not
        // the support one.
        assertTrue(screen.getFragmentManager().findFragmentByTag(SalonImagesFragment.IMAGES) != null);
        // Each delete of row 0 moves the next picture up to row 0, so three taps remove all three.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.rows(images).get(0).findViewById(R.id.img_delete).performClick();
        }
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("Please Add Images Before Update", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StandInServer.served().salonInfo.get(0).getAsJsonArray("images").size());
    }

    @Test
    public void couponsAreGroupedByDiscountPerSalon() {
        // Opens the coupon screen for P101, whose container mixes group headers and coupon rows.
        CouponActivity screen = fromTile("9000000001", "Salon Coupons", CouponActivity.class);
        AppTestSupport.settle();
        LinearLayout rows = screen.findViewById(R.id.ll_coupon_container);
        List<String> texts = new ArrayList<>();
        // A row that has txt_category is a discount header and contributes its title. Every other
        // row is a coupon and contributes its code.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(text(row, row.findViewById(R.id.txt_category) != null ? R.id.txt_category : R.id.txt_coupon_code));
        }
        // Coupons are grouped under their discount, in this order: the 10% header, its two codes,
        // then the 20% header and its code.
        assertEquals(Arrays.asList("10% Discount Coupons", "BEU10A1", "BEU10A2", "20% Discount Coupons", "BEU20B1"), texts);
        // The third row, BEU10A2, shows its appointment block with the customer's name and the
        // ₹1800 price.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.ll_appointment).getVisibility());
        assertEquals("Pallavi Jain", text(rows.getChildAt(2), R.id.txt_name_));
        assertEquals("₹1800", text(rows.getChildAt(2), R.id.txt_price));

        select(screen, R.id.spnSelect_Salon, 1);
        // P102 shows one header and one coupon, BEU15C1.
        assertEquals(2, rows.getChildCount());
        assertEquals("BEU15C1", text(rows.getChildAt(1), R.id.txt_coupon_code));

        // Once P102's coupons are gone, it shows the no-data text alone, without P101's rows.
        StandInServer.served().coupons.removeIf(coupon -> "P102".equals(coupon.get("parlorId").getAsString()));
        select(screen, R.id.spnSelect_Salon, 0);
        select(screen, R.id.spnSelect_Salon, 1);
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtView_no_data).getVisibility());

        // With the server out of reach, P101's load ends in the no-data text, not an endless spinner.
        StandInServer.stop();
        try {
            select(screen, R.id.spnSelect_Salon, 0);
            AppTestSupport.waitUntil("the failed load", () -> screen.findViewById(R.id.txtView_no_data).getVisibility() == View.VISIBLE);
            // The failed load hides the loading spinner and shows the no-data text.
            assertEquals(View.GONE, screen.findViewById(R.id.loading_spinner_emp).getVisibility());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void visitCalendarShowsTheMonthsVisitsAndMovesByMonth() {
        // Opens the visit calendar for the current month.
        CalendarActivity screen = fromTile("9000000001", "Be U Visit Calendar", CalendarActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recycler_);
        AppTestSupport.settle();
        // The grid holds 7 weekday header cells, then blank cells, then one cell per day.
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so % 7 gives 0 blanks
        // for a Sunday start and 3 for a Wednesday start. A 31-day month starting on a Wednesday
        // therefore has 7 + 3 + 31 = 41 cells.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        int blanks = first.getDayOfWeek().getValue() % 7;
        List<View> cells = AppTestSupport.rows(grid);
        assertEquals(7 + blanks + first.lengthOfMonth(), cells.size());
        // Day 1 sits at index 7 + blanks, so day 5 sits four cells later.
        View fifth = cells.get(7 + blanks + 4);
        assertEquals("5", text(fifth, R.id.txt_));
        assertEquals(" Audit ", text(fifth, R.id.txt_info1));
        assertEquals(" Training ", text(fifth, R.id.txt_info2));

        // Next moves the title to the following month's short name, a comma and its year. The date
        // cell index is recomputed from that month's first weekday.
        screen.findViewById(R.id.txt_next).performClick();
        AppTestSupport.settle();
        LocalDate next = first.plusMonths(1);
        assertEquals(next.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " + next.getYear(),
                text(screen.getWindow().getDecorView(), R.id.txt_date));
        View third = AppTestSupport.rows(grid).get(7 + next.getDayOfWeek().getValue() % 7 + 2);
        assertEquals(" Launch ", text(third, R.id.txt_info1));
        // On a day with only one visit, the second info line is INVISIBLE rather than showing
        // empty text.
        assertEquals(View.INVISIBLE, third.findViewById(R.id.txt_info2).getVisibility());

        // Each click fetches its month; the last answer to arrive is shown, so one at a time.
        screen.findViewById(R.id.txt_previous).performClick();
        AppTestSupport.settle();
        screen.findViewById(R.id.txt_previous).performClick();
        AppTestSupport.settle();
        LocalDate last = first.minusMonths(1);
        View ninth = AppTestSupport.rows(grid).get(7 + last.getDayOfWeek().getValue() % 7 + 8);
        assertEquals(" Hygiene visit ", text(ninth, R.id.txt_info1));
    }

    /**
     * Opens the month picker from the given view and sets it to the month monthsBack before now.
     * The wheels are the first child of the dialog's custom view: wheel 1 is the year and wheel 0
     * is the month, counted from 0, so March is set as 2.
     */
    static void pickMonth(Activity screen, int view, int monthsBack) {
        LocalDate month = LocalDate.now().minusMonths(monthsBack);
        screen.findViewById(view).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month.getYear());
        ((NumberPicker) wheels.getChildAt(0)).setValue(month.getMonthValue() - 1);
        // Confirms with the positive button, then settles so the reload for that month has run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void reorderBillsShowTheirStateItemsAndMonth() {
        // Opens the re-order bills screen, which lists this month's three bills.
        ReoderActivity screen = fromTile("9000000001", "Inventry Billing", ReoderActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_);
        AppTestSupport.settle();
        assertEquals(Arrays.asList("Hair care stock", "Skin care stock", "Nail stock"), AppTestSupport.rowTexts(list, R.id.txtView_Name));
        List<View> rows = AppTestSupport.rows(list);
        // Row 0 shows its order amount and the no-picture text. Row 1 shows an approved amount and
        // one bill picture. Row 2 shows a rejection with its message.
        assertEquals("Order Amount : 12451.0", text(rows.get(0), R.id.txt_order_amount));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.txt_not_image).getVisibility());
        assertEquals("Approved Amount: 7900.0", text(rows.get(1), R.id.txt_approvel_status));
        assertEquals("Order Rejected", text(rows.get(2), R.id.txt_approvel_status));
        assertEquals("Bill is not readable", text(rows.get(2), R.id.txt_reject_msg));
        assertEquals(1, ((RecyclerView) rows.get(1).findViewById(R.id.recycler__img)).getAdapter().getItemCount());

        rows.get(0).findViewById(R.id.txtView_view_order).performClick();
        AppTestSupport.settle();
        // The items fragment is found by the "items" tag. It is dismissed before the capture
        // dialog opens, because that dialog is looked up under the same tag.
        ViewOrderItemFragment items = (ViewOrderItemFragment) screen.getSupportFragmentManager().findFragmentByTag("items");
        ViewGroup lines = items.getView().findViewById(R.id.linear_);
        assertEquals("Shampoo x 12", text(lines.getChildAt(0), R.id.txtView_item));
        assertEquals("Hair Serum x 6", text(lines.getChildAt(1), R.id.txtView_item));
        items.dismiss();
        rows.get(0).findViewById(R.id.txtView_capture).performClick();
        AppTestSupport.settle();
        // The bill picked from the gallery goes to the S3 stand-in, then imageUpdoad attaches its URL to the re-order.
        DialogForImageGallary capture = (DialogForImageGallary) screen.getSupportFragmentManager().findFragmentByTag("items");
        // The content Uri is registered with the bytes of "bill". The gallery tap starts an
        // activity for result, which is answered with RESULT_OK and that Uri.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("bill".getBytes()));
        capture.getView().findViewById(R.id.txt_gallery).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // Once the upload has finished, row 0's status becomes "Not Approved Yet".
        AppTestSupport.waitUntil("the bill's upload", () -> "Not Approved Yet".equals(text(AppTestSupport.rows(list).get(0), R.id.txt_approvel_status)));
        assertEquals("Bill uploaded", ShadowToast.getTextOfLatestToast());
        String url = StandInServer.served().reorders.get(0).getAsJsonArray("imageUrl").get(0).getAsJsonObject().get("image").getAsString();
        assertEquals("bill", new String(StandInServer.served().s3Objects.get(url.substring(ServiceGenerator.BASE_URL.length()))));

        // One month back lists only "Spa stock". Two months back has no bills, so the no-data text
        // shows.
        pickMonth(screen, R.id.txt_view_select_date, 1);
        assertEquals(Arrays.asList("Spa stock"), AppTestSupport.rowTexts(list, R.id.txtView_Name));
        pickMonth(screen, R.id.txt_view_select_date, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtView_no_data).getVisibility());
    }

    @Test
    public void aReplyDatedWithoutMillisecondsStillShowsTheReviews() {
        JsonObject review = StandInServer.served().salonReviews.get(0);
        synchronized (StandInServer.served()) {
            review.addProperty("replyDate", "2024-03-12T10:00:00");
        }
        try {
            AppTestSupport.startFacebook();
            SalonReviewActivity screen = fromTile("9000000001", "Reviews", SalonReviewActivity.class);
            AppTestSupport.settle();
            RecyclerView list = screen.findViewById(R.id.recycler_);
            assertEquals(Arrays.asList("Ankita Bose", "Rahul Jha", "Deepa Roy"), AppTestSupport.rowTexts(list, R.id.txt_userName));
            // The reviews still list in order, and the first one shows its reply text.
            assertEquals("Thank you!", text(AppTestSupport.rows(list).get(0), R.id.txtx_reply));
        } finally {
            synchronized (StandInServer.served()) {
                review.addProperty("replyDate", "2024-03-12T10:00:00.000");
            }
        }
    }

    @Test
    public void deletingAMovedPictureRemovesThatPicture() {
        // Opens the salon edit screen for P101, whose three pictures fill the adapter.
        EditSalonActivity screen = fromTile("9000000001", "Edit Salon", EditSalonActivity.class);
        AppTestSupport.settle();
        RecyclerView images = screen.findViewById(R.id.recycler_);
        AdapterSalonImage adapter = (AdapterSalonImage) images.getAdapter();
        // The list is measured and laid out so that view holders exist at their layout positions.
        // This is repeated after the move so that position 2 holds the moved picture's row.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        images.measure(width, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 1920);
        // The first picture is dragged to the end, then its delete is tapped there.
        List<String> kept = new ArrayList<>(adapter.getImageUrlList().subList(1, 3));
        adapter.onItemMove(0, 2);
        images.measure(width, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 1920);
        images.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.img_delete).performClick();
        assertEquals(kept, adapter.getImageUrlList());
    }
}
