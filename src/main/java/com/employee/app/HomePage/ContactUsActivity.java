/*
 * Runs a contact screen that loads the stored login record, asks the server for contact details,
 * and lets the user send a typed message or dial a phone number. getUserData fills login_response
 * before the send listener exists, and sendMail takes the employee id from it. getContactUsDetail
 * decides, from the server's disabled flag, whether the call row dials or only shows a hint. Both
 * network calls use enqueue, so their results arrive in callbacks after onCreate returns.
 */
package com.employee.app.HomePage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {


  private EditText edt_msg;
  private TextView txt_send;
  /**
   * Set only by getUserData; stays null if the store has no loginDetail entry or reading it fails.
   */
  LoginResponse login_response;
  private RelativeLayout rl_call_us;
  private TextView txt_call_us;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_us);
    txt_call_us = findViewById(R.id.txt_call_us);
    rl_call_us = findViewById(R.id.rl_call_us);
    edt_msg = findViewById(R.id.edt_msg);
    txt_send = findViewById(R.id.txt_send);
    // User data is loaded here, before the send listener below is attached.
    setToolBar();
    getUserData();

    getContactUsDetail();

    txt_send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The length check does not trim, so a message of two spaces has length 2 and is still
        // sent.
        if (edt_msg.getText().toString().length() > 0) {
          sendMail();
        } else {
          Toast.makeText(ContactUsActivity.this, "Please write your concern first", Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  private void setToolBar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitleTextColor(Color.WHITE);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getResources().getString(R.string.contact_us));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      Utility.applyFontForToolbarTitle(ContactUsActivity.this);
    }
  }

  private void getUserData() {
    try {
      // The store is closed in the finally block even when getObject throws; a SnappydbException
      // is only printed, leaving login_response unchanged.
      DB snappydb = DBFactory.open(getApplicationContext());
      try {
        if (snappydb.exists("loginDetail")) {
          login_response = snappydb.getObject("loginDetail", LoginResponse.class);
        }
      } finally {
        snappydb.close();
      }
    } catch (SnappydbException e) {
      e.printStackTrace();
    }
  }

  private void sendMail() {
    // Reads the employee id from login_response, so it depends on getUserData having found a
    // stored login record.
    ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
    ContactUsPost cp = new ContactUsPost();
    cp.setEmployeeId(login_response.getBody().getuId());
    cp.setMessage(edt_msg.getText().toString());
    ai.sendMessage(cp).enqueue(new Callback<GenericResponse>() {
      @Override
      public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
        // A response with no body is ignored here.
        if (response.body() != null && response.body().isSuccess()) {
          // The input is cleared only for a body whose success flag is set; any other reply leaves
          // the typed text in place.
          edt_msg.setText("");
          showSuccessDialog();
        }
      }

      @Override
      public void onFailure(Call<GenericResponse> call, Throwable t) {

      }
    });
  }

  private void getContactUsDetail() {
    ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
    // The call row has no click action until this reply arrives, and a reply without a body leaves
    // it that way.
    ai.getContactUs().enqueue(new Callback<ContactUsData>() {
      @Override
      public void onResponse(Call<ContactUsData> call, Response<ContactUsData> response) {
        if (response.body() == null) {
          return;
        }
        if (response.body().isDisabled()) {
          // Disabled dims the row to 30 percent opacity and replaces dialing with a toast about
          // call hours.
          rl_call_us.setAlpha(.3f);
          rl_call_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Toast.makeText(ContactUsActivity.this,"call us when time is between 10:30 - 6:00",Toast.LENGTH_LONG).show();
            }
          });
        } else {
          rl_call_us.setAlpha(1f);
          rl_call_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // ACTION_DIAL opens a dialer with the number filled in but does not place the call;
              // the number is read from the captured response at click time.
              Intent callIntent = new Intent(Intent.ACTION_DIAL);
              callIntent.setData(Uri.parse("tel:" + response.body().getPhoneNumber()));
              try {
                startActivity(callIntent);
              } catch (ActivityNotFoundException e) {
                showWarningDialog();
              }
            }
          });

        }


      }

      @Override
      public void onFailure(Call<ContactUsData> call, Throwable t) {

      }
    });
  }

  private void showWarningDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Error  in cal");
    builder.setMessage("No Apps available to make a cal");
    builder.setPositiveButton(android.R.string.ok, null);
    builder.show();
  }

  private boolean checkAppsForIntent(Intent intent) {
    final PackageManager packageManager = getPackageManager();
    return intent.resolveActivity(packageManager) != null;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void showSuccessDialog() {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_mail_sent);
    dialog.setCancelable(true);
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    // Copies the dialog window's current attributes before width and height are set to wrap
    // content; requireNonNull throws if the dialog has no window.
    lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    final TextView txtYes = dialog.findViewById(R.id.txt_yes);
    txtYes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dismisses the dialog before finishing, so it is not left attached to the closing
        // activity.
        dialog.dismiss();
        finish();
      }
    });

    // Showing a dialog on a finishing activity can fail with a window error, so it is skipped
    // then; the layout params are set after show.
    if (!isFinishing()) {
      dialog.show();
      dialog.getWindow().setAttributes(lp);

    }
  }
}
