/*
 * Shows an employee's settlement summary. It reads the stored login record, posts the employee id
 * to the settlement home endpoint, and on success copies the returned figures into homeResponse
 * while filling the amount, revenue, appointment and period texts and the list of previous
 * settlements. homeResponse is the shared state handed on as JSON when the user opens the detail
 * screen, so it holds whatever the latest successful response carried. open shows a small dialog
 * with a UTR number and a formatted release date. Views must be bound before inItView and
 * fetchData run, and the login record must be loaded before fetchData reads it.
 */
package com.employee.app.newHomePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.SettelmentHomeDetailActivity;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.Settlement.Home.SettelmentHomePost;
import com.employee.app.models.Settlement.Home.SettelmentHomeResponse;
import com.employee.app.models.Settlement.Home.SettlementTrackingAdapter;
import com.employee.app.models.Settlement.SettlementDetailData;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettelmentFragment extends Fragment {
    ProgressBar loading_;
    TextView txtbankdeposit, txtrevenue, txt_more, txtappts, txtpreiod, txtamntcollected;
    RecyclerView recycler_tracking;
    LoginResponse login_response;
    /**
     * Created empty in onCreateView so goDetail has an object to serialize even before the
     * response arrives; filled field by field from each successful response.
     */
    SettlementDetailData homeResponse;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settlementhome, container, false);
        // Binding comes first because inItView and fetchData use the bound views; inItView loads
        // login_response, which fetchData then reads to build the request.
        unbinder = ButterKnife.bind(this, view);
        homeResponse = new SettlementDetailData();
        inItView();
        fetchData();
        return view;

    }

    private void inItView() {
        // getUserData runs first so login_response is set, if the record exists, before fetchData
        // builds its request.
        getUserData();

        recycler_tracking.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The underline span runs from index 0 to the text's length, so the whole label reads as a
        // link.
        SpannableString content = new SpannableString("More Details...");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_more.setText(content);
    }

    /**
     * Runs when txt_more is clicked, through the listener set in SettelmentFragment_ViewBinding.
     * The whole homeResponse goes as a JSON string under the extra key "val"; before any response
     * arrives that is just the empty object made in onCreateView.
     */
    public void goDetail() {
        Intent intent = new Intent(getActivity(), SettelmentHomeDetailActivity.class);
        intent.putExtra("val", new Gson().toJson(homeResponse));
        startActivity(intent);
    }


    private void fetchData() {
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        SettelmentHomePost post = new SettelmentHomePost();
        // The employee id comes from the stored login record; version is sent as the fixed value
        // 1.
        post.setEmployeeId(login_response.getBody().getuId());
        post.setVersion(1);
        // The progress bar is hidden again only for a successful HTTP status; a failed call or an
        // error status leaves it showing.
        loading_.setVisibility(View.VISIBLE);


        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly.
        ai.getSetteHome(post).enqueue(new Callback<SettelmentHomeResponse>() {
            @Override
            public void onResponse(Call<SettelmentHomeResponse> call, final Response<SettelmentHomeResponse> response) {
                // An answer that comes after the fragment has left is dropped.
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    loading_.setVisibility(View.GONE);
                    if (response.body() != null) {
                        if (response.body().getSuccess()) {


                            // Each figure is copied into homeResponse so the detail screen gets
                            // the same values shown here.
                            homeResponse.setAmountCollected(response.body().getData().getAmountCollected());
                            homeResponse.setBankDepositPending(response.body().getData().getBankDepositPending());
                            homeResponse.setRevenu(response.body().getData().getRevenu());
                            homeResponse.setBookingValue(response.body().getData().getBookingValue());
                            homeResponse.setTotalOnlineCollected(response.body().getData().getTotalOnlineCollected());
                            homeResponse.setNoOfAppointments(response.body().getData().getNoOfAppointments());
                            homeResponse.setPeriod(response.body().getData().getPeriod());
                            homeResponse.setCommisionPreviousDues(response.body().getData().getCommisionPreviousDues());
                            homeResponse.setCommission(response.body().getData().getCommission());
                            homeResponse.setNetAmountTransferred(response.body().getData().getNetAmountTransferred());
                            homeResponse.setTotalAppointments(response.body().getData().getTotalAppointments());
                            homeResponse.setTotalCashAppointments(response.body().getData().getTotalCashAppointments());
                            homeResponse.setTotalOnlineAppointments(response.body().getData().getTotalOnlineAppointments());
                            homeResponse.setAppointments(response.body().getData().getAppointments());
                            homeResponse.setHomeServiceConveyanceFee(response.body().getData().getHomeServiceConveyanceFee());
                            homeResponse.setHomeServiceMinimumSupportFee(response.body().getData().getHomeServiceMinimumSupportFee());
                            // A null payment breakup keeps the value homeResponse already holds
                            // instead of overwriting it.
                            if (response.body().getData().getPaymentBreakup() != null) {
                                homeResponse.setPaymentBreakup(response.body().getData().getPaymentBreakup());
                            }

                            Log.e("tag", String.valueOf(response.body()) + "");
                            // Only a positive pending deposit is shown as a number, with any
                            // fraction dropped by the int cast, so 1250.75 shows as
                            // AppConstant.CURRENCY followed by 1250; zero or a negative amount
                            // shows 0.
                            if (response.body().getData().getBankDepositPending() > 0) {
                                txtbankdeposit.setText(AppConstant.CURRENCY + ((int) response.body().getData().getBankDepositPending()));
                            } else {
                                txtbankdeposit.setText(AppConstant.CURRENCY + "0");
                            }

                            // Revenue and amount collected are cast the same way but not clamped,
                            // so a value of -3.5 would show as -3.
                            txtrevenue.setText(AppConstant.CURRENCY + ((int) response.body().getData().getRevenu()));
                            txtappts.setText(response.body().getData().getNoOfAppointments());
                            txtpreiod.setText(response.body().getData().getPeriod());
                            txtamntcollected.setText(AppConstant.CURRENCY + ((int) response.body().getData().getAmountCollected()));


                            // The tracking list gets an adapter only when there is at least one
                            // earlier settlement; an empty list leaves the recycler as it was.
                            if (response.body().getData().getPreviousSettlements().size() > 0) {
                                SettlementTrackingAdapter trackingAdapter = new SettlementTrackingAdapter(getActivity(), response.body().getData().getPreviousSettlements());
                                recycler_tracking.setAdapter(trackingAdapter);
                            }
                        } else {
                            // When the body reports no success, Retrofit's HTTP status message is
                            // shown as a short toast.
                            Toast.makeText(getActivity(), response.message() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<SettelmentHomeResponse> call, Throwable t) {

                // A network or parsing failure is only logged; nothing is shown to the user.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());

            }
        });
    }

    /**
     * Builds a fresh dialog on each call, showing the UTR number and the release date as formatted
     * by ConstantHelper.getDateTimeFormate; tapping the done text dismisses it.
     */
    public void open(View view, String utrNo, String date) {
        // custom dialog
        ConstantHelper.getDateTimeFormate(date);

        Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.dialog_settelment);


        TextView txt_utr = dialog.findViewById(R.id.txt_utr);
        TextView txt_released = dialog.findViewById(R.id.txt_released);
        TextView txt_done = dialog.findViewById(R.id.txt_done);
        txt_utr.setText(utrNo);
        txt_released.setText(ConstantHelper.getDateTimeFormate(date));

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Reads the login record saved under the key "loginDetail" in SnappyDB. If the key is absent
     * or the read throws, the exception is printed and login_response keeps its previous value,
     * which is null on the first call.
     */
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getActivity());

            if (snappyDB.exists("loginDetail")) {
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                snappyDB.close();

            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }


}
