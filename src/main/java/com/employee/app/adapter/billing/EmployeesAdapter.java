/*
 * Binds a list of PackageService rows to a RecyclerView. Each row shows the service name and,
 * beneath it, the names of that service's selected employees joined with commas, or a dash
 * placeholder when none are selected. Tapping a row's inner layout opens an
 * EmployeeDistributionFragment dialog. The dialog receives that row's employees as Gson JSON, the
 * row position, and the adapter-wide index given at construction. A divider is drawn under every
 * row except the last.
 */
package com.employee.app.adapter.billing;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.billingUserCart.PackageService;
import com.employee.app.fragments.billing.EmployeeDistributionFragment;
import com.google.gson.Gson;

import java.util.List;

public class EmployeesAdapter extends RecyclerView.Adapter<EmployeesAdapter.ViewHolder> {

    /**
     * The caller's list reference is kept as is, so later changes to it show up on the next bind.
     */
    private List<PackageService> list;
    private static final String TAG = "EmployeesAdapter";
    private Activity activity;
    /**
     * Same value for every row; sent to the dialog as SERVICE_INDEX, while the row position goes
     * as PACKAGE_SERVICE_INDEX.
     */
    private int index;
    private static final String EMPLOYEE_DISTRIBUTION_FRAG = EmployeesAdapter.class.getSimpleName()+".employeedistributionfragment";

    public EmployeesAdapter(List<PackageService> list, int index, Activity activity){
        this.list = list;
        this.activity = activity;
        this.index = index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflated with attachToRoot false so RecyclerView attaches it; the layout root must be a
        // LinearLayout or the cast throws.
        LinearLayout view = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adatper_employees, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {

        LinearLayout linearLayout = viewHolder.linear_;
        TextView textView = linearLayout.findViewById(R.id.txt_name);
        View border = linearLayout.findViewById(R.id.border_);
        textView.setText(list.get(pos).getService_name());
        LinearLayout linear = linearLayout.findViewById(R.id.linear_emp);
        TextView txtselected = linearLayout.findViewById(R.id.txt_selected_emp);
        txtselected.setSelected(true);
        if(list.get(pos).getEmployees().size()>0){
            if(list.get(pos).getEmployees().size()>0){
                String selected = "";
                // Example: employees A, B, C with A and C selected builds "A, C, ", and the
                // substring below drops the trailing ", " to give "A, C".
                for(int i=0;i<list.get(pos).getEmployees().size();i++){
                    if(list.get(pos).getEmployees().get(i).isSelected())
                    selected= selected+list.get(pos).getEmployees().get(i).getEmployeeName()+", ";
                }
                // An empty string here means no employee is selected, so the placeholder is shown
                // instead.
                if(!selected.equalsIgnoreCase("")) {
                    selected = selected.substring(0, selected.length() - 2);
                    txtselected.setText(selected);
                }else {
                    txtselected.setText("      -");
                }

            } else {
                txtselected.setText("      -");
            }
        } else {
            txtselected.setText("      -");
        }

        // Re-set on every bind so a recycled holder opens the dialog for the row it now shows; pos
        // is captured from this bind.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeDistributionFragment employeeDistributionFragment = new EmployeeDistributionFragment();
                Bundle bundle = new Bundle();
                // The dialog gets a JSON snapshot, so edits made inside it do not touch this
                // list's objects.
                bundle.putString(EmployeeDistributionFragment.EMPLOYEE_NAME_LIST, new Gson().toJson(list.get(pos).getEmployees()));
                bundle.putBoolean(EmployeeDistributionFragment.IS_PACKAGE, true);
                bundle.putInt(EmployeeDistributionFragment.PACKAGE_SERVICE_INDEX, pos);
                bundle.putInt(EmployeeDistributionFragment.SERVICE_INDEX,index);
                employeeDistributionFragment.setArguments(bundle);
                employeeDistributionFragment.show(activity.getFragmentManager(),EMPLOYEE_DISTRIBUTION_FRAG);
            }
        });

        // Example: with 3 rows, positions 0 and 1 show the border and position 2 hides it.
        if((list.size()-1)!=pos){
            border.setVisibility(View.VISIBLE);
        } else {
            border.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never called.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds only the row root; child views are looked up again on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_ = (LinearLayout) itemView;
        }
    }

}
