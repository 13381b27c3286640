/*
 * Shows a bottom sheet where a combo deal can be customized. onCreate reads the combo Service and
 * an optional discount Slab from the arguments as JSON. onCreateView builds one row per selector,
 * preselects that selector's first service, brand and product, and keeps each choice as a
 * PackageService at the selector's index in package_services_list. A row's change link opens
 * DialogFragmentServices; its callback replaces that entry and calls updatePrice, which sums the
 * pre-tax prices, applies the first matching slab range and shows taxed totals. Done and cancel
 * both call saveToCart, which posts an UpgradeEvent_ or a ServiceComboEvent on the default
 * EventBus depending on pop_up, and then dismiss the sheet.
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

import com.employee.app.Events.billing.EditPackageListEvent;
import com.employee.app.Events.billing.PackageListEvent;
import com.employee.app.Events.billing.ServiceComboEvent;
import com.employee.app.Events.billing.UpgradeEvent_;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.billingUserCart.PackageService;
import com.employee.app.billingUserCart.UserServices;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Selector;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;
import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slab;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-selector state is held in parallel lists filled once in onCreateView, so index i of
 * package_services_list, has_brand and has_product all describe selector i of combo.
 */
public class ComboBottomSheet extends BottomSheetDialogFragment {

    private static final String TAG = "ComboBottomSheet";
    /**
     * Deserialized from the "package" argument; its selectors define the rows, and its own menu
     * price, not the sum of the choices, is the struck-through total.
     */
    private Service combo;
    /**
     * Footer views, bound in onCreateView and rewritten by updatePrice, so updatePrice must not
     * run before onCreateView has assigned them.
     */
    private TextView txt_price,txt_menu_price,txt_save_per,txt_total,txt_discount,txt_discount_info;

    /**
     * The current choice for each selector, starting as the first service, brand and product and
     * replaced whenever the dialog reports a new choice; the prices stored here are pre-tax.
     */
    private List<PackageService> package_services_list = new ArrayList<>();
    /**
     * These three index lists get one 0 per selector in onCreateView, matching the preselected
     * first option.
     */
    private List<Integer> service_index = new ArrayList<>();
    private List<Integer> brand_index = new ArrayList<>();
    private List<Integer> product_index = new ArrayList<>();
    /**
     * has_brand is true when the selector's first service has a non-empty brand list, and
     * has_product is true when that first brand also has products; together with the service count
     * they decide whether a row offers the change link.
     */
    private List<Boolean> has_brand = new ArrayList<>();
    private List<Boolean> has_product = new ArrayList<>();
    /**
     * Picks the events: UpgradeEvent_ and EditPackageListEvent when true, ServiceComboEvent and
     * PackageListEvent otherwise.
     */
    private boolean pop_up = false;
    /**
     * Argument key under which callers put the slab JSON, built from the class's simple name plus
     * ".slab".
     */
    public  static final String SLAB=ComboBottomSheet.class.getSimpleName()+".slab";
    /**
     * Optional discount table; when it is null, updatePrice and saveToCart apply no slab discount.
     */
    private Slab slab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson returns null for a null string, so a missing SLAB key leaves slab null and turns
        // off the discount; pop_up defaults to false.
        Bundle args=getArguments();
        if(args!=null&&args.containsKey("package")){
            // Arguments are read only when the "package" key is present. Without it, combo stays
            // null and onCreateView fails on its first use.
            slab=new Gson().fromJson(args.getString(SLAB),Slab.class);
            combo=new Gson().fromJson(args.getString("package"),Service.class);
            pop_up=args.getBoolean("pop_up",false);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Builds the rows from combo and wires the click handlers, ending with updatePrice so the
        // footer reflects the preselected options.
        View view = inflater.inflate(R.layout.service_combo_bottom_sheet, container, false);
        ViewAnimator viewAnimator=view.findViewById(R.id.view_animator);
        LinearLayout linear_services=view.findViewById(R.id.linear_);
        LinearLayout linear_items=view.findViewById(R.id.linear_items);
        LinearLayout linear_done=view.findViewById(R.id.linear_done);
        LinearLayout linear_price=view.findViewById(R.id.linear_price);
        LinearLayout linear_cancel=view.findViewById(R.id.linear_cancel);
        LinearLayout linear_info=view.findViewById(R.id.linear_info);
        TextView txt_name=view.findViewById(R.id.txt_name_);
        TextView txt_description=view.findViewById(R.id.txt_description_);
        txt_name.setText(combo.getName());
        txt_description.setText(combo.getShortDescription());

        TextView txt_customize=view.findViewById(R.id.txt_customize);
        TextView txt_select=view.findViewById(R.id.txt_select);

        txt_customize.setText("Customize Your Package");
        txt_select.setText("Please Select");

        TextView txt_done=view.findViewById(R.id.txt_done_apply);
        txt_price=view.findViewById(R.id.txt_price);
        txt_menu_price=view.findViewById(R.id.txt_menu_price);
        txt_save_per=view.findViewById(R.id.txt_save_per);
        TextView txt_cancel=view.findViewById(R.id.txt_cancel);
        txt_total=view.findViewById(R.id.txt_total);
        txt_discount=view.findViewById(R.id.txt_discount);
        txt_discount_info=view.findViewById(R.id.txt_discount_info);

        linear_services.removeAllViews();
        // Each selector must have at least one service, because its first service is read with
        // get(0) as the default choice.
        for(int i=0;i<combo.getSelectors().size();i++){
            PackageService package_services=new PackageService();

            // add(i, 0) appends here, since each list grows by exactly one entry per iteration.
            service_index.add(i,0);
            brand_index.add(i,0);
            product_index.add(i,0);
            // The defaults are marked checked in the combo model itself, and the dialog later
            // receives that model serialized as the selector JSON.
            combo.getSelectors().get(i).getServices().get(0).setCheck(true);
            package_services.setCategoryId(combo.getSelectors().get(i).getServices().get(0).getCategoryId());
            package_services.setService_code(combo.getSelectors().get(i).getServices().get(0).getServiceCode());
            package_services.setService_id(combo.getSelectors().get(i).getServices().get(0).getServiceId());
            package_services.setService_name(combo.getSelectors().get(i).getServices().get(0).getName());

            int price=combo.getSelectors().get(i).getServices().get(0).getPrice();
            int menu_price=combo.getSelectors().get(i).getServices().get(0).getMenuPrice();
            boolean multiple;
            // multiple is true when the selector offers more than one service to choose between.
            if(combo.getSelectors().get(i).getServices().size()>1)
                multiple=true;
            else
                multiple=false;

            // The price source is chosen by depth: the first product's price if the first brand
            // has products, else the first brand's price, else the service's own price.
            if(combo.getSelectors().get(i).getServices().get(0).getBrands()!=null && combo.getSelectors().get(i).getServices().get(0).getBrands().size()!=0) {
                has_brand.add(true);

                package_services.setBrand_id(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getBrandId());
                package_services.setBrand_name(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getBrandName());
                combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).setCheck(true);
                if (combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts() != null && combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().size() != 0) {
                    has_product.add(true);

                    package_services.setProduct_id(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getProductId());
                    package_services.setProduct_name(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getProductName());

                    package_services.setPrice(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getPrice());
                    package_services.setMenu_price(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getMenuPrice());

                    combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).setCheck(true);
                    if (combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getPrice() < combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getMenuPrice())
                        menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getProducts().get(0).getMenuPrice());

                } else {
                    has_product.add(false);
                    package_services.setPrice(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getPrice());
                    package_services.setMenu_price(combo.getSelectors().get(i).getServices().get(0).getBrands().get(0).getMenuPrice());
                }
            }else {
                has_brand.add(false);
                has_product.add(false);
					package_services.setPrice(combo.getSelectors().get(i).getServices().get(0).getPrice());
					package_services.setMenu_price(combo.getSelectors().get(i).getServices().get(0).getMenuPrice());
            }
            package_services_list.add(package_services);
            // The row is inflated without a parent and attached to linear_services once it is
            // filled in.
            final LinearLayout linear = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.bottom_sheet_services, null, false);
            TextView txt_service_name = linear.findViewById(2131364043);
            final TextView txt_description_ = linear.findViewById(R.id.txt_description);
            TextView txt_menu_price = linear.findViewById(R.id.txt_menu_price);
            TextView txt_save_per = linear.findViewById(R.id.txt_save_per);
            TextView txt_price = linear.findViewById(R.id.txt_price);
            LinearLayout linear_change = linear.findViewById(R.id.linear_change);
            LinearLayout linear_show = linear.findViewById(R.id.linear_show);
            txt_service_name.setText(combo.getSelectors().get(i).getServiceTitle());

            // The shown price is the pre-tax price times getServiceTax(), rounded to a whole
            // number, while package_services keeps the pre-tax value.
            txt_price.setText(AppConstant.CURRENCY+(int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * package_services.getPrice()));
            int taxedMenuPrice;
            // The struck-through menu price and the save badge appear only when the price is below
            // the menu price.
            if (package_services.getPrice() < package_services.getMenu_price()) {
                txt_menu_price.setVisibility(View.VISIBLE);
                txt_save_per.setVisibility(View.VISIBLE);
                taxedMenuPrice = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * package_services.getMenu_price());
                txt_menu_price.setText(AppConstant.CURRENCY+taxedMenuPrice);
                txt_menu_price.setPaintFlags(this.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The saving percentage is computed on the tax-rounded figures with integer
                // division, so it truncates. Here taxedMenuPrice is nonzero because price < menu_price.
                txt_save_per.setText("Save " + (100 - ((((int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * package_services.getPrice())) * 100) / taxedMenuPrice)) + "%");
                txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            } else {
                txt_menu_price.setVisibility(View.GONE);
                txt_save_per.setVisibility(View.GONE);
            }

            // Null and empty names both become "", so the checks below compare strings only.
            String brand_name;
            if (package_services.getBrand_name() != null && !package_services.getBrand_name().equalsIgnoreCase("")) {
                brand_name = package_services.getBrand_name();
            } else
                brand_name = "";


            String product_name;
            if (package_services.getProduct_name() != null && !package_services.getProduct_name().equalsIgnoreCase("")) {
                product_name = package_services.getProduct_name();
            } else
                product_name = "";

            // The separator is added only when a product name exists; for example brand "X" and
            // product "Y" give "X - Y", and brand "X" alone gives "X".
            if(!brand_name.equalsIgnoreCase("") || !product_name.equalsIgnoreCase("")) {
                if (!product_name.equalsIgnoreCase(""))
                    brand_name += " - ";
                txt_description_.setText(brand_name + product_name);
            }else
                txt_description_.setText("");

				// The change link is hidden when the selector is not meant to be shown to the
				// user, or when nothing can be changed because there is one service and neither
				// brands nor products.
				if(!combo.getSelectors().get(i).isShowToUser() || (!multiple && !has_brand.get(i) && !has_product.get(i)))
					linear_show.setVisibility(View.GONE);
				else {
					linear_show.setVisibility(View.VISIBLE);
					// The loop index and the description view are copied to finals so the click
					// listeners can capture them.
					final int finalI = i;
					final TextView finalTxt_des = txt_description_;

					linear_change.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							// Name and description are set on the current choice before it is
							// serialized, so the dialog receives them in its arguments.
							package_services_list.get(finalI).setName(combo.getSelectors().get(finalI).getServiceTitle());

							package_services_list.get(finalI).setDescription(combo.getSelectors().get(finalI).getDescription());

							DialogFragmentServices dialogFragmentServices = new DialogFragmentServices();
							Bundle bundle = new Bundle();
							// The dialog receives two JSON strings: the whole selector with its
							// options and check flags, and the current PackageService choice.
							bundle.putString("com.beusalons.dialog.fragment.service.data", new Gson().toJson(combo.getSelectors().get(finalI), Selector.class));
							bundle.putString("com.beusalons.dialog.fragment.data", new Gson().toJson(package_services_list.get(finalI), PackageService.class));

							dialogFragmentServices.setArguments(bundle);
							// The dialog is shown through the activity's framework
							// FragmentManager, so getActivity() must be non-null when the row is
							// tapped.
							dialogFragmentServices.show(getActivity().getFragmentManager(), DialogFragmentServices.DIALOG);

							// The callback is registered right after show; it runs when the user
							// confirms a choice in the dialog.
							dialogFragmentServices.setListener(new DialogFragmentServices.FragmentListener() {
								@Override
								public void onClick(PackageService package_services) {
									Log.i("humkahahai","int the gharh");

									// The whole entry is replaced, so ids, names and pre-tax
									// prices all come from the returned PackageService.
									package_services_list.set(finalI, package_services);
									String brand_name;
									if (package_services.getBrand_name() != null && !package_services.getBrand_name().equalsIgnoreCase("")) {
										brand_name = package_services.getBrand_name();
									} else
										brand_name = "";


									String product_name;
									if (package_services.getProduct_name() != null && !package_services.getProduct_name().equalsIgnoreCase("")) {
										product_name = package_services.getProduct_name();
									} else
										product_name = "";

									if(!brand_name.equalsIgnoreCase("") || !product_name.equalsIgnoreCase("")) {
										if (!product_name.equalsIgnoreCase(""))
											brand_name += " - ";
										finalTxt_des.setText(brand_name + product_name);
									}else
										finalTxt_des.setText("");
									// Totals are recomputed from the updated list; the view
									// argument plays no part in the calculation.
									updatePrice(v);
								}
							});
						}
					});
				}
            linear_services.addView(linear);

        }

        // Done and cancel behave the same: both post the current selection and then close the
        // sheet.
        linear_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    saveToCart();
                    dismiss();
            }
        });
		  linear_cancel.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  saveToCart();
				  dismiss();
			  }
		  });

        // Sets the footer once for the default choices; later changes come through the dialog
        // callback.
        updatePrice(view);
        return view;
    }

    /**
     * Both branches build the same payload and differ only in the event class. Prices, discount
     * and menu price are pre-tax here, unlike the taxed figures shown on screen.
     */
    private void saveToCart() {
        if(pop_up){
            UpgradeEvent_ upgradeEvent=new UpgradeEvent_();
            upgradeEvent.setService_name(combo.getName());
            upgradeEvent.setService_deal_id(combo.getParlorDealId()+"");
            // Integer.parseInt throws NumberFormatException if the combo's deal id is not a
            // numeric string.
            upgradeEvent.setDealId(Integer.parseInt(combo.getDealId()));
            upgradeEvent.setType(combo.getDealType());
            // menu_price is the combo's own pre-tax menu price, not a sum over the choices.
            int price=0,menu_price=combo.getMenuPrice();
            String primary_key="";
            for (int i = 0; i < package_services_list.size(); i++) {
                int service_code=package_services_list.get(i).getService_code();
                String service_id=package_services_list.get(i).getService_id();
                String brand_id="";
                if(package_services_list.get(i).getBrand_id()==null){
                    brand_id="";
                }else
                    brand_id=package_services_list.get(i).getBrand_id();

                String product_id="";
                if(package_services_list.get(i).getProduct_id()==null){
                    product_id="";
                }else
                    product_id=package_services_list.get(i).getProduct_id();

                // service_code is an int, so + does string concatenation; code 12, service "ab",
                // no brand and product "p1" give "12abp1", and the primary key joins these ids for
                // every selector in order.
                String id=service_code+service_id+brand_id+product_id;
                primary_key+=id;Log.i("primary_keyey","value in: "+package_services_list.get(i).getPrice()+" "+service_code + "  " + service_id + " " + brand_id + " " + product_id);
                // price accumulates the pre-tax price of each choice, the same total that
                // updatePrice starts from.
                price+=package_services_list.get(i).getPrice();
            }
            upgradeEvent.setPrimary_key(primary_key);
            Log.i("primary_keyey","values: "+primary_key);
            upgradeEvent.setDescription(combo.getDescription());
            upgradeEvent.setPackage_services_list(package_services_list);
            if(slab!=null){
                // The first range whose bounds hold the total, both ends inclusive, wins. With a
                // total of 1000 and a range of 500 to 1500 at 10, the discount is (int)(0.10 *
                // 1000) = 100 and the price becomes 900; a total outside every range is left
                // unchanged.
                for(int i=0;i<slab.getRanges().size();i++){
                    if(price>=slab.getRanges().get(i).getRange1() && price<=slab.getRanges().get(i).getRange2()) {
                        price = price - (int)(((double) slab.getRanges().get(i).getDiscount()/ 100) * price);
                        break;
                    }
                }
            }
            // The event carries the discounted pre-tax price together with the combo's pre-tax
            // menu price.
            upgradeEvent.setPrice(price);
            upgradeEvent.setMenu_price(menu_price);
            EventBus.getDefault().post(upgradeEvent);

        }else {
            // Same steps as the pop_up branch, but the result goes into a ServiceComboEvent.
            ServiceComboEvent serviceComboEvent = new ServiceComboEvent();
            serviceComboEvent.setService_name(combo.getName());
            serviceComboEvent.setService_deal_id(combo.getParlorDealId() + "");
            serviceComboEvent.setDealId(Integer.parseInt(combo.getDealId()));
            serviceComboEvent.setType(combo.getDealType());
            int price = 0, menu_price = combo.getMenuPrice();
            String primary_key = "";
            for (int i = 0; i < package_services_list.size(); i++) {
                int service_code = package_services_list.get(i).getService_code();
                String service_id = package_services_list.get(i).getService_id();
                String brand_id = "";
                if (package_services_list.get(i).getBrand_id() == null) {
                    brand_id = "";
                } else
                    brand_id = package_services_list.get(i).getBrand_id();

                String product_id = "";
                if (package_services_list.get(i).getProduct_id() == null) {
                    product_id = "";
                } else
                    product_id = package_services_list.get(i).getProduct_id();

                String id = service_code + service_id + brand_id + product_id;
                primary_key += id;
                Log.i("primary_keyey", "value in: " + service_code + "  " + service_id + " " + brand_id + " " + product_id);
                price += package_services_list.get(i).getPrice();
            }
            serviceComboEvent.setPrimary_key(primary_key);
            Log.i("primary_key", "values: " + primary_key);
            serviceComboEvent.setDescription(combo.getDescription());
            serviceComboEvent.setPackage_services_list(package_services_list);
            // The same slab rule as above: the first inclusive range wins, and the discount is
            // truncated to an int before it is subtracted.
            if(slab!=null){
                for(int i=0;i<slab.getRanges().size();i++){
                    if(price>=slab.getRanges().get(i).getRange1() && price<=slab.getRanges().get(i).getRange2()) {
                        price = price - (int)(((double) slab.getRanges().get(i).getDiscount()/ 100) * price);
                        break;
                    }
                }
            }
            serviceComboEvent.setPrice(price);
            serviceComboEvent.setMenu_price(menu_price);
            EventBus.getDefault().post(serviceComboEvent);
        }
    }

    public void updatePrice(View view) {
        // The total is the sum of the pre-tax prices of the current choices; menu_price comes from
        // the combo.
        int price=0,menu_price=combo.getMenuPrice();
        for(int i=0;i<package_services_list.size();i++){
            price+=package_services_list.get(i).getPrice();
        }
        int dis=0;
        // dis keeps the truncated discount so it can be shown; price has the same amount taken
        // off. For example, a total of 1000 in a 10% range gives dis 100 and price 900.
        if(slab!=null){
            for(int i=0;i<slab.getRanges().size();i++){
                if(price>=slab.getRanges().get(i).getRange1() && price<=slab.getRanges().get(i).getRange2()) {
                   dis= (int) (((double)slab.getRanges().get(i).getDiscount()/ 100) * price);
                   price=price-(int) (((double)slab.getRanges().get(i).getDiscount()/ 100) * price);
                    break;
                }
            }
        }
        // The discount row appears only when a slab range matched and the truncated discount is
        // above zero.
        if(dis>0){
            txt_discount_info.setVisibility(View.VISIBLE);
            txt_discount.setVisibility(View.VISIBLE);
            txt_discount.setText(AppConstant.CURRENCY+(int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * dis));
        }else{
            txt_discount_info.setVisibility(View.GONE);
            txt_discount.setVisibility(View.GONE);
        }
        // Price, discount and menu price are each multiplied by getServiceTax() and rounded only
        // for display. If it returned 1.18, a price of 900 would show as 1062 and a discount of
        // 100 as 118.
        txt_price.setText(AppConstant.CURRENCY+(int)Math.round(BeuSalonsSharedPrefrence.getServiceTax()*price));
        txt_menu_price.setText(AppConstant.CURRENCY+(int)Math.round(BeuSalonsSharedPrefrence.getServiceTax()*menu_price));
        txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A zero menu price is raised to 1 so the divisor below is not built from zero.
        if(menu_price==0)
            menu_price=1;
        // The save percentage uses integer division on the taxed, rounded values. With 1062
        // against a taxed menu price of 1770, 106200 / 1770 = 60, so the badge reads "Save 40%".
        txt_save_per.setText("Save "+(100-(((int)Math.round(BeuSalonsSharedPrefrence.getServiceTax()*price))*100)/ (int)Math.round((BeuSalonsSharedPrefrence.getServiceTax()*menu_price)))+"%");
        txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
    }

    /**
     * Turns every current choice into a UserServices entry with taxed, rounded prices and posts
     * the list with the combo name and change_price. Which event is posted depends on pop_up.
     */
    private void addServices(boolean change_price) {


        List<UserServices> user_services_list = new ArrayList<>();
        for (int i = 0; i < package_services_list.size(); i++) {
            int service_code=package_services_list.get(i).getService_code();
            String service_id=package_services_list.get(i).getService_id();
            String brand_id="";
            if(package_services_list.get(i).getBrand_id()==null){
                brand_id="";
            }else
                brand_id=package_services_list.get(i).getBrand_id();

            String product_id="";
            if(package_services_list.get(i).getProduct_id()==null){
                product_id="";
            }else
                product_id=package_services_list.get(i).getProduct_id();

            String brand_name="";
            if(package_services_list.get(i).getBrand_name()==null || package_services_list.get(i).getBrand_name().equalsIgnoreCase("")){
                brand_name="";
            }else
                brand_name=package_services_list.get(i).getBrand_name();

            String product_name="";
            if(package_services_list.get(i).getProduct_name()==null || package_services_list.get(i).getProduct_name().equalsIgnoreCase("")){
                product_name="";
            }else
                product_name=package_services_list.get(i).getProduct_name();

            // Each entry gets its own primary key from its service code, service id, brand id and
            // product id, with null ids treated as empty.
            String id=service_code+service_id+brand_id+product_id;Log.i("primary_keyey","value in: "+service_code + "  " + service_id + " " + brand_id + " " + product_id);
            UserServices userServices = new UserServices();
            userServices.setName(package_services_list.get(i).getService_name());
            userServices.setService_code(service_code);
            // The price id is set to the service code.
            userServices.setPrice_id(service_code);
            userServices.setCategoryId(package_services_list.get(i).getCategoryId());
            // Unlike saveToCart, prices here are multiplied by getServiceTax() and rounded, so the
            // list carries taxed figures.
            userServices.setPrice((int)Math.round(BeuSalonsSharedPrefrence.getServiceTax()*package_services_list.get(i).getPrice()));
            userServices.setMenu_price((int)Math.round(BeuSalonsSharedPrefrence.getServiceTax()*package_services_list.get(i).getMenu_price()));
            Log.i("pricesstuff","price: "+package_services_list.get(i).getPrice()+" "+"menu price: "+package_services_list.get(i).getMenu_price());
            userServices.setService_id(package_services_list.get(i).getService_id());
            // Every entry uses the combo's deal id and the fixed type "newCombo", which ties the
            // services to this combo.
            userServices.setService_deal_id(combo.getDealId());
            userServices.setType("newCombo");
            userServices.setBrand_name(package_services_list.get(i).getBrand_name());
            userServices.setProduct_name(package_services_list.get(i).getProduct_name());
            userServices.setBrand_id(package_services_list.get(i).getBrand_id());
            userServices.setProduct_id(package_services_list.get(i).getProduct_id());
            // The description joins brand and product with a space, so brand "X" alone gives "X "
            // and no names at all give " ".
            userServices.setDescription(brand_name+" "+product_name);
            userServices.setPrimary_key(id);
            user_services_list.add(userServices);

        }
        // pop_up sends EditPackageListEvent; otherwise PackageListEvent is posted with the same
        // arguments.
        if (pop_up) {
            EventBus.getDefault().post(new EditPackageListEvent(user_services_list, combo.getName(),change_price));
        }else {
            EventBus.getDefault().post(new PackageListEvent(user_services_list, combo.getName(),change_price));
        }
    }
}
