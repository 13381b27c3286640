/*
 * Lists a staff member's appointments for a date range. On creation it loads the stored login
 * record, shows today's date, puts the average rating and punctuality score from shared
 * preferences on screen, and requests the seven days starting today. Tapping the date row opens a
 * range calendar whose callback keeps the picked range in st_date and end_date, relabels it and
 * requests again. fetchData posts the range with the parlor and employee ids and switches between
 * the list, the empty message and the refresh spinner by outcome.
 */
package com.employee.app.newHomePage.appointments.allAppointments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

public class AllAppointmentFragment extends Fragment {

    Unbinder unbinder;

    RecyclerView recyclerView;
    TextView txt_time_select;
    int syear, sday, smonth;

    /**
     * Holds a chosen day as yyyy-MM-dd followed by a fixed time-of-day suffix; showDefaultTime and
     * mEndDateSetListener rewrite it.
     */
    String localTime = "";

    Calendar calander;
    SimpleDateFormat simpledateformat;
    TextView txtView_no_data, txt_avg_ontime, txt_avg_rate;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_select_date, ll_punctual;
    RelativeLayout rl_select_date;

    /**
     * The range currently shown. It is handed to the calendar so it reopens on the last selection,
     * and is set by getCurrentWeekDate and by the calendar callback.
     */
    Date st_date = null;
    Date end_date = null;

    /**
     * Receives the calendar result. Cancelling changes nothing, so the last range and list stay on
     * screen.
     */
    SlyCalendarDialog.Callback callback = new SlyCalendarDialog.Callback() {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes) {
            // yyyy-MM-dd is what the request carries, while dd MMM is only for the label.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat dateFormat2 = new SimpleDateFormat("dd MMM", Locale.getDefault());

            st_date = firstDate.getTime();
            // With a range, start and end go into the request as picked; with a single day,
            // secondDate is null and that day is both start and end, so the request covers just
            // that day.
            if (secondDate != null) {
                end_date = secondDate.getTime();
                txt_time_select.setText(dateFormat2.format(firstDate.getTime()) + " To " + dateFormat2.format(secondDate.getTime()));
                fetchData(dateFormat.format(firstDate.getTime()), dateFormat.format(secondDate.getTime()));
            } else {
                end_date = firstDate.getTime();
                txt_time_select.setText(dateFormat2.format(firstDate.getTime()));
                fetchData(dateFormat.format(firstDate.getTime()), dateFormat.format(firstDate.getTime()));
            }
        }
    };
    private LoginResponse login_response;
    private String pId;

    public AllAppointmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_apt, container, false);

        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Login data is loaded before getCurrentWeekDate runs, since fetchData reads
        // login_response to add the parlor id.
        getUserData();

        showDefaultTime();
        ll_punctual.setVisibility(View.VISIBLE);
        // Both values are shown exactly as stored in shared preferences.
        txt_avg_rate.setText(BeuSalonsSharedPrefrence.getAvgReview());
        txt_avg_ontime.setText(BeuSalonsSharedPrefrence.getAvgScrore());



        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        MaterialDatePicker.todayInUtcMilliseconds();
        Calendar.getInstance();
        Calendar.getInstance().add(Calendar.DATE, 1);

// Now we have to set the title
        builder.setTitleText("SELECT Date of Appointments");

// Now build the Material Date picker
        final MaterialDatePicker materialDatePicker = builder.build();


        rl_select_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // set date picker as current date
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new mEndDateSetListener(), mYear, mMonth, mDay);

                String date_min = syear + "-" + smonth + "-" + sday;
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long startLong = 0;
                try {
                    startLong = simpleDateFormat.parse(date_min).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Each tap opens a new range calendar on the host activity's fragment manager,
                // preset to st_date and end_date; the pick goes to callback, which relabels and
                // refetches.
                new SlyCalendarDialog()
                        .setSingle(false)
                        .setCallback(callback)
                        .setStartDate(st_date)
                        .setEndDate(end_date)
                        .show(getActivity().getSupportFragmentManager(), "TAG_SLYCALENDAR");

                datePickerDialog.getDatePicker().setMinDate(startLong);
                datePickerDialog.getDatePicker().setMinDate(startLong);
            }
        });

        // for this week
        getCurrentWeekDate();

        materialDatePicker.addOnPositiveButtonClickListener(
                new MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>>() {


                    @Override
                    public void onPositiveButtonClick(androidx.core.util.Pair<Long, Long> selection) {

                        final Long startDate, endDate;
                        startDate = selection.first;
                        endDate = selection.second;

                        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");

                        System.out.println(startDate);
                        final Calendar startCal = Calendar.getInstance();
                        startCal.setTimeInMillis(startDate);
                        String start = simpleFormat.format(startCal.getTime());

                        Log.e("startDate", start + "T11:14:41.000Z");
                        txt_time_select.setText(materialDatePicker.getHeaderText());
                    }

                });

        return view;
    }

    /**
     * Requests today through six days later, seven days counted inclusively. Calendar.add rolls
     * over month and year ends, so from the 28th of a 30-day month the end is the 4th of the next
     * month. Both ends are also stored in st_date and end_date for the calendar.
     */
    public void getCurrentWeekDate() {

        Calendar nowCalendar = GregorianCalendar.getInstance();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String weekstartdate = sdf.format(nowCalendar.getTime());
        Calendar weekEndDate = GregorianCalendar.getInstance();
        weekEndDate.add(Calendar.DATE, 6);
        String enddate = sdf.format(weekEndDate.getTime());
        end_date = weekEndDate.getTime();
        st_date = nowCalendar.getTime();
        fetchData(weekstartdate, enddate);

    }

    private void fetchData(String startdate, String endDate) {
        // The list and the empty message are hidden while loading. The refresh spinner is stopped
        // when a response body arrives or the request fails.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post post = new Appointment_Post();
        post.setStartDate(startdate);
        post.setEndDate(endDate);
        // Without a login record the request goes out with no parlor id; with one, only the first
        // parlor in the list is used.
        if (login_response != null) {
            post.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());
        }

        // The employee id comes from shared preferences, not from the login record.
        post.seteId(BeuSalonsSharedPrefrence.getUserId());


        ai.appointmentPostV2(post).enqueue(new Callback<Appointment_Response>() {
            @Override
            public void onResponse(Call<Appointment_Response> call, Response<Appointment_Response> response) {
                // There are three outcomes: a successful body without error fills the list, a body
                // flagged as error shows the empty message, and an HTTP error status shows the
                // empty message too. Each stops the spinner and shows the date row so another
                // range can be picked.
                if (response != null && response.isSuccessful()) {

                    if (!response.body().isError()) {
                        // A new adapter replaces the old one on every successful load rather than
                        // updating it.
                        AllAptAdapter apt_adapter = new AllAptAdapter(response.body().getData(), getActivity());
                        recyclerView.setAdapter(apt_adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_select_date.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.GONE);
                        // An empty data list is treated like no data: the message takes the list's
                        // place.
                        if (response.body().getData().size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        ll_select_date.setVisibility(View.VISIBLE);
                        if (response.body().isError()) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // The list is still hidden from the start of fetchData, so only the message
                    // needs showing.
                    swipeRefreshLayout.setRefreshing(false);
                    ll_select_date.setVisibility(View.VISIBLE);
                    txtView_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Appointment_Response> call, Throwable t) {
                // A network failure ends the same way as an HTTP error status: spinner stopped,
                // date row and empty message shown.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                swipeRefreshLayout.setRefreshing(false);
                ll_select_date.setVisibility(View.VISIBLE);
                txtView_no_data.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Reads the login record saved under "loginDetail". The finally block closes the database
     * whether the key exists, is absent or the read throws; a SnappyDB error is printed and
     * login_response keeps its previous value.
     */
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getActivity());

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

    /**
     * Puts today's date on the label as yyyy-MM-dd. Calendar.MONTH counts from zero, so one is
     * added before padding: month index 2 becomes "03", and day 9 becomes "09".
     */
    private void showDefaultTime() {

        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        Date date = new Date();
        String month = "" + (mMonth + 1);
        String day = "" + mDay;
        if (month.length() == 1) {
            month = "0" + (mMonth + 1);
        }

        if (day.length() == 1) {
            day = "0" + mDay;
        }

        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");

        // localTime keeps the same date with the fixed time suffix appended.
        localTime = mYear + "-" + month + "-" + day + "T11:14:41.000Z" ;

        Log.e("localTime", localTime);

        String strDate = (mYear + "-" + month + "-" + day);

        txt_time_select.setText(strDate);

    }

    /**
     * Handles a pick from a DatePickerDialog: it pads month and day the same way as
     * showDefaultTime, puts the date on the label, rewrites localTime and moves calander to the
     * picked day. It does not request data.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            Calendar Cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar cal = new GregorianCalendar();
            // monthOfYear is zero-based, so 0 becomes month 1 and is padded to "01".
            int month = monthOfYear + 1;

            String mdate = "" + dayOfMonth;
            String mmonth = "" + month;

            if (mdate.length() == 1) {
                mdate = "0" + dayOfMonth;
            }

            if (mmonth.length() == 1) {
                mmonth = "0" + month;
            }


            String strDate = (year + "-" + mmonth + "-" + mdate);

            txt_time_select.setText(strDate);

            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");


            localTime = year + "-" + mmonth + "-" + mdate + "T11:14:41.000Z" ;

            calander.set(year, monthOfYear, dayOfMonth);

            Log.e("time", year + "-" + mmonth + "-" + mdate + localTime);


        }
    }

}
