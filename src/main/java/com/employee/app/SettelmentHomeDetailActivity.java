/*
 * Shows the full breakdown of one settlement, built from the JSON that SettelmentHomeActivity
 * passes in the "val" extra. It displays totals, counts, a list of payment-breakup rows built at
 * runtime, an optional UTR card and the appointment list. All views come from the generated
 * SettelmentHomeDetailActivity_ViewBinding, so inItView runs only after ButterKnife.bind. A
 * floating button opens the phone dialer with a fixed number.
 */
package com.employee.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterSettlementAppointment;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Settlement.SettlementDetailData;
import com.employee.app.models.login.LoginResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SettelmentHomeDetailActivity extends AppCompatActivity {
    TextView txtbankdeposit;
    TextView txt_total_appointments;
    TextView txtx_booking_value;
    TextView txt_tot_cash_apt;
    TextView txt_tot_cash_collected;
    TextView txt_tot_online_apt;
    TextView txt_tot_online_collected;
    TextView txt_booking_total;
    TextView txt_time;
    TextView txt_period,txt_utr,txt_utr_,txt_trans_amount;
    CardView card_utr;
    RecyclerView rec_app;
    LinearLayout ll_price_container;
    LoginResponse login_response;
    Unbinder unbinder;
    SettlementDetailData home_response;
    AdapterSettlementAppointment adapter;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlementdetail_new);
        setToolBar();
        unbinder = ButterKnife.bind(this);
        // The adapter must exist before inItView, which attaches it to rec_app and hands it the
        // appointments.
        adapter = new AdapterSettlementAppointment(this);
        inItView();
        FloatingActionButton fl_call = findViewById(R.id.fl_call);
        fl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100000"));
                startActivity(intent);
            }
        });

    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Settlement Detail");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    private void inItView() {
        getUserData();
        String value = getIntent().getStringExtra("val");
        // Every line below reads home_response, so this screen depends on the "val" extra written
        // by SettelmentHomeActivity.goDetail.
        home_response = new Gson().fromJson(value, SettlementDetailData.class);
        // This text is replaced further down by the block that shows negative transfers as zero.
        txt_trans_amount.setText(AppConstant.CURRENCY+(int)home_response.getNetAmountTransferred());
        txt_total_appointments.setText(home_response.getNoOfAppointments());
        txt_period.setText(home_response.getPeriod());
        txt_time.setText(home_response.getPaymentDate());
        txt_tot_cash_collected.setText(AppConstant.CURRENCY + (int) home_response.getAmountCollected());
        // Both booking labels show the same truncated booking value.
        txt_booking_total.setText(AppConstant.CURRENCY + (int) home_response.getBookingValue());
        txtx_booking_value.setText(AppConstant.CURRENCY + (int) home_response.getBookingValue());
        txt_tot_cash_apt.setText(home_response.getTotalCashAppointments() + "");
        txt_tot_online_apt.setText("" + home_response.getTotalOnlineAppointments() + "");
        txt_tot_online_collected.setText(AppConstant.CURRENCY + (int) home_response.getTotalOnlineCollected());
        txtbankdeposit.setText(AppConstant.CURRENCY + (int) home_response.getNetAmountTransferred() + "");
        // Rows are rebuilt only when a breakup exists. removeAllViews first empties the container
        // so the new rows are not added after its existing children.
        if (home_response.getPaymentBreakup() != null && home_response.getPaymentBreakup().size() > 0) {
            ll_price_container.removeAllViews();
            for (int i = 0; i < home_response.getPaymentBreakup().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.row_price_settelment, null);
                TextView txt_title = view.findViewById(R.id.txt_title);
                TextView txt_subs_title = view.findViewById(R.id.txt_subs_title);
                TextView txtrevenue = view.findViewById(R.id.txtrevenue);
                txt_title.setText(home_response.getPaymentBreakup().get(i).getName());
                // A negative amount is shown with a minus sign before the currency. The cast binds
                // before the multiply, so -250.6 becomes (int) -250.6 = -250, times -1 = 250,
                // giving "-" + CURRENCY + "250". Non-negative amounts print truncated, e.g. 99.9
                // as 99.
                if (home_response.getPaymentBreakup().get(i).getAmount()<0){
                    txtrevenue.setText("-" + AppConstant.CURRENCY + (int) home_response.getPaymentBreakup().get(i).getAmount()*-1);
                }else {
                    txtrevenue.setText("₹" + (int) home_response.getPaymentBreakup().get(i).getAmount());
                }
                // The subtitle is made visible only when it is non-empty; otherwise it keeps the
                // visibility set in row_price_settelment.
                if (home_response.getPaymentBreakup().get(i).getSubtitle().length()>0){
                    txt_subs_title.setVisibility(View.VISIBLE);
                    txt_subs_title.setText(home_response.getPaymentBreakup().get(i).getSubtitle());
                }

                ll_price_container.addView(view);

            }

        }
        // Overrides the earlier text: a negative net transfer shows as zero, e.g. -120.0 shows
        // CURRENCY + "0", while 845.7 shows 845.
        if (home_response.getNetAmountTransferred()<0){
            txt_trans_amount.setText(AppConstant.CURRENCY + "0" );
        }else {
            txt_trans_amount.setText(AppConstant.CURRENCY + (int) home_response.getNetAmountTransferred() + "");

        }
        // The card appears only for a non-null, non-empty UTR, which is written into both UTR
        // labels; otherwise the whole card is hidden.
        if (home_response.getUtr() != null && home_response.getUtr().length()>0) {
            card_utr.setVisibility(View.VISIBLE);
            txt_utr.setText(home_response.getUtr() + "");
            txt_utr_.setText(home_response.getUtr() + "");
        } else {
            card_utr.setVisibility(View.GONE);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rec_app.setLayoutManager(llm);
        rec_app.setAdapter(adapter);
        adapter.setData(home_response.getAppointments());

    }

    /**
     * Same SnappyDB lookup as in SettelmentHomeActivity: login_response is set only when
     * "loginDetail" exists and the read succeeds.
     */
    private void getUserData() {
        DB db = null;
        try {
            db = DBFactory.open(getApplicationContext());
            if (db.exists("loginDetail")) {
                login_response = db.getObject("loginDetail", LoginResponse.class);
            }

        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
