/*
 * Renders a selectable list of products in a RecyclerView and tracks which product the user has
 * picked. Each bind picks one price layout per row from the item's price, the has_child flag and
 * its parlor types, then sets the badge and the radio state. The checked state lives on the
 * Product objects themselves. A tap flips it, puts the check back if no row would be left checked,
 * clears every other row and rebinds the whole list. Whenever a checked row is bound or tapped to
 * checked, its price, menu price, name and id are copied into the adapter's fields, and the caller
 * reads them through the getters.
 */
package com.employee.app.adapter.billing.ServicesAdapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.newServiceDeals.NewCombo.Product;

import java.util.List;

/**
 * Single-choice adapter whose rows are all inflated from R.layout.bottomsheet_items.
 */
public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.ViewHolder> {


    /**
     * The constructor keeps the caller's list reference, and the adapter both reads and writes
     * each Product's check flag on it.
     */
    private List<Product> list;
    /**
     * These selection fields stay at zero or null until a checked row is bound or a row is tapped.
     * They hold the raw Product values, not the rounded, tax-multiplied figures shown on screen.
     */
    private double price;
    private double menu_price;
    private String product_name;
    private String product_id;
    /**
     * Optional. It is called only when a tap turns a row from unchecked to checked.
     */
    private ProductListener listener;
    /**
     * When true, rows show at most a "Lowest Price" line, and never the struck-through menu price
     * or the parlor type prices.
     */
    private boolean has_child;

    /**
     * Price of the last row that was bound while checked or tapped to checked, as stored in the
     * Product.
     */
    public double getPrice() {
        return price;
    }

    public double getMenu_price() {
        return menu_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * Can be set or replaced at any time, because the click handlers read the field when a tap
     * happens.
     */
    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves list null, so getItemCount reports 0 and no row is ever bound.
     */
    public NewProductAdapter() {
    }

    /**
     * has_child applies to every row of this adapter alike.
     */
    public NewProductAdapter(List<Product> list, boolean has_child) {
        this.list = list;
        this.has_child = has_child;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a LinearLayout, because ViewHolder casts the inflated view
        // to one.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheet_items, null, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index) {
        // Each child view is looked up again on every bind instead of being held in the
        // ViewHolder.
        LinearLayout linear = holder.linear;
        LinearLayout linear_click = linear.findViewById(R.id.linear_click);
        TextView txt_name = linear.findViewById(R.id.txt_name);
        TextView txt_price = linear.findViewById(R.id.txt_price);
        TextView txt_menu_price = linear.findViewById(R.id.txt_menu_price);
        TextView txt_save_per = linear.findViewById(R.id.txt_save_per);
        TextView txt_max_popular = linear.findViewById(R.id.txt_max_popular);
        RadioButton radio = linear.findViewById(R.id.radio_);
        txt_name.setText(list.get(index).getProductName());
        LinearLayout linear_types = linear.findViewById(R.id.linear_types);
        TextView txt_red_price = linear.findViewById(R.id.txt_red_price);
        TextView txt_red_save_per = linear.findViewById(R.id.txt_red_save_per);

        TextView txt_blue_price = linear.findViewById(R.id.txt_blue_price);
        TextView txt_blue_save_per = linear.findViewById(R.id.txt_blue_save_per);

        TextView txt_green_price = linear.findViewById(R.id.txt_green_price);
        TextView txt_green_save_per = linear.findViewById(R.id.txt_green_save_per);
        // Four layouts are possible. Price 0 with has_child gives the lowest-price line, and price
        // 0 without it gives the parlor type grid. A nonzero price with has_child gives the
        // lowest-price line again, and a nonzero price without it gives the taxed price with an
        // optional discount.
        if (list.get(index).getPrice() == 0) {
            if (has_child) {
                linear_types.setVisibility(View.GONE);
                // getLowest() is shown only when it is non-null and non-empty. Otherwise txt_price
                // is hidden.
                if (list.get(index).getLowest() != null && !list.get(index).getLowest().equalsIgnoreCase("")) {
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                    txt_price.setVisibility(View.VISIBLE);
                    // The lowest amount is inserted as given, with fixed grey and green colours,
                    // and fromHtml turns the markup into styled text.
                    String text = "<font color='#58595b'>Lowest Price </font><font color='#3e780a'>₹" + list.get(index).getLowest() + "</font>";
                    txt_price.setTypeface(Typeface.createFromAsset(linear.getContext().getAssets(), "fonts/Lato-Regular.ttf"));
                    txt_price.setTextSize(16);
                    txt_price.setText(fromHtml(text));

                } else {
                    txt_price.setVisibility(View.GONE);
                }

            } else {
                txt_menu_price.setVisibility(View.GONE);
                txt_save_per.setVisibility(View.GONE);
                txt_price.setVisibility(View.GONE);
                // The grid is shown only when the product has at least one parlor type. A null or
                // empty list hides it.
                if (list.get(index).getParlorTypes() != null && list.get(index).getParlorTypes().size() > 0) {
                    // Each of the three slots is reset to a black "---" first. A slot with no
                    // matching type, or whose start price is 0 or less, then keeps the placeholder
                    // instead of a value left over from a recycled row.
                    txt_red_price.setText("---");
                    txt_red_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.black_ninety));
                    txt_red_save_per.setVisibility(View.GONE);

                    txt_blue_price.setText("---");
                    txt_blue_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.black_ninety));
                    txt_blue_save_per.setVisibility(View.GONE);

                    txt_green_price.setText("---");
                    txt_green_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.black_ninety));
                    txt_green_save_per.setVisibility(View.GONE);

                    linear_types.setVisibility(View.VISIBLE);
                    // Types 0, 1 and 2 fill the red, blue and green slots, and any other type
                    // value is ignored. If two entries share a type, the later one with a positive
                    // start price wins.
                    for (int j = 0; j < list.get(index).getParlorTypes().size(); j++) {
                        if (list.get(index).getParlorTypes().get(j).getType() == 0) {
                            if (list.get(index).getParlorTypes().get(j).getStartAt() > 0) {
                                txt_red_price.setText(AppConstant.CURRENCY + list.get(index).getParlorTypes().get(j).getStartAt());
                                txt_red_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.colorGreen));
                            }
                        } else if (list.get(index).getParlorTypes().get(j).getType() == 1) {
                            if (list.get(index).getParlorTypes().get(j).getStartAt() > 0) {
                                txt_blue_price.setText(AppConstant.CURRENCY + list.get(index).getParlorTypes().get(j).getStartAt());
                                txt_blue_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.colorGreen));

                            }
                        } else if (list.get(index).getParlorTypes().get(j).getType() == 2) {
                            if (list.get(index).getParlorTypes().get(j).getStartAt() > 0) {
                                txt_green_price.setText(AppConstant.CURRENCY + list.get(index).getParlorTypes().get(j).getStartAt());
                                txt_green_price.setTextColor(ContextCompat.getColor(linear.getContext(), R.color.colorGreen));
                            }
                        }
                    }
                } else {
                    linear_types.setVisibility(View.GONE);
                }
            }
        } else {
            // A nonzero price always hides the parlor type grid, whatever has_child says.
            linear_types.setVisibility(View.GONE);
            if (has_child) {
                if (list.get(index).getLowest() != null && !list.get(index).getLowest().equalsIgnoreCase("")) {
                    txt_price.setVisibility(View.VISIBLE);
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                    String text = "<font color='#58595b'>Lowest Price </font><font color='#3e780a'>₹" + list.get(index).getLowest() + "</font>";
                    txt_price.setTypeface(Typeface.createFromAsset(linear.getContext().getAssets(), "fonts/Lato-Regular.ttf"));
                    txt_price.setTextSize(16);
                    txt_price.setText(fromHtml(text));
                } else {
                    txt_price.setVisibility(View.GONE);
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                }
            } else {
                txt_price.setVisibility(View.VISIBLE);
                // Both amounts are multiplied by the factor from getServiceTax() and rounded to
                // whole numbers. For example, with a factor of 1.18 a price of 100 shows as 118.
                int price = (int) Math.round(list.get(index).getPrice() * BeuSalonsSharedPrefrence.getServiceTax());
                int menu_price = (int) Math.round(list.get(index).getMenuPrice() * BeuSalonsSharedPrefrence.getServiceTax());
                txt_price.setText(AppConstant.CURRENCY + price);
                // The struck-through menu price and the saving badge appear only when the rounded
                // menu price is strictly above the rounded price. Equal or lower values hide both.
                if (menu_price > price) {
                    txt_menu_price.setVisibility(View.VISIBLE);
                    txt_save_per.setVisibility(View.VISIBLE);
                    txt_menu_price.setText(AppConstant.CURRENCY + menu_price);
                    txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The percentage compares price and menu_price, which both already carry
                    // the service tax. The int division then truncates, so with a
                    // tax factor of 1.0, price 80 and menu_price 100 it gives 8000 / 100 = 80 and
                    // shows "Save 20%".
                    int percentage_ = price * 100;
                    percentage_ = percentage_ / (menu_price);
                    percentage_ = 100 - percentage_;
                    txt_save_per.setText("Save " + percentage_ + "%");
                    txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
                }else{
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                }
            }
        }

        // Popular Choice wins over Max. Saving when both flags are set. With neither flag set, the
        // badge is hidden.
        if (list.get(index).isPopularChoice()) {
            txt_max_popular.setVisibility(View.VISIBLE);
            txt_max_popular.setText("Popular Choice");
            txt_max_popular.setBackgroundResource(R.drawable.shape_popular_choice);
        } else {
            if (list.get(index).isMaxSaving()) {
                txt_max_popular.setVisibility(View.VISIBLE);
                txt_max_popular.setText("Max. Saving");
                txt_max_popular.setBackgroundResource(R.drawable.shape_max_saving);
            } else {
                txt_max_popular.setVisibility(View.GONE);
            }
        }

        // Binding a checked row refreshes the selection fields, so the getters follow whichever
        // checked row was bound last.
        if (list.get(index).isCheck()) {
            radio.setChecked(true);
            this.price = list.get(index).getPrice();
            this.menu_price = list.get(index).getMenuPrice();
            this.product_name = list.get(index).getProductName();
            this.product_id = list.get(index).getProductId();
        } else {
            radio.setChecked(false);
        }
        // The handler uses the index this row had when it was bound.
        linear_click.setOnClickListener(v -> {
            // Tapping a checked row unchecks it and does not call the listener. The count below
            // then restores the check if no other row is checked.
            if (list.get(index).isCheck()) {
                radio.setChecked(false);
                list.get(index).setCheck(false);
            } else {
                // Checking a row copies its values into the selection fields before the listener
                // runs, so the listener can read them through the getters.
                radio.setChecked(true);
                list.get(index).setCheck(true);
                this.price = list.get(index).getPrice();
                this.menu_price = list.get(index).getMenuPrice();
                this.product_name = list.get(index).getProductName();
                this.product_id = list.get(index).getProductId();
                if (listener != null) {
                    listener.onClick(index);
                }
            }
            // keep one item selected at all times
            int count = 0;
            // Counts the unchecked rows, and a count equal to the list size means none is checked.
            // Example: with three rows and only row 1 checked, tapping row 1 unchecks it, the
            // count becomes 3, and row 1 is checked again.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    count++;
                }
            }
            if (count == list.size()) {
                radio.setChecked(true);
                list.get(index).setCheck(true);
            }
            // Runs after every tap, clearing the check on every other row whether or not this row
            // ended up checked, and then rebinding the list.
            updateView(index);
        });
    }

    /**
     * Unchecks every row except pos and leaves pos as it is. It then redraws the whole list,
     * because any row may have changed.
     */
    private void updateView(int pos) {
        for (int j = 0; j < list.size(); j++) {
            if (j == pos) {
                continue;
            } else {
                list.get(j).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the row root is not a LinearLayout.
            this.linear = (LinearLayout) itemView;
        }
    }

    /**
     * Receives the adapter position of a row that has just become checked.
     */
    public interface ProductListener {
        public void onClick(int pos);
    }

    @SuppressWarnings("deprecation")
    public Spanned fromHtml(String html) {
        Spanned result;
        // API 24 and later use the overload that takes flags. Older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
