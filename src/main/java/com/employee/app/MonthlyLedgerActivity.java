/*
 * Shows a parlor's monthly settlement ledger. It loads the signed-in user's login record from
 * SnappyDB and takes a parlor id either from a spinner or from the only id available. It posts
 * that id, with a year and month, to the settlement ledger endpoint through Retrofit. The response
 * fills a summary of dues, royalty, recoverable amount, TDS, TCS and quarterly settlement, plus
 * one inflated row per month-wise entry whose adjusted and paid amounts are also totalled. The
 * month picker and the parlor spinner both re-run the same fetch through the shared pId,
 * selectedMonth and selectedYear fields.
 */
package com.employee.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.employee.app.models.Settlement.Ledger.SettelmentLedgerPost;
import com.employee.app.models.Settlement.Ledger.SettelmentLedgerResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyLedgerActivity extends AppCompatActivity {

    View loading_, linear_;
    CardView card_Salon;
    TextView txt_no_data, txtView_previous_dues, txt_net_payable_total, txtView_royalty_previous, txtView_ds_total_amount;
    TextView txt_adjusted_total, txt_paid_salon_total, txt_tds, txt_tcs, txtView_quarterly_settelment_amount;
    Spinner spinnerParlor;
    TextView txtViewSelectDate;
    LoginResponse login_response;
    Unbinder unbinder;
    LinearLayout ll_container;
    String localTime = "";
    Calendar calander;
    SimpleDateFormat simpledateformat;
    /**
     * Parlor id sent with every ledger request; it is assigned only in showParlor, before the
     * first fetch runs.
     */
    String pId;
    int syear,smonth,sday;
    /**
     * Zero-based month and the year chosen in the picker; while selectedYear is still 0, fetchData
     * falls back to the current month instead.
     */
    private int selectedMonth;
    private int selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_ledger);
        setToolBar();
        // Binding must come before inItView, since showParlor and fetchData touch card_Salon,
        // loading_, linear_ and txt_no_data, which only the generated binding assigns.
        unbinder = ButterKnife.bind(this);
        inItView();
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Monthly Ledger");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void inItView() {
        spinnerParlor = (Spinner) findViewById(R.id.spnDashBoard);
        txtViewSelectDate = (TextView) findViewById(R.id.txtView_select_date_App);
        // Order matters: getUserData fills login_response, which showParlor reads, and
        // setNormalPicker installs the date click handler before any data arrives.
        getUserData();
        setNormalPicker();
        showParlor();
    }

    private void showParlor() {
        // The spinner is offered to a user of type 1 with more than one parlor, or to a type 0
        // user with role 7; everyone else is tied to the first parlor id. Without a stored login
        // from getUserData nothing is shown or fetched.
        if (login_response == null) {
            return;
        }
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spinnerParlor.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            // Android reports the spinner's initial selection to this listener once it is laid
            // out, so the first parlor's ledger loads without a tap; later picks reload the ledger
            // for the chosen parlor.
            spinnerParlor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    pId = login_response.getBody().getParlorIds().get(i).getParlorid();
                    showDefaultTime();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // Requires at least one parlor id in the login record; index 0 is the only one used on
            // this path.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData();
        }
    }

    private void fetchData() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        SettelmentLedgerPost settelmentLedgerPost = new SettelmentLedgerPost();
        Calendar mcurrentDate = Calendar.getInstance();
        // selectedYear stays 0 until the picker has been opened, which makes this the
        // current-month case; Calendar.MONTH is zero-based, so in March the request carries month
        // 2.
        if (selectedYear == 0) {
            settelmentLedgerPost.setYear(mcurrentDate.get(Calendar.YEAR));
            settelmentLedgerPost.setMonth(mcurrentDate.get(Calendar.MONTH));
        } else {
            settelmentLedgerPost.setMonth(selectedMonth);
            settelmentLedgerPost.setYear(selectedYear);
        }
        // The label is rewritten from the month actually sent, replacing whatever showDefaultTime
        // displayed.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(settelmentLedgerPost.getMonth()));
        // The loader is shown and both the content and the no-data message are hidden, so only one
        // of the three states is visible while the call is pending.
        loading_.setVisibility(View.VISIBLE);
        linear_.setVisibility(View.GONE);
        txt_no_data.setVisibility(View.GONE);
        settelmentLedgerPost.setParlorId(pId);
        // Retrofit delivers this callback on the main thread on Android, so views can be updated
        // directly inside it.
        ai.getSettelmentLedger(settelmentLedgerPost).enqueue(new Callback<SettelmentLedgerResponse>() {
            @Override
            public void onResponse(Call<SettelmentLedgerResponse> call, final Response<SettelmentLedgerResponse> response) {
                loading_.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body() != null) {
                        // Content appears only when the HTTP call succeeded, the body parsed and
                        // its success flag is true; a false flag shows the no-data text instead.
                        if (response.body().isSuccess()) {
                            linear_.setVisibility(View.VISIBLE);
                            int size = response.body().getData().getMonthWiseDetail().size();
                            double adjustedTotal = 0, netPay = 0, paidSalons = 0;
                            // Cleared also when the month has no rows, so none of the previous stay.
                            ll_container.removeAllViews();
                            if (size > 0) {

                                for (int i = 0; i < response.body().getData().getMonthWiseDetail().size(); i++) {
                                    View inflate = getLayoutInflater().inflate(R.layout.row_ledger_monthly, null);
                                    TextView txt_particular = inflate.findViewById(R.id.txt_particular);
                                    TextView txt_net_payable = inflate.findViewById(R.id.txt_net_payable);
                                    TextView txt_paid_salon_view = inflate.findViewById(R.id.txt_paid_salon_view);
                                    TextView txt_dues = inflate.findViewById(R.id.txt_dues);
                                    TextView txt_adjusted = inflate.findViewById(R.id.txt_adjusted);
                                    TextView txt_paid_salon = inflate.findViewById(R.id.txt_paid_salon);
                                    txt_particular.setText(response.body().getData().getMonthWiseDetail().get(i).getName());
                                    // Each amount is cast to int before formatting, which drops
                                    // the fraction rather than rounding: 1234.9 becomes 1234, and
                                    // NumberFormat then groups digits for the default locale, for
                                    // example "1,234".
                                    txt_adjusted.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getMonthWiseDetail().get(i).getAmountAdjustedInThisSettlement()));
                                    txt_paid_salon.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getMonthWiseDetail().get(i).getAmountPaidToSalon()));
                                    // The view link appears only for entries with a non-empty UTR
                                    // number; a click opens the dialog with that UTR and the
                                    // money-sent time.
                                    if (response.body().getData().getMonthWiseDetail().get(i).getUtrNumber() != null && response.body().getData().getMonthWiseDetail().get(i).getUtrNumber().length() > 0) {
                                        txt_paid_salon_view.setVisibility(View.VISIBLE);
                                        // Copy of the loop index so the anonymous listener can
                                        // capture it, because an inner class may only capture
                                        // final locals.
                                        final int index = i;
                                        txt_paid_salon_view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                open(view, response.body().getData().getMonthWiseDetail().get(index).getUtrNumber(), response.body().getData().getMonthWiseDetail().get(index).getMoneySentTime());
                                            }
                                        });
                                    } else {
                                        txt_paid_salon_view.setVisibility(View.GONE);
                                    }
                                    txt_net_payable.setText("" + NumberFormat.getInstance().format((int)response.body().getData().getMonthWiseDetail().get(i).getNetPayableOfThisSettlement()));
                                    txt_dues.setText("" + NumberFormat.getInstance().format((int)response.body().getData().getMonthWiseDetail().get(i).getMoreAmountToBeAdjusted()));
                                    ll_container.addView(inflate);
                                    // Totals add the raw doubles and are truncated only once at
                                    // the end, so two rows of 10.6 each display as 10 but produce
                                    // a total of 21.
                                    adjustedTotal += response.body().getData().getMonthWiseDetail().get(i).getAmountAdjustedInThisSettlement();
                                    netPay += response.body().getData().getMonthWiseDetail().get(i).getNetPayableOfThisSettlement();
                                    paidSalons += response.body().getData().getMonthWiseDetail().get(i).getAmountPaidToSalon();
                                }
                            }else{
                                adjustedTotal = 0;
                                netPay = 0;
                            }
                            txtView_previous_dues.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getPreviousDues()));
                            txtView_royalty_previous.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getPreviousMonthRoyalty()));
                            txtView_ds_total_amount.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getTotalRecoverable()));
                            // TDS and TCS are shown through plain string concatenation, without
                            // the int cast or the digit grouping used for the other amounts.
                            txt_tds.setText("" + response.body().getData().getMonthlyTDS());
                            txt_tcs.setText("" + response.body().getData().getMonthlyTCS());
                            txt_paid_salon_total.setText("" + NumberFormat.getInstance().format((int) paidSalons));
                            txtView_quarterly_settelment_amount.setText("" + NumberFormat.getInstance().format((int) response.body().getData().getQuarterSettlementAmount()));
                            txt_net_payable_total.setText("-");
                            txt_adjusted_total.setText("" + NumberFormat.getInstance().format((int) adjustedTotal));
                        } else {
                            txt_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SettelmentLedgerResponse> call, Throwable t) {
                // A network or parsing failure is logged, the loader is hidden and the no-data text shown.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a dialog with the payment's UTR and its release time, formatted by
     * ConstantHelper.getDateTimeFormate; tapping the Done text dismisses it.
     */
    public void open(View view, String utr, String time) {
        String timeDate = ConstantHelper.getDateTimeFormate(time);
        final Dialog fbDialogue = new Dialog(MonthlyLedgerActivity.this);
        fbDialogue.setContentView(R.layout.dialog_settelment);
        TextView txt_utr = fbDialogue.findViewById(R.id.txt_utr);
        TextView txt_released = fbDialogue.findViewById(R.id.txt_released);
        TextView txt_done = fbDialogue.findViewById(R.id.txt_done);
        txt_utr.setText(utr);
        txt_released.setText(timeDate);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fbDialogue.dismiss();
            }
        });
        fbDialogue.show();
    }

    private void setNormalPicker() {
        // Captured once, when the listener is installed, so the picker's defaults and maximum year
        // reflect the moment the activity started, not the moment of the click.
        final Calendar today = Calendar.getInstance();
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MonthPickerDialog.Builder builder =
                        new MonthPickerDialog.Builder(MonthlyLedgerActivity.this, new MonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int selectedmonth, int selectedyear) {
                                Log.d("SettlementMonthly", "selectedMonth : " + selectedmonth + " selectedYear : " + selectedyear);
                                selectedMonth = selectedmonth;
                                selectedYear = selectedyear;
                                fetchData();
                            }
                        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));
                // Preset to the current month before the dialog opens, which also ends fetchData's
                // selectedYear == 0 fallback; a dismissed dialog therefore leaves the current
                // month selected without fetching.
                selectedMonth = today.get(Calendar.MONTH);
                selectedYear = today.get(Calendar.YEAR);
                // The dialog opens on today's month and allows years from 2019 up to the current
                // year.
                builder.setActivatedMonth(today.get(Calendar.MONTH))
                        .setMinYear(2019)
                        .setActivatedYear(today.get(Calendar.YEAR))
                        .setMaxYear(today.get(Calendar.YEAR))
                        .setTitle("Select trading month")
                        .build()
                        .show();
            }
        });
    }

    private void getUserData() {
        try {
            // Reads the login record stored under "loginDetail"; if that key is absent or SnappyDB
            // throws, login_response stays null.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, as a back press; every other item goes to
        // the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void showDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        // Current month, zero-based; it is padded to two characters and parsed back, so May gives
        // 4, then "04", then 4 again for the label.
        int month = calendar.get(Calendar.MONTH);
        String monthS = "" + month;
        Date date = calendar.getTime();
        if (monthS.length() == 1) {
            monthS = "0" + month;
        }
        // localTime joins the formatted device time with a fixed text suffix and is only written
        // to the log.
        localTime = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss").format(date) + " GMT+0530 (India Standard Time)";
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthS)));
        Log.e("time", localTime);
        // This always triggers a ledger load, so every caller of showDefaultTime also starts a
        // request.
        fetchData();
    }
}
