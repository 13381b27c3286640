/*
 * Shows a list of tags, each with a checkbox, and lets the user toggle a tag by tapping its row.
 * Selection lives in two places: the isSelected flag on each Tags item, which drives the checkbox
 * on every bind, and selectedList, which maps a tag id to its name and is read by the caller
 * through getTagsData.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Data;
import com.employee.app.models.PortfolioApp.Upload.TagsCollection.Tags;

import java.util.HashMap;

public class TagsListAdapter extends RecyclerView.Adapter<TagsListAdapter.ViewHolder> {

    private Activity activity;
    private Data tagsResponse;
    /**
     * Maps tag id to tag name for tags turned on by row taps. Only the click handler fills it, so
     * it starts empty even when items arrive already selected.
     */
    private HashMap<String, String> selectedList = new HashMap<>();

    public TagsListAdapter(Activity activity, Data tagsResponse) {
        this.activity = activity;
        this.tagsResponse = tagsResponse;
    }

    /**
     * Returns the live map, so later taps keep changing what the caller holds.
     */
    public HashMap<String, String> getTagsData() {
        return selectedList;
    }

    @Override
    public int getItemCount() {
        return tagsResponse.getTags().size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Tags tagsData = tagsResponse.getTags().get(position);

        LinearLayout tagRow = holder.linear_;
        final TextView txt_ = tagRow.findViewById(R.id.txt_);
        final CheckBox checkBox_ = tagRow.findViewById(R.id.checkBox_);
        txt_.setText(tagsData.getTagName());

        // A tap flips the model flag, the checkbox and the map entry together, so tapping twice
        // adds the same id and then removes it.
        tagRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagsResponse.getTags().get(position).isSelected()) {
                    tagsResponse.getTags().get(position).setSelected(false);
                    checkBox_.setChecked(false);
                    selectedList.remove(tagsData.getId());
                } else {
                    tagsResponse.getTags().get(position).setSelected(true);
                    checkBox_.setChecked(true);
                    selectedList.put(tagsData.getId(), tagsData.getTagName());
                }
            }
        });
        // Resets the checkbox from the model on each bind, because a recycled row may still show
        // another tag's state.
        if (tagsResponse.getTags().get(position).isSelected()) {
            checkBox_.setChecked(true);
        } else {
            checkBox_.setChecked(false);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_tags_adapter, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_ = itemView.findViewById(R.id.linear_);
        }
    }
}
