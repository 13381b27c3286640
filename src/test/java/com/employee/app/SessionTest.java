/*
 * Jobs 1 and 2: sign in with phone and OTP, and resume the session at launch.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void launchWithoutLoginRecordOpensLogin() {
        AppTestSupport.launch(SplashScreenActivity.class);
        Intent next = AppTestSupport.awaitStarted("the first screen");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
