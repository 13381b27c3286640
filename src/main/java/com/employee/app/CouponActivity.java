/*
 * Lists the coupons of one salon, grouped by discount, for the logged-in user. onCreate sets the
 * toolbar, binds views and calls inItView, which loads the cached login and lets showParlor choose
 * a parlor. Users allowed to pick among salons get a spinner; everyone else gets the first parlor
 * in the login. Each chosen parlor id goes to fetchData, which requests its coupons and inflates
 * one header per group and one row per coupon into the container. Inactive coupons also show
 * details of an appointment.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Employee.EmployeePost;
import com.employee.app.models.coupon.CouponCodeResponseData;
import com.employee.app.models.coupon.CouponData;
import com.employee.app.models.coupon.CouponDataResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends AppCompatActivity {
    CardView card_Salon;
    Spinner spinnerSelectSalon;
    LoginResponse login_response;
    LinearLayout mContainerView;
    View mLoadingView;
    TextView txtView_no_data;
    /**
     * The parlor id last passed to fetchData.
     */
    private String pId;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_code_activity);
        setToolBar();
        // Binding must come before inItView, which uses mLoadingView right away.
        unbinder = ButterKnife.bind(this);
        inItView();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Coupons");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);

        }
    }

    private void showParlor() {
        // Because && binds tighter than ||, this reads (more than one parlor and uType 1) or
        // (uType 0 and role 7). So uType 1 with two parlors, or uType 0 with role 7, gets the
        // salon picker.
        if (login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1 || login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7) {
            card_Salon.setVisibility(View.VISIBLE);
            // A Spinner reports its initial selection once it is laid out, so the first parlor
            // loads without a tap, and each later pick reloads the list.
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(CouponActivity.this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes the login's parlor list directly, since the adapter was built from
                    // that same list in the same order.
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData(pId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } else if (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 2 || login_response.getBody().getRole() == 8 || login_response.getBody().getRole() == 9) {
            // Reached for (uType 0 and role 2), or for role 8 or 9 whatever the uType. Like the
            // last branch, it takes the first parlor, so the list must not be empty or get(0)
            // throws.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            EmployeePost mEmployeePost = new EmployeePost();
            mEmployeePost.setpId(pId);
            mEmployeePost.setUserId(login_response.getBody().getuId());
            fetchData(pId);
        } else {
            // Everyone else has the picker hidden and sees the first parlor's coupons.
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            String empId = login_response.getBody().getuId();
            fetchData(pId);
        }

    }

    private void inItView() {
        // The salon card and spinner are not set by the binding class, so they are looked up here.
        card_Salon = (CardView) findViewById(R.id.card_Salon);
        spinnerSelectSalon = (Spinner) findViewById(R.id.spnSelect_Salon);
        // Hidden here and shown again by fetchData when a request starts.
        mLoadingView.setVisibility(View.GONE);
        // showParlor dereferences login_response at once, so a cached login must exist by this
        // point.
        getUserData();
        showParlor();
    }

    /**
     * Each call clears and rebuilds the container, so switching salons does not stack lists.
     * Unsuccessful responses leave the spinner showing; a failure hides it, empties the container
     * and shows the no-data text.
     */
    private void fetchData(String pid) {
        mLoadingView.setVisibility(View.VISIBLE);
        // Hidden at the start of each request so an earlier empty result does not linger.
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface mApiInterface =
                ServiceGenerator.getClient().create(ApiInterface.class);
        Call<CouponDataResponse> call = mApiInterface.getCoupons(pid);
        call.enqueue(new Callback<CouponDataResponse>() {

            @Override
            public void onResponse(Call<CouponDataResponse> call, final Response<CouponDataResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Retrofit on Android delivers this callback on the main thread, so the views
                    // below can be built directly.
                    mLoadingView.setVisibility(View.GONE);
                    LayoutInflater inflater = null;
                    View convertView = null;
                    TextView txtCategory;
                    TextView txt_name, txt_phone, txt_time, txt_price;
                    TextView txt_code;
                    // Cleared also for an empty result, so the no-data text shows alone.
                    mContainerView.removeAllViews();
                    if (response.body().getData().size() > 0) {

                        for (int k = 0; k < response.body().getData().size(); k++) {
                            // Each row gets its own inflated view. For 2 groups of 3 coupons, the
                            // container gets 2 headers and 6 rows, 8 children in all.
                            inflater = (LayoutInflater) getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                            convertView = inflater.inflate(R.layout.coupon_header, null);
                            txtCategory = (TextView) convertView.findViewById(R.id.txt_category);

                            // The group name is used as the percentage, so a name of 15 shows "15%
                            // Discount Coupons".
                            txtCategory.setText((response.body().getData().get(k).getName()) + "% Discount Coupons");
                            // The bold font is loaded from assets again for each header.
                            txtCategory.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Lato-Bold.ttf"));
                            mContainerView.addView(convertView);
                            for (int j = 0; j < response.body().getData().get(k).getCoupons().size(); j++) {


                                inflater = (LayoutInflater) getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE);
                                // Inflated with no parent, so layout attributes on the row's root
                                // are dropped and addView applies the container's defaults.
                                convertView = inflater.inflate(R.layout.row_coupon_code, null);
                                txt_code = (TextView) convertView.findViewById(R.id.txt_coupon_code);
                                txt_code.setText(response.body().getData().get(k).getCoupons().get(j).getCouponCode());

                                // Used coupons show the appointment they were redeemed on
                                if (!response.body().getData().get(k).getCoupons().get(j).isActive()) {
                                    // An inactive coupon is expected to carry an appointment,
                                    // which getAppointment() supplies for the four fields below.
                                    txt_code.setBackgroundColor(getResources().getColor(R.color.light_blue));
                                    LinearLayout ll_appointment = (LinearLayout) convertView.findViewById(R.id.ll_appointment);
                                    ll_appointment.setVisibility(View.VISIBLE);
                                    txt_phone = (TextView) convertView.findViewById(R.id.txtViewEmp_phone);
                                    txt_name = (TextView) convertView.findViewById(R.id.txt_name_);
                                    txt_price = (TextView) convertView.findViewById(R.id.txt_price);
                                    txt_time = (TextView) convertView.findViewById(R.id.txtViewEmp_time);
                                    txt_phone.setText(response.body().getData().get(k).getCoupons().get(j).getAppointment().getClientPhoneNumber());
                                    txt_name.setText(response.body().getData().get(k).getCoupons().get(j).getAppointment().getClientName());
                                    txt_time.setText(response.body().getData().get(k).getCoupons().get(j).getAppointment().getAppointmentStartTime());
                                    // The currency prefix from AppConstant is prepended to the
                                    // subtotal.
                                    txt_price.setText(AppConstant.CURRENCY + response.body().getData().get(k).getCoupons().get(j).getAppointment().getSubtotal());
                                }
                                mContainerView.addView(convertView);
                            }

                        }

                    } else {
                        // Reached only when the data list is empty; a group with no coupons still
                        // gets its header.
                        txtView_no_data.setVisibility(View.VISIBLE);

                    }

                }

            }

            @Override
            public void onFailure(Call<CouponDataResponse> call, Throwable t) {
                mLoadingView.setVisibility(View.GONE);
                mContainerView.removeAllViews();
                txtView_no_data.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Same cached-login read as the chat screen. The DB is closed in finally, a missing key leaves
     * login_response null, and a SnappyDB error is only printed.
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
    public boolean onOptionsItemSelected(MenuItem item) {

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
        // Wraps the base context so every view this activity inflates passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
