/*
 * A dialog that lets the user pick a collection. It decodes a Data object from the JSON string
 * argument "collections" with Gson and lists it through CollectionsListAdapter. Tapping next posts
 * a SelectedCollectionEvent with the adapter's collection id and name on the default EventBus,
 * then dismisses the dialog.
 */
package com.employee.app.fragments.portfolio;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.CollectionsListAdapter;
import com.employee.app.Events.SelectedCollectionEvent;
import com.employee.app.R;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Data;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class CollectionsFragment extends DialogFragment {


    /**
     * This stays null when there are no arguments or no "collections" key, and the adapter is then
     * built with null.
     */
    private Data response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("collections")) {
                Log.i("collectionsstuff", "i'm in bundle of tags fragment: " + b.getString("collections", null));
                Gson gson = new Gson();
                // The JSON is decoded again on every onCreateView, so a recreated dialog rebuilds
                // response from its arguments.
                response = gson.fromJson(b.getString("collections", null), Data.class);
            }
        }
        View view = inflater.inflate(R.layout.fragment_collections, container, false);

        RecyclerView recycler_view_collections = view.findViewById(R.id.recycler_view_collections);
        recycler_view_collections.setHasFixedSize(true);
        recycler_view_collections.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This is final so the click listener can query the adapter when the tap happens.
        final CollectionsListAdapter adapter = new CollectionsListAdapter(getActivity(), response);
        recycler_view_collections.setAdapter(adapter);
        TextView txt_next = view.findViewById(R.id.txt_next);
        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("collectionsstuff", "i'm in next");
                SelectedCollectionEvent event = new SelectedCollectionEvent();
                // Id and name are read at tap time, not when the view is built.
                event.setId(adapter.getCollectionId());
                event.setName(adapter.getCollectionName());
                EventBus.getDefault().post(event);
                dismiss();

            }
        });

        return view;
    }


}
