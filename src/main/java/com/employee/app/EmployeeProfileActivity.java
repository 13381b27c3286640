/*
 * Shows one employee's profile and their incentive rows for a date range fetched from the server.
 * On create, the toolbar is set up, the views are bound, and the listeners and list adapter are
 * wired. Then the employee id is read from the intent, and a first request covers the first day of
 * the current month through today. Picking a new start and end in the range dialog calls
 * onDateSet, which reuses fetchData. fetchData hides the profile block, shows the loading view and
 * posts the range; its callback fills the header texts, refills employeeDetails in place and
 * totals the incentives.
 */
package com.employee.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.employee.app.HomePage.attandance.PunchHistoryActivity;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterEmployeeProfile;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.EmployeeProfile.Employee;
import com.employee.app.models.EmployeeProfile.EmployeeDetail;
import com.employee.app.models.EmployeeProfile.EmployeeProfileResponse;
import com.employee.app.models.EmployeeProfile.Employee_profile_post;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the range picker's result through OnDateSetListener. The view fields without modifiers
 * are filled by the binding class, so they are null until ButterKnife.bind runs.
 */
public class EmployeeProfileActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    TextView txtViewSelectMonth;
    TextView txtViewEmployeeName;
    TextView txtViewSalary;
    TextView txtView_number;
    TextView txtViewTotalIncentive;
    TextView txtViewUserName;
    RecyclerView recyclerViewEmp;
    TextView txViewAppoinrment;
    TextView txtRevenue;

    LinearLayout linearLayoutEmpProfile;

    private View mLoadingView;
    private int mShortAnimationDuration;
    private boolean mAutoHighlight;
    private Unbinder unbinder;
    Calendar calander;
    int sday;
    int smonth;
    int syear;
    List<EmployeeDetail> employeeDetails;
    AdapterEmployeeProfile adapterEmployeeProfile;
    TextView myAttendance;
    /**
     * Employee id from the emp_id extra; it stays null when the extra is absent. It is sent in the
     * request body and forwarded to the appointments and attendance screens.
     */
    String eId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_profile_activity);
        setToolBar();
        // Binding must follow setContentView so the layout's views exist. It must also come before
        // inItView, which attaches listeners to the bound fields.
        unbinder = ButterKnife.bind(this);
        inItView();
        // Runs last because it writes to txtViewSelectMonth and starts fetchData, which needs
        // mLoadingView and the adapter prepared in inItView.
        getBundleData();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("emp_id") != null) {
            eId = bundle.getString("emp_id");
        }
        Calendar cal = Calendar.getInstance();
        System.out.println(cal.getTime());
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        Calendar mCal = Calendar.getInstance();
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        // first day of the current month
        int mStartaday = mCal.get(Calendar.DAY_OF_MONTH);
        Log.e("mStartaday",""+mStartaday);
        int mCurrentDay = cal.get(Calendar.DAY_OF_MONTH);
        Log.e("mCurrentDay",""+mCurrentDay);
        new Date();
        String msMonth = "" + mMonth;
        String msDay = "" + mStartaday;
        int mSLength = msMonth.length();
        int mSdLength = msDay.length();
        // The month name shown here is replaced almost at once, because fetchData writes the range
        // text into the same view.
        txtViewSelectMonth.setText(ConstantHelper.getMonthForInt(mMonth));
        calander=Calendar.getInstance();
        // On the 17th of a month with Calendar index m (January is 0), this asks for day 1 of m
        // through day 17 of m in the current year.
        fetchData(mYear, mMonth,mStartaday, mYear, mMonth, mCurrentDay);


    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employees_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }
    private void inItView() {
        mLoadingView = findViewById(R.id.loading_emp_profile);
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        employeeDetails = new ArrayList<EmployeeDetail>();

        // Opens a start/end range dialog seeded with today's date; the chosen range comes back
        // through onDateSet on this activity.
        txtViewSelectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        EmployeeProfileActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setStartTitle("Start Date");
                dpd.setEndTitle("End Date");
                dpd.setAutoHighlight(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        txViewAppoinrment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeProfileActivity.this,EmployeeAppointments.class);
                // Forwards the id under the same emp_id key this screen reads, so the next screen
                // can read it the same way.
                intent.putExtra("emp_id",eId);
                startActivity(intent);
            }
        });
        myAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeProfileActivity.this,PunchHistoryActivity.class);
                intent.putExtra("emp_id",eId);
                startActivity(intent);
            }
        });

        // The adapter gets the employeeDetails list object itself, and later responses clear and
        // refill that object instead of assigning a new list.
        adapterEmployeeProfile = new AdapterEmployeeProfile(EmployeeProfileActivity.this,employeeDetails);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewEmp.setLayoutManager(mLayoutManager);
        recyclerViewEmp.setAdapter(adapterEmployeeProfile);
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        fetchData(year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd);
    }
    private void fetchData(int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The profile block stays hidden until a response with a body arrives, because only that
        // path makes it visible again.
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutEmpProfile.setVisibility(View.GONE);
        // For day 1 to day 17 of the same month m, this reads "1 X To 17 X", where X is
        // getMonthForInt(m).
        String mDate = "" + dayOfMonth +" "+ ConstantHelper.getMonthForInt(monthOfYear)+" To "+
                dayOfMonthEnd +" "+ ConstantHelper.getMonthForInt(monthOfYearEnd);
        txtViewSelectMonth.setText(mDate);
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);
        // Start and end are sent as separate day, month and year fields alongside the employee id.
        Employee_profile_post employee_profile_post1 = new Employee_profile_post();
        employee_profile_post1.seteId(eId);
        employee_profile_post1.setStartDay(dayOfMonth);
        employee_profile_post1.setStartMonth(monthOfYear);
        employee_profile_post1.setStartYear(year);
        employee_profile_post1.setEndDay(dayOfMonthEnd);
        employee_profile_post1.setEndMonth(monthOfYearEnd);
        employee_profile_post1.setEndYear(yearEnd);
        Call<EmployeeProfileResponse> call = apiService.empProfileDetail(employee_profile_post1);
        // enqueue returns at once and the callback runs later on the main thread, so the view
        // updates below happen after fetchData has returned.
        call.enqueue(new Callback<EmployeeProfileResponse>() {
            @Override
            public void onResponse(Call<EmployeeProfileResponse> call, Response<EmployeeProfileResponse> response) {
                // Clearing before the body is read keeps rows from a previous range from mixing
                // with the new ones.
                if (employeeDetails.size() > 0) {
                    employeeDetails.clear();
                }
                Log.e("response", response.message());
                if (response != null && response.body() != null) {
                    mLoadingView.setVisibility(View.GONE);
                    // Only the first element of getData() feeds the header fields and the detail
                    // rows.
                    txtViewEmployeeName.setText(response.body().getData().get(0).getName());
                    txtViewSalary.setText("₹" + response.body().getData().get(0).getEmpSalary());
                    txtView_number.setText(response.body().getData().get(0).getPhoneNumber());
                    txtViewUserName.setText(response.body().getData().get(0).getName() + "'s Incentive");
                   final  String number = response.body().getData().get(0).getPhoneNumber();
                    final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};

                    // The listener is replaced on every response, so a tap dials the number from
                    // the latest result.
                    txtView_number.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            // Without CALL_PHONE, a tap only requests the permission with request
                            // code 1 and does not dial. A later tap places the call once the
                            // permission is granted.
                            if (ActivityCompat.checkSelfPermission(view.getContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(EmployeeProfileActivity.this, PERMISSIONS, 1);
                            } else {
                                startActivity(callIntent);
                            }
                        }
                    });

                    // Converting to double and then casting to int drops any fraction toward zero,
                    // so 1234.9 shows as 1234.
                    int revenue = (int) response.body().getData().get(0).getTotalRevenueEmp().doubleValue();
                    txtRevenue.setText(""+revenue);
                    double inc = 0;
                    for (int i = 0; i < response.body().getData().get(0).getDetails().size(); i++) {
                        employeeDetails.add(response.body().getData().get(0).getDetails().get(i));
                       // The running total keeps fractional incentives. For example, 10.6 then
                       // 20.7 gives 31.3.
                       inc = inc + response.body().getData().get(0).getDetails().get(i).getTotalIncentive();
                    }
                    Log.e("totalIncentive", String.valueOf(inc));
                    // Up to two decimals are shown, none for a whole total such as 2940.
                    txtViewTotalIncentive.setText(new DecimalFormat("0.##").format(inc));
                    linearLayoutEmpProfile.setVisibility(View.VISIBLE);
                    // Redraws the list from the refilled employeeDetails.
                    adapterEmployeeProfile.notifyDataSetChanged();
                } else {
                    mLoadingView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<EmployeeProfileResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() +"funny  bc "+t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key;
        // other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
