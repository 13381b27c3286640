/*
 * Shows a tabbed dashboard whose pages depend on the logged-in user's type and role, which are
 * read from the login record stored in SnappyDB. onCreate sets the layout, then sets up the
 * toolbar, view binding, intent flag and stored login in that order before showParlor picks the
 * parlor id. When the user may choose among parlors, a spinner is shown and each selection
 * rebuilds the pager; otherwise the first parlor is used at once. The inner MyAdapter reads
 * login_response, pId and isCrmDashboard from the activity to decide the page count, titles and
 * fragments, and each chosen parlor id is also posted on EventBus.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.fragments.BeuCrmFragment;
import com.employee.app.fragments.CollectionFragments;
import com.employee.app.fragments.RevenueFragments;
import com.employee.app.fragments.SalonSupportFragment;
import com.employee.app.models.DashBoard.DashBoard_Post;
import com.employee.app.models.login.LoginResponse;
import com.google.android.material.tabs.TabLayout;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

public class DashBoardNewActivity extends AppCompatActivity {

    // Views are bound by DashBoardNewActivity_ViewBinding
    CardView cvCustomDate;
    TabLayout tabLayout;
    ViewPager viewPager;
    Spinner spnDashBoard;
    CardView card_Salon;
    LoginResponse login_response;
    /**
     * Set from the intent extra "isCrmDashbord". When true, the pager opens on page 2 after a
     * parlor pick, and a user of type 0 with role 7 also gets a fourth page.
     */
    boolean isCrmDashboard;
    /**
     * Parlor id passed to the collection page and posted on EventBus; it is set before each new
     * MyAdapter is built so its fragments get the current value.
     */
    String pId;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        inItView();
    }

    private void inItView() {
        setToolBar();
        // Binding must run before any bound view is touched below; setToolBar looks up its toolbar
        // itself, so it can run first.
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra, or no extras at all, leaves isCrmDashboard false.
            isCrmDashboard = extras.getBoolean("isCrmDashbord", false);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // getUserData has to fill login_response before showParlor runs; without it showParlor
        // returns and no pages are made.
        getUserData();
        showParlor();

    }

    private void showParlor() {
        if (login_response == null) {
            return;
        }

        // The spinner appears for user type 1 with more than one parlor, or for user type 0 with
        // role 7 whatever the parlor count; for example, type 1 with one parlor, or type 0 with
        // role 2, falls to the else branch.
        if ((login_response.getBody().getParlorIds().size() > 1
                && login_response.getBody().getuType() == 1)|| (login_response.getBody().getuType() == 0
                && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            spnDashBoard.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spnDashBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Spinner position i matches index i of getParlorIds because the spinner
                    // adapter is built from that same list.
                    pId = login_response.getBody().getParlorIds().get(i).getParlorid();


                    // A fresh adapter for every selection makes the pages be created again with
                    // the newly chosen pId.
                    viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
                    viewPager.setOffscreenPageLimit(0);

                    // Tab setup is posted to the tab layout's message queue so it runs after this
                    // callback returns, once the new adapter is in place.
                    tabLayout.post(new Runnable() {
                        public void run() {
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    });

                    // Page 2 is the "Data" collection page, which every user who reaches the
                    // spinner has.
                    if (isCrmDashboard)
                        viewPager.setCurrentItem(2);

                    // Subscribers receive the parlor id every time the selection changes,
                    // including the first selection the spinner makes on its own when it is laid
                    // out. Sticky, because the pages around item 2 are only made at the next
                    // layout, after this post: BeuCrmFragment and CollectionFragments take the last
                    // parlor when they start.
                    EventBus.getDefault().postSticky(new DashBoard_Post(pId));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            // With no choice to make, the first parlor id is used, which expects getParlorIds to
            // hold at least one entry.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
            viewPager.setOffscreenPageLimit(0);
            tabLayout.post(new Runnable() {
                public void run() {
                    tabLayout.setupWithViewPager(viewPager);
                }
            });

            // Sticky too, so a page that takes the last parlor gets this one, not a pick left
            // from an earlier dashboard.
            EventBus.getDefault().postSticky(new DashBoard_Post(pId));
        }


    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    /**
     * Opens SnappyDB's default database and loads the object stored under "loginDetail"; if the
     * key is absent or a SnappydbException is thrown, login_response keeps its earlier value.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext()); //create or open an existing database using the default name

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

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in setToolBar, behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds pages from the activity's login_response, pId and isCrmDashboard; getCount, getPageTitle
     * and getItem share the same user type and role test, so their positions line up.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The full set goes to user type 1, or to user type 0 with role 2, 6, 7 or 8: page 0
            // is salon support, 1 revenue, 2 collection and 3 BeuCrm. Any other user gets a single
            // revenue page.
            if (login_response.getBody().getuType() == 1 || (login_response.getBody().getuType() == 0 && (login_response.getBody().getRole() == 2 || login_response.getBody().getRole() == 7 || login_response.getBody().getRole() == 8 ||  login_response.getBody().getRole() == 6))) {

                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("role", login_response.getBody().getRole());
                    bundle.putString("eId", login_response.getBody().getuId());
                    SalonSupportFragment myDashboardFragment = new SalonSupportFragment();
                    myDashboardFragment.setArguments(bundle);
                    return myDashboardFragment;
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("role", login_response.getBody().getRole());
                    bundle.putString("eId", login_response.getBody().getuId());
                    RevenueFragments revenueFragments = new RevenueFragments();
                    revenueFragments.setArguments(bundle);
                    return revenueFragments;
                } else if (position == 2) {

                    if (login_response.getBody().getuType() == 1 || (login_response.getBody().getuType() == 0 && (login_response.getBody().getRole() == 2 || login_response.getBody().getRole() == 7 || login_response.getBody().getRole() == 8 ||  login_response.getBody().getRole() == 6))) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("role", login_response.getBody().getRole());
                        bundle.putString("eId", login_response.getBody().getuId());
                        bundle.putString("pId", pId);
                        CollectionFragments collectionFragments = new CollectionFragments();
                        collectionFragments.setArguments(bundle);
                        return collectionFragments;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("role", login_response.getBody().getRole());
                        bundle.putString("eId", login_response.getBody().getuId());
                        BeuCrmFragment beuCrmFragment = new BeuCrmFragment();
                        beuCrmFragment.setArguments(bundle);
                        return beuCrmFragment;
                    }
                } else if (position == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("role", login_response.getBody().getRole());
                    bundle.putString("eId", login_response.getBody().getuId());
                    BeuCrmFragment beuCrmFragment = new BeuCrmFragment();
                    beuCrmFragment.setArguments(bundle);
                    return beuCrmFragment;
                } else {
                    return null;
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("role", login_response.getBody().getRole());
                bundle.putString("eId", login_response.getBody().getuId());
                RevenueFragments revenueFragments = new RevenueFragments();
                revenueFragments.setArguments(bundle);
                return revenueFragments;
            }
        }


        @Override
        public CharSequence getPageTitle(int position) {

            // Titles follow the getItem order, and the single-page case is always titled
            // "Revenue".
            if (login_response.getBody().getuType() == 1 || (login_response.getBody().getuType() == 0 && (login_response.getBody().getRole() == 2 || login_response.getBody().getRole() == 7 || login_response.getBody().getRole() == 8 ||  login_response.getBody().getRole() == 6))) {
                switch (position) {
                    case 0:
                        return "DashBoard";

                    case 1:
                        return "Revenue";

                    case 2:
                        return "Data";


                    case 3:
                        return "Dash";

                }
            } else {
                return "Revenue";
            }
            return null;
        }

        @Override
        public int getCount() {

            // Example: type 0 with role 7, opened with isCrmDashbord true, gets 4 pages including
            // "Dash"; the same user without the flag, or any type 1 user, gets 3; type 0 with role
            // 3 gets 1.
            if (login_response.getBody().getuType() == 1 || (login_response.getBody().getuType() == 0 && (login_response.getBody().getRole() == 2 || login_response.getBody().getRole() == 7 || login_response.getBody().getRole() == 8 ||  login_response.getBody().getRole() == 6))) {

                if(login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7 && isCrmDashboard){
                  return 4;
                }else{
                    return 3;
                }
            } else {
                return 1;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's layout inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
