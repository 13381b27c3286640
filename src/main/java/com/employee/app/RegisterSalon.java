/*
 * Salon registration of a salon-pass account (started after OTP login by SendOtpActivity and
 * SendOtpActivityNew with the "phone" extra): owner's name, phone and email, salon name, landline
 * and address, whether it has a GST number (and which), PAN, bank account and IFSC, the date it
 * goes live and up to three salon pictures picked in GalleryFragment. On submit the pictures are
 * uploaded and the whole form is sent with registerSalon.
 */
package com.employee.app;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.employee.app.Events.GalleryEvent;
import com.employee.app.Utility.Utility;
import com.employee.app.fragments.GalleryFragment;
import com.employee.app.helper.ImageUploader;
import com.employee.app.models.GalleryModel;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.registerSalon.RegisterSalonRequest;
import com.employee.app.models.registerSalon.RegisterSalonResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The picker and gallery callbacks fill liveDate and salonPics, which are read only at submit.
 * Submit runs uploadPics and then register, in that order.
 */
public class RegisterSalon extends AppCompatActivity {

    /**
     * This is the request code for the image permission prompt. onRequestPermissionsResult acts
     * only on a result carrying this value.
     */
    private static final int RC_READ_IMAGES = 5101;

    // Set by RegisterSalon_ViewBinding.
    TextView txt_live_date;
    TextView txt_salect_salon_pics;
    EditText edt_salon_name;
    EditText edt_landline;
    EditText edt_address1;
    EditText edt_address2;
    /** "Has a GST number": yes shows edt_gst_no. */
    RadioButton rad_yes;
    RadioButton rad_no;
    EditText edt_fname;
    EditText edt_pan_no;
    EditText edt_gst_no;
    EditText edt_ifsc_code;
    EditText edt_account_no;
    EditText edt_lname;
    /**
     * This is prefilled from the "phone" extra when present, but it stays editable and is still
     * validated at submit.
     */
    EditText edt_numebr_mo;
    EditText edt_email_;
    RadioGroup r_group;

    private TextView txt_submit;
    private ProgressBar loading_;
    private LoginResponse login_response;
    /** Go-live date as sent, yyyy-MM-dd; null until picked. */
    private String liveDate;
    /** Pictures picked in GalleryFragment (at most three). */
    private List<GalleryModel> salonPics = new ArrayList<>();

    /**
     * setContentView must come before setToolBar and ButterKnife.bind, because both look up views
     * in the inflated layout. The listeners below then use those bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_salon);
        setToolBar();
        ButterKnife.bind(this);
        txt_submit = findViewById(R.id.txt_submit);
        loading_ = findViewById(R.id.loading_);

        if (getIntent().getStringExtra("phone") != null) {
            edt_numebr_mo.setText(getIntent().getStringExtra("phone"));
        }
        // login_response is loaded here because register later reads the user id from it.
        getUserData();

        // Only the GST field's visibility changes. Text typed there stays while hidden, but
        // register sends a null GST number unless yes is checked.
        r_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                edt_gst_no.setVisibility(checkedId == R.id.rad_yes ? View.VISIBLE : View.GONE);
            }
        });
        txt_live_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickLiveDate();
            }
        });
        txt_salect_salon_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Android 13 (TIRAMISU) and later grant gallery access through READ_MEDIA_IMAGES,
                // while older versions use READ_EXTERNAL_STORAGE. The check asks for whichever one
                // the device knows.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(RegisterSalon.this, permission) == PackageManager.PERMISSION_GRANTED) {
                    showGallery();
                } else {
                    // The answer returns in onRequestPermissionsResult under RC_READ_IMAGES, which
                    // opens the gallery if access is granted.
                    ActivityCompat.requestPermissions(RegisterSalon.this, new String[]{permission}, RC_READ_IMAGES);
                }
            }
        });
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Required fields are first name, phone, salon name and first address line, plus
                // the GST number only when yes is checked. trim makes a field of spaces count as
                // empty, and every other field may be left blank.
                if (isEmpty(edt_fname) || isEmpty(edt_numebr_mo) || isEmpty(edt_salon_name) || isEmpty(edt_address1)
                        || (rad_yes.isChecked() && isEmpty(edt_gst_no))) {
                    Toast.makeText(RegisterSalon.this, R.string.u2_fill_required, Toast.LENGTH_SHORT).show();
                } else if (liveDate == null) {
                    Toast.makeText(RegisterSalon.this, R.string.u2_pick_live_date, Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling submit stops a second upload chain from starting. Every failure
                    // path and the server reply turn it back on.
                    txt_submit.setEnabled(false);
                    loading_.setVisibility(View.VISIBLE);
                    // This starts the upload chain at the first picture with an empty address
                    // list.
                    uploadPics(0, new ArrayList<String>());
                }
            }
        });
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.u2_register_salon));
            Utility.applyFontForToolbarTitle(this);
        }
    }

    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * The dialog opens on today's date. The day is stored as yyyy-MM-dd, with one added to the
     * zero-based month, so month 0 and day 9 give "-01-09" after the year. Locale.US keeps the
     * digits ASCII whatever the device language.
     */
    private void pickLiveDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                liveDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                txt_live_date.setText(liveDate);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // now still carries the current time of day, so today stays selectable while earlier days
        // are blocked.
        dialog.getDatePicker().setMinDate(now.getTimeInMillis());
        dialog.show();
    }

    private void showGallery() {
        // A fresh fragment is shown each time, and its selection comes back through GalleryEvent
        // rather than a return value.
        new GalleryFragment().show(getSupportFragmentManager(), "gallery");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes pass through untouched. An empty grantResults, which arrives when
        // the request is interrupted, counts as denied.
        if (requestCode == RC_READ_IMAGES) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showGallery();
            } else {
                Toast.makeText(this, R.string.u2_gallery_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The gallery posts the whole current selection after every tap. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GalleryEvent event) {
        // Each event replaces the whole selection rather than adding to it, and a null list is
        // treated as no pictures.
        salonPics = event.getPath() != null ? event.getPath() : new ArrayList<GalleryModel>();
        if (salonPics.isEmpty()) {
            txt_salect_salon_pics.setText(R.string.u2_select_salon_pics);
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. Two pictures therefore show the plural text with 2 in it.
            txt_salect_salon_pics.setText(getResources().getQuantityString(R.plurals.u2_salon_pics_selected,
                    salonPics.size(), salonPics.size()));
        }
    }

    /**
     * Uploads the picked pictures one after the other, then sends the form with their addresses.
     */
    private void uploadPics(final int index, final List<String> urls) {
        // Each upload starts only after the previous one succeeded, so urls keeps the order of
        // salonPics. With three pictures, indexes 0, 1 and 2 upload and index 3 reaches register;
        // with none, register runs at once with an empty list.
        if (index >= salonPics.size()) {
            register(urls);
            return;
        }
        ImageUploader.upload(getApplicationContext(), ImageUploader.MEDIA_BUCKET,
                new File(salonPics.get(index).getPath()), new ImageUploader.Listener() {
                    @Override
                    public void onUploaded(String url) {
                        urls.add(url);
                        uploadPics(index + 1, urls);
                    }

                    @Override
                    public void onFailed() {
                        txt_submit.setEnabled(true);
                        loading_.setVisibility(View.GONE);
                        Toast.makeText(RegisterSalon.this, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void register(List<String> images) {
        // Every text value is trimmed. Blank optional fields go as empty strings, while the GST
        // number goes as null when yes is not checked.
        RegisterSalonRequest request = new RegisterSalonRequest();
        request.setUserId(login_response.getBody().getuId());
        request.setFirstName(edt_fname.getText().toString().trim());
        request.setLastName(edt_lname.getText().toString().trim());
        request.setPhoneNumber(edt_numebr_mo.getText().toString().trim());
        request.setEmail(edt_email_.getText().toString().trim());
        request.setSalonName(edt_salon_name.getText().toString().trim());
        request.setLandline(edt_landline.getText().toString().trim());
        request.setAddress1(edt_address1.getText().toString().trim());
        request.setAddress2(edt_address2.getText().toString().trim());
        request.setGstRegistered(rad_yes.isChecked());
        request.setGstNumber(rad_yes.isChecked() ? edt_gst_no.getText().toString().trim() : null);
        request.setPanNumber(edt_pan_no.getText().toString().trim());
        request.setAccountNumber(edt_account_no.getText().toString().trim());
        request.setIfscCode(edt_ifsc_code.getText().toString().trim());
        request.setLiveDate(liveDate);
        request.setImages(images);

        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // so they can touch views directly.
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.registerSalon(request).enqueue(new Callback<RegisterSalonResponse>() {
            @Override
            public void onResponse(Call<RegisterSalonResponse> call, Response<RegisterSalonResponse> response) {
                txt_submit.setEnabled(true);
                loading_.setVisibility(View.GONE);
                // A reply counts as success only if it has a body whose success flag is true. An
                // error status has no body, so it shows the not-registered message.
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(RegisterSalon.this, R.string.u2_salon_registered, Toast.LENGTH_LONG).show();
                    // The screen closes only on success. On any other outcome the form stays
                    // filled for another try.
                    finish();
                } else {
                    Toast.makeText(RegisterSalon.this, R.string.u2_salon_not_registered, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterSalonResponse> call, Throwable t) {
                txt_submit.setEnabled(true);
                loading_.setVisibility(View.GONE);
                Toast.makeText(RegisterSalon.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This reads the saved login under "loginDetail". If the key is missing or SnappyDB throws,
     * login_response stays null on a fresh screen.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
