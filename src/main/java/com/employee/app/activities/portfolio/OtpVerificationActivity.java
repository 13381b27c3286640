/*
 * Runs the phone OTP step of portfolio login: on creation it asks the portfolio API to send a
 * code, then shows a four-digit entry panel with a 60-second resend timer. sendOtp and verifyOtp
 * each build a request model, enqueue it on the ServiceGenerator portfolio client and update the
 * same shared views from their callbacks, retrying network failures with the counters send_retry
 * and otp_retry. Phone, gender, social token and social type arrive as intent extras in onCreate
 * and are kept in static fields that both requests read. A verified code stores the returned
 * profile in BeuSalonsSharedPrefrence and SnappyDB, then opens HomeActivity and clears the task.
 */
package com.employee.app.activities.portfolio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.employee.app.HomeActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.employee.app.models.portfolioLogin.SendOtpPortfolio;
import com.employee.app.models.send_otp.Send_Otp_Response;
import com.employee.app.models.verify_otp.Verify_Otp_Post;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerificationActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal for the result branch to run.
     */
    private final int SMS_PERMISSION = 5;
    /**
     * These four are static, so they are shared by every instance of this activity and overwritten
     * by each onCreate; verifyOtp and the retry paths read them rather than method parameters.
     */
    private static String string_phone;
    private static String str_token;
    private static int int_socialType;
    private static String str_gender;

    private ProgressBar progress_verify, progressBar;
    private LinearLayout ll_txt_otp_by_cal, ll_txt_otp_by_sms;
    private Button btn_continue_inactive, btn_continue_active;
    private ImageView imgViewBack, imageView;
    private TextView txtViewActionBarName, txt_text, txt_send_otp, txt_send_otpByCall, txt_timer;
    private EditText etxt_one, etxt_two, etxt_three, etxt_four;
    private RelativeLayout resendOptionsLayout;
    /**
     * linear is the status panel (message, spinner, result icon) shown while a code is being sent;
     * relative is the digit entry panel; sendOtp always swaps back to linear first.
     */
    private View relative, linear;
    /**
     * Failure counters for the two requests; they are never reset here, so each retry budget
     * covers every send or verify made by this activity instance.
     */
    private int send_retry = 0, otp_retry = 0;
    final IntentFilter intentFilter = new IntentFilter();
    /**
     * Sent as the retry value of SendOtpPortfolio: 0 for the first send from onCreate, 1 after the
     * call option is tapped, 2 after the SMS option is tapped.
     */
    private int OtpSendingMode = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp_verification);


        Intent intent = getIntent();
        if (intent != null) {
            string_phone = intent.getStringExtra("phoneNumber");
            str_gender = intent.getStringExtra("gender");
            // An empty social token is turned into null, so verifyOtp sends no access token
            // instead of an empty one.
            str_token = intent.getStringExtra("socialToken").equalsIgnoreCase("") ? null : intent.getStringExtra("socialToken");
            int_socialType = intent.getIntExtra("socialType", 0);
            Log.i("otpverifica", "value in phone number: " + string_phone);
        }


        ImageView backButton = findViewById(R.id.img_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        relative = findViewById(R.id.relative);
        linear = findViewById(R.id.linear);
        resendOptionsLayout = findViewById(R.id.linearLayout_resend_otp);
        ll_txt_otp_by_cal = findViewById(R.id.ll_txt_otp_by_cal);
        ll_txt_otp_by_sms = findViewById(R.id.ll_txt_otp_by_sms);
        txt_text = findViewById(R.id.txt_text);
        txt_send_otp = findViewById(R.id.txt_send_otp);
        txt_send_otpByCall = findViewById(R.id.txt_send_otp_bycall);
        txt_timer = findViewById(R.id.txt_timer);
        progressBar = findViewById(R.id.progress_bar);
        progress_verify = findViewById(R.id.progress_verify);
        progress_verify.setVisibility(View.GONE);
        imageView = findViewById(R.id.img);
        resendOptionsLayout.setVisibility(View.VISIBLE);
        btn_continue_inactive = findViewById(R.id.btn_continue_inactive);
        btn_continue_active = findViewById(R.id.btn_continue_active);
        // The inactive button is a placeholder that takes no clicks; only the etxt_four watcher
        // swaps in the active button once all four fields hold a digit.
        btn_continue_inactive.setVisibility(View.VISIBLE);
        btn_continue_inactive.setClickable(false);

        btn_continue_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating the four Editables yields their text, so fields holding 1, 2, 3
                // and 4 produce the code "1234".
                String otp = "" + etxt_one.getText() + etxt_two.getText() + etxt_three.getText() + etxt_four.getText();
                Log.i("otpverificati", "verifying entered otp");
                verifyOtp(string_phone, otp);
            }
        });

        // Html.fromHtml renders the label with the channel word in bold and colour; the same
        // markup pattern is used for the call label below.
        txt_send_otp.setText(Html.fromHtml("Sent OTP by" + "<b>" + "<font " + "color='#00B8CA' >" + " " + "SMS" + "</font>" + "</b>"), TextView.BufferType.SPANNABLE);
        txt_send_otpByCall.setText(Html.fromHtml("Sent OTP by" + "<b>" + "<font " + "color='#00B8CA' >" + " " + "CALL" + "</font>" + "</b>"), TextView.BufferType.SPANNABLE);

        etxt_one = findViewById(R.id.etxt_one);
        etxt_two = findViewById(R.id.etxt_two);
        etxt_three = findViewById(R.id.etxt_three);
        etxt_four = findViewById(R.id.etxt_four);

        relative.setVisibility(View.GONE);
        linear.setVisibility(View.VISIBLE);

        // The first send starts only after the four digit fields are assigned, because the delayed
        // runnable in the success callback focuses etxt_one.
        sendOtp(string_phone);

        // Each field gets the transformation below, which keeps digits visible rather than masked.
        etxt_one.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        etxt_two.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        etxt_three.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        etxt_four.setTransformationMethod(new NumericKeyBoardTransformationMethod());

        etxt_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A single character advances focus; any other length, including an empty field,
                // hides the active button so an incomplete code cannot be submitted.
                if (editable.length() == 1) {
                    etxt_two.requestFocus();
                } else {
                    btn_continue_active.setVisibility(View.GONE);
                    btn_continue_inactive.setVisibility(View.VISIBLE);
                    btn_continue_inactive.setClickable(false);
                }
            }
        });
        etxt_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    etxt_three.requestFocus();
                } else if (editable.length() == 0) {
                    etxt_one.requestFocus();
                    btn_continue_active.setVisibility(View.GONE);
                    btn_continue_inactive.setVisibility(View.VISIBLE);
                    btn_continue_inactive.setClickable(false);
                }
            }
        });
        etxt_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    etxt_four.requestFocus();
                } else if (editable.length() == 0) {
                    etxt_two.requestFocus();
                    btn_continue_active.setVisibility(View.GONE);
                    btn_continue_inactive.setVisibility(View.VISIBLE);
                    btn_continue_inactive.setClickable(false);
                }
            }
        });
        etxt_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The active button appears only when the last field has a digit and the first
                // three are non-empty; filling fields out of order leaves it hidden.
                if (editable.length() == 1 && (!etxt_one.getText().toString().equals("")) && (!etxt_two.getText().toString().equals("")) && (!etxt_three.getText().toString().equals(""))) {
                    btn_continue_active.setVisibility(View.VISIBLE);
                    btn_continue_inactive.setVisibility(View.GONE);
                } else if (editable.length() == 0) {
                    etxt_three.requestFocus();
                    btn_continue_active.setVisibility(View.GONE);
                    btn_continue_inactive.setVisibility(View.VISIBLE);
                    btn_continue_inactive.setClickable(false);
                }
            }
        });
        // Choosing call or SMS sets the mode before resending, so the new mode travels in the
        // request built by sendOtp.
        ll_txt_otp_by_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtpSendingMode = 1;
                sendOtp(string_phone);
            }
        });
        ll_txt_otp_by_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtpSendingMode = 2;
                sendOtp(string_phone);
            }
        });
    }

    /**
     * Shows the sending status panel and hides the keyboard, then posts the send request; the
     * callback moves to the entry panel on a reply, closes the screen on an HTTP error and retries
     * on network failure.
     */
    private void sendOtp(final String phone_number) {
        relative.setVisibility(View.GONE);
        linear.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        txt_text.setText("Sending your OTP");
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        SendOtpPortfolio sendOtp = new SendOtpPortfolio();
        sendOtp.setPhoneNumber(phone_number);
        sendOtp.setPasswordReset(false);
        sendOtp.setRetry(OtpSendingMode);
        Log.i("otpverificat", "i'm in onResponse send otp" + sendOtp.getPhoneNumber() + "  " + sendOtp.getPasswordReset());
        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly and a plain Handler posts to the main looper.
        apiInterface.sendOtpRequestPortfolio(sendOtp).enqueue(new Callback<Send_Otp_Response>() {
            @Override
            public void onResponse(Call<Send_Otp_Response> call, Response<Send_Otp_Response> response) {
                try {
                    // Only an HTTP error reaches the Failed branch; a reply whose success flag is
                    // false is shown as Already Sent and still opens the entry panel.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            Log.i("otpverificat", "i'm in onResponse send otp");
                            txt_text.setText("Sent!");
                            progressBar.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.ic_otp_sent);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    relative.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.GONE);
                                    final InputMethodManager imm = (InputMethodManager) OtpVerificationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // The keyboard is forced open and focus put on the first field
                                    // so the user can type at once; the resend countdown starts at
                                    // the same moment.
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                                    etxt_one.requestFocus();
                                    imm.showSoftInput(etxt_one, InputMethodManager.SHOW_FORCED);
                                    countDown();
                                }
                            };
                            // The one-second delay keeps the Sent message and icon visible before
                            // the entry panel replaces them.
                            new Handler().postDelayed(runnable, 1000);
                        } else {
                            Log.i("otpverificat", "i'm in onResponse send otp else case" + response.body().isSuccess());
                            txt_text.setText("Already Sent!");
                            progressBar.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.ic_otp_sent);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    relative.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.GONE);
                                    final InputMethodManager imm = (InputMethodManager) OtpVerificationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                                    etxt_one.requestFocus();
                                    imm.showSoftInput(etxt_one, InputMethodManager.SHOW_FORCED);
                                    countDown();
                                }
                            };
                            new Handler().postDelayed(runnable, 1000);
                        }
                    } else {
                        Log.i("otpverificat", "i'm in onResponse send otp not successful");
                        txt_text.setText("Failed!");
                        imageView.setImageResource(R.drawable.ic_otp_failed);
                        imageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        // After an HTTP error the activity finishes one second later, returning
                        // the user to the previous screen.
                        new Handler().postDelayed(runnable, 1000);
                    }
                } catch (Exception e) {
                    Log.i("otpverificat", "i'm in onResponse send otp exception");
                }
            }

            @Override
            public void onFailure(Call<Send_Otp_Response> call, Throwable t) {
                Log.i("otpverificat", "failure send otp");
                // Each failure resends before bumping the counter; starting from 0 this gives
                // three retries, four attempts in all, before the screen shows Failed and closes.
                if (send_retry < 3) {
                    txt_text.setText("Sending failed, Retrying...");
                    sendOtp(string_phone);
                    send_retry++;
                } else {
                    txt_text.setText("Failed!");
                    imageView.setImageResource(R.drawable.ic_otp_failed);
                    imageView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    new Handler().postDelayed(runnable, 1000);
                }
            }
        });
    }

    /**
     * Locks the button and fields and shows the verify spinner, then posts the phone, code,
     * gender, social token and social type; a new password is always sent empty here.
     */
    private void verifyOtp(String phone_number, final String otp) {
        btn_continue_active.setClickable(false);
        etxt_one.setClickable(false);
        etxt_two.setClickable(false);
        etxt_three.setClickable(false);
        etxt_four.setClickable(false);
        progress_verify.setVisibility(View.VISIBLE);

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Verify_Otp_Post verify_otp_post = new Verify_Otp_Post();
        verify_otp_post.setPhoneNumber(phone_number);
        verify_otp_post.setOtp(otp);
        verify_otp_post.setNewPassword("");
        verify_otp_post.setGender(str_gender);
        verify_otp_post.setAccessToken(str_token);
        verify_otp_post.setSocialLoginType(int_socialType);
        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        apiInterface.verifyOtpRequestPortfolio(verify_otp_post).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // On an accepted code the returned profile fields are copied into shared
                    // preferences one by one before leaving the screen.
                    if (response.body().isSuccess()) {
                        Log.i("otpverifica", "i'm in onResponse");
                        BeuSalonsSharedPrefrence.saveUserName(response.body().getData().getName());

                        if (response.body().getData().getEmailId() != null) {
                            BeuSalonsSharedPrefrence.saveEmailId(response.body().getData().getEmailId());
                        }
                        BeuSalonsSharedPrefrence.savePhoneNumber(response.body().getData().getPhoneNumber());
                        BeuSalonsSharedPrefrence.savePortfolioId(response.body().getData().getPortfolioId());
                        BeuSalonsSharedPrefrence.saveAccessTocken(response.body().getData().getAccessToken());
                        BeuSalonsSharedPrefrence.savePortfilePic(response.body().getData().getProfilePic());
                        BeuSalonsSharedPrefrence.saveUserName(response.body().getData().getName());
                        // The employee flag is saved only when present and positive, so a 0 or
                        // missing value leaves any earlier saved flag untouched.
                        if (response.body().getData().getIsEmployee() != null) {
                            if (response.body().getData().getIsEmployee() > 0) {
                                BeuSalonsSharedPrefrence.saveIsEmployee(response.body().getData().getIsEmployee());
                            }
                        }

                        if (response.body().getData().getuType() != null) BeuSalonsSharedPrefrence.saveUType(response.body().getData().getuType());
                        if (response.body().getData().getRole() != null) BeuSalonsSharedPrefrence.saveRole(response.body().getData().getRole());
                        // When the response has no employeeId, the uId value is stored under the
                        // employee id key instead.
                        if (response.body().getData().getEmployeeId() != null) {
                            BeuSalonsSharedPrefrence.saveEmployeeId(response.body().getData().getEmployeeId());
                        } else {
                            BeuSalonsSharedPrefrence.saveEmployeeId(response.body().getData().getuId());
                        }
                        if (response.body().getData().getPortfolioPosition() != null) {
                            BeuSalonsSharedPrefrence.savePortfolio_Positions(response.body().getData().getPortfolioPosition());
                        }
                        BeuSalonsSharedPrefrence.savePehoneVerification(response.body().getData().getPhoneVerification());
                        BeuSalonsSharedPrefrence.saveGender(response.body().getData().getGender());

                        try {
                            // The whole response is also written to SnappyDB under loginDetail; a
                            // storage error is printed and login still continues.
                            DB db = DBFactory.open(getApplicationContext());
                            LoginResponse loginResponse = new LoginResponse();
                            loginResponse.setSuccess(response.body().isSuccess());
                            loginResponse.setMessage(response.body().getMessage());
                            loginResponse.setData(response.body().getData());
                            db.put("loginDetail", loginResponse);
                            db.close();
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }
                        progress_verify.setVisibility(View.GONE);
                        Intent intent = new Intent(OtpVerificationActivity.this, HomeActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // back from HomeActivity does not return to login.
                        OtpVerificationActivity.this.finishAffinity();

                    } else {
                        // A rejected code puts focus on the last field and unlocks input so the
                        // user can correct it and submit again.
                        final InputMethodManager imm = (InputMethodManager) OtpVerificationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                        etxt_four.requestFocus();
                        imm.showSoftInput(etxt_four, InputMethodManager.SHOW_FORCED);
                        Toast.makeText(OtpVerificationActivity.this, "Invalid code", Toast.LENGTH_SHORT).show();
                        btn_continue_active.setClickable(true);
                        etxt_one.setClickable(true);
                        etxt_two.setClickable(true);
                        etxt_three.setClickable(true);
                        etxt_four.setClickable(true);
                        progress_verify.setVisibility(View.GONE);

                        Log.i("otpverifica", "i'm in onResponse else");
                    }
                } else {
                    // An HTTP error closes the screen without a message.
                    finish();
                    Log.i("otpverifica", "i'm in onResponse else else");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure resends the same code; with the limit of 2 this allows two
                // retries, three attempts in all, before input is unlocked with an error toast.
                if (otp_retry < 2) {
                    verifyOtp(string_phone, otp);
                    otp_retry++;
                } else {
                    btn_continue_active.setClickable(true);
                    etxt_one.setClickable(true);
                    etxt_two.setClickable(true);
                    etxt_three.setClickable(true);
                    etxt_four.setClickable(true);
                    final InputMethodManager imm = (InputMethodManager) OtpVerificationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                    etxt_one.requestFocus();
                    imm.showSoftInput(etxt_one, InputMethodManager.SHOW_FORCED);

                    Toast.makeText(OtpVerificationActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    progress_verify.setVisibility(View.GONE);
                }
                Log.i("otpverifica", "verfication failure" + t.getCause() + "   " + t.getMessage());
            }
        });
    }

    // Keeps the numeric password keyboard but shows the digits unmasked.
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Returning the source unchanged skips the dot masking the parent class would apply.
            return source;
        }
    }

    private void requestSmsPermission() {
        // If the permission is missing, the request result is handled in
        // onRequestPermissionsResult; otherwise the SMS action is added to intentFilter and the
        // code is sent at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            Log.i("permissions", "i'm in not onReqest permis granterd");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, SMS_PERMISSION);
        } else {
            Log.i("permissions", "i'm in already onReqest permis granterd");
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            sendOtp(string_phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SMS_PERMISSION:
                // Both outcomes send the code, so refusing the permission does not stop the OTP
                // flow; only a grant adds the SMS action to intentFilter.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("permissions", "i'm in onReqest permis granterd");
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    sendOtp(string_phone);
                } else {
                    Log.i("permissions", "i'm in permission denied onReqest permis granterd");
                    sendOtp(string_phone);
                }
                break;
        }
    }

    // Fills the four fields from the latest SMS if it came from the salon sender.
    private void readOtp() {
        final String SMS_URI = "content://sms/";
        String otp = "";
        Uri uri = Uri.parse(SMS_URI);
        Cursor cur = getContentResolver().query(uri, null, null, null, null);
        try {
            // Only the first row of the query is examined, and only if its address ends with the
            // expected suffix.
            if (cur.moveToFirst()) {
                String address = cur.getString(cur.getColumnIndex("address"));
                if (address.endsWith("-BEUSLN")) {
                    String otpString = cur.getString(cur.getColumnIndex("body"));
                    // The code is taken as the body text before the first space, so a body of
                    // "4821 is your code" gives "4821"; a body with no space makes substring
                    // throw, which the catch below absorbs.
                    otp = otpString.substring(0, otpString.indexOf(" "));
                }
                cur.close();
            }
            Log.e("otpverifica", "read otp from sms");
            // Fewer than four digits make charAt throw and are caught below; digits past the
            // fourth are ignored.
            if (isInteger(otp)) {
                etxt_one.setText("" + otp.charAt(0));
                etxt_two.setText("" + otp.charAt(1));
                etxt_three.setText("" + otp.charAt(2));
                etxt_four.setText("" + otp.charAt(3));
            } else {
                Log.e("otpverifica", "value in the klsdajf read otp: cant read it sfkldajlsldak");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the string, so "0042" and "-7" pass, while
     * an empty string or "12345678901", which overflows int, return false.
     */
    public static boolean isInteger(String str) {
        boolean isValidInteger = false;
        try {
            Integer.parseInt(str);
            isValidInteger = true;
        } catch (NumberFormatException ex) {
        } catch (NullPointerException ex) {
        }
        return isValidInteger;

    }

    private void countDown() {
        // Counts 60 seconds in one-second ticks; the shown value is whole seconds, so 59987 ms
        // remaining displays as 59.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // During the countdown the resend options are hidden so a new code cannot be
                // requested until the timer ends.
                txt_timer.setVisibility(View.VISIBLE);
                txt_timer.setText("Resend in: " + millisUntilFinished / 1000);
                resendOptionsLayout.setVisibility(View.GONE);
            }

            public void onFinish() {
                txt_timer.setVisibility(View.GONE);
                resendOptionsLayout.setVisibility(View.VISIBLE);
                // Setting the underline by OR into the existing paint flags keeps other flags
                // intact and makes the labels look tappable again.
                txt_send_otp.setPaintFlags(txt_send_otp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txt_send_otp.setClickable(true);
                txt_send_otpByCall.setPaintFlags(txt_send_otpByCall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txt_send_otpByCall.setClickable(true);
            }
        }.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses, using the focused view's window
        // token; nothing happens if no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
