/*
 * Lists the logged-in employee's product order history. onCreate loads the saved login details
 * from SnappyDB into login_response before calling getData, because the request body takes its
 * user id from them. getData posts a SetProductHistory request and, on a successful reply with
 * data, attaches a MyOrdersAdapter to the list. The back button simply finishes the screen.
 */
package com.employee.app.Products;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.adapters.MyOrdersAdapter;
import com.employee.app.Products.pojo_classes.OrderHistoryResponse;
import com.employee.app.Products.pojo_classes.SetProductHistory;
import com.employee.app.R;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProductOrders extends AppCompatActivity {
 private RecyclerView recycler_orders;
 private Button back_button;
    /**
     * Stays null unless getUserData finds a stored "loginDetail" entry.
     */
    LoginResponse login_response = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product_orders);
        // Has to run before getData, which reads the employee id from login_response.
        getUserData();
        recycler_orders = (RecyclerView)findViewById(R.id.recycler_orders);
        back_button = (Button)findViewById(R.id.back_button);
        recycler_orders.setLayoutManager(new LinearLayoutManager(this));
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        getData();

    }
    private void getUserData() {
        try {
            DB snappydb;
            // Opens the database under its default name; it is closed again right after the single
            // read.
            snappydb = DBFactory.open(getApplicationContext()); //create or open an existing database using the default name

            // If the key is absent, login_response keeps its previous value.
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class); // Retrieving an object
            }

            snappydb.close();
        } catch (SnappydbException e) {
            // Database errors are only printed, and login_response is left unchanged.
            e.printStackTrace();
        }
    }

    private void getData() {
        if (login_response == null) {
            return;
        }
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        SetProductHistory setProductHistory = new SetProductHistory();
        // The request identifies the employee by the uId in the stored login body.
        setProductHistory.setEmployeeId(login_response.getBody().getuId());
        ai.getProductOrderHistory(setProductHistory).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                // No adapter is set when the body is missing, the success flag is false or the
                // data is null; in each case the list simply stays empty.
                if (response!=null&&response.body()!=null){
                    if (response.body().isSuccess()){
                        if (response.body().getData()!=null) {
                            MyOrdersAdapter myOrdersAdapter = new MyOrdersAdapter(MyProductOrders.this, response.body().getData());
                            // Logs the data list's string form for inspection.
                            Log.e("sizefff", ""+response.body().getData());

                            recycler_orders.setAdapter(myOrdersAdapter);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                // Network failures are only logged, and the list stays empty.
                Log.e("fail", String.valueOf(t.getLocalizedMessage()));

            }
        });

    }
}
