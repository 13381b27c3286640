/*
 * Hosts the same two-tab appointment screen and booking menu as the current-appointments activity,
 * with a longer caching chain and a refresh on every resume. fetchData saves salon data and
 * service tax, then fetchEmployees saves employees, then fetchServicesData saves the full service
 * list. That last step sets the first-time flag to true and, only when requested, opens
 * SalonServicesActivity. Each step starts the next only from its success path, so a failure
 * anywhere stops the chain before the flag is set. The book action relies on that flag to open the
 * services screen straight from the cache.
 */
package com.employee.app.activities.billing;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

import com.employee.app.fragments.billing.CurrentApptsFragment;
import com.employee.app.fragments.billing.UnallottedApptsFragment;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.Employee.EmployeeBillingPost;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the current-appointments layout, so the same toolbar, tab labels and
        // fragment container ids must exist in it.
        setContentView(R.layout.activity_current_appt);

        setToolBar();

        CurrentApptsFragment fragment = new CurrentApptsFragment();
        // The container starts empty, so the current tab is added as the default rather than
        // replaced.
        getFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).commit();

        final TextView txt_unallotted = (TextView) findViewById(R.id.txt_unallotted);
        final TextView txt_current = (TextView) findViewById(R.id.txt_current);

        // The active tab is marked by black text and a full-length underline. The inactive one
        // gets fontColor and a zero-length span that underlines nothing.
        SpannableString content = new SpannableString("Current Appointments");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_current.setText(content);

        txt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels are restyled on every tap, even if this tab is already active.
                txt_current.setTextColor(ContextCompat.getColor(view.getContext(),R.color.black));

                SpannableString content = new SpannableString("Current Appointments");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                txt_current.setText(content);

                txt_unallotted.setTextColor(ContextCompat.getColor(view.getContext(),R.color.fontColor));

                SpannableString _content = new SpannableString("Un-Allotted Appointments");
                _content.setSpan(new UnderlineSpan(), 0, 0, 0);
                txt_unallotted.setText(_content);

                // Fragments are replaced only when the container holds a different type, so
                // re-tapping the active tab keeps its existing fragment and state.
                Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
                if (!(fragment instanceof CurrentApptsFragment)) {
                    CurrentApptsFragment currentApptsFragment = new CurrentApptsFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container,currentApptsFragment).commit();
                }
            }
        });
        txt_unallotted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_current.setTextColor(ContextCompat.getColor(view.getContext(),R.color.fontColor));

                SpannableString content = new SpannableString("Current Appointments");
                content.setSpan(new UnderlineSpan(), 0, 0, 0);
                txt_current.setText(content);

                txt_unallotted.setTextColor(ContextCompat.getColor(view.getContext(),R.color.black));

                SpannableString _content = new SpannableString("Un-Allotted Appointments");
                _content.setSpan(new UnderlineSpan(), 0, _content.length(), 0);
                txt_unallotted.setText(_content);

                Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
                // Same guard for the un-allotted tab.
                if (!(fragment instanceof UnallottedApptsFragment)) {
                    UnallottedApptsFragment unallottedApptsFragment = new UnallottedApptsFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container,unallottedApptsFragment).commit();
                }
            }
        });

        // When the flag is false, onCreate starts a background fetch that does not navigate.
        // onResume also calls fetchData(false) whenever the screen comes to the front, regardless
        // of the flag.
        if(!BeuSalonsSharedPrefrence.getFirstTimeApi()) {
            fetchData(false);
        }
    }

    /**
     * First step of the chain. isNextPage is only passed along until the services step decides
     * whether to navigate. Failures are only logged, with no message to the user.
     */
    private void fetchData(final boolean isNextPage){
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<HomeBillingResponse> call = apiService.getSalonStuff(BeuSalonsSharedPrefrence.getParlorId());
        call.enqueue(new Callback<HomeBillingResponse>() {
            @Override
            public void onResponse(Call<HomeBillingResponse> call, Response<HomeBillingResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        Log.i("salondata","in the success");

                        // Service tax is saved to preferences before the database write, so it
                        // survives a failed write.
                        BeuSalonsSharedPrefrence.setServiceTax(response.body().getData().getTax());
                        try {
                            DB snappydb = DBFactory.open(HomeActivity.this);
                            // The database is opened and closed around one put, and the whole
                            // response replaces any earlier value under the salondata key.
                            snappydb.put("com.beusalons.billingapp.salondata", response.body());
                            snappydb.close();
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }

                        // Outside the try, so the employee step still runs if caching the salon
                        // data threw.
                        fetchEmployees(isNextPage);

                    }
                    else{
                        Log.i("salondata","in the not success");
                    }
                }
                else{
                    Log.i("salondata","in the else");
                }
            }

            @Override
            public void onFailure(Call<HomeBillingResponse> call, Throwable t) {
                Log.i("salondata","on failure: " + t.getStackTrace() + " " + t.getCause());
            }
        });
    }

    /**
     * Last step of the chain. It asks for all services for the stored parlor id, which arrive in
     * the same response type as salon data, and stores them under the allservice key.
     */
    private void fetchServicesData(final boolean isNextPage){
        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<HomeBillingResponse> centralCall = apiService.getAllServices(BeuSalonsSharedPrefrence.getParlorId());
        centralCall.enqueue(new Callback<HomeBillingResponse>() {
            @Override
            public void onResponse(Call<HomeBillingResponse> call, Response<HomeBillingResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        Log.i("salondatae","in the success");

                        try {
                            DB snappydb = DBFactory.open(HomeActivity.this);
                            snappydb.put("com.beusalons.billingapp.allservice", response.body());
                            snappydb.close();

                            // The flag is set only after the services write succeeds. If the put
                            // throws, the flag keeps its previous value; when that value is still
                            // false, the next book tap fetches again instead of opening from the
                            // cache.
                            BeuSalonsSharedPrefrence.setFirstTimeApi(true);

                            // Navigation happens only for fetches started by the book action;
                            // onCreate and onResume pass false.
                            if(isNextPage){
                                Intent intent = new Intent(HomeActivity.this,SalonServicesActivity.class);
                                startActivity(intent);
                            }

                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        Log.i("salondatae","in the not success");
                    }
                }
                else{
                    Log.i("salondatae","in the else");
                }
            }

            @Override
            public void onFailure(Call<HomeBillingResponse> call, Throwable t) {
                Log.i("salondatae","on failure: " + t.getStackTrace() + " " + t.getCause());
            }
        });
    }

    /**
     * Middle step of the chain: it sends the stored parlor id in a post body and, on success,
     * caches the employees before moving on.
     */
    public void fetchEmployees(final boolean isNextPage){
        EmployeeBillingPost billingPost = new EmployeeBillingPost();
        billingPost.setParlorId(BeuSalonsSharedPrefrence.getParlorId());

        ApiInterface apiService =
                ServiceGenerator.getClient().create(ApiInterface.class);

        Call<EmployeeBillingResponse> employeeCall = apiService.getEmployeeData(billingPost);
        employeeCall.enqueue(new Callback<EmployeeBillingResponse>() {
            @Override
            public void onResponse(Call<EmployeeBillingResponse> call, Response<EmployeeBillingResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        Log.i("employeedata","in the success");

                        try {
                            DB snappydb = DBFactory.open(HomeActivity.this);
                            snappydb.put("com.beusalons.billingapp.employeedata",response.body());
                            snappydb.close();

                            // The call to the services step sits inside the try, so a database
                            // error here stops the chain and neither the services nor the flag are
                            // updated.
                            fetchServicesData(isNextPage);
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }

                    }
                    else{
                        Log.i("employeedata","in the not success");
                    }
                }
                else{
                    Log.i("employeedata","in the else");
                }
            }

            @Override
            public void onFailure(Call<EmployeeBillingResponse> call, Throwable t) {
                Log.i("employeedata","in the onFailure: " + t.getCause() + " " + t.getStackTrace());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_billing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){

            // setToolBar enables the up arrow, and its home id is treated like the back button.
            case android.R.id.home:
                onBackPressed();
                break;

            // With the flag false: show the toast, then fetchData(true) runs salon, then
            // employees, then services; the flag becomes true and SalonServicesActivity opens. The
            // next tap finds the flag true and opens the screen at once.
            case R.id.menu_book:
                if(BeuSalonsSharedPrefrence.getFirstTimeApi()){
                    try {
                        // The "version_10" entry is removed, after an exists check, before the
                        // services screen starts. A database error is only logged and the launch
                        // still goes ahead.
                        DB snappydb_ = DBFactory.open(this);
                        if(snappydb_.exists("version_10")) {
                            snappydb_.del("version_10");
                        }
                        snappydb_.close();
                    } catch (SnappydbException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this,SalonServicesActivity.class);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(this, "Fetching Services...", Toast.LENGTH_LONG).show();
                    fetchData(true);
                }
                break;

            case R.id.menu_completed:
                Intent intent2 = new Intent(this,CompletedApptActivity.class);
                startActivity(intent2);
                break;
        }

        // Every item is reported as handled, including ids not matched above, so the superclass
        // never receives them.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchData(false);
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Booking Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

}
