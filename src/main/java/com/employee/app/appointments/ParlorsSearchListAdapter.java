/*
 * Lists place suggestions for the search screen and turns a tapped row into a result. Each bound
 * row stores its position as the container's tag, and one shared click listener reads it back and
 * hides the keyboard. The listener then either closes the activity for the saved-locality row or
 * fetches the place by ID through the Places client. A successful fetch posts a
 * HomeAddressChangedEvent with the place name and coordinates and finishes the activity. The list
 * is the activity's own, held by reference, so it changes as the activity refills it.
 */
package com.employee.app.appointments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ParlorsSearchListAdapter extends RecyclerView.Adapter<ParlorsSearchListAdapter.MyViewHolder> {


    static final String TAG = ParlorsSearchListAdapter.class.getSimpleName();
    List<SearchParlorModel> listData;
    Activity activity;
    /**
     * Set in onCreateViewHolder; a click can only come from a row created there, so the client
     * exists before the listener uses it.
     */
    PlacesClient placesClient;

    public ParlorsSearchListAdapter(List<SearchParlorModel> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }


    View.OnClickListener openParlorList = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Posting the keyboard hide with zero delay runs it after this click has been handled,
            // on the main looper.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if ((activity != null) && (inputManager != null) && (activity.getCurrentFocus() != null)) {
                        inputManager.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
                    }
                }
            }, 0);

            // Reads the position stored by onBindViewHolder; the cast needs that tag set on every
            // clickable container.
            int position = (Integer) view.getTag();
            Log.i("investigati", "Value in getparlor: " + listData.get(position).getTitle() + " parlor id: " + listData.get(position).getPlaceId());
            // A null place ID marks the saved-locality row built by the activity. That row just
            // closes the screen, and a null ID on any other row does nothing.
            if(listData.get(position).getPlaceId() == null) {
                if(listData.get(position).isLastSearch()) {
                    Log.i("investigati", "in the last serach yes");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 200);
                    activity.finish();
                }
            } else {

                // Specify the fields to return.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

                // Construct a request object, passing the place ID and fields array.
                FetchPlaceRequest request = FetchPlaceRequest.builder(listData.get(position).getPlaceId(), placeFields)
                        .build();
                // Only the name and coordinates are read on success; the ID and address are
                // requested as well.
                placesClient.fetchPlace(request)
                        .addOnSuccessListener((response) -> {
                            Place place = response.getPlace();
                            Log.i(TAG, "Place found: " + place.getName());
                            Handler handler = new Handler();
                            // The event is posted 200 ms later on the main looper, while finish()
                            // below runs at once, so subscribers get it as this screen is closing.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new HomeAddressChangedEvent(place.getName(),String.valueOf(place.getLatLng().latitude),String.valueOf(place.getLatLng().longitude)));

                                }
                            }, 200);


                            activity.finish();


                        })
                        .addOnFailureListener((exception) -> {
                            // Every failure is logged, and the user is told the place could not be loaded.
                            if (exception instanceof ApiException) {
                                ApiException apiException = (ApiException) exception;
                                int statusCode = apiException.getStatusCode();
                                Log.e(TAG, "Place not found: " + exception.getMessage());
                            } else {
                                Log.e(TAG, "Place lookup failed", exception);
                            }
                            Toast.makeText(activity, "Could not load this place. Please try again.", Toast.LENGTH_SHORT).show();
                        });
            }


        }
    };


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parlor_search_list_view_holder, parent, false);
        // A new client is made for every holder created, and the field keeps the latest one.
        placesClient = Places.createClient(parent.getContext());
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText(listData.get(position).getTitle());

        holder.txt_location.setText("Location");
        holder.txt_location.setTextColor(ContextCompat.getColor(holder.txt_location.getContext(),R.color.colorPrimaryText));
        // The tag is rewritten on each bind so a recycled container reports its current position.
        holder.container.setTag(position);
        holder.container.setOnClickListener(openParlorList);
        // The last row hides its bottom border, and the else branch restores it because a recycled
        // holder may have been last before. Example: with 4 rows, position 3 hides it and
        // positions 0 to 2 show it.
        if (listData.size() - 1 == position) {
            holder.view_border.setVisibility(View.GONE);
        } else {
            holder.view_border.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.location)
        TextView txt_location;
        @BindView(R.id.view_border)
        View view_border;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // ParlorsSearchListAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
