/*
 * Hosts the main tabbed screen. A TabLayout swaps HomeFragment, UploadFragment or ProfileFragment
 * into one container, and a navigation drawer offers sign-out, a camera screen for employees and
 * product orders. Launch extras pick the mode: "nologin" gives a three-tab consumer layout, while
 * "upload_successful" shows a snackbar and jumps to the Profile tab. The tab listener maps each
 * tab position to one of three fragment slots, while the icon arrays are indexed by raw position.
 * Storage write permission is requested on first launch and on every visit to the upload slot, and
 * a grant is broadcast over EventBus.
 */
package com.employee.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Events.RefreshUploadFragmentImages;
import com.employee.app.Products.MyProductOrders;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.dialog.LogoutDialog;
import com.employee.app.fragments.portfolio.HomeFragment;
import com.employee.app.fragments.portfolio.ProfileFragment;
import com.employee.app.fragments.portfolio.ProjectsFragment;
import com.employee.app.fragments.portfolio.UploadFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the callback ProjectsFragment uses to switch to the upload slot, through onClick.
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,ProjectsFragment.UploadTabListener {

    /**
     * Tags given to committed fragments; the tab listener decides what is showing by instanceof,
     * not by these tags.
     */
    private static final String HOME_FRAGMENT = "home_fragment";
    private static final String UPLOAD_FRAGMENT = "upload_fragment";
    private static final String SEARCH_FRAGMENT = "search_fragment";
    private static final String PROFILE_FRAGMENT = "profile_fragment";
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int WRITE_READ_EXTERNAL_STORAGE = 100;
    private TabLayout tabLayout;
    /**
     * The four-entry arrays are indexed by tab position; the listeners below also use their Home
     * and Upload entries when the screen is opened with the "nologin" extra.
     */
    private int[] tab_icon_mix = {R.drawable.ic_home_white, R.drawable.ic_upload_grey, R.drawable.ic_upload_grey, R.drawable.ic_profile_grey};
    private int[] tab_icon_white = {R.drawable.ic_home_white, R.drawable.ic_upload_white, R.drawable.ic_upload_white, R.drawable.ic_profile_white};
    private int[] tab_icon_grey = {R.drawable.ic_home_grey, R.drawable.ic_upload_grey, R.drawable.ic_upload_grey, R.drawable.ic_profile_grey};
    private String[] tab_name = {"Home", "Upload", "Search", "Profile"};

    /**
     * Three-entry variants for the consumer layout, indexed by consumer tab position.
     */
    private int[] tab_icon_mix_ = {R.drawable.ic_home_white, R.drawable.ic_upload_grey, R.drawable.ic_profile_grey};
    private int[] tab_icon_white_ = {R.drawable.ic_home_white, R.drawable.ic_upload_white, R.drawable.ic_profile_white};
    private int[] tab_icon_grey_ = {R.drawable.ic_home_grey, R.drawable.ic_upload_grey, R.drawable.ic_profile_grey};
    private String[] tab_name_ = {"Home", "Search", "Profile"};
    private TextView txt_navName, txt_generic;
    private ImageView img_navHeader, img_ham, img_setting;
    /**
     * Set by the first back press and cleared by a delayed runnable 3000 ms later; a second press
     * while it is set finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private FrameLayout fragment_container;
    private CoordinatorLayout coordinatorLayout;
    private DrawerLayout drawerLayout;
    /**
     * True only when launched with "nologin" and without "upload_successful", because the two
     * extras are tested as if and else-if.
     */
    private boolean isConsumer = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        coordinatorLayout = findViewById(R.id.coordinator_);
        drawerLayout = findViewById(R.id.drawer_layout);
        fragment_container = findViewById(R.id.fragment_container);

        Bundle bundle = getIntent().getExtras();

        // Set only when the "upload_successful" extra is present; it later selects the Profile tab
        // once the tab listener is in place.
        Boolean successful = false;

        // The two extras are exclusive here, so the Profile tab jump below only happens in the
        // four-tab layout.
        if (bundle != null && bundle.containsKey("upload_successful")) {
            Snackbar.make(findViewById(R.id.coordinator_), "Successfully Published", Snackbar.LENGTH_SHORT)
                    .show();

            successful = true;

        } else if (bundle != null && bundle.containsKey("nologin")) {
            isConsumer = true;
        }


        // After recreation the fragment manager restores the previous fragment, so a fresh
        // HomeFragment is added only when none of the three is present; this keeps a second
        // fragment from being stacked over a restored one.
        final Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (activeFragment instanceof HomeFragment || activeFragment instanceof UploadFragment || activeFragment instanceof ProfileFragment) {
            Log.i("homeactivitystuff", " if mia hoon home activity ke");

        } else {
            Log.i("homeactivitystuff", " else mia hoon home activity ke");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, HomeFragment.newInstance(), HOME_FRAGMENT).commit();
            // Permission is asked on a fresh start only, not when a fragment was restored.
            checkPermission();

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_home);
        navigationView.setNavigationItemSelectedListener(this);
        View viewHeader = navigationView.getHeaderView(0);
        Menu menu = navigationView.getMenu();
        // The camera entry is shown only when the stored employee flag equals 1.
        if (BeuSalonsSharedPrefrence.getIsEmployee() == 1) {
            menu.findItem(R.id.nav_camera).setVisible(true);
        } else {
            menu.findItem(R.id.nav_camera).setVisible(false);
        }
        img_navHeader = viewHeader.findViewById(R.id.img_navHeader);
        txt_navName = viewHeader.findViewById(R.id.txt_navName);

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Medium.ttf");
        txt_navName.setTypeface(typeface);
        txt_navName.setText(BeuSalonsSharedPrefrence.getUserName());
        // An exception thrown while starting the profile image load is printed and otherwise
        // ignored, so the drawer still shows the name.
        try {
            Log.e("image", BeuSalonsSharedPrefrence.getProfilePic() + "usernae" + BeuSalonsSharedPrefrence.getUserName());
            Glide.with(HomeActivity.this).load(BeuSalonsSharedPrefrence.getProfilePic()).apply(new RequestOptions().centerCrop()).into(img_navHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tabLayout = (TabLayout) findViewById(R.id.tablayout_home);
        tabLayout.setAlpha(0.9f);

        // The fourth tab exists only for non-consumers; the listener maps their Search and Profile
        // tabs to the same screens as the consumer Search and Profile tabs.
        if (isConsumer) {
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_white_[0]).setText(tab_name_[0]));
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_grey_[1]).setText(tab_name_[1]));
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_grey_[2]).setText(tab_name_[2]));

        } else {
            // Only Home starts with a white icon because the first tab added is selected by
            // default, matching the HomeFragment added above.
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_white[0]).setText(tab_name[0]));
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_grey[1]).setText(tab_name[1]));
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_grey[2]).setText(tab_name[2]));
            tabLayout.addTab(tabLayout.newTab().setIcon(tab_icon_grey[3]).setText(tab_name[3]));
        }


        txt_generic = findViewById(R.id.txt_generic);
        img_setting = findViewById(R.id.img_setting);
        img_ham = findViewById(R.id.img_ham);
        img_ham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Initial header state matches the Home slot: generic title and settings hidden, hamburger
        // shown.
        txt_generic.setVisibility(View.GONE);
        img_setting.setVisibility(View.GONE);
        img_ham.setVisibility(View.VISIBLE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                int position = tab.getPosition();
                // Example: for a non-consumer, Search at position 2 becomes slot 1
                // (UploadFragment) and Profile at 3 becomes slot 2; consumer positions are used
                // unchanged.
                if (!isConsumer && position > 1)
                    position--;
                switch (position) {
                    case 0:
                        // The replace is skipped when the slot's fragment is already showing, so a
                        // Home tap forwarded from onTabReselected does not rebuild it.
                        if (!(fragment instanceof HomeFragment))
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, HomeFragment.newInstance(), HOME_FRAGMENT).commit();

                        // The four-entry arrays are used for slots 0 and 1 in both modes; their
                        // first two drawables match the consumer arrays.
                        tab.setIcon(tab_icon_white[0]);
                        txt_generic.setVisibility(View.GONE);
                        img_setting.setVisibility(View.GONE);
                        img_ham.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        // Asked on every visit to the upload slot, so a refused permission is
                        // requested again the next time.
                        checkPermission();
                        if (!(fragment instanceof UploadFragment)) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, UploadFragment.newInstance(), UPLOAD_FRAGMENT).commit();

                            // Header views change only when the fragment is actually swapped; if
                            // UploadFragment is already showing they keep their current state.
                            txt_generic.setVisibility(View.VISIBLE);
                            img_setting.setVisibility(View.GONE);
                            img_ham.setVisibility(View.VISIBLE);

                        }
                        // For a non-consumer reaching this slot from Search, the tab still gets
                        // the upload-white icon, since the index is fixed at 1.
                        tab.setIcon(tab_icon_white[1]);

                        break;
                    case 2:
                        if (!(fragment instanceof ProfileFragment))
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, ProfileFragment.newInstance(), PROFILE_FRAGMENT).commit();

                        // Profile is at position 2 for consumers and 3 otherwise, so the white
                        // icon comes from the matching array.
                        tab.setIcon(isConsumer ? tab_icon_white_[2] : tab_icon_white[3]);
                        txt_generic.setVisibility(View.GONE);
                        img_setting.setVisibility(View.GONE);
                        img_ham.setVisibility(View.VISIBLE);

                        break;



                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {


                // Reverts the icon of the tab being left to grey.
                switch (tab.getPosition()) {
                    // Positions here are raw, not the remapped slots used in onTabSelected.
                    case 0:
                        tab.setIcon(tab_icon_grey[0]);

                        break;
                    case 1:
                        tab.setIcon(tab_icon_grey[1]);

                        break;
                    case 2:
                        // Position 2 is Profile for consumers and Search for others, so the grey
                        // icon comes from different arrays.
                        tab.setIcon(isConsumer ? tab_icon_grey_[2] : tab_icon_grey[2]);

                        break;
                    case 3:
                        tab.setIcon(tab_icon_grey[3]);

                        break;
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // After recreation Home is preselected while another screen may be restored.
                if (tab.getPosition() == 0)
                    onTabSelected(tab);
            }
        });
        // Must run after the listener is registered so that selecting the Profile tab swaps in
        // ProfileFragment; the catch covers a missing tab.
        try {
            if (successful)
                tabLayout.getTabAt(3).select();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick() {
        Log.i("maitohuploadhogaya","upload pe hoon");
        // Position 1 resolves to the UploadFragment slot in both layouts: it is Upload for
        // non-consumers and Search for consumers.
        tabLayout.getTabAt(1).select();
    }

    public void checkPermission() {
        // A request is made only while the permission is missing; the answer arrives in
        // onRequestPermissionsResult with code 100.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this ,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        switch (requestCode) {
            case WRITE_READ_EXTERNAL_STORAGE: {
                // An empty result array means the request was interrupted. Only a grant posts
                // RefreshUploadFragmentImages, so subscribers can reload the images they read from
                // storage.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new RefreshUploadFragmentImages());
                }
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press before the exit logic runs, and the flag is left
        // untouched.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            // Created on the main thread in onBackPressed, so the reset runs on the UI thread
            // after 3000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // The item id is read but not used; every item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_signout) {
            // Sign-out is handed to LogoutDialog, constructed with this activity; no reference to
            // it is kept here.
            new LogoutDialog(HomeActivity.this);
        } else if (id == R.id.nav_camera) {
            startActivity(new Intent(HomeActivity.this, MainActivity.class));
        }else if (id==R.id.nav_products){
            startActivity(new Intent(HomeActivity.this,MyProductOrders.class));
        }


        // Returns true for any id, including unmatched ones, so every drawer item counts as
        // handled.
        return true;
    }


}
