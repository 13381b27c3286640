/*
 * Loads the current parlor's unallotted appointments and shows them in a list, with a retry button
 * for failed loads. fetchData reads the parlor id from BeuSalonsSharedPrefrence, posts it through
 * the Retrofit ApiInterface and handles the reply asynchronously. Three views share the screen
 * state: the progress bar, the retry button and the RecyclerView. Each fetch first shows only the
 * progress bar, and each outcome then leaves at most one of the other two visible. fetchData runs
 * once when the view is created and again on each retry click.
 */
package com.employee.app.fragments.billing;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.adapter.billing.AppointmentsAdapter;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingPost;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnallottedApptsFragment extends Fragment {
    /**
     * These three views are found in onCreateView and must be set before fetchData runs, because
     * both fetchData and its callback change their visibility.
     */
    private ProgressBar progress_;
    private Button btn_retry;
    private RecyclerView recycler_;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
        View view = layoutInflater.inflate(R.layout.fragment_current, container, false);
        recycler_ = view.findViewById(R.id.recycler_);
        recycler_.setLayoutManager(new LinearLayoutManager(view.getContext()));
        progress_ = view.findViewById(R.id.progress_);
        btn_retry = view.findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
        // The first load runs as soon as the views are bound, and the retry button later calls
        // this same method.
        fetchData();
        return view;
    }
    private void fetchData() {
        // Resetting to progress-only hides any earlier list or retry button while the new request
        // is in flight.
        progress_.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        recycler_.setVisibility(View.GONE);
        CurrentBillingPost currentBillingPost = new CurrentBillingPost();
        // The parlor id is read again on every call, so a retry uses whatever parlor is stored at
        // that moment, such as one chosen in SalonListFragment.
        currentBillingPost.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be changed directly.
        apiInterface.getUnAllotedAppt(currentBillingPost).enqueue(new Callback<CurrentBillingResponse>() {
            @Override
            public void onResponse(Call<CurrentBillingResponse> call, Response<CurrentBillingResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Log.i("currentappts", "in the success");
                        // A null list and an empty list are treated the same, giving the no-data
                        // branch below.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            AppointmentsAdapter appointmentsAdapter = new AppointmentsAdapter(response.body().getData(), false, true);
                            recycler_.setAdapter(appointmentsAdapter);
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            recycler_.setVisibility(View.VISIBLE);
                        }
                        else {
                            // In the no-data case all three views are hidden and the retry button
                            // is not offered, so only a toast tells the user there is nothing to
                            // show.
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            recycler_.setVisibility(View.GONE);
                            // getActivity() can be null if the fragment was detached before the
                            // reply arrived, and then the toast is skipped.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else {
                        // The server replied but reported failure, so the retry button is offered,
                        // just as for an HTTP error or a network failure.
                        Log.i("currentappts", "in the else");
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                        recycler_.setVisibility(View.GONE);
                    }
                }
                else {
                    Log.i("currentappts", "in the retrofit unsuccessful");
                    progress_.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                    recycler_.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<CurrentBillingResponse> call, Throwable t) {
                Log.i("currentappts", "in the failure: " + t.getCause() + " " + t.getStackTrace());
                // Network errors and unreadable responses end here, with the same retry-only state
                // as the unsuccessful cases.
                progress_.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                recycler_.setVisibility(View.GONE);
            }
        });
    }
}
