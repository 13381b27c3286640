/*
 * Signs a user in by phone number. After a connectivity check and a non-empty number, it requests
 * an OTP through Retrofit and routes on the reply. Success opens SendOtpActivity with the number
 * and closes this screen, "User not registered" opens ActivityCreateAccount instead, and "Blocked
 * User" shows a support notice and stays. Any other failure shows the server or a generic message.
 * A loading spinner covers the request and is hidden on each response and failure path.
 */
package com.employee.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.Utility.Utility;
import com.employee.app.dialog.salonathome.ActivityCreateAccount;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.send_otp.Send_Otp_Post;
import com.employee.app.models.send_otp.Send_Otp_Response;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private View mLoadingView;
    private int mShortAnimationDuration;
    private EditText mobile, password;
    private TextView forgotPassword;
    /**
     * Replaced with a client from ServiceGenerator on each fetchData call.
     */
    Retrofit retrofit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setToolBar();

        mLoadingView = findViewById(R.id.loading_spinner_login);
        // Hidden until fetchData starts a request.
        mLoadingView.setVisibility(View.GONE);
        // Retrieve and cache the system's default "short" animation time.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);


        mobile=findViewById(R.id.eTxtPhone);
        password=findViewById(R.id.eTxtLoginPassword);
        forgotPassword = findViewById(R.id.txt_login_forgotPassword);

        findViewById(R.id.btnLoginSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckConnection.isConnected(LoginActivity.this)) {
                    // Both branches set the same error on the number field; only an empty number
                    // stops the request, whatever the password field holds.
                    if (mobile.getText().toString().equals("") && password.getText().toString().equals("")) {
                        mobile.setError("Please Enter mobile no");
                    } else if (mobile.getText().toString().equals("")) {
                        mobile.setError("Please Enter mobile no");
                    } else {
                        fetchData();
                    }
                }else{
                    Toast.makeText(LoginActivity.this, "Can't connect right now.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,ForgotPasswordActivity.class));
            }
        });



    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title comes from the btnLogin string, and the toolbar font helper runs only when
            // an action bar exists.
            getSupportActionBar().setTitle(getResources().getString(R.string.btnLogin));
            Utility.applyFontForToolbarTitle(this);
        }
    }


    public  void fetchData(){
        mLoadingView.setVisibility(View.VISIBLE);

        Send_Otp_Post send_otp_post=new Send_Otp_Post();
        // Only the typed number is sent; the password field is not read here.
        send_otp_post.setPhoneNumber(mobile.getText().toString());
        send_otp_post.setResetPassword("0");


        retrofit=ServiceGenerator.getClient();
        ApiInterface service=retrofit.create(ApiInterface.class);
        Call<Send_Otp_Response> call = service.sendOtpRequest(send_otp_post);
        // Retrofit on Android delivers these callbacks on the main thread, so views and toasts are
        // touched directly.
        call.enqueue(new Callback<Send_Otp_Response>() {
            @Override
            public void onResponse(Call<Send_Otp_Response> call, Response<Send_Otp_Response> response) {
                if(response.isSuccessful()){
                    // Hidden before branching so every path of a 2xx reply clears the spinner.
                    mLoadingView.setVisibility(View.GONE);
                    if(response.body().isSuccess()){
                        Log.i(TAG,"in the success");
                        Toast.makeText(LoginActivity.this, response.body().getData(), Toast.LENGTH_SHORT).show();
                        Intent i=new Intent(LoginActivity.this,SendOtpActivity.class);
                        i.putExtra("phoneNumber",mobile.getText().toString());
                        startActivity(i);
                        // Finishing removes login from the back stack, so backing out of the OTP
                        // screen does not return here.
                        finish();
                    }
                    else{
                        Log.i(TAG,"in the not success");
                        if(response.body().getMessage().equalsIgnoreCase("User not registered")){
                            Intent i=new Intent(LoginActivity.this, ActivityCreateAccount.class);
                            i.putExtra("phoneNumber",mobile.getText().toString());
                            startActivity(i);
                            // No return follows, so the server message is also toasted after the
                            // create-account screen starts.
                            finish();
                        }
                        else if(response.body().getMessage().equalsIgnoreCase("Blocked User")){
                            Toast.makeText(LoginActivity.this, "You are not active user.\nPlease contact to our support.", Toast.LENGTH_LONG).show();
                            // The return skips the generic message toast below, leaving the user
                            // on this screen.
                            return;
                        }
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // A non-2xx status shows the generic retry message and clears the spinner.
                    Log.i(TAG,"in the else");
                    Toast.makeText(LoginActivity.this, "Please try again later!", Toast.LENGTH_SHORT).show();
                    mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Send_Otp_Response> call, Throwable t) {
                Log.i(TAG,"faileure in login: "+t.getStackTrace()+"   "+t.getMessage());
                mLoadingView.setVisibility(View.GONE);
                Toast.makeText(LoginActivity.this, "Please try again later!", Toast.LENGTH_SHORT).show();
            }
        });

    }



}
