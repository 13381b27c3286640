/*
 * Lets the user pick a position on a map and type a postal address, then stores the address
 * locally and either sends it to the profile endpoint or posts it on the event bus before closing.
 * Location data reaches currentLocation and the camera through two routes: the permission request
 * and settings check lead to getLastLocation, and a location service delivers fixes through
 * setLocation. Whenever the code itself moves the camera it clears isCameraScroll for 2500 ms, so
 * only user drags mark the label as fetching and make onCameraIdle call getAddress(false). Places
 * autocomplete is another way to set selectedLatLng, and it reverse-geocodes the pick. The save
 * button validates the text fields and requires selectedLatLng before anything is written.
 */
package com.employee.app.Products;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.employee.app.Products.Utility.LocationFarDialogFragment;
import com.employee.app.Products.pojo_classes.CustomerAddress;
import com.employee.app.Products.pojo_classes.UserAddress;
import com.employee.app.Products.pojo_classes.UserAddressEvent;
import com.employee.app.R;
import com.employee.app.Services.LocationGetService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.models.MyProfile.MyProfilePost;
import com.employee.app.models.SuccessModel;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressActivityProfile extends AppCompatActivity implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener, OnMapReadyCallback {



    /**
     * Tag under which the far-location dialog is added, so onActivityResult can see whether one is
     * already attached and avoid stacking a second.
     */
    private static final String LOCATION_FAR_FRAGMENT = AddressActivityProfile.class.getSimpleName()+".locationfardialogfragment";
    /**
     * Request code for the location-settings resolution dialog; its answer comes back to
     * onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int REQUEST_FINE_LOCATION_REQUEST_CODE=34;
    /**
     * Package-private so LocationTextColorTimer can log under the same tag.
     */
    static final String TAG = AddressActivityProfile.class.getSimpleName();
    /**
     * Becomes true only after the settings check succeeds or the settings dialog returns OK; it
     * gates location updates and the my-location layer.
     */
    private boolean isGPSEnabled = false;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Latest known device position; it stays null until a fix arrives or the settings dialog is
     * declined, and getAddress(true) requires it to be set.
     */
    private LatLng currentLocation=null;
    /**
     * Position the save button stores; getAddress or an autocomplete pick sets it, and saving is
     * refused while it is null.
     */
    private LatLng selectedLatLng=null;
    /**
     * Makes the first fix call getAddress(true) once; later fixes only move the camera.
     */
    private boolean isFirstLaunch;

    private LocationCallback mLocationCallback;
    private GoogleMap mMap;
    private  int PLACE_AUTOCOMPLETE_REQUEST_CODE=999;
    private  int CANCEL_REQUEST_CODE=100;
    /**
     * Result of the last reverse-geocode in onActivityResult; being a field, it keeps its list
     * from one pick to the next.
     */
    List<Address> addresses=null;
    private String City="";
    private String zipcode="";
    private String stateName="";

    LoginResponse login_response;

    private ImageView img_current;
    /**
     * False while the code itself moves the camera, so the idle event that animation causes does
     * not call getAddress(false) and the gesture check does not overwrite the label.
     */
    private boolean isCameraScroll;

    private ProgressBar progressBar;
    private Location salonLocation;
    private int distanceBound;
    private EditText etxt_full_address;

    @Override
    public void onStart() {
        super.onStart();


        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice; onStop undoes the registration, so events arrive only while started.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Log.e("start",""+"onStart");

    }

    private String home_response;
    private String date;
    /**
     * Loads the stored login response from SnappyDB under the key loginDetail; when the key is
     * absent or opening fails, login_response stays null, and the profile-update branch of the
     * save handler later reads the employee id from it.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext());  //create or open an existing database using the default name
            if(snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // The database is closed on every path once it has been opened.
            if (snappydb != null) {
                try {
                    snappydb.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Receives a location posted on the main thread, from the service started in getLastLocation
     * when no last location was known. If mMap is not set yet, onMapReady centres the camera
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocation(Location location){

        // Cleared before the camera animation; the delayed runnable below sets it back after 2500
        // ms.
        isCameraScroll=false;
        currentLocation=new LatLng(location.getLatitude(),location.getLongitude());
        if(mMap!=null)
            mMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
        if(isFirstLaunch){
            isFirstLaunch=false;
            getAddress(true);
        }
        Handler h =new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCameraScroll=true;
            }
        }, 2500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    /**
     * Intent extra key; when present, its boolean selects the profile-update path on save, and the
     * same bundle supplies homeResponse and date.
     */
    public static final String FROM_SAVED_ACTIVITY=AddressActivityProfile.class.getSimpleName()+".fromsavedaddress";
    private boolean fromSavedActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressnew_);
        setToolBar();


        // Must run before any save, since the profile request reads login_response.
        getUserData();
        // Without FROM_SAVED_ACTIVITY in the extras, fromSavedActivity stays false and saving
        // posts an event instead of calling the server.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey(FROM_SAVED_ACTIVITY)){

                fromSavedActivity=bundle.getBoolean(FROM_SAVED_ACTIVITY);
                home_response=bundle.getString("homeResponse");
                date=bundle.getString("date");

            }
        }

        // The map fragment is added in code and onMapReady fires later, so mMap stays null until
        // then and the location callbacks check it before use.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.map,mapFragment).commit();
        mapFragment.getMapAsync(this);
        ImageView gif=(ImageView)findViewById(R.id.img_location);
        ll_location_not = (LinearLayout)findViewById(R.id.ll_location_not);
        etxt_city=(TextView)findViewById(R.id.etxt_city);
        etxt_state=(TextView)findViewById(R.id.etxt_state);
        etxtPinCode=(TextView)findViewById(R.id.etxtPinCode);
        etxt_full_address=(EditText)findViewById(R.id.etxt_full_address);
        ll_location_found = (LinearLayout)findViewById(R.id.ll_location_found);

        Glide.with(this).load(R.drawable.ic_location_gif_).into(gif);




        // Distance limit in metres for autocomplete picks: 1000 * 10000 = 10,000,000 m.
        distanceBound=1000*10000;
        Log.i("gpskapanga", "in the response of address activity  lat: "+BeuSalonsSharedPrefrence.getSalonLatitude()+" "+BeuSalonsSharedPrefrence.getSalonLongitude());
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        LinearLayout linear=(LinearLayout)findViewById(R.id.linearBottomSheet);

        mFusedLocationClient=LocationServices.getFusedLocationProviderClient(this);

        isCameraScroll=false;
        isFirstLaunch=true;
        // Only logs each delivered fix; it neither moves the camera nor updates currentLocation.
        // Updates to it start in onResume and are removed in onPause, both only when isGPSEnabled
        // is true.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    Log.i(TAG, "in the mLocationCallback lat: "+location.getLatitude()+" " +"long: "+location.getLongitude());
                }
            };
        };

        // With permission, go straight to the settings check; otherwise the answer arrives in
        // onRequestPermissionsResult, which starts the same check after about one second.
        if(checkPermissions()) {

            createLocationRequest();
        }
        else{
            requestPermissions();
        }


        img_current=(ImageView)findViewById(R.id.img_current);
        img_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recentres on the last fix and takes it as the selected position; without a fix
                // the tap does nothing.
                if(currentLocation!=null) {
                    isCameraScroll=false;
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
                    getAddress(true);
                    Handler h =new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isCameraScroll=true;
                        }
                    }, 2500);
                }
            }
        });



        // txtLocation is bound here, and the asynchronous location callbacks write to it, so this
        // must stay in onCreate.
        saveAddressView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map so later fixes can move it; the my-location layer is enabled only if the
        // settings check has already succeeded by this point.
        mMap = googleMap;
        if(isGPSEnabled)
            googleMap.setMyLocationEnabled(true);

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // The camera cannot zoom out below level 16.
        mMap.setMinZoomPreference(16);

        // All four camera events come to this activity, but only move-start and idle do any work.
        mMap.setOnCameraIdleListener(this);
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnCameraMoveCanceledListener(this);
        // A fix that arrived before the map was ready is shown now with a 2000 ms zoom to level
        // 16; without one only the zoom is applied and the camera keeps its starting target.
        if(currentLocation!=null)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,16), 2000, null);
        else
            mMap.animateCamera(CameraUpdateFactory.zoomTo(16), 2000, null);




    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only a user drag while isCameraScroll is true marks the label as fetching; moves started
        // by code are just logged.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            Log.i(TAG, "The user gestured on the map.");
            if (isCameraScroll) {
                Log.i(TAG, "The user gestured on the map isCameraScroll.");
                txtLocation.setText("Fetching Location...");
            }
        }
        else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION)
            Log.i(TAG, "The user tapped something on the map.");
        else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
            Log.i(TAG, "The app moved the camera.");
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }
    @Override
    public void onCameraIdle() {
        Log.i(TAG, "The camera has stopped moving.");
        // The idle event after a user drag takes the map centre as the selected position; idles
        // during the 2500 ms after a programmatic move are ignored.
        if(isCameraScroll){
            Log.i(TAG, "The camera has stopped moving isCameraScroll.");
            getAddress(false);
        }


    }


    /**
     * Stores the current location (or the map centre) as the selected position.
     */
    private void getAddress(boolean type){
        progressBar.setVisibility(View.VISIBLE);
        Geocoder geocoder= new Geocoder(this, Locale.getDefault());
        // type true reads currentLocation, so it must be non-null; false reads the camera target,
        // so mMap must be set. Example: a drag ending with the centre at 12.0, 77.5 and type false
        // makes selectedLatLng 12.0, 77.5.
        selectedLatLng=new LatLng(type?currentLocation.latitude:mMap.getCameraPosition().target.latitude,type?currentLocation.longitude:mMap.getCameraPosition().target.longitude);
        Location tempLocation=new Location("");
        tempLocation.setLatitude(selectedLatLng.latitude);
        tempLocation.setLongitude(selectedLatLng.longitude);
        progressBar.setVisibility(View.GONE);

    }

    private boolean checkPermissions() {
        // Only fine location is checked, so a coarse-only grant counts as denied.
        int permissionState = ActivityCompat.checkSelfPermission(AddressActivityProfile.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void stopLocationUpdates() {
        // Uses the same isGPSEnabled guard as startLocationUpdates.
        if(isGPSEnabled)
         mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void startLocationUpdates(){
        // Runs from onResume; on the first resume the settings check has not yet succeeded, so
        // updates begin only on a later resume. The request asks for a fix every 15 s, no faster
        // than every 7 s, at high accuracy.
        if(isGPSEnabled){
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(15000);
            mLocationRequest.setFastestInterval(7000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, null /* Looper */);
        }
    }
    /**
     * Asks Play services whether device settings meet a 15 s / 7 s high-accuracy request. Success
     * sets isGPSEnabled and reads the last location; a resolvable failure shows the system dialog,
     * whose answer arrives in onActivityResult; any other failure leaves location off without a
     * message.
     */
    protected void createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(15000);
        mLocationRequest.setFastestInterval(7000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        LocationServices
                .getSettingsClient(this)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("customtag","in the createlocation success");
                        isGPSEnabled=true;
                        getLastLocation();

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e instanceof ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            Log.i("customtag","in the createlocation failure");
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(AddressActivityProfile.this,
                                        REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sendEx) {
                                // Ignore the error.
                            }
                        }
                    }
                });
    }

    /**
     * Provides a simple way of getting a device's location and is well suited for
     * applications that do not require a fine-grained location and that do not need location
     * updates. Gets the best and most recent location currently available, which may be null
     * in rare cases when a location is not available.
     * <p>
     * Note: this method should be called after location permission has been granted.
     */
    private void getLastLocation() {
        Log.i(TAG, "on last location");
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {

                            Log.e(TAG, "success last location");
                            // Same steps as setLocation: record the fix, move the camera if the
                            // map exists, run the first-launch lookup, and re-enable drag handling
                            // after 2500 ms.
                            isCameraScroll=false;
                            currentLocation=new LatLng(location.getLatitude(),location.getLongitude());

                            // mMap may still be null here if the map is not ready yet; onMapReady
                            // then centres the camera.
                            if(mMap!=null)
                                mMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
                            if(isFirstLaunch) {
                                isFirstLaunch=false;
                                getAddress(true);
                            }
                            Handler h =new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isCameraScroll=true;
                                }
                            }, 2500);
                            Log.e(TAG, "in the mFusedLocationClient lat :"+location.getLatitude()+" "+location.getLongitude());
                        }
                        else{
                            Log.e("fire","fitre");

                            // With no cached fix, the label shows the fetching state and the
                            // found-address layout is hidden until a fix arrives.
                            txtLocation.setText("Fetching Location...");
                            ll_location_found.setVisibility(View.GONE);
                            // From API 26 the service is started with startForegroundService,
                            // which obliges it to call startForeground promptly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ContextCompat.startForegroundService(AddressActivityProfile.this,new Intent(AddressActivityProfile.this,LocationGetService.class));
                            } else {
                                startService(new Intent(AddressActivityProfile.this,LocationGetService.class));
                            }
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                // A failed lookup is only logged; no service starts and currentLocation keeps its
                // value.
                Log.e("fail","testtt");
            }

        });
    }

    private void requestPermissions() {
        // The rationale flag only changes the log line; the permission is requested in both cases.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(AddressActivityProfile.this,Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
        } else {
            Log.i(TAG, "Requesting permission");
        }
        // Request permission. It's possible this can be auto answered if device policy
        // sets the permission in a given state or the user denied the permission
        // previously and checked "Never ask again".
        startLocationPermissionRequest();
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(AddressActivityProfile.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_FINE_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");

        if (requestCode == REQUEST_FINE_LOCATION_REQUEST_CODE) {

            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                // On a grant, the settings check starts when this 1000 ms countdown ends; its 500
                // ms ticks only log. A denial or cancelled dialog leaves location off.
                new CountDownTimer(1 * 1000, 500) {

                    public void onTick(long millisUntilFinished) {
                        Log.e(TAG, "onTick");
                    }

                    public void onFinish() {
                        Log.e(TAG, "on finish");
                        createLocationRequest();
                    }
                }.start();

            } else {
                Log.e(TAG, "on permission denied");
                // Permission denied.
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==REQUEST_CHECK_SETTINGS){
            Log.i(TAG, "i'm in on activity result");
            if(resultCode==RESULT_OK) {

                // After the user accepts the settings dialog, waits about one second, then checks
                // permission again: if it is missing it is requested, otherwise isGPSEnabled is
                // set and the last location is read.
                new CountDownTimer(1 * 1000, 500) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Log.i(TAG, "on finish");
                        if (!checkPermissions()) {
                            requestPermissions();
                        } else {
                            isGPSEnabled = true;
                            getLastLocation();
                        }
                    }
                }.start();

            }
            else {
                // Declined settings: a fixed coordinate is treated like a fix, including the
                // first-launch lookup. This path calls mMap directly, so the map must already be
                // ready.
                isCameraScroll=false;
                currentLocation=new LatLng(28.5493,77.2678);

                mMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
                if(isFirstLaunch) {
                    isFirstLaunch=false;
                    getAddress(true);
                }
                Handler h =new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCameraScroll=true;
                    }
                }, 2500);
            }

        }
        else if(requestCode==PLACE_AUTOCOMPLETE_REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                // The place carries LAT_LNG and ADDRESS because saveAddressView requests those
                // fields; the camera moves to it with drag handling suspended for 2500 ms.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng=place.getLatLng();
                isCameraScroll=false;
                mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                Handler h =new Handler();
                h.postDelayed(() -> isCameraScroll = true, 2500);
                // The pick becomes the selected position directly, without waiting for a camera
                // idle.
                selectedLatLng=new LatLng(latLng.latitude,latLng.longitude);
                Location tempLocation=new Location("");
                tempLocation.setLatitude(selectedLatLng.latitude);
                tempLocation.setLongitude(selectedLatLng.longitude);
                // Distance in metres against salonLocation, skipped when it is null. Example: a
                // pick 12,000 km away exceeds 10,000,000 m and shows the far-location dialog
                // unless one with the same tag is already attached.
                if(salonLocation!=null && salonLocation.distanceTo(tempLocation)>distanceBound){
                    txtLocation.setText("Tap here to enter address near "+ BeuSalonsSharedPrefrence.getSalonAddress().toUpperCase());
                    Log.i(TAG, "outside the bound");
                    if(getFragmentManager().findFragmentByTag(LOCATION_FAR_FRAGMENT)==null) {
                        Log.i(TAG, "showing dialog");
                        new LocationFarDialogFragment().show(getFragmentManager(),LOCATION_FAR_FRAGMENT);
                    }
                    else{
                        Log.i(TAG, "dialog instance already present");
                    }
                }
                // The label ends up with the place's address in every case, replacing the text set
                // in the far branch.
                txtLocation.setText(""+place.getAddress());

                // Asks for at most one result. IOException and IllegalArgumentException are only
                // logged, and addresses then keeps its earlier value, which may be null.
                Geocoder geocoder= new Geocoder(getApplicationContext(), Locale.getDefault());
                try {
                    addresses = geocoder.getFromLocation(selectedLatLng.latitude,selectedLatLng.longitude, 1);

                } catch (IOException e) {
                    Log.e(TAG, "address ioException");
                }
                catch (IllegalArgumentException e) {
                    Log.e(TAG, "address IllegalArgumentException");
                }

                if(addresses!=null && addresses.size()!=0) {
                    Log.i(TAG, "address- address found");
                    Address address=addresses.get(0);
                    List<String> addressFragments = new ArrayList<>();
                    // The bound is inclusive, and getMaxAddressLineIndex returns -1 when there are
                    // no lines, so the loop then runs zero times.
                    for(int i=0; i<=address.getMaxAddressLineIndex(); i++){
                        Log.i(TAG, "address---->: "+address.getAddressLine(i));
                        addressFragments.add(address.getAddressLine(i));
                    }
                    // These fields are only logged here. Saving reads the text fields.
                    zipcode=address.getPostalCode();
                    City=addresses.get(0).getLocality();
                    stateName=addresses.get(0).getAdminArea();
                    String countryName=addresses.get(0).getCountryName();
                    Log.e(TAG, "city"+City+"stateName"+stateName+"countryName"+countryName+" zipcode "+addresses.get(0).getPostalCode()  );


                }
                else{
                    Log.e(TAG, "address- no address found");
                }

                progressBar.setVisibility(View.GONE);



                Log.i(TAG, "place picker RESULT_OK"+"  Place: " + place.getName());
            }
            else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
                Log.i(TAG, "place picker RESULT_ERROR");
            } else if (resultCode == AutocompleteActivity.RESULT_CANCELED) {


                // The user canceled the operation.
                Log.i(TAG, "place picker RESULT_CANCELED");



            }


        }
    }

    private EditText etxtHouse,etxtLandmark;
    /**
     * Package-private so LocationTextColorTimer can change its colour.
     */
    TextView txtLocation;
    private TextView txtchnage,txtchnage_location;
    private LinearLayout txtSave;
    private TextView etxt_city,etxt_state,etxtPinCode;
    private LinearLayout ll_location_found,ll_location_not;
    private void saveAddressView() {

        etxtHouse=(EditText)findViewById(R.id.etxtHouse);
        etxtLandmark=(EditText)findViewById(R.id.etxtLandmark);
        txtLocation=(TextView)findViewById(R.id.txtLocation);
        txtchnage=(TextView)findViewById(R.id.txtchnage);
        txtchnage_location=(TextView)findViewById(R.id.txtchnage_location);
        // Places must be initialised before the autocomplete intents below are built.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        txtchnage.setOnClickListener(view -> {
            // Both change controls open the same full-screen search, limited to region results in
            // country code IN, under the same request code.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.REGIONS).setCountry("IN").build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        });

        txtchnage_location.setOnClickListener(view -> {
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.REGIONS).setCountry("IN").build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        });


        LinearLayout linearAddress=(LinearLayout)findViewById(R.id.linearAddress);
        linearAddress.removeAllViews();
        List<LinearLayout> addressLayoutList= new ArrayList<>();
        // Chip i takes title i and icon i; the save handler maps addressIndex back to the same
        // titles.
        String mTitles[] = {"Home","Work","Other"};
        int images[] = {R.drawable.ic_home_,R.drawable.ic_address,R.drawable.ic_direction_simple};
        for(int i=0;i<mTitles.length;i++){
            LinearLayout linearLayoutAddress=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.inflate_address,linearAddress,false);

            ImageView img=(ImageView) linearLayoutAddress.findViewById(R.id.img_);
            img.setImageResource(images[i]);
            TextView txt=(TextView)linearLayoutAddress.findViewById(R.id.txt_);
            txt.setText(mTitles[i]);
            View view=linearLayoutAddress.findViewById(R.id.border_);

            // Chip 0 starts highlighted, matching addressIndex's default of 0.
            if(i==0) {
                img.setColorFilter(ContextCompat.getColor(this, R.color.black_ninety), PorterDuff.Mode.SRC_IN);
                txt.setTextColor(ContextCompat.getColor(this, R.color.black_80));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.black_80));
            }
            else{
                img.setColorFilter(ContextCompat.getColor(this, R.color.colorDivider), PorterDuff.Mode.SRC_IN);
                txt.setTextColor(ContextCompat.getColor(this, R.color.colorDivider));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDivider));
            }

            // Highlights the tapped chip, then walks every chip: the one equal to this layout sets
            // addressIndex and the rest are dimmed. All three chips are in the list by the time
            // any tap can happen.
            linearLayoutAddress.setOnClickListener(view1 -> {
                img.setColorFilter(ContextCompat.getColor(view1.getContext(), R.color.black_ninety), PorterDuff.Mode.SRC_IN);
                txt.setTextColor(ContextCompat.getColor(view1.getContext(), R.color.black_80));
                view.setBackgroundColor(ContextCompat.getColor(view1.getContext(), R.color.black_80));
                for (int index = 0; index < addressLayoutList.size(); index++) {
                    if (addressLayoutList.get(index).equals(linearLayoutAddress)) {
                        addressIndex = index;
                    }
                    else {
                        ((ImageView)addressLayoutList.get(index).findViewById(R.id.img_)).setColorFilter(ContextCompat.getColor(view1.getContext(), R.color.colorDivider), PorterDuff.Mode.SRC_IN);
                        ((TextView)addressLayoutList.get(index).findViewById(R.id.txt_)).setTextColor(ContextCompat.getColor(view1.getContext(), R.color.colorDivider));
                        addressLayoutList.get(index).findViewById(R.id.border_).setBackgroundColor(ContextCompat.getColor(view1.getContext(), R.color.colorDivider));
                    }
                }
            });

            // The chip goes into the list as well as the layout, since the click handler finds
            // chips through the list.
            addressLayoutList.add(linearLayoutAddress);
            linearAddress.addView(linearLayoutAddress);
        }
        txtSave=(LinearLayout) findViewById(R.id.linear_proceed);




        // Fields are checked in this order: house, full address, pin code, city, state. The first
        // empty one gets focus. Saving also waits until a location has been selected.
        txtSave.setOnClickListener(view -> {
            if (etxtHouse.getText().toString().length()==0){
                Toast.makeText(view.getContext(),"Enter House/Flat no.",Toast.LENGTH_SHORT).show();
                etxtHouse.requestFocus();
                Log.i(TAG, "if(etxtHouse.getText().toString().length()==0)");
            }
            else if(etxt_full_address.getText().toString().length()==0){
                Toast.makeText(view.getContext(),"Enter Full Address",Toast.LENGTH_SHORT).show();
                etxt_full_address.requestFocus();

            }
            else if(etxtPinCode.getText().toString().length()==0){
                Toast.makeText(view.getContext(),"Enter Pin Code",Toast.LENGTH_SHORT).show();
                etxtPinCode.requestFocus();

            }
            else if(etxt_city.getText().toString().length()==0){
                Toast.makeText(view.getContext(),"Enter City",Toast.LENGTH_SHORT).show();
                etxt_city.requestFocus();

            }
            else if(etxt_state.getText().toString().length()==0){
                Toast.makeText(view.getContext(),"Enter State",Toast.LENGTH_SHORT).show();
                etxt_state.requestFocus();

            }
            else if(selectedLatLng==null){
                Toast.makeText(view.getContext(),"Select a location on the map",Toast.LENGTH_SHORT).show();

            }
            else if(etxt_city.getText().toString().length()>0 && etxt_state.getText().toString().length()>0
                    && etxtPinCode.getText().toString().length()>0 && etxt_full_address.getText().toString().length()>0 && etxtHouse.getText().toString().length()>0){
                // When nothing is stored, Gson returns null and a new list is started.
                UserAddress userAddress=new Gson().fromJson(BeuSalonsSharedPrefrence.getUserAddress(),UserAddress.class);
                // The address comes from the text fields. With an existing list, it is put at the
                // front.
                if(userAddress==null){
                    userAddress= new UserAddress();
                    userAddress.list=new ArrayList<>();
                    // addressIndex 0 gives Home, 1 gives Work and anything else gives Other;
                    // coordinates are stored as strings.
                    UserAddress.Address address=userAddress.new Address(addressIndex==0?"Home":addressIndex==1?"Work":"Other",""+etxt_full_address.getText().toString(),
                            etxtHouse.getText().toString(),etxtLandmark.getText().toString(),etxtPinCode.getText().toString(),selectedLatLng.latitude+"",selectedLatLng.longitude+"",etxt_city.getText().toString(),etxt_state.getText().toString());
                    userAddress.list.add(address);
                }
                else{
                    UserAddress.Address address=userAddress.new Address(addressIndex==0?"Home":addressIndex==1?"Work":"Other",""+etxt_full_address.getText().toString(),
                            etxtHouse.getText().toString(),etxtLandmark.getText().toString(),etxtPinCode.getText().toString(),selectedLatLng.latitude+"",selectedLatLng.longitude+"",etxt_city.getText().toString(),etxt_state.getText().toString());
                    // In both branches the new entry ends up at index 0, so list.get(0) below is
                    // always the address just built.
                    userAddress.list.add(0,address);
                }

                // Stores house and landmark joined by a comma; a house 12B with an empty landmark
                // gives "12B,".
                BeuSalonsSharedPrefrence.setUserAddress1(etxtHouse.getText().toString() + "," + etxtLandmark.getText().toString());
                BeuSalonsSharedPrefrence.setUserAddress(new Gson().toJson(userAddress));
                Log.i(TAG, "saved the address");
                // When getHomeServiceNew is true, nothing follows the local save and the screen
                // stays open.
                if(!BeuSalonsSharedPrefrence.getHomeServiceNew()){
                    if (fromSavedActivity) {
                        CustomerAddress customerAddress = new CustomerAddress();
                        customerAddress.setPhone(BeuSalonsSharedPrefrence.getPhoneNumber());
                        customerAddress.setZipcode(etxtPinCode.getText().toString());
                        customerAddress.setAddress(etxt_full_address.getText().toString());
                        customerAddress.setCity(etxt_city.getText().toString());
                        customerAddress.setState(etxt_state.getText().toString());
                        customerAddress.setLatitude(userAddress.list.get(0).latitude);
                        customerAddress.setLongitude(userAddress.list.get(0).longitude);
                        customerAddress.setLandmark(etxtLandmark.getText().toString());
                        customerAddress.setHousenumber(etxtHouse.getText().toString());
                        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);

                        MyProfilePost myProfilePost = new MyProfilePost();
                        myProfilePost.setAddress(customerAddress);
                        // Needs login_response loaded by getUserData to supply the employee id.
                        myProfilePost.setEmployeeId(login_response.getBody().getuId());
                        Call<SuccessModel> call = apiInterface.setProfile(myProfilePost);
                        call.enqueue(new Callback<SuccessModel>() {
                            @Override
                            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                                // The screen closes only on a reported success. On failure it
                                // stays open and shows a message.
                                if(response.body() != null && response.body().isSuccess()) {
                                    Toast.makeText(getApplicationContext(), "Address Updated Successfully", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                                else {
                                    Toast.makeText(getApplicationContext(), "Could not update address, please try again", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<SuccessModel> call, Throwable t) {
                                Toast.makeText(getApplicationContext(), "Could not update address, please try again", Toast.LENGTH_LONG).show();
                            }
                        });


                    } else {
                        // Posts a fresh one-entry list holding only the new address, so
                        // subscribers never receive the older entries, then closes.
                        UserAddress userAddress1 = new UserAddress();
                        userAddress1.list = new ArrayList<>();
                        userAddress1.list.add(userAddress.list.get(0));
                        EventBus.getDefault().post(new UserAddressEvent(userAddress1));
                        finish();
                    }


            }

            }
            else if(txtLocation.getText().toString().startsWith("Tap here ")){
                txtLocation.requestFocus();
                // Focuses the label and flashes its colour for 2000 ms with 500 ms ticks.
                new LocationTextColorTimer(this,2*1000, 500).start();
                Toast.makeText(this,"Enter address near "+BeuSalonsSharedPrefrence.getSalonAddress().toUpperCase(),Toast.LENGTH_SHORT).show();

            }
        });
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is hidden; onResume starts them again.
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    private void setToolBar() {
        // Needs the layout set by setContentView, which is why onCreate calls this right after it.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.employees_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Selected chip: 0 Home, 1 Work, 2 Other; defaults to 0.
     */
    private int addressIndex;
}
