/*
 * Shows the logged-in user's saved payout details from the server and, while none are linked, lets
 * the user submit either an account number with IFSC code or a phone number. onCreate binds the
 * views and sets up the toolbar, then inItView loads the stored login from SnappyDB before
 * getBankData runs, because both network calls take the uid from login_response. The row click and
 * focus listeners keep the two radio buttons opposite to each other. postData reads rad_account to
 * decide which fields go into the Bank_post body. Once the server returns a non-empty
 * getRazorPayAccountId, the form is locked read-only and the submit button is hidden.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.models.BankAccount.BankAccount_response;
import com.employee.app.models.BankAccount.BankAccountget;
import com.employee.app.models.BankDetails.Bank_post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountDetailsActivity extends AppCompatActivity {

    // Views are bound by BankAccountDetailsActivity_ViewBinding
    EditText edt_ifsc_code;

    EditText edt_account_no;

    EditText edt_paytm_number;

    Button btn_submit;

    LinearLayout ll_added;

    TextView txt_added_on;

    View loading_bank;

    LinearLayout linear_account;

    LinearLayout ll_account;

    LinearLayout ll_paytm;

    LinearLayout ll_account_id;

    RadioButton rad_paytm;

    RadioButton rad_account;

    TextView edt_razor_payid;

    TextView txt_warning;

    TextView txt_or;

    Unbinder unbinder;

    /**
     * Filled by getUserData from the "loginDetail" SnappyDB entry, and both getBankData and
     * postData read the uid from its body. It must therefore be loaded before either of them runs.
     */
    LoginResponse login_response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account_details);
        // Must follow setContentView so the ids resolve. It fills every view field through
        // BankAccountDetailsActivity_ViewBinding before inItView touches them.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        inItView();
    }

    private void inItView() {
        // getUserData runs first because getBankData builds its request URL from login_response.
        getUserData();
        if (login_response == null) return;
        getBankData();
        // Focusing the phone field selects the phone option, and losing focus selects the account
        // option. So moving from the phone field to an account field switches the submission back
        // to account details.
        edt_paytm_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    rad_paytm.setChecked(true);
                    rad_account.setChecked(false);
                }else {
                    rad_paytm.setChecked(false);
                    rad_account.setChecked(true);
                }
            }
        });
        // Each row click sets both radios explicitly, so exactly one is checked afterwards;
        // postData relies on this.
        ll_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_paytm.setChecked(true);
                rad_account.setChecked(false);
            }
        });
        ll_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_paytm.setChecked(false);
                rad_account.setChecked(true);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
    }

    private void getBankData() {
        // Hides the form and shows the loader until the call completes; both callbacks reverse
        // this.
        linear_account.setVisibility(View.GONE);
        loading_bank.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // The uid goes in the query string of a full URL passed to getBankAccount, not in a
        // request body.
        String getUrl = ServiceGenerator.BASE_URL + "employeeApp/employeeAccountDetails?uid=" + login_response.getBody().getuId();
        Log.e("url",getUrl);
        Call<BankAccountget> call = apiInterface.getBankAccount(getUrl);
        call.enqueue(new Callback<BankAccountget>() {
            @Override
            public void onResponse(Call<BankAccountget> call, Response<BankAccountget> response) {
                if (response.body()!= null){
                    linear_account.setVisibility(View.VISIBLE);
                    loading_bank.setVisibility(View.GONE);
                    if (response.body().getSuccess()){
                        // A non-empty razor pay account id means the details are already linked,
                        // so they are shown read-only. Otherwise the else branch leaves the form
                        // editable and pre-fills it.
                        if (response.body().getData().getRazorPayAccountId()!=null &&
                                response.body().getData().getRazorPayAccountId().length() > 0 ){
                            edt_account_no.setVisibility(View.VISIBLE);
                            edt_account_no.setEnabled(false);
                            edt_ifsc_code.setEnabled(false);
                            edt_paytm_number.setEnabled(false);
                            txt_warning.setVisibility(View.GONE);
                            rad_account.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);
                            rad_paytm.setVisibility(View.GONE);
                            if (response.body().getData().getAccountDetailDate()!=null &&
                                    response.body().getData().getAccountDetailDate().length() > 0 ){
                                ll_added.setVisibility(View.VISIBLE);
                            }
                            // A null date is shown as empty text; ll_added is made visible above
                            // only when the date is non-empty.
                            txt_added_on.setText(response.body().getData().getAccountDetailDate()!=null?
                                    response.body().getData().getAccountDetailDate():"");
                            edt_account_no.setText(response.body().getData().getAccountNumber());
                            edt_ifsc_code.setText(response.body().getData().getIfscCode());
                            edt_razor_payid.setText(response.body().getData().getRazorPayAccountId());
                            edt_paytm_number.setText(response.body().getData().getPaytmPhoneNumber());
                            // txt_or is hidden when no phone number is stored, whether it is null
                            // or of zero length.
                            if (response.body().getData().getPaytmPhoneNumber() ==null
                                    || response.body().getData().getPaytmPhoneNumber().length() <= 0 ){
                                txt_or.setVisibility(View.GONE);
                            }
                        } else {
                            // Without an account id, the id row and the added-on row are hidden
                            // and any stored account number and IFSC code are pre-filled, with
                            // null shown as empty text.
                            ll_added.setVisibility(View.GONE);
                            ll_account_id.setVisibility(View.GONE);
                            edt_account_no.setText(response.body().getData().getAccountNumber()!=null?
                                    response.body().getData().getAccountNumber():"");
                            edt_ifsc_code.setText(response.body().getData().getIfscCode() != null?
                                    response.body().getData().getIfscCode():"");
                        }
                    }else if (response.body().getSuccess() == false){
                        // A false success shows the server message as a toast. The form was
                        // already made visible above, so it stays on screen.
                        Toast.makeText(BankAccountDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    loading_bank.setVisibility(View.GONE);
                    linear_account.setVisibility(View.VISIBLE);
                    Toast.makeText(BankAccountDetailsActivity.this, "Unable to load bank details", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankAccountget> call, Throwable t) {
                // Logs the failure, hides the loader, shows the form and tells the user.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_bank.setVisibility(View.GONE);
                linear_account.setVisibility(View.VISIBLE);
                Toast.makeText(BankAccountDetailsActivity.this, "Unable to load bank details", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void postData(){
        loading_bank.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Bank_post bank_post = new Bank_post();
        bank_post.setUid(login_response.getBody().getuId());
        // Only one set of fields is filled. When rad_account is checked, the account number and
        // IFSC code are sent; otherwise only the phone number is. The other Bank_post setters are
        // never called.
        if (rad_account.isChecked()){
            bank_post.setAccountNumber(edt_account_no.getText().toString());
            bank_post.setIfscCode(edt_ifsc_code.getText().toString());
        }else{
            bank_post.setPaytmPhoneNumber(edt_paytm_number.getText().toString());
        }
        Call<BankAccount_response> call = apiInterface.bankDetails_post(bank_post);
        call.enqueue(new Callback<BankAccount_response>() {
            @Override
            public void onResponse(Call<BankAccount_response> call, Response<BankAccount_response> response) {
                if (response.body() != null){
                    loading_bank.setVisibility(View.GONE);
                    if (response.body().getSuccess()){
                        // On success the toast shows getData as its text and the activity closes.
                        Toast.makeText(BankAccountDetailsActivity.this, response.body().getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (response.body().getSuccess() == false){
                        Toast.makeText(BankAccountDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<BankAccount_response> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                loading_bank.setVisibility(View.GONE);
                Toast.makeText(BankAccountDetailsActivity.this, "Unable to submit bank details", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The title, up arrow and toolbar font are applied only when setSupportActionBar produced
        // an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.bank_account_details));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(BankAccountDetailsActivity.this);
        }
    }

    private void getUserData(){
        try {
            DB snappyDb = DBFactory.open(getApplicationContext());
            try {
                // If the key is missing, login_response stays null.
                if (snappyDb.exists("loginDetail")){
                    login_response = snappyDb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper so views inflated in this activity
        // pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setToolBar behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
