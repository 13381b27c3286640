/*
 * Shows a monthly settlement report for one parlor. On creation it reads the stored login, picks
 * the parlor id from the login's parlor list, and requests the current month's settlement from the
 * portfolio service. When the request returns, it fills a grid of currency text views from the
 * first settlement record. Each amount row shows the value, 18% of it and 118% of it, each
 * truncated to a whole number. A month-year picker on the date text resets the date to the first
 * of the picked month and sends a new request for the same parlor. The parlor spinner does the
 * same with the current date.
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
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Settlement.Monthly.MonthlySettlement_response;
import com.employee.app.models.Settlement.Monthly.Monthly_post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field marked with BindView is filled by ButterKnife.bind in onCreate, so none of them
 * may be touched before that call. fetchData and its callback only write their text and
 * visibility.
 */
public class SettlementMonthlyActivity extends AppCompatActivity {
    /**
     * Holds the binding object returned by ButterKnife.bind in onCreate.
     */
    Unbinder unbinder;
    @BindView(R.id.txtView_select_date_App)
    TextView txtViewSelectDate;
    @BindView(R.id.linear_)
    View linear_;
    @BindView(R.id.card_Salon)
    CardView card_Salon;
    @BindView(R.id.loading_)
    View loading_;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    /**
     * Only the click handler in inItListner reads these three values, joining them into a yyyy-M-d
     * string. No method of this class assigns them, so they hold Java's default of 0 when read.
     */
    int syear;
    int smonth;
    int sday;
    /**
     * Set to a fresh Calendar in mEndDateSetListener each time a month is picked. Nothing shown
     * reads it back.
     */
    Calendar calander;

    @BindView(R.id.spnDashBoard)
    Spinner spinnerParlor;
    /**
     * Loaded from SnappyDB by getUserData. It stays null when the key is absent or the read
     * throws, and showParlor then returns without loading anything.
     */
    LoginResponse login_response;
    /**
     * Parlor id sent with every settlement request. showParlor sets it either from the first
     * parlor or from the spinner position, and it must be set before fetchData runs.
     */
    String pId;

    @BindView(R.id.txtView_amount)
    TextView txtView_amount;
    @BindView(R.id.txtView_amount_tax)
    TextView txtView_amount_tax;
    @BindView(R.id.txtView_amount_total)
    TextView txtView_amount_total;
    @BindView(R.id.txtView_by_salon_amount)
    TextView txtView_by_salon_amount;
    @BindView(R.id.txtView_bysalon_tax)
    TextView txtView_bysalon_tax;
    @BindView(R.id.txtView_by_salon_total)
    TextView txtView_by_salon_total;

    @BindView(R.id.txtView_beu_amount)
    TextView txtView_beu_amount;
    @BindView(R.id.txtView_beu_tax)
    TextView txtView_beu_tax;
    @BindView(R.id.txtView_beu_total)
    TextView txtView_beu_total;

    @BindView(R.id.txtView_less_management_amount)
    TextView txtView_less_management_amount;
    @BindView(R.id.txtView_less_management_tax)
    TextView txtView_less_management_tax;
    @BindView(R.id.txtView_less_management_total)
    TextView txtView_less_management_total;

    @BindView(R.id.txtView_cash_back_to_salon_amount)
    TextView txtView_cash_back_to_salon_amount;
    @BindView(R.id.txtView_cash_back_to_salon_tax)
    TextView txtView_cash_back_to_salon_tax;
    @BindView(R.id.txtView_cash_back_to_salon_total)
    TextView txtView_cash_back_to_salon_total;

    @BindView(R.id.txtView_net_amount_payable_to_salon_amount)
    TextView txtView_net_amount_payable_to_salon_amount;
    @BindView(R.id.txtView_net_amount_payable_to_salon_tax)
    TextView txtView_net_amount_payable_to_salon_tax;
    @BindView(R.id.txtView_net_amount_payable_to_salon_total)
    TextView txtView_net_amount_payable_to_salon_total;

    @BindView(R.id.txtView_service_amount)
    TextView txtView_service_amount;
    @BindView(R.id.txtView_service_tax)
    TextView txtView_service_tax;
    @BindView(R.id.txtView_service_total)
    TextView txtView_service_total;

    @BindView(R.id.txtView_product_revenue_amount)
    TextView txtView_product_revenue_amount;
    @BindView(R.id.txtView_product_revenue_tax)
    TextView txtView_product_revenue_tax;
    @BindView(R.id.txtView_product_revenue_total)
    TextView txtView_product_revenue_total;

    @BindView(R.id.txtView_ds_total_)
    TextView txtView_ds_total_;
    @BindView(R.id.txtView_ds_total_amount)
    TextView txtView_ds_total_amount;
    @BindView(R.id.txtView_ds_total_tax)
    TextView txtView_ds_total_tax;

    @BindView(R.id.txtView_rc_cash_card_amount)
    TextView txtView_rc_cash_card_amount;
    @BindView(R.id.txtView_rc_cash_card_tax)
    TextView txtView_rc_cash_card_tax;
    @BindView(R.id.txtView_rc_cash_card_total)
    TextView txtView_rc_cash_card_total;

    @BindView(R.id.txtView_rc_degital_app_trac_amount)
    TextView txtView_rc_degital_app_trac_amount;
    @BindView(R.id.txtView_rc_degital_app_trac_tax)
    TextView txtView_rc_degital_app_trac_tax;
    @BindView(R.id.txtView_rc_degital_app_trac_total)
    TextView txtView_rc_degital_app_trac_total;

    @BindView(R.id.txtView_rc_affiliates_amount)
    TextView txtView_rc_affiliates_amount;
    @BindView(R.id.txtView_rc_affiliates_tax)
    TextView txtView_rc_affiliates_tax;
    @BindView(R.id.txtView_rc_affiliates_total)
    TextView txtView_rc_affiliates_total;

    @BindView(R.id.txtView_collection_a_amount)
    TextView txtView_collection_a_amount;
    @BindView(R.id.txtView_collection_a_tax)
    TextView txtView_collection_a_tax;
    @BindView(R.id.txtView_collection_a_total_)
    TextView txtView_collection_a_total_;

    @BindView(R.id.txtView_free_bee_benifits_by_beu_amount)
    TextView txtView_free_bee_benifits_by_beu_amount;
    @BindView(R.id.txtView_free_bee_benifits_by_beu_amount_last)
    TextView txtView_free_bee_benifits_by_beu_amount_last;
    @BindView(R.id.txtView_free_bee_benifits_by_beu_tax_last)
    TextView txtView_free_bee_benifits_by_beu_tax_last;
    @BindView(R.id.txtView_free_bee_benifits_by_beu_total_last)
    TextView txtView_free_bee_benifits_by_beu_total_last;
    @BindView(R.id.txtView_free_bee_benifits_by_beu_tax)
    TextView txtView_free_bee_benifits_by_beu_tax;
    @BindView(R.id.txtView_free_bee_benifits_by_beu_total)
    TextView txtView_free_bee_benifits_by_beu_total;

    @BindView(R.id.txtView_total_c_a_b_amount)
    TextView txtView_total_c_a_b_amount;
    @BindView(R.id.txtView_total_c_a_b_tax)
    TextView txtView_total_c_a_b_tax;
    @BindView(R.id.txtView_total_c_a_b_total_)
    TextView txtView_total_c_a_b_total_;

    @BindView(R.id.txtView_managment_mou_amount)
    TextView txtView_managment_mou_amount;
    @BindView(R.id.txtView_managment_mou_tax)
    TextView txtView_managment_mou_tax;
    @BindView(R.id.txtView_managment_mou_total)
    TextView txtView_managment_mou_total;

    @BindView(R.id.txtView_cash_to_salon_amount)
    TextView txtView_cash_to_salon_amount;
    @BindView(R.id.txtView_cash_to_salon_tax)
    TextView txtView_cash_to_salon_tax;
    @BindView(R.id.txtView_cash_to_salon_total)
    TextView txtView_cash_to_salon_total;

    @BindView(R.id.txtView_net_amount_payable_to_salon_amount_)
    TextView txtView_net_amount_payable_to_salon_amount_;
    @BindView(R.id.txtView_net_amount_payable_to_salon_tax_)
    TextView txtView_net_amount_payable_to_salon_tax_;
    @BindView(R.id.txtView_net_amount_payable_to_salontotal_)
    TextView txtView_net_amount_payable_to_salontotal_;

    @BindView(R.id.txtView_less_management_fee_amount)
    TextView txtView_less_management_fee_amount;
    @BindView(R.id.txtView_less_management_fee_tax)
    TextView txtView_less_management_fee_tax;
    @BindView(R.id.txtView_less_management_fee_total)
    TextView txtView_less_management_fee_total;

    @BindView(R.id.txtView_amount_collected_by_be_u_through_affiliates_amount)
    TextView txtView_amount_collected_by_be_u_through_affiliates_amount;
    @BindView(R.id.txtView_amount_collected_by_be_u_through_affiliates_tax)
    TextView txtView_amount_collected_by_be_u_through_affiliates_tax;
    @BindView(R.id.txtView_amount_collected_by_be_u_through_affiliates_total)
    TextView txtView_amount_collected_by_be_u_through_affiliates_total;

    @BindView(R.id.txtView_amount_collected_by_be_u_through_app)
    TextView txtView_amount_collected_by_be_u_through_app;
    @BindView(R.id.txtView_amount_collected_by_be_u_through_app_tax)
    TextView txtView_amount_collected_by_be_u_through_app_tax;
    @BindView(R.id.txtView_amount_collected_by_be_u_through_app_total)
    TextView txtView_amount_collected_by_be_u_through_app_total;

    @BindView(R.id.txtView__amount_paid_amount)
    TextView txtView__amount_paid_amount;
    @BindView(R.id.txtView_amount_paid_tax)
    TextView txtView_amount_paid_tax;
    @BindView(R.id.txtView_amount_paid_total_)
    TextView txtView_amount_paid_total_;

    /**
     * Assigned a HH:mm:ss formatter in mEndDateSetListener. The shown code never formats with it.
     */
    SimpleDateFormat simpledateformat;
    /**
     * Last date string built by showDefaultTime or mEndDateSetListener. showParlor passes it to
     * fetchData right after showDefaultTime has rebuilt it. Inside fetchData the parameter of the
     * same name hides this field.
     */
    String localTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before the toolbar lookup and the ButterKnife binding,
        // because both find views in it by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_settlement);
        // Runs before the binding because it looks up the toolbar with findViewById and not
        // through a bound field.
        setToolBar();
        // Binding has to come before inItView, because showParlor and fetchData use card_Salon,
        // loading_, linear_ and the report text views.
        unbinder = ButterKnife.bind(this);
        inItView();
    }

    /**
     * The title comes from a string resource and is drawn in white. The up arrow is enabled here
     * and is handled by onOptionsItemSelected.
     */
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.monthly_settlememnt_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Assigns the spinner and the date text by id again, even though ButterKnife has already bound
     * them. The calls then run in a fixed order: the login must be loaded before showParlor reads
     * its parlor list.
     */
    private void inItView() {
        spinnerParlor = findViewById(R.id.spnDashBoard);
        txtViewSelectDate = findViewById(R.id.txtView_select_date_App);

        getUserData();
        showParlor();
        // Called last, so the date text's click handler is the month picker. Calling inItListner
        // after it would replace that handler with the day-less date dialog.
        setNormalPicker();
    }

    private void showParlor() {
        // The parlor spinner is shown only for uType 1 with more than one parlor, or for uType 0
        // with role 7. Everyone else gets the first parlor, so the parlor list must not be empty.
        // Nothing is loaded when no login is stored.
        if (login_response == null) return;
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            // The adapter is given the same list that onItemSelected indexes, so a spinner
            // position maps directly to a parlor in that list.
            MyParlorSpinnerAdapter adapter = new MyParlorSpinnerAdapter(this, R.layout.row_spinner,
                    login_response.getBody().getParlorIds());
            spinnerParlor.setAdapter(adapter);

            // Android calls onItemSelected once the adapter is set and the spinner lays out, so
            // the first parlor loads with no tap from the user.
            spinnerParlor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Changing the parlor always resets the report to the current month, even
                    // after another month was picked. As in the else branch, showDefaultTime and
                    // the next line each send a request.
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    showDefaultTime();
                    fetchData(localTime);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // An empty parlor list throws here, because index 0 is read without a size check.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            // showDefaultTime sends its own request with the formatted time. The following call
            // sends a second request for the same date.
            showDefaultTime();
            fetchData(localTime);
        }

    }

    /**
     * Sends one settlement request and fills the report from the first entry of the returned list.
     * The argument is what goes out as the date, while the parlor id always comes from the pId
     * field, so pId must be set before any call. The loading view is hidden on an HTTP success
     * or a network failure; on an unsuccessful status it stays visible and the report
     * stays hidden.
     */
    private void fetchData(String localTime) {
        loading_.setVisibility(View.VISIBLE);
        linear_.setVisibility(View.GONE);
        txt_no_data.setVisibility(View.GONE);
        // A new ApiInterface is created from the shared portfolio client on every call. The
        // request is asynchronous, and Retrofit runs its callback on the main thread on Android,
        // so the view updates below are made there.
        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // The request body pairs the given date string with the current pId. A later change of pId
        // does not affect a request that is already in flight.
        Monthly_post monthlyPost = new Monthly_post();
        monthlyPost.setDate(localTime);
        monthlyPost.setParlorId(pId);
        Call<MonthlySettlement_response> call = apiInterface.getMonthlySettlement(monthlyPost);
        call.enqueue(new Callback<MonthlySettlement_response>() {
            @Override
            public void onResponse(Call<MonthlySettlement_response> call, Response<MonthlySettlement_response> response) {
                // A non-2xx status skips every branch. loading_ stays visible and both linear_ and
                // txt_no_data stay GONE.
                if (response.isSuccessful()) {
                    loading_.setVisibility(View.GONE);
                    // A successful status with an empty body hides the loading view and nothing
                    // else. The screen is then blank: neither the report nor the no-data text is
                    // shown.
                    if (response.body() != null) {
                        if (response.body().getSuccess()) {
                            // Only the first settlement entry is used. Any further entries in the
                            // list are ignored.
                            if (response.body().getData().getSett() != null && response.body().getData().getSett().size() > 0) {
                                linear_.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // value is product plus service revenue. The amount, tax and total
                                // are each truncated separately with (int), so they need not add
                                // up. For value 4.5: amount 4, tax (int)0.81 = 0, total (int)5.31
                                // = 5, and 4 + 0 ≠ 5.
                                double value = response.body().getData().getSett().get(0).getProductRevenue() + response.body().getData().getSett().get(0).getServiceRevenue();
                                txtView_amount.setText(AppConstant.CURRENCY + ((int) (value)));
                                txtView_amount_tax.setText(AppConstant.CURRENCY + ((int) (value * 0.18)));
                                txtView_amount_total.setText(AppConstant.CURRENCY + ((int) (value * 1.18)));
                                // The by-salon rows use the parlor's own collection. The
                                // rc_cash_card rows below show the same figure.
                                txtView_by_salon_amount.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getTotalCollectionByParlor())));
                                txtView_bysalon_tax.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getTotalCollectionByParlor() * 0.18));
                                txtView_by_salon_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getTotalCollectionByParlor()
                                        * 1.18)));
                                // value1 is the sum collected for the parlor through affiliates,
                                // the app and loyalty points. The affiliates part goes through
                                // intValue() first, so a fraction in it is dropped, while the
                                // other two keep theirs. Example: affiliates 100.9, app 50.5,
                                // loyalty 10 gives 100 + 50.5 + 10 = 160.5, shown as 160.
                                double value1 = response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue() + response.body().getData().getSett().get(0).getCollectedByApp()
                                        + response.body().getData().getSett().get(0).getCollectedByLoyalityPoints();
                                txtView_beu_amount.setText(AppConstant.CURRENCY + (int) (value1));
                                txtView_beu_tax.setText(AppConstant.CURRENCY + (int) (value1 * 0.18));
                                txtView_beu_total.setText(AppConstant.CURRENCY + (int) (value1 * 1.18));
                                // The management fee is reduced to an int before the 18% and 118%
                                // are taken. A fee of 1200 gives tax 216 and total 1416.
                                txtView_less_management_amount.setText(AppConstant.CURRENCY + (response.body().getData().getSett().get(0).getManagementFee().intValue()));
                                txtView_less_management_tax.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getManagementFee().intValue() * 0.18));
                                txtView_less_management_total.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getManagementFee().intValue() * 1.18));
                                // value2 adds the four refund figures. Three of them are truncated
                                // by intValue() before the sum, and the last one is added as it
                                // comes. The cash_to_salon rows and the net-payable rows further
                                // down reuse value2.
                                double value2 = (response.body().getData().getSett().get(0).getRefundAppDigitalOnline().intValue()
                                        + response.body().getData().getSett().get(0).getRefundAppDigitalCash().intValue() + response.body().getData().getSett().get(0).getRefundOnErp().intValue() + response.body().getData().getSett().get(0).getRefundFirstAppDigital());
                                txtView_cash_back_to_salon_amount.setText(AppConstant.CURRENCY + ((int) value2));
                                txtView_cash_back_to_salon_tax.setText(AppConstant.CURRENCY + (int) (value2 * 0.18));
                                txtView_cash_back_to_salon_total.setText(AppConstant.CURRENCY + (((int) (value2 * 1.18))));
                                // The first net-payable row shows the server's net figure,
                                // truncated by intValue(). The second net-payable group below
                                // computes its own figure from value2 minus the fee.
                                txtView_net_amount_payable_to_salon_amount.setText(AppConstant.CURRENCY + response.body().getData().getSett().get(0).getNetPayable().intValue());
                                txtView_net_amount_payable_to_salon_tax.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getNetPayable().intValue() * 0.18));
                                txtView_net_amount_payable_to_salon_total.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getNetPayable().intValue() * 1.18));
                                txtView_service_amount.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getServiceRevenue())));
                                txtView_service_tax.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getServiceRevenue() * 0.18));
                                txtView_service_total.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getServiceRevenue() * 1.18));
                                // Multiplying by 1 leaves the value unchanged. The (int) cast then
                                // truncates it like the other amount cells.
                                txtView_product_revenue_amount.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getProductRevenue() * 1)));
                                txtView_product_revenue_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getProductRevenue() * 0.18)));
                                txtView_product_revenue_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getProductRevenue() * 1.18)));
                                // ds_total is the same service plus product sum as value above, so
                                // these three cells match the first three.
                                double ds_total = response.body().getData().getSett().get(0).getServiceRevenue() + response.body().getData().getSett().get(0).getProductRevenue();
                                txtView_ds_total_amount.setText(AppConstant.CURRENCY + (int) (ds_total));
                                txtView_ds_total_tax.setText(AppConstant.CURRENCY + (int) (ds_total * 0.18));
                                txtView_ds_total_.setText(AppConstant.CURRENCY + (int) (ds_total * 1.18));
                                // Repeats the by-salon figures in the revenue-collection section.
                                txtView_rc_cash_card_amount.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getTotalCollectionByParlor() * 1));
                                txtView_rc_cash_card_tax.setText(AppConstant.CURRENCY + (int) ((response.body().getData().getSett().get(0).getTotalCollectionByParlor() * 0.18)));
                                txtView_rc_cash_card_total.setText(AppConstant.CURRENCY + (int) ((response.body().getData().getSett().get(0).getTotalCollectionByParlor() * 1.18)));
                                // The app collection keeps its fraction until the (int) cast. The
                                // affiliates rows below truncate first through intValue().
                                txtView_rc_degital_app_trac_amount.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByApp() * 1)));
                                txtView_rc_degital_app_trac_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByApp() * 0.18)));
                                txtView_rc_degital_app_trac_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByApp() * 1.18)));
                                txtView_rc_affiliates_amount.setText(AppConstant.CURRENCY + (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue()));
                                txtView_rc_affiliates_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue() * 0.18)));
                                txtView_rc_affiliates_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue() * 1.18)));
                                // value3 is collection A: parlor collection plus app collection
                                // plus affiliates truncated to an int. Loyalty points are left out
                                // here and added in value4.
                                double value3 = response.body().getData().getSett().get(0).getTotalCollectionByParlor() + response.body().getData().getSett().get(0).getCollectedByApp() + response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue();
                                txtView_collection_a_amount.setText(AppConstant.CURRENCY + (int) (value3));
                                txtView_collection_a_tax.setText(AppConstant.CURRENCY + (int) (value3 * 0.18));
                                txtView_collection_a_total_.setText(AppConstant.CURRENCY + (int) (value3 * 1.18));
                                // The loyalty-point amount is shown in two sections. The _last
                                // fields further down repeat these same three values.
                                txtView_free_bee_benifits_by_beu_amount.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 1)));
                                txtView_free_bee_benifits_by_beu_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 0.18)));
                                txtView_free_bee_benifits_by_beu_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 1.18)));

                                // value4 is value3 plus loyalty points. For parlor 1000, app 200,
                                // affiliates 50 and loyalty 30, value3 is 1250 and value4 is 1280,
                                // shown with tax 230 and total 1510.
                                double value4 = value3 + response.body().getData().getSett().get(0).getCollectedByLoyalityPoints();
                                txtView_total_c_a_b_amount.setText(AppConstant.CURRENCY + (int) (value4));
                                txtView_total_c_a_b_tax.setText(AppConstant.CURRENCY + (int) (value4 * 0.18));
                                txtView_total_c_a_b_total_.setText(AppConstant.CURRENCY + (int) (value4 * 1.18));
                                // The MOU management rows show the same fee and the same 18%/118%
                                // values as the less-management rows above.
                                txtView_managment_mou_amount.setText(AppConstant.CURRENCY + (response.body().getData().getSett().get(0).getManagementFee().intValue()));
                                txtView_managment_mou_tax.setText(AppConstant.CURRENCY + (int) ((response.body().getData().getSett().get(0).getManagementFee().intValue() * 0.18)));
                                txtView_managment_mou_total.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getManagementFee().intValue() * 1.18));
                                // Cash to salon repeats the refund sum value2 from the cash-back
                                // rows.
                                txtView_cash_to_salon_amount.setText(AppConstant.CURRENCY + (int) (value2));
                                txtView_cash_to_salon_tax.setText(AppConstant.CURRENCY + (int) (value2 * 0.18));
                                txtView_cash_to_salon_total.setText(AppConstant.CURRENCY + (int) (value2 * 1.18));
                                // Net payable here is refunds minus the integer fee. A fee larger
                                // than the refunds gives a negative amount. For value2 = 5000 and
                                // fee 1200 the rows show 3800, 684 and 4484.
                                txtView_net_amount_payable_to_salon_amount_.setText(AppConstant.CURRENCY + (int) (value2 - response.body().getData().getSett().get(0).getManagementFee().intValue()));
                                txtView_net_amount_payable_to_salon_tax_.setText(AppConstant.CURRENCY + (int) ((value2 - response.body().getData().getSett().get(0).getManagementFee().intValue()) * 0.18));
                                txtView_net_amount_payable_to_salontotal_.setText(AppConstant.CURRENCY + (int) ((value2 - response.body().getData().getSett().get(0).getManagementFee().intValue()) * 1.18));
                                txtView_less_management_fee_amount.setText(AppConstant.CURRENCY + response.body().getData().getSett().get(0).getManagementFee().intValue());
                                // The tax and total rows for this fee show 18% and 118% of the
                                // fee.
                                txtView_less_management_fee_tax.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getManagementFee().intValue() * 0.18));
                                txtView_less_management_fee_total.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getManagementFee().intValue() * 1.18));
                                // Affiliate and app collections are shown a second time in the
                                // collected-by section, with the same truncation as in the rc
                                // rows.
                                txtView_amount_collected_by_be_u_through_affiliates_amount.setText(AppConstant.CURRENCY + response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue());
                                txtView_amount_collected_by_be_u_through_affiliates_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue() * 0.18)));
                                txtView_amount_collected_by_be_u_through_affiliates_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue() * 1.18)));
                                txtView_amount_collected_by_be_u_through_app.setText(AppConstant.CURRENCY + (int)(response.body().getData().getSett().get(0).getCollectedByApp() * 1));
                                txtView_amount_collected_by_be_u_through_app_tax.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByApp() * 0.18)));
                                txtView_amount_collected_by_be_u_through_app_total.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByApp() * 1.18)));
                                txtView_free_bee_benifits_by_beu_amount_last.setText(AppConstant.CURRENCY + ((int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 1)));
                                // The tax and total rows for loyalty points show 18% and 118% of
                                // the amount.
                                txtView_free_bee_benifits_by_beu_tax_last.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 0.18));
                                txtView_free_bee_benifits_by_beu_total_last.setText(AppConstant.CURRENCY + (int) (response.body().getData().getSett().get(0).getCollectedByLoyalityPoints() * 1.18));
                                // value5 is the same sum as value1: affiliates as an int, plus
                                // app, plus loyalty. The amount-paid rows subtract the integer fee
                                // from it. For value5 = 1500 and fee 1200 they show 300, 54 and
                                // 354.
                                double value5 = (response.body().getData().getSett().get(0).getCollectedByAffiliates().intValue()+response.body().getData().getSett().get(0).getCollectedByApp()+response.body().getData().getSett().get(0).getCollectedByLoyalityPoints());
                                txtView__amount_paid_amount.setText(AppConstant.CURRENCY + ((int) (value5-response.body().getData().getSett().get(0).getManagementFee().intValue())));
                                txtView_amount_paid_tax.setText(AppConstant.CURRENCY + ((int) ((value5-response.body().getData().getSett().get(0).getManagementFee().intValue()) * 0.18)));
                                txtView_amount_paid_total_.setText(AppConstant.CURRENCY + ((int) ((value5-response.body().getData().getSett().get(0).getManagementFee().intValue()) * 1.18)));
                            } else {
                                // Shown when the success flag is set but the settlement list is
                                // null or empty. The loading view was already hidden before this
                                // branch.
                                txt_no_data.setVisibility(View.VISIBLE);
                                linear_.setVisibility(View.GONE);
                            }
                        } else {
                            // This check repeats the enclosing else; the loading view is already
                            // hidden and the no-data text is shown in place of the report.
                            if (!response.body().getSuccess()) {
                                Log.e("false", "" + response.body().getSuccess());
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<MonthlySettlement_response> call, Throwable t) {
                // On a network or parsing failure the loading view is hidden and the no-data text
                // is shown. The report stays hidden from the start of the call.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Sets a click handler that opens a DatePickerDialog on today's date, using
     * mEndDateSetListener as its listener. setNormalPicker replaces this handler, so whichever of
     * the two runs last decides what a tap opens.
     */
    private void inItListner() {

        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                mEndDateSetListener dateListener = new mEndDateSetListener();
                DatePickerDialog datePickerDialog = new DatePickerDialog(SettlementMonthlyActivity.this, dateListener,
                        year, month, day);
                // Builds a yyyy-M-d string from the syear, smonth and sday fields. A parse failure
                // prints the stack trace and leaves epoch at 0, and the code that follows never
                // reads epoch.
                String tmpdate = syear + "-" + smonth + "-" + sday;
                System.out.println("Current time => " + c.getTime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                long epoch = 0;
                try {
                    epoch = df.parse(tmpdate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Hide the day spinner so that only month and year can be picked
                try {
                    // Reflection looks for a field named mDatePicker declared on the dialog's
                    // runtime class. On a platform with no such field the loop matches nothing and
                    // the dialog shows with its day column.
                    Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
                            // The field list comes from the declared type of mDatePicker. It is
                            // searched for mDaySpinner, and every field name is logged along the
                            // way.
                            Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
                            for (Field datePickerField : datePickerFields) {
                                Log.i("test", datePickerField.getName());
                                if ("mDaySpinner".equals(datePickerField.getName())) {
                                    datePickerField.setAccessible(true);
                                    Object dayPicker = datePickerField.get(datePicker);
                                    ((View) dayPicker).setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                } catch (Exception ex) {

                }
                datePickerDialog.show();


            }
        });

    }

    /**
     * Replaces the click handler on the date text with a month-year picker. The years run from
     * 2017 up to the current year, and the dialog opens on the current zero-based month. The
     * picked month is loaded as the first day of that month.
     */
    private void setNormalPicker() {
        // today is read once when the handler is set, so the picker's opening month and year limit
        // come from setup time and not from the moment of the click.
        Calendar today = Calendar.getInstance();
        this.txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The builder starts on today's year and zero-based month. Year choices run from
                // 2017 up to today's year.
                new MonthPickerDialog.Builder(SettlementMonthlyActivity.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        Log.d("SettlementMonthly", "selectedMonth : " + selectedMonth + " selectedYear : " + selectedYear);
                        Toast.makeText(SettlementMonthlyActivity.this, "Date set with month" + selectedMonth + " year " + selectedYear, Toast.LENGTH_SHORT).show();
                        // Reuses the date listener with day 1 and a null DatePicker, which the
                        // listener never reads. Picking month 4 of year Y formats midnight on the
                        // first day of that month and requests it.
                        new mEndDateSetListener().onDateSet(null, selectedYear, selectedMonth, 1);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH))
                        .setMinYear(2017)
                        .setActivatedYear(today.get(Calendar.YEAR))
                        .setMaxYear(today.get(Calendar.YEAR))
                        .setTitle("Select trading month")
                        .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                            // The month and year change listeners only log. The request is sent
                            // only when the dialog's date is set.
                            @Override
                            public void onMonthChanged(int selectedMonth) {
                                Log.d("Settelment", "Selected month : " + selectedMonth);
                            }
                        })
                        .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                            @Override
                            public void onYearChanged(int selectedYear) {
                                Log.d("settelment", "Selected year : " + selectedYear);
                            }
                        })
                        .build()
                        .show();
            }
        });

    }

    /**
     * Opens SnappyDB with the application context and reads the LoginResponse stored under
     * loginDetail. If the key is missing, or any SnappyDB call throws, the stack trace is printed
     * and login_response keeps its earlier value, which is null on first use.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            // The database is closed whether or not the key exists.
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow, enabled in setToolBar, has the id android.R.id.home and is treated
     * as a back press. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity. This has
     * to happen in attachBaseContext, before any layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sets the date text to the current month, builds localTime from the current moment, and sends
     * a request with it.
     */
    private void showDefaultTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. The zero padding added below is undone by Integer.valueOf,
        // so in the fourth month of the year getMonthForInt receives 3.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String tmpm = "" + month;
        String tmpd = "" + day;

        Date currentTime = c.getTime();

        if (tmpm.length() == 1) {
            tmpm = "0" + month;
        }
        // The pattern gives a short day name, a short month name, a two-digit day, a four-digit
        // year and a 24-hour time. It uses the device's default locale and time zone. The zone
        // text after it is a fixed literal.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        localTime = formatter.format(currentTime) + " GMT+0530 (India Standard Time)";
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(tmpm)));
        Log.e("time", localTime);
        // localTime has already been updated, so the caller's following fetchData(localTime) sends
        // the same string again.
        fetchData(localTime);

    }

    /**
     * Inner listener that turns a year, a zero-based month and a day into a request date. Both the
     * date dialog and the month picker call onDateSet, which updates the date text and then
     * fetches for the current pId.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // GregorianCalendar with only year, month and day set has its time fields at zero. The
            // formatted date therefore always shows 00:00:00, unlike the current time used by
            // showDefaultTime.
            final Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            GregorianCalendar date = new GregorianCalendar();
            String tmpd = "" + dayOfMonth;
            // As in showDefaultTime, padding is added and then removed by Integer.valueOf, so
            // getMonthForInt gets the plain zero-based month.
            String tmpm = "" + monthOfYear;
            if (tmpd.length() == 1) {
                tmpd = "0" + dayOfMonth;
            }
            if (tmpm.length() == 1) {
                tmpm = "0" + monthOfYear;
            }
            Date currentTime = c.getTime();
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(tmpm)));
            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
            // Overwrites the shared localTime field. A later parlor change in showParlor rebuilds
            // it from the current date anyway.
            localTime = formatter.format(currentTime) + " GMT+0530 (India Standard Time)";
            Log.e("time", year + "-" + tmpm + "-" + tmpd + localTime);
            // Sends a request for the picked month with whatever pId is currently set. If
            // showParlor never set pId because no login was stored, the request goes out with a
            // null parlor id.
            fetchData(localTime);
        }
    }
}
