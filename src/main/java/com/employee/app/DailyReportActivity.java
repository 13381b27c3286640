/*
 * Shows one salon's daily business report for a chosen date: money totals plus tables for
 * collections, employee, department and redemption distributions, sales, appointment status and
 * customer details. Startup reads the cached login from SnappyDB. From the user type, role and
 * parlor count it decides whether to offer a salon spinner, then requests the report through
 * Retrofit. Later spinner or date-picker changes request it again. Launch extras may carry a
 * parlor id and a date, which fetchData uses in place of its defaults. Each response refills seven
 * lists that the RecyclerView adapters share, and only the most recently enqueued call
 * (currentCall) may change the screen.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.DailyReport.AdapterSales;
import com.employee.app.adapter.DailyReport.AppointmentStatusAdapter;
import com.employee.app.adapter.DailyReport.CollectionAdapter;
import com.employee.app.adapter.DailyReport.CollectionDetailsAdapter;
import com.employee.app.adapter.DailyReport.DepartmentDistributionAdapter;
import com.employee.app.adapter.DailyReport.EmployeeDistributionAdapter;
import com.employee.app.adapter.DailyReport.RedemptionDistributionAdapter;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.models.DailyReport.AppointmentStatu;
import com.employee.app.models.DailyReport.Collection;
import com.employee.app.models.DailyReport.Customer;
import com.employee.app.models.DailyReport.DailyReportResponse;
import com.employee.app.models.DailyReport.DailySales;
import com.employee.app.models.DailyReport.Dailyreport_post;
import com.employee.app.models.DailyReport.DistributionReport;
import com.employee.app.models.DailyReport.EmployeeDistribution;
import com.employee.app.models.DailyReport.RedemptionDistribution;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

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

public class DailyReportActivity extends AppCompatActivity {

private static final String TAG = "DailyReportActivity";
LinearLayout linearLayoutDailySummary;
/**
 * Supplies the parlor ids, uType and role that showParlor and fetchData use to choose between the
 * spinner and single-parlor paths.
 */
LoginResponse login_response;
/**
 * Parlor id of the current selection, set from the spinner or the first parlor, and passed again
 * to fetchData when the date changes.
 */
String pId;
Spinner spinnerSelectSalon;
TextView txtViewSelectDate,txtView_total_subs;
SimpleDateFormat simpledateformat;
Calendar calander;
TextView txtViewTotalCollection;
TextView txtViewTotalRevenue;
TextView txtViewTotalToday;
TextView textViewTotalSales;
/**
 * Date string sent with each request; showDefaultTime and the date picker set it to a day plus the
 * fixed time 11:14:41.000Z, while a launch date is sent exactly as received.
 */
String localTime = "";
RecyclerView recyclerViewCollection;
/**
 * These seven lists are created once in inItView and handed to their adapters; responses clear and
 * refill them in place, so reassigning one would leave its adapter showing the old list.
 */
List<Collection> collectionList;
CollectionAdapter collectionAdapter;
RecyclerView recyclerViewEmployee;
List<EmployeeDistribution> employeeDistributions;
EmployeeDistributionAdapter employeeDistributionAdapter;
RecyclerView recyclerViewDepartmentDistribution;
List<DistributionReport> distributionReports;
DepartmentDistributionAdapter departmentDistributionAdapter;
RecyclerView recyclerViewRedemption;
List<RedemptionDistribution> redemptionDistributions;
RedemptionDistributionAdapter redemptionDistributionAdapter;
RecyclerView recyclerViewSales;
List<DailySales> dailySales;
AdapterSales adapterSales;
RecyclerView recyclerViewCustomer;
List<Customer> customerList;
CollectionDetailsAdapter collectionDetailsAdapter;
RecyclerView recyclerViewAppointment;
List<AppointmentStatu> appointmentStatusList;
AppointmentStatusAdapter appointmentStatusAdapter;
CardView card_Salon;

View view;
View mLoadingView;
private int mShortAnimationDuration;
String formattedDate;
int syear;
int smonth;
int sday;
/**
 * Intent extra keys built from the simple class name, so DATE is DailyReportActivity.date and
 * PARLOR_ID is DailyReportActivity.parlorid.
 */
public static final String DATE = DailyReportActivity.class.getSimpleName() + ".date";
public static final String PARLOR_ID = DailyReportActivity.class.getSimpleName() + ".parlorid";
/**
 * Report date from the launching intent, expected in yyyy-MM-dd'T'HH:mm:ss.SSS form; null when the
 * activity is opened without it.
 */
private String notificationDate = null;
/**
 * Parlor id from the launching intent; while non-null, fetchData sends it instead of its own
 * argument.
 */
private String parlorId = null;
/**
 * Set before a spinner-driven fetch and cleared by the current call's callbacks; while true,
 * spinner selections are ignored.
 */
private boolean isLoading = false;
/**
 * The latest enqueued request; callbacks from any other call return early, so an older, slower
 * response cannot overwrite a newer one.
 */
private Call<DailyReportResponse> currentCall;


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before setToolBar and the binding look up views.
        setContentView(R.layout.activity_daily_report);
        setToolBar();
        unbinder = ButterKnife.bind(this);

        // Extras are read before inItView because inItView ends in showParlor and fetchData, which
        // consult parlorId and notificationDate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        notificationDate = bundle.getString(DATE);
        parlorId = bundle.getString(PARLOR_ID);
        }

        inItView();
        }

/**
 * Installs the toolbar as the action bar with a white title and an up arrow; a tap on that arrow
 * arrives in onOptionsItemSelected as android.R.id.home.
 */
private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

        getSupportActionBar().setTitle(getResources().getString(R.string.daily_summary_tool));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Utility.applyFontForToolbarTitle(this);
        }
        }


/**
 * Picks the parlor to report on and starts loading. A user of uType 1 with more than one parlor,
 * or of uType 0 with role 7, gets a spinner; anyone else gets the first parlor in the login's list
 * with the salon card hidden.
 */
private void showParlor() {
        if (login_response == null) {
            return;
        }

        if (((login_response.getBody().getParlorIds().size() > 1) && (login_response.getBody().getuType() == 1))
        || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
        card_Salon.setVisibility(View.VISIBLE);

        MyParlorSpinnerAdapter adapter = new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds());
        spinnerSelectSalon.setAdapter(adapter);

        // This branch starts no fetch directly; loads come from this listener whenever the spinner
        // reports a selection.
        spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {

        // A selection reported while a request is pending is dropped, and isLoading is reset only
        // by the current call's callbacks.
        if(!isLoading){
        isLoading = true;
        pId = login_response.getBody().getParlorIds().get(postion).getParlorid();
        // The date is reset to today on each salon change, so a switch reloads today's report
        // unless a pending intent date replaces it inside fetchData.
        showDefaultTime();
        fetchData(pId);
        }

        }

@Override
public void onNothingSelected(AdapterView<?> adapterView) {

        }
        });
        } else {
        card_Salon.setVisibility(View.GONE);

        // Requires at least one parlor id; with an empty list get(0) throws
        // IndexOutOfBoundsException.
        pId = login_response.getBody().getParlorIds().get(0).getParlorid();
        showDefaultTime();
        fetchData(pId);
        }

        }

    /**
     * Sends the intent's date string unchanged as localTime and shows its date part in the label.
     * parse(String) stops once the pattern is matched, so a trailing Z after the milliseconds is
     * accepted. Parsing and formatting both use the default time zone, so the label equals the
     * string's leading yyyy-MM-dd. A string that does not match leaves localTime and the label
     * unchanged.
     */
    private void showNotificationDate(){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            Date date = sdf.parse(notificationDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, 05); // adds five hours
            calendar.add(Calendar.MINUTE, 30); // adds thirty minutes
            localTime = notificationDate;
            Log.i("notificationDate",localTime);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            txtViewSelectDate.setText(sdf1.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }



    }

/**
 * Sets the request date to today and shows today in the label. Month and day are zero-padded;
 * Calendar.MONTH counts from 0, so MONTH 2 with day 7 gives 03 and 07.
 */
private void showDefaultTime() {

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        Date currentTime = new Date();
        String strMonth = (mMonth + 1) + "";
        String strDay = (mDay) + "";
        if ((mMonth + 1) < 10) {
        strMonth = "0" + (mMonth + 1);
        }
        if ((mDay) < 10) {
        strDay = "0" + (mDay);
        }
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        Log.i("localTime", localTime+"  if pe");
        // The time part is a constant, so only the date part differs between requests built here.
        localTime = mYear + "-" + strMonth + "-" + strDay + "T" + "11:14:41.000Z";
        txtViewSelectDate.setText(mYear + "-" + strMonth + "-" + strDay);


        }

private Unbinder unbinder;

/**
 * Builds lists and adapters, loads the login, starts the first report through showParlor, then
 * wires the date picker. getUserData must run before showParlor, which fetches nothing while
 * login_response is null.
 */
private void inItView() {
        /*********************loadingView***********************************************/
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);


        /*************************List Initialize**********************************************/

        collectionList = new ArrayList<>();
        employeeDistributions = new ArrayList<>();
        distributionReports = new ArrayList<>();
        redemptionDistributions = new ArrayList<>();
        dailySales = new ArrayList<>();
        customerList = new ArrayList<>();
        appointmentStatusList = new ArrayList<>();


        /*****************************Spinner***********************************/

        spinnerSelectSalon = (Spinner) view.findViewById(R.id.spnDashBoard);
      txtViewSelectDate=(TextView) view.findViewById(R.id.txtView_select_date_App);
        /******************************Total Collection List*********************************/
        collectionAdapter = new CollectionAdapter(this, collectionList);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewCollection.setLayoutManager(layoutManager);
        recyclerViewCollection.setAdapter(collectionAdapter);


        /*********************Employee Distribution************************************/
        employeeDistributionAdapter = new EmployeeDistributionAdapter(this, employeeDistributions);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        recyclerViewEmployee.setLayoutManager(linearLayoutManager1);
        recyclerViewEmployee.setAdapter(employeeDistributionAdapter);

        /**********************Department Distribution***************************************/
        departmentDistributionAdapter = new DepartmentDistributionAdapter(this, distributionReports);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerViewDepartmentDistribution.setLayoutManager(linearLayoutManager2);
        recyclerViewDepartmentDistribution.setAdapter(departmentDistributionAdapter);

        /***************************Redemption Distribution*****************************************/
        redemptionDistributionAdapter = new RedemptionDistributionAdapter(this, redemptionDistributions);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getApplicationContext());
        recyclerViewRedemption.setLayoutManager(linearLayoutManager3);
        recyclerViewRedemption.setAdapter(redemptionDistributionAdapter);

        /*******************************Sales*********************************************/

        adapterSales = new AdapterSales(this, dailySales);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getApplicationContext());
        recyclerViewSales.setLayoutManager(linearLayoutManager4);
        recyclerViewSales.setAdapter(adapterSales);

        /********************************Appointment status*************************************/
        appointmentStatusAdapter = new AppointmentStatusAdapter(this, appointmentStatusList);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getApplicationContext());
        recyclerViewAppointment.setLayoutManager(linearLayoutManager5);
        recyclerViewAppointment.setAdapter(appointmentStatusAdapter);

        /*****************************Collection Details*********************************************/
        collectionDetailsAdapter = new CollectionDetailsAdapter(this, customerList);
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(getApplicationContext());
        recyclerViewCustomer.setLayoutManager(linearLayoutManager6);
        recyclerViewCustomer.setAdapter(collectionDetailsAdapter);

        /**********************************UserData*******************************/
        getUserData();

        /*************************Show Parlor Id Spinner********************************/
        showParlor();

        // Opens a date picker that starts on today and is capped at the current time, so future
        // days cannot be chosen.
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        Log.e("on click", "tes");
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR); // current year
        int mMonth = calendar.get(Calendar.MONTH); // current month
        int mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day
        DatePickerDialog datePickerDialog = new DatePickerDialog(DailyReportActivity.this, new mEndDateSetListener(), mYear, mMonth, mDay);

        // The lower bound is built from syear, smonth and sday and parsed as yyyy-MM-dd; if
        // parsing fails, epoch stays 0 and the bound is the Unix epoch.
        String date = syear + "-" + smonth + "-" + sday;
        System.out.println("Current time => " + calendar.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long epoch = 0;
        try {
        epoch = formatter.parse(date).getTime();
        } catch (ParseException e) {
        e.printStackTrace();
        }

        datePickerDialog.getDatePicker().setMinDate(epoch);
        datePickerDialog.getDatePicker().setMinDate(epoch);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        }
        });


        }

/**
 * Reads the cached login from SnappyDB. If the key is absent or the read fails, login_response
 * stays null and showParlor returns without loading anything.
 */
private void getUserData() {
        try {
        DB snappyDb = DBFactory.open(getApplicationContext());
        try {
        if (snappyDb.exists("loginDetail")) {
        login_response = snappyDb.getObject("loginDetail", LoginResponse.class);
        }
        } finally {
        // The finally block closes the database even when getObject throws.
        snappyDb.close();
        }
        } catch (SnappydbException e) {
        e.printStackTrace();
        }
        }


/**
 * Hides the report and shows the loading view until a successful response restores it; on failure
 * or an unsuccessful body the loading view is hidden and a message is shown.
 */
private void fetchData(String Pid) {
        linearLayoutDailySummary.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Dailyreport_post dailyreportPost = new Dailyreport_post();
        // An intent parlor id takes precedence over the Pid argument.
        if (parlorId != null) {
        if (((login_response.getBody().getParlorIds().size() > 1) && (login_response.getBody().getuType() == 1))
        || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            // Finds the intent parlor's index in the login's list, ignoring case; the last match
            // wins, and position stays 0 when nothing matches, so the spinner then shows the first
            // parlor while the request still uses parlorId.
            int position = 0;
            for (int i = 0; i < login_response.getBody().getParlorIds().size(); i++) {

                if (login_response.getBody().getParlorIds().get(i).getParlorid().equalsIgnoreCase(parlorId)) {
                    position = i;
                }
            }
            // setSelection may report a new selection to the listener, which skips it while the
            // current load keeps isLoading true.
            spinnerSelectSalon.setSelection(position);

            Pid = parlorId;
            showNotificationDate();
            // Cleared after one use, so later spinner or date changes send their own parlor and
            // date.
            parlorId = null;
            Log.i("parloridmai","pId: "+Pid +" parlorId: "+parlorId);
        } else {
            // In this branch parlorId is not cleared, so every later fetch keeps sending the
            // intent's parlor id; only notificationDate is used once.
            Pid = parlorId;
            if (notificationDate != null) {
                showNotificationDate();
                notificationDate = null;
            }
        }
        }

        // localTime here is today's date, a picked date, or the intent's raw date string.
        dailyreportPost.setDate(localTime);
        dailyreportPost.setpId(Pid);


        Call<DailyReportResponse> call = apiService.dailyReportDeatils(dailyreportPost);
        // currentCall is assigned before enqueue so the callbacks can compare their call against
        // it.
        currentCall = call;
        call.enqueue(new Callback<DailyReportResponse>() {
@Override
public void onResponse(Call<DailyReportResponse> call, Response<DailyReportResponse> response) {
        if (call != currentCall) {
        return;
        }


        Log.e("response", response.body() != null ? response.body().getSuccess()+"" : "null");
        // Both an HTTP error and a body with success false leave the summary hidden from the start
        // of fetchData, and the adapters keep the previous response's rows.
        if (response.isSuccessful()) {
        if (response.body().getSuccess()) {

        // Each total is shown as the rupee sign followed by the server value as text.
        txtViewTotalCollection.setText("₹"+response.body().getData().getTotalCollection());
            txtViewTotalRevenue.setText("₹"+response.body().getData().getTotalRevenue());
        txtViewTotalToday.setText("₹"+(response.body().getData().getTotalAdvance()));
        textViewTotalSales.setText("₹"+(response.body().getData().getTotalSales()));
        txtView_total_subs.setText("₹"+String.valueOf(response.body().getData().getSubscriptionAmount()));


        // Old rows are dropped before copying, so each response replaces every table rather than
        // appending to it.
        if (collectionList.size() > 0) {
        collectionList.clear();
        }
        if (employeeDistributions.size() > 0) {
        employeeDistributions.clear();
        }
        if (distributionReports.size() > 0) {
        distributionReports.clear();
        }
        if (redemptionDistributions.size() > 0) {
        redemptionDistributions.clear();
        }
        if (dailySales.size() > 0) {
        dailySales.clear();
        }
        if (appointmentStatusList.size() > 0) {
        appointmentStatusList.clear();
        }
        if (customerList.size() > 0) {
        customerList.clear();
        }
        // Each row is copied field by field into a new model object; only the fields set here
        // reach the adapters.
        for (int i = 0; i < response.body().getData().getCollection().size(); i++) {
        Collection collection = new Collection();
        collection.setAmount(response.body().getData().getCollection().get(i).getAmount());
        collection.setMode(response.body().getData().getCollection().get(i).getMode());
        collectionList.add(collection);
        }
        for (int i = 0; i < response.body().getData().getEmployeeDistribution().size(); i++) {
        EmployeeDistribution employeeDistribution = new EmployeeDistribution();
        employeeDistribution.setEmployeeId(response.body().getData().getEmployeeDistribution().get(i).getEmployeeId());
        employeeDistribution.setName(response.body().getData().getEmployeeDistribution().get(i).getName());
        employeeDistribution.setTotalRevenueEmp(response.body().getData().getEmployeeDistribution().get(i).getTotalRevenueEmp());
        employeeDistributions.add(employeeDistribution);
        }
        for (int i = 0; i < response.body().getData().getDistributionReports().size(); i++) {
        DistributionReport distributionReport = new DistributionReport();
        distributionReport.setBusiness(response.body().getData().getDistributionReports().get(i).getBusiness());
        distributionReport.setProduct(response.body().getData().getDistributionReports().get(i).getProduct());
        distributionReport.setTotalRevenue(response.body().getData().getDistributionReports().get(i).getTotalRevenue());
        distributionReports.add(distributionReport);
        }
        for (int i = 0; i < response.body().getData().getRedemptionDistribution().size(); i++) {
        RedemptionDistribution redemptionDistribution = new RedemptionDistribution();
        redemptionDistribution.setMode(response.body().getData().getRedemptionDistribution().get(i).getMode());
        redemptionDistribution.setAmount(response.body().getData().getRedemptionDistribution().get(i).getAmount());
        redemptionDistributions.add(redemptionDistribution);
        }
        for (int i = 0; i < response.body().getData().getSales().size(); i++) {
        DailySales dailySales1 = new DailySales();
        dailySales1.setKey(response.body().getData().getSales().get(i).getKey());
        dailySales1.setValue(response.body().getData().getSales().get(i).getValue());
        dailySales.add(dailySales1);
        }
        for (int i = 0; i < response.body().getData().getAppointmentStatus().size(); i++) {
        AppointmentStatu appointmentStatu = new AppointmentStatu();
        appointmentStatu.setValue(response.body().getData().getAppointmentStatus().get(i).getValue());
        appointmentStatu.setNumber(response.body().getData().getAppointmentStatus().get(i).getNumber());
        appointmentStatu.setType(response.body().getData().getAppointmentStatus().get(i).getType());
        appointmentStatusList.add(appointmentStatu);
        }
        for (int i = 0; i < response.body().getData().getCustomers().size(); i++) {
        Customer customer = new Customer();
        customer.setNumber(response.body().getData().getCustomers().get(i).getNumber());
        customer.setType(response.body().getData().getCustomers().get(i).getType());
        customer.setAmount(response.body().getData().getCustomers().get(i).getAmount());
        customer.setServices(response.body().getData().getCustomers().get(i).getServices());
        customerList.add(customer);
        }
        // All seven adapters are notified only after every list has been rebuilt.
        collectionDetailsAdapter.notifyDataSetChanged();
        appointmentStatusAdapter.notifyDataSetChanged();
        adapterSales.notifyDataSetChanged();
        redemptionDistributionAdapter.notifyDataSetChanged();
        departmentDistributionAdapter.notifyDataSetChanged();
        employeeDistributionAdapter.notifyDataSetChanged();
        collectionAdapter.notifyDataSetChanged();

        linearLayoutDailySummary.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        // isLoading is cleared only after the screen is updated, which lets the next spinner
        // selection start a fetch.
        isLoading = false;
        } else {
            isLoading = false;
            mLoadingView.setVisibility(View.GONE);
            Toast.makeText(DailyReportActivity.this, "Could not load the daily report", Toast.LENGTH_SHORT).show();
        }

        } else {
            isLoading = false;
            mLoadingView.setVisibility(View.GONE);
            Toast.makeText(DailyReportActivity.this, "Could not load the daily report", Toast.LENGTH_SHORT).show();

        }
        }

@Override
public void onFailure(Call<DailyReportResponse> call, Throwable t) {
        if (call != currentCall) {
        return;
        }
        Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
        // Retrofit failures end like an unsuccessful response: the loading view goes, a toast
        // shows, and the summary stays hidden.
        isLoading = false;
        mLoadingView.setVisibility(View.GONE);
        Toast.makeText(DailyReportActivity.this, "Could not load the daily report", Toast.LENGTH_SHORT).show();
        }
        });


        }

@Override
protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to the views
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, as a back press; other items go to the superclass.
        switch (item.getItemId()) {
        case android.R.id.home:
        onBackPressed();
        return true;
        }

        return super.onOptionsItemSelected(item);
        }


/**
 * Inner class, so onDateSet can write the activity's label and localTime and reload the report for
 * the picked day with the current pId.
 */
class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar myCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        Calendar cToday = new GregorianCalendar();
        String yearFinal = year + "";
        String monthFinal = (monthOfYear + 1) + "";
        String dateFinal = dayOfMonth + "";
        // Pads single digits; monthOfYear counts from 0, so monthOfYear 0 and dayOfMonth 5 give 01
        // and 05.
        if (dateFinal.length() == 1) {
            dateFinal = "0" + dayOfMonth;
        }
        if (monthFinal.length() == 1) {
            monthFinal = "0" + (monthOfYear + 1);
        }
        txtViewSelectDate.setText(yearFinal + "-" + monthFinal + "-" + dateFinal);
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        // Uses the same fixed time as showDefaultTime, so a picked day is sent in the same form as
        // today.
        localTime = yearFinal + "-" + monthFinal + "-" + dateFinal + "T" + "11:14:41.000Z";
        Log.e("time",yearFinal + "-" + monthFinal + "-" + dateFinal+localTime);
        // isLoading is not set here, so a spinner selection during this request still starts
        // another fetch, and currentCall then keeps only the later response.
        fetchData(pId);
    }
}
}
