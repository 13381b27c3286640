/*
 * Lists Collection entries in a RecyclerView, one row each, using the same two-text row layout as
 * the sales list. onCreateViewHolder inflates the row and builds MyViewHolder, whose ButterKnife
 * binding fills the two TextView fields. onBindViewHolder writes each entry's mode on the left and
 * its amount, prefixed with ₹, on the right. getItemCount reads the size of the list held by
 * reference, so later changes to that list change the row count.
 */
package com.employee.app.adapter.DailyReport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.DailyReport.Collection;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {

    Activity act;
    List<Collection> collectionList;

    public CollectionAdapter(Activity act, List<Collection> collectionList) {
        this.act = act;
        this.collectionList = collectionList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView handles attaching; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_report_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // An amount of 250 appears as ₹250. Concatenation turns the value into text before setText
        // sees it.
        holder.txtViewAmount.setText("₹"+collectionList.get(position).getAmount());
        holder.txtViewCommudity.setText(collectionList.get(position).getMode());

    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_commudity)
        TextView txtViewCommudity;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder's TextView fields are null until this call assigns them.
            ButterKnife.bind(this,itemView);
        }
    }
}
