/*
 * Lists the services in a billing cart with price, strike-through menu price, savings percentage,
 * quantity controls and assigned employees. Tapping add or remove goes through updateQuantity,
 * which edits the shared list, passes the whole list to the Listener and redraws. For an ordinary
 * service, tapping the employee row opens EmployeeDistributionFragment with that service's
 * employees and index. A service with package services instead gets a nested horizontal
 * EmployeesAdapter. Employee lists are replaced when an EmployeesEvent reaches employeesEvent,
 * which is possible because the constructor registers the adapter on the default EventBus.
 */
package com.employee.app.adapter.billing;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.EmployeesEvent;
import com.employee.app.R;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.fragments.billing.EmployeeDistributionFragment;
import com.employee.app.helper.AppConstant;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private static final String TAG = "CartAdapter";

    private List<UserServices> list;
    /**
     * When true, the add and remove buttons are hidden, so quantities cannot be changed from this
     * list.
     */
    private boolean isBeuAppointment;

    /**
     * Fragment manager tag for the employee distribution dialog.
     */
    private static final String EMPLOYEE_DISTRIBUTION_FRAG = CartAdapter.class.getSimpleName() + ".employeedistributionfragment";

    private Activity activity;
    /**
     * Optional; it receives the full, already-modified list after every quantity change.
     */
    private Listener listener;

    public interface Listener {
        void onClick(List<UserServices> list);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public CartAdapter(List<UserServices> list, boolean isBeuAppointment, Activity activity) {
        this.list = list;
        this.isBeuAppointment = isBeuAppointment;
        this.activity = activity;
        // Registration starts here, so employeesEvent receives EmployeesEvent posts on the main
        // thread from the moment the adapter is built.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout linear_ = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cart, parent, false);
        return new ViewHolder(linear_);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int index) {
        final LinearLayout linear_ = holder.linear_;

        TextView txt_name = (TextView) linear_.findViewById(R.id.txt_name);
        txt_name.setText(list.get(index).getName());

        TextView txt_price = (TextView) linear_.findViewById(R.id.txt_price);
        txt_price.setText(AppConstant.CURRENCY + (int) list.get(index).getPrice());

        final TextView txt_menu_price = (TextView) linear_.findViewById(R.id.txt_menu_price);
        final TextView txt_save_per = (TextView) linear_.findViewById(R.id.txt_save_per);
        final TextView txt_selected_emp = (TextView) linear_.findViewById(R.id.txt_selected_emp);
        // A TextView's marquee scrolling runs only while it is selected, so this matters if the
        // layout ellipsizes the employee names as a marquee.
        txt_selected_emp.setSelected(true);

        final LinearLayout linear_employee = (LinearLayout) linear_.findViewById(R.id.linear_employee);
        LinearLayout linear_employees = (LinearLayout) linear_.findViewById(R.id.linear_employees);

        // A menu price above zero shows the savings, and the same check keeps the division below
        // from dividing by zero.
        if (list.get(index).getMenu_price() > 0.0) {
            txt_menu_price.setVisibility(View.VISIBLE);
            txt_save_per.setVisibility(View.VISIBLE);
            txt_menu_price.setText(AppConstant.CURRENCY + (int) list.get(index).getMenu_price());
            txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The int cast truncates the ratio. Price 450 against menu 600 gives 75, shown as
            // "Save 25%". Price 449.5 gives 74.9, which truncates to 74, shown as "Save 26%".
            int price_percentage = (int) (list.get(index).getPrice() * 100 / list.get(index).getMenu_price());

            txt_save_per.setText("Save " + (100 - price_percentage) + "%");
        } else {
            txt_menu_price.setVisibility(View.GONE);
            txt_save_per.setVisibility(View.GONE);
        }

        TextView txt_quantity = (TextView) linear_.findViewById(R.id.txt_quantity);
        txt_quantity.setText("" + list.get(index).getQuantity());

        final LinearLayout linear_add = linear_.findViewById(R.id.linear_add);
        // Both quantity listeners capture the index from the time of binding and pass it to
        // updateQuantity.
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQuantity(true, index);
            }
        });

        final LinearLayout linear_remove = linear_.findViewById(R.id.linear_remove);
        linear_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQuantity(false, index);
            }
        });

        if (isBeuAppointment) {
            linear_add.setVisibility(View.GONE);
            linear_remove.setVisibility(View.GONE);
        } else {
            linear_add.setVisibility(View.VISIBLE);
            linear_remove.setVisibility(View.VISIBLE);
        }

        // Services with package services show the nested employee strip, while other services show
        // the single selectable employee line.
        if (list.get(index).getPackageServices() != null && list.get(index).getPackageServices().size() > 0) {
            linear_employees.setVisibility(View.VISIBLE);
            linear_employee.setVisibility(View.GONE);

            RecyclerView recycler_ = (RecyclerView) linear_.findViewById(R.id.recycler_);
            LinearLayoutManager layoutManager = new LinearLayoutManager(linear_.getContext(), RecyclerView.HORIZONTAL, false);
            recycler_.setLayoutManager(layoutManager);
            // The nested adapter receives this row's index together with the package services, so
            // its own selections can refer back to this cart row.
            EmployeesAdapter employeesAdapter = new EmployeesAdapter(list.get(index).getPackageServices(), index, activity);
            recycler_.setAdapter(employeesAdapter);

        } else {
            linear_employees.setVisibility(View.GONE);
            linear_employee.setVisibility(View.VISIBLE);

            if (list.get(index).getEmployees().size() > 0) {
                // Selected employee names are joined with ", ", and the trailing separator is cut
                // off. For example, "Ann, Raj, " becomes "Ann, Raj".
                String name = "";

                for (int i = 0; i < list.get(index).getEmployees().size(); i++) {
                    if (list.get(index).getEmployees().get(i).isSelected()) {
                        name = name + list.get(index).getEmployees().get(i).getEmployeeName() + ", ";
                    }
                }

                if (!name.equalsIgnoreCase("")) {
                    txt_selected_emp.setText(name.substring(0, name.length() - 2));
                } else {
                    // No selected employee and an empty employee list both show the same dash
                    // placeholder.
                    txt_selected_emp.setText("          -  ");
                }
            } else {
                txt_selected_emp.setText("          -  ");
            }

            linear_employee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EmployeeDistributionFragment fragment = new EmployeeDistributionFragment();

                    Bundle bundle = new Bundle();
                    // The fragment receives this service's employees as JSON, IS_PACKAGE false and
                    // the service index, which match the fields employeesEvent uses to find where
                    // results go.
                    bundle.putString(EmployeeDistributionFragment.EMPLOYEE_NAME_LIST, new Gson().toJson(list.get(index).getEmployees()));
                    bundle.putBoolean(EmployeeDistributionFragment.IS_PACKAGE, false);
                    bundle.putInt(EmployeeDistributionFragment.SERVICE_INDEX, index);

                    fragment.setArguments(bundle);
                    fragment.show(activity.getFragmentManager(),EMPLOYEE_DISTRIBUTION_FRAG);
                }
            });

        }
    }

    /**
     * The event's service index picks the cart row. For package events, the package-service index
     * then picks the nested service whose employees are replaced. The list is then redrawn in
     * full.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void employeesEvent(EmployeesEvent employeesEvent){
        Log.i("empkastuff","in the emp event");
        if(employeesEvent.isPackage()){
            list.get(employeesEvent.getServiceIndex()).getPackageServices().get(employeesEvent.getPackage_sIndex()).setEmployees(employeesEvent.getList());
        }else{
            list.get(employeesEvent.getServiceIndex()).setEmployees(employeesEvent.getList());
        }
        notifyDataSetChanged();
    }

    /**
     * Quantity 1 with remove gives 0, so the service is removed from the list instead of being
     * stored as zero. Quantity 2 with remove becomes 1.
     */
    private void updateQuantity(boolean isIncrement, int index) {
        if (isIncrement) {
            int quantity = list.get(index).getQuantity() + 1;
            list.get(index).setQuantity(quantity);

        } else {
            int quantity = list.get(index).getQuantity() - 1;

            if (quantity <= 0) {
                list.remove(index);

            } else {
                list.get(index).setQuantity(quantity);
            }
        }

        // The listener runs before the redraw and receives the same list object the adapter keeps.
        if (listener != null) {
            listener.onClick(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_;

        public ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
            linear_ = itemView;
        }
    }
}
