/*
 * Shows a referral image and lets the user pick a contact once READ_CONTACTS is granted. On
 * create, it sets up the toolbar, looks up its two views and asks for the contacts permission. It
 * then loads the image and wires the button. Tapping the button opens SelectContactDailog when the
 * permission is held, and otherwise asks for it again.
 */
package com.employee.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Utility.Utility;
import com.employee.app.fragments.SelectContactDailog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class EmployeeReference extends AppCompatActivity {
ImageView imgEmpRef;
    private static final String TAG = EmployeeReference.class.getSimpleName();
    Button btnSelectContact;
    /**
     * Request code sent with every contacts permission request, so the result callback can
     * recognise it.
     */
    public static final int REQUEST_READ_CONTACTS = 79;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_reference_activity);
        setToolBar();
        imgEmpRef = findViewById(R.id.img_emp_refer);
        btnSelectContact = findViewById(R.id.btnSelect_contact);
        // Asked at startup, before any tap, so the dialog can usually open on the first press.
        requestContactPermission();
        inItListner();


    }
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

    private void inItListner() {

        try {
            // Glide loads the remote image asynchronously into imgEmpRef with a center crop. The
            // try only covers exceptions thrown while setting up the request, not load failures
            // reported later.
            Glide.with(this).load("http://res.cloudinary.com/your-cloud-name/image/upload/emp_reference.png")
                    .apply(new RequestOptions().centerCrop()).into(imgEmpRef);
        }catch (Exception e) {
            e.printStackTrace();
        }
        btnSelectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked on every tap, so any grant or revoke made since
                // startup is taken into account.
                if (ActivityCompat.checkSelfPermission(EmployeeReference.this,
                        Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    SelectContactDailog selectContactDailog = new SelectContactDailog();
                    // TAG is the tag under which the dialog fragment is added.
                    selectContactDailog.show(getSupportFragmentManager(), TAG);
                } else {
                    requestContactPermission();
                }

            }
        });
    }


    /**
     * Both branches send the same READ_CONTACTS request with REQUEST_READ_CONTACTS; the rationale
     * check only changes what is logged.
     */
    protected void requestContactPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_CONTACTS)) {
            Log.e("show", "ui");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_READ_CONTACTS);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_READ_CONTACTS);
            Log.e("show", "succ");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Results of the contacts request arrive here. An empty grantResults array means the
            // request was interrupted before the user answered.
            case REQUEST_READ_CONTACTS: {
                if (grantResults.length > 0) {

                    int i = grantResults[0];
                }
            }
        }
    }
}
