/*
 * Lists services for one of two groups chosen by a toggle, with a category spinner and a
 * case-insensitive name-prefix search, and keeps a charge bar showing the cart total. setDataList
 * reads group pos from the host MainActivity's listData and builds spinner entries: a synthetic
 * "All Services" entry holding every service, then the real categories. Choosing an entry refills
 * the one services list the adapter shows. While the fragment is started, AddToCartEvent,
 * RefreshCartEvent and ClearCartEvent arrive over EventBus on the main thread and change or reread
 * the application-wide cart, then setPrice redraws the bar. The cart menu item opens CartFragment
 * in R.id.container, and the bar starts CheckoutActivity with the cart as JSON.
 */
package com.employee.app.PosMAchine.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Activity.MainActivity;
import com.employee.app.PosMAchine.events.AddToCartEvent;
import com.employee.app.PosMAchine.events.ClearCartEvent;
import com.employee.app.PosMAchine.events.RefreshCartEvent;
import com.employee.app.PosMAchine.model.CartServiceListData;
import com.employee.app.PosMAchine.model.DataToSend;
import com.employee.app.PosMAchine.model.ServiceListData;
import com.employee.app.PosMAchine.model.ServiceResCategory;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.PosMAchine.ui.adapetrs.ServiceAdapter;
import com.employee.app.PosMAchine.ui.adapetrs.SpinAdapter;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends Fragment {
    RecyclerView recyclerView;

    private MainViewModel mViewModel;
    private Menu menu;
    MenuItem bedMenuItem;
    Spinner spinner;
    SpinAdapter spinAdapter;
    /**
     * One list instance, handed to ServiceAdapter in initView and then cleared and refilled in
     * place instead of being replaced.
     */
    ArrayList<ServiceListData> services;
    ServiceAdapter serviceAdapter;
    EditText etx_search;
    /**
     * Spinner position: 0 is "All Services", and n ≥ 1 maps to category n − 1 of the current
     * group.
     */
    private int lastIndex = 0;
    /**
     * 0 when the toggle is off and 1 when it is on; used as an index into listData, so the toggle
     * needs at least two groups there.
     */
    private int genderSelected = 0;
    private TextView txt_total;
    RelativeLayout spinner_bglayout;
    /**
     * Flattened services of the current group, rebuilt on each setDataList call; search scans this
     * whole list whatever category is selected.
     */
    public ArrayList<ServiceListData> allServicesList;


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        initView(view);
        // Loads group 0, the same value genderSelected starts with.
        setDataList(0);
        setHasOptionsMenu(true);
        return view;
    }

    FrameLayout interneton;
    ConstraintLayout internetoff;

    private void initView(View view) {
        interneton = view.findViewById(R.id.interneton);
        internetoff = view.findViewById(R.id.internetoff);
        spinner_bglayout = view.findViewById(R.id.spinner_parent);
        spinner = view.findViewById(R.id.spinner);
        recyclerView = view.findViewById(R.id.rec_departments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        );

        recyclerView.addItemDecoration(dividerItemDecoration);
        etx_search = view.findViewById(R.id.etx_search);
        txt_total = view.findViewById(R.id.txt_total);
        services = new ArrayList<>();
        serviceAdapter = new ServiceAdapter(services, getActivity(), this);
        recyclerView.setAdapter(serviceAdapter);

        ToggleButton toggleButton = view.findViewById(R.id.toggle_);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    genderSelected = 1;
                } else {
                    genderSelected = 0;
                }
                // Switching group rebuilds the spinner and the all-services list for the new
                // index.
                setDataList(genderSelected);
            }
        });
    }

    private void setDataList(int pos) {
        ArrayList<ServiceResCategory> serviceResCategories = new ArrayList<>();
        allServicesList = new ArrayList<>();
        // Concatenates the services of every category in the group, in category order.
        for (int j = 0; j < ((MainActivity) getActivity()).listData.get(pos).getCategories().size(); j++) {
            allServicesList.addAll(((MainActivity) getActivity()).listData.get(pos).getCategories().get(j).getServices());
        }
        // This entry at spinner position 0 shifts every real category down by one, which
        // addOldDataAndUpdateAdapter undoes with lastIndex − 1.
        ServiceResCategory serviceResCategory = new ServiceResCategory();
        serviceResCategory.setName("All Services");
        serviceResCategory.setImage("http://res.cloudinary.com/your-cloud-name/image/upload/v1497509077/service_updated_icons_2_cs6rcn.png");
        serviceResCategory.setServices(allServicesList);
        serviceResCategories.add(serviceResCategory);
        serviceResCategories.addAll(((MainActivity) getActivity()).listData.get(pos).getCategories());
        spinAdapter = new SpinAdapter(getActivity(), android.R.layout.simple_spinner_item, serviceResCategories);
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinAdapter);
        // Tapping the surrounding layout opens the spinner's dropdown.
        spinner_bglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Remembered so that clearing the search box can restore this category.
                lastIndex = i;
                ServiceResCategory datalist = spinAdapter.getItem(i);
                if (services != null && services.size() > 0) {
                    services.clear();
                }
                services.addAll(datalist.getServices());
                serviceAdapter.setData(services);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        etx_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("asd", etx_search.getText().toString());
                // Only clearing the box restores the full category list; any other edit,
                // deletions included, searches again with the remaining text.
                if (s.length() == 0) {
                    services.clear();
                    addOldDataAndUpdateAdapter();
                } else {
                    searchData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empties the shown list before every edit; onTextChanged then refills it by
                // search or restore.
                services.clear();
                serviceAdapter.setData(services);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txt_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                DataToSend dataToSend = new DataToSend();
                dataToSend.setListData(((BeuManagerApplication) getActivity().getApplication()).cartSrvice);
                intent.putExtra("obj", gson.toJson(dataToSend));
                startActivity(intent);
            }
        });
    }

    /**
     * Refills services after the search box is cleared. With lastIndex 0 it adds all of
     * allServicesList. With lastIndex 3 it adds category 2 of group genderSelected. Below API 19
     * the category branch adds nothing and the list stays empty.
     */
    private void addOldDataAndUpdateAdapter() {
        if (lastIndex == 0) {
            services.addAll(allServicesList);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                services.addAll(((MainActivity) Objects.requireNonNull(getActivity())).listData.get(genderSelected).getCategories().get(lastIndex - 1).getServices());
            }
        }
        serviceAdapter.setData(services);
    }

    /**
     * Keeps services whose lowercased name starts with the lowercased query, so "ha" matches
     * "Haircut" and "Hair Spa" but not "Shampoo". Each match is a new object with only name,
     * price, brand id, employees, service code and brands copied over.
     */
    private void searchData() {
        if (services != null || services.size() > 0) {
            services.clear();
            ArrayList<ServiceListData> allData = allServicesList;
            String temp_data = etx_search.getText().toString().toLowerCase();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).getName().toLowerCase().startsWith(temp_data)) {
                    ServiceListData serv = new ServiceListData();
                    serv.setName(allData.get(i).getName());
                    serv.setPrice(allData.get(i).getPrice());
                    serv.setBrandId(allData.get(i).getBrandId());
                    serv.setEmployees(allData.get(i).getEmployees());
                    serv.setServiceCode(allData.get(i).getServiceCode());
                    serv.setBrands(allData.get(i).getBrands());
                    services.add(serv);
                }
            }
            serviceAdapter.setData(services);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; onResume calls setPrice to pick up
        // cart changes made while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToCartEvent event) {
        boolean serviceexist = false;
        for (int i = 0; i < ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.size(); i++) {
            if (((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getServiceCode() == event.getServiceCode()) {
                if (event.getBrands() != null) {
                    if (((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getBrands().equals(event.getBrands())) {
                        serviceexist = true;
                        ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).setQuanity((((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getQuanity() + 1));
                        break;
                    }
                } else {
                    serviceexist = true;
                    ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).setQuanity((((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getQuanity() + 1));
                }
            }
        }
        if (!serviceexist) {
            CartServiceListData cartServiceListData = new CartServiceListData();
            cartServiceListData.setName(event.getName());
            cartServiceListData.setServiceCode(event.getServiceCode());
            cartServiceListData.setBrands(event.getBrands());
            // A new entry takes the event's quantity, while an existing entry grows by exactly 1
            // whatever quantity the event carries.
            cartServiceListData.setQuanity(event.getQuanity());
            cartServiceListData.setPrice(event.getPrice());
            cartServiceListData.setEmployees(event.getEmployee());
            ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.add(cartServiceListData);
        }
        setPrice();
    }

    /**
     * Same sum and layout as the cart screen's total: price times quantity per entry, a visible
     * "Charge" bar and a 100 px list margin when positive, hidden with no margin otherwise.
     */
    private void setPrice() {
        int price = 0;
        for (int i = 0; i < ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.size(); i++) {
            price = price + (((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getPrice() * ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getQuanity());
        }
        if (price > 0) {
            txt_total.setVisibility(View.VISIBLE);
            txt_total.setText("Charge  " + HelperUtil.CURRENCY1 + price);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
            p.setMargins(0, 0, 0, 100);
            recyclerView.setLayoutParams(p);
        } else {
            txt_total.setVisibility(View.GONE);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
            p.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(p);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCartEvent event) {
        setPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPrice();
        Log.e("res", "frag");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearCartEvent event) {
        ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.clear();
        setPrice();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // CartFragment finds its cart item in the menu inflated here, because it inflates none
        // itself.
        inflater.inflate(R.menu.menu, menu);
        this.menu = menu;
        menu.findItem(R.id.cart);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cart) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Built without arguments, so the cart opens without the full-screen style.
            CartFragment dialogFragment = new CartFragment();

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Added to R.id.container and put on the back stack, so Back removes the cart and
            // returns here.
            transaction.add(R.id.container, dialogFragment, "dialog_frag")
                    .addToBackStack("dialog_frag").commit();
            return true;
        }
        return false;
    }

    public static int getContentViewId() {
        // API 14 and above use the platform content id; older versions use the app's action-bar
        // content id.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? R.id.action_bar_activity_content : android.R.id.content;
    }

    /**
     * Shows the cart count in white and resets browsing. Clearing the box runs the text watcher,
     * which empties and then restores the list for lastIndex. Selecting position 0 returns the
     * spinner to "All Services".
     */
    public void updateMenuTitles() {
        String title;
        int ItemCount = 0;
        ItemCount = ((BeuManagerApplication) getActivity().getApplication()).cartItem_Count();
        title = "CART - " + ItemCount + " ITEMS";
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), 0);
        bedMenuItem.setTitle(s);
        etx_search.setText("");
        spinner.setSelection(0);


    }

    /**
     * Styles the cart item only if the activity finds a view with that id and it is a TextView.
     */
    private void styleMenuButton() {
        final View bedMenuItem = getActivity().findViewById(R.id.cart);
        if (bedMenuItem != null && bedMenuItem instanceof TextView) {
            final TextView tv = (TextView) bedMenuItem;
            tv.setTextColor(Color.BLUE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu optionsMenu) {
        // bedMenuItem must be assigned before updateMenuTitles uses it.
        bedMenuItem = menu.findItem(R.id.cart);
        updateMenuTitles();
    }
}
