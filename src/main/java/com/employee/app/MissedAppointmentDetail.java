/*
 * Shows one missed home-service appointment to an employee and moves it through its workflow with
 * a chain of asynchronous Retrofit calls. onCreate reads the stored login and the appointment id,
 * then starts a status fetch that picks the visible step panel and loads the images and sellable
 * products. onResume reloads the full detail, which fills the client, service, product, address
 * and bill views. Status posts move the visible step: 1 or 2 through acceptRejectAppointment, 7, 4
 * with a typed OTP, and 3 with the fetched OTP. A shared-preference pending-appointment id is set
 * on start and cleared on completion, and while it is set the screen cannot be left. Products
 * picked in the grid arrive as EventBus events, collect in productPost, and are then ordered and
 * recorded as a payment in two chained calls.
 */
package com.employee.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.employee.app.Events.RescheduleEvent;
import com.employee.app.Products.Utility.SpacingItemDecoration;
import com.employee.app.Products.Utility.Tools;
import com.employee.app.Products.adapters.ProductAppointmentAdapter;
import com.employee.app.Products.pojo_classes.PaymentSuccessPost;
import com.employee.app.Products.pojo_classes.PaymentSuccessResponse;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Util;
import com.employee.app.Utility.Utility;
import com.employee.app.dialog.CompletHomeAppointmentDialog;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Appointment.AcceptRejectPost;
import com.employee.app.models.Appointment.DescriptionResponse;
import com.employee.app.models.Appointment.DescriptionResponseData;
import com.employee.app.models.EmployeeAppointmentDetail.AllPaymentMethod;
import com.employee.app.models.EmployeeAppointmentDetail.AppoinrmentDetailsData;
import com.employee.app.models.EmployeeAppointmentDetail.AppointmentDetailsResponse;
import com.employee.app.models.EmployeeAppointmentDetail.Emp_Appointment_detail_Post;
import com.employee.app.models.EmployeeAppointmentDetail.Employee;
import com.employee.app.models.EmployeeAppointmentDetail.ProductList;
import com.employee.app.models.EmployeeAppointmentDetail.ProductOrder;
import com.employee.app.models.EmployeeAppointmentDetail.ServiceDetail;
import com.employee.app.models.EmployeeAppointmentDetail.Services;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.Settlement.Home.AppointmentImageAdapter;
import com.employee.app.models.Settlement.Home.ImagesData;
import com.employee.app.models.Settlement.Home.ImagesResponseData;
import com.employee.app.models.Settlement.Home.StartAppointmentPost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields annotated with BindView are filled by ButterKnife.bind in onCreate; the unannotated view
 * fields are looked up there with findViewById after the bind.
 */
public class MissedAppointmentDetail extends AppCompatActivity {

    /**
     * Holds the appointment image list; its vertical layout manager and adapter are set only once
     * the status fetch succeeds.
     */
    @BindView(R.id.rec_pics)
    RecyclerView rec_pics;

    /**
     * Starts dimmed at half opacity in onCreate; a tap sends the current text of edt_otp to
     * startAppointment.
     */
    @BindView(R.id.txt_start_appt)
    TextView txt_start_appt;

    /**
     * Made visible by the status fetch only for status 6 with payment method 5.
     */
    @BindView(R.id.txt_recieved)
    TextView txt_recieved;

    @BindView(R.id.txt_submit_images)
    TextView txt_submit_images;

    /**
     * Step panels: enableDisableviews hides all five and then shows the one for its key, so
     * exactly one of ll_step_ and ll_step1 to ll_step4 is visible after each call.
     */
    @BindView(R.id.ll_step1)
    LinearLayout ll_step1;

    @BindView(R.id.ll_step2)
    LinearLayout ll_step2;

    @BindView(R.id.ll_step3)
    LinearLayout ll_step3;

    @BindView(R.id.ll_step4)
    LinearLayout ll_step4;

    @BindView(R.id.ll_step_)
    LinearLayout ll_step_;

    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById, and fetchData hides it on
     * every successful load.
     */
    TextView txt_close_apt;

    @BindView(R.id.rec_product)
    RecyclerView rec_product;

    /**
     * setData shows this section only when getuType returns 3 and the appointment status is not 3;
     * otherwise it is hidden together with txt_change_time.
     */
    @BindView(R.id.ll_update_add_on_rating)
    LinearLayout ll_complete_section;

    @BindView(R.id.ll_direction)
    LinearLayout ll_direction;

    TextView txt_service_total;

    @BindView(R.id.txt_recieved_cash)
    TextView txt_collect_payment;

    @BindView(R.id.txt_no)
    TextView txt_no;

    @BindView(R.id.txt_yes)
    TextView txt_yes;

    /**
     * Holds the typed start OTP; it is read only when txt_start_appt is tapped.
     */
    @BindView(R.id.edt_otp)
    TextView edt_otp;

    @BindView(R.id.txt_send_otp)
    TextView txt_send_otp;

    @BindView(R.id.txt_complete_app)
    TextView txt_complete_app;

    /**
     * onCreate assigns this field to txt_bill_summary_discount, the same view id that ButterKnife
     * binds to txt_service_amount, so both fields refer to one view.
     */
    TextView txt_discount;

    @BindView(R.id.txt_bill_summary_discount)
    TextView txt_service_amount;

    @BindView(R.id.txt_service_total_text)
    TextView txt_service_total_text;

    TextView txt_tax;

    TextView txt_extra_discount;

    TextView txt_bill_summary_freebee;

    /**
     * Wrapper of the detail content; fetchData hides it while loading and shows it again once the
     * service rows are built.
     */
    @BindView(R.id.ll_midLayout)
    LinearLayout linearLayoutEmpDetail;

    @BindView(R.id.ll_midLayout_service)
    LinearLayout linearLayoutServices;

    @BindView(R.id.ll_midLayout_products)
    LinearLayout ll_products;

    @BindView(R.id.txtView_arr_time)
    TextView txtView_arr_time;

    @BindView(R.id.txtView_client_name)
    TextView txtViewClientName;

    @BindView(R.id.txtView_client_number)
    TextView txtViewClientNumber;

    @BindView(R.id.txt_address)
    TextView txt_address;

    /**
     * Hidden by the status fetch when the server returns no products to sell.
     */
    @BindView(R.id.txx_buy_product)
    TextView txtx_buy_product;

    /**
     * Header total, set by fetchData to the payable amount plus the product amount, without the
     * convenience fee.
     */
    @BindView(R.id.txtView_total)
    TextView txtViewGrandTotal;

    @BindView(R.id.txtView_subTotal)
    TextView txtViewSUbTotal;

    @BindView(R.id.txt_menu_price)
    TextView txt_menu_price;

    @BindView(R.id.txtView_totalTax)
    TextView txtViewTotalTax;

    @BindView(R.id.txtView_method)
    TextView txtViewMethod;

    @BindView(R.id.txtView_amount)
    TextView txtViewAmount;

    @BindView(R.id.txt_bill_summary_grand_total)
    TextView txtBillSummaryGrandTotal;

    /**
     * Shows the convenience fee; its row linear_conv_fee is visible only when the fee is above
     * zero.
     */
    @BindView(R.id.txt_convinience_fee)
    TextView txt_convenienceFee;

    @BindView(R.id.linear_conv_fee)
    LinearLayout linear_conv_fee;

    @BindView(R.id.card_home_service)
    CardView card_home_service;

    @BindView(R.id.card_service)
    CardView card_service;

    @BindView(R.id.card_product)
    CardView card_product;

    /**
     * A detail load fills this with a date from formatTime, but a RescheduleEvent replaces that
     * date with a clock time from formatRescheduleTime.
     */
    @BindView(R.id.txtView_time)
    TextView txtView_time;

    /**
     * Filled with the missed reason on each successful detail load.
     */
    @BindView(R.id.txt_missed_message)
    TextView txt_missed_message;

    /**
     * setData hides this button unless the section for user type 3 is shown.
     */
    @BindView(R.id.txt_change_time)
    TextView txt_change_time;

    /**
     * Bill-summary rows looked up in onCreate; setData shows or hides each row from its matching
     * amount.
     */
    LinearLayout linear_online, ll_membership_credits_used, ll_freebie_use, ll_biil_tax, ll_extra_discount,
            ll_subs_use, ll_subs_amount, ll_coupon_use;

    TextView txt_membership_credits_used, txt_bill_summary_coupon;
    /**
     * First found in onCreate, then reassigned by getDescription to the matching view inside each
     * description dialog.
     */
    LinearLayout llShowDealDialogue;
    TextView txt_bill_summary_subs_price, txt_bill_summary_subs;
    TextView address, tx_address, tx_map, txt_direction;
    /**
     * apptId comes from the launching intent; userId comes from the status fetch and is sent with
     * the completion request.
     */
    String apptId, userId;
    /**
     * OTP returned by the status fetch and sent by completeAppointment, so it stays empty until
     * that fetch has succeeded.
     */
    String otpgot = "";
    private Unbinder unbinder;
    private View mLoadingView;
    LinearLayout linearadd;
    private AppointmentImageAdapter adapter;
    private ArrayList<ImagesData> listImages;
    private static final int WRITE_READ_EXTERNAL_STORAGE = 100;
    private static final int RC_CAMERA = 3000;
    private int mShortAnimationDuration;
    /**
     * Server time string stored by serverTime and passed as the current time to
     * SelectTimeActivity.
     */
    private String appointmentTime;
    private String imageUrl;
    /**
     * Both are set by goDetail before the camera permission request; they hold an empty path and
     * -1 until then.
     */
    private String nameImages = "";
    private int posImages = -1;
    /**
     * Paid flag from the last detail load; when it is true, dialogCollect asks for 0.
     */
    private boolean isPaid = false;
    private Uri fileUri;
    private String isRequstedForTime;
    /**
     * Payable amount plus product amount from the last detail load, with the payable fraction
     * dropped; dialogCollect and the completion message add convinienceFee to it.
     */
    private int payAbleAmount = 0;
    /**
     * Convenience fee from the detail load, cast to int so any fraction is dropped; for example,
     * 49.9 becomes 49.
     */
    private int convinienceFee = 0;
    LoginResponse login_response;
    private TransferUtility transferUtility;
    /**
     * Payment method from the detail load; the status fetch uses the method in its own reply to
     * choose the step panel.
     */
    private int paymentMethod = 0;
    /**
     * Order request filled over the screen's life: fetchData sets the parlor id and coordinates,
     * product events set the product list, and productOrder adds the rest just before sending.
     */
    ProductOrder productPost;
    /**
     * Products the employee has picked, in pick order, maintained by the ProductList event
     * handler.
     */
    ArrayList<ProductList> productList;
    private ProductAppointmentAdapter productAdapter;
    /**
     * Sellable products from the status fetch; after a recorded payment, each one is marked not
     * added and handed back to productAdapter.
     */
    ArrayList<ProductListData> items;


    /**
     * Order matters here: setContentView must come before setToolBar and every findViewById,
     * getUserData must fill login_response before anything reads it, and ButterKnife.bind must run
     * before the bound buttons get their listeners below. The detail itself is loaded in onResume,
     * which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_appointment_not_allot);
        setToolBar();
        getUserData();
        // Registers for ProductList and RescheduleEvent events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        listImages = new ArrayList<>();
        productList = new ArrayList<>();
        items = new ArrayList<>();
        unbinder = ButterKnife.bind(this);
        mLoadingView = findViewById(R.id.loading_emp_details);
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        getBundleData();
        transferUtility = Util.getTransferUtility(getApplicationContext());
        // Products show in a two-column grid with 5 dp spacing; with nested scrolling off, the
        // grid scrolls with its parent layout.
        rec_product.setLayoutManager(new GridLayoutManager(this, 2));
        rec_product.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 5), true));
        rec_product.setHasFixedSize(true);
        rec_product.setNestedScrollingEnabled(false);
        productPost = new ProductOrder();
        // Fetches the server time asynchronously; until it returns, appointmentTime is null, and
        // that null is what the change-time button passes if tapped early.
        serverTime();
        txt_discount = findViewById(R.id.txt_bill_summary_discount);
        txt_tax = findViewById(R.id.txt_bill_summary_tax);
        tx_address = findViewById(R.id.txaddress);
        tx_map = findViewById(R.id.txt_googlemap);
        txt_service_total = findViewById(R.id.txt_service_total);
        txt_extra_discount = findViewById(R.id.txt_extra_discount);
        txt_bill_summary_freebee = findViewById(R.id.txt_bill_summary_freebee);
        llShowDealDialogue = findViewById(R.id.ll_show_deal_dialogue);
        linear_online = findViewById(R.id.linear_online);
        ll_biil_tax = findViewById(R.id.ll_biil_tax);
        ll_freebie_use = findViewById(R.id.ll_freebie_use);
        ll_coupon_use = findViewById(R.id.ll_coupon_use);
        ll_membership_credits_used = findViewById(R.id.ll_membership_credits_used);
        ll_extra_discount = findViewById(R.id.ll_extra_discount);
        ll_subs_use = findViewById(R.id.ll_subs_use);
        ll_subs_amount = findViewById(R.id.ll_subs_amount);
        txt_membership_credits_used = findViewById(R.id.txt_membership_credits_used);
        txt_bill_summary_coupon = findViewById(R.id.txt_bill_summary_coupon);
        txt_bill_summary_subs_price = findViewById(R.id.txt_bill_summary_subs_price);
        txt_bill_summary_subs = findViewById(R.id.txt_bill_summary_subs);
        txt_close_apt = findViewById(R.id.txt_close_apt);
        txt_start_appt.setAlpha(0.5f);
        txt_start_appt.setClickable(false);
        // Yes and no post status 1 and 2 through acceptRejectAppointment.
        txt_yes.setOnClickListener(v -> acceptRejectAppointment(1));
        txt_no.setOnClickListener(v -> acceptRejectAppointment(2));
        txt_start_appt.setOnClickListener(v -> startAppointment(edt_otp.getText().toString()));
        txt_complete_app.setOnClickListener(v -> completeAppointment());
        // The intent carries the appointment id and the server time string stored by serverTime.
        txt_change_time.setOnClickListener(v -> startActivity(new Intent(this, SelectTimeActivity.class)
                .putExtra(SelectTimeActivity.APPOINTMENT_ID, apptId).putExtra(SelectTimeActivity.CURRENT_TIME, appointmentTime)));
    }

    /**
     * Reads the saved login object from SnappyDB under the key loginDetail. The finally block
     * closes the database even when a read throws. If the key is absent, login_response stays
     * null, yet setData, acceptRejectAppointment and productOrder all expect it to be set.
     */
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getApplicationContext());
            try {
                // Checks for the key first, so a missing login leaves login_response null instead
                // of reaching the catch.
                if (snappyDB.exists("loginDetail")) {
                    login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the picked image path and position, then asks for camera and storage permission
     * together, but only when camera permission is not yet granted; RC_CAMERA tags the request.
     */
    public void goDetail(String path, int pos) {
        posImages = pos;
        nameImages = path;
        String[] permissions = new
                String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, MissedAppointmentDetail.RC_CAMERA);
        }
    }

    /**
     * Uses the layout's toolbar as the action bar, with a white title, the appointments string and
     * an up arrow that onOptionsItemSelected routes to onBackPressed.
     */
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.appointments));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Takes the appointment id from the Appmnt_id extra, then starts the status fetch; when the
     * extra is missing, apptId stays null and the fetch is still sent.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("Appmnt_id") != null) {
            apptId = bundle.getString("Appmnt_id");
        }
        fetchAppointStatus();
    }


    /**
     * Loads the appointment detail and rebuilds every detail view from it; it runs on each
     * onResume and again after the OK on the completion dialog. The loading view stays up until
     * the reply arrives. On an unsuccessful reply or a network failure, only a toast is shown and
     * the detail wrapper stays hidden.
     */
    private void fetchData() {
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutEmpDetail.setVisibility(View.GONE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Emp_Appointment_detail_Post emp_appointment_detail_post = new Emp_Appointment_detail_Post();
        emp_appointment_detail_post.setAppointmentId(apptId);
        ai.getMissedAptDetail(emp_appointment_detail_post).enqueue(new Callback<AppointmentDetailsResponse>() {
            @Override
            public void onResponse(Call<AppointmentDetailsResponse> call, final Response<AppointmentDetailsResponse> response) {
                if (response.isSuccessful() && response != null) {
                    mLoadingView.setVisibility(View.GONE);
                    txt_close_apt.setVisibility(View.GONE);
                    txt_missed_message.setText(response.body().getData().getMissedReason());
                    // Cleared first so that a reload does not append the product rows a second
                    // time.
                    ll_products.removeAllViews();
                    // When user products are present, both the product and service cards are
                    // hidden and the totals label changes to Product Total; without them, only the
                    // product card is hidden.
                    if (response.body().getData().getUserProducts() != null && response.body().getData().getUserProducts().size() > 0) {
                        card_product.setVisibility(View.GONE);
                        card_service.setVisibility(View.GONE);
                        for (int i = 0; i < response.body().getData().getUserProducts().size(); i++) {
                            LayoutInflater vi;
                            vi = getLayoutInflater();
                            View v = vi.inflate(R.layout.row_product_list, null);
                            TextView txt_service_name = (TextView) v.findViewById(R.id.txtView_sevice_name);
                            TextView txt_service_price = (TextView) v.findViewById(R.id.txtView_price);
                            // Each row reads the name, three spaces, then x and the quantity, for
                            // example "   x 2"; the price is cast to int, so 199.99 shows as ₹199.
                            txt_service_name.setText(response.body().getData().getUserProducts().get(i).getName() + "   x " + response.body().getData().getUserProducts().get(i).getQuantity());
                            int order_price = (int) response.body().getData().getUserProducts().get(i).getPrice();
                            txt_service_price.setText("\u20b9" + order_price);
                            ll_products.addView(v);
                        }
                        txt_service_total_text.setText("Product Total");

                    } else {
                        card_product.setVisibility(View.GONE);

                    }
                    // The date comes from formatTime and the arrival time from formatTimeArrival,
                    // both using the same start string; the arrival time is 15 minutes earlier
                    // than the shifted start.
                    txtView_time.setText(formatTime(response.body().getData().getStartsAt()));


                    txtView_arr_time.setText(formatTimeArrival(response.body().getData().getStartsAt()));
                    // Caches the values that dialogCollect and completeAppointment read later.
                    paymentMethod = response.body().getData().getPaymentMethod();
                    isPaid = response.body().getData().getPaid();
                    isRequstedForTime = response.body().getData().isHomeServiceAppointmentRequestDateString();
                    convinienceFee = (int) response.body().getData().getConvenienceFee();
                    // intValue drops any fraction from the payable amount before the product
                    // amount is added; for example, a payable amount of 499.5 with products of 200
                    // gives 699.
                    payAbleAmount = (response.body().getData().getPayableAmount().intValue() + response.body().getData().getProductAmount());
                    txtViewClientName.setText(response.body().getData().getClient().getName());
                    txtViewClientNumber.setText(response.body().getData().getClient().getPhoneNumber());

                    // Same sum as payAbleAmount; the convenience fee is kept out of this header
                    // total and shown on its own row, while the bill-summary total in setData does
                    // add it.
                    int total_money = response.body().getData().getPayableAmount().intValue() + response.body().getData().getProductAmount();
                    if (response.body().getData().getConvenienceFee() > 0) {
                        linear_conv_fee.setVisibility(View.VISIBLE);
                        txt_convenienceFee.setText("(+)\u20b9" + String.valueOf((response.body().getData().getConvenienceFee())));
                    } else {
                        linear_conv_fee.setVisibility(View.GONE);
                    }
                    txtViewGrandTotal.setText("\u20b9" + total_money);
                    // The parlor id goes into productPost so that a later productOrder orders
                    // against this appointment's parlor.
                    productPost.setParlorId(response.body().getData().getParlorId());
                    txtViewTotalTax.setText("\u20b9" + response.body().getData().getTax());
                    // Subtotal less loyalty points, advance credits and membership discount; for
                    // example, 1000 - (100 + 50 + 0) = 850, and because Math.ceil returns a double
                    // the label reads ₹850.0.
                    int subTotal = response.body().getData().getSubtotal() - (response.body().getData().getLoyalityPoints() + response.body().getData().getAdvanceCredits() + response.body().getData().getMembershipDiscount());
                    txtViewSUbTotal.setText("\u20b9" + Math.ceil(subTotal));
                    setData(response.body().getData());
                    // With at least one payment method, the first method's name is shown along
                    // with its amount plus the subscription and product amounts; that sum is a
                    // double, so 500 + 0 + 200 shows as ₹700.0. With no methods, Not Selected is
                    // shown with payable plus products as an int.
                    if (response.body().getData().getAllPaymentMethods().size() > 0) {
                        txtViewMethod.setText(response.body().getData().getAllPaymentMethods().get(0).getName());
                        double amtAC = response.body().getData().getAllPaymentMethods().get(0).getAmount().intValue() + response.body().getData().getSubscriptionAmount() + response.body().getData().getProductAmount();
                        txtViewAmount.setText("\u20b9" + String.valueOf(amtAC));
                    } else {
                        txtViewMethod.setText("Not Selected");
                        int amount = response.body().getData().getPayableAmount().intValue() + response.body().getData().getProductAmount();
                        txtViewAmount.setText(AppConstant.CURRENCY + amount);
                    }

                    // Cleared first so that each reload rebuilds the service rows instead of
                    // adding to them.
                    linearLayoutServices.removeAllViews();
                    for (int i = 0; i < response.body().getData().getServices().size(); i++) {

                        LayoutInflater vi;
                        vi = getLayoutInflater();
                        View v = vi.inflate(R.layout.row_employee_detail_inflate, null);
                        TextView txt_service_name = (TextView) v.findViewById(R.id.txtView_sevice_name);
                        TextView txt_service_brand_name = (TextView) v.findViewById(R.id.txtView_brand_name);
                        LinearLayout linearLayoutDetail = (LinearLayout) v.findViewById(R.id.ll_service_detail);
                        LinearLayout linearLayoutDetail_package = (LinearLayout) v.findViewById(R.id.ll_package_detail);
                        LinearLayout ll_stylist = (LinearLayout) v.findViewById(R.id.ll_stylist);
                        ll_stylist.setVisibility(View.GONE);
                        TextView txt_service_price = (TextView) v.findViewById(R.id.txtView_price);
                        TextView txt_emop_name = (TextView) v.findViewById(R.id.txtView_emp_name);
                        TextView txt_service_time = (TextView) v.findViewById(R.id.txtView_service_time);
                        View view_border = v.findViewById(R.id.view_border);
                        // The divider appears above every row except the first.
                        if (i > 0) {
                            view_border.setVisibility(View.VISIBLE);
                        } else {
                            view_border.setVisibility(View.GONE);
                        }
                        txt_service_name.setText(response.body().getData().getServices().get(i).getName() + "   x " + response.body().getData().getServices().get(i).getCount());
                        // Service prices are hidden; each row shows the count and the estimated
                        // minutes instead.
                        txt_service_price.setVisibility(View.GONE);
                        txt_service_time.setText(response.body().getData().getServices().get(i).getEstimatedTime().intValue() + " Minutes");
                        // The code is copied into an effectively final local so that the click
                        // listener can pass it to getDescription.
                        int code = response.body().getData().getServices().get(i).getCode();
                        txt_service_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDescription(code);
                            }

                        });

                        // Only the first assigned employee is named; with none, the name view
                        // keeps its layout text.
                        if (response.body().getData().getServices().get(i).getEmployees().size() > 0) {
                            txt_emop_name.setText(response.body().getData().getServices().get(i).getEmployees().get(0).getName());
                        }
                        if (response.body().getData().getServices().get(i).getBrandProductDetail() != null && response.body().getData().getServices().get(i).getBrandProductDetail().length() > 0) {
                            txt_service_brand_name.setVisibility(View.VISIBLE);
                            txt_service_brand_name.setText("(" + response.body().getData().getServices().get(i).getBrandProductDetail() + ")");
                        } else {
                            txt_service_brand_name.setVisibility(View.GONE);
                        }


                        // When service details exist, they replace the plain detail block with one
                        // row each: the title in bold, then a dash and the description, rendered
                        // through Html.fromHtml.
                        if (response.body().getData().getServices().get(i).getServiceDetail().size() > 0) {
                            linearLayoutDetail_package.setVisibility(View.VISIBLE);
                            linearLayoutDetail.setVisibility(View.GONE);

                            linearLayoutDetail_package.removeAllViews();
                            for (int j = 0; j < response.body().getData().getServices().get(i).getServiceDetail().size(); j++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.product_item_description_dot, null);
                                Typeface tf = ResourcesCompat.getFont(MissedAppointmentDetail.this, R.font.lato_regular);
                                TextView txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                                txt_desc.setTypeface(tf);
                                txt_desc.setText(Html.fromHtml(("<html><body><font color=black><small><b>" + response.body().getData().getServices().get(i).getServiceDetail().get(j).getTitle() + "</b>" + "</small></font></body></html>") + " - <small>" + response.body().getData().getServices().get(i).getServiceDetail().get(j).getDescription() + "</small>"));
                                linearLayoutDetail_package.addView(view);
                            }
                        } else {
                            linearLayoutDetail_package.setVisibility(View.GONE);
                        }
                        linearLayoutServices.addView(v);
                    }

                    linearLayoutEmpDetail.setVisibility(View.VISIBLE);
                    // The address text is the street address, then a Near line when the landmark
                    // is non-empty, then the city appended at the end.
                    if (response.body().getData().getCustomerAddress() != null) {
                        if (response.body().getData().getCustomerAddress().getAddress() != null) {
                            String address = response.body().getData().getCustomerAddress().getAddress();
                            if ((response.body().getData().getCustomerAddress().getLandmark() != null && response.body().getData().getCustomerAddress().getLandmark().length() > 0)) {
                                address += "\nNear " + response.body().getData().getCustomerAddress().getLandmark();
                            }
                            address += response.body().getData().getCustomerAddress().getCity();
                            tx_address.setText(address);
                        }
                        // The directions row shows only when both coordinates are present, neither
                        // is the string "0", and the longitude is not the string "20"; because
                        // these are string comparisons, a value such as "0.0" passes.
                        if (response.body().getData().getCustomerAddress().getLatitude() != null && !response.body().getData().getCustomerAddress().getLatitude().equals("0") &&
                                response.body().getData().getCustomerAddress().getLongitude() != null && !response.body().getData().getCustomerAddress().getLongitude().equals("0")
                                && !response.body().getData().getCustomerAddress().getLongitude().equals("20")) {

                            // The coordinates also go into productPost for a later productOrder.
                            ll_direction.setVisibility(View.VISIBLE);
                            productPost.setLatitude(response.body().getData().getCustomerAddress().getLatitude());

                            productPost.setLongitude(response.body().getData().getCustomerAddress().getLongitude());
                            tx_map.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The maps query carries the latitude, longitude and address
                                    // name, and setPackage limits the intent to the maps app.
                                    Uri gmmIntentUri =
                                            Uri.parse("http://maps.google.com/maps?q=" + response.body().getData().getCustomerAddress().getLatitude() + "," + response.body().getData().getCustomerAddress().getLongitude() + "(" + response.body().getData().getCustomerAddress().getName() + ")&iwloc=A&hl=es");
                                    // Create a Uri from an intent string. Use the result to create an Intent.
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                                    // Make the Intent explicit by setting the Google Maps package
                                    mapIntent.setPackage("com.google.android.apps.maps");

                                    startActivity(mapIntent);
                                }
                            });


                        } else {
                            ll_direction.setVisibility(View.GONE);
                        }
                    } else {

                        // With no customer address, the address text is cleared and the map link
                        // is hidden.
                        tx_address.setText("");
                        tx_map.setVisibility(View.GONE);
                    }


                } else {
                    mLoadingView.setVisibility(View.GONE);
                    Toast.makeText(MissedAppointmentDetail.this, "Unable to load appointment details", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AppointmentDetailsResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);
                Toast.makeText(MissedAppointmentDetail.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Blocks back navigation while the pending-appointment id in shared preferences equals this
     * appointment. startAppointment sets that id, and completeAppointment and setData clear it, so
     * the user cannot leave between starting and completing.
     */
    @Override
    public void onBackPressed() {
        if (BeuSalonsSharedPrefrence.getPendingAppointment().equalsIgnoreCase(apptId)) {
            Toast.makeText(getApplicationContext(), "You Can Not Back Before Completing Appointment", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fills the bill summary and the role-dependent section from one detail reply; fetchData calls
     * it after the header totals are set.
     */
    private void setData(final AppoinrmentDetailsData data) {

        // Reads login_response, so getUserData must have found a stored login.
        if (login_response.getBody().getuType() == 3 && data.getStatus() != 3) {
            ll_complete_section.setVisibility(View.VISIBLE);
        } else {
            ll_complete_section.setVisibility(View.GONE);
            txt_change_time.setVisibility(View.GONE);

        }
        // When a reload sees status 3 or 2, this clears the back-button lock for this appointment
        // even if completeAppointment never succeeded here.
        if ((data.getStatus() == 3 || data.getStatus() == 2) && BeuSalonsSharedPrefrence.getPendingAppointment().equalsIgnoreCase(apptId)) {
            BeuSalonsSharedPrefrence.setPendingAppointment("");
        }
        if (data.getCreditUsed() > 0) {
            ll_membership_credits_used.setVisibility(View.VISIBLE);
            txt_membership_credits_used.setText("(-) " + AppConstant.CURRENCY + data.getCreditUsed());
        } else {
            ll_membership_credits_used.setVisibility(View.GONE);
        }
        int discount = data.getDiscount();

        txt_menu_price.setText(AppConstant.CURRENCY + data.getSubtotal());
        // The discount line always shows, with 0 when there is no positive discount.
        if (discount > 0) {
            txt_discount.setText("(-) " + AppConstant.CURRENCY + discount);
        } else {
            txt_discount.setText("(-) " + AppConstant.CURRENCY + "0");

        }
        // Subscription loyalty appears as a deduction only when it is positive.
        if (data.getLoyalitySubscription() > 0) {
            ll_subs_use.setVisibility(View.VISIBLE);
            txt_bill_summary_subs.setText("(-) " + AppConstant.CURRENCY + data.getLoyalitySubscription());
        } else {
            ll_subs_use.setVisibility(View.GONE);

        }
        int packageDiscount = (int) data.getPackageDiscount();
        if (packageDiscount > 0) {
            ll_extra_discount.setVisibility(View.GONE);
            txt_extra_discount.setText("(-) " + AppConstant.CURRENCY + packageDiscount);
        } else {
            ll_extra_discount.setVisibility(View.GONE);
        }

        // The subscription amount row appears only for a paid appointment with a positive
        // subscription amount.
        if (data.getSubscriptionAmount() > 0 && data.getPaid()) {
            ll_subs_amount.setVisibility(View.VISIBLE);
            txt_bill_summary_subs_price.setText("(+) " + AppConstant.CURRENCY + data.getSubscriptionAmount());
        } else {
            ll_subs_amount.setVisibility(View.GONE);
        }

        // The service total is subtotal plus tax plus product amount, rounded up; for example,
        // 1000 + 180 + 200 = 1380, shown as 1380.0 after the currency prefix.
        double subtotal = data.getSubtotal()
                + data.getTax()
                + data.getProductAmount();


        txt_service_total.setText(AppConstant.CURRENCY + Math.ceil(subtotal));

        // Takes credits used and loyalty points off that total, then adds the subscription amount
        // and the convenience fee whether or not the appointment is paid; for example, 1380 - (100
        // + 50) + 0 + 49 = 1279, shown as 1279.0.
        double grand_total = subtotal - (data.getCreditUsed() + data.getLoyalityPoints());
        if (data.getPaid()) {
            grand_total = grand_total + data.getSubscriptionAmount();
            grand_total = grand_total + data.getConvenienceFee();
        } else {
            grand_total = grand_total + data.getSubscriptionAmount();
            grand_total = grand_total + data.getConvenienceFee();
        }
        txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + Math.ceil(grand_total));


        if (data.getTax() > 0) {
            ll_biil_tax.setVisibility(View.VISIBLE);
            txt_tax.setText("(+) " + AppConstant.CURRENCY + data.getTax());
        } else {
            ll_biil_tax.setVisibility(View.GONE);
        }
        // The freebie line shows the loyalty points left after subscription and coupon points; for
        // example, 300 - 100 - 50 = 150 shows (-) 150, and a result of 0 or less hides the row
        // even though points were used.
        if (data.getLoyalityPoints() > 0) {
            ll_freebie_use.setVisibility(View.VISIBLE);
            int val = (data.getLoyalityPoints() - (int) data.getLoyalitySubscription() - (int) data.getCouponLoyalityPoints());
            if (val > 0) {
                txt_bill_summary_freebee.setText("(-) " + val);
            } else {
                ll_freebie_use.setVisibility(View.GONE);
            }
        } else {
            ll_freebie_use.setVisibility(View.GONE);
        }
        if (data.getCouponLoyalityPoints() > 0) {
            ll_coupon_use.setVisibility(View.VISIBLE);
            txt_bill_summary_coupon.setText("(-) " + (int) data.getCouponLoyalityPoints());
        } else {
            ll_coupon_use.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the base context with ViewPump before onCreate runs, so its interceptors apply to
     * every view this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Posts the appointment id to the home-images endpoint; only an HTTP success whose body has
     * the success flag set changes anything. The status maps to a panel key: 1 to 0, 7 to 1, 4 to
     * 2, and 6 to 3 or 4. Any other status leaves the panels as they are. A failure is only
     * logged.
     */
    private void fetchAppointStatus() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost startPost = new StartAppointmentPost();
        startPost.setAppointmentId(apptId);
        ai.getHomeImages(startPost).enqueue(new Callback<ImagesResponseData>() {
            @Override
            public void onResponse(Call<ImagesResponseData> call, final Response<ImagesResponseData> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(MissedAppointmentDetail.this);
                    // userId and otpgot are kept for completeAppointment.
                    userId = response.body().getData().getUserId();
                    otpgot = response.body().getData().getOtp();
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rec_pics.setLayoutManager(mLayoutManager);
                    if (response.body().getData().getStatus() == 1) {
                        enableDisableviews(0);
                    } else if (response.body().getData().getStatus() == 7) {
                        enableDisableviews(1);
                    } else if (response.body().getData().getStatus() == 6) {
                        // For status 6, payment method 5 also reveals the received label and picks
                        // panel 4; any other method picks panel 3.
                        if (response.body().getData().getPaymentMethod() == 5) {
                            txt_recieved.setVisibility(View.VISIBLE);
                            enableDisableviews(4);
                        } else {
                            enableDisableviews(3);
                        }
                    } else if (response.body().getData().getStatus() == 4) {
                        enableDisableviews(2);
                    }
                    // A new image adapter is built from the server list on every successful fetch,
                    // replacing any earlier one.
                    adapter = new AppointmentImageAdapter(MissedAppointmentDetail.this, response.body().getData().getImages());
                    rec_pics.setAdapter(adapter);
                    // With products, the grid gets a new adapter and items keeps the list; with
                    // none, the buy label is hidden and productAdapter is not created.
                    if (response.body().getData().getProducts().size() > 0) {

                        items = response.body().getData().getProducts();
                        productAdapter = new ProductAppointmentAdapter(MissedAppointmentDetail.this, response.body().getData().getProducts());
                        rec_product.setAdapter(productAdapter);
                    } else {

                        txtx_buy_product.setVisibility(View.GONE);

                    }


                }
            }

            @Override
            public void onFailure(Call<ImagesResponseData> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });


    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so the pending-appointment lock applies
     * to it too.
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

    /**
     * Opens the collection dialog with 0 when the appointment is paid, otherwise with the payable
     * amount plus the convenience fee; for example, 699 + 49 gives "748". Both values come from
     * the last fetchData.
     */
    public void dialogCollect() {
        FragmentManager fm = getSupportFragmentManager();
        String amountToCollect = isPaid ? "0" : String.valueOf(payAbleAmount + convinienceFee);
        CompletHomeAppointmentDialog completHomeAppointmentDialog = CompletHomeAppointmentDialog.newInstance(amountToCollect);
        completHomeAppointmentDialog.show(fm, "fragment_edit_name");
    }


    /**
     * Reloads the detail each time the activity comes back to the foreground, for example on
     * return from SelectTimeActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchData();
    }

    /**
     * Fetches the description for one service code and shows it in a dialog, one formatted row per
     * entry; tapping the deal area of the dialog closes it. A failure is only logged.
     */
    private void getDescription(int serviceCode) {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        mLoadingView.setVisibility(View.VISIBLE);
        ai.getDescription(serviceCode).enqueue(new Callback<DescriptionResponse>() {
            @Override
            public void onResponse(Call<DescriptionResponse> call, final Response<DescriptionResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingView.setVisibility(View.GONE);

                    if (response.body() != null) {
                        Typeface tf = ResourcesCompat.getFont(MissedAppointmentDetail.this, R.font.lato_regular);
                        final Dialog dialog = new Dialog(MissedAppointmentDetail.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_show_description);

                        // Reassigns the activity field to this dialog's view, replacing the one
                        // found in onCreate.
                        llShowDealDialogue = (LinearLayout) dialog.findViewById(R.id.ll_show_deal_dialogue);

                        LinearLayout ll_packag_contain = (LinearLayout) dialog.findViewById(R.id.ll_package_contain);
                        ll_packag_contain.removeAllViews();

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.product_item_description_dot, null);
                            TextView txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                            txt_desc.setTypeface(tf);
                            txt_desc.setText(Html.fromHtml(("<html><body><font color=black><small><b>" + response.body().getData().get(i).getTitle() + "</b>" + "</small></font></body></html>") + " - <small>" + response.body().getData().get(i).getDescription() + "</small>"));
                            ll_packag_contain.addView(view);
                        }

                        llShowDealDialogue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DescriptionResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }


    /**
     * Asks the server to send the start OTP for this appointment; a true success flag shows a
     * confirmation toast, and a false one shows the HTTP response message.
     */
    public void sendOtp() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost startPost = new StartAppointmentPost();
        startPost.setAppointmentId(apptId);
        mLoadingView.setVisibility(View.VISIBLE);
        ai.sendStartOtp(startPost).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, final Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);

                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            Toast.makeText(MissedAppointmentDetail.this, "OTP sent successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MissedAppointmentDetail.this, response.message() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Hides every step panel, then shows one: key 0 shows ll_step_, keys 1 to 3 show ll_step1 to
     * ll_step3, and any other key, 4 included, shows ll_step4.
     */
    public void enableDisableviews(int key) {

        ll_step_.setVisibility(View.GONE);
        ll_step1.setVisibility(View.GONE);
        ll_step2.setVisibility(View.GONE);
        ll_step3.setVisibility(View.GONE);
        ll_step4.setVisibility(View.GONE);
        if (key == 1) {
            ll_step1.setVisibility(View.VISIBLE);
        } else if (key == 2) {
            ll_step2.setVisibility(View.VISIBLE);
        } else if (key == 0) {
            ll_step_.setVisibility(View.VISIBLE);
        } else if (key == 3) {
            ll_step3.setVisibility(View.VISIBLE);
        } else {
            ll_step4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts status 4 with the typed OTP. Any non-null reply body shows step panel 2, the same
     * panel the status fetch picks for status 4. It also stores this id as the pending
     * appointment, which locks the back button.
     */
    public void startAppointment(String otp) {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost homeStatusPost = new StartAppointmentPost();
        homeStatusPost.setAppointmentId(apptId);
        homeStatusPost.setOtp(otp);
        homeStatusPost.setStatus(4);

        mLoadingView.setVisibility(View.VISIBLE);
        ai.startHomeServiceAppointment(homeStatusPost).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);
                    if (response.body() != null) {
                        enableDisableviews(2);
                        BeuSalonsSharedPrefrence.setPendingAppointment(apptId);

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Posts status 7; a non-null reply body shows step panel 1, matching the panel the status
     * fetch picks for status 7.
     */
    public void LeftFromHome() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost homeStatusPost = new StartAppointmentPost();
        homeStatusPost.setAppointmentId(apptId);
        homeStatusPost.setStatus(7);
        mLoadingView.setVisibility(View.VISIBLE);
        ai.startHomeServiceAppointment(homeStatusPost).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);

                    if (response.body() != null) {
                        enableDisableviews(1);

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * On a success flag, stores the server's time string in appointmentTime for the change-time
     * button and hides the loading view; the other branches only log.
     */
    private void serverTime() {
        ServiceGenerator.getClient().create(ApiInterface.class)
                .getServerTime()
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, retrofit2.Response<GenericResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                Log.i("servertime", "in the success");
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
                                SimpleDateFormat sdj = new SimpleDateFormat("hh:mm a");
                                appointmentTime = response.body().getData();
                                mLoadingView.setVisibility(View.GONE);

                            } else {
                                Log.i("servertime", "in the unsuccessful");

                            }
                        } else {
                            Log.i("servertime", "in the response else");

                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Log.i("servertime", "i'm in failure: " + t.getCause() + " " + t.getStackTrace());
                    }
                });
    }

    /**
     * Posts status 3 with otpgot and userId from the status fetch rather than the typed OTP, so it
     * depends on that fetch having succeeded. A non-null reply clears the pending id, which
     * unlocks back navigation, then shows a toast and a confirmation dialog.
     */
    private void completeAppointment() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        StartAppointmentPost homeStatusPost = new StartAppointmentPost();
        homeStatusPost.setAppointmentId(apptId);
        homeStatusPost.setStatus(3);
        homeStatusPost.setOtp(otpgot);
        homeStatusPost.setUserId(userId);

        mLoadingView.setVisibility(View.VISIBLE);
        ai.startHomeServiceAppointment(homeStatusPost).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);

                    if (response.body() != null) {
                        BeuSalonsSharedPrefrence.setPendingAppointment("");

                        Toast.makeText(MissedAppointmentDetail.this, "Appointment Has been Completed", Toast.LENGTH_LONG).show();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                MissedAppointmentDetail.this);
                        // The message shows the payable amount plus the convenience fee as one
                        // int; for example, 699 + 49 appears as 748 after the currency prefix.
                        alertDialogBuilder
                                .setMessage("Appointment Has been Completed." + AppConstant.CURRENCY + (payAbleAmount + convinienceFee))
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // OK reloads the detail so the new status and bill
                                                // are shown.
                                                fetchData();
                                                dialog.cancel();
                                            }
                                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Posts status 1 or 2 for this appointment with the logged-in employee's id. A true success
     * flag shows the success dialog. A false flag after status 2 goes straight to
     * AppointmentActivity, and after status 1 shows the fail dialog; both dialogs also lead to
     * AppointmentActivity.
     */
    private void acceptRejectAppointment(final int status) {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        AcceptRejectPost acceptRejectPost = new AcceptRejectPost();
        acceptRejectPost.setAppointmentId(apptId);
        acceptRejectPost.setEmployeeId(login_response.getBody().getuId());
        acceptRejectPost.setStatus(status);
        mLoadingView.setVisibility(View.VISIBLE);

        ai.changeStatusAppointment(acceptRejectPost).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, final Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    mLoadingView.setVisibility(View.GONE);
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showSuccessDialog();
                        } else {
                            if (status == 2) {
                                Intent intent = new Intent(MissedAppointmentDetail.this, AppointmentActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                showFailDialog();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Shows the assign-success dialog at wrap-content size; its yes button opens
     * AppointmentActivity and finishes this screen.
     */
    private void showSuccessDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_assign_success);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Throws NullPointerException at once if the dialog has no window, before its attributes
        // are copied.
        Objects.requireNonNull(dialog.getWindow());
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView textView = dialog.findViewById(R.id.txt_yes);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MissedAppointmentDetail.this, AppointmentActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Not shown while the activity is finishing, so no dialog is put over a screen that is
        // closing; the size is applied right after show.
        if (!this.isFinishing()) {
            dialog.show();
            dialog.getWindow().setAttributes(lp);

        }

    }

    /**
     * Follows the same steps as showSuccessDialog but with the assign-failed layout; its yes
     * button also opens AppointmentActivity and finishes this screen.
     */
    private void showFailDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_assign_failed);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Objects.requireNonNull(dialog.getWindow());
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView textView = dialog.findViewById(R.id.txt_yes);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MissedAppointmentDetail.this, AppointmentActivity.class);
                startActivity(intent);
                finish();
            }
        });

        if (!this.isFinishing()) {
            dialog.show();
            dialog.getWindow().setAttributes(lp);

        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregisters the subscription made in onCreate so the bus no longer holds this activity once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Adds a picked product to productList; on a remove event, it instead drops entries whose
     * product id matches ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProductList event) {
        if (event.isRemove()) {
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).getProductId().equalsIgnoreCase(event.getProductId())) {
                    productList.remove(i);
                }
            }
        } else {
            productList.add(event);
        }
        // Set after every event so that productPost carries the current list.
        productPost.setProducts(productList);
    }

    /**
     * Shows the rescheduled time, as hour and minute, in the same view that a detail load fills
     * with a date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RescheduleEvent event) {
        txtView_time.setText(formatRescheduleTime(event.time));
    }


    /**
     * Parses the start string with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS in the device time zone,
     * adds 5 hours 30 minutes, and returns only the day, full month name and two-digit year, so a
     * shift past midnight moves the date forward one day.
     */
    private String formatTime(String sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;

        try {

            date = sdf.parse(sTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            date = cal.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        sdf = new SimpleDateFormat("dd-MMMM-yy");
        return sdf.format(date);
    }

    /**
     * Parses text in the pattern EEE MMM dd yyyy HH:mm:ss and returns only the 12-hour time; for
     * example, 14:30:00 in the input gives 02:30 PM in an English locale. The Calendar round trip
     * leaves the value unchanged.
     */
    private String formatRescheduleTime(String sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        Date date = null;

        try {

            date = sdf.parse(sTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            date = cal.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(date);
    }

    /**
     * Parses the same way as formatTime but adds 5 hours 15 minutes and returns the 12-hour time;
     * for example, a parsed 10:00 gives 03:15 PM in an English locale.
     */
    private String formatTimeArrival(String sTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;

        try {

            date = sdf.parse(sTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 15);
            date = cal.getTime();


        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(date);
    }

    /**
     * Sends the picked products as an order on this appointment, with payment method "1" and the
     * employee id taken from login_response. On success, it clears the product list and records a
     * payment for the returned product amount against the returned appointment id. With no
     * products, it only shows a toast.
     */
    public void productOrder() {
        if (productPost.getProducts() != null && productPost.getProducts().size() != 0) {
            ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
            productPost.setHomeServiceAppointmentId(apptId);
            productPost.setPaymentMethod("1");
            productPost.setHomeServiceEmployeeId(login_response.getBody().getuId());
            mLoadingView.setVisibility(View.VISIBLE);

            ai.orderProductinAppointment(productPost).enqueue(new Callback<AppointmentDetailsResponse>() {
                @Override
                public void onResponse(Call<AppointmentDetailsResponse> call, final Response<AppointmentDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        // Cleared before the payment call so the same picks are not ordered again.
                        productPost.getProducts().clear();
                        // Casts the returned product amount to double and passes an empty payment
                        // id with payment method 1.
                        bookCashPayment("", (double) response.body().getData().getProductAmount(), 1, response.body().getData().getAppointmentId());
                    }
                }

                @Override
                public void onFailure(Call<AppointmentDetailsResponse> call, Throwable t) {
                    Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Please Add Products ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records a payment with the given id, amount, method and appointment id; on success, it shows
     * a confirmation whose OK resets the product grid. The loading view that productOrder shows is
     * hidden here only on success, and a network failure shows a toast.
     */
    public void bookCashPayment(String payment_id, final Double amount, int payment_method, String appointmentId) {
        PaymentSuccessPost paymentSuccessPost = new PaymentSuccessPost();
        paymentSuccessPost.setRazorpay_payment_id(payment_id);
        paymentSuccessPost.setAmount(amount);
        paymentSuccessPost.setAppointmentId(appointmentId);
        paymentSuccessPost.setPaymentMethod(payment_method);
        Log.i("BillSummar", "value in payable amt bookcashpayment api: " + String.valueOf(amount));
        // The access token and user id come from shared preferences, not from login_response.
        paymentSuccessPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        paymentSuccessPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.captureCodProduct(paymentSuccessPost).enqueue(new Callback<PaymentSuccessResponse>() {
            @Override
            public void onResponse(Call<PaymentSuccessResponse> call, Response<PaymentSuccessResponse> response) {

                Log.i("TAG", "i'm in cash payment success response ");
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mLoadingView.setVisibility(View.GONE);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            MissedAppointmentDetail.this);

                    // set dialog message
                    alertDialogBuilder
                            .setMessage("Your Appointment created successfully")
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // Clears the added flag on every sellable item so the
                                            // grid shows nothing picked after the order is
                                            // recorded.
                                            for (int i = 0; i < items.size(); i++) {
                                                items.get(i).setAdded(false);
                                            }
                                            productAdapter.setData(items);
                                            dialog.cancel();
                                        }
                                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }


            }

            @Override
            public void onFailure(Call<PaymentSuccessResponse> call, Throwable t) {
                Toast.makeText(MissedAppointmentDetail.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                Log.i("TAG", "i'm in payment failure response ");


            }
        });

    }

}
