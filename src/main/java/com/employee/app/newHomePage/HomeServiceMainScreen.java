/*
 * Hosts the home-service employee's main screen: bottom navigation driven by a NavController, and
 * a wallet balance header that opens the wallet. On creation it jumps to a stored pending
 * appointment, starts the location service or asks for location permission, and posts the Firebase
 * token. While the activity is started it is registered on the default EventBus, and it sends
 * every Location event it receives to the server as the employee's coordinates.
 */
package com.employee.app.newHomePage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.HomePage.UpdateLatLongPost;
import com.employee.app.R;
import com.employee.app.Services.LocationGetService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Wallet.WalletActivity;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.firebase.FireBasePost;
import com.employee.app.models.firebase.FireBaseUpdateResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeServiceMainScreen extends AppCompatActivity {
    private static final String TAG = HomeServiceMainScreen.class
            .getSimpleName();
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Code used in requesting runtime permissions.
     */
    private static final int REQUEST_FINE_LOCATION_REQUEST_CODE = 34;
    private boolean isGPSEnabled = false;
    TextView txt_wallet_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_servicemain);
        txt_wallet_balance = findViewById(R.id.txt_wallet_balance);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_settelment,
                R.id.navigation_menu)
                .build();
        // Looks up the NavController of nav_host_fragment in this layout, so it must run after
        // setContentView. Linking it to the bottom bar makes each tab switch destinations through
        // the navigation graph.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        txt_wallet_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), WalletActivity.class));
            }
        });
        // A non-empty pending appointment id in shared preferences opens MissedAppointmentDetail
        // with that id under Appmnt_id. A null or empty id skips the jump. This screen is not
        // finished, so it stays underneath in the back stack.
        if (BeuSalonsSharedPrefrence.getPendingAppointment() != null && BeuSalonsSharedPrefrence.getPendingAppointment().length() > 0) {
            Intent intent = new Intent(HomeServiceMainScreen.this, MissedAppointmentDetail.class);
            intent.putExtra("Appmnt_id", BeuSalonsSharedPrefrence.getPendingAppointment());
            startActivity(intent);
        }
        // The location service starts only when fine location is already granted. From Android O
        // on, background service starts are restricted, so startForegroundService is used and the
        // service must promote itself to the foreground within a few seconds. Older versions use a
        // plain startService.
        if (checkPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this,
                        new Intent(HomeServiceMainScreen.this, LocationGetService.class));
            } else {
                startService(new Intent(HomeServiceMainScreen.this, LocationGetService.class));
            }
        } else {
            requestPermissions();
        }
        updateFirebase();
    }

    /**
     * Public so code holding this activity can refresh the header. The text is
     * AppConstant.CURRENCY1 followed by the number, so 250 shows as that prefix followed by 250.
     */
    public void setBalance(int n) {
        txt_wallet_balance.setText(AppConstant.CURRENCY1 + n);
    }

    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches only log and then show the system dialog. The rationale check changes the log
     * line, not the flow, and the request is tagged with REQUEST_FINE_LOCATION_REQUEST_CODE.
     */
    private void requestPermissions() {
        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
        } else {
            Log.i(TAG, "Requesting permission");
        }
        startLocationPermissionRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_FINE_LOCATION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this,
                        new Intent(HomeServiceMainScreen.this, LocationGetService.class));
            } else {
                startService(new Intent(HomeServiceMainScreen.this, LocationGetService.class));
            }
        }
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(HomeServiceMainScreen.this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_FINE_LOCATION_REQUEST_CODE);
    }

    /**
     * Sends the stored user id and the current Firebase instance token to the server so that it
     * can reach this device. The outcome is only logged: an HTTP error, an error flag in the body
     * and a network failure each write a different info line, and nothing is retried.
     */
    public void updateFirebase() {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        FireBasePost firebasePost = new FireBasePost();
        firebasePost.seteId(BeuSalonsSharedPrefrence.getUserId());
        firebasePost.setToken(FirebaseInstanceId.getInstance().getToken());
        Call<FireBaseUpdateResponse> callupdateFireBase = apiInterface.updateFirebase(firebasePost);
        callupdateFireBase.enqueue(new Callback<FireBaseUpdateResponse>() {
            @Override
            public void onResponse(Call<FireBaseUpdateResponse> call, Response<FireBaseUpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isError()) {
                        Log.i("newcombo", "i'm in not success");
                    }
                } else {
                    Log.i("newcombo", "i'm in retrofit failure");
                }
            }

            @Override
            public void onFailure(Call<FireBaseUpdateResponse> call, Throwable t) {
                Log.i("newcombo", "i'm in failure: " + t.getMessage() + "  " + t.getCause() + " " + t.getStackTrace());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering twice makes EventBus throw, so the isRegistered check keeps repeated onStart
        // calls harmless. The same check guards unregister in onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e("start", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called on the main thread for any Location posted to the default EventBus while the activity
     * is between onStart and onStop. Each event triggers one upload, so uploads happen exactly as
     * often as locations are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocation(Location location) {
        // Coordinates are sent as strings from String.valueOf, so a latitude of 12.0 is sent as
        // 12.0, not 12.
        upadateLalLong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * Posts the employee id with the given coordinates. The reply's success flag is read but not
     * acted on, and failures are dropped, so no error reaches the user.
     */
    private void upadateLalLong(String lat, String longi) {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        UpdateLatLongPost updateLatLongPost = new UpdateLatLongPost();
        updateLatLongPost.setEmployeeId(BeuSalonsSharedPrefrence.getUserId());
        updateLatLongPost.setLatitude(lat);
        updateLatLongPost.setLongitude(longi);
        Call<GenericResponse> call = apiInterface.upDateLatLong(updateLatLongPost);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.body() != null) response.body().isSuccess();
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
            }
        });
    }
}
