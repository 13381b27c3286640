/*
 * Shows the logged-in employee's lead appointments in a list. onCreate binds the views, sets up
 * the toolbar and a vertical list, then reads the saved login from SnappyDB. With its user id it
 * requests the first page of missed appointments of lead type 1. The reply fills a
 * LeadsAptAdapter, or shows a no-data message when the list is empty.
 */
package com.employee.app.newHomePage;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.missedAppointment.MissedAppointmentResponse;
import com.employee.app.missedAppointment.MissedAptPost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.newHomePage.appointments.missed.LeadsAptAdapter;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadsActivity extends AppCompatActivity {

    /**
     * These view fields are package-private so that LeadsActivity_ViewBinding can assign them
     * during ButterKnife.bind.
     */
    RecyclerView recyclerView;
    TextView txtView_no_data;
    Unbinder unbinder;
    private LoginResponse login_response;
    View mLoadingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);
        // Binding must come before anything touches recyclerView, txtView_no_data or mLoadingView,
        // because they stay null until bound.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        getUserData();
    }
    /**
     * Loads the LoginResponse stored under the loginDetail key. It then calls getDAta whenever a
     * login is available, whether or not the read succeeded, and that request takes the user id
     * from this object.
     */
    private void getUserData() {
        try {
            DB snappyDb = DBFactory.open(this);
            try {
                if (snappyDb.exists("loginDetail")) {
                    login_response = snappyDb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        if (login_response != null) {
            getDAta();
        }
    }
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Leads Appointments");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }
    /**
     * Requests page 0 with lead type 1 for this employee's uId. The list is loaded once, and only
     * its first page.
     */
    private void getDAta() {
        MissedAptPost missedAptPost=new MissedAptPost();
        missedAptPost.setEmployeeId(login_response.getBody().getuId());
        missedAptPost.setPage(0);
        missedAptPost.setLeadType(1);
        ApiInterface apiInterface=ServiceGenerator.getClient().create(ApiInterface.class);
        Call<MissedAppointmentResponse> callMissed=apiInterface.getMissedApt(missedAptPost);
        callMissed.enqueue(new Callback<MissedAppointmentResponse>() {
            @Override
            public void onResponse(Call<MissedAppointmentResponse> call, Response<MissedAppointmentResponse> response) {
                // Only a body with success set changes the screen. The spinner hides and the list
                // becomes visible, then an empty data list swaps it for the no-data text: 0 items
                // show the message, while 3 items show three rows.
                if(response.body() != null && response.body().isSuccess()){
                    mLoadingView.setVisibility(View.GONE);
                    Log.e("succ","succ"+response.body().getData().size());
                    LeadsAptAdapter leadsAptAdapter=new LeadsAptAdapter(response.body().getData(),LeadsActivity.this);
                    recyclerView.setAdapter(leadsAptAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtView_no_data.setVisibility(View.GONE);
                    if(response.body().getData().size()==0){
                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    mLoadingView.setVisibility(View.GONE);
                    txtView_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MissedAppointmentResponse> call, Throwable t) {
                // A network failure logs the message, hides the spinner and shows the no-data text.
                Log.e("Error",t.getLocalizedMessage());
                mLoadingView.setVisibility(View.GONE);
                txtView_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the Up arrow enabled in setToolBar. It is routed to onBackPressed,
        // so Up and Back both close this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
