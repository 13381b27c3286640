/*
 * Lets the user pick how an appointment will be paid, hands that choice back as a
 * ChangePaymentModeEvent on the default EventBus, then closes the screen. onCreate reads the
 * appointment id and a Gson-encoded AppointmentPost from the intent extras. onRadioButtonClicked
 * routes each option by view id. Cash and ll_online post the event at once, while ll_paytm and
 * ll_epay first call the server through ApiInterface and post only after a successful reply
 * carrying the payment data. payOption carries the mode code into the event (1 cash, 2 ll_online,
 * 3 ll_paytm, 4 ll_epay), and every path that posts also calls finish().
 */
package com.employee.app.Products;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.employee.app.Products.pojo_classes.ChangePaymentModeEvent;
import com.employee.app.Products.pojo_classes.InitEPayPost;
import com.employee.app.Products.pojo_classes.InitEpayLaterResponse;
import com.employee.app.Products.pojo_classes.InitPayTmPost;
import com.employee.app.Products.pojo_classes.InitPayTmResponse;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.models.billing.Appointment.AppointmentPost;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectPaymentActivity extends AppCompatActivity {
  /**
   * Filled by fetchPayTmData from a successful reply and attached to the posted event; a fresh map
   * replaces it on every success, so no keys carry over between calls.
   */
  HashMap<String ,String> paramMap=new HashMap<>();
  /**
   * Request code for the phone-state permission prompt; onRequestPermissionsResult acts only when
   * this same code comes back.
   */
  private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;
  private TelephonyManager mTelephonyManager;
  /**
   * Mode code set in onRadioButtonClicked: 1 cash, 2 ll_online, 3 ll_paytm, 4 ll_epay.
   */
  private int payOption;
  private String TAG = SelectPaymentActivity.class.getSimpleName();
  private String appt_id;
  private AppointmentPost appointmentPost;
  private ProgressBar progressBar;
  LinearLayout ll_cash;
  TextView txtx_cash;
  String deviceid;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    // Both fields are set only when the extras contain appt_id, and the cash branch of
    // onRadioButtonClicked reads appointmentPost, so the launching intent must supply
    // appointment_post together with appt_id.
    if(extras!=null && extras.containsKey("appt_id")){
      appt_id=extras.getString("appt_id","");
      // appointment_post is a JSON string decoded into AppointmentPost; Gson returns null when the
      // string is null.
      appointmentPost= new Gson().fromJson(extras.getString("appointment_post"),AppointmentPost.class);

    }
    setContentView(R.layout.activity_select_payment);
    ll_cash=findViewById(R.id.ll_cash);
    txtx_cash=findViewById(R.id.txtx_cash);
    progressBar=findViewById(R.id.progess_bar_main);
    txtx_cash.setVisibility(View.GONE);
    setToolBar();
    // Asks for READ_PHONE_STATE on the first open; if it is already granted getDeviceImei runs
    // now, otherwise onRequestPermissionsResult runs it after the user grants.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
          PERMISSIONS_REQUEST_READ_PHONE_STATE);
    } else {
      getDeviceImei();
    }
  }
  
  public static String getIPAddress() {
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface intf : interfaces) {
        List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
        for (InetAddress addr : addrs) {
          if (!addr.isLoopbackAddress()) {
            String sAddr = addr.getHostAddress();
            boolean isIPv4 = sAddr.indexOf(':') < 0;

            if (isIPv4)
              return sAddr;
          }
        }
      }
    } catch (Exception ignored) {
    } // exceptions are ignored
    return "";
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only one permission is requested, so only grantResults[0] is checked; an empty array means
    // the prompt was interrupted, and then nothing happens.
    if (grantResults.length > 0 && requestCode == PERMISSIONS_REQUEST_READ_PHONE_STATE) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
       
        getDeviceImei();
      }
    }
  }
  
  private void getDeviceImei() {
  }
  /**
   * Installs the layout toolbar as the action bar with a title and an up arrow; a tap on the arrow
   * reaches onOptionsItemSelected as android.R.id.home.
   */
  private void setToolBar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("Select Payment Option");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      Utility.applyFontForToolbarTitle(this);
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow acts like the back button; any other item falls through to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      
    }
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Dispatches on the clicked view's id. Each branch that settles a mode posts a
   * ChangePaymentModeEvent and then finishes; the ll_epay and ll_paytm branches leave the posting
   * to their network callbacks.
   */
  public void onRadioButtonClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_cash:
        // Cash goes straight through only when both coupon codes are absent, where null or empty
        // counts as absent; if either coupon is present the else branch warns first.
        if (!(appointmentPost.getCouponCode() != null && appointmentPost.getCouponCode().length() > 0) &&
            !(appointmentPost.getCouponCode2() != null && appointmentPost.getCouponCode2().length() > 0)) {
          // With no coupon but loyalty points in use, the user must confirm before cash is chosen;
          // Cancel only closes the dialog and leaves this screen open.
          if (appointmentPost.getUseLoyalityPoints()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("B-Cash Not Valid On Cash");
            builder.setMessage("To avail the B-Cash select an online payment method.If you continue with Cash the B-Cash will automatically removed ");
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
              }
            });
            builder.setPositiveButton("Continue With Cash", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                payOption = 1;
                ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
                changePaymentModeEvent.setPayOption(payOption);
                EventBus.getDefault().post(changePaymentModeEvent);
      
                finish();
                dialog.dismiss();
              }
            }).show();
          } else {
            // No coupon and no loyalty points, so cash is posted without asking.
            payOption = 1;
            ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
            changePaymentModeEvent.setPayOption(payOption);
            EventBus.getDefault().post(changePaymentModeEvent);
  
            finish();
          }
  
        }
        else {
          // A coupon is present: this is the same confirm-or-cancel dialog as the loyalty case,
          // with different wording.
          final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
          builder.setTitle("Coupon Not Valid On Cash");
          builder.setMessage("To avail the coupon select an online payment method.If you continue with Cash the coupon code will be automatically removed ");
          builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
            }
          });
          builder.setPositiveButton("Continue With Cash", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              payOption = 1;
              ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
              changePaymentModeEvent.setPayOption(payOption);
              EventBus.getDefault().post(changePaymentModeEvent);

              finish();
              dialog.dismiss();
            }
          }).show();
        }
        break;
      case R.id.ll_epay:
        // payOption is recorded here, but the event for this mode is posted from
        // fetchEpayLaterData's callback, which sets 4 directly.
        payOption=4;
        fetchEpayLaterData();
        break;
      case R.id.ll_paytm:
        payOption=3;
        fetchPayTmData();
        break;
      // This option needs no server call, so the event carries only the mode code.
      case R.id.ll_online:
        payOption=2;
        Log.i(TAG, "i'm in razorpay");
        ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
        changePaymentModeEvent.setPayOption(payOption);
        EventBus.getDefault().post(changePaymentModeEvent);
        finish();
        break;
    }
  }
  
  /**
   * Asks the server to start a payment for appt_id using the stored access token and user id,
   * without blocking, through Retrofit enqueue. When the HTTP reply succeeds and its body reports
   * success, the reply's fields are copied under fixed keys into paramMap, which goes out in the
   * event with mode 3 before the screen closes. When the call fails, only the progress bar is
   * hidden and the screen stays open so another option can be picked.
   */
  private void fetchPayTmData() {
    progressBar.setVisibility(View.VISIBLE);
    InitPayTmPost initPayTmPost=new InitPayTmPost();
    initPayTmPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
    initPayTmPost.setAppointmentId(appt_id);
    initPayTmPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
    ApiInterface apiInterface= ServiceGenerator.getClient().create(ApiInterface.class);
    Call<InitPayTmResponse>call=apiInterface.getinitPaytmPayment(initPayTmPost);
    call.enqueue(new Callback<InitPayTmResponse>() {
      @Override
      public void onResponse(Call<InitPayTmResponse> call, Response<InitPayTmResponse> response) {
        if(response.isSuccessful()&& response.body().isSuccess()){
          progressBar.setVisibility(View.INVISIBLE);
          paramMap=new HashMap<String ,String>();
          paramMap.put("EMAIL", response.body().getData().getEMAIL());
          paramMap.put("MOBILE_NO", response.body().getData().getMOBILE_NO());
          paramMap.put("CALLBACK_URL", response.body().getData().getCALLBACK_URL());
          paramMap.put("MID", response.body().getData().getMID());
          paramMap.put("ORDER_ID", response.body().getData().getORDER_ID());
          paramMap.put("CUST_ID",response.body().getData().getCUST_ID());
          paramMap.put("INDUSTRY_TYPE_ID", response.body().getData().getINDUSTRY_TYPE_ID());
          paramMap.put("CHANNEL_ID", response.body().getData().getCHANNEL_ID());
          // String.valueOf turns the amount into text for the string-only map.
          paramMap.put("TXN_AMOUNT", String.valueOf(response.body().getData().getTXN_AMOUNT()));
          paramMap.put("WEBSITE", response.body().getData().getWEBSITE());
          // The checksum is passed on from the server reply unchanged; nothing is computed on the
          // client.
          paramMap.put("CHECKSUMHASH", response.body().getData().getCHECKSUMHASH());
          ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
          changePaymentModeEvent.setPayOption(3);
          changePaymentModeEvent.setParamMap(paramMap);
          EventBus.getDefault().post(changePaymentModeEvent);
          finish();
        }
      }
  
      @Override
      public void onFailure(Call<InitPayTmResponse> call, Throwable t) {
        progressBar.setVisibility(View.INVISIBLE);
  
      }
    });
  }
  /**
   * Builds the same kind of request as fetchPayTmData plus device details: the IPv4 text from
   * getIPAddress as device number (empty if none was found), Build.BRAND as make, a fixed client
   * string, the Android release as OS version, and deviceid as the IMEI field.
   */
  private void fetchEpayLaterData() {
       progressBar.setVisibility(View.VISIBLE);
    InitEPayPost initePayPost=new InitEPayPost();
    initePayPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
    initePayPost.setAppointmentId(appt_id);
    initePayPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
    String ipaddress=getIPAddress();
    String deviceMake= Build.BRAND;
    String applicationName="com.example.shop/okhttp3.8.0";
    String osVersion= ""+Build.VERSION.RELEASE;
    initePayPost.setDeviceNumber(ipaddress);
    initePayPost.setDeviceMake(deviceMake);
    initePayPost.setDeviceClient(applicationName);
    initePayPost.setOsVersion(osVersion);
    initePayPost.setIMEINumber(deviceid);
    ApiInterface apiInterface= ServiceGenerator.getClient().create(ApiInterface.class);
    Call<InitEpayLaterResponse>call=apiInterface.getinitEpay(initePayPost);
    call.enqueue(new Callback<InitEpayLaterResponse>() {
      @Override
      public void onResponse(Call<InitEpayLaterResponse> call, Response<InitEpayLaterResponse> response) {
           // The progress bar is hidden for every HTTP reply. Only a successful reply with a
           // non-null body that reports success posts mode 4 with the server's encdata and
           // checksum and closes the screen.
           progressBar.setVisibility(View.INVISIBLE);
           if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
             ChangePaymentModeEvent changePaymentModeEvent = new ChangePaymentModeEvent();
             changePaymentModeEvent.setPayOption(4);
             changePaymentModeEvent.setEncdata(response.body().getData().getEncdata());
             changePaymentModeEvent.setChecksum(response.body().getData().getChecksum());
             EventBus.getDefault().post(changePaymentModeEvent);
             finish();
        }
      }
  
      @Override
      public void onFailure(Call<InitEpayLaterResponse> call, Throwable t) {
        // On a network or conversion failure the progress bar is hidden and the user stays on this
        // screen.
        progressBar.setVisibility(View.INVISIBLE);
      }
    });
    
  }
  /**
   * No request codes are handled here; results go only to the superclass.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
