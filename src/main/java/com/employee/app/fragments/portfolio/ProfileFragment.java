/*
 * Displays the stored portfolio's profile: it fetches the profile over Retrofit, fills the header
 * views, keeps a few fields for the edit screen and hosts a child fragment that shows either
 * projects or a collection. callProfileApi is the single entry point, run from onCreateView, on
 * every pull to refresh and in every onResume, so a first display sends two requests. It checks
 * connectivity and then either calls fetchData or shows the last loaded content or an empty
 * placeholder. Every view field is set in onCreateView, so both methods need it to have run first.
 * response_ records whether any load succeeded and decides what stays visible offline.
 */
package com.employee.app.fragments.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.portfolio.EditProfileActivity;
import com.employee.app.helper.CheckConnection;
import com.employee.app.models.PortfolioApp.Profile.Request;
import com.employee.app.models.PortfolioApp.Profile.Response;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;

public class ProfileFragment extends androidx.fragment.app.Fragment {

    private RelativeLayout relative_;
    private SwipeRefreshLayout swipe_refresh;
    private LinearLayout linear_;
    private Space space_;
    private ProgressBar progress_bar;
    /**
     * Tags given to the child fragments, so a reload can tell which one is shown and sync the tab
     * indicator to it.
     */
    private static final String COLLECTION_FRAGMENT = "collection_fragment";
    private static final String PROJECT_FRAGMENT = "project_fragment";
    /**
     * Body of the last load whose success flag was true. It stays null until then, and the offline
     * path uses it to choose between showing old content and the placeholder.
     */
    private Response response_;
    /**
     * These start empty, so the edit screen receives empty strings if it is opened before any load
     * succeeds. fetchData overwrites them on each successful load.
     */
    private String userName = "";
    private String userPhoto = "";
    private String userPhoneNumber = "";
    private String gender = "";
    private String mailId = "";
    private String portfolioDescription = "";

    public ProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Passes an empty argument bundle. The fragment takes no parameters and reads the portfolio id
     * from shared preferences when fetching.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds the returned view. relative_ is
        // kept because the network callbacks find every other view through it.
        relative_ = (RelativeLayout) inflater.inflate(R.layout.fragment_profile, container, false);
        linear_ = relative_.findViewById(R.id.linear_);
        progress_bar = relative_.findViewById(R.id.progress_bar);
        space_ = relative_.findViewById(R.id.space_);

        LinearLayout linear_edit = relative_.findViewById(R.id.linear_edit);
        linear_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the cached profile values, including the full name built from
                // first and last name, not the first name shown in the header.
                Intent i = new Intent(ProfileFragment.this.getActivity(), EditProfileActivity.class);
                i.putExtra("username", userName);
                i.putExtra("emailId", mailId);
                i.putExtra("phNumber", userPhoneNumber);
                i.putExtra("usrPhoto", userPhoto);
                i.putExtra("gender", gender);
                i.putExtra("portfolioDescription", portfolioDescription);
                startActivity(i);
            }
        });

        //get and initialise the swipe refresh view
        swipe_refresh = relative_.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.primaryColor);
        // A pull reruns the same path. Every branch of callProfileApi and of the fetch callbacks
        // sets refreshing to false, which ends the spinner.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callProfileApi();
            }
        });
        callProfileApi();
        return relative_;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Reloads each time the fragment resumes, so returning from the edit screen shows the
        // edited values.
        callProfileApi();
    }

    private void callProfileApi() {
        // Without a connection no request is made, so the spinner is stopped here and a toast is
        // shown in both sub-cases.
        if (CheckConnection.isConnected(relative_.getContext())) {
            fetchData();
        } else {
            // Going offline after an earlier success keeps the old content visible. Before any
            // success, the placeholder space is shown instead.
            if (response_ != null) {
                linear_.setVisibility(View.VISIBLE);
                space_.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
            } else {
                space_.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
                linear_.setVisibility(View.GONE);
            }
            swipe_refresh.setRefreshing(false);
            Toast.makeText(relative_.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchData() {
        // A new service instance is created from the portfolio client on every fetch.
        ApiInterface service = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // The only request input is the portfolio id kept in shared preferences.
        Request requestBody = new Request(BeuSalonsSharedPrefrence.getPortfolioId());
        Call<Response> viewProfileCall = service.getData(requestBody);
        // enqueue runs the call off the main thread. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets them touch views directly.
        viewProfileCall.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, final retrofit2.Response<Response> response) {
                // isSuccessful covers HTTP status 200 to 299. The body's own success flag is
                // checked next, and both kinds of failure end in the same placeholder and toast.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Log.i("viewprofile", "success");

                        ImageView user_img = relative_.findViewById(R.id.img_user);
                        //loading the image with the help of glide library
                        try {
                            // getActivity returns null once the fragment is detached, which can
                            // happen before a late response arrives, so the image load is skipped
                            // then. Other errors from the load are only logged.
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(response.body().getData().getProfilePic()).apply(new RequestOptions().centerCrop()).into(user_img);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Full name for the edit screen, joined with one space; for example, first
                        // name A and last name B give "A B".
                        userName = response.body().getData().getFirstName() + " " + response.body().getData().getLastName();
                        userPhoto = response.body().getData().getProfilePic();
                        mailId = response.body().getData().getEmailId();
                        userPhoneNumber = response.body().getData().getPhoneNumber();
                        gender = response.body().getData().getGender();
                        portfolioDescription = response.body().getData().getPortfolioDescription();

                        TextView rating = relative_.findViewById(R.id.txt_rating);
                        // The empty-string prefix turns the value into text. An int passed
                        // straight to setText would select the overload that expects a string
                        // resource id.
                        rating.setText("" + response.body().getData().getPortfolioRating());

                        TextView txt_posts = relative_.findViewById(R.id.txt_post);
                        TextView txt_post_name = relative_.findViewById(R.id.txt_post_name);
                        TextView txt_like = relative_.findViewById(R.id.txt_like);
                        TextView txt_like_name = relative_.findViewById(R.id.txt_like_name);

                        txt_posts.setText("" + response.body().getData().getPortfolioPosts());
                        // Zero and one take the singular label: 0 gives "0 Post", 1 gives "1
                        // Post", 2 gives "2 Posts". The likes label below follows the same rule.
                        if (response.body().getData().getPortfolioPosts() == 0 || response.body().getData().getPortfolioPosts() == 1) {
                            txt_post_name.setText("Post");
                        } else {
                            txt_post_name.setText("Posts");
                        }
                        txt_like.setText("" + response.body().getData().getPortfolioLikes());
                        if (response.body().getData().getPortfolioLikes() == 0 || response.body().getData().getPortfolioLikes() == 1) {
                            txt_like_name.setText("Like");
                        } else {
                            txt_like_name.setText("Likes");
                        }

                        TextView username = relative_.findViewById(R.id.txt_username);
                        // The header shows the first name only.
                        username.setText(response.body().getData().getFirstName());

                        TextView description = relative_.findViewById(R.id.txt_description);
                        // A null or empty description hides the view rather than leaving an empty
                        // line. The location below follows the same rule.
                        if (response.body().getData().getDescription() == null
                                || response.body().getData().getDescription().equalsIgnoreCase("")) {
                            description.setVisibility(View.GONE);
                        } else {
                            description.setVisibility(View.VISIBLE);
                            description.setText(response.body().getData().getDescription());
                        }

                        TextView location = relative_.findViewById(R.id.txt_location);
                        if (response.body().getData().getLocation() == null
                                || response.body().getData().getLocation().equalsIgnoreCase("")) {
                            location.setVisibility(View.GONE);
                        } else {
                            location.setVisibility(View.VISIBLE);
                            location.setText(response.body().getData().getLocation());
                        }


                        // getChildFragmentManager throws when the fragment is not attached, so the
                        // child fragment and tab setup are skipped then. The cached fields and the
                        // visibility changes below are still applied.
                        if (isAdded()) {
                            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container_);

                            final View viewProject = relative_.findViewById(R.id.view_project);
                            final View view_collection = relative_.findViewById(R.id.view_collection);

                            //initially setting the project view ON
                            view_collection.setVisibility(View.GONE);
                            // The project tab is the default; the branch below may switch the
                            // indicator to the collection tab.
                            viewProject.setVisibility(View.VISIBLE);

                            // On a refresh a shown projects child is rebuilt with the new projects,
                            // a collection child is kept, and the tab indicator is synced from its
                            // tag, so the selected tab survives a reload. Only the first load adds
                            // the projects fragment.
                            if (fragment instanceof ProjectsFragment || fragment instanceof CollectionNewFragment) {
                                Log.i("i'mhire", "if mai hoon" + fragment.getTag());
                                if (fragment.getTag()
                                        .equals(COLLECTION_FRAGMENT)) {
                                    view_collection.setVisibility(View.VISIBLE);
                                    viewProject.setVisibility(View.GONE);

                                } else if (fragment.getTag()
                                        .equals(PROJECT_FRAGMENT)) {
                                    view_collection.setVisibility(View.GONE);
                                    viewProject.setVisibility(View.VISIBLE);
                                    // commitAllowingStateLoss lets the transaction go through even
                                    // when the response arrives after the state was saved, where
                                    // commit would throw.
                                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_,
                                            ProjectsFragment.newInstance(response.body().getData().getProjects()),
                                            PROJECT_FRAGMENT).commitAllowingStateLoss();
                                }
                            } else {
                                // add fragment here
                                Log.i("i'mhire", "else mai hoon");
                                view_collection.setVisibility(View.GONE);
                                viewProject.setVisibility(View.VISIBLE);
                                // First load: the container is empty, so the projects fragment is
                                // added with the fetched projects.
                                getChildFragmentManager().beginTransaction().add(R.id.fragment_container_,
                                        ProjectsFragment.newInstance(response.body().getData().getProjects()),
                                        PROJECT_FRAGMENT).commitAllowingStateLoss();
                            }

                            LinearLayout linear_project = relative_.findViewById(R.id.linear_project);
                            // Both tab listeners are set again on every successful load. They
                            // therefore capture the newest response, and the project tab rebuilds
                            // from the newest project list.
                            linear_project.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    view_collection.setVisibility(View.GONE);
                                    viewProject.setVisibility(View.VISIBLE);
                                    Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container_);
                                    // Tapping the tab that is already shown does nothing;
                                    // otherwise the collection child is replaced by a new projects
                                    // fragment.
                                    if (!(fragment instanceof ProjectsFragment)) {
                                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_,
                                                ProjectsFragment.newInstance(response.body().getData().getProjects()), PROJECT_FRAGMENT).commit();
                                    }
                                }
                            });

                            LinearLayout collection = relative_.findViewById(R.id.linear_collection);
                            collection.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    view_collection.setVisibility(View.VISIBLE);
                                    viewProject.setVisibility(View.GONE);
                                    Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container_);
                                    // The collection fragment is created without arguments, so it
                                    // does not depend on this response.
                                    if (!(fragment instanceof CollectionNewFragment)) {
                                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_,
                                                CollectionNewFragment.newInstance(), COLLECTION_FRAGMENT).commit();
                                    }
                                }
                            });
                        }
                        // Stored only after the views are filled; from now on an offline refresh
                        // keeps this content visible.
                        response_ = response.body();
                        swipe_refresh.setRefreshing(false);
                        linear_.setVisibility(View.VISIBLE);
                        space_.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.GONE);
                    } else {
                        // A false success flag hides the content even when an earlier load
                        // succeeded, unlike the offline path, which keeps it.
                        swipe_refresh.setRefreshing(false);
                        space_.setVisibility(View.VISIBLE);
                        linear_.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.GONE);
                        Toast.makeText(relative_.getContext(), "Looks Like The Server Is " +
                                "Taking To Long To Respond\n" +
                                " Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                        Log.i("viewprofile", "not success");
                    }
                } else {
                    // A non-2xx status is handled the same way as a false success flag.
                    swipe_refresh.setRefreshing(false);
                    space_.setVisibility(View.VISIBLE);
                    linear_.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(relative_.getContext(), "Looks Like The Server Is " +
                            "Taking To Long To Respond\n" +
                            " Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                    Log.i("viewprofile", "response not successful");
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // Called when no HTTP response was obtained, such as on a network error, or when
                // the response could not be processed. The view falls back to the placeholder.
                swipe_refresh.setRefreshing(false);
                space_.setVisibility(View.VISIBLE);
                linear_.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(relative_.getContext(), "Looks Like The Server Is " +
                        "Taking To Long To Respond\n" +
                        " Please Try Again In Sometime", Toast.LENGTH_SHORT).show();
                Log.i("viewprofile", "failure: " + t.getLocalizedMessage() + "  " + t.getMessage() +
                        "  " + t.getCause());
            }
        });
    }
}
