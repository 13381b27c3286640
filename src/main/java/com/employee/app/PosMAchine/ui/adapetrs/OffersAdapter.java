/*
 * Lists the offers on checkout, one row each, showing the offer's value and payable amount rounded
 * up, and requires the context to be a CheckoutActivity. The activity's offtype and paybale_amount
 * decide which row is styled as applied and disabled. Tapping a row passes its offer type and OTP
 * flag to checkSubs. The exception is an offer of type 3 with a value of 0: for that row the tap
 * does nothing, and the row hides its texts and shows an "Add Coupon" button instead. That button
 * opens a dialog whose code is passed to checkCoupon. The button is created in code with a tag, so
 * each bind removes any earlier button before deciding whether to add a new one.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.model.Offers;
import com.employee.app.PosMAchine.ui.main.CheckoutActivity;
import com.employee.app.R;


import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder>  {
    private static final String TAG =OffersAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Offers> offersArrayList;
    /**
     * Records the position of the last tapped row.
     */
    int row_index=-1;
    /**
     * Set once the "Add Coupon" button has been added. Each bind removes any earlier button from
     * the row, and only the coupon row adds a fresh one.
     */
    boolean button_add_checker=true;
    public OffersAdapter(Context context, ArrayList<Offers> offersArrayList) {
        this.context=context;
        this.offersArrayList=offersArrayList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offers, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // holder.linear_ is the row's RelativeLayout root. The local linear_ is the inner
        // background layout that receives the coupon button.
        final LinearLayout linear_ = (LinearLayout)holder.linear_.findViewById(R.id.background_layout);
        final RelativeLayout main_relativebg = (RelativeLayout)holder.linear_.findViewById(R.id.main_relativebg);
        TextView txt_offer_name = (TextView) holder.linear_.findViewById(R.id.name);
        final TextView txt_total_amount = (TextView) holder.linear_.findViewById(R.id.txt_bill_amt);
        TextView txt_available_offer = (TextView) holder.linear_.findViewById(R.id.txt_available_offer);
        ImageView dotted_img=(ImageView) holder.linear_.findViewById(R.id.dottedline);
        TextView heading_bill_amnt = (TextView) holder.linear_.findViewById(R.id.heading_bill_amnt);
        final TextView applied = (TextView) holder.linear_.findViewById(R.id.applied);
        // Math.ceil returns a double, so the text keeps a decimal. For example, a value of 99.2
        // shows as "100.0".
        txt_available_offer.setText(""+ Math.ceil(offersArrayList.get(position).getValue()));
        txt_total_amount.setText(""+Math.ceil(offersArrayList.get(position).getPayableAmount()));
        //Todo set offertype where user choose particular
        holder.linear_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 3, checkSubs is called only when the value is non-zero. A zero-value
                // coupon row is handled through its button instead.
                row_index=position;
                int myoffertype=offersArrayList.get(position).getOffertype();
                boolean otpRequired=offersArrayList.get(position).isOtpRequired();
                Log.e(TAG,"myval is"+ otpRequired+"off type is"+myoffertype);

                if(offersArrayList.get(position).getOffertype()==3){
                    Log.e(TAG,"getOffertype3 called"+otpRequired);
                    if(offersArrayList.get(position).getValue()!=0){
                        ((CheckoutActivity) context).checkSubs(myoffertype, otpRequired);

                    }
                }else {
                    Log.e(TAG,"myval else caleed is"+otpRequired);
                    ((CheckoutActivity) context).checkSubs(myoffertype,otpRequired);
                }


            }
        });

        // Applies the applied or unapplied styling first. For coupon rows, setSelectedAfterbutton
        // can override it below.
        setSelected(position,linear_,applied,main_relativebg);
        // Recycled rows keep views added in code, so a button left over from an earlier coupon
        // binding is removed before anything else.
        View oldBtn = linear_.findViewWithTag("add_coupon");
        if(oldBtn!=null){
            linear_.removeView(oldBtn);
        }
        if(offersArrayList.get(position).getOffertype()==3){
            if(offersArrayList.get(position).getValue()==0) {
                txt_total_amount.setVisibility(View.GONE);
                txt_available_offer.setVisibility(View.GONE);
                dotted_img.setVisibility(View.GONE);
                heading_bill_amnt.setVisibility(View.GONE);
                txt_offer_name.setVisibility(View.GONE);
                final Button btn = new Button(context);
                // These raw-pixel params are replaced by the ones below, which add margins.
                // Padding is 2dp and the margin is 5dp; at density 2 these become 4 px and 10 px.
                btn.setLayoutParams(new LinearLayout.LayoutParams(170,60));
                btn.setText("Add Coupon");
                btn.setTag("add_coupon");
                btn.setTextSize(10);
                int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
                btn.setPadding(padding,padding,padding,padding);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(170,60);
                int margin = (int) (5 * context.getResources().getDisplayMetrics().density);
                layoutParams.setMargins(margin,margin,margin,margin);
                btn.setLayoutParams(layoutParams);
                btn.setTextColor(context.getResources().getColor(R.color.white));
                btn.setBackgroundResource(R.drawable.rounded_couponbg);
                final int off_type=offersArrayList.get(position).getOffertype();
                offersArrayList.get(position).getPayableAmount();
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(off_type);
                    }
                });
                // Adds the button only if no tagged button is present. With the removal above,
                // each coupon row ends up with a single button, shown as not applied.
                if(linear_.findViewWithTag("add_coupon")==null){
                    linear_.addView(btn);
                    linear_.setBackgroundResource(R.drawable.dotted_bg);
                    applied.setVisibility(View.GONE);
                    button_add_checker=false;
                }
                // The button was just created and so is VISIBLE, which means a matching coupon row
                // is shown enabled and without the applied label.
                setSelectedAfterbutton(position,linear_,applied,btn,main_relativebg);
            }else{
                // Restores the views that an earlier coupon binding of this recycled row may have
                // hidden.
                txt_total_amount.setVisibility(View.VISIBLE);
                txt_available_offer.setVisibility(View.VISIBLE);
                dotted_img.setVisibility(View.VISIBLE);
                heading_bill_amnt.setVisibility(View.VISIBLE);
                txt_offer_name.setVisibility(View.VISIBLE);
                txt_offer_name.setText(offersArrayList.get(position).getName());
            }
        }else{
            txt_total_amount.setVisibility(View.VISIBLE);
            txt_available_offer.setVisibility(View.VISIBLE);
            dotted_img.setVisibility(View.VISIBLE);
            heading_bill_amnt.setVisibility(View.VISIBLE);
            txt_offer_name.setVisibility(View.VISIBLE);
            txt_offer_name.setText(offersArrayList.get(position).getName());
        }
    }
    /**
     * A row is applied when its offer type equals the activity's offtype and its payable amount,
     * rounded up, equals paybale_amount. For example, 449.3 rounds up to 450, which matches 450.
     * An applied row gets the solid background, the label and disabled layouts.
     */
    public void setSelected(int posiiton,LinearLayout linear_,TextView applied,RelativeLayout main_relativebg){
        if(offersArrayList.get(posiiton).getOffertype()==((CheckoutActivity) context).offtype && Math.ceil(offersArrayList.get(posiiton).getPayableAmount())==((CheckoutActivity) context).paybale_amount){
            linear_.setBackgroundResource(R.drawable.dotted_solidbg);
            linear_.setEnabled(false);
            main_relativebg.setEnabled(false);
            applied.setVisibility(View.VISIBLE);
            Log.e(TAG,"if called");

        }else{
            linear_.setBackgroundResource(R.drawable.dotted_bg);
            linear_.setEnabled(true);
            main_relativebg.setEnabled(true);
            applied.setVisibility(View.GONE);
            Log.e(TAG,"else called");

        }
    }
    /**
     * Acts only on the row that matches the applied offer. Any other row keeps what setSelected
     * set.
     */
    private void setSelectedAfterbutton(int posiiton,LinearLayout linear_,TextView applied,Button btn,RelativeLayout main_relativebg){
        if(offersArrayList.get(posiiton).getOffertype()==((CheckoutActivity) context).offtype && Math.ceil(offersArrayList.get(posiiton).getPayableAmount())==((CheckoutActivity) context).paybale_amount){
            if(btn.getVisibility() == View.VISIBLE){
                Log.e(TAG,"visible");
                linear_.setBackgroundResource(R.drawable.dotted_bg);
                linear_.setEnabled(true);
                main_relativebg.setEnabled(true);
                applied.setVisibility(View.GONE);
            }else if(btn.getVisibility() == View.GONE){
                linear_.setBackgroundResource(R.drawable.dotted_solidbg);
                linear_.setEnabled(false);
                main_relativebg.setEnabled(false);
                applied.setVisibility(View.VISIBLE);
                Log.e(TAG,"gone");
            }

        }
    }
    /**
     * A cancelable dialog for entering a coupon code. The input is forced to upper case, and the
     * activity's checkCoupon receives the code, the dialog and the offer type.
     */
    private void showDialog(int  offtype) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.coupon_popup_dialog);
        dialog.show();
        final EditText edittext=dialog.findViewById(R.id.editText);
        edittext.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        final Button reedem=dialog.findViewById(R.id.button2);
        final TextView invalid=dialog.findViewById(R.id.textView13);
        reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field shows the invalid message. Whitespace passes
                // through.
                if(edittext.getText().toString().matches("")){
                    invalid.setVisibility(View.VISIBLE);

                }else{
                    invalid.setVisibility(View.GONE);
                    // TYPE_NULL stops further typing into the field once a code has been
                    // submitted, and the keyboard is then hidden.
                    edittext.setInputType(InputType.TYPE_NULL);
                    InputMethodManager imm = (InputMethodManager) reedem.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reedem.getWindowToken(), 0);
                    ((CheckoutActivity) context).checkCoupon(edittext.getText().toString(), dialog,offtype);

                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return  offersArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The root of row_offers must be a RelativeLayout, because the holder casts the item view
         * to one.
         */
        private RelativeLayout linear_;
        public ViewHolder(View itemView) {
            super(itemView);
            linear_= (RelativeLayout) itemView;
        }
    }
}
