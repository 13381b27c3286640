/*
 * Jobs 17 and 66: contact us from MainActivity's drawer (the call line by the stand-in's hours, a message sent and
 * stored, an empty one refused), and raising a concern and chatting about it with support.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.HomePage.ContactUsActivity;
import com.employee.app.activities.manager.Concern.CreateConcernActivity;
import com.employee.app.retrofit.ServiceGenerator;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.StandInServer;
import backend.Store;

/**
 * Runs under Robolectric, so activities, dialogs and toasts exist inside the JVM. Started
 * activities are only recorded as intents, which is why each screen's intent is caught with
 * awaitStarted and then launched by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    /**
     * Runs once before both tests, and both read and write the same StandInServer.served() store.
     * A change one test leaves there is seen by the next, which is why the contact hours are put
     * back in a finally block.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Writes the opening and closing times into the store's contactUs object. The tests always
     * call this before the contact screen they check is opened. addProperty overwrites an existing
     * key, so repeated calls simply replace the hours. Holding the store's lock serialises the two
     * writes with other code that synchronizes on the same store.
     */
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
        // 00:00 to 23:59:59 spans the whole day, so the call line is open whatever time the test
        // runs.
        callHours("00:00", "23:59:59");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        ContactUsActivity screen = AppTestSupport.launch(AppTestSupport.awaitStarted(ContactUsActivity.class), ContactUsActivity.class);
        // Lets the screen finish loading before its call row is tapped.
        AppTestSupport.settle();
        screen.findViewById(R.id.rl_call_us).performClick();
        Intent dial = AppTestSupport.awaitStarted("the dialer");
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
        // assertion therefore checks the action and the tel: data, not a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01244000100", dial.getDataString());

        // Sending with an empty field must be refused with a toast before anything reaches the
        // server.
        screen.findViewById(R.id.txt_send).performClick();
        assertEquals("Please write your concern first", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_msg)).setText("The card machine is not printing");
        screen.findViewById(R.id.txt_send).performClick();
        AppTestSupport.settle();
        // Only the last stored message is checked, so the assertion holds however many messages
        // the shared store already had.
        List<JsonObject> sent = StandInServer.served().contactMessages;
        assertEquals("The card machine is not printing", sent.get(sent.size() - 1).get("message").getAsString());
        // A successful send clears the input field.
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_msg)).getText().toString());
        // The confirmation dialog is the latest one shown; its yes button must finish the contact
        // screen.
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.txt_yes).performClick();
        assertTrue(screen.isFinishing());

        // Outside the hours the line is dimmed and only says when to call.
        try {
            // A window from 00:00 to 00:00 leaves no open time, so the current time is always
            // outside the hours.
            callHours("00:00", "00:00");
            ContactUsActivity closed = AppTestSupport.launch(ContactUsActivity.class);
            AppTestSupport.settle();
            closed.findViewById(R.id.rl_call_us).performClick();
            assertEquals("call us when time is between 10:30 - 6:00", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the hours even when an assertion above fails, so later tests don't inherit
            // a closed line.
            callHours("10:30", "18:00");
        }
    }

    @Test
    public void aConcernRaisedOpensItsThreadWhereSupportChatsAndClosesIt() throws Exception {
        MainActivity main = AppTestSupport.launch(AppTestSupport.signIn("9000000001"), MainActivity.class);
        // BillingTest.tile finds the home tile by its label text.
        BillingTest.tile(main, "Report A Concern").performClick();
        CreateConcernActivity create = AppTestSupport.launch(AppTestSupport.awaitStarted(CreateConcernActivity.class), CreateConcernActivity.class);
        RecyclerView groups = create.findViewById(R.id.rec_create_concern);
        // Two concern groups are expected, and row 0 is the billing group used below.
        AppTestSupport.waitUntil("the concerns", () -> groups.getAdapter().getItemCount() == 2);
        // ll_container holds one child view per concern of the group, and child 0 is the one
        // tapped.
        ViewGroup billing = AppTestSupport.rows(groups).get(0).findViewById(R.id.ll_container);
        assertEquals("Card machine not working", SalonScreensTest.text(billing.getChildAt(0), R.id.txt_sub_cat_name));
        billing.getChildAt(0).performClick();
        ReportSupportListActivity threads = AppTestSupport.launch(AppTestSupport.awaitStarted(ReportSupportListActivity.class), ReportSupportListActivity.class);
        RecyclerView list = threads.findViewById(R.id.rec_chat_report);
        // The adapter is null until the thread list has loaded, so it is checked before
        // getItemCount.
        AppTestSupport.waitUntil("the threads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Card machine not working", "Wrong settlement"), AppTestSupport.rowTexts(list, R.id.txtView_concern_name));
        // Row 0 is thread T2, the open one. Row 1 is the closed T1, which the end of the test
        // opens.
        AppTestSupport.rows(list).get(0).findViewById(R.id.card).performClick();
        Intent open = AppTestSupport.awaitStarted(ConcernConversationActivity.class);
        assertEquals("T2", open.getStringExtra("threadId"));

        // Support joins the thread from its own client.
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing one with the app's
        // socket to the same address.
        options.forceNew = true;
        URI base = URI.create(ServiceGenerator.BASE_URL);
        Socket support = IO.socket("http://" + base.getHost() + ":" + (base.getPort() + 1), options);
        // Socket callbacks run on the client's event thread while the test thread reads the list,
        // hence a concurrent list.
        List<String> heard = new CopyOnWriteArrayList<>();
        // Keeps only the text of each received message; optString yields an empty string when the
        // key is missing.
        support.on("receiveMessage", args -> heard.add(((JSONObject) args[0]).optString("message")));
        // The server acknowledges the join once support is in the thread's room.
        AtomicBoolean joined = new AtomicBoolean();
        // The join is sent once the connection is up, and the ack callback sets the flag. Without
        // waiting for it, the employee's message could be sent before support is in the room and
        // never be heard.
        support.on(Socket.EVENT_CONNECT, args -> support.emit("joinThread", new Object[] {"T2"}, ack -> joined.set(true)));
        // Connects only after both handlers are registered, so the connect event can't fire before
        // its handler exists.
        support.connect();
        try {
            ConcernConversationActivity chat = AppTestSupport.launch(open, ConcernConversationActivity.class);
            RecyclerView messages = chat.findViewById(R.id.rec_chat_);
            // A visible message box shows the thread loaded as open.
            AppTestSupport.waitUntil("the open thread", () -> chat.findViewById(R.id.linear_bottom).getVisibility() == View.VISIBLE);
            AppTestSupport.waitUntil("support in the thread", joined::get);
            ((EditText) chat.findViewById(R.id.chat_input_msg)).setText("The machine shows error 12");
            chat.findViewById(R.id.sendMessageButton).performClick();
            AppTestSupport.waitUntil("support hears it", () -> heard.contains("The machine shows error 12"));

            // Support's reply names thread T2 and sender S1. The app must show it as the second
            // row with the sender name "Support Desk".
            support.emit("sendMessage", new JSONObject().put("message", "A technician comes today").put("threadId", "T2").put("senderId", "S1"));
            AppTestSupport.waitUntil("the reply", () -> messages.getAdapter().getItemCount() == 2);
            View reply = AppTestSupport.rows(messages).get(1);
            assertEquals("A technician comes today", SalonScreensTest.text(reply, R.id.message_text));
            assertEquals("Support Desk", SalonScreensTest.text(reply, R.id.sender_name));

            // Closing the thread from support must make the app ask whether the concern is
            // resolved. Answering yes hides the message box (GONE).
            support.emit("closeThread", "T2");
            AppTestSupport.waitUntil("the resolve question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.settle();
            assertEquals(View.GONE, chat.findViewById(R.id.linear_bottom).getVisibility());
            // Waits for the stored thread to be marked closed. It must hold exactly the two
            // messages: the employee's and support's.
            JsonObject thread = StandInServer.served().concernThreads.get(0);
            AppTestSupport.waitUntil("the thread closed", () -> !thread.get("open").getAsBoolean());
            assertEquals(2, thread.getAsJsonArray("messages").size());
        } finally {
            // Disconnects even after a failure, so the client's connection does not outlive the
            // test.
            support.disconnect();
        }

        // The support chat tile lists the threads; a closed one shows its history without the message box.
        BillingTest.tile(main, "Beu Support Chat").performClick();
        ReportSupportListActivity all = AppTestSupport.launch(AppTestSupport.awaitStarted(ReportSupportListActivity.class), ReportSupportListActivity.class);
        RecyclerView rows = all.findViewById(R.id.rec_chat_report);
        AppTestSupport.waitUntil("both threads", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Row 1 is T1, a thread that was already closed.
        AppTestSupport.rows(rows).get(1).findViewById(R.id.card).performClick();
        Intent closed = AppTestSupport.awaitStarted(ConcernConversationActivity.class);
        assertEquals("T1", closed.getStringExtra("threadId"));
        ConcernConversationActivity old = AppTestSupport.launch(closed, ConcernConversationActivity.class);
        // A thread opened already closed hides the message box as INVISIBLE, while one closed
        // during the chat above ends GONE. The two checks rely on those different values.
        AppTestSupport.waitUntil("the history", () -> old.findViewById(R.id.linear_bottom).getVisibility() == View.INVISIBLE);
        // T1's history holds two messages.
        assertEquals(2, ((RecyclerView) old.findViewById(R.id.rec_chat_)).getAdapter().getItemCount());
    }
}
