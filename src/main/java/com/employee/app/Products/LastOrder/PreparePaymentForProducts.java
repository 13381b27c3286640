/*
 * Shows a product cart for checkout, has the server price it as an order, and then takes payment
 * by cash, Razorpay or Paytm. On start it fetches the user's recommended product list and writes
 * it into the SnappyDB cart stored under "version_10". It then reloads that cart into the
 * RecyclerView and sends it, with the chosen address, payment mode and credits, to
 * createProductOrder. The server's reply is kept in appointmentDetailResponse, orderId, offerId
 * and payable_amount, and each payment path reads those, so an order must have been created before
 * paying. Address picks, payment-mode changes, credit redemption and cart changes arrive through
 * dialogs and EventBus events, and each one resends the order so the bill is recomputed; payment
 * results from the server, from Razorpay or from a successful Paytm transaction open a success or
 * failure screen and finish this activity.
 */
package com.employee.app.Products.LastOrder;

import android.app.Activity;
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

import com.employee.app.Products.AddressActivityNew;
import com.employee.app.Products.PaymentFailSuccessActivity;
import com.employee.app.Products.ProductSuccessActivity;
import com.employee.app.Products.SavedAddressActivity;
import com.employee.app.Products.SelectPaymentActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that also receives Razorpay checkout callbacks: PaymentResultListener delivers
 * onPaymentSuccess and onPaymentError, and ExternalWalletListener delivers
 * onExternalWalletSelected when a wallet is picked inside the checkout sheet.
 */
public class PreparePaymentForProducts extends AppCompatActivity implements PaymentResultListener, ExternalWalletListener {

    public static final String PRODUCT_DATA = "product_data";
    private static final String TAG = "PreparePayment";
    public static final String CART_DATA = "cart_data";
    public static final String HOME_RESPONSE_DATA = "home_data";
    public static boolean show_popup = false;
    private static final String HOME_SALON_LIST = ".homesalonlist";
    public static final String FROM_HOME_HAS_SALONS = "com.beusalons.fromhome.salon";
    public static final String FROM_SERVICE = "service_";
    public static final String BTN_PROCEED = "btn_proceed";
    public static final String SHOW_PROCEED = "show_proceed";
    /**
     * Compared with zero in checkMinimum to flag a non-product cart whose service amount is not
     * valid; it starts at 0.0.
     */
    private double serviceTotal = 0.0;
    private LinearLayout linear_,rl_delivery;
    private LinearLayout linear_detail, linear_no_item_container;
    LinearLayout llShowDealDialogue;
    LinearLayout linear_beucredit;
    private TextView txt_flat, txt_proceed;
    private LinearLayout linear_flat;
    private RecyclerView recyclerView;
    private LinearLayout linearLayout_price;
    private LinearLayout linear_no_item;
    LinearLayout ll_container_price;
    TextView txt_parlor_name, txt_rating, txt_timeDate;
    boolean isGold = false;
    TextView txt_subs_extend;
    private TextView txtBillSummaryGrandTotal;
    private boolean isWalletPaytm = false;
    TextView txt_address1, txt_address2;
    private TextView txt_discount, txt_payable_amount, txt_menu_price, txt_save_per, txt_service_amount;
    private TextView txt_menu_price_;
    private List<Service> serviceList;
    private LinearLayout linear_back;
    Button buttonback;
    private TextView txt_tax, txt_service_total;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Order id from the last successful createProductOrder reply. It labels the Razorpay checkout,
     * goes into its notes and is sent with the capture request in bookCashPayment.
     */
    private String orderId = "";
    /**
     * Offer id from the server, handed to Razorpay as offer_id; it stays empty until a reply
     * carries one.
     */
    private String offerId = "";
    private String email;
    private String mobile;
    private String cart_data;
    private String home_response;
    private boolean isFlatApplicable;
    private UserCart user_cart;
    AppEventsLogger logger;
    private List<UserServices> list = new ArrayList<>();
    /**
     * Appointment id, first taken from the incoming appointment_post and then replaced by
     * updateData with the server's id. It is sent back on each createAppointment, used to start
     * Paytm and handed to every result screen.
     */
    private String appt_id = "";
    /**
     * True when the launching intent carries a "product" extra. It makes createAppointment
     * complete the draft as a product order, hides the service price blocks and makes checkMinimum
     * go straight to gotoPay.
     */
    private boolean fromProducts = false;
    private TextView txt_extra_discount;
    /**
     * Starts true; clicking the address row sets it to false before opening the address screen.
     */
    private boolean showAddress = true;

    private TextView txt_bill_summary_freebee, txt_bill_summary_subs_price, txt_bill_summary_subs;
    private TextView txt_select_location;
    private boolean firstTime = true;
    private TextView txtAddressTitle;
    private LinearLayout linearAddress;
    private LinearLayout ll_address;
    private TextView txtAddressChange;

    private boolean show_proceed = false;

    private TextView txt_add_address;
    private TextView txt_sugg_menu_price;
    private LinearLayout ll_sub_sugg;
    private TextView txt_coupon_name;
    private TextView txt_checkout;
    private RadioButton rad_coupon;
    private TextView txt_bill_summary_coupon;
    private RelativeLayout rl_subscription;
    private TextView txt_sub_message;
    private RadioButton rad_bcash, rad_sub;
    private RelativeLayout rl_b_cash, rl_coupon;
    private TextView txt_usable_bcash, txt_bcash_sugg;
    private RelativeLayout rl_pay, rl_select_payment;

    LinearLayout ll_coupon_use, ll_biil_tax, ll_subs_use, ll_subs_trial, ll_freebie_use;
    LinearLayout ll_extra_discount, ll_happy_discount, ll_subs_amount;
    private TextView txt_pay_via, txt_subs_flash;
    private TextView txt_happy_hour_discount;
    private ProgressBar progressBar1;
    private TextView txt_no_cash, txt_select_address, txt_freebie_term;
    private TextView txt_save_sugg, txt_sugge_total;
    LinearLayout ll_save_more_container;
    private TextView txt_usable_salonpass;
    private LinearLayout r_group;
    private LinearLayout linear_refer;
    private EditText etxt_refer_code;
    private TextView txt_refer_code;
    private RelativeLayout linear_add_Sugg;
    private TextView web_subs_;
    /**
     * Amount to charge in whole currency units, set by updateData by truncating the server's
     * payable amount. razorpay multiplies it by 100, and the cash and zero-amount paths send it
     * unchanged.
     */
    private double payable_amount;
    private ImageView img_animation_remain;
    LinearLayout linear_online;
    private String couponCode="";
    /**
     * 1 means cash and 2 means online, the default. createAppointment turns it into the server's
     * payment method 5 for online or 1 for cash, and gotoPay picks the payment path from it.
     */
    private int paymentMethod = 2;
    /**
     * Number of createAppointment retries made after network failures, capped at three.
     */
    private int retry;
    private boolean from_home_salon=false;
    private boolean isFlash = false;
    private ImageView img_flat;
    private TextView txt_happy_flat;
    private TextView txt_cod_charge, txt_delivery_charge,txt_delivery_free, txt_creditused, txt_membership_credits_used;
    LinearLayout ll_cod_charge, ll_creditused, ll_membership_credits_used, ll_applied_coupon;
    private LinearLayout ll_product_discount;
    private TextView txt_prod_discount, txt_delivery_sugg;

    LinearLayout ll_delivery_charge;
    /**
     * Last successful createProductOrder reply. The payment callbacks and result bundles read its
     * data, so it must be set before any payment completes.
     */
    private AppointmentDetailResponse appointmentDetailResponse;
    /**
     * Credits the user chose to redeem in showDialog. When nonzero, createAppointment sends it
     * rounded up to an int.
     */
    private double creditused = 0;
    /**
     * Available credits from the last reply, kept so the redeem dialog can check the entered
     * amount against it.
     */
    private double credit_available=0;
    /**
     * Value passed as serviceTotal to the result screens and as the value of the checkout
     * analytics event; checkMinimum also compares it with zero.
     */
    private double priceForEvent;
    private boolean fromHome;


    private void setToolBar() {
        Toolbar pageToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(pageToolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle("Cart");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private boolean from_service = false;
    private boolean click_coupon = false;

    /**
     * Views are bound by initData before the extras are read, because the product branch uses
     * rl_select_payment, which initData looks up. The cart load and the order request then run
     * asynchronously, started by AddMultipleProducts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_payment);
        // The layout's own back button closes the screen without any cleanup beyond the normal
        // lifecycle.
        buttonback=findViewById(R.id.button_back);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        // Preloads Razorpay's checkout so it is ready before razorpay() opens it.
        Checkout.preload(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // A "product" extra marks a product checkout; the order draft then arrives as JSON in
            // "appointment_post" and supplies the appointment id, and the payment selector row is
            // shown.
            if (bundle.containsKey("product")) {
                fromProducts = true;
                Gson gson = new Gson();
                appointmentPost = gson.fromJson(bundle.getString("appointment_post"), AppointmentPosts.class);
                appt_id = appointmentPost.getAppointmentId();
                rl_select_payment.setVisibility(View.VISIBLE);
            }
        }
        recyclerView = findViewById(R.id.rec_user_cart);
        linear_no_item_container = findViewById(R.id.linear_no_item_container);
        txt_delivery_sugg = findViewById(R.id.txt_delivery_sugg);
        linear_no_item_container = findViewById(R.id.linear_no_item_container);

        // The list sits inside a scrolling parent, so its own nested scrolling and focus are
        // turned off and it scrolls with the page.
        recyclerView.setNestedScrollingEnabled(false);

        linearAddress = findViewById(R.id.linearAddress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // A non-blank referral code is written to the order draft and to shared preferences; it
        // only reaches the server with the next createAppointment call. A blank entry only shows a
        // toast.
        txt_refer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etxt_refer_code.getText().toString().trim().length()>0) {
                    appointmentPost.setSubscriptionReferralCode(etxt_refer_code.getText().toString());
                    BeuSalonsSharedPrefrence.setSubsRefer(etxt_refer_code.getText().toString());
                } else {
                    Toast.makeText(v.getContext(), "Enter Subscription Refer Code", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Product checkouts hide the price container, the credit row and the empty-cart view until
        // the server reply and setData decide what to show.
        if(fromProducts){
            ll_container_price.setVisibility(View.GONE);
            linear_beucredit.setVisibility(View.GONE);
            linear_no_item.setVisibility(View.GONE);
        }

        // Starts the network and database work that ends in getCardData and createAppointment;
        // every view those callbacks touch is already bound above.
        AddMultipleProducts();

        // For products the address row is set up; for other carts it stays hidden.
        if(fromProducts){
            linear_detail.setVisibility(View.GONE);
            setServiceAddress();
            if(!showAddress){
                linearAddress.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                setServiceAddress();
            }
        } else {
            ll_address.setVisibility(View.GONE);
        }

        // Clicking the address row clears showAddress and opens the new-address screen with
        // FROM_SAVED_ACTIVITY set to false.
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
     * Fetches the user's recommended product list, writes it as the cart's item list and then
     * reloads the cart with getCardData. On a network failure the stored cart is reloaded
     * unchanged. When the reply has no body or is not marked successful, nothing further happens
     * and getCardData is not called.
     */
    private void AddMultipleProducts() {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<LastProductOrderRes> call = apiService.getRecommendProductList(BeuSalonsSharedPrefrence.getUserId());
        call.enqueue(new Callback<LastProductOrderRes>() {
            @Override
            public void onResponse(Call<LastProductOrderRes> call, Response<LastProductOrderRes> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    List<UserServices> services = new ArrayList<UserServices>();
                    try {

                        UserCart user_cart = new UserCart();
                        if (saved_cart == null) {
                            user_cart.setCartType("service_type");
                            user_cart.setParlorId("594a359d9856d3158171ea4f");
                        } else {
                            user_cart = saved_cart;
                        }

                        // Each listed product becomes a cart entry of type "product". Its product
                        // id serves as both product_id and primary_key, and its order quantity
                        // becomes the item quantity. An exception stops the loop but keeps the
                        // entries already built.
                        for (int i = 0; i < response.body().getData().getProductList().size(); i++) {
                            UserServices userServices = new UserServices();
                            userServices.setName(response.body().getData().getProductList().get(i).getItemName());
                            userServices.setType("product");

                            userServices.setImageUrl(response.body().getData().getProductList().get(i).getImageUrl());
                            userServices.setPrice(response.body().getData().getProductList().get(i).getPrice());
                            userServices.setMenu_price(response.body().getData().getProductList().get(i).getMenuPrice());
                            userServices.setProduct_id(response.body().getData().getProductList().get(i).getProductId());
                            userServices.setPrimary_key(response.body().getData().getProductList().get(i).getProductId());
                            userServices.setQuantity(response.body().getData().getProductList().get(i).getOrderQuantity());
                            services.add(userServices);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The stored cart is read and rewritten here so the database holds the new
                    // items before getCardData reads them back.
                    DB db = null;
                    try {
                        db = DBFactory.open(PreparePaymentForProducts.this);
                        UserCart user_cart;
                        // An existing cart only takes the new items when its type is
                        // "service_type" (case ignored); a cart of any other type is written back
                        // unchanged. With no stored cart, a new service_type cart holding the
                        // items is created.
                        if (db.exists("version_10")) {
                            user_cart = db.getObject("version_10", UserCart.class);

                            Log.i("cartstuff", "saved cart type: " + user_cart.getCartType());
                            Log.e("cartstuff", "saved cart type: " + user_cart.getServicesList().size());
                            if (user_cart.getCartType() != null && user_cart.getCartType().equalsIgnoreCase("service_type"))
                                    user_cart.setServicesList(services);

                        } else {
                            user_cart = new UserCart();
                            user_cart.setCartType("service_type");
                            user_cart.setParlorId("594a359d9856d3158171ea4f");
                            user_cart.setServicesList(services);

                        }

                        // The cart is written back under the same key and the store is closed
                        // before the cart is posted on the default EventBus, so getCardData below
                        // can open the store again.
                        db.put("version_10", user_cart);
                        db.close();
                        EventBus.getDefault().post(user_cart);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            if (db != null) db.close();
                        } catch (Exception ignored) {
                        }
                    }
                    getCardData();

                }

            }

            @Override
            public void onFailure(Call<LastProductOrderRes> call, Throwable t) {
                getCardData();
            }
        });
    }


    /**
     * Looks up the views this activity uses, creates the analytics loggers and wires the payment
     * option rows. It must run before any code that touches these fields, and it sets serviceList
     * to a new empty list.
     */
    private void initData() {
        txt_refer_code= findViewById(R.id.img_btn_refer);
        ll_product_discount = findViewById(R.id.ll_product_discount);
        rl_delivery = findViewById(R.id.rl_delivery);
        txt_prod_discount = findViewById(R.id.txt_prod_discount);
        txt_no_cash = (TextView) findViewById(R.id.txt_no_cash);
        txt_happy_flat = findViewById(R.id.txt_happy_flat);
        ll_applied_coupon = findViewById(R.id.ll_applied_coupon);
        ll_address = findViewById(R.id.ll_address);
        txtAddressTitle = findViewById(R.id.txtAddressTitle);
        txtAddressChange = findViewById(R.id.txtAddressChange);
        txt_add_address = findViewById(R.id.txt_add_address);
        txt_select_address = findViewById(R.id.txt_select_address);
        txt_select_location = findViewById(R.id.txt_select_location);
        txt_happy_hour_discount =  findViewById(R.id.txt_happy_hour_discount);
        linear_add_Sugg = findViewById(R.id.linear_add_Sugg);
        linear_beucredit = findViewById(R.id.linear_beucredit);
        ll_creditused = findViewById(R.id.ll_creditused);
        ll_cod_charge = findViewById(R.id.ll_cod_charge);
        txt_cod_charge = findViewById(R.id.txt_cod_charge);
        ll_creditused.setVisibility(View.GONE);
        txt_creditused = findViewById(R.id.txt_creditused);
        final ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();
        txt_freebie_term = findViewById(R.id.txt_freebie_term);
        txt_sugge_total = findViewById(R.id.txt_sugge_total);
        txt_save_sugg = findViewById(R.id.txt_save_sugg);
        web_subs_ = findViewById(R.id.web_subs_);
        txt_sugg_menu_price = findViewById(R.id.txt_sugg_menu_price);
        ll_sub_sugg = findViewById(R.id.ll_sub_sugg);
        txt_coupon_name = findViewById(R.id.txt_coupon_name);
        linear_back = findViewById(R.id.linear_back);
        linear_refer = (findViewById(R.id.linear_refer));
        etxt_refer_code = findViewById(R.id.etxt_refer_code);
        rad_coupon = findViewById(R.id.rad_coupon);
        txt_pay_via = findViewById(R.id.txt_pay_via);
        txt_sub_message = findViewById(R.id.txt_sub_message);
        rad_bcash = findViewById(R.id.rad_bcash);
        rad_sub = findViewById(R.id.rad_sub);
        rl_select_payment = findViewById(R.id.rl_select_payment);
        txt_usable_bcash = findViewById(R.id.txt_usable_bcash);
        txt_subs_flash = findViewById(R.id.txt_subs_flash);
        progressBar1 = findViewById(R.id.progressBar1);
        ll_container_price = findViewById(R.id.ll_container_price);
        txt_bcash_sugg = findViewById(R.id.txt_bcash_sugg);
        txt_usable_salonpass = findViewById(R.id.txt_usable_salonpass);
        rl_subscription = findViewById(R.id.rl_subscription);
        rl_pay = findViewById(R.id.rl_pay);
        rl_b_cash = findViewById(R.id.rl_b_cash);
        rl_coupon = findViewById(R.id.rl_coupon);
        linear_no_item = findViewById(R.id.linear_no_item);
        txt_menu_price = findViewById(R.id.txt_menu_price);
        txt_save_per = findViewById(R.id.txt_save_per);
        linearLayout_price = findViewById(R.id.linearLayout_price);
        linear_flat = findViewById(R.id.linear_flat);
        linear_flat.setVisibility(View.GONE);
        txt_flat = findViewById(R.id.txt_flat);
        linear_detail = findViewById(R.id.linear_detail);
        txt_checkout = findViewById(R.id.txt_checkout);
        txt_proceed = findViewById(R.id.txt_proceed);
        txt_payable_amount = findViewById(R.id.txt_payable_amount);
        txt_timeDate = findViewById(R.id.txt_booking_summary_parlor_booking_time);
        txt_subs_extend = findViewById(R.id.txt_subs_extend);
        txt_parlor_name = findViewById(R.id.txt_booking_summary_parlor_name);
        txt_rating = findViewById(R.id.txt_booking_summary_parlor_rating);
        txt_address1 = findViewById(R.id.txt_booking_summary_parlor_address_1);
        txt_address2 = findViewById(R.id.txt_booking_summary_parlor_address_2);
        serviceList = new ArrayList<>();


        // The Facebook app-events logger and Firebase Analytics instances are created once here
        // and used by the click and checkout events later.
        logger = AppEventsLogger.newLogger(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(PreparePaymentForProducts.this);

        // Rebinds txt_menu_price to the bill-summary view, so from here on setData writes the
        // struck-through price there.
        txt_menu_price = findViewById(R.id.txt_bill_summary_menu_price);
        txt_service_amount = findViewById(R.id.txt_service_amount);
        txtBillSummaryGrandTotal = findViewById(R.id.txt_bill_summary_grand_total);
        txt_discount = findViewById(R.id.txt_bill_summary_discount);
        txt_tax = findViewById(R.id.txt_bill_summary_tax);
        txt_service_total = findViewById(R.id.txt_service_total);
        txt_extra_discount = findViewById(R.id.txt_extra_discount);
        txt_bill_summary_freebee = findViewById(R.id.txt_bill_summary_freebee);
        llShowDealDialogue =  findViewById(R.id.ll_show_deal_dialogue);
        linear_online = findViewById(R.id.linear_online);
        ll_biil_tax = findViewById(R.id.ll_biil_tax);
        ll_freebie_use = findViewById(R.id.ll_freebie_use);
        ll_coupon_use = findViewById(R.id.ll_coupon_use);
        ll_membership_credits_used = findViewById(R.id.ll_membership_credits_used);
        ll_extra_discount = findViewById(R.id.ll_extra_discount);
        ll_save_more_container = findViewById(R.id.ll_save_more_container);
        ll_subs_use = findViewById(R.id.ll_subs_use);
        ll_subs_trial = findViewById(R.id.ll_subs_trial);
        ll_happy_discount = findViewById(R.id.ll_happy_discount);
        ll_subs_amount = findViewById(R.id.ll_subs_amount);

        txt_membership_credits_used = findViewById(R.id.txt_membership_credits_used);
        txt_bill_summary_coupon = findViewById(R.id.txt_bill_summary_coupon);
        txt_bill_summary_subs_price = findViewById(R.id.txt_bill_summary_subs_price);
        txt_bill_summary_subs = findViewById(R.id.txt_bill_summary_subs);

        // The SalonPass, B-Cash and coupon radios behave as one exclusive group. Choosing
        // SalonPass also clears couponCode and isCouponApplied.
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
        // Choosing B-Cash unchecks the other two options and clears isCouponApplied but keeps
        // couponCode.
        rl_b_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_sub.setChecked(false);
                rad_bcash.setChecked(true);
                rad_coupon.setChecked(false);
                isCouponApplied = false;
            }
        });

        // Logs the open event, then passes the appointment id and the order draft as JSON to the
        // payment picker. A ChangePaymentModeEvent posted on EventBus is handled by
        // setPaymentModeEvent.
        rl_select_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePayamentMethod();
                Intent intent = new Intent(PreparePaymentForProducts.this, SelectPaymentActivity.class);
                intent.putExtra("appt_id",appt_id);
                intent.putExtra("appointment_post",new Gson().toJson(appointmentPost));
                startActivity(intent);
            }
        });
    }

    /**
     * Logs that the payment-method picker was opened, both to logcat and to the app-events logger.
     */
    private void changePayamentMethod() {
        Log.i("eventCheck","changePayamentMethod");
        logger.logEvent("CART_PaymentChangeOpen");
    }

    /**
     * Cart last read from the "version_10" entry by getCardData, or null when none is stored.
     * createAppointment, checkMinimum and saveDataToCart read it.
     */
    UserCart saved_cart = null;


    /**
     * Reloads the cart from the database, rebinds the list and totals, and then asks the server to
     * price it. The order request is sent when a stored cart has a parlor id or this is a product
     * checkout; otherwise an "Empty" toast is shown. Database errors are caught and printed, and
     * the request decision still runs.
     */
    private void getCardData() {
        try {
            // Creates an empty order draft when none came with the intent, so createAppointment
            // always has an object to fill.
            if(appointmentPost==null)
                appointmentPost = new AppointmentPosts();
            DB db = DBFactory.open(PreparePaymentForProducts.this);
            // Cleared first, so a missing entry leaves saved_cart null instead of holding an older
            // cart.
            saved_cart = null;
            if (db.exists("version_10")) {
                saved_cart = db.getObject("version_10", UserCart.class);
                db.close();
                setParlorDetailFromCart();
                for (int i = 0; i < saved_cart.getServicesList().size(); i++) {
                    if (saved_cart.getServicesList().get(i).isSubscription()) {
                        for (int j = 0; j < saved_cart.getServicesList().size(); j++) {
                            if (!saved_cart.getServicesList().get(j).isSubscription()) {
                                double amount = saved_cart.getServicesList().get(j).getPrice();
                                double quant = saved_cart.getServicesList().get(j).getQuantity();
                            }
                        }

                        saved_cart.getServicesList().get(i).getSubscriptionId();
                    }
                }
                // A new adapter is built on every reload over the stored list. setData then
                // recomputes the struck-through price and the saving for the same items.
                if (saved_cart.getServicesList().size() > 0) {
                    linear_no_item_container.setVisibility(View.GONE);
                    linear_no_item.setVisibility(View.GONE);
                    list.clear();
                    // list now refers to the cart's own item list, so the adapter and later edits
                    // share that object.
                    list = saved_cart.getServicesList();
                    UserCartAdapter userCartAdapter = new UserCartAdapter(this,
                            saved_cart, list, fromHome, linear_no_item);
                    recyclerView.setAdapter(userCartAdapter);
                    setData(list);
                    userCartAdapter.notifyDataSetChanged();
                } else {
                    linear_no_item_container.setVisibility(View.GONE);
                    linear_no_item.setVisibility(View.GONE);
                    list.clear();
                    setData(list);
                }

            } else {
                linear_no_item_container.setVisibility(View.GONE);
                linear_no_item.setVisibility(View.GONE);
                db.close();
                list.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (saved_cart != null && saved_cart.getCartType() != null && saved_cart.getCartType().equalsIgnoreCase("service_type")) {
            if (from_home_salon) {
                if (saved_cart.getServicesList() != null) {
                    saved_cart.getServicesList().size();
                }
            }
        }

        // A product checkout sends the order even without a stored cart; the draft then carries no
        // product list from the cart.
        if((saved_cart!=null && saved_cart.getParlorId()!=null) || fromProducts){
            createAppointment();
        } else {
            Toast.makeText(PreparePaymentForProducts.this, "Empty", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Set by setData when any item is a free service and not reset there afterwards. For a
     * non-product cart, checkMinimum then books nothing.
     */
    private boolean free_service = false;

    /**
     * Recomputes the struck-through menu price and the saving percentage for the given items,
     * shows a SalonPass message for a lone subscription item, and toggles the empty-cart views.
     */
    private void setData(List<UserServices> serviceList) {


        boolean isTatvaSubscription=false;

        for (int i = 0; i <serviceList.size() ; i++) {
            if (serviceList.get(i).isSubscription()){
                isTatvaSubscription=true;
                break;
            }
        }

        double sub_price = 0.0;
        double price = 0.0;
        double subTotal = 0.0;
        double menu_price = 0;

        // Ordinary items add their flash price (when flagged as flash) or their price, times
        // quantity, to price. Free, remaining, membership and subscription items add price times
        // quantity to sub_price. Both kinds add to menu_price, and special items fall back to
        // their price when their menu price is zero or less. Example: two ordinary items at 250
        // with menu price 300 give price 500 and menu_price 600.
        for (int i = 0; i < serviceList.size(); i++) {
            int quantity = serviceList.get(i).getQuantity();
            // Any free item sets free_service, even when other items are present.
            if (serviceList.get(i).isFree_service()) {
                free_service = true;
            }

            Log.i("pricekaloche", "value: "+serviceList.get(i).getPrice()+" "+serviceList.get(i).getMenu_price());

            if (!serviceList.get(i).isFree_service() && !serviceList.get(i).isRemainingService()
                    && !serviceList.get(i).isMembership() && !serviceList.get(i).isSubscription()) {
                if (serviceList.get(i).isFlashService()) {
                    price += (serviceList.get(i).getFlashPrice() * quantity);
                } else price += (serviceList.get(i).getPrice() * quantity);
                menu_price += serviceList.get(i).getMenu_price() * quantity;
            } else {
                sub_price += (serviceList.get(i).getPrice() * quantity);
                if (serviceList.get(i).getName().equalsIgnoreCase("SalonPass")) isGold = true;
                double temp_menu_price = (serviceList.get(i).getMenu_price() > 0 ? serviceList.get(i).getMenu_price() : serviceList.get(i).getPrice());
                menu_price += temp_menu_price * quantity;
            }
        }

        // with a discount coupon only the non-service items count towards the sub total
        subTotal = (BeuSalonsSharedPrefrence.getDiscountCouponCode() == null ? price : 0.0) + sub_price;

        if (menu_price > subTotal) {
            txt_menu_price.setVisibility(View.VISIBLE);
            txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_menu_price.setText(AppConstant.CURRENCY + Math.round(menu_price));
            txt_save_per.setVisibility(View.VISIBLE);
            txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            txt_save_per.setTextColor(ContextCompat.getColor(PreparePaymentForProducts.this, R.color.colorPrimaryDark));
            // Example: menu_price 600 and subTotal 450 show a struck-through 600 and "Save 25%",
            // because 100 - 45000/600 = 25. The int cast truncates, so 24.9 would show as 24.
            txt_save_per.setText("Save " + (int) (100 - (subTotal * 100) / menu_price) + "%");
        } else {
            txt_menu_price.setVisibility(View.GONE);
            txt_save_per.setVisibility(View.GONE);
        }

        // A cart made of one special item (free, remaining, membership or subscription) hides the
        // flat-discount row; for a subscription, the extend message is chosen by whether price
        // exceeds 3000.
        if (serviceList.size() == 1 && (serviceList.get(0).isFree_service() || serviceList.get(0).isRemainingService()
                || serviceList.get(0).isMembership() || serviceList.get(0).isSubscription())) {
            if (serviceList.get(0).isSubscription()) {
                txt_subs_extend.setVisibility(View.VISIBLE);
                if(price>3000)
                    txt_subs_extend.setText("Congrats! 1 FREE Month will be added to your SalonPass");
                else
                    txt_subs_extend.setText("Add 1 FREE Month To Your SalonPass Every Time You Shop Above ₹ 3,000");
            }
            linear_flat.setVisibility(View.GONE);
        } else {
            BeuSalonsSharedPrefrence.getDiscountCouponCode();
        }


        // Runs for every list, including an empty one, so the empty-cart views follow the current
        // items.
        setEmptyCart(serviceList);

    }

    private boolean isCouponApplied = false;

    /**
     * Completes the order draft for a product checkout and sends it to createProductOrder. The
     * reply updates the cart list, bill summary, credit rows, order id and offer id. It is called
     * again after every change that affects the price: address, payment mode, credits and cart
     * reloads.
     */
    public void createAppointment() {
        // The pay button stays disabled and dimmed until a successful reply or the last retry
        // turns the progress state off.
        setProgressbaar(true);
        Log.e("tag", "Bcash " + rad_bcash.isChecked() + " subs" + rad_sub.isChecked());
        // The draft is only completed for product checkouts; otherwise it is sent as it stands.
        if (fromProducts) {
            appointmentPost.setEmployeeId(BeuSalonsSharedPrefrence.getUserId());
            appointmentPost.setVersion(1);
            // Online (paymentMethod 2) is sent as payment method 5 and cash as 1, and the mode is
            // 1 in both branches.
            if (saved_cart == null) {
                appointmentPost.setMode(1);
                if (paymentMethod == 2) {
                    appointmentPost.setPaymentMethod(5);
                } else {
                    appointmentPost.setPaymentMethod(1);
                }
            } else {
                // Each cart entry becomes a Product with its id, image, name and quantity. An
                // empty cart leaves whatever product list the draft already had.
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
            // An address picked through onAddressPicked takes precedence over the stored address
            // JSON. Only the first entry of its list is used; when the list is empty, only the
            // home-service flag is set.
            if (BeuSalonsSharedPrefrence.getUserAddress() != null) {
                Gson gson = new Gson();
                UserAddress userAddress = pickedAddress != null ? pickedAddress
                        : gson.fromJson(BeuSalonsSharedPrefrence.getUserAddress(), UserAddress.class);
                appointmentPost.setHomeServiceOnly(1);
                if (userAddress.list.size() > 0) {
                    CustomerAddress customerAddress = new CustomerAddress();
                    customerAddress.setName(BeuSalonsSharedPrefrence.getUserName());
                    customerAddress.setPhone(BeuSalonsSharedPrefrence.getPhoneNumber());
                    customerAddress.setZipcode(userAddress.list.get(0).pincode);
                    // The customer address joins house number and location, while address1 joins
                    // house number and landmark and address2 holds the location alone.
                    customerAddress.setAddress(userAddress.list.get(0).houseFlatNumber + ", " + userAddress.list.get(0).location);
                    customerAddress.setCity(userAddress.list.get(0).city);
                    customerAddress.setState(userAddress.list.get(0).state);
                    customerAddress.setLatitude(userAddress.list.get(0).latitude);
                    customerAddress.setLongitude(userAddress.list.get(0).longitude);
                    customerAddress.setLandmark(userAddress.list.get(0).landmark);
                    customerAddress.setHousenumber(userAddress.list.get(0).houseFlatNumber);
                    appointmentPost.setCustomerAddress(customerAddress);
                    appointmentPost.setAddress1(userAddress.list.get(0).houseFlatNumber + ", " + userAddress.list.get(0).landmark);
                    appointmentPost.setAddress2(userAddress.list.get(0).location);
                    appointmentPost.setAddressLongitude(userAddress.list.get(0).longitude);
                    appointmentPost.setAddressLatitude(userAddress.list.get(0).latitude);
                }
            }
            // creditused comes from showDialog as a whole number, so the ceiling leaves it
            // unchanged. A value of zero sends nothing and keeps any earlier value on the draft.
            if (creditused != 0) {
                int credit = (int) Math.ceil(creditused);
                appointmentPost.setCreditUsed(credit);
            }


            // appt_id comes from the intent at first and from updateData after each reply, so a
            // repeat request refers to the same appointment.
            appointmentPost.setAppointmentId(appt_id);
        }
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<AppointmentDetailResponse> call = apiService.createProductOrder(appointmentPost);
        call.enqueue(new Callback<AppointmentDetailResponse>() {
            @Override
            public void onResponse(Call<AppointmentDetailResponse> call, Response<AppointmentDetailResponse> response) {
                if (response.isSuccessful()) {
                    // Only a body marked successful and carrying data is used; any other HTTP 200
                    // reply changes nothing, and the progress state stays as set above.
                    if (response.body() != null && response.body().getData() != null && response.body().isSuccess()) {
                        // Parlor coordinates, address and home-service range from the reply are
                        // stored in shared preferences for other screens.
                        BeuSalonsSharedPrefrence.setSalonLatitude(String.valueOf(response.body().getData().getParlorLatitude()));
                        BeuSalonsSharedPrefrence.setSalonLongitude(String.valueOf(response.body().getData().getParlorLongitude()));
                        BeuSalonsSharedPrefrence.setSalonAddress("" + response.body().getData().getParlorAddress2());
                        BeuSalonsSharedPrefrence.setHomeServiceRange(response.body().getData().getHomeServiceRange());
                        setProgressbaar(false);
                        appointmentDetailResponse = response.body();
                        // The delivery suggestion row is shown only when the server sends
                        // non-empty text.
                        String delivery_sugg = appointmentDetailResponse.getData().getDeliverySuggestion();
                        if(delivery_sugg!=null && delivery_sugg.length()>0){
                            rl_delivery.setVisibility(View.VISIBLE);
                            txt_delivery_sugg.setText(appointmentDetailResponse.getData().getDeliverySuggestion());
                        } else {
                            rl_delivery.setVisibility(View.GONE);
                        }
                        // The cart rows are rebuilt so quantity warnings from the server can be
                        // attached. Server products are matched to cart items by position, so the
                        // reply must list them in cart order and cover every cart item.
                        if (saved_cart != null && saved_cart.getServicesList().size() > 0) {
                            linear_no_item_container.setVisibility(View.GONE);
                            linear_no_item.setVisibility(View.GONE);
                            list.clear();
                            list = saved_cart.getServicesList();
                            for (int i = 0; i < list.size(); i++) {
                                if(appointmentDetailResponse.getData().getProducts().get(i).isShowQuantityWarningText()){
                                    list.get(i).setQuantityWarningText(appointmentDetailResponse.getData().getProducts().get(i).getQuantityWarningText());
                                }
                            }
                            UserCartAdapter userCartAdapter = new UserCartAdapter(PreparePaymentForProducts.this, saved_cart, list,
                                    fromHome, linear_no_item);
                            recyclerView.setAdapter(userCartAdapter);
                            setData(list);

                            userCartAdapter.notifyDataSetChanged();
                        }

                        if (appointmentDetailResponse.getData().getInfoMessage() != null && appointmentDetailResponse.getData().getInfoMessage().length() > 0) {
                            // info message comming from backend
                            String info_message = new String(appointmentDetailResponse.getData().getInfoMessage());
                            // Only this exact message, case ignored, schedules a cart reload one
                            // second later on the main thread, and that reload sends a fresh order
                            // request.
                            if (info_message.equalsIgnoreCase("Subscription succesfully activated on your number")) {
                                Runnable refreshTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        getCardData();
                                    }
                                };
                                new Handler().postDelayed(refreshTask, 1000);
                            }
                        } else if ((appointmentDetailResponse.getData().getErrorMessage() == null
                                || appointmentDetailResponse.getData().getErrorMessage().length() <= 0)
                                && appointmentDetailResponse.getData().getCouponError() != null) {
                            appointmentDetailResponse.getData().getCouponError().length();
                        }
                        // Offer and order ids are kept only when present, so a reply without them
                        // leaves the previous values.
                        if (response.body().getData().getOfferId() != null) {
                            offerId = response.body().getData().getOfferId();
                        }
                        if (response.body().getData().getOrderId() != null) {
                            orderId = response.body().getData().getOrderId();
                        }

                        // updateData sets appt_id and payable_amount and fills the bill summary
                        // before the credit rows below are decided.
                        updateData(response.body().getData());

                        // Available credits are truncated for the check: 0.9 credits count as 0
                        // and hide the redeem row. The redeem dialog is given the untruncated
                        // figure.
                        int creditavailable = (int) response.body().getData().getCreditsAvailable();
                        if (creditavailable > 0) {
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

                        // This local shadows the field creditused, so the server's figure only
                        // drives the display. A positive value hides the redeem row and shows the
                        // amount used; otherwise the redeem row follows the available credits
                        // again.
                        int creditused = (int) response.body().getData().getCreditUsed();
                        if (creditused > 0) {

                            ll_creditused.setVisibility(View.VISIBLE);
                            linear_beucredit.setVisibility(View.GONE);
                            txt_creditused.setText("(-)" + AppConstant.CURRENCY + (int) response.body().getData().getCreditUsed());
                        } else {
                            ll_creditused.setVisibility(View.GONE);
                            if ((int) (response.body().getData().getCreditsAvailable()) > 0) {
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
                } else {
                    // A 403 clears all stored user data, shows a session message and returns to
                    // ProductActivity, clearing the activities above it.
                    if (response.code() == 403) {
                        BeuSalonsSharedPrefrence.clearData();
                        Toast.makeText(getApplicationContext(), "Your Session Has Expired. Please Login Again.", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getApplicationContext(), com.employee.app.Products.ProductActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppointmentDetailResponse> call, Throwable t) {
                // On a network failure the whole request is sent again while retry is under 3.
                // retry is only ever incremented, so the three retries are shared by all calls
                // made during this activity's life, and later failures just end the progress
                // state.
                if (retry < 3) {
                    createAppointment();
                    retry++;
                } else {
                    setProgressbaar(false);
                }
            }
        });
    }

    /**
     * Wires the change, add and select address buttons and shows the address row in place of the
     * picked-address summary. With no stored address, the select button is hidden, the label reads
     * "Add Address" and the add button turns green.
     */
    private void setServiceAddress() {

        txtAddressChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SavedAddressActivity.class);
                startActivity(intent);
            }
        });
        if (BeuSalonsSharedPrefrence.getUserAddress() == null) {
            txt_select_address.setVisibility(View.GONE);
            txt_select_location.setText("Add Address");
            txt_add_address.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        }

        // The summary stays hidden until onAddressPicked receives an address and swaps the two
        // views.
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


    private AppointmentPosts appointmentPost;
    /** The address picked in SavedAddressActivity (or just added); until then the newest stored one is used. */
    private UserAddress pickedAddress;

    /**
     * Runs on the main thread for a UserAddressEvent. It shows the event's first address as house
     * number and location, plus a "Near" landmark line when one is set, keeps the address in
     * pickedAddress and resends the order so createAppointment uses it. The event's list must hold
     * at least one address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressPicked(UserAddressEvent event) {

        linearAddress.setVisibility(View.VISIBLE);
        txtAddressChange.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.GONE);
        // The title is restyled from a prompt into plain text and made non-clickable, so changes
        // go through txtAddressChange.
        txtAddressTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        txtAddressTitle.setClickable(false);
        txtAddressTitle.setTextSize(12);
        String landmark = "";
        if (event.address.list.get(0).landmark != null && !event.address.list.get(0).landmark.equalsIgnoreCase("")) {
            landmark = "\nNear " + event.address.list.get(0).landmark;
        }
        txtAddressTitle.setText(event.address.list.get(0).houseFlatNumber + "\n" + event.address.list.get(0).location + landmark);
        pickedAddress = event.address;
        createAppointment();

    }

    /**
     * Runs on the main thread. Payment option 2 selects online payment and any other value selects
     * cash; cashPayment adjusts the option rows, and the order is resent so the server receives
     * payment method 5 or 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaymentModeEvent(ChangePaymentModeEvent event){

        if(event.getPayOption()==2){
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
     * Any List<UserServices> posted on EventBus triggers a delayed cart reload. The list itself is
     * not used, and errors are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final List<UserServices> serviceList) {
        try {
            updateAddData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers the service codes already in the cart, then collects into result the catalog
     * services whose code is not among them.
     */
    private void addServiceData(List<UserServices> serviceList, List<Service> serviceList_) {
        ArrayList<Integer> idlist = new ArrayList<>();
        if (idlist.size() > 0) {
            idlist.clear();
        }
        for (int i = 0; i < serviceList.size(); i++) {
            idlist.add(serviceList.get(i).getService_code());
        }
        List<Service> result = new ArrayList<>();
        for (int i = 0; i < serviceList_.size(); i++) {
            if (!idlist.contains(serviceList_.get(i).getServiceCode())) {
                result.add(serviceList_.get(i));
            }
        }
    }


    /**
     * Paytm order parameters filled by fetchPayTmData; once it holds CALLBACK_URL, gotoPay takes
     * the Paytm path.
     */
    private HashMap<String, String> paramMap = new HashMap<>();
    /**
     * A non-empty encData sends gotoPay to EpayLater; both strings start empty.
     */
    private String checkSum = "", encData = "";

    /**
     * Asks the server to start a Paytm payment for the current appointment and copies the returned
     * fields, checksum included, into paramMap under the key names PaytmOrder receives. When the
     * device is connected it starts the Paytm transaction at once. Failures and unsuccessful
     * replies are ignored, leaving paramMap as it was.
     */
    private void fetchPayTmData() {
        InitPayTmPost initPayTmPost = new InitPayTmPost();
        initPayTmPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        initPayTmPost.setAppointmentId(appt_id);
        initPayTmPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.getinitPaytmPayment(initPayTmPost).enqueue(new Callback<InitPayTmResponse>() {
            @Override
            public void onResponse(Call<InitPayTmResponse> call, Response<InitPayTmResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // A fresh map replaces the old one, so no parameters from an earlier
                        // attempt remain.
                        paramMap = new HashMap<>();
                        paramMap.put("EMAIL", response.body().getData().getEMAIL());
                        paramMap.put("MOBILE_NO", response.body().getData().getMOBILE_NO());
                        paramMap.put("CALLBACK_URL", response.body().getData().getCALLBACK_URL());
                        paramMap.put("MID", response.body().getData().getMID());
                        paramMap.put("ORDER_ID", response.body().getData().getORDER_ID());
                        paramMap.put("CUST_ID", response.body().getData().getCUST_ID());
                        paramMap.put("INDUSTRY_TYPE_ID", response.body().getData().getINDUSTRY_TYPE_ID());
                        paramMap.put("CHANNEL_ID", response.body().getData().getCHANNEL_ID());
                        // The amount is stored as its string form, since the order parameters are
                        // all strings.
                        paramMap.put("TXN_AMOUNT", String.valueOf(response.body().getData().getTXN_AMOUNT()));
                        paramMap.put("WEBSITE", response.body().getData().getWEBSITE());
                        paramMap.put("CHECKSUMHASH", response.body().getData().getCHECKSUMHASH());

                        if (CheckConnection.isConnected(PreparePaymentForProducts.this)) {
                            payTM();
                        } else {
                            Toast.makeText(PreparePaymentForProducts.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<InitPayTmResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Registers for EventBus events each time the activity starts. The isRegistered check avoids a
     * second registration, which EventBus rejects with an exception; the registration lasts until
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Log.e("start", "onStart");
    }

    /**
     * Waits about 200 ms on a background thread, then reloads the cart on the UI thread. The wait
     * is on the thread object's own monitor, which nothing here notifies, so it acts as a plain
     * pause; an interrupt skips the reload.
     */
    private void updateAddData() {
        Thread td = new Thread() {
            public void run() {
                try {

                    synchronized (this) {
                        this.wait(200);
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
        td.start();
    }

    /**
     * Parses HTML with the legacy mode on Android N and later, and with the older one-argument
     * call on earlier versions.
     */
    @SuppressWarnings("deprecation")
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
     * Returns the text up to its last non-whitespace character, or an empty string for null.
     * Example: "Save more \n" has length 11; the loop stops at index 8 ('e') and returns the first
     * 9 characters. All-whitespace text leaves i at -1 and gives an empty sequence.
     */
    public CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null)
            return "";
        int i = source.length();
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }
        return source.subSequence(0, i + 1);
    }

    /**
     * An empty list hides the price block, details and credit row and shows both empty-cart views.
     * Any items show the price container and credit row instead; linearLayout_price stays hidden
     * in both cases.
     */
    private void setEmptyCart(List<UserServices> serviceList) {
        if (serviceList.size() == 0) {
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
     * Converts a date string in "EEE MMM dd yyyy HH:mm:ss" form into "MMM dd yyyy, EEEE HH:mm aa",
     * parsing and formatting with the device's default locale.
     */
    public String formatDateTime(String str_date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM dd yyyy, EEEE HH:mm aa");
        return simpleDateFormat1.format(date);
    }

    /**
     * Unregisters from EventBus, matching the registration made in onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * Hides the parlor details when no cart is stored.
     */
    private void setParlorDetailFromCart() {
        if (saved_cart == null) {
            linear_detail.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, the pay button is dimmed to half opacity and made unclickable; a zero-length
     * animation with fillAfter keeps that look. The price block and credit row are hidden. Ending
     * the load restores full opacity over 500 ms and shows them again, after which the caller may
     * hide the credit row.
     */
    private void setProgressbaar(boolean b) {
        if (b) {
            progressBar1.setVisibility(View.VISIBLE);
            ll_container_price.setVisibility(View.GONE);
            linear_beucredit.setVisibility(View.GONE);
            AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            rl_pay.startAnimation(alpha);
            rl_pay.setClickable(false);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
            alpha.setDuration(500);
            alpha.setFillAfter(true);
            rl_pay.setClickable(true);
            rl_pay.startAnimation(alpha);
            progressBar1.setVisibility(View.GONE);
            ll_container_price.setVisibility(View.VISIBLE);
            linear_beucredit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Online payment enables and brightens the coupon and B-Cash rows. Cash dims and disables
     * them, unchecks both radios and shows that B-Cash is not supported. Called from
     * setPaymentModeEvent and, for cash, again after every bill refresh in setSaveMore.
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
            rl_coupon.setAlpha(0.5f);
            rl_b_cash.setAlpha(0.5f);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reports a payment to bookCapturePayment, with reference_id sent as the Razorpay payment id;
     * it is empty for cash and zero-amount bookings. Whatever the server replies, a result screen
     * opens and this activity finishes; only a network failure keeps it open with a toast. The
     * bundles read appointmentDetailResponse, so an order must have been created first.
     */
    public void bookCashPayment(String reference_id, final Double amount, int paymentMethod) {
        PaymentSuccessPost paymentSuccessPost = new PaymentSuccessPost();
        paymentSuccessPost.setRazorpay_payment_id(reference_id);
        paymentSuccessPost.setAmount(amount);
        paymentSuccessPost.setOrderId(orderId);
        paymentSuccessPost.setPaymentMethod(paymentMethod);
        Log.i("BillSummar", "value in payable amt bookcashpayment api: "+amount);
        paymentSuccessPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        paymentSuccessPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<PaymentSuccessResponse> call = apiInterface.bookCapturePayment(paymentSuccessPost);
        call.enqueue(new Callback<PaymentSuccessResponse>() {
            @Override
            public void onResponse(Call<PaymentSuccessResponse> call, Response<PaymentSuccessResponse> response) {
                Intent intent1, intent2;
                Log.i(TAG, "i'm in cash payment success response ");
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // Product checkouts and new home services go to ProductSuccessActivity;
                        // other carts go to the shared result screen.
                        if(fromProducts || BeuSalonsSharedPrefrence.getHomeServiceNew()){
                            intent1 = new Intent(PreparePaymentForProducts.this, ProductSuccessActivity.class);
                        } else {
                            intent1 = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("appointmentId", appt_id);
                        bundle1.putString("razorPaykey", "");
                        bundle1.putDouble("amount", amount);
                        bundle1.putDouble("serviceTotal", priceForEvent);
                        bundle1.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        bundle1.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        bundle1.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
                        bundle1.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                        bundle1.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                        // first tells the result screen whether the server counted no earlier
                        // appointments.
                        if(appointmentDetailResponse.getData().getNoOfAppointments()==0){
                            bundle1.putBoolean("first", true);
                        } else {
                            bundle1.putBoolean("first",false);
                        }
                        bundle1.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                        bundle1.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                        bundle1.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
                        bundle1.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
                        bundle1.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                        bundle1.putBoolean("isOnline", false);
                        bundle1.putBoolean("isSuccess", true);
                        bundle1.putBoolean("isNotification", false);
                        // The draft is stamped with the current appointment id before it is
                        // serialized for the next screen.
                        appointmentPost.setAppointmentId(appt_id);
                        bundle1.putString("appointment_post", new Gson().toJson(appointmentPost));
                        intent1.putExtras(bundle1);
                        startActivity(intent1);

                        finish();
                    } else {
                        Log.i(TAG, "I'm in the  success false pe ...");
                        intent2 = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("appointmentId", appt_id);
                        bundle2.putString("razorPaykey", "");
                        bundle2.putDouble("amount", amount);
                        bundle2.putDouble("serviceTotal", priceForEvent);
                        bundle2.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                        bundle2.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                        bundle2.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                        bundle2.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                        bundle2.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
                        bundle2.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
                        bundle2.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                        bundle2.putBoolean("isOnline", false);
                        bundle2.putBoolean("isSuccess", false);
                        bundle2.putBoolean("isNotification", false);
                        appointmentPost.setAppointmentId(appt_id);
                        bundle2.putString("appointment_post", new Gson().toJson(appointmentPost));
                        // useFreebie is 1 when the B-Cash radio is checked and 0 otherwise.
                        if(rad_bcash.isChecked())
                            bundle2.putInt("useFreebie",1);
                        else
                            bundle2.putInt("useFreebie",0);

                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        finish();
                    }
                } else {
                    Log.i(TAG, "I'm in the  success false pe ...");
                    intent2 = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("appointmentId", appt_id);
                    bundle2.putString("razorPaykey", "");
                    bundle2.putDouble("amount", amount);
                    bundle2.putDouble("serviceTotal", priceForEvent);
                    bundle2.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                    bundle2.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                    bundle2.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                    bundle2.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                    bundle2.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
                    bundle2.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
                    bundle2.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                    bundle2.putBoolean("isOnline", false);
                    bundle2.putBoolean("isSuccess", false);
                    appointmentPost.setAppointmentId(appt_id);
                    bundle2.putString("appointment_post", new Gson().toJson(appointmentPost));
                    bundle2.putBoolean("isNotification", false);
                    if(rad_bcash.isChecked())
                        bundle2.putInt("useFreebie",1);
                    else
                        bundle2.putInt("useFreebie",0);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<PaymentSuccessResponse> call, Throwable t) {
                Toast.makeText(PreparePaymentForProducts.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "i'm in payment failure response ");

            }
        });

    }

    public void EpayLater(){
    }

    /**
     * Opens the Razorpay checkout for the current order. The result comes back through
     * onPaymentSuccess, onPaymentError or onExternalWalletSelected. Any error while building the
     * options only shows a toast with its message.
     */
    public void razorpay() {
        Log.i("investigaaaaaaaaa", "value in the stuff: "+payable_amount+"      "+appt_id);
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setImage(R.drawable.ic_beu_razorpay);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Store");
            options.put("description", "OrderID: " + orderId);
            options.put("discount",1);
            options.put("offer_id",offerId);
            options.put("currency", "INR");
            options.put("appointmentId", orderId);
            JSONArray jsonArray = new JSONArray();
            // Razorpay takes the amount in the currency's smallest unit, so a payable_amount of
            // 499 is sent as 49900 paise.
            double payable = payable_amount * 100;
            Log.i("BillSummar", "value in payable amt: "+payable+"  "+payable_amount);
            options.put("amount",payable);//pass amount in currency subunits:
            JSONObject theme = new JSONObject();
            theme.put("color", "#d2232a");
            options.put("theme", theme);

            JSONObject notes = new JSONObject();
            // The order id is also sent in notes under appointmentId, so it travels with the
            // payment record.
            notes.put("appointmentId", orderId);
            options.put("notes", notes);

            // Email and phone from shared preferences are prefilled in the checkout form.
            JSONObject prefill = new JSONObject();
            prefill.put("email", BeuSalonsSharedPrefrence.getUserEmail());
            prefill.put("contact", BeuSalonsSharedPrefrence.getUserPhone());
            options.put("prefill", prefill);
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Formats a date as year-month-day, a literal T, the time with milliseconds and a literal Z,
     * using the device's default time zone.
     */
    public static String fomartExpiry(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return simpleDateFormat.format(date);
    }


    /**
     * The toolbar's up arrow acts like the back button; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the server's appointment id and payable amount, fills the grand total, order button
     * and tax, and then fills the rest of the bill through setSaveMore. Example: a payable amount
     * of 499.4 shows 500 as the grand total (rounded up) but sets payable_amount and the button to
     * 499 (truncated). Amounts of zero or less show 0.
     */
    private void updateData(AppointmentDetailDataResponse data) {
        appt_id = data.getAppointmentId();
        if (data.getPayableAmount() > 0) {
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + (int) (Math.ceil(data.getPayableAmount())));
        } else {
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + "0");
        }
        payable_amount = (int) data.getPayableAmount();
        txt_payable_amount.setText("Order Product" + " (" + AppConstant.CURRENCY + (int) (data.getPayableAmount()) + ")");

        // Tax is rounded up here; setSaveMore overwrites it with the truncated figure for product
        // checkouts.
        txt_tax.setText("(+)" + AppConstant.CURRENCY + (int) Math.ceil(data.getTax()));

        setSaveMore(data);

    }

    /**
     * Shows or hides each optional part of the bill from the server data: subscription suggestion,
     * SalonPass loyalty, early-bird referral state, B-Cash, freebie discount, product totals,
     * delivery and COD charges. It also wires the pay button to checkMinimum.
     */
    private void setSaveMore(final AppointmentDetailDataResponse data) {


        if (data.getSubscriptionSuggestion() != null) {
            ll_sub_sugg.setVisibility(View.VISIBLE);
            txt_sugge_total.setText(AppConstant.CURRENCY + data.getSubscriptionSuggestion().getAmount());
            txt_sugg_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_sugg_menu_price.setText(AppConstant.CURRENCY + "1699");
            txt_save_sugg.setBackgroundResource(R.drawable.discount_seletor_new);
            txt_save_sugg.setTextColor(ContextCompat.getColor(PreparePaymentForProducts.this, R.color.colorPrimaryDark));
            // The saving is measured against a fixed price of 1699: an amount of 1199 gives 100 -
            // 119900/1699 = 29.43, shown as 29%. An amount of exactly 1699 hides both the saving
            // and the struck-through price.
            int saveper = (int) (100 - (data.getSubscriptionSuggestion().getAmount() * 100) / 1699.0);
            txt_save_sugg.setText("Save " + saveper + "%");
            if(data.getSubscriptionSuggestion().getAmount()==1699.0){
                txt_save_sugg.setVisibility(View.GONE);
                txt_sugg_menu_price.setVisibility(View.GONE);
            }
            data.getSubscriptionSuggestion().getSubscriptionId();
            // Unchecks B-Cash and adds the SalonPass to the cart after 250 ms on a background
            // thread. The cart is reloaded immediately and again at 500 ms, so the second reload
            // runs after the add has started.
            linear_add_Sugg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rad_bcash.setChecked(false);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveDataToCart(data.getSubscriptionSuggestion(), true);
                        }
                    }, 250);

                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getCardData();
                        }
                    }, 500);
                    getCardData();

                }
            });

            // The suggestion heading is HTML; trailing whitespace left by the conversion is
            // trimmed before display.
            String sugg_txt = (data.getSubscriptionSuggestion().getHeading2());
            web_subs_.setText(trimTrailingWhitespace(fromHtml(sugg_txt)));
        } else {
            ll_sub_sugg.setVisibility(View.GONE);
        }


        // The SalonPass balance row appears only when the server reports a positive redeemable
        // amount; the flash label is added when isFlash is set.
        if (data.getRedeemableSubscriptionLoyality() > 0) {
            rl_subscription.setVisibility(View.VISIBLE);
            if (isFlash) {
                txt_subs_flash.setVisibility(View.VISIBLE);
            }
            txt_sub_message.setText(data.getSubscriptionSpendMessage());
            txt_usable_salonpass.setText("₹" + data.getRedeemableSubscriptionLoyality());
        } else {
            rl_subscription.setVisibility(View.GONE);
        }


        // For early-bird users, one of these four subscription amounts marks the referral code as
        // applied and locks the field showing the stored coupon code.
        if (BeuSalonsSharedPrefrence.getIsEarlyBird()) {
            if(data.getSubscriptionAmount()==699 || data.getSubscriptionAmount()==1199 || data.getSubscriptionAmount()==799 || data.getSubscriptionAmount()==1499){
                txt_refer_code.setText("Applied");
                etxt_refer_code.setEnabled(false);
                etxt_refer_code.setText(BeuSalonsSharedPrefrence.getDiscountCouponCode());
            }
        }


        // Example: 150 redeemable out of 400 usable shows "Using 150 Out Of 400", with
        // AppConstant.CURRENCY before each number. The server's suggestion text must not be null,
        // because its length is read; without usable points the whole B-Cash row is hidden.
        if (data.getUsableLoyalityPoints() > 0) {
            txt_usable_bcash.setText("" + data.getRedeemableLoyality());

            String message = "Using " + AppConstant.CURRENCY + (int) data.getRedeemableLoyality()
                    + " Out Of " + AppConstant.CURRENCY + (int) data.getUsableLoyalityPoints();


            txt_freebie_term.setText(message);
            if (data.getSuggestion().length() > 0) {
                txt_bcash_sugg.setVisibility(View.VISIBLE);
                txt_bcash_sugg.setText(data.getSuggestion());
            } else {
                txt_bcash_sugg.setVisibility(View.GONE);
            }
        } else {
            rl_b_cash.setVisibility(View.GONE);
        }

        if((data.getLoyalityPoints()-data.getLoyalityOffer()) > 0){
            ll_freebie_use.setVisibility(View.VISIBLE);
            // Each figure is truncated before subtracting: 300 points with 100 subscription and 50
            // coupon points show (-)150. A result of zero or less hides the row.
            int prices = (int)data.getLoyalityPoints()-(int)data.getLoyalitySubscription()-(int)data.getCouponLoyalityPoints();
            if(prices>0){
                txt_bill_summary_freebee.setText("(-)"+AppConstant.CURRENCY1+prices);
            }
            else
                ll_freebie_use.setVisibility(View.GONE);
        }
        else {
            ll_freebie_use.setVisibility(View.GONE);
        }


        // Cash mode is applied again after each refresh, so the B-Cash views shown above are
        // disabled when paying by cash.
        if (paymentMethod == 1) {
            cashPayment(false);
        }

        ll_delivery_charge = findViewById(R.id.ll_delivery_charge);

        if(fromProducts){
            ll_save_more_container.setVisibility(View.GONE);
            // For product checkouts the subtotal shown includes tax and is truncated after adding:
            // 820.6 plus 41.5 shows 862.
            int product_sub_total = (int) (data.getProductSubtotal() + data.getTax());
            txt_service_total.setText(AppConstant.CURRENCY + product_sub_total);
            txt_tax.setText("(+)" + AppConstant.CURRENCY + (int) data.getTax());
            if (data.getProductDiscount() > 0) {
                ll_product_discount.setVisibility(View.VISIBLE);
                txt_prod_discount.setText("(-)" + AppConstant.CURRENCY + data.getProductDiscount());
            } else {
                ll_product_discount.setVisibility(View.GONE);
            }
            txt_delivery_charge = findViewById(R.id.txt_delivery_charge);
            txt_delivery_free = findViewById(R.id.txt_delivery_free);
            txt_delivery_charge.setText(AppConstant.CURRENCY + data.getDeliveryCharge());
            // Free delivery shows the free label and strikes through the charge; otherwise the
            // strike flag is cleared, so a later paid reply displays normally.
            if (data.isDeliveryFree()) {
                txt_delivery_free.setVisibility(View.VISIBLE);
                txt_delivery_charge.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                txt_delivery_free.setVisibility(View.GONE);
                txt_delivery_charge.setPaintFlags(txt_delivery_charge.getPaintFlags()& (~Paint.STRIKE_THRU_TEXT_FLAG ));
            }
            ll_delivery_charge.setVisibility(View.VISIBLE);

            // For products the grand total is written again from the rounded-up payable amount.
            txtBillSummaryGrandTotal.setText(AppConstant.CURRENCY + (int) (Math.ceil(data.getPayableAmount())));
        }
        else {
            ll_delivery_charge.setVisibility(View.GONE);
        }
        // The pay button is wired again on each refresh; checkMinimum decides what happens, and
        // the tap is logged as a booking event.
        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMinimum(v);
                //setting event code that book appointmnet button was clicked
                logger.logEvent("CART_BookAppointment");
            }
        });
        // The COD charge row appears only when the truncated charge is positive.
        if((int)data.getCodCharge()>0) {
            ll_cod_charge.setVisibility(View.VISIBLE);
            txt_cod_charge.setText(AppConstant.CURRENCY + (int)data.getCodCharge());
        } else {
            ll_cod_charge.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a SalonPass cart entry from the suggestion, keyed "subscription_" plus its
     * subscription id, and hands it with the current cart to UserCartTask on a new thread. Both
     * boolean flags passed are false, and a toast is shown when show_toast is set.
     */
    private void saveDataToCart(SubscriptionSuggetion subscriptionSuggestion, boolean show_toast) {

        UserServices userServices = new UserServices();
        userServices.setName("SalonPass");
        userServices.setSubscriptionId(subscriptionSuggestion.getSubscriptionId());
        userServices.setDescription(subscriptionSuggestion.getHeading2());
        userServices.setPrice(subscriptionSuggestion.getAmount());
        userServices.setType("subscription");
        userServices.setSubscription(true);
        userServices.setPrimary_key("subscription_" + subscriptionSuggestion.getSubscriptionId());
        Boolean isServices = false;
        if (show_toast)
            Toast.makeText(getApplicationContext(), "SalonPass Added to Cart", Toast.LENGTH_SHORT).show();

        Thread thread = new Thread(new UserCartTask(this, saved_cart, userServices, isServices, isServices));
        thread.start();
    }

    /**
     * Decides what the pay button does. A product checkout skips the first three checks and always
     * reaches gotoPay. For other carts: an empty cart shows a dialog, a free service does nothing,
     * and an item without a valid amount shows a dialog. Otherwise payment goes to gotoPay or, for
     * a zero amount covered by loyalty points, straight to a cash booking.
     */
    private void checkMinimum(View v) {
        if (!fromProducts && saved_cart.getServicesList().size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle("Cart Empty!");
            builder.setMessage("Please add a service.");
            builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.show();
        } else if (!fromProducts && saved_cart.getServicesList().size() > 0 && free_service) {
            // a free service in the cart: nothing is booked
        } else if (!fromProducts && saved_cart.getServicesList().size() > 0
                && (serviceTotal <= 0)
                && !saved_cart.getServicesList().get(0).isRemainingService()
                && !saved_cart.getServicesList().get(0).getType().equalsIgnoreCase("membership") && !appointmentPost.isUseSubscriptionCredits()) {

            // Reached for a non-product cart with no positive service total whose first item is
            // neither a remaining service nor a membership and which does not use subscription
            // credits.
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle("Invalid Service!");
            builder.setMessage("Seems Like The Selected Service Amount Is Not Valid. Please Remove The Service & Try AGAIN");
            builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.show();

        }else if(fromProducts || BeuSalonsSharedPrefrence.getHomeSalonService()) {
                // Product checkouts and home salon services go to payment without the amount
                // checks below.
                gotoPay();
        }
        else if(((saved_cart.getServicesList().size() > 0 && priceForEvent <= 0)
                    || saved_cart.getServicesList().get(0).isRemainingService()
                    || appointmentPost.isUseSubscriptionCredits())){
                // A zero price, a remaining service or subscription credits still go to payment,
                // where gotoPay handles an amount of zero.
                gotoPay();
        }
        else if (saved_cart.getServicesList().size() > 0 && payable_amount > 0) {
            gotoPay();
        }
        else if (saved_cart.getServicesList().size() > 0 && payable_amount == 0 && appointmentPost.getUseLoyalityPoints()) {
            // Nothing left to pay and loyalty points in use: the order is booked through the cash
            // capture call with amount 0.
            bookCashPayment("", payable_amount, 1);
            Log.i("yehkaunsa", "100% freebie used");
            Toast.makeText(this, "cash", Toast.LENGTH_SHORT).show();
        }else{
            Log.i("yehkaunsa", "yeh kaun sa case hai");
        }
    }


    /**
     * Logs the initiated-checkout event to the app-events logger with priceForEvent as its value.
     */
    private void setAppsFlyerTapEvent() {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        logger.logEvent("fb_mobile_initiated_checkout", priceForEvent);
    }

    /**
     * Chooses how to take payment. Cash books directly. Online prefers Paytm once paramMap is
     * filled, then EpayLater when encData is set, and otherwise opens Razorpay, or books directly
     * when nothing is payable. A home salon service without a chosen address is stopped with a
     * toast.
     */
    private void gotoPay() {

        setAppsFlyerTapEvent();

        boolean booking_executed = true;
        if (BeuSalonsSharedPrefrence.getHomeSalonService()) {
            if (txtAddressTitle.getText().toString().equalsIgnoreCase("Select Address")) {
                Toast.makeText(this, "Please Select Address", Toast.LENGTH_LONG).show();
                booking_executed = false;
            }
        }

        // The pay button stays clickable only when the booking was stopped or the device is
        // offline; otherwise it is disabled while the payment proceeds.
        rl_pay.setClickable(!booking_executed || !CheckConnection.isConnected(this));
        if (paymentMethod == 1 && booking_executed) {
            if (CheckConnection.isConnected(this)) {
                bookCashPayment("", payable_amount, 1);
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else if (paymentMethod == 2 && booking_executed) {
            // CALLBACK_URL is present only after fetchPayTmData has filled paramMap, so Paytm is
            // used only once it has been set up.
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
                    if(payable_amount > 0) {
                        razorpay();
                    }
                    else {
                        // With nothing to pay, the order is booked through the cash capture call
                        // with method 1 and amount 0.
                        bookCashPayment("", payable_amount, 1);
                    }
                 } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * Razorpay calls this when a wallet is picked in its checkout. Choosing "paytm" sets
     * isWalletPaytm and starts the Paytm setup; other wallets are ignored.
     */
    @Override
    public void onExternalWalletSelected(String walletName, PaymentData paymentData) {
        if (walletName.equals("paytm")) {
            isWalletPaytm = true;
            fetchPayTmData();
        }
    }

    /**
     * Starts a Paytm production transaction using paramMap as the order. Only a STATUS of
     * TXN_SUCCESS opens the result screen and finishes, with the amount read from TXNAMOUNT. A
     * cancel shows a toast; other statuses and callbacks only log or do nothing.
     */
    public void payTM() {
        PaytmPGService sService = PaytmPGService.getProductionService();
        PaytmPGService Service = PaytmPGService.getProductionService();
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);
        Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void clientAuthenticationFailed(String s) {
                Log.e("LOG", "Payment Transaction is successful " + s);
            }

            @Override
            public void someUIErrorOccurred(String s) {
                Log.e("LOG", "Payment Transaction is successful " + s);
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                Log.e("LOG", "Payment Transaction is successful " + bundle);
                if (bundle.containsKey("STATUS")) {

                    String status = bundle.getString("STATUS");

                    if (status.equalsIgnoreCase("TXN_SUCCESS")) {
                        Log.e("LOG", "Payment Transaction is successful " + bundle.get("TXNAMOUNT"));
                        Intent intent = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
                        Bundle extras = new Bundle();
                        // TXNAMOUNT arrives as a string, so it is parsed; the result is used as
                        // both amount and serviceTotal.
                        double amount = Double.parseDouble((String) bundle.get("TXNAMOUNT"));
                        extras.putString("appointmentId", appt_id);
                        extras.putDouble("amount", amount);
                        extras.putBoolean("isPayTm", true);
                        extras.putDouble("serviceTotal", amount);
                        if(appointmentDetailResponse.getData().getNoOfAppointments()==0){
                            extras.putBoolean("first", true);
                        } else {
                            extras.putBoolean("first",false);
                        }
                        extras.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
                        extras.putString("salonName", appointmentDetailResponse.getData().getParlorName());
                        extras.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        extras.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
                        extras.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
                        extras.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
                        extras.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
                        extras.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
                        extras.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
                        extras.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
                        appointmentPost.setAppointmentId(appt_id);
                        extras.putString("appointment_post", new Gson().toJson(appointmentPost));
                        extras.putBoolean("isOnline", true);
                        extras.putBoolean("isSuccess", true);
                        if(rad_bcash.isChecked())
                            extras.putInt("useFreebie",1);
                        else
                            extras.putInt("useFreebie",0);
                        extras.putBoolean("isNotification", false);
                        intent.putExtras(extras);

                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void networkNotAvailable() {
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
            }

            @Override
            public void onBackPressedCancelTransaction() {
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Log.d("LOG", "Payment Transaction Failed " + s);
                Toast.makeText(getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Razorpay success: s is the payment id, passed on as razorPayKey together with the order id
     * and totals. Product checkouts and new home services open ProductSuccessActivity; other carts
     * open PaymentFailSuccessActivity.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Intent intent;
        if(fromProducts || BeuSalonsSharedPrefrence.getHomeServiceNew()){
            intent = new Intent(PreparePaymentForProducts.this, ProductSuccessActivity.class);
        } else {
            intent = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
        }

        Log.i(TAG, "onPaymentSuccess: " + s);
        Bundle extras = new Bundle();

        extras.putString("appointmentId", appt_id);
        extras.putString("orderId", orderId);
        extras.putString("razorPayKey", s);
        // An invoice id is passed only when fromHome is set and the reply carries one.
        if(fromHome && appointmentDetailResponse.getData().getInvoiceId()!=null)
            extras.putString("invoiceId", appointmentDetailResponse.getData().getInvoiceId());
        extras.putDouble("amount", payable_amount);
        // The product discount is included only when it is positive, so the next screen can tell
        // that no discount was given.
        if(appointmentDetailResponse.getData().getProductDiscount()>0){
            extras.putDouble("productDiscount", appointmentDetailResponse.getData().getProductDiscount());
        }
        extras.putDouble("serviceTotal", priceForEvent);
        extras.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
        extras.putString("salonName", appointmentDetailResponse.getData().getParlorName());
        extras.putLong("subscriptionAmount", appointmentDetailResponse.getData().getSubscriptionAmount());
        extras.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
        extras.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
        extras.putDouble("latitude", appointmentDetailResponse.getData().getParlorLatitude());
        extras.putDouble("longitude", appointmentDetailResponse.getData().getParlorLongitude());
        extras.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
        extras.putString("cashbackmessage", appointmentDetailResponse.getData().getAlertMessage());
        extras.putString("appointment_post", new Gson().toJson(appointmentPost));
        extras.putBoolean("isOnline", true);
        extras.putBoolean("isSuccess", true);
        if(rad_bcash.isChecked())
            extras.putInt("useFreebie",1);
        else
            extras.putInt("useFreebie",0);
        if(appointmentDetailResponse.getData().getNoOfAppointments()==0){
            extras.putBoolean("first", true);
        } else {
            extras.putBoolean("first",false);
        }
        extras.putBoolean("isNotification", false);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    /**
     * Razorpay error: opens the failure screen with the error text in razorPayKey and the same
     * order details, then finishes.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Log.i(TAG, "onPaymentFailure: " + s);
        Intent intent = new Intent(PreparePaymentForProducts.this, PaymentFailSuccessActivity.class);
        Bundle extras = new Bundle();

        extras.putString("appointmentId", appt_id);
        extras.putString("razorPayKey", s);
        extras.putDouble("amount", payable_amount);
        extras.putDouble("serviceTotal", priceForEvent);
        extras.putString("salonAppointmentId", String.valueOf(appointmentDetailResponse.getData().getParlorAppointmentId()));
        extras.putString("salonName", appointmentDetailResponse.getData().getParlorName());
        extras.putString("salonAddress", appointmentDetailResponse.getData().getParlorAddress());
        extras.putString("salonAddress2", appointmentDetailResponse.getData().getParlorAddress2());
        extras.putDouble("latitude", appointmentDetailResponse.getData().getLatitude());
        extras.putDouble("longitude", appointmentDetailResponse.getData().getLongitude());
        extras.putString("startsAt", appointmentDetailResponse.getData().getStartsAt());
        extras.putBoolean("isOnline", true);
        extras.putBoolean("isSuccess", false);
        appointmentPost.setAppointmentId(appt_id);
        extras.putString("appointment_post", new Gson().toJson(appointmentPost));
        extras.putBoolean("isNotification", false);
        if(rad_bcash.isChecked())
            extras.putInt("useFreebie",1);
        else
            extras.putInt("useFreebie",0);
        intent.putExtras(extras);
        startActivity(intent);
        finish();

    }



    /**
     * Lets the user redeem credits. The input must be non-empty, not "0", at most 500 and at most
     * the available credits truncated to a whole number. Example: with 320.7 available, 400 gives
     * "400 credits not available" and 300 is accepted. An accepted value becomes creditused, hides
     * the keyboard and resends the order before the dialog closes.
     */
    private void showDialog(final double availabl_credit) {
        final Dialog dialog = new Dialog(this);
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.credit_popup_dialog);
            dialog.show();
        }
        final EditText edittext= (EditText)dialog.findViewById(R.id.editText);
        TextView txtcredit= (TextView)dialog.findViewById(R.id.txtcredit);
        final Button reedem = (Button) dialog.findViewById(R.id.button2);

        txtcredit.setText("Credits available "+(int)availabl_credit);
        reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = edittext.getText().toString();
                if(temp.matches("") || temp.equals("0")) {
                    Toast.makeText(PreparePaymentForProducts.this, "invalid input", Toast.LENGTH_SHORT).show();
                } else{
                    if(Integer.parseInt(temp)>500){
                        Toast.makeText(PreparePaymentForProducts.this, "Maximum 500 credits can be redeemed per order", Toast.LENGTH_SHORT).show();
                    } else if(Integer.parseInt(temp)>(int)availabl_credit) {
                        Toast.makeText(PreparePaymentForProducts.this, Integer.parseInt(temp)+" credits not available", Toast.LENGTH_SHORT).show();
                    } else {
                        // After a valid entry the field stops taking keyboard input, and the soft
                        // keyboard is closed before the order is resent.
                        edittext.setInputType(InputType.TYPE_NULL);
                        InputMethodManager imm = (InputMethodManager) reedem.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(reedem.getWindowToken(), 0);
                        creditused = Integer.parseInt(temp);
                        createAppointment();
                        dialog.dismiss();
                    }
                }
            }
        });
    }
}
