/*
 * Shows the bookable services of one department as tabbed pages and turns the user's picks into
 * cart entries. Intent extras supply the department, gender, cart and home response. The
 * department's categories come either from the locally cached all-services response or from a
 * network call. doStuff then splits them into a full list and a deal-only list, and
 * setStartViewPager builds the tabs from one of them. A toggle switches the pager between the two
 * lists and keeps the selected tab by name. Picks arrive as EventBus events while the activity is
 * started. Each becomes a UserServices, priced with the service tax and handed to a background
 * cart task, and the cart count label is refreshed from the saved cart or from cart events.
 */
package com.employee.app.activities.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.employee.app.Events.billing.AddServiceEvent;
import com.employee.app.Events.billing.PackageListEvent;
import com.employee.app.Events.billing.ServiceComboEvent;
import com.employee.app.Events.billing.SingleBrandProductEvent;
import com.employee.app.Events.billing.UpgradeEvent;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingTask.MultipleServicesTask;
import com.employee.app.billingTask.UserCartTask;
import com.employee.app.billingUserCart.EmployeeObj;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.fragments.billing.CartFragment;
import com.employee.app.fragments.billing.ServiceFragments.ServiceSpecificDialogFragment;
import com.employee.app.fragments.billing.ServiceFragments.ServicesSpecificFragment;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Category;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Data;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.ServiceResponse;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slabs;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceSpecificActivity extends AppCompatActivity {

    /**
     * Intent extra key for the gender. The gender is used to match the cached department group and
     * is sent as a parameter of the network request.
     */
    public static final String GENDER = "service_dialog.gender";
    private static final String TAG = "service_dialog";

    /**
     * Intent extra key for the cart. The cart travels as Gson JSON, is deserialized in onCreate,
     * and that single UserCart object is then passed to every cart task, dialog and page fragment.
     */
    public static final String USER_CART = "com.beusalons.billing.servicefrag.usercart";
    /**
     * Intent extra key for the department id. It picks the department out of the cached response,
     * or it is sent to the service request when nothing is cached.
     */
    public static final String DEPARMENT_ID = "com.beusalons.billing.servicefrag.departmentid";
    /**
     * Intent extra key for a category name. That name picks the tab opened first, and it also
     * decides whether the first view is the deal list or the full list.
     */
    public static final String DEPARTMENT_SERVICE = "com.beusalons.billing.serfrag.deparser";
    public static final String DEPARTMENT_NAME = "com.beusalons.billing.servicefrag.departmentname";

    /**
     * Intent extra key for a fallback tab position. The position is used only when no deal
     * category matches and the category name from DEPARTMENT_SERVICE is empty.
     */
    public static final String INDEX = "com.beusalons.billing.servicefrag.department.index";

    /**
     * Intent extra key for the home response as Gson JSON. It is deserialized once and handed
     * unchanged to every page fragment the adapter creates.
     */
    public static final String HOME_RESPONSE = "com.beusasalons.billing.servicefrag.homeres";

    /**
     * Tag under which the cart dialog is shown, both from the cart bar and after an altering
     * package list event.
     */
    private static final String CART_FRAGMENT = "com.beusalons.billing.cart.dialog";

    /**
     * All four start empty, but gender is read with a null default, so it is null when the GENDER
     * extra is absent.
     */
    private String department_id = "", department_service = "", department_name = "", gender = "";
    private HomeBillingResponse home_response;
    /**
     * data holds every category of the department, and after doStuff also each category's packages
     * converted to services. deal_data holds only services with a deal id plus those converted
     * packages, grouped under category names. Only categories that end up non-empty are kept in
     * deal_data.
     */
    private Data data, deal_data;
    /**
     * Assigned from a successful network response in fetchData or from the cached response in
     * onCreate. The same value is passed to every pager adapter and from there to each page
     * fragment.
     */
    private Slabs slabs;
    /**
     * user_cart comes from the intent and is the cart every task and dialog writes to. saved_cart
     * is re-read from the local store in openCart and setMenu, and it decides where the proceed
     * button leads.
     */
    private UserCart user_cart, saved_cart;
    private TextView txt_item;
    private ServicesFragmentPager adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ToggleButton toggle_menu;
    /**
     * Stays true until setStartViewPager finishes. The setChecked call made there therefore fires
     * the toggle listener without rebuilding the pager a second time.
     */
    private boolean is_first_time = true;
    private ProgressBar mLoadingView;
    private RelativeLayout relativeLayout_services;
    /**
     * Tab position from the INDEX extra. It defaults to 0 and is read only in the full-list branch
     * of setStartViewPager when DEPARTMENT_SERVICE is empty.
     */
    private int index;
    /**
     * Titles of the tabs currently shown. The same list object is given to each new
     * ServicesFragmentPager, so clearing and refilling it here changes what the adapter's
     * getTabView reads.
     */
    private List<String> str_tab_name = new ArrayList<>();
    /**
     * Employee groups keyed by category, loaded from the local store in openCart. Every
     * employee-assignment block below is skipped while this is still null.
     */
    private EmployeeBillingResponse employees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_specific);

        // Extras count as present only when DEPARTMENT_NAME is among them. Every other key then
        // falls back to its default: empty string, index 0 or a null gender.
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(DEPARTMENT_NAME)) {
            home_response = new Gson().fromJson(b.getString(HOME_RESPONSE, null), HomeBillingResponse.class);
            user_cart = new Gson().fromJson(b.getString(USER_CART, null), UserCart.class);
            department_id = b.getString(DEPARMENT_ID, "");
            department_name = b.getString(DEPARTMENT_NAME, "");
            department_service = b.getString(DEPARTMENT_SERVICE, "");
            index = b.getInt(INDEX, 0);
            gender = b.getString(GENDER, null);
        } else {
            finish();
        }
        setToolBar(department_name);

        mLoadingView = findViewById(R.id.loading_for_services);
        relativeLayout_services = findViewById(R.id.relativeLayout_services);
        tabLayout = findViewById(R.id.tab_services);
        viewPager = findViewById(R.id.viewpager_);
        txt_item = findViewById(R.id.txt_item);
        toggle_menu = findViewById(R.id.toggle_deal_normal);

        // Checked means the full category list is shown. Unchecked means the deal-only list is
        // shown. setMenu receives the new state and rebuilds the pager from the matching list.
        toggle_menu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Skipped while is_first_time is true, because setStartViewPager sets the
                    // toggle itself while it builds the first pager.
                    if (!is_first_time) {
                        setMenu(isChecked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView txt_inclusive = findViewById(R.id.txt_inclusive);
        txt_inclusive.setTypeface(null, Typeface.ITALIC);

        TextView txt_proceed = findViewById(R.id.txt_proceed);
        txt_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // saved_cart is filled by openCart in onResume or by setMenu. While it is null or
                // not in edit mode, proceeding always leads to BookingActivity.
                if (saved_cart != null && saved_cart.isEdit()) {
                    Log.i("inthstuffpe", "if mai hoon");
                    Intent intent = new Intent(v.getContext(), CartActivity.class);
                    v.getContext().startActivity(intent);
                } else {
                    Log.i("inthstuffpe", "else mai hoon");
                    startActivity(new Intent(ServiceSpecificActivity.this, BookingActivity.class));
                }
            }
        });

        LinearLayout linear_cart = findViewById(R.id.linear_cart);
        linear_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap and shown through the framework fragment
                // manager from getFragmentManager, not the support manager used by the pager.
                final CartFragment cart = new CartFragment();
                cart.show(getFragmentManager(), CART_FRAGMENT);
            }
        });

        // First tries the locally stored all-services response, so the department can be shown
        // without a network round trip.
        HomeBillingResponse all_services = null;
        try {
            DB sd = DBFactory.open(this);
            if (sd.exists("com.beusalons.billingapp.allservice")) {
                all_services = sd.getObject("com.beusalons.billingapp.allservice", HomeBillingResponse.class);
            }
            sd.close();

            // No cached response means the categories must come from the server. doStuff then runs
            // later, from the request callback, instead of here.
            if (all_services == null) {
                fetchData(department_id);
            } else {
                // Scans every gender group and every department inside it. A department matches
                // when its id equals department_id and its group's gender equals the gender extra,
                // both compared case-insensitively. The matched department's services become the
                // categories, and the first slab entry is set on the Data object.
                for (int i = 0; i < all_services.getData().getDepartments().size(); i++) {
                    for (int j = 0; j < all_services.getData().getDepartments().get(i).getDepartments().size(); j++) {
                        if (all_services.getData().getDepartments().get(i).getDepartments().get(j).getDepartmentId()
                                .equalsIgnoreCase(department_id) &&
                                gender.equalsIgnoreCase(all_services.getData().getDepartments().get(i).getGender())) {
                            data = new Data();
                            data.setCategories(all_services.getData().getDepartments().get(i).getDepartments().get(j).getServices());
                            data.setSlabs(all_services.getData().getSlabs().get(0));
                            slabs = data.getSlabs();
                            break;
                        }
                    }
                }
                // Runs synchronously on the cached path, so the pager is built before onCreate
                // returns. Without a matching cached department, the server is asked instead.
                if (data == null) {
                    fetchData(department_id);
                } else {
                    doStuff();
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reshapes data and then builds the pager, so data must already be set and this must run on
     * the main thread because it touches views. It first flags subtitle boundaries, then builds
     * deal_data from services with a deal id, then turns each category's packages into services
     * appended to both lists. The loading view hides the layout while this work runs.
     */
    private void doStuff() {

        mLoadingView.setVisibility(View.VISIBLE);
        relativeLayout_services.setVisibility(View.GONE);

        String subtitle = "";
        int subtitle_count = 0;

        //Loop just to set the value of subtitle element
        for (int i = 0; i < data.getCategories().size(); i++) {
            // Walks services across all categories in order. The remembered subtitle is never
            // reset between categories, so a run that continues into the next category is not
            // flagged again.
            for (int j = 0; j < data.getCategories().get(i).getServices().size(); j++) {
                // Services with a null subtitle are skipped and leave the remembered subtitle
                // unchanged.
                if (data.getCategories().get(i).getServices().get(j).getSubTitle() != null) {
                    // The first non-null subtitle seeds the comparison, and subtitle_count keeps
                    // this block from running twice.
                    if (subtitle_count == 0) {
                        subtitle = data.getCategories().get(i).getServices().get(j).getSubTitle();
                        if (!subtitle.equalsIgnoreCase("")) {
                            data.getCategories().get(i).getServices().get(j).setFirstSubtitleElement(true);
                        }
                        subtitle_count++;
                    }
                    // A service is flagged only when its subtitle differs from the previous one,
                    // compared case-insensitively, and is not empty. For subtitles "A", "A", "B",
                    // "", "B", the flags are true, false, true, false, true.
                    if (!subtitle.equalsIgnoreCase(data.getCategories().get(i).getServices().get(j).getSubTitle())) {
                        subtitle = data.getCategories().get(i).getServices().get(j).getSubTitle();
                        if (!subtitle.equalsIgnoreCase("")) {
                            data.getCategories().get(i).getServices().get(j).setFirstSubtitleElement(true);
                        }
                    }
                }
            }
        }

        //Arranging the list , so that whenvever deal is a part of it can be shown in different tab
        deal_data = new Data();
        // For each category, copies only services whose deal id is non-null into a new category
        // with the same name. Categories with no such service are left out, so a deal_data
        // position can hold a different category than the same position in data.
        for (int i = 0; i < data.getCategories().size(); i++) {

            Category category = new Category();
            category.setName(data.getCategories().get(i).getName());

            for (int j = 0; j < data.getCategories().get(i).getServices().size(); j++) {
                if (data.getCategories().get(i).getServices().get(j).getDealId() != null) {
                    category.getServices().add(data.getCategories().get(i).getServices().get(j));
                }
            }

            if (category.getServices().size() > 0) {
                deal_data.getCategories().add(category);
            }
        }

        // Runs after the deal loop, so the packages appended here are not picked up by it. They
        // reach deal_data only through the branch below.
        for (int i = 0; i < data.getCategories().size(); i++) {

            Category category = new Category();
            category.setName(data.getCategories().get(i).getName());

            for (int j = 0; j < data.getCategories().get(i).getPackages().size(); j++) {
                Service service = new Service();
                service.setName(data.getCategories().get(i).getPackages().get(j).getName());
                // The empty-string concatenation always yields a non-null deal id. addService
                // therefore treats every converted package as a deal and uses its deal price.
                service.setDealId("" + data.getCategories().get(i).getPackages().get(j).getDealId());
                service.setParlorDealId(data.getCategories().get(i).getPackages().get(j).getParlorDealId());
                service.setCategory(data.getCategories().get(i).getPackages().get(j).getDealType());
                service.setDescription(data.getCategories().get(i).getPackages().get(j).getDescription());
                service.setShortDescription(data.getCategories().get(i).getPackages().get(j).getShortDescription());
                service.setPrice(data.getCategories().get(i).getPackages().get(j).getPrice());
                service.setMenuPrice(data.getCategories().get(i).getPackages().get(j).getMenuPrice());
                service.setDealPrice(data.getCategories().get(i).getPackages().get(j).getDealPrice());
                service.setDealType(data.getCategories().get(i).getPackages().get(j).getDealType());
                service.setSelectors(data.getCategories().get(i).getPackages().get(j).getSelectors());
                service.setNewCombo(data.getCategories().get(i).getPackages().get(j).getNewCombo());
                service.setSlabId(data.getCategories().get(i).getPackages().get(j).getSlabId());

                // Only the first package of each category is flagged, so the page can tell where
                // the packages start after the plain services.
                if (j == 0) {
                    service.setFirstPackageElement(true);
                } else {
                    service.setFirstPackageElement(false);
                }
                // The same Service object is added to data and to deal_data. A change made to it
                // through one list shows up in the other.
                data.getCategories().get(i).getServices().add(service);

                // Chooses by name: when deal_data already has a category named like data's
                // category i, the package joins it. Otherwise the package goes into a fresh
                // category with that name, which is added only if it received packages.
                Category deal_category = findDealCategory(category.getName());
                if (deal_category != null) {
                    deal_category.getServices().add(service);
                } else {
                    category.getServices().add(service);
                }
            }

            if (category.getServices().size() > 0) {
                deal_data.getCategories().add(category);
            }
        }

        // Both lists are complete at this point, so the pager can pick either one.
        setStartViewPager();

        relativeLayout_services.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    private Category findDealCategory(String name) {
        for (int k = 0; k < deal_data.getCategories().size(); k++) {
            if (name != null && name.equals(deal_data.getCategories().get(k).getName())) {
                return deal_data.getCategories().get(k);
            }
        }
        return null;
    }

    private void showLoadError() {
        mLoadingView.setVisibility(View.GONE);
        Toast.makeText(ServiceSpecificActivity.this, "Could not load services", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the department's services for the given gender and the parlor id held in shared
     * preferences. The call is enqueued, so this returns at once. Retrofit delivers the callback
     * on the Android main thread, where doStuff can touch the views.
     */
    public void fetchData(String department_id) {

        mLoadingView.setVisibility(View.VISIBLE);
        relativeLayout_services.setVisibility(View.GONE);

        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<ServiceResponse> call = apiService.getService(gender, department_id, BeuSalonsSharedPrefrence.getParlorId());

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // When the response is unsuccessful or its success flag is false, the branch logs,
                // hides the loading view and shows a message. The services layout stays hidden.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        Log.i("stuffIdont", "i'm onResponse success");

                        // Both fields are replaced from the same response body before doStuff
                        // reads them, so the pager gets slabs that match the new data.
                        data = null;
                        slabs = null;
                        data = response.body().getData();
                        slabs = response.body().getData().getSlabs();
                        doStuff();
                    } else {

                        Log.i("stuffIdont", "i'm onResponse failure");
                        showLoadError();
                    }
                } else {
                    Log.i("stuffIdont", "i'm retrofit failure :(");
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                Log.i("stuffIdont", "i'm in failure: " + t.getMessage() + "   " + t.getStackTrace() + t.getCause() + " " + t.getLocalizedMessage());
                showLoadError();
            }
        });
    }

    /**
     * Builds the first pager. When department_service names a deal category, deal_data is shown
     * with the toggle unchecked. Otherwise data is shown with the toggle checked. The tab is
     * chosen by name, or by the index extra when no name was given.
     */
    public void setStartViewPager() {

        str_tab_name.clear();
        boolean dealCategoryMatched = false;
        int index_ = 0;
        for (int i = 0; i < deal_data.getCategories().size(); i++) {
            str_tab_name.add(deal_data.getCategories().get(i).getName());
            // Names compare case-insensitively, and when several match, the last one wins.
            if ((deal_data.getCategories().get(i).getName()).equalsIgnoreCase(department_service)) {
                dealCategoryMatched = true;
                index_ = i;
            }
        }

        if (dealCategoryMatched) {
            Log.i("viewpagerr", "in deal");
            // Setting the toggle here keeps it in step with the list shown. The listener ignores
            // this change because is_first_time is still true.
            toggle_menu.setChecked(false);

            adapter = new ServicesFragmentPager(getSupportFragmentManager(), ServiceSpecificActivity.this, deal_data, str_tab_name, slabs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index_);
            // setupWithViewPager recreates the tabs from the adapter, so the custom tab views must
            // be set after it, not before.
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }

        } else {
            Log.i("viewpagerr", "in service");
            toggle_menu.setChecked(true);

            str_tab_name.clear();
            int index_int = 0;
            // With a category name, the tab whose name matches is selected and tab 0 is the
            // default. With an empty name, the position from the INDEX extra is used as given.
            if (department_service.length() > 0) {
                for (int i = 0; i < data.getCategories().size(); i++) {
                    str_tab_name.add(data.getCategories().get(i).getName());
                    if ((data.getCategories().get(i).getName()).equalsIgnoreCase(department_service)) {
                        Log.i("viewpagerr", "values: " + data.getCategories().get(i).getName() + " " + department_service);
                        index_int = i;
                    }
                }
            } else {
                index_int = index;
                for (int i = 0; i < data.getCategories().size(); i++) {
                    str_tab_name.add(data.getCategories().get(i).getName());
                }
            }

            adapter = new ServicesFragmentPager(getSupportFragmentManager(), ServiceSpecificActivity.this, data, str_tab_name, slabs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index_int);
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // From here on, toggle changes made by the user rebuild the pager through setMenu.
        is_first_time = false;
    }

    /**
     * Rebuilds the pager from data when is_selected is true and from deal_data when it is false.
     * It tries to stay on a tab with the same name as the one showing. saved_cart is re-read first
     * so the new page fragments get the latest stored cart.
     */
    public void setMenu(boolean is_selected) {

        try {
            DB sd = DBFactory.open(this);
            // saved_cart is cleared before the read, so it stays null when the stored cart is
            // missing or the read throws.
            saved_cart = null;
            if (sd.exists("version_10")) {
                saved_cart = sd.getObject("version_10", UserCart.class);
            }
            sd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("abtohdekhnaparega", "Value in viewpager: " + viewPager.getCurrentItem());
        String curr_tab_name = "";
        // The current tab's name is captured before str_tab_name is cleared. With no tabs it stays
        // empty, and the new pager then opens at tab 0.
        if (str_tab_name.size() > 0) {
            curr_tab_name = str_tab_name.get(viewPager.getCurrentItem());
        }

        if (is_selected) {
            str_tab_name.clear();
            int index_to_be_shown = 0;
            // When no category in the target list has the old tab's name, index_to_be_shown stays
            // 0. Switching to deals from a tab without deals therefore lands on the first deal
            // tab.
            for (int i = 0; i < data.getCategories().size(); i++) {
                str_tab_name.add(data.getCategories().get(i).getName());
                if ((data.getCategories().get(i).getName()).equalsIgnoreCase(curr_tab_name)) {
                    index_to_be_shown = i;
                }
            }
            adapter = new ServicesFragmentPager(getSupportFragmentManager(), ServiceSpecificActivity.this, data, str_tab_name, slabs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index_to_be_shown);
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }
        } else {
            str_tab_name.clear();
            int index_to_be_shown = 0;
            for (int i = 0; i < deal_data.getCategories().size(); i++) {
                str_tab_name.add(deal_data.getCategories().get(i).getName());
                if ((deal_data.getCategories().get(i).getName()).equalsIgnoreCase(curr_tab_name)) {
                    index_to_be_shown = i;
                }
            }
            adapter = new ServicesFragmentPager(getSupportFragmentManager(), ServiceSpecificActivity.this, deal_data, str_tab_name, slabs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index_to_be_shown);
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    /**
     * From API 24 onward, the flag-taking overload is called with legacy mode. Older versions use
     * the single-argument form, which those versions require.
     */
    public Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * Pages the categories of one Data object, one ServicesSpecificFragment per category. It reads
     * slabs from its own field, but the cart, saved cart, home response and employees come from
     * the activity's fields at the moment each page is created.
     */
    private class ServicesFragmentPager extends FragmentStatePagerAdapter {

        private Data data;
        private List<String> str_tab_name;
        private Slabs slabs;
        private Context context;

        /**
         * The tab-name list is kept by reference, not copied.
         */
        private ServicesFragmentPager(FragmentManager fm, Context context, Data data, List<String> str_tab_name, Slabs slabs) {
            super(fm);
            this.data = data;
            this.context = context;
            this.str_tab_name = str_tab_name;
            this.slabs = slabs;
        }

        @Override
        public Fragment getItem(int position) {
            // When newInstance throws, the exception is printed and null is returned for that
            // page.
            Fragment s = null;
            try {
                s = ServicesSpecificFragment.newInstance(data.getCategories().get(position), slabs, user_cart, saved_cart, home_response, employees);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        @Override
        public int getCount() {
            // The page count comes from the categories, while titles come from str_tab_name. The
            // callers fill both from the same list, so the sizes agree.
            return data.getCategories().size();
        }

        private View getTabView(int position) {
            // Inflated with no parent, since the TabLayout takes the view through setCustomView.
            View view = LayoutInflater.from(context).inflate(R.layout.activity_services_custom_tab, null);
            TextView txt_tab_name = view.findViewById(R.id.txt_tab_name);
            txt_tab_name.setText(str_tab_name.get(position));
            return view;
        }
    }

    /**
     * Handles an upgrade request for a service id. After a 250 ms delay on the main thread, it
     * finds the service in data and chooses an action by the service's shape. A plain service is
     * added directly, and a single-brand service with no extras goes through singleBrandProduct.
     * Every other combination opens ServiceSpecificDialogFragment with different flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upgradeEvent(final UpgradeEvent event) {
        Log.i("upgradeevent", "i'm in the upgrade event: " + event.getServiceId());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String i = null, j = null;
                // Searches every category of data. When the id appears more than once, the last
                // match wins. Positions are kept as strings and parsed back below.
                for (int cat = 0; cat < data.getCategories().size(); cat++) {
                    for (int pos = 0; pos < data.getCategories().get(cat).getServices().size(); pos++) {
                        if (data.getCategories().get(cat).getServices().get(pos).getServiceId() != null && data.getCategories().get(cat).getServices().get(pos).getServiceId().equalsIgnoreCase(event.getServiceId())) {
                            i = String.valueOf(cat);
                            j = String.valueOf(pos);
                        }
                    }
                }

                // No match means the event is dropped.
                if (i != null) {

                    Service service = data.getCategories().get(Integer.parseInt(i)).getServices().get(Integer.parseInt(j));

                    if (!((service.getPrices() == null || service.getPrices().size() < 1) ||
                            (service.getPrices().get(0).getBrand() != null && service.getPrices().get(0).getBrand().getBrands().size() >= 1) ||
                            (service.getPrices().get(0).getAdditions() != null && service.getPrices().get(0).getAdditions().size() >= 1) ||
                            (service.getUpgrades() != null && service.getUpgrades().size() >= 1) ||
                            (service.getPackages() != null && service.getPackages().size() >= 1))) {

                        // Reached when the first price exists and there is no brand list, no
                        // addition, no upgrade and no package. Nothing needs choosing, so the
                        // service is added to the cart at once.
                        Log.i("ispeha", "i'm in 1");
                        addService(service);

                    } else if (service.getPrices() != null && service.getPrices().size() > 0 &&
                            ((service.getPrices().get(0).getBrand() != null && service.getPrices().get(0).getBrand().getBrands() != null &&
                                    service.getPrices().get(0).getBrand().getBrands().size() > 1) ||
                                    (service.getPrices().get(0).getAdditions() != null && service.getPrices().get(0).getAdditions().size() > 0))) {

                        // Reached when the first price has more than one brand or at least one
                        // addition. Both flags are false. For example, two brands and no additions
                        // lead here.
                        Log.i("ispeha", "i'm in 2");
                        ServiceSpecificDialogFragment s = new ServiceSpecificDialogFragment();
                        Bundle b = new Bundle();
                        b.putString("service", new Gson().toJson(service, Service.class));
                        b.putString("user_cart", new Gson().toJson(user_cart, UserCart.class));
                        b.putBoolean("add_service", false);
                        b.putBoolean("add_", false);
                        s.setArguments(b);
                        s.show(getFragmentManager(), TAG);

                    } else if (service.getPrices() != null && service.getPrices().size() > 0 &&
                            (service.getPrices().get(0).getBrand() == null || service.getPrices().get(0).getBrand().getBrands() == null ||
                                    service.getPrices().get(0).getBrand().getBrands().size() < 1) &&
                            (service.getPrices().get(0).getAdditions() == null || service.getPrices().get(0).getAdditions().size() < 1) &&
                            ((service.getUpgrades() != null && service.getUpgrades().size() > 0) ||
                                    (service.getPackages() != null && service.getPackages().size() > 0))) {

                        // Reached when there are no brands and no additions but at least one
                        // upgrade or package, so add_service is true. For example, one price, a
                        // null brand and one upgrade fail the direct-add test and the second test,
                        // and land here.
                        Log.i("ispeha", "i'm in 3");
                        ServiceSpecificDialogFragment s = new ServiceSpecificDialogFragment();
                        Bundle b = new Bundle();
                        b.putString("service", new Gson().toJson(service, Service.class));
                        b.putString("user_cart", new Gson().toJson(user_cart, UserCart.class));
                        b.putBoolean("add_service", true);
                        b.putBoolean("add_", false);
                        s.setArguments(b);
                        s.show(getFragmentManager(), TAG);

                    } else if (service.getPrices() != null && service.getPrices().size() > 0 &&
                            (service.getPrices().get(0).getBrand() != null || service.getPrices().get(0).getBrand().getBrands() != null ||
                                    service.getPrices().get(0).getBrand().getBrands().size() == 1) &&
                            (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts() == null ||
                                    (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts() != null &&
                                            service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().size() <= 1)) &&
                            (service.getPrices().get(0).getAdditions() == null || service.getPrices().get(0).getAdditions().size() < 1) &&
                            (service.getUpgrades() == null || service.getUpgrades().size() == 0) &&
                            (service.getPackages() == null || service.getPackages().size() == 0)) {

                        // Reached for a service whose first brand has at most one product and
                        // which has no additions, upgrades or packages. The brand and product are
                        // then applied without a dialog.
                        Log.i("ispeha", "i'm in 4");
                        singleBrandProduct(service);

                    } else if (service.getPrices() != null && service.getPrices().size() > 0 &&
                            (service.getPrices().get(0).getBrand() != null || service.getPrices().get(0).getBrand().getBrands() != null ||
                                    service.getPrices().get(0).getBrand().getBrands().size() == 1) &&
                            (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts() == null ||
                                    (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts() != null &&
                                            service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().size() <= 1)) &&
                            (service.getPrices().get(0).getAdditions() == null || service.getPrices().get(0).getAdditions().size() < 1) &&
                            ((service.getUpgrades() != null && service.getUpgrades().size() > 0) ||
                            (service.getPackages() != null && service.getPackages().size() > 0))) {

                        // Reached for a single-brand service of the kind above that also carries
                        // upgrades or packages. The dialog opens with add_ set to true and
                        // add_service false.
                        Log.i("ispeha", "i'm in 5: " + service.getPrices().get(0).getBrand().getBrands().size());
                        ServiceSpecificDialogFragment s = new ServiceSpecificDialogFragment();
                        Bundle b = new Bundle();
                        b.putString("service", new Gson().toJson(service, Service.class));
                        b.putString("user_cart", new Gson().toJson(user_cart, UserCart.class));
                        b.putBoolean("add_service", false);
                        b.putBoolean("add_", true);
                        s.setArguments(b);
                        s.show(getFragmentManager(), TAG);

                    } else {
                        // Nothing else handles a service that matches none of the shapes above.
                        Log.i("ispeha", "i'm in 6, kisi mai nai... handle kar bsdk");
                    }

                }
            }
        }, 250);
    }

    /**
     * Builds a cart entry for a service needing no brand, addition or upgrade choice, and starts
     * UserCartTask on a new thread to apply it to user_cart. A deal id, when present, replaces the
     * service id and the type, and switches pricing to the deal price plus menu price.
     */
    private void addService(Service service) {

        UserServices userServices = new UserServices();
        userServices.setName(service.getName());

        // The deal id takes priority. A converted package always has a non-null deal id, so it
        // takes this deal path.
        String id_ = null;
        if (service.getDealId() == null) {
            id_ = service.getServiceId();
        } else {
            id_ = service.getDealId();
        }

        userServices.setService_deal_id(id_);
        userServices.setType(service.getDealId() == null ? "service" : service.getDealType());
        userServices.setService_code(service.getServiceCode());
        userServices.setPrice_id(service.getPrices().get(0).getPriceId());
        userServices.setCategoryId(service.getCategoryId());

        // A plain service uses its first price and a menu price of 0. A deal uses the deal and
        // menu prices.
        int price = service.getDealId() == null ? service.getPrices().get(0).getPrice() : service.getDealPrice();
        int menu_price = service.getDealId() == null ? 0 : service.getMenuPrice();

        // Both prices are multiplied by the stored service tax factor and rounded to the nearest
        // whole number. If getServiceTax() returned 1.18, a price of 500 would become 590 and a
        // menu price of 0 would stay 0.
        price = (int) (Math.round(BeuSalonsSharedPrefrence.getServiceTax() * price));
        menu_price = (int) (Math.round(BeuSalonsSharedPrefrence.getServiceTax() * menu_price));

        userServices.setPrice(price);

        userServices.setMenu_price(menu_price);
        userServices.setDescription(service.getDescription() == null ? "" : service.getDescription());

        // Service code and chosen id are joined by string concatenation, so the same service added
        // as a deal and as a plain service yields two different keys.
        userServices.setPrimary_key(service.getServiceCode() + id_);

        // Collects every employee of every group whose category id matches the service's category.
        // Each name is first and last name joined with no space. Without a matching group, the
        // entry gets an empty list.
        if (employees != null && employees.getData().size() > 0) {
            List<EmployeeObj> employees_ = new ArrayList<>();
            for (int i = 0; i < this.employees.getData().size(); i++) {
                if (this.employees.getData().get(i).getCategoryId().equalsIgnoreCase(service.getCategoryId())) {
                    for (int j = 0; j < this.employees.getData().get(i).getEmployees().size(); j++) {
                        EmployeeObj employeeObj = new EmployeeObj(this.employees.getData().get(i).getEmployees().get(j).getFirstName() + this.employees.getData().get(i).getEmployees().get(j).getLastName(), this.employees.getData().get(i).getEmployees().get(j).getEmployeeId());
                        employees_.add(employeeObj);
                    }
                }
            }
            userServices.setEmployees(employees_);
        }

        Log.i("primary_key", "value to be sent from adapter: " + userServices.getName() + "  " + userServices.getService_code() + "  " + userServices.getService_deal_id() + "  " + userServices.getPrice_id() + "  " + userServices.getType() + "  " + userServices.getPrice() + "  " + userServices.getMenu_price() + "  " + userServices.getDescription() + "  " + userServices.getPrimary_key());
        // The cart is written off the main thread, and this method returns before that write
        // finishes.
        Thread thread = new Thread(new UserCartTask(this, user_cart, userServices, false, false));
        thread.start();
    }

    /**
     * Builds a cart entry for a service with one brand and at most one product, then hands it to
     * UserCartTask on a new thread. The first branch applies when the first brand has a product.
     * The other branch uses the brand alone, and the product name and id then stay empty.
     */
    private void singleBrandProduct(Service service) {
        Log.i("i'amwhere", "hey hell yea single brand product");
        UserServices userServices = new UserServices();
        userServices.setName(service.getName());
        userServices.setService_id(service.getServiceId());
        userServices.setService_code(service.getServiceCode());

        String description = "";
        String brand_name = "";
        String brand_id = "";
        String product_name = "";
        String product_id = "";

        userServices.setPrice_id(service.getPrices().get(0).getPriceId());
        userServices.setCategoryId(service.getCategoryId());

        // Requires a brand with at least one brand entry whose product list is non-empty. Anything
        // else falls to the brand-only branch.
        if (service.getPrices() != null && service.getPrices().size() > 0 &&
                service.getPrices().get(0).getBrand() != null &&
                service.getPrices().get(0).getBrand().getBrands().size() > 0 &&
                service.getPrices().get(0).getBrand().getBrands().get(0).getProducts() != null &&
                service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().size() > 0) {

            description = (service.getPrices().get(0).getBrand().getBrands().get(0).getName() + ", " +
                    service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getName());
            brand_name = service.getPrices().get(0).getBrand().getBrands().get(0).getName();
            brand_id = service.getPrices().get(0).getBrand().getBrands().get(0).getBrandId();
            product_name = service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getName();
            product_id = service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getProductId();
            if (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getDealRatio() != null) {
                // With a deal ratio, the price is the deal price times that ratio, truncated to an
                // int, then taxed and rounded. A ratio of 1.5 and a deal price of 333 give 499.5,
                // then 499. A tax factor of 1.18 turns that into 588.82 and then 589. The menu
                // price is taxed too, and the entry is typed as the deal.
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * ((int) (service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getDealRatio() * service.getDealPrice())));
                int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * service.getMenuPrice());
                userServices.setPrice(price);
                userServices.setMenu_price(menu_price);
                userServices.setService_deal_id(service.getDealId());
                userServices.setType(service.getDealType());
            } else {
                // Without a deal ratio, the first price is scaled by the product's ratio,
                // truncated, then taxed. The entry is typed as a plain service, and no menu price
                // is set.
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * ((int) (service.getPrices().get(0).getPrice() * service.getPrices().get(0).getBrand().getBrands().get(0).getProducts().get(0).getRatio())));
                userServices.setPrice(price);
                userServices.setService_deal_id(service.getServiceId());
                userServices.setType("service");
            }
        } else {
            // Brand-only path: the description is just the brand name, and the brand's own ratio
            // or deal ratio sets the price in the same truncate-then-tax way.
            description = service.getPrices().get(0).getBrand().getBrands().get(0).getName();
            brand_name = service.getPrices().get(0).getBrand().getBrands().get(0).getName();
            brand_id = service.getPrices().get(0).getBrand().getBrands().get(0).getBrandId();
            if (service.getPrices().get(0).getBrand().getBrands().get(0).getDealRatio() != null) {
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * ((int) (service.getPrices().get(0).getBrand().getBrands().get(0).getDealRatio() * service.getDealPrice())));
                int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * service.getMenuPrice());
                userServices.setPrice(price);
                userServices.setMenu_price(menu_price);
                userServices.setService_deal_id(service.getDealId());
                userServices.setType(service.getDealType());
            } else {
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * ((int) (service.getPrices().get(0).getBrand().getBrands().get(0).getRatio() * service.getPrices().get(0).getPrice())));
                userServices.setPrice(price);
                userServices.setService_deal_id(service.getServiceId());
                userServices.setType("service");
            }
        }

        Log.i("singleservice", "value: " + service.getServiceCode() + " " + userServices.getService_deal_id() + " " + brand_id + " " + product_id);

        userServices.setBrand_name(brand_name);
        userServices.setBrand_id(brand_id);
        userServices.setProduct_name(product_name);
        userServices.setProduct_id(product_id);

        if (employees != null && employees.getData().size() > 0) {
            List<EmployeeObj> employees_ = new ArrayList<>();
            for (int i = 0; i < this.employees.getData().size(); i++) {
                if (this.employees.getData().get(i).getCategoryId().equalsIgnoreCase(service.getCategoryId())) {
                    for (int j = 0; j < this.employees.getData().get(i).getEmployees().size(); j++) {
                        EmployeeObj employeeObj = new EmployeeObj(this.employees.getData().get(i).getEmployees().get(j).getFirstName() + this.employees.getData().get(i).getEmployees().get(j).getLastName(), this.employees.getData().get(i).getEmployees().get(j).getEmployeeId());
                        employees_.add(employeeObj);
                    }
                }
            }
            userServices.setEmployees(employees_);
        }

        // Brand and product ids are part of the key, so the same service with a different brand or
        // product gives a different key.
        userServices.setPrimary_key(service.getServiceCode() + userServices.getService_deal_id() + brand_id + product_id);
        userServices.setDescription(description);

        Thread thread = new Thread(new UserCartTask(this, user_cart, userServices, false, false));
        thread.start();
    }

    /**
     * Refreshes the cart label whenever a UserCart is posted. It sums the quantities of all
     * entries. With one entry whose quantity is 1, the label is singular. Two entries with
     * quantities 2 and 1 give "3 Items In Cart". A null or empty cart shows zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserCart event) {

        if (event != null && event.getServicesList().size() > 0) {
            if (event.getServicesList().size() == 1) {
                int count = event.getServicesList().get(0).getQuantity();
                if (count == 1) {
                    txt_item.setText(count + " Item In Cart");
                } else {
                    txt_item.setText(count + " Items In Cart");
                }
            } else if (event.getServicesList().size() > 1) {
                int count = 0;
                for (int i = 0; i < event.getServicesList().size(); i++) {
                    count += event.getServicesList().get(i).getQuantity();
                }
                txt_item.setText(count + " Items In Cart");
            } else {
                txt_item.setText("0 Item In Cart");
            }
        } else {
            txt_item.setText("0 Item In Cart");
        }
    }

    /**
     * Posted for a service already known to need no brand or product choice. It goes through the
     * same pricing as the direct upgrade path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleBrandProductEvent(SingleBrandProductEvent event) {
        Log.i("i'minsinglebran", "i'm here now baby");
        singleBrandProduct(event.getService());
    }

    /**
     * Attaches employees to each service in the posted list and hands the whole list to
     * MultipleServicesTask on a new thread. When the event marks an alteration, the cart dialog
     * opens 400 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void packageListEvent(final PackageListEvent event) {
        for (int i = 0; i < event.getList().size(); i++) {
            // employees_ starts fresh for every list item. An item whose category matches no group
            // therefore gets an empty list, not another item's employees.
            if (employees != null && employees.getData().size() > 0) {
                List<EmployeeObj> employees_ = new ArrayList<>();
                for (int j = 0; j < this.employees.getData().size(); j++) {
                    if (this.employees.getData().get(j).getCategoryId().equalsIgnoreCase(event.getList().get(i).getCategoryId())) {
                        for (int k = 0; k < this.employees.getData().get(j).getEmployees().size(); k++) {
                            EmployeeObj employeeObj = new EmployeeObj(this.employees.getData().get(j).getEmployees().get(k).getFirstName() + this.employees.getData().get(j).getEmployees().get(k).getLastName(), this.employees.getData().get(j).getEmployees().get(k).getEmployeeId());
                            employees_.add(employeeObj);
                        }
                    }
                }
                event.getList().get(i).setEmployees(employees_);
            }
        }

        Thread thread = new Thread(new MultipleServicesTask(this, user_cart, event.getList()));
        thread.start();

        // Opening the dialog after a delay gives the background task a head start. Nothing waits
        // for the task to finish.
        if (event.isAlter()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final CartFragment cart = new CartFragment();
                    cart.show(getFragmentManager(), CART_FRAGMENT);
                }
            }, 400);
        }
    }

    /**
     * Turns a combo selection into one cart entry whose package services each carry the employees
     * of their own category. Prices are taxed and rounded as in addService, and the primary key
     * comes from the event unchanged. It all runs 250 ms after the event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComboEvent(final ServiceComboEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserServices userServices = new UserServices();
                userServices.setName(event.getService_name());
                userServices.setService_deal_id(event.getService_deal_id());
                userServices.setDealId(event.getDealId());
                userServices.setType(event.getType());
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * event.getPrice());
                int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * event.getMenu_price());
                userServices.setPrice(price);
                userServices.setMenu_price(menu_price);

                // Each package service is checked against every employee group. When two groups
                // share a category id, the later group's list replaces the earlier one.
                if (employees != null && employees.getData().size() > 0) {
                    for (int i = 0; i < event.getPackage_services_list().size(); i++) {
                        for (int j = 0; j < employees.getData().size(); j++) {
                            if (event.getPackage_services_list().get(i).getCategoryId().equalsIgnoreCase(employees.getData().get(j).getCategoryId())) {
                                List<EmployeeObj> employees_ = new ArrayList<>();
                                for (int k = 0; k < employees.getData().get(j).getEmployees().size(); k++) {
                                    EmployeeObj employeeObj = new EmployeeObj(employees.getData().get(j).getEmployees().get(k).getFirstName() + employees.getData().get(j).getEmployees().get(k).getLastName(), employees.getData().get(j).getEmployees().get(k).getEmployeeId());
                                    employees_.add(employeeObj);
                                }
                                event.getPackage_services_list().get(i).setEmployees(employees_);
                            }
                        }
                    }
                }

                userServices.setPackageServices(event.getPackage_services_list());
                userServices.setDescription(event.getDescription());
                userServices.setPrimary_key(event.getPrimary_key());

                Log.i("primary_key", "value in the service activity: " + event.getService_name() + "  " + event.getService_code() + "  " + event.getService_deal_id() + "  " + event.getType() +
                        "  " + event.getPrice() + "  " + event.getMenu_price() + "  " + event.getDescription() + "  " + event.getPrimary_key() + "  " + user_cart.getCartType());

                Thread thread = new Thread(new UserCartTask(ServiceSpecificActivity.this, user_cart, userServices, false, false));
                thread.start();
            }
        }, 250);
    }

    /**
     * Adds a service whose details were already chosen elsewhere, all copied from the event. Only
     * the price and menu price are changed, by the tax factor with rounding. Employees are
     * attached by category before the entry goes to UserCartTask on a new thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addServiceEvent(AddServiceEvent event) {
        Log.i("i'amwhere", "hey hell yea single service");
        UserServices userServices = new UserServices();
        userServices.setName(event.getName());
        userServices.setService_deal_id(event.getService_deal_id());
        userServices.setService_id(event.getService_id());
        userServices.setCategoryId(event.getCategoryId());
        userServices.setService_code(event.getService_code());
        userServices.setPrice_id(event.getPrice_id());
        userServices.setBrand_id(event.getBrand_id());
        userServices.setProduct_id(event.getProduct_id());
        userServices.setType(event.getType());
        int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * event.getPrice());
        int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * event.getMenu_price());
        userServices.setPrice(price);
        userServices.setMenu_price(menu_price);

        if (employees != null && employees.getData().size() > 0) {
            List<EmployeeObj> employees_ = new ArrayList<>();
            for (int i = 0; i < this.employees.getData().size(); i++) {
                if (this.employees.getData().get(i).getCategoryId().equalsIgnoreCase(event.getCategoryId())) {
                    for (int j = 0; j < this.employees.getData().get(i).getEmployees().size(); j++) {
                        EmployeeObj employeeObj = new EmployeeObj(this.employees.getData().get(i).getEmployees().get(j).getFirstName() + this.employees.getData().get(i).getEmployees().get(j).getLastName(), this.employees.getData().get(i).getEmployees().get(j).getEmployeeId());
                        employees_.add(employeeObj);
                    }
                }
            }
            userServices.setEmployees(employees_);
        }

        userServices.setDescription(event.getDescription());
        // The key is taken from the event as given, not rebuilt from the ids as singleBrandProduct
        // does.
        userServices.setPrimary_key(event.getPrimary_key());

        Log.i("primary_key", "value in the service activity: " + event.getName() + "  " + event.getService_code() + "  " + event.getService_deal_id() + "  " + event.getType() +
                "  " + event.getPrice() + "  " + event.getMenu_price() + "  " + event.getDescription() + "  " + event.getPrimary_key());

        Thread thread = new Thread(new UserCartTask(this, user_cart, userServices, false, false));
        thread.start();
    }

    /**
     * Reloads the employee groups and the saved cart from the local store, then sets the cart
     * label with the same counting rules as onMessageEvent. Any failure while reading is printed
     * and leaves the label and fields as they were after the point of failure.
     */
    public void openCart() {
        try {
            DB sd = DBFactory.open(this);

            // employees is left unchanged when no employee entry is stored, so a value loaded
            // earlier stays.
            if (sd.exists("com.beusalons.billingapp.employeedata")) {
                employees = sd.getObject("com.beusalons.billingapp.employeedata", EmployeeBillingResponse.class);
            }

            saved_cart = null;
            if (sd.exists("version_10")) {
                saved_cart = sd.getObject("version_10", UserCart.class);
            }
            sd.close();

            if (saved_cart != null && saved_cart.getServicesList().size() > 0) {
                if (saved_cart.getServicesList().size() == 1) {
                    int count = saved_cart.getServicesList().get(0).getQuantity();
                    if (count == 1) {
                        txt_item.setText(count + " Item In Cart");
                    } else {
                        txt_item.setText(count + " Items In Cart");
                    }
                } else if (saved_cart.getServicesList().size() > 1) {
                    int count = 0;
                    for (int i = 0; i < saved_cart.getServicesList().size(); i++) {
                        count += saved_cart.getServicesList().get(i).getQuantity();
                    }
                    txt_item.setText(count + " Items In Cart");
                } else {
                    txt_item.setText("0 Item In Cart");
                }
            } else {
                txt_item.setText("0 Item In Cart");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the activity, so the label and saved_cart reflect changes made on
     * other screens such as the cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        openCart();
    }

    /**
     * Events are received only between onStart and onStop. Registering the same subscriber twice
     * makes EventBus throw, so this must stay paired with the unregister in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title shows the department name from the extras. It is empty when that extra was
     * missing.
     */
    private void setToolBar(String name) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }
}
