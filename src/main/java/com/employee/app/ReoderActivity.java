/*
 * Inventory billing: the parlor's stock re-orders of a month (getReorder), each with its amount,
 * approval state, bill pictures and items (AdapterReoder). A multi-parlor user picks the salon; the
 * month is picked from the date line; pulling down reloads. A bill picture added from a row
 * (DialogForImageGallary posts an ImageEvent) reloads the list. Opened from the dashboard tile
 * "Inventry Billing" and from bill notifications.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.employee.app.Events.ImageEvent;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterReoder;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Inventry.ReorderData;
import com.employee.app.models.Inventry.Reorder_response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's state is selectedMonth, selectedYear and pId. A change to any of them, a pull-down
 * or an ImageEvent calls fetchData, which replaces the contents of reorderList in place.
 */
public class ReoderActivity extends AppCompatActivity {

    // Set by ReoderActivity_ViewBinding.
    CardView card_Salon;
    RecyclerView recycler_;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView txt_view_select_date;
    TextView txtView_no_data;

    private Spinner spinnerSelectSalon;
    private LoginResponse login_response;
    /**
     * This parlor id goes with every getReorder call. showParlor sets it before the first fetch,
     * either from the spinner or from the login's first parlor.
     */
    private String pId;
    /** Month shown, zero-based as in Calendar, and its year. */
    private int selectedMonth;
    private int selectedYear;
    /**
     * This is final because the adapter holds this same list. fetchData clears and refills it,
     * then notifies, so the adapter never needs a new list.
     */
    private final List<ReorderData> reorderList = new ArrayList<>();
    private AdapterReoder adapterReoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reoder);
        setToolBar();
        ButterKnife.bind(this);
        spinnerSelectSalon = findViewById(R.id.spnSelect_Salon);

        // The screen opens on the current month.
        Calendar now = Calendar.getInstance();
        selectedMonth = now.get(Calendar.MONTH);
        selectedYear = now.get(Calendar.YEAR);
        // Only the label is set here. The first fetch waits for showParlor, which supplies pId.
        showMonth();

        adapterReoder = new AdapterReoder(this, reorderList);
        recycler_.setLayoutManager(new LinearLayoutManager(this));
        recycler_.setAdapter(adapterReoder);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        txt_view_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickMonth();
            }
        });

        // getUserData must run before showParlor, which reads the parlors from login_response.
        getUserData();
        showParlor();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.u2_inventory_billing));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Same rule as the other salon screens: a uType 1 user with several parlors, or a uType 0
     * role 7 user, picks the salon; everyone else sees the first parlor of the login.
     */
    private void showParlor() {
        // For example, uType 1 with two parlors, or uType 0 with role 7 even with one parlor, gets
        // the spinner. uType 1 with one parlor, or any other combination, uses index 0.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1)
                || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            // A Spinner reports its first selection after layout, so the first fetch also comes
            // from here, not only from a user pick.
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // The login must list at least one parlor, because get(0) throws on an empty list.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            fetchData();
        }
    }

    private void pickMonth() {
        // The picker opens on the month shown, with years from 2018 to the current one. It
        // receives and returns the month in the same zero-based form that selectedMonth keeps.
        new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int month, int year) {
                selectedMonth = month;
                selectedYear = year;
                // The label and the data are updated together, so the label names the month being
                // loaded.
                showMonth();
                fetchData();
            }
        }, selectedYear, selectedMonth)
                .setActivatedMonth(selectedMonth)
                .setActivatedYear(selectedYear)
                .setMinYear(2018)
                .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                .setTitle(getResources().getString(R.string.select_month))
                .build()
                .show();
    }

    private void showMonth() {
        // The label is the name ConstantHelper gives the zero-based month, followed by the year.
        txt_view_select_date.setText(ConstantHelper.getMonthForInt(selectedMonth) + " " + selectedYear);
    }

    /**
     * The month goes to the server 1-based (January is 1).
     */
    private void fetchData() {
        // The refresh indicator shows for every load, not only pull-downs. The empty message is
        // hidden until the reply arrives.
        swipeRefreshLayout.setRefreshing(true);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // For example, March is selectedMonth 2, so 3 is sent along with selectedYear and pId.
        apiInterface.getReorder(selectedMonth + 1, selectedYear, pId).enqueue(new Callback<Reorder_response>() {
            @Override
            public void onResponse(Call<Reorder_response> call, Response<Reorder_response> response) {
                swipeRefreshLayout.setRefreshing(false);
                // The list is cleared on any reply, so an error status or missing data leaves it
                // empty with the no-data text shown.
                reorderList.clear();
                if (response.body() != null && response.body().getData() != null) {
                    reorderList.addAll(response.body().getData());
                }
                adapterReoder.notifyDataSetChanged();
                txtView_no_data.setVisibility(reorderList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<Reorder_response> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(ReoderActivity.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A bill picture was attached to a re-order: reload so its row shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageEvent event) {
        // The whole month is reloaded rather than one row being patched.
        fetchData();
    }

    /**
     * This reads the saved login under "loginDetail". A missing key or a SnappyDB error leaves
     * login_response null, and showParlor then fails on it.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * ImageEvents are handled only while the activity is between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This sends view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
