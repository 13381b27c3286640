/*
 * Shows the logged-in employee's missed appointments in a vertical list, with an empty-state text
 * when there are none. onCreateView inflates fragment_tomorrow, binds the list, empty text and
 * swipe layout, sets the layout manager and calls getUserData, which reads the stored login from
 * SnappyDB. Only when a login is found does getDAta post a request for the employee's missed
 * appointments. Its callback then fills the list with MissedAptAdapter or shows the empty text.
 * The swipe layout's refresh spinner marks a request in flight, and each callback path of getDAta
 * turns it off.
 */
package com.employee.app.newHomePage.appointments.missed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.missedAppointment.MissedAppointmentResponse;
import com.employee.app.missedAppointment.MissedAptPost;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.employee.app.newHomePage.appointments.tomorrow.TomorrowAptAdapter;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissedFragment extends Fragment {


    /**
     * These three views are set by MissedFragment_ViewBinding during ButterKnife.bind and are null
     * before it.
     */
    RecyclerView recyclerView;
    TextView txtView_no_data;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Login read from SnappyDB; it stays null when none is stored, and then no request is sent.
     */
    private LoginResponse login_response;


    /**
     * Returned by ButterKnife.bind; calling unbind on it sets the three view fields back to null.
     */
    Unbinder unbinder;

    public MissedFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tomorrow, container, false);
        // Binding must come before any use of recyclerView below, or the field is still null.
        unbinder = ButterKnife.bind(this,v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Called last, so a request starts only after the views are bound and the layout manager
        // is set.
        getUserData();
        return v;
    }

    /**
     * Posts an appointment query of type 2 and shows the result with TomorrowAptAdapter, hiding
     * both the list and the empty text while waiting. The parlor and employee ids are added only
     * if a login is loaded.
     */
    private void fetchData() {
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface api = ServiceGenerator.getClient().create(ApiInterface.class);
        Appointment_Post post = new Appointment_Post();
        post.setType(2);
        if (login_response != null) {
            // Only the first parlor in the login's parlor list is sent; the employee id comes from
            // shared preferences, not from the login body.
            post.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());
            post.seteId(BeuSalonsSharedPrefrence.getUserId());
        }


        api.appointmentPost(post).enqueue(new Callback<Appointment_Response>() {
            @Override
            public void onResponse(Call<Appointment_Response> call, Response<Appointment_Response> response) {

                if (response != null && response.isSuccessful()) {

                    // A successful HTTP response whose body carries the error flag shows the empty
                    // text in place of the list.
                    if (!response.body().isError()) {
                        TomorrowAptAdapter adapter = new TomorrowAptAdapter(response.body().getData(), getActivity());
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.GONE);
                        // An empty data list still gets an adapter, but the empty text is shown
                        // instead.
                        if (response.body().getData().size() == 0) {
                            txtView_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (response.body().isError()) {
                        txtView_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<Appointment_Response> call, Throwable t) {
                // A failed call is only logged here; the views keep the state they were given
                // before the request.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
            }
        });
    }

    /**
     * Requests page 0 of missed appointments with lead type 4, using the login's uId as the
     * employee id. It reads login_response without a null check, so it must run only after a login
     * has loaded, as getUserData ensures.
     */
    private void getDAta() {
        swipeRefreshLayout.setRefreshing(true);
        MissedAptPost post = new MissedAptPost();
        post.setEmployeeId(login_response.getBody().getuId());
        post.setPage(0);
        post.setLeadType(4);
        ServiceGenerator.getClient().create(ApiInterface.class).getMissedApt(post)
                .enqueue(new Callback<MissedAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<MissedAppointmentResponse> call, Response<MissedAppointmentResponse> response) {
                        // Only a body flagged as success fills the list. Other responses stop the
                        // refresh indicator and show the empty text.
                        if (response.body() != null && response.body().isSuccess()) {
                            swipeRefreshLayout.setRefreshing(false);

                            Log.e("succ","succ"+ response.body().getData().size());

                            // getActivity() becomes the adapter's context for loading icons and
                            // opening the detail screen.
                            MissedAptAdapter adapter = new MissedAptAdapter(response.body().getData(), getActivity());
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            txtView_no_data.setVisibility(View.GONE);

                            // With zero items the adapter is still set, but the empty text
                            // replaces the list.
                            if (response.body().getData().size() == 0) {
                                txtView_no_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            txtView_no_data.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<MissedAppointmentResponse> call, Throwable t) {
                        // A failure is logged, the refresh indicator stops and the empty text shows.
                        Log.e("Error",t.getLocalizedMessage());
                        swipeRefreshLayout.setRefreshing(false);
                        txtView_no_data.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void getUserData() {
        try {
            // The inner finally closes the database whether or not the read below throws.
            DB snappyDB = DBFactory.open(getActivity());
            try {
                // Checking first means a missing key leaves login_response null instead of raising
                // an exception.
                if (snappyDB.exists("loginDetail")) {
                    login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            // A SnappyDB error is only printed; login_response keeps whatever value it already
            // had.
            e.printStackTrace();
        }
        // Runs whenever a login is available, whether or not the read above succeeded.
        if (login_response != null) {
            getDAta();
        }
    }

}
