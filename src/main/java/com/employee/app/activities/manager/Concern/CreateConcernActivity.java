/*
 * Shows a list of concern types fetched from the server and, when a row is tapped, raises a new
 * concern thread for the signed-in user, then opens ReportSupportListActivity. onCreate binds
 * views, reads the stored login from SnappyDB, starts the fetch and attaches the adapter. The
 * adapter shares login_response and the createConcern listener, and both network calls show and
 * hide the same mLoadingView spinner.
 */
package com.employee.app.activities.manager.Concern;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.ReportSupportListActivity;
import com.employee.app.Utility.Utility;
import com.employee.app.activities.manager.Concern.model.CreateConcernResponse;
import com.employee.app.activities.manager.Concern.model.GetConcernData;
import com.employee.app.activities.manager.Concern.model.GetConcernResponse;
import com.employee.app.activities.manager.Concern.model.SendDataTag;
import com.employee.app.activities.manager.adapter.AdapterCreateConcern;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateConcernActivity extends AppCompatActivity {

    RecyclerView rec;

    AdapterCreateConcern concernAdapter;

    /**
     * Stays null if no "loginDetail" key is stored; createConcernThread dereferences it without a
     * check.
     */
    LoginResponse login_response;

    /**
     * Shared spinner; both network calls make it visible while they run.
     */
    View mLoadingView;

    /**
     * Holds the binding returned by ButterKnife.bind, which is what clears rec and mLoadingView on
     * unbind.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_parlor_concern);
        // Must run before mLoadingView is touched on the next line, because the bound views are
        // null until bind fills them.
        unbinder = ButterKnife.bind(this);
        mLoadingView.setVisibility(View.GONE);

        setToolBar();
        getUserData();

        // The fetch starts before concernAdapter is assigned below; this works because Retrofit
        // delivers enqueue callbacks on the main thread after onCreate returns.
        fetchConcerns();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rec.setLayoutManager(llm);

        // The adapter gets the click listener, which expects each clicked view's tag to be a
        // SendDataTag.
        concernAdapter = new AdapterCreateConcern(this, login_response, createConcern);
        rec.setAdapter(concernAdapter);
    }

    private View.OnClickListener createConcern = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A tag of another type throws ClassCastException here, and a null tag throws
            // NullPointerException on the next line.
            SendDataTag sendDataTag = (SendDataTag) v.getTag();

            createConcernThread(sendDataTag.getConcernId(), sendDataTag.getConcernGroupId());
        }
    };

    /**
     * Reads the login stored under "loginDetail", leaving login_response unchanged if the key is
     * missing or SnappyDB throws.
     */
    private void getUserData() {

        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext());
            // The database is closed in the finally block whether or not the key exists.
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (snappydb != null) {
                try {
                    snappydb.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Overrides any title taken from the toolbar; the home-as-up arrow is handled in
            // onOptionsItemSelected.
            getSupportActionBar().setTitle("Report A Concern");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void fetchConcerns() {

        // The spinner is hidden on a successful body or a failure, so an error response
        // leaves it showing.
        mLoadingView.setVisibility(View.VISIBLE);


        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        String url = ServiceGenerator.BASE_URL + "employeeApp/getParlorConcern";

        Call<GetConcernResponse> call = apiInterface.getConcern(url);
        call.enqueue(new Callback<GetConcernResponse>() {
            @Override
            public void onResponse(Call<GetConcernResponse> call, Response<GetConcernResponse> response) {

                // response.body() is null for non-2xx responses.
                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingView.setVisibility(View.GONE);

                    // An empty list leaves the adapter with whatever data it already had.
                    if (response.body().getData().size() > 0) {

                        // Preselect the first concern
                        GetConcernData getConcernData = response.body().getData().get(0);
                        // The flag is set on the model object itself before the list is handed to
                        // the adapter.
                        getConcernData.setSelect(true);
                        concernAdapter.setData(response.body().getData());

                    }
                }
            }

            @Override
            public void onFailure(Call<GetConcernResponse> call, Throwable t) {

                mLoadingView.setVisibility(View.GONE);
                // Only network or conversion failures reach here; server error responses show no
                // message.
                Toast.makeText(CreateConcernActivity.this, "Unable to load concerns", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button, returning to the previous
            // screen.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sends one GET request that creates the thread; every parameter travels in the query string.
     * For example, a first name of "Ana Maria" is sent as "userName=Ana%20Maria".
     */
    private void createConcernThread(String concernId, String concernGroupId) {

        mLoadingView.setVisibility(View.VISIBLE);


        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // The first name is URL-encoded; other values are appended as they are.
        // The first parlor id is used, so getParlorIds() must be non-empty and
        // login_response non-null.
        String url = ServiceGenerator.BASE_URL + "employeeApp/createConcernThread?raisedBy=" +
                login_response.getBody().getuId() +
                "&concernId=" + concernId +
                "&parlorId=" + login_response.getBody().getParlorIds().get(0).getParlorid() +
                "&concernGroupId=" + concernGroupId +
                "&userName=" + Uri.encode(login_response.getBody().getFname());

        Call<CreateConcernResponse> call = apiInterface.createConcern(url);
        call.enqueue(new Callback<CreateConcernResponse>() {
            @Override
            public void onResponse(Call<CreateConcernResponse> call, Response<CreateConcernResponse> response) {

                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingView.setVisibility(View.GONE);
                    // The activity is not finished, so back from the list returns here.
                    startActivity(new Intent(CreateConcernActivity.this, ReportSupportListActivity.class));
                }
            }

            @Override
            public void onFailure(Call<CreateConcernResponse> call, Throwable t) {

                // Hides the spinner without any message, unlike the failure path in fetchConcerns.
                mLoadingView.setVisibility(View.GONE);
            }
        });

    }
}
