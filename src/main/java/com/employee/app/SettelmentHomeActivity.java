/*
 * Shows an employee's settlement summary. On creation it loads the stored login record, posts that
 * employee's id to the settlement-home endpoint, and copies the returned figures into one shared
 * SettlementDetailData while filling the summary labels and the previous-settlements list. The
 * view fields are filled by the generated SettelmentHomeActivity_ViewBinding during
 * ButterKnife.bind, so setContentView and the binding must both come before any use of them.
 * Tapping the underlined link turns the collected data into JSON and hands it to
 * SettelmentHomeDetailActivity. open shows a small dialog with a reference number and a formatted
 * date.
 */
package com.employee.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Settlement.Home.SettelmentHomePost;
import com.employee.app.models.Settlement.Home.SettelmentHomeResponse;
import com.employee.app.models.Settlement.Home.SettlementTrackingAdapter;
import com.employee.app.models.Settlement.SettlementDetailData;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettelmentHomeActivity extends AppCompatActivity {
    TextView txtbankdeposit;
    TextView txtrevenue;
    TextView txt_more;
    TextView txtappts;
    TextView txtpreiod;
    TextView txtamntcollected;
    ProgressBar loading_;
    RecyclerView recycler_tracking;
    LoginResponse login_response;
    Unbinder unbinder;
    /**
     * Filled field by field when the request succeeds. It is created empty in onCreate so goDetail
     * always has an object to serialise; if the link is tapped before the response arrives, the
     * detail screen gets that empty object.
     */
    SettlementDetailData homeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlementhome);
        homeResponse = new SettlementDetailData();
        setToolBar();
        // Binding must follow setContentView, which installs the layout it searches. It must also
        // come before inItView and fetchData, which touch the bound views; a missing view id makes
        // the binding throw.
        unbinder = ButterKnife.bind(this);
        inItView();
        // fetchData reads login_response, so it depends on inItView having called getUserData
        // first.
        fetchData();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Settlement Home");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void inItView() {
        getUserData();
        recycler_tracking.setLayoutManager(new LinearLayoutManager(this));
        SpannableString content = new SpannableString("More Details...");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_more.setText(content);
    }

    /**
     * Bound as the click handler of txt_more. The whole homeResponse goes as one JSON string under
     * the "val" extra, which SettelmentHomeDetailActivity parses back into the same class.
     */
    public void goDetail() {
        Intent intent = new Intent(SettelmentHomeActivity.this, SettelmentHomeDetailActivity.class);
        intent.putExtra("val",new Gson().toJson(homeResponse));
        startActivity(intent);
    }


    /**
     * The request is queued and the callback runs later, so the progress bar shown here stays
     * visible until the callback hides it.
     */
    private void fetchData() {
        if (login_response == null) return;
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        SettelmentHomePost post = new SettelmentHomePost();
        post.setEmployeeId(login_response.getBody().getuId());
        post.setVersion(1);
        loading_.setVisibility(View.VISIBLE);
        ai.getSetteHome(post).enqueue(new Callback<SettelmentHomeResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<SettelmentHomeResponse> call, final Response<SettelmentHomeResponse> response) {
                if (response.isSuccessful()) {
                    loading_.setVisibility(View.GONE);
                    if (response.body() != null) {
                        // Fields are copied only when the HTTP call succeeds and the body reports
                        // success. A body with success false shows a toast with
                        // response.message(), which in Retrofit is the HTTP status message, not
                        // text from the body.
                        if (response.body().getSuccess()) {
                            homeResponse.setAmountCollected(response.body().getData().getAmountCollected());
                            homeResponse.setBankDepositPending(response.body().getData().getBankDepositPending());
                            homeResponse.setRevenu(response.body().getData().getRevenu());
                            homeResponse.setBookingValue(response.body().getData().getBookingValue());
                            homeResponse.setTotalOnlineCollected(response.body().getData().getTotalOnlineCollected());
                            homeResponse.setNoOfAppointments(response.body().getData().getNoOfAppointments());
                            homeResponse.setPeriod(response.body().getData().getPeriod());
                            homeResponse.setCommisionPreviousDues(response.body().getData().getCommisionPreviousDues());
                            homeResponse.setCommission(response.body().getData().getCommission());
                            homeResponse.setNetAmountTransferred(response.body().getData().getNetAmountTransferred());
                            homeResponse.setTotalAppointments(response.body().getData().getTotalAppointments());
                            homeResponse.setTotalCashAppointments(response.body().getData().getTotalCashAppointments());
                            homeResponse.setTotalOnlineAppointments(response.body().getData().getTotalOnlineAppointments());
                            homeResponse.setAppointments(response.body().getData().getAppointments());
                            homeResponse.setHomeServiceConveyanceFee(response.body().getData().getHomeServiceConveyanceFee());
                            homeResponse.setHomeServiceMinimumSupportFee(response.body().getData().getHomeServiceMinimumSupportFee());
                            // A missing breakup leaves the field as it was instead of overwriting
                            // it with null.
                            if (response.body().getData().getPaymentBreakup()!=null){
                                homeResponse.setPaymentBreakup(response.body().getData().getPaymentBreakup());
                            }
                            Log.e("tag", "" + response.body());
                            // A positive amount is shown as a whole number, e.g. 1250.9 becomes
                            // CURRENCY + "1250". Zero and negative amounts show "0". A value such
                            // as 0.4 passes the check but still prints 0 after the cast.
                            if (response.body().getData().getBankDepositPending() > 0){
                                txtbankdeposit.setText(AppConstant.CURRENCY + (int) response.body().getData().getBankDepositPending() + "");
                            } else {
                                txtbankdeposit.setText(AppConstant.CURRENCY + "0");
                            }
                            // The (int) casts here and below drop the fraction toward zero instead
                            // of rounding, so 999.99 shows as 999.
                            txtrevenue.setText(AppConstant.CURRENCY + (int) response.body().getData().getRevenu() + "");
                            txtappts.setText(response.body().getData().getNoOfAppointments());
                            txtpreiod.setText(response.body().getData().getPeriod());
                            txtamntcollected.setText(AppConstant.CURRENCY + (int) response.body().getData().getAmountCollected() + "");
                            // The adapter is attached only for a non-empty list; otherwise the
                            // recycler keeps no adapter and shows nothing.
                            if (response.body().getData().getPreviousSettlements().size()>0){
                             SettlementTrackingAdapter adapter = new SettlementTrackingAdapter(SettelmentHomeActivity.this,response.body().getData().getPreviousSettlements());
                             recycler_tracking.setAdapter(adapter);
                            }

                        } else {
                            Toast.makeText(SettelmentHomeActivity.this, response.message() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    loading_.setVisibility(View.GONE);
                    Toast.makeText(SettelmentHomeActivity.this, response.message() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SettelmentHomeResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_.setVisibility(View.GONE);
                Toast.makeText(SettelmentHomeActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds a new Dialog from dialog_settelment on every call. It shows utrNo as given and the
     * date passed through ConstantHelper.getDateTimeFormate, and the Done label dismisses it.
     */
    public void open(View view, final String utrNo, String date) {
        ConstantHelper.getDateTimeFormate(date);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_settelment);
        TextView txt_utr = dialog.findViewById(R.id.txt_utr);
        TextView txt_released = dialog.findViewById(R.id.txt_released);
        TextView txt_done = dialog.findViewById(R.id.txt_done);
        txt_utr.setText(utrNo);
        txt_released.setText(ConstantHelper.getDateTimeFormate(date));
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads the "loginDetail" object from SnappyDB into login_response. If the key is absent or
     * the read throws, login_response keeps its current value, which is null in a fresh activity.
     */
    private void getUserData() {
        try {
            DB db = DBFactory.open(getApplicationContext());
            try {
                if (db.exists("loginDetail")) {
                    login_response = db.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                db.close();
            }

        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, enabled in setToolBar, arrives as android.R.id.home and is
        // handled as a back press; all other items go to the superclass.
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
