/*
 * Collects a mobile number and passes it to ResetPasswordActivity as the "mobile_number" extra.
 * The remember-login link just finishes this screen, which returns to whatever started it. Nothing
 * here validates the number or calls the network, so the text is forwarded exactly as typed.
 */
package com.employee.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ForgotPasswordActivity extends AppCompatActivity {

    private static final String TAG = "ForgotPasswordActivity";
    private TextView txt_rememberLogin;
    private EditText etxt_number;
    private Button btn_send;
    private String mobile_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        txt_rememberLogin = findViewById(R.id.txt_forgot_password_remember_login);
        txt_rememberLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordActivity.this.finish();
            }
        });

        etxt_number = findViewById(R.id.etxt_forgot_password_number);

        btn_send = findViewById(R.id.btn_forgot_password_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on each click, so an empty field still starts the reset
                // screen, carrying an empty string.
                mobile_number = etxt_number.getText().toString();
                Intent resetPassword = new Intent(ForgotPasswordActivity.this, ResetPasswordActivity.class);
                resetPassword.putExtra("mobile_number", mobile_number);
                startActivity(resetPassword);

            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity attaches it, so views inflated
        // by this screen pass through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
