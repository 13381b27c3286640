/*
 * Lets a salon owner share a fixed referral message that includes their name, salon name and phone
 * number. On create, the three values come from BeuSalonsSharedPrefrence when it holds a user
 * name. Otherwise they come from the LoginResponse stored under loginDetail in SnappyDB, and if
 * neither has data they stay empty strings. Tapping the button builds a plain-text share intent.
 * It is aimed at one messaging package when isPackageInstalled finds it and left open to any app
 * otherwise, and is shown through a chooser.
 */
package com.employee.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class EmployeeReferenceOwnerActivity extends AppCompatActivity {

    private static final String TAG = EmployeeReference.class.getSimpleName();
    private Button btnSelectContact;
    /**
     * These start as empty strings so the message can still be built when no stored login is
     * found.
     */
    private String userName = "";
    private String parlorName = "";
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_reference_owner);
        setToolBar();
        // Only the user name decides which source is used. When it is present, the parlor name and
        // phone are read from the same preferences without their own check.
        if (BeuSalonsSharedPrefrence.getUserName() == null) {
            LoginResponse loginResponse = null;
            try {
                // The database is opened only for this read and closed right after it. A
                // SnappydbException leaves loginResponse null, so the empty defaults remain.
                DB snappydb = DBFactory.open(this);
                try {
                    if (snappydb.exists("loginDetail")) {
                        loginResponse = snappydb.getObject("loginDetail", LoginResponse.class);
                    }
                } finally {
                    snappydb.close();
                }

            } catch (SnappydbException e) {
                e.printStackTrace();
            }
            if (loginResponse != null) {
                // The full name is the first and last name joined by a single space.
                userName = loginResponse.getBody().getFname() + " " + loginResponse.getBody().getLname();
                // Only the first entry in getParlorIds() supplies the salon name.
                parlorName = loginResponse.getBody().getParlorIds().get(0).getParlorName();
                phoneNumber = loginResponse.getBody().getPhoneNumber();
            }
        }else {
            userName = BeuSalonsSharedPrefrence.getUserName();
            parlorName = BeuSalonsSharedPrefrence.getParlorName();
            phoneNumber = BeuSalonsSharedPrefrence.getPhoneNumber();
        }

        btnSelectContact = findViewById(R.id.btnSelect_contact);
        btnSelectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                // When the package is present, the intent is pinned to it through setPackage and
                // the text marks phrases with asterisks. When it is absent, any share target may
                // handle the intent and a subject line is added.
                if (isPackageInstalled("com.whatsapp",packageManager)) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Hi,\nI ("+userName+" owner of "+parlorName+" Salon) have joined franchise network of Lumina Studios (90+ salons in Delhi & Bangalore), " +
                            "which *guarantees* me *new business every month*, gets me *45% product discount (Loreal, Lotus, O3)* " +
                            "& much more.\n\n*I recommend* you to explore Lumina's franchise model too.\n\nCall me for detailed feedback\n(" +
                            ""+phoneNumber+") or\nMeet a Lumina representative\n(5550100123)."                           );
                    // A chooser is still shown, listing only targets that match the intent, which
                    // setPackage limits to that package.
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
                else {
                    // Fallback when that package is not installed: the same facts in plainer text
                    // with fewer line breaks, plus EXTRA_SUBJECT for apps that use a subject.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Refer a Salon & Earn Rs 10,000");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Hi, I ("+userName+" owner of "+parlorName+" Salon) have joined franchise network of Lumina Studios (90+ salons in Delhi & Bangalore), " +
                            "which guarantees me new business every month, gets me 45% product discount (Loreal, Lotus, O3) " +
                            "& much more.\nI recommend you to explore Lumina's franchise model too.\nCall me for detailed feedback (" +
                            ""+phoneNumber+") or meet a Lumina representative (5550100123)."                           );
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                }

            }
        });
    }
    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is found, which
     * is turned into false. Flag 0 requests no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same toolbar setup as the other screens here, titled with the emp_refernce string.
     */
    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.emp_refernce));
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
