/*
 * Shows a bottom sheet for one combo deal: it fetches the deal's selectors for a deal id and
 * parlor id, and builds one row per selector with a default choice already picked. onCreate reads
 * the arguments, and onCreateView binds the views and starts the request. The response callback
 * builds the rows, sets the Done and Cancel handlers, computes totals and reveals the content.
 * package_services_list is the shared state: the row "change" dialogs replace its entries,
 * updatePrice reads it to refresh the totals, and saveToCart reads it to post a cart event. That
 * event carries the choices, a concatenated key and a slab-discounted price.
 */
package com.employee.app.fragments.billing.ServiceFragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import com.employee.app.Events.billing.EditPackageListEvent;
import com.employee.app.Events.billing.PackageListEvent;
import com.employee.app.Events.billing.ServiceComboEvent;
import com.employee.app.Events.billing.UpgradeEvent_;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.PackageService;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Data;
import com.employee.app.models.billing.newServiceDeals.NewCombo.NewComboResponse;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Selector;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slab;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs the arguments "deal_id" and "parlor_id" before it is shown, because onCreateView passes
 * them straight to the request.
 */
public class NewComboBottomSheet extends BottomSheetDialogFragment {

    private static final String TAG = "NewComboBottomSheet";

    /**
     * Kept as a string for the request, but saveToCart passes it to Integer.parseInt, so a
     * non-numeric value throws there.
     */
    private String deal_id;

    private String parlor_id;

    private ViewAnimator view_animator;

    /**
     * Holds the fetched combo payload. It is null until the response arrives, and saveToCart reads
     * its deal id.
     */
    private Data data;

    /**
     * Argument key whose value is a Gson JSON string of a Slab. It is built from the class name,
     * so callers must use this constant rather than a literal.
     */
    public static final String SLAB = NewComboBottomSheet.class.getSimpleName() + ".slab";

    /**
     * Discount ranges applied to the raw combo total, both in updatePrice for display and in
     * saveToCart for the posted price. It stays null when no slab JSON was passed.
     */
    private Slab slab;

    private LinearLayout linear_;

    private LinearLayout linear_items;

    private LinearLayout linear_done;

    private LinearLayout linear_price;

    private TextView txt_price;

    private TextView txt_menu_price;

    private TextView txt_save_per;

    private TextView txt_total;

    private TextView txt_discount;

    private TextView txt_discount_info;

    private TextView txt_done_apply;

    private TextView txt_cancel;

    private LinearLayout linear_cancel;

    /**
     * Chooses the event that saveToCart posts: UpgradeEvent_ when true, ServiceComboEvent when
     * false. addServices uses it the same way to choose between EditPackageListEvent and
     * PackageListEvent.
     */
    private boolean pop_up;

    private TextView txt_name_;

    private TextView txt_description_;

    /**
     * The full description goes into the posted event, while short_description is what the header
     * shows.
     */
    private String description = "";
    private String short_description = "";

    private TextView txt_customize;

    private TextView txt_select;

    private String service_name;

    /**
     * One PackageService per handled selector, holding the current choice. Prices here are raw,
     * and the service tax factor is applied only when displaying.
     */
    private List<PackageService> package_services_list = new ArrayList<>();

    /**
     * These three lists are filled with 0 for every selector, so each selector's first service,
     * brand and product is the default. Nothing in this class updates them after that.
     */
    private List<Integer> service_index = new ArrayList<>();

    private List<Integer> brand_index = new ArrayList<>();

    private List<Integer> product_index = new ArrayList<>();

    /**
     * Per-selector flags that record whether the default choice came from a brand level
     * (has_brand) and a product level (has_product) in the service/category branch.
     */
    private List<Boolean> has_brand = new ArrayList<>();

    private List<Boolean> has_product = new ArrayList<>();

    /**
     * Menu price of the whole deal, taken from the arguments. updatePrice uses it for the header
     * strike-through and save percentage, and both events receive it unchanged.
     */
    private int menu_price = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // All arguments are read only when both ids are present; otherwise every field keeps its
        // default and the request runs with null ids.
        if (bundle != null && bundle.containsKey("deal_id") && bundle.containsKey("parlor_id")) {
            deal_id = bundle.getString("deal_id");
            parlor_id = bundle.getString("parlor_id");
            // Gson returns null for a null JSON string, so a missing SLAB argument leaves slab
            // null, and every slab loop checks for that.
            slab = new Gson().fromJson(bundle.getString(SLAB), Slab.class);
            pop_up = bundle.getBoolean("pop_up", false);
            description = bundle.getString("description");
            short_description = bundle.getString("short_description");
            service_name = bundle.getString("service_name");
            // Defaults to 0 when absent, which is why updatePrice substitutes a divisor of 1.
            menu_price = bundle.getInt("menu_price", 0);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The ViewAnimator in this layout is switched to its next child only after the rows are
        // built in buildSelectorRows.
        View view = inflater.inflate(R.layout.fragment_services_specific_ncombo_bottomsheet, container, false);

        view_animator = (ViewAnimator) view.findViewById(R.id.view_animator);

        linear_ = (LinearLayout) view.findViewById(R.id.linear_);
        linear_items = (LinearLayout) view.findViewById(R.id.linear_items);
        linear_done = (LinearLayout) view.findViewById(R.id.linear_done);
        linear_price = (LinearLayout) view.findViewById(R.id.linear_price);
        linear_cancel = (LinearLayout) view.findViewById(R.id.linear_cancel);

        txt_name_ = (TextView) view.findViewById(R.id.txt_name_);
        txt_description_ = (TextView) view.findViewById(R.id.txt_description_);
        txt_name_.setText(service_name);
        txt_description_.setText(short_description);

        txt_customize = (TextView) view.findViewById(R.id.txt_customize);
        txt_select = (TextView) view.findViewById(R.id.txt_select);

        txt_customize.setText("Customize Your Package");
        txt_select.setText("Please Select");

        txt_menu_price = (TextView) view.findViewById(R.id.txt_menu_price);
        txt_save_per = (TextView) view.findViewById(R.id.txt_save_per);
        txt_done_apply = (TextView) view.findViewById(R.id.txt_done_apply);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        txt_total = (TextView) view.findViewById(R.id.txt_total);
        txt_discount = (TextView) view.findViewById(R.id.txt_discount);
        txt_discount_info = (TextView) view.findViewById(R.id.txt_discount_info);
        txt_price = (TextView) view.findViewById(R.id.txt_price);

        // Runs after every view field is bound, because the response callback fills those views.
        fetchData(deal_id, parlor_id, view);
        return view;
    }

    public void fetchData(String dealId, String parlorId, final View view) {

        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        // The request is queued asynchronously; the sheet shows whatever the animator's first
        // child holds until a result arrives.
        Call<NewComboResponse> responseCall = apiInterface.getData(dealId, parlorId);

        responseCall.enqueue(new Callback<NewComboResponse>() {
            @Override
            public void onResponse(Call<NewComboResponse> call, Response<NewComboResponse> response) {
                // Both a failed HTTP status and a response with success set to false close the
                // sheet. Exceptions thrown while building the rows are printed, and the sheet is
                // closed as well.
                if (response.isSuccessful()) {
                    // A body with success false closes the sheet without showing anything.
                    if (response.body().getSuccess()) {
                        data = response.body().getData();
                        try {
                            buildSelectorRows(data, view);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismiss();
                        }
                    } else {
                        dismiss();
                        Log.i("newcombo", "i'm in not success");
                    }
                } else {
                    dismiss();
                    Log.i("newcombo", "i'm in retrofit failure");
                }
            }

            @Override
            public void onFailure(Call<NewComboResponse> call, Throwable t) {
                dismiss();
                // A network or parsing failure also closes the sheet, so the user never sees a
                // half-built view.
                Log.i("newcombo", "i'm in failure: " + t.getMessage() + "  " + t.getCause() + " " + t.getStackTrace());
            }
        });
    }

    /**
     * For each selector, picks the first option at every level, marks it checked on the model, and
     * records it in package_services_list. It then inflates a row with the price, strike-through
     * and save percentage, and shows a change button only when an alternative exists. Finally it
     * wires Done and Cancel, computes the totals and reveals the content.
     */
    public void buildSelectorRows(final Data data, final View view) {

        // Clears earlier rows so that a second build does not duplicate them; the shared lists,
        // however, are only appended to.
        linear_.removeAllViews();

        // has_brand and has_product receive one entry per selector. The three index lists also
        // receive one entry per selector, with a placeholder zero for types not handled below.
        for (int i = 0; i < data.getSelectors().size(); i++) {
            has_brand.add(false);
            has_product.add(false);

            PackageService packageService = new PackageService();
            boolean another_is_available;
            boolean show;
            boolean brand_another_is_available;
            boolean product_another_is_available;
            // In these two types the hierarchy is service, then brand, then product. The default
            // is the first service, then its first brand and that brand's first product when they
            // exist.
            if (data.getSelectors().get(i).getType().equalsIgnoreCase("service") || data.getSelectors().get(i).getType().equalsIgnoreCase("category")) {


                service_index.add(i, 0);
                brand_index.add(i, 0);
                product_index.add(i, 0);


                // The check flags are set on the model because the whole Selector, flags included,
                // is serialized into the change dialog's arguments.
                data.getSelectors().get(i).getServices().get(0).setCheck(true);
                packageService.setCategoryId(data.getSelectors().get(i).getServices().get(0).getCategoryId());

                packageService.setService_code(data.getSelectors().get(i).getServices().get(0).getServiceCode());

                packageService.setService_id(data.getSelectors().get(i).getServices().get(0).getServiceId());

                packageService.setService_name(data.getSelectors().get(i).getServices().get(0).getName());

                Log.i("priceskalocha", "price: " + data.getSelectors().get(i).getServices().get(0).getPrice() + "    menu price: " + data.getSelectors().get(i).getServices().get(0).getMenuPrice());

                if (data.getSelectors().get(i).getServices().size() > 1) {
                    another_is_available = true;
                } else {
                    another_is_available = false;
                }


                // The price comes from the deepest level that exists: the service when it has no
                // brands, the brand when it has no products, and otherwise the product.
                if (data.getSelectors().get(i).getServices().get(0).getBrands() == null || data.getSelectors().get(i).getServices().get(0).getBrands().size() == 0) {
                    packageService.setPrice(data.getSelectors().get(i).getServices().get(0).getPrice());
                    packageService.setMenu_price(data.getSelectors().get(i).getServices().get(0).getMenuPrice());
                    has_brand.set(i, false);
                    has_product.set(i, false);

                    brand_another_is_available = false;
                    product_another_is_available = false;

                } else {
                    has_brand.set(i, true);
                    packageService.setBrand_id(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getBrandId());

                    packageService.setBrand_name(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getBrandName());

                    data.getSelectors().get(i).getServices().get(0).getBrands().get(0).setCheck(true);

                    // Any level with more than one option makes the row's change button eligible.
                    if (data.getSelectors().get(i).getServices().get(0).getBrands().size() > 1) {
                        brand_another_is_available = true;
                    } else {
                        brand_another_is_available = false;
                    }


                    if (data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts() == null || data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().size() == 0) {
                        has_product.set(i, false);
                        packageService.setPrice(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getPrice());
                        packageService.setMenu_price(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getMenuPrice());

                        product_another_is_available = false;
                    } else {
                        has_product.set(i, true);
                        data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).setCheck(true);
                        packageService.setProduct_id(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getProductId());

                        packageService.setProduct_name(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getProductName());

                        packageService.setPrice(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getPrice());
                        packageService.setMenu_price(data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getMenuPrice());

                        if (data.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().size() > 1) {
                            product_another_is_available = true;
                        } else {
                            product_another_is_available = false;
                        }
                    }

                }

                package_services_list.add(packageService);

                Log.i("booleananother", "values:" + another_is_available + brand_another_is_available + product_another_is_available);
            } else if (data.getSelectors().get(i).getType().equalsIgnoreCase("subCategory")) {

                another_is_available = false;
                brand_another_is_available = false;
                product_another_is_available = false;


                if (data.getSelectors().get(i).getBrands().size() > 0) {
                    packageService.setBrand_id(data.getSelectors().get(i).getBrands().get(0).getBrandId());

                    packageService.setBrand_name(data.getSelectors().get(i).getBrands().get(0).getBrandName());

                    packageService.setProduct_id(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getProductId());

                    packageService.setProduct_name(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getProductName());


                    packageService.setService_code(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getServiceCode());

                    packageService.setCategoryId(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getCategoryId());

                    packageService.setService_id(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getServiceId());

                    packageService.setService_name(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getName());

                    packageService.setPrice(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getPrice());
                    packageService.setMenu_price(data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).getMenuPrice());

                    package_services_list.add(packageService);
                }

                brand_index.add(i, 0);
                data.getSelectors().get(i).getBrands().get(0).setCheck(true);

                if (data.getSelectors().get(i).getBrands().size() > 1) {
                    brand_another_is_available = true;
                } else {
                    brand_another_is_available = false;
                }


                product_index.add(i, 0);
                // A product with a null name is treated as a placeholder level, so it is not
                // checked and does not count as a choosable alternative.
                if (data.getSelectors().get(i).getBrands().get(brand_index.get(i)).getProducts().get(0).getProductName() == null) {
                    Log.i("upgrademai", "main product name == null mai");
                    product_another_is_available = false;
                } else {
                    Log.i("upgrademai", "main product name == null naiiiiii");
                    data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).setCheck(true);

                    if (data.getSelectors().get(i).getBrands().get(0).getProducts().size() > 1) {
                        product_another_is_available = true;
                    } else {
                        product_another_is_available = false;
                    }
                }

                service_index.add(i, 0);
                // The first service under the default brand and product is marked checked, and a
                // second service makes the row changeable.
                data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().get(0).setCheck(true);
                if (data.getSelectors().get(i).getBrands().get(0).getProducts().get(0).getServices().size() > 1) {
                    another_is_available = true;
                } else {
                    another_is_available = false;
                }

                Log.i("booleananother", "values another: " + another_is_available + brand_another_is_available + product_another_is_available);
            } else {
                service_index.add(i, 0);
                brand_index.add(i, 0);
                product_index.add(i, 0);
                another_is_available = false;
                brand_another_is_available = false;
                product_another_is_available = false;
            }

            // Inflated without a parent and attached at the end of the iteration with
            // linear_.addView.
            LinearLayout row = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.bottom_sheet_services, null, false);
            TextView txt_title = (TextView) row.findViewById(R.id.txt_title_);
            TextView txt_des = (TextView) row.findViewById(R.id.txt_description);
            TextView txt_menu_price = (TextView) row.findViewById(R.id.txt_menu_price);
            TextView txt_save_per = (TextView) row.findViewById(R.id.txt_save_per);
            TextView txt_price = (TextView) row.findViewById(R.id.txt_price);
            LinearLayout linear_change = (LinearLayout) row.findViewById(R.id.linear_change);
            LinearLayout linear_show = (LinearLayout) row.findViewById(R.id.linear_show);

            txt_title.setText(data.getSelectors().get(i).getServiceTitle());

            // Row prices are shown with the service tax factor applied and rounded to whole units;
            // the stored price stays raw.
            txt_price.setText(AppConstant.CURRENCY + (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * packageService.getPrice()));

            // The strike-through menu price and the save badge appear only when the choice is
            // discounted against its own menu price.
            if (packageService.getPrice() < packageService.getMenu_price()) {
                txt_menu_price.setVisibility(View.VISIBLE);
                txt_save_per.setVisibility(View.VISIBLE);
                int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * packageService.getMenu_price());
                txt_menu_price.setText(AppConstant.CURRENCY + menu_price);
                txt_menu_price.setPaintFlags(this.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * packageService.getPrice());

                // Integer division truncates. For example, raw 450 against 600 with a factor of
                // 1.18 gives 531 and 708; 53100 / 708 = 75, so the badge shows "Save 25%".
                int per = price * 100 / menu_price;
                int save = 100 - per;
                txt_save_per.setText("Save " + save + "%");
                txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            } else {
                txt_menu_price.setVisibility(View.GONE);
                txt_save_per.setVisibility(View.GONE);
            }

            String brand_name = "";
            String product_name = "";

            if (packageService.getBrand_name() != null && !packageService.getBrand_name().equalsIgnoreCase("")) {
                brand_name = packageService.getBrand_name();
            }

            if (packageService.getProduct_name() != null && !packageService.getProduct_name().equalsIgnoreCase("")) {
                product_name = packageService.getProduct_name();
            }

            Log.i("pricekalocha", "values: " + data.getSelectors().get(i).getServiceTitle() + "   " + brand_name + " : " + product_name + " ::: " + packageService.getBrand_name() + " " + packageService.getProduct_name());

            // Produces "Brand - Product", or just the brand when there is no product name, or an
            // empty line when neither is set.
            if (brand_name.equalsIgnoreCase("") && product_name.equalsIgnoreCase("")) {
                txt_des.setText("");
            } else {
                if (!product_name.equalsIgnoreCase("")) {
                    brand_name += " - ";
                }
                txt_des.setText(brand_name + product_name);
            }


            // the change option is shown only when something else can be picked
            if (data.getSelectors().get(i).isShowToUser() && (another_is_available
                    || brand_another_is_available
                    || product_another_is_available)) {
                linear_show.setVisibility(View.VISIBLE);
                // Copied into a final local so the click listener keeps this row's selector index.
                final int index = i;


                linear_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        // Name and description are copied onto the current choice before it is
                        // serialized, so the dialog can display them.
                        package_services_list.get(index).setName(data.getSelectors().get(index).getServiceTitle());
                        package_services_list.get(index).setDescription(data.getSelectors().get(index).getDescription());

                        DialogFragmentServices services = new DialogFragmentServices();
                        Bundle bundle = new Bundle();
                        // The dialog receives two JSON strings: the selector with its check flags,
                        // and the current PackageService.
                        bundle.putString("com.beusalons.dialog.fragment.service.data", new Gson().toJson(data.getSelectors().get(index), Selector.class));
                        bundle.putString("com.beusalons.dialog.fragment.data", new Gson().toJson(package_services_list.get(index), PackageService.class));
                        services.setArguments(bundle);
                        // Shown through the activity's framework FragmentManager rather than a
                        // support one.
                        services.show(NewComboBottomSheet.this.getActivity().getFragmentManager(), DialogFragmentServices.DIALOG);

                        services.setListener(new DialogFragmentServices.FragmentListener() {
                            @Override
                            public void onClick(PackageService chosenService) {
                                Log.i("humkahahai", "int the gharh");

                                // Replaces this row's choice in place, so the next updatePrice and
                                // saveToCart use the new selection.
                                package_services_list.set(index, chosenService);

                                String brand_name = "";
                                String product_name = "";

                                if (chosenService.getBrand_name() != null && !chosenService.getBrand_name().equalsIgnoreCase("")) {
                                    brand_name = chosenService.getBrand_name();
                                }

                                if (chosenService.getProduct_name() != null && !chosenService.getProduct_name().equalsIgnoreCase("")) {
                                    product_name = chosenService.getProduct_name();
                                }

                                if (brand_name.equalsIgnoreCase("") && product_name.equalsIgnoreCase("")) {
                                    txt_des.setText("");
                                } else if (!product_name.equalsIgnoreCase("")) {
                                    brand_name += " - ";
                                }

                                txt_des.setText(brand_name + product_name);
                                // The clicked view is passed on here; updatePrice uses it only to
                                // get a Context for the color lookup.
                                updatePrice(view);
                            }
                        });

                    }

                });
            } else {
                linear_show.setVisibility(View.GONE);
            }

            linear_.addView(row);
        }

        // Done posts the current selection through saveToCart before the sheet closes.
        linear_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToCart();
                dismiss();
            }
        });

        setCancelListener();

        // Fills the header totals from the defaults before the content becomes visible.
        updatePrice(view);

        // Moves the animator to its next child once all rows exist.
        view_animator.showNext();
    }

    /**
     * Cancel behaves like Done: it also posts the current selection and then dismisses.
     */
    public void setCancelListener() {
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToCart();
                dismiss();
            }
        });
    }

    /**
     * Sums the raw prices of all choices, builds a key from each choice's service code, service
     * id, brand id and product id, and applies the slab discount. It then posts an UpgradeEvent_
     * when pop_up is set and a ServiceComboEvent otherwise. Both branches fill the same fields,
     * and data must be non-null, so this runs only after a successful fetch.
     */
    public void saveToCart() {

        if (pop_up) {
            UpgradeEvent_ event = new UpgradeEvent_();
            event.setService_name(service_name);
            event.setService_deal_id(data.getDealId() + "");
            // Throws NumberFormatException when deal_id is not a plain integer.
            event.setDealId(Integer.parseInt(deal_id));
            event.setType("newCombo");

            int price = 0;
            String primary_key = "";
            for (int i = 0; i < package_services_list.size(); i++) {

                String brand_id = package_services_list.get(i).getBrand_id() == null ? "" : package_services_list.get(i).getBrand_id();
                String product_id = package_services_list.get(i).getProduct_id() == null ? "" : package_services_list.get(i).getProduct_id();

                // Null brand or product ids become empty strings. For example, service code 12,
                // service id "s1", no brand and product "p2" add "12s1p2", and each choice's part
                // is appended in list order.
                primary_key += package_services_list.get(i).getService_code() + package_services_list.get(i).getService_id() + brand_id + product_id;

                price += package_services_list.get(i).getPrice();
                Log.i("primary_keyey", "value in: " + package_services_list.get(i).getService_code() + "  " + package_services_list.get(i).getService_id() + " " + brand_id + " " + product_id);

            }

            Log.i("primary_key", "values: " + primary_key);

            event.setDescription(description);

            event.setPrimary_key(primary_key);

            event.setPackage_services_list(package_services_list);

            // apply the discount of every slab range the total falls in
            if (slab != null)
                for (int i = 0; i < slab.getRanges().size(); i++) {
                    if (price >= slab.getRanges().get(i).getRange1()
                            && price <= slab.getRanges().get(i).getRange2()) {
                        int discount = (int) ((slab.getRanges().get(i).getDiscount() / 100.0) * price);
                        price -= discount;
                    }
                }

            // The posted price is raw, with no service tax applied, while menu_price is the
            // deal-level argument value.
            event.setPrice(price);
            event.setMenu_price(menu_price);
            EventBus.getDefault().post(event);

        } else {


            // Same steps as the pop_up branch, only with a different event type, so changes to the
            // key or price rules must be made in both places.
            ServiceComboEvent event = new ServiceComboEvent();
            event.setService_name(service_name);
            event.setService_deal_id(data.getDealId() + "");
            event.setDealId(Integer.parseInt(deal_id));
            event.setType("newCombo");

            int price = 0;
            String primary_key = "";

            for (int i = 0; i < package_services_list.size(); i++) {

                String brand_id = package_services_list.get(i).getBrand_id() == null ? "" : package_services_list.get(i).getBrand_id();
                String product_id = package_services_list.get(i).getProduct_id() == null ? "" : package_services_list.get(i).getProduct_id();

                primary_key += package_services_list.get(i).getService_code() + package_services_list.get(i).getService_id() + brand_id + product_id;

                price += package_services_list.get(i).getPrice();
                Log.i("primary_keyey", "value in: " + package_services_list.get(i).getPrice() + " " + package_services_list.get(i).getService_code() + "  " + package_services_list.get(i).getService_id() + " " + brand_id + " " + product_id);
            }

            Log.i("primary_keyey", "value in primary key: " + primary_key);

            event.setDescription(description);
            event.setPrimary_key(primary_key);
            event.setPackage_services_list(package_services_list);

            // Same in-place slab reduction as the pop_up branch.
            if (slab != null) {
                for (int i = 0; i < slab.getRanges().size(); i++) {
                    if (price >= slab.getRanges().get(i).getRange1()
                            && price <= slab.getRanges().get(i).getRange2()) {
                        int discount = (int) ((slab.getRanges().get(i).getDiscount() / 100.0) * price);
                        price -= discount;
                    }
                }
            }

            event.setPrice(price);
            event.setMenu_price(menu_price);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Recomputes the header from package_services_list. The total is the taxed pre-discount sum,
     * the discount is the slab amount taxed for display, the price is the taxed post-discount sum,
     * and the save percentage is measured against the deal menu price.
     */
    public void updatePrice(View view) {

        int final_price = 0;
        for (int i = 0; i < package_services_list.size(); i++) {
            final_price += package_services_list.get(i).getPrice();
        }


        // Shown before any slab discount is taken off.
        int total_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * final_price);
        txt_total.setText(AppConstant.CURRENCY + total_price);

        // The slab discount is computed on the raw sum and converted with the tax factor only for
        // display.
        int discount = 0;
        if (slab != null)
            for (int i = 0; i < slab.getRanges().size(); i++) {
                if (final_price >= slab.getRanges().get(i).getRange1()
                        && final_price <= slab.getRanges().get(i).getRange2()) {
                    discount = (int) ((slab.getRanges().get(i).getDiscount() / 100.0) * final_price);
                    final_price -= discount;
                }
            }

        if (discount > 0) {
            txt_discount_info.setVisibility(View.VISIBLE);
            txt_discount.setVisibility(View.VISIBLE);
            discount = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * discount);
            txt_discount.setText(AppConstant.CURRENCY + discount);
        } else {
            txt_discount_info.setVisibility(View.GONE);
            txt_discount.setVisibility(View.GONE);
        }

        // The header price uses the post-discount raw sum, multiplied by the tax factor and
        // rounded.
        txt_price.setText(AppConstant.CURRENCY + (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * final_price));
        txt_menu_price.setText(AppConstant.CURRENCY + (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * menu_price));
        txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        int paid_per = 0;
        // avoid dividing by zero below
        int divisor_price = menu_price == 0 ? 1 : menu_price;

        // With a factor of 1.18, raw 1000 against a menu price of 1500 gives 1180 and 1770; 118000
        // / 1770 truncates to 66, so the header shows "Save 34%".
        paid_per = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * final_price) * 100 / (int) (Math.round(BeuSalonsSharedPrefrence.getServiceTax() * divisor_price));

        int save = 100 - paid_per;
        txt_save_per.setText("Save " + save + "%");
        txt_save_per.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
    }

    /**
     * Converts each choice into a UserServices with tax-applied, rounded prices and the same key
     * scheme as saveToCart. It posts EditPackageListEvent when pop_up is set, otherwise
     * PackageListEvent, passing isAlter through, and then dismisses the sheet.
     */
    private void addServices(boolean isAlter) {

        List<UserServices> selected_package = new ArrayList<>();

        for (int i = 0; i < package_services_list.size(); i++) {
            String brand_id = "";
            String product_id = "";
            String brand_name = "";
            String product_name = "";
            int service_code = package_services_list.get(i).getService_code();
            String service_id = package_services_list.get(i).getService_id();

            if (package_services_list.get(i).getBrand_id() != null)
                brand_id = package_services_list.get(i).getBrand_id();


            if (package_services_list.get(i).getProduct_id() != null)
                product_id = package_services_list.get(i).getProduct_id();

            if (package_services_list.get(i).getBrand_name() != null && !package_services_list.get(i).getBrand_name().equalsIgnoreCase("")) {
                brand_name = package_services_list.get(i).getBrand_name();
            }

            if (package_services_list.get(i).getProduct_name() != null && !package_services_list.get(i).getProduct_name().equalsIgnoreCase("")) {
                product_name = package_services_list.get(i).getProduct_name();
            }

            // Uses the same concatenation as saveToCart, with empty strings standing in for null
            // brand and product ids.
            String primary_key = service_code + service_id + brand_id + product_id;

            int price = package_services_list.get(i).getPrice();
            int menu_price = package_services_list.get(i).getMenu_price();
            price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * price);
            menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * menu_price);

            Log.i("primary_keyey", "value in: " + service_code + "  " + service_id + " " + brand_id + " " + product_id);

            UserServices userServices = new UserServices();
            userServices.setName(package_services_list.get(i).getService_name());
            userServices.setService_code(service_code);
            // The price id is set to the service code.
            userServices.setPrice_id(service_code);
            userServices.setCategoryId(package_services_list.get(i).getCategoryId());
            userServices.setPrice(price);
            userServices.setMenu_price(menu_price);
            userServices.setService_id(package_services_list.get(i).getService_id());
            userServices.setService_deal_id(data.getDealId());
            userServices.setType("newCombo");
            userServices.setBrand_name(package_services_list.get(i).getBrand_name());
            userServices.setProduct_name(package_services_list.get(i).getProduct_name());
            userServices.setBrand_id(package_services_list.get(i).getBrand_id());
            userServices.setProduct_id(package_services_list.get(i).getProduct_id());
            // Joined with a single space, so a missing brand or product leaves a leading or
            // trailing space.
            userServices.setDescription(brand_name + " " + product_name);
            userServices.setPrimary_key(primary_key);
            selected_package.add(userServices);
        }


        if (pop_up) {
            EditPackageListEvent e = new EditPackageListEvent(selected_package, service_name, isAlter);
            EventBus.getDefault().post(e);
        } else {
            PackageListEvent e = new PackageListEvent(selected_package, service_name, isAlter);
            EventBus.getDefault().post(e);
        }

        // Closes the sheet after the event has been posted.
        dismiss();
    }


}
