/*
 * Shows one parlor's weekly report for a chosen month. On create it binds the views and reads the
 * stored login from SnappyDB. It then either fills a parlor spinner, when the user may choose
 * among several parlors, or takes the first parlor. Both paths set the current month and call
 * fetchData. fetchData posts the month and parlor id through Retrofit, shows a loading view while
 * waiting, and refills four shared lists that the RecyclerView's adapter was built with. Tapping
 * the date text opens a month-only picker, and the chosen month starts a new fetch.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterWeeklyReport;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.WeeklyReport.WeeklyReportResponse;
import com.employee.app.models.WeeklyReport.WeeklyReportValue;
import com.employee.app.models.WeeklyReport.WeeklyReport_Post;
import com.employee.app.models.WeeklyReport.Weekly_data;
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

public class WeeklyReportACtivity extends AppCompatActivity {

    /**
     * Filled by getUserData from SnappyDB. It stays null when the key is absent or the read fails,
     * and showParlor then returns without fetching anything.
     */
    LoginResponse login_response;

    /**
     * Included layout that holds the parlor spinner and the tappable date text, which inItView
     * looks up inside it rather than through binding.
     */
    @BindView(R.id.include_weekly)
    View view;
    @BindView(R.id.recycler_view_weekly)
    RecyclerView recyclerViewWeekly;
    @BindView(R.id.loading_spinner_weekly_report)
    View mLoadingView;

    @BindView(R.id.txt_view_select_date)
    TextView txt_view_select_date;

    Unbinder unbinder;

    /**
     * Last timestamp string built by showDefaultTime or onDateSet, in the form
     * year-MM-ddTHH:mm:ss.000Z, using the local clock time.
     */
    String localTime = "";
    @BindView(R.id.card_Salon)
    CardView card_Salon;

    /**
     * Holds the full response data, and entries 0, 1 and 2 are copied into serviceList, proList
     * and toList. inItListner hands these four instances to the adapter once, and after that they
     * are only cleared and refilled, never reassigned.
     */
    ArrayList<Weekly_data> weeklyReportResponse = new ArrayList<Weekly_data>();
    ArrayList<WeeklyReportValue> serviceList = new ArrayList<WeeklyReportValue>();
    ArrayList<WeeklyReportValue> proList = new ArrayList<WeeklyReportValue>();
    ArrayList<WeeklyReportValue> toList = new ArrayList<WeeklyReportValue>();

    AdapterWeeklyReport adapterWeeklyReport;

    private TextView txtViewSelectDate;
    int sday;
    int smonth;
    int syear;
    SimpleDateFormat simpledateformat;
    private int mShortAnimationDuration;
    private Spinner spinner;
    /**
     * Parlor id sent with every report request. It is set from the spinner selection, or from the
     * first parlor, before each default fetch.
     */
    private String pId;
    /**
     * Month sent by the default fetch, taken as Calendar.MONTH gives it, so it is zero-based
     * (January is 0).
     */
    private int fMonth;
    private int fYear;
    Calendar calander;

    /**
     * setContentView must come before setToolBar and bind, because both look up views in the
     * inflated layout. bind must come before inItView, which reads the bound fields. inItView may
     * start a request before inItListner creates the adapter, but Retrofit delivers the callback
     * on the main thread after onCreate returns, so the adapter exists by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_report_activity);
        setToolBar();
        unbinder = ButterKnife.bind(this);
        inItView();
        inItListner();
    }

    /**
     * Hides the loader and sets placeholder text, then loads the login and picks the parlor, which
     * may start the first fetch. It also wires the date text to open the picker.
     */
    private void inItView() {
        mLoadingView.setVisibility(View.GONE);
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        spinner = (Spinner) view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = (TextView) view.findViewById(R.id.txtView_select_date_App);
        getUserData();
        showParlor();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date and reports its result to mEndDateSetListener.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(WeeklyReportACtivity.this, new mEndDateSetListener(), year, month, day);
                String time = syear + "-" + smonth + "-" + sday;
                System.out.println("Current time => " + c.getTime());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long millis = 0;
                try {
                    Date date = sdf.parse(time);
                    millis = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Hide the day spinner so that only month and year can be picked
                try {
                    // Reflection looks for the dialog's mDatePicker field and then that picker's
                    // mDaySpinner. If either name is absent or access fails, the exception is
                    // swallowed and the dialog shows all its spinners.
                    Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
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
                datePickerDialog.show();
            }
        });
    }

    /**
     * Needs the login body to hold at least one parlor id, because the single-parlor branch reads
     * index 0.
     */
    private void showParlor() {
        if (login_response == null) {
            return;
        }
        // The spinner is shown when uType is 1 with more than one parlor, or when uType is 0 and
        // role is 7. Any other combination uses only the first parlor.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinner.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Each selection, including the one the spinner reports after its first layout,
                // resets the month to the current one and reloads. A month picked earlier is
                // therefore not kept across parlor changes.
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    pId = login_response.getBody().getParlorIds().get(i).getParlorid();
                    showDefaultTime();
                    fetchData(fMonth);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData(fMonth);
        }
    }

    /**
     * Sets the date label and fMonth to the current month. Calendar.MONTH is zero-based, so in
     * March month is 2, monthText becomes "02" and fMonth becomes 2. A day of 5 becomes "05".
     */
    private void showDefaultTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Date c1 = new Date();
        String monthText = "" + month;
        String dayText = "" + day;
        if (monthText.length() == 1) {
            monthText = "0" + month;
        }

        if (dayText.length() == 1) {
            dayText = "0" + day;
        }
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        calander = Calendar.getInstance();
        String currTime = simpledateformat.format(calander.getTime());
        localTime = year + "-" + monthText + "-" + dayText + "T" + currTime + ".000Z";
        Log.e("localTime", localTime);
        // The label receives the zero-based month number, and its text comes from
        // ConstantHelper.getMonthForInt.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthText)));
        fYear = year;
        fMonth = Integer.valueOf(monthText);
    }


    /**
     * Must run after setContentView, because it finds the toolbar in the layout. The title, the up
     * arrow and the font are applied only when the action bar was set.
     */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.weekly_report_tool));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    /**
     * Creates the adapter over the four shared lists and attaches it with a vertical linear
     * layout.
     */
    private void inItListner() {
        adapterWeeklyReport = new AdapterWeeklyReport(this, weeklyReportResponse, serviceList, proList, toList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewWeekly.setLayoutManager(mLayoutManager);
        recyclerViewWeekly.setAdapter(adapterWeeklyReport);

    }

    /**
     * Sends one request per call. Each response overwrites the shared lists, and earlier requests
     * are not cancelled, so whichever response arrives last is what the list shows.
     */
    private void fetchData(int selectedMonth) {
        // The loader stays visible and the list hidden until a successful response arrives or the
        // request fails.
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerViewWeekly.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        WeeklyReport_Post weeklyReport_post = new WeeklyReport_Post();
        weeklyReport_post.setMonth(selectedMonth);
        weeklyReport_post.setpId(pId);
        Call<WeeklyReportResponse> weeklyReportCall = apiInterface.weeklyReportDetail(weeklyReport_post);

        weeklyReportCall.enqueue(new Callback<WeeklyReportResponse>() {
            @Override
            public void onResponse(Call<WeeklyReportResponse> call, Response<WeeklyReportResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("success", response.message());
                    // The four lists are cleared together whenever the data list has entries,
                    // because the other three are only ever filled after it.
                    if (weeklyReportResponse.size() > 0) {
                        weeklyReportResponse.clear();
                        serviceList.clear();
                        proList.clear();
                        toList.clear();
                    }
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        weeklyReportResponse.add(response.body().getData().get(i));
                    }
                    // Assumes at least three data entries: index 0 feeds serviceList, index 1
                    // feeds proList and index 2 feeds toList.
                    for (int i = 0; i < weeklyReportResponse.get(0).getValues().size(); i++) {
                        serviceList.add(weeklyReportResponse.get(0).getValues().get(i));
                    }
                    for (int i = 0; i < weeklyReportResponse.get(1).getValues().size(); i++) {
                        proList.add(weeklyReportResponse.get(1).getValues().get(i));
                    }
                    for (int i = 0; i < weeklyReportResponse.get(2).getValues().size(); i++) {
                        toList.add(weeklyReportResponse.get(2).getValues().get(i));
                    }
                    Log.e("listsize", "" + serviceList.size());
                    // The adapter was built with these same list objects, so a refresh notice is
                    // enough. Only this path hides the loader and shows the list.
                    adapterWeeklyReport.notifyDataSetChanged();
                    mLoadingView.setVisibility(View.GONE);
                    recyclerViewWeekly.setVisibility(View.VISIBLE);
                } else {
                    // A non-success status or an empty body is handled the same way as a network
                    // failure.
                    showLoadFailure();
                }
            }

            @Override
            public void onFailure(Call<WeeklyReportResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                showLoadFailure();
            }
        });
    }

    /**
     * Hides the loader but leaves the list hidden, so earlier data stays out of view until a later
     * fetch succeeds.
     */
    private void showLoadFailure() {
        mLoadingView.setVisibility(View.GONE);
        Toast.makeText(this, "Could not load the weekly report", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens SnappyDB only to read the stored login. A missing key or any SnappyDB error leaves
     * login_response null.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext());

            if (snappydb.exists("loginDetail")) {
                // get data
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                // The DB is closed in the finally block whether or not the key exists.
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


    /**
     * The toolbar's home arrow, enabled in setToolBar, behaves like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner listener for the month picker. It updates the label and the outer localTime, then
     * fetches the picked month.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
            Calendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
            calendar = new GregorianCalendar();
            // The day and month are padded to two digits, e.g. 7 becomes "07".
            String dayText = "" + selectedDay;
            // DatePicker reports the month zero-based, so picking October gives selectedMonth 9,
            // monthText "09" and a request for month 9. This matches the numbering of the default
            // path.
            String monthText = "" + selectedMonth;


            if (dayText.length() == 1) {
                dayText = "0" + selectedDay;
            }

            if (monthText.length() == 1) {
                monthText = "0" + selectedMonth;
            }

            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthText)));
            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            String currTime = simpledateformat.format(calander.getTime());
            localTime = selectedYear + "-" + monthText + "-" + dayText + "T" + currTime + ".000Z";
            Log.e("time", "" + selectedYear + "-" + monthText + "-" + dayText + localTime);
            fetchData(Integer.valueOf(monthText));

        }
    }

    /**
     * Wraps the base context with ViewPump, so views inflated by this activity pass through its
     * inflation interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
