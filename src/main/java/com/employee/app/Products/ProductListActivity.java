/*
 * Shows a two-column grid of products for one brand or category, fetched from the server, with
 * cart quantities overlaid from the cart stored on the device. onResume drives the main flow: it
 * reloads the stored cart, resets the retry counter, starts the product request and shows the
 * current list until the response arrives. Once the response is in, the adapter is replaced with
 * the new list and stored quantities are copied onto matching products. An EventBus subscription,
 * active between onStart and onStop, refreshes the item count whenever a UserCart event is posted.
 * A separate request fills the delivery and discount banners once, from onCreate.
 */
package com.employee.app.Products;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.Utility.SpacingItemDecoration;
import com.employee.app.Products.Utility.Tools;
import com.employee.app.Products.adapters.ProductListitemAdapter;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.GetByCAtePost;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.Products.pojo_classes.ProductListResponse;
import com.employee.app.Products.pojo_classes.ShopProduct;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.AppConstant;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends AppCompatActivity {

    /**
     * Cart read from SnappyDB in getDatabaseDAta; stays null until a stored cart is found, and is
     * shared by setSaveQuantity and every adapter built here.
     */
    UserCart saved_cart = null;
    private TextView txt_itemcount;
    private RecyclerView recyclerView;
    private ProgressBar progressBar3;
    private ImageView back_button;
    private int retryCount = 0;
    /**
     * Bound in initComponent but not otherwise used in this class; the delivery text goes to
     * txt_delivery_sugg.
     */
    private LinearLayout ll_delivery;
    private TextView txt_delivery_sugg;
    private ProductListitemAdapter mAdapter;
    private RelativeLayout rl_tues_off;
    private TextView txt_tues_off;
    /**
     * Replaced, not refilled, by each successful product response, so the adapter built in
     * onResume holds whatever list was current at that moment.
     */
    private ArrayList<ProductListData> listData = new ArrayList<>();

    /**
     * Builds the appointment request from the stored user id, token and location, serialises it to
     * JSON with Gson, and opens PreparePayment with the flag "product" set to true. Mode 1 and
     * payment method 5 are fixed values sent as they are.
     */
    public void MovetoCart(View view) {
        AppointmentPosts appointmentPosts = new AppointmentPosts();
        appointmentPosts.setUserId(BeuSalonsSharedPrefrence.getUserId());
        appointmentPosts.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        appointmentPosts.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
        appointmentPosts.setLongitude(BeuSalonsSharedPrefrence.getLongitude());

        // To change the date in required format
        String required_format = "EEE MMM dd yyyy HH:mm:ss";
        // The time comes from the device clock and default zone, and the format below uses
        // English day and month names. The suffix added after it is fixed text and is not
        // calculated from the actual zone.
        Date current_date = Calendar.getInstance().getTime();
        SimpleDateFormat res_sdf = new SimpleDateFormat(required_format, Locale.ENGLISH);
        String res_date = res_sdf.format(current_date);

        // To Append GMT +0530 to datetime
        String net_time = res_date + " GMT+0530 (India Standard Time)";
        appointmentPosts.setDatetime( net_time );

        appointmentPosts.setMode(1);
        appointmentPosts.setPaymentMethod(5);
        // The intent is built from the clicked view's context, so this works as an XML onClick
        // handler.
        Intent it = new Intent(view.getContext(), PreparePayment.class);
        it.putExtra("appointment_post",new Gson().toJson(appointmentPosts));
        it.putExtra("product",true);

        startActivity(it);

    }

    /**
     * Click handler that goes through the normal back handling rather than calling finish
     * directly.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Sets a white-titled toolbar titled "Category" with an up arrow, then applies the app toolbar
     * font through Utility.
     */
    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar( toolbar );
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Category");
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setDisplayShowHomeEnabled( true );

            Utility.applyFontForToolbarTitle(this);

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent, since every findViewById there reads from
        // it.
        setContentView(R.layout.product_detail);
        initComponent();
        getSupportActionBar();

        // Runs only once per activity creation, unlike the product list, which reloads on every
        // resume.
        getDeliveryOfferData();
    }


    /**
     * Binds the views and sets up the grid: two columns, 5 dp spacing with edges included, and
     * fixed size so item changes don't relayout the recycler. Nested scrolling is off so an outer
     * scrolling parent handles the scroll.
     */
    private void initComponent() {
        txt_itemcount = (TextView) findViewById(R.id.textView40);
        progressBar3 = (ProgressBar) findViewById(R.id.progressBar3);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        back_button = (ImageView) findViewById(R.id.imageView18);
        ll_delivery = (LinearLayout) findViewById(R.id.ll_delivery);
        txt_delivery_sugg = (TextView) findViewById(R.id.txt_delivery_sugg);
        rl_tues_off = (RelativeLayout) findViewById(R.id.rl_tues_off);
        txt_tues_off = (TextView) findViewById(R.id.txt_tues_off);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 5), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        back_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        } );
    }


    /**
     * Reads the cart under the key "version_10" and shows the sum of its service quantities. For
     * example, quantities 2 and 3 give "5". If the key is absent, the count text is left as it
     * was. Runs on each resume and on each cart event.
     */
    public void getDatabaseDAta() {

        DB snappyDB = null;
        try {
            snappyDB = DBFactory.open(ProductListActivity.this);
            if (snappyDB.exists("version_10")) {
                saved_cart = snappyDB.getObject("version_10", UserCart.class);
                int count = 0;
                // Assumes the stored cart has a non-null services list. Any exception, including a
                // null one, is caught below, and the database is still closed.
                for (int i = 0; i < saved_cart.getServicesList().size(); i++) {
                    UserServices userServices = saved_cart.getServicesList().get(i);
                    count = count + userServices.getQuantity();

                }

                if (saved_cart != null) {
                    txt_itemcount.setText(count + "");

                } else txt_itemcount.setText("0");

            }
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (snappyDB != null) {
                try {
                    snappyDB.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies stored quantities onto the fetched products, matching product ids without regard to
     * case, so "ab12" in the cart matches "AB12" in the list. If the cart holds the same id twice,
     * the later entry's quantity wins. The caller must ensure saved_cart and its services list are
     * non-null, as onResponse does.
     */
    public void setSaveQuantity() {
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < saved_cart.getServicesList().size(); j++) {

                if (listData.get(i).getProductId().equalsIgnoreCase(saved_cart.getServicesList().get(j).getProduct_id()))

                {
                    listData.get(i).setQuantity(saved_cart.getServicesList().get(j).getQuantity());
                }
            }
        }
    }

    /**
     * Builds sample products from three resource arrays read by the same index. The title and
     * price arrays must be at least as long as the image array, or the loop throws. A missing
     * image entry yields -1 as the resource id.
     */
    public static List<ShopProduct> getShoppingProduct(Context ctx) {
        List<ShopProduct> items = new ArrayList<>();

        TypedArray drw_arr = ctx.getResources().obtainTypedArray(R.array.shop_product_image);
        String[] titles = ctx.getResources().getStringArray(R.array.shop_product_title);
        String[] prices = ctx.getResources().getStringArray(R.array.shop_product_price);

        for (int i = 0; i < drw_arr.length(); i++) {
            ShopProduct product = new ShopProduct();
            product.image = drw_arr.getResourceId(i, -1);
            product.title = titles[i];
            product.price = prices[i];
            product.imageDrw = ctx.getResources().getDrawable(product.image);
            items.add(product);
        }
        return items;
    }

    /**
     * Fetches products for the brand or category passed in the intent. A brand id, when present,
     * takes precedence and the category id is not sent. The progress bar stays visible until the
     * callback hides it.
     */
    private void getData() {
        ApiInterface apiInterface = ServiceGenerator.getClient()
                .create(ApiInterface.class);
        final Intent intent = getIntent();
        progressBar3.setVisibility(View.VISIBLE);
        String category_id = intent.getStringExtra("categoryId");
        String name = intent.getStringExtra("name");
        String brandId=intent.getStringExtra("brandId");

        GetByCAtePost getByCAtePost = new GetByCAtePost();
        if (brandId!=null) {
            getByCAtePost.setBrandId(brandId);
        }else {
            getByCAtePost.setCategoryId(category_id);
        }
        Call<ProductListResponse> responseCall = apiInterface.getProductList(getByCAtePost);

        responseCall.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                // The old list is cleared and then replaced by the new response list, so
                // references to the old list held elsewhere still point to an empty list. A null
                // body only hides the progress bar.
                if (response.body() == null) {
                    progressBar3.setVisibility(View.GONE);
                    return;
                }
                listData.clear();
                listData = response.body().getData();
                // Quantities are applied before the adapter is built, so the first bind already
                // shows cart counts.
                if (saved_cart != null && saved_cart.getServicesList() != null && saved_cart.getServicesList().size() > 0) {
                    setSaveQuantity();
                }
                // getData() here returns the same list just assigned to listData, so the adapter
                // and setSaveQuantity work on one list.
                mAdapter = new ProductListitemAdapter(ProductListActivity.this, response.body().getData(), saved_cart);
                recyclerView.setAdapter(mAdapter);
                // Caching one view per product keeps every grid cell alive instead of recycling
                // it.
                recyclerView.setItemViewCacheSize(response.body().getData().size());
                recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(getApplicationContext(), 0), true));
                progressBar3.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();


            }


            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

                Log.e("fail", String.valueOf(t.getLocalizedMessage()));
                // At most 3 attempts in total (the first try plus 2 retries). The counter is a
                // field and is reset in onResume, so each reload there gets its own retries.
                if (retryCount < 2) {
                    getData();
                    retryCount++; } else {
                    progressBar3.setVisibility(View.GONE);
                    Toast.makeText(ProductListActivity.this, "Connection error", Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    /**
     * Registers for cart events only while visible. The isRegistered checks keep a repeated start
     * or stop from registering or unregistering twice.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The posted cart is not used. The count is re-read from the database, so the stored copy is
     * the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(final UserCart ss) {
      getDatabaseDAta();
    }

    @Override
    protected void onResume() {
        // The cart is loaded before the request starts, so saved_cart is set when onResponse
        // checks it. The retry counter is reset first so this load gets a full set of retries.
        super.onResume();
        getDatabaseDAta();
        retryCount = 0;
        getData();
        // Shows the list held from the last response, or an empty list on first entry, until the
        // new response replaces the adapter.
        mAdapter = new ProductListitemAdapter(ProductListActivity.this, listData,saved_cart);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemViewCacheSize(listData.size());
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(getApplicationContext(),0), true));
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Requests delivery and discount offers from a full URL built on ServiceGenerator.BASE_URL. A
     * non-empty extra-discount string shows the discount banner with its text. Otherwise the
     * banner is hidden. The delivery line is the offer text followed by the currency sign and the
     * free-delivery amount. A null body or a failure leaves both views unchanged.
     */
    private void getDeliveryOfferData() {

        final ApiInterface apiInterface = ServiceGenerator.getClient()
                .create(ApiInterface.class);

        String url = ServiceGenerator.BASE_URL+"employeeApp/employeeProductOffers";
        Log.e("url",url);
        Call<DeliveryOfferData> call = apiInterface.getDeliverYOffer(url);
        call.enqueue(new Callback<DeliveryOfferData>() {
            @Override
            public void onResponse(Call<DeliveryOfferData> call, Response<DeliveryOfferData> response) {

                if(response.body()!=null)
                {
                    if(response.body().getExtraDiscount().length()>0)
                    {
                        rl_tues_off.setVisibility( View.VISIBLE );
                        txt_tues_off.setText(response.body().getDisCountText());

                    }else rl_tues_off.setVisibility( View.GONE );

                    txt_delivery_sugg.setText(response.body().getDeliveryOffer() + AppConstant.CURRENCY1+
                            response.body().getFreeDeliveryAmount());


                }

            }

            @Override
            public void onFailure(Call<DeliveryOfferData> call, Throwable t) {

                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());

            }
        });


    }


}
