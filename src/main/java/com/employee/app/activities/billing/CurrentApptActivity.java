/*
 * Hosts an appointment screen that swaps current and un-allotted appointment fragments in one
 * container. Its menu can start a booking or open completed appointments. Salon data and employee
 * data are fetched in sequence and cached in SnappyDB. fetchData saves the salon response and
 * service tax, then calls fetchEmployees, which saves the employee list and, only when asked,
 * opens SalonServicesActivity. A stored first-time flag picks the path: when false, onCreate
 * prefetches without navigating and the book action fetches with navigation; when true, book opens
 * the services screen directly.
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

public class CurrentApptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the toolbar, both tab labels and the fragment container used
        // below.
        setContentView(R.layout.activity_current_appt);

        setToolBar();

        CurrentApptsFragment fragment = new CurrentApptsFragment();
        // The container starts empty, so the default current-appointments fragment is added rather
        // than replaced.
        getFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).commit();

        final TextView txt_unallotted = (TextView) findViewById(R.id.txt_unallotted);
        final TextView txt_current = (TextView) findViewById(R.id.txt_current);

        // The selected tab shows black text with an underline spanning the whole label. The other
        // tab gets a zero-length span, which underlines nothing, and the fontColor colour.
        SpannableString content = new SpannableString("Current Appointments");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_current.setText(content);

        txt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels are restyled on every click, even when this tab is already selected,
                // so the pair always stays consistent.
                txt_current.setTextColor(ContextCompat.getColor(view.getContext(),R.color.black));

                SpannableString content = new SpannableString("Current Appointments");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                txt_current.setText(content);

                txt_unallotted.setTextColor(ContextCompat.getColor(view.getContext(),R.color.fontColor));

                SpannableString _content = new SpannableString("Un-Allotted Appointments");
                _content.setSpan(new UnderlineSpan(), 0, 0, 0);
                txt_unallotted.setText(_content);

                // Fragments are swapped only when the container holds something else, so tapping
                // the active tab does not rebuild it and lose its state.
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
                // This is the same guard as the other tab: a second tap on the un-allotted tab
                // keeps the existing fragment.
                if (!(fragment instanceof UnallottedApptsFragment)) {
                    UnallottedApptsFragment unallottedApptsFragment = new UnallottedApptsFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container,unallottedApptsFragment).commit();
                }
            }
        });

        // When the first-time flag is false, salon and employee data are prefetched in the
        // background without opening another screen.
        if(!BeuSalonsSharedPrefrence.getFirstTimeApi()) {
            fetchData(false);
        }
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Unlike the other billing screens, no up arrow is enabled here, so the menu has no home
        // item to handle.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Booking Details");
            Utility.applyFontForToolbarTitle(this);
        }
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

            // Booking depends on the cached data. With the flag false, tapping book shows the
            // toast and calls fetchData(true); on success the salon data is saved,
            // fetchEmployees(true) saves employees, then SalonServicesActivity opens. With the
            // flag true, the screen opens at once.
            case R.id.menu_book:
                if(BeuSalonsSharedPrefrence.getFirstTimeApi()){
                    try {
                        // The entry stored under "version_10" is removed, after an exists check,
                        // before launching. A database error is only logged, and the launch still
                        // happens.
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

        // Every item, matched or not, is reported as handled, so the superclass never receives
        // one.
        return true;
    }

    /**
     * isNextPage travels through the chain only to decide whether fetchEmployees navigates at the
     * end. A failure at any step is only logged: the user sees no message and the chain stops
     * there.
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

                        // Service tax goes to shared preferences before the database write, so it
                        // is kept even if the write throws.
                        BeuSalonsSharedPrefrence.setServiceTax(response.body().getData().getTax());
                        try {
                            // The database is opened and closed around a single put. The whole
                            // response object is stored under the salondata key, replacing any
                            // earlier value.
                            DB snappydb = DBFactory.open(CurrentApptActivity.this);
                            snappydb.put("com.beusalons.billingapp.salondata", response.body());
                            snappydb.close();
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }

                        // This call sits outside the try, so the employee fetch runs even when
                        // caching the salon data threw.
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
     * Public, but within this class it runs only after a successful salon fetch. It sends the
     * stored parlor id in a post body rather than as a direct argument.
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
                            DB snappydb = DBFactory.open(CurrentApptActivity.this);
                            // The employee response replaces any earlier value under the
                            // employeedata key.
                            snappydb.put("com.beusalons.billingapp.employeedata",response.body());
                            snappydb.close();

                            // Navigation follows the write inside the try, so a database error
                            // skips opening the services screen.
                            if(isNextPage){
                                Intent intent = new Intent(CurrentApptActivity.this,SalonServicesActivity.class);
                                startActivity(intent);
                            }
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

}
