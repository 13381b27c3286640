/*
 * Shows the signed-in employee's job history one month at a time. onCreate binds the views, sets
 * up the toolbar and calls getUserData. getUserData loads the cached login from SnappyDB, labels
 * the selector with the current month and requests that month's jobs. Choosing a month in the
 * picker stores it in fMonth and fYear and calls fetchData. fetchData posts the parlor id, user
 * id, month and year, then switches between the loading view, the list and the no-data text.
 * Months are zero-based everywhere except in the request.
 */
package com.employee.app.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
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
import com.employee.app.adapter.JobHistoryAdapter;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.job_history.JobHistoryResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobHistoryActivity extends AppCompatActivity {


    Calendar calander;
    int sday;
    int smonth;
    int syear;
    int fYear, fMonth;
    TextView txtViewSelectMonth;
    RecyclerView recyclerView;
    TextView txtView_no_data;
    View mLoadingView;
    Activity activity;
    Context context;
    Unbinder unbinder;
    private LoginResponse login_response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(R.layout.activity_job_history);
        // Binding must follow setContentView, because the generated binding looks views up in the
        // window's decor view. It must also precede getUserData, which uses txtViewSelectMonth at
        // once.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        getUserData();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Job History");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Runs once from onCreate. It loads the login that fetchData needs for the parlor id, wires
     * the month selector and starts the first fetch.
     */
    private void getUserData() {
        DB snappyDB = null;
        try {

            // The database is always closed once opened; if loginDetail is missing or
            // reading fails, login_response stays null and the request goes out without a parlor
            // id.
            snappyDB = DBFactory.open(this); //create or open an existing database using the default name
            if (snappyDB.exists("loginDetail")) {
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (snappyDB != null) {
                try {
                    snappyDB.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }


        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        Date now = new Date();
        // Calendar.MONTH is zero-based. In March, month is 2 and getMonthForInt(2) gives "March"
        // in the default locale.
        String currentMonth = month + "";
        String currentDay = day + "";


        txtViewSelectMonth.setText(getMonthForInt(Integer.valueOf(currentMonth)));

        calander = Calendar.getInstance();
        fYear = year;
        // fMonth stays zero-based; fetchData adds one when building the request.
        fMonth = Integer.valueOf(month);
        calander = Calendar.getInstance();
        txtViewSelectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on calander's month and year, not on the last month chosen,
                // since choosing a month never updates calander.
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(JobHistoryActivity.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedmonth, int selectedyear) {
                        // selectedmonth is zero-based; only the log shows it plus one.
                        Log.d("SettlementMonthly", "selectedMonth : " + (selectedmonth + 1) + " selectedYear : " + selectedyear);
                        fMonth = selectedmonth;
                        fYear = selectedyear;
                        txtViewSelectMonth.setText(getMonthForInt(selectedmonth));
                        fetchData(fYear, fMonth);
                    }
                }, calander.get(Calendar.YEAR), calander.get(Calendar.MONTH));
                // These run as soon as the dialog opens, before any choice. fMonth and fYear are
                // reset to calander's values even if the dialog is then dismissed.
                fMonth = calander.get(Calendar.MONTH);
                fYear = calander.get(Calendar.YEAR);
                // Selectable years run from 2018 up to calander's year.
                builder.setActivatedMonth(calander.get(Calendar.MONTH))
                        .setMinYear(2018)
                        .setActivatedYear(calander.get(Calendar.YEAR))
                        .setMaxYear(calander.get(Calendar.YEAR))
                        .setTitle("Select trading month")
                        .build()
                        .show();
            }
        });
        // Initial load for the current month.
        fetchData(fYear, fMonth);


    }

    /**
     * Shows only the loading view until a callback decides between the list and the no-data text.
     */
    private void fetchData(int year, int month) {
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);

        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post data = new Appointment_Post();
        if (login_response != null) {
            // Only the first parlor id of the logged-in user is sent.
            data.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());

        }

        data.seteId(BeuSalonsSharedPrefrence.getUserId());

        // the request takes a 1-based month
        data.setMonth(month + 1);
        data.setYear(year);

        // Retrofit runs the request in the background and calls the callbacks on the Android main
        // thread, so they can change views directly.
        apiInterface.jobHistory(data).enqueue(new Callback<JobHistoryResponse>() {
            @Override
            public void onResponse(Call<JobHistoryResponse> call, Response<JobHistoryResponse> response) {
                mLoadingView.setVisibility(View.GONE);
                // If the HTTP call is not successful, only the loading view is hidden, leaving
                // both the list and the no-data text hidden.
                if (response != null && response.isSuccessful()) {
                    // The body's own success flag decides between the list and the no-data text.
                    if (response.body().isSuccess()) {
                        JobHistoryAdapter adapter = new JobHistoryAdapter(context, response.body().getData());
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        txtView_no_data.setVisibility(View.GONE);
                        // An empty data list shows the no-data text in place of the list.
                        if (response.body().getData().size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else {
                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JobHistoryResponse> call, Throwable t) {

                // A network or parsing failure shows the no-data text.
                txtView_no_data.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Maps a zero-based month to its full name in the default locale, for example 11 to
     * "December". Any value outside 0 to 11 gives "wrong".
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    /**
     * Date-picker listener that loads the month of the picked date and ignores the day. For
     * monthOfYear 3 the text becomes "03", Integer.valueOf gives 3 again, and the label reads
     * "April".
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar currentCal = new GregorianCalendar();


            String dayText = dayOfMonth + "";
            String month = monthOfYear + "";

            if (month.length() == 1) {
                month = "0" + monthOfYear;
            }
            txtViewSelectMonth.setText(getMonthForInt(Integer.valueOf(month)));
            // Resets calander to now, so the month picker next opens on the current month.
            calander = Calendar.getInstance();
            Log.e("month", month);
            fYear = year;
            fMonth = Integer.valueOf(month);
            fetchData(fYear, fMonth);
        }
    }
}
