/*
 * Shows an employee's appointments for one salon and one day, both as a list and as a week
 * calendar, along with travel distances to home-service addresses. On creation it loads the stored
 * login and picks a salon: from a spinner when the user has several salons or a certain role,
 * otherwise the first one. It then sets today's date and posts an appointment request. A
 * successful response replaces the shared appointmentData list, rebuilds the WeekView events and
 * builds the destination string latlongList. latlongList then drives Distance Matrix calls, from a
 * fixed origin after each fetch and from a chosen point when a HomeAddressChangedEvent arrives
 * over EventBus, and their results are written back into the same appointment objects by position.
 * Picking a date or a salon, or pulling to refresh, repeats the fetch with the current localTime
 * and pId.
 */
package com.employee.app;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterAppointment;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.appointments.CurrentEvent;
import com.employee.app.appointments.HomeAddressChangedEvent;
import com.employee.app.appointments.SearchAreaActivity;
import com.employee.app.models.Appointment.AppointmentData;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.Appointment.DistanceResponseData;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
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
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own WeekView listener: setDateCalender registers it for event clicks, month
 * changes and both long presses, so the calendar gets its events only through onMonthChange.
 */
public class AppointmentActivity extends AppCompatActivity implements WeekView.EventClickListener, MonthLoader.MonthChangeListener, WeekView.EventLongPressListener, WeekView.EmptyViewLongPressListener {

    private static final String TAG = "appList";
    private Unbinder unbinder;
    View view;
    Spinner spinnerSelectSalon;
    TextView txtViewSelectDate;
    Calendar calander;
    SimpleDateFormat simpledateformat;
    int syear, smonth, sday;
    RecyclerView recyclerViewAppointment;
    AdapterAppointment adapterAppointment;
    /**
     * Each successful fetch replaces this list. The distance callbacks write into whichever list
     * is current when they return, matching results to entries by position.
     */
    List<AppointmentData> appointmentData;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtView_no_data;
    TextView txt_current_location;
    TextView txt_show_calendar;
    View mLoadingView;
    private int mShortAnimationDuration;
    private WeekView mWeekView;
    CardView card_Salon;
    /**
     * A successful fetch sets this to true once the new events are built. onMonthChange clears it
     * after handing those events out once.
     */
    private boolean isChutia = false;
    /**
     * Holds the destinations for the Distance Matrix request as "lat,long" pairs joined by the
     * percent-encoded "|" separator. Each successful fetch rebuilds it, and it is null until the
     * first one.
     */
    private StringBuilder latlongList;
    /**
     * Rebuilt from appointmentData on each fetch. noEvents below stays empty and is what
     * onMonthChange returns when there is nothing new to show.
     */
    List<WeekViewEvent> events = new ArrayList<>();

    List<WeekViewEvent> noEvents = new ArrayList<>();
    /**
     * getUserData loads this from local storage, and it stays null if no login was stored.
     * showParlor reads it without a null check, so a stored login must exist before this screen
     * opens.
     */
    LoginResponse login_response = null;
    /**
     * The date sent with the appointment request: the chosen day joined to a fixed time-of-day
     * suffix. showDefaultTime and the date picker both set it.
     */
    String localTime = "";
    /**
     * The parlor id sent with the appointment request. It comes from the spinner selection or,
     * when the spinner is hidden, from the first parlor of the login.
     */
    private String pId;
    private LocationCallback mLocationCallback;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult checks it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Request code sent with the fine-location permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_FINE_LOCATION_REQUEST_CODE = 34;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or binding below, or they find nothing.
        setContentView(R.layout.appointment_activity);
        mWeekView = findViewById(R.id.weekView);
        setToolBar();
        // inItView runs after binding because it touches the list, refresh and loading views and
        // can start the first appointment fetch.
        unbinder = ButterKnife.bind(this);
        inItView();
        setDateCalender();
        BeuSalonsSharedPrefrence.setSomeWhereElse(false);
    }

    /**
     * Returns true only when fine location is already granted; nothing here changes the
     * permission.
     */
    private boolean checkPermissions() {
        int PermiistionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return PermiistionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This only logs whether the system advises showing a rationale. It never asks for the
     * permission; startLocationPermissionRequest does that.
     */
    private void requestPermissions() {
        boolean shouldProvideRational = ActivityCompat.shouldShowRequestPermissionRationale(AppointmentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRational) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
        } else {
            Log.i(TAG, "Requesting permission");
        }
    }

    /**
     * The answer comes back to onRequestPermissionsResult under
     * REQUEST_FINE_LOCATION_REQUEST_CODE.
     */
    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(AppointmentActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_FINE_LOCATION_REQUEST_CODE) {
            // An empty result array means the dialog closed without an answer, so neither a grant
            // nor a denial is assumed.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, a one-second timer with half-second ticks runs and only logs when
                // it finishes.
                new CountDownTimer(1000, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "on finish");

                    }
                }.start();
            } else {
                Log.i(TAG, "on permission denied");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached after the settings dialog opened by createLocationRequest closes. resultCode is
        // not checked, so accepting and cancelling are treated alike.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            Log.i(TAG, "i'm in on activity result");
        }
    }

    /**
     * Wires the list/calendar toggle, the week view listeners and the location label. It runs
     * after inItView, so the first fetch may already be in flight.
     */
    private void setDateCalender() {

        txt_show_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's own text holds the toggle state. "Calendar View" means the list is
                // showing, so a tap shows the WeekView, hides the refresh list and relabels to
                // "List View"; any other text switches back.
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

        mWeekView.setOnEventClickListener(this);
        mWeekView.setHorizontalScrollBarEnabled(false);
        mWeekView.setMonthChangeListener(this);
        mWeekView.setEventLongPressListener(this);
        mWeekView.setEmptyViewLongPressListener(this);
        // Scrolls the calendar so that hour 10 is at the top when it first shows.
        mWeekView.goToHour(10);
        txt_current_location.setOnClickListener(view -> startActivity(new Intent(view.getContext(), SearchAreaActivity.class)));
    }

    /**
     * Runs on the main thread, so the label can be set directly. Distances from the event's point
     * are then requested against the last fetch's destinations, so a fetch must already have
     * succeeded, since latlongList is null before one does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(HomeAddressChangedEvent event) {
        Log.i("mainactivity", "i'm in HomeAddressChangedEvent event pe");
        txt_current_location.setText(event.getMyLocation());
        getDistanceFromCurrent(event.getLat(), event.getLongi());
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, so this check keeps a
        // repeated onStart from failing. onStop undoes it, so events arrive only while the
        // activity is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e("start", "onStart");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocation(Location location) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrent(CurrentEvent currentEvent) {
        currentEvent.isMyLocation();
    }

    /**
     * Decides which appointments go into the distance request: home-service ones with an address
     * whose latitude is missing or differs from "20" (case ignored). fetchData appends exactly
     * these to latlongList, so result index j stays aligned with destination order. For example,
     * latitude "28.5" is included, while latitude "20" or no address is excluded.
     */
    private boolean isDestination(AppointmentData data) {
        return data.isHomeServiceOnly() && data.getAddress() != null && (data.getAddress().getLatitude() == null || !data.getAddress().getLatitude().equalsIgnoreCase("20"));
    }

    private void getDistanceFromHome() {


        // The origin is fixed in the URL. The distances and durations go into each matching
        // appointment's home fields.
        ServiceGenerator.getClient().create(ApiInterface.class).getDistances("https://maps.googleapis.com/maps/api/distancematrix/json?units=metric&origins=28.5366411,77.2664587&destinations=" + latlongList.toString() + "&key=YOUR_API_KEY").enqueue(new Callback<DistanceResponseData>() {
            @Override
            public void onResponse(Call<DistanceResponseData> call, Response<DistanceResponseData> response) {
                // Only a status of "OK" is processed; with any other status the home fields stay
                // as they were and the list is not redrawn. Row 0 is read because the request has
                // a single origin.
                if (response.body().getStatus().equalsIgnoreCase("OK")) {

                    // Per-destination results may come under items or under elements. items is
                    // used when both are present, and both branches pair results with appointments
                    // the same way.
                    if (response.body().getRows().get(0).getItems() != null) {
                        int j = 0;
                        // The matrix results are matched to appointments by position: each
                        // appointment that isDestination accepts takes the next result. The
                        // destinations must be built in the same order and with the same filter,
                        // or distances land on the wrong rows.
                        for (int i = 0; i < appointmentData.size(); i++) {
                            if (isDestination(appointmentData.get(i))) {
                                // The counter is raised after use, so this branch reads items
                                // from index 0 onward. With three counted appointments it reads
                                // items 0, 1 and 2.
                                appointmentData.get(i).setHomeDuration(response.body().getRows().get(0).getItems().get(j).getDuration().getText());
                                appointmentData.get(i).setHomeDistance(response.body().getRows().get(0).getItems().get(j++).getDistance().getText());
                            }

                        }
                    } else if (response.body().getRows().get(0).getElements() != null) {
                        int j = 0;
                        for (int i = 0; i < appointmentData.size(); i++) {
                            if (isDestination(appointmentData.get(i))) {
                                appointmentData.get(i).setHomeDuration(response.body().getRows().get(0).getElements().get(j).getDuration().getText());
                                appointmentData.get(i).setHomeDistance(response.body().getRows().get(0).getElements().get(j).getDistance().getText());
                                j++;
                            }
                        }
                    }
                    // Redraws the list so the new home distance texts appear.
                    adapterAppointment.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<DistanceResponseData> call, Throwable t) {
            }
        });
    }

    /**
     * Same request shape as getDistanceFromHome, but the given point is the origin and results go
     * to the current-distance fields. lat and longi are inserted into the URL unchanged, so they
     * must already be decimal coordinate strings.
     */
    private void getDistanceFromCurrent(String lat, String longi) {


        ServiceGenerator.getClient().create(ApiInterface.class).getDistances("https://maps.googleapis.com/maps/api/distancematrix/json?units=metric&origins=" + lat + "," + longi + "&destinations=" + latlongList.toString() + "&key=YOUR_API_KEY").enqueue(new Callback<DistanceResponseData>() {
            @Override
            public void onResponse(Call<DistanceResponseData> call, Response<DistanceResponseData> response) {
                Log.e("success", "locationGet");
                if (response.body().getStatus().equalsIgnoreCase("OK")) {

                    if (response.body().getRows().get(0).getItems() != null) {
                        int j = 0;
                        for (int i = 0; i < appointmentData.size(); i++) {
                            if (isDestination(appointmentData.get(i))) {
                                appointmentData.get(i).setCurrentDuration(response.body().getRows().get(0).getItems().get(j).getDuration().getText());
                                appointmentData.get(i).setCurrentDistance(response.body().getRows().get(0).getItems().get(j++).getDistance().getText());
                            }
                        }
                    } else if (response.body().getRows().get(0).getElements() != null) {
                        // Only in the elements branch, the location label is replaced with the
                        // origin address the service resolved, overriding the text
                        // onLocationChangeEvent set.
                        txt_current_location.setText(response.body().getOrigin_addresses().get(0));
                        int j = 0;
                        for (int i = 0; i < appointmentData.size(); i++) {
                            if (isDestination(appointmentData.get(i))) {
                                appointmentData.get(i).setCurrentDuration(response.body().getRows().get(0).getElements().get(j).getDuration().getText());
                                appointmentData.get(i).setCurrentDistance(response.body().getRows().get(0).getElements().get(j).getDistance().getText());
                                j++;
                            }

                        }

                    }
                    adapterAppointment.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call<DistanceResponseData> call, Throwable t) {
                // The throwable is logged directly, since its cause can be null.
                Log.e("success", "distance failure", t);

            }
        });
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a stopped activity receives no location
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets how the week view labels day headers and hour lines; shortDate selects one-letter
     * weekday names.
     */
    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat(" M/d", Locale.getDefault());

                // For short dates only the first letter of the week day name is shown.
                if (shortDate)
                    weekday = String.valueOf(weekday.charAt(0));
                // The header is the upper-cased weekday followed by month and day without leading
                // zeros; the weekday name follows the device locale.
                return weekday.toUpperCase() + format.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Converts a 24-hour value for the hour axis: 0 gives "12 AM", 9 gives "9 AM" and
                // 15 gives "3 PM".
                return hour > 11 ? (hour - 12) + " PM" : (hour == 0 ? "12 AM" : hour + " AM");
            }
        });
    }

    /**
     * White title with an up arrow; onOptionsItemSelected turns the arrow into a back press.
     */
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.appointments));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Order matters here. Login data loads first because showParlor reads it and may start the
     * first fetch, and the adapter is attached before that fetch can return.
     */
    private void inItView() {
        getUserData();
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        spinnerSelectSalon = view.findViewById(R.id.spnDashBoard);
        txtViewSelectDate = view.findViewById(R.id.txtView_select_date_App);
        appointmentData = new ArrayList<>();
        adapterAppointment = new AdapterAppointment(AppointmentActivity.this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerViewAppointment.setLayoutManager(manager);
        recyclerViewAppointment.setAdapter(adapterAppointment);
        showParlor();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date and hands the chosen date to
                // mEndDateSetListener.
                mEndDateSetListener pDateSetListener = new mEndDateSetListener();
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(AppointmentActivity.this, pDateSetListener, mYear, mMonth, mDay);
                // This string is built from today's date, so the minimum date is today. If
                // parsing fails, longtime stays 0 and the minimum date is the epoch.
                String noww = mYear + "-" + (mMonth + 1) + "-" + mDay;
                System.out.println("Current time => " + c.getTime());
                long longtime = 0;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date today = df.parse(noww);
                    longtime = today.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                picker.getDatePicker().setMinDate(longtime);
                picker.getDatePicker().setMinDate(longtime);
                picker.show();
            }
        });
        // Pull-to-refresh fetches again with the current pId and localTime.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showParlor() {
        // The salon spinner appears for uType 1 with more than one parlor, or for uType 0 with
        // role 7. Every other login uses its first parlor and fetches at once, so its parlor list
        // must not be empty.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(AppointmentActivity.this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Each selection resets the date to today before fetching, so a date picked
                    // earlier is dropped when the salon changes.
                    pId = login_response.getBody().getParlorIds().get(pos).getParlorid();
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
     * Builds today's date as yyyy-MM-dd with zero padding. For example, month index 2 and day 7
     * become month "03" and day "07", shown as year-03-07.
     */
    private void showDefaultTime() {

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        Date currentTime = new Date();
        mMonth = mMonth + 1;
        String month = "" + mMonth;
        String day = "" + mDay;
        if (month.length() == 1) {
            month = "0" + mMonth;
        }
        if (day.length() == 1) {
            day = "0" + mDay;
        }
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        // The time part is a fixed suffix, so only the date portion of localTime ever changes.
        localTime = mYear + "-" + month + "-" + day + "T" + "11:14:41.000Z";
        Log.e("localTime", localTime);
        String date = mYear + "-" + month + "-" + day;
        txtViewSelectDate.setText(date);
    }

    /**
     * The refresh spinner shows and the list and no-data text hide while the request runs; the
     * callbacks restore them.
     */
    private void fetchData() {
        swipeRefreshLayout.setRefreshing(true);
        recyclerViewAppointment.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post post = new Appointment_Post();
        if (login_response != null) {
            // uType 3 also sends the stored user id as eId, while other types send only parlor and
            // date. With no stored login, the post goes out with none of these set.
            if (login_response.getBody().getuType() == 3) {
                post.setpId(pId);
                post.setDate(localTime);
                post.seteId(BeuSalonsSharedPrefrence.getUserId());
            } else {
                post.setpId(pId);
                post.setDate(localTime);
            }
        }
        ai.appointmentPost(post).enqueue(new Callback<Appointment_Response>() {
            @Override
            public void onResponse(Call<Appointment_Response> call, Response<Appointment_Response> response) {
                if (response != null && response.isSuccessful()) {
                    if (!response.body().isError()) {
                        if (appointmentData.size() > 0) {
                            appointmentData.clear();
                        }
                        // The response's list replaces the old one. Clearing first empties the old
                        // list object, which the adapter may still hold until setData below.
                        appointmentData = response.body().getData();
                        if (events.size() > 0)
                            events.clear();
                        // Rebuilt from scratch so the destinations match the new appointmentData.
                        // The condition below admits the same appointments as isDestination.
                        latlongList = new StringBuilder();
                        for (int i = 0; i < appointmentData.size(); i++) {
                            Calendar startTime = Calendar.getInstance();
                            Calendar endTime = (Calendar) startTime.clone();
                            if (appointmentData.get(i).isHomeServiceOnly() && (appointmentData.get(i).getAddress() == null || appointmentData.get(i).getAddress().getLatitude() == null || !appointmentData.get(i).getAddress().getLatitude().equalsIgnoreCase("20"))) {
                                if (appointmentData.get(i).getAddress() != null) {
                                    latlongList.append(appointmentData.get(i).getAddress().getLatitude() + "," + appointmentData.get(i).getAddress().getLongitude());
                                    // A separator follows each appended pair unless i is the last
                                    // index.
                                    if (i < appointmentData.size() - 1)
                                        latlongList.append("%7C");

                                }

                            }

                            // Parsed in the device's default time zone. If parsing throws, a bad
                            // start leaves both calendars at the current time, and a bad end
                            // leaves only the end there.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

                            Date startDate = null;
                            Date endDate = null;
                            try {
                                startDate = format.parse(appointmentData.get(i).getTime());
                                endDate = format.parse(appointmentData.get(i).getEndsAt());
                                startTime.setTime(startDate);
                                endTime.setTime(endDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Both times move forward 5 hours 30 minutes before display, so a
                            // parsed 04:30 shows at 10:00 on the calendar.
                            startTime.add(Calendar.HOUR_OF_DAY, 5);
                            startTime.add(Calendar.MINUTE, 30);

                            String name = "";
                            endTime.add(Calendar.HOUR_OF_DAY, 5);
                            endTime.add(Calendar.MINUTE, 30);
                            // Service names are joined with no separator, so "Cut" and "Wash" give
                            // "CutWash" and the title reads "Name(CutWash )".
                            for (int j = 0; j < appointmentData.get(i).getServices().size(); j++) {
                                name = name.concat(appointmentData.get(i).getServices().get(j).getName());
                            }
                            String titl = appointmentData.get(i).getClientName() + "(" + name + " )";
                            // The event carries the appointment id so onEventClick can open that
                            // appointment's details.
                            WeekViewEvent event = new WeekViewEvent(1, titl, appointmentData.get(i).getAppointmentId(), startTime, endTime);
                            // Colours cycle by position: indexes 0, 3 and 6 take colour 01,
                            // indexes 1 and 4 take 02, and indexes 2 and 5 take 03.
                            if (i % 3 == 0) {
                                event.setColor(getResources().getColor(R.color.event_color_01));
                            } else if (i % 3 == 1) {
                                event.setColor(getResources().getColor(R.color.event_color_02));
                            } else {
                                event.setColor(getResources().getColor(R.color.event_color_03));
                            }
                            events.add(event);
                        }
                        Log.e("latLongList", latlongList.toString());
                        // Home distances are requested only once latlongList is complete. Their
                        // response fills fields on the same objects the adapter is about to show.
                        getDistanceFromHome();


                        // isChutia is set right after, so the week view's next onMonthChange call
                        // returns these events.
                        mWeekView.notifyDatasetChanged();
                        isChutia = true;
                        adapterAppointment.setData(appointmentData);
                        adapterAppointment.notifyDataSetChanged();
                        mLoadingView.setVisibility(View.GONE);
                        recyclerViewAppointment.setVisibility(View.VISIBLE);

                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.GONE);
                        // An empty result shows the no-data text instead of the list.
                        if (appointmentData.size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerViewAppointment.setVisibility(View.GONE);
                        }
                    } else if (response.body().isError()) {
                        // When the server flags an error, the no-data text replaces the list.
                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerViewAppointment.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFailure(Call<Appointment_Response> call, Throwable t) {
                // A network failure stops the refresh spinner and shows the no-data text, since
                // fetchData hid the list before the call.
                swipeRefreshLayout.setRefreshing(false);
                txtView_no_data.setVisibility(View.VISIBLE);
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Reads the stored login from SnappyDB under "loginDetail". Any storage error is printed and
     * leaves login_response as it was.
     */
    private void getUserData() {
        try {
            // The database is closed whether or not the key exists.
            DB snappydb = DBFactory.open(getApplicationContext());
            try {
                if (snappydb.exists("loginDetail")) {
                    login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and returning true marks the item as handled. Other
        // items go to the superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Inflation goes through ViewPump's wrapper, so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onEmptyViewLongPress(Calendar time) {

    }

    @Override
    public void onEventLongPress(WeekViewEvent event, RectF eventRect) {

    }


    /**
     * The week view asks for events per month; the fetched list is handed out only on the first
     * call after a fetch sets isChutia, and every later call gets the empty noEvents until the next
     * fetch.
     */
    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        if (isChutia) {

            isChutia = false;
            return events;
        } else {

            return noEvents;
        }

    }

    protected String getEventTitle(Calendar time) {
        // For example, 9:05 in month index 2 on day 14 gives "Event of 09:05 3/14".
        return String.format("Event of %02d:%02d %s/%d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        // Opens the details screen with the event's appointment id under "Appmnt_id".
        Intent intent = new Intent(AppointmentActivity.this, MissedAppointmentDetail.class);
        intent.putExtra("Appmnt_id", event.getAppointmentId());
        startActivity(intent);
    }

    protected void createLocationRequest() {
        // Only checks whether device settings meet a high-accuracy request at 15-second intervals
        // (7 seconds at fastest); no location updates are started. Success sets isGPSEnabled, a
        // resolvable failure shows the system dialog, and other failures are dropped.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(15000);
        locationRequest.setFastestInterval(7000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.i("customtag", "in the createlocation success");

                isGPSEnabled = true;

            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    Log.i("customtag", "in the createlocation failure");
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolve = (ResolvableApiException) e;
                        resolve.startResolutionForResult(AppointmentActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e1) {
                        // Ignore the error.
                    }
                }
            }
        });

    }

    /**
     * Set to true when the settings check succeeds; nothing here sets it back to false.
     */
    private boolean isGPSEnabled = false;

    /**
     * Handles the picked date: pads month and day, shows the date, rebuilds localTime, moves the
     * week view there and fetches again.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar c = new GregorianCalendar();
            // monthOfYear is zero-based, so 0 becomes "01" and 11 becomes "12".
            int monthNumber = monthOfYear + 1;
            String day = "" + dayOfMonth;
            String month = "" + monthNumber;
            if (day.length() == 1) {
                day = "0" + dayOfMonth;
            }
            if (month.length() == 1) {
                month = "0" + monthNumber;
            }

            String date = year + "-" + month + "-" + day;

            txtViewSelectDate.setText(date);
            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            localTime = year + "-" + month + "-" + day + "T" + "11:14:41.000Z";
            calander.set(year, monthOfYear, dayOfMonth);
            Log.e("time", year + "-" + month + "-" + day + localTime);
            // The calendar moves to the chosen day before fetchData, so it is already there when
            // the new events arrive.
            mWeekView.goToDate(calander);
            fetchData();
        }
    }
}
