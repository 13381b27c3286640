/*
 * Shows one salon appointment as an editable cart and posts the edit, a cancellation or a
 * subscription OTP request to the server. On each onStart, populateData either rebuilds the cart
 * from the appointment JSON in the intent or reloads the cart saved in SnappyDB under
 * "version_10". It then fills in employees from the stored employee list and binds the cart to a
 * CartAdapter, and onStop saves the cart and closes the database. The appointment time lives in
 * one static Calendar that setTime fills, the nested picker fragments change and sendData formats
 * for the post.
 */
package com.employee.app.activities.billing;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.adapter.billing.CartAdapter;
import com.employee.app.billingUserCart.EmployeeObj;
import com.employee.app.billingUserCart.PackageService;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.fragments.billing.VerifyOtpFragment;
import com.employee.app.helper.CheckConnection;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.Appointment.AppointmentPost;
import com.employee.app.models.billing.Appointment.AppointmentResponse;
import com.employee.app.models.billing.Appointment.AppointmentServices;
import com.employee.app.models.billing.Appointment.ApptEmployee;
import com.employee.app.models.billing.Appointment.CompletePost;
import com.employee.app.models.billing.Appointment.CompleteResponse;
import com.employee.app.models.billing.Appointment.PackageService_;
import com.employee.app.models.billing.CurrentAppointment.Datum;
import com.employee.app.models.billing.Employee.Employee;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.Employee.EmployeeData;
import com.employee.app.models.billing.OTP.OtpPost;
import com.employee.app.models.billing.OTP.OtpResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static fields txt_date, txt_time and calendar are shared with the static picker fragments
 * below, which hold no reference to the activity. They point at the views and Calendar of
 * whichever CartActivity ran onCreate last.
 */
public class CartActivity extends AppCompatActivity {

    private RecyclerView recycler_;
    /**
     * Intent extra key whose value is an appointment serialized as JSON, which onCreate parses
     * with Gson into a Datum. Without this extra the screen falls back to the cart saved in the
     * database.
     */
    public static final String DATA = "com.beusalons.billingapp.cartactivity.data";
    private TextView txt_edit;
    private static final String TAG = "CartActivity";

    private LinearLayout linear_date;
    private LinearLayout linear_time;

    /**
     * Static so DatePickerFragment and TimePickerFragment can set the label text directly;
     * onCreate reassigns both on every creation.
     */
    private static TextView txt_date;
    private static TextView txt_time;

    private static final String DATE_PICKER = "com.beusalons.billingapp.cartactivity.datepikcer";
    private static final String TIME_PICKER = "com.beusalons.billingapp.cartactivity.timepicker";

    /**
     * Intent extra key for a boolean that is read into isUnalloted only when DATA is present.
     */
    public static final String IS_UNALLOTED = CartActivity.class.getSimpleName() + ".fromunalloted";

    private static final String VERIFY_OTP = CartActivity.class.getSimpleName() + ".verifyotp";

    //date variable
    private static String date_ = " - ";
    /**
     * date_ and time_ hold only the text last chosen in the pickers; the value posted to the
     * server comes from calendar, not from these strings.
     */
    private static String time_ = " - ";

    /**
     * Non-null only until the intent's appointment has been turned into a cart. populateData sets
     * it to null once the cart is saved, so later onStart calls reload the saved cart instead of
     * rebuilding it.
     */
    private Datum data;     //for populating the data to activity (coming from intent)
    /**
     * Rebuilt on every onStart by populateData and written back under "version_10" in onStop. The
     * confirm, cancel and OTP paths all read their ids from it.
     */
    private UserCart cart;   //for putting changed data(cart) to the db
    private ProgressDialog progressdialog;  //for posting the data to server

    private EmployeeBillingResponse employees;  // list of employee
    /**
     * Opened in onStart and closed in onStop, so it is usable only between those two calls.
     */
    private DB snappyDB;

    private TextView txt_confirm;

    /**
     * Holds the appointment date and time that sendData posts. setTime seeds it from startsAt and
     * the picker fragments overwrite parts of it.
     */
    private static Calendar calendar;
    private CheckBox chk_;

    private boolean isUnalloted;

    private Button btn_cancel;

    /**
     * Reads the intent before anything else because the check box visibility below depends on
     * data, which populateData clears later in onStart. Listeners are wired here, but the cart
     * itself exists only after onStart runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        setToolBar();

        //wrapping the intent
        Bundle extra = getIntent().getExtras();

        //get the data only if this is edit option
        if (extra != null && extra.containsKey(DATA)) {
            //get data from intent, using gson from json
            data = new Gson().fromJson(extra.getString(DATA), Datum.class);
            isUnalloted = extra.getBoolean(IS_UNALLOTED);
        } else {
            data = null;
        }

        //instantiating the calendar date and time
        calendar = Calendar.getInstance();

        // Stored in static fields so the picker fragments' callbacks can write the chosen date and
        // time into these labels.
        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);

        linear_date = findViewById(R.id.linear_date);

        linear_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown with getFragmentManager() rather than the support manager because
                // DatePickerFragment extends android.app.DialogFragment.
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), DATE_PICKER);
            }
        });

        linear_time = findViewById(R.id.linear_time);
        linear_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment fragment = new TimePickerFragment();
                fragment.show(getFragmentManager(), TIME_PICKER);
            }
        });

        recycler_ = findViewById(R.id.recycler_);

        recycler_.setLayoutManager(new LinearLayoutManager(this));

        txt_edit = findViewById(R.id.txt_edit);

        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the service picker. On return, onStart reloads the cart that onStop saved
                // under "version_10", since data is already null, so changes made there appear
                // here.
                Intent intent = new Intent(CartActivity.this, SalonServicesActivity.class);
                startActivity(intent);
            }
        });

        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posting needs a connection and at least one service in the cart; otherwise only
                // a toast is shown and nothing is sent.
                if (CheckConnection.isConnected(view.getContext())) {
                    if (cart.getServicesList().size() > 0) {
                        sendData();
                    } else {
                        Toast.makeText(view.getContext(), "No Services", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(view.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Not cancelable, so the user cannot leave the wait state while a request is in flight;
        // each callback branch dismisses it.
        progressdialog = new ProgressDialog(this);
        progressdialog.setMessage("Please Wait...");
        progressdialog.setCancelable(false);

        chk_ = findViewById(R.id.chk_);
        // The check box is shown only when the activity was opened with appointment data whose
        // client has a subscription loyalty value above zero. When the saved cart is reloaded
        // instead, the box stays hidden.
        if (data != null && data.getClient().getSubscriptionLoyality() > 0) {
            chk_.setVisibility(View.VISIBLE);
        } else {
            chk_.setVisibility(View.GONE);
        }

        chk_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // While an OTP is being requested, edit and confirm are disabled so the cart
                // cannot be changed or posted during verification. After a successful send they
                // stay disabled until the box is unchecked.
                if (b) {
                    if (CheckConnection.isConnected(compoundButton.getContext())) {
                        txt_edit.setEnabled(false);
                        txt_confirm.setEnabled(false);
                        sendOtp(compoundButton.getContext(), compoundButton);
                    } else {
                        // setChecked(false) fires this listener again with false, which re-enables
                        // the buttons too; the explicit calls keep the same state either way.
                        compoundButton.setChecked(false);
                        txt_edit.setEnabled(true);
                        txt_confirm.setEnabled(true);
                        Toast.makeText(compoundButton.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unchecking re-enables both buttons whether or not the OTP was verified.
                    txt_edit.setEnabled(true);
                    txt_confirm.setEnabled(true);
                }
            }
        });

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTheDialog(v.getContext());
            }
        });
    }

    /**
     * Asks for confirmation before cancelling: only "Yes" calls sendData(context), and "No" just
     * closes the dialog.
     */
    private void showTheDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Cancel Appointment");
        builder.setMessage("Do you want to cancel this appointment?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendData(context);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Posts a CompletePost for the cart's appointment. On a successful body the user is sent to
     * HomeActivity and this activity finishes. Any HTTP error, unsuccessful body or network
     * failure shows a retry toast and leaves the screen as it was.
     */
    private void sendData(final Context context) {
        progressdialog.show();

        CompletePost post = new CompletePost();
        post.setAppointmentId(cart.getAppointment_id());
        // Status 2 is the value this screen sends to cancel the appointment. The appointment id
        // comes from the cart, which populateData() fills from the intent or the saved cart.
        post.setStatus(2);

        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<CompleteResponse> call = ai.sendData(post);
        call.enqueue(new Callback<CompleteResponse>() {
            @Override
            public void onResponse(Call<CompleteResponse> call, Response<CompleteResponse> response) {

                // response.body() is read only after isSuccessful(), so an HTTP error response
                // never reaches the isSuccess() check.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i("complete", "in the success");

                        progressdialog.dismiss();
                        Toast.makeText(context,
                                "Appointment Canceled", Toast.LENGTH_LONG)
                                .show();
                        // start the main activity and clear the back stack
                        Intent intent = new Intent(context, HomeActivity.class);
                        //the below flag will clear the stack
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish() removes this screen after HomeActivity is started, so back from
                        // home does not return to the cancelled appointment.
                        finish();

                    } else {
                        Log.i("complete", "in the not success");
                        Toast.makeText(context,
                                "Something Went Wrong! Please Try Again.",
                                Toast.LENGTH_LONG)
                                .show();
                        progressdialog.dismiss();
                    }
                } else {
                    Log.i("complete", "in the else");
                    Toast.makeText(context,
                            "Something Went Wrong! Please Try Again.",
                            Toast.LENGTH_LONG)
                            .show();
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CompleteResponse> call, Throwable t) {
                // Runs when no HTTP response was obtained, for example with no network or an
                // unreadable body; the dialog is dismissed here as in the other branches.
                Log.i("complete", "on failure: " + t.getCause() + " " + t.getStackTrace());

                Toast.makeText(context,
                        "Something Went Wrong! Please Try Again.",
                        Toast.LENGTH_LONG)
                        .show();
                progressdialog.dismiss();
            }
        });
    }

    /**
     * Requests a subscription OTP for the cart's client and appointment. A successful body opens
     * VerifyOtpFragment with the user id, appointment id and phone number. Every other outcome
     * unchecks the box and re-enables edit and confirm so the user can try again.
     */
    private void sendOtp(final Context context, final CompoundButton compoundButton) {

        OtpPost post = new OtpPost();
        post.setAppointmentId(cart.getAppointment_id());
        post.setUserId(cart.getClient_id());

        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<OtpResponse> call = ai.sendSubsOtp(post);
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i(TAG, "in the sendOtp success");
                        Toast.makeText(context, "Otp Sent", Toast.LENGTH_SHORT).show();

                        // The fragment receives its ids through arguments, so it works from the
                        // values the cart holds at this moment.
                        VerifyOtpFragment fragment = new VerifyOtpFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(VerifyOtpFragment.USER_ID, cart.getClient_id());
                        bundle.putString(VerifyOtpFragment.APPOINTMENT_ID, cart.getAppointment_id());
                        bundle.putString(VerifyOtpFragment.PHONE_NUMBER, cart.getPhoneNumber());

                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), VERIFY_OTP);
                    } else {
                        Log.i(TAG, "in the sendOtp not success");
                        compoundButton.setChecked(false);
                        txt_edit.setEnabled(true);
                        txt_confirm.setEnabled(true);
                        Toast.makeText(context, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i(TAG, "in the sendOtp else");
                    compoundButton.setChecked(false);
                    txt_edit.setEnabled(true);
                    txt_confirm.setEnabled(true);
                    Toast.makeText(context, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                Log.i(TAG, "in the sendOtp failure: " + t.getCause() + " " + t.getStackTrace());

                compoundButton.setChecked(false);
                txt_edit.setEnabled(true);
                txt_confirm.setEnabled(true);
                Toast.makeText(context, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses startsAt with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS, adds 5 hours 30 minutes and
     * shows the result in the two labels. For example, a startsAt time of 04:00 becomes 9:30, and
     * 20:45 becomes 2:15 on the next day, because Calendar.add carries into the date.
     */
    private void setTime() {

        // The pattern has no zone letter, so the string is read in the device's default time zone,
        // and parse ignores any text after the milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        try {
            //created form data fetched from server
            Date date_time = null;
            // data is still non-null here only if populateData stopped on a storage exception
            // before clearing it. Otherwise the cart's startsAt is parsed, which holds the same
            // value when the cart was built from the intent.
            if (data == null) {
                date_time = sdf.parse(cart.getStartsAt());   //can be our cart scenario
            } else {
                date_time = sdf.parse(data.getStartsAt());      //freash data fetched scenario
            }

            calendar.setTime(date_time);    //set the date time in calendar
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // HOUR_OF_DAY and MINUTE are added, not set, so the offset applies on top of the
            // parsed time and can roll the day, month or year forward.
            calendar.add(Calendar.HOUR_OF_DAY, 5);
            calendar.add(Calendar.MINUTE, 30);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Values are not zero-padded, so 09:05 shows as 9:5, and the date shows as day/month/year
        // with the month made one-based. On a ParseException the labels show whatever calendar
        // held before.
        txt_time.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
        txt_date.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/"
                + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));

    }

    /**
     * Opens the database and rebuilds the cart every time the activity becomes visible, including
     * after returning from SalonServicesActivity. If opening fails, populateData does not run and
     * cart keeps its previous value, which is null on first start.
     */
    @Override
    protected void onStart() {
        Log.i("cycle", "in the onStart");
        super.onStart();

        try {
            snappyDB = DBFactory.open(this);
            populateData();

        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the current cart, including changes made through the adapter listener, before closing
     * the database, so the next onStart reads the same cart back. Nothing is saved when the
     * database was never opened or is already closed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("cycle", "in the onStop");
        try {
            if (snappyDB != null) {
                if (snappyDB.isOpen()) {
                    // This is the same key populateData reads when no intent data remains.
                    snappyDB.put("version_10", cart);

                    snappyDB.close();
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cart in one of two ways. When data is null it reads the saved "version_10" entry.
     * Otherwise it builds from the intent's Datum, deleting the old saved cart and saving the new
     * one in its place. Each service becomes a UserServices of type "newCombo" when it has combo
     * services, or "newPackage" otherwise, with employee choices taken from the stored employee
     * list. A non-empty cart is then bound to the RecyclerView and the time labels are filled.
     */
    private void populateData() {

        // Cleared first so that if reading the database throws, the adapter step below sees null
        // and binds nothing.
        cart = null;

        try {
            // The employee list is optional; without it, the intent path attaches no candidate
            // employees to any service.
            if (snappyDB.exists("com.beusalons.billingapp.employeedata")) {
                //get employees
                this.employees = snappyDB.getObject("com.beusalons.billingapp.employeedata", EmployeeBillingResponse.class);
            }


            // If reading the saved cart throws, the catch below only logs it and cart stays null,
            // so nothing is shown.
            if (data == null) {
                cart = snappyDB.getObject("version_10", UserCart.class);
                // Appointment type 3 locks the cart: the edit link is hidden, date and time cannot
                // be changed, and the adapter below is given true for the same case.
                if (cart.getAppointmentType() == 3) {
                    txt_edit.setVisibility(View.GONE);

                    linear_date.setClickable(false);
                    linear_time.setClickable(false);
                }

            } else {

                // Deleted before rebuilding so a cart from an earlier appointment is not mixed
                // with this one; the new cart replaces it at the end of this branch.
                if (snappyDB.exists("version_10")) {
                    snappyDB.del("version_10");
                }

                // The client id, phone number and appointment id copied here are what sendOtp, the
                // OTP fragment, the cancel post and sendData read later.
                cart = new UserCart();
                cart.setCartType("service_type");
                cart.setParlorName(data.getParlorName());
                cart.setAddress1(data.getParlorAddress());
                cart.setParlorId(data.getParlorId());
                cart.setEdit(true);
                cart.setAppointment_id(data.getAppointmentId());
                cart.setStartsAt(data.getStartsAt());
                cart.setClient_id(data.getClient().getId());
                cart.setPhoneNumber(data.getClient().getPhoneNumber());
                cart.setPaymentMethod(data.getPaymentMethod());
                cart.setAppointmentType(data.getAppointmentType());

                if (data.getAppointmentType() == 3) {
                    txt_edit.setVisibility(View.GONE);

                    linear_date.setClickable(false);
                    linear_time.setClickable(false);
                }

                List<UserServices> servicesList = new ArrayList<>();

                // Each service in the intent becomes one UserServices entry in the same order, so
                // the cart list lines up with the appointment's service list.
                for (int i = 0; i < data.getServices().size(); i++) {

                    UserServices userServices = new UserServices();

                    userServices.setName(data.getServices().get(i).getName());

                    // Both prices are multiplied by the service tax value from shared preferences
                    // and rounded to the nearest int. For example, with a factor of 1.18 a price
                    // of 499 becomes 588.82, stored as 589; menu_price uses the actual deal price
                    // the same way.
                    int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * data.getServices().get(i).getPrice());
                    int menuPrice = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * data.getServices().get(i).getActualDealPrice());
                    userServices.setPrice(price);
                    userServices.setMenu_price(menuPrice);

                    userServices.setQuantity(data.getServices().get(i).getQuantity());

                    //adding the description
                    userServices.setDescription(data.getServices().get(i).getBrandProductDetail());

                    userServices.setService_id(data.getServices().get(i).getServiceId());

                    //fall back to the service id when there is no deal id
                    if (data.getServices().get(i).getDealId() == null) {
                        userServices.setService_deal_id(data.getServices().get(i).getServiceId());
                    } else {
                        userServices.setService_deal_id(data.getServices().get(i).getDealId());
                    }

                    // this must be a new combo
                    if (data.getServices().get(i).getComboServices() != null
                            && data.getServices().get(i).getComboServices().size() > 0) {
                        // A service with at least one combo service is a combo. Its parts become
                        // PackageService entries, and sendData later recognises it by its
                        // non-empty package list.
                        userServices.setType("newCombo");


                        // Collects the service codes of all combo parts, in order, for the combo's
                        // primary key.
                        StringBuilder builder = new StringBuilder();

                        List<PackageService> packages = new ArrayList<>();
                        for (int j = 0; j < data.getServices().get(i).getComboServices().size(); j++) {

                            PackageService service = new PackageService();
                            service.setName(data.getServices().get(i).getComboServices().get(j).getName());

                            service.setService_name(data.getServices().get(i).getComboServices().get(j).getName());
                            service.setBrand_id(data.getServices().get(i).getComboServices().get(j).getBrandId());
                            service.setProduct_id(data.getServices().get(i).getComboServices().get(j).getProductId());
                            service.setService_id(data.getServices().get(i).getComboServices().get(j).getServiceId());
                            service.setService_code(data.getServices().get(i).getComboServices().get(j).getServiceCode());
                            service.setDescription(data.getServices().get(i).getComboServices().get(j).getBrandProductDetail());

                            builder.append(data.getServices().get(i).getComboServices().get(j).getServiceCode());

                            //here set our employees
                            if (employees != null && employees.getData().size() > 0) {

                                // Each employee group whose category id equals the service's
                                // category id, ignoring case, supplies the candidate employees for
                                // this combo part. A null category id on the service matches no
                                // group.
                                for (int x = 0; x < employees.getData().size(); x++) {

                                    if (data.getServices().get(i).getCategoryId() != null &&
                                            data.getServices().get(i).getCategoryId().
                                                    equalsIgnoreCase(employees.getData().get(x).getCategoryId())) {

                                        //list to store the employee temporarily
                                        List<EmployeeObj> tempEmployee = new ArrayList<>();

                                        // A fresh candidate list is built per combo part, so
                                        // selections on one part do not affect another. Each name
                                        // is the first and last name joined with no space between
                                        // them.
                                        for (int k = 0; k < employees.getData().get(x).getEmployees().size(); k++) {
                                            tempEmployee.add(new EmployeeObj(employees.getData().get(x).getEmployees().get(k).getFirstName()
                                                    + employees.getData().get(x).getEmployees().get(k).getLastName(),
                                                    employees.getData().get(x).getEmployees().get(k).getEmployeeId()));
                                        }


                                        //check for employee and set the employee temporary list
                                        if (data.getServices().get(i).getComboServices().get(j)
                                                .getEmployees() != null &&
                                                data.getServices().get(i).getComboServices().get(j)
                                                        .getEmployees().size() > 0) {

                                            // A candidate is marked selected, with its
                                            // distribution copied as a string, when its id equals,
                                            // ignoring case, the id of an employee already
                                            // assigned to this combo part in the appointment data.
                                            for (int l = 0; l < tempEmployee.size(); l++) {

                                                for (int m = 0; m < data.getServices().get(i).getComboServices()
                                                        .get(j).getEmployees().size(); m++) {

                                                    if (tempEmployee.get(l).getEmployeeId().equalsIgnoreCase(
                                                            data.getServices().get(i).getComboServices()
                                                                    .get(j).getEmployees().get(m).getEmployeeId())) {

                                                        tempEmployee.get(l).setDistribution(data.getServices().get(i).getComboServices()
                                                                .get(j).getEmployees().get(m).getDistribution() + "");
                                                        tempEmployee.get(l).setSelected(true);
                                                    }
                                                }
                                            }
                                        }

                                        // Called once per matching group, so if several groups
                                        // match the category, the list from the last one replaces
                                        // the earlier ones.
                                        service.setEmployees(tempEmployee);
                                    }
                                }
                            }

                            packages.add(service);
                        }


                        //adding primary key for combos
                        userServices.setPrimary_key(data.getServices().get(i).getServiceCode() +
                                data.getServices().get(i).getServiceId() + builder.toString() + "_");
                        // The combo key is the service code, then the service id, then every
                        // part's service code, then an underscore. For example, code A, id 7 and
                        // parts B and C give A7BC_.
                        Log.i("primarykey", userServices.getPrimary_key());


                        userServices.setPackageServices(packages);
                    } else {
                        // For a non-combo service the service code is stored twice, as
                        // service_code and as price_id; sendData posts the first as serviceCode
                        // and the second as code.
                        userServices.setService_code(data.getServices().get(i).getServiceCode());

                        userServices.setPrice_id(data.getServices().get(i).getServiceCode());

                        userServices.setBrand_id(data.getServices().get(i).getBrandId());

                        userServices.setProduct_id(data.getServices().get(i).getProductId());

                        userServices.setType_index(data.getServices().get(i).getTypeIndex());

                        userServices.setType("newPackage");

                        //adding primary key for packages
                        String brand = data.getServices().get(i).getBrandId() == null ? "" : data.getServices().get(i).getBrandId();
                        String product = data.getServices().get(i).getProductId() == null ? "" : data.getServices().get(i).getProductId();

                        // Null brand or product ids become empty text so the key does not contain
                        // "null", and the type index is appended as is. For example, code 12, id
                        // s1, no brand, product p and type index 0 give 12s1p0_.
                        userServices.setPrimary_key(data.getServices().get(i).getServiceCode() + data.getServices().get(i).getServiceId()
                                + brand + product + data.getServices().get(i).getTypeIndex() + "_");
                        Log.i("primarykey", userServices.getPrimary_key());

                        // Unlike the combo branch, one list collects the employees of every group
                        // whose category matches, so with two matching groups the candidates of
                        // both appear together.
                        if (employees != null && employees.getData().size() > 0) {

                            //single list to store all the employee temporarily
                            List<EmployeeObj> tempEmployee = new ArrayList<>();

                            for (int x = 0; x < employees.getData().size(); x++) {

                                // As in the combo branch, a null category id matches no employee
                                // group.
                                if (data.getServices().get(i).getCategoryId() != null &&
                                        data.getServices().get(i).getCategoryId()
                                        .equalsIgnoreCase(employees.getData().get(x).getCategoryId())) {
                                    for (int y = 0; y < employees.getData().get(x).getEmployees().size(); y++) {
                                        tempEmployee.add(new EmployeeObj(employees.getData().get(x).getEmployees().get(y).getFirstName()
                                                + employees.getData().get(x).getEmployees().get(y).getLastName(),
                                                employees.getData().get(x).getEmployees().get(y).getEmployeeId()));
                                    }

                                }
                            }

                            //employees set
                            if (data.getServices().get(i).getEmployees() != null
                                    && data.getServices().get(i).getEmployees().size() > 0) {

                                // Same matching as for combo parts: a candidate whose id equals an
                                // assigned employee's id, ignoring case, is selected and gets that
                                // employee's distribution as a string.
                                for (int l = 0; l < tempEmployee.size(); l++) {

                                    for (int m = 0; m < data.getServices().get(i).getEmployees().size(); m++) {

                                        if (tempEmployee.get(l).getEmployeeId().equalsIgnoreCase(
                                                data.getServices().get(i).getEmployees().get(m).getEmployeeId())) {

                                            tempEmployee.get(l).setDistribution(data.getServices().get(i).getEmployees().get(m).getDistribution() + "");
                                            tempEmployee.get(l).setSelected(true);
                                        }
                                    }
                                }
                            }

                            userServices.setEmployees(tempEmployee);
                        }
                    }

                    servicesList.add(userServices);
                }

                // The list replaces the cart's services in one step, after all entries are built.
                cart.setServicesList(servicesList);
                // Saved right away, so the rebuilt cart is stored before the adapter is even set
                // up.
                snappyDB.put("version_10", cart);
                // Later visits to this screen read the saved cart, so edits are kept.
                data = null;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        // The adapter and time labels are set only for a cart with at least one service; an empty
        // or null cart leaves the list and labels untouched.
        if (cart != null && cart.getServicesList().size() > 0) {
            // Passing true for type 3 gives the adapter the same locked state that hides the edit
            // link above.
            CartAdapter adapter = new CartAdapter(cart.getServicesList(),
                    cart.getAppointmentType() == 3, this);
            // The adapter hands back its list on each change. The list is stored in the cart so
            // that onStop saves and sendData posts the edited services.
            adapter.setListener(new CartAdapter.Listener() {
                @Override
                public void onClick(List<UserServices> userCart) {
                    //replace the instance
                    cart.setServicesList(userCart);
                    Log.i("cartka", "value in list: " + userCart.size() + "  " + cart.getServicesList().size());
                }
            });

            recycler_.setAdapter(adapter);
            // Runs after the cart is set because setTime parses the cart's startsAt once data has
            // been cleared.
            setTime();

        }
    }


    /**
     * Builds an AppointmentPost from the cart and the calendar and sends it, choosing the endpoint
     * by appointment type. On a successful body the user goes to HomeActivity and this activity
     * finishes. Every failure shows a retry toast and keeps the cart for another try.
     */
    private void sendData() {
        progressdialog.show();

        //create the date string and send it to server
        Date current_date = calendar.getTime();
        // The day and month names in "EEE MMM" are always English, whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        AppointmentPost post = new AppointmentPost();

        // The formatted calendar carries no zone of its own, so a fixed GMT+0530 suffix is
        // appended. A calendar at 9:30 is sent with 09:30:00 followed by " GMT+0530 (India
        // Standard Time)".
        post.setDatetime(sdf.format(current_date) + " GMT+0530 (India Standard Time)");


        // Parlor and receptionist ids come from shared preferences, not from the cart's parlor id.
        post.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        post.setUserId(cart.getClient_id());
        post.setReceptionistId(BeuSalonsSharedPrefrence.getReceptionistId());
        post.setAppointmentId(cart.getAppointment_id());
        post.setBillingApp(true);
        post.setPaymentMethod(cart.getPaymentMethod());
        post.setMode(6);

        List<AppointmentServices> appointmentServices = new ArrayList<>();
        for (int i = 0; i < cart.getServicesList().size(); i++) {

            AppointmentServices services = new AppointmentServices();

            List<PackageService_> packageServices = new ArrayList<>();
            // A non-empty package list marks a combo. Its parts are posted as nested services, and
            // only the deal id, type and quantity are set on the outer entry.
            if (cart.getServicesList().get(i).getPackageServices().size() > 0) {

                for (int j = 0; j < cart.getServicesList().get(i).getPackageServices().size(); j++) {

                    PackageService_ package_ = new PackageService_();

                    package_.setBrandId(cart.getServicesList().get(i).getPackageServices().get(j).getBrand_id());
                    package_.setProductId(cart.getServicesList().get(i).getPackageServices().get(j).getProduct_id());
                    package_.setServiceId(cart.getServicesList().get(i).getPackageServices().get(j).getService_id());
                    package_.setServiceCode(cart.getServicesList().get(i).getPackageServices().get(j).getService_code());

                    List<ApptEmployee> employees = new ArrayList<>();

                    // Only employees marked selected are posted, each with its id, name and
                    // distribution; unselected candidates are dropped.
                    for (int k = 0; k < cart.getServicesList().get(i).getPackageServices().get(j).getEmployees().size(); k++) {

                        if (cart.getServicesList().get(i).getPackageServices().get(j).getEmployees().get(k).isSelected()) {
                            ApptEmployee employee = new ApptEmployee();
                            employee.setEmployeeId(cart.getServicesList().get(i).getPackageServices().get(j).getEmployees().get(k).getEmployeeId());
                            employee.setName(cart.getServicesList().get(i).getPackageServices().get(j).getEmployees().get(k).getEmployeeName());
                            employee.setDist(cart.getServicesList().get(i).getPackageServices().get(j).getEmployees().get(k).getDistribution());
                            employees.add(employee);
                        }
                    }

                    package_.setEmployees(employees);

                    packageServices.add(package_);
                }

                services.setServices(packageServices);
                // service_deal_id holds the deal id, or the service id when there was none, as set
                // in populateData.
                services.setServiceId(cart.getServicesList().get(i).getService_deal_id());
                services.setType("newCombo");
                services.setQuantity(cart.getServicesList().get(i).getQuantity());

            } else {

                //all values other than combos services
                services.setServiceCode(cart.getServicesList().get(i).getService_code());
                // code receives price_id, which populateData filled with the service code.
                services.setCode(cart.getServicesList().get(i).getPrice_id());
                services.setBrandId(cart.getServicesList().get(i).getBrand_id());
                services.setProductId(cart.getServicesList().get(i).getProduct_id());
                services.setTypeIndex(cart.getServicesList().get(i).getType_index());
                services.setAddition(cart.getServicesList().get(i).getType_additions());
                services.setServiceId(cart.getServicesList().get(i).getService_deal_id());
                services.setType("newPackage");
                services.setQuantity(cart.getServicesList().get(i).getQuantity());

                List<ApptEmployee> employees = new ArrayList<>();

                // Same selection filter as for combo parts, applied to the service's own employee
                // list.
                for (int j = 0; j < cart.getServicesList().get(i).getEmployees().size(); j++) {

                    if (cart.getServicesList().get(i).getEmployees().get(j).isSelected()) {
                        ApptEmployee employee = new ApptEmployee();
                        employee.setEmployeeId(cart.getServicesList().get(i).getEmployees().get(j).getEmployeeId());
                        employee.setName(cart.getServicesList().get(i).getEmployees().get(j).getEmployeeName());
                        employee.setDist(cart.getServicesList().get(i).getEmployees().get(j).getDistribution());
                        employees.add(employee);
                    }
                }

                services.setEmployees(employees);
            }

            appointmentServices.add(services);
        }

        post.setServices(appointmentServices);

        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);

        // Type 3 appointments go to sendAppData and all others to sendData; both take the same
        // post and return an AppointmentResponse.
        Call<AppointmentResponse> call;
        //appointment type 3 goes to its own API
        if (cart.getAppointmentType() == 3) {
            call = ai.sendAppData(post);
        } else {
            call = ai.sendData(post);
        }

        call.enqueue(new Callback<AppointmentResponse>() {
            @Override
            public void onResponse(Call<AppointmentResponse> call, Response<AppointmentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i("appointment", "in the success");

                        Toast.makeText(CartActivity.this,
                                "Appointment Edited Successfully", Toast.LENGTH_LONG)
                                .show();

                        progressdialog.dismiss();
                        // start the main activity and clear the back stack
                        Intent intent = new Intent(CartActivity.this, HomeActivity.class);
                        //the below flag will clear the stack
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish() drops this screen after HomeActivity is started. onStop still
                        // writes the cart, which is replaced only when a later intent brings
                        // appointment data.
                        finish();

                    } else {
                        Log.i("appointment", "in the not successful");
                        Toast.makeText(CartActivity.this,
                                "Something Went Wrong! Please Try Again.",
                                Toast.LENGTH_LONG)
                                .show();
                        progressdialog.dismiss();
                    }
                } else {
                    Log.i("appointment", "in the else");
                    Toast.makeText(CartActivity.this,
                            "Something Went Wrong! Please Try Again.",
                            Toast.LENGTH_LONG)
                            .show();
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppointmentResponse> call, Throwable t) {
                Log.i("appointment", "on failure: " + t.getStackTrace() + " " + t.getCause());
                Toast.makeText(CartActivity.this,
                        "Something Went Wrong! Please Try Again.",
                        Toast.LENGTH_LONG)
                        .show();
                progressdialog.dismiss();
            }
        });
    }

    //toolbar tasks
    private void setToolBar() {
        // Sets a white title and up navigation, then applies the app's font to the title, but only
        // when an action bar exists.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Cart");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back; onStop then saves the cart as the activity leaves the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so no menu item is passed on for further handling.
        return true;
    }

    /**
     * Date picker that writes the chosen day into the static calendar and label. It opens on
     * today's date rather than on the appointment's date.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // The minimum date is one second before now, so today stays selectable while earlier
            // days are blocked.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Log.i("tagthis", "date value: " + day + " " + month + " " + year);
            // DatePicker months start at 0, so one is added for the label: month index 2 on day 5
            // shows as 5/3/year.
            date_ = day + "/" + (month + 1) + "/" + year;
            //show the date in the view
            txt_date.setText(date_);

            //set the date in calendar, this is for the set of time
            calendar.set(Calendar.YEAR, year);
            // Only year, month and day change; the hour and minute already in calendar are kept,
            // so picking a date does not reset the time.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
    }

    /**
     * Time picker that writes the chosen hour and minute into the static calendar and label. It
     * opens on the current time and follows the device's 12 or 24 hour setting.
     */
    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Log.i("tagthis", "time value: " + hourOfDay + " " + minute + " ");
            // As in setTime, minutes are not padded, so 14:05 shows as 14:5.
            time_ = hourOfDay + ":" + minute;
            //show the time in the view
            txt_time.setText(time_);

            //set the time in calendar, this is fot the complete calendar date and time
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are cleared so the posted time is exactly the chosen
            // minute, matching what setTime does for the loaded time.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
    }

}
