/*
 * Shows the summary of one product order, built from intent extras: transaction id, address,
 * amounts and a product list carried as JSON and parsed with Gson. setData fills the views, adds
 * one inflated row per product, and shows a tracking link when a URL is given. When an AWB number
 * is present, it also asks the server for delivery tracking. That response can then overwrite the
 * address, set the expected delivery date and fill the tracking list.
 */
package com.employee.app.Products;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.adapters.TrackingAdapter;
import com.employee.app.Products.pojo_classes.OrderDetailResponse;
import com.employee.app.Products.pojo_classes.OrderProduct;
import com.employee.app.Products.pojo_classes.ProductData;
import com.employee.app.R;
import com.employee.app.helper.AppConstant;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductOrderDetails extends AppCompatActivity {
    private TextView txt_thanks_msg;
    private TextView txt_transid, txt_expected_date, txt_delivery_charge, txt_track_order;
    private TextView txt_shipto, txt_address, txt_summ, txt_subtotal, txt_subtotal_value, txt_discount;
    private TextView txt_discount_value, txt_total, txt_total_value, txt_shipment;
    private RecyclerView recycler_tracking;
    private Button back_button;
    /**
     * Container for one inflated row per product, added in setData.
     */
    LinearLayout ll_products;
    /**
     * Parsed from the "products" extra; stays null when there are no extras, and setData then adds
     * no rows.
     */
    ProductData productList;
    private String statusText;
    private String apptId;
    private String address;
    /**
     * Shipment number; when non-null it makes the tracking section visible and triggers the
     * tracking request.
     */
    private String awbnumber;
    /**
     * Amounts come from int extras, so a missing key reads as 0 and shows as the currency sign
     * followed by 0.
     */
    private int orderTotal;
    private int discount;
    private int total;
    private int deliveryCharge;
    private String orderTrackingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.layout_productorder_detail );
        initViews();

        // With no extras, every field keeps its default (null strings, zero amounts). setData then
        // skips the tracking link and the product list.
        Bundle b = getIntent().getExtras();
        // Each extra is read on its own, so a missing key leaves just that field null or 0.
        if (b != null) {

            statusText = b.getString( "statusText" );
            apptId = b.getString( "apptId" );
            address = b.getString( "address" );
            awbnumber = b.getString( "awbnumber" );
            orderTrackingUrl = b.getString( "orderTrackingUrl" );


            String list = b.getString( "products" );
            productList = new Gson().fromJson( list, ProductData.class );

            orderTotal = b.getInt( "orderTotal" );
            total = b.getInt( "total" );
            deliveryCharge = b.getInt( "deliveryCharge" );
            discount = b.getInt( "discount" );

        }
        setData();



    }

    /**
     * Binds the views and applies the regular Lato face to every text view. The discount and total
     * values are bound to the ids txt_subtotal_value2 and txt_subtotal_value3.
     */
    private void initViews() {
        Typeface font = ResourcesCompat.getFont( getApplicationContext(), R.font.lato_regular );
        Typeface font2 = ResourcesCompat.getFont( getApplicationContext(), R.font.lato_bold );
        Typeface font3 = ResourcesCompat.getFont( getApplicationContext(), R.font.lato_light );
        back_button = (Button) findViewById(R.id.back_button);
        ll_products = (LinearLayout) findViewById(R.id.ll_products);
        back_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        recycler_tracking = (RecyclerView) findViewById(R.id.recycler_tracking);
        txt_thanks_msg = (TextView) findViewById(R.id.txt_thanks_msg);
        txt_transid = (TextView) findViewById(R.id.txt_transid);
        txt_expected_date = (TextView) findViewById(R.id.txt_expected_date);
        txt_delivery_charge = (TextView) findViewById(R.id.txt_delivery_charge);
        txt_track_order = (TextView) findViewById(R.id.txt_track_order);
        txt_shipto = (TextView) findViewById(R.id.txt_shipto);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_summ = (TextView) findViewById(R.id.txt_summ);
        txt_subtotal = (TextView) findViewById(R.id.txt_subtotal);
        txt_subtotal_value = (TextView) findViewById(R.id.txt_subtotal_value);
        txt_discount = (TextView) findViewById(R.id.txt_discount);
        txt_discount_value = (TextView) findViewById(R.id.txt_subtotal_value2);
        txt_total = (TextView) findViewById(R.id.txt_total);
        txt_total_value = (TextView) findViewById(R.id.txt_subtotal_value3);
        txt_shipment = (TextView) findViewById(R.id.txt_shipment);
        recycler_tracking.setLayoutManager(new LinearLayoutManager(this));


        txt_thanks_msg.setTypeface( font );
        txt_transid.setTypeface( font );
        txt_expected_date.setTypeface( font );
        txt_delivery_charge.setTypeface( font );
        txt_track_order.setTypeface( font );
        txt_shipto.setTypeface( font );
        txt_address.setTypeface( font );
        txt_summ.setTypeface( font );
        txt_subtotal.setTypeface( font );
        txt_subtotal_value.setTypeface( font );
        txt_discount.setTypeface( font );
        txt_discount_value.setTypeface( font );
        txt_total.setTypeface( font );
        txt_total_value.setTypeface( font );
        txt_shipment.setTypeface( font );


    }


    /**
     * Must run after initViews and after the extras are read, since it only copies fields into
     * views. With no awbnumber, the shipment heading and tracking list are hidden, so no empty
     * tracking section shows.
     */
    private void setData() {
        if (apptId != null) {
            txt_transid.setText( "Transaction ID:" + apptId );
        }
        txt_subtotal_value.setText( AppConstant.CURRENCY + orderTotal );
         txt_discount_value.setText( AppConstant.CURRENCY + discount );
        txt_total_value.setText( AppConstant.CURRENCY + total );
        txt_address.setText( address );
        if (awbnumber != null) {
            txt_shipment.setVisibility( View.VISIBLE );
            recycler_tracking.setVisibility( View.VISIBLE );
            getData( awbnumber );
        } else {
            txt_shipment.setVisibility( View.GONE );
            recycler_tracking.setVisibility( View.GONE );
        }

        // Log.e rejects a null message, so statusText is logged as a string.
        Log.e("status ", String.valueOf(statusText));

        // The tracking link appears only for a non-empty URL. When the URL is null or empty the
        // view keeps its layout visibility.
        if(orderTrackingUrl != null && orderTrackingUrl.length()>0)
        {
            txt_track_order.setVisibility(View.VISIBLE);
            txt_track_order.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = orderTrackingUrl;
                    Intent i = new Intent( Intent.ACTION_VIEW );
                    i.setData( Uri.parse( url ) );
                    startActivity( i );
                }
            } );
        }

        // A charge of 0 or less leaves the layout's own text in place instead of showing a zero
        // amount.
        if (deliveryCharge > 0) {
            txt_delivery_charge.setText( AppConstant.CURRENCY + deliveryCharge );
        }

        // The loop condition also checks for nulls on each pass, so a null product data or product
        // list simply adds no rows.
        for (int i = 0; productList != null && productList.getProducts() != null && i < productList.getProducts().size(); i++) {
            View view_product = getLayoutInflater()
                    .inflate(R.layout.row_product_list, null);
            TextView txtView_sevice_name = (TextView) view_product
                    .findViewById(R.id.txtView_sevice_name);
            TextView txtView_price = (TextView) view_product
                    .findViewById(R.id.txtView_price);

            // For example, name "Shampoo" with quantity 2 shows as "Shampoo   x 2".
            txtView_sevice_name.setText(productList.getProducts().get(i).getName() + "   x " + productList.getProducts().get(i).getQuantity());
            // Line price is unit price times quantity, cut to a whole number: 199.5 × 3 = 598.5
            // shows as 598. The sign is a fixed literal here, not AppConstant.CURRENCY.
            txtView_price.setText("\u20b9" +
                   (int) (productList.getProducts().get(i).getPrice() * productList.getProducts().get(i).getQuantity()));
            ll_products.addView(view_product);


        }
    }

    /**
     * Requests tracking for the given AWB number, appended as the awbNo query value. Each update
     * needs an HTTP success, the body's success flag and a non-null order number. The expected
     * date and the address are each set only when present. The address becomes the consignee name,
     * a line break, then the address. A failure only logs, leaving the section as setData showed
     * it.
     */
    private void getData(String awbnumber) {
        ApiInterface apiInterface = ServiceGenerator.getClient()
                .create(ApiInterface.class);
        Call<OrderDetailResponse> responseCall = apiInterface.getproductDeliveryTracking(ServiceGenerator.BASE_URL+"beuproduct/trackHolisolDelivery?awbNo=" + awbnumber);

        responseCall.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {

                if (response.isSuccessful()) {
                    // Assumes a successful response has a body; the body is not null-checked
                    // before isSuccess.
                    if (response.body().isSuccess()) {
                        Log.e( "awbnumber", "" + response.body().getData().getOrderNo() );
                        if (response.body().getData().getOrderNo() != null) {

                            if ((response.body().getData().getExpectedDOD() != null)) {
                                txt_expected_date.setText( "Expected Date of Delivery:" + response.body().getData().getExpectedDOD() );
                            }
                            if (response.body().getData().getAddress() != null) {
                                txt_address.setText( response.body().getData().getConsignee() + "\n" + response.body().getData().getAddress() );
                            }


                            // If the track result array is null or empty, the recycler keeps no
                            // adapter.
                            if (response.body().getData().getTrackResult() != null && response.body().getData().getTrackResult().length > 0) {
                                TrackingAdapter statusAdapter = new TrackingAdapter( ProductOrderDetails.this, response.body().getData().getTrackResult() );
                                recycler_tracking.setAdapter( statusAdapter );

                            }

                        }


                    }

                    }

                }


            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                Log.e( "fail", String.valueOf( t.getLocalizedMessage() ) );
            }

        });
    }



}
