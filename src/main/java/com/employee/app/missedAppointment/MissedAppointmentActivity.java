/*
 * Shows a paged, pull-to-refresh list of an employee's missed appointments. onCreate reads an
 * optional leadType extra, sets up the toolbar and ButterKnife views, loads the saved login from
 * SnappyDB and immediately requests page 0. Scrolling near the end asks for the next page through
 * PaginationScrollListener, while a swipe resets to page 0. Server results either replace the
 * adapter's data (page 0) or are appended. PAGE and isLoading are the state shared by the scroll
 * listener, the refresh listener and the network callback.
 */
package com.employee.app.missedAppointment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.PaginationScrollListener;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissedAppointmentActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view_app)
    RecyclerView recyclerViewAppointment;
    @BindView(R.id.txtView_no_data)
    TextView txtView_no_data;
    @BindView(R.id.loading_spinner_appointment)
    View mLoadingView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    LoginResponse login_response = null;
    Bundle bundle;
    /**
     * Zero-based page index sent to the server; 0 means the response replaces the list, and any
     * higher value means it is appended.
     */
    private int PAGE = 0;
    /**
     * Never changed in this class, so it always reports false to the scroll listener.
     */
    private boolean isLastPage = false;
    /**
     * Prevents overlapping next-page requests. It is set before a next-page request and cleared
     * by its answer or failure.
     */
    private boolean isLoading = false;
    MissedAptAdapter adapter;

    private int mShortAnimationDuration;
    private Unbinder unbinder;

    /**
     * Filter sent only when above 0; it defaults to 0 when the extra is missing.
     */
    private int leadType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        leadType = getIntent().getIntExtra("leadType", 0);
        setContentView(R.layout.missed_appointment_activity);

        setToolBar();
        // Binding must follow setContentView and precede getUserData, because the first request it
        // triggers calls swipeRefreshLayout.
        unbinder = ButterKnife.bind(this);
        getUserData();
        mLoadingView.setVisibility(View.GONE);

        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewAppointment.setLayoutManager(layoutManager);

        recyclerViewAppointment.addOnScrollListener(new PaginationScrollListener(layoutManager) {

            @Override
            protected void loadMoreItems() {

                // Only one next-page request runs at a time; scroll triggers that arrive while a
                // load is pending are ignored, not queued.
                if (!isLoading) {
                    isLoading = true;
                    PAGE = PAGE + 1;
                    getDAta();
                    Log.i("loadinghua", "im here now");
                } else {
                    Log.i("loadinghua", "im else now");

                }
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0, so its response replaces the adapter contents;
                // isLoading is not checked here.
                PAGE = 0;
                getDAta();
            }
        });


        // The adapter is created after the first request was sent. Retrofit delivers the response
        // later on the main thread, by which time this assignment has run.
        ArrayList<MissedAptData> list = new ArrayList<>();
        adapter = new MissedAptAdapter(list, this);

        recyclerViewAppointment.setAdapter(adapter);

        txtView_no_data.setVisibility(View.GONE);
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

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Missed Appointments");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }


    /**
     * Builds the request from the logged-in user's uId, PAGE and the optional leadType; without a
     * stored login nothing is asked. Only page 0 shows the refresh spinner, which the response
     * handler clears.
     */
    private void getDAta() {
        if (login_response == null) return;
        if (PAGE == 0)
            swipeRefreshLayout.setRefreshing(true);

        MissedAptPost missedAptPost = new MissedAptPost();
        missedAptPost.setEmployeeId(login_response.getBody().getuId());
        missedAptPost.setPage(PAGE);
        if (leadType > 0)
            missedAptPost.setLeadType(leadType);


        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<MissedAppointmentResponse> call = apiService.getMissedApt(missedAptPost);
        call.enqueue(new Callback<MissedAppointmentResponse>() {
            @Override
            public void onResponse(Call<MissedAppointmentResponse> call, Response<MissedAppointmentResponse> response) {
                // Every answer stops the spinner and clears isLoading; only a body flagged
                // successful updates the list, and a failed page is asked for again on the next
                // scroll.
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                if (response.body() != null && response.body().isSuccess()) {
                    Log.e("succ", "succ" + response.body().getData().size());
                    // Example: the first load or a refresh (PAGE 0) replaces the rows; after two
                    // scroll loads PAGE is 2, and those rows are appended after the existing ones.
                    if (PAGE == 0)
                        adapter.setData(response.body().getData());
                    else
                        adapter.addData(response.body().getData());
                } else if (PAGE > 0)
                    PAGE--;
            }

            @Override
            public void onFailure(Call<MissedAppointmentResponse> call, Throwable t) {
                Log.e("Error", t.getLocalizedMessage());
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                if (PAGE > 0)
                    PAGE--;
            }
        });

    }

    /**
     * Reads the LoginResponse stored under LOGIN_DETAIL_KEY, then starts the first fetch.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists(AppConstant.LOGIN_DETAIL_KEY)) {
                login_response = snappydb.getObject(AppConstant.LOGIN_DETAIL_KEY, LoginResponse.class);
                // Close the database
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        getDAta();
    }

}
