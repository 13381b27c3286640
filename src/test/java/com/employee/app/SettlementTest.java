/*
 * Jobs 28-32: the settlement screens. The salon owner 9000000001 (parlors P101, P102) reads a salon's
 * settlement per period, its monthly settlement and the monthly ledger; the home-service employee 9000000003
 * reads her own payouts and sets the payout bank account, all from the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.adapter.AdapterSettlementAppointment;
import com.employee.app.models.Settlement.SettelmentAppointmentDAta;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Exercises the settlement screens under Robolectric. A test signs in as a number, which stores
 * the session each screen reads. It then opens a screen directly with open or reaches it by
 * clicking through with follow, and compares TextViews to the figures the backend returns. Fetches
 * answer asynchronously, so reads either poll with awaitText or waitUntil, or come after
 * AppTestSupport.settle has let pending work finish. A settle usually comes before a spinner's
 * setSelection, so that a late answer for the old choice cannot overwrite the new one. pickMonth
 * and findPicker drive the month-year dialog, and laidOut makes a RecyclerView create its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The plain Intent carries no extras, so the screen has only the signed-in session to go
        // on.
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    /** Clicks a view and opens the screen the app starts from it. */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        // The screen's simple name is passed as the wait's description. The class check then
        // catches a click that started a different screen.
        Intent started = AppTestSupport.awaitStarted(screen.getSimpleName());
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The started Intent itself is relaunched, so any extras the click put on it reach the new
        // screen.
        return AppTestSupport.launch(started, screen);
    }

    static String text(View root, int id) {
        // Throws NullPointerException if the id is not under root, and ClassCastException if that
        // view is no TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void awaitText(final View root, final int id, final String expected) {
        // The expected text is also passed as the wait's description.
        AppTestSupport.waitUntil(expected, () -> expected.equals(text(root, id)));
    }

    @Test
    public void settlementShowsTheSalonsFiguresForThePickedPeriod() {
        AppTestSupport.signIn("9000000001");
        SettlementNewActivity home = open(SettlementNewActivity.class);
        // Going through the tile also exercises the settlement home's click handler.
        SettlementActivity screen = follow(home, R.id.linearLayoutForSettlement, SettlementActivity.class);
        View root = screen.getWindow().getDecorView();
        // The salon name shows that the first answer arrived, but the spinners may still be
        // fetching.
        awaitText(root, R.id.txt_settlement_1, "Be U Salon Sector 14");
        // Each spinner's first fill fetches too; the last answer to arrive is shown.
        AppTestSupport.settle();
        assertEquals("Malhotra Beauty LLP", text(root, R.id.txt_settlement_2));
        assertEquals("2024-03-18 02:30 PM", text(root, R.id.txt_settlement_4));
        assertEquals("182000", text(root, R.id.txt_service_1));
        assertEquals("2.5%", text(root, R.id.txt_model_3));
        assertEquals("21299", text(root, R.id.txt_beupayout_5));
        assertEquals("39441", text(root, R.id.txtViewNet_Amount_to_be_transferred));

        // Settling before the change keeps a late answer for the first period from replacing the
        // second period's figures.
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnSelect_periods)).setSelection(1);
        // The second period is recognised by the 2 in txt_settlement_5, and only then is its
        // service figure read.
        awaitText(root, R.id.txt_settlement_5, "2");
        assertEquals("190500", text(root, R.id.txt_service_3));
        AppTestSupport.settle();

        // P102 has no settlement for the second period: the report stays hidden.
        ((Spinner) screen.findViewById(R.id.spn_select_parlor)).setSelection(1);
        AppTestSupport.settle();
        // The header is GONE when the answer holds no settlement for the chosen salon and period.
        assertEquals(View.GONE, screen.findViewById(R.id.linearLayout_Header).getVisibility());
        ((Spinner) screen.findViewById(R.id.spnSelect_periods)).setSelection(0);
        // Visibility and the salon name are checked together, so the wait ends only when P102's
        // own report is showing.
        AppTestSupport.waitUntil("P102's report", () -> screen.findViewById(R.id.linearLayout_Header).getVisibility() == View.VISIBLE
                && "Be U Salon Golf Course Road".equals(text(root, R.id.txt_settlement_1)));
    }

    @Test
    public void ledgerLinkShowsForLedgerSalonsAndManagers() {
        AppTestSupport.signIn("9000000001");
        // The owner's settlement home hides the ledger link until the settlement screen has run
        // once.
        assertEquals(View.GONE, open(SettlementNewActivity.class).findViewById(R.id.ll_ledger).getVisibility());
        // The settlement screen keeps the first salon's ledger flag (P101 keeps one).
        SettlementActivity settlement = open(SettlementActivity.class);
        awaitText(settlement.getWindow().getDecorView(), R.id.txt_settlement_1, "Be U Salon Sector 14");
        // A fresh settlement home now shows the link, so the flag persists after the settlement
        // screen.
        assertEquals(View.VISIBLE, open(SettlementNewActivity.class).findViewById(R.id.ll_ledger).getVisibility());

        AppTestSupport.signIn("9000000002");
        // The manager sees the link without visiting the settlement screen first.
        assertEquals(View.VISIBLE, open(SettlementNewActivity.class).findViewById(R.id.ll_ledger).getVisibility());
    }

    @Test
    public void monthlySettlementShowsThisMonthOfThePickedSalon() {
        AppTestSupport.signIn("9000000001");
        SettlementNewActivity home = open(SettlementNewActivity.class);
        // The link is always hidden (a dead entry); its handler opens the screen.
        assertEquals(View.GONE, home.findViewById(R.id.linearLayoutForSettlementmonthly).getVisibility());
        // performClick runs the click handler even though the view is GONE, which is how the
        // hidden link is reached.
        SettlementMonthlyActivity screen = follow(home, R.id.linearLayoutForSettlementmonthly, SettlementMonthlyActivity.class);
        View root = screen.getWindow().getDecorView();
        AppTestSupport.settle();
        // Amounts carry the rupee sign U+20B9. A negative figure is written as the sign followed
        // by a minus, as in the last one.
        assertEquals("\u20B9196500", text(root, R.id.txtView_amount));
        assertEquals("\u20B935370", text(root, R.id.txtView_amount_tax));
        assertEquals("\u20B939441", text(root, R.id.txtView_net_amount_payable_to_salon_amount));
        assertEquals("\u20B98450", text(root, R.id.txtView_cash_back_to_salon_amount));
        assertEquals("\u20B9-16049", text(root, R.id.txtView_net_amount_payable_to_salon_amount_));

        // P102 has a settlement for last month only, shown once that month is picked.
        AppTestSupport.settle();
        ((Spinner) screen.findViewById(R.id.spnDashBoard)).setSelection(1);
        AppTestSupport.settle();
        // With this month picked for P102, the no-data text shows and the report container is
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_).getVisibility());
        // One month back is refetched and the report returns with P102's figure.
        pickMonth(screen, 1);
        AppTestSupport.settle();
        assertEquals("\u20B996500", text(root, R.id.txtView_amount));

        // A manager of one salon gets no salon picker.
        AppTestSupport.signIn("9000000002");
        SettlementMonthlyActivity manager = open(SettlementMonthlyActivity.class);
        AppTestSupport.settle();
        assertEquals(View.GONE, manager.findViewById(R.id.card_Salon).getVisibility());
        // The manager's screen shows the same 196500 total that the owner saw first.
        assertEquals("\u20B9196500", text(manager.getWindow().getDecorView(), R.id.txtView_amount));
    }

    @Test
    public void monthlySettlementTaxesTheManagementFeeAndLoyaltyPoints() {
        AppTestSupport.signIn("9000000002");
        SettlementMonthlyActivity screen = open(SettlementMonthlyActivity.class);
        AppTestSupport.settle();
        View root = screen.getWindow().getDecorView();
        // P101's fee of 24500 and loyalty points of 1850, each with 18% tax and the 118% total.
        assertEquals("\u20B94410", text(root, R.id.txtView_less_management_fee_tax));
        assertEquals("\u20B928910", text(root, R.id.txtView_less_management_fee_total));
        assertEquals("\u20B9333", text(root, R.id.txtView_free_bee_benifits_by_beu_tax_));
        assertEquals("\u20B92183", text(root, R.id.txtView_free_bee_benifits_by_beu_total_));
    }

    private static void pickMonth(Activity screen, int monthsBack) {
        // Calendar.add rolls across years, so one month back from January gives December of the
        // previous year.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsBack);
        screen.findViewById(R.id.txtView_select_date_App).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels are found by type rather than by id. The first NumberPicker's parent holds
        // the month wheel at index 0 and the year wheel at index 1. The month wheel is set with
        // Calendar.MONTH, which is zero-based, so that wheel must count from 0.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) findPicker(picker.getWindow().getDecorView())).getParent();
        ((NumberPicker) wheels.getChildAt(1)).setValue(month.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(0)).setValue(month.get(Calendar.MONTH));
        // Confirming the dialog is what makes the screen refetch for the chosen month.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search in child order that returns the first NumberPicker, or null when the tree
     * has none. On null, pickMonth's cast succeeds but getParent throws.
     */
    private static View findPicker(View view) {
        if (view instanceof NumberPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void monthlyLedgerShowsTheSalonsMonthWithTotalsAndUtr() {
        AppTestSupport.signIn("9000000002");
        SettlementNewActivity home = open(SettlementNewActivity.class);
        final MonthlyLedgerActivity screen = follow(home, R.id.ll_ledger, MonthlyLedgerActivity.class);
        final LinearLayout rows = screen.findViewById(R.id.ll_container);
        // One child view is added to ll_container per ledger line, so a count of two means this
        // month's answer has been laid in.
        AppTestSupport.waitUntil("two rows", () -> rows.getChildCount() == 2);
        View root = screen.getWindow().getDecorView();
        // Ledger amounts are grouped with commas, while the TDS figure keeps its decimal part.
        assertEquals("12,500", text(root, R.id.txtView_previous_dues));
        assertEquals("385.5", text(root, R.id.txt_tds));
        assertEquals("21,201", text(root, R.id.txt_adjusted_total));
        assertEquals("59,441", text(root, R.id.txt_paid_salon_total));
        assertEquals("104,000", text(root, R.id.txtView_quarterly_settelment_amount));
        assertEquals("1st - 15th", text(rows.getChildAt(0), R.id.txt_particular));
        // The second row's link to the paid detail is hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.txt_paid_salon_view).getVisibility());
        // Only the first row opens a dialog with that row's UTR. The dialog is dismissed so that
        // later getLatestDialog calls in pickMonth find the month picker instead.
        rows.getChildAt(0).findViewById(R.id.txt_paid_salon_view).performClick();
        Dialog utr = ShadowDialog.getLatestDialog();
        assertEquals("UTR20240318001", ((TextView) utr.findViewById(R.id.txt_utr)).getText().toString());
        utr.dismiss();

        pickMonth(screen, 1);
        // Last month has a single whole-month row and its own, smaller dues.
        AppTestSupport.waitUntil("last month", () -> rows.getChildCount() == 1 && "Whole month".equals(text(rows.getChildAt(0), R.id.txt_particular)));
        assertEquals("4,000", text(root, R.id.txtView_previous_dues));

        pickMonth(screen, 2);
        // Two months back has no ledger at all.
        AppTestSupport.waitUntil("no ledger", () -> screen.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);

        // The owner's P102 has this month's totals but no rows: P101's rows go.
        AppTestSupport.signIn("9000000001");
        MonthlyLedgerActivity owner = open(MonthlyLedgerActivity.class);
        final LinearLayout ownerRows = owner.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil("P101's rows", () -> ownerRows.getChildCount() == 2);
        // Settling after P101's rows appear keeps the spinner's first fetch from overwriting
        // P102's answer.
        AppTestSupport.settle();
        ((Spinner) owner.findViewById(R.id.spnDashBoard)).setSelection(1);
        // The wait is on P102's total first. An answer with totals but no rows must then have
        // emptied the container.
        awaitText(owner.getWindow().getDecorView(), R.id.txtView_ds_total_amount, "33,180");
        assertEquals(0, ownerRows.getChildCount());
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 pixels is what makes the list create and bind
        // the rows that fit. Without it, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void homeServiceSettlementTabShowsPayoutsAndTheirDetail() {
        Intent start = AppTestSupport.signIn("9000000003");
        HomeServiceMainScreen main = AppTestSupport.launch(start, HomeServiceMainScreen.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settelment);
        View root = main.getWindow().getDecorView();
        AppTestSupport.waitUntil("the settlement tab", () -> main.findViewById(R.id.txtrevenue) != null
                && "₹18600".equals(text(root, R.id.txtrevenue)));
        assertEquals("₹1450", text(root, R.id.txtbankdeposit));
        assertEquals("₹9200", text(root, R.id.txtamntcollected));
        assertEquals("14", text(root, R.id.txtappts));
        assertEquals("1st - 15th of this month", text(root, R.id.txtpreiod));

        // Takes any earlier started Intent off the queue, so the awaitStarted call below sees the
        // one from the More click.
        AppTestSupport.nextStarted();
        main.findViewById(R.id.txt_more).performClick();
        Intent started = AppTestSupport.awaitStarted("the settlement detail");
        SettelmentHomeDetailActivity detail = AppTestSupport.launch(started, SettelmentHomeDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("₹5480", text(page, R.id.txt_trans_amount));
        assertEquals("₹9400", text(page, R.id.txt_tot_online_collected));
        LinearLayout breakup = detail.findViewById(R.id.ll_price_container);
        // One child per payment part. The first part is a deduction, shown with a leading minus.
        assertEquals(2, breakup.getChildCount());
        assertEquals("-₹3720", text(breakup.getChildAt(0), R.id.txtrevenue));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rec_app)).getAdapter().getItemCount());
        // The UTR card stays hidden for the current payout, unlike the previous payout opened in
        // the next test.
        assertEquals(View.GONE, detail.findViewById(R.id.card_utr).getVisibility());

        // A row that showed a breakup, bound again for an appointment without one, shows none.
        RecyclerView appointments = detail.findViewById(R.id.rec_app);
        AdapterSettlementAppointment rows = (AdapterSettlementAppointment) appointments.getAdapter();
        // The second item is built with no fields set, so it has no breakup parts.
        rows.setData(Arrays.asList(new Gson().fromJson("{\"paymentBreakup\": [{\"name\": \"Tip\", \"amount\": 50}]}", SettelmentAppointmentDAta.class),
                new SettelmentAppointmentDAta()));
        // The holder is created and bound directly, outside layout, so both bindings hit the same
        // view.
        AdapterSettlementAppointment.MyViewHolder row = rows.onCreateViewHolder(appointments, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals(1, ((LinearLayout) row.itemView.findViewById(R.id.ll_container)).getChildCount());
        rows.onBindViewHolder(row, 1);
        assertEquals(0, ((LinearLayout) row.itemView.findViewById(R.id.ll_container)).getChildCount());
    }

    @Test
    public void settlementHomeOpensAPreviousSettlementWithItsUtr() {
        AppTestSupport.signIn("9000000003");
        SettelmentHomeActivity screen = open(SettelmentHomeActivity.class);
        final RecyclerView tracking = screen.findViewById(R.id.recycler_tracking);
        AppTestSupport.waitUntil("previous settlements", () -> tracking.getAdapter() != null);
        // A set adapter marks the answer's arrival. Index 1 is the second previous settlement once
        // the list is laid out.
        View row = laidOut(tracking).getChildAt(1);
        assertEquals("₹5160", text(row, R.id.txt_amnttransfered));
        // The click target is the row's inner container, not the row view itself.
        row.findViewById(R.id.ll_container).performClick();
        SettelmentHomeDetailActivity detail = AppTestSupport.launch(AppTestSupport.awaitStarted("the detail"), SettelmentHomeDetailActivity.class);
        // A previous payout shows its UTR card, with the UTR and the transfer date.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_utr).getVisibility());
        assertEquals("UTR20240217009", text(detail.getWindow().getDecorView(), R.id.txt_utr));
        assertEquals("2024-02-17", text(detail.getWindow().getDecorView(), R.id.txt_time));
    }

    @Test
    public void settlementHomeWithoutPayoutsLeavesFiguresEmpty() {
        AppTestSupport.signIn("9000000001");
        SettelmentHomeActivity screen = open(SettelmentHomeActivity.class);
        AppTestSupport.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The owner has no home-service payouts. The screen answers with a toast, leaves the
        // revenue text empty and hides the loader.
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.txtrevenue));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_).getVisibility());
    }

    private static String submitAccount(BankAccountDetailsActivity screen, String number, String ifsc) {
        ((EditText) screen.findViewById(R.id.edt_account_no)).setText(number);
        ((EditText) screen.findViewById(R.id.edt_ifsc_code)).setText(ifsc);
        // Clearing the toast first means the wait ends only on this submission's answer. Without
        // it, the previous call's toast would satisfy the wait at once.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bankAccountIsSavedAndShowsOnTheNextVisit() {
        AppTestSupport.signIn("9000000001");
        BankAccountDetailsActivity screen = open(BankAccountDetailsActivity.class);
        // The form is ready once linear_account shows, and the linked-account row stays hidden for
        // this user.
        AppTestSupport.waitUntil("the form", () -> screen.findViewById(R.id.linear_account).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_account_id).getVisibility());
        // The account option is the one chosen until the user picks the phone number.

        assertEquals("Invalid IFSC code", submitAccount(screen, "123456789012", "HDFC001"));
        assertEquals("Enter the account number and IFSC code", submitAccount(screen, "", "HDFC0004321"));
        assertFalse(screen.isFinishing());
        // A lowercase IFSC is accepted, and the next visit shows it in uppercase.
        assertEquals("Account details saved", submitAccount(screen, "123456789012", "hdfc0004321"));
        assertTrue(screen.isFinishing());

        BankAccountDetailsActivity again = open(BankAccountDetailsActivity.class);
        View root = again.getWindow().getDecorView();
        awaitText(root, R.id.edt_account_no, "123456789012");
        assertEquals("HDFC0004321", text(root, R.id.edt_ifsc_code));
        // A saved but unlinked account stays editable.
        assertTrue(again.findViewById(R.id.edt_account_no).isEnabled());
    }

    @Test
    public void linkedBankAccountIsLocked() {
        AppTestSupport.signIn("9000000003");
        BankAccountDetailsActivity screen = open(BankAccountDetailsActivity.class);
        View root = screen.getWindow().getDecorView();
        // The account id appearing shows that the linked record arrived. A linked account disables
        // both fields and hides the submit button.
        awaitText(root, R.id.edt_razor_payid, "acc_E1003");
        assertEquals("50100012345678", text(root, R.id.edt_account_no));
        assertEquals("2024-01-10", text(root, R.id.txt_added_on));
        assertFalse(screen.findViewById(R.id.edt_account_no).isEnabled());
        assertFalse(screen.findViewById(R.id.edt_ifsc_code).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
    }
}
