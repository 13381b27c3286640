/*
 * Jobs 67 and 74: the lucky draw from the owner's tile "New Lucky Draw" (salon winners per salon, the rules, and for
 * a non-owner salon user the wins to claim), and the older weekly draw screen, which nothing in the app starts.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.employee.app.fragments.RulesFragment;
import com.employee.app.fragments.SalonWinnersFragment;
import com.employee.app.fragments.YouwinFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

/**
 * Robolectric tests of two lucky-draw screens: the paged LuckeyDrawNewActivity with winners, rules
 * and wins, and the weekly LuckyDrawActivity. Some tests change the served data and put it back in
 * finally blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    /**
     * Runs once before every test of this class; they all read draw data from the backend.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Returns the first fragment of the given type in the activity's own fragment manager, so a
     * pager page is found only if the pager adds its pages there. A page that is missing fails
     * with an AssertionError that names the type.
     */
    private static <T extends Fragment> T page(LuckeyDrawNewActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void ownerSeesEachSalonsWinnersAndTheRules() {
        // The screen is opened through the owner's "New Lucky Draw" dashboard tile.
        LuckeyDrawNewActivity screen = SalonScreensTest.fromTile("9000000001", "New Lucky Draw", LuckeyDrawNewActivity.class);
        AppTestSupport.settle();
        // The owner gets two pages, winners and rules, and no wins page.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
        View winners = page(screen, SalonWinnersFragment.class).getView();
        RecyclerView list = winners.findViewById(R.id.recycler_view_winners);
        assertEquals(Arrays.asList("Sold 3 subscriptions", "Top revenue"), AppTestSupport.rowTexts(list, R.id.txtView_reason));
        // The first winner row is already claimed in the served data.
        assertEquals("CLAIMED", SalonScreensTest.text(AppTestSupport.rows(list).get(0), R.id.txtView_claim));
        AppTestSupport.settle();
        ((Spinner) winners.findViewById(R.id.spnDashBoard)).setSelection(1);
        // Choosing the second salon in the spinner reloads the list with that salon's winners.
        AppTestSupport.settle();
        assertEquals(Arrays.asList("Best reviews"), AppTestSupport.rowTexts(list, R.id.txtView_reason));

        View rules = page(screen, RulesFragment.class).getView();
        assertEquals("Sell a subscription to enter the draw", SalonScreensTest.text(rules, R.id.txtView_rules));
        assertEquals("Every subscription is one entry", SalonScreensTest.text(rules.findViewById(R.id.ll_how_to_win), R.id.txtView_rules1));
        assertEquals("The prize reaches your bank in 7 days", SalonScreensTest.text(rules.findViewById(R.id.ll_on_achieving), R.id.txtView_rules2));
        // The served rules have no fourth rule, so that section stays hidden.
        assertEquals(View.GONE, rules.findViewById(R.id.ll_rule4).getVisibility());

        // Without a rule 3 its "How to win" section goes; rule 1 stays on screen.
        JsonObject draw = StandInServer.served().drawRules.get(0);
        // The store's lock is held while changing it, as in the other edits these tests make to
        // the served data.
        synchronized (StandInServer.served()) {
            draw.addProperty("rule3", "");
        }
        // The finally block puts the rule back so that later tests see the original rules.
        try {
            // A fresh screen is needed here because the first one already shows the old rules.
            LuckeyDrawNewActivity again = AppTestSupport.launch(LuckeyDrawNewActivity.class);
            AppTestSupport.settle();
            View without = page(again, RulesFragment.class).getView();
            assertEquals(View.GONE, without.findViewById(R.id.ll_how_to_win).getVisibility());
            // isShown is true only if the view and every ancestor are visible, so rule 1 is really
            // on screen and not just marked visible.
            assertTrue(without.findViewById(R.id.txtView_rules).isShown());
            assertEquals("Sell a subscription to enter the draw", SalonScreensTest.text(without, R.id.txtView_rules));
        } finally {
            synchronized (StandInServer.served()) {
                // The text restored here must match the rule 1 text asserted earlier in this test.
                draw.addProperty("rule3", "Every subscription is one entry");
            }
        }
    }

    /**
     * Role 2 turns the owner's employee into a salon user who is not the owner; the finally block
     * restores role 7.
     */
    @Test
    public void aSalonUserClaimsAWinWithinADayOnly() {
        Store store = StandInServer.served();
        synchronized (store) {
            store.employee("E1001").role = 2;
        }
        try {
            LuckeyDrawNewActivity screen = SalonScreensTest.fromTile("9000000001", "New Lucky Draw", LuckeyDrawNewActivity.class);
            ViewPager pager = screen.findViewById(R.id.viewpager);
            // The extra third page holds the user's own wins.
            assertEquals(3, pager.getAdapter().getCount());
            // Moving to page 2 is needed because ViewPager by default keeps only one page on each
            // side of the current one, so the wins page does not exist while page 0 is shown.
            pager.setCurrentItem(2);
            AppTestSupport.settle();
            RecyclerView wins = page(screen, YouwinFragment.class).getView().findViewById(R.id.recycler_);
            List<View> rows = AppTestSupport.rows(wins);
            // The three rows show the three states: claimable (green), expired (red) and failed
            // payment.
            assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.txtView_claim_green).getVisibility());
            assertEquals("EXPIRED", SalonScreensTest.text(rows.get(1), R.id.txtView_claim_red));
            assertEquals("PAYMENT FAILED", SalonScreensTest.text(rows.get(2), R.id.txtPaymentFailed));

            // The expired win is refused by the server and stays as it was; the fresh one is claimed.
            rows.get(1).findViewById(R.id.txtView_claim_green).performClick();
            rows.get(0).findViewById(R.id.txtView_claim_green).performClick();
            AppTestSupport.settle();
            // The rows are read again because the list may rebind after the claims.
            rows = AppTestSupport.rows(wins);
            assertEquals("CLAIMED", SalonScreensTest.text(rows.get(0), R.id.txtView_claim));
            assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.txtView_claim_red).getVisibility());
            // These asserts read the server's own records, so the check covers what the two clicks
            // changed there and not only what the screen shows.
            assertEquals(0, store.myDraws.get(0).get("status").getAsInt());
            assertEquals(1, store.myDraws.get(1).get("status").getAsInt());
        } finally {
            synchronized (store) {
                store.employee("E1001").role = 7;
            }
        }
    }

    /**
     * The weekly screen lists the winning salons of the default week, then of the second week
     * picked in the spinner.
     */
    @Test
    public void weeklyDrawListsTheWinningSalonsOfThePickedWeek() {
        AppTestSupport.signIn("9000000001");
        LuckyDrawActivity screen = AppTestSupport.launch(LuckyDrawActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view_lucky);
        AppTestSupport.settle();
        assertEquals(Arrays.asList("Be U Salon Sector 14", "Be U Salon Golf Course Road"), AppTestSupport.rowTexts(list, R.id.txtViewcount));
        // The names are compared exactly, including the space before each comma and the trailing
        // space.
        assertEquals("AnitaVerma ,RohitMalhotra ", SalonScreensTest.text(AppTestSupport.rows(list).get(0), R.id.txtViewRev));
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spnSelect_week)).getCount());
        SalonScreensTest.select(screen, R.id.spnSelect_week, 1);
        assertEquals(Arrays.asList("Be U Home Service Gurgaon"), AppTestSupport.rowTexts(list, R.id.txtViewcount));
    }

    /**
     * With the second winner's employee list emptied, that row shows an empty name rather than
     * failing, and the first row is unchanged.
     */
    @Test
    public void aWeeklyWinnerWithoutEmployeesShowsAnEmptyName() {
        JsonObject entry = StandInServer.served().weeklyDraws.get(1);
        // The original list is kept so the finally block can put it back.
        JsonElement employees = entry.get("employeesList");
        synchronized (StandInServer.served()) {
            // JsonObject.add replaces the existing "employeesList" member.
            entry.add("employeesList", new JsonArray());
        }
        try {
            AppTestSupport.signIn("9000000001");
            LuckyDrawActivity screen = AppTestSupport.launch(LuckyDrawActivity.class);
            RecyclerView list = screen.findViewById(R.id.recycler_view_lucky);
            AppTestSupport.settle();
            assertEquals(Arrays.asList("AnitaVerma ,RohitMalhotra ", ""), AppTestSupport.rowTexts(list, R.id.txtViewRev));
        } finally {
            synchronized (StandInServer.served()) {
                entry.add("employeesList", employees);
            }
        }
    }
}
