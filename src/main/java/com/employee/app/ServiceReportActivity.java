/*
 * Service report of a parlor for a month (serviceReport): the number of services and the revenue
 * by department (AdapterServiceReport) and by category (AdapterCategoryReport). A multi-parlor
 * user picks the salon; the month is picked from the date line. Opened from ReportActivity.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterCategoryReport;
import com.employee.app.adapter.AdapterServiceReport;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.EmpPerformanceReport.EmployeePerformance_Post;
import com.employee.app.models.ServiceReport.ServiceCategoryData;
import com.employee.app.models.ServiceReport.ServiceReportData;
import com.employee.app.models.ServiceReport.ServiceReportResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two lists and their adapters are made once in onCreate. After that, every change of salon or
 * month goes through fetchData, which refills those lists in place. pId, selectedMonth and
 * selectedYear hold the current request and are shared by the spinner listener, the month picker
 * and fetchData.
 */
public class ServiceReportActivity extends AppCompatActivity {

    private CardView card_Salon;
    private Spinner spinner;
    private TextView txtViewSelectDate;
    private View mLoadingView;
    private TextView txtView_no_data;
    private LinearLayout ll_report;
    private LoginResponse login_response;
    private String pId;
    /** Month shown, zero-based as in Calendar (and as empPerformanceDetail takes the same body). */
    private int selectedMonth;
    private int selectedYear;
    /**
     * Both lists are final and passed to their adapters at creation. Responses clear and refill
     * these same instances, so the adapters keep seeing the current data; assigning a new list
     * here would leave the adapters on the old one.
     */
    private final List<ServiceReportData> departmentList = new ArrayList<>();
    private final List<ServiceCategoryData> categoryList = new ArrayList<>();
    private AdapterServiceReport adapterServiceReport;
    private AdapterCategoryReport adapterCategoryReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_report);
        setToolBar();
        card_Salon = findViewById(R.id.card_Salon);
        spinner = findViewById(R.id.spnDashBoard);
        txtViewSelectDate = findViewById(R.id.txtView_select_date_App);
        mLoadingView = findViewById(R.id.loading_spinner_service_report);
        txtView_no_data = findViewById(R.id.txtView_no_data);
        ll_report = findViewById(R.id.ll_report);

        RecyclerView recyclerDepartment = findViewById(R.id.recycler_view_department);
        adapterServiceReport = new AdapterServiceReport(this, departmentList);
        recyclerDepartment.setLayoutManager(new LinearLayoutManager(this));
        // The list does not scroll on its own, so scrolling is left to its parent layout; the
        // category list below does the same.
        recyclerDepartment.setNestedScrollingEnabled(false);
        recyclerDepartment.setAdapter(adapterServiceReport);

        RecyclerView recyclerCategory = findViewById(R.id.recycler_view_category);
        adapterCategoryReport = new AdapterCategoryReport(this, categoryList);
        recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategory.setNestedScrollingEnabled(false);
        recyclerCategory.setAdapter(adapterCategoryReport);

        // The screen starts on the current month in Calendar's zero-based form, e.g. March 2020
        // gives selectedMonth 2 and selectedYear 2020, before any salon is chosen.
        Calendar now = Calendar.getInstance();
        selectedMonth = now.get(Calendar.MONTH);
        selectedYear = now.get(Calendar.YEAR);
        showMonth();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickMonth();
            }
        });

        // showParlor reads login_response, so getUserData has to run first; showParlor then sets
        // pId and makes the first fetch.
        getUserData();
        showParlor();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.u2_service_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Same rule as the other reports: a uType 1 user with several parlors, or a uType 0 role 7
     * user, picks the salon; everyone else gets the first parlor of the login.
     */
    private void showParlor() {
        // Worked cases: uType 1 with three parlors shows the spinner; uType 1 with one parlor
        // falls to the else branch; uType 0 with role 7 shows the spinner whatever the parlor
        // count is.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1)
                || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            // The adapter is built from getParlorIds(), so a spinner position is also an index
            // into that same list below.
            spinner.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            // A Spinner reports its initial selection, position 0, once it is laid out, so this
            // listener also makes the first load in the multi-salon case.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // get(0) needs at least one parlor in the login data.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            fetchData();
        }
    }

    private void pickMonth() {
        // The dialog opens on the shown month and year and returns them in the same form the
        // builder was given. The callback then updates the label and reloads with the kept salon.
        new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int month, int year) {
                selectedMonth = month;
                selectedYear = year;
                showMonth();
                fetchData();
            }
        }, selectedYear, selectedMonth)
                .setActivatedMonth(selectedMonth)
                .setActivatedYear(selectedYear)
                .setMinYear(2018)
                .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                .setTitle(getResources().getString(R.string.select_month))
                .build()
                .show();
    }

    private void showMonth() {
        // The label is ConstantHelper's text for the zero-based month followed by the year, e.g.
        // month 2 and year 2020 give that month's text plus " 2020".
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(selectedMonth) + " " + selectedYear);
    }

    private void fetchData() {
        // Both the report and the no-data text are hidden until a reply arrives. Replies are not
        // matched to the request that made them, so if the salon or month changes quickly, the
        // last reply to arrive fills the lists.
        mLoadingView.setVisibility(View.VISIBLE);
        ll_report.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        // The same post body as the performance report is used: salon id, year and zero-based
        // month.
        EmployeePerformance_Post post = new EmployeePerformance_Post();
        post.setpId(pId);
        post.setYear(selectedYear);
        post.setMonth(selectedMonth);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.serviceReport(post).enqueue(new Callback<ServiceReportResponse>() {
            @Override
            public void onResponse(Call<ServiceReportResponse> call, Response<ServiceReportResponse> response) {
                mLoadingView.setVisibility(View.GONE);
                // The lists are cleared before the success check. A missing, unsuccessful or
                // data-less reply therefore shows the no-data text rather than the previous
                // salon's rows.
                departmentList.clear();
                categoryList.clear();
                if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    if (response.body().getData().getDepartments() != null) {
                        departmentList.addAll(response.body().getData().getDepartments());
                    }
                    if (response.body().getData().getCategories() != null) {
                        categoryList.addAll(response.body().getData().getCategories());
                    }
                }
                adapterServiceReport.notifyDataSetChanged();
                adapterCategoryReport.notifyDataSetChanged();
                // The report is shown if either part has rows. For example, three departments with
                // null categories shows the report with an empty category list.
                if (departmentList.isEmpty() && categoryList.isEmpty()) {
                    txtView_no_data.setVisibility(View.VISIBLE);
                } else {
                    ll_report.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ServiceReportResponse> call, Throwable t) {
                // On failure the lists keep their earlier contents but stay hidden, because
                // fetchData hid both the report and the no-data text; only the toast is shown.
                mLoadingView.setVisibility(View.GONE);
                Toast.makeText(ServiceReportActivity.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserData() {
        try {
            // The database is opened only for this read. login_response keeps its previous value,
            // null at start, when "loginDetail" is absent or SnappyDB throws.
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump, so views inflated for this activity pass
        // through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
