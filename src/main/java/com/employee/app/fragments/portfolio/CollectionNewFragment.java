/*
 * Shows a vertical list backed by AdapterNewCollection, built from the list field once the layout
 * is inflated.
 */
package com.employee.app.fragments.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.portfolio.AdapterNewCollection;

import java.util.List;

public class CollectionNewFragment extends Fragment {


    private AdapterNewCollection adapterNewCollection;
    private RecyclerView recyclerViewCollection;
    private List list;

    /**
     * The arguments Bundle is empty, so the fragment keeps no state across recreation.
     */
    public static CollectionNewFragment newInstance() {
        CollectionNewFragment frag = new CollectionNewFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_new_collections, container, false);
        recyclerViewCollection = view.findViewById(R.id.recycler_collection);
        // inItView uses recyclerViewCollection, so it has to run after the view lookup above.
        inItView();
        return view;
    }

    private void inItView() {
        adapterNewCollection = new AdapterNewCollection(getActivity(), list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCollection.setLayoutManager(layoutManager);
        recyclerViewCollection.setAdapter(adapterNewCollection);
    }
}
