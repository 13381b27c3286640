/*
 * Runs a cart checkout screen. It reads the stored cart from SnappyDB, sends it to the server with
 * the chosen delivery address, payment mode and redeemed credits, and draws the priced bill the
 * server returns. Loading the cart, picking an address, switching payment mode, redeeming credits
 * and editing the cart all lead back to createAppointment, whose response goes through updateData
 * and setSaveMore to refresh the totals, loyalty rows and pay button. Pressing pay runs
 * checkMinimum and gotoPay, which either records a no-gateway order through bookCashPayment or
 * opens a Razorpay or Paytm checkout. Finished payments and Razorpay errors start a result
 * activity and close this one. The request (appointmentPost), the last response
 * (appointmentDetailResponse), the rounded total (payable_amount) and the server ids appt_id,
 * orderId and offerId are shared fields, so payment depends on a createAppointment response having
 * arrived first.
 */
package com.employee.app.Products;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.Utility.UserCartTask;
import com.employee.app.Products.adapters.UserCartAdapter;
import com.employee.app.Products.pojo_classes.AppointmentDetailDataResponse;
import com.employee.app.Products.pojo_classes.AppointmentDetailResponse;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.ChangePaymentModeEvent;
import com.employee.app.Products.pojo_classes.CustomerAddress;
import com.employee.app.Products.pojo_classes.InitPayTmPost;
import com.employee.app.Products.pojo_classes.InitPayTmResponse;
import com.employee.app.Products.pojo_classes.PaymentSuccessPost;
import com.employee.app.Products.pojo_classes.PaymentSuccessResponse;
import com.employee.app.Products.pojo_classes.Product;
import com.employee.app.Products.pojo_classes.Service;
import com.employee.app.Products.pojo_classes.SubscriptionSuggetion;
import com.employee.app.Products.pojo_classes.UserAddress;
import com.employee.app.Products.pojo_classes.UserAddressEvent;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.CheckConnection;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Razorpay's PaymentResultListener and ExternalWalletListener because razorpay() passes
 * this activity to Checkout.open. The gateway therefore reports back through onPaymentSuccess,
 * onPaymentError and onExternalWalletSelected on this same instance, and those handlers read the
 * fields the last server response filled in.
 */
public class PreparePayment extends AppCompatActivity implements PaymentResultListener, ExternalWalletListener {
    private TextView txtAddressTitle, txtAddressChange;
    Button buttonback;
    private boolean fromHome;
    private LinearLayout r_group, linearAddress, linear_back;
    private AppointmentDetailResponse appointmentDetailResponse;
    /**
     * Public extra-key constants for other classes. Within this class, onCreate reads only the
     * "product" and "appointment_post" extras, so these keys do not change how this screen
     * behaves.
     */
    public static final String CART_DATA = "cart_data";
    public static final String HOME_RESPONSE_DATA = "home_data";
    public static final String PRODUCT_DATA = "product_data";
    private String cart_data;
    public static final String FROM_SERVICE = "service_";
    private String home_response;
    private double serviceTotal = 0;
    private ImageView img_animation_remain, img_flat;
    private RelativeLayout linear_add_Sugg;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView txt_proceed, txt_coupon_name, txtBillSummaryGrandTotal, txt_discount, txt_tax, txt_menu_price, txt_menu_price_,
            txt_service_total, txt_save_per, txt_flat, txt_payable_amount, txt_checkout, txt_add_address, txt_delivery_sugg,
            txt_select_address, txt_select_location, txt_delivery_charge, txt_delivery_free, txt_freebie_term, txt_bill_summary_coupon, txt_bill_summary_freebee,
            txt_service_amount, txt_extra_discount, txt_prod_discount, txt_cod_charge, txt_membership_credits_used, txt_no_cash, txt_happy_flat, txt_happy_hour_discount, txt_bill_summary_subs_price, txt_sub_message, txt_bill_summary_subs;
    TextView txt_parlor_name, txt_timeDate, txt_subs_extend, txt_rating, txt_address1, txt_address2;
    private TextView txt_pay_via, txt_sugge_total, web_subs_, txt_sugg_menu_price, txt_save_sugg, txt_bcash_sugg, txt_usable_bcash, txt_usable_salonpass, txt_creditused, txt_subs_flash;
    private EditText etxt_refer_code;
    boolean isGold = false;
    private ProgressBar progressBar1;
    private UserCart user_cart;
    /**
     * Starts empty. In product mode it is seeded from the incoming appointment_post and is then
     * overwritten by updateData after each successful order response. It is sent back in the Paytm
     * init request and is put into every result-screen bundle as appointmentId.
     */
    private String appt_id = "";
    private boolean fromProducts = false;
    private RelativeLayout rl_subscription, rl_pay, rl_b_cash, rl_coupon, rl_select_payment;
    private LinearLayout rl_delivery;
    private RadioButton rad_bcash, rad_sub, rad_coupon;
    private LinearLayout linear_flat, linear_detail, linear_refer, linear_no_item, linear_, linear_no_item_container, ll_address, ll_sub_sugg, ll_product_discount;
    LinearLayout linear_beucredit, linear_online, ll_biil_tax, ll_extra_discount, ll_cod_charge, ll_happy_discount, ll_membership_credits_used, ll_applied_coupon, ll_creditused;
    LinearLayout ll_coupon_use, ll_freebie_use, ll_subs_use, ll_subs_trial, ll_save_more_container, ll_subs_amount, ll_container_price, ll_delivery_charge;
    private LinearLayout linearLayout_price;
    LinearLayout llShowDealDialogue;
    private boolean showAddress = true;
    private boolean firstTime = true;
    private boolean show_proceed = false;
    /**
     * Cart read from the SnappyDB key version_10 by getCardData. It is reset to null before each
     * read, so it is null whenever nothing is stored or the read fails. createAppointment then
     * sends no product list, and checkMinimum dereferences it outside product mode.
     */
    UserCart saved_cart = null;
    private boolean isFlatApplicable;
    public static final String BTN_PROCEED = "btn_proceed";
    public static final String SHOW_PROCEED = "show_proceed";
    private boolean isFlash = false;
    private static final String TAG = "PreparePayment";
    /**
     * Credits the server reports as available, kept so the redeem row's click handler can pass the
     * latest figure to showDialog; it is refreshed on each response that reports more than zero.
     */
    private double credit_available = 0;
    /**
     * Credits the user chose to redeem. Only showDialog assigns it, always with a whole number
     * between 1 and the available amount, capped at 500. createAppointment sends it only while it
     * is non-zero.
     */
    private double creditused = 0;
    private boolean from_service = false;
    private boolean click_coupon = false;
    private boolean from_home_salon = false;
    /**
     * The server's payable amount rounded up to a whole unit in updateData. razorpay() charges it
     * after multiplying by 100, bookCashPayment receives it as the amount, and gotoPay uses it to
     * choose between the gateway and a zero-amount booking.
     */
    private double payable_amount;
    public static final String FROM_HOME_HAS_SALONS = "com.beusalons.fromhome.salon";
    private boolean isCouponApplied = false;
    private String couponCode = "";
    /**
     * Paytm order parameters. The map stays empty until fetchPayTmData fills it from the server,
     * and gotoPay treats the presence of the CALLBACK_URL key as the signal to route an online
     * payment to payTM instead of Razorpay.
     */
    private HashMap<String, String> paramMap = new HashMap<>();
    private String encData = "";
    private String checkSum = "";
    public static boolean show_popup;
    AppEventsLogger logger;
    private String mobile, email;
    /**
     * 1 means cash and 2 means online, as set by setPaymentModeEvent; the default of 2 makes
     * online the starting mode. createAppointment translates 2 into request payment method 5 and
     * any other value into 1, while gotoPay and setSaveMore compare against the raw 1 and 2.
     */
    private int paymentMethod = 2;
    private RecyclerView recyclerView;
    private double priceForEvent;
    private List<Service> serviceList;
    private AppointmentPosts appointmentPost;
    /** The address picked in SavedAddressActivity (or just added); until then the newest stored one is used. */
    private UserAddress pickedAddress;
    private List<UserServices> list = new ArrayList<>();
    private boolean free_service = false;
    private static final String HOME_SALON_LIST = ".homesalonlist";
    private TextView txt_refer_code;
    /**
     * offerId and orderId are both copied from the order response only when the response carries a
     * non-null value, so a later response that omits them keeps the earlier ids. Razorpay options,
     * the Razorpay notes and the cash capture request all use them.
     */
    private String offerId = "";
    private String orderId = "";
    private boolean isWalletPaytm = false;
    /**
     * Network-failure retry counter for createAppointment. It is a field that is never reset, so
     * the three retries are shared by every createAppointment call made during this activity's
     * life, not granted per call.
     */
    private int retry;


    private void setToolBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Cart");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Order matters here. initData must bind every view before the product-extra check makes
     * rl_select_payment visible. The RecyclerView and the empty-state containers must also be
     * bound before getCardData, because getCardData fills them and then starts createAppointment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_payment);
        buttonback = (Button) findViewById(R.id.button_back);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();

        // Warms up the Razorpay checkout early so the first razorpay() call opens faster; it needs
        // only the application context, not a finished order.
        Checkout.preload(getApplicationContext());

        Bundle b = getIntent().getExtras();
        // A "product" extra switches the screen into product mode. Its appointment_post extra is
        // parsed by Gson into the AppointmentPosts request that seeds appointmentPost and appt_id.
        // Without that extra, appointmentPost stays null here, and only getCardData creates an
        // empty one.
        if (null != b && b.containsKey("product")) {
            fromProducts = true;
            appointmentPost = new Gson().fromJson(b.getString("appointment_post"), AppointmentPosts.class);
            appt_id = appointmentPost.getAppointmentId();
            rl_select_payment.setVisibility(View.VISIBLE);
        }


        txt_delivery_sugg = (TextView) findViewById(R.id.txt_delivery_sugg);
        rl_delivery = (LinearLayout) findViewById(R.id.rl_delivery);
        recyclerView = (RecyclerView) findViewById(R.id.rec_user_cart);
        linear_no_item_container = (LinearLayout) findViewById(R.id.linear_no_item_container);
        linear_no_item_container = (LinearLayout) findViewById(R.id.linear_no_item_container);
        recyclerView.setNestedScrollingEnabled(false);
        linearAddress = (LinearLayout) findViewById(R.id.linearAddress);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);


        // Copies a non-blank referral code into the request and into shared preferences. Nothing
        // in this handler sends it; it only reaches the server with the next createAppointment
        // call. Blank input only shows a prompt.
        txt_refer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxt_refer_code.getText().toString().trim().length() > 0) {
                    appointmentPost.setSubscriptionReferralCode(etxt_refer_code.getText().toString());
                    BeuSalonsSharedPrefrence.setSubsRefer(etxt_refer_code.getText().toString());
                } else {
                    Toast.makeText(v.getContext(), "Enter Subscription Refer Code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Product mode hides the price block, credit row and empty-cart panel before loading.
        // setProgressbaar(false) and the createAppointment response make the price block and
        // credit row visible again once a priced bill exists.
        if (fromProducts) {
            ll_container_price.setVisibility(View.GONE);
            linear_beucredit.setVisibility(View.GONE);
            linear_no_item.setVisibility(View.GONE);
            getCardData();
        }


        // Product mode shows the delivery-address prompt through setServiceAddress. Other modes
        // hide it, so no address section appears for them here.
        if (fromProducts) {
            linear_detail.setVisibility(View.GONE);
            setServiceAddress();
            if (!showAddress) {
                linearAddress.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                setServiceAddress();
            }
        } else {
            ll_address.setVisibility(View.GONE);
        }


        // Tapping the address prompt marks showAddress false and opens AddressActivityNew with
        // FROM_SAVED_ACTIVITY false. A chosen address is applied only when a UserAddressEvent
        // reaches onAddressPicked.
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddress = false;
                Intent intent = new Intent(v.getContext(), AddressActivityNew.class);
                intent.putExtra(AddressActivityNew.FROM_SAVED_ACTIVITY, false);
                startActivity(intent);
            }
        });
    }

    /**
     * Binds views and wires click handlers only. It sends no request and reads no intent data,
     * which is why onCreate can call it before the extras are examined.
     */
    private void initData() {

        txt_refer_code = (TextView) findViewById(R.id.img_btn_refer);
        ll_product_discount = (LinearLayout) findViewById(R.id.ll_product_discount);
        txt_prod_discount = (TextView) findViewById(R.id.txt_prod_discount);
        txt_no_cash = (TextView) findViewById(R.id.txt_no_cash);
        txt_happy_flat = (TextView) findViewById(R.id.txt_happy_flat);

        ll_applied_coupon = (LinearLayout) findViewById(R.id.ll_applied_coupon);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        txtAddressTitle = (TextView) findViewById(R.id.txtAddressTitle);
        txtAddressChange = (TextView) findViewById(R.id.txtAddressChange);
        txt_add_address = (TextView) findViewById(R.id.txt_add_address);
        txt_select_address = (TextView) findViewById(R.id.txt_select_address);
        txt_select_location = (TextView) findViewById(R.id.txt_select_location);
        txt_happy_hour_discount = (TextView) findViewById(R.id.txt_happy_hour_discount);
        linear_add_Sugg = (RelativeLayout) findViewById(R.id.linear_add_Sugg);

        linear_beucredit = (LinearLayout) findViewById(R.id.linear_beucredit);
        ll_creditused = (LinearLayout) findViewById(R.id.ll_creditused);
        ll_cod_charge = (LinearLayout) findViewById(R.id.ll_cod_charge);
        txt_cod_charge = (TextView) findViewById(R.id.txt_cod_charge);
        ll_creditused.setVisibility(View.GONE);
        txt_creditused = (TextView) findViewById(R.id.txt_creditused);

        ShimmerFrameLayout parentShimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        parentShimmerLayout.startShimmer();
        txt_freebie_term = (TextView) findViewById(R.id.txt_freebie_term);

        txt_sugge_total = (TextView) findViewById(R.id.txt_sugge_total);
        txt_save_sugg = (TextView) findViewById(R.id.txt_save_sugg);
        web_subs_ = (TextView) findViewById(R.id.web_subs_);
        txt_sugg_menu_price = (TextView) findViewById(R.id.txt_sugg_menu_price);
        ll_sub_sugg = (LinearLayout) findViewById(R.id.ll_sub_sugg);
        txt_coupon_name = (TextView) findViewById(R.id.txt_coupon_name);
        linear_back = (LinearLayout) findViewById(R.id.linear_back);
        linear_refer = (LinearLayout) findViewById(R.id.linear_refer);
        etxt_refer_code = (EditText) findViewById(R.id.etxt_refer_code);
        rad_coupon = (RadioButton) findViewById(R.id.rad_coupon);
        txt_pay_via = (TextView) findViewById(R.id.txt_pay_via);
        txt_sub_message = (TextView) findViewById(R.id.txt_sub_message);
        rad_bcash = (RadioButton) findViewById(R.id.rad_bcash);
        rad_sub = (RadioButton) findViewById(R.id.rad_sub);
        rl_select_payment = (RelativeLayout) findViewById(R.id.rl_select_payment);
        txt_usable_bcash = (TextView) findViewById(R.id.txt_usable_bcash);
        txt_subs_flash = (TextView) findViewById(R.id.txt_subs_flash);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        ll_container_price = (LinearLayout) findViewById(R.id.ll_container_price);
        txt_bcash_sugg = (TextView) findViewById(R.id.txt_bcash_sugg);
        txt_usable_salonpass = (TextView) findViewById(R.id.txt_usable_salonpass);
        rl_subscription = (RelativeLayout) findViewById(R.id.rl_subscription);
        rl_pay = (RelativeLayout) findViewById(R.id.rl_pay);
        rl_b_cash = (RelativeLayout) findViewById(R.id.rl_b_cash);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        linear_no_item = (LinearLayout) findViewById(R.id.linear_no_item);
        txt_menu_price = (TextView) findViewById(R.id.txt_menu_price);
        txt_save_per = (TextView) findViewById(R.id.txt_save_per);
        linearLayout_price = (LinearLayout) findViewById(R.id.linearLayout_price);
        linear_flat = (LinearLayout) findViewById(R.id.linear_flat);
        linear_flat.setVisibility(View.GONE);
        txt_flat = (TextView) findViewById(R.id.txt_flat);
        linear_detail = (LinearLayout) findViewById(R.id.linear_detail);
        txt_checkout = (TextView) findViewById(R.id.txt_checkout);
        txt_proceed = (TextView) findViewById(R.id.txt_proceed);
        txt_payable_amount = (TextView) findViewById(R.id.txt_payable_amount);
        txt_timeDate = (TextView) findViewById(R.id.txt_booking_summary_parlor_booking_time);
        txt_subs_extend = (TextView) findViewById(R.id.txt_subs_extend);
        txt_parlor_name = (TextView) findViewById(R.id.txt_booking_summary_parlor_name);
        txt_rating = (TextView) findViewById(R.id.txt_booking_summary_parlor_rating);
        txt_address1 = (TextView) findViewById(R.id.txt_booking_summary_parlor_address_1);
        txt_address2 = (TextView) findViewById(R.id.txt_booking_summary_parlor_address_2);
        serviceList = new ArrayList<>();

        // The Facebook logger records the cart events (payment-mode opened, book tapped, initiated
        // checkout), and the Firebase instance is kept alongside it.
        logger = AppEventsLogger.newLogger(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Rebinds txt_menu_price to the bill-summary view, replacing the lookup made a few lines
        // above. Every later strike-through and paint-flag copy therefore works on this view.
        txt_menu_price = (TextView) findViewById(R.id.txt_bill_summary_menu_price);
        txt_service_amount = (TextView) findViewById(R.id.txt_service_amount);
        txtBillSummaryGrandTotal = (TextView) findViewById(R.id.txt_bill_summary_grand_total);
        txt_discount = (TextView) findViewById(R.id.txt_bill_summary_discount);
        txt_tax = (TextView) findViewById(R.id.txt_bill_summary_tax);
        txt_service_total = (TextView) findViewById(R.id.txt_service_total);
        txt_extra_discount = (TextView) findViewById(R.id.txt_extra_discount);
        txt_bill_summary_freebee = (TextView) findViewById(R.id.txt_bill_summary_freebee);

        llShowDealDialogue = (LinearLayout) findViewById(R.id.ll_show_deal_dialogue);

        linear_online = (LinearLayout) findViewById(R.id.linear_online);

        ll_biil_tax = (LinearLayout) findViewById(R.id.ll_biil_tax);
        ll_freebie_use = (LinearLayout) findViewById(R.id.ll_freebie_use);
        ll_coupon_use = (LinearLayout) findViewById(R.id.ll_coupon_use);
        ll_membership_credits_used = (LinearLayout) findViewById(R.id.ll_membership_credits_used);
        ll_extra_discount = (LinearLayout) findViewById(R.id.ll_extra_discount);
        ll_save_more_container = (LinearLayout) findViewById(R.id.ll_save_more_container);
        ll_subs_use = (LinearLayout) findViewById(R.id.ll_subs_use);
        ll_subs_trial = (LinearLayout) findViewById(R.id.ll_subs_trial);
        ll_happy_discount = (LinearLayout) findViewById(R.id.ll_happy_discount);
        ll_subs_amount = (LinearLayout) findViewById(R.id.ll_subs_amount);
        txt_membership_credits_used = (TextView) findViewById(R.id.txt_membership_credits_used);
        txt_bill_summary_coupon = (TextView) findViewById(R.id.txt_bill_summary_coupon);
        txt_bill_summary_subs_price = (TextView) findViewById(R.id.txt_bill_summary_subs_price);
        txt_bill_summary_subs = (TextView) findViewById(R.id.txt_bill_summary_subs);

        // The subscription and B-cash rows make their radio buttons act as one exclusive group by
        // hand: each click checks its own button and clears the other two. Choosing the
        // subscription row also drops the coupon code and marks no coupon as applied.
        rl_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_sub.setChecked(true);
                rad_bcash.setChecked(false);
                rad_coupon.setChecked(false);
                couponCode = "";
                isCouponApplied = false;
            }
        });

        // Choosing B-cash clears the coupon-applied flag but keeps couponCode. The rad_bcash state
        // chosen here later becomes the useFreebie value in every result bundle that carries it.
        rl_b_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_sub.setChecked(false);
                rad_bcash.setChecked(true);
                rad_coupon.setChecked(false);
                isCouponApplied = false;
            }
        });

        // Opens SelectPaymentActivity with the current appointment id and the request serialised
        // by Gson. This screen's mode changes only when a ChangePaymentModeEvent reaches
        // setPaymentModeEvent.
        rl_select_payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changePayamentMethod();
                Intent intent = new Intent(PreparePayment.this, SelectPaymentActivity.class);
                intent.putExtra("appt_id", appt_id);
                intent.putExtra("appointment_post", new Gson().toJson(appointmentPost));
                startActivity(intent);
            }
        });
    }

    /**
     * Only logs the payment-change analytics event. It neither changes paymentMethod nor touches
     * the request.
     */
    private void changePayamentMethod() {
        Log.i("eventCheck", "changePayamentMethod");
        logger.logEvent("CART_PaymentChangeOpen");
    }


    /**
     * Reloads the cart from SnappyDB and re-prices it. A stored, non-empty cart gets a fresh
     * UserCartAdapter and setData totals. A stored but empty cart clears list and runs setData,
     * and a missing key only clears list. Any exception is printed and swallowed, so the request
     * step at the end still runs with whatever saved_cart holds.
     */
    private void getCardData() {
        try {
            // createAppointment writes into this object, so it has to exist even when the screen
            // was opened without an appointment_post extra.
            if (appointmentPost == null) {
                appointmentPost = new AppointmentPosts();
            }
            DB snappydb = DBFactory.open(this);
            // Reset before reading, so that a missing key or a failed read leaves null behind
            // rather than the previous cart.
            saved_cart = null;
            if (snappydb.exists("version_10")) {
                try {
                    // The database is closed in finally right after the read, before any view
                    // work, so a failing getObject still releases it. The missing-key branch below
                    // closes it on its own.
                    saved_cart = snappydb.getObject("version_10", UserCart.class);
                } finally {
                    snappydb.close();
                }

                setParlorDetailFromCart();
                for (int i = 0; i < saved_cart.getServicesList().size(); i++) {
                    if (saved_cart.getServicesList().get(i).isSubscription()) {
                        for (int j = 0; j < saved_cart.getServicesList().size(); j++) {
                            if (!saved_cart.getServicesList().get(j).isSubscription()) {
                                saved_cart.getServicesList().get(j).getPrice();
                                saved_cart.getServicesList().get(j).getQuantity();
                            }
                        }
                        saved_cart.getServicesList().get(i).getSubscriptionId();
                    }

                }

                // list is pointed at whatever getServicesList returned. The adapter receives both
                // saved_cart and this list, and the warning copy in createAppointment later
                // indexes this same list.
                if (saved_cart.getServicesList().size() > 0) {
                    linear_no_item_container.setVisibility(View.GONE);
                    linear_no_item.setVisibility(View.GONE);

                    list.clear();
                    list = saved_cart.getServicesList();

                    UserCartAdapter adapter = new UserCartAdapter(this, saved_cart, list, fromHome, linear_no_item);
                    recyclerView.setAdapter(adapter);
                    setData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    linear_no_item_container.setVisibility(View.GONE);
                    linear_no_item.setVisibility(View.GONE);

                    list.clear();
                    setData(list);
                }
            } else {
                linear_no_item_container.setVisibility(View.GONE);
                linear_no_item.setVisibility(View.GONE);
                snappydb.close();
                list.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (saved_cart != null && saved_cart.getCartType() != null && saved_cart.getCartType().equalsIgnoreCase("service_type") && from_home_salon
                && saved_cart.getServicesList() != null) {
            saved_cart.getServicesList().size();
        }


        // Because && binds tighter than ||, this reads as (a cart with a parlor id) OR product
        // mode. In product mode the order request is therefore sent even when no cart is stored.
        if (saved_cart != null && saved_cart.getParlorId() != null || fromProducts) {
            createAppointment();
        } else {
            Toast.makeText(this, "Empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the strike-through menu price and the save percentage from the cart items, then
     * toggles the empty-cart layout. Regular items add price times quantity (flash price when
     * flagged) to price. Free, remaining, membership and subscription items add to subs instead,
     * and their menu price falls back to their price when none is set.
     */
    private void setData(List<UserServices> list) {
        for (int initpos = 0; initpos < list.size(); initpos++) {
            if (list.get(initpos).isSubscription()) {
                break;
            }
        }
        double subs = 0;
        double price = 0.0;
        double menuPrice = 0;
        for (int j = 0; j < list.size(); j++) {
            int quantity = list.get(j).getQuantity();
            if (list.get(j).isFree_service()) {
                free_service = true;
            }
            Log.i("pricekaloche", "value: " + list.get(j).getPrice() + " " + list.get(j).getMenu_price());
            // A regular item is one with none of the four special flags. Only regular items go
            // into price, which the discount-coupon rule below may drop from the shown total.
            if (!list.get(j).isFree_service() && !list.get(j).isRemainingService() && !list.get(j).isMembership() && !list.get(j).isSubscription()) {

                if (list.get(j).isFlashService()) {
                    price = price + (list.get(j).getFlashPrice() * quantity);
                } else {
                    price = price + (list.get(j).getPrice() * quantity);
                }
                menuPrice = menuPrice + (list.get(j).getMenu_price() * quantity);
            } else {
                subs = subs + (list.get(j).getPrice() * quantity);
                if (list.get(j).getName().equalsIgnoreCase("SalonPass")) {
                    isGold = true;
                }
                // Special items with no menu price use their own price, so they add nothing to the
                // strike-through gap. For example, price 699 with menu price 0 and quantity 1 adds
                // 699 to both subs and menuPrice.
                menuPrice = menuPrice + (list.get(j).getMenu_price() > 0 ? (list.get(j).getMenu_price() * quantity) : (list.get(j).getPrice() * quantity));
            }
        }
        // with a discount coupon only the non-regular items count towards the shown total
        double total = (BeuSalonsSharedPrefrence.getDiscountCouponCode() == null ? price : 0.0) + subs;
        if (menuPrice > total) {
            txt_menu_price.setVisibility(View.VISIBLE);
            txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_menu_price.setText(AppConstant.CURRENCY + Math.round(menuPrice));
            txt_save_per.setVisibility(View.VISIBLE);
            txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            txt_save_per.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            // Worked example with no coupon: a regular item at 500 (menu 600) times 2 and a
            // special item at 699 give price 1000, subs 699, total 1699 and menuPrice 1899.
            // 1699*100/1899 is about 89.47, so per = (int)10.53 = 10 and "Save 10%" appears. The
            // cast truncates toward zero.
            int per = (int) (100.0 - total * 100.0 / menuPrice);
            txt_save_per.setText("Save " + per + "%");
        } else {
            txt_menu_price.setVisibility(View.GONE);
            txt_save_per.setVisibility(View.GONE);
        }
        // A cart holding exactly one special item shows the subscription-extension hint when that
        // item is a subscription. It always hides the flat-offer row.
        if (list.size() == 1 && (list.get(0).isFree_service() || list.get(0).isRemainingService() || list.get(0).isMembership() || list.get(0).isSubscription())) {

            if (list.get(0).isSubscription()) {
                txt_subs_extend.setVisibility(View.VISIBLE);
                if (price > 3000) {
                    txt_subs_extend.setText("Congrats! 1 FREE Month will be added to your SalonPass");
                } else {
                    txt_subs_extend.setText("Add 1 FREE Month To Your SalonPass Every Time You Shop Above ₹ 3,000");
                }
            }
            linear_flat.setVisibility(View.GONE);
        } else {
            BeuSalonsSharedPrefrence.getDiscountCouponCode();
        }
        setEmptyCart(list);
    }

    /**
     * Builds the order request from the current fields and posts it. Every re-pricing path (cart
     * load, address pick, payment-mode change, credit redemption, delayed reload) ends here. The
     * progress state is switched on first and is cleared only by a successful response with data
     * or after the retries run out.
     */
    public void createAppointment() {
        setProgressbaar(true);

        Log.e("tag", "Bcash " + rad_bcash.isChecked() + " subs" + rad_sub.isChecked());
        if (fromProducts) {
            appointmentPost.setEmployeeId(BeuSalonsSharedPrefrence.getUserId());
            appointmentPost.setVersion(1);
            if (saved_cart == null) {
                appointmentPost.setMode(1);
                // Request payment method 5 is sent for online mode (2) and 1 for anything else.
                // The same mapping is repeated in the branch that also attaches products, and both
                // branches set mode 1.
                if (paymentMethod == 2) {
                    appointmentPost.setPaymentMethod(5);
                } else {
                    appointmentPost.setPaymentMethod(1);
                }
            } else {

                // Each cart entry becomes a Product with id, image, name and quantity. No price is
                // copied into the request, and the totals shown afterwards come from the response.
                if (saved_cart.getServicesList().size() > 0) {
                    List<Product> products = new ArrayList<>();
                    for (int i = 0; i < saved_cart.getServicesList().size(); i++) {
                        Product product = new Product();
                        product.setProductId(saved_cart.getServicesList().get(i).getProduct_id());
                        product.setImageUrl(saved_cart.getServicesList().get(i).getImageUrl());
                        product.setName(saved_cart.getServicesList().get(i).getName());
                        product.setQuantity(saved_cart.getServicesList().get(i).getQuantity());
                        products.add(product);

                    }
                    appointmentPost.setProducts(products);
                }
                appointmentPost.setMode(1);
                if (paymentMethod == 2) {
                    appointmentPost.setPaymentMethod(5);
                } else {
                    appointmentPost.setPaymentMethod(1);
                }
            }
            // The address is attached only when one is stored in preferences. pickedAddress wins
            // over the stored JSON, and only the first entry of its list is sent. An empty list
            // still sets homeServiceOnly but leaves every address field unset.
            if (BeuSalonsSharedPrefrence.getUserAddress() != null) {
                UserAddress address = pickedAddress != null ? pickedAddress
                        : new Gson().fromJson(BeuSalonsSharedPrefrence.getUserAddress(), UserAddress.class);
                appointmentPost.setHomeServiceOnly(1);
                if (address.list.size() > 0) {
                    CustomerAddress customerAddress = new CustomerAddress();
                    customerAddress.setName(BeuSalonsSharedPrefrence.getUserName());
                    customerAddress.setPhone(BeuSalonsSharedPrefrence.getPhoneNumber());
                    customerAddress.setZipcode(address.list.get(0).pincode);
                    customerAddress.setAddress(address.list.get(0).houseFlatNumber + ", " + address.list.get(0).location);
                    customerAddress.setCity(address.list.get(0).city);
                    customerAddress.setState(address.list.get(0).state);
                    customerAddress.setLatitude(address.list.get(0).latitude);
                    customerAddress.setLongitude(address.list.get(0).longitude);
                    customerAddress.setLandmark(address.list.get(0).landmark);
                    customerAddress.setHousenumber(address.list.get(0).houseFlatNumber);
                    appointmentPost.setCustomerAddress(customerAddress);
                    appointmentPost.setAddress1(address.list.get(0).houseFlatNumber + ", " + address.list.get(0).landmark);
                    appointmentPost.setAddress2(address.list.get(0).location);
                    appointmentPost.setAddressLongitude(address.list.get(0).longitude);
                    appointmentPost.setAddressLatitude(address.list.get(0).latitude);
                }

            }

            // showDialog only assigns whole numbers, so the ceil merely turns the double into an
            // int. A zero value skips the setter and leaves any value already in the request
            // unchanged.
            if (creditused != 0) {
                appointmentPost.setCreditUsed((int) Math.ceil(creditused));
            }

            appointmentPost.setAppointmentId(appt_id);

        }


        // The same createProductOrder call serves every mode. Its response both prices the order
        // and hands back the ids that payment later depends on.
        ServiceGenerator.getClient().create(ApiInterface.class).createProductOrder(appointmentPost)
                .enqueue(new Callback<AppointmentDetailResponse>() {
                    @Override
                    public void onResponse(Call<AppointmentDetailResponse> call,
                                           Response<AppointmentDetailResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getData() != null && response.body().isSuccess()) {

                                BeuSalonsSharedPrefrence.setSalonLatitude(String.valueOf(response.body().getData().getParlorLatitude()));
                                BeuSalonsSharedPrefrence.setSalonLongitude(String.valueOf(response.body().getData().getParlorLongitude()));
                                BeuSalonsSharedPrefrence.setSalonAddress("" + response.body().getData().getParlorAddress2());
                                BeuSalonsSharedPrefrence.setHomeServiceRange(response.body().getData().getHomeServiceRange());
                                // Progress is cleared before the credit logic below, because
                                // setProgressbaar(false) forces the credit row visible. The
                                // response-driven checks that follow must run afterwards so that
                                // their visibility choice is the one that sticks.
                                setProgressbaar(false);
                                appointmentDetailResponse = response.body();
                                if (appointmentDetailResponse.getData().getDeliverySuggestion() != null && appointmentDetailResponse.getData().getDeliverySuggestion().length() > 0) {
                                    rl_delivery.setVisibility(View.VISIBLE);
                                    txt_delivery_sugg.setText(appointmentDetailResponse.getData().getDeliverySuggestion());
                                } else {
                                    rl_delivery.setVisibility(View.GONE);
                                }
                                if (appointmentDetailResponse.getData().getInfoMessage() != null && appointmentDetailResponse.getData().getInfoMessage().length() > 0) {

                                    // One exact info-message text triggers a cart reload a second
                                    // later. getCardData then re-sends the order, so this response
                                    // is followed by another request.
                                    if (appointmentDetailResponse.getData().getInfoMessage().equalsIgnoreCase("Subscription succesfully activated on your number")) {
                                        Runnable mRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                getCardData();
                                            }
                                        };
                                        Handler mHandler = new Handler();
                                        mHandler.postDelayed(mRunnable, 1000);
                                    }

                                } else if ((appointmentDetailResponse.getData().getErrorMessage() == null || appointmentDetailResponse.getData().getErrorMessage().length() <= 0)
                                        && appointmentDetailResponse.getData().getCouponError() != null) {
                                    appointmentDetailResponse.getData().getCouponError().length();
                                }


                                if (response.body().getData().getOfferId() != null) {
                                    offerId = response.body().getData().getOfferId();
                                }

                                if (response.body().getData().getOrderId() != null) {
                                    orderId = response.body().getData().getOrderId();
                                }

                                // updateData also replaces appt_id with the server's appointment
                                // id, so later requests and result bundles use the server's id
                                // from here on.
                                updateData(response.body().getData());


                                // A redeem row appears only when at least one whole credit is
                                // available; tapping it opens showDialog with the latest available
                                // figure.
                                if ((int) response.body().getData().getCreditsAvailable() > 0) {
                                    linear_beucredit.setVisibility(View.VISIBLE);
                                    credit_available = response.body().getData().getCreditsAvailable();
                                    linear_beucredit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showDialog(credit_available);
                                        }
                                    });
                                } else {
                                    linear_beucredit.setVisibility(View.GONE);
                                }
                                // Quantity warnings are copied onto the cart items by position, so
                                // the server's products list must follow cart order and be at
                                // least as long as list. The adapter is then rebuilt so the
                                // warnings render.
                                if (saved_cart != null && saved_cart.getServicesList().size() > 0) {
                                    linear_no_item_container.setVisibility(View.GONE);
                                    linear_no_item.setVisibility(View.GONE);
                                    for (int j = 0; j < list.size(); j++) {
                                        if (appointmentDetailResponse.getData().getProducts().get(j).isShowQuantityWarningText()) {
                                            list.get(j).setQuantityWarningText(appointmentDetailResponse.getData().getProducts().get(j).getQuantityWarningText());
                                            list.get(j).setShowQuantityWarningText(appointmentDetailResponse.getData().getProducts().get(j).isShowQuantityWarningText());
                                        }
                                    }
                                    UserCartAdapter adapter = new UserCartAdapter(PreparePayment.this, saved_cart, list, fromHome, linear_no_item);
                                    recyclerView.setAdapter(adapter);
                                    setData(list);
                                    adapter.notifyDataSetChanged();
                                }


                                // When the server has applied credits, the deduction is shown and
                                // the redeem row is hidden. Otherwise the redeem row follows the
                                // same availability rule as above.
                                if ((int) response.body().getData().getCreditUsed() > 0) {

                                    ll_creditused.setVisibility(View.VISIBLE);
                                    linear_beucredit.setVisibility(View.GONE);
                                    txt_creditused.setText("(-)" + AppConstant.CURRENCY + (int) response.body().getData().getCreditUsed());
                                } else {
                                    ll_creditused.setVisibility(View.GONE);
                                    if ((int) response.body().getData().getCreditsAvailable() > 0) {
                                        linear_beucredit.setVisibility(View.VISIBLE);
                                        credit_available = response.body().getData().getCreditsAvailable();
                                        linear_beucredit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialog(credit_available);
                                            }
                                        });
                                    } else {
                                        linear_beucredit.setVisibility(View.GONE);
                                    }
                                }

                            }

                        } else if (response.code() == 403) {
                            BeuSalonsSharedPrefrence.clearData();
                            Toast.makeText(getApplicationContext(), "Your Session Has Expired. Please Login Again.", Toast.LENGTH_LONG).show();
                            Intent mainIntent = new Intent(getApplicationContext(), ProductActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<AppointmentDetailResponse> call, Throwable t) {
                        // A network failure re-sends the same request while retry is below 3. Once
                        // the shared budget is spent, the progress state is cleared and nothing
                        // else happens.
                        if (retry < 3) {
                            createAppointment();
                            retry += 1;
                        } else {
                            setProgressbaar(false);
                        }
                    }
                });


    }

    /**
     * Wires the change, add and select address buttons. The picker screens return nothing here; a
     * choice is applied only when onAddressPicked receives a UserAddressEvent.
     */
    private void setServiceAddress() {
        txtAddressChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SavedAddressActivity.class);
                startActivity(intent);
            }
        });

        // With no stored address, the prompt reads "Add Address" on a green button and the
        // saved-address option is hidden, so adding is the only way forward.
        if (BeuSalonsSharedPrefrence.getUserAddress() == null) {
            txt_select_address.setVisibility(View.GONE);
            txt_select_location.setText("Add Address");
            txt_add_address.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        }

        // This always ends with the prompt shown and the address summary hidden; onAddressPicked
        // reverses the two once an address arrives.
        linearAddress.setVisibility(View.GONE);
        ll_address.setVisibility(View.VISIBLE);
        txt_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddressActivityNew.class);
                intent.putExtra(AddressActivityNew.FROM_SAVED_ACTIVITY, false);
                startActivity(intent);

            }
        });

        txt_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SavedAddressActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on the main thread for each UserAddressEvent delivered while this activity is
     * registered. It swaps the prompt for a summary built from the event's first address entry,
     * remembers that address for createAppointment and re-sends the order with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressPicked(UserAddressEvent userAddressEvent) {
        linearAddress.setVisibility(View.VISIBLE);
        txtAddressChange.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.GONE);
        txtAddressTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        txtAddressTitle.setClickable(false);
        txtAddressTitle.setTextSize(12);

        String nearby = "";
        // The "Near" line is added only for a non-null, non-empty landmark, so an address without
        // one shows just two lines.
        if (userAddressEvent.address.list.get(0).landmark != null && !userAddressEvent.address.list.get(0).landmark.equalsIgnoreCase("")) {
            nearby = "\nNear " + userAddressEvent.address.list.get(0).landmark;
        }

        txtAddressTitle.setText(userAddressEvent.address.list.get(0).houseFlatNumber + "\n" + userAddressEvent.address.list.get(0).location +
                nearby);
        pickedAddress = userAddressEvent.address;
        createAppointment();
    }

    /**
     * Option 2 selects online payment and any other value selects cash. cashPayment updates the
     * coupon and B-cash rows, and the order is re-sent so the server prices it under the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaymentModeEvent(ChangePaymentModeEvent changePaymentModeEvent) {
        if (changePaymentModeEvent.getPayOption() == 2) {
            txt_pay_via.setText("Pay Via Online");
            paymentMethod = 2;
            cashPayment(true);
        } else {
            txt_pay_via.setText("Pay Via Cash");
            paymentMethod = 1;
            cashPayment(false);
        }
        createAppointment();
    }


    /**
     * The posted list itself is never read. Any List event only triggers a reload from the
     * database about 200 ms later, and a failure to start that reload is printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final List<UserServices> list) {
        try {
            updateAddData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void addServiceData(List<UserServices> user_serv, List<Service> service) {
        ArrayList<Integer> service_code = new ArrayList<>();
        if (service_code.size() > 0) {
            service_code.clear();
        }
        for (int i = 0; i < user_serv.size(); i++) {
            service_code.add(user_serv.get(i).getService_code());
        }

        List<Service> services = new ArrayList<>();

        for (int j = 0; j < service.size(); j++) {
            if (!service_code.contains(service.get(j).getServiceCode())) {
                services.add(service.get(j));
            }

        }
    }

    /**
     * Asks the server to start a Paytm payment for appt_id and copies the returned fields into
     * paramMap under the parameter names PaytmOrder is built from. Once the map is filled, payTM
     * starts at once if the device is connected.
     */
    private void fetchPayTmData() {
        InitPayTmPost paytmPost = new InitPayTmPost();
        paytmPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        paytmPost.setAppointmentId(appt_id);
        paytmPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        ServiceGenerator.getClient().create(ApiInterface.class).getinitPaytmPayment(paytmPost)
                .enqueue(new Callback<InitPayTmResponse>() {
                    @Override
                    public void onResponse(Call<InitPayTmResponse> call,
                                           Response<InitPayTmResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                paramMap = new HashMap<>();
                                paramMap.put("EMAIL", response.body().getData().getEMAIL());
                                paramMap.put("MOBILE_NO", response.body().getData().getMOBILE_NO());
                                paramMap.put("CALLBACK_URL", response.body().getData().getCALLBACK_URL());
                                paramMap.put("MID", response.body().getData().getMID());
                                paramMap.put("ORDER_ID", response.body().getData().getORDER_ID());
                                paramMap.put("CUST_ID", response.body().getData().getCUST_ID());
                                paramMap.put("INDUSTRY_TYPE_ID", response.body().getData().getINDUSTRY_TYPE_ID());
                                paramMap.put("CHANNEL_ID", response.body().getData().getCHANNEL_ID());
                                // paramMap holds only strings, so the numeric transaction amount
                                // is converted with String.valueOf.
                                paramMap.put("TXN_AMOUNT", String.valueOf(response.body().getData().getTXN_AMOUNT()));
                                paramMap.put("WEBSITE", response.body().getData().getWEBSITE());
                                paramMap.put("CHECKSUMHASH", response.body().getData().getCHECKSUMHASH());

                                if (CheckConnection.isConnected(PreparePayment.this)) {
                                    payTM();
                                } else {
                                    Toast.makeText(PreparePayment.this, "No Internet Connection",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InitPayTmResponse> call, Throwable t) {
                        Toast.makeText(PreparePayment.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * onStart runs on every return to this screen, and EventBus rejects registering the same
     * subscriber twice, hence the guard. Registration then lasts until onDestroy, so address and
     * payment-mode events are still received while another screen is in front.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Log.e("start", "onStart");
    }

    /**
     * Delays a cart reload by about 200 ms on a background thread, then runs getCardData on the UI
     * thread, because getCardData touches views.
     */
    private void updateAddData() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait must hold the monitor of the object it is called on (here the Thread
                    // itself), hence the synchronized block. With no notify anywhere, it simply
                    // times out after 200 ms.
                    synchronized (this) {
                        wait(200);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getCardData();
                            }
                        });


                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }

    /**
     * Android 7.0 (API 24) and later take an explicit legacy parsing mode; older versions use the
     * single-argument form.
     */
    public Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Returns the text up to its last non-whitespace character. For "Hi \n", i steps from 3 ('\n')
     * to 2 (' ') and stops at 1 ('i'), giving subSequence(0, 2) = "Hi". All-whitespace input ends
     * at i = -1 and gives "", and null also gives "".
     */
    public CharSequence trimTrailingWhitespace(CharSequence source) {

        if (source == null) {
            return "";
        }
        int i = source.length();
        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {}

        return source.subSequence(0, i + 1);
    }

    /**
     * An empty list shows both no-item containers and hides the price and credit rows; a non-empty
     * list does the reverse. linearLayout_price is hidden in both cases.
     */
    private void setEmptyCart(List<UserServices> list) {
        if (list.size() == 0) {

            linearLayout_price.setVisibility(View.GONE);
            linear_detail.setVisibility(View.GONE);
            linear_no_item.setVisibility(View.VISIBLE);
            ll_container_price.setVisibility(View.GONE);
            linear_beucredit.setVisibility(View.GONE);
            linear_no_item_container.setVisibility(View.VISIBLE);

        } else {

            linearLayout_price.setVisibility(View.GONE);
            linear_no_item.setVisibility(View.GONE);
            ll_container_price.setVisibility(View.VISIBLE);
            linear_beucredit.setVisibility(View.VISIBLE);
            linear_no_item_container.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Callers must pass text matching the input pattern: a parse failure is only printed, and the
     * null date then reaches format. Both formatters use the default locale for day and month
     * names.
     */
    public String formatDateTime(String str_date) {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        Date dateObj = null;
        try {
            dateObj = formatter.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output pairs the 24-hour HH with an am/pm marker, so an afternoon time prints as
        // e.g. 14:30 PM rather than 02:30 PM.
        SimpleDateFormat newFormat = new SimpleDateFormat("MMM dd yyyy, EEEE HH:mm aa");
        String finalString = newFormat.format(dateObj);
        return finalString;

    }

    /**
     * Unregisters from EventBus to match the registration made in onStart; the guard keeps it from
     * failing when registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Called right after a successful read, it hides the parlor detail block only when no cart was
     * loaded.
     */
    private void setParlorDetailFromCart() {

        if (saved_cart == null) {
            linear_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the loading state (progress visible, bill and credit rows hidden, pay row
     * dimmed and not clickable) and the ready state. Clickability is set separately because an
     * alpha animation changes only how the row looks.
     */
    private void setProgressbaar(boolean isShow) {
        if (isShow) {
            progressBar1.setVisibility(View.VISIBLE);
            ll_container_price.setVisibility(android.view.View.GONE);
            linear_beucredit.setVisibility(View.GONE);
            // A 0.5-to-0.5 animation with zero duration and fillAfter holds the row at half
            // opacity.
            AlphaAnimation alpha = new AlphaAnimation(.5F, .5F);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            rl_pay.startAnimation(alpha);
            rl_pay.setClickable(false);
        } else {
            // The ready state starts a 1-to-1 animation that replaces the held half-opacity one,
            // returning the row to full opacity.
            AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
            alpha.setDuration(500);
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            rl_pay.setClickable(true);
            rl_pay.startAnimation(alpha);
            progressBar1.setVisibility(View.GONE);
            ll_container_price.setVisibility(android.view.View.VISIBLE);

            linear_beucredit.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Online mode re-enables the coupon and B-cash rows and their hints. Cash mode dims and
     * disables them, unchecks both radio buttons and shows the "not supported on cash" note, so
     * cash orders go out without those selections.
     */
    private void cashPayment(boolean isOnline) {

        if (isOnline) {

            rl_coupon.setEnabled(true);
            rl_b_cash.setEnabled(true);
            rl_coupon.setAlpha(1f);
            rl_b_cash.setAlpha(1f);
            txt_freebie_term.setText("");
            txt_freebie_term.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
            txt_no_cash.setVisibility(View.GONE);
            txt_bcash_sugg.setVisibility(View.VISIBLE);
            txt_usable_bcash.setVisibility(View.VISIBLE);
        } else {
            rl_coupon.setAlpha(0.5F);
            rl_b_cash.setAlpha(0.5F);
            rad_bcash.setChecked(false);
            rad_coupon.setChecked(false);
            rl_coupon.setEnabled(false);
            rl_b_cash.setEnabled(false);
            txt_freebie_term.setVisibility(View.VISIBLE);
            txt_bcash_sugg.setVisibility(View.GONE);
            txt_usable_bcash.setVisibility(View.GONE);
            txt_freebie_term.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            txt_freebie_term.setText("B-Cash Not Supported On Cash");
            txt_no_cash.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Records a payment that needs no gateway by posting a capture request with the given key,
     * amount, orderId, method and stored credentials. Every caller in this class passes an empty
     * key and method 1, covering cash orders and online orders whose payable amount is zero. The
     * handlers read appointmentDetailResponse, so this may only run after a successful
     * createAppointment response.
     */
    public void bookCashPayment(String razorPayKey, final Double amount, int paymentMethod) {

        final PaymentSuccessPost paymentSuccessPost = new PaymentSuccessPost();
        paymentSuccessPost.setRazorpay_payment_id(razorPayKey);
        paymentSuccessPost.setAmount(amount);
        paymentSuccessPost.setOrderId(orderId);

        paymentSuccessPost.setPaymentMethod(paymentMethod);
        Log.i("BillSummar", "value in payable amt bookcashpayment api: " + amount);

        paymentSuccessPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        paymentSuccessPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);

        apiService.bookCapturePayment(paymentSuccessPost).enqueue(new Callback<PaymentSuccessResponse>() {
            @Override
            public void onResponse(Call<PaymentSuccessResponse> call, Response<PaymentSuccessResponse> response) {
                Log.i("PreparePayment", "i'm in cash payment success response ");
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Intent intent;
                        // A successful booking goes to ProductSuccessActivity in product mode or
                        // when the new home-service flag is set, and to PaymentFailSuccessActivity
                        // otherwise. Either way the bundle carries the appointment, amount and
                        // salon details.
                        if (fromProducts || BeuSalonsSharedPrefrence.getHomeServiceNew()) {
                            intent = new Intent(PreparePayment.this, ProductSuccessActivity.class);
                        } else {
                            intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("appointmentId", appt_id);
                        bundle.putString("razorPaykey", "");
                        bundle.putDouble("amount", amount);
                        bundle.putDouble("serviceTotal", priceForEvent);
                        bundle.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        bundle.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        bundle.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
                        bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                        bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                        // "first" is true only when the response counts zero earlier appointments
                        // for the user.
                        if (appointmentDetailResponse.getData().getNoOfAppointments() == 0) {
                            bundle.putBoolean("first", true);
                        } else {
                            bundle.putBoolean("first", false);
                        }

                        bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                        bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                        bundle.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
                        bundle.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
                        bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                        bundle.putBoolean("isOnline", false);
                        bundle.putBoolean("isSuccess", true);
                        bundle.putBoolean("isNotification", false);
                        appointmentPost.setAppointmentId(appt_id);
                        bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();


                    } else {
                        // The server answered but reported failure: the fail screen opens with
                        // isSuccess false and useFreebie taken from the B-cash radio button.
                        Log.i("PreparePayment", "I'm in the  success false pe ...");

                        Intent intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("appointmentId", appt_id);
                        bundle.putString("razorPaykey", "");
                        bundle.putDouble("amount", amount);
                        bundle.putDouble("serviceTotal", priceForEvent);
                        bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                        bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                        bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                        bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                        bundle.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
                        bundle.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
                        bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                        bundle.putBoolean("isOnline", false);
                        bundle.putBoolean("isSuccess", false);
                        bundle.putBoolean("isNotification", false);
                        appointmentPost.setAppointmentId(appt_id);
                        bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
                        if (rad_bcash.isChecked()) {
                            bundle.putInt("useFreebie", 1);
                        } else {
                            bundle.putInt("useFreebie", 0);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // An HTTP error response opens the same fail screen with the same data as a
                    // reported failure.
                    Log.i("PreparePayment", "I'm in the  success false pe ...");

                    Intent intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("appointmentId", appt_id);
                    bundle.putString("razorPaykey", "");
                    bundle.putDouble("amount", amount);
                    bundle.putDouble("serviceTotal", priceForEvent);
                    bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                    bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                    bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                    bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                    bundle.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
                    bundle.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
                    bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                    bundle.putBoolean("isOnline", false);
                    bundle.putBoolean("isSuccess", false);

                    appointmentPost.setAppointmentId(appt_id);
                    bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
                    bundle.putBoolean("isNotification", false);
                    if (rad_bcash.isChecked()) {
                        bundle.putInt("useFreebie", 1);
                    } else {
                        bundle.putInt("useFreebie", 0);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<PaymentSuccessResponse> call, Throwable t) {
                // A network failure only shows a toast, and the user stays on this screen.
                Toast.makeText(PreparePayment.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                Log.i("PreparePayment", "i'm in payment failure response ");
            }
        });

    }

    /**
     * Opens the Razorpay checkout for payable_amount, with orderId and offerId from the last order
     * response. The result arrives in onPaymentSuccess or onPaymentError, or in
     * onExternalWalletSelected when the user picks the Paytm wallet.
     */
    public void razorpay() {
        Log.i("investigaaaaaaaaa", "value in the stuff: " + payable_amount + "      " + appt_id);

        final Checkout co = new Checkout();
        co.setImage(R.drawable.ic_beu_razorpay);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Glow Studio");
            options.put("description", "OrderID: " + orderId);
            options.put("discount", 1);
            options.put("offer_id", offerId);
            options.put("currency", "INR");
            options.put("appointmentId", orderId);
            new JSONArray();

            // Razorpay takes amounts in the smallest currency unit, so the rupee total is
            // multiplied by 100. For example, a payable of 348.2 is rounded up to 349 in
            // updateData and becomes 34900 here.
            double amount_razor = this.payable_amount;
            double amount = amount_razor * 100;

            Log.i("BillSummar", "value in payable amt: " + amount + "  " + amount_razor);

            options.put("amount", amount);
            JSONObject preFill = new JSONObject();
            JSONObject theme = new JSONObject();
            theme.put("color", "#d2232a");
            options.put("theme", theme);
            // The notes attach orderId and the employeeProduct payment-type label to the Razorpay
            // payment; the prefill uses the email and phone stored in preferences.
            JSONObject notes = new JSONObject();
            notes.put("appointmentId", orderId);
            notes.put("paymentType", "employeeProduct");
            options.put("notes", notes);
            preFill.put("email", BeuSalonsSharedPrefrence.getUserEmail());
            preFill.put("contact", BeuSalonsSharedPrefrence.getUserPhone());
            options.put("prefill", preFill);

            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The T and Z are quoted literals, so the pattern does no zone conversion: the date is written
     * in the formatter's default time zone followed by a literal Z.
     */
    public static String fomartExpiry(Date expiryDate) {
        SimpleDateFormat expiryDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return expiryDateFormat.format(expiryDate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home/up button behaves like the system back action.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Copies the server's totals into the bill. appt_id is replaced by the response's id. The
     * grand total and payable_amount are rounded up, so 348.2 shows and charges 349, and a
     * non-positive amount shows 0. For product orders setSaveMore runs afterwards and rewrites
     * txt_tax and the grand total, so its values are the ones that appear.
     */
    private void updateData(AppointmentDetailDataResponse response) {
        appt_id = response.getAppointmentId();
        if (response.getPayableAmount() > 0.0) {
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + (int) Math.ceil(response.getPayableAmount()));
        } else {
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + "0");
        }
        double grand_amount = response.getPayableAmount();

        payable_amount = Math.ceil(response.getPayableAmount());
        txt_payable_amount.setText("Order Product (" + AppConstant.CURRENCY + (int) payable_amount + ")");

        txt_tax.setText("(+)" + (AppConstant.CURRENCY + (int) Math.ceil(response.getTax())));

        setSaveMore(response);


    }

    /**
     * Applies the optional parts of the response (subscription suggestion, subscription-loyalty
     * row, early-bird referral, B-cash rows, the product bill lines and the COD charge) and
     * re-attaches the pay click handler. Each section hides itself when the response carries
     * nothing for it.
     */
    private void setSaveMore(final AppointmentDetailDataResponse response) {
        if (response.getSubscriptionSuggestion() != null) {
            ll_sub_sugg.setVisibility(View.VISIBLE);
            txt_sugge_total.setText(AppConstant.CURRENCY + response.getSubscriptionSuggestion().getAmount());
            txt_sugg_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_sugg_menu_price.setText(AppConstant.CURRENCY + "1699");
            txt_save_sugg.setBackgroundResource(R.drawable.discount_seletor_new);
            txt_save_sugg.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            // The suggestion is compared against a fixed struck-through price of 1699. For an
            // amount of 1199, 119900/1699 is about 70.57, so sugg_per = (int)29.43 = 29 and "Save
            // 29%". At exactly 1699 the badge and the strike-through are hidden.
            int sugg_per = (int) (100.0 - response.getSubscriptionSuggestion().getAmount() * 100.0 / 1699.0);
            txt_save_sugg.setText("Save " + sugg_per + "%");
            if (response.getSubscriptionSuggestion().getAmount() == 1699) {
                txt_save_sugg.setVisibility(View.GONE);
                txt_sugg_menu_price.setVisibility(View.GONE);
            }
            String primary_key = "subscription_" + response.getSubscriptionSuggestion().getSubscriptionId();
            // Adding the suggestion unchecks B-cash, reloads at once, writes the subscription item
            // to the cart after 250 ms and reloads again after 500 ms. The cart write runs on its
            // own thread, so these delays order the steps only approximately.
            linear_add_Sugg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rad_bcash.setChecked(false);
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            saveDataToCart(response.getSubscriptionSuggestion(), true);
                        }
                    }, 250);

                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            getCardData();
                        }
                    }, 500);

                    getCardData();

                }
            });

            web_subs_.setText(trimTrailingWhitespace(fromHtml(response.getSubscriptionSuggestion().getHeading2())));
        } else {
            ll_sub_sugg.setVisibility(View.GONE);
        }
        // The subscription-loyalty row appears only when the server reports a positive redeemable
        // amount; its flash tag additionally needs isFlash.
        if (response.getRedeemableSubscriptionLoyality() > 0) {
            rl_subscription.setVisibility(View.VISIBLE);
            if (isFlash) {
                txt_subs_flash.setVisibility(View.VISIBLE);
            }
            txt_sub_message.setText(response.getSubscriptionSpendMessage());
            txt_usable_salonpass.setText("₹" + response.getRedeemableSubscriptionLoyality());
        } else {
            rl_subscription.setVisibility(View.GONE);
        }

        // For these four subscription amounts an early-bird user sees the referral marked
        // "Applied" and locked, with the stored discount coupon code filled in.
        if (BeuSalonsSharedPrefrence.getIsEarlyBird() && (response.getSubscriptionAmount() == 699 || response.getSubscriptionAmount() == 1199 || response.getSubscriptionAmount() == 799 || response.getSubscriptionAmount() == 1499)) {


            txt_refer_code.setText("Applied");
            etxt_refer_code.setEnabled(false);

            etxt_refer_code.setText(BeuSalonsSharedPrefrence.getDiscountCouponCode());
        }

        // With usable loyalty points the B-cash row shows the redeemable amount and a "Using X Out
        // Of Y" note, with both figures truncated to whole numbers. Otherwise the whole B-cash row
        // is hidden.
        if (response.getUsableLoyalityPoints() > 0) {
            txt_usable_bcash.setText("" + response.getRedeemableLoyality());
            String message = "Using " + AppConstant.CURRENCY + (int) response.getRedeemableLoyality() + " Out Of " + AppConstant.CURRENCY + (int) response.getUsableLoyalityPoints();
            txt_freebie_term.setText(message);
            if (response.getSuggestion().length() > 0) {
                txt_bcash_sugg.setVisibility(View.VISIBLE);
                txt_bcash_sugg.setText(response.getSuggestion());
            } else {
                txt_bcash_sugg.setVisibility(View.GONE);
            }
        } else {
            rl_b_cash.setVisibility(View.GONE);
        }

        if (response.getLoyalityPoints() - response.getLoyalityOffer() > 0) {
            ll_freebie_use.setVisibility(View.VISIBLE);
            // The bill's B-cash line deducts subscription and coupon loyalty from the points: 300
            // points with 100 subscription and 50 coupon loyalty shows (-)150. A result of zero or
            // less hides the line even when points exceed the loyalty offer.
            int b_cash = (int) response.getLoyalityPoints() - (int) response.getLoyalitySubscription() - (int) response.getCouponLoyalityPoints();
            if (b_cash > 0) {
                txt_bill_summary_freebee.setText("(-)" + AppConstant.CURRENCY1 + b_cash);
            } else {
                ll_freebie_use.setVisibility(View.GONE);
            }
        } else {
            ll_freebie_use.setVisibility(View.GONE);
        }
        // The suggestion block above can make the B-cash hint visible again, so cash mode is
        // re-applied afterwards to keep those rows disabled.
        if (paymentMethod==1){
            cashPayment(false);
        }

        ll_delivery_charge = (LinearLayout) findViewById(R.id.ll_delivery_charge);
        // Product orders hide the save-more section and show subtotal plus tax as the item total,
        // truncated, so 420.6 + 12.4 shows 433. The product discount row appears only when the
        // discount is positive.
        if (fromProducts) {
            ll_save_more_container.setVisibility(View.GONE);
            int product_setting = (int) (response.getProductSubtotal() + response.getTax());
            txt_service_total.setText(AppConstant.CURRENCY + product_setting);
            txt_tax.setText("(+)" + AppConstant.CURRENCY + (int) response.getTax());
            if (response.getProductDiscount() > 0) {
                ll_product_discount.setVisibility(View.VISIBLE);
                txt_prod_discount.setText("(-)" + AppConstant.CURRENCY + response.getProductDiscount());
            } else {
                ll_product_discount.setVisibility(View.GONE);
            }


            txt_delivery_charge = (TextView) findViewById(R.id.txt_delivery_charge);
            txt_delivery_free = (TextView) findViewById(R.id.txt_delivery_free);
            txt_delivery_charge.setText(AppConstant.CURRENCY + response.getDeliveryCharge());
            // Free delivery keeps the charge visible but struck through with a "free" label;
            // otherwise the strike flag is cleared, because the same view can be reused across
            // responses.
            if (response.isDeliveryFree()) {
                txt_delivery_free.setVisibility(View.VISIBLE);
                txt_delivery_charge.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                txt_delivery_free.setVisibility(View.GONE);
                txt_delivery_charge.setPaintFlags(txt_delivery_charge.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ll_delivery_charge.setVisibility(View.VISIBLE);
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + (int) Math.ceil(response.getPayableAmount()));

        } else {
            ll_delivery_charge.setVisibility(View.GONE);
        }


        // The pay click handler is re-attached on each response. It runs checkMinimum and then
        // logs the book event.
        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMinimum(v);
                logger.logEvent("CART_BookAppointment");
            }
        });
        // The COD row appears only for a charge of at least one whole unit, and the charge is
        // shown truncated.
        if ((int) response.getCodCharge() > 0) {
            ll_cod_charge.setVisibility(View.VISIBLE);
            txt_cod_charge.setText(AppConstant.CURRENCY + (int) response.getCodCharge());

        } else {
            ll_cod_charge.setVisibility(View.GONE);
        }

    }


    /**
     * Builds a subscription cart item from the suggestion, with the "subscription_" + id primary
     * key, and hands it with saved_cart to UserCartTask on a new thread. The method returns before
     * the write finishes, which is why the caller reloads on timers. The toast appears only for
     * user clicks.
     */
    private void saveDataToCart(final SubscriptionSuggetion subscription, boolean isClicked) {

        UserServices item = new UserServices();
        item.setName("SalonPass");
        item.setSubscriptionId(subscription.getSubscriptionId());
        item.setDescription(subscription.getHeading2());
        item.setPrice(subscription.getAmount());
        item.setType("subscription");
        item.setSubscription(true);
        item.setPrimary_key("subscription_" + subscription.getSubscriptionId());


        if (isClicked) {
            Toast.makeText(getApplicationContext(), "SalonPass Added to Cart", Toast.LENGTH_SHORT).show();
        }

        Thread thread = new Thread(new UserCartTask(this, saved_cart, item, false, false));
        thread.start();
    }


    /**
     * Validates the cart before paying. In product mode every inner test that starts with
     * !fromProducts fails, so the trace always lands on the final gotoPay. For service carts: an
     * empty cart shows a dialog; a zero service total on an ordinary item shows an invalid-service
     * dialog; and non-home-salon carts pay only when there is something to charge or a zero
     * payable is covered by loyalty points.
     */
    private void checkMinimum(View view) {
        if (!fromProducts && saved_cart.getServicesList().size() == 0) {

            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("Cart Empty!");
            builder.setMessage("Please add a service.");
            builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).show();


        } else if (fromProducts || saved_cart.getServicesList().size() <= 0 || !free_service) {
            if (!fromProducts && saved_cart.getServicesList().size() > 0 && serviceTotal <= 0.0 && !saved_cart.getServicesList().get(0).isRemainingService() && !saved_cart.getServicesList().get(0).getType().equalsIgnoreCase("membership") && !appointmentPost.isUseSubscriptionCredits()) {

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("Invalid Service!");
                builder.setMessage("Seems Like The Selected Service Amount Is Not Valid. Please Remove The Service & Try AGAIN");
                builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();

            } else if (!fromProducts && !BeuSalonsSharedPrefrence.getHomeSalonService()) {
                if ((saved_cart.getServicesList().size() > 0 && priceForEvent <= 0.0) ||
                        saved_cart.getServicesList().get(0).isRemainingService()
                        || appointmentPost.isUseSubscriptionCredits()) {

                    gotoPay();

                } else {
                    if (saved_cart.getServicesList().size() > 0 && payable_amount > 0.0) {
                        gotoPay();
                    } else if (saved_cart.getServicesList().size() > 0 && payable_amount == 0.0 && appointmentPost.getUseLoyalityPoints()) {

                        bookCashPayment("", payable_amount, 1);
                        Log.i("yehkaunsa", "100% freebie used");
                        Toast.makeText(this, "cash", Toast.LENGTH_SHORT).show();

                    } else {
                        Log.i("yehkaunsa", "yeh kaun sa case hai");

                    }
                }
            } else {
                gotoPay();
            }
        }


    }

    /**
     * Logs the Facebook initiated-checkout event with priceForEvent as its value.
     */
    private void setAppsFlyerTapEvent() {
        new HashMap<>();
        logger.logEvent("fb_mobile_initiated_checkout", priceForEvent);
    }


    /**
     * Starts payment for the current mode. Home-salon orders are blocked while the address label
     * still reads "Select Address". Cash goes straight to bookCashPayment. Online uses Paytm when
     * paramMap is filled, then EpayLater when encData is set, then Razorpay for a positive amount,
     * or books a zero amount directly. Each route first checks connectivity.
     */
    private void gotoPay() {
        setAppsFlyerTapEvent();
        boolean call = true;

        if (BeuSalonsSharedPrefrence.getHomeSalonService()) {
            if (txtAddressTitle.getText().toString().equalsIgnoreCase("Select Address")) {
                call = false;
                Toast.makeText(this, "Please Select Address", Toast.LENGTH_LONG).show();
            }
        }


        // The pay row becomes unclickable only when a payment is actually about to start, so a
        // missing address or a lost connection leaves it usable for another try.
        rl_pay.setClickable(!call || !CheckConnection.isConnected(this));
        if (paymentMethod == 1 && call) {
            if (CheckConnection.isConnected(this)) {
                bookCashPayment("", payable_amount, 1);
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else if (paymentMethod == 2 && call) {
            if (paramMap.containsKey("CALLBACK_URL")) {
                if (CheckConnection.isConnected(this)) {
                    payTM();
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else if (encData.length() > 0) {
                if (CheckConnection.isConnected(this)) {
                    EpayLater();
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (CheckConnection.isConnected(this)) {
                    if (payable_amount > 0) {
                        razorpay();
                    } else {
                        bookCashPayment("", payable_amount, 1);
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }

        }


    }

    /**
     * Razorpay hands control back when the user picks an external wallet. Only "paytm" is handled:
     * it sets the wallet flag and starts fetchPayTmData, which launches payTM once the parameters
     * arrive.
     */
    @Override
    public void onExternalWalletSelected(String s, PaymentData paymentData) {
        if (s.equals("paytm")) {
            isWalletPaytm = true;
            fetchPayTmData();
        }
    }

    /**
     * Runs the Paytm transaction in the production environment with the order built from paramMap
     * and no client certificate. Only a TXN_SUCCESS status opens the success screen. A cancel
     * shows a toast, and the other callbacks only log or do nothing, so the user stays on this
     * screen.
     */
    public void payTM() {
        PaytmPGService.getProductionService();
        PaytmPGService Service = PaytmPGService.getProductionService();

// tell paytm
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);

// start payment service call here
        Service.startPaymentTransaction(this, true, true,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void someUIErrorOccurred(String inErrorMessage) {
                        Log.e("LOG", "Payment Transaction is successful " + inErrorMessage);
                    }

                    @Override
                    public void onTransactionResponse(Bundle inResponse) {
                        Log.e("LOG", "Payment Transaction is successful " + inResponse);

                        if (inResponse.containsKey("STATUS") && inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                            Log.e("LOG", "Payment Transaction is successful " + inResponse.get("TXNAMOUNT"));

                            Intent intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);
                            Bundle bundle = new Bundle();
                            // The charged amount is parsed from Paytm's TXNAMOUNT string and is
                            // used as both amount and serviceTotal, rather than payable_amount.
                            double amount = Double.parseDouble((String) inResponse.get("TXNAMOUNT"));
                            bundle.putString("appointmentId", appt_id);
                            bundle.putDouble("amount", amount);
                            bundle.putBoolean("isPayTm", true);
                            bundle.putDouble("serviceTotal", amount);
                            if (appointmentDetailResponse.getData().getNoOfAppointments() == 0) {
                                bundle.putBoolean("first", true);
                            } else {
                                bundle.putBoolean("first", false);
                            }
                            bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                            bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                            bundle.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                            bundle.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                            bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                            bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                            bundle.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
                            bundle.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
                            bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                            bundle.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
                            appointmentPost.setAppointmentId(appt_id);
                            bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
                            bundle.putBoolean("isOnline", true);
                            bundle.putBoolean("isSuccess", true);
                            if (rad_bcash.isChecked()) {
                                bundle.putInt("useFreebie", 1);
                            } else {
                                bundle.putInt("useFreebie", 0);
                            }
                            bundle.putBoolean("isNotification", false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }

                    }


                    @Override
                    public void networkNotAvailable() {
                    }

                    @Override
                    public void clientAuthenticationFailed(String inErrorMessage) {
                        Log.e("LOG", "Payment Transaction is successful " + inErrorMessage);
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode,
                                                      String inErrorMessage, String inFailingUrl) {
                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                    }

                    @Override
                    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                        Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
                        Toast.makeText(PreparePayment.this.getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();

                    }

                });
    }

    /**
     * Razorpay success: it opens ProductSuccessActivity or PaymentFailSuccessActivity by the same
     * rule as bookCashPayment. The bundle carries the payment key, orderId and payable_amount,
     * plus invoiceId only when fromHome is set and the response has one, and productDiscount only
     * when it is positive.
     */
    @Override
    public void onPaymentSuccess(String razorPayKey) {
        Intent intent;
        if (fromProducts || BeuSalonsSharedPrefrence.getHomeServiceNew()) {
            intent = new Intent(PreparePayment.this, ProductSuccessActivity.class);
        } else {
            intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);

        }

        Log.i("PreparePayment", "onPaymentSuccess: " + razorPayKey);
        Bundle bundle = new Bundle();
        bundle.putString("appointmentId", appt_id);
        bundle.putString("orderId", orderId);
        bundle.putString("razorPayKey", razorPayKey);
        if (fromHome) {
            if (appointmentDetailResponse.getData().getInvoiceId() != null) {
                bundle.putString("invoiceId", appointmentDetailResponse.getData().getInvoiceId());
            }
        }
        bundle.putDouble("amount", payable_amount);
        if (appointmentDetailResponse.getData().getProductDiscount() > 0){
            bundle.putDouble("productDiscount", appointmentDetailResponse.getData().getProductDiscount());
        }
        bundle.putDouble("serviceTotal", priceForEvent);
        bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
        bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
        bundle.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
        bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
        bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
        bundle.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
        bundle.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
        bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
        bundle.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
        bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
        bundle.putBoolean("isOnline", true);
        bundle.putBoolean("isSuccess", true);
        if (rad_bcash.isChecked()) {
            bundle.putInt("useFreebie", 1);
        } else {
            bundle.putInt("useFreebie", 0);
        }
        if (appointmentDetailResponse.getData().getNoOfAppointments() == 0) {
            bundle.putBoolean("first", true);
        } else {
            bundle.putBoolean("first", false);
        }

        bundle.putBoolean("isNotification", false);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Razorpay failure, including a user cancel: the fail screen gets the gateway's error text
     * under razorPayKey, the payable amount and the appointment details, and this screen closes.
     */
    @Override
    public void onPaymentError(int errorCode, String response) {
        Log.i("PreparePayment", "onPaymentFailure: " + response);
        Intent intent = new Intent(PreparePayment.this, PaymentFailSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("appointmentId", appt_id);
        bundle.putString("razorPayKey", response);
        bundle.putDouble("amount", payable_amount);
        bundle.putDouble("serviceTotal", priceForEvent);


        bundle.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
        bundle.putString("salonName", appointmentDetailResponse.getData().getParlorName());
        bundle.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
        bundle.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
        bundle.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
        bundle.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
        bundle.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
        bundle.putBoolean("isOnline", true);
        bundle.putBoolean("isSuccess", false);
        appointmentPost.setAppointmentId(appt_id);
        bundle.putString("appointment_post", new Gson().toJson(appointmentPost));
        bundle.putBoolean("isNotification", false);
        if (rad_bcash.isChecked()) {
            bundle.putInt("useFreebie", 1);
        } else {
            bundle.putInt("useFreebie", 0);
        }

        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }


    public void EpayLater() {
    }


    /**
     * Lets the user redeem credits. Input must be non-empty, not "0", at most 500 and no more than
     * the whole credits available. For example, with 250.7 available, 600 fails the cap, 300 fails
     * availability (compared against 250) and 200 is accepted, sets creditused and re-sends the
     * order.
     */
    private void showDialog(final double credit) {
        final Dialog dialog = new Dialog(PreparePayment.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.credit_popup_dialog);
        dialog.show();
        final EditText edittext = (EditText) dialog.findViewById(R.id.editText);
        TextView txtcredit = (TextView) dialog.findViewById(R.id.txtcredit);
        final Button reedem = (Button) dialog.findViewById(R.id.button2);

        txtcredit.setText("Credits available " + (int) credit);
        reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String enteredCredits = edittext.getText().toString();
                if (!enteredCredits.matches("") && !enteredCredits.equals("0")) {
                    // The cap is checked with BigInteger before any parseInt, so a long digit
                    // string such as 99999999999, which would overflow int, is rejected as over
                    // 500 instead of throwing.
                    if (new BigInteger(enteredCredits).compareTo(BigInteger.valueOf(500)) > 0) {
                        Toast.makeText(PreparePayment.this, "Maximum 500 credits can be redeemed per order", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (Integer.parseInt(enteredCredits) > (int) credit) {
                        Toast.makeText(PreparePayment.this, Integer.parseInt(enteredCredits) + " credits not available", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // The field is locked and the keyboard hidden before the new order request is
                    // sent and the dialog is dismissed.
                    edittext.setInputType(InputType.TYPE_NULL);

                    InputMethodManager imm = (InputMethodManager) reedem.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reedem.getWindowToken(), 0);
                    creditused = Integer.parseInt(enteredCredits);
                    createAppointment();
                    dialog.dismiss();
                } else {

                    Toast.makeText(PreparePayment.this, "invalid input", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


}
