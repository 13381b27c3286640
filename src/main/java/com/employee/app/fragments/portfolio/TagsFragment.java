/*
 * Shows a dialog that lists tags decoded from the "tags" JSON argument and, on Next, hands the
 * user's choices to other screens through EventBus. The adapter holds the selection state. The
 * click handler reads it as a map, wraps it in a SelectedTagsEvent, posts it on the default bus
 * and closes the dialog. Only subscribers registered when Next is tapped receive the event.
 */
package com.employee.app.fragments.portfolio;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.SelectedTagsEvent;
import com.employee.app.R;
import com.employee.app.adapter.TagsListAdapter;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Data;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TagsFragment extends DialogFragment {

    /**
     * Stays null when the arguments lack "tags", and is passed to the adapter as is.
     */
    private Data tagsResponse;

    public TagsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle=getArguments();

        if(bundle!=null){
            if(bundle.containsKey("tags")){
                Log.i("tagsStuff","i'm in bundle of tags fragment");
                tagsResponse=new Gson().fromJson(bundle.getString("tags",null),Data.class);
            }
        }

        View rootView = inflater.inflate(R.layout.fragment_tags, container, false);

        RecyclerView recyclerView=rootView.findViewById(R.id.recycler_view_tags);
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        final TagsListAdapter adapter=new TagsListAdapter(getActivity(),tagsResponse);
        recyclerView.setAdapter(adapter);

        TextView txt_next=rootView.findViewById(R.id.txt_next);
        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read only at this moment, so choices made before the tap are
                // all included.
                HashMap<String,String> hashMap=adapter.getTagsData();
                SelectedTagsEvent event=new SelectedTagsEvent();
                event.setSelectedTags(hashMap);
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
        return rootView;
    }
}
