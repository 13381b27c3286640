/*
 * Shows a month grid for the user's first parlor, fetched from the server one month at a time.
 * calendar holds the month being viewed. The previous and next buttons shift it by one month,
 * refresh the header and call fetchData. fetchData posts the parlor id, year and month, then
 * replaces the RecyclerView adapter with seven weekday labels followed by the returned days.
 * Because the grid has seven columns, the labels form the first row and the data fills the rows
 * below in list order.
 */
package com.employee.app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.adapter.CalendarAdapter;
import com.employee.app.models.calendar.CalendarData;
import com.employee.app.models.calendar.CalendarPost;
import com.employee.app.models.calendar.CalendarResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends AppCompatActivity {
    private static final String TAG = "CalendarActivity";
    LoginResponse login_response;

    private Calendar calendar;
    private TextView txt_date;
    private RecyclerView recycler_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // Must run before fetchData, which reads the parlor id from login_response.
        getUserData();

        calendar = Calendar.getInstance();

        recycler_ = findViewById(R.id.recycler_);
        // Seven columns match the seven weekday labels. Each day's column depends only on its
        // index in the returned list.
        recycler_.setLayoutManager(new GridLayoutManager(this, 7));

        txt_date = findViewById(R.id.txt_date);
        txt_date.setText(formatDate());

        TextView previous = findViewById(R.id.txt_previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add also rolls the year, so going back from January gives December of
                // the previous year.
                calendar.add(Calendar.MONTH, -1);
                txt_date.setText(formatDate());
                fetchData();
            }
        });
        TextView next = findViewById(R.id.txt_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.MONTH, 1);
                txt_date.setText(formatDate());
                fetchData();
            }
        });
        Spinner spinner_ = findViewById(R.id.spinner_);

        fetchData();
    }

    private void getUserData() {
        try {
            DB snappyDb = DBFactory.open(getApplicationContext());
            try {
                if (snappyDb.exists("loginDetail")) {
                    login_response = snappyDb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {

        if (login_response == null) {
            Log.e(TAG, "no stored login data");
            return;
        }
        CalendarPost postData = new CalendarPost();
        // Only the first entry of getParlorIds is used.
        postData.setParlorId(login_response.getBody().getParlorIds().get(0).getParlorid());
        postData.setYear(calendar.get(Calendar.YEAR) + "");
        // Calendar.MONTH is zero-based, so March is sent as "2", not "3".
        postData.setMonth((calendar.get(Calendar.MONTH)) + "");

        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<CalendarResponse> getCalData = apiInterface.getCalendarData(postData);
        getCalData.enqueue(new Callback<CalendarResponse>() {
            @Override
            public void onResponse(Call<CalendarResponse> call, Response<CalendarResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i(TAG, "in the success");
                        // Weekday header row followed by the month's days
                        List<CalendarData> additionalList = new ArrayList<>();
                        additionalList.add(new CalendarData("S"));
                        additionalList.add(new CalendarData("M"));
                        additionalList.add(new CalendarData("T"));
                        additionalList.add(new CalendarData("W"));
                        additionalList.add(new CalendarData("T"));
                        additionalList.add(new CalendarData("F"));
                        additionalList.add(new CalendarData("S"));
                        additionalList.addAll(response.body().getData());
                        // A new adapter is built for every response, so it replaces the previous
                        // month's grid instead of updating it.
                        CalendarAdapter calendarAdapter = new CalendarAdapter(additionalList);
                        recycler_.setAdapter(calendarAdapter);
                    } else {
                        Log.i(TAG, "in the not success");
                    }
                } else {
                    Log.i(TAG, "in the else");
                }
            }

            @Override
            public void onFailure(Call<CalendarResponse> call, Throwable t) {
                // Failures are only logged, and the grid keeps whatever month it last showed.
                Log.i(TAG, "in the failure: "+t.getCause()+" "+t.getStackTrace());
            }
        });

    }

    private String formatDate() {
        Date date = calendar.getTime();
        // The pattern gives an abbreviated month name, a comma and a four-digit year, formatted in
        // the default locale.
        String dateString = new SimpleDateFormat("MMM, yyyy").format(date);
        return dateString;
    }
}
