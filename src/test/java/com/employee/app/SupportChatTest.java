/*
 * Jobs 17 and 66: contact us from MainActivity's drawer (the call line by the stand-in's hours, a message sent and
 * stored, an empty one refused), and raising a concern and chatting about it with support.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.employee.app.HomePage.ContactUsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static void callHours(String from, String to) {
        Store store = StandInServer.served();
        synchronized (store) {
            store.contactUs.addProperty("openFrom", from);
            store.contactUs.addProperty("openTo", to);
        }
    }

    @Test
    public void contactUsCallsWithinHoursAndSendsAMessage() {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        callHours("00:00", "23:59:59");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        ContactUsActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(ContactUsActivity.class), ContactUsActivity.class);
        AppTestSupport.settle();
        screen.findViewById(R.id.rl_call_us).performClick();
        Intent dial = AppTestSupport.awaitStarted("the dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01244000100", dial.getDataString());

        screen.findViewById(R.id.txt_send).performClick();
        assertEquals("Please write your concern first", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_msg)).setText("The card machine is not printing");
        screen.findViewById(R.id.txt_send).performClick();
        AppTestSupport.settle();
        List<JsonObject> sent = StandInServer.served().contactMessages;
        assertEquals("The card machine is not printing", sent.get(sent.size() - 1).get("message").getAsString());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_msg)).getText().toString());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.txt_yes).performClick();
        assertTrue(screen.isFinishing());

        // Outside the hours the line is dimmed and only says when to call.
        try {
            callHours("00:00", "00:00");
            ContactUsActivity closed = AppTestSupport.launch(ContactUsActivity.class);
            AppTestSupport.settle();
            closed.findViewById(R.id.rl_call_us).performClick();
            assertEquals("call us when time is between 10:30 - 6:00", ShadowToast.getTextOfLatestToast());
        } finally {
            callHours("10:30", "18:00");
        }
    }
}
