/*
 * Shows the employee list for a salon, using the login record saved in SnappyDB to decide how the
 * list is requested. onCreate sets up the toolbar and views, then getUserData loads login_response
 * and showParlor picks one of three request paths from the user's type, role and parlor count.
 * Each path posts an EmployeePost through one of the two fetchData overloads, and each reply
 * refills employeeDetailsList in place, which is the list the adapter draws from. Spinner-driven
 * requests share callbackSalon, which uses salonCall to tell the newest request apart from older
 * ones. getUserData must run before showParlor, because showParlor reads login_response directly.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterEmployeeDetail;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.models.Employee.CurrentTeamData;
import com.employee.app.models.Employee.EmployeeDetails;
import com.employee.app.models.Employee.EmployeeListResponse;
import com.employee.app.models.Employee.EmployeePost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeActivity extends AppCompatActivity {
    private int mShortAnimationDuration;
    private View mLoadingView;

    /**
     * The adapter is built around this list, so replies clear and refill it in place and then call
     * notifyDataSetChanged, instead of assigning a new list.
     */
    List<EmployeeDetails> employeeDetailsList = new ArrayList<>();
    private RecyclerView recCurrentTeam;
    TextView txtView_no_data;
    AdapterEmployeeDetail adapterEmployeeDetail;
    /**
     * Set only when getUserData finds the "loginDetail" key, and showParlor dereferences it
     * without a null check.
     */
    LoginResponse login_response = null;
    private CardView card_Salon;
    Spinner spinnerSelectSalon;
    private String pId;
    /**
     * The newest request started by the one-argument fetchData, which callbackSalon compares each
     * reply against.
     */
    private Call<EmployeeListResponse> salonCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee);
        setToolBar();
        inItView();
    }
    /**
     * Picks a branch from login data: uType 1 with more than one parlor, or uType 0 with role 7,
     * gets the salon spinner; uType 0 with role 2, or role 8 or 9 with any uType, sends the first
     * parlor plus the user id; anything else, such as uType 1 with exactly one parlor, sends the
     * first parlor with the user id as eId. The last two branches need at least one parlor id.
     */
    private void showParlor(){

        if ((login_response.getBody().getParlorIds().size()>1 && login_response.getBody().getuType()==1)||(login_response.getBody().getuType()==0 &&login_response.getBody().getRole()==7)){
            card_Salon.setVisibility(View.VISIBLE);
            // Spinner positions line up with getParlorIds indexes, which onItemSelected relies on
            // to map a position to a parlor id.
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(this,R.layout.row_spinner,login_response.getBody().getParlorIds()));
            // This branch starts no request directly; every fetch here comes from a selection
            // event on the spinner.
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    EmployeePost employeePost = new EmployeePost();
                    employeePost.setpId(pId);
                    fetchData(employeePost);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else if ((login_response.getBody().getuType()==0 && login_response.getBody().getRole()==2)|| (login_response.getBody().getRole()==8)||(login_response.getBody().getRole()==9)){
            // The user id goes in through setUserId, not seteId, and the reply is handled by
            // callbackSalon.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            EmployeePost employeePost = new EmployeePost();
            employeePost.setpId(pId);
            employeePost.setUserId(login_response.getBody().getuId());
            fetchData(employeePost);
        }
        else {
            // Hides the salon picker, then requests through the two-argument overload, whose
            // callback has no stale-reply check.
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            String eId = login_response.getBody().getuId();
            fetchData(pId,eId);
        }
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employees));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(EmployeeActivity.this);
        }
    }

    /**
     * Order matters: the adapter is attached to employeeDetailsList before any request can fill
     * it, and getUserData runs before showParlor reads login_response.
     */
    private void inItView() {
        card_Salon = findViewById(R.id.card_Salon);
        txtView_no_data = findViewById(R.id.txtView_no_data);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        recCurrentTeam = findViewById(R.id.rec_current_team);
        spinnerSelectSalon = findViewById(R.id.spnSelect_Salon);
        mLoadingView = findViewById(R.id.loading_spinner_emp);
        mLoadingView.setVisibility(View.GONE);

        // Retrieve and cache the system's default "short" animation time.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        adapterEmployeeDetail = new AdapterEmployeeDetail(this,employeeDetailsList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recCurrentTeam.setLayoutManager(layoutManager);
        recCurrentTeam.setAdapter(adapterEmployeeDetail);
        getUserData();
        showParlor();
    }
    /**
     * On a SnappydbException the stack trace is printed and login_response keeps its previous
     * value, which is null on first run.
     */
    private void getUserData() {
        try {
            // The database is closed whether or not the key exists.
            DB snappyDB= DBFactory.open(getApplicationContext());
            try {
                if (snappyDB.exists("loginDetail")) {
                    login_response = snappyDB.getObject("loginDetail",LoginResponse.class);
                }
            } finally {
                snappyDB.close();
            }
        }catch (SnappydbException e){
            e.printStackTrace();
        }
    }
    /**
     * Shared by every spinner selection. Replies to any request other than the latest one are
     * ignored.
     */
    private  Callback<EmployeeListResponse> callbackSalon = new Callback<EmployeeListResponse>() {
        @Override
        public void onResponse(Call<EmployeeListResponse> call, Response<EmployeeListResponse> response) {
            // Example: choosing salon A and then salon B sets salonCall to B's call, so if A's
            // reply arrives afterwards it returns here and cannot overwrite B's list or hide B's
            // loading view.
            if (call != salonCall) {
                return;
            }
            mLoadingView.setVisibility(View.GONE);
            // A non-successful HTTP status hides the loading view and shows the no-data text.
            if (!response.isSuccessful()) {
                txtView_no_data.setVisibility(View.VISIBLE);
                txtView_no_data.setText(R.string.u2_network_error);
            }
            if (response.isSuccessful()) {
                // The body carries its own success flag apart from the HTTP status; when it is
                // false, the server's message text is shown instead of a list.
                if (response.body().isSuccess()) {
                    if (employeeDetailsList.size()>0)
                    {
                        // Clearing first makes the new reply replace the previous salon's entries
                        // rather than add to them.
                        employeeDetailsList.clear();
                    }
                    // A successful reply with an empty data list clears the list and shows the
                    // no-data text.
                    for(int i=0;i<response.body().getData().size();i++)
                    {
                        // Each data item contributes only its EmployeeDetails; the recycler is
                        // made visible once at least one item has been added.
                        employeeDetailsList.add(response.body().getData().get(i).getEmployeeDetails());
                        adapterEmployeeDetail.notifyDataSetChanged();
                        recCurrentTeam.setVisibility(View.VISIBLE);

                    }
                    if (employeeDetailsList.isEmpty()) {
                        adapterEmployeeDetail.notifyDataSetChanged();
                        txtView_no_data.setVisibility(View.VISIBLE);
                        txtView_no_data.setText(R.string.a_no_data_found);
                    }
                }else if (!response.body().isSuccess()){
                    txtView_no_data.setVisibility(View.VISIBLE);
                    txtView_no_data.setText(response.body().getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<EmployeeListResponse> call, Throwable t) {
            Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            // Failures of outdated calls are logged but leave the views alone, matching the check
            // in onResponse.
            if (call == salonCall) {
                mLoadingView.setVisibility(View.GONE);
                txtView_no_data.setVisibility(View.VISIBLE);
                txtView_no_data.setText(R.string.u2_network_error);
            }
        }
    };
    /**
     * Stores the call in salonCall before enqueueing it, so the shared callback recognises this
     * call as the newest one when its reply arrives.
     */
    private void fetchData(EmployeePost employeePost) {

        mLoadingView.setVisibility(View.VISIBLE);
        recCurrentTeam.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<EmployeeListResponse> call = apiInterface.empDetail(employeePost);
        salonCall = call;
        call.enqueue(callbackSalon);

    }
    /**
     * Builds the request from pId and eId; its anonymous callback processes every reply it gets,
     * because nothing here records the call for a staleness check.
     */
    private void fetchData(String pId, String eId) {
        mLoadingView.setVisibility(View.VISIBLE);
        recCurrentTeam.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        EmployeePost employeePost = new EmployeePost();
        employeePost.setpId(pId);
        employeePost.seteId(eId);
        Call<EmployeeListResponse> call = apiInterface.empDetail(employeePost);
        call.enqueue(new Callback<EmployeeListResponse>() {
            @Override
            public void onResponse(Call<EmployeeListResponse> call, Response<EmployeeListResponse> response) {
                mLoadingView.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    txtView_no_data.setVisibility(View.VISIBLE);
                    txtView_no_data.setText(R.string.u2_network_error);
                }
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (employeeDetailsList.size()>0)
                        {
                            employeeDetailsList.clear();
                        }
                        for(int i=0;i<response.body().getData().size();i++)
                        {
                           employeeDetailsList.add(response.body().getData().get(i).getEmployeeDetails());
                           adapterEmployeeDetail.notifyDataSetChanged();
                           recCurrentTeam.setVisibility(View.VISIBLE);

                        }
                        if (employeeDetailsList.isEmpty()) {
                            adapterEmployeeDetail.notifyDataSetChanged();
                            txtView_no_data.setVisibility(View.VISIBLE);
                            txtView_no_data.setText(R.string.a_no_data_found);
                        }
                    }else if (!response.body().isSuccess()){
                        txtView_no_data.setVisibility(View.VISIBLE);
                        txtView_no_data.setText(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeListResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);
                txtView_no_data.setVisibility(View.VISIBLE);
                txtView_no_data.setText(R.string.u2_network_error);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends view inflation for this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
