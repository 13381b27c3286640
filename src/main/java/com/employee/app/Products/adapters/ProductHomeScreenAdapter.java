/*
 * Builds the product home screen as one vertical list of sections. Each ProductsHomeData item is a
 * carousel, category grid, brand row or combo grid, chosen by its type string. getItemViewType
 * maps the type to an int view type, onCreateViewHolder inflates the matching section layout, and
 * onBindViewHolder switches on the same string again to fill it. Each bind creates a fresh nested
 * adapter for the section's items. Unknown types fall through to an empty default row.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.Products.Utility.SpacingItemDecoration;
import com.employee.app.Products.Utility.Tools;
import com.employee.app.Products.pojo_classes.ProductBrandAdapter;
import com.employee.app.Products.pojo_classes.ProductsHomeData;
import com.employee.app.R;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Locale;

public class ProductHomeScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. 0 is left for unrecognised types and selects the default holder.
     */
    private final int CAROUSEL = 1;
    private final int CATEGORY = 2;
    private final int BRAND = 3;
    private final int COMBO = 4;
    /**
     * Section list. Each entry's type must be non-null, since both getItemViewType and
     * onBindViewHolder call string methods on it.
     */
    private ArrayList<ProductsHomeData> homeData;
    /**
     * Passed to Glide and to every nested adapter.
     */
    private Context context;


    public ProductHomeScreenAdapter(ArrayList<ProductsHomeData> homeData, Context context) {
        this.homeData = homeData;
        this.context = context;

    }


    /**
     * Each holder keeps only the inflated root, cast to the layout's root class. A layout whose
     * root is a different view group throws ClassCastException when the holder is created.
     * Children are found at bind time.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView;
        }
    }

    public class CombosViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout linear;

        public CombosViewHolder(View itemView) {
            super(itemView);
            linear = (ConstraintLayout) itemView;
        }
    }
    public class BrandViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout linear;

        public BrandViewHolder(View itemView) {
            super(itemView);
            linear = (ConstraintLayout) itemView;
        }
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout linear;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            linear = (ConstraintLayout) itemView;
        }
    }

    public class ProductHomeTopSliderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;

        public ProductHomeTopSliderViewHolder(View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The view type from getItemViewType picks the layout. Each case must match the holder
        // cast in onBindViewHolder for the same type string.
        switch (viewType) {

            case CAROUSEL:
                return new ProductHomeTopSliderViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.prod_top_slider, parent, false));

            case CATEGORY:
                return new CategoryViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.product_home_category, parent, false));

            case BRAND:
                return new BrandViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.product_home_brand, parent, false));

            case COMBO:
                return new CombosViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.product_home_combos, parent, false));

            // Type 0 lands here. The bind switch has no case for such types, so this row stays as
            // inflated.
            default:
                return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_default, parent, false));


        }
    }

    /**
     * The switch lowercases the type so it agrees with getItemViewType, which ignores case.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        switch (homeData.get(position).getType().toLowerCase(Locale.ROOT)) {
            case "carousel":
                // Type "carousel" always got a ProductHomeTopSliderViewHolder, so the cast holds.
                LinearLayout LL = ((ProductHomeTopSliderViewHolder) holder).linear;
                SliderView sliderView = LL.findViewById(R.id.imageSlider);
                ImageView ic_auto_image_slider = LL.findViewById(R.id.iv_auto_image_slider);

                // A single banner is shown as a plain image instead of a slider
                if (homeData.get(position).getImages().size()<2)
                {
                    ic_auto_image_slider.setVisibility(View.VISIBLE);
                    sliderView.setVisibility(View.GONE);
                    // With zero images, null is passed to Glide, so get(0) is never called on an
                    // empty list.
                    Glide.with(context)
                            .load(homeData.get(position).getImages().isEmpty() ? null : homeData.get(position).getImages().get(0).getImageUrl())
                            .into(ic_auto_image_slider);
                }
                else
                {
                    ic_auto_image_slider.setVisibility(View.GONE);
                    sliderView.setVisibility(View.VISIBLE);
                    // Pages turn every 10 seconds; with three banners, for example, a full cycle
                    // takes about 30 seconds.
                    sliderView.setScrollTimeInSec(10);
                    // A new slider adapter is built on each bind, so a recycled row always
                    // reflects this entry's images.
                    TopSliderAdapter homeTopSliderAdapter = new TopSliderAdapter(homeData.get(position).getImages(), context);
                    sliderView.setSliderAdapter(homeTopSliderAdapter);
                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                }



                break;

            case "category":
                ConstraintLayout constraint = ((CategoryViewHolder) holder).linear;
                TextView title = constraint.findViewById(R.id.textView32);
                TextView subtitle = constraint.findViewById(R.id.textView33);

                // Only the typeface is set on this title. Its text and the subtitle keep whatever
                // the layout holds.
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                RecyclerView rec_category = constraint.findViewById(R.id.rec_category);
                // Three columns. The decoration below gets the same span count of 3 and 0 dp
                // spacing.
                rec_category.setLayoutManager(new GridLayoutManager(context, 3));
                rec_category.addItemDecoration(new SpacingItemDecoration(3, Tools.dpToPx(context, 0), true));
                // Nested scrolling is off so the grid scrolls with the outer list instead of on
                // its own.
                rec_category.setHasFixedSize(true);
                rec_category.setNestedScrollingEnabled(false);

                // The section's categories feed the grid. A new adapter on each bind replaces the
                // one from the row's previous use.
                CategoriesAdapter rv_adapter_cat = new CategoriesAdapter(context, homeData.get(position).getCategories());
                rec_category.setAdapter(rv_adapter_cat);


                break;

            case "brand":
                ConstraintLayout constraint2 = ((BrandViewHolder) holder).linear;
                TextView title2 = constraint2.findViewById(R.id.textView32);
                TextView subtitle2 = constraint2.findViewById(R.id.textView33);

                // Brand and combo titles are bold italic and take their text and subtitle from the
                // entry, unlike the category title.
                title2.setTypeface(title2.getTypeface(), Typeface.BOLD_ITALIC);
                title2.setText(homeData.get(position).getTitle());
                subtitle2.setText(homeData.get(position).getSubtitle());
                RecyclerView rec_brands = constraint2.findViewById(R.id.rec_brand);

                // Brands scroll sideways in one row, inside the vertical home list.
                rec_brands.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rec_brands.setHasFixedSize(true);
                rec_brands.setNestedScrollingEnabled(false);

                // getCategories supplies the brand items too; the same field serves every section
                // type.
                ProductBrandAdapter productBrandAdapter = new ProductBrandAdapter(context, homeData.get(position).getCategories());
                rec_brands.setAdapter(productBrandAdapter);

                break;
            case "combo":
                ConstraintLayout constraint3 = ((CombosViewHolder) holder).linear;
                TextView title3 = constraint3.findViewById(R.id.textView32);
                TextView subtitle3 = constraint3.findViewById(R.id.textView33);

                title3.setTypeface(title3.getTypeface(), Typeface.BOLD_ITALIC);
                title3.setText(homeData.get(position).getTitle());
                subtitle3.setText(homeData.get(position).getSubtitle());
                RecyclerView rec_combos = constraint3.findViewById(R.id.rec_combos);

                // Combos use a two-column grid without a spacing decoration.
                rec_combos.setLayoutManager(new GridLayoutManager(context, 2));
                rec_combos.setHasFixedSize(true);
                rec_combos.setNestedScrollingEnabled(false);

                // ProductCombosAdapter takes a list of ProductCategories, so getCategories yields
                // that type.
                ProductCombosAdapter productCombosAdapter = new ProductCombosAdapter(context, homeData.get(position).getCategories());
                rec_combos.setAdapter(productCombosAdapter);

                break;
            default:
                break;
        }

    }


    @Override
    public int getItemCount() {
        // One row per section.
        return homeData.size();
    }

    /**
     * Matching ignores case, so "Carousel" and "CAROUSEL" both give 1. Anything else, such as
     * "banner", gives 0.
     */
    @Override
    public int getItemViewType(int position) {

        if (homeData.get(position).getType().equalsIgnoreCase("carousel")) {
            return CAROUSEL;
        } else if (homeData.get(position).getType().equalsIgnoreCase("category")) {
            return CATEGORY;
        } else if (homeData.get(position).getType().equalsIgnoreCase("brand")) {
            return BRAND;
        } else if (homeData.get(position).getType().equalsIgnoreCase("combo")) {
            return COMBO;
        }
        return 0;
    }
}
