/*
 * Shows service departments, each with a name, a Glide-loaded image and a vertical stack of its
 * category names built inside the row. Tapping a category reports the department name, department
 * position and category index to the optional SubListener.
 */
package com.employee.app.adapter.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.R;
import com.employee.app.models.billing.newServiceDeals.Department;

import java.util.List;

public class DepartmentsAdapter extends RecyclerView.Adapter<DepartmentsAdapter.ViewHolder> {

    private List<Department> departments;
    /**
     * Optional; taps on category names are ignored while it is null.
     */
    private SubListener subListener;

    public interface SubListener{
        void onClick(String departmentName,int department_position,int sub_category_index);
    }

    public void setSubListener(SubListener subListener){
        this.subListener = subListener;
    }

    public DepartmentsAdapter(List<Department> departments) {
        this.departments = departments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_department_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        LinearLayout linear_ = holder.linear_;

        TextView txt_name = (TextView) linear_.findViewById(R.id.txt_name);
        txt_name.setText(departments.get(pos).getName());

        ImageView img_ = linear_.findViewById(R.id.img_);
        // Glide loads the department image asynchronously into img_, with its lifecycle tied to
        // the row's context.
        Glide.with(linear_.getContext()).load(departments.get(pos).getImage())
                .into(img_);

        LinearLayout linear_container = linear_.findViewById(R.id.linear_container);
        // A recycled row still holds the category views of its previous department, so they are
        // cleared before this department's categories are added.
        linear_container.removeAllViews();

        for (int i = 0; i < departments.get(pos).getCategories().size(); i++) {
            // Each category gets its own inflated sub-row, attached to the container only by
            // addView below.
            LinearLayout l_ = (LinearLayout) LayoutInflater.from(linear_.getContext()).inflate(R.layout.adapter_department_list_sub, linear_container, false);

            TextView t_ = (TextView) l_.findViewById(R.id.txt_);
            t_.setText(departments.get(pos).getCategories().get(i).getName());

            // The anonymous listener needs a final copy of the loop counter, so each category
            // reports its own index.
            final int index = i;

            t_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(subListener != null){
                        subListener.onClick(departments.get(pos).getName(),pos,index);
                    }
                }
            });

            linear_container.addView(l_);
        }
    }

    @Override
    public int getItemCount() {
        if (departments != null && departments.size() > 0) {
            return departments.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_ = (LinearLayout) itemView;
        }
    }
}
