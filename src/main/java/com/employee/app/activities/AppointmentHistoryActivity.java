/*
 * Shows the signed-in employee's appointment history, filtered by a status chosen in a spinner.
 * onCreate binds the views, sets up the toolbar and list, and loads the cached login from SnappyDB
 * before it registers the spinner listener. Each spinner selection calls getCurrentWeekDate, which
 * works out a seven-day window and then calls fetchData. fetchData posts the parlor id, employee
 * id and status code to the appointment-history endpoint. It then switches between the loading
 * view, the list and the no-data text as the asynchronous reply arrives. login_response and the
 * bound views are shared state that these steps read in that order.
 */
package com.employee.app.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AppHistoryAdapter;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.job_history.JobHistoryResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for past appointments; the request status always comes from the current spinner position.
 */
public class AppointmentHistoryActivity extends AppCompatActivity {

    /**
     * Bound by AppointmentHistoryActivity_ViewBinding during ButterKnife.bind and set back to null
     * on unbind, so it is only usable between those calls.
     */
    RecyclerView recyclerView;

    TextView txtView_no_data;

    FrameLayout fl_filter;

    Spinner sp_filter;

    View mLoadingView;

    Context context;
    Activity activity;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it nulls the bound view fields.
     */
    Unbinder unbinder;
    // status code sent for each position of the filter spinner
    String[] status = {"1","2","3","5"};


    /**
     * Stays null when no login was cached or the read failed; fetchData then sends the request
     * without a parlor id.
     */
    private LoginResponse login_response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);
        activity = this;
        context = this;
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and throws if a required id is not there yet.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Shows the status filter container in this screen's layout.
        fl_filter.setVisibility(View.VISIBLE);

        // Runs synchronously before the listener is registered, so the cached login is already
        // loaded when the first fetch reads it.
        getUserData();

        // A Spinner also reports its initial selection once it is laid out, so this listener makes
        // the first load as well as every later filter change.
        sp_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("fadsf", parent.getAdapter().getItem(position).toString());
                // The selected item is only logged; the status code itself is read again inside
                // fetchData from the selected position.
                getCurrentWeekDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Appointment History");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
            toolbar.setNavigationOnClickListener(view -> {
                onBackPressed();
            });
        }
    }

    /**
     * Hold the Date values of the window computed by the most recent getCurrentWeekDate call.
     */
    Date end_date, st_date;

    private void getUserData() {
        try {
            // Opens and closes the store on every call; a SnappydbException is only printed, which
            // leaves login_response as it was.
            DB snappydb = DBFactory.open(this); //create or open an existing database using the default name

            // Checking the key first keeps getObject from being called on a login that was never
            // saved.
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a window from six days ago to now, seven calendar days inclusive. Because add on
     * DAY_OF_MONTH rolls over month ends, day 3 minus 6 lands in the previous month.
     */
    public void getCurrentWeekDate() {

        // A second Calendar is used for the start so that c keeps the current time for the end
        // date.
        Calendar c = GregorianCalendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String endDate = simpleDateFormat.format(c.getTime());

        //now subtract 6 days from current date

        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);

        String startdate=simpleDateFormat.format(calendar.getTime());
        end_date=c.getTime();
        st_date=calendar.getTime();

        fetchData(endDate,startdate);
    }
    private void fetchData(String endDate, String startDate)
    {
        // Hides both the list and the empty-state text while the request is in flight, so stale
        // rows from the previous filter are not shown.
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);

        final Appointment_Post appointment_post = new Appointment_Post();

        if (login_response != null) {
            // Uses only the first parlor id. This needs a non-empty list whose elements are
            // ParlorId, or get(0) or the cast throws.
            appointment_post.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());
        }

        String emp_id = BeuSalonsSharedPrefrence.getUserId();

        appointment_post.seteId(emp_id);
        // Maps the spinner position to the status code, so position 3 sends "5". The spinner must
        // have at most four entries, or the array index is out of range.
        appointment_post.setStatus(status[sp_filter.getSelectedItemPosition()]);

        // enqueue runs the call off the main thread and, on Android, Retrofit delivers the
        // callbacks on the main thread, so they may touch views directly.
        ai.appointmentHistory(appointment_post)
                .enqueue(new Callback<JobHistoryResponse>() {
                    @Override
                    public void onResponse(Call<JobHistoryResponse> call, Response<JobHistoryResponse> response) {

                        // The loader is hidden for any HTTP reply. A non-2xx status ends on the
                        // no-data text.
                        mLoadingView.setVisibility(View.GONE);
                        if (response.isSuccessful()) {

                            if (response.body() != null && response.body().isSuccess()) {

                                // The adapter also receives the status code that was sent, so rows
                                // can be rendered for the filter they were fetched under.
                                AppHistoryAdapter appHistoryAdapter = new AppHistoryAdapter(response.body().getData(), context, appointment_post.getStatus());

                                recyclerView.setAdapter(appHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setVisibility(View.VISIBLE);
                                txtView_no_data.setVisibility(View.GONE);

                                // An empty but successful result switches from the list to the
                                // no-data text.
                                if (response.body().getData().size() == 0) {

                                    txtView_no_data.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {

                                // A null body or a body whose success flag is false is shown the
                                // same way as an empty result.
                                txtView_no_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobHistoryResponse> call, Throwable t) {
                        // A network or parsing failure also ends on the no-data text, with the
                        // error message logged.
                        txtView_no_data.setVisibility(View.VISIBLE);
                        mLoadingView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                    }
                });
    }
}
