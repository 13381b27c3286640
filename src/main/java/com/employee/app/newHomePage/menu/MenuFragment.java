/*
 * Builds the home page's menu screen: a header with the worker's name, category, rating and photo,
 * plus rows that each open another screen. onCreateView inflates the layout, binds its views with
 * ButterKnife and wires the click handlers once. Each onResume reloads the saved login from
 * SnappyDB and shows its first name, then asks the server for the profile by user id. The
 * asynchronous reply fills the header and stores the picture URL that the identity card row passes
 * on. login_response and userProfileImage carry state between these steps.
 */
package com.employee.app.newHomePage.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.IdentityCardActivity;
import com.employee.app.NewProfileActivity;
import com.employee.app.R;
import com.employee.app.Wallet.WalletActivity;
import com.employee.app.activities.AppointmentHistoryActivity;
import com.employee.app.activities.JobHistoryActivity;
import com.employee.app.dialog.LogoutDialog;
import com.employee.app.dialog.salonathome.BankdetailsActivity;
import com.employee.app.models.MyProfile.MyProfileResponse;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.employee.app.training.ActivityTraining;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends Fragment {
    LinearLayout ll_training, ll_appointment, ll_logout ,ll_identity, ll_job_history,ll_terms_condition, ll_bank;
    TextView txt_name, txt_category, txt_rating;
    CardView card_wallet_history, txt_profile_tab_name;
    RatingBar rb_rating;
    ImageView img_user;
    private String userProfileImage;
    private Unbinder unbinder;

    /**
     * This stays null until getUserData finds a stored "loginDetail" entry; getUserData and
     * fetchProfile both read its body.
     */
    LoginResponse login_response = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before the listeners below, because the view fields are null until
        // ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, root);

        card_wallet_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), WalletActivity.class));
            }
        });

        txt_profile_tab_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), NewProfileActivity.class));
            }
        });

        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), BankdetailsActivity.class));
            }
        });

        // This only shows a short toast; no screen opens for this row.
        ll_terms_condition.setOnClickListener(view1 -> {
            Toast.makeText(getContext(), "Coming Soon",Toast.LENGTH_SHORT).show();
        });

        ll_appointment.setOnClickListener(view1 -> {
            startActivity(new Intent(view1.getContext(), AppointmentHistoryActivity.class));
        });


        ll_job_history.setOnClickListener(view1 -> {
            startActivity(new Intent(view1.getContext(), JobHistoryActivity.class));
        });

        ll_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // userProfileImage is read at click time, so it is null until a successful profile
            // response has set it.
            startActivity(new Intent(view.getContext(), IdentityCardActivity.class).putExtra("user_profile_img", userProfileImage));
            }
        });

        ll_training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), ActivityTraining.class));
            }
        });

        ll_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing the dialog is all this handler does.
                new LogoutDialog(getActivity());
            }
        });

        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen refreshes the header from
        // storage and from the server.
        getUserData();
    }

    private void getUserData() {
        try {
            // The database is opened and closed within this call. An exception from open or
            // getObject is printed and leaves login_response with its previous value.
            DB snappydb = DBFactory.open(getActivity());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        // Shows the stored first name at once; fetchProfile may later replace it with the
        // server's name.
        txt_name.setText(login_response.getBody().getFname());

        fetchProfile();

    }

    private void fetchProfile() {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // The request carries the stored login's uId. enqueue runs it off the main thread, and
        // Retrofit on Android delivers the callback on the main thread, so the view updates inside
        // need no extra posting.
        Call<MyProfileResponse> profileCall = apiInterface.getProfile(login_response.getBody().getuId());

        profileCall.enqueue(new Callback<MyProfileResponse>() {
            @Override
            public void onResponse(Call<MyProfileResponse> call, Response<MyProfileResponse> response) {

                // A missing body or a false success flag leaves the header as getUserData set it.
                if (response.body() != null && response.body().isSuccess()) {

                    Log.e("afsdfa","Yes main hi hu");

                    userProfileImage = response.body().getData().getProfilePic();
                    txt_name.setText(response.body().getData().getName());
                    txt_rating.setText(response.body().getData().getRating());

                    // A rating that is not a number, such as "4.5a", makes parseFloat throw. The
                    // catch keeps the name and rating text already set and lets the steps below
                    // still run.
                    try {
                        rb_rating.setRating(Float.parseFloat(response.body().getData().getRating()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An exception while setting the category or loading the photo is printed and
                    // ends only this block.
                    try {
                        txt_category.setText(response.body().getData().getEmployeeCategory());

                        // A null or empty picture URL falls back to the no_pic drawable; either
                        // image is cropped to a circle.
                        if (response.body().getData().getProfilePic() != null && response.body().getData().getProfilePic().length() > 0) {
                            Glide.with(getActivity()).load(response.body().getData().getProfilePic()).apply(RequestOptions.circleCropTransform()).into(img_user);
                        } else {
                            Glide.with(getActivity()).load(R.drawable.no_pic).apply(RequestOptions.circleCropTransform()).into(img_user);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // A network failure changes nothing on screen, so the stored first name stays shown.
            @Override
            public void onFailure(Call<MyProfileResponse> call, Throwable t) {
            }
        });


    }
}
