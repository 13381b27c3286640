/*
 * Shows a list of package deals, each row with its name, its price with service tax rounded to a
 * whole amount, and a description cut to 36 characters that opens a details dialog when tapped.
 * Tapping the package button finds the service's slab by id among the slabs passed in. It then
 * opens a combo bottom sheet for "combo" deals or a new-combo bottom sheet for "newCombo" deals,
 * passing the deal either as JSON or as separate arguments. The context must be an Activity for
 * the dialog and a ServiceSpecificActivity for the bottom sheets.
 */
package com.employee.app.adapter.billing.ServicesAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.billing.ServiceSpecificActivity;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.dialog.billing.ShowDetailsServiceDialog;
import com.employee.app.fragments.billing.ServiceFragments.ComboBottomSheet;
import com.employee.app.fragments.billing.ServiceFragments.NewComboBottomSheet;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slab;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slabs;
import com.google.gson.Gson;

import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.ViewHolder> {

    private Context context;
    private List<Service> list;
    /**
     * Read only in the "newCombo" branch, to pass the cart's parlor id to the bottom sheet.
     */
    private UserCart user_cart;
    /**
     * May be null or hold no slab list; in that case no slab is found and the sheets receive a
     * null slab.
     */
    private Slabs slabs;

    public PackageListAdapter(Context context, List<Service> list, Slabs slabs, UserCart user_cart) {
        this.context = context;
        this.list = list;
        this.user_cart = user_cart;
        this.slabs = slabs;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Service service = list.get(position);

        holder.txt_name.setText(service.getName());

        // The base price is multiplied by the tax factor stored in shared preferences and then
        // rounded half up to an int. For example, a price of 99 with a factor of 1.18 gives
        // 116.82, which displays as 117.
        double d = service.getPrice() * BeuSalonsSharedPrefrence.getServiceTax();
        int finalAmount = (int) Math.round(d);
        holder.txt_price.setText(AppConstant.CURRENCY + finalAmount);

        // A description of exactly 36 characters also takes this branch: it shows all 36
        // characters followed by the "+...see more" suffix.
        if (service.getDescription().length() >= 36) {
            holder.txt_description.setText(service.getDescription().substring(0, 36) + "+...see more");
            // Holders are recycled, so a click listener set for a long description is cleared
            // when the view is later bound to a short one.
            holder.txt_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShowDetailsServiceDialog((Activity) context, service.getName(), service.getDescription());
                }
            });
        } else {
            holder.txt_description.setText(service.getDescription());
            holder.txt_description.setOnClickListener(null);
        }

        holder.txt_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Linear search for the first slab whose id matches the service's slab id,
                // ignoring case. If slabs is null or nothing matches, slab stays null, and Gson
                // then writes it as the JSON text null.
                Slab slab = null;
                if (slabs != null && slabs.getSlabs() != null) {
                    for (int i = 0; i < slabs.getSlabs().size(); i++) {
                        if (slabs.getSlabs().get(i).getSlabId().equalsIgnoreCase(service.getSlabId())) {
                            slab = slabs.getSlabs().get(i);
                            break;
                        }
                    }
                }

                // The deal type is compared ignoring case. A tap on any deal type other than the
                // two handled here does nothing.
                if (service.getDealType().equalsIgnoreCase("combo")) {

                    ComboBottomSheet comboBottomSheet = new ComboBottomSheet();
                    final Bundle bundle = new Bundle();
                    // The combo sheet receives the whole Service serialized to JSON, while the
                    // new-combo branch passes individual fields instead.
                    bundle.putString("package", new Gson().toJson(service, Service.class));
                    bundle.putString(ComboBottomSheet.SLAB, new Gson().toJson(slab, Slab.class));
                    bundle.putBoolean("pop_up", true);
                    comboBottomSheet.setArguments(bundle);

                    // Casts the context to ServiceSpecificActivity to reach its fragment manager.
                    // In this branch a different context throws ClassCastException, because
                    // nothing catches it here.
                    comboBottomSheet.show(((ServiceSpecificActivity) context).getSupportFragmentManager(), "package_combo");

                } else if (service.getDealType().equalsIgnoreCase("newCombo")) {
                    // Any exception while building or showing the new-combo sheet, including a
                    // failed context cast, is caught and printed, so the tap then has no visible
                    // effect.
                    try {
                        NewComboBottomSheet newComboBottomSheet = new NewComboBottomSheet();
                        final Bundle bundle = new Bundle();
                        bundle.putString("deal_id", service.getDealId());
                        bundle.putString("parlor_id", user_cart.getParlorId());
                        bundle.putString(NewComboBottomSheet.SLAB, new Gson().toJson(slab, Slab.class));
                        bundle.putString("description", service.getDescription());
                        bundle.putString("short_description", service.getShortDescription());
                        bundle.putString("service_name", service.getName());
                        bundle.putBoolean("pop_up", true);
                        bundle.putInt("menu_price", service.getMenuPrice());

                        newComboBottomSheet.setArguments(bundle);

                        newComboBottomSheet.show(((ServiceSpecificActivity) context).getSupportFragmentManager(), "package_new_combo");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_services_specific_dialog_package, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_more, txt_name, txt_description, txt_price, txt_save_per, txt_package;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_save_per = itemView.findViewById(R.id.txt_save_per);
            txt_package = itemView.findViewById(R.id.txt_package);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }


}
