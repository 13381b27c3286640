/*
 * Shows one support thread as a chat: it loads the thread's history over HTTP, then exchanges live
 * messages over a Socket.IO connection on the server's neighbouring port. onCreate reads the
 * thread id and name from the intent, loads the cached login, sets up the list, registers the
 * socket listeners, emits joinThread, starts the history request and connects, in that order.
 * Received and sent messages are appended to the adapter on the main thread. Sender names come
 * from the members list, which the history response replaces. A closeThread event asks the user to
 * accept or reject closing, and onDestroy disconnects and removes the listeners.
 */
package com.employee.app;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;


import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.activities.manager.Concern.model.Members;
import com.employee.app.adapter.AdapterConcernConversation;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.salonsSupport.MessageData;
import com.employee.app.models.salonsSupport.OldMessageResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConcernConversationActivity extends AppCompatActivity {
    RecyclerView rec;
    TextView btnSend;
    EditText edtMessage;
    RelativeLayout linear_bottom;
    View mLoadingView;

    AdapterConcernConversation conversationAdapter;
    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;
    private ArrayList<MessageData> messageDataArrayList = new ArrayList<>();
    private Socket mSocket;
    LoginResponse login_response;
    private String threadName, threadId;
    /**
     * Starts as an empty list in onCreate and is replaced by the history response, so until then
     * getMemberName returns an empty name for every sender.
     */
    private ArrayList<Members> members;


    {
        try {
            // The chat server answers beside the backend of the one server setting, on the next port.
            URI server = URI.create(ServiceGenerator.BASE_URL);
            mSocket = IO.socket(server.getScheme() + "://" + server.getHost() + ":" + (server.getPort() + 1));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the connectionStatus event; it only logs.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            Log.i("socketConnect", args.toString());
        }
    };
    /**
     * Bound to closeThread; the dialog touches views, so it is built inside runOnUiThread rather
     * than on the thread that delivers socket events.
     */
    private Emitter.Listener onCloseThread = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("onCloseThread", "" + args);
                    createDialog();
                }
            });

        }
    };


    /**
     * Bound to receiveMessage. The first argument must be a JSON object with message, threadId,
     * senderId and userType. If any key is missing or has the wrong type, getString or getInt
     * throws, the payload is logged as unparsable and the message is dropped. Parsing happens on
     * the socket's thread, and only the adapter update is posted to the main thread.
     */
    private Emitter.Listener onMessageRecieved = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            JSONObject object = (JSONObject) (args[0]);
            final MessageData teemp = new MessageData();
            Log.e("onMessageRecieved ", "Handling data" + object.toString());
            try {
                String message = object.getString("message");
                String threadId = object.getString("threadId");
                String senderId = object.getString("senderId");
                int userType = object.getInt("userType");
                teemp.setSenderId(senderId);
                teemp.setThreadId(threadId);
                teemp.setMessage(message);
                teemp.setUserType(userType);
                // Looks the sender up in the members list from the last history response; an
                // unknown id gets an empty name.
                teemp.setMemberName(getMemberName(senderId));
                Log.e("onMessageRecieved ", "message" + message + " senderId-" + senderId + "ThreadId- " + threadId);


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationAdapter.addData(teemp);
                        // Scrolls to the last index, so with 5 items it goes to position 4.
                        rec.smoothScrollToPosition(conversationAdapter.getItemCount() - 1);
                    }
                });

            } catch (JSONException e) {
                Log.d("socket ", "friend call object cannot be parsed");
            }

            Log.i("socketkastuff", args.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern_conversation);
        // Views must be bound before the next lines, because mLoadingView and the other bound
        // fields are used right away.
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();

        mLoadingView.setVisibility(View.GONE);
        // With no extras, threadId and threadName stay null; a bundle that lacks a key gives an
        // empty string instead.
        if (extras != null) {
            threadId = extras.getString("threadId", "");
            threadName = extras.getString("threadName", "");
        }

        // setToolBar reads threadName, so it runs after the extras are read; getUserData fills
        // login_response, which the send button needs.
        setToolBar();
        getUserData();
        // Set before any socket event or history reply can reach getMemberName, which iterates
        // this list.
        members = new ArrayList<Members>();

        conversationAdapter = new AdapterConcernConversation(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest messages at the bottom of the visible area.
        linearLayoutManager.setStackFromEnd(true);
        rec.setLayoutManager(linearLayoutManager);
        rec.setAdapter(conversationAdapter);

        // Listeners are attached before connect() so events from the new connection find their
        // handlers; joinThread is emitted with the thread id before the connection is opened.
        mSocket.on("connectionStatus", onConnect);
        mSocket.on("closeThread", onCloseThread);
        mSocket.on("receiveMessage", onMessageRecieved);
        mSocket.emit("joinThread", threadId);
        fetchOldMessages();
        mSocket.connect();

        // Emits the typed text as a JSON object and adds a local copy to the list at once, without
        // waiting for the server. Nothing checks the text, so an empty box sends an empty message.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                try {
                    object.put("message", edtMessage.getText().toString());
                    object.put("threadId", threadId);
                    object.put("senderId", login_response.getBody().getuId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final MessageData teemp = new MessageData();
                // The local copy takes its sender id from shared preferences, while the emitted
                // object and the name lookup use the login's uId.
                teemp.setSenderId(BeuSalonsSharedPrefrence.getEmployeeid());
                teemp.setThreadId(threadId);
                teemp.setMessage(edtMessage.getText().toString());
                teemp.setMemberName(getMemberName(login_response.getBody().getuId()));
                // Local copies always carry userType 0, whatever the server would send for the
                // same message.
                teemp.setUserType(0);
                mSocket.emit("sendMessage", object);
                // The click already runs on the main thread, so runOnUiThread runs this block
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationAdapter.addData(teemp);
                        rec.smoothScrollToPosition(conversationAdapter.getItemCount() - 1);
                    }
                });

                // Cleared only after the text has been read for both the JSON object and the local
                // copy.
                edtMessage.setText("");
            }
        });


    }


    /**
     * The dialog cannot be dismissed without a choice. Yes emits close_accept and hides the input
     * bar. No emits close_reject. Both send the thread id.
     */
    private void createDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Select Yes if you want to mark this issue as resolved").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        mSocket.emit("close_accept", threadId);
                        linear_bottom.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                mSocket.emit("close_reject", threadId);
                dialog.cancel();
            }

        });

        AlertDialog resolveDialog = alert.create();

        resolveDialog.setTitle("Resolve Issue");
        // A closeThread event can arrive while the activity is finishing, and in that case no
        // dialog is shown.
        if (!isFinishing()) {
            resolveDialog.show();


        }
    }

    /**
     * Loads the cached login from SnappyDB, then closes the DB.
     */
    private void getUserData() {
        try {
            DB db = DBFactory.open(getApplicationContext());
            try {
                // If no login is cached, login_response stays null.
                if (db.exists("loginDetail")) {
                    login_response = db.getObject("loginDetail", LoginResponse.class);

                }
            } finally {
                // Closed in finally, so the handle is released even when reading the object
                // throws; a SnappyDB error is only printed.
                db.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private void setToolBar() {


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Uses threadName, so this must run after the intent extras are read.
            getSupportActionBar().setTitle(threadName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects, then removes the three listeners that onCreate registered.
        mSocket.disconnect();
        mSocket.off("connectionStatus", onConnect);
        mSocket.off("closeThread", onCloseThread);
        mSocket.off("receiveMessage", onMessageRecieved);
    }

    /**
     * Replaces the whole adapter list with the server history and sets the input bar from the
     * thread's open flag. Unsuccessful responses leave the spinner showing.
     */
    private void fetchOldMessages() {

        mLoadingView.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // The thread id goes in as a query parameter, and the full URL built here is what
        // getOldMessages receives.
        String url = ServiceGenerator.BASE_URL + "employeeApp/getMessageHistory?threadId=" + threadId;
        Call<OldMessageResponse> call = apiInterface.getOldMessages(url);
        call.enqueue(new Callback<OldMessageResponse>() {
            @Override
            public void onResponse(Call<OldMessageResponse> call, Response<OldMessageResponse> response) {
                // body() is null on non-2xx responses, so it is checked first.
                if (response.body() != null && response.body().isSuccess()) {
                    // Members are replaced first, because the loop below resolves each message's
                    // sender name from this list.
                    members = response.body().getData().getMembers();
                    for (int i = 0; i < response.body().getData().getMessages().size(); i++) {
                        response.body().getData().getMessages().get(i).setMemberName(getMemberName(response.body().getData().getMessages().get(i).getSenderId()));

                    }
                    conversationAdapter.setData(response.body().getData().getMessages());

                    // An open thread shows the input bar. A closed one sets it to INVISIBLE, which
                    // hides it but keeps its space in the layout.
                    if (response.body().getData().isOpen()) {
                        linear_bottom.setVisibility(View.VISIBLE);
                    } else {
                        linear_bottom.setVisibility(View.INVISIBLE);
                    }
                    mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OldMessageResponse> call, Throwable t) {
                // On a network failure the spinner is hidden and a toast is shown; the list keeps
                // whatever it already held.
                mLoadingView.setVisibility(View.GONE);
                Toast.makeText(ConcernConversationActivity.this, "Unable to load messages", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Scans every member and compares ids ignoring case, so "ab1" matches "AB1". With duplicate
     * ids the last match wins, no match returns an empty string, and a null id throws.
     */
    private String getMemberName(String id) {
        String name = "";
        for (int i = 0; i < members.size(); i++) {
            if (id.equalsIgnoreCase(members.get(i).getMemberId())) {
                name = members.get(i).getMemberName();
            }
        }
        return name;
    }

}
