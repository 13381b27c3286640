/*
 * Shows the result of a product order. For online payments it first confirms the payment with the
 * server. onCreate binds the views in initdata, then getBundleData reads the intent extras into
 * fields. A successful offline order fills the confirmation at once. A successful online one calls
 * bookOnlinePayment, whose callback fills the same views or switches to the failure view. On
 * success the saved cart under the SnappyDB key "version_10" is deleted. The text of txtHome
 * doubles as state: once it reads "Go Home", the bottom bar, MovetoCart and the back key return to
 * ProductActivity; before that, the bottom bar and MovetoCart start a new PreparePayment flow.
 */
package com.employee.app.Products;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.adapters.ProductListitemAdapter;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.CustomerAddress;
import com.employee.app.Products.pojo_classes.PaymentSuccessPost;
import com.employee.app.Products.pojo_classes.PaymentSuccessResponse;
import com.employee.app.Products.pojo_classes.Product;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSuccessActivity extends AppCompatActivity{
    private RecyclerView recyclerView;
    private ProductListitemAdapter mAdapter;
    private WebView webView;
    private Double longitude,latitude;
    private ScrollView sv_succ,sv_fail;
    RelativeLayout ll_bottom;
    UserCart saved_cart=null;
    private TextView txtinvoiceId,txt_emal,txt_phone,txt_address,txtHome,txt_itemcount;
    private String salonAppointmentID,razor_pay_key,orderId,startsAt,invoiceId,appt_id="",userID,accessToken,salonNumber="",salonName="",salonAddress="",salonAddress2="";
    private String subscriptionStartDate,subscriptionEndDate;
    private Double productDiscount;
    private Double amount;
    /**
     * Counts retries of the capture call made from onFailure; it is never reset, so the retry
     * limit holds for the whole life of this activity.
     */
    private int retry_payment=0;
    /**
     * Order parsed from the "appointment_post" extra; both success paths read its customer address
     * from here.
     */
    private AppointmentPosts appointment_post;
    private String subscriptionPopUpText;
    private String salonImage="";

    private Button back_button;
    /**
     * Does the same as the bottom bar listener in initdata: with "Go Home" shown it clears back to
     * ProductActivity, otherwise it builds a new AppointmentPosts from the stored user id, access
     * token and coordinates and passes it as JSON to PreparePayment with the "product" flag set.
     */
    public void MovetoCart(View v)
    {
        if(txtHome.getText().equals("Go Home")) {
            Intent intent = new Intent(this, ProductActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing ProductActivity in the task to the front
            // and removes the activities above it, and finish() also closes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            AppointmentPosts appointment_post=new AppointmentPosts();
            appointment_post.setUserId(BeuSalonsSharedPrefrence.getUserId());
            appointment_post.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
            appointment_post.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
            appointment_post.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
            String formattedDate = dateFormat.format(date);
            // The current device time is formatted without a zone, and the fixed " GMT+0530 (India
            // Standard Time)" suffix is appended whatever zone the device is in.
            appointment_post.setDatetime(formattedDate+ " GMT+0530 (India Standard Time)");
            appointment_post.setMode(1);
            appointment_post.setPaymentMethod(5);

            Intent pay_now_intent = new Intent(v.getContext(), PreparePayment.class);
            pay_now_intent.putExtra("appointment_post", new Gson().toJson(appointment_post));
            pay_now_intent.putExtra("product", true);
            startActivity(pay_now_intent);
        }
    }
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Category");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    /**
     * Copies the intent extras into fields and chooses the path: online and successful calls
     * bookOnlinePayment, offline and successful fills the confirmation views directly, and a
     * failure in either mode only logs. It does nothing when the intent has no extras, and it
     * writes to views, so initdata must have run first.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            appointment_post =new Gson().fromJson(bundle.getString("appointment_post",null),AppointmentPosts.class);
            appt_id=bundle.getString("appointmentId","");
            orderId=bundle.getString("orderId","");
            invoiceId=bundle.getString("invoiceId","");
            // This extra has no default, so it is null when absent and that null is what
            // bookOnlinePayment sends as the payment id.
            razor_pay_key=bundle.getString("razorPayKey");
            amount=bundle.getDouble("amount",0.0);
            salonName=bundle.getString("salonName","");
            subscriptionPopUpText=bundle.getString("subscriptionPopUpText","");
            subscriptionEndDate=bundle.getString("subscriptionEndDate","");
            subscriptionStartDate=bundle.getString("subscriptionStartDate","");
            salonNumber=bundle.getString("salonNumber","");
            salonImage=bundle.getString("salonImage","");
            salonAddress=bundle.getString("salonAddress","");
            salonAddress2=bundle.getString("salonAddress2","");
            salonAppointmentID=bundle.getString("salonAppointmentId","");
            startsAt=bundle.getString("startsAt","");
            productDiscount=bundle.getDouble("productDiscount",0.0);
            latitude=bundle.getDouble("latitude",4.0);
            longitude=bundle.getDouble("longitude",4.0);
            Log.i("valueinthe","vljflda: "+latitude+" "+longitude+" "+amount);
            // The "salonAppointmentId" extra must be numeric text: with its empty-string default,
            // parseDouble throws NumberFormatException before the payment branches below are
            // reached.
            Double appID = Double.parseDouble(salonAppointmentID);
            Log.i("datewala","value in startsAt: "+startsAt);
            // 'Z' is quoted, so it is matched as a literal letter and the text is parsed in the
            // device's default zone rather than as UTC.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Date dat = new Date();
            try {
                dat = df.parse(startsAt);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dat);

            int day_ =   cal.get(Calendar.DATE);
            Log.i("datewala","value in day_: "+day_);
                DateFormat month = new SimpleDateFormat("MMMM");

                DateFormat dateFormat = new SimpleDateFormat("HH.mm a");
                // shift the UTC start time to IST (+05:30)
                cal.add(Calendar.HOUR_OF_DAY, 5);
                // Example: with startsAt ending in "T10:00:00.000Z", the shifted calendar formats
                // through "HH.mm a" as "15.30 PM".
                cal.add(Calendar.MINUTE, 30);

                dat=  cal.getTime();
            String time  = dateFormat.format(dat);
            String month_name  = month.format(dat);
                Log.i("datewala"," my values lj: "+month_name+"   "+time);


            } catch (Exception e) {
                // A parse failure is only printed; the method still goes on to the payment
                // branches, since the date results are only logged.
                e.printStackTrace();
            }
            // getBoolean defaults to false, so a missing "isOnline" takes the offline branch and a
            // missing "isSuccess" takes the failure branch.
            boolean isOnline = bundle.getBoolean("isOnline");
            if(isOnline){
                boolean isSuccess = bundle.getBoolean("isSuccess");
                if(isSuccess){
                    // The four ad-attribution values are first set to "organic", then emptied
                    // below whenever the adset name read back is non-empty.
                    BeuSalonsSharedPrefrence.setAdName("organic");
                    BeuSalonsSharedPrefrence.setcampaignName("organic");
                    BeuSalonsSharedPrefrence.setAdsetName("organic");
                    BeuSalonsSharedPrefrence.setAdSource("organic");

                    if(BeuSalonsSharedPrefrence.getAdsetName().length()>0){
                        BeuSalonsSharedPrefrence.setAdName("");
                        BeuSalonsSharedPrefrence.setAdsetName("");
                        BeuSalonsSharedPrefrence.setcampaignName("");
                        BeuSalonsSharedPrefrence.setAdSource("");

                    }
                    appointment_post =new Gson().fromJson(bundle.getString("appointment_post",null),AppointmentPosts.class);
                    // The amount is multiplied by 100 before sending, so an extra of 499.0 is
                    // posted as 49900.0; option 5 is the same one the retry uses.
                    bookOnlinePayment(razor_pay_key,amount*100,5,appt_id);



                }else{
                    Log.i("india"," online failure pay hai");
                }
            }else{
                Log.i("india","offline succes pay hai value in start at: "+startsAt);
                boolean isSuccess = bundle.getBoolean("isSuccess")   ;
                if(isSuccess){

                    // Unlike the online branch, attribution is reset to "organic" only when an
                    // adset name is already stored, and is left as it is otherwise.
                    if(BeuSalonsSharedPrefrence.getAdsetName().length()>0){
                        BeuSalonsSharedPrefrence.setAdName("organic");
                        BeuSalonsSharedPrefrence.setcampaignName("organic");
                        BeuSalonsSharedPrefrence.setAdsetName("organic");
                        BeuSalonsSharedPrefrence.setAdSource("organic");

                    }



                    txtinvoiceId.setText(invoiceId);
                    txt_phone.setText(BeuSalonsSharedPrefrence.getPhoneNumber());
                // Setting this text switches the bottom bar and the back key into go-home mode.
                txtHome.setText("Go Home");

                    // Shows the address the order was placed to; an order without one throws
                    // NullPointerException.
                    CustomerAddress address = appointment_post.getCustomerAddress();
                    String landmark="";

                    // The landmark line is appended only when it is non-null and non-empty: house
                    // "H", address2 "L" and landmark "P" give "H\nL\nNear P", while an empty
                    // landmark gives "H\nL".
                    if(address.getLandmark()!=null && !address.getLandmark().equalsIgnoreCase("")){
                        landmark="\nNear "+address.getLandmark();

                    }
                    txt_address.setText(address.getHousenumber() + "\n" + appointment_post.getAddress2()+landmark);
                    // clear the locally saved cart once the order is placed
                    DB snappydb= null;
                    try {
                        snappydb = DBFactory.open(this);

                        if(snappydb.exists("version_10")) {
                            Log.i("mainyahatukaha", " existing hai");

                            UserCart savedCart= snappydb.getObject("version_10", UserCart.class);
                            snappydb.del("version_10");

                        }

                        snappydb.close();

                    } catch (SnappydbException e) {
                        e.printStackTrace();
                    }






                }
            }
        }
    }

    /**
     * Binds the success and failure scroll views, the bottom bar and the confirmation text views;
     * getBundleData and the payment callback both read these fields.
     */
    private void initdata(){
        sv_succ=((ScrollView)findViewById(R.id.scrollView2));
        sv_fail=((ScrollView)findViewById(R.id.scrollView3));
        ll_bottom=((RelativeLayout) findViewById(R.id.ll_bottom));
        txtHome=((TextView)findViewById(R.id.textView75));
        txt_emal =((TextView)findViewById(R.id.textView70));
        txt_phone =((TextView)findViewById(R.id.textView71));
        txt_address =((TextView)findViewById(R.id.textView74));
        txtinvoiceId =((TextView)findViewById(R.id.textView65));
        // The branch is decided at click time from txtHome's text, so the same bar leads home
        // after a confirmed order and to a new payment otherwise.
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtHome.getText().equals("Go Home")) {
                    Intent intent = new Intent(ProductSuccessActivity.this, ProductActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else{
                    AppointmentPosts appointment_post=new AppointmentPosts();
                    appointment_post.setUserId(BeuSalonsSharedPrefrence.getUserId());
                    appointment_post.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
                    appointment_post.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
                    appointment_post.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
                    Calendar cal = Calendar.getInstance();
                    Date date = cal.getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
                    String formattedDate = dateFormat.format(date);
                    appointment_post.setDatetime(formattedDate+ " GMT+0530 (India Standard Time)");
                    appointment_post.setMode(1);
                    appointment_post.setPaymentMethod(5);
                    Intent pay_now_intent = new Intent(v.getContext(), PreparePayment.class);
                    pay_now_intent.putExtra("appointment_post", new Gson().toJson(appointment_post));
                    pay_now_intent.putExtra("product", true);

                    startActivity(pay_now_intent);
                }
            }
        });



    }

    /**
     * Posts the payment id, amount, option, appointment id, order id and stored credentials to
     * bookCapturePayment asynchronously, and the outcome is shown only from the callback.
     */
    public void bookOnlinePayment(String payment_method_key, final Double amount_,int PaymentOption,final String appt_id_) {
        PaymentSuccessPost paymentPost = new PaymentSuccessPost();
        paymentPost.setRazorpay_payment_id(payment_method_key);
        paymentPost.setAmount(amount_);
        paymentPost.setPaymentMethod(PaymentOption);

        Log.i("investigaaaaa","value in the klsdafjklsdakljslda jsdaklsdafkljsfdakl: "+appt_id_+"     "+accessToken+" "+userID+" "+payment_method_key+" "+amount_+" "+PaymentOption);

        paymentPost.setAppointmentId(appt_id_);
        paymentPost.setOrderId(orderId);
        paymentPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        paymentPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
        // productDiscount comes from the bundle with a 0.0 default, so a discount of 50.0 is sent
        // and 0.0 is left unset on the post.
        if(productDiscount > 0) {
            paymentPost.setProductDiscount(productDiscount);
        }
        paymentPost.setBookByNewApp(1);

        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<PaymentSuccessResponse> call = apiService.bookCapturePayment(paymentPost);
        call.enqueue(new Callback<PaymentSuccessResponse>() {
            @Override
            public void onResponse(Call<PaymentSuccessResponse> call, Response<PaymentSuccessResponse> response) {

                // A non-2xx response falls through with no view change, and Retrofit calls
                // onFailure only for network or conversion errors, so that case is not retried.
                if (response.isSuccessful()) {
                    final PaymentSuccessResponse paymentSuccessResponse = response.body();
                    // A body whose success flag is false hides the success view and shows the
                    // failure view instead.
                    if (paymentSuccessResponse.getSuccess() == true) {
                        sv_succ.setVisibility(View.VISIBLE);
                        txtinvoiceId.setText(invoiceId);
                        txt_phone.setText(BeuSalonsSharedPrefrence.getPhoneNumber());
                        txtHome.setText("Go Home");

                        CustomerAddress address = appointment_post.getCustomerAddress();
                        String landmark="";

                        // Same landmark rule as the offline branch in getBundleData.
                        if(address.getLandmark()!=null && !address.getLandmark().equalsIgnoreCase("")){
                            landmark="\nNear "+address.getLandmark();

                        }
                        txt_address.setText(address.getHousenumber() + "\n" + appointment_post.getAddress2()+landmark);
                        // clear the locally saved cart once the payment is captured
                        DB snappydb= null;
                        try {
                            snappydb = DBFactory.open(ProductSuccessActivity.this);

                            if(snappydb.exists("version_10")) {
                                Log.i("mainyahatukaha", " existing hai");

                                UserCart savedCart= snappydb.getObject("version_10", UserCart.class);
                                snappydb.del("version_10");

                            }

                            snappydb.close();

                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }




                    } else {
                        sv_succ.setVisibility(View.GONE);
                        sv_fail.setVisibility(View.VISIBLE);


                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentSuccessResponse> call, Throwable t) {
                // retry up to two times
                if(retry_payment<2) {
                    // The retry reuses the fields razor_pay_key, amount and appt_id rather than
                    // this call's arguments, and the counter rises after the new call is queued:
                    // counts 0 and 1 retry, 2 stops, giving three attempts at most.
                    bookOnlinePayment(razor_pay_key,amount*100,5,appt_id);
                    retry_payment++;
                }

            }
        });
    }

    /**
     * Until the text reads "Go Home" the back key is consumed with no action, because
     * super.onBackPressed is not called; after that it clears back to ProductActivity.
     */
    @Override
    public void onBackPressed() {
        if(txtHome.getText().equals("Go Home")) {
            Intent intent = new Intent(this, ProductActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * initdata runs before getBundleData because the latter writes to the bound views and may
     * start the payment call whose callback uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        initdata();
        getBundleData();

        ImageView img_success=(ImageView)findViewById(R.id.imageView20);

        webView=(WebView)findViewById(R.id.imageView20_fail);
        webView.loadUrl("file:///android_asset/happy.gif");
    }



}
