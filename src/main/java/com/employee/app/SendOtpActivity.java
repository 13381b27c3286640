/*
 * Checks a one-time code for the phone number passed in the launching intent, then stores the
 * login result and opens the next screen. onCreate sets up the toolbar, binds the views, reads the
 * "phoneNumber" extra and only then wires the button, because inItView needs both the bound fields
 * and the number. A click that passes the empty-field checks calls verifyOtp, which posts the
 * number and code through Retrofit. On success the response body is saved to SnappyDB under
 * "loginDetail", several values go to shared preferences, and one of four screens is started
 * before this activity finishes.
 */
package com.employee.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.dialog.salonathome.DialogProfilebeu;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.verify_otp.Verify_Otp_Post;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOtpActivity extends AppCompatActivity {

    /**
     * Tag for the log line written in onFailure.
     */
    private static final String TAG = "SendOtpActivity";
    @BindView(R.id.eTxtPhone)
    EditText editTextPhoneNumber;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.eTxtLoginOtp)
    EditText editTextLoginOtp;
    /**
     * Comes from the "phoneNumber" extra and stays null when there are no extras or no such key.
     * This value, not the edited field text, is what verifyOtp sends and what is saved to
     * preferences.
     */
    String phoneNumber;
    /**
     * Handle returned by ButterKnife.bind; its unbind clears the four bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.loading_send_otp)
    View loading_send_otp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set first, because setToolBar looks up the toolbar and the binding
        // looks up the views by id.
        setContentView(R.layout.send_otp_activity);
        setToolBar();

        // Binding has to happen before inItView, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this);

        getBundleData();
        inItView();


    }

    /**
     * Shows the phone number read from the intent, hides the loading view, focuses the code field
     * and attaches the login validation.
     */
    private void inItView() {

        editTextPhoneNumber.setText(phoneNumber);
        loading_send_otp.setVisibility(View.GONE);
        editTextLoginOtp.requestFocus();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields empty marks both with errors, and one empty field marks only that
                // field. verifyOtp runs only when both have text, so the phone "98" with an empty
                // code stops at the third branch. The test is an exact match with "", so a field
                // holding only spaces counts as filled.
                if (editTextPhoneNumber.getText().toString().equals("") &&
                        editTextLoginOtp.getText().toString().equals("")) {
                    editTextPhoneNumber.setError("Please enter phoneNumber");
                    editTextLoginOtp.setError("Please enter OTP");
                } else if (editTextPhoneNumber.getText().toString().equals("")) {
                    editTextPhoneNumber.setError("Please enter phoneNumber");
                } else if (editTextLoginOtp.getText().toString().equals("")) {
                    editTextLoginOtp.setError("Please enter password");
                } else if (editTextLoginOtp.getText().toString().equals("")) {
                    editTextLoginOtp.setError("Please enter the  Otp");
                } else {
                    verifyOtp();
                }
            }
        });
    }

    /**
     * Uses findViewById, so it only works after setContentView. The action bar can be null, so the
     * title, the up arrow and the title font are set only inside the null check.
     */
    private void setToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employees));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);

        }
    }

    /**
     * With no extras, phoneNumber stays null. The phone field then shows empty, and the first
     * click marks it with an error.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber");

        }
    }


    /**
     * Builds the request from the phoneNumber field and the current code text. The code is then
     * checked asynchronously through enqueue.
     */
    private void verifyOtp() {
        Verify_Otp_Post verify_otp_post = new Verify_Otp_Post();

        verify_otp_post.setPhoneNumber(phoneNumber);
        verify_otp_post.setOtp(editTextLoginOtp.getText().toString());
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.verifyOtpRequest(verify_otp_post);
        // The callback runs later on the main thread; onFailure logs the error and shows a short
        // message when the network call fails.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so those responses take the
                // generic-message branch at the end.
                if (response != null && response.body() != null) {
                    // A false error flag means the code was accepted. Otherwise the server's own
                    // message is shown.
                    if (!response.body().getError()) {

                        try {

                            // The store is opened for each response and closed in the finally
                            // block, even when put throws. A SnappydbException from open or put
                            // skips all preference writes and navigation and shows a toast
                            // instead.
                            DB snappydb = DBFactory.open(getApplicationContext());

                            // Only the error flag and the body are copied into the stored object.
                            LoginResponse loginResponse = new LoginResponse();
                            loginResponse.setError(response.body().getError());
                            loginResponse.setBody(response.body().getBody());

                            try {
                                snappydb.put("loginDetail", loginResponse);
                            } finally {
                                snappydb.close();
                            }

                            // These writes happen before any routing, so they apply to every
                            // successful login.
                            BeuSalonsSharedPrefrence.savePhoneNumber(phoneNumber);
//                          default reception id is current logged in user id
                            BeuSalonsSharedPrefrence.setReceptionistId(response.body().getBody().getuId());
                            BeuSalonsSharedPrefrence.setThreeXModel(response.body().getBody().isThreeXModel());
                            Intent intent = null;
                            // The first match wins, in this order: salon pass payment, then parlor
                            // type 10, then user type 3, otherwise MainActivity. For example, a
                            // body with salon pass payment set and parlor type 10 goes to
                            // RegisterSalon, and only salon type "4" is stored.
                            if (response.body().getBody().isSalonPassPayment()) {
                                BeuSalonsSharedPrefrence.setSalonType("4");
                                intent = new Intent(SendOtpActivity.this, RegisterSalon.class);
                                intent.putExtra("phone", phoneNumber);
                            } else if (response.body().getBody().getParlorType() != null && response.body().getBody().getParlorType().intValue() == 10) {
                                BeuSalonsSharedPrefrence.setParlorType(response.body().getBody().getParlorType());
                                BeuSalonsSharedPrefrence.saveUserName(response.body().getBody().getFname());
                                BeuSalonsSharedPrefrence.setUserId(response.body().getBody().getuId());

                                intent = new Intent(SendOtpActivity.this, DialogProfilebeu.class);
                            }  else if (loginResponse.getBody().getuType() == 3) {
                                intent = new Intent(SendOtpActivity.this, HomeServiceMainScreen.class);

                                // The user type 3 branch and the final branch both take parlor id,
                                // type and name from the first entry of getParlorIds.
                                BeuSalonsSharedPrefrence.setParlorId(response.body().getBody().getParlorIds().get(0).getParlorid());
                                BeuSalonsSharedPrefrence.setParlorType(response.body().getBody().getParlorIds().get(0).getParlorType());
                                BeuSalonsSharedPrefrence.setParlorName(response.body().getBody().getParlorIds().get(0).getParlorName());
                                BeuSalonsSharedPrefrence.setUserId(response.body().getBody().getuId());
                            } else {
                                BeuSalonsSharedPrefrence.setParlorId(response.body().getBody().getParlorIds().get(0).getParlorid());
                                BeuSalonsSharedPrefrence.setParlorType(response.body().getBody().getParlorIds().get(0).getParlorType());
                                BeuSalonsSharedPrefrence.setParlorName(response.body().getBody().getParlorIds().get(0).getParlorName());
                                BeuSalonsSharedPrefrence.setUserId(response.body().getBody().getuId());


                                intent = new Intent(SendOtpActivity.this, MainActivity.class);
                            }

                            // CLEAR_TOP together with finish keeps this screen from staying
                            // reachable with back after login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                            // This still runs after finish, since finish only asks for the
                            // activity to close. The role is therefore stored after the next
                            // screen has been requested.
                            if (response.body().getBody().getRole() != null) { // saving user role
                                BeuSalonsSharedPrefrence.saveRole(response.body().getBody().getRole());
                            }

                        } catch (SnappydbException e) {
                            e.printStackTrace();
                            Toast.makeText(SendOtpActivity.this, "Could not save login details, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(SendOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Covers a null response or a null body, such as an HTTP error status.
                    Toast.makeText(SendOtpActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Only the throwable's cause is logged, and it prints as null when there is none.
                Log.i(TAG, "verfication failure" + t.getCause());
                Toast.makeText(SendOtpActivity.this, "Unable to verify, please check your connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * The toolbar's up arrow acts as back and is reported as handled. Every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
