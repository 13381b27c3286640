/*
 * Shows a settlement menu screen whose entries each open another report activity. onCreate sets
 * the layout, then the toolbar, then loads the stored login record from SnappyDB into
 * login_response. Only after that does it wire the views, because inItView reads that field to
 * decide whether the ledger entry is visible. Each visible entry starts its activity on click, and
 * the toolbar's home button acts as back.
 */
package com.employee.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.models.login.LoginResponse;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SettlementNewActivity extends AppCompatActivity {

    private LinearLayout linearLayoutSettlement;
    private LinearLayout linearLayoutSettlementMonthly,ll_ledger;

    /**
     * Stays null when no loginDetail key exists or the read fails; the visibility check in
     * inItView handles null.
     */
    LoginResponse login_response = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_settlement);
        setToolBar();
        getUserData();
        inItView();
    }

    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // When the action bar is null, the title, the up arrow and the toolbar font are all
        // skipped.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(getResources().getString(R.string.settlement_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Utility.applyFontForToolbarTitle(this);

        }

    }

    private void getUserData() {

        // Declared outside the try so the finally block can close it; if it is still null there,
        // open itself failed and there is nothing to close.
        DB db = null;
        try {

            db = DBFactory.open(getApplicationContext());

            if (db.exists("loginDetail")) {

                login_response = db.getObject("loginDetail", LoginResponse.class);
                // The database is closed in the finally block on every path.

            }

        } catch (SnappydbException e) {
            // On failure login_response keeps its previous value, which is null for a freshly
            // created activity.
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Must run after getUserData, because the ledger visibility check reads login_response.
     */
    private void inItView() {

        linearLayoutSettlement = (LinearLayout) findViewById(R.id.linearLayoutForSettlement);
        ll_ledger =(LinearLayout) findViewById(R.id.ll_ledger);
        linearLayoutSettlementMonthly = (LinearLayout) findViewById(R.id.linearLayoutForSettlementmonthly);

        // The ledger entry shows when the ledger preference is on or the user type is 1. The
        // preference is checked first, so login_response is read only when that check is false,
        // and only when it is not null.
        if (BeuSalonsSharedPrefrence.isLedger() || (login_response != null && login_response.getBody().getuType() == 1) ) {
            ll_ledger.setVisibility(View.VISIBLE);
        } else {
            ll_ledger.setVisibility(View.GONE);
        }

        // Starts a new SettlementActivity on each tap; no intent flags are set, so repeated taps
        // can start several instances.
        linearLayoutSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SettlementNewActivity.this, SettlementActivity.class);
                startActivity(intent);

            }
        });

        // This row is hidden on every start, whatever the preferences or login data, so its click
        // listener fires only if the row is made visible later.
        linearLayoutSettlementMonthly.setVisibility(View.GONE);
        linearLayoutSettlementMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SettlementNewActivity.this, SettlementMonthlyActivity.class);
                startActivity(intent);

            }
        });


        ll_ledger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SettlementNewActivity.this, MonthlyLedgerActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so this screen's
        // layout inflation passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in setToolBar; here it behaves like the back
        // button and returns true to consume the event.
        if(id == android.R.id.home) {

            onBackPressed();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

}
