/*
 * Records the logged-in employee's body temperature (addTemprature). Opened from the dashboard
 * tile "Add Temperature"; closes once the server has stored the reading.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.Utility.Utility;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.Settlement.Home.TemperaturePost;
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

/**
 * Flow: onCreate loads the stored login and wires the submit tap; a parsed reading goes to
 * sendTemperature, whose callback either closes the screen or leaves it open for another try.
 */
public class AddTemprature extends AppCompatActivity {

    private EditText edt_temperature;
    private TextView txt_submit;
    private ProgressBar loading_;
    /**
     * Filled once by getUserData from the SnappyDB key "loginDetail" and left null when that key
     * is absent; its body's uId is the employee id posted with each reading.
     */
    private LoginResponse login_response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_temprature);
        setToolBar();
        edt_temperature = findViewById(R.id.edt_temperature);
        txt_submit = findViewById(R.id.txt_submit);
        loading_ = findViewById(R.id.loading_);
        // Runs synchronously before the click listener exists, so the login is already loaded when
        // any submit can reach sendTemperature.
        getUserData();

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = edt_temperature.getText().toString().trim();
                double temperature;
                try {
                    // Example: " 36.6 " is trimmed and sent as 36.6; empty or non-numeric text
                    // throws NumberFormatException, shows a hint and sends nothing.
                    temperature = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    Toast.makeText(AddTemprature.this, R.string.u2_enter_temperature, Toast.LENGTH_SHORT).show();
                    return;
                }
                sendTemperature(temperature);
            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.u2_add_temperature));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void sendTemperature(double temperature) {
        // The spinner shows and submit is disabled while the call runs, so repeated taps cannot
        // post the same reading twice; both callbacks undo this.
        loading_.setVisibility(View.VISIBLE);
        txt_submit.setEnabled(false);
        TemperaturePost post = new TemperaturePost();
        post.setEmployeeId(login_response.getBody().getuId());
        post.setTemperature(temperature);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // Asynchronous; Retrofit delivers these callbacks on the main thread on Android, so they
        // can touch the views directly.
        apiInterface.addTemprature(post).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                loading_.setVisibility(View.GONE);
                txt_submit.setEnabled(true);
                // An HTTP error status gives a null body, so it is reported the same way as a
                // server answer with success false.
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(AddTemprature.this, R.string.u2_temperature_saved, Toast.LENGTH_SHORT).show();
                    // Closes only after a confirmed save; on any other outcome the typed value
                    // stays for a retry.
                    finish();
                } else {
                    Toast.makeText(AddTemprature.this, R.string.u2_temperature_not_saved, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                loading_.setVisibility(View.GONE);
                txt_submit.setEnabled(true);
                Toast.makeText(AddTemprature.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserData() {
        try {
            // The finally block closes the database even when getObject throws; a
            // SnappydbException is only logged and leaves login_response unchanged.
            DB snappydb = DBFactory.open(getApplicationContext());
            try {
                if (snappydb.exists("loginDetail")) {
                    login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views this activity inflates go through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
