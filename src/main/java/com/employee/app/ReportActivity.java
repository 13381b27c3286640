/*
 * Shows a menu of report tiles and opens the matching report screen when one is tapped. onCreate
 * sets the layout, binds the seven tile fields, configures the toolbar, attaches this activity as
 * every tile's click listener, and then reads the stored login to decide which tiles to hide.
 * Binding has to come first, because both the listener setup and the visibility rules dereference
 * the tile fields.
 */
package com.employee.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Utility.Utility;
import com.employee.app.models.login.LoginResponse;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

public class ReportActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linearLayoutForDailyCollectionReport;

    LinearLayout linearLayoutForDailySummary;

    LinearLayout linearLayoutForEMployeePerformance;

    LinearLayout linearLayoutForEmployeeEncentive;

    LinearLayout linearLayoutForServiceReport;

    LinearLayout linearLayoutForVitalStatus;

    LinearLayout linearLayoutForWeeklyReport;
    /**
     * Filled from the local SnappyDB store in getUserData. It stays null when no login record is
     * stored.
     */
    LoginResponse login_response = null;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports);
        // Fills the LinearLayout fields from the layout. Any tile field used before this call is
        // still null.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        inItListner();
        getUserData();
    }

    private void setToolBar() {
        // The toolbar is looked up directly because it is not one of the bound fields, so the
        // layout must contain this id.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.reports));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private void inItListner() {
        linearLayoutForDailyCollectionReport.setOnClickListener(this);
        linearLayoutForDailySummary.setOnClickListener(this);
        linearLayoutForEmployeeEncentive.setOnClickListener(this);
        linearLayoutForEMployeePerformance.setOnClickListener(this);
        linearLayoutForServiceReport.setOnClickListener(this);
        linearLayoutForVitalStatus.setOnClickListener(this);
        linearLayoutForWeeklyReport.setOnClickListener(this);
    }

    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            try {
                // The saved login is read only when the key is present. A read failure is only logged
                // and leaves login_response as it was.
                if (snappydb.exists("loginDetail")) {
                    login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        if (login_response == null) {
            return;
        }

        // Only the daily summary stays visible for these accounts and parlors
        if (login_response.getBody().getuType() == 0 &&
                login_response.getBody().getRole() != 7 &&
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5b5b1dde715b6407d175c383") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5bf8f48f40fdce4d68d83771") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5c063348b0fb9e4f4dec97e5") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5c08cda133e7d52c0b67c922") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5c0f56505e63ee63d6edd9a3") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5c11108c21b2f86fd95ad281") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5c236251c3f2cf6c82c8bfb7") ||
                login_response.getBody().getParlorIds().get(0).getParlorid().equalsIgnoreCase("5ccafc18787e1142a79a4e48")) {
            // This block is reached in two cases: uType is 0, role is not 7 and the first parlor
            // id equals the first listed id; or the first parlor id equals any of the other seven.
            // Because && binds tighter than ||, account type and role play no part for those
            // seven. Only the first entry of getParlorIds is compared, case-insensitively.
            linearLayoutForDailyCollectionReport.setVisibility(View.GONE);
            linearLayoutForEmployeeEncentive.setVisibility(View.GONE);
            linearLayoutForEMployeePerformance.setVisibility(View.GONE);
            linearLayoutForServiceReport.setVisibility(View.GONE);
            linearLayoutForVitalStatus.setVisibility(View.GONE);
            linearLayoutForWeeklyReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes each tap by the tapped view's id. Every tile opens its own report activity on top
        // of this one, and a view with any other id is ignored.
        switch (view.getId()) {
            case R.id.linearLayoutForDailyCollectionReport:
                startActivity(new Intent(ReportActivity.this, DailyCollectionReportActivity.class));
                break;
            case R.id.linearLayoutForDailySummary:
                startActivity(new Intent(ReportActivity.this, DailyReportActivity.class));
                break;
            case R.id.linearLayoutForEMployeePerformance:
                startActivity(new Intent(ReportActivity.this, EmployeePerformanceActivity.class));
                break;
            case R.id.linearLayoutForEmployeeEncentive:
                startActivity(new Intent(ReportActivity.this, EmployeeIncentiveReportActivity.class));
                break;
            case R.id.linearLayoutForServiceReport:
                startActivity(new Intent(ReportActivity.this, ServiceReportActivity.class));
                break;
            case R.id.linearLayoutForVitalStatus:
                startActivity(new Intent(ReportActivity.this, VitalReportActivity.class));
                break;
            case R.id.linearLayoutForWeeklyReport:
                startActivity(new Intent(ReportActivity.this, WeeklyReportACtivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
        // Returning true marks it handled, while other items go to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
