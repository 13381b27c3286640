/*
 * Loads pages of home-feed posts for the stored portfolio id into a vertical list. Page 0 is
 * fetched when the view is created, and a further page each time the scroll listener calls
 * loadMoreItems. loadMoreItems sets isLoading, adds the adapter's progress row, advances
 * currentPage and calls callHomeApi. A later page with data clears isLoading. The offline,
 * unsuccessful-body, HTTP-error and network-failure paths call resetFailedPage, which undoes the
 * advance so the same page is asked for again. Visibility of the list, the placeholder space and
 * the progress bar depends on whether the adapter already holds rows. Tapping a post opens
 * PostDetailActivity.
 */
package com.employee.app.fragments.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.PaginationScrollListener;
import com.employee.app.activities.portfolio.PostDetailActivity;
import com.employee.app.adapter.HomeFragmentListAdapter;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.PortfolioApp.HomeScreen.Data;
import com.employee.app.models.PortfolioApp.HomeScreen.HomeResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends Fragment {


    private List<Data> list;
    /**
     * This holds the last response that carried data. The offline path uses it to decide whether
     * to keep the list visible.
     */
    private HomeResponse response_;
    HomeFragmentListAdapter adapter;

    private CoordinatorLayout coordinator_;
    private ProgressBar progress_bar;
    /**
     * This placeholder is shown instead of the list when nothing could be listed.
     */
    private Space space_;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;

    public static HomeFragment newInstance() {
        HomeFragment frag = new HomeFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        coordinator_ = (CoordinatorLayout) inflater.inflate(R.layout.fragment_home, container, false);
        progress_bar = coordinator_.findViewById(R.id.progress_bar);
        space_ = coordinator_.findViewById(R.id.space_);

        recyclerView = coordinator_.findViewById(R.id.recycler_view_home_fragment);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new list and adapter are made on each onCreateView, so a recreated view starts again
        // from an empty adapter.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeFragmentListAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // currentPage is the page index: 0 on first load, incremented once per
        // scroll-triggered request.
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The isLoading check stops repeated scroll callbacks from sending a second
                // request while one page is still pending.
                if (!isLoading) {
                    isLoading = true;
                    adapter.addProgress();
                    currentPage++;
                    callHomeApi();
                }
            }


            @Override
            public int getTotalPageCount() {
                // These overrides report no page total, never a last page and never loading. Any
                // brake on repeated loads therefore comes only from the isLoading check in
                // loadMoreItems.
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
        adapter.setListener(new HomeFragmentListAdapter.Listener() {
            @Override
            public void onClick(String postId,String artistId) {

                Log.i("itemclicked", "value: " + postId + " artist id :" + artistId);
                // The tapped post's id goes in extra "post_id" and its artist's id in "artistId".
                Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                intent.putExtra("post_id", postId);
                intent.putExtra("artistId", artistId);
                getActivity().startActivity(intent);

            }
        });


        // The first request runs with currentPage 0 and isLoading false. If it fails,
        // resetFailedPage changes nothing and the page stays 0.
        callHomeApi();


        return coordinator_;
    }

    private int currentPage = 0;
    private boolean isLoading = false;

    /**
     * Connectivity is checked before any request is made. When offline, a pending page is undone,
     * the swipe indicator is stopped and a toast is shown.
     */
    private void callHomeApi() {
        if (CheckConnection.isConnected(coordinator_.getContext())) {

            fetchData();
        } else {
            // The progress row exists only when loadMoreItems added it, which is also when
            // isLoading is set.
            if (isLoading) {
                adapter.removeProgress();
            }
            resetFailedPage();
            // response_ is kept once a page with data has loaded, so the list stays visible then.
            if (response_ != null) {
                recyclerView.setVisibility(View.VISIBLE);
                space_.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
            } else {
                space_.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            if (swipe_refresh != null) {
                swipe_refresh.setRefreshing(false);
            }
            Toast.makeText(coordinator_.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void fetchData() {

        ApiInterface apiInterface = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // currentPage is read when the call is built, so an increment made in loadMoreItems
        // decides which page is requested.
        Call<HomeResponse> call = apiInterface.getHomeData(BeuSalonsSharedPrefrence.getPortfolioId(), currentPage);
        call.enqueue(new retrofit2.Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {

                if (response.isSuccessful())
                {
                    // This is the body's own success flag, separate from the HTTP status checked
                    // just above.
                    if (response.body().isSuccess()) {

                        Log.i("homestuff", " isSuccess");
                        if (response.body().getData() != null && response.body().getData().size() > 0) {


                            Log.i("homestuff", " data hai isme");
                            response_ = response.body();
                            progress_bar.setVisibility(View.GONE);

                            // Page 0 replaces the adapter contents. A later page removes the
                            // progress row and appends its items.
                            if (currentPage == 0) {
                                adapter.setInitialData(response.body().getData());
                                recyclerView.setVisibility(View.VISIBLE);
                                space_.setVisibility(View.GONE);
                                progress_bar.setVisibility(View.GONE);
                            } else {
                                adapter.removeProgress();
                                adapter.addData(response.body().getData());
                                // isLoading is cleared when a later page brings data; an
                                // empty page leaves it true, so scrolling loads nothing
                                // further.
                                isLoading = false;

                            }


                        } else {
                            // An empty page leaves currentPage advanced, and resetFailedPage is
                            // not called on this path.
                            Log.i("homestuff", "no data");


                            if (swipe_refresh != null) {
                                swipe_refresh.setRefreshing(false);
                            }
                            // The placeholder replaces the list only when the adapter has no rows.
                            if (adapter.getItemCount() <= 0) {
                                space_.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            progress_bar.setVisibility(View.GONE);
                            adapter.removeProgress();
                        }
                    } else {

                        if (swipe_refresh != null) {
                            swipe_refresh.setRefreshing(false);
                        }
                        // If rows are already shown they stay visible. The error toast appears
                        // only when the list is empty.
                        if (adapter.getItemCount() > 0) {
                            adapter.removeProgress();
                            progress_bar.setVisibility(View.GONE);
                        } else {
                            space_.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                            progress_bar.setVisibility(View.GONE);
                            Toast.makeText(coordinator_.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();


                        }

                        // This undoes the page advance, so the next scroll asks for the same page
                        // again.
                        resetFailedPage();
                        Log.i("homestuff", "not successful");
                    }
                }

                else
                {
                    // HTTP error hides the list only when nothing was shown.
                    if (swipe_refresh != null) {
                        swipe_refresh.setRefreshing(false);
                    }

                    if (adapter.getItemCount() > 0) {
                        adapter.removeProgress();
                    } else {
                        space_.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    resetFailedPage();
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(coordinator_.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();

                    Log.i("homestuff", "i'm in retrofit not successful");
                }


            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // Network failure is handled like an HTTP error: the list stays if it has rows,
                // the page is undone and a toast is shown.
                if (swipe_refresh != null) {
                    swipe_refresh.setRefreshing(false);
                }
                if (adapter.getItemCount() > 0) {
                    adapter.removeProgress();
                } else {
                    space_.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                resetFailedPage();

                progress_bar.setVisibility(View.GONE);
                Toast.makeText(coordinator_.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                Log.i("homestuff", "i'm in failure: " + t.getMessage() + " " + t.getCause() + "   " + t.getStackTrace());
            }
        });

    }

    /**
     * This acts only for a request started by loadMoreItems. For example, a scroll load moves
     * currentPage from 2 to 3; if it fails, currentPage returns to 2 and isLoading clears, so the
     * next scroll requests page 3 again.
     */
    private void resetFailedPage() {
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
    }

}
