/*
 * Options of one billing service before it goes into the cart (ServiceSpecificActivity shows it for
 * an UpgradeEvent). Arguments: "service" (Service JSON), "user_cart" (UserCart JSON) and two flags.
 * Both flags false: the service has several brands (or additions), so brand and product are chosen
 * here and the service is posted as an AddServiceEvent priced like the activity prices a single
 * brand. "add_service": no brand to choose, the service is posted as it is (AddServiceEvent).
 * "add_": one brand, posted as a SingleBrandProductEvent. The service's upgrades are offered (an
 * upgrade posts UpgradeEvent for that service) and its packages are listed with PackageListAdapter;
 * the combo sheets that opens answer in pop-up form (UpgradeEvent_, EditPackageListEvent), which are
 * passed on to the activity as ServiceComboEvent / PackageListEvent.
 */
package com.employee.app.fragments.billing.ServiceFragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.billing.AddServiceEvent;
import com.employee.app.Events.billing.EditPackageListEvent;
import com.employee.app.Events.billing.PackageListEvent;
import com.employee.app.Events.billing.ServiceComboEvent;
import com.employee.app.Events.billing.SingleBrandProductEvent;
import com.employee.app.Events.billing.UpgradeEvent;
import com.employee.app.Events.billing.UpgradeEvent_;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.adapter.billing.ServicesAdapter.PackageListAdapter;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Brand;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Product;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog's lifecycle order matters: onCreate parses the arguments and picks the brand list,
 * onCreateView builds every view from that state, and onStart/onStop keep the EventBus
 * subscription alive only while the dialog is shown, so package-sheet answers are relayed only
 * then.
 */
public class ServiceSpecificDialogFragment extends DialogFragment {

    /**
     * Stays null when the arguments are missing, and onCreateView then dismisses at once.
     */
    private Service service;
    private UserCart user_cart;
    private boolean add_service, add_;

    /**
     * Starts empty, so a service without a brand list on its first price entry falls back to plain
     * pricing.
     */
    private List<Brand> brands = new ArrayList<>();
    /**
     * Indexes into brands and into the chosen brand's product list; product_index goes back to 0
     * whenever the brand changes.
     */
    private int brand_index = 0, product_index = 0;
    /**
     * Assigned in onCreateView before any radio button is checked, because checking one runs
     * showProducts and showBrandPrice, which write to these views.
     */
    private RadioGroup rg_products;
    private TextView txt_product_label, txt_price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments bundle at all, service stays null, user_cart stays null and both
            // flags stay false.
            service = new Gson().fromJson(args.getString("service"), Service.class);
            user_cart = new Gson().fromJson(args.getString("user_cart"), UserCart.class);
            add_service = args.getBoolean("add_service", false);
            add_ = args.getBoolean("add_", false);
        }
        // Only the first price entry's brand list is read; each step of the chain is checked so a
        // partial JSON shape leaves brands empty instead of throwing.
        if (service != null && service.getPrices() != null && service.getPrices().size() > 0
                && service.getPrices().get(0).getBrand() != null
                && service.getPrices().get(0).getBrand().getBrands() != null) {
            brands = service.getPrices().get(0).getBrand().getBrands();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asked before the view is returned, since the dialog's content is set after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_service_specific_dialog, container, false);
        // The inflated but unfilled layout is still returned, because onCreateView must hand back
        // a view even while the dialog closes.
        if (service == null) {
            dismiss();
            return view;
        }

        TextView txt_name = view.findViewById(R.id.txt_dialog_service_name);
        TextView txt_description = view.findViewById(R.id.txt_dialog_description);
        txt_name.setText(service.getName());
        txt_description.setText(service.getDescription() == null ? "" : service.getDescription());
        txt_price = view.findViewById(R.id.txt_dialog_price);
        txt_product_label = view.findViewById(R.id.txt_dialog_product_label);
        rg_products = view.findViewById(R.id.rg_dialog_products);

        // Brands are chosen here only when the activity could not pick one itself.
        TextView txt_brand_label = view.findViewById(R.id.txt_dialog_brand_label);
        RadioGroup rg_brands = view.findViewById(R.id.rg_dialog_brands);
        // Example: both flags false and three brands gives true, so brand buttons are built;
        // either flag true, or no brands, hides the brand and product pickers and shows the plain
        // price.
        boolean choose_brand = !add_service && !add_ && brands.size() > 0;
        if (choose_brand) {
            for (int i = 0; i < brands.size(); i++) {
                RadioButton rb = new RadioButton(getActivity());
                rb.setId(View.generateViewId());
                rb.setText(brands.get(i).getName());
                final int index = i;
                rb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
                        // The listener also fires for the button being unchecked, so only the
                        // newly checked one updates the selection.
                        if (checked) {
                            brand_index = index;
                            showProducts();
                        }
                    }
                });
                // The button is added to the group before it is checked, so the group keeps a
                // single choice; checking button 0 fires its listener and shows brand 0's products
                // and price without a tap.
                rg_brands.addView(rb);
                if (i == 0) {
                    rb.setChecked(true);
                }
            }
        } else {
            txt_brand_label.setVisibility(View.GONE);
            rg_brands.setVisibility(View.GONE);
            txt_product_label.setVisibility(View.GONE);
            rg_products.setVisibility(View.GONE);
            // The shown price includes tax, but plainEvent posts the untaxed plainPrice.
            txt_price.setText(AppConstant.CURRENCY + withTax(plainPrice()));
        }

        showUpgrades((LinearLayout) view.findViewById(R.id.ll_dialog_upgrades));

        List<Service> packages = asServices(service.getPackages());
        RecyclerView rec_packages = view.findViewById(R.id.rec_dialog_packages);
        if (packages.size() > 0) {
            rec_packages.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Packages go through asServices, so the adapter gets Service objects instead of raw
            // JSON maps.
            rec_packages.setAdapter(new PackageListAdapter(getActivity(), packages, null, user_cart));
        } else {
            view.findViewById(R.id.txt_dialog_packages_label).setVisibility(View.GONE);
            rec_packages.setVisibility(View.GONE);
        }

        Button btn_cancel = view.findViewById(R.id.btn_dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button btn_add = view.findViewById(R.id.btn_dialog_add);
        // Carries the decision made above into the click listener.
        final boolean with_brand = choose_brand;
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add_ is tested first; with_brand is false whenever a flag is set, so add_service
                // alone ends in plainEvent. The dialog closes after every post.
                if (add_) {
                    EventBus.getDefault().post(new SingleBrandProductEvent(service));
                } else if (with_brand) {
                    EventBus.getDefault().post(brandEvent());
                } else {
                    EventBus.getDefault().post(plainEvent());
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the dialog is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A package combo chosen in a sheet opened from this dialog: added as a combo. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageCombo(UpgradeEvent_ event) {
        // Both events carry the same fields under the same names.
        Gson gson = new Gson();
        // This dialog does not subscribe to ServiceComboEvent, so re-posting cannot loop back into
        // it; the activity receives it and the dialog closes.
        EventBus.getDefault().post(gson.fromJson(gson.toJson(event), ServiceComboEvent.class));
        dismiss();
    }

    /** A package's services chosen in a sheet opened from this dialog: added one by one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageList(EditPackageListEvent event) {
        Gson gson = new Gson();
        // Converted the same way as onPackageCombo: fields are matched by name in a JSON round
        // trip, and fields without a counterpart are dropped.
        EventBus.getDefault().post(gson.fromJson(gson.toJson(event), PackageListEvent.class));
        dismiss();
    }

    private void showProducts() {
        // Clears the previous brand's buttons and resets product_index, so an index from a brand
        // with more products cannot point past this brand's list.
        rg_products.removeAllViews();
        product_index = 0;
        final List<Product> products = brands.get(brand_index).getProducts();
        // A brand without products is priced on its own ratios through showBrandPrice.
        if (products == null || products.size() == 0) {
            txt_product_label.setVisibility(View.GONE);
            rg_products.setVisibility(View.GONE);
            showBrandPrice();
            return;
        }
        // Shown again in case a previous brand without products hid them.
        txt_product_label.setVisibility(View.VISIBLE);
        rg_products.setVisibility(View.VISIBLE);
        for (int i = 0; i < products.size(); i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setId(View.generateViewId());
            rb.setText(products.get(i).getName());
            final int index = i;
            rb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
                    if (checked) {
                        product_index = index;
                        showBrandPrice();
                    }
                }
            });
            rg_products.addView(rb);
            // Checking the first product fires its listener, which updates the price.
            if (i == 0) {
                rb.setChecked(true);
            }
        }
    }

    private void showBrandPrice() {
        // Priced through brandEvent, so the shown amount is the posted price plus tax only for
        // display.
        txt_price.setText(AppConstant.CURRENCY + withTax(brandEvent().getPrice()));
    }

    /** The chosen brand (and product), priced the way ServiceSpecificActivity prices one brand. */
    private AddServiceEvent brandEvent() {
        Brand brand = brands.get(brand_index);
        // A product is used only when product_index is within the brand's list; otherwise the
        // brand's own ratios apply.
        Product product = brand.getProducts() != null && brand.getProducts().size() > product_index
                ? brand.getProducts().get(product_index) : null;
        // A non-null deal ratio selects deal pricing; otherwise the plain ratio scales the first
        // price entry.
        Double deal_ratio = product != null ? product.getDealRatio() : brand.getDealRatio();
        double ratio = product != null ? product.getRatio() : brand.getRatio();

        AddServiceEvent event = new AddServiceEvent();
        event.setName(service.getName());
        event.setService_id(service.getServiceId());
        event.setCategoryId(service.getCategoryId());
        event.setService_code(service.getServiceCode());
        event.setPrice_id(service.getPrices().get(0).getPriceId());
        event.setBrand_id(brand.getBrandId());
        event.setProduct_id(product != null ? product.getProductId() : "");
        if (deal_ratio != null) {
            // Example: a deal ratio of 0.8 and a deal price of 1000 give 800; the int cast
            // truncates, so 0.75 × 999 = 749.25 posts 749.
            event.setPrice((int) (deal_ratio * service.getDealPrice()));
            event.setMenu_price(service.getMenuPrice());
            event.setService_deal_id(service.getDealId());
            event.setType(service.getDealType());
        } else {
            // Example: a first price of 600 and a ratio of 1.5 give 900. The service id also
            // stands in as the deal id, with type "service".
            event.setPrice((int) (service.getPrices().get(0).getPrice() * ratio));
            event.setService_deal_id(service.getServiceId());
            event.setType("service");
        }
        event.setDescription(product != null ? brand.getName() + ", " + product.getName() : brand.getName());
        // The key joins the service code, deal id, brand id and product id, so two picks of the
        // same service with different brands or products get different keys.
        event.setPrimary_key(service.getServiceCode() + event.getService_deal_id() + brand.getBrandId()
                + (product != null ? product.getProductId() : ""));
        return event;
    }

    /** The service without a brand, priced the way ServiceSpecificActivity adds a plain service. */
    private AddServiceEvent plainEvent() {
        // The deal id is used when present, otherwise the service id; it feeds both
        // service_deal_id and the primary key.
        String id_ = service.getDealId() == null ? service.getServiceId() : service.getDealId();
        AddServiceEvent event = new AddServiceEvent();
        event.setName(service.getName());
        event.setService_id(service.getServiceId());
        event.setService_deal_id(id_);
        event.setCategoryId(service.getCategoryId());
        event.setService_code(service.getServiceCode());
        // Without price entries, price_id is left unset.
        if (service.getPrices() != null && service.getPrices().size() > 0) {
            event.setPrice_id(service.getPrices().get(0).getPriceId());
        }
        event.setType(service.getDealId() == null ? "service" : service.getDealType());
        event.setPrice(plainPrice());
        // The menu price is only sent for deals; a plain service posts 0.
        event.setMenu_price(service.getDealId() == null ? 0 : service.getMenuPrice());
        event.setDescription(service.getDescription() == null ? "" : service.getDescription());
        event.setPrimary_key(service.getServiceCode() + id_);
        return event;
    }

    /**
     * Deal price first; then the first price entry; then the service's own price when there are no
     * price entries.
     */
    private int plainPrice() {
        if (service.getDealId() != null) {
            return service.getDealPrice();
        }
        return service.getPrices() != null && service.getPrices().size() > 0
                ? service.getPrices().get(0).getPrice() : service.getPrice();
    }

    private int withTax(int price) {
        // Rounds to the nearest whole amount: a factor of 1.18 on 499 gives 588.82, shown as 589.
        return (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * price);
    }

    /** Each upgrade is another service of the department: choosing it offers that service instead. */
    private void showUpgrades(LinearLayout ll_upgrades) {
        List<Service> upgrades = asServices(service.getUpgrades());
        for (final Service upgrade : upgrades) {
            // An entry without a service id is skipped, since its UpgradeEvent would name no
            // service.
            if (upgrade.getServiceId() == null) {
                continue;
            }
            TextView txt = new TextView(getActivity());
            // Converts 8 dp to pixels: at density 2.0 that is 16 px above and below.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            txt.setPadding(0, padding, 0, padding);
            txt.setText("Upgrade to " + upgrade.getName());
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity gets the upgrade's service id and this dialog closes; the
                    // upgrade is shown elsewhere, not in this dialog.
                    EventBus.getDefault().post(new UpgradeEvent(upgrade.getServiceId()));
                    dismiss();
                }
            });
            ll_upgrades.addView(txt);
        }
    }

    /** The service's upgrade and package entries are services in the same JSON shape. */
    private List<Service> asServices(List<Object> list) {
        // Null and empty both give a new empty list, so callers can check size() without a null
        // check.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // Gson reads the untyped entries as generic maps; the JSON round trip rebuilds them as
        // Service objects.
        return gson.fromJson(gson.toJson(list), new TypeToken<List<Service>>() {}.getType());
    }
}
