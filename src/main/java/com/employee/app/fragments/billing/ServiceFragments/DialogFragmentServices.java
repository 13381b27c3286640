/*
 * Shows a dialog where the user picks the variant of a billed package item one level at a time,
 * then returns the filled-in item through a callback. onCreate decodes two JSON arguments: a
 * Selector tree and the PackageService being edited. If the tree has services, the levels run
 * services, then brands, then products; otherwise they run brands, then products, then services.
 * onCreateView fills the header and price block, and setRecyclerData builds the three lists from
 * the current indices and calls itself again whenever a list item is tapped. Confirm runs
 * sendData, which copies the chosen ids, names and prices from the adapters into the
 * PackageService, calls the FragmentListener and closes the dialog.
 */
package com.employee.app.fragments.billing.ServiceFragments;

import android.app.DialogFragment;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.adapter.billing.ServicesAdapter.NewBrandAdapter;
import com.employee.app.adapter.billing.ServicesAdapter.NewProductAdapter;
import com.employee.app.adapter.billing.ServicesAdapter.NewServiceAdapter;
import com.employee.app.billingUserCart.PackageService;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Brand;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Product;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Selector;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Service_;
import com.google.gson.Gson;

public class DialogFragmentServices extends DialogFragment {

    /**
     * Bundle key for the Selector JSON; its presence is what makes onCreate parse both arguments.
     */
    public static final String SERVICE_DATA = "com.beusalons.dialog.fragment.service.data";
    /**
     * Tag string built from this class's simple name.
     */
    public static final String DIALOG = "com.beusalons." + DialogFragmentServices.class.getSimpleName();
    /**
     * Bundle key for the PackageService JSON that the dialog edits.
     */
    public static final String DATA = "com.beusalons.dialog.fragment.data";

    /**
     * True when the Selector has a non-empty services list; this picks the services-first order in
     * both setRecyclerData and sendData.
     */
    private boolean isCombo=false;
    /**
     * Adapters from the latest setRecyclerData pass; sendData reads the current selection from
     * them, so each adapter it uses must have been built for the level its flag names.
     */
    private NewServiceAdapter serviceAdapter=null;
    private NewBrandAdapter brandAdapter=null;
    private NewProductAdapter productAdapter=null;

    private Selector selector;
    private PackageService packageService;

    /**
     * Which levels exist for the current selection; recomputed on every setRecyclerData call and
     * read again by sendData.
     */
    private boolean has_service=false;
    private boolean has_brand=false;
    private boolean has_product=false;

    /**
     * Selected position in each level's list; a tap on a higher level resets the lower indices to
     * 0 before rebuilding, so an old position is never carried into a different list.
     */
    private int service_index=0;
    private int brand_index=0;
    private int product_index=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
                if (args.containsKey(SERVICE_DATA)) {
                    // isCombo depends only on whether the decoded Selector has at least one
                    // service.
                    selector = new Gson().fromJson(args.getString(SERVICE_DATA, null), Selector.class);
                    packageService=new Gson().fromJson(args.getString(DATA,null),PackageService.class);
                    if(selector!=null && selector.getServices()!=null && selector.getServices().size()>0){
                        isCombo=true;
                    }else{
                        isCombo=false;
                    }
            }
        }
    }


    /**
     * Receiver of the edited PackageService; it is optional, and sendData skips the call when it
     * is null.
     */
    private FragmentListener listener;

    public DialogFragmentServices() {

    }
    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title bar must be removed before the dialog's content is set, which happens after
        // this method returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rootLayout = (LinearLayout) inflater.inflate(R.layout.dialog_fragment_services, container, false);

        TextView txt_service_name = (TextView) rootLayout.findViewById(R.id.txt_service_name);
        TextView txt_description = (TextView) rootLayout.findViewById(R.id.txt_description);
        TextView txt_menu_price = (TextView) rootLayout.findViewById(R.id.txt_menu_price);
        TextView txt_save_per = (TextView) rootLayout.findViewById(R.id.txt_save_per);
        TextView txt_price = (TextView) rootLayout.findViewById(R.id.txt_price);
        TextView txt_price_text = (TextView) rootLayout.findViewById(R.id.txt_price_text);

        txt_service_name.setText(packageService.getName());
        // The description row collapses entirely when no description is given.
        if(packageService.getDescription()!=null){
           txt_description.setVisibility(View.VISIBLE);
           txt_description.setText(packageService.getDescription());
        }else{
            txt_description.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout=rootLayout.findViewById(R.id.relative_price);
        // A price of 0 means the item has no fixed price. The startAt value is then shown as
        // "Lowest Price" with a "Saving Upto" percentage, or the whole price block is hidden when
        // startAt is null or empty.
        if(packageService.getPrice()==0){
            if(packageService.getStartAt()!=null && !packageService.getStartAt().equalsIgnoreCase("")){
                 relativeLayout.setVisibility(View.VISIBLE);
                txt_price_text.setText("Lowest Price: ");
                txt_price.setText(AppConstant.CURRENCY + packageService.getStartAt());
                // fromHtml shows the label and the percentage in two different colors; the save
                // value is inserted as it is.
                txt_save_per.setText(fromHtml("<font color='#58595b'>Saving Upto </font><font color='#3e780a'>" + packageService.getSave() + "%</font>"));
                txt_save_per.setTypeface(null, Typeface.ITALIC);
            }else{
                relativeLayout.setVisibility(View.GONE);
            }
        } else{
            relativeLayout.setVisibility(View.VISIBLE);
            txt_price.setVisibility(View.VISIBLE);
            txt_price_text.setText("Service Price: ");
            // Both prices are scaled by the service tax factor and rounded, but only for the
            // comparison and the saving math; the text shows the unscaled price and menu price.
            int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * packageService.getPrice());
            int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax() * packageService.getMenu_price());
            txt_price.setText(AppConstant.CURRENCY + packageService.getPrice());
            // The struck-through menu price and the saving badge appear only when the taxed menu
            // price is above the taxed price. Example: price 800, menu 1000 and factor 1.18 give
            // 944 and 1180, and 100 - 94400/1180 = 100 - 80 = 20, shown as "Save 20%".
            if (menu_price > price) {
                txt_menu_price.setVisibility(View.VISIBLE);
                txt_save_per.setVisibility(View.VISIBLE);
                txt_menu_price.setText(AppConstant.CURRENCY + packageService.getMenu_price());
                txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Integer division truncates the ratio, so the saving rounds up. For example, a
                // ratio of 85.6 becomes 85 and shows as 15%.
                int save = 100 - (price * 100) / menu_price;
                txt_save_per.setText("Save " + save + "%");
                txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            }else{
                txt_menu_price.setVisibility(View.GONE);
                txt_save_per.setVisibility(View.GONE);
            }
        }




        // The lists are built after the header; setRecyclerData also sets up the confirm button.
        setRecyclerData(rootLayout);

        TextView txt_cancel = (TextView) rootLayout.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without calling sendData, so the listener is not told. A
                // single-service combo has still already written its service fields into
                // packageService in setRecyclerData.
                getDialog().dismiss();
            }
        });


        return rootLayout;
    }

    /**
     * Rebuilds all three lists, the step labels and the confirm handler from the current indices.
     * It runs once from onCreateView and again from each list's tap listener, so every tap redraws
     * the whole selection. In combo mode rec_1, rec_2 and rec_3 hold services, brands and
     * products; otherwise they hold brands, products and services.
     */
    private void setRecyclerData(final LinearLayout rootLayout){

        TextView txt_step1 = (TextView) rootLayout.findViewById(R.id.txt_step1);
        TextView txt_step2 = (TextView) rootLayout.findViewById(R.id.txt_step2);
        TextView txt_step3 = (TextView) rootLayout.findViewById(R.id.txt_step3);

        TextView txt_mentioned_1 = (TextView) rootLayout.findViewById(R.id.txt_mentioned_1);
        TextView txt_mentioned_2 = (TextView) rootLayout.findViewById(R.id.txt_mentioned_2);
        TextView txt_mentioned_3 = (TextView) rootLayout.findViewById(R.id.txt_mentioned_3);

        // The hint texts under each step are italic; only the one under the last visible step is
        // shown later.
        txt_mentioned_1.setTypeface(null, Typeface.ITALIC);
        txt_mentioned_2.setTypeface(null,Typeface.ITALIC);
        txt_mentioned_3.setTypeface(null,Typeface.ITALIC);

        LinearLayout linearLayout_1 = (LinearLayout) rootLayout.findViewById(R.id.linear_1);
        LinearLayout linearLayout_2 = (LinearLayout) rootLayout.findViewById(R.id.linear_2);
        LinearLayout linearLayout_3 = (LinearLayout) rootLayout.findViewById(R.id.linear_3);


        RecyclerView recyclerView_1 = (RecyclerView) rootLayout.findViewById(R.id.rec_1);
        // Scrolling is turned off in both directions so no list scrolls on its own; the layout
        // managers are replaced on every rebuild.
        recyclerView_1.setLayoutManager(new LinearLayoutManager(rootLayout.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });



        RecyclerView  recyclerView_2 = (RecyclerView) rootLayout.findViewById(R.id.rec_2);
        recyclerView_2.setLayoutManager(new LinearLayoutManager(rootLayout.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        RecyclerView recyclerView_3 = (RecyclerView) rootLayout.findViewById(R.id.rec_3);
        recyclerView_3.setLayoutManager(new LinearLayoutManager(rootLayout.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Flags are worked out from the top down. Brands count only if the service at
        // service_index has some, and products only if the brand at brand_index has some, so
        // has_product implies has_brand, which implies has_service.
        if(isCombo){
         if(selector!=null && selector.getServices()!=null && selector.getServices().size()>0)
         {
             has_service=true;
             if(selector.getServices().get(service_index).getBrands()!=null && selector.getServices().get(service_index).getBrands().size()>0)
             {
                 has_brand=true;
                 if(selector.getServices().get(service_index).getBrands().get(brand_index).getProducts()!=null && selector.getServices().get(service_index).getBrands().get(brand_index).getProducts().size()>0)
                 {
                     has_product=true;
                 }else{
                     has_product=false;
                 }
             }else{
                 has_brand=false;
                 has_product=false;
             }
         }else{
             has_service=false;
             has_brand=false;
             has_product=false;
         }

            if(has_service){
            // Clearing every check before marking the entry at service_index leaves exactly one
            // service checked; the brand and product loops below do the same.
            for(int i=0;i<selector.getServices().size();i++){
             selector.getServices().get(i).setCheck(false);
           }
          selector.getServices().get(service_index).setCheck(true);

          // The services list and has_brand are passed to the adapter, which holds the selection
          // that sendData reads back.
          serviceAdapter = new NewServiceAdapter( selector.getServices(),has_brand);
         serviceAdapter.setListener(new NewServiceAdapter.ServiceListener() {
          @Override
           public void onClick(int position) {
            // Picking a service resets brand and product to the first entry, because the old
            // positions pointed into the previous service's lists. Then everything is redrawn.
            service_index=position;
            brand_index=0;
            product_index=0;
            setRecyclerData(rootLayout);
           }
        });
        recyclerView_1.setAdapter(serviceAdapter);

        if(has_brand){
                 linearLayout_2.setVisibility(View.VISIBLE);

            for(int i=0;i<selector.getServices().get(service_index).getBrands().size();i++){
            selector.getServices().get(service_index).getBrands().get(i).setCheck(false);
            }

            selector.getServices().get(service_index).getBrands().get(brand_index).setCheck(true);

            brandAdapter = new NewBrandAdapter(selector.getServices().get(service_index).getBrands(),has_product);
            brandAdapter.setListener(new NewBrandAdapter.BrandListener() {
            @Override
              public void onClick(int position) {
                 // Picking a brand resets only the product position, because the services list is
                 // unchanged.
                 brand_index=position;
                 product_index=0;
                 setRecyclerData(rootLayout);
              }
             });
            recyclerView_2.setAdapter(brandAdapter);

            if(has_product){
             linearLayout_3.setVisibility(View.VISIBLE);

            for(int i=0;i<selector.getServices().get(service_index).getBrands().get(brand_index).getProducts().size();i++){
            selector.getServices().get(service_index).getBrands().get(brand_index).getProducts().get(i).setCheck(false);
            }

            selector.getServices().get(service_index).getBrands().get(brand_index).getProducts().get(product_index).setCheck(true);
            // The product adapter gets no listener here, so tapping a product neither changes
            // product_index nor redraws; sendData reads the chosen product from productAdapter.
            productAdapter = new NewProductAdapter( selector.getServices().get(service_index).getBrands().get(brand_index).getProducts(),false);
            recyclerView_3.setAdapter(productAdapter);
            }else{
                 linearLayout_3.setVisibility(View.GONE);
            }

              }else{
                 linearLayout_2.setVisibility(View.GONE);
                 linearLayout_3.setVisibility(View.GONE);
              }
            // With one service there is nothing to choose, so its step is hidden. Its name, code,
            // id, price and menu price go into packageService at once, and sendData skips the
            // service fields in this case because it relies on that.
            if(selector.getServices().size()==1){
                linearLayout_1.setVisibility(View.GONE);
                 packageService.setService_name(selector.getServices().get(service_index).getName());
                 packageService.setService_code(selector.getServices().get(service_index).getServiceCode());
                 packageService.setService_id(selector.getServices().get(service_index).getServiceId());

                 packageService.setPrice(selector.getServices().get(service_index).getPrice());
                 packageService.setMenu_price(selector.getServices().get(service_index).getMenuPrice());

           }


         }

            // Step labels count only the visible steps, and the hint appears only under the last
            // one. For example, brand and product with a single service hide step 1 and label the
            // others "Step 1 Of 2" and "Step 2 Of 2".
            if(has_product){
               if( selector.getServices().size()==1){
                   txt_mentioned_1.setVisibility(View.GONE);
                   txt_mentioned_2.setVisibility(View.GONE);
                   txt_mentioned_3.setVisibility(View.VISIBLE);
                   txt_step2.setText("Step 1 Of 2");
                   txt_step3.setText("Step 2 Of 2");

               }else{
                   txt_mentioned_1.setVisibility(View.GONE);
                   txt_mentioned_2.setVisibility(View.GONE);
                   txt_mentioned_3.setVisibility(View.VISIBLE);
                   txt_step1.setText("Step 1 Of 3");
                   txt_step2.setText("Step 2 Of 3");
                   txt_step3.setText("Step 3 Of 3");
               }

            }else if(has_brand){
                 if(selector.getServices().size()==1){
                     txt_step2.setText("Step 1 Of 1");
                     txt_mentioned_1.setVisibility(View.GONE);
                     txt_mentioned_2.setVisibility(View.VISIBLE);
                     txt_mentioned_3.setVisibility(View.GONE);

                 }else{
                     txt_step1.setText("Step 1 Of 2");
                     txt_step2.setText("Step 2 Of 2");
                     txt_mentioned_1.setVisibility(View.GONE);
                     txt_mentioned_2.setVisibility(View.VISIBLE);
                     txt_mentioned_3.setVisibility(View.GONE);

                 }
            }else if(has_service){
                txt_step1.setText("Step 1 Of 1");
                txt_mentioned_1.setVisibility(View.VISIBLE);
                txt_mentioned_2.setVisibility(View.GONE);
                txt_mentioned_3.setVisibility(View.GONE);
            }


        } else{
            // Brand-first order, used when the Selector has no services list. Brands come from
            // selector.getBrands(), then the products of the brand at brand_index, then the
            // services of the product at product_index.
            if(selector!=null && selector.getBrands()!=null && selector.getBrands().size()>0) //i.e combo does not exits
            {
                has_brand=true;
                if(selector.getBrands().get(brand_index).getProducts()!=null && selector.getBrands().get(brand_index).getProducts().size()>0)
                {
                    has_product=true;
                    if(selector.getBrands().get(brand_index).getProducts().get(product_index).getServices()!=null && selector.getBrands().get(brand_index).getProducts().get(product_index).getServices().size()>0)
                    {
                        has_service=true;
                    }else{
                        has_service=false;
                    }
                }else{
                    has_product=false;
                    has_service=false;
                }
            }else{
                has_brand=false;
                has_product=false;
                has_service=false;
            }
            if(has_brand){

                for(int i=0;i<selector.getBrands().size();i++){
                   selector.getBrands().get(i).setCheck(false);
                }

                selector.getBrands().get(brand_index).setCheck(true);

                // Brands fill the first list in this order, and has_product is passed to their
                // adapter.
                brandAdapter = new NewBrandAdapter(selector.getBrands(),has_product);
               brandAdapter.setListener(new NewBrandAdapter.BrandListener() {
                @Override
                 public void onClick(int position) {
                   // Changing brand resets product and service to the first entry before
                   // redrawing, because both lower lists belong to the old brand.
                   brand_index=position;
                   product_index=0;
                   service_index=0;
                   setRecyclerData(rootLayout);
                 }
                 });
                 recyclerView_1.setAdapter(brandAdapter);

                 if(has_product){
                     // A null productId on the first product marks that brand's products as
                     // placeholders. The product step is hidden and no product adapter is built,
                     // while the services under product_index are still listed.
                     if(selector.getBrands().get(brand_index).getProducts().get(0).getProductId()==null){
                         linearLayout_2.setVisibility(View.GONE);

                     }else{
                         linearLayout_2.setVisibility(View.VISIBLE);
                         for(int i=0;i<selector.getBrands().get(brand_index).getProducts().size();i++){
                              selector.getBrands().get(brand_index).getProducts().get(i).setCheck(false);
                             }

                             selector.getBrands().get(brand_index).getProducts().get(product_index).setCheck(true);
                         productAdapter = new NewProductAdapter( selector.getBrands().get(brand_index).getProducts(),has_service);
                         productAdapter.setListener(new NewProductAdapter.ProductListener() {
                        @Override
                        public void onClick(int position) {
                        // Changing product resets only the service position, because the brand
                        // list is unchanged.
                        product_index=position;
                        service_index=0;
                        setRecyclerData(rootLayout);
                          }
                          });
                           recyclerView_2.setAdapter(productAdapter);

                     }

                     if(has_service){
                         linearLayout_3.setVisibility(View.VISIBLE);

                         for(int i=0;i<selector.getBrands().get(brand_index).getProducts().get(product_index).getServices().size();i++){
                             selector.getBrands().get(brand_index).getProducts().get(product_index).getServices().get(i).setCheck(false);
                         }
                         selector.getBrands().get(brand_index).getProducts().get(product_index).getServices().get(service_index).setCheck(true);
                         // The service adapter gets no listener here, so a service tap is not
                         // tracked in service_index; sendData reads the chosen service from
                         // serviceAdapter.
                         serviceAdapter = new NewServiceAdapter(selector.getBrands().get(brand_index).getProducts().get(product_index).getServices(),false);
                         recyclerView_3.setAdapter(serviceAdapter);

                     }else{
                         linearLayout_3.setVisibility(View.GONE);
                     }

                 }else{
                     linearLayout_2.setVisibility(View.GONE);
                     linearLayout_3.setVisibility(View.GONE);
                 }



            }


            // With placeholder products, the service step is labelled 2 of 2 because the product
            // step is hidden; otherwise three steps are counted.
            if(has_service){
                if(selector.getBrands().get(brand_index).getProducts().get(0).getProductId()==null){
                    txt_mentioned_1.setVisibility(View.GONE);
                    txt_mentioned_2.setVisibility(View.GONE);
                    txt_mentioned_3.setVisibility(View.VISIBLE);
                    txt_step1.setText("Step 1 Of 2");
                    txt_step3.setText("Step 2 Of 2");
                }else{
                    txt_step1.setText("Step 1 Of 3");
                    txt_step2.setText("Step 2 Of 3");
                    txt_step3.setText("Step 3 Of 3");
                    txt_mentioned_1.setVisibility(View.GONE);
                    txt_mentioned_2.setVisibility(View.GONE);
                    txt_mentioned_3.setVisibility(View.VISIBLE);
                }

            }else if(has_product){
                // With placeholder products and no services, only the brand step is left, so it
                // becomes "Step 1 Of 1".
                if(selector.getBrands().get(brand_index).getProducts().get(0).getProductId()==null){
                    txt_step1.setText("Step 1 Of 1");
                    txt_mentioned_1.setVisibility(View.VISIBLE);
                    txt_mentioned_2.setVisibility(View.GONE);
                    txt_mentioned_3.setVisibility(View.GONE);
                }else{
                    txt_step1.setText("Step 1 Of 2");
                    txt_step2.setText("Step 2 Of 2");
                    txt_mentioned_1.setVisibility(View.GONE);
                    txt_mentioned_2.setVisibility(View.VISIBLE);
                    txt_mentioned_3.setVisibility(View.GONE);
                }

            }else if(has_brand){
                txt_step1.setText("Step 1 Of 1");
                txt_mentioned_1.setVisibility(View.VISIBLE);
                txt_mentioned_2.setVisibility(View.GONE);
                txt_mentioned_3.setVisibility(View.GONE);

            }
        }



        // The click handler is replaced on every rebuild; confirming both sends the data and
        // closes the dialog.
        TextView txt_confirm = (TextView) rootLayout.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendData();
                getDialog().dismiss();
            }
        });

    }



    /**
     * Copies the final selection into packageService, taking the price from the deepest level
     * present, then hands it to the listener. It relies on setRecyclerData having built every
     * adapter that its flags point to.
     */
    private void sendData(){


        if(isCombo){
            // Service fields come from the adapter only when there were several services; a single
            // service was already written in setRecyclerData.
            if(selector.getServices().size()!=1){
                packageService.setService_name(serviceAdapter.getService_name());
                packageService.setService_code(serviceAdapter.getService_code());
                packageService.setService_id(serviceAdapter.getService_id());
                packageService.setCategoryId(serviceAdapter.getCategoryId());
            }

          // Prices come from the deepest level chosen: product first, then brand, then service.
          // Each adapter price is cast to int, which drops any fractional part.
          if(has_product){
            packageService.setBrand_id(brandAdapter.getBrand_id());
            packageService.setBrand_name(brandAdapter.getBrand_name());
            packageService.setProduct_id(productAdapter.getProduct_id());
            packageService.setProduct_name(productAdapter.getProduct_name());
            packageService.setPrice((int)productAdapter.getPrice());
            packageService.setMenu_price((int)productAdapter.getMenu_price());

            } else if(has_brand){
            packageService.setBrand_id(brandAdapter.getBrand_id());
            packageService.setBrand_name(brandAdapter.getBrand_name());
            packageService.setPrice((int)brandAdapter.getPrice());
            packageService.setMenu_price((int)brandAdapter.getMenu_price());
          }else if(has_service){
            // With one service, the price and menu price were already set from that service in
            // setRecyclerData.
            if(selector.getServices().size()!=1){
                packageService.setPrice((int)serviceAdapter.getPrice());
                packageService.setMenu_price((int)serviceAdapter.getMenu_price());
            }

         }
        } else{
              // In brand-first order, a service implies a product and a brand. Product id and name
              // are copied only when the products aren't placeholders, the same check that decided
              // whether productAdapter was built.
              if(has_service){
               packageService.setBrand_id(brandAdapter.getBrand_id());
               packageService.setBrand_name(brandAdapter.getBrand_name());
               if(selector.getBrands().get(brand_index).getProducts().get(0).getProductId()!=null){
                   packageService.setProduct_id(productAdapter.getProduct_id());
                   packageService.setProduct_name(productAdapter.getProduct_name());
               }
               packageService.setService_name(serviceAdapter.getService_name());
               packageService.setService_code(serviceAdapter.getService_code());
               packageService.setService_id(serviceAdapter.getService_id());
               packageService.setCategoryId(serviceAdapter.getCategoryId());
               packageService.setPrice((int)serviceAdapter.getPrice());
               packageService.setMenu_price((int)serviceAdapter.getMenu_price());

              }else if(has_product){
               packageService.setBrand_id(brandAdapter.getBrand_id());
               packageService.setBrand_name(brandAdapter.getBrand_name());
               // With placeholder products and no services, only the brand id and name are set
               // here, and the price is left unchanged.
               if(selector.getBrands().get(brand_index).getProducts().get(0).getProductId()!=null){
                   packageService.setProduct_id(productAdapter.getProduct_id());
                   packageService.setProduct_name(productAdapter.getProduct_name());
                   packageService.setPrice((int)productAdapter.getPrice());
                   packageService.setMenu_price((int)productAdapter.getMenu_price());
               }

              } else if(has_brand){
               packageService.setBrand_id(brandAdapter.getBrand_id());
               packageService.setBrand_name(brandAdapter.getBrand_name());
               packageService.setPrice((int)brandAdapter.getPrice());
               packageService.setMenu_price((int)brandAdapter.getMenu_price());
              }
          }


         // The listener gets the same packageService instance that was edited in place.
         if(listener!=null){
            listener.onClick(packageService);
        }
    }

    /**
     * Callback that receives the confirmed, edited PackageService.
     */
    public interface FragmentListener {
        void onClick(PackageService packageService);
    }

    /**
     * Parses the HTML with FROM_HTML_MODE_LEGACY on Android N and later; older versions lack the
     * two-argument overload and use the single-argument form.
     */
    @SuppressWarnings("deprecation")
    public Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
