/*
 * Closes out a billing appointment for staff. It reads an appointment passed as JSON in the
 * launching intent, shows its bill breakdown and payment inputs, can send an OTP to the client,
 * and submits completion or cancellation to the server. onCreate wires views and listeners, then
 * setPayableBreakup binds the summary views and setData fills them. Submit checks the OTP and
 * amounts, then either calls sendData directly or first posts a cash/card split through
 * paymentMethodApi, whose success leads into sendData. The spinner-driven status, the shared
 * progress dialog and the OTP countdown timer are state used across these asynchronous callbacks.
 */
package com.employee.app.activities.billing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.Appointment.ChangePaymentPost;
import com.employee.app.models.billing.Appointment.ChangePaymentResponse;
import com.employee.app.models.billing.Appointment.CompletePost;
import com.employee.app.models.billing.Appointment.CompleteResponse;
import com.employee.app.models.billing.CurrentAppointment.Datum;
import com.employee.app.models.billing.OTP.OtpPost;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteAppointmentActivity extends AppCompatActivity {


    /**
     * Bill summary labels; most are bound in setPayableBreakup and written in setData, so they
     * stay null until that chain has run.
     */
    private TextView txt_menu_price, txt_discount, txt_tax,
            txt_membership_credits_used, txt_extra_discount, txt_grandtotal,
            txt_service_amount,
            txt_bill_summary_freebee, txt_bill_summary_coupon,
            txt_service_total,
            txt_bill_summary_subs_price,
            txt_bill_summary_subs, txtViewSUbTotal, txtViewTotalTax,
            txtViewGrandTotal;

    private LinearLayout ll_biil_tax,
            ll_extra_discount, ll_membership_credits_used,
            ll_freebie_use, ll_coupon_use, ll_subs_use,
            ll_subs_amount;

    /**
     * Status code sent with the completion request: 3 by default and for spinner position 0, 2 for
     * position 1, which sendData reports as a cancellation.
     */
    private int status = 3;
    /**
     * Appointment parsed from the intent extra; every later step reads its payment method, amounts
     * and ids from here.
     */
    private Datum data;
    private LinearLayout linear_card, linear_cash, linear_otp, linear_app;
    private TextView txt_submit, txt_send_otp,txt_beu_app;
    private Spinner spinner_;
    private TextInputEditText etxt_coupon, etxt_otp,
            etxt_card, etxt_cash;
    private LinearLayout linear_online;
    private UserCart saved_cart;
    private ProgressDialog progressdialog;
    /**
     * Timer driving the OTP resend countdown; only one runs at a time because countDown cancels
     * the previous one before creating another.
     */
    private int amt = 0;
    private CountDownTimer timer;
    /**
     * Intent extra key whose value must be a JSON string that Gson can map onto Datum.
     */
    public static final String DATA = "com.beusalons.billingapp.cartactivity.data.complete";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_appointment);
        // A missing extra or missing key leaves data null rather than throwing at this point.
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(DATA)) {
            data = new Gson().fromJson(extras.getString(DATA), Datum.class);
        } else {
            data = null;
        }
        setToolBar();

        spinner_ = (Spinner) findViewById(R.id.spinner_);
        // Only positions 0 and 1 change status; any other position keeps the last value, and
        // nothing selected keeps the default of 3.
        spinner_.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position == 0) {
                    status = 3;
                } else if (position == 1) {
                    status = 2;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        linear_card = (LinearLayout) findViewById(R.id.linear_card);
        linear_cash = (LinearLayout) findViewById(R.id.linear_cash);
        linear_app = (LinearLayout) findViewById(R.id.linear_app);
        etxt_coupon = (TextInputEditText) findViewById(R.id.etxt_coupon);
        etxt_otp = (TextInputEditText) findViewById(R.id.etxt_otp);
        txt_send_otp = (TextView) findViewById(R.id.txt_send_otp);
        etxt_card = (TextInputEditText) findViewById(R.id.etxt_card);
        etxt_cash = (TextInputEditText) findViewById(R.id.etxt_cash);
        txt_beu_app = (TextView) findViewById(R.id.txt_beu_app);
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first match wins. OTP length is checked first,
                // unless the parlor type is 4, which hides the OTP row. App payments (method 5) go
                // straight to sendData. Cash-only for a cash appointment, or card-only for a card
                // appointment, also needs no payment update. Any other amount mix, such as a split
                // or a changed method, is posted through paymentMethodApi before completing.
                if (etxt_otp.getText().length() < 4 && BeuSalonsSharedPrefrence.getParlorType() != 4) {
                    etxt_otp.setError("Please Enter Otp");
                } else if (data.getPaymentMethod() == 5) {
                    sendData();
                } else if (data.getPaymentMethod() == 1 && etxt_cash.getText().length() > 0 && etxt_card.getText().length() == 0) {
                    sendData();
                } else if (data.getPaymentMethod() == 2 && etxt_card.getText().length() > 0 && etxt_cash.getText().length() == 0) {
                    sendData();
                } else if (etxt_cash.getText().length() > 0 || etxt_card.getText().length() > 0) {

                    paymentMethodApi();
                } else {
                    Toast.makeText(view.getContext(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
                }


            }
        });
        linear_otp = (LinearLayout) findViewById(R.id.linear_otp);
        // Parlor type 4 skips OTP entirely, so the row is hidden here and sendData omits the OTP
        // field.
        if (BeuSalonsSharedPrefrence.getParlorType() == 4) {
            linear_otp.setVisibility(View.GONE);
        } else {
            linear_otp.setVisibility(View.VISIBLE);
        }

        // The "change" link reveals the other amount field for a cash or card appointment,
        // allowing a split payment.
        TextView tv = (TextView) findViewById(R.id.txt_change);


        // Shows only the field matching the stored method and prefills it with the payable amount
        // truncated to whole units, e.g. 499.9 becomes "499". App payments show a read-only amount
        // and hide the change link.
        if (data.getPaymentMethod() == 1) {
            linear_card.setVisibility(View.GONE);
            linear_cash.setVisibility(View.VISIBLE);
            linear_app.setVisibility(View.GONE);
            etxt_cash.setText("" + (int) data.getPayableAmount());
            tv.setVisibility(View.VISIBLE);
        } else if (data.getPaymentMethod() == 2) {
            linear_card.setVisibility(View.VISIBLE);
            linear_cash.setVisibility(View.GONE);
            linear_app.setVisibility(View.GONE);
            etxt_card.setText("" + (int) data.getPayableAmount());
            tv.setVisibility(View.VISIBLE);
        } else if (data.getPaymentMethod() == 5) {
            linear_card.setVisibility(View.GONE);
            linear_cash.setVisibility(View.GONE);
            linear_app.setVisibility(View.VISIBLE);
            txt_beu_app.setText(AppConstant.CURRENCY + (int) data.getPayableAmount());
            tv.setVisibility(View.GONE);

        }
        // Filling the revealed second field makes both fields non-empty, so submit falls through
        // to paymentMethodApi instead of completing directly.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getPaymentMethod() == 1) {
                    linear_card.setVisibility(View.VISIBLE);
                } else if (data.getPaymentMethod() == 2) {
                    linear_cash.setVisibility(View.VISIBLE);

                }
            }
        });


        txt_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOtp();
            }
        });

        // Non-cancelable dialog shared by paymentMethodApi and sendData, so the user cannot leave
        // or resubmit while a request is in flight.
        progressdialog = new ProgressDialog(this);
        progressdialog.setMessage("Please Wait...");
        progressdialog.setCancelable(false);
        // Must run after the views above exist; it binds the summary views and then fills them
        // from data.
        setPayableBreakup();

    }

    /**
     * Starts the 60 second countdown before the request, so the button is disabled at once. Any
     * failure path calls countDown(true) to re-enable it immediately instead of waiting out the
     * timer.
     */
    private void sendOtp() {
        countDown(false);
        OtpPost otpPost = new OtpPost();
        otpPost.setAppointmentId(data.getAppointmentId());
        otpPost.setNumbers(data.getClient().getPhoneNumber());
        otpPost.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        otpPost.setMessage("");

        otpPost.setPayableAmount(data.getPayableAmount() + "");
        otpPost.setType("T");
        // CRM customers get a random code: nextInt(8999) returns 0..8998, so adding 1000 gives a
        // four-digit value from 1000 to 9998.
        int val;
        if (data.isCustomerCrmFlag()) {
            val = new SecureRandom().nextInt(8999) + 1000;
        } else {
            val = Integer.parseInt(data.getClient().getPhoneNumber().substring(0, 4));
        }
        // The code is generated on the device and sent in the request; submit only checks that the
        // entered OTP has at least four characters.
        otpPost.setOtp(val + "");
        ServiceGenerator.getClient().create(ApiInterface.class).sendOtp(otpPost)
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                        if (response.isSuccessful()) {
                            // Only a body with success true counts as sent; any other outcome
                            // resets the countdown so staff can retry.
                            if (response.body().isSuccess()) {
                                Log.i("sendotp", "in the success");
                                Toast.makeText(CompleteAppointmentActivity.this, "Otp Sent To " + data.getClient().getPhoneNumber(), Toast.LENGTH_LONG).show();

                            } else {
                                Log.i("sendotp", "in the not success");
                                countDown(true);
                            }
                        } else {
                            Log.i("sendotp", "in the else");
                            countDown(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        Log.i("sendotp", "in the failure: " + t.getMessage() + " " + t.getCause() + " " + t.getStackTrace());
                        countDown(true);
                    }
                });
    }

    /**
     * Binds every summary view before setData runs; setData dereferences these fields without null
     * checks, so new rows must be bound here as well.
     */
    private void setPayableBreakup() {
        txt_menu_price = (TextView) findViewById(R.id.txt_bill_summary_menu_price);
        txt_discount = (TextView) findViewById(R.id.txt_bill_summary_discount);
        txt_tax = (TextView) findViewById(R.id.txt_bill_summary_tax);
        txt_extra_discount = (TextView) findViewById(R.id.txt_extra_discount);
        txt_bill_summary_coupon = (TextView) findViewById(R.id.txt_bill_summary_coupon);
        txt_service_total = (TextView) findViewById(R.id.txt_service_total);


        txt_membership_credits_used = (TextView)
                findViewById(R.id.txt_membership_credits_used);


        txt_bill_summary_freebee = (TextView)
                findViewById(R.id.txt_bill_summary_freebee);


        txt_bill_summary_subs_price = (TextView)
                findViewById(R.id.txt_bill_summary_subs_price);

        txt_bill_summary_subs = (TextView) findViewById(R.id.txt_bill_summary_subs);
        txtBillSummaryGrandTotal = (TextView) findViewById(R.id.txt_bill_summary_grand_total);
        txtViewSUbTotal = (TextView) findViewById(R.id.txtView_sub_total);
        txtViewTotalTax = (TextView) findViewById(R.id.txtView_total_tax);
        txtViewGrandTotal = (TextView) findViewById(R.id.txtView_grand_total);
        txt_service_amount = (TextView) findViewById(R.id.txt_service_amount);
        txt_grandtotal = (TextView) findViewById(R.id.txt_grandtotal);
        ll_biil_tax = (LinearLayout) findViewById(R.id.ll_biil_tax);

        ll_extra_discount = (LinearLayout) findViewById(R.id.ll_extra_discount);

        ll_coupon_use = (LinearLayout)
                findViewById(R.id.ll_coupon_use);

        ll_membership_credits_used = (LinearLayout) findViewById(R.id.ll_membership_credits_used);

        linear_online = (LinearLayout) findViewById(R.id.linear_online);

        ll_freebie_use = (LinearLayout)
                findViewById(R.id.ll_freebie_use);

        ll_subs_use = (LinearLayout)
                findViewById(R.id.ll_subs_use);

        ll_subs_amount = (LinearLayout)
                findViewById(R.id.ll_subs_amount);


        setData();


    }


    /**
     * Declared apart from the other labels, but like them it is assigned in setPayableBreakup
     * before setData uses it.
     */
    private TextView txtBillSummaryGrandTotal;


    private void setData() {

        // The paid flag switches both the grand total label and its color, and below it decides
        // whether the subscription amount is shown or added to the total.
        if (data.getPaid()) {
            txt_grandtotal.setText("Amount Paid");
            txtBillSummaryGrandTotal.setTextColor(ContextCompat.getColor(this,
                    R.color.colorGreen));
        } else {
            txt_grandtotal.setText("Amount to be paid");
            txtBillSummaryGrandTotal.setTextColor(ContextCompat.getColor(this,
                    R.color.black_ninety));
        }


        /**
         * Membership Credits
         */

        int membership_credits_used = (int) (data.getCreditUsed() != null && !data.getCreditUsed().equalsIgnoreCase("") ? Double.parseDouble(data.getCreditUsed()) : 0.00);

        if (membership_credits_used > 0) {

            ll_membership_credits_used.setVisibility(View.VISIBLE);
            txt_membership_credits_used.setText("(-) " + AppConstant.CURRENCY + data.getCreditUsed());

        } else {
            ll_membership_credits_used.setVisibility(View.GONE);
        }

        /**
         * Service amount Subtotal
         */


        double discount = data.getDiscount();
        // Truncates the discount to whole units, so 0.6 becomes 0 and the label shows "(-) " plus
        // currency and 0.
        discount = (int) discount;
        txt_menu_price.setText(AppConstant.CURRENCY + (int) data.getSubtotal());

        txt_discount.setText(discount > 0 ? "(-) " + AppConstant.CURRENCY + (int) discount : "(-) " + AppConstant.CURRENCY + "0");


        if (data.getLoyalitySubscription() > 0) {
            ll_subs_use.setVisibility(View.VISIBLE);
            txt_bill_summary_subs.setText("(-) " + AppConstant.CURRENCY + (int)data.getLoyalitySubscription());
        } else {
            ll_subs_use.setVisibility(View.GONE);
        }


        ll_extra_discount.setVisibility(View.GONE);


        // The subscription row is shown only once paid; while unpaid, the amount is added to the
        // total further down.
        if (data.getSubscriptionAmount() > 0 && data.getPaid()) {
            ll_subs_amount.setVisibility(View.VISIBLE);
            txt_bill_summary_subs_price.setText(AppConstant.CURRENCY + (int)data.getSubscriptionAmount());
        } else {
            ll_subs_amount.setVisibility(View.GONE);
        }


        // Subtotal is truncated before tax is added, e.g. subtotal 1000.7 and tax 180.5 give
        // 1180.5, shown as 1180.
        double sub_total = (int) data.getSubtotal() + data.getTax();


        txt_service_total.setText(AppConstant.CURRENCY + (int) sub_total);

        // Subtracts the truncated membership credits and the full loyalty points. Continuing the
        // example with 100 credits and 50 points: 1180.5 - 150 = 1030.5.
        double temp_grand_total = sub_total - (membership_credits_used + data.getLoyalityPoints());





        // While unpaid, the subscription amount is added on top, e.g. 1030.5 + 200 = 1230.5.
        if (!data.getPaid())
            temp_grand_total += data.getSubscriptionAmount();



        // Rounds up for display, so 1230.5 shows as 1231, while the rows above truncate.
        txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + (int) Math.ceil(temp_grand_total));


        /**
         * Tax
         */
        if (data.getTax() > 0) {
            ll_biil_tax.setVisibility(View.VISIBLE);
            txt_tax.setText("(+) " + AppConstant.CURRENCY + (int) data.getTax());
        } else {
            ll_biil_tax.setVisibility(View.GONE);
        }

        /**
         * Freebie Points
         */
        if (data.getLoyalityPoints() > 0) {
            ll_freebie_use.setVisibility(View.VISIBLE);
            // Freebie points shown net of points covered by the subscription and the coupon, e.g.
            // 300 - 100 - 50 = 150. A result of zero or less hides the row even though the raw
            // points were positive.
            int applyable_loyalty_points = (int) data.getLoyalityPoints() - (int) data.getLoyalitySubscription() - (int) data.getCouponLoyalityPoints();
            if (applyable_loyalty_points > 0) {
                txt_bill_summary_freebee.setText("(-) " + applyable_loyalty_points);
            } else {
                ll_freebie_use.setVisibility(View.GONE);
            }
        } else {
            ll_freebie_use.setVisibility(View.GONE);

        }

        /**
         * Coupon Freebie points
         */
        if (data.getCouponLoyalityPoints() > 0) {
            ll_coupon_use.setVisibility(View.VISIBLE);
            txt_bill_summary_coupon.setText("(-) " + (int) data.getCouponLoyalityPoints());
        } else {
            ll_coupon_use.setVisibility(View.GONE);
        }

    }


    /**
     * With cancel false, disables the OTP button and counts down 60 seconds with one-second ticks,
     * e.g. 42000 ms left shows 42. With cancel true, the new timer is never started and onFinish
     * is called directly, restoring the label and enabling the button at once.
     */
    private void countDown(boolean cancel) {
        // Stops any running countdown so an old timer cannot overwrite the label or re-enable the
        // button later.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                txt_send_otp.setText("Seconds Remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                txt_send_otp.setText("Send OTP");
                txt_send_otp.setEnabled(true);

            }
        };
        if (cancel) {
            timer.onFinish();
        } else {
            txt_send_otp.setEnabled(false);
            timer.start();
        }
    }




    /**
     * Sends the amounts entered in the fields as the appointment's payment split. Card is coded 2
     * and cash 1, matching the payment method codes checked in onCreate. Amounts are sent as the
     * raw field text.
     */
    private void paymentMethodApi() {
        progressdialog.show();

        ChangePaymentPost changePaymentPost = new ChangePaymentPost();

        List<ChangePaymentPost.Data> list = new ArrayList<ChangePaymentPost.Data>();

        if (etxt_card.getText().length() > 0) {
            // This local data shadows the appointment field within this block; the appointment id
            // below reads the field again.
            ChangePaymentPost.Data data = changePaymentPost.new Data();
            data.setName("card");
            data.setValue(2);
            data.setAmount(etxt_card.getText().toString());
            list.add(data);
        }

        if (etxt_cash.getText().length() > 0) {
            ChangePaymentPost.Data data = changePaymentPost.new Data();
            data.setName("cash");
            data.setValue(1);
            data.setAmount(etxt_cash.getText().toString());
            list.add(data);

        }
        // Submit only reaches here when at least one field has text, so the list holds one or two
        // entries.
        changePaymentPost.setPaymentMethod(list);
        changePaymentPost.setAppointmentId(data.getAppointmentId());

        ServiceGenerator.getClient().create(ApiInterface.class).sendData(changePaymentPost)
                .enqueue(new Callback<ChangePaymentResponse>() {
                    @Override
                    public void onResponse(Call<ChangePaymentResponse> call, Response<ChangePaymentResponse> response) {

                        if (response.isSuccessful()) {
                            // On success the dialog stays up and sendData continues the flow;
                            // every failure path dismisses it and shows a retry message.
                            if (response.body().isSuccess()) {
                                Log.i("changepayment", "on success");
                                sendData();
                            } else {
                                Log.i("changepayment", "in the not success");
                                Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                                progressdialog.dismiss();

                            }
                        } else {
                            Log.i("changepayment", "in the else");
                            Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                            progressdialog.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<ChangePaymentResponse> call, Throwable t) {
                        Log.i("changepayment", "on failure: " + t.getStackTrace() + " " + t.getCause());
                        Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                        progressdialog.dismiss();

                    }
                });
    }

    /**
     * Completes or cancels the appointment using the current status. It is called directly from
     * submit or after a successful payment update, so the dialog may already be showing. The OTP
     * is included only when the parlor type is not 4.
     */
    private void sendData() {
        progressdialog.show();
        CompletePost completePost = new CompletePost();
        completePost.setAppointmentId(data.getAppointmentId());
        completePost.setStatus(status);
        if (BeuSalonsSharedPrefrence.getParlorType() != 4) {
            completePost.setOtp(etxt_otp.getText().toString());
        }

        ServiceGenerator.getClient().create(ApiInterface.class).sendData(completePost)
                .enqueue(new Callback<CompleteResponse>() {
                    @Override
                    public void onResponse(Call<CompleteResponse> call, Response<CompleteResponse> response) {

                        if (response.isSuccessful()) {
                            // On success, shows a message that depends on status, then returns to
                            // HomeActivity. CLEAR_TOP drops activities stacked above it, and
                            // finish removes this screen.
                            if (response.body().isSuccess()) {
                                Log.i("complete", "in the success");
                                progressdialog.dismiss();


                                if (status == 2) {
                                    Toast.makeText(CompleteAppointmentActivity.this, "Appointment Canceled", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(CompleteAppointmentActivity.this, "Appointment Completed", Toast.LENGTH_LONG).show();
                                }
                                Intent i = new Intent(CompleteAppointmentActivity.this, HomeActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            } else {
                                // A rejected or failed request keeps this screen open with the
                                // entered values, so staff can submit again.
                                Log.i("complete", "in the not success");
                                Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                                progressdialog.dismiss();

                            }
                        } else {
                            Log.i("complete", "in the else");
                            Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                            progressdialog.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<CompleteResponse> call, Throwable t) {
                        Log.i("complete", "on failure: " + t.getCause() + " " + t.getStackTrace());

                        Toast.makeText(CompleteAppointmentActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_LONG).show();
                        progressdialog.dismiss();

                    }
                });

    }


    /**
     * Styles the toolbar and enables the up arrow, which onOptionsItemSelected routes to the back
     * action.
     */
    private void setToolBar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Complete Appointment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Utility.applyFontForToolbarTitle(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks do not update the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // The toolbar up arrow behaves like the system back button instead of navigating to a
            // parent activity.
            case android.R.id.home:
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }


}
