/*
 * Collects a phone number and, unless the social login type is 1, a gender, then registers them
 * with the portfolio server and opens OtpVerificationActivity. onCreate reads the social token and
 * type from the launching intent, sets up the gender spinner and the phone field, and shows the
 * active Next button once ten characters are typed. Pressing Next calls fetchData, which hides the
 * form behind a progress bar and queues the registration request. Its callbacks restore the form
 * and then start OTP verification, show an error, or send the request again. The click handler and
 * these callbacks share the retry counter and gender_position.
 */
package com.employee.app.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.employee.app.R;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.employee.app.models.portfolioLogin.Registration_Post;
import com.employee.app.models.portfolioLogin.Registration_Response;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPhoneActivity extends AppCompatActivity {

    /**
     * Copied from the intent extras and passed unchanged into the registration request and the OTP
     * screen.
     */
    private String social_token;
    /**
     * Stays 0 when no extras arrive, which keeps the gender row visible.
     */
    private int social_type=0;
    private LoginResponse loginResponse;
    private ProgressBar progressBar;
    private LinearLayout linear_number;
    private Button btn_next_active;
    private Button btn_next_inactive;
    private EditText etxt_phone;
    /**
     * Counts automatic resends after network failures; it is reset to 0 on each Next press, so
     * every press allows two resends.
     */
    private int retry=0;
    /**
     * Spinner index: 0 is Male, 1 is Female, 2 is the hint entry. When the request is built, 0
     * maps to "M" and any other value maps to "F".
     */
    private int gender_position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        // Extras may be absent; the fields then keep their defaults (null token, type 0).
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            loginResponse= (LoginResponse) bundle.getSerializable("loginResponse");
            social_token=bundle.getString("socialToken");
            social_type=bundle.getInt("socialType");
            Log.i("logintype", "value: "+social_token+" "+social_type);
        }
        ImageView img_back=findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar=findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        linear_number=findViewById(R.id.linear_number);
        linear_number.setVisibility(View.VISIBLE);
        btn_next_inactive=findViewById(R.id.btn_next_inactive);
        btn_next_active=findViewById(R.id.btn_next_active);
        btn_next_inactive.setVisibility(View.VISIBLE);
        // The two buttons occupy the same slot. The inactive one is shown first, and the text
        // watcher below swaps in the active one.
        btn_next_inactive.setClickable(false);
        final Spinner sp=findViewById(R.id.spinner_gender);
        // The adapter hides its last stored item: getCount reports one less than it holds, so the
        // trailing entry never appears in the list but can still be selected as a hint.
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                LoginPhoneActivity.this, android.R.layout.simple_spinner_dropdown_item) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Only the hidden hint entry satisfies this check. With three stored items
                // getCount is 2, so position 2 renders empty text with "Gender" as the hint.
                if (position == getCount()) {
                    // The last item is shown as a hint
                    ((TextView)row.findViewById(android.R.id.text1)).setText("");
                    ((TextView)row.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }
                return row;
            }

            @Override
            public int getCount() {
                return super.getCount()-1;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinner);
        spinnerArrayAdapter.add("Male");
        spinnerArrayAdapter.add("Female");
        // Must be added last, because getCount's minus one is what hides it.
        spinnerArrayAdapter.add("Gender");
        sp.setAdapter(spinnerArrayAdapter);
        // getCount() is 2 here, so the spinner starts on the hint entry rather than on a real
        // gender.
        sp.setSelection(spinnerArrayAdapter.getCount());
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                gender_position=position;
                Log.i("spinner","value in position"+adapterView.getItemAtPosition(position)+" "+gender_position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("spinner","nothing selected");
            }
        });
        View linear_spinner = findViewById(R.id.linear_spinner);
        // Type 1 asks for no gender, so the spinner row is hidden.
        if(social_type==1){
            linear_spinner.setVisibility(View.GONE);
        }else {
            linear_spinner.setVisibility(View.VISIBLE);
        }
        etxt_phone=findViewById(R.id.etxt_phone);
        // The subclass below returns the text untouched, so typed digits are never masked.
        etxt_phone.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        etxt_phone.requestFocus();
        // Forces the soft keyboard open on entry so typing can start at once.
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        inputMethodManager.showSoftInput(etxt_phone,InputMethodManager.SHOW_FORCED);
        etxt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten or more characters enable Next. A 9-character entry keeps the inactive
                // button; a 10-character one swaps in the active button. Only the length is
                // checked, not whether the characters are digits.
                if(s.toString().length()>=10){
                    btn_next_active.setVisibility(View.VISIBLE);
                    btn_next_inactive.setVisibility(View.GONE);
                }else{
                    btn_next_inactive.setVisibility(View.VISIBLE);
                    btn_next_inactive.setClickable(false);
                    btn_next_active.setVisibility(View.GONE);
                }
            }
        });
        btn_next_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 means the hint is still selected. The spinner is opened and a toast
                // shown instead of sending.
                if(gender_position==2) {
                    sp.performClick();
                    Toast.makeText(LoginPhoneActivity.this,"Select Gender",Toast.LENGTH_SHORT).show();
                }
                else {
                    // A fresh press starts with the full resend budget.
                    retry = 0;
                    fetchData();
                }
            }
        });
    }

    /**
     * Reuses the password transformation type, but getTransformation below passes the source
     * straight through.
     */
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Leave characters unchanged
            return source;
        }

    }

    /**
     * Sends the registration request asynchronously. It runs once per Next press and again from
     * onFailure for each resend, so it must tolerate being called while the form is already
     * hidden.
     */
    public void fetchData() {
        // The keyboard is dismissed before the form is hidden behind the progress bar.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Hiding the form and disabling its controls prevents a second submission while a request
        // is pending.
        linear_number.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        etxt_phone.setClickable(false);
        btn_next_active.setClickable(false);
        Registration_Post registration_post=new Registration_Post();
        registration_post.setPhoneNumber(etxt_phone.getText().toString());
        registration_post.setAccessToken(social_token);
        registration_post.setSocialLoginType(social_type);
        // 0 gives "M". Both 1 and the hint index 2 give "F", but index 2 never reaches here
        // because the click handler stops it.
        registration_post.setGender(gender_position==0?"M":"F");
        registration_post.setMobile(1);
        Call<Registration_Response> call= ServiceGenerator.getPortfolioClient().create(ApiInterface.class).registerUser(registration_post);
        call.enqueue(new Callback<Registration_Response>() {
             @Override
             public void onResponse(Call<Registration_Response> call, Response<Registration_Response> response) {
                 Log.i("loginphoneacti","i'm in onResponse");
                 // Runtime errors inside the callback, for example from reading the body, are
                 // caught and only logged.
                 try{
                     if(response.isSuccessful()){
                         // Both branches restore the form and open OTP verification. They differ
                         // only in the gender extra: empty when the server reports success, the
                         // M/F value otherwise.
                         if(response.body().getSuccess()){
                             linear_number.setVisibility(View.VISIBLE);
                             progressBar.setVisibility(View.GONE);
                             etxt_phone.setClickable(true);
                             btn_next_active.setClickable(true);
                             etxt_phone.requestFocus();
                             Intent intent=new Intent(LoginPhoneActivity.this,OtpVerificationActivity.class);
                             intent.putExtra("phoneNumber",""+etxt_phone.getText().toString());
                             intent.putExtra("gender","");
                             intent.putExtra("socialType",social_type);
                             intent.putExtra("socialToken",social_token);
                             startActivity(intent);
                         }else {
                             linear_number.setVisibility(View.VISIBLE);
                             progressBar.setVisibility(View.GONE);
                             etxt_phone.setClickable(true);
                             btn_next_active.setClickable(true);
                             etxt_phone.requestFocus();
                             Intent intent=new Intent(LoginPhoneActivity.this,OtpVerificationActivity.class);
                             intent.putExtra("phoneNumber",""+etxt_phone.getText().toString());
                             intent.putExtra("gender",gender_position==0?"M":"F");
                             intent.putExtra("socialType",social_type);
                             intent.putExtra("socialToken",social_token);
                             startActivity(intent);
                             Log.i("loginphoneacti","i'm in onResponse else");
                         }
                     }else {
                         Log.i("loginphoneacti","i'm in onResponse else else");
                         linear_number.setVisibility(View.VISIBLE);
                         progressBar.setVisibility(View.GONE);
                         etxt_phone.setClickable(true);
                         btn_next_active.setClickable(true);
                         Toast.makeText(LoginPhoneActivity.this,"Please try again",Toast.LENGTH_SHORT).show();
                     }
                 }catch (Exception e){
                     e.printStackTrace();
                     Log.i("loginphoneacti","i'm in onResponse");
                 }
             }

             @Override
             public void onFailure(Call<Registration_Response> call, Throwable t) {
                 // Tracing three network failures: retry 0 resends and becomes 1, retry 1 resends
                 // and becomes 2, and the third failure finds 2 and restores the form. That is
                 // three attempts in total.
                 if (retry < 2) {
                     fetchData();
                     retry++;
                 } else {
                     linear_number.setVisibility(View.VISIBLE);
                     progressBar.setVisibility(View.GONE);
                     etxt_phone.setClickable(true);
                     btn_next_active.setClickable(true);
                     // After the final failure the keyboard is forced back onto the phone field so
                     // the number can be corrected and sent again.
                     InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                     inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                     etxt_phone.requestFocus();
                     inputMethodManager.showSoftInput(etxt_phone,InputMethodManager.SHOW_FORCED);
                     Toast.makeText(LoginPhoneActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                 }
                 Log.i("loginphoneacti","i'm in onFailure"+t.getMessage()+"  "+t.getCause());
             }
         });
    }

    /**
     * Dismisses any open keyboard whenever the activity leaves the foreground, for example when
     * the OTP screen starts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The toolbar's home/up item behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
