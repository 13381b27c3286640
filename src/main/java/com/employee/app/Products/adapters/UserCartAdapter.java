/*
 * Binds a cart list of UserServices into a RecyclerView with three row layouts: the SalonPass
 * subscription row, product rows and service rows. getItemViewType and onBindViewHolder use the
 * same name-then-type tests, so each holder cast matches the layout built in onCreateViewHolder.
 * Add, remove and delete taps start a UserCartTask on a new thread and then call updateQuantity.
 * updateQuantity edits the shared list in place, sends a one-unit quantity change to the server
 * through addServiceToCart, drops rows whose quantity reaches zero, toggles the empty-cart view,
 * rebinds every row and posts the list on the default EventBus.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.Utility.UserCartTask;
import com.employee.app.Products.pojo_classes.AddService_response;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserCart_post;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.helper.AppConstant;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data in display order. updateQuantity changes quantities and removes entries directly in
     * this list, and every bind reads it by adapter position.
     */
    private List<UserServices> list;
    private Context context;
    private boolean from_home;
    /**
     * Supplies the parlor id sent with each quantity change and the parlor type checked for
     * SalonPass rows; it is also handed to every UserCartTask.
     */
    private UserCart saved_cart;
    /**
     * Empty-cart view from the host layout. updateQuantity shows it once the list has no rows and
     * hides it otherwise.
     */
    private LinearLayout linear_no_item;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. SERVICE
     * is also the fallback for any row that is neither SalonPass nor a product.
     */
    public static final int SERVICE=1;
    public static final int SUBSCRIPTION=2;
    public static final int PRODUCTS=3;
    private boolean isShown = true;

    public UserCartAdapter(Context context, UserCart saved_cart, List<UserServices> list, boolean from_home
            , LinearLayout linear_no_item) {
        this.context = context;
        this.saved_cart = saved_cart;
        this.list = list;
        this.from_home = from_home;
        this.linear_no_item = linear_no_item;
    }

    /**
     * Stores the reference rather than a copy, so later edits made by updateQuantity land in the
     * caller's list as well; the full refresh then rebinds every visible row.
     */
    public void setList(List<UserServices> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Holder for the SalonPass row. txtViewCross, txt_price and txt_subs_gold are never looked up
     * and stay null. The bind code only passes the last two on to updateQuantity, which never
     * reads those parameters.
     */
    public class SubsViewHolder extends RecyclerView.ViewHolder {

        private TextView txtViewCross;
        private TextView txt_price;
        private TextView txt_subs_gold;
        private TextView txt_quantity;
        private TextView txt_name;
        private TextView txt_save_per, txt_menu_price, txt_description, txt_total_price;
        private TextView txt_save500;
     LinearLayout linear_remove;


        public SubsViewHolder(View view) {
            super(view);

            txt_quantity = view.findViewById(R.id.txt_quantity);
            txt_name = view.findViewById(R.id.txt_name);
            txt_save_per = view.findViewById(R.id.txt_save_per);
            txt_menu_price = view.findViewById(R.id.txt_menu_price);
            txt_description = view.findViewById(R.id.txt_description);
            txt_save500 = view.findViewById(R.id.txt_save500);
            txt_total_price = view.findViewById(R.id.txt_total_price);
            linear_remove=view.findViewById(R.id.linear_remove);
        }
    }

    /**
     * Holder for ordinary service rows, including the remaining-quantity widgets used by remaining
     * and membership free services.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_quantity;
        private TextView txt_name;
        private TextView txtViewCross;
        private TextView txt_price;
        private TextView txt_save_per, txt_menu_price, txt_description, txt_total_price;
        private TextView txt_subs_gold;
        private LinearLayout linear_remove;
        private LinearLayout linear_add;
        private LinearLayout linear_add_remove;
        private LinearLayout linear_remove_;
        private View view_bottome;
        private TextView txtView_show_details;
        private ImageView imgDes;
        private LinearLayout linear_show_detail;

        private LinearLayout linear_layout_reamining;
        private LinearLayout linearLayout_price;
        private TextView txt_quantity_remaining;

        public CartViewHolder(View view) {
            super(view);

            txt_quantity = view.findViewById(R.id.txt_quantity);
            txt_name = view.findViewById(R.id.txt_name);
            txt_price = view.findViewById(R.id.txt_price);
            txt_save_per = view.findViewById(R.id.txt_save_per);
            txt_menu_price = view.findViewById(R.id.txt_menu_price);
            txt_description = view.findViewById(R.id.txt_description);
            txt_total_price = view.findViewById(R.id.txt_total_price);
            view_bottome = view.findViewById(R.id.view_bottome);
            txt_subs_gold = view.findViewById(R.id.txt_subs_gold);
            linear_add = view.findViewById(R.id.linear_add);
            linear_remove = view.findViewById(R.id.linear_remove);
            linear_add_remove = view.findViewById(R.id.linear_add_remove);
            linear_remove_ = view.findViewById(R.id.linear_remove_);
            txtViewCross = view.findViewById(R.id.txtViewCross);

            // itemView is the view passed to super, so these lookups search the same inflated
            // layout as the ones above.
            linear_layout_reamining=itemView.findViewById(R.id.linear_layout_reamining);
            linearLayout_price=itemView.findViewById(R.id.linearLayout_price);
            txt_quantity_remaining=itemView.findViewById(R.id.txt_quantity_remaining);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Holder for product rows from cart_product_row; txt_subquantity and img_delete map to the ids
     * textView59 and imageView22.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_quantity;
        private TextView txt_name;
        private TextView txt_price,txt_subquantity;
        private TextView txt_quantity_sugg;
        private LinearLayout linear_remove;
        private LinearLayout linear_add;
        private ImageView img_delete;
        private LinearLayout ll_quantity;
        private ImageView image;
        public ProductViewHolder(View view) {
            super(view);

            txt_quantity = view.findViewById(R.id.txt_quantity);
            txt_name = view.findViewById(R.id.txt_name);
            txt_price = view.findViewById(R.id.txt_price);
            txt_subquantity = view.findViewById(R.id.textView59);
            linear_remove = view.findViewById(R.id.linear_remove);
            linear_add = view.findViewById(R.id.linear_add);
            img_delete = view.findViewById(R.id.imageView22);
            ll_quantity = view.findViewById(R.id.ll_quantity);
            txt_quantity_sugg = view.findViewById(R.id.txt_quantity_sugg);
            image = view.findViewById(R.id.img_product);
        }
    }

    /**
     * Picks a branch with the same tests getItemViewType uses: a name of SalonPass first, then a
     * type of product. This keeps each cast below matched to the holder built for that position.
     * Every click listener captures the bind-time index. updateQuantity ends with
     * notifyDataSetChanged, so rows are rebound and receive fresh indexes after each change.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int index) {

        if (list.get(index).getName().equalsIgnoreCase("SalonPass")) {
            if (list.get(index).getName() != null){
                SubsViewHolder viewHolder = (SubsViewHolder) holder;
                viewHolder.txt_name.setText(fromHtml(list.get(index).getName()));
            }
            SubsViewHolder viewHolder = (SubsViewHolder) holder;
            viewHolder.txt_quantity.setText("" + list.get(index).getQuantity());
            if (list.get(index).getSubscriptionId() > 1) {
                if (from_home) {
                    viewHolder.txt_save500.setVisibility(View.GONE);
                } else {
                    viewHolder.txt_save500.setVisibility(View.GONE);
                }
            }
            list.get(index).getMenu_price();
            // The struck-through menu price is the fixed amount 6000, not the item's own menu
            // price. The savings badge below is measured against the same constant.
            viewHolder.txt_menu_price.setText(AppConstant.CURRENCY + "6000");
            viewHolder.txt_menu_price.setPaintFlags(viewHolder.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            viewHolder.txt_save_per.setVisibility(View.VISIBLE);
            // Integer math happens before the float. With price 4500, 4500 * 100 / 6000 = 75, so
            // per is 25 and the badge reads Save 25%. The price is truncated to int first, so
            // 4500.9 gives the same result.
            float per = 100 - (((int) list.get(index).getPrice() * 100) / 6000);
            viewHolder.txt_save_per.setText("Save " + (int) per + "%");
            viewHolder.txt_save_per.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            viewHolder.txt_save_per.setBackgroundResource(R.drawable.discount_seletor);
            viewHolder.txt_total_price.setText(AppConstant.CURRENCY + list.get(index).getPrice());

            // Subscription ids above 2 hide the remove control, so those passes cannot be taken
            // out from this row.
            if (list.get(index).getSubscriptionId() > 2)
            viewHolder.linear_remove.setVisibility(View.GONE);

            viewHolder.linear_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("stopstealing","in the linear remove button");
                    // Passes true, false to UserCartTask, the same pair the other remove controls
                    // use. The local row is then updated through updateQuantity without waiting
                    // for the thread.
                    Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), true, false));
                    thread.start();
                    // txt_total_price goes in as priceView, so it is the field updateQuantity
                    // rewrites with the unit price.
                    updateQuantity(true, list, index, viewHolder.txt_quantity, viewHolder.txt_total_price
                            , viewHolder.txt_price, viewHolder.txt_subs_gold);
                }
            });

        } else if (list.get(index).getType().equalsIgnoreCase("product")){
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            viewHolder.txt_quantity.setText(""+list.get(index).getQuantity());
            // The unit price is cast to int before multiplying. A price of 49.9 with quantity 3
            // gives 49 * 3 = 147.
            int price = (int) list.get(index).getPrice() * list.get(index).getQuantity();
            viewHolder.txt_price.setText(AppConstant.CURRENCY +price);
            // Shows the breakdown beside the total, for example the currency, 49, X and 3 in
            // parentheses, followed by two spaces.
            viewHolder.txt_subquantity.setText("("+AppConstant.CURRENCY+(int)list.get(index).getPrice()+" X "+list.get(index).getQuantity()+")  ");
            viewHolder.txt_name.setText(list.get(index).getName());
            viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete path decrements the quantity through updateQuantity until the
                    // count reaches 0, at which point updateQuantity removes the item itself.
                    final UserServices item = list.get(index);
                    // This is the only call site that passes false, true to UserCartTask; add taps
                    // pass false, false and remove taps pass true, false.
                    Thread thread = new Thread(new UserCartTask(context, saved_cart, item, false, true));
                    thread.start();
                    // The identity check ends the loop once the row at index is no longer this
                    // item; the size check ends it if the list has shrunk past index. With
                    // quantity 3 the loop runs three times: the quantity goes 2, 1, 0, three -1
                    // requests go through addServiceToCart, and the third call removes the row.
                    while (index < list.size() && list.get(index) == item)
                        updateQuantity(true, list, index, viewHolder.txt_quantity, viewHolder.txt_price
                                , viewHolder.txt_price,null);
                }
            });
            // Glide shows the placeholder while loading and the same drawable on error. This also
            // replaces any image left behind by a recycled row.
            Glide.with(context).load(list.get(index).getImageUrl())
                    .apply(new RequestOptions().
                            placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder)
                    ).into(viewHolder.image);

            viewHolder.linear_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), false, false));
                    thread.start();
                    // txt_price is passed as priceView, so the tap first writes the unit price
                    // there. The rebind triggered inside updateQuantity then recomputes the line
                    // total from the new quantity.
                    updateQuantity(false, list, index, viewHolder.txt_quantity, viewHolder.txt_price
                            , viewHolder.txt_price,null);
                }
            });
            // Both branches set visibility, so a recycled holder never keeps a warning that
            // belongs to another product.
            if (list.get(index).isShowQuantityWarningText()){
                viewHolder.ll_quantity.setVisibility(View.VISIBLE);
                viewHolder.txt_quantity_sugg.setText(list.get(index).getQuantityWarningText());
            }else{
                viewHolder.ll_quantity.setVisibility(View.GONE);
            }

            viewHolder.linear_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), true, false));
                    thread.start();
                    updateQuantity(true, list, index, viewHolder.txt_quantity, viewHolder.txt_price
                            , viewHolder.txt_price,null);
                }
            });

        } else {
            // tempHolder is the same object as viewHolder; the listeners below reach the row's
            // views through it.
            CartViewHolder viewHolder = (CartViewHolder)holder;
            CartViewHolder tempHolder = viewHolder;

            // Hidden first; it is shown again only when the item has a nonzero menu price.
            viewHolder.txt_save_per.setVisibility(View.GONE);
            if (list.get(index).getName() != null)
                viewHolder.txt_name.setText(fromHtml(list.get(index).getName()));

            Typeface typeface = ResourcesCompat.getFont(context, R.font.lato_regular);
            viewHolder.txt_name.setTypeface(typeface);

            viewHolder.txt_quantity.setText("" + list.get(index).getQuantity());
            // Unit price truncated to int. It is later shown as the row total and is not
            // multiplied by the quantity.
            int price = (int) list.get(index).getPrice();

            // Remaining and membership free services swap the price block for a remaining count. A
            // remaining total of 5 with 2 in the cart reads Quantity Remaining: 3.
            if (list.get(index).isRemainingService()){
                viewHolder.linearLayout_price.setVisibility(View.GONE);
                viewHolder.linear_layout_reamining.setVisibility(View.VISIBLE);
                viewHolder.txt_quantity_remaining.setVisibility(View.VISIBLE);
                viewHolder.txt_quantity_remaining.setText("Quantity Remaining: "+
                        (list.get(index).getRemainingTotalQuantity() -list.get(index).getQuantity()));

            }else if (list.get(index).isMyMembershipFreeService()){
                viewHolder.linearLayout_price.setVisibility(View.GONE);
                viewHolder.linear_layout_reamining.setVisibility(View.VISIBLE);
                viewHolder.txt_quantity_remaining.setVisibility(View.VISIBLE);
                 viewHolder.txt_quantity_remaining.setText("Quantity Remaining: "+
                 (list.get(index).getRemainingTotalQuantity() -list.get(index).getQuantity()));

            }

            // Only the last row hides its divider; every other row shows it.
            if (list.size() == (index + 1))
                viewHolder.view_bottome.setVisibility(View.GONE);
            else
                viewHolder.view_bottome.setVisibility(View.VISIBLE);
            
            // A zero price hides both the price and its cross view; the menu-price block below can
            // make the cross visible again.
            if (list.get(index).getPrice() == 0 || list.get(index).getPrice() == 0) {
                viewHolder.txt_price.setVisibility(View.GONE);
                viewHolder.txtViewCross.setVisibility(View.GONE);

            } else {
                viewHolder.txtViewCross.setVisibility(View.VISIBLE);
                viewHolder.txt_price.setVisibility(View.VISIBLE);


                // The early-bird path applies only to SalonPass rows with a subscription id of at
                // most 2, and only while the stored early-bird flag is set.
                if (list.get(index).getName().equalsIgnoreCase("SalonPass") && BeuSalonsSharedPrefrence.getIsEarlyBird()
                         && list.get(index).getSubscriptionId() <= 2) { //earlybirdstuff
                    viewHolder.txt_subs_gold.setVisibility(View.GONE);
                    viewHolder.txt_price.setText(AppConstant.CURRENCY + (int) list.get(index).getPrice());
                    setEarlyBird(tempHolder.txt_total_price,tempHolder.txt_price, tempHolder.txt_subs_gold);
                } else { //earlybirdstuff
                    viewHolder.txt_subs_gold.setVisibility(View.GONE);

                    // Flash services write the flash price into the total field and the unit price
                    // field. The total is overwritten again by the block further down.
                    if (list.get(index).isFlashService()){
                        viewHolder.txt_total_price.setText(AppConstant.CURRENCY+ list.get(index).getFlashPrice());
                        viewHolder.txt_price.setText(AppConstant.CURRENCY + (int) list.get(index).getFlashPrice());
                    }
                    else{
                        // Regular rows show the unit price truncated to int.
                        viewHolder.txt_price.setText(AppConstant.CURRENCY + (int) list.get(index).getPrice());
                    }

                }
            }

            // for the salon pass row, read the tooltip flag after a short delay
            if (list.get(index).getName().equalsIgnoreCase("SalonPass") && saved_cart.getParlorType() == 4){
                // The no-argument Handler binds to the looper of the binding thread, so the
                // Runnable runs there 600 ms later.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                BeuSalonsSharedPrefrence.getTooltipShow();

                            }
                        },600);
            }


            // A zero menu price hides the savings badge and the menu price. Otherwise the menu
            // price is shown struck through next to the savings badge.
            if (list.get(index).getMenu_price() == 0 || list.get(index).getMenu_price() == 0) {
                viewHolder.txt_save_per.setVisibility(View.GONE);
                viewHolder.txt_menu_price.setVisibility(View.GONE);
            } else {
                    int menu_price = (int) list.get(index).getMenu_price();
                    viewHolder.txtViewCross.setVisibility(View.VISIBLE);
                    viewHolder.txt_menu_price.setVisibility(View.VISIBLE);
                    viewHolder.txt_menu_price.setText(AppConstant.CURRENCY + menu_price);
                    viewHolder.txt_menu_price.setPaintFlags(viewHolder.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.txt_price.setVisibility(View.VISIBLE);
                    viewHolder.txt_save_per.setVisibility(View.VISIBLE);

                    // Integer division happens before the subtraction. Price 700 with menu 1000
                    // gives 70000 / 1000 = 70, so the badge reads Save 30%. Price 333 gives 33 and
                    // Save 67%.
                    float per = 100 - ((int) list.get(index).getPrice() * 100) / (int) list.get(index).getMenu_price();
                    viewHolder.txt_save_per.setText("Save " + (int) per + "%");
                    viewHolder.txt_save_per.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    viewHolder.txt_save_per.setBackgroundResource(R.drawable.discount_seletor);


            }



            // A nonzero unit price picks one of three totals. The total is zero when the service
            // code equals the stored free service code, the flash price for flash services, and
            // otherwise the truncated unit price. A zero price shows a total of 0.
            if (price != 0 && price != 0.0) {
                viewHolder.txt_total_price.setVisibility(View.VISIBLE);

                // A null stored code skips the comparison. Otherwise the stored code must be
                // numeric text, since Integer.parseInt throws NumberFormatException on anything
                // else.
                if (BeuSalonsSharedPrefrence.getFreeServiceCode() !=null
                        && list.get(index).getService_code() == Integer.parseInt(BeuSalonsSharedPrefrence.getFreeServiceCode())){
                    viewHolder.txt_total_price.setText(AppConstant.CURRENCY + "0");
                    viewHolder.txt_save_per.setText("Save 100%");

                }else if (list.get(index).isFlashService()){
                    viewHolder.txt_total_price.setText(AppConstant.CURRENCY+list.get(index).getFlashPrice());
                }else{
                    viewHolder.txt_total_price.setText(AppConstant.CURRENCY + price);
                }
            } else {
                viewHolder.txt_total_price.setVisibility(View.VISIBLE);
                viewHolder.txt_total_price.setText(AppConstant.CURRENCY + "0");
            }

            // Null or empty descriptions hide the view; combo and newCombo types leave it as it
            // is.
            if (list.get(index).getDescription() == null
                    || list.get(index).getDescription().equalsIgnoreCase("")) {
                viewHolder.txt_description.setVisibility(View.GONE);
            } else {
                if (list.get(index).getType().equals("newCombo") ||
                        list.get(index).getType().equals("combo")) {

                } else {
                    if (list.get(index).getDescription() != null
                            && list.get(index).getDescription().length() > 2) {
                        viewHolder.txt_description.setVisibility(View.GONE);
                        viewHolder.txt_description.setText(list.get(index).getDescription());
                    }
                }
            }
            // Membership and free services drop the plus and minus pair and show only
            // linear_remove_, so their quantity can be lowered but not raised from this row. All
            // other rows get the add and remove pair back.
            if (list.get(index).isMembership()) {
                viewHolder.txt_price.setVisibility(View.GONE);
                viewHolder.txtViewCross.setVisibility(View.GONE);
                viewHolder.linear_add_remove.setVisibility(View.GONE);
                viewHolder.linear_remove_.setVisibility(View.VISIBLE);
            } else if (list.get(index).isFree_service()) {
                viewHolder.txt_price.setVisibility(View.GONE);
                viewHolder.txtViewCross.setVisibility(View.GONE);
                // Free services show the menu price struck through, with a zero total and Save
                // 100%, overriding what the price blocks above wrote.
                viewHolder.txt_menu_price.setVisibility(View.VISIBLE);
                viewHolder.txt_menu_price.setText(AppConstant.CURRENCY + (int) list.get(index).getMenu_price());
                viewHolder.txt_menu_price.setPaintFlags(viewHolder.txt_menu_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.linear_add_remove.setVisibility(View.GONE);
                viewHolder.linear_remove_.setVisibility(View.VISIBLE);
                viewHolder.txt_total_price.setText(AppConstant.CURRENCY + "0");
                viewHolder.txt_save_per.setText("Save 100%");
            } else {
                viewHolder.linear_remove_.setVisibility(View.GONE);
                viewHolder.linear_add_remove.setVisibility(View.VISIBLE);
            }

            viewHolder.linear_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //check stock availbility
                    if(list.get(index).isRemainingService()){
                        int availbility = list.get(index).getRemainingTotalQuantity() - list.get(index).getQuantity();

                        if (availbility <= 0){
                            Toast.makeText(context,"You have reached the maximum quantity.",Toast.LENGTH_SHORT).show();
                        }else{
                            Log.i("stopstealing","in the linear add button");
                            Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), false, false));
                            thread.start();
                            updateQuantity(false, list, index, tempHolder.txt_quantity, tempHolder.txt_total_price
                                    , tempHolder.txt_price, tempHolder.txt_subs_gold);
                        }

                    }else if(list.get(index).isMyMembershipFreeService()){
                        int availbility = list.get(index).getRemainingTotalQuantity() - list.get(index).getQuantity();

                        if (availbility <= 0){
                            Toast.makeText(context,"You have reached the maximum quantity.",Toast.LENGTH_SHORT).show();
                        }else{
                            Log.i("stopstealing","in the linear add button");
                            Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), false, false));
                            thread.start();
                            updateQuantity(false, list, index, tempHolder.txt_quantity, tempHolder.txt_total_price
                                    , tempHolder.txt_price, tempHolder.txt_subs_gold);
                        }

                    }else{
                        // Ordinary services have no quantity cap here; every tap starts a task and
                        // raises the quantity by one.
                        Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), false, false));
                        thread.start();

                        updateQuantity(false, list, index, tempHolder.txt_quantity, tempHolder.txt_total_price
                                , tempHolder.txt_price, tempHolder.txt_subs_gold);
                    }

                }
            });

            viewHolder.linear_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("stopstealing","in the linear remove button");

                    // The task is started only while index is still inside the list.
                    if(index < list.size()) {
                        Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), true, false));
                        thread.start();
                    }
                    updateQuantity(true, list, index, tempHolder.txt_quantity, tempHolder.txt_total_price
                            , tempHolder.txt_price, tempHolder.txt_subs_gold);
                }
            });

            // Remove control shown for membership and free-service rows. It lowers the quantity
            // the same way the minus button does.
            viewHolder.linear_remove_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("stopstealing","in the linear remove ...... button");
                    Thread thread = new Thread(new UserCartTask(context, saved_cart, list.get(index), true, false));
                    thread.start();
                    updateQuantity(true, list, index, tempHolder.txt_quantity, tempHolder.txt_total_price
                            , tempHolder.txt_price, tempHolder.txt_subs_gold);
                }
            });



            if (list.get(index).getDescription() != null && list.get(index).getDescription().length() > 2) {
                viewHolder.txt_description.setVisibility(View.GONE);
                viewHolder.txt_description.setText(list.get(index).getDescription());
            }
        }
    }

    //create popup window for the tool tip
    public void showPopup(View anchorView, CartViewHolder viewHolder) {
        // inflate the layout of the popup window
        View popupView = LayoutInflater.from(context).inflate(R.layout.tooltip_cart, null);
        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT for both sides sizes the popup to the inflated tooltip layout.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(popupView, width, height);
    }


    /**
     * add_rem true decrements and false increments. The new quantity is stored on the item and
     * shown in quantity, and priceView gets the unit price truncated to int. The one-unit change
     * goes out through addServiceToCart before any removal, so a row dropped from the list still
     * has its last decrement sent. textView and txt_subs_gold are not read.
     */
    private void updateQuantity(boolean add_rem, List<UserServices> list,
                                int position, TextView quantity, TextView priceView, TextView textView, TextView txt_subs_gold) {
        int curr_quantity = list.get(position).getQuantity();
        if (add_rem) {
            curr_quantity--;
            list.get(position).setQuantity(curr_quantity);
            quantity.setText("" + curr_quantity);
            int unitPrice = (int) list.get(position).getPrice();
            priceView.setText(AppConstant.CURRENCY + unitPrice);

            addServiceToCart(saved_cart.getParlorId(), list.get(position).getService_code(), false);

        } else {
            curr_quantity++;
            list.get(position).setQuantity(curr_quantity);
            quantity.setText("" + curr_quantity);
            int unitPrice = (int) list.get(position).getPrice();

            priceView.setText(AppConstant.CURRENCY + unitPrice);

            addServiceToCart(saved_cart.getParlorId(), list.get(position).getService_code(), true);
        }

        // Quantity 1 decremented to 0 removes the row, and a negative result removes it too.
        // Removal shifts every later row up one position.
        if (curr_quantity == 0 || curr_quantity < 0)
            list.remove(position);

        if (list.size() <= 0)
            linear_no_item.setVisibility(View.VISIBLE);
        else
            linear_no_item.setVisibility(View.GONE);
        // The full refresh rebinds every row, which renews the indexes captured by click listeners
        // after a removal.
        notifyDataSetChanged();

        // Posts the same list object, so subscribers see its mutated contents.
        EventBus.getDefault().post(list);
    }

    /**
     * Looks for any subscription item in the list. If one exists, the row at index is priced at
     * its flash price, otherwise at its regular price truncated to int. price shows that value and
     * subs shows its int form; a flash price of 499 writes the currency plus 499 to both.
     */
    private void checkSubs(TextView price, TextView subs, int index) {
        boolean isfound = false;
        int price_1 = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSubscription()) {
                isfound = true;
                break;
            }
        }
        if (isfound) {
            price.setText(AppConstant.CURRENCY + list.get(index).getFlashPrice());
            price_1 = (int) list.get(index).getFlashPrice();
        } else {
            price.setText(AppConstant.CURRENCY + (int) list.get(index).getPrice());
            price_1 = (int) list.get(index).getPrice();
        }
        subs.setText(AppConstant.CURRENCY + price_1);
    }

    /**
     * Logs each item's price and menu price. Free, remaining, membership and subscription items
     * then read their price, flash services read their flash price, and all others read their
     * price.
     */
    private void setEarlyBird(TextView txt_total_price,TextView txt_price, TextView txt_subs_gold) {

        Log.i("subskalocha","in the set early bird adpater");

        for (int i = 0; i < list.size(); i++) {
            list.get(i).getQuantity();

            Log.i("pricekaloche","value: "+list.get(i).getPrice()+" "+list.get(i).getMenu_price());
            if (list.get(i).isFree_service() ||
                    list.get(i).isRemainingService() ||
                    list.get(i).isMembership() ||
                    list.get(i).isSubscription()) {

                list.get(i).getPrice();
            } else {

                if (list.get(i).isFlashService()) {

                    list.get(i).getFlashPrice();
                } else {

                    list.get(i).getPrice();
                }
            }
        }
    }

    /**
     * Walks the list with the same logging and the same price-or-flash-price choice as
     * setEarlyBird.
     */
    private void checkEarlyBirdTooltip(TextView txt_total_pric) {
        Log.i("subskalocha","in the set early bird adpater");

        for (int i = 0; i < list.size(); i++) {
            list.get(i).getQuantity();

            Log.i("pricekaloche","value: "+list.get(i).getPrice()+" "+list.get(i).getMenu_price());
            if (list.get(i).isFree_service() ||
                    list.get(i).isRemainingService() ||
                    list.get(i).isMembership() ||
                    list.get(i).isSubscription()) {

                list.get(i).getPrice();
            } else {

                if (list.get(i).isFlashService()) {

                    list.get(i).getFlashPrice();
                } else {

                    list.get(i).getPrice();
                }
            }
        }
    }


    /**
     * Builds the request from the stored access token and user id, plus the parlor id and service
     * code, with quantity 1 to add or -1 to remove. enqueue returns at once and Retrofit calls
     * back later. The outcome is only logged and never changes the list, so the local quantity
     * stays as updateQuantity set it whatever the server answers.
     */
    private void addServiceToCart(String parler_id, int service_code, boolean increase) {
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        UserCart_post my_post = new UserCart_post();
        my_post.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
        my_post.setUserId(BeuSalonsSharedPrefrence.getUserId());
        my_post.setParlorId(parler_id);
        my_post.setServiceCode(service_code);
        if (increase)
            my_post.setQuantity(1);
        else
            my_post.setQuantity(-1);
        Call<AddService_response> call = apiInterface.addServicetoCart(my_post);
        call.enqueue(new Callback<AddService_response>() {
            @Override
            public void onResponse(Call<AddService_response> call, Response<AddService_response> response) {
                // isSuccessful covers HTTP 2xx codes; the isSuccess flag in the body is checked
                // separately.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Log.e("stuff add service cart", "i'm retrofit getStatus true :(");
                    } else
                        Log.e("stuff add service cart", "i'm retrofit getStatus false:(");


                } else
                    Log.e("stuff add service cart", "i'm retrofit failure :(");
            }

            @Override
            public void onFailure(Call<AddService_response> call, Throwable t) {
                Log.e("stuff add service cart", "i'm in failure: " + t.getMessage() + "   " + t.getStackTrace() + t.getCause() + " " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    /**
     * The name is tested before the type, so a SalonPass entry gets SUBSCRIPTION whatever its
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (list.get(position).getName().equalsIgnoreCase("SalonPass"))
            viewType=SUBSCRIPTION;
        else  if(list.get(position).getType().equalsIgnoreCase("product"))
            viewType=PRODUCTS;
        else
            viewType=SERVICE;
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
       // Each type gets its own layout. Any code other than SUBSCRIPTION or PRODUCTS falls back to
       // the service layout and CartViewHolder.
       switch (viewType){
           case SUBSCRIPTION:
               view = LayoutInflater.from(context).inflate(R.layout.adapter_user_cart_substype, parent, false);
               return new SubsViewHolder(view);
           case PRODUCTS:
               view = LayoutInflater.from(context).inflate(R.layout.cart_product_row, parent, false);
               return new ProductViewHolder(view);
           default:
               view = LayoutInflater.from(context).inflate(R.layout.fragment_user_cart_adapter, parent, false);
               return new CartViewHolder(view);


       }
    }

    /**
     * API 24 and above use FROM_HTML_MODE_LEGACY; older versions call the single-argument form.
     */
    public Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
