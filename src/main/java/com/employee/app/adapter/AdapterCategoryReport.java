/*
 * Shows one row per service category with its key, count and revenue, reusing the service-report
 * row layout. The list comes from the constructor and is only read. Each holder gets its TextViews
 * through ButterKnife and the generated binding class.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.ServiceReport.ServiceCategoryData;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategoryReport extends RecyclerView.Adapter<AdapterCategoryReport.MyViewHolder> {

    private List<ServiceCategoryData> serviceCategoryData = new ArrayList<>();
    Activity activity;

    public AdapterCategoryReport(Activity myActivity, List<ServiceCategoryData> listCat) {
        serviceCategoryData = listCat;
        activity = myActivity;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtViewDepName.setText(serviceCategoryData.get(position).getKey());
        // The count is turned into text first, so setText does not treat a number as a string
        // resource id.
        holder.txtViewCount.setText(String.valueOf(serviceCategoryData.get(position).getCount()));
        // The (int) cast drops any fractional part, so 1234.99 is shown as 1234. Appending ""
        // turns the result into text for the same reason as the count.
        holder.txtViewRev.setText((int) serviceCategoryData.get(position).getRevenue() + "");
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_inflate_service_report, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return serviceCategoryData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtViewDepName;

        TextView txtViewRev;

        TextView txtViewCount;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Runs the generated binding that fills all three TextViews. Without it
            // onBindViewHolder throws on null fields.
            ButterKnife.bind(this, itemView);

        }
    }
}
