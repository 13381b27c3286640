/*
 * Lists the salon's current billing appointments and loads more pages as the user scrolls.
 * fetchData sends the parlor id and the PAGE counter, and its callback branches on that counter:
 * page 1 replaces the list, later pages append to it, and an empty later page just removes the
 * loading row. The scroll listener, the retry button and a VerifyOtpEvent all lead into fetchData,
 * and isLoading keeps scrolling from starting a second page request while one is pending. In each
 * outcome the progress bar, retry button and list visibility are switched together.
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

import com.employee.app.Events.billing.VerifyOtpEvent;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.PaginationScrollListener;
import com.employee.app.adapter.billing.AppointmentsAdapter;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingPost;
import com.employee.app.models.billing.CurrentAppointment.CurrentBillingResponse;
import com.employee.app.models.billing.CurrentAppointment.Datum;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentApptsFragment extends Fragment {
    private RecyclerView recycler_;
    private ProgressBar progress_;
    private Button btn_retry;

    private List<Datum> list;
    private AppointmentsAdapter adapter;

    /**
     * 1-based page number sent with each request; advanced before a scroll-triggered fetch and
     * reset to 1 by VerifyOtpEvent.
     */
    private int PAGE = 1;
    /**
     * Set when a scroll-triggered page request starts and cleared in every callback branch, so
     * scroll events during a request are ignored.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView (LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_current, container, false);

        recycler_ = view.findViewById(R.id.recycler_);
        recycler_.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recycler_.setLayoutManager(layoutManager);
        recycler_.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // With no connection nothing changes, so PAGE is not advanced and a later scroll
                // can ask for the same page again.
                if (!isLoading) {
                    Log.i("loadinghua", "im here now");
                    if(CheckConnection.isConnected(view.getContext())) {
                        isLoading = true;
                        // The progress row is added before the request; the callback removes it
                        // when the server reports success for that page, whether or not it has
                        // rows.
                        adapter.addProgress();
                        // PAGE is advanced before fetchData reads it, so scrolling past page 1
                        // requests page 2.
                        PAGE++;
                        fetchData();
                    }
                } else {
                    Log.i("loadinghua","im else now");
                }
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });

        list = new ArrayList<>();
        // The adapter is given the same list instance that the callback clears and fills.
        adapter = new AppointmentsAdapter(list, false, false);
        recycler_.setAdapter(adapter);

        progress_ = view.findViewById(R.id.progress_);
        progress_.setVisibility(View.VISIBLE);

        btn_retry = view.findViewById(R.id.btn_retry);
        btn_retry.setVisibility(View.GONE);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry requests the current PAGE again, which on a first-page failure is page 1.
                if(CheckConnection.isConnected(view.getContext())) {
                    try {
                        fetchData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(view.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The first load runs with PAGE at 1, with the progress bar showing and the list hidden.
        fetchData();
        return view;
    }

    /**
     * Sends one page request asynchronously. The callback reads PAGE when the response arrives,
     * not the value that was sent, so if PAGE changes in between, the branch taken follows the new
     * value.
     */
    private void fetchData() {
        CurrentBillingPost post_ = new CurrentBillingPost();
        post_.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
        post_.setPage(PAGE);

        ApiInterface api_ = ServiceGenerator.getClient().create(ApiInterface.class);
        api_.getData(post_).enqueue(new Callback<CurrentBillingResponse>() {
            @Override
            public void onResponse(Call<CurrentBillingResponse> call, Response<CurrentBillingResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Log.i("currentappts", "in the success");
                        // Page 1 with rows replaces the whole list and scrolls to the top, so
                        // after VerifyOtpEvent resets PAGE, the old rows are dropped instead of
                        // being appended to.
                        if (response.body().getData() != null && response.body().getData().size() > 0 && PAGE == 1) {
                            Log.i("currentappts", "in the success page 1");
                            list.clear();
                            list.addAll(response.body().getData());
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            recycler_.setVisibility(View.VISIBLE);
                            recycler_.scrollToPosition(0);
                        } else if (response.body().getData() != null && response.body().getData().size() > 0 && PAGE > 1) {
                            adapter.removeProgress();
                            list.addAll(response.body().getData());
                        } else {
                            // No rows on page 1 hides everything and shows a toast; no rows on a
                            // later page keeps the loaded list visible without the progress row.
                            if (PAGE == 1) {
                                btn_retry.setVisibility(View.GONE);
                                recycler_.setVisibility(View.GONE);
                                progress_.setVisibility(View.GONE);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress_.setVisibility(View.GONE);
                                btn_retry.setVisibility(View.GONE);
                                recycler_.setVisibility(View.VISIBLE);
                                try {
                                    adapter.removeProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        isLoading = false;
                    } else {
                        Log.i("currentappts", "in the else");
                        // Server-reported failure: page 1 offers the retry button, while a later
                        // page keeps the rows already loaded visible.
                        if (PAGE == 1) {
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.VISIBLE);
                            recycler_.setVisibility(View.GONE);
                        } else if (list != null && list.size() > 0) {
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            recycler_.setVisibility(View.VISIBLE);
                        }
                        isLoading = false;
                    }
                } else {
                    // HTTP-level errors follow the same split between page 1 and later pages as a
                    // server-reported failure.
                    Log.i("currentappts", "in the retrofit unsuccessful");
                    if (PAGE == 1) {
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                        recycler_.setVisibility(View.GONE);
                    } else if (list != null && list.size() > 0) {
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.GONE);
                        recycler_.setVisibility(View.VISIBLE);
                    }
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<CurrentBillingResponse> call, Throwable t) {
                Log.i("currentappts", "in the failure: " + t.getCause() + " " + t.getStackTrace());
                // Network failures use the same split; PAGE is not rolled back, so the next scroll
                // asks for the page after the one that failed.
                if (PAGE == 1) {
                    progress_.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                    recycler_.setVisibility(View.GONE);
                } else if (list != null && list.size() > 0) {
                    progress_.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.GONE);
                    recycler_.setVisibility(View.VISIBLE);
                }
                isLoading = false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a VerifyOtpEvent posted while the fragment is stopped
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads from the first page, whose callback replaces the list rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final VerifyOtpEvent event) {
        PAGE = 1;
        fetchData();

    }
}
