/*
 * Stand-in for the Places SDK's autocomplete screen: a search field and a list of suggestions
 * from the same Geocoder-backed search as PlacesClient. Choosing a suggestion fetches its place
 * and finishes with RESULT_OK and the Place in the result Intent; a failed search or fetch
 * finishes with RESULT_ERROR and its Status; Back finishes with RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen is a bare search field over a one-line list, built in code, without the match
 * highlighting, secondary text or attribution that the SDK's screen shows.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
    private final List<String> placeIds = new ArrayList<>();
    private PlacesClient placesClient;
    private ArrayAdapter<String> adapter;
    private List<Place.Field> fields;
    private String country;
    private TypeFilter typeFilter;
    /** Counts searches, so that only the answer to the latest one is shown. */
    private int searchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placesClient = Places.createClient(this);

        Intent intent = getIntent();
        fields = new ArrayList<>();
        List<String> fieldNames = intent.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fieldNames != null) {
            for (String name : fieldNames) {
                fields.add(Place.Field.valueOf(name));
            }
        }
        country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY);
        String filter = intent.getStringExtra(Autocomplete.EXTRA_TYPE_FILTER);
        typeFilter = filter != null ? TypeFilter.valueOf(filter) : null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        // The hint is fixed English text, where the SDK's screen uses its own localized text.
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(placeIds.get(position));
            }
        });
    }

    private void search(String query) {
        final int search = ++searchCount;
        if (query.isEmpty()) {
            show(new ArrayList<AutocompletePrediction>());
            return;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountry(country)
                .setTypeFilter(typeFilter)
                .setSessionToken(token)
                .build();
        placesClient.findAutocompletePredictions(request).addOnCompleteListener(this,
                new OnCompleteListener<FindAutocompletePredictionsResponse>() {
                    @Override
                    public void onComplete(Task<FindAutocompletePredictionsResponse> task) {
                        if (search != searchCount) {
                            return;
                        }
                        if (task.isSuccessful()) {
                            show(task.getResult().getAutocompletePredictions());
                        } else {
                            finishWithError(task.getException());
                        }
                    }
                });
    }

    private void show(List<AutocompletePrediction> predictions) {
        placeIds.clear();
        adapter.clear();
        for (AutocompletePrediction prediction : predictions) {
            placeIds.add(prediction.getPlaceId());
            adapter.add(prediction.getPrimaryText(null).toString());
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(String placeId) {
        placesClient.fetchPlace(FetchPlaceRequest.builder(placeId, fields).build()).addOnCompleteListener(this,
                new OnCompleteListener<FetchPlaceResponse>() {
                    @Override
                    public void onComplete(Task<FetchPlaceResponse> task) {
                        if (task.isSuccessful()) {
                            Intent result = new Intent();
                            result.putExtra(Autocomplete.EXTRA_PLACE, task.getResult().getPlace());
                            setResult(RESULT_OK, result);
                            finish();
                        } else {
                            finishWithError(task.getException());
                        }
                    }
                });
    }

    private void finishWithError(Exception e) {
        Status status = e instanceof ApiException ? ((ApiException) e).getStatus()
                : new Status(CommonStatusCodes.ERROR, String.valueOf(e));
        Intent result = new Intent();
        result.putExtra(Autocomplete.EXTRA_STATUS, status);
        setResult(RESULT_ERROR, result);
        finish();
    }
}
