/*
 * Jobs 51 and 52: the home-service employee's wallet (balance and the ledger split over four tabs, an
 * entry's details) and a recharge through Razorpay, from the dashboard's low-balance prompt and from a
 * partner's wallet screen; Razorpay reports no payment here until the test plays its part.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Wallet.WalletActivity;
import com.employee.app.Wallet.WalletAllFragment;
import com.employee.app.Wallet.WalletExpenseFragment;
import com.employee.app.Wallet.WalletPenalitiesFragment;
import com.employee.app.Wallet.WalletRechargeFragment;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.employee.app.Utility.View_Pager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Waits for the exact balance text, so the wait also asserts the balance the seed gives this
     * employee.
     */
    private static WalletActivity wallet(String phone, final String balance) {
        AppTestSupport.signIn(phone);
        final WalletActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class), WalletActivity.class);
        AppTestSupport.waitUntil("the balance", () -> balance.equals(((TextView) screen.findViewById(R.id.txt_balance)).getText().toString()));
        return screen;
    }

    /** Shows the tab and returns its fragment's ledger list. */
    private static RecyclerView tab(WalletActivity screen, int position, Class<? extends Fragment> type) {
        ((View_Pager) screen.findViewById(R.id.vp_mywallet)).setCurrentItem(position);
        // The condition is already true; the call is made only for what waitUntil does before
        // checking it.
        AppTestSupport.waitUntil("tab " + position, () -> true);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.rec_wallet);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String amount(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_amount)).getText().toString();
    }

    @Test
    public void ledgerIsSplitOverTheFourTabsAndAnExpenseShowsItsAppointment() {
        // With one recharge, two expenses and one penalty, the All tab holds 1 + 2 + 1 = 4
        // entries.
        WalletActivity screen = wallet("9000000003", "₹1250");
        assertEquals(4, tab(screen, 0, WalletAllFragment.class).getAdapter().getItemCount());
        RecyclerView recharges = tab(screen, 1, WalletRechargeFragment.class);
        assertEquals(1, recharges.getAdapter().getItemCount());
        assertEquals("₹1500", amount(recharges, 0));
        RecyclerView expenses = tab(screen, 2, WalletExpenseFragment.class);
        assertEquals(2, expenses.getAdapter().getItemCount());
        assertEquals("-₹180", amount(expenses, 0));
        RecyclerView penalties = tab(screen, 3, WalletPenalitiesFragment.class);
        assertEquals(1, penalties.getAdapter().getItemCount());
        assertEquals("-₹50", amount(penalties, 0));

        // Shows the expense tab again, so its list is the current page and freshly laid out before
        // a row is clicked.
        expenses = tab(screen, 2, WalletExpenseFragment.class);
        expenses.getChildAt(0).findViewById(R.id.txt_amount).performClick();
        // The details dialog sits in the platform fragment manager, not the support one, under the
        // tag "test".
        AppTestSupport.waitUntil("the entry's details", () -> screen.getFragmentManager().findFragmentByTag("test") != null);
        final View dialog = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("test")).getView();
        assertEquals("₹150", ((TextView) dialog.findViewById(R.id.txt_amount)).getText().toString());
        // The appointment ID arrives after the dialog shows, so it is waited for before the client
        // name is checked.
        AppTestSupport.waitUntil("the appointment", () -> "A5005".equals(((TextView) dialog.findViewById(R.id.txt_apt_id)).getText().toString()));
        assertEquals("Neha Arora", ((TextView) dialog.findViewById(R.id.txt_client)).getText().toString());
    }

    /** The amounts of the recharge dialog the screen shows. */
    private static List<String> amounts(android.app.FragmentManager screens) {
        AppTestSupport.waitUntil("the recharge dialog", () -> screens.findFragmentByTag("test") != null);
        SpinnerAdapter adapter = ((Spinner) screens.findFragmentByTag("test").getView().findViewById(R.id.spinner)).getAdapter();
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            amounts.add(adapter.getItem(i).toString());
        }
        return amounts;
    }

    @Test
    public void lowBalancePromptsARechargeCapturedOnlyOnceRazorpayReportsThePayment() {
        WalletActivity.walletRechargeList = new ArrayList<>(); // a static: an earlier test's wallet may have filled it
        // uType 3 reaches MainActivity only from SendOtpActivityNew; the login record is the real one.
        AppTestSupport.signIn("9000000045");
        MainActivity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // Waits for a dialog that has a yes button, meaning the low-balance prompt and not some
        // other dialog.
        AppTestSupport.waitUntil("the recharge prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes) != null);
        AppTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertEquals(Arrays.asList("500", "1000"), amounts(main.getFragmentManager()));
        View dialog = main.getFragmentManager().findFragmentByTag("test").getView();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        AppTestSupport.waitUntil("the pick", () -> true);
        dialog.findViewById(R.id.txt_add_membership).performClick();

        // A toast, whatever it says, marks Razorpay's return without a payment. The balance must
        // stay at the 200 the store holds.
        AppTestSupport.waitUntil("Razorpay to answer nothing", () -> ShadowToast.getTextOfLatestToast() != null);
        AppTestSupport.settle();
        assertEquals(200.0, StandInServer.served().employee("E1045").walletBalance, 0.001);

        // Calling the success callback directly plays Razorpay's part. Capturing 1000 on top of
        // 200 must give ₹1200 and a second entry on the recharge tab.
        main.onPaymentSuccess("pay_T6TEST1000");
        WalletActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(WalletActivity.class), WalletActivity.class);
        AppTestSupport.waitUntil("the new balance", () -> "₹1200".equals(((TextView) screen.findViewById(R.id.txt_balance)).getText().toString()));
        assertEquals(2, tab(screen, 1, WalletRechargeFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void partnerWithoutTopUpsOnFileBuysCreditsFromAmountsByHerBalance() {
        // Clears the static recharge list, as in the test above.
        WalletActivity.walletRechargeList = new ArrayList<>();
        DialogProfilebeu checklist = AppTestSupport.launch(AppTestSupport.signIn("9000000004"), DialogProfilebeu.class);
        checklist.findViewById(R.id.btn_wallet).performClick();
        WalletActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(WalletActivity.class), WalletActivity.class);
        AppTestSupport.settle();
        screen.findViewById(R.id.txt_buy_credits).performClick();
        // a balance of 0: 1000 lifts it above the 500 below which the app asks for a recharge
        assertEquals(Arrays.asList("1000", "2000", "5000"), amounts(screen.getFragmentManager()));
        // Confirms the default selection; no payment follows, so the balance must still read ₹0.
        screen.getFragmentManager().findFragmentByTag("test").getView().findViewById(R.id.txt_add_membership).performClick();
        AppTestSupport.waitUntil("Razorpay to answer nothing", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("₹0", ((TextView) screen.findViewById(R.id.txt_balance)).getText().toString());

        // A payment whose capture can't reach the server is told to the user.
        StandInServer.stop();
        try {
            screen.onPaymentSuccess("pay_T6TEST1002");
            AppTestSupport.waitUntil("the failed capture", () -> ShadowToast.getTextOfLatestToast().startsWith("Payment received, but"));
        } finally {
            StandInServer.start();
        }
        // The store is fetched after the restart, and the cleanup below edits that store.
        Store store = StandInServer.served();
        try {
            // Capturing 1000 on a balance of 0 must show ₹1000 and set the wallet-balance flag in
            // shared preferences.
            screen.onPaymentSuccess("pay_T6TEST1001");
            AppTestSupport.waitUntil("the new balance", () -> "₹1000".equals(((TextView) screen.findViewById(R.id.txt_balance)).getText().toString()));
            assertTrue(BeuSalonsSharedPrefrence.isWalletBalance());
        } finally {
            // Puts E1004's balance back to 0 and drops its ledger entries, so the seeded state
            // this test starts from holds again for later tests.
            synchronized (store) {
                store.employee("E1004").walletBalance = 0;
                store.walletLedger.removeIf(entry -> "E1004".equals(entry.get("employeeId").getAsString()));
            }
        }
    }
}
