/*
 * Shows one parlor's daily collection figures for a month as three series (card, cash, Beu) in a
 * RecyclerView. Startup binds the views, reads the stored login response from SnappyDB, picks a
 * parlor from a spinner or takes the first parlor id, sets the current month, and posts parlor id,
 * year and month to the API. The response is kept in dailyCollectionData and split into three
 * value lists that the adapter holds by reference. Three flags record which series are switched
 * on, and toggling a button clears or refills that series. Picking a month in a dialog whose day
 * field is hidden starts a new fetch.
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterDailyCollectionReport;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.DailyCollectionReport.DailyCollectionData;
import com.employee.app.models.DailyCollectionReport.DailyCollectionPost;
import com.employee.app.models.DailyCollectionReport.DailyCollectionReportResponse;
import com.employee.app.models.DailyCollectionReport.DailyCollectionValue;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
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

public class DailyCollectionReportActivity extends AppCompatActivity {


    /**
     * Bound by ButterKnife; each button's checked state is kept equal to its check flag by the
     * listeners in inItListner.
     */
    CompoundButton rdBtnCash;
    CompoundButton rdBtnCard;
    CompoundButton rdBtnBeu;

    /**
     * Both are rebuilt each time localTime is formatted, so they hold no state between calls.
     */
    SimpleDateFormat simpledateformat;
    Calendar calander;
    Spinner parlorSpinner;

    /**
     * Made visible only when the user may choose among several parlors, otherwise hidden.
     */
    CardView card_Salon;


    /**
     * Not bound by ButterKnife: inItView looks it up inside view. It shows the chosen month's name
     * and opens the month picker when tapped.
     */
    TextView txtViewSelectDate;


    /**
     * Root of the included report header, which holds the parlor spinner and the month text.
     */
    View view;
    /**
     * Parlor id sent with every request, taken from the spinner selection or from the first parlor
     * id.
     */
    private String pId;

    Unbinder unbinder;
    private int mShortAnimationDuration;
    View mLoadingView;

    RecyclerView recyclerViewDailyCollectionReport;


    TextView txt_view_select_date;
    /**
     * fMonth holds a zero-based Calendar.MONTH value, so March is stored as 2.
     */
    int fYear, fMonth;
    int syear, smonth, sday;

    AdapterDailyCollectionReport adapterDailyCollectionReport;

    /**
     * All three start true, so every series is shown and every button is checked when inItListner
     * runs.
     */
    boolean checkCash=true;
    boolean checkCard=true;
    boolean checkBeu=true;

    /**
     * The adapter receives these four list objects, so they are only cleared and refilled in
     * place; assigning new lists would leave the adapter showing the old ones.
     */
    ArrayList<DailyCollectionData> dailyCollectionData = new ArrayList<>() ;
    ArrayList<DailyCollectionValue> dailyCollectionValuesCard = new ArrayList<>();
    ArrayList<DailyCollectionValue> dailyCollectionValuesCash = new ArrayList<>();
    ArrayList<DailyCollectionValue> dailyCollectionValuesBeu = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_collection_activity);
        setToolBar();
        // Must run before inItView, which reads the fields this call fills.
        unbinder = ButterKnife.bind(this);
        inItView();

    }

    /**
     * Built by showDefaultTime and onDateSet and written to the log.
     */
    String localTime = "";

    LoginResponse login_response;




    /**
     * Returns without fetching when no login was stored. The spinner path is taken for uType 1
     * with more than one parlor, or for uType 0 with role 7. Otherwise the first parlor id is
     * used, which needs a non-empty parlor list.
     */
    private void showParlor() {
        if (login_response == null) {
            return;
        }

        if ((login_response.getBody().getParlorIds().size() > 1
                && login_response.getBody().getuType() == 1)
                || (login_response.getBody().getuType() == 0
                && login_response.getBody().getRole() == 7)) {

            card_Salon.setVisibility(View.VISIBLE);
            parlorSpinner.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));


            parlorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i matches the parlor list because the spinner adapter was built from
                    // that same list.
                    pId = login_response.getBody().getParlorIds().get(i).getParlorid();
                    // Each parlor change resets the month to the current one before fetching,
                    // replacing any month picked earlier.
                    showDefaultTime();
                    fetchData(fYear,fMonth);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        } else {
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData(fYear,fMonth);

        }

    }


    /**
     * Calendar.MONTH is zero-based and is padded to two digits. For example, month 4 and day 7
     * become "04" and "07", which gives "year-04-07T10:15:30.000Z". fYear and fMonth keep the
     * unpadded values for fetchData.
     */
    private void showDefaultTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Date date = new Date();
        String month_1 = "" + month;
        String day_1 = "" + day;
        if (month_1.length() == 1) {
            month_1 = "0" + month;
        }
        if (day_1.length() == 1) {
            day_1 = "0" + day;
        }
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");

        // The time part is the device clock's local time with a fixed ".000Z" suffix appended as
        // text.
        localTime = "" + year + "-" + month_1 + "-" + day_1 + "T" + simpledateformat.format(calander.getTime()) + ".000Z";
        Log.e("localTime", localTime);
        // Integer.valueOf drops the padding, so "04" becomes 4, still the zero-based month.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(month_1)));
        fYear=year;
        fMonth=month;
    }


    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.daily_collection_report_tool));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Utility.applyFontForToolbarTitle(this);
        }
    }


    /**
     * Returns a dialog with fixed starting values and no date-set listener, so a choice made in it
     * triggers nothing.
     */
    private DatePickerDialog createDialogWithoutDateField() {
        DatePickerDialog dpd = new DatePickerDialog(this, null, 2014, 1, 24);

        // Hide the day spinner via reflection so only month and year can be picked
        try {
            // If the dialog or picker class has no field with the expected name, nothing is
            // hidden. Any exception is swallowed and the dialog is returned with the day field
            // still visible.
            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();

            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);

                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);


                    // Fields are read from the declared type of mDatePicker, not from the runtime
                    // class of the picker instance.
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
        } catch (Exception e) {
        }
        return dpd;

    }


    /**
     * Order matters here: parlorSpinner and txtViewSelectDate come from the included layout
     * and must be found before showParlor. showParlor calls showDefaultTime, which writes to
     * txtViewSelectDate. getUserData must also run first, because showParlor reads login_response.
     */
    private void inItView() {
        // This ButterKnife-bound label is a different view from txtViewSelectDate, which is looked
        // up below.
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources()
                .getInteger(android.R.integer.config_shortAnimTime);



        // The lists are passed as card, cash, Beu and cash, so the adapter works on the same
        // objects that fetchData and the toggles change.
        adapterDailyCollectionReport = new AdapterDailyCollectionReport(this,dailyCollectionData,dailyCollectionValuesCard,dailyCollectionValuesBeu,dailyCollectionValuesCash);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewDailyCollectionReport.setLayoutManager(layoutManager);
        recyclerViewDailyCollectionReport.setAdapter(adapterDailyCollectionReport);

        parlorSpinner = view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = view.findViewById(R.id.txtView_select_date_App);


        getUserData();
        showParlor();
        inItListner();

    }

    /**
     * Replaces the switched-on series with the response for the given parlor, year and month. The list
     * stays hidden behind the loading view until a successful body arrives. On failure or an
     * unsuccessful response the loading view is left showing.
     */
    private void fetchData(int fYear, int fMonth) {

        // Retrofit on Android delivers callbacks on the main thread, so the view updates in
        // onResponse happen there.
        mLoadingView.setVisibility(View.VISIBLE);
        recyclerViewDailyCollectionReport.setVisibility(View.GONE);
        ApiInterface anInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        DailyCollectionPost dailyCollectionPost = new DailyCollectionPost();
        dailyCollectionPost.setpId(pId);
        dailyCollectionPost.setYear(fYear);
        dailyCollectionPost.setMonth(fMonth);
        anInterface.dailyCollectionDetail(dailyCollectionPost).enqueue(new Callback<DailyCollectionReportResponse>() {
            @Override
            public void onResponse(Call<DailyCollectionReportResponse> call, Response<DailyCollectionReportResponse> response) {

                // getSuccess is read from the body only after the HTTP response is successful.
                if (response.isSuccessful() && response.body().getSuccess()) {
                    if (response != null) {

                        // All four lists are filled together, so they are cleared together before
                        // the new data is added.
                        if (dailyCollectionData.size() > 0) {
                            dailyCollectionData.clear();
                            dailyCollectionValuesCard.clear();
                            dailyCollectionValuesBeu.clear();
                            dailyCollectionValuesCash.clear();
                        }
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            dailyCollectionData.add(response.body().getData().get(i));
                        }

                        // The response is read as three parallel entries: index 0 feeds
                        // dailyCollectionValuesCard, 1 the cash list, and 2 the Beu list. The length
                        // of entry 0 bounds the loop, so entries 1 and 2 need at least as many
                        // values.
                        for (int i = 0; i < dailyCollectionData.get(0).getValues().size(); i++) {
                            // A switched-off series stays empty here; its button later refills it
                            // from dailyCollectionData.
                            if (checkCard) dailyCollectionValuesCard.add(dailyCollectionData.get(0).getValues().get(i));
                            if (checkCash) dailyCollectionValuesCash.add(dailyCollectionData.get(1).getValues().get(i));
                            if (checkBeu) dailyCollectionValuesBeu.add(dailyCollectionData.get(2).getValues().get(i));

                        }
                        // The list objects are unchanged and only their contents were replaced, so
                        // a data-set notification is enough to redraw them.
                        adapterDailyCollectionReport.notifyDataSetChanged();
                        mLoadingView.setVisibility(View.GONE);
                        recyclerViewDailyCollectionReport.setVisibility(View.VISIBLE);
                    }
                }




            }

            @Override
            public void onFailure(Call<DailyCollectionReportResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Appends without clearing first. This relies on the cash list having been cleared when the
     * series was switched off, so switching it back on refills an empty list. Before any data has
     * arrived it adds nothing.
     */
    private void getCashData() {

        if (dailyCollectionData.isEmpty()) return;
        for (int i = 0; i < dailyCollectionData.get(0).getValues().size(); i++) {
            dailyCollectionValuesCash.add(dailyCollectionData.get(1).getValues().get(i));

        }
    }

    /**
     * Same as getCashData but copies entry 2 into the Beu list, still bounded by the length of
     * entry 0.
     */
    private void getBeuData() {
        if (dailyCollectionData.isEmpty()) return;
        for (int i = 0; i < dailyCollectionData.get(0).getValues().size(); i++) {
            dailyCollectionValuesBeu.add(dailyCollectionData.get(2).getValues().get(i));

        }
    }

    /**
     * Copies entry 0 into the card list, again depending on the earlier clear when the series was
     * switched off.
     */
    private void getCardData() {
        if (dailyCollectionData.isEmpty()) return;
        for (int i = 0; i < dailyCollectionData.get(0).getValues().size(); i++) {
            dailyCollectionValuesCard.add(dailyCollectionData.get(0).getValues().get(i));

        }
    }

    /**
     * A click already toggles a CompoundButton, so each listener sets the checked state from its
     * flag to keep the button and the flag matched. Every click then clears or refills that series
     * and notifies the adapter.
     */
    private void inItListner() {

        if(checkCash){
            rdBtnCash.setChecked(true);
        }
        if(checkBeu){
            rdBtnBeu.setChecked(true);
        }
        if(checkCard){
            rdBtnCard.setChecked(true);
        }
        rdBtnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCard) {
                    rdBtnCard.setChecked(false);
                    checkCard=false;
                    dailyCollectionValuesCard.clear();
                } else {
                    rdBtnCard.setChecked(true);
                    checkCard=true;
                    getCardData();
                }
                adapterDailyCollectionReport.notifyDataSetChanged();
            }
        });

        rdBtnBeu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBeu) {
                    rdBtnBeu.setChecked(false);
                    checkBeu=false;
                    dailyCollectionValuesBeu.clear();
                } else {
                    rdBtnBeu.setChecked(true);
                    checkBeu=true;
                    getBeuData();
                }
                adapterDailyCollectionReport.notifyDataSetChanged();

            }
        });

        rdBtnCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCash) {
                    rdBtnCash.setChecked(false);
                    checkCash=false;
                    dailyCollectionValuesCash.clear();
                } else {
                    rdBtnCash.setChecked(true);
                    checkCash=true;


                    getCashData();
                }
                adapterDailyCollectionReport.notifyDataSetChanged();

            }
        });



        // The picker opens at today's date, and mEndDateSetListener handles the chosen month.
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog fromDatePickerDialog = null;
                Calendar newCalendar = Calendar.getInstance();
                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int day = newCalendar.get(Calendar.DAY_OF_MONTH);
                fromDatePickerDialog = new DatePickerDialog(DailyCollectionReportActivity.this, new mEndDateSetListener(), year, month, day);

                String data = syear + "-"
                        + smonth + "-" + sday;
                System.out.println("Current time => " + newCalendar.getTime());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date newDate = format.parse(data);
                    long ts = newDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Hide the day spinner via reflection so only month and year can be picked
                try {
                    // Uses the same reflection as createDialogWithoutDateField; any failure is
                    // ignored and the dialog still opens.
                    Field[] datePickerDialogFields = fromDatePickerDialog.getClass().getDeclaredFields();

                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(fromDatePickerDialog);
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
                } catch (Exception e) {
                }


                fromDatePickerDialog.show();

            }
        });
    }

    /**
     * DatePicker reports a zero-based month, which passes unchanged through padding and
     * Integer.valueOf into fetchData. This matches showDefaultTime: picking June gives
     * monthOfYearSno 5, cmonth "05", and fetchData(year, 5). The day only affects localTime.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int yearSno, int monthOfYearSno,
                              int dayOfMonthSno) {

            @SuppressWarnings("unused")
            GregorianCalendar mPickedDate = new GregorianCalendar(yearSno,
                    monthOfYearSno, dayOfMonthSno);
            GregorianCalendar currentDate = new GregorianCalendar();
            String cday = "" + dayOfMonthSno;
            String cmonth = "" + monthOfYearSno;
            if (cday.length() == 1) {
                cday = "0" + dayOfMonthSno;
            }
            if (cmonth.length() == 1) {
                cmonth = "0" + monthOfYearSno;
            }
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(cmonth)));

            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");

            localTime = "" + yearSno + "-" + cmonth + "-" + cday + "T"
                    + simpledateformat.format(calander.getTime()) + ".000Z";
            Log.e("time", "" + yearSno + "-" + cmonth + "-" + cday + localTime);
            fetchData(yearSno, Integer.valueOf(cmonth));

        }
    }

    /**
     * Closes the database in a finally block. On a SnappydbException, or when no "loginDetail" key
     * exists, login_response stays null and showParlor returns without fetching.
     */
    private void getUserData() {

        try {
            DB snappyDB = DBFactory.open(getApplicationContext());
            try {
                if (snappyDB.exists("loginDetail")) {
                    login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDB.close();
            }
        } catch (SnappydbException e1) {
            e1.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
