/*
 * Verifies the mobile number passed in the "loginMobileEmailNumber" extra with a server-sent OTP.
 * After the SMS path is set up, sendOtp asks the server to send the code and countDown locks the
 * resend button for 60 seconds. With the RECEIVE_SMS permission, or below API 23, an incoming SMS
 * triggers readOtp, which fills the code in and verifies it automatically; otherwise the user
 * types it and presses continue. verifyOtp posts the number and code, opens the dashboard on
 * success, and restores the form on any error.
 */
package com.employee.app.activities.manager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.employee.app.DashBoardActivity;
import com.employee.app.R;
import com.employee.app.helper.ToolbarHelper;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.send_otp.Send_Otp_Post;
import com.employee.app.models.send_otp.Send_Otp_Response;
import com.employee.app.models.verify_otp.Verify_Otp_Post;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Number_Verification extends AppCompatActivity {

    private static final String TAG = Activity_Number_Verification.class.getSimpleName();
    /**
     * Created in the constructor and registered with intentFilter; it only fires once the
     * SMS_RECEIVED action has been added on a permitted path.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * Final, so it is assigned in the constructor; an IntentFilter with no actions matches no
     * broadcast, so registering it in onResume delivers nothing until an SMS path adds the action.
     */
    final IntentFilter intentFilter;
    EditText etxtMobileNumber, etxtOtp;
    Button btnContinue;
    /**
     * Latest code, taken from the text field on continue or from the SMS in readOtp; verifyOtp
     * always sends this field.
     */
    String otp = "";
    private View mContentView, mLoadingView;
    /**
     * Static, so every instance shares it; each onCreate overwrites it from the intent.
     */
    private static String mobileNumber;
    private LinearLayout linear_verification_time;
    private Button btn_verification_time;
    private CountDownTimer countDownTimer;

    /**
     * Request code checked in onRequestPermissionsResult to recognise this permission request.
     */
    private final int SMS_PERMISSION = 5;

    public Activity_Number_Verification() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                readOtp();
            }
        };
        intentFilter = new IntentFilter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__number__verification);

        ToolbarHelper helper = new ToolbarHelper(getSupportActionBar(), getLayoutInflater(), true, this);
        mobileNumber = getIntent().getStringExtra("loginMobileEmailNumber");
        mContentView = findViewById(R.id.relative_verification);
        mLoadingView = findViewById(R.id.loading_spinner_verification);
        mLoadingView.setVisibility(View.GONE);

        linear_verification_time = findViewById(R.id.linear_verification_time);
        linear_verification_time.setVisibility(View.VISIBLE);

        btn_verification_time = findViewById(R.id.btn_verifcation_time);
        etxtMobileNumber = (EditText) findViewById(R.id.etxtVerificationMobileNumber);
        etxtMobileNumber.setText(mobileNumber);
        etxtMobileNumber.setEnabled(false);
        etxtOtp = (EditText) findViewById(R.id.etxtVerificationOtp);
        btnContinue = (Button) findViewById(R.id.btnVerificationContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                otp = etxtOtp.getText().toString();
                // Only an empty field is rejected; any other text, including spaces, is sent for
                // verification.
                if (otp.equalsIgnoreCase("")) {
                    etxtOtp.setError("Please enter OTP");
                } else {
                    verifyOtp();
                }
            }
        });
        // Below API 23 permissions are granted at install, so the SMS receiver is set up and the
        // OTP requested straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(broadcastReceiver, intentFilter);

            sendOtp();
            countDown();
        } else {
            requestSmsPermission();
        }

    }

    private void requestSmsPermission() {
        // When the permission is missing, sending the OTP waits for onRequestPermissionsResult;
        // when already granted, it follows the same steps as the pre-23 path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            Log.i("permissions", "i'm in not onReqest permis granterd");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, SMS_PERMISSION);
        } else {
            Log.i("permissions", "i'm in already onReqest permis granterd");
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(broadcastReceiver, intentFilter);
            sendOtp();
            countDown();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SMS_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("permissions", "i'm in onReqest permis granterd");
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    registerReceiver(broadcastReceiver, intentFilter);
                    sendOtp();
                    countDown();
                } else {
                    // without the permission the OTP has to be typed in
                    Log.i("permissions", "i'm in permission denied onReqest permis granterd");
                    // No SMS action is added on this path, so the receiver never fires and the
                    // code must be entered by hand; the OTP is still requested.
                    btnContinue.setEnabled(true);
                    sendOtp();
                    countDown();
                }
                return;
            }

        }
    }

    private void countDown() {
        // Runs 60000 ms with 1000 ms ticks; the label shows whole seconds left, e.g. 59999 ms
        // shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Set on every tick so that, after a resend, the listener attached in onFinish
                // cannot fire until the new countdown ends.
                btn_verification_time.setClickable(false);
                btn_verification_time.setText("Seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                btn_verification_time.setClickable(true);
                // The resend button requests a new OTP and restarts the countdown, which locks the
                // button again.
                btn_verification_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOtp();
                        countDown();
                    }
                });
                btn_verification_time.setText("Resend OTP");
            }
        }.start();

    }


    /**
     * The request is fire-and-forget: the response body is not used and a failure is only logged,
     * so resending relies on the user.
     */
    private void sendOtp() {
        Send_Otp_Post send_otp_post = new Send_Otp_Post();
        send_otp_post.setPhoneNumber(mobileNumber);
        ApiInterface registerService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<Send_Otp_Response> call = registerService.sendOtpRequest(send_otp_post);
        call.enqueue(new Callback<Send_Otp_Response>() {
            @Override
            public void onResponse(Call<Send_Otp_Response> call, Response<Send_Otp_Response> response) {
                Send_Otp_Response send_otp_response = response.body();
            }

            @Override
            public void onFailure(Call<Send_Otp_Response> call, Throwable t) {
                Log.i(TAG, "failure send otp");
            }
        });
    }

    private void readOtp() {
        String smsInboxUri = "content://sms/";
        Uri uriSms = Uri.parse(smsInboxUri);
        // Only the first row returned by the SMS provider is examined.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = getContentResolver().query(uriSms, null, null, null, null);
        if (cursor.moveToFirst()) {
            String address = cursor.getString(cursor.getColumnIndex("address"));
            // The code is taken and verified only when the sender matches this fixed address.
            if (address.equals("MD-BEUSLN")) {
                String body = cursor.getString(cursor.getColumnIndex("body"));
                // The code is the text before the first space, e.g. a body "482913 is your code"
                // gives "482913".
                otp = body.substring(0, body.indexOf(" "));
                etxtOtp.setText(otp);
                verifyOtp();
            }
        }
        cursor.close();
    }

    /**
     * Hides the form behind a spinner while the request runs; the form comes back on a server
     * error, on a network failure or in onResume.
     */
    private void verifyOtp() {

        mContentView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);

        Verify_Otp_Post verify_otp_post = new Verify_Otp_Post();
        verify_otp_post.setPhoneNumber(mobileNumber);
        verify_otp_post.setOtp(otp);
        ApiInterface verifyService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = verifyService.verifyOtpRequest(verify_otp_post);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse verify_otp_response = response.body();
                // Success means the body reports no error; the dashboard is opened and this screen
                // finished so back does not return to it.
                if (verify_otp_response != null && !verify_otp_response.getError()) {
                    Log.i(TAG, "verfication in success");
                    Intent goToDashboardFromNumber = new Intent(Activity_Number_Verification.this, DashBoardActivity.class);
                    startActivity(goToDashboardFromNumber);
                    finish();
                } else {
                    Log.i(TAG, "verfication in success but not success");
                    if (!btnContinue.isEnabled()) {
                        // Re-enables continue so the user can correct the code and retry.
                        btnContinue.setEnabled(true);
                    }
                    mContentView.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                mContentView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                Log.i(TAG, "verfication failure" + t.getCause());

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the receiver because onStop unregisters it, and shows the form again in
        // case the screen left while verifying. Any earlier registration is removed first.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // not registered yet
        }
        registerReceiver(broadcastReceiver, intentFilter);
        mContentView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws when the receiver is not registered, so the exception is
        // caught and logged instead of crashing.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
