/*
 * Shows a single-choice list of services in a RecyclerView and records the picked service for its
 * caller. Each bind picks a price layout from the service's menu price, the has_child flag and its
 * parlor types, adds a Popular Choice or Max. Saving badge, and sets the radio from the service's
 * own check flag. A tap toggles that flag, puts it back if no row would be left checked, unchecks
 * every other service and calls notifyDataSetChanged. Binding or tapping a checked row copies its
 * price, menu price, code, id, name and category id into fields that the getters expose.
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
import com.employee.app.models.billing.newServiceDeals.NewCombo.Service_;

import java.util.List;

/**
 * Adapter that keeps at most one Service_ checked after a tap, and whose rows all use
 * R.layout.bottomsheet_items.
 */
public class NewServiceAdapter extends RecyclerView.Adapter<NewServiceAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, and each Service_'s check flag is both read and
     * changed here.
     */
    private List<Service_> list;
    /**
     * Selection state starts at zero or null and is filled from a checked row on bind or tap. The
     * price values are the raw ones from Service_, before the tax factor and rounding applied for
     * display.
     */
    private double price;
    private double menu_price;
    /**
     * Copied from getServiceCode() of the selected row.
     */
    private int service_code;
    private String service_id;
    private String service_name;
    private String categoryId;
    /**
     * May stay null, because taps test it before calling it.
     */
    private ServiceListener listener;
    /**
     * When true, every row shows at most the "Lowest Price" line, and the parlor grid and the
     * discount are hidden in every branch.
     */
    private boolean has_child;

    /**
     * Category of the last row bound while checked or tapped to checked.
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Raw price of the selected row, not the taxed figure on screen.
     */
    public double getPrice() {
        return price;
    }

    public double getMenu_price() {
        return menu_price;
    }

    public int getService_code() {
        return service_code;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    /**
     * Read at tap time, so setting it after the rows are bound still takes effect.
     */
    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    /**
     * With no list, getItemCount returns 0 and onBindViewHolder is never reached.
     */
    public NewServiceAdapter() {
    }

    /**
     * One has_child value governs the layout of all rows.
     */
    public NewServiceAdapter(List<Service_> list, boolean has_child) {
        this.list = list;
        this.has_child = has_child;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent. The root must be a LinearLayout for the
        // ViewHolder cast to succeed.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheet_items, null, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index) {

        // findViewById runs on every bind, because the holder keeps only the root layout.
        LinearLayout linear = holder.linear;
        LinearLayout linear_click = linear.findViewById(R.id.linear_click);
        TextView txt_name = linear.findViewById(R.id.txt_name);
        TextView txt_price = linear.findViewById(R.id.txt_price);
        TextView txt_menu_price = linear.findViewById(R.id.txt_menu_price);
        TextView txt_save_per = linear.findViewById(R.id.txt_save_per);
        TextView txt_max_popular = linear.findViewById(R.id.txt_max_popular);
        RadioButton radio = linear.findViewById(R.id.radio_);
        txt_name.setText(list.get(index).getName());
        LinearLayout linear_types = linear.findViewById(R.id.linear_types);
        TextView txt_red_price = linear.findViewById(R.id.txt_red_price);
        TextView txt_red_save_per = linear.findViewById(R.id.txt_red_save_per);

        TextView txt_blue_price = linear.findViewById(R.id.txt_blue_price);
        TextView txt_blue_save_per = linear.findViewById(R.id.txt_blue_save_per);

        TextView txt_green_price = linear.findViewById(R.id.txt_green_price);
        TextView txt_green_save_per = linear.findViewById(R.id.txt_green_save_per);
        // Unlike the price check used for products, this branch is chosen by the menu price. A
        // service with menu price 0 and price 50, and no has_child, therefore gets the parlor grid
        // or nothing, never a "₹50" line.
        if (list.get(index).getMenuPrice() == 0) {
            if (has_child) {
                linear_types.setVisibility(View.GONE);
                // The lowest value counts only when it is non-null and not empty. Otherwise the
                // price line is hidden.
                if (list.get(index).getLowest() != null && !list.get(index).getLowest().equalsIgnoreCase("")) {
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                    txt_price.setVisibility(View.VISIBLE);
                    // The text is built as HTML with two font colours and rendered through
                    // fromHtml, with getLowest() inserted as it is.
                    String text = "<font color='#58595b'>Lowest Price </font><font color='#3e780a'>₹" + list.get(index).getLowest() + "</font>";
                    txt_price.setTypeface(Typeface.createFromAsset(linear.getContext().getAssets(), "fonts/Lato-Regular.ttf"));
                    txt_price.setTextSize(16);
                    txt_price.setText(fromHtml(text));

                } else {
                    txt_price.setVisibility(View.GONE);
                }

            } else {
                txt_menu_price.setVisibility(View.GONE);
                txt_price.setVisibility(View.GONE);
                txt_save_per.setVisibility(View.GONE);
                // The grid needs a non-null, non-empty parlor type list. Otherwise it is hidden.
                if (list.get(index).getParlorTypes() != null && list.get(index).getParlorTypes().size() > 0) {

                    // All three slots go back to a black "---" before the loop. This way a
                    // recycled row never shows a previous service's price in a slot this service
                    // does not fill.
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
                    // Type 0 maps to red, type 1 to blue and type 2 to green. Only a start price
                    // above 0 replaces the placeholder and turns it green. When types repeat, the
                    // last qualifying entry is shown.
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
            // With a nonzero menu price the parlor grid is always hidden.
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
                // Rounded after applying the factor from getServiceTax(). With a factor of 1.18, a
                // price of 50 becomes 59 and a menu price of 60 becomes 70.8, which rounds to 71.
                int price = (int) Math.round(list.get(index).getPrice() * BeuSalonsSharedPrefrence.getServiceTax());
                int menu_price = (int) Math.round(list.get(index).getMenuPrice() * BeuSalonsSharedPrefrence.getServiceTax());
                txt_price.setText(AppConstant.CURRENCY + price);
                // The discount shows only when the rounded menu price is strictly greater. With
                // price 0 and menu price 100 at a factor of 1.0, the shown price is ₹0 and the
                // badge reads "Save 100%".
                if (menu_price > price) {
                    txt_menu_price.setVisibility(View.VISIBLE);
                    txt_save_per.setVisibility(View.VISIBLE);
                    txt_menu_price.setText(AppConstant.CURRENCY + menu_price);
                    txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Both values already include tax, and the int division truncates.
                    // With a factor of 1.0, price 75 and menu_price 100, this gives 7500 / 100 =
                    // 75 and shows "Save 25%".
                    int percentage_ = price * 100;
                    percentage_ = percentage_ / (menu_price);
                    percentage_ = 100 - percentage_;
                    txt_save_per.setText("Save " + percentage_ + "%");
                    txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
                } else {
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                }
            }
        }

        // Popular Choice takes precedence over Max. Saving, and a row with neither flag set shows
        // no badge.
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

        // Binding a checked row refreshes the selection fields, including categoryId.
        if (list.get(index).isCheck()) {
            radio.setChecked(true);
            this.price = list.get(index).getPrice();
            this.menu_price = list.get(index).getMenuPrice();
            this.service_code = list.get(index).getServiceCode();
            this.service_id = list.get(index).getServiceId();
            this.service_name = list.get(index).getName();
            this.categoryId = list.get(index).getCategoryId();
        } else {
            radio.setChecked(false);
        }

        // The captured index is the position this row had at bind time.
        linear_click.setOnClickListener(v -> {
            // Unchecking by tapping a checked row skips the listener. The count below re-checks
            // the row if it was the only checked one.
            if (list.get(index).isCheck()) {
                radio.setChecked(false);
                list.get(index).setCheck(false);
            } else {
                // The selection fields are filled before listener.onClick, so the listener sees
                // the new values through the getters.
                radio.setChecked(true);
                list.get(index).setCheck(true);
                this.price = list.get(index).getPrice();
                this.menu_price = list.get(index).getMenuPrice();
                this.service_code = list.get(index).getServiceCode();
                this.service_id = list.get(index).getServiceId();
                this.service_name = list.get(index).getName();
                this.categoryId = list.get(index).getCategoryId();
                if (listener != null) {
                    listener.onClick(index);
                }
            }
            // keep one item selected at all times
            int count = 0;
            // If every row is unchecked, the count equals the list size. Example: with two rows
            // and only row 0 checked, tapping row 0 gives a count of 2, and row 0 is checked
            // again.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    count++;
                }
            }
            if (count == list.size()) {
                radio.setChecked(true);
                list.get(index).setCheck(true);
            }
            // Always clears the other rows' checks and refreshes the list, even when the tapped
            // row ended up unchecked.
            updateView(index);
        });
    }

    /**
     * Every row except pos is unchecked, and pos keeps its current flag. The full refresh then
     * rebinds all visible rows, which also refreshes the selection fields from the checked row.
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
        // Returns 0 both for a null list and for an empty one.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Requires the row root to be a LinearLayout, otherwise a ClassCastException is
            // thrown.
            this.linear = (LinearLayout) itemView;
        }
    }

    /**
     * Called with the position of the row that a tap has just checked.
     */
    public interface ServiceListener {
        public void onClick(int pos);
    }

    @SuppressWarnings("deprecation")
    public Spanned fromHtml(String html) {
        Spanned result;
        // Chooses the Html.fromHtml overload by API level: the flags version from API 24 on, and
        // the older single-argument call before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
