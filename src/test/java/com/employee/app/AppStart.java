/*
 * The start command (README): starts the stand-in backend and the app under Robolectric, from
 * BeuManagerApplication and SplashScreenActivity, and prints each screen it reaches: the activity and
 * its visible texts. With -Dphone=<number> it first signs in as that user through the login screens,
 * so the launch resumes that session. Not part of the test suite (run it by name).
 */
package com.employee.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startBackend();
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            System.out.println("signed in as " + phone + ": routed to "
                    + AppTestSupport.signIn(phone).getComponent().getClassName());
        }
        Intent next = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        for (int hop = 0; hop < 3 && next != null; hop++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            final Intent[] started = new Intent[1];
            try {
                AppTestSupport.waitUntil("a next screen", () -> (started[0] = AppTestSupport.nextStarted()) != null);
            } catch (AssertionError settled) {
                started[0] = null;
            }
            System.out.println("screen: " + type.getName());
            System.out.println("  texts: " + String.join(" | ", visibleTexts(screen.getWindow().getDecorView())));
            next = started[0];
            if (next != null && next.getComponent() == null) {
                System.out.println("then asks the system for: " + next);
                next = null;
            }
        }
        StandInServer.stop();
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
