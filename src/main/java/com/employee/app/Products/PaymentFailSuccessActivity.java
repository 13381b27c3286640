/*
 * Shows the outcome of a booking payment. Views are bound and listeners attached first, then the
 * user is read from the "userDetails" preferences, and then the launching Intent's extras are
 * unpacked into fields. The isOnline and isSuccess extras choose one of four paths. payResult
 * switches between the success and failure panels and formats the paid amount, while the success
 * paths also reset ad attribution or clear the cart stored in SnappyDB, and the offline one logs
 * purchase events. Fields filled from the extras are read later by click listeners, such as the
 * salon number for dialing and the appointment data resent on retry.
 */
package com.employee.app.Products;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.bumptech.glide.Glide;
import com.employee.app.Products.pojo_classes.Services;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.PortfolioApp.HomeScreen.HomeResponse;
import com.employee.app.models.billing.Appointment.AppointmentPost;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single screen holds both a success layout and a failure layout, and only one of them is made
 * visible by payResult. Most fields mirror Intent extras and stay at their initial values when the
 * activity starts without extras.
 */
public class PaymentFailSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    private ProgressBar progressBar_api, progressBar_upload_pic;
    private ImageView backhome_frm_fail, call_frm_fail, img_home_suc;
    private RelativeLayout layout_succ, layout_fail, relative_backtohome;
    private RelativeLayout relative_bg;
    private LinearLayout linear_pic_up;
    private Button back_press_succ, home_bottom;
    private LinearLayout linear_ticketview;
    private LinearLayout linear_booking_dts, linear_emp, linear_subs;
    private TextView txt_book_details, main_heading_subs, subs_sub_head, subs_startdt, subs_enddt;
    private ImageView salon_bgimg;
    private ImageView txt_direction;
    private TextView txt_home_fail, txt_call_fail;
    private TextView txt_book_id, txt_bookmsg;
    private TextView txt_day, txt_date, txt_daytime, txt_book, txt_salonName, txt_salonAddress, txt_day_text,
            txt_bookprice, txt_book_strikeprice, txt_mode, txt_mode_cccd, txt_rush_msg, txt_whats, txt_uploadtext;
    private RecyclerView rec_emp;
    private ImageView img_cc_cd, linear_call_us;
    private Button button9, backpress_fail;
    private Button linear_try_again, btn_app_cash;
    private View view_try_, view_last;
    private static final String TAG = "PaymentFailSuccessActivity";
    private Toolbar toolbar;
    private String accessToken, userID;
    private TransferUtility transferUtility;
    private ArrayList<String> images = new ArrayList<>();
    private RecyclerView recycler_selected;
    private HomeResponse homeResponse;
    /**
     * These flags come from extras and default to false; isEpay without isPayTm decides whether
     * the online success path deletes the stored cart.
     */
    private boolean isPayTm = false;
    private boolean firstAppointment = false;
    private boolean isEpay = false;
    /**
     * Starts as an empty string rather than null, so the retry listener can pass it on even when
     * the extras carry no appointment id.
     */
    private String appt_id = "";
    private List<Services> list;
    private Double latitude, longitude;
    private String startsAt;
    private String salonAppointmentID;
    private Double amount;
    /**
     * These three default to "" because the code checks their length() before use; for example,
     * the dial listener falls back to the fixed number when salonNumber is empty, and the image is
     * loaded only when salonImage is non-empty.
     */
    private String salonNumber = "";
    private String salonImage = "";
    private String salonName = "";
    private String razor_pay_key;
    private FirebaseAnalytics mFirebaseAnalytics;
    private long subscriptionAmount;

    private String subscriptionStartDate;
    private String subscriptionEndDate;
    private String subscriptionPopUpText;

    private String salonAddress = "";
    private String salonAddress2 = "";
    private int retry_payment = 0;
    private AppointmentPost appointment_post;
    AppEventsLogger logger;
    private double serviceTotal;
    private boolean is_notifcation = false;
    private int isUseFreeBie;
    private boolean isupload = false;
    private String upload_text = "";
    private String alertMessage;

    /**
     * Order matters: initView must bind the views before getBundleData, because getBundleData
     * writes text and visibility straight into them and would hit null views otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_successful);
        initView();
        getSharedData();
        getBundleData();
    }

    /**
     * Binds every view, applies the bold and regular Lato fonts and attaches the click listeners.
     * Listeners only read fields when clicked, so they see the values getBundleData sets
     * afterwards. Home and back controls all route to onBackPressed, which just finishes this
     * screen.
     */
    private void initView() {
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), R.font.lato_bold);
        Typeface font1 = ResourcesCompat.getFont(getApplicationContext(), R.font.lato_regular);
        ResourcesCompat.getFont(getApplicationContext(), R.font.lato_black);
        progressBar_api = (ProgressBar) findViewById(R.id.progress_);
        progressBar_upload_pic = (ProgressBar) findViewById(R.id.progress_uploadpic);
        txt_uploadtext = (TextView) findViewById(R.id.txt_para);
        relative_bg = (RelativeLayout) findViewById(R.id.relative_bg);
        salon_bgimg = (ImageView) findViewById(R.id.salon_bgimg);
        linear_ticketview = (LinearLayout) findViewById(R.id.cardview1);
        linear_booking_dts = (LinearLayout) findViewById(R.id.cardview2);
        linear_emp = (LinearLayout) findViewById(R.id.emp_layout);
        linear_pic_up = (LinearLayout) findViewById(R.id.pic_upload);
        layout_succ = (RelativeLayout) findViewById(R.id.booking_succ_layout);
        linear_subs = (LinearLayout) findViewById(R.id.linear_subs);
        layout_fail = (RelativeLayout) findViewById(R.id.booking_fail);
        relative_backtohome = (RelativeLayout) findViewById(R.id.btn_backtohome);
        back_press_succ = (Button) findViewById(R.id.back_button);
        home_bottom = (Button) findViewById(R.id.home_button);
        backpress_fail = (Button) findViewById(R.id.buttonfailback);
        txt_bookmsg = (TextView) findViewById(R.id.textView85);
        subs_sub_head = (TextView) findViewById(R.id.sub_head_subs);
        subs_startdt = (TextView) findViewById(R.id.sub_startdt);
        subs_enddt = (TextView) findViewById(R.id.sub_enddt);
        main_heading_subs = (TextView) findViewById(R.id.heading_main_subs);
        subs_sub_head.setTypeface(font);
        main_heading_subs.setTypeface(font);
        subs_startdt.setTypeface(font1);
        subs_enddt.setTypeface(font1);
        txt_book_details = (TextView) findViewById(R.id.txt_book_details);
        txt_book_id = (TextView) findViewById(R.id.txt_book_id);
        txt_book_details.setTypeface(font);
        txt_book_id.setTypeface(font1);
        txt_call_fail = (TextView) findViewById(R.id.txt_call_fail);
        txt_home_fail = (TextView) findViewById(R.id.txt_home_fail);
        txt_home_fail.setTypeface(font1);
        txt_call_fail.setTypeface(font1);
        img_cc_cd = (ImageView) findViewById(R.id.textView101);
        button9 = (Button) findViewById(R.id.button9);
        btn_app_cash = (Button) findViewById(R.id.book_app_cash);
        rec_emp = (RecyclerView) findViewById(R.id.rec_emp);
        txt_day = (TextView) findViewById(R.id.txt_day);
        txt_day.setTypeface(font);
        txt_date = (TextView) findViewById(R.id.txt_date);
        txt_daytime = (TextView) findViewById(R.id.textView90);
        txt_book = (TextView) findViewById(R.id.textView97);
        txt_book.setTypeface(font);
        txt_daytime.setTypeface(font);
        txt_day_text = (TextView) findViewById(R.id.txt_day_text);
        txt_bookprice = (TextView) findViewById(R.id.txt_book_price);
        txt_book_strikeprice = (TextView) findViewById(R.id.textView98);
        txt_mode = (TextView) findViewById(R.id.textView100);
        txt_mode_cccd = (TextView) findViewById(R.id.textView102);
        txt_rush_msg = (TextView) findViewById(R.id.textView103);
        txt_mode_cccd.setTypeface(font);
        txt_mode.setTypeface(font);
        txt_book_strikeprice.setTypeface(font1);
        txt_bookprice.setTypeface(font);
        txt_date.setTypeface(font1);
        txt_day_text.setTypeface(font1);
        txt_salonName = (TextView) findViewById(R.id.txt_salonName);
        txt_salonName.setTypeface(font);
        txt_salonAddress = (TextView) findViewById(R.id.txt_salonAddress);
        txt_salonAddress.setTypeface(font1);
        txt_bookmsg.setTypeface(font1);
        txt_whats = (TextView) findViewById(R.id.whts);
        recycler_selected = (RecyclerView) findViewById(R.id.recycler_selected);
        linear_try_again = (Button) findViewById(R.id.linear_try_again);
        backhome_frm_fail = (ImageView) findViewById(R.id.imageView33);
        call_frm_fail = (ImageView) findViewById(R.id.imageView34);

        img_home_suc = (ImageView) findViewById(R.id.img_home);
        home_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        img_home_suc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_home_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still confirms the call.
        txt_call_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100100"));
                startActivity(intent);
            }
        });

        // Reveals the horizontal list of selected items; nothing here hides it again.
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_selected.setVisibility(View.VISIBLE);
            }
        });

        relative_backtohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_app_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        back_press_succ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        backpress_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Dials the salon's number from the extras when one was given, otherwise the same fixed
        // number used by the other call control.
        call_frm_fail.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(Intent.ACTION_DIAL);
               if (salonNumber.length() > 0) {
                   intent.setData(Uri.parse("tel:" + salonNumber));
               } else {
                   intent.setData(Uri.parse("tel:5550100100"));
               }
               startActivity(intent);
           }
        });

        backhome_frm_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Retries payment by relaunching PreparePayment with the appointment id, the appointment
        // request and the membership data serialized back to JSON. The activity then finishes, so
        // going back from the payment flow does not return to this failure screen.
        linear_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(PaymentFailSuccessActivity.this, PreparePayment.class);
                intent.putExtra("appointment_id", appt_id);
                intent.putExtra("has_data", true);
                // The "product" flag is set only when the request exists, has a product list, and
                // its first product carries a non-empty id; a request with services alone never
                // sets it.
                if (appointment_post != null && appointment_post.getProducts() != null && !appointment_post.getProducts().isEmpty() && appointment_post.getProducts().get(0).getProductId() != null && appointment_post.getProducts().get(0).getProductId().length() > 0) {
                    intent.putExtra("product", true);
                }
                // Gson writes a null appointment_post or homeResponse as the text "null", so the
                // receiver gets a null object back when it parses the text again.
                intent.putExtra("appointment_post", new Gson().toJson(appointment_post));
                intent.putExtra("membership", new Gson().toJson(homeResponse, HomeResponse.class));
                startActivity(intent);
                finish();
            }
        });

        // The employee list scrolls vertically and the selected-items list scrolls horizontally.
        // Both need a layout manager before any adapter is attached, or RecyclerView shows
        // nothing.
        rec_emp.setLayoutManager(new LinearLayoutManager(PaymentFailSuccessActivity.this, RecyclerView.VERTICAL, false));
        list = new ArrayList<>();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        logger = AppEventsLogger.newLogger(this);
        LinearLayoutManager allFollowingsLayoutManagerHor = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_selected.setLayoutManager(allFollowingsLayoutManagerHor);


    }

    /**
     * Loads the user id and access token saved at login; each read yields null when that key was
     * never stored.
     */
    private void getSharedData() {
        SharedPreferences sharedPreferences = getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            userID = sharedPreferences.getString("userId", null);
            accessToken = sharedPreferences.getString("accessToken", null);
            Log.i(TAG, "email: " + sharedPreferences.getString("emailId", null) + "  mobiel: " + sharedPreferences.getString("phoneNumber", null));
        }
    }

    /**
     * Copies every extra into fields and then picks the result path. Nothing happens when the
     * Intent has no extras, so both result layouts keep the visibility they have in the layout
     * file.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Gson.fromJson returns null for a null string, so a missing "membership" or
            // "appointment_post" extra leaves that field null, and later uses guard against it.
            homeResponse = new Gson().fromJson(extras.getString("membership"), HomeResponse.class);
            appointment_post = new Gson().fromJson(extras.getString("appointment_post", null), AppointmentPost.class);
            appt_id = extras.getString("appointmentId", "");
            razor_pay_key = extras.getString("razorPayKey");
            subscriptionAmount = extras.getLong("subscriptionAmount");
            isPayTm = extras.getBoolean("isPayTm", false);
            firstAppointment = extras.getBoolean("first", false);
            isEpay = extras.getBoolean("isEpay", false);
            // Defaults matter here: a missing amount becomes 0, and payResult then shows the
            // currency sign followed by 0.
            amount = extras.getDouble("amount", 0);
            salonName = extras.getString("salonName", "");
            subscriptionPopUpText = extras.getString("subscriptionPopUpText", "");
            subscriptionEndDate = extras.getString("subscriptionEndDate", "");
            subscriptionStartDate = extras.getString("subscriptionStartDate", "");
            Log.e("subsObj", subscriptionPopUpText + "_ " + subscriptionStartDate + "  " + subscriptionEndDate);
            salonNumber = extras.getString("salonNumber", "");
            salonImage = extras.getString("salonImage", "");
            salonAddress = extras.getString("salonAddress", "");
            salonAddress2 = extras.getString("salonAddress2", "");
            alertMessage = extras.getString("cashbackmessage", "");
            salonAppointmentID = extras.getString("salonAppointmentId", "");
            startsAt = extras.getString("startsAt", "");
            latitude = extras.getDouble("latitude", 4);
            longitude = extras.getDouble("longitude", 4);
            serviceTotal = extras.getDouble("serviceTotal");
            isUseFreeBie = extras.getInt("useFreebie", 5);
            is_notifcation = extras.getBoolean("isNotification", false);

            Log.i("valueinthe", "vljflda: " + latitude + " " + longitude + " " + amount);
            try {
                Double salon = Double.parseDouble(salonAppointmentID);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Address lines are joined with a newline. When salonAddress2 is empty this leaves a
            // trailing blank line, as in "Main St\n".
            txt_salonName.setText(salonName);
            txt_salonAddress.setText(salonAddress + "\n" + salonAddress2);
            if (firstAppointment) {
                logFirstAppointment();
            }
            Log.i("datewala", "value in startsAt: " + startsAt);
            SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Date date = new Date();
            // Glide loads the salon picture asynchronously into the background image, bound to
            // this activity's lifecycle.
            if (salonImage.length() > 0) {
                Glide.with(PaymentFailSuccessActivity.this).load(salonImage).into(salon_bgimg);
            }
            // isOnline decides the payment mode label and isSuccess decides which panel is shown;
            // a missing boolean extra reads as false, which means offline and failed.
            if (extras.getBoolean("isOnline")) {
                if (extras.getBoolean("isSuccess")) {
                    // Attribution is first set to "organic". The check below reads the ad-set name
                    // back and, when it is non-empty, clears all four values to "".
                    BeuSalonsSharedPrefrence.setAdName("organic");
                    BeuSalonsSharedPrefrence.setcampaignName("organic");
                    BeuSalonsSharedPrefrence.setAdsetName("organic");
                    BeuSalonsSharedPrefrence.setAdSource("organic");
                    if (appointment_post != null) {
                        appointment_post.getUseLoyalityPoints();
                    }

                    if (BeuSalonsSharedPrefrence.getAdsetName().length() > 0) {
                        BeuSalonsSharedPrefrence.setAdName("");
                        BeuSalonsSharedPrefrence.setAdsetName("");
                        BeuSalonsSharedPrefrence.setcampaignName("");
                        BeuSalonsSharedPrefrence.setAdSource("");
                    }

                    // Parses the same extra a second time, replacing the object read above with an
                    // identical fresh instance.
                    appointment_post = new Gson().fromJson(extras.getString("appointment_post", null), AppointmentPost.class);
                    txt_mode_cccd.setText("Online");
                    // Every caller passes the amount in rupees, as on the cash path, so it is
                    // shown like a cash amount rather than divided by 100.
                    payResult(true, amount, "cash");
                    // Only a non-PayTm e-payment removes the cart stored under "version_10" here,
                    // so the next booking starts empty. The database is closed inside the try, so
                    // an exception skips the close.
                    if (!isPayTm && isEpay) {
                        try {
                            DB snappydb = DBFactory.open(this); //create or open an existing database using the default name
                            if (snappydb.exists("version_10")) {
                                snappydb.del("version_10");
                            }
                            snappydb.close();
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An online failure hides the success panel and clears the price text; no
                    // events are logged and the cart is kept so the user can retry.
                    Log.i("india", " online failure pay hai");
                    payResult(false, 0.0, "");
                }
            } else {
                Log.i("india", "offline succes pay hai value in start at: " + startsAt);
                // The offline success path shows "Cash" as the mode and formats the amount through
                // the cash branch of payResult.
                if (extras.getBoolean("isSuccess")) {
                    txt_mode_cccd.setText("Cash");
                    payResult(true, amount, "cash");
                    // Unlike the online path, the attribution is overwritten with "organic" only
                    // when an ad-set name is already present, and it is not cleared afterwards.
                    if (BeuSalonsSharedPrefrence.getAdsetName().length() > 0) {
                        BeuSalonsSharedPrefrence.setAdName("organic");
                        BeuSalonsSharedPrefrence.setcampaignName("organic");
                        BeuSalonsSharedPrefrence.setAdsetName("organic");
                        BeuSalonsSharedPrefrence.setAdSource("organic");
                    }
                    // serviceTotal is truncated to int before logging, so 499.9 is reported as
                    // 499; the same value goes to both Facebook and Firebase with the salon name
                    // and salon appointment id.
                    logPurchasedEvent(salonName, salonAppointmentID, "INR", (int) serviceTotal);
                    logPurchasedFireBaseEvent(salonName, salonAppointmentID, "INR", (int) serviceTotal);
                    // A request that bought a subscription (buySubscriptionId > 0) but has no
                    // services hides the salon name and puts a congratulation message in the
                    // address line. When services are present, the subscription panel appears only
                    // if subscriptionId > 0, filled with the pop-up text and dates from the
                    // extras.
                    if (appointment_post != null && appointment_post.getBuySubscriptionId() > 0 && (appointment_post.getServices() == null || appointment_post.getServices().size() == 0)) {
                        txt_salonName.setVisibility(View.INVISIBLE);
                        txt_salonAddress.setText(Html.fromHtml("Congratulations! <Br>You are now Glowhaven Subscriber."));
                    } else if (appointment_post != null && appointment_post.getServices() != null && appointment_post.getServices().size() > 0) {
                        if (appointment_post != null && appointment_post.getSubscriptionId() > 0) {
                            linear_subs.setVisibility(View.VISIBLE);
                            subs_sub_head.setText(Html.fromHtml(subscriptionPopUpText));
                            subs_startdt.setText("Start Date: " + subscriptionStartDate);
                            subs_enddt.setText("End Date: " + subscriptionEndDate);
                        } else {
                            linear_subs.setVisibility(View.GONE);
                        }
                    }
                    // Loads the stored UserCart and deletes it once the booking has succeeded. A
                    // missing key skips straight to close, and any SnappydbException is only
                    // printed, so the screen still shows success.
                    try {
                        DB snappydb = DBFactory.open(this); //create or open an existing database using the default name
                        if (snappydb.exists("version_10")) {
                            Log.i("mainyahatukaha", " existing hai");
                            final UserCart tempUserCarttemp = snappydb.getObject("version_10", UserCart.class);
                            for (int i = 0; i < tempUserCarttemp.getServicesList().size(); i++) {
                                tempUserCarttemp.getServicesList().get(i).isFree_service();
                            }
                            snappydb.del("version_10");


                        }
                        snappydb.close();
                    } catch (SnappydbException e) {
                        e.printStackTrace();
                    }
                } else {
                    payResult(false, 0.0, "");
                }
            }
        }
    }

    /**
     * Shows the success or failure panel. For "cash" the amount is rounded up, so 349.20 becomes
     * 350. For "card" the amount is divided by 100 first, so 34920 becomes 349.2 and then 350. Any
     * other mode leaves the price text as it was. On failure the price is blanked.
     */
    private void payResult(boolean isSucc, Double amount, String payMode) {
        if (isSucc) {
            layout_succ.setVisibility(View.VISIBLE);
            layout_fail.setVisibility(View.GONE);
            if (payMode.equals("cash")) {
                int amountText = (int) Math.ceil(amount);
                txt_bookprice.setText(AppConstant.CURRENCY + amountText);
            } else if (payMode.equals("card")) {
                amount = amount / 100;
                int amountText = (int) Math.ceil(amount);
                txt_bookprice.setText(AppConstant.CURRENCY + amountText);
            }
        } else {
            layout_succ.setVisibility(View.GONE);
            layout_fail.setVisibility(View.VISIBLE);
            txt_bookprice.setText("");
        }
    }

    /**
     * Sends a Facebook purchase event. Currency.getInstance throws IllegalArgumentException for an
     * unknown ISO code; the only caller passes "INR".
     */
    public void logPurchasedEvent(String contentType, String contentId, String currency, double price) {
        Log.e("purchaseEvent", contentType + " price" + price);
        Bundle params = new Bundle();
        //put the salon name
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        //put the booking id
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        //use to check on which currency payment happen
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), params);
    }

    private void logFirstAppointment() {
        Map<String, Object> params = new HashMap<>();
    }

    /**
     * Logs a Firebase e-commerce purchase with the currency, the value, the salon name under the
     * shipping parameter and the salon appointment id as the transaction id.
     */
    public void logPurchasedFireBaseEvent(String contentType, String contentId, String currency, double price) {
        Log.e("prefine  fire sucess", contentType + " price" + price);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price); // Value of the sale or transaction.
        bundle.putString(FirebaseAnalytics.Param.SHIPPING, contentType); // Salon Name
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, contentId); //salon appointment ID
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
    }

    /**
     * Finishes instead of running the default back handling; the screen is torn down and the
     * previous activity in the back stack, if any, comes forward.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Sends the toolbar's up arrow (android.R.id.home) down the same finish path as back, and
     * passes other menu items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors process every view this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
