/*
 * Stand-in for the Places SDK's place search (what Places.createClient returns): suggestions come
 * from Android's Geocoder (getFromLocationName with the query, at most 5, kept to the requested
 * country), each under a new place id; fetchPlace answers for the ids handed out so far in this
 * process, whichever client handed them out. A failed lookup or an unknown id fails the Task with
 * an ApiException.
 */
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Of a search, only the query and country are read; the type filter and session token are ignored,
 * and addresses with no country code pass the country check.
 */
public class GeocoderPlacesClient implements PlacesClient {

    private static final int MAX_RESULTS = 5;
    /** Every place id handed out in this process, with the address it stands for. */
    private static final Map<String, Address> PLACES = Collections.synchronizedMap(new HashMap<String, Address>());

    private final Context context;

    public GeocoderPlacesClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        final TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        String query = request.query != null ? request.query : "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    source.trySetResult(toPredictions(request, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    source.trySetException(new ApiException(new Status(CommonStatusCodes.ERROR, errorMessage)));
                }
            });
        } else {
            try {
                // Below API 33 the lookup blocks the calling thread, and the returned Task is
                // already complete, whereas the SDK answers later.
                source.trySetResult(toPredictions(request, geocoder.getFromLocationName(query, MAX_RESULTS)));
            } catch (IOException e) {
                source.trySetException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
            }
        }
        return source.getTask();
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Address address = PLACES.get(request.placeId);
        if (address == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "NOT_FOUND: unknown place id " + request.placeId)));
        }
        List<Place.Field> fields = request.placeFields;
        LatLng latLng = address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
        return Tasks.forResult(new FetchPlaceResponse(new Place(
                fields.contains(Place.Field.ID) ? request.placeId : null,
                fields.contains(Place.Field.NAME) ? nameOf(address) : null,
                fields.contains(Place.Field.ADDRESS) ? formattedAddressOf(address) : null,
                fields.contains(Place.Field.LAT_LNG) ? latLng : null)));
    }

    private static FindAutocompletePredictionsResponse toPredictions(FindAutocompletePredictionsRequest request,
                                                                     List<Address> addresses) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (request.country != null && address.getCountryCode() != null
                        && !request.country.equalsIgnoreCase(address.getCountryCode())) {
                    continue;
                }
                // The same address gets a new id on every search, unlike the SDK's place ids,
                // which stay the same for a place.
                String placeId = UUID.randomUUID().toString();
                PLACES.put(placeId, address);
                predictions.add(new AutocompletePrediction(placeId, nameOf(address), request.query));
            }
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }

    /** The feature name, else the first address line, else the locality. */
    private static String nameOf(Address address) {
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        return address.getLocality() != null ? address.getLocality() : "";
    }

    /** The address lines joined by ", ", else the known parts from locality to country. */
    private static String formattedAddressOf(Address address) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            parts.add(address.getAddressLine(i));
        }
        if (parts.isEmpty()) {
            for (String part : new String[]{address.getFeatureName(), address.getLocality(),
                    address.getAdminArea(), address.getCountryName()}) {
                if (part != null && !parts.contains(part)) {
                    parts.add(part);
                }
            }
        }
        return TextUtils.join(", ", parts);
    }
}
