/*
 * Shows a monthly employee performance report for one parlor. It loads the saved login, takes a
 * parlor id from a spinner or from the login's first parlor, and requests the report for a year
 * and month through Retrofit. onCreate binds the views, then inItView reads the login and starts
 * the first request, and inItListner attaches the adapter that the response callback later
 * refreshes. A month-only date picker and the parlor spinner each call fetchData again. The values
 * of the first three response entries are split into three parallel lists, and the adapter is
 * given the same list instances.
 */
package com.employee.app;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.employee.app.adapter.AdapterEmpPerformanceReport;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.EmpPerformanceReport.EmpPerData;
import com.employee.app.models.EmpPerformanceReport.EmpValue;
import com.employee.app.models.EmpPerformanceReport.EmployeePerformanceResponse;
import com.employee.app.models.EmpPerformanceReport.EmployeePerformance_Post;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeePerformanceActivity extends AppCompatActivity {

    /**
     * Root of the included layout; the spinner and the date text view used by the picker are
     * looked up inside it.
     */
    @BindView(R.id.include_Emp_per)
    View view;
    /**
     * Filled from the local SnappyDB store by getUserData; showParlor reads parlor ids, uType and
     * role from it.
     */
    LoginResponse login_response;
    @BindView(R.id.loading_spinner_emp_performance)
    View mLoadingView;
    /**
     * Year and month sent when a parlor is chosen, always set by showDefaultTime just before
     * fetchData runs.
     */
    int fYear;
    int fMonth;

    Unbinder unbinder;

    /**
     * Built from the picked or current date plus the current clock time, with a fixed ".000Z"
     * suffix appended.
     */
    String localTime = "";
    @BindView(R.id.recycler_view_emp_per)
    RecyclerView recyclerViewEmpPer;
    AdapterEmpPerformanceReport adapterEmpPerformanceReport;
    /**
     * These four lists are handed to the adapter constructor once, and fetchData only clears and
     * refills them, never reassigns them.
     */
    ArrayList<EmpPerData> arrayListData = new ArrayList<>();
    ArrayList<EmpValue> arrFirstMonth = new ArrayList<>();
    ArrayList<EmpValue> arrSecMonth = new ArrayList<>();
    ArrayList<EmpValue> arrThirdMonth = new ArrayList<>();
    @BindView(R.id.spnDashBoard)
    Spinner spinner;
    private String pId;
    private TextView txtViewSelectDate;
    int syear, smonth, sday;
    Calendar calander;
    SimpleDateFormat simpledateformat;
    @BindView(R.id.txt_view_select_date)
    TextView txt_view_select_date;
    @BindView(R.id.card_Salon)
    CardView card_Salon;
    private int mShortAnimationDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_performance_activity);
        setToolBar();
        // Binding has to follow setContentView and come before inItView, because inItView uses the
        // bound views right away.
        unbinder = ButterKnife.bind(this);
        inItView();
        // inItView has already enqueued the first request, and the adapter created here is the one
        // that request's callback notifies.
        inItListner();
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employee_performance_reports_tool));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void inItListner() {
        adapterEmpPerformanceReport = new AdapterEmpPerformanceReport(EmployeePerformanceActivity.this, arrayListData, arrFirstMonth, arrSecMonth, arrThirdMonth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewEmpPer.setLayoutManager(linearLayoutManager);
        recyclerViewEmpPer.setAdapter(adapterEmpPerformanceReport);
    }

    private void inItView() {
        mLoadingView.setVisibility(View.GONE);
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        // Retrieve and cache the system's default "short" animation time.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        // Replaces the ButterKnife-bound spinner with the one found inside the included layout.
        spinner = (Spinner) view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = (TextView) view.findViewById(R.id.txtView_select_date_App);
        // The login must be loaded before showParlor, which reads it directly.
        getUserData();

        showParlor();

        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);  // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);


                // The picker opens on today's date; the listener turns the choice into a new
                // request.
                mEndDateSetListener endDateSetListener = new mEndDateSetListener();

                final DatePickerDialog dpd = new DatePickerDialog(EmployeePerformanceActivity.this, endDateSetListener, year,
                        month, day);

                String startDate = (syear + "-" + smonth + "-"
                        + sday);
                System.out.println("Current time => " + now.getTime());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long sT = 0;
                try {
                    sT = sdf.parse(startDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Hide the day spinner so that only month and year can be picked
                try {
                    // Searches the dialog's own declared fields for its private date picker, then
                    // that picker's type for its day spinner; any reflection failure is swallowed,
                    // so the dialog still opens.
                    Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                            Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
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
                dpd.show();
            }
        });

    }

    /**
     * Turns a picked date into the month label, the localTime string and a new report request.
     */
    class mEndDateSetListener implements
            DatePickerDialog.OnDateSetListener {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar mCal = new GregorianCalendar(year, monthOfYear,
                    dayOfMonth);
            // The picker's zero-based month and its day are each padded to two digits; for
            // example, monthOfYear 3 and day 5 give mon "03" and dayText "05".
            year = mCal.get(Calendar.YEAR);

            String dayText = dayOfMonth + "";
            String mon = monthOfYear + "";
            if (dayText.length() == 1) {
                dayText = "0" + dayOfMonth;
            }

            if (mon.length() == 1) {
                mon = "0" + monthOfYear;
            }
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(mon)));
            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");

            localTime = year + "-" + mon + "-" + dayText + "T" + simpledateformat.format(calander.getTime()) + ".000Z";

            Log.e("time", year + "-" + mon + "-" + dayText + localTime);
            // Integer.valueOf strips the padding again, so in the example above fetchData receives
            // year and 3.
            fetchData(year, Integer.valueOf(mon));
        }
    }

    private void showParlor() {
        if (login_response == null) {
            return;
        }
        // The parlor spinner appears when a user with uType 1 has more than one parlor, or when
        // uType is 0 and role is 7; in every other case the first parlor is used without a choice.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1)
                || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            MyParlorSpinnerAdapter adapter = new MyParlorSpinnerAdapter(EmployeePerformanceActivity.this, R.layout.row_spinner, login_response.getBody().getParlorIds());
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each selection resets the period to the current month before it requests the
                    // report for the chosen parlor.
                    pId = login_response.getBody().getParlorIds().get(i).getParlorid();
                    showDefaultTime();
                    fetchData(fYear, fMonth);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // Needs at least one parlor id in the login, since index 0 is read unconditionally.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData(fYear, fMonth);
        }
    }

    /**
     * Sets fYear, fMonth, localTime and the month label from the current date.
     */
    private void showDefaultTime() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // This month stays zero-based and is sent as is; for example, Calendar.MONTH 0 with day 9
        // gives monthText "00", dayText "09" and fMonth 0.
        int month = now.get(Calendar.MONTH);  // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);


        Date date = new Date();
        String monthText = month + "";
        String dayText = day + "";
        if (monthText.length() == 1) {
            monthText = "0" + month;
        }

        if (dayText.length() == 1) {
            dayText = "0" + day;
        }
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");

        localTime = year + "-" + monthText + "-" + dayText + "T" + simpledateformat.format(calander.getTime()) + ".000Z";

        Log.e("localTime", year + "-" + monthText + "-" + dayText + "T" + simpledateformat.format(calander.getTime()) + ".000Z");
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthText)));
        fYear = year;
        fMonth = Integer.valueOf(monthText);
    }

    /**
     * Shows the loading view, posts year, month and pId, and on success rebuilds the shared lists
     * and reveals the list.
     */
    private void fetchData(int keyYear, int keyMonth) {
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerViewEmpPer.setVisibility(View.GONE);
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);

        EmployeePerformance_Post employeePerformance_post = new EmployeePerformance_Post();
        employeePerformance_post.setMonth(keyMonth);
        employeePerformance_post.setpId(pId);
        employeePerformance_post.setYear(keyYear);

        Call<EmployeePerformanceResponse> call = apiService.empPerformanceDetail(employeePerformance_post);
        call.enqueue(new Callback<EmployeePerformanceResponse>() {
            @Override
            public void onResponse(Call<EmployeePerformanceResponse> call, Response<EmployeePerformanceResponse> response) {
                // The lists change only when the HTTP call succeeds and the body's error flag is
                // false.
                if (response != null && response.isSuccessful()) {
                    if (!response.body().getError()) {
                        Log.e("success", response.message());
                        if (arrayListData.size() > 0)
                            arrayListData.clear();

                        if (arrFirstMonth.size() > 0)
                            arrFirstMonth.clear();

                        if (arrSecMonth.size() > 0)
                            arrSecMonth.clear();

                        if (arrThirdMonth.size() > 0)
                            arrThirdMonth.clear();

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            arrayListData.add(response.body().getData().get(i));
                        }
                        // The shortest value count among the first three entries bounds this loop,
                        // and the second and third entries are read at the same indices when they
                        // exist, so all three lists stay index-aligned.
                        for (int i = 0; !arrayListData.isEmpty() && i < arrayListData.get(0).getValues().size()
                                && (arrayListData.size() < 2 || i < arrayListData.get(1).getValues().size())
                                && (arrayListData.size() < 3 || i < arrayListData.get(2).getValues().size()); i++) {
                            arrFirstMonth.add(arrayListData.get(0).getValues().get(i));

                            if (arrayListData.size() > 1)
                                arrSecMonth.add(arrayListData.get(1).getValues().get(i));
                            if (arrayListData.size() > 2)
                                arrThirdMonth.add(arrayListData.get(2).getValues().get(i));

                        }
                        // The lists were changed in place, so notifying the adapter is enough for
                        // it to show the new rows.
                        adapterEmpPerformanceReport.notifyDataSetChanged();
                        recyclerViewEmpPer.setVisibility(View.VISIBLE);
                    }
                }
                mLoadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<EmployeePerformanceResponse> call, Throwable t) {
                // Logs the failure and hides the loading view; the list stays hidden.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);

            }
        });
    }


    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext());
            // login_response is assigned only when the "loginDetail" key exists; a
            // SnappydbException is printed and the field is left unchanged.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                EmployeePerformanceActivity.this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation in this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
