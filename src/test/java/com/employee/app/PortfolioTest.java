/*
 * Jobs 68, 69: the portfolio part of the app, entered at activities/portfolio/LoginActivity from its own launcher entry.
 * Google's sign-in never completes here, so the tests hand the app's own onActivityResult the account Google would
 * return; the stand-in knows the tokens google-token-kabir (Kabir, PF2, verified) and fb-token-ritu (Ritu, PF1).
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.portfolio.LoginActivity;
import com.employee.app.activities.portfolio.LoginPhoneActivity;
import com.employee.app.activities.portfolio.OtpVerificationActivity;
import com.employee.app.activities.portfolio.PostDetailActivity;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.synnapps.carouselview.CarouselView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, because every test signs in through the portfolio login
        // against it.
        AppTestSupport.startBackend();
    }

    /** The launcher entry labelled Portfolio, found as a launcher finds its entries. */
    static Intent launcherEntry() {
        // Queries the package manager for this package's MAIN/LAUNCHER activities, as a launcher
        // does, and keeps the one labelled Portfolio.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.employee.app");
        for (ResolveInfo entry : packages.queryIntentActivities(main, 0)) {
            if ("Portfolio".equals(entry.loadLabel(packages).toString())) {
                // The returned intent keeps the launcher action and category and adds the exact
                // component found.
                return new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        // If no entry carries that label, the test fails at once.
        throw new AssertionError("no Portfolio launcher entry");
    }

    /** Opens the portfolio sign-in from its launcher entry, taps Google and answers as Google would, with an account of that ID token. */
    static LoginActivity googleSignIn(String idToken) {
        // Drains intents that earlier steps started, so the awaitStarted calls after this sign-in
        // see only what it starts.
        while (AppTestSupport.nextStarted() != null) {
            // drops what earlier screens started
        }
        AppTestSupport.startFacebook();
        LoginActivity login = AppTestSupport.launch(launcherEntry(), LoginActivity.class);
        login.findViewById(R.id.btn_google).performClick();
        // The Google button starts a request for a result with the GOOGLE_SIGN_IN action, and that
        // request is picked out from whatever else the screen started.
        Intent google = startedForResult(login, "com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Builds the account handed back. Only the ID token changes between callers, and it
        // decides which user signs in; for example, google-token-kabir leads to PF2 in
        // aVerifiedUserGoesStraightHome.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", idToken, "user@example.com", "User", "User", "",
                null, 0L, "g-1", new HashSet<>());
        // The result goes to the screen's own onActivityResult, with the account under the
        // googleSignInAccount extra.
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return login;
    }

    /** The intent of that action the screen started for a result (passing over what else was started). */
    static Intent startedForResult(Activity screen, String action) {
        Intent intent;
        // Reads intents started for a result in order and skips those with another action until
        // one with the wanted action comes up.
        do {
            intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** Runs the main looper, its clock moving on (the OTP screen shows its digits a second after sending). */
    static void awaitShown(final View view) {
        // Each check moves the main looper's clock on by 200 ms before reading visibility, so a
        // reveal posted one second ahead runs after about five checks.
        AppTestSupport.waitUntil("a view to show", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getVisibility() == View.VISIBLE;
        });
    }

    static void enterOtp(Activity otp, String code) {
        // Each of the four boxes takes one character; for example, 1111 puts 1 in each. The code
        // must therefore have at least four characters, or substring throws.
        int[] ids = {R.id.etxt_one, R.id.etxt_two, R.id.etxt_three, R.id.etxt_four};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(ids[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.btn_continue_active).performClick();
    }

    /** A new user's phone step after the social sign-in: the number and a gender, up to the OTP screen showing its digits. */
    static OtpVerificationActivity phoneStep(String socialToken, String number) {
        Intent phoneScreen = AppTestSupport.awaitStarted(LoginPhoneActivity.class);
        // A user new to the portfolio is sent to the phone screen, which must carry on the social
        // token from the sign-in.
        assertEquals(socialToken, phoneScreen.getStringExtra("socialToken"));
        LoginPhoneActivity phone = AppTestSupport.launch(phoneScreen, LoginPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.etxt_phone)).setText(number);
        phone.findViewById(R.id.btn_next_active).performClick();
        // The toast is read straight after the first tap, made with no gender picked, so that tap
        // is refused at once with Select Gender.
        assertEquals("Select Gender", ShadowToast.getTextOfLatestToast());
        ((Spinner) phone.findViewById(R.id.spinner_gender)).setSelection(1);
        // Settling after choosing position 1 lets the spinner's selection be handled before the
        // second tap.
        AppTestSupport.settle();
        phone.findViewById(R.id.btn_next_active).performClick();

        OtpVerificationActivity otp = AppTestSupport.launch(AppTestSupport.awaitStarted(OtpVerificationActivity.class),
                OtpVerificationActivity.class);
        // The OTP layout appears a second after sending, so the looper clock is moved on until it
        // shows.
        awaitShown(otp.findViewById(R.id.relative));
        return otp;
    }

    @Test
    public void newGoogleUserAddsAVerifiedPhoneAndReachesHome() throws Exception {
        LoginActivity login = googleSignIn("google-token-new");
        // The carousel's first child is its ViewPager. Four slides and a drawable on the first
        // show that the images were loaded.
        ViewPager carousel = (ViewPager) ((CarouselView) login.findViewById(R.id.carouselView)).getChildAt(0);
        assertEquals(4, carousel.getAdapter().getCount());
        assertNotNull(((ImageView) carousel.getChildAt(0)).getDrawable());

        OtpVerificationActivity otp = phoneStep("google-token-new", "9000000003");
        // The code last sent to this number is read from StandInServer and entered, which verifies
        // the phone and opens home.
        enterOtp(otp, StandInServer.lastOtp("9000000003"));
        AppTestSupport.awaitStarted(HomeActivity.class);

        assertEquals("Sunita Yadav", BeuSalonsSharedPrefrence.getUserName());
        assertEquals("9000000003", BeuSalonsSharedPrefrence.getPhoneNumber());
        // The profile tied to the number fills the preferences, and the gender position 1 picked
        // in phoneStep is stored as F.
        assertEquals(1, BeuSalonsSharedPrefrence.getIsEmployee());
        assertEquals("F", BeuSalonsSharedPrefrence.getGender());
        DB db = DBFactory.open(RuntimeEnvironment.getApplication());
        // The login answer is stored in SnappyDB under loginDetail. Its portfolio id must match
        // the one in preferences, and the database is closed before the asserts.
        LoginResponse record = db.getObject("loginDetail", LoginResponse.class);
        db.close();
        assertEquals(BeuSalonsSharedPrefrence.getPortfolioId(), record.getData().getPortfolioId());
        assertTrue(record.getData().getPortfolioId().startsWith("PF"));
    }

    @Test
    public void aVerifiedUserGoesStraightHome() {
        googleSignIn("google-token-kabir");
        // A verified token skips the phone step: home starts at once with the token as an extra,
        // and the portfolio id and position are stored.
        Intent home = AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("google-token-kabir", home.getStringExtra("socialToken"));
        assertEquals("PF2", BeuSalonsSharedPrefrence.getPortfolioId());
        assertEquals("POS2", BeuSalonsSharedPrefrence.getPortfolioPositions());
    }

    @Test
    public void aNewUserWhoIsNoEmployeeSignsInByPhoneAfterAWrongCode() {
        LoginActivity login = googleSignIn("google-token-asha");
        // Facebook's sign-in opens the SDK's screen (it never completes here).
        login.findViewById(R.id.btn_facebook).performClick();
        // After the Facebook tap, the next request started for a result must be the SDK's
        // FacebookActivity, since the Google request was already consumed in googleSignIn.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());

        OtpVerificationActivity otp = phoneStep("google-token-asha", "9811100055");
        // The right code is read first so that a wrong one can be chosen that never matches: 2222
        // when the right code is 1111, otherwise 1111.
        String right = StandInServer.lastOtp("9811100055");
        // Drains started intents so that the null check after the refusal sees only what the wrong
        // code started.
        while (AppTestSupport.nextStarted() != null) {
            // drops what the sign-in started before
        }
        enterOtp(otp, right.equals("1111") ? "2222" : "1111");
        AppTestSupport.waitUntil("the refusal", () -> "Invalid code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows Invalid code and starts nothing.
        assertEquals(null, AppTestSupport.nextStarted());
        // The right code still works after the refusal, so a wrong attempt does not use it up.
        enterOtp(otp, right);
        AppTestSupport.awaitStarted(HomeActivity.class);
        assertEquals("9811100055", BeuSalonsSharedPrefrence.getPhoneNumber());
        // For a user who is no employee, the phone is stored and a portfolio id prefixed PF is
        // set.
        assertTrue(BeuSalonsSharedPrefrence.getPortfolioId().startsWith("PF"));
    }

    @Test
    public void aMistypedNumberCanBeCorrectedAndSent() {
        googleSignIn("google-token-dev");
        LoginPhoneActivity phone = AppTestSupport.launch(AppTestSupport.awaitStarted(LoginPhoneActivity.class), LoginPhoneActivity.class);
        ((Spinner) phone.findViewById(R.id.spinner_gender)).setSelection(1);
        AppTestSupport.settle();
        ((EditText) phone.findViewById(R.id.etxt_phone)).setText("98111 00077");
        phone.findViewById(R.id.btn_next_active).performClick();
        // A number with a space in it is refused with Please try again. The wait is needed because
        // the answer arrives later, and the number entry stays visible so it can be corrected.
        AppTestSupport.waitUntil("the refusal", () -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, phone.findViewById(R.id.linear_number).getVisibility());
        ((EditText) phone.findViewById(R.id.etxt_phone)).setText("9811100077");
        // The corrected ten-digit number goes through to the OTP screen.
        phone.findViewById(R.id.btn_next_active).performClick();
        AppTestSupport.awaitStarted(OtpVerificationActivity.class);
    }

    @Test
    public void leavingWhileTheProfileLoadsKeepsTheAppAlive() {
        googleSignIn("google-token-kabir");
        // HomeActivity is driven by an ActivityController here, rather than launch, so the test
        // can pause, save state, stop and restart it by hand.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                AppTestSupport.awaitStarted(HomeActivity.class)).setup();
        AppTestSupport.settle();
        ((TabLayout) home.get().findViewById(R.id.tablayout_home)).getTabAt(3).select();
        // Tab 3 is the profile tab. Running pending fragment transactions makes its fragment exist
        // before the app is left.
        home.get().getSupportFragmentManager().executePendingTransactions();
        // The user leaves the app before the profile has answered.
        home.pause().saveInstanceState(new Bundle()).stop();
        // Settling while the activity is stopped lets the profile's answer arrive with no visible
        // screen, which is the case under test.
        AppTestSupport.settle();
        home.start().resume();
        AppTestSupport.settle();
        // After the restart the profile shows the name and one project, so the answer delivered
        // while stopped was still taken in and shown.
        assertEquals("Kabir", text(home.get().getWindow().getDecorView(), R.id.txt_username));
        assertEquals(1, ((RecyclerView) home.get().findViewById(R.id.recycler_)).getAdapter().getItemCount());
    }

    /**
     * Used by both portfolio test classes on any root view, such as an activity's decor view or a
     * single feed row.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A text of the feed's three seed posts, the oldest last (posts another test publishes come first). */
    static List<String> seedPosts(RecyclerView feed, int id) {
        // Keeping only the last three rows stops posts that another test publishes earlier in the
        // run, which come first, from shifting the indices. The feed needs at least three rows.
        List<String> texts = AppTestSupport.rowTexts(feed, id);
        return texts.subList(texts.size() - 3, texts.size());
    }

    /** Kabir (PF2) signs in with Google and lands on the portfolio home with its feed. */
    static HomeActivity kabirsHome() {
        googleSignIn("google-token-kabir");
        // The feed loads after launch, so settling lets its rows be read.
        HomeActivity home = AppTestSupport.launch(AppTestSupport.awaitStarted(HomeActivity.class), HomeActivity.class);
        AppTestSupport.settle();
        return home;
    }

    @Test
    public void feedOpensAPostWhoseLikeAndCommentShowOnTheNextRead() throws Exception {
        HomeActivity home = kabirsHome();
        RecyclerView feed = home.findViewById(R.id.recycler_view_home_fragment);
        // The seed posts, oldest last; the middle one is the signed-in user's own post, with 0
        // Like.
        assertEquals(Arrays.asList("Ritu Sharma", "Kabir Mehta", "Ritu Sharma"), seedPosts(feed, R.id.txt_artist_name));
        assertEquals(Arrays.asList("2 Likes", "0 Like", "1 Like"), seedPosts(feed, R.id.txt_likes));
        List<View> rows = AppTestSupport.rows(feed);
        // rows.size() - 2 picks that middle seed post, whose id must be POST2.
        rows.get(rows.size() - 2).findViewById(R.id.card_).performClick();
        Intent detailStart = AppTestSupport.awaitStarted(PostDetailActivity.class);
        assertEquals("POST2", detailStart.getStringExtra("post_id"));

        PostDetailActivity detail = AppTestSupport.launch(detailStart, PostDetailActivity.class);
        AppTestSupport.settle();
        View root = detail.getWindow().getDecorView();
        assertEquals("Wedding Season by Kabir Mehta Bridal look with smokey eyes", text(root, R.id.txt_description));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.linear_tag)).getChildCount());
        detail.findViewById(R.id.img_love).performClick();
        detail.findViewById(R.id.img_comment).performClick();
        // A first submit with the box still empty posts nothing, because only one comment shows
        // below.
        detail.findViewById(R.id.txt_submit).performClick();
        ((EditText) detail.findViewById(R.id.etxt_)).setText("Stunning work");
        detail.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.settle();
        RecyclerView comments = detail.findViewById(R.id.rec_comment_post_detail);
        assertEquals(Arrays.asList("Stunning work"), AppTestSupport.rowTexts(comments, R.id.txt_comment_discription));
        assertEquals(Arrays.asList("Kabir Mehta"), AppTestSupport.rowTexts(comments, R.id.txt_comment_title));
        detail.findViewById(R.id.ic_share).performClick();
        // The one-slot array carries the found intent out of the lambda, which can capture only
        // effectively final locals.
        final Intent[] share = new Intent[1];
        AppTestSupport.waitUntil("the share of the picture S3 served", () -> {
            Intent next = AppTestSupport.nextStarted();
            // Started intents are drained until an ACTION_SEND appears.
            return next != null && Intent.ACTION_SEND.equals((share[0] = next).getAction());
        });
        // Another app reads the picture only through a content URI granted to it.
        Uri stream = share[0].getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // (left open: Robolectric cannot close a provider's descriptor on this JDK)
        assertTrue(detail.getContentResolver().openInputStream(stream).read() >= 0);

        HomeActivity again = kabirsHome();
        feed = again.findViewById(R.id.recycler_view_home_fragment);
        // A fresh sign-in re-reads the feed, and the middle post went from 0 Like to 1 Like, so
        // the like was stored.
        assertEquals(Arrays.asList("2 Likes", "1 Like", "1 Like"), seedPosts(feed, R.id.txt_likes));
        ((TabLayout) again.findViewById(R.id.tablayout_home)).getTabAt(3).select();
        AppTestSupport.settle();
        View profile = again.getWindow().getDecorView();
        assertEquals("Kabir", text(profile, R.id.txt_username));
        // The profile counts one post for this user.
        assertEquals("1", text(profile, R.id.txt_post));
        assertEquals("Like", text(profile, R.id.txt_like_name));
        RecyclerView projects = again.findViewById(R.id.recycler_);
        assertEquals(1, projects.getAdapter().getItemCount());
        again.findViewById(R.id.linear_collection).performClick();
        AppTestSupport.settle();
        // Tapping the collection loads three entries into its list.
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.recycler_collection)).getAdapter().getItemCount());
    }
}
