/*
 * Shows a salon's performance figures and subscriber counts for one parlor id. On view creation it
 * reads the stored login from the local key-value store. Single-parlor users get their first
 * parlor's id and an immediate fetch; other users wait for a DashBoard_Post event to supply the
 * id, and events only arrive between onStart and onStop. Each fetch is a chain: the KPI request
 * fills seven text views and, only if it succeeds, starts the subscriber request, which fills the
 * other three. The loading view is shown when each request starts and hidden when it completes,
 * unless the response is stale.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.DashBoard.DashBoard_Post;
import com.employee.app.models.SalonPerformance.SalonPerformanceResponse;
import com.employee.app.models.SalonPerformance.SubscriberLastMonthResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalonSupportFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * Kept across onCreateView calls, so a returning fragment reuses the layout it already
     * inflated; ButterKnife is still bound to it on every call.
     */
    private View view;

    @BindView(R.id.loading_spinner_fra_rev)
    View mLoadingView;



    @BindView(R.id.uniqueClient90Days)
    TextView uniqueClient90Days;

    @BindView(R.id.averageBillValueLast30Days)
    TextView averageBillValueLast30Days;


    @BindView(R.id.repeatClientPercentage)
    TextView repeatClientPercentage;

    @BindView(R.id.repeatClientRevenue2000Percentage)
    TextView repeatClientRevenue2000Percentage;

    @BindView(R.id.facialServicePercentage)
    TextView facialServicePercentage;

    @BindView(R.id.productRevenueLast30Days)
    TextView productRevenueLast30Days;

    @BindView(R.id.hairServicePercentage)
    TextView hairServicePercentage;

    /**
     * These are found by hand in onCreateView rather than by annotation, so the generated binding
     * neither sets nor clears them; only the subscriber request writes to them.
     */
    TextView total_subs;
    TextView total_subs_30days;
    TextView avg_revenue;


    LoginResponse login_response=null;
    /**
     * Parlor id that both requests send. It comes from the login's first parlor or from a
     * DashBoard_Post event, and each response compares it with the id it was sent for.
     */
    private String  pId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.salon_performance_dashboard, container, false);
        }
        unbinder = ButterKnife.bind(this, view);

        total_subs =view.findViewById(R.id.totalsubscriptions);
        total_subs_30days =view.findViewById(R.id.lastthirtyday);
        avg_revenue = view.findViewById(R.id.revenue_subs);

        // Hidden at first so the spinner appears only once a fetch begins; users who wait for an
        // event see no spinner until one arrives.
        mLoadingView.setVisibility(View.GONE);

        getUserData();

        return view;
    }



    private void getUserData() {
        DB snappydb = null;
        try {
            // The database is always closed; if loginDetail is missing, login_response stays null
            // and nothing is fetched.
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

        // Without a stored login there is no parlor id, so no request is made and the views keep
        // their layout text.
        if (login_response == null) {
            return;
        }

        // && binds tighter than ||, so this reads (more than one parlor and uType 1) or (uType 0
        // and role 7). Example: uType 1 with two parlors takes the empty branch and waits for an
        // event; uType 1 with one parlor takes the else branch and fetches.
        if (login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1 || login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7) {
        } else {
           // Relies on the login body holding at least one parlor id; the first one is the id
           // fetched.
           pId = login_response.getBody().getParlorIds().get(0).getParlorid();
           fetchData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DashBoard_Post event){
        Log.e("pId",event.getpId());
        pId= event.getpId();
        fetchData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void fetchData(){
        this.mLoadingView.setVisibility(View.VISIBLE);
        // Both requests read pId when they are built, and a response whose pId is no longer
        // current is dropped.
        final String requestedPId = pId;
        Call<SalonPerformanceResponse> salonKpiResponseCall = ServiceGenerator.getClient().create(ApiInterface.class).getsalonKpiForApp(pId);
        salonKpiResponseCall.enqueue(new Callback<SalonPerformanceResponse>() {
            @Override
            public void onResponse(Call<SalonPerformanceResponse> call, Response<SalonPerformanceResponse> response) {
                if (!TextUtils.equals(requestedPId, pId)) {
                    return;
                }
                // Both the HTTP status and the body's own success flag must hold; otherwise the
                // spinner is hidden and earlier values stay on screen.
                if (response.isSuccessful() && response.body().isSuccess()){
                        SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);

                        // The view names do not decide what is shown: this view gets the foot-fall
                        // figure, and productRevenueLast30Days below gets the product sale
                        // percentage. The empty-string prefix turns the number into text.
                        uniqueClient90Days.setText(""+response.body().getData().getFootFallLast30Days());
                        // Only this value gets the currency prefix; the percentage fields get a
                        // trailing % instead, e.g. 42.5 shows as 42.5%.
                        averageBillValueLast30Days.setText(AppConstant.CURRENCY + response.body().getData().getAverageBillValueLast30Days());
                        repeatClientPercentage.setText(response.body().getData().getRepeatClientPercentage() + "%");
                        repeatClientRevenue2000Percentage.setText(response.body().getData().getUniqueClient90DaysRevenue2000Percentage() + "%");
                        facialServicePercentage.setText(response.body().getData().getFacialServicePercentage() + "%");
                        productRevenueLast30Days.setText(response.body().getData().getProductSalePercentage() + "%");
                        hairServicePercentage.setText(response.body().getData().getHairServicePercentage() + "%");

                        // Chained so the subscriber request runs only after a successful KPI
                        // response; a KPI failure leaves the three subscriber views unchanged.
                        fetchData_Subscriber();
                }else{
                    SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SalonPerformanceResponse> call, Throwable t) {
                SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    private void fetchData_Subscriber(){
        // Shown again because the KPI callback has just hidden it; this request's own callback
        // hides it when it completes.
        this.mLoadingView.setVisibility(View.VISIBLE);
        final String requestedPId = pId;
        Call<SubscriberLastMonthResponse> subscriberLastMonthResponseCall = ServiceGenerator.getClient().create(ApiInterface.class).getLastmonth_Subscriber_ForApp(pId);
        subscriberLastMonthResponseCall.enqueue(new Callback<SubscriberLastMonthResponse>() {
            @Override
            public void onResponse(Call<SubscriberLastMonthResponse> call, Response<SubscriberLastMonthResponse> response) {
                if (!TextUtils.equals(requestedPId, pId)) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()){
                        SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);
                        Log.e("30days", "" + response.body().getData().getTotalSubscriberAppointmentLast30Days());
                        // Fills the three hand-found views: total_subs gets the overall count and
                        // total_subs_30days the last-30-days count.
                        total_subs.setText(""+response.body().getData().getTotalSubscriberAppointment());
                        total_subs_30days.setText(""+response.body().getData().getTotalSubscriberAppointmentLast30Days());
                        avg_revenue.setText(""+response.body().getData().getAverageRevenueSubscriber());


                }else {
                    SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SubscriberLastMonthResponse> call, Throwable t) {
                SalonSupportFragment.this.mLoadingView.setVisibility(View.GONE);
            }
        });

    }
}
