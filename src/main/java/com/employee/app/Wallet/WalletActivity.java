/*
 * Shows the employee's wallet: a balance label, a four-tab pager of ledger history and a recharge
 * flow. onCreate loads the stored login from SnappyDB first, because the three server calls after
 * it read its user id. A recharge starts at the buy button, which opens AddWalletDialog. The
 * chosen amount returns as an AddWalletEvent and goes to razorpay(), which opens Razorpay
 * Checkout. A successful payment id goes to captureWallet, which reloads the history on success.
 * payable_amount carries the amount from the event to the capture, and the static
 * walletRechargeList feeds the dialog.
 */
package com.employee.app.Wallet;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.Utility.View_Pager;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.GenericResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * Static so that AddWalletDialog can read it without a reference to this activity;
     * getWalletRecharge replaces it when the server answers.
     */
    public static List<String> walletRechargeList = new ArrayList<>();
    /**
     * Rebuilt on every successful getWallet reply; expenseList also takes courier charges, and
     * rechargeList takes every type that is neither expense nor penalty.
     */
    public ArrayList<HistoryData> allList,expenseList,penalityList,rechargeList;
    AppCompatTextView txt_balance;
    LoginResponse login_response;
    View_Pager viewPager;
    /**
     * Amount of the recharge in progress, kept from the event so that captureWallet can report it
     * after Checkout returns.
     */
    double payable_amount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_activity);
        setToolBar();
        // getUserData must run before the three calls below, since each of them reads
        // login_response.
        getUserData();
        if (login_response == null) return;
        getWallet();
        getWalletRecharge(login_response.getBody().getuId());
        // The calls above are only queued with enqueue; their callbacks use viewPager and
        // txt_balance, which are assigned here.
        viewPager=findViewById(R.id.vp_mywallet);
        viewPager.setPagingEnabled(true);
        txt_balance=findViewById(R.id.txt_balance);
        TextView txt_add_balance=findViewById(R.id.txt_buy_credits);
        txt_add_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The framework FragmentManager is used because AddWalletDialog extends
                // android.app.DialogFragment, not the androidx class.
                FragmentManager fm = getFragmentManager();
                AddWalletDialog alertDialog = new AddWalletDialog();
                alertDialog.show(fm, "test");
            }
        });
    }


    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setTitle("My Wallet");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so AddWalletEvent is handled only while
        // this screen is started. The isRegistered check avoids the exception EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Main thread mode delivers the event on the UI thread, where Checkout is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWalletEvent(AddWalletEvent event) {
        payable_amount=event.price;
        razorpay(event.price);
    }

    /**
     * Builds the Checkout options and opens the payment sheet. The amount goes in the smallest
     * currency unit, so 500.0 becomes 50000.0. The notes tag the payment as a wallet recharge with
     * the employee id. Any exception while building or opening shows a toast with its message.
     */
    public void razorpay(double payable_amount) {
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setImage(R.drawable.ic_beu_razorpay);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Example Store");
            options.put("currency", "INR");
            JSONArray array=new JSONArray();
            double val= payable_amount * 100;
            Log.i("BillSummar","value in payable amt: "+val+"  " + payable_amount);
            options.put("amount",val );

            JSONObject theme = new JSONObject();
            theme.put("color", "#d2232a");
            options.put("theme", theme);

            JSONObject notes = new JSONObject();
            notes.put("paymentType", "walletRecharge");
            notes.put("employeeId", login_response.getBody().getuId());
            options.put("notes",notes);

            JSONObject preFill = new JSONObject();
            preFill.put("contact", login_response.getBody().getPhoneNumber());
            options.put("prefill",preFill);

            // Checkout reports the outcome back to this activity through the PaymentResultListener
            // methods below.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        Log.i("TAG", "onPaymentSuccess: " + s);
        captureWallet(s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.i("TAG", "onPaymentFailure: " + s);
    }

    /**
     * Reads the serialized LoginResponse stored under "loginDetail". If the key is absent,
     * login_response keeps its previous value, which is null on first use.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            try {
                if (snappydb.exists("loginDetail")) {
                    login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the payment to the server with the same paise amount that was sent to Checkout
     * (payable_amount * 100), the employee id and the payment id. On a success reply it sets the
     * wallet flag in shared preferences and calls getWallet, which updates the balance and tabs.
     * A network failure is told to the user.
     */
    private void captureWallet(String razorPayId) {

        ApiInterface apiInterface= ServiceGenerator.getClient().create(ApiInterface.class);
        CaptureWalletPost captureWalletPost=new CaptureWalletPost();
        captureWalletPost.setAmount(payable_amount*100);
        captureWalletPost.setEmployeeId(login_response.getBody().getuId());
        captureWalletPost.setRazorPayId(razorPayId);
        apiInterface.captureWallet(captureWalletPost).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if(response.body()!=null && response.body().isSuccess()){
                    BeuSalonsSharedPrefrence.setWalletBalance(true);
                    getWallet();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Toast.makeText(WalletActivity.this, "Payment received, but the wallet could not be updated. Please check your connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks the server for this employee's suggested recharge amounts; on success the static list
     * is replaced by the returned array.
     */
    public static void getWalletRecharge(String employeeId){

        ApiInterface apiInterface=ServiceGenerator.getClient().create(ApiInterface.class);
        WalletRechargePost walletRechargePost=new WalletRechargePost();
        walletRechargePost.setEmployeeId(employeeId);
        apiInterface.getWalletRecharge(walletRechargePost).enqueue(new Callback<WalletRechargeResponse>() {
            @Override
            public void onResponse(Call<WalletRechargeResponse> call, Response<WalletRechargeResponse> response) {
                if(response.body()!=null && response.body().isSuccess()){
                    walletRechargeList=response.body().getData().getSuggestedArray();
                }
            }

            @Override
            public void onFailure(Call<WalletRechargeResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Loads the balance and the ledger history, then rebuilds the tabs. A negative balance is
     * shown with the minus before the currency sign after flipping its sign, so -250.7 becomes "-"
     * + CURRENCY + 250. The (int) cast drops any fraction.
     */
    private void getWallet(){
        ApiInterface apiInterface=ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.getWalletHistory(login_response.getBody().getuId()).enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
                if(response.body()!=null && response.body().isSuccess()){
                    if(response.body().getData().isCurrentBalance()<0)
                    {
                        txt_balance.setText("-"+ AppConstant.CURRENCY+(int) (response.body().getData().isCurrentBalance()*-1));
                    }
                    else {
                        txt_balance.setText(AppConstant.CURRENCY+(int)(response.body().getData().isCurrentBalance()));
                    }
                    // Fresh lists are made on each reply so entries from an earlier load are not
                    // repeated; allList is then replaced outright by the server list.
                    allList=new ArrayList<>();
                    penalityList=new ArrayList<>();
                    expenseList=new ArrayList<>();
                    rechargeList=new ArrayList<>();

                    allList=response.body().getData().getHistory();
                    for(int i=0;i<allList.size();i++){

                        // Types are matched ignoring case: "expense" and "couriorCharge" go to
                        // expenses, "penalty" to penalties, and any other type to recharges.
                        if(allList.get(i).getType().equalsIgnoreCase("expense") || allList.get(i).getType().equalsIgnoreCase("couriorCharge"))
                            expenseList.add(allList.get(i));
                        else if(allList.get(i).getType().equalsIgnoreCase("penalty"))
                            penalityList.add(allList.get(i));
                        else
                            rechargeList.add(allList.get(i));
                    }
                   // A new adapter is set on every load so the tabs rebuild after a capture
                   // refresh, and the pager returns to the first tab, "All".
                   ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                   viewPager.setAdapter(adapter);
                   TabLayout tabLayout=findViewById(R.id.tabLayout);
                   tabLayout.setupWithViewPager(viewPager);
                   viewPager.setCurrentItem(0);
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Four fixed tabs; the positions in getItem must stay in the same order as tabTitles.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private ViewPagerAdapter(androidx.fragment.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        final int TAB_COUNT = 4;
        private String tabTitles[] = new String[]{"All", "Recharges", "Expense", "Penalties"};
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new WalletAllFragment();
                case 1:
                    return new WalletRechargeFragment();
                case 2:
                    return new WalletExpenseFragment();
                case 3:
                    return new WalletPenalitiesFragment();
                default:
                    // The pager asks only for positions 0 to TAB_COUNT - 1, so this branch is not
                    // reached through it.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

}
