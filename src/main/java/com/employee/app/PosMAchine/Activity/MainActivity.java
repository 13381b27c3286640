/*
 * Shows the service-selection screen for the parlor stored in shared preferences. On creation it
 * fills listData either from the service list already cached on the application object (compareme)
 * or from a Retrofit call. Only once data is present does it place MainFragment in the container
 * under the tag "normal_frag". Whenever loading fails, the internetoff panel appears, and tapping
 * its image retries the fetch. The action-bar title, "Home" or "Cart", acts as shared state:
 * setDrawerLocked writes it, and the back and home handlers read it to choose between opening the
 * drawer, dismissing the "dialog_frag" dialog, or leaving. Leaving for the app's other
 * MainActivity clears both compareme and cartSrvice, while clear-cart empties only cartSrvice and
 * rebuilds MainFragment.
 */
package com.employee.app.PosMAchine.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.employee.app.PosMAchine.Interface.DrawerLocker;
import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.events.AddToCartEvent;
import com.employee.app.PosMAchine.model.ServiceGenderData;
import com.employee.app.PosMAchine.ui.main.MainFragment;
import com.employee.app.PosMAchine.ui.main.PaymentResultActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.google.android.material.navigation.NavigationView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements DrawerLocker {



    private static final String TAG =MainActivity.class.getSimpleName() ;
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Holds the services shown on this screen; code in this class only ever appends to it, from
     * the cache or from a successful response.
     */
    public  ArrayList<ServiceGenderData> listData;
    DrawerLayout drawer;
    ConstraintLayout internetoff;
    /**
     * Holds a copy of the action-bar title, refreshed just before each back or home decision; it
     * starts as "Home".
     */
    String titl="Home";
    ActionBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        bar = getSupportActionBar();
        // Assumes the theme supplies an action bar; the calls in this class use
        // getSupportActionBar without a null check.
        bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_red)));

      // initView must run before SaveList, because SaveList appends to listData and may show
      // internetoff, and both are created in initView.
      initView();
      SaveList();

      navigationDrawer();
      Reloaddata();

      // Applied last in onCreate, after the navigation setup has already configured the action
      // bar.
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_dehaze_black_24dp);


    }



    //    TO INITIALIZE VIEWES(ID's)....
    private void initView() {

        // Created fresh here; SaveList and the API callback only add to it.
        listData=new ArrayList<>();
        internetoff=findViewById(R.id.internetoff);



    }





    //    SAVE LIST FROM RETRIEVING API DATA....
    private void SaveList() {
        //        IF SERVICE LIST IS ALREADY STORED IN THE APPLICATION....
        if (!((BeuManagerApplication) getApplication()).compareme.isEmpty() &&
                ((BeuManagerApplication) getApplication()).compareme.size() > 0) {
            // The application object already holds services, so they are copied and no network
            // call is made when this screen is entered again.
            listData.addAll(((BeuManagerApplication) getApplication()).compareme);

            // The replace is committed even if state was already saved, and the tag "normal_frag"
            // is what the home button checks before opening the drawer.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MainFragment.newInstance(), "normal_frag")
                    .commitAllowingStateLoss();


        }


//   ...IF NO SERVICE LIST IS STORED, LOAD IT FROM API...
        else if (isInternetOn()) {
            // Reached only when the cache is empty and the network is up; when it is disconnected,
            // isInternetOn has already shown its own toast.
            getApiData();
        }
        else{
            // With no cache and no network, no fragment is attached, so the home button will not
            // open the drawer until a retry succeeds.
            internetoff.setVisibility(View.VISIBLE);
        }


    }




//HANDLE DATA RESPONSE AFTER DO PAYMENT(CAPTURING GETWAY RESPONSE)...
    private void DeeplinkPaytmResponse() {

        if (getIntent() != null && getIntent().hasExtra("deeplink")) {
            String deepLink = getIntent().getStringExtra("deeplink");
            Toast.makeText(this, deepLink, Toast.LENGTH_LONG).show();

            Intent paymentResult = new Intent(MainActivity.this,
                    PaymentResultActivity.class);
            paymentResult.putExtra("deeplink", deepLink);
            startActivity(paymentResult);
            overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);

            finish();
            Log.i("SampleDeeplink", deepLink);

        }
    }

//    IF INTERNET WAS OFF ,,ON RELOAD DATA FROM API BUTTON....
    private void Reloaddata() {

        // The retry handler hides the panel and calls getApiData without first calling
        // isInternetOn, so a failed retry simply shows the panel again from the callback.
        ImageView img=findViewById(R.id.imageView2);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                internetoff.setVisibility(View.GONE);
                getApiData();
            }
        });
    }





    //WHEN WE NEED TO LOCK DRAWER(WHEN USER ON DIALOG FRAGMENT), AFTER THAT WE HAVE TO SET UP
    //DIFFERENT ICON , TEXT AND BEHAVIOR TOOLBAR ...
    @Override
    public void setDrawerLocked(boolean shouldLock) {
        // When locked, the up indicator becomes a back arrow and the title becomes "Cart";
        // onBackPressed and onOptionsItemSelected compare against this exact title.
        if (shouldLock) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Cart");
        } else {
            // Restores the hamburger icon and the title "Home", which sends back and home presses
            // to the drawer-and-exit branches.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_dehaze_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Home");
        }
    }



    //    RETOFIT API MEHTOD (get service list)...
    private void getApiData(){


                /*---------ProgressBar-------*/
        final Common_methods common_methods = new Common_methods(this);
        // The progress dialog is hidden in both onResponse and onFailure, so every outcome closes
        // it.
        common_methods.show_Dialog();


            ApiInterface api = ServiceGenerater.getClient().create(ApiInterface.class);
        // Requests the service list for the parlor id read from shared preferences.
        Call<ArrayList<ServiceGenderData>> call = api.getServiceList(BeuSalonsSharedPrefrence.getParlorId());
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so views are changed directly inside them.
        call.enqueue(new Callback<ArrayList<ServiceGenderData>>() {
            @Override
            public void onResponse(Call<ArrayList<ServiceGenderData>> call, Response<ArrayList<ServiceGenderData>> response) {
                // The dialog is hidden first, so it closes whether the response succeeds or not.
                common_methods.hide_Dialog();
                if (response.isSuccessful()) {
                    Log.e("total Services", "" + response.message());
                    Log.e("total Services", "" + response.toString());
                    Log.e("total Services", "" + response.body());



                    // The same body is added to listData and to the application's compareme, so
                    // the next SaveList takes the cached branch instead of calling the network.
                    listData.addAll(response.body());
                    ((BeuManagerApplication) getApplication()).compareme.addAll(response.body());
                    // The fragment is attached only after listData holds the services.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, MainFragment.newInstance(), "normal_frag")
                            .commitAllowingStateLoss();






                }else{
                    // A non-2xx response is handled like a network failure: the retry panel is
                    // shown.
                    internetoff.setVisibility(View.VISIBLE);
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ArrayList<ServiceGenderData>> call, Throwable t) {
                common_methods.hide_Dialog();
                internetoff.setVisibility(View.VISIBLE);
                Log.e(TAG, "error is" + t.getMessage());
                // A timeout gets its own message; every other failure gets a generic one.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(MainActivity.this, "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MainActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }



    @Override
    public void onBackPressed() {
        // The title is read with toString, so only the plain text counts in the comparisons below.
        titl = getSupportActionBar().getTitle().toString();

        // On "Home", both application lists are cleared so the next visit fetches again. This
        // activity then finishes and opens the app's main screen with CLEAR_TOP.
        if(titl.equals("Home")) {
            ((BeuManagerApplication) getApplication()).compareme.clear();
            ((BeuManagerApplication) getApplication()).cartSrvice.clear();
           finish();
            Intent intent = new Intent(MainActivity.this, com.employee.app.MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if(titl.equals("Cart")){

            // On "Cart", back only dismisses the dialog. With any other title back does nothing,
            // because super.onBackPressed is never called.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog_frag");

            if (fragment != null)
                ((DialogFragment) fragment).dismiss();

        }

    }




    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so AddToCartEvent is delivered only
        // while the screen is started. EventBus throws if the same subscriber registers twice, so
        // these two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }



    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG,"onreume called mainactivity");

        Log.e("resume","Activity");

    }

    
//NAVIGATION DRAWER WILL  INITIALIZE....
    private void navigationDrawer() {

        drawer = findViewById(R.id.drawer_layout);
        final NavigationView nav_view = findViewById(R.id.nav_vieww);



        // Both menu items get custom action views whose buttons share the id R.id.button. Each
        // button is looked up inside its own action view so the two never collide.
        MenuItem item = nav_view.getMenu().findItem(R.id.nav_clearcart);
        MenuItem data = nav_view.getMenu().findItem(R.id.nav_backtohome);
        item.setActionView(R.layout.drawer_menu_item);
        data.setActionView(R.layout.drawer_menu_home);
        Button cart = item.getActionView().findViewById(R.id.button);
        Button main = data.getActionView().findViewById(R.id.button);

        // Clearing the cart keeps the cached services and only replaces MainFragment so it redraws
        // against the emptied cartSrvice.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                drawer.closeDrawer(Gravity.START);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, MainFragment.newInstance(), "normal_frag")
                        .commitAllowingStateLoss();



            }
        });
        // Performs the same exit as pressing back on "Home": the drawer closes, both lists are
        // cleared, and this screen is replaced by the app's main screen.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);

                ((BeuManagerApplication) getApplication()).compareme.clear();
                ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                finish();
                Intent intent = new Intent(MainActivity.this, com.employee.app.MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        // nav_home is the only top-level destination, and because the drawer layout is set, the up
        // button there acts as the drawer toggle.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home)
                .setDrawerLayout(drawer)
                .build();


        NavController navController = Navigation.findNavController(this, R.id.container);
        Log.e("controller","controller"+navController);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // setupWithNavController installs a menu listener, and the call below replaces it, so menu
        // taps are handled only by the switch.
        NavigationUI.setupWithNavController(nav_view, navController);


        nav_view.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()){


                    case R.id.nav_events:

                        // Opening appointments finishes this activity; that screen starts this
                        // MainActivity again when the user leaves it.
                        Intent in=new Intent(MainActivity.this,UpcomingAppointmentsActivity.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.anim_slide_in_left,
                                R.anim.anim_slide_out_left);
                        finish();
                        drawer.closeDrawer(Gravity.START);

                        return true;


                    // Uses the same exit path as the drawer's home button and back on "Home".
                    case R.id.backtomenu:
                        drawer.closeDrawer(Gravity.START);

                        ((BeuManagerApplication) getApplication()).compareme.clear();
                        ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                        finish();
                        Intent intent = new Intent(MainActivity.this, com.employee.app.MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        return true;

                    // Repeats the clear-cart button's behavior for a direct menu tap.
                    case R.id.nav_clearcart:
                        ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                        drawer.closeDrawer(Gravity.START);

                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, MainFragment.newInstance(), "normal_frag")
                                .commitAllowingStateLoss();
                        return true;

                }
                // Returning false for any other id leaves that item unselected.
                return false;
            }
        });



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

       int id = item.getItemId();

        switch (id) {

            case android.R.id.home:

                Log.e(TAG,"clicked");
                titl = getSupportActionBar().getTitle().toString();

                // The drawer opens only on "Home" and only when "normal_frag" exists, that is,
                // after services have loaded; while the retry panel is up, the press does nothing.
                if (titl.equals("Home")) {

                    if ( getSupportFragmentManager().findFragmentByTag("normal_frag") != null) {
                        //if the fragment exists, open the drawer.
                        drawer.openDrawer(Gravity.START);

                         }


                } else if (titl.equals("Cart")) {

                     // On "Cart", the up arrow closes the cart dialog, the same as back does.
                     Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog_frag");

                    if (fragment != null)
                        ((DialogFragment) fragment).dismiss();

                }





                break;

            default:
                // Items other than home go to the default handling.
                return super.onOptionsItemSelected(item);


        }

        return true;
    }




//    METHOD FOR CHECK INTENET CONNECTION..
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) this.getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        NetworkInfo info0 = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo info1 = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state0 = info0 != null ? info0.getState() : null;
        NetworkInfo.State state1 = info1 != null ? info1.getState() : null;
        if (state0 == NetworkInfo.State.CONNECTED ||
                state0 == NetworkInfo.State.CONNECTING ||
                state1 == NetworkInfo.State.CONNECTING ||
                state1 == NetworkInfo.State.CONNECTED) {



            // Connected or connecting on either of the two queried network types counts as online.
            return true;

        } else if (
                state0 == NetworkInfo.State.DISCONNECTED ||
                        state1 == NetworkInfo.State.DISCONNECTED) {

            // The toast appears only when a type reports DISCONNECTED. Any other state, such as
            // SUSPENDED on both types, returns false at the end without a message.
            Toast.makeText(this, " Please connect to internet ", Toast.LENGTH_LONG).show();

            return false;
        }
        return false;
    }





//   EVENT BUS LISTNER...
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToCartEvent event) {
    }






//METHOD TO HIDE DIALOG FRAGMENT FROM ANOTHER FRAGMENT CLASS...
    public void dismissDialog() {
        // Lets other classes close the cart dialog; nothing happens when no fragment is tagged
        // "dialog_frag". The title is not reset here; setDrawerLocked(false) is what restores
        // "Home".
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog_frag");

        if (fragment != null)
            ((DialogFragment) fragment).dismiss();
    }
    //TO CHANGE MENUITEM STYLE
    private void styleMenuButton() {
        View menuItemView = findViewById(R.id.cart);
        if (menuItemView != null && menuItemView instanceof TextView) {
            TextView tv = (TextView) menuItemView;
            tv.setTextColor(Color.BLUE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }


}
