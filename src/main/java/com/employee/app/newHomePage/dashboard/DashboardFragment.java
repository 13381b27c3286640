/*
 * Shows the signed-in user's appointments for one salon and one day, both as a scrollable list and
 * as a WeekView calendar, with a button to switch between them. On creation it reads the saved
 * login from SnappyDB and picks the salon id, either from a spinner when the user may choose among
 * several or the first id otherwise. It then sets the day to today and posts a request. The
 * response fills appointmentData for the list adapter and is turned into events that WeekView
 * receives through onMonthChange. Picking a date, picking a salon or pulling to refresh repeats
 * the request with the current pId and localTime.
 */
package com.employee.app.newHomePage.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.adapter.AdapterAppointment;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.appointments.SearchAreaActivity;
import com.employee.app.models.Appointment.AppointmentData;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.gms.location.LocationCallback;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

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

/**
 * Acts as its own WeekView listener for taps, long presses and month changes; both long-press
 * handlers do nothing.
 */
public class DashboardFragment extends Fragment implements WeekView.EventClickListener, MonthLoader.MonthChangeListener, WeekView.EventLongPressListener, WeekView.EmptyViewLongPressListener {
    private DashboardViewModel dashboardViewModel;
    View view;
    TextView txt_show_calendar;
    TextView txt_current_location;

    /**
     * Rebuilt on each successful response as latitude,longitude pairs of home-service
     * appointments, joined by the percent-encoded "|" separator; it is only logged here.
     */
    private StringBuilder latlongList;
    AdapterAppointment adapterAppointment;


    RecyclerView recyclerViewAppointment;
    View mLoadingView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtView_no_data;
    CardView card_Salon;

    /**
     * Holds the list from the latest successful response; the adapter receives the same list
     * object through setData.
     */
    List<AppointmentData> appointmentData;
    Calendar calander;
    int sday, smonth, syear;
    SimpleDateFormat simpledateformat;
    Spinner spinnerSelectSalon;
    TextView txtViewSelectDate;
    private static final String TAG = "appList";
    private Unbinder unbinder;
    /**
     * events is cleared and refilled on each response; onMonthChange hands WeekView each month's
     * share of it.
     */
    List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();
    private WeekView mWeekView;
    /**
     * Salon id sent with every request; showParlor or the spinner sets it before the first
     * fetchData.
     */
    private String pId;
    LoginResponse login_response = null;
    /**
     * Date sent to the server: the chosen day followed by the same fixed time-of-day text; set by
     * showDefaultTime and by the date picker.
     */
    String localTime = "";
    private int mShortAnimationDuration;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.appointment_fragment, container, false);
        // Binding must happen before inItView, which reads bound views such as mLoadingView,
        // swipeRefreshLayout and view.
        unbinder = ButterKnife.bind(this, root);
        mWeekView = root.findViewById(R.id.weekView);
        inItView();
        setDateCalender();
        BeuSalonsSharedPrefrence.setSomeWhereElse(false);
        return root;
    }

    private void inItView() {
        // Must run first, because showParlor below reads login_response, which getUserData loads.
        getUserData();
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The spinner and the date text sit inside the included layout bound to view, so they are
        // looked up there rather than in root.
        spinnerSelectSalon = view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = view.findViewById(R.id.txtView_select_date_App);
        appointmentData = new ArrayList<>();
        adapterAppointment = new AdapterAppointment(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAppointment.setLayoutManager(layoutManager);
        recyclerViewAppointment.setAdapter(adapterAppointment);
        // Sets pId and the default date and issues the first fetch, so the adapter and the views
        // above must already be ready.
        showParlor();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, while its lower limit comes from the string
                // built below.
                final Calendar calendar = Calendar.getInstance();
                int syear = calendar.get(Calendar.YEAR);
                int smonth = calendar.get(Calendar.MONTH);
                int sday = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new mEndDateSetListener(), syear, smonth, sday);
                // The minimum date is built from the fragment's fields, not from today's date
                String min_date = DashboardFragment.this.syear + "-" + DashboardFragment.this.smonth + "-" + DashboardFragment.this.sday;
                System.out.println("Current time => " + calendar.getTime());
                long beginTime = 0;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // If the string fails to parse, beginTime stays 0 and setMinDate receives that
                // value.
                try {
                    beginTime = formatter.parse(min_date).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.getDatePicker().setMinDate(beginTime);
                datePickerDialog.getDatePicker().setMinDate(beginTime);
                datePickerDialog.show();
            }
        });
        // A pull to refresh reuses the current pId and localTime and does not reset the date.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    private void showParlor() {
        // The salon spinner is shown when a uType 1 user has more than one parlor id, or for uType
        // 0 with role 7; otherwise the first parlor id is used without asking.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(getActivity(), R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each pick resets the date to today before fetching, so a date chosen earlier
                    // is dropped.
                    ParlorId parlorId = login_response.getBody().getParlorIds().get(position);
                    pId = parlorId.getParlorid();
                    showDefaultTime();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // Takes the first parlor id, so the list must hold at least one entry.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData();
        }
    }

    private void showDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        int syear = calendar.get(Calendar.YEAR);
        int smonth = calendar.get(Calendar.MONTH);
        int sday = calendar.get(Calendar.DAY_OF_MONTH);
        Date now = new Date();
        String date = "";
        // Calendar months are zero-based, hence the +1. Single digits are padded: month index 2
        // gives "3" and then "03", and day 7 gives "07".
        String month = "" + (smonth + 1);
        date = "" + sday;

        if (month.length() == 1) {
            month = "0" + (smonth + 1);
        }
        if (date.length() == 1) {
            date = "0" + sday;
        }
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        // Only the date part varies; the time after T is the same literal on every call, and the
        // displayed text leaves it out.
        localTime = syear + "-" + month + "-" + date + "T11:14:41.000Z";
        Log.e("localTime", localTime);
        txtViewSelectDate.setText(syear + "-" + month + "-" + date);
    }

    private void fetchData() {
        // Hides the list and the no-data text and shows the refresh spinner while the call runs;
        // the response handler puts them back.
        swipeRefreshLayout.setRefreshing(true);
        recyclerViewAppointment.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface api = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post data = new Appointment_Post();
        // Without a loaded login, the request goes out with nothing set. For uType 3 it also sends
        // the user id from shared preferences as eId.
        if (login_response != null) {
            if (login_response.getBody().getuType() == 3) {
                data.setpId(pId);
                data.setDate(localTime);
                data.seteId(BeuSalonsSharedPrefrence.getUserId());
            } else {
                data.setpId(pId);
                data.setDate(localTime);
            }
        }
        api.appointmentPost(data).enqueue(new Callback<Appointment_Response>() {
            @Override
            public void onResponse(Call<Appointment_Response> call, Response<Appointment_Response> response) {
                // Retrofit on Android delivers this callback on the main thread, so the views can
                // be updated directly; an answer that comes after the fragment has left is dropped.
                if (!isAdded()) return;
                if (response != null && response.isSuccessful()) {
                    if (!response.body().isError()) {
                        // Clearing empties the old list object before the field is pointed at the
                        // new one; the adapter, which still holds the old object, is updated by
                        // setData below.
                        if (appointmentData.size() > 0) {
                            appointmentData.clear();
                        }
                        appointmentData = response.body().getData();


                        if (events.size() > 0) {
                            events.clear();
                        }
                        latlongList = new StringBuilder();
                        for (int i = 0; i < appointmentData.size(); i++) {
                            Calendar startTime = Calendar.getInstance();
                            Calendar endTime = (Calendar) startTime.clone();
                            // Only home-service appointments that have an address are added, and
                            // only when the latitude is null or differs from "20"
                            // (case-insensitive). The separator follows each added pair unless it
                            // is at the last index of the list.
                            if (appointmentData.get(i).isHomeServiceOnly()
                                    && (appointmentData.get(i).getAddress() == null
                                    || appointmentData.get(i).getAddress().getLatitude() == null
                                    || !appointmentData.get(i).getAddress().getLatitude().equalsIgnoreCase("20"))
                                    && appointmentData.get(i).getAddress() != null) {
                                latlongList.append(appointmentData.get(i).getAddress().getLatitude() + "," + appointmentData.get(i).getAddress().getLongitude());
                                if (i < appointmentData.size() - 1) {
                                    latlongList.append("%7C");
                                }
                            }


                            // parse reads from the start of the string and ignores any text after
                            // the milliseconds, such as a trailing Z. If parsing fails, both times
                            // stay at the current moment.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                            Date dateTime = null;
                            Date dateTime1 = null;
                            try {
                                dateTime = format.parse(appointmentData.get(i).getTime());
                                dateTime1 = format.parse(appointmentData.get(i).getEndsAt());
                                startTime.setTime(dateTime);
                                endTime.setTime(dateTime1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Both times are moved forward by 5 hours 30 minutes before display,
                            // e.g. a parsed 09:00 start shows at 14:30 and a 10:00 end at 15:30.
                            startTime.add(Calendar.HOUR_OF_DAY, 5);
                            startTime.add(Calendar.MINUTE, 30);
                            endTime.add(Calendar.HOUR_OF_DAY, 5);
                            endTime.add(Calendar.MINUTE, 30);

                            String title = "";
                            // Service names are joined with no separator, so client A with Cut and
                            // Wash gets the title "A(CutWash )".
                            for (int j = 0; j < appointmentData.get(i).getServices().size(); j++) {

                                title = title.concat(appointmentData.get(i).getServices().get(j).getName());
                            }
                            title = appointmentData.get(i).getClientName() + "(" + title + " )";

                            // The appointment id is stored on the event so that onEventClick can
                            // open the matching detail screen.
                            WeekViewEvent event = new WeekViewEvent(1, title, appointmentData.get(i).getAppointmentId(), startTime, endTime);
                            // Colours cycle by position: indices 0, 3 and 6 get colour 01, indices
                            // 1 and 4 get 02, and indices 2 and 5 get 03.
                            int intI = i % 3;
                            if (intI == 0) {
                                event.setColor(getResources().getColor(R.color.event_color_01));
                            } else if (intI == 1) {
                                event.setColor(getResources().getColor(R.color.event_color_02));
                            } else {
                                event.setColor(getResources().getColor(R.color.event_color_03));
                            }
                            events.add(event);
                        }
                        Log.e("latLongList", latlongList.toString());
                        // WeekView asks onMonthChange for the rebuilt events.
                        mWeekView.notifyDatasetChanged();
                        adapterAppointment.setData(appointmentData);
                        adapterAppointment.notifyDataSetChanged();
                        mLoadingView.setVisibility(View.GONE);
                        recyclerViewAppointment.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.GONE);
                        // An empty list still counts as success, but the list is replaced by the
                        // no-data text.
                        if (appointmentData.size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerViewAppointment.setVisibility(View.GONE);
                        }
                    } else if (response.body().isError()) {

                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerViewAppointment.setVisibility(View.GONE);
                    }
                }

            }

            /**
             * Invoked when the request could not be completed.
             */
            @Override
            public void onFailure(Call<Appointment_Response> call, Throwable t) {
                // Only logs the failure; no view is changed here.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    private void getUserData() {

        try {//Intializing Snappy DB and its Object
            // Reads the login saved under "loginDetail"; if the key is absent or SnappyDB throws,
            // login_response stays null.
            DB data = DBFactory.open(getActivity());

            //checking if any data exist or not for particular key
            if (data.exists("loginDetail")) {
                login_response = data.getObject("loginDetail", LoginResponse.class);
                data.close();
            }

        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private void setDateCalender() {
        txt_show_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text records the mode: "Calendar View" means the list is
                // showing, so a tap swaps in the WeekView and relabels the button.
                if (txt_show_calendar.getText().toString().equalsIgnoreCase("Calendar View")) {
                    mWeekView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    txt_show_calendar.setText("List View");
                } else {
                    mWeekView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    txt_show_calendar.setText("Calendar View");
                }

            }
        });
        // Set an action when any event is clicked.
        mWeekView.setOnEventClickListener(this);

        mWeekView.setHorizontalScrollBarEnabled(false);
        // The week view has infinite scrolling horizontally. We have to provide the events of a
        // month every time the month changes on the week view.
        mWeekView.setMonthChangeListener(this);

        // Set long press listener for events.
        mWeekView.setEventLongPressListener(this);

        // Set long press listener for empty view
        mWeekView.setEmptyViewLongPressListener(this);

        // Scrolls the calendar so that 10:00 is in view first.
        mWeekView.goToHour(10);


        txt_current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without asking for a result, so nothing returns to this fragment through
                // this call.
                startActivity(new Intent(view.getContext(), SearchAreaActivity.class));
            }
        });
    }

    private static final int REQUEST_FINE_LOCATION_REQUEST_CODE = 34;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private boolean isGPSEnabled = false;

    private LocationCallback mLocationCallback;

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        // Returns the events of the latest fetch that start in the asked month (newMonth counts
        // from 1), on every call, so a month scrolled away from and back to shows them again.
        List<WeekViewEvent> monthEvents = new ArrayList<WeekViewEvent>();
        for (WeekViewEvent event : events) {
            if (event.getStartTime().get(Calendar.YEAR) == newYear && event.getStartTime().get(Calendar.MONTH) + 1 == newMonth) {
                monthEvents.add(event);
            }
        }
        return monthEvents;
    }

    protected String getEventTitle(Calendar time) {
        // Builds a label from hour, minute, month and day, e.g. 09:05 on day 7 of month index 2
        // gives "Event of 09:05 3/7".
        return String.format("Event of %02d:%02d %s/%d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        Intent intent = new Intent(getActivity(), MissedAppointmentDetail.class);
        // Passes the appointment id stored on the event when it was created, under the "Appmnt_id"
        // extra.
        intent.putExtra("Appmnt_id", event.getAppointmentId());
        startActivity(intent);
    }

    @Override
    public void onEventLongPress(WeekViewEvent event, RectF eventRect) {
    }

    @Override
    public void onEmptyViewLongPress(Calendar time) {

    }

    /**
     * Receives the picked day from the date dialog opened in inItView.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            GregorianCalendar pickedCal = new GregorianCalendar(year, monthOfYear, dayOfMonth);

            GregorianCalendar nowCal = new GregorianCalendar();
            String date = "";
            // monthOfYear is zero-based, as in Calendar; the padding matches showDefaultTime, so
            // both produce the same yyyy-MM-dd text.
            String month = "" + (monthOfYear + 1);
            date = "" + dayOfMonth;

            if (date.length() == 1) {
                date = "0" + dayOfMonth;
            }
            if (month.length() == 1) {
                month = "0" + (monthOfYear + 1);
            }
            txtViewSelectDate.setText(year + "-" + month + "-" + date);

            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            // Uses the same fixed time suffix as showDefaultTime; only the picked date changes.
            localTime = year + "-" + month + "-" + date + "T11:14:41.000Z";
            // calander keeps the current time of day and takes the picked date, so goToDate
            // scrolls the week view to that day before the data arrives.
            calander.set(year, monthOfYear, dayOfMonth);
            Log.e("time", year + "-" + month + "-" + date + localTime);
            mWeekView.goToDate(calander);

            // Sends the new localTime together with the current pId.
            fetchData();


        }

    }
}
