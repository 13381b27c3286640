/*
 * Shows today's and this month's service, product and total revenue for one parlor, fetched from
 * the dashboard endpoint. onCreateView builds a timestamp string, reads role and eId from the
 * arguments, and loads the saved login from SnappyDB. When getUserData's condition is false it
 * takes the first parlor id and fetches at once; otherwise the fragment waits for a DashBoard_Post
 * event carrying the chosen parlor id. Events arrive only between onStart and onStop. fetchData
 * swaps the content for a spinner, and the Retrofit callback fills the text views with truncated
 * amounts.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class RevenueFragments extends Fragment {
    @BindView(R.id.txtViewTodayServiceRevenue)
    TextView txtViewTodayServiceRevenue;
    @BindView(R.id.txtViewTodayproductrevenue)
    TextView txtViewTodayproductrevenue;
    @BindView(R.id.txtViewTodaytotalrevenue)
    TextView txtViewTodaytotalrevenue;
    @BindView(R.id.txtViewMonthServiceCurrentRevenue)
    TextView txtViewMonthServiceCurrentRevenue;
    @BindView(R.id.txtViewMonthServicelyprojectedrevenue)
    TextView txtViewMonthServicelyprojectedrevenue;
    @BindView(R.id.txtViewMonthProductCurrentRevenue)
    TextView txtViewMonthProductCurrentRevenue;
    @BindView(R.id.txtViewMonthProductprojectedrevenue)
    TextView txtViewMonthProductprojectedrevenue;
    @BindView(R.id.txtViewMonthtotalCurrentrevenue)
    TextView txtViewMonthtotalCurrentrevenue;
    @BindView(R.id.txtViewMonthtotalprojectedrevenue)
    TextView txtViewMonthtotalprojectedrevenue;
    @BindView(R.id.loading_spinner_fra_rev)
    View mLoadingView;
    @BindView(R.id.linearLayout_rev)
    LinearLayout linearLayoutRev;
    int role;
    private String eId;
    private String pId;
    /**
     * Kept across onCreateView calls, so a second call reuses the layout that was already inflated
     * instead of inflating it again.
     */
    private View view;
    Calendar calander;
    SimpleDateFormat simpledateformat;
    /**
     * Built by getCUrrentTime in onCreateView and sent as the date of every request, including
     * those triggered later by events.
     */
    String localTime="";
    private int mShortAnimationDuration;

    LoginResponse login_response=null;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null)
            view=inflater.inflate(R.layout.frag_revenue,container,false);
        unbinder= ButterKnife.bind(this,view);
        // The spinner stays hidden until fetchData starts a request.
        mLoadingView.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        getCUrrentTime();

        // Requires fragment arguments carrying role and eId; both go into every dashboard request.
        role=getArguments().getInt("role");
        eId=getArguments().getString("eId");
        // pId is still unset here; getUserData or a later event supplies it.
        Log.i("pid",pId+" role"+role);
        getUserData();
        return view;

    }

    // receive the selected parlor id and reload the revenue
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DashBoard_Post event) {
        Log.e("pId",event.getpId());
        pId=event.getpId();
        fetchData();
    }
    // load save user data
    private void getUserData(){
        try {
            DB dB = DBFactory.open(getActivity());
            if (dB.exists("loginDetail")) {
                login_response = dB.getObject("loginDetail", LoginResponse.class);
                dB.close();
            }
        } catch (SnappydbException ee) {
            ee.printStackTrace();
        }
        if(login_response.getBody().getParlorIds().size()>1 && login_response.getBody().getuType()==1 ||
                (login_response.getBody().getuType()==0 && login_response.getBody().getRole()==7 )){

        }else{
            pId=login_response.getBody().getParlorIds().get(0).getParlorid();
            fetchData();
        }
    }

    /**
     * Builds text of the form yyyy-MM-ddTHH:mm:ss.000Z. Calendar months start at 0, so index 2
     * becomes 3 and is padded to 03, and a day of 5 becomes 05. Hours, minutes and seconds come
     * from the device's local time, and the trailing .000Z is added as fixed text.
     */
    private void getCUrrentTime() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Date utilDate = new Date();
        month=month+1;

        String m=""+month;
        String d=day+"";
        if (m.length()==1)
            m="0"+month;
        if (d.length()==1)
            d="0"+day;
        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        localTime=year+"-"+m+"-"+d+"T"+simpledateformat.format(calander.getTime())+".000Z";
        Log.e("localTime",localTime);



    }

    private void fetchData(){
        // If the request fails or returns success false, the spinner goes, the content stays
        // hidden and a message says so.
        mLoadingView.setVisibility(View.VISIBLE);
        linearLayoutRev.setVisibility(View.GONE);
        // A new service object is created from the shared client for each request.
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        DashBoard_Post dashBoard_post=new DashBoard_Post();
        dashBoard_post.setDate(localTime);
        dashBoard_post.setpId(pId);
        dashBoard_post.setRole(role);
        dashBoard_post.seteId(eId);
        Call<DashBoard_Response>  userCall = apiInterface.dashBoardDetail(dashBoard_post);
        userCall.enqueue(new Callback<DashBoard_Response>() {
            @Override
            public void onResponse(Call<DashBoard_Response> call, Response<DashBoard_Response> response) {
                if (response.isSuccessful()) {
                    if(response.body().isSuccess()) {
                        // Casting to int drops the fraction, so 1234.9 is shown as ₹1234.
                        txtViewTodayServiceRevenue.setText("₹" + (int) response.body().getData().getTrd());
                        txtViewTodayproductrevenue.setText("₹" + (int) response.body().getData().getTpd());

                        // The total is summed before truncating, so parts of 10.6 and 20.6 show as
                        // ₹10 and ₹20 while the total shows ₹31.
                        double trdpd=response.body().getData().getTrd()+response.body().getData().getTpd();
                                txtViewTodaytotalrevenue.setText("₹" +(int) (trdpd));

                        txtViewMonthServiceCurrentRevenue.setText("₹" + (int) response.body().getData().getTrm());
                        txtViewMonthProductCurrentRevenue.setText("₹" + (int) response.body().getData().getTpm());
                        txtViewMonthServicelyprojectedrevenue.setText("₹" + (int) response.body().getData().getTrmp());
                        txtViewMonthProductprojectedrevenue.setText("₹" + (int) response.body().getData().getTpmp());

                        double trmtpm=response.body().getData().getTrm()+response.body().getData().getTpm();
                        txtViewMonthtotalCurrentrevenue.setText("₹" +(int) (trmtpm));
                        double trmtpmp=response.body().getData().getTrmp()+response.body().getData().getTpmp();
                        txtViewMonthtotalprojectedrevenue.setText("₹" +(int) (trmtpmp));

                        mLoadingView.setVisibility(View.GONE);
                        linearLayoutRev.setVisibility(View.VISIBLE);
                    }else{
                        // A reply with success false also clears the spinner but leaves the
                        // content hidden.
                        Log.e("failure", "false"+String.valueOf(response.body())+"funny  bc ");
                        mLoadingView.setVisibility(View.GONE);
                        Toast.makeText(mLoadingView.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mLoadingView.setVisibility(View.GONE);
                    Toast.makeText(mLoadingView.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DashBoard_Response>call, Throwable t) {
                // A network or parsing failure gets the same treatment as an unsuccessful
                // response.
                Log.e("failure", "fail"+t.getMessage()+"funny  bc " +t.getStackTrace());
                mLoadingView.setVisibility(View.GONE);
                Toast.makeText(mLoadingView.getContext(), "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Register for events
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events sent while the fragment is stopped are
        // not delivered and start no fetch.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
