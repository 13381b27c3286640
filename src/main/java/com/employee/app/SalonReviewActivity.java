/*
 * Shows an employee the reviews of a parlor: the average rating with a tinted star bar, a per-star
 * breakdown with proportional bars, and a paged review list filtered by parlor, employee and star
 * value. onCreate binds views, reads the stored login through getUserData and wires three
 * spinners; onCreate itself sends no request, so loading starts from spinner selections or the
 * retry button. Choosing a parlor or star value runs fetchParlor, which reloads the employee list,
 * picks the first employee and calls fetchData; choosing an employee calls fetchData directly. The
 * Retrofit callbacks and the scroll listener share parlorid, eId, star_check, currentPage,
 * isLoading, isLastPage and adapter, and every filter change resets currentPage to 1 before the
 * request.
 */
package com.employee.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.adapter.MyParlorStarreviewAdapter;
import com.employee.app.adapter.SalonReview;
import com.employee.app.helper.PaginationScrollListener;
import com.employee.app.models.Reviews.EmployeeList;
import com.employee.app.models.Reviews.EmployeeListResponseData;
import com.employee.app.models.Reviews.ParlorReviewResponse;
import com.employee.app.models.Reviews.RatingResponse;
import com.employee.app.models.Reviews.Rating_Count;
import com.employee.app.models.Settlement.Parlor_post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalonReviewActivity extends AppCompatActivity {

    /**
     * Intent extra key; onCreate reads its value into salon_id.
     */
    public static final String SALON_ID = "salon_id";
    private SalonReview adapter;
    private int sort = 1;
    /**
     * One-based page number sent with each review request. Filter changes set it back to 1 and the
     * scroll listener raises it. fetchData's callbacks use it to tell a first-page load, which
     * builds the header, listener and new adapter, from an appended page.
     */
    private int currentPage = 1;
    private LinearLayout linear_select_employee_;
    private LinearLayout linear_;
    private String salon_id;
    private RelativeLayout linear_content;
    private RatingBar rating_;
    private TextView txt_rating, txt_review;
    private CoordinatorLayout coordinator_;
    private LinearLayout parlor_spinner_layout;
    private ProgressBar progress_;
    private TextView txt_empty;
    private RecyclerView recycler_;
    LoginResponse login_response = null;
    /**
     * True once the latest review page held fewer than 15 entries; the scroll listener then stops
     * requesting pages.
     */
    private boolean isLastPage = false;
    /**
     * Set while a later page is in flight so the scroll listener does not start a second request;
     * cleared when that page arrives or fails while still current.
     */
    private boolean isLoading = false;
    private Spinner spinner, spinner_parlor, spinner_starwise;
    private ArrayList<EmployeeList> employeeLists;
    /**
     * Position in stars_review. 0 means all ratings, and 1 to 5 equal the star value sent as the
     * filter, since position i of that list holds the label for i stars.
     */
    int star_check = 0;
    /**
     * Employee id for review requests; set from the employee spinner or, after fetchParlor, from
     * the first employee in the reply.
     */
    String eId;
    /**
     * Parlor id sent with every request in this class.
     */
    String parlorid;
    AppEventsLogger logger;
    private Button btn_retry;
    /**
     * Labels for the star filter spinner; the index of each label is the value stored in
     * star_check.
     */
    private List<String> stars_review = Arrays.asList("All", "1 *", "2 *", "3 *", "4 *", "5 *");

    //FIREBASE
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salon_reviews);

        parlor_spinner_layout =  findViewById(R.id.parlor_spinner_layout);
        linear_select_employee_ =  findViewById(R.id.linear_select_employee_);
        spinner_parlor = (Spinner) findViewById(R.id.spinner_1);
        spinner_starwise = (Spinner) findViewById(R.id.spinner_starwise);

        setToolBar();

        // getUserData sets the visibility of parlor_spinner_layout and linear_select_employee_, so
        // it must run after both are bound above; called earlier it would touch null views.
        getUserData();

        salon_id = getIntent().getStringExtra(SALON_ID);
        coordinator_ =  findViewById(R.id.coordinator_);
        linear_ =  findViewById(R.id.linear_);
        linear_content =  findViewById(R.id.linear_content);
        rating_ =  findViewById(R.id.rating_);
        btn_retry =  findViewById(R.id.btn_retry);
        progress_ =  findViewById(R.id.progress_);
        txt_empty =  findViewById(R.id.txt_empty);
        recycler_ =  findViewById(R.id.recycler_);
        logger = AppEventsLogger.newLogger(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        spinner = (Spinner) findViewById(R.id.spinner_);
        txt_rating =  findViewById(R.id.txt_rating);
        txt_review =  findViewById(R.id.txt_review);
        // login_response is filled by getUserData; if no login is stored it remains null and
        // nothing is loaded. The first parlor is the default until the parlor spinner picks another.
        if (login_response == null) return;
        // Requires the stored login to list at least one parlor.
        parlorid = login_response.getBody().getParlorIds().get(0).getParlorid();

        // Retry reloads the employee list and then reviews through fetchParlor; currentPage is not
        // reset here, so the page reached before the failure is requested again.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchParlor();
            }
        });
        // Positions match employeeLists because fetchParlor stores that list and builds this
        // spinner's adapter from it. Old rows are cleared so the new page 1 replaces rather than
        // appends.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                currentPage = 1;
                eId = employeeLists.get(i).getEmployeeId();
                if (adapter != null) {
                    adapter.clearData();
                }
                fetchData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both adapters are built from the same lists the listeners below index, so a position
        // picked in a spinner maps to the same parlor or star value.
        spinner_parlor.setAdapter(new MyParlorSpinnerAdapter(this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
        spinner_starwise.setAdapter(new MyParlorStarreviewAdapter(this, R.layout.row_spinner, stars_review));
        // The request is asynchronous, so clearing the adapter after fetchParlor still happens
        // before any reply can be delivered on the main thread.
        spinner_starwise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                currentPage = 1;
                star_check = i;
                fetchParlor();

                if (adapter != null) {
                    adapter.clearData();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Switching parlor changes the set of employees, so fetchParlor reloads employees before
        // reviews; calling fetchData alone would still send an eId from the previous parlor.
        spinner_parlor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                currentPage = 1;
                parlorid = login_response.getBody().getParlorIds().get(i).getParlorid();
                fetchParlor();


                if (adapter != null) {
                    adapter.clearData();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Loads the login stored under loginDetail in SnappyDB and sets which filters are visible: the
     * parlor picker only for uType 1 with role 3, and the employee picker for every uType except
     * 3, whose reviews are requested by the stored user id. If the key is absent or SnappyDB
     * throws before the read, login_response stays null and onCreate stops early.
     */
    private void getUserData() {
        try {
            DB snappydb = DBFactory.open(getApplicationContext());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                if (login_response.getBody().getuType() == 1) {
                    if (login_response.getBody().getRole() == 3) {
                        parlor_spinner_layout.setVisibility(View.VISIBLE);
                    } else {
                        parlor_spinner_layout.setVisibility(View.GONE);
                    }
                } else {
                    parlor_spinner_layout.setVisibility(View.GONE);
                }

                if (login_response.getBody().getuType() == 3) {
                    linear_select_employee_.setVisibility(View.GONE);
                } else {
                    linear_select_employee_.setVisibility(View.VISIBLE);
                }
            }
            // The database is closed whether or not the login key exists.
            snappydb.close();
        } catch (SnappydbException se) {
            se.printStackTrace();
        }
    }

    /**
     * Requests the parlor's average rating and review total for parlorid and shows them in the
     * header; an unsuccessful reply, success false or a network failure hides the content and
     * shows the retry button. A successful reply also sets currentPage to 1.
     */
    private void fetchRating() {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);

        Call<RatingResponse> call = apiService.getResponse(parlorid);

        call.enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.i("salonrating", "I'm in the success");
                        currentPage = 1;
                        // The average arrives as a string and is parsed for the star bar. Tint
                        // thresholds: above 3 green, exactly 3 the snackbar color, below 3 the
                        // primary color, so 4.2 is green, 3.0 uses the snackbar color and 2.5 the
                        // primary color. Tinting needs API 21, so older devices keep the default
                        // tint.
                        double rating = Double.parseDouble(response.body().getData().getAvgRating());
                        rating_.setRating((float) rating);
                        if (rating > 3.0) {

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorGreen)));
                            }
                        }
                        // The checks do not overlap, so at most one tint is applied; a parsed 3.0
                        // compares equal to the float 3 exactly.
                        if (rating == (float) 3) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.snackbar)));
                            }
                        } else if (rating < 3.0) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorPrimary)));
                            }
                        }
                        txt_rating.setText(response.body().getData().getAvgRating());
                        // Unlike fetchData, the count here is the server's total field rather than
                        // the sum of the per-star counts.
                        txt_review.setText(response.body().getData().getTotal() + " Reviews");
                    } else {
                        Log.i("salonrating", "I'm in the else");
                        showSnackbar("Server Not Responding");
                        linear_content.setVisibility(View.GONE);
                        progress_.setVisibility(View.GONE);
                        txt_empty.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);

                    }
                } else {
                    Log.i("salonrating", "I'm in the else else");
                    showSnackbar("Server Not Responding");
                    linear_content.setVisibility(View.GONE);
                    progress_.setVisibility(View.GONE);
                    txt_empty.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                Log.i("salonrating", "I'm in the failure: " + t.getMessage() + " " + t.getCause());
                showSnackbar("Server Not Responding");
                linear_content.setVisibility(View.GONE);
                progress_.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * Rebuilds the per-star breakdown in linear_ with one inflated row per entry, walking the list
     * from last to first so the last entry becomes the top row. Each row shows the count, a bar
     * whose clip level is the entry's share of total, and a rating bar with as many stars as the
     * entry's id.
     */
    private void setRatingBar(List<Rating_Count> list, int total) {
        // Earlier rows are removed so repeated first-page loads do not stack duplicate breakdowns.
        linear_.removeAllViews();
        int size = list.size();
        for (int i = size - 1; i >= 0; i--) {
            // Inflating with a null parent means the row root's layout attributes are not applied;
            // addView at the end gives it default parameters.
            LinearLayout include = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.salon_review_top, null, false);
            TextView textView = (TextView) include.findViewById(R.id.txt_);
            textView.setText(list.get(i).getCount() + "");
            textView.setTypeface(null, Typeface.ITALIC);

            ImageView imageView = (ImageView) include.findViewById(R.id.img_);
            // ClipDrawable levels run from 0 to 10000, so the percentage is scaled by 100: a count
            // of 30 out of 120 gives 25.0 and level 2500, showing a quarter of the bar. With total
            // 0 and count 0 the double division yields NaN, which the int cast turns into 0.
            double value = ((double) list.get(i).getCount() / total) * 100;
            int clipLevel = (int) ((value / 100) * 10000);
            Log.i("valuesvalue", "value: " + value + " " + clipLevel + "  " + i + " " + size);
            // Bar color follows the star id: 4 and 5 green, 3 yellow, and any other id red.
            if (list.get(i).getId() == 5 || list.get(i).getId() == 4) {
                imageView.setBackground(ContextCompat.getDrawable(this, R.drawable.clip_green));
            } else if (list.get(i).getId() == 3) {
                imageView.setBackground(ContextCompat.getDrawable(this, R.drawable.clip_yellow));
            } else {
                imageView.setBackground(ContextCompat.getDrawable(this, R.drawable.clip_red));
            }

            // The cast relies on each clip drawable resource being a ClipDrawable; setLevel then
            // sets the visible fraction computed above.
            ClipDrawable drawable = (ClipDrawable) imageView.getBackground();
            drawable.setLevel(clipLevel);
            RatingBar rating = (RatingBar) include.findViewById(R.id.rating_);
            // numStars and rating both equal the id, so the row shows that many fully filled
            // stars.
            rating.setNumStars(list.get(i).getId());
            rating.setRating(list.get(i).getId());

            // Same tint thresholds as the header bar, applied to the integer id.
            if (list.get(i).getId() > 3) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    rating.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorGreen)));
                }
            }
            if (list.get(i).getId() == (float) 3) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    rating.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.snackbar)));
                }
            } else if (list.get(i).getId() < 3) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    rating.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorPrimary)));
                }
            }

            linear_.addView(include);
        }
    }


    /**
     * Loads one page of reviews for the current parlorid, currentPage and star_check. With
     * star_check 0 the unfiltered endpoint is used, otherwise the rating filter for that star
     * value. A user with uType 3 always sees their own reviews, through the stored user id; every
     * other user sees the reviews of the employee picked in eId.
     */
    private void fetchData() {
        progress_.setVisibility(View.VISIBLE);
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);

        Call<ParlorReviewResponse> call;
        // Snapshot of the page this request asks for; the callbacks compare it with currentPage to
        // recognise a reply that a newer filter change or page request has overtaken.
        final int page = currentPage;

        // Both endpoints take parlor, person and page; the filter variant adds star_check as the
        // star value.
        if (star_check == 0) {
            if (login_response.getBody().getuType() == 3) {
                call = apiService.getUserReviews(parlorid, BeuSalonsSharedPrefrence.getUserId(), currentPage);

            } else {
                call = apiService.getUserReviews(parlorid, eId, currentPage);
            }
        } else {
            if (login_response.getBody().getuType() == 3) {
                call = apiService.getRatingfilterReviews(parlorid, BeuSalonsSharedPrefrence.getUserId(), currentPage, star_check);
            } else {
                call = apiService.getRatingfilterReviews(parlorid, eId, currentPage, star_check);
            }
        }

        call.enqueue(new Callback<ParlorReviewResponse>() {
            @Override
            public void onResponse(Call<ParlorReviewResponse> call, final Response<ParlorReviewResponse> res) {

                // A response for a page that is no longer the current one is dropped.
                if (page != currentPage) {
                    return;
                }
                if (res.isSuccessful()) {
                    if (res.body().getSuccess()) {
                        double rating = Double.parseDouble(res.body().getData().getAvgRating());
                        int rating_status = (int) rating;

                        Log.v("rating", "rating is" + rating_status);
                        // An average of 0 is treated as no reviews: only the empty text is shown
                        // and the list, header and breakdown are left untouched.
                        if (rating == 0) {
                            linear_content.setVisibility(View.GONE);
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            txt_empty.setVisibility(View.VISIBLE);
                            Log.v("rating is zero", "if called" + rating_status);
                        } else {
                            linear_content.setVisibility(View.VISIBLE);
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            txt_empty.setVisibility(View.GONE);
                            // Page 1 rebuilds the header, breakdown, layout manager, scroll
                            // listener and adapter; later pages only append rows.
                            if (currentPage == 1) {
                                isLoading = false;
                                // A full page is 15 reviews: a first page of 15 lets scrolling
                                // request page 2, while a first page of 9 marks it as the last.
                                isLastPage = res.body().getData().getReviewData().size() < 15;
                                rating_.setRating((float) rating);
                                Log.v("salonreview", "rating: " + rating);
                                if (rating > 3.0) {

                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorGreen)));
                                    }
                                }
                                if (rating == 3) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.snackbar)));
                                    }
                                } else if (rating < 3) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorPrimary)));
                                    }
                                }
                                txt_rating.setText(res.body().getData().getAvgRating());
                                // The count shown is the sum of the per-star counts, for example
                                // counts 2, 0, 5, 10 and 3 show 20 Reviews; the same total scales
                                // the breakdown bars.
                                int total = 0;
                                for (int i = 0; i < res.body().getData().getRating_counts().size(); i++) {
                                    total = total + res.body().getData().getRating_counts().get(i).getCount();
                                }
                                Log.e("tag", "total is" + total);
                                txt_review.setText(total + " Reviews");
                                setRatingBar(res.body().getData().getRating_counts(), total);
                                // A new layout manager is created for each first page and handed
                                // to the scroll listener, so the listener measures scroll position
                                // against the manager actually attached.
                                LinearLayoutManager linear = new LinearLayoutManager(SalonReviewActivity.this, LinearLayoutManager.VERTICAL, false);
                                recycler_.setLayoutManager(linear);
                                // Listeners from earlier first-page loads are removed before the
                                // new one is added, so only one listener triggers loading.
                                recycler_.clearOnScrollListeners();
                                // The listener reads the activity's fields directly, so it sees
                                // isLoading and isLastPage as later pages update them.
                                recycler_.addOnScrollListener(new PaginationScrollListener(linear) {
                                    @Override
                                    protected void loadMoreItems() {
                                        if (!isLoading) {
                                            // isLastPage reflects the size of the latest page; once
                                            // a page holds fewer than 15 reviews, no further page is
                                            // requested. The isLoading flag is what keeps a
                                            // second request from starting while one is in flight.
                                            if (isLastPage) {
                                                isLoading = false;
                                            } else {
                                                isLoading = true;
                                                // addProgress appends a loading row; the reply for
                                                // the next page removes it again before appending
                                                // the new reviews.
                                                adapter.addProgress();
                                                // currentPage must be raised before fetchData so that
                                                // the next request asks for the following page.
                                                currentPage++;
                                                fetchData();
                                                Log.i("loadinghua", "im here now");
                                            }
                                        } else {
                                            Log.i("loadinghua", "im else now");
                                        }
                                    }

                                    @Override
                                    public boolean isLastPage() {
                                        return isLastPage;
                                    }

                                    @Override
                                    public boolean isLoading() {
                                        return isLoading;
                                    }

                                    @Override
                                    public int getTotalPageCount() {
                                        return 0;
                                    }
                                });
                                // A fresh adapter replaces any earlier one, so rows from a
                                // previous filter do not remain.
                                adapter = new SalonReview(SalonReviewActivity.this, res.body().getData().getReviewData());
                                recycler_.setAdapter(adapter);
                            } else {
                                // Later page: clearing isLoading lets the next scroll ask for
                                // more, and the loading row is swapped for the new reviews.
                                isLoading = false;
                                isLastPage = res.body().getData().getReviewData().size() < 15;
                                adapter.removeProgress();
                                adapter.addData(res.body().getData().getReviewData());
                            }
                            Log.v("rating is zero", "else called" + rating);
                        }
                    } else {
                        Log.i("salonreview", "else pe");
                        // A reply with success false is handled like an HTTP error: content hidden
                        // and retry offered.
                        showSnackbar("Server Not Responding");
                        linear_content.setVisibility(View.GONE);
                        progress_.setVisibility(View.GONE);
                        txt_empty.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("salonreview", "unsuccessful pe");
                    showSnackbar("Server Not Responding");
                    linear_content.setVisibility(View.GONE);
                    progress_.setVisibility(View.GONE);
                    txt_empty.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ParlorReviewResponse> call, Throwable t) {
                call.cancel();
                // Page 1 has no loading row, so only a later page that is still current undoes the
                // addProgress and isLoading set by the scroll listener.
                if (page > 1 && page == currentPage) {
                    isLoading = false;
                    adapter.removeProgress();
                }
                Log.i("salonreview", "failure pe" + t.getMessage() + "  " + t.getStackTrace() + "  " + t.getCause());
                showSnackbar("Server Not Responding");
                // Any failure, including one on a later page, hides the whole content and offers
                // retry.
                linear_content.setVisibility(View.GONE);
                progress_.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Reloads the employee list for the current parlorid, selects the first employee and then
     * loads page 1 of reviews. The result is handled only when the response succeeds; on failure
     * a message and the retry button are shown.
     */
    private void fetchParlor() {
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Parlor_post post = new Parlor_post();

        post.setUserId(login_response.getBody().getuId());
        Log.e("uId", login_response.getBody().getuId());

        Call<EmployeeListResponseData> call;

        // Employees are requested for the current parlorid; the reply's list becomes
        // employeeLists, which the employee spinner's listener indexes.
        call = apiService.getEmployee(parlorid);

        call.enqueue(new Callback<EmployeeListResponseData>() {
            @Override
            public void onResponse(Call<EmployeeListResponseData> call, Response<EmployeeListResponseData> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    employeeLists = response.body().getData();
                    // The spinner adapter and employeeLists hold the same list object, keeping
                    // spinner positions in step with the list.
                    spinner.setAdapter(new EmployeeAdpter(SalonReviewActivity.this, R.layout.row_spinner, employeeLists));
                    // An empty employee list shows the empty text instead of loading reviews.
                    if (!employeeLists.isEmpty()) {
                        // eId must be set before fetchData because the request for users other
                        // than uType 3 names this employee.
                        eId = employeeLists.get(0).getEmployeeId();
                        fetchData();
                    } else {
                        linear_content.setVisibility(View.GONE);
                        progress_.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.GONE);
                        txt_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeListResponseData> call, Throwable t) {

                call.cancel();
                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
                showSnackbar("Server Not Responding");
                linear_content.setVisibility(View.GONE);
                progress_.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Loads one page of reviews filtered by the given star value for parlorid, eId and currentPage
     * and renders the reply as fetchData does. Differences: the employee id is sent for every user
     * type, replies are not checked against the requested page, and whether scrolling asks for
     * another page is decided from the first page's reply held by the listener rather than from
     * isLastPage. The star value passed in is reused for each following page.
     */
    private void fetchStarwiseData(final int star_check) {
        progress_.setVisibility(View.VISIBLE);
        ApiInterface apiService = ServiceGenerator.getClient().create(ApiInterface.class);
        Call<ParlorReviewResponse> call;

        call = apiService.getRatingfilterReviews(parlorid, eId, currentPage, star_check);


        call.enqueue(new Callback<ParlorReviewResponse>() {
            @Override
            public void onResponse(Call<ParlorReviewResponse> call, final Response<ParlorReviewResponse> res) {

                if (res.isSuccessful()) {
                    if (res.body().getSuccess()) {
                        double rating = Double.parseDouble(res.body().getData().getAvgRating());
                        int rating_status = (int) rating;

                        Log.v("rating", "rating is" + rating_status);
                        if (rating == 0) {
                            linear_content.setVisibility(View.GONE);
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            txt_empty.setVisibility(View.VISIBLE);
                            Log.v("rating is zero", "if called" + rating_status);
                        } else {
                            linear_content.setVisibility(View.VISIBLE);
                            progress_.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.GONE);
                            txt_empty.setVisibility(View.GONE);
                            if (currentPage == 1) {
                                rating_.setRating((float) rating);
                                Log.v("salonreview", "rating: " + rating);
                                if (rating > 3.0) {

                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorGreen)));
                                    }
                                }
                                if (rating == 3) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.snackbar)));
                                    }
                                } else if (rating < 3) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        rating_.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(linear_.getContext(), R.color.colorPrimary)));
                                    }
                                }
                                txt_rating.setText(res.body().getData().getAvgRating());
                                int total = 0;
                                for (int i = 0; i < res.body().getData().getRating_counts().size(); i++) {
                                    total = total + res.body().getData().getRating_counts().get(i).getCount();
                                }
                                Log.e("tag", "total is" + total);
                                txt_review.setText(total + " Reviews");
                                setRatingBar(res.body().getData().getRating_counts(), total);
                                LinearLayoutManager linear = new LinearLayoutManager(SalonReviewActivity.this, LinearLayoutManager.VERTICAL, false);
                                recycler_.setLayoutManager(linear);
                                recycler_.addOnScrollListener(new PaginationScrollListener(linear) {
                                    @Override
                                    protected void loadMoreItems() {
                                        if (!isLoading) {
                                            // res is the first page's reply captured by this
                                            // listener; if it held 15 or more entries, each later
                                            // scroll that finds isLoading clear requests another
                                            // page.
                                            if (res.body().getData().getReviewData().size() < 15) {
                                                isLoading = false;

                                            } else {
                                                isLoading = true;
                                                adapter.addProgress();
                                                currentPage++;
                                                fetchStarwiseData(star_check);
                                                Log.i("loadinghua", "im here now");
                                            }
                                        } else {
                                            Log.i("loadinghua", "im else now");
                                        }
                                    }

                                    @Override
                                    public boolean isLastPage() {
                                        return isLastPage;
                                    }

                                    @Override
                                    public boolean isLoading() {
                                        return isLoading;
                                    }

                                    @Override
                                    public int getTotalPageCount() {
                                        return 0;
                                    }
                                });

                                adapter = new SalonReview(SalonReviewActivity.this, res.body().getData().getReviewData());
                                recycler_.setAdapter(adapter);

                            } else {
                                isLoading = false;
                                adapter.removeProgress();
                                adapter.addData(res.body().getData().getReviewData());
                            }
                            Log.v("rating is zero", "else called" + rating);
                        }
                    } else {
                        Log.i("salonreview", "else pe");
                        showSnackbar("Server Not Responding");
                        linear_content.setVisibility(View.GONE);
                        progress_.setVisibility(View.GONE);
                        txt_empty.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("salonreview", "unsuccessful pe");
                    showSnackbar("Server Not Responding");


                    linear_content.setVisibility(View.GONE);
                    progress_.setVisibility(View.GONE);
                    txt_empty.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ParlorReviewResponse> call, Throwable t) {
                call.cancel();
                Log.i("salonreview", "failure pe" + t.getMessage() + "  " + t.getStackTrace() + "  " + t.getCause());
                showSnackbar("Server Not Responding");
                linear_content.setVisibility(View.GONE);
                progress_.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Spinner adapter showing each employee's name in row_spinner, both in the closed spinner and
     * in its drop-down; it keeps the list passed in so getCustomView reads names at the same
     * positions the adapter reports.
     */
    public class EmployeeAdpter extends ArrayAdapter<EmployeeList> {
        Activity con;
        List<EmployeeList> login_emp_ids;

        public EmployeeAdpter(Activity con, int txtViewResourceId, List<EmployeeList> login_emp_id) {
            super(con, txtViewResourceId, login_emp_id);
            this.con = con;
            this.login_emp_ids = login_emp_id;

        }

        @Override
        public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * A new row is inflated on every call and cnvtView is not reused; prnt supplies layout
         * parameters only, since attachToRoot is false.
         */
        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = con.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row_spinner, prnt, false);
            TextView txtview = (TextView) mySpinner.findViewById(R.id.txt_spinner);
            txtview.setText(login_emp_ids.get(pos).getName());
            return mySpinner;
        }
    }

    /**
     * Shows msg in coordinator_ for 4500 ms, a custom duration in milliseconds that Snackbar.make
     * accepts, with the message text at size 13 and without forced capitals.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar
                .make(coordinator_, msg, 4500);
        TextView snackbarTv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTv.setTextSize(13);
        snackbarTv.setAllCaps(false);
        snackbar.show();
    }

    /**
     * Installs the toolbar as the action bar with a white title reading Review and an up arrow,
     * which onOptionsItemSelected treats as back. The title font is applied only when the action
     * bar exists.
     */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Review");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }

    /**
     * The home item is the toolbar's up arrow; it acts like the back button and consumes the
     * event, while other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Wraps the base context with ViewPump so layout inflation in this activity passes through
     * ViewPump's interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
