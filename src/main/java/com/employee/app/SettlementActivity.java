/*
 * Shows a settlement report for one salon and one period, each chosen from a spinner. On creation
 * it looks up every report text view, reads the stored login from SnappyDB, and then loads two
 * lists in the background: the salons for the login's user id, and the settlement periods. Each
 * list fills its own spinner. A selection in either spinner stores the salon id in pId or the
 * period number in periods, then calls fetchSettlementData, which posts both values and writes the
 * returned figures into the text views. The swipe layout serves only as a loading indicator here,
 * and only the reply to the most recent report request updates the screen.
 */
package com.employee.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;


import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Settlement.ParlorList.ParlorData;
import com.employee.app.models.Settlement.ParlorList.Parlor_response;
import com.employee.app.models.Settlement.Parlor_post;
import com.employee.app.models.Settlement.Periods.PeriodResponse;
import com.employee.app.models.Settlement.Periods.PeriodsData;
import com.employee.app.models.Settlement.SettlementReportPost;
import com.employee.app.models.Settlement.SettlementResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementActivity extends AppCompatActivity {
    /**
     * Period number sent with each report request. It starts at 1 until the period spinner reports
     * a selection, then holds that entry's getPeriod() value.
     */
    int periods = 1;
    Unbinder unbinder;

/////////////////////////////////////////////////////////////////
//    tittle
    private TextView txt_settlement_1, txt_settlement_2, txt_settlement_3, txt_settlement_4, txt_settlement_5;
//    services
    private TextView txt_service_1, txt_service_2, txt_service_3;
//    membership
    private TextView txt_membership_1, txt_membership_2;
//    collection
    private TextView txt_collection_1, txt_collection_2, txt_collection_3, txt_collection_4, txt_collection_5, txt_collection_6;
//    model sumary
    private TextView txt_model_1, txt_model_2, txt_model_3;
//    beu payout
    private TextView txt_beupayout_1, txt_beupayout_2, txt_beupayout_3, txt_beupayout_4, txt_beupayout_5;
//    salon payout summary
    private TextView txt_salonpayout_1, txt_salonpayout_2, txt_salonpayout_3;

    /**
     * Salon id sent with each report request. It is null until the salon spinner reports its first
     * selection.
     */
    private String pId;
    /**
     * Filled by getUserData. fetchParlor reads the user id from it and returns without a request
     * while it is still null.
     */
    LoginResponse login_response = null;
    /**
     * Unlike the other views, which are looked up with findViewById, this one is assigned by
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Container of the report. It is hidden while a request runs and shown again only after a
     * successful reply has been written into it.
     */
    LinearLayout linearLayoutHeader;
    Spinner spinnerSelectSalon, spnSelectPeriods;
    /**
     * Backing lists for the two spinners. The adapters are built on these same list objects, so a
     * spinner position indexes straight into them.
     */
    List<PeriodsData> periodList = new ArrayList<>();
    List<ParlorData> parlorDataList = new ArrayList<>();
    TextView txtView_no_data;
    /**
     * Most recent report call. Callbacks compare their own call against it to decide whether they
     * may touch the screen.
     */
    private Call<SettlementResponse> settlementCall;

//    Account settlement
    private TextView txtViewAdd_Current_Period_dues_payable_to_Be_U, txtViewPrevious_balance_outstanding_Payable_to_Be_U,
            txtViewLess_Adjusted_against_current_period_dues, txtViewNet_Amount_to_be_transferred, txtViewBalance_outstanding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        // Runs after setContentView because both the toolbar setup and the ButterKnife binding
        // look up views in the inflated layout.
        setToolBar();
        unbinder = ButterKnife.bind(this);
        //refresher
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        linearLayoutHeader = findViewById(R.id.linearLayout_Header);
        txtView_no_data = findViewById(R.id.txtView_no_data);
        txt_settlement_1 = (TextView) findViewById(R.id.txt_settlement_1);
        txt_settlement_2 = (TextView) findViewById(R.id.txt_settlement_2);
        txt_settlement_3 = (TextView) findViewById(R.id.txt_settlement_3);
        txt_settlement_4 = (TextView) findViewById(R.id.txt_settlement_4);
        txt_settlement_5 = (TextView) findViewById(R.id.txt_settlement_5);

        txt_service_1 = (TextView) findViewById(R.id.txt_service_1);
        txt_service_2 = (TextView) findViewById(R.id.txt_service_2);
        txt_service_3 = (TextView) findViewById(R.id.txt_service_3);

        txt_membership_1 = (TextView) findViewById(R.id.txt_membership_1);
        txt_membership_2 = (TextView) findViewById(R.id.txt_membership_2);

        txt_collection_1 = (TextView) findViewById(R.id.txt_collection_1);
        txt_collection_2 = (TextView) findViewById(R.id.txt_collection_2);
        txt_collection_3 = (TextView) findViewById(R.id.txt_collection_3);
        txt_collection_4 = (TextView) findViewById(R.id.txt_collection_4);
        txt_collection_5 = (TextView) findViewById(R.id.txt_collection_5);
        txt_collection_6 = (TextView) findViewById(R.id.txt_collection_6);

        txt_model_1 = (TextView) findViewById(R.id.txt_model_1);
        txt_model_2 = (TextView) findViewById(R.id.txt_model_2);
        txt_model_3 = (TextView) findViewById(R.id.txt_model_3);

        txt_beupayout_1 = (TextView) findViewById(R.id.txt_beupayout_1);
        txt_beupayout_2 = (TextView) findViewById(R.id.txt_beupayout_2);
        txt_beupayout_3 = (TextView) findViewById(R.id.txt_beupayout_3);
        txt_beupayout_4 = (TextView) findViewById(R.id.txt_beupayout_4);
        txt_beupayout_5 = (TextView) findViewById(R.id.txt_beupayout_5);

        txt_salonpayout_1 = (TextView) findViewById(R.id.txt_salonpayout_1);
        txt_salonpayout_2 = (TextView) findViewById(R.id.txt_salonpayout_2);
        txt_salonpayout_3 = (TextView) findViewById(R.id.txt_salonpayout_3);

        //Account settlement
        txtViewAdd_Current_Period_dues_payable_to_Be_U = (TextView) findViewById(R.id.txtViewAdd_Current_Period_dues_payable_to_Be_U);
        txtViewBalance_outstanding = (TextView) findViewById(R.id.txtViewBalance_outstanding);
        txtViewLess_Adjusted_against_current_period_dues = (TextView) findViewById(R.id.txtViewLess_Adjusted_against_current_period_dues);
        txtViewNet_Amount_to_be_transferred = (TextView) findViewById(R.id.txtViewNet_Amount_to_be_transferred);
        txtViewPrevious_balance_outstanding_Payable_to_Be_U = (TextView) findViewById(R.id.txtViewPrevious_balance_outstanding_Payable_to_Be_U);

        // Runs last, so every report view above is assigned before any network callback can write
        // to it.
        inItView();
    }

    /**
     * Loads the saved login response from SnappyDB under the key "loginDetail". If the key is
     * missing, login_response stays null and the later fetchParlor call skips its request.
     */
    private void getUserData() {
        try {
            DB snappyDb = DBFactory.open(getApplicationContext());
            try {
            if (snappyDb.exists("loginDetail")){
            login_response = snappyDb.getObject("loginDetail", LoginResponse.class);
            }
            } finally {
                // The database is closed whether or not the key exists.
                snappyDb.close();
            }

        } catch (SnappydbException e) {
            // A read failure is only logged. login_response then stays null, and fetchParlor makes
            // no request.
            e.printStackTrace();
        }
    }

    /**
     * Loads the login synchronously, starts the salon and period requests, then wires the
     * spinners. The spinner fields are assigned right after the requests are enqueued, and
     * Retrofit on Android delivers the callbacks later on the main thread, so the fields are set
     * before those callbacks attach adapters to them.
     */
    private void inItView() {
        // Must come before fetchParlor, which reads login_response.
        getUserData();
        fetchParlor();
        fetchPeriods();
        spinnerSelectSalon = (Spinner) findViewById(R.id.spn_select_parlor);
        spnSelectPeriods = (Spinner) findViewById(R.id.spnSelect_periods);


        // Any selection reloads the whole report with the current pair of pId and periods. Android
        // also reports the initial selection once a non-empty adapter is set, so loading either
        // list starts a report fetch.
        spnSelectPeriods.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes periodList directly because the period adapter wraps that
                // same list.
                periods = periodList.get(position).getPeriod();
                fetchSettlementData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes parlorDataList directly because the salon adapter wraps
                // that same list.
                pId = parlorDataList.get(position).getParlorid();
               fetchSettlementData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Installs the layout's toolbar as the action bar, titles it with the settlement report
     * string, and shows the up arrow, which onOptionsItemSelected turns into a back press.
     */
    private void setToolBar() {
        Toolbar actionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        actionBarToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(actionBarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.settlement_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow arrives as android.R.id.home and is consumed here by going back. Any other
        // item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the logged-in user id to get the salons that user can pick, then fills the salon
     * spinner with them.
     */
    private void fetchParlor() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Parlor_post parlor_post = new Parlor_post();
        // Nothing to request if getUserData found no stored login.
        if (login_response == null) return;
        // The salon list request carries only the stored user id.
        parlor_post.setUserId(login_response.getBody().getuId());
        Log.e("uId", login_response.getBody().getuId());
        ai.getParlorList(parlor_post).enqueue(new Callback<Parlor_response>() {
            @Override
            public void onResponse(Call<Parlor_response> call, Response<Parlor_response> response) {
                // The list is used only when the HTTP call succeeded and the body's success flag
                // is true. Otherwise the spinner gets no adapter, so no report is fetched from a
                // salon selection.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // Only the first successful reply fills the list, so handling a reply
                        // again does not duplicate salons. The adapter is set again either way.
                        if (parlorDataList.size()==0){
                            parlorDataList.addAll(response.body().getData());
                            // The ledger flag is taken from the first salon only, when there is one.
                            if (!response.body().getData().isEmpty())
                            BeuSalonsSharedPrefrence.setIsLedger(response.body().getData().get(0).isLedger());
                        }
                        // With a non-empty list, the spinner reports position 0 after this adapter
                        // is set, which triggers the first report fetch for that salon.
                        spinnerSelectSalon.setAdapter(new MyParlorAdapter(SettlementActivity.this, R.layout.row_spinner, parlorDataList));

                    }
                }
            }
            @Override
            public void onFailure(Call<Parlor_response> call, Throwable t) {
                // A network failure is only logged. The salon spinner stays empty, so pId is never
                // set from it.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });

    }

    /**
     * Loads the selectable settlement periods. Unlike the salon list, success here means
     * getError() returns false, not that a success flag is true.
     */
    private void fetchPeriods() {

        ApiInterface ai2 = ServiceGenerator.getClient().create(ApiInterface.class);
        ai2.getPeriods().enqueue(new Callback<PeriodResponse>() {
            @Override
            public void onResponse(Call<PeriodResponse> call, Response<PeriodResponse> response) {
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        // The list is filled only while it is empty, and the adapter is set only
                        // on that fill, so a later reply leaves the spinner unchanged.
                        if(periodList.size()==0){
                            // Copies the entries in server order, so spinner position i matches
                            // data index i.
                            for (int i=0;i<response.body().getData().size();i++)
                            periodList.add(response.body().getData().get(i));

                            spnSelectPeriods.setAdapter(new MySpinnerAdapter(SettlementActivity.this, R.layout.row_spinner, periodList));
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PeriodResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Reloads the report when a date is set. The request is still built only from pId and periods.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            fetchSettlementData();
        }
    }

    /**
     * Hides the report and shows the spinner, then requests the report for pId and periods. The
     * response to the latest request stops the spinner; only the successful path shows the header.
     */
    private void fetchSettlementData() {
        // Shows the loading indicator and hides the old report, so old figures are not visible
        // while new ones load.
        swipeRefreshLayout.setRefreshing(true);
        linearLayoutHeader.setVisibility(View.GONE);

        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        SettlementReportPost post = new SettlementReportPost();
        post.setpId(pId);
        post.setPeriod(periods);
        // Responses may arrive out of order when selections change quickly; only the response to
        // the latest request is shown.
        settlementCall = ai.getSettlementResponse(post);
        settlementCall.enqueue(new Callback<SettlementResponse>() {
            @Override
            public void onResponse(Call<SettlementResponse> call, Response<SettlementResponse> response) {
                // A newer request has replaced settlementCall, so this reply is dropped without
                // touching the views. For example, if salon A and then salon B are picked quickly,
                // A's reply is ignored whenever it lands, because settlementCall already points at
                // B's call.
                if (call != settlementCall) return;
                // The indicator is stopped before the success checks, so an error body or an HTTP
                // error still ends loading but leaves the report hidden.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!response.body().isError()) {
                        Log.i("settlement", "I'm in response data mai");
                        swipeRefreshLayout.setRefreshing(false);
                        // The header is shown only on this path: an HTTP success whose body
                        // carries no error flag.
                        linearLayoutHeader.setVisibility(View.VISIBLE);
                        //add data to text view
                        txt_settlement_1.setText(response.body().getData().getParlorName());
                        txt_settlement_2.setText(response.body().getData().getEntity());
                        txt_settlement_3.setText(response.body().getData().getParlorAddress());
                        txt_settlement_4.setText(ConstantHelper.getDateTimeFormate(response.body().getData().getDateofsettlement()));
                        txt_settlement_5.setText(String.valueOf(response.body().getData().getPeriodOfSettlement()));
                        Log.e("periodOfSetData", String.valueOf(response.body().getData().getPeriodOfSettlement()));

                        // amounts are shown truncated to whole numbers
                        txt_service_1.setText((int) response.body().getData().getServicesRevenue().getServiceRevenue() + "");
                        txt_service_2.setText((int) response.body().getData().getServicesRevenue().getProductRevenue() + "");
                        txt_service_3.setText((int) response.body().getData().getServicesRevenue().getTotalRevenue() + "");

                        // Membership figures are written as returned, without the integer cast
                        // used for the revenue lines.
                        txt_membership_1.setText(response.body().getData().getMembershipRevenue().getMembershipSold() + "");
                        txt_membership_2.setText(response.body().getData().getMembershipRevenue().getMembershipPurchased() + "");

                        txt_collection_1.setText((int) response.body().getData().getCollectionSummary().getTotalCollectionByParlor() + "");
                        txt_collection_2.setText((int) response.body().getData().getCollectionSummary().getTotalCollectionByBeu() + "");
                        txt_collection_3.setText((int) response.body().getData().getCollectionSummary().getCollectedByApp() + "");
                        txt_collection_4.setText((int) response.body().getData().getCollectionSummary().getCollectedByAffiliates() + "");
                        txt_collection_5.setText((int) response.body().getData().getCollectionSummary().getCollectedByLoyalityPoints() + "");
                        txt_collection_6.setText((int) response.body().getData().getCollectionSummary().getTotalCollection() + "");

                        // Each model percentage gets a trailing percent sign, so a value of 12
                        // shows as 12%.
                        txt_model_1.setText(response.body().getData().getModelSummary().getRoyalityPercentageService() + "%");
                        txt_model_2.setText(response.body().getData().getModelSummary().getRoyalityPercentageProduct() + "%");
                        txt_model_3.setText(response.body().getData().getModelSummary().getDiscountPercentage() + "%");

                        txt_beupayout_1.setText((int) response.body().getData().getBeuPayout().getAmountPayableToBeu() + "");
                        txt_beupayout_2.setText((int) response.body().getData().getBeuPayout().getLessDiscount() + "");
                        txt_beupayout_3.setText((int) response.body().getData().getBeuPayout().getAmountPayableToBeuAfterDiscount() + "");
                        txt_beupayout_4.setText((int) response.body().getData().getBeuPayout().getServiceTax() + "");
                        txt_beupayout_5.setText((int) response.body().getData().getBeuPayout().getAmountPayableToBeuAfterTax() + "");

                        txt_salonpayout_1.setText((int) response.body().getData().getSalonPayout().getAmountCollectebybeu() + "");
                        txt_salonpayout_2.setText((int) response.body().getData().getSalonPayout().getAddserviceTax() + "");
                        txt_salonpayout_3.setText((int) response.body().getData().getSalonPayout().getGrossAmount() + "");

                        //Account settlement
                        txtViewPrevious_balance_outstanding_Payable_to_Be_U.setText(response.body().getData().getPendingAmount().getPreviousPendingAmount() + "");
                        txtViewLess_Adjusted_against_current_period_dues.setText(response.body().getData().getPendingAmount().getPendingAmount() + "");
                        txtViewNet_Amount_to_be_transferred.setText(response.body().getData().getPendingAmount().getNetPayable() + "");

                    } else {
                        Log.i("settlement", "I'm in response data failure mai");
                    }
                } else {
                    Log.i("settlement", "I'm in retrofit unsuccessful mai");
                }
            }

            @Override
            public void onFailure(Call<SettlementResponse> call, Throwable t) {
                Log.i("settlement", "I'm in onfailure mai" + t.getMessage() + "  " + t.getCause());
                // Only the latest call may stop the indicator, so a stale failure cannot end the
                // loading shown for a newer request.
                if (call == settlementCall) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to the views
     * this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Period spinner adapter that shows each period's range text, both in the closed spinner and
     * in its drop-down.
     */
    public class MySpinnerAdapter extends ArrayAdapter<PeriodsData> {

        Activity con;
        List<PeriodsData> weekLists;

        public MySpinnerAdapter(Activity ctx, int txtViewResourceId, List<PeriodsData> objects) {
            super(ctx, txtViewResourceId, objects);
            this.con = ctx;
            this.weekLists = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a fresh row_spinner view on every call, ignoring convertView, and sets its
         * txt_spinner text from the item at position.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = con.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_spinner);
            main_text.setText(weekLists.get(position).getRange());
            return mySpinner;
        }
    }
    /**
     * Salon spinner adapter built the same way, showing each salon's name in both the closed view
     * and the drop-down.
     */
    public class MyParlorAdapter extends ArrayAdapter<ParlorData> {

        Activity con;
        List<ParlorData> login_parlor_ids;

        public MyParlorAdapter(Activity ctx, int txtViewResourceId, List<ParlorData> objects) {
            super(ctx, txtViewResourceId, objects);
            this.con = ctx;
            this.login_parlor_ids = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = con.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_spinner);
            main_text.setText(login_parlor_ids.get(position).getParlorName());
            return mySpinner;
        }
    }
}
