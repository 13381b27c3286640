/*
 * Shows one employee's incentive details for a chosen month. onCreate binds the views, then
 * inItView loads the saved login from SnappyDB and picks a parlor id, either automatically or
 * through a parlor spinner. It then fetches that parlor's employees into a second spinner.
 * Choosing an employee, or later choosing a month in the date dialog, requests incentives using
 * the shared year and month fields. The first returned entry's details fill a RecyclerView through
 * the shared employeeDetails list, and a loading view and a "not found" label are switched around
 * each request.
 */
package com.employee.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterEmployeeProfile;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Employee.EmployeeDetails;
import com.employee.app.models.Employee.EmployeeListResponse;
import com.employee.app.models.Employee.EmployeePost;
import com.employee.app.models.EmployeeProfile.EmployeeDetail;
import com.employee.app.models.EmployeeProfile.EmployeeProfileResponse;
import com.employee.app.models.EmployeeProfile.Employee_profile_post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeIncentiveReportActivity extends AppCompatActivity {
    @BindView(R.id.spnSelectEmp)
    Spinner spnSelectEmp;
    /**
     * Created once in inItView over employeeDetails, and fetchIncentiveData only calls
     * notifyDataSetChanged on it, so that list must be changed in place and never replaced.
     */
    AdapterEmployeeProfile adapterEmployeeProfile;
    @BindView(R.id.recycler_view_for_incentive)
    RecyclerView recyclerViewForIncentive;
    @BindView(R.id.spnDashBoard)
    Spinner spinner;
    @BindView(R.id.txtViewNoDataFound)
    TextView txtViewNoDataFound;
    @BindView(R.id.txt_view_select_date)
    TextView txt_view_select_date;
    @BindView(R.id.card_Salon)
    CardView card_Salon;
    @BindView(R.id.card_emp)
    CardView card_emp;
    /**
     * The {@link android.view.View} shown while the section content is loading.
     */
    @BindView(R.id.loading_spinner_emp_incentive)
    View mLoadingView;
    /**
     * The system "short" animation time duration, in milliseconds. This duration is ideal for
     * subtle animations or animations that occur very frequently.
     */
    private int mShortAnimationDuration;
    Unbinder unbinder;
    @BindView(R.id.include_emp_intcentive)
    View view;
    /**
     * Both this and simpledateformat are rebuilt each time a date string is made, in
     * showDefaultTime and in onDateSet.
     */
    Calendar calander;
      SimpleDateFormat simpledateformat;
    /**
     * Zero-based month (as Calendar.MONTH gives it) padded to two digits, e.g. 2 becomes "02";
     * employee picks parse it back with Integer.valueOf.
     */
    String month;
    /**
     * Looked up inside the included view in inItView; it is a different view from the bound
     * txt_view_select_date, and showDefaultTime writes to it, so it must be found before
     * showParlor runs.
     */
    private TextView txtViewSelectDate;
    /**
     * Stays null when no login was saved, in which case showParlor returns and nothing is fetched.
     */
    LoginResponse login_response;
    /**
     * Set by showParlor just before each fetchData call, which sends it as the parlor to list
     * employees for.
     */
    private String pId;
    int smonth, year;
    int sday, syear;
    String localTime="";
    /**
     * Backs the employee spinner; fetchData clears and refills it on each successful response, and
     * spinner positions index straight into it.
     */
    List<EmployeeDetails> employeeDetailsList = new ArrayList<>();
    List<EmployeeDetail> employeeDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_incentive);
        // Binding must come first because setToolBar and inItView use the bound fields.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        inItView();

    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employee));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void showParlor() {
        if (login_response == null) {
            return;
        }
        // The parlor spinner is shown for uType 1 with more than one parlor, or for uType 0 with
        // role 7; e.g. uType 1 with a single parlor falls to the else branch. The else branch
        // reads index 0, so it needs at least one parlor id.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {

            card_Salon.setVisibility(View.VISIBLE);
            spinner.setAdapter(new MyParlorSpinnerAdapter(this,
                    R.layout.row_spinner, login_response.getBody().getParlorIds()));

            // A Spinner also reports its initial selection once laid out, so the first parlor
            // loads without a tap.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    // Resetting to the current month before each fetch means switching parlor
                    // drops any month picked earlier.
                    showDefaultTime();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData();

        }
    }

    /**
     * Fills year, month, localTime and the month label from today's clock. For example, month
     * index 2 and day 5 give "02" and "05", and localTime becomes year-"02"-"05" "T", then the
     * local HH:mm:ss and a literal ".000Z".
     */
    private void showDefaultTime() {
        Calendar c = Calendar.getInstance();
        int tyear = c.get(Calendar.YEAR);
        int tmonth = c.get(Calendar.MONTH);
        int tday = c.get(Calendar.DAY_OF_MONTH);
        Date date = new Date();
        String yearTemp = "" + tyear;

        String monthTemp = "" + tmonth;

        String dayTemp = "" + tday;

        // Only one-digit values are padded; month indexes 10 and 11 and days 10 to 31 stay as they
        // are.
        if (monthTemp.length() == 1) {
            monthTemp = "0" + tmonth;
        }
        if (dayTemp.length() == 1) {
            dayTemp = "0" + tday;
        }
        this.year = tyear;
        this.month = monthTemp;
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        localTime = yearTemp + "-" + monthTemp + "-" + dayTemp + "T" + simpledateformat.format(calander.getTime()) +
                ".000Z";
        Log.e("localTime", localTime+"parlorName");

        // The label is chosen from the zero-based month number, 0 to 11, via ConstantHelper.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthTemp)));


    }

    /**
     * Posts pId to the employee list endpoint and, on a non-error response, rebuilds the employee
     * spinner. The employee card stays hidden until such a response arrives.
     */
    private void fetchData() {
        card_emp.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);
        EmployeePost employeePost = new EmployeePost();
        employeePost.setpId(pId);
        Call<EmployeeListResponse> call = apiService.empDetail(employeePost);
        call.enqueue(new Callback<EmployeeListResponse>() {
            @Override
            public void onResponse(Call<EmployeeListResponse> call, Response<EmployeeListResponse> response) {
                // An unsuccessful response or one flagged as an error leaves the loading view
                // showing and the employee card hidden.
                if (response.isSuccessful()) {
                    if (response.body().isError() == false) {

                        if (response != null) {
                            card_emp.setVisibility(View.VISIBLE);

                            if (employeeDetailsList.size() > 0) {
                                employeeDetailsList.clear();
                            }
                            // Each data entry contributes its getEmployeeDetails object, so
                            // spinner position i matches data entry i.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                employeeDetailsList.add(response.body().getData().get(i).getEmployeeDetails());
                            }
                            // A fresh adapter is set over the same list each time, which also
                            // resets the selection to position 0.
                            spnSelectEmp.setAdapter(new MyEmployeeAdapter(EmployeeIncentiveReportActivity.this,
                                    R.layout.row_spinner, employeeDetailsList));
                            mLoadingView.setVisibility(View.GONE);
                            // As with the parlor spinner, the initial selection fires this
                            // listener, so the first employee's incentives load automatically.
                            spnSelectEmp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                                    Log.e("eId", employeeDetailsList.get(position).getuId());
                                    // Uses the year and month fields as they stand when the
                                    // employee is picked; picking a month refetches on its own.
                                    fetchIncentiveData(year, Integer.valueOf(month), employeeDetailsList.get(position).getuId());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeListResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc "+t.getStackTrace());
                // On failure the card stays hidden and the employee list keeps its previous
                // contents.
                mLoadingView.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Both callers pass the zero-based month, from the month field or straight from the date
     * dialog. The recycler and the label are hidden until the reply arrives.
     */
    private void fetchIncentiveData(int year, int month, String eId) {
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerViewForIncentive.setVisibility(View.GONE);
        txtViewNoDataFound.setVisibility(View.GONE);
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);
        Employee_profile_post get_profile_details = new Employee_profile_post();
        get_profile_details.seteId(eId);
        get_profile_details.setMonth(month);
        get_profile_details.setYear(year);
        Call<EmployeeProfileResponse> call = apiService.empProfileDetail(get_profile_details);
        call.enqueue(new Callback<EmployeeProfileResponse>() {
            @Override
            public void onResponse(Call<EmployeeProfileResponse> call, Response<EmployeeProfileResponse> response) {
                // Clearing on every reply, before checking it, removes stale rows even when the
                // new body is empty.
                if (employeeDetails.size() > 0) {
                    employeeDetails.clear();
                }
                Log.e("response", response.message());
                if (response != null) {
                    // Only the first data entry's details are shown; an empty data list or null
                    // body leaves the list empty.
                    if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // With, for example, three details in the first entry, three rows are
                        // added; later entries are ignored.
                        for (int i = 0; i < response.body().getData().get(0).getDetails().size(); i++) {
                            employeeDetails.add(response.body().getData().get(0).getDetails().get(i));
                        }
                    }
                    if (employeeDetails.size() == 0) {
                        txtViewNoDataFound.setVisibility(View.VISIBLE);
                        txtViewNoDataFound.setText("Incentive data not found");
                    } else {
                        txtViewNoDataFound.setVisibility(View.GONE);
                    }
                    mLoadingView.setVisibility(View.GONE);
                    // The recycler is made visible even when empty, with the "not found" label
                    // showing alongside it.
                    recyclerViewForIncentive.setVisibility(View.VISIBLE);
                    adapterEmployeeProfile.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EmployeeProfileResponse> call, Throwable t) {
                // The list is not cleared on failure, but the recycler stays hidden from the start
                // of this request.
                Log.e("failure", "failure");
                mLoadingView.setVisibility(View.GONE);
                txtViewNoDataFound.setVisibility(View.VISIBLE);
                txtViewNoDataFound.setText("Incentive data not found");
            }
        });

    }

    /**
     * Order matters: getUserData fills login_response and txtViewSelectDate is looked up before
     * showParlor needs both. The adapter is created after showParlor, which still works because
     * the network callbacks arrive later on the main thread.
     */
    private void inItView() {
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        getUserData();
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        // Searched inside the included view, not the whole window.
        txtViewSelectDate = view.findViewById(R.id.txtView_select_date_App);
        // Starts the parlor, employee and incentive chain.
        showParlor();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int tyear = c.get(Calendar.YEAR);
                int tmonth = c.get(Calendar.MONTH);
                int tday = c.get(Calendar.DAY_OF_MONTH);
                // The dialog always opens on today's date, not on the month picked before.
                DatePickerDialog datepicker = new DatePickerDialog(EmployeeIncentiveReportActivity.this, new mEndDateSetListener(), tyear, tmonth, tday);

                String dateStart = syear + "-" + smonth + "-" + sday;
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                long result = 0;
                try {
                    Date date = df.parse(dateStart);
                    result = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Hide the day column so only month and year can be picked
                try {
                    // Reaches the dialog's private mDatePicker field and its mDaySpinner child by
                    // name through reflection. If either is absent, the exception is swallowed and
                    // the day column stays visible.
                    Field[] datePickerDialogFields = datepicker.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(datepicker);
                            Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                            for (Field datePickerField : datePickerFields) {
                                Log.i("test", datePickerField.getName());
                                if ("mDaySpinner".equals(datePickerField.getName())) {
                                    datePickerField.setAccessible(true);
                                    Object dayPicker = datePickerField.get(datePicker);
                                    ((View) dayPicker).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
                // The result arrives in mEndDateSetListener.onDateSet.
                datepicker.show();
            }
        });

        // Shares employeeDetails with fetchIncentiveData, which refills it in place.
        adapterEmployeeProfile = new AdapterEmployeeProfile(this, employeeDetails);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewForIncentive.setLayoutManager(mLayoutManager);
        recyclerViewForIncentive.setAdapter(adapterEmployeeProfile);
    }

    /**
     * Opens SnappyDB under its default name and reads the "loginDetail" key as a LoginResponse. A
     * missing key or a SnappydbException leaves login_response null.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext()); //create or open an existing database using the default name
            if (snappydb.exists("loginDetail")) {
                // The database is closed in the finally block on every path.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A new instance is made for each dialog; it writes the picked month and year back into the
     * activity's fields.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        public mEndDateSetListener() {
        }


        /**
         * eMonth is zero-based like Calendar.MONTH, so storing it padded keeps month in the same
         * form showDefaultTime uses; the picked year and month are fetched for the employee shown.
         */
        public void onDateSet(DatePicker view, int eYear, int eMonth,
                              int eDay) {

            GregorianCalendar mCal = new GregorianCalendar(eYear, eMonth, eDay);
            GregorianCalendar currentCal = new GregorianCalendar();

            String tempeDay = "" + eDay;
            // Padded the same way as in showDefaultTime, so month keeps one format whichever path
            // set it.
            String tempeMonth = "" + eMonth;

            if (tempeDay.length() == 1) {
                tempeDay = "0" + eDay;
            }
            if (tempeMonth.length() == 1) {
                tempeMonth = "0" + eMonth;
            }
            EmployeeIncentiveReportActivity.this.month = tempeMonth;
            EmployeeIncentiveReportActivity.this.year = eYear;
            // As in showDefaultTime, the label comes from the zero-based month number.
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(tempeMonth)));
            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            localTime = eYear + "-" + tempeMonth + "-" + tempeDay + "T" + simpledateformat.format(calander.getTime()) +
                    ".000Z";
            Log.e("time", eYear + "-" + tempeMonth + "-" + tempeDay + localTime);
            // Before the employees have come there is no one to fetch for; their pick fetches.
            if (spnSelectEmp.getSelectedItem() != null) {
                fetchIncentiveData(eYear, eMonth, ((EmployeeDetails) spnSelectEmp.getSelectedItem()).getuId());
            }

        }
    }

    /**
     * Shows employees by name in the employee spinner; it keeps its own reference to the list it
     * was given.
     */
    public class MyEmployeeAdapter extends ArrayAdapter<EmployeeDetails> {

        Activity con;
        List<EmployeeDetails> employeeDetails;

        public MyEmployeeAdapter(Activity ctx, int txtViewResourceId, List<EmployeeDetails> objects) {
            super(ctx, txtViewResourceId, objects);
            con = ctx;
            employeeDetails = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Serves both the closed spinner and its dropdown. A new row_spinner row is inflated on
         * every call, and position must be within the list.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = con.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.txt_spinner);
            main_text.setText(employeeDetails.get(position).getName());
            return mySpinner;
        }
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors act on views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


}
