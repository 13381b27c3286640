/*
 * Builds a day's list of bookable 15-minute time slots between an opening and a closing time and
 * shows them in a 4-column grid under morning, afternoon and evening headers. Opening time,
 * closing time, closed weekday, server time and appointment id arrive as intent extras. The server
 * time, shifted by 5 hours 30 minutes, decides which day counts as today. setTime does the main
 * work: it picks the today, closed-day or other-day case, refills the shared static list and shows
 * either the grid or the day-closed panel, whose click moves one day ahead and calls setTime
 * again. All this state lives in static fields so setTime can be static and call itself.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimeActivity extends AppCompatActivity {
    /**
     * Extra keys read from the launching intent's bundle in onCreate.
     */
    public static final String APPOINTMENT_ID = "appointment_id";
    public static final String OPENING_TIME = "opening_time";
    public static final String CLOSING_TIME = "closing_time";
    public static final String DAY_CLOSED = "day_closed";
    public static final String CURRENT_TIME = "current_time";private Context context = this;
    /**
     * Rebuilt on every setTime call; it holds header rows of type 0 and slot rows of type 1, in
     * display order.
     */
    static List<DateTimeModel> details = new ArrayList<>();
    private static RecyclerView recyclerView; ProgressBar progressBar;
    private static TextView txt_date; private static LinearLayout linear_left, linear_right, linear_day_closed;
    private static Date date; TextView txtViewActionBarName;
    /**
     * cal_server_time marks "today" and is not moved after onCreate; server_time keeps the raw
     * string so setTime can re-parse it.
     */
    private static String closingTime, openingTime, appointmentId;private static Calendar cal_server_time = Calendar.getInstance();
    private static String server_time = "";static Calendar cal_interval = Calendar.getInstance();
    static Calendar cal_btn = Calendar.getInstance(); // cal_btn is the shown date, cal_interval steps through the 15-minute slots
    /**
     * Compared with Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday); Bundle.getInt returns 0
     * when the key is missing, and 0 matches no weekday.
     */
    private static int dayClosed = 0;
    /**
     * Hour and minute parts of openingTime and closingTime, filled by setTime.
     */
    private static int startTimeHr, startTimeMin, closeTimeHr, closeTimeMin;private static DateTimeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time);
        setToolBar();

        Bundle b = getIntent().getExtras();// retrieving opening and closing time through bundle
        openingTime = b.getString(OPENING_TIME);
        closingTime = b.getString(CLOSING_TIME);
        dayClosed = b.getInt(DAY_CLOSED);
        server_time = b.getString(CURRENT_TIME);//retrieving server time
        appointmentId = b.getString(APPOINTMENT_ID);
        // The 'Z' is quoted text, so the parsed instant uses the device's default time zone; the
        // fixed 5 h 30 min added below is applied on top of that.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // parses the server time

        try {
            Date d = format.parse(server_time);
            cal_server_time.setTime(d);
            cal_server_time.add(Calendar.HOUR, 5); // shift the server time by 5:30
            cal_server_time.add(Calendar.MINUTE, 30);

            // All three calendars start at the same shifted instant; cal_btn then moves by whole
            // days and cal_interval by slot steps.
            cal_btn.setTime(d);
            cal_btn.add(Calendar.HOUR, 5);
            cal_btn.add(Calendar.MINUTE, 30);

            cal_interval.setTime(d);
            cal_interval.add(Calendar.HOUR, 5);
            cal_interval.add(Calendar.MINUTE, 30);
            // date is the day shown in the header, and every slot's date string is taken from it.
            date = cal_server_time.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        progressBar = findViewById(R.id.progress);
        txt_date = (TextView) findViewById(R.id.txt_date_time_date);
        txtViewActionBarName = (TextView) findViewById(R.id.txt_location);
        linear_left = (LinearLayout) findViewById(R.id.linear_left);
        linear_right = (LinearLayout) findViewById(R.id.linear_right);
        txt_date.setText(dateFormat(date));
        recyclerView = findViewById(R.id.rcy_time_slot);

        linear_day_closed = (LinearLayout) findViewById(R.id.linear_day_closed);
        linear_day_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the shown day forward by one and rebuilds the slots for that day.
                cal_btn.add(Calendar.DAY_OF_YEAR, 1);
                date = cal_btn.getTime();
                txt_date.setText(dateFormat(date));
                setTime();
            }
        });


        // Four columns; the span lookup below lets headers take a full row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        adapter = new DateTimeAdapter(SelectTimeActivity.this, details, appointmentId, progressBar);
        recyclerView.setAdapter(adapter);

        // Header rows (type 0) span all 4 columns and slot rows (type 1) take one cell; any other
        // type gets -1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 4;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });


        setTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        txt_date = null;
        linear_left = null;
        linear_right = null;
        linear_day_closed = null;
        adapter = null;
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select Time");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(SelectTimeActivity.this);
        }
    }

    /**
     * Refills details for the day in cal_btn. The today branch starts from the current time, the
     * closed-day branch leaves the list empty, and the other-day branch starts from the opening
     * time. It then shows either the grid or the day-closed panel.
     */
    public static void setTime() {
        boolean empty = true;
        try {
            // Reads the "HH:mm" prefix, so "09:30" gives 9 and 30; a null time falls back to 10:00
            // opening and 19:45 closing. On a parse error the fields keep their previous values.
            startTimeHr = Integer.parseInt(openingTime == null ? "10" : openingTime.substring(0, 2));
            startTimeMin = Integer.parseInt(openingTime == null ? "00" : openingTime.substring(3, 5));

            closeTimeHr = Integer.parseInt(closingTime == null ? "19" : closingTime.substring(0, 2));
            closeTimeMin = Integer.parseInt(closingTime == null ? "45" : closingTime.substring(3, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One flag per header (morning, afternoon, evening); each header is added only before the
        // first slot of its period.
        int[] count = {1, 1, 1};
        // details is cleared in place and refilled; the adapter is notified at the end.
        if(!details.isEmpty())
        {
            details.clear();
        }
        Log.i("wtfisthis","value ca-: " +cal_btn.get(Calendar.YEAR)+" "+ cal_btn.get(Calendar.DAY_OF_YEAR)+"   "+ cal_server_time.get(Calendar.YEAR)+" "+cal_server_time.get(Calendar.DAY_OF_YEAR));
        // Today only if cal_btn has the same year and day-of-year as the shifted server time and
        // that weekday is not the closed day.
        if (cal_btn.get(Calendar.YEAR) == cal_server_time.get(Calendar.YEAR) && cal_btn.get(Calendar.DAY_OF_YEAR) == cal_server_time.get(Calendar.DAY_OF_YEAR) && cal_btn.get(Calendar.DAY_OF_WEEK) != dayClosed ) { // current date

            // Re-parsed because cal_interval has been moved by earlier calls, so it must be reset
            // to the shifted current time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try {
                Date dt = format.parse(server_time);

                cal_interval.setTime(dt);
                cal_interval.add(Calendar.HOUR, 5);
                cal_interval.add(Calendar.MINUTE, 30);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            // With a 10:00 opening, a current time of 07:15 is before 08:00, so slots start at
            // 10:00; at 08:20 the else branch runs.
            if( cal_interval.get(Calendar.HOUR_OF_DAY) * 60 + cal_interval.get(Calendar.MINUTE) < startTimeHr * 60 + startTimeMin - 120)// more than 2 hours before opening: start at the opening time
            {

                cal_interval.set(Calendar.HOUR_OF_DAY,startTimeHr);
                cal_interval.set(Calendar.MINUTE, startTimeMin);
                cal_interval.set(Calendar.SECOND, 0);
                cal_interval.set(Calendar.MILLISECOND, 0);
            }
            else
            {
                // Its date comes from the unshifted server time; only the hour, minute, second and
                // millisecond are replaced with the closing time.
                Calendar cal_tempCloseTime = Calendar.getInstance(); // closing time of the current day
                try {
                    cal_tempCloseTime.setTime(format.parse(server_time));
                    cal_tempCloseTime.set(Calendar.HOUR_OF_DAY,closeTimeHr);
                    cal_tempCloseTime.set(Calendar.MINUTE, closeTimeMin);
                    cal_tempCloseTime.set(Calendar.SECOND, 0);
                    cal_tempCloseTime.set(Calendar.MILLISECOND, 0);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // With a 19:45 close the cutoff is 18:30, so a shifted current time of 18:40 skips
                // today and 18:20 keeps it.
                if((cal_tempCloseTime.getTimeInMillis() -  (4500 * 1000)) <= cal_interval.getTimeInMillis()) //4500 seconds represents 75 minutes
                {// within 75 minutes of closing time: move on to the next day
                    Log.i("wtfisthis","value ca-: " +cal_btn.get(Calendar.DAY_OF_YEAR)+" "+ cal_btn.get(Calendar.MINUTE));
                    cal_btn.add(Calendar.DAY_OF_YEAR, 1);
                    date = cal_btn.getTime();
                    txt_date.setText(dateFormat(date));
                    Log.i("wtfisthis","value ca-: " +cal_btn.get(Calendar.DAY_OF_YEAR)+" "+ cal_btn.get(Calendar.MINUTE));
                    // Moving cal_btn makes the recursive call fail the same-day test, so it takes
                    // the closed-day or other-day branch. The return stops this call from adding
                    // slots for today as well.
                    setTime();
                    return;
                }
                else
                {
                    // Otherwise the earliest offered slot is 2 hours after now, e.g. 08:20 becomes
                    // 10:20 before rounding.
                    cal_interval.add(Calendar.HOUR, 2);
                }
            }


// below code rounds the time to the nearest 15 minutes
// for example, if current time is 13:25, then it'll change cal_interval to 13:30
            int val = cal_interval.get(Calendar.MINUTE) % 15;

            // Minute 37 gives val 7 and moves back 7 to :30; minute 38 gives val 8 and moves
            // forward 7 to :45.
            cal_interval.add(Calendar.MINUTE, (val < 8 ? -val : 15 - val));

            // Morning and afternoon loops record the current slot and then step 15 minutes; the
            // loop does nothing if cal_interval is already past the period's end hour.
            while (cal_interval.get(Calendar.HOUR_OF_DAY) < 12) {
                if (count[0] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.morning);
                    dom.setType(0);
                    dom.setTxt_image("Morning before 12:00 PM");
                    details.add(dom);
                    count[0]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);

                cal_interval.add(Calendar.MINUTE, 15);
            }
            while (cal_interval.get(Calendar.HOUR_OF_DAY) < 16) {
                if (count[1] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.afternoon);
                    dom.setType(0);
                    dom.setTxt_image("Afternoon after 12:00 PM");
                    details.add(dom);
                    count[1]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);

                cal_interval.add(Calendar.MINUTE, 15);
            }

            // This loop records the current slot and then steps 15 minutes, so when the afternoon
            // loop stopped at 16:00 the first evening slot is 16:00.
            while (cal_interval.get(Calendar.HOUR_OF_DAY) < closeTimeHr) {
                if (count[2] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.evening);
                    dom.setType(0);
                    dom.setTxt_image("Evening after 16:00 PM");
                    details.add(dom);
                    count[2]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);
                cal_interval.add(Calendar.MINUTE, 15);

            }

            Calendar cal_tempCloseTime = Calendar.getInstance(); // closing time of the current day
            try {
                cal_tempCloseTime.setTime(format.parse(server_time));
                cal_tempCloseTime.set(Calendar.HOUR_OF_DAY,closeTimeHr);
                cal_tempCloseTime.set(Calendar.MINUTE, closeTimeMin);
                cal_tempCloseTime.set(Calendar.SECOND, 0);
                cal_tempCloseTime.set(Calendar.MILLISECOND, 0);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Records each slot whose previous slot is at most 10 minutes before close. With a
            // 19:45 close it records 19:00, 19:15, 19:30 and 19:45, and stops at 20:00 since 19:45 > 19:35.
            while (cal_interval.getTimeInMillis() - (15 * 60 * 1000) <= (cal_tempCloseTime.getTimeInMillis() - (10 * 60 * 1000))) {// up to 10 minutes before close time
                // Shares count[2] with the evening loop above, so the evening header appears at
                // most once.
                if (count[2] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.evening);
                    dom.setType(0);
                    dom.setTxt_image("Evening after 16:00 PM");
                    details.add(dom);
                    count[2]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(SelectTimeActivity.date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);
                cal_interval.add(Calendar.MINUTE, 15);

            }
            // empty stays true when no slot was added, as on the closed-day branch.
            empty = details.isEmpty();
        } else if (cal_btn.get(Calendar.DAY_OF_WEEK) == dayClosed) {

        } else {
            // Another open day: slots run from the opening time, using only cal_interval's time of
            // day, while each slot's date comes from date.
            Log.i("wtfisthis", "value kyahuaterawada: " +cal_btn.get(Calendar.DAY_OF_YEAR)+" "+ cal_btn.get(Calendar.MINUTE));
            cal_interval.set(Calendar.HOUR_OF_DAY,startTimeHr);
            cal_interval.set(Calendar.MINUTE, startTimeMin);
            cal_interval.set(Calendar.SECOND, 0);
            cal_interval.set(Calendar.MILLISECOND, 0);
            while (cal_interval.get(Calendar.HOUR_OF_DAY) < 12) {
                if (count[0] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.morning);
                    dom.setTxt_image("Morning before 12:00 PM");
                    dom.setType(0);
                    details.add(dom);
                    count[0]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);

                cal_interval.add(Calendar.MINUTE, 15);
            }
            while (cal_interval.get(Calendar.HOUR_OF_DAY) < 16) {
                if (count[1] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.afternoon);
                    dom.setTxt_image("Afternoon after 12:00 PM");
                    dom.setType(0);
                    details.add(dom);
                    count[1]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);

                cal_interval.add(Calendar.MINUTE, 15);
            }


            while (cal_interval.get(Calendar.HOUR_OF_DAY) < closeTimeHr) {
                if (count[2] == 1) {
                    DateTimeModel dom = new DateTimeModel();
                    dom.setImage_id(R.drawable.evening);
                    dom.setTxt_image("Evening after 16:00 PM");
                    dom.setType(0);
                    details.add(dom);
                    count[2]++;
                }
                DateTimeModel dom = new DateTimeModel();
                dom.setDisplay_time(formatTime(cal_interval));
                dom.setDate(jsonDate(date));
                dom.setTime(jsonTime(cal_interval.getTime()));
                dom.setType(1);
                details.add(dom);
                cal_interval.add(Calendar.MINUTE, 15);

            }

            // With a 19:45 close the evening loop leaves cal_interval at 19:00, and this loop records
            // 19:00, 19:15, 19:30 and 19:45, then stops at 20:00.
            while (cal_interval.get(Calendar.HOUR_OF_DAY) == closeTimeHr && cal_interval.get(Calendar.MINUTE) <=closeTimeMin) {//for closing time hour side, i.e when hr is say 20:22, and closing time is 20:45

            DateTimeModel dom = new DateTimeModel();
            dom.setDisplay_time(formatTime(cal_interval));
            dom.setDate(jsonDate(date));
            dom.setTime(jsonTime(cal_interval.getTime()));
            dom.setType(1);
            details.add(dom);
            cal_interval.add(Calendar.MINUTE, 15);

        }
            empty = false;
        }
        // The day-closed panel shows only when no slots were built, and clicking it moves to the
        // next day.
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            linear_day_closed.setVisibility(View.VISIBLE);
        } else {
            linear_day_closed.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats the calendar's instant as a 24-hour "HH:mm" string, e.g. 13:30; used as a slot's
     * display text.
     */
    public static String formatTime(Calendar cal) {
        //return time in HH:mm
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
        String formattedTime = simpleTimeFormat.format(new Date(cal.getTimeInMillis()));
        return formattedTime;
    }

    public static String dateFormat(Date date) {
        //return e.g. Tue, 27 Dec
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM");
        String formattedDate = simpleDateFormat.format(date);
        return formattedDate;
    }

    /**
     * Day string stored on each slot, formatted as yyyy-MM-dd.
     */
    public static String jsonDate(Date date) {
        //return yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Same "HH:mm" formatting as formatTime, but takes a Date; stored as the slot's time
     * value.
     */
    public static String jsonTime(Date date) {
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");

        String formattedTime = simpleTimeFormat.format(date);
        return formattedTime;
    }

    public static String expiryShow(Date date) {
        // Formats as day, short month name and four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setToolBar, acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
