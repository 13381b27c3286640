/*
 * Renders Brand choices as single-selection radio rows in a RecyclerView. Each row shows one of
 * three things: a formatted lowest-price line, a tax-adjusted price with an optional
 * struck-through menu price and savings percent, or start-at prices in three parlor-type slots.
 * Selection lives in each Brand's check flag. A tap toggles it, keeps at least one row checked,
 * clears every other row through updateView, and rebinds the list. The selected brand's raw price,
 * menu price, name and id are cached in fields whenever a checked row is bound or a row is tapped
 * on, and callers read them through the getters. An optional BrandListener is told the position of
 * a newly checked row.
 */
package com.employee.app.adapter.billing.ServicesAdapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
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
import com.employee.app.models.billing.newServiceDeals.NewCombo.Brand;
import com.employee.app.models.billing.newServiceDeals.NewCombo.ParlorTypes;

import java.util.List;

public class NewBrandAdapter extends RecyclerView.Adapter<NewBrandAdapter.ViewHolder> {

    /**
     * Brand objects are mutated in place through setCheck, so the caller's list reflects the
     * selection.
     */
    private List<Brand> list;
    /**
     * Fixed at construction; when true, a row shows only the lowest-price text instead of its own
     * prices.
     */
    private boolean has_child;
    /**
     * Raw, untaxed price of the last checked brand seen; it stays 0 until a checked row is bound
     * or tapped.
     */
    private double price;
    private String brand_name;
    /**
     * Returns the raw Brand price, not the tax-multiplied figure drawn in the row.
     */
    public double getPrice() {
        return price;
    }

    public double getMenu_price() {
        return menu_price;
    }

    private double menu_price;

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    private String brand_id;

    /**
     * Can be called at any time; with no listener, taps only update the check flags and cached
     * fields.
     */
    public void setListener(BrandListener listener) {
        this.listener = listener;
    }

    private BrandListener listener;

    /**
     * Leaves list null, so getItemCount returns 0 and nothing is bound.
     */
    public NewBrandAdapter() {
    }

    public NewBrandAdapter(List<Brand> list, boolean has_child) {
        this.list = list;
        this.has_child = has_child;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the RecyclerView; the root must be a LinearLayout for the ViewHolder cast.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottomsheet_items, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int index) {

        LinearLayout linearLayout = viewHolder.linear;
        LinearLayout linear_click = linearLayout.findViewById(R.id.linear_click);
        TextView txt_brand_name = linearLayout.findViewById(R.id.txt_name);
        TextView txt_price = linearLayout.findViewById(R.id.txt_price);
        TextView txt_menu_price = linearLayout.findViewById(R.id.txt_menu_price);
        TextView txt_save_per = linearLayout.findViewById(R.id.txt_save_per);
        TextView txt_max_popular = linearLayout.findViewById(R.id.txt_max_popular);
        RadioButton radioButton = linearLayout.findViewById(R.id.radio_);
        txt_brand_name.setText(list.get(index).getBrandName());

        LinearLayout linear_types = linearLayout.findViewById(R.id.linear_types);

        TextView txt_red_price = linearLayout.findViewById(R.id.txt_red_price);
        TextView txt_red_save_per = linearLayout.findViewById(R.id.txt_red_save_per);

        TextView txt_blue_price = linearLayout.findViewById(R.id.txt_blue_price);
        TextView txt_blue_save_per = linearLayout.findViewById(R.id.txt_blue_save_per);

        TextView txt_green_price = linearLayout.findViewById(R.id.txt_green_price);
        TextView txt_green_save_per = linearLayout.findViewById(R.id.txt_green_save_per);

        // The nonzero-price branch always hides the parlor-type slots; only zero-price rows
        // without has_child can show them.
        if(list.get(index).getPrice()!=0){
            linear_types.setVisibility(View.GONE);
            if(has_child){
                // Lowest is shown only when it is non-null and non-empty; otherwise all three
                // price views are hidden.
                if(list.get(index).getLowest() != null && !list.get(index).getLowest().equalsIgnoreCase("")){
                    txt_price.setVisibility(View.VISIBLE);
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                    String lowest_price = "<font color='#58595b'>Lowest Price </font>"+
                            "<font color='#3e780a'>\u20B9"+list.get(index).getLowest()+"</font>";

                    // The typeface is loaded from assets again on each bind of such a row.
                    Typeface face = Typeface.createFromAsset(linearLayout.getContext().getAssets(),
                            "fonts/Lato-Regular.ttf");

                    txt_price.setTypeface(face);

                    txt_price.setTextSize(16);

                    // The HTML string gives the label and the amount different font colors;
                    // fromHtml below turns it into a Spanned.
                    txt_price.setText(fromHtml(lowest_price));
                } else {

                    txt_price.setVisibility(View.GONE);
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                }

            } else {
                txt_price.setVisibility(View.VISIBLE);
                // This local shadows the price field, and the cached field stays untaxed. Example:
                // a tax factor of 1.18 and a price of 100 round to 118.
                int price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax()*list.get(index).getPrice());
                int menu_price = (int) Math.round(BeuSalonsSharedPrefrence.getServiceTax()*list.get(index).getMenuPrice());
                txt_price.setText(AppConstant.CURRENCY+price);
                // The old price and the savings badge appear only when the menu price is strictly
                // higher, so equal or lower values never show a zero or negative saving.
                if (menu_price > price) {
                    String pricee = AppConstant.CURRENCY+menu_price;
                    // Worked example: price 118, menu_price 200 gives 118*100/200=59 by integer
                    // division, so "Save 41%". Both values already include the tax factor.
                    int margin = 100 - price * 100 / menu_price;
                    String margin_per = "Save "+margin+"%";
                    txt_menu_price.setVisibility(View.VISIBLE);
                    txt_save_per.setVisibility(View.VISIBLE);
                    txt_menu_price.setText(pricee);
                    // OR keeps any existing paint flags and adds strike-through.
                    txt_menu_price.setPaintFlags(txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txt_save_per.setText(margin_per);
                    txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
                }else {
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                }
            }
        }else {
            linear_types.setVisibility(View.GONE);
            if(has_child){
                // Same lowest-price display as the nonzero branch; has_child rows never reach the
                // parlor-type slots.
                if(list.get(index).getLowest() != null && !list.get(index).getLowest().equalsIgnoreCase("")){
                    txt_price.setVisibility(View.VISIBLE);
                    txt_menu_price.setVisibility(View.GONE);
                    txt_save_per.setVisibility(View.GONE);
                    String lowest_price = "<font color='#58595b'>Lowest Price </font>"+
                            "<font color='#3e780a'>\u20B9"+list.get(index).getLowest()+"</font>";

                    Typeface face = Typeface.createFromAsset(linearLayout.getContext().getAssets(),
                            "fonts/Lato-Regular.ttf");

                    txt_price.setTypeface(face);

                    txt_price.setTextSize(16);

                    txt_price.setText(fromHtml(lowest_price));

                } else {
                    txt_price.setVisibility(View.GONE);
                }
            } else {

                txt_price.setVisibility(View.GONE);

                txt_menu_price.setVisibility(View.GONE);

                txt_save_per.setVisibility(View.GONE);

                // Parlor-type slots show only when the brand has at least one ParlorTypes entry.
                if(list.get(index).getParlorTypes()!=null && list.get(index).getParlorTypes().size()>0){

                    // All three slots are reset to "---" in the default color first, because the
                    // views are recycled and a type absent from this brand must not keep another
                    // row's price.
                    txt_red_price.setText("---");
                    txt_red_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.black_ninety));
                    txt_red_save_per.setVisibility(View.GONE);

                    txt_blue_price.setText("---");
                    txt_blue_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.black_ninety));
                    txt_blue_save_per.setVisibility(View.GONE);

                    txt_green_price.setText("---");
                    txt_green_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.black_ninety));
                    txt_green_save_per.setVisibility(View.GONE);

                    linear_types.setVisibility(View.VISIBLE);

                    // Types 0, 1 and 2 fill the red, blue and green slots, and any other type is
                    // ignored. A startAt of 0 or less leaves "---". If a type repeats, the last
                    // entry with a positive startAt wins.
                    for(int i=0;i<list.get(index).getParlorTypes().size();i++){

                        if(list.get(index).getParlorTypes().get(i).getType() == 0){
                            if(list.get(index).getParlorTypes().get(i).getStartAt() > 0){
                                txt_red_price.setText(AppConstant.CURRENCY+list.get(index).getParlorTypes().get(i).getStartAt());
                                txt_red_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.colorGreen));
                            }

                        } else if(list.get(index).getParlorTypes().get(i).getType() == 1){
                            if(list.get(index).getParlorTypes().get(i).getStartAt() > 0){
                                txt_blue_price.setText(AppConstant.CURRENCY+list.get(index).getParlorTypes().get(i).getStartAt());
                                txt_blue_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.colorGreen));
                            }
                        } else if(list.get(index).getParlorTypes().get(i).getType() == 2){
                            if(list.get(index).getParlorTypes().get(i).getStartAt() > 0){
                                txt_green_price.setText(AppConstant.CURRENCY+list.get(index).getParlorTypes().get(i).getStartAt());
                                txt_green_price.setTextColor(ContextCompat.getColor(linearLayout.getContext(),R.color.colorGreen));
                            }
                        }
                    }
                } else{
                    linear_types.setVisibility(View.GONE);
                }
            }
        }

        // Popular Choice takes precedence when a brand is flagged both popular and max-saving.
        if(list.get(index).isPopularChoice()){
            txt_max_popular.setVisibility(View.VISIBLE);
            txt_max_popular.setText("Popular Choice");
            txt_max_popular.setBackgroundResource(R.drawable.shape_popular_choice);
        } else if(list.get(index).isMaxSaving()){
            txt_max_popular.setVisibility(View.VISIBLE);
            txt_max_popular.setText("Max. Saving");
            txt_max_popular.setBackgroundResource(R.drawable.shape_max_saving);
        } else {
            txt_max_popular.setVisibility(View.GONE);
        }

        // Binding a checked row refreshes the cached fields, so after a rebind they come from the
        // checked row that was bound last.
        if(list.get(index).isCheck()){
            radioButton.setChecked(true);
            price = list.get(index).getPrice();
            menu_price = list.get(index).getMenuPrice();
            brand_name = list.get(index).getBrandName();
            brand_id = list.get(index).getBrandId();
        } else {
            radioButton.setChecked(false);
        }

        // The handler captures index from this bind and reads the Brand at that position when
        // tapped.
        linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked row unchecks it, but the count below re-checks it when
                // nothing else is checked. Example: with three brands and B checked, tapping B
                // gives a count of 3, so B stays checked and the listener is not called.
                if(list.get(index).isCheck()){
                    radioButton.setChecked(false);
                    list.get(index).setCheck(false);
                } else {
                    // A newly checked row updates the cache and notifies the listener before
                    // updateView clears the other rows.
                    radioButton.setChecked(true);
                    list.get(index).setCheck(true);
                    price = list.get(index).getPrice();
                    menu_price = list.get(index).getMenuPrice();
                    brand_name = list.get(index).getBrandName();
                    brand_id = list.get(index).getBrandId();
                    Log.i("humkahahai","value mai kya: "+price+" "+brand_name+" "+list.get(index).getPrice());
                    if(listener!= null){
                        listener.onClick(index);
                    }
                }
                // Keep one brand selected: if nothing is checked, re-check the tapped one
                int count = 0;
                for(int i=0;i<list.size();i++){
                    if (!list.get(i).isCheck()){
                        count = count + 1;
                    }
                }
                if (count == list.size()) {
                    radioButton.setChecked(true);
                    list.get(index).setCheck(true);
                }
                // Runs after both branches, so every tap ends with at most the tapped row checked
                // and a full rebind.
                updateView(index);
            }
        });

    }

    /**
     * Unchecks every row except pos, then calls notifyDataSetChanged, which rebinds all visible
     * rows without item-level change events.
     */
    private void updateView(int pos) {

        for(int i=0;i<list.size();i++) {
            if (i != pos) {
                list.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list (no-arg constructor) or an empty one gives zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps only the root; children are found again on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView;
        }
    }

    /**
     * Receives the position of a row that has just become checked; it is not called when a tap
     * leaves the selection unchanged.
     */
    public interface BrandListener{
        void onClick(int index);
    }

    /**
     * On API 24 and above this uses the legacy-mode flag; older versions use the single-argument
     * form.
     */
    public Spanned fromHtml(String html){
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

}
