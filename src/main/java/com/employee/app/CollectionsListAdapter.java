/*
 * Lists the collections in a Data response as rows with a radio button and records the tapped one
 * as the single selection. The selection lives in two places. Each Collection item's selected flag
 * drives the radio state at bind time, while collectionId and collectionName are what callers read
 * through the getters. A tap marks the tapped item selected, clears the flag on all the others in
 * updateView and rebinds every row.
 */
package com.employee.app;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Collection;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Data;

public class CollectionsListAdapter extends RecyclerView.Adapter<CollectionsListAdapter.ViewHolder> {
    private Activity activity;
    private Data response;
    /**
     * Both stay empty until a row is tapped; they are not set from any selected flag already
     * present in the data.
     */
    private String collectionId = "", collectionName ="";

    public CollectionsListAdapter(Activity activity, Data response) {
        this.activity = activity;
        this.response = response;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {

        final Collection data = response.getCollection().get(pos);

        final LinearLayout linear_ = holder.linear_;
        final TextView txt_ = linear_.findViewById(R.id.txt_);
        final RadioButton radio_ = linear_.findViewById(R.id.radio_);

        txt_.setText(data.getCollName());

        linear_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                collectionId = data.getId();
                collectionName = data.getCollName();

                response.getCollection().get(pos).setSelected(true);
                updateView(pos);

            }
        });

        // The radio is set in both branches on every bind, because a recycled row would otherwise
        // keep the checked state of the row it last showed.
        if(response.getCollection().get(pos).isSelected()) {
            radio_.setChecked(true);
        } else {
            radio_.setChecked(false);
        }

    }

    private void updateView(int position) {
        Log.i("collectionsstuff", "vlaue :"+response.getCollection().size());
        for (int count = 0; count < response.getCollection().size(); count++) {

            // Compares by reference, so only the object at position keeps its flag, and every
            // other item is cleared even if it is equal to it.
            if (response.getCollection().get(count) != response.getCollection().get(position)) {
                response.getCollection().get(count).setSelected(false);
            }
        }
        // Rebinds every row so each radio reflects the new flags.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linear_ = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_collection_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(linear_);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return response.getCollection().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_ = itemView.findViewById(R.id.linear_);
        }
    }
}
