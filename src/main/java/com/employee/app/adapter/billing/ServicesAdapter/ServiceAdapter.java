/*
 * Services of one category on the billing service screen (ServicesSpecificFragment): name,
 * description, price with service tax, and how many are already in the cart. ADD hands the service
 * to ServiceSpecificActivity: a plain service by UpgradeEvent (the activity adds it or asks for its
 * brand, upgrade or package), a combo package through ComboBottomSheet / NewComboBottomSheet (which
 * post ServiceComboEvent / PackageListEvent), any other package by AddServiceEvent.
 */
package com.employee.app.adapter.billing.ServicesAdapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.billing.AddServiceEvent;
import com.employee.app.Events.billing.UpgradeEvent;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.dialog.billing.ShowDetailsServiceDialog;
import com.employee.app.fragments.billing.ServiceFragments.ComboBottomSheet;
import com.employee.app.fragments.billing.ServiceFragments.NewComboBottomSheet;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slab;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slabs;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    private FragmentActivity activity;
    private List<Service> services;
    private Slabs slabs;
    private UserCart user_cart;

    /**
     * services is kept by reference and not copied, so changes to it reach the screen only after a
     * notify call. homeResponse and employees are not kept.
     */
    public ServiceAdapter(FragmentActivity activity, List<Service> services, Slabs slabs, UserCart user_cart,
                          HomeBillingResponse homeResponse, EmployeeBillingResponse employees) {
        this.activity = activity;
        this.services = services;
        this.slabs = slabs;
        this.user_cart = user_cart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_billing_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Service service = services.get(position);
        holder.txt_name.setText(service.getName());

        // The short description is shown when it is present and not empty, otherwise the full
        // description. When both are null the line is left empty.
        String short_description = service.getShortDescription() != null && !service.getShortDescription().isEmpty()
                ? service.getShortDescription() : service.getDescription();
        holder.txt_description.setText(short_description == null ? "" : short_description);
        // A tap opens the details dialog only when a full description exists. Passing null clears
        // any listener left on a recycled row.
        holder.txt_description.setOnClickListener(service.getDescription() == null || service.getDescription().isEmpty() ? null
                : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShowDetailsServiceDialog(activity, service.getName(), service.getDescription());
            }
        });

        // Same prices as the cart gets: a plain service its first price, a deal its deal price,
        // both with the service tax.
        holder.txt_price.setText(AppConstant.CURRENCY + withTax(basePrice(service)));
        // The struck-through menu price appears only for a deal with a positive menu price.
        // Setting GONE otherwise stops a recycled row from showing an earlier deal's price.
        if (service.getDealId() != null && service.getMenuPrice() > 0) {
            holder.txt_menu_price.setVisibility(View.VISIBLE);
            holder.txt_menu_price.setText(AppConstant.CURRENCY + withTax(service.getMenuPrice()));
            holder.txt_menu_price.setPaintFlags(holder.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.txt_menu_price.setVisibility(View.GONE);
        }

        // A quantity of 0 or less hides the label. The count is read from the Service object, not
        // from user_cart.
        if (service.getQuantity() > 0) {
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.txt_quantity.setText(service.getQuantity() + " in cart");
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        holder.txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add(service);
            }
        });
    }

    private void add(Service service) {
        // Type names match ignoring case. A "combo" without selectors skips the sheet and falls
        // through: it sends an UpgradeEvent if it has a service id, otherwise it is added as it
        // is.
        if ("combo".equalsIgnoreCase(service.getDealType())
                && service.getSelectors() != null && service.getSelectors().size() > 0) {
            ComboBottomSheet sheet = new ComboBottomSheet();
            Bundle bundle = new Bundle();
            // The sheet gets the whole service and its slab as JSON strings. When findSlab returns
            // null, Gson writes that as null JSON.
            bundle.putString("package", new Gson().toJson(service, Service.class));
            bundle.putString(ComboBottomSheet.SLAB, new Gson().toJson(findSlab(service), Slab.class));
            bundle.putBoolean("pop_up", false);
            sheet.setArguments(bundle);
            sheet.show(activity.getSupportFragmentManager(), "package_combo");
        } else if ("newCombo".equalsIgnoreCase(service.getDealType())) {
            // Unlike the combo sheet, the new-combo sheet gets only the deal id, the cart's parlor
            // id and the display text, not the serialized service.
            NewComboBottomSheet sheet = new NewComboBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("deal_id", service.getDealId());
            bundle.putString("parlor_id", user_cart.getParlorId());
            bundle.putString(NewComboBottomSheet.SLAB, new Gson().toJson(findSlab(service), Slab.class));
            bundle.putString("description", service.getDescription());
            bundle.putString("short_description", service.getShortDescription());
            bundle.putString("service_name", service.getName());
            bundle.putBoolean("pop_up", false);
            bundle.putInt("menu_price", service.getMenuPrice());
            sheet.setArguments(bundle);
            sheet.show(activity.getSupportFragmentManager(), "package_new_combo");
        } else if (service.getServiceId() != null) {
            // Only the service id travels in the event. The receiver looks up the service's prices
            // and options itself.
            EventBus.getDefault().post(new UpgradeEvent(service.getServiceId()));
        } else {
            // A package with nothing to choose: added as it is, at its deal price.
            AddServiceEvent event = new AddServiceEvent();
            event.setName(service.getName());
            event.setService_deal_id(service.getDealId());
            event.setCategoryId(service.getCategoryId());
            event.setService_code(service.getServiceCode());
            event.setType(service.getDealType());
            event.setPrice(basePrice(service));
            event.setMenu_price(service.getMenuPrice());
            event.setDescription(service.getDescription() == null ? "" : service.getDescription());
            // The key joins the service code and the deal id as text, so code 512 with deal id
            // "d1" gives "512d1".
            event.setPrimary_key(service.getServiceCode() + service.getDealId());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * A deal id decides the price: a deal uses its deal price even when prices exist. Otherwise
     * the first entry of prices is used, and price only when that list is null or empty. For
     * example, prices of [300, 450] give 300.
     */
    private int basePrice(Service service) {
        if (service.getDealId() != null) {
            return service.getDealPrice();
        }
        if (service.getPrices() != null && service.getPrices().size() > 0) {
            return service.getPrices().get(0).getPrice();
        }
        return service.getPrice();
    }

    private int withTax(int price) {
        // The stored service tax acts as a factor on the price, and the result is rounded to the
        // nearest whole amount. With a factor of 1.18, a price of 499 gives 588.82, shown as 589.
        return (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * price);
    }

    /** The slab of the package's slab id, or null. */
    private Slab findSlab(Service service) {
        // Slab ids compare ignoring case and the first match wins. A null slab list or a null slab
        // id on the package gives null.
        if (slabs != null && slabs.getSlabs() != null && service.getSlabId() != null) {
            for (int i = 0; i < slabs.getSlabs().size(); i++) {
                if (service.getSlabId().equalsIgnoreCase(slabs.getSlabs().get(i).getSlabId())) {
                    return slabs.getSlabs().get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null services list counts as empty, so no rows are bound.
        return services == null ? 0 : services.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_name, txt_description, txt_price, txt_menu_price, txt_quantity, txt_add;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_service_name);
            txt_description = itemView.findViewById(R.id.txt_service_description);
            txt_price = itemView.findViewById(R.id.txt_service_price);
            txt_menu_price = itemView.findViewById(R.id.txt_service_menu_price);
            txt_quantity = itemView.findViewById(R.id.txt_service_quantity);
            txt_add = itemView.findViewById(R.id.txt_service_add);
        }
    }
}
