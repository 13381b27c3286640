/*
 * Hosts the lucky-draw screen as tabs over a ViewPager, where the number of tabs depends on the
 * stored login. onCreate sets the layout and calls inItView, which sets up the toolbar, reads the
 * saved LoginResponse from SnappyDB into login_response, then binds the views and attaches the
 * page adapter. MyAdapter reads login_response on every getCount and getItem call, so the login
 * must be loaded before the adapter is attached. A third "You win" tab appears only for a non-null
 * login whose role is not 7 and whose uType is 0.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.fragments.RulesFragment;
import com.employee.app.fragments.SalonWinnersFragment;
import com.employee.app.fragments.YouwinFragment;
import com.employee.app.models.login.LoginResponse;
import com.google.android.material.tabs.TabLayout;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LuckeyDrawNewActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Stays null when SnappyDB has no "loginDetail" entry or reading it fails, and then the pager
     * shows two tabs.
     */
    LoginResponse login_response = null;
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_draw);
        inItView();
    }

    /**
     * getUserData runs before the adapter is created so that getCount sees the loaded login from
     * the first layout. ButterKnife.bind must come after setContentView because the binding looks
     * up the tabs and viewpager ids in the window's view tree and throws when either is missing.
     */
    private void inItView() {
        setToolBar();
        getUserData();

        unbinder = ButterKnife.bind(this);
        viewPager.setAdapter(new MyAdapter((getSupportFragmentManager())));
        // ViewPager treats limits below 1 as 1, so neighbouring pages are still created ahead of
        // time.
        viewPager.setOffscreenPageLimit(0);
        // Linking is posted to the tab layout's message queue so it runs after the current setup
        // finishes, when the adapter is already set; tab titles then come from getPageTitle.
        tabLayout.post(new Runnable() {
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }


    /**
     * Pages are identified by position: 0 is winners, 1 is rules and 2 is the optional you-win
     * page. Titles and fragments use the same numbering.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(@NonNull FragmentManager fm) {
            super((fm));

        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "Salon Winners";
                case 1:
                    return "Rules";
                case 2:
                    return "You win";
                default:
                    return null;
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    SalonWinnersFragment salonWinnersFragment = new SalonWinnersFragment();
                    return salonWinnersFragment;
                case 1:
                    RulesFragment rulesFragment = new RulesFragment();

                    return rulesFragment;
                case 2:
                    // This test must stay identical to the one in getCount. When it fails, control
                    // falls through to default and returns null, but getCount then reports only 2
                    // pages, so position 2 is not requested.
                    if (login_response != null && login_response.getBody().getRole() != 7 && login_response.getBody().getuType() == 0) {
                        YouwinFragment youwinFragment = new YouwinFragment();
                        return youwinFragment;
                    }

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Example: role 3 with uType 0 gives 3 pages. Role 7, any uType other than 0, or no
            // stored login gives 2.
            if (login_response != null && login_response.getBody().getRole() != 7 && login_response.getBody().getuType() == 0) {
                return 3;
            } else {
                return 2;

            }
        }
    }

    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.navLuckyDraw));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The custom title font is applied only after the title text has been set.
            Utility.applyFontForToolbarTitle(this);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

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
    /**
     * Loads the "loginDetail" object from SnappyDB into login_response. The database is closed
     * on every path once it has been opened.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext()); //create or open an existing database
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }

        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (snappydb != null) {
                try {
                    snappydb.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
        // Logs the two values that decide the tab count, and only when a login was actually read.
        if (login_response != null) {
            Log.e("usertype", login_response.getBody().getuType() + "  " + login_response.getBody().getRole());
        }
    }

}
