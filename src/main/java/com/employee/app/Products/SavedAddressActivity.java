/*
 * Lists the addresses saved in shared preferences and lets the user pick one or add a new one.
 * setAddressView rebuilds the list from the stored JSON. Tapping a row posts a UserAddressEvent
 * carrying only that address on the default EventBus and closes the screen, unless the new
 * home-service flag is set. Adding an address opens AddressActivityNew for a result, and on
 * RESULT_OK the list is rebuilt after a 900 ms delay.
 */
package com.employee.app.Products;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.Products.pojo_classes.UserAddress;
import com.employee.app.Products.pojo_classes.UserAddressEvent;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SavedAddressActivity extends AppCompatActivity {

    /**
     * Extra key for the selected date, read only when the DATA_HOME_RESPONSE extra is also
     * present.
     */
    public static final String SELECTED_DATE = SavedAddressActivity.class.getSimpleName() + ".selecteddate";

    /**
     * Request code matched in onActivityResult to recognise the add-address result.
     */
    public static final int REQUEST_CODE = 1337;
    private LinearLayout linearAddAddress;
    private LinearLayout linearContainer;
    private int distanceBound;
    private Location salonLocation;
    private final static String TAG = "SavedAddressActivity";
    private String home_response = "";
    /**
     * Extra key whose presence decides whether both the home response and the selected date are
     * read.
     */
    public static final String DATA_HOME_RESPONSE = "homeresponse";
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_address);

        setToolBar();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(DATA_HOME_RESPONSE)) {
                home_response = bundle.getString(DATA_HOME_RESPONSE);
                date = bundle.getString(SELECTED_DATE);
            }
        }
        linearAddAddress = (LinearLayout) findViewById(R.id.linearAddAddress);
        linearAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), AddressActivityNew.class);
                intent.putExtra(AddressActivityNew.FROM_SAVED_ACTIVITY, true);
                // Started for a result so that onActivityResult can refresh the list once the new
                // address is saved.
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        distanceBound = BeuSalonsSharedPrefrence.getHomeServiceRange();
        salonLocation = new Location("");


        setAddressView();
    }

    /**
     * Clears the container first so each rebuild replaces the rows instead of adding to them. When
     * the stored JSON is absent or its list is null or empty, nothing is added, not even the
     * "Services to" header.
     */
    private void setAddressView() {
        linearContainer = (LinearLayout) findViewById(R.id.linearContainer);
        linearContainer.removeAllViews();

        UserAddress userAddress = null;
        if (BeuSalonsSharedPrefrence.getUserAddress() != null)
            userAddress = new Gson().fromJson(BeuSalonsSharedPrefrence.getUserAddress(), UserAddress.class);
        if (userAddress != null && userAddress.list != null && userAddress.list.size() > 0 && userAddress.list.size() > 0) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_address_title, linearContainer, false);
            textView.setText("Services to");
            linearContainer.addView(textView);
            for (int i = 0; i < userAddress.list.size(); i++) {
                final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inflate_address_row, linearContainer, false);
                TextView txtAddress = (TextView) linearLayout.findViewById(R.id.txtAddress);

                TextView txtTitle= (TextView) linearLayout.findViewById(R.id.txtTitle);
                String landmark="";

                // The landmark line is added only when it is non-null and non-empty: house "H",
                // location "L" and landmark "P" give "H\nL\nNear P".
                if(userAddress.list.get(i).landmark!=null && !userAddress.list.get(i).landmark.equalsIgnoreCase("")){
                    landmark="\nNear "+userAddress.list.get(i).landmark;

                }
                txtAddress.setText(userAddress.list.get(i).houseFlatNumber + "\n" + userAddress.list.get(i).location+landmark);
                txtTitle.setText(userAddress.list.get(i).type);
                // Captured as final so each row's listener keeps its own address rather than
                // reading the list by the loop index later.
                final UserAddress.Address address = userAddress.list.get(i);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When getHomeServiceNew() returns true the tap does nothing and the
                        // screen stays open.
                        if (!BeuSalonsSharedPrefrence.getHomeServiceNew()) {
                            UserAddress userAddress = new UserAddress();
                            userAddress.list = new ArrayList<>();
                            userAddress.list.add(address);
                            // Subscribers receive a new UserAddress whose list holds only the
                            // tapped address.
                            EventBus.getDefault().post(new UserAddressEvent(userAddress));

                            finish();
                        }
                    }
                });

                linearContainer.addView(linearLayout);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            // The rebuild waits 900 ms before reading the stored addresses again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAddressView();
                }
            }, 900);
        }
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Saved Address");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }


    /**
     * The toolbar's up arrow goes through onBackPressed, so it closes the screen the same way the
     * back key does.
     */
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
}
