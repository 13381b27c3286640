/*
 * Shows three collection rows, each holding a horizontal carousel of images. Every row gets its
 * own AdapterImgCollection built from the same list given to this adapter, so all rows show the
 * same items. Holder fields are filled through ButterKnife by the generated
 * MyViewHolder_ViewBinding.
 */
package com.employee.app.adapter.portfolio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;

import java.util.List;

public class AdapterNewCollection extends RecyclerView.Adapter<AdapterNewCollection.MyViewHolder> {

    Activity act;
    private List list;

    public AdapterNewCollection(Activity act, List list) {
        this.act = act;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_collections, parent, false);
        MyViewHolder vh = new MyViewHolder(itemview);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A new image adapter and layout manager are created on every bind, replacing those a
        // recycled holder carried.
        AdapterImgCollection imgCollection = new AdapterImgCollection(act, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                act, LinearLayoutManager.HORIZONTAL, false);
        holder.recycler_.setLayoutManager(layoutManager);
        holder.recycler_.setAdapter(imgCollection);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever the size of the list.
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCollectionName;
        TextView txtProjectName;
        TextView txtViewFollow;
        RecyclerView recycler_;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four package-private fields through the generated binding; it throws if
            // any of the bound ids is absent from row_new_collections.
            ButterKnife.bind(this, itemView);
        }
    }
}
