/*
 * Runs the same one-time-code login as SendOtpActivity, with a different way of taking the phone
 * number and a different set of routes. verifyOtp sends the phone field's current text and writes
 * it back into phoneNumber, so an edited number is the one saved. After a successful response has
 * been stored in SnappyDB under "loginDetail", there are three routes: RegisterSalon for salon
 * pass payment, DialogCreateprofileInstruction for parlor type 10, and MainActivity otherwise.
 * Each branch starts its screen itself. A response without a body shows the HTTP status message
 * rather than fixed text.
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
import com.employee.app.dialog.salonathome.DialogCreateprofileInstruction;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.verify_otp.Verify_Otp_Post;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOtpActivityNew extends AppCompatActivity {

    private static final String TAG = "SendOtpActivityNew";
    @BindView(R.id.eTxtPhone)
    EditText editTextPhoneNumber;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.eTxtLoginOtp)
    EditText editTextLoginOtp;
    /**
     * Starts as the "phoneNumber" extra and is overwritten with the phone field's text on each
     * verifyOtp call.
     */
    String phoneNumber;
    private Unbinder unbinder;
    @BindView(R.id.loading_send_otp)
    View loading_send_otp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and before ButterKnife.bind, which
        // looks up views by id.
        setContentView(R.layout.send_otp_activity);
        setToolBar();

        unbinder = ButterKnife.bind(this);

        getBundleData();
        // Runs after binding and after the extra has been read, because it uses both.
        inItView();


    }

    /**
     * Prefills the phone field, hides the loading view and focuses the code field.
     */
    private void inItView() {

        editTextPhoneNumber.setText(phoneNumber);
        loading_send_otp.setVisibility(View.GONE);
        editTextLoginOtp.requestFocus();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verifyOtp runs only when both fields are non-empty. An empty field is marked
                // with its own error, and both are marked when both are empty. A field holding
                // only spaces passes the check.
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
     * Needs the content view to be set already. The action bar null check guards the title, the up
     * arrow and the font.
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
     * With no extras, phoneNumber is null and the phone field starts empty.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber");

        }
    }


    /**
     * The request sends the current text of the phone field.
     */
    private void verifyOtp() {
        Verify_Otp_Post verify_otp_post = new Verify_Otp_Post();
        // Writing the field back here means the savePhoneNumber call and the "phone" extra below
        // also use the edited number.
        phoneNumber = editTextPhoneNumber.getText().toString();

        verify_otp_post.setPhoneNumber(phoneNumber);
        verify_otp_post.setOtp(editTextLoginOtp.getText().toString());
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.verifyOtpRequest(verify_otp_post);
        // onFailure logs the cause and shows the user a message.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Retrofit leaves the body null for non-2xx responses, and that case is handled by
                // the last else.
                if (response != null && response.body() != null) {
                    if (!response.body().getError()) {

                        try {

                            // The store is opened per response and closed in finally. A
                            // SnappydbException skips the preference writes and the navigation.
                            DB snappydb = DBFactory.open(getApplicationContext());

                            LoginResponse loginResponse = new LoginResponse();
                            loginResponse.setError(response.body().getError());
                            loginResponse.setBody(response.body().getBody());

                            try {
                                snappydb.put("loginDetail", loginResponse);
                            } finally {
                                snappydb.close();
                            }

                            BeuSalonsSharedPrefrence.savePhoneNumber(phoneNumber);
//                          default reception id is current logged in user id
                            BeuSalonsSharedPrefrence.setReceptionistId(response.body().getBody().getuId());
                            BeuSalonsSharedPrefrence.setThreeXModel(response.body().getBody().isThreeXModel());
                            Intent intent = null;
                            // Checked in order: salon pass payment, then parlor type 10, otherwise
                            // MainActivity. A body with both of the first two set goes to
                            // RegisterSalon.
                            if (response.body().getBody().isSalonPassPayment()) {
                                BeuSalonsSharedPrefrence.setSalonType("4");
                                intent = new Intent(SendOtpActivityNew.this, RegisterSalon.class);
                                intent.putExtra("phone", phoneNumber);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else if (response.body().getBody().getParlorType() != null && response.body().getBody().getParlorType().intValue() == 10) {
                                BeuSalonsSharedPrefrence.setUserId(response.body().getBody().getuId());
                                BeuSalonsSharedPrefrence.setParlorType(response.body().getBody().getParlorType());
                                // In this branch the phone number returned by the server replaces
                                // the one saved above.
                                BeuSalonsSharedPrefrence.savePhoneNumber(response.body().getBody().getPhoneNumber());
                                intent = new Intent(SendOtpActivityNew.this, DialogCreateprofileInstruction.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }  else {
                                // Parlor id, type and name come from the first entry of
                                // getParlorIds.
                                BeuSalonsSharedPrefrence.setParlorId(response.body().getBody().getParlorIds().get(0).getParlorid());
                                BeuSalonsSharedPrefrence.setParlorType(response.body().getBody().getParlorIds().get(0).getParlorType());
                                BeuSalonsSharedPrefrence.setParlorName(response.body().getBody().getParlorIds().get(0).getParlorName());
                                BeuSalonsSharedPrefrence.setUserId(response.body().getBody().getuId());

                                intent = new Intent(SendOtpActivityNew.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }


                            // Runs after finish has been called, because finish does not stop this
                            // method.
                            if (response.body().getBody().getRole() != null) { // saving user role
                                BeuSalonsSharedPrefrence.saveRole(response.body().getBody().getRole());
                            }

                        } catch (SnappydbException e) {
                            e.printStackTrace();
                            Toast.makeText(SendOtpActivityNew.this, "Unable to save login details, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(SendOtpActivityNew.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Shows the HTTP status message when the body is null.
                    Toast.makeText(SendOtpActivityNew.this, response != null ? response.message() : "Verification failed", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.i(TAG, "verfication failure" + t.getCause());
                Toast.makeText(SendOtpActivityNew.this, "Verification failed, please check your connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * The up arrow triggers back handling. Other items are passed to the superclass.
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
