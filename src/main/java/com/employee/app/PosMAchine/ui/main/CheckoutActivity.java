/*
 * POS checkout. Started by MainFragment and CartFragment with the cart as JSON in the "obj" extra
 * (DataToSend). It books the cart for the customer's phone number (P:getUserDetails), shows the
 * bill and the offers of that booking (OffersAdapter calls checkSubs / checkCoupon back, which book
 * again with the chosen offer or coupon; an offer that needs an OTP is confirmed with P:sendOtp
 * first), then takes the payment: cash or card are captured at once (P:captureAppointment, then
 * PaymentResultActivity "default" or "failed"), Paytm QR opens QrFragment. A cart rebuilt by
 * "Edit" in the upcoming appointments carries its appointment id, phone and name, so the booking
 * updates that appointment.
 */
package com.employee.app.PosMAchine.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Utils.BeuPOSshared0fPayment;
import com.employee.app.PosMAchine.Utils.BeuPOSsharedPreference;
import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.model.BookAndCapturePost;
import com.employee.app.PosMAchine.model.CartServiceListData;
import com.employee.app.PosMAchine.model.DataToSend;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.model.Offers;
import com.employee.app.PosMAchine.model.UserDataResponse;
import com.employee.app.PosMAchine.model.UserDetailPost;
import com.employee.app.PosMAchine.otpVerify.Send_Otp_checkout;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.PosMAchine.ui.adapetrs.OffersAdapter;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the checkout state across asynchronous calls. book fills appointmentId, and showBill fills
 * bill, clientUserId and newUser. verifyOtp books again, and pay reads all of them. Each book call
 * sends the whole cart with the appointment id from the previous reply, and pay refuses to run
 * until a bill has been shown.
 */
public class CheckoutActivity extends AppCompatActivity {

    /** Payment method codes, as the upcoming appointments read them: 1 cash, 2 card, 5 paid online. */
    private static final int METHOD_CASH = 1;
    private static final int METHOD_CARD = 2;
    /**
     * Only selectedPaymentMethod returns this code. book sends 0 in its place, while pay stores it
     * in both shared-preference helpers and opens QrFragment instead of capturing.
     */
    private static final int METHOD_PAYTM_QR = 5;
    /** Status sent with the capture: the appointment is booked (closing it later sends 3). */
    private static final int STATUS_BOOKED = 1;

    /** Offer type of the current bill (0 = none); OffersAdapter marks the matching offer as applied. */
    public int offtype = 0;
    /** Payable amount of the current bill, rounded up; OffersAdapter compares offers against it. */
    public double paybale_amount = 0;

    /**
     * Set once in onCreate and never null afterwards: a missing extra or a DataToSend without a
     * list leaves it empty. The same list object is sent as services by every book call.
     */
    private ArrayList<CartServiceListData> cartList;
    private EditText edt_phone, edt_name;
    private RadioGroup rg_gender, rg_payment;
    private TextView txt_tax, txt_payable;
    private LinearLayout ll_bill;
    private RecyclerView rec_offers;

    /**
     * Null for a new cart until the first successful booking. For an edited appointment it starts
     * from the first cart line. Every successful reply overwrites it, and verifyOtp and pay read
     * the latest value.
     */
    private String appointmentId;
    /**
     * Starts from the first cart line when editing, then is replaced from each bill by showBill.
     * pay sends it as userId and stores it.
     */
    private String clientUserId;
    /**
     * Set only by showBill. pay reads it only after checking that a bill exists.
     */
    private boolean newUser;
    /**
     * The last bill shown. While it is null, pay refuses to run. A booking that only sends an OTP
     * does not replace it.
     */
    private UserDataResponse bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_red)));
            getSupportActionBar().setTitle("Checkout");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView txt_services = findViewById(R.id.txt_checkout_services);
        TextView txt_total = findViewById(R.id.txt_checkout_total);
        edt_phone = findViewById(R.id.edt_checkout_phone);
        edt_name = findViewById(R.id.edt_checkout_name);
        rg_gender = findViewById(R.id.rg_checkout_gender);
        rg_payment = findViewById(R.id.rg_checkout_payment);
        txt_tax = findViewById(R.id.txt_checkout_tax);
        txt_payable = findViewById(R.id.txt_checkout_payable);
        ll_bill = findViewById(R.id.ll_checkout_bill);
        rec_offers = findViewById(R.id.rec_checkout_offers);
        rec_offers.setLayoutManager(new LinearLayoutManager(this));
        Button btn_details = findViewById(R.id.btn_checkout_details);
        Button btn_pay = findViewById(R.id.btn_checkout_pay);

        // Gson returns null for a missing extra, which leads to the empty-list branch below.
        DataToSend dataToSend = new Gson().fromJson(getIntent().getStringExtra("obj"), DataToSend.class);
        cartList = dataToSend != null && dataToSend.getListData() != null
                ? dataToSend.getListData() : new ArrayList<CartServiceListData>();

        // The summary is built locally from the cart: each line costs price times quantity, so
        // price 300 with quantity 2 gives 600. This total ignores tax and offers; the payable
        // amount comes later from the server.
        StringBuilder lines = new StringBuilder();
        int total = 0;
        for (CartServiceListData line : cartList) {
            int amount = line.getPrice() * line.getQuanity();
            total += amount;
            lines.append(line.getName()).append(" x ").append(line.getQuanity())
                    .append("   ").append(HelperUtil.CURRENCY1).append(amount).append("\n");
        }
        // trim removes the newline after the last line. An empty cart shows empty text and a total
        // of 0.
        txt_services.setText(lines.toString().trim());
        txt_total.setText("Total  " + HelperUtil.CURRENCY1 + total);

        // A cart rebuilt from an upcoming appointment carries that appointment and its customer.
        if (!cartList.isEmpty() && cartList.get(0).getappointmentId() != null) {
            // Only the first cart line is read for the appointment, customer id, phone and name.
            // The phone and name are prefilled but stay editable until a bill is shown.
            appointmentId = cartList.get(0).getappointmentId();
            clientUserId = cartList.get(0).getClientUserId();
            if (cartList.get(0).getphoneNumber() != null) {
                edt_phone.setText(cartList.get(0).getphoneNumber());
            }
            if (cartList.get(0).getclientName() != null) {
                edt_name.setText(cartList.get(0).getclientName());
            }
        }

        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked: exactly 10 characters after trimming.
                if (edt_phone.getText().toString().trim().length() != 10) {
                    edt_phone.setError("Enter the 10 digit phone number");
                    return;
                }
                if (cartList.isEmpty()) {
                    Toast.makeText(CheckoutActivity.this, "The cart is empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Books with the current offtype, which is 0 before any bill and the applied
                // offer's type when the details are fetched again. No coupon or OTP is sent.
                book(offtype, null, 0, null);
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    /** Called by OffersAdapter when an offer is tapped. */
    public void checkSubs(int offerType, boolean otpRequired) {
        // An offer that needs the customer's consent is booked with sendOtp 1, which sends the
        // OTP to the customer; the offer is applied once the OTP is verified.
        book(offerType, null, otpRequired ? 1 : 0, null);
    }

    /** Called by OffersAdapter's coupon dialog; the dialog closes when the coupon is accepted. */
    public void checkCoupon(String couponCode, Dialog dialog, int offerType) {
        // Coupons never ask for an OTP. The dialog is passed so that book can close it on success
        // or write the invalid-coupon message into it on failure.
        book(offerType, couponCode, 0, dialog);
    }

    /**
     * When sendOtp is 1, the reply leads to the OTP dialog instead of the bill. A non-null
     * couponDialog marks a coupon attempt and changes how a failed reply is shown.
     */
    private void book(final int offerType, final String couponCode, final int sendOtp, final Dialog couponDialog) {
        UserDetailPost post = new UserDetailPost();
        post.setAppointmentId(appointmentId);
        post.setPhoneNumber(edt_phone.getText().toString().trim());
        post.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        post.setServices(cartList);
        // Locale.ENGLISH keeps the day and month names in English whatever the device language.
        // The zone is set explicitly so that the printed time matches the fixed GMT+0530 suffix
        // appended below.
        SimpleDateFormat bookingFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        bookingFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        post.setDatetime(bookingFormat.format(new Date())
                + " GMT+0530 (India Standard Time)");
        post.setOfferType(offerType);
        post.setCoupon_code(couponCode);
        post.setSendOtp(sendOtp);
        // Paid online (5) is recorded by the capture once Paytm reports the payment; until then the booking has none.
        post.setPaymentMethod(selectedPaymentMethod() == METHOD_PAYTM_QR ? 0 : selectedPaymentMethod());

        final Common_methods common_methods = new Common_methods(this);
        common_methods.show_Dialog();
        ServiceGenerater.getClient().create(ApiInterface.class).getUserDetails(post).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                common_methods.hide_Dialog();
                if (response.isSuccessful() && response.body() != null) {
                    // The id is taken from every successful reply, including one that only sent an
                    // OTP, so verifyOtp checks the OTP against that appointment.
                    appointmentId = response.body().getAppointmentId();
                    // An OTP booking stops here. The previous bill, offtype and offers stay until
                    // the booking that follows verification.
                    if (sendOtp == 1) {
                        showOtpDialog(offerType);
                        return;
                    }
                    showBill(response.body(), offerType);
                    // The coupon dialog closes only after the new bill has been shown.
                    if (couponDialog != null) {
                        couponDialog.dismiss();
                        Toast.makeText(CheckoutActivity.this, "Coupon applied", Toast.LENGTH_SHORT).show();
                    }
                } else if (couponDialog != null) {
                    TextView invalid = couponDialog.findViewById(R.id.textView13);
                    invalid.setText("Invalid coupon");
                    invalid.setVisibility(View.VISIBLE);
                    EditText code = couponDialog.findViewById(R.id.editText);
                    code.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    Toast.makeText(CheckoutActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                // On a network failure a coupon dialog stays open with no message in it.
                Toast.makeText(CheckoutActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs only for a successful booking without an OTP, and replaces every part of the previous
     * bill's state.
     */
    private void showBill(UserDataResponse body, int offerType) {
        bill = body;
        clientUserId = body.getClientUserId();
        // No user record in the reply means the phone number is new: the name and gender typed
        // here are sent with the capture.
        newUser = body.getUser() == null;
        offtype = offerType;
        // Rounding up before storing keeps the offers comparison, the payable text and the
        // captured amount in agreement. A payable of 499.2 becomes 500.0, is shown as 500 and is
        // captured as 500.
        paybale_amount = Math.ceil(body.getPayableAmount());
        // The tax is also rounded up but printed as a double, so 89.1 shows as 90.0.
        txt_tax.setText("Tax  " + HelperUtil.CURRENCY1 + Math.ceil(body.getTax()));
        txt_payable.setText("Payable  " + HelperUtil.CURRENCY1 + (int) paybale_amount);
        // A null offer list gives an empty adapter rather than no adapter.
        ArrayList<Offers> offers = body.getOffers() != null ? body.getOffers() : new ArrayList<Offers>();
        rec_offers.setAdapter(new OffersAdapter(this, offers));
        // The bill belongs to this phone number; it is fixed from now on.
        edt_phone.setEnabled(false);
        ll_bill.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel only closes the dialog. The appointment id from the OTP booking is kept, and the
     * earlier bill stays on screen.
     */
    private void showOtpDialog(final int offerType) {
        final EditText edt_otp = new EditText(this);
        edt_otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        edt_otp.setHint(R.string.u4_otp);
        new AlertDialog.Builder(this)
                .setTitle("Enter the OTP sent to the customer")
                .setView(edt_otp)
                .setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entered text is sent as it is, even when empty; the check happens in
                        // the sendOtp reply.
                        verifyOtp(edt_otp.getText().toString().trim(), offerType);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * A successful check books again with the same offer and sendOtp 0, which brings the bill with
     * that offer applied. A wrong OTP leaves the current bill unchanged.
     */
    private void verifyOtp(String otp, final int offerType) {
        Send_Otp_checkout post = new Send_Otp_checkout();
        post.setOtp_toverify(otp);
        post.setAppointmentid(appointmentId);
        final Common_methods common_methods = new Common_methods(this);
        common_methods.show_Dialog();
        ServiceGenerater.getClient().create(ApiInterface.class).sendOtp(post).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                common_methods.hide_Dialog();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    book(offerType, null, 0, null);
                } else {
                    Toast.makeText(CheckoutActivity.this, "Wrong OTP", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                Toast.makeText(CheckoutActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Any other id, including no selection, counts as cash.
     */
    private int selectedPaymentMethod() {
        int checked = rg_payment.getCheckedRadioButtonId();
        if (checked == R.id.rb_pay_card) {
            return METHOD_CARD;
        } else if (checked == R.id.rb_pay_qr) {
            return METHOD_PAYTM_QR;
        }
        return METHOD_CASH;
    }

    private void pay() {
        // Both values come from a successful booking. Without them there is nothing to capture or
        // pay for.
        if (bill == null || appointmentId == null) {
            Toast.makeText(this, "Get the bill first", Toast.LENGTH_SHORT).show();
            return;
        }
        final String name = edt_name.getText().toString().trim();
        // The name is required only when the phone number had no user record. For a known user it
        // is neither required nor sent.
        if (newUser && name.isEmpty()) {
            edt_name.setError("Enter the customer's name");
            return;
        }
        // Anything but the male button, including no choice at all, gives "F".
        final String gender = rg_gender.getCheckedRadioButtonId() == R.id.rb_checkout_male ? "M" : "F";
        final int method = selectedPaymentMethod();

        // What QrFragment and PaymentResultActivity read back.
        BeuPOSshared0fPayment.setAppointment(appointmentId, 1, method, STATUS_BOOKED, name, paybale_amount,
                bill.getSubscriptionLoyality(), bill.getTax(), bill.getCouponLoyality(), gender,
                newUser ? "user" : "", clientUserId);
        // Both helpers are written before the branch, so QrFragment finds the appointment, method
        // and status already stored.
        BeuPOSsharedPreference.setAppointment(appointmentId, 1, method, STATUS_BOOKED);

        // For QR no capture is sent from this screen, and the cart is not cleared here.
        if (method == METHOD_PAYTM_QR) {
            QrFragment.newInstance().show(getSupportFragmentManager(), "qr_frag");
            return;
        }

        BookAndCapturePost post = new BookAndCapturePost();
        post.setAppointmentId(appointmentId);
        post.setUserId(clientUserId);
        post.setPaymentMethod(method);
        // A cash or card capture sends paynow 1, status 1 and the payable amount as an int. The
        // amount is already whole after Math.ceil, so the cast loses nothing.
        post.setPaynow(1);
        post.setAmount((int) paybale_amount);
        post.setStatus(STATUS_BOOKED);
        // For a known user clientname and gender stay null.
        if (newUser) {
            post.setClientname(name);
            post.setGender(gender);
        }
        final Common_methods common_methods = new Common_methods(this);
        common_methods.show_Dialog();
        ServiceGenerater.getClient().create(ApiInterface.class).captureAppointment(post).enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {
                common_methods.hide_Dialog();
                // Any successful HTTP status counts, whatever the body says. Only then is the
                // app-wide cart cleared, so a failed capture keeps it.
                if (response.isSuccessful()) {
                    ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                    showResult("default");
                } else {
                    // A refused capture also leaves this screen, showing the "failed" result.
                    showResult("failed");
                }
            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                // A network failure keeps this screen and its bill, so Pay can be pressed again.
                Toast.makeText(CheckoutActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResult(String mode) {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("deeplink", mode);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        // finish removes the checkout from the back stack, so going back from the result does not
        // return to a bill that was already captured.
        finish();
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
}
