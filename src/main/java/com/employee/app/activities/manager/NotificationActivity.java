/*
 * Loads and lists notifications for the signed-in employee. onCreate takes the employee id and
 * role from the stored login in SnappyDB when present, else from shared preferences. fetchData
 * then posts them with the parlor id from preferences and appends the results to the list the
 * adapter was built on. The progress bar, retry button and empty-state text are toggled to reflect
 * each outcome, and the retry button reruns fetchData only when a connection is available.
 */
package com.employee.app.activities.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.activities.manager.adapter.NotificationAdapter;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.NotificationPost;
import com.employee.app.models.NotificationResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    private static final String TAG = NotificationActivity.class.getSimpleName();
    private ProgressBar progress_;
    /**
     * The same instance is held by the adapter, so results must be added to it rather than
     * assigning a new list.
     */
    private List<NotificationResponse.Datum> list;
    private NotificationAdapter adapter;
    /**
     * Read once in onCreate before any fetch; both stay null when SnappyDB throws.
     */
    private String uId, role;
    /*views*/
    private TextView txtNotification;
    private Button btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        setToolBar();
        progress_ = (ProgressBar) findViewById(R.id.progress_);
        txtNotification = (TextView) findViewById(R.id.txtNotification);
        btnRetry = (Button) findViewById(R.id.btnRetry);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        list = new ArrayList<>();
        // The adapter is bound to the empty list now and refreshed by notifyDataSetChanged once
        // data arrives.
        adapter = new NotificationAdapter(list);
        recyclerView.setAdapter(adapter);

        /*getting uid and role from the stored login, else from shared preferences*/
        try {
            DB snappydb = DBFactory.open(this);
            if (snappydb.exists("loginDetail")) {
                LoginResponse object = snappydb.getObject("loginDetail", LoginResponse.class);
                uId = object.getBody().getuId();
                // Concatenating with "" turns the role into a string, e.g. 2 becomes "2" and a
                // null becomes "null".
                role = object.getBody().getRole() + "";
            } else {

                uId = BeuSalonsSharedPrefrence.getReceptionistId();
                role = BeuSalonsSharedPrefrence.getRole()+ "";
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        // Without a connection no request is made; the retry button is shown so the user can try
        // again later.
        if (CheckConnection.isConnected(this)) {
            fetchData();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            btnRetry.setVisibility(View.VISIBLE);
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckConnection.isConnected(v.getContext())) {
                    fetchData();
                } else {
                    Toast.makeText(v.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void fetchData() {
        progress_.setVisibility(View.VISIBLE);
        // The retry button is hidden while a request runs, so a second concurrent fetch cannot be
        // started from it.
        btnRetry.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        NotificationPost post = new NotificationPost();
        post.employeeId = uId;
        // Unlike the id and role, the parlor id is read from preferences on every fetch.
        post.parlorId = BeuSalonsSharedPrefrence.getParlorId();
        post.role = role;
        apiInterface.getNotification(post).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // Three outcomes: success with items fills the list, success with no items shows
                // the empty text, and an HTTP error or a success flag of false shows retry.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        Log.i(TAG, "response true");
                        if (response.body().data != null && response.body().data.size() != 0) {
                            /*Check if data not null*/
                            if (response.body().data != null) {
                                // Items are appended; retry only appears after a failed load, when
                                // nothing was added, so items are not doubled.
                                list.addAll(response.body().data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                              txtNotification.setVisibility(View.VISIBLE);
                        }
                        progress_.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.GONE);
                    } else {
                        Log.i(TAG, "response false");
                        progress_.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i(TAG, "retrofit unsuccessful");
                    progress_.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // A network failure leaves the list unchanged and offers retry.
                Log.i(TAG, "onFailure: " + t.getCause() + " " + t.getStackTrace() + "  " + t.getLocalizedMessage());
                progress_.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notifications");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Runs after the title is set so the font is applied to the final text.
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
