/*
 * Departments of the salon for the chosen gender (SalonServicesActivity): each row shows the
 * department with its categories. Tapping the department or one of its categories opens
 * ServiceSpecificActivity on that department (and category), with the cart and the salon snapshot.
 */
package com.employee.app.adapter.billing;

import android.content.Context;
import android.content.Intent;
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
import com.employee.app.activities.billing.ServiceSpecificActivity;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.newServiceDeals.Department;
import com.google.gson.Gson;

import java.util.List;

/**
 * Adapter with one row per Department. Each row inflates one sub-row per category into
 * linear_container. Tapping the row or a sub-row opens the same screen, with different category
 * extras.
 */
public class ServicesDepartmentAdapter extends RecyclerView.Adapter<ServicesDepartmentAdapter.ViewHolder> {

    private Context context;
    private List<Department> departments;
    private UserCart cart;
    private HomeBillingResponse home_response;
    /**
     * Read when a row is tapped, not when it is bound, so the GENDER extra always carries the
     * value set most recently by the constructor or setData.
     */
    private String gender;

    public ServicesDepartmentAdapter(Context context, List<Department> departments, UserCart cart,
                                     HomeBillingResponse home_response, String gender) {
        this.context = context;
        this.departments = departments;
        this.cart = cart;
        this.home_response = home_response;
        this.gender = gender;
    }

    /** Shows another gender's departments; the caller refreshes the list. */
    public void setData(List<Department> departments, String gender) {
        // Nothing here notifies the RecyclerView, so rows already on screen keep their old
        // department until they are bound again.
        this.departments = departments;
        this.gender = gender;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_department_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept final so that both click listeners below open the department of this binding, not
        // of whatever position the holder shows later.
        final Department department = departments.get(position);
        holder.txt_name.setText(department.getName());
        Glide.with(context).load(department.getImage()).into(holder.img_);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row itself sends an empty category name and index 0.
                openDepartment(department, "", 0);
            }
        });

        // Holders are recycled, so the sub-rows from the department bound before must be cleared.
        // Without this, the old categories would stay and the new ones would be added after them.
        holder.linear_container.removeAllViews();
        // A department with null categories gets a row with no sub-rows.
        if (department.getCategories() != null) {
            for (int i = 0; i < department.getCategories().size(); i++) {
                View row = LayoutInflater.from(context).inflate(R.layout.adapter_department_list_sub, holder.linear_container, false);
                TextView txt_ = row.findViewById(R.id.txt_);
                final String category_name = department.getCategories().get(i).getName();
                // A final copy of i is needed for the anonymous listener. It is the category's
                // position in the department's list, so a tap on the third category sends INDEX 2.
                final int index = i;
                txt_.setText(category_name);
                txt_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDepartment(department, category_name, index);
                    }
                });
                holder.linear_container.addView(row);
            }
        }
    }

    /**
     * Builds the intent for the department screen. The cart and the salon response are turned into
     * JSON strings at tap time, so the opened screen gets their state as it was at that moment,
     * not a live reference.
     */
    private void openDepartment(Department department, String category_name, int index) {
        Intent intent = new Intent(context, ServiceSpecificActivity.class);
        intent.putExtra(ServiceSpecificActivity.DEPARTMENT_NAME, department.getName());
        intent.putExtra(ServiceSpecificActivity.DEPARMENT_ID, department.getDepartmentId());
        // A null category name is sent as "", the same value a tap on the whole row sends.
        intent.putExtra(ServiceSpecificActivity.DEPARTMENT_SERVICE, category_name == null ? "" : category_name);
        intent.putExtra(ServiceSpecificActivity.INDEX, index);
        intent.putExtra(ServiceSpecificActivity.GENDER, gender);
        intent.putExtra(ServiceSpecificActivity.USER_CART, new Gson().toJson(cart, UserCart.class));
        intent.putExtra(ServiceSpecificActivity.HOME_RESPONSE, new Gson().toJson(home_response, HomeBillingResponse.class));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any departments arrive.
        return departments == null ? 0 : departments.size();
    }

    /**
     * Looks up the row's three views once per inflated row, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_;
        private TextView txt_name;
        private LinearLayout linear_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_ = itemView.findViewById(R.id.img_);
            txt_name = itemView.findViewById(R.id.txt_name);
            linear_container = itemView.findViewById(R.id.linear_container);
        }
    }
}
