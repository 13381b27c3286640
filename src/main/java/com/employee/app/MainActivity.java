/*
 * Home screen for a logged-in employee. getUserData loads the stored login record from SnappyDB
 * into login_response, which most other methods then read. initViews picks a set of dashboard
 * tiles from the parlor type, user type and role, shows them in a two-column grid, and wires the
 * navigation drawer. For user type 3, the status fetched on every resume can lock the dashboard or
 * prompt a wallet recharge, and a location service starts once fine location is granted. An
 * AddWalletEvent received over EventBus, registered only between onStart and onStop, opens
 * Razorpay Checkout. onPaymentSuccess then captures the payment on the server using the amount
 * stored from that event.
 */
package com.employee.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.HomePage.ContactUsActivity;
import com.employee.app.HomePage.HomeServiceDashBoardResponse;
import com.employee.app.HomePage.PendingTaskResponse;
import com.employee.app.HomePage.UpdateLatLongPost;
import com.employee.app.Products.MyProductOrders;
import com.employee.app.Services.LocationGetService;
import com.employee.app.Services.UpdateParlorListService;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Wallet.AddWalletDialog;
import com.employee.app.Wallet.AddWalletEvent;
import com.employee.app.Wallet.CaptureWalletPost;
import com.employee.app.Wallet.WalletActivity;
import com.employee.app.adapter.Adapterdashboard;
import com.employee.app.dialog.DialogEnquiry;
import com.employee.app.dialog.LogoutDialog;
import com.employee.app.fragments.billing.SalonListFragment;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Dashboard;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.firebase.FireBasePost;
import com.employee.app.models.firebase.FireBaseUpdateResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.employee.app.training.training_subchapter.ActivityTrainingSubchapter;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the drawer's item callback and Razorpay's PaymentResultListener. Checkout reports the
 * outcome of a payment opened from this activity through onPaymentSuccess and onPaymentError.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PaymentResultListener {

    private static final String TAG = "MainActivity";
    /**
     * images_ and tags_ are parallel lists that setData pairs by index. Every tile adds one entry
     * to each list, so the two adds must stay together for the lists to stay equal in length.
     */
    List<Integer> images_;
    List<String> tags_;
    /**
     * Paired panels that getEmployeeStatus toggles: ll_locked against ll_home_dashboard, and
     * ll_rating against ll_wallet. Only one of each pair is visible after a successful status
     * response.
     */
    LinearLayout ll_home_dashboard,ll_locked,ll_rating,ll_wallet;
    /**
     * Text views filled from the status response in getEmployeeStatus.
     */
    TextView txt_lock_duration,txt_reason,txt_rating,txt_rating_text,txt_late_text,txt_repeat_appt_text,txt_box1_head,txt_box2_head,txt_late_appt,txt_repeat_appt,txt_wallet_balance,txt_pay_now;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise the fine-location answer.
     */
    private final static int REQUEST_FINE_LOCATION_REQUEST_CODE = 34;
    /**
     * Compared with the request code in onActivityResult to recognise results from the app-update
     * flow.
     */
    public static final int REQ_CODE_VERSION_UPDATE = 100;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Assigned by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.txtViewTitle)
    TextView txtViewTitle;
    /**
     * Name label in the drawer header, filled with the first name from the login record in
     * getUserData.
     */
    TextView mNameTextView;
    private UpdateManager inAppUpdateManager;
    /**
     * Null until getUserData finds "loginDetail" in SnappyDB. initViews, addAdapterData,
     * updateFirebase, captureWallet and razorpay all call getBody() on it without a null check, so
     * a record must already be stored.
     */
    LoginResponse login_response = null;
    /**
     * Cleared by showFailDialog. The low-balance prompt therefore appears at most once per
     * activity instance, although getEmployeeStatus runs again on every onResume.
     */
    private boolean isShowOnce = true;
    private boolean isGPSEnabled = false;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreate.
     */
    private Unbinder unbinder;
    /**
     * Fragment tag under which SalonListFragment is shown when the employee has more than one
     * salon.
     */
    private static final String SALON_LIST_DIALOG_FRAGMENT = MainActivity.class.getSimpleName() + ".salonlistdialogfragment";

    /**
     * The launcher is registered as a field so it exists before the activity starts, as
     * registerForActivityResult requires. A denial (or a request refused because the location
     * request is still open) sends nothing and is not asked again, which would loop.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // FCM SDK (and your app) can post notifications.
                    updateFirebase();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Builds the in-app update manager for this activity and starts its check immediately
        // after the views are bound.
        inAppUpdateManager = UpdateManager.Builder(this).mode(1);
        inAppUpdateManager.start();
        // This token is only logged. updateFirebase requests the token again and is the call that
        // sends it to the server.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token ->
                Log.e("Tocken", "Refreshed token: " + token));
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registers the toggle for drawer open and close events. syncState then aligns the
        // toggle's indicator with the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The cast relies on the first child of the NavigationView being its menu list. The
        // decoration draws a divider between vertically stacked menu rows.
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navMenuView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        // The hamburger image opens the drawer from the start edge. The drawer was captured as a
        // final local so this listener can reach it.
        img_ham = findViewById(R.id.img_ham);
        img_ham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Opens the same AddWalletDialog that the low-balance prompt in showFailDialog opens,
        // using the platform FragmentManager rather than the support one.
        txt_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                AddWalletDialog dialogFragment = new AddWalletDialog();
                dialogFragment.show(fm, "test");
            }
        });


        // The drawer layout's single header, at index 0, holds the name and version labels.
        View headerView = navigationView.getHeaderView(0);

        mNameTextView = headerView.findViewById(R.id.txt_navName);
        TextView textView = headerView.findViewById(R.id.txt_abt_version);


        // The version label is built from a fixed string, giving "v1.1.161", rather than from
        // package info.
        String version = "v";
        version += "1.1.161";
        textView.setText(version);

        // The login record must be loaded first, because askNotificationPermission can call
        // updateFirebase, which reads login_response.
        getUserData();
        askNotificationPermission();



    }

    /**
     * Sends the FCM token only when notifications may be posted. On API 33 and up this depends on
     * POST_NOTIFICATIONS: it is sent at once if granted, after a grant through the launcher, and
     * not at all on the rationale path.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                updateFirebase();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // On the rationale path no request is made and no rationale is shown, so the token
                // is not sent on this run.
                Log.e("dsfaf", "Main chl rha hu ask permission me");
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            // Below API 33 notifications need no runtime permission, so the token is sent
            // directly.
            updateFirebase();
        }
    }


    /**
     * Starts the parlor list service, may open the CRM dashboard, and builds the tile grid.
     * getUserData calls this method, so each getUserData call rebuilds the grid and starts the
     * service again.
     */
    private void initViews() {

        // From API 26 a service started from the app must go through startForegroundService, and
        // the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, new Intent(this, UpdateParlorListService.class));
        } else {
            startService(new Intent(this, UpdateParlorListService.class));
        }

        // Opens DashBoardNewActivity with isCrmDashbord=true only when four things hold: parlor
        // type is set and not 4, user type is 0, role is 7, and the first parlor entry has the CRM
        // flag set. get(0) needs at least one parlor id. This activity is not finished here, so
        // the grid below is still built behind the new screen.
        if(login_response.getBody().getParlorType()!=null && login_response.getBody().getParlorType()!=4 && login_response.getBody().getuType()==0 && login_response.getBody().getRole()==7){
            if(login_response.getBody().getParlorIds().get(0).isCrmDashbord()){
                Intent intent = new Intent(MainActivity.this, DashBoardNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCrmDashbord", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        // Parlor type 4 gets the fixed tile set from addAdapterDataNew. Every other type,
        // including a null type, gets the role-based set.
        if (login_response.getBody().getParlorType() != null && login_response.getBody().getParlorType() == 4) {
            addAdapterDataNew();
        }else {
            addAdapterData();
        }
        RecyclerView cardRecycler = findViewById(R.id.card_recycler_view);
        cardRecycler.setHasFixedSize(true);
        // A two-column grid. With eleven tiles, for example, there are six rows and the last row
        // holds one tile.
        cardRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        ArrayList<Dashboard> dashboardItems = setData();
        // The adapter calls this handler with its context. It reloads the login record and then
        // routes by salon count: one parlor id opens billing HomeActivity directly, two or more
        // open the salon picker, and a null or empty list does nothing. Any exception is printed
        // and swallowed.
        cardRecycler.setAdapter(new Adapterdashboard(this, dashboardItems, new Adapterdashboard.BookAppointmentListener() {
            @Override
            public void onClick(Context mContext) {
                try {
                    // getUserData also reruns initViews, so each call here replaces this grid's
                    // adapter and restarts the services before routing.
                    getUserData();
                    if(login_response!=null && login_response.getBody()!=null && login_response.getBody().getParlorIds()!=null && login_response.getBody().getParlorIds().size()>0) {
                        if (login_response.getBody().getParlorIds().size() == 1) {
                            startActivity(new Intent(mContext, com.employee.app.activities.billing.HomeActivity.class));
                        } else {
                            SalonListFragment salonList = new SalonListFragment();
                            Bundle args = new Bundle();
                            // The picker receives the whole login record as Gson JSON under
                            // SalonListFragment.DATA, rather than just the parlor ids.
                            args.putString(SalonListFragment.DATA, new Gson().toJson(login_response));
                            salonList.setArguments(args);
                            salonList.show(getSupportFragmentManager(), SALON_LIST_DIALOG_FRAGMENT);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Pairs each tag with the image at the same index, in list order. For example, nine tags and
     * nine images produce nine Dashboard items, each logged as JSON. An image list shorter than
     * the tag list would throw IndexOutOfBoundsException.
     */
    private ArrayList<Dashboard> setData() {
        ArrayList<Dashboard> dashboards = new ArrayList<Dashboard>();
        for (int i = 0; i < tags_.size(); i++) {
            Dashboard clsDashboard = new Dashboard();
            clsDashboard.setName(tags_.get(i));
            clsDashboard.setImg(images_.get(i));
            dashboards.add(clsDashboard);
            Log.e("Data : " + i, new Gson().toJson(clsDashboard));
        }
        return dashboards;
    }

    /**
     * Reads the cached login, then builds the screen from it. The finally block closes SnappyDB
     * even if getObject throws. A SnappydbException is only printed, so login_response keeps its
     * earlier value.
     */
    private void getUserData() {
        try {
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
        // Runs only after the record is read, because initViews selects tiles from it.
        initViews();

        // A non-empty pending appointment id in shared preferences opens MissedAppointmentDetail
        // with that id as "Appmnt_id".
        if(BeuSalonsSharedPrefrence.getPendingAppointment()!=null && BeuSalonsSharedPrefrence.getPendingAppointment().length()>0){
            Intent intent = new Intent(this, MissedAppointmentDetail.class);
            intent.putExtra("Appmnt_id", BeuSalonsSharedPrefrence.getPendingAppointment());
            startActivity(intent);
        }

        // Only user type 3 is tracked. If fine location is already granted, the location service
        // starts at once. Otherwise the request is made, and onRequestPermissionsResult starts the
        // service after a grant.
        if(login_response.getBody().getuType()==3){

            if (checkPermissions()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, new Intent(this, LocationGetService.class));
                } else {
                    startService(new Intent(this, LocationGetService.class));
                }
            } else {
                requestPermissions();
            }
        }

        mNameTextView.setText(login_response.getBody().getFname());
    }

    /**
     * Only user type 3 fetches its status. The call is asynchronous and Retrofit delivers its
     * callbacks on the main thread, so the views can be changed there. It runs both from
     * addAdapterData and from onResume, so a fresh start issues it twice. A failure leaves the
     * views unchanged.
     */
    private void getEmployeeStatus(){

        if(login_response.getBody().getuType()==3) {
            ApiInterface apiInterface;
            apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
            apiInterface.getEmployeeStatus(BeuSalonsSharedPrefrence.getUserId()).enqueue(new Callback<HomeServiceDashBoardResponse>() {
                @Override
                public void onResponse(Call<HomeServiceDashBoardResponse> call, Response<HomeServiceDashBoardResponse> response) {
                    if(response.isSuccessful() && response.body().isSuccess()){
                            // A locked account hides the dashboard and shows the server's title
                            // and message instead.
                            if(response.body().getData().isLocked()) {
                                ll_locked.setVisibility(View.VISIBLE);
                                ll_home_dashboard.setVisibility(View.GONE);
                                txt_lock_duration.setText(response.body().getData().getTitle());
                                txt_reason.setText(response.body().getData().getMessage());
                            }else{
                                ll_locked.setVisibility(View.GONE);
                                ll_home_dashboard.setVisibility(View.VISIBLE);
                                // A positive rating is shown as a number, while zero or less shows
                                // "-". For example, 4.5 shows "4.5" and 0 shows "-".
                                if(response.body().getData().getRating()>0) {
                                    txt_rating.setText("" + response.body().getData().getRating());
                                }else{
                                    txt_rating.setText("-");

                                }
                                // Concatenating with an empty string turns each value into text
                                // before setText.
                                txt_rating_text.setText(""+response.body().getData().getRatingText());
                                txt_late_text.setText(""+response.body().getData().getBox1Text());
                                txt_repeat_appt_text.setText(""+response.body().getData().getBox2Text());
                                txt_box1_head.setText(response.body().getData().getBox1Heading());
                                txt_box2_head.setText(response.body().getData().getBox2Heading());
                                txt_late_appt.setText(response.body().getData().getBox1Number());
                                txt_repeat_appt.setText(response.body().getData().getBox2Number());
                                // A balance below 501 (500.99 still counts) triggers the recharge
                                // flow. It hides the rating panel, shows the wallet panel, and
                                // loads recharge amounts through WalletActivity.
                                if(response.body().getData().getWalletBalance()<501){
                                    // the recharge dialog's amounts
                                    WalletActivity.getWalletRecharge(login_response.getBody().getuId());
                                    // Shows the recharge prompt only on the first low-balance
                                    // response for this activity instance.
                                    if(isShowOnce){
                                        showFailDialog();
                                    }
                                    // The int cast drops the fraction, so a balance of 250.9 is
                                    // shown as CURRENCY1 followed by 250.
                                    txt_wallet_balance.setText(AppConstant.CURRENCY1+(int)response.body().getData().getWalletBalance());
                                    ll_rating.setVisibility(View.GONE);
                                    ll_wallet.setVisibility(View.VISIBLE);
                                }else{
                                    ll_rating.setVisibility(View.VISIBLE);
                                    ll_wallet.setVisibility(View.GONE);
                                }
                            }
                    }
                }

                @Override
                public void onFailure(Call<HomeServiceDashBoardResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Asks the server for a pending training task for this user. A non-empty category id opens
     * that training chapter, with an empty title and 0 percent. A null or empty id, or a failed
     * call, does nothing.
     */
    private void getHomePending(){

        ApiInterface apiInterface;
        apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.getHomeServicePendingTas(BeuSalonsSharedPrefrence.getUserId()).enqueue(new Callback<PendingTaskResponse>() {
            @Override
            public void onResponse(Call<PendingTaskResponse> call, Response<PendingTaskResponse> response) {
                if(response.isSuccessful() && response.body().isSuccess()){
                    if(response.body().getData().getCategoryId()!=null && response.body().getData().getCategoryId().length()>0){
                        Intent intent = new Intent(MainActivity.this, ActivityTrainingSubchapter.class);
                        intent.putExtra("chapterId", response.body().getData().getCategoryId());
                        intent.putExtra("chapterTitle", "");
                        intent.putExtra("percent", 0);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingTaskResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Posts the employee id from shared preferences with the given latitude and longitude strings.
     * A failed call is not reported.
     */
    private void upadateLalLong(String lat,String longi){

        ApiInterface apiInterface;
        apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        UpdateLatLongPost updateLatLongPost = new UpdateLatLongPost();
        updateLatLongPost.setEmployeeId(BeuSalonsSharedPrefrence.getUserId());
        updateLatLongPost.setLatitude(lat);
        updateLatLongPost.setLongitude(longi);

        apiInterface.upDateLatLong(updateLatLongPost).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                boolean value = response.body().isSuccess();
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {

            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the visible period, so AddWalletEvent and Location events
        // reach this activity only between onStart and onStop. The isRegistered check avoids
        // EventBus's exception on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(MainActivity.this)) {
            EventBus.getDefault().register(MainActivity.this);
        }
        Log.e("start", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(MainActivity.this)) {
            EventBus.getDefault().unregister(MainActivity.this);
        }
    }

    /**
     * Receives Location events on the main thread while registered and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocation(Location location) {
    }

    /**
     * The rationale case is only logged, and the permission is requested in both cases.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");

        } else {
            Log.i(TAG, "Requesting permission");
        }
        startLocationPermissionRequest();
    }

    /**
     * Asks only for ACCESS_FINE_LOCATION, tagged with the code that onRequestPermissionsResult
     * checks.
     */
    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this, new String[]
                {Manifest.permission.ACCESS_FINE_LOCATION
                }, REQUEST_FINE_LOCATION_REQUEST_CODE);
    }


    @Override
    protected void onResume() {
        // Refreshes the lock, rating and wallet state every time the screen returns to the
        // foreground, for example after leaving WalletActivity.
        super.onResume();
        getEmployeeStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The notification permission launcher gets its answer through super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionResult");
        // An empty result array means the request was interrupted before the user answered.
        if (requestCode == REQUEST_FINE_LOCATION_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // A one-second timer with 500 ms ticks. The ticks do nothing, so the location
                // service starts about one second after the grant.
                CountDownTimer countDownTimer = new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "on finish");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(MainActivity.this, new Intent(MainActivity.this, LocationGetService.class));
                        } else {
                            startService(new Intent(MainActivity.this, LocationGetService.class));
                        }
                    }
                };
                countDownTimer.start();




            } else {
                Log.i(TAG, "on permission denied");
            }
        }
    }

    /**
     * Checks only fine location, the same permission that startLocationPermissionRequest asks for.
     */
    private boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Starts both lists fresh and chooses among three branches by user type: 3, 0, or any other
     * value. The order of adds is the order of the tiles in the grid.
     */
    private void addAdapterData() {
        tags_ = new ArrayList<>();
        images_ = new ArrayList<>();
        if (login_response.getBody().getuType() == 3) {
            // User type 3 also fetches its status and any pending training, and shows the home
            // dashboard block above the grid.
            getEmployeeStatus();
            getHomePending();

            ll_home_dashboard.setVisibility(View.VISIBLE);
            tags_.add("Appointments");
            images_.add(R.drawable.ic_appointment_icon);

            tags_.add("Missed Appointments");
            images_.add(R.drawable.ic_missed_appointment);

            tags_.add("Buy Products");
            images_.add(R.drawable.ic_add_shopping_cart_black_24dp);

            tags_.add("My Wallet");
            images_.add(R.drawable.ic_card);

            tags_.add("Tutorials");
            images_.add(R.drawable.ic_ondemand_video_black_24dp);

            tags_.add("Settlement Home");
            images_.add(R.drawable.ic_settelment);

            tags_.add("My Profile");
            images_.add(R.drawable.ic_profile_color);

            tags_.add("Attandance");
            images_.add(R.drawable.punch_icon);

            tags_.add("Reviews");
            images_.add(R.drawable.ic_reviews_);

            tags_.add("Account Details");
            images_.add(R.drawable.ic_report_icon);
        } else if(login_response.getBody().getuType() == 0) {


            // User type 0 tiles. Notifications, Dashboard and Account Details are added next,
            // followed by role-specific tiles.
            tags_.add("Appointments");
            images_.add(R.drawable.ic_appointment_icon);

            tags_.add("Employee");
            images_.add(R.drawable.ic_employees_icon);

            tags_.add("Reviews");
            images_.add(R.drawable.ic_reviews_);

            tags_.add("Settlement Home");
            images_.add(R.drawable.ic_settelment);

            tags_.add("New Lucky Draw");
            images_.add(R.drawable.ic_lucky_draw_icon);



            // In this branch the user type is 0, so the inner test for type 1 is false and
            // Notifications is added for every role except 4.
            if (login_response.getBody().getRole() != 4) {
                if(login_response.getBody().getuType()==1) {
                    if (login_response.getBody().getRole() != 3) {
                        tags_.add("Notifications");
                        images_.add(R.drawable.ic_notifications_white);
                    }
                }else{
                    tags_.add("Notifications");
                    images_.add(R.drawable.ic_notifications_white);
                }
            }
            tags_.add("Dashboard");
            images_.add(R.drawable.ic_dashboard_icon);


            tags_.add("Account Details");
            images_.add(R.drawable.ic_report_icon);

            // Role 7 also gets Salon Coupons and Edit Salon.
            if(login_response.getBody().getRole() == 7){
                tags_.add("Salon Coupons");
                images_.add(R.drawable.ic_notifications_white);

                tags_.add("Edit Salon");
                images_.add(R.drawable.ic_notifications_white);
            }

            // Roles 1, 2, 7, 8 and 9 get the finance and booking tiles. Every other role gets only
            // Employee Reference here. For example, role 5 sees Employee Reference and no
            // Settlement tile.
            if (login_response.getBody().getRole() == 1
                    || login_response.getBody().getRole() == 2
                    || login_response.getBody().getRole() == 7
                    || login_response.getBody().getRole() == 8
                    || login_response.getBody().getRole() == 9) {

                tags_.add("Settlement");
                images_.add(R.drawable.ic_settlement_icon);

                tags_.add("Profit & Loss");
                images_.add(R.drawable.ic_profit_loss_icon);

                tags_.add("Book Appointment");
                images_.add(R.drawable.ic_booking);

                tags_.add("Inventry Billing");
                images_.add(R.drawable.ic_report_icon);


                tags_.add("Report");
                images_.add(R.drawable.ic_report_icon);

                // Salon Support Report is added only when the ThreeXModel preference is set.
                if (BeuSalonsSharedPrefrence.getThreeXModel()) {
                    tags_.add("Salon Support Report");
                    images_.add(R.drawable.ic_report_icon);
                }

                tags_.add("Be U Visit Calendar");
                images_.add(R.drawable.ic_settlement_icon);

                // The embedded newline splits this label over two lines on the tile.
                tags_.add("Refer a Salon & \n Earn Rs 10,000");
                images_.add(R.drawable.ic_employee_reference_icon);


            } else {


                tags_.add("Employee Reference");
                images_.add(R.drawable.ic_employee_reference_icon);
            }

            tags_.add("My Profile");
            images_.add(R.drawable.ic_profile_color);

            tags_.add("Attandance");
            images_.add(R.drawable.punch_icon);

            tags_.add("Report A Concern");
            images_.add(R.drawable.ic_report_icon);

            tags_.add("Beu Support Chat");
            images_.add(R.drawable.ic_comment_app);

            tags_.add("Add Temperature");
            images_.add(R.drawable.ic_report_icon);


        }else{
            // User types other than 0 and 3. The personal tiles come early in this set, and Book
            // Appointment and Edit Salon are always included.
            tags_.add("Appointments");
            images_.add(R.drawable.ic_appointment_icon);

            tags_.add("Employee");
            images_.add(R.drawable.ic_employees_icon);

            tags_.add("Reviews");
            images_.add(R.drawable.ic_reviews_);

            tags_.add("Settlement Home");
            images_.add(R.drawable.ic_settelment);

            tags_.add("New Lucky Draw");
            images_.add(R.drawable.ic_lucky_draw_icon);

            tags_.add("My Profile");
            images_.add(R.drawable.ic_profile_color);

            tags_.add("Attandance");
            images_.add(R.drawable.punch_icon);

            // In this branch a type 1 user with role 3 gets no Notifications tile, a type 1 user
            // with role 2 gets one, and role 4 never does.
            if (login_response.getBody().getRole() != 4) {
                if(login_response.getBody().getuType()==1) {
                    if (login_response.getBody().getRole() != 3) {
                        tags_.add("Notifications");
                        images_.add(R.drawable.ic_notifications_white);
                    }
                }else{
                    tags_.add("Notifications");
                    images_.add(R.drawable.ic_notifications_white);
                }
            }
            tags_.add("Dashboard");
            images_.add(R.drawable.ic_dashboard_icon);

            // Roles 1, 3 and 9 get the finance, report and coupon tiles in this branch.
            if (login_response.getBody().getRole() == 1
                    || login_response.getBody().getRole() == 3
                    || login_response.getBody().getRole() == 9) {

                tags_.add("Settlement");
                images_.add(R.drawable.ic_settlement_icon);

                tags_.add("Profit & Loss");
                images_.add(R.drawable.ic_profit_loss_icon);

                tags_.add("Inventry Billing");
                images_.add(R.drawable.ic_report_icon);

                tags_.add("Report");
                images_.add(R.drawable.ic_report_icon);

                tags_.add("Salon Support Report");
                images_.add(R.drawable.ic_report_icon);

                tags_.add("Salon Coupons");
                images_.add(R.drawable.ic_notifications_white);
            }

            tags_.add("Book Appointment");
            images_.add(R.drawable.ic_booking);

            tags_.add("Edit Salon");
            images_.add(R.drawable.ic_notifications_white);

            tags_.add("Report A Concern");
            images_.add(R.drawable.ic_report_icon);

            tags_.add("Beu Support Chat");
            images_.add(R.drawable.ic_comment_app);

            tags_.add("Add Temperature");
            images_.add(R.drawable.ic_report_icon);
        }
    }

    /**
     * Fixed nine-tile set for parlor type 4, the same for every role and user type. No status or
     * pending-task fetch is made on this path.
     */
    private void addAdapterDataNew(){
        tags_ = new ArrayList<>();
        images_ = new ArrayList<>();
        tags_.add("Appointments");
        images_.add(R.drawable.ic_appointment_icon);

        tags_.add("Dashboard");
        images_.add(R.drawable.ic_dashboard_icon);

        tags_.add("Book Appointment");
        images_.add(R.drawable.ic_booking);

        tags_.add("Inventry Billing");
        images_.add(R.drawable.ic_report_icon);


        tags_.add("Notifications");
        images_.add(R.drawable.ic_notifications_white);


        tags_.add("Reviews");
        images_.add(R.drawable.ic_reviews_);

        tags_.add("Settlement");
        images_.add(R.drawable.ic_settelment);

        tags_.add("My Profile");
        images_.add(R.drawable.ic_profile_color);

        tags_.add("Attandance");
        images_.add(R.drawable.punch_icon);
    }

    private ImageView img_ham;

    /**
     * Back first closes an open drawer and only leaves the screen when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true without inflating a menu, so the options menu is shown but has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button goes through onBackPressed, so it also closes an open drawer first.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so ViewPump's interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Handles four drawer ids: sign out, leave enquiry, product orders and contact. Any other id
     * only closes the drawer. Returning true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_signout) {
            new LogoutDialog(this);
        } else if (id == R.id.nav_leave) {
            DialogEnquiry dialogItems = new DialogEnquiry();
            dialogItems.setArguments(new Bundle());
            dialogItems.show(getSupportFragmentManager(), "items");


        } else if (id == R.id.nav_products) {
            startActivity(new Intent(this, MyProductOrders.class));

        } else if (id == R.id.nav_contact_us) {

            startActivity(new Intent(this, ContactUsActivity.class));

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Sets the employee id first, then fetches the FCM token and posts both in the success
     * listener. If the token fetch fails, nothing is sent. Server errors and failed calls are only
     * logged.
     */
    public void updateFirebase() {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        FireBasePost fireBasePost = new FireBasePost();
        fireBasePost.seteId(login_response.getBody().getuId());
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
        fireBasePost.setToken(token);
        final Call<FireBaseUpdateResponse> call = apiService.updateFirebase(fireBasePost);
        call.enqueue(new Callback<FireBaseUpdateResponse>() {

            @Override
            public void onResponse(Call<FireBaseUpdateResponse> call, Response<FireBaseUpdateResponse> response) {

                Log.e("fdsajklhasdf", new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry an error flag in the body, and
                    // that case is only logged.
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
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {

        // A cancelled update flow is only logged.
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }else if(requestCode == REQ_CODE_VERSION_UPDATE){
            Log.i(TAG, "i'm in on activity result");
            if (resultCode == RESULT_OK) {
                CountDownTimer countDownTimer = new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "on finish");
                        if (!checkPermissions()) {
                            requestPermissions();
                        } else {
                            isGPSEnabled = true;
                        }
                    }
                };
                countDownTimer.start();

            }
        }




        // Passes every result on to the superclass, so fragments and the activity result API still
        // receive their results.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Tells the server about a completed Razorpay payment. The amount is payable_amount converted
     * to paise, so 500 rupees is sent as 50000.0. It relies on SubscriptionAdded having set
     * payable_amount before checkout opened. On a body with success set, it opens WalletActivity,
     * and failures are silent.
     */
    private void captureWallet(String id) {

        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        CaptureWalletPost captureWalletPost = new CaptureWalletPost();
        captureWalletPost.setAmount(payable_amount * 100);
        captureWalletPost.setEmployeeId(login_response.getBody().getuId());
        captureWalletPost.setRazorPayId(id);

        final Call<GenericResponse> captureWalletCall = apiService.captureWallet(captureWalletPost);
        captureWalletCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(MainActivity.this, WalletActivity.class));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Razorpay passes the payment id here, and it becomes the RazorPayId of the capture request.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        captureWallet(razorpayPaymentId);
    }

    /**
     * Payment errors are ignored: no message is shown and nothing is captured.
     */
    @Override
    public void onPaymentError(int code, String response) {

    }



    /**
     * Stores the price before opening checkout, because captureWallet reads payable_amount later
     * when the payment succeeds. A 1000 rupee event, for example, opens checkout for 100000.0
     * paise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscriptionAdded(AddWalletEvent event) {
        payable_amount = event.price;
        razorpay(event.price);
    }

    /**
     * Recharge amount in rupees from the latest AddWalletEvent, and 0 before any event.
     */
    private double payable_amount = 0;

    /**
     * Builds the Checkout options from the rupee amount and the login record, then opens Checkout
     * on this activity. A JSON error or a failure inside open is shown as a short toast.
     */
    public void razorpay(double amount) {
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();

        /**
         * Set your logo here
         */
        checkout.setImage(R.drawable.ic_beu_razorpay);

        /**
         * Reference to current activity
         */
        final Activity activity = this;

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            options.put("name", "Acme Parlour");

            options.put("currency", "INR");

            JSONArray paymentMethod = new JSONArray();

            /**
             * Amount is always passed in paise
             */
            double amt = amount * 100;
            Log.i("BillSummar", "value in payable amt: " + amt + "  " + amount);
            // The paise value is put as a double. For example, 499.5 rupees becomes 49950.0.
            options.put("amount", amt);

            JSONObject theme = new JSONObject();
            theme.put("color", "#d2232a");
            options.put("theme", theme);
            JSONObject notes = new JSONObject();
            // The notes mark the payment as a wallet recharge and carry the employee id, so the
            // payment itself identifies whose wallet it funds.
            notes.put("paymentType", "walletRecharge");
            notes.put("employeeId", login_response.getBody().getuId());
            options.put("notes", notes);
            JSONObject prefill = new JSONObject();
            // Pre-fills the payer's contact with the phone number from the login record.
            prefill.put("contact", login_response.getBody().getPhoneNumber());
            options.put("prefill", prefill);
            checkout.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Clears isShowOnce before building the dialog, so later status responses do not open a second
     * prompt. Size parameters are copied from the dialog's window, set to wrap content, and
     * applied right after show.
     */
    private void showFailDialog() {
        isShowOnce =  false;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recharge_now);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes opens the recharge amount dialog and dismisses this prompt.
                FragmentManager fm = getFragmentManager();
                AddWalletDialog dialogFragment = new AddWalletDialog();
                dialogFragment.show(fm, "test");
                dialog.dismiss();
            }
        });


        // The status callback can arrive after the activity starts finishing. Showing a dialog
        // then would fail with a window token error, so the prompt is skipped.
        if (!isFinishing()) {
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

    }



}
