/*
 * Shows a monthly profit-and-loss report for one parlor. onCreate binds the views, sets up the
 * toolbar and then calls inItView. inItView loads the stored login from SnappyDB and picks the
 * parlor, either from a spinner or as the single parlor, which starts a fetch for the current
 * month. fetchData posts month, year and parlor id through Retrofit, and the callback fills the
 * report, deriving gross revenue, gross profit, margins, closing stock, indirect costs and net
 * profit. A month-only date picker lets the user choose another month, which refetches with the
 * same pId. login_response, pId, fYear and fMonth are the state shared between these steps.
 */
package com.employee.app;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.helper.AppConstant;
import com.employee.app.helper.ConstantHelper;
import com.employee.app.models.ProfitLoss.Profit_loss_post;
import com.employee.app.models.ProfitLoss.Profit_loss_response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitandLossActivity extends AppCompatActivity
{

    /**
     * This field and the views through txtView_stock_consume are assigned by
     * ProfitandLossActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView txtViewServiceRevenue;
    TextView txtViewSalesOfProduct;
    TextView txtViewCostOfGoods;
    TextView txtViewGrossRevenue;
    TextView txtViewBeuRevenueShare;
    TextView txtView_salary;
    TextView txtView_incentive;
    LinearLayout linearLayour_indirect;
    TextView txtView_total_indirect_cost;
    TextView txtView_net_profit;
    TextView txtView_net_profit_per;

    TextView txtViewtotal_direct_cost;
    TextView txtView_gross_profit_margin;
    TextView txtView_gross_profit;

    TextView txtView_open_stocks_on;
    TextView txtView_purchase_during_month;
    TextView txtView_closing_stock;
    TextView txtView_stock_consume;
    Unbinder unbinder;

    /*********
     * Loading View
     ***************/
    View loading_spinner_;
    LinearLayout linear_header;
    CardView card_Salon;

    /**
     * spinnerParlor and txtViewSelectDate are not bound by ButterKnife. inItView assigns them with
     * findViewById, so they are null before that call.
     */
    Spinner spinnerParlor;

    TextView txtViewSelectDate;
    TextView txt_view_select_date;

    /**
     * Filled by getUserData from the "loginDetail" entry. It stays null when that entry is absent
     * or reading it fails, and showParlor then does nothing.
     */
    LoginResponse login_response;
    /**
     * The parlor id sent with every report request. It is set by showParlor directly or by the
     * spinner selection.
     */
    String pId;

    Calendar calander;
    SimpleDateFormat simpledateformat;
    int sday, smonth, syear;
    String localTime = "";
    /**
     * The current month (1-based) and year, written by showDefaultTime and used for the fetches
     * triggered by showParlor.
     */
    private  int fMonth;
    private  int fYear;
    /**
     * Order matters: setContentView must precede ButterKnife.bind so the bound ids exist, and
     * inItView runs last because it writes to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_loss);
        unbinder = ButterKnife.bind(this);

        setToolBar();
        inItView();
    }

    /**
     * The spinner is shown when the user has more than one parlor and uType is 1, or when uType is
     * 0 and role is 7. Otherwise the first parlor is used directly, which requires a non-empty
     * parlor list.
     */
    private void showParlor() {
        if (login_response == null) {
            return;
        }
        if ((login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1) || (login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7)) {
            card_Salon.setVisibility(View.VISIBLE);
            // Android's Spinner reports its initial selection, position 0, through this listener
            // once it is laid out, which triggers the first fetch in this branch.
            spinnerParlor.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinnerParlor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
           {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Every parlor selection resets the month to the current one before fetching,
                    // so a month picked earlier in the date dialog is dropped.
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    showDefaultTime();
                    fetchData(fYear,fMonth);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        } else {
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            showDefaultTime();
            fetchData(fYear,fMonth);
        }
    }

    /**
     * Calendar.MONTH is zero-based. On the fifth of March, month is 2, so monthh becomes "02",
     * dayy becomes "05" and fMonth becomes 3.
     */
    private void showDefaultTime()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Date date = new Date();
        String monthh = "" + month;
        String dayy = "" + day;
        if (monthh.length() == 1) {
            monthh = "0" +month;
        }
        if (dayy.length() == 1) {
            dayy = "0" + day;
        }

        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        // Joins the padded date with the current clock time into a timestamp string that is
        // written to the log.
        localTime = year + "-" + monthh + "-" + dayy + "T" + simpledateformat.format(calander.getTime()) + ".000Z";
        Log.e("localTime", localTime);
        // Integer.valueOf("02") yields 2, so the label helper receives the zero-based month.
        txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthh)));
        fYear = year;
        // Adding 1 gives the 1-based month that fetchData sends.
        fMonth = month + 1;
    }

    private void inItView() {
        txt_view_select_date.setText(getResources().getString(R.string.select_month));
        // These two lookups must happen before showParlor, because showDefaultTime writes to
        // txtViewSelectDate and the spinner branch uses spinnerParlor.
        spinnerParlor = findViewById(R.id.spnDashBoard);
        txtViewSelectDate = findViewById(R.id.txtView_select_date_App);
        // Login data must be loaded before showParlor, which returns without loading anything if
        // none was stored.
        getUserData();
        showParlor();
        // The month label becomes clickable only after the first parlor and month are set up.
        inItListner();
    }


    /**
     * The title, up arrow and toolbar font are applied only when the support action bar exists
     * after setSupportActionBar.
     */
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.profit_nd_loss));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Each click builds a new DatePickerDialog preset to today's date.
     */
    private void inItListner() {
        txtViewSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                mEndDateSetListener endDate = new mEndDateSetListener();
                DatePickerDialog mDatePicker = new DatePickerDialog(ProfitandLossActivity.this, endDate, mYear, mMonth, mDay);
                // Built from syear, smonth and sday. If parsing fails, the stack trace is printed
                // and startDate stays 0.
                String dateString = syear + "-" + smonth + "-" + sday;

                System.out.println("Current time => " + mcurrentDate.getTime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                long startDate = 0;
                try {
                    Date d = df.parse(dateString);
                    startDate = d.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Hide the day column so only month and year can be picked
                try {
                    // Uses reflection to find the dialog's private mDatePicker field, then the
                    // mDaySpinner field of its declared type, and hides that view. If those names
                    // do not exist, nothing is hidden, and any reflective exception is swallowed
                    // below.
                    Field[] datePickerDialogFields = mDatePicker.getClass().getDeclaredFields();
                    for (Field datePickerDialogField : datePickerDialogFields) {
                        if ("mDatePicker".equals(datePickerDialogField.getName())) {
                            datePickerDialogField.setAccessible(true);
                            DatePicker datePicker = (DatePicker) datePickerDialogField.get(mDatePicker);
                            Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                            for (Field datePickerField : datePickerFields) {
                                // Logs every field name of the DatePicker type while searching.
                                Log.i("test", datePickerField.getName());
                                if ("mDaySpinner".equals(datePickerField.getName())) {
                                    datePickerField.setAccessible(true);
                                    Object dayPicker = datePickerField.get(datePicker);
                                    ((View) dayPicker).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception ex)
                {}
                // The dialog is shown whether or not hiding the day column succeeded.
                mDatePicker.show();
            }
        });
    }


    /**
     * month must be 1-based. The request is asynchronous, and the callback updates the views when
     * the response arrives.
     */
    private void fetchData(int year ,int month) {
        // The loader covers the report until the response arrives; on failure it is hidden.
        loading_spinner_.setVisibility(View.VISIBLE);
        linear_header.setVisibility(View.GONE);
        // Each call builds its ApiInterface from the shared ServiceGenerator client.
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        Profit_loss_post post = new Profit_loss_post();
        post.setMonth(month);
        post.setYear(year);
        post.setParlorId(pId);
        Call<Profit_loss_response> call = apiInterface.getProfitLoss(post);
        call.enqueue(new Callback<Profit_loss_response>() {
            @Override
            public void onResponse(Call<Profit_loss_response> call, Response<Profit_loss_response> response) {
                loading_spinner_.setVisibility(View.GONE);
                linear_header.setVisibility(View.VISIBLE);
                // On a non-2xx response, the header is shown with whatever values it already held.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess())
                    {
                        txtViewServiceRevenue.setText(AppConstant.CURRENCY + (int) response.body().getData().getService());
                        txtViewSalesOfProduct.setText(AppConstant.CURRENCY + response.body().getData().getProduct());
                        // Each part is truncated before adding: a service of 1200.9 and a product
                        // of 300.5 give 1200 + 300 = 1500.
                        int gr = (int) response.body().getData().getService() + (int) response.body().getData().getProduct();
                        txtViewGrossRevenue.setText(AppConstant.CURRENCY + gr);
                        txtViewCostOfGoods.setText(AppConstant.CURRENCY + (int) response.body().getData().getConsumed());
                        // Rounds to two decimals: 12.346 × 100 = 1234.6, which rounds to 1235,
                        // giving 12.35.
                        double ber = Math.round(response.body().getData().getBeushare() * 100.0) / 100.0d;
                        txtViewBeuRevenueShare.setText(AppConstant.CURRENCY + ber);
                        txtView_salary.setText(AppConstant.CURRENCY + (int) response.body().getData().getSalary());
                        txtView_incentive.setText(AppConstant.CURRENCY + (int) response.body().getData().getIncentive());
                        // The total direct cost is the consumed value, the same figure shown as
                        // the cost of goods.
                        txtViewtotal_direct_cost.setText(AppConstant.CURRENCY + (int) response.body().getData().getConsumed());
                        // With gr 1500 and consumed 400, gp is 1100.
                        int gp = gr - (int) response.body().getData().getConsumed();
                        txtView_gross_profit.setText(AppConstant.CURRENCY + gp);
                        // The zero check avoids integer division by zero, and in that case "0" is
                        // shown without a percent sign. Otherwise integer division truncates: 1100
                        // × 100 / 1500 = 73.
                        if (gr == 0) {
                            txtView_gross_profit_margin.setText("0");
                        } else {
                            txtView_gross_profit_margin.setText((gp * 100 / gr) + "%");
                        }

                        txtView_open_stocks_on.setText((int) response.body().getData().getCog().getItemOnFirstDay() + "");
                        txtView_purchase_during_month.setText((int) response.body().getData().getCog().getMonthPurchase() + "");
                        // Closing stock = opening + purchases − consumed, for example 500 + 200 −
                        // 300 = 400, truncated to int for display.
                        double cs = response.body().getData().getCog().getItemOnFirstDay() + response.body().getData().getCog().getMonthPurchase() - response.body().getData().getCog().getConsumed();
                        txtView_closing_stock.setText((int) cs + "");
                        txtView_stock_consume.setText((int) response.body().getData().getCog().getConsumed() + "");
                        // Clearing the rows first keeps a refetch from appending to the previous
                        // month's rows.
                        linearLayour_indirect.removeAllViews();
                        int sum = 0;
                        for (int i = 0; i < response.body().getData().getIndirect().size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.row_indirect_inflate, null);
                            TextView txtView_indirect_name = view.findViewById(R.id.txtView_indirect_name);
                            TextView txtView_indirect_value = view.findViewById(R.id.txtView_indirect_value);
                            txtView_indirect_name.setText(response.body().getData().getIndirect().get(i).get_id());
                            txtView_indirect_value.setText("\u20B9" + response.body().getData().getIndirect().get(i).getSum());
                            linearLayour_indirect.addView(view);
                            // Row sums accumulate as int.
                            sum = sum + response.body().getData().getIndirect().get(i).getSum();
                        }
                        // Salary and incentive are added to the indirect rows. With rows of 300
                        // and 200, salary 400 and incentive 100, the total is 1000, so np = 1100 −
                        // 1000 = 100.
                        sum += (response.body().getData().getSalary() + response.body().getData().getIncentive());
                        txtView_total_indirect_cost.setText(AppConstant.CURRENCY + sum);
                        int np = gp - sum;
                        txtView_net_profit.setText(AppConstant.CURRENCY + np);
                        int percent = 0;
                        // When gr is 0, the int division throws ArithmeticException, which is
                        // caught here and leaves percent at 0. Otherwise 100 × 100 / 1500 = 6.
                        try {
                            percent = (np * 100) / gr;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        txtView_net_profit_per.setText(percent + "%");
                    } else if (!response.body().isSuccess()) {
                        Log.e("fail in false", "got it");
                        // A month without figures shows none, not the previous month's.
                        linear_header.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Profit_loss_response> call, Throwable t) {
                // Network failures are logged and the loader is hidden; the screen shows no message.
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                // linear_header stays GONE from the start of fetchData, so the report area remains
                // empty after a failure.
                loading_spinner_.setVisibility(View.GONE);

            }
        });
    }


    /**
     * An inner class, so it can update the activity's label and call fetchData directly.
     */
    class mEndDateSetListener implements DatePickerDialog.OnDateSetListener {
        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            GregorianCalendar startCal = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
            GregorianCalendar nowCal = new GregorianCalendar();
            String dayy = "" + selectedDay;
            String monthh = "" + selectedMonth;
            if (dayy.length() == 1) {
                dayy = "0" +  selectedDay;
            }
            if (monthh.length() == 1) {
                monthh = "0" +  selectedMonth;
            }

            // Picking April gives selectedMonth 3, so monthh is "03" and the label receives 3.
            txtViewSelectDate.setText(ConstantHelper.getMonthForInt(Integer.valueOf(monthh)));

            calander = Calendar.getInstance();
            simpledateformat = new SimpleDateFormat("HH:mm:ss");

            // The timestamp string is built the same way as in showDefaultTime and only logged.
            localTime = selectedYear + "-" + monthh + "-" + dayy + "T" + simpledateformat.format(calander.getTime()) + ".000Z";
            Log.e("time", selectedYear + "-" + monthh + "-" + dayy + localTime);

            // The picker month is zero-based; the request uses 1-based months
           fetchData(selectedYear, Integer.valueOf(monthh) + 1);

        }
    }

    /**
     * Opens SnappyDB and reads the "loginDetail" object if that key exists. Errors are printed and
     * leave login_response as it was.
     */
    private void getUserData() {
        DB snappyDB = null;
        try {
            snappyDB = DBFactory.open(getApplicationContext());
            if (snappyDB.exists("loginDetail")) {
                login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // The null check covers DBFactory.open throwing before snappyDB is assigned. The
            // database is closed whether or not the read succeeded.
            if (snappyDB != null) {
                try {
                    snappyDB.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * The home item is the up arrow enabled in setToolBar and behaves like back. It returns true
     * as handled, and other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
