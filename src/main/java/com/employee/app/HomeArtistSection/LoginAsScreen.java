/*
 * Shows the dialog_loginas layout as a screen with two choices; either choice opens LoginActivity
 * and finishes this screen, so pressing back from login does not return here.
 */
package com.employee.app.HomeArtistSection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.employee.app.LoginActivity;
import com.employee.app.R;

public class LoginAsScreen extends AppCompatActivity {
  RelativeLayout rl_homepartner, rl_salon_partner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_loginas);
    // ButterKnife.bind fills rl_homepartner and rl_salon_partner from the layout; it must run
    // before the listeners below are attached, or setOnClickListener would be called on null.
    ButterKnife.bind(this);
    rl_salon_partner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent login = new Intent(LoginAsScreen.this, LoginActivity.class);
        startActivity(login);
        finish();
      }
    });
    rl_homepartner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent login = new Intent(LoginAsScreen.this, LoginActivity.class);
        startActivity(login);
        finish();
      }
    });
  }

}
