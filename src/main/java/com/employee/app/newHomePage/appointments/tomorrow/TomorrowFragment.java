/*
 * Screen with a swipe-to-refresh list of appointments. onCreateView binds the views and loads the
 * saved login from SnappyDB. fetchData then asks the server for appointments of type 2 for the
 * user's first parlour and employee id, and its callback either installs a new TomorrowAptAdapter
 * or shows the no-data text. getUserData has to run before fetchData, because fetchData reads
 * login_response for the parlour id. A header with the average rating and punctuality from shared
 * preferences is shown every time the view is built.
 */
package com.employee.app.newHomePage.appointments.tomorrow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TomorrowFragment extends Fragment {
    @BindView(R.id.rec_tomorrow)
    RecyclerView recyclerView;

    @BindView(R.id.txtView_no_data)
    TextView txtView_no_data;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Kept so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Stays null when no login is saved; the request is then sent without a parlour id.
     */
    private LoginResponse login_response;

    @BindView(R.id.ll_punctual)
    LinearLayout ll_punctual;

    @BindView(R.id.txt_avg_rate)
    TextView txt_avg_rate;

    @BindView(R.id.txt_avg_ontime)
    TextView txt_avg_ontime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tomorrow, container, false);

        // Binding must come before any use of the view fields below.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This order matters, since the login has to be loaded before the request reads it.
        getUserData();
        fetchData();
        // Each pull repeats the whole request and replaces the adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        ll_punctual.setVisibility(View.VISIBLE);
        txt_avg_rate.setText(BeuSalonsSharedPrefrence.getAvgReview());
        txt_avg_ontime.setText(BeuSalonsSharedPrefrence.getAvgScrore());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the view fields to null, and the pending callbacks check swipeRefreshLayout
        // for null to notice it.
        unbinder.unbind();
    }

    private void fetchData() {
        // The spinner turns on and both the list and the empty text are hidden until a reply
        // arrives.
        swipeRefreshLayout.setRefreshing(true);

        recyclerView.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post appointment_post = new Appointment_Post();
        appointment_post.setType(2);
        if (login_response != null) {
            // Only the first parlour id from the saved login is sent.
            appointment_post.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());
        }
        appointment_post.seteId(BeuSalonsSharedPrefrence.getUserId());
        ai.appointmentPost(appointment_post).enqueue(new Callback<Appointment_Response>() {
            @Override
            public void onResponse(Call<Appointment_Response> call, Response<Appointment_Response> response) {
                // A reply that arrives after the view was destroyed finds the fields cleared by
                // unbind, so it does nothing.
                if (swipeRefreshLayout == null) {
                    return;
                }
                // An unsuccessful response shows the no-data text, like a failure.
                if (response != null && response.isSuccessful()) {
                    if (!response.body().isError()) {

                        // A fresh adapter is built for each reply, using the activity as its
                        // context.
                        TomorrowAptAdapter tomorrowAptAdapter = new TomorrowAptAdapter(response.body().getData(), getActivity());
                        recyclerView.setAdapter(tomorrowAptAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.GONE);

                        // An empty list that came back without error still shows the no-data text
                        // instead of a blank list.
                        if (response.body().getData().size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (response.body().isError()) {
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    txtView_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Appointment_Response> call, Throwable t) {
                // The error is logged before the null check, so it is recorded even when the view
                // is already gone.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                txtView_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The finally block closes the database even if reading the object throws. A SnappyDB error is
     * only printed and leaves login_response as it was.
     */
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getActivity());
            try {
                if (snappyDB.exists("loginDetail")) {
                    login_response = (snappyDB.getObject("loginDetail", LoginResponse.class));
                }
            } finally {
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
}
