/*
 * Runs the OTP-based password reset for the mobile number passed in the launching intent. On start
 * it requests an OTP from the backend. On API 23 and above it first asks for RECEIVE_SMS, and once
 * that is granted it listens for incoming SMS so readOtp can copy the code from the SMS store into
 * the OTP field. The reset button validates the two password fields and the OTP field, then
 * verifyOtp posts the phone number, OTP and new password. The otp field is shared: readOtp and the click handler
 * write it, and verifyOtp reads it.
 */
package com.employee.app;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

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

public class ResetPasswordActivity extends AppCompatActivity {

    private static final String TAG = ResetPasswordActivity.class.getSimpleName();
    private EditText etxt_pass1, etxt_pass2, etxt_otp;
    private Button btn_reset;
    /**
     * Read from the "mobile_number" extra in onCreate and sent in both the send and verify
     * requests.
     */
    String mobileNumber = "";

    /**
     * Holds the latest OTP, whether typed by the user or filled in by readOtp; verifyOtp sends
     * whatever it holds at call time.
     */
    String otp = "";
    /**
     * Request code for the RECEIVE_SMS prompt, matched again in onRequestPermissionsResult.
     */
    private final int SMS_PERMISSION = 5;

    /**
     * Ignores the broadcast's own extras and re-reads the SMS store through readOtp whenever a
     * matching broadcast arrives.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            readOtp();
        }
    };

    /**
     * Starts with no actions; SMS_RECEIVED is added only on the paths where SMS access is
     * available, just before the receiver is registered.
     */
    final IntentFilter intentFilter = new IntentFilter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        mobileNumber = getIntent().getStringExtra("mobile_number");

        etxt_pass1 = findViewById(R.id.etxt_reset_password_enter_pass);
        etxt_pass2 = findViewById(R.id.etxt_reset_password_reenter);
        etxt_otp = findViewById(R.id.etxt_reset_password_otp);


        btn_reset = findViewById(R.id.btn_reset_password_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: both password fields filled, then equal, then OTP
                // non-empty. verifyOtp runs only when all three pass, and each failure puts an
                // error on one field.
                if (!etxt_pass1.getText().toString().equals("") && !etxt_pass2.getText().toString().equals("")) {
                    if (!etxt_pass1.getText().toString().equals(etxt_pass2.getText().toString())) {
                        etxt_pass2.setError("Password doesn't match!");
                    } else {
                        if (!etxt_otp.getText().toString().equals("")) {
                            otp = etxt_otp.getText().toString();
                            verifyOtp();
                        } else {
                            etxt_otp.setError("Please enter the  Otp");
                        }
                    }
                } else {
                    if (etxt_pass1.getText().toString().equals("") && etxt_pass2.getText().toString().equals("")) {
                        etxt_pass1.setError("Please enter password");
                        etxt_pass2.setError("Please enter password");
                    } else {
                        // Exactly one field is empty here; the error goes on the empty one.
                        if (etxt_pass1.getText().toString().equals("")) {

                            etxt_pass1.setError("Please enter password");
                        } else {

                            etxt_pass2.setError("Please enter password");
                        }
                    }

                }
            }
        });


        // Below API 23 permissions are granted at install time, so the receiver is registered and
        // the OTP is sent at once without a runtime prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(broadcastReceiver, intentFilter);
            sendOtp();
        }
        else
        {
            requestSmsPermission();
        }
    }

    /**
     * Checks RECEIVE_SMS. If it is already granted, it registers the SMS receiver and sends the
     * OTP right away; otherwise it shows the prompt, and the rest happens in
     * onRequestPermissionsResult.
     */
    private void requestSmsPermission()
    {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED)
        {
            Log.i("permissions","i'm in not onReqest permis granterd");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS},SMS_PERMISSION );

        }
        else
        {
            Log.i("permissions","i'm in already onReqest permis granterd");
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(broadcastReceiver, intentFilter);
            sendOtp();
        }
    }

    /**
     * Posts mobileNumber asynchronously; the OTP itself is expected by SMS, so the response body
     * is not used and a failure is only logged.
     */
    private void sendOtp()
    {

        Send_Otp_Post send_otp_post = new Send_Otp_Post();
        send_otp_post.setPhoneNumber(mobileNumber);
        ApiInterface RequestEndpoints = ServiceGenerator.getClient().create(ApiInterface.class);



        Call<Send_Otp_Response> response = RequestEndpoints.sendOtpRequest(send_otp_post);
        response.enqueue(new Callback<Send_Otp_Response>() {
            @Override
            public void onResponse(Call<Send_Otp_Response> call, Response<Send_Otp_Response> response) {

            }

            @Override
            public void onFailure(Call<Send_Otp_Response> call, Throwable t) {
                Log.i(TAG,"failure send otp");
            }
        });
    }

    /**
     * Both the grant and the deny path call sendOtp, so the OTP is requested in either case; only
     * the grant path adds SMS_RECEIVED and registers the receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case SMS_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Log.i("permissions","i'm in onReqest permis granterd");
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    registerReceiver(broadcastReceiver, intentFilter);
                    sendOtp();

                } else {
                    // permission denied: send the OTP anyway, without auto-reading it
                    Log.i("permissions","i'm in permission denied onReqest permis granterd");
                    sendOtp();
                }

        }
    }

    /**
     * Sends the phone number, the current otp value and the new password asynchronously; the reply
     * is parsed as a LoginResponse, its message is shown and the screen closes when there is no error.
     */
    private void verifyOtp()
    {
        Verify_Otp_Post verify_otp_post = new Verify_Otp_Post();
        verify_otp_post.setPhoneNumber(mobileNumber);
        verify_otp_post.setOtp(otp);
        verify_otp_post.setNewPassword(etxt_pass1.getText().toString());
        ApiInterface RequestEndpoints = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LoginResponse> response = RequestEndpoints.verifyOtpRequest(verify_otp_post);
        response.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if(response.body() != null)
                {
                    Toast.makeText(ResetPasswordActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    if (!response.body().getError())
                        finish();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.i(TAG,"verfication failure"+t.getCause());
            }
        });
    }



    /**
     * Without READ_SMS it returns at once and leaves the field as it is. Otherwise it queries the
     * SMS content provider and looks only at the first row returned. If its address
     * matches the fixed sender, otp becomes the body text before the first space, so "123456 is
     * your code" gives "123456".
     */
    private void readOtp()
    {
        Uri uri;
        Cursor cursor;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        uri = Uri.parse("content://sms/");
        cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            // the OTP is the first word of the latest SMS from the sender
            String u = cursor.getString(cursor
                    .getColumnIndex("address"));
            if (u.equals("MD-BEUSLN")) {
                String body = cursor.getString(cursor.getColumnIndex("body"));
                otp = body.substring(0, body.indexOf(" "));

            }
        }
        cursor.close();

        // Runs whether or not a matching message was found, so the field shows the previous otp
        // value (initially "") when nothing matched.
        etxt_otp.setText(otp);
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Registers the receiver again with the current filter on every resume.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // unregister broadcast receiver

        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is caught and printed instead of crashing teardown.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation for this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
