/*
 * What the job tests share: the stand-in backend started on the app's one server setting, waiting on
 * the main looper while Retrofit calls run, and signing in through the app's own LoginActivity and
 * SendOtpActivity (the stand-in logs each OTP; the test reads it as the phone's SMS would).
 */
package com.employee.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StandInServer;

public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() {
        StandInServer.start();
    }

    /** Runs the main looper until the condition holds (the app's HTTP calls answer on other threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        // A condition that throws (a list not filled yet) is not met yet; the last such error is reported.
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /**
     * Lets a frame pass (a spinner reports a new selection on layout), then waits until no HTTP call of the app is
     * running and its answers have been handled.
     */
    public static void settle() {
        final okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.employee.app.retrofit.ServiceGenerator.getClient().callFactory()).dispatcher();
        // Three quiet checks in a row: an RxJava call starts on its own thread a moment after the app subscribes.
        final int[] quiet = {0};
        waitUntil("the app's calls to finish", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            quiet[0] = calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
            return quiet[0] == 3;
        });
    }

    /**
     * Starts the Facebook SDK (app events, sign-in) from the manifest's provider, as a device does and Robolectric
     * doesn't, with an executor that runs nothing, so the SDK reaches no outside host.
     */
    public static void startFacebook() {
        if (com.facebook.FacebookSdk.isInitialized()) {
            // Robolectric keeps the SDK's statics from an earlier test, whose application is gone: point it at this
            // test's application, as a new process would have it.
            try {
                java.lang.reflect.Field context = com.facebook.FacebookSdk.class.getDeclaredField("applicationContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else {
            com.facebook.FacebookSdk.setExecutor(command -> { });
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.employee.app.FacebookInitProvider");
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent awaitStarted(String what) {
        final Intent[] started = new Intent[1];
        waitUntil(what, () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Waits for the app to start the given screen, passing over what else it starts, and returns its intent. */
    public static Intent awaitStarted(final Class<? extends Activity> screen) {
        final Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Activity> T launch(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /**
     * Signs in as a user would: phone number on LoginActivity, then the OTP on SendOtpActivity.
     * Returns the intent of the screen the app routes to.
     */
    public static Intent signIn(String phone) {
        while (nextStarted() != null) {
            // drops what earlier screens started (a permission request, say)
        }
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.eTxtPhone)).setText(phone);
        login.findViewById(R.id.btnLoginSignIn).performClick();
        Intent otpScreen = awaitStarted("the OTP screen");
        assertTrue(otpScreen.getComponent().getClassName(), otpScreen.getComponent().getClassName().endsWith("SendOtpActivity"));
        SendOtpActivity sendOtp = launch(otpScreen, SendOtpActivity.class);
        ((EditText) sendOtp.findViewById(R.id.eTxtLoginOtp)).setText(StandInServer.lastOtp(phone));
        sendOtp.findViewById(R.id.btnLogin).performClick();
        return awaitStarted("the home screen after sign-in");
    }

    /** Every row of a list, each made and bound by the list's adapter (the list shows only those that fit the screen). */
    public static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The text of a view of each row of a list. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
