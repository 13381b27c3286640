/*
 * Shows one product's details fetched from the server and lets the user add it to, or remove it
 * from, a cart whose stored copy is read from a local SnappyDB store. onCreate binds the views and
 * click handlers, sets up the highlight list, then requests the product by the id passed in the
 * intent. The response fills the text fields, the image pager with its indicator dots and an
 * inflated description block, and keeps the product in data for the cart handlers. Cart changes go
 * to UserCartTask on a new thread; after a 200 ms delay on the main thread, getDatabaseDAta
 * re-reads the stored cart to refresh the label, quantity and item count. onResume resets the
 * button to its add state and re-reads storage, and checkout serialises an AppointmentPosts built
 * from saved user settings and opens PreparePayment.
 */
package com.employee.app.Products;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.employee.app.Products.Utility.AViewFlipper;
import com.employee.app.Products.Utility.UserCartTask;
import com.employee.app.Products.adapters.ImageAdapter;
import com.employee.app.Products.adapters.ProductdescriptionAdapter;
import com.employee.app.Products.adapters.ProducthighlightAdapter;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.ProductDetailData;
import com.employee.app.Products.pojo_classes.ProductDetailResponse;
import com.employee.app.Products.pojo_classes.ProductImages;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The text of txt_addtoCart doubles as state: the ll_add_cart handler compares it, ignoring case,
 * to decide between adding the product and opening checkout, so every place that sets it must use
 * one of those exact labels.
 */
public class ProductDetailsActivity extends AppCompatActivity {
    private AViewFlipper mViewFlipper;
    private RelativeLayout ll_cart;
    private LinearLayout ll_product_detail;
    private LinearLayout ll_add_cart;
    private Button back_button;
    private RecyclerView recyclerView_highlight, recyclerView_desc;
    private View lyt_expand_description;
    private View lyt_expand_reviews;
    private View lyt_expand_warranty;
    private TextView txt_size, txt_addtoCart;
    private NestedScrollView nested_scroll_view;
    private ImageButton bt_toggle_description;
    private ImageButton bt_toggle_reviews;
    private ImageButton bt_toggle_warranty;
    private TextView itemname, txt_out_stock;
    private TextView itemprice;
    private TextView itemstrikeprice;
    private TextView item0ff;
    private TextView line_title;
    private TextView line_text;
    private int currentimg_pos = 0;
    private ProgressBar progressBar;
    /**
     * Cart last read from storage in getDatabaseDAta; it stays null until a stored cart exists,
     * and the cart handlers pass this object on when present instead of building a new cart.
     */
    UserCart saved_cart = null;
    private LinearLayout linear_add, linear_remove, linear_add_remove;
    private TextView txt_quantity,txt_itemcount;
    private TextView priceAdd;
    /**
     * Total quantity across all cart entries from the latest read; it is left unchanged when no
     * cart is stored.
     */
    private int num;
    TextView txt_prod_name;

    /******* Page Indidcator ********/
    private LinearLayout llPagerDots;
    private ImageAdapter homeViewPagerAdapter;
    /**
     * One indicator dot per product image, indexed like the pager pages, so a page position
     * selects its dot directly.
     */
    private ImageView ivArrayDotsPager[];
    private GestureDetector mGestureDetector;
    private ArrayList<String> eventImagesUrl;
    /**
     * Product from the detail response; null until that response arrives, and read by the cart
     * handlers to build the cart entry.
     */
    private ProductDetailData data;
    private View parent_view;


    /**
     * ViewPager
     ******/
    private ViewPager viewPager;

    /**
     * Public and taking a View, the signature used for click handlers declared in a layout; it
     * sends the same checkout payload as the ll_add_cart handler does when its label reads GO TO
     * CART.
     */
    public void MovetoCart(View view) {
        AppointmentPosts appointmentPosts = new AppointmentPosts();
        appointmentPosts.setUserId(BeuSalonsSharedPrefrence.getUserId());
        appointmentPosts.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        appointmentPosts.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
        appointmentPosts.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
        Date date = Calendar.getInstance().getTime();
        // The pattern gives English day and month abbreviations, then day, year and 24-hour time;
        // the zone text on the next line is a fixed suffix appended to the device's local time,
        // not derived from the device zone.
        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        String strDate = formatter.format(date) + " GMT+0530 (India Standard Time)";
        appointmentPosts.setDatetime(strDate);
        appointmentPosts.setMode(1);
        appointmentPosts.setPaymentMethod(5);
        Intent intent = new Intent(view.getContext(), PreparePayment.class);
        // The payload travels as a Gson JSON string under appointment_post, with a second boolean
        // extra named product set to true.
        String json = new Gson().toJson(appointmentPosts);
        intent.putExtra("appointment_post", json);
        intent.putExtra("product", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_details);

        parent_view = findViewById(R.id.parent_view);

        // Order matters: views must be bound before getData, whose callback and the cart handlers
        // write to them, and getData sets productId, which getDatabaseDAta compares against when
        // onResume runs.
        initAllViews();
        initAviewflipper();
        getData();
    }

    private void getDatabaseDAta() {
        DB cart_snapdb = null;
        try {
            // Opened on the main thread on each call and closed in finally, so the handle is
            // released even when reading throws.
            cart_snapdb = DBFactory.open(ProductDetailsActivity.this);
            String SPUserCart_version_key="version_10";
            // When the key is absent nothing on screen changes: the count, the label and
            // saved_cart keep their earlier values.
            if (cart_snapdb.exists(SPUserCart_version_key))
            {
                saved_cart = cart_snapdb.getObject(SPUserCart_version_key, UserCart.class);
                int in_cart=0;
                // Sums every entry's quantity for the count while looking for this product;
                // entries with quantities 2 and 3 give a count of 5, whichever of them is this
                // product.
                for (int i = 0; i < saved_cart.getServicesList().size(); i++)
                {
                    in_cart+=saved_cart.getServicesList().get(i).getQuantity();
                    // A case-insensitive id match shows the quantity stepper, switches the main
                    // button to its checkout label, hides the add price and shows the stored
                    // quantity.
                    if(saved_cart.getServicesList().get(i).getProduct_id().equalsIgnoreCase(productId)){
                        linear_add_remove.setVisibility(View.VISIBLE);
                        txt_addtoCart.setText("GO TO CART");
                        priceAdd.setVisibility(View.GONE);
                        txt_quantity.setText(""+saved_cart.getServicesList().get(i).getQuantity());
                    }
                }


                if(saved_cart!=null){
                    txt_itemcount.setText(in_cart+"");
                    num=in_cart;
                }
                else{
                    txt_itemcount.setText(0+"");
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (cart_snapdb != null) {
                try {
                    cart_snapdb.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    private void initAllViews() {

        progressBar = findViewById(R.id.progressBar4);
        txt_addtoCart = findViewById(R.id.textView66);
        txt_size = findViewById(R.id.textView46);
        txt_itemcount =  findViewById(R.id.textView40);
        ll_add_cart = findViewById(R.id.ll_add_cart);
        itemname = findViewById(R.id.textView34);
        linear_add_remove = findViewById(R.id.linear_add_remove);

        txt_out_stock = findViewById(R.id.txt_out_stock);
        linear_add = findViewById(R.id.linear_add);
        linear_remove = findViewById(R.id.linear_remove);
        txt_quantity = findViewById(R.id.txt_quantity);
        priceAdd=findViewById(R.id.textView68);
        // The price beside the add button starts visible; it is hidden whenever the product is
        // known to be in the cart.
        priceAdd.setVisibility(View.VISIBLE);

        itemprice = findViewById(R.id.textView35);
        itemstrikeprice = findViewById(R.id.textView36);
        item0ff = findViewById(R.id.textView37);
        line_title = findViewById(R.id.textView42);
        line_text = findViewById(R.id.textView43);
        ll_product_detail = findViewById(R.id.ll_product_detail);
        ll_cart = findViewById(R.id.ll_cart);
        back_button = findViewById(R.id.button2);

        ll_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any label other than Add to cart is checked for GO TO CART and opens checkout;
                // any other label does nothing.
                if(!(txt_addtoCart.getText().toString().equalsIgnoreCase("Add to cart"))) {
                    if(txt_addtoCart.getText().toString().equalsIgnoreCase("GO to cart")){
                        AppointmentPosts appointmentPosts = new AppointmentPosts();
                        appointmentPosts.setUserId(BeuSalonsSharedPrefrence.getUserId());
                        appointmentPosts.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
                        appointmentPosts.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
                        appointmentPosts.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
                        Date date = Calendar.getInstance().getTime();
                        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
                        String strDate = formatter.format(date) + " GMT+0530 (India Standard Time)";
                        appointmentPosts.setDatetime(strDate);
                        appointmentPosts.setMode(1);
                        appointmentPosts.setPaymentMethod(5);
                        Intent intent = new Intent(view.getContext(), PreparePayment.class);
                        String json = new Gson().toJson(appointmentPosts);
                        intent.putExtra("appointment_post", json);
                        intent.putExtra("product", true);
                        startActivity(intent);
                    }
                }
                else {
                    try{
                    UserCart cart = new UserCart();;
                    // Without a stored cart a new one gets a fixed cart type and parlor id;
                    // otherwise the stored cart object itself is passed on, so the task receives
                    // the existing entries.
                    if(saved_cart==null) {
                        cart.setCartType("service_type");
                        cart.setParlorId("594a359d9856d3158171ea4f");
                    }else
                    cart = saved_cart;

                        UserServices services = new UserServices();
                        // Entry fields come from data, so a tap before the detail response
                        // arrives, or a product with no images, throws; the exception is caught
                        // below and no task is started.
                        services.setName(data.getName());
                        services.setType("product"); // Here name constant value need to set acc to ref to Product
                        services.setImageUrl(data.getImages().get(0).getUrl());
                        services.setPrice(data.getPrice());
                        services.setMenu_price(data.getMenuPrice());
                        services.setProduct_id(String.valueOf(productId));
                        // The product id serves as both the product id and the primary key of the
                        // entry.
                        services.setPrimary_key(String.valueOf(productId));
                        // Both flags false is the combination used for adding; the stepper's
                        // remove path passes true as the first flag.
                        new Thread(new UserCartTask(ProductDetailsActivity.this,cart, services, false, false)).start();

                        // Runs on the main thread after 200 ms and then reloads the stored cart,
                        // so the count and quantity shown come from storage and are not computed
                        // here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Both branches set the same label and re-read the stored cart to
                                // refresh the count and quantity.
                                if(saved_cart!=null) {
                                    getDatabaseDAta();
                                    txt_addtoCart.setText("GO TO CART");
                                    priceAdd.setVisibility(View.GONE);
                                }
                                else {
                                    getDatabaseDAta();
                                    txt_addtoCart.setText("GO TO CART");
                                    priceAdd.setVisibility(View.GONE);
                                }
                            }
                        },200);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            }
        });

        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    UserCart cart = new UserCart();;
                    if(saved_cart==null) {
                        cart.setCartType("service_type");
                        cart.setParlorId("594a359d9856d3158171ea4f");
                    }else
                        cart = saved_cart;

                    UserServices services = new UserServices();
                    services.setName(data.getName());
                    services.setType("product"); // Here name constant value need to set acc to ref to Product
                    services.setImageUrl(data.getImages().get(0).getUrl());
                    services.setPrice(data.getPrice());
                    services.setMenu_price(data.getMenuPrice());
                    services.setProduct_id(String.valueOf(productId));
                    services.setPrimary_key(String.valueOf(productId));
                    // Same add call as the main button, but only the stored-cart branch below
                    // re-reads storage, so with no cart loaded before the tap the count and
                    // quantity are not refreshed.
                    new Thread(new UserCartTask(ProductDetailsActivity.this,cart, services, false, false)).start();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(saved_cart!=null) {
                                getDatabaseDAta();
                                txt_addtoCart.setText("GO TO CART");
                                priceAdd.setVisibility(View.GONE);
                            }
                            else {
                                txt_addtoCart.setText("GO TO CART");
                                priceAdd.setVisibility(View.GONE);
                            }
                        }
                    },200);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        linear_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    UserCart cart = new UserCart();;
                    if(saved_cart==null) {
                        cart.setCartType("service_type");
                        cart.setParlorId("594a359d9856d3158171ea4f");
                    }else{
                        cart = saved_cart;
                    }

                    UserServices services = new UserServices();
                    services.setName(data.getName());
                    services.setType("product"); // Here name constant value need to set acc to ref to Product
                    services.setImageUrl(data.getImages().get(0).getUrl());
                    services.setPrice(data.getPrice());
                    services.setMenu_price(data.getMenuPrice());
                    services.setProduct_id(String.valueOf(productId));
                    services.setPrimary_key(String.valueOf(productId));

                    // The displayed quantity picks the flags: at 1 the second flag is also true
                    // and the screen then returns to its add state with the stepper hidden; above
                    // 1 only the first flag is set and the checkout label stays.
                    if(txt_quantity.getText().toString().equalsIgnoreCase("1")){
                        new Thread(new UserCartTask(ProductDetailsActivity.this,cart, services, true, true)).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // These views are reset only when a cart had been loaded; with
                                // saved_cart null the screen is left as it was.
                                if (saved_cart != null) {
                                    getDatabaseDAta();
                                    txt_addtoCart.setText("Add to cart");
                                    priceAdd.setVisibility(View.VISIBLE);
                                    linear_add_remove.setVisibility(View.GONE);
                                }

                            }
                        }, 200);
                    }

                    else {
                        new Thread(new UserCartTask(ProductDetailsActivity.this, cart, services, true, false)).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (saved_cart != null) {
                                    getDatabaseDAta();
                                    txt_addtoCart.setText("GO TO CART");
                                    priceAdd.setVisibility(View.GONE);
                                } else {
                                    txt_addtoCart.setText("GO TO CART");
                                    priceAdd.setVisibility(View.GONE);
                                }

                            }
                        }, 200);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


    }

    /********************* View Pager Settings *****************************/

    public void setUpViewPager(ArrayList<ProductImages> data) {

        // The first dot is selected directly when the image list is not empty.
        viewPager = (ViewPager) findViewById(R.id.view_pager_frame);
        llPagerDots = (LinearLayout) findViewById(R.id.pager_dots);

        // Built from the response's image list; the dots are built from the same list so their
        // indexes line up with page positions.
        homeViewPagerAdapter = new ImageAdapter(ProductDetailsActivity.this, data);
        viewPager.setAdapter(homeViewPagerAdapter);

        setupPagerIndidcatorDots(data);

        // set first bullet on
        if (ivArrayDotsPager.length > 0) {
            ivArrayDotsPager[0].setImageResource(R.drawable.page_indicator_selected);
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clears every dot, then marks the one at the selected position; this relies on
                // the dot array having one entry per page.
                for (int i = 0; i < ivArrayDotsPager.length; i++) {
                    ivArrayDotsPager[i]
                            .setImageResource(R.drawable.page_indicator_unselected);
                }
                ivArrayDotsPager[position]
                        .setImageResource(R.drawable.page_indicator_selected);

            }
        });


    }

    /*********************
     * Setup Pager Indicator Dots
     ****************************/
    private void setupPagerIndidcatorDots(ArrayList<ProductImages> data) {

        // Sized to the image count; an empty list yields no dots, which is why the caller checks
        // the length before selecting the first one.
        ivArrayDotsPager = new ImageView[data.size()];

        for (int i = 0; i < ivArrayDotsPager.length; i++) {
            ivArrayDotsPager[i] = new ImageView(getApplicationContext());

            LinearLayout.LayoutParams params_dots = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels: 5 on the left and right, none above or below.
            params_dots.setMargins(5, 0, 5, 0);

            ivArrayDotsPager[i].setLayoutParams(params_dots);

            ivArrayDotsPager[i]
                    .setImageResource(R.drawable.page_indicator_unselected);

            final int position = i;

            ivArrayDotsPager[position].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping a dot only sets it fully opaque; it does not move the pager.
                    v.setAlpha(1);

                }
            });
            // Dots are appended, so each call adds to any dots already in the container;
            // bringToFront raises the container above its siblings so it draws over the pager.
            llPagerDots.addView(ivArrayDotsPager[i]);
            llPagerDots.bringToFront();

        }


    }

    /**
     * Only the highlight list is set up, in horizontal mode; recyclerView_desc is not bound here.
     */
    private void initAviewflipper() {
        // -------------- RECYCLER VIEW FOR HIGHLIGHT -----------------

        recyclerView_highlight = findViewById(R.id.recyclerView);
        initRecyclerview(recyclerView_highlight, 0);

    }

    private void initRecyclerview(RecyclerView recyclerView, int recycle_pos) {

        // 0 selects the horizontal highlight list and 1 the vertical description list; any other
        // value leaves the layout manager and adapter unset but still applies the two settings
        // below.
        if (recycle_pos == 0) {

            LinearLayoutManager layoutManager_highlight = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager_highlight);
            recyclerView.setAdapter(new ProducthighlightAdapter(this));

        } else if (recycle_pos == 1) {

            LinearLayoutManager layoutManager_desc = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager_desc);
            recyclerView.setAdapter(new ProductdescriptionAdapter(this));

        }
        recyclerView.setHasFixedSize(true);
        // Turning nested scrolling off keeps the list from taking scroll gestures meant for the
        // surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void goBack(View view) {
        // Defers to the normal back behaviour, which finishes this screen.
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu has no entries of its own.
        return true;
    }

    /**
     * Set from the productId intent extra when getData starts, before the request is sent, and
     * used as the key of the cart entry.
     */
    String productId;
    private void getData(){
        progressBar.setVisibility(View.VISIBLE);
        com.employee.app.retrofit.ApiInterface apiInterface =ServiceGenerator.getClient().create(ApiInterface.class);
        productId=getIntent().getStringExtra("productId");
        // The URL is the base URL plus the path, with productId concatenated as the query value; a
        // missing extra puts the text null into the query.
        Call<ProductDetailResponse> productDetailsCall  =apiInterface.getProductDetail(ServiceGenerator.BASE_URL+"employee/productDetailById?productId="+productId);
        // enqueue runs the call in the background, and Retrofit on Android delivers both callbacks
        // on the main thread, which lets them update views directly.
        productDetailsCall.enqueue(new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Both the HTTP status and the body's own success flag must pass; body() is read
                // only after isSuccessful is true.
                if(response.isSuccessful() && response.body().isSuccess()){
                    // Out-of-stock products still get their details filled in below, but both cart
                    // controls are hidden and the out-of-stock label is shown.
                    if(!response.body().getData().isInStock()){
                        txt_out_stock.setVisibility(View.VISIBLE);
                        txt_out_stock.setEnabled(false);
                        txt_out_stock.setClickable(false);
                        ll_add_cart.setVisibility(View.GONE);
                        linear_add_remove.setVisibility(View.GONE);

                    }
                    Log.e("response is",""+response.body().getData().getImages().size());


                    itemname.setText(response.body().getData().getName());
                    // Prices are cast to int, which truncates: 499.99 is shown as ₹499, never
                    // rounded up.
                    itemprice.setText("₹"+(int)response.body().getData().getPrice());
                    priceAdd.setText("₹"+(int)response.body().getData().getPrice());
                    itemstrikeprice.setText("₹"+(int)response.body().getData().getMenuPrice());
                    // ORs the strike-through flag into the existing paint flags, so the view's
                    // other flags are kept.
                    itemstrikeprice.setPaintFlags(itemstrikeprice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                    txt_size.setText(response.body().getData().getSizes());
                    item0ff.setText(response.body().getData().getDiscountText());
                    // Stored before the pager setup, so the cart handlers can use the product once
                    // this callback has run.
                    data = response.body().getData();
                    setUpViewPager(response.body().getData().getImages());

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Inflated with no parent and then appended, so each successful response adds
                    // another description block to ll_product_detail.
                    View view = inflater.inflate(R.layout.prod_detail_, null);
                    TextView desc_txt=view.findViewById(R.id.txt_desc);
                    // With a one-unit quantity of 2 and description X, the text reads Pack of 2, a
                    // line break, then X; a null description leaves only Pack of 2.
                    if(response.body().getData().getDescription()!=null)
                    desc_txt.setText("Pack of "+response.body().getData().getOneUnitQuantity()+"\n"+response.body().getData().getDescription());
                    else
                        desc_txt.setText("Pack of "+response.body().getData().getOneUnitQuantity());
                    ll_product_detail.addView(view);

                }
                else{
                    Log.e("response","no response");
                }
            }

            @Override
            public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                // On failure the spinner is hidden and the message logged; the fields stay empty
                // and data stays null.
                Log.e("fail",String.valueOf(t.getLocalizedMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the add state before reading storage, so a product no longer in the stored
        // cart shows Add to cart; getDatabaseDAta switches the label back to GO TO CART when a
        // matching entry is found.
        txt_addtoCart.setText("Add to cart");
        priceAdd.setVisibility(View.VISIBLE);
        getDatabaseDAta();
    }
}
