/*
 * Shows a monthly support report for one parlor, split into three support types plus a loyalty
 * breakdown and derived balances. getUserData loads the cached login, showParlor picks the parlor
 * id (from a spinner or the first id), and fetchData requests the report for that parlor and month
 * and fills the table in the Retrofit callback. pId, selectedMonth and selectedYear are shared
 * state read by fetchData and written by the spinner, the month picker and showParlor. getUserData
 * must run before showParlor, which reads login_response and sets pId before any fetch.
 */
package com.employee.app.activities.manager.SalonSupport;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the "Salon Report" toolbar title; every figure it shows comes from one
 * SalonBeuSupportResponse per fetch, and nothing is cached between fetches.
 */
public class BeuSalonSupportActivity extends AppCompatActivity {
    TextView txt_submit, txtViewSelectDate;
    private ProgressBar loading_;
    private TextView txt_used_support;
    private TextView txt_salon_driven_balance;
    private TextView txt_budget_loyalty;
    private TextView txt_total_previous;
    private TextView txt_total_usage;
    private LinearLayout ll_salon_driven;
    CardView card_Salon;
    Spinner spinnerSelectSalon;
    /**
     * Parlor id sent as the parlorId query value; set either from the spinner selection or from
     * the first parlor id in showParlor.
     */
    private String pId;
    private TextView txt_xsupport_balance;
    private TextView txt_xsupport_exess;
    private TextView txt_beu_driven_balance;
    private TextView txt_beu_driven_exess;
    private TextView txt_salon_budget;
    private TextView txt_total_budget;
    private TextView txt_salon_previous;
    private TextView txt_beu_budget;
    private TextView txt_beu_previous;
    private TextView txt_beu_usage;
    private TextView txt_loyalty_previous;
    private TextView txt_loyalty_usage;
    private TextView txt_salon_uses;
    private TextView txt_no_data;
    private TextView txt_balance;
    private TextView txt_loyalty_brake;
    private TextView txt_loyalty_red;
    private TextView txt_loyalty_training;
    private TextView txt_loyalty_earlybird;
    private TextView txt_loyalty_hr;
    private TextView txt_budgeted_support;
    MultiSelectionSpinner spinner;

    /**
     * Zero-based month as Calendar.MONTH gives it (January is 0), passed to the server unchanged.
     */
    private int selectedMonth;
    /**
     * Stays 0 until the picker is opened; fetchData treats 0 as "no month chosen" and uses the
     * current month instead.
     */
    private int selectedYear;

    LinearLayout ll_table;

    /**
     * Filled by getUserData from the local store; it stays null if the "loginDetail" key is absent
     * or the read fails.
     */
    LoginResponse login_response = null;
    Spinner spinnerParlor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_table);
        txt_submit = findViewById(R.id.txt_submit);
        loading_ = findViewById(R.id.loading_);
        txt_used_support = findViewById(R.id.txt_used_support);
        txt_salon_driven_balance = findViewById(R.id.txt_salon_driven_balance);
        txt_total_previous = findViewById(R.id.txt_total_previous);
        txt_total_usage = findViewById(R.id.txt_total_usage);
        ll_table = findViewById(R.id.ll_table);
        card_Salon = findViewById(R.id.card_Salon);
        // Bound to the same view as spinnerParlor below; only this field gets the adapter and
        // listener.
        spinnerSelectSalon = findViewById(R.id.spnDashBoard);
        txt_beu_driven_balance = findViewById(R.id.txt_beu_driven_balance);
        txt_beu_driven_exess = findViewById(R.id.txt_beu_driven_exess);
        txt_xsupport_balance = findViewById(R.id.txt_xsupport_balance);
        txt_xsupport_exess = findViewById(R.id.txt_xsupport_exess);
        txt_salon_budget = findViewById(R.id.txt_salon_budget);
        txt_total_budget = findViewById(R.id.txt_total_budget);
        txt_budget_loyalty = findViewById(R.id.txt_budget_loyalty);
        txt_loyalty_previous = findViewById(R.id.txt_loyalty_previous);
        txt_beu_usage = findViewById(R.id.txt_beu_usage);
        txt_beu_previous = findViewById(R.id.txt_beu_previous);
        txt_beu_budget = findViewById(R.id.txt_beu_budget);
        txt_loyalty_usage = findViewById(R.id.txt_loyalty_usage);
        txt_salon_previous = findViewById(R.id.txt_salon_previous);
        txt_budgeted_support = findViewById(R.id.txt_budgeted_support);
        txt_salon_uses = findViewById(R.id.txt_salon_uses);
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_balance = findViewById(R.id.txt_balance);
        txt_loyalty_brake = findViewById(R.id.txt_loyalty_brake);
        txt_loyalty_red = findViewById(R.id.txt_loyalty_red);
        txt_loyalty_training = findViewById(R.id.txt_loyalty_training);
        txt_loyalty_earlybird = findViewById(R.id.txt_loyalty_earlybird);
        txt_loyalty_hr = findViewById(R.id.txt_loyalty_hr);
        ll_salon_driven = findViewById(R.id.ll_salon_driven);
        spinner = findViewById(R.id.spinner);

        // Hidden until fetchData starts a request.
        loading_.setVisibility(View.GONE);
        spinnerParlor = findViewById(R.id.spnDashBoard);
        txtViewSelectDate = findViewById(R.id.txtView_select_date_App);

        // Order matters: the toolbar and login data must exist before showParlor, which may call
        // fetchData at once.
        setToolBar();
        getUserData();
        showParlor();
        setNormalPicker();

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the entries ticked in the multi-selection spinner, then reloads the report.
                Log.e("test", spinner.getSelectedItemsAsString());
                fetchData();
            }
        });
    }

    /**
     * Binds the date label so that a tap opens a month-and-year dialog; a chosen month triggers a
     * new fetch.
     */
    private void setNormalPicker() {
        // Captured once when the listener is set up, so the dialog's default and upper year come
        // from this moment, not from the tap.
        Calendar c = Calendar.getInstance();

        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(BeuSalonSupportActivity.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedmonth, int selectedyear) {
                        Log.d("SettlementMonthly", "selectedMonth : " + selectedmonth + " selectedYear : " + selectedyear);
                        selectedMonth = selectedmonth;
                        selectedYear = selectedyear;
                        fetchData();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH));
                // Opening the dialog already sets the month and year to the captured ones, so even
                // if it is dismissed without a choice, later fetches use that month instead of the
                // fallback.
                selectedMonth = c.get(Calendar.MONTH);
                selectedYear = c.get(Calendar.YEAR);
                // Years offered run from 2018 to the current year; the dialog opens on the
                // captured month and year.
                builder.setActivatedMonth(c.get(Calendar.MONTH))
                        .setMinYear(2018)
                        .setActivatedYear(c.get(Calendar.YEAR))
                        .setMaxYear((Calendar.getInstance().get(Calendar.YEAR)))
                        .setTitle("Select trading month")
                        .build()
                        .show();

            }
        });
    }

    /**
     * Installs the toolbar as action bar with a white title and an up arrow, handled in
     * onOptionsItemSelected.
     */
    private void setToolBar() {
        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Salon Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }
    /**
     * From API 24 (N) the first entry of the configuration's locale list is returned; older
     * versions read the single deprecated locale field.
     */
    public static Locale getCurrentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }
    /**
     * Each call issues one request; a later reply overwrites the views of an earlier one,
     * whichever arrives last.
     */
    private void fetchData() {
       loading_.setVisibility(View.VISIBLE);
        ApiInterface apiService = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        int month;
        int year;
        Calendar c;
        c = Calendar.getInstance();
        // No month picked yet: fall back to the current month
        if (selectedYear==0){
            year=c.get(Calendar.YEAR);
            month= c.get(Calendar.MONTH);
        }
        else {
            month=selectedMonth;
            year=selectedYear;
        }
        // The label is set before the request, so it changes even when the fetch then fails.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(month));
        // The whole URL is passed to getSalonSupport; month is zero-based, so March goes out as
        // month=2.
        Call<SalonBeuSupportResponse> apiCall = apiService.getSalonSupport(ServiceGenerator.BASE_URL+"employeeApp/getSalonSupportReport?parlorId="+pId+"&month="+month+"&year="+year);
        apiCall.enqueue(new Callback<SalonBeuSupportResponse>() {
            @Override
            public void onResponse(Call<SalonBeuSupportResponse> call, Response<SalonBeuSupportResponse> response) {
                // response.body() is null on a non-2xx reply; that case takes the no-data branch.
                if (response.body() != null && response.body().isSuccess()){
                    ll_table.setVisibility(View.VISIBLE);
                    loading_.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.GONE);
                    // Zero or negative values are shown as 0.
                    if (response.body().getData().getCurrentAmountUsage() > 0) {
                        // The value is truncated to int, then grouped for the default locale;
                        // 12345.7 shows as "12,345" in an English locale.
                        txt_used_support.setText(NumberFormat.getInstance().format((int) response.body().getData().getCurrentAmountUsage()));
                    } else {
                        txt_used_support.setText("0");
                    }
                    if (response.body().getData().getCurrentMonthUsageAllowed() > 0) {
                        // Truncated to int before formatting, so "%,.0f" only adds grouping:
                        // 2500.9 becomes 2500, shown as "2,500".
                        txt_budgeted_support.setText(String.format("%,.0f", (float) (int) response.body().getData().getCurrentMonthUsageAllowed()));
                    } else {
                        txt_budgeted_support.setText("0");
                    }
                    // supportTypes must hold at least three entries: index 0 fills the salon row,
                    // 1 the beu row and 2 the loyalty row; each value is cut to an int.
                    txt_salon_budget.setText(""+(int)response.body().getData().getSupportTypes().get(0).getTotalUsageAllowed());
                    txt_salon_previous.setText(""+(int)response.body().getData().getSupportTypes().get(0).getPreviousBalance());
                    txt_salon_uses.setText(""+(int)response.body().getData().getSupportTypes().get(0).getUsageThisMonth());

                    txt_budget_loyalty.setText(""+(int)response.body().getData().getSupportTypes().get(2).getTotalUsageAllowed());
                    txt_loyalty_previous.setText(""+(int)response.body().getData().getSupportTypes().get(2).getPreviousBalance());
                    txt_loyalty_usage.setText(""+(int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth());

                    txt_beu_budget.setText(""+(int)response.body().getData().getSupportTypes().get(1).getTotalUsageAllowed());
                    txt_beu_previous.setText(""+(int)response.body().getData().getSupportTypes().get(1).getPreviousBalance());
                    txt_beu_usage.setText(""+(int)response.body().getData().getSupportTypes().get(1).getUsageThisMonth());

                    // Totals add the already truncated parts: allowances of 1000.6, 500.4 and
                    // 200.9 give 1000+500+200 = 1700.
                    txt_total_budget.setText(""+((int)response.body().getData().getSupportTypes().get(1).getTotalUsageAllowed()+
                            (int)response.body().getData().getSupportTypes().get(0).getTotalUsageAllowed()+
                            (int)response.body().getData().getSupportTypes().get(2).getTotalUsageAllowed()));
                    txt_total_previous.setText(""+((int)response.body().getData().getSupportTypes().get(1).getPreviousBalance()+
                            (int)response.body().getData().getSupportTypes().get(0).getPreviousBalance()+
                            (int)response.body().getData().getSupportTypes().get(2).getPreviousBalance()));
                    txt_total_usage.setText(""+((int)response.body().getData().getSupportTypes().get(1).getUsageThisMonth()+
                            (int)response.body().getData().getSupportTypes().get(0).getUsageThisMonth()+
                            (int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth()));

                    // Usage minus allowance for types 2 and 0 added together; type 0 using 1200 of
                    // 1000 and type 2 using 300 of 500 gives 200 + (-200) = 0.
                    txt_beu_driven_balance.setText(""+(((int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth()-(int)response.body().getData().getSupportTypes().get(2).getTotalUsageAllowed())+
                            ((int)response.body().getData().getSupportTypes().get(0).getUsageThisMonth()-(int)response.body().getData().getSupportTypes().get(0).getTotalUsageAllowed())));
                    // The label compares the unrounded sums of types 0 and 2, so it can read
                    // "Excess" or "Short" while the truncated number beside it shows 0.
                    txt_beu_driven_exess.setText(shortOrExcess(response.body().getData().getSupportTypes().get(0).getTotalUsageAllowed()+
                            response.body().getData().getSupportTypes().get(2).getTotalUsageAllowed(),  response.body().getData().getSupportTypes().get(0).getUsageThisMonth()+
                            response.body().getData().getSupportTypes().get(2).getUsageThisMonth()));

                    // The loyalty breakdown starts from the type 2 usage this month.
                    txt_loyalty_brake.setText(""+(int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth());
                    // What is left of loyalty usage after training, HR and early-bird support: 900
                    // - 200 - 100 - 50 gives 550.
                    int reduncdency = (int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth()
                            -(int) response.body().getData().getTrainingSupport()
                            -(int) response.body().getData().getHrSupport()
                            -(int) response.body().getData().getEarlyBirdSupport();
                    txt_loyalty_red.setText(""+reduncdency);
                    txt_loyalty_training.setText(""+(int) response.body().getData().getTrainingSupport());
                    txt_loyalty_earlybird.setText(""+(int) response.body().getData().getEarlyBirdSupport());
                    txt_loyalty_hr.setText(""+(int) response.body().getData().getHrSupport());
                    // Combined over or under use of types 1 and 2; positive means usage above
                    // allowance.
                    int salon_driven = (int)response.body().getData().getSupportTypes().get(1).getUsageThisMonth()-(int)response.body().getData().getSupportTypes().get(1).getTotalUsageAllowed()+
                            (int)response.body().getData().getSupportTypes().get(2).getUsageThisMonth()-(int)response.body().getData().getSupportTypes().get(2).getTotalUsageAllowed();
                    // Type 0 over or under use plus only the positive part of salon_driven: type 0
                    // at 800 of 1000 (-200) with salon_driven 300 gives 100, while salon_driven
                    // -300 leaves -200.
                    int xsupport = (int)response.body().getData().getSupportTypes().get(0).getUsageThisMonth()-(int)response.body().getData().getSupportTypes().get(0).getTotalUsageAllowed()
                            +Math.max(salon_driven, 0);
                    // The salon-driven row is shown only when that figure is above zero; otherwise
                    // it is hidden.
                    if (salon_driven>0){
                        ll_salon_driven.setVisibility(View.VISIBLE);
                        txt_salon_driven_balance.setText(""+salon_driven);
                    }
                    else {
                        ll_salon_driven.setVisibility(View.GONE);
                    }
                    // Integer division truncates toward zero: 100 shows as 33 and -100 as -33.
                    txt_xsupport_balance.setText(""+(xsupport/3));
                    // When xsupport is exactly 0 both labels show "-".
                    if (xsupport>0){
                        txt_balance.setText("Excess");
                        txt_xsupport_exess.setText("Payable");
                    }
                    else if (xsupport<0){
                        txt_balance.setText("Short");
                        txt_xsupport_exess.setText("Receivable");
                    }
                    else {
                        txt_balance.setText("-");
                        txt_xsupport_exess.setText("-");
                    }
                }
                else {
                    // An unsuccessful or empty reply replaces the table with the no-data text.
                    ll_table.setVisibility(View.GONE);
                    loading_.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SalonBeuSupportResponse> call, Throwable t) {
                // The indicator is reset and the no-data text replaces the table.
                loading_.setVisibility(View.GONE);
                ll_table.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as Back; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        } return super.onOptionsItemSelected(item);
    }
    /**
     * The salon selector is shown when uType is 1 with more than one parlor id, or when uType is 0
     * with role 7; otherwise the first parlor id is used and a fetch starts at once.
     */
    private void showParlor() {
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            // The spinner lists the parlor ids in the same order, so a position maps straight to
            // getParlorIds().get(position).
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            // A Spinner reports its initial selection after layout, so the first fetch for this
            // branch comes from this callback as well as from later changes.
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // This branch needs at least one parlor id in the login data.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
                fetchData();
        }
    }
    /**
     * Reads the stored login object under "loginDetail" only when that key exists; a store error
     * is printed and login_response keeps its prior value.
     */
    private void getUserData() {
        DB snappyDB = null;
        try {
            snappyDB = DBFactory.open(getApplicationContext());
            if (snappyDB.exists("loginDetail")) {
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // The store is closed in finally, so it is released after a read error as well; a
            // close error is only printed.
            if (snappyDB != null) {
                try {
                    snappyDB.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Compares usage with allowance: more usage gives "Excess", less gives "Short", equal gives
     * "-"; the empty initial value is always replaced.
     */
    private String shortOrExcess(double usageAllowed, double usageThisMonth) {
        String result = "";

        if (usageThisMonth > usageAllowed) {
            result = "Excess";
        } else if (usageThisMonth < usageAllowed) {
            result = "Short";
        } else {
            result = "-";
        }

        return result;
    }
}
