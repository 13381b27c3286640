/*
 * Loads and lists products for the signed-in employee from the server, shows how many items sit in
 * a locally stored cart, and opens the payment or existing-products screens. onCreate wires the
 * views and starts one network load. onResume re-reads the cart from a SnappyDB store so the count
 * label refreshes each time the screen returns to the front. The cart button builds an appointment
 * payload from shared preferences and hands it as JSON to PreparePayment. Failed loads are re-sent
 * through the retryCount field, which is shared across attempts.
 */
package com.employee.app.Products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.adapters.ProductHomeScreenAdapter;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.ProductHomeResponse;
import com.employee.app.Products.pojo_classes.ProductsHomeData;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    private ImageView imgbck;
    private ArrayList<ProductsHomeData> homeData;
    private TextView txt_existing;
    private ProgressBar progressBar2;
    /**
     * Cart last read from the store under key "version_10"; it stays null until that key exists.
     */
    UserCart saved_cart=null;
    /**
     * Counts failed network attempts across re-sent calls; only incremented, so retries are capped
     * for the whole life of the activity.
     */
    private int retryCount=0;
    private ImageView img_cart;
    private TextView txt_itemcount;
    private TextView txt_size;
    private TextView txt_addtoCart;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // initComponent must run first because getData and its callbacks use progressBar2 and
        // recyclerView, which are only assigned there.
        initComponent();
        getData();
    }

    private void initComponent()
    {
        recyclerView=findViewById(R.id.rec_product);
        imgbck=findViewById(R.id.back);
        txt_existing=findViewById(R.id.txt_existing);
        progressBar2=findViewById(R.id.progressBar2);
        img_cart=findViewById(R.id.imageView19);
        txt_itemcount=findViewById(R.id.textView40);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        imgbck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        img_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The payload takes user id, access token and coordinates from shared preferences,
                // so the cart flow relies on those values being stored beforehand.
                AppointmentPosts appointmentPosts=new AppointmentPosts();
                appointmentPosts.setUserId(BeuSalonsSharedPrefrence.getUserId());
                appointmentPosts.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
                appointmentPosts.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
                appointmentPosts.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
                Date currentTime = Calendar.getInstance().getTime();
                // The pattern gives weekday and month names, day, year and a 24-hour time;
                // Locale.ENGLISH keeps the names in English whatever the device language is.
                String localTime = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH).format(currentTime);
                appointmentPosts.setDatetime(localTime + " GMT+0530 (India Standard Time)");
                appointmentPosts.setMode(1);
                appointmentPosts.setPaymentMethod(5);
                Intent intent=new Intent(ProductActivity.this,PreparePayment.class);
                // The payload travels as a Gson JSON string under "appointment_post", so the
                // receiving screen must parse it back into a matching type.
                intent.putExtra("appointment_post",new Gson().toJson(appointmentPosts));
                intent.putExtra("product",true);
                startActivity(intent);
            }
        });

        txt_existing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent=new Intent(view.getContext(),ExistingProductsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getDatabaseDAta()
    {
        DB snappyDB = null;
        try
        {
            // The store is opened on every call and closed in the finally block, so no handle is
            // kept between resumes.
            snappyDB = DBFactory.open(ProductActivity.this);
            String cartKey = "version_10";
            // When the key is absent the count label is not touched and keeps whatever text it
            // had.
            if (snappyDB.exists(cartKey))
            {
                // The label shows summed quantities, not entries: two services with quantities 2
                // and 3 give "5".
                int count=0;
                saved_cart=snappyDB.getObject(cartKey, UserCart.class);
                for (int i=0;i<saved_cart.getServicesList().size();i++)
                {
                    count+=saved_cart.getServicesList().get(i).getQuantity();
                }
                if(saved_cart!=null)
                {
                    txt_itemcount.setText(""+count);
                }
                else
                {
                    txt_itemcount.setText("0");
                }
            }
        }
        catch (Exception e)
        {
            // Any read or parse error is only logged, leaving saved_cart and the label as they
            // were.
            e.printStackTrace();
            }
        finally
        {
            if (snappyDB != null)
            {
                try
                {
                    snappyDB.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the count reflects cart
        // changes made on other screens.
        getDatabaseDAta();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    private void getData()
    {
        ApiInterface apiInterface= ServiceGenerator.getClient().create(ApiInterface.class);
        progressBar2.setVisibility(View.VISIBLE);

        // The full URL is passed to the call, with the employee id from shared preferences as a
        // query parameter.
        Call<ProductHomeResponse> call=apiInterface.getProductHomePAge(ServiceGenerator.BASE_URL + "employee/productPage?employeeId="+BeuSalonsSharedPrefrence.getUserId());
        call.enqueue(new Callback<ProductHomeResponse>() {
            @Override
            public void onResponse(Call<ProductHomeResponse> call, Response<ProductHomeResponse> response)
            {
                // The spinner is hidden before the response is checked; an unsuccessful reply
                // shows a message.
                progressBar2.setVisibility(View.GONE);
                // All three checks must pass: an HTTP success code, a non-null body, and the
                // body's own success flag.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess())
                {
                    homeData=response.body().getData();
                    // A new adapter is built from the returned list on every successful response.
                    ProductHomeScreenAdapter productHomeScreenAdapter=new ProductHomeScreenAdapter(homeData,ProductActivity.this);
                    recyclerView.setAdapter(productHomeScreenAdapter);
                }
                else
                {
                    Toast.makeText(ProductActivity.this,"Unable to load products", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductHomeResponse> call, Throwable t)
            {
                // retry the request up to two more times before showing an error
                if(retryCount<2)
                {
                    // The re-sent call shows the spinner again; incrementing afterwards still
                    // works because the callback runs later. Trace: the first failure moves
                    // retryCount from 0 to 1, the second from 1 to 2, and the third shows the
                    // toast, so there are three attempts in all.
                    getData();
                    retryCount++;
                }
                else
                {
                    // The spinner is hidden only on the final failure, so it stays visible while
                    // retries are pending.
                    progressBar2.setVisibility(View.GONE);
                    Toast.makeText(ProductActivity.this,"Connection error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
