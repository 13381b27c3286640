/*
 * Shows the user's name, e-mail, phone, bio and photo for editing, together with gender and
 * portfolio position spinners. Starting values come from the launching intent and from saved
 * preferences. The position choices are loaded from the server into a spinner whose selection sets
 * the position id to send. Done starts a worker thread that uploads a newly picked photo, if there
 * is one, then builds the profile request from the views and queues it. A successful answer stores
 * the photo, position and gender in preferences and closes the screen, while every other outcome
 * shows the same toast and keeps the screen open.
 */
package com.employee.app.activities.portfolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cloudinary.Cloudinary;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.EditProfile.EditProfile_Response;
import com.employee.app.models.EditProfile.EditProfile_post;
import com.employee.app.models.GetPositions.GetPositionsResponse;
import com.employee.app.models.GetPositions.Position;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity  implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.txt_main)
    TextView txt_main;
    @BindView(R.id.img_ham)
    ImageView img_ham;

    @BindView(R.id.edt_username)
    EditText edtUserName;
    @BindView(R.id.edt_userphn)
    EditText edtPhNumber;
    @BindView(R.id.edt_usermail)
    EditText edtUserMail;
    @BindView(R.id.edt_userbio)
    EditText edtUserBio;

    @BindView(R.id.img_userimg)
    ImageView imgUserProfile;

    @BindView(R.id.txt_generic)
    TextView txt_generic;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    @BindView(R.id.spn_tags)
    Spinner spntags;

    /**
     * These start empty and are filled from the intent extras before inItView copies them into the
     * views.
     */
    private String userName="";
    private String userPhoto="";

    private String userPhoneNumber="";
    private String gender="";
    private String mailId="";
    private String portfolioDescription="";
    private String setPortfolioPositionId="";
    /**
     * Index chosen in the gender spinner; 0 posts M and any other value posts F.
     */
    private int gender_position = 0;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Views must be bound before the toolbar and view setup touch them, and the extras must be
        // read before inItView copies them into the fields.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        getBundleData();
        inItView();
    }

    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private static final int GARLLERY_CAPTURE_IMAGE_RESULTS_CODE=1;
    /**
     * Stays null until a photo is picked; while it is null, the save skips the upload and sends
     * the saved picture.
     */
    private Uri selectedImageUri=null;

    private void inItView() {
        // The list has to exist before fetchData runs, because its callback fills the list and the
        // position spinner's selection indexes into it.
        tagList = new ArrayList<>();
        spntags.setOnItemSelectedListener(this);
        spntags.setPrompt("PROMPT");
        edtPhNumber.setText(userPhoneNumber);
        edtUserMail.setText(mailId);
        edtUserName.setText(userName);
        edtUserBio.setText(portfolioDescription);
        try {
            Glide.with(this).load(userPhoto).apply(new RequestOptions().centerCrop())
                    .into(imgUserProfile);

        }  catch (Exception e) {
            e.printStackTrace();
        }

        fetchData();



            // The save runs on a new thread because the photo upload inside it blocks.
            txt_generic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            post_userData();
                        }
                    }).start();
                }
            });

        imgUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery; the picked image comes back in onActivityResult under the
                // request code above.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent,GARLLERY_CAPTURE_IMAGE_RESULTS_CODE);
            }
        });

        Spinner spinner = (Spinner) findViewById(R.id.spinner_gender);

        int layoutResId = android.R.layout.simple_spinner_dropdown_item;

        // The last item, Gender, acts as a hint: getCount hides it from the list, and getView
        // shows it as hint text when it is the selected item, as at index 2.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditProfileActivity.this, layoutResId) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if(position == getCount()) {
                    ((TextView)v.findViewById(android.R.id.text1)).setText("");
                    ((TextView)v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }
                return v;
            }

            public int getCount() {
                return super.getCount()-1; // you don't display last item. It is used as hint.
            }
        };
            adapter.setDropDownViewResource(R.layout.row_spinner);
        adapter.add("Male");
        adapter.add("Female");
        adapter.add("Gender");
            spinner.setAdapter(adapter);

        //This is the way to set the default value for the spinner.
        spinner.setSelection(adapter.getCount()); //set the hint the default selection so it appears on launch.

        // If the hint at index 2 is the selection, it posts as F like any other non-zero index.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
                gender_position = position ;
                Log.i("spinner", "value in position" + parent.getItemAtPosition(position) + " " +gender_position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.i("spinner", "nothing selected");

            }
        });

        // A saved M selects Male, and any other saved value selects Female; with nothing saved,
        // the hint stays selected.
        if(BeuSalonsSharedPrefrence.getGender()!=null) {
            if (BeuSalonsSharedPrefrence.getGender().equals("M")) {
                spinner.setSelection(0);
            } else {
                spinner.setSelection(1);
            }
        }

    }

    /**
     * Only an OK result for the gallery request that carries data is handled; the picked URI is
     * kept for the later upload and shown at once in the photo view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println("before super requestCode"+requestCode+resultCode+data);
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("after super requestCode"+requestCode);

        if (requestCode == GARLLERY_CAPTURE_IMAGE_RESULTS_CODE && requestCode == GARLLERY_CAPTURE_IMAGE_RESULTS_CODE && resultCode == RESULT_OK && null != data) {
            selectedImageUri = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Log.w("onActivityResult", "chali ye onActivityResult "+selectedImageUri);
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }
            try {

                Glide.with(this).load(selectedImageUri).apply(new RequestOptions().centerCrop())
                        .into(imgUserProfile);

            }  catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads the profile values the caller passed; with no extras at all, the fields keep their
     * empty defaults.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mailId = extras.getString("emailId");
            userPhoneNumber = extras.getString("phNumber");
            userPhoto = extras.getString("usrPhoto");
            userName = extras.getString("username");
            gender =extras.getString("gender");
            portfolioDescription =extras.getString("portfolioDescription");
        }
    }

    /**
     * The toolbar hides the menu icon and shows Cancel, and both lead back; it also shows a Done
     * label whose click handler is set in inItView.
     */
    private void setToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        img_ham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txt_cancel.setVisibility(View.VISIBLE);
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        img_ham.setVisibility(View.GONE);

        txt_cancel.setText(getResources().getString(R.string.cancel_));
        txt_main.setText(getResources().getString(R.string.edt_profile));
        txt_generic.setText(getResources().getString(R.string.done_));
        txt_generic.setVisibility(View.VISIBLE);



    }

    /**
     * Wraps the base context with ViewPump so views inflated for this screen go through its
     * inflation interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The toolbar home button goes back and consumes the event; other items get the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Selects the row whose position id equals the saved one, which is only checked after
     * fetchData has confirmed a non-empty saved id; if no id matches, the selection is left as it
     * is.
     */
    private void selectedSpinnerPos() {
        for (int i = 0; i < tagList.size(); i++) {
            if (BeuSalonsSharedPrefrence.getPortfolioPositions().equals(tagList.get(i).get_id())) {
                spntags.setSelection(i);

            }
        }

    }

    private List<Position> tagList;

    /**
     * The spinner index maps straight into tagList because both hold the same positions in the
     * same order.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        setPortfolioPositionId =tagList.get(i).get_id();
        Log.e("responseId",""+tagList.get(i).get_id()+tagList.get(i).getPositionName());

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Loads the position choices, fills tagList, and puts the same list into the spinner, then
     * restores the saved position if there is one. An error answer leaves the spinner as it is.
     */
    private void fetchData() {
        Call<GetPositionsResponse> call = ServiceGenerator.getPortfolioClient().create(ApiInterface.class).getPositions(ServiceGenerator.PORTFOLIO_BASE_URL+"portfolio/getPositions");
        call.enqueue(new Callback<GetPositionsResponse>() {
            @Override
            public void onResponse(Call<GetPositionsResponse> call, Response<GetPositionsResponse> response) {
                if (!response.isSuccessful()) return;
                // Cleared first so a repeated load does not leave duplicate positions.
                if (tagList.size() > 0) {
                    tagList.clear();
                }
                for (int i = 0; i < response.body().getData().getPosition().size(); i++) {
                    tagList.add(response.body().getData().getPosition().get(i));
                }
                // The spinner gets the response list while tagList holds the same elements, so
                // index i names the same position in both.
                spntags.setAdapter(new PositionSpinnerAdapter(EditProfileActivity.this, R.layout.row_spinner, response.body().getData().getPosition()));
                if (BeuSalonsSharedPrefrence.getPortfolioPositions() != null && !BeuSalonsSharedPrefrence.getPortfolioPositions().equalsIgnoreCase("")) {
                    selectedSpinnerPos();

                }
            }

            // A failed call leaves tagList and the spinner unchanged.
            @Override
            public void onFailure(Call<GetPositionsResponse> call, Throwable t) {


            }
        });
    }

    /**
     * Draws positions with the row_spinner layout, showing each position's name, both in the
     * closed spinner and in its drop-down list.
     */
    public class PositionSpinnerAdapter extends ArrayAdapter<Position> {
        Activity con;
        // positions shown in the spinner
        List<Position> tags;

        public PositionSpinnerAdapter(Activity ctx, int txtViewResourceId, List<Position> objects) {
            super(ctx, txtViewResourceId, objects);
            con = ctx;
            tags = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * A new row is inflated on each call, and the recycled view passed in is not reused.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = con.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
            final TextView txt_sp = mySpinner.findViewById(R.id.txt_spinner);
            txt_sp.setText(tags.get(position).getPositionName());
            return mySpinner;
        }
    }

    /**
     * Resolves a content URI to a file path through its DATA column; when the query returns no
     * cursor, no row or no such column, the URI path is used instead.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) { // no provider row, fall back to the URI path
            result = contentURI.getPath();

        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
            cursor.close();

        }

        return result;
    }

    /**
     * Runs on a worker thread: the upload is blocking, and the request is then queued so its
     * callbacks run on the main thread. A failed upload shows the error and posts nothing.
     */
    private void post_userData() {
        Map<String,String> config = new HashMap<>();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");
        // The upload host is the app base URL with its trailing slashes removed, so a base ending
        // in "/api//" gives one ending in "/api".
        config.put("upload_prefix", ServiceGenerator.BASE_URL.replaceAll("/+$", ""));
        Cloudinary cloudinary = new Cloudinary(config);
        String url="";
        try {
            if (selectedImageUri != null) {
                String path = getRealPathFromURI(selectedImageUri);
                // The same map serves as client config and as upload options; the url entry of the
                // result is the address of the uploaded photo.
                Map uploadResult = cloudinary.uploader().upload(path, config);
                Log.e("url profile pic", "doInBackground: " + uploadResult.get("url"));
                // If no photo was picked, url stays empty and the saved picture is sent below
                // instead.
                url = (String) uploadResult.get("url");

            }
        } catch (IOException e) {
            e.printStackTrace();
            // The toast is posted to the main thread because this method runs on the worker
            // thread.
            runOnUiThread(() -> Toast.makeText(EditProfileActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show());
            return;
        }



        ApiInterface apiService = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);

        // The request takes the user id from preferences and the rest from the views and the state
        // set on this screen; no phone number is set on it.
        final EditProfile_post editProfile_post = new EditProfile_post();
        editProfile_post.setUserId(BeuSalonsSharedPrefrence.getPortfolioId());
        editProfile_post.setEmailId(edtUserMail.getText().toString());
        editProfile_post.setFirstName(edtUserName.getText().toString());
        editProfile_post.setPortfolioPosition(setPortfolioPositionId);
        if (gender_position==0){
            editProfile_post.setGender("M");
        }else{
            editProfile_post.setGender("F");
        }
        // A picked photo sends its upload url; otherwise the picture saved in preferences is sent
        // again, so the profile keeps its photo.
        if (!url.equals("")) {
            editProfile_post.setProfilePic(url);
        }else{
            editProfile_post.setProfilePic(BeuSalonsSharedPrefrence.getProfilePic());
        }
        editProfile_post.setDescription(edtUserBio.getText().toString());

            Call<EditProfile_Response> call = apiService.post_edt_profile(editProfile_post);
        call.enqueue(new Callback<EditProfile_Response>() {
            @Override
            public void onResponse(Call<EditProfile_Response> call, Response<EditProfile_Response> response) {
                if (response.isSuccessful()) {
                    // Only an HTTP success whose body also reports success counts; the position
                    // saved is the one the answer returns, not the one sent.
                    if (response.body().getSuccess() ) {
                        Log.i("post_edt_profile", "success pe");
                        BeuSalonsSharedPrefrence.savePortfilePic(editProfile_post.getProfilePic());
                        BeuSalonsSharedPrefrence.savePortfolio_Positions(response.body().getData().getPortfolioPosition());
                        BeuSalonsSharedPrefrence.saveGender(editProfile_post.getGender());
                        Toast.makeText(EditProfileActivity.this, "Profile Updated", Toast.LENGTH_SHORT).show();
                        EditProfileActivity.this.finish();
                    } else {
                        Log.i("post_edt_profile", "unsuccessful pe");

                        Toast.makeText(EditProfileActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Log.i("post_edt_profile", "retrofit else");
                    Toast.makeText(EditProfileActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();

                }
            }

            // Network errors and answers that cannot be read end here, with the same toast as a
            // refused save.
            @Override
            public void onFailure(Call<EditProfile_Response> call, Throwable t) {
                Log.i("post_edt_profile", "failure: " + t.getLocalizedMessage() + " " + t.getLocalizedMessage() + "  " + t.getStackTrace());
                Toast.makeText(EditProfileActivity.this, "Looks Like The Server Is Taking To Long To Respond\n Please Try Again In Sometime", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
