/*
 * Shows a dashboard with three swipeable tabs and a date-range spinner. onCreate sets up the
 * toolbar, binds views through ButterKnife, attaches a MyAdapter to the ViewPager and wires the
 * spinner. Each tab page receives the stored login's role and user id as fragment arguments, read
 * from SnappyDB when the page is created. Choosing Custom in the spinner reveals a card whose
 * start and end TextViews open date pickers. The start pick is kept in sday, smonth and syear, so
 * the end picker can set its earliest allowed date from it.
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.fragments.CollectionFragments;
import com.employee.app.fragments.RevenueFragments;
import com.employee.app.fragments.SalonSupportFragment;
import com.employee.app.models.login.LoginResponse;
import com.google.android.material.tabs.TabLayout;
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

public class DashBoardActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Unbinder unbinder;
    /**
     * Page count reported by MyAdapter.getCount; it must not exceed the three positions handled in
     * getItem and getPageTitle, which return null for any other position.
     */
    public static int int_items = 3;
    /**
     * Last start date picked, with a 1-based month; all three stay 0 until a start date is chosen,
     * and selectEndDate builds its minimum date from them.
     */
    int sday, smonth, syear;
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and cleared by unbind in
     * onDestroy; package access lets the binding class in this package set them.
     */
    CardView cvCustomDate;
    TabLayout tabLayout;

    ViewPager viewPager;
    TextView toDate;
    TextView endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        setToolBar();
        // Must run before viewPager, tabLayout or cvCustomDate is touched below, since those
        // fields are null until bound; setToolBar uses findViewById, so it does not depend on this
        // call.
        unbinder = ButterKnife.bind(this);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // ViewPager raises any limit below 1 to its default of 1, so the neighbouring page is
        // still created ahead of time.
        viewPager.setOffscreenPageLimit(0);
        // Posting defers linking the tabs to the pager until the UI thread finishes its current
        // work, after onCreate returns; the tab titles then come from MyAdapter.getPageTitle.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        setDateSpinner();
        // The custom-range card stays hidden until Custom is chosen in the spinner.
        cvCustomDate.setVisibility(View.GONE);
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title, Up button and toolbar font are
        // applied only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(DashBoardActivity.this);
        }
    }

    /**
     * Supplies the three tab pages; FragmentPagerAdapter calls getItem only when no fragment
     * exists yet for that position, then keeps the fragment in the FragmentManager.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return withLogin(new SalonSupportFragment());
                case 1:
                    return withLogin(new RevenueFragments());
                case 2:
                    return withLogin(new CollectionFragments());
            }
            return null;
        }

        /** The pages read the user's role and id from their arguments, as DashBoardNewActivity gives them. */
        private Fragment withLogin(Fragment page) {
            // Opens SnappyDB separately for each page; when there is no loginDetail entry or
            // reading it fails, the page gets an empty bundle and must cope without role and eId.
            Bundle bundle = new Bundle();
            try {
                DB snappydb = DBFactory.open(getApplicationContext());
                try {
                    if (snappydb.exists("loginDetail")) {
                        LoginResponse login = snappydb.getObject("loginDetail", LoginResponse.class);
                        bundle.putInt("role", login.getBody().getRole());
                        bundle.putString("eId", login.getBody().getuId());
                    }
                } finally {
                    // Closing in finally releases the database even when getObject throws.
                    snappydb.close();
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
            page.setArguments(bundle);
            return page;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "DashBoard";
                case 1:
                    return "Revenue";
                case 2:
                    return "Data";
            }
            return null;
        }
    }

    /**
     * Called by the binding's click listener on tvStartDate; the picker opens on today, styled
     * with DialogTheme.
     */
    public void selectStartDate(View view) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new mStartDateSetListener(), mYear, mMonth, mDay);
        // The latest selectable date is one second before now, so future days cannot be picked.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dpd.show();
    }
    public void selectEndDate(View view) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this, new mEndDateSetListener(), mYear, mMonth, mDay);
        // The chosen start date is the earliest selectable end date
        String dateStartDate = syear + "-" + smonth + "-" + sday;
        // smonth is a 1-based month, which matches the MM pattern; for example, smonth 9 and sday
        // 3 give a string ending in -9-3, parsed to local midnight of that day. Before any start
        // date is picked, the string is 0-0-0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0, the epoch, if parsing throws.
        long combinedTime = 0;
        try {
            Date mDate = sdf.parse(dateStartDate);
            combinedTime = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dpd.getDatePicker().setMinDate(combinedTime);
        dpd.getDatePicker().setMinDate(combinedTime);
        // End dates are capped at the current moment, so today itself remains selectable.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    private void setDateSpinner() {
        // The list order fixes the positions tested in onItemSelected: 0 is Today and 5 is Custom.
        List<String> list = new ArrayList<String>();
        list.add("Today");
        list.add("Yesterday");
        list.add("7 days");
        list.add("15 days");
        list.add("30 days");
        list.add("Custom");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = findViewById(R.id.spnDashBoard);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every selection shows its label in a toast; only positions 0 and 5 do anything more.
        String item = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
        //0 today,1 yesterday,2 7 Days,3 15 days,4 30 days,5 Custom Date
        switch (position) {
            case 0:
                // Shows today's date as formatted by getCalculatedDate(0).
                Toast.makeText(DashBoardActivity.this, getCalculatedDate(0), Toast.LENGTH_LONG).show();
                break;
            case 5:
                // No case hides the card again when another range is chosen later.
                cvCustomDate.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns the date that is days before now, in the default time zone and locale; for example,
     * days 7 gives the weekday, day, month and year of a week ago. Calendar.add carries across
     * month and year boundaries, so days 30 early in a year lands in the previous year.
     */
    public static String getCalculatedDate(int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat("EEE, dd MMM yyyy");
        cal.add(Calendar.DAY_OF_YEAR, -days);
        // Logs only the current date; the returned value is computed separately from cal.
        Log.e("Current Date", "" + s.format(Calendar.getInstance().getTime()));
        return s.format(new Date(cal.getTimeInMillis()));
    }

    // StartDatePicker Listener
    class mStartDateSetListener implements DatePickerDialog.OnDateSetListener {
        // every time a date is selected from DatePicker
        // update TextView with selected date
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            final GregorianCalendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
            String day = "", month = "";
            final Calendar cal = new GregorianCalendar();
            // Add 1 to selectedMonth because January is zero
            month = (selectedMonth + 1) + "";
            day = selectedDay + "";
            // Zero-pads single digits; for example, selectedMonth 8 and selectedDay 3 become 09
            // and 03, because the picker's month is 0-based.
            if (day.length() == 1) {
                day = "0" + selectedDay;
            }
            if (month.length() == 1) {
                month = "0" + (selectedMonth + 1);
            }
            // toDate shows the pick as yyyy-MM-dd.
            toDate.setText("" + selectedYear + "-" + month + "-" + day);
            syear = selectedYear;
            // parseInt drops the padding again, so smonth holds 9 in that example, the 1-based
            // month that selectEndDate's MM pattern expects.
            smonth = Integer.parseInt(month);
            sday = Integer.parseInt(day);
        }
    }
    /**
     * Formats the end date the same way as the start listener, but it stores nothing beyond the
     * text in endDate.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        // every time a date is selected from DatePicker
        // update TextView with selected date
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            final GregorianCalendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
            String day = "", month = "";
            final Calendar cal = new GregorianCalendar();
            // Add 1 to selectedMonth because January is zero
            month = (selectedMonth + 1) + "";
            day = selectedDay + "";
            if (day.length() == 1) {
                day = "0" + selectedDay;
            }
            if (month.length() == 1) {
                month = "0" + (selectedMonth + 1);
            }
            endDate.setText("" + selectedYear + "-" + month + "-" + day);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home button is handled here, and it acts as Back; other items go to the
        // superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
