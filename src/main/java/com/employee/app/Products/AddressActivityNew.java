/*
 * Collects a delivery address from a form with a Home/Work/Other tab row, where the tapped tab
 * sets addressIndex. onCreate reads the launch extras and binds the views, then saveAddressView
 * builds the tabs and wires the save button. Saving checks the required fields in a fixed order.
 * It then puts the new address at the front of the JSON list kept in shared preferences and stores
 * a short house/landmark string. Unless the home-service flag is set, it either returns RESULT_OK
 * to the caller or posts the new address over EventBus, and then finishes.
 */
package com.employee.app.Products;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.employee.app.Products.pojo_classes.UserAddress;
import com.employee.app.Products.pojo_classes.UserAddressEvent;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressActivityNew extends AppCompatActivity {

    /**
     * Used both as the log tag and as the prefix of the intent extra keys below, which keeps those
     * keys apart from other screens' keys.
     */
    static final String TAG = AddressActivityNew.class.getSimpleName();
    private static final String LOCATION_FAR_FRAGMENT = TAG + ".locationfardialogfragment";
    /**
     * Boolean extra key. When it is true, saving returns RESULT_OK with the launching intent
     * instead of posting an EventBus event.
     */
    public static final String FROM_SAVED_ACTIVITY = TAG + ".fromsavedaddress";
    /**
     * Selected tab: 0 is Home, 1 is Work, 2 is Other. It defaults to 0, which matches the tab
     * drawn as selected at start, and only the tab click listener changes it.
     */
    private int addressIndex;
    private LinearLayout ll_location_not; // location off layout
    private ProgressBar progressBar;// progressbar layout
    private LinearLayout ll_location_found; // location found layout
    private TextView txtchnage_location, txtchnage;// change location label
    private LinearLayout txtSave;// button save address
    private EditText etxtHouse, etxtLandmark, etxt_full_address;//edittext house no., landmark and full address
    TextView txtLocation;// location text
    private TextView etxt_city, etxt_state;//city,state fields
    private TextView etxtPinCode;//pincode field
    private boolean fromSavedActivity;
    List<Address> addresses = null;

    private String City = "", zipcode = "", stateName = "";
    /**
     * Copied from the extras only when the FROM_SAVED_ACTIVITY key is present; otherwise both stay
     * null.
     */
    private String date, home_response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressnew_);
        // Must run after setContentView because it looks up the toolbar in the inflated layout.
        setToolBar();
        // The homeResponse and date extras are read only when the flag key exists, so they are
        // ignored if the caller sends them without it.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(FROM_SAVED_ACTIVITY)) {
            fromSavedActivity = getIntent().getExtras().getBoolean(FROM_SAVED_ACTIVITY);
            home_response = getIntent().getExtras().getString("homeResponse");
            date = getIntent().getExtras().getString("date");
        }

        ImageView imgLocation = (ImageView) findViewById(R.id.img_location);// location image
        ll_location_not = (LinearLayout) findViewById(R.id.ll_location_not);

        etxt_city = findViewById(R.id.etxt_city);
        etxt_state = findViewById(R.id.etxt_state);
        etxtPinCode = findViewById(R.id.etxtPinCode);
        etxt_full_address = findViewById(R.id.etxt_full_address);

        ll_location_found = (LinearLayout) findViewById(R.id.ll_location_found);

        // Glide ties this load to the activity's lifecycle and plays the drawable into the
        // location image.
        Glide.with(this).load(R.drawable.ic_location_gif_).into(imgLocation);

        // Relies on the form views already being inflated, so it has to follow setContentView.
        saveAddressView();
    }

    private void saveAddressView() {
        etxtHouse = findViewById(R.id.etxtHouse);  //flat no.
        etxtLandmark = findViewById(R.id.etxtLandmark);//landmark
        txtLocation = findViewById(R.id.txtLocation);//location text
        txtchnage = findViewById(R.id.txtchnage);
        txtchnage_location = findViewById(R.id.txtchnage_location);//choose location

        LinearLayout linearAddress = findViewById(R.id.linearAddress);
        // Clears any earlier tabs so that building them again does not add duplicates.
        linearAddress.removeAllViews();
        // Keeps the tabs in insertion order, so position j in this list equals the index into
        // arrAddress; the click listener derives addressIndex from that position.
        List<LinearLayout> list = new ArrayList<>();

        // arrAddress and icons are parallel arrays, and the loop bound of 3 has to match their
        // length.
        String arrAddress[] = {"Home", "Work", "Other"};
        int icons[] = {R.drawable.ic_home_, R.drawable.ic_address, R.drawable.ic_direction_simple};

        // one selectable tab per address type; the first one starts selected
        for (int i = 0; i < 3; i++) {
            // Inflated against the parent so its layout params apply, but not attached here; it is
            // added explicitly after its listener is set.
            LinearLayout llAddress = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inflate_address, linearAddress, false);
            ImageView img_ = llAddress.findViewById(R.id.img_);
            img_.setImageResource(icons[i]);
            TextView txt_ = llAddress.findViewById(R.id.txt_);
            txt_.setText(arrAddress[i]);
            View border_ = llAddress.findViewById(R.id.border_);
            // Dark colours mark the selected tab and the divider colour marks unselected ones; the
            // click listener reuses the same pair.
            if (i == 0) {
                img_.setColorFilter(ContextCompat.getColor(this, R.color.black_ninety), PorterDuff.Mode.SRC_IN);
                txt_.setTextColor(ContextCompat.getColor(this, R.color.black_80));
                border_.setBackgroundColor(ContextCompat.getColor(this, R.color.black_80));

            } else {
                img_.setColorFilter(ContextCompat.getColor(this, R.color.colorDivider), PorterDuff.Mode.SRC_IN);
                txt_.setTextColor(ContextCompat.getColor(this, R.color.colorDivider));
                border_.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDivider));

            }
            // Highlights the tapped tab, then walks every tab: the one matching this view sets
            // addressIndex to its position and the rest are dimmed. For example, tapping Work
            // matches at j = 1, so addressIndex becomes 1 and tabs 0 and 2 turn to the divider
            // colour.
            llAddress.setOnClickListener(v -> {
                img_.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.black_ninety), PorterDuff.Mode.SRC_IN);
                txt_.setTextColor(ContextCompat.getColor(v.getContext(), R.color.black_80));
                border_.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.black_80));

                // Views are compared by reference here, so only the tapped tab itself matches.
                for (int j = 0; j < list.size(); j++)
                    if (list.get(j).equals(llAddress))
                        addressIndex = j;
                    else {
                        ((ImageView) list.get(j).findViewById(R.id.img_)).setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorDivider), PorterDuff.Mode.SRC_IN);
                        ((TextView) list.get(j).findViewById(R.id.txt_)).setTextColor(ContextCompat.getColor(v.getContext(), R.color.colorDivider));
                        list.get(j).findViewById(R.id.border_).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.colorDivider));
                    }

            });
            // Added to the list before any click can occur, so all three tabs are present whenever
            // the listener runs.
            list.add(llAddress);
            linearAddress.addView(llAddress);
        }


        txtSave = findViewById(R.id.linear_proceed);// save address button
        txtSave.setOnClickListener(v -> {
            //user does not add flat no.
            if (etxtHouse.getText().toString().length() == 0) {
                Toast.makeText(v.getContext(), "Enter House/Flat no.", Toast.LENGTH_SHORT).show();
                etxtHouse.requestFocus();
                Log.i(TAG, "if(etxtHouse.getText().toString().length()==0)");
            }
            //user does not add full address
            else if (etxt_full_address.getText().toString().length() == 0) {
                Toast.makeText(v.getContext(), "Enter Full Address", Toast.LENGTH_SHORT).show();
                etxt_full_address.requestFocus();
            }
            //user does not enter pincode
            else if (etxtPinCode.getText().toString().length() == 0) {
                Toast.makeText(v.getContext(), "Enter Pin Code", Toast.LENGTH_SHORT).show();
                etxtPinCode.requestFocus();
            }
            //user does not enter city
            else if (etxt_city.getText().toString().length() == 0) {
                Toast.makeText(v.getContext(), "Enter City", Toast.LENGTH_SHORT).show();
                etxt_city.requestFocus();
            }
            //user does not enter state
            else if (etxt_state.getText().toString().length() == 0) {
                Toast.makeText(v.getContext(), "Enter State", Toast.LENGTH_SHORT).show();
                etxt_state.requestFocus();
            }
            //all details are filled
            else if (etxt_city.getText().toString().length() > 0
                    && etxt_state.getText().toString().length() > 0
                    && (etxtPinCode.getText().toString().length() > 0 && etxt_full_address.getText().toString().length() > 0)
                    && (etxtHouse.getText().toString().length() > 0)) {
                // Reads the saved list back from preferences; Gson yields null for a null stored
                // value, and in that case a new UserAddress with an empty list is built.
                UserAddress userAddress = new Gson().fromJson(BeuSalonsSharedPrefrence.getUserAddress(), UserAddress.class);
                if (userAddress == null) {
                    userAddress = new UserAddress();
                    userAddress.list = new ArrayList<>();
                    // Address is an inner class, so each entry is created through its outer
                    // UserAddress instance. The two empty strings fill constructor slots that this
                    // screen does not collect.
                    userAddress.list.add
                            (userAddress.new Address
                                    (
                                            addressIndex == 0 ? "Home" :
                                                    addressIndex == 1 ? "Work" :
                                                            "Other",
                                            etxt_full_address.getText().toString(),
                                            etxtHouse.getText().toString(),
                                            etxtLandmark.getText().toString(),
                                            etxtPinCode.getText().toString(),
                                            "",
                                            "",
                                            etxt_city.getText().toString(),
                                            etxt_state.getText().toString()
                                    )
                            );
                } else {
                    // Inserted at position 0 so the newest address comes first; the single-address
                    // event below relies on index 0 being the one just added.
                    userAddress.list.add(0,
                            userAddress.new Address
                                    (
                                            addressIndex == 0 ? "Home" :
                                                    addressIndex == 1 ? "Work" :
                                                            "Other",
                                            etxt_full_address.getText().toString(),
                                            etxtHouse.getText().toString(),
                                            etxtLandmark.getText().toString(),
                                            etxtPinCode.getText().toString(),
                                            "",
                                            "",
                                            etxt_city.getText().toString(),
                                            etxt_state.getText().toString()
                                    )
                    );
                }
                // A separate summary string in the form house,landmark, for example "12B,Near
                // park", or "12B," when the landmark is left empty.
                BeuSalonsSharedPrefrence.setUserAddress1(etxtHouse.getText().toString() + "," + etxtLandmark.getText().toString());

                // The whole list is re-serialized and overwrites the previous stored value.
                BeuSalonsSharedPrefrence.setUserAddress(new Gson().toJson(userAddress));
                Log.i(TAG, "saved the address");

                // When the home-service flag is true, nothing happens after saving and the screen
                // stays open.
                if (!BeuSalonsSharedPrefrence.getHomeServiceNew()) {
                    if (fromSavedActivity) {
                        // Returns the launching intent itself as the result data, so the caller
                        // gets its own extras back.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    } else {
                        // The event carries a one-element list holding only the new address, not
                        // the full saved list.
                        UserAddress userAddress2 = new UserAddress();
                        userAddress2.list = new ArrayList<>();
                        userAddress2.list.add(userAddress.list.get(0));
                        EventBus.getDefault().post(new UserAddressEvent(userAddress2));
                        finish();
                    }
                }
            } else if (txtLocation.getText().toString().startsWith("Tap here ")) {
                txtLocation.requestFocus();
                // Runs for 2000 ms with 500 ms ticks; each tick sets the location text to the
                // primary colour, and onFinish restores black.
                new CountDownTimer(2000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {


                        txtLocation.setTextColor(ContextCompat.getColor(AddressActivityNew.this, R.color.colorPrimary));
                    }

                    @Override
                    public void onFinish() {
                        Log.i(TAG, "on finish");
                        txtLocation.setTextColor(ContextCompat.getColor(AddressActivityNew.this, R.color.black));
                    }
                }.start();
                // Upper-cases the stored salon address for the hint toast.
                Toast.makeText(AddressActivityNew.this, "Enter address near " + BeuSalonsSharedPrefrence.getSalonAddress().toUpperCase(),
                        Toast.LENGTH_SHORT).show();
            }


        });
    }
    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }


    /**
     * Installs the layout toolbar as the action bar; the title, up arrow and toolbar font are
     * applied only when the action bar is non-null.
     */
    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Delivery Address");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
