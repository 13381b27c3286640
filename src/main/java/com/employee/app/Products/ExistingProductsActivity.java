/*
 * Shows the employee's available inventory items in a vertical list. onCreate first gives the
 * RecyclerView a layout manager and sets up the toolbar. getData then sends an async Retrofit
 * request to a URL built from the stored user id. On success, the product list of the first
 * returned entry is wrapped in an ExistingCategoryAdapter and attached. Failures are only logged.
 */
package com.employee.app.Products;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.Existing.ExistingCategoryAdapter;
import com.employee.app.Products.Existing.ExistingProductMAin;
import com.employee.app.Products.Existing.ExistingProductResponse;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExistingProductsActivity extends AppCompatActivity {

    private RecyclerView rec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.existing_products);

        rec = findViewById(R.id.rec_existing_prod);
        // The layout manager is set before the adapter arrives, so the list can render as soon as
        // the response attaches one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExistingProductsActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec.setLayoutManager(linearLayoutManager);

        setToolBar();
        getData();

    }

    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Existing Products");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void getData(){
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        // The full URL is BASE_URL plus the path plus the user id; for example, id "abc" requests
        // BASE_URL + "employeeApp/employeeInventoryItemsAvailable/abc". The request runs in the
        // background and its callback delivers the result.
        ai.getExistingProduct(ServiceGenerator.BASE_URL+"employeeApp/employeeInventoryItemsAvailable/"+ BeuSalonsSharedPrefrence.getUserId()).enqueue(new Callback<ExistingProductResponse>() {
            @Override
            public void onResponse(Call<ExistingProductResponse> call, Response<ExistingProductResponse> response) {
                // When the success flag is false, no adapter is set and the list stays empty with
                // no message.
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                    // Only the first element of the returned data is shown; any further entries
                    // are ignored.
                    ExistingProductMAin ex = response.body().getData().get(0);

                    ExistingCategoryAdapter exe = new ExistingCategoryAdapter(ex.getProductList(),ExistingProductsActivity.this);
                    rec.setAdapter(exe);

                }
            }

            @Override
            public void onFailure(Call<ExistingProductResponse> call, Throwable t) {
                // Network failures are only logged, and the screen stays empty.
                Log.e("error",String.valueOf(t.getLocalizedMessage()));

            }
        });
    }
}
