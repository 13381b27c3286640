/*
 * Marks an appointment as started. It reads the appointment id from the launching Intent's "appId"
 * extra and posts it to the server with a fixed status of 1. A progress bar stays visible while
 * the request is in flight. onCreate must set the content view and toolbar, then bind views with
 * ButterKnife, before inItView runs, because fetchData uses the bound loading_ bar.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.models.Settlement.Home.StartAppointmentPost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartAppointmentActivity extends AppCompatActivity {
    /**
     * Assigned by StartAppointmentActivity_ViewBinding and null until ButterKnife.bind runs.
     */
    ProgressBar loading_;
    Unbinder unbinder;
    /**
     * Filled from the "loginDetail" entry of the local store; stays null if that key is absent or
     * the read throws.
     */
    LoginResponse login_response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_appointment);
        setToolBar();
        // Must come before inItView, because fetchData dereferences loading_ immediately.
        unbinder = ButterKnife.bind(this);
        inItView();
    }

    private void setToolBar() {

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Start Appointment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);

        }
    }

    private void inItView() {
        getUserData();
        // Null if the launching Intent carries no "appId" extra; the value goes into the request
        // body unchanged.
        String aID=getIntent().getStringExtra("appId");
        fetchData(aID);
    }

    private void fetchData(String aID) {
        ApiInterface mApiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost startAppointmentPost = new StartAppointmentPost();
        startAppointmentPost.setAppointmentId(aID);
        startAppointmentPost.setStatus(1);
        loading_.setVisibility(View.VISIBLE);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views can be touched directly inside them.
        mApiInterface.startHomeServiceAppointment(startAppointmentPost).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                // Any response hides the progress bar; an error status code shows a message.
                loading_.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    response.body();


                } else {
                    Toast.makeText(StartAppointmentActivity.this, "Could not start appointment", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Log error here since request failed
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_.setVisibility(View.GONE);
                Toast.makeText(StartAppointmentActivity.this, "Could not start appointment", Toast.LENGTH_SHORT).show();


            }
        });


    }

    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getApplicationContext());
            if (snappyDB.exists("loginDetail")) {
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
            }
            snappyDB.close();

        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow, enabled in setToolBar, behaves like the Back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
