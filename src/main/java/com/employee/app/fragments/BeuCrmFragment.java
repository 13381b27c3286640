/*
 * Shows a parlor's salon support report in a WebView. onCreateView inflates the layout once and
 * keeps it, reads the stored login through getUserData to set pId, and shows fixed HTML at once.
 * The report itself is loaded only through onMessageEvent. While the fragment is started it is
 * registered on the default EventBus, and each DashBoard_Post event replaces pId and calls
 * fetchData. fetchData posts pId to the support report endpoint and, on a successful reply, swaps
 * the server's HTML into the same WebView.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.DashBoard.DashBoard_Post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.salonsSupportReport.SalonSupportResponse;
import com.employee.app.models.salonsSupportReport.SupportPost;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeuCrmFragment extends Fragment {
    private String eId;
    /**
     * Parlor id sent with each report request; first set from the stored login, then replaced by
     * each DashBoard_Post event.
     */
    private String pId;
    int role;
    /**
     * Root view kept across onCreateView calls, so a recreated view hierarchy reuses the first
     * inflation.
     */
    private View view;

    LoginResponse login_response = null;
    WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the same view object, and the fixed
        // HTML below is loaded into webView again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.beu_crm_fragment, container, false);
        }

        ButterKnife.bind(this, view);
        Bundle extras = getArguments();

        // Must run before any fetch, since fetchData sends pId; it expects a stored login listing
        // at least one parlor id, because it reads index 0.
        getUserData();
        Locale IndiaLocale = new Locale("hi", "IN");
        NumberFormat indNumFormat = NumberFormat.getCurrencyInstance(IndiaLocale);
        NumberFormat usNumFormat = NumberFormat.getNumberInstance(Locale.US);
        // Logs the US grouping of 10000, which is "10,000".
        Log.e("test number", usNumFormat.format(10000L));
        // Fixed HTML with two revenue cards and a support table, shown until a successful report
        // reply replaces it; the charset is given in the MIME type, and the null encoding means
        // the string is not read as base64.
        webView.loadData("<html><head></head><body> <div style='float:left;width: 50%;'> <h5 style='text-align:center;font-size: 9px;'>REVENUE:JUNE</h5> <div style='height: 70px;background: linear-gradient(to top,#59a22f 0%, #9bcb5b 90%)!important;border-radius: 6px!important;'> <div style='color:#fff;text-align:left;padding-top: 5%;font-size: 10px;float:left;width: 40%;padding-left: 4%;'>PROJECTED<br><b style='font-size: 13px;'>20000</b></div><div style='color:#fff;font-size: 10px;float:left;width: 54%;padding-top: 11%;'>TILL DATE<br><b style='font-size: 16px;'>200000</b></div></div></div><div style='float:left;width: 47%;margin-left:2%;margin-bottom: 2%;'> <h5 style='text-align:center;font-size: 9px;'>REVENUE:JUNE</h5> <div style='height: 71px;background: linear-gradient(to top,#f08c52 0%, #fbc066 90%);border-radius: 6px;'> <div style='color:#fff;text-align:left;padding-top: 6%;font-size: 10px;float:left;padding-left: 4%;width: 30%;'>TOTAL<br><b style='font-size: 10px;'>200000</b></div><div style='color:#fff;padding-top: 10%;font-size: 10px;text-align:center;float:left;width: 61%;'>USAGE THIS MONTH<br><b style='font-size: 19px;font-weight: bold;'>60000</b></div></div></div><table style='border-collapse: collapse;border:1px solid #000!important;clear:both!important;margin-top: " +
                "108%;width: 100%;text-align: center;font-size: 10px;'> <tbody><tr> <td colspan='7' "+
                "style='border:1px solid #000;'> <b style='font-size: 16px;'>Be U Salon Support</b><br><b style='font-size: 13px;'>6-9 lac Monthly Revenue</b> </td></tr>" +
                "<tr> <td style='border:1px solid #000;'>Support Category</td>" +
                "<td class='home-table' style='border:1px solid #000;'>Support Type</td>" +
                "<td class='home-table' style='border:1px solid #000;'>%</td>" +
                "<td class='home-table' style='border:1px solid #000;'>Total</td>" +
                "<td class='home-table' style='border:1px solid #000;'>Previous BalAnce</td>" +
                "<td class='home-table' style='border:1px solid #000;'>Usage This Month</td></tr>" +
                "<tr> <td style='border:1px solid #000;'>Support Category</td><td style='border:1px solid #000;'>Support Type</td>" +
                "<td style='border:1px solid #000;'>%</td>" +
                "<td style='border:1px solid #000;'>Total</td>" +
                "<td style='border:1px solid #000;'>Previous BalAnce</td>" +
                "<td style='border:1px solid #000;'>Usage This Month</td></tr>" +
                "<tr> <td style='border:1px solid #000;'>Support Category</td><td style='border:1px solid #000;'>Support Type</td>" +
                "<td style='border:1px solid #000;'>%</td>" +
                "<td style='border:1px solid #000;'>Total</td>" +
                "<td style='border:1px solid #000;'>Previous BalAnce</td>" +
                "<td style='border:1px solid #000;'> Usage This Month</td></tr>" +
                "<tr> <td style='color:#b87036;border:1px solid #000;'>Support Category</td><td style='color:#b87036;border:1px solid #000;'>" +
                "Support Type</td><td style='color:#b87036;border:1px solid #000;'>%</td>" +
                "<td style='color:#b87036;border:1px solid #000;'>Total</td>" +
                "<td style='color:#b87036;border:1px solid #000;'>Previous BalAnce</td>" +
                "<td style='color:#b87036;border:1px solid #000;'>Usage This Month</td></tr><tr> <td rowspan='4' style='color:#6f8b41;border:1px solid #000;'>" +
                "Support Category</td><td style='color:#6f8b41;border:1px solid #000;'>Support Type</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>%</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Total</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Previous BalAnce</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Usage This Month</td>" +
                "</tr><tr> <td style='color:#6f8b41;border:1px solid #000;'>" +
                "Support Category</td><td style='color:#6f8b41;border:1px solid #000;'>Support Type</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>%</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Total</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Previous BalAnce</td></tr><tr> <td style='color:#6f8b41;border:1px solid #000;'>Support Category" +
                "</td><td style='color:#6f8b41;border:1px solid #000;'>" +
                "Support Type</td><td style='color:#6f8b41;border:1px solid #000;'>%</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Total</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>" +
                "Previous BalAnce</td></tr><tr> <td style='color:#6f8b41;border:1px solid #000;'>Support Category</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Support Type</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>%</td>" +
                "<td style='color:#6f8b41;border:1px solid #000;'>Total</td><td style='color:#6f8b41;border:1px solid #000;'>Previous BalAnce" +
                "</td></tr>" +
                "<tr> <td style='border:1px solid #000;'>Support Category" +
                "</td><td style='border:1px solid #000;'>Support Type</td>" +
                "<td style='border:1px solid #000;'>%</td><td "+
                "style='border:1px solid #000;'>Total</td><td style='border:1px solid #000;'>Previous BalAnce</td>" +
                "<td style='border:1px solid #000;'>Previous BalAnce</td></tr>" +
                "<tr> <td style='border:1px solid #000;'>Support Category" +
                "</td><td style='border:1px solid #000;'>Support Type</td><td style='border:1px solid #000;'>%</td>" +
                "<td style='border:1px solid #000;'>Total</td><td style='border:1px solid #000;'>Previous BalAnce</td><td style='border:1px solid #000;'>Previous BalAnce</td></tr></tbody></table></body></html>",
                "text/html; charset=UTF-8", null);

        return view;
    }

    private void getUserData() {
        DB snappydb = null;
        try {
            // Opens the SnappyDB store for this activity; the finally block closes it on every
            // path, including when exists or getObject throws.
            snappydb = DBFactory.open(getActivity());
            // The login is stored under the "loginDetail" key; if the key is absent or the read
            // fails, login_response stays null.
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail",
                        LoginResponse.class);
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

        // Each of the three branches takes the parlor id at index 0, so pId ends up as the first
        // listed parlor whatever the uType and role. No fetch starts here, so the report waits for
        // a DashBoard_Post event.
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1)) {
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
        } else if (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7) {
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
        } else {
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
        }
    }

    private void fetchData() {
        // Builds the API proxy from the shared Retrofit client on every call; the request body
        // carries only the parlor id.
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        SupportPost supportPost = new SupportPost();
        supportPost.setParlorId(pId);
        Call<SalonSupportResponse> call = apiService.salonsSupportReport(supportPost);
        // Runs asynchronously, and on Android Retrofit delivers both callbacks on the main thread,
        // so the WebView can be updated directly inside them.
        call.enqueue(new Callback<SalonSupportResponse>() {
            @Override
            public void onResponse(Call<SalonSupportResponse> call, Response<SalonSupportResponse> response) {
                // response.body() is null for non-2xx replies, so it is checked first.
                if (response.body() != null && response.body().isSuccess()) {
                    // The reply's data is a full HTML page that replaces everything shown,
                    // including the fixed content from onCreateView.
                    webView.loadData(response.body().getData(),
                            "text/html; charset=UTF-8", null);
                }
            }

            // A failed request changes nothing, so the WebView keeps whatever page it last showed.
            @Override
            public void onFailure(Call<SalonSupportResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Runs on the main thread, so fetchData may touch views. Every event starts a new request,
     * even one that repeats the current parlor id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(DashBoard_Post post) {
        Log.e("pId", post.getpId());
        pId = post.getpId();
        fetchData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; on registering, the last (sticky) parlor event is
        // delivered at once and triggers a fetch.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop keeps events from reaching a stopped fragment. The sticky event
        // stays stored in EventBus, so the next onStart sets pId and fetches again.
        EventBus.getDefault().unregister(this);
    }

}
