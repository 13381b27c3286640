/*
 * Shows today's and this month's collection amounts, one row per mode, for one parlor.
 * onCreateView inflates the layout once, binds the views, builds the request timestamp and takes
 * role, eId and pId from the arguments. getUserData then either fetches at once or leaves the
 * parlor choice to a DashBoard_Post event. While started, the fragment is registered on the
 * default EventBus, and each event sets pId and refetches. fetchData posts date, parlor, role and
 * employee to the dashboard endpoint, rebuilds the day and month row lists from the reply, and
 * switches among a loading spinner, the collection section and a no-data message.
 */
package com.employee.app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.employee.app.R;

import com.employee.app.models.DashBoard.DashBoard_Post;
import com.employee.app.models.DashBoard.DashBoard_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionFragments extends Fragment {

    Calendar calander;
    SimpleDateFormat simpledateformat;
    /**
     * Set once by getCUrrentTime in onCreateView; every later request, event refetches included,
     * sends this same timestamp.
     */
    String localTime = "";

    private String eId;
    private String pId;
    int role;
    private View view;
    LoginResponse login_response = null;
    private int mShortAnimationDuration;


    /**
     * Bound by CollectionFragments_ViewBinding when ButterKnife.bind runs; fetchData switches
     * among the spinner, the section and the no-data text, and refills the today and month lists.
     */
    LinearLayout linearLayoutMonth;
    LinearLayout linearLayoutToday;
    View mLoadingView;
    LinearLayout linearLayoutCollection;
    TextView txtView_no_data;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call and reused afterwards, so ButterKnife rebinds the same
        // views each time.
        if (view == null) {
            view = inflater.inflate(R.layout.frag_collections, container, false);
        }

        ButterKnife.bind(this, view);
        Bundle extras = getArguments();
        // Must run before getUserData, whose direct fetch sends localTime.
        getCUrrentTime();

        // Hidden until fetchData starts a request, so a user waiting for a parlor event sees no
        // spinner.
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        // The arguments must be set; a missing role reads as 0 and a missing eId or pId as null.
        // They are read before getUserData because its fetch sends them.
        role = getArguments().getInt("role");
        eId = getArguments().getString("eId");
        pId = getArguments().getString("pId");

        getUserData();

        return view;
    }

    /**
     * An event replaces the parlor id and reloads; role, eId and the date stay as first set. Sticky:
     * the page, made or re-attached after the pick, takes the last picked parlor when it starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(DashBoard_Post post) {
        Log.e("pId", post.getpId());
        pId = post.getpId();
        fetchData();
    }

    /**
     * Loads the stored login; only when the user is neither a multi-parlor uType 1 nor a uType 0
     * role 7 is pId overwritten with the first parlor id and fetched. The others (the salon picker's
     * users) fetch the picked parlor when its sticky event arrives on starting.
     */
    private void getUserData() {
        DB snappydb = null;
        try {
            // The store is opened and closed within this call; the finally block closes it even
            // when a read throws.
            snappydb = DBFactory.open(getActivity());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (snappydb != null) {
                try {
                    snappydb.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }

        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1)) {
            // onMessageEvent fetches the picked parlor
        } else if (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7) {
            // onMessageEvent fetches the picked parlor
        } else {
            // Index 0 is read, so the login must list at least one parlor.
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            fetchData();
        }
    }

    /**
     * Builds a timestamp of the form yyyy-MM-ddTHH:mm:ss.000Z from the device's local date and
     * time; the ".000Z" is fixed text appended, not a zone conversion.
     */
    private void getCUrrentTime() {
        Calendar calendar = Calendar.getInstance();

        int yy = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, hence the +1 below: month index 5 becomes "6" and is then padded to
        // "06".
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        Date d = new Date();

        String getMm = (mm + 1) + "";
        if (getMm.length() == 1) {
            getMm = "0" + (mm + 1);
        }
        String getDd = dd + "";
        // Pads one-digit days, so day 5 becomes "05"; two-digit values pass through unchanged.
        if (getDd.length() == 1) {
            getDd = "0" + dd;
        }
        // The time part comes from a second Calendar read, taken just after the date fields.
        calander = Calendar.getInstance();

        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        localTime = yy + "-" + getMm + "-" + getDd + "T" + simpledateformat.format(calander.getTime()) + ".000Z";
        Log.e("localTime", localTime);

    }

    private void fetchData() {

        // Needs the views bound first. Each request starts with only the spinner visible, hiding
        // the rows and message from any earlier reply.
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutCollection.setVisibility(View.GONE);
        txtView_no_data.setVisibility(View.GONE);

        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        // The same DashBoard_Post type that arrives as the parlor event serves here as the request
        // body.
        DashBoard_Post dashBoardPost = new DashBoard_Post();
        dashBoardPost.setDate(localTime);
        dashBoardPost.setpId(pId);
        dashBoardPost.setRole(role);
        dashBoardPost.seteId(eId);
        Call<DashBoard_Response> call = apiService.dashBoardDetail(dashBoardPost);
        // Retrofit calls back on the main thread, so the views are changed directly in these
        // callbacks.
        call.enqueue(new Callback<DashBoard_Response>() {
            @Override
            public void onResponse(Call<DashBoard_Response> call, Response<DashBoard_Response> response) {
                // On an HTTP error the spinner is hidden and the empty message is shown.
                if (response.isSuccessful()) {

                    // The spinner is hidden before the app-level success flag is read, so both
                    // branches below start without it.
                    mLoadingView.setVisibility(View.GONE);
                    if (response.body().isSuccess()) {
                        // Old rows are cleared, also for an empty list, so a refetch does not keep
                        // or stack rows from the previous parlor.
                        linearLayoutToday.removeAllViews();
                        linearLayoutMonth.removeAllViews();
                        // Day rows are built only for a non-null, non-empty list, and showing them
                        // makes the section visible.
                        if (response.body().getData().getCollections().getDayCollection() != null &&
                                response.body().getData().getCollections().getDayCollection().size() > 0) {
                            linearLayoutCollection.setVisibility(View.VISIBLE);
                            for (int i = 0; i < response.body().getData().getCollections().getDayCollection().size(); i++) {
                                try {
                                    Log.e("collection", response.body().getData().getCollections().getDayCollection().get(i).getMode());
                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    // Inflated with no parent, so the row stays detached until
                                    // addView places it in the list.
                                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.row_emp_range, null);
                                    TextView txtView_range = view.findViewById(R.id.txtViewRange);
                                    TextView txtView_incentive = view.findViewById(R.id.txtView_incentive);
                                    txtView_range.setText(response.body().getData().getCollections().getDayCollection().get(i).getMode());
                                    // The amount follows the rupee sign, so an amount of 500 shows
                                    // as ₹500.
                                    txtView_incentive.setText("\u20B9" + response.body().getData().getCollections().getDayCollection().get(i).getAmount());

                                    linearLayoutToday.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        }
                        // Month rows follow the same rules and go into linearLayoutMonth.
                        if (response.body().getData().getCollections().getMonthCollection() != null &&
                                response.body().getData().getCollections().getMonthCollection().size() > 0) {
                            linearLayoutCollection.setVisibility(View.VISIBLE);

                            for (int i = 0; i < response.body().getData().getCollections().getMonthCollection().size(); i++) {
                                try {
                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.row_emp_range, null);
                                    TextView txtView_range = view.findViewById(R.id.txtViewRange);
                                    TextView txtView_incentive = view.findViewById(R.id.txtView_incentive);
                                    txtView_range.setText(response.body().getData().getCollections().getMonthCollection().get(i).getMode());
                                    txtView_incentive.setText("\u20B9" + response.body().getData().getCollections().getMonthCollection().get(i).getAmount());

                                    linearLayoutMonth.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The no-data message needs both lists present and empty. If either list
                        // is null this check fails, and with neither list filled, the section
                        // stays hidden from the start of fetchData and no message shows.
                        if ((response.body().getData().getCollections().getDayCollection() != null &&
                                response.body().getData().getCollections().getDayCollection().size() == 0) && (response.body().getData().getCollections().getMonthCollection() != null &&
                                response.body().getData().getCollections().getMonthCollection().size() == 0)) {
                            linearLayoutCollection.setVisibility(View.GONE);
                            txtView_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server answered but flagged failure: no rows change and the message
                        // is shown.
                        Log.e("failure", "false" + response.body() + "funny  bc ");
                        txtView_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-2xx status: the body is not read, and the result looks the same as an
                    // empty reply.
                    mLoadingView.setVisibility(View.GONE);
                    txtView_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<DashBoard_Response> call, Throwable t) {
                // Log error here since request failed
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                // A network or parsing failure ends the same way as an HTTP error.
                mLoadingView.setVisibility(View.GONE);
                txtView_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // If a sticky DashBoard_Post exists, it is delivered during this call, so pId may change
        // and a fetch may start before onStart returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while stopped are missed, but the newest sticky one still arrives on the
        // next onStart.
        EventBus.getDefault().unregister(this);
    }
}
