/*
 * Search screen for picking a location. Typing in the search box asks the Places autocomplete
 * service for region predictions and fills the shared list shown by ParlorsSearchListAdapter. A
 * saved-locality row is shown when the box is empty or text is deleted. The loading and
 * loadingRequired flags let only one request run at a time, and an edit made during a request
 * triggers one more fetch when it completes. Tapping the current-location row posts a CurrentEvent
 * and closes the screen, while a tapped suggestion is handled inside the adapter.
 */
package com.employee.app.appointments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.Utility.Utility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class SearchAreaActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {


    @BindView(R.id.etx_search)
    EditText etx_search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GoogleApiClient googleApiClient;
    private Retrofit retrofit;
    private int retryFetchData = 0;
    private static final String TAG = "Search";
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, then
     * notifyDataSetChanged redraws the list.
     */
    private List<SearchParlorModel> listData = new ArrayList<>();
    private ParlorsSearchListAdapter parlorsSearchListAdapter;
    Activity activity;


    @BindView(R.id.progress)
    ProgressBar progressWheel;
    AutocompleteSessionToken token;
    /**
     * loading is true while a prediction request is outstanding; loadingRequired records that the
     * text changed in the meantime.
     */
    Boolean loading = false, loadingRequired = false;
    private PlacesClient placesClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, since setToolBar and ButterKnife.bind both look up views
        // in this layout.
        setContentView(R.layout.activity_search_parlor);
        setToolBar();
        ButterKnife.bind(this);
        activity = this;

        // Places must be initialized before createClient is called below.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        // Create a new Places client instance.
        placesClient = Places.createClient(this);

        Bundle bundle = getIntent().getExtras();
        // One session token is kept for the whole screen and passed with every prediction request.
        token = AutocompleteSessionToken.newInstance();


        etx_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("asd", etx_search.getText().toString());
                // count is the number of characters just inserted, so any deletion (count 0), not
                // only an empty box, drops the predictions and leaves just the saved-locality row.
                if (count == 0) {
                    listData.clear();
                    addLocalDataAndUpdateAdapter();
                } else if (!loading) {
                    fetchData();
                } else {
                    // Example: typing 'a' starts a fetch; typing 'b' before it answers only sets
                    // this flag; when 'a' completes, one fetch runs for 'ab'.
                    loadingRequired = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        parlorsSearchListAdapter = new ParlorsSearchListAdapter(listData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(parlorsSearchListAdapter);

        // Shows the saved-locality row before any text is typed; the list is empty at this point.
        addLocalDataAndUpdateAdapter();

        LinearLayout linear_my_location = findViewById(R.id.linear_my_location);
        linear_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 200 ms after the tap, while finish() below runs immediately, so
                        // subscribers get the event as the screen closes.
                        EventBus.getDefault().post(new CurrentEvent(true));

                    }
                }, 200);
                activity.finish();

            }
        });


    }

    /**
     * Drops the final character; an empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }


    private void fetchData() {
        progressWheel.setVisibility(View.VISIBLE);
        loading = true;
        // Old results are cleared before the request, so successful predictions replace them
        // rather than join them.
        if (listData != null) listData.clear();


        final LatLng southwest = new LatLng(-33.880490, 151.184363);
        final LatLng northeast = new LatLng(-33.858754, 151.229596);
        RectangularBounds locationBias = RectangularBounds.newInstance(southwest, northeast);

        // The query is the current text in lower case, limited to regions within the country code
        // set here.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest
                .builder()
                .setCountry("in")
                .setTypeFilter(TypeFilter.REGIONS)
                .setSessionToken(token)
                .setQuery(etx_search.getText().toString().toLowerCase())
                .build();


        // The thread only hands the work back to the UI thread, so the request and all its
        // listeners run on the main thread, where the list and adapter may be changed.
        Thread thread = new Thread() {

            @Override
            public void run() {

                SearchAreaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
                            // Each prediction becomes a row titled with its primary text minus ',
                            // India' and holding a non-null place ID, so the adapter takes the
                            // Places lookup path for it.
                            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {

                                Log.e("Search name", prediction.getPlaceId());
                                Log.i("Search", prediction.getPrimaryText(null).toString());

                                String tempName = prediction.getPrimaryText(null).toString();

                                SearchParlorModel model = new SearchParlorModel();

                                model.setTitle("" + GFG.removeWord(tempName,", India"));
                                model.setPlaceId(prediction.getPlaceId() + "");
                                Log.i("investigatinggg","valluein place id: " + prediction.getPrimaryText(null).toString());
                                listData.add(model);

                                parlorsSearchListAdapter.notifyDataSetChanged();


                            }
                        }).addOnFailureListener((exception) -> {
                            if (exception instanceof ApiException) {
                                ApiException apiException = (ApiException) exception;
                                Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                            }
                        }).addOnCompleteListener((task) -> {
                            // Runs when the request answers, so the spinner hides and a pending
                            // query starts only after this one is done.
                            progressWheel.setVisibility(View.GONE);
                            loading = false;
                            if (loadingRequired) {
                                loadingRequired = false;
                                fetchData();
                            }
                        });


                    }
                });


            }
        };


        // With empty text no request is made. The flags reset, the spinner hides and only the
        // saved-locality row stays, since the list was just cleared.
        if (etx_search.getText().toString().equals("")) {
            loading = false;
            addLocalDataAndUpdateAdapter();
            progressWheel.setVisibility(View.GONE);
            loadingRequired = false;
        } else {
            thread.start();
        }
    }

    /**
     * Appends rather than replaces: callers clear the list first when they want this row alone.
     * The row has no place ID and is marked as last search, which the adapter treats as
     * close-only.
     */
    private void addLocalDataAndUpdateAdapter() {
        SearchParlorModel model = new SearchParlorModel();
        model.setTitle(BeuSalonsSharedPrefrence.getAddressLocalty());
        model.setLastSearch(true);
        listData.add(model);
        parlorsSearchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Must run after setContentView because it finds the toolbar in the current layout.
     */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search Locations");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }
    }
}
