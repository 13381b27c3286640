/*
 * Shows the salon's completed appointments in a list. onCreate wires the toolbar and views, then
 * requests the first page of completed appointments for the stored parlor id. The asynchronous
 * callback switches the screen between three states: loading spinner, retry button, or populated
 * list. Exactly one of them is visible at a time. The toolbar's up arrow returns to the previous
 * screen through onOptionsItemSelected.
 */
package com.employee.app.activities.billing;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

import com.employee.app.adapter.billing.AppointmentsAdapter;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingPost;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedApptActivity extends AppCompatActivity {

    /**
     * These three views are the ones fetchData toggles. They must be assigned in onCreate before
     * fetchData runs, because the callbacks dereference them.
     */
    private RecyclerView recycler_;
    private ProgressBar progress_;
    private Button btn_retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_current);

        (((LinearLayout) findViewById(R.id.linear_top))).setVisibility(View.VISIBLE);

        setToolBar();

        recycler_ = (RecyclerView) findViewById(R.id.recycler_);
        // A RecyclerView draws nothing without a layout manager, so one is set before any adapter
        // arrives.
        recycler_.setLayoutManager(new LinearLayoutManager(this));
        progress_ = (ProgressBar) findViewById(R.id.progress_);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });

        fetchData();

    }

    /**
     * Enters the loading state first, then enqueues the request. Every callback path leaves
     * exactly one of spinner, retry button and list visible.
     */
    private void fetchData(){
        progress_.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        recycler_.setVisibility(View.GONE);

        CurrentBillingPost billingPost = new CurrentBillingPost();
        billingPost.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        // Only page 0 is requested; nothing here asks for later pages.
        billingPost.setPage(0);

        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<CurrentBillingResponse> call = apiService.getCompletedAppt(billingPost);
        // Retrofit on Android delivers these callbacks on the main thread, which is why views are
        // changed directly inside them.
        call.enqueue(new Callback<CurrentBillingResponse>() {
            @Override
            public void onResponse(Call<CurrentBillingResponse> call, Response<CurrentBillingResponse> response) {
                // There are two failure levels. A non-2xx HTTP status lands in the outer else,
                // while a 2xx reply whose body reports success false lands in the inner else; both
                // show the retry button.
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        Log.i("currentappts","in the success");
                        // A new adapter is built per response, replacing whatever list was shown
                        // before.
                        AppointmentsAdapter adapter = new AppointmentsAdapter(response.body().getData(),true,false);
                        recycler_.setAdapter(adapter);
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.GONE);
                        recycler_.setVisibility(View.VISIBLE);
                    }
                    else{
                        Log.i("currentappts","in the else");
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                        recycler_.setVisibility(View.GONE);
                    }
                }
                else{
                    Log.i("currentappts","in the retrofit unsuccessful");
                    progress_.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                    recycler_.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<CurrentBillingResponse> call, Throwable t) {
                Log.i("currentappts","in the failure: " + t.getCause() + " " + t.getStackTrace());
                progress_.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                recycler_.setVisibility(View.GONE);
            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The title and up arrow are set only when an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Completed Appointments");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports, and it is handled like the back
        // button; any other id goes to the superclass.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
