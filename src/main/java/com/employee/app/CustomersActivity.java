/*
 * Runs a customer search screen. The user picks a parlor in a spinner and types a name; 600 ms
 * after typing stops, the text and the chosen parlor id are sent to the server, and the matching
 * customers fill the upper list. When a CustomerDetails_Post event arrives on the event bus, its
 * name is shown and that id's appointments are fetched into the second list. onCreate must bind
 * views before inItView runs, and the stored login record must be loaded before the spinner
 * adapter is built. Both lists given to the adapters are cleared and refilled in place, then the
 * adapters are notified.
 */
package com.employee.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.CustomerDetailsAdapter;
import com.employee.app.adapter.CustomerListAdapter;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.models.customer.CustomerAppointment;
import com.employee.app.models.customer.CustomerData;
import com.employee.app.models.customer.CustomerDetails_Post;
import com.employee.app.models.customer.CustomerResponse;
import com.employee.app.models.customer.CustomerResponseModel;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomersActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText edtSearchName;
    RecyclerView recyclerView,recyclerViewServices;
    LinearLayout linearLayoutHeader;
    TextView txtViewName;
    CardView cardViewUsername;
    /**
     * Delay timer for the search box. It is replaced after every edit and cancelled on each
     * keystroke and in onDestroy.
     */
    private Timer timer;
    /**
     * This instance is passed to customerListAdapter and is refilled in place by each search
     * response, never reassigned.
     */
    List<CustomerData> customerData = new ArrayList<>();
    CustomerListAdapter customerListAdapter;
    CustomerDetailsAdapter customerDetailsAdapter;
    List<CustomerAppointment> listCustomerAppointment;
    LoginResponse login_response;
    /**
     * pId is the parlor id of the current spinner selection and is sent with every name search;
     * uId is the id taken from the last event and is sent when fetching details.
     */
    String pId, uId;
    Unbinder unbinder;
    private int mShortAnimationDuration;
    Spinner spnCustomer;
    View mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // ButterKnife fills the spinner, services list, header, name card, name text and loading
        // view; inItView reads these fields, so binding must come first.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        inItView();
        inItListner();
    }

    private void inItView() {
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        // Created here because the details adapter below is built around this same list object.
        listCustomerAppointment = new ArrayList<>();
        edtSearchName = findViewById(R.id.edt_search_name);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);
        recyclerViewServices.setVisibility(View.GONE);
        linearLayoutHeader.setVisibility(View.GONE);
        cardViewUsername.setVisibility(View.GONE);
        customerListAdapter = new CustomerListAdapter(this, customerData);
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customerListAdapter);

        customerDetailsAdapter = new CustomerDetailsAdapter(this, listCustomerAppointment);
        RecyclerView.LayoutManager layoutManager1
                = new LinearLayoutManager(getApplicationContext());
        recyclerViewServices.setLayoutManager(layoutManager1);
        recyclerViewServices.setAdapter(customerDetailsAdapter);

        // Loads login_response from local storage; the spinner adapter on the next lines reads its
        // parlor ids, so this call must come before it. If no record is stored, login_response
        // stays null.
        getUserData();

        // Selections, including the spinner's first one, go to onItemSelected, which stores the
        // parlor id in pId.
        spnCustomer.setOnItemSelectedListener(this);
        spnCustomer.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getData().getParlorIds()));
        edtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_icon, 0, 0, 0);

    }

    /**
     * Opens the default SnappyDB database and reads the LoginResponse under the key loginDetail
     * only if that key exists. A SnappydbException is printed and leaves login_response as it was.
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
            // The database is closed on every path.
            if (snappydb != null) {
                try {
                    snappydb.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.customers));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    // Called when a CustomerDetails_Post event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerDetails_Post event) {
        // Keeps the event's id in uId for fetchCustomerDetails, shows the name card, then starts
        // the detail request.
        Log.e("pId", event.getuId());
        uId = event.getuId();
        cardViewUsername.setVisibility(View.VISIBLE);
        txtViewName.setText(event.getName());
        fetchCustomerDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending delayed search so it cannot fire after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void inItListner() {
        edtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the previously scheduled search, so only the last edit
                // within 600 ms leads to a request.
                if (timer != null) {
                    timer.cancel();
                }

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The search icon is shown only while the box is empty.
                if (s.toString().length() > 0) {
                    edtSearchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    edtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_icon, 0, 0, 0);
                }
                Log.e("name", edtSearchName.getText().toString());
                // Search only after typing has paused
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread and re-reads the current text,
                        // skipping the request if the box has since been emptied.
                        if (edtSearchName.getText().toString().length() > 0) {
                            try {
                                fetchSearchNameData(edtSearchName.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 600);

            }
        });
    }

    /**
     * Hides both lists and the header and shows the loading view, then posts uId in a
     * CustomerDetails_Post body.
     */
    private void fetchCustomerDetails() {
        recyclerView.setVisibility(View.GONE);
        recyclerViewServices.setVisibility(View.GONE);
        linearLayoutHeader.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        CustomerDetails_Post customerDetails_post = new CustomerDetails_Post();
        customerDetails_post.setuId(uId);
        Call<CustomerResponse> call = apiInterface.customerDeatils(customerDetails_post);
        call.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                // With no body, handling stops and the appointment list is left unchanged.
                if (response.body() == null) {
                    return;
                }

                if (listCustomerAppointment.size() > 0) {
                    listCustomerAppointment.clear();
                }
                // Copies appointments from the nested data.data path into the details adapter's
                // list, replacing the previous customer's entries.
                for (int i = 0; i < response.body().getData().getData().getCustomerAppointments().size(); i++) {
                    listCustomerAppointment.add(response.body().getData().getData().getCustomerAppointments().get(i));
                }
                // The loading view is hidden and the details list and header are shown only once
                // the list is refilled.
                mLoadingView.setVisibility(View.GONE);
                recyclerViewServices.setVisibility(View.VISIBLE);
                linearLayoutHeader.setVisibility(View.VISIBLE);
                customerDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                Log.e("failure", t.getMessage());
            }
        });

    }

    /**
     * Sends the typed name with pId; each result is rebuilt as a new CustomerData holding only its
     * id and name.
     */
    private void fetchSearchNameData(String name) {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<CustomerResponseModel> call = apiInterface.searchCustomerName(name, pId);
        call.enqueue(new Callback<CustomerResponseModel>() {
            @Override
            public void onResponse(Call<CustomerResponseModel> call, Response<CustomerResponseModel> response) {
                if (response.body() == null) {
                    return;
                }
                Log.e("response", response.body().getMessage());

                // Old results are dropped so the list shows only matches for the latest text.
                if (customerData.size() > 0) {
                    customerData.clear();
                }
                for (int i = 0; i < response.body().getData().size(); i++) {
                    CustomerData data = new CustomerData();
                    data.setId(response.body().getData().get(i).getId());
                    data.setName(response.body().getData().get(i).getName());
                    customerData.add(data);
                }
                recyclerView.setVisibility(View.VISIBLE);
                customerListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<CustomerResponseModel> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, acting like Back; other items go to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same parlor list given to the spinner adapter, so position 0 maps
        // to the first entry of getParlorIds().
        pId = login_response.getData().getParlorIds().get(position).getParlorid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
