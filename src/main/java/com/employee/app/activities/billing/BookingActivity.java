/*
 * Customer step of a new salon booking (ServiceSpecificActivity's "proceed" when the cart is not an
 * edit). The receptionist enters the customer's phone number: a known customer of the parlor is
 * found with getUserDetail [billing/user], a new one is registered with registerUser
 * [billing/createUser]. The customer's id and phone are written into the billing cart in SnappyDB
 * "version_10", and CartActivity takes over (date, time, employees, /billing/appointment).
 */
package com.employee.app.activities.billing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.BookingDetail.RegistrationBillingPost;
import com.employee.app.models.billing.BookingDetail.RegistrationBillingResponse;
import com.employee.app.models.billing.BookingDetail.UserPost;
import com.employee.app.models.billing.BookingDetail.UserResponse;
import com.employee.app.models.billing.CurrentAppointment.Client;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two buttons share state: Find stores phoneNumber and customer from a lookup, and Continue
 * then uses customer to pick between going straight on and registering the number as a new
 * customer.
 */
public class BookingActivity extends AppCompatActivity {

    /**
     * SnappyDB key of the billing cart. readCart and proceed both read the cart under this key,
     * and proceed writes the changed cart back under the same key.
     */
    private static final String CART = "version_10";

    private EditText edt_phone, edt_name;
    private RadioGroup rg_gender;
    private LinearLayout ll_customer;
    private TextView txt_status;
    private ProgressDialog progressdialog;

    /** The phone number of the last lookup, and the customer found for it (null: a new customer). */
    private String phoneNumber;
    private Client customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        setToolBar();

        // If no services are stored in the cart, there is nothing to book, so the screen closes at
        // once. The return stops the view setup below from running on a finishing activity.
        UserCart cart = readCart();
        if (cart == null || cart.getServicesList() == null || cart.getServicesList().isEmpty()) {
            Toast.makeText(this, "No Services", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        edt_phone = findViewById(R.id.edt_booking_phone);
        edt_name = findViewById(R.id.edt_booking_name);
        rg_gender = findViewById(R.id.rg_booking_gender);
        ll_customer = findViewById(R.id.ll_booking_customer);
        txt_status = findViewById(R.id.txt_booking_status);

        progressdialog = new ProgressDialog(this);
        progressdialog.setMessage("Please Wait...");
        // The dialog cannot be cancelled, so input stays blocked until a callback dismisses it.
        // Each onResponse and onFailure path in both calls dismisses it first.
        progressdialog.setCancelable(false);

        Button btn_find = findViewById(R.id.btn_booking_find);
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edt_phone.getText().toString().trim();
                // Only the length of the trimmed text is checked. Surrounding spaces are dropped,
                // so " 9876543210 " passes, but a space inside the number makes it 11 characters
                // and fails.
                if (phone.length() != 10) {
                    edt_phone.setError("Enter the 10 digit phone number");
                    return;
                }
                findCustomer(phone);
            }
        });

        Button btn_continue = findViewById(R.id.btn_booking_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A customer found by the last lookup goes straight to the cart. Otherwise a new
                // customer is registered, and a name is required first.
                if (customer != null) {
                    proceed(customer.getId());
                } else if (edt_name.getText().toString().trim().isEmpty()) {
                    edt_name.setError("Enter the customer's name");
                } else {
                    registerCustomer();
                }
            }
        });
    }

    private void findCustomer(final String phone) {
        progressdialog.show();
        UserPost post = new UserPost();
        post.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        post.setPhoneNumber(phone);
        ServiceGenerator.getClient().create(ApiInterface.class).getUserDetail(post).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                progressdialog.dismiss();
                // A non-2xx or empty reply keeps phoneNumber and customer as the previous lookup
                // left them.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(BookingActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                phoneNumber = phone;
                // A reply whose success flag is false means the number is not a customer of this
                // parlor. That is not treated as an error: the number is kept so registerCustomer
                // can register it.
                customer = response.body().isSuccess() ? response.body().getData() : null;
                ll_customer.setVisibility(View.VISIBLE);
                if (customer != null) {
                    txt_status.setText("Existing customer");
                    edt_name.setText(customer.getName());
                    // An existing customer's name comes from the server and is locked. Gender is
                    // asked only when registering a new customer.
                    edt_name.setEnabled(false);
                    rg_gender.setVisibility(View.GONE);
                } else {
                    txt_status.setText("New customer: enter the name to register");
                    // The name is cleared so a new number is not registered under the name left
                    // from the previous lookup.
                    edt_name.setText("");
                    edt_name.setEnabled(true);
                    rg_gender.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                progressdialog.dismiss();
                Toast.makeText(BookingActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void registerCustomer() {
        progressdialog.show();
        RegistrationBillingPost post = new RegistrationBillingPost();
        post.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        post.setPhoneNumber(phoneNumber);
        post.setName(edt_name.getText().toString().trim());
        // Any checked id other than the male button, including -1 when nothing is checked, sends
        // "F".
        post.setGender(rg_gender.getCheckedRadioButtonId() == R.id.rb_booking_male ? "M" : "F");
        ServiceGenerator.getClient().create(ApiInterface.class).registerUser(post).enqueue(new Callback<RegistrationBillingResponse>() {
            @Override
            public void onResponse(Call<RegistrationBillingResponse> call, Response<RegistrationBillingResponse> response) {
                progressdialog.dismiss();
                // All four checks must hold before customer is replaced. A reply without data
                // would leave customer null, and getId() could not be called on it.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getData() != null) {
                    customer = response.body().getData();
                    proceed(customer.getId());
                } else {
                    Toast.makeText(BookingActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegistrationBillingResponse> call, Throwable t) {
                progressdialog.dismiss();
                Toast.makeText(BookingActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Puts the customer into the stored cart and hands over to CartActivity. */
    private void proceed(String clientId) {
        // The cart is read again from the store, changed, and written back under the same key, so
        // CartActivity finds the client id, phone and start time in it.
        try {
            DB db = DBFactory.open(this);
            UserCart cart = db.exists(CART) ? db.getObject(CART, UserCart.class) : null;
            // With no stored cart the booking cannot go on. The store is closed and the screen
            // leaves without starting CartActivity.
            if (cart == null) {
                db.close();
                finish();
                return;
            }
            cart.setClient_id(clientId);
            cart.setPhoneNumber(phoneNumber);
            // CartActivity starts the new booking's date and time from startsAt, in the server's form (UTC).
            SimpleDateFormat server_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            // The pattern carries no zone offset, so the zone must be set. At 15:30 device time in
            // a UTC+5:30 zone, the stored value reads 10:00:00.000, not 15:30.
            server_time.setTimeZone(TimeZone.getTimeZone("UTC"));
            cart.setStartsAt(server_time.format(new Date()));
            db.put(CART, cart);
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, CartActivity.class));
        finish();
    }

    /**
     * Returns null both when no cart is stored and when the store fails, so onCreate treats both
     * cases like a cart without services.
     */
    private UserCart readCart() {
        try {
            DB db = DBFactory.open(this);
            UserCart cart = db.exists(CART) ? db.getObject(CART, UserCart.class) : null;
            db.close();
            return cart;
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Book Appointment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title font is applied only when the toolbar became the action bar.
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
