/*
 * Shows one employee's appointments in a list that loads more pages on scroll. onCreate binds
 * views with ButterKnife, reads the employee id from the intent, and inItView requests page 0,
 * then attaches a scroll listener that asks for the next pages. currentPage and isLoading are
 * shared by the scroll listener, the reply handler and stopPageLoading: a reply while currentPage
 * is 0 replaces the list, and later replies remove the progress row and append. When a page
 * request ends without reaching the append step, stopPageLoading undoes the page increment so the
 * same page can be requested again.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterEmpAppointment;
import com.employee.app.helper.PaginationScrollListener;
import com.employee.app.models.EmployeeAppointment.AppointmentEmpData;
import com.employee.app.models.EmployeeAppointment.Appointment_Emp_Response;
import com.employee.app.models.EmployeeAppointment.Emp_Post_Appointment;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeAppointments extends AppCompatActivity {
    /**
     * Comes from the "emp_id" extra and stays null if that extra is missing.
     */
    String eId;
    List<AppointmentEmpData> listBodyData;
    private Unbinder unbinder;
    protected long networkDelay = 200;
    protected Handler handler;
    @BindView(R.id.recycler_view_emp_appointment)
    RecyclerView recyclerViewEmpAppointment;
    private static final int GRID_SPAN = 3;
    @BindView(R.id.linearLayout_appointment)
    LinearLayout linearLayoutAppointment;
    @BindView(R.id.txtView_no_data)
    TextView txtView_no_data;
    private View mLoadingView;
    AdapterEmpAppointment adapterEmpAppointment;
    private int mShortAnimationDuration;
    /**
     * Holds the current page number. It starts at 0 and goes up by one for each
     * page requested while scrolling.
     */
    private int currentPage = 0;
    /**
     * True from the moment loadMoreItems asks for a page until that page's reply is handled, and
     * it keeps the page count from rising twice for one request.
     */
    private boolean isLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_appointment);
        setToolBar();
        // Must come after setContentView so the bound views exist; it fills the @BindView fields
        // before inItView uses them.
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        // Runs before inItView because the first request sends eId.
        getBundleData();
        inItView();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.appointments));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(EmployeeAppointments.this);
        }
    }

    private void inItView() {
        mLoadingView = findViewById(R.id.loading_emp_appointment);
        mLoadingView.setVisibility(View.GONE);

        // Retrieve and cache the system's default "short" animation time.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        listBodyData = new ArrayList<>();
        // The cast works because listBodyData was created as an ArrayList on the line above.
        adapterEmpAppointment = new AdapterEmpAppointment(this, (ArrayList<AppointmentEmpData>) listBodyData);
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewEmpAppointment.setLayoutManager(recyclerLayoutManager);
        recyclerViewEmpAppointment.setAdapter(adapterEmpAppointment);
        // Requests page 0. The response later checks currentPage == 0 to decide between replacing
        // and appending.
        fetchData(eId, currentPage);

        // Content stays hidden behind the loading view until the first successful reply switches
        // them back.
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutAppointment.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // This manager replaces the one set a few lines earlier, and the same instance goes to the
        // scroll listener below.
        recyclerViewEmpAppointment.setLayoutManager(linearLayoutManager);

        recyclerViewEmpAppointment.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // show the progress bar, increment the current page
                // and fetch next data from server
                if (!isLoading) {
                    Log.i("loadinghua", "im here now");
                    isLoading = true;
                    adapterEmpAppointment.addProgress();
                    currentPage++;
                    fetchData(eId, currentPage);
                } else {

                    Log.i("loadinghua", "im else now");
                }

            }

            @Override
            public int getTotalPageCount() {
                // These overrides return fixed values, so the isLoading field checked in
                // loadMoreItems is what stops duplicate page requests.
                return 0;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    private void getBundleData() {
        // The activity expects to be started with extras; getExtras returns null otherwise.
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("emp_id") != null)
            eId = bundle.getString("emp_id");
    }

    private void fetchData(String empId, int pageNo) {
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Emp_Post_Appointment emp_post_appointment = new Emp_Post_Appointment();
        emp_post_appointment.seteId(empId);
        emp_post_appointment.setPage(pageNo);
        Call<Appointment_Emp_Response> call = apiInterface.empAppointmentResponse(emp_post_appointment);
        call.enqueue(new Callback<Appointment_Emp_Response>() {
            @Override
            public void onResponse(Call<Appointment_Emp_Response> call, Response<Appointment_Emp_Response> response) {

                if (response != null && response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);
                    linearLayoutAppointment.setVisibility(View.VISIBLE);
                    if (!response.body().isError()) {
                        // currentPage is read when the reply arrives, so page 0 means the initial
                        // load, whose data replaces the list.
                        if (currentPage == 0) {
                            if (listBodyData.size() > 0) {
                                listBodyData.clear();
                            }
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                listBodyData.add(response.body().getData().get(i));
                            }

                            recyclerViewEmpAppointment.setVisibility(View.VISIBLE);


                            adapterEmpAppointment.setInitialData(listBodyData);
                            mLoadingView.setVisibility(View.GONE);

                        } else {
                            // 1. remove progress item

                            mLoadingView.setVisibility(View.GONE);
                            // Takes out the progress row that loadMoreItems added before the new
                            // page is appended.
                            adapterEmpAppointment.removeProgress();

                            List<AppointmentEmpData> al = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                al.add(response.body().getData().get(i));
                            }

                            // 2. update recycler
                            adapterEmpAppointment.addData(al);
                            // 3. update isLoading
                            isLoading = false;
                        }
                    } else if (!response.body().isSuccess()) {
                        txtView_no_data.setVisibility(View.VISIBLE);
                        txtView_no_data.setText(response.body().getMessage());
                    }
                }
                // Runs after every reply; it does nothing once the append branch has cleared
                // isLoading, so it only undoes pages that failed or returned an error.
                stopPageLoading();
            }

            @Override
            public void onFailure(Call<Appointment_Emp_Response> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);
                stopPageLoading();
            }
        });

    }

    /**
     * Example: if the request for page 2 fails, the progress row goes away, currentPage drops back
     * to 1 and isLoading clears, so the next scroll asks for page 2 again.
     */
    private void stopPageLoading() {
        if (isLoading) {
            adapterEmpAppointment.removeProgress();
            currentPage--;
            isLoading = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
