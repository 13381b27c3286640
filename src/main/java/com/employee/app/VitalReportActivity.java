/*
 * Shows one parlor's monthly figures: revenue, service count, guest count, ticket count and two
 * averages. On create it binds views and reads the saved login record. It then either shows a
 * parlor spinner whose selection triggers a load, or loads the first parlor directly. Each load
 * hides the results, posts year, month and parlor id, and shows them again only after a successful
 * reply fills the text views. Tapping the date label opens a date picker with the day column
 * hidden, and picking a date reloads that year and month. pId, fYear and fMonth are shared state
 * that must be set before fetchData runs.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Vital.Vital_Post;
import com.employee.app.models.Vital.Vital_Response;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VitalReportActivity extends AppCompatActivity {
    /**
     * Assigned by VitalReportActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView txtViewVitalRevenue, txtViewTotalNoOfServices, txtViewTotalNumberOfGuest, txtViewTotalNoOfTickets, txtViewAverageNoOfServicePerTicket, txtViewAverageSpendPerTicket;
    /**
     * Root of the included layout; the spinner and the date label are looked up inside it instead
     * of being bound directly.
     */
    View view;
    LinearLayout linearLayoutVital;
    View mLoadingView;
    TextView txt_view_select_date;
    Unbinder unbinder;
    CardView card_Salon;
    Spinner spinnerVitalReport;
    LoginResponse login_response;
    /**
     * Parlor id sent with every request; set from the spinner selection or defaulted to the first
     * parlor in the login record.
     */
    private String pId;
    //start-end date----------
    int smonth,fYear,fMonth;
    int syear,sday;
    Calendar calander;
    SimpleDateFormat simpledateformat;
    private int mShortAnimationDuration;
    TextView txtViewSelectDate;
    /**
     * Rebuilt on each default load and each date pick as year-month-day plus the current time of
     * day, followed by ".000Z".
     */
    String localTime="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vital_activity);
        setToolBar();
        // Must precede inItView, which dereferences mLoadingView, txt_view_select_date and view
        // straight away.
        unbinder = ButterKnife.bind(this);
        inItView();
    }

    private void inItView() {
        // Hidden here and shown again by fetchData while a request is in flight.
        mLoadingView.setVisibility(View.GONE);
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Found inside the included layout rather than from the activity root.
        spinnerVitalReport = view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = view.findViewById(R.id.txtView_select_date_App);
        // The order matters: showParlor reads login_response and may call showDefaultTime, which
        // writes to txtViewSelectDate, so both must be set first. showParlor returns without
        // loading anything if login_response is null, and requires its body to be non-null.
        getUserData();
        showParlor();
        inItListner();

    }

    private void showParlor() {
        if (login_response == null) {
            return;
        }
        // The spinner appears when the user has more than one parlor and user type 1, or has user
        // type 0 with role 7. Otherwise the first parlor is used without asking.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinnerVitalReport.setAdapter(new MyParlorSpinnerAdapter(VitalReportActivity.this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            // An Android Spinner normally reports its initial position once it is laid out, so the
            // first parlor loads without any user action.
            spinnerVitalReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    // Resets the period to the current month on every parlor change, so a month
                    // picked earlier is not reused.
                    showDefaultTime();
                    fetchData(fYear, fMonth);


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            card_Salon.setVisibility(View.GONE);
            // get(0) throws IndexOutOfBoundsException if the login record lists no parlors.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData(fYear, fMonth);
        }
    }

    /**
     * Takes today's year, Calendar.MONTH value and day, zero-pads month and day, stores fYear and
     * fMonth, and sets the month label. Calendar.MONTH counts from 0: in the third month, month is
     * 2, Month becomes "02", fMonth is 2 and the label shows getMonthForInt(2).
     */
    private void showDefaultTime() {
        Calendar calendar =Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        Date c = new Date();
        String Month=month+"";
        String Day=day+"";

        // Pads single digits to two characters: 2 becomes "02", while 11 stays "11".
        if (Month.length() == 1) {
            Month="0" +month;
        }
        if (Day.length() == 1) {
            Day="0" +day;
        }

        calander =Calendar.getInstance();
        // Only the time of day comes from this formatter; the date part is built from the padded
        // fields above.
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
         localTime = year+"-"+Month+"-"+Day+"T"+simpledateformat.format(calander.getTime())+".000Z";
        Log.e("localTime",localTime);
        // Integer.valueOf drops the padding again, so "02" becomes 2 for both the label and
        // fMonth.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(Month)));
        fYear=year;
        fMonth=Integer.valueOf(Month);

    }

    private void setToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.vital_analysis));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);

        }

    }

    private void inItListner() {
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date, and its result goes to mEndDateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(VitalReportActivity.this, new VitalReportActivity.mEndDateSetListener(), mYear, mMonth, mDay);
                String end_date = (syear + "-" + smonth + "-" + sday);
                System.out.println("Current time => " + c.getTime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = end_date;
                try {
                    Date d = df.parse(formattedDate);
                    long taskEndTimeEpoc = d.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // hide the day spinner so that only month and year can be picked
                try {
                    // Uses reflection to find the dialog's mDatePicker field, then that picker's
                    // mDaySpinner field, and hides it. These are internal platform field names. If
                    // they are absent, the loops match nothing and the full picker shows. Any
                    // reflective exception is swallowed and the dialog still opens.
                    java.lang.reflect.Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
                            // Field names are read from the declared type of mDatePicker, not from
                            // the picker's runtime class.
                            java.lang.reflect.Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
                            for (java.lang.reflect.Field datePickerField : datePickerFields) {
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
                // Shown whether or not the day column was hidden.
                datePickerDialog.show();
            }
        });


    }

    /**
     * Reads the same "loginDetail" key as the splash screen; login_response stays null if the key
     * is absent or the read throws.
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

        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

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
     * Receives the picked date. monthOfYear arrives counting from 0, is padded the same way as in
     * showDefaultTime, and goes straight to fetchData with the picked year. The picked day affects
     * only localTime. For example, any day of the third month gives Month "02", shows
     * getMonthForInt(2) and requests month 2.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            calander = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar calander1 = new GregorianCalendar();
            String Day = dayOfMonth + "";
            String Month = monthOfYear + "";
            if (Day.length() == 1) Day = "0" + dayOfMonth;
            if (Month.length() == 1) Month = "0" + (monthOfYear);
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(Month)));

            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            localTime = year+"-"+Month+"-"+Day+"T"+simpledateformat.format(calander.getTime())+".000Z";
            Log.e("time",year+"-"+Month+"-"+Day+localTime);
            // fYear and fMonth are not updated here, so a later parlor change reloads the current
            // month instead of the picked one.
            fetchData(year,Integer.valueOf(Month));
        }
    }

    /**
     * Hides the results panel and shows the loading view before sending. The loading view is hidden
     * on any reply or failure; the results panel is shown only in the successful branch of onResponse.
     */
    private void fetchData(int mYear, int mMonth) {
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutVital.setVisibility(View.GONE);
        ApiInterface mApiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Vital_Post vital_post = new Vital_Post();
        vital_post.setMonth(mMonth);
        // pId must already be set by showParlor or by the spinner listener.
        vital_post.setpId(pId);
        vital_post.setYear(mYear);

        mApiInterface.vitalDetail(vital_post).enqueue(new Callback<Vital_Response>() {

            @Override
            public void onResponse(Call<Vital_Response> call, final Response<Vital_Response> response) {
                mLoadingView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The int cast truncates rather than rounds, so a revenue of 1234.9 shows
                        // as "₹ 1234".
                        txtViewVitalRevenue.setText("₹ " +    ((int)response.body().getData().getTotalRevenue()+""));
                        txtViewTotalNoOfServices.setText(response.body().getData().getTotalNoServices() + "");
                        // The guest count is the first customers entry; get(0) throws here if that
                        // list is empty, and this line sits outside the try.
                        txtViewTotalNumberOfGuest.setText(response.body().getData().getCustomers().get(0).getNumber() + "");
                        txtViewTotalNoOfTickets.setText(response.body().getData().getTotalAppointments() + "");

                        int tickets = response.body().getData().getTotalAppointments();
                        Log.e("tickets", tickets + "");
                        double avg = 0;
                        double service = 0;
                        try {
                            // Total customers is the sum of the first two customers entries, so
                            // the list needs at least two; an IndexOutOfBoundsException is not
                            // caught by the ArithmeticException handler.
                            int totalCus = (response.body().getData().getCustomers().get(0).getNumber().intValue() + response.body().getData().getCustomers().get(1).getNumber().intValue());
                            Log.e("services", response.body().getData().getTotalNoServices() + "");
                            // With zero customers both averages stay 0 and display as "₹ 0" and
                            // "0.0".
                            if (totalCus != 0) {
                                // Revenue is divided by total customers: 5000 over 40 gives 125,
                                // shown as "₹ 125".
                                avg = (response.body().getData().getTotalRevenue() / totalCus);
                                // If both operands are int, the division truncates, so 7 services
                                // over 3 tickets gives 2, shown as "2.0". With zero tickets the
                                // service average stays 0.
                                if (tickets != 0) {
                                    service = (response.body().getData().getTotalNoServices() / tickets);
                                }
                            }
                                txtViewAverageSpendPerTicket.setText("₹ " + ((int) avg + ""));
                                Log.e("service", service + "spend" + avg + "total cus" + totalCus);
                                txtViewAverageNoOfServicePerTicket.setText(service + "");
                                // The results appear only on this line. A non-2xx response, a null
                                // body, a request failure or a caught exception leaves the results
                                // hidden.
                                mLoadingView.setVisibility(View.GONE);
                                linearLayoutVital.setVisibility(View.VISIBLE);


                        } catch (ArithmeticException d) {
                            d.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Vital_Response> call, Throwable t) {
                // Log error here since request failed
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);


            }
        });


    }

}
