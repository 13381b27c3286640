/*
 * Shows the user's home dashboard and lets them switch their active state. onCreateView binds the
 * views, requests the dashboard once through getEmployeeStatus and wires two click handlers.
 * onResume asks the server for the current state each time the screen returns, so the switch
 * follows the server rather than the last tap. A tap on the switch posts the new state through
 * postUserStatus. All three requests use the user id from BeuSalonsSharedPrefrence and answer in
 * Retrofit callbacks that can arrive after the view is gone, so the callbacks check the activity
 * and the bound views before using them; a blocked account is logged out and sent to
 * LoginActivity.
 */
package com.employee.app.newHomePage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.AppointmentActivity;
import com.employee.app.HomePage.HomeServiceDashBoardResponse;
import com.employee.app.LoginActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.UserState.GetUserStateResponse;
import com.employee.app.models.UserState.UserState;
import com.employee.app.models.userActive.UserActiveResponse;
import com.employee.app.newHomePage.HomeServiceMainScreen;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeFragment extends Fragment {

    @BindView(R.id.txt_total_late)
    TextView txt_total_late;
    @BindView(R.id.rec_appointment)
    RecyclerView rec_appointment;
    @BindView(R.id.txt_rating_text)
    TextView txt_rating_text;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.card_home)
    CardView card_home;
    @BindView(R.id.rec_reminder)   RecyclerView rec_reminder;
    @BindView(R.id.txt_repeat_appt)
    TextView txt_repeat_appt;
    @BindView(R.id.late_percent)
    TextView late_percent;
    @BindView(R.id.repeat_percent)  TextView repeat_percent;

    @BindView(R.id.txt_view_all_apt)
    TextView txt_view_all_apt;
    @BindView(R.id.txt_rating)
    TextView txt_rating;
    /**
     * Set in onCreateView and cleared in onDestroyView; unbinding nulls every bound view field,
     * which is why the callbacks check the views for null.
     */
    private Unbinder unbinder;

    @BindView(R.id.user_state_sw_btn)
    SwitchCompat userStateSwBtn;
    @BindView(R.id.user_status_txt)
    TextView userStatusTxt;

    /**
     * Last state picked on the switch, true for active; the click handler writes it just before
     * posting it.
     */
    private boolean userState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_home_service, container, false);
        // Binding has to come before the listeners and requests below, since they all read the
        // annotated view fields.
        unbinder = ButterKnife.bind(this, view);
        // Runs once per view creation and not on resume, so the dashboard numbers refresh only
        // when the view is recreated.
        getEmployeeStatus();

        txt_view_all_apt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AppointmentActivity.class);
                startActivity(intent);
            }
        });


        // A click listener, unlike a checked-change listener, is not fired by setChecked, so
        // getUserCurrentState can update the switch without posting the state back to the server.
        userStateSwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked gives the
                // new state: a tap from off to on sends true and shows the active label.
                userState = false;
                userStatusTxt.setText(R.string.inactive);
                if (userStateSwBtn.isChecked()) {
                    userState = true;
                    userStatusTxt.setText(R.string.active);
                }
                postUserStatus(userState);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep unbind to one call per view, because a second unbind
        // throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onResume() {
        // Runs on every resume, the first included, so the switch is set from the server after the
        // layout's default state.
        getUserCurrentState();
        super.onResume();
    }

    private void getUserCurrentState() {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<GetUserStateResponse> userCurrStateCall = apiService.getUserCurrState(BeuSalonsSharedPrefrence.getUserId());
        userCurrStateCall.enqueue(new Callback<GetUserStateResponse>() {
            @Override
            public void onResponse(Call<GetUserStateResponse> call, Response<GetUserStateResponse> response) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids using a null activity below.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // A blocked account takes priority over the state: local login data is cleared
                    // and the user is sent to the login screen.
                    if (response.body().getData().isBlock()) {
                        Toast.makeText(getContext(), "You are not active user.\nPlease contact to our support.", Toast.LENGTH_LONG).show();
                        final Context dbContext = getActivity().getApplicationContext();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                BeuSalonsSharedPrefrence.clearData();
                                try {
                                    // The context is taken before the thread starts, since
                                    // getActivity() can return null once finish() has run.
                                    DB dbLogininfo = DBFactory.open(dbContext);
                                    // When the login entry exists the whole database is destroyed;
                                    // otherwise the handle is only closed.
                                    if (dbLogininfo.exists("loginDetail")) {
                                        dbLogininfo.destroy();
                                    } else {
                                        dbLogininfo.close();
                                    }
                                } catch (SnappydbException e) {
                                    e.printStackTrace();
                                }
                                BeuSalonsSharedPrefrence.clearData();
                            }
                        };
                        // The cleanup runs on its own thread while the login screen starts, and
                        // finish does not wait for it.
                        Thread t = new Thread(runnable);
                        t.start();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    } else if (userStateSwBtn != null) {
                        if (response.body().getData().getUserState()) {
                            userStateSwBtn.setChecked(true);
                            userStatusTxt.setText(R.string.active);
                        } else {
                            userStateSwBtn.setChecked(false);
                            userStatusTxt.setText(R.string.inactive);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserStateResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Sends the chosen state for the stored user id. Neither callback touches the UI, so the
     * switch keeps the locally set state whatever the server answers.
     */
    private void postUserStatus(boolean userState) {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        UserState userState1 = new UserState();
        userState1.setUserId(BeuSalonsSharedPrefrence.getUserId());
        userState1.setUserState(userState);
        Call<UserActiveResponse> userStateCall = apiService.updateUserState(userState1);
        userStateCall.enqueue(new Callback<UserActiveResponse>() {
            @Override
            public void onResponse(Call<UserActiveResponse> call, Response<UserActiveResponse> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<UserActiveResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the dashboard and fills both lists, the score cards and the wallet balance shown by
     * the host activity.
     */
    private void getEmployeeStatus() {

        Retrofit retrofitclient =ServiceGenerator.getClient();
        Log.d("TAG12", "getEmployeeStatus: "+retrofitclient);

        ApiInterface apiInterface = retrofitclient.create(ApiInterface.class);
        Call<HomeServiceDashBoardResponse> statusCall = apiInterface.getEmployeeStatusV2(BeuSalonsSharedPrefrence.getUserId());
        statusCall.enqueue(new Callback<HomeServiceDashBoardResponse>() {
            @Override
            public void onResponse(Call<HomeServiceDashBoardResponse> call, Response<HomeServiceDashBoardResponse> response) {
                // Both checks are needed: the adapters take the activity as their context, and the
                // fields below belong to the view.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // An absent or empty list leaves the RecyclerView without an adapter, so it
                    // shows nothing.
                    if (response.body().getData().getTodayAppointments() != null &&
                            response.body().getData().getTodayAppointments().size() > 0) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        rec_appointment.setLayoutManager(linearLayoutManager);
                        TodaysAptAdapter todaysAptAdapter = new TodaysAptAdapter(response.body().getData().getTodayAppointments(),
                                getActivity());
                        rec_appointment.setAdapter(todaysAptAdapter);
                    }

                    if (response.body().getData().getReminders() != null
                            && response.body().getData().getReminders().size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        rec_reminder.setLayoutManager(layoutManager);
                        TodaysRemindersAdapter todaysRemindersAdapter = new TodaysRemindersAdapter(response.body().getData().
                                getReminders(), getActivity());
                        rec_reminder.setAdapter(todaysRemindersAdapter);
                    }

                    // The average review and punctual score are stored in shared preferences
                    // before the cards are filled.
                    BeuSalonsSharedPrefrence.setAvgReview(response.body().getData().getAvgReview());
                    BeuSalonsSharedPrefrence.setAvgScrore(response.body().getData().getAvgPunctualScore());
                    // Only a score below 3.0 swaps in the red card and the dislike icon: 2.9 turns
                    // the card red, while 3.0 keeps the layout's own color and icon.
                    if (response.body().getData().getAllotmentScore() < 3.0) {
                        card_home.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.redlogo));
                        img_like.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dislike));
                    }

                    // Each number is joined to an empty string to turn it into text.
                    txt_rating.setText(response.body().getData().getAllotmentScore() + "");
                    txt_total_late.setText(response.body().getData().getBox1Number() + "");
                    txt_rating_text.setText("ON TIME RATING");
                    txt_repeat_appt.setText(response.body().getData().getBox2Number());
                    repeat_percent.setText(response.body().getData().getPercent2() + "%");
                    late_percent.setText(response.body().getData().getPercent1() + "%");

                    // The host activity must be HomeServiceMainScreen or the cast throws; the
                    // balance is cut to an int, so 99.9 shows as 99.
                    if (response.body() != null && response.body().getData() != null && getActivity() != null) {
                        ((HomeServiceMainScreen) getActivity()).setBalance((int) response.body().getData().getWalletBalance());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeServiceDashBoardResponse> call, Throwable t) {

            }
        });
    }
}
