/*
 * "My Profile": shows the employee's profile (getProfile) and lets them edit their name, PAN and
 * Aadhaar numbers and photos and weekly off day, saved with setProfile. The address is changed on
 * the map screen (AddressActivityProfile, which saves it itself); the service category and the
 * serviceable pincodes are shown only. Opened from the dashboard tile "My Profile" and from the
 * home-service menu.
 */
package com.employee.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.employee.app.Products.AddressActivityProfile;
import com.employee.app.Products.pojo_classes.CustomerAddress;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.ImageUploader;
import com.employee.app.models.MyProfile.MyProfileData;
import com.employee.app.models.MyProfile.MyProfilePost;
import com.employee.app.models.MyProfile.MyProfileResponse;
import com.employee.app.models.SuccessModel;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.textfield.TextInputEditText;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate binds views and loads the stored login, then fetchProfile fills the form; picks return
 * through onActivityResult, photo uploads go through uploadPicture with a pending counter, and
 * updateProfile posts the form together with the photo addresses and terms flag kept in fields.
 */
public class NewProfileActivity extends AppCompatActivity {

    /**
     * Request codes telling the three startActivityForResult callers apart in onActivityResult;
     * they only need to differ and fit the 16 bits AppCompat allows.
     */
    private static final int RC_PAN_PIC = 4101;
    private static final int RC_AADHAAR_PIC = 4102;
    private static final int RC_ADDRESS = 4103;

    // Set by NewProfileActivity_ViewBinding.
    TextInputEditText edtxt_name;
    /**
     * Filled by formatAddress; its text is never read by updateProfile, so the address changes
     * only through the map screen.
     */
    TextInputEditText txt_address;
    TextInputEditText txt_pannumber;
    TextInputEditText txt_adharnumber;
    /** "Upload" link of the PAN card photo, shown in img_temp. */
    TextView txt_click;
    /** "Change" link of the address. */
    TextView txtx_change;
    TextView txt_click_aadhar;
    ImageView img_temp;
    /**
     * Shows the Aadhaar photo picked through txt_click_aadhar.
     */
    ImageView img_aadhar;
    /**
     * Also disabled by uploadPicture while photos upload and by updateProfile while the save call
     * runs.
     */
    TextView btn_update;
    TextView txt_service_category;
    TextView txt_pincodes;
    /** Weekly off day; its position is the day code (0 none, 1 Sunday ... 7 Saturday). */
    Spinner spinner;

    /**
     * Loaded synchronously by getUserData; its body's uId is the employee id used by both
     * getProfile and setProfile.
     */
    private LoginResponse login_response;
    /** Photo addresses: the saved ones, replaced by a new upload. */
    private String panPic;
    private String aadhaarPic;
    /**
     * Taken from the loaded profile and never changed on this screen; it stays false if the
     * profile never loaded.
     */
    private boolean tncAccepted;
    /** Photo uploads still running; Update stays held back until none is left. */
    private int pendingUploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);
        setToolBar();
        // Must follow setContentView: the bound fields are null until here, and everything below
        // uses them.
        ButterKnife.bind(this);

        // Entries come from u2_off_days, so an entry's position is the day code sent as dayOff.
        ArrayAdapter<String> days = new ArrayAdapter<String>(this, R.layout.row_spinner, R.id.txt_spinner,
                getResources().getStringArray(R.array.u2_off_days));
        spinner.setAdapter(days);

        txt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPicture(RC_PAN_PIC);
            }
        });
        txt_click_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPicture(RC_AADHAAR_PIC);
            }
        });
        txtx_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewProfileActivity.this, AddressActivityProfile.class);
                intent.putExtra(AddressActivityProfile.FROM_SAVED_ACTIVITY, true);
                startActivityForResult(intent, RC_ADDRESS);
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is required; blank PAN or Aadhaar numbers are sent as empty
                // strings.
                if (edtxt_name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(NewProfileActivity.this, R.string.u2_name_empty, Toast.LENGTH_SHORT).show();
                } else {
                    updateProfile();
                }
            }
        });

        // getUserData must run first because fetchProfile reads login_response synchronously to
        // build the request.
        getUserData();
        fetchProfile(false);
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.u2_my_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * Loads the profile. With addressOnly, only the address is refreshed (after the map screen
     * saved a new one), so edits not yet saved on this screen stay.
     */
    private void fetchProfile(final boolean addressOnly) {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.getProfile(login_response.getBody().getuId()).enqueue(new Callback<MyProfileResponse>() {
            @Override
            public void onResponse(Call<MyProfileResponse> call, Response<MyProfileResponse> response) {
                // A missing body, a false success flag or null data leaves every field as it was,
                // with no message.
                if (response.body() == null || !response.body().isSuccess() || response.body().getData() == null) {
                    return;
                }
                MyProfileData data = response.body().getData();
                // Set before the addressOnly check, so both modes refresh the address.
                txt_address.setText(formatAddress(data.getAddress()));
                if (addressOnly) {
                    return;
                }
                edtxt_name.setText(data.getName());
                txt_pannumber.setText(data.getPanNo());
                txt_adharnumber.setText(data.getAadhaarNo());
                txt_service_category.setText(data.getHomeServiceCategory());
                txt_pincodes.setText(data.getServiceablePinCodes());
                // Applied only when it is a valid position; e.g. with eight entries (0 to 7) a day
                // code of 9 leaves the spinner where it was.
                if (data.getDayOff() >= 0 && data.getDayOff() < spinner.getCount()) {
                    spinner.setSelection(data.getDayOff());
                }
                tncAccepted = data.isTncAccepted();
                // The loaded photo addresses become the values updateProfile sends until an upload
                // replaces them.
                panPic = data.getPanPic();
                aadhaarPic = data.getAadhaarPic();
                showPicture(panPic, img_temp);
                showPicture(aadhaarPic, img_aadhar);
            }

            @Override
            public void onFailure(Call<MyProfileResponse> call, Throwable t) {
                // Only a toast: fields keep their previous contents.
                Toast.makeText(NewProfileActivity.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parts of the address that are filled, joined by ", "; the full-address text when the
     * map screen gave one, otherwise house number and street.
     */
    private String formatAddress(CustomerAddress address) {
        // A null address shows as an empty string.
        if (address == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String[] parts;
        // Example: address "A", city "  ", state "S", zipcode "Z" gives "A, S, Z"; blank or null
        // parts are skipped and each kept part is trimmed.
        if (address.getAddress() != null && !address.getAddress().isEmpty()) {
            parts = new String[]{address.getAddress(), address.getCity(), address.getState(), address.getZipcode()};
        } else {
            parts = new String[]{address.getHousenumber(), address.getStreetno(), address.getCity(), address.getState(), address.getZipcode()};
        }
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                // The separator goes only before the second and later kept parts, so there is
                // never a leading or doubled comma.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    private void showPicture(String url, ImageView imageView) {
        // A null or empty address leaves the ImageView showing whatever it had.
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(imageView);
        }
    }

    private void pickPicture(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so even leaving the map screen with back reloads the address,
        // without touching unsaved edits.
        if (requestCode == RC_ADDRESS) {
            // The map screen saves the address itself and returns no result.
            fetchProfile(true);
        } else if ((requestCode == RC_PAN_PIC || requestCode == RC_AADHAAR_PIC)
                && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A cancelled pick or one without a URI is ignored and leaves the current photo
            // address.
            uploadPicture(requestCode, data);
        }
    }

    /**
     * Uploads the picked photo; its address is kept only once the upload has completed. Update is
     * held back meanwhile, so a half-done upload is never saved.
     */
    private void uploadPicture(final int requestCode, Intent data) {
        try {
            btn_update.setEnabled(false);
            // The counter rises before the upload starts; e.g. picking PAN then Aadhaar quickly
            // gives 2, and Update returns only after both report back.
            pendingUploads++;
            // An IOException thrown here lands in the catch below, which closes out this upload.
            ImageUploader.upload(getApplicationContext(), ImageUploader.DOCUMENTS_BUCKET,
                    ImageUploader.copyToCache(this, data.getData()), new ImageUploader.Listener() {
                        @Override
                        public void onUploaded(String url) {
                            uploadFinished();
                            if (requestCode == RC_PAN_PIC) {
                                panPic = url;
                                showPicture(url, img_temp);
                            } else {
                                // Only the PAN and Aadhaar codes reach uploadPicture, so this
                                // branch means Aadhaar.
                                aadhaarPic = url;
                                showPicture(url, img_aadhar);
                            }
                        }

                        @Override
                        public void onFailed() {
                            // On failure the previous photo address for that document is kept and
                            // will be sent on update.
                            uploadFinished();
                            Toast.makeText(NewProfileActivity.this, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            // Balances the increment above so the count is back to its value before this pick.
            uploadFinished();
            Toast.makeText(this, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadFinished() {
        // Pairs with the increment in uploadPicture: e.g. going 2 to 1 keeps Update disabled and 1
        // to 0 enables it.
        pendingUploads--;
        btn_update.setEnabled(pendingUploads == 0);
    }

    private void updateProfile() {
        // Disabled until the answer arrives so repeated taps do not send the profile twice; both
        // callbacks enable it again.
        btn_update.setEnabled(false);
        MyProfilePost post = new MyProfilePost();
        post.setEmployeeId(login_response.getBody().getuId());
        post.setName(edtxt_name.getText().toString().trim());
        post.setPanNo(txt_pannumber.getText().toString().trim());
        post.setAadhaarNo(txt_adharnumber.getText().toString().trim());
        // Sends the spinner position itself as dayOff.
        post.setDayOff(spinner.getSelectedItemPosition());
        // Either the loaded address or the last finished upload; null if the profile never loaded
        // and nothing was uploaded.
        post.setPanPic(panPic);
        post.setAadhaarPic(aadhaarPic);
        // Sent as loaded: the flag is always part of the body.
        post.setTncAccepted(tncAccepted);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.setProfile(post).enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                btn_update.setEnabled(true);
                // Success needs a body with isSuccess true; an HTTP error status gives a null body
                // and counts as not updated. The screen stays open either way.
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(NewProfileActivity.this, R.string.u2_profile_updated, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NewProfileActivity.this, R.string.u2_profile_not_updated, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                btn_update.setEnabled(true);
                Toast.makeText(NewProfileActivity.this, R.string.u2_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            try {
                // Same stored login read as in AddTemprature: an absent key leaves login_response
                // null, and the finally closes the database even if getObject throws.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Views inflated here pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
