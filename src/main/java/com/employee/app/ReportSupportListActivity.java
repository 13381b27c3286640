/*
 * Lists the logged-in employee's concern threads fetched from the server. onCreate binds the list
 * and loading view, hides the spinner, sets the toolbar, loads the stored login, attaches an empty
 * AdapterSalonSupport with a vertical layout manager, and only then calls fetchData. The login
 * must be read before fetchData because the request URL carries the employee's uId. The adapter
 * must be attached first because the response is pushed straight into it.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterSalonSupport;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.salonsSupport.SalonConcernSupportResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportSupportListActivity extends AppCompatActivity {

    /**
     * Read from SnappyDB under the loginDetail key, and null if the key is absent.
     */
    LoginResponse login_response;

    RecyclerView rec;

    AdapterSalonSupport adapterSalonSupport;


    /**
     * Shown while a request is in flight and hidden when the request completes, whether it
     * succeeds or fails.
     */
    View mLoadingView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_list);
        unbinder = ButterKnife.bind(this);
        // Kept hidden until fetchData starts a request.
        mLoadingView.setVisibility(View.GONE);
        setToolBar();
        getUserData();
        adapterSalonSupport = new AdapterSalonSupport(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec.setLayoutManager(manager);
        rec.setAdapter(adapterSalonSupport);
        fetchData();
    }

    private void getUserData() {
        try {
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

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Salonix Concern");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void fetchData() {
        if (login_response == null) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // enqueue returns at once, so the spinner stays up until one of the callbacks below runs.
        ApiInterface mApiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        mApiInterface.getSalonsSupportList(ServiceGenerator.BASE_URL + "employeeApp/fetchConcernThread?empId=" + login_response.getBody().getuId()).enqueue(new Callback<SalonConcernSupportResponse>() {
            @Override
            public void onResponse(Call<SalonConcernSupportResponse> call, Response<SalonConcernSupportResponse> response) {
                mLoadingView.setVisibility(View.GONE);
                // The list is replaced only when a body arrives and reports success. A failed or
                // empty response leaves whatever the adapter already held, which on first load is
                // nothing.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    adapterSalonSupport.setData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<SalonConcernSupportResponse> call, Throwable t) {
                // Network errors only clear the spinner. Nothing is shown to the user and no retry
                // is made.
                mLoadingView.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
