/*
 * Shows one service category as a vertical list and, before building the adapter, copies
 * quantities from a saved cart into that category's Service objects. newInstance keeps the
 * category, slabs, both carts and both billing responses in fields, not in arguments, and
 * onCreateView reads them from there. The copy runs only when the saved cart holds at least one
 * entry and its type is "service_type", ignoring case. The adapter then receives the same Service
 * list, now carrying the copied quantities, together with user_cart rather than saved_cart.
 */
package com.employee.app.fragments.billing.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.billing.ServicesAdapter.ServiceAdapter;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.models.billing.Employee.EmployeeBillingResponse;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Category;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slabs;

public class ServicesSpecificFragment extends Fragment {


    private Category category;
    private Slabs slabs;
    private UserCart user_cart;
    private UserCart saved_cart;
    private HomeBillingResponse homeResponse;
    private EmployeeBillingResponse employees;


    /**
     * The values go straight into fields with no Bundle. A fragment rebuilt through the
     * no-argument constructor therefore has a null category, and onCreateView then sets no
     * adapter.
     */
    public static ServicesSpecificFragment newInstance(Category category, Slabs slabs, UserCart cart, UserCart saved_cart, HomeBillingResponse homeResponse, EmployeeBillingResponse employees) {
        ServicesSpecificFragment frag = new ServicesSpecificFragment();
        frag.category = category;
        frag.user_cart = cart;
        frag.slabs = slabs;
        frag.saved_cart = saved_cart;
        frag.homeResponse = homeResponse;
        frag.employees = employees;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_specific, container, false);
        RecyclerView rec_view = view.findViewById(R.id.rec_services);
        rec_view.setHasFixedSize(true);
        rec_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Everything below needs a category with at least one service. An empty or missing
        // category leaves the RecyclerView with no adapter, so it shows nothing.
        if (category != null && category.getServices() != null && category.getServices().size() > 0) {
            if (saved_cart != null && saved_cart.getServicesList().size() > 0) {
                if (saved_cart.getCartType() != null && saved_cart.getCartType().equalsIgnoreCase("service_type")) {
                    populateData();
                }
            }
            // Quantities copied by populateData travel inside category.getServices(), while later
            // cart changes go to user_cart.
            rec_view.setAdapter(new ServiceAdapter(getActivity(), category.getServices(), slabs, user_cart, homeResponse, employees));

        }
        return view;
    }

    // Sums the quantities already in the saved cart for each service (matched by deal id, else by service id).
    private void populateData() {
        // A service with a parlor deal id is matched only by deal id, even if it also has a
        // service id. A service with neither id keeps whatever quantity it already had. Both
        // comparisons ignore case, so saved entries with deal id "d1" and quantities 2 and 3 give
        // a service whose deal id is "D1" a quantity of 5.
        for (int i = 0; i < category.getServices().size(); i++) {
            if (category.getServices().get(i).getParlorDealId() != null) {
                int quantity = 0;
                for (int j = 0; j < saved_cart.getServicesList().size(); j++) {
                    if (saved_cart.getServicesList().get(j).getService_deal_id() != null && saved_cart.getServicesList().get(j).getService_deal_id().equalsIgnoreCase(category.getServices().get(i).getParlorDealId())) {
                        quantity = quantity + saved_cart.getServicesList().get(j).getQuantity();
                    }
                }
                // This is set even when no entry matched, so an earlier non-zero quantity is
                // overwritten with 0.
                category.getServices().get(i).setQuantity(quantity);
            } else if (category.getServices().get(i).getServiceId() != null) {
                int quantity = 0;
                for (int j = 0; j < saved_cart.getServicesList().size(); j++) {
                    if (saved_cart.getServicesList().get(j).getService_id() != null && saved_cart.getServicesList().get(j).getService_id().equalsIgnoreCase(category.getServices().get(i).getServiceId())) {
                        quantity = quantity + saved_cart.getServicesList().get(j).getQuantity();
                    }
                }
                category.getServices().get(i).setQuantity(quantity);
            }
        }
    }


}
